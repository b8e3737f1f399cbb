/*
 * Manages cliente_pintura rows in two styles. insert and modify run on a Connection passed in by
 * the caller and throw any failure, leaving the connection's lifetime and any transaction handling
 * to the caller, so several writes can share one connection. max and delete use the shared static
 * DB connection and swallow errors. buscarClienteReducido opens its own connection through
 * Conexion.conectar and reports errors in a dialog.
 */
package Controler;

import Model.Cliente_pinturaVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Data Access Object de la tabla cliente_pintura
 */
public class DAOCliente_pintura {
	
	/**
	 * Shared helper instance; buscarClienteReducido passes the cédula, phone and address values
	 * through its trim method.
	 */
	private static utLib ut = new utLib();

	/**
	 * Highest cli_id, or 0 when the table is empty or the query throws.
	 */
	public static int max() {
       int volver=0;
       try{
           DB.conecta();
           String sql = "SELECT max(cli_id) as cod FROM cliente_pintura";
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
	 * cli_id and cli_borrado are not in the column list, so both take the values the table's
	 * definition supplies. The statement is closed here, but the caller's connection is not.
	 */
	public static void insert (Connection con,Cliente_pinturaVO cliente_pintura) throws Exception {
		    String insert="INSERT INTO cliente_pintura (cli_cedula,cli_dv,cli_nombre,cli_telefono,cli_direccion," +
		    		"cli_observacion,cli_usuario,cli_maquina )values( ?,?,?,?,?,?,?,?)";
		    		  PreparedStatement ps = con.prepareStatement(insert);
		    ps.setString(1, cliente_pintura.getCli_cedula());
		    ps.setInt(2, cliente_pintura.getCli_dv());
		    ps.setString(3, cliente_pintura.getCli_nombre());
		    ps.setString(4, cliente_pintura.getCli_telefono());
		    ps.setString(5, cliente_pintura.getCli_direccion());
		    ps.setString(6, cliente_pintura.getCli_observacion());
		    ps.setInt(7, cliente_pintura.getCli_usuario());
		    ps.setString(8, cliente_pintura.getCli_maquina());
		    ps.executeUpdate();
		    ps.close();
	}


	/**
	 * cli_cedula is missing from the SET list, so an edit never changes the cédula; the row is
	 * chosen by cli_id concatenated into the SQL. Unlike delete, this writes cli_borrado from the
	 * value object, so it can also clear the flag again.
	 */
	public static void modify (Connection con,Cliente_pinturaVO cliente_pintura) throws Exception{
		 String modify="UPDATE cliente_pintura SET cli_dv=?,cli_nombre=?," +
		 		"cli_telefono=?,cli_direccion=?,cli_observacion=?,cli_usuario=?,cli_maquina=?,cli_borrado=? WHERE cli_id = " + cliente_pintura.getCli_id();
		 PreparedStatement ps = con.prepareStatement(modify);
		 ps.setInt(1, cliente_pintura.getCli_dv());
		 ps.setString(2, cliente_pintura.getCli_nombre());
		 ps.setString(3, cliente_pintura.getCli_telefono());
		 ps.setString(4, cliente_pintura.getCli_direccion());
		 ps.setString(5, cliente_pintura.getCli_observacion());
		 ps.setInt(6, cliente_pintura.getCli_usuario());
		 ps.setString(7, cliente_pintura.getCli_maquina());
		 ps.setInt(8, cliente_pintura.getCli_borrado());
		 ps.executeUpdate();
		 ps.close();
	}
	/**
	 * Soft delete that always sets cli_borrado to 1, whatever the object's own flag holds; only
	 * cli_id is read from the argument.
	 */
	public static boolean delete (Cliente_pinturaVO tip_ingreso_pintura){
	try {
		    DB.conecta();
		    String modify="UPDATE cliente_pintura SET cli_borrado =1 WHERE cli_id  = " + tip_ingreso_pintura.getCli_id();
		    DB.executeSqlPs(modify);
		    if (DB.stmt == null)
			return false;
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
	 * Finds one client by id when the argument's cli_id is above 0, otherwise by cédula. Example:
	 * cli_id 7 gives "... WHERE cli_id=7" with no parameters, while cli_id 0 binds the cédula to
	 * the single ? and the database trims the stored column before comparing. No match returns an
	 * object whose setters were never called; errors show a dialog and return null.
	 */
	public static Cliente_pinturaVO buscarClienteReducido(Cliente_pinturaVO clientes) {
		try {
			Connection conn = Conexion.conectar();
			Cliente_pinturaVO cliente = new Cliente_pinturaVO();
			
			String buscar = "select cli_id, cli_cedula, cli_dv, cli_nombre, cli_telefono, cli_direccion," +
					"cli_observacion, cli_usuario, cli_maquina, cli_borrado  from cliente_pintura ";
			
			// porCedula records which branch ran, so a parameter is bound only when the SQL
			// contains a ?. Binding index 1 on the id query would throw.
			boolean porCedula = false;
			String cedula = null;
			if (clientes != null && clientes.getCli_id() > 0) {
				buscar = buscar.concat(" WHERE cli_id=" + clientes.getCli_id()) ;
			} else {
				cedula = ut.trim(clientes.getCli_cedula());
				buscar = buscar.concat(" WHERE trim(cli_cedula)=?");
				porCedula = true;
			}
			
			PreparedStatement ps = conn.prepareStatement(buscar);
			if (porCedula) {
				ps.setString(1, cedula);
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				cliente.setCli_id(rs.getInt("cli_id"));
				cliente.setCli_cedula(ut.trim(rs.getString("cli_cedula")));
				cliente.setCli_dv(rs.getInt("cli_dv"));
				cliente.setCli_nombre(rs.getString("cli_nombre").trim());
				cliente.setCli_telefono(ut.trim(rs.getString("cli_telefono")));
				cliente.setCli_direccion(ut.trim(rs.getString("cli_direccion")));
				cliente.setCli_observacion(rs.getString("cli_observacion"));
				cliente.setCli_usuario(rs.getInt("cli_usuario"));
				cliente.setCli_maquina(rs.getString("cli_maquina"));
				cliente.setCli_borrado(rs.getInt("cli_borrado"));
			}
			if (conn != null) conn.close();
			if (rs != null) rs.close();

			return cliente;
			
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null,"Error al buscar cliente " + ex);
			ex.printStackTrace();
			return null;
		}
	}

}
