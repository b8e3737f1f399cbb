/*
 * Exercises the issued cheques query: it fills the period and payee fields, runs the search, reads
 * the grid and the total label, then changes one cheque's state and checks the chequeemi and
 * cuenta rows directly. Setup inserts one bank and three cheques due the same day for the same
 * payee. The cleanup deletes by the 990971 to 990974 range, so the extra cheque and account of the
 * second test go too. All screen work runs on the event thread through Dialogos.enEdt.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Issued cheques: those due in a period for a payee, with the total, and the change of state of one of them. */
class ConsultaChequesEmitidosTest {

    /**
     * One day used as both ends of the period, so the search covers exactly the due date given to
     * every test cheque.
     */
    private static final String DIA = "26/07/2031";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        // Cleans first so leftovers from an interrupted run do not add rows to the grid.
        borrar();
        Dialogos.sql("insert into banco (ban_nro, ban_descripcion, ban_borrado) values (990971, 'BANCO CHEQUE T8', 0)");
        // The third cheque, 70000, has che_borrado set to 1, so the search is expected to skip it:
        // two rows and a total of 150000 + 50000 = 200000.
        Dialogos.sql("insert into chequeemi (che_nro, che_tipo, che_tipoplazo, che_banco, che_numcomp, che_numcheque, che_monto, che_numcuen, che_proveedor, che_borrado, "
                + "che_fechaplazo, che_estado, che_afavor) values (990971, 2, 2, 990971, 1, 'CH-1', 150000, 'CTA-T8', 0, 0, ?, 0, 'CASA CHEQUE T8'), "
                + "(990972, 2, 2, 990971, 2, 'CH-2', 50000, 'CTA-T8', 0, 0, ?, 0, 'CASA CHEQUE T8'), (990973, 2, 2, 990971, 3, 'CH-3', 70000, 'CTA-T8', 0, 1, ?, 0, 'CASA CHEQUE T8')",
                DIA, DIA, DIA);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from chequeemi where che_nro between 990971 and 990974");
        Dialogos.sql("delete from cuenta where cuen_nro = 990974");
        Dialogos.sql("delete from banco where ban_nro = 990971");
    }

    @Test
    void chequesDelPeriodoYCambioDeEstado() throws Exception {
        ConsultaChequesEmitidos pantalla = Pantalla.abrir("View.ConsultaChequesEmitidos");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            // A partial payee name; the search is expected to match both live cheques of 'CASA
            // CHEQUE T8'.
            DatosView.texto(pantalla, "txtDescripcion", "CASA CHEQUE");
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tableGrid");
            assertEquals(2, tabla.getRowCount());
            assertEquals("BANCO CHEQUE T8", tabla.getValueAt(0, 6));
            assertEquals("PENDIENTE", tabla.getValueAt(0, 10));
            assertEquals(ut.cambDecimal(200000), ((JLabel) Pantalla.campo(pantalla, "lbTotal")).getText());
            // The row is found by the cheque number in column 0 rather than assumed at index 0,
            // since the test does not fix the grid's order.
            tabla.setRowSelectionInterval(DatosView.fila(tabla, 0, "990971"), DatosView.fila(tabla, 0, "990971"));
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbEstado")).setSelectedIndex(1);
            DatosView.texto(pantalla, "txtObservacion", "cobrado en ventanilla");
            DatosView.clic(pantalla, "btnActualizar");
            return null;
        });
        // Only the selected cheque changes: it takes the state at combo index 1 and the
        // observation, while 990972 stays at 0.
        assertEquals("1", DatosView.uno("select che_estado from chequeemi where che_nro = 990971"));
        assertEquals("cobrado en ventanilla", DatosView.uno("select che_observacion from chequeemi where che_nro = 990971"));
        assertEquals("0", DatosView.uno("select che_estado from chequeemi where che_nro = 990972"));
        pantalla.dispose();
    }

    /** Voiding a pending own cheque gives its account back the overdraft it took and the rest as funds. */
    @Test
    void anularUnChequePropioDevuelveGiroYFondo() throws Exception {
        Dialogos.sql("insert into cuenta (cuen_nro, cuen_descripcion, cuen_numcuenta, cuen_banco, cuen_sobregiro, cuen_fondo, cuen_borrado) "
                + "values (990974, 'CUENTA CHEQUE T8', 'CTA-T8P', 990971, 50000, 100000, 0)");
        Dialogos.sql("insert into chequeemi (che_nro, che_tipo, che_tipoplazo, che_banco, che_numcomp, che_numcheque, che_monto, che_numcuen, che_giro, che_proveedor, "
                + "che_borrado, che_fechaplazo, che_estado, che_afavor) values (990974, 1, 2, 990971, 4, 'CH-4', 150000, 'CTA-T8P', 20000, 0, 0, ?, 0, 'PROPIO CHEQUE T8')", DIA);
        ConsultaChequesEmitidos pantalla = Pantalla.abrir("View.ConsultaChequesEmitidos");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.texto(pantalla, "txtDescripcion", "PROPIO CHEQUE");
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tableGrid");
            assertEquals(1, tabla.getRowCount());
            tabla.setRowSelectionInterval(0, 0);
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbEstado")).setSelectedIndex(4);
            DatosView.clic(pantalla, "btnActualizar");
            return null;
        });
        assertEquals("4", DatosView.uno("select che_estado from chequeemi where che_nro = 990974"));
        // Worked numbers: the 150000 cheque took 20000 as overdraft, so voiding it moves
        // cuen_sobregiro from 50000 to 30000 and adds the other 130000 to cuen_fondo, from 100000
        // to 230000; round keeps decimal places out of the text.
        assertEquals("30000 230000", DatosView.uno("select round(cuen_sobregiro) || ' ' || round(cuen_fondo) from cuenta where cuen_nro = 990974"));
        pantalla.dispose();
    }
}
