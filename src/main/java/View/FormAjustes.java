/*
 * A modal Swing dialog that records one adjustment to one product. The adjustment can be a stock
 * correction for a deposit and lot, a move between deposits, or a price change. The user types a
 * code, which fills a lot picker (busProd). The code then loads the product, its prices and the
 * matching depstock row (consulta) into the shared fields producto and stock. Saving runs
 * cargaAjuste, which builds the AjustesVO with guarani prices and a new total. Then graStock
 * writes depstock rows and a movement record, and the product update and adjustment insert follow
 * while the ok flag stays true.
 */
package View;

import Controler.DAOAjustes;
import Controler.DAOCategoria;
import Controler.DAODeposito;
import Controler.DAODepstock;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOProductos;

import Model.AjustesVO;
import Model.CategoriasVO;
import Model.DepositoVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.TipocantVO;
import Model.UsuarioVO;

import Util.InterfaceProductos;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorProducto;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Serves as the target of the product-search callbacks (buscaProductos, locProducto) and of Login.
 * The caller should call Login before the window opens: formWindowOpened reruns inicializar, which
 * is where the user level locks fields.
 */
public class FormAjustes  extends JDialog implements InterfaceProductos,InterfaceSeguridad {

    /** Creates new form FormAjustes */
    public FormAjustes(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Deposits are loaded before inicializar because inicializar selects index 0 in each
        // deposit combo. JComboBox.setSelectedIndex throws IllegalArgumentException for an index
        // beyond an empty list, so at least one non-deleted deposit row is needed.
        carDeposito();
        inicializar();
        // Replaces the fixed currency labels built in initComponents with labels ordered from the
        // configured base currency.
        cmbMoneda();
        // Swaps the four-column placeholder model for the three-column lot list that busProd
        // fills.
        tabPopular();
        // The lot picker starts hidden; txtCodprodKeyReleased shows it once the code field has
        // text.
        intProducto.setResizable(false);
        intProducto.setVisible(false);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Builds every widget on absolute coordinates inside two panels: jPanel1 holds the entry
        // fields and the floating lot picker, and jPanel2 holds the date and the action buttons.
        jPanel1 = new JPanel();
        intProducto = new JInternalFrame();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        jLabel1 = new JLabel();
        txtNumero = new JTextField();
        txtCodprod = new JTextField();
        jLabel3 = new JLabel();
        btnVer = new JButton();
        jLabel4 = new JLabel();
        cmbMotivo = new JComboBox<>();
        jLabel5 = new JLabel();
        txtDescripcion = new JTextField();
        jLabel6 = new JLabel();
        txtPcompra = new JTextField();
        jLabel7 = new JLabel();
        txtPvenmin = new JTextField();
        jLabel8 = new JLabel();
        txtPvenbas = new JTextField();
        jLabel9 = new JLabel();
        txtPvenmay = new JTextField();
        jLabel10 = new JLabel();
        txtPvencred = new JTextField();
        jLabel11 = new JLabel();
        txtStock = new JTextField();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        txtCantidad = new JTextField();
        cmbMoneda = new JComboBox<>();
        cmbDeposito1 = new JComboBox<>();
        cmbDeposito2 = new JComboBox<>();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        txtLote = new JTextField();
        txtDeposito = new JTextField();
        cmbDeposito3 = new JComboBox<>();
        jLabel20 = new JLabel();
        txtLote2 = new JTextField();
        jLabel19 = new JLabel();
        jLabel2 = new JLabel();
        // Both date fields use a ##/##/#### mask. The MaskFormatter constructor declares
        // ParseException, which is why the setup is wrapped in these try blocks.
        try {
            MaskFormatter mascara1=new MaskFormatter("##/##/####" );
            txtFecvencimiento = new JFormattedTextField(mascara1);
            jScrollPane2 = new JScrollPane();
            txtAreaObservacion = new JTextArea();
            jLabel21 = new JLabel();
            jPanel2 = new JPanel();
            btnGrabar = new JButton();
            btnCancelar = new JButton();
            try {
                MaskFormatter mascara=new MaskFormatter("##/##/####" );
                txtFecha = new JFormattedTextField(mascara);
                btnSalir = new JButton();
                jLabel12 = new JLabel();
                setDefaultCloseOperation(DISPOSE_ON_CLOSE);
                // Opening the window runs inicializar a second time, so a user set through Login
                // after construction gets the level-2 locks applied.
                addWindowListener(new WindowAdapter() {
                    public void windowOpened(WindowEvent evt) {
                        formWindowOpened(evt);
                    }
                });
                getContentPane().setLayout(new AbsoluteLayout());
                
                jPanel1.setLayout(new AbsoluteLayout());
                
                // Pinned in place: any move snaps the picker back to fixed bounds (see
                // intProductoComponentMoved).
                intProducto.setVisible(true);
                intProducto.addComponentListener(new ComponentAdapter() {
                    public void componentMoved(ComponentEvent evt) {
                        intProductoComponentMoved(evt);
                    }
                });
                // Placeholder model only; tabPopular installs the real model right after
                // construction.
                tabla.setModel(new DefaultTableModel(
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
                // Enter on a row picks that lot and reloads the stock for it.
                tabla.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        tablaKeyPressed(evt);
                    }
                });
                jScrollPane1.setViewportView(tabla);
                
                intProducto.getContentPane().add(jScrollPane1, "Center");
                
                // The picker floats at (100, 80) over the deposit and lot rows, covering them
                // while it is visible.
                jPanel1.add(intProducto, new AbsoluteConstraints(100, 80, 590, 140));
                
                jLabel1.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel1.setText("NUMERO");
                jPanel1.add(jLabel1, new AbsoluteConstraints(0, 30, -1, -1));
                
                // Read-only; inicializar fills it with the next adjustment number.
                txtNumero.setEditable(false);
                txtNumero.setHorizontalAlignment(SwingConstants.CENTER);
                txtNumero.setText("0");
                jPanel1.add(txtNumero, new AbsoluteConstraints(100, 30, 140, -1));
                
                // Code entry: losing focus strips the SXT text, Enter runs the lookup, and every
                // key release refreshes the lot list.
                txtCodprod.addFocusListener(new FocusAdapter() {
                    public void focusLost(FocusEvent evt) {
                        txtCodprodFocusLost(evt);
                    }
                });
                txtCodprod.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        txtCodprodKeyPressed(evt);
                    }
                    public void keyReleased(KeyEvent evt) {
                        txtCodprodKeyReleased(evt);
                    }
                });
                jPanel1.add(txtCodprod, new AbsoluteConstraints(100, 60, 140, -1));
                
                jLabel3.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel3.setText("PRODUCTO");
                jPanel1.add(jLabel3, new AbsoluteConstraints(0, 60, -1, -1));
                
                btnVer.setText(" F3 VER");
                btnVer.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        btnVerActionPerformed(evt);
                    }
                });
                btnVer.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        btnVerKeyPressed(evt);
                    }
                });
                jPanel1.add(btnVer, new AbsoluteConstraints(280, 60, 80, 20));
                
                jLabel4.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel4.setText("MOTIVO");
                jPanel1.add(jLabel4, new AbsoluteConstraints(0, 150, -1, -1));
                
                // The position of each reason is what the code uses. motivo() maps the index to a
                // stock rule, cmbMotivoKeyPressed treats 6 and 7 as deposit moves, and graStock
                // treats 6 as a move of rows. Reordering or inserting items changes all three.
                cmbMotivo.setModel(new DefaultComboBoxModel<>(new String[] {"Stock Inicial", "Descomposicion", "Articulos Rotos", "Vencidos", "Robos", "Derrames", "Cambiar deposito", "Alta x Transferencia de Existencia", "Baja x Diferencia en Recuento", "Alta x Diferencia en Recuento", "Baja de Peso x Desongelamiento", "Baja x Error Codigo en Ventas", "Alta x Error Codigo en Ventas", "Articulos en Promocion", "Baja x Dif. en Recuento Inv. Anterior", "Alta x Dif. en Recuento Inv. Anterior", "Baja x Uso Interno", "Baja x Donacion", "Cambio de Precio"}));
                cmbMotivo.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        cmbMotivoKeyPressed(evt);
                    }
                });
                jPanel1.add(cmbMotivo, new AbsoluteConstraints(100, 150, 230, -1));
                
                jLabel5.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel5.setText("DESCRIPCION");
                jPanel1.add(jLabel5, new AbsoluteConstraints(0, 190, -1, -1));
                
                txtDescripcion.setEditable(false);
                jPanel1.add(txtDescripcion, new AbsoluteConstraints(100, 190, 570, -1));
                
                jLabel6.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel6.setText("P. COMPRA");
                jPanel1.add(jLabel6, new AbsoluteConstraints(0, 230, -1, -1));
                
                // Each amount field selects its text on focus and is normalised or defaulted to
                // 0,00 when focus leaves. Losing focus on the cost field can also recompute the
                // four sale prices.
                txtPcompra.setHorizontalAlignment(SwingConstants.CENTER);
                txtPcompra.setText("0,00");
                txtPcompra.addFocusListener(new FocusAdapter() {
                    public void focusGained(FocusEvent evt) {
                        txtPcompraFocusGained(evt);
                    }
                    public void focusLost(FocusEvent evt) {
                        txtPcompraFocusLost(evt);
                    }
                });
                txtPcompra.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        txtPcompraKeyPressed(evt);
                    }
                });
                jPanel1.add(txtPcompra, new AbsoluteConstraints(130, 230, 140, -1));
                
                jLabel7.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel7.setText("(P2) P. VENTA MINIMO");
                jPanel1.add(jLabel7, new AbsoluteConstraints(0, 310, -1, -1));
                
                txtPvenmin.setHorizontalAlignment(SwingConstants.CENTER);
                txtPvenmin.setText("0,00");
                txtPvenmin.addFocusListener(new FocusAdapter() {
                    public void focusGained(FocusEvent evt) {
                        txtPvenminFocusGained(evt);
                    }
                    public void focusLost(FocusEvent evt) {
                        txtPvenminFocusLost(evt);
                    }
                });
                txtPvenmin.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        txtPvenminKeyPressed(evt);
                    }
                });
                jPanel1.add(txtPvenmin, new AbsoluteConstraints(130, 310, 140, -1));
                
                jLabel8.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel8.setText("(P1) P. VENTA BASE");
                jPanel1.add(jLabel8, new AbsoluteConstraints(0, 270, -1, -1));
                
                txtPvenbas.setHorizontalAlignment(SwingConstants.CENTER);
                txtPvenbas.setText("0,00");
                txtPvenbas.addFocusListener(new FocusAdapter() {
                    public void focusGained(FocusEvent evt) {
                        txtPvenbasFocusGained(evt);
                    }
                    public void focusLost(FocusEvent evt) {
                        txtPvenbasFocusLost(evt);
                    }
                });
                txtPvenbas.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        txtPvenbasKeyPressed(evt);
                    }
                });
                jPanel1.add(txtPvenbas, new AbsoluteConstraints(130, 270, 140, -1));
                
                jLabel9.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel9.setText("(P3) P. VENTA  MAY.");
                jPanel1.add(jLabel9, new AbsoluteConstraints(0, 350, -1, -1));
                
                txtPvenmay.setHorizontalAlignment(SwingConstants.CENTER);
                txtPvenmay.setText("0,00");
                txtPvenmay.addFocusListener(new FocusAdapter() {
                    public void focusGained(FocusEvent evt) {
                        txtPvenmayFocusGained(evt);
                    }
                    public void focusLost(FocusEvent evt) {
                        txtPvenmayFocusLost(evt);
                    }
                });
                txtPvenmay.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        txtPvenmayKeyPressed(evt);
                    }
                });
                jPanel1.add(txtPvenmay, new AbsoluteConstraints(130, 350, 140, -1));
                
                jLabel10.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel10.setText("(P4) P. VENTA CRED.");
                jPanel1.add(jLabel10, new AbsoluteConstraints(0, 390, -1, -1));
                
                txtPvencred.setHorizontalAlignment(SwingConstants.CENTER);
                txtPvencred.setText("0,00");
                txtPvencred.addFocusListener(new FocusAdapter() {
                    public void focusGained(FocusEvent evt) {
                        txtPvencredFocusGained(evt);
                    }
                    public void focusLost(FocusEvent evt) {
                        txtPvencredFocusLost(evt);
                    }
                });
                txtPvencred.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        txtPvencredKeyPressed(evt);
                    }
                });
                jPanel1.add(txtPvencred, new AbsoluteConstraints(130, 390, 140, -1));
                
                jLabel11.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel11.setText("STOCK ACTUAL");
                jPanel1.add(jLabel11, new AbsoluteConstraints(350, 370, -1, -1));
                
                txtStock.setEditable(false);
                txtStock.setHorizontalAlignment(SwingConstants.CENTER);
                txtStock.setText("0,00");
                jPanel1.add(txtStock, new AbsoluteConstraints(340, 390, 110, 20));
                
                jLabel13.setFont(new Font("Tahoma", Font.BOLD, 18));
                jLabel13.setForeground(new Color(10, 39, 253));
                jLabel13.setText("A J U S T E S         DE       P R O D U C T O S");
                jPanel1.add(jLabel13, new AbsoluteConstraints(150, 0, 550, -1));
                
                jLabel14.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel14.setText("CANTIDAD");
                jPanel1.add(jLabel14, new AbsoluteConstraints(0, 430, -1, -1));
                
                txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
                txtCantidad.setText("0,00");
                txtCantidad.addFocusListener(new FocusAdapter() {
                    public void focusGained(FocusEvent evt) {
                        txtCantidadFocusGained(evt);
                    }
                    public void focusLost(FocusEvent evt) {
                        txtCantidadFocusLost(evt);
                    }
                });
                txtCantidad.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        txtCantidadKeyPressed(evt);
                    }
                });
                jPanel1.add(txtCantidad, new AbsoluteConstraints(130, 430, 140, -1));
                
                cmbMoneda.setFont(new Font("Tahoma", Font.PLAIN, 10));
                // Initial labels only; cmbMoneda() rebuilds them from the configuration. The
                // selected index, not the label, is passed as the currency to ut.aCambio and
                // ut.aGuarani.
                cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] {"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
                jPanel1.add(cmbMoneda, new AbsoluteConstraints(280, 30, 120, 20));
                
                // Source (DE) and target (A) deposits for a move. inicializar disables both, and
                // cmbMotivoKeyPressed enables them for reasons 6 and 7.
                cmbDeposito1.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        cmbDeposito1KeyPressed(evt);
                    }
                });
                jPanel1.add(cmbDeposito1, new AbsoluteConstraints(350, 150, 150, -1));
                
                cmbDeposito2.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        cmbDeposito2KeyPressed(evt);
                    }
                });
                jPanel1.add(cmbDeposito2, new AbsoluteConstraints(520, 150, 150, -1));
                
                jLabel15.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel15.setText("DE");
                jPanel1.add(jLabel15, new AbsoluteConstraints(420, 140, -1, 10));
                
                jLabel16.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel16.setText("A");
                jPanel1.add(jLabel16, new AbsoluteConstraints(580, 140, 20, 10));
                
                jLabel17.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel17.setText("LOTE");
                jPanel1.add(jLabel17, new AbsoluteConstraints(510, 370, -1, -1));
                
                jLabel18.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel18.setText("DEPOSITO");
                jPanel1.add(jLabel18, new AbsoluteConstraints(620, 370, -1, -1));
                
                // Read-only display of the lot and deposit of the depstock row found by the
                // lookup.
                txtLote.setEditable(false);
                txtLote.setHorizontalAlignment(SwingConstants.CENTER);
                jPanel1.add(txtLote, new AbsoluteConstraints(470, 390, 110, -1));
                
                txtDeposito.setEditable(false);
                txtDeposito.setHorizontalAlignment(SwingConstants.CENTER);
                jPanel1.add(txtDeposito, new AbsoluteConstraints(590, 390, 110, -1));
                
                // Deposit used for the lot stock query; Enter here reruns consulta with the chosen
                // deposit and then locks the combo.
                cmbDeposito3.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        cmbDeposito3KeyPressed(evt);
                    }
                });
                jPanel1.add(cmbDeposito3, new AbsoluteConstraints(100, 110, 150, -1));
                
                jLabel20.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel20.setText("DEPOSITO");
                jPanel1.add(jLabel20, new AbsoluteConstraints(0, 110, -1, -1));
                
                // Lot to look up. It defaults to 0 and falls back to 0 when cleared.
                txtLote2.setHorizontalAlignment(SwingConstants.CENTER);
                txtLote2.setText("0");
                txtLote2.addFocusListener(new FocusAdapter() {
                    public void focusGained(FocusEvent evt) {
                        txtLote2FocusGained(evt);
                    }
                    public void focusLost(FocusEvent evt) {
                        txtLote2FocusLost(evt);
                    }
                });
                txtLote2.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent evt) {
                        txtLote2KeyPressed(evt);
                    }
                });
                jPanel1.add(txtLote2, new AbsoluteConstraints(260, 110, 150, -1));
                
                jLabel19.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel19.setText("LOTE:");
                jPanel1.add(jLabel19, new AbsoluteConstraints(320, 90, -1, -1));
                
                jLabel2.setFont(new Font("Tahoma", Font.BOLD, 11));
                jLabel2.setText("FECHA VENCI.:");
                jPanel1.add(jLabel2, new AbsoluteConstraints(420, 90, -1, -1));
            } catch(Exception e){}
            
            txtFecvencimiento.setHorizontalAlignment(SwingConstants.CENTER);
            txtFecvencimiento.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtFecvencimientoKeyPressed(evt);
                }
            });
            jPanel1.add(txtFecvencimiento, new AbsoluteConstraints(420, 110, 120, -1));
            
            txtAreaObservacion.setColumns(20);
            txtAreaObservacion.setRows(5);
            txtAreaObservacion.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtAreaObservacionKeyPressed(evt);
                }
            });
            jScrollPane2.setViewportView(txtAreaObservacion);
            
            jPanel1.add(jScrollPane2, new AbsoluteConstraints(340, 260, 360, -1));
            
            jLabel21.setText("OBSERVACION");
            jPanel1.add(jLabel21, new AbsoluteConstraints(340, 230, -1, -1));
            
            getContentPane().add(jPanel1, new AbsoluteConstraints(20, 10, 720, 460));
            
            jPanel2.setLayout(new AbsoluteLayout());
            
            btnGrabar.setText("F5 Grabar");
            btnGrabar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnGrabarActionPerformed(evt);
                }
            });
            btnGrabar.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnGrabarKeyPressed(evt);
                }
            });
            jPanel2.add(btnGrabar, new AbsoluteConstraints(168, 20, 110, -1));
            
            btnCancelar.setText("F8 Cancelar");
            btnCancelar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnCancelarActionPerformed(evt);
                }
            });
            btnCancelar.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnCancelarKeyPressed(evt);
                }
            });
            jPanel2.add(btnCancelar, new AbsoluteConstraints(280, 20, 120, -1));
        } catch(Exception e){}
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel2.add(txtFecha, new AbsoluteConstraints(40, 20, 110, -1));
        
        btnSalir.setText("F11 Salir");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel2.add(btnSalir, new AbsoluteConstraints(400, 20, 110, -1));
        
        jLabel12.setText("FECHA");
        jPanel2.add(jLabel12, new AbsoluteConstraints(40, 0, 90, -1));
        
        getContentPane().add(jPanel2, new AbsoluteConstraints(80, 470, 580, 50));
        
        // Centers the 778x566 dialog on screen; on a 1366x768 screen x = (1366-778)/2 = 294 and y
        // = (768-566)/2 = 101.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-778)/2, (screenSize.height-566)/2, 778, 566);
    }
  
    /**
     * Cancel discards the entry by resetting every field; nothing is written.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        inicializar();
    }
    
    private void formWindowOpened(WindowEvent evt) {
        inicializar();
    }
    
    /**
     * Opens the modal product search with the current code as its starting text and this form as
     * parent; show() blocks until that modal dialog closes.
     */
    private void btnVerActionPerformed(ActionEvent evt) {
        DlgBuscadorProducto dialog = new DlgBuscadorProducto(this, true,"Buscar Producto",txtCodprod.getText());
        dialog.show();
       
    }
    
    private void txtCodprodKeyPressed(KeyEvent evt) {
        // Enter uppercases the code and removes any SXT text before the lookup, then hides the
        // picker so the loaded fields are visible.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtCodprod.setText(txtCodprod.getText().toUpperCase().replace("SXT", ""));
            intProducto.setVisible(false);
            consulta();
            
        }
        // Down arrow moves into the lot list so a lot can be chosen with Enter.
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            tabla.requestFocus();
        }
        botonGen(evt);
    }
    
    private void txtPcompraFocusGained(FocusEvent evt) {
        txtPcompra.selectAll();
    }
    
    private void txtPcompraFocusLost(FocusEvent evt) {
        // An empty cost zeroes the cost and all four sale prices, whatever the pricing mode.
        if(txtPcompra.getText().equals("")){
            txtPcompra.setText("0,00");
            txtPvenmin.setText("0,00");
            txtPvenbas.setText("0,00");
            txtPvenmay.setText("0,00");
            txtPvencred.setText("0,00");
        }else if(conf.getPc_porcentajeprecios()==1){
            CategoriasVO cat = DAOCategoria.buscar(busCategoria());
            // The cost is normalised first, so every price below is computed from the same
            // formatted text.
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
            txtPvenbas.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), cat.getCat_por1())));
            txtPvenmin.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), cat.getCat_por2())));
            txtPvenmay.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), cat.getCat_por3())));
            txtPvencred.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), cat.getCat_por4())));
        }else if(conf.getPc_porcentajeprecios()==0){
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
        }else if(conf.getPc_porcentajeprecios()==2){
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
            txtPvenmin.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa1por())));
            txtPvenbas.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa2por())));
            txtPvenmay.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa3por())));
            txtPvencred.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa4por())));
        }
           
    }
    
    private void txtPcompraKeyPressed(KeyEvent evt) {
        // Enter and Down go to the base price. Up goes to the reason combo, except for a level-2
        // user whose code is neither 0 nor 1989. That user's reason combo is disabled by
        // inicializar, so focus stays here.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPvenbas.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            if(usua!=null && usua.getNivel()==2 && usuario!=0 && usuario!=1989){
                txtPcompra.requestFocus();
            }else{
                cmbMotivo.requestFocus();
            }
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
           txtPvenbas.requestFocus();
        }
        botonGen(evt);
    }
    
    private void txtPvenminFocusGained(FocusEvent evt) {
        txtPvenmin.selectAll();
    }
    
    private void txtPvenminFocusLost(FocusEvent evt) {
        // An empty field becomes 0,00; any other text is parsed by ut.cambNumero and written back
        // through ut.cambDecimal.
        if(txtPvenmin.getText().equals("")){
            txtPvenmin.setText("0,00");
        }else{
            txtPvenmin.setText(ut.cambDecimal(ut.cambNumero(txtPvenmin.getText())));
        }
    }
    
    private void txtPvenminKeyPressed(KeyEvent evt) {
        // Focus follows the screen order: cost, base (P1), minimum (P2), wholesale (P3), credit
        // (P4). Enter and Down advance and Up goes back.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPvenmay.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtPvenbas.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            txtPvenmay.requestFocus();
        }
        botonGen(evt);
    }
    
    private void txtPvenbasFocusGained(FocusEvent evt) {
        txtPvenbas.selectAll();
    }
    
    private void txtPvenbasFocusLost(FocusEvent evt) {
        if(txtPvenbas.getText().equals("")){
            txtPvenbas.setText("0,00");
        }else{
            txtPvenbas.setText(ut.cambDecimal(ut.cambNumero(txtPvenbas.getText())));
        }
    }
    
    private void txtPvenbasKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPvenmin.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtPcompra.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            txtPvenmin.requestFocus();
        }
        botonGen(evt);
    }
    
    private void txtPvenmayFocusGained(FocusEvent evt) {
        txtPvenmay.selectAll();
    }
    
    private void txtPvenmayFocusLost(FocusEvent evt) {
        if(txtPvenmay.getText().equals("")){
            txtPvenmay.setText("0,00");
        }else{
            txtPvenmay.setText(ut.cambDecimal(ut.cambNumero(txtPvenmay.getText())));
        }
    }
    
    private void txtPvenmayKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPvencred.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtPvenmin.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            txtPvencred.requestFocus();
        }
        botonGen(evt);
    }
    
    private void txtPvencredFocusGained(FocusEvent evt) {
        txtPvencred.selectAll();
    }
    
    private void txtPvencredFocusLost(FocusEvent evt) {
        if(txtPvencred.getText().equals("")){
            txtPvencred.setText("0,00");
        }else{
            txtPvencred.setText(ut.cambDecimal(ut.cambNumero(txtPvencred.getText())));
        }
    }
    
    private void txtPvencredKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Leaving the credit price goes to the quantity. A level-2 user (code not 0 or 1989)
            // goes straight to Grabar instead, because cambi keeps that user's quantity field
            // disabled.
            if(usua!=null && usua.getNivel()==2 && usuario!=0 && usuario!=1989){
                btnGrabar.requestFocus();
            }else{
                txtCantidad.requestFocus();
            }
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtPvenmay.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            if(usua!=null && usua.getNivel()==2 && usuario!=0 && usuario!=1989){
                btnGrabar.requestFocus();
            }else{
                txtCantidad.requestFocus();
            }
        }
        botonGen(evt);
    }
    
    private void txtCantidadFocusGained(FocusEvent evt) {
        txtCantidad.selectAll();
    }
    
    private void txtCantidadFocusLost(FocusEvent evt) {
        // The quantity is parsed again from this text by cargaAjuste and graStock, so it is
        // normalised the same way as the prices.
        if(txtCantidad.getText().equals("")){
            txtCantidad.setText("0,00");
        }else{
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
        }
    }
    
    private void txtCantidadKeyPressed(KeyEvent evt) {
        // Enter and Down only move to Grabar; saving needs a further Enter there
        // (btnGrabarKeyPressed) or F5.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGrabar.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtPvencred.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }
    
    private void btnSalirActionPerformed(ActionEvent evt) {
        // Disposes the dialog; the window close box does the same through DISPOSE_ON_CLOSE.
        dispose();
    }
    
    private void btnGrabarActionPerformed(ActionEvent evt) {
        // The form is reset after every save attempt, including one where graStock cleared ok and
        // the product and adjustment were not stored.
        grabaAjsute();
        inicializar();
    }
    
    private void cmbMotivoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Reasons 6 (Cambiar deposito) and 7 (Alta x Transferencia de Existencia) enable and
            // focus the source and target deposit combos; any other reason goes on to the cost.
            int m = cmbMotivo.getSelectedIndex();
            if(m!=6 && m!=7){
                txtPcompra.requestFocus();
            }else{
                cmbDeposito1.setEnabled(true);
                cmbDeposito2.setEnabled(true);
                cmbDeposito1.requestFocus();
            }
        }
        botonGen(evt);
    }
    
    private void btnVerKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }
    
    private void btnGrabarKeyPressed(KeyEvent evt) {
        // botonGen runs first, so F5 here also saves. Up returns to the quantity, or stays on the
        // button for a level-2 user whose quantity is locked.
        botonGen(evt);
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGrabar.doClick();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
             if(usua!=null && usua.getNivel()==2 && usuario!=0 && usuario!=1989){
                btnGrabar.requestFocus();
            }else{
                txtCantidad.requestFocus();
            }
        }
        
    }
    
    private void btnCancelarKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnCancelar.doClick();
        }
    }
    
    private void btnSalirKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnSalir.doClick();
        }
    }
    
    private void cmbDeposito1KeyPressed(KeyEvent evt) {
        // Enter moves from the source to the target deposit, and from there on to the cost.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            cmbDeposito2.requestFocus();
        }
    }
    
    private void cmbDeposito2KeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPcompra.requestFocus();
        }
    }

    private void cmbDeposito3KeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // consulta reruns the stock query for the chosen deposit and the lot field's current
            // text. Perishable products then go to the lot entry, which consulta enabled. Others
            // go to the reason, or to the cost for a level-2 user.
            consulta();
            if (txtLote2.isEnabled()){
                txtLote2.requestFocus();
            } else {
                if(usua!=null && usua.getNivel()==2 && usuario!=0 && usuario!=1989){
                    txtPcompra.requestFocus();
                }else{
                    cmbMotivo.requestFocus();
                }
            }
            // The lookup deposit is locked until inicializar, so it cannot change after the lot
            // stock has been loaded for it.
            cmbDeposito3.setEnabled (false);
        }
        botonGen (evt);
        
    }
    
    private void txtLote2KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode () == KeyEvent.VK_ENTER){
            // Enter on the lot moves to the expiry date, locks the lot and loads that lot's
            // quantity and expiry through buscStock.
            txtFecvencimiento.requestFocus ();
            txtLote2.setEnabled (false);
            buscStock();
        }
        botonGen (evt);
    }
    
    private void txtLote2FocusGained(FocusEvent evt) {
       txtLote2.selectAll ();
    }
    
    private void txtLote2FocusLost(FocusEvent evt) {
       // An empty lot falls back to 0, the default lot every lookup starts with.
       if (txtLote2.getText ().equals ("")){
          txtLote2.setText ("0");
       }
    }
    
    private void txtFecvencimientoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode () == KeyEvent.VK_ENTER){
          // Enter on the expiry date goes to the reason, or to the cost for a level-2 user.
          if(usua!=null && usua.getNivel()==2 && usuario!=0 && usuario!=1989){
                txtPcompra.requestFocus();
            }else{
                cmbMotivo.requestFocus();
            }
        }
    }
    
    private void txtCodprodFocusLost(FocusEvent evt) {
        // Same SXT stripping as on Enter, so the code is cleaned even when focus leaves by mouse
        // or Tab.
        txtCodprod.setText(txtCodprod.getText().toUpperCase().replace("SXT", ""));
    }
    
    private void txtCodprodKeyReleased(KeyEvent evt) {
        // Runs on every key release. It uppercases through ut.aMayuscula and shows the lot picker
        // while the field has text, then reruns busProd, which queries the database each time.
        // Focus is put back on the code field in both cases so typing continues.
        txtCodprod.setText(ut.aMayuscula(txtCodprod.getText()));
        if (txtCodprod.getText().length()>0){
            intProducto.setVisible(true);
            txtCodprod.requestFocus();
        } else {
            intProducto.setVisible(false);
            txtCodprod.requestFocus();
        }
        busProd();
    }
    
    private void intProductoComponentMoved(ComponentEvent evt) {
        // Any move snaps the picker back to these bounds, so it cannot be dragged off its place;
        // they are a little smaller than the 590x140 set in initComponents.
        intProducto.setBounds(100, 80, 520, 130);
    }
    
    private void tablaKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode ()==KeyEvent.VK_ENTER){
        try {
            // Column 1 of the picker row is the lot. It goes into the lot entry and consulta runs
            // for it. With no row selected getSelectedRow returns -1, and any exception the read
            // raises is caught and answered with a prompt to select a lot.
            String lote =  ut.trim(tabla.getValueAt(tabla.getSelectedRow(), 1).toString());
            txtLote2.setText (lote);
             intProducto.setVisible(false);
             consulta();
        }catch (Exception e){
            JOptionPane.showMessageDialog(null, "Favor selecciona lote !!!");
            e.printStackTrace ();
        }
        }
        
    }
    
    private void txtAreaObservacionKeyPressed(KeyEvent evt) {
       // Tab jumps from the observation area to Grabar.
       if(evt.getKeyCode()==KeyEvent.VK_TAB){
           btnGrabar.requestFocus();
       }
    }
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Standalone launch on the event thread with no parent frame. Login is never called, so
        // usua stays null and none of the level-2 restrictions apply; closing the window ends the
        // JVM.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAjustes dialog = new FormAjustes(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    private JButton btnCancelar;
    private JButton btnGrabar;
    private JButton btnSalir;
    private JButton btnVer;
    private JComboBox cmbDeposito1;
    private JComboBox cmbDeposito2;
    private JComboBox cmbDeposito3;
    private JComboBox cmbMoneda;
    private JComboBox cmbMotivo;
    private JInternalFrame intProducto;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTable tabla;
    private JTextArea txtAreaObservacion;
    private JTextField txtCantidad;
    private JTextField txtCodprod;
    private JTextField txtDeposito;
    private JTextField txtDescripcion;
    private JFormattedTextField txtFecha;
    private JFormattedTextField txtFecvencimiento;
    private JTextField txtLote;
    private JTextField txtLote2;
    private JTextField txtNumero;
    private JTextField txtPcompra;
    private JTextField txtPvenbas;
    private JTextField txtPvencred;
    private JTextField txtPvenmay;
    private JTextField txtPvenmin;
    private JTextField txtStock;
    /**
     * Helper used here for number parsing and formatting, currency conversion, dates, SQL
     * execution and the movement record.
     */
    private utGen ut = new utGen();
    /**
     * Built by cargaAjuste and stored by grabaAjsute; graStock reads its code and product code for
     * the movement record.
     */
    private AjustesVO ajuste;
    /**
     * User code set by Login; it stays 0 until then, and 0 is one of the two codes the level-2
     * checks exclude.
     */
    private int usuario = 0;
    /**
     * Product loaded by consulta or locProducto. cargaAjuste reads its total stock, cost and
     * quantity type, and buscStock attaches the lot row to it.
     */
    private ProductosVO producto;
    /**
     * The depstock row for the chosen product, deposit and lot. getCodigo() > 0 marks a row that
     * exists, and graStock reuses this object, through carStock, when writing.
     */
    private DepstockVO stock;
    /**
     * Cleared by graStock when a transfer cannot be made. grabaAjsute stores the product and
     * adjustment only while it is true, and inicializar sets it back.
     */
    private boolean ok = true;
    /**
     * Configuration read once per dialog: the pricing mode (pc_porcentajeprecios), the default
     * deposit and the base currency.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Global sale-price rates, used only by pricing mode 2.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * dd/MM/yyyy parser for the expiry date; carStock makes it non-lenient before parsing.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    private UsuarioVO usua;
    /**
     * Picker headers; busProd adds rows in the same order: quantity, lot, description.
     */
    private String col[] = {"STOCK", "LOTE", "PRODCUCTO"};
    private TableModel modelo = new TableModel();
    private double stockant=0;
    private void tabPopular(){
        // Passing null data with the headers leaves the picker with columns but no rows until
        // busProd fills it.
        tabla.setModel(modelo);
        modelo.setDataVector(null, col);
    }
    /**
     * Resets the form for a new adjustment. It runs at construction, when the window opens, after
     * Cancel and after every save, and consulta and locProducto call it for an unknown product.
     */
    private void inicializar() {
        
        ok = true;
        // The expiry and the date shown beside the buttons both default to today from
        // ut.fechaActual.
        txtFecvencimiento.setValue(ut.fechaActual());
        // Shows the next adjustment number. cargaAjuste computes it again when saving, so the two
        // match unless another adjustment is stored in between.
        txtNumero.setText (String.valueOf(DAOAjustes.ultCod()+1));
        cmbDeposito1.setEnabled(false);
        cmbDeposito2.setEnabled(false);
        cmbDeposito3.setEnabled (true);
        cmbDeposito1.setSelectedIndex (0);
        cmbDeposito2.setSelectedIndex (0);
        cmbDeposito3.setSelectedIndex (0);
        intProducto.setVisible (false);
        txtLote2.setEnabled (true);
        producto = null;
        stock = null;
        txtCodprod.setText("");
        // A level-2 user cannot change the reason, so every adjustment that user saves keeps index
        // 0 (Stock Inicial).
        if(usua!=null && usua.getNivel()==2){
            cmbMotivo.setEnabled(false);
        }
        cmbMotivo.setSelectedIndex(0);
        txtDescripcion.setText("");
        txtFecha.setValue(ut.fechaActual());
        // cambi(false) also disables the code field, which is why it is re-enabled further down so
        // the next code can be typed.
        cambi(false);
        txtLote.setText ("");
        txtLote2.setText ("0");
        txtDeposito.setText ("");
        txtPcompra.setText("0,00");
        txtPvenmin.setText("0,00");
        txtPvenbas.setText("0,00");
        txtPvenmay.setText("0,00");
        txtPvencred.setText("0,00");
        txtCantidad.setText("0,00");
        txtAreaObservacion.setText(null);
        txtStock.setText("0,00");
        txtCodprod.setEnabled(true);
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.setEnabled(true);
        txtCodprod.requestFocus();
        // Lot and expiry entry stay disabled until a lookup finds a perishable product.
        txtLote2.setEnabled(false);
        txtFecvencimiento.setEnabled (false);
    }
    /**
     * Turns the editable fields of a loaded product on or off together. The quantity stays
     * disabled for a level-2 user whose code is not 0 or 1989, even when b is true.
     */
    private void cambi(boolean b) {
        txtCodprod.setEnabled(b);
        txtPcompra.setEnabled(b);
        txtPvenmin.setEnabled(b);
        txtPvenbas.setEnabled(b);
        txtAreaObservacion.setEnabled(b);
        txtPvencred.setEnabled(b);
        txtPvenmay.setEnabled(b);
      if(usua!=null && usua.getNivel()==2 && usuario!=0 && usuario!=1989){
            txtCantidad.setEnabled(false);
        }else{
            txtCantidad.setEnabled(b);
        }
    }
    @Override
    public void buscaProductos(String codigo) {
        // Sets the code and focuses it but does not look it up; the lookup runs when the user
        // presses Enter in the code field.
        txtCodprod.setText(codigo);
        txtCodprod.requestFocus();
    }
    /**
     * Loads the product for the typed code, first by the code as typed, then for a 13-digit
     * numeric code by its first 12 digits. On a hit it fills the description, shows prices in the
     * selected currency and enables lot and expiry for perishables. It then reads the depstock row
     * for the deposit in cmbDeposito3 and the lot entry into stock. A miss shows a message and
     * resets the form.
     */
    public void consulta(){
        // When the code field is empty this empty object stays as producto and nothing else runs.
        producto = new ProductosVO();
        if(txtCodprod!=null && !txtCodprod.getText().equals("")){
            producto = DAOProductos.BuscaDetalleAjus(txtCodprod.getText());
            // A product counts as found only when it has a non-empty origin code.
            if(producto.getCodorigen() !=null && !producto.getCodorigen().equals("")){
                cambi(true);
                txtDescripcion.setText(producto.getDetalle());
                // Minimum maps to venta1, base to venta2, wholesale to venta3 and credit to
                // venta4, the same mapping cargaAjuste writes back.
                txtPcompra.setText(ut.cambDecimal(ut.aCambio(producto.getCostototal(), cmbMoneda.getSelectedIndex())));
                txtPvenbas.setText(ut.cambDecimal(ut.aCambio(producto.getVenta2(), cmbMoneda.getSelectedIndex())));
                txtPvenmin.setText(ut.cambDecimal(ut.aCambio(producto.getVenta1(), cmbMoneda.getSelectedIndex())));
                txtPvenmay.setText(ut.cambDecimal(ut.aCambio(producto.getVenta3(), cmbMoneda.getSelectedIndex())));
                txtPvencred.setText(ut.cambDecimal(ut.aCambio(producto.getVenta4(),  cmbMoneda.getSelectedIndex())));
                cmbDeposito3.requestFocus ();
                // Perishable products (perecedero 1) need a lot and an expiry, so those fields are
                // enabled.
                if (producto.getPerecedero () == 1){
                    txtLote2.setEnabled (true);
                    txtFecvencimiento.setEnabled (true);

                 } 
                // Deposit items read "code - description", and the text before " - " is parsed as
                // the deposit number; an item "3 - MAIN" gives 3.
                String dep = (String)cmbDeposito3.getItemAt(cmbDeposito3.getSelectedIndex ());
                String[] cod = new String[2];
                cod = dep.split(" - ");
                // Code and lot are compared trimmed and upper-case; esc doubles single quotes so
                // the values stay inside their SQL literals.
                String sql = "select * from depstock where upper(sto_codprod)='" + esc(ut.trim(txtCodprod.getText()).toUpperCase()) + 
                        "' and sto_deposito=" + Integer.parseInt(cod[0]) +
                        " and upper(sto_lote)='" + esc(ut.trim(txtLote2.getText()).toUpperCase()) + "'" ;
                stock = DAODepstock.busdpstockSQL (sql);
                // A row id above 0 means this lot exists in the deposit. Its count fills both the
                // quantity and the current-stock fields, so the quantity starts as the lot's
                // present count.
                if (stock.getCodigo () > 0){
                    DepositoVO depos = DAODeposito.busdepoSQL("select * from deposito where dep_nro="+stock.getDeposito());
                    txtDeposito.setText (depos.getCodigo() + " - " + depos.getDescripcion());
                    txtCantidad.setText (ut.cambDecimal(stock.getProducto().getStock()));
                    txtLote.setText (stock.getLote());
                    txtLote2.setText (stock.getLote());
                    txtStock.setText (ut.cambDecimal(stock.getProducto().getStock()));
                } else {
                    // No row for this lot and deposit: the deposit shows NO INICIADO and the
                    // amounts start at zero. For most reasons graStock creates the row on save.
                    txtDeposito.setText ("NO INICIADO");
                    txtCantidad.setText ("0,00");
                    txtLote.setText ("0,00");
                    txtStock.setText ("0,00");
                }
            }else if(txtCodprod.getText().trim().length() == 13 && isNumeric(txtCodprod.getText().trim())){
                // 13-digit barcode: look up the product by its first 12 digits
                producto = DAOProductos.BuscaDetalleAjusCodBarraOriginal(txtCodprod.getText().substring(0, txtCodprod.getText().length()-1));
                if(producto.getCodorigen() !=null && !producto.getCodorigen().equals("")){
                    // The field is replaced by the found product's origin code, so the stock query
                    // below and the save use that code rather than the scanned one.
                    txtCodprod.setText(ut.trim(producto.getCodorigen()));
                    cambi(true);
                    txtDescripcion.setText(producto.getDetalle());
                    txtPcompra.setText(ut.cambDecimal(ut.aCambio(producto.getCostototal(), cmbMoneda.getSelectedIndex())));
                    txtPvenbas.setText(ut.cambDecimal(ut.aCambio(producto.getVenta2(), cmbMoneda.getSelectedIndex())));
                    txtPvenmin.setText(ut.cambDecimal(ut.aCambio(producto.getVenta1(), cmbMoneda.getSelectedIndex())));
                    txtPvenmay.setText(ut.cambDecimal(ut.aCambio(producto.getVenta3(), cmbMoneda.getSelectedIndex())));
                    txtPvencred.setText(ut.cambDecimal(ut.aCambio(producto.getVenta4(),  cmbMoneda.getSelectedIndex())));
                    cmbDeposito3.requestFocus ();
                    if (producto.getPerecedero () == 1){
                        txtLote2.setEnabled (true);
                        txtFecvencimiento.setEnabled (true);

                     } 
                    String dep = (String)cmbDeposito3.getItemAt(cmbDeposito3.getSelectedIndex ());
                    String[] cod = new String[2];
                    cod = dep.split(" - ");
                    // Compares the first 12 characters of each stored stock code with the code now
                    // in the field.
                    String sql = "select * from depstock where SubString(UPPER(RTRIM(sto_codprod)) from 1 for 12)='" + esc(ut.trim(txtCodprod.getText()).toUpperCase()) + 
                            "' and sto_deposito=" + Integer.parseInt(cod[0]) +
                            " and upper(sto_lote)='" + esc(ut.trim(txtLote2.getText()).toUpperCase()) + "'" ;
                    stock = DAODepstock.busdpstockSQL (sql);
                    if (stock.getCodigo () > 0){
                        DepositoVO depos = DAODeposito.busdepoSQL("select * from deposito where dep_nro="+stock.getDeposito());
                        txtDeposito.setText (depos.getCodigo() + " - " + depos.getDescripcion());
                        txtCantidad.setText (ut.cambDecimal(stock.getProducto().getStock()));
                        txtLote.setText (stock.getLote());
                        txtLote2.setText (stock.getLote());
                        txtStock.setText (ut.cambDecimal(stock.getProducto().getStock()));
                    } else {
                        txtDeposito.setText ("NO INICIADO");
                        txtCantidad.setText ("0,00");
                        txtLote.setText ("0,00");
                        txtStock.setText ("0,00");
                    }
                }else{
                    // Neither the direct lookup nor the 12-digit lookup found the product.
                    JOptionPane.showMessageDialog(this, "Producto inexistente");
                    inicializar();
                }
            }else{
                JOptionPane.showMessageDialog(this, "Producto inexistente");
                inicializar();
            }
        }
    }
    
    /**
     * Returns true only if each character parses on its own with Integer.parseInt, so a sign,
     * space or letter prints the exception and returns false. An empty string returns true because
     * the loop never runs.
     */
    private boolean isNumeric(String cod) {
        try {
            for (int i = 0; i < cod.length(); i++) {
                int x = Integer.parseInt(cod.substring(i, i + 1));   // for each digit, return an int into x
                }
             return true;
         } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
   }

    /**
     * Save sequence: cargaAjuste builds ajuste, graStock writes stock and the movement, then the
     * product and the adjustment are stored. cargaAjuste must come first because graStock reads
     * ajuste's code and product code.
     */
    private void grabaAjsute() {
        if(!txtCodprod.getText().equals("") && !txtDescripcion.getText().equals("")){
            cargaAjuste();
            graStock();
            // The product update and the adjustment insert run only if graStock left ok true.
            if (ok)
                DAOAjustes.actualizaProd(ajuste.getProducto());
            if (ok)
                DAOAjustes.altaAjuste(ajuste);
        }else{
            // Without a loaded product, shown by an empty description, nothing is saved and the
            // form is reset.
            JOptionPane.showMessageDialog(null, "Favor seleccionar Producto !!!");
            inicializar();
        }
            
    }
    /**
     * Builds ajuste from the form and the loaded producto and stock, which a successful lookup
     * must have set first.
     */
    private void cargaAjuste() {
        int mone = cmbMoneda.getSelectedIndex();
        ajuste = new AjustesVO();
        // The number is computed afresh at save time, not read from the number field.
        ajuste.setCodigo(DAOAjustes.ultCod() + 1);
        ajuste.setCantidad(ut.cambNumero(txtCantidad.getText()));
        ajuste.setUsuario(usuario);
        ajuste.setFecha(ut.fechaActual());
        ajuste.setObservacion(ut.trim(txtAreaObservacion.getText()));
        ajuste.setMotivo(cmbMotivo.getSelectedIndex ());
        ajuste.setProducto(new ProductosVO());
        ajuste.getProducto().setCodorigen(txtCodprod.getText());
        
        // Cost and prices are typed in the selected currency and stored in guarani through
        // ut.aGuarani with the currency index.
        ajuste.getProducto().setCostototal(ut.aGuarani(ut.cambNumero(txtPcompra.getText()), mone));
        double p1 = ut.aGuarani(ut.cambNumero(txtPvenmin.getText ()),mone);
        ajuste.getProducto().setVenta1(p1);
        // Each of the first three prices is also stored converted with ut.aCambio for currency
        // indices 1 to 4; the credit price keeps only its guarani value.
        ajuste.getProducto().setVenta1d(ut.aCambio( p1, 1));
        ajuste.getProducto().setVenta1r(ut.aCambio( p1, 2));
        ajuste.getProducto().setVenta1p(ut.aCambio( p1, 3));
        ajuste.getProducto().setVenta1e(ut.aCambio( p1, 4));
        double p2 = ut.aGuarani(ut.cambNumero(txtPvenbas.getText ()),mone);
        ajuste.getProducto().setVenta2(p2);
        ajuste.getProducto().setVenta2d(ut.aCambio( p2, 1));
        ajuste.getProducto().setVenta2r(ut.aCambio( p2, 2));
        ajuste.getProducto().setVenta2p(ut.aCambio( p2, 3));
        ajuste.getProducto().setVenta2e(ut.aCambio( p2, 4));
        double p3 = ut.aGuarani(ut.cambNumero(txtPvenmay.getText ()),mone);
        ajuste.getProducto().setVenta3(p3);
        ajuste.getProducto().setVenta3d(ut.aCambio( p3, 1));
        ajuste.getProducto().setVenta3r(ut.aCambio( p3, 2));
        ajuste.getProducto().setVenta3p(ut.aCambio( p3, 3));
        ajuste.getProducto().setVenta3e(ut.aCambio( p3, 4));
        ajuste.getProducto().setVenta4(ut.aGuarani(ut.cambNumero(txtPvencred.getText()), mone));
        // stockultimo keeps the stock shown before the adjustment, and costoultimo keeps the
        // product's cost as loaded, before any typed change.
        ajuste.getProducto().setStockultimo(ut.cambNumero(txtStock.getText()));
        
        ajuste.getProducto().setCostoultimo(producto.getCostototal());
        
        ajuste.getProducto().setTipcantidad(new TipocantVO());
        ajuste.getProducto().getTipcantidad().setCodigo(producto.getTipcantidad().getCodigo());
        // All three deposits are stored, each parsed from its "code - description" item. The lot
        // is taken from the read-only lot display, not the lot entry.
        String dep = (String)cmbDeposito1.getItemAt (cmbDeposito1.getSelectedIndex ());
        String[] cod = new String[2];
        cod = dep.split(" - ");
        ajuste.setDeposito1 (Integer.parseInt (cod[0]));
        dep = (String)cmbDeposito2.getItemAt (cmbDeposito2.getSelectedIndex ());
        cod = dep.split(" - ");
        ajuste.setDeposito2 (Integer.parseInt (cod[0]));
        ajuste.setLote (txtLote.getText());
        dep = (String)cmbDeposito3.getItemAt (cmbDeposito3.getSelectedIndex ());
        cod = dep.split(" - ");
        ajuste.setDeposito3 (Integer.parseInt (cod[0]));
        // New total product stock by reason class. Class 0 replaces this lot's count with the
        // typed quantity: total 50, lot 20 and quantity 30 give (50-20)+30 = 60. With no lot row
        // it adds: 50+30 = 80. Class 1 adds the quantity, class 2 subtracts it and class 3 keeps
        // the total.
        int moti = motivo();
        if (moti==0){
            if (stock.getCodigo () > 0){
                ajuste.getProducto().setStock((producto.getStock()-stock.getProducto().getStock())+ut.cambNumero(txtCantidad.getText()));
            } else {
                ajuste.getProducto().setStock(producto.getStock() + ut.cambNumero(txtCantidad.getText()));  
            }
        }
        if (moti == 1){
            ajuste.getProducto().setStock((ut.cambNumero(txtCantidad.getText())+producto.getStock()));
        }
        if (moti == 2){
            ajuste.getProducto().setStock(producto.getStock()-ut.cambNumero(txtCantidad.getText()));
        }
        if (moti == 3){
            ajuste.getProducto().setStock(producto.getStock());
        }
    }
    
    /**
     * Maps the reason index to one of four classes, and every index from 0 to 18 falls in exactly
     * one. For example index 9 (Alta x Diferencia en Recuento) gives 1 and index 18 (Cambio de
     * Precio) gives 3. An index outside 0 to 18, such as -1 with nothing selected, falls back to
     * 0.
     */
    private int motivo(){
        int result = 0;
        int mo = cmbMotivo.getSelectedIndex();
        if (mo == 0){
            result =0; // Stock Inicial 0
        }
        if (mo == 7 || mo == 9 || mo == 12 || mo == 15){
            result = 1; // alta 1
        }
        if (mo == 1 || mo == 2 || mo == 3 || mo == 4 || mo == 5 || mo == 8 || mo == 10 || 
                mo == 11 || mo == 13 || mo == 14 || mo == 16 || mo == 17){
            result = 2; // baja 2
        }
        if (mo == 6 || mo == 18){
            result = 3; // cambio de precio / cambiar deposito 3
        }
        return result;
    }
    
    
    
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
       // Stores the user only on a successful login; a failed one leaves the previous user, or
       // none, in place.
       if(login==true){
           usuario = usuarios;
           this.usua = usua;
       }
    }
    /**
     * Shared shortcut handler called from most key handlers: F5 saves, F8 cancels, F11 and Escape
     * close, F3 opens the search. It clicks the buttons, so the same action listeners run as with
     * the mouse.
     */
    private void botonGen(KeyEvent e) {
         if(e.getKeyCode()==KeyEvent.VK_F5){
            btnGrabar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F8){
            btnCancelar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F11){
            btnSalir.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F3){
            btnVer.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
            btnSalir.doClick();
        }
    }
    /**
     * Fills all three deposit combos with the same items in the same order, taken from the
     * non-deleted deposits sorted by number. It preselects the configured default deposit
     * (pc_deposito) in each, or index 0 when that deposit is not listed.
     */
    private void carDeposito(){
        List<DepositoVO> lisdepossito = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        int index = 0;
        int i = 0;
        for(DepositoVO dep:lisdepossito){
            cmbDeposito1.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
            cmbDeposito2.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
            cmbDeposito3.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
            if(conf.getPc_deposito() == dep.getCodigo()){
                index = i;
            }
            i++;
        }
        cmbDeposito1.setSelectedIndex(index);
        cmbDeposito2.setSelectedIndex(index);
        cmbDeposito3.setSelectedIndex(index);
    }
    @Override
    public void locProducto(String codigo, int deposito, String lote) {
        // Loads a product like consulta, with three differences. The code and lot must match
        // exactly and case-sensitively, and there is no 13-digit fallback. For a perishable
        // product the given lot goes into the lot entry before the stock query. Afterwards the
        // source deposit and the lot display are locked.
        producto = new ProductosVO();
        txtCodprod.setText(codigo);
        if(codigo!=null && !codigo.equals("")){
            producto = DAOProductos.BuscaDetalleAjus(codigo);
            if(producto.getCodorigen() !=null && !producto.getCodorigen().equals("")){
                cambi(true);
                txtDescripcion.setText(producto.getDetalle());
                txtPcompra.setText(ut.cambDecimal(ut.aCambio(producto.getCostototal(), cmbMoneda.getSelectedIndex())));
                txtPvenbas.setText(ut.cambDecimal(ut.aCambio(producto.getVenta2(), cmbMoneda.getSelectedIndex())));
                txtPvenmin.setText(ut.cambDecimal(ut.aCambio(producto.getVenta1(), cmbMoneda.getSelectedIndex())));
                txtPvenmay.setText(ut.cambDecimal(ut.aCambio(producto.getVenta3(), cmbMoneda.getSelectedIndex())));
                txtPvencred.setText(ut.cambDecimal(ut.aCambio(producto.getVenta4(), cmbMoneda.getSelectedIndex())));
               cmbDeposito3.requestFocus ();
                if (producto.getPerecedero () == 1){
                    txtLote2.setEnabled (true);
                    txtLote2.setText (lote);
                    txtFecvencimiento.setEnabled (true);

                 } 
                
                
                String dep = (String)cmbDeposito3.getItemAt (cmbDeposito3.getSelectedIndex ());
                String[] cod = new String[2];
                cod = dep.split(" - ");
                // Unlike consulta, code and lot are compared as stored, without trimming or
                // upper-casing.
                String sql = "select * from depstock where sto_codprod='" + esc(txtCodprod.getText())  + "' and sto_deposito=" + 
                        Integer.parseInt(cod[0]) + " and sto_lote='" + esc(txtLote2.getText ()) + "'";
                stock = DAODepstock.busdpstockSQL (sql);
                if (stock.getCodigo () > 0){
                    DepositoVO depos = DAODeposito.busdepoSQL("select * from deposito where dep_nro="+stock.getDeposito());
                    txtDeposito.setText (depos.getCodigo() + " - " + depos.getDescripcion());
                    txtCantidad.setText (ut.cambDecimal(stock.getProducto().getStock()));
                    txtLote.setText (stock.getLote());
                    txtStock.setText (ut.cambDecimal(stock.getProducto().getStock()));
                } else {
                    txtDeposito.setText ("NO INICIADO");
                    txtCantidad.setText ("0,00");
                    // For an absent row the lot display shows 0 here, where consulta shows 0,00.
                    txtLote.setText ("0");
                    txtStock.setText ("0,00");
                }
                cmbDeposito1.setEnabled (false);
                txtLote.setEnabled (false);
            }else{
                JOptionPane.showMessageDialog(this, "Producto inexistente");
                inicializar();
            }
    }
    }

    /**
     * Writes the depstock side of the adjustment. Reason index 6 moves the lot's rows to the
     * target deposit with one UPDATE; any other index branches on its motivo class. Each branch
     * ends with ut.regMovimiento, tagged Ajuste =, +, -, P or C, which passes the quantities, the
     * cost, the base price, the session user, the machine name and ajuste's code and product.
     */
    private void graStock(){
        int moti = motivo ();
        if (cmbMotivo.getSelectedIndex() != 6){
            if (moti == 0){
                // Class 0: carStock rebuilds stock from the form with the typed quantity as the
                // new lot count. The row is updated if one exists for that code, lot and deposit;
                // otherwise carStock runs again and the row is inserted with the typed quantity.
                carStock();
                DepstockVO stock1 = DAODepstock.busdpstockSQL ("select * from depstock where upper(sto_codprod)='" +  
                       esc(ut.trim(stock.getProducto ().getCodorigen ()).toUpperCase()) + "' and upper(sto_lote)='" + 
                       esc(ut.trim(stock.getLote ()).toUpperCase()) + "' and sto_deposito=" + stock.getDeposito ());
                if  (stock1.getCodigo () > 0){
                    DAODepstock.modifica (stock);
                } else {
                    carStock();
                    stock.getProducto ().setStock (ut.cambNumero(txtCantidad.getText()));
                    DAODepstock.alta (stock);
                }
                // Recorded with the shown stock as the previous count and the typed quantity as
                // the resulting count.
                ut.regMovimiento("Ajuste =",ut.cambNumero(txtCantidad.getText()), ut.cambNumero(txtStock.getText()), 
                        ut.cambNumero(txtCantidad.getText()), ut.cambNumero(txtPcompra.getText()), 
                        ut.cambNumero(txtPvenbas.getText()),"", Conexion.getUsua().getCodigo(), ut.nombrePC(),
                        ajuste.getCodigo(), ajuste.getProducto().getCodorigen());
            }
            if (moti == 1){
                // Class 1: when the lookup found no row, stock is first rebuilt from the form. An
                // existing row gets the typed quantity added to its count: 20 + 5 = 25. An absent
                // one is inserted with the quantity alone.
                if (stock.getCodigo() == 0){
                    carStock();
                }

                DepstockVO stock1 = DAODepstock.busdpstockSQL ("select * from depstock where sto_codprod='" +  
                       esc(stock.getProducto ().getCodorigen ()) + "' and sto_lote='" + 
                       esc(stock.getLote()) + "' and sto_deposito=" + stock.getDeposito ());

                if  (stock1.getCodigo () > 0){
                    stock.getProducto ().setStock (stock.getProducto ().getStock() + ut.cambNumero(txtCantidad.getText()));
                    DAODepstock.modifica (stock);
                } else {
                    carStock();
                    stock.getProducto ().setStock (ut.cambNumero(txtCantidad.getText()));
                    DAODepstock.alta (stock);
                }

                // The resulting stock recorded is the shown stock plus the quantity: 10 + 4 = 14.
                ut.regMovimiento("Ajuste +",ut.cambNumero(txtCantidad.getText()), ut.cambNumero(txtStock.getText()), 
                        ut.cambNumero(txtStock.getText())+ut.cambNumero(txtCantidad.getText()), ut.cambNumero(txtPcompra.getText()), 
                        ut.cambNumero(txtPvenbas.getText()),"", Conexion.getUsua().getCodigo(), ut.nombrePC(),
                        ajuste.getCodigo(), ajuste.getProducto().getCodorigen());
            }
            if (moti == 2){
                if (cmbMotivo.getSelectedIndex() == 6){
                    String dep = (String)cmbDeposito2.getItemAt(cmbDeposito2.getSelectedIndex());
                    String[] cod = new String[2];
                     cod = dep.split(" - ");

                    if (stock != null && stock.getCodigo()>0){
                        DepstockVO sto1 = DAODepstock.busdpstockSQL("select * from depstock where sto_codprod='" + esc(txtCodprod.getText ()) +
                                "' and sto_lote='" + esc(txtLote2.getText())+"' and sto_deposito=" + Integer.parseInt(cod[0]));

                        if (stock.getProducto ().getStock () > ut.cambNumero(txtCantidad.getText ())) {
                            if (sto1 != null && sto1.getCodigo() > 0){
                                stock.getProducto().setStock(stock.getProducto ().getStock() - ut.cambNumero(txtCantidad.getText ()));
                                DAODepstock.modifica(stock);

                                stock.getProducto().setStock(sto1.getProducto ().getStock() + ut.cambNumero(txtCantidad.getText ()));
                                stock.setDeposito(Integer.parseInt (cod[0]));
                                DAODepstock.modifica (stock);
                            } else {
                                stock.getProducto().setStock(stock.getProducto ().getStock() - ut.cambNumero(txtCantidad.getText ()));
                                DAODepstock.modifica(stock);
                                stock.getProducto().setStock(ut.cambNumero(txtCantidad.getText ()));
                                stock.setDeposito(Integer.parseInt (cod[0]));
                                DAODepstock.alta (stock);
                            }
                        } else {
                            JOptionPane.showMessageDialog (null,"Cantidad insuficiente!!");
                            ok = false;
                        }
                    } else {
                        JOptionPane.showMessageDialog(null,"Stock de producto no inicializado no se puede transferir!!!");
                        ok = false;
                    }
                } else {
                    // Removals: when the lookup found no row, stock is first rebuilt from the
                    // form. An existing row loses the typed quantity: 20 - 3 = 17. An absent one
                    // is inserted at minus the quantity, so 3 gives -3.
                    if (stock.getCodigo() == 0){
                        carStock();
                    }
                    DepstockVO stock1 = DAODepstock.busdpstockSQL ("select * from depstock where sto_codprod='" +
                            esc(stock.getProducto().getCodorigen()) + "' and sto_lote='" +
                            esc(stock.getLote()) + "' and sto_deposito=" + stock.getDeposito());

                    if  (stock1.getCodigo () > 0){
                        stock.getProducto ().setStock (stock.getProducto ().getStock() - ut.cambNumero(txtCantidad.getText()));
                        DAODepstock.modifica (stock);
                    } else {
                        carStock();
                        stock.getProducto ().setStock (0 - ut.cambNumero(txtCantidad.getText()));
                        DAODepstock.alta (stock);
                    }
                }

                // The resulting stock recorded is the shown stock minus the quantity: 10 - 4 = 6.
                ut.regMovimiento("Ajuste -",ut.cambNumero(txtCantidad.getText()), ut.cambNumero(txtStock.getText()), 
                        ut.cambNumero(txtStock.getText())-ut.cambNumero(txtCantidad.getText()), ut.cambNumero(txtPcompra.getText()), 
                        ut.cambNumero(txtPvenbas.getText()),"", Conexion.getUsua().getCodigo(), ut.nombrePC(),
                        ajuste.getCodigo(), ajuste.getProducto().getCodorigen());
            }
            // Class 3 keeps the count as loaded and only replaces the row's cost with the typed
            // cost. An absent row is created from the form.
            if (moti == 3){
                if  (stock.getCodigo () == 0){
                    carStock();
                } 
                DepstockVO stock1 = DAODepstock.busdpstockSQL ("select * from depstock where sto_codprod='" + 
                        esc(stock.getProducto().getCodorigen()) + "' and sto_lote='" +
                        esc(stock.getLote()) + "' and sto_deposito=" + stock.getDeposito());

                if  (stock1.getCodigo () > 0){
                    stock.getProducto().setCostototal(ut.cambNumero(txtPcompra.getText()));
                    DAODepstock.modifica (stock);
                } else {
                    carStock();
                    DAODepstock.alta (stock);
                }

                // The shown stock fills all three quantity slots since the count does not change.
                ut.regMovimiento("Ajuste P",ut.cambNumero(txtStock.getText()), ut.cambNumero(txtStock.getText()), 
                        ut.cambNumero(txtStock.getText()), ut.cambNumero(txtPcompra.getText()), 
                        ut.cambNumero(txtPvenbas.getText()),"", Conexion.getUsua().getCodigo(), ut.nombrePC(),
                        ajuste.getCodigo(), ajuste.getProducto().getCodorigen());
            }
        } else {
            // Reason 6 moves the whole lot: every depstock row of this code and lot in the source
            // deposit gets the target deposit number. Both combos hold the same items in the same
            // order (see carDeposito), so cmbDeposito1 read at cmbDeposito2's index yields the
            // target item.
            String[] t = cmbDeposito1.getItemAt(cmbDeposito1.getSelectedIndex()).toString().split(" - ");
            String[] t2 = cmbDeposito1.getItemAt(cmbDeposito2.getSelectedIndex()).toString().split(" - ");
            String sql = "update depstock set sto_deposito = " + t2[0] + " where sto_deposito = " + t[0] + " and trim(upper(sto_lote)) = '" +
                    esc(ut.trim(txtLote2.getText()).toUpperCase()) + "' and trim(upper(sto_codprod)) = '" + esc(ut.trim(txtCodprod.getText())) + "'";
            ut.executeSQLB(sql);
            ut.regMovimiento("Ajuste C",ut.cambNumero(txtStock.getText()), ut.cambNumero(txtStock.getText()), 
                        ut.cambNumero(txtStock.getText()), ut.cambNumero(txtPcompra.getText()), 
                        ut.cambNumero(txtPvenbas.getText()),"", Conexion.getUsua().getCodigo(), ut.nombrePC(),
                        ajuste.getCodigo(), ajuste.getProducto().getCodorigen());
        }
    }
    /**
     * Rebuilds stock from the form. It gets a new row id (last id + 1) and a fresh product with
     * the typed quantity, the cost converted to guarani and the code. It also takes the lot entry
     * and the deposit in cmbDeposito3, and today's date. stock must already be non-null, as a
     * lookup leaves it.
     */
    private void carStock(){
        stock.setCodigo (DAODepstock.ultCod () + 1);
        stock.setProducto (new ProductosVO ());
        stock.getProducto ().setStock (ut.cambNumero (txtCantidad.getText()));
        stock.getProducto ().setCostototal (ut.aGuarani(ut.cambNumero (txtPcompra.getText()), 
                cmbMoneda.getSelectedIndex()));
        stock.getProducto ().setCodorigen (txtCodprod.getText ());
        // The expiry is kept only when its field is enabled and the strict parser accepts it. An
        // unfilled mask, or a day that does not exist in its month, stores an empty expiry
        // instead.
        if (txtFecvencimiento.isEnabled()){
            try {
                formato.setLenient(false);
                formato.parse(txtFecvencimiento.getText());
                stock.getProducto().setVencimiento (txtFecvencimiento.getText ());
            } catch (Exception e){
               stock.getProducto ().setVencimiento ("");
            }
        } else {
            stock.getProducto ().setVencimiento ("");
        }
        stock.setLote (txtLote2.getText());
        String dep = (String)cmbDeposito3.getItemAt(cmbDeposito3.getSelectedIndex());
        String[] cod = new String[2];
        cod = dep.split(" - ");
        stock.setDeposito(Integer.parseInt (cod[0]));
        stock.setFecha (ut.fechaActual());
    }
    /**
     * Doubles single quotes for SQL string literals, so A'1 becomes A''1; null is returned as
     * null.
     */
    private String esc(String s) {
        return s == null ? null : s.replace("'", "''");
    }
    /**
     * Reads the category of the typed code directly from productos. It returns 0 for an empty
     * code, an unknown code or a failed query, after showing a message, and the connection is
     * closed in finally.
     */
    private int busCategoria() {
        int cat = 0;
        if(txtCodprod.getText().length() > 0){
            try{
                DB.conecta();
                String sql = "select pro_categoria from productos where pro_codori='" + esc(ut.trim(txtCodprod.getText())) + "'";
                DB.executeSQLQuery(sql);
                if(DB.resultset.next()){
                    cat = DB.resultset.getInt("pro_categoria");
                }
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "error al buscar categoria");
                e.printStackTrace();
            }finally{
                DB.desconecta();
            }
        }
        return cat;
    }
    /**
     * Loads the lot's row id, quantity, cost, lot and expiry into a DepstockVO attached to
     * producto. It searches the configured default deposit (pc_deposito) and takes at most one
     * row. Any exception is caught and shown, including one from producto being null.
     */
    private void buscStock() {
        try{
            DB.conecta();  
            String SQL="select sto_nro,sto_cantidad, sto_precompra, sto_lote, sto_vencimiento,sto_deposito from depstock " +
                    "where UPPER(sto_codprod)='" + esc(ut.trim(txtCodprod.getText()).toUpperCase()) + "' and UPPER(TRIM(sto_lote))='" + esc(ut.trim(txtLote2.getText()).toUpperCase()) + "' and sto_deposito = " + conf.getPc_deposito() + " limit 1";
            System.out.println(SQL);
          DB.executeSQLQuery(SQL);
               if (DB.resultset.next()){
                    producto.setDstock(new DepstockVO());
                    producto.getDstock().setCodigo ( DB.resultset.getInt("sto_nro"));
                    producto.getDstock().setProducto (new ProductosVO());
                    producto.getDstock().getProducto ().setCodorigen("pro_codori");
                    producto.getDstock().getProducto ().setStock (DB.resultset.getDouble("sto_cantidad"));
                    producto.getDstock().getProducto ().setCostototal (DB.resultset.getDouble("sto_precompra"));
                    producto.getDstock().setLote(DB.resultset.getString("sto_lote"));
                    // A stored expiry is shown only when ut.fechaCorrecta accepts it, otherwise
                    // the field is cleared; an empty stored value leaves the field as it was.
                    if(!DB.resultset.getString("sto_vencimiento").equals("")){
                        if(ut.fechaCorrecta(ut.trim(DB.resultset.getString("sto_vencimiento")))){
                            txtFecvencimiento.setValue(ut.trim(DB.resultset.getString("sto_vencimiento")));
                        }else{
                            txtFecvencimiento.setValue("");
                        }
                    }
                // The quantity field takes the lot's count, replacing what the lookup put there.
                txtCantidad.setText (ut.cambDecimal(DB.resultset.getDouble("sto_cantidad")));
               }

        } catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar Stock!!! " + e.getMessage());
            e.printStackTrace();
        }
        // Focus returns to the expiry date whether or not a row was found.
        txtFecvencimiento.requestFocus ();
    }
    /**
     * Relabels the five currency items so the configured base currency (pc_moneda 0 to 4) comes
     * first. Each case swaps GUARANI with that currency and keeps the rest in place: 2 gives REAL,
     * DOLAR, GUARANI, PESO, EURO. Any other pc_moneda leaves every label as just its number.
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (conf.getPc_moneda() ==0) {
                moneda1="GUARANI";
                moneda2="DOLAR";
                moneda3="REAL";
                moneda4="PESO";
                moneda5="EURO";
            }
            if (conf.getPc_moneda() ==1) {
                moneda1="DOLAR";
                moneda2="GUARANI";
                moneda3="REAL";
                moneda4="PESO";
                moneda5="EURO";
            }
            if (conf.getPc_moneda() ==2) {
                moneda1="REAL";
                moneda2="DOLAR";
                moneda3="GUARANI";
                moneda4="PESO";
                moneda5="EURO";
            }
            if (conf.getPc_moneda() ==3) {
                moneda1="PESO";
                moneda2="DOLAR";
                moneda3="REAL";
                moneda4="GUARANI";
                moneda5="EURO";
            }
            if (conf.getPc_moneda() ==4) {
                moneda1="EURO";
                moneda2="DOLAR";
                moneda3="REAL";
                moneda4="PESO";
                moneda5="GUARANI";
            }
            cmbMoneda.removeAllItems ();
            cmbMoneda.addItem ("1 - " + moneda1);
            cmbMoneda.addItem ("2 - " + moneda2);
            cmbMoneda.addItem ("3 - " + moneda3);
            cmbMoneda.addItem ("4 - " + moneda4);
            cmbMoneda.addItem ("5 - " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog (this,"Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    /**
     * Refills the lot picker for the typed code with one row per depstock lot: quantity, lot and
     * description. Rows are removed from the last index down so the indices still to be removed
     * stay valid.
     */
    private void busProd() {
        for(int i=modelo.getRowCount()-1;i>=0;i--){
            modelo.removeRow(i);
        }
        try{
           DB.conecta();
           // Exact match on the code, with productos joined for the description.
           String sql = "select sto_lote, sto_cantidad, pro_detalle from depstock left join productos on pro_codori = sto_codprod where pro_codori = '" + esc(txtCodprod.getText()) + "'";
           DB.executeSQLQuery(sql); 
           while (DB.resultset.next()){
               String[] dat = new String[3];
               dat[0] = ut.cambDecimal(DB.resultset.getDouble("sto_cantidad"));
               dat[1] = ut.trim(DB.resultset.getString("sto_lote"));
               dat[2] = ut.trim(DB.resultset.getString("pro_detalle"));
               modelo.addRow(dat);
           }
        } catch (Exception e){
            JOptionPane.showMessageDialog (null, "Error al buscar productos !!!");
        } finally {
            DB.desconecta();
        }
        // If nothing matched and the code is 13 digits, lots are searched again on the first 12
        // characters of both the product and the stock codes.
        if ((modelo.getRowCount() == 0) && (txtCodprod.getText().length() > 0 && txtCodprod.getText().trim().length() == 13 && isNumeric(txtCodprod.getText().trim()))){
            try{
               DB.conecta();
               String sql = "select sto_lote, sto_cantidad, pro_detalle from depstock " +
                       "left join productos on SubString(UPPER(RTRIM(pro_codori)) from 1 for 12) = SubString(UPPER(RTRIM(sto_codprod)) from 1 for 12) " +
                       "where SubString(UPPER(RTRIM(pro_codori)) from 1 for 12) = '" + txtCodprod.getText().substring(0, txtCodprod.getText().length()-1) + "'";
               DB.executeSQLQuery(sql); 
               while (DB.resultset.next()){
                   String[] dat = new String[3];
                   dat[0] = ut.cambDecimal(DB.resultset.getDouble("sto_cantidad"));
                   dat[1] = ut.trim(DB.resultset.getString("sto_lote"));
                   dat[2] = ut.trim(DB.resultset.getString("pro_detalle"));
                   modelo.addRow(dat);
                   }
                } catch (Exception e){
                    JOptionPane.showMessageDialog (null, "Error al buscar productos !!!");
                } finally {
                    DB.desconecta();
                   }
        }
    }
}
