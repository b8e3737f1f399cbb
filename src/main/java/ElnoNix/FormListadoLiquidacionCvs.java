package ElnoNix;

import Util.DialogoBuscadorSimple;

/**
 * Settlements of the body-shop workers (liquidacion_cvs with the worker's name from funcionariocvs), newest first; the search
 * text filters by worker name or settlement number.
 */
public class FormListadoLiquidacionCvs extends DialogoBuscadorSimple {

    private int usuario = 0;

    public void Login(int usuario, boolean login, Model.UsuarioVO usua) {
        this.usuario = usuario;
    }

    public FormListadoLiquidacionCvs(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Liquidaciones");
        modelo.setColumnIdentifiers(new String[]{"NÚMERO", "FECHA", "FUNCIONARIO", "TRABAJO", "ADELANTO", "DEUDA", "COBRADO"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The left join and coalesce keep settlements whose worker is missing, so an empty search
        // still lists them. The number matches by prefix, so "12" also finds 120. At most 500 rows
        // are shown, newest id first.
        llenar("select l.id, l.fecha, f.nombre, l.trabajo, l.adelanto, l.deuda, l.cobrado from liquidacion_cvs l "
                + "left join funcionariocvs f on f.id = l.funcionario where coalesce(l.borrado, 0) = 0 "
                + "and (coalesce(f.nombre, '') ilike ? or cast(l.id as varchar) like ?) order by l.id desc limit 500", "%" + texto + "%", texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // Read-only list: nothing is handed back.
    }
}
