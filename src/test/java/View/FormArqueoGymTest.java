/*
 * Opens the cash close through DatosView.abrirArqueo, which logs the cashier in and waits until
 * the close button is enabled, then reads the total labels and the collections grid on the event
 * thread. Closing goes through cerrarCaja: the click raises a DialogoAviso, its default button
 * confirms, and the test waits for the final message before reading arqcaja, pagoventa, gasto and
 * cajchica. Every row uses one cashier and fixed numbers, and the cleanup deletes them around each
 * test; the petty cash row of the third test is removed in its own finally.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The cash close (FormArqueoGym; FormArqueoSuper, FormArqueoSuperGeneral and FormArqueorecepcion
 * take the same path) sums the cashier's open collections and expenses of the day, stores the
 * close with those totals and stamps the rows it closed with its number.
 */
class FormArqueoGymTest {

    /**
     * The user number stored on every collection, expense and close row, so the totals and the
     * close query see only this test's data.
     */
    private static final int CAJERO = 997001;
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (997021, 'RT997021', 'RITA', 'CIERRERT')");
        // Dated with ut.fechaActual so they fall in the day the close reads; both start with their
        // cierre flag at 0.
        Dialogos.sql("insert into pagoventa (pven_nro, pven_tipventa, pven_fecha, pven_usuario, pven_cliente, pven_efectivo, pven_montorgs, "
                + "pven_toteguarani, pven_borrado, pven_cierre) values (997001, 15, ?, ?, 'RT997021', 1, 100000, 100000, 0, 0)", ut.fechaActual(), CAJERO);
        Dialogos.sql("insert into gasto (g_nro, g_fecha, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_cierre) values "
                + "(997001, ?, 30000, 'HIELO CIERRE RT', 1, 0, ?, 0)", ut.fechaActual(), CAJERO);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from pagoventa where pven_nro in (997001, 997002)");
        Dialogos.sql("delete from gasto where g_nro = 997001");
        // Close rows have no fixed number, so they are removed by cashier.
        Dialogos.sql("delete from arqcaja where arq_usuario = ?", CAJERO);
        Dialogos.sql("delete from clientes where cli_cod = 997021");
    }

    @Test
    void elCierreGuardaLosTotalesYCierraLasFilas() throws Exception {
        FormArqueoGym pantalla = DatosView.abrirArqueo("View.FormArqueoGym", CAJERO);
        Dialogos.enEdt(() -> {
            assertEquals(ut.cambDecimal(100000), ((JLabel) Pantalla.campo(pantalla, "lbTotingreso")).getText());
            assertEquals(ut.cambDecimal(30000), ((JLabel) Pantalla.campo(pantalla, "lbTotgasto")).getText());
            // Cash in the box is income minus expenses: 100000 − 30000 = 70000.
            assertEquals(ut.cambDecimal(70000), ((JLabel) Pantalla.campo(pantalla, "lbEfecaja")).getText());
            JTable cobros = Pantalla.campo(pantalla, "tabla1");
            assertEquals(1, cobros.getRowCount());
            assertEquals("RITA CIERRERT", cobros.getValueAt(0, 1));
            assertEquals(ut.cambDecimal(100000), cobros.getValueAt(0, 2));
            return null;
        });
        cerrarCaja(pantalla);
        // The close number is read back because the stamped rows must carry it.
        String nro = DatosView.uno("select arq_nro::text from arqcaja where arq_usuario = ?", CAJERO);
        assertEquals("100000 30000 70000", DatosView.uno(
                "select arq_totingreso || ' ' || arq_totgasto || ' ' || arq_efecaja from arqcaja where arq_usuario = ?", CAJERO));
        // The collection is marked closed with 1 and carries the new close number in
        // pag_nrocierre; the expense below must show the same pair.
        assertEquals("1 " + nro, DatosView.uno("select pven_cierre || ' ' || pag_nrocierre from pagoventa where pven_nro = 997001"));
        assertEquals("1 " + nro, DatosView.uno("select g_cierre || ' ' || g_nrocierre from gasto where g_nro = 997001"));
        Dialogos.enEdt(() -> {
            // after the close nothing is left open for the cashier
            assertEquals(ut.cambDecimal(0), ((JLabel) Pantalla.campo(pantalla, "lbTotingreso")).getText());
            cerrarVentanas(pantalla);
            return null;
        });
    }

    /** Closes the cash and answers the message that confirms it. */
    private static void cerrarCaja(FormArqueoGym pantalla) throws Exception {
        JButton cerrar = Pantalla.campo(pantalla, "btnCiecaja");
        DialogoAviso aviso = Dialogos.abrirDesde(cerrar::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            // The default button is the confirming answer; clicking it inside enEdt keeps the
            // click on the event thread.
            aviso.getRootPane().getDefaultButton().doClick();
            return null;
        });
        // The database checks that follow wait for this message, the last step of the close, so
        // they do not read before the close is stored.
        DatosView.esperarAviso("Cierre del dia Realizado!!!");
    }

    /** On the event thread: disposes the printed close (report viewers) and the screen. */
    private static void cerrarVentanas(Window pantalla) {
        for (Window w : Window.getWindows()) {
            // Report viewer windows are found by their package name, since the test holds no
            // reference to them.
            if (w.getClass().getName().startsWith("net.sf.jasperreports")) {
                w.dispose();
            }
        }
        pantalla.dispose();
    }

    /** The collected instalments total takes off the change handed back, as the income total does. */
    @Test
    void laCuotaCobradaDescuentaElVuelto() throws Exception {
        // A second collection of 120000 with 20000 change handed back adds 120000 − 20000 =
        // 100000, so income and collected instalments both show 100000 + 100000 = 200000.
        Dialogos.sql("insert into pagoventa (pven_nro, pven_tipventa, pven_fecha, pven_usuario, pven_cliente, pven_efectivo, pven_montorgs, pven_vuelto, "
                + "pven_toteguarani, pven_totvueguarani, pven_borrado, pven_cierre) values (997002, 15, ?, ?, 'RT997021', 1, 120000, 20000, 120000, 20000, 0, 0)",
                ut.fechaActual(), CAJERO);
        FormArqueoGym pantalla = DatosView.abrirArqueo("View.FormArqueoGym", CAJERO);
        Dialogos.enEdt(() -> {
            assertEquals(ut.cambDecimal(200000), ((JLabel) Pantalla.campo(pantalla, "lbTotingreso")).getText());
            assertEquals(ut.cambDecimal(200000), ((JLabel) Pantalla.campo(pantalla, "lbCuotacobrada")).getText());
            pantalla.dispose();
            return null;
        });
    }

    /** The close leaves open the petty cash of another machine, which its totals did not count. */
    @Test
    void elCierreNoCierraLaCajaChicaDeOtraMaquina() throws Exception {
        // Petty cash of the same cashier and day but another machine, with caj_cerrado at 0.
        Dialogos.sql("insert into cajchica (caj_nro, caj_fecha, caj_total, caj_caja, caj_usuario, caj_cerrado, caj_borrado) "
                + "values (995650, ?, 50000, 'OTRA MAQUINA RT', ?, 0, 0)", ut.fechaActual(), CAJERO);
        // The finally removes this row even when an assertion fails, since the shared cleanup does
        // not touch cajchica.
        try {
            FormArqueoGym pantalla = DatosView.abrirArqueo("View.FormArqueoGym", CAJERO);
            Pantalla.avisos.clear();
            cerrarCaja(pantalla);
            // The close itself went through, as the collection is stamped, while the petty cash
            // keeps caj_cerrado and caj_nrocierre at 0.
            assertEquals("1", DatosView.uno("select pven_cierre::text from pagoventa where pven_nro = 997001"));
            assertEquals("0 0", DatosView.uno("select caj_cerrado || ' ' || caj_nrocierre from cajchica where caj_nro = 995650"));
            Dialogos.enEdt(() -> {
                cerrarVentanas(pantalla);
                return null;
            });
        } finally {
            Dialogos.sql("delete from cajchica where caj_nro = 995650");
        }
    }
}
