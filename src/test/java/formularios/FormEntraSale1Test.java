/*
 * Checks the claims cash box through its screen, which opens the `Entradaosalida1` dialog for each
 * movement. The balance is read straight from `entrasalereclamo`. Only rows whose description
 * starts with "PRUEBA FORM1" are counted, and `borrar` deletes those same rows after the test.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The claims cash box: money in and money out through Entradaosalida1. */
class FormEntraSale1Test {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from entrasalereclamo where es_descripcion like 'PRUEBA FORM1%'");
    }

    /**
     * Debits minus credits of the live test rows. `coalesce` turns the null sums of an empty
     * selection into 0.
     */
    private static double saldo() throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select coalesce(sum(es_debito) - sum(es_credito), 0) from entrasalereclamo where es_borrado = 0 and es_descripcion like 'PRUEBA FORM1%'")) {
            rs.next();
            return rs.getDouble(1);
        }
    }

    /**
     * Opens the dialog from the named button, fills amount and description, and presses save. When
     * the dialog stays open, as it does after a refused save, it is disposed here. Waiting for it
     * to close lets the next call pick up a new dialog.
     */
    private static void mover(java.awt.Window pantalla, String boton, String monto, String detalle) throws Exception {
        AbstractButton b = Pantalla.campo(pantalla, boton);
        Entradaosalida1 dialogo = Dialogos.abrirDesde(b::doClick, Entradaosalida1.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(dialogo, "txtMonto")).setText(monto);
            ((JTextField) Pantalla.campo(dialogo, "txtDescripcion")).setText(detalle);
            ((JButton) Pantalla.campo(dialogo, "btnGuardar")).doClick();
            return null;
        });
        if (dialogo.isShowing()) {
            Dialogos.enEdt(() -> { dialogo.dispose(); return null; });
        }
        Dialogos.esperarCierre(dialogo);
    }

    /** ENTRADA adds to the balance (es_debito), SALIDA takes from it (es_credito); no amount, no row. */
    @Test
    void entradaYSalidaMuevenElSaldo() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormEntraSale1");
        // `jButton3` opens an entry and `jButton1` an exit. The amounts use a dot as thousands
        // separator, so the balance is 500000 − 120000 = 380000.
        mover(pantalla, "jButton3", "500.000", "PRUEBA FORM1 entrada");
        mover(pantalla, "jButton1", "120.000", "PRUEBA FORM1 salida");
        assertEquals(380000, saldo());
        // Clearing the warnings first means the check below can only see a message raised by the
        // empty-amount attempt.
        Pantalla.avisos.clear();
        mover(pantalla, "jButton1", "", "PRUEBA FORM1 sin monto");
        assertTrue(Pantalla.avisos.contains("Ingrese un monto mayor a cero"));
        // The balance is unchanged because the refused save wrote no row.
        assertEquals(380000, saldo());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
