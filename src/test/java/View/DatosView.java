package View;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import soporte.Dialogos;
import soporte.Pantalla;

/** Test rows and small steps shared by the tests of the View screens. */
class DatosView {

    static final String CED = "T8CLI01";

    static void cliente() throws Exception {
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990810, ?, 'LUIS', 'VIEWATEST')", CED);
    }

    /** Removes every row these tests put under the test client or the 9908xx numbers. */
    static void borrarTodo() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from pagoventa where trim(pven_cliente) = ? or pven_nro between 990800 and 990999", CED);
        Dialogos.sql("delete from vencuota where trim(vcta_cliente) = ?", CED);
        Dialogos.sql("delete from ventadet where det_nro between 990800 and 990999");
        Dialogos.sql("delete from ventacab where ven_nro between 990800 and 990999");
        Dialogos.sql("delete from ventacre where venc_nro between 990800 and 990999");
        Dialogos.sql("delete from asistencia where trim(as_cliente) = ?", CED);
        Dialogos.sql("delete from clientes where cli_cod = 990810");
    }

    static void texto(Object pantalla, String campo, String valor) throws Exception {
        ((JTextComponent) Pantalla.campo(pantalla, campo)).setText(valor);
    }

    /** Off the event thread the click is only queued there: an option pane raised off it may wait for ever. */
    static void clic(Object pantalla, String boton) throws Exception {
        AbstractButton b = Pantalla.campo(pantalla, boton);
        if (javax.swing.SwingUtilities.isEventDispatchThread()) {
            b.doClick();
        } else {
            javax.swing.SwingUtilities.invokeLater(b::doClick);
        }
    }

    /** Index of the first row whose column col holds texto (trimmed), or -1. */
    static int fila(JTable tabla, int col, String texto) {
        for (int i = 0; i < tabla.getRowCount(); i++) {
            Object v = tabla.getModel().getValueAt(i, col);
            if (v != null && v.toString().trim().equals(texto)) {
                return i;
            }
        }
        return -1;
    }

    /** Double-clicks the table's cell and tells whether an article list (FromListArticulos) opened, closing it. */
    static boolean abreArticulos(JTable tabla, int fila, int col) throws Exception {
        javax.swing.SwingUtilities.invokeLater(() -> {
            tabla.changeSelection(fila, col, false, false);
            tabla.dispatchEvent(new java.awt.event.MouseEvent(tabla, java.awt.event.MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, 5, 5, 2, false));
        });
        return Dialogos.enEdt(() -> {
            boolean abierta = false;
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof FromListArticulos && w.isShowing()) {
                    abierta = true;
                    w.dispose();
                }
            }
            return abierta;
        });
    }

    static String uno(String sql, Object... params) throws Exception {
        try (Connection con = jdbc.Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** Runs paso with these tables (names split by spaces) empty, and puts their rows back after. */
    static void sinFilas(String tablas, java.util.concurrent.Callable<?> paso) throws Exception {
        String[] ts = tablas.split(" ");
        for (String t : ts) {
            Dialogos.sql("create table vacia_" + t + " as select * from " + t);
        }
        try {
            for (String t : ts) {
                Dialogos.sql("delete from " + t);
            }
            paso.call();
        } finally {
            for (String t : ts) {
                Dialogos.sql("insert into " + t + " select * from vacia_" + t);
                Dialogos.sql("drop table vacia_" + t);
            }
        }
    }

    /** Opens a cash close for the cashier and waits until it has computed the open session's totals. */
    static <T extends javax.swing.JDialog & Util.InterfaceSeguridad> T abrirArqueo(String clase, int cajero) throws Exception {
        T pantalla = Pantalla.abrir(clase);
        javax.swing.JButton cerrar = Pantalla.campo(pantalla, "btnCiecaja");
        Dialogos.enEdt(() -> {
            pantalla.Login(cajero, true, null);
            return null;
        });
        // opening the window computes the totals of the open session behind a loading dialog
        javax.swing.SwingUtilities.invokeLater(() -> pantalla.setVisible(true));
        long fin = System.currentTimeMillis() + 10000;
        while (!cerrar.isEnabled() && System.currentTimeMillis() < fin) {
            Thread.sleep(50);
        }
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
        return pantalla;
    }

    /** Waits (up to 10 s) until an option pane with this message has been shown and answered. */
    static void esperarAviso(String mensaje) throws Exception {
        long fin = System.currentTimeMillis() + 10000;
        while (!Pantalla.avisos.contains(mensaje) && System.currentTimeMillis() < fin) {
            Thread.sleep(50);
        }
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
    }
}
