/*
 * A Swing dialog for creating, updating and deleting spare-part location records, each made of an
 * id and a description. Opening or cancelling runs iniciar, which puts the form in insert mode
 * (OPERACION 0). Saving then inserts a new record, or in update mode (OPERACION 1) modifies the
 * record whose id is shown in txtUbr_id. Search opens a finder dialog. The static pasarID loads a
 * record into the shared static controls, switches to update mode and enables delete. F5, F8, F10
 * and F11 act as shortcuts for the four buttons, but only while the description field or the save
 * button has focus.
 */
package formularios.Repuestos;

import Controler.DAOLocalizacion_Repuesto;

import Model.Localizacion_repuestoVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Implements InterfaceSeguridad only to receive the logged-in user id through Login.
 */
public class FormLocalizacion extends JDialog implements InterfaceSeguridad {

    public FormLocalizacion(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Builds every control and wires its listener. Because several controls are static fields,
     * each new dialog replaces them, so static code such as pasarID always acts on the most
     * recently built dialog.
     */
    private void initComponents() {

        labelAdministrar = new JLabel();
        labelId = new JLabel();
        txtUbr_id = new JTextField();
        btnBuscar = new JButton();
        labelNombre = new JLabel();
        txtUbr_nombre = new JTextField();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnBorrar = new JButton();
        btnSalir = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // The layout uses fixed pixel coordinates, so the sizes given here and the dialog size set
        // at the end must be kept in step by hand.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(SwingConstants.CENTER);
        labelAdministrar.setText("LOCALIZACION");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 519, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 93, 30));

        txtUbr_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        // The id field is disabled so the user cannot type a code; only pasarID fills it, and the
        // disabled colour keeps the loaded id readable.
        txtUbr_id.setEnabled(false);
        getContentPane().add(txtUbr_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(116, 51, 117, 30));

        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        // A width of -1 in AbsoluteConstraints means the button uses its preferred width.
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 51, -1, 30));

        labelNombre.setText("DESCRIPCION:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 91, 93, 30));

        txtUbr_nombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtUbr_nombreActionPerformed(evt);
            }
        });
        txtUbr_nombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtUbr_nombreKeyPressed(evt);
            }
        });
        getContentPane().add(txtUbr_nombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(116, 91, 409, 30));

        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 120, 62));

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 150, 120, 62));

        btnBorrar.setIcon(new ImageIcon(getClass().getResource("/graficos/trash.png"))); // NOI18N
        btnBorrar.setText("F10 BORRAR");
        btnBorrar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnBorrar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnBorrar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 150, 120, 62));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 150, 120, 62));

        setSize(new java.awt.Dimension(558, 278));
        setLocationRelativeTo(null);
    }

    /**
     * Cancelling returns to insert mode. iniciar does not clear txtUbr_id, but the id is read only
     * when OPERACION is 1 or the delete button is enabled.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        iniciar();
    }

    private void btnGuardarActionPerformed(ActionEvent evt) {
        guardar();
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        buscar();
    }

    /**
     * Resetting on open leaves delete disabled and puts the cursor in the description field.
     */
    private void formWindowOpened(WindowEvent evt) {
        iniciar();
    }

    /**
     * Enter here only moves focus to the save button, so a second Enter, handled by
     * btnGuardarKeyPressed, is needed to actually save.
     */
    private void txtUbr_nombreKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter on the focused save button clicks it; the F-key shortcuts are then checked as well.
     */
    private void btnGuardarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(ActionEvent evt) {
        anular();
    }

    private void txtUbr_nombreActionPerformed(ActionEvent evt) {

    }

    /**
     * Launches the dialog on its own with a hidden owner frame; closing it ends the JVM.
     */
    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                FormLocalizacion dialog = new FormLocalizacion(new JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Public static so the static pasarID can reach these controls without an instance.
     */
    public static JButton btnBorrar;
    private JButton btnBuscar;
    private JButton btnCancelar;
    public static JButton btnGuardar;
    private JButton btnSalir;
    private JLabel labelAdministrar;
    private JLabel labelId;
    private JLabel labelNombre;
    public static JTextField txtUbr_id;
    public static JTextField txtUbr_nombre;
    public static utGen ut = new utGen();
    /**
     * Holds the save mode: 0 inserts a new record and 1 modifies the loaded one. Only iniciar and
     * pasarID change it.
     */
    public static int OPERACION = 0;
    public static int usuario = 0;

    /**
     * Stores only the user id; the login flag and the user object are ignored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        FormLocalizacion.usuario = usuarios;
    }

    /**
     * Each key is tested on its own, and doClick runs the same action listeners as a mouse click.
     * A disabled button ignores doClick, so F10 does nothing until pasarID enables delete.
     */
    private void botonGen(KeyEvent evt) {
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
     * Restores insert mode. For example, after pasarID has loaded record 7, this clears the
     * description, sets the label back to "F5 GUARDAR", disables delete and sets OPERACION to 0.
     */
    private void iniciar() {
        txtUbr_nombre.setText("");
        btnBorrar.setEnabled(false);
        btnGuardar.setText("F5 GUARDAR");
        OPERACION = 0;
        txtUbr_nombre.requestFocus();
    }

    /**
     * Checks only that the text is not empty, so a description of a single space passes. On
     * failure it shows a message and returns focus to the field.
     */
    private boolean valido() {
        boolean volver = false;
        if (txtUbr_nombre.getText().length() > 0) {
            volver = true;
            return volver;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Nombre no pueder vacío");
            txtUbr_nombre.requestFocus();
            return volver;
        }
    }

    /**
     * Sends the description with lr_borrado 0. If the DAO returns false, no message appears and
     * the form keeps its text and mode, so the user can try again.
     */
    private void guardar() {
        if (valido()) {
            Localizacion_repuestoVO localizacion = new Localizacion_repuestoVO();
            localizacion.setLr_detalle(txtUbr_nombre.getText());
            localizacion.setLr_borrado(0);
            if (OPERACION == 0) {
                if (DAOLocalizacion_Repuesto.insert(localizacion) == true) {
                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    iniciar();
                }
            } else {
                // In update mode the id comes from the disabled field that pasarID filled.
                // Integer.parseInt throws if that field is empty.
                localizacion.setLr_id(Integer.parseInt(txtUbr_id.getText()));
                if (DAOLocalizacion_Repuesto.modify(localizacion) == true) {
                    JOptionPane.showMessageDialog(null, "Modificado correctamente!");
                    iniciar();
                }
            }
        }

    }

    /**
     * Asks for confirmation, then sends only the id with lr_borrado 1 to the DAO delete call; on
     * success the form returns to insert mode.
     */
    private void anular() {
        DialogoAviso aviso = new DialogoAviso(this, true, "Desea anular?");
        // The dialog is modal, so show() blocks until the user answers.
        aviso.show();
        if (aviso.getReturnStatus() == DialogoAviso.RET_OK) {
            Localizacion_repuestoVO localizacion = new Localizacion_repuestoVO();
            // This point is reachable only after pasarID has enabled delete and written a numeric
            // id into this field.
            localizacion.setLr_id(Integer.parseInt(txtUbr_id.getText()));
            localizacion.setLr_borrado(1);
            if (DAOLocalizacion_Repuesto.delete(localizacion) == true) {
                JOptionPane.showMessageDialog(null, "Anulado con éxito!");
                iniciar();
            }
        }
    }

    /**
     * Looks up the record for the given code and treats it as found only when its id is positive.
     * For example, a result with id 7 fills both fields, sets OPERACION to 1, relabels save as "F5
     * ACTUALIZAR" and enables delete. A result with id 0 leaves the form unchanged. The result is
     * dereferenced directly, so the lookup must not return null.
     */
    static void pasarID(int codigo) {
        Localizacion_repuestoVO ubicacion_repuesto = DAOLocalizacion_Repuesto.buscaUbicacion_repuesto(codigo);
        if (ubicacion_repuesto.getLr_id() > 0) {
            txtUbr_id.setText(ubicacion_repuesto.getLr_id() + "");
            txtUbr_nombre.setText(ubicacion_repuesto.getLr_detalle());
            OPERACION = 1;
            btnGuardar.setText("F5 ACTUALIZAR");
            btnBorrar.setEnabled(true);
        }

    }

    /**
     * Opens the finder with no owner. This method reads nothing back from it; the form changes
     * only through pasarID.
     */
    private void buscar() {
        FormBuscadorLocalizacion dialog = new FormBuscadorLocalizacion(null, true);
        dialog.show();
    }
}
