/*
 * Checks the group generator of judicial debts. Setup writes a client with one open credit, and a
 * name search lists it. Rows get an amount and a detail either from a dialog opened by double
 * click or from fields applied to marked rows. Generating must then write the judicial debt with
 * the credit's chassis and one instalment for the client. Cleanup matches the client by trimmed
 * code, so padded values are removed too.
 */
package formularios.Caja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class GeneradorJudicialesGrupoTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (970041, '9700041', 'JOSE', 'DLGJ')");
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_tipoperacion, venc_cancelado, venc_borrado, venc_nomostrarenbalance, venc_empleado, venc_moneda, venc_chasis, venc_saldo, venc_fecha) "
                + "values (970041, 970041, '9700041', 0, 0, 0, 0, 0, 1, 'CHASISDLGJ', 500000, '01/02/2026')");
    }

    @AfterEach
    void borrar() throws Exception {
        // Instalments are deleted first because the subquery reads the client's credits from
        // ventacre, which is emptied two lines below.
        Dialogos.sql("delete from vencuota where vcta_cliente like '9700041%' or vcta_nrocredito in (select venc_nro from ventacre where trim(venc_cliente) = '9700041')");
        Dialogos.sql("delete from judiciales where trim(ju_cliente) = '9700041'");
        Dialogos.sql("delete from ventacre where trim(venc_cliente) = '9700041'");
        Dialogos.sql("delete from clientes where cli_cod = 970041");
    }

    /** The client's open credit is listed; a double click sets the amount and detail of the row (FIngresoMontoDescipcion). */
    @Test
    void elMontoYDetalleDeLaFilaSeCarganDesdeElDialogo() throws Exception {
        GeneradorJudicialesGrupo pantalla = Pantalla.abrir("formularios.Caja.GeneradorJudicialesGrupo");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        DefaultTableModel modelo = Pantalla.campo(pantalla, "modelo");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtbuscar")).setText("dlgj");
            ((JButton) Pantalla.campo(pantalla, "btnbuscar")).doClick();
            // The name search 'dlgj' must find exactly the setup credit before a row is picked.
            assertEquals(1, tabla.getRowCount());
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // A click count of 2 at (5, 5) is a double click inside the first row, the one just
        // selected. abrirDesde returns the FIngresoMontoDescipcion dialog the click opens.
        FIngresoMontoDescipcion d = Dialogos.abrirDesde(() -> tabla.dispatchEvent(new MouseEvent(tabla,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)), FIngresoMontoDescipcion.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(d, "txtMonto")).setText("75.000,00");
            ((JTextField) Pantalla.campo(d, "txtDescripcion")).setText("honorarios dlgj");
            ((JButton) Pantalla.campo(d, "btnAceptar")).doClick();
            return null;
        });
        // The row is read only after the dialog has closed.
        Dialogos.esperarCierre(d);
        assertEquals("75.000,00", modelo.getValueAt(0, 5));
        // The amount lands in column 5, and the description typed in lower case comes back upper
        // case in column 6.
        assertEquals("HONORARIOS DLGJ", modelo.getValueAt(0, 6));
        pantalla.dispose();
    }

    /**
     * Marked rows get the amount typed; generating creates the judicial debt of the client. Its
     * instalment is numbered max(vcta_nro) + 1, and 1 on a freshly loaded database, where vencuota
     * is empty.
     */
    @Test
    void generarCreaLaDeudaJudicial() throws Exception {
        int cuota;
        // The expected instalment number is read before generating. coalesce turns the max of an
        // empty table into 0, which gives 1.
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery("select coalesce(max(vcta_nro), 0) + 1 from vencuota")) {
            rs.next();
            cuota = rs.getInt(1);
        }
        GeneradorJudicialesGrupo pantalla = Pantalla.abrir("formularios.Caja.GeneradorJudicialesGrupo");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        DefaultTableModel modelo = Pantalla.campo(pantalla, "modelo");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtbuscar")).setText("dlgj");
            ((JButton) Pantalla.campo(pantalla, "btnbuscar")).doClick();
            // Column 7 marks the row; btnmonto then applies the typed amount and detail to the
            // marked rows.
            modelo.setValueAt(true, 0, 7);
            ((JTextField) Pantalla.campo(pantalla, "txtMonto")).setText("50.000,00");
            ((JTextField) Pantalla.campo(pantalla, "txtDescripcion")).setText("GASTO DLGJ");
            ((JButton) Pantalla.campo(pantalla, "btnmonto")).doClick();
            return null;
        });
        assertEquals("50.000,00", modelo.getValueAt(0, 5));
        // With one marked row, the total field equals that row's amount: 50.000,00.
        assertEquals("50.000,00", ((JTextField) Pantalla.campo(pantalla, "txtguaranies")).getText());
        // Cleared so the assertion messages below show only notices raised while generating.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(pantalla, "btngenerar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select ju_monto, ju_chasis from judiciales where trim(ju_cliente) = '9700041'")) {
            assertTrue(rs.next(), Pantalla.avisos.toString());
            assertEquals(50000.0, rs.getDouble(1), 0.001);
            // The chassis is copied from the credit's venc_chasis; trim drops any padding.
            assertEquals("CHASISDLGJ", rs.getString(2).trim());
        }
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select vcta_nro from vencuota where trim(vcta_cliente) = '9700041'")) {
            assertTrue(rs.next(), Pantalla.avisos.toString());
            // Must equal the number computed before the screen opened, so another insert into
            // vencuota in between would break this check.
            assertEquals(cuota, rs.getInt(1));
        }
        pantalla.dispose();
    }
}
