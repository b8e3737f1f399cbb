/*
 * Drives the pagaré screen against the database. Setup inserts a client, a sale, a credit and two
 * unpaid pagarés, all tied by one shared key, and teardown deletes them. The test lists the
 * client's pagarés, delivers the first one, and checks both the stored state and the table row.
 * The screen's search field, table model, table and search method are static, so the test reads
 * and drives them without the window instance; only the deliver button is looked up on the opened
 * window.
 */
package formularios.PreVentas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormMostrarPagareGeneralTest {

    /** Today, from the clock: the suite passes on any day. */
    private static final String HOY = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());

    @BeforeEach
    void datos() throws Exception {
        // Cleaning first removes rows that an interrupted run left behind, so the inserts below
        // don't meet existing keys.
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (982171, '9821711', 'BETO', 'DLGG')");
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_nropresupuesto, ven_borrado, ven_fecha) values (982171, '9821711', 2, 982171, 0, '" + HOY + "')");
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_borrado, venc_cancelado, venc_moneda) values (982171, 982171, '9821711', 0, 0, 1)");
        Dialogos.sql("insert into pagaregenerado (pag_id, pag_credito, pag_nro, pag_fechavencimiento, pag_monto, pag_estado, pag_anulado) values "
                + "(982171, 982171, '1', '12/01/2027', 400000, 0, 0), (982172, 982171, '2', '12/02/2027', 400000, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        // Deletes run from pagarés back to the client, the reverse of the insert order in datos.
        Dialogos.sql("delete from pagaregenerado where pag_credito = 982171");
        Dialogos.sql("delete from ventacre where venc_nro = 982171");
        Dialogos.sql("delete from ventacab where ven_nro = 982171");
        Dialogos.sql("delete from clientes where cli_cod = 982171");
    }

    /** The client's pagares are listed as in the cash desk; handing one over marks it delivered. */
    @Test
    void elPagareEntregadoQuedaMarcado() throws Exception {
        FormMostrarPagareGeneral pantalla = Pantalla.abrir("formularios.PreVentas.FormMostrarPagareGeneral");
        Dialogos.enEdt(() -> {
            FormMostrarPagareGeneral.txtbuscar.setText("9821711");
            FormMostrarPagareGeneral.mostrarPagares();
            return null;
        });
        // Both pagarés, stored with pag_estado 0, are expected in the list, and column 8 of the
        // first reads EN CAJA.
        assertEquals(2, FormMostrarPagareGeneral.modeloCuota.getRowCount());
        assertEquals("EN CAJA", FormMostrarPagareGeneral.modeloCuota.getValueAt(0, 8));
        Dialogos.enEdt(() -> {
            FormMostrarPagareGeneral.tablaCuota.setRowSelectionInterval(0, 0);
            return null;
        });
        JButton entregar = Pantalla.campo(pantalla, "jButton5");
        // Clicking jButton5 must open a DialogoAviso. Its default button is pressed as the user's
        // confirmation, and the test waits for it to close before reading the database.
        DialogoAviso aviso = Dialogos.abrirDesde(entregar::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            aviso.getRootPane().getDefaultButton().doClick();
            return null;
        });
        Dialogos.esperarCierre(aviso);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select pag_estado, pag_usuario_entrega from pagaregenerado where pag_id = 982171")) {
            rs.next();
            // Estado 1 is the value the delivery is expected to store on the first pagaré.
            assertEquals(1, rs.getInt(1));
        }
        // The table row must also show ENTREGADO, so the model is updated as well as the database.
        assertEquals("ENTREGADO", FormMostrarPagareGeneral.modeloCuota.getValueAt(0, 8));
        pantalla.dispose();
    }
}
