/*
 * Writes and checks rows of the chapa_provisoria table through JDBC. insert, modify,
 * AsignarLiquidacion and asignarPago work on a Connection the caller supplies and never close it,
 * so commit and closing stay with the caller. verificaChasis and verificarChapa open their own
 * connection with Conexion.conectar and close it when they return. The two check methods only
 * consider rows with ch_borrado=0, and the two marking methods stamp a date taken from
 * utGen.fechaActual.
 */
package Controler;

import Model.Chapa_provisoriaVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOChapa_provisoria {
    
    /**
     * Shared instance used only to get the current-date string written by the liquidation and
     * payment updates.
     */
    private static final utGen ut=new utGen();
    
    /**
     * Returns the key the database generated for the new row, or -1 when no row was written, no
     * key came back, or a SQLException occurred; in that last case the message is also shown in a
     * dialog.
     */
    public static int insert(Chapa_provisoriaVO chapa_provisoria, Connection conn) {
    String insert = "INSERT INTO chapa_provisoria (ch_numero, ch_escribania, ch_costo, ch_precio_venta, ch_chasis, ch_cedula, ch_nombre, ch_fecha, ch_usuario, ch_maquina, ch_borrado, ch_estado, ch_id_credito, ch_ganancia,ch_vendedor,ch_comision) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    
    // RETURN_GENERATED_KEYS is what lets getGeneratedKeys below read the new id, and parameter
    // indexes 1 to 16 must follow the column order of the statement.
    try (PreparedStatement pstmt = conn.prepareStatement(insert, PreparedStatement.RETURN_GENERATED_KEYS)) {
        // Setear los valores para cada parámetro usando los métodos getters de la clase Chapa_provisoriaVO
        pstmt.setString(1, chapa_provisoria.getCh_numero());
        pstmt.setString(2, chapa_provisoria.getCh_escribania());
        
        
        pstmt.setDouble(3, chapa_provisoria.getCh_costo());
        pstmt.setDouble(4, chapa_provisoria.getCh_precio_venta());
        
        
        pstmt.setString(5, chapa_provisoria.getCh_chasis());
        pstmt.setString(6, chapa_provisoria.getCh_cedula());
        pstmt.setString(7, chapa_provisoria.getCh_nombre());
        // The date is stored as the string the value object holds, not as a SQL date.
        pstmt.setString(8, chapa_provisoria.getCh_fecha());
        pstmt.setInt(9, chapa_provisoria.getCh_usuario());
        pstmt.setString(10, chapa_provisoria.getCh_maquina());
        pstmt.setInt(11, chapa_provisoria.getCh_borrado());
        pstmt.setInt(12, chapa_provisoria.getCh_estado());
        pstmt.setInt(13, chapa_provisoria.getCh_id_credito());
        pstmt.setDouble(14, chapa_provisoria.getCh_ganancia());
        pstmt.setInt(15, chapa_provisoria.getCh_vendedor());
        pstmt.setDouble(16, chapa_provisoria.getCh_comision());

        // Ejecutar la sentencia INSERT y obtener el ID del registro insertado
        int filasInsertadas = pstmt.executeUpdate();

        if (filasInsertadas > 0) {
            try (ResultSet generatedKeys = pstmt.getGeneratedKeys()) {
                if (generatedKeys.next()) {
                    // Only the first generated column is read, as an int.
                    return generatedKeys.getInt(1);
                }
            }
        }

    } catch (SQLException e) {
   JOptionPane.showMessageDialog(null, e.getMessage());
    e.printStackTrace();
    return -1; // Devolver -1 si ocurrió un error en la inserción
}
    return -1; // Devolver -1 si no se insertó el registro
}
    
    public static boolean modify(Chapa_provisoriaVO chapa_provisoria, Connection conn,int id) {
    // Only these six columns change; price, owner data, date, state and the other inserted columns
    // keep their stored values.
    String sql = "UPDATE chapa_provisoria SET ch_numero=?, ch_escribania=?, ch_costo=?,  ch_chasis=?,ch_ganancia=?,ch_vendedor=? WHERE ch_id = ?";
    
    try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
        // Setear los valores para cada parámetro usando los métodos getters de la clase Chapa_provisoriaVO
        pstmt.setString(1, chapa_provisoria.getCh_numero());
        pstmt.setString(2, chapa_provisoria.getCh_escribania());
        pstmt.setDouble(3, chapa_provisoria.getCh_costo());
        
        pstmt.setString(4, chapa_provisoria.getCh_chasis());
        pstmt.setDouble(5, chapa_provisoria.getCh_ganancia());
        pstmt.setInt(6, chapa_provisoria.getCh_vendedor());
        pstmt.setInt(7, id); // Establecer el ID del registro a modificar

        // Ejecutar la sentencia UPDATE y obtener el número de filas afectadas
        int filasAfectadas = pstmt.executeUpdate();

        // The method returns false both when no row matches id and, through the catch, on any
        // exception, so callers cannot tell the two cases apart.
        return filasAfectadas > 0;

    } catch (Exception e) {
        e.printStackTrace();
        return false;
    }
}
    
    /**
     * True when at least one non-deleted row has exactly this chassis; any error is printed and
     * reported as false.
     */
    public static boolean verificaChasis(String chasis) {
        String sql = "SELECT ch_chasis FROM chapa_provisoria WHERE  ch_borrado=0 and ch_chasis = ?";
        try (Connection conn = Conexion.conectar();
             PreparedStatement stmt = conn.prepareStatement(sql)) {
            stmt.setString(1, chasis);
            ResultSet rs = stmt.executeQuery();
            return rs.next();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
     public static boolean verificarChapa(String chapa) {
         System.out.println("veridicar chapa "+chapa);
        // ilike matches without regard to case, and % or _ inside the value act as wildcards, so
        // "abc123" matches a stored "ABC123".
        String sql = "SELECT ch_numero FROM chapa_provisoria WHERE ch_borrado =0 and ch_numero ilike ?";
        try (Connection conn = Conexion.conectar();
             PreparedStatement stmt = conn.prepareStatement(sql)) {
            stmt.setString(1, chapa);
            ResultSet rs = stmt.executeQuery();
            return rs.next();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Marks the row as liquidated with today's date; the exception is printed and then rethrown so
     * the caller holding conn sees the failure.
     */
    public static void AsignarLiquidacion(Connection conn, int id) throws Exception {
    String sql = "UPDATE chapa_provisoria SET ch_liquidado=1 ,ch_fehcaliquidacion=? WHERE ch_id = ?";
    try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
        pstmt.setString(1, ut.fechaActual());
        pstmt.setInt(2, id);
        pstmt.executeUpdate();
        
        
    } catch (Exception e) {
        e.printStackTrace();
        throw e;
    }
}

    /**
     * Follows the same pattern as AsignarLiquidacion, but sets the collected flag and the
     * collection date instead.
     */
    public static void asignarPago(Connection conn, int id) throws Exception {
    String sql = "UPDATE chapa_provisoria SET ch_cobrado=1,ch_fechacobro=? WHERE ch_id = ?;";
    try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
        pstmt.setString(1, ut.fechaActual());
        pstmt.setInt(2, id);
        pstmt.executeUpdate();
    } catch (Exception e) {
        e.printStackTrace();
        throw e;
    }
}



    
    

}
