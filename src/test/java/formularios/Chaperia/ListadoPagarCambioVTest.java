/*
 * Exercises the body-shop payment list against the database. Each test inserts a host row pointing
 * at the current database, a worker and that worker's jobs in pagar_cvs. pendientes opens the
 * list, picks the worker, selects the second payment-state entry and runs the search. The tests
 * then read the table, totals and worker advance, force a failing commit with a deferred trigger,
 * reopen the list, or combine a row filter, a sort and F1. borrar removes the rows, trigger and
 * function these tests create, keyed by their fixed ids.
 */
package formularios.Chaperia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ElnoNix.FormAdelantoCvs;
import Util.DialogoAviso;
import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Body-shop payments: an advance entered for a worker in FormAdelantoCvs is added into the
 * worker's advance total (the screen reads the body-shop data through the host record, here this
 * machine).
 */
class ListadoPagarCambioVTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from adelantoscvs where funcionario_id = 990709");
        Dialogos.sql("delete from funcionariocvs where id = 990709");
        Dialogos.sql("delete from pagar_cvs where id = 990719");
        Dialogos.sql("delete from funcionariocvs where id = 990719");
        // The trigger is dropped before the function it calls; both must be gone for the next
        // run's create statements to succeed.
        Dialogos.sql("drop trigger if exists falla9937038 on pagocambiovolante");
        Dialogos.sql("drop function if exists falla9937038()");
        Dialogos.sql("delete from liquidacion_cvs where funcionario = 9937038");
        Dialogos.sql("delete from cvs where id = 9937038");
        Dialogos.sql("delete from pagar_cvs where id = 9937038");
        Dialogos.sql("delete from funcionariocvs where id = 9937038");
        Dialogos.sql("delete from pagar_cvs where id = 9937049");
        Dialogos.sql("delete from funcionariocvs where id = 9937049");
        Dialogos.sql("delete from pagar_cvs where id in (9939581, 9939582)");
        Dialogos.sql("delete from funcionariocvs where id = 9939581");
        // Only the host row tagged PRUEBA-LINEAS is removed, so other host rows for this address
        // stay.
        Dialogos.sql("delete from host where host = '127.0.0.1' and sena = 'PRUEBA-LINEAS'");
    }

    /**
     * Selects the item whose text starts with inicio; the loop does not stop at a match, so with
     * several matches the last one stays selected, and with none the selection is unchanged.
     */
    private static void elegir(JComboBox<?> combo, String inicio) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (String.valueOf(combo.getItemAt(i)).startsWith(inicio)) {
                combo.setSelectedIndex(i);
            }
        }
    }

    /** Registers the host record that leads the screen here and the worker ID, and opens the list with the worker's pending jobs. */
    private static Window pendientes(int id, String nombre) throws Exception {
        // The new id is the table's highest id plus one, or 1 when the table is empty.
        Dialogos.sql("insert into host (id, host, base, puerto, sena) select coalesce(max(id), 0) + 1, '127.0.0.1', current_database(), '5432', 'PRUEBA-LINEAS' from host");
        Dialogos.sql("insert into funcionariocvs (id, nombre, borrado, cedula) values (?, ?, 0, ?)", id, nombre, String.valueOf(id));
        Window pantalla = Pantalla.abrir("formularios.Chaperia.ListadoPagarCambioV");
        Dialogos.enEdt(() -> {
            // The trailing " - " keeps an id from matching a longer id that starts with the same
            // digits, for example 99070 against 990709.
            elegir(Pantalla.campo(pantalla, "cmbFuncionario"), id + " - ");
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbEstadoPago")).setSelectedIndex(1);
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            return null;
        });
        return pantalla;
    }

    @Test
    void elAdelantoSumaAlTotalDelFuncionario() throws Exception {
        Dialogos.sql("insert into host (id, host, base, puerto, sena) select coalesce(max(id), 0) + 1, '127.0.0.1', current_database(), '5432', 'PRUEBA-LINEAS' from host");
        Dialogos.sql("insert into funcionariocvs (id, nombre, borrado, cedula) values (990709, 'CHAPISTA PRUEBA', 0, '990709')");
        Window pantalla = Pantalla.abrir("formularios.Chaperia.ListadoPagarCambioV");
        Dialogos.enEdt(() -> { elegir(Pantalla.campo(pantalla, "cmbFuncionario"), "990709 - "); return null; });
        JButton adelanto = Pantalla.campo(pantalla, "jButton2");
        // abrirDesde clicks the advance button and returns the FormAdelantoCvs dialog that the
        // click opens.
        FormAdelantoCvs dialogo = Dialogos.abrirDesde(adelanto::doClick, FormAdelantoCvs.class);
        Dialogos.enEdt(() -> {
            elegir(Pantalla.campo(dialogo, "cmbFuncionario"), "990709 - ");
            ((JTextField) Pantalla.campo(dialogo, "txtMonto")).setText("150.000");
            ((JTextField) Pantalla.campo(dialogo, "txtDescripcion")).setText("adelanto prueba");
            ((JButton) Pantalla.campo(dialogo, "btnGuardar")).doClick();
            return null;
        });
        // Waiting for the dialog to close makes sure the save has finished before the total is
        // read.
        Dialogos.esperarCierre(dialogo);
        double total = Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(pantalla, "jButton4")).doClick();
            // The advance total is read after clicking jButton4; cambNumero turns the formatted
            // text back into a number for the comparison.
            return new utGen().cambNumero(((JTextField) Pantalla.campo(pantalla, "txtTotalAdelanto")).getText());
        });
        assertEquals(150000, total);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A pending job shows as its amount to pay the concepts not yet paid, and names them for the payment. */
    @Test
    void elTrabajoPendienteMuestraLoQueFaltaPagar() throws Exception {
        Dialogos.sql("insert into pagar_cvs (id, fecha, nombre, chasis, total, entrega, saldo, estados, estadopago, empleado, manoobra, tornero, material, estado_manoobra, marcado) "
                + "values (990719, '01/12/2026', 'CLIENTE PRUEBA', 'CHASIS990719', 180000, 100000, 80000, 'TERMINADO', 'PENDIENTE', 990719, 100000, 50000, 30000, 1, true)");
        Window pantalla = pendientes(990719, "CHAPISTA PRUEBA DOS");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            javax.swing.JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            assertEquals("Tornero, Material", tabla.getValueAt(0, 10));
            // Amounts are compared as the text cambDecimal produces for 80000, the formatting the
            // table and total field must match.
            assertEquals(ut.cambDecimal(80000), tabla.getValueAt(0, 11));
            assertEquals(ut.cambDecimal(80000), ((JTextField) Pantalla.campo(pantalla, "txtTotalTrabajo")).getText());
            pantalla.dispose();
            return null;
        });
    }

    /** A payment whose local commit fails leaves the job unpaid in the cloud and prints no receipt. */
    @Test
    void unPagoQueNoSeGuardaNoSeMarcaEnLaNube() throws Exception {
        Dialogos.sql("insert into pagar_cvs (id, fecha, nombre, chasis, total, entrega, saldo, estados, estadopago, empleado, manoobra, tornero, estado_manoobra, marcado) "
                + "values (9937038, '01/12/2026', 'CLIENTE PRUEBA', 'CHASIS9937038', 150000, 100000, 50000, 'TERMINADO', 'PENDIENTE', 9937038, 100000, 50000, 1, true)");
        Dialogos.sql("insert into cvs (id, entrega, marcado) values (9937038, 100000, true)");
        // the payment's rows go in, and the commit then refuses them
        Dialogos.sql("create function falla9937038() returns trigger language plpgsql as $$ begin raise exception 'pago sin guardar'; end $$");
        Dialogos.sql("create constraint trigger falla9937038 after insert on pagocambiovolante deferrable initially deferred "
                + "for each row when (new.pgc_codigo = 9937038) execute function falla9937038()");
        Window pantalla = pendientes(9937038, "CHAPISTA PRUEBA TRES");
        // Notices from opening the list are dropped so the wait below sees only the ones the
        // payment raises.
        Pantalla.avisos.clear();
        JButton pagar = Pantalla.campo(pantalla, "btnpagar");
        DialogoAviso aviso = Dialogos.abrirDesde(pagar::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> { aviso.getRootPane().getDefaultButton().doClick(); return null; });
        Dialogos.esperarCierre(aviso);
        // Polls every 50 ms for up to 15 seconds for an ERROR! notice, since the failure is
        // reported after the confirmation closes; on timeout the assertion below lists the notices
        // that were seen.
        long fin = System.currentTimeMillis() + 15000;
        while (Pantalla.avisos.stream().noneMatch(a -> a.startsWith("ERROR!")) && System.currentTimeMillis() < fin) {
            Thread.sleep(50);
        }
        for (Window w : Window.getWindows()) {
            if (w instanceof javax.swing.JDialog && w != pantalla && !(w instanceof DialogoAviso)) {
                Dialogos.esperarCierre(w); // the error's option pane; what follows it has run
            }
        }
        // A showing JasperViewer counts as a printed receipt; any one found is disposed so it does
        // not stay open after the test.
        boolean recibo = Dialogos.enEdt(() -> {
            boolean visto = false;
            for (Window w : Window.getWindows()) {
                if (w instanceof JasperViewer && w.isShowing()) {
                    visto = true;
                    w.dispose();
                }
            }
            pantalla.dispose();
            return visto;
        });
        assertTrue(Pantalla.avisos.stream().anyMatch(a -> a.startsWith("ERROR!")), Pantalla.avisos.toString());
        try (java.sql.Connection con = jdbc.Conexion.conectar();
                java.sql.ResultSet rs = con.createStatement().executeQuery("select entrega::bigint || ' ' || marcado from cvs where id = 9937038")) {
            rs.next();
            assertEquals("100000 true", rs.getString(1));
        }
        assertFalse(recibo);
    }

    /** The list opened again after one was closed starts empty, so its payment takes no job ticked in the closed one. */
    @Test
    void otraListaEmpiezaSinLosTrabajosMarcados() throws Exception {
        Dialogos.sql("insert into pagar_cvs (id, fecha, nombre, chasis, total, entrega, saldo, estados, estadopago, empleado, manoobra, estado_manoobra, marcado) "
                + "values (9937049, '01/12/2026', 'CLIENTE PRUEBA', 'CHASIS9937049', 100000, 0, 100000, 'TERMINADO', 'PENDIENTE', 9937049, 100000, 0, true)");
        Window primera = pendientes(9937049, "CHAPISTA PRUEBA CUATRO");
        Dialogos.enEdt(() -> {
            assertEquals(1, ((javax.swing.JTable) Pantalla.campo(primera, "tabla")).getRowCount());
            primera.dispose();
            return null;
        });
        // Opened without pendientes, so no worker is chosen and no search is run.
        Window segunda = Pantalla.abrir("formularios.Chaperia.ListadoPagarCambioV");
        Dialogos.enEdt(() -> {
            assertEquals(0, ((javax.swing.JTable) Pantalla.campo(segunda, "tabla")).getRowCount());
            ((javax.swing.JCheckBox) Pantalla.campo(segunda, "checkSeleccionado")).doClick();
            assertEquals(0, ((javax.swing.JTable) Pantalla.campo(segunda, "tabla")).getRowCount());
            segunda.dispose();
            return null;
        });
    }

    /**
     * A column filter, a sort and F1 act on the rows the table shows: a rebuild under a filter
     * leaves each job once, F1 on a sorted table ticks the unticked job, and the ticks stay when
     * the list then shows only the ticked jobs.
     */
    @Test
    void filtroOrdenYF1ActuanSobreLasFilasVistas() throws Exception {
        for (int id : new int[]{9939581, 9939582}) {
            // Both jobs belong to worker 9939581; only the first starts ticked, because the last
            // parameter is id == 9939581.
            Dialogos.sql("insert into pagar_cvs (id, fecha, nombre, chasis, total, entrega, saldo, estados, estadopago, empleado, manoobra, estado_manoobra, marcado) "
                    + "values (?, '01/12/2026', 'CLIENTE PRUEBA', ?, 100000, 0, 100000, 'TERMINADO', 'PENDIENTE', 9939581, 100000, 0, ?)", id, "CHASIS" + id, id == 9939581);
        }
        Window pantalla = pendientes(9939581, "CHAPISTA PRUEBA CINCO");
        Dialogos.enEdt(() -> {
            javax.swing.JTable tabla = Pantalla.campo(pantalla, "tabla");
            javax.swing.DefaultRowSorter<?, ?> orden = (javax.swing.DefaultRowSorter<?, ?>) tabla.getRowSorter();
            // The regex filter on column 0 hides 9939582, so the view shows one row while the
            // model holds both.
            orden.setRowFilter(javax.swing.RowFilter.regexFilter("9939581", 0));
            Dialogos.tecla(Pantalla.campo(pantalla, "txtBusqueda"), java.awt.event.KeyEvent.VK_ENTER);
            // After the Enter rebuild under the filter the model still has 2 rows, one per job,
            // with neither repeated.
            assertEquals(2, tabla.getModel().getRowCount());
            orden.setRowFilter(null);
            // Sorting column 0 in descending order puts the unticked 9939582 in view row 0, so the
            // view order differs from the model order that F1 has to act through.
            orden.setSortKeys(java.util.List.of(new javax.swing.RowSorter.SortKey(0, javax.swing.SortOrder.DESCENDING)));
            Dialogos.tecla(tabla, java.awt.event.KeyEvent.VK_F1);
            // Column 12 is the tick, and both jobs must now read true.
            assertEquals(true, tabla.getValueAt(0, 12));
            assertEquals(true, tabla.getValueAt(1, 12));
            ((javax.swing.JCheckBox) Pantalla.campo(pantalla, "checkSeleccionado")).doClick();
            assertEquals(2, tabla.getRowCount());
            pantalla.dispose();
            return null;
        });
    }
}
