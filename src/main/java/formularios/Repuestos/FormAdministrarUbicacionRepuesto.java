/*
 * A modal Swing dialog for creating, editing and marking as deleted spare-part location records,
 * each with a code, a name and an observation. When the window opens, iniciar fills the code with
 * the next free number from DAOUbicacion_repuesto and puts the form in insert mode. The static
 * pasarID loads an existing record into the same static text fields and switches to update mode.
 * The shared static flag OPERACION then decides whether guardar inserts or modifies. The keys F5,
 * F8, F10 and F11 are passed through botonGen to the matching buttons, so the keyboard and the
 * mouse run the same handlers.
 */
package formularios.Repuestos;

import Controler.DAOUbicacion_repuesto;

import Model.Ubicacion_repuestoVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Implements InterfaceSeguridad only so the caller can hand over the logged-in user id through
 * Login.
 */
public class FormAdministrarUbicacionRepuesto extends javax.swing.JDialog implements InterfaceSeguridad {

     public static utGen ut = new utGen();
    /**
     * Set to 0 by iniciar and to 1 by pasarID, and read by guardar to choose insert or modify;
     * being static, it is shared by every instance of this dialog.
     */
    public static int OPERACION = 0;
    ///0 Insert 1 Update
    public static int usuario = 0;

    /**
     * Keeps only the numeric user id in the static usuario; the login flag and the UsuarioVO are
     * ignored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
       usuario = usuarios;

    }

    /**
     * Only builds the widgets; loading the next code waits for the windowOpened event, which calls
     * iniciar.
     */
    public FormAdministrarUbicacionRepuesto(java.awt.Frame parent, boolean modal
    ) {
        super(parent, modal);
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {
        labelAdministrar = new javax.swing.JLabel();
        labelId = new javax.swing.JLabel();
        txtUbr_id = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        labelNombre = new javax.swing.JLabel();
        txtUbr_nombre = new javax.swing.JTextField();
        labelObservacion = new javax.swing.JLabel();
        txtUbr_observacion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        // Closing the dialog only disposes of it; the windowOpened listener below is what starts
        // the form in insert mode.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Widgets are placed at fixed pixel positions, so moving or resizing one means editing its
        // AbsoluteConstraints by hand.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR UBICACION REPUESTO");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 519, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 93, 30));

        txtUbr_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        // The code field is disabled so the user cannot type a code; it is only filled by iniciar
        // or pasarID, and the green disabled colour keeps it readable.
        txtUbr_id.setEnabled(false);
        getContentPane().add(txtUbr_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(116, 51, 117, 30));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        // A width of -1 lets the button take its preferred width.
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 51, -1, 30));

        labelNombre.setText("NOMBRE:");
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

        labelObservacion.setText("OBSERVACIÓN:");
        getContentPane().add(labelObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 131, 93, 30));

        txtUbr_observacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtUbr_observacionKeyPressed(evt);
            }
        });
        getContentPane().add(txtUbr_observacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(115, 131, 410, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 211, 120, 62));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 211, 120, 62));

        btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/trash.png"))); // NOI18N
        btnBorrar.setText("F10 BORRAR");
        btnBorrar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnBorrar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnBorrar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 211, 120, 62));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 211, 120, 62));

        // Fixed size, centred on the screen because the reference component is null.
        setSize(new java.awt.Dimension(558, 335));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Cancel throws away any edits and goes back to a fresh insert with a newly computed code.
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

    /**
     * Runs once the window is showing, so the focus request at the end of iniciar can take effect.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        iniciar();
    }

    /**
     * Enter moves focus from name to observation to the save button; every key is then also
     * checked for the function-key shortcuts.
     */
    private void txtUbr_nombreKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtUbr_observacion.requestFocus();
        }
        botonGen(evt);
    }

    private void txtUbr_observacionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter on the focused save button acts like a click, the same as F5.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        anular();
    }

    private void txtUbr_nombreActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Stand-alone launcher with a throwaway JFrame as parent; closing the dialog here ends the
     * whole JVM.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarUbicacionRepuesto dialog = new FormAdministrarUbicacionRepuesto(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    public static javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelId;
    private javax.swing.JLabel labelNombre;
    private javax.swing.JLabel labelObservacion;
    /**
     * These fields are static so that the static pasarID can write to them; they point to the
     * widgets of the most recently built dialog.
     */
    public static javax.swing.JTextField txtUbr_id;
    public static javax.swing.JTextField txtUbr_nombre;
    public static javax.swing.JTextField txtUbr_observacion;

    /**
     * Each shortcut uses doClick, so it runs exactly the same action handler as a mouse click.
     * Because doClick does nothing on a disabled button, F10 only deletes after a record has been
     * loaded. Only the name field, the observation field and the save button forward their keys
     * here.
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
     * Resets the form to insert mode with the next code. The expression is evaluated left to
     * right: if max() returns 7, the addition gives 8 and only then is it joined with "" to make
     * "8".
     */
    private void iniciar() {
        txtUbr_id.setText(DAOUbicacion_repuesto.max() + 1 + "");
        txtUbr_nombre.setText("");
        txtUbr_observacion.setText("");
        // Deleting needs a loaded record, so the button stays disabled until pasarID enables it.
        btnBorrar.setEnabled(false);
        btnGuardar.setText("F5 GUARDAR");
        OPERACION = 0;
        txtUbr_nombre.requestFocus();
    }

    /**
     * The only check is that the name is not empty; a name made of spaces passes because its
     * length is above zero. On failure, the user sees a message and focus returns to the name
     * field.
     */
    private boolean valido() {
        boolean volver;
        if (txtUbr_nombre.getText().length() > 0) {
            volver = true;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Nombre no pueder vacío");
            txtUbr_nombre.requestFocus();
        }
        return volver;
    }

    /**
     * Builds a value object from the fields and always stores the deleted flag as 0. If the DAO
     * call returns false, no message is shown and the form keeps what the user typed.
     */
    private void guardar() {

        if (valido()) {
            Ubicacion_repuestoVO ubicacion_repuesto = new Ubicacion_repuestoVO();
            // The code field is filled only by iniciar or pasarID, so it holds digits when parsed
            // here.
            ubicacion_repuesto.setUbr_id(Integer.parseInt(txtUbr_id.getText()));
            ubicacion_repuesto.setUbr_nombre(txtUbr_nombre.getText());
            ubicacion_repuesto.setUbr_observacion(txtUbr_observacion.getText());
            ubicacion_repuesto.setUbr_borrado(0);

            if (OPERACION == 0) {
                if (DAOUbicacion_repuesto.insert(ubicacion_repuesto)) {
                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    iniciar();
                }
            } else {
                if (DAOUbicacion_repuesto.modify(ubicacion_repuesto)) {
                    JOptionPane.showMessageDialog(null, "Modificado correctamente!");
                    iniciar();
                }
            }
        }
    }

    /**
     * Asks for confirmation, then sends a value object holding only the code and the deleted flag
     * 1; the name and observation are not set on it.
     */
    private void anular() {

        DialogoAviso aviso = new DialogoAviso(this, true, "Desea anular?");
        // The return status is read as soon as show returns, so the confirmation is taken to be
        // answered by then.
        aviso.show();
        if (aviso.getReturnStatus() == DialogoAviso.RET_OK) {

            Ubicacion_repuestoVO ubicacion_repuesto = new Ubicacion_repuestoVO();
            ubicacion_repuesto.setUbr_id(Integer.parseInt(txtUbr_id.getText()));
            ubicacion_repuesto.setUbr_borrado(1);
            if (DAOUbicacion_repuesto.delete(ubicacion_repuesto)) {
                JOptionPane.showMessageDialog(null, "Anulado con éxito!");
                iniciar();
            }
        }
    }

    /**
     * Looks up a record by code and treats a code above 0 as found. In that case it fills the
     * fields, sets OPERACION to 1, relabels the save button and enables deletion. Otherwise
     * nothing changes, and the form stays in whatever mode it was in.
     */
    static void pasarID(int codigo) {

        Ubicacion_repuestoVO ubicacion_repuesto = DAOUbicacion_repuesto.buscaUbicacion_repuesto(codigo);
        if (ubicacion_repuesto.getUbr_id() > 0) {
            txtUbr_id.setText(ubicacion_repuesto.getUbr_id() + "");
            txtUbr_nombre.setText(ubicacion_repuesto.getUbr_nombre());

            txtUbr_observacion.setText(ubicacion_repuesto.getUbr_observacion());
            OPERACION = 1;
            btnGuardar.setText("F5 ACTUALIZAR");
            btnBorrar.setEnabled(true);

        }

    }
 /**
  * Opens the location finder as a modal dialog; nothing here reads a result from it, so the form
  * only changes if a record is pushed in through pasarID.
  */
 private void buscar() {

        FormBuscadorUbicacion_repuesto dialog = new FormBuscadorUbicacion_repuesto(null, true);
        dialog.show();

    }
}
