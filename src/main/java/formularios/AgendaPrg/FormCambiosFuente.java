/*
 * Swing dialog that records source-code change entries. A form name, a description, a duration
 * typed through a ##:##:## mask and a fixed-date text are packed into a GestionCambiosFuenteVO,
 * stamped with the current date, the time and the logged-in user id, and stored by
 * DAOGestionCambiosFuente.altaGestionCambios. Each time the window opens, and after a save, cancel
 * or delete, iniciar clears the form and shows the next free code from the DAO. pasarID lets other
 * code put a code in the form and enable deleting it through bajaGestionCambios. Several widgets
 * and the user id are static, so all instances share them.
 */
package formularios.AgendaPrg;

import Controler.DAOTrabajadors;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements InterfaceSeguridad so that the login step can pass the user id in through Login
 * before anything is saved.
 */
@SuppressWarnings("serial")
public class FormCambiosFuente extends javax.swing.JDialog implements InterfaceSeguridad {

    private Object mascara;

    /**
     * Only builds the widgets. The code field and the cleared inputs are set later, when the
     * window opens.
     */
    public FormCambiosFuente(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();

    }

    /**
     * Creates every widget, wires its listeners and places it at fixed pixel coordinates in an
     * AbsoluteLayout. The two nested try blocks surround most of the building. An exception inside
     * the inner block skips the rest of that block, and execution resumes where the duration
     * field's listener is added.
     */
    private void initComponents() {

        labelAdministrar = new JLabel();
        labelId = new JLabel();
        txtId = new JTextField();
        btnBuscar = new JButton();
        labelNombre = new JLabel();
        txtNombre = new JTextField();
        labelObservacion = new JLabel();
        txtObservacion = new JTextField();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnBorrar = new JButton();
        btnSalir = new JButton();
        jLabel31 = new JLabel();
        try {
            // The mask accepts exactly six digits around fixed colons, so a duration of ninety
            // minutes is typed as 01:30:00.
            MaskFormatter mas  = new MaskFormatter("##:##:##");
            txtDuracion = new JFormattedTextField(mas);
            jLabel29 = new JLabel();
            try {
                txtFechafijada = new JFormattedTextField(mascara);
                // Closing only disposes this dialog. Only main adds a listener that ends the JVM.
                setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                // The window-opened hook is what first calls iniciar, so the code field is filled
                // from the database only when the dialog is actually shown.
                addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowOpened(java.awt.event.WindowEvent evt) {
                        formWindowOpened(evt);
                    }
                });
                getContentPane().setLayout(new AbsoluteLayout());
                labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
                labelAdministrar.setForeground(new Color(0, 0, 204));
                labelAdministrar.setHorizontalAlignment(SwingConstants.CENTER);
                labelAdministrar.setText("ADMINISTRAR");
                getContentPane().add(labelAdministrar, new AbsoluteConstraints(19, 11, 519, 20));
                labelId.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                labelId.setText("CÓDIGO:");
                getContentPane().add(labelId, new AbsoluteConstraints(10, 110, 93, 30));
                txtId.setDisabledTextColor(new Color(0, 153, 0));
                // The code field is disabled so the user cannot type a code. Only iniciar and
                // pasarID write it, and the green disabled colour keeps it readable.
                txtId.setEnabled(false);
                getContentPane().add(txtId, new AbsoluteConstraints(110, 110, 117, 30));
                btnBuscar.setText("BUSCAR");
                btnBuscar.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        btnBuscarActionPerformed(evt);
                    }
                });
                // A width of -1 makes the button take its preferred width instead of a fixed one.
                getContentPane().add(btnBuscar, new AbsoluteConstraints(230, 110, -1, 30));
                labelNombre.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                labelNombre.setText("FORMULARIO :");
                getContentPane().add(labelNombre, new AbsoluteConstraints(10, 160, 93, 30));
                txtNombre.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        txtNombreActionPerformed(evt);
                    }
                });
                txtNombre.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyPressed(KeyEvent evt) {
                        txtNombreKeyPressed(evt);
                    }
                });
                getContentPane().add(txtNombre, new AbsoluteConstraints(110, 160, 530, 30));
                labelObservacion.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                labelObservacion.setText("DESCRIPCION :");
                getContentPane().add(labelObservacion, new AbsoluteConstraints(10, 210, 93, 30));
                txtObservacion.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        txtObservacionActionPerformed(evt);
                    }
                });
                txtObservacion.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyPressed(KeyEvent evt) {
                        txtObservacionKeyPressed(evt);
                    }
                });
                getContentPane().add(txtObservacion, new AbsoluteConstraints(110, 210, 530, 70));
                btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
                btnGuardar.setText("F5 GUARDAR");
                btnGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
                btnGuardar.setVerticalAlignment(SwingConstants.BOTTOM);
                btnGuardar.setVerticalTextPosition(SwingConstants.BOTTOM);
                btnGuardar.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        btnGuardarActionPerformed(evt);
                    }
                });
                btnGuardar.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyPressed(KeyEvent evt) {
                        btnGuardarKeyPressed(evt);
                    }
                });
                getContentPane().add(btnGuardar, new AbsoluteConstraints(210, 362, 120, 60));
                btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
                btnCancelar.setText("F8 CANCELAR");
                btnCancelar.setHorizontalTextPosition(SwingConstants.CENTER);
                btnCancelar.setVerticalAlignment(SwingConstants.BOTTOM);
                btnCancelar.setVerticalTextPosition(SwingConstants.BOTTOM);
                btnCancelar.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        btnCancelarActionPerformed(evt);
                    }
                });
                getContentPane().add(btnCancelar, new AbsoluteConstraints(340, 362, 120, 60));
                btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/trash.png"))); // NOI18N
                btnBorrar.setText("F10 BORRAR");
                btnBorrar.setHorizontalTextPosition(SwingConstants.CENTER);
                btnBorrar.setVerticalAlignment(SwingConstants.BOTTOM);
                btnBorrar.setVerticalTextPosition(SwingConstants.BOTTOM);
                btnBorrar.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        btnBorrarActionPerformed(evt);
                    }
                });
                getContentPane().add(btnBorrar, new AbsoluteConstraints(470, 362, 120, 60));
                btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
                btnSalir.setText("F11 SALIR");
                btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
                btnSalir.setVerticalAlignment(SwingConstants.BOTTOM);
                btnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
                btnSalir.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        btnSalirActionPerformed(evt);
                    }
                });
                getContentPane().add(btnSalir, new AbsoluteConstraints(600, 362, 120, 60));
                jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                jLabel31.setText("DURACION");
                getContentPane().add(jLabel31, new AbsoluteConstraints(20, 330, 90, 20));
            } catch (Exception e) {
            }
            // This listener is attached outside the inner try, after the duration field already
            // exists.
            txtDuracion.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    txtDuracionKeyPressed(evt);
                }
            });
            getContentPane().add(txtDuracion, new AbsoluteConstraints(110, 330, 210, 20));
            jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel29.setText("FECHA FIJADA");
            getContentPane().add(jLabel29, new AbsoluteConstraints(10, 290, 100, 30));
        } catch (Exception e) {
        }
        txtFechafijada.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechafijada.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                txtFechafijadaActionPerformed(evt);
            }
        });
        txtFechafijada.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtFechafijadaKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechafijada, new AbsoluteConstraints(110, 300, 130, 20));
        // Fixed 752x478 window, centred on the screen because the relative component is null.
        setSize(new Dimension(752, 478));
        setLocationRelativeTo(null);
    }

    /**
     * Cancel throws away whatever was typed and resets the form, including the next free code.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        iniciar();

    }

    private void btnGuardarActionPerformed(ActionEvent evt) {
        // Both texts are trimmed first, so an input made only of spaces counts as empty and
        // nothing is saved.
        if (txtNombre.getText().trim().isEmpty() || txtObservacion.getText().trim().isEmpty()) {
            javax.swing.JOptionPane.showMessageDialog(null, "Ingrese el formulario y la descripcion del cambio");
            return;
        }
        Model.GestionCambiosFuenteVO cambio = new Model.GestionCambiosFuenteVO();
        // The record is stamped with the static user id, which stays 0 unless Login was called
        // first.
        cambio.setGcf_fecha(ut.fechaActual()); cambio.setGcf_hora(ut.getHora()); cambio.setGcf_usuario(usuario);
        // The form name and the description are stored upper-cased.
        cambio.setGcf_formulario(txtNombre.getText().trim().toUpperCase()); cambio.setGcf_descripcion(txtObservacion.getText().trim().toUpperCase());
        // The duration is stored as the masked text itself, for example "01:30:00". The fixed-date
        // text is kept only inside the observation string, after a "FECHA FIJADA: " prefix.
        cambio.setGcf_duracion(txtDuracion.getText().trim()); cambio.setGcf_observacion("FECHA FIJADA: " + txtFechafijada.getText().trim());
        // When the insert reports failure, the method returns without a message here and the typed
        // values stay in the form.
        if (!Controler.DAOGestionCambiosFuente.altaGestionCambios(cambio)) return;
        javax.swing.JOptionPane.showMessageDialog(null, "Cambio registrado");
        // Resetting after a save advances the shown code past the record that was just stored.
        iniciar();

    }

    /**
     * Closes only this dialog. Through main, closing it also ends the program.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();

    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        // Opens the search dialog as a modal child of this one, so this handler blocks until the
        // search dialog closes.
        new FormBuscadorCambiosFuente(this, true).setVisible(true);
    }

    /**
     * Resets the form each time the window opens.
     */
    private void formWindowOpened(WindowEvent evt) {
        iniciar();
    }

    /**
     * Enter does nothing in the name field. Only the function-key shortcuts act here.
     */
    private void txtNombreKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }

    /**
     * Same as the name field: Enter is ignored and only F5, F8, F10 and F11 act.
     */
    private void txtObservacionKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        botonGen(evt);
    }

    private void btnGuardarKeyPressed(KeyEvent evt) {
        // Pressing Enter on the focused save button triggers the click, and botonGen below still
        // runs for the same event.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Deletion asks for confirmation first. Because of the && in the condition, bajaGestionCambios
     * runs only after OK is chosen.
     */
    private void btnBorrarActionPerformed(ActionEvent evt) {
        Util.DialogoAviso aviso = new Util.DialogoAviso(this, true, "Desea borrar?");
        aviso.show();
        // The code field is parsed as an int. The delete button is enabled only by pasarID, which
        // writes a number there, and after a successful delete iniciar disables the button again.
        if (aviso.getReturnStatus() == Util.DialogoAviso.RET_OK && Controler.DAOGestionCambiosFuente.bajaGestionCambios(Integer.parseInt(txtId.getText().trim()))) {
            javax.swing.JOptionPane.showMessageDialog(null, "Borrado con éxito!");
            iniciar();
        }
    }

    private void txtNombreActionPerformed(ActionEvent evt) {

    }

    /**
     * Enter moves the focus along a chain: duration to fixed date, fixed date to the save button,
     * then Enter on the save button clicks it.
     */
    private void txtDuracionKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafijada.requestFocus();
        }
        botonGen(evt);

    }

    /**
     * Enter here hands the focus to the save button, where a second Enter saves.
     */
    private void txtFechafijadaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);

    }

    private void txtFechafijadaActionPerformed(ActionEvent evt) {

    }

    private void txtObservacionActionPerformed(ActionEvent evt) {

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Entry point that runs the dialog by itself, building it on the Swing event thread.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // A new, never-shown JFrame is used only as the modal owner.
                FormCambiosFuente dialog = new FormCambiosFuente(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // In this standalone run, closing the dialog exits the whole JVM.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Shared helper that supplies the current date and time for each saved record.
     */
    public static utGen ut = new utGen();
    /**
     * Reset to 0 by every call to iniciar.
     */
    public static int OPERACION = 0;

    /**
     * Id of the logged-in user, written by Login and copied into each saved record. Being static,
     * it holds the same value for every instance.
     */
    public static int usuario = 0;

    /**
     * Only the numeric id is kept. The login flag and the UsuarioVO argument are ignored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }

    private void iniciar() {
        // The shown code is the next free code, one past the stored maximum. For example, if
        // obtenerUltimoId() returns 41, the field shows "42". The "+ 1" is added to the int
        // before the string concatenation.
        txtId.setText(Controler.DAOGestionCambiosFuente.obtenerUltimoId() + 1 + "");
        txtNombre.setText("");
        txtObservacion.setText("");
        // setValue(null) clears the formatter's value as well as the shown text, so the mask comes
        // back empty.
        txtDuracion.setValue(null);
        txtFechafijada.setText("");
        OPERACION = 0;
        txtNombre.requestFocus();
        // After a reset, the save button reads "GUARDAR", without the "F5" prefix it was given
        // when built.
        btnGuardar.setText("GUARDAR");
        // Delete stays disabled until pasarID selects an existing code.
        btnBorrar.setEnabled(false);
    }

    // Function-key shortcuts: F5 save, F8 cancel, F10 delete, F11 exit
    private void botonGen(KeyEvent evt) {
        // Each shortcut goes through doClick, so it runs the same listener as a mouse click.
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();

        }
        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();

        }
        if (evt.getKeyCode() == KeyEvent.VK_F10) {
            btnBorrar.doClick();

        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();

        }

    }
    /**
     * Static, so each newly built dialog overwrites it, and pasarID acts on the widgets of the
     * dialog built last.
     */
    public static JButton btnBorrar;
    private JButton btnBuscar;
    private JButton btnCancelar;
    public static JButton btnGuardar;
    private JButton btnSalir;
    private JLabel jLabel29;
    private JLabel jLabel31;
    private JLabel labelAdministrar;
    private JLabel labelId;
    private JLabel labelNombre;
    private JLabel labelObservacion;
    private JFormattedTextField txtDuracion;
    private JFormattedTextField txtFechafijada;
    /**
     * Static like the delete button, so pasarID can write the code here without an instance.
     */
    public static JTextField txtId;
    public static JTextField txtNombre;
    public static JTextField txtObservacion;

    /**
     * Package-visible and static: it shows the given code and enables delete, for example
     * pasarID(17) puts "17" in the field. It does not load the other fields, and Save still calls
     * altaGestionCambios, which inserts a new record rather than updating this one.
     */
    static void pasarID(int codigo) {
        btnBorrar.setEnabled(true);
        txtId.setText(codigo + "");
    }
}
