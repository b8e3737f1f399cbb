/*
 * Drives the collection-state change screen against a live database. Each test seeds rows numbered
 * in the 9903xx range, opens the screen and works its static widgets on the event thread. It then
 * reads the credit or judicial-expense rows back over JDBC. Messages are checked in
 * Pantalla.avisos, which is cleared before the action under test.
 */
package Cobranzas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class CambioEstadoTest {

    @BeforeEach
    void datos() throws Exception {
        // The cleanup runs first as well, so rows left by an interrupted run are gone before the
        // inserts.
        borrar();
        Dialogos.sql("insert into estadocobranza (id, descripcion, estado) values (990341, 'CET EN GESTION', 0), (990342, 'CET INCOBRABLE', 0)");
        // The credit starts in state 990341, the 'EN GESTION' row, so a change shows as the value
        // moving to 990342.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cobrar) values (990341, 0, 990341)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro = 990341");
        Dialogos.sql("delete from estadocobranza where id in (990341, 990342)");
        // Also clears the rows the judicial test inserts for itself. The 'CET JUDICIAL' state is
        // removed by description because that test inserts it with id 3, outside the test range.
        Dialogos.sql("delete from aprobacion_gastos_judiciales where ap_credito = 990343");
        Dialogos.sql("delete from ventadet where det_nro = 990343");
        Dialogos.sql("delete from productos where pro_codigo = 990343");
        Dialogos.sql("delete from ventacab where ven_nro = 990343");
        Dialogos.sql("delete from ventacre where venc_nro = 990343");
        Dialogos.sql("delete from estadocobranza where descripcion = 'CET JUDICIAL'");
    }

    /**
     * Reads venc_cobrar of the test credit on a fresh connection, and fails the test if that
     * credit row is missing.
     */
    private int estado() throws Exception {
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select venc_cobrar from ventacre where venc_nro = 990341")) {
            assertTrue(rs.next());
            return rs.getInt(1);
        }
    }

    /** The credit handed to the screen takes the collection state chosen; without a choice nothing changes. */
    @Test
    void elCreditoTomaElEstadoElegido() throws Exception {
        CambioEstado pantalla = Pantalla.abrir("Cobranzas.CambioEstado");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            // The screen is loaded with the credit, a client label and its current state. Saving
            // before choosing a new state must only warn.
            CambioEstado.pasarDatos("990341", "990341 - CLIENTE CET", "CET EN GESTION", 1);
            CambioEstado.btnGuardar.doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Seleccione un nuevo estado para actualizar"));
        // The value is still the seeded 990341, so the refused save wrote nothing.
        assertEquals(990341, estado());
        Dialogos.enEdt(() -> {
            // Combo items read "id - description", so this picks the seeded row 990342.
            CambioEstado.comboEstado.setSelectedItem("990342 - CET INCOBRABLE");
            CambioEstado.btnGuardar.doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Actualizado correctamente"));
        assertEquals(990342, estado());
        pantalla.dispose();
    }

    /** A judicial state shows the expense panel; with an amount it records the judicial expense, with the chassis of the credit's sale. */
    @Test
    void elEstadoJudicialGuardaElGasto() throws Exception {
        // The judicial state gets id 3, which the combo item "3 - CET JUDICIAL" selects below.
        Dialogos.sql("insert into estadocobranza (id, descripcion, estado) values (3, 'CET JUDICIAL', 0)");
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cobrar) values (990343, 990343, 0)");
        Dialogos.sql("insert into ventacab (ven_nro, ven_tipo, ven_borrado) values (990343, 3, 0)");
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle) values (990343, 'CETCHASIS1', 'MOTO CET')");
        // The detail links the credit's sale 990343 to code 'CETCHASIS1', which the saved expense
        // must carry as its chassis.
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad) values (990343, 'CETCHASIS1', 1)");
        CambioEstado pantalla = Pantalla.abrir("Cobranzas.CambioEstado");
        Dialogos.enEdt(() -> {
            CambioEstado.pasarDatos("990343", "CET990343 - CLIENTE CET", "CET EN GESTION", 1);
            CambioEstado.comboEstado.setSelectedItem("3 - CET JUDICIAL");
            // the expense panel shows, with the save button still inside the dialog
            pantalla.validate();
            assertTrue(CambioEstado.contenedor.isVisible());
            // The button's bottom edge must fit within the content pane's height after validate.
            assertTrue(CambioEstado.btnGuardar.getY() + CambioEstado.btnGuardar.getHeight() <= pantalla.getContentPane().getHeight());
            // "150.000" uses a dot as thousands separator, so the saved amount is 150000.
            CambioEstado.txtmonto.setText("150.000");
            CambioEstado.btnGuardar.doClick();
            return null;
        });
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select ap_monto, trim(ap_chasis), trim(ap_cedula) from aprobacion_gastos_judiciales where ap_credito = 990343")) {
            assertTrue(rs.next());
            assertEquals(150000, rs.getDouble(1), 0.001);
            assertEquals("CETCHASIS1", rs.getString(2));
            // The saved cedula matches the part of the client label before " - ".
            assertEquals("CET990343", rs.getString(3));
        }
        pantalla.dispose();
    }
}
