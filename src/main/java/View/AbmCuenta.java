/*
 * Modal Swing dialog that creates, edits and deletes bank accounts through DAOCuenta, with a bank
 * list from DAOBanco and exchange rates from DAOCotizacion. A mode button or its function key
 * stores the operation in OPCION and opens the account-number field. Enter there looks the number
 * up and either loads the record through cargaCuenta or, when adding, unlocks the fields for a new
 * account. Grabar runs datosOk, then grabar, whose cargar step converts the amounts into the
 * currency at list index 0 and fills per-currency columns before the DAO call chosen by OPCION.
 * The amounts fondo, fondoingre, giro and sobregiro are shared fields kept in the currency picked
 * in cmbMoneda while the form is edited, and inicializar switches which fields and buttons are
 * enabled.
 */
package View;

import Controler.DAOBanco;
import Controler.DAOCotizacion;
import Controler.DAOCuenta;
import Controler.DAOPanControl;

import Model.BancoVO;
import Model.CotizacionVO;
import Model.CuentaVO;
import Model.PanControlVO;

import Util.InterfaceCuenta;
import Util.utLib;

import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.util.List;

public class AbmCuenta extends javax.swing.JDialog implements InterfaceCuenta{
    /**
     * Creates new form AbmCuenta
     */
  
    
    private static final int AGREGAR= 1;
    private static final int MODIFICAR= 2;
    private static final int BORRAR= 3;
    
    /**
     * initComponents must come first, since every later step touches the components it creates.
     * Field initializers and the instance initializer block run right after super returns, so conf
     * and cotiza are loaded before inicializar reads conf.getPc_moneda(). cargaBanco has to
     * precede inicializar, because state 2 calls cmbBanco.setSelectedIndex(0), which JComboBox
     * rejects with IllegalArgumentException on an empty list.
     */
    public AbmCuenta(java.awt.Frame Principal, boolean modal) {
        super(Principal, modal);
        initComponents();
        cargaBanco();
        inicializar(false,MODIFICAR);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        cmbBanco = new javax.swing.JComboBox();
        txtNumcuenta = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtFondo = new javax.swing.JTextField();
        lbGiro = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtFondoingresar = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        txtTitular = new javax.swing.JTextField();
        jButtonNuevobanco = new javax.swing.JButton();
        jButtonBuscar = new javax.swing.JButton();
        jCheckBoxCuentatargetas = new javax.swing.JCheckBox();
        jPanelBotones = new javax.swing.JPanel();
        jBtnAgregar = new javax.swing.JButton();
        jBtnModificar = new javax.swing.JButton();
        jBtnBorrar = new javax.swing.JButton();
        jBtnGrabar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();
        jBtnSalir = new javax.swing.JButton();

        // Closing disposes only this dialog and leaves the owner frame open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel1.setForeground(new java.awt.Color(51, 0, 204));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Registro de Cuentas Bancarias");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 0, 680, -1));

        cmbBanco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbBancoKeyPressed(evt);
            }
        });
        jPanel2.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 70, 120, 20));

        txtNumcuenta.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The idle and number-entry states both put this "0" back. Enter on the field treats any
        // non-empty text, this placeholder included, as a number to look up.
        txtNumcuenta.setText("0");
        txtNumcuenta.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumcuentaFocusGained(evt);
            }
        });
        txtNumcuenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumcuentaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumcuentaKeyTyped(evt);
            }
        });
        jPanel2.add(txtNumcuenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 70, 150, -1));

        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });
        jPanel2.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 70, 180, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("CODIGO");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 60, -1));

        // Read-only, so the code comes either from DAOCuenta.ultimoCod() + 1 when adding or from
        // the loaded record, and cargar parses it with Integer.parseInt.
        txtCodigo.setEditable(false);
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        jPanel2.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 70, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("F3 NUMERO DE CUENTA");
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 50, -1, -1));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel4.setText("DESCRIPCION DE CUENTA");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 50, -1, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel5.setText("BANCO");
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 50, -1, -1));

        // Read-only total that shows fondo with the pending entry from txtFondoingresar already
        // added, as computed when that field loses focus.
        txtFondo.setEditable(false);
        txtFondo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFondo.setText("0,00");
        jPanel2.add(txtFondo, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 120, 120, -1));

        // Shows giro. When the loaded sobregiro is above zero, giro is recomputed from it and the
        // total each time the entry field loses focus.
        lbGiro.setBackground(new java.awt.Color(255, 51, 51));
        lbGiro.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbGiro.setText("0,00");
        lbGiro.setOpaque(true);
        jPanel2.add(lbGiro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 120, 230, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel7.setText("FONDO DE CUENTA");
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 100, -1, -1));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel8.setText("GIROS DE CUENTA");
        jPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 100, -1, 10));

        // Amounts are typed with a comma as decimal separator and dots for grouping, and
        // cambNumero turns them into a double on focus loss.
        txtFondoingresar.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFondoingresar.setText("0,00");
        txtFondoingresar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtFondoingresarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFondoingresarFocusLost(evt);
            }
        });
        txtFondoingresar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFondoingresarKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtFondoingresarKeyTyped(evt);
            }
        });
        jPanel2.add(txtFondoingresar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 120, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel6.setText("FONDO A INGRESAR");
        jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, -1, -1));

        // The order is relied on by index: cargar and cargaCuenta treat index 0 as the unconverted
        // currency and 1 to 4 as dollar, real, peso and euro. conf.getPc_moneda() is also applied
        // directly as an index into this list.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel2.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 70, 105, 20));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel9.setText("MONEDA");
        jPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 50, -1, -1));

        jLabel10.setText("TITULAR");
        jPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 150, -1, -1));

        txtTitular.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTitularKeyPressed(evt);
            }
        });
        jPanel2.add(txtTitular, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 150, 430, -1));

        jButtonNuevobanco.setText("N. BANCO");
        jButtonNuevobanco.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNuevobancoActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonNuevobanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 70, 100, -1));

        jButtonBuscar.setText("F3 Ver");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 70, 70, -1));

        // Stored inverted: cargar writes 0 to cuen_cuentatargetas when this box is ticked and 1
        // when it is not, and cargaCuenta reads it back the same way.
        jCheckBoxCuentatargetas.setText("CUENTA DE TARGETAS");
        jPanel2.add(jCheckBoxCuentatargetas, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 120, 160, -1));

        jPanelBotones.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanelBotonesKeyPressed(evt);
            }
        });

        jBtnAgregar.setText("F2 Agregar");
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

        javax.swing.GroupLayout jPanelBotonesLayout = new javax.swing.GroupLayout(jPanelBotones);
        jPanelBotones.setLayout(jPanelBotonesLayout);
        jPanelBotonesLayout.setHorizontalGroup(
            jPanelBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelBotonesLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jBtnAgregar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnModificar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnBorrar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnGrabar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnCancelar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnSalir)
                .addContainerGap(51, Short.MAX_VALUE))
        );
        jPanelBotonesLayout.setVerticalGroup(
            jPanelBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelBotonesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jBtnAgregar)
                    .addComponent(jBtnModificar)
                    .addComponent(jBtnBorrar)
                    .addComponent(jBtnGrabar)
                    .addComponent(jBtnCancelar)
                    .addComponent(jBtnSalir))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jPanelBotones, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(112, 112, 112))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 870, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelBotones, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 906 by 281 window, so on a 1366 by 768 screen the origin is ((1366-906)/2,
        // (768-281)/2) = (230, 243).
        setBounds((screenSize.width-906)/2, (screenSize.height-281)/2, 906, 281);
    }// </editor-fold>                        

    /**
     * OPCION is set before inicializar because state 3 keeps it, whereas state 2 would reset it to
     * 0. The new code is the highest stored code plus one, so 41 gives 42, placed in the read-only
     * code field for cargar to pick up.
     */
    private void jBtnAgregarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        OPCION= AGREGAR;
        inicializar(false,BORRAR);
        txtCodigo.setText(String.valueOf(DAOCuenta.ultimoCod() + 1));
    }                                           

    /**
     * Enter clicks the focused button, and botonGen then handles function keys. Enter is not
     * mapped in botonGen, so one key press never fires two actions.
     */
    private void jBtnAgregarKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if(evt.getKeyCode() == evt.VK_ENTER)
            jBtnAgregar.doClick();
        botonGen(evt);
    }                                      

    /**
     * State 3 disables the mode buttons and opens the number field. With OPCION at MODIFICAR, a
     * found account is then loaded with its fields enabled, and a missing one warns and resets the
     * form.
     */
    private void jBtnModificarActionPerformed(java.awt.event.ActionEvent evt) {                                             
        OPCION= MODIFICAR;
        inicializar(false,BORRAR);
               
    }                                            

    private void jBtnModificarKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if(evt.getKeyCode() == evt.VK_ENTER)
            jBtnModificar.doClick();
        botonGen(evt);
    }                                        

    /**
     * Same entry flow as modify, but a found account is shown with its fields disabled and focus
     * on Grabar, so saving removes it by code.
     */
    private void jBtnBorrarActionPerformed(java.awt.event.ActionEvent evt) {                                           
        OPCION= BORRAR;
        inicializar(false,BORRAR);
        
    }                                          

    private void jBtnBorrarKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if(evt.getKeyCode() == evt.VK_ENTER)
            jBtnBorrar.doClick();
        botonGen(evt);
    }                                     

    /**
     * Nothing is saved unless the number and description are present, and datosOk has already
     * shown the message when it returns false.
     */
    private void jBtnGrabarActionPerformed(java.awt.event.ActionEvent evt) {                                           
        if(datosOk())
            grabar();
    }                                          

    private void jBtnGrabarKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if(evt.getKeyCode() == evt.VK_ENTER)
            jBtnGrabar.doClick();
         botonGen(evt);
    }                                     

    /**
     * State 2 also sets OPCION back to 0, ending any pending add, modify or delete.
     */
    private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {                                             
         inicializar(false,MODIFICAR);
    }                                            

    /**
     * Only Enter is handled here, and this handler does not pass the event on to botonGen.
     */
    private void jBtnCancelarKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if(evt.getKeyCode() == evt.VK_ENTER)
            jBtnCancelar.doClick();
    }                                       

    private void jBtnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                          
        salir();
    }                                         

    private void jBtnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode() == evt.VK_ENTER)
            jBtnSalir.doClick();
        botonGen(evt);
    }                                    

    private void jPanelBotonesKeyPressed(java.awt.event.KeyEvent evt) {                                         
        botonGen(evt);
    }                                        

    private void txtNumcuentaKeyTyped(java.awt.event.KeyEvent evt) {                                      
        ut.Alfanumerico(evt);
    }                                     

    private void txtFondoingresarKeyTyped(java.awt.event.KeyEvent evt) {                                          
       ut.soloDecimalesNegativos(evt);
    }                                         

    /**
     * Enter runs the lookup, where DAOCuenta.buscar gets a CuentaVO carrying only the typed
     * number. A found record is shown through cargaCuenta, which picks the layout from OPCION.
     * When nothing matches, an add in progress (OPCION neither MODIFICAR nor BORRAR) opens blank
     * new-account fields, while modify and delete warn and return to the idle state. Empty text
     * only warns and keeps focus here.
     */
    private void txtNumcuentaKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if(evt.getKeyCode() == evt.VK_ENTER){
            if(txtNumcuenta!=null&&!txtNumcuenta.getText().equals(""))
               {                    
                 CuentaVO cuentas= new CuentaVO();
                 cuentas.setNumcuenta(txtNumcuenta.getText());
                 List<CuentaVO> lista = DAOCuenta.buscar(cuentas);                 
                 CuentaVO cuenta1=null;                
                 // Only the last element survives the loop, and an empty list leaves cuenta1 null,
                 // which is handled like a missing account.
                 for (int i = 0; i < lista.size(); i++) {
                 cuenta1 = lista.get(i);
                 } 
                 if(cuenta1!=null)
                  {     
                      // A record whose number is null or empty counts as not found and takes the
                      // same branches as a null result.
                      if(cuenta1.getNumcuenta()!=null&&!cuenta1.getNumcuenta().equals(""))
                       {
                          cargaCuenta(cuenta1);
                       }else
                             if(OPCION != MODIFICAR && OPCION != BORRAR )
                                  inicializar(true,AGREGAR);
                             else{
                                  javax.swing.JOptionPane.showMessageDialog(null, "Cuenta no exist!!!e");
                                  inicializar(false,MODIFICAR);
                                 }
                 }else
                    if(OPCION != MODIFICAR && OPCION != BORRAR )
                        inicializar(true,AGREGAR);
                    else{
                        javax.swing.JOptionPane.showMessageDialog(null, "Cuenta no exist!!!e");
                        inicializar(false,MODIFICAR);
                        }
              }else{                                    
                   javax.swing.JOptionPane.showMessageDialog(null,"favor ingresar numero de cuenta!!!");                   
                   txtNumcuenta.requestFocus();
                }
             }     
       if(evt.getKeyCode() == evt.VK_F3)
          {  
            // F3 opens a modal search dialog owned by this instance, and show() blocks until it is
            // closed.
            jDialogBuscar busca= new jDialogBuscar(this, true, "Busca Cuentas",3,0);
            busca.show();  
          }
        // Every key press, Enter and F3 included, also goes through ut.maxLeng with the current
        // text and 50, then through botonGen for the shortcut keys.
        ut.maxLeng(evt,txtNumcuenta.getText(), 50);
        botonGen(evt);
    }                                       

    /**
     * Enter moves to number entry. State 1 with b false clears the description, holder and amounts
     * and disables those fields. The currency combo is then disabled, keeping the currency that
     * cargaCuenta and cargar read fixed while this account is handled.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtNumcuenta.requestFocus();
            inicializar(false,AGREGAR);
            cmbMoneda.setEnabled(false);
        }
         botonGen(evt);
    }                                    

    /**
     * Selecting all on focus lets a typed amount replace the displayed one instead of being
     * appended to it.
     */
    private void txtFondoingresarFocusGained(java.awt.event.FocusEvent evt) {                                             
        txtFondoingresar.selectAll();                                           
    }                                            

    /**
     * fondo holds the displayed total, which is the loaded balance plus the current entry
     * fondoingre. For example, a loaded balance of 1000 and an entry of 250 give 1250, shown and
     * kept in fondo. Changing the entry to 100 first takes 250 back out (1000), then adds 100,
     * giving 1100.
     */
    private void txtFondoingresarFocusLost(java.awt.event.FocusEvent evt) {                                           
       if(!txtFondoingresar.getText().equals("")){
        // This subtraction must stay before fondoingre is replaced; otherwise the old entry stays
        // in the total.
        double nuevoingre=cambNumero(txtFondoingresar.getText());
        fondo=fondo-fondoingre;
        fondoingre=nuevoingre;        
        txtFondoingresar.setText(cambDecimal(fondoingre));
        txtFondo.setText(cambDecimal(fondo+fondoingre));
        fondo=fondo+fondoingre;
        // Only when sobregiro is above zero is giro recomputed, as the part of sobregiro the total
        // does not reach. A sobregiro of 2000 with a total of 1100 gives 900, and any total of
        // 2000 or more gives 0.
        if(sobregiro>0)
          {
             if(sobregiro>fondo)
                giro=sobregiro-fondo;
            else
                giro=0;           
             lbGiro.setText(cambDecimal(giro));           
          }

       }else{

        // An empty entry removes the previous entry from the total, puts 0,00 back in the field
        // and sets giro to the full sobregiro.
        fondo=fondo-fondoingre;
        fondoingre=0;        
        txtFondoingresar.setText(cambDecimal(fondoingre));        
        txtFondo.setText(cambDecimal(fondo));
        giro=sobregiro;
        lbGiro.setText(cambDecimal(sobregiro));
       }

    }                                          

    /**
     * Enter walks the form in order: description, bank, fund entry, holder, then Grabar.
     */
    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if(evt.getKeyCode() == evt.VK_ENTER)
            cmbBanco.requestFocus();  
         botonGen(evt);
    }                                         

    /**
     * While modifying, Enter skips the fund and holder fields and moves focus straight to Grabar.
     */
    private void cmbBancoKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if(evt.getKeyCode() == evt.VK_ENTER)
            if(OPCION != MODIFICAR )
               txtFondoingresar.requestFocus();        
            else
               jBtnGrabar.requestFocus();   
       botonGen(evt);
    }                                   

    private void txtFondoingresarKeyPressed(java.awt.event.KeyEvent evt) {                                            
        if(evt.getKeyCode() == evt.VK_ENTER)
            txtTitular.requestFocus();  
          botonGen(evt);
    }                                           

    /**
     * Key presses on the panels, the read-only code field and the dialog itself only feed
     * botonGen, so the shortcuts also work while those have focus.
     */
    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {                                   
        botonGen(evt);
    }                                  

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {                                     
         botonGen(evt);
    }                                    

    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
        botonGen(evt);
    }                               

    /**
     * Selecting all on focus lets the first typed character replace the "0" placeholder.
     */
    private void txtNumcuentaFocusGained(java.awt.event.FocusEvent evt) {                                         
        txtNumcuenta.selectAll();
    }                                        

    private void txtTitularKeyPressed(java.awt.event.KeyEvent evt) {                                      
       if(evt.getKeyCode() == evt.VK_ENTER)
            jBtnGrabar.requestFocus();
       botonGen(evt);
    }                                     

    /**
     * AbmBanco is modal, so show() returns only after it closes. The bank list is then rebuilt so
     * that a bank added there appears in cmbBanco.
     */
    private void jButtonNuevobancoActionPerformed(java.awt.event.ActionEvent evt) {                                                  
       AbmBanco ab= new AbmBanco(null, true);
       ab.show();
       cargaBanco();        
    }                                                 

    /**
     * After the modal search form closes, its static codigo, if non-empty, is used as the account
     * number to look up. State 3 runs before buscarcuenta, so the fields are cleared and the
     * currency is reset to the configured default before the record is loaded in modify mode.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                              
        FormBuscadorCuentas fc= new FormBuscadorCuentas(null, true);
        fc.show();
        if(FormBuscadorCuentas.codigo.length()>0){
          OPCION= MODIFICAR;
          inicializar(false,BORRAR);
          buscarcuenta(FormBuscadorCuentas.codigo);
          
        }
    }                                             

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // The dialog is built and shown on the event dispatch thread, and when it is run on its
        // own, closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {                
                AbmCuenta dialog = new AbmCuenta(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
               dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JComboBox cmbBanco;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JButton jBtnAgregar;
    private javax.swing.JButton jBtnBorrar;
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnGrabar;
    private javax.swing.JButton jBtnModificar;
    private javax.swing.JButton jBtnSalir;
    private javax.swing.JButton jButtonBuscar;
    private javax.swing.JButton jButtonNuevobanco;
    private javax.swing.JCheckBox jCheckBoxCuentatargetas;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanelBotones;
    private javax.swing.JLabel lbGiro;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtFondo;
    private javax.swing.JTextField txtFondoingresar;
    private javax.swing.JTextField txtNumcuenta;
    private javax.swing.JTextField txtTitular;
    // End of variables declaration                   

    private int OPCION=0;
    /**
     * Rebuilt by grabar on every save, and cargar fills it from the form.
     */
    private CuentaVO cuenta;
    /**
     * All four are in the currency chosen in cmbMoneda until cargar converts fondo and giro. fondo
     * is the running total including fondoingre, the amount typed in the entry field. sobregiro is
     * taken from the loaded record, and giro is the value shown in lbGiro and saved as the
     * record's sobregiro.
     */
    private double fondoingre,giro, fondo,sobregiro;
    private CotizacionVO cotiza;
    private PanControlVO conf;
    private utLib ut= new utLib();

    {
        giro=0;
        fondo=0;
        sobregiro=0;
        fondoingre=0;
        // Rates and settings are read once per dialog instance, so every conversion in cargar and
        // cargaCuenta uses the rates current when the dialog was built.
        cotiza= DAOCotizacion.consultar();
        conf= DAOPanControl.busca();
    }
   
    
     /**
      * Shortcut map shared by most key handlers: each function key clicks its button, and Escape
      * closes the dialog. doClick does nothing on a disabled button, so the enable states set by
      * inicializar also gate these shortcuts, while Escape calls salir directly and works in any
      * state.
      */
     private void botonGen(KeyEvent e){
        //AGREGAR
       if(e.getKeyCode() == e.VK_F2)
         jBtnAgregar.doClick();
       if(e.getKeyCode() == e.VK_F4)
          jBtnModificar.doClick();
       if(e.getKeyCode() == e.VK_F10)
          jBtnBorrar.doClick();
       if(e.getKeyCode() == e.VK_F5)
          jBtnGrabar.doClick();
       if(e.getKeyCode() == e.VK_F8)
         jBtnCancelar.doClick();
       if(e.getKeyCode() == e.VK_F11)
         jBtnSalir.doClick();
       if(e.getKeyCode()== KeyEvent.VK_ESCAPE)
             salir();
       
    }
    
    /**
     * Escape and Salir both end here, and dispose closes the dialog without saving anything
     * pending.
     */
    private void salir(){
        this.dispose();
    }
 
  /**
   * Items are written as the code, " - ", then the description. cargar and cargaCuenta recover the
   * code by splitting on " - " and parsing the first part, so that separator and order must stay.
   * removeAllItems runs first so that reloading after a new bank does not duplicate entries.
   */
  private void cargaBanco(){
        cmbBanco.removeAllItems();
        List<BancoVO> lista = DAOBanco.listaBanco();
        for (int i = 0; i < lista.size(); i++) {
         BancoVO banco = lista.get(i);
         cmbBanco.addItem(banco.getCodigo()+" - "+banco.getDescripcion());
        }
  }
        
  /**
   * c picks one of four layouts, and b, where used, enables or disables the editable fields. The
   * blocks are separate ifs, so a c outside 1 to 4 changes nothing. States 1 and 3 leave OPCION as
   * it is, and state 2 clears it.
   */
  @SuppressWarnings("empty-statement")  
  private void inicializar(boolean b,int c){
        //AGREGAR
          if(c == 1)
            {
               // With b true (new account after a failed lookup), the detail fields, checkbox and
               // Grabar open while the number and currency lock. With b false (after choosing a
               // currency) the reverse holds. The number text and OPCION are kept.
               txtDescripcion.setText("");
               if(!b)
                  txtNumcuenta.requestFocus();
               else
                  txtDescripcion.requestFocus();
               txtFondo.setText("0,00");
               lbGiro.setText("0,00");
               fondo=0;
               giro=0;               
               sobregiro=0;
               txtFondoingresar.setText("0,00");
               txtTitular.setText("");
               cmbBanco.setSelectedIndex(0);
               txtDescripcion.setEnabled(b);
               cmbBanco.setEnabled(b);
               txtFondoingresar.setEnabled(b);
               txtTitular.setEnabled(b);
               txtNumcuenta.setEnabled(!b);
               cmbMoneda.setEnabled(!b);
               jBtnGrabar.setEnabled(b);
               jCheckBoxCuentatargetas.setEnabled(b);
               jCheckBoxCuentatargetas.setSelected(false);
            }
        //ESTADO INICIAL
        if(c == 2)
           {               
              // State 2 restores the idle form. Every caller passes b false, so the fields are
              // emptied and disabled, the three mode buttons are enabled and the currency returns
              // to the configured default.
              txtDescripcion.setText("");
              txtFondo.setText("0,00");
              txtTitular.setText("");
              fondo=0;
              giro=0;
              sobregiro=0;
              OPCION=0;               
              txtFondoingresar.setText("0,00");
              lbGiro.setText("0,00");
              cmbBanco.setSelectedIndex(0);
              txtDescripcion.setEnabled(b);
              cmbBanco.setEnabled(b );
              txtFondoingresar.setEnabled(b);
              txtTitular.setEnabled(b);
              txtNumcuenta.setText("0");
              txtNumcuenta.setEnabled(b);
              jBtnAgregar.requestFocus();
              cmbMoneda.setEnabled(b);
              // conf.getPc_moneda() is a zero-based index into cmbMoneda, so it has to lie between
              // 0 and 4 for JComboBox to accept it.
              cmbMoneda.setSelectedIndex(conf.getPc_moneda());
              jBtnBorrar.setEnabled(true);
              jBtnModificar.setEnabled(true);
              jBtnAgregar.setEnabled(true);
              jBtnGrabar.setEnabled(b);
              jCheckBoxCuentatargetas.setEnabled(b);
              jCheckBoxCuentatargetas.setSelected(false);
           }
        // INGRESO DEL NUMERO DE CUENTA
        if(c == 3)
           {
               // Called with b false, state 3 disables the mode buttons and detail fields. The
               // number field (reset to "0") and the currency combo are enabled, and the number
               // field takes focus.
               txtDescripcion.setText("");
               txtFondo.setText("0,00");
               txtTitular.setText("");
               lbGiro.setText("0,00");
               fondo=0;
               giro=0;              
               sobregiro=0;
               txtFondoingresar.setText("0,00");
               cmbBanco.setSelectedIndex(0);
               txtDescripcion.setEnabled(b);
               cmbBanco.setEnabled(b);
               txtFondoingresar.setEnabled(b);
               txtTitular.setEnabled(b);
               txtNumcuenta.setText("0");
               cmbMoneda.setSelectedIndex(conf.getPc_moneda());
               cmbMoneda.setEnabled(!b);
               jBtnBorrar.setEnabled(b);
               jBtnModificar.setEnabled(b);
               jBtnAgregar.setEnabled(b);
               txtNumcuenta.setEnabled(!b);
               txtNumcuenta.requestFocus();
           }
        // BUSCAR
        if(c == 4)
           {
                // With b true (modify), the detail fields stay enabled and the mode buttons are
                // disabled. With b false (add or delete), the fields are disabled and the mode
                // buttons enabled, except that delete disables them as well and focuses Grabar.
                // Grabar and the checkbox are enabled in both cases, and the add path disables
                // Grabar afterwards.
                txtNumcuenta.setEnabled(b);
                jBtnAgregar.requestFocus();
                jBtnBorrar.setEnabled(true);
                jBtnModificar.setEnabled(true);
                cmbMoneda.setEnabled(false);
                txtDescripcion.setEnabled(b);
                cmbBanco.setEnabled(b);
                jBtnGrabar.setEnabled(true);
                jCheckBoxCuentatargetas.setEnabled(true);
                if (OPCION == MODIFICAR){ 
                    txtFondoingresar.setEnabled(b);
                    txtTitular.setEnabled(b);
                }
                else { 
                    txtFondoingresar.setEnabled(b);
                    txtTitular.setEnabled(b);
                }
                jBtnBorrar.setEnabled(!b);
                jBtnModificar.setEnabled(!b);
                jBtnAgregar.setEnabled(!b);
                if(OPCION == BORRAR){
                   jBtnAgregar.setEnabled(false);
                   jBtnBorrar.setEnabled(false);
                   jBtnModificar.setEnabled(false);
                   jBtnGrabar.requestFocus();  
                } 
           }        
    }  
  
   /**
    * A new CuentaVO is built from the form each time, so the null check never fails. fondo and
    * giro are reset afterwards because cargar() has already converted them to the base currency.
    * If the DAO call fails (it reports its own error and returns false), their unconverted values
    * are restored instead.
    */
   private void grabar(){
       cuenta= new CuentaVO();
       double fondoAnt=fondo, giroAnt=giro;
       cargar();
       try{
       if(cuenta != null)
         {                       
          if(OPCION == AGREGAR )
            {
               // A false result from the DAO becomes an exception, so every failure ends in the
               // catch. That path leaves the form as it is for another attempt instead of
               // resetting it.
               if(!DAOCuenta.abmCuenta(cuenta)) throw new Exception("no grabada");
               javax.swing.JOptionPane.showMessageDialog(this, "Cuenta graba satisfactoriamente");
               inicializar(false,MODIFICAR);
            }else
                  if(OPCION == MODIFICAR )
                   {
                       if(!DAOCuenta.modificaCuenta(cuenta)) throw new Exception("no grabada");
                       javax.swing.JOptionPane.showMessageDialog(this, "Cuenta modificada satisfactoriamente");
                       inicializar(false,MODIFICAR);

                   }else
                        if(OPCION == BORRAR )
                         {
                             // Deletion sends only the code, and the other values cargar filled in
                             // are not used on this path.
                             if(!DAOCuenta.borrarCuenta(cuenta.getCodigo())) throw new Exception("no grabada");
                             javax.swing.JOptionPane.showMessageDialog(this, "Cuenta borrada satisfactoriamente");
                             inicializar(false,MODIFICAR);                                            

                         }
         }
        fondo=0;
        giro=0;
       }catch (Exception e){
           e.printStackTrace();
           fondo=fondoAnt;
           giro=giroAnt;
           javax.swing.JOptionPane.showMessageDialog(this, "Error al grabar la cuenta");
       }
   }
    
   /**
    * Fills the CuentaVO that grabar creates, so grabar must create it first. An empty code, number
    * or description leaves that property unset. fondo and giro themselves are overwritten with
    * their converted values.
    */
   private void cargar(){
       if(txtCodigo!=null&&!txtCodigo.getText().equals(""))
         cuenta.setCodigo(Integer.parseInt(txtCodigo.getText()));
       if(txtNumcuenta != null && !txtNumcuenta.getText().equals(""))
            cuenta.setNumcuenta(txtNumcuenta.getText());
       if(txtDescripcion != null && !txtDescripcion.getText().equals(""))
            cuenta.setDescripcion(txtDescripcion.getText());
       // The selected item's code is the text before " - ", so an item "7 - NAME" gives temp[0] as
       // "7" and bank code 7.
       String banco =(String) cmbBanco.getItemAt(cmbBanco.getSelectedIndex());    
       String temp[]= new String[2];
       temp= banco.split(" - ");
       cuenta.setBanco(Integer.parseInt(temp[0]));
       
       // Amounts in a currency at index 1 to 4 are multiplied by that currency's sale rate to
       // reach the index-0 currency, and index 0 matches none of these blocks, so it stays as
       // typed. For example, 100 in dollars with a dollar rate of 7000 becomes 700000.
       if (cmbMoneda.getSelectedIndex()==1){
           fondo=fondo* cotiza.getDolarventa();
           giro=giro* cotiza.getDolarventa();
       }              
       if (cmbMoneda.getSelectedIndex()==2){
           fondo=fondo *cotiza.getRealventa();
           giro=giro *cotiza.getRealventa();
       }              
       if (cmbMoneda.getSelectedIndex()==3){
           fondo=fondo * cotiza.getPesoventa();
           giro=giro * cotiza.getPesoventa();
       }
        if (cmbMoneda.getSelectedIndex()==4){
           fondo=fondo * cotiza.getEuroventa();
           giro=giro * cotiza.getEuroventa();
        }       
       cuenta.setFondo(fondo);
       cuenta.setSobregiro(giro);

       // Each per-currency column divides the converted amount by that currency's sale rate, so
       // the entered currency round-trips: 700000 / 7000 gives back 100 in the dollar column.
       cuenta.setFondod(fondo / cotiza.getDolarventa());
       cuenta.setFondor(fondo / cotiza.getRealventa());
       cuenta.setFondop(fondo / cotiza.getPesoventa());
       cuenta.setFondoe(fondo / cotiza.getEuroventa());
       cuenta.setSobregirod(giro / cotiza.getDolarventa());
       cuenta.setSobregiror(giro / cotiza.getRealventa());
       cuenta.setSobregirop(giro / cotiza.getPesoventa());
       cuenta.setSobregiroe(giro / cotiza.getEuroventa());
       cuenta.setTitular(txtTitular.getText());
       if(jCheckBoxCuentatargetas.isSelected()==true)
         cuenta.setCuen_cuentatargetas(0);
       else
         cuenta.setCuen_cuentatargetas(1);
       
   }
        
  /**
   * Beeps and consumes any typed character other than a digit, backspace or delete. Comparing the
   * char with VK_BACK_SPACE and VK_DELETE works because those key codes equal the backspace (8)
   * and delete (127) characters.
   */
  private void soloNumeros(java.awt.event.KeyEvent evt){
        char num=evt.getKeyChar();
        if(!Character.isDigit(num) && num != KeyEvent.VK_BACK_SPACE && num != KeyEvent.VK_DELETE){
              getToolkit().beep();
              evt.consume();
        } 
   }
  
 /**
  * Same filter as soloNumeros, with the comma decimal separator also let through.
  */
 private void decimalesNumeros(java.awt.event.KeyEvent evt){
        char num=evt.getKeyChar();
        if((num!=',')&&(!Character.isDigit(num) && num != KeyEvent.VK_BACK_SPACE && num != KeyEvent.VK_DELETE)){
              getToolkit().beep();
              evt.consume();
        } 
   }
  
  
  /**
   * Uses the default locale's number format with exactly two decimals. The result matches what
   * cambNumero parses only where the locale writes a comma for decimals and dots for grouping, so
   * 1234.5 appears as "1.234,50".
   */
  private String cambDecimal(double num){
       try{
           NumberFormat f = java.text.NumberFormat.getInstance();
           f.setMaximumFractionDigits(2);
           f.setMinimumFractionDigits(2);
           return f.format(num);
       }catch(Exception e){
           javax.swing.JOptionPane.showMessageDialog(this, "Favor ingresar numero Correcto");       
           return "0,00";
       }
  }
  
  /**
   * Reverses cambDecimal's format: dots are dropped as grouping marks and the comma becomes the
   * decimal point, so "1.234,56" becomes "1234.56" and then 1234.56.
   */
  private double cambNumero(String numero){
      String fnumero= numero.replace(".", "").replace(",", ".");
      return  Double.parseDouble(fnumero);
  }
    
  /**
   * Public method that shows a CuentaVO in the form. Amounts are read from the columns of the
   * currency selected in cmbMoneda and become the starting fondo, giro and sobregiro. The final
   * layout comes from OPCION.
   */
  public void cargaCuenta(CuentaVO cuentas){ 
      txtNumcuenta.setText(cuentas.getNumcuenta());
      txtDescripcion.setText(cuentas.getDescripcion());
      txtCodigo.setText(String.valueOf(cuentas.getCodigo()));  
      txtTitular.setText(ut.trim(cuentas.getTitular()));
      
      // Index 0 reads the unconverted columns, and 1 to 4 read the dollar, real, peso and euro
      // columns, so exactly one block runs for a valid selection.
      if (cmbMoneda.getSelectedIndex()==0){
         txtFondo.setText(cambDecimal(cuentas.getFondo()));
         fondo=cuentas.getFondo();
         lbGiro.setText(cambDecimal(cuentas.getSobregiro()));         
         giro=cuentas.getSobregiro();
         sobregiro=cuentas.getSobregiro();
      }         
      if (cmbMoneda.getSelectedIndex()==1){
          txtFondo.setText(cambDecimal(cuentas.getFondod()));
          fondo=cuentas.getFondod();
          lbGiro.setText(cambDecimal(cuentas.getSobregirod()));
          giro=cuentas.getSobregirod();
          sobregiro=cuentas.getSobregirod();
      }
      
      if (cmbMoneda.getSelectedIndex()==2){
          txtFondo.setText(cambDecimal(cuentas.getFondor()));
          fondo=cuentas.getFondor();
          lbGiro.setText(cambDecimal(cuentas.getSobregiror()));
          giro=cuentas.getSobregiror();
          sobregiro=cuentas.getSobregiror();
          
      }
      if (cmbMoneda.getSelectedIndex()==3){
          txtFondo.setText(cambDecimal(cuentas.getFondop()));
          fondo=cuentas.getFondop();
          lbGiro.setText(cambDecimal(cuentas.getSobregirop()));
          giro=cuentas.getSobregirop();
          sobregiro=cuentas.getSobregirop();
      }
      if (cmbMoneda.getSelectedIndex()==4){
          txtFondo.setText(cambDecimal(cuentas.getFondoe()));
          fondo=cuentas.getFondoe();
          lbGiro.setText(cambDecimal(cuentas.getSobregiroe()));
          giro=cuentas.getSobregiroe();
          sobregiro=cuentas.getSobregiroe();
      }
      if(cuentas.getCuen_cuentatargetas()==0)
          jCheckBoxCuentatargetas.setSelected(true);
      else
          jCheckBoxCuentatargetas.setSelected(false);
    // index ends as the last bank whose code equals the account's bank, or 0 when none matches.
    // Each item has to start with a numeric code for parseInt.
    int index=0;
    for (int i=0; i < cmbBanco.getItemCount(); i++)
     {
        String banco =(String) cmbBanco.getItemAt(i);    
        String temp[]= new String[2];
        temp= banco.split(" - ");
        if(cuentas.getBanco() == Integer.parseInt(temp[0]))
        index = i;
        cmbBanco.setSelectedIndex(index); 
               // Modify opens the record for editing but keeps the number fixed. Add shows the
               // existing account read-only with Grabar disabled, so the same number cannot be
               // saved again. Delete shows it read-only with focus on Grabar.
               if(OPCION == MODIFICAR){
                    inicializar(true, 4);
                    txtNumcuenta.setEnabled(false);
                    txtDescripcion.requestFocus();
               }else
                    if(OPCION == AGREGAR){
                        inicializar(false,4);
                        jBtnGrabar.setEnabled(false);
                    }else
                        if(OPCION== BORRAR){
                            inicializar(false,4);
                            jBtnGrabar.requestFocus();
                        }
  }   
 }  
  /**
   * The number is checked first, then the description. Only the first missing one is reported, and
   * either failure makes the result false.
   */
  private boolean datosOk(){
      boolean ok= true;
      if(txtNumcuenta != null && !txtNumcuenta.getText().equals(""))
       {
         if( txtDescripcion == null || txtDescripcion.getText().equals("")){
           javax.swing.JOptionPane.showMessageDialog(null,"Favor ingresar decripcion!!!");
           ok = false;
         }
       }else{
           javax.swing.JOptionPane.showMessageDialog(null,"Favor ingresar numero de cuenta!!!");
           ok = false;
       }
      return ok;
  }
  
 /**
  * Same lookup and fallbacks as Enter on the number field, for a number that comes from the search
  * form. The text is written into the field first, so the lookup and any later save use it.
  */
 private void buscarcuenta(String numerocuenta){
    
    txtNumcuenta.setText(numerocuenta);
    CuentaVO cuentas= new CuentaVO();
    cuentas.setNumcuenta(txtNumcuenta.getText());
    List<CuentaVO> lista = DAOCuenta.buscar(cuentas);
    CuentaVO cuenta1 = null;
        for (int i = 0; i < lista.size(); i++) {
            cuenta1 = lista.get(i);
        }
        if (cuenta1 != null) {
            if (cuenta1.getNumcuenta() != null && !cuenta1.getNumcuenta().equals("")) {
                cargaCuenta(cuenta1);
            } else {
                if (OPCION != MODIFICAR && OPCION != BORRAR) {
                    inicializar(true, AGREGAR);
                } else {
                    javax.swing.JOptionPane.showMessageDialog(null, "Cuenta no exist!!!e");
                    inicializar(false, MODIFICAR);
                }
            }
        } else if (OPCION != MODIFICAR && OPCION != BORRAR) {
            inicializar(true, AGREGAR);
        } else {
            javax.swing.JOptionPane.showMessageDialog(null, "Cuenta no exist!!!e");
            inicializar(false, MODIFICAR);
        }
    }

 
 
}
