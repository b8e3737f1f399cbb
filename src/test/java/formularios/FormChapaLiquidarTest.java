/*
 * Checks that FormChapaLiquidar, reached from the plate listing, settles nothing when its
 * settlement date is cleared. datos seeds a paid credit and its budget under key 993702, and
 * borrar removes them around the test. The test drives the window on the event thread and reads
 * venc_liquidado back over JDBC. Windows are closed child first, and the test waits for the
 * liquidation window to close before disposing the listing.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The plate liquidation opened from the plate listing (its LIQUIDAR button). */
class FormChapaLiquidarTest {

    @BeforeEach
    void datos() throws Exception {
        // Deletes first so rows left by an interrupted run cannot make the chasis search return
        // more than one row.
        borrar();
        String hoy = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (993702, '993702', 'LIQ', 'LISTADO')");
        // venc_liquidado starts at 0, which is the value the test expects still to find after the
        // refused settlement.
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_chasis, venc_chapa, venc_borrado, venc_deuda, venc_cancelado, venc_moneda, "
                + "venc_totalc, venc_entretot, venc_gasto, venc_costo, venc_ultimopago, venc_liquidado) values (993702, '993702', 'K37LIQ2', 1, 0, 0, 1, 1, 1000000, 1000000, 5000, 5000, ?, 0)", hoy);
        Dialogos.sql("insert into presupuestochapa (prc_id, prc_chasis, prc_borrado) values (993702, 'K37LIQ2', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro = 993702");
        Dialogos.sql("delete from presupuestochapa where prc_id = 993702");
        Dialogos.sql("delete from clientes where cli_cod = 993702");
    }

    /** With the settlement date cleared LIQUIDAR CUENTAS asks to check it and settles nothing. */
    @Test
    void laFechaDeLiquidacionVaciaNoLiquida() throws Exception {
        java.awt.Window listado = Pantalla.abrir("formularios.FormListadoChapa");
        AbstractButton liquidar = Pantalla.campo(listado, "jButton5");
        // abrirDesde clicks the listing's jButton5 and returns the FormChapaLiquidar window that
        // the click opens.
        FormChapaLiquidar pantalla = Dialogos.abrirDesde(liquidar::doClick, FormChapaLiquidar.class);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((AbstractButton) Pantalla.campo(pantalla, "chkChasis")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtChasis")).setText("K37LIQ2");
            ((JButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            // The chasis search must find exactly the seeded credit before the date is cleared.
            assertEquals(1, ((JTable) Pantalla.campo(pantalla, "tabla")).getRowCount());
            ((JDateChooser) Pantalla.campo(pantalla, "txtLiquidacion")).setDate(null);
            ((JButton) Pantalla.campo(pantalla, "btnLiquidar")).doClick();
            return null;
        });
        // The joined notices are the failure message, so an unexpected notice is visible in the
        // report.
        assertTrue(Pantalla.avisos.contains("Verifique fecha de liquidacion"), Pantalla.avisos.toString());
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select venc_liquidado from ventacre where venc_nro = 993702")) {
            rs.next();
            // 0 means no settlement number was written to the credit.
            assertEquals(0, rs.getInt(1));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
        // The listing is disposed only after the liquidation window it opened has closed.
        Dialogos.esperarCierre(pantalla);
        Dialogos.enEdt(() -> { listado.dispose(); return null; });
    }
}
