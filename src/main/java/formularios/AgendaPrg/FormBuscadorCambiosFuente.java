/*
 * Lists up to 300 recorded source changes, newest number first, filtered by the typed text, and
 * hands the chosen change number to FormCambiosFuente.pasarID.
 */
package formularios.AgendaPrg;

import Util.DialogoBuscadorSimple;

/**
 * Search of the recorded source changes (gestion_cambios_fuente); the chosen one is handed to FormCambiosFuente through its pasarID.
 */
public class FormBuscadorCambiosFuente extends DialogoBuscadorSimple {

    public FormBuscadorCambiosFuente(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Buscar Cambio");
        modelo.setColumnIdentifiers(new String[]{"NRO", "FECHA", "FORMULARIO", "DESCRIPCIÓN"});
        tabla.getColumnModel().getColumn(3).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The number matches only as a prefix (text + "%"), so typing 12 finds 12, 120 and 1234
        // but not 312; form and description match anywhere, case-insensitively through ilike.
        llenar("select gcf_nro, gcf_fecha, gcf_formulario, gcf_descripcion from gestion_cambios_fuente where cast(gcf_nro as varchar) like ? "
                + "or gcf_formulario ilike ? or gcf_descripcion ilike ? order by gcf_nro desc limit 300", texto + "%", "%" + texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        FormCambiosFuente.pasarID(Integer.parseInt(valor(fila, 0)));
    }
}
