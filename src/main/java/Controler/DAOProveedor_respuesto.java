/*
 * Reads and writes rows of the proveedor_respuesto table through the static DB helper. Each method
 * opens a connection with DB.conecta, runs one statement and closes it with DB.desconecta. Writes
 * prepare SQL with DB.executeSqlPs and bind values on the shared static DB.stmt. Reads run
 * DB.executeSQLQuery and walk the shared static DB.resultset, so the next statement on DB replaces
 * what a previous call left there. Deletion is an UPDATE of prr_borrado and three other columns,
 * and the listing returns only rows whose prr_borrado is 0. Failures come back as 0, false or null
 * rather than as exceptions.
 */
package Controler;

import Model.Proveedor_respuestoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProveedor_respuesto {

    /**
     * Returns the highest prr_id. An empty table makes max() yield SQL NULL, which getInt reads as
     * 0, so 0 means either "no rows" or "an exception was caught".
     */
    public static int max(){
        int volver=0;
        try{
            DB.conecta();
            String sql="SELECT max(prr_id) as cod FROM proveedor_respuesto";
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
     * prr_id is not in the column list, so the new row's key comes from the database side, not
     * from the VO.
     */
    public static boolean insert(Proveedor_respuestoVO proveedor_respuesto){
        try{
            DB.conecta();
            String insert="INSERT INTO proveedor_respuesto (prr_ruc,prr_nombre,prr_observacion,prr_borrado,prr_maquina,prr_usuario,prr_fecha )values( ?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // A null DB.stmt means no statement was prepared. Returning false here still runs the
            // finally block, so the connection is closed.
            if(DB.stmt==null) return false;
            // The bind order must match the seven placeholders in the column list: ruc, nombre,
            // observacion, borrado, maquina, usuario, fecha.
            DB.stmt.setString(1,proveedor_respuesto.getPrr_ruc());
            DB.stmt.setString(2,proveedor_respuesto.getPrr_nombre());
            DB.stmt.setString(3,proveedor_respuesto.getPrr_observacion());
            DB.stmt.setInt(4,proveedor_respuesto.getPrr_borrado());
            DB.stmt.setString(5,proveedor_respuesto.getPrr_maquina());
            DB.stmt.setInt(6,proveedor_respuesto.getPrr_usuario());
            DB.stmt.setString(7,proveedor_respuesto.getPrr_fecha());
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
     * Overwrites all seven non-key columns of the row whose prr_id equals the VO's id. The id is
     * part of the SQL text, while the other values are bound. The result of executeUpdate is
     * ignored, so an id that matches no row still returns true.
     */
    public static boolean modify(Proveedor_respuestoVO proveedor_respuesto){
        try{
            DB.conecta();
            String modify = "UPDATE proveedor_respuesto SET prr_ruc=?,prr_nombre=?,prr_observacion=?,prr_borrado=?,prr_maquina=?,prr_usuario=?,prr_fecha=? WHERE prr_id = "+proveedor_respuesto.getPrr_id();
            DB.executeSqlPs(modify);
            if(DB.stmt==null) return false;
            DB.stmt.setString(1,proveedor_respuesto.getPrr_ruc());
            DB.stmt.setString(2,proveedor_respuesto.getPrr_nombre());
            DB.stmt.setString(3,proveedor_respuesto.getPrr_observacion());
            DB.stmt.setInt(4,proveedor_respuesto.getPrr_borrado());
            DB.stmt.setString(5,proveedor_respuesto.getPrr_maquina());
            DB.stmt.setInt(6,proveedor_respuesto.getPrr_usuario());
            DB.stmt.setString(7,proveedor_respuesto.getPrr_fecha());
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
     * Changes only prr_borrado, prr_maquina, prr_usuario and prr_fecha, and leaves ruc, nombre and
     * observacion as they were. The caller supplies the prr_borrado value. Any value other than 0
     * hides the row from listarProveedor_respuesto.
     */
    public static boolean delete(Proveedor_respuestoVO proveedor_respuesto){
        try{
            DB.conecta();
            String modify = "UPDATE proveedor_respuesto SET prr_borrado=?,prr_maquina=?,prr_usuario=?,prr_fecha=? WHERE prr_id = "+proveedor_respuesto.getPrr_id();
            DB.executeSqlPs(modify);
            if(DB.stmt==null) return false;
            DB.stmt.setInt(1,proveedor_respuesto.getPrr_borrado());
            DB.stmt.setString(2,proveedor_respuesto.getPrr_maquina());
            DB.stmt.setInt(3,proveedor_respuesto.getPrr_usuario());
            DB.stmt.setString(4,proveedor_respuesto.getPrr_fecha());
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
     * Always builds a VO before reading, so an unknown id returns an object with default fields
     * rather than null. Null is returned only after an exception, once the error dialog has been
     * shown. If several rows matched, the while loop would leave the last row's values.
     */
    public static Proveedor_respuestoVO buscaProveedor_respuesto(int codigo){
        try{
            DB.conecta();
            String busca="select * from proveedor_respuesto where prr_id="+codigo;
            DB.executeSQLQuery(busca);
            Proveedor_respuestoVO proveedor_respuesto =new Proveedor_respuestoVO();
            while(DB.resultset.next()){
                proveedor_respuesto.setPrr_id(DB.resultset.getInt("prr_id"));
                proveedor_respuesto.setPrr_ruc(DB.resultset.getString("prr_ruc"));
                proveedor_respuesto.setPrr_nombre(DB.resultset.getString("prr_nombre"));
                proveedor_respuesto.setPrr_observacion(DB.resultset.getString("prr_observacion"));
                proveedor_respuesto.setPrr_borrado(DB.resultset.getInt("prr_borrado"));
                proveedor_respuesto.setPrr_maquina(DB.resultset.getString("prr_maquina"));
                proveedor_respuesto.setPrr_usuario(DB.resultset.getInt("prr_usuario"));
                proveedor_respuesto.setPrr_fecha(DB.resultset.getString("prr_fecha"));
            }
            return proveedor_respuesto;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar proveedor_respuesto !!! "+e);
            return null;
        }finally{
            DB.desconecta();
        }
    }

    /**
     * Creates a fresh VO for every row, so the list entries share no state. An empty match gives
     * an empty list, and an exception gives null after a dialog.
     */
    public static List<Proveedor_respuestoVO> listarProveedor_respuesto(){
        try{

            List<Proveedor_respuestoVO> lista=new ArrayList<Proveedor_respuestoVO>();
            DB.conecta();
            // The filter value 0 limits the listing to rows whose prr_borrado is 0, which are the
            // rows delete has not flagged with another value.
            int codigo=0;
            String busca="select * from proveedor_respuesto where prr_borrado="+codigo;
            DB.executeSQLQuery(busca);

            while(DB.resultset.next()){
                Proveedor_respuestoVO proveedor_respuesto =new Proveedor_respuestoVO();
                proveedor_respuesto.setPrr_id(DB.resultset.getInt("prr_id"));
                proveedor_respuesto.setPrr_ruc(DB.resultset.getString("prr_ruc"));
                proveedor_respuesto.setPrr_nombre(DB.resultset.getString("prr_nombre"));
                proveedor_respuesto.setPrr_observacion(DB.resultset.getString("prr_observacion"));
                proveedor_respuesto.setPrr_borrado(DB.resultset.getInt("prr_borrado"));
                proveedor_respuesto.setPrr_maquina(DB.resultset.getString("prr_maquina"));
                proveedor_respuesto.setPrr_usuario(DB.resultset.getInt("prr_usuario"));
                proveedor_respuesto.setPrr_fecha(DB.resultset.getString("prr_fecha"));
                lista.add(proveedor_respuesto);
            }
            return lista;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar proveedor_respuesto !!! "+e);
            return null;
        }finally{
            DB.desconecta();
        }
    }
}
