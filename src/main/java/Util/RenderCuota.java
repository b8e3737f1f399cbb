package Util;

import java.awt.Color;
import java.awt.Component;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the instalment (cuota) tables. setColum names the column holding the due date
 * (VENCIMIENTO, dd/MM/yyyy). A row whose state column reads "PAGADO" is green; an unpaid row whose
 * due date is before today is red with white text; any other row is white.
 */
public class RenderCuota extends DefaultTableCellRenderer {

    /**
     * Due-date column used when setColum is never called.
     */
    private int colum = 4;

    public void setColum(int colum) {
        this.colum = colum;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setBackground(Color.white);
        setForeground(Color.black);
        boolean pagado = false;
        // Any cell of the row reading PAGADO counts, not only a state column.
        for (int c = 0; c < table.getColumnCount(); c++) {
            if ("PAGADO".equals(String.valueOf(table.getValueAt(row, c)).trim())) {
                pagado = true;
            }
        }
        // Paid wins over overdue, so a paid row is green even when its date has passed.
        if (pagado) {
            setBackground(new Color(200, 240, 200));
        } else if (colum < table.getColumnCount() && vencida(table.getValueAt(row, colum))) {
            setBackground(new Color(230, 80, 80));
            setForeground(Color.white);
        }
        // The text goes back to black so it stays readable over the green.
        if (isSelected) {
            setBackground(new Color(169, 223, 191));
            setForeground(Color.black);
        }
        return this;
    }

    // True when the value is a dd/MM/yyyy date before today; text that is not a date is not due.
    private boolean vencida(Object valor) {
        if (valor == null) {
            return false;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            // Strict parsing rejects impossible days or months, and such values count as not due.
            f.setLenient(false);
            Date venc = f.parse(valor.toString().trim());
            // Formatting and parsing back cuts today to midnight, so a date of today is not yet
            // overdue.
            Date hoy = f.parse(f.format(new Date()));
            return venc.before(hoy);
        } catch (ParseException e) {
            return false;
        }
    }
}
