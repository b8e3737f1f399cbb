/*
 * Maintains tip_ingreso_pintura rows as Tipo_Ingreso_PinturaVO objects; each method calls
 * DB.conecta first and DB.desconecta in its finally block. The write methods prepare through
 * DB.executeSqlPs and return false when DB.stmt is null; otherwise they bind and run DB.stmt.
 * Those write methods report failure only as false, plus a printed stack trace on exceptions.
 * Removal is soft: delete sets tp_borrado to 1, listar hides such rows, and buscaTipo still
 * returns them.
 */
package Controler;

import Model.Tipo_Ingreso_PinturaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTipo_Ingreso_Pintura {

    public static boolean insert(Tipo_Ingreso_PinturaVO tip_ingreso_pintura)  {
        try {
            DB.conecta();
            // Only tp_descripcion is supplied, so tp_codigo and tp_borrado are left for the table
            // to fill.
            String insert = "INSERT INTO tip_ingreso_pintura (tp_descripcion )values( ?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, tip_ingreso_pintura.getTp_descripcion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
           return false;
        } finally {
           DB.desconecta();
        }
    }
     
    public static boolean modify(Tipo_Ingreso_PinturaVO tip_ingreso_pintura) {
       try {
           DB.conecta();
            // Changes only tp_descripcion, and the row is picked by the tp_codigo written into the
            // SQL text. True is returned even when no row matches, because the update count is not
            // checked.
            String modify = "UPDATE tip_ingreso_pintura SET tp_descripcion=? "
                          + "WHERE tp_codigo = " + tip_ingreso_pintura.getTp_codigo();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }   
            DB.stmt.setString(1,tip_ingreso_pintura.getTp_descripcion());
            DB.stmt.executeUpdate();
           return true;
       } catch (Exception e) {
           e.printStackTrace();
           return false;
      } finally {
           DB.desconecta();
       }
    }
    public static  boolean delete (Tipo_Ingreso_PinturaVO tip_ingreso_pintura) {
       try {
            DB.conecta();
            // This statement has no placeholders, so DB.stmt runs exactly as prepared, and only
            // tp_codigo is read from the VO.
            String modify = "UPDATE tip_ingreso_pintura SET tp_borrado=1 "
                          + "WHERE tp_codigo = " + tip_ingreso_pintura.getTp_codigo();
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
    
    public static Tipo_Ingreso_PinturaVO buscaTipo(int codigo){
        try {
            DB.conecta();
            String busca = "select * from tip_ingreso_pintura where tp_codigo="+codigo;
            DB.executeSQLQuery(busca);
            // There is no tp_borrado filter, so a soft-deleted row is still found. With no match
            // the fresh VO is returned, and with several matches the last row's values win.
            Tipo_Ingreso_PinturaVO ingreso = new Tipo_Ingreso_PinturaVO();
            while (DB.resultset.next()) {   
                ingreso.setTp_codigo(DB.resultset.getInt("tp_codigo"));
                ingreso.setTp_descripcion(DB.resultset.getString("tp_descripcion"));
                ingreso.setTp_borrado(DB.resultset.getInt("tp_borrado"));
            }
            return ingreso;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Lists the rows without tp_borrado=1, and tp_borrado is not copied into the VOs.
     */
    public static List<Tipo_Ingreso_PinturaVO> listar(){
        try {
            List<Tipo_Ingreso_PinturaVO>lista = new ArrayList<>();
            DB.conecta();
            // The IS NULL test is needed because NULL <> 1 is not true in SQL. Without it, rows
            // whose tp_borrado was never set, as insert leaves it, would be dropped.
            String busca = "select * from tip_ingreso_pintura where tp_borrado is null or tp_borrado <> 1";
            DB.executeSQLQuery(busca);
            Tipo_Ingreso_PinturaVO ingreso = null;
            while (DB.resultset.next()){
                ingreso = new Tipo_Ingreso_PinturaVO();
                ingreso.setTp_codigo(DB.resultset.getInt("tp_codigo"));
                ingreso.setTp_descripcion(DB.resultset.getString("tp_descripcion"));
                lista.add(ingreso);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
   
}
