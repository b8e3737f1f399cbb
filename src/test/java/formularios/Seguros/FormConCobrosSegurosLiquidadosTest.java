/*
 * Seeds one insurance company (9702) and, under key 970031, a client, a credit sale, an
 * instalment, a payment and a paid receipt line. The test then searches
 * FormConCobrosSegurosLiquidados for June 2030 and client text "dlgl", selects the single row and
 * presses R to open FIngresoNroReciboSeguro. It types 55 there, accepts, and reads vencuota back.
 * Setup clears first and teardown clears again, so every test starts from the same rows.
 */
package formularios.Seguros;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import View.FIngresoNroReciboSeguro;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormConCobrosSegurosLiquidadosTest {

    @BeforeEach
    void datos() throws Exception {
        // Deleting first removes rows left by a run that stopped before teardown, so the inserts
        // below with fixed keys cannot collide with them.
        borrar();
        Dialogos.sql("insert into empresa_terceros (empt_id, empt_descripcion) values (9702, 'SEGUROS DLGL')");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (970031, '9700031', 'RUT', 'DLGL')");
        // The insert-select takes the lowest us_nro in usuario, so the sale points at a user that
        // exists; venc_cliente holds the cédula string '9700031', not cli_cod.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_tipoperacion, venc_tiposeguro, venc_moneda, venc_borrado, venc_empresaseguro, usuariosct) "
                + "select 970031, 970031, '9700031', 12, 1, 1, 0, 9702, min(us_nro) from usuario");
        // The instalment starts with vcta_checkseguro false, so the true read at the end can only
        // come from the receipt dialog.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numventa, vcta_numcuota, vcta_totcuota, vcta_borrado, vcta_fechavenci, vcta_seguroliquidado, vcta_checkseguro) values (970031, 970031, 970031, 1, 100000, 0, '15/06/2030', 1, false)");
        Dialogos.sql("insert into pagoventa (pven_nro, pven_numventa, pven_cliente, pven_tipventa, pven_borrado, pven_fecha, pven_fechacarga) values (970031, 970031, '9700031', 12, 0, '15/06/2030', '15/06/2030')");
        // The receipt line pays instalment 1 of credit 970031 in full (100000), dated inside the
        // 01/06–30/06/2030 search range.
        Dialogos.sql("insert into det_recibo (dr_nro, dr_nropago, dr_numcredito, dr_nrocuota, dr_monto, dr_montointeres, dr_borrado, dr_pagado, dr_fecha) values (970031, 970031, 970031, 1, 100000, 0, 0, 1, '15/06/2030')");
    }

    @AfterEach
    void borrar() throws Exception {
        // Rows go in the reverse of the order they were inserted: receipt line, payment,
        // instalment, sale, client, company.
        Dialogos.sql("delete from det_recibo where dr_nro = 970031");
        Dialogos.sql("delete from pagoventa where pven_nro = 970031");
        Dialogos.sql("delete from vencuota where vcta_nro = 970031");
        Dialogos.sql("delete from ventacre where venc_nro = 970031");
        Dialogos.sql("delete from clientes where cli_cod = 970031");
        Dialogos.sql("delete from empresa_terceros where empt_id = 9702");
    }

    /** The liquidated insurance collection of the period is listed; R gives its instalment the receipt number typed. */
    @Test
    void elCobroSeListaYRecibeSuNumeroDeRecibo() throws Exception {
        FormConCobrosSegurosLiquidados pantalla = Pantalla.abrir("formularios.Seguros.FormConCobrosSegurosLiquidados");
        JTable tabla = Pantalla.campo(pantalla, "table");
        Dialogos.enEdt(() -> {
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("01/06/2030");
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("30/06/2030");
            ((JTextField) Pantalla.campo(pantalla, "txtCli")).setText("dlgl");
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            // With no rows this throws IllegalArgumentException, and enEdt rethrows it, so an
            // empty search fails here before the count check.
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // On failure the message lists the option-pane texts the screen raised during the search.
        assertEquals(1, tabla.getRowCount(), Pantalla.avisos.toString());
        // The key press is posted through abrirDesde because the modal dialog it opens blocks the
        // event thread until it closes.
        FIngresoNroReciboSeguro recibo = Dialogos.abrirDesde(() -> Dialogos.tecla(tabla, KeyEvent.VK_R), FIngresoNroReciboSeguro.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(recibo, "txtNro")).setText("55");
            ((JButton) Pantalla.campo(recibo, "btnAceptar")).doClick();
            return null;
        });
        // The vencuota query runs only after the dialog has closed and the event thread has
        // processed what followed the accept.
        Dialogos.esperarCierre(recibo);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select vcta_segrecibo, vcta_checkseguro from vencuota where vcta_nro = 970031")) {
            rs.next();
            assertEquals(55, rs.getInt(1));
            assertEquals(true, rs.getBoolean(2));
        }
        pantalla.dispose();
    }
}
