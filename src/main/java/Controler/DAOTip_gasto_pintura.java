/*
 * Maintains the tip_gasto_pintura table through the shared static DB helper. It can insert a
 * description, rename a row, mark a row deleted by setting t_borrado to 1, load one row by code,
 * and list the rows not marked deleted. Each method connects, runs its statement and disconnects
 * in a finally block. Write methods return false on failure after printing a stack trace, while
 * both reads show a Swing dialog and return null.
 */
package Controler;

import Model.Tipo_Gasto_PinturaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTip_gasto_pintura {
    
    /**
     * Only the description is bound; t_codigo and t_borrado are not supplied by this insert.
     */
    public static boolean insert(Tipo_Gasto_PinturaVO tip_gasto_pintura) {
        try {
            DB.conecta();
            String insert = "INSERT INTO tip_gasto_pintura (t_descripcion )"
                   + "values( ?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {              
                return false;
            }
         
            DB.stmt.setString(1, tip_gasto_pintura.getT_descripcion());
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
     * Changes only t_descripcion of the row whose t_codigo is written into the SQL text.
     */
    public static boolean modify(Tipo_Gasto_PinturaVO tip_gasto_pintura) {
        try {
            DB.conecta();
            String modify = "UPDATE tip_gasto_pintura SET t_descripcion=? WHERE t_codigo = " + tip_gasto_pintura.getT_codigo();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {              
                return false;
            }                       
            DB.stmt.setString(1, tip_gasto_pintura.getT_descripcion());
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
     * Deletes softly by setting t_borrado to 1, so the row remains. buscaTipo still finds it and
     * listar leaves it out. The update count is not checked, so an unknown code still returns
     * true.
     */
    public static boolean delete(Tipo_Gasto_PinturaVO tip_gasto_pintura) {
        try {
            DB.conecta();
            String modify = "UPDATE tip_gasto_pintura SET t_borrado=1 WHERE t_codigo = " + tip_gasto_pintura.getT_codigo();
            DB.executeSqlPs(modify);
                                  
            if (DB.stmt == null) {              
                return false;
            }                               
           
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
      * Unlike listar, this does not filter on t_borrado and copies it into the VO. When no row
      * matches, the returned object keeps its default fields; null is returned only after an
      * error.
      */
     public static Tipo_Gasto_PinturaVO buscaTipo(int codigo) {
        try {
            DB.conecta();
            String busca = "select * from tip_gasto_pintura where t_codigo=" + codigo;
            DB.executeSQLQuery(busca);
            Tipo_Gasto_PinturaVO tipogasto = new Tipo_Gasto_PinturaVO();
            while (DB.resultset.next()) {
                tipogasto.setT_codigo(DB.resultset.getInt("t_codigo"));
                tipogasto.setT_descripcion(DB.resultset.getString("t_descripcion"));
                tipogasto.setT_borrado(DB.resultset.getInt("t_borrado"));
            }
            return tipogasto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar GASTO !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
     
     /**
      * Lists the rows without t_borrado=1 ordered by code. t_borrado is not copied, so each entry
      * keeps its default value.
      */
     public static List<Tipo_Gasto_PinturaVO> listar(){
        try{ 
            List<Tipo_Gasto_PinturaVO> lista   = new ArrayList<>();
            DB.conecta();
            // The IS NULL test is needed because t_borrado <> 1 is unknown rather than true for a
            // NULL value, so rows never marked either way would otherwise be dropped. An empty
            // table gives an empty list, not null.
            String busca = "select * from tip_gasto_pintura where t_borrado is null or t_borrado <> 1 order by t_codigo";
            DB.executeSQLQuery(busca);
         while (DB.resultset.next()) {
                Tipo_Gasto_PinturaVO tipogasto = new Tipo_Gasto_PinturaVO();              
                tipogasto.setT_codigo(DB.resultset.getInt("t_codigo"));
                tipogasto.setT_descripcion(DB.resultset.getString("t_descripcion"));
            lista.add(tipogasto);
            }
                 return lista;
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al buscar Tipo Gasto !!! "+e);
            return null;
        }finally {
            DB.desconecta();
        }
}
}
