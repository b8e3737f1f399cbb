/*
 * Implements a modal Swing dialog that adds, renames and deletes paint expense types through the
 * static methods of DAOTip_gasto_pintura. Opening the window or pressing CANCELAR calls iniciar,
 * which puts the form in insert mode (OPERACION 0). The static pasarID loads a record by code and
 * switches to update mode (OPERACION 1), which also enables BORRAR. guardar and anular read that
 * mode and the two text fields. The widgets and the mode flag are static, so pasarID and every
 * instance share them. F5, F8, F10 and F11 pressed in the name field or on the save button click
 * the matching button.
 */
package formularios.Pinturas;

import Controler.DAOTip_gasto_pintura;

import Model.Tipo_Gasto_PinturaVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Implementing InterfaceSeguridad lets outside code hand the logged-in user to this form through
 * Login.
 */
public class FormAdministrarGasto extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * These widgets are static so the static pasarID can fill them; each new instance replaces
     * them in initComponents, so they always point at the most recently built dialog.
     */
    public static JButton btnBorrar;
    private JButton btnBuscar;
    private JButton btnCancelar;
    public static JButton btnGuardar;
    private JButton btnSalir;
    private JLabel labelAdministrar;
    private JLabel labelId;
    private JLabel labelNombre;
    public static JTextField txtClp_id;
    public static JTextField txtClp_nombre;
           
    /**
     * Widgets are built here, before the window is shown; the windowOpened listener then runs
     * iniciar to set the initial mode.
     */
    public FormAdministrarGasto(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Creates the widgets, places them at fixed pixel positions and wires each event to one of the
     * private handlers below.
     */
    @SuppressWarnings("unchecked")


    private void initComponents() {

        labelAdministrar = new JLabel();
        labelId = new JLabel();
        txtClp_id = new JTextField();
        btnBuscar = new JButton();
        labelNombre = new JLabel();
        txtClp_nombre = new JTextField();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnBorrar = new JButton();
        btnSalir = new JButton();

        // Closing the window disposes only this dialog, which leaves the rest of the application
        // running.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each widget at the x, y, width and height given in its
        // AbsoluteConstraints.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR GASTO");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 510, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 93, 30));

        // The code field is disabled so the user cannot type a code; only pasarID writes it, and
        // the green disabled colour keeps the value readable.
        txtClp_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtClp_id.setEnabled(false);
        getContentPane().add(txtClp_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(116, 51, 117, 30));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        // A width of -1 tells AbsoluteLayout to use the button's preferred width.
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 51, -1, 30));

        labelNombre.setText("NOMBRE:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 91, 93, 30));

        txtClp_nombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtClp_nombreActionPerformed(evt);
            }
        });
        // The key listener, not the action listener, drives keyboard use of the name field.
        txtClp_nombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtClp_nombreKeyPressed(evt);
            }
        });
        getContentPane().add(txtClp_nombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(116, 91, 409, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        // Key handling on the save button lets Enter and the function keys still work once focus
        // has moved there from the name field.
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 120, 62));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 160, 120, 62));

        btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/trash.png"))); // NOI18N
        btnBorrar.setText("F10 BORRAR");
        btnBorrar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnBorrar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnBorrar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 160, 120, 62));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 160, 120, 62));

        // The fixed size matches the absolute positions above, and a null parent for
        // setLocationRelativeTo centres the dialog on the screen.
        setSize(new java.awt.Dimension(558, 284));
        setLocationRelativeTo(null);
    }

    /**
     * Cancelling runs iniciar, which drops any loaded record and returns to insert mode.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        iniciar();
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        guardar();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }


    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        iniciar();
    }

    /**
     * Enter moves focus to the save button, so a second Enter saves (see btnGuardarKeyPressed);
     * botonGen still runs for the function keys.
     */
    private void txtClp_nombreKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter clicks the focused save button, so saving runs through the same action listener as a
     * mouse click.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        anular();
    }

    /**
     * Does nothing; Enter in the name field is handled by txtClp_nombreKeyPressed instead.
     */
    private void txtClp_nombreActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Standalone launcher on the Swing event thread; its windowClosing listener ends the JVM,
     * which the dispose-on-close setting alone would not.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarGasto dialog = new FormAdministrarGasto(new JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    //util gen
    public static utGen ut = new utGen();
    //0= guardar - 1=modificar
    public static int OPERACION = 0;
    /**
     * Holds the user id passed to Login; it is static, so every instance shares it.
     */
    public static int usuario = 0;

    /**
     * Keeps only the user id; the login flag and the UsuarioVO are ignored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        this.usuario = usuarios;
    }   

    /**
     * The checks are independent, but a key event carries a single key code, so at most one button
     * is clicked per key press.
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
     * Resets to insert mode by clearing the name, disabling BORRAR, restoring the save caption and
     * setting OPERACION to 0; the code field is not cleared because insert mode never reads it.
     */
    private void iniciar() {
        txtClp_nombre.setText("");
        btnBorrar.setEnabled(false);
        btnGuardar.setText("F5 GUARDAR");
        OPERACION = 0;
        txtClp_nombre.requestFocus();
    }

    /**
     * Accepts any name with at least one character, so a single space passes; an empty name shows
     * a message and puts focus back on the field.
     */
    private boolean valido() {
        boolean volver = false;

        if (txtClp_nombre.getText().length() > 0) {
            volver = true;
            return volver;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Nombre no pueder vacío");
            txtClp_nombre.requestFocus();
        }
        return volver;
    }

    /**
     * Builds the value object from the name; OPERACION chooses between insert and modify. When the
     * DAO returns false no message is shown and the form keeps its content.
     */
    private void guardar() {
        if (valido()) {//valido
            Tipo_Gasto_PinturaVO Tipo_Gasto_pintura = new Tipo_Gasto_PinturaVO();
            Tipo_Gasto_pintura.setT_descripcion(txtClp_nombre.getText());
            // In mode 1 the code comes from txtClp_id, which must hold the integer pasarID wrote
            // there, or Integer.parseInt throws NumberFormatException.
            if (OPERACION == 0) {

                if (DAOTip_gasto_pintura.insert(Tipo_Gasto_pintura)) {
                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    iniciar();
                }
            } else {
                /*MODIFICAR*/
                Tipo_Gasto_pintura.setT_codigo(Integer.parseInt(txtClp_id.getText()));
                if (DAOTip_gasto_pintura.modify(Tipo_Gasto_pintura)) {
                    JOptionPane.showMessageDialog(null, "Modificado correctamente!");
                    iniciar();
                }

            }
        }
    }

    /**
     * Asks for confirmation in a modal DialogoAviso, whose show() blocks until it closes, then
     * deletes the record whose code is in txtClp_id.
     */
    private void anular() {

        DialogoAviso aviso = new DialogoAviso(this, true, "Desea anular?");
        aviso.show();
        // Any answer other than RET_OK leaves the record and the form unchanged.
        if (aviso.getReturnStatus() == DialogoAviso.RET_OK) {
            Tipo_Gasto_PinturaVO Tipo_Gasto_pintura = new Tipo_Gasto_PinturaVO();
            Tipo_Gasto_pintura.setT_codigo(Integer.parseInt(txtClp_id.getText()));
            if (DAOTip_gasto_pintura.delete(Tipo_Gasto_pintura) == true) {
                JOptionPane.showMessageDialog(null, "Anulado con éxito!");
                iniciar();
            }
        }
    }

    /**
     * Static entry point that loads the expense type with this code and puts the form in update
     * mode; a returned code of zero or less is taken as "not found" and leaves the form unchanged.
     */
    static void pasarID(int codigo) {
        Tipo_Gasto_PinturaVO tipo_gasto = DAOTip_gasto_pintura.buscaTipo(codigo);
        // For example, codigo 7 with a stored record fills the code field with "7", sets OPERACION
        // to 1, relabels the save button "F5 ACTUALIZAR" and enables BORRAR.
        if (tipo_gasto.getT_codigo() > 0) {
            txtClp_id.setText(tipo_gasto.getT_codigo() + "");
            txtClp_nombre.setText(tipo_gasto.getT_descripcion());
            OPERACION = 1;
            btnGuardar.setText("F5 ACTUALIZAR");
            btnBorrar.setEnabled(true);

        }
    }

    /**
     * Opens the modal search dialog; this form changes only if pasarID is called with a code.
     */
    private void buscar() {
        FormBuscadorTipoGastoPintura dialog = new FormBuscadorTipoGastoPintura(null, true);
        dialog.show();

    }
}
