package Util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the product searches of the sale: the rows of RenderGenerico, with the products whose
 * STOCK column is zero or less painted in red so the cashier sees at once what cannot be sold.
 */
public class RenderBusVent extends DefaultTableCellRenderer {

    private final utGen ut = new utGen();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setForeground(Color.black);
        if (row % 2 == 0) {
            setBackground(Color.white);
        } else {
            setBackground(new Color(235, 240, 245));
        }
        // The STOCK column is found by its title on every cell, so column order may change. With
        // several such columns, the last one wins.
        int colStock = -1;
        for (int c = 0; c < table.getColumnCount(); c++) {
            if ("STOCK".equalsIgnoreCase(table.getColumnName(c).trim())) {
                colStock = c;
            }
        }
        if (colStock >= 0) {
            Object st = table.getValueAt(row, colStock);
            // A blank stock stays black. Only a value of zero or below turns the text red.
            if (st != null && !st.toString().trim().equals("") && ut.cambNumero(st.toString()) <= 0) {
                setForeground(Color.red);
            }
        }
        String texto = value == null ? "" : value.toString().trim();
        // Same number test as RenderGenerico: a leading digit, then digits, dots or commas.
        if (texto.matches("-?[0-9][0-9.,]*")) {
            setHorizontalAlignment(SwingConstants.RIGHT);
        } else {
            setHorizontalAlignment(SwingConstants.LEFT);
        }
        // Set last so the selection covers the band colour. The red text stays.
        if (isSelected) {
            setBackground(new Color(169, 223, 191));
        }
        return this;
    }
}
