/*
 * Tests the lists of closed cash counts. It seeds a closed count with three note lines and a
 * closing row, plus an open count, all dated today. The closings list, searched by cash with the
 * load-date filter off, must show the closing with its guaraní amount. Its jButton1 opens the
 * counts list, which must show both counts with their state and the three notes of the closed one.
 */
package formularios.PanelAdministrativo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormListadoConteosCerradosTest {

    /** Today, from the clock: the suite passes on any day. */
    private static final String HOY = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Count 982151 has con_estado 1 and count 982152 has con_estado 0; the counts list must
        // show them as CERRADO and ABIERTO.
        Dialogos.sql("insert into conteo (con_id, con_estado, con_borrado, con_fecha, con_usuario, con_montoguarani, con_montodolar, con_repuesto) values "
                + "(982151, 1, 0, '" + HOY + "', 1, 250000, 60, 0), (982152, 0, 0, '" + HOY + "', 1, 10000, 0, 0)");
        // Three note lines of count 982151: 2 × 100000 and 1 × 50000 in currency 1, and 3 × 20 in
        // currency 2.
        Dialogos.sql("insert into conteo_detalle (cnd_codigo, cnd_cantidad, cnd_moneda, cnd_billete) values (982151, 2, 1, 100000), (982151, 1, 1, 50000), (982151, 3, 2, 20)");
        Dialogos.sql("insert into conteo_cierre (cc_id, cc_borrado, cc_fecha, cc_hora, cc_usuario, cc_codigoconteo, cc_guaraniesdetalle, cc_dolaresdetalle) values (982151, 0, '" + HOY + "', '18:00', 1, 982151, 'GS', 'US')");
    }

    @AfterEach
    void borrar() throws Exception {
        // The closing and the note lines are removed before the counts they name.
        Dialogos.sql("delete from conteo_cierre where cc_id = 982151");
        Dialogos.sql("delete from conteo_detalle where cnd_codigo = 982151");
        Dialogos.sql("delete from conteo where con_id in (982151, 982152)");
    }

    /** The closed cash count is listed; the counts list shows both counts and the notes of the closed one. */
    @Test
    void listaElCierreYLosConteos() throws Exception {
        FormListadoConteosCerrados pantalla = Pantalla.abrir("formularios.PanelAdministrativo.FormListadoConteosCerrados");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            ((JRadioButton) Pantalla.campo(pantalla, "rbCaja")).setSelected(true);
            ((JCheckBox) Pantalla.campo(pantalla, "chkFechaCarga")).setSelected(false);
            FormListadoConteosCerrados.btnBuscar.doClick();
            return null;
        });
        // Other closings may be listed too, so the table is scanned for the seeded one instead of
        // reading row 0.
        boolean esta = false;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            if (tabla.getValueAt(i, 0).equals("982151")) {
                esta = true;
                // Column 2 shows con_montoguarani 250000 as "250.000,00".
                assertEquals("250.000,00", tabla.getValueAt(i, 2));
            }
        }
        assertTrue(esta);
        FormListadoConteosRealizados realizados = Dialogos.abrirDesde(((JButton) Pantalla.campo(pantalla, "jButton1"))::doClick, FormListadoConteosRealizados.class);
        JTable conteos = Pantalla.campo(realizados, "tabla");
        JTable detalle = Pantalla.campo(realizados, "tablaDetalle");
        Dialogos.enEdt(() -> {
            // Rows are found by id in column 0, since other counts may sit between them.
            int cerrado = -1, abierto = -1;
            for (int i = 0; i < conteos.getRowCount(); i++) {
                if (conteos.getValueAt(i, 0).toString().equals("982151")) cerrado = i;
                if (conteos.getValueAt(i, 0).toString().equals("982152")) abierto = i;
            }
            assertEquals("CERRADO", conteos.getValueAt(cerrado, 6));
            assertEquals("ABIERTO", conteos.getValueAt(abierto, 6));
            // detalle loads the notes of one count into tablaDetalle; the first line is 2 × 100000
            // = "200.000,00" in column 3.
            realizados.detalle(982151);
            assertEquals(3, detalle.getRowCount());
            assertEquals("200.000,00", detalle.getValueAt(0, 3));
            realizados.dispose();
            return null;
        });
        // The closings list is disposed only after the counts list has closed.
        Dialogos.esperarCierre(realizados);
        pantalla.dispose();
    }
}
