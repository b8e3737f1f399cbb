package Util;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the plate (chapa) listings: amounts are right-aligned, and a row whose DEUDA
 * column (5) still holds a balance above zero is painted pink, a settled one light green.
 */
public class RenderChapa extends DefaultTableCellRenderer {

    private final utGen ut = new utGen();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setForeground(Color.black);
        setBackground(Color.white);
        setHorizontalAlignment(esMonto(value) ? SwingConstants.RIGHT : SwingConstants.LEFT);
        // Column 5 is read only when the table has it. Otherwise rows stay white.
        if (table.getColumnCount() > 5) {
            Object deuda = table.getValueAt(row, 5);
            // Only amount-shaped text colours the row. Zero or a negative counts as settled.
            if (deuda != null && esMonto(deuda)) {
                setBackground(ut.cambNumero(deuda.toString()) > 0 ? new Color(255, 210, 210) : new Color(210, 255, 210));
            }
        }
        // Selection uses the table's own colours, replacing the debt colour.
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
        }
        return this;
    }

    /** True for a cell holding an amount as the listings write it (digits, dots, a comma). */
    private static boolean esMonto(Object value) {
        // Accepts "1.250.000" and "1.250,50". Rejects letters and a comma without decimals after
        // it.
        return value != null && value.toString().trim().matches("-?[0-9.]+(,[0-9]+)?");
    }
}
