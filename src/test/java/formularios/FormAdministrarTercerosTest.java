/*
 * Exercises FormAdministrarTerceros through its static entry points pasarDatos2 and pasarDatos,
 * then presses the static save button and checks the stored presupuesto_venta row. pasarDatos2
 * loads a budget by the client's cédula and pasarDatos loads one by chassis. Setup creates budget
 * 990561 with prv_vehiculotercero 0. The second test adds 996540 with the flag already 1, and
 * teardown deletes both ids. Messages the form raises are collected in Pantalla.avisos, which is
 * cleared after opening so the checks see only later ones.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** A third party's vehicle taken in a sale budget: the client's budget rows take the vehicle, price and expense. */
class FormAdministrarTercerosTest {

    @BeforeEach
    void datos() throws Exception {
        // Deleting first removes rows left by an interrupted run, so the insert does not collide
        // with an existing id.
        borrar();
        Dialogos.sql("insert into presupuesto_venta (prv_id, prv_cedula, prv_vehiculotercero) values (990561, '990561', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        // 996540 is listed too because the second test inserts it without cleaning it up itself.
        Dialogos.sql("delete from presupuesto_venta where prv_id in (990561, 996540)");
    }

    @Test
    void elPresupuestoDelClienteTomaElVehiculoDelTercero() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormAdministrarTerceros");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            // Loads budget 990561 through its cédula before the fields are filled, so the save is
            // aimed at that row.
            FormAdministrarTerceros.pasarDatos2("990561-CLIENTE PRUEBA", "990561", 0);
            FormAdministrarTerceros.txtChasis.setText("CHASISTERFORM1");
            ((JTextField) Pantalla.campo(pantalla, "txtdetalleTercero")).setText("TOYOTA PRUEBA");
            ((JTextField) Pantalla.campo(pantalla, "txtClienteTercero")).setText("PEDRO TERCERO");
            ((JTextField) Pantalla.campo(pantalla, "txtPrecioTercero")).setText("25.000.000");
            ((JTextField) Pantalla.campo(pantalla, "txtGasto")).setText("1.000.000");
            ((JTextField) Pantalla.campo(pantalla, "txtDetalleGasto")).setText("TRANSFERENCIA");
            // The click runs inside enEdt, so the save has finished before the message and the row
            // are checked.
            FormAdministrarTerceros.btnGuardar.doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("MODIFICADO CON EXITO"), Pantalla.avisos.toString());
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select prv_chasistercero, prv_montotercero, prv_monto_gasto, prv_vehiculotercero from presupuesto_venta where prv_id = 990561")) {
            assertTrue(rs.next());
            assertEquals("CHASISTERFORM1", rs.getString(1).trim());
            // The price was typed as "25.000.000" with dots between thousands and must be stored
            // as 25000000. The expense "1.000.000" is stored as 1000000 the same way.
            assertEquals(25000000, rs.getDouble(2));
            assertEquals(1000000, rs.getDouble(3));
            // After the save the third-party flag is 1, though the row was seeded with 0.
            assertEquals(1, rs.getInt(4));
        }
    }

    /** Loaded by chassis, the record takes the chassis typed over the loaded one. */
    @Test
    void elChasisCorregidoSeGuardaEnElMismoRegistro() throws Exception {
        // This record already has a third-party chassis and flag 1, so the form can find it by
        // chassis.
        Dialogos.sql("insert into presupuesto_venta (prv_id, prv_cedula, prv_chasistercero, prv_vehiculotercero) values (996540, '996540', 'CHASIS996540', 1)");
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormAdministrarTerceros");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            // Loads the record under its stored chassis, with a price and a zero expense, before
            // the chassis is changed.
            FormAdministrarTerceros.pasarDatos("CHASIS996540", "TOYOTA PRUEBA", "PEDRO TERCERO", "25.000.000", "0", "", 1);
            FormAdministrarTerceros.txtChasis.setText("CHASIS996541");
            FormAdministrarTerceros.btnGuardar.doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("MODIFICADO CON EXITO"), Pantalla.avisos.toString());
        // The row is read back by id 996540, so the typed chassis must land in the record that was
        // loaded under the old chassis.
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select prv_chasistercero from presupuesto_venta where prv_id = 996540")) {
            assertTrue(rs.next());
            assertEquals("CHASIS996541", rs.getString(1).trim());
        }
    }
}
