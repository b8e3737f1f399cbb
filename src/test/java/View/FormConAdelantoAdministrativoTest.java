/*
 * Checks the advance listing screen against rows inserted for one employee on a single day. Setup
 * clears the fixed numbers and inserts three advances, one of them marked deleted. Each test opens
 * the screen and searches that day in both date fields. It then reads the table and the total
 * label inside Dialogos.enEdt before disposing the screen. The second test adds a fourth advance
 * whose observation is not an advance one, and filters it out through the type combo.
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

/** Salary advances of a period: the undeleted advances with employee and user, and their total. */
class FormConAdelantoAdministrativoTest {

    private static final String DIA = "25/07/2031";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        // Cleaning first means a run that stopped before its teardown leaves no rows that would
        // clash with these fixed numbers.
        borrar();
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (990961, 'JUAN', 'ADELANT8', '990961', 0)");
        // Only 990961 and 990962 are undeleted, so the expected total is 300000 + 200000 = 500000.
        // The deleted 990963 carries 999000; if it were counted, the total would read 1499000.
        Dialogos.sql("insert into adelanto (ad_nro, ad_nrorecibo, ad_empleado, ad_borrado, ad_fecha, ad_hora, ad_monto, ad_observacion, ad_usuario, ad_tipo) values "
                + "(990961, 1, 990961, 0, ?, '08:00', 300000, 'ADELANTO T8', 1, 0), (990962, 2, 990961, 0, ?, '09:00', 200000, 'ADELANTO T8', 1, 0), "
                + "(990963, 3, 990961, 1, ?, '10:00', 999000, 'BORRADO T8', 1, 0)", DIA, DIA, DIA);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from adelanto where ad_nro between 990961 and 990964");
        Dialogos.sql("delete from empleado where emp_nro = 990961");
    }

    @Test
    void adelantosDelPeriodoConSuTotal() throws Exception {
        FormConAdelantoAdministrativo pantalla = Pantalla.abrir("View.FormConAdelantoAdministrativo");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtDesde", DIA);
            DatosView.texto(pantalla, "txtHasta", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(2, tabla.getRowCount());
            // The employee column joins surname and name, giving ADELANT8 JUAN.
            assertEquals("ADELANT8 JUAN", tabla.getValueAt(0, 4));
            // -1 means no row holds the deleted advance's number in column 0.
            assertEquals(-1, DatosView.fila(tabla, 0, "990963"));
            assertEquals(ut.cambDecimal(500000), ((JLabel) Pantalla.campo(pantalla, "lbTotal")).getText());
            return null;
        });
        pantalla.dispose();
    }

    /** The third entry of the combo lists only the advances whose observation names an advance. */
    @Test
    void soloAdelantoDejaFueraOtraObservacion() throws Exception {
        Dialogos.sql("insert into adelanto (ad_nro, ad_nrorecibo, ad_empleado, ad_borrado, ad_fecha, ad_hora, ad_monto, ad_observacion, ad_usuario, ad_tipo) values "
                + "(990964, 4, 990961, 0, ?, '11:00', 70000, 'PAGO SALARIO T8', 1, 0)", DIA);
        FormConAdelantoAdministrativo pantalla = Pantalla.abrir("View.FormConAdelantoAdministrativo");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtDesde", DIA);
            DatosView.texto(pantalla, "txtHasta", DIA);
            ((javax.swing.JComboBox<?>) Pantalla.campo(pantalla, "jComboBoxTipo")).setSelectedIndex(2);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(2, tabla.getRowCount());
            assertEquals(-1, DatosView.fila(tabla, 0, "990964"));
            // The 70000 of 990964 stays out, so the total is still 300000 + 200000.
            assertEquals(ut.cambDecimal(500000), ((JLabel) Pantalla.campo(pantalla, "lbTotal")).getText());
            return null;
        });
        pantalla.dispose();
    }
}
