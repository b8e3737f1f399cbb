package Util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table model over a scrollable result set: it runs the query once and reads each row
 * only when the table asks for it, so a long list does not have to be copied first. The column
 * titles are given by the caller, one per selected column. The connection stays open while the
 * table uses the model.
 */
public class ScrollableTableModel extends AbstractTableModel {

    private final ResultSet rs;
    private final List<String> titulos;
    private int filas;

    public ScrollableTableModel(Connection con, String sql, List<String> titulos) throws SQLException {
        this.titulos = titulos;
        Statement st = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        rs = st.executeQuery(sql);
        // last() moves to the final row, whose number is the row count; it returns false on an
        // empty result, giving 0 rows.
        filas = rs.last() ? rs.getRow() : 0;
    }

    @Override
    public int getRowCount() {
        return filas;
    }

    @Override
    public int getColumnCount() {
        return titulos.size();
    }

    @Override
    public String getColumnName(int column) {
        return titulos.get(column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        try {
            // The result set counts from 1 while the table counts from 0, so table row 0 reads
            // database row 1.
            rs.absolute(row + 1);
            return rs.getObject(column + 1);
        } catch (SQLException e) {
            // A failed read shows an empty cell instead of stopping the painting of the table.
            return null;
        }
    }
}
