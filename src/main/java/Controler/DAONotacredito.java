/*
 * Loads credit notes and their returned-product lines from the database into value objects.
 * busNotas runs caller-supplied SQL on a new connection from Conexion and turns each row into a
 * NotacreditoVO. lisProdDevuelto runs its SQL through the static DB helper and reads the shared
 * DB.resultset into VentadetVO objects. Each column is copied in its own try block, so a missing
 * or unreadable column prints its name and stays at the object's default while the row is still
 * kept. Any other failure shows a dialog and returns null instead of a list.
 */
package Controler;

import Model.DepstockVO;
import Model.NotacreditoVO;
import Model.ProductosVO;
import Model.VentadetVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAONotacredito {
    
    /**
     * The SQL is executed exactly as given, with no bound parameters. A query that matches no rows
     * yields an empty list, not null.
     */
    public static List<NotacreditoVO> busNotas(String sql){
        try{
            List<NotacreditoVO> nota = new ArrayList<>();
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            while(rs.next()){
                NotacreditoVO notas = new NotacreditoVO();
                // For example, a query that does not select n_nro prints "n_nro" and adds the note
                // with its code left at the default.
                try{notas.setCodigo(rs.getInt("n_nro"));}catch(Exception ex){System.out.println("n_nro");}
                try{notas.setN_fecha(rs.getString("n_fecha"));}catch(Exception ex){System.out.println("n_fecha");}
                try{notas.setN_hora(rs.getString("n_hora"));}catch(Exception ex){System.out.println("n_hora");}
                try{notas.setN_montodnota(rs.getDouble("n_montodnota"));}catch(Exception ex){System.out.println("n_montodnota");}
                try{notas.setN_montototalventa(rs.getDouble("n_montototalventa"));}catch(Exception ex){System.out.println("n_montototalventa");}
                try{notas.setN_montoventarestante(rs.getDouble("n_montoventarestante"));}catch(Exception ex){System.out.println("n_montoventarestante");}
                try{notas.setN_numventa(rs.getInt("n_numventa"));}catch(Exception ex){System.out.println("n_numventa");}
                try{notas.setN_usuario(rs.getInt("n_usuario"));}catch(Exception ex){System.out.println("n_usuario");}
                try{notas.setBorrado(rs.getInt("n_borrado"));}catch(Exception ex){System.out.println("n_borrado");}
                nota.add(notas);
            }
            rs.close();
            con.close();
            return nota;
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null,"Error buscar nota"+ex.getMessage());
            ex.printStackTrace();
            // Callers must check for null, which is returned whenever the connection, the query or
            // the row loop throws.
            return null;
        }
    }
    
    /**
     * Reads rows from the static DB.resultset that DB.executeSQLQuery fills, so it depends on that
     * shared state.
     */
    public List<VentadetVO> lisProdDevuelto(String sql){
        try{
            List<VentadetVO> lis = new ArrayList<>();
            DB.conecta();
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                VentadetVO ven = new VentadetVO();
                // The product and stock objects must exist first, because the product code and lot
                // are written through getProducto() and getStock().
                ven.setProducto(new ProductosVO());
                ven.setStock(new DepstockVO());
                
                try{ven.setCodigo(DB.resultset.getInt("nd_nro"));}catch(Exception ex){System.out.println("n_nro");}
                try{ven.getProducto().setCodorigen(DB.resultset.getString("nd_codprod"));}catch(Exception ex){System.out.println("n_codprod");}
                try{ven.setCantidad(DB.resultset.getDouble("nd_cantactual"));}catch(Exception ex){System.out.println("n_cantactual");}
                try{ven.setDet_cantdevuelto(DB.resultset.getDouble("nd_cantdevuelto"));}catch(Exception ex){System.out.println("n_cantdevuelto");}
                try{ven.getStock().setLote(DB.resultset.getString("nd_lote"));}catch(Exception ex){System.out.println("n_lote");}
                try{ven.setPrecioventa(DB.resultset.getDouble("nd_precio"));}catch(Exception ex){System.out.println("n_precio");}
                try{ven.setBorrado(DB.resultset.getInt("nd_borrado"));}catch(Exception ex){System.out.println("n_borrado");}
                lis.add(ven);
            }
            // An empty list means the query returned no rows.
            return lis;
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null,"Error al buscar productos devueltos "+ex);
            ex.printStackTrace();
            return null;
        }
    }
}
