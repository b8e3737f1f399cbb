/*
 * Data access for the incidencia catalogue: insert, edit the description, soft delete, list active
 * rows and look up an id by description. Rows are not deleted here: anular sets in_borrado to 1,
 * and listar and IdUbicacion only see rows with in_borrado 0. Each method brackets its work with
 * DB.conecta and DB.desconecta and reads the shared DB.stmt or DB.resultset.
 */
package Controler;

import Model.IncidenciaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOIncidencia {
    /**
     * There is no null check on DB.stmt here; a null statement throws NullPointerException, which
     * the catch turns into the error dialog. Success and failure are reported only through
     * dialogs.
     */
    public static void insert(IncidenciaVO  incidencia) {
        try {
            DB.conecta();
            String insert  = "INSERT INTO incidencia (in_descripcion )values( ?)";
            DB.executeSqlPs(insert);
            DB.stmt.setString(1,incidencia.getIn_descripcion() );
            
            
            
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "REGISTRADO CON EXITO");
          
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL REGISTRAR INCIDENCIA");
           return; 
        } finally {
            DB.desconecta();
        }
    }
    public static void modify (IncidenciaVO incidencia){
        try {
            DB.conecta();
            // The id is placed into the SQL text while the description is bound as a parameter. An
            // id with no row updates nothing and still shows the success dialog.
            String modify = "UPDATE incidencia SET in_descripcion=? WHERE in_id = "+ incidencia.getIn_id();
            DB.executeSqlPs(modify);
            DB.stmt.setString(1,incidencia.getIn_descripcion());
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "ACTUALIZADO CON EXITO");
        } catch (Exception e) {
              e.printStackTrace();
              JOptionPane.showMessageDialog(null, "ERROR AL REGISTRAR INCIDENCIA");
           return; 
        } finally{
            DB.desconecta();
        }
    }
    /**
     * Returns true once the update runs, even if no row has that id, and false without a dialog on
     * any exception.
     */
    public static boolean anular (IncidenciaVO incidencia){
        try {
            DB.conecta();
            String modify = "UPDATE incidencia SET in_borrado=1 WHERE in_id = ?";
            DB.executeSqlPs(modify);
            DB.stmt.setInt(1,incidencia.getIn_id());
            DB.stmt.executeUpdate();
          return true;
        } catch (Exception e) {
              e.printStackTrace();
             
           return false; 
        } finally{
            DB.desconecta();
        }
    }
    /**
     * Lists the id and description of non-deleted incidents in the order the database returns
     * them; returns null after a dialog on error.
     */
    public static List<IncidenciaVO> listar (){
        
    
    try{
        List<IncidenciaVO> lista = new ArrayList<>();
        DB.conecta();
        int codigo=0;
        
        String busca = "select in_id,in_descripcion from incidencia where in_borrado=0 ";
        DB.executeSQLQuery(busca);
        
        while(DB.resultset.next()){
            IncidenciaVO  ubicacion_compra = new IncidenciaVO();
            ubicacion_compra.setIn_id(DB.resultset.getInt("in_id"));
            ubicacion_compra.setIn_descripcion(DB.resultset.getString("in_descripcion"));         
            
            lista.add(ubicacion_compra);


        }
        
        
        return lista;
        
    }catch(Exception e){
        JOptionPane.showMessageDialog(null, "Error al buscar incidencia !!! "+e);
  
        
        return null;
        
    }finally{
        DB.desconecta();
    }
    
    
        
        
    }
    
    /**
     * Returns the in_id of the first active row whose description matches exactly, or 0 if none
     * matches or an error occurs. A null descripcion becomes the text 'null' through
     * String.valueOf.
     */
    public static int IdUbicacion(String descripcion){
        
    
    try{
        List<IncidenciaVO> lista = new ArrayList<>();
        DB.conecta();
        int codigo=0;

        // single quotes are doubled so the text cannot break out of the literal
        String busca = "select in_id from incidencia where  in_borrado=0 AND in_descripcion='"+String.valueOf(descripcion).replace("'", "''")+"'";
        DB.executeSQLQuery(busca);
        if(DB.resultset.next()){
            codigo=DB.resultset.getInt("in_id");
            return codigo;
        }else {
        return codigo;
        }
        

        
        
    }catch(Exception e){
        JOptionPane.showMessageDialog(null, "Error al buscar incidencia !!! "+e);
  
        
        return 0;
        
    }finally{
        DB.desconecta();
    }
    
    
        
        
    
}
}
