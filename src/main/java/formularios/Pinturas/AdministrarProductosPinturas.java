package formularios.Pinturas;

import Util.DialogoAbmProducto;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Product maintenance of the paint business (productos_pintura): a barcode typed (or handed by FormBuscadorPinturas through
 * pasarID) loads its product; saving adds or changes it, deleting marks it deleted. A new product also gets its three stock
 * locations in movimiento_stock (1 depósito with the initial stock, 2 laboratorio, 3 show room). With noHabilitarStock = 1
 * the stock cannot be typed; with cerrarPasar = 1 the dialog closes after saving.
 */
public class AdministrarProductosPinturas extends DialogoAbmProducto {

    /** 1: close after saving (the product search opened this dialog to add one). */
    public static int cerrarPasar = 0;
    /** 1: the stock field cannot be typed (stock moves only through purchases and production). */
    public static int noHabilitarStock = 0;
    private static AdministrarProductosPinturas actual;

    /** Loads, in the dialog built last, the product with this barcode (used by FormBuscadorPinturas). */
    public static void pasarID(String codigo) {
        // Before any dialog of this class is built there is no target, and the code is ignored.
        if (actual != null) {
            actual.buscarCodigo(codigo);
        }
    }

    public AdministrarProductosPinturas(java.awt.Window parent, boolean modal) {
        super(parent, modal, "Administrar Productos de Pintura", "productos_pintura", "prp_", "prp_cod", "prp_codigo", false,
                Campo.decimal("PRECIO 3:", "prp_venta3"), Campo.opciones("UNIDAD:", "prp_unidad", "UNIDADES", "MILILITROS", "GRAMOS"),
                Campo.decimal("CANTIDAD UNIDAD:", "prp_cantunidad"), Campo.opciones("TIPO:", "prp_tipo", "MATERIA PRIMA", "PRODUCTO FINAL"));
        // pasarID always targets the dialog built last, even after it has been closed.
        actual = this;
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent e) {
                // The editable flag is applied on open rather than in the constructor, so a caller
                // can set noHabilitarStock between building and showing the dialog.
                txt1.setEditable(noHabilitarStock != 1);
            }

            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                // Both flags are static, so they go back to 0 on close; otherwise the next dialog
                // would inherit the last caller's settings.
                cerrarPasar = 0;
                noHabilitarStock = 0;
            }
        });
    }

    /** The three stock locations of the new product: 1 depósito with the initial stock, 2 laboratorio, 3 show room. */
    @Override
    protected void despuesDeAlta(Connection con, String codigo, Object[] valores) throws SQLException {
        // generate_series(1, 3) yields one row per location, and only location 1 gets the
        // quantity. ms_idpro takes the highest prp_cod among rows with this trimmed code, so the
        // newest row wins if the code repeats.
        try (PreparedStatement ms = con.prepareStatement("insert into movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion, ms_idpro, ms_unidad, ms_cantidad_unidad, ms_borrado) "
                + "select ?, case when u = 1 then ? else 0 end, u, (select max(prp_cod) from productos_pintura where trim(prp_codigo) = ?), ?, 0, 0 from generate_series(1, 3) u")) {
            ms.setString(1, codigo);
            // The casts require slot 1 to hold a Double and slot 7 an Integer; any other type
            // throws ClassCastException.
            ms.setDouble(2, (Double) valores[1]);
            ms.setString(3, codigo);
            ms.setInt(4, (Integer) valores[7]);
            ms.executeUpdate();
        }
    }

    @Override
    protected boolean cerrarAlGuardar() {
        return cerrarPasar == 1;
    }
}
