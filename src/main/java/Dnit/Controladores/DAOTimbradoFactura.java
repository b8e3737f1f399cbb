/*
 * Reads invoice stamp settings (timbrado) and advances their document counters over a
 * caller-supplied JDBC Connection, with no state kept in the class. The three lookups run one
 * joined SELECT against set.timbrado_factura or set.timbrado_nc, restricted to rows with
 * tim_activo = 0. They copy the first result row into a Timbrado_facturaVO, with a nested
 * Empresa_deVO for the company columns. The two aumentar methods add one to tim_numerodocumento by
 * tim_id, so they take the tim_id that a lookup on the same table returned. Each method opens and
 * closes its own statement but never closes or commits the Connection.
 */
package Dnit.Controladores;

import RalteRel.Timbrado_facturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import timbrado.Empresa_deVO;

public class DAOTimbradoFactura
{
	/**
	 * Finds the active stamp in set.timbrado_factura whose tim_para equals tipo and whose
	 * tim_depositoid equals deposito. If no row qualifies, it returns a new VO on which no setter
	 * was called. If several rows qualify, only the first is read, and the query has no ORDER BY
	 * to fix which one that is.
	 */
	public static Timbrado_facturaVO busca(Connection con, String tipo, int deposito) throws Exception
	{
		// Because these are inner joins, a stamp row whose tipo_de, empresa_de, zona, ciudades or
		// barrios key has no match is left out, and the method then behaves as if no stamp exists.
		// trim() strips padding from the three place names before they are mapped.
		String sql = "select tim_id, tim_tipode_id, tim_numero, tim_establecimiento, tim_punto_expedicion, tim_numerodocumento, tim_fechainicio, "
				+"tim_sucursal, tim_empresa_id, tim_direccion,  tim_numcasa, tim_activo, tim_depositoid, tim_para, tim_departamentoid, "
				+"tim_distritoid,tim_ciudadid,  emd_id, emd_ruc, emd_dv, emd_tipo, emd_tiporegimen_id, emd_nombre,emd_numcasa, emd_nombrefantasia, "
				+"emd_telefono, emd_email,  trim(zon_descri) as zon_descri , "
				+"trim(ciu_nombre) as ciu_nombre , trim(bar_nombre) as bar_nombre, tde_descripcion  from set.timbrado_factura timbrado "
				+"inner join set.tipo_de tde on tde.tde_codigo = timbrado.tim_tipode_id "
					+ "inner join set.empresa_de empresa on timbrado.tim_empresa_id = empresa.emd_id "
					+ "inner join public.zona on zona.zon_cod = timbrado.tim_departamentoid "
					+ "inner join public.ciudades on ciudades.ciu_nro = timbrado.tim_distritoid  "
					+ "inner join public.barrios on barrios.bar_id = timbrado.tim_ciudadid where tim_activo = 0 and tim_para = ? and tim_depositoid = ?";
		// Prints the full SQL text to standard output on every call.
		System.out.println(sql);
		PreparedStatement ps = con.prepareStatement(sql);	
		// The placeholders are bound in order: 1 is tim_para (a string) and 2 is tim_depositoid
		// (an int).
		ps.setString(1, tipo);
		ps.setInt(2, deposito);
		ResultSet rs = ps.executeQuery();
		Timbrado_facturaVO timbrado_factura = new Timbrado_facturaVO();
		// A single if rather than a loop, so any rows after the first are ignored.
		if (rs.next())
		{
			timbrado_factura.setTim_id(rs.getInt("tim_id"));
			timbrado_factura.setTim_tipode_id(rs.getInt("tim_tipode_id"));
			timbrado_factura.setTim_tipode_descripcion(rs.getString("tde_descripcion"));
			timbrado_factura.setTim_numero(rs.getString("tim_numero"));
			timbrado_factura.setTim_establecimiento(rs.getString("tim_establecimiento"));
			timbrado_factura.setTim_punto_expedicion(rs.getString("tim_punto_expedicion"));
			// Under JDBC, getInt returns 0 for SQL NULL, so a NULL counter reads the same as 0.
			timbrado_factura.setTim_numerodocumento(rs.getInt("tim_numerodocumento"));
			timbrado_factura.setTim_fechainicio(rs.getString("tim_fechainicio"));
			timbrado_factura.setTim_sucursal(rs.getString("tim_sucursal"));
			timbrado_factura.setTim_empresa_id(rs.getInt("tim_empresa_id"));
			// The company columns come from the empresa_de join, so emd_id here always equals
			// tim_empresa_id on the same row.
			Empresa_deVO empresa_de = new Empresa_deVO();
			empresa_de.setEmd_id(rs.getInt("emd_id"));
			empresa_de.setEmd_ruc(rs.getString("emd_ruc"));
			empresa_de.setEmd_dv(rs.getInt("emd_dv"));
			empresa_de.setEmd_tipo(rs.getInt("emd_tipo"));
			empresa_de.setEmd_tiporegimen_id(rs.getInt("emd_tiporegimen_id"));
			empresa_de.setEmd_nombre(rs.getString("emd_nombre"));
			empresa_de.setEmd_numcasa(rs.getInt("emd_numcasa"));
			empresa_de.setEmd_nombrefantasia(rs.getString("emd_nombrefantasia"));
			empresa_de.setEmd_telefono(rs.getString("emd_telefono"));
			empresa_de.setEmd_email(rs.getString("emd_email"));
			timbrado_factura.setEmpresa(empresa_de);
			timbrado_factura.setTim_direccion(rs.getString("tim_direccion"));
			timbrado_factura.setTim_numcasa(rs.getInt("tim_numcasa"));
			timbrado_factura.setTim_activo(rs.getInt("tim_activo"));
			timbrado_factura.setTim_depositoid(rs.getInt("tim_depositoid"));
			timbrado_factura.setTim_para(rs.getString("tim_para"));
			timbrado_factura.setTim_departamentoid(rs.getInt("tim_departamentoid"));
			// The place ids are mapped to names from the joins: tim_departamentoid to
			// zona.zon_descri, tim_distritoid to ciudades.ciu_nombre, and tim_ciudadid to
			// barrios.bar_nombre. For example, tim_departamentoid 3 gets the zon_descri of the
			// zona row with zon_cod 3.
			timbrado_factura.setTim_departamento(rs.getString("zon_descri"));
		    timbrado_factura.setTim_distritoid(rs.getInt("tim_distritoid"));
			timbrado_factura.setTim_distrito(rs.getString("ciu_nombre"));
		    timbrado_factura.setTim_ciudadid(rs.getInt("tim_ciudadid"));
			timbrado_factura.setTim_ciudad(rs.getString("bar_nombre"));
		}
		// The result set is closed before its statement, and the mapped VO keeps no link to
		// either.
		rs.close();
		ps.close();
		return timbrado_factura; 
	}
	
	/**
	 * Adds one to the counter of the set.timbrado_factura row whose tim_id is codigo, such as a
	 * tim_id returned by busca or buscaTimbradoFactura.
	 */
	public static void aumentarNumeroFactura(Connection con, int codigo) throws Exception
	{
    	// The increment happens inside the database in a single UPDATE, not as a read, add and
    	// write in Java, so two calls on the same row raise it by two. For example, a counter at
    	// 41 becomes 43 after two calls.
    	String modify = "UPDATE set.timbrado_factura SET tim_numerodocumento=(tim_numerodocumento + 1) WHERE tim_id=?";
    	PreparedStatement ps = con.prepareStatement(modify);
    	ps.setInt(1, codigo);
    	// The affected-row count is discarded, so a codigo that matches no row changes nothing and
    	// raises no error. Whether the change is committed depends on the Connection's auto-commit
    	// setting.
    	ps.executeUpdate();
    	ps.close();	
	}
	
	/**
	 * Works like aumentarNumeroFactura but updates set.timbrado_nc, so its codigo should be a
	 * tim_id returned by buscaTimbradoNC.
	 */
	public static void aumentarNumeroFacturaNC(Connection con, int codigo) throws Exception
	{
    	String modify = "UPDATE set.timbrado_nc SET tim_numerodocumento=(tim_numerodocumento + 1) WHERE tim_id=?";
    	PreparedStatement ps = con.prepareStatement(modify);
    	ps.setInt(1, codigo);
    	ps.executeUpdate();
    	ps.close();	
	}	

	/**
	 * Loads the active stamp with tim_id equal to id from set.timbrado_nc. It uses the same joins,
	 * column list and mapping as busca, so the result is also a Timbrado_facturaVO. An id that is
	 * inactive or missing gives a VO on which no setter was called.
	 */
	public static Timbrado_facturaVO buscaTimbradoNC(Connection con, int id) throws Exception
	{
		// The id is concatenated into the SQL text, so the statement has no placeholders and no
		// set calls come before executeQuery.
		String sql = "select tim_id, tim_tipode_id, tim_numero, tim_establecimiento, tim_punto_expedicion, tim_numerodocumento, tim_fechainicio, "
				+"tim_sucursal, tim_empresa_id, tim_direccion,  tim_numcasa, tim_activo, tim_depositoid, tim_para, tim_departamentoid, "
				+"tim_distritoid,tim_ciudadid,  "
				+"emd_id, emd_ruc, emd_dv, emd_tipo, emd_tiporegimen_id, emd_nombre,emd_numcasa, emd_nombrefantasia, "
				+"emd_telefono, emd_email,  trim(zon_descri) as zon_descri , "
				+"trim(ciu_nombre) as ciu_nombre , trim(bar_nombre) as bar_nombre, tde_descripcion  from set.timbrado_nc timbrado "
				+"inner join set.tipo_de tde on tde.tde_codigo = timbrado.tim_tipode_id "
					+ "inner join set.empresa_de empresa on timbrado.tim_empresa_id = empresa.emd_id "
					+ "inner join public.zona on zona.zon_cod = timbrado.tim_departamentoid "
					+ "inner join public.ciudades on ciudades.ciu_nro = timbrado.tim_distritoid  "
					+ "inner join public.barrios on barrios.bar_id = timbrado.tim_ciudadid where tim_activo = 0 and tim_id = " + id ;
		System.out.println(sql);
		// prepareStatement is used without bound parameters here, and the statement is executed
		// exactly as built.
		PreparedStatement ps = con.prepareStatement(sql);	
		ResultSet rs = ps.executeQuery();
		Timbrado_facturaVO timbrado_factura = new Timbrado_facturaVO();
		// Since tim_id is compared for equality, at most one row is expected. Any further rows
		// would be ignored anyway.
		if (rs.next())
		{
			timbrado_factura.setTim_id(rs.getInt("tim_id"));
			timbrado_factura.setTim_tipode_id(rs.getInt("tim_tipode_id"));
			timbrado_factura.setTim_tipode_descripcion(rs.getString("tde_descripcion"));
			timbrado_factura.setTim_numero(rs.getString("tim_numero"));
			timbrado_factura.setTim_establecimiento(rs.getString("tim_establecimiento"));
			timbrado_factura.setTim_punto_expedicion(rs.getString("tim_punto_expedicion"));
			timbrado_factura.setTim_numerodocumento(rs.getInt("tim_numerodocumento"));
			timbrado_factura.setTim_fechainicio(rs.getString("tim_fechainicio"));
			timbrado_factura.setTim_sucursal(rs.getString("tim_sucursal"));
			timbrado_factura.setTim_empresa_id(rs.getInt("tim_empresa_id"));
			Empresa_deVO empresa_de = new Empresa_deVO();
			empresa_de.setEmd_id(rs.getInt("emd_id"));
			empresa_de.setEmd_ruc(rs.getString("emd_ruc"));
			empresa_de.setEmd_dv(rs.getInt("emd_dv"));
			empresa_de.setEmd_tipo(rs.getInt("emd_tipo"));
			empresa_de.setEmd_tiporegimen_id(rs.getInt("emd_tiporegimen_id"));
			empresa_de.setEmd_nombre(rs.getString("emd_nombre"));
			empresa_de.setEmd_numcasa(rs.getInt("emd_numcasa"));
			empresa_de.setEmd_nombrefantasia(rs.getString("emd_nombrefantasia"));
			empresa_de.setEmd_telefono(rs.getString("emd_telefono"));
			empresa_de.setEmd_email(rs.getString("emd_email"));
			// The nested company object is attached before the remaining stamp fields are set, but
			// setter order has no effect on the result.
			timbrado_factura.setEmpresa(empresa_de);
			timbrado_factura.setTim_direccion(rs.getString("tim_direccion"));
			timbrado_factura.setTim_numcasa(rs.getInt("tim_numcasa"));
			timbrado_factura.setTim_activo(rs.getInt("tim_activo"));
			timbrado_factura.setTim_depositoid(rs.getInt("tim_depositoid"));
			timbrado_factura.setTim_para(rs.getString("tim_para"));
			timbrado_factura.setTim_departamentoid(rs.getInt("tim_departamentoid"));
			// The same place-name mapping as in busca: zona gives the departamento, ciudades gives
			// the distrito and barrios gives the ciudad.
			timbrado_factura.setTim_departamento(rs.getString("zon_descri"));
		    timbrado_factura.setTim_distritoid(rs.getInt("tim_distritoid"));
			timbrado_factura.setTim_distrito(rs.getString("ciu_nombre"));
		    timbrado_factura.setTim_ciudadid(rs.getInt("tim_ciudadid"));
			timbrado_factura.setTim_ciudad(rs.getString("bar_nombre"));
		}
		// The result set and statement are closed in the same order as in busca, and only the VO
		// is returned.
		rs.close();
		ps.close();
		return timbrado_factura; 
	}
	
	/**
	 * Loads an active stamp from set.timbrado_factura by tim_id. It is the counterpart of
	 * buscaTimbradoNC for the invoice table. An id that is missing, inactive or not joinable
	 * yields a VO on which no setter was called.
	 */
	public static Timbrado_facturaVO buscaTimbradoFactura(Connection con, int id) throws Exception
	{
		// This query is the same as the one in busca except for its final condition: it matches
		// tim_id against the concatenated id instead of the tim_para and deposit placeholders.
		String sql = "select tim_id, tim_tipode_id, tim_numero, tim_establecimiento, tim_punto_expedicion, tim_numerodocumento, tim_fechainicio, "
				+"tim_sucursal, tim_empresa_id, tim_direccion,  tim_numcasa, tim_activo, tim_depositoid, tim_para, tim_departamentoid, "
				+"tim_distritoid,tim_ciudadid,  emd_id, emd_ruc, emd_dv, emd_tipo, emd_tiporegimen_id, emd_nombre,emd_numcasa, emd_nombrefantasia, "
				+"emd_telefono, emd_email,  trim(zon_descri) as zon_descri , "
				+"trim(ciu_nombre) as ciu_nombre , trim(bar_nombre) as bar_nombre, tde_descripcion  from set.timbrado_factura timbrado "
				+"inner join set.tipo_de tde on tde.tde_codigo = timbrado.tim_tipode_id "
					+ "inner join set.empresa_de empresa on timbrado.tim_empresa_id = empresa.emd_id "
					+ "inner join public.zona on zona.zon_cod = timbrado.tim_departamentoid "
					+ "inner join public.ciudades on ciudades.ciu_nro = timbrado.tim_distritoid  "
					+ "inner join public.barrios on barrios.bar_id = timbrado.tim_ciudadid where tim_activo = 0 and tim_id = " + id ;
		System.out.println(sql);
		PreparedStatement ps = con.prepareStatement(sql);	
		ResultSet rs = ps.executeQuery();
		// The VO is created before the row check, so callers always get a non-null object. Callers
		// have to look at its fields to tell whether a stamp was found.
		Timbrado_facturaVO timbrado_factura = new Timbrado_facturaVO();
		if (rs.next())
		{
			timbrado_factura.setTim_id(rs.getInt("tim_id"));
			timbrado_factura.setTim_tipode_id(rs.getInt("tim_tipode_id"));
			timbrado_factura.setTim_tipode_descripcion(rs.getString("tde_descripcion"));
			timbrado_factura.setTim_numero(rs.getString("tim_numero"));
			timbrado_factura.setTim_establecimiento(rs.getString("tim_establecimiento"));
			timbrado_factura.setTim_punto_expedicion(rs.getString("tim_punto_expedicion"));
			timbrado_factura.setTim_numerodocumento(rs.getInt("tim_numerodocumento"));
			timbrado_factura.setTim_fechainicio(rs.getString("tim_fechainicio"));
			timbrado_factura.setTim_sucursal(rs.getString("tim_sucursal"));
			timbrado_factura.setTim_empresa_id(rs.getInt("tim_empresa_id"));
			Empresa_deVO empresa_de = new Empresa_deVO();
			empresa_de.setEmd_id(rs.getInt("emd_id"));
			empresa_de.setEmd_ruc(rs.getString("emd_ruc"));
			empresa_de.setEmd_dv(rs.getInt("emd_dv"));
			empresa_de.setEmd_tipo(rs.getInt("emd_tipo"));
			empresa_de.setEmd_tiporegimen_id(rs.getInt("emd_tiporegimen_id"));
			empresa_de.setEmd_nombre(rs.getString("emd_nombre"));
			empresa_de.setEmd_numcasa(rs.getInt("emd_numcasa"));
			empresa_de.setEmd_nombrefantasia(rs.getString("emd_nombrefantasia"));
			empresa_de.setEmd_telefono(rs.getString("emd_telefono"));
			empresa_de.setEmd_email(rs.getString("emd_email"));
			timbrado_factura.setEmpresa(empresa_de);
			timbrado_factura.setTim_direccion(rs.getString("tim_direccion"));
			timbrado_factura.setTim_numcasa(rs.getInt("tim_numcasa"));
			timbrado_factura.setTim_activo(rs.getInt("tim_activo"));
			timbrado_factura.setTim_depositoid(rs.getInt("tim_depositoid"));
			timbrado_factura.setTim_para(rs.getString("tim_para"));
			timbrado_factura.setTim_departamentoid(rs.getInt("tim_departamentoid"));
			timbrado_factura.setTim_departamento(rs.getString("zon_descri"));
		    timbrado_factura.setTim_distritoid(rs.getInt("tim_distritoid"));
			timbrado_factura.setTim_distrito(rs.getString("ciu_nombre"));
		    timbrado_factura.setTim_ciudadid(rs.getInt("tim_ciudadid"));
			// tim_ciudad takes barrios.bar_nombre, the name matched through tim_ciudadid.
			timbrado_factura.setTim_ciudad(rs.getString("bar_nombre"));
		}
		// Closing here releases the statement's cursor while the caller's Connection stays open.
		rs.close();
		ps.close();
		return timbrado_factura; 
	}
}
