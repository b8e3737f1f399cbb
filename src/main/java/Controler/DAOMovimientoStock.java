/*
 * Writes stock data on a Connection that the caller supplies and that these methods never close,
 * so the caller decides how its transaction ends. Each method closes its own PreparedStatement
 * through try-with-resources and lets SQL errors propagate.
 */
package Controler;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOMovimientoStock {

    public static utGen ut = new utGen();

    /**
     * The parameter order differs from the column order: tipo, the second argument, is bound last,
     * to ms_tipo.
     */
    public static void movimientoStock(Connection conn,String chasis, String tipo,String motivo,String fecha,String maquina,int usuario,int stock) throws Exception {
      String  sql = "INSERT INTO movimientostock (ms_chasis,ms_motivo,ms_fecha,ms_maquina,ms_usuario,ms_stock ,ms_tipo)values( ?,?,?,?,?,?,?)";
      try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1,chasis );
            ps.setString(2, motivo);
            ps.setString(3,fecha);
            ps.setString(4,maquina );
            ps.setInt(5, usuario);
            ps.setInt(6,stock );
            ps.setString(7,tipo);
            ps.executeUpdate();
        }
    }

    /**
     * ilike with % on both sides matches case-insensitively anywhere in sto_codprod, so every row
     * containing chasis gets the new quantity; e.g. AB1 also matches XAB12.
     */
    public static void modficarDesk(Connection conn,int stock,String chasis) throws Exception {
       String sql = "UPDATE depstock SET sto_cantidad=? "
		+ "where sto_codprod ilike ?";
	try (PreparedStatement ps = conn.prepareStatement(sql))  {
            ps.setInt(1, stock);
            ps.setString(2, "%" + chasis + "%");          
            ps.executeUpdate();
        }
    }

    /**
     * Stamps the current date, a space, and the system time on every product whose trimmed
     * pro_codori contains chasis, ignoring case.
     */
    public static void fechaStock(Connection conn,String chasis) throws Exception {
        String fecha=ut.fechaActual()+" "+ut.horaSistema();
       String  sql = "UPDATE productos SET pro_fechastock=? "
		+ "where trim(pro_codori) ilike ?";
	try (PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, fecha);
            ps.setString(2, "%" + chasis + "%");
            ps.executeUpdate();
        }
    }
    
}
