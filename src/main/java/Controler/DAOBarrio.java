/*
 * Lists the neighbourhoods of one city from the barrios table, skipping rows flagged as deleted.
 * It uses a connection it opens itself through Conexion.conectar and closes after reading.
 */
package Controler;

import Model.BarrioVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOBarrio {

   

    /**
     * The city id is put straight into the query. Results are ordered by bar_id, names are trimmed
     * and upper-cased, and an error shows a dialog and returns null.
     */
    public static List<BarrioVO> listabarrio(int ciudad) {

        try {

            Connection con = Conexion.conectar();
            String consulta = "select * from barrios where bar_borrado=0 and bar_ciuid="+ciudad+" order by bar_id";
            ResultSet rs = con.prepareStatement(consulta).executeQuery();
            ArrayList<BarrioVO> lista = new ArrayList<>();

            while (rs.next()) {
                BarrioVO barrio = new BarrioVO();
                barrio.setBar_id(rs.getInt("bar_id"));
                barrio.setBar_nombre(rs.getString("bar_nombre").trim().toUpperCase());
                barrio.setBar_borrado(rs.getInt("bar_borrado"));
                lista.add(barrio);
            }
            rs.close();
            con.close();
            return lista;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al listar Barrio!! " + e);
            return null;
        }

    }

}
