/*
 * Reads and writes the proveedors table through the static DB helper, using the same connect,
 * execute and disconnect sequence for each call. Unlike the proveedor_respuesto code, insert binds
 * the id column itself, so the caller chooses the key. Deletion is an UPDATE of borrado and three
 * other columns. A name search returns the id of the first match. Errors come back as 0, false or
 * null.
 */
package Controler;

import Model.ProveedorsVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProveedors {

    /**
     * Returns the highest id. An empty table gives SQL NULL, which getInt reads as 0, and a caught
     * exception also gives 0.
     */
    public static int max(){
        int volver=0;
        try{
            DB.conecta();
            String sql="SELECT max(id) as cod FROM proveedors";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver=DB.resultset.getInt("cod");
            }            
            DB.desconecta();
        }catch(Exception e){
            e.printStackTrace();        
        }
        return volver;
    
    }

    /**
     * The id column is written from getId(), so the VO must carry the key before this call.
     */
    public static boolean insert(ProveedorsVO proveedors){
        try{
            DB.conecta();
            String insert="INSERT INTO proveedors (id,nombre,observacion,borrado,maquina,usuario,fecha )values( ?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if(DB.stmt==null) return false;
            DB.stmt.setInt(1,proveedors.getId());
            DB.stmt.setString(2,proveedors.getNombre());
            DB.stmt.setString(3,proveedors.getObservacion());
            DB.stmt.setInt(4,proveedors.getBorrado());
            DB.stmt.setString(5,proveedors.getMaquina());
            DB.stmt.setInt(6,proveedors.getUsuario());
            DB.stmt.setString(7,proveedors.getFecha());
            DB.stmt.executeUpdate();
            return true;
        }catch(Exception e){
            e.printStackTrace(); 
            return false;
        }finally{                    
            DB.desconecta();
        }
    
    }


    /**
     * Overwrites the six non-key columns of the row whose id equals the VO's id, which is placed
     * in the SQL text. An id that matches no row still returns true, because the update count is
     * ignored.
     */
    public static boolean modify(ProveedorsVO proveedors){
        try{
            DB.conecta();
            String modify = "UPDATE proveedors SET nombre=?,observacion=?,borrado=?,maquina=?,usuario=?,fecha=? WHERE id = "+proveedors.getId();
            DB.executeSqlPs(modify);
            if(DB.stmt==null) return false;
            DB.stmt.setString(1,proveedors.getNombre());
            DB.stmt.setString(2,proveedors.getObservacion());
            DB.stmt.setInt(3,proveedors.getBorrado());
            DB.stmt.setString(4,proveedors.getMaquina());
            DB.stmt.setInt(5,proveedors.getUsuario());
            DB.stmt.setString(6,proveedors.getFecha());
            DB.stmt.executeUpdate();
            return true;
        }catch(Exception e){
            e.printStackTrace(); 
            return false;
        }finally{                    
            DB.desconecta();
        }
    
    }

    /**
     * Writes only borrado, maquina, usuario and fecha, and leaves nombre and observacion
     * untouched.
     */
    public static boolean delete(ProveedorsVO proveedors){
        try{
            DB.conecta();
            String modify = "UPDATE proveedors SET borrado=?,maquina=?,usuario=?,fecha=? WHERE id = "+proveedors.getId();
            DB.executeSqlPs(modify);
            if(DB.stmt==null) return false;
            DB.stmt.setInt(1,proveedors.getBorrado());
            DB.stmt.setString(2,proveedors.getMaquina());
            DB.stmt.setInt(3,proveedors.getUsuario());
            DB.stmt.setString(4,proveedors.getFecha());
            DB.stmt.executeUpdate();
            return true;
        }catch(Exception e){
            e.printStackTrace(); 
            return false;
        }finally{                    
            DB.desconecta();
        }
    
    }

    /**
     * Reads only the first matching row. An unknown id returns a VO with default fields. Null is
     * returned only after an exception and its dialog.
     */
    public static ProveedorsVO buscaProveedors(int codigo){
        try{
            DB.conecta();
            String busca="select * from proveedors where id="+codigo;
            System.out.println(busca);
            DB.executeSQLQuery(busca);
            ProveedorsVO proveedors =new ProveedorsVO();
            if(DB.resultset.next()){
                proveedors.setId(DB.resultset.getInt("id"));
                proveedors.setNombre(DB.resultset.getString("nombre"));
                proveedors.setObservacion(DB.resultset.getString("observacion"));
                proveedors.setBorrado(DB.resultset.getInt("borrado"));
                proveedors.setMaquina(DB.resultset.getString("maquina"));
                proveedors.setUsuario(DB.resultset.getInt("usuario"));
                proveedors.setFecha(DB.resultset.getString("fecha"));
            }
            return proveedors;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar proveedors !!! "+e);
            return null;
        }finally{
            DB.desconecta();
        }
    }

    /**
     * Searches case-insensitively for nombre anywhere in the name and returns the id of the first
     * row the query yields. With no ORDER BY, the database decides which match comes first. The
     * method returns 0 when nothing matches, when no statement was prepared, or on an exception.
     */
    public static int buscaProveedorPorNombre(String nombre){
        int id=0;
        try{
            DB.conecta();
            String busca="select id,nombre from proveedors where nombre ilike ?";
            System.out.println(busca);
            DB.executeSqlPs(busca);
            if(DB.stmt==null) return 0;
            // String.valueOf turns a null nombre into "null", so a null argument searches for
            // "%null%" instead of throwing.
            DB.stmt.setString(1, "%"+String.valueOf(nombre)+"%");
            ResultSet rs=DB.stmt.executeQuery();
            new ProveedorsVO();
            if(rs.next()){               
                id=rs.getInt("id");
            }
            rs.close();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar proveedors !!! "+e);
            return 0;
        }finally{
            DB.desconecta();
        }
        System.out.println("nombreasdcxascascascsacascascscasc "+id);
        return id;
    }


}
