/*
 * Swing dialog for creating, editing and soft-deleting paint supplier records, each holding a
 * code, RUC, name and observation. Opening the window, or pressing Cancel, clears the fields and
 * proposes the next code from DAOProveedor_Pintura.max(). The static method pasarID loads an
 * existing record and switches the dialog into update mode. Mode, user id and the input fields are
 * static, so all instances share them, and pasarID can fill the form without holding a reference
 * to it. Save checks RUC and name before calling insert or modify, and delete marks the record as
 * deleted only after the user confirms.
 */
package formularios.Pinturas;

import Controler.DAOProveedor_Pintura;

import Model.Proveedor_PinturaVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements InterfaceSeguridad so the login code can hand the current user id to the form through
 * Login.
 */
public class FormAdministrarProveedorPintura extends JDialog implements InterfaceSeguridad{//creamos el formulario de tipo Dialog
    public FormAdministrarProveedorPintura(Frame parent, boolean modal){//creamos nuestro constructor
        super(parent, modal);
        initComponents();//inicializamos los componentes del formulario
    }
    @SuppressWarnings("unchecked")
    private void initComponents() {//creamos y ubicamos los componentes
        labelAdministrar = new JLabel();
        labelId = new JLabel();
        txtPrr_id = new JTextField();
        btnBuscar = new JButton();
        labelNombre = new JLabel();
        txtPrr_nombre = new JTextField();
        labelObservacion = new JLabel();
        txtPrr_observacion = new JTextField();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnBorrar = new JButton();
        btnSalir = new JButton();
        labelNombre1 = new JLabel();
        txtPrr_ruc = new JTextField();

        // Closing the window only disposes the dialog, so the application keeps running unless
        // main's own listener is attached.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Resets the form on every open, so the proposed code is read from the DAO when the dialog
        // appears rather than when it is built.
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at fixed pixel coordinates given as x, y, width and
        // height.
        getContentPane().setLayout(new AbsoluteLayout());

        labelAdministrar.setFont(new Font("Arial", Font.BOLD, 14));// NOI18N
        labelAdministrar.setForeground(new Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR PROVEEDOR REPUESTO");
        getContentPane().add(labelAdministrar, new AbsoluteConstraints(19, 11, 519, 20));

        labelId.setText("C\u00d3DIGO:");
        getContentPane().add(labelId, new AbsoluteConstraints(19, 51, 93, 30));

        // The code field is disabled so the user cannot type in it. Its value comes only from
        // iniciar or pasarID, and the green disabled-text colour keeps it readable.
        txtPrr_id.setDisabledTextColor(new Color(0, 153, 0));
        txtPrr_id.setEnabled(false);
        getContentPane().add(txtPrr_id, new AbsoluteConstraints(120, 50, 117, 30));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        // A width of -1 lets the button take its preferred width.
        getContentPane().add(btnBuscar, new AbsoluteConstraints(240, 50, -1, 30));

        labelNombre.setText("NOMBRE:");
        getContentPane().add(labelNombre, new AbsoluteConstraints(20, 90, 93, 30));

        txtPrr_nombre.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtPrr_nombreActionPerformed(evt);
            }
        });
        // Each field's key listener does two things: Enter moves focus to the next control, and
        // botonGen turns the function keys into button clicks.
        txtPrr_nombre.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPrr_nombreKeyPressed(evt);
            }
        });
        getContentPane().add(txtPrr_nombre, new AbsoluteConstraints(120, 90, 409, 30));

        labelObservacion.setText("OBSERVACI\u00d3N:");
        getContentPane().add(labelObservacion, new AbsoluteConstraints(20, 170, 93, 30));

        txtPrr_observacion.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPrr_observacionKeyPressed(evt);
            }
        });
        getContentPane().add(txtPrr_observacion, new AbsoluteConstraints(120, 170, 410, 30));

        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save.png")));// NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new AbsoluteConstraints(10, 230, 120, 62));

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel.png")));// NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new AbsoluteConstraints(140, 230, 120, 62));

        btnBorrar.setIcon(new ImageIcon(getClass().getResource("/graficos/trash.png")));// NOI18N
        btnBorrar.setText("F10 BORRAR");
        btnBorrar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnBorrar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnBorrar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnBorrar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBorrar, new AbsoluteConstraints(270, 230, 120, 62));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png")));// NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new AbsoluteConstraints(400, 230, 120, 62));

        labelNombre1.setText("RUC:");
        getContentPane().add(labelNombre1, new AbsoluteConstraints(20, 130, 93, 30));

        txtPrr_ruc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtPrr_rucActionPerformed(evt);
            }
        });
        txtPrr_ruc.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPrr_rucKeyPressed(evt);
            }
        });
        getContentPane().add(txtPrr_ruc, new AbsoluteConstraints(120, 130, 409, 30));

        setSize(new Dimension(558, 343));//colocamos la dimension del formu
        // Passing null centres the dialog on the screen rather than over the parent frame.
        setLocationRelativeTo(null);//emplazamos el formulario en la mitad de la pantalla
    }
    //accion cuando se de click al btnCancelar
    private void btnCancelarActionPerformed(ActionEvent evt) {
        iniciar();
    }
    //accion si se presiona el btnGuardar
    private void btnGuardarActionPerformed(ActionEvent evt) {
        guardar();
    }
    //accion si se presiona el btnSalir
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();//cerrando formulario
    }
    //accion cuando se click en btnBuscar
    private void btnBuscarActionPerformed(ActionEvent evt) {
        //redireccionar al metodo buscar()
        buscar();
    }
    //accion cuando se abre el formulario
    private void formWindowOpened(WindowEvent evt) {
        //redireccionamos al metodo iniciar()
        iniciar();
    }
    //accion cuando se presiona una tecla dentro de txtPrr_nombre
    private void txtPrr_nombreKeyPressed(KeyEvent evt) {
        // Enter moves focus along the order name, RUC, observation, Guardar.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtPrr_ruc.requestFocus();
        }
        botonGen(evt);
    }
    //accion cuando se presiona una tecla dentro de txtPrr_observacion
    private void txtPrr_observacionKeyPressed(KeyEvent evt) {
        // Enter on the last field jumps to Guardar, so a second Enter saves the record through
        // btnGuardarKeyPressed.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }
    //accion cuando se presiona una tecla dentro de btnGuardar
    private void btnGuardarKeyPressed(KeyEvent evt) {
        // doClick runs the same action listener as a mouse click, so Enter on the focused button
        // calls guardar.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGuardar.doClick();
        }
        botonGen(evt);
    }
    //accion cuando se presiona el btnBorrar
    private void btnBorrarActionPerformed(ActionEvent evt) {
        // redireccionar al metodo anular()
        anular();
    }

    /**
     * Empty handler: pressing Enter in the name field is handled by the key listener instead.
     */
    private void txtPrr_nombreActionPerformed(ActionEvent evt) {
        
    }

    private void txtPrr_rucActionPerformed(ActionEvent evt) {
        
    }
    //accion cuando se presiona una tecla dentro de txtPrr_ruc
    private void txtPrr_rucKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtPrr_observacion.requestFocus();
        }
        botonGen(evt);
    }

    public static void main(String args[]) {//metodo main
        // Builds the dialog on the event dispatch thread, as Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A new, never-shown JFrame serves as the parent when the dialog is run on its
                // own.
                FormAdministrarProveedorPintura dialog = new FormAdministrarProveedorPintura(new JFrame(), true);//enviamos el argumento del formulario e instanciamos
                dialog.addWindowListener(new WindowAdapter() {//creamos un WindowAdapter que estara 
                    public void windowClosing(WindowEvent e) {//pendiente al cierre de ventana, si en 
                        // Only this standalone launch ends the JVM when the window closes. The
                        // dialog's own close operation just disposes it.
                        System.exit(0);//caso de que se cierre la ventana se cerrara la aplicacion
                    }
                });
                dialog.setVisible(true);//se hace visible el formulario
            }
        });
    }
    //Declaracion de variables
    private JButton btnBuscar;
    /**
     * The buttons and text fields are public static, so pasarID and any other code can reach them
     * without an instance. Building a second dialog replaces what these fields point to.
     */
    public static JButton btnBorrar;
    private JButton btnCancelar;
    public static JButton btnGuardar;
    private JButton btnSalir;
    private JLabel labelAdministrar;
    private JLabel labelId;
    private JLabel labelNombre;
    private JLabel labelNombre1;
    private JLabel labelObservacion;
    public static JTextField txtPrr_id;
    public static JTextField txtPrr_nombre;
    public static JTextField txtPrr_observacion;
    public static JTextField txtPrr_ruc;
    /**
     * Shared helper that supplies the machine name and current date stamped on every saved or
     * deleted record.
     */
    public static utGen ut = new utGen();
    /**
     * Form mode: 0 means guardar inserts a new record, and 1, set by pasarID, means it modifies
     * the loaded one. iniciar sets it back to 0.
     */
    public static int OPERACION = 0;
    /**
     * Id of the logged-in user, set through Login and written into each record. It stays 0 if
     * Login is never called.
     */
    public static int usuario = 0;
    /**
     * When set to 1, the dialog closes itself after a successful insert or modify. Nothing in this
     * class sets it.
     */
    public static int cerrar = 0;
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }
    //Funciones de botones
    private void botonGen(KeyEvent evt){
        if(evt.getKeyCode() == KeyEvent.VK_F5){
            btnGuardar.doClick();
        }
        if(evt.getKeyCode() == KeyEvent.VK_F8){
            btnCancelar.doClick();
        }
        if(evt.getKeyCode() == KeyEvent.VK_F10){
            btnBorrar.doClick();
        }
        if(evt.getKeyCode() == KeyEvent.VK_F11){
            btnSalir.doClick();
        }
    }
    //Metodo iniciar (iniciar los campos en blanco)
    private void iniciar(){
        // Proposes the next code. The expression is evaluated left to right, so the addition
        // happens before the string concatenation: if max() returns 7, the result is 7 + 1 = 8,
        // then "8", not "71".
        txtPrr_id.setText( DAOProveedor_Pintura.max() + 1 + "");
        txtPrr_ruc.setText("");
        txtPrr_nombre.setText("");
        txtPrr_observacion.setText("");
        // Delete stays disabled in insert mode and is enabled only by pasarID once a record
        // exists.
        btnBorrar.setEnabled(false);
        btnGuardar.setText("F5 GUARDAR");
        OPERACION = 0;
        txtPrr_nombre.requestFocus();
    }
    //valido
    private boolean valido(){
        // RUC is checked before name, so when both are empty only the RUC message appears and
        // focus goes to the RUC field. For example, RUC "123" with an empty name shows the name
        // message and returns false. The observation field may be empty.
        boolean volver = false;
        if(txtPrr_ruc.getText().length()>0){
            volver = true;
            if(txtPrr_nombre.getText().length()>0){
                volver = true;
            }else{
                volver = false;
                JOptionPane.showMessageDialog(null, "Nombre no pueder vacío");
                txtPrr_nombre.requestFocus();
            }
        }else{
            volver = false;
            JOptionPane.showMessageDialog(null, "Ruc no pueder vacío");
            txtPrr_ruc.requestFocus();
        }
        return volver;
    }
    //Metodo guardar
    private void guardar(){
        // Nothing is sent to the DAO unless valido passes. The code is parsed from the disabled
        // field, which always holds digits written by iniciar or pasarID.
        if(valido()){
            Proveedor_PinturaVO proveedor_respuesto = new Proveedor_PinturaVO();
            proveedor_respuesto.setPrr_id(Integer.parseInt(txtPrr_id.getText()));
            proveedor_respuesto.setPrr_ruc(txtPrr_ruc.getText());
            proveedor_respuesto.setPrr_nombre(txtPrr_nombre.getText());
            proveedor_respuesto.setPrr_observacion(txtPrr_observacion.getText());
            // A deleted flag of 0 keeps the record active, and saving an edited record also
            // restores this flag.
            proveedor_respuesto.setPrr_borrado(0);
            proveedor_respuesto.setPrr_maquina(ut.nombrePC());
            proveedor_respuesto.setPrr_usuario(usuario);
            proveedor_respuesto.setPrr_fecha(ut.fechaActual());
            
            // OPERACION decides the DAO call. If the call returns false, no message is shown and
            // the entered values remain for another attempt.
            if(OPERACION == 0){
                if(DAOProveedor_Pintura.insert(proveedor_respuesto)){
                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    // After a successful save the form is reset, which also proposes a fresh code
                    // and returns to insert mode.
                    iniciar();
                    if(cerrar == 1){
                        dispose();
                    }
                }
            }else{
                if(DAOProveedor_Pintura.modify(proveedor_respuesto)){
                    JOptionPane.showMessageDialog(null, "Modificado correctamente!");
                    iniciar();
                    if(cerrar == 1){
                        dispose();
                    }
                }
            }
        }
    }
    //Metodo anular
    private void anular(){
        DialogoAviso aviso = new DialogoAviso(this, true, "Desea anular?");//enviamos el argumento (informacion) por medio de las variables del nuevo formulario
        // getReturnStatus is read only after show returns, and only RET_OK continues with the
        // deletion.
        aviso.show();
        if (aviso.getReturnStatus() == DialogoAviso.RET_OK){
            Proveedor_PinturaVO proveedor_respuesto = new Proveedor_PinturaVO();
            proveedor_respuesto.setPrr_id(Integer.parseInt(txtPrr_id.getText()));
            proveedor_respuesto.setPrr_ruc(txtPrr_ruc.getText());
            proveedor_respuesto.setPrr_nombre(txtPrr_nombre.getText());
            proveedor_respuesto.setPrr_observacion(txtPrr_observacion.getText());
            // The deletion is a soft delete: the record is sent to delete with the flag set to 1,
            // together with the current user, machine and date.
            proveedor_respuesto.setPrr_borrado(1);
            proveedor_respuesto.setPrr_maquina(ut.nombrePC());
            proveedor_respuesto.setPrr_usuario(usuario);
            proveedor_respuesto.setPrr_fecha(ut.fechaActual());
            if(DAOProveedor_Pintura.delete(proveedor_respuesto)){
                JOptionPane.showMessageDialog(null, "Anulado con éxito!");
                // After a successful deletion the form resets to insert mode with a new proposed
                // code.
                iniciar();
            }
        }
    }
    //pasar id de la tabla
    static void pasarID(int codigo){
        // Static so code elsewhere in the package can load a record by its code. A returned id of
        // 0 or below counts as not found and leaves the form unchanged.
        Proveedor_PinturaVO proveedor_respuesto = DAOProveedor_Pintura.buscaProveedor_Pintura(codigo);
        if(proveedor_respuesto.getPrr_id() > 0){
            txtPrr_id.setText(proveedor_respuesto.getPrr_id() + "");
            txtPrr_ruc.setText(proveedor_respuesto.getPrr_ruc());
            txtPrr_nombre.setText(proveedor_respuesto.getPrr_nombre());
            txtPrr_observacion.setText(proveedor_respuesto.getPrr_observacion());
            // Loading a record switches to update mode: Guardar will call modify, and Borrar
            // becomes available.
            OPERACION = 1;
            btnGuardar.setText("F5 ACTUALIZAR");
            btnBorrar.setEnabled(true);
        }
    }
    //Metodo buscar
    private void buscar(){
        // Opens the modal search list. The 0 passed as the third argument is handed to that dialog
        // unchanged.
        FormBuscadorProveedorPintura dialog = new FormBuscadorProveedorPintura(null, true, 0);//enviamos el argumento al formulario de la lista e instanciamos
        dialog.show();//mostramos el formulario
    }
}
