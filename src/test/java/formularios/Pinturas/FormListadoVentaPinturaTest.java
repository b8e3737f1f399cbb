/*
 * Drives the paint credit-sales listing screen against the database. Each test inserts clients and
 * sales under fixed keys, opens the screen through Pantalla, filters by client and then checks
 * either the table or the window that the table opens. Steps that touch components run in blocks
 * given to Dialogos.enEdt. A window opened by a key or a click is caught with Dialogos.abrirDesde,
 * and where the test saves through it, the test waits on Dialogos.esperarCierre before reading the
 * database. The helper dobleClic filters to one client and double clicks its row. Every test
 * depends on borrar having removed the fixed keys before and after it.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import com.toedter.calendar.JDateChooser;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Paint credit sales by client: the client's sale is listed, and F5 opens FormaAgenda, which saves a diary note for that client. */
class FormListadoVentaPinturaTest {

    /**
     * Runs both before and after each test, so rows left by a stopped run cannot clash with the
     * inserts and no test data stays behind. For each client, its diary notes and sale rows are
     * deleted before the client row they refer to.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from agenda_cliente where ag_cliente = '9907021'");
        Dialogos.sql("delete from ventapintura_cab where vep_codigo = 990702");
        Dialogos.sql("delete from cliente_pintura where cli_cedula = '9907021'");
        Dialogos.sql("delete from ventapintura_cab where vep_codigo = 990703");
        Dialogos.sql("delete from cliente_pintura where cli_cedula = '9907031'");
        Dialogos.sql("delete from ventapintura_cab where vep_codigo = 995200");
        Dialogos.sql("delete from cliente_pintura where cli_cedula = '9952001'");
        Dialogos.sql("delete from agenda_cliente where ag_cliente = '996801'");
        Dialogos.sql("delete from ventapintura_cab where vep_codigo = 996801");
        Dialogos.sql("delete from cliente_pintura where cli_cedula = '996801'");
    }

    /** A client with two diary notes is listed once, the sale counted once and the later note shown; clearing a date still lists it. */
    @Test
    void dosAgendasNoRepitenLaVenta() throws Exception {
        // The client for this test has one sale and two diary notes.
        Dialogos.sql("insert into cliente_pintura (cli_cedula, cli_nombre, cli_telefono, cli_borrado) values ('996801', 'DEUDOR 996801', '0981', 0)");
        // The sale is dated today through to_char(now()). Its total of 1,000,000 with 200,000
        // delivered leaves a balance of 800,000.
        Dialogos.sql("insert into ventapintura_cab (vep_codigo, vep_cedula, vep_tipo, vep_moneda, vep_total, vep_entrega, vep_fecha, vep_borrado, vep_pagadocredito) "
                + "values (996801, '996801', 1, 1, 1000000, 200000, to_char(now(), 'dd/MM/yyyy'), 0, 0)");
        Dialogos.sql("insert into agenda_cliente (ag_cliente, ag_fecha, ag_mensaje) values ('996801', '31/01/2025', 'PRIMERA'), ('996801', '15/02/2025', 'SEGUNDA')");
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormListadoVentaPintura");
        JTable tabla = Pantalla.campo(pantalla, "tabla_cab");
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkCliente")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).setText("996801");
            ((JButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            // Two notes joined to the same sale must still give a single row, with the sale
            // counted once.
            assertEquals(1, tabla.getRowCount());
            assertEquals("1.000.000,00", tabla.getModel().getValueAt(0, 3));
            // Column 5 holds the balance: 1,000,000 - 200,000 = 800,000.
            assertEquals("800.000,00", tabla.getModel().getValueAt(0, 5));
            // Column 8 shows the later of the two note dates, not the first one inserted.
            assertEquals("15/02/2025", tabla.getModel().getValueAt(0, 8));
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(null);
            ((JButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            // With the start date cleared, the search must still return exactly the one row.
            assertEquals(1, tabla.getRowCount());
            pantalla.dispose();
            return null;
        });
    }

    @Test
    void agendaUnaLlamadaAlCliente() throws Exception {
        // This client gets no diary note, so the note saved through FormaAgenda is the only one
        // counted below.
        Dialogos.sql("insert into cliente_pintura (cli_cedula, cli_nombre, cli_telefono, cli_borrado) values ('9907021', 'DEUDOR PRUEBA LINEAS', '0981', 0)");
        Dialogos.sql("insert into ventapintura_cab (vep_codigo, vep_cedula, vep_tipo, vep_moneda, vep_total, vep_entrega, vep_fecha, vep_borrado, vep_pagadocredito) "
                + "values (990702, '9907021', 1, 1, 1000000, 200000, to_char(now(), 'dd/MM/yyyy'), 0, 0)");
        // The screen is opened outside the enEdt block, and its table is fetched before the block
        // uses it.
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormListadoVentaPintura");
        JTable tabla = Pantalla.campo(pantalla, "tabla_cab");
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkCliente")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).setText("9907021");
            ((JButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            assertEquals(1, tabla.getRowCount());
            // Selecting the only row tells the F5 handler which client to schedule.
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // F5 is sent to the table; abrirDesde returns the FormaAgenda window that the key opens.
        FormaAgenda agenda = Dialogos.abrirDesde(() -> Dialogos.tecla(tabla, KeyEvent.VK_F5), FormaAgenda.class);
        Dialogos.enEdt(() -> {
            // The diary form's static client box is filled from the selected row's cedula.
            assertEquals("9907021", FormaAgenda.txtcliente.getText().trim());
            ((JTextField) Pantalla.campo(agenda, "txtMensaje")).setText("llamar por saldo");
            ((JButton) Pantalla.campo(agenda, "btnGuardar")).doClick();
            return null;
        });
        // Waiting for the diary form to close makes sure the save has finished before the counter
        // and the table are read.
        Dialogos.esperarCierre(agenda);
        // The test expects the save to leave FormaAgenda.actualizar at 1.
        assertEquals(1, FormaAgenda.actualizar);
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select count(*), max(ag_mensaje) from agenda_cliente where ag_cliente = '9907021'")) {
            rs.next();
            assertEquals(1, rs.getInt(1));
            // The typed "llamar por saldo" is stored in upper case.
            assertEquals("LLAMAR POR SALDO", rs.getString(2));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** Each double click on a client opens that client's sales to collect, not only the first one of the run. */
    @Test
    void dobleClicAbreLasVentasDelCliente() throws Exception {
        // There are two clients with one sale each, with different amounts, so what each double
        // click opens can be told apart.
        Dialogos.sql("insert into cliente_pintura (cli_cedula, cli_nombre, cli_telefono, cli_borrado) values ('9907031', 'DEUDOR PRUEBA DOBLE', '0981', 0)");
        Dialogos.sql("insert into ventapintura_cab (vep_codigo, vep_cedula, vep_tipo, vep_moneda, vep_total, vep_entrega, vep_fecha, vep_borrado, vep_pagadocredito) "
                + "values (990703, '9907031', 1, 1, 1000000, 200000, to_char(now(), 'dd/MM/yyyy'), 0, 0)");
        Dialogos.sql("insert into cliente_pintura (cli_cedula, cli_nombre, cli_telefono, cli_borrado) values ('9952001', 'DEUDOR PRUEBA OTRO', '0981', 0)");
        Dialogos.sql("insert into ventapintura_cab (vep_codigo, vep_cedula, vep_tipo, vep_moneda, vep_total, vep_entrega, vep_fecha, vep_borrado, vep_pagadocredito) "
                + "values (995200, '9952001', 1, 1, 700000, 100000, to_char(now(), 'dd/MM/yyyy'), 0, 0)");
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormListadoVentaPintura");
        JTable tabla = Pantalla.campo(pantalla, "tabla_cab");
        // This is the first double click of the run; the window it opens must carry this client's
        // cedula.
        FormNewListadoVentaPintura ventas = dobleClic(pantalla, tabla, "9907031");
        Dialogos.enEdt(() -> {
            assertEquals("9907031", ((JTextField) Pantalla.campo(ventas, "txtCodCliente")).getText().trim());
            ventas.dispose();
            return null;
        });
        // The second double click, on another client, must open a window of its own that lists
        // only that client's sale.
        FormNewListadoVentaPintura otras = dobleClic(pantalla, tabla, "9952001");
        Dialogos.enEdt(() -> {
            JTable lista = Pantalla.campo(otras, "tabla_cab");
            assertEquals(1, lista.getRowCount());
            // Column 0 of the opened listing holds the sale number.
            assertEquals("995200", lista.getValueAt(0, 0).toString().trim());
            otras.dispose();
            pantalla.dispose();
            return null;
        });
    }

    /** Lists only the client with that cedula and double clicks its row, as the mouse gives it to the table. */
    private static FormNewListadoVentaPintura dobleClic(Window pantalla, JTable tabla, String cedula) throws Exception {
        // Filtering by the cedula leaves one row, so row 0 is that client's row.
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkCliente")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).setText(cedula);
            ((JButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // This is a MOUSE_CLICKED event with a click count of 2 at point (5,5), which falls inside
        // the first row.
        MouseEvent doble = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false);
        return Dialogos.abrirDesde(() -> {
            // The event is handed directly to every mouse listener on the table, so whichever
            // listener opens the sales window receives it.
            for (MouseListener l : tabla.getMouseListeners()) {
                l.mouseClicked(doble);
            }
        }, FormNewListadoVentaPintura.class);
    }
}
