package formularios.Pinturas;

import Util.DialogoBuscadorSimple;

/**
 * Expenses of the paint business (gasto_pintura) between the dates handed by pasarGastos, with their total; the search text
 * filters the reason.
 */
public class FormGastoPrintura extends DialogoBuscadorSimple {

    private java.util.Date desde;
    private java.util.Date hasta;

    /** Lists the expenses from desde to hasta (both included). */
    public void pasarGastos(java.util.Date desde, java.util.Date hasta) {
        this.desde = desde;
        this.hasta = hasta;
        busElementos();
    }

    public FormGastoPrintura(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Gastos");
        modelo.setColumnIdentifiers(new String[]{"NÚMERO", "FECHA", "MOTIVO", "MONEDA", "MONTO"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The constructor calls this before pasarGastos sets the dates. With no range the table is
        // just emptied.
        if (desde == null || hasta == null) {
            modelo.setRowCount(0);
            return;
        }
        // gp_fecha is text in dd/MM/yyyy and is converted with to_date for the range, and between
        // includes both ends. A null motivo counts as empty, so it still matches an empty search.
        llenar("select gp_id, gp_fecha, gp_motivo, case gp_moneda when 1 then 'DOLARES' else 'GUARANIES' end, gp_monto from gasto_pintura "
                + "where coalesce(gp_borrado, 0) = 0 and to_date(gp_fecha, 'dd/MM/yyyy') between ? and ? and coalesce(gp_motivo, '') ilike ? order by gp_id",
                new java.sql.Date(desde.getTime()), new java.sql.Date(hasta.getTime()), "%" + texto + "%");
        double total = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // The MONTO column must hold a Number for this cast. The total adds dollar and guaraní
            // amounts alike.
            total += ((Number) modelo.getValueAt(i, 4)).doubleValue();
        }
        setTitle("Gastos - TOTAL: " + new Util.utGen().cambDecimal(total));
    }

    @Override
    protected void elegir(int fila) {
        // Read-only list: nothing is handed back.
    }
}
