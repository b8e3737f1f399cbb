/*
 * Exercises paying a cash purchase at the cash desk. Setup writes one supplier and one unpaid
 * purchase with invoice 001-002-97101. The test picks that purchase in the search dialog and
 * checks that the main screen received its number and supplier. It then pays, skips the ticket by
 * disposing the print prompt, and checks com_pagado and the paying user. Finally it reopens the
 * search and expects no row for that invoice, so paid purchases drop out of the list. PROV and
 * COMPRA hold the same number but key different tables.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormPagocompracajaTest {

    static final int PROV = 97101;
    static final int COMPRA = 97101;

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into proveedores (prov_cod, prov_descr, prov_direc, prov_telef) values (?, 'PROV DLGC', 'CALLE 2', '0982')", PROV);
        // com_pagado 0 is what makes the purchase appear in the unpaid search.
        Dialogos.sql("insert into compracon_cab (com_nro, com_fecha, com_hora, com_total, com_desc, com_proveedor, com_nrofact, com_activo, com_pagado) "
                + "values (?, '02/01/2026', '09:00:00', 250000, 0, ?, '001-002-97101', 0, 0)", COMPRA, PROV);
    }

    @AfterEach
    void borrar() throws Exception {
        // The purchase is deleted before the supplier it points to.
        Dialogos.sql("delete from compracon_cab where com_nro = ?", COMPRA);
        Dialogos.sql("delete from proveedores where prov_cod = ?", PROV);
    }

    /** A cash purchase chosen in the search of unpaid purchases is loaded and, once paid, marked paid. */
    @Test
    void laCompraContadoElegidaSePagaEnCaja() throws Exception {
        FormPagocompracaja p = Pantalla.abrir("View.FormPagocompracaja");
        JButton bus = Pantalla.campo(p, "btnBusMovimiento");
        FormBusComprapagocaja b = Dialogos.abrirDesde(bus::doClick, FormBusComprapagocaja.class);
        // The invoice number is the search text because it belongs only to this fixture.
        Dialogos.elegirPrimero(b, "001-002-97101");
        assertEquals(String.valueOf(COMPRA), ((JTextField) Pantalla.campo(p, "jTextFieldNumerocompra")).getText().trim());
        assertEquals(String.valueOf(PROV), ((JTextField) Pantalla.campo(p, "txtCodigo")).getText().trim());
        JButton pagar = Pantalla.campo(p, "jButtonPagar");
        DialogoAviso imprimir = Dialogos.abrirDesde(pagar::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            // Disposing the print prompt instead of answering it takes the path without a ticket.
            imprimir.dispose(); // no ticket
            return null;
        });
        Dialogos.esperarCierre(imprimir);
        // The confirmation notice is awaited before the database is read, so the update has run by
        // then.
        Botones.esperarAviso("Pago confirmado !!");
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select com_pagado, com_usuariopago from compracon_cab where com_nro = " + COMPRA)) {
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            // The paying user must be the one logged in through Conexion.
            assertEquals(Conexion.getUsua().getCodigo(), rs.getInt(2));
        }
        assertTrue(Pantalla.avisos.contains("Pago confirmado !!"));
        // the search no longer lists it
        FormBusComprapagocaja b2 = Dialogos.abrirDesde(bus::doClick, FormBusComprapagocaja.class);
        // The search text is set and the rows are counted in one event-thread task.
        int filas = Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(b2, "txtBuscar")).setText("001-002-97101");
            return ((javax.swing.JTable) Pantalla.campo(b2, "tabla")).getRowCount();
        });
        assertEquals(0, filas);
        Dialogos.enEdt(() -> {
            // The second search dialog is closed on the event thread before the main screen goes.
            b2.dispose();
            return null;
        });
        p.dispose();
    }
}
