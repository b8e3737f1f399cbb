/*
 * Persistence for paint suppliers in proveedor_pintura, using the static jdbc.DB helper: conecta,
 * then executeSqlPs or executeSQLQuery, whose statement or result set is read from DB's static
 * fields, then desconecta. The three writes return true or false, and the reads return a value
 * object or a list, or null after an error dialog. Removal is logical: rows stay in the table and
 * listarProveedor_Pintura shows only those with prr_borrado 0, so the flag that delete writes
 * decides whether a supplier leaves the list.
 */
package Controler;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOProveedor_Pintura {
    /**
     * Returns the highest prr_id; with ids 3 and 7 stored it gives 7. An empty table gives 0,
     * because SQL max over no rows is NULL and getInt maps NULL to 0, and an exception also yields
     * 0 after its stack trace is printed.
     */
    public static int max (){
        int volver = 0;

        try{
            DB.conecta();
            String sql = "SELECT max(prr_id) as cod FROM proveedor_pintura";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
               volver =  DB.resultset.getInt("cod");
            }

            DB.desconecta();
        }catch(Exception e){
            e.printStackTrace();
        }
        return volver;
    }
    /**
     * prr_id is not in the column list, so the table supplies it; prr_borrado comes from the
     * caller, and the supplier is listed only if it is 0.
     */
    public static boolean insert(Model.Proveedor_PinturaVO proveedor_pintura){
         try {
            jdbc.DB.conecta();
            String insert = "INSERT INTO proveedor_pintura (prr_ruc,prr_nombre,prr_observacion,prr_borrado,prr_maquina,prr_usuario,prr_fecha )values( ?,?,?,?,?,?,?)";
            jdbc.DB.executeSqlPs(insert);


        // With no prepared statement the method returns false, and the finally block still
        // disconnects.
        if(jdbc.DB.stmt==null) return(false);
            jdbc.DB.stmt.setString(1 , proveedor_pintura.getPrr_ruc());
            jdbc.DB.stmt.setString(2 , proveedor_pintura.getPrr_nombre());
            jdbc.DB.stmt.setString(3 , proveedor_pintura.getPrr_observacion());
            jdbc.DB.stmt.setInt(4 , proveedor_pintura.getPrr_borrado());
            jdbc.DB.stmt.setString(5 , proveedor_pintura.getPrr_maquina());
            jdbc.DB.stmt.setInt(6 , proveedor_pintura.getPrr_usuario());
            jdbc.DB.stmt.setString(7 , proveedor_pintura.getPrr_fecha());

	
            jdbc.DB.stmt.executeUpdate();
		return(true);
        }catch (Exception e) {
            e.printStackTrace();
		return(false);
        }    finally {
            jdbc.DB.desconecta();
        }

    }
    /**
     * Rewrites all seven columns on the row named by the object's prr_id, which is joined into the
     * SQL text; an id matching no row updates nothing yet still returns true.
     */
    public static boolean modify(Model.Proveedor_PinturaVO proveedor_pintura){
        try {
            jdbc.DB.conecta();
            String modify = "UPDATE proveedor_pintura SET prr_ruc=?,prr_nombre=?,prr_observacion=?,prr_borrado=?,prr_maquina=?,prr_usuario=?,prr_fecha=? WHERE prr_id = "+ proveedor_pintura.getPrr_id();
             
            jdbc.DB.executeSqlPs(modify);


        if(jdbc.DB.stmt==null) return(false);

            jdbc.DB.stmt.setString(1 , proveedor_pintura.getPrr_ruc());
            jdbc.DB.stmt.setString(2 , proveedor_pintura.getPrr_nombre());
            jdbc.DB.stmt.setString(3 , proveedor_pintura.getPrr_observacion());
            jdbc.DB.stmt.setInt(4 , proveedor_pintura.getPrr_borrado());
            jdbc.DB.stmt.setString(5 , proveedor_pintura.getPrr_maquina());
            jdbc.DB.stmt.setInt(6 , proveedor_pintura.getPrr_usuario());
            jdbc.DB.stmt.setString(7 , proveedor_pintura.getPrr_fecha());

            jdbc.DB.stmt.executeUpdate();
		return(true);
        }catch (Exception e) {
            e.printStackTrace();
		return(false);
        }    finally {
            jdbc.DB.desconecta();
        }

    }
/**
 * Runs an UPDATE, not a DELETE: it writes the caller's prr_borrado plus machine, user and date.
 * The flag is not forced to any value, so the caller sets it; for example prr_borrado 1 hides the
 * row from listarProveedor_Pintura, while 0 leaves it listed.
 */
public static boolean delete(Model.Proveedor_PinturaVO proveedor_pintura){
        try {
            jdbc.DB.conecta();
            String modify = "UPDATE proveedor_pintura SET prr_borrado=?,prr_maquina=?,prr_usuario=?,prr_fecha=? WHERE prr_id = "+ proveedor_pintura.getPrr_id();
             
            jdbc.DB.executeSqlPs(modify);


        if(jdbc.DB.stmt==null) return(false);

            jdbc.DB.stmt.setInt(1 , proveedor_pintura.getPrr_borrado());
            jdbc.DB.stmt.setString(2 , proveedor_pintura.getPrr_maquina());
            jdbc.DB.stmt.setInt(3 , proveedor_pintura.getPrr_usuario());
            jdbc.DB.stmt.setString(4 , proveedor_pintura.getPrr_fecha());

            jdbc.DB.stmt.executeUpdate();
		return(true);
        }catch (Exception e) {
            e.printStackTrace();
		return(false);
        }    finally {
            jdbc.DB.desconecta();
        }

    }
  /**
   * With no matching row this returns an object whose setters were never called, so callers cannot
   * use null to detect a missing supplier; null only follows an exception and its dialog.
   */
  public static Model.Proveedor_PinturaVO buscaProveedor_Pintura(int codigo) {
        try {
            jdbc.DB.conecta();
            String busca="select * from proveedor_pintura where prr_id="+codigo;   
            jdbc.DB.executeSQLQuery(busca);
        
            Model.Proveedor_PinturaVO proveedor_pintura = new Model.Proveedor_PinturaVO();
            while(jdbc.DB.resultset.next()) {
                proveedor_pintura.setPrr_id(jdbc.DB.resultset.getInt("prr_id"));
            proveedor_pintura.setPrr_ruc(jdbc.DB.resultset.getString("prr_ruc"));
            proveedor_pintura.setPrr_nombre(jdbc.DB.resultset.getString("prr_nombre"));
            proveedor_pintura.setPrr_observacion(jdbc.DB.resultset.getString("prr_observacion"));
            proveedor_pintura.setPrr_borrado(jdbc.DB.resultset.getInt("prr_borrado"));
            proveedor_pintura.setPrr_maquina(jdbc.DB.resultset.getString("prr_maquina"));
            proveedor_pintura.setPrr_usuario(jdbc.DB.resultset.getInt("prr_usuario"));
            proveedor_pintura.setPrr_fecha(jdbc.DB.resultset.getString("prr_fecha"));

	}
        		return(proveedor_pintura);
        } catch(Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar proveedor_pintura !!! "+e);
            return null;
        } finally {
            jdbc.DB.desconecta();
        }
    }


  /**
   * Builds a fresh value object for each row with prr_borrado 0; the returned list is empty rather
   * than null when no supplier qualifies.
   */
  public static List<Model.Proveedor_PinturaVO> listarProveedor_Pintura() {
        try {
            List<Model.Proveedor_PinturaVO> lista = new ArrayList();
            jdbc.DB.conecta();
            int codigo=0;
            String busca="select * from proveedor_pintura where prr_borrado="+codigo;    
            jdbc.DB.executeSQLQuery(busca);
        
            while(jdbc.DB.resultset.next()) {
		Model.Proveedor_PinturaVO proveedor_pintura = new Model.Proveedor_PinturaVO();
          proveedor_pintura.setPrr_id(jdbc.DB.resultset.getInt("prr_id"));
            proveedor_pintura.setPrr_ruc(jdbc.DB.resultset.getString("prr_ruc"));
            proveedor_pintura.setPrr_nombre(jdbc.DB.resultset.getString("prr_nombre"));
            proveedor_pintura.setPrr_observacion(jdbc.DB.resultset.getString("prr_observacion"));
            proveedor_pintura.setPrr_borrado(jdbc.DB.resultset.getInt("prr_borrado"));
            proveedor_pintura.setPrr_maquina(jdbc.DB.resultset.getString("prr_maquina"));
            proveedor_pintura.setPrr_usuario(jdbc.DB.resultset.getInt("prr_usuario"));
            proveedor_pintura.setPrr_fecha(jdbc.DB.resultset.getString("prr_fecha"));

            lista.add(proveedor_pintura);
            
	}
            return lista;
        } catch(Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar proveedor_pintura !!! "+e);
            return null;
        } finally {
            jdbc.DB.desconecta();
        }
    }



}
