/*
 * A modal Swing dialog that shows, edits and voids the third-party vehicle columns (chassis,
 * detail, client, price, expense, expense detail) of rows in presupuesto_venta. Callers fill it
 * through the static pasarDatos, keyed by chassis, or pasarDatos2, keyed by cedula, which reads
 * the row through recuperarDatos. Both loaders set the static OPERACION and the row key kept in
 * CHASIS_ORIGINAL or CEDULA. Guardar runs modify when OPERACION is 1 and modificado otherwise.
 * Anular runs anularCedula when OPERACION is 0 and anular otherwise. Fields, key and operation are
 * static, so a dialog must be constructed before any static loader or SQL method runs.
 */
package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import Util.jTextFieldDouble;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements InterfaceSeguridad only through Login, which just records the user id; every widget
 * is created in initComponents and blanked in iniciar.
 */
public class FormAdministrarTerceros extends JDialog implements InterfaceSeguridad {

    /**
     * Inicializacion de variables genericas.
     */
    private JButton btnAnular;
    private JButton btnCancelar;
    /**
     * Static and public, so each new dialog replaces it; the this.btnGuardar calls below resolve
     * to the button of the most recently built dialog.
     */
    public static JButton btnGuardar;
    private JButton btnSalir;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel labelAdministrar;
    /**
     * The text fields are static so that the static loaders and SQL methods can read and fill them
     * without an instance; they point at the widgets of the last dialog constructed and are null
     * before the first.
     */
    public static JTextField txtChasis;
    private static JTextField txtClienteTercero;
    private static JTextField txtDetalleGasto;
    private static jTextFieldDouble txtGasto;
    private static jTextFieldDouble txtPrecioTercero;
    private static JTextField txtdetalleTercero;

    /**
     * Creates new form FormAdministrarTerceros.
     */
    public FormAdministrarTerceros(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        iniciar();
    }

    /**
     * Builds every widget and places it at fixed pixel coordinates in an AbsoluteLayout; a width
     * or height of -1 leaves that dimension at the component's preferred size.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {
        labelAdministrar = new JLabel();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnSalir = new JButton();
        txtChasis = new JTextField();
        jLabel26 = new JLabel();
        jLabel23 = new JLabel();
        txtdetalleTercero = new JTextField();
        jLabel25 = new JLabel();
        jLabel28 = new JLabel();
        txtGasto = new jTextFieldDouble();
        txtDetalleGasto = new JTextField();
        txtClienteTercero = new JTextField();
        jLabel24 = new JLabel();
        jLabel27 = new JLabel();
        txtPrecioTercero = new jTextFieldDouble();
        btnAnular = new JButton();

        // Closing the window only disposes this dialog; main adds its own listener to end the
        // process.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        labelAdministrar.setFont(new Font("Arial", Font.BOLD, 14)); // NOI18N
        labelAdministrar.setForeground(new Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR TERCERO");
        getContentPane().add(labelAdministrar, new AbsoluteConstraints(19, 11, 540, 20));

        // Button icons are loaded from the classpath under /graficos, so those image files must be
        // packaged with the classes.
        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save.png")));
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        // The key listener sits only on btnGuardar, so Enter and the function-key shortcuts in
        // botonGen work only while that button has focus.
        btnGuardar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new AbsoluteConstraints(30, 270, 120, 62));

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel.png")));
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new AbsoluteConstraints(310, 270, 120, 62));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new AbsoluteConstraints(450, 270, 120, 62));

        txtChasis.setHorizontalAlignment(JTextField.LEFT);
        getContentPane().add(txtChasis, new AbsoluteConstraints(180, 50, 270, -1));

        jLabel26.setText("CHASIS");
        getContentPane().add(jLabel26, new AbsoluteConstraints(60, 50, -1, 20));

        jLabel23.setText("DETALLE");
        getContentPane().add(jLabel23, new AbsoluteConstraints(60, 80, -1, 20));

        txtdetalleTercero.setHorizontalAlignment(JTextField.LEFT);
        getContentPane().add(txtdetalleTercero, new AbsoluteConstraints(180, 80, 270, -1));

        jLabel25.setText("PRECIO");
        getContentPane().add(jLabel25, new AbsoluteConstraints(60, 140, -1, 20));

        jLabel28.setText("GASTO");
        getContentPane().add(jLabel28, new AbsoluteConstraints(60, 170, -1, 20));

        txtGasto.setHorizontalAlignment(jTextFieldDouble.LEFT);
        getContentPane().add(txtGasto, new AbsoluteConstraints(180, 170, 270, -1));

        txtDetalleGasto.setHorizontalAlignment(JTextField.LEFT);
        getContentPane().add(txtDetalleGasto, new AbsoluteConstraints(180, 200, 270, -1));

        txtClienteTercero.setHorizontalAlignment(JTextField.LEFT);
        getContentPane().add(txtClienteTercero, new AbsoluteConstraints(180, 110, 270, -1));

        jLabel24.setText("CLIENTE");
        getContentPane().add(jLabel24, new AbsoluteConstraints(60, 110, -1, 20));

        jLabel27.setText("DETALLE GASTO");
        getContentPane().add(jLabel27, new AbsoluteConstraints(60, 200, -1, -1));

        txtPrecioTercero.setHorizontalAlignment(jTextFieldDouble.LEFT);
        getContentPane().add(txtPrecioTercero, new AbsoluteConstraints(180, 140, 270, -1));

        btnAnular.setIcon(new ImageIcon(getClass().getResource("/graficos/delete1.png")));
        btnAnular.setText("ANULAR");
        btnAnular.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        getContentPane().add(btnAnular, new AbsoluteConstraints(170, 270, 120, 62));

        setSize(new Dimension(612, 399));
        setLocationRelativeTo(null);
    }

    /**
     * Only the six text fields are blanked; CEDULA, CHASIS_ORIGINAL and OPERACION keep their
     * values, so a later Guardar still targets the record that was loaded before.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        iniciar();
    }

    /**
     * Chooses the update by OPERACION: 1 updates by the loaded chassis, while any other value (0
     * from pasarDatos2, for example) updates by CEDULA and sets prv_vehiculotercero to 1. The
     * dialog is disposed afterwards whether the update succeeded or showed its error message.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
        if (OPERACION == 1) {
            modify();
        } else {
            modificado(CEDULA);
        }
        dispose();
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void formWindowOpened(WindowEvent evt) {

    }

    /**
     * Enter and F5 both trigger Guardar, the first here and the second through botonGen, and
     * botonGen is reached for every key, Enter included.
     */
    private void btnGuardarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnGuardar.doClick();
        }
        botonGen(evt);

    }

    /**
     * The chassis is read before the branch but used only when OPERACION is not 0. With OPERACION
     * 0 the row is matched by CEDULA; with 1 or 2 it is matched by the chassis typed in the field.
     * After either path the fields are cleared and the dialog stays open.
     */
    private void btnAnularActionPerformed(ActionEvent evt) {
        int opcion = JOptionPane.showConfirmDialog(null, "Desea anular", "Confirmar", JOptionPane.YES_NO_OPTION);
        String chasis = txtChasis.getText().trim();

        if (opcion == JOptionPane.YES_OPTION) {
            if (OPERACION == 0) {
                anularCedula(CEDULA);
            } else {
                anular(chasis);
            }

            iniciar();

        } else {
            System.out.println("Usuario seleccionó No");
        }
    }

    /**
     * Descripción: método principal.
     *
     * @param args argumentos de la línea de comandos
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone start on the event dispatch thread, with an unseen JFrame as owner;
            // closing the dialog ends the JVM here instead of only disposing it.
            public void run() {
                FormAdministrarTerceros dialog = new FormAdministrarTerceros(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Clase Global.
     */
    public static utGen ut = new utGen();

    /**
     * Operacion a realizar.
     */
    public static int OPERACION = 0;
    /**
     * Variable de usuario.
     */
    public static int usuario = 0;

    /**
     * permisos de login.
     *
     * @param usuarios
     * @param login
     * @param usua
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // Only the numeric user id is kept; the login flag and the UsuarioVO argument are ignored.
        usuario = usuarios;
    }

    /**
     * Accion de los botones de nevegacion.
     *
     * @param evt
     */
    private void botonGen(KeyEvent evt) {
        // Maps function keys to button clicks: F5 to Guardar, F6 to Cancelar, F11 to Salir.
        // doClick runs the matching action listener just as a mouse click would.
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            this.btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            this.btnCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            this.btnSalir.doClick();
        }
    }

    /**
     * Limpieza Glabal.
     */
    private void iniciar() {
        txtChasis.setText("");
        txtdetalleTercero.setText("");
        txtClienteTercero.setText("");
        txtPrecioTercero.setText("");
        txtGasto.setText("");
        txtDetalleGasto.setText("");
    }

    /**
     * Static entry for a record known by its chassis: it writes the six values into the fields and
     * stores the chassis as CHASIS_ORIGINAL. The caller's operacion decides the branch Guardar and
     * Anular take later; passing 1 makes Guardar use modify.
     */
    public static void pasarDatos(String chasis, String detalle, String cliente, String costo, String gasto, String detalleGasto, int operacion) {
        txtChasis.setText(chasis);
        // Keeping the loaded chassis apart from the editable field lets modify find the row even
        // after the user changes the chassis text.
        CHASIS_ORIGINAL = chasis;
        txtdetalleTercero.setText(detalle);
        txtClienteTercero.setText(cliente);
        txtPrecioTercero.setText(costo);
        txtGasto.setText(gasto);
        txtDetalleGasto.setText(detalleGasto);
        OPERACION = operacion;
    }

    private void buscar() {

    }

    /**
     * Cedula of the row loaded through pasarDatos2; modificado and anularCedula match it against
     * trimmed prv_cedula.
     */
    public static String CEDULA = "";

    /**
     * Chassis the loaded record had before any edit; modify() matches on it.
     */
    private static String CHASIS_ORIGINAL = "";

    /**
     * Static entry for a record known by cedula. The client text must contain a '-', and only the
     * piece between the first and second '-' is shown: "15-ACME" gives "ACME", "15-ACME-SA" also
     * gives "ACME", and a text with no '-' yields a one-element array, so valor[1] throws. The
     * remaining fields are then read from the database.
     */
    public static void pasarDatos2(String cliente, String cedula, int operacion) {

        System.out.println(cedula);
        String[] valor = cliente.split("-");
        txtClienteTercero.setText(valor[1]);
        CEDULA = cedula;
        OPERACION = operacion;
        recuperarDatos(cedula);
    }

    /**
     * Updates every row whose prv_chasistercero equals the chassis the record was loaded with. The
     * new chassis is stored trimmed and upper-cased, but the WHERE value is the loaded text as is.
     */
    public static void modify() {

        try {
            // Each SQL method follows the same order: DB.conecta, DB.executeSqlPs with the SQL
            // text, parameters bound on DB.stmt, executeUpdate, then DB.desconecta in finally.
            // Binding comes after executeSqlPs because the parameters are set on DB.stmt, which
            // that call is relied upon to hold.
            DB.conecta();

            String modify = "UPDATE presupuesto_venta SET "
                    + "prv_chasistercero=?,"
                    + "prv_detalletercero=?, "
                    + " prv_clientetercero=?, "
                    + "prv_montotercero=?, "
                    + "prv_monto_gasto=?, "
                    + "prv_detalle_gasto=? "
                    + "WHERE prv_chasistercero = ?";

            DB.executeSqlPs(modify);
            DB.stmt.setString(1, txtChasis.getText().trim().toUpperCase());
            DB.stmt.setString(2, txtdetalleTercero.getText());
            DB.stmt.setString(3, txtClienteTercero.getText());
            // Both amounts go through ut.cambNumero on the raw field text before being bound as
            // doubles.
            DB.stmt.setDouble(4, ut.cambNumero(txtPrecioTercero.getText()));
            DB.stmt.setDouble(5, ut.cambNumero(txtGasto.getText()));
            DB.stmt.setString(6, txtDetalleGasto.getText());
            DB.stmt.setString(7, CHASIS_ORIGINAL);
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "MODIFICADO CON EXITO");
        } catch (Exception e) {
            // Any exception, whether from the connection, the binding or the update, ends here
            // with a message box and a stack trace; nothing is rethrown to the caller.
            JOptionPane.showMessageDialog(null, "ERROR AL MODIFICAR");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Updates the rows whose trimmed prv_cedula equals the given cedula and flags them with
     * prv_vehiculotercero=1. Unlike modify, the chassis is stored exactly as typed, without
     * trimming or upper-casing.
     */
    public static void modificado(String cedula) {

        try {
            DB.conecta();

            String modify = "UPDATE presupuesto_venta SET "
                    + "prv_chasistercero=?,"
                    + "prv_detalletercero=?, "
                    + " prv_clientetercero=?, "
                    + "prv_montotercero=?, "
                    + "prv_monto_gasto=?, "
                    + "prv_detalle_gasto=?,"
                    + "prv_vehiculotercero=1 "
                    + "WHERE trim(prv_cedula) = ?";

            DB.executeSqlPs(modify);
            DB.stmt.setString(1, txtChasis.getText());
            DB.stmt.setString(2, txtdetalleTercero.getText());
            DB.stmt.setString(3, txtClienteTercero.getText());
            DB.stmt.setDouble(4, ut.cambNumero(txtPrecioTercero.getText()));
            DB.stmt.setDouble(5, ut.cambNumero(txtGasto.getText()));
            DB.stmt.setString(6, txtDetalleGasto.getText());
            DB.stmt.setString(7,cedula);
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "MODIFICADO CON EXITO");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "ERROR AL MODIFICAR");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Voids the third-party data of the rows matching the cedula: text columns become empty
     * strings, both amounts 0.0, and prv_vehiculotercero 0, the reverse of modificado's flag.
     */
    public static void anularCedula(String cedula) {

        try {
            DB.conecta();

            String modify = "UPDATE presupuesto_venta SET "
                    + "prv_chasistercero=?,"
                    + "prv_detalletercero=?, "
                    + " prv_clientetercero=?, "
                    + "prv_montotercero=?, "
                    + "prv_monto_gasto=?, "
                    + "prv_detalle_gasto=?,"
                    + "prv_vehiculotercero=0 "
                    + "WHERE trim(prv_cedula) = ?";

            DB.executeSqlPs(modify);

            DB.stmt.setString(1, "");
            DB.stmt.setString(2, "");
            DB.stmt.setString(3, "");
            DB.stmt.setDouble(4, 0.0);
            DB.stmt.setDouble(5, 0.0);
            DB.stmt.setString(6, "");
            DB.stmt.setString(7, cedula);
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "ANULADO CON EXITO");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "ANULADO AL MODIFICAR");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same voiding as anularCedula, but rows are chosen by trimmed prv_chasistercero compared with
     * the chassis passed in, which btnAnularActionPerformed has already trimmed. For example, a
     * stored "AB12 " matches the argument "AB12".
     */
    public static void anular(String chasis) {

        try {
            DB.conecta();

            String modify = "UPDATE presupuesto_venta SET "
                    + "prv_chasistercero=?,"
                    + "prv_detalletercero=?, "
                    + " prv_clientetercero=?, "
                    + "prv_montotercero=?, "
                    + "prv_monto_gasto=?, "
                    + "prv_detalle_gasto=?,"
                    + "prv_vehiculotercero=0 "
                    + "WHERE trim(prv_chasistercero) = ?";

            DB.executeSqlPs(modify);

            DB.stmt.setString(1, "");
            DB.stmt.setString(2, "");
            DB.stmt.setString(3, "");
            DB.stmt.setDouble(4, 0.00);
            DB.stmt.setDouble(5, 0.00);
            DB.stmt.setString(6, "");
            DB.stmt.setString(7, chasis);
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "ANULADO CON EXITO");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "ANULADO AL MODIFICAR");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Fills the fields from the first row whose trimmed prv_cedula equals the argument. If no row
     * matches, the fields keep what they had. The client field is not set here; pasarDatos2 sets
     * it from its argument.
     */
    public static void recuperarDatos(String cedula) {
        String sql = "SELECT \n"
                + "    prv_chasistercero, \n"
                + "    prv_detalletercero, \n"
                + "    prv_clientetercero, \n"
                + "    prv_montotercero, \n"
                + "    prv_monto_gasto, \n"
                + "    prv_detalle_gasto \n"
                + "FROM \n"
                + "    presupuesto_venta \n"
                + "WHERE \n"
                + "    TRIM(prv_cedula) = ?";

        // This read opens its own connection through Conexion with try-with-resources, so the
        // statement and connection are closed automatically, apart from the DB path that the
        // update methods use.
        try (
                Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, cedula); // Se asigna la cédula como parámetro
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) { // Si el registro existe

                    txtChasis.setText(rs.getString("prv_chasistercero"));
                    // CHASIS_ORIGINAL is copied from the field right after loading, so modify
                    // would later match on the stored chassis exactly as it was read.
                    CHASIS_ORIGINAL = txtChasis.getText();
                    txtdetalleTercero.setText(rs.getString("prv_detalletercero"));
                    // Amounts are read as doubles, so a SQL NULL arrives as 0.0 before
                    // ut.cambDecimal turns it into field text.
                    txtPrecioTercero.setText(ut.cambDecimal(rs.getDouble("prv_montotercero")));
                    txtGasto.setText(ut.cambDecimal(rs.getDouble("prv_monto_gasto")));
                    txtDetalleGasto.setText(rs.getString("prv_detalle_gasto"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace(); // Asegura que los errores sean visibles
        }
    }

}
