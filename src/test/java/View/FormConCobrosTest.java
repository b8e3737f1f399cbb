/*
 * Seeds three payment rows for the shared DatosView client, all dated today and taken by user 1.
 * Each test reads them back through a different query screen: FormConCobros, FormCobrosUsuario,
 * FormHistorialpago opened from FormConsultadeudaclientes, and FormConCreditosProductos. All tests
 * search with today as both ends of the range. Two tests add their own rows under 9957xx keys and
 * delete them in a finally block, so those rows go even when an assertion fails.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** The collection queries: all collections of the period (FormConCobros) and those a user took (FormCobrosUsuario). */
class FormConCobrosTest {

    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        DatosView.borrarTodo();
        DatosView.cliente();
        String hoy = ut.fechaActual();
        // an instalment (4), a partial payment (5) and a deleted instalment of the test client, by user 1
        Dialogos.sql("insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_fecha, pven_hora, pven_usuario, pven_caja, pven_cliente, "
                + "pven_montorgs, pven_vuelto, pven_exoneracion, pven_moneda, pven_borrado, pven_nrosuboperacion, pven_nrorecibo) values "
                + "(990821, 990801, 4, ?, '09:00', 1, 'CAJA1', ?, 100000, 0, 0, 1, 0, 1, '55'), "
                + "(990822, 990801, 5, ?, '09:30', 1, 'CAJA1', ?, 40000, 0, 5000, 1, 0, 2, '56'), "
                + "(990823, 990801, 4, ?, '10:00', 1, 'CAJA1', ?, 999000, 0, 0, 1, 1, 3, '57')",
                hoy, DatosView.CED, hoy, DatosView.CED, hoy, DatosView.CED);
    }

    @AfterEach
    void borrar() throws Exception {
        DatosView.borrarTodo();
    }

    @Test
    void listaLosCobrosActivosDelPeriodoSinLaExoneracion() throws Exception {
        FormConCobros pantalla = Pantalla.abrir("View.FormConCobros");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", ut.fechaActual());
            DatosView.texto(pantalla, "txtFechafinal", ut.fechaActual());
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "table");
            // DatosView.fila gives the index of the row whose column 6 matches, or -1.
            int cuota = DatosView.fila(tabla, 6, "55");
            int parcial = DatosView.fila(tabla, 6, "56");
            assertTrue(cuota >= 0 && parcial >= 0);
            // The row with pven_borrado 1 must not be listed.
            assertEquals(-1, DatosView.fila(tabla, 6, "57"));
            assertEquals("VIEWATEST ,LUIS", tabla.getValueAt(cuota, 1));
            assertEquals(ut.cambDecimal(100000), tabla.getValueAt(cuota, 2));
            // Type 4 is shown as "Cob. Cuota" and type 5 as "Pag. Par. Cuo.".
            assertEquals("Cob. Cuota", tabla.getValueAt(cuota, 5));
            // The partial payment is listed net of its exoneration: 40000 − 5000 = 35000.
            assertEquals(ut.cambDecimal(35000), tabla.getValueAt(parcial, 2));
            assertEquals("Pag. Par. Cuo.", tabla.getValueAt(parcial, 5));
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void listaLosCobrosDelUsuario() throws Exception {
        FormCobrosUsuario pantalla = Pantalla.abrir("View.FormCobrosUsuario");
        Dialogos.enEdt(() -> {
            JTable tabla = buscarDelUsuario(pantalla);
            int n = 0;
            // Counting rows with the client name in column 3 gives 2: the two active payments,
            // without the deleted one.
            for (int i = 0; i < tabla.getRowCount(); i++) {
                if ("VIEWATEST ,LUIS".equals(tabla.getValueAt(i, 3))) {
                    n++;
                }
            }
            assertEquals(2, n);
            return null;
        });
        pantalla.dispose();
    }

    /** On the event thread: searches today's collections of user 1 and gives the table that lists them. */
    private JTable buscarDelUsuario(FormCobrosUsuario pantalla) throws Exception {
        DatosView.texto(pantalla, "txtFechainicial", ut.fechaActual());
        DatosView.texto(pantalla, "txtFechafinal", ut.fechaActual());
        // User number 1 matches pven_usuario of every seeded payment.
        DatosView.texto(pantalla, "txtNumerousua", "1");
        DatosView.clic(pantalla, "btnBuscar");
        return Pantalla.campo(pantalla, "table");
    }

    @Test
    void historialDePagosDesdeLaConsultaDeDeudas() throws Exception {
        FormConsultadeudaclientes pantalla = Pantalla.abrir("View.FormConsultadeudaclientes");
        FormHistorialpago historial = Dialogos.abrirDesde(() -> {
            try {
                // The button name is used as it stands.
                DatosView.clic(pantalla, "btnHsitorial");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormHistorialpago.class);
        Dialogos.enEdt(() -> {
            DatosView.texto(historial, "txtDesde", ut.fechaActual());
            DatosView.texto(historial, "txtHasta", ut.fechaActual());
            DatosView.texto(historial, "txtCliente", DatosView.CED);
            DatosView.clic(historial, "btnBuscar");
            JTable tabla = Pantalla.campo(historial, "tabla");
            // Two rows: the deleted payment is left out, and 990821 comes first.
            assertEquals(2, tabla.getRowCount());
            assertEquals("990821", tabla.getValueAt(0, 0));
            // This screen shows the client as "code - NAME SURNAME", while the others show
            // "SURNAME ,NAME".
            assertEquals(DatosView.CED + " - LUIS VIEWATEST", tabla.getValueAt(0, 2));
            historial.dispose();
            return null;
        });
        Dialogos.esperarCierre(historial);
        pantalla.dispose();
    }

    @Test
    void creditosConSusCobrosDelPeriodo() throws Exception {
        // every client has a collector (empleado); the seeded employee 1 collects here
        Dialogos.sql("update clientes set cli_cobrador = 1 where cli_cod = 990810");
        FormConCreditosProductos pantalla = Pantalla.abrir("View.FormConCreditosProductos");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", ut.fechaActual());
            DatosView.texto(pantalla, "txtFechafinal", ut.fechaActual());
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "table");
            int n = 0;
            for (int i = 0; i < tabla.getRowCount(); i++) {
                if ("VIEWATEST ,LUIS".equals(tabla.getValueAt(i, 1))) {
                    n++;
                    // Each matching row holds one of the two active amounts, and the partial one
                    // appears here as its gross 40000.
                    assertTrue(tabla.getValueAt(i, 2).equals(ut.cambDecimal(100000)) || tabla.getValueAt(i, 2).equals(ut.cambDecimal(40000)));
                }
            }
            assertEquals(2, n);
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void sinGastosDeCobranzaQuitaSoloElPorcentajeIncluido() throws Exception {
        // the latest interest setting: 10 % for the collector, included in the amount (tipcobro 0)
        Dialogos.sql("insert into interes (int_nro, int_cobrador, int_tipcobro, int_mcobrador, int_borrado) values (995700, 10, 0, 0, 0)");
        // A separate client with collector 2, so its payment does not mix with the shared client's
        // rows.
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_cobrador) values (995700, '995700', 'ANA', 'GASTOW5', 2)");
        // One instalment payment of 110000 dated today, with receipt number 995700.
        Dialogos.sql("insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_fecha, pven_hora, pven_usuario, pven_cliente, pven_montorgs, "
                + "pven_vuelto, pven_exoneracion, pven_moneda, pven_borrado, pven_nrosuboperacion, pven_nrorecibo) values "
                + "(995700, 995700, 4, ?, '09:00', 1, '995700', 110000, 0, 0, 1, 0, 1, '995700')", ut.fechaActual());
        try {
            FormConCobros pantalla = Pantalla.abrir("View.FormConCobros");
            Dialogos.enEdt(() -> {
                DatosView.texto(pantalla, "txtFechainicial", ut.fechaActual());
                DatosView.texto(pantalla, "txtFechafinal", ut.fechaActual());
                ((javax.swing.JCheckBox) Pantalla.campo(pantalla, "chkGastoscobranza")).setSelected(true);
                DatosView.clic(pantalla, "btnBuscar");
                JTable tabla = Pantalla.campo(pantalla, "table");
                int f = DatosView.fila(tabla, 6, "995700");
                assertTrue(f >= 0);
                // With 10 % included, 110000 / 1.10 = 100000 is listed; taking 10 % of 110000 off
                // instead would give 99000.
                assertEquals(ut.cambDecimal(100000), tabla.getValueAt(f, 2));
                return null;
            });
            pantalla.dispose();
        } finally {
            // Cleanup in finally removes these extra rows even when an assertion fails.
            Dialogos.sql("delete from pagoventa where pven_nro = 995700");
            Dialogos.sql("delete from clientes where cli_cod = 995700");
            Dialogos.sql("delete from interes where int_nro = 995700");
        }
    }

    @Test
    void cobroSinClienteSeListaConLosDemas() throws Exception {
        // A payment with a null client and no receipt number or sub-operation.
        Dialogos.sql("insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_fecha, pven_hora, pven_usuario, pven_caja, pven_cliente, "
                + "pven_montorgs, pven_vuelto, pven_exoneracion, pven_moneda, pven_borrado) values "
                + "(995701, 995701, 4, ?, '11:00', 1, 'CAJA1', null, 77700, 0, 0, 1, 0)", ut.fechaActual());
        try {
            FormCobrosUsuario pantalla = Pantalla.abrir("View.FormCobrosUsuario");
            Dialogos.enEdt(() -> {
                JTable tabla = buscarDelUsuario(pantalla);
                // With no client name to match, the row is found by its formatted amount in column
                // 1.
                assertTrue(DatosView.fila(tabla, 1, ut.cambDecimal(77700)) >= 0);
                return null;
            });
            pantalla.dispose();
        } finally {
            Dialogos.sql("delete from pagoventa where pven_nro = 995701");
        }
    }
}
