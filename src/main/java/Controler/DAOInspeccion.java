/*
 * Reads and writes rows of the inspeccions table from an InspeccionVO through DB's static members.
 * insert leaves id out of its column list, and max reports the highest id. delete removes nothing;
 * it updates the row's borrado, usuario and fecha columns. Failures are printed, or shown in a
 * dialog by buscaInspeccion, and come back as false, 0 or null rather than being thrown.
 */
package Controler;

import Model.InspeccionVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOInspeccion {
	
		/**
		 * Returns the highest id, or 0 when no value is read or the query throws.
		 */
		public static int max(){
			int volver=0;
			try {
				DB.conecta();
				String sql = "SELECT max(id) as cod FROM inspeccions";
				DB.executeSQLQuery(sql);
				if(DB.resultset.next()){
					volver = DB.resultset.getInt("cod");
				}
				DB.desconecta();
			}catch (Exception e) {
				e.printStackTrace();
			}
			return volver;
		}
		
		public static boolean insert(InspeccionVO inspeccions){
			try {
				DB.conecta();
				String insert = "INSERT INTO inspeccions (nombre,borrado,usuario,fecha )values( ?,?,?,?)";
				DB.executeSqlPs(insert);
				if(DB.stmt==null) return false;
				
					DB.stmt.setString(1, inspeccions.getNombre());
					DB.stmt.setInt(2, inspeccions.getBorrado());
					DB.stmt.setInt(3, inspeccions.getUsuario());
					DB.stmt.setString(4, inspeccions.getFecha());
					

				DB.stmt.executeUpdate();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				DB.desconecta();
			}
			
			
			return false;
		}
		
		public static boolean modify(InspeccionVO inspeccions){
			try {
				DB.conecta();
				// The id is concatenated into the WHERE text. borrado is not among the columns set
				// here, so modify leaves a delete in place.
				String modify = "UPDATE inspeccions SET nombre=?,usuario=?,fecha=? WHERE id = "+inspeccions.getId();
				DB.executeSqlPs(modify);
				if(DB.stmt==null) return false;

					DB.stmt.setString(1, inspeccions.getNombre());
					DB.stmt.setInt(2, inspeccions.getUsuario());
					DB.stmt.setString(3, inspeccions.getFecha());
					
				DB.stmt.executeUpdate();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				DB.desconecta();
			}
			
			
			return false;
		}
		/**
		 * Updates borrado instead of removing the row. The row stays readable through
		 * buscaInspeccion, which does not filter on borrado.
		 */
		public static boolean delete(InspeccionVO inspeccions){
			try {
				DB.conecta();
				String modify = "UPDATE inspeccions SET borrado=?,usuario=?,fecha=? WHERE id = "+inspeccions.getId();
				DB.executeSqlPs(modify);
				if(DB.stmt==null) return false;

					DB.stmt.setInt(1, inspeccions.getBorrado());
					DB.stmt.setInt(2, inspeccions.getUsuario());
					DB.stmt.setString(3, inspeccions.getFecha());
					
				DB.stmt.executeUpdate();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				DB.desconecta();
			}
			
			
			return false;
		}
		
		/**
		 * Returns a new, unfilled InspeccionVO when no row has the given id, and null only when
		 * the query throws. If several rows matched, the loop would keep the last one.
		 */
		public static InspeccionVO buscaInspeccion(int codigo){
			try {
				DB.conecta();
				String busca="select id, nombre, borrado, usuario, fecha from inspeccions where id="+codigo;
				DB.executeSQLQuery(busca);
				InspeccionVO inspeccions = new InspeccionVO();
					while (DB.resultset.next()) {
						inspeccions.setId(DB.resultset.getInt("id"));
						inspeccions.setNombre(DB.resultset.getString("nombre"));
						inspeccions.setBorrado(DB.resultset.getInt("borrado"));
						inspeccions.setUsuario(DB.resultset.getInt("usuario"));
						inspeccions.setFecha(DB.resultset.getString("fecha"));						
					}
				return inspeccions;
			} catch (Exception e) {
				 JOptionPane.showMessageDialog(null, "Error al buscar inspeccions !!! "+e);
				 
			} finally{
				DB.desconecta();
			}
			
			return null;
		}
		
		

	
}
