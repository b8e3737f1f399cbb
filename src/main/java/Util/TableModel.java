package Util;

import javax.swing.table.DefaultTableModel;

/**
 * The table model of the listing screens: columns and rows are added by the screen, and no cell is
 * edited in the table itself.
 */
public class TableModel extends DefaultTableModel {

    @Override
    public boolean isCellEditable(int row, int column) {
        // Every cell is read-only, so a double-click never opens an editor.
        return false;
    }
}
