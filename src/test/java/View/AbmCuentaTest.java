/*
 * Tests the bank-account screen against fixed numbers: before each test datos clears leftovers and
 * inserts bank 990951, and after each test borrar deletes accounts numbered T8-... together with
 * that bank. Each test drives the screen in one event-thread task: add or modify, type the account
 * number and press Enter, fill the fields, then save. Results are read from the messages in
 * Pantalla.avisos and from the cuenta table.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Bank accounts: a new account is saved with its bank; without a description nothing is saved. */
class AbmCuentaTest {

    @BeforeEach
    void datos() throws Exception {
        // Cleaning first means rows left by an interrupted run cannot make the bank insert fail on
        // a repeated ban_nro.
        borrar();
        Dialogos.sql("insert into banco (ban_nro, ban_descripcion, ban_borrado) values (990951, 'BANCO CUENTA T8', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from cuenta where cuen_numcuenta like 'T8-%'");
        Dialogos.sql("delete from banco where ban_nro = 990951");
    }

    @Test
    void grabaLaCuentaNueva() throws Exception {
        AbmCuenta pantalla = Pantalla.abrir("View.AbmCuenta");
        // Cleared after opening, so only messages raised by this test's steps are checked.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosView.clic(pantalla, "jBtnAgregar");
            DatosView.texto(pantalla, "txtNumcuenta", "T8-0001");
            // Enter is pressed on the account number right after typing it, before the other
            // fields are filled.
            Dialogos.tecla(Pantalla.campo(pantalla, "txtNumcuenta"), java.awt.event.KeyEvent.VK_ENTER);
            DatosView.texto(pantalla, "txtDescripcion", "CUENTA CORRIENTE T8");
            JComboBox<?> banco = Pantalla.campo(pantalla, "cmbBanco");
            for (int i = 0; i < banco.getItemCount(); i++) {
                // The bank is picked by its "990951 - " combo prefix; if several items matched,
                // the last one would stay selected.
                if (banco.getItemAt(i).toString().startsWith("990951 - ")) {
                    banco.setSelectedIndex(i);
                }
            }
            DatosView.clic(pantalla, "jBtnGrabar");
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Cuenta graba satisfactoriamente"), Pantalla.avisos.toString());
        // Both columns are trimmed, so the check still passes if stored values carry padding
        // blanks.
        assertEquals("CUENTA CORRIENTE T8", DatosView.uno("select trim(cuen_descripcion) from cuenta where trim(cuen_numcuenta) = 'T8-0001' and cuen_banco = 990951"));
        pantalla.dispose();
    }

    @Test
    void sinDescripcionNoGraba() throws Exception {
        AbmCuenta pantalla = Pantalla.abrir("View.AbmCuenta");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosView.clic(pantalla, "jBtnAgregar");
            DatosView.texto(pantalla, "txtNumcuenta", "T8-0002");
            Dialogos.tecla(Pantalla.campo(pantalla, "txtNumcuenta"), java.awt.event.KeyEvent.VK_ENTER);
            // The description is emptied explicitly so the save reaches the empty-description
            // message.
            DatosView.texto(pantalla, "txtDescripcion", "");
            DatosView.clic(pantalla, "jBtnGrabar");
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Favor ingresar decripcion!!!"), Pantalla.avisos.toString());
        // uno returns the count as text, so "0" confirms that no row was written for T8-0002.
        assertEquals("0", DatosView.uno("select count(*) from cuenta where trim(cuen_numcuenta) = 'T8-0002'"));
        pantalla.dispose();
    }

    /** Leaving the fund entry twice with the same amount takes it off the overdraft only once. */
    @Test
    void elIngresoDescuentaElSobregiroUnaSolaVez() throws Exception {
        // Bank and account 995606 are not covered by borrar's patterns, so the finally below
        // removes them.
        Dialogos.sql("insert into banco (ban_nro, ban_descripcion, ban_borrado) values (995606, 'BANCO W3', 0)");
        Dialogos.sql("insert into cuenta (cuen_nro, cuen_descripcion, cuen_numcuenta, cuen_banco, cuen_sobregiro, cuen_fondo, cuen_borrado) "
                + "values (995606, 'CUENTA W3', 'W3-995606', 995606, 1000, 0, 0)");
        try {
            AbmCuenta pantalla = Pantalla.abrir("View.AbmCuenta");
            Dialogos.enEdt(() -> {
                DatosView.clic(pantalla, "jBtnModificar");
                DatosView.texto(pantalla, "txtNumcuenta", "W3-995606");
                Dialogos.tecla(Pantalla.campo(pantalla, "txtNumcuenta"), java.awt.event.KeyEvent.VK_ENTER);
                javax.swing.JTextField ingreso = Pantalla.campo(pantalla, "txtFondoingresar");
                // The same 300 is entered and focus loss is fired twice by calling the listeners
                // directly. Applied once, this gives overdraft 1000 - 300 = 700 and fund 0 + 300 =
                // 300; applied twice it would be 400 and 600.
                for (int vez = 0; vez < 2; vez++) {
                    ingreso.setText("300");
                    java.awt.event.FocusEvent e = new java.awt.event.FocusEvent(ingreso, java.awt.event.FocusEvent.FOCUS_LOST);
                    for (java.awt.event.FocusListener l : ingreso.getFocusListeners()) {
                        l.focusLost(e);
                    }
                }
                DatosView.clic(pantalla, "jBtnGrabar");
                return null;
            });
            // round(...)::int turns the stored amounts into plain integers, so the text compares
            // as "700".
            assertEquals("700", DatosView.uno("select round(cuen_sobregiro)::int from cuenta where cuen_nro = 995606"));
            assertEquals("300", DatosView.uno("select round(cuen_fondo)::int from cuenta where cuen_nro = 995606"));
            pantalla.dispose();
        } finally {
            Dialogos.sql("delete from cuenta where cuen_nro = 995606");
            Dialogos.sql("delete from banco where ban_nro = 995606");
        }
    }
}
