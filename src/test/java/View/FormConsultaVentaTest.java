/*
 * Checks the sale query screens over today's sales of the test client: the plain query with
 * invoice-number entry, the rejection of an all-zero invoice number, the variant showing each
 * sale's guide, and the transport variant with an hour range. Setup inserts three sales dated
 * today. Two are confirmed, 50000 of type 1 and 70000 of type 2, and one of 90000 is unconfirmed,
 * which every query is expected to leave out. Dates come from utGen.fechaActual, so the tests run
 * against the current day.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** The sale query lists the confirmed sales of a client with their total, and assigns an invoice number. */
class FormConsultaVentaTest {

    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        DatosView.borrarTodo();
        DatosView.cliente();
        String hoy = ut.fechaActual();
        // Sale 990813 has ven_confirmado 0; both the expected two rows and the total of 50000 +
        // 70000 = 120000 depend on it being dropped.
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_hora, ven_tipo, ven_total, ven_cliente, ven_confirmado, ven_borrado, ven_fechacarga) values "
                + "(990811, ?, '10:00', 1, 50000, ?, 1, 0, ?), (990812, ?, '11:00', 2, 70000, ?, 1, 0, ?), (990813, ?, '12:00', 1, 90000, ?, 0, 0, ?)",
                hoy, DatosView.CED, hoy, hoy, DatosView.CED, hoy, hoy, DatosView.CED, hoy);
    }

    @AfterEach
    void borrar() throws Exception {
        DatosView.borrarTodo();
    }

    @Test
    void listaLasVentasConfirmadasDelClienteYAsignaLaFactura() throws Exception {
        FormConsultaVenta pantalla = Pantalla.abrir("View.FormConsultaVenta");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", ut.fechaActual());
            DatosView.texto(pantalla, "txtFechafinal", ut.fechaActual());
            DatosView.texto(pantalla, "txtCodCliente", DatosView.CED);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
            assertEquals(2, tabla.getRowCount());
            assertEquals("990811", tabla.getValueAt(0, 0));
            // ven_tipo 1 shows as CONTADO and ven_tipo 2 as CREDITO.
            assertEquals("CONTADO", tabla.getValueAt(0, 2));
            assertEquals("CREDITO", tabla.getValueAt(1, 2));
            assertEquals(ut.cambDecimal(120000), ((JLabel) Pantalla.campo(pantalla, "lbTotalguarani")).getText());
            // Selects sale 990811 so that the invoice number is assigned to it.
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // jButton1 is clicked inside abrirDesde, which waits for the FormIngresonumerofactura it
        // opens; the Runnable can't throw checked exceptions, so they are rethrown unchecked.
        FormIngresonumerofactura fi = Dialogos.abrirDesde(() -> {
            try {
                DatosView.clic(pantalla, "jButton1");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormIngresonumerofactura.class);
        Dialogos.enEdt(() -> {
            DatosView.texto(fi, "txtNumfact", "001-002-0000123");
            ((JButton) Pantalla.campo(fi, "btnAceptar")).doClick();
            return null;
        });
        // Waits for the dialog to close before reading the database, so the update has run.
        Dialogos.esperarCierre(fi);
        assertEquals("001-002-0000123", DatosView.uno("select ven_numerofactura from ventacab where ven_nro = 990811"));
        Dialogos.enEdt(() -> {
            JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
            // Column 7 of the grid shows the new number, so the screen shows the saved value
            // without a new search.
            assertEquals("001-002-0000123", tabla.getValueAt(0, 7));
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void unNumeroDeFacturaIncompletoNoSeAcepta() throws Exception {
        // Built directly with no owner, without the query screen.
        FormIngresonumerofactura fi = Dialogos.enEdt(() -> new FormIngresonumerofactura(null, false));
        // Cleared here so the contains check sees only the messages raised by this click.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosView.texto(fi, "txtNumfact", "000-000-0000000");
            ((JButton) Pantalla.campo(fi, "btnAceptar")).doClick();
            return null;
        });
        // Rejected input leaves numfact empty.
        assertEquals("", fi.numfact);
        assertTrue(Pantalla.avisos.contains("Favor ingrese un numero de factura valido"));
        fi.dispose();
    }

    @Test
    void ventasConSuGuia() throws Exception {
        // Removes any leftover employee 990815 before inserting it again.
        Dialogos.sql("delete from empleado where emp_nro = 990815");
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (990815, 'GUIA', 'TURIST8', '990815', 0)");
        // Only 990812 gets a guide; 990811 is left without one.
        Dialogos.sql("update ventacab set ven_guia = 990815 where ven_nro = 990812");
        try {
            FormConsultaVentaConguia pantalla = Pantalla.abrir("View.FormConsultaVentaConguia");
            Dialogos.enEdt(() -> {
                DatosView.texto(pantalla, "txtFechainicial", ut.fechaActual());
                DatosView.texto(pantalla, "txtFechafinal", ut.fechaActual());
                DatosView.texto(pantalla, "txtCodCliente", DatosView.CED);
                DatosView.clic(pantalla, "btnBuscar");
                JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
                assertEquals(2, tabla.getRowCount());
                // A sale without a guide shows XXX, and a guide shows as first name, space,
                // surname.
                assertEquals("XXX", tabla.getValueAt(0, 7));
                assertEquals("GUIA TURIST8", tabla.getValueAt(1, 7));
                assertEquals(ut.cambDecimal(120000), ((JLabel) Pantalla.campo(pantalla, "lbTotalguarani")).getText());
                return null;
            });
            pantalla.dispose();
        } finally {
            DatosView.borrarTodo();
            Dialogos.sql("delete from empleado where emp_nro = 990815");
        }
    }

    @Test
    void ventasDelPeriodoParaElTransporte() throws Exception {
        // Gives all three sales a full hh:mm:ss time inside the 00:00:00–23:59:59 range typed
        // below.
        Dialogos.sql("update ventacab set ven_hora = '10:00:00' where ven_nro between 990811 and 990813");
        FormConsultaVenTransporte pantalla = Pantalla.abrir("View.FormConsultaVenTransporte");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", ut.fechaActual());
            DatosView.texto(pantalla, "txtFechafinal", ut.fechaActual());
            DatosView.texto(pantalla, "txt1Hora", "00:00:00");
            DatosView.texto(pantalla, "txt2Hora", "23:59:59");
            DatosView.texto(pantalla, "txtCodCliente", DatosView.CED);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
            // Still two rows because the unconfirmed sale stays out; the client shows as surname,
            // comma, first name.
            assertEquals(2, tabla.getRowCount());
            assertEquals("VIEWATEST, LUIS", tabla.getValueAt(0, 2));
            assertEquals(ut.cambDecimal(120000), ((JLabel) Pantalla.campo(pantalla, "lbTotalguarani")).getText());
            return null;
        });
        pantalla.dispose();
    }
}
