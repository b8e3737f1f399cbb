/*
 * Swing dialog for maintaining product brand records in the prod_marca table: it adds new brands,
 * edits the description of a brand looked up by its numeric code, and has a confirmed delete path.
 * The mode buttons, or the function keys handled in botonGen, set OPCION and reset the fields
 * through inicializar. Grabar then reads the fields into a Prod_marcaVO and dispatches by OPCION
 * to the insert or update helper. Lookups go through DAOProdmarca and the static DB helper, while
 * writes and the next-code query open their own connection from Conexion. Opening the window
 * clicks Agregar, so the dialog starts in add mode and returns to it after a save or a cancel.
 */
package View;

import Controler.DAOProdmarca;

import Model.Prod_marcaVO;

import Util.DialogoAviso;
import Util.utLib;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Holds the current mode in OPCION and a record in pm, both shared across event handlers, so what
 * a handler does depends on which mode button ran last.
 */
public class FormProdMarca extends JDialog {
    /**
     * Record from the last code lookup, or the one built for a save; replaced with a new
     * Prod_marcaVO at the start of each lookup and each grabar.
     */
    private Prod_marcaVO pm;
    private JButton jBtnAgregar;
    private JButton jBtnBorrar;
    private JButton jBtnCancelar;
    private JButton jBtnGrabar;
    private JButton jBtnModificar;
    private JButton jBtnSalir;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanelBotones;
    private JPanel jPanelDatos;
    private JTextField jTxtDescripcion;
    private JTextField txtCodigo;
    /**
     * Values stored in OPCION that tell Grabar and the code lookup which operation to perform; 0,
     * the initial value, matches none of them.
     */
    private static final int AGREGAR = 1;
    private static final int MODIFICAR = 2;
    private static final int BORRAR = 3;
    
    /**
     * Builds the widgets, then inicializar(false) leaves the form idle, with the fields cleared
     * and Agregar, Modificar and Borrar enabled, until windowOpened clicks Agregar.
     */
    public FormProdMarca(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializar(false);
    }

    /**
     * Creates and lays out every widget and wires each listener to its handler method; the layout
     * uses fixed pixel gaps and sizes, and the method ends by centring the dialog on screen.
     */
    private void initComponents() {

        jPanelDatos = new JPanel();
        jTxtDescripcion = new JTextField();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        txtCodigo = new JTextField();
        jPanelBotones = new JPanel();
        jBtnAgregar = new JButton();
        jBtnModificar = new JButton();
        jBtnBorrar = new JButton();
        jBtnGrabar = new JButton();
        jBtnCancelar = new JButton();
        jBtnSalir = new JButton();
        jLabel1 = new JLabel();

        // Closing the window does nothing by itself; the windowClosing listener below routes the
        // close to salir, which disposes the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                // Clicks Agregar as soon as the dialog first shows, so it opens in add mode with
                // the next code already filled in.
                formWindowOpened(evt);
            }
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jTxtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTxtDescripcionKeyPressed(evt);
            }
        });

        jLabel2.setText("C\u00f3digo");

        jLabel3.setText("Descripci\u00f3n");

        txtCodigo.setHorizontalAlignment(JTextField.CENTER);
        // This initial 0 is cleared by init when the constructor calls inicializar.
        txtCodigo.setText("0");
        // Leaving the code field triggers the lookup that loads a record for Modificar or Borrar.
        txtCodigo.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        // keyTyped filters the characters, while keyPressed handles Enter and the function keys.
        txtCodigo.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }

            public void keyPressed(KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });

        // The button panel is made focusable in init and takes focus when the form resets, so the
        // function keys still work when no field or button has focus.
        jPanelBotones.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPanelBotonesKeyPressed(evt);
            }
        });

        jBtnAgregar.setText("F2: Agregar");
        jBtnAgregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnAgregarActionPerformed(evt);
            }
        });
        jBtnAgregar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jBtnAgregarKeyPressed(evt);
            }
        });

        jBtnModificar.setText("F4 Modificar");
        jBtnModificar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnModificarActionPerformed(evt);
            }
        });
        jBtnModificar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jBtnModificarKeyPressed(evt);
            }
        });

        jBtnBorrar.setText("F10 Borrar");
        jBtnBorrar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnBorrarActionPerformed(evt);
            }
        });
        jBtnBorrar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jBtnBorrarKeyPressed(evt);
            }
        });

        jBtnGrabar.setText("F5 Grabar");
        jBtnGrabar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnGrabarActionPerformed(evt);
            }
        });
        jBtnGrabar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jBtnGrabarKeyPressed(evt);
            }
        });

        jBtnCancelar.setText("F8 Cancelar");
        jBtnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnCancelarActionPerformed(evt);
            }
        });
        jBtnCancelar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jBtnCancelarKeyPressed(evt);
            }
        });

        jBtnSalir.setText("F11 Salir");
        jBtnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnSalirActionPerformed(evt);
            }
        });
        jBtnSalir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jBtnSalirKeyPressed(evt);
            }
        });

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
                            .addComponent(txtCodigo, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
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
                        .addComponent(txtCodigo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jTxtDescripcion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3))))
                .addGap(33, 33, 33)
                .addComponent(jPanelBotones, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        jLabel1.setFont(new Font("Arial Black", Font.PLAIN, 12)); 
        jLabel1.setText("MARCAS DE PRODUCTOS");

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

        // Centres the fixed 746 by 285 dialog: on a 1366 by 768 screen the origin is
        // ((1366-746)/2, (768-285)/2) = (310, 241).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-746)/2, (screenSize.height-285)/2, 746, 285);
    }

    /**
     * Enter moves focus to Grabar, so a second Enter saves; function keys still go to botonGen.
     */
    private void jTxtDescripcionKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            jBtnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Looks up the typed code with DAOProdmarca and treats a result whose getCodigo is above 0 as
     * found. A found record fills both fields. In Borrar mode it then goes straight to the delete
     * confirmation; in other modes the code is locked and focus moves to the description for
     * editing. A code that is not found shows a message and resets the form to idle in every mode,
     * and an empty field skips the lookup.
     */
    private void txtCodigoFocusLost(FocusEvent evt) {
        pm = new Prod_marcaVO();
        boolean b = false;
        if (txtCodigo != null && !txtCodigo.getText().equals("")){
            // The text is parsed with Integer.parseInt before it is placed in the query, so a
            // digit string outside int range throws NumberFormatException here.
            pm = DAOProdmarca.busMarca("select * from prod_marca where m_codigo = " 
                                        + Integer.parseInt(txtCodigo.getText()));
            if (pm.getCodigo() > 0){
                b = true;
                txtCodigo.setText(String.valueOf(pm.getCodigo()));
                jTxtDescripcion.setText(ut.trim(pm.getDescripcion()));
                if (OPCION == BORRAR)
                    borrar();
                else {
                    // Disabling the code field keeps the loaded key fixed while the description is
                    // edited, so the later update targets the record that was shown.
                    txtCodigo.setEnabled(false);
                    jTxtDescripcion.requestFocus();
                }
            } else{                
                if (OPCION == BORRAR){
                    JOptionPane.showMessageDialog(this, "No existe el registro");
                    inicializar(false);
                } else{
                    JOptionPane.showMessageDialog(this, "No existe el registro");
                    inicializar(false);
                }
            }
        }                
    }

    /**
     * Enter with a code present moves on to the description, which also fires the focus-lost
     * lookup; with an empty field it asks for a code and keeps focus there.
     */
    private void txtCodigoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            if (txtCodigo != null && !txtCodigo.getText().equals("")){
                jTxtDescripcion.requestFocus();
            } else{
                JOptionPane.showMessageDialog(this, "Favor ingresar Codigo");
                txtCodigo.requestFocus();
            }
        }
        botonGen(evt);
    }
    
    
    /**
     * Beeps and consumes every typed character except digits, backspace and delete. keyTyped
     * delivers characters rather than key codes, and the backspace and delete characters equal
     * VK_BACK_SPACE (8) and VK_DELETE (127), which is why they are compared this way.
     */
    private void txtCodigoKeyTyped(KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE) && (c != KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            evt.consume();
        }
    }

    /**
     * Starts add mode: resets the form with the description enabled and shows the next code from
     * ultCod; the code field stays disabled because the insert does not send it.
     */
    private void jBtnAgregarActionPerformed(ActionEvent evt) {
        OPCION = AGREGAR;        
        inicializar(true);
        txtCodigo.setText(String.valueOf(ultCod()));
        jTxtDescripcion.requestFocus();
    }

    private void jBtnAgregarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
             jBtnAgregar.doClick();
         }
         botonGen(evt);       
    }

    /**
     * Starts edit mode; inicializar(true) leaves the code field disabled, so it is re-enabled here
     * for the user to type the code to look up.
     */
    private void jBtnModificarActionPerformed(ActionEvent evt) {
        OPCION = MODIFICAR;
        inicializar(true);
        txtCodigo.setEnabled(true);
        txtCodigo.requestFocus();
    }

    private void jBtnModificarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            jBtnModificar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Works like Modificar but sets Borrar mode, in which a found code goes to the delete
     * confirmation in txtCodigoFocusLost.
     */
    private void jBtnBorrarActionPerformed(ActionEvent evt) {
        OPCION = BORRAR;
        inicializar(true);
        txtCodigo.setEnabled(true);
        txtCodigo.requestFocus();
    }

    private void jBtnBorrarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            jBtnBorrar.doClick();
        }
        botonGen(evt);
    }

    /**
     * isExistente returns false when the typed description already exists in the table or when the
     * check fails. Outside edit mode either case blocks the save and returns focus to the
     * description; in edit mode no check is made. Example: a stored ' ACME ' and a typed 'acme'
     * are equal after trim and upper case, so an add is blocked.
     */
    private void jBtnGrabarActionPerformed(ActionEvent evt) {
        if (!isExistente() && OPCION != MODIFICAR){
            JOptionPane.showMessageDialog(null, "registro ya ingresado .!");
            jTxtDescripcion.requestFocus();
        }else
            grabar();
    }

    private void jBtnGrabarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            jBtnGrabar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Cancel discards the input and then clicks Agregar, so the form returns to add mode with a
     * fresh code rather than staying idle.
     */
    private void jBtnCancelarActionPerformed(ActionEvent evt) {
        inicializar(false);
        jBtnAgregar.doClick();
    }

    /**
     * Only Enter is handled here; function keys pressed while Cancel has focus are not passed to
     * botonGen.
     */
    private void jBtnCancelarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            jBtnCancelar.doClick();
        }
    }

    private void jBtnSalirActionPerformed(ActionEvent evt) {
        salir();
    }

    private void jBtnSalirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            jBtnSalir.doClick();
        }
        botonGen(evt);
    }

    private void jPanelBotonesKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Reached because the default close operation does nothing; salir disposes the dialog.
     */
    private void formWindowClosing(WindowEvent evt) {
        salir();
    }

    private void formWindowOpened(WindowEvent evt) {
        jBtnAgregar.doClick();
    }
       

    /**
     * Runs the dialog on its own on the event thread with a throwaway owner frame; the extra
     * listener also ends the JVM when the window is closed.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormProdMarca dialog = new FormProdMarca(new JFrame(), true);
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
     * Current operation, set to AGREGAR, MODIFICAR or BORRAR once a mode button has been clicked;
     * read by the code lookup and by Grabar.
     */
    private int OPCION = 0;
    private utLib ut = new utLib();
    
    /**
     * Clears both fields and disables the code field through init, then sets the buttons for
     * either editing (true) or idle (false). Editing enables the description, Grabar and Cancelar,
     * disables Borrar and leaves Modificar as it was. Idle enables the three mode buttons,
     * disables Grabar and Cancelar and puts focus on the button panel so the function keys keep
     * working.
     */
    private void inicializar(boolean b){
        init();
        jTxtDescripcion.setEnabled(b);
        if (b){
            jBtnAgregar.setEnabled(b);
            jBtnBorrar.setEnabled(false);
            jBtnGrabar.setEnabled(true);
            jBtnCancelar.setEnabled(true);
        } else {
            jBtnAgregar.setEnabled(true);
            jBtnModificar.setEnabled(true);
            jBtnBorrar.setEnabled(true);
            jBtnGrabar.setEnabled(false);
            jBtnCancelar.setEnabled(false);
            jPanelBotones.requestFocus();
        }        
    }

    /**
     * Clears the fields and makes the button panel focusable, so it can take focus and receive
     * keys in the idle state.
     */
    private void init(){
        txtCodigo.setEnabled(false);
        txtCodigo.setText(null);
        jTxtDescripcion.setText(null);
        jPanelBotones.setFocusable(true);
    }

    private void salir(){
        dispose();
    }
    
    /**
     * Builds a fresh record from the fields and dispatches on OPCION; each write helper reports
     * its own result and handles its own errors. Clicking Agregar afterwards puts the form back in
     * add mode with a new code, even after an edit.
     */
    private void grabar(){
        pm = new Prod_marcaVO();
        cargar();
        try{
            if(pm != null){
                if (OPCION == AGREGAR){
                   grabPMarca(pm);
                } else {
                    if (OPCION == MODIFICAR){
                        modPMarca(pm);
                    } else  {
                        if (OPCION == BORRAR){
                            eliPMarca(pm);
                        }
                    }
                }
            }
            jBtnAgregar.doClick();
    }catch(Exception e){
    e.printStackTrace();
    }
    }

    /**
     * Copies the code and the upper-cased description into pm; an empty field leaves that property
     * as the new Prod_marcaVO had it.
     */
    private void cargar(){
        if(txtCodigo != null && !txtCodigo.getText().equals("")){
            pm.setCodigo(Integer.parseInt(txtCodigo.getText()));
            }
        if(jTxtDescripcion != null && !jTxtDescripcion.getText().equals("")){                    
            pm.setDescripcion(jTxtDescripcion.getText().toUpperCase());
        }
    }

    /**
     * Any status other than RET_OK from DialogoAviso cancels and resets
     * without writing.
     */
    private void borrar(){
        DialogoAviso d = new DialogoAviso(this, true, "¿ Desea borrar el registro?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK){
            grabar();
        } else{
            inicializar(false);
        }
    }

    /**
     * Maps function keys to their buttons through doClick, so a shortcut does nothing while its
     * button is disabled: F2 Agregar, F4 Modificar, F10 Borrar, F5 Grabar, F8 Cancelar, F11 Salir.
     * Escape closes the dialog directly.
     */
    private void botonGen(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_F2){
            jBtnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4){
            jBtnModificar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10){
            jBtnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5){
            jBtnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8){
            jBtnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11){
            jBtnSalir.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
            salir();
        }        
    }
    
    /**
     * Scans every stored description and returns false on the first one that equals the typed
     * description after both are trimmed and upper-cased, and true when none match. Any exception
     * shows a message and returns false, which blocks the save in the same way a duplicate does.
     */
    private boolean  isExistente(){
        try {
            DB.conecta();
            String sql = " select m_descripcion from prod_marca";
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                if (DB.resultset.getString("m_descripcion").trim().toUpperCase().equals(jTxtDescripcion.getText().trim().toUpperCase())){
                    return false;
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al verificar marca de producto : " + e.getMessage());
            return  false;
        }
        return true;
    }

    /**
     * Runs one insert or update on a new connection from Conexion. descripcion binds to the first
     * placeholder and a non-null codigo to the second, so the SQL needs one placeholder when
     * codigo is null and two otherwise. The connection is closed in finally even when the
     * statement fails, and the exception passes on to the caller.
     */
    private void ejecutarActualizacion(String sql, String descripcion, Integer codigo) throws Exception {
        Connection conn = Conexion.conectar();
        try {
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, descripcion);
            if (codigo != null)
                ps.setInt(2, codigo.intValue());
            ps.executeUpdate();
            ps.close();
        } finally {
            if (conn != null)
                conn.close();
        }
    }
    
    /**
     * Inserts the current date and the description; m_codigo is not in the column list, so this
     * statement does not write the code shown on screen. A failure shows an error and returns
     * without resetting the form.
     */
    private void grabPMarca(Prod_marcaVO tm){
         String sql = "insert into prod_marca (m_fecha, m_descripcion)" 
                      + "values('" + ut.fechaActual() + "', ?)";
         try {
             ejecutarActualizacion(sql, tm.getDescripcion(), null);
         } catch (Exception e) {
             JOptionPane.showMessageDialog(this, "error al grabar registro .!");
             e.printStackTrace();
             return;
         }
         JOptionPane.showMessageDialog(this, "registro creado .!");
         inicializar(false);
     }
     
     /**
      * Updates the description of the row whose m_codigo is the loaded code, binding the
      * description first and the code second to match the placeholders.
      */
     private void modPMarca(Prod_marcaVO tm){
         String sql = "update prod_marca set " 
                      + "m_descripcion = ? "
                      + "where m_codigo = ?"; 
         try {
             ejecutarActualizacion(sql, tm.getDescripcion(), Integer.valueOf(tm.getCodigo()));
         } catch (Exception e) {
             JOptionPane.showMessageDialog(this, "error al modificar registro .!");
             e.printStackTrace();
             return;
         }
         JOptionPane.showMessageDialog(this, "registro modificado .!");
         inicializar(false);
     }
     private void eliPMarca(Prod_marcaVO tm){
         JOptionPane.showMessageDialog(this, "registro no eliminado .!");
         inicializar(false);
     }
     
     /**
      * Returns one more than the highest stored m_codigo, which is shown as the next code in add
      * mode. Example: a maximum of 7 gives 8; an empty table yields SQL NULL, which getInt reads
      * as 0, giving 1. On any error it shows a message and returns 0.
      */
     private int ultCod(){
         int cod = 0;
         try {
             Connection conn = Conexion.conectar();
             ResultSet rs = conn.prepareStatement("select max(m_codigo) as cod from prod_marca").executeQuery();
             if (rs.next()){
                cod = rs.getInt("cod");
             }
             if (conn != null)
                 conn.close();
             if (rs != null)
                 rs.close();
         } catch (Exception e) {
             JOptionPane.showMessageDialog(null, "error al buscar ultimo codigo .!");
             e.printStackTrace();
             return 0;
         }
         return ++cod;
     }

}
