/*
 * Shows a modal dialog that lists purchases between two typed dates, drawn from the credit
 * purchase table, the cash purchase table or both, optionally for one supplier. Key handlers move
 * focus from the date fields to the search button, and Enter or F3 trigger the buttons. The search
 * rebuilds the shared row list `lis`, the table model and the three running totals in one pass.
 * Printing hands that same list and those totals to `replistcompra`. The supplier can be typed by
 * code or picked through `DlgBuscadorProveedor`, which gets this form as its parent and reaches
 * back through `buscaProveedor`.
 */
package View;

import Controler.DAOProveedores;

import Model.ProveedoresVO;

import Util.InterfaceProveedores;
import Util.TableModel;
import Util.replistcompra;
import Util.utGen;

import formularios.DlgBuscadorProveedor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

public class FormConCompras extends javax.swing.JDialog implements InterfaceProveedores {

    /**
     * Creates new form FormConCompras
     */
    public FormConCompras(java.awt.Frame parent, boolean modal) {
        // The `ut` field initializer runs after `super` returns and before `initComponents`, so
        // `ut` is ready for the date values set below.
        super(parent, modal);
        // `initComponents` must run first: `tabPopular` and the two `setValue` calls use
        // components it creates.
        initComponents();
        // Replaces the designer's four-column placeholder model with `modelo` and the six headers
        // in `col`.
        tabPopular();
        // Both fields start at `ut.fechaActual()`, so a search run without edits covers a single
        // day.
        txtDesde.setValue(ut.fechaActual());
        txtHasta.setValue(ut.fechaActual());
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        jLabel6 = new javax.swing.JLabel();
        // `MaskFormatter`'s constructor declares `ParseException`, hence the try block. Each `#`
        // slot accepts one digit and the slashes are fixed, which gives the same `dd/MM/yyyy`
        // shape that `busCompras` passes to `to_timestamp`.
        try{
        // Each date field has its own mask formatter of the same pattern
        MaskFormatter mascara = new MaskFormatter("##/##/####");
        txtDesde = new javax.swing.JFormattedTextField(mascara);
        jLabel7 = new javax.swing.JLabel();
        txtHasta = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
        }catch(Exception e){}
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbTotalsaldo = new javax.swing.JLabel();
        lbTotalCompra = new javax.swing.JLabel();
        lbTotalpagado = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtCodigoProv = new javax.swing.JTextField();
        btnVerprov = new javax.swing.JButton();
        txtDescripcion = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        cmbTipo = new javax.swing.JComboBox<>();
        btnImprimir = new javax.swing.JButton();
        chkAnulados = new javax.swing.JCheckBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This placeholder model is only shown until the constructor calls `tabPopular`.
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
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 780, 270));

        jLabel6.setText("Desde");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, -1));

        txtDesde.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesdeKeyPressed(evt);
            }
        });
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 40, 110, -1));

        jLabel7.setText("Hasta");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 40, -1, -1));

        txtHasta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHastaKeyPressed(evt);
            }
        });
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 40, 120, -1));

        jLabel1.setText("TOTAL COMPRADO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 410, -1, -1));

        jLabel2.setText("TOTAL PAGADO");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 410, -1, -1));

        jLabel3.setText("TOTAL SALDO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 410, -1, -1));

        lbTotalsaldo.setBackground(new java.awt.Color(153, 153, 255));
        lbTotalsaldo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalsaldo.setOpaque(true);
        jPanel1.add(lbTotalsaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 410, 150, 20));

        lbTotalCompra.setBackground(new java.awt.Color(153, 153, 255));
        lbTotalCompra.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalCompra.setOpaque(true);
        jPanel1.add(lbTotalCompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 410, 150, 20));

        lbTotalpagado.setBackground(new java.awt.Color(153, 153, 255));
        lbTotalpagado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalpagado.setOpaque(true);
        jPanel1.add(lbTotalpagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 410, 160, 20));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("CODIGO");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, -1));

        txtCodigoProv.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigoProv.setText("0");
        txtCodigoProv.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodigoProvFocusGained(evt);
            }
        });
        txtCodigoProv.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoProvKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoProvKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodigoProv, new org.netbeans.lib.awtextra.AbsoluteConstraints(17, 90, 100, -1));

        btnVerprov.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVerprov.setText("F3: Ver");
        btnVerprov.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVerprovActionPerformed(evt);
            }
        });
        btnVerprov.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVerprovKeyPressed(evt);
            }
        });
        jPanel1.add(btnVerprov, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 90, -1, -1));

        // The description is display-only and is filled from the supplier lookup, never typed.
        txtDescripcion.setEditable(false);
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 90, 310, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("DESCRIPCION");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 70, -1, -1));

        btnBuscar.setText("F3 BUSCAR");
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
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 90, 120, -1));

        // `busCompras` relies on this index order: 0 runs both queries, 1 runs only the cash
        // query, 2 runs only the credit query.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODO", "CONTADO", "CRÉDITO" }));
        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 40, 160, -1));

        btnImprimir.setText("F4 IMPRIMIR");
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
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 90, 130, -1));

        // When checked, the search keeps rows with `com_activo = 1`; when unchecked, it keeps rows
        // with `com_activo = 0`.
        chkAnulados.setText("Anulados");
        chkAnulados.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkAnuladosKeyPressed(evt);
            }
        });
        jPanel1.add(chkAnulados, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 40, 120, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 880, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
                .addContainerGap())
        );

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a fixed 916 by 527 window on the screen. For example, a screen 1366 pixels wide
        // gives an x of (1366 - 916) / 2 = 225.
        setBounds((screenSize.width-916)/2, (screenSize.height-527)/2, 916, 527);
    }// </editor-fold>                        

    private void txtDesdeKeyPressed(java.awt.event.KeyEvent evt) {                                    
        // Enter moves focus from the start date to the end date. From there, Enter moves to the
        // search button, so the keyboard path is Desde, Hasta, Buscar.
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtHasta.requestFocus();
        }
        botonGen(evt);
    }                                   

    private void txtHastaKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if(evt.getKeyCode() == evt.VK_ENTER){
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }                                   

    private void txtCodigoProvFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtCodigoProv.selectAll();
    }                                         

    private void txtCodigoProvKeyPressed(java.awt.event.KeyEvent evt) {                                         
        // On Enter, the typed code is parsed and looked up. A non-numeric code makes
        // `Integer.parseInt` throw `NumberFormatException`, which nothing in this handler catches.
        if(evt.getKeyCode() == evt.VK_ENTER){
            //Ingresa a modo búsqueda
            if(txtCodigoProv != null && !txtCodigoProv.getText().equals("")){
                ProveedoresVO proveedor = DAOProveedores.buscar(Integer.parseInt(txtCodigoProv.getText()));
                // A positive code in the returned value object means a supplier was found.
                // Otherwise the field goes back to "0" (all suppliers) and focus jumps to the
                // search button.
                if(proveedor.getCodigo() > 0){
                    txtDescripcion.setText(ut.trim(proveedor.getDescripiocn()));
                }else{
                    txtCodigoProv.setText("0");
                    txtDescripcion.setText("");
                    btnBuscar.requestFocus();
                }
            }
        }
        
        // F3 in the code field opens the same supplier picker as the "F3: Ver" button.
        if(evt.getKeyCode() == evt.VK_F3){
            btnVerprov.doClick();
        }
        
        botonGen(evt);
    }                                        

    private void txtCodigoProvKeyTyped(java.awt.event.KeyEvent evt) {                                       
    }                                     

    private void btnVerprovActionPerformed(java.awt.event.ActionEvent evt) {                                           
        // The picker is modal, so `setVisible` blocks until it closes. It gets this form as its
        // parent, and this form implements `InterfaceProveedores`.
        buscarprov = new DlgBuscadorProveedor(this, true, "Buscador de proveedores", 2);
        buscarprov.setVisible(true);
    }                                          

    private void btnVerprovKeyPressed(java.awt.event.KeyEvent evt) {                                      
        botonGen(evt);
    }                                     

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        busCompras();
    }                                         

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {                                            
        // Printing needs a search that returned rows. `lis` is null before the first search and
        // empty when nothing matched, and in both cases nothing happens.
        if(lis != null && lis.size() > 0){
            String prov = "TODOS";
            // The supplier label is read from the fields as they are now, while the totals and
            // rows come from the last search.
            if(txtCodigoProv != null && !txtCodigoProv.getText().equals("") && Integer.parseInt(txtCodigoProv.getText()) > 0){
                prov = txtDescripcion.getText();
            }
            // The report header values in order: supplier label, total bought, total paid, total
            // balance. Each total is formatted by `ut.cambDecimal`.
            String[] dat = new String[4];
            dat[0] = prov;
            dat[1] = ut.cambDecimal(total);
            dat[2] = ut.cambDecimal(totalpagado);
            dat[3] = ut.cambDecimal(totalsaldo);
            replistcompra r = new replistcompra();
            r.runReport(lis, dat);
        }
    }                                           

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode() == evt.VK_ENTER){
            // Enter on a focused button clicks it, so the search can run without the mouse.
            btnBuscar.doClick();
        }
        botonGen(evt);
    }                                    

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if(evt.getKeyCode() == evt.VK_ENTER){
            btnImprimir.doClick();
        }
        botonGen(evt);
    }                                      

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {                                 
        botonGen(evt);
    }                                

    private void chkAnuladosKeyPressed(java.awt.event.KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {                                   
        botonGen(evt);
    }                                  

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormConCompras.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormConCompras.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormConCompras.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormConCompras.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConCompras dialog = new FormConCompras(new javax.swing.JFrame(), true);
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
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnVerprov;
    private javax.swing.JCheckBox chkAnulados;
    private javax.swing.JComboBox cmbTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotalCompra;
    private javax.swing.JLabel lbTotalpagado;
    private javax.swing.JLabel lbTotalsaldo;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodigoProv;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JFormattedTextField txtHasta;
    // End of variables declaration                   
    
    private String[] col = {"FECHA","FACTURA", "PROVEEDOR", "MONTO TOTAL", "MONTO PAGADDO", "SALDO"};
    private TableModel modelo = new TableModel();
    private DlgBuscadorProveedor buscarprov;
    /**
     * Holds the rows of the most recent search. `busCompras` builds it and
     * `btnImprimirActionPerformed` reads it.
     */
    private List<String[]> lis;
    private utGen ut = new utGen();
    /**
     * The three totals are reset and summed by each search and keep their values for printing
     * until the next one.
     */
    private double total = 0;
    private double totalpagado = 0;
    private double totalsaldo = 0;
    
        
        private void tabPopular(){
        // Swaps the table to `modelo`. The null data plus `col` give six headers and no rows.
        tabla.setModel(modelo);
        modelo.setDataVector(null, col);
    }
    
    private void botonGen(java.awt.event.KeyEvent evt){
    }
    
    private void busCompras(){
        // Rows are removed from the last index down, so each removal leaves the indices still to
        // be removed unchanged.
        for(int i = modelo.getRowCount()-1; i >= 0;i--){
            modelo.removeRow(i);
        }
        total = 0;
        totalpagado = 0;
        totalsaldo = 0;
        lis = new ArrayList<String[]>();
        if(cmbTipo.getSelectedIndex() == 2 || cmbTipo.getSelectedIndex() == 0){
            try {
                // `DB` keeps the connection and the `resultset` as shared state. It is opened
                // here, queried, and closed in the `finally` block even when the query fails.
                DB.conecta();
                String sql = "select com_nro, com_nrofact, com_total, com_entrpar, prov_descr, com_fecha from compracre_cab "
                        + "left join proveedores on com_prove= prov_cod "
                        + "where to_timestamp(com_fecha, 'dd/MM/yyyy') between to_timestamp('" + txtDesde.getText() + "', 'dd/MM/yyyy') and to_timestamp('" + txtHasta.getText() + "', 'dd/MM/yyyy')";
                
                //Proveedor especifico
                if(txtCodigoProv.getText().length() > 0 && Integer.parseInt(txtCodigoProv.getText()) > 0){                
                    sql = sql + " and com_prove=" + Integer.parseInt(txtCodigoProv.getText());
                }
                
                //Activo o anulado
                if(chkAnulados.isSelected()){
                    sql = sql + " and com_activo = 1";
                }else{
                    sql = sql + " and com_activo = 0";
                }
                               
                DB.executeSQLQuery(sql);  
                // For a credit row with a total of 1000 and a partial payment of 400, the balance
                // column is 1000 - 400 = 600. The three totals grow by 1000, 400 and 600.
                while(DB.resultset.next()){
                    String[] dat = new String[6];
                    dat[0] = DB.resultset.getString("com_fecha");
                    dat[1] = DB.resultset.getString("com_nrofact");
                    dat[2] = ut.trim(DB.resultset.getString("prov_descr"));
                    dat[3] = ut.cambDecimal(DB.resultset.getDouble("com_total"));
                    dat[4] = ut.cambDecimal(DB.resultset.getDouble("com_entrpar"));
                    dat[5] = ut.cambDecimal(DB.resultset.getDouble("com_total") - DB.resultset.getDouble("com_entrpar"));
                    total += DB.resultset.getDouble("com_total");
                    totalpagado += DB.resultset.getDouble("com_entrpar");
                    totalsaldo += DB.resultset.getDouble("com_total") - DB.resultset.getDouble("com_entrpar");
                    lis.add(dat);
                }
                            
                lbTotalCompra.setText(ut.cambDecimal(total));
                lbTotalpagado.setText(ut.cambDecimal(totalpagado));
                lbTotalsaldo.setText(ut.cambDecimal(totalsaldo));
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar compras!!! " + e);
                e.printStackTrace();
            }finally{
                DB.desconecta();
            }
        }
        
        if(cmbTipo.getSelectedIndex() == 1 || cmbTipo.getSelectedIndex() == 0){
            try {
                DB.conecta();
                String sql = "select com_nro, com_nrofact, com_total, prov_descr, com_fecha from compracon_cab "
                        + "left join proveedores on com_proveedor= prov_cod "
                        + "where to_timestamp(com_fecha, 'dd/MM/yyyy') between to_timestamp('" + txtDesde.getText() + "', 'dd/MM/yyyy') and to_timestamp('" + txtHasta.getText() + "', 'dd/MM/yyyy')";
                
                //Proveedor especifico
                if(txtCodigoProv.getText().length() > 0 && Integer.parseInt(txtCodigoProv.getText()) > 0){                
                    sql = sql + " and com_proveedor=" + Integer.parseInt(txtCodigoProv.getText());
                }
                
                //Activo o anulado
                if(chkAnulados.isSelected()){
                    sql = sql + " and com_activo = 1";
                }else{
                    sql = sql + " and com_activo = 0";
                }
                               
                DB.executeSQLQuery(sql);  
                while(DB.resultset.next()){
                    // A cash purchase counts as fully paid: its total fills both the total and
                    // paid columns, and its balance is zero. For example, a 500 cash row adds 500
                    // to `total` and to `totalpagado` and leaves `totalsaldo` unchanged.
                    String[] dat = new String[6];
                    dat[0] = DB.resultset.getString("com_fecha");
                    dat[1] = DB.resultset.getString("com_nrofact");
                    dat[2] = ut.trim(DB.resultset.getString("prov_descr"));
                    dat[3] = ut.cambDecimal(DB.resultset.getDouble("com_total"));
                    dat[4] = ut.cambDecimal(DB.resultset.getDouble("com_total"));
                    dat[5] = ut.cambDecimal(0.0);
                    total += DB.resultset.getDouble("com_total");
                    totalpagado += DB.resultset.getDouble("com_total");
                    lis.add(dat);
                }
                            
                lbTotalCompra.setText(ut.cambDecimal(total));
                lbTotalpagado.setText(ut.cambDecimal(totalpagado));
                lbTotalsaldo.setText(ut.cambDecimal(totalsaldo));
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar compras!!! " + e);
                e.printStackTrace();
            }finally{
                DB.desconecta();
            }
        }
        
        //Para ordenar por fecha
        ordena(lis, "0");
        for(String[] st:lis){
            // Each row's first four columns are also printed to standard output before the row is
            // added to the model.
            System.out.println(st[0] + " " + st[1] + " " + st[2] + " " + st[3]);
            modelo.addRow(st);
        }
    }
    
    public void ordena(List lista, String propiedad) {
       // The sort uses only `Comparador`, which keys on column 0 of each row.
       Collections.sort((List<String[]>) lista, new Comparador());  
} 
    
    @Override
    public void buscaProveedor(int codigo) {
        // The code comes from the picker dialog's own field. It is reset to 0 right after it is
        // read, so a later call does nothing until a new supplier is picked.
        if(buscarprov != null && buscarprov.getCodigo() > 0){            
            txtCodigoProv.setText(String.valueOf(buscarprov.getCodigo()));
            buscarprov.setCodigo(0);
            if(txtCodigoProv != null && !txtCodigoProv.getText().equals("")){
                ProveedoresVO proveedor = DAOProveedores.buscar(Integer.parseInt(txtCodigoProv.getText()));
                // The description is filled only when the lookup returns a positive code;
                // otherwise the field keeps its previous text.
                if(proveedor.getCodigo() > 0){
                    txtDescripcion.setText(ut.trim(proveedor.getDescripiocn()));
                }
            }
        }
    }
    
    class Comparador implements Comparator<String[]> {  
  
   public int compare(String[] s1, String[] s2) {  
      // Compares the date text of column 0 in lowercase, character by character, with
      // `String.compareTo`, so the order follows the text of the stored date rather than its
      // parsed value.
      return (s1[0].toLowerCase()).compareTo(s2[0].toLowerCase());  
   }  
}
}
