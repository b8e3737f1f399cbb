/*
 * Tests the credit listing FormMostrarCreditos and its manual pagare window. Before all tests a
 * verifier file is written if missing, and after all tests it is deleted only if this class wrote
 * it. Each test starts from a 600,000 credit sale with budget number 0 and two instalments of
 * 300,000. The test lists the sale by cedula, opens FormMostrarPagareManual with a double click,
 * generates the pagares, hands over the first one, and checks the stored rows.
 */
package formularios.PreVentas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormMostrarCreditosTest {

    /** Today, from the clock: the suite passes on any day. */
    private static final String HOY = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());

    /** The screen asks the verifier's name on first start (loginpagare.txt) and ends the program without one. */
    private static final java.io.File LOGIN = new java.io.File("loginpagare.txt");
    /**
     * This is true only when this class wrote the file, so a file that already existed is never
     * deleted.
     */
    private static boolean creado;

    @org.junit.jupiter.api.BeforeAll
    static void verificador() throws Exception {
        // An existing file is left untouched and its contents kept.
        if (!LOGIN.exists()) {
            java.nio.file.Files.writeString(LOGIN.toPath(), "VERIFICADOR DLGM");
            creado = true;
        }
    }

    @org.junit.jupiter.api.AfterAll
    static void sinVerificador() {
        if (creado) {
            LOGIN.delete();
        }
    }

    @BeforeEach
    void datos() throws Exception {
        // Cleanup runs first, so leftovers from a stopped run cannot break the fixed-key inserts.
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (983071, '9830071', 'ROSA', 'DLGM')");
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_total, ven_moneda, ven_confirmado, ven_borrado, ven_nropresupuesto, ven_fecha) values (983071, '9830071', 2, 600000, 1, 1, 0, 0, '" + HOY + "')");
        // The credit is unverified and not cancelled, and its balance equals its full 600,000
        // total.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_tipoperacion, venc_borrado, venc_cancelado, venc_verificado, venc_moneda, venc_totalc, venc_saldo, venc_fecha) "
                + "values (983071, 983071, '9830071', 0, 0, 0, 0, 1, 600000, 600000, '" + HOY + "')");
        // There are two instalments of 300,000 each, both due in the future.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numventa, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_borrado, vcta_fechavenci) values "
                + "(983071, 983071, 983071, 1, '9830071', 300000, 0, '12/01/2027'), (983072, 983071, 983071, 2, '9830071', 300000, 0, '12/02/2027')");
    }

    @AfterEach
    void borrar() throws Exception {
        // Pagares go first, then instalments, the credit, the sale and the client.
        Dialogos.sql("delete from pagaregenerado_manual where pgm_codigoventa = 983071");
        Dialogos.sql("delete from vencuota where vcta_nrocredito = 983071");
        Dialogos.sql("delete from ventacre where venc_nro = 983071");
        Dialogos.sql("delete from ventacab where ven_nro = 983071");
        Dialogos.sql("delete from clientes where cli_cod = 983071");
    }

    /** The client's credit is listed; for a sale with no budget its pagares are generated from the instalments and one is handed over. */
    @Test
    void losPagaresManualesSeGeneranYSeEntregan() throws Exception {
        FormMostrarCreditos pantalla = Pantalla.abrir("formularios.PreVentas.FormMostrarCreditos");
        Dialogos.enEdt(() -> {
            FormMostrarCreditos.txtbuscar.setText("9830071");
            // Fills the static search box and calls mostrarPagares directly instead of going
            // through a button.
            FormMostrarCreditos.mostrarPagares();
            return null;
        });
        JTable tabla = FormMostrarCreditos.tabla;
        assertEquals(1, tabla.getRowCount());
        // Column 1 holds the sale number.
        assertEquals("983071", tabla.getValueAt(0, 1).toString());
        Dialogos.enEdt(() -> {
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        FormMostrarPagareManual manual = Dialogos.abrirDesde(() -> tabla.dispatchEvent(new MouseEvent(tabla,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)), FormMostrarPagareManual.class);
        JTable pagares = Pantalla.campo(manual, "tabla");
        Dialogos.enEdt(() -> {
            // No pagares exist before generating.
            assertEquals(0, pagares.getRowCount());
            ((JButton) Pantalla.campo(manual, "btnGenerar")).doClick();
            // One pagare is generated per instalment, giving 2 rows, and the label shows 300,000 +
            // 300,000 = 600,000.
            assertEquals(2, pagares.getRowCount());
            assertEquals("TOTAL: 600.000,00", ((JLabel) Pantalla.campo(manual, "lbTotal")).getText());
            pagares.setRowSelectionInterval(0, 0);
            ((JButton) Pantalla.campo(manual, "btnEntregar")).doClick();
            // Column 3 shows the handed-over state of the selected pagare.
            assertEquals("ENTREGADO", pagares.getValueAt(0, 3));
            manual.dispose();
            return null;
        });
        // The stored rows are read only after the window has closed.
        Dialogos.esperarCierre(manual);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select pgm_nro, pgm_estado, pgm_monto from pagaregenerado_manual where pgm_codigoventa = 983071 order by pgm_nro")) {
            // Ordered by pgm_nro, the first pagare has state 1 and an amount of 300,000, while the
            // second stays at 0.
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(2));
            assertEquals(300000.0, rs.getDouble(3), 0.001);
            assertTrue(rs.next());
            assertEquals(0, rs.getInt(2));
        }
        pantalla.dispose();
    }
}
