/*
 * Checks the sales dashboard screen against a live database, and checks that it repaints only from
 * the Swing event thread. Setup seeds one branch, zone, client and seller, plus five sales dated
 * today or one month back; two of today's sales are unconfirmed or deleted. Tests wait for the
 * chart's bar list, read via Pantalla.campo, to show the seeded zone before asserting. Two static
 * helpers are reused by the panel test in the same package: one polls the chart, and one swaps the
 * RepaintManager to log off-thread repaints.
 */
package Dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class JDashboardTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        Calendar hoy = Calendar.getInstance();
        Calendar antes = Calendar.getInstance();
        // antes is one calendar month before today, so sale 990363 counts only in last month's
        // card.
        antes.add(Calendar.MONTH, -1);
        Dialogos.sql("insert into deposito (dep_nro, dep_descripcion, dep_borrado) values (990361, 'SUC DASH', 0)");
        Dialogos.sql("insert into zona (zon_cod, zon_descri) values (990361, 'ZONA DASH')");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_zona) values (990361, '990361', 'DASH', 'CLIENTE', 990361)");
        Dialogos.sql("insert into empleado (emp_nro, emp_numced, emp_nombre, emp_empresa) values (990361, '990361', 'VENDEDOR DASH', 990361)");
        // The parameters are, in order: sale number, date as dd/MM/yyyy, confirmed flag and
        // deleted flag.
        String venta = "insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_vendedor, ven_tercero, ven_confirmado, ven_borrado) values (?, '990361', ?, 990361, 0, ?, ?)";
        Dialogos.sql(venta, 990361, f.format(hoy.getTime()), 1, 0);
        Dialogos.sql(venta, 990362, f.format(hoy.getTime()), 1, 0);
        Dialogos.sql(venta, 990363, f.format(antes.getTime()), 1, 0);
        // neither an unconfirmed nor a deleted sale counts
        Dialogos.sql(venta, 990364, f.format(hoy.getTime()), 0, 0);
        Dialogos.sql(venta, 990365, f.format(hoy.getTime()), 1, 1);
    }

    @AfterEach
    void borrar() throws Exception {
        // The range covers all five seeded sales.
        Dialogos.sql("delete from ventacab where ven_nro between 990361 and 990365");
        Dialogos.sql("delete from empleado where emp_nro = 990361");
        Dialogos.sql("delete from clientes where cli_cod = 990361");
        Dialogos.sql("delete from zona where zon_cod = 990361");
        Dialogos.sql("delete from deposito where dep_nro = 990361");
    }

    /** The cards count the branch's confirmed sales of today, this month and last month; the chart has a bar group per zone. */
    @Test
    void lasTarjetasCuentanLasVentasDeLaSucursal() throws Exception {
        JDashboard pantalla = Pantalla.abrir("Dashboard.JDashboard");
        Chart chart = Pantalla.campo(pantalla, "chart1");
        List<ModelChart> barras = Pantalla.campo(chart, "modelo");
        // Waits until the chart lists the seeded zone before changing the branch, so the initial
        // load has reached the chart.
        esperarZona(chart, "ZONA DASH");
        Dialogos.enEdt(() -> {
            JDashboard.cmbDeposito.setSelectedItem("990361 - SUC DASH");
            return null;
        });
        // Today counts 990361 and 990362, since 990364 is unconfirmed and 990365 deleted. This
        // month also gives 2, and 990363 alone makes last month's 1.
        assertEquals("2", JDashboard.diaactual.getText());
        assertEquals("2", JDashboard.mesactual.getText());
        assertEquals("1", JDashboard.mesanterior.getText());
        // The chart model is read on the event thread, the same thread that updates it.
        String etiqueta = Dialogos.enEdt(() -> {
            for (ModelChart m : barras) {
                if (m.getLabel().startsWith("ZONA DASH")) {
                    return m.getLabel();
                }
            }
            return "";
        });
        // The expected label is built with the screen's own cambDecimal, so it follows the same
        // number format as the count shown.
        assertEquals("ZONA DASH (" + JDashboard.ut.cambDecimal(2) + ")", etiqueta);
        pantalla.dispose();
    }

    /** While the dashboard loads, its combo, cards and chart change only on the event thread. */
    @Test
    void cargaSobreElHiloDeEventos() throws Exception {
        // The whole open, wait and dispose sequence runs with the logging repaint manager
        // installed.
        List<String> fuera = fueraDelHilo(() -> {
            JDashboard pantalla = Pantalla.abrir("Dashboard.JDashboard");
            esperarZona(Pantalla.campo(pantalla, "chart1"), "ZONA DASH");
            // dispose runs on the event thread, so closing the screen adds no entries to the log.
            return Dialogos.enEdt(() -> {
                pantalla.dispose();
                return null;
            });
        });
        assertTrue(fuera.isEmpty(), fuera.toString());
    }

    /** Waits until the chart shows the zone's bar group. */
    static void esperarZona(Chart chart, String zona) throws Exception {
        List<ModelChart> barras = Pantalla.campo(chart, "modelo");
        // Polls every 100 ms for up to 15 seconds, and each check runs on the event thread.
        long fin = System.currentTimeMillis() + 15000;
        boolean listo = false;
        while (!listo && System.currentTimeMillis() < fin) {
            listo = Dialogos.enEdt(() -> barras.stream().anyMatch(m -> m.getLabel().startsWith(zona)));
            Thread.sleep(100);
        }
        assertTrue(listo, "el gráfico no mostró la zona");
    }

    /** Runs the step and returns the components repainted meanwhile from a thread other than the event thread. */
    static List<String> fueraDelHilo(Callable<?> paso) throws Exception {
        // A copy-on-write list, since entries are added from whatever thread repaints while the
        // caller later reads them.
        List<String> fuera = new CopyOnWriteArrayList<>();
        // The current manager is read and replaced on the event thread, and the previous one is
        // returned so it can be restored.
        RepaintManager anterior = Dialogos.enEdt(() -> {
            RepaintManager rm = RepaintManager.currentManager((JComponent) null);
            RepaintManager.setCurrentManager(new RepaintManager() {
                @Override
                public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                    // Only dirty regions marked from another thread are recorded, as the component
                    // class and thread name. Every call is still passed on so painting goes on as
                    // usual.
                    if (!SwingUtilities.isEventDispatchThread()) {
                        fuera.add(c.getClass().getName() + " on " + Thread.currentThread().getName());
                    }
                    super.addDirtyRegion(c, x, y, w, h);
                }
            });
            return rm;
        });
        try {
            paso.call();
        } finally {
            Dialogos.enEdt(() -> {
                RepaintManager.setCurrentManager(anterior);
                return null;
            });
        }
        return fuera;
    }
}
