/*
 * Checks the compiled report files in two ways. One test reads every .java file under
 * src/main/java, gathers the report names used in resource paths and ReportVista calls, and loads
 * each one. The others insert rows under reserved numbers, run a helper with the preview forced to
 * the viewer, pull the filled JasperPrint out of that viewer, flatten its text and look for the
 * inserted values. After each test limpiar puts the preview setting back and deletes the reserved
 * rows.
 */
package Util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jdbc.Conexion;
import soporte.Dialogos;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The report files (/reportes/NAME.jasper, compiled by the build from src/main/jasperreports):
 * every name the code loads is there, and one helper of each kind fills its report with the
 * records the test enters: a helper with its own data source (ReportCompracon), the helpers over
 * ReportVista (text rows and arrays as campoN / datoN) and a report filled over a connection
 * (ReporteJudicial's intimation). Helpers that only show the report are run with the viewer
 * preview (pancontrol type 0), and the report is read from the viewer they open.
 */
class ReportesTest {

    /**
     * Captures NAME from a quoted "/reportes/NAME.jasper"; only quotes are excluded, so a name
     * with subfolders is kept whole. For example "/reportes/repCobrador.jasper" yields
     * repCobrador.
     */
    private static final Pattern RUTA = Pattern.compile("\"/reportes/([^\"]+)\\.jasper\"");
    /**
     * Captures the first string literal passed to ReportVista.mostrar( or mostrarConsulta(,
     * allowing whitespace after the parenthesis; a name built at run time is not matched.
     */
    private static final Pattern VISTA = Pattern.compile("ReportVista\\.mostrar(?:Consulta)?\\(\\s*\"([^\"]+)\"");

    /**
     * -1 means delVisor did not run in this test; otherwise it holds the preview type read just
     * before it was set to 0.
     */
    private int previsualizacion = -1;

    @AfterEach
    void limpiar() throws Exception {
        // The configuration is written back only when a test changed it, so tests that never open
        // a viewer leave it alone.
        if (previsualizacion >= 0) {
            Conexion.getConf().setPc_tipoprevisualizacion(previsualizacion);
        }
        // Child rows go before their parents: purchase detail before its header, product and
        // supplier, and the credit before client and city. A delete that matches nothing is
        // harmless, so every test can share this cleanup.
        Dialogos.sql("delete from compra_con where com_nro=?", 999001);
        Dialogos.sql("delete from compracon_cab where com_nro=?", 999001);
        Dialogos.sql("delete from productos where pro_codigo=?", 999001);
        Dialogos.sql("delete from proveedores where prov_cod=?", 999001);
        Dialogos.sql("delete from ventacre where venc_nro=?", 999002);
        Dialogos.sql("delete from clientes where cli_cod=?", 999002);
        Dialogos.sql("delete from ciudades where ciu_nro=?", 999002);
    }

    @Test
    void todoReporteQueElCodigoNombraEstaYCarga() throws Exception {
        // The sorted set drops names found in several sources and keeps the failure list in
        // alphabetical order.
        TreeSet<String> nombres = new TreeSet<>();
        try (Stream<Path> fuentes = Files.walk(Paths.get("src/main/java"))) {
            // The stream's iterator, cast to Iterable, lets a plain for-each run over the walk, so
            // leer can throw its IOException directly, which a lambda could not.
            for (Path f : (Iterable<Path>) fuentes.filter(p -> p.toString().endsWith(".java"))::iterator) {
                String texto = leer(f);
                for (Pattern p : Arrays.asList(RUTA, VISTA)) {
                    Matcher m = p.matcher(texto);
                    while (m.find()) {
                        nombres.add(m.group(1));
                    }
                }
            }
        }
        // Requires more than 100 names, so a scan that matches almost nothing cannot pass with an
        // empty failure list.
        assertTrue(nombres.size() > 100, "solo " + nombres.size() + " reportes nombrados");
        List<String> fallan = new ArrayList<>();
        for (String n : nombres) {
            URL url = getClass().getResource("/reportes/" + n + ".jasper");
            try {
                // A missing resource, a file that loads as something other than a JasperReport,
                // and a load that throws all count as failures; for the last the exception message
                // is kept.
                if (url == null || !(JRLoader.loadObject(url) instanceof JasperReport)) {
                    fallan.add(n);
                }
            } catch (Exception e) {
                fallan.add(n + " (" + e.getMessage() + ")");
            }
        }
        // Comparing with an empty list makes a failure show every bad name at once.
        assertEquals(List.of(), fallan);
    }

    @Test
    void laCompraContadoSeImprimeConSuDetalle() throws Exception {
        assertNotNull(getClass().getResource("/reportes/detalle_comprascon.jasper")); // sin él, el helper no muestra nada
        Dialogos.sql("insert into proveedores (prov_cod, prov_descr) values (?, ?)", 999001, "PROVEEDOR REPTEST");
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado) values (?, ?, ?, 0)", 999001, "RT999001", "TORNILLO REPTEST");
        // The header carries currency 1.0 and the print is expected to show GUARANI for it.
        Dialogos.sql("insert into compracon_cab (com_nro, com_nrofact, com_hora, com_fecha, com_fechac, com_proveedor, com_total, com_moneda, com_desc, com_activo) "
                + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, 1)", 999001, "001-001-0999001", "10:20:30", "12/12/2026", "12/12/2026", 999001, 30000.0, 1.0, 0.0);
        // The detail refers to the product through com_codpro = "RT999001", its pro_codori, and
        // the print must show that code together with the product name.
        Dialogos.sql("insert into compra_con (com_nro, com_codpro, com_cant, cod_tipcan, com_costo, com_lote, com_vencimiento, com_desc, com_activo) "
                + "values (?, ?, ?, 1, ?, ?, ?, 0, 1)", 999001, "RT999001", 3.0, 10000.0, "L1", "12/12/2027");
        String texto = textos(delVisor(() -> new ReportCompracon().runReport(999001, 0)));
        for (String v : Arrays.asList("001-001-0999001", "12/12/2026", "10:20:30", "PROVEEDOR REPTEST", "GUARANI", "RT999001", "TORNILLO REPTEST")) {
            assertTrue(texto.contains(v), v + " no está en: " + texto);
        }
    }

    @Test
    void losReportesDeReportVistaImprimenFilasYDatos() throws Exception {
        // Each String[] is one row. The report is filled directly with the helper's own arguments,
        // so no viewer opens.
        List<String[]> filas = new ArrayList<>();
        filas.add(new String[]{"999003", "CLIENTE UNO REPTEST", "150.000"});
        filas.add(new String[]{"999004", "CLIENTE DOS REPTEST", "275.500"});
        String[] dat = {"COBRADOR REPTEST", "01/12/2026", "31/12/2026"};
        // reportCobrador.runReport(filas, dat) fills this report with these very arguments
        JasperReport rep = (JasperReport) JRLoader.loadObject(getClass().getResource("/reportes/repCobrador.jasper"));
        Map<String, Object> parametro = ReportVista.parametros("dato", dat);
        // Filled in memory from ReportVista.filas as the data source, without a database
        // connection.
        String texto = textos(JasperFillManager.fillReport(rep, parametro, ReportVista.filas(filas)));
        for (String v : Arrays.asList("COBRADOR REPTEST", "01/12/2026", "31/12/2026", "999003", "CLIENTE UNO REPTEST", "150.000", "CLIENTE DOS REPTEST", "275.500")) {
            assertTrue(texto.contains(v), v + " no está en: " + texto);
        }
    }

    @Test
    void laIntimacionJudicialLeeElCreditoDeLaBase() throws Exception {
        Dialogos.sql("insert into ciudades (ciu_nro, ciu_nombre) values (?, ?)", 999002, "CIUDAD REPTEST");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_direc, cli_ciudad) values (?, ?, ?, ?, ?, ?)",
                999002, "999002", "RAMONA", "REPTEST", "CALLE REPTEST 45", 999002);
        // The expected "1234567" means the balance must print without decimals or thousand
        // separators.
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_saldo) values (?, ?, ?)", 999002, "999002", 1234567.0);
        String texto = textos(delVisor(() -> new ReporteJudicial().documentoIntimacionJudicial(999002, 48, "/reportes/intimacionJudicial.jasper",
                "FIRMANTE REPTEST", null, 1, "")));
        for (String v : Arrays.asList("999002", "48", "FIRMANTE REPTEST", "RAMONA REPTEST", "CALLE REPTEST 45", "CIUDAD REPTEST", "1234567")) {
            assertTrue(texto.contains(v), v + " no está en: " + texto);
        }
    }

    @Test
    void elListadoDeChequesNombraLaMonedaDelCombo() throws Exception {
        List<String[]> filas = new ArrayList<>();
        filas.add(new String[]{"995609", "CH-W3", "BANCO W3", "CTA-W3", "27/07/2031", "90.000", "CASA W3", "", "", "", "", ""});
        // the first argument is the currency combo's index, as ConsultaChequesEmitidos passes it
        assertTrue(textos(delVisor(() -> new ReportLcheque().runReport(0, filas, 0, "90.000"))).contains("GUARANI\n"));
        // The newline that textos adds after each element means this matches only an element
        // ending with the currency name; for example a line ending in "GUARANIES" would not match
        // "GUARANI\n".
        assertTrue(textos(delVisor(() -> new ReportLcheque().runReport(1, filas, 0, "90.000"))).contains("DOLAR\n"));
    }

    /** Runs a helper with the viewer preview and returns the report its viewer shows (closing it). */
    private JasperPrint delVisor(Runnable imprimir) throws Exception {
        // The old type is stored in the field before 0 is set, so limpiar can restore it even if
        // the helper throws.
        previsualizacion = Conexion.getConf().getPc_tipoprevisualizacion();
        Conexion.getConf().setPc_tipoprevisualizacion(0);
        JasperViewer visor = Dialogos.abrirDesde(imprimir, JasperViewer.class);
        try {
            // JasperViewer and JRViewer keep the viewer and its controller in private fields. They
            // are read by reflection, so if the library renames those fields this lookup fails.
            Object viewer = campo(JasperViewer.class, visor, "viewer");
            JRViewerController ctx = (JRViewerController) campo(net.sf.jasperreports.swing.JRViewer.class, viewer, "viewerContext");
            return ctx.getJasperPrint();
        } finally {
            // The viewer is disposed on the event thread even when reading the print fails.
            Dialogos.enEdt(() -> {
                visor.dispose();
                return null;
            });
        }
    }

    /**
     * getDeclaredField looks only at the class it is given, not its superclasses, so each caller
     * names the class that declares the field.
     */
    private static Object campo(Class<?> clase, Object o, String nombre) throws Exception {
        Field f = clase.getDeclaredField(nombre);
        f.setAccessible(true);
        return f.get(o);
    }

    /** All the text the filled report prints, one element a line. */
    private static String textos(JasperPrint print) {
        StringBuilder sb = new StringBuilder();
        for (JRPrintPage pagina : print.getPages()) {
            textos(pagina.getElements(), sb);
        }
        return sb.toString();
    }

    /**
     * Frames are walked recursively so text nested inside them is included; other elements such as
     * images or lines add nothing.
     */
    private static void textos(List<JRPrintElement> elementos, StringBuilder sb) {
        for (JRPrintElement e : elementos) {
            if (e instanceof JRPrintText) {
                sb.append(((JRPrintText) e).getFullText()).append('\n');
            } else if (e instanceof JRPrintFrame) {
                textos(((JRPrintFrame) e).getElements(), sb);
            }
        }
    }

    private static String leer(Path f) throws IOException {
        byte[] b = Files.readAllBytes(f);
        try {
            // The strict UTF-8 decoder throws on malformed bytes instead of replacing them, so a
            // source saved in another encoding is reread as ISO-8859-1, which accepts any byte.
            return StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(b)).toString();
        } catch (java.nio.charset.CharacterCodingException e) {
            return new String(b, StandardCharsets.ISO_8859_1);
        }
    }
}
