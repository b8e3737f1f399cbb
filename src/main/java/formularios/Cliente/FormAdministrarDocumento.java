/*
 * Edits document-type records in a modal Swing dialog. The user can type a name and save it as a
 * new record, or load an existing record by code to rename it or mark it deleted. The widgets, the
 * mode flag OPERACION, the user id and the loaded code are static fields, so the static pasarID
 * fills in the dialog that was built most recently, and guardar and anular later act on the record
 * it loaded. Each database action opens its own connection from jdbc.Conexion and shows either a
 * success message or the caught exception in a message box. F5, F8, F10 and F11 click the four
 * action buttons while the name field or the save button has focus.
 */
package formularios.Cliente;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Implements InterfaceSeguridad so that a login step can hand the current user id to this dialog
 * through Login.
 */
public class FormAdministrarDocumento extends javax.swing.JDialog implements InterfaceSeguridad{

    
    /**
     * These fields are public static so that pasarID can reach them without an instance. Each
     * constructor call reassigns them in initComponents, so they point at the widgets of the
     * latest dialog.
     */
    public static JButton btnBorrar;
    private JButton btnBuscar;
    private JButton btnCancelar;
    public static JButton btnGuardar;
    private JButton btnSalir;
    private JLabel labelAdministrar;
    private JLabel labelId;
    private JLabel labelNombre;
    /**
     * Disabled, so the user cannot type a code here. It shows the loaded code in green disabled
     * text, and only pasarID writes to it.
     */
    public static JTextField txtDoc_id;
    public static JTextField txtDoc_tipo;
    public FormAdministrarDocumento(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    
    /**
     * Creates and places every widget and wires each listener to its handler. The window-opened
     * listener runs iniciar, so every time the dialog opens it starts in insert mode with an empty
     * name.
     */
    private void initComponents() {
        labelAdministrar = new JLabel();
        labelId = new JLabel();
        txtDoc_id = new JTextField();
        btnBuscar = new JButton();
        labelNombre = new JLabel();
        txtDoc_tipo = new JTextField();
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
        // AbsoluteLayout places each component at the x, y, width and height given in its
        // AbsoluteConstraints. A width of -1, as used for the search button, means the component
        // keeps its preferred width.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR TIPO DE DOCUMENTOS");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 519, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 93, 30));

        txtDoc_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtDoc_id.setEnabled(false);
        getContentPane().add(txtDoc_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(116, 51, 117, 30));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 51, -1, 30));

        labelNombre.setText("NOMBRE:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 91, 93, 30));

        // This action listener leads to an empty handler. Enter in this field is handled by the
        // key listener below instead.
        txtDoc_tipo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtDoc_tipoActionPerformed(evt);
            }
        });
        txtDoc_tipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDoc_tipoKeyPressed(evt);
            }
        });
        getContentPane().add(txtDoc_tipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(116, 91, 409, 30));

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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 120, 62));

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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 120, 62));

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
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 140, 120, 62));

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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 140, 120, 62));

        setSize(new java.awt.Dimension(558, 256));
        // Passing null centers the dialog on the screen.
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
     * Enter only moves focus to the save button. A second Enter, handled by btnGuardarKeyPressed,
     * then saves. botonGen still runs afterwards for the F keys.
     */
    private void txtDoc_tipoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }
    /**
     * Enter on the focused save button fires it through doClick, which takes the same path as a
     * mouse click.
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

    private void txtDoc_tipoActionPerformed(ActionEvent evt) {
    }
    /**
     * Launches the dialog on its own, owned by a throwaway JFrame. Closing the dialog ends the JVM
     * through the added windowClosing listener.
     */
    public static void  main(String args[]) {    
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarDocumento dialog = new FormAdministrarDocumento(new javax.swing.JFrame(), true);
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
     * 0 means guardar inserts a new record; 1 means it updates the record loaded by pasarID. Being
     * static, the value is shared by every instance of this dialog.
     */
    public static int OPERACION = 0;
    /**
     * User id received through Login and written into new records. It stays 0 until Login is
     * called.
     */
    public static int usuario = 0;
     
  @Override
   public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
  }
   
   
   /**
    * Maps F5 to save, F8 to cancel, F10 to delete and F11 to exit through doClick. A disabled
    * button ignores doClick, so F10 does nothing until pasarID enables the delete button.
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
    * Puts the form back into insert mode: it clears the name, disables delete, restores the save
    * caption and sets OPERACION to 0. It runs when the dialog opens, on cancel, and after each
    * successful save or delete.
    */
   private void iniciar(){
     txtDoc_tipo.setText("");
     btnBorrar.setEnabled(false);
     btnGuardar.setText("F5 GUARDAR");
     OPERACION = 0;
     txtDoc_tipo.requestFocus();
   }
   /**
    * Checks only the raw length of the name. An empty field shows a message and returns focus to
    * the field, while a name of only spaces passes and is trimmed to an empty string in guardar.
    */
   private boolean valido(){
     boolean volver = false;
    if (txtDoc_tipo.getText().length()>0) {
        volver=true;
      return volver;    
    }else{
        volver=false;
        JOptionPane.showMessageDialog(null,"Doc_tipo no pueder vacío");
        txtDoc_tipo.requestFocus();
     return volver;
    }
   }
   /**
    * Saves the name if valido accepts it. In insert mode it builds a new record; in update mode it
    * re-reads the record from pasarID and replaces only its type name.
    */
   private void guardar(){
    if (!valido()) return;
    // Try-with-resources closes the connection on every exit, including when busca, insert or
    // modify throws. Any exception is reported in a message box and leaves the form unchanged.
    try (java.sql.Connection con = jdbc.Conexion.conectar()) {
      // In update mode the object passed to modify carries the values loaded for every field
      // except doc_tipo.
      Model.DocumentosVO doc = OPERACION == 0 ? new Model.DocumentosVO() : Controler.DAODocumentos.busca(con, codigoDoc);
      // The name is stored trimmed and in upper case: " cedula " is saved as "CEDULA".
      doc.setDoc_tipo(txtDoc_tipo.getText().trim().toUpperCase());
      if (OPERACION == 0) {
        // Date, user and machine name are set only on insert. An update sends whatever busca
        // returned for those fields.
        doc.setDoc_fecha(ut.fechaActual()); doc.setDoc_usuario(usuario); doc.setDoc_maquina(ut.nombrePC());
        Controler.DAODocumentos.insert(con, doc);
      } else {
        Controler.DAODocumentos.modify(con, doc);
      }
      JOptionPane.showMessageDialog(null, "Guardado correctamente");
      iniciar();
    } catch (Exception e) { JOptionPane.showMessageDialog(null, "Error al guardar documento " + e); }
   }
   /**
    * Marks the loaded record deleted by setting borrado to 1 and calling modify; it does not
    * remove the row. It uses codigoDoc, which pasarID sets when it enables this button.
    */
   private void anular(){
    try (java.sql.Connection con = jdbc.Conexion.conectar()) {
      Model.DocumentosVO doc = Controler.DAODocumentos.busca(con, codigoDoc);
      doc.setBorrado(1);
      Controler.DAODocumentos.modify(con, doc);
      JOptionPane.showMessageDialog(null, "Borrado correctamente");
      iniciar();
    } catch (Exception e) { JOptionPane.showMessageDialog(null, "Error al borrar documento " + e); }
   }
   /** The document chosen in the search is loaded for modify or delete. */
   private static int codigoDoc;
   /**
    * Static and package-private, so it can be called without an instance. It loads the record with
    * the given code into the latest dialog's static widgets.
    */
   static void pasarID(int codigo){
    try (java.sql.Connection con = jdbc.Conexion.conectar()) {
      Model.DocumentosVO doc = Controler.DAODocumentos.busca(con, codigo);
      // A record whose code is 0 counts as not found. Returning here leaves the form, codigoDoc
      // and OPERACION as they were.
      if (doc.getCodigo() == 0) return;
      // codigoDoc must be stored before switching to update mode, so that later calls to guardar
      // and anular target this record.
      codigoDoc = codigo; txtDoc_id.setText(codigo + "");
      // A null type name is shown as an empty field instead of the text "null".
      txtDoc_tipo.setText(doc.getDoc_tipo() == null ? "" : doc.getDoc_tipo().trim());
      OPERACION = 1;
      btnGuardar.setText("F5 MODIFICAR");
      btnBorrar.setEnabled(true);
    } catch (Exception e) { JOptionPane.showMessageDialog(null, "Error al buscar documento " + e); }
   }
   /**
    * Opens the document search dialog as a modal dialog, so show blocks until that dialog closes.
    */
   private void buscar(){
        FormBuscadorDocumentos dialog = new FormBuscadorDocumentos(null,true);
        dialog.show();
    }
}
