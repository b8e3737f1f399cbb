/*
 * Seeds three judicial records for one person and runs the listing over a one-month range with the
 * load-date filter on. Two records fall inside the range and one falls in the following month. The
 * test checks that only the two in range appear in tablaSalidas and that the total label adds
 * their amounts.
 */
package formularios.Cliente;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import soporte.Dialogos;
import soporte.Pantalla;

/** The judicial listing: the outgoing records (SALIDA) of the range and their total. */
class FormListadoJudicialesTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Dates are stored as dd/MM/yyyy text, the same pattern the test parses for the two date
        // choosers.
        Dialogos.sql("insert into listadojudiciales (id, fecha, monto, nombre, cedula, motivo, chasis) values "
                + "(990771, '03/07/2011', 400000, 'JUAN JUDICIAL', '990771', 'PRUEBA FORM1 DEMANDA', 'CHJUDFORM1'), "
                + "(990772, '04/07/2011', 150000, 'JUAN JUDICIAL', '990771', 'PRUEBA FORM1 TASA', 'CHJUDFORM1'), "
                + "(990773, '04/08/2011', 777777, 'JUAN JUDICIAL', '990771', 'PRUEBA FORM1 FUERA', 'CHJUDFORM1')");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from listadojudiciales where id in (990771, 990772, 990773)");
    }

    @Test
    void listaLasSalidasDelRangoConSuTotal() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.Cliente.FormListadoJudiciales");
        Dialogos.enEdt(() -> {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            ((JCheckBox) Pantalla.campo(pantalla, "chkFechaCarga")).setSelected(true);
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/07/2011"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("31/07/2011"));
            FormListadoJudiciales.btnBuscar.doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tablaSalidas");
        // Rows 990771 and 990772 are listed, while 990773 falls after the upper bound.
        assertEquals(2, tabla.getRowCount());
        String total = ((JLabel) Pantalla.campo(pantalla, "txtEgreso")).getText();
        // 400000 + 150000 = 550000, shown with a dot as the thousands separator. startsWith allows
        // for a decimal part, and the label text is the failure message.
        assertTrue(total.startsWith("550.000"), total);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
