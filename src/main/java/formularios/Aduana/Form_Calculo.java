package formularios.Aduana;

import Util.DialogoBuscadorSimple;

/**
 * Dispatches carried by one driver (despacho by dp_chofer), with vehicles, freight and the cost per vehicle, and the totals in
 * the title. pasardatos names the driver for the dialog built last; the search text filters the dispatch number.
 */
public class Form_Calculo extends DialogoBuscadorSimple {

    /**
     * Only the dialog built last is reached by pasardatos, so an earlier instance keeps its
     * driver.
     */
    private static Form_Calculo actual;
    private String chofer = "";

    private int usuario = 0;

    public void Login(int usuario, boolean login, Model.UsuarioVO usua) {
        this.usuario = usuario;
    }

    /** Shows, in the dialog built last, the dispatches of the driver named chofer ("nombre apellido"). */
    public static void pasardatos(String chofer) {
        if (actual != null) {
            // A null name becomes empty, which matches only dispatches whose trimmed dp_chofer is
            // empty.
            actual.chofer = chofer == null ? "" : chofer;
            actual.busElementos();
        }
    }

    public Form_Calculo(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        actual = this;
        setTitle("Cálculo por Chofer");
        modelo.setColumnIdentifiers(new String[]{"ID", "DESPACHO", "NRO DESPACHO", "FECHA LLEGADA", "VEHÍCULOS", "FLETE TOTAL", "FLETE POR VEHÍCULO"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The cost per vehicle is 0 when dp_cantidad is null or 0, which avoids dividing by zero.
        // For example, a freight of 900 over 3 vehicles gives 300.
        llenar("select dp_id, dp_despacho, dp_nrodespacho, dp_fechallegada, dp_cantidad, dp_flete_total, "
                + "case when coalesce(dp_cantidad, 0) > 0 then dp_flete_total / dp_cantidad else 0 end from despacho "
                + "where trim(dp_chofer) = ? and (coalesce(dp_despacho, '') ilike ? or coalesce(dp_nrodespacho, '') ilike ?) order by dp_id",
                chofer.trim(), "%" + texto + "%", "%" + texto + "%");
        double vehiculos = 0;
        double flete = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // Null cells count as 0 in the totals shown in the title.
            vehiculos += modelo.getValueAt(i, 4) == null ? 0 : ((Number) modelo.getValueAt(i, 4)).doubleValue();
            flete += modelo.getValueAt(i, 5) == null ? 0 : ((Number) modelo.getValueAt(i, 5)).doubleValue();
        }
        Util.utGen ut = new Util.utGen();
        setTitle("Cálculo por Chofer " + chofer + " - VEHÍCULOS: " + ut.cambDecimal(vehiculos) + " - FLETE: " + ut.cambDecimal(flete));
    }

    @Override
    protected void elegir(int fila) {
        // Read-only list: nothing is handed back.
    }
}
