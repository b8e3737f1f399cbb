/*
 * Dialog that lists confirmed, non-deleted sales between two typed dates, optionally narrowed to
 * one client, one sale type and, in detail mode, one product. The constructor builds the widgets,
 * installs the six-column header table and clears all state. Client and product choices are kept
 * in the shared fields cliente and producto, set by recCodigo, locProducto or Enter in the product
 * code field. The search button resets the running totals, swaps the table to the header or line
 * model, refills it through one JDBC query and writes the totals to the labels.
 */
package View;

import Controler.DAOCliente;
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

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormHistorialClientes extends JDialog implements InterfaceSeguridad, InterfaceBuscador, InterfaceProductos {
    
    private ButtonGroup BUSQUEDAPOR;
    private ButtonGroup ESTADO;
    private ButtonGroup TIPO;
    private JButton btnBusCliProv;
    private JButton btnCancelar;
    private JButton btnSalir;
    private JButton btnVercli;
    private JButton btnVerprod;
    /**
     * When checked, the query methods append an ORDER BY on price or cost instead of on the sale
     * or purchase date.
     */
    private JCheckBox chkPrecion;
    /**
     * Chooses the search mode in btnBusCliProvActionPerformed: unchecked lists sale headers in
     * modelo1, checked lists sale lines in modelo. Toggling it also shows or hides jPanelProducto.
     */
    private JCheckBox chkVerDetalle;
    /**
     * The selected index, not the item text, drives the queries, so inserting or reordering items
     * changes which filter each choice applies.
     */
    private JComboBox cmbTipo;
    private JLabel jLabel1;
    private JLabel jLabel12;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Holds the product code field, its lookup button, the description and the price sort option;
     * chkVerDetalleActionPerformed shows and hides it.
     */
    private JPanel jPanelProducto;
    private JScrollPane jScrollPane1;
    /**
     * These four labels are rewritten after every search from totitems, totalventa, totalcompra
     * and their difference, each formatted by ut.cambDecimal.
     */
    private JLabel lbTotItems;
    private JLabel lbTotcompra;
    private JLabel lbTotutilidad;
    private JLabel lbTotventa;
    /**
     * Its model is swapped between modelo and modelo1 by tabPopular and tabPopular1, so the
     * visible columns follow the mode of the most recent search.
     */
    private JTable tabla;
    private JTextField txtCliNombre;
    /**
     * Shows the found client's cedula. recCodigo makes it read-only once a client is found, and
     * inicializa makes it editable again.
     */
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JTextField txtDescripcion;
    /**
     * Both date fields reach the queries as their raw text and are parsed by to_timestamp with the
     * pattern dd/MM/yyyy.
     */
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;

    /**
     * Order matters: initComponents creates the widgets, tabPopular1 installs the header model,
     * and only then can inicializa clear both models and set the defaults. The field initializers
     * further down, including modelo, modelo1, ut and conf, run after super and before this body,
     * so all three calls can already use them. conf is loaded from DAOPanControl once per dialog
     * instance.
     */
    public FormHistorialClientes(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular1();  
        inicializa();
    }
    
   
    /**
     * Builds and places every widget. AbsoluteConstraints take x, y, width and height, where -1
     * keeps the component's preferred size. Each listener only forwards to a private handler, so
     * behavior lives in those handlers and not here.
     */
    private void initComponents() {
        this.TIPO = new ButtonGroup();
        this.ESTADO = new ButtonGroup();
        this.BUSQUEDAPOR = new ButtonGroup();
        this.jPanel1 = new JPanel();
        this.jScrollPane1 = new JScrollPane();
        this.tabla = new JTable();
        this.jLabel14 = new JLabel();
        this.btnBusCliProv = new JButton();
        this.cmbTipo = new JComboBox<>();
        this.jLabel29 = new JLabel();
        this.txtCodCliente = new JTextField();
        this.btnVercli = new JButton();
        this.txtCliNombre = new JTextField();
        this.jLabel30 = new JLabel();
        // The try is required because the MaskFormatter constructor declares the checked
        // ParseException. It wraps most of the widget creation that follows.
        try
        {
            // Each date field has its own mask of the same pattern, so both always hold text
            // shaped like dd/MM/yyyy. This matches the 'dd/MM/yyyy' pattern every query passes to
            // to_timestamp.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            this.txtFechainicial = new JFormattedTextField(mascara);
            this.txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
          
            this.jLabel4 = new JLabel();
            this.jLabel12 = new JLabel();
            this.chkVerDetalle = new JCheckBox();
            this.jPanelProducto = new JPanel();
            this.txtDescripcion = new JTextField();
            this.txtCodigo = new JTextField();
            this.btnVerprod = new JButton();
            this.jLabel20 = new JLabel();
            this.jLabel15 = new JLabel();
            this.chkPrecion = new JCheckBox();
            this.btnSalir = new JButton();
            this.jLabel2 = new JLabel();
            this.btnCancelar = new JButton();
            this.lbTotItems = new JLabel();
            this.jPanel2 = new JPanel();
            this.jLabel1 = new JLabel();
            this.jLabel5 = new JLabel();
            this.jLabel6 = new JLabel();
            this.lbTotventa = new JLabel();
            this.lbTotcompra = new JLabel();
            this.lbTotutilidad = new JLabel();
            this.jLabel3 = new JLabel();
        // Closing releases only this dialog; main adds its own listener when the dialog runs
        // standalone.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                FormHistorialClientes.this.formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());
        this.jPanel1.setLayout(new AbsoluteLayout());
        // This four-row placeholder model is replaced by tabPopular1 as soon as the constructor
        // continues.
        this.tabla.setModel(new DefaultTableModel(new Object[][] {{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},new String[] {"Title 1", "Title 2", "Title 3", "Title 4"}));
        this.tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.tablaKeyPressed(evt);
            }

            
        });
        this.jScrollPane1.setViewportView(this.tabla);
        this.jPanel1.add(this.jScrollPane1, new AbsoluteConstraints(10, 210, 990, 270));
        this.jLabel14.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLabel14.setText("TIPO");
        this.jPanel1.add(this.jLabel14, new AbsoluteConstraints(10, 20, -1, -1));
        this.btnBusCliProv.setText("BUSCAR CLIENTE");
        this.btnBusCliProv.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                FormHistorialClientes.this.btnBusCliProvActionPerformed(evt);
            }
        });
        this.btnBusCliProv.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.btnBusCliProvKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.btnBusCliProv, new AbsoluteConstraints(570, 100, 150, -1));
        // Index 0 applies no sale type filter. Index 1 adds ven_tipo = 1 and index 2 adds ven_tipo
        // 2 or 3 in busVentasCab and busVentasCP.
        this.cmbTipo.setModel(new DefaultComboBoxModel<>(new String[] { "VENTAS CONTADOS-CRÉDITOS", "VENTAS CONTADO", "VENTAS CRÉDITO" }));
        this.cmbTipo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.cmbTipoKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.cmbTipo, new AbsoluteConstraints(10, 40, 260, -1));
        this.jLabel29.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLabel29.setText("CODIGO DEL CLIENTE");
        this.jPanel1.add(this.jLabel29, new AbsoluteConstraints(10, 80, -1, -1));
        this.txtCodCliente.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The 0 default is selected on focus by txtCodClienteFocusGained, so typing replaces it.
        // busVentasCab and busVentasCP filter by the cliente field, not by this text.
        this.txtCodCliente.setText("0");
        this.txtCodCliente.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                FormHistorialClientes.this.txtCodClienteFocusGained(evt);
            }
        });
        this.txtCodCliente.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.txtCodClienteKeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                FormHistorialClientes.this.txtCodClienteKeyTyped(evt);
            }
            
        });
        this.jPanel1.add(this.txtCodCliente, new AbsoluteConstraints(10, 100, 170, -1));
        this.btnVercli.setFont(new Font("Tahoma", Font.PLAIN, 10));
        this.btnVercli.setText("F2 VER");
        this.btnVercli.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                FormHistorialClientes.this.btnVercliActionPerformed(evt);
            }
        });
        this.btnVercli.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.btnVercliKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.btnVercli, new AbsoluteConstraints(190, 100, 80, 20));
        // Filled only by recCodigo with the found client's name and surname.
        this.txtCliNombre.setEditable(false);
        this.txtCliNombre.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.txtCliNombreKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.txtCliNombre, new AbsoluteConstraints(280, 100, 280, -1));
        this.jLabel30.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLabel30.setText("NOMBRE DEL CLIENTE");
        this.jPanel1.add(this.jLabel30, new AbsoluteConstraints(280, 80, 120, -1));
            }catch (Exception e) {}
        this.txtFechainicial.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.txtFechainicial.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.txtFechainicialKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.txtFechainicial, new AbsoluteConstraints(280, 40, 123, -1));
        this.txtFechafinal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.txtFechafinal.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.txtFechafinalKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.txtFechafinal, new AbsoluteConstraints(430, 40, 119, -1));
        this.jLabel4.setText("DESDE");
        this.jPanel1.add(this.jLabel4, new AbsoluteConstraints(290, 20, -1, 10));
        this.jLabel12.setText("HASTA");
        this.jPanel1.add(this.jLabel12, new AbsoluteConstraints(440, 20, -1, -1));
        this.chkVerDetalle.setText("Ver detalle");
        this.chkVerDetalle.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                FormHistorialClientes.this.chkVerDetalleActionPerformed(evt);
            }
        });
        this.jPanel1.add(this.chkVerDetalle, new AbsoluteConstraints(730, 100, 120, -1));
        // Filled only from the detail of a product found by Enter in txtCodigo or by locProducto.
        this.txtDescripcion.setEditable(false);
        this.txtDescripcion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.txtDescripcionKeyPressed(evt);
            }
        });
        this.txtCodigo.setFont(new Font("Ubuntu", Font.BOLD, 15));
        this.txtCodigo.setForeground(new Color(1, 1, 1));
        this.txtCodigo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Starts at 0 like the client code. A product is only applied as a filter after a lookup
        // sets producto.
        this.txtCodigo.setText("0");
        this.txtCodigo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                FormHistorialClientes.this.txtCodigoActionPerformed(evt);
            }
        });
        this.txtCodigo.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                FormHistorialClientes.this.txtCodigoFocusLost(evt);
            }
        });
        this.txtCodigo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.txtCodigoKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                FormHistorialClientes.this.txtCodigoKeyReleased(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                FormHistorialClientes.this.txtCodigoKeyTyped(evt);
            }
            
        });
        this.btnVerprod.setFont(new Font("Tahoma", Font.PLAIN, 10));
        this.btnVerprod.setText("F3 VER");
        this.btnVerprod.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                FormHistorialClientes.this.btnVerprodActionPerformed(evt);
            }
        });
        this.btnVerprod.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.btnVerprodKeyPressed(evt);
            }
        });
        this.jLabel20.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLabel20.setText("DESCRIPCION DEL PRODUCTO");
        this.jLabel15.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLabel15.setText("CODIGO DEL PRODUCTO");
        this.chkPrecion.setText("Ordenar por precio");
        GroupLayout jPanelProductoLayout = new GroupLayout(this.jPanelProducto);
        this.jPanelProducto.setLayout(jPanelProductoLayout);
        // The top row holds code (170), lookup button (80) and description (280) with 10-pixel
        // gaps. The label row stretches its gap so the sort checkbox sits at the right edge.
        jPanelProductoLayout.setHorizontalGroup(jPanelProductoLayout.createParallelGroup(Alignment.LEADING).addGroup(jPanelProductoLayout.createSequentialGroup().addComponent(this.txtCodigo, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(this.btnVerprod, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(this.txtDescripcion, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE)).addGroup(jPanelProductoLayout.createSequentialGroup().addComponent(this.jLabel15).addGap(139, 139, 139).addComponent(this.jLabel20).addPreferredGap(ComponentPlacement.RELATED, 288, Short.MAX_VALUE).addComponent(this.chkPrecion, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)));
        jPanelProductoLayout.setVerticalGroup(jPanelProductoLayout.createParallelGroup(Alignment.LEADING).addGroup(jPanelProductoLayout.createSequentialGroup().addGap(12, 12, 12).addGroup(jPanelProductoLayout.createParallelGroup(Alignment.LEADING).addComponent(this.jLabel15).addGroup(jPanelProductoLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.jLabel20).addComponent(this.chkPrecion))).addGap(1, 1, 1).addGroup(jPanelProductoLayout.createParallelGroup(Alignment.LEADING).addComponent(this.txtCodigo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(this.btnVerprod).addComponent(this.txtDescripcion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(13, Short.MAX_VALUE)));
        this.jPanel1.add(this.jPanelProducto, new AbsoluteConstraints(10, 130, 940, 70));
        getContentPane().add(this.jPanel1, new AbsoluteConstraints(10, 30, 1010, 490));
        this.btnSalir.setFont(new Font("Arial", Font.BOLD, 12));
        this.btnSalir.setText("F11 SALIR");
        this.btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                FormHistorialClientes.this.btnSalirActionPerformed(evt);
            }
        });
        this.btnSalir.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.btnSalirKeyPressed(evt);
            }
        });
        getContentPane().add(this.btnSalir, new AbsoluteConstraints(880, 520, 120, 30));
        this.jLabel2.setFont(new Font("Arial", Font.BOLD, 14));
        this.jLabel2.setForeground(new Color(0, 0, 153));
        this.jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.jLabel2.setText("HISTORIAL CLIENTES");
        getContentPane().add(this.jLabel2, new AbsoluteConstraints(30, 10, 880, 10));
        this.btnCancelar.setFont(new Font("Arial", Font.BOLD, 12));
         this.btnCancelar.setText("F8 CANCELAR");
        this.btnCancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                FormHistorialClientes.this.btnCancelarActionPerformed(evt);
            }
        });
        this.btnCancelar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormHistorialClientes.this.btnCancelarKeyPressed(evt);
            }
        });
        getContentPane().add(this.btnCancelar, new AbsoluteConstraints(740, 520, 120, 30));
        this.lbTotItems.setFont(new Font("Tahoma", Font.BOLD, 14));
        this.lbTotItems.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // inicializa writes the same text back to all four total labels, so this is also the reset
        // value.
        this.lbTotItems.setText("0,00");
        getContentPane().add(this.lbTotItems, new AbsoluteConstraints(150, 520, 200, 20));
        this.jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.jLabel1.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLabel1.setText("TOTAL VENTA:");
        this.jLabel5.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLabel5.setText("TOTAL COMPRA:");
        this.jLabel6.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLabel6.setText("TOTAL UTILIDAD:");
        this.lbTotventa.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.lbTotventa.setText("0,00");
        this.lbTotcompra.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.lbTotcompra.setText("0,00");
        this.lbTotutilidad.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.lbTotutilidad.setText("0,00");
        GroupLayout jPanel2Layout = new GroupLayout(this.jPanel2);
        this.jPanel2.setLayout(jPanel2Layout);
        // Three label/value rows for sale total, purchase total and profit, with each value fixed
        // at 229 pixels wide.
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addComponent(this.jLabel6).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.lbTotutilidad, GroupLayout.PREFERRED_SIZE, 229, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel2Layout.createParallelGroup(Alignment.TRAILING, false).addGroup(jPanel2Layout.createSequentialGroup().addComponent(this.jLabel1).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.lbTotventa, GroupLayout.PREFERRED_SIZE, 229, GroupLayout.PREFERRED_SIZE)).addGroup(Alignment.LEADING, jPanel2Layout.createSequentialGroup().addComponent(this.jLabel5).addGap(18, 18, 18).addComponent(this.lbTotcompra, GroupLayout.PREFERRED_SIZE, 229, GroupLayout.PREFERRED_SIZE)))).addContainerGap(41, Short.MAX_VALUE)));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE).addComponent(this.jLabel1).addComponent(this.lbTotventa)).addPreferredGap(ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE).addComponent(this.jLabel5).addComponent(this.lbTotcompra)).addPreferredGap(ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE).addComponent(this.jLabel6).addComponent(this.lbTotutilidad)).addContainerGap(13, Short.MAX_VALUE)));
        getContentPane().add(this.jPanel2, new AbsoluteConstraints(340, 520, 390, 80));
        this.jLabel3.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLabel3.setText("TOTAL UNIDADES ");
        getContentPane().add(this.jLabel3, new AbsoluteConstraints(30, 520, -1, 20));
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the 1044 by 646 dialog on the screen. On a 1920 by 1080 screen this gives x =
        // (1920 - 1044) / 2 = 438 and y = (1080 - 646) / 2 = 217.
        setBounds((screenSize.width - 1044) / 2, (screenSize.height - 646) / 2, 1044, 646);
    }
          

    /**
     * The table, the buttons and most fields route key presses through botonGen, so the F-key
     * shortcuts work whichever of them has focus.
     */
    private void tablaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Only releases the dialog. Under main, the windowClosing listener there does not fire for
     * dispose, so the JVM keeps running.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void formWindowOpened(WindowEvent evt) {
    }

    /**
     * F8 and this button restore the dates, filters, table and totals without closing the dialog.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        inicializa();
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Normalizes the code when focus leaves: uppercases it and removes every "SXT". For example,
     * "sxt123" becomes "SXT123" and then "123".
     */
    private void txtCodigoFocusLost(FocusEvent evt) {
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }
    

    
    /**
     * Enter normalizes the code the same way as focusLost, then looks up the product. On success
     * the description is shown and focus jumps to the search button. Otherwise a message appears
     * and the field is cleared for a new code. An empty field skips the lookup and keeps the
     * previous producto.
     */
    private void txtCodigoKeyPressed(KeyEvent evt) {
           if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
           
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));

            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                //Busca Detalle
                producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                if (producto != null && producto.getCodigo() > 0) {
                    txtDescripcion.setText(producto.getDetalle().trim());
                    
                    btnBusCliProv.requestFocus();
                } else {
                    JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                    txtCodigo.requestFocus();
                    txtCodigo.setText("");
               
                }
            }

        }

        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
        }
         
            
        // Runs for every key, including Enter, so the F-key shortcuts also work from this field.
        botonGen(evt);

    }

    /**
     * Runs after every key release, so the field is rewritten by ut.aMayuscula on each keystroke
     * rather than only when editing ends.
     */
    private void txtCodigoKeyReleased(KeyEvent evt) {
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    /**
     * The check reads the text already in the field, so its first character decides. When that
     * character is +, - or /, each typed key also goes through ut.soloDecimales. The empty-text
     * branch keeps substring(0, 1) from throwing on an empty string.
     */
    private void txtCodigoKeyTyped(KeyEvent evt) {

        if (txtCodigo.getText().equals("")) {

        } else {

            if (txtCodigo.getText().substring(0, 1).equals("+")
                    || (txtCodigo.getText().substring(0, 1).equals("-"))
                    || (txtCodigo.getText().substring(0, 1).equals("/"))) {
                ut.soloDecimales(evt);

            }
        }

    }

    /**
     * Focus moves to the code field before the modal lookup opens. A product chosen there reaches
     * this dialog through locProducto, which fills the same fields as Enter here.
     */
    private void btnVerprodActionPerformed(ActionEvent evt){
         txtCodigo.requestFocus();
        FormBusVentaNormalNivel1Distrigeneral bv = new FormBusVentaNormalNivel1Distrigeneral(this, true, Conexion.getUsua());
        bv.show();
    }

    private void btnVerprodKeyPressed(KeyEvent evt){
        
        
        botonGen(evt);
        
    }

    private void txtCodigoActionPerformed(ActionEvent evt) {
    }

    /**
     * Selecting the whole text lets the next key replace the default 0 instead of appending to it.
     */
    private void txtCodClienteFocusGained(FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * Enter skips the client lookup and goes straight to the search button, so the search runs
     * with whatever cliente already holds.
     */
    private void txtCodClienteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBusCliProv.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Every typed key in the client code is passed to ut.Alfanumerico.
     */
    private void txtCodClienteKeyTyped(KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * Opens the modal client lookup with this dialog as owner and mode argument 2. The chosen
     * client is applied in recCodigo.
     */
    private void btnVercliActionPerformed(ActionEvent evt) {
       FormBuscador fb = new FormBuscador(this, true, 2);
        fb.show();
    }

    private void btnVercliKeyPressed(KeyEvent evt) {        
        
        botonGen(evt);
    }

    /**
     * Enter walks the form in a fixed chain: type, start date, end date, client code, search
     * button. Each step still passes the key to botonGen.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        
        botonGen(evt);
        
    }

    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.requestFocus();
        }
        
        botonGen(evt);
    }

    private void cmbTipoKeyPressed(KeyEvent evt) {
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechainicial.requestFocus();
        }
        
        botonGen(evt);
    }

    /**
     * Runs one search. The totals are zeroed first because the query methods only add to them. The
     * checkbox picks the mode and the model, the rows are cleared, the matching query fills the
     * table, and the labels are rewritten last from the new totals.
     */
    private void btnBusCliProvActionPerformed(ActionEvent evt){
        totitems = 0;
        totalventa = 0;
        totalcompra = 0;

        // Header mode installs modelo1 and lists one row per sale. The client filter is the found
        // client's cedula, or an empty string when cliente is null or was not found (codigo of 0
        // or less).
        if (!chkVerDetalle.isSelected()) {
            tabPopular1();
            for (int i = modelo1.getRowCount() - 1;i >= 0;i--) {
                modelo1.removeRow(i);
            }
            String clientes = "";
            
            if(cliente!=null && cliente.getCodigo() > 0){
                clientes = cliente.getCedula();
            }
            // busVentasCab adds nothing to the totals, so in header mode all four labels show the
            // formatted zero.
            busVentasCab(clientes);
        } else {
            // Detail mode installs modelo with the nine line columns and lists one row per sale
            // line.
            tabPopular();
            for (int i = modelo.getRowCount() - 1;i >= 0;i--) {
                modelo.removeRow(i);
            }
            // busVentasCP reads the combo index itself and adds the matching ven_tipo filter.
            if (cmbTipo.getSelectedIndex() == 0 || cmbTipo.getSelectedIndex() == 1 || cmbTipo.getSelectedIndex() == 2) {
                busVentasCP();
            }
        }
        lbTotItems.setText(ut.cambDecimal(totitems));
        lbTotventa.setText(ut.cambDecimal(totalventa));
        lbTotcompra.setText(ut.cambDecimal(totalcompra));
        // Profit is the difference of the two running sums. For example, a sale total of 30 and a
        // purchase total of 18 show 12.
        lbTotutilidad.setText(ut.cambDecimal((totalventa - totalcompra)));
    }

    private void btnBusCliProvKeyPressed(KeyEvent evt) {
       // Enter on the focused button clicks it, so the Enter chain that starts at the type combo
       // ends in a search.
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBusCliProv.doClick();
        }
        
        botonGen(evt);

    }

    private void txtDescripcionKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void txtCliNombreKeyPressed(KeyEvent evt) {
        botonGen(evt);

    }

    /**
     * Checking shows the product panel unless conf.getPc_empresa() returns 53; unchecking always
     * hides it. Hiding does not clear producto, but busVentasCP only applies it while this box is
     * checked.
     */
    private void chkVerDetalleActionPerformed(ActionEvent evt){
        if(chkVerDetalle.isSelected()){
            if(conf.getPc_empresa() != 53)
                jPanelProducto.setVisible(true);
        }else
            jPanelProducto.setVisible(false);

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        

        // Standalone start on the event dispatch thread. Conexion gets an empty UsuarioVO before
        // the dialog is built, because btnVerprodActionPerformed reads Conexion.getUsua().
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                Conexion.setUsua(new UsuarioVO());
                FormHistorialClientes dialog = new FormHistorialClientes(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                        public void windowClosing(WindowEvent e) {
                        // Exits the JVM when the window is closed from its frame. This ends a run
                        // started from main.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Set by Login from the user number it receives.
     */
    private int usu = 0;
    /**
     * Nine column headers for detail mode. Every row array added to modelo has nine entries in
     * this order.
     */
    String[] colum = {"FECHA/HORA","MOVIMIENTO","NRO. VENT.", "CANT.", "DESCRIPCION", "P. COSTO", "P. VENTA", "CLIENTE O PROVEEDOR","RESPONSABLE"};
    /**
     * Six column headers for header mode, matching the six-entry rows built by busVentasCab.
     */
    String[] colum1 = {"FECHA/HORA","MOVIMIENTO","NRO. VENT.", "MONTO","CLIENTE","RESPONSABLE"};

    /**
     * Line model, shown by tabPopular when the detail checkbox is checked.
     */
    private TableModel modelo = new TableModel();
    /**
     * Header model, installed by the constructor and whenever a search runs in header mode.
     */
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    
    private List<String[]> lista;
    /**
     * Last product looked up. A failed lookup leaves whatever DAOProductos returned, so users of
     * this field check for null and codigo > 0 before applying it.
     */
    private ProductosVO producto;
    /**
     * Client chosen through recCodigo, or null after inicializa. A codigo of 0 or less means the
     * lookup failed, and both sale searches then run without a client filter.
     */
    private ClienteVO cliente;

    /**
     * Running totals, zeroed by btnBusCliProvActionPerformed and added to row by row. Only
     * busVentasCP adds to totalventa and totalcompra.
     */
    private double totitems;
    private double totalventa;
    private double totalcompra;
    /**
     * Loaded once when the dialog is created. It is read only by chkVerDetalleActionPerformed.
     */
    private PanControlVO conf = DAOPanControl.busca();

    

    /**
     * Installs the line model on the table and resets its columns to colum, passing null row data.
     */
    private void tabPopular(){
        tabla.setModel(modelo);
        modelo.setDataVector(null, colum);
    }

    /**
     * Installs the header model and resets its columns to colum1, passing null row data.
     */
    private void tabPopular1(){
        tabla.setModel(modelo1);
        modelo1.setDataVector(null, colum1);
    }
    
    
    /**
     * Restores the start state used by the constructor and F8. It fills both dates from
     * ut.fechaActual, hides the product panel, zeroes the labels, empties both models, drops
     * cliente and producto, reopens the code fields and puts focus on the start date.
     */
    private void inicializa() {

        txtFechainicial.setValue(ut.fechaActual());
        txtFechafinal.setValue(ut.fechaActual());
        
        chkVerDetalle.setSelected(false);
        jPanelProducto.setVisible(false);

        lbTotItems.setText("0,00");
        lbTotventa.setText("0,00");
        lbTotcompra.setText("0,00");
        lbTotutilidad.setText("0,00");

        // Rows are removed from the last index down. Removing from the front would shift the
        // remaining rows and skip every second one.
        for (int i = modelo1.getRowCount() - 1;i >= 0;i--) {
            modelo1.removeRow(i);
        }
         for (int i = modelo.getRowCount() - 1;i >= 0;i--) {
            modelo.removeRow(i);
        }
        txtCodCliente.setText("0");
        txtCodCliente.setEditable(true);
        txtCliNombre.setText("");
        // Clearing cliente, not just the text fields, is what removes the client filter from the
        // next search.
        cliente = null;

        // Clearing producto removes the product filter from the next detail search.
        producto = null;
        txtCodigo.setText("0");
        txtCodigo.setEditable(true);
        txtDescripcion.setText("");
               
        txtFechainicial.requestFocus();

    }

    /**
     * One key map shared by all handlers: F2 opens the client lookup, F3 opens the product lookup,
     * F8 resets the form, and F11 or Escape close the dialog. Each shortcut clicks the button, so
     * it runs the same code as a mouse click.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVerprod.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        
         if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Keeps the user number in usu. A false login closes the dialog.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usu = usuario;
        if (!login) {
            dispose();
        }
    }

    /**
     * Looks up a client by the code received. A ClienteVO holding only the cedula is passed to
     * DAOCliente.buscarClienteReducido, and the returned object replaces cliente.
     */
    @Override
    public void recCodigo(String codigo){
           cliente = new ClienteVO();
           cliente.setCedula(codigo);
            
           cliente = DAOCliente.buscarClienteReducido(cliente);

        // A codigo above 0 means the client was found. The fields are then filled, the code field
        // is locked so it cannot drift from cliente until F8, and focus moves to the search
        // button.
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEditable(false);
            btnBusCliProv.requestFocus();
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");   
        }
    }

    @Override
    public void buscaProductos(String codigo){}

    /**
     * Product lookup callback, which repeats the Enter path of txtCodigoKeyPressed for the
     * received code. deposito and lote are not read here.
     */
    @Override
    public void locProducto(final String codigo, int deposito, String lote) {
        // Normalizes the code the same way as Enter and focusLost: uppercase, with every "SXT"
        // removed.
        txtCodigo.setText(codigo.toUpperCase().replace("SXT", ""));

            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                //Busca Detalle
                producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                if (producto != null && producto.getCodigo() > 0) {
                    txtDescripcion.setText(producto.getDetalle().trim());
                    btnBusCliProv.requestFocus();
                } else {
                    JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                    txtCodigo.requestFocus();
                    txtCodigo.setText("");
               
                }
            }
    }

    /**
     * Builds one "Creación" row for the product whose trimmed pro_codori equals codori. The row
     * shows the creation time, the stock summed over all depstock rows, the stock cost, the first
     * sale price and the user's name.
     */
    private void busCreacion(String codori){
        try {
            Connection conn = Conexion.conectar();

            PreparedStatement ps = conn.prepareStatement("select to_char(fechasct, 'dd/MM/yyyy HH:MI:ss') as fecha, maquinasct,"
                + "(select sum(sto_cantidad) from depstock where sto_codprod = pro_codori) as stock, "
                + "pro_coststo, pro_venta1, "
                + "(select us_nombre form from usuario where us_nro = usuariosct) as usuario "
                + "from productos where "
                + " trim(pro_codori) = ?"
            );
            ps.setString(1, codori);
            ResultSet rs = ps.executeQuery();

            // At most one row is added, because only the first result is read.
            if (rs.next()) {
                String[] dat = new String[9];
                dat[0] = rs.getString("fecha");
                dat[1] = "Creación";
                // The quantity and previous-stock columns are filled with zero text, since a
                // creation has neither.
                dat[2] = "0,00";
                dat[3] = "0,00";
                dat[4] = ut.cambDecimal(rs.getDouble("stock"));
                dat[5] = ut.cambDecimal(rs.getDouble("pro_coststo"));
                dat[6] = ut.cambDecimal(rs.getDouble("pro_venta1"));
                dat[7] = "";
                dat[8] = ut.trim(rs.getString("usuario"));
                
                modelo.addRow(dat);
            }
            
            if (conn != null) {
               conn.close();
            }
            if (rs != null) {
                rs.close();
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar creación de producto .! " + ex);
            ex.printStackTrace();
        }

    }
    
    /**
     * Adds one row per cash purchase line of the current product within the typed dates. Lines
     * come from compra_con joined to their header in compracon_cab by com_nro, and each line also
     * gets the supplier description and the user's name.
     */
    private void busComprasContado() {
        try {
            Connection conn = Conexion.conectar();
            String sql = "select (trim(a.com_fecha)||' '||trim(a.com_hora)) as fecha, "
                + "b.com_cant, b.com_stant, b.com_stact, b.com_costo, b.com_pventa1, "
                + "(select prov_descr from proveedores where a.com_proveedor = prov_cod) as proveedor, "
                + "(select us_nombre form from usuario where us_nro = a.com_usua) as usuario "
                + "from compra_con as b "
                + "left join compracon_cab as a on a.com_nro = b.com_nro "
                + " where  to_timestamp(a.com_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy') "
                + " and to_timestamp(?, 'dd/MM/yyyy') "
                + " and  trim(b.com_codpro) = ?";
            
            // With the price box checked, rows sort by unit cost; otherwise by purchase date.
            if(chkPrecion.isSelected()){
                sql += " order by com_costo";
            }else{
                sql += " order by to_timestamp(a.com_fecha, 'dd/MM/yyyy')";
            }

            // The placeholders take the start date, the end date and the product's origin code, in
            // that order. BETWEEN is inclusive, so equal dates select that single day.
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ps.setString(3, producto.getCodorigen());
            ResultSet rs = ps.executeQuery();
            System.out.println(sql);
            while (rs.next()) {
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
                    // Only the purchased quantity goes into totitems; the sale and cost totals are
                    // left unchanged.
                    totitems += rs.getDouble("com_cant");      
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }

          
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas contado " + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Same as busComprasContado, but over credit purchases in compra_cre and compracre_cab, whose
     * supplier column is com_prove. Rows are labelled "Compra Credito".
     */
    private void busComprasCredito() {
        try {
            Connection conn = Conexion.conectar();
            String sql = "select (trim(a.com_fecha)||' '||trim(a.com_hora)) as fecha, "
                + "b.com_cant, b.com_stant, b.com_stact, b.com_costo, b.com_pventa1, "
                + "(select prov_descr from proveedores where a.com_prove = prov_cod) as proveedor, "
                + "(select us_nombre from usuario where us_nro = a.com_usua) as usuario "
                + "from compra_cre as b "
                + "left join compracre_cab as a on a.com_nro = b.com_nro "
                + " where  to_timestamp(a.com_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy') "
                + " and to_timestamp(?, 'dd/MM/yyyy') "
                + " and  trim(b.com_codpro) = ?";

            if(chkPrecion.isSelected()){
                sql += " order by com_costo";
            }else{
                sql += " order by to_timestamp(a.com_fecha, 'dd/MM/yyyy')";
            }
            
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ps.setString(3, producto.getCodorigen());
            ResultSet rs = ps.executeQuery();
            System.out.println(sql);
            while (rs.next()) {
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
                    totitems += rs.getDouble("com_cant");
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }

          
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas credito " + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Adds one row per sale line of the current product from confirmed, non-deleted sales within
     * the dates. Each row carries the total stock, the stock cost, the line price, the client's
     * full name matched by trimmed cedula and the user's name.
     */
    private void busVentas() {
        try {
            Connection conn = Conexion.conectar();
            String sql = " select trim(ven_fecha)||' '||trim(ven_hora) as fecha, det_cantidad, "
                + " (select sum(sto_cantidad) from depstock where trim(det_codprod) = trim(sto_codprod)) as stock, pro_coststo, det_preciov, "
                + "(select trim(cli_nombre)||' '|| trim(cli_apelli) from clientes where  trim(cli_cedula) = trim(ven_cliente) limit 1) as cliente, "
                + " (select us_nombre from usuario where us_nro = ven_usuario limit 1) as usuario, ven_tipo  from ventadet "
                + " left join ventacab on ven_nro = det_nro "
                + " left join productos on trim(pro_codori) = trim(det_codprod) "
                + " where  to_timestamp(ven_fecha, 'dd/MM/yyyy') between "
                + " to_timestamp(?, 'dd/MM/yyyy') and "
                + " to_timestamp(?, 'dd/MM/yyyy') and "
                + "ven_borrado = 0 and ven_confirmado = 1";
            
            if(cmbTipo.getSelectedIndex() == 6){
                sql+= " and ven_tipo = 1";
            }
            if(cmbTipo.getSelectedIndex() == 7){
                sql+= "  (ven_tipo = 2 or ven_tipo = 3)";
            }
           
            // The product condition is appended after any type condition, so its placeholder is
            // always the third one bound below.
            sql+= " and trim(det_codprod) = ?";
                       
            if(chkPrecion.isSelected()){
                sql += " order by det_preciov";
            }else{
                sql += " order by to_timestamp(ven_fecha, 'dd/MM/yyyy')";
            }
            System.out.println(sql);
            
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            // The origin code is trimmed to match the trim(det_codprod) comparison in the SQL.
            ps.setString(3, ut.trim(producto.getCodorigen()));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String[] dat = new String[9];
                    dat[0] = rs.getString("fecha");

                    // Type 1 is labelled as a cash sale, and every other ven_tipo as a credit
                    // sale.
                    if(rs.getInt("ven_tipo") == 1){
                        dat[1] = "Venta Contado";
                    }else {
                        dat[1] = "Venta Crédito";
                    }
           
                    dat[2]= ut.cambDecimal(rs.getDouble("det_cantidad"));
                    // The previous-stock column has no source in this query, so it shows the
                    // formatted zero.
                    dat[3]= ut.cambDecimal(0.0);
                    dat[4] = ut.cambDecimal(rs.getDouble("stock"));
                    dat[5] = ut.cambDecimal(rs.getDouble("pro_coststo"));
                    dat[6] = ut.cambDecimal(rs.getDouble("det_preciov"));

                    dat[7] = ut.trim(rs.getString("cliente"));
                    dat[8] = ut.trim(rs.getString("usuario"));
                    
                    modelo.addRow(dat);
                    totitems += rs.getDouble("det_cantidad");
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }

          
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas " + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Adds one row per stock adjustment of the current product whose fechasct lies between the two
     * typed dates. Each row shows the adjusted quantity, the stock kept on the adjustment, the
     * current total stock, the purchase and base sale prices, and the user's name.
     */
    private void busAjuste() {
        try {
            Connection conn = Conexion.conectar();
            String sql = " select to_char(fechasct, 'dd/MM/yyyy HH:MI:ss') as fecha, aj_cantidad, aj_stock, " +
             "(select sum(sto_cantidad) from depstock where trim(aj_codprod) = trim(sto_codprod)) as stock, " +
             " aj_pcompra, aj_pventabas, (select trim(us_nombre) from usuario where us_nro = aj_usuario limit 1) as usuario " +
             " from ajuste where fechasct between to_timestamp(?, 'dd/MM/yyyy') " +
             " and to_timestamp(?, 'dd/MM/yyyy')" +
             " and  trim(aj_codprod) = ?";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ps.setString(3, producto.getCodorigen());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String[] dat = new String[9];
                    dat[0] = rs.getString("fecha");
                    dat[1] = "Ajuste";
                    dat[2] = ut.cambDecimal(rs.getDouble("aj_cantidad"));
                    dat[3] = ut.cambDecimal(rs.getDouble("aj_stock"));
                    dat[4] = ut.cambDecimal(rs.getDouble("stock"));
                    dat[5] = ut.cambDecimal(rs.getDouble("aj_pcompra"));
                    dat[6] = ut.cambDecimal(rs.getDouble("aj_pventabas"));
                    dat[7] = "";
                    // The user name is trimmed inside the SQL, so no ut.trim is needed here.
                    dat[8] = rs.getString("usuario");
                    modelo.addRow(dat);
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ajustes .!" + ex);
            ex.printStackTrace();
        }
    }



    /**
     * Variant of busComprasContado that also takes a supplier number from the client code field.
     * The placeholders are start date, end date, supplier and product code, in that order.
     */
    private void busComprasContadoCP() {
        try {
            Connection conn = Conexion.conectar();
            String sql = "select (trim(a.com_fecha)||' '||trim(a.com_hora)) as fecha, "
                + "b.com_cant, b.com_stant, b.com_stact, b.com_costo, b.com_pventa1, "
                + "(select prov_descr from proveedores where a.com_proveedor = prov_cod) as proveedor, "
                + "(select us_nombre form from usuario where us_nro = a.com_usua) as usuario "
                + "from compra_con as b "
                + "left join compracon_cab as a on a.com_nro = b.com_nro "
                + " where  to_timestamp(a.com_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy') "
                + " and to_timestamp(?, 'dd/MM/yyyy')"
                + " and a.com_proveedor = ? "
                + "trim(b.com_codpro) = ?";
            
            if(chkPrecion.isSelected()){
                sql += " order by com_costo";
            }else{
                sql += " order by to_timestamp(a.com_fecha, 'dd/MM/yyyy')";
            }

            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            // The code text is trimmed and parsed as a BigDecimal. Non-numeric text throws
            // NumberFormatException, which the catch below reports in a message.
            ps.setBigDecimal(3, new BigDecimal(txtCodCliente.getText().trim()));
            ps.setString(4, producto.getCodorigen());
            ResultSet rs = ps.executeQuery();
            System.out.println(sql);
            while (rs.next()) {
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
                    totitems += rs.getDouble("com_cant");
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }

          
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas contado " + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Credit purchase variant of busComprasContadoCP, reading compra_cre and compracre_cab and
     * comparing com_prove with the number parsed from the client code field.
     */
    private void busComprasCreditoCP() {
        try {
            Connection conn = Conexion.conectar();
            String sql = "select (trim(a.com_fecha)||' '||trim(a.com_hora)) as fecha, "
                + "b.com_cant, b.com_stant, b.com_stact, b.com_costo, b.com_pventa1, "
                + "(select prov_descr from proveedores where a.com_prove = prov_cod) as proveedor, "
                + "(select us_nombre from usuario where us_nro = a.com_usua) as usuario "
                + "from compra_cre as b "
                + "left join compracre_cab as a on a.com_nro = b.com_nro "
                + " where  to_timestamp(a.com_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy') "
                + " and to_timestamp(?, 'dd/MM/yyyy')"
                + " and a.com_prove = ? "
                + "trim(b.com_codpro) = ?";

            if(chkPrecion.isSelected()){
                sql += " order by com_costo";
            }else{
                sql += " order by to_timestamp(a.com_fecha, 'dd/MM/yyyy')";
            }
            
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ps.setBigDecimal(3, new BigDecimal(txtCodCliente.getText().trim()));
            ps.setString(4, producto.getCodorigen());
            ResultSet rs = ps.executeQuery();
            System.out.println(sql);
            while (rs.next()) {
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
                    totitems += rs.getDouble("com_cant");
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }

          
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas credito " + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Fills the detail table with one row per sale line from confirmed, non-deleted sales within
     * the dates. Type, client and product filters are added only when they apply. Each line adds
     * its quantity, its sale value and its cost value to the running totals.
     */
    private void busVentasCP() {
        try {
            Connection conn = Conexion.conectar();
            String sql = " select ven_nro,trim(ven_fecha)||' '||trim(ven_hora) as fecha, det_cantidad, "
                + " (select sum(sto_cantidad) from depstock where trim(det_codprod) = trim(sto_codprod)) as stock, pro_coststo, det_preciov, "
                + "(select trim(cli_nombre)||' '|| trim(cli_apelli) from clientes where  trim(cli_cedula) = trim(ven_cliente) limit 1) as cliente, "
                + " (select us_nombre from usuario where us_nro = ven_usuario limit 1) as usuario, ven_tipo, pro_detalle  from ventadet "
                + " left join ventacab on ven_nro = det_nro "
                + " left join productos on trim(pro_codori) = trim(det_codprod) "
                + " where  to_timestamp(ven_fecha, 'dd/MM/yyyy') between "
                + " to_timestamp(?, 'dd/MM/yyyy') and "
                + " to_timestamp(?, 'dd/MM/yyyy') and "
                + "ven_borrado = 0 and ven_confirmado = 1";
            
            // Index 1 keeps cash sales only and index 2 keeps types 2 and 3; index 0 adds nothing.
            if(cmbTipo.getSelectedIndex() == 1){
                sql+= " and ven_tipo = 1";
            }
            if(cmbTipo.getSelectedIndex() == 2){
                sql+= " and (ven_tipo = 2 or ven_tipo = 3)";
            }
            
           // The client filter compares ven_cliente with the found client's cedula, without
           // trimming.
           boolean porCliente = cliente != null && cliente.getCodigo() > 0;
           if(porCliente)
                sql += " and ven_cliente = ?";

           boolean porProducto = false;
           // The product filter applies only while the detail box is checked and a product with
           // codigo > 0 was found.
           if(chkVerDetalle.isSelected()){
               if(producto != null && producto.getCodigo() > 0) {
                    sql+= " and trim(det_codprod) = ?";
                    porProducto = true;
               }
           }


            if(chkPrecion.isSelected()){
                sql += " order by det_preciov";
            }else{
                sql += " order by to_timestamp(ven_fecha, 'dd/MM/yyyy')";
            }
            System.out.println(sql);
            
            PreparedStatement ps = conn.prepareStatement(sql);
            // Placeholders are bound in the same order their conditions were appended, so param
            // counts up with them. With both a client and a product set, the numbers are 1 start
            // date, 2 end date, 3 cedula, 4 product code; with only a product, the product code
            // takes 3.
            int param = 1;
            ps.setString(param++, txtFechainicial.getText());
            ps.setString(param++, txtFechafinal.getText());
            if(porCliente)
                ps.setString(param++, cliente.getCedula());
            if(porProducto)
                ps.setString(param++, ut.trim(producto.getCodorigen()));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String[] dat = new String[9];
                    dat[0] = rs.getString("fecha");

                    // Type 1 is labelled "Venta Contado" and every other ven_tipo "Venta Crédito".
                    if(rs.getInt("ven_tipo") == 1){
                        dat[1] = "Venta Contado";
                    }else {
                        dat[1] = "Venta Crédito";
                    }
           
                    // The sale number, the rounded quantity and the product detail fill the NRO.
                    // VENT., CANT. and DESCRIPCION columns of colum.
                    dat[2]= rs.getString("ven_nro");
                    dat[3]= ut.redondeo(rs.getDouble("det_cantidad"));
                    dat[4] = ut.trim(rs.getString("pro_detalle"));
                    dat[5] = ut.cambDecimal(rs.getDouble("pro_coststo"));
                    dat[6] = ut.cambDecimal(rs.getDouble("det_preciov"));

                    dat[7] = ut.trim(rs.getString("cliente"));
                    dat[8] = ut.trim(rs.getString("usuario"));
                    
                    modelo.addRow(dat);
                    totitems += rs.getDouble("det_cantidad");
                    // The unit price and cost are multiplied by det_cantidad. For example, a line
                    // of 3 units at 10 adds 30 to totalventa.
                    totalventa += rs.getDouble("det_preciov") * rs.getDouble("det_cantidad");
                    totalcompra += rs.getDouble("pro_coststo") * rs.getDouble("det_cantidad");
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }

          
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas " + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Lists one row per confirmed, non-deleted sale header within the dates. The String parameter
     * cliente hides the field of the same name, so inside this method it is the cedula text, and
     * an empty string means no client filter.
     */
    private void busVentasCab(String cliente) {
        try {
            Connection conn = Conexion.conectar();
            // Users and clients are left joined, so a sale with no matching user or client still
            // appears, with null in those columns.
            String sql = "select ven_nro,(trim(ven_fecha)||' '||trim(ven_hora)) as fecha ,ven_total, (trim(cli_nombre)||' '||(cli_apelli)) as cliente, trim(us_nombre) as usuario, ven_tipo,"
                    + " ven_borrado from ventacab left join usuario on ven_usuario = us_nro  left join clientes on cli_cedula = ven_cliente  where"
                    + " to_timestamp(ven_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy') and "
                    + " to_timestamp(?, 'dd/MM/yyyy') and ven_confirmado = 1 and ven_borrado = 0";
            
            // The client condition is added right after the date range, which is why its value can
            // be bound at fixed index 3 below.
            if(cliente.length() > 0)
                sql += " and ven_cliente = ?";

            // Same type filter as busVentasCP. Type conditions have no placeholder, so they do not
            // shift the client's index.
            if(cmbTipo.getSelectedIndex() == 1)
                sql += " and ven_tipo = 1";
           
            if(cmbTipo.getSelectedIndex() == 2)
                sql += " and (ven_tipo = 2 or ven_tipo = 3)";
           
            System.out.println(sql);
            
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            if(cliente.length() > 0)
                ps.setString(3, cliente);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // Six entries match colum1. The sale total is rounded by ut.redondeo, while client
                // and user are shown as the database returns them.
                String[] dat = new String[6];
                    dat[0] = rs.getString("fecha");
                    
                    if(rs.getInt("ven_tipo") == 1)
                        dat[1] = "VENTA CONTADO";
                    else
                        dat[1] = "VENTA CREDITO";
                    
                    dat[2]= rs.getString("ven_nro");
                    dat[3] = ut.redondeo(rs.getDouble("ven_total"));
                    dat[4] = rs.getString("cliente");
                    dat[5] = rs.getString("usuario");
                    
                    modelo1.addRow(dat);
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }

          
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas .!");
            ex.printStackTrace();
        }
    }
}
