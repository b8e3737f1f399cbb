/*
 * Shows a modal Swing dialog for looking up the prices each supplier offers for products. The user
 * may enter a product code, a supplier code, or both. Each code is checked against the database on
 * Enter, and its description is shown in a bordered label. The search then fills a five-column
 * table from the precios table, left-joined to productos and proveedores, using only the filters
 * that were filled in. Every query opens its own connection and closes it when done. The shared
 * table model is set up once in the constructor, then cleared and refilled by each search. F3, F4,
 * F5 and ESC work from most of the dialog's controls.
 */
package View;

import Util.InterfaceProductos;
import Util.InterfaceProveedores;
import Util.TableModel;
import Util.utLib;

import formularios.DlgBuscadorProducto;
import formularios.DlgBuscadorProveedor;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import jdbc.Conexion;

/**
 * Implements the product and supplier lookup interfaces. buscaProductos and buscaProveedor are the
 * same methods the Enter key calls, and the lookup dialogs are built with this dialog as their
 * owner.
 */
public class FormConprodproveedor extends JDialog implements InterfaceProductos, InterfaceProveedores {

    
    
    /**
     * initComponents must run first, because tabPopular sets a model on jTable1, which does not
     * exist until the widgets are built. tabPopular also replaces the placeholder 4x4 model
     * installed there.
     */
    public FormConprodproveedor(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }

  
    /**
     * Builds every widget, places it on jPanel1 with absolute coordinates, and connects each
     * listener to one of the private handler methods below.
     */
    @SuppressWarnings("unchecked")
 
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel3 = new JLabel();
        jTextFieldCodigoproductos = new JTextField();
        jLabelDetalleproductos = new JLabel();
        jLabel5 = new JLabel();
        btnVerprod = new JButton();
        jLabel8 = new JLabel();
        jTextFieldCodigoproveedor = new JTextField();
        jLabelDetalleproveedor = new JLabel();
        btnBuscar = new JButton();
        jLabel9 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButtonBuscar = new JButton();
        jCheckBoxPrecio = new JCheckBox();

        // Closing only disposes the dialog. When started from main, a separate windowClosing
        // listener also exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // AbsoluteConstraints take x, y, width and height. A width or height of -1 means the
        // component's preferred size.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel3.setText("PRODUCTO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jTextFieldCodigoproductos.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the "no product" value: both the Enter handler and buscar treat "0" or an empty
        // field as "do not filter by product".
        jTextFieldCodigoproductos.setText("0");
        jTextFieldCodigoproductos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldCodigoproductosFocusGained(evt);
            }
        });
        jTextFieldCodigoproductos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldCodigoproductosKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldCodigoproductosKeyReleased(evt);
            }
        });
        jPanel1.add(jTextFieldCodigoproductos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 80, -1));

        jLabelDetalleproductos.setBackground(new java.awt.Color(255, 255, 255));
        jLabelDetalleproductos.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabelDetalleproductos.setOpaque(true);
        jLabelDetalleproductos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jLabelDetalleproductosKeyPressed(evt);
            }
        });
        jPanel1.add(jLabelDetalleproductos, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 40, 300, 20));

        jLabel5.setText("DETALLE");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, -1));

        btnVerprod.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVerprod.setText("F3 BUSCAR");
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
        jPanel1.add(btnVerprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 90, 20));

        jLabel8.setText("NOMBRE");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 80, -1, -1));

        jTextFieldCodigoproveedor.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" means "all suppliers". The text must stay numeric, because both the Enter handler
        // and buscar run it through Integer.parseInt.
        jTextFieldCodigoproveedor.setText("0");
        jTextFieldCodigoproveedor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldCodigoproveedorFocusGained(evt);
            }
        });
        jTextFieldCodigoproveedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldCodigoproveedorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldCodigoproveedorKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldCodigoproveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 80, -1));

        jLabelDetalleproveedor.setBackground(new java.awt.Color(255, 255, 255));
        jLabelDetalleproveedor.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabelDetalleproveedor.setOpaque(true);
        jLabelDetalleproveedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jLabelDetalleproveedorKeyPressed(evt);
            }
        });
        jPanel1.add(jLabelDetalleproveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 110, 300, 20));

        btnBuscar.setText("F4 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 110, -1, 20));

        jLabel9.setText("PROVEEDOR");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, -1, -1));

        // Placeholder model with four empty columns; tabPopular replaces it right after
        // construction.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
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
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 820, 280));

        jButtonBuscar.setText("F5 BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jButtonBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 110, 120, 30));

        jCheckBoxPrecio.setText("Por Precio menor a mayor");
        jCheckBoxPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jCheckBoxPrecioKeyPressed(evt);
            }
        });
        jPanel1.add(jCheckBoxPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 40, 190, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 841, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 488, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Centers the fixed 877x549 window. On a 1920x1080 screen, x = (1920-877)/2 = 521 and y =
        // (1080-549)/2 = 265, using integer division.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-877)/2, (screenSize.height-549)/2, 877, 549);
    }                        

    /**
     * Selects the whole code so the next keystroke replaces it instead of appending to the "0".
     */
    private void jTextFieldCodigoproductosFocusGained(java.awt.event.FocusEvent evt) {                                                      
        jTextFieldCodigoproductos.selectAll();
    }                                                     

    /**
     * Enter with a real code looks the product up; an empty field or "0" gets a warning and focus
     * stays here. atajosTeclado still runs afterwards, so F3/F4/F5/ESC work while typing.
     */
    private void jTextFieldCodigoproductosKeyPressed(java.awt.event.KeyEvent evt) {                                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jTextFieldCodigoproductos.getText().length() > 0 && !jTextFieldCodigoproductos.getText().equals("0")){
                buscaProductos(jTextFieldCodigoproductos.getText());
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar código de productos !!");
                jTextFieldCodigoproductos.requestFocus();
            }
        }
        atajosTeclado(evt);
    }                                                    

    /**
     * After each key release, the event goes to ut.Alfanumerico and the field is rewritten through
     * ut.aMayuscula. The product query also compares upper(trim(...)) on both sides, so case does
     * not affect matching.
     */
    private void jTextFieldCodigoproductosKeyReleased(java.awt.event.KeyEvent evt) {                                                      
        ut.Alfanumerico(evt);
    jTextFieldCodigoproductos.setText(ut.aMayuscula(jTextFieldCodigoproductos.getText()));
    }    
    
    /**
     * Opens the product lookup as a modal dialog, starting from whatever is typed in the field.
     * Execution here waits until that dialog closes.
     */
    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {                                           
        DlgBuscadorProducto dialog =  new DlgBuscadorProducto(this, true, "Buscar Producto", jTextFieldCodigoproductos.getText());
        dialog.show();
    }                                          

    /**
     * Selects the code so typing replaces it.
     */
    private void jTextFieldCodigoproveedorFocusGained(java.awt.event.FocusEvent evt) {                                                      
        jTextFieldCodigoproveedor.selectAll();
    }                                                     

    /**
     * Enter looks the supplier up only when the parsed code is above zero; "0" shows a warning and
     * keeps focus here. The text is parsed twice, once to test it and once to pass it on.
     */
    private void jTextFieldCodigoproveedorKeyPressed(java.awt.event.KeyEvent evt) {                                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jTextFieldCodigoproveedor.getText().length() > 0 && Integer.parseInt(jTextFieldCodigoproveedor.getText()) > 0){
                buscaProveedor(Integer.parseInt(jTextFieldCodigoproveedor.getText()));
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de proveedor");
                jTextFieldCodigoproveedor.requestFocus();
            }
        }
        atajosTeclado(evt);
    }                                                    

    /**
     * Typed characters go through ut.soloEnteros, which keeps this field meant for whole numbers
     * that later reach Integer.parseInt.
     */
    private void jTextFieldCodigoproveedorKeyTyped(java.awt.event.KeyEvent evt) {                                                   
        ut.soloEnteros(evt);
    }                                                  

    /**
     * Opens the supplier lookup modally with this dialog as owner. The final argument 2 is passed
     * as it stands.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        DlgBuscadorProveedor buscar = new DlgBuscadorProveedor(this, true, "Buscador de proveedores", 2);
        buscar.setVisible(true);
    }                                         

    /**
     * This and the other KeyPressed handlers below only forward to atajosTeclado. That lets the
     * function keys work whichever button, label, checkbox or the table holds focus.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {                                    
        atajosTeclado(evt);
    }                                   

    /**
     * Runs the price search with the current product code, supplier code and sort checkbox.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                              
        buscar();
    }                                             

    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {                                      
        atajosTeclado(evt);
    }                                     

    private void jLabelDetalleproductosKeyPressed(java.awt.event.KeyEvent evt) {                                                  
        atajosTeclado(evt);
    }                                                 

    private void jCheckBoxPrecioKeyPressed(java.awt.event.KeyEvent evt) {                                           
        atajosTeclado(evt);
    }                                          

    private void jLabelDetalleproveedorKeyPressed(java.awt.event.KeyEvent evt) {                                                  
        atajosTeclado(evt);
    }                                                 

    private void jButtonBuscarKeyPressed(java.awt.event.KeyEvent evt) {                                         
        atajosTeclado(evt);
    }                                        

    /**
     * Forwarding from the table keeps F3/F4/F5/ESC active while browsing results.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {                                   
        atajosTeclado(evt);
    }                                  

    /**
    * @param args the command line arguments
    */
        public static void main(String args[]) {
        /* Set the Windows look and feel */
        try {
            // Switches to the Windows look and feel when it is installed. Otherwise the default
            // stays, and any of the four caught exceptions is only logged.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(FormConprodproveedor.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormConprodproveedor.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormConprodproveedor.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormConprodproveedor.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A throwaway JFrame acts as owner. The windowClosing listener ends the process,
                // so a standalone run exits when the dialog is closed.
                FormConprodproveedor dialog = new FormConprodproveedor(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }


    // Variables declaration 
    private JButton btnBuscar;
    private JButton btnVerprod;
    private JButton jButtonBuscar;
    private JCheckBox jCheckBoxPrecio;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabelDetalleproductos;
    private JLabel jLabelDetalleproveedor;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextFieldCodigoproductos;
    private JTextField jTextFieldCodigoproveedor;
    // End of variables declaration                   

    private utLib ut = new utLib();
    /**
     * Shared by tabPopular, which sets the columns, and buscar, which clears and appends rows.
     * jTable1 shows this model after construction.
     */
    private TableModel modelo = new TableModel();
    
    @Override
    public void buscaProductos(String codigo) {
        // The field is set first, so a code passed in from outside the Enter handler also appears
        // on screen.
        jTextFieldCodigoproductos.setText(codigo);
        try {
            Connection con = Conexion.conectar();
            // Matches the code ignoring case and surrounding spaces, and skips rows with
            // pro_borrado other than 0. Only the first matching row is read.
            String sql = "select pro_detalle from productos where upper(trim(pro_codori)) = upper(trim(?)) and  pro_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, codigo);
            ResultSet rs = ps.executeQuery();
            // On a match, focus moves on to the supplier code, the next step of the form; on no
            // match, focus returns so the user can retype.
            if(rs.next()){
                jLabelDetalleproductos.setText(ut.trim(rs.getString("pro_detalle")));
                jTextFieldCodigoproveedor.requestFocus();
            } else {
                jTextFieldCodigoproductos.requestFocus();
                JOptionPane.showMessageDialog(null, "Producto no encontrado !!");
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            // Any failure, including connecting or preparing the statement, is reported in a
            // dialog and printed to stderr.
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de producto "+ex);
            ex.printStackTrace();
        }
    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {
        
    }

    @Override
    public void buscaProveedor(int codigo) {
       try {
           Connection con = Conexion.conectar();
           // codigo is an int, so the concatenated text is always a plain number. Rows with
           // prov_borrado other than 0 are excluded.
           String sql = "select prov_descr from proveedores where prov_cod = "+codigo+" and prov_borrado = 0";
           PreparedStatement ps = con.prepareStatement(sql);
           ResultSet rs = ps.executeQuery();
           // The field and label change only when a supplier is found. Focus then moves to the F5
           // search button, the last step.
           if (rs.next()) {
                jTextFieldCodigoproveedor.setText(""+codigo);
                jLabelDetalleproveedor.setText(ut.trim(rs.getString("prov_descr")));
                jButtonBuscar.requestFocus();
           } else {
               JOptionPane.showMessageDialog(null, "Proveedro no encontrado !!!");
               jTextFieldCodigoproveedor.requestFocus();
           }
           ps.close();
           rs.close();
           con.close();
       } catch (Exception ex) {
           // Errors are shown to the user and printed, and the method returns normally.
           JOptionPane.showMessageDialog(null, "Error al buscar nombre de proveedor "+ex);
           ex.printStackTrace();
       }
    }
    
    /**
     * The column order must match the dat array built in buscar: description, supplier, price,
     * quantity, date.
     */
    private void tabPopular(){
        String col[] = new String[5];
        col[0] = "DESCRIPCION";
        col[1] = "PROVEEDOR";
        col[2] = "PRECIO";
        col[3] = "CANTIDAD";
        col[4] = "FECHA";
        modelo.setDataVector(null, col);
        jTable1.setModel(modelo);
    }
    
    private void buscar(){
       try {
           // Rows are removed from last to first, so earlier indices do not shift while deleting.
           // With 3 rows, this removes 2, then 1, then 0.
           for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
               modelo.removeRow(i);
           }
           Connection con = Conexion.conectar();
           // The left joins keep price rows even when the product or supplier row is missing;
           // those columns then come back null. "where 1=1" lets each optional filter simply
           // append " and ...".
           String sql = "select pp_codigo, pro_detalle, prov_descr, pp_precio, pp_cantidad, "
                   + " to_char(pp_fecha, 'dd/MM/yyyy') as fecha "
                   + " from precios left join productos on pp_codprod = pro_codori "
                   + " left join proveedores on prov_cod = pp_proveedor where 1=1";
           // Computed once, so the SQL text and the parameter binding below agree. Placeholder 1
           // exists only when this flag is true.
           boolean filtraProducto = jTextFieldCodigoproductos.getText().length() > 0 && !jTextFieldCodigoproductos.getText().equals("0");
           if (filtraProducto){
            sql += " and upper(trim(pp_codprod)) = ? ";
           }
           // A supplier code of 0 means no supplier filter. A non-zero value is appended as the
           // field's text.
           if (Integer.parseInt(jTextFieldCodigoproveedor.getText()) > 0) {
               sql += " and pp_proveedor = "+jTextFieldCodigoproveedor.getText();
           }           
           // Deleted price rows are always excluded, after the optional filters.
           sql += " and pp_borrado = 0";
           // With the checkbox ticked, rows come cheapest first; otherwise they come in pp_codigo
           // order.
           if (jCheckBoxPrecio.isSelected()) {
               sql += " order by pp_precio asc";
           } else {
               sql += " order by pp_codigo";
           }
           // Prints the final SQL to standard output before it runs.
           System.out.println(sql);
           PreparedStatement ps = con.prepareStatement(sql);
           if (filtraProducto) {
               // Binds the raw field text. The SQL side applies upper(trim(...)) only to
               // pp_codprod, and the field is already upper-cased as the user types.
               ps.setString(1, jTextFieldCodigoproductos.getText());
           }
            ResultSet rs = ps.executeQuery();
           while(rs.next()) {
               // One row per price record, in the column order set by tabPopular. Price and
               // quantity are read as doubles and formatted through ut.cambDecimal.
               String dat[] = new String[5];
               dat[0] = ut.trim(rs.getString("pro_detalle"));
               dat[1] = ut.trim(rs.getString("prov_descr"));
               dat[2] = ut.cambDecimal(rs.getDouble("pp_precio"));
               dat[3] = ut.cambDecimal(rs.getDouble("pp_cantidad"));
               // The date arrives already formatted by the database's to_char as day/month/year
               // text.
               dat[4] = rs.getString("fecha");
               modelo.addRow(dat);
           }
           ps.close();
           rs.close();
           con.close();
       } catch (Exception ex) {
           // A failure at any step, including parsing a non-numeric supplier code, ends here with
           // a dialog. Rows already added stay in the table.
           JOptionPane.showMessageDialog(null, "Error al buscar productos "+ex);
           ex.printStackTrace();
       }
    }
    
    // Shortcuts: F3 product search, F4 supplier search, F5 run query, ESC closes
    private void atajosTeclado(KeyEvent e) {
        // doClick fires the button's action listener as a real click would, so each shortcut
        // follows exactly the same path as the mouse.
        if(e.getKeyCode() == KeyEvent.VK_F3){
            btnVerprod.doClick();
        }

        if(e.getKeyCode() == KeyEvent.VK_F4){
            btnBuscar.doClick();
        }
        
         if(e.getKeyCode() == KeyEvent.VK_F5){
            jButtonBuscar.doClick();
        }
        
        // ESC disposes the dialog, the same as the window's default close operation.
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
            dispose();
        }
    }
    
    
}
