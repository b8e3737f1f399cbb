/*
 * Covers the driver assignment list. A supplier chosen in FormBuscadorProveedor fills the detail
 * field, and a purchase vehicle filtered by chassis is listed with its brand and voucher. The
 * print button opens a JasperViewer whose first page must hold the chassis. The vehicle tests
 * insert rows in compras and detalle_compra with fixed ids and delete them both before and, in
 * finally blocks, after. borrar removes the supplier. The listing tests click the form's static
 * search button and read its static model.
 */
package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Driver assignment list: the supplier chosen in FormBuscadorProveedor (origin 3) becomes the list's filter. */
class FormListadoAsignarChoferTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from proveedors where nombre = 'PROVEEDOR PRUEBA LINEAS'");
    }

    @Test
    void elProveedorElegidoFiltraElListado() throws Exception {
        Dialogos.sql("insert into proveedors (id, nombre, observacion, borrado) values ((select coalesce(max(id), 0) + 1 from proveedors), 'PROVEEDOR PRUEBA LINEAS', 'JAPON', 0)");
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.FormListadoAsignarChofer");
        JButton buscar = Pantalla.campo(pantalla, "jButton1");
        FormBuscadorProveedor b = Dialogos.abrirDesde(buscar::doClick, FormBuscadorProveedor.class);
        // The lookup is given only a prefix of the name, yet the chosen supplier's full name must
        // reach txtDetalle.
        Dialogos.elegirPrimero(b, "PROVEEDOR PRUEBA LIN");
        assertEquals("PROVEEDOR PRUEBA LINEAS", ((JTextField) Pantalla.campo(pantalla, "txtDetalle")).getText().trim());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A vehicle of a purchase not yet given to a driver is listed with its brand and the purchase's voucher. */
    @Test
    void listaElVehiculoCompradoSinChofer() throws Exception {
        try {
            // Clears the rows of an interrupted earlier run so the fixed id 990193 can be inserted
            // again.
            borrarCompra();
            Dialogos.sql("insert into compras (com_id, com_fecha, com_comprobante, com_borrado) values (990193, '01/12/2026', 'T8COMP1', 0)");
            Dialogos.sql("insert into detalle_compra (dc_compra, dc_chasis, dc_marca, dc_estado, dc_borrado) values (990193, 'T8ASIG1', 1, 0, 0)");
            Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.FormListadoAsignarChofer");
            Dialogos.enEdt(() -> {
                ((javax.swing.JCheckBox) Pantalla.campo(pantalla, "chkChasis")).setSelected(true);
                ((JTextField) Pantalla.campo(pantalla, "txtChasis")).setText("T8ASIG1");
                FormListadoAsignarChofer.btnBuscar.doClick();
                assertEquals(1, FormListadoAsignarChofer.modelo.getRowCount());
                // Columns 2, 3 and 11 joined must read chassis T8ASIG1, brand OTROS for dc_marca
                // 1, and voucher T8COMP1.
                assertEquals("T8ASIG1 OTROS T8COMP1", FormListadoAsignarChofer.modelo.getValueAt(0, 2) + " " + FormListadoAsignarChofer.modelo.getValueAt(0, 3)
                        + " " + FormListadoAsignarChofer.modelo.getValueAt(0, 11));
                pantalla.dispose();
                return null;
            });
        } finally {
            // Runs even when an assertion fails, so the purchase never outlives the test.
            borrarCompra();
        }
    }

    /** The print button shows the listed vehicles in the report viewer. */
    @Test
    void imprimeElListado() throws Exception {
        try {
            borrarCompraImpresa();
            Dialogos.sql("insert into compras (com_id, com_fecha, com_comprobante, com_borrado) values (990196, '01/12/2026', 'T8COMP2', 0)");
            Dialogos.sql("insert into detalle_compra (dc_compra, dc_chasis, dc_marca, dc_estado, dc_borrado) values (990196, 'T8ASIG2', 1, 0, 0)");
            Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.FormListadoAsignarChofer");
            Dialogos.enEdt(() -> {
                ((javax.swing.JCheckBox) Pantalla.campo(pantalla, "chkChasis")).setSelected(true);
                ((JTextField) Pantalla.campo(pantalla, "txtChasis")).setText("T8ASIG2");
                FormListadoAsignarChofer.btnBuscar.doClick();
                return null;
            });
            // Any exception from the click is rethrown unchecked, and abrirDesde returns the
            // JasperViewer that the click opens.
            net.sf.jasperreports.view.JasperViewer visor = Dialogos.abrirDesde(() -> {
                try {
                    ((JButton) Pantalla.campo(pantalla, "btnImprimir")).doClick();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }, net.sf.jasperreports.view.JasperViewer.class);
            // The viewer's controller is reached through its viewer and viewerContext fields,
            // which gives access to the filled JasperPrint.
            net.sf.jasperreports.swing.JRViewerController ctx = Pantalla.campo(Pantalla.campo(visor, "viewer"), "viewerContext");
            boolean chasis = false;
            // Scans the first page's elements for a text element whose full text is the chassis
            // T8ASIG2.
            for (net.sf.jasperreports.engine.JRPrintElement e : ctx.getJasperPrint().getPages().get(0).getElements()) {
                chasis |= e instanceof net.sf.jasperreports.engine.JRPrintText && "T8ASIG2".equals(((net.sf.jasperreports.engine.JRPrintText) e).getFullText());
            }
            assertEquals(true, chasis);
            Dialogos.enEdt(() -> { visor.dispose(); pantalla.dispose(); return null; });
        } finally {
            // This test uses its own id, 990196, apart from the listing test's, so each cleanup
            // touches only its own purchase.
            borrarCompraImpresa();
        }
    }

    private static void borrarCompraImpresa() throws Exception {
        Dialogos.sql("delete from detalle_compra where dc_compra = 990196");
        Dialogos.sql("delete from compras where com_id = 990196");
    }

    private static void borrarCompra() throws Exception {
        Dialogos.sql("delete from detalle_compra where dc_compra = 990193");
        Dialogos.sql("delete from compras where com_id = 990193");
    }
}
