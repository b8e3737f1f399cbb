/*
 * Shows the stock movement history of one product in a dialog and can print it as a report. The
 * rows can be filtered by movement type, a date range and, if wanted, a client or provider. A
 * product is chosen either by typing its code and pressing Enter or through locProducto; both set
 * producto. The search buttons then clear the table and call busHistoriales, which builds its SQL
 * from the combo index and the price-order checkbox. busHistoriales fills the shared TableModel
 * and the lista list and adds quantities to totitems. runReport later reads lista, so a printout
 * shows the rows of the last search, and function keys on nearly every control go through botonGen
 * to trigger the buttons.
 */
package View;

import Controler.DAOPanControl;
import Controler.DAOProductos;

import Model.ClienteVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;

import Util.InterfaceBuscador;
import Util.InterfaceProductos;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Modal-capable dialog; its Login, recCodigo and locProducto overrides are the entry points
 * through which other windows hand it a login result, a chosen client string and a chosen product
 * code.
 */
public class FormHistorialProducto extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceBuscador, InterfaceProductos {

    /**
     * User number last passed to Login; it stays 0 until Login is called.
     */
    private int usu=0;
    /**
     * Nine table headers. Every row array built below has exactly nine slots in this order, and
     * runReport maps report fields "0" to "8" onto the same slots, so a column change must touch
     * the headers, every dat array and the report together.
     */
    String[] colum = {"FECHA/HORA", "MOVIMIENTO", "CANT.", "STOCK. ANT.", "STOCK.", "P. COSTO", "P. VENTA", "CLIENTE O PROVEEDOR", "RESPONSABLE"};
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Panel settings, loaded once from DAOPanControl.busca() when the dialog object is created.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Rows of the most recent busHistoriales call. Each call replaces the list rather than
     * appending to it, and runReport iterates it as the report data.
     */
    private List<String[]> lista;
    /**
     * Product currently selected. A code greater than 0 marks a successful lookup, and its
     * getCodorigen value is the key every history query filters on.
     */
    private ProductosVO producto;
    private ClienteVO cliente;
    private DlgBuscadorCiente buscacli;
    /**
     * Running sum of movement quantities for the TOTAL UNIDADES label. The search buttons zero it
     * before each search, and the query methods add to it row by row.
     */
    private double totitems;
    
    /**
     * Construction order matters: the widgets must exist before tabPopular attaches the model and
     * before inicializa writes the default dates.
     */
    public FormHistorialProducto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Swaps the designer's 4x4 placeholder model for the shared TableModel, so all later
        // addRow and removeRow calls affect what the table shows.
        tabPopular();
        inicializa();
    }

    private void tabPopular(){
        tabla.setModel(modelo);
        // Passing null rows gives an empty table that shows only the nine headers.
        modelo.setDataVector(null, colum);
    }
    
    private void inicializa(){
        // Both dates default to today, so a search run right away covers only the current day.
        txtFechainicial.setValue(ut.fechaActual()); txtFechafinal.setValue(ut.fechaActual());
    }
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        TIPO = new javax.swing.ButtonGroup();
        ESTADO = new javax.swing.ButtonGroup();
        BUSQUEDAPOR = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel14 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        txtCodigo = new javax.swing.JTextField();
        btnVerprod = new javax.swing.JButton();
        jLabel20 = new javax.swing.JLabel();
        btnBusCliProv = new javax.swing.JButton();
        jLabel15 = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox<>();
        jLabel29 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        btnProdDatos = new javax.swing.JButton();
        // '#' in a MaskFormatter accepts only a digit, so each date field takes text shaped like
        // dd/MM/yyyy. That text is handed unchanged to SQL to_timestamp with the 'dd/MM/yyyy'
        // pattern.
        try{
            MaskFormatter mascara=new MaskFormatter("##/##/####");
            txtFechainicial=new javax.swing.JFormattedTextField(mascara);
            txtFechafinal=new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
        }catch(Exception ex){}
        jLabel4 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        chkPrecion = new javax.swing.JCheckBox();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        lbTotItems = new javax.swing.JLabel();

        // Closing the window only disposes this dialog; main adds its own listener to end the
        // process when the dialog is run on its own.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model from the form designer; tabPopular replaces it right after
        // construction.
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 990, 290));

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel14.setText("TIPO");
        jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        txtDescripcion.setEditable(false);
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 100, 280, -1));

        txtCodigo.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCodigo.setForeground(new java.awt.Color(1, 1, 1));
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts as "0". Pressing Enter on "0" still runs a product lookup, because only empty
        // text skips it.
        txtCodigo.setText("0");
        txtCodigo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCodigoActionPerformed(evt);
            }
        });
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodigoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 170, 20));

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
        jPanel1.add(btnVerprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 100, 80, -1));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("DESCRIPCION DEL PRODUCTO");
        jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 80, -1, -1));

        btnBusCliProv.setText("BUSCAR CLIENTE");
        btnBusCliProv.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBusCliProvActionPerformed(evt);
            }
        });
        btnBusCliProv.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBusCliProvKeyPressed(evt);
            }
        });
        jPanel1.add(btnBusCliProv, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 150, 150, -1));

        jLabel15.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel15.setText("CODIGO DEL PRODUCTO");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, -1, -1));

        // The position of each entry is what busHistoriales, busVentas and busVentasCP test, not
        // its text. Index 0 means no type filter, and inserting or reordering entries changes
        // which movements each index selects.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "CREACIÓN", "COMPRAS CONTADO-CRÉDITO", "COMPRAS CONTADO", "COMPRAS CRÉDITO,", "VENTAS CONTADOS-CRÉDITOS", "VENTAS CONTADO", "VENTAS CRÉDITO", "AJUSTE", "MODIFICACIÓN", "DEVOLUCIONES" }));
        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 260, -1));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("CODIGO DEL CLIENTE");
        jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" stands for no client chosen; btnBusCliProvActionPerformed refuses to search while
        // the field is empty or "0".
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 170, -1));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F2 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 150, 80, 20));

        txtCliNombre.setEditable(false);
        txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCliNombreKeyPressed(evt);
            }
        });
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 150, 280, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 130, 120, -1));

        btnProdDatos.setText("BUSCAR PRODUCTO");
        btnProdDatos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnProdDatosActionPerformed(evt);
            }
        });
        btnProdDatos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnProdDatosKeyPressed(evt);
            }
        });
        jPanel1.add(btnProdDatos, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 100, 150, -1));

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 40, 123, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 40, 119, -1));

        jLabel4.setText("DESDE");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 20, -1, 10));

        jLabel12.setText("HASTA");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 20, -1, -1));

        chkPrecion.setText("Ordenar por precio");
        jPanel1.add(chkPrecion, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 100, 220, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 1010, 490));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 520, 120, 30));

        jLabel2.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("HISTORIAL PRODUCTOS");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 880, 10));

        btnImprimir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 520, 120, 30));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("TOTAL UNIDADES ");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 520, -1, 20));

        lbTotItems.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbTotItems.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotItems.setText("0,00");
        getContentPane().add(lbTotItems, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 520, 200, 20));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 1044x600 window on screen. For example, on a 1366x768 screen it is placed at
        // x=(1366-1044)/2=161 and y=(768-600)/2=84.
        setBounds((screenSize.width-1044)/2, (screenSize.height-600)/2, 1044, 600);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Key handlers that only call botonGen give that control the shared function-key shortcuts.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // F11, Escape and this button all end in dispose, via botonGen's doClick calls.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // The report takes the product description as its title parameter and takes its rows from
        // lista. A search must therefore run before printing, and the printout matches the last
        // search rather than any later change to the filters.
        runReport(txtDescripcion.getText());
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnImprimirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnImprimirKeyPressed

    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusLost
        // Uppercasing comes first, so a lowercase "sxt" typed in the code is also removed when
        // focus leaves the field.
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }//GEN-LAST:event_txtCodigoFocusLost

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        // Enter normalizes the code the same way as losing focus does, then looks the product up.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            // An empty code skips the lookup entirely, so producto keeps whatever it held before.
            if(txtCodigo!=null && !txtCodigo.getText().equals("")){
                producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                // The lookup counts as successful only with a non-null result whose code is above
                // 0. btnProdDatosActionPerformed and btnBusCliProvActionPerformed apply the same
                // test before searching.
                if(producto!=null && producto.getCodigo()>0){
                    txtDescripcion.setText(producto.getDetalle().trim());
                    btnProdDatos.requestFocus();
                }else{
                    JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                    // On failure producto still holds the failed lookup result, so the later
                    // search buttons treat it as not selected, and the code field is emptied for a
                    // new entry.
                    txtCodigo.requestFocus(); txtCodigo.setText("");
                }
            }
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            
        }
        // Runs after the Enter handling, so F2, F3, F4, F11 and Escape also work while typing a
        // code.
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    private void txtCodigoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyReleased
        // Each key release rewrites the whole text through ut.aMayuscula, keeping the code field
        // in the case the lookup receives.
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }//GEN-LAST:event_txtCodigoKeyReleased

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyTyped
        // Only when the text already starts with '+', '-' or '/' is the typed key passed to
        // ut.soloDecimales. Any other code is left unrestricted, and an empty field skips the
        // substring call.
        if(!txtCodigo.getText().equals("") && (txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/"))){
                ut.soloDecimales(evt);
        }
    }//GEN-LAST:event_txtCodigoKeyTyped

    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVerprodActionPerformed
        txtCodigo.requestFocus();
        // Opens the product search window with this dialog as parent and the session user from
        // Conexion. Focus is moved to the code field first, so it is there when the search window
        // closes.
        FormBusVentaNormalNivel1Distrigeneral bv = new FormBusVentaNormalNivel1Distrigeneral(this, true, Conexion.getUsua());
        bv.show();
    }//GEN-LAST:event_btnVerprodActionPerformed

    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVerprodKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVerprodKeyPressed

    private void txtCodigoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCodigoActionPerformed
    }//GEN-LAST:event_txtCodigoActionPerformed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        // Selecting all lets a new client code replace the old one, or the default "0", in a
        // single keystroke.
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        // Every typed key in the client code goes through ut.Alfanumerico.
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // Client search window, opened with this dialog as parent; a client string comes back here
        // through recCodigo.
        FormBuscador fb = new FormBuscador(this, true,8);
        fb.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Enter walks the form in order: type combo, start date, end date, product code, and
            // then, after a successful lookup, the product search button.
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // From the end date, Enter returns to the product code, closing the keyboard loop
            // through the filters.
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    private void btnProdDatosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnProdDatosActionPerformed
        // Rows are removed from the last index down so the remaining indices never shift during
        // the loop. For example, with 3 rows it removes 2, then 1, then 0.
        totitems = 0;
        for(int i=modelo.getRowCount()-1; i>=0; i--){
            modelo.removeRow(i);
        }
        
        if(producto!=null && producto.getCodigo()>0){
            // tipo 0 means no client or provider filter, so busHistoriales binds only the product
            // code and the two dates.
            busHistoriales(ut.trim(producto.getCodorigen()), 0);
        }else{
            JOptionPane.showMessageDialog(null, "Favor seleccionar producto .!");
        }
        // busHistoriales adds quantities only for combo indices 2 to 6. For those, the label shows
        // the sum: two purchase rows of 5 and 2.5 under index 3 give 7.5. Other selections leave
        // the total at zero.
        if(cmbTipo.getSelectedIndex()==0){ totitems = 0; }
        lbTotItems.setText(ut.cambDecimal(totitems));
    }//GEN-LAST:event_btnProdDatosActionPerformed

    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtFechainicial.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTipoKeyPressed

    private void btnBusCliProvActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBusCliProvActionPerformed
        // A valid product is required first, then a client code that is neither empty nor "0";
        // each missing piece gets its own message.
        if(producto!=null && producto.getCodigo()>0){
            // The "0" check matches the field's initial text, so the default value counts as no
            // client.
            if(txtCodCliente.getText().length()>0 && !txtCodCliente.getText().equals("0")){
                totitems = 0;
                for(int i=modelo.getRowCount()-1; i>=0; i--){
                    modelo.removeRow(i);
                }
                String[] cod = txtCliNombre.getText().split(" - ");
                // tipo 1 adds the hp_codigocp = client code condition, narrowing the history to
                // movements of this client or provider.
                busHistoriales(producto.getCodorigen(), 1);
                if(cmbTipo.getSelectedIndex()==0){ totitems = 0; }
                lbTotItems.setText(ut.cambDecimal(totitems));
            }else{
                JOptionPane.showMessageDialog(null, "Favor seleccionar cliente o proveedor .!");
            }
        }else{
            JOptionPane.showMessageDialog(null, "Favor seleccionar producto .!");
        }
        
    }//GEN-LAST:event_btnBusCliProvActionPerformed

    private void btnProdDatosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnProdDatosKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Enter on a focused button fires its action through doClick, giving the same result
            // as a mouse click.
            btnProdDatos.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnProdDatosKeyPressed

    private void btnBusCliProvKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBusCliProvKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnBusCliProv.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnBusCliProvKeyPressed

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescripcionKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtDescripcionKeyPressed

    private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCliNombreKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtCliNombreKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch: an empty UsuarioVO is placed in Conexion so code that reads
                // Conexion.getUsua(), such as the product search button, has a user object.
                Conexion.setUsua(new UsuarioVO());
                FormHistorialProducto dialog = new FormHistorialProducto(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Shared function-key map: F2 client search, F3 product search, F4 print, and both F11 and
     * Escape exit. Each key fires the button through doClick, so the shortcut and the click run
     * the same listener.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_F2){
            btnVercli.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F3){
            btnVerprod.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F4){
            btnImprimir.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F11){
            btnSalir.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
            btnSalir.doClick();
        }
    }

    @Override
    public void Login(int usuario, boolean login, final UsuarioVO usua) {
        this.usu = usuario;
        if(!login){
            this.dispose();
        }
    }

    @Override
    public void recCodigo(String codigo) {
        String[] cod = codigo.split(" - ");
        txtCodCliente.setText(cod[0]);
        txtCliNombre.setText(cod[1]+" - "+cod[2]);
        btnBusCliProv.requestFocus();
    }
    
    /**
     * Builds a single creation row for the product. The timestamp comes from fechasct, the stock
     * from the sum of all depstock quantities for that product, and the cost and first sale price
     * come from the product record.
     */
    private void busCreacion(String codori){
        try{
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement("select to_char(fechasct, 'dd/MM/yyyy HH:MI:ss') as fecha, maquinasct"
                    + ",(select sum(sto_cantidad) from depstock where sto_codprod = pro_codori) as stock, pro_coststo"
                    + ", pro_venta1, (select us_nombre form from usuario where us_nro = usuariosct) as usuario"
                    + " from productos where  trim(pro_codori) = ?");
            ps.setString(1, codori);
            ResultSet rs = ps.executeQuery();
            // At most one row is added, even if several products share the trimmed code.
            if(rs.next()){
                String[] dat = new String[9];
                dat[0] = rs.getString("fecha");
                dat[1] = "Creación";
                dat[2] = "0,00";
                dat[3] = "0,00";
                // The creation row shows the current total stock, not the stock at creation time;
                // the quantity and previous-stock columns are fixed text.
                dat[4] = ut.cambDecimal(rs.getDouble("stock"));
                dat[5] = ut.cambDecimal(rs.getDouble("pro_coststo"));
                dat[6] = ut.cambDecimal(rs.getDouble("pro_venta1"));
                dat[7] = "";
                dat[8] = ut.trim(rs.getString("usuario"));
                modelo.addRow(dat);
            }
            if(conn!=null){conn.close();} if(rs!=null){rs.close();}
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Error al buscar creación de producto .! "+ex);
            ex.printStackTrace();
        }
    }
    
    @Override
    public void buscaProductos(String codigo) {
        
    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo.toUpperCase().replace("SXT", ""));
        if(txtCodigo!=null && !txtCodigo.getText().equals("")){
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if(producto!=null && producto.getCodigo()>0){
                txtDescripcion.setText(producto.getDetalle().trim());
                btnProdDatos.requestFocus();
            }else{
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus(); txtCodigo.setText("");
            }
        }
    }

    /**
     * Lists cash purchases of the product within the date range. Each detail row is joined to its
     * header for date, time, provider and user, and the quantity is added to totitems.
     */
    private void busComprasContado(){
        try{
            Connection conn = Conexion.conectar();
            String sql = "select (trim(a.com_fecha)||' '||trim(a.com_hora)) as fecha, b.com_cant, b.com_stant, b.com_stact, b.com_costo, b.com_pventa1, (select prov_descr from proveedores where a.com_proveedor = prov_cod) as proveedor, (select us_nombre form from usuario where us_nro = a.com_usua) as usuario from compra_con as b left join compracon_cab as a on a.com_nro = b.com_nro  where  to_timestamp(a.com_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy')  and to_timestamp(?, 'dd/MM/yyyy')  and  trim(b.com_codpro) = ?";
            // With the checkbox ticked, rows are sorted by purchase cost; otherwise they are
            // sorted by the header date parsed as dd/MM/yyyy, so ordering is by day and not by the
            // text of the date.
            if(chkPrecion.isSelected()){
                sql+= " order by com_costo";
            }else{
                sql+= " order by to_timestamp(a.com_fecha, 'dd/MM/yyyy')";
            }
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ps.setString(3, producto.getCodorigen());
            ResultSet rs = ps.executeQuery();System.out.println(sql);
            while(rs.next()){
                String[] dat = new String[9];
                dat[0] = rs.getString("fecha");
                dat[1] = "Compra Contado";
                dat[2] = ut.cambDecimal(rs.getDouble("com_cant"));
                dat[3] = ut.cambDecimal(rs.getDouble("com_stant"));
                dat[4] = ut.cambDecimal(rs.getDouble("com_stact"));
                dat[5] = ut.cambDecimal(rs.getDouble("com_costo"));
                dat[6] = ut.cambDecimal(rs.getDouble("com_pventa1"));
                dat[7] = ut.trim(rs.getString("proveedor"));
                dat[8] = ut.trim(rs.getString("usuario"));
                modelo.addRow(dat);
                // Quantities are summed as doubles in row order, e.g. rows of 10 and 4 leave
                // totitems at 14 more than before the call.
                totitems+= rs.getDouble("com_cant");
            }
            if(conn!=null){conn.close();} if(rs!=null){rs.close();}
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Error al buscar ventas contado "+ex);
            ex.printStackTrace();
        }
    }
    
    /**
     * Same flow as busComprasContado, but reads the credit purchase tables, where the header's
     * provider column is com_prove.
     */
    private void busComprasCredito(){
        try{
            Connection conn = Conexion.conectar();
            String sql = "select (trim(a.com_fecha)||' '||trim(a.com_hora)) as fecha, b.com_cant, b.com_stant, b.com_stact, b.com_costo, b.com_pventa1, (select prov_descr from proveedores where a.com_prove = prov_cod) as proveedor, (select us_nombre from usuario where us_nro = a.com_usua) as usuario from compra_cre as b left join compracre_cab as a on a.com_nro = b.com_nro  where  to_timestamp(a.com_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy')  and to_timestamp(?, 'dd/MM/yyyy')  and  trim(b.com_codpro) = ?";
            if(chkPrecion.isSelected()){
                sql+= " order by com_costo";
            }else{
                sql+= " order by to_timestamp(a.com_fecha, 'dd/MM/yyyy')";
            }
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ps.setString(3, producto.getCodorigen());
            ResultSet rs = ps.executeQuery();System.out.println(sql);
            while(rs.next()){
                String[] dat = new String[9];
                dat[0] = rs.getString("fecha");
                dat[1] = "Compra Credito";
                dat[2] = ut.cambDecimal(rs.getDouble("com_cant"));
                dat[3] = ut.cambDecimal(rs.getDouble("com_stant"));
                dat[4] = ut.cambDecimal(rs.getDouble("com_stact"));
                dat[5] = ut.cambDecimal(rs.getDouble("com_costo"));
                dat[6] = ut.cambDecimal(rs.getDouble("com_pventa1"));
                dat[7] = ut.trim(rs.getString("proveedor"));
                dat[8] = ut.trim(rs.getString("usuario"));
                modelo.addRow(dat);
                totitems+= rs.getDouble("com_cant");
            }
            if(conn!=null){conn.close();} if(rs!=null){rs.close();}
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Error al buscar ventas credito "+ex);
            ex.printStackTrace();
        }
    }
    
    /**
     * Lists confirmed, non-deleted sales of the product within the date range. Cost comes from the
     * product record, stock from the current depstock total, and the client name from the first
     * client whose trimmed cedula matches the sale.
     */
    private void busVentas(){
        try{
            Connection conn = Conexion.conectar();
            String sql = " select trim(ven_fecha)||' '||trim(ven_hora) as fecha, det_cantidad"
                    + ",  (select sum(sto_cantidad) from depstock where trim(det_codprod) = trim(sto_codprod)) as stock"
                    + ", pro_coststo, det_preciov"
                    + ", (select trim(cli_nombre)||' '|| trim(cli_apelli) from clientes where  trim(cli_cedula) = trim(ven_cliente) limit 1) as cliente"
                    + ",  (select us_nombre from usuario where us_nro = ven_usuario limit 1) as usuario, ven_tipo  from ventadet "
                    + " left join ventacab on ven_nro = det_nro "
                    + " left join productos on trim(pro_codori) = trim(det_codprod)"
                    + " where  to_timestamp(ven_fecha, 'dd/MM/yyyy') between  to_timestamp(?, 'dd/MM/yyyy')"
                    + " and  to_timestamp(?, 'dd/MM/yyyy') and ven_borrado = 0 and ven_confirmado = 1";
            // Combo index 6 keeps only sales with ven_tipo 1.
            if(cmbTipo.getSelectedIndex()==6){
                sql+= " and ven_tipo = 1";
            }
            if(cmbTipo.getSelectedIndex()==7){
                sql+= "  (ven_tipo = 2 or ven_tipo = 3)";
            }
            sql+= " and trim(det_codprod) = ?";
            if(chkPrecion.isSelected()){
                sql+= " order by det_preciov";
            }else{
                sql+= " order by to_timestamp(ven_fecha, 'dd/MM/yyyy')";
            }System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ps.setString(3, ut.trim(producto.getCodorigen()));
            ResultSet rs = ps.executeQuery();
            while(rs.next()){
                String[] dat = new String[9];
                dat[0] = rs.getString("fecha");
                // ven_tipo 1 is shown as a cash sale; any other value is shown as a credit sale.
                if(rs.getInt("ven_tipo")==1){
                    dat[1] = "Venta Contado";
                }else{
                    dat[1] = "Venta Crédito";
                }
                dat[2] = ut.cambDecimal(rs.getDouble("det_cantidad"));
                // The query selects no previous stock for sales, so that column is always written
                // as zero.
                dat[3] = ut.cambDecimal(0);
                dat[4] = ut.cambDecimal(rs.getDouble("stock"));
                dat[5] = ut.cambDecimal(rs.getDouble("pro_coststo"));
                dat[6] = ut.cambDecimal(rs.getDouble("det_preciov"));
                dat[7] = ut.trim(rs.getString("cliente"));
                dat[8] = ut.trim(rs.getString("usuario"));
                modelo.addRow(dat);
                totitems+= rs.getDouble("det_cantidad");
            }
            if(conn!=null){conn.close();} if(rs!=null){rs.close();}
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Error al buscar ventas "+ex);
            ex.printStackTrace();
        }
    }

    /**
     * Lists adjustments of the product. fechasct is compared directly with midnight of each chosen
     * date, so an adjustment at 10:00 on the end date falls outside the range. Adjustment
     * quantities are not added to totitems.
     */
    private void busAjuste(){
        try{
            Connection conn = Conexion.conectar();
            String sql = " select to_char(fechasct, 'dd/MM/yyyy HH:MI:ss') as fecha"
                    + ", aj_cantidad, aj_stock"
                    + ", (select sum(sto_cantidad) from depstock where trim(aj_codprod) = trim(sto_codprod)) as stock"
                    + ",  aj_pcompra, aj_pventabas, (select trim(us_nombre) from usuario where us_nro = aj_usuario limit 1) as usuario "
                    + " from ajuste where fechasct between to_timestamp(?, 'dd/MM/yyyy')"
                    + "  and to_timestamp(?, 'dd/MM/yyyy')"
                    + " and  trim(aj_codprod) = ?";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ps.setString(3, producto.getCodorigen());
            ResultSet rs = ps.executeQuery();
            // Each adjustment row shows the quantity, the stock stored with the adjustment, the
            // current depstock total and the purchase and base sale prices recorded on it.
            while(rs.next()){
                String[] dat = new String[9];
                dat[0] = rs.getString("fecha");
                dat[1] = "Ajuste";
                dat[2] = ut.cambDecimal(rs.getDouble("aj_cantidad"));
                dat[3] = ut.cambDecimal(rs.getDouble("aj_stock"));
                dat[4] = ut.cambDecimal(rs.getDouble("stock"));
                dat[5] = ut.cambDecimal(rs.getDouble("aj_pcompra"));
                dat[6] = ut.cambDecimal(rs.getDouble("aj_pventabas"));
                dat[7] = "";
                // The user name is trimmed in the SQL itself, so unlike the other methods no
                // ut.trim call is applied here.
                dat[8] = rs.getString("usuario");
                modelo.addRow(dat);
            }
            if(conn!=null){conn.close();} if(rs!=null){rs.close();}
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Error al buscar ajustes .!"+ex);
            ex.printStackTrace();
        }
    }
    
    /**
     * Cash purchases filtered by both product and provider. The provider is bound as a long parsed
     * from the client code field, so non-numeric text throws NumberFormatException, which the
     * catch shows in a message dialog.
     */
    private void busComprasContadoCP(){
        try{
            Connection conn = Conexion.conectar();
            String sql = "select (trim(a.com_fecha)||' '||trim(a.com_hora)) as fecha, b.com_cant, b.com_stant, b.com_stact"
                    + ", b.com_costo, b.com_pventa1, (select prov_descr from proveedores where a.com_proveedor = prov_cod) as proveedor"
                    + ", (select us_nombre form from usuario where us_nro = a.com_usua) as usuario from compra_con as b"
                    + " left join compracon_cab as a on a.com_nro = b.com_nro "
                    + " where  to_timestamp(a.com_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy')"
                    + "  and to_timestamp(?, 'dd/MM/yyyy') and a.com_proveedor = ?"
                    + " trim(b.com_codpro) = ?";
            if(chkPrecion.isSelected()){
                sql+= " order by com_costo";
            }else{
                sql+= " order by to_timestamp(a.com_fecha, 'dd/MM/yyyy')";
            }
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            // Placeholder 3 is the provider code and 4 the product, matching the order in which
            // the conditions appear in the SQL.
            ps.setLong(3, Long.parseLong(txtCodCliente.getText().trim()));
            ps.setString(4, producto.getCodorigen());
            ResultSet rs = ps.executeQuery();System.out.println(sql);
            while(rs.next()){
                String[] dat = new String[9];
                dat[0] = rs.getString("fecha");
                dat[1] = "Compra Contado";
                dat[2] = ut.cambDecimal(rs.getDouble("com_cant"));
                dat[3] = ut.cambDecimal(rs.getDouble("com_stant"));
                dat[4] = ut.cambDecimal(rs.getDouble("com_stact"));
                dat[5] = ut.cambDecimal(rs.getDouble("com_costo"));
                dat[6] = ut.cambDecimal(rs.getDouble("com_pventa1"));
                dat[7] = ut.trim(rs.getString("proveedor"));
                dat[8] = ut.trim(rs.getString("usuario"));
                modelo.addRow(dat);
                totitems+= rs.getDouble("com_cant");
            }
            if(conn!=null){conn.close();} if(rs!=null){rs.close();}
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Error al buscar ventas contado "+ex);
            ex.printStackTrace();
        }
    }
    
    /**
     * Credit-purchase version of busComprasContadoCP, reading compra_cre and filtering on the
     * header's com_prove column.
     */
    private void busComprasCreditoCP(){
        try{
            Connection conn = Conexion.conectar();
            String sql = "select (trim(a.com_fecha)||' '||trim(a.com_hora)) as fecha, b.com_cant, b.com_stant, b.com_stact"
                    + ", b.com_costo, b.com_pventa1, (select prov_descr from proveedores where a.com_prove = prov_cod) as proveedor"
                    + ", (select us_nombre from usuario where us_nro = a.com_usua) as usuario from compra_cre as b"
                    + " left join compracre_cab as a on a.com_nro = b.com_nro "
                    + " where  to_timestamp(a.com_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy')"
                    + "  and to_timestamp(?, 'dd/MM/yyyy') and a.com_prove = ?"
                    + " trim(b.com_codpro) = ?";
            if(chkPrecion.isSelected()){
                sql+= " order by com_costo";
            }else{
                sql+= " order by to_timestamp(a.com_fecha, 'dd/MM/yyyy')";
            }
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ps.setLong(3, Long.parseLong(txtCodCliente.getText().trim()));
            ps.setString(4, producto.getCodorigen());
            ResultSet rs = ps.executeQuery();System.out.println(sql);
            while(rs.next()){
                String[] dat = new String[9];
                dat[0] = rs.getString("fecha");
                dat[1] = "Compra Credito";
                dat[2] = ut.cambDecimal(rs.getDouble("com_cant"));
                dat[3] = ut.cambDecimal(rs.getDouble("com_stant"));
                dat[4] = ut.cambDecimal(rs.getDouble("com_stact"));
                dat[5] = ut.cambDecimal(rs.getDouble("com_costo"));
                dat[6] = ut.cambDecimal(rs.getDouble("com_pventa1"));
                dat[7] = ut.trim(rs.getString("proveedor"));
                dat[8] = ut.trim(rs.getString("usuario"));
                modelo.addRow(dat);
                totitems+= rs.getDouble("com_cant");
            }
            if(conn!=null){conn.close();} if(rs!=null){rs.close();}
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Error al buscar ventas credito "+ex);
            ex.printStackTrace();
        }
    }
    
    /**
     * Sales filtered by both product and client. The client code is bound as text against
     * ven_cliente, unlike the purchase variants, which parse it as a number.
     */
    private void busVentasCP(){
        try{
            Connection conn = Conexion.conectar();
            String sql = " select trim(ven_fecha)||' '||trim(ven_hora) as fecha, det_cantidad"
                    + ",  (select sum(sto_cantidad) from depstock where trim(det_codprod) = trim(sto_codprod)) as stock"
                    + ", pro_coststo, det_preciov"
                    + ", (select trim(cli_nombre)||' '|| trim(cli_apelli) from clientes where  trim(cli_cedula) = trim(ven_cliente) limit 1) as cliente"
                    + ",  (select us_nombre from usuario where us_nro = ven_usuario limit 1) as usuario, ven_tipo  from ventadet "
                    + " left join ventacab on ven_nro = det_nro "
                    + " left join productos on trim(pro_codori) = trim(det_codprod)"
                    + " where  to_timestamp(ven_fecha, 'dd/MM/yyyy') between  to_timestamp(?, 'dd/MM/yyyy')"
                    + " and  to_timestamp(?, 'dd/MM/yyyy') and ven_borrado = 0 and ven_confirmado = 1";
            if(cmbTipo.getSelectedIndex()==6){
                sql+= " and ven_tipo = 1";
            }
            if(cmbTipo.getSelectedIndex()==7){
                sql+= "  (ven_tipo = 2 or ven_tipo = 3)";
            }
            // The client and product conditions are appended after the optional type filter, so
            // they stay placeholders 3 and 4 whatever the combo shows.
            sql+= " and ven_cliente = ?";
            sql+= " and trim(det_codprod) = ?";
            if(chkPrecion.isSelected()){
                sql+= " order by det_preciov";
            }else{
                sql+= " order by to_timestamp(ven_fecha, 'dd/MM/yyyy')";
            }System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            // Bound untrimmed, so the comparison with ven_cliente uses the field text exactly as
            // typed.
            ps.setString(3, txtCodCliente.getText());
            ps.setString(4, ut.trim(producto.getCodorigen()));
            ResultSet rs = ps.executeQuery();
            while(rs.next()){
                String[] dat = new String[9];
                dat[0] = rs.getString("fecha");
                if(rs.getInt("ven_tipo")==1){
                    dat[1] = "Venta Contado";
                }else{
                    dat[1] = "Venta Crédito";
                }
                dat[2] = ut.cambDecimal(rs.getDouble("det_cantidad"));
                dat[3] = ut.cambDecimal(0);
                dat[4] = ut.cambDecimal(rs.getDouble("stock"));
                dat[5] = ut.cambDecimal(rs.getDouble("pro_coststo"));
                dat[6] = ut.cambDecimal(rs.getDouble("det_preciov"));
                dat[7] = ut.trim(rs.getString("cliente"));
                dat[8] = ut.trim(rs.getString("usuario"));
                modelo.addRow(dat);
                totitems+= rs.getDouble("det_cantidad");
            }
            if(conn!=null){conn.close();} if(rs!=null){rs.close();}
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Error al buscar ventas "+ex);
            ex.printStackTrace();
        }
    }
    
    /**
     * Core search over historial_producto, using prod as the product code. tipo above 0 adds a
     * client or provider filter, and the combo and checkbox pick the movement filter and the sort
     * order. Each row goes to both the table and lista, and quantities are added to totitems for
     * indices 2 to 6.
     */
    private void busHistoriales(String prod, int tipo){
        try{
            // A fresh list per call, so lista never mixes rows from two searches, even if the
            // query below fails part way.
            lista = new ArrayList<>();
            Connection con = Conexion.conectar();
            // The persona column names a client for sale movements and a provider for every other
            // movement. The provider code is formatted with '999999' and trimmed before comparing,
            // so code 42 becomes "42" and can match hp_codigocp.
            String sql = " select to_char(hp_fecha, 'dd/MM/yyyy HH:MI:ss') as fecha"
                    + ",  hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa"
                    + ", (case when (hp_movimiento = 'Venta Contado' or hp_movimiento = 'Venta Credito') then "
                    + " (select trim(cli_nombre)||' '|| trim(cli_apelli) from clientes where  trim(cli_cedula) = trim(hp_codigocp) limit 1)"
                    + " else "
                    + " (select prov_descr from proveedores where hp_codigocp = ltrim(rtrim(to_char(prov_cod, '999999')))) end) as persona"
                    + ", (select us_nombre from usuario where us_nro = hp_usuario limit 1) as usuario"
                    + " from historial_producto where hp_codprod = ? "
                    + " and to_timestamp(to_char(hp_fecha, 'dd/MM/yyyy'), 'dd/MM/yyyy') between  to_timestamp(?, 'dd/MM/yyyy')"
                    + " and to_timestamp(?, 'dd/MM/yyyy') ";
            // The optional client filter is the only extra placeholder, and it is always the
            // fourth one.
            if(tipo>0){
                sql+= " and hp_codigocp = ?";
            }
            //TODOS, CREACIÓN, COMPRAS CONTADO-CRÉDITO, COMPRAS CONTADO, COMPRAS CRÉDITO
            //VENTAS CONTADOS-CRÉDITOS, VENTAS CONTADO, VENTAS CRÉDITO, "AJUSTE", "MODIFICACIÓN", DEVOLUCIONES
            if(cmbTipo.getSelectedIndex()==1){
                // Each combo index from 1 to 10 adds one fixed condition with literal movement
                // text. These literals must match the stored hp_movimiento values exactly,
                // including accents and letter case.
                sql+= " and hp_movimiento = 'Creacion'";
            }
            if(cmbTipo.getSelectedIndex()==2){
                sql+= " and (hp_movimiento = 'Compra Contado' or hp_movimiento = 'Compra Credito')";
            }
            if(cmbTipo.getSelectedIndex()==3){
                sql+= " and hp_movimiento = 'Compra Contado'";
            }
            if(cmbTipo.getSelectedIndex()==4){
                sql+= " and hp_movimiento = 'Compra Credito'";
            }
            if(cmbTipo.getSelectedIndex()==5){
                sql+= " and (hp_movimiento = 'Venta Contado' or hp_movimiento = 'Venta Credito')";
            }
            if(cmbTipo.getSelectedIndex()==6){
                sql+= " and hp_movimiento = 'Venta Contado'";
            }
            if(cmbTipo.getSelectedIndex()==7){
                sql+= " and hp_movimiento = 'Venta Credito'";
            }
            if(cmbTipo.getSelectedIndex()==8){
                // ilike matches any movement text containing "Ajuste" in any letter case, so
                // several kinds of adjustment fall under this one entry.
                sql+= " and hp_movimiento ilike '%Ajuste%'";
            }
            if(cmbTipo.getSelectedIndex()==9){
                sql+= " and hp_movimiento = 'Modificacion'";
            }
            if(cmbTipo.getSelectedIndex()==10){
                sql+= " and hp_movimiento = 'Devolución'";
            }
            // Sorting by sale price applies only to combo indices 2 to 6; every other case, and an
            // unticked box, sorts by movement time.
            if(chkPrecion.isSelected()){
                if(cmbTipo.getSelectedIndex()==2 || cmbTipo.getSelectedIndex()==3 || cmbTipo.getSelectedIndex()==4
                        || cmbTipo.getSelectedIndex()==5 || cmbTipo.getSelectedIndex()==6){
                    sql+= " order by hp_pventa";
                }else{
                    sql+= " order by hp_fecha";
                }
            }else{
                sql+= " order by hp_fecha";
            }
            // The movement filters are literal text with no placeholders, so the bind positions
            // stay 1 to 3, plus 4 for the client, whatever index is chosen.
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, prod);
            // hp_fecha is cut to its day before comparing, so the whole end day is included: a
            // movement at 15:30 on the end date becomes that date at midnight, which still equals
            // the upper bound.
            ps.setString(2, txtFechainicial.getText());
            ps.setString(3, txtFechafinal.getText());
            if(tipo>0){
                ps.setString(4, txtCodCliente.getText());
            }
            ResultSet rs = ps.executeQuery();
            while(rs.next()){
                String[] dat = new String[9];
                dat[0] = ut.trim(rs.getString("fecha"));
                dat[1] = ut.trim(rs.getString("hp_movimiento"));
                dat[2] = ut.cambDecimal(rs.getDouble("hp_cantidad"));
                dat[3] = ut.cambDecimal(rs.getDouble("hp_stockant"));
                dat[4] = ut.cambDecimal(rs.getDouble("hp_stockact"));
                dat[5] = ut.cambDecimal(rs.getDouble("hp_pcosto"));
                dat[6] = ut.cambDecimal(rs.getDouble("hp_pventa"));
                dat[7] = ut.trim(rs.getString("persona"));
                dat[8] = ut.trim(rs.getString("usuario"));
                modelo.addRow(dat);
                // The same array object goes into the table and into lista, so the report prints
                // exactly the formatted strings shown on screen.
                lista.add(dat);
                // Only purchase and sale selections (indices 2 to 6) add quantities; for a mixed
                // view such as index 0, summing would add different kinds of movement together.
                if(cmbTipo.getSelectedIndex()==2 || cmbTipo.getSelectedIndex()==3 || cmbTipo.getSelectedIndex()==4
                        || cmbTipo.getSelectedIndex()==5 || cmbTipo.getSelectedIndex()==6){
                    totitems+= rs.getDouble("hp_cantidad");
                }
            }
            if(con!=null){con.close();} if(rs!=null){rs.close();}
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Error al buscar historial de cliente .!");
            ex.printStackTrace();
        }
    }
    
    /**
     * Fills the compiled history report from lista and shows it in a viewer window. A missing or
     * unloadable report file returns early after a console message, and any other failure is
     * printed to the console.
     */
    public void runReport(String dat) {
        JRDataSource data = null;
        try {
            // Looked up on the classpath, so the compiled .jasper file must be packaged under
            // /reportes.
            URL master = this.getClass().getResource("/reportes/reportHistorial.jasper");
            System.out.println("master " + master);

            // Without the file there is nothing to fill, so the method stops before building
            // parameters.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // The report's "producto" parameter receives the text passed in, which the print
            // button takes from the description field.
            Map parametro = new HashMap();
            parametro.put("producto", dat);
            
            // In-memory data source over lista. inddet starts at -1 because JasperReports calls
            // next before reading any field.
            data = new JRDataSource() {
                int inddet = -1;
                @Override
                public boolean next() throws JRException {
                    // Pre-increment moves to the next row before testing. With two rows, next
                    // returns true at indices 0 and 1 and false at 2.
                    return ++inddet < lista.size();
                }
                
                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    // Report fields are named "0" to "8" and map straight to the same positions in
                    // each row array; any other field name yields null.
                    if ("0".equals(jrf.getName())) {
                        value = lista.get(inddet)[0];
                    }
                    if ("1".equals(jrf.getName())) {
                        value = lista.get(inddet)[1];
                    }
                    if ("2".equals(jrf.getName())) {
                        value = lista.get(inddet)[2];
                    }
                    if ("3".equals(jrf.getName())) {
                        value = lista.get(inddet)[3];
                    }
                    if ("4".equals(jrf.getName())) {
                        value = lista.get(inddet)[4];
                    }
                    if ("5".equals(jrf.getName())) {
                        value = lista.get(inddet)[5];
                    }
                    if ("6".equals(jrf.getName())) {
                        value = lista.get(inddet)[6];
                    }
                    if ("7".equals(jrf.getName())) {
                        value = lista.get(inddet)[7];
                    }
                    if ("8".equals(jrf.getName())) {
                        value = lista.get(inddet)[8];
                    }
                    return value;
                }
            };
            // Filling runs through the whole data source, so lista must not change until this call
            // returns.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // Passing false keeps the process running when the viewer window is closed.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EMPRESA DEMO  ");
            // Excluding the viewer from application modality keeps it usable while this modal
            // dialog stays open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception ex) {
            System.out.println("Mensaje de Error:" + ex.getMessage());
            ex.printStackTrace();
        }
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup BUSQUEDAPOR;
    private javax.swing.ButtonGroup ESTADO;
    private javax.swing.ButtonGroup TIPO;
    private javax.swing.JButton btnBusCliProv;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnProdDatos;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkPrecion;
    private javax.swing.JComboBox cmbTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotItems;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    // End of variables declaration//GEN-END:variables
}
