/*
 * Seeds today's petty-cash opening for the plate shop with one denomination row, opens
 * FormCajaChicaChapa, clicks modify then record, and checks the income/expense movement written
 * under origin 'CAJA CHAPA'. The check requires the rewritten movement to carry the opening's
 * date, user 1 and the full amount as a debit. Teardown removes the movement, the detail and the
 * opening, in that order.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The plate shop's petty cash: editing the last opening writes its detail again. */
class FormCajaChicaChapaTest {

    /**
     * Today's date as dd/MM/yyyy text. The opening is seeded with it, and the movement must carry
     * the same text.
     */
    private final String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // The date is bound as a parameter. cac_usuario 1 is the user the movement must record
        // later.
        Dialogos.sql("insert into cajchicachapa (cac_nro, cac_fecha, cac_hora, cac_total, cac_responsable, cac_observacion, cac_caja, cac_totacomulado, cac_usuario) "
                + "values (996520, ?, '08:00', 150000, 'PRUEBA', 'PRUEBA', 'PC', 150000, 1)", hoy);
        // Three bills of 50000 make 150000, which equals cac_total and the debit expected later.
        Dialogos.sql("insert into detcajchicachapa (dcac_nro, dcac_moneda, dcac_billete, dcac_cantidad, dcac_monto) values (996520, 1, 50000, 3, 150000)");
    }

    @AfterEach
    void borrar() throws Exception {
        // The movement is matched by origin and operation number because the save creates it, not
        // the setup.
        Dialogos.sql("delete from ingresoegreso where ie_origen = 'CAJA CHAPA' and ie_codoperacion = 996520");
        Dialogos.sql("delete from detcajchicachapa where dcac_nro = 996520");
        Dialogos.sql("delete from cajchicachapa where cac_nro = 996520");
    }

    /** The detail rows written again carry the opening's date and the user, so they count in that day's cash. */
    @Test
    void modificarLaAperturaGuardaFechaYUsuarioDelDetalle() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormCajaChicaChapa");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((AbstractButton) Pantalla.campo(pantalla, "btnModificar")).doClick();
            ((AbstractButton) Pantalla.campo(pantalla, "btnGrabar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Operacion Modificada!!!"), Pantalla.avisos.toString());
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select ie_fecha, ie_usuario, ie_debito from ingresoegreso where ie_origen = 'CAJA CHAPA' and ie_codoperacion = 996520 and coalesce(ie_borrado, 0) = 0")) {
            assertTrue(rs.next());
            // The stored date is trimmed before comparison with today's text.
            assertEquals(hoy, rs.getString(1).trim());
            assertEquals(1, rs.getInt(2));
            assertEquals(150000, rs.getDouble(3));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
