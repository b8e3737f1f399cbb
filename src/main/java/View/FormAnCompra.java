/*
 * Annuls a supplier purchase, either cash or credit, picked with the type combo. A purchase is
 * loaded in one of two ways: by invoice number plus supplier code when Enter is pressed, or by
 * internal number through numOperaciones. The header lookup fills comcontado or comcredito, and
 * the detail lookup fills the shared list and the table. The annul path asks for confirmation and
 * then shows the reason form. After that it flags the header, flags its payment rows, subtracts
 * each line's quantity from depot and product stock, and resets the form. All database work goes
 * through the static DB helper, whose connection, statement and result set are shared by every
 * method here.
 */
package View;

import Controler.DAOPanControl;

import Model.CompracontVO;
import Model.CompracredVO;
import Model.CompradetVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.ProveedoresVO;
import Model.TipocantVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceAnulacion;
import Util.InterfaceOperacion;
import Util.InterfaceSeguridad;
import Util.ReportCompracon;
import Util.TableModel;
import Util.utGen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.DB;

public class FormAnCompra extends javax.swing.JDialog implements InterfaceAnulacion, InterfaceSeguridad, InterfaceOperacion {

    /**
     * Field initializers (ut, modelo, conf) run before this body, so tabPopular can install modelo
     * and inicializa can read the configured currency from conf. initComponents has to come first
     * because both of those calls use the widgets it creates.
     */
    public FormAnCompra(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        inicializa();
    }

    /**
     * Builds the widgets on absolute layouts and wires each key or action listener to a handler
     * method below. The four-column placeholder table model set here is replaced by tabPopular
     * right after construction.
     */
    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        cmbTipo = new JComboBox<>();
        txtCodigo = new JTextField();
        txtNombre = new JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel2 = new javax.swing.JLabel();
        lbTotalitem = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        lbEntrega = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtFacnumero = new javax.swing.JFormattedTextField();
        btnBusMovimiento = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        btnRecuperar = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnAnular = new javax.swing.JButton();
        jButtonAncontado = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ANULAR COMPRAS");
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Index 0 is cash and index 1 is credit. Every handler, lookup and print branch tests
        // getSelectedIndex()==0, so the order of these two entries decides which tables are
        // queried and updated.
        cmbTipo.setModel(new DefaultComboBoxModel<>(new String[]{"CONTADO", "CREDITO"}));
        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 156, -1));

        // The supplier code is never made editable in this class. The header lookups fill it, and
        // inicializa sets it back to "0". The invoice lookup always sends this field as its
        // supplier filter, so it must hold an int.
        txtCodigo.setEditable(false);
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigo.setText("0");
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodigoFocusGained(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 50, 70, -1));

        txtNombre.setEditable(false);
        jPanel1.add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, 400, -1));

        tabla1.setModel(new javax.swing.table.DefaultTableModel(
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
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 720, 190));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Items are addressed only by index. inicializa selects conf.getPc_moneda(), and each
        // lookup passes getSelectedIndex() to ut.aCambio, so reordering the items changes which
        // index those calls receive.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 10, 105, 20));

        jLabel2.setText("MONEDA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, -1, -1));

        lbTotalitem.setBackground(new java.awt.Color(153, 153, 255));
        lbTotalitem.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalitem.setOpaque(true);
        jPanel1.add(lbTotalitem, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 280, 100, 20));

        lbTotal.setBackground(new java.awt.Color(153, 153, 255));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 280, 100, 20));

        lbEntrega.setBackground(new java.awt.Color(153, 153, 255));
        lbEntrega.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbEntrega.setText("0,00");
        lbEntrega.setOpaque(true);
        jPanel1.add(lbEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 280, 100, 20));

        jLabel3.setText("ENTREGA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, -1, -1));

        // The mask takes 3, 3 and 7 digits separated by dashes, and the reset value
        // 000-000-0000000 in inicializa fits it. If the mask can't be parsed, the exception is
        // only printed and no formatter factory is installed.
        try {
            txtFacnumero.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("###-###-#######")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        txtFacnumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFacnumero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtFacnumeroActionPerformed(evt);
            }
        });
        txtFacnumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFacnumeroKeyPressed(evt);
            }
        });
        jPanel1.add(txtFacnumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 130, -1));

        btnBusMovimiento.setText("BUSCAR");
        btnBusMovimiento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBusMovimientoActionPerformed(evt);
            }
        });
        jPanel1.add(btnBusMovimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 50, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 740, 320));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The F-key in each button label matches the key that botonGen maps to that button, so
        // labels and mapping must be changed together.
        btnRecuperar.setText("F5 RECUPERAR");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });
        btnRecuperar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnRecuperarKeyPressed(evt);
            }
        });
        jPanel2.add(btnRecuperar, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 50, -1, -1));

        btnImprimir.setText("F10 IMPRIMIR ");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        btnImprimir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnImprimirKeyPressed(evt);
            }
        });
        jPanel2.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 50, -1, -1));

        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 10, -1, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 10, 100, -1));

        btnAnular.setText("F6 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        btnAnular.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAnularKeyPressed(evt);
            }
        });
        jPanel2.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, 120, -1));

        jButtonAncontado.setText("ANULAR PAGO CONT.");
        jButtonAncontado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAncontadoActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonAncontado, new org.netbeans.lib.awtextra.AbsoluteConstraints(173, 10, 140, -1));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 350, 710, 40));

        // Centers the fixed 788x447 dialog with integer division. For example, on a 1920x1080
        // screen x = (1920-788)/2 = 566 and y = (1080-447)/2 = 316.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-788)/2, (screenSize.height-447)/2, 788, 447);
    }

    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {                                   
        // Enter moves focus from the type combo to the invoice field.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)txtFacnumero.requestFocus();
        // botonGen still runs after the Enter check, so the F-key shortcuts also work while the
        // type combo has focus.
        botonGen(evt);
    }                                  

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {                                          
    }                                         

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            
        }
        botonGen(evt);
    }                                    

    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt) {                                             
    }                                            

    /**
     * Prints only when cash is selected. The invoice field text is parsed as an int and passed
     * with the configured currency from conf, not the combo's current index. A parse failure or
     * any failure inside the report ends in the same prompt. With credit selected, nothing
     * happens.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {                                            
        if(cmbTipo.getSelectedIndex()==0){
            try{
                int codigo=Integer.parseInt(txtFacnumero.getText());
                ReportCompracon repor=new ReportCompracon();
                repor.runReport(codigo,conf.getPc_moneda());
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Favor seleccione venta a visualizar ");
            }
        }
    }                                           

    /**
     * Cancel does a full reset through inicializa, which drops the loaded purchase and its lines,
     * so a later annul does nothing until a new lookup is made.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        inicializa();
    }                                           

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        dispose();
                    
    }                                        

    /**
     * After confirmation, the reason form gets a type code, the internal number of the loaded
     * purchase and the logged-in user. The annul routine runs once that form's show() returns. The
     * branch is chosen by cmbTipo, so the combo must still match the kind of purchase that was
     * loaded.
     */
    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {                                          
        DialogoAviso d=new DialogoAviso(null, true,"Desea Anular Compra ?");
        d.show();
        if(d.getReturnStatus()==DialogoAviso.RET_OK){
            if(cmbTipo.getSelectedIndex()==0){
                FormMotAnulacion f=new FormMotAnulacion(null, true );
                f.pasDatos(2,comcontado.getCodigo(),usuario);
                f.show();
                anContado();
            }else{
                FormMotAnulacion f=new FormMotAnulacion(null, true );
                f.pasDatos(3,comcredito.getCodigo(),usuario);
                f.show();
                anCredito();
            }
        }
    }                                         

    /**
     * Enter here runs the same lookup as Enter in the invoice field, using the invoice text and
     * this supplier code.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if(cmbTipo.getSelectedIndex()==0)busComcontado();
            else busComcredito();
        }
    }                                    

    /**
     * Selecting all on focus lets a typed value replace the current code instead of being appended
     * to it.
     */
    private void txtCodigoFocusGained(java.awt.event.FocusEvent evt) {                                      
        txtCodigo.selectAll();
    }                                     

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {                                  
        botonGen(evt);
    }                                 

    /**
     * Enter on a focused button clicks it. Each button's key handler also forwards to botonGen, so
     * the F-keys work from any of the buttons.
     */
    private void btnRecuperarKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)btnRecuperar.doClick();
        botonGen(evt);
    }                                       

    private void btnAnularKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)btnAnular.doClick();
        botonGen(evt);
    }                                    

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)btnImprimir.doClick();
        botonGen(evt);
    }                                      

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)btnCancelar.doClick();
        botonGen(evt);
    }                                      

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)btnSalir.doClick();
        botonGen(evt);
    }                                   

    /**
     * This listener sits on the dialog itself, so it only receives keys while the dialog, not a
     * child component, holds focus.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
        botonGen(evt);
    }                               

    /**
     * Opens the movement search with this dialog as owner and a fixed operation number. The public
     * numOperaciones method below takes a purchase number and a type string, and loads that
     * purchase.
     */
    private void btnBusMovimientoActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        FormBusMovimientosxCliente f=new FormBusMovimientosxCliente(this, true);
        f.numOperacion(3);
        f.show();
    }                                                

    private void txtFacnumeroActionPerformed(java.awt.event.ActionEvent evt) {                                             
    }                                            

    /**
     * Enter triggers the header lookup for the selected type, matching both the formatted invoice
     * text and the supplier code field.
     */
    private void txtFacnumeroKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if(cmbTipo.getSelectedIndex()==0)busComcontado();
            else busComcredito();
        }
    }                                       

    /**
     * Works only for a loaded cash purchase with a positive code. The SQL is built first, then the
     * reason form runs with its own type code. After that the update clears com_pagado,
     * com_usuariopago and com_pcpago and stamps com_fechapago with now(). It only touches rows
     * still at com_activo = 0.
     */
    private void jButtonAncontadoActionPerformed(java.awt.event.ActionEvent evt) {
        DialogoAviso d=new DialogoAviso(null, true,"Anular pago de compra contado?");
        d.show();
        if(d.getReturnStatus()==DialogoAviso.RET_OK){
            if(cmbTipo.getSelectedIndex()==0){
                if(comcontado!=null && comcontado.getCodigo()>0){
                    String sql="update compracon_cab set com_pagado = 0, com_usuariopago = 0, com_pcpago = '', com_fechapago = now() where com_nro = "+comcontado.getCodigo()+" and  com_activo = 0";
                    FormMotAnulacion f=new FormMotAnulacion(null, true );
                    f.pasDatos(31,comcontado.getCodigo(),usuario);
                    f.show();
                    // The form resets here only when ut.executeSQLB returns true. If no cash
                    // purchase is loaded, or credit is selected, a prompt is shown and the form
                    // resets instead.
                    if(ut.executeSQLB(sql)){
                        JOptionPane.showMessageDialog(null, "Pago de compra por caja anulada");
                        inicializa();
                    }
                }else {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar compra contado");
                    inicializa();
                }    
            }else{
                JOptionPane.showMessageDialog(null, "Favor seleccionar compra contado!!");
                inicializa();
            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launcher: the window listener ends the JVM on close, while the dialog itself
        // only disposes through DISPOSE_ON_CLOSE.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAnCompra dialog = new FormAnCompra(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnBusMovimiento;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnRecuperar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private JComboBox cmbTipo;
    private javax.swing.JButton jButtonAncontado;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbEntrega;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbTotalitem;
    private javax.swing.JTable tabla1;
    private JTextField txtCodigo;
    private javax.swing.JFormattedTextField txtFacnumero;
    private JTextField txtNombre;
    // End of variables declaration                   

    private utGen ut = new utGen();
    /**
     * Single table model shared by both detail lookups. Rows are cleared from the last index down
     * before refilling, and rows are appended one purchase line at a time.
     */
    private TableModel modelo = new TableModel();
    /**
     * Seven headers. tabPopular sets a width for column indexes 0 to 6, and each detail row is a
     * seven-element String array in this same order.
     */
    private String[] col = {"CODIGO", "DESCRIPCION", "CANT.", "COSTO", "TOTAL", "DESCUENTO", "LOTE"};

    /**
     * Hold the header of the loaded cash or credit purchase. The lookups replace them with new
     * objects and inicializa sets both to null. The annul routines proceed only with a non-null
     * holder whose codigo is above zero.
     */
    private CompracontVO comcontado;
    private CompracredVO comcredito;

    /**
     * Depot number used by actStock for both the stock read and the stock update, so only this
     * depot's rows change.
     */
    private int DEPOSITO = 1;
     
    /**
     * Set only by Login, and only when its login flag is true; otherwise it keeps its default 0.
     * It is passed to the reason form on every annul.
     */
    private int usuario;

    /**
     * Detail lines of the loaded purchase. Either detail lookup builds it and actStock consumes
     * it. It is null after inicializa, which blocks both annul routines.
     */
    private List<CompradetVO> list;

    /**
     * Loaded once when the dialog is built. Its pc_moneda supplies the default currency index in
     * inicializa and the currency passed to the cash report.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Installs the seven headers from col into modelo, swaps modelo in for the designer
     * placeholder model, and sets preferred widths. Column 1, the description, gets the widest
     * slot.
     */
    private void tabPopular() {
        modelo.setDataVector(null, col);
        tabla1.setModel(modelo);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(50);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(150);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(80);
    }

    /**
     * Returns to a blank cash lookup: clears the fields and rows, selects cash and the configured
     * currency, drops the loaded purchase and its lines, zeroes the labels and puts focus on the
     * type combo. conf.getPc_moneda() must lie between -1 and 4, the range setSelectedIndex
     * accepts for five items.
     */
    private void inicializa() {
        txtCodigo.setText("0");
        txtFacnumero.setText("000-000-0000000");
        // Rows are removed from the end. Removing from the front would shift the indexes: with
        // rows 0..2, deleting row 0 turns row 2 into row 1, and a loop counting up would then skip
        // rows.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        txtNombre.setText(null);
        cmbTipo.setSelectedIndex(0);
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        list = null;
        comcontado = null;
        comcredito = null;
        lbEntrega.setText("0,00");
        lbTotal.setText("0,00");
        lbTotalitem.setText("0,00");
        txtCodigo.setEditable(false);
        cmbTipo.requestFocus();
    }

    /**
     * Clears the table, then looks up one cash header by invoice text and supplier code. It fills
     * comcontado and the header widgets, then loads the lines. If nothing is found, it shows a
     * message and resets everything.
     */
    private void busComcontado() {
        int m = cmbMoneda.getSelectedIndex();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        comcontado = new CompracontVO();
        try {
            DB.conecta();
            // Matches only a cash header still at com_activo = 0, so a purchase annulled by
            // anulaConcab is no longer found. The supplier name comes from the inner join, and
            // limit 1 keeps a single row.
            String SQL = "select com_nro, com_hora, com_fecha, com_total, com_desc, com_proveedor, prov_descr from compracon_cab "
                    + "inner join proveedores on prov_cod=com_proveedor where com_nrofact=? and  com_proveedor=? and com_activo = 0 limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, txtFacnumero.getText());
            // The supplier filter is whatever the supplier code field holds. After inicializa that
            // is "0", so only purchases with supplier 0 match until a lookup fills the field.
            DB.stmt.setInt(2, Integer.parseInt(txtCodigo.getText()));
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                comcontado.setCodigo(DB.resultset.getInt("com_nro"));
                comcontado.setHora(DB.resultset.getString("com_hora"));
                comcontado.setFecha(DB.resultset.getString("com_fecha"));
                comcontado.setTotalcom(DB.resultset.getDouble("com_total"));
                comcontado.setDescuento(DB.resultset.getDouble("com_desc"));
                comcontado.setProveedor(new ProveedoresVO());
                comcontado.getProveedor().setCodigo(DB.resultset.getInt("com_proveedor"));
                comcontado.getProveedor().setDescripiocn(DB.resultset.getString("prov_descr"));

                txtCodigo.setText(String.valueOf(comcontado.getProveedor().getCodigo()));
                txtNombre.setText(comcontado.getProveedor().getDescripiocn());
                // Only the label shows the converted total. comcontado keeps the amount exactly as
                // read from com_total.
                lbTotal.setText(ut.cambDecimal(ut.aCambio(comcontado.getTotalcom(), m)));
                lbEntrega.setText("0,00");
                // The detail lookup runs inside this try, before finally disconnects, and it
                // overwrites DB.resultset. Every header column therefore has to be read before
                // this call.
                busDetComContado();
            } else {
                JOptionPane.showMessageDialog(null, "Factura no encontrada!!");
                inicializa();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar compra contado : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Appends rows without clearing the table, so callers clear it first. list is replaced before
     * connecting, so after any call it is non-null and holds the lines read so far, possibly none.
     */
    private void busDetComContado() {
        int m = cmbMoneda.getSelectedIndex();
        try {
            list = new ArrayList<>();
            DB.conecta();
            // The inner join drops any line whose com_codpro has no product with that pro_codori,
            // so such lines reach neither the table nor actStock.
            String SQL = "select com_codpro, com_cant, cod_tipcan, com_costo, com_lote, com_desc, pro_detalle from compra_con "
                    + "inner join productos on pro_codori=com_codpro where com_nro=" + comcontado.getCodigo();
            DB.executeSQLQuery(SQL);
            double cant = 0;
            while (DB.resultset.next()) {
                CompradetVO detcomp = new CompradetVO();
                detcomp.setProducto(new ProductosVO());
                detcomp.getProducto().setCodorigen(DB.resultset.getString("com_codpro"));
                detcomp.getProducto().setDetalle(DB.resultset.getString("pro_detalle").trim().toUpperCase());
                detcomp.setCantidad(DB.resultset.getDouble("com_cant"));
                detcomp.setTipcantidad(new TipocantVO());
                detcomp.getTipcantidad().setCodigo(DB.resultset.getInt("cod_tipcan"));
                detcomp.setCostog(DB.resultset.getDouble("com_costo"));
                detcomp.setLote(DB.resultset.getString("com_lote"));
                detcomp.setDescuento(DB.resultset.getDouble("com_desc"));
                list.add(detcomp);
                // Running sum of raw quantities shown in lbTotalitem. For example, lines of 2 and
                // 3.5 give 5,5 after formatting, with no currency conversion.
                cant = cant + detcomp.getCantidad();
                // The fifth column is quantity times cost before conversion. For example, 3 units
                // at cost 1500 pass 4500 to ut.aCambio with the selected currency index.
                String[] dat = {detcomp.getProducto().getCodorigen(),
                    detcomp.getProducto().getDetalle(),
                    ut.cambDecimal(detcomp.getCantidad()),
                    ut.cambDecimal(ut.aCambio(detcomp.getCostog(), m)),
                    ut.cambDecimal(ut.aCambio(detcomp.getCantidad() * detcomp.getCostog(), m)),
                    ut.cambDecimal(ut.aCambio(detcomp.getDescuento(), m)),
                    detcomp.getLote().trim()};
                modelo.addRow(dat);
            }
            lbTotalitem.setText(ut.cambDecimal(cant));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de compra contado : " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * With && the header update runs first, and if it fails the payment update is skipped. Stock
     * is changed and the form reset only when both return true.
     */
    private void anContado() {
        if (comcontado != null && list != null && comcontado.getCodigo() > 0) {
            if (anulaConcab() && anulaPagcontado()) {
                actStock();
                JOptionPane.showMessageDialog(null, "Compra anulada con exito!!!");
                inicializa();
            }
        }
    }

    /**
     * Sets com_activo = 1 on the header, which hides it from the cash lookups that require
     * com_activo = 0. It returns true whenever executeUpdate doesn't throw, even when zero rows
     * match.
     */
    private boolean anulaConcab() {
        try {
            DB.conecta();
            String SQL =  "update compracon_cab set com_activo = 1 where com_nro=" + comcontado.getCodigo();
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular cabecera de venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        return false;
    }

    /**
     * Sets pag_borrado = 1 on this purchase's payment rows with pag_tipo = 1. It follows the same
     * success rule as anulaConcab: true unless an exception is thrown.
     */
    private boolean anulaPagcontado() {
        try {
            DB.conecta();
            String SQL = "update pago_comp set pag_borrado= 1  where pag_nrocomp="+comcontado.getCodigo()+" and pag_tipo = 1";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular pago de compra :" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return false;
    }

    /**
     * For each line, reads the lot's stock in depot DEPOSITO and writes it back reduced by the
     * line quantity, then does the same for the product's overall pro_stock. For example, lot
     * stock 10 and product stock 25 with a line of 4 become 6 and 21. A -1 from either read ends
     * the loop and skips the remaining lines. An exception in an update only shows a message, and
     * the loop continues.
     */
    private void actStock() {

        for (CompradetVO ven : list) {

            // cargar stock
            double cantStoc = datStock(ven.getProducto().getCodorigen(), ven.getLote(), DEPOSITO);

            // si hay error
            if (cantStoc == -1) {
                break;
            }

            // nuevo stock
            try {
                DB.conecta();
                String SQL = "update depstock set sto_cantidad=? where sto_codprod=? and sto_lote =? and sto_deposito=?";
                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, cantStoc - ven.getCantidad());
                DB.stmt.setString(2, ven.getProducto().getCodorigen());
                DB.stmt.setString(3, ven.getLote());
                DB.stmt.setInt(4, DEPOSITO);
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar stock : " + e.getMessage());
                e.printStackTrace();
            }

            // cargar cant productos
            double cantProd = datProducto(ven.getProducto().getCodorigen());

            // si hay error
            if (cantProd == -1) {
                break;
            }

            // actualizar productos
            try {
                DB.conecta();
                String SQL = "update productos set pro_stock = ? where pro_codori = ?";
                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, cantProd - ven.getCantidad());
                DB.stmt.setString(2, ven.getProducto().getCodorigen());
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar productos : " + e.getMessage());
                e.printStackTrace();
            }

        }

    }

    /**
     * Returns the sto_cantidad of the first row matching product, lot and depot. It returns -1
     * when no row matches or the query throws, and actStock treats -1 as its stop signal.
     */
    private double datStock(String cod, String lote, int deposito) {
        double cant = 0;

        try {
            DB.conecta();
            String SQL = "select sto_cantidad from depstock where sto_codprod=? and sto_lote=?"
                    + " and sto_deposito=? limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            DB.stmt.setString(2, lote);
            DB.stmt.setInt(3, deposito);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                cant = DB.resultset.getDouble("sto_cantidad");
            } else {
                 JOptionPane.showMessageDialog(null, "Stock no encontrado !!!");
                 cant = -1;
            }

            return cant;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns the product's pro_stock from the first matching row. It returns -1 when the product
     * is not found or the query throws, which ends actStock's loop.
     */
    private double datProducto(String cod) {
        double cantidad = 0;

        try {
            DB.conecta();

            String SQL = "Select pro_stock from productos where pro_codori=? limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                cantidad = DB.resultset.getDouble("pro_stock");
            } else {
                JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                cantidad = -1;
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto : " + e.getMessage());
            cantidad = -1;
        }

        return cantidad;
    }

    /**
     * Credit counterpart of busComcontado. It filters by invoice text and supplier code and also
     * reads the down payment com_entr for lbEntrega. It doesn't clear the table itself. On no
     * match it only shows a message and leaves the current fields as they are.
     */
    private void busComcredito() {
        int m = cmbMoneda.getSelectedIndex();
        try {
            DB.conecta();
            comcredito = new CompracredVO();
            String SQL = "select  com_nro, com_hora, com_fecha, com_total, com_entr, com_desc, com_prove, prov_descr"
                    + " from compracre_cab inner join proveedores on prov_cod=com_prove"
                    + " where com_nrofact=?  and  com_prove=? limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, txtFacnumero.getText());
            DB.stmt.setInt(2, Integer.parseInt(txtCodigo.getText()));
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                comcredito.setCodigo(DB.resultset.getInt("com_nro"));
                comcredito.setHora(DB.resultset.getString("com_hora"));
                comcredito.setTotal(DB.resultset.getDouble("com_total"));
                comcredito.setDesc(DB.resultset.getDouble("com_desc"));
                comcredito.setProveedor(new ProveedoresVO());
                comcredito.getProveedor().setCodigo(DB.resultset.getInt("com_prove"));
                comcredito.getProveedor().setDescripiocn(DB.resultset.getString("prov_descr"));
                comcredito.setEntr(DB.resultset.getDouble("com_entr"));
                txtCodigo.setText(String.valueOf(comcredito.getProveedor().getCodigo()));
                txtNombre.setText(comcredito.getProveedor().getDescripiocn());
                lbTotal.setText(ut.cambDecimal(ut.aCambio(comcredito.getTotal(), m)));
                lbEntrega.setText(ut.cambDecimal(ut.aCambio(comcredito.getEntr(), m)));
                // As in the cash lookup, the detail lookup replaces DB.resultset, so every header
                // column must be read before this call.
                busDetComCredito();
            } else {
                JOptionPane.showMessageDialog(null, "Factura credito no encontrada !!!");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar compra : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Unlike the cash detail lookup, this clears the table itself, then rebuilds list and the rows
     * from compra_cre with the same seven columns and quantity sum.
     */
    private void busDetComCredito() {
        int m = cmbMoneda.getSelectedIndex();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {
            list = new ArrayList<>();
            DB.conecta();
            String SQL = "select com_codpro, com_cant, cod_tipcan, com_costo, com_lote, com_desc, pro_detalle from compra_cre "
                    + "inner join productos on pro_codori=com_codpro where com_nro=" + comcredito.getCodigo();
            DB.executeSQLQuery(SQL);
            double cant = 0;
            while (DB.resultset.next()) {
                CompradetVO detcomp = new CompradetVO();
                detcomp.setProducto(new ProductosVO());
                detcomp.getProducto().setCodorigen(DB.resultset.getString("com_codpro"));
                detcomp.getProducto().setDetalle(DB.resultset.getString("pro_detalle").trim().toUpperCase());
                detcomp.setCantidad(DB.resultset.getDouble("com_cant"));
                detcomp.setTipcantidad(new TipocantVO());
                detcomp.getTipcantidad().setCodigo(DB.resultset.getInt("cod_tipcan"));
                detcomp.setCostog(DB.resultset.getDouble("com_costo"));
                detcomp.setLote(DB.resultset.getString("com_lote"));
                detcomp.setDescuento(DB.resultset.getDouble("com_desc"));
                list.add(detcomp);
                cant = cant + detcomp.getCantidad();
                String[] dat = {detcomp.getProducto().getCodorigen(),
                    detcomp.getProducto().getDetalle(),
                    ut.cambDecimal(detcomp.getCantidad()),
                    ut.cambDecimal(ut.aCambio(detcomp.getCostog(), m)),
                    ut.cambDecimal(ut.aCambio(detcomp.getCantidad() * detcomp.getCostog(), m)),
                    ut.cambDecimal(ut.aCambio(detcomp.getDescuento(), m)),
                    detcomp.getLote()};
                modelo.addRow(dat);
            }
            lbTotalitem.setText(ut.cambDecimal(cant));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de compra contado : " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Same sequence as anContado, but on the credit header and credit payment rows. Stock is
     * reduced through the shared actStock using list.
     */
    private void anCredito() {
        if (comcredito != null && list != null && comcredito.getCodigo() > 0) {
            if (anulaCrecab() && anulaPagcredito()) {
                actStock();
                JOptionPane.showMessageDialog(null, "Compra anulada con exito!!!");
                inicializa();
            }
        }
    }

    /**
     * Sets com_activo = 1 on the credit header. It returns true unless an exception is thrown,
     * whatever the affected row count.
     */
    private boolean anulaCrecab() {
        try {
            DB.conecta();
            String SQL =  "update compracre_cab set com_activo = 1 where com_nro=" + comcredito.getCodigo();
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular cabecera de venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        return false;
    }

    /**
     * Marks as deleted this purchase's payment rows with pag_tipo 2 or 3. The parentheses keep the
     * OR inside the condition on pag_nrocomp.
     */
    private boolean anulaPagcredito() {
        try {
            DB.conecta();
            String SQL = "update pago_comp set pag_borrado= 1  where pag_nrocomp="+comcredito.getCodigo()
                    + " and (pag_tipo = 2 or pag_tipo = 3)";
           
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular pago de compra :" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return false;
    }

    public void pasDatos(int operacion, int numoperacion, int usuario) {

    }

    /**
     * Stores the user id only when login is true, so a failed login leaves the earlier value, 0 by
     * default, for the reason form.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login) {
            usuario = usuarios;
        }
    }

    /**
     * Central F-key map: F5 recover, F6 annul, F8 cancel, F10 print, F11 exit. Each key handler
     * calls it, and it clicks the button so the same action listener runs. Only one key code can
     * match per event.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnRecuperar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) {
            btnAnular.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    public void numOperacion(int numero) {

    }

    /**
     * Loads a purchase by internal number. The string "CONTADO" routes to the cash lookup and any
     * other value to the credit lookup. tipo must be non-null because equals is called on it.
     */
    public void numOperaciones(int numero, String tipo) {
        if (tipo.equals("CONTADO")) {
            busComcontadoCodigo(numero);
        } else {
            busComcreditoCodigo(numero);
        }
    }

    /**
     * Looks up an active cash header by internal number rather than invoice. It then fills the
     * same widgets as busComcontado and also writes the stored invoice number into the formatted
     * field.
     */
    private void busComcontadoCodigo(int codigo) {
        int m = cmbMoneda.getSelectedIndex();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        comcontado = new CompracontVO();
        try {
            DB.conecta();
            String SQL = "select com_nro, com_hora, com_fecha, com_total, com_desc, com_proveedor, prov_descr, com_nrofact from compracon_cab "
                    + "inner join proveedores on prov_cod=com_proveedor where com_nro=" + codigo + " and com_activo = 0 limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                comcontado.setCodigo(DB.resultset.getInt("com_nro"));
                comcontado.setHora(DB.resultset.getString("com_hora"));
                comcontado.setFecha(DB.resultset.getString("com_fecha"));
                comcontado.setTotalcom(DB.resultset.getDouble("com_total"));
                comcontado.setDescuento(DB.resultset.getDouble("com_desc"));
                comcontado.setProveedor(new ProveedoresVO());
                comcontado.getProveedor().setCodigo(DB.resultset.getInt("com_proveedor"));
                comcontado.getProveedor().setDescripiocn(DB.resultset.getString("prov_descr"));

                // Forcing the cash type makes the later annul and print actions take the cash
                // branch for this purchase.
                cmbTipo.setSelectedIndex(0);
                txtCodigo.setText(String.valueOf(comcontado.getProveedor().getCodigo()));
                txtNombre.setText(comcontado.getProveedor().getDescripiocn());
                lbTotal.setText(ut.cambDecimal(ut.aCambio(comcontado.getTotalcom(), m)));
                lbEntrega.setText("0,00");
                // com_nrofact is read here, before busDetComContado runs its own query and
                // replaces DB.resultset.
                txtFacnumero.setValue(DB.resultset.getString("com_nrofact"));
                busDetComContado();
            } else {
                JOptionPane.showMessageDialog(null, "Factura no encontrada!!");
                inicializa();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar compra contado : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Credit lookup by internal number. Unlike the cash one, it has no com_activo condition, and
     * on no match it only shows a message.
     */
    private void busComcreditoCodigo(int codigo) {
        int m = cmbMoneda.getSelectedIndex();
        try {
            DB.conecta();
            comcredito = new CompracredVO();
            String SQL = "select  com_nro, com_hora, com_fecha, com_total, com_entr, com_desc, com_prove, prov_descr, com_nrofact"
                    + " from compracre_cab inner join proveedores on prov_cod=com_prove"
                    + " where com_nro=" + codigo + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                comcredito.setCodigo(DB.resultset.getInt("com_nro"));
                comcredito.setHora(DB.resultset.getString("com_hora"));
                comcredito.setTotal(DB.resultset.getDouble("com_total"));
                comcredito.setDesc(DB.resultset.getDouble("com_desc"));
                comcredito.setProveedor(new ProveedoresVO());
                comcredito.getProveedor().setCodigo(DB.resultset.getInt("com_prove"));
                comcredito.getProveedor().setDescripiocn(DB.resultset.getString("prov_descr"));
                comcredito.setEntr(DB.resultset.getDouble("com_entr"));
                // Forcing the credit type makes a later annul take the credit branch through
                // anCredito.
                cmbTipo.setSelectedIndex(1);
                txtCodigo.setText(String.valueOf(comcredito.getProveedor().getCodigo()));
                txtNombre.setText(comcredito.getProveedor().getDescripiocn());
                lbTotal.setText(ut.cambDecimal(ut.aCambio(comcredito.getTotal(), m)));
                lbEntrega.setText(ut.cambDecimal(ut.aCambio(comcredito.getEntr(), m)));
                // The invoice number is read before busDetComCredito replaces DB.resultset with
                // its line query.
                txtFacnumero.setValue(DB.resultset.getString("com_nrofact"));
                busDetComCredito();
            } else {
                JOptionPane.showMessageDialog(null, "Factura credito no encontrada !!!");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar compra : " + e.getMessage());
            e.printStackTrace();
        }
    }

}
