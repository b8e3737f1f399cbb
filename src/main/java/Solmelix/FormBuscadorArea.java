package Solmelix;

import Util.DialogoBuscadorSimple;

/**
 * Search of the complaint areas (reclamos_area); the chosen one is handed back as the origin says: 1 selects it in Form_ticket's area combo (pasarmodeloarea), 2 loads it into FormArea to modify or delete it.
 */
public class FormBuscadorArea extends DialogoBuscadorSimple {

    public FormBuscadorArea(java.awt.Window parent, boolean modal, int origen) {
        super(parent, modal);
        this.origen = origen;
        setTitle("Buscar Área");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "ÁREA"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    private int origen;

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The code matches as a prefix of its text, and the name matches anywhere,
        // case-insensitively, with the same typed text. Only live areas are listed, at most 300.
        // Example: "1" finds codes 1, 10 and 15, and any area whose name contains "1".
        llenar("select rs_id, rs_detalle from reclamos_area where rs_borrado = 0 and (cast(rs_id as varchar) like ? or rs_detalle ilike ?) "
                + "order by rs_detalle limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // Column 0 holds the code. Any origin other than 1 or 2 ignores the choice.
        int codigo = Integer.parseInt(valor(fila, 0));
        if (origen == 1) {
            Form_ticket.pasarmodeloarea(codigo);
        } else if (origen == 2) {
            FormArea.pasarID(codigo);
        }
    }
}
