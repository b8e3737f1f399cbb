/*
 * A modal Swing dialog records a bank movement (income, expense or transfer) against one account
 * fixed at construction, or edits an existing movement after numOperacion. The constructor fills
 * the account and movement-type combos from DAOCuenta and DAOTipomovimiento_banco, then
 * inicializar resets the form and the shared obj value object. Choosing a transfer type enables
 * the counterpart-account combo and the exchange controls, and the CAMBIO box reloads that combo
 * with accounts in the same or a different currency. On save, validar checks the fields, obj is
 * filled, and DAOIngreso_egreso_banco inserts one row, inserts two for a transfer, or modifies an
 * existing one, all inside one CadConexion transaction.
 */
package formularios.CuentasBancarias;

import Controler.DAOCuenta;
import Controler.DAOIngreso_egreso_banco;
import Controler.DAOTipomovimiento_banco;

import Model.CuentaVO;
import Model.Ingreso_egreso_bancoVO;
import Model.Tipomovimiento_bancoVO;
import Model.UsuarioVO;

import Util.InterfaceActualizar;
import Util.InterfaceOperacion;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jdbc.CadConexion;

/**
 * The save path decides between a single movement and a two-row transfer by reading whether
 * cmbCuentaDestinoOrigen is enabled. Every place that enables or disables that combo therefore
 * changes what gets written.
 */
public class EntradaoSalidaCuenta extends javax.swing.JDialog implements InterfaceSeguridad,InterfaceOperacion{
    /**
     * Numeric user code from Login. It is written into every saved movement and stays 0 if Login
     * is never called.
     */
    private int usuario;
    /**
     * User value object from Login. It is only forwarded to the movement-type admin dialog.
     */
    private UsuarioVO usua;
    /**
     * Account this dialog posts against. cargaCuenta compares each listed account to it by equals
     * and by moneda, so it must be assigned before cargaCuenta runs.
     */
    private final CuentaVO cuenta;
   
    /**
     * Shared static helper behind every parse, format and keystroke filter in the dialog.
     */
    public static utGen ut=new utGen();
    /**
     * Movement being built or edited. inicializar swaps in a new one and numOperacion replaces it
     * with the stored movement; on save, its codigo chooses between insert and modify.
     */
    private Ingreso_egreso_bancoVO obj;
    /**
     * Order matters here. initComponents creates the combos, cuenta is set before cargaCuenta
     * reads it, and cmbOrigen fills the types. Only then can the fixed account be selected by
     * equals and the form be reset. cmbCuenta stays disabled, so the posting account cannot be
     * changed by the user.
     */
    public EntradaoSalidaCuenta(JDialog parent, boolean modal,CuentaVO cta) {
        super(parent, modal);
        initComponents();
        cmbCuenta.setEnabled(false);
        this.cuenta=cta;
        cargaCuenta(true);
        cmbOrigen();
        cmbCuenta.setSelectedItem(this.cuenta);
        cmbCuentaDestinoOrigen.setEnabled(false);
        inicializar();
        
    }

    /**
     * Lays out the form with absolute pixel positions in a 730x470 panel. The combo models set
     * here are placeholders; cargaCuenta and cmbOrigen replace them right after in the
     * constructor.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jLabel2 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        label = new javax.swing.JLabel();
        btnGuardar = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        cmbCuenta = new javax.swing.JComboBox<>();
        txtComprobante = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox<String>();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        cmbOrigen = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jLabel8 = new javax.swing.JLabel();
        cmbCuentaDestinoOrigen = new javax.swing.JComboBox<>();
        chkCambio = new javax.swing.JCheckBox();
        txtCotizacion = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("FECHA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 96, 25));

        txtFecha.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // The Enter listener is attached to the chooser's inner editor text field, where typing
        // happens, and moves focus to the amount.
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, 150, 25));
        ((JTextField)txtFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter(){public void keyPressed(KeyEvent e) {if ((int)e.getKeyChar()==KeyEvent.VK_ENTER){txtMonto.requestFocus();} }});
        // Defaults the date to today. inicializar does not touch it, so the last chosen date
        // carries over between new entries.
        txtFecha.setDate(new Date());

        jLabel2.setText("<html>DESTINO/ORIGEN<br>TRANSFERENCIA<html>");
        jLabel2.setVerticalAlignment(SwingConstants.TOP);
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 320, 100, 60));

        txtMonto.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtMonto.setHorizontalAlignment(SwingConstants.RIGHT);
        // Starts at "0"; the focus-lost handler puts "0" back whenever the field is left empty.
        txtMonto.setText("0");
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 80, 150, 25));

        jLabel3.setText("COMPROBANTE");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 80, 25));

        txtDescripcion.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 240, 593, 25));

        label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setText("REGISTRO DE INGRESO-EGRESO BANCARIO");
        jPanel1.add(label, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 700, 20));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("GUARDAR");
        btnGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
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
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 360, 127, -1));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        jButton3.setText("CANCELAR");
        jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 360, 127, -1));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        jButton2.setText("SALIR");
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        // SALIR takes focus without running input verification on the field being left, so a
        // field's verifier cannot hold up closing.
        jButton2.setVerifyInputWhenFocusTarget(false);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 360, 127, -1));

        // Placeholder entries only; cargaCuenta replaces them with CuentaVO objects.
        cmbCuenta.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CHEQUE", "DEPOSITO", "TRASFERENCIA" }));
        cmbCuenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCuentaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCuenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 200, 590, 25));

        txtComprobante.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtComprobante.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtComprobanteKeyPressed(evt);
            }
        });
        jPanel1.add(txtComprobante, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 280, 593, 25));

        jLabel4.setText("DETALLE");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 80, 25));

        // The selected index drives the save logic. 0 is the placeholder that validar rejects, and
        // 1 and 2 are stored as tipo 0 and 1 (index minus one). 3 and 4 are the two transfer
        // directions that enable the counterpart combo. numOperacion later cuts this list to its
        // first three entries.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "NINGUNA", "INGRESO", "EGRESO", "TRANSFERENCIA A", "TRANSFERENCIA DE" }));
        cmbTipo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoItemStateChanged(evt);
            }
        });
        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 120, 590, 25));

        jLabel5.setText("MONTO");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 96, 25));

        jLabel6.setText("TIPO");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 96, 25));

        jLabel7.setText("ORIGEN");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 96, 25));

        // Placeholders replaced by the cmbOrigen method, which puts "NINGUNA" at index 0 and the
        // movement types after it.
        cmbOrigen.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CHEQUE", "DEPOSITO", "TRASFERENCIA" }));
        cmbOrigen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbOrigenActionPerformed(evt);
            }
        });
        cmbOrigen.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbOrigenKeyPressed(evt);
            }
        });
        jPanel1.add(cmbOrigen, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 160, 520, 25));

        jButton1.setText("...");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 160, 60, -1));

        jLabel8.setText("CUENTA");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 96, 25));

        // Placeholders replaced by cargaCuenta, which puts "NINGUNO" at index 0 followed by the
        // eligible counterpart accounts.
        cmbCuentaDestinoOrigen.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CHEQUE", "DEPOSITO", "TRASFERENCIA" }));
        cmbCuentaDestinoOrigen.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCuentaDestinoOrigenKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCuentaDestinoOrigen, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 320, 590, 25));

        // Exchange box, shown only for transfer types. Its item listener reloads the counterpart
        // accounts by currency.
        chkCambio.setText("CAMBIO");
        chkCambio.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                chkCambioItemStateChanged(evt);
            }
        });
        chkCambio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCambioActionPerformed(evt);
            }
        });
        jPanel1.add(chkCambio, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 80, -1, -1));

        txtCotizacion.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtCotizacion.setHorizontalAlignment(SwingConstants.RIGHT);
        // Exchange rate, read only while CAMBIO is checked; in that case validar requires it to be
        // above zero.
        txtCotizacion.setText("0");
        txtCotizacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusLost(evt);
            }
        });
        txtCotizacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyTyped(evt);
            }
        });
        jPanel1.add(txtCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 80, 150, 25));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 730, 470));

        setSize(new java.awt.Dimension(746, 490));
        setLocationRelativeTo(null);
    }

    /**
     * Validation failures from validar and errors while filling obj reach the outer catch and are
     * shown as their message. Database errors are handled by the inner try, which rolls back.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        try{
            this.validar();
            obj.setDescripcion(this.txtDescripcion.getText());
            obj.setComprobante(this.txtComprobante.getText());
            obj.setMonto(ut.cambNumero(txtMonto.getText()));
            // The date is stored as a dd/MM/yyyy string, the same pattern the chooser displays.
            obj.setFecha(new SimpleDateFormat("dd/MM/yyyy").format(txtFecha.getDate()));
            obj.setHora(ut.getHora());
            // Maps the combo index to the stored tipo: INGRESO (index 1) gives 0 and EGRESO (index
            // 2) gives 1. Transfers get their final tipo in the insert branch below.
            obj.setTipo(this.cmbTipo.getSelectedIndex()-1);
            obj.setMovimiento((Tipomovimiento_bancoVO)this.cmbOrigen.getSelectedItem());
            obj.setMaquina(ut.nombrePC());
            obj.setCuenta((CuentaVO)this.cmbCuenta.getSelectedItem());
            obj.setUsuario(new UsuarioVO());
            obj.getUsuario().setCodigo(this.usuario);
            // A non-transfer movement gets one blank CuentaVO as both origin and destination
            // instead of null.
            CuentaVO cuenta=new CuentaVO();
            obj.setCuentaOrigen(cuenta);
            obj.setCuentaDestino(cuenta);
            // Index 3 (TRANSFERENCIA A) makes the fixed account the origin and the chosen account
            // the destination; index 4 reverses the pair. For example, choosing account B with
            // index 4 records B as origin and the fixed account as destination.
            if (this.cmbCuentaDestinoOrigen.isEnabled()){
                if (this.cmbTipo.getSelectedIndex()==3){
                    obj.setCuentaOrigen((CuentaVO)this.cmbCuenta.getSelectedItem());
                    obj.setCuentaDestino((CuentaVO)this.cmbCuentaDestinoOrigen.getSelectedItem());
                }else{
                    obj.setCuentaOrigen((CuentaVO)this.cmbCuentaDestinoOrigen.getSelectedItem());
                    obj.setCuentaDestino((CuentaVO)this.cmbCuenta.getSelectedItem());
                }
                
            }
            boolean guardado=false;
            try{
                CadConexion.conectar();
                // Autocommit is turned off so both rows of a transfer are committed together; if
                // the second insert fails, the rollback also drops the first.
                CadConexion.autocommit(false);
                if (obj.getCodigo()<=0){
                    // A transfer writes two rows from the same obj. The first row is for the fixed
                    // account, with tipo 1 for index 3 or tipo 0 for index 4. obj is then switched
                    // to the counterpart account with the opposite tipo, so one side carries
                    // EGRESO's code and the other INGRESO's.
                    if (this.cmbCuentaDestinoOrigen.isEnabled()){
                        obj.setTipo(this.cmbTipo.getSelectedIndex()==3?1:0);
                        DAOIngreso_egreso_banco.insert(CadConexion.getConn(), obj);
                        obj.setCuenta((CuentaVO)this.cmbCuentaDestinoOrigen.getSelectedItem());
                        obj.setTipo(this.cmbTipo.getSelectedIndex()==3?0:1);
                        // With CAMBIO checked, only the counterpart row's amount is converted: it
                        // is divided by the rate when the fixed account's moneda is 1, and
                        // multiplied otherwise. For example, amount 700000 at rate 7000 gives 100
                        // when moneda is 1, while amount 100 at rate 7000 gives 700000 otherwise.
                        // validar requires a positive rate, so the division never hits zero.
                        if (this.chkCambio.isSelected()){
                            obj.setMonto(this.cuenta.getMoneda()==1?
                                         ut.cambNumero(txtMonto.getText())/ut.cambNumero(this.txtCotizacion.getText()):
                                         ut.cambNumero(txtMonto.getText())*ut.cambNumero(this.txtCotizacion.getText()));
                        }
                        DAOIngreso_egreso_banco.insert(CadConexion.getConn(), obj);
                    }else{
                        DAOIngreso_egreso_banco.insert(CadConexion.getConn(), obj);
                    }
                }else{
                    // A positive codigo marks an existing movement, which is updated with modify;
                    // the two-row transfer split does not apply on this path.
                    DAOIngreso_egreso_banco.modify(CadConexion.getConn(), obj);
                }
                CadConexion.commit();
                guardado=true;
                JOptionPane.showMessageDialog(null, "Guardado correctamente!");
            }catch (Exception e){
                // Rolls back any half-written transfer, then shows the exception object itself
                // rather than just its message.
                CadConexion.rollback();
                JOptionPane.showMessageDialog(null, e);
            }finally{
                // The connection is always closed. Only after a successful save, an edited movement
                // (positive codigo) refreshes the owner and closes, and a new entry clears the form
                // for the next one. The owner must implement InterfaceActualizar, or the cast
                // throws.
                CadConexion.close();
                if (guardado){
                    if (obj.getCodigo()>0){
                        ((InterfaceActualizar)this.getOwner()).actualizar();
                        this.dispose();
                    }else{
                        this.inicializar();
                    }
                }
            }
       }catch (Exception ex){
           // validar's messages reach the user here; for example, "CARGUE MONTO" appears when the
           // amount parses to zero or less.
           JOptionPane.showMessageDialog(this, ex.getMessage());
       }
    }                                          

    /**
     * CANCELAR closes the dialog when editing an existing movement, and only clears the form when
     * entering a new one.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        if (obj.getCodigo()>0) {
            this.dispose();
        }else{
           this.inicializar();
        }
    }                                        

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {                                    
        // Each field's Enter handler moves focus along a fixed path: amount, tipo, origen,
        // detalle, comprobante, then save.
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
             cmbTipo.requestFocus();
        }
    }                                   

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
              txtComprobante.requestFocus();
        }
    }                                         

    /**
     * Enter on the save button clicks it, which ends the keyboard path through the form.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
               btnGuardar.doClick();
        }
    }                                     

    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
       
    }                                 

    /**
     * SALIR closes without saving, in either mode.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        this.dispose();
    }                                        

    /**
     * Each typed character is passed to ut.soloDecimales before the field gets it.
     */
    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {                                  
        ut.soloDecimales(evt);
    }                                 

    /**
     * After each key, the text is rewritten through ut.mascaraDecimal, so the field shows the
     * masked form while typing.
     */
    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {                                     
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }                                    

    /**
     * An empty field is set to "0" first so cambNumero always gets text; the value is then parsed
     * and rewritten with cambDecimal2.
     */
    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {                                   
        if (this.txtMonto.getText().equals("")) this.txtMonto.setText("0");
        this.txtMonto.setText(ut.cambDecimal2(ut.cambNumero(this.txtMonto.getText())));
    }                                  

    private void txtComprobanteKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
             btnGuardar.requestFocus();
        }
    }                                         

    private void cmbOrigenActionPerformed(java.awt.event.ActionEvent evt) {                                          
        
    }                                         

    /**
     * The admin dialog is modal, so show blocks until it closes. The movement types are then
     * reloaded so new ones appear, which also puts the selection back on the placeholder.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        FormAdministrarMovimientoBanco dialog=new FormAdministrarMovimientoBanco(null,true);
        dialog.Login(this.usuario, true,this.usua);
        dialog.show();
        this.cmbOrigen();
    }                                        

    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {                                   
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
             cmbOrigen.requestFocus();
        }
    }                                  

    private void cmbOrigenKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
             txtDescripcion.requestFocus();
        }
    }                                   

    private void cmbCuentaKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
             txtDescripcion.requestFocus();
        }
    }                                    

    private void cmbCuentaDestinoOrigenKeyPressed(java.awt.event.KeyEvent evt) {                                                  
        
    }                                                 

    /**
     * Acts only on SELECTED events (state 1), because a selection change also fires DESELECTED for
     * the old item. Indices 3 and 4 enable the counterpart combo and show the exchange controls.
     * Any other choice disables the combo and clears CAMBIO and the rate, so a stale rate never
     * reaches a non-transfer save.
     */
    private void cmbTipoItemStateChanged(java.awt.event.ItemEvent evt) {                                         
       if (1==evt.getStateChange()){
           if (this.cmbTipo.getSelectedIndex()==3 || this.cmbTipo.getSelectedIndex()==4){
               this.cmbCuentaDestinoOrigen.setEnabled(true);
               this.chkCambio.setVisible(true);
               this.txtCotizacion.setVisible(true);
           }else{
               this.cmbCuentaDestinoOrigen.setEnabled(false);
               this.chkCambio.setSelected(false);
               this.chkCambio.setVisible(false);
               this.txtCotizacion.setVisible(false);
               this.txtCotizacion.setText("0");
           }
       }
    }                                        

    /**
     * Same rule as the amount: an empty field becomes "0", then the value is parsed and
     * reformatted.
     */
    private void txtCotizacionFocusLost(java.awt.event.FocusEvent evt) {                                        
        if (this.txtCotizacion.getText().equals("")) this.txtCotizacion.setText("0");
        this.txtCotizacion.setText(ut.cambDecimal2(ut.cambNumero(this.txtCotizacion.getText())));
    }                                       

    private void txtCotizacionKeyPressed(java.awt.event.KeyEvent evt) {                                         
        
    }                                        

    private void txtCotizacionKeyReleased(java.awt.event.KeyEvent evt) {                                          
        this.txtCotizacion.setText(ut.mascaraDecimal(this.txtCotizacion.getText()));
    }                                         

    /**
     * Rate keystrokes are filtered and masked the same way as the amount.
     */
    private void txtCotizacionKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.soloDecimales(evt);
    }                                      

    /**
     * Checking CAMBIO (state 1) relists counterpart accounts in a different currency, and
     * unchecking (state 2) relists those in the same currency. cargaCuenta empties cmbCuenta too,
     * so the fixed account is reselected afterwards. The counterpart selection falls back to
     * "NINGUNO".
     */
    private void chkCambioItemStateChanged(java.awt.event.ItemEvent evt) {                                          
        if (1==evt.getStateChange()){
            this.cargaCuenta(false);
        }else{
            if (2==evt.getStateChange()){
                this.cargaCuenta(true);
            }
        }
        this.cmbCuenta.setSelectedItem(this.cuenta);
    }                                         

    private void chkCambioActionPerformed(java.awt.event.ActionEvent evt) {                                          
        
    }                                         

    /**
     * Standalone launcher: opens the dialog with no parent and exits the JVM when its window
     * closes.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                EntradaoSalidaCuenta dialog = new EntradaoSalidaCuenta(null,true,null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }


    public static void pasarDatos(int origens) {
       
    }        
    private javax.swing.JButton btnGuardar;
    private javax.swing.JCheckBox chkCambio;
    private javax.swing.JComboBox cmbCuenta;
    private javax.swing.JComboBox cmbCuentaDestinoOrigen;
    private javax.swing.JComboBox cmbOrigen;
    private javax.swing.JComboBox<String> cmbTipo;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    /**
     * Public static and reassigned by each instance's initComponents, so it refers to the heading
     * of the most recently built dialog.
     */
    public static javax.swing.JLabel label;
    private javax.swing.JTextField txtComprobante;
    private javax.swing.JTextField txtCotizacion;
    private javax.swing.JTextField txtDescripcion;
    private com.toedter.calendar.JDateChooser txtFecha;
    private javax.swing.JTextField txtMonto;
   
    /**
     * Rebuilds both account combos from DAOCuenta.listaCuenta. cmbCuenta gets every account. The
     * counterpart combo gets "NINGUNO" at index 0, then each account other than the fixed one
     * (compared by equals) whose moneda matches the fixed account's when monedasIguales is true,
     * or differs when it is false. For example, with the fixed account at moneda 1 and accounts A
     * (1) and B (2), true lists A and false lists B.
     */
    private void cargaCuenta(boolean monedasIguales){
        this.cmbCuenta.removeAllItems();
        this.cmbCuentaDestinoOrigen.removeAllItems();
        this.cmbCuentaDestinoOrigen.addItem("NINGUNO");
        List<CuentaVO> lista=DAOCuenta.listaCuenta();
        for(int i=0;i<lista.size();i++){
           CuentaVO cuenta=lista.get(i);
           this.cmbCuenta.addItem(cuenta);
           if (monedasIguales){
               if (this.cuenta.equals(cuenta)==false && this.cuenta.getMoneda()==cuenta.getMoneda()){
                   this.cmbCuentaDestinoOrigen.addItem(cuenta);
               }
           }else{
               if (this.cuenta.equals(cuenta)==false && this.cuenta.getMoneda()!=cuenta.getMoneda()){
                   this.cmbCuentaDestinoOrigen.addItem(cuenta);
               }
           }
        }
    }
    /**
     * Rebuilds the movement-type combo with "NINGUNA" at index 0, which validar treats as no
     * selection, followed by each type from DAOTipomovimiento_banco.
     */
    private void cmbOrigen(){
        this.cmbOrigen.removeAllItems();
        this.cmbOrigen.addItem("NINGUNA");
        List<Tipomovimiento_bancoVO> lista=DAOTipomovimiento_banco.listarTipomovimiento_banco();
        for(int i=0;i<lista.size();i++){
           Tipomovimiento_bancoVO tipoMovimiento=lista.get(i);
           this.cmbOrigen.addItem(tipoMovimiento);
        }
    }
    /**
     * Stores the user code and value object; the login flag is not used.
     */
    @Override
    public void Login(int usuario, boolean login,UsuarioVO usua) {
        this.usuario=usuario;
        this.usua=usua;
    }
    /**
     * Checks run in this order and stop at the first failure, whose text becomes the exception
     * message. The counterpart check applies only while that combo is enabled, which means for
     * transfer types. The rate check applies only while CAMBIO is checked.
     */
    public void validar()throws Exception{
         if (ut.cambNumero(this.txtMonto.getText())<=0) throw new Exception("CARGUE MONTO");
         if (this.cmbTipo.getSelectedIndex()==0 ) throw new Exception("SELECCIONE TIPO");
         if (this.cmbOrigen.getSelectedIndex()==0 ) throw new Exception("SELECCIONE ORIGEN");
         if (ut.trim(txtDescripcion.getText()).equals("") ) throw new Exception("CARGUE DETALLE");
         if (ut.trim(txtComprobante.getText()).equals("") ) throw new Exception("CARGUE COMPROBANTE");
         if (this.cmbCuentaDestinoOrigen.isEnabled() && this.cmbCuentaDestinoOrigen.getSelectedIndex()==0 ) throw new Exception("SELECCIONE CUENTA DESTINO");
         if (this.chkCambio.isSelected() && ut.cambNumero(this.txtCotizacion.getText())<=0) throw new Exception("CARGUE COTIZACION");
    }
    /**
     * Resets the form for a new entry: a fresh obj, cleared text, placeholders selected, and
     * transfer controls disabled and hidden. The fixed account is reselected and focus goes to the
     * amount; the date is left as it was.
     */
    private void inicializar(){
        obj=new Ingreso_egreso_bancoVO();
        this.txtMonto.setText("0");
        this.txtDescripcion.setText("");
        this.txtComprobante.setText("");
        this.cmbTipo.setSelectedIndex(0);
        this.cmbOrigen.setSelectedIndex(0);
        this.cmbCuentaDestinoOrigen.setSelectedIndex(0);
        this.cmbCuentaDestinoOrigen.setEnabled(false);
        this.chkCambio.setSelected(false);
        this.chkCambio.setVisible(false);
        this.txtCotizacion.setVisible(false);
        this.txtCotizacion.setText("0");
        // Matches the fixed account by CuentaVO equals against the combo's items.
        this.cmbCuenta.setSelectedItem(this.cuenta);
        this.txtMonto.requestFocus();
    }

    
    /**
     * Loads movement number numero for editing. cargarTipoBasico first cuts the type list to
     * NINGUNA, INGRESO and EGRESO. Adding NINGUNA to the emptied combo selects it and fires the
     * item listener, which hides the transfer controls. Errors are printed to the stack trace and
     * not shown to the user.
     */
    @Override
    public void numOperacion(int numero) {
        this.cargarTipoBasico();
        try {
            CadConexion.conectar();
            obj=DAOIngreso_egreso_banco.get(CadConexion.getConn(),numero);
            this.cargarInterface(obj);
        } catch (Exception e) { 
            e.printStackTrace(); 
        } finally { 
            CadConexion.close(); 
        } 
    }

    @Override
    public void numOperaciones(int numero, String cliente) {
        
    }
    /**
     * Copies a stored movement into the fields. Stored tipo plus one gives the combo index (0
     * becomes INGRESO, 1 becomes EGRESO), and the combos are matched by equals. The counterpart
     * combo is disabled afterwards, so a later save takes the single-row path.
     */
    private void cargarInterface(Ingreso_egreso_bancoVO obj){
       this.txtMonto.setText(ut.cambDecimalSinMensaje(obj.getMonto()));
       this.txtFecha.setDate(ut.stringData(obj.getFecha()));
       this.txtDescripcion.setText(ut.trim(obj.getDescripcion()));
       this.txtComprobante.setText(ut.trim(obj.getComprobante()));
       this.cmbTipo.setSelectedIndex(obj.getTipo()+1);
       this.cmbCuenta.setSelectedItem(obj.getCuenta());
       this.cmbOrigen.setSelectedItem(obj.getMovimiento());
       this.cmbCuentaDestinoOrigen.setSelectedItem(obj.getCuentaDestino());
       this.cmbCuentaDestinoOrigen.setEnabled(false);
    }
    /**
     * Replaces the five-entry type list with its first three, leaving no transfer choices.
     */
    public void cargarTipoBasico(){
        this.cmbTipo.removeAllItems();
        this.cmbTipo.addItem("NINGUNA");
        this.cmbTipo.addItem("INGRESO");
        this.cmbTipo.addItem("EGRESO");
       
    }
}
