/*
 * Runs a modal Swing dialog for a vehicle purchase: the upper area takes model, year, chassis,
 * engine and buyer, and the lower area builds a grid of product lines with code, detail, quantity,
 * price and line total. The constructor builds the widgets, moves the table onto the shared
 * five-column model and fills both combos from DAOModelo and DAOAnFabricacion. Adding a line
 * either merges into the row with the same code or appends a new row. Every add or removal then
 * recomputes the quantity and money footers from the grid. Most widgets, the table model and the
 * ut helper are static, so every instance, and the static methods pasarID, addItemModelo and
 * addItemAnfabricacion, act on whatever the most recently built dialog assigned.
 */
package formularios.CompraVehiculo;

import Controler.DAOAnFabricacion;
import Controler.DAOModelo;

import Model.AnFabricacionVO;
import Model.ModeloVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

public class CompraVehiculo1 extends JDialog implements InterfaceSeguridad{
     /**
      * Implements InterfaceSeguridad. Only the numeric user id is kept, in the static usuario
      * shared by all instances; the login flag and the UsuarioVO argument are not stored.
      */
     public void Login(int usuarios,boolean login, UsuarioVO usua){usuario = usuarios;}   
     
    
    /**
     * Static, so a caller holding no reference to this dialog can still fill the product code and
     * detail fields. Because those fields are static, it writes into the most recently constructed
     * dialog. The code is written as decimal text, so 42 becomes "42".
     */
    static void pasarID(int codigo,String detalle){
            txtCodigoBarra.setText(codigo+"");
            txtDetallePro.setText(detalle);
    }
    
    
    public CompraVehiculo1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Order matters here: initComponents assigns the static combos and the table, which
        // tabPopular, addItemModelo and addItemAnfabricacion then use. Before the first dialog is
        // built, those static fields are still null. Passing 0 to both fillers loads every item
        // without forcing a selection.
        initComponents();
        tabPopular();
        addItemModelo(0);
        addItemAnfabricacion(0);
    }

    
    /**
     * Creates every widget and assigns the fields. It wires each listener to its handler method
     * and places components at fixed positions. In AbsoluteConstraints the arguments are x, y,
     * width and height, and a width or height of -1 means the component's preferred size.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtNumChasis = new JTextFieldHint(new JTextField(),"car16","");;
        jLabel17 = new javax.swing.JLabel();
        txtNummotor = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        cmbModelo = new javax.swing.JComboBox<>();
        jLabel12 = new javax.swing.JLabel();
        cmbAnfabricacion = new javax.swing.JComboBox<>();
        jLabel19 = new javax.swing.JLabel();
        txtComprador = new javax.swing.JTextField();
        btnAgregar = new javax.swing.JButton();
        btnQuitar = new javax.swing.JButton();
        jScrollPane3 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        txtTotal = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        txtItems = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        txtCodigoBarra = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        txtDetallePro = new javax.swing.JTextField();
        txtCantidad = new JTextFieldHint(new JTextField(),"US-dollar","");;
        jLabel16 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        txtVenta = new JTextFieldHint(new JTextField(),"US-dollar","");;

        // Closing the window disposes only this dialog; only main adds a System.exit on close.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("COMPRA DE VEHICULO - EMPRESA DEMO");
        // formWindowOpened runs after the window is first shown, which is the point where focus
        // requests can take effect.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout never reflows. Moving a field means editing its constraints, and also the
        // blank-spaced header in jLabel1 that is laid out to sit above the product fields.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("PRODUCTOS \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 980, -1));

        jLabel6.setText("CHASIS:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 60, 20));

        txtNumChasis.setHorizontalAlignment(JTextField.LEFT);
        txtNumChasis.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtNumChasis.setEnabled(true);
        // On focus gain the text is selected, and on focus loss an empty field is reset to "0".
        // The key listeners handle arrow navigation and typed-length checks.
        txtNumChasis.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumChasisFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNumChasisFocusLost(evt);
            }
        });
        txtNumChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumChasisKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumChasisKeyTyped(evt);
            }
        });
        getContentPane().add(txtNumChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 80, 150, -1));

        jLabel17.setText("MOTOR CC:");
        getContentPane().add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 80, 100, 20));

        txtNummotor.setHorizontalAlignment(SwingConstants.CENTER);
        txtNummotor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNummotorFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNummotorFocusLost(evt);
            }
        });
        txtNummotor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNummotorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNummotorKeyTyped(evt);
            }
        });
        getContentPane().add(txtNummotor, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 80, 150, -1));

        jLabel10.setText("MODELO:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 50, 30));

        // The combos have no action listeners. Their first key press turns them into editable
        // autocomplete combos; see cmbModeloKeyPressed.
        cmbModelo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbModeloFocusLost(evt);
            }
        });
        cmbModelo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbModeloKeyPressed(evt);
            }
        });
        getContentPane().add(cmbModelo, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 50, 280, 30));

        jLabel12.setText("AÑO:");
        getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 50, 50, 30));

        cmbAnfabricacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbAnfabricacionFocusLost(evt);
            }
        });
        cmbAnfabricacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbAnfabricacionKeyPressed(evt);
            }
        });
        getContentPane().add(cmbAnfabricacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 50, 170, 30));

        jLabel19.setText("COMPRADOR:");
        getContentPane().add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 80, 80, 20));

        txtComprador.setHorizontalAlignment(SwingConstants.CENTER);
        txtComprador.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCompradorFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCompradorFocusLost(evt);
            }
        });
        txtComprador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCompradorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCompradorKeyTyped(evt);
            }
        });
        getContentPane().add(txtComprador, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 80, 170, -1));

        // getResource returns null when the image is not on the classpath, and ImageIcon(URL) then
        // throws NullPointerException. This dialog cannot be constructed without these icon files.
        btnAgregar.setIcon(new ImageIcon(this.getClass().getResource("/graficos/add1.png"))
        );
        btnAgregar.setText("AGREGAR");
        btnAgregar.setHorizontalTextPosition(SwingConstants.RIGHT);
        btnAgregar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnAgregar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 130, 120, 30));

        btnQuitar.setIcon(new ImageIcon(this.getClass().getResource("/graficos/trash2.png"))
        );
        btnQuitar.setText("F4 QUITAR");
        btnQuitar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnQuitar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnQuitar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnQuitar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuitarActionPerformed(evt);
            }
        });
        getContentPane().add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 220, 110, 50));

        // This four-column placeholder model with empty rows is replaced by the shared five-column
        // modelo in tabPopular. The column indexes 0 to 4 used elsewhere refer to that model, not
        // this one.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(tabla);

        getContentPane().add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 168, 780, 310));

        btnGuardar.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Save.png"))
        );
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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(272, 528, 120, 60));

        btnCancelar.setIcon(new ImageIcon(this.getClass().getResource("/graficos/cancel.png"))
        );
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(402, 528, 120, 60));

        btnSalir.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Go-back red.png"))
        );
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(532, 528, 120, 60));

        txtTotal.setBackground(new java.awt.Color(204, 255, 204));
        txtTotal.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtTotal.setHorizontalAlignment(SwingConstants.CENTER);
        // Both footer labels start at "0,00" and keep it until actualizarTotal first runs.
        // txtItems, under the CANTIDAD label, shows the summed quantity, not a row count.
        txtTotal.setText("0,00");
        txtTotal.setOpaque(true);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 490, 160, 30));

        jLabel14.setText("TOTAL:");
        getContentPane().add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 490, 70, 30));

        txtItems.setBackground(new java.awt.Color(204, 255, 204));
        txtItems.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtItems.setHorizontalAlignment(SwingConstants.CENTER);
        txtItems.setText("0,00");
        txtItems.setOpaque(true);
        getContentPane().add(txtItems, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 490, 160, 30));

        jLabel15.setText("CANTIDAD: ");
        getContentPane().add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 490, 70, 30));

        txtCodigoBarra.setHorizontalAlignment(SwingConstants.CENTER);
        // Starts as "0"; iniciarProducto empties it after each added line.
        txtCodigoBarra.setText("0");
        txtCodigoBarra.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCodigoBarra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigoBarra, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 120, 30));

        // The search button opens FormBuscadorProveedor; see jButton1ActionPerformed.
        jButton1.setIcon(new ImageIcon(this.getClass().getResource("/graficos/search16.png"))
);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 130, 50, 30));

        txtDetallePro.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        getContentPane().add(txtDetallePro, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 130, 320, 30));

        txtCantidad.setHorizontalAlignment(JTextField.RIGHT);
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCantidadKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 130, 100, 30));

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel16.setText("VEHICULO \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
        getContentPane().add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 1010, -1));

        // The header words are separated by blanks so they fall roughly over the code, detail,
        // quantity and price fields at x 10, 200, 530 and 650.
        jLabel1.setText("CODIGO DE BARRA                                DETALLE DEL PRODUCTO                                                                      CANTIDAD                       VENTA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 114, 780, -1));

        txtVenta.setHorizontalAlignment(JTextField.RIGHT);
        txtVenta.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVentaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVentaFocusLost(evt);
            }
        });
        txtVenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVentaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtVentaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVentaKeyTyped(evt);
            }
        });
        getContentPane().add(txtVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 130, 140, 30));

        // The size is set before setLocationRelativeTo(null), so the centering uses the final
        // size; a null argument centers the dialog on the screen.
        setSize(new java.awt.Dimension(937, 642));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Selecting everything on focus lets new typing replace the old value instead of appending to
     * it.
     */
    private void txtNumChasisFocusGained(java.awt.event.FocusEvent evt) {                                         
            txtNumChasis.selectAll();
    }                                        

    /**
     * After focus leaves, the chassis field is never blank: an empty value becomes "0".
     */
    private void txtNumChasisFocusLost(java.awt.event.FocusEvent evt) {                                       
            if(txtNumChasis.getText().length() <= 0)
                    txtNumChasis.setText("0");
    }                                      

    /**
     * Down moves focus to the engine field. Up has no target here because the chassis field is the
     * first in the row. The key is then forwarded to botonGen, the shared key hook.
     */
    private void txtNumChasisKeyPressed(java.awt.event.KeyEvent evt) {                                        
            if (evt.getKeyCode() == KeyEvent.VK_UP){
            }
        
            if (evt.getKeyCode() == KeyEvent.VK_DOWN){
                txtNummotor.requestFocus();
            }         
            botonGen(evt);                                         
    }                                       

    /**
     * Every typed character is passed to ut.maxLeng along with the current text and the limit 80.
     */
    private void txtNumChasisKeyTyped(java.awt.event.KeyEvent evt) {                                      
            ut.maxLeng(evt, txtNumChasis.getText(), 80);     
    }                                     

    private void txtNummotorFocusGained(java.awt.event.FocusEvent evt) {                                        
            txtNummotor.selectAll();
    }                                       

    private void txtNummotorFocusLost(java.awt.event.FocusEvent evt) {                                      
         
    }                                     

    /**
     * Up returns to the chassis field, which together with the chassis field's Down gives
     * arrow-key movement between the two.
     */
    private void txtNummotorKeyPressed(java.awt.event.KeyEvent evt) {                                       
            if (evt.getKeyCode() == KeyEvent.VK_UP){
                txtNumChasis.requestFocus();
            }
            botonGen(evt);    
    }                                      

    private void txtNummotorKeyTyped(java.awt.event.KeyEvent evt) {                                     
            ut.maxLeng(evt, txtNummotor.getText(), 80);     
    }                                    

    private void cmbModeloFocusLost(java.awt.event.FocusEvent evt) {                                    
        
    }                                   

    /**
     * On a key press the model combo becomes editable and receives SwingX autocompletion. A
     * listener is also added to the editor's text field, and that listener moves focus to the year
     * combo when Enter is pressed. The cast to JTextField relies on the standard Swing combo
     * editor, whose component is a text field.
     */
    private void cmbModeloKeyPressed(java.awt.event.KeyEvent evt) {                                     
         JTextField editorcomp = (JTextField) cmbModelo.getEditor ().getEditorComponent ();
            editorcomp.addKeyListener (new java.awt.event.KeyAdapter() { 
                @Override
                public void keyPressed(KeyEvent evt) {
                    int index = 0;
                    for(int i=0; i<cmbModelo.getItemCount()-1; i++) {
                        if(cmbModelo.getItemAt(i).toString ().contains(editorcomp.getText())) {
                            index = i;
                        } 
                    }
                    if(evt.getKeyCode()==KeyEvent.VK_ENTER) {
                       cmbAnfabricacion.requestFocus();
                   }
                }
            }
            );
            cmbModelo.setEditable(true);
            AutoCompleteDecorator.decorate(cmbModelo);    
            // Hiding and then showing the popup reopens the list after decoration, so the matching
            // items are visible while typing.
            cmbModelo.hidePopup();
            cmbModelo.showPopup();
            botonGen(evt);    
    }                                    

    private void cmbAnfabricacionFocusLost(java.awt.event.FocusEvent evt) {                                           
        
    }                                          

    /**
     * Same editable-autocomplete setup as the model combo. The listener added to this editor has
     * no Enter step, so Enter does not move focus out of the year combo.
     */
    private void cmbAnfabricacionKeyPressed(java.awt.event.KeyEvent evt) {                                            
          JTextField editorcomp = (JTextField) cmbAnfabricacion.getEditor ().getEditorComponent ();
            editorcomp.addKeyListener (new java.awt.event.KeyAdapter() { 
                @Override
                public void keyPressed(KeyEvent evt) {
                    int index = 0;
                    for(int i=0; i<cmbAnfabricacion.getItemCount()-1; i++) {
                        if(cmbAnfabricacion.getItemAt(i).toString ().contains(editorcomp.getText())) {
                            index = i;
                        } 
                    }
                }
            }
            );
            cmbAnfabricacion.setEditable(true);
            AutoCompleteDecorator.decorate(cmbAnfabricacion);    
            cmbAnfabricacion.hidePopup();
            cmbAnfabricacion.showPopup();
            botonGen(evt);    
            
            
    }                                           

    private void txtCompradorFocusGained(java.awt.event.FocusEvent evt) {                                         
        
    }                                        

    private void txtCompradorFocusLost(java.awt.event.FocusEvent evt) {                                       
        
    }                                      

    private void txtCompradorKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) {
        }         
    }                                       

    private void txtCompradorKeyTyped(java.awt.event.KeyEvent evt) {                                      
        
    }                                     

    /**
     * Reads quantity and price, then merges or appends a grid line. A row is merged when its code
     * text equals the trimmed code field. Only a quantity above zero is accepted. Otherwise a
     * message is shown and focus returns to the quantity field, leaving the grid untouched.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {                                           
        double cantidad = ut.cambNumero(txtCantidad.getText());
        if(cantidad > 0){
            String codigopro = txtCodigoBarra.getText().trim();
            String detalle = txtDetallePro.getText().trim();
            double precio = ut.cambNumero(txtVenta.getText());
            int bandera = 0;
            // si el producto ya esta en la tabla se suma la cantidad a esa fila
            for(int s=0;s<tabla.getRowCount();s++)
            {
                // Codes are compared as trimmed text, so " 12 " matches "12" but "012" does not.
                String cod = tabla.getValueAt(s, 0).toString().trim();
                if(codigopro.equals(cod)){
                    bandera = 1;
                    // A merge adds to the row's quantity, replaces its price with the current one
                    // and recomputes the total on the whole quantity. For example, a row holding 2
                    // at 100 plus 3 more at 120 becomes 5, 120 and 600.
                    double montoactual = ut.cambNumero(tabla.getValueAt(s, 2).toString()) + cantidad;
                    tabla.setValueAt(ut.cambDecimal(montoactual), s, 2);
                    tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                    tabla.setValueAt(ut.cambDecimal(montoactual * precio), s, 4);
                }
            }
            // bandera is still 0 only when no row had the code. In that case a new five-cell row
            // is appended in column order code, detail, quantity, price and total, so 3 at 120
            // gives a total cell of 360.
            if(bandera == 0){
                String[] datos = {codigopro, detalle, ut.cambDecimal(cantidad), ut.cambDecimal(precio),
                        ut.cambDecimal(cantidad * precio)};
                modelo.addRow(datos);
            }
            // Totals are refreshed before the entry fields are cleared, so the footers already
            // include the line just added.
            actualizarTotal();
            iniciarProducto();
        }
        else{
            // With a null parent, JOptionPane centers the message on the screen instead of over
            // this dialog.
            JOptionPane.showMessageDialog(null,"Cantidad debe ser mayor a 0");
            txtCantidad.requestFocus();
        }
    }                                          

    /**
     * Rebuilds both footers from scratch on each call by summing column 2 (quantity) and column 4
     * (line total) of every row. Rows of 2 with total 200 and 3 with total 360 show 5 and 560; an
     * empty grid shows zero for both.
     */
    private void actualizarTotal()
    {
        double montoactual = 0;
        double cantidad = 0;
        double totalcompra = 0;
        for(int s=0;s<tabla.getRowCount();s++)
        {                                            
              cantidad += ut.cambNumero(tabla.getValueAt(s, 2).toString());
              totalcompra += ut.cambNumero(tabla.getValueAt(s, 4).toString());
        }
        txtItems.setText(ut.cambDecimal(cantidad));
        txtTotal.setText(ut.cambDecimal(totalcompra));
    }
    
    /**
     * Clears code and detail and puts quantity and price back to "0,00". Focus then returns to the
     * code field, ready for the next product.
     */
    private void iniciarProducto()
    {
        txtCodigoBarra.setText("");    
        txtDetallePro.setText("");
        txtCantidad.setText("0,00");
        txtVenta.setText("0,00");
        txtCodigoBarra.requestFocus();
    }

    /**
     * Enter on the focused button calls doClick, which fires the same action listener a mouse
     * click would.
     */
    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {                                      
       if(evt.getKeyCode()==KeyEvent.VK_ENTER) {
           btnAgregar.doClick();
       }
    }                                     

    /**
     * Asks for confirmation and then removes the selected row. It does nothing when the grid is
     * empty or no row is selected. The footer totals are recalculated without the removed row.
     */
    private void btnQuitarActionPerformed(java.awt.event.ActionEvent evt) {                                          
            // getSelectedRow returns -1 when no row is selected, so both conditions must hold
            // before anything is asked.
            if(tabla.getRowCount() > 0 && tabla.getSelectedRow() > -1){
                DialogoAviso d = new DialogoAviso(this,true, "¿Desea quitar ?");
                d.show(); 
                if(d.getReturnStatus()==DialogoAviso.RET_OK){
                    // The code cell is read as a number that is 0 when it is not numeric, so any
                    // code typed in the line can be removed.
                    String cod = (String)tabla.getValueAt(tabla.getSelectedRow(), 0);
                    if(ut.cambNumero(cod) > 0){
                    }
                    // The selected view index is passed straight to the model. This works because
                    // no row sorter is installed on tabla, so view and model rows coincide.
                    modelo.removeRow(tabla.getSelectedRow());
                    actualizarTotal();
                    
                }
            }     
    }                                         

    /**
     * Only a double click on a non-empty grid reaches the inner block.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {                                   
        if(evt.getClickCount() == 2){
            if(tabla.getRowCount() > 0){      
                
            }
        }         
    }                                  

    /**
     * Keys pressed on the grid go to botonGen, the same hook used by the entry fields.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {                                 
        botonGen(evt);
    }                                

    /**
     * Asks for confirmation through DialogoAviso. The return status is read right after show(),
     * which relies on that dialog blocking until it is closed.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {                                           
        DialogoAviso d = new DialogoAviso(this,true, "¿Confirmar operación?");
        d.show();   
        if (d.getReturnStatus() == d.RET_OK) {
            
        } 
    }                                          

    /**
     * Enter triggers the button's click path, and afterwards the key is still forwarded to
     * botonGen, so both run for the same key.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) {
           btnGuardar.doClick();
       }
        botonGen(evt);
    }                                     

    /**
     * Runs iniciar, the same step that formWindowOpened runs when the window opens.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        iniciar();
    }                                           

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
         dispose();
    }                                        

    /**
     * The reset and the focus request happen here, not in the constructor, because requestFocus
     * only takes effect once the window is showing.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        iniciar();
        txtNumChasis.requestFocus();
    }                                 

    /**
     * On Enter with a non-empty code, the text is parsed as an int. A non-numeric code such as
     * "12a" raises NumberFormatException, which the empty catch absorbs, so the fields stay as
     * they are. Every key is then forwarded to botonGen.
     */
    private void txtCodigoBarraKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if(evt.getKeyCode()==KeyEvent.VK_ENTER && txtCodigoBarra.getText().length() > 0){
              try {
                 int cod = Integer.parseInt(txtCodigoBarra.getText());
              } catch (Exception e) {
              }  
        }
        botonGen(evt);
    }                                         

    /**
     * Opens FormBuscadorProveedor with no owner frame and the arguments true and 2. pasarID is the
     * static entry through which the code and detail fields can be filled from outside this
     * dialog.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        FormBuscadorProveedor dialog = new FormBuscadorProveedor(null,true,2);
        dialog.show();  
    }                                        

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {                                        
    }                                       

    /**
     * On focus loss an empty quantity becomes "0,00". Otherwise the text is read with
     * ut.cambNumero and rewritten with ut.cambDecimal, the same pair used for the grid cells.
     */
    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {                                      
        if(txtCantidad.getText().length() > 0)
         txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
       else
         txtCantidad.setText("0,00"); 
    }                                     

    /**
     * Enter jumps to the buyer field, skipping the sale price field placed beside the quantity.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) {
            txtComprador.requestFocus();
        }
    }                                      

    /**
     * The whole text is rewritten through ut.mascaraDecimal on every key release. keyTyped has
     * already passed each character through ut.soloDecimales.
     */
    private void txtCantidadKeyReleased(java.awt.event.KeyEvent evt) {                                        
        txtCantidad.setText(ut.mascaraDecimal(txtCantidad.getText()));
    }                                       

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {                                     
        ut.soloDecimales(evt);
    }                                    

    private void txtVentaFocusGained(java.awt.event.FocusEvent evt) {                                     
        
    }                                    

    private void txtVentaFocusLost(java.awt.event.FocusEvent evt) {                                   
        
    }                                  

    private void txtVentaKeyPressed(java.awt.event.KeyEvent evt) {                                    
        
    }                                   

    private void txtVentaKeyReleased(java.awt.event.KeyEvent evt) {                                     
        
    }                                    

    private void txtVentaKeyTyped(java.awt.event.KeyEvent evt) {                                  
        
    }                                 

  
    /**
     * Runs the dialog standalone on the event dispatch thread with a throwaway JFrame as owner.
     * The added windowClosing listener ends the JVM when the window's close control is used.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                CompraVehiculo1 dialog = new CompraVehiculo1(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    
    private JButton btnAgregar;
    private JButton btnQuitar;
    /**
     * The public static widgets are reassigned each time a dialog is built. Code reaching them
     * through the class, such as pasarID and the combo fillers, always sees the latest instance's
     * components.
     */
    public static JButton btnGuardar;
    private JButton btnCancelar;
    private JButton btnSalir;
    private JButton jButton1;
    public static JComboBox cmbAnfabricacion;
    public static JComboBox cmbModelo;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel12;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel19;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JScrollPane jScrollPane3;
    private JTable tabla;
    public static JTextField txtCantidad;
    public static JTextField txtCodigoBarra;
    public static JTextField txtComprador;
    public static JTextField txtDetallePro;
    private JLabel txtItems;
    public static JTextField txtNumChasis;
    public static JTextField txtNummotor;
    private JLabel txtTotal;
    public static JTextField txtVenta;
    
    
    // End of variables declaration                   
    
    public static int usuario = 0;
    /**
     * One shared helper instance behind every ut.cambNumero, ut.cambDecimal and similar call in
     * this class.
     */
    public static utGen ut = new utGen(); 
    /**
     * Static, so all instances share one row store. tabPopular installs it into each new table and
     * passes no row data together with the five headers.
     */
    public static TableModel modelo = new TableModel ();
    /**
     * Called both when the window opens and from the Cancelar button.
     */
    private void iniciar(){
        
    }
    /**
     * Makes the shared modelo the table's model and defines the five columns. btnAgregar,
     * btnQuitar and actualizarTotal address these columns by index: 0 code, 1 detail, 2 quantity,
     * 3 price, 4 total.
     */
    private void tabPopular(){
        tabla.setModel(modelo);
	String[] col = new String[5];
	col[0] = "COD.";
	col[1] = "DETALLE";
	col[2] = "CANTIDAD";
	col[3] = "PRECIO";
	col[4] = "TOTAL";
        modelo.setDataVector(null, col); 
        
        // Widths are set after setDataVector because changing the model's columns makes JTable
        // rebuild its column model, which would drop earlier widths.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
    
        tabla.getColumnModel().getColumn(2).setPreferredWidth(140);
        
        tabla.getColumnModel().getColumn(3).setPreferredWidth(140);
        
        tabla.getColumnModel().getColumn(4).setPreferredWidth(140);
    }
    /**
     * Common key hook called from the chassis, engine, combo, code, grid and Guardar key handlers.
     */
    private void botonGen(KeyEvent ty){
               
    }
   /**
    * Reloads the model combo from DAOModelo.listar(). Each item is built as description, comma,
    * type, dash, code, so description A, type B and code 7 give "A, B - 7".
    */
   public static void addItemModelo(int cod) {
        cmbModelo.removeAllItems(); 
        // With a positive code, the item whose code equals cod is selected. If no item matches,
        // index stays 0 and the first item is selected. If several match, the last one wins. An
        // empty list makes setSelectedIndex(0) out of range, and Swing throws
        // IllegalArgumentException.
        if(cod>0){
            List<ModeloVO> lista = DAOModelo.listar();
            int index = 0;            
            for (int i=0; i<lista.size();i++) {
            ModeloVO c = lista.get(i);
            cmbModelo.addItem(c.getMo_descripcion() + ", "+ c.getMo_tipo()+" - " + c.getCodigo());
            if (cod == c.getCodigo()) 
                index = i;
             }
            
            cmbModelo.setSelectedIndex(index);
        }        
        else{
            // With cod of 0 or less, nothing is selected explicitly. Because removeAllItems
            // emptied the default combo model, the first item added becomes the selection.
            List<ModeloVO> lista = DAOModelo.listar();
            for (int i=0; i<lista.size();i++) {
                ModeloVO c = lista.get(i);
                cmbModelo.addItem(c.getMo_descripcion() + ", "+ c.getMo_tipo()+" - " + c.getCodigo());
            }
            
        }
    }
   /**
    * Same reload-and-select steps as addItemModelo, using DAOAnFabricacion.listar(). Items are
    * built as description, dash, code, so description X with code 3 gives "X - 3".
    */
   public static void addItemAnfabricacion(int cod) {
        cmbAnfabricacion.removeAllItems(); 
        if(cod>0){
            List<AnFabricacionVO> lista = DAOAnFabricacion.listar();
            int index = 0;            
            for (int i=0; i<lista.size();i++) {
            AnFabricacionVO c = lista.get(i);
            cmbAnfabricacion.addItem(c.getAnfa_descripcion() + " - " + c.getCodigo());
            if (cod == c.getCodigo()) 
                index = i;
             }
            
            cmbAnfabricacion.setSelectedIndex(index);
        }        
        else{
            List<AnFabricacionVO> lista = DAOAnFabricacion.listar();
            for (int i=0; i<lista.size();i++) {
                AnFabricacionVO c = lista.get(i);
                cmbAnfabricacion.addItem(c.getAnfa_descripcion() + " - " + c.getCodigo());
            }
            
        }
    }
}
