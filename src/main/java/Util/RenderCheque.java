package Util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the deposit / cheque lists: rows are painted in bands that change colour each time
 * the value of column setColum (e.g. the bank) changes from the row above, so the rows of one bank
 * stay together in one colour.
 */
public class RenderCheque extends DefaultTableCellRenderer {

    private int colum = 0;

    public void setColum(int colum) {
        this.colum = colum;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setForeground(Color.black);
        // Counts the value changes from row 0 down to this row. An even count is white, an odd
        // count yellow.
        int banda = 0;
        // When colum is out of range, every row stays white.
        if (colum < table.getColumnCount()) {
            for (int r = 1; r <= row; r++) {
                // String.valueOf turns null into "null", so consecutive null cells share a band.
                if (!String.valueOf(table.getValueAt(r, colum)).equals(String.valueOf(table.getValueAt(r - 1, colum)))) {
                    banda++;
                }
            }
        }
        setBackground(banda % 2 == 0 ? Color.white : new Color(255, 250, 205));
        if (isSelected) {
            setBackground(new Color(169, 223, 191));
        }
        return this;
    }
}
