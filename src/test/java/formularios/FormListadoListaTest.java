/*
 * Seeds one client and two black-list entries on its cedula, one live and one marked ln_borrado 1,
 * then searches the list screen by surname through buscar. The three tests search with the date
 * filter off, with a November range that holds the entry's date, and with the start date empty.
 * Each expects only the live entry.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The black list: live entries found by client name or cedula, with the client's name. */
class FormListadoListaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990641, '990641', 'PABLO', 'LISTANEGRAFORMUNO')");
        // The second entry shares the cedula but is deleted, so two rows in the result would mean
        // deleted entries reach the list.
        Dialogos.sql("insert into listanegra (ln_id, ln_cedula, ln_motivo, ln_fecha, ln_borrado) values ('990641', '990641', 'NO PAGA', '2020-01-01', 0), ('990642', '990641', 'BORRADO', '2020-01-01', 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from listanegra where ln_id in ('990641', '990642')");
        Dialogos.sql("delete from clientes where cli_cedula = '990641'");
    }

    @Test
    void buscaPorNombreLasEntradasVivas() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormListadoLista");
        // Date filter off, so the entry's 2020-01-01 date does not matter.
        Dialogos.enEdt(() -> {
            ((javax.swing.JCheckBox) Pantalla.campo(pantalla, "chkFechaCarga")).setSelected(false);
            ((JTextField) Pantalla.campo(pantalla, "txtbuscar")).setText("listanegraformuno");
            ((FormListadoLista) pantalla).buscar();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        assertEquals(1, tabla.getRowCount());
        // Searches every column for the reason, so the test does not fix which column shows it;
        // exactly one cell of the row must hold "NO PAGA".
        assertEquals(1, java.util.stream.IntStream.range(0, tabla.getColumnCount())
                .filter(c -> "NO PAGA".equals(String.valueOf(tabla.getValueAt(0, c)).trim())).count());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** The date filter reads its dd/MM/yyyy range day first: 01/11/2020 to 10/11/2020 holds the 5th of November. */
    @Test
    void elFiltroDeFechaLeeElDiaPrimero() throws Exception {
        // Moves the live entry to 5 November 2020 for the range set below.
        Dialogos.sql("update listanegra set ln_fecha = '2020-11-05' where ln_id = '990641'");
        java.text.SimpleDateFormat dia = new java.text.SimpleDateFormat("dd/MM/yyyy");
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormListadoLista");
        // Read month first, 01/11/2020 and 10/11/2020 would be 11 January to 11 October and miss 5
        // November; read day first they are 1 to 10 November.
        Dialogos.enEdt(() -> {
            ((javax.swing.JCheckBox) Pantalla.campo(pantalla, "chkFechaCarga")).setSelected(true);
            ((com.toedter.calendar.JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(dia.parse("01/11/2020"));
            ((com.toedter.calendar.JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(dia.parse("10/11/2020"));
            ((JTextField) Pantalla.campo(pantalla, "txtbuscar")).setText("listanegraformuno");
            ((FormListadoLista) pantalla).buscar();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        assertEquals(1, tabla.getRowCount());
        // Column 4 shows the date back in dd/MM/yyyy.
        assertEquals("05/11/2020", tabla.getValueAt(0, 4));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
    /** A date chooser left empty does not stop the search: the entries are found by name. */
    @Test
    void unaFechaVaciaNoImpideBuscar() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormListadoLista");
        // Only the start date is cleared; the end date keeps whatever the screen set.
        Dialogos.enEdt(() -> {
            ((javax.swing.JCheckBox) Pantalla.campo(pantalla, "chkFechaCarga")).setSelected(true);
            ((com.toedter.calendar.JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(null);
            ((JTextField) Pantalla.campo(pantalla, "txtbuscar")).setText("listanegraformuno");
            ((FormListadoLista) pantalla).buscar();
            return null;
        });
        assertEquals(1, ((JTable) Pantalla.campo(pantalla, "tabla")).getRowCount());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
