package Controler;

import Model.DepstockVO;
import Model.ProductosVO;

import Util.utLib;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Stock per deposit and lot (table depstock). A row is one product (sto_codprod = the product's
 * codorigen) in one deposit and lot; its quantity, purchase price and expiry travel in the
 * DepstockVO's producto (stock, costototal, vencimiento). Code and lot are stored trimmed and
 * upper-cased, and modifications find the row by code, deposit and lot the same way.
 */
public class DAODepstock {

    static final utLib ut = new utLib();

    /** Highest sto_nro, 0 when empty; callers take the next one. */
    public static int ultCod() {
        int codigo = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(sto_nro) as codigo from depstock");
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar stock " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /** Inserts the stock row with the VO's code. */
    public static boolean alta(DepstockVO stock) {
        try {
            DB.conecta();
            // Nine placeholders in column order. sto_borrado comes from the VO and is not forced
            // to 0 the way the account insert does it.
            String alta = "insert into depstock(sto_nro, sto_codprod, sto_cantidad, sto_precompra, sto_lote, sto_vencimiento, "
                    + "sto_deposito, sto_borrado, sto_fecha)values(?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
            DB.stmt.setInt(1, stock.getCodigo());
            // Code and lot are stored upper-cased and trimmed, which is what actualiza's where
            // clause compares against.
            DB.stmt.setString(2, ut.trim(stock.getProducto().getCodorigen()).toUpperCase());
            DB.stmt.setDouble(3, stock.getProducto().getStock());
            DB.stmt.setDouble(4, stock.getProducto().getCostototal());
            DB.stmt.setString(5, ut.trim(stock.getLote()).toUpperCase());
            DB.stmt.setString(6, ut.trim(stock.getProducto().getVencimiento()));
            DB.stmt.setInt(7, stock.getDeposito());
            DB.stmt.setInt(8, stock.getBorrado());
            DB.stmt.setString(9, ut.trim(stock.getFecha()));
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar stock de producto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Updates the row of the VO's product, deposit and lot. The quantity given replaces the
     * stored one, except for company 20 (pancontrol pc_empresa), where it is added to it.
     */
    public static boolean modifica(DepstockVO stock) {
        // With no configuration loaded, the quantity replaces the stored one. Example: stored 10,
        // given 3 gives 13 for company 20 and 3 for any other.
        return actualiza(stock, Conexion.getConf() != null && Conexion.getConf().getPc_empresa() == 20);
    }

    /** Same update as modifica, but the quantity always replaces the stored one (an inventory count). */
    public static boolean modificainventarioSinsuma(DepstockVO stock) {
        return actualiza(stock, false);
    }

    private static boolean actualiza(DepstockVO stock, boolean suma) {
        try {
            DB.conecta();
            // The quantity is parameter 1 in both forms, so the indices below do not shift with
            // suma.
            String sql = "update depstock set sto_cantidad=" + (suma ? "sto_cantidad + ?" : "?")
                    + ", sto_precompra=?, sto_vencimiento=?, sto_borrado=?, sto_fecha=? "
                    + "where upper(trim(sto_codprod))=? and sto_deposito=? and upper(trim(sto_lote))=?";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
            DB.stmt.setDouble(1, stock.getProducto().getStock());
            DB.stmt.setDouble(2, stock.getProducto().getCostototal());
            DB.stmt.setString(3, ut.trim(stock.getProducto().getVencimiento()));
            DB.stmt.setInt(4, stock.getBorrado());
            DB.stmt.setString(5, ut.trim(stock.getFecha()));
            DB.stmt.setString(6, ut.trim(stock.getProducto().getCodorigen()).toUpperCase());
            DB.stmt.setInt(7, stock.getDeposito());
            DB.stmt.setString(8, ut.trim(stock.getLote()).toUpperCase());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar stock de producto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * First row of the caller's query over depstock, with its producto filled (code, quantity,
     * purchase price, expiry). Not found: an empty VO with codigo 0 and an empty producto.
     */
    public static DepstockVO busdpstockSQL(String sql) {
        DepstockVO stock = new DepstockVO();
        // Preset so callers can call getProducto() safely even when no row is found or an error
        // occurs.
        stock.setProducto(new ProductosVO());
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                stock = cargar(DB.resultset);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar stock de producto!!! " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return stock;
    }

    /**
     * Like busdpstockSQL, but with no dialog: a missing row leaves producto null, which the
     * screens catch as "Lote no iniciado".
     */
    public static DepstockVO busdpstockSolo(String sql) {
        // No producto is set here, so it stays null both when nothing matches and after an error;
        // no dialog is shown in either case.
        DepstockVO stock = new DepstockVO();
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            // The null check on DB.resultset lets a failed query fall through to the empty VO.
            if (DB.resultset != null && DB.resultset.next()) {
                stock = cargar(DB.resultset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return stock;
    }

    /**
     * Values are only trimmed on read; code and lot come back in the case they were stored in.
     */
    private static DepstockVO cargar(ResultSet rs) throws Exception {
        DepstockVO stock = new DepstockVO();
        stock.setCodigo(rs.getInt("sto_nro"));
        stock.setDeposito(rs.getInt("sto_deposito"));
        stock.setLote(ut.trim(rs.getString("sto_lote")));
        stock.setFecha(ut.trim(rs.getString("sto_fecha")));
        stock.setBorrado(rs.getInt("sto_borrado"));
        stock.setProducto(new ProductosVO());
        stock.getProducto().setCodorigen(ut.trim(rs.getString("sto_codprod")));
        stock.getProducto().setStock(rs.getDouble("sto_cantidad"));
        stock.getProducto().setCostototal(rs.getDouble("sto_precompra"));
        stock.getProducto().setVencimiento(ut.trim(rs.getString("sto_vencimiento")));
        return stock;
    }
}
