/*
 * Drives the contract printing screen PrincipalImprimir. Its container shows either panelActual
 * (print) or panelReimprimir (reprint) as its first component, and each panel lists sales as
 * buttons in PaneMedio. Clicking a sale goes through a notice dialog to FormCargarVendedor.
 * Accepting a seller code there opens a JasperViewer with the contract, and venta, pedirVendedor
 * and imprimir chain these steps. datos seeds a confirmed, already-printed sale and its client for
 * every test. borrar deletes them and stops both panels' static timer tasks so no refresh outlives
 * a test. Tests that seed more rows delete them, including their impresion rows, in finally.
 */
package formularios.ImprimirContratos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.toedter.calendar.JDateChooser;

import Util.DialogoAviso;
import soporte.Dialogos;
import soporte.Pantalla;

class PrincipalImprimirTest {

    @BeforeEach
    void datos() throws Exception {
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (982201, '9822011', 'HUGO', 'DLGZ')");
        // The sale has ven_impreso 1, and the reprint test finds it by its date in the reprint
        // panel.
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_confirmado, ven_borrado, ven_fecha, ven_impreso) values (982201, '9822011', 1, 1, 0, '05/07/2031', 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacab where ven_nro = 982201");
        Dialogos.sql("delete from clientes where cli_cod = 982201");
        // The timer tasks are stopped through static methods, so the call covers whichever panel
        // instance started them.
        panelReimprimir.detenerTimerTask();
        panelActual.detenerTimerTask();
    }

    /** In "reprint", the on-screen keyboard types the search; the sale of that day appears; the print asks the seller and stops without one. */
    @Test
    void reimprimirBuscaLaVentaYPideElVendedor() throws Exception {
        PrincipalImprimir pantalla = Pantalla.abrir("formularios.ImprimirContratos.PrincipalImprimir");
        JPanel contenedor = Pantalla.campo(pantalla, "contenedor");
        // btnReimprimir puts the reprint panel at index 0 of the container, where it is read right
        // after the click.
        panelReimprimir panel = Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(pantalla, "btnReimprimir")).doClick();
            return (panelReimprimir) contenedor.getComponent(0);
        });
        JTextField busca = Pantalla.campo(panel, "txtBusca");
        Dialogos.enEdt(() -> {
            ((JDateChooser) Pantalla.campo(panel, "txtDate")).setDate(new SimpleDateFormat("dd/MM/yyyy").parse("05/07/2031"));
            // The search is emptied so the keyboard starts typing from nothing.
            busca.setText("");
            return null;
        });
        // A single click (count 1) dispatched to the search field opens the on-screen keyboard.
        FormQueryTeclado teclado = Dialogos.abrirDesde(() -> busca.dispatchEvent(new MouseEvent(busca,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false)), FormQueryTeclado.class);
        Dialogos.enEdt(() -> {
            // Each key is found by scanning the keyboard's buttons for its text. Typing D, L, G,
            // Z, X and then BORRAR drops the last letter, leaving DLGZ. ACEPTAR then hands the
            // text back.
            for (String letra : new String[]{"D", "L", "G", "Z", "X"}) {
                for (Component c : teclado.getContentPane().getComponents()) {
                    if (c instanceof JButton && ((JButton) c).getText().equals(letra)) {
                        ((JButton) c).doClick();
                    }
                }
            }
            for (Component c : teclado.getContentPane().getComponents()) {
                if (c instanceof JButton && ((JButton) c).getText().equals("BORRAR")) {
                    ((JButton) c).doClick();
                }
            }
            for (Component c : teclado.getContentPane().getComponents()) {
                if (c instanceof JButton && ((JButton) c).getText().equals("ACEPTAR")) {
                    ((JButton) c).doClick();
                }
            }
            return null;
        });
        // The field is read only after the keyboard has closed.
        Dialogos.esperarCierre(teclado);
        assertEquals("DLGZ", busca.getText());
        JPanel medio = Pantalla.campo(panel, "PaneMedio");
        JButton venta = Dialogos.enEdt(() -> {
            // Exactly one sale of that day matches the search.
            assertEquals(1, medio.getComponentCount());
            return (JButton) medio.getComponent(0);
        });
        assertTrue(venta.getText().contains("HUGO DLGZ"));
        // The seller is asked for before anything is printed.
        FormCargarVendedor vendedor = pedirVendedor(venta);
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(vendedor, "btnCancelar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(vendedor);
        // Cancelling leaves pasarCodigo empty, so no seller is chosen and the print stops.
        assertEquals("", vendedor.pasarCodigo);
        pantalla.dispose();
    }

    /**
     * A cash sale of today is printed from "print": the seeded company's seller fields fill the
     * contract, which opens, and no error (index out of bounds on the company's parts) is logged.
     */
    @Test
    void imprimirContratoContadoConLaEmpresaSembrada() throws Exception {
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        java.io.File errores = new java.io.File("errores.txt");
        // The log's size before the test, so only text appended during it is checked at the end.
        long largo = errores.length();
        // Deletes any 995401 rows an earlier run left before seeding.
        borrarVentaDeHoy();
        try {
            Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_ruc, cli_nombre, cli_apelli) values (995401, '9954011', '9954011', 'ROSA', 'DLGZ')");
            Dialogos.sql("insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli) values (995401, '9954012', 'VICTOR', 'DLGZ')");
            // ven_impreso 0 and today's date put the sale in the print panel.
            Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_total, ven_efectivo, ven_moneda, ven_confirmado, ven_borrado, ven_fecha, ven_impreso) values (995401, '9954011', 1, 1000000, 1000000, 1, 1, 0, ?, 0)", hoy);
            PrincipalImprimir pantalla = Pantalla.abrir("formularios.ImprimirContratos.PrincipalImprimir");
            JButton venta = venta(pantalla, false, "ROSA DLGZ");
            assertTrue(venta != null && venta.getText().contains("CONTADO"));
            // The seeded employee's number is used as the seller code.
            net.sf.jasperreports.view.JasperViewer visor = imprimir(venta, "995401");
            // The viewer's private viewer field and its viewerContext are read by name to reach
            // the filled report.
            net.sf.jasperreports.swing.JRViewerController ctx = Pantalla.campo(Pantalla.campo(visor, "viewer"), "viewerContext");
            // Joins the full text of every text element on every page, so the check does not
            // depend on layout.
            String texto = ctx.getJasperPrint().getPages().stream().flatMap(pg -> pg.getElements().stream())
                    .filter(e -> e instanceof net.sf.jasperreports.engine.JRPrintText)
                    .map(e -> ((net.sf.jasperreports.engine.JRPrintText) e).getFullText())
                    .collect(java.util.stream.Collectors.joining(" "));
            assertTrue(texto.contains("ROSA DLGZ") && texto.contains("VENDEDOR DEMO"), texto);
            Dialogos.enEdt(() -> { visor.dispose(); pantalla.dispose(); return null; });
        } finally {
            // Read in finally, so the log is compared even when printing threw.
            byte[] log = errores.exists() ? java.nio.file.Files.readAllBytes(errores.toPath()) : new byte[0];
            borrarVentaDeHoy();
            // Decodes only the bytes added after largo, starting at min(largo, length) and
            // counting max(0, length - largo). For example, 120 bytes before and 150 after checks
            // the last 30. A log that shrank to 80 gives start 80 and count 0, an empty string
            // rather than an exception.
            assertEquals("", new String(log, (int) Math.min(largo, log.length), (int) Math.max(0, log.length - largo), "UTF-8"));
        }
    }

    /** The timer of the print panel, and of the reprint one, refreshes the list of sales on the event thread, not on its own. */
    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void elRelojRefrescaLaListaEnElHiloDeEventos(boolean reimprimir) throws Exception {
        PrincipalImprimir pantalla = Pantalla.abrir("formularios.ImprimirContratos.PrincipalImprimir");
        // Completed by the refresh listener with whether it ran on the event dispatch thread.
        java.util.concurrent.CompletableFuture<Boolean> enEdt = new java.util.concurrent.CompletableFuture<>();
        Dialogos.enEdt(() -> {
            if (reimprimir) {
                ((JButton) Pantalla.campo(pantalla, "btnReimprimir")).doClick();
            }
            (reimprimir ? panelReimprimir.btnactualizar : panelActual.btnactualizar)
                    .addActionListener(e -> enEdt.complete(javax.swing.SwingUtilities.isEventDispatchThread()));
            return null;
        });
        // Stopped and restarted from the test thread, so the timer's next refresh is what clicks
        // btnactualizar.
        if (reimprimir) {
            panelReimprimir.detenerTimerTask();
            panelReimprimir.iniciarTimerTask();
        } else {
            panelActual.detenerTimerTask();
            panelActual.iniciarTimerTask();
        }
        // Waits up to 15 seconds. A timeout throws and fails the test, and false means the refresh
        // ran off the event thread.
        assertTrue(enEdt.get(15, java.util.concurrent.TimeUnit.SECONDS));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A cash sale of two lines keeps each line's total when its contract is printed, or reprinted. */
    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void elContratoDeUnaVentaDeDosLineasNoCambiaSusLineas(boolean reimprimir) throws Exception {
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        try {
            Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_ruc, cli_nombre, cli_apelli) values (993750, '9937501', '9937501', 'LINA', 'DLGE')");
            Dialogos.sql("insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli) values (993750, '9937502', 'VICTOR', 'DLGE')");
            // ven_impreso is 1 when reprinting, so the sale appears in the reprint panel, and 0
            // otherwise.
            Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_total, ven_efectivo, ven_moneda, ven_confirmado, ven_borrado, ven_fecha, ven_impreso) values (993750, '9937501', 1, 1000000, 1000000, 1, 1, 0, ?, ?)", hoy, reimprimir ? 1 : 0);
            // Two lines, 800000 + 200000, matching the ven_total of 1000000.
            Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total, det_borrado) values (993750, 'MOTO DLGE', 1, 800000, 800000, 0), (993750, 'CASCO DLGE', 1, 200000, 200000, 0)");
            PrincipalImprimir pantalla = Pantalla.abrir("formularios.ImprimirContratos.PrincipalImprimir");
            net.sf.jasperreports.view.JasperViewer visor = imprimir(venta(pantalla, reimprimir, "LINA DLGE"), "993750");
            Dialogos.enEdt(() -> { visor.dispose(); pantalla.dispose(); return null; });
            try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.ResultSet rs = con.createStatement().executeQuery(
                    "select string_agg(trim(det_codprod) || '=' || det_total, ' ' order by det_codprod) from ventadet where det_nro = 993750")) {
                rs.next();
                assertEquals("CASCO DLGE=200000 MOTO DLGE=800000", rs.getString(1));
            }
        } finally {
            // impresion rows for the operation are removed along with the seeded sale, lines,
            // employee and client.
            Dialogos.sql("delete from impresion where imp_codigooperacion = 993750");
            Dialogos.sql("delete from ventadet where det_nro = 993750");
            Dialogos.sql("delete from ventacab where ven_nro = 993750");
            Dialogos.sql("delete from empleado where emp_nro = 993750");
            Dialogos.sql("delete from clientes where cli_cod = 993750");
        }
    }

    /** The button of the sale of cliente: in "print" after a refresh, in "reprint" among today's. */
    private JButton venta(PrincipalImprimir pantalla, boolean reimprimir, String cliente) throws Exception {
        JPanel contenedor = Pantalla.campo(pantalla, "contenedor");
        // In reprint mode the button swaps the reprint panel into index 0 first. Otherwise the
        // print panel already there is used.
        JPanel panel = Dialogos.enEdt(() -> {
            if (reimprimir) {
                ((JButton) Pantalla.campo(pantalla, "btnReimprimir")).doClick();
                return (panelReimprimir) contenedor.getComponent(0);
            }
            return (panelActual) contenedor.getComponent(0);
        });
        JPanel medio = Pantalla.campo(panel, "PaneMedio");
        return Dialogos.enEdt(() -> {
            // The reprint list is filled by setting today's date, and the print list by its
            // jButton1 refresh.
            if (reimprimir) {
                ((JDateChooser) Pantalla.campo(panel, "txtDate")).setDate(new java.util.Date());
            } else {
                ((JButton) Pantalla.campo(panel, "jButton1")).doClick();
            }
            for (Component c : medio.getComponents()) {
                // Every component of PaneMedio is cast to JButton. The first whose text contains
                // cliente is returned, or null when none matches.
                if (((JButton) c).getText().contains(cliente)) {
                    return (JButton) c;
                }
            }
            return null;
        });
    }

    /** Clicks the sale and accepts its notice: the seller is asked for. */
    private FormCargarVendedor pedirVendedor(JButton venta) throws Exception {
        // Clicking the sale opens a notice. Its default button accepts it, which opens
        // FormCargarVendedor.
        DialogoAviso aviso = Dialogos.abrirDesde(venta::doClick, DialogoAviso.class);
        return Dialogos.abrirDesde(() -> aviso.getRootPane().getDefaultButton().doClick(), FormCargarVendedor.class);
    }

    /** Prints the contract of the sale with the seller of that code: it opens in a viewer. */
    private net.sf.jasperreports.view.JasperViewer imprimir(JButton venta, String vendedor) throws Exception {
        FormCargarVendedor form = pedirVendedor(venta);
        // The code is typed and accepted inside abrirDesde, whose action cannot throw checked
        // exceptions, so those from Pantalla.campo are rethrown as IllegalStateException.
        return Dialogos.abrirDesde(() -> {
            try {
                ((javax.swing.JPasswordField) Pantalla.campo(form, "txtCodigo")).setText(vendedor);
                ((JButton) Pantalla.campo(form, "btnAceptar")).doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, net.sf.jasperreports.view.JasperViewer.class);
    }

    /**
     * Removes the impresion rows first, then the sale, the employee and the client seeded for
     * 995401.
     */
    private void borrarVentaDeHoy() throws Exception {
        Dialogos.sql("delete from impresion where imp_codigooperacion = 995401");
        Dialogos.sql("delete from ventacab where ven_nro = 995401");
        Dialogos.sql("delete from empleado where emp_nro = 995401");
        Dialogos.sql("delete from clientes where cli_cod = 995401");
    }

    /** The seller code must be an existing employee: an unknown one is refused, a known one is handed back. */
    @Test
    void elCodigoDeVendedorDebeExistir() throws Exception {
        Dialogos.sql("insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli) values (982202, '9822022', 'VICTOR', 'DLGZ')");
        try {
            // Built directly without a sale, so only the code lookup is exercised.
            FormCargarVendedor form = Dialogos.enEdt(() -> new FormCargarVendedor(null, false));
            Pantalla.avisos.clear();
            Dialogos.enEdt(() -> {
                ((javax.swing.JPasswordField) Pantalla.campo(form, "txtCodigo")).setText("98299999");
                ((JButton) Pantalla.campo(form, "btnAceptar")).doClick();
                return null;
            });
            // pasarCodigo stays empty after a refused code.
            assertEquals("", form.pasarCodigo);
            assertTrue(Pantalla.avisos.stream().anyMatch(a -> a.contains("no encontrado")));
            Dialogos.enEdt(() -> {
                ((javax.swing.JPasswordField) Pantalla.campo(form, "txtCodigo")).setText("982202");
                ((JButton) Pantalla.campo(form, "btnAceptar")).doClick();
                return null;
            });
            assertEquals("982202", form.pasarCodigo);
            // Whitespace is collapsed and trimmed before comparing, so padding around the two name
            // parts does not matter.
            assertEquals("VICTOR DLGZ", form.nombre.replaceAll("\\s+", " ").trim());
        } finally {
            Dialogos.sql("delete from empleado where emp_nro = 982202");
        }
    }
}
