package formularios;

import Util.DialogoBuscadorSimple;

/**
 * Vehicle search by chassis or plate (vehiculo.ve_chapanro): lists the vehicle products as the user
 * types; Enter or a double click takes the chassis (pro_codori) to the caller's chassis combo.
 */
public class FBuscaVehiculosChapa extends DialogoBuscadorSimple {

    /** Set by the callers before show(): 10 puts the chosen chassis in their comboChasis. */
    public static int presupuesto = 0;

    public FBuscaVehiculosChapa(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Buscar Vehiculos por Chasis o Chapa");
        modelo.setColumnIdentifiers(new String[]{"CHASIS", "DETALLE", "MARCA", "MODELO", "AÑO", "COLOR", "CHAPA"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        // The same pattern goes into all six parameters, so the text may appear anywhere in any
        // field. Empty text lists every vehicle product, up to 300.
        String texto = "%" + txtBuscar.getText().trim() + "%";
        // The left joins keep vehicle products with no undeleted vehiculo row; for those, only the
        // code and details can match. The long detail is shown unless it is blank. A product with
        // several vehiculo rows is listed once per row.
        llenar("select pro_codori, coalesce(nullif(trim(pro_detallelargo), ''), trim(pro_detalle)) as detalle, "
                + "mar_descripcion, mo_descripcion, anfa_descripcion, co_descripcion, ve_chapanro from productos "
                + "left join vehiculo on ve_detprod = pro_codori and ve_borrado = 0 "
                + "left join marca on mar_cod = ve_marca left join modelo on mo_cod = ve_modelo "
                + "left join anfabricacion on anfa_cod = ve_anfabricacion left join color on co_cod = ve_color "
                + "where pro_vehiculo = 1 and pro_borrado = 0 and (pro_codori ilike ? or pro_detalle ilike ? "
                + "or pro_detallelargo ilike ? or mar_descripcion ilike ? or mo_descripcion ilike ? or ve_chapanro ilike ?) "
                + "order by pro_codori limit 300", texto, texto, texto, texto, texto, texto);
    }

    /**
     * With presupuesto 10 the chassis is added to and selected in the comboChasis of the screen
     * that opened the search (FormJudicialesew or FormDemanda: both keep it static; the owner is a
     * fresh JFrame, so the one in use is the one that is showing).
     */
    @Override
    protected void elegir(int fila) {
        String chasis = modelo.getValueAt(fila, 0).toString().trim();
        if (presupuesto == 10) {
            for (javax.swing.JComboBox c : new javax.swing.JComboBox[]{FormJudicialesew.comboChasis, Demanda.FormDemanda.comboChasis}) {
                // Null means that screen was never built. Only the combo on screen takes the
                // chassis.
                if (c != null && c.isShowing()) {
                    c.addItem(chasis);
                    c.setSelectedItem(chasis);
                }
            }
        }
        // Reset after every choice, so a later search opened without setting presupuesto fills no
        // combo.
        presupuesto = 0;
    }
}
