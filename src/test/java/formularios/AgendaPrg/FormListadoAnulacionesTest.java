/*
 * Seeds a client, a credit 990581 that refers to that client by cédula, and two voidings. One, on
 * 20/06/2003, is for operation 14 and points at the credit; the other, on 21/07/2003, is for
 * operation 7. Searching with the load-date filter over June 2003 must list only the first. That
 * row must show operation 14 as CREDITO and the client's name and surname, which are reached
 * through the credit.
 */
package formularios.AgendaPrg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import soporte.Dialogos;
import soporte.Pantalla;

/** The voidings of a date range, each with its operation name and the client it concerned. */
class FormListadoAnulacionesTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990581, '990581', 'LUIS', 'ANULADO')");
        // The credit refers to the client by cédula text, the link the client column of the
        // listing depends on.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente) values (990581, 0, '990581')");
        // an_numoperacio of the first voiding is the credit number; the second voiding falls
        // outside the June range searched below.
        Dialogos.sql("insert into anulacion (an_nro, an_motivo, an_operacion, an_numoperacio, an_usuario, an_fecha, an_hora, an_borrado, an_pc) values "
                + "(990581, 'PRUEBA FORM1 CREDITO MAL CARGADO', 14, 990581, 1, '20/06/2003', '10:00:00', 0, 'PC1'), "
                + "(990582, 'PRUEBA FORM1 OTRO DIA', 7, 5, 1, '21/07/2003', '10:00:00', 0, 'PC1')");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from anulacion where an_nro in (990581, 990582)");
        Dialogos.sql("delete from ventacre where venc_nro = 990581");
        Dialogos.sql("delete from clientes where cli_cedula = '990581'");
    }

    @Test
    void listaLasAnulacionesDelRangoConSuCliente() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.AgendaPrg.FormListadoAnulaciones");
        Dialogos.enEdt(() -> {
            java.util.Date desde = new SimpleDateFormat("dd/MM/yyyy").parse("01/06/2003");
            java.util.Date hasta = new SimpleDateFormat("dd/MM/yyyy").parse("30/06/2003");
            ((JCheckBox) Pantalla.campo(pantalla, "chkFechaCarga")).setSelected(true);
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(desde);
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(hasta);
            FormListadoAnulaciones.btnBuscar.doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        // Exactly one row, because the July voiding lies outside 01/06 to 30/06.
        assertEquals(1, tabla.getRowCount());
        assertEquals("PRUEBA FORM1 CREDITO MAL CARGADO", tabla.getValueAt(0, 0));
        assertEquals("CREDITO", tabla.getValueAt(0, 4));
        assertEquals("LUIS ANULADO", tabla.getValueAt(0, 5));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
