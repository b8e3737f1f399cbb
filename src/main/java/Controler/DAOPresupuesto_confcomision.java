/*
 * Looks up the commission minimum and maximum set up for a brand, and loads a product's full sale,
 * sign-up and brand data by its code. busca uses the shared DB connection, opened and closed
 * around its query. BuscaDetalle opens its own connection with Conexion.conectar and uses a
 * parameterised statement. Both show a Swing dialog on error and return null.
 */
package Controler;

import Model.MarcasVO;
import Model.Presupuesto_confcomisionVO;
import Model.ProductosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOPresupuesto_confcomision {

    /**
     * The LIKE pattern has % on both sides, so any pcc_marca that contains the text matches: "A"
     * matches every brand with an A in it. A null marca is concatenated as the text null, which
     * gives the pattern '%null%'. When nothing matches, an empty object is returned; null comes
     * back only on an exception.
     */
    public static Presupuesto_confcomisionVO busca(String marca) {
        System.out.println("valor de marca en funcion " + marca);
        try {
            DB.conecta();
            // quotes are doubled so the value cannot close the literal
            String busca = "select pcc_id, pcc_marca, pcc_minimo, pcc_maximo from "
                    + "presupuesto_confcomision where pcc_marca like '%" + (marca == null ? null : marca.replace("'", "''")) + "%'";
            DB.executeSQLQuery(busca);
            // Created once before the loop, so when several rows match each row overwrites the
            // previous values and the last row read is returned.
            Presupuesto_confcomisionVO presupuesto_confcomision = new Presupuesto_confcomisionVO();
            while (DB.resultset.next()) {
                presupuesto_confcomision.setPcc_id(DB.resultset.getInt("pcc_id"));
                presupuesto_confcomision.setPcc_marca(DB.resultset.getString("pcc_marca"));
                presupuesto_confcomision.setPcc_minimo(DB.resultset.getDouble("pcc_minimo"));
                presupuesto_confcomision.setPcc_maximo(DB.resultset.getDouble("pcc_maximo"));
            }

            return presupuesto_confcomision;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar presupuesto_confcomision !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Matches the code case-insensitively: the argument is upper-cased and trimmed, and pro_codori
     * is upper-cased in SQL. The inner joins require a depstock row, a vehiculo whose ve_nrochasis
     * equals the code, and its marca; if any is missing, no row comes back and an empty
     * ProductosVO is returned. A null codigo or a NULL pro_detallelargo throws, and the catch then
     * returns null. The brand description is trimmed and stripped of dots in SQL, so "A.B. "
     * becomes "AB".
     */
    public static ProductosVO BuscaDetalle(String codigo) {
        System.out.println(codigo);
        try {
            Connection conn = Conexion.conectar();
            ProductosVO producto = new ProductosVO();       
              
            String query = "select pro_codigo, pro_codori, pro_detallelargo, pro_iva, pro_venta3, pro_contado3meses, pro_venta4, " 
            +" pro_meses12, pro_meses18 , pro_entrega , pro_moneda, pro_sena, pro_clientesena, pro_monedasena, " 
            +" pro_cantidadsena, pro_totalcompra, pro_disponible, " 
            +" pro_terceros, replace(trim(marca.mar_descripcion), '.', '') as marcadetalle  from productos " 
            +" join depstock on sto_codprod = pro_codori " 
            +" join vehiculo on ve_nrochasis = pro_codori " 
            +" JOIN marca ON vehiculo.ve_marca = marca.mar_cod " 
            +" where  upper(pro_codori) = ?";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, codigo.toUpperCase().trim());
            ResultSet rs = ps.executeQuery();
            // Only the first matching row is read, because the joins to depstock can yield more
            // than one row per product.
            if (rs.next()) {
                producto.setCodigo(rs.getInt("pro_codigo"));
                producto.setCodorigen(rs.getString("pro_codori"));
                producto.setDetalle(rs.getString("pro_detallelargo").toUpperCase().trim());                
                producto.setIva(rs.getInt("pro_iva"));
                producto.setContado(rs.getDouble("pro_venta3"));
                producto.setContado3meses(rs.getDouble("pro_contado3meses"));
                producto.setCredito(rs.getDouble("pro_venta4"));
                producto.setMeses12(rs.getDouble("pro_meses12"));
                producto.setMeses18(rs.getDouble("pro_meses18"));
                producto.setEntrega(rs.getDouble("pro_entrega"));  
                producto.setMoneda(rs.getInt("pro_moneda"));
                producto.setSena(rs.getInt("pro_sena"));
                producto.setSenacliente(rs.getString("pro_clientesena"));
                producto.setSenamoneda(rs.getInt("pro_monedasena"));
                producto.setSenamonta(rs.getDouble("pro_cantidadsena"));
                producto.setCostototal(rs.getDouble("pro_totalcompra"));
                producto.setPro_disponible(rs.getInt("pro_disponible"));
                producto.setPro_terceros(rs.getInt("pro_terceros"));
                MarcasVO marca = new MarcasVO();
                marca.setDescripcion(rs.getString("marcadetalle"));
                producto.setMarca(marca);

            }
            System.out.println("sql pro = " + query);
            rs.close();
            conn.close();
            return producto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto " + e);
            e.printStackTrace();
            return null;
        }

    }

}
