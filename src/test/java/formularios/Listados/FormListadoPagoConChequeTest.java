/*
 * Drives the deposit and return dialogs on two seeded cheques and checks what each writes by
 * reading the cheque row back through cheque(). That method flattens the relevant fields into one
 * string. The cheque that was not acted on is checked as unchanged.
 */
package formularios.Listados;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The two actions of the received-cheques listing on an ACTIVO cheque: the deposit and the return
 * dialogs it opens with the cheque of the selected row (the listing itself is a join of payments,
 * receipts and credits, so the dialogs are driven here as the listing hands them the row).
 */
class FormListadoPagoConChequeTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into chequereci (che_nro, che_banco, che_numcheque, che_monto, che_moneda, che_borrado, che_estado_deposito, che_devolucion) values (990551, 1, 'CH-FORM1', 1500000, 1, 0, 0, 0), (990552, 1, 'CH-FORM1B', 700000, 1, 0, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from chequereci where che_nro in (990551, 990552)");
    }

    /**
     * Builds the string estado|deposit number|deposit amount|devolucion|obs. Null text reads as
     * empty and a null amount reads as 0 through getDouble, so an untouched cheque gives 0||0|0|.
     * The amount is cast to long so that 1500000.0 prints as 1500000.
     */
    private static String cheque(int nro) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select che_estado_deposito, trim(coalesce(che_numero_deposito,'')), che_monto_deposito, che_devolucion, trim(coalesce(che_obs,'')) from chequereci where che_nro = " + nro)) {
            assertTrue(rs.next());
            return rs.getInt(1) + "|" + rs.getString(2) + "|" + (long) rs.getDouble(3) + "|" + rs.getInt(4) + "|" + rs.getString(5);
        }
    }

    @Test
    void depositoRegistraNumeroYMonto() throws Exception {
        // Cleared so that a warning left by an earlier test cannot satisfy the check below.
        Pantalla.avisos.clear();
        FormDepositoCheque dialogo = Dialogos.enEdt(() -> {
            FormDepositoCheque d = new FormDepositoCheque(null, false);
            // The cheque number and its formatted amount are passed in the way the listing passes
            // them from the selected row.
            d.pasardatos("990551", "1.500.000", 0, 1);
            d.setVisible(true);
            ((JButton) Pantalla.campo(d, "btnGuardar")).doClick();
            return d;
        });
        // Saving with no deposit number only warns, and the row stays as seeded.
        assertTrue(Pantalla.avisos.contains("Ingrese el numero de deposito"));
        assertEquals("0||0|0|", cheque(990551));
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(dialogo, "txtNumeroDeposito")).setText("DEP-778");
            ((JButton) Pantalla.campo(dialogo, "btnGuardar")).doClick();
            return null;
        });
        // The deposit sets the state to 1 and stores the number and the amount 1500000 taken from
        // 1.500.000. Cheque 990552 stays as it was.
        assertEquals("1|DEP-778|1500000|0|", cheque(990551));
        assertEquals("0||0|0|", cheque(990552));
    }

    @Test
    void devolucionMarcaElChequeConSuMotivo() throws Exception {
        Dialogos.enEdt(() -> {
            FormDevolucionCheque d = new FormDevolucionCheque(null, false);
            d.pasardatos("990552");
            d.setVisible(true);
            ((JTextField) Pantalla.campo(d, "txtObservacion")).setText("sin fondos");
            ((JButton) Pantalla.campo(d, "btnGuardar")).doClick();
            return null;
        });
        String fila = cheque(990552);
        // A return leaves the deposit fields alone and sets devolucion to 1. The reason is stored
        // in capitals.
        assertTrue(fila.startsWith("0||0|1|"), fila);
        assertTrue(fila.endsWith("SIN FONDOS"), fila);
    }
}
