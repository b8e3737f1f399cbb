/*
 * Checks the collection target screen. Setup writes a client's credit, one instalment and two
 * payments, one in May and one in April 2031, each with a receipt line. The target is then
 * computed for 31/05/2031, and the totals for the current and previous month are read.
 */
package formularios.Caja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormMetasCobranzasTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (982121, '9821211', 'NORA', 'DLGQ')");
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_moneda, venc_borrado) values (982121, 982121, '9821211', 1, 0)");
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numventa, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_borrado) values (982121, 982121, 982121, 1, '9821211', 500000, 0)");
        Dialogos.sql("insert into pagoventa (pven_nro, pven_numventa, pven_cliente, pven_tipventa, pven_borrado, pven_fechacarga) values "
                + "(982121, 982121, '9821211', 4, 0, '15/05/2031'), (982122, 982121, '9821211', 5, 0, '20/04/2031')");
        // May's receipt line has 300000 with 20000 of interest; April's has 200000 with none.
        Dialogos.sql("insert into det_recibo (dr_nro, dr_nropago, dr_numcredito, dr_nrocuota, dr_monto, dr_montointeres, dr_borrado) values "
                + "(982121, 982121, 982121, 1, 300000, 20000, 0), (982122, 982122, 982121, 1, 200000, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        // Rows are deleted from the receipt lines up to the client, the reverse of the insert
        // order.
        Dialogos.sql("delete from det_recibo where dr_nro in (982121, 982122)");
        Dialogos.sql("delete from pagoventa where pven_nro in (982121, 982122)");
        Dialogos.sql("delete from vencuota where vcta_nro = 982121");
        Dialogos.sql("delete from ventacre where venc_nro = 982121");
        Dialogos.sql("delete from clientes where cli_cod = 982121");
    }

    /** The instalments collected in the month (without interest) are compared with the month before. */
    @Test
    void comparaLoCobradoConElMesAnterior() throws Exception {
        FormMetasCobranzas pantalla = Pantalla.abrir("formularios.Caja.FormMetasCobranzas");
        Dialogos.enEdt(() -> {
            // txtFechaCal and txtGsact are static and are set or read through the class. This date
            // makes May 2031 the current month.
            FormMetasCobranzas.txtFechaCal.setText("31/05/2031");
            pantalla.consultarMeta();
            return null;
        });
        // The current month without interest is 300000 − 20000 = 280.000,00; the previous month's
        // label shows April's 200.000,00.
        assertEquals("280.000,00", FormMetasCobranzas.txtGsact.getText());
        assertEquals("200.000,00", ((JLabel) Pantalla.campo(pantalla, "txtGsant")).getText());
        pantalla.dispose();
    }
}
