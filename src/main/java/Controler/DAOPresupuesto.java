/*
 * Stores quotations in two tables: a header row in presupuestocab and item rows in presupuestodet,
 * linked by the quotation number. Every method opens the shared connection with DB.conecta, works
 * through the shared DB.stmt or DB.resultset, and closes it with DB.desconecta in its finally
 * block, so two of these calls must not run at the same time. ultCod gives the highest stored
 * number, alta and altaDetpresupuesto write a header and its lines, and busca and listaDetalle
 * read them back. Errors are shown in a Swing dialog and turned into false, 0 or null.
 */
package Controler;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PresupuestoVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.VentadetVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPresupuesto {

    /**
     * Writes one header row. The thirteen placeholders are filled in the order of the column list,
     * so adding a column means changing both the list and the setter indexes. The cliente and the
     * day's cotizacion must be set: a null one throws a NullPointerException, which lands in the
     * catch, shows its message and returns false. The four selling rates of that cotizacion are
     * copied into the header row itself.
     */
    public static boolean alta(PresupuestoVO presupuesto) {
        try {
            DB.conecta();
            String sql = "insert into presupuestocab "
                    + "(pr_nro,pr_fecha,pr_hora,pr_cliente,pr_total,pr_descuento,pr_dolar,pr_real,pr_peso,pr_euro,pr_vendedor,pr_usuario, pr_totalitem)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // executeSqlPs prepares the statement into the shared DB.stmt, which the setters below
            // fill; it must run before any of them.
            DB.executeSqlPs(sql);

            DB.stmt.setInt(1, presupuesto.getCodigo());
            DB.stmt.setString(2, presupuesto.getPr_fecha());
            DB.stmt.setString(3, presupuesto.getPr_hora());
            DB.stmt.setString(4, presupuesto.getPr_cliente().getCedula());
            DB.stmt.setDouble(5, presupuesto.getPr_total());
            DB.stmt.setDouble(6, presupuesto.getPr_descuento());
            DB.stmt.setDouble(7, presupuesto.getPr_cotizaciondia().getDolarventa());
            DB.stmt.setDouble(8, presupuesto.getPr_cotizaciondia().getRealventa());
            DB.stmt.setDouble(9, presupuesto.getPr_cotizaciondia().getPesoventa());
            DB.stmt.setDouble(10, presupuesto.getPr_cotizaciondia().getEuroventa());
            DB.stmt.setInt(11, presupuesto.getPr_vendedor());
            DB.stmt.setInt(12, presupuesto.getPr_usuario());
            DB.stmt.setDouble(13, presupuesto.getPr_totalitem());

            DB.stmt.executeUpdate();

            return true;
        } catch (Exception e) {
            JOptionPane.showConfirmDialog(null, e.getMessage());
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * max() returns exactly one row even on an empty table, and getInt reads its SQL NULL as 0, so
     * an empty table gives 0 and rows numbered 1 to 7 give 7. A failed query also returns 0, so
     * the caller cannot tell it apart from an empty table.
     */
    public static int ultCod() {
        try {
            int codigo = 0;
            DB.conecta();
            String query1 = "select max(pr_nro) as codigo from presupuestocab";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar ajuste " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Reads the header with this number whose pr_borrado is 0. The cliente is rebuilt with only
     * its cedula and the cotizacion with only the four rates. When no row matches, an empty
     * PresupuestoVO comes back instead of null, so the caller has to check its fields. null is
     * returned only when an exception occurs.
     */
    public static PresupuestoVO busca(int numero) {
        try {
            DB.conecta();
            PresupuestoVO presu = new PresupuestoVO();

            // numero is an int, so concatenating it puts only digits into the statement.
            String sql = "select * from presupuesto where pr_nro =" + numero + " and pr_borrado=0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                presu.setCodigo(DB.resultset.getInt("pr_nro"));
                presu.setPr_fecha(DB.resultset.getString("pr_fecha"));
                presu.setPr_hora(DB.resultset.getString("pr_hora"));
                presu.setPr_cliente(new ClienteVO());
                presu.getPr_cliente().setCedula(DB.resultset.getString("pr_cliente"));
                presu.setPr_total(DB.resultset.getDouble("pr_total"));
                presu.setPr_descuento(DB.resultset.getDouble("pr_descuento"));
                presu.setPr_cotizaciondia(new CotizacionVO());
                presu.getPr_cotizaciondia().setDolarventa(DB.resultset.getDouble("pr_dolar"));
                presu.getPr_cotizaciondia().setRealventa(DB.resultset.getDouble("pr_real"));
                presu.getPr_cotizaciondia().setPesoventa(DB.resultset.getDouble("pr_peso"));
                presu.getPr_cotizaciondia().setEuroventa(DB.resultset.getDouble("pr_euro"));
                presu.setPr_vendedor(DB.resultset.getInt("pr_vendedor"));
                presu.setPr_usuario(DB.resultset.getInt("pr_usuario"));
                presu.setPr_totalitem(DB.resultset.getDouble("pr_totalitem"));
            }
            return presu;
        } catch (Exception e) {
            JOptionPane.showConfirmDialog(null, e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Writes one item line. venta.getCodigo() is the quotation number that ties the line to its
     * header, not an item id. The producto and the unidadventa must be set, or the
     * NullPointerException is caught and false is returned. prd_lote is always written as the text
     * "0".
     */
    public static boolean altaDetpresupuesto(VentadetVO venta) {
        try {
            DB.conecta();
            String alta = "insert into presupuestodet (prd_nro, prd_codprod, prd_cantidad, prd_unprod, prd_preciov,prd_preciovd, prd_preciovr, prd_preciovp, prd_preciove, prd_descuento, prd_unidadv, prd_unidadcantv, prd_total, prd_iva, prd_lote)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);

            DB.stmt.setInt(1, venta.getCodigo());
            DB.stmt.setString(2, venta.getProducto().getCodorigen());
            DB.stmt.setDouble(3, venta.getCantidad());
            DB.stmt.setInt(4, venta.getUnidadprod());
            DB.stmt.setDouble(5, venta.getPrecioventa());
            DB.stmt.setDouble(6, venta.getPrecioventad());
            DB.stmt.setDouble(7, venta.getPrecioventar());
            DB.stmt.setDouble(8, venta.getPrecioventap());
            DB.stmt.setDouble(9, venta.getPrecioventae());
            DB.stmt.setDouble(10, venta.getDescuentoitem());
            DB.stmt.setInt(11, venta.getUnidadventa().getCodigo());
            DB.stmt.setString(12, venta.getUnidadcantidad());
            DB.stmt.setDouble(13, venta.getTotalitem());
            DB.stmt.setDouble(14, venta.getIva());
            DB.stmt.setString(15, "0");

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the undeleted lines of quotation numventa in the order the database yields them. The
     * list is empty when there are none and null only after an error. The producto is rebuilt with
     * only its codorigen and the unit with only its code, and prd_lote is not read back.
     */
    public static List<VentadetVO> listaDetalle(int numventa) {
        try {
            DB.conecta();
            List<VentadetVO> lista = new ArrayList();

            String busca = "select * from presupuestodet where prd_nro=" + numventa + " and prd_borrado=0";
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                VentadetVO detalle = new VentadetVO();
                detalle.setCodigo(DB.resultset.getInt("prd_nro"));
                detalle.setProducto(new ProductosVO());
                detalle.getProducto().setCodorigen(DB.resultset.getString("prd_codprod"));
                detalle.setCantidad(DB.resultset.getDouble("prd_cantidad"));
                detalle.setUnidadprod(DB.resultset.getInt("prd_unprod"));
                detalle.setPrecioventa(DB.resultset.getDouble("prd_preciov"));
                detalle.setPrecioventad(DB.resultset.getDouble("prd_preciovd"));
                detalle.setPrecioventar(DB.resultset.getDouble("prd_preciovr"));
                detalle.setPrecioventap(DB.resultset.getDouble("prd_preciovp"));
                detalle.setPrecioventae(DB.resultset.getDouble("prd_preciove"));
                detalle.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
                detalle.setUnidadventa(new UnidadVO());
                detalle.getUnidadventa().setCodigo(DB.resultset.getInt("prd_unidadv"));
                detalle.setUnidadcantidad(DB.resultset.getString("prd_unidadcantv"));
                detalle.setTotalitem(DB.resultset.getDouble("prd_total"));
                // The VO setter takes prd_iva through getInt here, while altaDetpresupuesto writes
                // it with setDouble.
                detalle.setIva(DB.resultset.getInt("prd_iva"));
                lista.add(detalle);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar detalle de venta!!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
