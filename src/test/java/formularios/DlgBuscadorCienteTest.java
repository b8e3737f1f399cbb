/*
 * Checks how DlgBuscadorCiente hands the chosen client back to two different callers.
 * FormJudiciales opens it from a button and receives only the cedula in its code field.
 * FormClientesSimplificados opens it with F8 on its code field and gets the whole client filled
 * in. Each test seeds one client with code 99001 and cedula 7700991; cleanup removes it, along
 * with the nationality and zone rows the second test adds.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import View.FormClientesSimplificados;
import View.FormJudiciales;
import soporte.Dialogos;
import soporte.Pantalla;

class DlgBuscadorCienteTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from clientes where cli_cedula = '7700991'");
        Dialogos.sql("delete from nacionalidad where nac_cod = 99001");
        Dialogos.sql("delete from zona where zon_cod = 99001");
    }

    /** FormJudiciales (origen 1) searches a client by surname and receives its cedula in buscaCliente. */
    @Test
    void laCedulaElegidaLlegaAFormJudiciales() throws Exception {
        Dialogos.sql("insert into clientes (cli_cod, cli_nombre, cli_apelli, cli_cedula) values (99001, 'ZOILO', 'QUIRNOVSKY', '7700991')");
        // FormJudiciales is built directly, with a null owner, false and an empty string, instead
        // of being opened through Pantalla.abrir.
        FormJudiciales pantalla = Dialogos.enEdt(() -> new FormJudiciales(null, false, ""));
        JButton btn = Pantalla.campo(pantalla, "btnVercli");
        DlgBuscadorCiente buscar = Dialogos.abrirDesde(btn::doClick, DlgBuscadorCiente.class);
        // A lowercase part of the surname is typed, so the search must match partial text
        // regardless of case.
        Dialogos.elegirPrimero(buscar, "quirnovs");
        // getCodigo yields the cedula 7700991, not the cli_cod 99001.
        assertEquals("7700991", buscar.getCodigo());
        assertEquals("7700991", ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).getText().trim());
        pantalla.dispose();
    }

    /** F8 in the client form (no origen) loads the whole chosen client through VisualizarCliente. */
    @Test
    void elClienteElegidoSeMuestraEnteroEnElFormulario() throws Exception {
        Dialogos.sql("insert into clientes (cli_cod, cli_nombre, cli_apelli, cli_cedula, cli_direc, cli_ruc) "
                + "values (99001, 'ZOILO', 'QUIRNOVSKY', '7700991', 'CALLE PRUEBA 123', '7700991')");
        // the form's lists of nationalities and zones must not be empty
        Dialogos.sql("insert into nacionalidad (nac_cod, nac_descri) values (99001, 'PRUEBA')");
        Dialogos.sql("insert into zona (zon_cod, zon_descri) values (99001, 'ZONA PRUEBA')");
        FormClientesSimplificados pantalla = Pantalla.abrir("View.FormClientesSimplificados");
        JTextField codigo = Pantalla.campo(pantalla, "jTxtCodigo");
        DlgBuscadorCiente buscar = Dialogos.abrirDesde(() -> Dialogos.tecla(codigo, KeyEvent.VK_F8), DlgBuscadorCiente.class);
        // Here the search text is the cedula itself.
        Dialogos.elegirPrimero(buscar, "7700991");
        assertEquals("7700991", ((JTextField) Pantalla.campo(pantalla, "jTxtCedula")).getText().trim());
        assertEquals("QUIRNOVSKY", ((JTextField) Pantalla.campo(pantalla, "jTxtApellidos")).getText().trim());
        assertEquals("CALLE PRUEBA 123", ((JTextField) Pantalla.campo(pantalla, "jTxtDireccion")).getText().trim());
        pantalla.dispose();
    }
}
