/*
 * Writes to the ticket table. It can insert a ticket, change its state, mark it annulled, or
 * insert it and return its generated id. The first three go through the shared static DB helper
 * and its DB.stmt field. insert2 uses CadConexion with a PreparedStatement of its own so it can
 * read generated keys. None of these methods shows a dialog; failures print a stack trace and
 * return false or 0.
 */
package Controler;

import Model.TicketVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import jdbc.CadConexion;
import jdbc.DB;

public class DAOTikect {
    
    /**
     * Binds the thirteen columns in the order they are listed in the INSERT. Dates are passed as
     * strings, so the stored format is whatever the caller put in the VO. tic_id is not supplied
     * here.
     */
    public static boolean insert(TicketVO ticket) {
        try {
            DB.conecta();
            String insert = "INSERT INTO ticket( tic_fecha, tic_cedula, tic_chasis, tic_areaid, tic_asunto,"
                    + "tic_mensaje, tic_estado, tic_maquina, tic_usuario,"
                    + "tic_usuarioestado, tic_fechaestado,tic_prioridad,tic_anulado) "
                    + " VALUES ( ?, ?, ?, ?, ?,"
                    + "?, ?, ?, ?, ?,"
                    + "?,?,?)";

            DB.executeSqlPs(insert);
            if (DB.stmt == null) {              
                return false;
            }
         
            DB.stmt.setString(1, ticket.getTic_fecha());
            DB.stmt.setString(2, ticket.getTic_cedula());
            DB.stmt.setString(3, ticket.getTic_chasis());
            DB.stmt.setInt(4, ticket.getTic_areaid());
            DB.stmt.setString(5, ticket.getTic_asunto());
            DB.stmt.setString(6, ticket.getTic_mensaje());
            DB.stmt.setInt(7, ticket.getTic_estado());
            DB.stmt.setString(8, ticket.getTic_maquina());
            DB.stmt.setInt(9, ticket.getTic_usuario());
            DB.stmt.setInt(10, ticket.getTic_usuarioestado());
            DB.stmt.setString(11, ticket.getTic_fechaestado());
            DB.stmt.setInt(12, ticket.getTic_prioridad());
            DB.stmt.setInt(13, ticket.getTic_anulado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
      
            return false;
        }finally {
            DB.desconecta();
        }
    }
    
    /**
     * Changes only the state, comment and state date of the ticket whose tic_id is written into
     * the SQL text; every other column is left as it is. The SQL text is printed to standard
     * output after the update succeeds.
     */
    public static boolean estado(TicketVO ticket) {
        try {
            DB.conecta();
            String modify = "UPDATE ticket SET tic_estado=? ,tic_comentario =?,tic_fechaestado=? WHERE tic_id = " + ticket.getTic_id();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {              
                return false;
            }
         
            DB.stmt.setInt(1, ticket.getTic_estado());
            DB.stmt.setString(2, ticket.getTic_comentatrios());
            DB.stmt.setString(3, ticket.getTic_fechaestado());
            
            DB.stmt.executeUpdate();
            System.out.println(modify);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            DB.desconecta();
        }
    }
    
    /**
     * Sets tic_anulado to 1 and stamps tic_fechaestado with the current local time in the pattern
     * yyyy/MM/dd HH:mm:ss. The timestamp is built before connecting, so it records when the call
     * began.
     */
    public static boolean anular(int id) {
          Date fecha = new Date();
          SimpleDateFormat formateador = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//pueden cambiar la forma de ver la fecha aquí
         String fechaString = formateador.format(fecha);
         
        try {
            DB.conecta();
            String modify = "UPDATE ticket SET tic_anulado=1 ,tic_fechaestado=? WHERE tic_id = " + id;

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {              
                return false;
            }                                  
            DB.stmt.setString(1, fechaString);  
            DB.stmt.executeUpdate();
            System.out.println(modify);          
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            DB.desconecta();
        }
       
    }
    
    // retorna el ultimo id de la tabla ticket
    public static int insert2(TicketVO ticket){
           // Stays 0 when the insert throws, when the row count is not 1, or when the driver
           // returns no key row, so callers cannot tell those cases apart from the value alone.
           int retornar = 0;
        try {
            
            String insert = "INSERT INTO ticket( tic_fecha, tic_cedula, tic_chasis, tic_areaid, tic_asunto,"
                    + "tic_mensaje, tic_estado, tic_maquina, tic_usuario,"
                    + "tic_usuarioestado, tic_fechaestado,tic_prioridad,tic_anulado) "
                    + " VALUES ( ?, ?, ?, ?, ?,"
                    + "?, ?, ?, ?, ?,"
                    + "?,?,?)";

            Connection con;
            CadConexion.conectar();  
            con = CadConexion.getConn();
            // RETURN_GENERATED_KEYS asks the driver to expose the keys the database created for
            // the new row; only the first column of that result is read below.
            PreparedStatement ps = con.prepareStatement(insert, PreparedStatement.RETURN_GENERATED_KEYS);
            ps.setString(1, ticket.getTic_fecha());
            ps.setString(2, ticket.getTic_cedula());
            ps.setString(3, ticket.getTic_chasis());
            ps.setInt(4, ticket.getTic_areaid());
            ps.setString(5, ticket.getTic_asunto());
            ps.setString(6, ticket.getTic_mensaje());
            ps.setInt(7, ticket.getTic_estado());
            ps.setString(8, ticket.getTic_maquina());
            ps.setInt(9, ticket.getTic_usuario());
            ps.setInt(10, ticket.getTic_usuarioestado());
            ps.setString(11, ticket.getTic_fechaestado());
            ps.setInt(12, ticket.getTic_prioridad());
            ps.setInt(13, ticket.getTic_anulado());
            int row = ps.executeUpdate();       
            // Keys are read only when exactly one row was inserted.
            if (row == 1) {
                ResultSet result = ps.getGeneratedKeys();
               if(result.next()){
                  retornar = (result.getInt(1)); 
               }
           
                result.close();
            }
              ps.close();

          
        } catch (Exception e) {
             e.printStackTrace();
            return retornar;
        } finally {
           // CadConexion.close runs on both the success and failure paths, after retornar has been
           // set or left at 0.
           CadConexion.close(); 
            
        }
        
          return retornar;

    }
    
     
    
}
