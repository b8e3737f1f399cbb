package View;

import Util.DialogoBuscadorSimple;

/**
 * Salary advances (adelanto) of an employee between two dates (dd/MM/yyyy), not deleted and, with
 * liquidado 0, not yet settled (1: already settled). Typing filters by observation; Aceptar puts
 * the total of the rows listed into the advance field of the settlement being edited
 * (FormModificarDatosLiquidacion.txtadelanto).
 */
public class FormListadoAdelanto extends DialogoBuscadorSimple {

    /**
     * Last dialog created. The filters are static and shared by every instance, and pasar reloads
     * only this one.
     */
    private static FormListadoAdelanto actual;
    private static String desde = "";
    private static String hasta = "";
    private static String empleado = "0";
    private final int liquidado;
    private double total = 0;
    private Util.utGen ut = new Util.utGen();

    public FormListadoAdelanto(java.awt.Frame parent, boolean modal, int liquidado) {
        super(parent, modal);
        this.liquidado = liquidado;
        actual = this;
        lbTotal = new javax.swing.JLabel();
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 370, 300, -1));
        setTitle("Listado de Adelantos");
        modelo.setColumnIdentifiers(new String[]{"NRO.", "RECIBO", "FECHA", "MONTO", "OBSERVACION"});
        tabla.getColumnModel().getColumn(4).setPreferredWidth(250);
    }

    /** Sets the employee and the dates of the dialog last created and lists its advances. */
    public static void pasar(String fdesde, String fhasta, String emp) {
        desde = fdesde;
        hasta = fhasta;
        // A blank employee becomes "0". A non-numeric one becomes 0 in busElementos.
        empleado = emp == null || emp.trim().equals("") ? "0" : emp.trim();
        if (actual != null) {
            actual.busElementos();
        }
    }

    /** Sum of the amounts listed. */
    public double getTotal() {
        return total;
    }

    /** Aceptar puts the total listed even when no row is chosen. */
    @Override
    protected boolean aceptaSinFila() {
        return true;
    }

    @Override
    protected void busElementos() {
        String texto = "%" + txtBuscar.getText().trim() + "%";
        int emp;
        try {
            emp = Integer.parseInt(empleado);
        } catch (NumberFormatException e) {
            emp = 0;
        }
        // ad_fecha is text, so both sides go through to_date, and the range includes both ends. A
        // null observation counts as "", so an empty search still lists it.
        llenar("select ad_nro, ad_nrorecibo, ad_fecha, ad_monto, ad_observacion from adelanto "
                + "where ad_borrado = 0 and ad_liquidado = ? and ad_empleado = ? and coalesce(ad_observacion, '') ilike ? "
                + "and to_date(trim(ad_fecha), 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') "
                + "order by ad_nro", liquidado, emp, texto, desde, hasta);
        // Recomputed on every search, so the total follows the filter text: rows of 100000 and
        // 50000 give 150000.
        total = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // Column 3 is MONTO.
            total += ((Number) modelo.getValueAt(i, 3)).doubleValue();
        }
        lbTotal.setText("TOTAL: " + ut.cambDecimal(total));
    }

    @Override
    protected void elegir(int fila) {
        // The settlement field is static and may not exist yet; then Aceptar changes nothing.
        if (FormModificarDatosLiquidacion.txtadelanto != null) {
            FormModificarDatosLiquidacion.txtadelanto.setText(ut.cambDecimal(total));
        }
    }

    private javax.swing.JLabel lbTotal;
}
