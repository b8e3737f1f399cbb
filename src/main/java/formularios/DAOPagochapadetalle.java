/*
 * Inserts one pagochapadetalle row from a value object, binding its eight fields to the eight
 * columns in the same order in both methods. The first uses the shared DB connection, opening and
 * closing it on each call and reporting any failure as false; the second runs on a connection the
 * caller supplies and lets exceptions propagate.
 */
package formularios;

import Model.PagochapadetalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import jdbc.DB;

class DAOPagochapadetalle{
    
    public static boolean insert(PagochapadetalleVO pagochapadetalle){
       
        try {
         DB.conecta();
        String insert = "INSERT INTO pagochapadetalle (pcde_codigo,pcde_fecha,pcde_chasis,pcde_cliente,pcde_tipo,pcde_monto,pcde_fechapago,pcde_saldo )"            
                       +"values( ?,?,?,?,?,?,?,?)";
            DB.executeSqlPs( insert );
            // A null statement means the prepare step failed; false is returned and the finally
            // block still disconnects.
            if (DB.stmt == null) 
                return false;
            DB.stmt.setInt(1 , pagochapadetalle.getPcde_codigo()); // int
            DB.stmt.setString(2 , pagochapadetalle.getPcde_fecha());
            DB.stmt.setString(3 , pagochapadetalle.getPcde_chasis());
            DB.stmt.setString(4 , pagochapadetalle.getPcde_cliente());
            DB.stmt.setString(5 , pagochapadetalle.getPcde_tipo());
            DB.stmt.setDouble(6 , pagochapadetalle.getPcde_monto());
            DB.stmt.setString(7 , pagochapadetalle.getPcde_fechapago());
            DB.stmt.setDouble(8 , pagochapadetalle.getPcde_saldo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            // Runs on every path, including the early return and any exception, so each call
            // releases the shared connection.
            DB.desconecta();
        }
    }

    /**
     * The connection is neither committed nor closed here, so the caller controls the transaction
     * and closes it.
     */
    public static boolean insert(final Connection con, final PagochapadetalleVO pagochapadetalle) throws Exception {
        final String insert = "INSERT INTO pagochapadetalle (pcde_codigo, pcde_fecha, pcde_chasis, pcde_cliente, pcde_tipo, pcde_monto, pcde_fechapago, pcde_saldo) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        // try-with-resources closes the statement even when binding or executing throws.
        try (final PreparedStatement ps = con.prepareStatement(insert)) {
            ps.setInt(1, pagochapadetalle.getPcde_codigo());
            ps.setString(2, pagochapadetalle.getPcde_fecha());
            ps.setString(3, pagochapadetalle.getPcde_chasis());
            ps.setString(4, pagochapadetalle.getPcde_cliente());
            ps.setString(5, pagochapadetalle.getPcde_tipo());
            ps.setDouble(6, pagochapadetalle.getPcde_monto());
            ps.setString(7, pagochapadetalle.getPcde_fechapago());
            ps.setDouble(8, pagochapadetalle.getPcde_saldo());
            final int affectedRows = ps.executeUpdate();
            // True when at least one row was inserted.
            return affectedRows > 0;
        }
    }
}
