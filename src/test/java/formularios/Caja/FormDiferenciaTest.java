/*
 * Checks the day's difference screen. Setup writes the user's movements and a count for today, and
 * once the screen opens its labels must show the box, the count, the gap and a state for each
 * currency. The second test swaps in dollar movements with decimals to check that the equal case
 * holds to the cent.
 */
package formularios.Caja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** The day's difference: the user's box (income minus expense per currency) against the user's last count of the day. */
class FormDiferenciaTest {

    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Pantalla.principal() runs before the user code is read; every row written below carries
        // that code and the date from fechaActual.
        Pantalla.principal();
        int usuario = jdbc.Conexion.getUsua().getCodigo();
        String hoy = ut.fechaActual();
        // Guaraníes (moneda 1): 500000 in minus 100000 out gives a box of 400000. The 999 row has
        // ie_borrado = 1 and must not count, or the box would be 400999. Dollars (moneda 2): the
        // box is 50.
        Dialogos.sql("insert into ingresoegreso (ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_fecha, ie_borrado) values "
                + "('PRUEBA DIF', 990921, 'PRUEBA DIF VENTA', 1, 500000, 0, ?, ?, 0), ('PRUEBA DIF', 990922, 'PRUEBA DIF GASTO', 1, 0, 100000, ?, ?, 0), "
                + "('PRUEBA DIF', 990923, 'PRUEBA DIF VENTA US', 2, 50, 0, ?, ?, 0), ('PRUEBA DIF', 990924, 'PRUEBA DIF BORRADO', 1, 999, 0, ?, ?, 1)",
                usuario, hoy, usuario, hoy, usuario, hoy, usuario, hoy);
        // The count holds 450000 guaraníes and 50 dollars. 450000 − 400000 = 50000 more than the
        // box, hence SOBRA, while 50 against 50 gives ES IGUAL.
        Dialogos.sql("insert into conteo (con_id, con_fecha, con_usuario, con_borrado, con_montoguarani, con_montodolar) values (99099201, ?, ?, 0, 450000, 50)", hoy, usuario);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ingresoegreso where ie_origen = 'PRUEBA DIF'");
        // 996300 is the count inserted by the second test; the movements of both tests share the
        // ie_origen value deleted above.
        Dialogos.sql("delete from conteo where con_id in (99099201, 996300)");
    }

    @Test
    void muestraCajaConteoYDiferencia() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.Caja.FormDiferencia");
        Dialogos.enEdt(() -> {
            assertEquals(ut.cambDecimal(400000), ((JLabel) Pantalla.campo(pantalla, "txtGuarani")).getText());
            assertEquals(ut.cambDecimal(50), ((JLabel) Pantalla.campo(pantalla, "txtDolar")).getText());
            assertEquals(ut.cambDecimal(450000), ((JLabel) Pantalla.campo(pantalla, "txtGuaranies")).getText());
            assertEquals(ut.cambDecimal(50000), ((JLabel) Pantalla.campo(pantalla, "txtGuaranies1")).getText());
            assertEquals("SOBRA", ((JLabel) Pantalla.campo(pantalla, "txtGuaranesEstado")).getText());
            assertEquals("ES IGUAL", ((JLabel) Pantalla.campo(pantalla, "txtDolaresEstado")).getText());
            pantalla.dispose();
            return null;
        });
    }

    /** A box summed from decimal movements that matches the count to the cent is equal. */
    @Test
    void unaCajaDeDecimalesIgualAlConteoEsIgual() throws Exception {
        // Removes the setup rows first, so the screen sees only the two dollar movements and the
        // count below.
        borrar();
        int usuario = jdbc.Conexion.getUsua().getCodigo();
        String hoy = ut.fechaActual();
        // As doubles, 0.1 + 0.2 is 0.30000000000000004, not 0.3, so an exact comparison with the
        // 0.3 count would not give ES IGUAL.
        Dialogos.sql("insert into ingresoegreso (ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_fecha, ie_borrado) values "
                + "('PRUEBA DIF', 996300, 'PRUEBA DIF US', 2, 0.1, 0, ?, ?, 0), ('PRUEBA DIF', 996301, 'PRUEBA DIF US', 2, 0.2, 0, ?, ?, 0)",
                usuario, hoy, usuario, hoy);
        Dialogos.sql("insert into conteo (con_id, con_fecha, con_usuario, con_borrado, con_montoguarani, con_montodolar) values (996300, ?, ?, 0, 0, 0.3)", hoy, usuario);
        java.awt.Window pantalla = Pantalla.abrir("formularios.Caja.FormDiferencia");
        Dialogos.enEdt(() -> {
            assertEquals("ES IGUAL", ((JLabel) Pantalla.campo(pantalla, "txtDolaresEstado")).getText());
            pantalla.dispose();
            return null;
        });
    }
}
