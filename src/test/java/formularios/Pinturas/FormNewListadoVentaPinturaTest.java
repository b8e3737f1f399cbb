/*
 * Tests the paint sales listing form on credit sales. Settling a client's ticked sales writes one
 * otros_ingresos row per currency, and the PAGARE button opens a note editor loaded with the
 * selected sale. Each test seeds a client and sales dated today, filters the list by client code
 * and acts on the table through the form's static buttons. One method runs both before and after
 * every test and deletes rows by the fixed detail text, the sale codes and the client's cédula.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Paint credit sales of a client settled together: each currency's income is its own sales less their own deliveries. */
class FormNewListadoVentaPinturaTest {

    /**
     * The settlement writes this text as the income detail, and the setup, the teardown and the
     * final query all find those rows by it.
     */
    private static final String DETALLE = "LIQUIDACION DE LOTE DE PINTURAS VENDIDOS A CREDITOS A LA EMPRESA";

    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        // The delete also matches on the two expected amounts, which limits it to the rows this
        // test produces.
        Dialogos.sql("delete from otros_ingresos where oi_detalle = ? and oi_monto in (996800, 9968)", DETALLE);
        Dialogos.sql("delete from ventapintura_cab where vep_codigo in (996804, 996805, 996806)");
        Dialogos.sql("delete from cliente_pintura where cli_cedula = '996804'");
    }

    @Test
    void laEntregaEnGuaraniesNoRestaDeLosDolares() throws Exception {
        Dialogos.sql("insert into cliente_pintura (cli_cedula, cli_nombre, cli_telefono, cli_borrado) values ('996804', 'DEUDOR 996804', '0981', 0)");
        // Sale 996804 is in currency 1 with total 1996800 and delivery 1000000. Sale 996805 is in
        // currency 2 with total 9968 and no delivery. The expected income is 1996800 − 1000000 =
        // 996800 in currency 1 and 9968 − 0 = 9968 in currency 2, so the guarani delivery must not
        // reduce the dollar amount.
        Dialogos.sql("insert into ventapintura_cab (vep_codigo, vep_cedula, vep_tipo, vep_moneda, vep_total, vep_entrega, vep_fecha, vep_borrado, vep_pagadocredito) values "
                + "(996804, '996804', 1, 1, 1996800, 1000000, to_char(now(), 'dd/MM/yyyy'), 0, 0), "
                + "(996805, '996804', 1, 2, 9968, 0, to_char(now(), 'dd/MM/yyyy'), 0, 0)");
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormNewListadoVentaPintura");
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkCliente")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).setText("996804");
            FormNewListadoVentaPintura.jButtonBuscar.doClick();
            JTable tabla = Pantalla.campo(pantalla, "tabla_cab");
            assertEquals(2, tabla.getRowCount());
            // Column 13 is the settle tick. Both rows are ticked so that the two currencies are
            // settled in a single pass.
            tabla.setValueAt(true, 0, 13);
            tabla.setValueAt(true, 1, 13);
            FormNewListadoVentaPintura.btnliquidarcredito.doClick();
            pantalla.dispose();
            return null;
        });
        // Ordering by oi_moneda puts currency 1 first, so the two next() calls read guaranies and
        // then dollars. A missing dollar row fails with its own message.
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select oi_moneda, oi_monto from otros_ingresos where oi_detalle = '" + DETALLE + "' and oi_monto in (996800, 9968) order by oi_moneda")) {
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            assertEquals(996800, rs.getDouble(2), 0.001);
            assertTrue(rs.next(), "no income in dollars");
            assertEquals(2, rs.getInt(1));
            assertEquals(9968, rs.getDouble(2), 0.001);
        }
    }

    /** PAGARE on a credit sale in dollars makes the note for its dollar amount, in dollars. */
    @Test
    void elPagareDeUnaVentaEnDolaresLlevaSuMonto() throws Exception {
        Dialogos.sql("insert into cliente_pintura (cli_cedula, cli_nombre, cli_telefono, cli_borrado) values ('996804', 'DEUDOR 996804', '0981', 0)");
        // There is a single dollar sale of 1500, so row 0 of the filtered table, selected below,
        // is that sale.
        Dialogos.sql("insert into ventapintura_cab (vep_codigo, vep_cedula, vep_tipo, vep_moneda, vep_total, vep_entrega, vep_fecha, vep_borrado, vep_pagadocredito) values "
                + "(996806, '996804', 1, 2, 1500, 0, to_char(now(), 'dd/MM/yyyy'), 0, 0)");
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormNewListadoVentaPintura");
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkCliente")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).setText("996804");
            FormNewListadoVentaPintura.jButtonBuscar.doClick();
            ((JTable) Pantalla.campo(pantalla, "tabla_cab")).setRowSelectionInterval(0, 0);
            return null;
        });
        javax.swing.JButton pagare = Pantalla.campo(pantalla, "btnpagare");
        // Clicking PAGARE with row 0 selected opens EditarPagarePintura, and abrirDesde returns it
        // once it is shown.
        EditarPagarePintura nota = Dialogos.abrirDesde(pagare::doClick, EditarPagarePintura.class);
        Dialogos.enEdt(() -> {
            // The amount text is parsed back through utGen.cambNumero so that its display format
            // does not affect the check, and the note's moneda field must equal "1".
            assertEquals(1500, new utGen().cambNumero(((JTextField) Pantalla.campo(nota, "txtMonto")).getText()), 0.001);
            assertEquals("1", Pantalla.campo(nota, "moneda"));
            nota.dispose();
            pantalla.dispose();
            return null;
        });
    }
}
