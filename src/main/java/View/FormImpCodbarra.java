/*
 * Swing dialog that looks up a product by barcode and prints price labels or barcode labels for
 * it. Pressing Enter in the barcode field, or calling buscaProductos, runs consulta. consulta
 * fills the shared producto field and the text fields from DAOProductos, and retries a 13-digit
 * numeric code without its last digit. Each print button turns the form's text into string rows,
 * one row per requested copy, and passes the list to RepCodbarra or RepCodbarraGen. Codes shorter
 * than four characters get an SXT suffix when printed, and the barcode field strips SXT again, so
 * a scanned label looks up the plain code. inicializar resets the form and sets producto to null,
 * so the barcode-label button does nothing until a lookup succeeds.
 */
package View;

import Controler.DAODepstock;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;

import Model.CategoriasVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UbicacionVO;

import Util.InterfaceProductos;
import Util.RepCodbarra;
import Util.RepCodbarraGen;
import Util.utGen;

import formularios.DlgBuscadorProducto;

import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Implements InterfaceProductos: buscaProductos lets other code put a barcode into this form and
 * run the same lookup as pressing Enter.
 */
public class FormImpCodbarra extends javax.swing.JDialog implements InterfaceProductos {
 
    public FormImpCodbarra( java.awt.Frame parent, boolean modal) {
        // The JDialog is built with true as its modal flag, so it blocks its owner until disposed
        // whatever value the modal parameter holds.
        super(parent,true);
        // Components must exist before the next three calls, because verImpfis and inicializar
        // read and write the text fields and the panel.
        initComponents();
        // Runs after initComponents because initComponents calls setIconImage(null). Set earlier,
        // the logo would be cleared.
        this.setIconImage(new ImageIcon(getClass().getResource("/graficos/logo.png")).getImage());
        verImpfis();
        // Puts the form into its empty add state and fills the next internal code from the
        // database.
        inicializar();
    }
    
    /**
     * Builds every widget, wires each listener to a handler method below, places the widgets with
     * absolute coordinates, and centres the dialog on the screen.
     */
    private void initComponents() {

        gpCondicion = new javax.swing.ButtonGroup();
        gpEstado = new javax.swing.ButtonGroup();
        gpTipo = new javax.swing.ButtonGroup();
        jpaneBotones = new javax.swing.JPanel();
        btnSalir = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        txtCodbarra = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        btnVerprod = new javax.swing.JButton();
        jpImpfis = new javax.swing.JPanel();
        txtPrecio = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        btnCodbarra = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        txtCantidadcod = new javax.swing.JTextField();
        btnCodbarra1 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();

        // Closing from the title bar does nothing by default. The windowClosing handler registered
        // below calls dispose, so every close goes through that one call.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Registros de Productos");
        setIconImage(null);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // AbsoluteLayout puts each component at fixed x, y, width, height values, so moving a
        // field means editing its AbsoluteConstraints numbers.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnSalir.setText("F11 Salir");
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

        btnCancelar.setText("F8 Cancelar");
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

        javax.swing.GroupLayout jpaneBotonesLayout = new javax.swing.GroupLayout(jpaneBotones);
        jpaneBotones.setLayout(jpaneBotonesLayout);
        jpaneBotonesLayout.setHorizontalGroup(
            jpaneBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jpaneBotonesLayout.createSequentialGroup()
                .addGap(403, 403, 403)
                .addComponent(btnCancelar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnSalir)
                .addContainerGap(54, Short.MAX_VALUE))
        );
        jpaneBotonesLayout.setVerticalGroup(
            jpaneBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jpaneBotonesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpaneBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btnSalir)
                    .addComponent(btnCancelar))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        getContentPane().add(jpaneBotones, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 210, -1, -1));

        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Codigo Interno");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        // Read-only: its value is always set by code, from DAOProductos.ultCod()+1 in inicializar
        // or from the loaded product in cargartexto.
        txtCodigo.setEditable(false);
        txtCodigo.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigo.setText("0");
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 142, -1));

        txtCodbarra.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtCodbarra.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodbarraFocusLost(evt);
            }
        });
        txtCodbarra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodbarraKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodbarraKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodbarra, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 10, 140, -1));

        jLabel4.setText("Codigo de Barra");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 10, -1, -1));

        jLabel5.setText("Detalle de Producto");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        txtDescripcion.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyTyped(evt);
            }
        });
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 380, -1));

        btnVerprod.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVerprod.setText("F3 Ver");
        btnVerprod.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVerprodActionPerformed(evt);
            }
        });
        btnVerprod.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVerprodKeyPressed(evt);
            }
        });
        jPanel1.add(btnVerprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 10, -1, 20));

        jpImpfis.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel1.add(jpImpfis, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, 90, -1));

        txtPrecio.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtPrecio.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The default price uses a comma as the decimal separator, matching the "0,00" resets in
        // inicializar and txtPrecioFocusLost.
        txtPrecio.setText("0,00");
        txtPrecio.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPrecioFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPrecioFocusLost(evt);
            }
        });
        txtPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrecioKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPrecioKeyTyped(evt);
            }
        });
        jPanel1.add(txtPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 100, 110, -1));

        jLabel11.setText("PRECIO DE VENTA");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        btnCodbarra.setText("Imprimir Precio");
        btnCodbarra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCodbarraActionPerformed(evt);
            }
        });
        btnCodbarra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCodbarraKeyPressed(evt);
            }
        });
        jPanel1.add(btnCodbarra, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 100, 140, -1));

        jLabel12.setText("x");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 100, 10, 20));

        txtCantidadcod.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // A quantity of 0 is treated by both print buttons as one copy.
        txtCantidadcod.setText("0");
        txtCantidadcod.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadcodKeyTyped(evt);
            }
        });
        jPanel1.add(txtCantidadcod, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 100, 20, -1));

        btnCodbarra1.setText("Imprimir Codigo Barra");
        btnCodbarra1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCodbarra1ActionPerformed(evt);
            }
        });
        btnCodbarra1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCodbarra1KeyPressed(evt);
            }
        });
        jPanel1.add(btnCodbarra1, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 100, 140, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 58, 700, 140));

        jLabel2.setFont(new java.awt.Font("Arial Black", 0, 12)); // NOI18N
        jLabel2.setText("CODIGO DE BARRA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, 180, -1));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 747x302 window. On a 1366x768 screen, x = (1366-747)/2 = 309 and y =
        // (768-302)/2 = 233.
        setBounds((screenSize.width-747)/2, (screenSize.height-302)/2, 747, 302);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
       dispose();
    }                                        

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                    
        // F7 pressed while the exit button has focus clicks it. botonGen then also handles F11 and
        // Escape.
        if(evt.getKeyCode()==KeyEvent.VK_F7){
            btnSalir.doClick();
        }
        botonGen(evt);        
    }                                   

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {                                     
        
        // Enter with a non-empty internal code moves focus on to the barcode field. An empty field
        // shows a prompt instead.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                txtCodbarra.requestFocus();
            } else {
                JOptionPane.showMessageDialog(null, "Favor Ingresar codigo");
            }
        }
        botonGen(evt);        
    }                                    

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {                                   
  
       char c = evt.getKeyChar();
        // Only digits, backspace and delete characters get through. Any other typed character
        // beeps and is consumed, so it never reaches the field.
        if (!Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE) && (c != KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            evt.consume();
        }
    }                                  

    private void txtCodbarraKeyPressed(java.awt.event.KeyEvent evt) {                                       
 
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVerprod.doClick();
        }

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Upper-cases first, then removes every "SXT". A scanned "12sxt" becomes "12SXT" and
            // then "12", the code that was padded when the label was printed.
            txtCodbarra.setText(txtCodbarra.getText().toUpperCase().replace("SXT", ""));
            
            // consulta runs after the stripping, so it always searches the plain code.
            consulta();
        }    
        botonGen(evt);        

    }                                      

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {                                          
 
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCodbarra.requestFocus();
        }
        botonGen(evt);        

    }                                         

    private void txtDescripcionKeyTyped(java.awt.event.KeyEvent evt) {                                        
 
        String text = txtDescripcion.getText();
        int len = text.length();
        // Once the text reaches 250 characters, each further typed character is consumed, which
        // keeps the description at 250 at most.
        if ((len == 250) && evt.getKeyCode() != KeyEvent.VK_DELETE) {
            evt.consume();
        } else if (len > 250) {
            System.err.println("Character length is greater then specified in the database.");
        }

    }                                       

    private void txtCodbarraKeyTyped(java.awt.event.KeyEvent evt) {                                     
   
        String text = txtCodbarra.getText();
        int len = text.length();
        // Same rule with a limit of 15: at 15 characters, further typing is swallowed.
        if ((len == 15) && evt.getKeyCode() != KeyEvent.VK_DELETE) {

            evt.consume();
        } else if (len > 15) {
            System.err.println("Character length is greater then specified in the database.");
        }
    }                                    

    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        // Shows the code passed to setCodigo before the dialog opened, or an empty string by
        // default. It does not run the lookup; the user still presses Enter.
        txtCodbarra.setText(codigo);
        txtCodbarra.requestFocus();
    }                                 

    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {   
        // Opens the product search dialog with this form as owner and the current barcode text as
        // its starting search.
        DlgBuscadorProducto i = new DlgBuscadorProducto(FormImpCodbarra.this, true, "Buscar Producto", txtCodbarra.getText());
        i.show();
    }                                          

    private void formWindowClosing(java.awt.event.WindowEvent evt) {                                   
        dispose();
    }                                  

    /**
     * The form-level, panel-level and per-field key handlers all call botonGen, so F11 and Escape
     * close the dialog from any component that has one of these listeners.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
        botonGen(evt);        
    }                               

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {                                   
        botonGen(evt);        
    }                                  

    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {                                      
        botonGen(evt);        
    }                                     

    private void txtPrecioKeyPressed(java.awt.event.KeyEvent evt) {                                    
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCodbarra.requestFocus();
        }
        botonGen(evt);        
    }                                   

    private void txtPrecioFocusGained(java.awt.event.FocusEvent evt) {                                      
        // Selects the whole price on focus, so the first keystroke replaces it instead of
        // appending to "0,00".
        txtPrecio.selectAll();
    }                                     

    private void txtPrecioFocusLost(java.awt.event.FocusEvent evt) {                                    
        // An empty price goes back to "0,00". Otherwise the text is parsed with ut.cambNumero and
        // reformatted with ut.cambDecimal, so the field always shows the formatted form after
        // editing.
        if (txtPrecio.getText().length() == 0) {
            txtPrecio.setText("0,00");
        } else {
            txtPrecio.setText(ut.cambDecimal(ut.cambNumero(txtPrecio.getText())));
        }
    }                                   

    private void txtPrecioKeyTyped(java.awt.event.KeyEvent evt) {                                   
        // The allowed characters are decided by utGen.soloDecimales.
        ut.soloDecimales(evt);
    }                                  

    private void txtCantidadcodKeyTyped(java.awt.event.KeyEvent evt) {                                        
        // The quantity field's typed characters are filtered by utGen.soloEnteros.
        ut.soloEnteros(evt);        
    }                                       

    private void btnCodbarraActionPerformed(java.awt.event.ActionEvent evt) {                                            
 
            
            
            // Price label path. Codes that are shorter than four characters after trimming get
            // "SXT" appended: "12" prints as "12SXT". The untrimmed text is what gets padded.
            String cod=txtCodbarra.getText();
            if (cod.trim().length()<4){
                cod=cod.concat("SXT");
            }
            // A quantity of zero or less still produces one row: 0 gives one row, and 3 gives
            // three identical rows.
            int can=Integer.parseInt(txtCantidadcod.getText());
            List<String[]> lis=new ArrayList<>();    
            if (can>0) {
                for (int i = 0; i < can; i++) {
                    // Each row is description, possibly padded code, and the price from txtPrecio
                    // rounded by ut.redondeo. The price on the label is whatever is typed in the
                    // field, not a stored value.
                    String[] dat={txtDescripcion.getText(), cod, ut.redondeo(ut.cambNumero(txtPrecio.getText()))};
                    lis.add(dat);
                }
            } else {
                    String[] dat={txtDescripcion.getText(), cod, ut.redondeo(ut.cambNumero(txtPrecio.getText()))};
                    lis.add(dat);
            }
            RepCodbarra r=new RepCodbarra();
            // The whole list goes to the report in one call, so all copies print as one job.
            r.runReportCodprecion(lis);
    }                                           

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        // Cancel only resets the form. The dialog stays open.
        inicializar();
    }                                           

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {                                       
       if(evt.getKeyCode()==KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }                                      

    private void txtCodbarraFocusLost(java.awt.event.FocusEvent evt) {                                      
 
        // The same SXT stripping as on Enter, so the field never keeps the suffix once the user
        // leaves it.
        txtCodbarra.setText(txtCodbarra.getText().toUpperCase().replace("SXT", ""));
    }                                     

    private void btnCodbarraKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCodbarra.doClick();
        }
        botonGen(evt);
    }                                      

    private void btnCodbarra1ActionPerformed(java.awt.event.ActionEvent evt) {                                             
        // Requires a product with a positive code. After inicializar, producto is null, so this
        // button does nothing until consulta has loaded an existing product.
        if (producto!=null && producto.getCodigo()>0) {
                    // 13-digit numeric code: EAN-13 label, printed without the check digit
                    if (txtCodbarra.getText().trim().length() == 13 && isNumeric(txtCodbarra.getText().trim())) {
                        
                        // Same copy rule as the price label: a quantity of zero or less gives one
                        // row.
                        int can=Integer.parseInt(txtCantidadcod.getText());
                        List<String[]> lis=new ArrayList<>();    
                        if (can>0) {
                            for (int i = 0; i < can; i++) {
                     
                                // Eight fields per row: description, the code without its last
                                // character, the rounded typed price, the full 13-digit code, then
                                // venta1 to venta4 of the loaded product, each formatted by
                                // ut.cambDecimal.
                                String[] dat={txtDescripcion.getText(),txtCodbarra.getText().substring(0, txtCodbarra.getText().length()-1),
                                ut.redondeoCompleto(ut.cambNumero(txtPrecio.getText())),txtCodbarra.getText(),ut.cambDecimal(producto.getVenta1()),
                                ut.cambDecimal(producto.getVenta2()),ut.cambDecimal(producto.getVenta3()),ut.cambDecimal(producto.getVenta4())};
                               
                                lis.add(dat);
                            }
                        } else {
                               String[] dat={txtDescripcion.getText(),txtCodbarra.getText().substring(0, txtCodbarra.getText().length()-1),
                               ut.redondeoCompleto(ut.cambNumero(txtPrecio.getText())),txtCodbarra.getText(),ut.cambDecimal(producto.getVenta1()),
                               ut.cambDecimal(producto.getVenta2()),ut.cambDecimal(producto.getVenta3()),ut.cambDecimal(producto.getVenta4())};
                               lis.add(dat);
                        }
                        // 13-digit rows go to RepCodbarraGen. All other codes go to RepCodbarra
                        // below.
                        RepCodbarraGen r=new RepCodbarraGen();
                        r.runReport(lis);
                        
                    } else {
            
                        // Codes that are not 13 digits get the same SXT padding rule as the price
                        // label.
                        String cod=txtCodbarra.getText();
                        if (cod.trim().length()<4){
                            cod=cod.concat("SXT");
                        }
                        int can=Integer.parseInt(txtCantidadcod.getText());
                        List<String[]> lis=new ArrayList<>();    
                        if (can>0) {
                            for (int i = 0; i < can; i++) {
                                // Six fields per row: description, padded code, rounded typed
                                // price, then venta1, venta3 and venta4. venta2 is not in this
                                // row, while the EAN path includes it.
                                String[] dat={txtDescripcion.getText(), cod, ut.redondeoCompleto(ut.cambNumero(txtPrecio.getText())),ut.cambDecimal(producto.getVenta1()),
                                ut.cambDecimal(producto.getVenta3()),ut.cambDecimal(producto.getVenta4())};
                                lis.add(dat);
                            }
                        } else {
                                String[] dat={txtDescripcion.getText(), cod, ut.redondeoCompleto(ut.cambNumero(txtPrecio.getText())),ut.cambDecimal(producto.getVenta1()),
                                ut.cambDecimal(producto.getVenta3()),ut.cambDecimal(producto.getVenta4())};
                                lis.add(dat);
                        }
                        RepCodbarra r=new RepCodbarra();
                        // runReport here receives the six-field rows. runReportCodprecion, used by
                        // the price button, receives three-field rows.
                        r.runReport(lis);
                    }
        }
    }                                            

    private void btnCodbarra1KeyPressed(java.awt.event.KeyEvent evt) {                                        

    }                                       
  
    public static void main(String args[]) {
       
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Runs the dialog on the event dispatch thread with no owner frame.
                new FormImpCodbarra(null,true).setVisible(true);
            }
        });
    }


    private javax.swing.ButtonGroup gpCondicion;
    private javax.swing.ButtonGroup gpEstado;
    private javax.swing.ButtonGroup gpTipo;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCodbarra;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jpImpfis;
    private javax.swing.JPanel jpaneBotones;
    private javax.swing.JTextField txtCantidadcod;
    private javax.swing.JTextField txtCodbarra;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtPrecio;

    private javax.swing.JButton btnCodbarra1;
    /**
     * Mode constants held in OPCION. grabar branches on AGREGAR and MODIFICAR.
     */
    private static final int AGREGAR=1;
    private static final int MODIFICAR=2;
    private static final int BORRAR=3;
    /**
     * Current edit mode. inicializar and a failed lookup in consulta set it to AGREGAR.
     */
    private int OPCION=0;
    /**
     * Written into the product's conpro by cargar. Its value stays 0 in this form.
     */
    private int cod_cond=0;
    /**
     * Barcode given by setCodigo and shown in the barcode field when the window opens.
     */
    private String codigo="";

    /**
     * Product currently on screen. consulta replaces it on each lookup, and inicializar sets it to
     * null, which disables the barcode-label button.
     */
    private ProductosVO producto=new ProductosVO();

    /**
     * Shared helper for number parsing and formatting and for the key filters used throughout the
     * form.
     */
    private utGen ut=new utGen();
    
    /**
     * Loaded from DAOParametro.busca() while the dialog is being built, after the JDialog
     * constructor and before initComponents.
     */
    private ParametroVO par=DAOParametro.busca();
    

    //metodos de clase
    
    // asignacion de codigo Inicializar los textos
    private void inicializar() {
        // Resets to add mode and clears the loaded product, so no label can be printed from a
        // stale lookup.
        OPCION = AGREGAR;
        producto = null;

        // The next internal code is the database's last product code plus one: last code 120 shows
        // 121.
        txtCodigo.setText(String.valueOf(DAOProductos.ultCod() + 1));
  
        txtCodbarra.setText("");
        
        txtDescripcion.setText(null);
        
        // productoexis(false) locks both the barcode and description fields, so the barcode field
        // is unlocked again just after. Swapping these two lines would leave it read-only.
        productoexis(false);
        txtCodbarra.setEditable(true);
        txtCodbarra.requestFocus();
        
        // The price goes back to the comma-decimal zero that the focus and print logic expect.
        txtPrecio.setText("0,00");              
    }

    /**
     * Copies the loaded product into the fields, first giving it an empty location and category
     * when those are null.
     */
    private void cargartexto() {
        if (producto == null) {
            producto = new ProductosVO();
        }
        if (producto.getUbicacion() == null) {
            producto.setUbicacion(new UbicacionVO());
        }
        if (producto.getCategoria() == null) {
            producto.setCategoria(new CategoriasVO());
        }
        
        txtCodigo.setText(String.valueOf(producto.getCodigo()).trim());
       
        txtDescripcion.setText(producto.getDetalle().trim());

        txtCodbarra.setText(producto.getCodorigen().trim());
        
        // The price shown comes from venta2, formatted by ut.cambDecimal. The print buttons then
        // read this field, not venta2 directly.
        txtPrecio.setText(ut.cambDecimal(producto.getVenta2()));
    }

    /**
     * Saves the form as a product. Validation comes first, then a fresh ProductosVO is filled from
     * the fields, then an insert or update runs depending on OPCION.
     */
    private void grabar() {
        
        if (CompletoOk()) {

            // Starts from a new ProductosVO so values from the last lookup do not carry over into
            // the saved record.
            producto=new ProductosVO();
            cargar();

                try {
                    // Add mode inserts the product row, then its stock record, then resets the
                    // form for the next entry.
                    if (OPCION == AGREGAR) {
                        gProducto();
                        DAODepstock.alta(producto.getDstock());
                        inicializar();
                        
                    } else {
                        // Modify mode updates the row keyed by the barcode text and resets the
                        // form. No stock record is written.
                        if (OPCION == MODIFICAR) {
                            mProducto();
                            inicializar();
                        } 
                    } 

                } catch (Exception e) {
                    // gProducto and mProducto catch and report their own errors, so this dialog
                    // shows failures from DAODepstock.alta or from inicializar.
                    JOptionPane.showMessageDialog(this, "Error al grabar :" + e.getMessage());
                    e.printStackTrace();
                }
            }
    }
   
    /**
     * Copies the fields into producto, each one only when non-empty, so empty fields keep the new
     * ProductosVO's defaults.
     */
    private void cargar(){

        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto.setCodigo(Integer.parseInt(txtCodigo.getText()));
        }
         
        if (txtCodbarra != null && !txtCodbarra.getText().equals("")) {
            producto.setCodorigen(txtCodbarra.getText());
        }

        if (txtDescripcion != null && !txtDescripcion.getText().equals("")) {
            producto.setDetalle(txtDescripcion.getText());
        }
        
        producto.setConpro(cod_cond);

        producto.setVenta1(ut.cambNumero(txtPrecio.getText()));

        // Builds the stock record that grabar passes to DAODepstock.alta: next stock code, the
        // barcode, cost 0, stock 1, deposit 1, today's date.
        producto.setDstock(new DepstockVO());
        producto.getDstock().setCodigo(DAODepstock.ultCod()+1);
        producto.getDstock().setProducto(new ProductosVO());
        producto.getDstock().getProducto().setCodorigen(txtCodbarra.getText());
        producto.getDstock().getProducto().setCostototal(0.0);
        
        producto.getDstock().getProducto().setStock(1.0);
        producto.getDstock().setDeposito(1);
        producto.getDstock().setFecha(ut.fechaActual());
          
    }

    /**
     * Checks the internal code, then the barcode, then the description. The first empty one gets a
     * message and focus, and only when all three are filled does it return true.
     */
    private boolean CompletoOk() {

        if (txtCodigo == null || txtCodigo.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Favor introducir codigo!!");
            txtCodigo.requestFocus();
            return false;
        } else  {
            if (txtCodbarra == null || txtCodbarra.getText().equals("")) {
                JOptionPane.showMessageDialog(this, "Favor introducir codigo de barra!!");
                txtCodbarra.requestFocus();
                return false;
            } else
                if (txtDescripcion == null || txtDescripcion.getText().equals("")) {
                 JOptionPane.showMessageDialog(this, "Favor introducir Descripcion!!");
                 txtDescripcion.requestFocus();
                 return false;
                    } else {
                    return true;
                    }
        }
    }
  
    /**
     * Reset for a new product. The code is fetched again after inicializar, which already set it,
     * so the field ends at ultCod()+1.
     */
    private void agregar(){
        OPCION=AGREGAR;
        inicializar();
        txtCodbarra.requestFocus();
        txtCodigo.setText(String.valueOf(DAOProductos.ultCod()+1));

        
    }
    
    /**
     * b controls whether the barcode and description can be edited. The price is always editable,
     * so it can be changed for printing even when a product is loaded.
     */
    private void productoexis(boolean b){
        txtCodbarra.setEditable(b);
        txtDescripcion.setEditable(b);
        txtPrecio.setEditable(true);                
    }
    
    /**
     * Lookup entry used by Enter in the barcode field and by buscaProductos. An empty barcode
     * leaves producto as a fresh ProductosVO and changes no fields.
     */
    public void consulta(){
        producto = new ProductosVO();
        if (txtCodbarra != null && !txtCodbarra.getText().equals("")) {
            // "Not found" is detected by an empty or null codorigen on the returned object.
            producto=DAOProductos.AbmBuscar(txtCodbarra.getText());
            if (producto.getCodorigen() == null || producto.getCodorigen().equals("")) {
             // not found: for a 13-digit numeric code retry without the check digit
             if (txtCodbarra.getText().trim().length()==13 && isNumeric(txtCodbarra.getText().trim())) {
                 // A 13-digit numeric code is retried with its first 12 characters:
                 // "7791234567897" looks up "779123456789".
                 producto = DAOProductos.AbmBuscarCodigoBarraOriginal(txtCodbarra.getText().substring(0, txtCodbarra.getText().length()-1));
                 if (producto.getCodorigen() == null || producto.getCodorigen().equals("")) {
                    // Not found: switches to add mode, unlocks the description, and keeps the
                    // entered barcode fixed so the new product stays tied to it.
                    OPCION = AGREGAR;
                    productoexis(true);
                    // Runs after productoexis(true), which had just made the barcode editable
                    // again.
                    txtCodbarra.setEditable(false);
                    txtDescripcion.requestFocus();
                 
                 } else {
                    // Found through the 12-digit fallback: the fields show the stored product, and
                    // its stored codorigen replaces the scanned text.
                    cargartexto();
                    productoexis(false);
                 }    
             } else {
                    OPCION = AGREGAR;
                    productoexis(true);
                    txtCodbarra.setEditable(false);
                    txtDescripcion.requestFocus();
             }    
            } else {
                // Found directly: fields are loaded and locked, leaving only the price editable.
                cargartexto();
                productoexis(false);
            }    
        }
    }
    
    /**
     * Formats with the default locale's NumberFormat and exactly two decimals. Under
     * comma-decimal, dot-grouping rules, "1234.5" becomes "1.234,50". Text that cannot be parsed
     * shows an error dialog and returns "0.0".
     */
    private String cambDecimal(String num) {

        try {
            double myNumber = Double.parseDouble(num);

            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(myNumber);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al Formatear numero");
        }
        return "0.0";
    }

    private String cambNumero(String numero) {
 
        // Turns display text into parseable text: dots are removed, then the comma becomes a dot,
        // so "1.234,56" becomes "1234.56".
        return numero.replace(".", "").replace(",", ".");
    }

    /**
     * Must be called before the dialog is shown, because formWindowOpened reads codigo when the
     * window opens.
     */
    public void setCodigo(String codigo){
        this.codigo=codigo;
    }

    /**
     * F11 and Escape both dispose the dialog.
     */
    private void botonGen(KeyEvent e){ 
        if(e.getKeyCode()==KeyEvent.VK_F11){
            dispose();
        }            
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
            dispose();
        }            
    }


    @Override
    public void buscaProductos(String codigo) {
        txtCodbarra.setText(codigo);
        consulta();
    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {

    }

    /**
     * Shows jpImpfis only when the control panel's pc_imppro setting is 0, and hides it for any
     * other value.
     */
    private void verImpfis(){
        PanControlVO conf =DAOPanControl.busca();
        if(conf.getPc_imppro()==0){
            jpImpfis.setVisible(true);
        } else {
            jpImpfis.setVisible(false);
        }    
    }

/**
 * Inserts producto as a new products row. The twenty placeholders are bound by position, so the
 * setter indexes must follow the column order in the SQL text.
 */
private void gProducto(){

        try {

            // DB holds one shared connection and statement. conecta, executeSqlPs, the stmt
            // setters and desconecta must run in this order.
            DB.conecta();
            
            String SQL = "insert into productos (pro_codigo, pro_codori, pro_detalle,pro_vencimient, pro_aplicacion, pro_ubicacion, pro_coststo,pro_stock, pro_venta1, pro_venta2, pro_venta3, pro_venta4,pro_categoria, pro_unidad, pro_codlabo, pro_perece,pro_composicion, pro_iva, pro_imppro, pro_minimo)"
                    + "values"
                    + "(?,?,?,?,?,"
                    + "?,?,?,?,?,"
                    + "?,?,?,?,?,"
                    + "?,?,?,?,?)";

            // Prepares the SQL into DB.stmt, which the setters below then fill.
            DB.executeSqlPs(SQL);
            DB.stmt.setInt(1, producto.getCodigo());
            DB.stmt.setString(2, producto.getCodorigen());
            DB.stmt.setString(3, producto.getDetalle());
            DB.stmt.setString(4, producto.getVencimiento());
            DB.stmt.setString(5, "");
            DB.stmt.setInt(6, producto.getUbicacion().getCodigo());
            DB.stmt.setDouble(7, producto.getCostototal());
            DB.stmt.setDouble(8, 1);
            DB.stmt.setDouble(9, producto.getVenta1());
            DB.stmt.setDouble(10, producto.getVenta1());
            DB.stmt.setDouble(11, producto.getVenta2());
            DB.stmt.setDouble(12, producto.getVenta1());
            DB.stmt.setInt(13, producto.getCategoria().getCodigo());
            DB.stmt.setInt(14, 1);
            DB.stmt.setInt(15, 0);
            DB.stmt.setInt(16, producto.getPerecedero());
            DB.stmt.setString(17, "");
            DB.stmt.setInt(18, producto.getIva());
            DB.stmt.setInt(19, producto.getPro_imppro());
            DB.stmt.setDouble(20, producto.getMinimo());

            // Any SQL error is caught below and shown in a dialog, so the caller cannot tell a
            // failed insert from a successful one.
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, so the shared connection is released either way.
            DB.desconecta();
        }

    }

    /**
     * Updates the products row whose pro_codori equals the barcode text. Nineteen SET values come
     * first and the WHERE key is parameter 20.
     */
    private void mProducto(){

        try {

            DB.conecta();
            
            String SQL = "update productos set pro_codori=?, pro_detalle=?,pro_vencimient=?, pro_aplicacion=?, pro_ubicacion=?, pro_coststo=?,pro_stock=?, pro_venta1=?, pro_venta2=?, pro_venta3=?, pro_venta4=?,pro_categoria=?, pro_unidad=?, pro_codlabo=?, pro_perece=?, pro_composicion=?, pro_iva=?, pro_imppro=?, pro_minimo=?"
                    + " where pro_codori=?";

            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, producto.getCodorigen());
            DB.stmt.setString(2, producto.getDetalle());
            DB.stmt.setString(3, producto.getVencimiento());
            DB.stmt.setString(4, "");
            DB.stmt.setInt(5, producto.getUbicacion().getCodigo());
            DB.stmt.setDouble(6, producto.getCostototal());
            DB.stmt.setDouble(7, 1);
            DB.stmt.setDouble(8, producto.getVenta1());
            DB.stmt.setDouble(9, producto.getVenta1());
            DB.stmt.setDouble(10, producto.getVenta2());
            DB.stmt.setDouble(11, producto.getVenta1());
            DB.stmt.setInt(12, producto.getCategoria().getCodigo());
            DB.stmt.setInt(13, 1);
            DB.stmt.setInt(14, 0);
            DB.stmt.setInt(15, producto.getPerecedero());
            DB.stmt.setString(16, "");
            DB.stmt.setInt(17, producto.getIva());
            DB.stmt.setInt(18, producto.getPro_imppro());
            DB.stmt.setDouble(19, producto.getMinimo());
            // The key is read from the text field at call time, not from producto, so the field
            // must still hold the code of the row being changed.
            DB.stmt.setString(20, txtCodbarra.getText());

            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }
  /**
   * Tests that every character parses as a one-character integer. "123" gives true, "12A" gives
   * false, and an empty string gives true because the loop never runs.
   */
  private boolean isNumeric(String cod) {
  
    try {
      for (int i = 0; i < cod.length(); i++) {
            // Parsing one character at a time keeps long codes such as 13-digit barcodes from
            // overflowing int, which would happen if the whole string were parsed.
            Integer.parseInt(cod.substring(i,i+1));
      }
      return true;       
    } catch (Exception e)  {
        // Each non-numeric code prints a stack trace before returning false, so ordinary
        // non-numeric barcodes also produce this output.
        e.printStackTrace();
      return false;

    }
  }

}
