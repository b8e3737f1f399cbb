package View;

import Util.DialogoBuscadorSimple;

/**
 * Search of the recorded calls (llamadas): those of the client whose cedula the opener passes
 * (or, with cedula "0", those of the user), filtered by the text typed; Enter or a double click
 * hands the chosen call back to the opener through InterfaceOperacion.numOperaciones(l_nro,
 * cedula), which loads it for modification.
 */
public class FormBusLlamadas extends DialogoBuscadorSimple {

    private final java.awt.Window padre;
    /**
     * Until numOperaciones is called, the search lists the calls of user 0.
     */
    private int usuario = 0;
    private String cedula = "0";

    public FormBusLlamadas(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        this.padre = parent;
        setTitle("Buscar Llamadas");
        modelo.setColumnIdentifiers(new String[]{"NRO.", "FECHA", "HORA", "CEDULA", "CLIENTE", "OBSERVACION"});
        tabla.getColumnModel().getColumn(4).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = "%" + txtBuscar.getText().trim() + "%";
        // Clients are joined on trimmed cedulas. A call with no matching client is still listed,
        // with a null name.
        String sql = "select l_nro, l_fecha, l_hora, l_cliente, trim(cli_nombre) || ' ' || trim(cli_apelli), l_observacion "
                + "from llamadas left join clientes on trim(cli_cedula) = trim(l_cliente) where l_borrado = 0 "
                + "and (l_observacion ilike ? or l_fecha ilike ? or cli_nombre ilike ? or cli_apelli ilike ?) ";
        // A null, blank or "0" cedula all mean the calls of the user.
        if (cedula == null || cedula.trim().equals("") || cedula.trim().equals("0")) {
            llenar(sql + "and l_usuario = ? order by l_nro desc limit 300", texto, texto, texto, texto, usuario);
        } else {
            llenar(sql + "and trim(l_cliente) = ? order by l_nro desc limit 300", texto, texto, texto, texto, cedula.trim());
        }
    }

    /** Lists the calls of the client cedula ("0": those of the user). */
    public void numOperaciones(int usuario, String cedula) {
        // Stores the new filter and reloads the list with it.
        this.usuario = usuario;
        this.cedula = cedula;
        busElementos();
    }

    @Override
    protected void elegir(int fila) {
        if (padre instanceof Util.InterfaceOperacion) {
            ((Util.InterfaceOperacion) padre).numOperaciones(Integer.parseInt(modelo.getValueAt(fila, 0).toString()), valor(fila, 3));
        }
    }
}
