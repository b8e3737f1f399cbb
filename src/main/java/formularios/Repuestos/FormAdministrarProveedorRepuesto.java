/*
 * A Swing dialog that creates, edits and logically deletes spare-part supplier records through the
 * static methods of DAOProveedor_respuesto. When the window opens, and again after Cancel or any
 * successful save or delete, iniciar clears the fields, proposes the next id from max() and sets
 * OPERACION to 0 (insert mode). The search button opens FormBuscadorProveedorRepuesto. pasarID
 * fills the fields from a stored record, sets OPERACION to 1 and enables Borrar, so the next
 * guardar calls modify instead of insert. The text fields, two buttons, OPERACION, usuario and
 * cerrar are static, so every instance of the dialog and the static pasarID share them. Enter
 * moves focus from name to RUC to observation to Save, and F5, F8, F10 and F11 click Save, Cancel,
 * Delete and Exit from any field wired to botonGen.
 */
package formularios.Repuestos;

import Controler.DAOProveedor_respuesto;

import Model.Proveedor_respuestoVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Implementing InterfaceSeguridad only brings in Login, which keeps the user id in the static
 * usuario; guardar and anular stamp that id on every record they send.
 */
public class FormAdministrarProveedorRepuesto extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Creates new form FormAdministrarProveedorRepuesto
     */
    public FormAdministrarProveedorRepuesto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Only builds and wires the components; the field values are set later by iniciar, which
        // runs from formWindowOpened, so the proposed id is read when the window is first shown.
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        labelAdministrar = new javax.swing.JLabel();
        labelId = new javax.swing.JLabel();
        txtPrr_id = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        labelNombre = new javax.swing.JLabel();
        txtPrr_nombre = new javax.swing.JTextField();
        labelObservacion = new javax.swing.JLabel();
        txtPrr_observacion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        labelNombre1 = new javax.swing.JLabel();
        txtPrr_ruc = new javax.swing.JTextField();

        // Closing with the window button releases the dialog rather than hiding it; only the
        // standalone main adds a listener that also exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Swing fires windowOpened once, the first time the window becomes visible, so the initial
        // reset and id proposal happen exactly then.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at fixed x, y, width and height, so resizing or
        // adding a field means editing these coordinates by hand.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR PROVEEDOR REPUESTO");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 519, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 93, 30));

        // The id field is disabled so the user cannot type an id; the green disabled colour keeps
        // the value readable. guardar and anular read it back with Integer.parseInt, so it must
        // always hold a number.
        txtPrr_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtPrr_id.setEnabled(false);
        getContentPane().add(txtPrr_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 50, 117, 30));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        // A width of -1 in AbsoluteConstraints makes the button use its preferred width.
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 50, -1, 30));

        labelNombre.setText("NOMBRE:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 93, 30));

        // This action handler is empty; Enter in the name field is handled in
        // txtPrr_nombreKeyPressed instead.
        txtPrr_nombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtPrr_nombreActionPerformed(evt);
            }
        });
        txtPrr_nombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrr_nombreKeyPressed(evt);
            }
        });
        getContentPane().add(txtPrr_nombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 90, 409, 30));

        labelObservacion.setText("OBSERVACIÓN:");
        getContentPane().add(labelObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 93, 30));

        txtPrr_observacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrr_observacionKeyPressed(evt);
            }
        });
        getContentPane().add(txtPrr_observacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 170, 410, 30));

        // The icon is loaded from the classpath, so the image must be packaged under /graficos or
        // the ImageIcon constructor fails while the form is being built.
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
        // Swing buttons react to the space bar by default; this key listener also lets Enter, and
        // the F-keys through botonGen, trigger Save while the button has focus.
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 120, 62));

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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 230, 120, 62));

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
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 230, 120, 62));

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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 230, 120, 62));

        labelNombre1.setText("RUC:");
        getContentPane().add(labelNombre1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 93, 30));

        txtPrr_ruc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtPrr_rucActionPerformed(evt);
            }
        });
        txtPrr_ruc.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrr_rucKeyPressed(evt);
            }
        });
        getContentPane().add(txtPrr_ruc, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, 409, 30));

        // The fixed size matches the absolute coordinates above; passing null to
        // setLocationRelativeTo centres the dialog on the screen.
        setSize(new java.awt.Dimension(558, 343));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Cancel throws away any edits or loaded record by resetting the form, which also returns
        // it to insert mode.
        iniciar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        iniciar();
    }//GEN-LAST:event_formWindowOpened

    private void txtPrr_nombreKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPrr_nombreKeyPressed
        // Enter moves focus to RUC rather than submitting, so the user can fill the form from the
        // keyboard in order: name, RUC, observation, Save.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPrr_ruc.requestFocus();
        }
        // Runs after the Enter check so that the F-key shortcuts also work while this field has
        // focus.
        botonGen(evt);
    }//GEN-LAST:event_txtPrr_nombreKeyPressed

    private void txtPrr_observacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPrr_observacionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtPrr_observacionKeyPressed

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // doClick goes through the button's action listener, so Enter here runs exactly the
            // same guardar path as a mouse click.
            btnGuardar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBorrarActionPerformed
        anular();
    }//GEN-LAST:event_btnBorrarActionPerformed

    private void txtPrr_nombreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtPrr_nombreActionPerformed
    }//GEN-LAST:event_txtPrr_nombreActionPerformed

    private void txtPrr_rucActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtPrr_rucActionPerformed
    }//GEN-LAST:event_txtPrr_rucActionPerformed

    private void txtPrr_rucKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPrr_rucKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPrr_observacion.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtPrr_rucKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarProveedorRepuesto dialog = new FormAdministrarProveedorRepuesto(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Supplies the machine name and current date that guardar and anular write into the audit
     * fields.
     */
    public static utGen ut = new utGen();
    /**
     * 0 means the next save inserts and 1 means it modifies. Only pasarID sets it to 1 and only
     * iniciar sets it back to 0.
     */
    public static int OPERACION = 0;
    public static int usuario = 0;
    /**
     * When it equals 1, a successful insert or modify disposes the dialog right after the form is
     * reset.
     */
    public static int cerrar = 0;

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // Only the numeric user id is kept; the login flag and the UsuarioVO argument are ignored.
        usuario = usuarios;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelId;
    private javax.swing.JLabel labelNombre;
    private javax.swing.JLabel labelNombre1;
    private javax.swing.JLabel labelObservacion;
    public static javax.swing.JTextField txtPrr_id;
    public static javax.swing.JTextField txtPrr_nombre;
    public static javax.swing.JTextField txtPrr_observacion;
    public static javax.swing.JTextField txtPrr_ruc;
    // End of variables declaration//GEN-END:variables

    private void botonGen(java.awt.event.KeyEvent evt) {

        // Separate ifs are used, but a key event has one key code, so each press triggers at most
        // one button.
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

    private void iniciar() {
        // The expression is evaluated left to right, so the number is added before the string is
        // appended; if max() returns 41 the field shows "42", not "411".
        txtPrr_id.setText(DAOProveedor_respuesto.max() + 1 + "");
        txtPrr_ruc.setText("");
        txtPrr_nombre.setText("");
        txtPrr_observacion.setText("");
        // Delete stays disabled until pasarID loads an existing record, because an unsaved
        // proposed id has nothing to annul.
        btnBorrar.setEnabled(false);
        btnGuardar.setText("F5 GUARDAR");
        // Without this reset, a save made after a record was loaded and then cleared would still
        // call modify.
        OPERACION = 0;

        txtPrr_nombre.requestFocus();
    }

    /**
     * Checks RUC first and then name, stopping at the first empty one with a message and focus on
     * it. For example, an empty RUC returns false without looking at the name. Observation is
     * optional, and a value made only of spaces passes because only the length is tested.
     */
    private boolean valido() {
        boolean volver = false;
        if (txtPrr_ruc.getText().length() > 0) {
            volver = true;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Ruc no pueder vacío");
            txtPrr_ruc.requestFocus();
            return volver;
        }
        if (txtPrr_nombre.getText().length() > 0) {
            volver = true;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Nombre no pueder vacío");
            txtPrr_nombre.requestFocus();
            return volver;
        }

        return volver;
    }

    private void guardar() {
        if (valido()) {
            Proveedor_respuestoVO proveedor_respuesto = new Proveedor_respuestoVO();
            // The id comes from the disabled field, either the max()+1 proposal or the id loaded
            // by pasarID, so the user never types it.
            proveedor_respuesto.setPrr_id(Integer.parseInt(txtPrr_id.getText()));
            proveedor_respuesto.setPrr_ruc(txtPrr_ruc.getText());
            proveedor_respuesto.setPrr_nombre(txtPrr_nombre.getText());
            proveedor_respuesto.setPrr_observacion(txtPrr_observacion.getText());
            // A borrado value of 0 marks the saved record as active; anular sends the same record
            // shape with 1.
            proveedor_respuesto.setPrr_borrado(0);
            // The machine, user and date audit fields are refreshed on every save, for inserts and
            // updates alike.
            proveedor_respuesto.setPrr_maquina(ut.nombrePC());
            proveedor_respuesto.setPrr_usuario(usuario);
            proveedor_respuesto.setPrr_fecha(ut.fechaActual());
            // OPERACION decides the DAO call: 0 (set by iniciar) inserts and 1 (set by pasarID)
            // modifies.
            if (OPERACION == 0) {
                if (DAOProveedor_respuesto.insert(proveedor_respuesto)) {
                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    // The form is reset only when the DAO reports success; if it returns false,
                    // nothing is shown here and the typed values stay in place for another try.
                    iniciar();
                    if (cerrar == 1) {
                        dispose();
                    }
                }
            } else {

                if (DAOProveedor_respuesto.modify(proveedor_respuesto)) {
                    JOptionPane.showMessageDialog(null, "Modificado correctamente!");
                    iniciar();
                    if (cerrar == 1) {
                        dispose();
                    }
                }
            }
        }
    }

    /**
     * A logical delete: the whole record is sent with prr_borrado set to 1 and fresh audit fields.
     * Nothing else happens unless the confirmation dialog returns RET_OK.
     */
    private void anular() {
        DialogoAviso aviso = new DialogoAviso(this, true, "Desea anular?");
        aviso.show();
        if (aviso.getReturnStatus() == DialogoAviso.RET_OK) {
            Proveedor_respuestoVO proveedor_respuesto = new Proveedor_respuestoVO();
            // Delete is enabled only after pasarID, so this id belongs to a loaded record. The
            // other fields are sent with whatever text they hold now, including any edits made
            // since loading.
            proveedor_respuesto.setPrr_id(Integer.parseInt(txtPrr_id.getText()));
            proveedor_respuesto.setPrr_ruc(txtPrr_ruc.getText());
            proveedor_respuesto.setPrr_nombre(txtPrr_nombre.getText());
            proveedor_respuesto.setPrr_observacion(txtPrr_observacion.getText());
            proveedor_respuesto.setPrr_borrado(1);
            proveedor_respuesto.setPrr_maquina(ut.nombrePC());
            proveedor_respuesto.setPrr_usuario(usuario);
            proveedor_respuesto.setPrr_fecha(ut.fechaActual());
            // As in guardar, a false result from the DAO leaves the form untouched and shows no
            // message here.
            if (DAOProveedor_respuesto.delete(proveedor_respuesto)) {
                JOptionPane.showMessageDialog(null, "Anulado con éxito!");
                iniciar();
            }
        }
    }

    /**
     * Static and package-private, so it works without a dialog reference by writing straight into
     * the shared static fields. If the returned record's id is not greater than 0, the form and
     * its mode are left unchanged.
     */
    static void pasarID(int codigo) {
        Proveedor_respuestoVO proveedor_respuesto = DAOProveedor_respuesto.buscaProveedor_respuesto(codigo);
        if (proveedor_respuesto.getPrr_id() > 0) {
            txtPrr_id.setText(proveedor_respuesto.getPrr_id() + "");
            txtPrr_ruc.setText(proveedor_respuesto.getPrr_ruc());
            txtPrr_nombre.setText(proveedor_respuesto.getPrr_nombre());
            txtPrr_observacion.setText(proveedor_respuesto.getPrr_observacion());
            // Switching to update mode here makes the next F5 call modify for this id, and the
            // button caption shows the change to the user.
            OPERACION = 1;
            btnGuardar.setText("F5 ACTUALIZAR");
            btnBorrar.setEnabled(true);
        }

    }

    private void buscar() {
        // The search dialog is modal, so show() blocks until it closes; the third constructor
        // argument is passed as 0.
        FormBuscadorProveedorRepuesto dialog = new FormBuscadorProveedorRepuesto(null, true, 0);
        dialog.show();

    }
}
