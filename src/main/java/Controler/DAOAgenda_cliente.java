/*
 * Inserts one agenda_cliente row on a caller-supplied connection and returns the key the database
 * generated for it.
 */
package Controler;

import Model.Agenda_ClienteVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOAgenda_cliente {
	
	/**
	 * Returns 0 when the insert did not affect exactly one row or no key came back; the connection
	 * is neither closed nor committed here, and SQL errors propagate.
	 */
	public static int insert(Connection con, Agenda_ClienteVO agenda_clientes) throws Exception{
            int retornar=0;
            String insert = "INSERT INTO agenda_cliente (ag_cliente,ag_fecha,ag_hora,ag_usuario,ag_pc,ag_mensaje,ag_tipo )values( ?,?,?,?,?,?,?)";
            PreparedStatement ps = con.prepareStatement(insert, PreparedStatement.RETURN_GENERATED_KEYS);
            ps.setString(1,agenda_clientes.getAg_cliente());
            ps.setString(2,agenda_clientes.getAg_fecha());
            ps.setString(3,agenda_clientes.getAg_hora());
            ps.setInt(4,agenda_clientes.getAg_usuario());
            ps.setString(5,agenda_clientes.getAg_pc());
            ps.setString(6,agenda_clientes.getAg_mensaje());
            ps.setInt(7,agenda_clientes.getAg_tipo());
            int row=ps.executeUpdate();
            if(row==1){
                ResultSet result= ps.getGeneratedKeys();
                if(result.next()){
                    retornar=result.getInt(1);
                }
                result.close();
            }
            ps.close();
            return retornar;
	}
}
