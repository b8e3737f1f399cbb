/*
 * Exercises FormGastoChapaDetalle, which pasarChapa loads with a credit number and a chasis. The
 * tests save an expense, list a budget's judicial prenda item, and tick the DOMINIO item. datos
 * seeds client 997071 and a credit with venc_gasto 20000. borrar removes those rows, the expense
 * and cash movement, and the two budgets the budget tests insert. Expected amounts go through
 * utGen.cambDecimal, so the checks follow its formatting. Stored values are read back with uno.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * A plate expense of a vehicle credit is stored against the credit, added to the credit's
 * expenses, paid from the cash box when so chosen, and listed with the credit's total.
 */
class FormGastoChapaDetalleTest {

    private static final String CED = "RT997071";
    private static final String CHASIS = "CHASISRT997071";
    /**
     * The cash movement's description is this text joined to the chasis with no space between
     * them. borrar and the saving test find the row by it.
     */
    private static final String MOVIMIENTO = "GASTO POR CHAPA DE CHASIS" + CHASIS;

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (997071, ?, 'EVA', 'CHAPART')", CED);
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_numventa, venc_tipoperacion, venc_borrado, venc_gasto, venc_tipo) "
                + "values (997071, ?, 0, 5, 0, 20000, 'PRENDA')", CED);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from ingresoegreso where ie_descripcion = ?", MOVIMIENTO);
        Dialogos.sql("delete from gastos_chapa where gch_chapa = 997071");
        // 997072 and 9937040 are the budgets inserted by the two budget tests.
        Dialogos.sql("delete from presupuestochapa where prc_id in (997072, 9937040)");
        Dialogos.sql("delete from ventacre where venc_nro = 997071");
        Dialogos.sql("delete from clientes where cli_cod = 997071");
    }

    @Test
    void grabaElGastoDeLaChapa() throws Exception {
        FormGastoChapaDetalle pantalla = Pantalla.abrir("formularios.FormGastoChapaDetalle");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            // Loads credit 997071 and the chasis, so the saved expense and its cash movement refer
            // to them.
            pantalla.pasarChapa(997071, 0, CHASIS);
            ((JTextField) Pantalla.campo(pantalla, "txtDescripcion")).setText("TRAMITE CHAPA RT");
            ((JTextField) Pantalla.campo(pantalla, "txtMonto")).setText("80.000");
            ((JComboBox<?>) Pantalla.campo(pantalla, "jComboGastoChapa")).setSelectedIndex(0);
            ((javax.swing.JButton) Pantalla.campo(pantalla, "jButtonGrabarGasto")).doClick();
            // After saving, the grid shows the single new expense with its description, formatted
            // amount and currency name.
            JTable tabla = Pantalla.campo(pantalla, "jTable1");
            assertEquals(1, tabla.getRowCount());
            assertEquals("TRAMITE CHAPA RT", tabla.getValueAt(0, 2));
            assertEquals(ut.cambDecimal(80000), tabla.getValueAt(0, 4));
            assertEquals("GUARANI", tabla.getValueAt(0, 5));
            // jTextFieldTotal is static and is read straight from the class.
            assertEquals(ut.cambDecimal(80000), FormGastoChapaDetalle.jTextFieldTotal.getText());
            return null;
        });
        // Amount, currency and trimmed date are joined with spaces. The date must equal
        // utGen.fechaActual, so the expense is stored with today's date.
        assertEquals("80000 1 " + ut.fechaActual(), uno("select gch_monto || ' ' || gch_moneda || ' ' || trim(gch_fecha) from gastos_chapa where gch_chapa = 997071"));
        // 20000 seeded plus the 80000 expense gives 100000, so saving adds the expense to the
        // credit's venc_gasto.
        assertEquals("100000", uno("select venc_gasto::text from ventacre where venc_nro = 997071"));
        String codigo = uno("select gch_codigo::text from gastos_chapa where gch_chapa = 997071");
        // The cash movement uses the expense's generated gch_codigo as its operation code, with
        // origin CAJA CHAPA, credit 80000 and currency 1.
        assertEquals("CAJA CHAPA " + codigo + " 80000 1", uno(
                "select trim(ie_origen) || ' ' || ie_codoperacion || ' ' || ie_credito || ' ' || ie_moneda from ingresoegreso where ie_descripcion = ?", MOVIMIENTO));
        pantalla.dispose();
    }

    /** A judicial prenda item of the budget is listed and counted in the pending total. */
    @Test
    void muestraLaPrendaJudicialDelPresupuesto() throws Exception {
        // Budget with an interdiction of 100000 in state 1 and a judicial prenda of 250000 in
        // state 0, total 350000.
        Dialogos.sql("insert into presupuestochapa (prc_id, prc_chasis, prc_borrado, prc_totalinterdiccion, prc_estadointerdiccion, "
                + "prc_totaljudicialprenda, prc_estadojudicialprenda, prc_total) values (997072, 'CHASISRT997072', 0, 100000, 1, 250000, 0, 350000)");
        FormGastoChapaDetalle pantalla = Pantalla.abrir("formularios.FormGastoChapaDetalle");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            pantalla.pasarChapa(997071, 0, "CHASISRT997072");
            JTable tabla = Pantalla.campo(pantalla, "tablaPresupuesto");
            // Two rows, one per item that has an amount, with the judicial prenda second.
            assertEquals(2, tabla.getRowCount());
            assertEquals("JUDICIAL PRENDA " + ut.cambDecimal(250000) + " PENDIENTE", tabla.getValueAt(1, 0) + " " + tabla.getValueAt(1, 1) + " " + tabla.getValueAt(1, 2));
            // The pending total shows only 250000. The 100000 item in state 1 is left out.
            assertEquals(ut.cambDecimal(250000), ((JTextField) Pantalla.campo(pantalla, "txtDeuda")).getText());
            pantalla.dispose();
            return null;
        });
    }

    /** Ticking the DOMINIO item of the budget marks it, as it does the other items. */
    @Test
    void marcaElDominioDelPresupuesto() throws Exception {
        // A budget holding only a DOMINIO item of 90000 in state 0.
        Dialogos.sql("insert into presupuestochapa (prc_id, prc_chasis, prc_borrado, prc_totaldominio, prc_estadodominio, prc_total) "
                + "values (9937040, 'CHASISRT9937040', 0, 90000, 0, 90000)");
        FormGastoChapaDetalle pantalla = Pantalla.abrir("formularios.FormGastoChapaDetalle");
        Dialogos.enEdt(() -> {
            pantalla.pasarChapa(997071, 0, "CHASISRT9937040");
            JTable tabla = Pantalla.campo(pantalla, "tablaPresupuesto");
            assertEquals("DOMINIO", tabla.getValueAt(0, 0));
            // a click on the MARCAR cell: the cell's editor opens, the row is selected, the box is ticked
            tabla.editCellAt(0, 3);
            tabla.setRowSelectionInterval(0, 0);
            ((javax.swing.JCheckBox) tabla.getEditorComponent()).doClick();
            pantalla.dispose();
            return null;
        });
        // Ticking sets prc_estadodominio to 3 and writes the credit number 997071 into
        // prc_creditos.
        assertEquals("3 997071", uno("select prc_estadodominio || ' ' || prc_creditos from presupuestochapa where prc_id = 9937040"));
    }

    /**
     * Binds each parameter by position starting at 1 and returns the first column as a string, or
     * null when there is no row.
     */
    private static String uno(String sql, Object... params) throws Exception {
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            java.sql.ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
