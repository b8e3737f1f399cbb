/*
 * Manages client work-type records through a modal Swing dialog. Each record holds an id, a type
 * chosen from a combo box and a detail text, and is inserted, updated or marked deleted through
 * the static methods of DAOTipocliente. The form starts in insert mode showing the next id, max()
 * plus 1, and pasarID can instead load an existing record, which switches OPERACION to 1 and
 * enables deletion. Widgets, OPERACION and the user id are static fields, so pasarID writes into
 * the dialog built most recently. The type is saved as its combo index and restored the same way.
 */
package formularios.Cliente;

import Controler.DAOTipocliente;

import Model.TipoclienteVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Collections;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Implements InterfaceSeguridad so that a login step can pass the current user id in through
 * Login.
 */
public class FormAdministrarTipoTrabajoCliente extends javax.swing.JDialog implements InterfaceSeguridad {

    
    /**
     * These fields are public static so that the static pasarID can reach them. Each new dialog
     * replaces them in initComponents.
     */
    public static JButton btnBorrar;
    private JButton btnBuscar;
    private JButton btnCancelar;
    public static JButton btnGuardar;
    private JButton btnSalir;
    /**
     * The selected index is the stored tc_tipo value: 0 is the placeholder, 1 is FORMAL and 2 is
     * INFORMAL.
     */
    public static JComboBox comboTc_tipo;
    private JLabel labelAdministrar;
    private JLabel labelId;
    private JLabel labelNombre;
    private JLabel labelObservacion;
    public static JTextField txtTc_detalle;
    /**
     * Disabled field that only iniciar (next id) and pasarID (loaded id) write to. guardar and
     * anular parse its text as the record id.
     */
    public static JTextField txtTc_id;
    public FormAdministrarTipoTrabajoCliente(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    
    private void initComponents() {
        labelAdministrar = new JLabel();
        labelId = new JLabel();
        txtTc_id = new JTextField();
        btnBuscar = new JButton();
        labelNombre = new JLabel();
        labelObservacion = new JLabel();
        txtTc_detalle = new JTextField();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnBorrar = new JButton();
        btnSalir = new JButton();
        comboTc_tipo = new JComboBox<>();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR TIPO TRABAJO CLIENTE");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 510, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 70, 30));

        txtTc_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtTc_id.setEnabled(false);
        getContentPane().add(txtTc_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 50, 140, 30));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 50, -1, 30));

        labelNombre.setText("TIPO:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 91, 70, 30));

        labelObservacion.setText("DETALLE:");
        getContentPane().add(labelObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 131, 70, 30));

        // Enter and the F keys are handled only in this field and on the save button.
        txtTc_detalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTc_detalleKeyPressed(evt);
            }
        });
        getContentPane().add(txtTc_detalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 130, 410, 30));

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
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 211, 120, 62));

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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 211, 120, 62));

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
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 211, 120, 62));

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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 211, 120, 62));

        // The order of these entries fixes the numbers saved as tc_tipo. Reordering them would
        // change what already stored values select.
        comboTc_tipo.setModel(new DefaultComboBoxModel<>(new String[] { "SELECCIONAR", "FORMAL", "INFORMAL" }));
        // The handler it calls is empty, so the F keys do nothing while the combo box has focus.
        comboTc_tipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                comboTc_tipoKeyPressed(evt);
            }
        });
        getContentPane().add(comboTc_tipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 90, 410, 30));
        // An empty set of forward traversal keys means Tab does not move focus forward out of the
        // combo box.
        comboTc_tipo.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);

        setSize(new java.awt.Dimension(558, 335));
        setLocationRelativeTo(null);
    }
    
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

    private void formWindowOpened(WindowEvent evt) {
        iniciar();
    }
    /**
     * Enter moves focus to the save button instead of saving. botonGen then handles the F keys.
     */
    private void txtTc_detalleKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }
    /**
     * Enter on the focused save button clicks it, the same as a mouse click.
     */
    private void btnGuardarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
         btnGuardar.doClick();
        }
        botonGen(evt);
    }
    private void btnBorrarActionPerformed(ActionEvent evt) {
       anular();
    }

    private void comboTc_tipoKeyPressed(KeyEvent evt) {
      
    }
    /**
     * Runs the dialog on its own with a throwaway JFrame as owner. Closing it exits the JVM.
     */
    public static void  main(String args[]) {    
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarTipoTrabajoCliente dialog = new FormAdministrarTipoTrabajoCliente(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
   
    //login
    public static utGen ut = new utGen();
    /**
     * 0 means guardar inserts and 1 means it modifies. pasarID sets it to 1 and iniciar resets it
     * to 0.
     */
    public static int OPERACION = 0;
    /**
     * User id from Login, written into every saved or deleted record. It stays 0 until Login runs.
     */
    public static int usuario = 0;
     
  @Override
   public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
  }
   
   
   /**
    * F5 saves, F8 cancels, F10 deletes and F11 exits, each through doClick. A disabled delete
    * button ignores the click until pasarID enables it.
    */
   private void botonGen(KeyEvent evt){
        if (evt.getKeyCode()==KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode()==KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (evt.getKeyCode()==KeyEvent.VK_F10) {
            btnBorrar.doClick();
        }
        if (evt.getKeyCode()==KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
      }
   /**
    * Resets the form to insert mode. It runs when the dialog opens, on cancel, and after each
    * successful save or delete.
    */
   private void iniciar(){
     // Queries the database on every reset for the next id. If max returns 7, the field shows "8",
     // and after an insert succeeds the next reset shows the following number.
     txtTc_id.setText((DAOTipocliente.max()+1)+"");
     // Index 0 is the placeholder entry; valido refuses to save while it is selected.
     comboTc_tipo.setSelectedIndex(0);
     txtTc_detalle.setText("");
     btnBorrar.setEnabled(false);
     btnGuardar.setText("F5 GUARDAR");
     OPERACION = 0;
     txtTc_detalle.requestFocus();
   }
   /**
    * Checks that a real type is selected and that the detail text is not empty; spaces alone pass.
    */
   private boolean valido(){
     boolean volver = false;
    // The type is checked first, so with the placeholder selected and an empty detail only
    // "Seleccione el tipo" appears.
    if (comboTc_tipo.getSelectedIndex()==0) {
        JOptionPane.showMessageDialog(null,"Seleccione el tipo");
        comboTc_tipo.requestFocus();
        return false;
    }
    // The check uses the raw length: an empty detail fails with a message and focus returns to the
    // field.
    if (txtTc_detalle.getText().length()>0) {
        volver=true;
      return volver;    
    }else{
        volver=false;
        JOptionPane.showMessageDialog(null,"Detalle no pueder vacío");
        txtTc_detalle.requestFocus();
     return volver;
    }
   }
   /**
    * Builds a full record from the form on every save, for both insert and update. borrado is
    * always set back to 0, the date to now and the user to the id from Login.
    */
   private void guardar(){
        if (valido()) {
        /**
      * clase modelo TipoclienteVo.
      * clase DAOTipocliente son los parametros para guardar en Base de datos.
      * utGen ut es para las fechas actuales.
      */
          TipoclienteVO tipocliente = new TipoclienteVO();
            // Parsing is expected to succeed because the disabled field holds only numbers written
            // by iniciar or pasarID.
            tipocliente.setTc_id(Integer.parseInt(txtTc_id.getText()));
            // The index is saved, not the text: INFORMAL is stored as 2.
            tipocliente.setTc_tipo(comboTc_tipo.getSelectedIndex());
            tipocliente.setTc_detalle(txtTc_detalle.getText());
            tipocliente.setTc_usuario(usuario);
            tipocliente.setTc_borrado(0);
            tipocliente.setTc_fecha(ut.fechaActual());
            // OPERACION chooses insert or modify. When the DAO returns false, no message appears
            // and the form keeps its values.
            if (OPERACION == 0) {
                if (DAOTipocliente.insert(tipocliente) == true) {
                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    iniciar();
                }
            } else {
                if (DAOTipocliente.modify(tipocliente) == true) {
                    JOptionPane.showMessageDialog(null, "Modificado correctamente!");
                    iniciar();
                }
            }
                
        }
   }
   /**
    * Asks for confirmation in a modal DialogoAviso. show blocks until the user answers, then the
    * return status is read.
    */
   private void anular(){
     DialogoAviso aviso = new DialogoAviso(this,true,"Desea anular?");
     aviso.show();
     // Any answer other than RET_OK leaves the record and the form untouched.
     if (aviso.getReturnStatus() == DialogoAviso.RET_OK) {
            
          // Only id, user, deleted flag and date are set; type and detail are left unset on this
          // object.
          TipoclienteVO tipocliente = new TipoclienteVO();
            tipocliente.setTc_id(Integer.parseInt(txtTc_id.getText()));
            tipocliente.setTc_usuario(usuario);
            tipocliente.setTc_borrado(1);
            tipocliente.setTc_fecha(ut.fechaActual());

            // On true the form is reset; on false nothing is shown and the loaded record stays on
            // screen.
            if (DAOTipocliente.delete(tipocliente) == true) {
                JOptionPane.showMessageDialog(null, "Anulado con éxito!");
                iniciar();
            }
        
      }
   
   }
   /**
    * Static and package-private, so it can be called without an instance. It loads the record with
    * the given id into the latest dialog.
    */
   static void pasarID(int codigo){
    /**
      * clase modelo TipoclienteVo.
      * clase DAOTipocliente son los parametros para buscar en Base de datos.
      */   
    TipoclienteVO tipocliente = DAOTipocliente.buscaTipocliente(codigo);
    // An id of 0 or less counts as not found and leaves the form and mode unchanged.
    if(tipocliente.getTc_id()>0){
        txtTc_id.setText(tipocliente.getTc_id()+"");
        // The stored tc_tipo selects the combo entry directly. A value outside 0 to 2 would make
        // setSelectedIndex throw IllegalArgumentException.
        comboTc_tipo.setSelectedIndex(tipocliente.getTc_tipo());
        txtTc_detalle.setText(tipocliente.getTc_detalle());
        OPERACION = 1;
        btnGuardar.setText("F5 ACTUALIZAR");
        btnBorrar.setEnabled(true);
      }
   }
   /**
    * Opens the client-type search dialog as a modal dialog, so show blocks until it closes.
    */
   private void buscar(){
        FormBuscadorTipocliente dialog = new FormBuscadorTipocliente(null,true);
        dialog.show();
    }
}
