/*
 * Reads and writes vehicle dispatch data over JDBC: a header row in despacho, one despacho_detalle
 * row per vehicle, and lookups in listado_compras, choferes_chapa and color. Insert and update
 * methods take the caller's Connection and neither commit nor close it, so the caller owns the
 * transaction; the lookups open and close their own connection through Conexion.conectar. A header
 * is inserted first, and its generated key must be copied into each detail's dd_id_despacho before
 * that detail is inserted. The original methods and the methods named with Nuevo write different
 * column sets for both tables. Reads of headers and header updates only touch rows whose dp_estado
 * is 0.
 */
package Controler;

import Model.Despacho_VO;
import Model.Despacho_detalleVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

/**
 * Has only static methods, and its only state is the shared formatter ut, so it is never
 * instantiated.
 */
public class DaoDespacho {

	/**
	 * Inserts a header with 17 bound columns and returns the key the database generated for it, or
	 * 0 when the insert did not report exactly one row or no key came back. Callers should treat 0
	 * as a failure and insert no details with it. An SQLException is passed to the caller, which
	 * can then roll back.
	 */
	public static int insertarDepacho(Connection conn, Despacho_VO despacho) throws SQLException {
    	String insert = "INSERT INTO despacho (dp_despacho,dp_nrodespacho,dp_chofer,dp_fechallegada,dp_cantidad,dp_flete_total,dp_cotizacion,"
    			+ "dp_gasto_aduana,dp_apertura,dp_honorario_desp,dp_tasa,dp_iva,dp_mades,dp_honorario_aux,dp_maquina,dp_usuario, dp_alfredo )"
    			+ "values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    	int retornar =0;
    	
    	// RETURN_GENERATED_KEYS is required here, because without it getGeneratedKeys below would
    	// not hold the new row's key.
    	try (PreparedStatement ps = conn.prepareStatement(insert,Statement.RETURN_GENERATED_KEYS)){
    		ps.setString(1, despacho.getDp_despacho());
    		ps.setString(2, despacho.getDp_nrodespacho());
    		ps.setString(3, despacho.getDp_chofer());
    		ps.setString(4, despacho.getDp_fechallegada());
    		ps.setInt(5, despacho.getDp_cantidad());
    		ps.setDouble(6, despacho.getDp_flete_total());
    		ps.setDouble(7, despacho.getDp_cotizacion());
    		ps.setDouble(8, despacho.getDp_gasto_aduana());
    		ps.setDouble(9, despacho.getDp_apertura());
    		ps.setDouble(10, despacho.getDp_honorario_desp());
    		ps.setDouble(11, despacho.getDp_tasa());
    		// The VO's ivaCanon value goes into the dp_iva column, and buscarDespacho reads dp_iva
    		// back into setDp_ivaCanon, so the two names refer to the same figure.
    		ps.setDouble(12, despacho.getDp_ivaCanon());
    		ps.setDouble(13, despacho.getDp_mades());
    		ps.setDouble(14, despacho.getDp_honorario_aux());
    		ps.setString(15, despacho.getDp_maquina());
    		ps.setInt(16, despacho.getDp_usuario());
    		ps.setDouble(17, despacho.getDp_alfredo());
    		int row = ps.executeUpdate();

            // Checking for exactly one affected row keeps retornar at 0 when nothing was inserted.
            if(row == 1) {
                try (ResultSet result = ps.getGeneratedKeys()) {
                    if(result.next()) {
                    	// Takes the first column of the generated-key result as an int, which is
                    	// the id that the detail rows must reference.
                    	retornar = result.getInt(1);
                    } 
                } 
            }
    	}
        return retornar;
    }
	
    /**
     * Inserts one detail row of 29 columns and returns nothing. dd_id_despacho must already hold a
     * key returned by insertarDepacho on the same connection, so that the header is visible inside
     * the same transaction. Call it once per vehicle.
     */
    public static void insertarDepachoDetalle(Connection conn, Despacho_detalleVO despacho_detalle) throws SQLException {
    	String insert = "INSERT INTO despacho_detalle (dd_id_despacho,dd_modelo,dd_anio,dd_color,dd_chasis_nro,dd_precio_establecido_por_despacho,dd_partida_arancelaria,"
    			+ "dd_porcentaje_de_fletes,dd_valorizacion,dd_flete_de_aduana,dd_seguro,dd_total_suma_pc_de_aduana,dd_cotizacion_de_aduana,dd_costo_de_despacho_gs,dd_gasto_de_aduana,"
    			+ "dd_apertura,dd_honorario_de_despachante,dd_tasa_interv_aduanera,dd_iva_y_canon,dd_mades,dd_precio_total,dd_cambio_de_aduana,dd_precio_establecido_por_despacho_us,"
    			+ "dd_honorario_de_auxiliar,dd_total,dd_cod,dd_nombre,dd_proveedor, dd_alfredo )"
    			+ "values(?, ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    	
    	// The placeholder indexes below must follow the column list in the SQL exactly, because
    	// adding or moving one column shifts every later index.
    	try (PreparedStatement ps = conn.prepareStatement(insert)){
        	ps.setInt(1, despacho_detalle.getDd_id_despacho());
        	ps.setString(2, despacho_detalle.getDd_modelo());
        	ps.setString(3, despacho_detalle.getDd_anio());
        	ps.setString(4, despacho_detalle.getDd_color());
        	ps.setString(5, despacho_detalle.getDd_chasis_nro());
        	ps.setDouble(6, despacho_detalle.getDd_precio_establecido_por_despacho());
        	// dd_partida_arancelaria and dd_cod (index 26) are bound as doubles, so the VO must
        	// supply numeric values for both.
        	ps.setDouble(7, despacho_detalle.getDd_partida_arancelaria());
        	ps.setDouble(8, despacho_detalle.getDd_porcentaje_de_fletes());
        	ps.setDouble(9, despacho_detalle.getDd_valorizacion());
        	ps.setDouble(10, despacho_detalle.getDd_flete_de_aduana());
        	ps.setDouble(11, despacho_detalle.getDd_seguro());
        	ps.setDouble(12, despacho_detalle.getDd_total_suma_pc_de_aduana());
        	ps.setDouble(13, despacho_detalle.getDd_cotizacion_de_aduana());
        	ps.setDouble(14, despacho_detalle.getDd_costo_de_despacho_gs());
        	ps.setDouble(15, despacho_detalle.getDd_gasto_de_aduana());
        	ps.setDouble(16, despacho_detalle.getDd_apertura());
        	ps.setDouble(17, despacho_detalle.getDd_honorario_de_despachante());
        	ps.setDouble(18, despacho_detalle.getDd_tasa_interv_aduanera());
        	ps.setDouble(19, despacho_detalle.getDd_iva_y_canon());
        	ps.setDouble(20, despacho_detalle.getDd_mades());
        	ps.setDouble(21, despacho_detalle.getDd_precio_total());
        	ps.setDouble(22, despacho_detalle.getDd_cambio_de_aduana());
        	ps.setDouble(23, despacho_detalle.getDd_precio_establecido_por_despacho_us());
        	ps.setDouble(24, despacho_detalle.getDd_honorario_de_auxiliar());
        	ps.setDouble(25, despacho_detalle.getDd_total());
        	ps.setDouble(26, despacho_detalle.getDd_cod());
        	ps.setString(27, despacho_detalle.getDd_nombre());
        	ps.setString(28, despacho_detalle.getDd_proveedor());
        	ps.setDouble(29, despacho_detalle.getDd_alfredo());			
			ps.executeUpdate();
    	}
    }
    
	/**
	 * Looks up one purchase by its id and returns {modelo, ano, color, chasis} in that order. If
	 * no row matches or the query fails, the same four-slot array comes back with null entries.
	 * For example, an unknown id gives {null, null, null, null}, so callers must check for null
	 * rather than for an empty array. SQL errors are printed and not thrown.
	 */
	public static String[] recuperarChasis(int numero) {
		
		String[] datos = new String[4];
		String sql = "SELECT modelo, ano, color, chasis FROM listado_compras WHERE id = ?";
		
		try (Connection conn = Conexion.conectar();
				PreparedStatement ps = conn.prepareStatement(sql)) {	
			ps.setInt(1, numero);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					datos[0] = rs.getString("modelo");
					datos[1] = rs.getString("ano");
					datos[2] = rs.getString("color");
					datos[3] = rs.getString("chasis");
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return datos;
	}
	
	
	/**
	 * Finds a stored chassis number that contains the given text. Hyphens are stripped from the
	 * stored value before comparing, ILIKE ignores case, and the result is the stored value with
	 * its hyphens. For example, a stored "AB-123" and an input "ab12" give the pattern "%ab12%",
	 * which matches "AB123", so "AB-123" is returned. When nothing matches, or on an error, the
	 * result is "".
	 */
	public static String recuperarChasisPDF(String chasispdf) {
		 
		String chasis = "";
		// Only the stored column has its hyphens removed, so callers must pass the input already
		// without hyphens. The query has no ORDER BY, so when several rows match, the database
		// decides which one comes first.
		String sql = "SELECT chasis FROM listado_compras WHERE REPLACE(chasis, '-', '') ilike ? ";
		
		try (Connection conn = Conexion.conectar();
				PreparedStatement ps = conn.prepareStatement(sql)) {	
			// Characters in the input that are special to LIKE, such as % and _, keep their
			// wildcard meaning because the input is wrapped in % without escaping.
			ps.setString(1, "%" + chasispdf + "%");
			System.out.println("SQL Ejecutada: " + ps.toString());
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					chasis = rs.getString("chasis");
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return chasis;
	}


	/**
	 * Returns every purchase whose chassis contains the input text, ignoring case, with one String
	 * array per row. The array order is not the SELECT order: modelo, anio, color, tipo,
	 * proveedor, chofer, id, volante. The id is at index 6 and the chassis itself is left out. An
	 * empty list means either no match or a failure. Because any Exception is caught and printed,
	 * a failure partway through returns the rows read so far.
	 */
	public static List<String[]> recuperarDatos(String chasis) {
		
		List<String[]> listaValores = new ArrayList<>();
		String sql = "select id,chasis ,modelo,ano,color,tipo,proveedor,chofer,volante from listado_compras where chasis ilike ?";
		
		try (Connection conn = Conexion.conectar();
				 PreparedStatement ps = conn.prepareStatement(sql)) {
			ps.setString(1, "%" + chasis + "%");
			System.out.println(sql + "" + chasis);			
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					String modelo = rs.getString("modelo");
					String anio = rs.getString("ano");
					String color = rs.getString("color");
					String tipo = rs.getString("tipo");
					String proveedor = rs.getString("proveedor");
					String chofer = rs.getString("chofer");
					String id = rs.getString("id");
					String volante = rs.getString("volante");
					
					// Crear un arreglo de String con los valores
					String[] fila = { modelo, anio, color, tipo, proveedor, chofer, id, volante };
					
					listaValores.add(fila);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listaValores;
	}
	

	/**
	 * Loads the header with the given dp_id, but only while dp_estado is 0. Otherwise it returns
	 * null, which is also the result after any printed exception. It also reads dp_ire,
	 * dp_ivadespachante, dp_annp, dp_solicdap and dp_jornal, which only insertarDepachoNuevo
	 * writes. For a header saved by insertarDepacho, getDouble returns 0 for those columns when
	 * they are SQL NULL.
	 */
	public static Despacho_VO buscarDespacho(int id) {

		String sql = "SELECT * FROM despacho WHERE dp_estado = 0 AND dp_id=?";
        Despacho_VO despacho = null;
        
        try (Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sql)) {
               ps.setInt(1, id);
               System.out.println("sql " + sql);
               try (ResultSet rs = ps.executeQuery()) {
                   if (rs.next()) {
                	   despacho = new Despacho_VO();
                	   despacho.setDp_id(rs.getInt("dp_id"));
                	   despacho.setDp_despacho(rs.getString("dp_despacho"));
                	   despacho.setDp_nrodespacho(rs.getString("dp_nrodespacho"));
                	   despacho.setDp_chofer(rs.getString("dp_chofer"));
                	   despacho.setDp_fechallegada(rs.getString("dp_fechallegada"));
                	   despacho.setDp_cantidad(rs.getInt("dp_cantidad"));
                	   despacho.setDp_flete_total(rs.getDouble("dp_flete_total"));
                	   despacho.setDp_cotizacion(rs.getDouble("dp_cotizacion"));
                	   despacho.setDp_gasto_aduana(rs.getDouble("dp_gasto_aduana"));
                	   despacho.setDp_apertura(rs.getDouble("dp_apertura"));
                	   despacho.setDp_honorario_desp(rs.getDouble("dp_honorario_desp"));
                	   despacho.setDp_tasa(rs.getDouble("dp_tasa"));
                	   despacho.setDp_ivaCanon(rs.getDouble("dp_iva"));
                	   despacho.setDp_mades(rs.getDouble("dp_mades"));
                	   despacho.setDp_honorario_aux(rs.getDouble("dp_honorario_aux"));
                	   despacho.setDp_maquina(rs.getString("dp_maquina"));
                	   despacho.setDp_usuario(rs.getInt("dp_usuario"));
                	   despacho.setDp_estado(rs.getInt("dp_estado"));
                	   despacho.setDp_alfredo(rs.getDouble("dp_alfredo"));
                	   despacho.setDp_ire(rs.getDouble("dp_ire"));
                	   despacho.setDp_ivadespachante(rs.getDouble("dp_ivadespachante"));
                	   despacho.setDp_annp(rs.getDouble("dp_annp"));
                	   despacho.setDp_solicdap(rs.getDouble("dp_solicdap"));
                	   despacho.setDp_jornal(rs.getDouble("dp_jornal"));
                   }
               } catch(Exception ex) {
                   ex.printStackTrace();
               }
           } catch (Exception e) {
               e. printStackTrace();
           }
           return despacho;
       }
	
	/**
	 * A public, static formatter shared by both listing methods. Every numeric column they display
	 * passes through its cambDecimal.
	 */
	public static utGen ut = new utGen();
	/**
	 * Builds display rows for every detail of a dispatch, ordered by dd_id. Each row has 36
	 * strings. Index 0 is a 1-based running counter, not dd_id. Indexes 1 to 4 are modelo, anio,
	 * color and chasis. Indexes 8, 11 and 13 to 16 are always empty strings. The last three are
	 * dd_cod, dd_nombre and dd_proveedor. Consumers depend on these positions. Unlike the other
	 * lookups, an SQLException is thrown to the caller, and no matching rows gives an empty list.
	 */
	public static List<String[]> buscarDespachoDetalle(int idDespacho) throws SQLException {
	    List<String[]> lista = new ArrayList<>();
	    String sql = "select dd_id, dd_id_despacho, dd_modelo, dd_anio, dd_color, dd_chasis_nro, dd_precio_establecido_por_despacho, " +
	                 "dd_partida_arancelaria, dd_porcentaje_de_fletes, dd_valorizacion, dd_flete_de_aduana, dd_seguro, dd_total_suma_pc_de_aduana, " +
	                 "dd_cotizacion_de_aduana, dd_costo_de_despacho_gs, dd_gasto_de_aduana, dd_apertura, dd_honorario_de_despachante, " +
	                 "dd_tasa_interv_aduanera, dd_iva_y_canon, dd_mades, dd_precio_total, dd_cambio_de_aduana, " +
	                 "dd_precio_establecido_por_despacho_us, dd_honorario_de_auxiliar, dd_total, dd_cod, dd_nombre, dd_proveedor, dd_alfredo, " +
	                 "dd_orden, dd_porce_total, dd_valorimponible, dd_derechoaduanero, dd_ire, dd_iva,  dd_valorimponible_us " +
	                 "from despacho_detalle  WHERE dd_id_despacho = ? order by dd_id ";
	    
	    try (Connection conn = Conexion.conectar();
	         PreparedStatement ps = conn.prepareStatement(sql)) {
	        
	        ps.setInt(1, idDespacho);
	        System.out.println("sql " + sql);
	        String mode = "";
	        int i = 0;
	        try (ResultSet rs = ps.executeQuery()) {
	            while (rs.next()) {
	            	// The counter is incremented before the row is built, so the first row shows
	            	// "1" and the third shows "3", whatever their dd_id values are.
	            	i++;
               	   String[] modelo = {
               			   String.valueOf(i), 
           				   rs.getString("dd_modelo"), 
           				   rs.getString("dd_anio"), 
           				   rs.getString("dd_color"), 
           				   rs.getString("dd_chasis_nro"), 
           				   ut.cambDecimal(rs.getDouble("dd_precio_establecido_por_despacho")),
           				   ut.cambDecimal(rs.getDouble("dd_porce_total")),
           				   ut.cambDecimal(rs.getDouble("dd_valorimponible")),
           				   "",
           				   ut.cambDecimal(rs.getDouble("dd_porcentaje_de_fletes")),
           				   ut.cambDecimal(rs.getDouble("dd_derechoaduanero")),
           				   "",
           				   ut.cambDecimal(rs.getDouble("dd_valorizacion")),
           				   "",
           				   "",
           				   "",
           				   "",
           				   ut.cambDecimal(rs.getDouble("dd_tasa_interv_aduanera")),
           				   ut.cambDecimal(rs.getDouble("dd_ire")),
           				   ut.cambDecimal(rs.getDouble("dd_iva")),
           				   ut.cambDecimal(rs.getDouble("dd_valorimponible_us")),
           				   ut.cambDecimal(rs.getDouble("dd_costo_de_despacho_gs")),
           				   ut.cambDecimal(rs.getDouble("dd_gasto_de_aduana")),
           				   ut.cambDecimal(rs.getDouble("dd_apertura")),
           				   ut.cambDecimal(rs.getDouble("dd_honorario_de_despachante")),
           				   ut.cambDecimal(rs.getDouble("dd_iva_y_canon")),
           				   ut.cambDecimal(rs.getDouble("dd_mades")),
           				   ut.cambDecimal(rs.getDouble("dd_alfredo")),
           				   ut.cambDecimal(rs.getDouble("dd_precio_total")),
           				   ut.cambDecimal(rs.getDouble("dd_cambio_de_aduana")),
           				   ut.cambDecimal(rs.getDouble("dd_precio_establecido_por_despacho_us")),
           				   ut.cambDecimal(rs.getDouble("dd_honorario_de_auxiliar")),
           				   ut.cambDecimal(rs.getDouble("dd_total")),
           				   rs.getString("dd_cod"),
           				   rs.getString("dd_nombre"),
           				   rs.getString("dd_proveedor")
           				   };
                 lista.add(modelo);
	            }
	        } 
	    } 
	    return lista;
	}

	/**
	 * Lists the vehicles of one dispatch, ordered by dd_id, as 7-string rows: counter, chasis,
	 * freight percentage, taxable value in US, modelo, color, anio. Color comes before anio here,
	 * which differs from the SELECT order. Numbers are formatted through ut. SQL errors propagate,
	 * and a dispatch with no details gives an empty list.
	 */
	public static List<String[]> listavehiculo(int idDespacho) throws SQLException {
		String sql = "SELECT dd_chasis_nro,dd_porcentaje_de_fletes,dd_valorimponible_us,dd_modelo,dd_color,dd_anio FROM public.despacho_detalle WHERE dd_id_despacho = ? order by dd_id";
		
		List<String[]> lista = new ArrayList<>();
		try (Connection conn = Conexion.conectar();
				PreparedStatement ps = conn.prepareStatement(sql)) {
			
			ps.setInt(1, idDespacho);
			System.out.println("sql " + sql);
			int i = 0;
			String chasis = "";
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					i++;
					chasis = rs.getString("dd_chasis_nro");
					String[] datRow = { String.valueOf(i), 
							chasis, 
							ut.cambDecimal(rs.getDouble("dd_porcentaje_de_fletes")), 
							ut.cambDecimal(rs.getDouble("dd_valorimponible_us")), 
							rs.getString("dd_modelo"), 
							rs.getString("dd_color"),
							rs.getString("dd_anio") };
					lista.add(datRow);
				}	
			} 	
		}
		return lista;
}
	
	/**
	 * Overwrites the 17 columns that insertarDepacho writes on header dp_id, but only while its
	 * dp_estado is 0. If the header has another state, or the id does not exist, zero rows change
	 * and no error is raised. The columns written only by insertarDepachoNuevo are left untouched.
	 * It runs on the caller's connection and transaction.
	 */
	public static void modify(Connection conn, Despacho_VO despacho, int id) throws SQLException {
	    String modify = "UPDATE despacho SET dp_despacho=?, dp_nrodespacho=?, dp_chofer=?, dp_fechallegada=?, "
	            + "dp_cantidad=?, dp_flete_total=?, dp_cotizacion=?, dp_gasto_aduana=?, dp_apertura=?, "
	            + "dp_honorario_desp=?, dp_tasa=?, dp_iva=?, dp_mades=?, dp_honorario_aux=?, dp_maquina=?, "
	            + "dp_usuario=?, dp_alfredo=? WHERE dp_id = ? AND dp_estado=0";
	    
    	PreparedStatement ps = conn.prepareStatement(modify);

    	ps.setString(1, despacho.getDp_despacho());
    	ps.setString(2, despacho.getDp_nrodespacho());
    	ps.setString(3, despacho.getDp_chofer());
    	ps.setString(4, despacho.getDp_fechallegada());
    	ps.setInt(5, despacho.getDp_cantidad());
    	ps.setDouble(6, despacho.getDp_flete_total());
    	ps.setDouble(7, despacho.getDp_cotizacion());
    	ps.setDouble(8, despacho.getDp_gasto_aduana());
    	ps.setDouble(9, despacho.getDp_apertura());
    	ps.setDouble(10, despacho.getDp_honorario_desp());
    	ps.setDouble(11, despacho.getDp_tasa());
    	ps.setDouble(12, despacho.getDp_ivaCanon());
    	ps.setDouble(13, despacho.getDp_mades());
    	ps.setDouble(14, despacho.getDp_honorario_aux());
    	ps.setString(15, despacho.getDp_maquina());
    	ps.setInt(16, despacho.getDp_usuario());
    	ps.setDouble(17, despacho.getDp_alfredo());
    	// The id fills the eighteenth placeholder, in the WHERE clause after the 17 SET values.
    	ps.setInt(18, id);
    	ps.executeUpdate();
    	ps.close();     	
	}

	
	/**
	 * Updates a detail row found by dispatch id plus chassis number. The chassis is only a match
	 * key here, so this method cannot change it, and an unmatched chassis changes nothing and does
	 * not fail. Every detail in that dispatch with the same chassis receives the same values.
	 * dd_orden and the other columns added by insertarDepachoDetalleNuevo are not written.
	 */
	public static void modifyDetalles(Connection conn, Despacho_detalleVO despacho_detalle, int id) throws SQLException {
	    String modify = "UPDATE despacho_detalle SET  dd_precio_establecido_por_despacho=?, "
	            + "dd_partida_arancelaria=?, dd_porcentaje_de_fletes=?, dd_valorizacion=?, "
	            + "dd_flete_de_aduana=?, dd_seguro=?, dd_total_suma_pc_de_aduana=?, dd_cotizacion_de_aduana=?, "
	            + "dd_costo_de_despacho_gs=?, dd_gasto_de_aduana=?, dd_apertura=?, dd_honorario_de_despachante=?, "
	            + "dd_tasa_interv_aduanera=?, dd_iva_y_canon=?, dd_mades=?, dd_precio_total=?, dd_cambio_de_aduana=?, "
	            + "dd_precio_establecido_por_despacho_us=?, dd_honorario_de_auxiliar=?, dd_total=?, "
	            + "dd_cod=?, dd_nombre=?, dd_proveedor=?, dd_alfredo=?,"
	            + "dd_modelo=?, dd_anio=?, dd_color=? WHERE dd_id_despacho = ? and dd_chasis_nro = ?";
	    
    	PreparedStatement ps = conn.prepareStatement(modify);
    		
    	ps.setDouble(1, despacho_detalle.getDd_precio_establecido_por_despacho());
    	ps.setDouble(2, despacho_detalle.getDd_partida_arancelaria());
    	ps.setDouble(3, despacho_detalle.getDd_porcentaje_de_fletes());
    	ps.setDouble(4, despacho_detalle.getDd_valorizacion());
    	ps.setDouble(5, despacho_detalle.getDd_flete_de_aduana());
    	ps.setDouble(6, despacho_detalle.getDd_seguro());
    	ps.setDouble(7, despacho_detalle.getDd_total_suma_pc_de_aduana());
    	ps.setDouble(8, despacho_detalle.getDd_cotizacion_de_aduana());
    	ps.setDouble(9, despacho_detalle.getDd_costo_de_despacho_gs());
    	ps.setDouble(10, despacho_detalle.getDd_gasto_de_aduana());
    	ps.setDouble(11, despacho_detalle.getDd_apertura());
    	ps.setDouble(12, despacho_detalle.getDd_honorario_de_despachante());
    	ps.setDouble(13, despacho_detalle.getDd_tasa_interv_aduanera());
    	ps.setDouble(14, despacho_detalle.getDd_iva_y_canon());
    	ps.setDouble(15, despacho_detalle.getDd_mades());
    	ps.setDouble(16, despacho_detalle.getDd_precio_total());
    	ps.setDouble(17, despacho_detalle.getDd_cambio_de_aduana());
    	ps.setDouble(18, despacho_detalle.getDd_precio_establecido_por_despacho_us());
    	ps.setDouble(19, despacho_detalle.getDd_honorario_de_auxiliar());
    	ps.setDouble(20, despacho_detalle.getDd_total());
    	ps.setDouble(21, despacho_detalle.getDd_cod());
    	ps.setString(22, despacho_detalle.getDd_nombre());
    	ps.setString(23, despacho_detalle.getDd_proveedor());
    	ps.setDouble(24, despacho_detalle.getDd_alfredo());
    	ps.setString(25, despacho_detalle.getDd_modelo());
    	ps.setString(26, despacho_detalle.getDd_anio());
    	ps.setString(27, despacho_detalle.getDd_color());
    	ps.setInt(28, id);
    	// The chassis is taken from the VO itself, so the VO must carry the chassis already stored
    	// for this dispatch.
    	ps.setString(29, despacho_detalle.getDd_chasis_nro());
    	ps.executeUpdate();
    	ps.close();     	
	}

	/**
	 * Returns the ch_id_chofer of the first choferes_chapa row whose ch_camion_chapa contains the
	 * chasis argument and whose ch_chapa_ciguena contains the carreta argument, ignoring case.
	 * Both conditions must hold. If either fails, or on an error, the result is 0.
	 */
	public static int recuperarIdPdf(String chasis, String carreta) {
		int id = 0;
		 String sql = "SELECT ch_id_chofer FROM choferes_chapa where ch_camion_chapa ilike ? and ch_chapa_ciguena ilike ?";
	      
		 try (Connection conn = Conexion.conectar();
				 PreparedStatement ps = conn.prepareStatement(sql)) {
			 ps.setString(1, "%"+chasis+"%");
	         ps.setString(2, "%"+carreta+"%");
	         System.out.println("sql "+sql);
	         try(ResultSet rs = ps.executeQuery()) {
	        	 if(rs.next()) {
	        		 id = rs.getInt("ch_id_chofer");
	        	 }
	         } 
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return id;
	}

	/**
	 * Returns true when any header with dp_estado 0 has a dp_nrodespacho containing the given
	 * text, ignoring case. The match is on a substring, so "12" also matches "0123". Headers in
	 * any other state are ignored. Errors are printed and give false, which a caller cannot tell
	 * apart from "not found".
	 */
	public static boolean ValidacionDespacho(String numeroDespacho) {
		
		String sql = "SELECT dp_despacho, dp_nrodespacho, dp_estado "
				   + "FROM despacho "
				   + "WHERE dp_estado = 0 AND dp_nrodespacho ILIKE ?";

		 boolean valor = false;	
		 
		 try (Connection conn = Conexion.conectar();
				 PreparedStatement ps = conn.prepareStatement(sql)) {
			 	ps.setString(1, "%" + numeroDespacho + "%");
	         System.out.println("Ejecutando SQL: " + sql);
	          
	         try(ResultSet rs = ps.executeQuery()) {
	        	 if(rs.next()) {
	        		valor = true;
	        	 }
	         } 
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return valor;	
	}
	
	
	/**
	 * Returns co_cod for a color whose description equals the argument exactly. This is plain
	 * equality, not ILIKE, so case and spacing must match the stored text. No match or an error
	 * gives 0.
	 */
	public static int colorID(String descripcion) {
		
		String sql = "SELECT co_cod " 
				+ "FROM color  "
				+ "WHERE co_descripcion = ?";
		int valor = 0;
		
		 try (Connection conn = Conexion.conectar();
				 PreparedStatement ps = conn.prepareStatement(sql)) {
			 ps.setString(1, descripcion);
	         System.out.println("Ejecutando SQL: " + sql);
	          
	         try(ResultSet rs = ps.executeQuery()) {
	        	 if(rs.next()) {
	        		valor = rs.getInt("co_cod");
	        	 }
	         } 
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		return valor;
	}

	/**
	 * Same flow as insertarDepacho, but it writes 22 columns, adding dp_ire, dp_ivadespachante,
	 * dp_annp, dp_solicdap and dp_jornal, which buscarDespacho reads back. It returns the
	 * generated key, or 0 when the insert did not report exactly one row or no key came back. The
	 * key must be used as dd_id_despacho for insertarDepachoDetalleNuevo.
	 */
	public static int insertarDepachoNuevo(Connection conn, Despacho_VO despacho) throws SQLException {
		String insert = "INSERT INTO despacho (dp_despacho,dp_nrodespacho,dp_chofer,dp_fechallegada,dp_cantidad,dp_flete_total,dp_cotizacion,"
    			+ "dp_gasto_aduana,dp_apertura,dp_honorario_desp,dp_tasa,dp_iva,dp_mades,dp_honorario_aux,dp_maquina,dp_usuario, dp_alfredo,dp_ire,dp_ivadespachante,dp_annp,dp_solicdap,dp_jornal )"
    			+ "values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			int retornar =0;
			
			try (PreparedStatement ps = conn.prepareStatement(insert,Statement.RETURN_GENERATED_KEYS)){
				ps.setString(1, despacho.getDp_despacho());
				ps.setString(2, despacho.getDp_nrodespacho());
				ps.setString(3, despacho.getDp_chofer());
				ps.setString(4, despacho.getDp_fechallegada());
				ps.setInt(5, despacho.getDp_cantidad());
				ps.setDouble(6, despacho.getDp_flete_total());
				ps.setDouble(7, despacho.getDp_cotizacion());
				ps.setDouble(8, despacho.getDp_gasto_aduana());
				ps.setDouble(9, despacho.getDp_apertura());
				ps.setDouble(10, despacho.getDp_honorario_desp());
				ps.setDouble(11, despacho.getDp_tasa());
				ps.setDouble(12, despacho.getDp_ivaCanon());
				ps.setDouble(13, despacho.getDp_mades());
				ps.setDouble(14, despacho.getDp_honorario_aux());
				ps.setString(15, despacho.getDp_maquina());
				ps.setInt(16, despacho.getDp_usuario());
				ps.setDouble(17, despacho.getDp_alfredo());
				ps.setDouble(18, despacho.getDp_ire());
				ps.setDouble(19, despacho.getDp_ivadespachante());
				ps.setDouble(20, despacho.getDp_annp());
				ps.setDouble(21, despacho.getDp_solicdap());
				ps.setDouble(22, despacho.getDp_jornal());
				int row = ps.executeUpdate();

		        // As in insertarDepacho, the key is read only after a single-row insert.
		        if(row == 1) {
		            try (ResultSet result = ps.getGeneratedKeys()) {
		                if(result.next()) {
		                	retornar = result.getInt(1);
		                } 
		            } 
		        }
			}
	        return retornar;
	    }

	 /**
	  * Updates 18 header columns for dp_id while dp_estado is 0. It leaves dp_despacho,
	  * dp_flete_total, dp_maquina and dp_usuario as they were, unlike modify. Zero matching rows
	  * is not an error. The id is bound as the nineteenth placeholder.
	  */
	 public static void modifyNuevo(Connection conn, Despacho_VO despacho, int id) throws SQLException {
		    String modify = "UPDATE despacho SET dp_nrodespacho=?,dp_chofer=?,dp_fechallegada=?,dp_cantidad=?,dp_cotizacion=?,dp_gasto_aduana=?, "
		    		+ " dp_apertura=?,dp_honorario_desp=?,dp_tasa=?,dp_iva=?,dp_mades=?,dp_honorario_aux=?,dp_alfredo=?,dp_ire=?,dp_ivadespachante=?, "
		    		+ " dp_annp=?,dp_solicdap=?,dp_jornal=? "
		    		+ " WHERE dp_id = ? AND dp_estado=0";
		    
	    	PreparedStatement ps = conn.prepareStatement(modify);
	    	ps.setString(1, despacho.getDp_nrodespacho());
	    	ps.setString(2, despacho.getDp_chofer());
	    	ps.setString(3, despacho.getDp_fechallegada());
	    	ps.setInt(4, despacho.getDp_cantidad());
	    	ps.setDouble(5, despacho.getDp_cotizacion());
	    	ps.setDouble(6, despacho.getDp_gasto_aduana());
	    	ps.setDouble(7, despacho.getDp_apertura());
	    	ps.setDouble(8, despacho.getDp_honorario_desp());
	    	ps.setDouble(9, despacho.getDp_tasa());
	    	ps.setDouble(10, despacho.getDp_ivaCanon());
	    	ps.setDouble(11, despacho.getDp_mades());
	    	ps.setDouble(12, despacho.getDp_honorario_aux());
	    	ps.setDouble(13, despacho.getDp_alfredo());
	    	ps.setDouble(14, despacho.getDp_ire());
	    	ps.setDouble(15, despacho.getDp_ivadespachante());
	    	ps.setDouble(16, despacho.getDp_annp());
	    	ps.setDouble(17, despacho.getDp_solicdap());
	    	ps.setDouble(18, despacho.getDp_jornal());
	    	ps.setInt(19, id);
	    	ps.executeUpdate();
	    	ps.close();     	
		}
	
	 
	    /**
	     * Inserts one detail row of 33 columns for the Nuevo flow. It adds dd_orden,
	     * dd_porce_total, dd_valorimponible, dd_derechoaduanero, dd_ire, dd_iva and
	     * dd_valorimponible_us, which buscarDespachoDetalle and listavehiculo display. It does not
	     * write dd_partida_arancelaria, dd_flete_de_aduana or dd_seguro. dd_id_despacho must hold
	     * a key from insertarDepachoNuevo.
	     */
	    public static void insertarDepachoDetalleNuevo(Connection conn, Despacho_detalleVO despacho_detalle) throws SQLException {
		    	
	    	String insert = "INSERT INTO despacho_detalle (dd_id_despacho,dd_modelo,dd_anio,dd_color,dd_chasis_nro,dd_precio_establecido_por_despacho,"
	    			+ "dd_porcentaje_de_fletes,dd_valorizacion,dd_total_suma_pc_de_aduana,dd_cotizacion_de_aduana,dd_costo_de_despacho_gs,dd_gasto_de_aduana,"
	    			+ "dd_apertura,dd_honorario_de_despachante,dd_tasa_interv_aduanera,dd_iva_y_canon,dd_mades,dd_precio_total,dd_precio_establecido_por_despacho_us,"
	    			+ "dd_honorario_de_auxiliar,dd_total,dd_cod,dd_nombre,dd_proveedor,dd_alfredo,"
	    			+ "dd_orden,dd_porce_total,dd_valorimponible,dd_derechoaduanero,dd_ire,dd_iva,dd_valorimponible_us,dd_cambio_de_aduana )"
	    			+ "values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	    	
	    	try (PreparedStatement ps = conn.prepareStatement(insert)){
	        	ps.setInt(1, despacho_detalle.getDd_id_despacho());
	        	ps.setString(2, despacho_detalle.getDd_modelo());
	        	ps.setString(3, despacho_detalle.getDd_anio());
	        	ps.setString(4, despacho_detalle.getDd_color());
	        	ps.setString(5, despacho_detalle.getDd_chasis_nro());
	        	ps.setDouble(6, despacho_detalle.getDd_precio_establecido_por_despacho());
	        	ps.setDouble(7, despacho_detalle.getDd_porcentaje_de_fletes());
	        	ps.setDouble(8, despacho_detalle.getDd_valorizacion());
	        	ps.setDouble(9, despacho_detalle.getDd_total_suma_pc_de_aduana());
	        	ps.setDouble(10, despacho_detalle.getDd_cotizacion_de_aduana());
	        	ps.setDouble(11, despacho_detalle.getDd_costo_de_despacho_gs());
	        	ps.setDouble(12, despacho_detalle.getDd_gasto_de_aduana());
	        	ps.setDouble(13, despacho_detalle.getDd_apertura());
	        	ps.setDouble(14, despacho_detalle.getDd_honorario_de_despachante());
	        	ps.setDouble(15, despacho_detalle.getDd_tasa_interv_aduanera());
	        	ps.setDouble(16, despacho_detalle.getDd_iva_y_canon());
	        	ps.setDouble(17, despacho_detalle.getDd_mades());
	        	ps.setDouble(18, despacho_detalle.getDd_precio_total());
	        	ps.setDouble(19, despacho_detalle.getDd_precio_establecido_por_despacho_us());
	        	ps.setDouble(20, despacho_detalle.getDd_honorario_de_auxiliar());
	        	ps.setDouble(21, despacho_detalle.getDd_total());
	        	ps.setDouble(22, despacho_detalle.getDd_cod());
	        	ps.setString(23, despacho_detalle.getDd_nombre());
	        	ps.setString(24, despacho_detalle.getDd_proveedor());
	        	ps.setDouble(25, despacho_detalle.getDd_alfredo());		
	        	// dd_orden is bound as an int, unlike the surrounding double columns.
	        	ps.setInt(26, despacho_detalle.getDd_orden());	  
	        	ps.setDouble(27, despacho_detalle.getDd_porce_total());
	        	ps.setDouble(28, despacho_detalle.getDd_valorimponible());
	        	ps.setDouble(29, despacho_detalle.getDd_derechoaduanero());
	        	ps.setDouble(30, despacho_detalle.getDd_ire());
	        	ps.setDouble(31, despacho_detalle.getDd_iva());
	        	ps.setDouble(32, despacho_detalle.getDd_valorimponible_us());
	        	// dd_cambio_de_aduana toma el valor de la cotizacion de aduana
	        	ps.setDouble(33, despacho_detalle.getDd_cotizacion_de_aduana());
				ps.executeUpdate();
	    	}
	    }
		    
		/**
		 * Updates 31 detail columns for the row found by dispatch id and chassis. dd_chasis_nro is
		 * set from the same VO value used in the WHERE clause, so the chassis never actually
		 * changes. dd_cambio_de_aduana is not in the SET list, so it keeps the value written at
		 * insert time even when dd_cotizacion_de_aduana changes. No match updates nothing and does
		 * not fail.
		 */
		public static void modifyDetallesNuevo(Connection conn, Despacho_detalleVO despacho_detalle, int id) throws SQLException {
		    String modify = "UPDATE despacho_detalle SET dd_modelo=?,dd_anio=?,dd_color=?,dd_chasis_nro=?,dd_precio_establecido_por_despacho=?,dd_porcentaje_de_fletes=?, "
		    		+ "dd_valorizacion=?,dd_total_suma_pc_de_aduana=?,dd_cotizacion_de_aduana=?,dd_costo_de_despacho_gs=?,dd_gasto_de_aduana=?,   "
		    		+ "dd_apertura=?,dd_honorario_de_despachante=?,dd_tasa_interv_aduanera=?,dd_iva_y_canon=?,dd_mades=?,dd_precio_total=?,dd_precio_establecido_por_despacho_us=?, "
		    		+ "dd_honorario_de_auxiliar=?,dd_total=?,dd_cod=?,dd_nombre=?,dd_proveedor=?, dd_alfredo=?,  "
		    		+ "dd_orden=?,dd_porce_total=?,dd_valorimponible=?,dd_derechoaduanero=?,dd_ire=?,dd_iva=?,dd_valorimponible_us=?  "
		    		+ " WHERE dd_id_despacho = ? and dd_chasis_nro = ?";
		    
	    	PreparedStatement ps = conn.prepareStatement(modify);
	    	ps.setString(1, despacho_detalle.getDd_modelo());
	    	ps.setString(2, despacho_detalle.getDd_anio());
	    	ps.setString(3, despacho_detalle.getDd_color());
	    	ps.setString(4, despacho_detalle.getDd_chasis_nro());
	    	ps.setDouble(5, despacho_detalle.getDd_precio_establecido_por_despacho());
	    	ps.setDouble(6, despacho_detalle.getDd_porcentaje_de_fletes());
	    	ps.setDouble(7, despacho_detalle.getDd_valorizacion());
	    	ps.setDouble(8, despacho_detalle.getDd_total_suma_pc_de_aduana());
	    	ps.setDouble(9, despacho_detalle.getDd_cotizacion_de_aduana());
	    	ps.setDouble(10, despacho_detalle.getDd_costo_de_despacho_gs());
	    	ps.setDouble(11, despacho_detalle.getDd_gasto_de_aduana());
	    	ps.setDouble(12, despacho_detalle.getDd_apertura());
	    	ps.setDouble(13, despacho_detalle.getDd_honorario_de_despachante());
	    	ps.setDouble(14, despacho_detalle.getDd_tasa_interv_aduanera());
	    	ps.setDouble(15, despacho_detalle.getDd_iva_y_canon());
	    	ps.setDouble(16, despacho_detalle.getDd_mades());
	    	ps.setDouble(17, despacho_detalle.getDd_precio_total());
	    	ps.setDouble(18, despacho_detalle.getDd_precio_establecido_por_despacho_us());
	    	ps.setDouble(19, despacho_detalle.getDd_honorario_de_auxiliar());
	    	ps.setDouble(20, despacho_detalle.getDd_total());
	    	ps.setDouble(21, despacho_detalle.getDd_cod());
	    	ps.setString(22, despacho_detalle.getDd_nombre());
	    	ps.setString(23, despacho_detalle.getDd_proveedor());
	    	ps.setDouble(24, despacho_detalle.getDd_alfredo());
	    	ps.setInt(25, despacho_detalle.getDd_orden());
	    	ps.setDouble(26, despacho_detalle.getDd_porce_total());
	    	ps.setDouble(27, despacho_detalle.getDd_valorimponible());
	    	ps.setDouble(28, despacho_detalle.getDd_derechoaduanero());
	    	ps.setDouble(29, despacho_detalle.getDd_ire());
	    	ps.setDouble(30, despacho_detalle.getDd_iva());
	    	ps.setDouble(31, despacho_detalle.getDd_valorimponible_us());	    		
	    	// The dispatch id and then the chassis fill the last two placeholders, which form the
	    	// WHERE clause.
	    	ps.setInt(32, id);
	    	ps.setString(33, despacho_detalle.getDd_chasis_nro());
	    	ps.executeUpdate();
	    	ps.close();     	
		}
		
}
