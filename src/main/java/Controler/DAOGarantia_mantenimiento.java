/*
 * Stores and looks up garantia_mantenimiento records, each tied to a sale through gm_ventacod,
 * using only a Connection passed in by the caller. No method opens, commits or closes that
 * connection, and every SQL error propagates, so several calls can share one caller-managed
 * transaction. Records are not deleted: anular sets gm_borrado to 1, and the lookup by sale joins
 * only rows with gm_borrado 0. Both lookups fill a VO together with a sale, client name and
 * vehicle description from joined tables, and return an unfilled VO when no row matches.
 */
package Controler;

import Model.ClienteVO;
import Model.Garantia_mantenimientoVO;
import Model.VentacabVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOGarantia_mantenimiento{

	/**
	 * getVenta() must be set, since its codigo becomes gm_ventacod. gm_id and gm_borrado are not
	 * in the column list, so they take the table's defaults.
	 */
	public static void insert(Connection con, Garantia_mantenimientoVO garantia_mantenimiento) throws Exception{
		String insert="INSERT INTO garantia_mantenimiento (gm_motorestado,gm_cajaestado,gm_accesorioestado,gm_motormeses,gm_cajameses,gm_accesoriosmeses,gm_ventacod,gm_fecha,gm_hora,gm_usuario,gm_maquina,gm_mantenimientocod,gm_kilometraje,gm_tipo_caja)values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps=con.prepareStatement(insert);
		ps.setInt(1,garantia_mantenimiento.getGm_motorestado());
		ps.setInt(2,garantia_mantenimiento.getGm_cajaestado());
		ps.setInt(3,garantia_mantenimiento.getGm_accesorioestado());
		ps.setInt(4,garantia_mantenimiento.getGm_motormeses());
		ps.setInt(5,garantia_mantenimiento.getGm_cajameses());
		ps.setInt(6,garantia_mantenimiento.getGm_accesoriosmeses());
		ps.setInt(7,garantia_mantenimiento.getVenta().getCodigo());
		ps.setString(8,garantia_mantenimiento.getGm_fecha());
		ps.setString(9,garantia_mantenimiento.getGm_hora());
		ps.setInt(10,garantia_mantenimiento.getGm_usuario());
		ps.setString(11,garantia_mantenimiento.getGm_maquina());
		ps.setInt(12,garantia_mantenimiento.getGm_mantenimientocod());
		ps.setDouble(13,garantia_mantenimiento.getKilometraje());
		ps.setInt(14,garantia_mantenimiento.getGm_tipo_caja());
		ps.executeUpdate();
		ps.close();
	}

	public static void modify(Connection con, Garantia_mantenimientoVO garantia_mantenimiento)throws Exception
	{
		// Rewrites every column, including gm_borrado from the VO, on the row whose gm_id equals
		// getCodigo(). That id is concatenated into the SQL text, and nothing is updated when no
		// row has it.
		String modify="UPDATE garantia_mantenimiento SET gm_motorestado=?,gm_cajaestado=?,gm_accesorioestado=?,gm_motormeses=?,gm_cajameses=?,gm_accesoriosmeses=?,gm_borrado=?,gm_ventacod=?,gm_fecha=?,gm_hora=?,gm_usuario=?,gm_maquina=?,gm_mantenimientocod=?,gm_kilometraje=?,gm_tipo_caja=? WHERE gm_id = "+garantia_mantenimiento.getCodigo();
		PreparedStatement ps=con.prepareStatement(modify);
		ps.setInt(1,garantia_mantenimiento.getGm_motorestado());
		ps.setInt(2,garantia_mantenimiento.getGm_cajaestado());
		ps.setInt(3,garantia_mantenimiento.getGm_accesorioestado());
		ps.setInt(4,garantia_mantenimiento.getGm_motormeses());
		ps.setInt(5,garantia_mantenimiento.getGm_cajameses());
		ps.setInt(6,garantia_mantenimiento.getGm_accesoriosmeses());
		ps.setInt(7,garantia_mantenimiento.getBorrado());
		ps.setInt(8,garantia_mantenimiento.getVenta().getCodigo());
		ps.setString(9,garantia_mantenimiento.getGm_fecha());
		ps.setString(10,garantia_mantenimiento.getGm_hora());
		ps.setInt(11,garantia_mantenimiento.getGm_usuario());
		ps.setString(12,garantia_mantenimiento.getGm_maquina());
		ps.setInt(13,garantia_mantenimiento.getGm_mantenimientocod());
		ps.setDouble(14,garantia_mantenimiento.getKilometraje());
		ps.setInt(15,garantia_mantenimiento.getGm_tipo_caja());
		ps.executeUpdate();
		ps.close();
	}

	public static Garantia_mantenimientoVO buscaGarantiaMantenimientoPorNroVenta(Connection con, int idVenta) throws Exception
	{
		Garantia_mantenimientoVO garantia_mantenimiento = new Garantia_mantenimientoVO();
		// Starts from ventacab so a sale is found even without a guarantee; COALESCE turns a
		// missing gm_id into 0, marking that no active record exists. The subquery numbers each
		// sale's km_mantenimiento entries by fecha parsed as dd/MM/yyyy, so orden=1 is the
		// earliest. Date and kilometraje fall back to that entry: a motor reading of '12.500' has
		// its dots stripped to 12500 and is cast to double. With no entry they become '' and 0.
		String busca="select COALESCE(gm_id,0) gm_id,gm_motorestado,gm_cajaestado,gm_accesorioestado,gm_motormeses,gm_cajameses,gm_accesoriosmeses,gm_borrado,gm_tipo_caja,\n" + 
				"gm_ventacod,cli_nombre,cli_apelli,COALESCE(gm_fecha,COALESCE(primer_mantenimiento.fecha,'')) gm_fecha,gm_hora,gm_usuario,gm_maquina,gm_mantenimientocod,\n" + 
				"(upper(trim(det_codprod))) chasis_vehiculo,\n" + 
				"(upper(trim(stocktodos.marca))||' '||upper(trim(stocktodos.modelo))||' A\u00d1O '||upper(trim(stocktodos.ano))||' '||upper(trim(stocktodos.color))) detalle_vehiculo,\n" + 
				"COALESCE(gm_kilometraje,((COALESCE(replace(primer_mantenimiento.motor,'.',''),'0'))::double precision)) gm_kilometraje\n" + 
				"from ventacab\n" + 
				"left join garantia_mantenimiento on gm_ventacod=ven_nro and gm_borrado=0\n" + 
				"left join clientes on upper(trim(cli_cedula))=upper(trim(ven_cliente))\n" + 
				"left join ventadet on det_nro=ven_nro and det_borrado=0\n" + 
				"left join stocktodos on upper(trim(det_codprod))=upper(trim(chasis))\n" + 
				"left join (select venta_id,motor, fecha,ROW_NUMBER () OVER (PARTITION BY venta_id ORDER BY to_date(fecha,'dd/MM/yyyy') asc) orden\n" + 
				"from km_mantenimiento\n" + 
				"order by to_date(fecha,'dd/MM/yyyy') asc) primer_mantenimiento on primer_mantenimiento.venta_id=ven_nro and primer_mantenimiento.orden=1\n" + 
				"where ven_nro=" + idVenta;
		System.out.println(busca);
		PreparedStatement ps=con.prepareStatement(busca);
		ResultSet rs=ps.executeQuery();
		// Only the first row is read. ventadet may join several detail rows per sale and there is
		// no ORDER BY, so which chassis is used is not fixed. With no such sale, the VO comes back
		// unfilled.
		if (rs.next()){
			garantia_mantenimiento.setCodigo(rs.getInt("gm_id"));
			garantia_mantenimiento.setGm_motorestado(rs.getInt("gm_motorestado"));
			garantia_mantenimiento.setGm_cajaestado(rs.getInt("gm_cajaestado"));
			garantia_mantenimiento.setGm_accesorioestado(rs.getInt("gm_accesorioestado"));
			garantia_mantenimiento.setGm_motormeses(rs.getInt("gm_motormeses"));
			garantia_mantenimiento.setGm_cajameses(rs.getInt("gm_cajameses"));
			garantia_mantenimiento.setGm_accesoriosmeses(rs.getInt("gm_accesoriosmeses"));
			garantia_mantenimiento.setBorrado(rs.getInt("gm_borrado"));
			// Builds a fresh sale and client VO on each call; getInt and getString give 0 and null
			// for columns that the left joins left empty.
			garantia_mantenimiento.setVenta(new VentacabVO());
			garantia_mantenimiento.getVenta().setCodigo(rs.getInt("gm_ventacod"));
			garantia_mantenimiento.getVenta().setCliente(new ClienteVO());
			garantia_mantenimiento.getVenta().getCliente().setNombre(rs.getString("cli_nombre"));
			garantia_mantenimiento.getVenta().getCliente().setApellido(rs.getString("cli_apelli"));
			garantia_mantenimiento.setGm_fecha(rs.getString("gm_fecha"));
			garantia_mantenimiento.setGm_hora(rs.getString("gm_hora"));
			garantia_mantenimiento.setGm_usuario(rs.getInt("gm_usuario"));
			garantia_mantenimiento.setGm_maquina(rs.getString("gm_maquina"));
			garantia_mantenimiento.setGm_mantenimientocod(rs.getInt("gm_mantenimientocod"));
			garantia_mantenimiento.setChasisVehiculo(rs.getString("chasis_vehiculo"));
			// In PostgreSQL, || with any NULL part yields NULL, so a chassis missing from
			// stocktodos gives a null description.
			garantia_mantenimiento.setDetalleVehiculo(rs.getString("detalle_vehiculo"));
			garantia_mantenimiento.setKilometraje(rs.getDouble("gm_kilometraje"));
			garantia_mantenimiento.setGm_tipo_caja(rs.getInt("gm_tipo_caja"));
		}
		rs.close();
		ps.close();
		return garantia_mantenimiento;
	}


	public static Garantia_mantenimientoVO buscaGarantiaMantenimientoPorNroGarantia(Connection con, int idGarantia) throws Exception
	{
		Garantia_mantenimientoVO garantia_mantenimiento = new Garantia_mantenimientoVO();
		// Starts from garantia_mantenimiento with no gm_borrado filter, so annulled records are
		// returned too. It applies none of the date or kilometraje fallbacks of the lookup by
		// sale.
		String busca="select gm_id,gm_motorestado,gm_cajaestado,gm_accesorioestado,gm_motormeses,gm_cajameses,gm_accesoriosmeses,gm_borrado,gm_tipo_caja,\n" + 
				"gm_ventacod,cli_nombre,cli_apelli,gm_fecha,gm_hora,gm_usuario,gm_maquina,gm_mantenimientocod,\n" + 
				"(upper(trim(det_codprod))) chasis_vehiculo,\n" + 
				"(upper(trim(stocktodos.marca))||' '||upper(trim(stocktodos.modelo))||' A\u00d1O '||upper(trim(stocktodos.ano))||' '||upper(trim(stocktodos.color))) detalle_vehiculo,\n" + 
				"gm_kilometraje\n" + 
				"from garantia_mantenimiento\n" + 
				"left join ventacab on ven_nro=gm_ventacod\n" + 
				"left join clientes on upper(trim(cli_cedula))=upper(trim(ven_cliente))\n" + 
				"left join ventadet on det_nro=ven_nro and det_borrado=0\n" + 
				"left join stocktodos on upper(trim(det_codprod))=upper(trim(chasis))\n" + 
				"where gm_id="+ idGarantia;
		PreparedStatement ps=con.prepareStatement(busca);
		System.out.println(ps.toString());
		ResultSet rs=ps.executeQuery();
		if (rs.next()){
			garantia_mantenimiento.setCodigo(rs.getInt("gm_id"));
			garantia_mantenimiento.setGm_motorestado(rs.getInt("gm_motorestado"));
			garantia_mantenimiento.setGm_cajaestado(rs.getInt("gm_cajaestado"));
			garantia_mantenimiento.setGm_accesorioestado(rs.getInt("gm_accesorioestado"));
			garantia_mantenimiento.setGm_motormeses(rs.getInt("gm_motormeses"));
			garantia_mantenimiento.setGm_cajameses(rs.getInt("gm_cajameses"));
			garantia_mantenimiento.setGm_accesoriosmeses(rs.getInt("gm_accesoriosmeses"));
			garantia_mantenimiento.setBorrado(rs.getInt("gm_borrado"));
			garantia_mantenimiento.setVenta(new VentacabVO());
			garantia_mantenimiento.getVenta().setCodigo(rs.getInt("gm_ventacod"));
			garantia_mantenimiento.getVenta().setCliente(new ClienteVO());
			garantia_mantenimiento.getVenta().getCliente().setNombre(rs.getString("cli_nombre"));
			garantia_mantenimiento.getVenta().getCliente().setApellido(rs.getString("cli_apelli"));
			garantia_mantenimiento.setGm_fecha(rs.getString("gm_fecha"));
			garantia_mantenimiento.setGm_hora(rs.getString("gm_hora"));
			garantia_mantenimiento.setGm_usuario(rs.getInt("gm_usuario"));
			garantia_mantenimiento.setGm_maquina(rs.getString("gm_maquina"));
			garantia_mantenimiento.setGm_mantenimientocod(rs.getInt("gm_mantenimientocod"));
			garantia_mantenimiento.setChasisVehiculo(rs.getString("chasis_vehiculo"));
			garantia_mantenimiento.setDetalleVehiculo(rs.getString("detalle_vehiculo"));
			// A NULL gm_kilometraje is read as 0.0 by getDouble.
			garantia_mantenimiento.setKilometraje(rs.getDouble("gm_kilometraje"));
			garantia_mantenimiento.setGm_tipo_caja(rs.getInt("gm_tipo_caja"));
		}
		rs.close();
		ps.close();
		return garantia_mantenimiento;
	}
	/**
	 * An aggregate with no GROUP BY always yields one row, so on an empty table the NULL max is
	 * read as 0 rather than the initial 1.
	 */
	public static Integer utltimoId(Connection con)throws Exception
	{  
		int id=1;
		String busca="select max(gm_id) id from garantia_mantenimiento";
		PreparedStatement ps=con.prepareStatement(busca);
		ResultSet rs=ps.executeQuery();
		if(rs.next())
		{
			id=rs.getInt("id");
		}
		rs.close();
		ps.close();
		return id;
	}

	/**
	 * Soft-deletes by codigo. Afterwards the lookup by sale no longer joins this row, but the
	 * lookup by guarantee id still finds it.
	 */
	public static void anular(Connection con, Garantia_mantenimientoVO garantia_mantenimiento)throws Exception
	{
		String modify="UPDATE garantia_mantenimiento SET gm_borrado=1 WHERE gm_id = ?";
		PreparedStatement ps=con.prepareStatement(modify);
		ps.setInt(1,garantia_mantenimiento.getCodigo());
		ps.executeUpdate();
		ps.close();
	}
}
