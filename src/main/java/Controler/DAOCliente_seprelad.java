/*
 * Looks up a cliente_seprelad row by cédula through the shared DB prepared statement and copies
 * its columns into a value object.
 */
package Controler;

import Model.Cliente_sepreladVO;

import java.sql.ResultSet;

import jdbc.DB;

/**
 * Data Access Object de la tabla cliente_seprelad
 */
public class DAOCliente_seprelad {
	
	/**
	 * The cédula is bound as a parameter. No match returns an unfilled object, several matches
	 * leave the last row's values, and any exception returns null with no message shown.
	 */
	public static Cliente_sepreladVO buscaCliente_seprelad (String codigo){
		  try {
		    DB.conecta();
		    String busca="select * from cliente_seprelad where cedula=?";
		    System.out.println("hola "+busca);
		    DB.executeSqlPs(busca);
		    DB.stmt.setString(1, codigo);
		    ResultSet rs = DB.stmt.executeQuery();
			 Cliente_sepreladVO cliente_seprelad=new Cliente_sepreladVO();
			
				while (rs.next()) {
				cliente_seprelad.setCodigo(rs.getInt("codigo"));
				cliente_seprelad.setNombre(rs.getString("nombre"));
				cliente_seprelad.setCedula(rs.getString("cedula"));
				cliente_seprelad.setRuc(rs.getString("ruc"));
				cliente_seprelad.setProfesion(rs.getString("profesion"));
				cliente_seprelad.setDireccion(rs.getString("direccion"));
				cliente_seprelad.setCiudad(rs.getString("ciudad"));
				cliente_seprelad.setTelefono(rs.getString("telefono"));
				cliente_seprelad.setCorreo(rs.getString("correo"));
				// The value comes from the column named nacionalid.
				cliente_seprelad.setNacionalidad(rs.getString("nacionalid"));
					
		    	}
	     
			return cliente_seprelad;
		  } catch (Exception e) {
		    return null;
		  } finally {
		    DB.desconecta();
		  }

	}
}
