package formularios.Pinturas;

import Util.DialogoBuscadorSimple;

/**
 * Product search for the stock-by-location control (productos_pintura): shows each product with its global stock and the
 * sum of its location stock (movimiento_stock), and hands id, code, global and location stock to FormAdministrarMovimiento.pasarDatos.
 */
public class FormBuscadorControlMovimiento extends DialogoBuscadorSimple {

    public FormBuscadorControlMovimiento(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Buscar Producto");
        modelo.setColumnIdentifiers(new String[]{"ID", "CÓDIGO", "DESCRIPCIÓN", "STOCK GLOBAL", "STOCK UBICACIONES"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The code is matched by prefix and the description anywhere, both ignoring case, up to
        // 300 rows. The location sum counts only rows with ms_borrado = 0 and is 0 when the
        // product has none.
        llenar("select p.prp_cod, p.prp_codigo, p.prp_descripcion, p.prp_stock, "
                + "(select coalesce(sum(m.ms_cantidad), 0) from movimiento_stock m where m.ms_idpro = p.prp_cod and m.ms_borrado = 0) "
                + "from productos_pintura p where p.prp_borrado = 0 and (p.prp_codigo ilike ? or p.prp_descripcion ilike ?) "
                + "order by p.prp_descripcion limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        Util.utGen ut = new Util.utGen();
        // The hand-off order is id, code, global stock, then location stock; both stocks are
        // parsed from the table and reformatted.
        FormAdministrarMovimiento.pasarDatos(new String[]{valor(fila, 0), valor(fila, 1),
            ut.cambDecimal(Double.parseDouble(valor(fila, 3))), ut.cambDecimal(Double.parseDouble(valor(fila, 4)))});
    }
}
