package formularios;

import Util.DialogoBuscadorSimple;
import Util.InterfaceProductos;

/**
 * Product search: lists productos by code or description as the user types, starting from the text
 * the caller passes; Enter or a double click chooses one. Its code (pro_codori, the code the product
 * screens type) stays in getCodigo() and goes to the owner's buscaProductos.
 */
public class DlgBuscadorProducto extends DialogoBuscadorSimple {

    private String codigo = "";

    public DlgBuscadorProducto(java.awt.Window parent, boolean modal, String titulo, String textoInicial) {
        super(parent, modal);
        setTitle(titulo);
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION", "STOCK", "PRECIO VENTA"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(330);
        // A null initial text counts as empty. The first list is already filtered by this text.
        txtBuscar.setText(textoInicial == null ? "" : textoInicial.trim());
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // Deleted products (pro_borrado not 0) are left out. The code matches as a prefix and the
        // description anywhere, ignoring case.
        llenar("select pro_codori, pro_detalle, pro_stock, pro_venta1 from productos where pro_borrado = 0 "
                + "and (pro_codori ilike ? or pro_detalle ilike ?) order by pro_detalle limit 300",
                texto + "%", "%" + texto + "%");
    }

    /** Keeps the product code (pro_codori) for getCodigo and hands it to the owner's buscaProductos. */
    @Override
    protected void elegir(int fila) {
        codigo = modelo.getValueAt(fila, 0).toString().trim();
        if (getOwner() instanceof InterfaceProductos) {
            ((InterfaceProductos) getOwner()).buscaProductos(codigo);
        }
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
