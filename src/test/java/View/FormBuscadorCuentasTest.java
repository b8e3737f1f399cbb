/*
 * Drives the account picker from the account form. It opens AbmCuenta, clicks its search button to
 * open FormBuscadorCuentas and picks the first row matching "prueba dlga". It then checks that the
 * static FormBuscadorCuentas.codigo and the form's fields carry the chosen account. The inserted
 * account is removed after each test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormBuscadorCuentasTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from cuenta where cuen_nro = 99001");
    }

    /** AbmCuenta reads the chosen account number from FormBuscadorCuentas.codigo and loads the account. */
    @Test
    void laCuentaElegidaSeCargaEnAbmCuenta() throws Exception {
        // The account's number text 44-55-66 differs from its key 99001, which shows which of the
        // two the picker hands over.
        Dialogos.sql("insert into cuenta (cuen_nro, cuen_descripcion, cuen_numcuenta, cuen_banco, cuen_borrado) values (99001, 'CUENTA PRUEBA DLGA', '44-55-66', 1, 0)");
        AbmCuenta pantalla = Pantalla.abrir("View.AbmCuenta");
        JButton btn = Pantalla.campo(pantalla, "jButtonBuscar");
        FormBuscadorCuentas buscar = Dialogos.abrirDesde(btn::doClick, FormBuscadorCuentas.class);
        Dialogos.elegirPrimero(buscar, "prueba dlga");
        // codigo holds cuen_numcuenta, not cuen_nro.
        assertEquals("44-55-66", FormBuscadorCuentas.codigo);
        assertEquals("44-55-66", ((JTextField) Pantalla.campo(pantalla, "txtNumcuenta")).getText().trim());
        assertEquals("CUENTA PRUEBA DLGA", ((JTextField) Pantalla.campo(pantalla, "txtDescripcion")).getText().trim());
        pantalla.dispose();
    }
}
