/*
 * Reads consumicioncab headers. ultCod asks the static DB helper for the current maximum
 * consc_codigo. listCosumision runs a caller-supplied SELECT on a fresh Conexion connection and
 * maps each row to a ConsumicionCabVO. Both show a Swing dialog when they fail.
 */
package Controler;

import Model.ConsumicionCabVO;
import Model.HabitacionVO;
import Model.RecepcionhotelVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOCosnumicion {

    /**
     * The loop returns on its first row, which is the only row max() produces. An empty table
     * gives NULL, which reads as 0, and errors also give 0. The finally block disconnects even
     * after that return.
     */
    public static int ultCod() {
        try {

            DB.conecta();
            String sql = "select max(consc_codigo) as codigo from consumicioncab";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                return DB.resultset.getInt("codigo");
            }

        } catch (Exception e) {
            
             JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo !!!");
            e.printStackTrace();
        }
          finally {
            DB.desconecta();
        }
        return 0;
    }
     /**
      * Runs the sql string exactly as given, so the caller decides filtering and ordering. On
      * failure it shows a dialog and returns null rather than an empty list.
      */
     public static List<ConsumicionCabVO> listCosumision(String sql) {
        try {
            Connection con = Conexion.conectar();
            List<ConsumicionCabVO> lis = new ArrayList<>();
            PreparedStatement ps;
            ResultSet rs;
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next()) {
                ConsumicionCabVO c = new ConsumicionCabVO();
                // Each column is read in its own try, so a SELECT that leaves out a column only
                // leaves that field at its default and does not drop the row.
                try {
                    c.setCodigo(rs.getInt("consc_codigo"));
                } catch (Exception e) {
                }
                try {
                    c.setCons_estado(rs.getInt("consc_estado"));
                } catch (Exception e)  {}
                try {
                    c.setCons_fecha(rs.getString("consc_fecha"));
                } catch (Exception e) {
                }
                // The room and reception objects are created for every row, even when their
                // columns are absent, so they are never null.
                c.setCons_habitacion(new HabitacionVO());
                 try {
                    c.getCons_habitacion().setH_numerohabitacion(rs.getInt("consc_habitacion"));
                } catch (Exception e) {
                }
                 try {
                       c.setCons_hora(rs.getString("consc_hora"));
                 } catch (Exception e) {
                }
                c.setCons_recepcion(new RecepcionhotelVO());
               
                try {
                    c.getCons_recepcion().setCodigo(rs.getInt("consc_recepcion"));
                } catch (Exception e) {
                }
                try {
                    c.setCons_total(rs.getDouble("consc_total"));
                } catch (Exception e) {
                }
                try {
                    c.setCons_usuario(rs.getInt("consc_usuario"));
                } catch (Exception e) {
                }
                lis.add(c);
            }
            rs.close();
            con.close();
            return lis;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar consumiciones !!!");
            e.printStackTrace();
            return null;
        }

    }

}
