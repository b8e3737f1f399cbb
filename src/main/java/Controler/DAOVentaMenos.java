/*
 * Reads and updates the price fields of a ventacab row, matched by ven_nro. Each method calls
 * DB.conecta first and DB.desconecta in a finally block, so DB.desconecta runs on every exit,
 * including the early returns. Failures come back as false or null instead of exceptions.
 */
package Controler;

import Model.VentaMenosVO;

import java.sql.ResultSet;

import jdbc.DB;

 public class DAOVentaMenos {
    public static boolean modify(VentaMenosVO ventacab){
		
		try{
			DB.conecta();
			// ven_nro is written back with its own value. The method returns true even when no row
			// matches.
			String modify="UPDATE ventacab SET ven_nro=?,ven_precio=?,ven_preciom=?,ven_preciodetalle=? WHERE ven_nro = "+ventacab.getVen_nro() ;	
			DB.executeSqlPs( modify);
                        if(DB.stmt==null){
					return false;
				}
			DB.stmt.setInt(1,ventacab.getVen_nro());
                        DB.stmt.setInt(2, ventacab.getVen_precio());
                        DB.stmt.setDouble(3, ventacab.getVen_preciom());
                        DB.stmt.setString(4, ventacab.getVen_preciodetalle());
                        
			
			DB.stmt.executeUpdate();
			return true;
			
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}finally{
			DB.desconecta();
		}
	}
    public static VentaMenosVO buscaVentacab(String codigo){
		try {
			DB.conecta();
			String busca = "select * from ventacab where ven_nro=?";
			DB.executeSqlPs(busca);
			if(DB.stmt==null){
				return null;
			}
			// The code is trimmed before parsing. A null or non-numeric code throws, and the catch
			// turns that into a null result.
			DB.stmt.setInt(1, Integer.parseInt(codigo.trim()));
			ResultSet rs = DB.stmt.executeQuery();

			VentaMenosVO ventacab = new VentaMenosVO();
			
			// If no row matches, an empty object is returned instead of null. If several rows
			// match, the last one wins.
			while (rs.next()) {
				ventacab.setVen_nro(rs.getInt("ven_nro"));
				ventacab.setVen_moneda(rs.getDouble("ven_moneda"));
                                ventacab.setVen_precio(rs.getInt("ven_precio"));
                                ventacab.setVen_preciom(rs.getDouble("ven_preciom"));
                                ventacab.setVen_preciodetalle(rs.getString("ven_preciodetalle"));
			}
			rs.close();

			return ventacab;
		} catch (Exception e) {
			return null;
		} finally {
			DB.desconecta();
		}
	}
}
