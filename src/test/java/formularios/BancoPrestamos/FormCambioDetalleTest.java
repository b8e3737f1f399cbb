/*
 * Tests changing one instalment of a bank loan. The loan is inserted with three instalments of
 * 1000 principal plus 100 interest, and the first is already paid. The listing first shows the
 * principal still pending. The change dialog then stores a new principal and interest for
 * instalment 2, with their sum as the amount. Reloading the listing gives the new pending
 * principal.
 */
package formularios.BancoPrestamos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormCambioDetalleTest {

    @BeforeEach
    void prestamo() throws Exception {
        borrar();
        // Cleanup deletes the instalments before the loan header they belong to.
        Dialogos.sql("insert into prestamobancario (prb_id, prb_detalle, prb_moneda, prb_total, prb_borrado, prb_cancelado) values (970001, 'PRESTAMO DLGC', 1, 3000, 0, 0)");
        Dialogos.sql("insert into prestamobancario_detalle (prd_id, prd_prestamobancarioid, prd_cuota, prd_fechavencimiento, prd_cuotasininteres, prd_interes, prd_monto, prd_cancelado, prd_borrado) "
                + "values (970001, 970001, 1, '01/01/2026', 1000, 100, 1100, 1, 0), (970002, 970001, 2, '01/02/2026', 1000, 100, 1100, 0, 0), (970003, 970001, 3, '01/03/2026', 1000, 100, 1100, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from prestamobancario_detalle where prd_prestamobancarioid = 970001");
        Dialogos.sql("delete from prestamobancario where prb_id = 970001");
    }

    /** The loan's instalments are listed with the pending principal; a changed instalment stores cuota, interes and their sum. */
    @Test
    void laCuotaCambiadaGuardaCapitalInteresYMonto() throws Exception {
        FormListadoBancoPrestamos listado = Dialogos.enEdt(() -> new FormListadoBancoPrestamos(null, false));
        Dialogos.enEdt(() -> {
            listado.pasardatos(970001);
            assertEquals(3, ((JTable) Pantalla.campo(listado, "tabla")).getRowCount());
            // The pending amount counts principal of unpaid instalments only: 1000 + 1000 =
            // 2.000,00. Instalment 1 is left out because prd_cancelado = 1.
            assertEquals("PENDIENTE: 2.000,00", ((JLabel) Pantalla.campo(listado, "lbPendiente")).getText());
            return null;
        });
        FormCambioDetalle pantalla = Pantalla.abrir("formularios.BancoPrestamos.FormCambioDetalle");
        Dialogos.enEdt(() -> {
            // Arguments are the instalment id, the new principal and the new interest, as
            // formatted text.
            pantalla.pasarDatos("970002", "1.200,00", "50,00");
            assertEquals("1.200,00", ((JTextField) Pantalla.campo(pantalla, "txtCuota")).getText());
            ((JButton) Pantalla.campo(pantalla, "btnSeleccionar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select prd_cuotasininteres, prd_interes, prd_monto from prestamobancario_detalle where prd_id = 970002")) {
            rs.next();
            assertEquals(1200.0, rs.getDouble(1), 0.001);
            assertEquals(50.0, rs.getDouble(2), 0.001);
            // The stored amount is principal plus interest: 1200 + 50 = 1250.
            assertEquals(1250.0, rs.getDouble(3), 0.001);
        }
        Dialogos.enEdt(() -> {
            listado.pasardatos(970001);
            // After reloading, the pending amount is 1200 + 1000 = 2200.
            assertEquals(2200.0, listado.getPendiente(), 0.001);
            return null;
        });
        listado.dispose();
    }
}
