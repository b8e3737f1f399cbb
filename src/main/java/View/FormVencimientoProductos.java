/*
 * Shows stock lots filtered by expiry date and lets the user print them. The constructor builds
 * the widgets, installs a seven-column table model, loads the laboratory and supplier combos from
 * their DAOs, and sets both date fields to today. Nearly every filter control (radio buttons,
 * checkboxes, combos, Enter in the input fields) calls busProd. busProd clears the table, builds
 * one SQL query from the current selections and runs it through the static DB helper. It then
 * fills the table model and the shared list lis together. The print button hands lis to
 * ReportListstock, so a printout always reflects the most recent busProd.
 */
package View;

import Controler.DAOLaboratorio;
import Controler.DAOProductos;
import Controler.DAOProveedores;

import Model.DepstockVO;
import Model.LaboratorioVO;
import Model.ProductosVO;
import Model.ProveedoresVO;
import Model.UbicacionVO;

import Util.InterfaceProductos;
import Util.ReportListstock;
import Util.TableModel;
import Util.utLib;

import formularios.DlgBuscadorProducto;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

/**
 * Implements InterfaceProductos so that DlgBuscadorProducto can receive this dialog, and
 * buscaProductos can load a product code through that interface.
 */
public class FormVencimientoProductos extends JDialog implements InterfaceProductos{

    /**
     * initComponents must run first, because every later call reads fields it creates.
     * tablaPopular installs the shared model before anything can add rows to it.
     */
    public FormVencimientoProductos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablaPopular();
        carLab();
        carProv();
        
        // Both ends of the FECHA DE VENCIMIENTO range start at today. busProd passes their text
        // straight to to_timestamp with the 'dd/MM/yyyy' pattern.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
    }

    /**
     * Builds the widgets with absolute pixel positions inside jPanel2, wires each one to its
     * handler, and sizes the window. Handlers are attached here, so no filter reacts until this
     * has run.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel2 = new javax.swing.JPanel();
        rbProavencer = new javax.swing.JRadioButton();
        rbProvencidos = new javax.swing.JRadioButton();
        txtAvencer = new javax.swing.JTextField();
        rbProvenavencer = new javax.swing.JRadioButton();
        txtVencavencer = new javax.swing.JTextField();
        chkLaboratorio = new javax.swing.JCheckBox();
        cmbLaboratorio = new javax.swing.JComboBox<>();
        chkProveedor = new javax.swing.JCheckBox();
        cmbProveedor = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel3 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        // MaskFormatter's constructor declares ParseException, which is why the formatted date
        // fields are built inside try blocks. Each # in the mask accepts only a digit, which gives
        // the dd/MM/yyyy shape the query expects.
        try {
            MaskFormatter mascara1 = new MaskFormatter("##/##/####");
        
             txtFechafinal = new JFormattedTextField(mascara1);
           
             try {
                 MaskFormatter mascara = new MaskFormatter("##/##/####");
                 txtFechainicial = new JFormattedTextField(mascara);
                 rbFecvenci = new javax.swing.JRadioButton();
                 btnImprimir = new javax.swing.JButton();
                 rbProducto = new javax.swing.JRadioButton();
                 jLabel13 = new javax.swing.JLabel();
                 txtDescripcion = new javax.swing.JTextField();
                 txtCodigo = new javax.swing.JTextField();
                 jLabel19 = new javax.swing.JLabel();
                 btnVerprod = new javax.swing.JButton();

                 javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
                 jPanel1.setLayout(jPanel1Layout);
                 jPanel1Layout.setHorizontalGroup(
                     jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                     .addGap(0, 100, Short.MAX_VALUE)
                 );
                 jPanel1Layout.setVerticalGroup(
                     jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                     .addGap(0, 100, Short.MAX_VALUE)
                 );

                 setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

                 getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                 jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                 // All five mode radio buttons join buttonGroup1 (expired, to-expire, both, date
                 // range, by product). So exactly one mode is selected at a time, and busProd
                 // applies exactly one of its mode conditions.
                 buttonGroup1.add(rbProavencer);
                 rbProavencer.setText("PRODUCTOS A VENCER");
                 rbProavencer.addActionListener(new java.awt.event.ActionListener() {
                     public void actionPerformed(java.awt.event.ActionEvent evt) {
                         rbProavencerActionPerformed(evt);
                     }
                 });
                 jPanel2.add(rbProavencer, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

                 buttonGroup1.add(rbProvencidos);
                 // Expired products is the starting mode, so the first search lists lots already
                 // expired as of today.
                 rbProvencidos.setSelected(true);
                 rbProvencidos.setText("PRODUCTOS VENCIDOS");
                 rbProvencidos.addActionListener(new java.awt.event.ActionListener() {
                     public void actionPerformed(java.awt.event.ActionEvent evt) {
                         rbProvencidosActionPerformed(evt);
                     }
                 });
                 jPanel2.add(rbProvencidos, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

                 txtAvencer.setHorizontalAlignment(javax.swing.JTextField.CENTER);
                 // Holds a number of days ahead of today. It starts at "0" so that
                 // Integer.parseInt in busProd has a number to read.
                 txtAvencer.setText("0");
                 txtAvencer.addFocusListener(new java.awt.event.FocusAdapter() {
                     public void focusGained(java.awt.event.FocusEvent evt) {
                         txtAvencerFocusGained(evt);
                     }
                     public void focusLost(java.awt.event.FocusEvent evt) {
                         txtAvencerFocusLost(evt);
                     }
                 });
                 txtAvencer.addKeyListener(new java.awt.event.KeyAdapter() {
                     public void keyPressed(java.awt.event.KeyEvent evt) {
                         txtAvencerKeyPressed(evt);
                     }
                     public void keyTyped(java.awt.event.KeyEvent evt) {
                         txtAvencerKeyTyped(evt);
                     }
                 });
                 jPanel2.add(txtAvencer, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 50, 96, -1));

                 buttonGroup1.add(rbProvenavencer);
                 rbProvenavencer.setText("PRODUCTOS VENCIDOS Y A VENCER");
                 rbProvenavencer.addActionListener(new java.awt.event.ActionListener() {
                     public void actionPerformed(java.awt.event.ActionEvent evt) {
                         rbProvenavencerActionPerformed(evt);
                     }
                 });
                 jPanel2.add(rbProvenavencer, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

                 txtVencavencer.setHorizontalAlignment(javax.swing.JTextField.CENTER);
                 txtVencavencer.setText("0");
                 txtVencavencer.addFocusListener(new java.awt.event.FocusAdapter() {
                     public void focusGained(java.awt.event.FocusEvent evt) {
                         txtVencavencerFocusGained(evt);
                     }
                     public void focusLost(java.awt.event.FocusEvent evt) {
                         txtVencavencerFocusLost(evt);
                     }
                 });
                 txtVencavencer.addKeyListener(new java.awt.event.KeyAdapter() {
                     public void keyPressed(java.awt.event.KeyEvent evt) {
                         txtVencavencerKeyPressed(evt);
                     }
                     public void keyTyped(java.awt.event.KeyEvent evt) {
                         txtVencavencerKeyTyped(evt);
                     }
                 });
                 jPanel2.add(txtVencavencer, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 80, 96, -1));

                 chkLaboratorio.setText("LABORATORIO");
                 chkLaboratorio.addActionListener(new java.awt.event.ActionListener() {
                     public void actionPerformed(java.awt.event.ActionEvent evt) {
                         chkLaboratorioActionPerformed(evt);
                     }
                 });
                 jPanel2.add(chkLaboratorio, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 20, -1, -1));

                 // Placeholder items; carLab replaces them with "code - name" entries from the
                 // database.
                 cmbLaboratorio.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
                 cmbLaboratorio.addActionListener(new java.awt.event.ActionListener() {
                     public void actionPerformed(java.awt.event.ActionEvent evt) {
                         cmbLaboratorioActionPerformed(evt);
                     }
                 });
                 jPanel2.add(cmbLaboratorio, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 20, 290, -1));

                 chkProveedor.setText("PROVEEDOR");
                 chkProveedor.addActionListener(new java.awt.event.ActionListener() {
                     public void actionPerformed(java.awt.event.ActionEvent evt) {
                         chkProveedorActionPerformed(evt);
                     }
                 });
                 jPanel2.add(chkProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 50, -1, -1));

                 cmbProveedor.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
                 cmbProveedor.addActionListener(new java.awt.event.ActionListener() {
                     public void actionPerformed(java.awt.event.ActionEvent evt) {
                         cmbProveedorActionPerformed(evt);
                     }
                 });
                 jPanel2.add(cmbProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 50, 290, -1));

                 // Placeholder model; tablaPopular swaps in the shared model with the real
                 // columns.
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
                 jScrollPane1.setViewportView(tabla);

                 jPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 960, 290));

                 jLabel3.setText("HASTA");
                 jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 110, -1, 10));

                 jLabel2.setText("DESDE");
                 jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 110, -1, 10));
                 

             } catch (Exception e) {
             }
            
        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel2.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 130, 119, -1));

       } catch (Exception e) {
        }
        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel2.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 130, 123, -1));

        buttonGroup1.add(rbFecvenci);
        rbFecvenci.setText("FECHA DE VENCIMIENTO");
        rbFecvenci.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbFecvenciActionPerformed(evt);
            }
        });
        jPanel2.add(rbFecvenci, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, -1, -1));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel2.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 500, -1, -1));

        buttonGroup1.add(rbProducto);
        rbProducto.setText("POR PRODUCTO");
        // This button has only a key listener. Clicking it just selects the mode without a reload,
        // and pressing Enter on it moves focus to the code field.
        rbProducto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbProductoKeyPressed(evt);
            }
        });
        jPanel2.add(rbProducto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, -1, -1));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel13.setText("CODIGO DEL PRODUCTO");
        jPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 160, -1, 20));

        // Read-only; filled with the product detail after a successful code lookup.
        txtDescripcion.setEditable(false);
        jPanel2.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 180, 320, -1));

        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        jPanel2.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 180, 110, -1));

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel19.setText("DESCRIPCION DEL PRODUCTO");
        jPanel2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 160, -1, -1));

        btnVerprod.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVerprod.setText("F3 VER");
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
        jPanel2.add(btnVerprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 180, 80, 20));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 990, 530));

         // Centres a fixed 1024x586 window. For example, on a 1920x1080 screen x is (1920-1024)/2
         // = 448 and y is (1080-586)/2 = 247.
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setBounds((screenSize.width - 1024) / 2, (screenSize.height - 586) / 2, 1024, 586);
    }

    /**
     * In date-range mode the search runs from the final date field. Enter reloads the table and
     * then moves focus to the print button.
     */
    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {  
        
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
          busProd();
          btnImprimir.requestFocus();  
        }
        
        botonGen(evt);
    }  
    
    /**
     * Enter only moves focus to the final date; no search runs here, so both ends can be filled
     * before querying.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
      
         if(evt.getKeyCode()==KeyEvent.VK_ENTER){
          
         txtFechafinal.requestFocus();
        }
         botonGen(evt);
    }
    

    /**
     * Expired mode needs no extra input, so selecting it reloads at once. The other date modes
     * instead move focus to their input field.
     */
    private void rbProvencidosActionPerformed(java.awt.event.ActionEvent evt) {
       busProd();
       
    }
    /**
     * Filters typed characters through ut.soloEnteros. busProd later reads this field with
     * Integer.parseInt.
     */
    private void txtAvencerKeyTyped(java.awt.event.KeyEvent evt) {
        
        ut.soloEnteros(evt);
    }

    private void txtVencavencerKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * An emptied field is reset to "0" when it loses focus. Otherwise Integer.parseInt would fail
     * in busProd and the error dialog would appear.
     */
    private void txtAvencerFocusLost(java.awt.event.FocusEvent evt) {
        
        if(txtAvencer.getText().length()==0)
            txtAvencer.setText("0");
    }

    private void txtVencavencerFocusLost(java.awt.event.FocusEvent evt) {
          
        if(txtVencavencer.getText().length()==0)
            txtVencavencer.setText("0");
    }

    /**
     * Enter reloads using the typed day count, e.g. 15 lists lots expiring from today up to 15
     * days ahead.
     */
    private void txtAvencerKeyPressed(java.awt.event.KeyEvent evt) {
        
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) busProd();
    }

    /**
     * Enter reloads with "expired or expiring within N days", using the typed N.
     */
    private void txtVencavencerKeyPressed(java.awt.event.KeyEvent evt) {
        
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) busProd();
    }

    /**
     * Date-range mode waits for the user to fill both dates; the reload happens on Enter in the
     * final date.
     */
    private void rbFecvenciActionPerformed(java.awt.event.ActionEvent evt) {
        
        txtFechainicial.requestFocus();
    }

    private void rbProvenavencerActionPerformed(java.awt.event.ActionEvent evt) {
        
        txtVencavencer.requestFocus();
    }

    private void rbProavencerActionPerformed(java.awt.event.ActionEvent evt) {
        
        txtAvencer.requestFocus();
    }

    /**
     * Ticking or unticking the laboratory filter reloads at once. busProd reads the checkbox to
     * decide whether to add the laboratory condition.
     */
    private void chkLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {
        
        busProd();
    }

    private void chkProveedorActionPerformed(java.awt.event.ActionEvent evt) {
        
        busProd();
    }

    /**
     * A combo change always reloads, even with its checkbox unticked. In that case busProd ignores
     * the combo and the result does not change.
     */
    private void cmbLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {
        
        busProd();
    }

    private void cmbProveedorActionPerformed(java.awt.event.ActionEvent evt) {
        
        busProd();
    }

    /**
     * Selects the whole value so typing replaces the count instead of appending to it; for
     * example, typing 30 over "0" does not produce "030".
     */
    private void txtAvencerFocusGained(java.awt.event.FocusEvent evt) {
        
        txtAvencer.selectAll();
    }

    private void txtVencavencerFocusGained(java.awt.event.FocusEvent evt) {
        
        txtVencavencer.selectAll();
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        
        if(tabla.getRowCount() > 0){
            ReportListstock rep = new ReportListstock();
            
            String ub=""; 
           
            if(chkProveedor.isSelected()){
                ub = cmbProveedor.getItemAt(cmbProveedor.getSelectedIndex()).toString();
            }else{
                ub = "TODOS";
            }
            
            rep.runRepVencxproveedor(ub, lis);
        }
    }

    /**
     * Upper-cases the code and removes every "SXT" in it. For example, "sxt0451" becomes "SXT0451"
     * and then "0451".
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {
        
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
         
    }

    /**
     * Enter applies the same SXT clean-up and then looks the code up with
     * DAOProductos.BuscaDetalleAjus. Only a returned product with a positive codigo fills the
     * description and triggers a reload. An unknown code leaves the table and description as they
     * were.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
              if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                    ProductosVO productos = DAOProductos.BuscaDetalleAjus(txtCodigo.getText());
                    if (productos != null && productos.getCodigo() > 0) {
                        txtDescripcion.setText(productos.getDetalle().trim());
                        busProd();
                    } 
                } else {
                    // Reached only when the code field is empty after the clean-up, e.g. when the
                    // input was just "SXT".
                    JOptionPane.showMessageDialog(null, "Favor introducir producto !!");
                }
        }
        // F3 opens the product search dialog. It is modal, so show() blocks here until it closes.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            buscaprod = new DlgBuscadorProducto(this, true, "Buscar Producto", "");
            buscaprod.show();
        }
    }

    /**
     * Moves focus to the code field before the modal search opens, then blocks in show() until
     * that dialog closes.
     */
    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {
      
        txtCodigo.requestFocus();
        
        buscaprod = new DlgBuscadorProducto(this, true, "Buscar Producto", "");
        buscaprod.show();
    }

    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {
       
    }

    /**
     * Enter on the "by product" option moves focus to the code field, where Enter runs the lookup
     * and search.
     */
    private void rbProductoKeyPressed(java.awt.event.KeyEvent evt) {
        
         if(evt.getKeyCode()==KeyEvent.VK_ENTER){
          
         txtCodigo.requestFocus();
        }
    }
    
    /**
     * Launches the dialog on its own with a throwaway parent frame; closing the window ends the
     * JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormVencimientoProductos dialog = new FormVencimientoProductos(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnVerprod;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkLaboratorio;
    private javax.swing.JCheckBox chkProveedor;
    private javax.swing.JComboBox cmbLaboratorio;
    private javax.swing.JComboBox cmbProveedor;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JRadioButton rbFecvenci;
    private javax.swing.JRadioButton rbProavencer;
    private javax.swing.JRadioButton rbProducto;
    private javax.swing.JRadioButton rbProvenavencer;
    private javax.swing.JRadioButton rbProvencidos;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtAvencer;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    private javax.swing.JTextField txtVencavencer;
    
    /**
     * The one table model for the grid. busProd adds a row to it only together with an entry in
     * lis, so row i matches lis.get(i).
     */
    TableModel model = new TableModel();
    utLib ut=new utLib();
    
    /**
     * Replaced with a new list at the start of each busProd, and stays null until the first
     * search. Printing reads it only when the table has rows.
     */
    List<DepstockVO> lis;
    
    /**
     * Column order must match the dat array indices in busProd: 0 code, 1 description, 2 quantity,
     * 3 lot, 4 expiry, 5 supplier, 6 laboratory.
     */
    private void tablaPopular() {
        tabla.setModel(model);

        final String[] col = {"CODIGO", "DESCRIPCION", "CANTIDAD", "LOTE", "FECHA VENC.", "PROVEEDOR", "LABORATORIO"};

        model.setDataVector(((Object[][]) null), col);
    }
    
    private void botonGen(java.awt.event.KeyEvent evt) {
      
    
    }
    
    /**
     * Each item is "code - description". busProd splits on " - " and parses the first part as the
     * laboratory code. For example, "12 - NOMBRE" adds " and pro_codlabo=12", so changing this
     * format breaks that filter.
     */
    private void carLab() {

        cmbLaboratorio.removeAllItems();

        List<LaboratorioVO> lis = DAOLaboratorio.Listar();
        for (LaboratorioVO lab : lis) {
            cmbLaboratorio.addItem(lab.getCodigo() + " - " + ut.trim(lab.getDescripcion()));
        }
    }
    
    /**
     * Same "code - description" format as the laboratory combo, parsed the same way by busProd for
     * pro_codprov.
     */
    private void carProv() {

        cmbProveedor.removeAllItems();

        List<ProveedoresVO> lis = DAOProveedores.listaProveedores(null);
        for (ProveedoresVO pro : lis) {
            cmbProveedor.addItem(pro.getCodigo() + " - " + ut.trim(pro.getDescripiocn()));
        }
    }
    
    /**
     * Rows are removed from the last index down, so removing one never shifts the indices still to
     * be visited.
     */
    private void busProd(){
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }
        lis = new ArrayList<DepstockVO>();
        try {
            DB.conecta();

            // Base query: stock lots left-joined to product, supplier, laboratory and location.
            // Rows with lot '0' are excluded. Every optional filter below is appended as another
            // "and" clause.
            String sql = "select sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, "
                    + "sto_deposito, lab_descri, pro_detalle, prov_descr, ub_descri "
                    + "from depstock "
                    + "left join productos on sto_codprod= pro_codori "
                    + "left join proveedores on prov_cod = pro_codprov "
                    + "left join laboratorio on lab_cod=pro_codlabo "
                    + "left join ubicacion on ub_cod=pro_ubicacion "
                    + "where sto_lote <> '0' ";

            // Expired mode keeps lots whose expiry is on or before today, today included.
            if (rbProvencidos.isSelected()) {
                sql = sql.concat(" and to_timestamp(sto_vencimiento,'dd/MM/yyyy')"
                        + "<= to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')");
            }

            if (rbProavencer.isSelected()) {

                Date data = new Date();
                // Date.setDate normalises overflow into the next month. For example, 25 March plus
                // 10 days becomes 4 April, so any day count gives a real calendar date.
                data.setDate(data.getDate() + Integer.parseInt(txtAvencer.getText()));

                // Inclusive window from today to today plus N. With N = 0 only lots expiring today
                // match.
                sql = sql.concat(" and to_timestamp(sto_vencimiento,'dd/MM/yyyy')"
                        + " between to_timestamp('" + ut.fechaActual()
                        + "', 'dd/MM/yyyy') and to_timestamp('" + ut.dataString(data) + "', 'dd/MM/yyyy')");
            }

            if (rbProvenavencer.isSelected()) {

                Date data = new Date();
                data.setDate(data.getDate() + Integer.parseInt(txtVencavencer.getText()));

                // No lower bound, so lots that have already expired are included too. With N = 0
                // this mode returns the same rows as expired mode.
                sql = sql.concat(" and to_timestamp(sto_vencimiento,'dd/MM/yyyy')"
                        + "<= to_timestamp('" + ut.dataString(data) + "', 'dd/MM/yyyy')");
            }

            if (rbFecvenci.isSelected()) {
                // Uses the raw masked text of both date fields as inclusive bounds, e.g.
                // 01/03/2024 to 31/03/2024.
                sql = sql.concat(" and to_timestamp(sto_vencimiento,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText() + "', 'dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText() + "', 'dd/MM/yyyy')");
            }

            if (chkLaboratorio.isSelected()) {
                // tem[0] is the numeric code before " - " in the item built by carLab.
                String cod = cmbLaboratorio.getItemAt(cmbLaboratorio.getSelectedIndex()).toString();
                    String[] tem = cod.split(" - ");
                sql = sql.concat(" and pro_codlabo="+Integer.parseInt(tem[0]));
            }
            
            if (chkProveedor.isSelected()) {
                String cod = cmbProveedor.getItemAt(cmbProveedor.getSelectedIndex()).toString();
                    String[] tem = cod.split(" - ");
                sql = sql.concat(" and pro_codprov="+Integer.parseInt(tem[0]));
            }
            
            // Compares the trimmed, upper-cased code with the stock code upper-cased by the
            // database, so case differences do not matter.
            if(rbProducto.isSelected()){
                // Comillas duplicadas para que el código no rompa el literal SQL
                sql += " and upper(sto_codprod) = '" + ut.trim(txtCodigo.getText()).toUpperCase().replace("'", "''") + "'";
            }
            
            // Appended last because ORDER BY must follow all the "and" conditions. The quantity
            // check also drops lots with zero stock in every mode.
            sql += " and sto_cantidad > 0 order by pro_detalle";

            // The DB helper keeps the connection and result set in static state. That is why this
            // method connects first and disconnects in finally.
            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {
                final String[] dat = new String[7];

                dat[0] = ut.trim(DB.resultset.getString("sto_codprod"));
                dat[1] = ut.trim(DB.resultset.getString("pro_detalle"));
                // The grid shows quantity formatted by ut.cambDecimal, while the report object
                // below keeps the raw double.
                dat[2] = ut.cambDecimal(DB.resultset.getDouble("sto_cantidad"));
                dat[3] = ut.trim(DB.resultset.getString("sto_lote"));
                dat[4] = ut.trim(DB.resultset.getString("sto_vencimiento"));
                dat[5] = ut.trim(DB.resultset.getString("prov_descr"));
                dat[6] = ut.trim(DB.resultset.getString("lab_descri"));
                
                DepstockVO dep = new DepstockVO();
                dep.setProducto(new ProductosVO());
                dep.getProducto().setCodorigen(dat[0]);
                dep.getProducto().setDetalle(dat[1]);
                dep.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                dep.getProducto().setVencimiento(dat[4]);
                dep.setLote(dat[3]);
                dep.getProducto().setUbicacion(new UbicacionVO());
                dep.getProducto().getUbicacion().setDescripcion(ut.trim(DB.resultset.getString("ub_descri")));

                // Only rows whose expiry text passes ut.fechaCorrectaSinmensaje are kept, and each
                // is added to the grid and to lis together, keeping both in step.
                if (ut.fechaCorrectaSinmensaje(dep.getProducto().getVencimiento())) {
                    model.addRow(dat);
                    lis.add(dep);
                }
            }
        } catch (Exception e) {
            // Covers SQL errors and a bad number from Integer.parseInt. Rows already added before
            // the failure stay in the table and in lis.
            JOptionPane.showMessageDialog(null, "Error al buscar producto " + e);
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so every call that connects also disconnects.
            DB.desconecta();
        }
    }
    
    /**
     * Holds the most recently opened search dialog; each F3 or VER creates a new one.
     */
    private DlgBuscadorProducto buscaprod;
    
    /**
     * Follows the same path as Enter in the code field: it sets the given code, strips "SXT",
     * looks the product up, and reloads only when a product with a positive codigo is found.
     */
    @Override
    public void buscaProductos(String codigo) {
        txtCodigo.setText(codigo);
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            ProductosVO productos = DAOProductos.BuscaDetalleAjus(txtCodigo.getText());
            if (productos != null && productos.getCodigo() > 0) {
                txtDescripcion.setText(productos.getDetalle().trim());
                busProd();
            } 
        } else {
            JOptionPane.showMessageDialog(null, "Favor introducir producto !!");
        }
    }
    
    @Override
    public void locProducto(String codigo, int deposito, String lote) {
    }
}
