/*
 * Covers the judicial expense screen for two cases. In the first, a client has a vehicle bought
 * from a recorded sale. In the second, a client has no such sale and the expense is in dollars.
 * After each save, the rows the form writes are read back from `ventacre`, `judiciales` and
 * `vencuota` with `uno`. `guardar` waits for the success message before anything is read. `borrar`
 * removes the rows of both test clients, including those created by the form.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/**
 * A judicial expense for a client's vehicle opens the client's judicial credit with one
 * instalment of that amount and records the expense against the chosen chassis.
 */
class FormJudicialesewTest {

    /**
     * The identity number also serves as `cli_cod` and as the sale's client. Client columns are
     * compared through `trim`, so padded stored values still match.
     */
    private static final String CED = "997061";
    private static final String CHASIS = "CHASISRT997061";

    /**
     * A sale of the chassis product to the client links the two; the first test expects
     * `buscaCliente` to put that chassis in `comboChasis`.
     */
    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (997061, ?, 'OSCAR', 'JUDICIALRT')", CED);
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado) values (997061, ?, 'CAMIONETA RT', 0)", CHASIS);
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_borrado) values (997061, ?, 0)", CED);
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad, det_total) values (997061, ?, 1, 1)", CHASIS);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // The rows the form created go first, then the seeded sale, product and client. The second
        // test's client 996530 is cleared the same way, although it is inserted inside that test.
        Dialogos.sql("delete from vencuota where trim(vcta_cliente) = ?", CED);
        Dialogos.sql("delete from judiciales where trim(ju_cliente) = ?", CED);
        Dialogos.sql("delete from ventacre where trim(venc_cliente) = ?", CED);
        Dialogos.sql("delete from ventadet where det_nro = 997061");
        Dialogos.sql("delete from ventacab where ven_nro = 997061");
        Dialogos.sql("delete from productos where pro_codigo = 997061");
        Dialogos.sql("delete from clientes where cli_cod = 997061");
        Dialogos.sql("delete from vencuota where trim(vcta_cliente) = '996530'");
        Dialogos.sql("delete from judiciales where trim(ju_cliente) = '996530'");
        Dialogos.sql("delete from ventacre where trim(venc_cliente) = '996530'");
        Dialogos.sql("delete from clientes where cli_cod = 996530");
    }

    /** The instalment is numbered max(vcta_nro) + 1, and 1 on a freshly loaded database, where vencuota is empty. */
    @Test
    void elGastoJudicialAbreLaDeudaDelCliente() throws Exception {
        // Read before the save, because the save itself adds the instalment whose number is being
        // predicted.
        String cuota = uno("select (coalesce(max(vcta_nro), 0) + 1)::text from vencuota");
        FormJudicialesew pantalla = Pantalla.abrir("formularios.FormJudicialesew");
        Dialogos.enEdt(() -> {
            pantalla.buscaCliente(CED);
            // `comboChasis` is a static field, so it is read through the class, not through
            // `pantalla`.
            assertEquals(CHASIS, FormJudicialesew.comboChasis.getSelectedItem().toString());
            ((JTextField) Pantalla.campo(pantalla, "txtMotivo")).setText("NOTIFICACION RT");
            ((JTextField) Pantalla.campo(pantalla, "txtMonto")).setText("150.000");
            return null;
        });
        // `guardar` runs outside the event thread and then waits for the confirmation message.
        guardar(pantalla);
        // The credit of operation type 7 is the one the save opens; its number links the other two
        // tables.
        String credito = uno("select venc_nro::text from ventacre where trim(venc_cliente) = ? and venc_tipoperacion = 7", CED);
        // The credit total is 150000, read from "150.000", and it carries the chassis and the
        // judicial flag 1.
        assertEquals("150000 " + CHASIS + " 1", uno("select venc_totalc || ' ' || trim(venc_chasisjudiciales) || ' ' || venc_judiciales from ventacre where venc_nro = ?::int", credito));
        // The judicial row stores amount, reason, instalment 1, chassis, the credit it opened and
        // the logged user.
        assertEquals("150000 NOTIFICACION RT 1 " + CHASIS + " " + credito + " " + jdbc.Conexion.getUsua().getCodigo(), uno(
                "select ju_monto || ' ' || ju_motivo || ' ' || ju_cuota || ' ' || trim(ju_chasis) || ' ' || ju_idcre || ' ' || ju_usuario from judiciales where trim(ju_cliente) = ?", CED));
        String judicial = uno("select ju_nro::text from judiciales where trim(ju_cliente) = ?", CED);
        // One instalment, number 1, for the full 150000. It is marked judicial and points back to
        // the judicial row by its `ju_nro`.
        assertEquals("1 150000 1 " + judicial, uno("select vcta_numcuota || ' ' || vcta_totcuota || ' ' || vcts_judiciales || ' ' || vcta_nrojudiciales "
                + "from vencuota where vcta_nrocredito = ?::int", credito));
        assertEquals(cuota, uno("select vcta_nro::text from vencuota where vcta_nrocredito = ?::int", credito));
        pantalla.dispose();
    }

    /** A client with no vehicle of ours: a dollar expense opens a dollar credit of that amount, with no chassis. */
    @Test
    void unGastoEnDolaresSinVehiculoAbreLaDeudaEnDolares() throws Exception {
        // Inserted without any sale, so the client has no chassis to offer.
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (996530, '996530', 'RUTH', 'SINVEHICULO')");
        FormJudicialesew pantalla = Pantalla.abrir("formularios.FormJudicialesew");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            pantalla.buscaCliente("996530");
            ((javax.swing.JComboBox<?>) Pantalla.campo(pantalla, "cmbMoneda")).setSelectedIndex(1);
            ((JTextField) Pantalla.campo(pantalla, "txtMotivo")).setText("NOTIFICACION");
            ((JTextField) Pantalla.campo(pantalla, "txtMonto")).setText("100,00");
            return null;
        });
        guardar(pantalla);
        // The trailing space shows the chassis is stored empty. A null chassis would make the
        // whole PostgreSQL `||` expression null.
        assertEquals("100 2 ", uno("select venc_totalc || ' ' || venc_moneda || ' ' || trim(venc_chasisjudiciales) from ventacre where trim(venc_cliente) = '996530'"));
        assertEquals("", uno("select trim(ju_chasis) from judiciales where trim(ju_cliente) = '996530'"));
        pantalla.dispose();
    }

    /** Clicks GUARDAR and waits for the save to be confirmed. */
    private static void guardar(FormJudicialesew pantalla) throws Exception {
        ((javax.swing.JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
        // Polls every 50 ms for up to 10 seconds. On timeout it returns without failing, and the
        // later assertions report the problem.
        long fin = System.currentTimeMillis() + 10000;
        while (!Pantalla.avisos.contains("Gasto guardado con Exito..!") && System.currentTimeMillis() < fin) {
            Thread.sleep(50);
        }
        // An empty `invokeAndWait` returns only after the events already queued on the event
        // thread have run.
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Binds `params` in order to placeholders 1, 2, … and returns the first column of the first
     * row as text, or null when there is no row.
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
