/*
 * Fills the inherited table from a parameterised query that matches the typed text as a code
 * prefix or a name substring. On a pick, it parses the first column as an int and passes it to the
 * location screen.
 */
package formularios.Repuestos;

import Util.DialogoBuscadorSimple;

/**
 * Search of the spare-parts locations (ubicacion_repuesto); the chosen one is loaded into FormAdministrarUbicacionRepuesto through its pasarID.
 */
public class FormBuscadorUbicacion_repuesto extends DialogoBuscadorSimple {

    public FormBuscadorUbicacion_repuesto(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Buscar Ubicación");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "NOMBRE", "OBSERVACIÓN"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // With empty text both patterns become "%", so up to 300 rows come back. Typing 12 matches
        // codes 12, 120 or 1205, and any name containing 12 in any letter case.
        llenar("select ubr_id, ubr_nombre, ubr_observacion from ubicacion_repuesto where ubr_borrado = 0 and (cast(ubr_id as varchar) like ? or ubr_nombre ilike ?) "
                + "order by ubr_nombre limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        FormAdministrarUbicacionRepuesto.pasarID(Integer.parseInt(valor(fila, 0)));
    }
}
