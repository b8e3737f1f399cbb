/*
 * Checks that the cash-count reprint screen lists the cash counts found between two dates,
 * together with the login of the user who made them. Two counts on consecutive days are seeded
 * under the current user, and the search covers only the first day. The table is read on the test
 * thread after the search has run on the event thread.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormReimpresionArqueoTest {

    @BeforeEach
    void datos() throws Exception {
        // Removes leftovers of an interrupted run before the same keys are inserted.
        borrar();
        // Pantalla.principal() is called before Conexion.getUsua() is read. That user's code is
        // bound into both inserts.
        Pantalla.principal();
        // Both counts belong to the same user and cash desk and differ only in number and date.
        // This lets the date filter be checked on its own.
        Dialogos.sql("insert into arqcajadetalle (arq_nro, arq_usuario, arq_numcaja, arq_fecha, arq_hora) values (977191, ?, 'CAJA1', '08/08/2031', '18:00:00')",
                Conexion.getUsua().getCodigo());
        Dialogos.sql("insert into arqcajadetalle (arq_nro, arq_usuario, arq_numcaja, arq_fecha, arq_hora) values (977192, ?, 'CAJA1', '09/08/2031', '18:00:00')",
                Conexion.getUsua().getCodigo());
    }

    @AfterEach
    void borrar() throws Exception {
        // One statement removes both seeded counts.
        Dialogos.sql("delete from arqcajadetalle where arq_nro in (977191, 977192)");
    }

    /** The cash counts of the dates are listed with the user who closed them (the test stops before the reprint). */
    @Test
    void listaLosArqueosDeLasFechas() throws Exception {
        FormReimpresionArqueo p = Pantalla.abrir("View.FormReimpresionArqueo");
        JTable tabla = Pantalla.campo(p, "tabla");
        Dialogos.enEdt(() -> {
            ((JFormattedTextField) Pantalla.campo(p, "txtDesde")).setText("08/08/2031");
            ((JFormattedTextField) Pantalla.campo(p, "txtHasta")).setText("08/08/2031");
            ((JButton) Pantalla.campo(p, "btnBuscar")).doClick();
            return null;
        });
        // The search runs from the first seeded date to that same date, so only count 977191 may
        // appear.
        assertEquals(1, tabla.getRowCount());
        // Cell values are trimmed because the screen may pad them.
        assertEquals("977191", tabla.getValueAt(0, 0).toString().trim());
        // Column 1 shows the user's login, not the numeric code stored in arq_usuario.
        assertEquals(Conexion.getUsua().getLogin().trim(), tabla.getValueAt(0, 1).toString().trim());
        p.dispose();
    }
}
