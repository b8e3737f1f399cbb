/*
 * Integration tests for the screen that moves stock between deposits, run against the configured
 * database. datos creates destination deposit 977, product COD priced at 150 and 10 units of lot
 * '0' in deposit 1, which the assertions treat as the origin. Each test fills tableGrid by typing
 * the code, pressing Enter, typing a quantity and clicking btnAgregar. confirmar then answers the
 * two DialogoAviso prompts and waits for the success notice, and suma reads the outcome back from
 * the database. Configuration changes are made on the shared conf object and/or on the screen's
 * own copy of it, and the shared one is restored in finally.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Impresora;
import soporte.Pantalla;

class FormTransferenciaDistribuidoraGeneralTest {

    static final String COD = "977200001";

    @BeforeEach
    void datos() throws Exception {
        // Clearing first keeps rows left by an aborted run from colliding with the inserts.
        borrar();
        Dialogos.sql("insert into deposito (dep_nro, dep_descripcion, dep_borrado) values (977, 'DLGT DESTINO', 0)");
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo, pro_venta1, pro_venta2, pro_venta3, pro_venta4) "
                + "values (977201, ?, 'ARANDELA DLGT', 0, 100, 150, 150, 150, 150)", COD);
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, sto_deposito, sto_borrado) values (977201, ?, 10, '0', '', 1, 0)", COD);
    }

    @AfterEach
    void borrar() throws Exception {
        // Headers are found through their detail lines, so they must be deleted before transfdet
        // is cleared or the subquery would find nothing.
        Dialogos.sql("delete from transfcab where tr_nro in (select trd_nro from transfdet where trd_codprod = ?)", COD);
        // Removes the header that grabarDeNuevoUnaTransferenciaNoDuplicaElStock inserts directly.
        Dialogos.sql("delete from transfcab where tr_nro = 977201");
        Dialogos.sql("delete from transfdet where trd_codprod = ?", COD);
        Dialogos.sql("delete from historial_producto where hp_codprod = ?", COD);
        Dialogos.sql("delete from depstock where sto_codprod = ?", COD);
        Dialogos.sql("delete from productos where pro_codori = ?", COD);
        Dialogos.sql("delete from deposito where dep_nro = 977");
    }

    /** Saves the transfer, confirms it and answers nota to printing its note. */
    private static void confirmar(FormTransferenciaDistribuidoraGeneral p, String nota) throws Exception {
        // Order matters. btnGrabar opens a confirmation, and "SI" to it opens a second notice
        // asking about the note. The nota button answers that notice, and only after it closes is
        // the success message awaited.
        JButton grabar = Pantalla.campo(p, "btnGrabar");
        DialogoAviso confirma = Dialogos.abrirDesde(grabar::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            Botones.buscar(confirma, "SI").doClick();
            return null;
        });
        DialogoAviso imprimir = otroAviso(confirma);
        Dialogos.enEdt(() -> {
            Botones.buscar(imprimir, nota).doClick();
            return null;
        });
        Dialogos.esperarCierre(imprimir);
        Botones.esperarAviso("Transferencia confirmada!!!");
    }

    /**
     * Polls every open window every 50 ms for up to 10 seconds. It returns the first showing
     * DialogoAviso that is not the earlier one, and fails with an AssertionError if none appears.
     */
    private static DialogoAviso otroAviso(DialogoAviso antes) throws Exception {
        long fin = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fin) {
            for (Window w : Window.getWindows()) {
                if (w instanceof DialogoAviso && w != antes && w.isShowing()) {
                    return (DialogoAviso) w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no se abrio el segundo aviso");
    }

    /**
     * Returns the first column of the first row as a double; a SQL sum over no rows is NULL, which
     * getDouble reports as 0.
     */
    private double suma(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getDouble(1);
        }
    }

    /**
     * A product moved to another deposit is recorded in the confirmed transfer and leaves the
     * origin's stock; its note is printed (on the virtual printer).
     */
    @Test
    void laTransferenciaMueveElStockDelOrigen() throws Exception {
        FormTransferenciaDistribuidoraGeneral p = Pantalla.abrir("View.FormTransferenciaDistribuidoraGeneral");
        Dialogos.enEdt(() -> {
            JComboBox<?> destino = Pantalla.campo(p, "cmbDeposito2");
            // Selects the destination whose item starts with "977 - "; the loop does not stop, so
            // the last match wins.
            for (int i = 0; i < destino.getItemCount(); i++) {
                if (destino.getItemAt(i).toString().startsWith("977 - ")) {
                    destino.setSelectedIndex(i);
                }
            }
            JTextField cod = Pantalla.campo(p, "txtCodigo");
            cod.setText(COD);
            // Enter looks the code up before the quantity is typed, as the user does.
            Dialogos.tecla(cod, KeyEvent.VK_ENTER);
            ((JTextField) Pantalla.campo(p, "txtCantidad")).setText("4");
            ((JButton) Pantalla.campo(p, "btnAgregar")).doClick();
            return null;
        });
        assertEquals(1, ((JTable) Pantalla.campo(p, "tableGrid")).getRowCount(), Pantalla.avisos.toString());
        confirmar(p, "SI"); // the note, on the default printer
        // Moving 4 of the 10 units leaves 6 in deposit 1. The printed note must contain the
        // transfer's number on a line of its own, which is the highest trd_nro for COD.
        assertEquals(4, suma("select sum(trd_cantidad) from transfdet where trd_codprod = '" + COD + "'"), 0.001);
        assertTrue(Impresora.pdf("ARANDELA DLGT").contains("\n" + (int) suma("select max(trd_nro) from transfdet where trd_codprod = '" + COD + "'") + "\n"));
        assertEquals(1, suma("select count(*) from transfcab where tr_confirmado = 1 and tr_nro in (select trd_nro from transfdet where trd_codprod = '" + COD + "')"), 0.001);
        assertEquals(6, suma("select sum(sto_cantidad) from depstock where sto_deposito = 1 and sto_codprod = '" + COD + "'"), 0.001);
        p.dispose();
    }

    /**
     * A confirmed transfer into another deposit (pancontrol pc_empresa 40), recalled and saved again
     * unchanged, leaves the origin, the destination and the product's general stock as they were.
     */
    @Test
    void grabarDeNuevoUnaTransferenciaNoDuplicaElStock() throws Exception {
        // Sets the state a confirmed transfer of 4 units would leave: 6 in the origin, 4 in
        // deposit 977 and 10 in total.
        Dialogos.sql("update depstock set sto_cantidad = 6 where sto_nro = 977201");
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, sto_deposito, sto_borrado) values (977202, ?, 4, '0', '', 977, 0)", COD);
        Dialogos.sql("update productos set pro_stock = 10 where pro_codori = ?", COD);
        // Confirmed header from deposit 1 to 977, with total 600 = 4 units × 150.
        Dialogos.sql("insert into transfcab (tr_nro, tr_fecha, tr_confirmado, tr_deporigen, tr_depdestino, tr_total) values (977201, '01/03/1999', 1, 1, 977, 600)");
        Dialogos.sql("insert into transfdet (trd_nro, trd_codprod, trd_cantidad, trd_preciov, trd_total, trd_iva, trd_lote) values (977201, ?, 4, 150, 600, 10, '0')", COD);
        FormTransferenciaDistribuidoraGeneral p = Pantalla.abrir("View.FormTransferenciaDistribuidoraGeneral");
        // The number the screen holds on opening; its header row is deleted in finally because the
        // recalled transfer is saved under 977201.
        int reservada = Pantalla.campo(p, "numtransf");
        try {
            Dialogos.enEdt(() -> {
                ((Model.PanControlVO) Pantalla.campo(p, "conf")).setPc_empresa(40);
                // Recalls the confirmed transfer into the grid so it can be saved again unchanged.
                p.recVenta(977201);
                return null;
            });
            assertEquals(1, ((JTable) Pantalla.campo(p, "tableGrid")).getRowCount(), Pantalla.avisos.toString());
            confirmar(p, "NO");
            // The figures must match the setup exactly, so saving again moved nothing a second
            // time.
            assertEquals(6, suma("select sum(sto_cantidad) from depstock where sto_deposito = 1 and sto_codprod = '" + COD + "'"), 0.001);
            assertEquals(4, suma("select sum(sto_cantidad) from depstock where sto_deposito = 977 and sto_codprod = '" + COD + "'"), 0.001);
            assertEquals(10, suma("select pro_stock from productos where pro_codori = '" + COD + "'"), 0.001);
        } finally {
            Dialogos.sql("delete from transfcab where tr_nro = ?", reservada);
            p.dispose();
        }
    }

    /**
     * With deletions protected (pancontrol pc_seneliminar 0) a line is removed only after the
     * deletion password (pc_elisena) is given in FormAutorizacion; a wrong one keeps it.
     */
    @Test
    void borrarUnaLineaPideAutorizacion() throws Exception {
        FormTransferenciaDistribuidoraGeneral p = Pantalla.abrir("View.FormTransferenciaDistribuidoraGeneral");
        Model.PanControlVO conf = Conexion.getConf();
        // The original values are kept so the finally block can restore the shared configuration
        // for the other tests.
        int seneliminar = conf.getPc_seneliminar();
        String elisena = conf.getPc_elisena();
        conf.setPc_seneliminar(0);
        conf.setPc_elisena("DLG123");
        try {
            JTable tabla = Pantalla.campo(p, "tableGrid");
            Dialogos.enEdt(() -> {
                // the screen keeps its own copy of the configuration
                Model.PanControlVO c = Pantalla.campo(p, "conf");
                c.setPc_seneliminar(0);
                c.setPc_elisena("DLG123");
                JTextField cod = Pantalla.campo(p, "txtCodigo");
                cod.setText(COD);
                Dialogos.tecla(cod, KeyEvent.VK_ENTER);
                ((JTextField) Pantalla.campo(p, "txtCantidad")).setText("2");
                ((JButton) Pantalla.campo(p, "btnAgregar")).doClick();
                // A row must be selected for btnBorrar to act on it.
                tabla.setRowSelectionInterval(0, 0);
                return null;
            });
            assertEquals(1, tabla.getRowCount());
            JButton borrar = Pantalla.campo(p, "btnBorrar");
            // abrirDesde clicks the button and returns the authorization dialog it opens.
            FormAutorizacion mal = Dialogos.abrirDesde(borrar::doClick, FormAutorizacion.class);
            // Cleared so the message check below sees only what the wrong password produced.
            Pantalla.avisos.clear();
            // Wrong password first, then cancel to close the dialog without removing the line.
            Dialogos.enEdt(() -> {
                ((javax.swing.JPasswordField) Pantalla.campo(mal, "txtSenha")).setText("OTRA");
                ((JButton) Pantalla.campo(mal, "btnAceptar")).doClick();
                ((JButton) Pantalla.campo(mal, "btnCancelar")).doClick();
                return null;
            });
            Dialogos.esperarCierre(mal);
            assertTrue(Pantalla.avisos.contains("Contraseña incorrecta .!"));
            assertEquals(1, tabla.getRowCount());
            Dialogos.enEdt(() -> {
                tabla.setRowSelectionInterval(0, 0);
                return null;
            });
            FormAutorizacion bien = Dialogos.abrirDesde(borrar::doClick, FormAutorizacion.class);
            Dialogos.enEdt(() -> {
                ((javax.swing.JPasswordField) Pantalla.campo(bien, "txtSenha")).setText("DLG123");
                ((JButton) Pantalla.campo(bien, "btnAceptar")).doClick();
                return null;
            });
            Dialogos.esperarCierre(bien);
            // With the correct password the single line is gone.
            assertEquals(0, tabla.getRowCount());
        } finally {
            conf.setPc_seneliminar(seneliminar);
            conf.setPc_elisena(elisena);
        }
        p.dispose();
    }

    /** A product with lots in other deposits is taken from the lots of the origin deposit only. */
    @Test
    void agregarTomaLosLotesDelDepositoDeOrigen() throws Exception {
        // The origin lot now expires later (2099) than lot L34 in deposit 977 (2090). A lot choice
        // that ignored the deposit would take L34, so column 3 holding "0" shows the origin lot
        // was used.
        Dialogos.sql("update depstock set sto_vencimiento = '01/01/2099' where sto_nro = 977201");
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, sto_deposito, sto_borrado) values (993734, ?, 5, 'L34', '01/01/2090', 977, 0)", COD);
        FormTransferenciaDistribuidoraGeneral p = Pantalla.abrir("View.FormTransferenciaDistribuidoraGeneral");
        JTable tabla = Pantalla.campo(p, "tableGrid");
        Dialogos.enEdt(() -> {
            JTextField cod = Pantalla.campo(p, "txtCodigo");
            cod.setText(COD);
            Dialogos.tecla(cod, KeyEvent.VK_ENTER);
            ((JTextField) Pantalla.campo(p, "txtCantidad")).setText("4");
            ((JButton) Pantalla.campo(p, "btnAgregar")).doClick();
            return null;
        });
        assertEquals(1, tabla.getRowCount(), Pantalla.avisos.toString());
        assertEquals("0", tabla.getValueAt(0, 3));
        p.dispose();
    }
}
