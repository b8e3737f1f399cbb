/*
 * Inserts, updates, deletes and lists rows of the tipo_cant table, each linking a product code to
 * a unit code, a quantity and an internal code, and maps them to and from TipoCantidadVO. The
 * three write methods call DB.conecta and DB.executeSqlPs and then bind values on DB.stmt, while
 * buscar opens its own connection through Conexion.conectar. Every method catches its exceptions
 * and shows a Swing dialog, so callers only ever see false or null.
 */
package Controler;

import Model.TipoCantidadVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOTipoCantidad {
    /**
     * Values are bound in the same order as the column list: code, product, unit, quantity,
     * internal code. Returns false when DB.stmt is null or any step throws, and true once
     * executeUpdate finishes.
     */
    public static boolean alta(TipoCantidadVO unidades)
{
    try 
    {
        DB.conecta();
        
        String inserta = "insert into tipo_cant "+
        "(cant_nro, cant_prod, cant_codund, cant_cant, cant_codinter)values(?,?,?,?,?)";
        DB.executeSqlPs(inserta);
        if(DB.stmt==null){
            JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
            return false;
        }
        DB.stmt.setInt(1, unidades.getCodigo());
        DB.stmt.setString(2,unidades.getCodproducto());
        DB.stmt.setInt(3,unidades.getCodunidad());
        DB.stmt.setDouble(4,unidades.getCantidad());
        DB.stmt.setInt(5,unidades.getCodinterno());
        DB.stmt.executeUpdate(); 
       
        return true;
    }
    catch(Exception e){
        
        JOptionPane.showMessageDialog(null, "Erro al dar alta tipo de unidades "+e);
        return false;
    }  
}
    public static boolean modificacion(TipoCantidadVO unidades)
{
    try
    {
      
        DB.conecta();
        
        // Only the first four values are placeholders, because the internal code is written into
        // the text. With internal code 3 the condition reads cant_prod=? and cant_codinter=3, and
        // index 4 binds the product code.
        String modificacion = " update tipo_cant set cant_nro=?, cant_codund=?, cant_cant=?  "+ 
        "where cant_prod=? and cant_codinter="+unidades.getCodinterno();
        DB.executeSqlPs(modificacion);
        if(DB.stmt==null){
            JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
            return false;
        }
        DB.stmt.setInt(1, unidades.getCodigo());
        DB.stmt.setInt(2, unidades.getCodunidad());
        DB.stmt.setDouble(3, unidades.getCantidad());
        DB.stmt.setString(4, unidades.getCodproducto());
        DB.stmt.executeUpdate();
        return true;
    }
    
    catch(Exception e)
    {
        JOptionPane.showMessageDialog(null, "Error al modificar tipo de unidades "+e );
   return false;
    }
}   
    
    
     public static boolean baja(String codigo){
       try{
           
           DB.conecta();
           
           // Matches on the product code alone, so every unit row of that product is deleted,
           // whatever its internal code.
           String baja ="delete from tipo_cant where cant_prod=?";
           DB.executeSqlPs(baja);
            if(DB.stmt==null){
               JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
               return false;
            }  
           DB.stmt.setString(1, codigo);
           DB.stmt.executeUpdate();
           return true;
       }
       catch(Exception e){
           JOptionPane.showMessageDialog(null, "Error al dar baja tipo unidades "+e);
           return false;
       }
   }
    
    public static List <TipoCantidadVO> buscar(TipoCantidadVO cantidad)
{
    try
    {
      Connection con = Conexion.conectar();
      List<TipoCantidadVO> lista = new ArrayList<TipoCantidadVO>();
      String busca = "select * from tipo_cant where cant_prod=?";
      // An internal code of 0 or less leaves this filter off and lists every row of the product,
      // while 2 narrows the result to cant_codinter=2. Because it is literal text, the product
      // code stays parameter 1.
      if(cantidad.getCodinterno()>0){
          busca = busca.concat(" and cant_codinter="+cantidad.getCodinterno());      
      }  
      busca = busca.concat(" order by cant_codinter");
      PreparedStatement ps = con.prepareStatement(busca);
      ps.setString(1, cantidad.getCodproducto());
      ResultSet rs = ps.executeQuery();
      while(rs.next()){
          TipoCantidadVO canti = new TipoCantidadVO();
          canti.setCodigo(rs.getInt("cant_nro"));
          canti.setCodproducto(rs.getString("cant_prod"));
          canti.setCodinterno(rs.getInt("cant_codinter"));
          canti.setCodunidad(rs.getInt("cant_codund"));
          canti.setCantidad(rs.getDouble("cant_cant"));
          lista.add(canti);
      }
      rs.close();
      con.close();
      return lista;
    }
    catch(Exception e)
    {
	  JOptionPane.showMessageDialog(null, "Error al buscar tipo unidades "+e);
      // A failure returns null, but a product with no rows returns an empty list, which is how the
      // two cases can be told apart.
      return null;
    }
}
}
