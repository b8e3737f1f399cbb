/*
 * Stores and reads rows of palteracion. Each row holds a product code, a quantity, an operation
 * type and number, a description, a caja and a date. alta, ultCod and lista open their own
 * connection with Conexion.conectar and close it themselves, while actualizaProd goes through the
 * shared DB helper and closes it in finally. Rows are keyed by palt_nro and grouped by
 * palt_numeroperacion, which lista filters on. Errors show a dialog and give false, 0 or null.
 */
package Controler;

import Model.ProAlteracionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOProalteracion {

    /**
     * Inserts one row with its eight placeholders in column order. palt_nro is taken from
     * palt.getCodigo(), so the caller must supply the number because nothing generates it here. A
     * null palt throws inside the try, and the method returns false.
     */
    public static boolean alta(ProAlteracionVO palt){
        try {
            Connection conn=Conexion.conectar();
            String alta =" insert into palteracion(palt_nro, palt_codprod, palt_cantidad, "
                    + "palt_operacion, palt_numeroperacion, palt_descripcion, palt_caja, palt_fecha)"
                    + "values(?,?,?,?,?,?,?,?)";
            PreparedStatement ps = conn.prepareStatement(alta);            
            if (ps == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
            ps.setInt(1, palt.getCodigo());
            ps.setString(2, palt.getPalt_codprod());
            ps.setDouble(3, palt.getPalt_cantidad());
            ps.setInt(4, palt.getPalt_operacion());
            ps.setInt(5, palt.getPalt_numeroperacion());
            ps.setString(6, palt.getPalt_descripcion());
            ps.setString(7, palt.getCaja());
            ps.setString(8, palt.getFecha());
            ps.executeUpdate();
            ps.close();
            conn.close();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Grabar palteracion!!! "+ e); 
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Uses the same max() pattern as elsewhere: on an empty table the single row holds NULL, which
     * getInt reads as 0. A failure also returns 0.
     */
    public static int ultCod(){
        try { 
            int codigo = 0;
            Connection con=Conexion.conectar();
            String query1="select max(palt_nro) as codigo from palteracion";
            PreparedStatement ps = con.prepareStatement(query1);
            ResultSet rs=ps.executeQuery();
            if (rs.next()) {
                codigo=rs.getInt("codigo");
            }
            rs.close();
            ps.close();
            con.close();
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar palteracion "+e);
            e.printStackTrace();
            return 0;
          }        
     }
    
    /**
     * Overwrites every column except palt_nro in the row picked by palt.getCodigo(), which is
     * concatenated as an int. The update count is ignored, so when no row has that number nothing
     * changes and the method still returns true.
     */
    public static boolean actualizaProd(ProAlteracionVO palt){
        try {
            DB.conecta();
            String actualiza = "update palteracion set palt_codprod=?, palt_cantidad=?, palt_operacion=?, " +
            "palt_numeroperacion=?, palt_descripcion=?, palt_caja=?, palt_fecha=? where palt_nro="+palt.getCodigo();
            DB.executeSqlPs(actualiza);
            // Stops before the setters if the shared statement was never prepared.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setString(1, palt.getPalt_codprod());
            DB.stmt.setDouble(2, palt.getPalt_cantidad());
            DB.stmt.setInt(3, palt.getPalt_operacion());
            DB.stmt.setInt(4, palt.getPalt_numeroperacion());
            DB.stmt.setString(5, palt.getPalt_descripcion());
            DB.stmt.setString(6, palt.getCaja());
            DB.stmt.setString(7, palt.getFecha());           
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar productos de la compra");
            e.printStackTrace();
            return false;
        } finally{
            DB.desconecta();
        }
    }
    
    /**
     * Returns the rows whose palt_numeroperacion equals numventa, as arrays that the caller reads
     * by position. The array holds the code at 0, the product detail at 1, the quantity as text at
     * 2, the description at 3 and palt_nro at 4, which is not the SELECT order. The list is empty
     * when nothing matches and null after an error.
     */
    public static List<String[]> lista(int numventa){
        try {
            List<String[]> lis = new ArrayList();
            Connection con=Conexion.conectar();
            // The left join keeps a row whose code has no product, in which case dat[1] is null.
            String sql="select palt_nro,palt_codprod, palt_cantidad, palt_descripcion, pro_detalle from palteracion "
                    + "left join productos on pro_codori=palt_codprod  where palt_numeroperacion="+numventa;
            ResultSet rs=con.prepareStatement(sql).executeQuery();
            while(rs.next()){
                String[] dat = new String[5];
                dat[0]= rs.getString("palt_codprod");
                dat[1]= rs.getString("pro_detalle");
                // String.valueOf on a null String gives the text "null", so a NULL quantity shows
                // as that word.
                dat[2]= String.valueOf(rs.getString("palt_cantidad"));
                dat[3]= rs.getString("palt_descripcion");
                dat[4]= String.valueOf(rs.getInt("palt_nro"));               
                lis.add(dat);
            }
            rs.close();
            con.close();
            return lis;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos alterados!!!");
            return null;
        }
    }
}
