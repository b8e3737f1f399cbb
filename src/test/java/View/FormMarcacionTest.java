package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPasswordField;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoTemporizadoGrande;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormMarcacionTest {

    /**
     * Used as the employee number and as mc_empleado in the cleanup.
     */
    static final int EMP = 97301;

    @BeforeEach
    void datos() throws Exception {
        borrar();
        SimpleDateFormat h = new SimpleDateFormat("HH:mm:ss");
        long ahora = System.currentTimeMillis();
        // turn 1 began 5 minutes ago and lasts 4 hours: now is inside its entry window
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_sena, emp_turn1, emp_turn2, emp_turn3, emp_turn4, emp_numced) "
                + "values (?, 'MARIO', 'MARCA', 'DLGM1', ?, ?, '99:99:99', '99:99:99', '9730100')",
                EMP, h.format(new Date(ahora - 5 * 60000)), h.format(new Date(ahora + 4 * 3600000)));
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from marcaciones where mc_empleado = ?", EMP);
        Dialogos.sql("delete from empleado where emp_nro = ?", EMP);
    }

    private FormMarcacion abrir() throws Exception {
        FormMarcacion p = Pantalla.abrir("View.FormMarcacion");
        Dialogos.enEdt(() -> {
            // Sent explicitly, so the screen's window-opened handling runs before any password is
            // typed.
            p.dispatchEvent(new WindowEvent(p, WindowEvent.WINDOW_OPENED));
            return null;
        });
        return p;
    }

    /** Types the password and Enter; returns the notice the screen shows, closed. */
    private String marcar(FormMarcacion p, String clave) throws Exception {
        JPasswordField senha = Pantalla.campo(p, "txtSenha");
        return aviso(() -> {
            senha.setText(clave);
            Dialogos.tecla(senha, KeyEvent.VK_ENTER);
        });
    }

    /** Runs accion on the event thread, which shows a notice; returns that notice, closed. */
    private String aviso(Runnable accion) throws Exception {
        // The action must open a DialogoTemporizadoGrande; its first component is the label with
        // the notice text.
        DialogoTemporizadoGrande d = Dialogos.abrirDesde(accion, DialogoTemporizadoGrande.class);
        String texto = ((JLabel) d.getContentPane().getComponent(0)).getText();
        // Closed and waited for, so the next call does not pick up this same notice.
        Dialogos.enEdt(() -> {
            d.dispose();
            return null;
        });
        Dialogos.esperarCierre(d);
        return texto;
    }

    private int marcas() throws Exception {
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select count(*) from marcaciones where mc_empleado = " + EMP + " and trim(mc_inghora1) <> ''")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    /** The employee's password inside its turn records the entry (without camera, with the blank photo). */
    @Test
    void laClaveDelEmpleadoRegistraLaEntrada() throws Exception {
        FormMarcacion p = abrir();
        String aviso = marcar(p, "DLGM1");
        assertTrue(aviso.contains("Entrada confirmada"), aviso);
        assertEquals(1, marcas());
        p.dispose();
    }

    /** An unknown password records nothing and says so. */
    @Test
    void unaClaveDesconocidaNoMarca() throws Exception {
        FormMarcacion p = abrir();
        String aviso = marcar(p, "NOEXISTE");
        assertTrue(aviso.contains("Empleado no encontrado"), aviso);
        assertEquals(0, marcas());
        p.dispose();
    }

    /** An exit typed in by hand for an employee in the exit window closes the open entry. */
    @Test
    void laSalidaManualCierraLaEntrada() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat h = new SimpleDateFormat("HH:mm:ss");
        long ahora = System.currentTimeMillis();
        // turn of 30 minutes that ends in 10: now is in its exit window, the entry 10 minutes ago
        // in its entry window, too recent for the employee to mark the exit alone
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_sena, emp_turn1, emp_turn2, emp_turn3, emp_turn4, emp_numced) "
                + "values (996220, 'MARIO', 'SALIDA', 'DLGW1', ?, ?, '99:99:99', '99:99:99', '996220')",
                h.format(new Date(ahora - 20 * 60000)), h.format(new Date(ahora + 10 * 60000)));
        // The entry is stored as "date * time" with an empty exit, so it stays open.
        Dialogos.sql("insert into marcaciones (mc_nro, mc_empleado, mc_inghora1, mc_salhora1, mc_fecha) values (996220, 996220, ?, '', ?)",
                f.format(new Date(ahora - 10 * 60000)) + " * " + h.format(new Date(ahora - 10 * 60000)), f.format(new Date(ahora)));
        FormMarcacion p = abrir();
        try {
            String aviso = marcar(p, "DLGW1");
            // The exit must be refused when the employee marks alone, which leaves the manual exit
            // as the only way.
            assertTrue(aviso.contains("No puede marcar aun"), aviso);
            javax.swing.JFormattedTextField nivel = Pantalla.campo(p, "txtNivGen");
            javax.swing.JButton mod = Pantalla.campo(p, "btnMod");
            String salida = f.format(new Date()) + " * " + h.format(new Date());
            aviso(() -> {
                // btnMod enables the manual edit; the Enter on txtNivGen saves the typed exit.
                mod.doClick();
                nivel.setText(salida);
                Dialogos.tecla(nivel, KeyEvent.VK_ENTER);
            });
            assertEquals(salida, DatosView.uno("select trim(mc_salhora1) from marcaciones where mc_nro = 996220"));
        } finally {
            p.dispose();
            Dialogos.sql("delete from marcaciones where mc_empleado = 996220");
            Dialogos.sql("delete from empleado where emp_nro = 996220");
        }
    }
}
