/*
 * Seeds an operation type, a client, one active credit in currency 1 and three instalments in
 * 2030, then runs the instalments listing for March 2030, searched by surname. It checks the
 * single row's columns and the count and guaraní total labels, all on the event thread, and closes
 * the screen there.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** The instalments-to-collect listing shows, per credit, what falls due in the range and what was already overdue before it. */
class FormListadoCuotaClientesTest {

    /**
     * Cedula shared by the client, the credit and its instalments, which link to the client by it.
     */
    private static final String CED = "RT997041";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // tip_listadoventacre is 1, and the description is the text expected in column 1.
        Dialogos.sql("insert into tipoperacion (tip_id, tip_codigo, tip_descripcion, tip_listadoventacre) values (997041, 997041, 'OPERACION RT', 1)");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (997041, ?, 'LIA', 'CUOTASRT')", CED);
        // no new operation type: null, as the listings read it (0 would be the type VENTA)
        Dialogos.sql("insert into ventacre (venc_nro, venc_tipoperacion, venc_numventa, venc_cliente, venc_moneda, venc_cancelado, venc_borrado, "
                + "venc_nuevotipoperacion, venc_nomostrarenbalance, venc_seguro, venc_empleado) values (997041, 997041, 0, ?, 1, 0, 0, null, 0, 0, 0)", CED);
        // February's 300 falls before the range and is overdue; March's 500 less its 100 delivered
        // leaves 400 due in the range; April's 500 falls after it and adds nothing.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_entrega, vcta_nrocredito, vcta_fechavenci, vcta_pagado, vcta_borrado) values "
                + "(997041, 1, ?, 300, 0, 997041, '10/02/2030', 0, 0), (997042, 2, ?, 500, 100, 997041, '10/03/2030', 0, 0), "
                + "(997043, 3, ?, 500, 0, 997041, '10/04/2030', 0, 0)", CED, CED, CED);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from vencuota where vcta_nro between 997041 and 997043");
        Dialogos.sql("delete from ventacre where venc_nro = 997041");
        Dialogos.sql("delete from clientes where cli_cod = 997041");
        Dialogos.sql("delete from tipoperacion where tip_id = 997041");
    }

    @Test
    void listaLaCuotaDelMesYElAtraso() throws Exception {
        FormListadoCuotaClientes pantalla = Pantalla.abrir("formularios.FormListadoCuotaClientes");
        utGen ut = new utGen();
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        Dialogos.enEdt(() -> {
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/03/2030"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("31/03/2030"));
            ((JTextField) Pantalla.campo(pantalla, "txtbuscador")).setText("cuotasrt");
            // The lower-case 'cuotasrt' typed above must match the stored 'CUOTASRT'; btnBuscar is
            // static and clicked through the class.
            FormListadoCuotaClientes.btnBuscar.doClick();
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            // Three instalments of one credit still give one row.
            assertEquals(1, tabla.getModel().getRowCount());
            assertEquals("997041", tabla.getModel().getValueAt(0, 0));
            assertEquals("OPERACION RT", tabla.getModel().getValueAt(0, 1));
            assertEquals("LIA CUOTASRT", tabla.getModel().getValueAt(0, 3));
            // Column 4 carries the overdue 300 and column 5 the 400 due in March.
            assertEquals(ut.cambDecimal(300), tabla.getModel().getValueAt(0, 4));
            assertEquals(ut.cambDecimal(400), tabla.getModel().getValueAt(0, 5));
            // Currency 1 of the credit shows as GUARANIES.
            assertEquals("GUARANIES", tabla.getModel().getValueAt(0, 6));
            assertEquals("CLIENTE", tabla.getModel().getValueAt(0, 7));
            assertEquals("1", ((JLabel) Pantalla.campo(pantalla, "txtCantidad")).getText());
            // The guaraní total is the 400 due in the range, without the 300 overdue.
            assertEquals(ut.cambDecimal(400), ((JLabel) Pantalla.campo(pantalla, "txtSumaGuarani")).getText());
            pantalla.dispose();
            return null;
        });
    }
}
