/*
 * Keeps the productos table for the product screens. ultCod and the three Abm writers use the
 * static shared jdbc.DB connection. Each calls conecta, prepares with executeSqlPs, binds
 * parameters on DB.stmt, executes, and calls desconecta in finally. All lookups go through the
 * private busca, which opens its own Conexion connection, adds pro_borrado=0 and a fixed order,
 * and fills the VO with cargar. cargar checks the result-set metadata so that columns the table
 * lacks read as 0 or stay unset. BuscaDetalleprod then replaces the stock with the depstock sum
 * from stockTotal. Every error shows a dialog and returns 0, false or the empty VO.
 */
package Controler;

import Model.AreasVO;
import Model.CategoriasVO;
import Model.DepstockVO;
import Model.LaboratorioVO;
import Model.Prod_marcaVO;
import Model.ProductosVO;
import Model.TipocantVO;
import Model.UbicacionVO;
import Model.UnidadVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Products (table productos). pro_codigo is the internal number (ultCod + 1 for a new one) and
 * pro_codori the barcode/code the screens type and the other tables (depstock, ventadet) refer
 * to. Deleting only sets pro_borrado = 1; the lookups skip deleted products. A product that is not
 * found comes back as an empty VO, whose codorigen is null, which is what the screens test.
 */
public class DAOProductos {

    /**
     * Shared helper whose trim is applied to every code, description and observation written or
     * read here.
     */
    static final utLib ut = new utLib();

    /** A code of 12 or 13 characters whose first 12 are the ones given. */
    private static final String SIN_DIGITO = "left(trim(pro_codori),12)=? and length(trim(pro_codori)) in (12,13)";

    /** Highest pro_codigo, 0 when empty. */
    public static int ultCod() {
        // SQL NULL from max() on an empty table reads as 0 through getInt, so an empty table and
        // an error both give 0.
        int codigo = 0;
        try {
            // The return inside try still runs the finally block, so the shared connection is
            // closed on every path.
            DB.conecta();
            DB.executeSQLQuery("select max(pro_codigo) as codigo from productos");
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar producto " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /** Inserts the product as the maintenance screen fills it (no prices or stock yet). */
    public static boolean AbmAlta(ProductosVO producto) {
        try {
            DB.conecta();
            // The literal 0 for pro_borrado makes a new product visible to the lookups at once.
            // The 16 placeholders match binds 1 to 16 below in this order.
            String sql = "insert into productos(pro_codigo, pro_codori, pro_detalle, pro_minimo, pro_conpro, pro_valcopro, pro_valporce, "
                    + "pro_iva, pro_categoria, pro_ubicacion, pro_perece, pro_libre, pro_imppro, pro_contstock, pro_marca, pro_obs, pro_borrado)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0)";
            DB.executeSqlPs(sql);
            // A null DB.stmt is treated as no connection. The user is told and false is returned,
            // and finally still calls desconecta.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
            DB.stmt.setInt(1, producto.getCodigo());
            DB.stmt.setString(2, ut.trim(producto.getCodorigen()));
            // The description is stored trimmed and upper-cased, so "tornillo " is saved as
            // "TORNILLO".
            DB.stmt.setString(3, ut.trim(producto.getDetalle()).toUpperCase());
            DB.stmt.setDouble(4, producto.getMinimo());
            DB.stmt.setInt(5, producto.getConpro());
            DB.stmt.setInt(6, producto.getValcopro());
            DB.stmt.setDouble(7, producto.getValporce());
            DB.stmt.setInt(8, producto.getIva());
            // A missing category, location or brand is stored as 0 rather than failing.
            DB.stmt.setInt(9, producto.getCategoria() != null ? producto.getCategoria().getCodigo() : 0);
            DB.stmt.setInt(10, producto.getUbicacion() != null ? producto.getUbicacion().getCodigo() : 0);
            DB.stmt.setInt(11, producto.getPerecedero());
            DB.stmt.setInt(12, producto.getPro_libre());
            DB.stmt.setInt(13, producto.getPro_imppro());
            DB.stmt.setInt(14, producto.getPro_contstock());
            DB.stmt.setInt(15, producto.getPro_marca() != null ? producto.getPro_marca().getCodigo() : 0);
            DB.stmt.setString(16, ut.trim(producto.getObservacion()));
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar producto " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Updates the maintenance fields of the product with the VO's pro_codigo; prices and stock stay. */
    public static boolean AbmModifica(ProductosVO producto) {
        try {
            DB.conecta();
            // The columns match AbmAlta's list except pro_codigo, which moves to the WHERE as
            // parameter 16, so the code pro_codori itself can be changed here. The update count is
            // ignored, so a pro_codigo matching no row still returns true.
            String sql = "update productos set pro_codori=?, pro_detalle=?, pro_minimo=?, pro_conpro=?, pro_valcopro=?, pro_valporce=?, "
                    + "pro_iva=?, pro_categoria=?, pro_ubicacion=?, pro_perece=?, pro_libre=?, pro_imppro=?, pro_contstock=?, pro_marca=?, "
                    + "pro_obs=? where pro_codigo=?";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
            DB.stmt.setString(1, ut.trim(producto.getCodorigen()));
            DB.stmt.setString(2, ut.trim(producto.getDetalle()).toUpperCase());
            DB.stmt.setDouble(3, producto.getMinimo());
            DB.stmt.setInt(4, producto.getConpro());
            DB.stmt.setInt(5, producto.getValcopro());
            DB.stmt.setDouble(6, producto.getValporce());
            DB.stmt.setInt(7, producto.getIva());
            DB.stmt.setInt(8, producto.getCategoria() != null ? producto.getCategoria().getCodigo() : 0);
            DB.stmt.setInt(9, producto.getUbicacion() != null ? producto.getUbicacion().getCodigo() : 0);
            DB.stmt.setInt(10, producto.getPerecedero());
            DB.stmt.setInt(11, producto.getPro_libre());
            DB.stmt.setInt(12, producto.getPro_imppro());
            DB.stmt.setInt(13, producto.getPro_contstock());
            DB.stmt.setInt(14, producto.getPro_marca() != null ? producto.getPro_marca().getCodigo() : 0);
            DB.stmt.setString(15, ut.trim(producto.getObservacion()));
            DB.stmt.setInt(16, producto.getCodigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar producto " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Marks the product with that pro_codigo as deleted. */
    public static boolean AbmBorrar(int codigo) {
        try {
            DB.conecta();
            // The row stays in the table, so ultCod still counts it and numbers are not reused. If
            // 7 is the highest number and 7 is deleted, ultCod still returns 7.
            DB.executeSqlPs("update productos set pro_borrado=1 where pro_codigo=?");
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
            DB.stmt.setInt(1, codigo);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar producto " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Product, not deleted, whose code (pro_codori) is exactly the one given. */
    public static ProductosVO AbmBuscar(String codorigen) {
        // The lookup compares the trimmed column with the trimmed argument, and the comparison is
        // case-sensitive.
        return busca("trim(pro_codori)=?", ut.trim(codorigen));
    }

    /**
     * Product by the first 12 digits of an EAN-13 code (the caller leaves the check digit out):
     * stored as those 12 digits or as 13 digits with any check digit.
     */
    public static ProductosVO AbmBuscarCodigoBarraOriginal(String codigo12) {
        // With the argument 779123456789, stored codes 779123456789 and 7791234567890 both match,
        // while the 11-character 77912345678 does not. When both match, busca's order by length
        // returns the 12-character one.
        return busca(SIN_DIGITO, ut.trim(codigo12));
    }

    /** Product for a sale line: same code lookup, with its stock as the sum of its depstock rows. */
    public static ProductosVO BuscaDetalleprod(String codorigen) {
        ProductosVO pro = busca("trim(pro_codori)=?", ut.trim(codorigen));
        // A null codorigen means busca found nothing, so depstock is queried only for a real
        // product. Its sum replaces the pro_stock value loaded by cargar.
        if (pro.getCodorigen() != null) {
            pro.setStock(stockTotal(pro.getCodorigen()));
        }
        return pro;
    }

    /** Product for a stock adjustment; the code is compared without regard to case. */
    public static ProductosVO BuscaDetalleAjus(String codorigen) {
        // Both sides are upper-cased, so "ab12" finds a product stored as "AB12".
        return busca("upper(trim(pro_codori))=?", ut.trim(codorigen).toUpperCase());
    }

    /** Adjustment lookup by the first 12 digits of an EAN-13 code (check digit left out). */
    public static ProductosVO BuscaDetalleAjusCodBarraOriginal(String codigo12) {
        // The query is the same as AbmBuscarCodigoBarraOriginal, with no case folding.
        return busca(SIN_DIGITO, ut.trim(codigo12));
    }

    /**
     * Sums sto_cantidad over depstock rows not deleted whose trimmed code matches
     * case-insensitively. Rows of 5, 3 and a deleted 2 give 8, coalesce gives 0 when no row
     * matches, and an error gives 0 after the dialog.
     */
    private static double stockTotal(String codorigen) {
        double total = 0;
        try {
            // It uses a Conexion connection of its own, so the shared DB connection and its
            // statement are not touched.
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement("select coalesce(sum(sto_cantidad),0) as total from depstock "
                    + "where upper(trim(sto_codprod))=? and sto_borrado=0");
            ps.setString(1, ut.trim(codorigen).toUpperCase());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                total = rs.getDouble("total");
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar stock del producto " + e);
            e.printStackTrace();
        }
        return total;
    }

    /**
     * condicion is pasted into the SQL and must hold exactly one placeholder, which is bound to
     * valor. Ordering by code length and then pro_codigo makes the pick fixed: the shortest code
     * first, and among equal lengths the lowest number.
     */
    private static ProductosVO busca(String condicion, String valor) {
        ProductosVO pro = new ProductosVO();
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement("select * from productos where " + condicion
                    + " and pro_borrado=0 order by length(trim(pro_codori)), pro_codigo limit 1");
            ps.setString(1, valor);
            ResultSet rs = ps.executeQuery();
            // Lower-cased column labels let cargar skip columns this table does not have instead
            // of throwing.
            Set<String> col = new HashSet<String>();
            ResultSetMetaData md = rs.getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                col.add(md.getColumnLabel(i).toLowerCase());
            }
            if (rs.next()) {
                // Only the first row is read. With no row the VO keeps its initial, empty state.
                cargar(rs, col, pro);
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto " + e);
            e.printStackTrace();
        }
        return pro;
    }

    /**
     * Returns 0 for an absent column; a SQL NULL in a present column also gives 0 through
     * getDouble.
     */
    private static double dbl(ResultSet rs, Set<String> col, String c) throws Exception {
        return col.contains(c) ? rs.getDouble(c) : 0;
    }

    /**
     * Returns 0 for an absent column; a SQL NULL also gives 0 through getInt.
     */
    private static int ent(ResultSet rs, Set<String> col, String c) throws Exception {
        return col.contains(c) ? rs.getInt(c) : 0;
    }

    private static void cargar(ResultSet rs, Set<String> col, ProductosVO pro) throws Exception {
        pro.setCodigo(ent(rs, col, "pro_codigo"));
        pro.setBorrado(ent(rs, col, "pro_borrado"));
        // This column is read without a check because every condition passed to busca filters on
        // pro_codori, so the column exists.
        pro.setCodorigen(ut.trim(rs.getString("pro_codori")));
        if (col.contains("pro_detalle")) pro.setDetalle(ut.trim(rs.getString("pro_detalle")));
        if (col.contains("pro_composicion")) pro.setComposicion(ut.trim(rs.getString("pro_composicion")));
        if (col.contains("pro_aplicacion")) pro.setAplicacion(ut.trim(rs.getString("pro_aplicacion")));
        if (col.contains("pro_vencimient")) pro.setVencimiento(ut.trim(rs.getString("pro_vencimient")));
        if (col.contains("pro_obs")) pro.setObservacion(ut.trim(rs.getString("pro_obs")));
        pro.setMinimo(dbl(rs, col, "pro_minimo"));
        pro.setCostototal(dbl(rs, col, "pro_coststo"));
        pro.setCostototald(dbl(rs, col, "pro_coststod"));
        pro.setCostototalr(dbl(rs, col, "pro_coststor"));
        pro.setCostototalp(dbl(rs, col, "pro_coststop"));
        pro.setCostototale(dbl(rs, col, "pro_coststoe"));
        pro.setCostoultimo(dbl(rs, col, "pro_costoult"));
        pro.setStock(dbl(rs, col, "pro_stock"));
        pro.setStockultimo(dbl(rs, col, "pro_stockult"));
        pro.setVenta1(dbl(rs, col, "pro_venta1"));
        pro.setVenta1d(dbl(rs, col, "pro_venta1d"));
        pro.setVenta1r(dbl(rs, col, "pro_venta1r"));
        pro.setVenta1p(dbl(rs, col, "pro_venta1p"));
        pro.setVenta1e(dbl(rs, col, "pro_venta1e"));
        pro.setVenta2(dbl(rs, col, "pro_venta2"));
        pro.setVenta2d(dbl(rs, col, "pro_venta2d"));
        pro.setVenta2r(dbl(rs, col, "pro_venta2r"));
        pro.setVenta2p(dbl(rs, col, "pro_venta2p"));
        pro.setVenta2e(dbl(rs, col, "pro_venta2e"));
        pro.setVenta3(dbl(rs, col, "pro_venta3"));
        pro.setVenta3d(dbl(rs, col, "pro_venta3d"));
        pro.setVenta3r(dbl(rs, col, "pro_venta3r"));
        pro.setVenta3p(dbl(rs, col, "pro_venta3p"));
        pro.setVenta3e(dbl(rs, col, "pro_venta3e"));
        pro.setVenta4(dbl(rs, col, "pro_venta4"));
        pro.setPorprecio(dbl(rs, col, "pro_porprecio"));
        pro.setMeses12(dbl(rs, col, "pro_meses12"));
        pro.setMeses18(dbl(rs, col, "pro_meses18"));
        pro.setValporce(dbl(rs, col, "pro_valporce"));
        pro.setValcopro(ent(rs, col, "pro_valcopro"));
        pro.setConpro(ent(rs, col, "pro_conpro"));
        pro.setIva(ent(rs, col, "pro_iva"));
        pro.setPerecedero(ent(rs, col, "pro_perece"));
        pro.setPro_imppro(ent(rs, col, "pro_imppro"));
        pro.setPro_contstock(ent(rs, col, "pro_contstock"));
        pro.setPro_libre(ent(rs, col, "pro_libre"));
        pro.setPro_tipo(ent(rs, col, "pro_tipo"));
        pro.setPro_vehiculo(ent(rs, col, "pro_vehiculo"));
        pro.setPro_estado(ent(rs, col, "pro_estado"));
        pro.setPro_bien(ent(rs, col, "pro_bien"));
        pro.setPro_disponible(ent(rs, col, "pro_disponible"));
        pro.setPro_terceros(ent(rs, col, "pro_terceros"));
        pro.setMoneda(ent(rs, col, "pro_moneda"));
        // Each related VO is always created with only its codigo set, so callers can read
        // getCategoria().getCodigo() and the like without a null check. The code is 0 when the
        // column is absent or null.
        pro.setCategoria(new CategoriasVO());
        pro.getCategoria().setCodigo(ent(rs, col, "pro_categoria"));
        pro.setUbicacion(new UbicacionVO());
        pro.getUbicacion().setCodigo(ent(rs, col, "pro_ubicacion"));
        pro.setUnidad(new UnidadVO());
        pro.getUnidad().setCodigo(ent(rs, col, "pro_unidad"));
        pro.setTipcantidad(new TipocantVO());
        // The quantity type takes the same pro_unidad code as the unit above.
        pro.getTipcantidad().setCodigo(ent(rs, col, "pro_unidad"));
        pro.setLaboratorio(new LaboratorioVO());
        pro.getLaboratorio().setCodigo(ent(rs, col, "pro_codlabo"));
        pro.setPro_marca(new Prod_marcaVO());
        pro.getPro_marca().setCodigo(ent(rs, col, "pro_marca"));
        // The depot-stock VO is left empty. The area is filled only when the table has a pro_area
        // column.
        pro.setDstock(new DepstockVO());
        pro.setPro_area(new AreasVO());
        if (col.contains("pro_area")) pro.getPro_area().setAr_registro(ut.trim(rs.getString("pro_area")));
    }
}
