/*
 * Seeds one operation type, a client, two credits with one instalment each due 10/03/2030, a
 * payment per credit and a saved results header 997051 with a row per credit. pasarDatos loads
 * that header for March 2030, and the tests read the table columns and the count and amount
 * labels. The second test adds a row for another encargado and filters by name with btnBuscar.
 * Every screen action and check runs inside one event-thread task per test.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The results of a generated collection list show, per credit of the header, the instalment due
 * and the principal collected in the range, and what is left to collect.
 */
class FormListadoResultados_crediDetalleTest {

    private static final String CED = "RT997051";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into tipoperacion (tip_id, tip_codigo, tip_descripcion, tip_listadoventacre) values (997051, 997051, 'OPERACION RT', 1)");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (997051, ?, 'TEO', 'RESULTADORT')", CED);
        Dialogos.sql("insert into ventacre (venc_nro, venc_tipoperacion, venc_numventa, venc_cliente, venc_borrado) values (997051, 997051, 0, ?, 0), "
                + "(997052, 997051, 0, ?, 0)", CED, CED);
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_nrocredito, vcta_fechavenci) values "
                + "(997051, 1, ?, 400, 997051, '10/03/2030'), (997052, 1, ?, 600, 997052, '10/03/2030')", CED, CED);
        // Credit 997051 is paid on 15/03/2030, inside the range; credit 997052 on 15/04/2030,
        // outside it.
        Dialogos.sql("insert into pagoventa (pven_nro, pven_tipventa, pven_fechacarga, pven_cliente, pven_numventa, pven_borrado) values "
                + "(997051, 4, '15/03/2030', ?, 997051, 0), (997052, 4, '15/04/2030', ?, 997052, 0)", CED, CED);
        // The receipt details carry the amounts: 250 with 50 of interest on the first credit, 600
        // without interest on the second.
        Dialogos.sql("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_montointeres, dr_numcredito, dr_borrado) values "
                + "(997051, 997051, 1, 250, 50, 997051, 0), (997052, 997052, 1, 600, 0, 997052, 0)");
        // Header rows: credit 997051 with 300 overdue and 400 due this month, credit 997052 with
        // nothing overdue and 600 due.
        Dialogos.sql("insert into resultados_creditos (rc_id_cabecera, rc_nro_operacion, rc_cedula, rc_cliente, rc_atrasado, rc_cuota_mes, rc_moneda, rc_tipo, rc_encargado) values "
                + "(997051, 997051, ?, 'TEO RESULTADORT', 300, 400, 'GUARANIES', 'CLIENTE', 'ENCARGADO RT'), "
                + "(997051, 997052, ?, 'TEO RESULTADORT', 0, 600, 'GUARANIES', 'CLIENTE', 'ENCARGADO RT')", CED, CED);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from resultados_creditos where rc_id_cabecera = 997051");
        Dialogos.sql("delete from det_recibo where dr_nro in (997051, 997052)");
        Dialogos.sql("delete from pagoventa where pven_nro in (997051, 997052)");
        Dialogos.sql("delete from vencuota where vcta_nro in (997051, 997052)");
        Dialogos.sql("delete from ventacre where venc_nro in (997051, 997052)");
        Dialogos.sql("delete from clientes where cli_cod = 997051");
        Dialogos.sql("delete from tipoperacion where tip_id = 997051");
    }

    @Test
    void muestraLoCobradoEnElRango() throws Exception {
        FormListadoResultados_crediDetalle pantalla = Pantalla.abrir("formularios.FormListadoResultados_crediDetalle");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            // Header number, then the from and to dates as dd/MM/yyyy text.
            pantalla.pasarDatos(997051, "01/03/2030", "31/03/2030");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(2, tabla.getModel().getRowCount());
            assertEquals("997051", tabla.getModel().getValueAt(0, 0));
            // Columns 3 and 4 echo rc_atrasado and rc_cuota_mes of the first row.
            assertEquals(ut.cambDecimal(300), tabla.getModel().getValueAt(0, 3));
            assertEquals(ut.cambDecimal(400), tabla.getModel().getValueAt(0, 4));
            // principal only: 250 paid less 50 of interest
            assertEquals(ut.cambDecimal(200), tabla.getModel().getValueAt(0, 5));
            // the April payment falls outside the range
            assertEquals(ut.cambDecimal(0), tabla.getModel().getValueAt(1, 5));
            // Two credits to collect: one without a payment in the range (997052) and one
            // collected (997051).
            assertEquals("2", texto(pantalla, "txtCantidadaCobrar"));
            assertEquals("1", texto(pantalla, "txtCantidadSinpago"));
            assertEquals("1", texto(pantalla, "txtCobrar"));
            // Sum of the month's instalments, 400 + 600; the 300 overdue is not added.
            assertEquals(ut.cambDecimal(1000), texto(pantalla, "txtSumaGuarani"));
            assertEquals(ut.cambDecimal(200), texto(pantalla, "txtSumacobroG"));
            // 1000 due less 200 collected.
            assertEquals(ut.cambDecimal(800), texto(pantalla, "txtDiferenciaCobroG"));
            pantalla.dispose();
            return null;
        });
    }

    /** Choosing an encargado keeps only its credits and its chart, also when another's name holds its name. */
    @Test
    void filtraSoloElEncargadoElegido() throws Exception {
        // The added row's encargado, 'ENCARGADO RT DOS', begins with 'ENCARGADO RT', so a match on
        // the start of the name would give three rows instead of two.
        Dialogos.sql("insert into resultados_creditos (rc_id_cabecera, rc_nro_operacion, rc_cedula, rc_cliente, rc_atrasado, rc_cuota_mes, rc_moneda, rc_tipo, rc_encargado) values "
                + "(997051, 996601, ?, 'TEO RESULTADORT', 0, 500, 'GUARANIES', 'CLIENTE', 'ENCARGADO RT DOS')", CED);
        FormListadoResultados_crediDetalle pantalla = Pantalla.abrir("formularios.FormListadoResultados_crediDetalle");
        Dialogos.enEdt(() -> {
            pantalla.pasarDatos(997051, "01/03/2030", "31/03/2030");
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbEncargado")).setSelectedItem("ENCARGADO RT");
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            assertEquals(2, ((JTable) Pantalla.campo(pantalla, "tabla")).getModel().getRowCount());
            // A single chart, for the chosen encargado only.
            assertEquals(1, ((JPanel) Pantalla.campo(pantalla, "graficosResponsable")).getComponentCount());
            pantalla.dispose();
            return null;
        });
    }

    /**
     * Reads the text of a field that may be a JLabel or a text component; any other type fails the
     * cast.
     */
    private static String texto(Object pantalla, String campo) throws Exception {
        Object c = Pantalla.campo(pantalla, campo);
        return c instanceof javax.swing.JLabel ? ((javax.swing.JLabel) c).getText() : ((javax.swing.text.JTextComponent) c).getText();
    }
}
