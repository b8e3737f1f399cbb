/*
 * Tests the maintenance report, which groups a client's non-deleted maintenance sales within a
 * date range into one row. That row holds the count, cost, sales total, profit and first and last
 * dates. The setup seeds one client with two live records in January 2026 and one deleted record.
 */
package CalvoFen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

class FormInfromeMantenimientoTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_tel) values (990321, '9903211', 'LUIS', 'PAEZ', '0981')");
        // Totals are 200000 and 300000 and costs 120000 and 100000; the third row has vea_borrado
        // 1 and amounts that would change every figure if it were counted.
        Dialogos.sql("insert into ventaaceite_cab (vea_codigo, vea_borrado, vea_cedula, vea_moneda, vea_fecha, vea_total, vea_compra) values "
                + "(990321, 0, '9903211', 1, '05/01/2026', 200000, 120000), (990322, 0, '9903211', 1, '20/01/2026', 300000, 100000), "
                + "(990323, 1, '9903211', 1, '21/01/2026', 999999, 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventaaceite_cab where vea_codigo in (990321, 990322, 990323)");
        Dialogos.sql("delete from clientes where cli_cod = 990321");
    }

    /** A client with more than one maintenance in the period is listed with its count, cost, sales and profit. */
    @Test
    void listaLosClientesConVariosMantenimientos() throws Exception {
        FormInfromeMantenimiento pantalla = Pantalla.abrir("CalvoFen.FormInfromeMantenimiento");
        utGen ut = new utGen();
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        Dialogos.enEdt(() -> {
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/01/2026"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("31/01/2026"));
            ((JCheckBox) Pantalla.campo(pantalla, "chkCliente")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).setText("9903211");
            ((JButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getModel().getRowCount());
            assertEquals("9903211", tabla.getModel().getValueAt(0, 0).toString().trim());
            assertEquals("LUIS PAEZ", tabla.getModel().getValueAt(0, 1));
            // Two, not three: the deleted row is left out.
            assertEquals("2", tabla.getModel().getValueAt(0, 3));
            // vea_moneda 1 appears as GUARANIES.
            assertEquals("GUARANIES", tabla.getModel().getValueAt(0, 4));
            // Cost is 120000 + 100000 = 220000, sales 200000 + 300000 = 500000, and profit 500000
            // − 220000 = 280000; cells are compared as text formatted by cambDecimal.
            assertEquals(ut.cambDecimal(220000), tabla.getModel().getValueAt(0, 5));
            assertEquals(ut.cambDecimal(500000), tabla.getModel().getValueAt(0, 6));
            assertEquals(ut.cambDecimal(280000), tabla.getModel().getValueAt(0, 7));
            assertEquals("05/01/2026", tabla.getModel().getValueAt(0, 8));
            assertEquals("20/01/2026", tabla.getModel().getValueAt(0, 9));
            // a single maintenance in the period is not listed
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("10/01/2026"));
            ((JButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            // Ending the range on 10/01/2026 leaves only the 05/01 record, and a client with a
            // single maintenance drops out, so the table is empty.
            assertEquals(0, tabla.getModel().getRowCount());
            return null;
        });
        pantalla.dispose();
    }
}
