/*
 * Seeds a client, a credit of operation type 8 dated inside September 2005, its initial-debt
 * detail and one instalment marked paid, then drives FormAnulaDeudaInicial. A date-range search
 * must list that single credit with its product. Voiding it must then be refused with a message,
 * and venc_borrado must stay 0. Teardown deletes child rows before their parents: instalments,
 * detail, credit, client.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Voiding initial debts: the live ones of the range are listed; one with a paid instalment cannot be voided. */
class FormAnulaDeudaInicialTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990631, '990631', 'DORA', 'DEUDAINICIAL')");
        // 05/09/2005 lies inside the 01/09/2005 to 30/09/2005 range searched below. Three
        // instalments totalling 900000 are declared, though only one instalment row is inserted.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_tipoperacion, venc_cancelado, venc_borrado, venc_cantcuota, venc_totalc) values "
                + "(990631, 0, '990631', '05/09/2005', 8, 0, 0, 3, 900000)");
        Dialogos.sql("insert into deuinicial (dini_numcredito, dini_producto) values (990631, 'PRUEBA FORM1 HELADERA')");
        // vcta_pagado 1 marks this instalment as paid, and that is what the void must refuse.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_totcuota, vcta_pagado, vcta_borrado) values (990631, 990631, '990631', 300000, 1, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from vencuota where vcta_nrocredito = 990631");
        Dialogos.sql("delete from deuinicial where dini_numcredito = 990631");
        Dialogos.sql("delete from ventacre where venc_nro = 990631");
        Dialogos.sql("delete from clientes where cli_cedula = '990631'");
    }

    @Test
    void unaDeudaConCuotaPagadaNoSeAnula() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormAnulaDeudaInicial");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("01/09/2005");
            ((JTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("30/09/2005");
            ((AbstractButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            JTable tabla = Pantalla.campo(pantalla, "tabla1");
            // The count of one assumes that no other initial debt in the tested database falls in
            // that range.
            assertEquals(1, tabla.getRowCount());
            // The first column holds the credit number as text, and the third holds the product of
            // the debt detail.
            assertEquals("990631", tabla.getValueAt(0, 0));
            assertEquals("PRUEBA FORM1 HELADERA", tabla.getValueAt(0, 2).toString().trim());
            // Selecting the row first gives the void button a credit to act on.
            tabla.setRowSelectionInterval(0, 0);
            ((AbstractButton) Pantalla.campo(pantalla, "jButton2")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("No se puede anular, ya que cuenta con cuota pagada"));
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select venc_borrado from ventacre where venc_nro = 990631")) {
            assertTrue(rs.next());
            // The refusal must leave the credit undeleted, with venc_borrado still 0.
            assertEquals(0, rs.getInt(1));
        }
        // Disposing on the event thread closes the window so the next test opens a fresh one.
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
