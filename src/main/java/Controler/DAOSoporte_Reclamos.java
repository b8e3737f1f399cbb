/*
 * Reads and writes rows of the reclamos_area table, each an rs_id, a text rs_detalle and an
 * rs_borrado flag, carried in solmelixVO objects. Most methods follow the same steps with the
 * static DB helper: conecta, then executeSqlPs or executeSQLQuery, then work on the shared DB.stmt
 * or DB.resultset, and desconecta in finally. Because that state is static, these calls must not
 * overlap. Deleting only sets rs_borrado to 1, and cargararea skips such rows. The id lookup by
 * name uses its own connection from Conexion instead.
 */
package Controler;

import Model.solmelixVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOSoporte_Reclamos {
// ********************************INSERT******************************************************************	



    public static boolean insert(solmelixVO reclamos) {
        try {
            DB.conecta();
            String insert = "INSERT INTO reclamos_area ( rs_detalle, rs_borrado) VALUES (?, ?);";

            // The statement is read back from the static field DB.stmt, and a null there is
            // reported as false before any value is bound.
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }

   
            DB.stmt.setString(1, reclamos.getRs_detalle());
            DB.stmt.setInt(2, reclamos.getRs_borrado());
            
            // The row count is ignored, so true only means no exception was thrown. rs_id is not
            // in the column list, so the table must fill it.
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();

        }
    }

//**************************************** MODIFY ***********************************************************//   
    public static boolean modify(solmelixVO reclamo) {
        try {
            DB.conecta();
            // Only rs_detalle changes. The id is part of the SQL text and the detail is bound as
            // parameter 1, and an id that matches no row still returns true.
            String modify = "UPDATE reclamos_area SET rs_detalle=? WHERE rs_id= " + reclamo.getRs_id();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, reclamo.getRs_detalle());
            
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();

        }
    }

//**************************************** DELETE **************************************************//   
    public static boolean delete(solmelixVO reclamo) {
        try {
            DB.conecta();
            // The row is kept and only flagged. Nothing is bound because this statement has no
            // placeholders.
            String modify = "UPDATE reclamos_area SET rs_borrado=1 WHERE rs_id= " + reclamo.getRs_id();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();

        }
    }



//****************************************** BUSCAR ******************************************//  		


public static solmelixVO buscaUbicacion_reclamos(int codigo) {
        try {
            DB.conecta();
            String busca = "select * from reclamos_area where rs_id="+codigo;
            DB.executeSQLQuery(busca);
            // With no match this object comes back with no field set. Only the catch returns null,
            // after its dialog, so null means an error and not a missing row.
            solmelixVO localizacion = new solmelixVO();
            if(DB.resultset.next()) {
                localizacion.setRs_id(DB.resultset.getInt("rs_id"));
                localizacion.setRs_detalle(DB.resultset.getString("rs_detalle"));
                localizacion.setRs_borrado(DB.resultset.getInt("rs_borrado"));

            }
            return localizacion;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar reclamo!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
    

    
    //-----------------------------------------------------------------------------------------------
//     Carga el combo de las areas 

    public static List<solmelixVO> cargararea() {
        String busca = null;
        PreparedStatement ps = null;
        List<solmelixVO> area = new ArrayList<>();

        try {
            DB.conecta();  
            // Loads only rows with rs_borrado 0, in rs_id order, and fills just id and detail.
            busca = "SELECT * FROM reclamos_area WHERE  rs_borrado=0 ORDER BY rs_id";

            DB.executeSQLQuery(busca);

            while (DB.resultset.next()) {
                solmelixVO ar = new solmelixVO();
                ar.setRs_id(DB.resultset.getInt("rs_id"));
                ar.setRs_detalle(DB.resultset.getString("rs_detalle"));
                

                area.add(ar);
            }

            return area;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar area!! " + e);
            // A failure partway through returns the rows read so far rather than null.
            return area;



        } finally {

            DB.desconecta();
        }

     


    }
    //RECUPERAR ID AREA reclamo

    public static int recuperaridarea(String nombre) {
        Connection conn = null;
        String busca = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        int id = 0;

        try {
            // The name is bound and compared exactly. If several rows share it, only the first one
            // returned is used.
            busca = "SELECT rs_id FROM reclamos_area WHERE rs_detalle = ?";
            conn = Conexion.conectar();
            ps = conn.prepareStatement(busca);
            ps.setString(1, nombre);
            rs = ps.executeQuery();
            

            if (rs.next()) {
                id = rs.getInt("rs_id");
      
            } else {
                System.out.println("No se encontr\u00f3 ning\u00fan resultado para el c\u00f3digo " + id);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // id stays 0 when nothing matches or the query throws, so callers get 0 in both cases.
        return id;
    }
}
