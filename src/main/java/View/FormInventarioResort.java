/*
 * Swing dialog for loading initial stock. The user types a product code, which is looked up in
 * productos, then picks a deposit and a lot, which are looked up in depstock, and then enters
 * quantity, cost, sale prices and classification codes. Those two lookups set the shared flags
 * EXISTE and OPERACION and the stored stock sto, and grabar reads them to choose whether to insert
 * or update the product row and whether to insert or modify the lot row. carProducto copies every
 * field into the shared prod object that gProducto, mProducto and the DAODepstock calls read, so
 * it must run before any of them. After a successful save inicializa clears flags and fields,
 * pending sub-unit rows from AbmCant are written through DAOTipoCantidad, and the function keys
 * F3, F5, F10 and F11 work from every field through botonGen.
 */
package View;

import Controler.DAOCategoria;
import Controler.DAODeposito;
import Controler.DAODepstock;
import Controler.DAOInteres;
import Controler.DAOLaboratorio;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOTipoCantidad;
import Controler.DAOUbicacion;
import Controler.DAOUnidad;

import Model.CategoriasVO;
import Model.DepositoVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.LaboratorioVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.TipoCantidadVO;
import Model.UbicacionVO;
import Model.UnidadVO;

import Util.DialogoAviso;
import Util.InterfaceProductos;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

public class FormInventarioResort extends javax.swing.JDialog implements InterfaceProductos {

    /**
     * Shared helper. Its cambNumero reads a field's text as a number and its cambDecimal writes a
     * number back as field text; the pair normalises every price and quantity field on this form.
     */
    private utGen ut = new utGen();
    /**
     * Product being loaded or saved. buscaprod fills it from productos, buscStock replaces it with
     * one that holds only the existing lot, grabar creates a fresh one for a new lot, and
     * inicializa sets it back to null. The addItem methods read it to pick their selection.
     */
    private ProductosVO prod;
    /**
     * OPERACION is 1 while the lot is new, so grabar inserts a depstock row, and 2 after buscStock
     * found the lot, so grabar modifies it. EXISTE is 0 until buscaprod finds the code in
     * productos and 1 afterwards, which makes grabar update the product row instead of inserting
     * one. inicializa puts both back to 1 and 0.
     */
    private int OPERACION = 1,
            EXISTE = 0;
    /**
     * Sub-unit dialog last opened from the unit combo. grabar reads its rows once and then drops
     * it, so a later save cannot pick up the same rows again.
     */
    private AbmCant cant;
    /**
     * Sub-unit rows waiting to be saved. grabar fills it from cant with the saved product code,
     * writes each row and then clears it.
     */
    private List<TipoCantidadVO> unidades = new ArrayList<>();
    /**
     * Stock of the product as stored in productos before this save. buscaprod sets it, and
     * carProducto uses it to compute the new total.
     */
    private double sto = 0;
    /**
     * Rates for the four derived sale prices, read once when the dialog is built.
     * txtPcompraFocusLost uses its pventa1por to pventa4por values.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * Expiry pattern matching the ##/##/#### mask of txtVencimiento. carProducto turns leniency
     * off before each parse, so a date such as 31/02/2024 fails instead of rolling over.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Configuration whose deposit code carDeposito compares against to choose the preselected
     * deposit.
     */
    private PanControlVO conf = new PanControlVO();

    /**
     * Returns the form to new-entry state. It clears prod and the flags, fills the text fields
     * with their defaults, selects the first item of each lookup combo and index 1 of the IVA
     * combo, and reloads the deposits. It runs after every save and on cancel, so anything grabar
     * still needs from the fields, such as the product code, must be read before this call.
     */
    private void inicializa() {
        prod = null;
        OPERACION = 1;
        EXISTE = 0;
        sto = 0;
        // The code field is re-enabled here because buscaprod disables it after every lookup,
        // whether or not the code matched.
        txtCodigo.setText("0");
        txtCodigo.requestFocus();
        txtCodigo.setEnabled(true);
        txtVencimiento.setValue("");
        txtAplicacion.setText(null);
        txtCantidad.setText("0,00");
        txtCompocision.setText(null);
        txtDetalle.setText(null);
        // Detail is re-enabled because buscaprod locks it when the product already exists.
        txtDetalle.setEnabled(true);
        // Lot "0" marks a non-perishable entry. With it, carProducto stores no expiry and sets
        // perecedero to 0.
        txtLote.setText("0");
        txtPcompra.setText("0,00");
        txtPbase.setText("0,00");
        txtPminimo.setText("0,00");
        txtPmayor.setText("0,00");
        txtPcredito.setText("0,00");
        // Each guard avoids setSelectedIndex(0) on an empty combo, which Swing rejects; -1 clears
        // the selection instead.
        cmbCategoria.setSelectedIndex(cmbCategoria.getItemCount() > 0 ? 0 : -1);
        cmbLaboratorio.setSelectedIndex(cmbLaboratorio.getItemCount() > 0 ? 0 : -1);
        cmbUbicacion.setSelectedIndex(cmbUbicacion.getItemCount() > 0 ? 0 : -1);
        cmbUnidad.setSelectedIndex(0);
        // Index 1 of the IVA model is the 10% entry.
        cmbIva.setSelectedIndex(1);
        // Reloading the deposits also resets the deposit choice to the configured default.
        carDeposito();
    }

    /**
     * Inserts a new productos row from prod. carProducto must have filled every nested VO,
     * otherwise the getCodigo calls throw. Errors are shown, printed and rethrown, so grabar
     * stops before the depstock write.
     */
    private void gProducto() {
        try {
            DB.conecta();
            // Nineteen placeholders in column order. Each setXxx index below must match the
            // position of its column in this list.
            String SQL = "insert into productos (pro_codigo, pro_codori, pro_detalle,"
                    + "pro_vencimient, pro_aplicacion, pro_ubicacion, pro_coststo,"
                    + "pro_stock, pro_venta1, pro_venta2, pro_venta3, pro_venta4,"
                    + "pro_categoria, pro_unidad, pro_codlabo, pro_perece,"
                    + "pro_composicion, pro_iva, pro_imppro)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            // After DB.executeSqlPs, DB.stmt is the statement that the parameters below are bound
            // to.
            DB.executeSqlPs(SQL);
            // pro_codigo is the new code that carProducto computed as the highest stored code plus
            // one.
            DB.stmt.setInt(1, prod.getCodigo());
            DB.stmt.setString(2, prod.getCodorigen());
            DB.stmt.setString(3, prod.getDetalle());
            DB.stmt.setString(4, prod.getVencimiento());
            DB.stmt.setString(5, prod.getAplicacion());
            DB.stmt.setInt(6, prod.getUbicacion().getCodigo());
            DB.stmt.setDouble(7, prod.getCostototal());
            DB.stmt.setDouble(8, prod.getStock());
            DB.stmt.setDouble(9, prod.getVenta1());
            DB.stmt.setDouble(10, prod.getVenta2());
            DB.stmt.setDouble(11, prod.getVenta3());
            DB.stmt.setDouble(12, prod.getVenta4());
            DB.stmt.setInt(13, prod.getCategoria().getCodigo());
            DB.stmt.setInt(14, prod.getUnidad().getCodigo());
            DB.stmt.setInt(15, prod.getLaboratorio().getCodigo());
            DB.stmt.setInt(16, prod.getPerecedero());
            DB.stmt.setString(17, prod.getComposicion());
            DB.stmt.setInt(18, prod.getIva());
            DB.stmt.setInt(19, prod.getPro_imppro());
            
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! " + e.getMessage());
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // The connection is closed on success and on failure, even when the error is rethrown.
            DB.desconecta();
        }
    }

    /**
     * Updates the productos row whose pro_codori equals the code field text. The new pro_codori
     * value comes from prod, which carProducto also takes from that field. Errors are shown and
     * printed, not rethrown, and false tells grabar that the row was not saved.
     */
    private boolean mProducto() {
        try {
            DB.conecta();
            String SQL = "update productos set pro_codori=?, pro_detalle=?,"
                    + "pro_vencimient=?, pro_aplicacion=?, pro_ubicacion=?, pro_coststo=?,"
                    + "pro_stock=?, pro_venta1=?, pro_venta2=?, pro_venta3=?, pro_venta4=?,"
                    + "pro_categoria=?, pro_unidad=?, pro_codlabo=?, pro_perece=?,"
                    + "pro_composicion=?, pro_iva=?, pro_imppro=? "
                    + "where pro_codori=?";
                       
            DB.executeSqlPs(SQL);
            // pro_codori is written with the same code it is matched on, so the key itself does
            // not change.
            DB.stmt.setString(1, prod.getCodorigen());
            DB.stmt.setString(2, prod.getDetalle());
            DB.stmt.setString(3, prod.getVencimiento());
            DB.stmt.setString(4, prod.getAplicacion());
            DB.stmt.setInt(5, prod.getUbicacion().getCodigo());
            DB.stmt.setDouble(6, prod.getCostototal());
            DB.stmt.setDouble(7, prod.getStock());
            DB.stmt.setDouble(8, prod.getVenta1());
            DB.stmt.setDouble(9, prod.getVenta2());
            DB.stmt.setDouble(10, prod.getVenta3());
            DB.stmt.setDouble(11, prod.getVenta4());
            DB.stmt.setInt(12, prod.getCategoria().getCodigo());
            DB.stmt.setInt(13, prod.getUnidad().getCodigo());
            DB.stmt.setInt(14, prod.getLaboratorio().getCodigo());
            DB.stmt.setInt(15, prod.getPerecedero());
            DB.stmt.setString(16, prod.getComposicion());
            DB.stmt.setInt(17, prod.getIva());
            DB.stmt.setInt(18, prod.getPro_imppro());
            // The where value is read from the code field at call time, so mProducto must run
            // before inicializa resets that field to "0".
            DB.stmt.setString(19, txtCodigo.getText());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Copies the form into prod and its nested VOs for gProducto, mProducto and the DAODepstock
     * call. prod must already exist: grabar creates it for new lots and buscStock for existing
     * ones. Every combo except IVA must have a selected item of the form "code - description",
     * because the part before " - " is parsed as an int and an empty combo yields no item to
     * split.
     */
    private void carProducto() {

        // A new product gets the highest stored code plus one, for example 57 becomes 58. It is
        // only taken for new lots, and mProducto does not write it.
        if (OPERACION == 1) {
            prod.setCodigo(DAOProductos.ultCod() + 1);
        }
        prod.setCodorigen(txtCodigo.getText());
        prod.setDetalle(txtDetalle.getText());

        // Lot "0" keeps no expiry. For any other lot a strict parse checks the typed date: a valid
        // date is stored exactly as typed, while one that fails, such as 31/02/2024, is stored as
        // an empty string.
        if (txtLote.getText().equals("0")) {
            prod.setVencimiento("");
        } else {
            try {
                formato.setLenient(false);
                formato.parse(txtVencimiento.getText());
                prod.setVencimiento(txtVencimiento.getText());
            } catch (Exception e) {
                prod.setVencimiento("");
            }
        }
        prod.setAplicacion(txtAplicacion.getText());
        prod.setComposicion(txtCompocision.getText());

        // For an item such as "3 - X", the split gives "3", which becomes the location code.
        String str = (String) cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
        String[] cod = str.split(" - ");
        prod.setUbicacion(new UbicacionVO());
        prod.getUbicacion().setCodigo(Integer.parseInt(cod[0]));
        prod.setCostototal(ut.cambNumero(txtPcompra.getText()));

        // Stock written to productos. For an unknown code it is just the typed quantity. For a
        // known code and a new lot, the typed quantity is added to sto: 40 stored plus 10 typed
        // gives 50.
        if (EXISTE == 0) {
            prod.setStock(ut.cambNumero(txtCantidad.getText()));
        } else if (EXISTE == 1) {
            if (OPERACION == 1) {
                prod.setStock(ut.cambNumero(txtCantidad.getText()) + sto);
            } else {
                // For a known code and an existing lot, the lot's old quantity, which buscStock
                // kept in prod's depstock VO, is swapped for the new one: 50 stored, 20 in the lot
                // and 30 typed gives 50 - 20 + 30 = 60. This must run before the depstock VO is
                // replaced below, or the old quantity would be lost.
                prod.setStock((sto - prod.getDstock().getProducto().getStock()) + ut.cambNumero(txtCantidad.getText()));
            }
        }

        // Fields map to sale prices in a fixed order: Pminimo to venta1, Pbase to venta2, Pmayor
        // to venta3 and Pcredito to venta4. buscaprod reads them back in the same order.
        prod.setVenta1(ut.cambNumero(txtPminimo.getText()));
        prod.setVenta2(ut.cambNumero(txtPbase.getText()));
        prod.setVenta3(ut.cambNumero(txtPmayor.getText()));
        prod.setVenta4(ut.cambNumero(txtPcredito.getText()));

        str = (String) cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
        cod = str.split(" - ");
        prod.setCategoria(new CategoriasVO());
        prod.getCategoria().setCodigo(Integer.parseInt(cod[0]));
        prod.setUnidad(new UnidadVO());

        str = (String) cmbUnidad.getItemAt(cmbUnidad.getSelectedIndex());
        cod = str.split(" - ");
        prod.getUnidad().setCodigo(Integer.parseInt(cod[0]));
        str = (String) cmbLaboratorio.getItemAt(cmbLaboratorio.getSelectedIndex());
        cod = str.split(" - ");
        prod.setLaboratorio(new LaboratorioVO());
        prod.getLaboratorio().setCodigo(Integer.parseInt(cod[0]));

        // perecedero follows the same lot rule: 0 for lot "0" and 1 for any other lot.
        if (txtLote.getText().equals("0")) {
            prod.setPerecedero(0);
        } else {
            prod.setPerecedero(1);
        }
        
        // A fresh depstock VO holds the lot row. Its own product VO carries only the code, the
        // lot's cost, the typed quantity and the expiry, not the product totals computed above.
        prod.setDstock(new DepstockVO());
        // Only new lots get a depstock number, the highest stored number plus one.
        if (OPERACION == 1) {
            prod.getDstock().setCodigo(DAODepstock.ultCod() + 1);
        }
        prod.getDstock().setProducto(new ProductosVO());
        prod.getDstock().getProducto().setCodorigen(txtCodigo.getText());
        prod.getDstock().getProducto().setCostototal(ut.cambNumero(txtPcompra.getText()));
        prod.getDstock().getProducto().setStock(ut.cambNumero(txtCantidad.getText()));
        prod.getDstock().setLote(txtLote.getText());
        // The deposit number is the code before " - " in the selected deposit item.
        String[] t = cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString().split(" - ");
        prod.getDstock().setDeposito(Integer.parseInt(t[0]));
        prod.getDstock().setFecha(ut.fechaActual());

        // The lot's expiry follows the same lot "0" and strict-parse rule as the product's expiry
        // above.
        if (txtLote.getText().equals("0")) {
            prod.getDstock().getProducto().setVencimiento("");
        } else {
            try {
                formato.setLenient(false);
                formato.parse(txtVencimiento.getText());
                prod.getDstock().getProducto().setVencimiento(txtVencimiento.getText());
            } catch (Exception e) {
                prod.getDstock().getProducto().setVencimiento("");
            }
        }
        
        // The IVA label maps to a rate: "5%" gives 5, "10%" gives 10 and "EXCENTA" gives 0.
        // buscaprod maps these back to combo indices 0, 1 and 2.
        String iva = (String) cmbIva.getSelectedItem();
        int iva2 = 0;
        if (iva.equals("5%")) {
            iva2 = 5;
        } else if (iva.equals("10%")) {
            iva2 = 10;
        } else if (iva.equals("EXCENTA")) {
            iva2 = 0;
        }
        prod.setIva(iva2);
        
        // A checked box is stored as pro_imppro 0 and an unchecked one as 1. buscaprod applies the
        // inverse when it loads a product.
        if (chkImppro.isSelected()) {
            prod.setPro_imppro(0);
        } else {
            prod.setPro_imppro(1);
        }
        
    }

    /**
     * Validates the form and saves it. The product row is inserted or updated according to EXISTE,
     * the lot row is inserted or modified according to OPERACION, and then pending sub-units are
     * written. The checks run in the order code, detail, lot, quantity, purchase price and base
     * price, and only the first one that fails shows its message. When mProducto returns false,
     * the method returns before the lot row and the sub-units are touched and leaves the form as
     * it is.
     */
    private void grabar() {
        if (!txtCodigo.getText().equals("")) {
            if (!txtDetalle.getText().equals("")) {
                if (!txtLote.getText().equals("")) {
                    // Quantity, purchase price and base price must each read as greater than zero,
                    // so an empty field or "0,00" stops the save at that check.
                    if (!txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText()) > 0) {
                        if (!txtPcompra.getText().equals("") && ut.cambNumero(txtPcompra.getText()) > 0) {
                            if (!txtPbase.getText().equals("") && ut.cambNumero(txtPbase.getText()) > 0) {
                                // The code is kept here because inicializa resets the field to "0"
                                // before the sub-units below are tagged with it.
                                String codProd = txtCodigo.getText();
                                if (OPERACION == 1) {
                                    // New lot: a fresh prod replaces whatever buscaprod loaded, so
                                    // the stored stock survives only in sto.
                                    prod = new ProductosVO();
                                    carProducto();
                                    if (EXISTE == 0) {
                                        gProducto();
                                    } else if (EXISTE == 1) {
                                        if (!mProducto()) {
                                            return;
                                        }
                                    }
                                    DAODepstock.alta(prod.getDstock());
                                    // The reset comes only after every step that reads the fields,
                                    // including the where clause of mProducto, which uses the code
                                    // field.
                                    inicializa();
                                    JOptionPane.showMessageDialog(null, "Producto Grabado con exito!!");
                                } else {
                                    // Existing lot: prod is the object buscStock built, so
                                    // carProducto can still read the old lot quantity from it.
                                    carProducto();
                                    if (!mProducto()) {
                                        return;
                                    }
                                    // The lot row is modified through the depstock VO that
                                    // carProducto just rebuilt from the form.
                                    DAODepstock.modifica(prod.getDstock());
                                    inicializa();
                                    JOptionPane.showMessageDialog(null, "Producto Modificado con exito!!");
                                }
                                // Each sub-unit collected by the dialog is bound to the saved code
                                // and given codigo 0 before it joins the pending list.
                                if (cant != null) {
                                    for (int k = 0; k < cant.getCantidades().size(); k++) {
                                        TipoCantidadVO canti = cant.getCantidades().get(k);
                                        canti.setCodproducto(codProd);
                                        canti.setCodigo(0);
                                        unidades.add(canti);
                                    }
                                }
                                // Dropping the dialog means a later save adds no sub-units unless
                                // the dialog is opened again.
                                cant = null;
                                if (unidades.size() > 0) {
                                    for (int i = 0; i < unidades.size(); i++) {
                                        TipoCantidadVO canti = new TipoCantidadVO();
                                        canti = unidades.get(i);
                                        // A row for which DAOTipoCantidad.buscar returns any match
                                        // is modified; any other row is inserted.
                                        if (DAOTipoCantidad.buscar(canti).size() > 0) {
                                            DAOTipoCantidad.modificacion(canti);
                                        } else {
                                            DAOTipoCantidad.alta(canti);
                                        }
                                    }
                                    // Clearing the list means a later save writes only the rows
                                    // gathered after this one.
                                    unidades.clear();
                                }
                            } else {
                                JOptionPane.showMessageDialog(null, "Fecha vencimiento incorrecta!!!");
                            }
                        } else {
                            JOptionPane.showMessageDialog(null, "Favor ingresar precio de compra del producto!!!");
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "Favor ingresar cantidad de producto!!!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Favor ingresar lote de producto!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar detalle de producto!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de producto!!!");
        }
    }

    /**
     * Loads the product whose pro_codori equals the upper-cased code field. On a match it fills
     * prod and the form, locks code and detail, reselects category, laboratory, location, unit and
     * IVA to the stored values, sets EXISTE to 1, keeps the stored stock in sto and sends focus to
     * the lot. With no match only the code is locked and focus goes to detail, so a new product
     * can be typed in. Errors show a message and leave the flags as they were.
     */
    private void buscaprod() {
        try {
            DB.conecta();
            String SQL = "select pro_codigo, pro_codori, pro_detalle, pro_aplicacion, pro_ubicacion,"
                    + "pro_stock,pro_venta1, pro_venta2, pro_venta3, pro_venta4,"
                    + "pro_categoria, pro_unidad, pro_codlabo, pro_perece, pro_composicion,"
                    + "pro_iva, pro_imppro from productos where pro_codori=? limit 1";
            DB.executeSqlPs(SQL);
            // The code is upper-cased before the lookup, in the same way as the key handlers
            // upper-case it while typing.
            DB.stmt.setString(1, txtCodigo.getText().toUpperCase());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                prod = new ProductosVO();
                prod.setCodorigen(DB.resultset.getString("pro_codori"));
                prod.setDetalle(DB.resultset.getString("pro_detalle"));
                prod.setAplicacion(DB.resultset.getString("pro_aplicacion"));
                prod.setUbicacion(new UbicacionVO());
                prod.getUbicacion().setCodigo(DB.resultset.getInt("pro_ubicacion"));
                prod.setVenta1(DB.resultset.getDouble("pro_venta1"));
                prod.setVenta2(DB.resultset.getDouble("pro_venta2"));
                prod.setVenta3(DB.resultset.getDouble("pro_venta3"));
                prod.setVenta4(DB.resultset.getDouble("pro_venta4"));
                prod.setCategoria(new CategoriasVO());
                prod.getCategoria().setCodigo(DB.resultset.getInt("pro_categoria"));
                prod.setUnidad(new UnidadVO());
                prod.getUnidad().setCodigo(DB.resultset.getInt("pro_unidad"));
                prod.setLaboratorio(new LaboratorioVO());
                prod.getLaboratorio().setCodigo(DB.resultset.getInt("pro_codlabo"));
                prod.setPerecedero(DB.resultset.getInt("pro_perece"));
                prod.setComposicion(DB.resultset.getString("pro_composicion"));
                prod.setStock(DB.resultset.getDouble("pro_stock"));
                prod.setIva(DB.resultset.getInt("pro_iva"));
                prod.setPro_imppro(DB.resultset.getInt("pro_imppro"));
                
                // Stored code and detail are trimmed before display.
                txtCodigo.setText(DB.resultset.getString("pro_codori").trim());
                txtDetalle.setText(DB.resultset.getString("pro_detalle").trim());
                // Detail is locked for an existing product; a new detail can only be typed after
                // inicializa.
                txtDetalle.setEnabled(false);
                txtPminimo.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta1")));
                txtPbase.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta2")));
                txtPmayor.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta3")));
                txtPcredito.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta4")));

                // Application and composition may be null in the table. A null value leaves the
                // field as inicializa left it.
                if (DB.resultset.getString("pro_aplicacion") != null) {
                    txtAplicacion.setText(DB.resultset.getString("pro_aplicacion").trim());
                }
                if (DB.resultset.getString("pro_composicion") != null) {
                    txtCompocision.setText(DB.resultset.getString("pro_composicion").trim());
                }
                // The combos are rebuilt now that prod holds the stored codes, so each one selects
                // the matching entry.
                addItemCategoria();
                addItemLaboratorio();
                addItemUbicacion();
                addItemUnidad();
                // Stored rates map to IVA indices: 0 to 2, 5 to 0 and 10 to 1. Any other rate
                // leaves the current selection.
                if(prod.getIva() == 0){ cmbIva.setSelectedIndex(2);}
                if(prod.getIva() == 5){ cmbIva.setSelectedIndex(0);}
                if(prod.getIva() == 10){ cmbIva.setSelectedIndex(1);}
                txtCodigo.setEnabled(false);
                txtLote.requestFocus();
                // From here on, grabar updates the product row instead of inserting one.
                EXISTE = 1;
                sto = prod.getStock();
                // pro_imppro 0 checks the box; any other value clears it.
                if(prod.getPro_imppro() == 0){ chkImppro.setSelected(true); } else { chkImppro.setSelected(false); }
            } else {               
                // The code stays locked even without a match, so the typed code is kept for the
                // new product until inicializa re-enables the field.
                txtCodigo.setEnabled(false);
                txtDetalle.requestFocus();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar datos");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Refills the category combo with "code - description" items. When prod holds a positive
     * category code, the entry with that code is selected, and index 0 is used when none matches.
     * Without prod the combo keeps the selection of a freshly filled model, which is its first
     * item. The other three addItem methods follow this same pattern.
     */
    private void addItemCategoria() {
        cmbCategoria.removeAllItems();
        if (prod == null || prod.getCategoria() == null || prod.getCategoria().getCodigo() <= 0) {
            List<CategoriasVO> lista = DAOCategoria.Listar();
            CategoriasVO categorias;
            for (int c = 0; c < lista.size(); c++) {
                categorias = lista.get(c);
                cmbCategoria.addItem(categorias.getCodigo() + " - " + categorias.getDescripcion());
            }
        } else {
            List<CategoriasVO> lista = DAOCategoria.Listar();
            CategoriasVO c;
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbCategoria.addItem(c.getCodigo() + " - " + c.getDescripcion());
                // If codes repeat in the list, the last matching entry wins.
                if (prod.getCategoria().getCodigo() == c.getCodigo()) {
                    index = i;
                }
            }
            cmbCategoria.setSelectedIndex(index);
        }
    }

    /**
     * Same pattern for locations from DAOUbicacion.listar. carProducto parses the selected code
     * into pro_ubicacion.
     */
    private void addItemUbicacion() {
        cmbUbicacion.removeAllItems();
        if (prod == null || prod.getUbicacion() == null || prod.getUbicacion().getCodigo() <= 0) {
            List<UbicacionVO> lista = DAOUbicacion.listar();
            UbicacionVO c;
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbUbicacion.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        } else {
            List<UbicacionVO> lista = DAOUbicacion.listar();
            UbicacionVO c;
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbUbicacion.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (prod.getUbicacion().getCodigo() == c.getCodigo()) {
                    index = i;
                }
            }
            cmbUbicacion.setSelectedIndex(index);
        }
    }

    /**
     * Same pattern for units from DAOUnidad.listaUnidad. The selected code is also passed to
     * AbmCant when sub-units are added.
     */
    private void addItemUnidad() {
        cmbUnidad.removeAllItems();
        if (prod == null || prod.getUnidad() == null || prod.getUnidad().getCodigo() <= 0) {
            List<UnidadVO> lista = DAOUnidad.listaUnidad();
            UnidadVO c;
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbUnidad.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        } else {
            List<UnidadVO> lista = DAOUnidad.listaUnidad();
            UnidadVO c;
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbUnidad.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (prod.getUnidad().getCodigo() == c.getCodigo()) {
                    index = i;
                }
            }
            cmbUnidad.setSelectedIndex(index);
        }
    }

    /**
     * Same pattern for laboratories from DAOLaboratorio.Listar. The selected code becomes
     * pro_codlabo.
     */
    private void addItemLaboratorio() {
        cmbLaboratorio.removeAllItems();
        if (prod == null || prod.getLaboratorio() == null || prod.getLaboratorio().getCodigo() <= 0) {
            List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            LaboratorioVO c;
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbLaboratorio.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        } else {
            List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            LaboratorioVO c;
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbLaboratorio.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (prod.getLaboratorio().getCodigo() == c.getCodigo()) {
                    index = i;
                }
            }
            cmbLaboratorio.setSelectedIndex(index);
        }
    }

    /**
     * Function-key shortcuts shared by every key handler: F5 saves, F10 resets the form, F11
     * closes the dialog and F3 opens the product search. doClick runs the same listeners as a
     * mouse click, so the shortcuts follow exactly the button paths.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            // This dialog is passed as the owner and, being an InterfaceProductos, can take a
            // chosen product back through locProducto. The search dialog is modal.
            FormStockListaprecio dialogBus = new FormStockListaprecio(this, true, 0);
            dialogBus.show();
        }
    }

    @Override
    public void buscaProductos(String codigo) {
    }

    /**
     * Fills code and lot from the chosen entry and loads the product through buscaprod. The lot
     * lookup still waits for Enter or Down in the lot field.
     */
    @Override
    public void locProducto(String codigo, int deposito,String lote) {
        txtCodigo.setText(codigo);
        txtLote.setText(lote);
        buscaprod();
    }

    /**
     * Looks for an existing lot of this product in the selected deposit. The stored lot is trimmed
     * and the typed lot upper-cased before they are compared. A match switches the form to edit
     * mode (OPERACION 2), keeps the lot number and its old quantity in prod, and shows the stored
     * quantity, cost and expiry. With no match the form returns to new-lot mode (OPERACION 1).
     */
    private void buscStock() {
        // The deposit number comes from the selected item and is written into the SQL as a parsed
        // int; code and lot are bound as parameters.
        String[] t = cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString().split(" - ");
        try {
            DB.conecta();
            String SQL = "select sto_nro,sto_cantidad, sto_precompra, sto_lote, sto_vencimiento,sto_deposito from depstock "
                    + "where sto_codprod=? and TRIM(sto_lote)=? and sto_deposito = " + Integer.parseInt(t[0]) + " limit 1";

            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, txtCodigo.getText());
            DB.stmt.setString(2, txtLote.getText().toUpperCase());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                JOptionPane.showMessageDialog(null, "Stock ya iniciado!!!");
                OPERACION = 2;
                prod = new ProductosVO();
                prod.setDstock(new DepstockVO());
                prod.getDstock().setCodigo(DB.resultset.getInt("sto_nro"));
                prod.getDstock().setProducto(new ProductosVO());
                prod.getDstock().getProducto().setCodorigen("pro_codori");
                prod.getDstock().getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                prod.getDstock().getProducto().setCostototal(DB.resultset.getDouble("sto_precompra"));
                prod.getDstock().setLote(DB.resultset.getString("sto_lote"));

                // An empty stored expiry clears the date field; any other value is shown trimmed.
                if (DB.resultset.getString("sto_vencimiento").equals("")) {
                    txtVencimiento.setValue("");
                } else {
                    txtVencimiento.setValue(DB.resultset.getString("sto_vencimiento").trim());
                }
                // The stored quantity and cost are shown so that the user edits the lot's own
                // values. carProducto later swaps the old quantity for the new one in the product
                // total.
                txtCantidad.setText(ut.cambDecimal(DB.resultset.getDouble("sto_cantidad")));
                txtPcompra.setText(ut.cambDecimal(DB.resultset.getDouble("sto_precompra")));
            } else {
                // No lot found: the next save inserts a new depstock row.
                OPERACION = 1;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Focus moves to the expiry field whether or not a lot was found, and also after an error.
        txtVencimiento.requestFocus();
    }
    
    /**
     * Shows the I. pro checkbox panel only when the control panel's pc_imppro is 0. The
     * configuration is read again through DAOPanControl.busca on each call.
     */
    private void verImpfis() {
        PanControlVO conf = DAOPanControl.busca();
        if (conf.getPc_imppro() == 0) { jpImpfis.setVisible(true); } else { jpImpfis.setVisible(false); }
    }
    
    /**
     * Refills the deposit combo with the deposits whose dep_borrado is 0, ordered by dep_nro. It
     * selects the one whose code equals conf's deposit code, or the first deposit when none
     * matches.
     */
    private void carDeposito() {
        cmbDeposito.removeAllItems();
        List<DepositoVO> lisdepossito = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        int index = 0;
        int i = 0;
        for (DepositoVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
            if (conf.getPc_deposito() == dep.getCodigo()) {
                index = i;
            }
            i++;
        }
        cmbDeposito.setSelectedIndex(index);
    }
    
    /**
     * Creates new form FormInventarioResort
     */
    public FormInventarioResort(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // The components must exist before any combo is filled.
        initComponents();
        // The four lookup combos are filled while prod is still null, so each starts on its first
        // entry.
        addItemCategoria();
        addItemLaboratorio();
        addItemUbicacion();
        addItemUnidad();
        carDeposito();
        // inicializa runs after the combos are filled because it selects index 0 of each one.
        inicializa();
        verImpfis();
        // The panel with the extra prices, unit, laboratory, application and composition is
        // hidden. carProducto still reads its fields, so the inicializa defaults and the prices
        // derived from the purchase price are what get saved.
        pn1.setVisible(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtLote = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtPcompra = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtPbase = new javax.swing.JTextField();
        // The MaskFormatter constructor declares ParseException, so it and the components created
        // after it sit inside this try.
        try {
            // Each # accepts one digit, so the field holds two digits, a slash, two digits, a
            // slash and four digits.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtVencimiento = new javax.swing.JFormattedTextField(mascara);
            btnGrabar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            jLabel11 = new javax.swing.JLabel();
            cmbCategoria = new javax.swing.JComboBox();
            cmbUbicacion = new javax.swing.JComboBox();
            jLabel12 = new javax.swing.JLabel();
            cmbIva = new javax.swing.JComboBox();
            jLabel13 = new javax.swing.JLabel();
            jpImpfis = new javax.swing.JPanel();
            chkImppro = new javax.swing.JCheckBox();
            pn1 = new javax.swing.JPanel();
            txtPminimo = new javax.swing.JTextField();
            jLabel15 = new javax.swing.JLabel();
            txtPmayor = new javax.swing.JTextField();
            jLabel16 = new javax.swing.JLabel();
            jLabel17 = new javax.swing.JLabel();
            txtPcredito = new javax.swing.JTextField();
            cmbUnidad = new javax.swing.JComboBox();
            jLabel14 = new javax.swing.JLabel();
            jLabel7 = new javax.swing.JLabel();
            cmbLaboratorio = new javax.swing.JComboBox();
            jLabel2 = new javax.swing.JLabel();
            txtAplicacion = new javax.swing.JTextField();
            txtCompocision = new javax.swing.JTextField();
            jLabel6 = new javax.swing.JLabel();
            cmbDeposito = new javax.swing.JComboBox<>();
            jLabel19 = new javax.swing.JLabel();
            jLabel18 = new javax.swing.JLabel();
        
        // Closing the window disposes only this dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Absolute layout places each component at the fixed pixel position given in its
        // constraints.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CODIGO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigo.setText("0");
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodigoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodigoKeyReleased(evt);
            }
        });
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 120, -1));

        jLabel3.setText("DETALLE");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        txtDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDetalleKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDetalleKeyTyped(evt);
            }
        });
        jPanel1.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 70, 280, -1));

        jLabel4.setText("LOTE");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, -1));

        txtLote.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtLote.setText("0");
        txtLote.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtLoteFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtLoteFocusLost(evt);
            }
        });
        txtLote.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtLoteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtLoteKeyTyped(evt);
            }
        });
        jPanel1.add(txtLote, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 160, 120, -1));

        jLabel5.setText("VENCIMIENTO");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, -1, -1));

        jLabel8.setText("CANT.");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, -1, -1));

        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 260, 120, -1));

        jLabel9.setText("P. COMPRA");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, -1, -1));

        txtPcompra.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtPcompra.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPcompraFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPcompraFocusLost(evt);
            }
        });
        txtPcompra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPcompraKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPcompraKeyTyped(evt);
            }
        });
        jPanel1.add(txtPcompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 310, 120, -1));

        jLabel10.setText("P. BASE");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, -1, -1));

        txtPbase.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtPbase.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPbaseFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPbaseFocusLost(evt);
            }
        });
        txtPbase.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPbaseKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPbaseKeyTyped(evt);
            }
        });
        jPanel1.add(txtPbase, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 360, 120, -1));

    } catch (Exception e) {
    }
    txtVencimiento.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    txtVencimiento.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(java.awt.event.FocusEvent evt) {
            txtVencimientoFocusLost(evt);
        }
    });
    txtVencimiento.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            txtVencimientoKeyPressed(evt);
        }
        public void keyTyped(java.awt.event.KeyEvent evt) {
            txtVencimientoKeyTyped(evt);
        }
    });
    jPanel1.add(txtVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 210, 120, -1));

    btnGrabar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
    btnGrabar.setText("F5 GRABAR");
    btnGrabar.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnGrabarActionPerformed(evt);
        }
    });
    btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            btnGrabarKeyPressed(evt);
        }
    });
    jPanel1.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 430, -1, -1));

    btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
    btnCancelar.setText("F10 CANCELAR");
    btnCancelar.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnCancelarActionPerformed(evt);
        }
    });
    btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            btnCancelarKeyPressed(evt);
        }
    });
    jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 430, -1, -1));

    btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
    btnSalir.setText("F11 SALIR");
    btnSalir.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnSalirActionPerformed(evt);
        }
    });
    btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            btnSalirKeyPressed(evt);
        }
    });
    jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 430, -1, -1));

    jLabel11.setText("CATEGORIA");
    jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 70, -1, -1));

    // The combo does not take focus on a mouse press, so cmbCategoriaMouseClicked requests focus
    // explicitly.
    cmbCategoria.setRequestFocusEnabled(false);
    cmbCategoria.setVerifyInputWhenFocusTarget(false);
    cmbCategoria.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent evt) {
            cmbCategoriaMouseClicked(evt);
        }
    });
    cmbCategoria.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusGained(java.awt.event.FocusEvent evt) {
            cmbCategoriaFocusGained(evt);
        }
    });
    cmbCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbCategoriaKeyPressed(evt);
        }
    });
    jPanel1.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 70, 170, -1));

    cmbUbicacion.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusGained(java.awt.event.FocusEvent evt) {
            cmbUbicacionFocusGained(evt);
        }
    });
    cmbUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbUbicacionKeyPressed(evt);
        }
    });
    jPanel1.add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 120, 170, -1));

    jLabel12.setText("UBICACION");
    jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 120, -1, -1));

    // Item order fixes the indices used elsewhere: 0 is 5%, 1 is 10% and 2 is EXCENTA.
    cmbIva.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "5%", "10%", "EXCENTA" }));
    cmbIva.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbIvaKeyPressed(evt);
        }
    });
    jPanel1.add(cmbIva, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 170, 170, -1));

    jLabel13.setText("IVA");
    jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 170, -1, -1));

    jpImpfis.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    // Checked by default, which carProducto saves as pro_imppro 0.
    chkImppro.setSelected(true);
    chkImppro.setText("I. pro");
    jpImpfis.add(chkImppro, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

    jPanel1.add(jpImpfis, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 16, 90, -1));

    txtPminimo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    txtPminimo.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusGained(java.awt.event.FocusEvent evt) {
            txtPminimoFocusGained(evt);
        }
        public void focusLost(java.awt.event.FocusEvent evt) {
            txtPminimoFocusLost(evt);
        }
    });
    txtPminimo.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            txtPminimoKeyPressed(evt);
        }
        public void keyTyped(java.awt.event.KeyEvent evt) {
            txtPminimoKeyTyped(evt);
        }
    });
    // pn1 has no layout set here, so it uses the default flow layout of a JPanel.
    pn1.add(txtPminimo);

    jLabel15.setText("P. MINIMO");
    pn1.add(jLabel15);

    txtPmayor.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    txtPmayor.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusGained(java.awt.event.FocusEvent evt) {
            txtPmayorFocusGained(evt);
        }
        public void focusLost(java.awt.event.FocusEvent evt) {
            txtPmayorFocusLost(evt);
        }
    });
    txtPmayor.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            txtPmayorKeyPressed(evt);
        }
        public void keyTyped(java.awt.event.KeyEvent evt) {
            txtPmayorKeyTyped(evt);
        }
    });
    pn1.add(txtPmayor);

    jLabel16.setText("P. MAYOR");
    pn1.add(jLabel16);

    jLabel17.setText("P. CREDITO");
    pn1.add(jLabel17);

    txtPcredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    txtPcredito.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusGained(java.awt.event.FocusEvent evt) {
            txtPcreditoFocusGained(evt);
        }
        public void focusLost(java.awt.event.FocusEvent evt) {
            txtPcreditoFocusLost(evt);
        }
    });
    txtPcredito.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            txtPcreditoKeyPressed(evt);
        }
        public void keyTyped(java.awt.event.KeyEvent evt) {
            txtPcreditoKeyTyped(evt);
        }
    });
    pn1.add(txtPcredito);

    cmbUnidad.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbUnidadKeyPressed(evt);
        }
    });
    pn1.add(cmbUnidad);

    jLabel14.setText("UNIDAD");
    pn1.add(jLabel14);

    jLabel7.setText("LABORATORIO");
    pn1.add(jLabel7);

    cmbLaboratorio.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbLaboratorioKeyPressed(evt);
        }
    });
    pn1.add(cmbLaboratorio);

    jLabel2.setText("APLICACION");
    pn1.add(jLabel2);

    txtAplicacion.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            txtAplicacionKeyPressed(evt);
        }
    });
    pn1.add(txtAplicacion);

    txtCompocision.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            txtCompocisionKeyPressed(evt);
        }
    });
    pn1.add(txtCompocision);

    jLabel6.setText("DROGA");
    pn1.add(jLabel6);

    jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 220, 130, 160));

    cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
        public void itemStateChanged(java.awt.event.ItemEvent evt) {
            cmbDepositoItemStateChanged(evt);
        }
    });
    cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            cmbDepositoActionPerformed(evt);
        }
    });
    cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbDepositoKeyPressed(evt);
        }
    });
    jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 110, 170, 20));

    jLabel19.setText("DEPOSITO");
    jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 110, -1, 10));

    getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 680, 470));

    jLabel18.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
    jLabel18.setForeground(new java.awt.Color(0, 0, 153));
    jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabel18.setText("INVENTARIO INICIAL - CARGA DE PRODUCTOS");
    getContentPane().add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 650, -1));

    // Centres the 707 by 555 dialog on screen; on a 1920 by 1080 screen it starts at x 606 and y
    // 262.
    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-707)/2, (screenSize.height-555)/2, 707, 555);
}// </editor-fold>//GEN-END:initComponents

    /**
     * Closes only this dialog, through dispose.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Every typed key goes through ut.soloDecimales, as in the price fields.
     */
    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCantidadKeyTyped

    /**
     * Enter and Down normalise the quantity text through cambNumero and cambDecimal, or set "0,00"
     * when the field is empty, and then move to the purchase price. Up does the same and moves
     * back to the expiry.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCantidad.getText().equals("")) {
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            } else {
                txtCantidad.setText("0,00");
            }
            txtPcompra.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            if (!txtCantidad.getText().equals("")) {
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            } else {
                txtCantidad.setText("0,00");
            }
            txtPcompra.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            if (!txtCantidad.getText().equals("")) {
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            } else {
                txtCantidad.setText("0,00");
            }
            txtVencimiento.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCantidadKeyPressed

    private void cmbUnidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUnidadKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Answering yes (RET_OK) opens AbmCant for the selected unit code. The rows it
            // collects are read only when the form is saved.
            DialogoAviso dia = new DialogoAviso(null, rootPaneCheckingEnabled, "Desea Agregar Sub-Unidades??");
            dia.show();
            int x = dia.getReturnStatus();
            if (x == DialogoAviso.RET_OK) {
                String item = (String) cmbUnidad.getSelectedItem();
                String[] temp = new String[2];
                temp = item.split(" - ");
                // AbmCant receives the unit code parsed from the "code - description" item and a
                // starting value of 0.0.
                cant = new AbmCant(null, true, Integer.parseInt(temp[0]), 0.0);
                cant.show();
                // Focus continues to the category whether or not sub-units were added.
                cmbCategoria.requestFocus();
            } else {
                cmbCategoria.requestFocus();
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbUnidadKeyPressed

    /**
     * Needed because the combo is set not to take focus on a mouse press.
     */
    private void cmbCategoriaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbCategoriaMouseClicked
        cmbCategoria.requestFocus();
    }//GEN-LAST:event_cmbCategoriaMouseClicked

    private void cmbCategoriaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbCategoriaFocusGained
    }//GEN-LAST:event_cmbCategoriaFocusGained

    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCategoriaKeyPressed
        // Enter moves from category to location; the chain then goes on to laboratory.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbUbicacion.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbCategoriaKeyPressed

    private void cmbUbicacionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbUbicacionFocusGained
    }//GEN-LAST:event_cmbUbicacionFocusGained

    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUbicacionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbLaboratorio.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbUbicacionKeyPressed

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        // Enter or Down upper-cases the code, removes every "SXT" from it and looks it up;
        // "sxt0042" becomes "0042".
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            buscaprod();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            buscaprod();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    private void txtDetalleKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDetalleKeyPressed
        // Detail leads to the deposit combo, and Up returns to the code.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbDeposito.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            cmbDeposito.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDetalleKeyPressed

    private void txtLoteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLoteKeyPressed
        // Enter or Down looks the lot up in the selected deposit; buscStock then moves focus to
        // the expiry.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscStock();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            buscStock();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtLoteKeyPressed

    private void txtVencimientoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVencimientoKeyPressed
        // Enter and Down go on to the quantity, and Up returns to the lot.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCantidad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCantidad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtLote.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVencimientoKeyPressed

    private void txtPcompraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPcompraKeyPressed
        // Purchase price leads to base price. Leaving the field also fills the derived prices
        // through txtPcompraFocusLost.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPbase.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtPbase.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtPcompraKeyPressed

    private void txtPbaseKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPbaseKeyPressed
        // Base price leads to the category combo, past the hidden price panel.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbCategoria.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            cmbCategoria.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtPcompra.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtPbaseKeyPressed

    /**
     * Selecting all the text lets the first key replace the old value. The other FocusGained
     * handlers do the same for their fields.
     */
    private void txtCodigoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusGained
        txtCodigo.selectAll();
    }//GEN-LAST:event_txtCodigoFocusGained

    private void txtLoteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtLoteFocusGained
        txtLote.selectAll();
    }//GEN-LAST:event_txtLoteFocusGained

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusGained
        txtCantidad.selectAll();
    }//GEN-LAST:event_txtCantidadFocusGained

    private void txtPcompraFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPcompraFocusGained
        txtPcompra.selectAll();
    }//GEN-LAST:event_txtPcompraFocusGained

    private void txtPbaseFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPbaseFocusGained
        txtPbase.selectAll();
    }//GEN-LAST:event_txtPbaseFocusGained

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGrabarActionPerformed
        // A mouse click, Enter on the button and F5 all end here.
        grabar();
    }//GEN-LAST:event_btnGrabarActionPerformed

    private void cmbLaboratorioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbLaboratorioKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtAplicacion.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbLaboratorioKeyPressed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Cancel discards the typed values and the flags without touching the database.
        inicializa();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void txtAplicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtAplicacionKeyPressed
        // Application leads to composition, and Up returns to laboratory.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCompocision.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            cmbLaboratorio.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCompocision.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtAplicacionKeyPressed

    private void txtCompocisionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompocisionKeyPressed
        // Composition leads to IVA, and Up returns to application.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbIva.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtAplicacion.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCompocisionKeyPressed

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGrabarKeyPressed
        // Enter on the focused save button triggers the save through doClick.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGrabar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGrabarKeyPressed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        // The cancel and exit buttons only forward function keys.
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void txtPbaseKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPbaseKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPbaseKeyTyped

    private void txtLoteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLoteKeyTyped

    }//GEN-LAST:event_txtLoteKeyTyped

    private void txtDetalleKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDetalleKeyTyped

    }//GEN-LAST:event_txtDetalleKeyTyped

    private void txtVencimientoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVencimientoKeyTyped

    }//GEN-LAST:event_txtVencimientoKeyTyped

    private void txtPcompraKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPcompraKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPcompraKeyTyped

    private void txtLoteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtLoteFocusLost
        // An empty lot becomes "0", the non-perishable marker, so the lot check in grabar does not
        // see an empty field once focus has left it.
        if (txtLote.getText().equals("")) {
            txtLote.setText("0");
        }
    }//GEN-LAST:event_txtLoteFocusLost

    private void txtPcompraFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPcompraFocusLost
        // Leaving the purchase price rewrites it in normalised form and derives the four sale
        // prices from it. Each price is the cost plus what ut.calculaPor returns for the cost and
        // its rate from inte: pventa1por for Pminimo, pventa2por for Pbase, pventa3por for Pmayor
        // and pventa4por for Pcredito. A base price typed earlier is overwritten. An empty field
        // becomes "0,00" and leaves the derived prices unchanged.
        if (!txtPcompra.getText().equals("")) {
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
            txtPminimo.setText(ut.cambDecimal((ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa1por()))));
            txtPbase.setText(ut.cambDecimal((ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa2por()))));
            txtPmayor.setText(ut.cambDecimal((ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa3por()))));
            txtPcredito.setText(ut.cambDecimal((ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa4por()))));
        } else {
            txtPcompra.setText("0,00");
        }
    }//GEN-LAST:event_txtPcompraFocusLost

    private void txtPbaseFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPbaseFocusLost
        // An empty base price becomes "0,00", which grabar then rejects as not greater than zero.
        if (!txtPbase.getText().equals("")) {
            txtPbase.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())));
        } else {
            txtPbase.setText("0,00");
        }
    }//GEN-LAST:event_txtPbaseFocusLost

    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusLost
        // An empty code becomes "0" and keeps focus. On the way out every code is upper-cased and
        // stripped of "SXT".
        if (txtCodigo.getText().equals("")) {
            txtCodigo.setText("0");
            txtCodigo.requestFocus();
        }
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }//GEN-LAST:event_txtCodigoFocusLost

    private void txtVencimientoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVencimientoFocusLost
        // Text from position 6 on is the year part of the mask. A two-digit year is widened to the
        // 2000s: "05/03/24" followed by two blank slots becomes "05/03/2024". An untouched year
        // part trims to nothing, and other lengths are left as they are.
        String anho = txtVencimiento.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtVencimiento.setValue(txtVencimiento.getText().substring(0, 6).concat(String.valueOf(an)));
        }
    }//GEN-LAST:event_txtVencimientoFocusLost

    private void cmbIvaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbIvaKeyPressed
        // IVA is the last field in the chain; Enter moves focus to the save button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbIvaKeyPressed

    private void txtPminimoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPminimoFocusLost
        // Same normalisation for the hidden price fields: an empty field becomes "0,00".
        if (!txtPminimo.getText().equals("")) {
            txtPminimo.setText(ut.cambDecimal(ut.cambNumero(txtPminimo.getText())));
        } else {
            txtPminimo.setText("0,00");
        }
    }//GEN-LAST:event_txtPminimoFocusLost

    private void txtPmayorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPmayorFocusLost
        if (!txtPmayor.getText().equals("")) {
            txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPmayor.getText())));
        } else {
            txtPmayor.setText("0,00");
        }
    }//GEN-LAST:event_txtPmayorFocusLost

    private void txtPcreditoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPcreditoFocusLost
        if (!txtPcredito.getText().equals("")) {
            txtPcredito.setText(ut.cambDecimal(ut.cambNumero(txtPcredito.getText())));
        } else {
            txtPcredito.setText("0,00");
        }
    }//GEN-LAST:event_txtPcreditoFocusLost

    private void txtPminimoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPminimoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPminimoKeyTyped

    private void txtPmayorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPmayorKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPmayorKeyTyped

    private void txtPcreditoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPcreditoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPcreditoKeyTyped

    private void txtPminimoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPminimoKeyPressed
        // The hidden price fields chain Pminimo, Pmayor, Pcredito and then the unit combo; Up from
        // Pminimo returns to base price.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPmayor.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtPmayor.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtPbase.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtPminimoKeyPressed

    private void txtPmayorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPmayorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPcredito.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtPcredito.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtPminimo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtPmayorKeyPressed

    private void txtPcreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPcreditoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbUnidad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            cmbUnidad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtPmayor.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtPcreditoKeyPressed

    private void txtPminimoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPminimoFocusGained
        txtPminimo.selectAll();
    }//GEN-LAST:event_txtPminimoFocusGained

    private void txtPmayorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPmayorFocusGained
        txtPmayor.selectAll();
    }//GEN-LAST:event_txtPmayorFocusGained

    private void txtPcreditoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPcreditoFocusGained
        txtPcredito.selectAll();
    }//GEN-LAST:event_txtPcreditoFocusGained

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Opening the window selects index 1, the 10% rate, again after the constructor's
        // inicializa.
        cmbIva.setSelectedIndex(1);
    }//GEN-LAST:event_formWindowOpened

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged
        
    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed
       
    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
         // Deposit leads to the lot field, and Up goes back to the code.
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtLote.requestFocus();
        }
         if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtLote.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void txtCodigoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyReleased
        // After every key release the code text is passed through ut.aMayuscula and written back.
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }//GEN-LAST:event_txtCodigoKeyReleased

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Standalone start: the dialog has no parent, and closing it ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormInventarioResort dialog = new FormInventarioResort(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkImppro;
    private javax.swing.JComboBox cmbCategoria;
    /**
     * Items are "code - description"; only the code part is used, by carProducto and buscStock.
     */
    private javax.swing.JComboBox<String> cmbDeposito;
    private javax.swing.JComboBox cmbIva;
    private javax.swing.JComboBox cmbLaboratorio;
    private javax.swing.JComboBox cmbUbicacion;
    private javax.swing.JComboBox cmbUnidad;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    /**
     * Shown only when pc_imppro is 0, as decided by verImpfis.
     */
    private javax.swing.JPanel jpImpfis;
    /**
     * Hidden after construction; holds the extra price, unit, laboratory, application and
     * composition fields.
     */
    private javax.swing.JPanel pn1;
    private javax.swing.JTextField txtAplicacion;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtCompocision;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtLote;
    private javax.swing.JTextField txtPbase;
    private javax.swing.JTextField txtPcompra;
    private javax.swing.JTextField txtPcredito;
    private javax.swing.JTextField txtPmayor;
    private javax.swing.JTextField txtPminimo;
    /**
     * Masked as ##/##/####, so its text always has ten characters, which txtVencimientoFocusLost
     * relies on when it cuts at position 6.
     */
    private javax.swing.JFormattedTextField txtVencimiento;
    // End of variables declaration//GEN-END:variables
}
