package Util;

import java.awt.Component;
import java.awt.Font;
import javax.swing.JTable;

/**
 * The list renderer (RenderGenerico) with one key column, given to the constructor, drawn in bold
 * (e.g. the credit number in FormMostrarCreditos).
 */
public class RenderGenericoParametro extends RenderGenerico {

    private final int columna;

    public RenderGenericoParametro(int columna) {
        this.columna = columna;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The column is compared as a model index, so the same column stays bold after the user
        // reorders columns. Every other cell is reset to plain because the renderer component is
        // reused.
        setFont(table.getFont().deriveFont(table.convertColumnIndexToModel(column) == columna ? Font.BOLD : Font.PLAIN));
        return this;
    }
}
