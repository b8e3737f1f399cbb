/*
 * Tests the bank deposit query. Three deposits at one bank on DIA, one of them marked deleted,
 * must list as two rows with the bank name and a 650000 total. A second test runs the search twice
 * and expects the same two rows. Setup clears and inserts the bank and deposits; cleanup removes
 * them.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Bank deposits of a period: the undeleted ones with their bank and the total. */
class FormConsultaDepbancarioTest {

    private static final String DIA = "19/07/2031";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into banco (ban_nro, ban_descripcion, ban_borrado) values (990881, 'BANCO T8', 0)");
        // Each deposit binds DIA twice, for dep_fecha and dep_fechacarga, hence six parameters.
        Dialogos.sql("insert into depositob (dep_nro, dep_nrocomprovante, dep_moneda, dep_numcuenta, dep_banco, dep_fecha, dep_fechacarga, dep_encargado, dep_monto, dep_borrado) values "
                + "(990881, 'C-1', 1, '123-T8', 990881, ?, ?, 'CAJERO', 400000, 0), (990882, 'C-2', 1, '123-T8', 990881, ?, ?, 'CAJERO', 250000, 0), "
                + "(990883, 'C-3', 1, '123-T8', 990881, ?, ?, 'CAJERO', 999999, 1)", DIA, DIA, DIA, DIA, DIA, DIA);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // Deposits are deleted before the bank they name.
        Dialogos.sql("delete from depositob where dep_nro between 990881 and 990883");
        Dialogos.sql("delete from banco where ban_nro = 990881");
    }

    @Test
    void depositosDelPeriodoConSuTotal() throws Exception {
        FormConsultaDepbancario pantalla = Pantalla.abrir("View.FormConsultaDepbancario");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tableGrid");
            // Deposit 990883 has dep_borrado 1, so only two of the three are listed.
            assertEquals(2, tabla.getRowCount());
            // Column 2 holds the bank description, which is trimmed before comparing.
            assertEquals("BANCO T8", tabla.getValueAt(0, 2).toString().trim());
            // 400000 + 250000 = 650000; the deleted 999999 is not counted.
            assertEquals(ut.cambDecimal(650000), ((JLabel) Pantalla.campo(pantalla, "jLabelTotal")).getText());
            return null;
        });
        pantalla.dispose();
    }

    /** A second search over the rows on screen lists them again, instead of failing on emptying the table. */
    @Test
    void unaSegundaBusquedaVuelveAListar() throws Exception {
        FormConsultaDepbancario pantalla = Pantalla.abrir("View.FormConsultaDepbancario");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            // The second search runs while the first result is still on screen and must end with
            // the same two rows.
            DatosView.clic(pantalla, "btnBuscar");
            assertEquals(2, ((JTable) Pantalla.campo(pantalla, "tableGrid")).getRowCount());
            return null;
        });
        pantalla.dispose();
    }
}
