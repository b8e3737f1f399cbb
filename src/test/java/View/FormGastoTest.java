/*
 * Checks that saving a type 49 (BIEN DE USO) expense raises the chosen asset's appraised value and
 * records the amount against it. Setup inserts asset BIENT35G at 1000000. The test fills
 * FormGasto's static fields inside enEdt, clicks GRABAR, closes the receipt notice through its
 * cancelar action and then reads the asset row by JDBC. Teardown removes the cash movement, the
 * expense, the asset's expense record and the asset.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import Util.utGen;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Expenses: one of type 49 (BIEN DE USO) adds its amount to the chosen asset. */
class FormGastoTest {

    private static final String MOTIVO = "RUEDA DEL TRACTOR T35G";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into bien (bie_codigo, bie_descripcion, bie_valortasado, bie_borrado, bie_baja) values ('BIENT35G', 'TRACTOR T35G', 1000000, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ingresoegreso where ie_origen = 'GASTO' and ie_descripcion = ?", "GASTO POR " + MOTIVO);
        Dialogos.sql("delete from gasto where g_motivo = ?", MOTIVO);
        Dialogos.sql("delete from gastosbien where gbi_codigo = 'BIENT35G'");
        Dialogos.sql("delete from bien where bie_codigo = 'BIENT35G'");
    }

    /** In the base currency with the rate left at 0,00, the asset's value grows by the amount itself. */
    @Test
    void gastoDeBienEnMonedaBaseSinCotizacion() throws Exception {
        utGen ut = new utGen();
        FormGasto pantalla = Pantalla.abrir("View.FormGasto");
        Dialogos.enEdt(() -> {
            FormGasto.cmbMoneda.setSelectedIndex(0);
            FormGasto.cmbTipoDeGasto.setSelectedItem("49 - BIEN DE USO");
            // Setting the item gives the combo no focus event, so its focus-lost listeners are
            // called directly, as leaving the combo would do.
            for (FocusListener l : FormGasto.cmbTipoDeGasto.getFocusListeners()) {
                l.focusLost(new FocusEvent(FormGasto.cmbTipoDeGasto, FocusEvent.FOCUS_LOST));
            }
            FormGasto.cmbBienEste.setSelectedItem("BIENT35G - TRACTOR T35G");
            FormGasto.txtMonto.setText(ut.cambDecimal(150000));
            FormGasto.txtDescripcion.setText(MOTIVO);
            FormGasto.txtFactura.setText("001-001-0000035");
            FormGasto.jComboIngresoCaja.setSelectedIndex(1);
            return null;
        });
        DialogoAviso recibo = Dialogos.abrirDesde(FormGasto.btnGrabar::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            // The notice is closed through its cancelar action rather than through one of its
            // buttons.
            recibo.getRootPane().getActionMap().get("cancelar").actionPerformed(null);
            return null;
        });
        // Reading the database waits until the notice has closed.
        Dialogos.esperarCierre(recibo);
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement()
                .executeQuery("select bie_valortasado, (select gbi_monto from gastosbien where gbi_codigo = bie_codigo) from bien where bie_codigo = 'BIENT35G'")) {
            rs.next();
            // 1000000 + 150000 = 1150000; with the rate left at 0,00 the amount is added as
            // entered.
            assertEquals(1150000.0, rs.getDouble(1));
            // The subquery reads the asset's gastosbien row, which must hold the expense amount
            // itself.
            assertEquals(150000.0, rs.getDouble(2));
        }
        Dialogos.enEdt(() -> {
            pantalla.dispose();
            return null;
        });
    }
}
