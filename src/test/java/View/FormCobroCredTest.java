/*
 * Seeds a client with two credits, opens the refinanced-accounts listing and filters it to that
 * client, then double-clicks the listed row to open FormCobroCred. It checks that the collection
 * screen shows the client's code and name and lists both credits. All Swing work runs on the event
 * thread through Dialogos.enEdt. The collection window is disposed and waited on before the
 * listing is disposed, and every seeded row is removed by its fixed key after each test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/**
 * A double click on a refinanced account opens the credit collection for its client: it lists every
 * credit of the client, the insurance one too.
 */
class FormCobroCredTest {

    @BeforeEach
    void datos() throws Exception {
        // Running the teardown first clears rows left by an earlier failed run, so the fixed keys
        // 996051 and 996052 can be inserted again.
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (996051, '996051', 'RAMON', 'DLGCOBRO')");
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_empresa, ven_borrado) values (996051, '01/02/2020', 0, 0)");
        // Credit 996051 belongs to sale 996051, has venc_referencia 1 and a chassis. Credit 996052
        // has venc_seguro 1, no sale and no reference, so only the client code ties it to the same
        // client.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_referencia, venc_quitarlista, venc_moneda, venc_borrado, venc_cancelado, venc_seguro, venc_tipoperacion, venc_totalc, venc_saldo, venc_chasis) values "
                + "(996051, 996051, '996051', 1, 0, 1, 0, 0, 0, 2, 900000, 600000, 'CHDLG51'), "
                + "(996052, 0, '996051', 0, 0, 1, 0, 0, 1, 12, 300000, 300000, '')");
        // Two instalments of credit 996051: the first is paid, the second is still unpaid with a
        // far-off due date.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_cliente, vcta_fechavenci, vcta_totcuota, vcta_nrocredito, vcta_pagado, vcta_borrado) values "
                + "(996051, 1, '996051', '01/03/2020', 300000, 996051, 1, 0), (996052, 2, '996051', '01/04/2099', 300000, 996051, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // Deletes run in the reverse of the insert order: instalments, credits, sale header, then
        // client.
        Dialogos.sql("delete from vencuota where vcta_nrocredito in (996051, 996052)");
        Dialogos.sql("delete from ventacre where venc_nro in (996051, 996052)");
        Dialogos.sql("delete from ventacab where ven_nro = 996051");
        Dialogos.sql("delete from clientes where cli_cod = 996051");
    }

    @Test
    void listaTodosLosCreditosDelClienteElegido() throws Exception {
        java.awt.Window listado = Pantalla.abrir("formularios.FormListadoCuentasModificadasRefinanciadas");
        JTable cuentas = Pantalla.campo(listado, "tabla");
        // Filter, search and assertions share one event-thread block, so the table is read right
        // after doClick has run the search listener.
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(listado, "chkCliente")).setSelected(true);
            ((JTextField) Pantalla.campo(listado, "txtCodCliente")).setText("996051");
            ((AbstractButton) Pantalla.campo(listado, "jButtonBuscar")).doClick();
            assertEquals(1, cuentas.getRowCount());
            // Column 2 of the listing shows the client as "code - NAME SURNAME".
            assertEquals("996051 - RAMON DLGCOBRO", cuentas.getValueAt(0, 2).toString().trim());
            // Row 0 is selected so the double-click below lands on the client's account.
            cuentas.setRowSelectionInterval(0, 0);
            return null;
        });
        // A MOUSE_CLICKED event with clickCount 2 at (5,5) falls inside the first row;
        // dispatchEvent delivers it at once, and abrirDesde returns the FormCobroCred window this
        // opens.
        FormCobroCred cobro = Dialogos.abrirDesde(() -> cuentas.dispatchEvent(new MouseEvent(cuentas,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)), FormCobroCred.class);
        Dialogos.enEdt(() -> {
            assertEquals("996051", ((JTextField) Pantalla.campo(cobro, "txtCodCliente")).getText());
            assertEquals("RAMON DLGCOBRO", ((JTextField) Pantalla.campo(cobro, "txtCliNombre")).getText().trim());
            JTable creditos = Pantalla.campo(cobro, "tabla1");
            // Exactly two rows are expected: the ordinary credit and the insurance credit.
            assertEquals(2, creditos.getRowCount());
            boolean normal = false, seguro = false;
            // Every cell is searched rather than one column, so the check does not depend on
            // column order; each flag stays true once any cell matches.
            for (int f = 0; f < creditos.getRowCount(); f++) {
                for (int c = 0; c < creditos.getColumnCount(); c++) {
                    Object v = creditos.getValueAt(f, c);
                    normal |= v != null && v.toString().trim().equals("996051");
                    seguro |= v != null && v.toString().trim().equals("996052");
                }
            }
            assertTrue(normal && seguro);
            cobro.dispose();
            return null;
        });
        // Waiting for the close keeps the listing open until the collection window is gone.
        Dialogos.esperarCierre(cobro);
        Dialogos.enEdt(() -> { listado.dispose(); return null; });
    }
}
