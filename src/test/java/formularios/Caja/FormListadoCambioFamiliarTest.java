/*
 * Checks the bank rate listing. Setup writes two rates, one in March and one in April 2031. A
 * search from 01/03/2031 to 31/03/2031 must list only the March rate, with its buying and selling
 * dollar.
 */
package formularios.Caja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import soporte.Dialogos;
import soporte.Pantalla;

class FormListadoCambioFamiliarTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into cotizacion_bancofamiliar (ctf_id, ctf_fecha, ctf_hora, ctf_usuario, ctf_dolarcompra, ctf_dolarventa) values "
                + "(982101, '10/03/2031', '09:00', 1, 7300, 7450), (982102, '20/04/2031', '09:00', 1, 7350, 7500)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from cotizacion_bancofamiliar where ctf_id in (982101, 982102)");
    }

    /** The bank rates of the dates chosen are listed with their buying and selling dollar. */
    @Test
    void listaLasCotizacionesDelPeriodo() throws Exception {
        FormListadoCambioFamiliar pantalla = Pantalla.abrir("formularios.Caja.FormListadoCambioFamiliar");
        // The table is taken before the search, and the assertions read this same table object
        // afterwards.
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/03/2031"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("31/03/2031"));
            // btnBuscar is reached through the class, not through the instance.
            FormListadoCambioFamiliar.btnBuscar.doClick();
            return null;
        });
        assertEquals(1, tabla.getRowCount());
        assertEquals("982101", tabla.getValueAt(0, 0));
        // 7300 shows as 7.300,00. Column 3 is buying and column 4 is selling, matching
        // ctf_dolarcompra and ctf_dolarventa.
        assertEquals("7.300,00", tabla.getValueAt(0, 3));
        assertEquals("7.450,00", tabla.getValueAt(0, 4));
        pantalla.dispose();
    }
}
