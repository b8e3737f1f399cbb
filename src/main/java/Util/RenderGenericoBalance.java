package Util;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JTable;

/**
 * Renderer of the balance detail tables (FormListadoDetalleBalance): the list renderer
 * (RenderGenerico) plus the row mark the user paints with F3, read from the COLOR column (index
 * 11, "green" paints the row light green); the selection colour still wins.
 */
public class RenderGenericoBalance extends RenderGenerico {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Applied after the parent so it replaces the band colour. Selected rows keep the green
        // selection.
        if (!isSelected && table.getColumnCount() > 11) {
            Object color = table.getValueAt(row, 11);
            // Compared ignoring case and surrounding spaces, so " Green " also marks the row.
            if (color != null && color.toString().trim().equalsIgnoreCase("green")) {
                setBackground(new Color(198, 239, 206));
            }
        }
        return this;
    }
}
