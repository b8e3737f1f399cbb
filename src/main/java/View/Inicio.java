/*
 * Runs the login at start-up. main sets the locale and then, on the Swing thread, shows a login
 * dialog up to three times. Each answer goes to ingresar, which checks usuario, loads the full
 * user and stores it in Conexion. The first accepted user opens FormPrincipal; cancelling, or
 * three refusals, ends the program.
 */
package View;

import Controler.DAOUsuario;
import Model.UsuarioVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jdbc.Conexion;

/**
 * Starts the program: asks for login and password, checks them against usuario, keeps the user
 * in Conexion and opens the main window.
 */
public class Inicio {

    public static void main(String[] args) {
        // the code formats and reads numbers the Paraguayan way (250.000,00)
        java.util.Locale.setDefault(new java.util.Locale("es", "PY"));
        SwingUtilities.invokeLater(() -> {
            // At most three attempts; each one builds new, empty fields.
            for (int intento = 0; intento < 3; intento++) {
                JTextField login = new JTextField(15);
                JPasswordField clave = new JPasswordField(15);
                // Once the panel is shown inside the option dialog, the focus moves to the login
                // field, so typing starts there and not on the dialog's buttons.
                login.addAncestorListener(new AncestorListener() {
                    public void ancestorAdded(AncestorEvent e) {
                        login.requestFocusInWindow();
                    }

                    public void ancestorRemoved(AncestorEvent e) {
                    }

                    public void ancestorMoved(AncestorEvent e) {
                    }
                });
                JPanel panel = new JPanel(new java.awt.GridLayout(2, 2, 4, 4));
                panel.add(new JLabel("Usuario:"));
                panel.add(login);
                panel.add(new JLabel("Contraseña:"));
                panel.add(clave);
                // Cancel and closing the window both return something other than OK, and both end
                // the program.
                if (JOptionPane.showConfirmDialog(null, panel, "Ingreso al sistema", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
                    System.exit(0);
                }
                // A null result, refused or failed, falls through to the error message and the
                // next attempt.
                UsuarioVO usuario = ingresar(login.getText(), new String(clave.getPassword()));
                if (usuario != null) {
                    new FormPrincipal(usuario).setVisible(true);
                    // Returning ends the loop, so no further login dialog appears.
                    return;
                }
                JOptionPane.showMessageDialog(null, "Usuario o contraseña incorrectos");
            }
            // Reached only after the third refusal.
            System.exit(0);
        });
    }

    /** The user whose login and password match and who is not deleted, kept in Conexion; null when refused. */
    public static UsuarioVO ingresar(String login, String clave) {
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select us_nro from usuario where trim(us_login) = ? and trim(us_sena) = ? and us_borrado = 0")) {
            // Both inputs are trimmed and compared with trimmed columns, so surrounding blanks on
            // either side do not matter.
            ps.setString(1, login.trim());
            ps.setString(2, clave.trim());
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                // Only us_nro comes from this query; the full user is read by DAOUsuario and
                // stored in Conexion for the other screens.
                UsuarioVO usuario = DAOUsuario.buscaUsuaxcod(rs.getInt("us_nro"));
                Conexion.setUsua(usuario);
                return usuario;
            }
        } catch (Exception e) {
            // After showing the error it returns null, so main also counts the attempt as refused
            // and shows the wrong-credentials message.
            JOptionPane.showMessageDialog(null, e.getMessage());
            return null;
        }
    }
}
