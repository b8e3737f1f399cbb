/*
 * Lists all zones from zona ordered by zon_cod, opening its own Connection through Conexion
 * instead of the shared DB helper.
 */
package Controler;

import Model.ZonaVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOZona {

  public static List<ZonaVO> listar() {
    try {
      Connection con = Conexion.conectar();

      List<ZonaVO> lista = new ArrayList<ZonaVO>();

      String query = "select * from zona order by zon_cod";

      ResultSet rs = con.prepareStatement (query).executeQuery();
      ZonaVO zona;

       while (rs.next())  {
         zona = new ZonaVO();

         zona.setCodigo(rs.getInt("zon_cod"));
         // Descriptions are normalized to upper case without surrounding spaces; a NULL zon_descri
         // throws here and ends in the error dialog with null returned.
         zona.setZon_descri(rs.getString("zon_descri").toUpperCase().trim());
         lista.add(zona);
      }

      rs.close();

      con.close();

      return lista;
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al listar zonas " + e);
        e.printStackTrace();
        return null;
    }
  }

}
