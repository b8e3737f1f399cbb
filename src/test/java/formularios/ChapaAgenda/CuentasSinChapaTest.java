/*
 * Checks the sales-without-plate screen. Setup writes a client with a sale, a credit and two
 * instalments, one paid and one part-paid. The first test opens the payment history search from
 * the screen. The second adds a confirmed sale with a vehicle and lists it by client name, and the
 * third records a call for the sale through FormLlamadasNew. Cleanup also removes the rows the
 * second and third tests add, deleting children before the sales.
 */
package formularios.ChapaAgenda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Cobranzas.FormLlamadasNew;
import formularios.FromListCuotaModiRef1;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The sales without plates: the payment history search it opens, and the call agenda of a sale. */
class CuentasSinChapaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990601, '990601', 'CARLA', 'SINCHAPA')");
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_borrado) values (990601, '990601', 0)");
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente) values (990601, 990601, '990601')");
        // Instalment 1 is 300000, fully delivered and paid. Instalment 2 is 300000 with 100000
        // delivered, and not paid.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_nrocredito, vcta_cliente, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_fechapago, vcta_borrado) values "
                + "(990601, 1, 990601, '990601', '10/01/2020', 300000, 300000, 1, '09/01/2020', 0), "
                + "(990602, 2, 990601, '990601', '10/02/2020', 300000, 100000, 0, null, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from llamadas where l_credito = 990601");
        Dialogos.sql("delete from vencuota where vcta_nrocredito = 990601");
        Dialogos.sql("delete from ventacre where venc_nro = 990601");
        Dialogos.sql("delete from ventadet where det_nro = 990611");
        Dialogos.sql("delete from vehiculo where ve_nro = 990611");
        Dialogos.sql("delete from ventacab where ven_nro in (990601, 990611)");
        Dialogos.sql("delete from clientes where cli_cedula = '990601'");
    }

    /** BUSQUEDA HISTORIALES PAGOS: the instalments of the client, with paid and pending totals. */
    @Test
    void historialDePagosDelCliente() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.ChapaAgenda.CuentasSinChapa");
        AbstractButton b = Pantalla.campo(pantalla, "jButton9");
        FromListCuotaModiRef1 historial = Dialogos.abrirDesde(b::doClick, FromListCuotaModiRef1.class);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(historial, "btnBuscar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Ingrese el cliente o el numero de credito"));
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(historial, "txtCliente")).setText("990601");
            ((JButton) Pantalla.campo(historial, "btnBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(historial, "tabla");
        assertEquals(2, tabla.getRowCount());
        assertEquals("PAGADO", tabla.getValueAt(0, 5));
        assertEquals("PENDIENTE", tabla.getValueAt(1, 5));
        String totales = ((JLabel) Pantalla.campo(historial, "lblTotales")).getText();
        // Paid is the delivered sum, 300.000 + 100.000 = 400.000. Pending is 600.000 − 400.000 =
        // 200.000, all of it from instalment 2.
        assertTrue(totales.contains("PAGADO: 400.000"), totales);
        assertTrue(totales.contains("PENDIENTE: 200.000"), totales);
        Dialogos.enEdt(() -> { historial.dispose(); pantalla.dispose(); return null; });
    }

    /** A sale never put on the agenda (no date) is listed and painted without a date message. */
    @Test
    void unaVentaSinAgendaSeListaSinMensaje() throws Exception {
        // A second, confirmed sale whose detail product code matches the vehicle's ve_detprod;
        // ven_ultimaagenda is left unset.
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_borrado, ven_confirmado, ven_tipo, ven_fecha, ven_hora) values (990611, '990601', 0, 1, 1, '10/01/2020', '08:00:00')");
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_borrado) values (990611, 'CHSINCHAPA611', 0)");
        Dialogos.sql("insert into vehiculo (ve_nro, ve_detprod, ve_recienimportado) values (990611, 'CHSINCHAPA611', 0)");
        java.awt.Window pantalla = Pantalla.abrir("formularios.ChapaAgenda.CuentasSinChapa");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtCli")).setText("carla sinchapa");
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            // The id cell holds an Integer, so it is compared with the int 990611 and not with a
            // string.
            assertEquals(990611, tabla.getValueAt(0, 0));
            // prepareRenderer runs each column's renderer on row 0 as painting would, so any
            // notice raised while rendering a row with no date lands in avisos.
            for (int c = 0; c < tabla.getColumnCount(); c++) {
                tabla.prepareRenderer(tabla.getCellRenderer(0, c), 0, c);
            }
            return null;
        });
        assertTrue(Pantalla.avisos.isEmpty(), Pantalla.avisos.toString());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** The call is recorded and its date becomes the sale's last agenda, which the list reads back. */
    @Test
    void agendarLlamadaDeLaVenta() throws Exception {
        // Three days from today, in the dd/MM/yyyy form that the date field and the stored columns
        // use.
        String proxima = java.time.LocalDate.now().plusDays(3).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        FormLlamadasNew llamada = Dialogos.enEdt(() -> {
            FormLlamadasNew d = new FormLlamadasNew(null, false);
            // Login, the cédula, the credit number and the seller lookup are set before the dialog
            // is shown. The 4 put into lboperacion becomes l_operacion.
            d.Login(1, true, null);
            d.pasarCedula("990601");
            FormLlamadasNew.txtCredito.setText("990601");
            d.saberVendedorAgMantenimiento("990601");
            d.lboperacion.setText("4");
            d.setVisible(true);
            // By this point, the name label shows the client with cédula 990601.
            assertEquals("CARLA SINCHAPA", ((JLabel) Pantalla.campo(d, "lblNombre")).getText());
            ((JTextField) Pantalla.campo(d, "txtFecFijada")).setText(proxima);
            ((JTextArea) Pantalla.campo(d, "txtObservacion")).setText("llamar por la chapa");
            ((JButton) Pantalla.campo(d, "btnGuardar")).doClick();
            return d;
        });
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select l_fecfijada, l_operacion, l_observacion, (select ven_ultimaagenda from ventacab where ven_nro = 990601) from llamadas where l_credito = 990601")) {
            assertTrue(rs.next());
            assertEquals(proxima, rs.getString(1).trim());
            assertEquals(4, rs.getInt(2));
            // The observation was typed in lower case and is stored upper case.
            assertEquals("LLAMAR POR LA CHAPA", rs.getString(3).trim());
            // The same date must also be written to ven_ultimaagenda of sale 990601.
            assertEquals(proxima, rs.getString(4).trim());
        }
        // Saving closes the dialog, so it is no longer displayable.
        assertTrue(!llamada.isDisplayable());
    }
}
