/*
 * Checks the fixed-asset form. Saving a new asset writes it to the bien table, and the separate
 * FormBienesdeUSo list shows it with its appraised total. Saving the same code a second time
 * raises a duplicate notice and keeps only the first row. A fresh form loads a saved asset for
 * editing when its code is typed and the field loses focus. Every row whose code starts with
 * T8BIEN is deleted before and after each test, so all three tests start without those rows.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import formularios.FormBienesdeUSo;
import soporte.Dialogos;
import soporte.Pantalla;

/** Fixed assets: a new asset is saved and the list of assets shows it with the appraised total. */
class FormAgregarBienTest {

    /**
     * Formats the expected total the same way the list's label shows it.
     */
    private final utGen ut = new utGen();

    /**
     * Runs both before and after each test, so the T8BIEN codes are free at the start and removed
     * at the end.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from bien where bie_codigo like 'T8BIEN%'");
    }

    @Test
    void grabaElBienYLaListaLoMuestra() throws Exception {
        FormAgregarBien pantalla = Pantalla.abrir("View.FormAgregarBien");
        Dialogos.enEdt(() -> {
            // jBtnAgregar is pressed before the fields are filled, and jBtnGrabar after them.
            DatosView.clic(pantalla, "jBtnAgregar");
            DatosView.texto(pantalla, "txtCodigo", "T8BIEN1");
            DatosView.texto(pantalla, "txtDescripcion", "IMPRESORA T8");
            DatosView.texto(pantalla, "txtValorInicial", "1500000");
            DatosView.texto(pantalla, "txtValorTasado", "900000");
            DatosView.clic(pantalla, "jBtnGrabar");
            return null;
        });
        // The asset must be saved with bie_borrado 0.
        assertEquals("IMPRESORA T8", DatosView.uno("select bie_descripcion from bien where bie_codigo = 'T8BIEN1' and bie_borrado = 0"));
        // The value is cast to bigint so the stored appraisal compares as the plain text 900000.
        assertEquals("900000", DatosView.uno("select bie_valortasado::bigint from bien where bie_codigo = 'T8BIEN1'"));
        pantalla.dispose();

        // The list is built directly with a null parent instead of being opened from the form.
        FormBienesdeUSo lista = Dialogos.enEdt(() -> new FormBienesdeUSo(null, false));
        Dialogos.enEdt(() -> {
            DatosView.texto(lista, "txtBuscar", "T8BIEN");
            // btnBuscar is a static field, so it is reached through the class and not through the
            // instance.
            FormBienesdeUSo.btnBuscar.doClick();
            JTable tabla = Pantalla.campo(lista, "tabla");
            // Only one T8BIEN row exists, because the cleanup ran before the test.
            assertEquals(1, tabla.getRowCount());
            assertEquals("IMPRESORA T8", tabla.getValueAt(0, 2));
            // The test sets neither the currency nor the state, so columns 4 and 7 show what the
            // save or the list fills in.
            assertEquals("GUARANI", tabla.getValueAt(0, 4));
            assertEquals("ACTIVO", tabla.getValueAt(0, 7));
            // With one listed asset, the total label equals its 900000 appraisal in cambDecimal
            // format.
            assertEquals(ut.cambDecimal(900000), ((JLabel) Pantalla.campo(lista, "lbTotal")).getText());
            lista.dispose();
            return null;
        });
    }

    /** An asset code already saved is refused the second time. */
    @Test
    void noGrabaUnCodigoRepetido() throws Exception {
        FormAgregarBien pantalla = Pantalla.abrir("View.FormAgregarBien");
        // Notices from earlier tests are cleared so the wait below sees only this test's notice.
        Pantalla.avisos.clear();
        // Saves the code T8BIEN2 twice with different descriptions. The second save is the one
        // that must be refused.
        for (String descripcion : new String[] {"SILLA T8", "MESA T8"}) {
            Dialogos.enEdt(() -> {
                DatosView.clic(pantalla, "jBtnAgregar");
                DatosView.texto(pantalla, "txtCodigo", "T8BIEN2");
                DatosView.texto(pantalla, "txtDescripcion", descripcion);
                DatosView.texto(pantalla, "txtValorInicial", "100000");
                DatosView.texto(pantalla, "txtValorTasado", "100000");
                DatosView.clic(pantalla, "jBtnGrabar");
                return null;
            });
        }
        DatosView.esperarAviso("registro ya ingresado .!");
        assertEquals("1", DatosView.uno("select count(*) from bien where bie_codigo = 'T8BIEN2'"));
        // The first description stays, so the refused save did not overwrite the row.
        assertEquals("SILLA T8", DatosView.uno("select bie_descripcion from bien where bie_codigo = 'T8BIEN2'"));
        pantalla.dispose();
    }

    /** A saved asset gets its own number, so typing its code again loads it for editing. */
    @Test
    void elBienGrabadoSeVuelveAEncontrarPorSuCodigo() throws Exception {
        FormAgregarBien pantalla = Pantalla.abrir("View.FormAgregarBien");
        Dialogos.enEdt(() -> {
            DatosView.clic(pantalla, "jBtnAgregar");
            DatosView.texto(pantalla, "txtCodigo", "T8BIEN2");
            DatosView.texto(pantalla, "txtDescripcion", "ESCRITORIO T8");
            DatosView.texto(pantalla, "txtValorInicial", "700000");
            DatosView.texto(pantalla, "txtValorTasado", "500000");
            DatosView.clic(pantalla, "jBtnGrabar");
            return null;
        });
        pantalla.dispose();
        // A new form is opened, so no field still holds values from the save.
        FormAgregarBien otra = Pantalla.abrir("View.FormAgregarBien");
        Dialogos.enEdt(() -> {
            javax.swing.JTextField codigo = Pantalla.campo(otra, "txtCodigo");
            codigo.setText("T8BIEN2");
            // setText fires no focus event, so each focus listener gets a FOCUS_LOST event by hand
            // to start the lookup by code.
            for (java.awt.event.FocusListener l : codigo.getFocusListeners()) {
                l.focusLost(new java.awt.event.FocusEvent(codigo, java.awt.event.FocusEvent.FOCUS_LOST));
            }
            assertEquals("ESCRITORIO T8", ((javax.swing.JTextField) Pantalla.campo(otra, "txtDescripcion")).getText().trim());
            otra.dispose();
            return null;
        });
    }
}
