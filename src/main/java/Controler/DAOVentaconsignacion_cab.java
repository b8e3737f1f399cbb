/*
 * Reads and writes consignment sale headers (ventaconsignacion_cab) and their detail lines
 * (ventaconsignacion_det), which are linked by vcd_venta holding the header's vcr_codigo. The
 * methods that take a Connection (max, insert, insertDet) run on the caller's connection and pass
 * every exception up, so a caller can get the next code, insert the header with it, and then
 * insert each detail line on that same connection. The lookup, list and delete methods go through
 * the static DB helper instead: each one connects, runs its statement, reads DB.resultset or
 * DB.stmt, and disconnects in finally. They report failures with a dialog or a stack trace and
 * return null or false.
 */
package Controler;

import Model.Ventaconsignacion_cabVO;
import Model.Ventaconsignacion_detVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVentaconsignacion_cab {

        /**
         * Returns the next header code as the highest vcr_codigo plus one, so codes 1 to 7 give 8.
         * COALESCE makes an empty table give 1. An aggregate without GROUP BY yields one row, so
         * the if branch normally runs and 0 comes back only if no row is read.
         */
        public static int max(Connection con) throws Exception {
        int volver = 0;
        String sql = "SELECT (COALESCE(max(vcr_codigo),0)+1) as cod FROM ventaconsignacion_cab";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            volver = rs.getInt("cod");
        }
        rs.close();
        ps.close();
        return volver;
    }

    public static void insert(Connection con, Ventaconsignacion_cabVO ventaconsignacion_cab) throws Exception {
        // The placeholders follow the column list in order. The deletion audit columns are not
        // written here; delete fills them later.
        String insert = "INSERT INTO ventaconsignacion_cab (vcr_codigo,vcr_empleado,vcr_fecha,vcr_moneda,vcr_items,vcr_estado,vcr_borrado,vcr_total,vcr_usuario,vcr_pc,vcr_observacion )" +
                "values( ?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, ventaconsignacion_cab.getVcr_codigo());
        ps.setInt(2, ventaconsignacion_cab.getVcr_empleado());
        ps.setString(3, ventaconsignacion_cab.getVcr_fecha());
        ps.setInt(4, ventaconsignacion_cab.getVcr_moneda());
        ps.setDouble(5, ventaconsignacion_cab.getVcr_items());
        ps.setInt(6, ventaconsignacion_cab.getVcr_estado());
        ps.setInt(7, ventaconsignacion_cab.getVcr_borrado());
        ps.setDouble(8, ventaconsignacion_cab.getVcr_total());
        ps.setInt(9, ventaconsignacion_cab.getVcr_usuario());
        ps.setString(10, ventaconsignacion_cab.getVcr_pc());
        ps.setString(11, ventaconsignacion_cab.getVcr_observacion());
     
        ps.executeUpdate();
        ps.close();
    }    
    
 public static void insertDet(Connection con, Ventaconsignacion_detVO ventaconsignacion_det) throws Exception {
      // vcd_codigo is not in the column list, although listarVentaconsignacion_det reads it back.
      // vcd_venta must carry the header's vcr_codigo to tie the line to its sale.
      String insert = "INSERT INTO ventaconsignacion_det (vcd_venta,vcd_codigopro,vcd_detallepro,vcd_cantidad,vcd_precio,vcd_moneda,vcd_monto,vcd_compra,vcd_chasis )" +
                "values( ?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, ventaconsignacion_det.getVcd_venta());
        ps.setString(2, ventaconsignacion_det.getVcd_codigopro());
        ps.setString(3, ventaconsignacion_det.getVcd_detallepro());
        ps.setDouble(4, ventaconsignacion_det.getVcd_cantidad());
        ps.setDouble(5, ventaconsignacion_det.getVcd_precio());
        ps.setString(6, ventaconsignacion_det.getVcd_moneda());
        ps.setDouble(7, ventaconsignacion_det.getVcd_monto());
        ps.setDouble(8, ventaconsignacion_det.getVcd_compra());
        ps.setString(9, ventaconsignacion_det.getVcd_chasis());
        

        ps.executeUpdate();
        ps.close();
 }

     /**
      * Returns a new VO even when no row matches, with its fields left at their defaults, so
      * callers cannot test for null to detect a missing code. Null is returned only after an
      * exception, once the error dialog has been shown.
      */
     public static Ventaconsignacion_cabVO buscaVentaconsignacion_cab(int codigo) {
        try {

            DB.conecta();
            String busca = "select * from ventaconsignacion_cab where vcr_codigo=" + codigo;
            DB.executeSQLQuery(busca);
            Ventaconsignacion_cabVO ventaconsignacion_cab = new Ventaconsignacion_cabVO();
            // Each row overwrites the same object, so if more than one row matched, the last row
            // read is the one returned.
            while (DB.resultset.next()) {
                ventaconsignacion_cab.setVcr_codigo(DB.resultset.getInt("vcr_codigo"));
                ventaconsignacion_cab.setVcr_empleado(DB.resultset.getInt("vcr_empleado"));
                ventaconsignacion_cab.setVcr_fecha(DB.resultset.getString("vcr_fecha"));
                ventaconsignacion_cab.setVcr_moneda(DB.resultset.getInt("vcr_moneda"));
                ventaconsignacion_cab.setVcr_items(DB.resultset.getDouble("vcr_items"));
                ventaconsignacion_cab.setVcr_estado(DB.resultset.getInt("vcr_estado"));
                ventaconsignacion_cab.setVcr_borrado(DB.resultset.getInt("vcr_borrado"));
                ventaconsignacion_cab.setVcr_total(DB.resultset.getDouble("vcr_total"));
                ventaconsignacion_cab.setVcr_usuario(DB.resultset.getInt("vcr_usuario"));
                ventaconsignacion_cab.setVcr_pc(DB.resultset.getString("vcr_pc"));
                ventaconsignacion_cab.setVcr_usuarioborrado(DB.resultset.getInt("vcr_usuarioborrado"));
                ventaconsignacion_cab.setVcr_pcborrado(DB.resultset.getString("vcr_pcborrado"));
                ventaconsignacion_cab.setVcr_fechasctborrado(DB.resultset.getString("vcr_fechasctborrado"));
                ventaconsignacion_cab.setVcr_motivoborrado(DB.resultset.getString("vcr_motivoborrado"));
                ventaconsignacion_cab.setVcr_observacion(DB.resultset.getString("vcr_observacion"));
            }
            return ventaconsignacion_cab;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventaconsignacion_cab !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
    /**
     * Collects every detail line whose vcd_venta equals the given header code. A code with no
     * lines gives an empty list. Null is returned only after an exception, once the dialog has
     * been shown.
     */
    public static List<Ventaconsignacion_detVO> listarVentaconsignacion_det(int codigo) {
        try {
            List<Ventaconsignacion_detVO> lista = new ArrayList<Ventaconsignacion_detVO>();
             DB.conecta();
            String busca = "select * from ventaconsignacion_det where vcd_venta=" + codigo;
            DB.executeSQLQuery(busca);
                        
            while (DB.resultset.next()) {
               // A fresh object is made for each row so that the list entries do not share state.
               Ventaconsignacion_detVO ventaconsignacion_det = new Ventaconsignacion_detVO();
                ventaconsignacion_det.setVcd_codigo(DB.resultset.getInt("vcd_codigo"));
                ventaconsignacion_det.setVcd_venta(DB.resultset.getInt("vcd_venta"));
                ventaconsignacion_det.setVcd_codigopro(DB.resultset.getString("vcd_codigopro"));
                ventaconsignacion_det.setVcd_detallepro(DB.resultset.getString("vcd_detallepro"));
                ventaconsignacion_det.setVcd_cantidad(DB.resultset.getDouble("vcd_cantidad"));
                ventaconsignacion_det.setVcd_precio(DB.resultset.getDouble("vcd_precio"));
                ventaconsignacion_det.setVcd_moneda(DB.resultset.getString("vcd_moneda"));
                ventaconsignacion_det.setVcd_monto(DB.resultset.getDouble("vcd_monto"));
                ventaconsignacion_det.setVcd_compra(DB.resultset.getDouble("vcd_compra"));
                ventaconsignacion_det.setVcd_chasis(DB.resultset.getString("vcd_chasis"));
              
                lista.add(ventaconsignacion_det);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventaconsignacion_det !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
/**
 * Does not remove the row. It records who deleted it, from which PC, when and why in the
 * vcr_*borrado columns, taking these values from the VO and matching on its vcr_codigo.
 */
public static boolean delete(Ventaconsignacion_cabVO ventaconsignacion_cab) {
        try {
            DB.conecta();
            String modify ="UPDATE ventaconsignacion_cab SET vcr_usuarioborrado=?,vcr_pcborrado=?,vcr_fechasctborrado=?,vcr_motivoborrado=? WHERE vcr_codigo = "+ventaconsignacion_cab.getVcr_codigo();
            DB.executeSqlPs(modify);
            // DB.executeSqlPs leaves DB.stmt null when the statement could not be prepared, and
            // then no parameters can be bound.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, ventaconsignacion_cab.getVcr_usuarioborrado());
            DB.stmt.setString(2, ventaconsignacion_cab.getVcr_pcborrado());
            DB.stmt.setString(3, ventaconsignacion_cab.getVcr_fechasctborrado());
            DB.stmt.setString(4, ventaconsignacion_cab.getVcr_motivoborrado());
            
            // The update count is not checked, so true is returned even when no header has that
            // code. False means only that an exception occurred or that the statement was not
            // prepared.
            DB.stmt.executeUpdate();
            
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
