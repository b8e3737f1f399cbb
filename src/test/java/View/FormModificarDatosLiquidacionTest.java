/*
 * Checks that an employee's open advances inside a settlement's date range end up as that
 * settlement's advance. Setup writes one employee and four advances. The test fills the employee
 * and the October range on the settlement screen, opens the advance list from its button and
 * confirms it. It then saves and reads datos_liquidacion back. Only advances 977251 and 977252 are
 * unsettled and dated inside 01/10/2031 to 31/10/2031, so the expected total is 200000 + 50000 =
 * 250000. borrar runs both before and after each test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormModificarDatosLiquidacionTest {

    @BeforeEach
    void datos() throws Exception {
        // Clearing first means that rows left by a run which died before its AfterEach cannot
        // collide with the inserts below.
        borrar();
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced) values (977251, 'LIA', 'LIQUIDA', '9772510')");
        adelanto(977251, "05/10/2031", 200000, 0);
        adelanto(977252, "20/10/2031", 50000, 0);
        adelanto(977253, "20/10/2031", 70000, 1); // already settled
        adelanto(977254, "20/11/2031", 90000, 0); // out of the dates
    }

    /**
     * Every advance belongs to employee 977251, and the receipt number reuses the advance number.
     * A liquidado of 1 marks a row that the list must skip.
     */
    static void adelanto(int nro, String fecha, double monto, int liquidado) throws Exception {
        Dialogos.sql("insert into adelanto (ad_nro, ad_nrorecibo, ad_empleado, ad_fecha, ad_monto, ad_observacion, ad_borrado, ad_liquidado) "
                + "values (?, ?, 977251, ?, ?, 'ADELANTO DLGL', 0, ?)", nro, nro, fecha, monto, liquidado);
    }

    @AfterEach
    void borrar() throws Exception {
        // The rows that name the employee are removed before the employee row itself.
        Dialogos.sql("delete from datos_liquidacion where dl_empleado = '977251'");
        Dialogos.sql("delete from adelanto where ad_empleado = 977251");
        Dialogos.sql("delete from empleado where emp_nro = 977251");
    }

    /**
     * The advances of the employee in the settlement's dates (not yet settled) are listed and their
     * total becomes the settlement's advance, which is saved with the settlement data.
     */
    @Test
    void losAdelantosDelPeriodoPasanALaLiquidacion() throws Exception {
        FormModificarDatosLiquidacion p = Pantalla.abrir("View.FormModificarDatosLiquidacion");
        Dialogos.enEdt(() -> {
            FormModificarDatosLiquidacion.txtempleado.setText("977251");
            FormModificarDatosLiquidacion.txtdesde1.setText("01/10/2031");
            FormModificarDatosLiquidacion.txthasta1.setText("31/10/2031");
            // The fields are static and are set on the event thread first, so pasardatos reads the
            // employee and range just entered.
            p.pasardatos();
            return null;
        });
        JButton btnadelanto = Pantalla.campo(p, "btnadelanto");
        FormListadoAdelanto lista = Dialogos.abrirDesde(btnadelanto::doClick, FormListadoAdelanto.class);
        JTable tabla = Pantalla.campo(lista, "tabla");
        // 977253 is excluded because it is settled, and 977254 falls in November, which leaves 2
        // of the 4 rows.
        assertEquals(2, tabla.getRowCount());
        assertEquals(250000, lista.getTotal(), 0.001);
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(lista, "btnAceptar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(lista);
        // Confirming the list is expected to copy its total into txtadelanto. cambNumero turns the
        // formatted text back into a number before comparing.
        assertEquals(250000, new utGen().cambNumero(FormModificarDatosLiquidacion.txtadelanto.getText()), 0.001);
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(p, "btnactualizar")).doClick();
            return null;
        });
        // The message list is passed as the failure text so a wrong notice shows up in the report.
        assertTrue(Pantalla.avisos.contains("Generados Correctamente!"), Pantalla.avisos.toString());
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select dl_adelanto from datos_liquidacion where dl_empleado = '977251'")) {
            assertTrue(rs.next());
            assertEquals(250000, rs.getDouble(1), 0.001);
        }
    }
}
