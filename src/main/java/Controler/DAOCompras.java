/*
 * Stores purchases and reads one back with its vehicle detail lines, each method working on a
 * Connection the caller passes in, which these methods never close. insert and insertChile take
 * com_id from the ComprasVO rather than generating it, and siguienteId computes the next value as
 * the maximum plus one. modify rewrites header fields and anular marks the header as deleted.
 * buscaCompras rebuilds a ComprasVO from one joined query, attaching each active detalle_compra
 * row together with its brand, model, year, color, type, origin, importer and location
 * descriptions. Statements are closed on normal completion, and exceptions propagate to the
 * caller.
 */
package Controler;

import Model.AnFabricacionVO;
import Model.ColorVO;
import Model.ComprasVO;
import Model.DetalleCompraVO;
import Model.ImportadorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ProcedenciaVO;
import Model.ProveedorsVO;
import Model.TipoVehiculoVO;
import Model.Ubicacion_compraVO;
import Model.UsuarioVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class DAOCompras {

	/**
	 * Registrar una compra.
	 */
	public static void insert(Connection con, ComprasVO compras) throws Exception {
		
		// The caller supplies com_id. getProveedor() and getUsuario() must be non-null, because
		// their ids are read before executeUpdate and a null throws NullPointerException with
		// nothing written.
		String insert="INSERT INTO compras(com_id, com_proveedor, com_comprobante, com_fecha, "
				+ " com_hora,com_fecha_carga, com_moneda, com_usuario, com_maquina, com_items,"
				+ "com_total, com_obs, com_estado, com_contenedor, com_bl, com_cotizacion )"	
				+ "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			
		PreparedStatement ps = con.prepareStatement(insert);	
		
		ps.setInt(1, compras.getCodigo());
		ps.setInt(2, compras.getProveedor().getId());
		ps.setString(3, compras.getComprobante()); 
		ps.setString(4, compras.getFecha());
		ps.setString(5, compras.getHora());
		ps.setString(6, compras.getFechaCarga());
		ps.setInt(7, compras.getMoneda());
		ps.setInt(8, compras.getUsuario().getCodigo()); 
		ps.setString(9, compras.getMaquina());
		ps.setInt(10, compras.getItems());
		ps.setDouble(11, compras.getTotal()); 
		ps.setString(12, compras.getObs());
		ps.setInt(13, compras.getEstado());
		ps.setString(14, compras.getContenedor());
		ps.setString(15, compras.getBl());
		ps.setDouble(16, compras.getCotizacion());
		
		ps.executeUpdate();
		
		ps.close();				
	}
	
	// Para chile
	public static void insertChile(Connection con, ComprasVO compras) throws Exception {
		
		// Same columns as insert plus dc_procedencia and dc_importador, which moves contenedor, bl
		// and cotizacion to placeholders 16 to 18; the column list and the index numbers must
		// change together.
		String insert="INSERT INTO compras(com_id, com_proveedor, com_comprobante, com_fecha, "
				+ " com_hora,com_fecha_carga, com_moneda, com_usuario, com_maquina, com_items,"
				+ "com_total, com_obs, com_estado, dc_procedencia, dc_importador, com_contenedor, com_bl, com_cotizacion )"	
				+ "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			
		PreparedStatement ps = con.prepareStatement(insert);	
		
		ps.setInt(1, compras.getCodigo());
		ps.setInt(2, compras.getProveedor().getId());
		ps.setString(3, compras.getComprobante()); 
		ps.setString(4, compras.getFecha());
		ps.setString(5, compras.getHora());
		ps.setString(6, compras.getFechaCarga());
		ps.setInt(7, compras.getMoneda());
		ps.setInt(8, compras.getUsuario().getCodigo()); 
		ps.setString(9, compras.getMaquina());
		ps.setInt(10, compras.getItems());
		ps.setDouble(11, compras.getTotal()); 
		ps.setString(12, compras.getObs());
		ps.setInt(13, compras.getEstado());
		// Both values are fixed here and ignore anything the ComprasVO holds.
		ps.setInt(14,  2); // PROCEDENCIA CHILE
		ps.setInt(15, 8); // IMPORTADOR
		ps.setString(16, compras.getContenedor());
		ps.setString(17, compras.getBl());
		ps.setDouble(18, compras.getCotizacion());
		
		ps.executeUpdate();
		
		ps.close(); 			
	}

	
	/**
	 * Soft delete: only com_borrado on the header becomes 1, and detalle_compra rows are
	 * untouched. buscaCompras still finds the purchase and reports borrado 1. An id with no row
	 * updates nothing and raises no error.
	 */
	public static void anular(Connection con, Integer codigo) throws Exception {
		
		String insert="update compras set com_borrado=1 where com_id=?";
			
		PreparedStatement ps = con.prepareStatement(insert);	
		ps.setInt(1, codigo);
		ps.executeUpdate();		
		ps.close();				
	}	

	public static int siguienteId(Connection con) throws Exception {
		
		int volver=1;
		
		// COALESCE turns an empty table into 1. Only the maximum counts, not gaps, so ids 1, 2 and
		// 5 give 6.
		String sql="SELECT (COALESCE(max(com_id),0)+1) as cod FROM compras"	;
		
		PreparedStatement ps= con.prepareStatement(sql);
		ResultSet rs=ps.executeQuery();
		
		if (rs.next()) {
			volver= rs.getInt("cod");
		}
		rs.close();
		ps.close();

		return volver;
	}

	/**
	 * Never returns null: when no purchase has that id, the result is a ComprasVO with an empty
	 * contenido list.
	 */
	public static ComprasVO buscaCompras(Connection con, int codigo) throws Exception {
				
		ComprasVO compra = new ComprasVO();
		List <DetalleCompraVO> contenido = new ArrayList<>();
		compra.setContenido(contenido);
		
		// Lookup texts come back uppercased, trimmed, and with NULL replaced by an empty string.
		String busca="SELECT \n"
				+ "com_id, \n"
				+ "com_proveedor,\n"
				+ "upper(trim(COALESCE(nombre,''))) nombre,\n"
				+ "upper(trim(COALESCE(com_comprobante,''))) com_comprobante,\n"
				+ "com_items,\n"
				+ "com_moneda,\n"
				+ "upper(trim(COALESCE(com_fecha,''))) com_fecha,\n"
				+ "com_items,\n"
				+ "upper(trim(COALESCE(com_hora, ''))) com_hora,\n"
				+ "com_items,\n"
				+ "upper(trim(COALESCE(com_fecha_carga,''))) com_fecha_carga,\n"
				+ "com_items,\n"
				+ "com_usuario,\n"
				+ "upper(trim(COALESCE(us_nombre,''))) us_nombre,\n"
				+ "upper(trim(COALESCE(com_maquina,''))) com_maquina,\n"
				+ "com_items,\n"
				+ "com_borrado,\n"
				+ "com_total,\n"
				+ "upper(trim(COALESCE(com_obs,''))) com_obs,\n"
				+ "com_estado,\n"
				+ "dc_id,\n"
				+ "dc_compra,\n"
				+ "upper(trim(COALESCE(dc_chasis,''))) dc_chasis,\n"
				+ "dc_marca,\n"
				+ "upper(trim(COALESCE(mar_descripcion,''))) mar_descripcion,\n"
				+ "dc_modelo,\n"
				+ "upper(trim(COALESCE(mo_descripcion,''))) mo_descripcion,\n"
				+ "upper(trim(COALESCE(mo_tipo,''))) mo_tipo,\n"
				+ "dc_anio,\n"
				+ "upper(trim(COALESCE(anfa_descripcion,''))) anfa_descripcion,\n"
				+ "dc_color,\n"
				+ "upper(trim(COALESCE(co_descripcion,''))) co_descripcion,\n"				
				+ "dc_tipo,\n"
				+ "upper(trim(COALESCE(tip_descripcion,''))) tip_descripcion,\n"
				+ "dc_procedencia,\n"
				+ "upper(trim(COALESCE(prc_descri,''))) prc_descri,\n"
				+ "dc_importador,\n"
				+ "upper(trim(COALESCE(imp_razon,''))) imp_razon,\n"
				+ "dc_precio_compra,\n"
				+ "dc_obs, \n"
				+ "dc_borrado,\n"
				+ "dc_estado,\n"
				+ "dc_ubicacion,\n"
				+ "upper(trim(COALESCE(ubc_descripcion,''))) ubc_descripcion \n"
				+ "FROM compras\n"
				+ "left join detalle_compra on dc_compra=com_id and dc_borrado=0\n"
				+ "left join proveedors on id=com_proveedor\n"
				+ "left join usuario on us_nro=com_usuario\n"							
				+ "left join marca on mar_cod=dc_marca\n"
				+ "left join modelo on mo_cod=dc_modelo\n"
				+ "left join anfabricacion on anfa_cod=dc_anio\n"	
				+ "left join color on co_cod=dc_color\n"
				+ "left join tipvehiculo on tip_cod=dc_tipo\n"				
				+ "left join procedencia on prc_cod=dc_procedencia\n"				
				+ "left join importador on imp_cod=dc_importador\n"				
				+ "left join ubicacion_compra on ubc_id=dc_ubicacion\n"				
				+ "left join empleado on emp_nro=dc_chofer\n"				
				+ "where com_id=?";
				
		PreparedStatement ps= con.prepareStatement(busca);
		ps.setInt(1, codigo);
		ResultSet rs=ps.executeQuery();
		
		// The left join yields one row per active detail line (dc_borrado=0), each repeating the
		// header columns. The header is copied only while getCodigo() is still 0, which for a
		// nonzero com_id means only from the first row.
		while (rs.next()) {
			
			if(compra.getCodigo()==0) {
				compra.setCodigo(rs.getInt("com_id"));
				compra.setProveedor(new ProveedorsVO());
				compra.getProveedor().setId(rs.getInt("com_proveedor"));			
				compra.setComprobante(rs.getString("com_comprobante"));
				compra.setFecha(rs.getString("com_fecha"));
				compra.setHora(rs.getString("com_hora"));
				compra.setFechaCarga(rs.getString("com_fecha_carga"));
				compra.setMoneda(rs.getInt("com_moneda"));
				compra.setUsuario(new UsuarioVO());
				compra.getUsuario().setCodigo(rs.getInt("com_usuario"));			
				compra.setMaquina(rs.getString("com_maquina"));
				compra.setItems(rs.getInt("com_items"));
				compra.setBorrado(rs.getInt("com_borrado"));					
				compra.setTotal(rs.getDouble("com_total"));		
				compra.setObs(rs.getString("com_obs"));					
				compra.setEstado(rs.getInt("com_estado"));
			}
			
			// A purchase with no active details still yields one row whose dc_ columns are null.
			// getInt and getDouble read those as 0 and the COALESCE'd texts as empty, so contenido
			// gets one detail with codigo 0 rather than staying empty.
			DetalleCompraVO det = new DetalleCompraVO();
			// Every detail points back to the same compra object that holds it in contenido.
			det.setCompra(compra);
			det.setCodigo(rs.getInt("dc_id"));
			det.setChasis(rs.getString("dc_chasis"));
			det.setMarca(new MarcasVO());
			det.getMarca().setCodigo(rs.getInt("dc_marca"));
			det.getMarca().setDescripcion(rs.getString("mar_descripcion"));
			det.setModelo(new ModeloVO());
			det.getModelo().setCodigo(rs.getInt("dc_modelo"));
			det.getModelo().setMo_descripcion(rs.getString("mo_descripcion"));
			det.getModelo().setMo_tipo(rs.getString("mo_tipo"));
			det.setAnio(new AnFabricacionVO());
			det.getAnio().setCodigo(rs.getInt("dc_anio"));
			det.getAnio().setAnfa_descripcion(rs.getString("anfa_descripcion"));
			det.setColor(new ColorVO());
			det.getColor().setCodigo(rs.getInt("dc_color"));
			det.getColor().setCo_descripcion(rs.getString("co_descripcion"));
			det.setTipo(new TipoVehiculoVO());
			det.getTipo().setCodigo(rs.getInt("dc_tipo"));		
			det.getTipo().setTip_descripcion(rs.getString("tip_descripcion"));
			det.setProcedencia(new ProcedenciaVO());
			det.getProcedencia().setCodigo(rs.getInt("dc_procedencia"));
			det.getProcedencia().setDescripcion(rs.getString("prc_descri"));
			det.setImportador(new ImportadorVO());
			det.getImportador().setCodigo(rs.getInt("dc_importador"));
			det.getImportador().setImp_razon(rs.getString("imp_razon"));
			det.setPrecioCompra(rs.getDouble("dc_precio_compra"));
			// dc_obs is the one detail text not wrapped in COALESCE, so it can be null.
			det.setObs(rs.getString("dc_obs"));
			det.setBorrado(rs.getInt("dc_borrado"));
			det.setEstado(rs.getInt("dc_estado"));			
			det.setUbicacion(new Ubicacion_compraVO());
			det.getUbicacion().setUbc_id(rs.getInt("dc_ubicacion"));
			det.getUbicacion().setUbc_descripcion(rs.getString("ubc_descripcion"));
			
			compra.getContenido().add(det);
		}
		rs.close();
		ps.close();
		return compra;			
	}

	public static void modify(Connection con, ComprasVO compra) throws Exception {
		// Rewrites header fields only. com_contenedor, com_bl, com_cotizacion, com_borrado and the
		// detail rows keep their stored values. The row is chosen by compra.getCodigo(), placed
		// directly into the where clause.
		String modify = "UPDATE compras "
				+ "SET com_proveedor=?,com_comprobante=?,com_fecha=?,com_hora=?,"
				+ "com_fecha_carga=?,com_moneda=?,com_usuario=?,com_maquina=?,"
				+ "com_items=?,com_total=?,com_obs=?,com_estado=? WHERE com_id = " + compra.getCodigo();
			
		PreparedStatement ps = con.prepareStatement(modify);
		// Proveedor and usuario must be set on the VO, as in insert.
		ps.setInt(1, compra.getProveedor().getId());
		ps.setString(2, compra.getComprobante()); 
		ps.setString(3, compra.getFecha());
		ps.setString(4, compra.getHora());
		ps.setString(5, compra.getFechaCarga());
		ps.setInt(6, compra.getMoneda());
		ps.setInt(7, compra.getUsuario().getCodigo());
		ps.setString(8, compra.getMaquina());		
		ps.setInt(9, compra.getItems());
		ps.setDouble(10, compra.getTotal());
		ps.setString(11, compra.getObs());
		ps.setInt(12, compra.getEstado());

		// The affected-row count is not checked, so a code with no stored purchase updates nothing
		// without error.
		ps.executeUpdate();
		ps.close();	
		
	}

}
