/*
 * Seeds one live credit with four 100000 instalments dated relative to today. From
 * FormClimorosoVentaCre it opens FormModuloCobranza through jButton1 and presses the update button
 * there. The stored days in arrears and the count of overdue instalments are read back from
 * ventacre. A second press with an impossible date must be refused with a message. hace turns a
 * day offset into the dd/MM/yyyy text used for due dates.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import View.FormModuloCobranza;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The arrears listing: ACTUALIZAR ATRASOS brings the days and instalments in arrears up to date. */
class FormClimorosoVentaCreTest {

    /**
     * Positive dias gives a past date and negative a future one. For example, hace(40) is forty
     * days before today and hace(-20) is twenty days after.
     */
    private static String hace(int dias) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -dias);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990511, '990511', 'ANA', 'ATRASADA')");
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_borrado, venc_cancelado) values (990511, 0, '990511', 0, 0)");
        // Each entry is {instalment number, days since due, paid flag}. The rows are: 40 and 10
        // days unpaid, 70 days paid, and one due in 20 days.
        Object[][] cuotas = {{990511, 40, 0}, {990512, 10, 0}, {990513, 70, 1}, {990514, -20, 0}};
        for (Object[] c : cuotas) {
            Dialogos.sql("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_fechavenci, vcta_totcuota, vcta_pagado, vcta_borrado) values (?, 990511, '990511', ?, 100000, ?, 0)",
                    c[0], hace((Integer) c[1]), c[2]);
        }
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from vencuota where vcta_nrocredito = 990511");
        Dialogos.sql("delete from ventacre where venc_nro = 990511");
        Dialogos.sql("delete from clientes where cli_cedula = '990511'");
    }

    /** Days since the oldest unpaid overdue instalment, and how many are overdue (paid and future ones do not count). */
    @Test
    void actualizarAtrasosCuentaDiasYCuotasVencidas() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormClimorosoVentaCre");
        AbstractButton b = Pantalla.campo(pantalla, "jButton1");
        // The collection module opens from the arrears list and is returned, so its button can be
        // found by name.
        FormModuloCobranza modulo = Dialogos.abrirDesde(b::doClick, FormModuloCobranza.class);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(modulo, "btnActualizar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select venc_diasatraso, venc_cantidadcuotasatrasada from ventacre where venc_nro = 990511")) {
            assertTrue(rs.next());
            // The oldest unpaid overdue instalment is 40 days old. The 70-day one is paid and does
            // not count. The column is compared as text.
            assertEquals("40", rs.getString(1));
            // Only the 40-day and 10-day instalments are both overdue and unpaid, giving 2.
            assertEquals(2, rs.getInt(2));
        }
        // a date that is not a date is refused
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(modulo, "txtFecha")).setText("31/02/2020");
            ((JButton) Pantalla.campo(modulo, "btnActualizar")).doClick();
            return null;
        });
        // 31/02/2020 has the dd/mm/aaaa shape but names no real day, and it must still be refused.
        assertTrue(Pantalla.avisos.contains("Ingrese una fecha valida (dd/mm/aaaa)"));
        // Disposes the module and then the window that opened it.
        Dialogos.enEdt(() -> { modulo.dispose(); pantalla.dispose(); return null; });
    }
}
