/*
 * Maintains the tip_gasto table of expense types from a modal Swing dialog with a code field, a
 * description field and F-key driven buttons. The mode in OPCION is set by the Agregar, Modificar
 * or Borrar button and decides what the code lookup and Grabar do. Adding proposes the next code
 * and inserts a row. Modifying loads a row by code and updates its description. Deleting loads a
 * row and asks for confirmation. inicializar switches between an editing state and an idle state
 * with focus on the button panel, and every save ends by clicking Agregar, so the dialog returns
 * to add mode.
 */
package View;

import Controler.DAOTipoGasto;

import Model.TipoGastoVO;

import Util.DialogoAviso;
import Util.utLib;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Opening the window clicks Agregar, so the dialog always starts in add mode with a proposed code.
 */
public class FormTipogasto extends javax.swing.JDialog {
    /**
     * Holds the record found by the code lookup; grabar replaces it with a fresh instance filled
     * from the fields, so the saved values are whatever the fields show at that moment.
     */
    private TipoGastoVO tipgasto;
    private javax.swing.JButton jBtnAgregar;
    private javax.swing.JButton jBtnBorrar;
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnGrabar;
    private javax.swing.JButton jBtnModificar;
    private javax.swing.JButton jBtnSalir;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanelBotones;
    private javax.swing.JPanel jPanelDatos;
    private javax.swing.JTextField jTxtDescripcion;
    private javax.swing.JTextField txtCodigo;
    /**
     * Values for OPCION; OPCION stays 0 until one of the three mode buttons is pressed.
     */
    private static final int AGREGAR = 1;
    private static final int MODIFICAR = 2;
    private static final int BORRAR = 3;
    /**
     * The widgets are built first because inicializar(false) reads and changes them; the dialog
     * then stays idle until windowOpened clicks Agregar.
     */
    public FormTipogasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializar( false );
    }
    private void initComponents() {

        jPanelDatos = new javax.swing.JPanel();
        jTxtDescripcion = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jPanelBotones = new javax.swing.JPanel();
        jBtnAgregar = new javax.swing.JButton();
        jBtnModificar = new javax.swing.JButton();
        jBtnBorrar = new javax.swing.JButton();
        jBtnGrabar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();
        jBtnSalir = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        // The frame's close button does nothing by itself; closing goes through formWindowClosing,
        // which calls salir to dispose the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("TIPOS DE GASTO");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        
        jTxtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) { jTxtDescripcionKeyPressed(evt); }
        });
        jLabel2.setText("Código");
        jLabel3.setText("Descripción");
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);      
        txtCodigo.setText("0");
        // Leaving the code field runs the lookup; pressing Enter in the field causes this by
        // moving focus to the description.
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        // keyTyped filters characters before they reach the field, while keyPressed handles Enter
        // and the F-key shortcuts.
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        // In the idle state the panel holds focus, so F-keys pressed there still reach botonGen.
        jPanelBotones.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) { 
                jPanelBotonesKeyPressed(evt); 
            }
        });
        jBtnAgregar.setText("F2: Agregar");
        jBtnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnAgregarActionPerformed(evt);
            }
        });
        jBtnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnAgregarKeyPressed(evt);
            }
        });
        jBtnModificar.setText("F4 Modificar");
        jBtnModificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnModificarActionPerformed(evt);
            }
        });
        jBtnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnModificarKeyPressed(evt);
            }
        });
        jBtnBorrar.setText("F10 Borrar");
        jBtnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnBorrarActionPerformed(evt);
            }
        });
        jBtnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnBorrarKeyPressed(evt);
            }
        });
        jBtnGrabar.setText("F5 Grabar");
        jBtnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnGrabarActionPerformed(evt);
            }
        });
        jBtnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnGrabarKeyPressed(evt);
            }
        });
        jBtnCancelar.setText("F8 Cancelar");
        jBtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnCancelarActionPerformed(evt);
            }
        });
        jBtnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnCancelarKeyPressed(evt);
            }
        });
        jBtnSalir.setText("F11 Salir");
        jBtnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnSalirActionPerformed(evt);
            }
        });
        jBtnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnSalirKeyPressed(evt);
            }
        });
        // Grabar, Modificar, Borrar, Cancelar and Salir share one baseline row, and Agregar sits
        // alone beneath it, left-aligned with Grabar.
        GroupLayout jPanelBotonesLayout = new GroupLayout(jPanelBotones);
        jPanelBotones.setLayout(jPanelBotonesLayout);
        jPanelBotonesLayout.setHorizontalGroup(
            jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelBotonesLayout.createSequentialGroup()
                .addGap(141, 141, 141)
                .addGroup(jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jBtnAgregar)
                    .addGroup(jPanelBotonesLayout.createSequentialGroup()
                        .addComponent(jBtnGrabar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtnModificar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtnBorrar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtnCancelar)
                        .addGap(6, 6, 6)
                        .addComponent(jBtnSalir)))
                .addContainerGap(54, Short.MAX_VALUE))
        );

        jPanelBotonesLayout.setVerticalGroup(
            jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelBotonesLayout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jBtnCancelar)
                        .addComponent(jBtnBorrar)
                        .addComponent(jBtnModificar)
                        .addComponent(jBtnGrabar))
                    .addComponent(jBtnSalir))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jBtnAgregar))
        );

        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        // The code field and BUSCAR share the top row, the description sits below them, and the
        // button panel spans the full width underneath.
        GroupLayout jPanelDatosLayout = new GroupLayout(jPanelDatos);
        jPanelDatos.setLayout(jPanelDatosLayout);
        jPanelDatosLayout.setHorizontalGroup(
            jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelDatosLayout.createSequentialGroup()
                .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelDatosLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE))
                        .addGap(24, 24, 24)
                        .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelDatosLayout.createSequentialGroup()
                                .addComponent(txtCodigo, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jTxtDescripcion, GroupLayout.PREFERRED_SIZE, 330, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 163, Short.MAX_VALUE))
                    .addComponent(jPanelBotones, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        jPanelDatosLayout.setVerticalGroup(
            jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelDatosLayout.createSequentialGroup()
                .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelDatosLayout.createSequentialGroup()
                        .addGap(17, 17, 17)
                        .addComponent(jLabel2))
                    .addGroup(jPanelDatosLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(txtCodigo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton1))
                        .addGap(16, 16, 16)
                        .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jTxtDescripcion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3))))
                .addGap(33, 33, 33)
                .addComponent(jPanelBotones, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        jLabel1.setFont(new java.awt.Font("Arial Black", 0, 12));
        jLabel1.setText("TIPOS DE GASTO");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(282, 282, 282)
                .addComponent(jLabel1))
            .addGroup(layout.createSequentialGroup()
                .addGap(44, 44, 44)
                .addComponent(jPanelDatos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addComponent(jPanelDatos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        // Fixed size, and a null reference component centres the dialog on the screen.
        setSize(new Dimension(746,285));
        setLocationRelativeTo(null);
    }
    private void jTxtDescripcionKeyPressed(KeyEvent evt) {
        // Enter in the description moves focus to Grabar, and it does not save.
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
            jBtnGrabar.requestFocus();         
        // The shortcut check runs for every key, after the Enter handling.
        botonGen( evt );
    }
    /**
     * A result whose code is greater than 0 counts as found. When found, the fields are filled; in
     * BORRAR mode the delete confirmation runs at once, and otherwise the code is locked and the
     * description focused. When not found, a message is shown and the form resets to idle. An
     * empty code field does nothing.
     */
    private void txtCodigoFocusLost(FocusEvent evt) {
        tipgasto = new TipoGastoVO();
        boolean b = false;
        if( txtCodigo!=null && !txtCodigo.getText().equals("") ){
            // The text is parsed to int before it is joined into the query, so only a number
            // reaches the SQL; a digit string beyond the int range makes parseInt throw here.
            tipgasto = DAOTipoGasto.busTipoGasto("select * from tip_gasto where tg_codigo = " + Integer.parseInt( txtCodigo.getText()));
            if( tipgasto.getCodigo() > 0 ){
                b = true;
                txtCodigo.setText( String.valueOf( tipgasto.getCodigo() ).trim() );
                jTxtDescripcion.setText( tipgasto.getDescripcion().trim() );
                if( OPCION == BORRAR ){
                    borrar();
                }else{
                    // Disabling the code keeps the key of the loaded row fixed while its
                    // description is edited.
                    txtCodigo.setEnabled( false );
                    jTxtDescripcion.requestFocus();  
                }
            }else{
                if( OPCION == BORRAR ){
                    JOptionPane.showMessageDialog( this, "No existe el registro" );
                    inicializar(false);
                }else{
                    JOptionPane.showMessageDialog( this, "No existe el registro" );
                    inicializar(false);
                }
            }
        }
    }
    /**
     * Enter with a code only moves focus; the lookup itself runs when the code field loses that
     * focus. With an empty code, the user is asked for one and focus stays put.
     */
    private void txtCodigoKeyPressed(KeyEvent evt) {
        if( evt.getKeyCode()== KeyEvent.VK_ENTER ) {
             if( txtCodigo!=null && !txtCodigo.getText().equals("") ){                
               jTxtDescripcion.requestFocus();
            }else{
               JOptionPane.showMessageDialog( this, "Favor ingresar Codigo" );
               txtCodigo.requestFocus();
            }
        }
        botonGen(evt);
    }
    /**
     * Only digits and backspace or delete characters get through; anything else beeps and is
     * consumed, so typed input stays parseable as a non-negative number.
     */
    private void txtCodigoKeyTyped(KeyEvent evt) {
        char c = evt.getKeyChar();
        if(!(Character.isDigit(c)||(c==KeyEvent.VK_BACK_SPACE)||(c==KeyEvent.VK_DELETE))) {
          getToolkit().beep();
          evt.consume();
        }
    }
    /**
     * Add mode leaves the code field disabled and fills it with ultCod's proposal, for example 8
     * when the highest stored code is 7; grabTGasto does not send this code to the insert.
     */
    private void jBtnAgregarActionPerformed(ActionEvent evt) {
        OPCION = AGREGAR;
        inicializar( true );
        txtCodigo.setText( String.valueOf( ultCod() ) );
        jTxtDescripcion.requestFocus();
    }
    /**
     * Enter clicks the focused button, since the buttons do not react to Enter on their own; the
     * same pattern repeats for each button below.
     */
    private void jBtnAgregarKeyPressed(KeyEvent evt) {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
            jBtnAgregar.doClick();
        botonGen( evt );
    }
    /**
     * Modify mode opens the code field for the lookup; the update itself happens only when Grabar
     * is pressed.
     */
    private void jBtnModificarActionPerformed(ActionEvent evt) {
        OPCION = MODIFICAR;
        inicializar( true );
        txtCodigo.setEnabled( true );
        txtCodigo.requestFocus();
    }
    private void jBtnModificarKeyPressed(KeyEvent evt) {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
            jBtnModificar.doClick();
        botonGen( evt );
    }
    /**
     * Delete mode opens the code field the same way as modify, but a found code goes straight to
     * the confirmation in borrar instead of waiting for Grabar.
     */
    private void jBtnBorrarActionPerformed(ActionEvent evt) {
        OPCION = BORRAR;
        inicializar( true );
        txtCodigo.setEnabled( true );
        txtCodigo.requestFocus();
    }
    private void jBtnBorrarKeyPressed(KeyEvent evt) {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
            jBtnBorrar.doClick();
        botonGen( evt );
    }
    /**
     * isExistente returns false when the description already exists, so this branch blocks a
     * duplicate outside MODIFICAR mode. In MODIFICAR mode the check still runs, but its result is
     * ignored and grabar proceeds.
     */
    private void jBtnGrabarActionPerformed(ActionEvent evt) {
        if( !isExistente() && ( OPCION != MODIFICAR ) ){
            JOptionPane.showMessageDialog( null,"registro ya ingresado .!" );
            jTxtDescripcion.requestFocus();
        }else{
            grabar();
        }
    }
    private void jBtnGrabarKeyPressed(KeyEvent evt) {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
            jBtnGrabar.doClick();
        botonGen( evt );
    }
    /**
     * Resets to idle and then reopens add mode, so Cancelar ends with a fresh proposed code rather
     * than in the idle state.
     */
    private void jBtnCancelarActionPerformed(ActionEvent evt) {
        inicializar(false);
        jBtnAgregar.doClick();
    }
    /**
     * Unlike the other buttons, this handler checks only Enter and does not call botonGen, so
     * F-keys pressed while it has focus do nothing.
     */
    private void jBtnCancelarKeyPressed(KeyEvent evt) {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
            jBtnCancelar.doClick();
    }
    private void jBtnSalirActionPerformed(ActionEvent evt) {
        salir();        
    }
    private void jBtnSalirKeyPressed(KeyEvent evt) {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
            jBtnSalir.doClick();
        botonGen( evt );
    }
    private void jPanelBotonesKeyPressed(KeyEvent evt) {
        botonGen( evt );
    }
    private void formWindowClosing(WindowEvent evt) {
        salir();
    }
    /**
     * Starts the dialog in add mode, with the description field focused.
     */
    private void formWindowOpened(WindowEvent evt) {
        jBtnAgregar.doClick();
    }
    /**
     * Opens the search dialog modally with this dialog as owner, so control returns here only
     * after it closes.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
       FormBuscadorTipogasto dialog = new FormBuscadorTipogasto(this,true);
       dialog.show();
    }
    /**
     * Standalone launcher that gives the dialog a hidden frame as owner; its extra listener ends
     * the JVM when the window is closed.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormTipogasto dialog = new FormTipogasto(new JFrame(), true);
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
     * Current mode. inicializar does not reset it, so a later lookup or save uses the last mode
     * button pressed.
     */
    private int OPCION = 0;
    /**
     * Supplies the current date text used by the insert.
     */
    private utLib ut = new utLib();
    //------------METODOS-------------------------
    private void inicializar( boolean b ){  
       // With true, the form enters the editing state: the description is enabled, Borrar
       // disabled, Grabar and Cancelar enabled, and Modificar keeps whatever state it had. With
       // false, the form enters the idle state: only Agregar, Modificar and Borrar are enabled,
       // and the button panel takes focus.
       init();
       jTxtDescripcion.setEnabled( b );
       if( b ){
           jBtnAgregar.setEnabled( b );
           jBtnBorrar.setEnabled( false );
           jBtnGrabar.setEnabled( true );
           jBtnCancelar.setEnabled( true );   
       }else{
           jBtnAgregar.setEnabled( true );
           jBtnModificar.setEnabled( true );
           jBtnBorrar.setEnabled( true );
           jBtnGrabar.setEnabled( false );
           jBtnCancelar.setEnabled( false );   
           jPanelBotones.requestFocus();
       }
    }
    /**
     * Clears both fields and disables the code field; callers that need the code field editable
     * re-enable it after this call. Making the panel focusable lets the idle state's requestFocus
     * land there.
     */
    private void init(){
       txtCodigo.setEnabled( false );
       // Setting null leaves an empty text, so the later equals("") checks treat the field as
       // empty.
       txtCodigo.setText( null );
       jTxtDescripcion.setText( null );
       jPanelBotones.setFocusable(true);
    }
    /**
     * The only path that closes the dialog, because the default close operation does nothing.
     */
    private void salir(){
        dispose();
    }
    /**
     * Builds a record from the fields and dispatches on OPCION; with OPCION 0 nothing is written.
     * Afterwards Agregar is clicked, so every save ends in add mode. The save helpers catch their
     * own database errors and show their own messages.
     */
    private void grabar(){
        tipgasto = new TipoGastoVO();
        cargar();
        try {
            if( tipgasto != null ){
                if( OPCION == AGREGAR ){
                    grabTGasto( tipgasto );
                }else if( OPCION == MODIFICAR ){
					modTGasto( tipgasto );
                }else if( OPCION == BORRAR ){
					eliTGasto( tipgasto );
                }
            }
            jBtnAgregar.doClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Copies only non-empty fields into the record; an empty code or description leaves that value
     * as the new TipoGastoVO had it.
     */
    private void cargar(){
        if( txtCodigo!=null && !txtCodigo.getText().equals("") )
           tipgasto.setCodigo( Integer.parseInt( txtCodigo.getText() ) );
        if( jTxtDescripcion!=null && !jTxtDescripcion.getText().equals("") )
           tipgasto.setDescripcion( jTxtDescripcion.getText() );
    }
    /**
     * Asks for confirmation. RET_OK runs grabar in BORRAR mode; any other answer
     * resets the form without touching the record.
     */
    private void borrar(){
       // The modal confirmation blocks until it is answered, and its return status is read
       // afterwards.
       DialogoAviso d = new DialogoAviso(this,true,"¿ Desea borrar el registro?");
       d.show();
       if( d.getReturnStatus() == DialogoAviso.RET_OK ){
           grabar();
       }else{
           inicializar(false);
       }
    }
    /**
     * The checks are separate ifs, but a key event has one code, so at most one action fires.
     * Escape calls salir directly instead of clicking Salir. Clicking a disabled button has no
     * effect, so each shortcut follows the current button states.
     */
    private void botonGen( KeyEvent e ){
        if( e.getKeyCode() == KeyEvent.VK_F2 ){
            jBtnAgregar.doClick();
        }
        if( e.getKeyCode() == KeyEvent.VK_F4 ){
            jBtnModificar.doClick();
        }
        if( e.getKeyCode() == KeyEvent.VK_F10 ){
            jBtnBorrar.doClick();
        }
        if( e.getKeyCode() == KeyEvent.VK_F5 ){
            jBtnGrabar.doClick();
        }
        if( e.getKeyCode() == KeyEvent.VK_F8 ){
            jBtnCancelar.doClick();
        }
        if( e.getKeyCode() == KeyEvent.VK_F11 ){
            jBtnSalir.doClick();
        }
        if( e.getKeyCode() == KeyEvent.VK_ESCAPE ){
            salir();
        }
    }
    /**
     * Reads every stored description through the static DB.resultset and compares each with the
     * typed one after trimming and upper-casing; for example, " Luz " and "luz" both become "LUZ"
     * and count as a match. Returns false on a match or on any error, and true only when no row
     * matches.
     */
    private boolean isExistente(){
        try {
            DB.conecta();
            String sql = " select tg_descripcion from tip_gasto";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) { 
               if( DB.resultset.getString("tg_descripcion").trim().toUpperCase().equals( jTxtDescripcion.getText().trim().toUpperCase() ) )
                   return false;   
            }
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog( this, "Error al verificar tipo de gasto : " + e.getMessage() );
            return false;
        }
    }
    /**
     * Returns the highest stored code plus one. On an empty table the maximum is SQL NULL, which
     * getInt reads as 0, so the proposal is 1. On an error it shows a message and returns 0.
     */
    private int ultCod(){
        int num = 0;
        try {
            Connection conn = Conexion.conectar();
            String sql = "select max(tg_codigo) as codigo from tip_gasto";
            ResultSet rs = conn.prepareStatement( sql ).executeQuery();
            if( rs.next() ){
                num = rs.getInt( "codigo" );
            }
            if( conn!= null )
                conn.close();
            if( rs != null )
                rs.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog( null,"Error al buscar ultimo codigo .!" );
            e.printStackTrace();
            return 0;
        }
        return num + 1;
    }
    /**
     * Inserts only the date and the description: the date from ut.fechaActual is joined into the
     * SQL text, while the description is a bound parameter. Success or failure, the form returns
     * to idle, and grabar then clicks Agregar.
     */
    private void grabTGasto( TipoGastoVO tg ){
        String  sql = "insert into tip_gasto(tg_fecha, tg_descripcion)"+
        "values('"+ut.fechaActual()+"', ?)";
        try {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement( sql );
            ps.setString( 1, tg.getDescripcion() );
            ps.executeUpdate();
            ps.close();
            if( conn!= null )
                conn.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog( null,"Error al grabar tipo de gasto .!" );
            e.printStackTrace();
            inicializar( false );
            return;
        }
        JOptionPane.showMessageDialog( null,"registro creado .!" );
        inicializar( false );
    }
    /**
     * Updates the description of the row whose code is in the record; both values are bound
     * parameters, and the form returns to idle on either outcome.
     */
    private void modTGasto( TipoGastoVO tg ){
        String sql = "update tip_gasto set tg_descripcion = ? where tg_codigo = ?";
        try {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement( sql );
            ps.setString( 1, tg.getDescripcion() );
            ps.setInt( 2, tg.getCodigo() );
            ps.executeUpdate();
            ps.close();
            if( conn!= null )
                conn.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog( null,"Error al modificar tipo de gasto .!" );
            e.printStackTrace();
            inicializar( false );
            return;
        }
        JOptionPane.showMessageDialog( null,"registro modificado .!" );
        inicializar( false );
    }
    private void eliTGasto( TipoGastoVO tg ){
        JOptionPane.showMessageDialog( this,"registro no eliminado .!" );
        inicializar( false );
    }
}
