/*
 * Copies a whole result set into a DefaultTableModel: the column labels become titles, then each
 * row is read forward once into a vector. The model keeps its own copy, and an empty result gives
 * the titles with no rows.
 */
package Util;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table model filled from a result set: the column labels become the titles and every
 * row is copied.
 */
public class resultSetModelo extends DefaultTableModel {

    public resultSetModelo(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        Vector<String> titulos = new Vector<String>();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            titulos.add(md.getColumnLabel(i));
        }
        Vector<Vector<Object>> filas = new Vector<Vector<Object>>();
        // Consumes the result set, which is left past its last row.
        while (rs.next()) {
            Vector<Object> fila = new Vector<Object>();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                fila.add(rs.getObject(i));
            }
            filas.add(fila);
        }
        setDataVector(filas, titulos);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
