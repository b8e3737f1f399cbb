/*
 * Checks that the embeddable dashboard panel, built without a window, loads its data without
 * repainting off the event thread. It seeds one zone, client and seller, plus a confirmed sale
 * dated today. It then reuses the repaint logger and chart poll from JDashboardTest.
 */
package Dashboard;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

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
        List<String> fuera = JDashboardTest.fueraDelHilo(() -> {
            // The panel is built on the event thread, so only the work it triggers afterwards can
            // show up in the log.
            JpnlDashboard panel = Dialogos.enEdt(() -> new JpnlDashboard());
            // Waiting for the zone keeps the logger installed until the load has reached the
            // chart.
            JDashboardTest.esperarZona(Pantalla.campo(panel, "chart1"), "ZONA JPNL");
            return null;
        });
        assertTrue(fuera.isEmpty(), fuera.toString());
    }
}
