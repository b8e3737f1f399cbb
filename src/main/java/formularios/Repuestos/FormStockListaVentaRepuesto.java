package formularios.Repuestos;

import Util.DialogoBuscadorSimple;

/**
 * Stock list of the spare parts (productos_repuesto) by code or description. The chosen code goes to the buscarPro of the
 * screen that asked: FormConsignacion when consignacion is 1 or no paint budget is open, else FormPresupuestoPintura.
 * The int argument is the origin the callers pass.
 */
public class FormStockListaVentaRepuesto extends DialogoBuscadorSimple {

    /** Set to 1 by FormConsignacion before show(): the product goes to the consignment. */
    public static int consignacion = 0;

    public FormStockListaVentaRepuesto(java.awt.Window parent, boolean modal, int origen) {
        super(parent, modal);
        setTitle("Stock de Repuestos");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "DESCRIPCIÓN", "STOCK", "PRECIO 1", "PRECIO 2", "PRECIO 3"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // Code is a prefix match and description a substring, both case-insensitive; empty text
        // lists everything, capped at 300 rows.
        llenar("select prr_codigo, prr_descripcion, prr_stock, prr_venta1, prr_venta2, prr_venta3 from productos_repuesto where prr_borrado = 0 "
                + "and (prr_codigo ilike ? or prr_descripcion ilike ?) order by prr_descripcion limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        boolean presupuesto = false;
        // With the flag at 1 the window scan is skipped and the product always goes to
        // FormConsignacion.
        if (consignacion != 1) {
            // Any showing FormPresupuestoPintura sends the product to the budget, even if this
            // list was opened from elsewhere.
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w.isShowing() && w instanceof formularios.Pinturas.FormPresupuestoPintura) {
                    presupuesto = true;
                }
            }
        }
        // Reset on every choice so a later opening without the flag does not inherit it.
        consignacion = 0;
        if (presupuesto) {
            formularios.Pinturas.FormPresupuestoPintura.buscarPro(valor(fila, 0));
        } else {
            FormConsignacion.buscarPro(valor(fila, 0));
        }
    }
}
