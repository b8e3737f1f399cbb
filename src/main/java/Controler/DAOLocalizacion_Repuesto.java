package Controler;

import Model.Localizacion_repuestoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOLocalizacion_Repuesto {	
	
	/**
	 * Inserta una nueva localizacion en la tabla Localizacion_repuesto
	 * @param localizacion Localizacion_repuestoVO
	 * @return boolean: true=se inserto correctamente, false= no inserto.
	 */
	public static boolean insert(Localizacion_repuestoVO localizacion) {
		try {
			DB.conecta();
			String insert = "INSERT INTO localizacion_repuesto "+ "(lr_detalle,lr_borrado)values(?,?)";
			DB.executeSqlPs(insert);
			// executeSqlPs leaves stmt null when it cannot prepare, so this returns false instead
			// of throwing; finally still disconnects.
			if (DB.stmt == null)return false;
			DB.stmt.setString(1, localizacion.getLr_detalle());
			DB.stmt.setInt(2, localizacion.getLr_borrado());
			DB.stmt.executeUpdate();			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
	
	/**
	 * Modifica la localización con el id que corresponda, de acuerdo a los datos de la Localizacion_repuestoVO localizacion
	 * @param localizacion Localizacion_repuestoVO con el id de la localizacion a modificar y con los datos actualizado.
	 * @return boolean: true= modifico, 
	 *              false= no modifico.
	 */
	public static boolean modify(Localizacion_repuestoVO localizacion) {
		try {
			DB.conecta();
            // Only the detail changes; lr_borrado is written solely by delete.
            String modify = "UPDATE localizacion_repuesto SET " +
                    "lr_detalle=? WHERE lr_id = " +localizacion.getLr_id();
			DB.executeSqlPs(modify);
			if (DB.stmt == null)return false;
			DB.stmt.setString(1, localizacion.getLr_detalle());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return false;		
	}
	
	/**
	 * Marca como borrada la localizacion con el lr_id que corresponda
	 * Asigna a lr_borrado el valor que trae la localizacion
	 * @param localizacion LocalizacionrepuestoVO con el lr_id de la localizacion a borrar
	 * @return boolean: true= se elimino correctamente
	 * 					false= no elimino
	 */
	public static boolean delete(Localizacion_repuestoVO localizacion) {		
        try {
            DB.conecta();
            // Soft delete: the row stays and lr_borrado takes whatever value the object carries,
            // so the caller must set it first.
            String modify = "UPDATE localizacion_repuesto SET " +
                    "lr_borrado=? WHERE lr_id = " +localizacion.getLr_id();
			DB.executeSqlPs(modify);
			if (DB.stmt == null)return false;
			DB.stmt.setInt(1, localizacion.getLr_borrado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return false;		
	}
	
	/**
	 * Returns an empty object, not null, when no row matches lr_id; null only after an error.
	 */
	public static Localizacion_repuestoVO buscaUbicacion_repuesto(int codigo){
		try{
			DB.conecta();
			String busca = "select * from localizacion_repuesto where lr_id="+codigo;
			DB.executeSQLQuery(busca);
			Localizacion_repuestoVO localizacion=new Localizacion_repuestoVO();
			if(DB.resultset.next()){
				localizacion.setLr_id(DB.resultset.getInt("lr_id"));
				localizacion.setLr_detalle(DB.resultset.getString("lr_detalle"));
				localizacion.setLr_borrado(DB.resultset.getInt("lr_borrado"));
			}
			return localizacion;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al buscar localizacion_repuesto !!! "+e);
		}finally{
			DB.desconecta();
		}
		return null;
	}
	

	/**
	 * Lists rows whose lr_borrado is 0, that is, not marked deleted, ordered by lr_id; null after
	 * an error.
	 */
	public static List<Localizacion_repuestoVO> listarUbicacion_repuesto(){
		try{
			List<Localizacion_repuestoVO>lista=new ArrayList<Localizacion_repuestoVO>();
			DB.conecta();
			int codigo=0;
			String busca = "select * from localizacion_repuesto where lr_borrado="+codigo+" order by lr_id";
			DB.executeSQLQuery(busca);
			Localizacion_repuestoVO localizacion;
			while(DB.resultset.next()){
				localizacion=new Localizacion_repuestoVO();
				localizacion.setLr_id(DB.resultset.getInt("lr_id"));
				localizacion.setLr_detalle(DB.resultset.getString("lr_detalle"));
				localizacion.setLr_borrado(DB.resultset.getInt("lr_borrado"));
				lista.add(localizacion);
			}
			return lista;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al buscar localizacion_repuesto !!! "+e);
		}finally{
			DB.desconecta();
		}
		return null;
	}
}
