package Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the customs calculation table (formularios.Aduana.FormCargaPdfF): alternating row
 * colours, numbers to the right, the editable cells in light yellow and the totals row (the one
 * whose first cell is empty or says TOTAL) in bold.
 */
public class RenderGenericoDespacho extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setForeground(Color.black);
        setBackground(row % 2 == 0 ? Color.white : new Color(235, 240, 245));
        // Asks the table, so the yellow follows whichever cells the form allows to be edited. It
        // replaces the band colour.
        if (table.isCellEditable(row, column)) {
            setBackground(new Color(255, 250, 205));
        }
        Object primera = table.getValueAt(row, 0);
        String inicio = primera == null ? "" : primera.toString().trim();
        // A null first cell also counts as empty, so that row is bold too.
        boolean total = inicio.isEmpty() || inicio.equalsIgnoreCase("TOTAL");
        // One renderer paints every cell, so the font is reset on each call. Without PLAIN, bold
        // would carry over to the next cell.
        setFont(getFont().deriveFont(total ? Font.BOLD : Font.PLAIN));
        String texto = value == null ? "" : value.toString().trim();
        setHorizontalAlignment(texto.matches("-?[0-9][0-9.,]*") ? SwingConstants.RIGHT : SwingConstants.LEFT);
        // The selection colour replaces both the band and the editable yellow.
        if (isSelected) {
            setBackground(new Color(169, 223, 191));
        }
        return this;
    }
}
