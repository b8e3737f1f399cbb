/*
 * Drives the complaint-ticket screen and its dialogs against a live database: the area search,
 * area ABM, add-chassis and ticket detail. Setup seeds client 990431 with one sale of chassis
 * CHTIC1. It also seeds a vehicle CHTIC2 whose brand, model, color, year and plate rows make up
 * the chassis detail. Child dialogs are opened with Dialogos.abrirDesde, used on the event thread
 * and awaited with esperarCierre, and the saved rows are read back with fila. Teardown clears
 * tickets of both test cedulas and areas named with the 'AREA TIC' prefix.
 */
package Solmelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Impresora;
import soporte.Pantalla;

class Form_ticketTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990431, '990431', 'ANA', 'TICKET')");
        // Product 990432 carries CHTIC2, but no sale of the client lists it, so it has to be added
        // with F1.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle) values (990431, 'CHTIC1', 'MOTO TIC'), (990432, 'CHTIC2', 'MOTO TIC 2')");
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_borrado, ven_desistioya) values (990431, '990431', 0, 0)");
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad) values (990431, 'CHTIC1', 1)");
        Dialogos.sql("insert into marca (mar_cod, mar_descripcion) values (990431, 'MARCATIC')");
        Dialogos.sql("insert into modelo (mo_cod, mo_descripcion) values (990431, 'MODTIC')");
        Dialogos.sql("insert into color (co_cod, co_descripcion) values (990431, 'VERDE')");
        Dialogos.sql("insert into anfabricacion (anfa_cod, anfa_descripcion) values (990431, '2019')");
        // These rows give the expected detail "MARCATIC MODTIC 2019 VERDE CHAPA: ABC 123".
        Dialogos.sql("insert into vehiculo (ve_nro, ve_nrochasis, ve_marca, ve_modelo, ve_color, ve_anfabricacion, ve_chapanro) values (990431, 'CHTIC2', 990431, 990431, 990431, 990431, 'ABC 123')");
    }

    @AfterEach
    void borrar() throws Exception {
        // '9904311' is the cedula that contains '990431', inserted by the detail-list test.
        Dialogos.sql("delete from ticket where tic_cedula in ('990431', '9904311')");
        // Areas are matched by prefix because the ABM test renames its area.
        Dialogos.sql("delete from reclamos_area where rs_detalle like 'AREA TIC%'");
        Dialogos.sql("delete from vehiculo where ve_nro = 990431");
        Dialogos.sql("delete from marca where mar_cod = 990431");
        Dialogos.sql("delete from modelo where mo_cod = 990431");
        Dialogos.sql("delete from color where co_cod = 990431");
        Dialogos.sql("delete from anfabricacion where anfa_cod = 990431");
        Dialogos.sql("delete from ventadet where det_nro = 990431");
        Dialogos.sql("delete from ventacab where ven_nro = 990431");
        Dialogos.sql("delete from productos where pro_codigo in (990431, 990432)");
        Dialogos.sql("delete from clientes where cli_cod = 990431");
    }

    /**
     * Returns the first row with every column trimmed and nulls kept as null, or null when there
     * is no row. Callers index the array by the select's column order.
     */
    private String[] fila(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            if (!rs.next()) {
                return null;
            }
            String[] f = new String[rs.getMetaData().getColumnCount()];
            for (int i = 0; i < f.length; i++) {
                f[i] = rs.getString(i + 1) == null ? null : rs.getString(i + 1).trim();
            }
            return f;
        }
    }

    /**
     * A complaint ticket is saved for the client with the area chosen in the search, a chassis
     * added with F1 (a vehicle the client's sales do not list) and its priority, pending; its
     * receipt is printed on the receipt printer of the settings (the virtual PDF one).
     */
    @Test
    void elTicketSeGrabaConSuAreaChasisYPrioridad() throws Exception {
        Dialogos.sql("insert into reclamos_area (rs_detalle, rs_borrado) values ('AREA TIC SOPORTE', 0)");
        Form_ticket pantalla = Pantalla.abrir("Solmelix.Form_ticket");
        JButton buscarArea = Pantalla.campo(pantalla, "jButton1");
        // The button opens the area search. Choosing the first row matching the text fills the
        // ticket's area combo.
        FormBuscadorArea buscador = Dialogos.abrirDesde(buscarArea::doClick, FormBuscadorArea.class);
        Dialogos.elegirPrimero(buscador, "AREA TIC SOPORTE");
        assertEquals("AREA TIC SOPORTE", Form_ticket.cmbarea.getSelectedItem());
        Dialogos.enEdt(() -> {
            Form_ticket.txtCedula.setText("990431");
            Dialogos.tecla(Form_ticket.txtCedula, KeyEvent.VK_ENTER);
            // Enter on the cedula loads the chassis of the client's sales, so CHTIC1 comes first.
            assertEquals("CHTIC1", Form_ticket.cmbchasis2.getItemAt(0));
            return null;
        });
        // F1 on the chassis combo opens the dialog for a chassis outside the client's sales.
        AgregarChasisReclamos agregar = Dialogos.abrirDesde(() -> Dialogos.tecla(Form_ticket.cmbchasis2, KeyEvent.VK_F1), AgregarChasisReclamos.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(agregar, "txtChasis")).setText("chtic2");
            ((JButton) Pantalla.campo(agregar, "btnAceptar")).doClick();
            return null;
        });
        // After accept the dialog closes, and the lowercase "chtic2" that was typed comes back as
        // CHTIC2 with its vehicle detail.
        Dialogos.esperarCierre(agregar);
        assertEquals("CHTIC2", Form_ticket.cmbchasis2.getSelectedItem());
        assertEquals("MARCATIC MODTIC 2019 VERDE CHAPA: ABC 123", Form_ticket.txtChasisdetalle.getText());
        // Cleared here so the save message checked below comes from this click.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            Form_ticket.txtasunto1.setText("no arranca");
            ((JTextArea) Pantalla.campo(pantalla, "txtmensaje")).setText("El motor no arranca por las mañanas");
            // Priority index 1 is stored as tic_prioridad "1".
            Form_ticket.cmbprioridad.setSelectedIndex(1);
            Form_ticket.btnGuardar.doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Guardado con exito"), Pantalla.avisos.toString());
        // The last column compares the saved area id with the seeded area's id in SQL. Read as
        // text, it is "t" when they match.
        String[] t = fila("select tic_chasis, tic_asunto, tic_prioridad, tic_estado, tic_anulado, "
                + "tic_areaid = (select rs_id from reclamos_area where rs_detalle = 'AREA TIC SOPORTE') from ticket where tic_cedula = '990431'");
        assertEquals("CHTIC2", t[0]);
        // The subject is stored upper-cased.
        assertEquals("NO ARRANCA", t[1]);
        assertEquals("1", t[2]);
        // State 0 is pending, and the ticket is not voided.
        assertEquals("0", t[3]);
        assertEquals("0", t[4]);
        assertEquals("t", t[5]);
        String id = fila("select tic_id from ticket where tic_cedula = '990431'")[0];
        // Impresora.pdf is given the receipt's code line with the saved ticket id, and the text it
        // returns must list the chassis.
        assertTrue(Impresora.pdf("CODIGO:" + id + "\n").contains("CHASIS : CHTIC2"));
        pantalla.dispose();
    }

    /** Without an area or a priority the ticket is not saved. */
    @Test
    void sinAreaOPrioridadNoGraba() throws Exception {
        Form_ticket pantalla = Pantalla.abrir("Solmelix.Form_ticket");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            Form_ticket.txtCedula.setText("990431");
            Dialogos.tecla(Form_ticket.txtCedula, KeyEvent.VK_ENTER);
            // A chassis detail is typed by hand and no area or priority is chosen, so only the
            // missing area should block the save.
            Form_ticket.txtChasisdetalle.setText("MOTO");
            Form_ticket.txtasunto1.setText("x");
            ((JTextArea) Pantalla.campo(pantalla, "txtmensaje")).setText("y");
            Form_ticket.btnGuardar.doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("SELECCIONAR AREA CORRESPONDIENTE"));
        // fila returns null because no ticket row exists.
        assertEquals(null, fila("select tic_id from ticket where tic_cedula = '990431'"));
        pantalla.dispose();
    }

    /**
     * The area ABM saves a new area (and the ticket's area combo shows it), loads one from the
     * search to rename it, and deletes it (it leaves the combo).
     */
    @Test
    void elAbmDeAreasGrabaModificaYBorra() throws Exception {
        Form_ticket pantalla = Pantalla.abrir("Solmelix.Form_ticket");
        JButton abrirAbm = Pantalla.campo(pantalla, "jButton2");
        FormArea abm = Dialogos.abrirDesde(abrirAbm::doClick, FormArea.class);
        Pantalla.avisos.clear();
        // The first save, with an empty detail, only warns. The second, with lowercase text, saves
        // "AREA TIC TALLER" and selects it in the ticket's combo.
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(abm, "btnGuardar")).doClick();
            ((JTextField) Pantalla.campo(abm, "txtDetalle")).setText("area tic taller");
            ((JButton) Pantalla.campo(abm, "btnGuardar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("El área no puede estar vacía"));
        assertEquals("AREA TIC TALLER", Form_ticket.cmbarea.getSelectedItem());
        // Its id is kept to prove that the later rename updates the same row.
        String id = fila("select rs_id from reclamos_area where rs_detalle = 'AREA TIC TALLER' and rs_borrado = 0")[0];
        JButton buscar = Pantalla.campo(abm, "btnBuscar");
        FormBuscadorArea buscador = Dialogos.abrirDesde(buscar::doClick, FormBuscadorArea.class);
        Dialogos.elegirPrimero(buscador, "AREA TIC TALLER");
        Dialogos.enEdt(() -> {
            // Picking it in the search loads its id into the code field.
            assertEquals(id, ((JTextField) Pantalla.campo(abm, "txtCodigo")).getText());
            ((JTextField) Pantalla.campo(abm, "txtDetalle")).setText("AREA TIC TALLER NORTE");
            ((JButton) Pantalla.campo(abm, "btnGuardar")).doClick();
            return null;
        });
        // The same id under the new name means the row was renamed, not duplicated.
        assertEquals(id, fila("select rs_id from reclamos_area where rs_detalle = 'AREA TIC TALLER NORTE' and rs_borrado = 0")[0]);
        buscador = Dialogos.abrirDesde(buscar::doClick, FormBuscadorArea.class);
        Dialogos.elegirPrimero(buscador, "AREA TIC TALLER NORTE");
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(abm, "btnBorrar")).doClick();
            return null;
        });
        // Deletion only sets rs_borrado to 1, and the row stays. The id is parsed to an int, so
        // only a number is put into the SQL.
        assertEquals("1", fila("select rs_borrado from reclamos_area where rs_id = " + Integer.parseInt(id))[0]);
        boolean esta = false;
        // Scans every combo item, and none may still start with 'AREA TIC'.
        for (int i = 0; i < Form_ticket.cmbarea.getItemCount(); i++) {
            esta |= Form_ticket.cmbarea.getItemAt(i).startsWith("AREA TIC");
        }
        assertTrue(!esta);
        abm.dispose();
        pantalla.dispose();
    }

    /**
     * A ticket of the client's list (which leaves out the ticket of a cedula holding the client's)
     * opened with a double click takes the state and comment entered, and the list shows the new
     * state.
     */
    @Test
    void elDetalleCambiaElEstadoDelTicket() throws Exception {
        // The second ticket's cedula contains the first's. Enter on '990431' must list only the
        // exact match.
        Dialogos.sql("insert into ticket (tic_fecha, tic_cedula, tic_chasis, tic_areaid, tic_asunto, tic_mensaje, tic_estado, tic_anulado, tic_prioridad) "
                + "values ('2026/01/05 10:00:00', '990431', 'CHTIC1', 0, 'RUIDO', 'HACE RUIDO', 0, 0, 2), "
                + "('2026/01/05 10:00:00', '9904311', 'CHTIC1', 0, 'OTRO', 'OTRO CLIENTE', 0, 0, 2)");
        Form_ticket pantalla = Pantalla.abrir("Solmelix.Form_ticket");
        Dialogos.enEdt(() -> {
            Form_ticket.txtCedula.setText("990431");
            Dialogos.tecla(Form_ticket.txtCedula, KeyEvent.VK_ENTER);
            // One row, with state 0 shown as PENDIENTE.
            assertEquals(1, Form_ticket.tabla.getRowCount());
            assertEquals("PENDIENTE", Form_ticket.tabla.getValueAt(0, 3));
            Form_ticket.tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // pasardetalles opens the detail of the selected row.
        FormDetalleTicket2 detalle = Dialogos.abrirDesde(Form_ticket::pasardetalles, FormDetalleTicket2.class);
        Dialogos.enEdt(() -> {
            assertEquals("RUIDO", FormDetalleTicket2.txtasunto1.getText().trim());
            // Index 1 is saved as state 1 and shown as EN PROCESO.
            FormDetalleTicket2.cmbestado.setSelectedIndex(1);
            FormDetalleTicket2.txtcomentarios.setText("SE CAMBIO LA CADENA");
            ((JButton) Pantalla.campo(detalle, "btnsalir")).doClick();
            return null;
        });
        // btnsalir saves and closes the detail, which the test waits for.
        Dialogos.esperarCierre(detalle);
        String[] t = fila("select tic_estado, tic_comentario from ticket where tic_cedula = '990431'");
        assertEquals("1", t[0]);
        assertEquals("SE CAMBIO LA CADENA", t[1]);
        // The list shows the new state once the detail has closed.
        assertEquals("EN PROCESO", Form_ticket.tabla.getValueAt(0, 3));
        pantalla.dispose();
    }

    /** Without a comment the detail is not saved and stays open with what was chosen. */
    @Test
    void elDetalleSinComentarioQuedaAbierto() throws Exception {
        Dialogos.sql("insert into ticket (tic_fecha, tic_cedula, tic_chasis, tic_areaid, tic_asunto, tic_mensaje, tic_estado, tic_anulado, tic_prioridad) "
                + "values ('2026/01/05 10:00:00', '990431', 'CHW3', 0, 'FRENO', 'NO FRENA', 0, 0, 2)");
        Form_ticket pantalla = Pantalla.abrir("Solmelix.Form_ticket");
        Dialogos.enEdt(() -> {
            Form_ticket.txtCedula.setText("990431");
            Dialogos.tecla(Form_ticket.txtCedula, KeyEvent.VK_ENTER);
            Form_ticket.tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        FormDetalleTicket2 detalle = Dialogos.abrirDesde(Form_ticket::pasardetalles, FormDetalleTicket2.class);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            // Index 2 must still be selected after the refused save.
            FormDetalleTicket2.cmbestado.setSelectedIndex(2);
            FormDetalleTicket2.txtcomentarios.setText("");
            ((JButton) Pantalla.campo(detalle, "btnsalir")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("COMENTARIO NO PUEDE ESTAR VACIO"), Pantalla.avisos.toString());
        assertTrue(detalle.isShowing());
        assertEquals(2, FormDetalleTicket2.cmbestado.getSelectedIndex());
        Dialogos.enEdt(() -> {
            FormDetalleTicket2.txtcomentarios.setText("SE REVISO EL FRENO");
            ((JButton) Pantalla.campo(detalle, "btnsalir")).doClick();
            return null;
        });
        Dialogos.esperarCierre(detalle);
        // Once a comment is entered, the same choice saves as state 2.
        assertEquals("2", fila("select tic_estado from ticket where tic_cedula = '990431'")[0]);
        pantalla.dispose();
    }
}
