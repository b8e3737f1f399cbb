/*
 * Exercises the demand form, which records judicial expenses, against a live database. Setup seeds
 * a client with cedula 990371 and one sale of chassis 'CHDEM1'. demandar fills and saves the form
 * on the event thread, and uno reads back one number for that cedula. Teardown clears by cedula
 * the credit, installment and demand rows the form creates.
 */
package Demanda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormDemandaTest {

    /**
     * The cedula shared by the seeded rows, the form input and every query.
     */
    private static final String CI = "990371";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990371, ?, 'JUAN', 'DEMANDA')", CI);
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle) values (990371, 'CHDEM1', 'MOTO DEMANDA')");
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_borrado) values (990371, ?, 0)", CI);
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad) values (990371, 'CHDEM1', 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        // vencuota, demanda and ventacre are cleared by client, because the form creates those
        // rows with numbers the test does not choose.
        Dialogos.sql("delete from vencuota where vcta_cliente = ?", CI);
        Dialogos.sql("delete from demanda where de_cliente = ?", CI);
        Dialogos.sql("delete from ventacre where venc_cliente = ?", CI);
        Dialogos.sql("delete from ventadet where det_nro = 990371");
        Dialogos.sql("delete from ventacab where ven_nro = 990371");
        Dialogos.sql("delete from productos where pro_codigo = 990371");
        Dialogos.sql("delete from clientes where cli_cod = 990371");
    }

    /**
     * moneda is the index for the currency combo, and monto is typed as a user writes it. Enter on
     * the cedula loads the client before the other fields are filled and save is clicked.
     */
    private void demandar(FormDemanda pantalla, int moneda, String monto, String motivo) throws Exception {
        Dialogos.enEdt(() -> {
            JTextField ced = Pantalla.campo(pantalla, "txtCodCliente");
            ced.setText(CI);
            Dialogos.tecla(ced, KeyEvent.VK_ENTER);
            ((javax.swing.JComboBox<?>) Pantalla.campo(pantalla, "cmbMoneda")).setSelectedIndex(moneda);
            ((JTextField) Pantalla.campo(pantalla, "txtMonto")).setText(monto);
            ((JTextField) Pantalla.campo(pantalla, "txtMotivo")).setText(motivo);
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
    }

    /**
     * Binds CI to the query's single parameter and returns the first column as a double. The
     * assertion message is the SQL when no row comes back.
     */
    private double uno(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, CI);
            try (ResultSet rs = ps.executeQuery()) {
                assertTrue(rs.next(), sql);
                return rs.getDouble(1);
            }
        }
    }

    /**
     * A demand opens the client's judicial credit (operation 18) with one installment; a second
     * one adds an installment to the same credit and its total and balance grow. The installment
     * is numbered max + 1, and 1 on a freshly loaded database, where vencuota is empty.
     */
    @Test
    void laDemandaAbreElCreditoJudicialYLaSiguienteLoSuma() throws Exception {
        double cuota;
        // The expected installment number is taken before the form adds one: max + 1, or 1 when
        // the table is empty.
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery("select coalesce(max(vcta_nro), 0) + 1 from vencuota")) {
            rs.next();
            cuota = rs.getDouble(1);
        }
        FormDemanda pantalla = Pantalla.abrir("Demanda.FormDemanda");
        // "250.000" is 250000, with a dot as thousands separator.
        demandar(pantalla, 0, "250.000", "GASTOS DE JUICIO");
        assertEquals(cuota, uno("select vcta_nro from vencuota where vcta_numcuota = 1 and vcta_cliente = ?"));
        assertEquals(1, uno("select count(*) from ventacre where venc_tipoperacion = 18 and venc_judiciales = 1 and venc_cliente = ?"));
        assertEquals(250000, uno("select venc_totalc from ventacre where venc_tipoperacion = 18 and venc_cliente = ?"));
        assertEquals(1, uno("select count(*) from demanda where de_cliente = ? and trim(de_chasis) = 'CHDEM1'"));
        assertEquals(250000, uno("select vcta_totcuota from vencuota where vcts_judiciales = '1' and vcta_numcuota = 1 and vcta_cliente = ?"));

        demandar(pantalla, 0, "100.000", "NOTIFICACION");
        assertEquals(1, uno("select count(*) from ventacre where venc_tipoperacion = 18 and venc_cliente = ?"));
        // The subquery picks the same client's operation-18 credit, so this counts the live
        // installments on it: 2 after two demands.
        assertEquals(2, uno("select count(*) from vencuota where vcta_cliente = ? and vcta_borrado = 0 and vcta_nrocredito = (select venc_nro from ventacre where venc_tipoperacion = 18 and venc_cliente = vcta_cliente)"));
        // 250000 + 100000 = 350000.
        assertEquals(350000, uno("select venc_totalc from ventacre where venc_tipoperacion = 18 and venc_cliente = ?"));
        assertEquals(2, uno("select count(*) from demanda where de_cliente = ?"));
        pantalla.dispose();
    }

    /** A client's first demand in dollars opens a credit in dollars holding the amount entered. */
    @Test
    void laPrimeraDemandaEnDolaresGuardaElCreditoEnDolares() throws Exception {
        FormDemanda pantalla = Pantalla.abrir("Demanda.FormDemanda");
        // Index 1 picks dollars, and "100,00" with a decimal comma is 100. The credit is stored
        // with currency code 2.
        demandar(pantalla, 1, "100,00", "GASTOS EN DOLARES");
        assertEquals(2, uno("select venc_moneda from ventacre where venc_tipoperacion = 18 and venc_cliente = ?"));
        assertEquals(100, uno("select venc_totalc from ventacre where venc_tipoperacion = 18 and venc_cliente = ?"), 0.001);
        pantalla.dispose();
    }

    /** Without an amount nothing is saved. */
    @Test
    void sinMontoNoGraba() throws Exception {
        FormDemanda pantalla = Pantalla.abrir("Demanda.FormDemanda");
        Pantalla.avisos.clear();
        // "0,00" is zero, which the form refuses.
        demandar(pantalla, 0, "0,00", "SIN MONTO");
        assertTrue(Pantalla.avisos.contains("Favor ingresar monto!!!"));
        assertEquals(0, uno("select count(*) from demanda where de_cliente = ?"));
        pantalla.dispose();
    }

    /** A client with no sales, so no chassis to choose, still gets the expense saved, without a chassis. */
    @Test
    void sinChasisGrabaLaDemanda() throws Exception {
        // Removing the sale leaves the client with no chassis to offer.
        Dialogos.sql("delete from ventadet where det_nro = 990371");
        Dialogos.sql("delete from ventacab where ven_nro = 990371");
        FormDemanda pantalla = Pantalla.abrir("Demanda.FormDemanda");
        demandar(pantalla, 0, "50.000", "SIN VENTAS");
        assertEquals(1, uno("select count(*) from demanda where de_cliente = ? and trim(de_chasis) = ''"));
        pantalla.dispose();
    }
}
