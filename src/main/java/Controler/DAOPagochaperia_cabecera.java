/*
 * Payment headers in `pagochaperia_cabecera`, all run on a caller-supplied connection and throwing
 * failures to the caller. `max` supplies the id for a new header, `insert` stores it, and `modify`
 * later rewrites only its audit and deletion fields.
 */
package Controler;

import Model.Pagochaperia_cabeceraVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOPagochaperia_cabecera {

	/**
	 * Returns the next id rather than the current maximum. With max `pcc_id` 41 it gives 42, and
	 * on an empty table `COALESCE(NULL,0)+1` gives 1.
	 */
	public static int max(Connection con) throws Exception{
		int volver = 0;
        String sql = "SELECT (COALESCE(max(pcc_id),0)+1) as cod FROM pagochaperia_cabecera";

        PreparedStatement ps = con.prepareStatement(sql);
				        
        ResultSet rs = ps.executeQuery();

        if(rs.next()) volver = rs.getInt("cod");
        
        rs.close();
        ps.close();
		return volver;
	}


    /**
     * Binds fifteen parameters in column order. Amounts go in as doubles and the flag columns
     * (`pcc_borrado`, `pcc_gasto`, `pcc_norecargar`, `pcc_noingresaencaja`) as ints.
     */
    public static void insert(Connection con, Pagochaperia_cabeceraVO pagochaperia_cabecera) throws Exception {

        String insert =
                "INSERT INTO pagochaperia_cabecera (pcc_id,pcc_empleado,pcc_monto,pcc_deuda,pcc_adelanto,pcc_cobro,pcc_cantidad," +
                "pcc_fecha,pcc_hora,pcc_maquina,pcc_usuario,pcc_borrado, pcc_gasto,pcc_norecargar, pcc_noingresaencaja )" +
                "values(?, ?, ?, ?,?,?,?,?,?,?,?,?,?,?,?)";

        PreparedStatement ps = con.prepareStatement(insert);

        ps.setInt(1, pagochaperia_cabecera.getPcc_id());
        ps.setInt(2, pagochaperia_cabecera.getPcc_empleado());
        ps.setDouble(3, pagochaperia_cabecera.getPcc_monto());
        ps.setDouble(4, pagochaperia_cabecera.getPcc_deuda());
        ps.setDouble(5, pagochaperia_cabecera.getPcc_adelanto());
        ps.setDouble(6, pagochaperia_cabecera.getPcc_cobro());
        ps.setInt(7, pagochaperia_cabecera.getPcc_cantidad());
        ps.setString(8, pagochaperia_cabecera.getPcc_fecha());
        ps.setString(9, pagochaperia_cabecera.getPcc_hora());
        ps.setString(10, pagochaperia_cabecera.getPcc_maquina());
        ps.setInt(11, pagochaperia_cabecera.getPcc_usuario());
        ps.setInt(12, pagochaperia_cabecera.getPcc_borrado());
        ps.setInt(13,   pagochaperia_cabecera.getPcc_gasto());
        ps.setInt(14,   pagochaperia_cabecera.getPcc_norecargar());
        ps.setInt(15,   pagochaperia_cabecera.getPcc_noingresaencaja());

        ps.executeUpdate();

        ps.close();
    }
    
	/**
	 * Changes only hour, machine, user and the deleted flag. Amounts and dates stay as inserted,
	 * and the row is picked by the `pcc_id` concatenated into the SQL.
	 */
	public static void modify(Connection con, Pagochaperia_cabeceraVO pagochaperia_cabecera) throws Exception {

		String modify = "UPDATE pagochaperia_cabecera SET pcc_hora=?,pcc_maquina=?,pcc_usuario=?,pcc_borrado=? WHERE pcc_id = " + pagochaperia_cabecera.getPcc_id();

		PreparedStatement ps = con.prepareStatement(modify);

		ps.setString(1, pagochaperia_cabecera.getPcc_hora());
		ps.setString(2, pagochaperia_cabecera.getPcc_maquina());
		ps.setInt(3, pagochaperia_cabecera.getPcc_usuario());
		ps.setInt(4, pagochaperia_cabecera.getPcc_borrado());
                
		ps.executeUpdate();

		ps.close();

	}

	public DAOPagochaperia_cabecera(Connection con) throws Exception {
		String sql = "SELECT (COALESCE(max(pcc_id),0)+1) as cod FROM pagochaperia_cabecera";
		PreparedStatement ps = con.prepareStatement(sql);

		ResultSet rs = ps.executeQuery();

		if (rs.next())
                    ;

		rs.close();
		ps.close();
	}

}
