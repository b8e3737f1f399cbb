package View;

import Model.UsuarioVO;

/**
 * The product/stock search of FormBusVentaNormalNivel1Distrigeneral that also lists the products
 * with no stock in the deposit (stock adjustments and transfer receptions need them). The chosen
 * product goes back the same way, through the owner's locProducto.
 */
public class FormBusVentaNormalConStockcero extends FormBusVentaNormalNivel1Distrigeneral {

    public FormBusVentaNormalConStockcero(javax.swing.JDialog parent, boolean modal, UsuarioVO usua) {
        super(parent, modal, usua);
        // Only this flag differs from the parent; it makes the search also list products whose
        // deposit stock is zero.
        conStockCero = true;
    }
}
