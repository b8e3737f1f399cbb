package Util;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JTable;

/**
 * Renderer of the pagare list (FormMostrarPagareGeneral): the list renderer (RenderGenerico), with
 * the rows whose ESTADO column (index 8) reads ENTREGADO in green and EN CAJA in yellow; the
 * selection colour still wins.
 */
public class ColorRenderer extends RenderGenerico {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The base renderer runs first. The colours below then override only the background it
        // set.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Selected rows keep the selection colour. The column-count check avoids an index error on
        // tables narrower than nine columns. Index 8 is a view index, so moving columns shifts it.
        if (!isSelected && table.getColumnCount() > 8) {
            Object estado = table.getValueAt(row, 8);
            // A null state becomes empty text, and the trim lets padded values still match.
            String e = estado == null ? "" : estado.toString().trim();
            if (e.equals("ENTREGADO")) {
                setBackground(new Color(198, 239, 206));
            } else if (e.equals("EN CAJA")) {
                setBackground(new Color(255, 242, 204));
            }
        }
        return this;
    }
}
