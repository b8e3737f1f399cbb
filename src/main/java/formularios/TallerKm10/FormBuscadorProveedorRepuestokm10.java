package formularios.TallerKm10;

import Util.DialogoBuscadorSimple;

/**
 * Workshop supplier search (proveedor_respuestokm10): lists the suppliers not deleted; the chosen one is loaded into FormAdministrarProveedorRepuestokm10 through its pasarID.
 * The int argument is the origin the callers pass (0: the supplier screen).
 */
public class FormBuscadorProveedorRepuestokm10 extends DialogoBuscadorSimple {

    public FormBuscadorProveedorRepuestokm10(java.awt.Window parent, boolean modal, int origen) {
        super(parent, modal);
        setTitle("Buscar Proveedor");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "NOMBRE", "RUC"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // Code is a prefix match on the id as text and name a case-insensitive substring; an empty
        // search lists all, up to 300.
        llenar("select prr_id, prr_nombre, prr_ruc from proveedor_respuestokm10 where prr_borrado = 0 and (cast(prr_id as varchar) like ? or prr_nombre ilike ?) "
                + "order by prr_nombre limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // Column 0 holds prr_id, so it parses as an int.
        FormAdministrarProveedorRepuestokm10.pasarID(Integer.parseInt(valor(fila, 0)));
    }
}
