/*
 * Checks that each of four cash-count screens opens FormCongastoXcajero from btnDetgasto with only
 * today's expenses of the logged cashier. Two expenses dated today are inserted, one for the
 * current user and one for another user code. The listing must hold the first and not the second.
 * Rows are removed before and after each run.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Every cash count opens, from its expenses button, the expenses the logged cashier loaded today. */
class FormArqueoGastosTest {

    /**
     * Supplies today's date for the inserts and the format for the expected label.
     */
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Uses the logged user's code when principal returns a window, otherwise 1.
        int usuario = Pantalla.principal() != null ? jdbc.Conexion.getUsua().getCodigo() : 1;
        Dialogos.sql("insert into gasto (g_nro, g_fecha, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_tipgasto) values "
                + "(990995, ?, 45000, 'HIELO ARQUEO T8', 1, 0, ?, 0), (990996, ?, 10, 'OTRO CAJERO T8', 1, 0, ?, 0)",
                ut.fechaActual(), usuario, ut.fechaActual(), usuario + 1000);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from gasto where g_nro in (990995, 990996)");
    }

    @ParameterizedTest
    @ValueSource(strings = {"View.FormArqueoGym", "View.FormArqueoSuper", "View.FormArqueoSuperGeneral", "View.FormArqueorecepcion"})
    void elDetalleDeGastosMuestraLosDelCajero(String clase) throws Exception {
        java.awt.Window pantalla = Pantalla.abrir(clase);
        FormCongastoXcajero gastos = Dialogos.abrirDesde(() -> {
            try {
                DatosView.clic(pantalla, "btnDetgasto");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormCongastoXcajero.class);
        Dialogos.enEdt(() -> {
            JTable tabla = Pantalla.campo(gastos, "tabla1");
            assertEquals(1, DatosView.fila(tabla, 0, "990995") >= 0 ? 1 : 0);
            // fila returns -1 when no row matches, so the other user's expense must be missing.
            assertEquals(-1, DatosView.fila(tabla, 0, "990996"));
            assertEquals("HIELO ARQUEO T8", tabla.getValueAt(DatosView.fila(tabla, 0, "990995"), 2));
            // The label reads a formatted zero, even though the listed 45000 expense is shown.
            assertEquals(ut.cambDecimal(0), ((JLabel) Pantalla.campo(gastos, "lbTotalds")).getText());
            gastos.dispose();
            return null;
        });
        // The test waits for the expenses dialog to close before it closes the cash-count screen.
        Dialogos.esperarCierre(gastos);
        pantalla.dispose();
    }
}
