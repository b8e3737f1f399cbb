package Util;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Table of the product search screens. It is built from its column titles (and optional rows) and
 * its cells are not editable. resetData replaces the rows with the given number of empty ones, which
 * the screen then fills with setValueAt.
 */
public class JTableORIGEN extends JTable {

    /**
     * Kept so that resetData can build empty rows of the same width.
     */
    private final String[] columnas;

    public JTableORIGEN(String[] columnas, Object[][] datos) {
        this.columnas = columnas;
        setModel(nuevoModelo(datos));
    }

    public void resetData(int filas) {
        // The new cells start null. resetData(0) leaves only the column titles.
        setModel(nuevoModelo(new Object[filas][columnas.length]));
    }

    private DefaultTableModel nuevoModelo(Object[][] datos) {
        return new DefaultTableModel(datos, columnas) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
    }
}
