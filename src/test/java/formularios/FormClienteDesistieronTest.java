/*
 * Runs one search test against two windows, FormClienteDesistieron and FormListadoResicion,
 * finding the same component names in each. The seeded client has one credit with venc_cancelado 3
 * and a desist date, and one with 0. Each credit has a single unpaid instalment. The listing must
 * contain 990721 and not 990722. Teardown deletes instalments, then credits, then the client.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The clients who gave up their accounts (venc_cancelado 3): the client's desisted credit is
 * listed, a live one is not. The administrative panel opens the same listing as FormListadoResicion.
 */
class FormClienteDesistieronTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990721, '990721', 'DESI', 'STIO')");
        // Only credit 990721 has status 3 and a desist date. Credit 990722 has status 0 and a null
        // date.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_moneda, venc_cancelado, venc_borrado, venc_fechadesistir) values "
                + "(990721, 0, '990721', 1, 3, 0, '01/01/2022'), (990722, 0, '990721', 1, 0, 0, null)");
        // Each credit gets one unpaid instalment due on the same day, so the two credits differ
        // only in their status and desist date.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_nrocredito, vcta_cliente, vcta_fechavenci, vcta_fechaultpago, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_borrado) values "
                + "(990721, 1, 990721, '990721', '10/01/2022', '10/01/2022', 100000, 0, 0, 0), (990722, 1, 990722, '990721', '10/01/2022', '10/01/2022', 100000, 0, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from vencuota where vcta_nrocredito in (990721, 990722)");
        Dialogos.sql("delete from ventacre where venc_nro in (990721, 990722)");
        Dialogos.sql("delete from clientes where cli_cedula = '990721'");
    }

    /**
     * Returns true at the first cell whose text contains texto. A null cell is compared as "null",
     * and an empty table gives false.
     */
    private static boolean contiene(JTable tabla, String texto) {
        for (int i = 0; i < tabla.getRowCount(); i++) {
            for (int c = 0; c < tabla.getColumnCount(); c++) {
                if (String.valueOf(tabla.getValueAt(i, c)).contains(texto)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each class name in the source is a separate run, with fresh data from the hooks.
     */
    @ParameterizedTest
    @ValueSource(strings = {"formularios.FormClienteDesistieron", "formularios.FormListadoResicion"})
    void listaElCreditoDesistidoDelCliente(String clase) throws Exception {
        // The class is opened by name, so both windows must expose chkCliente, txtCodCliente,
        // jButtonBuscar and tabla.
        java.awt.Window pantalla = Pantalla.abrir(clase);
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkCliente")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).setText("990721");
            ((AbstractButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        assertTrue(contiene(tabla, "990721"));
        // The status-0 credit of the same client must not appear in any cell.
        assertFalse(contiene(tabla, "990722"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
