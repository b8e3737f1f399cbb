/*
 * Persists ElnonixVO records in the elnonix table: max reads the highest cvo_id, insert writes a
 * full row, modify rewrites every column of the row with the VO's id, and delete records the VO's
 * deletion flag together with who removed it, from where, when and why. Each write returns true
 * only after executeUpdate completes, and false when DB.stmt is null or an exception occurs.
 */
package Controler;

import Model.ElnonixVO;

import jdbc.DB;

/**
 * Data access for the elnonix table. Every method opens the shared DB connection and reports
 * failures by printing the stack trace instead of throwing.
 */
public class DAOElnonix {

	
	/**
	 * Returns the largest cvo_id, or 0 when the table is empty (getInt reads the NULL max as 0) or
	 * the query fails. insert binds cvo_id from the VO, so the id must be chosen before calling
	 * it.
	 */
	public static int max(){
		int volver=0;
		try{
			DB.conecta();
	
			String sql="SELECT max(cvo_id) as cod FROM elnonix";
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()){
				volver=DB.resultset.getInt("cod");
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally {DB.desconecta();}
		return volver;
	}
	
	public static boolean insert(ElnonixVO elnonix) {
		try {
			DB.conecta();
			String insert="INSERT INTO elnonix (cvo_id,cvo_fecha,cvo_chasis,cvo_detalle,cvo_estado,cvo_moneda,cvo_montodeventa,cvo_usuariocarga,cvo_maquinacarga,cvo_fechacarga,cvo_borrado" +
					" )values( ?,?,?,?,?,?,?,?,?,?,?)";

			DB.executeSqlPs(insert);
			if(DB.stmt == null) return false;
			DB.stmt.setInt(1,elnonix.getCvo_id());
			DB.stmt.setString(2,elnonix.getCvo_fecha());
			DB.stmt.setString(3,elnonix.getCvo_chasis());
			DB.stmt.setString(4,elnonix.getCvo_detalle());
			DB.stmt.setInt(5,elnonix.getCvo_estado());
			DB.stmt.setInt(6,elnonix.getCvo_moneda());
			// The VO's monto value goes into the cvo_montodeventa column.
			DB.stmt.setDouble(7,elnonix.getCvo_monto());
			DB.stmt.setInt(8,elnonix.getCvo_usuariocarga());
			DB.stmt.setString(9,elnonix.getCvo_maquinacarga());
			DB.stmt.setString(10,elnonix.getCvo_fechacarga());
			DB.stmt.setInt(11,elnonix.getCvo_borrado());

			DB.stmt.executeUpdate();
			return true;
		}catch (Exception e) {
			e.printStackTrace();

		}finally {DB.desconecta();}
		return false;
	}

	public static boolean modify(ElnonixVO elnonix) {
		try {
			DB.conecta();
			// cvo_id is both set and matched with the same VO value, so the key never changes; an
			// id with no row updates nothing yet still returns true.
			String modify="UPDATE elnonix SET cvo_id=?,cvo_fecha=?,cvo_chasis=?,cvo_detalle=?,cvo_estado=?,cvo_moneda=?,cvo_montodeventa=?,cvo_usuariocarga=?,cvo_maquinacarga=?,cvo_fechacarga=?,cvo_borrado=? WHERE cvo_id = "+elnonix.getCvo_id()+"";
			DB.executeSqlPs(modify);
			if(DB.stmt == null) return false;
			DB.stmt.setInt(1,elnonix.getCvo_id());
			DB.stmt.setString(2,elnonix.getCvo_fecha());
			DB.stmt.setString(3,elnonix.getCvo_chasis());
			DB.stmt.setString(4,elnonix.getCvo_detalle());
			DB.stmt.setInt(5,elnonix.getCvo_estado());
			DB.stmt.setInt(6,elnonix.getCvo_moneda());
			DB.stmt.setDouble(7,elnonix.getCvo_monto());
			DB.stmt.setInt(8,elnonix.getCvo_usuariocarga());
			DB.stmt.setString(9,elnonix.getCvo_maquinacarga());
			DB.stmt.setString(10,elnonix.getCvo_fechacarga());
			DB.stmt.setInt(11,elnonix.getCvo_borrado());

			DB.stmt.executeUpdate();
			return true;
		}catch (Exception e) {
			e.printStackTrace();

		}
		finally {
			DB.desconecta();
		}
		return false;
	}

	public static boolean delete(ElnonixVO elnonix){
		try {
			DB.conecta();
			// Updates instead of removing: the row stays and receives the VO's borrado flag plus
			// the deleting user, machine, date and cancellation reason, so the caller must fill
			// those fields first.
			String modify="UPDATE elnonix SET cvo_borrado=?,cvo_usuarioelimina=?,cvo_maquinaelimina=?,cvo_fechaelimina=?,cvo_motivoanulacion=? WHERE cvo_id ="+elnonix.getCvo_id()+"";

			DB.executeSqlPs(modify);
			if(DB.stmt == null) return false;
			DB.stmt.setInt(1,elnonix.getCvo_borrado());
			DB.stmt.setInt(2,elnonix.getCvo_usuarioelimina());
			DB.stmt.setString(3,elnonix.getCvo_maquinaelimina());
			DB.stmt.setString(4,elnonix.getCvo_fechaelimina());
			DB.stmt.setString(5,elnonix.getCvo_motivoanulacion());

			DB.stmt.executeUpdate();
			return true;
		}catch (Exception e) {
			e.printStackTrace();

		}
		finally {
			DB.desconecta();
		}
		return false;
	}

}
