/*
 * Checks the client history screen on two clients with sales dated 04/04/2031. venta inserts an
 * undeleted sale header of 50000 from a number, a client id, a type and a confirmed flag. Setup
 * gives the first client two confirmed sales of different type and one unconfirmed sale, and gives
 * the other client one sale. The tests choose the client with recCodigo, set both dates to that
 * day, pick the type combo and press the search button. They then count rows in the header model
 * or, in detail mode, in the detail model.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

class FormHistorialClientesTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (977071, '9770710', 'HUGO', 'HISTORIA')");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (977079, '9770799', 'OTRO', 'CLIENTE')");
        venta(977071, "9770710", 1, 1);
        venta(977072, "9770710", 2, 1);
        venta(977073, "9770710", 1, 0); // not confirmed
        venta(977074, "9770799", 1, 1); // another client
    }

    static void venta(int nro, String cliente, int tipo, int confirmado) throws Exception {
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_hora, ven_total, ven_cliente, ven_usuario, ven_tipo, ven_confirmado, ven_borrado) "
                + "values (?, '04/04/2031', '10:00:00', 50000, ?, 1, ?, ?, 0)", nro, cliente, tipo, confirmado);
    }

    @AfterEach
    void borrar() throws Exception {
        // Only the second test inserts the detail line and the product, so these deletes match
        // nothing after the first test.
        Dialogos.sql("delete from ventadet where det_nro = 977071");
        Dialogos.sql("delete from productos where pro_codori = 'HISTT35PROD'");
        Dialogos.sql("delete from ventacab where ven_nro between 977071 and 977074");
        Dialogos.sql("delete from clientes where cli_cod in (977071, 977079)");
    }

    /** The client chosen shows its confirmed sales of the dates, all or only cash ones. */
    @Test
    void muestraLasVentasDelCliente() throws Exception {
        FormHistorialClientes p = Pantalla.abrir("View.FormHistorialClientes");
        TableModel m = Pantalla.campo(p, "modelo1");
        int todas = Dialogos.enEdt(() -> {
            p.recCodigo("9770710");
            ((JFormattedTextField) Pantalla.campo(p, "txtFechainicial")).setText("04/04/2031");
            ((JFormattedTextField) Pantalla.campo(p, "txtFechafinal")).setText("04/04/2031");
            ((JComboBox<?>) Pantalla.campo(p, "cmbTipo")).setSelectedIndex(0);
            ((JButton) Pantalla.campo(p, "btnBusCliProv")).doClick();
            return m.getRowCount();
        });
        // 977071 and 977072 count; 977073 is unconfirmed and 977074 belongs to the other client.
        assertEquals(2, todas);
        int contado = Dialogos.enEdt(() -> {
            ((JComboBox<?>) Pantalla.campo(p, "cmbTipo")).setSelectedIndex(1);
            ((JButton) Pantalla.campo(p, "btnBusCliProv")).doClick();
            return m.getRowCount();
        });
        // The second combo entry keeps only one of the two confirmed sales, and those two differ
        // only in ven_tipo.
        assertEquals(1, contado);
        p.dispose();
    }

    /** In detail mode the sale, cost and profit totals count every unit a line sells. */
    @Test
    void losTotalesDelDetalleCuentanLasUnidades() throws Exception {
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_coststo) values (977075, 'HISTT35PROD', 'TUERCA HIST', 6000)");
        // Sale 977071 gets one line of 3 units at 10000, and the product costs 6000.
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total) values (977071, 'HISTT35PROD', 3, 10000, 30000)");
        utGen ut = new utGen();
        FormHistorialClientes p = Pantalla.abrir("View.FormHistorialClientes");
        Dialogos.enEdt(() -> {
            p.recCodigo("9770710");
            ((JFormattedTextField) Pantalla.campo(p, "txtFechainicial")).setText("04/04/2031");
            ((JFormattedTextField) Pantalla.campo(p, "txtFechafinal")).setText("04/04/2031");
            ((JComboBox<?>) Pantalla.campo(p, "cmbTipo")).setSelectedIndex(0);
            ((JCheckBox) Pantalla.campo(p, "chkVerDetalle")).doClick();
            ((JButton) Pantalla.campo(p, "btnBusCliProv")).doClick();
            // Only 977071 has a detail line, so the detail model holds one row.
            assertEquals(1, ((TableModel) Pantalla.campo(p, "modelo")).getRowCount());
            // The sale total comes from the line, 30000, not from the header's 50000.
            assertEquals(ut.cambDecimal(30000), ((JLabel) Pantalla.campo(p, "lbTotventa")).getText());
            // Cost is 6000 × 3 = 18000 and profit is 30000 - 18000 = 12000. Counting one unit per
            // line would give 6000 and 4000 instead.
            assertEquals(ut.cambDecimal(18000), ((JLabel) Pantalla.campo(p, "lbTotcompra")).getText());
            assertEquals(ut.cambDecimal(12000), ((JLabel) Pantalla.campo(p, "lbTotutilidad")).getText());
            return null;
        });
        p.dispose();
    }
}
