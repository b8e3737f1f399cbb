/*
 * Data access for otros_ingresos in two styles. Methods without a Connection use the static DB
 * state, open and close it on each call, and report errors by dialog, printed trace, null, false
 * or 0. Methods with a Connection run on the caller's connection and throw, so the caller controls
 * the transaction. insert on a caller connection can also post a matching record through
 * DAOIngresoEgreso when oi_caja is 1. Dates leave the database as dd/MM/yyyy text and come back in
 * the same format.
 */
package Controler;

import Model.Otros_ingresosVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOOtros_ingresos {
    
	
	public static Otros_ingresosVO buscaOtros_ingresos(int codigo) {
		try {
			DB.conecta();
			// to_char returns the date as dd/MM/yyyy text under the alias fecha, which is the
			// format the Connection-based modify parses back with to_timestamp.
			String busca = "select *, to_char(oi_fecha, 'dd/MM/yyyy') as fecha from otros_ingresos where oi_codigo="
				+ codigo;
			DB.executeSQLQuery(busca);
			Otros_ingresosVO otros_ingresos = new Otros_ingresosVO();

			// When no row matches, an empty VO is returned rather than null; null means the query
			// failed and a dialog was shown.
			if (DB.resultset.next()) {

				otros_ingresos.setOi_codigo(DB.resultset.getInt("oi_codigo"));
				otros_ingresos.setOi_fecha(DB.resultset.getString("fecha"));
				otros_ingresos.setOi_factura(DB.resultset.getString("oi_factura"));
				otros_ingresos.setOi_detalle(DB.resultset.getString("oi_detalle"));
				otros_ingresos.setOi_monto(DB.resultset.getDouble("oi_monto"));
				otros_ingresos.setOi_tipo(DB.resultset.getInt("oi_tipo"));
				otros_ingresos.setOi_borrado(DB.resultset.getInt("oi_borrado"));
				otros_ingresos.setOi_moneda(DB.resultset.getInt("oi_moneda"));
				otros_ingresos.setOi_usuario(DB.resultset.getInt("oi_usuario"));
				otros_ingresos.setOi_operacion(DB.resultset.getInt("oi_operacion"));
				otros_ingresos.setOi_caja(DB.resultset.getInt("oi_caja"));
                                
                        

			}
			return otros_ingresos;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar otros_ingresos !!! " + e);
			return null;
		} finally {
			DB.desconecta();
		}
	}
	
	public static boolean modify(Otros_ingresosVO otros_ingresos) {
		try {
			DB.conecta();
			// Does not touch oi_fecha, oi_borrado or oi_creditoid; the overload below also updates
			// the date.
			String modify = "UPDATE otros_ingresos SET oi_factura=?,oi_detalle=?,oi_monto=?,oi_tipo=?,oi_moneda=?,oi_usuario=?,oi_operacion=?,oi_caja=? WHERE oi_codigo = "
				+ otros_ingresos.getOi_codigo();
			DB.executeSqlPs(modify);
			if (DB.stmt == null)
			return false;

			DB.stmt.setString(1, otros_ingresos.getOi_factura());
			DB.stmt.setString(2, otros_ingresos.getOi_detalle());
			DB.stmt.setDouble(3, otros_ingresos.getOi_monto());
			DB.stmt.setInt(4, otros_ingresos.getOi_tipo());
			DB.stmt.setInt(5, otros_ingresos.getOi_moneda());
			DB.stmt.setInt(6, otros_ingresos.getOi_usuario());
			DB.stmt.setInt(7, otros_ingresos.getOi_operacion());
			DB.stmt.setInt(8, otros_ingresos.getOi_caja());
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
		return true;
	}
        
        public static void modify(Connection con, Otros_ingresosVO otros_ingresos) throws Exception{
            // The ninth parameter must be dd/MM/yyyy text, as produced by buscaOtros_ingresos, or
            // to_timestamp fails and the exception reaches the caller.
            String modify = "UPDATE otros_ingresos SET oi_factura=?,oi_detalle=?,oi_monto=?,oi_tipo=?,oi_moneda=?,oi_usuario=?,oi_operacion=?,oi_caja=?,oi_fecha=to_timestamp(?, 'dd/MM/yyyy') WHERE oi_codigo = "
			+ otros_ingresos.getOi_codigo();
            PreparedStatement ps = con.prepareStatement(modify);
            ps.setString(1, otros_ingresos.getOi_factura());
            ps.setString(2, otros_ingresos.getOi_detalle());
            ps.setDouble(3, otros_ingresos.getOi_monto());
            ps.setInt(4, otros_ingresos.getOi_tipo());
            ps.setInt(5, otros_ingresos.getOi_moneda());
            ps.setInt(6, otros_ingresos.getOi_usuario());
            ps.setInt(7, otros_ingresos.getOi_operacion());
            ps.setInt(8, otros_ingresos.getOi_caja());
            ps.setString(9, otros_ingresos.getOi_fecha());
			ps.executeUpdate();
                        ps.close();
            
        }
	
	public static int ultimoCod() {
		try {
			DB.conecta();
			int ultimo = 0;
			String query = "select max(oi_codigo) as codigo from otros_ingresos";

			DB.executeSQLQuery(query);
			// The aggregate yields a single row, so the loop runs once. It returns 0 when the
			// table is empty, since getInt maps NULL to 0.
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
         * Same query as ultimoCod(), but on the caller's connection, so it can see rows that
         * connection inserted and has not yet committed.
         */
        public static int ultimoCod(Connection con) throws Exception {

			int ultimo = 0;
			String query = "select max(oi_codigo) as codigo from otros_ingresos";

			PreparedStatement ps = con.prepareStatement(query);
                        ResultSet rs=ps.executeQuery();
			while (rs.next()) {
				ultimo = rs.getInt("codigo");
			}
                        rs.close();
                        ps.close();
			return ultimo;

	}
	
	/**
	 * A soft cancel: it sets oi_borrado to 1 and leaves the row in place. There are no
	 * placeholders, so the statement runs without any binding.
	 */
	public static boolean anularOtrosIngresos(int otros_ingresos) {
		try {
			DB.conecta();
			
			String modify = "UPDATE otros_ingresos SET oi_borrado=1 WHERE oi_codigo = "+otros_ingresos;
				
			DB.executeSqlPs(modify);
			
			if (DB.stmt == null) 
				return false;
			
			DB.stmt.executeUpdate();
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
		return true;		
	}
    
        public static void insert(Connection con,Otros_ingresosVO otros_ingresos, String origen) throws Exception {
		utGen ut = new utGen();

			// oi_codigo is not inserted; the database assigns it.
			String insert = "INSERT INTO otros_ingresos (oi_factura,oi_detalle,oi_fecha,oi_monto,oi_tipo,oi_borrado,oi_moneda,oi_usuario,oi_operacion,oi_caja, oi_creditoid "
				+ ")values(?,?,?,?,?,?,?,?,?,? ,?)";
			PreparedStatement ps = con.prepareStatement(insert);
			ps.setString(1,otros_ingresos.getOi_factura());
			ps.setString(2,otros_ingresos.getOi_detalle());
			// The dd/MM/yyyy string goes through utGen.stringData and then obtenterSQLDate to
			// become a java.sql.Date.
			ps.setDate(3,ut.obtenterSQLDate(ut.stringData(otros_ingresos.getOi_fecha())));
			ps.setDouble(4,otros_ingresos.getOi_monto());
			ps.setInt(5,otros_ingresos.getOi_tipo());
			ps.setInt(6,otros_ingresos.getOi_borrado());
			ps.setInt(7,otros_ingresos.getOi_moneda());
			ps.setInt(8,otros_ingresos.getOi_usuario());
			ps.setInt(9,otros_ingresos.getOi_operacion());
			ps.setInt(10,otros_ingresos.getOi_caja());
                        ps.setInt(11,otros_ingresos.getOi_creditoid());
			
			ps.executeUpdate();
                        
                        
                        // When oi_caja is 1, the income is also posted through DAOIngresoEgreso on
                        // the same connection, so both writes share the caller's transaction. That
                        // call passes the VO's own oi_codigo, which this method does not read back
                        // from the INSERT.
                        if(otros_ingresos.getOi_caja()==1) {
                        	DAOIngresoEgreso.insertarConFecha(con, origen, otros_ingresos.getOi_codigo(), otros_ingresos.getOi_detalle(), otros_ingresos.getOi_moneda(), otros_ingresos.getOi_monto(), 0.0, otros_ingresos.getOi_usuario(), otros_ingresos.getOi_fecha());
		}
                // The statement is closed only after the follow-up call; an exception from either
                // one leaves it open.
                ps.close();
	}

}
