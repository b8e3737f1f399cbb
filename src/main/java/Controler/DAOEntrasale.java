package Controler;

import Model.EntrasaleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOEntrasale {

	/**
	 * Returns true once executeUpdate completes without an exception; the affected-row count is
	 * not checked. Any exception, including one from DB.conecta, is printed and turned into false,
	 * and the finally block still disconnects.
	 */
	public static boolean insert(EntrasaleVO entrasale) {

		try {
			DB.conecta();

			// Placeholders are bound by position below, so the order of this column list and the
			// setter indexes must change together.
			String insert = "INSERT INTO entrasale (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado )values("
					+ " ?,?,?,?,?,?,?,?,?)";

			DB.executeSqlPs(insert);

			// executeSqlPs signals a failed prepare by leaving DB.stmt null rather than throwing,
			// so this check keeps the setters below from a NullPointerException; the finally block
			// still runs on this early return.
			if (DB.stmt == null)
				return false;

			DB.stmt.setString(1, entrasale.getEs_origen());
			DB.stmt.setString(2, entrasale.getEs_descripcion());
			// Currency and the delete flag are bound as int, while date and time go in as plain
			// strings, so their format is whatever the caller put in the value object.
			DB.stmt.setInt(3, entrasale.getEs_moneda());
			DB.stmt.setDouble(4, entrasale.getEs_debito());
			DB.stmt.setDouble(5, entrasale.getEs_credito());
			DB.stmt.setString(6, entrasale.getEs_pc());
			DB.stmt.setString(7, entrasale.getEs_fecha());
			DB.stmt.setString(8, entrasale.getEs_hora());
			DB.stmt.setInt(9, entrasale.getEs_borrado());

			DB.stmt.executeUpdate();
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Runs on every exit path: the null-statement return, the normal return and the catch,
			// so the shared static connection is released before the next caller uses DB.
			DB.desconecta();
		}
	}
	/**
	 * Same binding and error handling as insert, but the target table is entrasalereclamo; the
	 * nine columns are identical.
	 */
	public static boolean insertreclamo(EntrasaleVO entrasale) {

		try {
			DB.conecta();

			String insert = "INSERT INTO entrasalereclamo (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado )values("
					+ " ?,?,?,?,?,?,?,?,?)";

			DB.executeSqlPs(insert);

			if (DB.stmt == null)
				return false;

			DB.stmt.setString(1, entrasale.getEs_origen());
			DB.stmt.setString(2, entrasale.getEs_descripcion());
			DB.stmt.setInt(3, entrasale.getEs_moneda());
			DB.stmt.setDouble(4, entrasale.getEs_debito());
			DB.stmt.setDouble(5, entrasale.getEs_credito());
			DB.stmt.setString(6, entrasale.getEs_pc());
			DB.stmt.setString(7, entrasale.getEs_fecha());
			DB.stmt.setString(8, entrasale.getEs_hora());
			DB.stmt.setInt(9, entrasale.getEs_borrado());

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
		 * Writes to entrasale_repuestos with two more columns, sale number and user, so eleven
		 * placeholders are bound.
		 */
		public static boolean insertRepuesto(EntrasaleVO entrasale){
			
			try{
				DB.conecta();
				
				String insert = "INSERT INTO entrasale_repuestos (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario )values( ?,?,?,?,?,?,?,?,?,?,?)";
			
				DB.executeSqlPs(insert);
				
				if (DB.stmt == null)
					return false;
				
				DB.stmt.setString(1, entrasale.getEs_origen()); //origen
				DB.stmt.setString(2, entrasale.getEs_descripcion()); //descrip
				DB.stmt.setInt(3, entrasale.getEs_moneda()); //moneda
				DB.stmt.setDouble(4, entrasale.getEs_debito()); //debito
				DB.stmt.setDouble(5, entrasale.getEs_credito());//credito
				DB.stmt.setString(6, entrasale.getEs_pc());//pc
				DB.stmt.setString(7, entrasale.getEs_fecha());//fecha
				DB.stmt.setString(8, entrasale.getEs_hora());//hora
				DB.stmt.setInt(9, entrasale.getEs_borrado()); //borrado
				DB.stmt.setInt(10, entrasale.getEs_venta()); //venta
				DB.stmt.setInt(11, entrasale.getEs_usuario()); //usuario
                				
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
		 * Same as insertRepuesto plus es_cierre as the twelfth placeholder; the other eleven
		 * bindings keep the same positions.
		 */
		public static boolean insertRepuestoCierre(EntrasaleVO entrasale){
			
			try{
				DB.conecta();
				
				String insert = "INSERT INTO entrasale_repuestos (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario, es_cierre )values( ?,?,?,?,?,?,?,?,?,?,?,?)";
			
				DB.executeSqlPs(insert);
				
				if (DB.stmt == null)
					return false;
				
				DB.stmt.setString(1, entrasale.getEs_origen()); //origen
				DB.stmt.setString(2, entrasale.getEs_descripcion()); //descrip
				DB.stmt.setInt(3, entrasale.getEs_moneda()); //moneda
				DB.stmt.setDouble(4, entrasale.getEs_debito()); //debito
				DB.stmt.setDouble(5, entrasale.getEs_credito());//credito
				DB.stmt.setString(6, entrasale.getEs_pc());//pc
				DB.stmt.setString(7, entrasale.getEs_fecha());//fecha
				DB.stmt.setString(8, entrasale.getEs_hora());//hora
				DB.stmt.setInt(9, entrasale.getEs_borrado()); //borrado
				DB.stmt.setInt(10, entrasale.getEs_venta()); //venta
				DB.stmt.setInt(11, entrasale.getEs_usuario()); //usuario
				DB.stmt.setInt(12, entrasale.getEs_cierre()); //cierre
                				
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
	 * Runs the same eleven-column insert into entrasale_repuestos as insertRepuestoConnection, on
	 * the caller's connection. Any SQLException goes to the caller, who decides whether to roll
	 * back.
	 */
	public static void altasale(Connection con, EntrasaleVO entrasale) throws Exception {

			String alta = "INSERT INTO entrasale_repuestos (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario )values( ?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement ps = con.prepareStatement(alta);

			ps.setString(1, entrasale.getEs_origen());
			ps.setString(2, entrasale.getEs_descripcion());
			ps.setInt(3, entrasale.getEs_moneda());
			ps.setDouble(4, entrasale.getEs_debito());// debito
			ps.setDouble (5, entrasale.getEs_credito());//credito
			ps.setString(6, entrasale.getEs_pc());
			ps.setString(7, entrasale.getEs_fecha());// obtener fecha
			ps.setString(8, entrasale.getEs_hora());// obtener hora
			ps.setInt(9, entrasale.getEs_borrado());// marrado logico
			ps.setInt(10, entrasale.getEs_venta());//nro de venta
			ps.setInt(11, entrasale.getEs_usuario());//usuario logueado
			
						
			ps.executeUpdate();
			ps.close();

	}
	  /**
	   * Identical in SQL and binding order to altasale; both leave the passed connection open for
	   * the caller's further statements.
	   */
	  public static void insertRepuestoConnection(Connection con,EntrasaleVO entrasale_repuestos) throws Exception{		
		  
		  String insert = "INSERT INTO entrasale_repuestos (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado,es_venta,es_usuario )values( ?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement ps = con.prepareStatement(insert);  
			
			ps.setString(1, entrasale_repuestos.getEs_origen());
			ps.setString(2, entrasale_repuestos.getEs_descripcion());
			ps.setInt(3, entrasale_repuestos.getEs_moneda());
			ps.setDouble(4, entrasale_repuestos.getEs_debito());
			ps.setDouble (5, entrasale_repuestos.getEs_credito());
			ps.setString(6, entrasale_repuestos.getEs_pc());
			ps.setString(7, entrasale_repuestos.getEs_fecha());
			ps.setString(8, entrasale_repuestos.getEs_hora());
			ps.setInt(9, entrasale_repuestos.getEs_borrado());
			ps.setInt(10, entrasale_repuestos.getEs_venta());
			ps.setInt(11, entrasale_repuestos.getEs_usuario());		
			
			ps.executeUpdate();
			ps.close();
	}
	  
	// INSERT ENTRA_SALE_EQUIPAMIENTOS
	public static Integer insertEquipamientos(Connection con, EntrasaleVO entrasale) throws Exception {
			// Starts at 0 and is returned as 0 when no row is affected or the driver yields no
			// key, so callers can treat 0 as "no id".
			Integer codigoGenerado = 0;

			String sql = "INSERT INTO entra_sale_equipamientos (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario )values( ?,?,?,?,?,?,?,?,?,?,?)";
			// RETURN_GENERATED_KEYS is what makes getGeneratedKeys below return the auto-assigned
			// id; without it that result set has no key to read.
			PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			ps.setString(1, entrasale.getEs_origen());
			ps.setString(2, entrasale.getEs_descripcion());
			ps.setInt(3, entrasale.getEs_moneda());
			ps.setDouble(4, entrasale.getEs_debito());
			ps.setDouble(5, entrasale.getEs_credito());
			ps.setString(6, entrasale.getEs_pc());
			ps.setString(7, entrasale.getEs_fecha());// obtener fecha
			ps.setString(8, entrasale.getEs_hora());// obtener hora
			ps.setInt(9, entrasale.getEs_borrado());// marrado logico
			ps.setInt(10, entrasale.getEs_venta());//nro de venta
			ps.setInt(11, entrasale.getEs_usuario());//usuario logueado
			

			Integer filaAfectada = ps.executeUpdate();

			// The key is read only when exactly one row was inserted. For example, if
			// executeUpdate returns 1 and the generated key is 57, the method returns 57.
			if (filaAfectada == 1) {
				ResultSet rs = ps.getGeneratedKeys();
				if (rs.next()) {
					codigoGenerado = rs.getInt(1);
					rs.close();
				}
			}
			ps.close();
			return codigoGenerado;// devolvemos el cod insertado
	}
	
		/**
		 * Reads the highest es_id in entrasale_repuestos through the shared DB connection. MAX
		 * over an empty table yields SQL NULL, which getInt reads as 0. An error shows a dialog
		 * and also returns 0, so 0 means either an empty table or a failure.
		 */
		public static int ultimoCodRepuesto(){
			

			try {
				DB.conecta();

				int ultimo = 0;

				String query = "select max(es_id) as codigo from entrasale_repuestos" ;
				DB.executeSQLQuery(query);
				// The aggregate returns a single row, so this loop assigns once; the last row read
				// would win if there were more.
				while (DB.resultset.next()) {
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
		 * The target columns use the esp_ prefix, but the values still come from the shared
		 * EntrasaleVO getters. Positions 12 and 13 add the operation code and type, for thirteen
		 * placeholders.
		 */
		public static boolean insertPintura(EntrasaleVO entrasalepintura){
			
			try{
				DB.conecta();
				
				String insert = "INSERT INTO entrasale_pintura(esp_origen,esp_descripcion,esp_moneda,esp_debito,esp_credito,esp_pc,esp_fecha,esp_hora,esp_borrado,esp_venta,esp_usuario,esp_codigo_operacion,esp_tipo)values( ?,?,?,?,?,?,?,?,?,?,?,?,?)";
			
				DB.executeSqlPs(insert);
				
				if (DB.stmt == null)
					return false;
				
				DB.stmt.setString(1, entrasalepintura.getEs_origen()); //origen
				DB.stmt.setString(2, entrasalepintura.getEs_descripcion()); //descrip
				DB.stmt.setInt(3, entrasalepintura.getEs_moneda()); //moneda
				DB.stmt.setDouble(4, entrasalepintura.getEs_debito()); //debito
				DB.stmt.setDouble(5, entrasalepintura.getEs_credito());//credito
				DB.stmt.setString(6, entrasalepintura.getEs_pc());//pc
				DB.stmt.setString(7, entrasalepintura.getEs_fecha());//fecha
				DB.stmt.setString(8, entrasalepintura.getEs_hora());//hora
				DB.stmt.setInt(9, entrasalepintura.getEs_borrado()); //borrado
				DB.stmt.setInt(10, entrasalepintura.getEs_venta()); //venta
				DB.stmt.setInt(11, entrasalepintura.getEs_usuario()); //usuario
				DB.stmt.setInt(12, entrasalepintura.getEs_codigo_operacion()); //codigo operacion
				DB.stmt.setInt(13, entrasalepintura.getEs_tipo()); //tipo
                				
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
		 * Connection-based twin of insertPintura with the same thirteen bindings; it throws
		 * instead of returning false and leaves the connection open.
		 */
		public static void insertPinturaConnection(Connection con, EntrasaleVO entrasalepintura) throws Exception{		
			
			String insert = "INSERT INTO entrasale_pintura(esp_origen,esp_descripcion,esp_moneda,esp_debito,esp_credito,esp_pc,esp_fecha,esp_hora,esp_borrado,esp_venta,esp_usuario,esp_codigo_operacion,esp_tipo)values( ?,?,?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement ps = con.prepareStatement(insert);  
			
			ps.setString(1, entrasalepintura.getEs_origen());
			ps.setString(2, entrasalepintura.getEs_descripcion());
			ps.setInt(3, entrasalepintura.getEs_moneda());
			ps.setDouble(4, entrasalepintura.getEs_debito());
			ps.setDouble (5, entrasalepintura.getEs_credito());
			ps.setString(6, entrasalepintura.getEs_pc());
			ps.setString(7, entrasalepintura.getEs_fecha());
			ps.setString(8, entrasalepintura.getEs_hora());
			ps.setInt(9, entrasalepintura.getEs_borrado());
			ps.setInt(10, entrasalepintura.getEs_venta());
			ps.setInt(11, entrasalepintura.getEs_usuario());
			ps.setInt(12, entrasalepintura.getEs_codigo_operacion());
			ps.setInt(13, entrasalepintura.getEs_tipo());
						
			ps.executeUpdate();
			ps.close();
		}
		/**
		 * Same shape as insertEquipamientos against entrasale_mrperez. It returns the generated
		 * id, or 0 when no single row was inserted or no key came back.
		 */
		public static  Integer insertMrperez(Connection con,EntrasaleVO entrasale )throws Exception{
			Integer codigoGenerado = 0;
			String sql = "INSERT INTO entrasale_mrperez(es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario )values( ?,?,?,?,?,?,?,?,?,?,?)";

			PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			ps.setString(1, entrasale.getEs_origen());
			ps.setString(2, entrasale.getEs_descripcion());
			ps.setInt(3, entrasale.getEs_moneda());
			ps.setDouble(4, entrasale.getEs_debito());
			ps.setDouble(5, entrasale.getEs_credito());
			ps.setString(6, entrasale.getEs_pc());
			ps.setString(7, entrasale.getEs_fecha());// obtener fecha
			ps.setString(8, entrasale.getEs_hora());// obtener hora
			ps.setInt(9, entrasale.getEs_borrado());// marrado logico
			ps.setInt(10, entrasale.getEs_venta());//nro de venta
			ps.setInt(11, entrasale.getEs_usuario());//usuario logueado
			
			Integer filaAfectada = ps.executeUpdate();

			if (filaAfectada == 1) {
				ResultSet rs = ps.getGeneratedKeys();
					if (rs.next()) {
				codigoGenerado = rs.getInt(1);
						rs.close();
					}
			}
				ps.close();
			return codigoGenerado;// devolvemos el cod insertado
			
		}
		
		// caja sucursal
				public static Integer insertCajaSucursal(Connection con, EntrasaleVO entrasale) throws Exception {
					// Inserts into entrasale_sucursal with the cash-box number as the twelfth
					// column and returns the generated id, or 0 as in insertEquipamientos.
					Integer codigoGenerado = 0;

					String sql = "INSERT INTO entrasale_sucursal(es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario, es_caja)values( ?,?,?,?,?,?,?,?,?,?,?,?)";
					PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
					ps.setString(1, entrasale.getEs_origen());
					ps.setString(2, entrasale.getEs_descripcion());
					ps.setInt(3, entrasale.getEs_moneda());
					ps.setDouble(4, entrasale.getEs_debito());
					ps.setDouble(5, entrasale.getEs_credito());
					ps.setString(6, entrasale.getEs_pc());
					ps.setString(7, entrasale.getEs_fecha());// obtener fecha
					ps.setString(8, entrasale.getEs_hora());// obtener hora
					ps.setInt(9, entrasale.getEs_borrado());// marrado logico
					ps.setInt(10, entrasale.getEs_venta());//nro de venta
					ps.setInt(11, entrasale.getEs_usuario());//usuario logueado
					ps.setInt(12, entrasale.getEs_caja());
					
					Integer filaAfectada = ps.executeUpdate();

					if (filaAfectada == 1) {
						ResultSet rs = ps.getGeneratedKeys();
						if (rs.next()) {
							codigoGenerado = rs.getInt(1);
							rs.close();
						}
					}
					ps.close();
					return codigoGenerado;// devolvemos el cod insertado
				}

				/**
				 * Extends insertCajaSucursal with es_cajero, taken from getEs_operador, and
				 * es_gasto, for fourteen placeholders in all.
				 */
				public static Integer insertCajaSucursalSenha(Connection con, EntrasaleVO entrasale) throws Exception {
					Integer codigoGenerado = 0;

					String sql = "INSERT INTO entrasale_sucursal(es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario, es_caja,es_cajero,es_gasto)values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
					PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
					ps.setString(1, entrasale.getEs_origen());
					ps.setString(2, entrasale.getEs_descripcion());
					ps.setInt(3, entrasale.getEs_moneda());
					ps.setDouble(4, entrasale.getEs_debito());
					ps.setDouble(5, entrasale.getEs_credito());
					ps.setString(6, entrasale.getEs_pc());
					ps.setString(7, entrasale.getEs_fecha());// obtener fecha
					ps.setString(8, entrasale.getEs_hora());// obtener hora
					ps.setInt(9, entrasale.getEs_borrado());// marrado logico
					ps.setInt(10, entrasale.getEs_venta());//nro de venta
					ps.setInt(11, entrasale.getEs_usuario());//usuario logueado
					ps.setInt(12, entrasale.getEs_caja());
					ps.setInt(13, entrasale.getEs_operador());// es_cajero
					// Every row written here gets the fixed value -1 in es_gasto, whatever the
					// value object holds.
					ps.setInt(14, -1);// es_gasto
					
					Integer filaAfectada = ps.executeUpdate();

					// Same key handling as the other inserts: a single affected row with a
					// returned key yields that id; anything else leaves 0.
					if (filaAfectada == 1) {
						ResultSet rs = ps.getGeneratedKeys();
						if (rs.next()) {
							codigoGenerado = rs.getInt(1);
							rs.close();
						}
					}
					ps.close();
					return codigoGenerado;// devolvemos el cod insertado
				}
				
				/**
				 * Computes the balance of a user's non-deleted rows in entrasale_sucursal on its
				 * own connection from Conexion.conectar, not the shared DB one. For example,
				 * debits 500 and 200 with credit 150 give 700 - 150 = 550.
				 */
				public static double consultarCajaSucursal(int usuario) {
					double saldo = 0;
					try {
					Connection con = Conexion.conectar();
					new EntrasaleVO();
					// The user id is an int concatenated into the SQL text instead of bound, so
					// only a number can reach the query.
					String consulta = "SELECT sum(es_debito) - sum(es_credito) as saldo  FROM entrasale_sucursal where es_borrado = 0 and es_usuario="+ usuario; 
					ResultSet rs = con.prepareStatement(consulta).executeQuery();
					// Prints the full query to standard output on each call.
					System.out.println("consulta caja : " + consulta);
					// With no matching rows the SUMs are NULL, so the difference is NULL and
					// getDouble reads it as 0; the aggregate gives one row, so this loop assigns
					// once.
					while (rs.next()) {
						saldo = rs.getDouble("saldo");
					}
					rs.close();
					con.close();
					return saldo;

					} catch (Exception e) {
					// Any exception returns 0, the same value as an empty or zero balance, so
					// callers cannot tell the two apart; the connection opened above is closed
					// only on the success path.
					return 0;
					}
				}
}
