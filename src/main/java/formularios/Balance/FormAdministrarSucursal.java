/*
 * Lets a user create, edit and mark branch (sucursal) records as deleted through a dialog backed
 * by the static methods of DAOSucursal. When the window opens, iniciar proposes the next code from
 * DAOSucursal.max() and puts the form in new-record mode, and BUSCAR opens FormBuscadorSucursal
 * modally. The static pasarID loads a found record into the fields and switches the form to edit
 * mode, so guardar then calls modify instead of insert. The text fields, the save and delete
 * buttons and the OPERACION flag are static, so pasarID and every instance share them. An instance
 * must have been constructed, which runs initComponents, before pasarID can touch those fields.
 */
package formularios.Balance;

import Controler.DAOSucursal;

import Model.SucursalVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

public class FormAdministrarSucursal extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Creates new form FormAdministrarSucursal
     */
    public FormAdministrarSucursal(java.awt.Frame parent, boolean modal) {
        // The parent frame and the modal flag go straight to JDialog; with modal true, setVisible
        // or show blocks the caller until the dialog closes.
        super(parent, modal);
        // initComponents assigns the static component fields, so each new instance rebinds them
        // and static code such as pasarID then acts on the newest dialog.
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
        txtSuc_id = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        labelNombre = new javax.swing.JLabel();
        txtSuc_nombre = new javax.swing.JTextField();
        labelObservacion = new javax.swing.JLabel();
        txtSuc_observacion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        labelObservacion1 = new javax.swing.JLabel();
        txtSuc_direccion = new javax.swing.JTextField();
        txtSuc_telefono = new javax.swing.JTextField();
        labelObservacion2 = new javax.swing.JLabel();

        // Disposing on close releases the dialog without ending the program; only the standalone
        // launcher in main exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowOpened fires the first time the dialog becomes visible, which is when iniciar
        // fetches the proposed code from the database.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places every component at the fixed x, y, width and height given in its
        // constraints, so the layout does not adapt to resizing.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR SUCURSAL");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 519, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 93, 30));

        txtSuc_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        // The code field stays disabled so the user cannot type a code; only iniciar and pasarID
        // fill it, and the green disabled colour keeps it readable.
        txtSuc_id.setEnabled(false);
        getContentPane().add(txtSuc_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 50, 117, 30));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 51, -1, 30));

        labelNombre.setText("NOMBRE:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 91, 93, 30));

        txtSuc_nombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtSuc_nombreActionPerformed(evt);
            }
        });
        // Key presses in the name field handle Enter navigation and also reach botonGen for the
        // F-key shortcuts.
        txtSuc_nombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtSuc_nombreKeyPressed(evt);
            }
        });
        getContentPane().add(txtSuc_nombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 90, 409, 30));

        labelObservacion.setText("OBSERVACIÓN:");
        getContentPane().add(labelObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 93, 30));

        txtSuc_observacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtSuc_observacionKeyPressed(evt);
            }
        });
        getContentPane().add(txtSuc_observacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 210, 410, 30));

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
        // The save button gets its own key listener so Enter and the F-keys still work once focus
        // has moved onto it.
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, 120, 62));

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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 260, 120, 62));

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
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 260, 120, 62));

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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 260, 120, 62));

        labelObservacion1.setText("DIRECCIÓN:");
        getContentPane().add(labelObservacion1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 93, 30));

        // The address and phone listeners point to empty handlers, so neither Enter nor the F-key
        // shortcuts do anything while these two fields have focus.
        txtSuc_direccion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtSuc_direccionKeyPressed(evt);
            }
        });
        getContentPane().add(txtSuc_direccion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 130, 410, 30));

        txtSuc_telefono.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtSuc_telefonoKeyPressed(evt);
            }
        });
        getContentPane().add(txtSuc_telefono, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 170, 410, 30));

        labelObservacion2.setText("TELEFONO:");
        getContentPane().add(labelObservacion2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 93, 30));

        // The fixed size matches the absolute coordinates above, and null in setLocationRelativeTo
        // centres the dialog on the screen.
        setSize(new java.awt.Dimension(574, 363));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        // Cancelling throws away any typed or loaded data and returns the form to new-record mode
        // with a freshly proposed code.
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

    private void txtSuc_nombreKeyPressed(java.awt.event.KeyEvent evt) {                                         
        // Enter jumps straight from the name to the observation field and passes over the address
        // and phone fields, which sit between them on screen.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtSuc_observacion.requestFocus();
        }
        // botonGen runs for every key, Enter included, so any of the shortcut F-keys also works
        // from this field.
        botonGen(evt);
    }                                        

    private void txtSuc_observacionKeyPressed(java.awt.event.KeyEvent evt) {                                              
        // Enter on the observation field moves focus to the save button, so a second Enter saves
        // through btnGuardarKeyPressed.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }                                             

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // doClick fires the same action listener as a mouse click, so saving from the keyboard
            // follows exactly the guardar path.
            btnGuardar.doClick();
        }
        botonGen(evt);
    }                                    

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        anular();
    }                                         

    private void txtSuc_nombreActionPerformed(java.awt.event.ActionEvent evt) {                                              
    }                                             

    private void txtSuc_direccionKeyPressed(java.awt.event.KeyEvent evt) {                                            
    }                                           

    private void txtSuc_telefonoKeyPressed(java.awt.event.KeyEvent evt) {                                           
    }                                          

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarSucursal dialog = new FormAdministrarSucursal(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Only the standalone launcher in main exits the JVM on close; inside the
                        // application the dialog is just disposed.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Elaboracion de variables
    public static utGen ut = new utGen();
    /**
     * Only pasarID sets this to 1 and only iniciar sets it back to 0; guardar reads it to choose
     * between DAOSucursal.insert and DAOSucursal.modify.
     */
    public static int OPERACION = 0; //0 Nuevo, 1 edicion

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {

        // Only the numeric user argument is kept, written to the static usuario field; the login
        // flag and the UsuarioVO are not stored.
        this.usuario = usuarios;

    }

    public static int usuario = 0;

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
    private javax.swing.JLabel labelObservacion1;
    private javax.swing.JLabel labelObservacion2;
    public static javax.swing.JTextField txtSuc_direccion;
    public static javax.swing.JTextField txtSuc_id;
    public static javax.swing.JTextField txtSuc_nombre;
    public static javax.swing.JTextField txtSuc_observacion;
    public static javax.swing.JTextField txtSuc_telefono;
    // End of variables declaration                   

    // Atajos de teclado de los botones
    private void botonGen(java.awt.event.KeyEvent evt) {

        // Each shortcut goes through doClick, so it behaves exactly like pressing that button; F10
        // fires nothing while btnBorrar is disabled, since doClick on a disabled button produces
        // no action event.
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
        //Inicializacion
        this.txtSuc_id.setText(DAOSucursal.max() + 1 + "");
        this.txtSuc_nombre.setText("");
        this.txtSuc_direccion.setText("");
        this.txtSuc_telefono.setText("");
        this.txtSuc_observacion.setText("");
        // Delete stays off in new-record mode because the proposed code is not yet a stored
        // record; pasarID turns it back on after loading one.
        this.btnBorrar.setEnabled(false);
        this.btnGuardar.setText("F5 GUARDAR");
        // Resetting the flag here is what makes the next save an insert again after an edit or a
        // delete.
        this.OPERACION = 0;
        // Focus goes to the name field because it is the only field valido requires.
        this.txtSuc_nombre.requestFocus();
    }

    private boolean valido() {
        boolean volver = false;
        // The only check is that the name is non-empty; a name made only of spaces passes, and the
        // address, phone and observation fields are never checked.
        if (this.txtSuc_nombre.getText().length() > 0) {
            volver = true;
        } else {
            volver = false;
            // On failure the user gets a message and focus returns to the name field, and guardar
            // then stops without touching the database.
            JOptionPane.showMessageDialog(null, "Suc_nombre no pueder vacío");
            this.txtSuc_nombre.requestFocus();
        }
        return volver;
    }

    private void guardar() {
        if (valido()) {
            SucursalVO sucursal = new SucursalVO();
            // The code comes from the disabled field, which holds either the max()+1 value set by
            // iniciar or the code loaded by pasarID.
            sucursal.setSuc_id(Integer.parseInt(txtSuc_id.getText()));
            sucursal.setSuc_nombre(txtSuc_nombre.getText());
            sucursal.setSuc_direccion(txtSuc_direccion.getText());
            sucursal.setSuc_telefono(txtSuc_telefono.getText());
            sucursal.setSuc_observacion(txtSuc_observacion.getText());

            // The creation date is set to the current date on both insert and modify, and the
            // deleted flag is always 0 when saving.
            sucursal.setSuc_fechacreacion(ut.fechaActual());
            sucursal.setSuc_borrado(0);

            if (OPERACION == 0) {
                // After a successful insert the form resets and proposes the next code; if insert
                // returns false no message appears and the typed data stays in place.
                if (DAOSucursal.insert(sucursal)) {
                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    iniciar();
                }
            } else {
                // In edit mode the record with the loaded code is overwritten with the field
                // values; on success the form goes back to new-record mode.
                if (DAOSucursal.modify(sucursal)) {
                    JOptionPane.showMessageDialog(null, "Modificado correctamente!");
                    iniciar();
                }
            }
        }
    }

    private void anular() {
        DialogoAviso aviso = new DialogoAviso(this, true, "Desea anular?");
        // The dialog is modal, so show() blocks until the user answers. The status is read only
        // afterwards.
        aviso.show();
        // Any answer other than RET_OK leaves the record and the form as they are.
        if (aviso.getReturnStatus() == DialogoAviso.RET_OK) {
            SucursalVO sucursal = new SucursalVO();
            // The delete is built from the code field alone, with borrado set to 1; the name and
            // the other fields are not sent.
            sucursal.setSuc_id(Integer.parseInt(txtSuc_id.getText()));
            sucursal.setSuc_fechacreacion(ut.fechaActual());
            sucursal.setSuc_borrado(1);

            // This can only run after pasarID has enabled btnBorrar, so the code field holds a
            // loaded record and not a proposed one.
            if (DAOSucursal.delete(sucursal)) {
                JOptionPane.showMessageDialog(null, "Anulado con éxito!");
                iniciar();
            }
        }
    }

    static void pasarID(int codigo) {
        // buscaSucursal's result is used as a non-null object; an id of 0 or less means nothing
        // was found.
        SucursalVO sucursal = DAOSucursal.buscaSucursal(codigo);
        // When nothing is found the form keeps its current contents and mode, so a failed lookup
        // changes nothing.
        if (sucursal.getSuc_id() > 0) {
            txtSuc_id.setText(sucursal.getSuc_id() + "");
            txtSuc_nombre.setText(sucursal.getSuc_nombre());
            txtSuc_direccion.setText(sucursal.getSuc_direccion());
            txtSuc_telefono.setText(sucursal.getSuc_telefono());
            txtSuc_observacion.setText(sucursal.getSuc_observacion());

            // Switching to edit mode here is what makes the next guardar call modify; the button
            // text and the enabled delete button show this mode to the user.
            OPERACION = 1;//Cambiar a modificar
            btnGuardar.setText("F5 ACTUALIZAR");
            btnBorrar.setEnabled(true);
        }

    }

    private void buscar() {
        // The search dialog is modal with no owner, so show() blocks until it closes, and any
        // record chosen there is loaded into this form only through pasarID.
        FormBuscadorSucursal dialog = new FormBuscadorSucursal(null, true);
        dialog.show();
    }

}
