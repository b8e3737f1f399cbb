package Dashboard;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class JpnlDashboardTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        Dialogos.sql("insert into zona (zon_cod, zon_descri) values (990366, 'ZONA JPNL')");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_zona) values (990366, '990366', 'JPNL', 'CLIENTE', 990366)");
        Dialogos.sql("insert into empleado (emp_nro, emp_numced, emp_nombre, emp_empresa) values (990366, '990366', 'VENDEDOR JPNL', 1)");
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_vendedor, ven_tercero, ven_confirmado, ven_borrado) values (990366, '990366', ?, 990366, 0, 1, 0)", hoy);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacab where ven_nro = 990366");
        Dialogos.sql("delete from empleado where emp_nro = 990366");
        Dialogos.sql("delete from clientes where cli_cod = 990366");
        Dialogos.sql("delete from zona where zon_cod = 990366");
    }

    /** While the panel loads, its combo, cards and chart change only on the event thread. */
    @Test
    void cargaSobreElHiloDeEventos() throws Exception {
        List<String> fuera = new CopyOnWriteArrayList<>();
        RepaintManager anterior = Dialogos.enEdt(() -> {
            RepaintManager rm = RepaintManager.currentManager((JComponent) null);
            RepaintManager.setCurrentManager(new RepaintManager() {
                @Override
                public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                    if (!SwingUtilities.isEventDispatchThread()) {
                        fuera.add(c.getClass().getName() + " on " + Thread.currentThread().getName());
                    }
                    super.addDirtyRegion(c, x, y, w, h);
                }
            });
            return rm;
        });
        try {
            JpnlDashboard panel = Dialogos.enEdt(() -> new JpnlDashboard());
            Chart chart = Pantalla.campo(panel, "chart1");
            List<ModelChart> barras = Pantalla.campo(chart, "modelo");
            long fin = System.currentTimeMillis() + 15000;
            boolean listo = false;
            while (!listo && System.currentTimeMillis() < fin) {
                listo = Dialogos.enEdt(() -> barras.stream().anyMatch(m -> m.getLabel().startsWith("ZONA JPNL")));
                Thread.sleep(100);
            }
            assertTrue(listo, "el gráfico no mostró la zona");
            assertTrue(fuera.isEmpty(), fuera.toString());
        } finally {
            Dialogos.enEdt(() -> {
                RepaintManager.setCurrentManager(anterior);
                return null;
            });
        }
    }
}
