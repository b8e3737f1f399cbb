/*
 * Tests the issued credit notes screen: listing the notes of one day with their value and total,
 * and printing the selected note. Setup wipes shared test data with DatosView.borrarTodo and
 * creates the test client. It then adds a confirmed sale for that client, two notes on the sale
 * (one marked deleted), their returned lines and the product they name. Both tests search DIA; the
 * second then selects the first row and prints it.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Impresora;
import soporte.Pantalla;

/** Credit notes issued in a period: the returned products with their client, sale and value, and the total. */
class FormConNotaemitidasTest {

    /**
     * Date used by every inserted row and by both searches.
     */
    private static final String DIA = "20/07/2031";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        DatosView.borrarTodo();
        borrar();
        DatosView.cliente();
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_cliente, ven_total, ven_confirmado, ven_borrado) values (990891, ?, ?, 60000, 1, 0)", DIA, DatosView.CED);
        // Note 990892 has n_borrado 1; the single expected row and the 30000 total show that
        // deleted notes are left out.
        Dialogos.sql("insert into nota_cab (n_nro, n_fecha, n_numventa, n_borrado) values (990891, ?, 990891, 0), (990892, ?, 990891, 1)", DIA, DIA);
        // Lines are joined to products by nd_codprod matching pro_codori 'T8NOTA', not by
        // pro_codigo.
        Dialogos.sql("insert into notadet (nd_nronota, nd_codprod, nd_cantdevuelto, nd_precio) values (990891, 'T8NOTA', 2, 15000), (990892, 'T8NOTA', 9, 15000)");
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle) values (990891, 'T8NOTA', 'FILTRO T8')");
    }

    @AfterEach
    void borrar() throws Exception {
        // Detail lines are removed before their note headers, and the product last.
        Dialogos.sql("delete from notadet where nd_nronota in (990891, 990892)");
        Dialogos.sql("delete from nota_cab where n_nro in (990891, 990892)");
        Dialogos.sql("delete from productos where pro_codori = 'T8NOTA'");
        DatosView.borrarTodo();
    }

    @Test
    void notasDelPeriodoConSuTotal() throws Exception {
        FormConNotaemitidas pantalla = Pantalla.abrir("View.FormConNotaemitidas");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla1");
            assertEquals(1, tabla.getRowCount());
            assertEquals("990891", tabla.getValueAt(0, 0));
            assertEquals("LUIS VIEWATEST", tabla.getValueAt(0, 4));
            // The value is returned quantity times price: 2 × 15000 = 30000. The deleted note's 9
            // × 15000 = 135000 must not appear.
            assertEquals(ut.cambDecimal(30000), tabla.getValueAt(0, 6));
            // With one note listed, the total label equals that row's value.
            assertEquals(ut.cambDecimal(30000), ((JLabel) Pantalla.campo(pantalla, "lbTotal")).getText());
            return null;
        });
        pantalla.dispose();
    }

    /** The chosen credit note is printed on the default printer (the virtual PDF one). */
    @Test
    void laNotaElegidaSeImprime() throws Exception {
        FormConNotaemitidas pantalla = Pantalla.abrir("View.FormConNotaemitidas");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            ((JTable) Pantalla.campo(pantalla, "tabla1")).setRowSelectionInterval(0, 0);
            DatosView.clic(pantalla, "btnImprimir");
            return null;
        });
        // The printed text is fetched by the note number, and the second argument to assertTrue
        // shows that text if the check fails.
        String nota = Impresora.pdf("990891");
        assertTrue(nota.contains("NOTA CREDITO") && nota.contains("FILTRO T8"), nota);
        pantalla.dispose();
    }
}
