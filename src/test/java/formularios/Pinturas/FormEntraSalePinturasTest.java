/*
 * Moves money into and out of the paint cash box through EntradaosalidaPintura and checks the
 * saved rows. mover opens the dialog from the named button, picks a type whose text contains
 * PRUEBA LINEAS, fills amount and detail, and saves. saldo sums debits minus credits over the test
 * rows. Only the first test inserts types, so the second runs with no matching type. borrar
 * removes the test rows from all five tables by their PRUEBA LINEAS texts.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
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

/** Paint cash box: an income (jButton3) and an expense (jButton1) through EntradaosalidaPintura move the balance and write their detail rows. */
class FormEntraSalePinturasTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from entrasale_pintura where esp_descripcion like 'PRUEBA LINEAS%'");
        Dialogos.sql("delete from gasto_pintura where gp_motivo like 'PRUEBA LINEAS%'");
        Dialogos.sql("delete from otros_ingresos_pintura where ip_detalle like 'PRUEBA LINEAS%'");
        Dialogos.sql("delete from tip_gasto_pintura where t_descripcion = 'GASTO PRUEBA LINEAS'");
        Dialogos.sql("delete from tip_ingreso_pintura where tp_descripcion = 'INGRESO PRUEBA LINEAS'");
    }

    private static double saldo() throws Exception {
        // coalesce turns the null sum over no rows into 0. Rows with esp_borrado other than 0 are
        // left out.
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select coalesce(sum(esp_debito) - sum(esp_credito), 0) from entrasale_pintura where esp_borrado = 0 and esp_descripcion like 'PRUEBA LINEAS%'")) {
            rs.next();
            return rs.getDouble(1);
        }
    }

    private static void mover(Window pantalla, String boton, String monto, String detalle) throws Exception {
        AbstractButton b = Pantalla.campo(pantalla, boton);
        EntradaosalidaPintura dialogo = Dialogos.abrirDesde(b::doClick, EntradaosalidaPintura.class);
        Dialogos.enEdt(() -> {
            javax.swing.JComboBox<?> tipo = Pantalla.campo(dialogo, "jchecktipo");
            for (int i = 0; i < tipo.getItemCount(); i++) {
                // If several items match, the last one stays selected; if none matches, the
                // selection is left as it was.
                if (String.valueOf(tipo.getItemAt(i)).contains("PRUEBA LINEAS")) {
                    tipo.setSelectedIndex(i);
                }
            }
            ((JTextField) Pantalla.campo(dialogo, "txtMonto")).setText(monto);
            ((JTextField) Pantalla.campo(dialogo, "txtDescripcion")).setText(detalle);
            ((JButton) Pantalla.campo(dialogo, "btnGuardar")).doClick();
            return null;
        });
        // A dialog that is still showing after the save, such as one whose save was refused, is
        // disposed here, so esperarCierre always ends with it closed.
        if (dialogo.isShowing()) {
            Dialogos.enEdt(() -> { dialogo.dispose(); return null; });
        }
        Dialogos.esperarCierre(dialogo);
    }

    @Test
    void ingresoYGastoMuevenElSaldo() throws Exception {
        Dialogos.sql("insert into tip_gasto_pintura (t_descripcion, t_borrado) values ('GASTO PRUEBA LINEAS', 0)");
        Dialogos.sql("insert into tip_ingreso_pintura (tp_descripcion, tp_borrado) values ('INGRESO PRUEBA LINEAS', 0)");
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormEntraSalePinturas");
        // 500.000 goes in through jButton3 and 150.000 goes out through jButton1.
        mover(pantalla, "jButton3", "500.000", "PRUEBA LINEAS ingreso");
        mover(pantalla, "jButton1", "150.000", "PRUEBA LINEAS gasto");
        // 500000 - 150000 = 350000, so the income is stored as a debit and the expense as a
        // credit.
        assertEquals(350000, saldo());
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select (select count(*) from gasto_pintura where gp_motivo like 'PRUEBA LINEAS%'), "
                + "(select count(*) from otros_ingresos_pintura where ip_detalle like 'PRUEBA LINEAS%')")) {
            rs.next();
            // One expense row and one other-income row must exist.
            assertEquals(1, rs.getInt(1));
            assertEquals(1, rs.getInt(2));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** An expense saved with no type chosen asks for one and writes nothing. */
    @Test
    void sinTipoPideElTipo() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormEntraSalePinturas");
        Pantalla.avisos.clear();
        // No PRUEBA LINEAS type exists in this test, so no type matches.
        mover(pantalla, "jButton1", "150.000", "PRUEBA LINEAS sin tipo");
        assertTrue(Pantalla.avisos.contains("Seleccione un tipo!!!"), Pantalla.avisos.toString());
        // 0 means no cash row was written for the refused expense.
        assertEquals(0, saldo());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
