/*
 * Tests the collection list screen's overdue-installments option. Each test seeds a client with
 * one credit of two unpaid 100000 installments, the first due 01/02/2020 and the second due
 * 01/02/2099. The test then checks that only the past one is listed. Rows are removed by cedula
 * both before and after each test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormListaCobroPrestamoTest {

    static final String CED = "9771310";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (977131, ?, 'LUIS', 'PRESTAMO')", CED);
        // Credit 977131 is the number the installments point to through vcta_nrocredito. It has
        // two installments, matching venc_cantcuota.
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_tipoperacion, venc_borrado, venc_cancelado, venc_numventa, venc_cantcuota) "
                + "values (977131, ?, 1, 0, 0, 977131, 2)", CED);
        cuota(977131, 1, "01/02/2020");
        cuota(977132, 2, "01/02/2099");
    }

    /**
     * Inserts one unpaid installment (entrega and pagado 0) with the given row number, position in
     * the credit and dd/MM/yyyy due date.
     */
    static void cuota(int nro, int num, String vence) throws Exception {
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_cliente, vcta_nrocredito, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_borrado) "
                + "values (?, ?, ?, 977131, ?, 100000, 0, 0, 0)", nro, num, CED, vence);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from vencuota where vcta_cliente = ?", CED);
        Dialogos.sql("delete from ventacre where venc_cliente = ?", CED);
        Dialogos.sql("delete from clientes where cli_cod = 977131");
    }

    /** Whether an installment row with that due date is listed. */
    private boolean cuotaListada(TableModel m, String vence) {
        // Every cell is scanned, so the check does not depend on which column holds the due date.
        // Values are compared as trimmed strings, and a null cell becomes "null", which never
        // matches.
        for (int i = 0; i < m.getRowCount(); i++) {
            for (int c = 0; c < m.getColumnCount(); c++) {
                if (vence.equals(String.valueOf(m.getValueAt(i, c)).trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** "Cuotas vencidas" of a client lists its unpaid installments already due, not the later ones. */
    @Test
    void listaLasCuotasVencidasDelCliente() throws Exception {
        FormListaCobroPrestamo p = Pantalla.abrir("View.FormListaCobroPrestamo");
        // The client filter and cedula are set before the radio button click that builds the
        // listing.
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(p, "chkCliente")).setSelected(true);
            ((JTextField) Pantalla.campo(p, "txtCodCliente")).setText(CED);
            ((JRadioButton) Pantalla.campo(p, "rbCuotasvencidas")).doClick();
            return null;
        });
        // The screen's table model is read by its field name, modelo.
        TableModel m = Pantalla.campo(p, "modelo");
        assertTrue(cuotaListada(m, "01/02/2020"));
        assertFalse(cuotaListada(m, "01/02/2099"));
        p.dispose();
    }
}
