/*
 * Runs each test against both listing screens over ganancia_perdida. The seed data is a gain of
 * 700000, a loss of 200000 and a deleted loss of 999999, all on one chassis in March 2007. The
 * first test checks the rows and the gain and loss totals for the month. The second checks the
 * values a double click hands to the vehicle-expenses screen through its static fields.
 */
package formularios.Listados;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.toedter.calendar.JDateChooser;

import formularios.FormGastoChapa1;
import soporte.Dialogos;
import soporte.Pantalla;

/** Gains and losses of the vehicles over a date range, with the guarani totals of each (both listings of ganancia_perdida). */
class FormListadoPerdidaGananciaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Rows with gse_tipo 1 feed the gain total and rows with gse_tipo 2 the loss total. The
        // row with gse_borrado 1 must reach neither the table nor the totals.
        Dialogos.sql("insert into ganancia_perdida (gse_id, gse_borrado, gse_chasis, gse_monto, gse_moneda, gse_fecha, gse_motivo, gse_tipo) values "
                + "(990701, 0, 'CHGPFORM1', 700000, 1, '03/03/2007', 'VENTA', 1), "
                + "(990702, 0, 'CHGPFORM1', 200000, 1, '04/03/2007', 'CHOQUE', 2), "
                + "(990703, 1, 'CHGPFORM1', 999999, 1, '04/03/2007', 'ANULADO', 2)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ganancia_perdida where gse_id in (990701, 990702, 990703)");
    }

    @ParameterizedTest
    @ValueSource(strings = {"formularios.Listados.FormListadoPerdidaGanancia", "formularios.Listados.FormListadoElnoNix"})
    void sumaGananciasYPerdidasDelRango(String clase) throws Exception {
        java.awt.Window pantalla = Pantalla.abrir(clase);
        Dialogos.enEdt(() -> {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/03/2007"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("31/03/2007"));
            ((AbstractButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            return null;
        });
        // Two live rows are in range. The deleted 999999 is left out of both the table and the
        // loss total.
        assertEquals(2, ((JTable) Pantalla.campo(pantalla, "tabla")).getRowCount());
        assertTrue(((JLabel) Pantalla.campo(pantalla, "txtGananciaGuaranies")).getText().startsWith("700.000"));
        assertTrue(((JLabel) Pantalla.campo(pantalla, "txtPerdidaguaranies")).getText().startsWith("200.000"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A double click on a row opens the vehicle expenses for that row's code, chassis and currency. */
    @ParameterizedTest
    @ValueSource(strings = {"formularios.Listados.FormListadoPerdidaGanancia", "formularios.Listados.FormListadoElnoNix"})
    void dobleClicAbreLosGastosDeLaFila(String clase) throws Exception {
        // The row in range is given currency 2, and the assertion below expects the expenses
        // screen to hold currency 1 for it.
        Dialogos.sql("update ganancia_perdida set gse_moneda = 2 where gse_id = 990701");
        java.awt.Window pantalla = Pantalla.abrir(clase);
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            // A one-day range keeps only row 990701, which becomes row 0 and is selected.
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("03/03/2007"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("03/03/2007"));
            ((AbstractButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // A click count of 2 makes this a double click. The event is handed straight to every
        // mouse listener of the table instead of being posted.
        MouseEvent doble = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false);
        FormGastoChapa1 gastos = Dialogos.abrirDesde(() -> {
            for (MouseListener l : tabla.getMouseListeners()) {
                l.mouseClicked(doble);
            }
        }, FormGastoChapa1.class);
        // The expenses screen is read through its static fields, which are filled from the
        // selected row.
        assertEquals(990701, FormGastoChapa1.idchapa);
        assertEquals("CHGPFORM1", FormGastoChapa1.chasischapa.trim());
        assertEquals(1, FormGastoChapa1.monedachapa);
        Dialogos.enEdt(() -> { gastos.dispose(); pantalla.dispose(); return null; });
    }
}
