/*
 * Drives the gym screens against the database for a client keyed by the cedula CED and code
 * 990801. Clicking "new payment" in FormCobroGym opens FormCobroGymMonto prefilled with the
 * client's fee. Accepting it writes a paid instalment and a payment row, and FormConCuotasGym then
 * lists that fee for today. Other tests check that a zero amount is refused with a warning and
 * writes nothing, and that FormPeso saves a weight. contar runs a count query with the cedula
 * bound to its single placeholder.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Model.ClienteVO;
import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Gym: a fee paid from FormCobroGym (through FormCobroGymMonto), a weighing, and the fee list of FormConCuotasGym. */
class FormCobroGymTest {

    /**
     * Every row the tests write carries this cedula; teardown deletes payments, instalments and
     * weights by it.
     */
    private static final String CED = "T8GYM01";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Pantalla.principal();
        // cli_costcuota 150000 is the amount later expected in the payment dialog, and cli_dias 30
        // is the value expected in column 3 of the fee table.
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_costcuota, cli_dias) values (990801, ?, 'ANA', 'GYMTEST', 150000, 30)", CED);
        // Open credit 990801 is shown as the registration number and is later expected as both
        // vcta_nrocredito and vcta_numventa of the new instalment.
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_cancelado, venc_borrado) values (990801, ?, 0, 0)", CED);
    }

    @AfterEach
    void borrar() throws Exception {
        // trim on the client columns lets the match succeed even if the stored cedula carries
        // trailing spaces.
        Dialogos.sql("delete from pagoventa where trim(pven_cliente) = ?", CED);
        Dialogos.sql("delete from vencuota where trim(vcta_cliente) = ?", CED);
        Dialogos.sql("delete from reg_peso where pes_cliente = ?", CED);
        Dialogos.sql("delete from ventacre where venc_nro = 990801");
        Dialogos.sql("delete from clientes where cli_cod = 990801");
    }

    /**
     * Only cedula, name and surname are set; the forms receive this object in their constructors.
     */
    private ClienteVO cliente() {
        ClienteVO c = new ClienteVO();
        c.setCedula(CED);
        c.setNombre("ANA");
        c.setApellido("GYMTEST");
        return c;
    }

    /**
     * The query must have exactly one placeholder, which takes CED. A count(*) query always
     * returns one row, so rs.next() is not checked.
     */
    private int contar(String sql) throws Exception {
        try (Connection con = jdbc.Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, CED);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    void cobraLaCuotaDelRegistroYLaListaEnCuotasGym() throws Exception {
        // The form is built on the event thread with a null parent and false for the second
        // constructor argument.
        FormCobroGym gym = Dialogos.enEdt(() -> new FormCobroGym(null, false, cliente()));
        assertEquals("990801", ((JTextField) Pantalla.campo(gym, "txtNroRegistro")).getText());
        // The Runnable given to abrirDesde cannot throw checked exceptions, so one from
        // Pantalla.campo is rethrown unchecked.
        FormCobroGymMonto monto = Dialogos.abrirDesde(() -> {
            try {
                ((JButton) Pantalla.campo(gym, "btnNuevoPago")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormCobroGymMonto.class);
        Dialogos.enEdt(() -> {
            // The prefilled amount is compared in the display format from utGen.cambDecimal, so
            // 150000 is the client's cli_costcuota as the field shows it.
            assertEquals(ut.cambDecimal(150000), ((JTextField) Pantalla.campo(monto, "txtMonto")).getText());
            ((JButton) Pantalla.campo(monto, "btnAceptar")).doClick();
            return null;
        });
        // Waiting for the dialog to close ensures the rows saved by Aceptar exist before they are
        // counted.
        Dialogos.esperarCierre(monto);
        // One instalment of 150000 linked to credit and sale 990801 and marked paid.
        assertEquals(1, contar("select count(*) from vencuota where trim(vcta_cliente) = ? and vcta_nrocredito = 990801 and vcta_numventa = 990801 and vcta_totcuota = 150000 and vcta_pagado = 1"));
        // One payment of type 15 for the full 150000.
        assertEquals(1, contar("select count(*) from pagoventa where trim(pven_cliente) = ? and pven_tipventa = 15 and pven_totalgs = 150000"));
        Dialogos.enEdt(() -> {
            JTable tabla = Pantalla.campo(gym, "tabla");
            assertEquals(1, tabla.getRowCount());
            // Column 0 holds today's date in the utGen.fechaActual format, and column 3 holds the
            // client's cli_dias as the string "30".
            assertEquals(ut.fechaActual(), tabla.getValueAt(0, 0).toString().trim());
            assertEquals("30", tabla.getValueAt(0, 3));
            return null;
        });
        gym.dispose();

        // The fee query is limited to today, so the payment just made falls in its range.
        FormConCuotasGym cuotas = Pantalla.abrir("View.FormConCuotasGym");
        Dialogos.enEdt(() -> {
            ((JFormattedTextField) Pantalla.campo(cuotas, "txtFechainicial")).setText(ut.fechaActual());
            ((JFormattedTextField) Pantalla.campo(cuotas, "txtFechafinal")).setText(ut.fechaActual());
            ((JButton) Pantalla.campo(cuotas, "btnBuscar")).doClick();
            JTable tabla = Pantalla.campo(cuotas, "table");
            boolean esta = false;
            for (int i = 0; i < tabla.getRowCount(); i++) {
                // Other fees of the same day may be listed too, so every row is scanned. A row
                // matches when column 1 starts with "SURNAME ,NAME" and column 2 holds the
                // formatted 150000.
                esta |= tabla.getValueAt(i, 1).toString().startsWith("GYMTEST ,ANA") && tabla.getValueAt(i, 2).equals(ut.cambDecimal(150000));
            }
            assertTrue(esta);
            return null;
        });
        cuotas.dispose();
    }

    @Test
    void unCobroSinMontoNoSeGraba() throws Exception {
        FormCobroGym gym = Dialogos.enEdt(() -> new FormCobroGym(null, false, cliente()));
        FormCobroGymMonto monto = Dialogos.abrirDesde(() -> {
            try {
                ((JButton) Pantalla.campo(gym, "btnNuevoPago")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormCobroGymMonto.class);
        // Warnings gathered by Pantalla.avisos are cleared so the assertion sees only the ones
        // raised by this click.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(monto, "txtMonto")).setText("0");
            ((JButton) Pantalla.campo(monto, "btnAceptar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Favor ingrese el monto a pagar"));
        Dialogos.enEdt(() -> {
            monto.dispose();
            return null;
        });
        Dialogos.esperarCierre(monto);
        // The count has no credit filter, so it proves the client has no instalment at all.
        assertEquals(0, contar("select count(*) from vencuota where trim(vcta_cliente) = ?"));
        gym.dispose();
    }

    @Test
    void registraElPesoDelCliente() throws Exception {
        FormPeso peso = Dialogos.enEdt(() -> new FormPeso(null, false, cliente()));
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(peso, "txtPeso")).setText("72,5");
            ((JButton) Pantalla.campo(peso, "btnGuardar")).doClick();
            return null;
        });
        assertEquals(1, contar("select count(*) from reg_peso where pes_cliente = ? and pes_peso = 72.5"));
    }
}
