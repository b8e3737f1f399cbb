package ElnoNix;

import Util.DialogoBuscadorSimple;

/**
 * Advances paid to one body-shop worker (adelantoscvs) between two dates, with the total in guaraníes (dollars converted
 * at the day's rate). listadoAdelantoschapista loads the worker and the dates into the dialog built last; the search text filters
 * the description.
 */
public class FormListadodeAdelantoTrabajoCvs extends DialogoBuscadorSimple {

    /**
     * Only the dialog built last receives listadoAdelantoschapista; before any is built, that call
     * does nothing.
     */
    private static FormListadodeAdelantoTrabajoCvs actual;
    private String desde = "";
    private String hasta = "";
    private int funcionario = 0;

    /** Lists, in the dialog built last, the advances of funcionario between desde and hasta (dd/MM/yyyy). */
    public static void listadoAdelantoschapista(String desde, String hasta, int funcionario) {
        if (actual != null) {
            actual.desde = desde;
            actual.hasta = hasta;
            actual.funcionario = funcionario;
            actual.busElementos();
        }
    }

    public FormListadodeAdelantoTrabajoCvs(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        actual = this;
        setTitle("Adelantos del Funcionario");
        modelo.setColumnIdentifiers(new String[]{"FECHA", "DESCRIPCIÓN", "MONEDA", "MONTO"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // Until a worker is set (as when called from the constructor), the table is cleared
        // without querying and the title keeps no total.
        if (funcionario == 0) {
            modelo.setRowCount(0);
            return;
        }
        // Dates are compared after to_date, so the dd/MM/yyyy text is ordered by date, and both
        // ends of the range are included. Currency 2 is shown as DOLARES, anything else as
        // GUARANIES.
        llenar("select fecha, descripcion, case moneda when 2 then 'DOLARES' else 'GUARANIES' end, monto from adelantoscvs "
                + "where funcionario_id = ? and coalesce(borrado, 0) = 0 and to_date(fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') "
                + "and to_date(?, 'dd/MM/yyyy') and coalesce(descripcion, '') ilike ? order by to_date(fecha, 'dd/MM/yyyy')",
                funcionario, desde, hasta, "%" + texto + "%");
        double total = 0;
        Util.utGen ut = new Util.utGen();
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // The cast requires the monto column to hold a Number in the model.
            double monto = ((Number) modelo.getValueAt(i, 3)).doubleValue();
            // The test is on the label from the query's CASE, so both must spell DOLARES the same
            // way.
            total += "DOLARES".equals(modelo.getValueAt(i, 2)) ? ut.aCambioX(monto, 1) : monto;
        }
        // The total is rebuilt on every search, so it follows the description filter.
        setTitle("Adelantos del Funcionario - TOTAL: " + ut.cambDecimal(total));
    }

    @Override
    protected void elegir(int fila) {
        // Read-only list: nothing is handed back.
    }
}
