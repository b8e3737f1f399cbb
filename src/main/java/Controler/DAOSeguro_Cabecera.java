/*
 * Writes and reads cabecera_seguro rows on a Connection that the caller passes in. Neither method
 * opens, commits or closes that connection, so its lifetime and any transaction belong to the
 * caller. Exceptions propagate instead of being caught here. alta stores sg_id exactly as given on
 * the VO, and ultimoCod reports the current highest sg_id.
 */
package Controler;

import Model.Seguro_CabezeraVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOSeguro_Cabecera {

    public static void alta(Connection con, Seguro_CabezeraVO seguro) throws Exception {

        // The 18 placeholders match the column list in order. Adding a column means changing the
        // list, the placeholder count and every setter index after it.
        String alta="insert into cabecera_seguro (sg_id, sg_cliente,sg_tipo_seguro,sg_monto,sg_costo, sg_ganancia, sg_cantidad_cuota,sg_fechaini,sg_monto_cuota,sg_moneda,sg_chasis,sg_usuario,sg_fecha,sg_hora,sg_maquina,sg_empresa_seguro,sg_observacion,sg_cliente_fk)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        
        PreparedStatement ps=con.prepareStatement(alta);
        ps.setInt(1, seguro.getSg_id());
        ps.setString(2, seguro.getSg_cliente());
        ps.setInt(3, seguro.getSg_tipo_seguro());
        ps.setDouble(4, seguro.getSg_monto());
        ps.setDouble(5, seguro.getSg_costo());
        ps.setDouble(6, seguro.getSg_ganancia());
        ps.setInt(7, seguro.getSg_cantidad_cuota());
        ps.setString(8, seguro.getSg_fechaini());
        ps.setDouble(9, seguro.getSg_monto_cuota());
        ps.setInt(10, seguro.getSg_moneda());
        ps.setString(11, seguro.getSg_chasis());
        ps.setInt(12, seguro.getSg_usuario());
        ps.setString(13, seguro.getSg_fecha());
        ps.setString(14, seguro.getSg_hora());
        ps.setString(15, seguro.getSg_maquina());
        ps.setInt(16, seguro.getSg_empresa_seguro());
        ps.setString(17, seguro.getSg_observacion());
        ps.setInt(18, seguro.getSg_cliente_fk());
        ps.executeUpdate();
        // Echoes the executed statement to standard error.
        System.err.println("ps : "+ps.toString());
        ps.close();
    }
    /**
     * Returns max(sg_id), or 0 when the table is empty, because max yields NULL and getInt reads
     * NULL as 0. The aggregate returns one row, so the loop runs once.
     */
    public static int ultimoCod(Connection con) throws Exception {

        int ultimo=0;
        
        String query="select max(sg_id) as codigo from cabecera_seguro";
        PreparedStatement ps=con.prepareStatement(query);
        ResultSet rs=ps.executeQuery();
        while(rs.next()){
            ultimo=rs.getInt("codigo");
        }
        rs.close();
        ps.close();
           return ultimo; 
    }
    
}
