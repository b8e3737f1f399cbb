/*
 * Checks the consumption query over one day, first line by line and then grouped by product with
 * chkAgrupa. Setup inserts one product and three consumption headers with one line each. The third
 * header is deleted, so its 80000 line must not count. Teardown removes the details, then the
 * headers, then the product, all by fixed codes.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Room consumptions of a period, line by line and grouped by product, with the total consumed. */
class FormDetConsumicionTest {

    /**
     * All three headers share this date, so only consc_borrado decides which ones are listed.
     */
    private static final String DIA = "22/07/2031";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle) values (990911, 'T8GASEOSA', 'GASEOSA T8')");
        Dialogos.sql("insert into consumicioncab (consc_codigo, consc_habitacion, consc_fecha, consc_borrado, consc_recepcion) values (990911, 3, ?, 0, 990911), (990912, 4, ?, 0, 990912), (990913, 5, ?, 1, 990913)", DIA, DIA, DIA);
        // Lines are 2 × 8000 = 16000, 3 × 8000 = 24000, and 10 × 8000 = 80000 on the deleted
        // header.
        Dialogos.sql("insert into consumiciondet (cons_codigo, cons_codprod, cons_precio, cons_total, cons_cantidad) values "
                + "(990911, 'T8GASEOSA', 8000, 16000, 2), (990912, 'T8GASEOSA', 8000, 24000, 3), (990913, 'T8GASEOSA', 8000, 80000, 10)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from consumiciondet where cons_codigo between 990911 and 990913");
        Dialogos.sql("delete from consumicioncab where consc_codigo between 990911 and 990913");
        Dialogos.sql("delete from productos where pro_codori = 'T8GASEOSA'");
    }

    @Test
    void consumicionesDelPeriodoYAgrupadas() throws Exception {
        FormDetConsumicion pantalla = Pantalla.abrir("View.FormDetConsumicion");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla1");
            // Two lines come from headers 990911 and 990912, for a total of 16000 + 24000 = 40000;
            // column 5 shows the product description.
            assertEquals(2, tabla.getRowCount());
            assertEquals("GASEOSA T8", tabla.getValueAt(0, 5));
            assertEquals(ut.cambDecimal(40000), ((JLabel) Pantalla.campo(pantalla, "lbTotgasto")).getText());
            ((JCheckBox) Pantalla.campo(pantalla, "chkAgrupa")).setSelected(true);
            DatosView.clic(pantalla, "btnBuscar");
            // Both lines are for one product, so grouping leaves one row with the same 40000
            // total.
            assertEquals(1, tabla.getRowCount());
            assertEquals(ut.cambDecimal(40000), ((JLabel) Pantalla.campo(pantalla, "lbTotgasto")).getText());
            return null;
        });
        pantalla.dispose();
    }
}
