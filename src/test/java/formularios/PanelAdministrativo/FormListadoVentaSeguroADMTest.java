/*
 * Tests that a double click on a row of the insurance sales listing opens FormDetalleVenta. It
 * seeds a client and one insurance credit (type 12, venc_seguro 1) on 09/09/2004. It then searches
 * that date on the event thread, selects the first row, sends the double click to the table's
 * listeners and closes both windows in turn.
 */
package formularios.PanelAdministrativo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import CalvoFen.FormDetalleVenta;
import soporte.Dialogos;
import soporte.Pantalla;

/** The insurance sales listing of the administrative panel: a double click on a sale opens its detail. */
class FormListadoVentaSeguroADMTest {

    /**
     * Runs before and after the test, so leftovers of an earlier failed run are removed too.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro = 996703");
        Dialogos.sql("delete from clientes where cli_cod = 996703");
    }

    @Test
    void elDobleClicAbreElDetalle() throws Exception {
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (996703, '996703', 'ROSA', 'SEGUROADM')");
        Dialogos.sql("insert into ventacre (venc_nro, venc_fecha, venc_cliente, venc_tipoperacion, venc_seguro, venc_moneda, venc_totalc, venc_costo, venc_borrado, venc_cancelado, usuariosct) values "
                + "(996703, '09/09/2004', '996703', 12, 1, 1, 800000, 600000, 0, 0, 1)");
        FormListadoVentaSeguroADM listado = Dialogos.enEdt(() -> new FormListadoVentaSeguroADM(null, false));
        JTable tabla = Pantalla.campo(listado, "tabla");
        Dialogos.enEdt(() -> {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            ((JCheckBox) Pantalla.campo(listado, "chkFechaCarga")).setSelected(true);
            ((JDateChooser) Pantalla.campo(listado, "txtDesdeFecha")).setDate(f.parse("09/09/2004"));
            ((JDateChooser) Pantalla.campo(listado, "txtHastaFecha")).setDate(f.parse("09/09/2004"));
            ((JButton) Pantalla.campo(listado, "jButtonBuscar")).doClick();
            // The row is selected before the click, so the detail opens for the seeded sale.
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // Click count 2 is what marks the event as a double click.
        MouseEvent doble = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false);
        FormDetalleVenta detalle = Dialogos.abrirDesde(() -> {
            for (MouseListener m : tabla.getMouseListeners()) {
                m.mouseClicked(doble);
            }
        }, FormDetalleVenta.class);
        // The detail is closed and waited for before the listing is disposed.
        Dialogos.enEdt(() -> { detalle.dispose(); return null; });
        Dialogos.esperarCierre(detalle);
        Dialogos.enEdt(() -> { listado.dispose(); return null; });
    }
}
