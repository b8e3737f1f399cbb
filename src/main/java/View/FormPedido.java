/*
 * Builds a purchase order from products in one deposit, or prints a reorder list. Rows reach the
 * grid in two ways: a background thread runs a filtered product query (stock minimum, category,
 * supplier) through DB1, or the user looks up one product by code and adds it with a quantity.
 * Each row is kept twice, in the table model modelo and in the parallel list lisproducto. act()
 * copies the editable quantity column back into that list. Saving either writes detail and header
 * rows in one SQL script and prints the order, or only prints the grid with zero quantities.
 */
package View;

import Controler.DAOCategoria;
import Controler.DAODeposito;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOProveedores;

import Model.CategoriasVO;
import Model.DepositoVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.ProveedoresVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceProductos;
import Util.InterfaceProveedores;
import Util.InterfaceSeguridad;
import Util.ReportListPedido;
import Util.resultSetModelo;
import Util.utGen;

import formularios.DlgBuscadorProveedor;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DB1;

/**
 * The dialog receives callbacks through the three interfaces: locProducto fills the code field
 * from a product browser, buscaProveedor reselects a supplier, and Login stores the user whose
 * name goes on the printed report.
 */
public class FormPedido extends javax.swing.JDialog implements InterfaceProductos,InterfaceSeguridad,InterfaceProveedores{

   
    /**
     * The order of the calls matters. initComponents must create the widgets before the loaders
     * fill them, and tabPopular installs modelo before any row is added. The field initializers
     * run before this body, so conf has already been loaded by DAOPanControl.busca() by the time
     * the currency is chosen.
     */
    public FormPedido(JFrame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        carDeposito();
        carProv(0);
        carCategoria();
        // The stored currency is used as an index into the five-item currency list (0 to 4), and
        // JComboBox throws IllegalArgumentException for an index outside that range.
        if (conf != null && conf.getPc_tipnegocio() == 2 )
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
    }
    
  
    /**
     * Creates every widget at fixed AbsoluteLayout coordinates and routes each listener to a
     * handler method below. The four-column model set on tabla1 here is only a placeholder,
     * because tabPopular replaces it with modelo.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bgSock = new javax.swing.ButtonGroup();
        bgEstado = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        cmbDeposito = new javax.swing.JComboBox<>();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        chkMinimo = new javax.swing.JCheckBox();
        chkProveedor = new javax.swing.JCheckBox();
        cmbProveedor = new javax.swing.JComboBox<>();
        cmbCategoria = new javax.swing.JComboBox<>();
        chkCategoria = new javax.swing.JCheckBox();
        btnBuscar = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        txtCodigo3 = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        btnVerprod = new javax.swing.JButton();
        btnAgregar = new javax.swing.JButton();
        jLabel20 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        btnEliminar = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        cmbImpresion = new javax.swing.JComboBox<>();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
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
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 30, 160, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // The selected index of this list, not the text, is passed to ut.aCambio and
        // ut.aGuaraniCompra as the currency code, so the order of these entries matters.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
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
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 105, 20));

        jLabel2.setText("MONEDA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 10, -1, -1));

        jLabel3.setText("DEPOSITO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, -1));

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
        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
        });
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tabla1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tabla1KeyTyped(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 970, 260));

        // The checkbox starts checked, so a first F1 search returns only products whose minimum is
        // at least their total stock.
        chkMinimo.setSelected(true);
        chkMinimo.setText("STOCK MINIMO");
        jPanel1.add(chkMinimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 140, -1));

        chkProveedor.setText("PROVEEDOR");
        chkProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkProveedorActionPerformed(evt);
            }
        });
        jPanel1.add(chkProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, -1));

        cmbProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbProveedorActionPerformed(evt);
            }
        });
        cmbProveedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbProveedorKeyPressed(evt);
            }
        });
        jPanel1.add(cmbProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 90, 290, -1));

        cmbCategoria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCategoriaActionPerformed(evt);
            }
        });
        cmbCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCategoriaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 90, 290, -1));

        chkCategoria.setText("CATEGORIA");
        chkCategoria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCategoriaActionPerformed(evt);
            }
        });
        chkCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCategoriaKeyPressed(evt);
            }
        });
        jPanel1.add(chkCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 90, -1, -1));

        btnBuscar.setText("F1 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 30, 100, -1));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel13.setText("CODIGO DEL PRODUCTO");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, -1, -1));

        txtDescripcion.setEditable(false);
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 150, 280, -1));

        txtCodigo3.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCodigo3.setForeground(new java.awt.Color(1, 1, 1));
        txtCodigo3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigo3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigo3FocusLost(evt);
            }
        });
        txtCodigo3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigo3KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodigo3KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigo3KeyTyped(evt);
            }
        });
        jPanel1.add(txtCodigo3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 170, 20));

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel19.setText("F2 BUSCAR");
        jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 70, -1, -1));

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
        jPanel1.add(btnVerprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 150, 80, -1));

        btnAgregar.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnAgregar.setText("F9 Agregar a Lista");
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                btnAgregarFocusGained(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 150, 120, 20));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("DESCRIPCION DEL PRODUCTO");
        jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 130, -1, -1));

        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The quantity field is reset to this same text after every add, and focus-gained selects
        // it all so that typing replaces it.
        txtCantidad.setText("0,00");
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
        });
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 150, 90, -1));

        btnEliminar.setText("Eliminar");
        btnEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEliminarActionPerformed(evt);
            }
        });
        jPanel1.add(btnEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 150, 110, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 1000, 460));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnGuardar.setText("F4 GUARDAR Y IMPRIMIR");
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
        jPanel3.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 10, 180, -1));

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
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 10, 130, -1));

        // Index 0 saves the order to the database and prints it. Index 1 only prints the current
        // grid, without touching the database.
        cmbImpresion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "PEDIDO", "LISTA STOCK MÍNIMO" }));
        jPanel3.add(cmbImpresion, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 200, -1));

        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel3.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 10, 130, -1));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 470, 710, 40));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 1020x569 window with integer division. On a 1920x1080 screen, x =
        // (1920-1020)/2 = 450 and y = (1080-569)/2 = 255.
        setBounds((screenSize.width-1020)/2, (screenSize.height-569)/2, 1020, 569);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closes without asking, so any rows in the grid are discarded.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
            dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        
        
        

        // Nothing happens when the grid is empty, and nothing is saved unless the confirm dialog
        // returns RET_OK.
        if (tabla1.getRowCount() > 0){
            DialogoAviso da = new DialogoAviso(this, true, "Confirmar pedido ?");
            da.show();
            if (da.getReturnStatus() == DialogoAviso.RET_OK){
                // Pushes any quantities typed into column 5 back into lisproducto before the
                // report is built.
                act();

                
                String prov = "";
                
                if (chkProveedor.isSelected()){
                    
                String[] temp = cmbProveedor.getItemAt( cmbProveedor.getSelectedIndex()).toString().split(" - ");
                prov = temp[1];
                    
                }else
                    prov = "TODOS";
                
                
                ReportListPedido r = new ReportListPedido();
                List<String[]> impresion = new ArrayList<>();
                
                if (cmbImpresion.getSelectedIndex() == 0){
                    
                    // veriProds is true only when at least one row has a non-blank numeric
                    // quantity. That guarantees the loop below appends at least one values tuple
                    // before the trailing comma is stripped.
                    if (veriProds()){
                    String sql = "insert into pedidoscompradet "
                                      + "(cp_orden, cp_codprod, cp_cantidad, cp_costo, cp_stockant)"
                                      + "values";
                    double total = 0d;
                    // Walks the rows from last to first and skips any row whose quantity is blank
                    // or non-numeric. Only rows with a typed quantity are inserted and printed.
                    for (int i = modelo.getRowCount()-1; i >=0 ; i--){
                        
                        String cant = modelo.getValueAt(i, 5).toString();
                        if (ut.trim(cant).length() > 0 &&
                            ut.isNumero(cant)  ){

                            String[] dat = new String[6];
                            dat[0] = modelo.getValueAt(i, 0).toString();
                            dat[1] = modelo.getValueAt(i, 1).toString();
                            dat[2] = modelo.getValueAt(i, 2).toString();
                            dat[3] = modelo.getValueAt(i, 3).toString();
                            dat[4] = modelo.getValueAt(i, 4).toString();
                            // Replaces the raw typed text with the reformatted number, so the
                            // printed quantity uses the same format as the other columns.
                            dat[5] = ut.cambDecimal(ut.cambNumero(cant)); // cantidad ingresada

                            // Each tuple computes cp_orden as max(cpc_codigo)+1 from the header
                            // table, or 1 when that table is empty. With a current maximum of 41,
                            // every detail row of this order gets 42. Cost is converted back to
                            // guaranies from the currency the grid shows, and single quotes in the
                            // product code are doubled.
                            sql  = sql +"("
                                              + "coalesce(" +
                                                "(select max(cpc_codigo)+1 as cod from pedidoscompracab)" +
                                                 ",1)" +
                                                 ",'"
                                                 + dat[0].replace("'", "''") + "'," // cod prod
                                                 + ut.cambNumero(cant) + ", " // cantidad pedida
                                                 + ut.aGuaraniCompra((
                                                         ut.cambNumero(dat[2])), cmbMoneda.getSelectedIndex())
                                                         + "," // costo en guaranies
                                                 + ut.cambNumero(dat[4]) + // stock ant
                                                 "),";

                            // The total is quantity times the cost shown in the grid, in the
                            // selected currency. Example: 3 units at 1500 add 4500. It only
                            // reaches the report, because the header row stores 0 as its total.
                            total+=ut.cambNumero(cant) * ut.cambNumero(dat[2]);
                            impresion.add(dat);

                        }
                         

                    }

                    // Drops the comma after the last tuple and ends the detail insert with a
                    // semicolon, so the header insert can follow in the same script.
                    sql =sql.substring(0,sql.length()-1)+";";
                    

                        // The supplier code is taken from the combo selection whether or not the
                        // supplier checkbox is set. From here prov holds the code, and the report
                        // below receives the code rather than the name.
                        String[] temp = cmbProveedor.getItemAt( cmbProveedor.getSelectedIndex()).toString().split(" - ");
                        prov = temp[0];

                    // The header stores today as both the order date and the arrival date, the
                    // logged-in user's code from Conexion, and a total of 0.
                    sql += "insert into pedidoscompracab(cpc_fecha, cpc_usuario, cpc_total"
                                                    + ", cpc_fechallegada, cpc_proveedor)" +
                                         "values"
                                       + "('" + ut.fechaActual() + "',"
                                       + Conexion.getUsua().getCodigo() + ","
                                       + 0 + ","
                                       + "'" + ut.fechaActual() + "',"
                                       + prov
                                       + ");";
                    
                    System.out.println(sql);
                    // Runs the detail and header inserts together. ultCodPedido must be called
                    // after this, because it reads the newest cpc_codigo to label the printed
                    // order.
                    ut.executeSQL(sql);
                    // us comes from Login. If Login was never called, it is the empty UsuarioVO
                    // created in the field initializer.
                    r.runReport(prov,ut.trim(us.getNombapelli()),impresion,ultCodPedido(),total);
                    
                 }else
                        JOptionPane.showMessageDialog(null, "Favor ingresar pedido .!");
                
                    
                } else if (cmbImpresion.getSelectedIndex() == 1){

                    // The list-only path prints every grid row, with quantity forced to 0. The
                    // total stays 0 (0 × cost), the order number is shown as "--", and nothing is
                    // written to the database.
                    double total = 0d;
                    
                    for (int i = modelo.getRowCount()-1; i >=0 ; i--){

                            String cant = modelo.getValueAt(i, 5).toString();

                            String[] dat = new String[6];
                            dat[0] = modelo.getValueAt(i, 0).toString();
                            dat[1] = modelo.getValueAt(i, 1).toString();
                            dat[2] = modelo.getValueAt(i, 2).toString();
                            dat[3] = modelo.getValueAt(i, 3).toString();
                            dat[4] = modelo.getValueAt(i, 4).toString();
                            dat[5] = ut.cambDecimal(0d); // cantidad ingresada


                            impresion.add(dat);
                            total +=0 * ut.cambNumero(dat[2]);

                    }

                     r.runReport(prov,ut.trim(us.getNombapelli()),impresion,"--",total);
                    
                }
                
            }
        }
        
      
    }//GEN-LAST:event_btnGuardarActionPerformed

    /**
     * lisproducto is created only here, in the search threads, and in Cancel. Until the window
     * opens it is null, so act() and adding a product depend on this having run.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    
        lisproducto = new ArrayList<>();
        
    }//GEN-LAST:event_formWindowOpened

    /**
     * Enter has no action of its own here. Every key goes to botonGen for the function-key
     * shortcuts. Rows already in the grid keep the currency that was selected when they were
     * loaded, because the combo's action handler is empty.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode()== KeyEvent.VK_ENTER){}

        
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed

    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    /**
     * Key presses on the panel, the form and most controls all go to botonGen, so F1 to F4, F11
     * and Escape work wherever focus is.
     */
    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel1KeyPressed
      botonGen(evt);
    }//GEN-LAST:event_jPanel1KeyPressed

    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    /**
     * F4 has already fired a save inside botonGen. Enter adds a second path that clicks the same
     * button.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
         botonGen(evt);
            if(evt.getKeyCode()==KeyEvent.VK_ENTER){
                btnGuardar.doClick();
            }
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla1MouseClicked
      
    }//GEN-LAST:event_tabla1MouseClicked

    /**
     * Each key press syncs the grid into lisproducto, passes the event to ut.soloDecimales, and
     * then checks for shortcuts.
     */
    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed

         if (modelo.getRowCount()>0)
            act();
         ut.soloDecimales(evt);
         botonGen(evt);

    }//GEN-LAST:event_tabla1KeyPressed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
    }//GEN-LAST:event_formWindowClosing

    private void chkProveedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkProveedorActionPerformed
    
    }//GEN-LAST:event_chkProveedorActionPerformed

    private void cmbProveedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbProveedorActionPerformed
      
    }//GEN-LAST:event_cmbProveedorActionPerformed

    private void cmbCategoriaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCategoriaActionPerformed
    
    }//GEN-LAST:event_cmbCategoriaActionPerformed

    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCategoriaKeyPressed
       
    }//GEN-LAST:event_cmbCategoriaKeyPressed

    private void chkCategoriaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCategoriaActionPerformed
     
    }//GEN-LAST:event_chkCategoriaActionPerformed

    private void chkCategoriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCategoriaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCategoriaKeyPressed

    /**
     * Running act() on every key release keeps lisproducto in step with a quantity cell as it is
     * typed.
     */
    private void tabla1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyReleased
            act();
    }//GEN-LAST:event_tabla1KeyReleased

    /**
     * Removes rows from the end so the remaining indices stay valid. thn() is needed because a
     * Thread can be started only once. c.show() then waits while the loading dialog is displayed,
     * and the search thread disposes it once all rows are added, letting this handler continue.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
    
        for(int i = modelo.getRowCount()-1; i>=0;i--){
            modelo.removeRow(i);
        }
        thn();
        th.start();
        c.show();
        th.stop();
        th = null;
    }//GEN-LAST:event_btnBuscarActionPerformed

    /**
     * Typed characters in the grid also go through ut.soloDecimales, followed by a sync of the
     * quantities.
     */
    private void tabla1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyTyped
          ut.soloDecimales(evt);
          act();
    }//GEN-LAST:event_tabla1KeyTyped

    /**
     * Uppercases the code and then removes every "SXT", so a lowercase "sxt" is removed as well.
     */
    private void txtCodigo3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigo3FocusLost
        txtCodigo3.setText(txtCodigo3.getText().toUpperCase().replace("SXT", ""));
    }//GEN-LAST:event_txtCodigo3FocusLost

    /**
     * On Enter, the code is normalised and looked up with DAOProductos.BuscaDetalleAjus. A product
     * with code > 0 counts as found: its description is shown, Add is enabled, and focus moves to
     * the quantity field. Otherwise a message is shown and the field is cleared.
     */
    private void txtCodigo3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigo3KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
                     txtCodigo3.setText(txtCodigo3.getText().toUpperCase().replace("SXT", ""));
                    if (txtCodigo3 != null && !txtCodigo3.getText().equals("")) {
                       producto = DAOProductos.BuscaDetalleAjus(txtCodigo3.getText());

                       if (producto != null && producto.getCodigo() > 0) {

                            txtDescripcion.setText(producto.getDetalle().trim());
                            btnAgregar.setEnabled(true);
                            txtCantidad.requestFocus();
                            
                            
                      } else{
                            JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                            txtCodigo3.requestFocus();
                            txtCodigo3.setText("");
                         }
           
                    }    
                }
        
                if (evt.getKeyCode() == KeyEvent.VK_DOWN){
                    
                }   

                
                botonGen(evt);
        
    }//GEN-LAST:event_txtCodigo3KeyPressed

    /**
     * Rewrites the field in capitals with ut.aMayuscula after each key.
     */
    private void txtCodigo3KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigo3KeyReleased
        txtCodigo3.setText(ut.aMayuscula(txtCodigo3.getText()));
    }//GEN-LAST:event_txtCodigo3KeyReleased

    /**
     * Only when the text starts with +, - or / is the key event passed to ut.soloDecimales. Any
     * other code is left unfiltered.
     */
    private void txtCodigo3KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigo3KeyTyped
        if ( !txtCodigo3.getText().equals("") && (txtCodigo3.getText().substring(0,1).equals("+") || 
                txtCodigo3.getText().substring(0,1).equals("-") || 
                    txtCodigo3.getText().substring(0,1).equals("/")) ){
            ut.soloDecimales(evt);
        }
    }//GEN-LAST:event_txtCodigo3KeyTyped

    /**
     * Opens the product browser with this dialog as its parent and the user from
     * Conexion.getUsua().
     */
    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVerprodActionPerformed
        txtCodigo3.requestFocus();
        FormBusVentaNormalNivel1Distrigeneral bv = new FormBusVentaNormalNivel1Distrigeneral(this, true, Conexion.getUsua());
        bv.show();
    }//GEN-LAST:event_btnVerprodActionPerformed

    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVerprodKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVerprodKeyPressed

    /**
     * Runs only after a successful lookup has set producto. The product's row is read again by
     * pro_codori, and a row is added only when the quantity parses to more than 0. In every case
     * producto and the three input fields are reset afterwards, so each product must be looked up
     * again.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed
                     if (producto != null && producto.getCodigo() > 0) {
                    try {

                        Connection conn = Conexion.conectar();
                        
                        // ultcompra is the com_cant of the newest com_nro. Example: compra_con has
                        // max 120 and compra_cre max 95, so the compra_con row wins. When
                        // compra_cre has no rows, its max is NULL and the comparison is not true,
                        // so the ELSE branch runs and falls back to compra_con. cantidad sums
                        // non-deleted depstock across all deposits.
                        String sql = " select pro_codigo,pro_codori,pro_detalle,pro_minimo, ";
                        sql = sql  
                               +" pro_coststo, ub_descri, prov_descr, (CASE WHEN " +
                                "(select max(com_nro) from compra_con where com_codpro = pro_codori)>" +
                                "(select max(com_nro) from compra_cre where com_codpro = pro_codori)" +
                                "then (select com_cant from compra_con where com_codpro = pro_codori and " +
                                "com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori)) " +
                                "else CASE WHEN (select com_cant from compra_cre where com_codpro = pro_codori and " +
                                "com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) IS NULL " +
                                "THEN (select com_cant from compra_con where com_codpro = pro_codori and " +
                                "com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori)) " +
                                "ELSE (select com_cant from compra_cre where com_codpro = pro_codori and " +
                                "com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) END end) as ultcompra," +
                                "(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0) as cantidad " 
                               +" from productos left join  depstock on sto_codprod = pro_codori "
                               +"left join ubicacion on pro_ubicacion=ub_cod "
                               +"left join proveedores on pro_codprov=prov_cod  "
                               +"where pro_codori=?";


                        
                        
                        PreparedStatement ps = conn.prepareStatement(sql);
                        ps.setString(1, String.valueOf(producto.getCodorigen()));

                        ResultSet rs = ps.executeQuery();

                        // The depstock left join can return several rows for one product. Only the
                        // first row is used.
                        if (rs.next()) {
                            
                             if ( txtCantidad.getText().length() > 0 &&
                                    ut.cambNumero(txtCantidad.getText()) > 0){
                                    
                                    String[] dat = new String[8];
                                    dat[0] = ut.trim(rs.getString("pro_codori"));
                                    dat[1] = ut.trim(rs.getString("pro_detalle"));
                                    // Cost, last purchase quantity and stock all pass through
                                    // ut.aCambio with the selected currency index before being
                                    // formatted.
                                    dat[2] = ut.cambDecimal(ut.aCambio(rs.getDouble("pro_coststo"),cmbMoneda.getSelectedIndex()));
                                    dat[3] = ut.cambDecimal(ut.aCambio(rs.getDouble("ultcompra"),cmbMoneda.getSelectedIndex()));
                                    dat[4] = ut.cambDecimal(ut.aCambio(rs.getDouble("cantidad"),cmbMoneda.getSelectedIndex()));
                                    dat[5] = txtCantidad.getText();
                                    dat[6] = ut.trim(rs.getString("ub_descri"));
                                    dat[7] = ut.trim(rs.getString("prov_descr"));

                             // The row has eight values but the model has six columns.
                             // DefaultTableModel trims added rows to the column count, so location
                             // and supplier name exist only in lisproducto.
                             modelo.addRow(dat);
                             lisproducto.add(dat);
                             
                            }else
                                JOptionPane.showMessageDialog(null, "Favor verificar cantidad .!");
                             
                             
                        }

                       
                        producto = null;
                        txtCodigo3.setText("");
                        txtDescripcion.setText("");
                        txtCantidad.setText("0,00");
                        txtCodigo3.requestFocus();
                        
                        if (conn != null){
                            conn.close();
                        }
                        if (rs != null){
                            rs.close();
                        }
                        if (ps != null){
                            ps.close();
                        }

                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al agregar prducto a la lista .!");
                        e.printStackTrace();
                    }
                    
                 }
                 
                 // Scrolls to the last row and selects it so the newly added product is visible.
                 if (modelo.getRowCount() > 0){
                    try{
                        int row = tabla1.getRowCount()-1;
                            Rectangle rect = tabla1.getCellRect(row, 0, true);
                            tabla1.scrollRectToVisible(rect);
                            tabla1.clearSelection();
                            tabla1.setRowSelectionInterval(row, row);
                            // tabla1's model is the same MiModelo installed by tabPopular, so this
                            // cast leaves modelo pointing to the same object.
                            modelo = (MiModelo) tabla1.getModel();
                            modelo.fireTableDataChanged() ;

                    }catch (Exception e){

                    }    
                 }
                 
                 
    }//GEN-LAST:event_btnAgregarActionPerformed

    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_btnAgregarFocusGained
        btnAgregar.setEnabled(true);
    }//GEN-LAST:event_btnAgregarFocusGained

    /**
     * Enter clicks Add. botonGen then handles any shortcut key.
     */
    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnAgregarKeyPressed
            if(evt.getKeyCode()==KeyEvent.VK_ENTER){
                btnAgregar.doClick();
            }   
            botonGen(evt);
           
    }//GEN-LAST:event_btnAgregarKeyPressed

    private void cmbProveedorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbProveedorKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_cmbProveedorKeyPressed

    /**
     * Empties the grid and the parallel list without touching the database.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
               for(int i = modelo.getRowCount()-1; i>=0;i--){
                    modelo.removeRow(i);
                }
               
               lisproducto = new ArrayList<>();
               
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusLost
        
    }//GEN-LAST:event_txtCantidadFocusLost

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusGained
        
        txtCantidad.selectAll();
    }//GEN-LAST:event_txtCantidadFocusGained

    /**
     * Enter rewrites the quantity through ut.cambNumero and ut.cambDecimal, then clicks Add, which
     * reads this reformatted text.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyPressed
    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            btnAgregar.doClick();
        }
    }//GEN-LAST:event_txtCantidadKeyPressed

    /**
     * Removes the same index from the model and from lisproducto, which relies on both being
     * appended in the same order. With no row selected, getSelectedRow gives -1, removeRow throws,
     * and the message is shown instead.
     */
    private void btnEliminarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEliminarActionPerformed
            try {
                int row = tabla1.getSelectedRow();
                modelo.removeRow(row);
                lisproducto.remove(row);
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Favor Seleccionar item a remover .!");
            }
    }//GEN-LAST:event_btnEliminarActionPerformed

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Running standalone uses a null parent, and closing the dialog ends the JVM.
                FormPedido dialog = new FormPedido(null, true);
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

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgEstado;
    private javax.swing.ButtonGroup bgSock;
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnEliminar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkCategoria;
    private javax.swing.JCheckBox chkMinimo;
    private javax.swing.JCheckBox chkProveedor;
    private javax.swing.JComboBox cmbCategoria;
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbImpresion;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbProveedor;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla1;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCodigo3;
    private javax.swing.JTextField txtDescripcion;
    // End of variables declaration//GEN-END:variables
   private String[] colun = {"CODIGO","DETALLE","P. COMPRA","CANT. ULT. COMPRA","STOCK ACTUAL","CANT. PEDIDO"};
   private utGen ut = new utGen();
   MiModelo modelo = new MiModelo();
   /**
    * Holds eight-element rows in the same order as the grid. The two extra elements keep location
    * and supplier name.
    */
   List<String[]> lisproducto;
   /**
    * Initialized before the constructor body runs, so the constructor can already read the
    * business type and default currency.
    */
   private  PanControlVO conf = DAOPanControl.busca();
    /**
     * busAux starts a search only while this is 0, and then sets it to 1.
     */
    int o = 0;
    
    
    private resultSetModelo modelo1;

    
    
    

private int active = 0;
private Date temp1;
private Date temp2;
private Date temp3;
/**
 * Set by a successful code lookup and cleared after every Add attempt, so a product can be added
 * only once per lookup.
 */
private ProductosVO producto;
Thread tht;

 private UsuarioVO us = new UsuarioVO();

/**
 * The loading dialog is shared by every search thread. Each thread disposes it when its query has
 * finished loading.
 */
FormCargando c = new FormCargando(this,true);
  /**
   * btnBuscar replaces this thread through thn() before starting it. The body runs the same
   * filtered query as thn.
   */
  private Thread th = new Thread() {
            @Override
            public void run() {
               
                // The deposit entry has the form "code - description". "3 - CENTRAL" gives 3, and
                // a non-numeric code part makes parseInt throw before the query runs.
                String cods = cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString();
                String[] tems = cods.split(" - ");
                int dep = Integer.parseInt(tems[0]);
                
                try {

                    DB1.conecta();
                    
                    lisproducto = new ArrayList<>();

                    String sql = " select pro_codigo,pro_codori,pro_detalle,pro_minimo, ";
                    sql = sql  
                           +" pro_coststo, ub_descri, prov_descr, (CASE WHEN " +
                            "(select max(com_nro) from compra_con where com_codpro = pro_codori)>" +
                            "(select max(com_nro) from compra_cre where com_codpro = pro_codori)" +
                            "then (select com_cant from compra_con where com_codpro = pro_codori and " +
                            "com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori)) " +
                            "else CASE WHEN (select com_cant from compra_cre where com_codpro = pro_codori and " +
                            "com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) IS NULL " +
                            "THEN (select com_cant from compra_con where com_codpro = pro_codori and " +
                            "com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori)) " +
                            "ELSE (select com_cant from compra_cre where com_codpro = pro_codori and " +
                            "com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) END end) as ultcompra," +
                            "(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0) as cantidad " 
                           +" from productos left join  depstock on sto_codprod = pro_codori "
                           +"left join ubicacion on pro_ubicacion=ub_cod "
                           +"left join proveedores on pro_codprov=prov_cod  "
                           +"where sto_deposito="+dep;

                    // Keeps products whose minimum is at least their total stock. Minimum 10 with
                    // stock 8 is kept, minimum 10 with stock 12 is not.
                    if (chkMinimo.isSelected()){
                    sql = sql.concat(" and pro_minimo>=(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0)");
                    }
                    
                    // The category and supplier filters each parse the numeric code before " - "
                    // in the selected entry.
                    if (chkCategoria.isSelected()){
                        
                       String cod=(String)cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
                       String[] t=cod.split(" - ");
                       sql=sql.concat(" and pro_categoria="+Integer.parseInt(t[0]));
                    }
                    
                    if (chkProveedor.isSelected()){
                        
                    String cod=(String)cmbProveedor.getItemAt(cmbProveedor.getSelectedIndex());
                    String[] t=cod.split(" - ");
                    sql=sql.concat(" and pro_codprov="+Integer.parseInt(t[0]));

                    }
                    
                    // Excludes deleted products and returns at most 200 rows, sorted by
                    // description.
                    sql=sql.concat("  and pro_borrado = 0 order by pro_detalle limit 200");
                    
                    
   
                    DB1.executeSQLQuery(sql);
                    
                    while(DB1.resultset.next()){
                            
                                    String[] dat = new String[8];
                                    dat[0] = ut.trim(DB1.resultset.getString("pro_codori"));
                                    dat[1] = ut.trim(DB1.resultset.getString("pro_detalle"));
                                    dat[2] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("pro_coststo"),cmbMoneda.getSelectedIndex()));
                                    dat[3] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("ultcompra"),cmbMoneda.getSelectedIndex()));
                                    dat[4] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("cantidad"),cmbMoneda.getSelectedIndex()));
                                    // The order quantity starts blank, so only rows the user fills
                                    // in are saved.
                                    dat[5] = "";
                                    dat[6] = ut.trim(DB1.resultset.getString("ub_descri"));
                                    dat[7] = ut.trim(DB1.resultset.getString("prov_descr"));
                                    
                                     modelo.addRow(dat);
                                    lisproducto.add(dat);
                        }
             
                     // stop() ends this thread by throwing ThreadDeath inside it. That is not an
                     // Exception, so the catch is skipped, but the finally block still disconnects
                     // DB1.
                     c.dispose();
                    stop();
    
                } catch (Exception e) {
                    e.printStackTrace();
                    ut.errorTxt(e.getMessage(), "formulario busca productos metodo buscar final");
                } finally {
                    DB1.desconecta();

                }

                
               
            }
        };
    
    /**
     * Turns busFinal's InterruptedException into a log entry, so callers such as the ini thread do
     * not have to handle it.
     */
    private void buscar(){
        try {
            busFinal();
        } catch (InterruptedException ex) {
            Logger.getLogger(FormPedido.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
     
   
    
    /**
     * A null data vector gives a model with no rows and the six headers. Widths are set per column
     * index.
     */
    private void tabPopular(){
        
        
        
        
        tabla1.setModel(modelo);
        modelo.setDataVector(null, colun);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(50);
   
       
    }
    
    /**
     * Each entry is "code - description", ordered by dep_nro. The search threads parse this
     * format, and the first deposit added becomes the default selection.
     */
    private void carDeposito() {
        List<DepositoVO> lisdepossito = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        for (DepositoVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
        }
    }

    @Override
    public void buscaProductos(String codigo) {
    }

    /**
     * Repeats the Enter lookup of the code field for a code supplied by another form. The deposit
     * and batch arguments are ignored.
     */
    @Override
    public  void locProducto(String codigo,int deposito,String lote) {
         txtCodigo3.setText(codigo);
                 if (txtCodigo3 != null && !txtCodigo3.getText().equals("")) {
                       producto = DAOProductos.BuscaDetalleAjus(txtCodigo3.getText());

                       if (producto != null && producto.getCodigo() > 0) {

                            txtDescripcion.setText(producto.getDetalle().trim());
                            btnAgregar.setEnabled(true);
                            txtCantidad.requestFocus();
                           
                            
                      } else{
                            JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                            txtCodigo3.requestFocus();
                            txtCodigo3.setText("");
                         }
           
                    }
        
    }
    
    /**
     * Each shortcut is tested on its own: F1 search, F2 supplier finder, F3 product browser, F4
     * save, F11 or Escape exit. The supplier finder receives this dialog as its parent, and
     * buscaProveedor is the InterfaceProveedores callback it can use.
     */
    private void botonGen(KeyEvent e){
          if (e.getKeyCode() == KeyEvent.VK_F4){
               btnGuardar.doClick();
        }
          if (e.getKeyCode() == KeyEvent.VK_F11){
                btnSalir.doClick();
        }   
          if (e.getKeyCode() == KeyEvent.VK_ESCAPE){
                btnSalir.doClick();
        }
          if (e.getKeyCode() == KeyEvent.VK_F2){
              DlgBuscadorProveedor buscarprov = new DlgBuscadorProveedor(this, true,"Busca proveedor",2);
              buscarprov.show();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3){
                btnVerprod.doClick();
              
           
        } 
        
         
          if (e.getKeyCode() == KeyEvent.VK_F1){
              
             btnBuscar.doClick();
           
        }   
    }
    
     /**
      * Only when th is not running does this build a new thread with the same deposit, minimum,
      * category and supplier filters, clear the grid and start the thread.
      */
     private void busFinal() throws InterruptedException {

        
        System.out.println(Thread.activeCount());
        System.out.println(th.isAlive());
        if (!th.isAlive()) {

            try {
                if (th != null && th.isAlive()) {
                    th.stop();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            th = new Thread() {
                @Override
                public void run() {

                   String cods = cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString();
                    String[] tems = cods.split(" - ");
                    int dep = Integer.parseInt(tems[0]);
                    try {

                        DB1.conecta();
                        
                        lisproducto = new ArrayList<>();

                        String sql = " select pro_codigo,pro_codori,pro_detalle,pro_minimo, ";
                        sql = sql  
                               +" pro_coststo, ub_descri, prov_descr, (CASE WHEN " +
                                "(select max(com_nro) from compra_con where com_codpro = pro_codori)>" +
                                "(select max(com_nro) from compra_cre where com_codpro = pro_codori)" +
                                "then (select com_cant from compra_con where com_codpro = pro_codori and " +
                                "com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori)) " +
                                "else CASE WHEN (select com_cant from compra_cre where com_codpro = pro_codori and " +
                                "com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) IS NULL " +
                                "THEN (select com_cant from compra_con where com_codpro = pro_codori and " +
                                "com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori)) " +
                                "ELSE (select com_cant from compra_cre where com_codpro = pro_codori and " +
                                "com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) END end) as ultcompra," +
                                "(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0) as cantidad " 
                               +" from productos left join  depstock on sto_codprod = pro_codori "
                               +"left join ubicacion on pro_ubicacion=ub_cod "
                               +"left join proveedores on pro_codprov=prov_cod  "
                               +"where sto_deposito="+dep;

                        if (chkMinimo.isSelected()){
                        sql = sql.concat(" and pro_minimo>=(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0)");
                        }

                        if (chkCategoria.isSelected()){

                           String cod=(String)cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
                           String[] t=cod.split(" - ");
                           sql=sql.concat(" and pro_categoria="+Integer.parseInt(t[0]));
                        }

                        if (chkProveedor.isSelected()){

                        String cod=(String)cmbProveedor.getItemAt(cmbProveedor.getSelectedIndex());
                        String[] t=cod.split(" - ");
                        sql=sql.concat(" and pro_codprov="+Integer.parseInt(t[0]));

                        }
                        
                        sql=sql.concat("  and pro_borrado = 0 limit 200 order by pro_detalle");
                        
                        
    
                        DB1.executeSQLQuery(sql);
                        
                        while(DB1.resultset.next()){
                            
                                    String[] dat = new String[8];
                                    dat[0] = ut.trim(DB1.resultset.getString("pro_codori"));
                                    dat[1] = ut.trim(DB1.resultset.getString("pro_detalle"));
                                    dat[2] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("pro_coststo"),cmbMoneda.getSelectedIndex()));
                                    dat[3] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("ultcompra"),cmbMoneda.getSelectedIndex()));
                                    dat[4] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("cantidad"),cmbMoneda.getSelectedIndex()));
                                    dat[5] = "";
                                    dat[6] = ut.trim(DB1.resultset.getString("ub_descri"));
                                    dat[7] = ut.trim(DB1.resultset.getString("prov_descr"));
                                    
                                     modelo.addRow(dat);
                                    lisproducto.add(dat);
                        }

               
                        stop();
        
                    } catch (Exception e) {
                        e.printStackTrace();
                        ut.errorTxt(e.getMessage(), "formulario busca productos metodo buscar final");
                    } finally {
                        DB1.desconecta();

                    }
                    
                   c.dispose();//cuadro de dialogo que avisa sobre el estado de la acción de búsqueda
              
                }
            };



            // The update i--,i++ leaves i at 0, so each pass removes row 0 until the model is
            // empty.
            for (int i = 0; i < modelo.getRowCount(); i--,i++) {

                modelo.removeRow(i);

            }


            try {

                // join returns at once on a thread that has not started, so start follows
                // immediately.
                th.join();
                th.start();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

     private void busAux() throws InterruptedException {
        
        for (int i = 0; i < modelo.getRowCount(); i--,i++) {

                modelo.removeRow(i);

            }
        
       try{
        
        if (o==0){
            
            
             busFinal();
             th.start();
             o = 1;
       }
       
       }catch(Exception e){
       
           JOptionPane.showMessageDialog(null, "error inic");
           e.printStackTrace();
       
       }
    }
  /**
   * Stops any earlier timer thread, then starts one that loops until temp2 is later than temp3 and
   * then runs buscar. Both values are compared as formatted strings without milliseconds, so the
   * comparison has one-second resolution. Both must be non-null, or formatting throws and the
   * error message is shown.
   */
  private void ini() {
       
        try {    
                     if (tht != null && tht.isAlive()) {
                         tht.stop();
                       }
                  }catch(Exception e){
                        e.printStackTrace();
                    }

        tht = new Thread(){

                @Override
                public void run() {

                        try {
                            SimpleDateFormat formato = new SimpleDateFormat("HH:mm:ss");
                            SimpleDateFormat formato2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

                            // espera activa hasta que temp2 supere a temp3
                            while (Timestamp.parse(formato2.format(temp2)) <= Timestamp.parse(formato2.format(temp3))) {

                                temp2 = new Date();

                            }

                            buscar();

                            stop();

                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, e.getMessage());
                        }

                }
            };

        try{

           tht.join();
           tht.start();

       }catch(Exception e){

           JOptionPane.showMessageDialog(null, "error inic");
           e.printStackTrace();

       }



    }

     /**
      * Reloads every supplier and selects the one whose code equals cod. When cod is 0 or not
      * found, index 0 is selected. An empty supplier list makes setSelectedIndex(0) throw
      * IllegalArgumentException.
      */
     private void carProv(int cod){
    
        cmbProveedor.removeAllItems();
        List<ProveedoresVO> lis = DAOProveedores.listaProveedores(null);

        int index = 0;
        int i = 0;
        for (ProveedoresVO pro:lis) {
            cmbProveedor.addItem(pro.getCodigo()+" - "+ut.trim(pro.getDescripiocn()));
            if (cod>0){
                if (pro.getCodigo()== cod){
                    index = i;
                }
            }
            i++;
        }
        cmbProveedor.setSelectedIndex(index);
    
       
       
    }
     /**
      * Entries use "code - description", which the search threads parse back into the category
      * code.
      */
     private void carCategoria(){
        List<CategoriasVO>liscategoria = DAOCategoria.Listar();
        for(CategoriasVO cat:liscategoria){
        cmbCategoria.addItem(cat.getCodigo()+ " - "+cat.getDescripcion());
        }
     }
     
      /**
       * Only the user object is kept, and its name is printed on the reports.
       */
      @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        us = usua;
    }

    /**
     * Called with a supplier code. The supplier list is reloaded and that supplier is selected.
     */
    @Override
    public void buscaProveedor(int codigo) {
         carProv(codigo);
    }
/**
 * Only the order quantity column (index 5) can be edited. All other cells are read-only.
 */
public class MiModelo extends DefaultTableModel{

@Override
public boolean isCellEditable(int row,int column){
    
    
    if (column==5){
        return true;
    }
    
return false;
}  

}

 /**
  * For each of the first lisproducto.size() grid rows, finds the first list entry with the same
  * code and copies the row's quantity into it. When a code appears twice, both rows write to the
  * first entry, so it ends with the later row's quantity. With no match, index stays 0.
  */
 private void act(){
     
     for(int i2 =0; i2<lisproducto.size(); i2++){

                        String cod = (String) tabla1.getValueAt(i2, 0);
                        int i = 0;
                        int index = 0;
                        for(String[] dat:lisproducto){

                            if (ut.trim(dat[0]).equals(ut.trim(cod))){

                                index = i;
                                break;
                            }
                            i++;

                        }

                        lisproducto.get(index)[5] = (String) tabla1.getValueAt(i2, 5);

                    }
       
 }



    /**
     * Returns the largest cpc_codigo as text. An empty table still yields one row with a NULL
     * maximum, so the result is null rather than "0". After a database error it shows a message
     * and returns null.
     */
    private String ultCodPedido() {
        try {
            String num = "0";
           
            Connection conn = Conexion.conectar();
            String sql = "select max(cpc_codigo) as codigo from pedidoscompracab";
            ResultSet rs = conn.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                num = rs.getString("codigo");
            }
           
            if (conn != null){
                conn.close();
            }
            
            if (rs != null){
                rs.close();
            }
            
            return num;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo .!");
            e.printStackTrace();
            return null;
            
        }

    }

    /**
     * Assigns a new, unstarted search thread to th, because a finished thread cannot be started
     * again.
     */
    private void thn() {

      th = new Thread() {
            @Override
            public void run() {
               
                String cods = cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString();
                String[] tems = cods.split(" - ");
                int dep = Integer.parseInt(tems[0]);
                
                try {

                    DB1.conecta();
                    
                    lisproducto = new ArrayList<>();

                    String sql = " select pro_codigo,pro_codori,pro_detalle,pro_minimo, ";
                    sql = sql  
                           +" pro_coststo, ub_descri, prov_descr, (CASE WHEN " +
                            "(select max(com_nro) from compra_con where com_codpro = pro_codori)>" +
                            "(select max(com_nro) from compra_cre where com_codpro = pro_codori)" +
                            "then (select com_cant from compra_con where com_codpro = pro_codori and " +
                            "com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori)) " +
                            "else CASE WHEN (select com_cant from compra_cre where com_codpro = pro_codori and " +
                            "com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) IS NULL " +
                            "THEN (select com_cant from compra_con where com_codpro = pro_codori and " +
                            "com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori)) " +
                            "ELSE (select com_cant from compra_cre where com_codpro = pro_codori and " +
                            "com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) END end) as ultcompra," +
                            "(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0) as cantidad " 
                           +" from productos left join  depstock on sto_codprod = pro_codori "
                           +"left join ubicacion on pro_ubicacion=ub_cod "
                           +"left join proveedores on pro_codprov=prov_cod  "
                           +"where sto_deposito="+dep;

                    if (chkMinimo.isSelected()){
                    sql = sql.concat(" and pro_minimo>=(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0)");
                    }
                    
                    if (chkCategoria.isSelected()){
                        
                       String cod=(String)cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
                       String[] t=cod.split(" - ");
                       sql=sql.concat(" and pro_categoria="+Integer.parseInt(t[0]));
                    }
                    
                    if (chkProveedor.isSelected()){
                        
                    String cod=(String)cmbProveedor.getItemAt(cmbProveedor.getSelectedIndex());
                    String[] t=cod.split(" - ");
                    sql=sql.concat(" and pro_codprov="+Integer.parseInt(t[0]));

                    }
                    
                    sql=sql.concat("  and pro_borrado = 0 order by pro_detalle limit 200");
                    
                    
   
                    DB1.executeSQLQuery(sql);
                    
                    while(DB1.resultset.next()){
                            
                                    String[] dat = new String[8];
                                    dat[0] = ut.trim(DB1.resultset.getString("pro_codori"));
                                    dat[1] = ut.trim(DB1.resultset.getString("pro_detalle"));
                                    dat[2] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("pro_coststo"),cmbMoneda.getSelectedIndex()));
                                    dat[3] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("ultcompra"),cmbMoneda.getSelectedIndex()));
                                    dat[4] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("cantidad"),cmbMoneda.getSelectedIndex()));
                                    dat[5] = "";
                                    dat[6] = ut.trim(DB1.resultset.getString("ub_descri"));
                                    dat[7] = ut.trim(DB1.resultset.getString("prov_descr"));
                                    
                                     modelo.addRow(dat);
                                    lisproducto.add(dat);
                        }
             
                     c.dispose();
                    stop();
    
                } catch (Exception e) {
                    e.printStackTrace();
                    ut.errorTxt(e.getMessage(), "formulario busca productos metodo buscar final");
                } finally {
                    DB1.desconecta();

                }

                
               
            }
        };
      
    }

    /**
     * Checks every row without stopping early. The result is true when at least one quantity is
     * non-blank and numeric, using the same test as the save loop.
     */
    private boolean veriProds() {
        boolean f= false;
        
        for (int i = modelo.getRowCount()-1; i >=0 ; i--){

            
            if (ut.trim((String) modelo.getValueAt(i, 5)).length() > 0 &&
                    ut.isNumero((String) modelo.getValueAt(i, 5)) ){

                    f= true;
                  
                }
            
                 
                }
        
        return f;
    }
}
