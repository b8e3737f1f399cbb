/*
 * Maintains rows of the choferes table: reading the highest id, inserting, updating, logically
 * deleting, fetching one row and listing active rows. Each method connects through the shared
 * static jdbc.DB helper, works through its stmt or resultset and disconnects, so calls run one at
 * a time. insert stores whatever cho_id the ChoferesVO carries, and max returns the current
 * highest id without adding one. The write methods report failure as false with only a stack
 * trace, while the two readers show a dialog and return null.
 */
package Controler;

import Model.ChoferesVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class DAOChoferes {
    /**
     * Returns the highest cho_id, or 0 when the table is empty or the query fails. A caller that
     * needs a new id must add one itself.
     */
    public static int max ()
    {
        
        int volver = 0;
        try{
            jdbc.DB.conecta();
            String sql = "SELECT max(cho_id) as cod FROM choferes";
            jdbc.DB.executeSQLQuery(sql);

            if(jdbc.DB.resultset.next()) volver = jdbc.DB.resultset.getInt("cod");

            jdbc.DB.desconecta();

        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return volver;
    }
    
    /**
     * Inserts a row using the cho_id the ChoferesVO carries; nothing here checks that the id is
     * unused. Returns false when stmt is null or an exception occurs, and the finally block
     * disconnects in both cases.
     */
    public static boolean insert (ChoferesVO choferes)
    {
        try{
            jdbc.DB.conecta();
            
            String insert = "INSERT INTO choferes (cho_id,cho_nombre,cho_observacion,cho_borrado,cho_maquina,cho_usuario,cho_fecha )"
                                    + "values( ?,?,?,?,?,?,?)";
            jdbc.DB.executeSqlPs(insert);

            if(jdbc.DB.stmt == null) return false;
                                    
            jdbc.DB.stmt.setInt(1, choferes.getCho_id());
            jdbc.DB.stmt.setString(2, choferes.getCho_nombre());
            jdbc.DB.stmt.setString(3, choferes.getCho_observacion());
            jdbc.DB.stmt.setInt(4, choferes.getCho_borrado());
            jdbc.DB.stmt.setString(5, choferes.getCho_maquina());
            jdbc.DB.stmt.setInt(6, choferes.getCho_usuario());
            jdbc.DB.stmt.setString(7, choferes.getCho_fecha());

            
            jdbc.DB.stmt.executeUpdate();
            return true;
        }catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
        
        finally
        {
            jdbc.DB.desconecta();
        }
    }
    
    /**
     * Rewrites every column except cho_id for the row whose id is concatenated into the SQL.
     * Deleted rows are updated too, since there is no cho_borrado filter. Returns true even if no
     * row matched.
     */
    public static boolean modify (ChoferesVO choferes)
    {
        
        try{
            jdbc.DB.conecta();
            String modify = "UPDATE choferes SET cho_nombre=?,cho_observacion=?,cho_borrado=?,cho_maquina=?,cho_usuario=?,cho_fecha=? "
                                    + "WHERE cho_id = "+choferes.getCho_id();

            jdbc.DB.executeSqlPs(modify);

            if(jdbc.DB.stmt == null) return false;
            
                                    
            jdbc.DB.stmt.setString(1, choferes.getCho_nombre());
            jdbc.DB.stmt.setString(2, choferes.getCho_observacion());
            jdbc.DB.stmt.setInt(3, choferes.getCho_borrado());
            jdbc.DB.stmt.setString(4, choferes.getCho_maquina());
            jdbc.DB.stmt.setInt(5, choferes.getCho_usuario());
            jdbc.DB.stmt.setString(6, choferes.getCho_fecha());

            jdbc.DB.stmt.executeUpdate();
            return true;
        }catch(Exception e)
        {
                e.printStackTrace();
                return false;
        }
        
        finally
        {
            jdbc.DB.desconecta();
        }
    }
    
        
    /**
     * Writes the VO's cho_borrado together with cho_maquina, cho_usuario and cho_fecha, so the
     * caller must set cho_borrado to a non-zero value for listarChoferes to stop showing the row.
     * Name and observation stay unchanged.
     */
    public static boolean delete (ChoferesVO choferes)
    {
        
        try{
            jdbc.DB.conecta();
            String modify = "UPDATE choferes SET cho_borrado=?,cho_maquina=?,cho_usuario=?,cho_fecha=? "
                                    + "WHERE cho_id = "+choferes.getCho_id();

            jdbc.DB.executeSqlPs(modify);

            if(jdbc.DB.stmt == null) return false;
            
                                    
            jdbc.DB.stmt.setInt(1, choferes.getCho_borrado());
            jdbc.DB.stmt.setString(2, choferes.getCho_maquina());
            jdbc.DB.stmt.setInt(3, choferes.getCho_usuario());
            jdbc.DB.stmt.setString(4, choferes.getCho_fecha());

            jdbc.DB.stmt.executeUpdate();
            return true;
        }catch(Exception e)
        {
                e.printStackTrace();
                return false;
        }
        
        finally
        {
            jdbc.DB.desconecta();
        }
    }
    
    /**
     * Fetches the row with cho_id=codigo regardless of cho_borrado. When no row matches, the
     * result is still a new empty ChoferesVO, not null; null means the query failed. With several
     * matching rows, the last one read fills the object.
     */
    public static ChoferesVO buscaChoferes(final int codigo)
    {
        ChoferesVO choferes;
        String busca;
				
        try
        {
            jdbc.DB.conecta();
                        
            busca="select * from choferes where cho_id="+codigo;
            jdbc.DB.executeSQLQuery(busca);
                        
            choferes=new ChoferesVO();
            
            while(jdbc.DB.resultset.next())
            {
                choferes.setCho_id(jdbc.DB.resultset.getInt("cho_id"));
                choferes.setCho_nombre(jdbc.DB.resultset.getString("cho_nombre"));
                choferes.setCho_observacion(jdbc.DB.resultset.getString("cho_observacion"));
                choferes.setCho_borrado(jdbc.DB.resultset.getInt("cho_borrado"));
                choferes.setCho_maquina(jdbc.DB.resultset.getString("cho_maquina"));
                choferes.setCho_usuario(jdbc.DB.resultset.getInt("cho_usuario"));
                choferes.setCho_fecha(jdbc.DB.resultset.getString("cho_fecha"));
            }
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar choferes !!! "+e);
            return null;
        }
        finally
        {
            jdbc.DB.desconecta();
        }
        
        return choferes;
    }
    
    /**
     * Lists non-deleted rows with only cho_id and cho_nombre filled, in the order the database
     * returns them. Returns an empty list when there are none and null on error.
     */
    public static List<ChoferesVO> listarChoferes()
    {
        ChoferesVO choferes;
        String busca;
        List<ChoferesVO> lista;
				
        try
        {
            lista = new ArrayList<ChoferesVO>();
            jdbc.DB.conecta();
                        
            busca="select cho_id, cho_nombre from choferes where cho_borrado = 0";
            jdbc.DB.executeSQLQuery(busca);
            
            while(jdbc.DB.resultset.next())
            {
                choferes=new ChoferesVO();
                choferes.setCho_id(jdbc.DB.resultset.getInt("cho_id"));
                choferes.setCho_nombre(jdbc.DB.resultset.getString("cho_nombre"));
               
                lista.add(choferes); 
            }
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar choferes !!! "+e);
            return null;
        }
        finally
        {
            jdbc.DB.desconecta();
        }
        
        return lista;
    }
}
