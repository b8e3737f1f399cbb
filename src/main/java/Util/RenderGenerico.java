package Util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Default renderer of the list screens: alternating row colours, a green selection, and amounts
 * (text made only of digits, dots, commas and a leading minus, e.g. "1.250.000,00") aligned to the
 * right; any other text stays on the left.
 */
public class RenderGenerico extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // One renderer paints every cell, so colours are set again on each call.
        setForeground(Color.black);
        // By view row index: even rows are white, odd rows light blue-grey.
        if (row % 2 == 0) {
            setBackground(Color.white);
        } else {
            setBackground(new Color(235, 240, 245));
        }
        String texto = value == null ? "" : value.toString().trim();
        // After the optional minus the text must start with a digit. "-1.250,00" goes right, while
        // ",5" and "1.2A" go left.
        if (texto.matches("-?[0-9][0-9.,]*")) {
            setHorizontalAlignment(SwingConstants.RIGHT);
        } else {
            setHorizontalAlignment(SwingConstants.LEFT);
        }
        // Checked last so the selection colour replaces the row band.
        if (isSelected) {
            setBackground(new Color(169, 223, 191));
        }
        return this;
    }
}
