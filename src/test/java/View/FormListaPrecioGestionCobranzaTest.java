/*
 * Tests the credit price list screen, whose searches run on threads kept in the fields th and tht.
 * Each test seeds a product with pro_venta4 3500000 and adds stock for the deposit shown on
 * screen. The abrir and cerrar helpers wait on those threads so that no query overlaps the next
 * test. One test types a description and polls the grid for the product. The other holds a lock on
 * depstock so a search is still running when the deposit is switched back, then checks the grid
 * ends with the first deposit's stock.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormListaPrecioGestionCobranzaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // The product starts without stock. Each test inserts depstock for the deposit it reads
        // from the screen, so the listing depends on that deposit.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_venta4) values (977171, '977170001', 'HELADERA DLGK', 0, 3500000)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from depstock where sto_codprod = '977170001'");
        Dialogos.sql("delete from productos where pro_codori = '977170001'");
    }

    /**
     * True when any row has the product code in column 0, compared trimmed.
     */
    private boolean lista(JTable t) {
        for (int i = 0; i < t.getRowCount(); i++) {
            if ("977170001".equals(String.valueOf(t.getValueAt(i, 0)).trim())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the screen once its opening search has ended, so that search queues no follow-up that stops the delay thread. */
    private static FormListaPrecioGestionCobranza abrir() throws Exception {
        FormListaPrecioGestionCobranza p = Pantalla.abrir("View.FormListaPrecioGestionCobranza");
        ((Thread) Pantalla.campo(p, "th")).join(6000);
        return p;
    }

    /**
     * Waits for the screen's search and delay threads, including a follow-up that a finished search
     * queues, so none of them still queries the shared connection when the next test runs.
     */
    private static void cerrar(FormListaPrecioGestionCobranza p) throws Exception {
        Thread th;
        Thread tht;
        // After both joins, the fields are read again. If either now holds a different thread, a
        // finished search started a follow-up, and the loop waits on that one too. It ends only
        // when neither changed. tht may be null when no delay thread was started.
        do {
            th = Pantalla.campo(p, "th");
            th.join(10000);
            tht = Pantalla.campo(p, "tht");
            if (tht != null) {
                tht.join(10000);
            }
        } while (th != Pantalla.campo(p, "th") || (tht != null && tht != Pantalla.campo(p, "tht")));
        p.dispose();
    }

    /** Typing part of a description lists, after a short pause, the products of the deposit with their credit price. */
    @Test
    void listaLosProductosQueCoinciden() throws Exception {
        FormListaPrecioGestionCobranza p = abrir();
        JComboBox<?> dep = Pantalla.campo(p, "cmbDeposito");
        // The deposit number is the text before " - " in the selected item; for example, "3 - ..."
        // gives 3.
        int deposito = Integer.parseInt(dep.getSelectedItem().toString().split(" - ")[0].trim());
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values (977171, '977170001', 2, '0', ?, 0)", deposito);
        JTextField txt = Pantalla.campo(p, "txtBuscar");
        Dialogos.enEdt(() -> {
            txt.setText("heladera dlgk");
            // setText fires no key events, so a KEY_RELEASED is passed by hand to each of the
            // field's key listeners to start the delayed search.
            KeyEvent e = new KeyEvent(txt, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_K, 'k');
            for (java.awt.event.KeyListener l : txt.getKeyListeners()) {
                l.keyReleased(e);
            }
            return null;
        });
        JTable tabla = Pantalla.campo(p, "tabla1");
        // The grid is polled every 100 ms for up to 6 seconds, reading the table on the event
        // thread. The assertion after the loop reports the timeout.
        long fin = System.currentTimeMillis() + 6000;
        while (!Dialogos.enEdt(() -> lista(tabla)) && System.currentTimeMillis() < fin) {
            Thread.sleep(100);
        }
        assertTrue(Dialogos.enEdt(() -> lista(tabla)));
        cerrar(p);
    }

    /** A deposit chosen while a search is running is caught up: the grid ends with that deposit's stock. */
    @Test
    void cambioDeDepositoDuranteLaBusqueda() throws Exception {
        // The extra deposit holds 7 units, while the initial one gets 2. A grid showing 7 at the
        // end would mean the stale search won.
        Dialogos.sql("insert into deposito (dep_nro, dep_descripcion, dep_borrado) values (996200, 'DEPOSITO 996200', 0)");
        FormListaPrecioGestionCobranza p = null;
        // This separate connection owns the lock through its open transaction. Try-with-resources
        // closes it even if an assertion fails.
        try (java.sql.Connection bloqueo = jdbc.Conexion.conectar()) {
            p = abrir();
            JComboBox<?> dep = Pantalla.campo(p, "cmbDeposito");
            int inicial = dep.getSelectedIndex();
            int deposito = Integer.parseInt(dep.getSelectedItem().toString().split(" - ")[0].trim());
            Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_venta4) values (996200, '996200', 'HELADERA 996200', 0, 3500000)");
            Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values (996200, '996200', 2, '0', ?, 0)", deposito);
            Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values (996201, '996200', 7, '0', 996200, 0)");
            JTextField txt = Pantalla.campo(p, "txtBuscar");
            Dialogos.enEdt(() -> {
                txt.setText("heladera 996200");
                return null;
            });
            // The stock table is held, so the search for the other deposit is still running when
            // the first deposit is chosen again.
            bloqueo.setAutoCommit(false);
            bloqueo.createStatement().execute("lock table depstock in access exclusive mode");
            Dialogos.enEdt(() -> {
                dep.setSelectedIndex(dep.getItemCount() - 1);
                return null;
            });
            // The pause lets the search for the last deposit start and block on the locked table
            // before the first deposit is chosen again.
            Thread.sleep(500);
            Dialogos.enEdt(() -> {
                dep.setSelectedIndex(inicial);
                return null;
            });
            // Rolling back releases the lock. The blocked search then finishes, and the screen
            // must still run the search for the deposit chosen last.
            bloqueo.rollback();
            JTable tabla = Pantalla.campo(p, "tabla1");
            // The expected cell is 2 formatted by the same utility method, so it matches the text
            // shown in column 3.
            String stock = new Util.utGen().cambDecimal(2);
            long fin = System.currentTimeMillis() + 8000;
            while (!Dialogos.enEdt(() -> tabla.getRowCount() > 0 && stock.equals(tabla.getValueAt(0, 3)))
                    && System.currentTimeMillis() < fin) {
                Thread.sleep(100);
            }
            assertEquals(stock, Dialogos.enEdt(() -> tabla.getRowCount() > 0 ? tabla.getValueAt(0, 3) : null));
        } finally {
            // p stays null if abrir failed. The rows inserted for this test are deleted either
            // way.
            if (p != null) {
                cerrar(p);
            }
            Dialogos.sql("delete from depstock where sto_codprod = '996200'");
            Dialogos.sql("delete from productos where pro_codori = '996200'");
            Dialogos.sql("delete from deposito where dep_nro = 996200");
        }
    }
}
