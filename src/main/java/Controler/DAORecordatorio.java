/*
 * Stores and reads recordatorio rows and builds the reminder text for the current day. Insert,
 * update, soft delete and lookup by id go through the static DB helper and report errors in Swing
 * dialogs. The two buscarRecordatorio methods open their own Conexion connection and run a
 * PostgreSQL query that numbers the matching messages and joins them into one string. Messages are
 * saved trimmed and upper-cased, and the soft delete sets re_borrado to 1, which the reminder
 * queries exclude.
 */
package Controler;

import Model.RecordatorioVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAORecordatorio {
    /**
     * re_borrado is not in the column list, so it takes the table's default value; the reminder
     * queries show only rows where it is 0. A null message, date or pc throws at trim, which ends
     * in the error dialog and a false return.
     */
    public static boolean abmrecordatorio(RecordatorioVO re) {
        try {
            DB.conecta();
            String sql = "insert into recordatorio(re_mensaje,re_fecha,re_usuario,re_pc,re_repetir)" +
                         "values(?,?,?,?,?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setString(1, re.getRe_mensaje().trim().toUpperCase());
            // The date is stored as a string, and the reminder queries read it in DD/MM/YYYY form:
            // they compare it with TO_CHAR(CURRENT_DATE,'DD/MM/YYYY') and parse it with TO_DATE. A
            // date saved in any other format is never shown.
            DB.stmt.setString(2, re.getRe_fecha().trim());
            DB.stmt.setInt(3, re.getRe_usuario());
            DB.stmt.setString(4, re.getRe_pc().trim());
            DB.stmt.setInt(5, re.getRe_repetir());
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar recordatorio "+e);
            return false;
        } finally {
            DB.desconecta();
        }
        return true;
    }

    /**
     * Updates the message, date and repeat flag of the row whose re_id equals getCodigo();
     * re_usuario and re_pc keep their stored values. This error dialog does not include the
     * exception text.
     */
    public static boolean modificarecordatorio(RecordatorioVO tipoadelanto) {
        try {
            DB.conecta();
            String sql = "update recordatorio set re_mensaje=?, re_fecha=?,re_repetir=? where re_id=" + tipoadelanto.getCodigo();
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setString(1, tipoadelanto.getRe_mensaje().trim().toUpperCase());
            DB.stmt.setString(2, tipoadelanto.getRe_fecha().trim());
            DB.stmt.setInt(3, tipoadelanto.getRe_repetir());
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar recordatorio");
            return false;
        } finally {
            DB.desconecta();
        }
        return true;
    }

    /**
     * The statement has no placeholders, so executeUpdate runs directly after preparing.
     */
    public static boolean borrarrecordatorio(int codigo) {
        try {
            DB.conecta();
            String sql = "update recordatorio set re_borrado=1 where re_id="+codigo;
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar tipo adelanto!!! "+e);
            return false;
        } finally {
            DB.desconecta();
        }
        return true;
    }
    
    /**
     * Returns a new RecordatorioVO filled from the matching row, or an empty one when re_id
     * matches nothing. It returns null only when something throws, after showing a dialog. A null
     * re_mensaje also ends there, because trim is called on it. If ids are duplicated, the last
     * row read wins.
     */
    public static RecordatorioVO buscar(int codigo){
        try {
            DB.conecta();
            RecordatorioVO tipo = new RecordatorioVO();
            String sql = "select * from recordatorio where re_id="+codigo;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) { 
            	tipo.setCodigo(DB.resultset.getInt("re_id"));
            	tipo.setRe_mensaje(DB.resultset.getString("re_mensaje").trim().toUpperCase());
            	tipo.setRe_fecha(DB.resultset.getString("re_fecha"));
            	tipo.setRe_repetir(DB.resultset.getInt("re_repetir"));
            }
            
            return tipo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Recordatorio "+e);
        } finally {
            DB.desconecta();
        } 
        return null;
    }
    
      /**
       * Returns one line of reminders for re_usuario 10, 33 and 67. It includes undeleted rows
       * whose re_fecha is today, plus repeating rows whose day of month is today's; a re_fecha
       * with day 15 shows on every 15th. Each message is prefixed by its rank in alphabetical
       * order, so "B" and "A" give "1. A 2. B". With no matching rows, STRING_AGG yields SQL NULL
       * and the method returns null, not "". On error it returns "".
       */
      public static String buscarRecordatorio() {
    String mensaje = ""; // Inicializamos la variable mensaje vacía
    try (Connection conn = Conexion.conectar()) {
        
        // Consulta SQL para PostgreSQL
        String sql = "WITH all_messages AS (\n"
                   + "    SELECT CONCAT(ROW_NUMBER() OVER (ORDER BY re_mensaje), '. ', re_mensaje) AS mensaje_concatenado\n"
                   + "    FROM recordatorio \n"
                   + "    WHERE (re_borrado = 0 AND re_usuario IN (10, 33, 67) AND re_fecha = TO_CHAR(CURRENT_DATE, 'DD/MM/YYYY'))\n"
                   + "    OR (re_repetir = 1 AND re_borrado = 0 AND re_usuario IN (10, 33, 67) AND EXTRACT(DAY FROM TO_DATE(re_fecha, 'DD/MM/YYYY')) = EXTRACT(DAY FROM CURRENT_DATE))\n"
                   + ")\n"
                   + "SELECT STRING_AGG(mensaje_concatenado, ' ') AS concatenated_mensaje\n"
                   + "FROM all_messages;";
          
        // Preparar la declaración preparada y ejecutar la consulta
        try (PreparedStatement ps = conn.prepareStatement(sql);
             ResultSet rs = ps.executeQuery()) {
        
            // Procesar resultados
            if (rs.next()) {
                // Mueve el cursor a la primera fila del conjunto de resultados y procede a actualizar el valor de 'mensaje' 
                // con el valor de la columna "concatenated_mensaje" de la fila actual.
                mensaje = rs.getString("concatenated_mensaje");
            }
        }
        
    } catch (Exception ex) {
        // Manejo de excepciones
        JOptionPane.showMessageDialog(null, "Error al buscar recordatorio");
        ex.printStackTrace();
    }
    return mensaje;
}
      /**
       * Uses the same query and result handling as buscarRecordatorio, but for re_usuario 73, 12
       * and 111. A change to the filter or the format must be made in both methods.
       */
      public static String buscarRecordatorio2() {
    String mensaje = ""; // Inicializamos la variable mensaje vacía
    try (Connection conn = Conexion.conectar()) {
        
        // Consulta SQL para PostgreSQL
        String sql = "WITH all_messages AS (\n"
                   + "    SELECT CONCAT(ROW_NUMBER() OVER (ORDER BY re_mensaje), '. ', re_mensaje) AS mensaje_concatenado\n"
                   + "    FROM recordatorio \n"
                   + "    WHERE (re_borrado = 0 AND re_usuario IN (73, 12, 111) AND re_fecha = TO_CHAR(CURRENT_DATE, 'DD/MM/YYYY'))\n"
                   + "    OR (re_repetir = 1 AND re_borrado = 0 AND re_usuario IN (73, 12, 111) AND EXTRACT(DAY FROM TO_DATE(re_fecha, 'DD/MM/YYYY')) = EXTRACT(DAY FROM CURRENT_DATE))\n"
                   + ")\n"
                   + "SELECT STRING_AGG(mensaje_concatenado, ' ') AS concatenated_mensaje\n"
                   + "FROM all_messages;";
          
        // Preparar la declaración preparada y ejecutar la consulta
        try (PreparedStatement ps = conn.prepareStatement(sql);
             ResultSet rs = ps.executeQuery()) {
        
            // Procesar resultados
            if (rs.next()) {
                // Mueve el cursor a la primera fila del conjunto de resultados y procede a actualizar el valor de 'mensaje' 
                // con el valor de la columna "concatenated_mensaje" de la fila actual.
                mensaje = rs.getString("concatenated_mensaje");
            }
        }
        
    } catch (Exception ex) {
        // Manejo de excepciones
        JOptionPane.showMessageDialog(null, "Error al buscar recordatorio");
        ex.printStackTrace();
    }
    return mensaje;
}

}
