/*
 * Tests the gym-fee collections screen. One client and one type-15 payment of 45000 are inserted
 * on 09/09/2031, the screen searches that day, and the printed list is checked for the amount.
 * Cleanup runs before the inserts and again after the test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Impresora;
import soporte.Pantalla;

class FormConCuotasGymTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (977481, '977481', 'ROSA', 'GIMNASIO')");
        Dialogos.sql("insert into pagoventa (pven_nro, pven_tipventa, pven_fecha, pven_cliente, pven_montorgs, pven_vuelto) values (977481, 15, '09/09/2031', '977481', 45000, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from pagoventa where pven_nro = 977481");
        Dialogos.sql("delete from clientes where cli_cod = 977481");
    }

    /** The collections of the dates are listed and the list is printed (the print dialog approved) on the virtual printer. */
    @Test
    void laListaDeCobranzasSeImprime() throws Exception {
        FormConCuotasGym p = Pantalla.abrir("View.FormConCuotasGym");
        Dialogos.enEdt(() -> {
            DatosView.texto(p, "txtFechainicial", "09/09/2031");
            DatosView.texto(p, "txtFechafinal", "09/09/2031");
            DatosView.clic(p, "btnBuscar");
            return null;
        });
        JButton imprimir = Pantalla.campo(p, "btnImprimir");
        // The print click is queued with invokeLater instead of being run through Dialogos.enEdt,
        // so this thread goes on to Impresora.pdf while the click is still being handled.
        SwingUtilities.invokeLater(imprimir::doClick);
        // The printed text is fetched with the client's 'surname ,name' string and must show 45000
        // written as 45.000, with a dot as the thousands separator.
        assertTrue(Impresora.pdf("GIMNASIO ,ROSA").contains("45.000"));
        p.dispose();
    }
}
