/*
 * Stores clock records taken from a CSV import in the marcacionesCSV table, and reports whether a
 * record for an employee on a date is already there. Each method opens and closes the shared DB
 * connection.
 */
package Controler;

import Model.MarcacionesCsvVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOMarcacionCsv {
    public static boolean insert(MarcacionesCsvVO marcaciones) {
        try {
            DB.conecta();
            String insert = "INSERT INTO marcacionesCSV (mc_empleado,mc_inghora1,mc_salhora1,mc_fecha,mc_nombre,mc_maquina,mc_usuario )"
               + "values( ?,?,?,?,?,?,?)";

            DB.executeSqlPs(insert);
            // Unlike the other insert methods, a failed prepare returns false without a dialog.
            if(DB.stmt == null){
                return false;
            }
            
            DB.stmt.setInt(1, marcaciones.getMc_empleado());
            DB.stmt.setString(2, marcaciones.getMc_inghora1());
            DB.stmt.setString(3, marcaciones.getMc_salhora1());
            DB.stmt.setString(4, marcaciones.getMc_fecha());
            DB.stmt.setString(5, marcaciones.getMc_nombre());
            DB.stmt.setString(6, marcaciones.getMc_maquina());
            DB.stmt.setInt(7, marcaciones.getMc_usuario());

            DB.stmt.executeUpdate();
            return true;


        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "ERROR AL RESGISTRAR MARCACIONES");
            e.printStackTrace();
            return false;
        }finally {
            DB.desconecta();
        }
    }

    /**
     * Returns true when no row exists yet for this date and employee. It also returns true on any
     * error: for example, " 12 " is parsed as 12, but "abc" throws NumberFormatException and still
     * yields true.
     */
    public static boolean buscaMarcacion(String fecha, String id) {
        try {
            DB.conecta();
            String busca = "SELECT mc_empleado FROM marcacionesCSV WHERE mc_fecha =? and mc_empleado =?";
            System.out.println("busca "+busca);
            DB.executeSqlPs(busca);
            DB.stmt.setString(1, fecha);
            DB.stmt.setInt(2, Integer.parseInt(id.trim()));
            ResultSet rs = DB.stmt.executeQuery();
            if(!rs.next()){
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            
            return true;
        }finally{
           DB.desconecta();
        }
    }

}
