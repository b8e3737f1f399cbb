/*
 * Seeds a vehicle detail with entrega 300 and saldo 700 and a 300 payment against it under
 * cancellation number 'CANC-LIN'. The test then voids that payment from the payments list. It
 * checks that the detail's entrega fell to 0 and its saldo rose to 1000. It also checks that the
 * payment is flagged pcom_borrado 1 and that the list no longer shows it.
 */
package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Purchase payments: the payment is listed by its cancellation number; ANULAR voids it and gives the amount back to the vehicle's balance. */
class FormListadoPagoTest {

    /**
     * The same value is the detail's dc_id and the payment's pcom_nro_pago.
     */
    static final int ID = 990701;

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from pago_compra where pcom_nro_pago = ?", ID);
        Dialogos.sql("delete from detalle_compra where dc_id = ?", ID);
    }

    @Test
    void anularDevuelveElSaldo() throws Exception {
        Dialogos.sql("insert into detalle_compra (dc_id, dc_chasis, dc_entrega, dc_saldo, dc_pagado, dc_borrado) values (?, 'CHLIN1', 300, 700, 0, 0)", ID);
        Dialogos.sql("insert into pago_compra (pcom_borrado, pcom_detalle_compra, pcom_total, pcom_moneda, pcom_chasis, pcom_nro_cancelacion, pcom_fecha, pcom_hora, pcom_usuario, pcom_pc, pcom_nro_pago) "
                + "values (0, ?, 300, 1, 'CHLIN1', 'CANC-LIN', to_char(now(), 'dd/MM/yyyy'), '10:00:00', 0, 'PC', ?)", ID, ID);
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.FormListadoPago");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkcancelacion")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtChasis")).setText("CANC-LIN");
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            // With chkcancelacion selected, searching 'CANC-LIN' must find exactly the seeded
            // payment, and that row is selected for ANULAR.
            assertEquals(1, tabla.getRowCount());
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        JButton anular = Pantalla.campo(pantalla, "btnAnular");
        DialogoAviso aviso = Dialogos.abrirDesde(anular::doClick, DialogoAviso.class);
        // The default button confirms the voiding.
        Dialogos.enEdt(() -> { aviso.getRootPane().getDefaultButton().doClick(); return null; });
        Dialogos.esperarCierre(aviso);
        // The empty event-thread call lets the work queued by the confirmation finish before the
        // database is read.
        Dialogos.enEdt(() -> null);
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select dc_entrega, dc_saldo, (select pcom_borrado from pago_compra where pcom_nro_pago = " + ID + ") from detalle_compra where dc_id = " + ID)) {
            rs.next();
            assertEquals(0, rs.getDouble(1));
            // The 300 payment goes back to the balance: 700 + 300 = 1000, while entrega drops from
            // 300 to 0.
            assertEquals(1000, rs.getDouble(2));
            assertEquals(1, rs.getInt(3));
        }
        // The list is refreshed after voiding and no longer shows the voided payment.
        assertEquals(0, tabla.getRowCount());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
