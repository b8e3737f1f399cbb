/*
 * Data access for chapería payment rows, through two styles of call: the no-connection methods
 * open and close the shared static `DB` connection themselves and report failure as a boolean or
 * zero, while the `Connection`-taking methods run on a caller-owned connection and let exceptions
 * propagate. Payment rows link to a header through `pgc_cabecera`. They can be listed per header,
 * and `Liberar` writes back to the `chaperias` row named by a payment's `pgc_codigo`. The same
 * value object is also stored in `pagolavadero` by `insertLavadero`.
 */
package Controler;

import Model.PagochaperiaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPagochaperia {

    /**
     * Returns the current highest `pgc_id`, not the next free one. On an empty table `max` yields
     * SQL NULL, which `getInt` reads as 0. On any exception the stack trace is printed and 0 is
     * returned.
     */
    public static int max() {
        int volver = 0;

        try {
            DB.conecta();
            String sql = "SELECT max(pgc_id) as cod FROM pagochaperia";
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }

            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
            
        }
        return volver;
    }
    
    /**
     * Same query as `max()`, but on the caller's connection, with failures thrown to the caller;
     * the caller also keeps ownership of the connection.
     */
    public static int max(Connection con) throws Exception {
        int volver = 0;
        String sql = "SELECT max(pgc_id) as cod FROM pagochaperia";
        PreparedStatement ps = con.prepareStatement(sql);
            
        ResultSet rs = ps.executeQuery();

        if(rs.next()) volver= rs.getInt("cod");

        rs.close();
        ps.close();
        
        return volver;
    }

	/**
	 * Writes eight columns and leaves `pgc_codigo_gasto` and `pgc_cabecera` out, unlike the
	 * connection overload. It returns false on failure, with the `finally` block disconnecting on
	 * every exit path.
	 */
	public static boolean insert(PagochaperiaVO pagochaperia) {
		try {
			DB.conecta();
			String insert = "INSERT INTO pagochaperia (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina,pgc_borrado,pgc_chasis )values(?, ?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert) ;
			// Reads `DB.stmt` as null when `executeSqlPs` could not prepare the statement; the
			// early return still passes through `finally`.
			if (DB.stmt == null) return false;
			DB.stmt.setInt(1, pagochaperia.getPgc_id());
			DB.stmt.setInt(2, pagochaperia.getPgc_codigo());
			DB.stmt.setDouble(3, pagochaperia.getPgc_monto());
			DB.stmt.setString(4, pagochaperia.getPgc_fecha());
			DB.stmt.setInt(5, pagochaperia.getPgc_usuario());
			DB.stmt.setString(6, pagochaperia.getPgc_maquina());
			DB.stmt.setInt(7, pagochaperia.getPgc_borrado());
			DB.stmt.setString(8, pagochaperia.getPgc_chasis());
			DB.stmt.executeUpdate();	
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {DB.desconecta();}
	}	
	
/**
 * Ten-column insert that also stores the gasto code and the header id, so a payment saved here can
 * be found by `listarPagochaperia`. It throws instead of returning a flag, so a caller can keep
 * several inserts on one connection.
 */
public static void insert(Connection con, PagochaperiaVO pagochaperia) throws Exception {
	
		String sql = "INSERT INTO pagochaperia (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina," +
				"pgc_borrado,pgc_chasis,pgc_codigo_gasto, pgc_cabecera )values(?,?, ?,?,?,?,?,?,?,?)";
		
		PreparedStatement ps = con.prepareStatement(sql);
			
		ps.setInt(1, pagochaperia.getPgc_id());
		ps.setInt(2, pagochaperia.getPgc_codigo());
		ps.setDouble(3, pagochaperia.getPgc_monto());
		ps.setString(4, pagochaperia.getPgc_fecha());
		ps.setInt(5, pagochaperia.getPgc_usuario());
		ps.setString(6, pagochaperia.getPgc_maquina());
		ps.setInt(7, pagochaperia.getPgc_borrado());
		ps.setString(8, pagochaperia.getPgc_chasis());
		ps.setInt(9, pagochaperia.getCodigoGasto());
		ps.setInt(10, pagochaperia.getPgc_cabecera());

		ps.executeUpdate();
		
		ps.close();
	}
	
	/**
	 * Same eight-column mapping as `insert`, but the target table is `pagolavadero`; its ids pair
	 * with `DAOPagolavadero.max`.
	 */
	public static boolean insertLavadero(PagochaperiaVO pagochaperia) {
		try {
			DB.conecta();
			String insert = "INSERT INTO pagolavadero (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina,pgc_borrado,pgc_chasis )values(?, ?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert) ;
			if (DB.stmt == null) return false;
			DB.stmt.setInt(1, pagochaperia.getPgc_id());
			DB.stmt.setInt(2, pagochaperia.getPgc_codigo());
			DB.stmt.setDouble(3, pagochaperia.getPgc_monto());
			DB.stmt.setString(4, pagochaperia.getPgc_fecha());
			DB.stmt.setInt(5, pagochaperia.getPgc_usuario());
			DB.stmt.setString(6, pagochaperia.getPgc_maquina());
			DB.stmt.setInt(7, pagochaperia.getPgc_borrado());
			DB.stmt.setString(8, pagochaperia.getPgc_chasis());
			DB.stmt.executeUpdate();	
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {DB.desconecta();}
	}	
	
	/**
	 * Lists only rows with `pgc_borrado = 0` for one header, copying nine columns into fresh value
	 * objects.
	 */
	public static List<PagochaperiaVO> listarPagochaperia(Connection con, String cabecera) throws Exception {
	try {
		List<PagochaperiaVO> lista = new ArrayList<>();
		String busca = "select * from pagochaperia where pgc_borrado = 0 and pgc_cabecera=?";
		PreparedStatement ps = con.prepareStatement(busca);
		ps.setString(1, cabecera);
    	ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			PagochaperiaVO pagochaperia = new PagochaperiaVO();
			pagochaperia.setPgc_id(rs.getInt("pgc_id"));
			pagochaperia.setPgc_codigo(rs.getInt("pgc_codigo"));
			pagochaperia.setPgc_monto(rs.getDouble("pgc_monto"));
			pagochaperia.setPgc_fecha(rs.getString("pgc_fecha"));
			pagochaperia.setPgc_usuario(rs.getInt("pgc_usuario"));
			pagochaperia.setPgc_maquina(rs.getString("pgc_maquina"));
			pagochaperia.setPgc_borrado(rs.getInt("pgc_borrado"));
			pagochaperia.setPgc_chasis(rs.getString("pgc_chasis"));
			pagochaperia.setPgc_cabecera(rs.getInt("pgc_cabecera"));			

			lista.add(pagochaperia);
		}
        rs.close();
        ps.close();
		return lista;
	} catch (Exception e) {
		// Errors are shown in a dialog and null is returned instead of a list, so callers must
		// check for null before iterating.
		JOptionPane.showMessageDialog(null, "Error al buscar pagochaperia !!! " + e);
		return null;
	} 
}
	
	/**
	 * Updates the `chaperias` row whose `id` equals the payment's `pgc_codigo`. It sets `entrega`
	 * to 0, clears `fechaultimaentrega` and sets `estado` to 1.
	 */
	public static void Liberar(Connection conNube, PagochaperiaVO pago) throws Exception{
		// The id is concatenated into the SQL text, while the three new values are bound as
		// parameters.
		String modify = "UPDATE chaperias SET entrega=?,fechaultimaentrega=?,estado=? WHERE id = " + pago.getPgc_codigo();

		PreparedStatement ps = conNube.prepareStatement(modify);
		
		ps.setInt(1, 0);
		ps.setString(2, "");
		ps.setInt(3, 1);
			
		ps.executeUpdate();
		 
		ps.close();
	}

}
