/*
 * Reads the non-deleted cheque_devolucion rows, ordered by cd_id, into value objects that carry
 * only cd_id and cd_nombre. It opens its own connection, and on any error it shows a dialog and
 * returns null.
 */
package Controler;

import Model.Cheque_DevolucionVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOCheque_Devolucion {
  
  public static List<Cheque_DevolucionVO> listar(){
      try{
          Connection con=Conexion.conectar();
          String consulta="select * from cheque_devolucion where cd_borrado=0 "+" order by cd_id";
          ResultSet rs=con.prepareStatement(consulta).executeQuery();
          List<Cheque_DevolucionVO> lista = new ArrayList<>();
          
          while(rs.next()){
             Cheque_DevolucionVO dev= new Cheque_DevolucionVO();
            dev.setCd_id(rs.getInt("cd_id"));
                    // Names are trimmed and upper-cased; a null cd_nombre throws here and ends in
                    // the null return.
                    dev.setCd_nombre(rs.getString("cd_nombre").trim().toUpperCase());
                    lista.add(dev);
          }
          rs.close();
          con.close();
          return lista;
      }
     catch (Exception e) {
         JOptionPane.showMessageDialog(null,"Error al listar Devolucion!! "+e);
         return null;
        }
     
  }
    
}
