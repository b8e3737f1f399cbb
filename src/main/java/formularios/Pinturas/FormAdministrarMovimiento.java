/*
 * Lets the user divide one product's stock among three locations in the movimiento_stock table
 * (location codes 1, 2 and 3) and save that split. A search dialog is opened from here, and the
 * static pasarDatos fills the ID, code, global stock and movement stock, then loads each
 * location's quantity from the database through retornarMovimiento. When any location field loses
 * focus, the movement stock is recomputed as the sum of the three fields. guardar refuses to save
 * when that sum exceeds the global stock, and otherwise updates all three location rows in one
 * transaction. The text fields are static, so they are shared across instances, and the static
 * methods need a constructed dialog, because the fields are only assigned in initComponents.
 */
package formularios.Pinturas;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;
import Util.jTextFieldDouble;

import jdbc.Conexion;

/**
 * Implements InterfaceSeguridad only through Login, which records the user id in the static
 * usuario field.
 */
public class FormAdministrarMovimiento extends javax.swing.JDialog implements InterfaceSeguridad {

    
    /**
     * Builds the components first, because iniciar writes into the static fields that
     * initComponents assigns.
     */
    public FormAdministrarMovimiento(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        iniciar();
    }

    
    @SuppressWarnings("unchecked")
    private void initComponents() {

        labelAdministrar = new javax.swing.JLabel();
        labelId = new javax.swing.JLabel();
        txtId = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        labelNombre = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        labelObservacion1 = new javax.swing.JLabel();
        labelObservacion2 = new javax.swing.JLabel();
        labelObservacion3 = new javax.swing.JLabel();
        txtLaboratorio = new jTextFieldDouble();
        txtDeposito = new jTextFieldDouble();
        txtShowRoom = new jTextFieldDouble();
        txtGlobal = new jTextFieldDouble();
        txtMovimiento = new jTextFieldDouble();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Opening the window runs iniciar again, so any values written into the fields between
        // construction and display are cleared back to zeros.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR MOVIMIENTO");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(-2, 11, 570, 20));

        labelId.setText("ID");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 93, 22));

        // The ID field is disabled, so the user cannot type it; it is filled by pasarDatos and
        // read back by guardar. The green disabled-text colour keeps it readable.
        txtId.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtId.setEnabled(false);
        getContentPane().add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 50, 120, -1));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 40, -1, 30));

        labelNombre.setText("CODIGO");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 93, 22));

        txtCodigo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCodigoActionPerformed(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 90, 120, -1));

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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(113, 277, 120, 62));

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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(243, 277, 120, 62));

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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 277, 120, 62));

        labelObservacion1.setText("DEPOSITO");
        getContentPane().add(labelObservacion1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 93, 20));

        labelObservacion2.setText("LABORATORIO");
        getContentPane().add(labelObservacion2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 93, 20));

        labelObservacion3.setText("SHOW ROOM");
        getContentPane().add(labelObservacion3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, 93, 20));

        // Each of the three location fields recomputes the movement total when it loses focus, so
        // the total follows the edits without needing a separate button.
        txtLaboratorio.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtLaboratorioFocusLost(evt);
            }
        });
        getContentPane().add(txtLaboratorio, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 160, 118, -1));

        txtDeposito.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDepositoFocusLost(evt);
            }
        });
        getContentPane().add(txtDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, 118, -1));

        txtShowRoom.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtShowRoomFocusLost(evt);
            }
        });
        getContentPane().add(txtShowRoom, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 200, 118, -1));

        // Global and movement stock are read-only. Movement changes only through
        // calcularStockMovimiento, pasarDatos or iniciar.
        txtGlobal.setEditable(false);
        getContentPane().add(txtGlobal, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, 110, -1));

        txtMovimiento.setEditable(false);
        getContentPane().add(txtMovimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 120, 109, -1));

        jLabel1.setText("STOCK GLOBAL");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 40, 110, -1));

        jLabel2.setText("STOCK MOVIMIENTO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 100, 120, -1));

        setSize(new java.awt.Dimension(584, 392));
        setLocationRelativeTo(null);
    }

    /**
     * Cancel only resets the form to empty and zero values. Nothing is written to the database.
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

    /**
     * The search dialog is created with modal set to true, so setVisible returns only once that
     * dialog has closed.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorControlMovimiento dialog = new FormBuscadorControlMovimiento(null, true);
        dialog.setVisible(true);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        iniciar();
    }

    /**
     * Enter moves the cursor from the code field to the deposit field. Function keys are still
     * passed on to botonGen.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDeposito.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter on the focused save button triggers the same click handler as the mouse, then function
     * keys are checked as well.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    private void txtCodigoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtDepositoFocusLost(java.awt.event.FocusEvent evt) {
        calcularStockMovimiento();
    }

    private void txtLaboratorioFocusLost(java.awt.event.FocusEvent evt) {
        calcularStockMovimiento();
    }

    private void txtShowRoomFocusLost(java.awt.event.FocusEvent evt) {
        calcularStockMovimiento();
    }

    /**
     * Standalone launcher: it gives the dialog a throwaway parent frame and ends the JVM when the
     * window is closed.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarMovimiento dialog = new FormAdministrarMovimiento(new javax.swing.JFrame(), true);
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
     * Expects at least four entries: id, code, global stock and movement stock, in that order. The
     * location fields are not cleared before loading, so a location with no database row keeps its
     * previous value. The movement field shows dat[3] until a location field loses focus. For
     * example, {"7","A1","10,00","6,00"} loads the location rows for product 7.
     */
    public static void pasarDatos(String[] dat){
        txtId.setText(dat[0]);
        txtCodigo.setText(dat[1]);
        txtGlobal.setText(dat[2]);
        txtMovimiento.setText(dat[3]);
        retornarMovimiento(dat[0]);
    }
    
    /**
     * Parses each location field with ut.cambNumero, adds them, and writes the sum back through
     * ut.cambDecimal. For example, a deposit of 2, a lab amount of 3.5 and a show room amount of 1
     * give a total of 6.5.
     */
    public void calcularStockMovimiento(){
        double deposito = ut.cambNumero(txtDeposito.getText());
        double laboratorio = ut.cambNumero(txtLaboratorio.getText());
        double showRoom = ut.cambNumero(txtShowRoom.getText());
        double total = 0;
        total = deposito + laboratorio + showRoom;
        
        txtMovimiento.setText(ut.cambDecimal(total));
    }
    
    /**
     * Opens its own connection, which try-with-resources closes. Each returned row sets the field
     * matching its location code, and codes other than 1, 2 and 3 are ignored. If two rows share a
     * location, the later one read wins. There is no ORDER BY, so that order is not fixed. Errors
     * are only printed, and the fields keep whatever they held.
     */
    public static void retornarMovimiento(String id){
        String sql = "SELECT * FROM public.movimiento_stock where ms_idpro=?";
        try(Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);){
            // An empty or non-numeric id makes parseInt throw NumberFormatException before any
            // query runs. The outer catch handles it.
            ps.setInt(1, Integer.parseInt(id));
            try(ResultSet rs = ps.executeQuery()){
                // ms_ubicacion: 1 deposito, 2 laboratorio, 3 show room
                while(rs.next()){
                    if (rs.getInt("ms_ubicacion") == 1){
                        txtDeposito.setText(ut.cambDecimal(rs.getDouble("ms_cantidad")));
                    }
                    if (rs.getInt("ms_ubicacion") == 2){
                        txtLaboratorio.setText(ut.cambDecimal(rs.getDouble("ms_cantidad")));
                    }
                    if (rs.getInt("ms_ubicacion") == 3){
                        txtShowRoom.setText(ut.cambDecimal(rs.getDouble("ms_cantidad")));
                    }
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    
    // Variables declaration - do not modify                     
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelId;
    private javax.swing.JLabel labelNombre;
    private javax.swing.JLabel labelObservacion1;
    private javax.swing.JLabel labelObservacion2;
    private javax.swing.JLabel labelObservacion3;
    public static javax.swing.JTextField txtCodigo;
    /**
     * Because these fields are static, constructing another dialog reassigns them. The static
     * methods then act on the most recently built dialog's components.
     */
    private static jTextFieldDouble txtDeposito;
    private static jTextFieldDouble txtGlobal;
    public static javax.swing.JTextField txtId;
    private static jTextFieldDouble txtLaboratorio;
    private static jTextFieldDouble txtMovimiento;
    private static jTextFieldDouble txtShowRoom;
    // End of variables declaration 

    public static utGen ut = new utGen();
    public static int OPERACION=0;
    /**
     * Holds the user id passed to Login.
     */
    public static int usuario=0;
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }
    /**
     * Maps F5 to save, F6 to cancel and F11 to exit through doClick, so the same action handlers
     * run as for a mouse click. It is called only from the key listeners of the code field and the
     * save button.
     */
    private void botonGen(KeyEvent evt){
        if(evt.getKeyCode()==KeyEvent.VK_F5){
            btnGuardar.doClick();
        }
        if(evt.getKeyCode()==KeyEvent.VK_F6){
            btnCancelar.doClick();
        }
        if(evt.getKeyCode()==KeyEvent.VK_F11){
            btnSalir.doClick();
        }
    }
    
    /**
     * Clears ID and code, and sets every quantity field to the zero text "0,00". These values then
     * parse as zero in calcularStockMovimiento and guardar.
     */
    private void iniciar(){
        txtId.setText("");
        txtCodigo.setText("");
        txtGlobal.setText("0,00");
        txtMovimiento.setText("0,00");
        txtDeposito.setText("0,00");
        txtLaboratorio.setText("0,00");
        txtShowRoom.setText("0,00");
    }
    
    static void pasarID(int codigo){
        
    }
    
    /**
     * Validates the split against the global stock, then writes the deposit, lab and show room
     * quantities to their location rows for the current product id.
     */
    private void guardar(){
        
        double global = ut.cambNumero(txtGlobal.getText());
        double movimiento = ut.cambNumero(txtMovimiento.getText());
        
        // The comparison is strict, so a total equal to the global stock is allowed. For example,
        // a global of 10 with a total of 10 saves, while a total of 12 shows the warning and
        // writes nothing.
        if(global<movimiento){
            JOptionPane.showMessageDialog(null, "EL STOCK MOVIMIENTO SUPERA AL STOCK GLOBAL");
            return;
        }
        
        double deposito = ut.cambNumero(txtDeposito.getText());
        double laboratorio = ut.cambNumero(txtLaboratorio.getText());
        double showRoom = ut.cambNumero(txtShowRoom.getText());
        
        // The product id comes from the disabled ID field, which only pasarDatos fills.
        int id = Integer.parseInt(txtId.getText());
        
        // One prepared statement is reused for all three updates, with all parameters reset before
        // each run. The statement only updates existing rows, so a location with no row matches
        // zero rows and no row is created.
        String sql = "UPDATE movimiento_stock SET ms_cantidad=? WHERE ms_ubicacion=? AND ms_idpro=?";
        // The three updates run one after another inside a single transaction. If a later update
        // fails, the earlier ones are rolled back.
        try(Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);){
            
            // Auto-commit is switched off so that the three updates are committed together.
            conn.setAutoCommit(false);
            try{
                ps.setDouble(1, deposito);
                ps.setInt(2, 1);
                ps.setInt(3, id);
                ps.executeUpdate();
                
                ps.setDouble(1, laboratorio);
                ps.setInt(2, 2);
                ps.setInt(3, id);
                ps.executeUpdate();
                
                ps.setDouble(1, showRoom);
                ps.setInt(2, 3);
                ps.setInt(3, id);
                ps.executeUpdate();
                
                conn.commit();
            }catch(Exception ex){
                conn.rollback();
                // Rethrowing after the rollback sends control to the outer catch, so the error
                // dialog appears and the success message is skipped.
                throw ex;
            }finally{
                // Auto-commit is set back to true before try-with-resources closes the connection.
                conn.setAutoCommit(true);
            }
            
            // This line is reached only after the commit has succeeded.
            JOptionPane.showMessageDialog(null, "MODIFICADO CON EXITO");
        }catch(Exception e){
            // A failure is printed to the console and reported to the user.
            e.printStackTrace();
            // The exception message is added to the dialog text so the user sees why the save
            // failed.
            JOptionPane.showMessageDialog(null, "ERROR AL GUARDAR: " + e.getMessage());
        }
        
    }
    
    private void buscar(){
        
    }
    
    private void anular(){
        
    }
    
}
