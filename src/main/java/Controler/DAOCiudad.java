/*
 * Stores, changes, removes and looks up cities in the ciudades table, carrying each as a CiudadVO
 * holding the number, name and deletion flag. Five methods go through the static DB helper,
 * opening it with DB.conecta and closing it in finally. The two list methods open their own
 * Connection from Conexion.conectar and close it after reading. Names are trimmed and upper-cased
 * on both write and read, and both list queries return only rows with ciu_borrado=0.
 */
package Controler;

import Model.CiudadVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOCiudad {

	/**
	 * Runs an insert only, with ciu_nro chosen by the caller, for example from ultimoCod(). A null
	 * name throws, which shows the dialog and returns false.
	 */
	public static boolean abmCiudad(CiudadVO ciudad) {
		try {
			DB.conecta();
			String insert = "insert into ciudades(ciu_nro, ciu_nombre, ciu_borrado)" 
					+ "values(?,?,?)";
			
			DB.executeSqlPs(insert);
			
			if(DB.stmt == null) {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
			
			DB.stmt.setInt(1, ciudad.getCodigo());
			DB.stmt.setString(2, ciudad.getNombre().trim().toUpperCase());
			DB.stmt.setInt(3, ciudad.getBorrado());
			
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al guardar ciudad " + e);
			return false;
		} finally {
			DB.desconecta();
		}
		
	}
	
	public static boolean modificaCiudad(CiudadVO ciudad) {
		try {
			DB.conecta();
			// The number sits in the WHERE text, and the name and flag are placeholders 1 and 2,
			// so this call can also set or clear ciu_borrado.
			String update = "update ciudades set ciu_nombre=?, ciu_borrado=? where ciu_nro=" + ciudad.getCodigo();
			
			DB.executeSqlPs(update);
			
			if (DB.stmt == null) {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
		
			DB.stmt.setString(1, ciudad.getNombre().trim().toUpperCase());
			DB.stmt.setInt(2, ciudad.getBorrado());
			
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al modificar ciudad");
			return false;
		} finally {
			DB.desconecta();
		}	
	}
	
	/**
	 * Cities flagged as deleted are left out, and the rest are ordered by number.
	 */
	public static List<CiudadVO> listaCiudad(){
		try {
			Connection con = Conexion.conectar();
			String consulta = "select * from ciudades where ciu_borrado=0 order by ciu_nro";
			ResultSet rs = con.prepareStatement(consulta).executeQuery();
			
			ArrayList<CiudadVO> lista = new ArrayList<CiudadVO>();
			while(rs.next()) {
				CiudadVO ciudad = new CiudadVO();
				ciudad.setCodigo(rs.getInt("ciu_nro"));
				ciudad.setNombre(rs.getString("ciu_nombre").trim().toUpperCase());
				ciudad.setBorrado(rs.getInt("ciu_borrado"));
				
				lista.add(ciudad);
			}
			rs.close();
			con.close();
			return lista;
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al listar ciudades!! " + e);
			return null;
		} 
	}
	
	/**
	 * Reads the single max row; an empty table gives NULL, read as 0, and an error also returns 0.
	 */
	public static int ultimoCod() {
		try {
			DB.conecta();
			int ultimo = 0;
			String query = "select max(ciu_nro) as codigo from ciudades";
			DB.executeSQLQuery(query);
			
			while(DB.resultset.next()) {
				ultimo = DB.resultset.getInt("codigo");
			}
			return ultimo;
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
			return 0; 
		} finally {
			DB.desconecta();
		}
		
	}
	
	/**
	 * Deletes the row physically, unlike the ciu_borrado flag, which only hides a city from the
	 * list methods.
	 */
	public static boolean borrarCiudad(int codigo) {
		try {
			DB.conecta();
			String query = "delete from ciudades where ciu_nro=" + codigo;
			DB.executeSqlPs(query);
			
			if (DB.stmt == null) {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
			
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al borrar ciudad!!! " + e);
			return false;
			
		} finally {
			DB.desconecta();
		}
		
	}
	
	/**
	 * Has no ciu_borrado filter, so flagged cities are found too. A number with no row returns an
	 * unfilled CiudadVO rather than null.
	 */
	public static CiudadVO buscar(int codigo) {
		try {
			DB.conecta();
			CiudadVO unidad = new CiudadVO();
			String buscar = "select * from ciudades where ciu_nro=" + codigo;
			
			DB.executeSQLQuery(buscar);
			
			while(DB.resultset.next()) {
				unidad.setCodigo(DB.resultset.getInt("ciu_nro"));
				unidad.setNombre(DB.resultset.getString("ciu_nombre").trim().toUpperCase());
				unidad.setBorrado(DB.resultset.getInt("ciu_borrado"));
			}
			return unidad;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar ciudad!!! " + e);
			return null;
			
		} finally {
			DB.desconecta();
		}
	}
	
	
	/**
	 * Filters on ciu_departamento, which the VO does not carry; dep 3 gives "... and
	 * ciu_departamento=3 order by ciu_nro".
	 */
	public static List<CiudadVO> listaCiudadDep(int dep){
		try {
			Connection con = Conexion.conectar();
			String consulta = "select * from ciudades where ciu_borrado=0 and ciu_departamento=" + dep + " order by ciu_nro";
			ResultSet rs = con.prepareStatement(consulta).executeQuery();
			
			ArrayList<CiudadVO> lista = new ArrayList<CiudadVO>();
			while(rs.next()) {
				CiudadVO ciudad = new CiudadVO();
				ciudad.setCodigo(rs.getInt("ciu_nro"));
				ciudad.setNombre(rs.getString("ciu_nombre").trim().toUpperCase());
				ciudad.setBorrado(rs.getInt("ciu_borrado"));
				
				lista.add(ciudad);
			}
			rs.close();
			con.close();
			return lista;
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al listar ciudades!! " + e);
			return null;
		} 
	}
	
}
