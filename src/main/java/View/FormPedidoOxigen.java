/*
 * Swing dialog that builds a product order list. The user picks a deposit and can filter by
 * minimum stock, zero stock, category and supplier, then loads up to 200 matches on a background
 * thread, or adds single products by code with a quantity. The order quantity is then edited in
 * the table and the list is printed. Each row lives twice: as a seven-column row in the MiModelo
 * table, and as a nine-field String array at the same index in lisproducto. Adding, removing and
 * clearing therefore update both, and act copies edited column 6 values back into the list.
 * Searches run in the Thread held in th, while the modal FormCargando dialog c blocks the event
 * thread until the worker disposes it.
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

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DB1;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Besides the Swing handlers, the class exposes public methods for outside code to call.
 * locProducto loads a product code into the entry fields, Login stores the user whose name goes on
 * the printed report, and buscaProveedor reloads the supplier combo with a given supplier
 * selected.
 */
public class FormPedidoOxigen extends javax.swing.JDialog implements InterfaceProductos, InterfaceSeguridad, InterfaceProveedores {

 private ButtonGroup bgEstado;
    
    private ButtonGroup bgSock;
    
    private JButton btnAgregar;
    
    private JButton btnBuscar;
    
    private JButton btnCancelar;
    
    private JButton btnEliminar;
    
    private JButton btnGuardar;
    
    private JButton btnSalir;
    
    private JButton btnVerprod;
    
    private JCheckBox chkCategoria;
    
    /**
     * Starts checked. In the thn worker it overrides jCheckBoxStock0, which applies only while
     * this box is clear.
     */
    private JCheckBox chkMinimo;
    
    private JCheckBox chkProveedor;
    
    /**
     * Items have the form code - description. When chkCategoria is checked, the search workers
     * filter on the integer before the first " - ".
     */
    private JComboBox cmbCategoria;
    
    /**
     * Items are code - description in dep_nro order. Every search parses the leading code of the
     * selected item and keeps only products with a depstock row in that deposit, so a search needs
     * an item selected here.
     */
    private JComboBox cmbDeposito;
    
    private JComboBox cmbImpresion;
    
    /**
     * Its selected index, 0 through 4, is passed to ut.aCambio when prices are loaded. The
     * constructor may preselect it from the control panel setting.
     */
    private JComboBox cmbMoneda;
    
    /**
     * Items are code - name. The queries filter on the code before " - ", while saving prints the
     * text after it.
     */
    private JComboBox cmbProveedor;
    
    /**
     * Read only by the worker built in thn, and only when chkMinimo is not checked.
     */
    private JCheckBox jCheckBoxStock0;
    
    private JLabel jLabel13;
    
    private JLabel jLabel19;
    
    private JLabel jLabel2;
    
    private JLabel jLabel20;
    
    private JLabel jLabel3;
    
    private JPanel jPanel1;
    
    private JPanel jPanel3;
    
    private JScrollPane jScrollPane1;
    
    /**
     * Shows MiModelo rows. Only column 6, the order quantity, is editable, and the table's key
     * handlers keep lisproducto in step through act.
     */
    private JTable tabla1;
    
    /**
     * Quantity for the product in txtCodigo3, kept as comma-decimal text such as the initial 0,00.
     * It is parsed with ut.cambNumero before a row is added.
     */
    private JTextField txtCantidad;
    
    /**
     * Product code entry. Enter looks the code up and, if found, fills txtDescripcion and moves
     * focus to txtCantidad.
     */
    private JTextField txtCodigo3;
    
    private JTextField txtDescripcion;

    /** Creates new form FormPedidoOxigen */
    public FormPedidoOxigen(JFrame parent, boolean modal) {
        // Field initializers, including conf, ut, modelo and the loading dialog c, have already
        // run when this body starts, so conf can be tested below.
        super(parent, modal);
        initComponents();
        // Must follow initComponents, since it swaps the placeholder model for modelo with the
        // seven headers and sets column widths.
        tabPopular();
        carDeposito();
        // Zero matches no supplier code, so the first supplier stays selected.
        carProv(0);
        carCategoria();
        // conf is null when DAOPanControl.busca finds nothing. With business type 2 the stored
        // currency index becomes the selection, and it must lie within the five currency items, or
        // setSelectedIndex throws IllegalArgumentException.
        if (conf != null && conf.getPc_tipnegocio() == 2) {
            cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        }
    }

  
    @SuppressWarnings("unchecked")
    
    private void initComponents() {
        // Builds the layout with absolute coordinates. Each listener only forwards to a handler
        // method below, so behaviour belongs in those handlers.
        this.bgSock = new ButtonGroup();
        this.bgEstado = new ButtonGroup();
        this.jPanel1 = new JPanel();
        this.cmbDeposito = new JComboBox<>();
        this.cmbMoneda = new JComboBox<>();
        this.jLabel2 = new JLabel();
        this.jLabel3 = new JLabel();
        this.jScrollPane1 = new JScrollPane();
        this.tabla1 = new JTable();
        this.chkMinimo = new JCheckBox();
        this.chkProveedor = new JCheckBox();
        this.cmbProveedor = new JComboBox<>();
        this.cmbCategoria = new JComboBox<>();
        this.chkCategoria = new JCheckBox();
        this.btnBuscar = new JButton();
        this.jLabel13 = new JLabel();
        this.txtDescripcion = new JTextField();
        this.txtCodigo3 = new JTextField();
        this.jLabel19 = new JLabel();
        this.btnVerprod = new JButton();
        this.btnAgregar = new JButton();
        this.jLabel20 = new JLabel();
        this.txtCantidad = new JTextField();
        this.btnEliminar = new JButton();
        this.jCheckBoxStock0 = new JCheckBox();
        this.jPanel3 = new JPanel();
        this.btnGuardar = new JButton();
        this.btnSalir = new JButton();
        this.cmbImpresion = new JComboBox<>();
        this.btnCancelar = new JButton();
        // Closing only disposes the dialog. The main launcher adds its own listener that ends the
        // JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {

            
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }

            
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Key events go to the focused component, so shortcuts are attached to the dialog and to
        // most controls separately, and each forwards to botonGen.
        addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());
        this.jPanel1.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        this.jPanel1.setLayout(new AbsoluteLayout());
        this.cmbDeposito.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        this.cmbDeposito.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.cmbDeposito, new AbsoluteConstraints(150, 30, 160, -1));
        this.cmbMoneda.setFont(new Font("Tahoma", Font.PLAIN, 10));
        // The five entries are in the order whose index ut.aCambio receives. Inserting or
        // reordering items changes the index sent for every price conversion.
        this.cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"
        }));
        this.cmbMoneda.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        this.cmbMoneda.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.cmbMoneda, new AbsoluteConstraints(20, 30, 105, 20));
        this.jLabel2.setText("MONEDA");
        this.jPanel1.add(this.jLabel2, new AbsoluteConstraints(40, 10, -1, -1));
        this.jLabel3.setText("DEPOSITO");
        this.jPanel1.add(this.jLabel3, new AbsoluteConstraints(200, 10, -1, -1));
        // Placeholder model; tabPopular replaces it with modelo right after construction.
        this.tabla1.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null }, { null, null, null, null }
        }, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
        this.tabla1.addMouseListener(new MouseAdapter() {

            
            public void mouseClicked(MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
        });
        this.tabla1.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                tabla1KeyPressed(evt);
            }

            
            public void keyReleased(KeyEvent evt) {
                tabla1KeyReleased(evt);
            }

            
            public void keyTyped(KeyEvent evt) {
                tabla1KeyTyped(evt);
            }
        });
        this.jScrollPane1.setViewportView(this.tabla1);
        this.jPanel1.add(this.jScrollPane1, new AbsoluteConstraints(20, 180, 970, 260));
        this.chkMinimo.setSelected(true);
        this.chkMinimo.setText("STOCK MINIMO");
        this.jPanel1.add(this.chkMinimo, new AbsoluteConstraints(20, 60, 140, -1));
        this.chkProveedor.setText("PROVEEDOR");
        this.chkProveedor.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                chkProveedorActionPerformed(evt);
            }
        });
        this.jPanel1.add(this.chkProveedor, new AbsoluteConstraints(20, 90, -1, -1));
        this.cmbProveedor.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                cmbProveedorActionPerformed(evt);
            }
        });
        this.cmbProveedor.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                cmbProveedorKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.cmbProveedor, new AbsoluteConstraints(130, 90, 290, -1));
        this.cmbCategoria.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                cmbCategoriaActionPerformed(evt);
            }
        });
        this.cmbCategoria.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                cmbCategoriaKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.cmbCategoria, new AbsoluteConstraints(550, 90, 290, -1));
        this.chkCategoria.setText("CATEGORIA");
        this.chkCategoria.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                chkCategoriaActionPerformed(evt);
            }
        });
        this.chkCategoria.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                chkCategoriaKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.chkCategoria, new AbsoluteConstraints(440, 90, -1, -1));
        this.btnBuscar.setText("F1 BUSCAR");
        this.btnBuscar.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        this.jPanel1.add(this.btnBuscar, new AbsoluteConstraints(320, 30, 100, -1));
        this.jLabel13.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLabel13.setText("CODIGO DEL PRODUCTO");
        this.jPanel1.add(this.jLabel13, new AbsoluteConstraints(20, 130, -1, -1));
        // Read-only. It is filled only from a successful product lookup and cleared after each add
        // attempt.
        this.txtDescripcion.setEditable(false);
        this.jPanel1.add(this.txtDescripcion, new AbsoluteConstraints(290, 150, 280, -1));
        this.txtCodigo3.setFont(new Font("Ubuntu", Font.BOLD, 15));
        this.txtCodigo3.setForeground(new Color(1, 1, 1));
        this.txtCodigo3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.txtCodigo3.addFocusListener(new FocusAdapter() {

            
            public void focusLost(FocusEvent evt) {
                txtCodigo3FocusLost(evt);
            }
        });
        this.txtCodigo3.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                txtCodigo3KeyPressed(evt);
            }

            
            public void keyReleased(KeyEvent evt) {
                txtCodigo3KeyReleased(evt);
            }

            
            public void keyTyped(KeyEvent evt) {
                txtCodigo3KeyTyped(evt);
            }
        });
        this.jPanel1.add(this.txtCodigo3, new AbsoluteConstraints(20, 150, 170, 20));
        this.jLabel19.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLabel19.setText("F2 BUSCAR");
        this.jPanel1.add(this.jLabel19, new AbsoluteConstraints(360, 70, -1, -1));
        this.btnVerprod.setFont(new Font("Tahoma", Font.PLAIN, 10));
        this.btnVerprod.setText("F3 VER");
        this.btnVerprod.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                btnVerprodActionPerformed(evt);
            }
        });
        this.btnVerprod.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                btnVerprodKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.btnVerprod, new AbsoluteConstraints(200, 150, 80, -1));
        this.btnAgregar.setFont(new Font("Tahoma", Font.PLAIN, 10));
        this.btnAgregar.setText("F9 Agregar a Lista");
        this.btnAgregar.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        this.btnAgregar.addFocusListener(new FocusAdapter() {

            
            public void focusGained(FocusEvent evt) {
                btnAgregarFocusGained(evt);
            }
        });
        this.btnAgregar.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.btnAgregar, new AbsoluteConstraints(710, 150, 120, 20));
        this.jLabel20.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLabel20.setText("DESCRIPCION DEL PRODUCTO");
        this.jPanel1.add(this.jLabel20, new AbsoluteConstraints(290, 130, -1, -1));
        this.txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Starts at 0,00, the same value btnAgregar resets it to after each add.
        this.txtCantidad.setText("0,00");
        this.txtCantidad.addFocusListener(new FocusAdapter() {

            
            public void focusGained(FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }

            
            public void focusLost(FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        this.txtCantidad.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
        });
        this.jPanel1.add(this.txtCantidad, new AbsoluteConstraints(590, 150, 90, -1));
        this.btnEliminar.setText("Eliminar");
        this.btnEliminar.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                btnEliminarActionPerformed(evt);
            }
        });
        this.jPanel1.add(this.btnEliminar, new AbsoluteConstraints(840, 150, 110, 20));
        this.jCheckBoxStock0.setText("STOCK 0");
        this.jPanel1.add(this.jCheckBoxStock0, new AbsoluteConstraints(440, 30, 110, -1));
        getContentPane().add(this.jPanel1, new AbsoluteConstraints(0, 10, 1000, 460));
        this.jPanel3.setLayout(new AbsoluteLayout());
        this.btnGuardar.setText("F4 GUARDAR Y IMPRIMIR");
        this.btnGuardar.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        this.btnGuardar.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        this.jPanel3.add(this.btnGuardar, new AbsoluteConstraints(240, 10, 180, -1));
        this.btnSalir.setText("F11 SALIR");
        this.btnSalir.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        this.btnSalir.addKeyListener(new KeyAdapter() {

            
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        this.jPanel3.add(this.btnSalir, new AbsoluteConstraints(570, 10, 130, -1));
        this.cmbImpresion.setModel(new DefaultComboBoxModel<>(new String[] { "PEDIDO", "LISTA STOCK M\u00cdNIMO" }));
        this.jPanel3.add(this.cmbImpresion, new AbsoluteConstraints(30, 10, 200, -1));
        this.btnCancelar.setText("F8 CANCELAR");
        this.btnCancelar.addActionListener(new ActionListener() {

            
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        this.jPanel3.add(this.btnCancelar, new AbsoluteConstraints(430, 10, 130, -1));
        getContentPane().add(this.jPanel3, new AbsoluteConstraints(180, 470, 710, 40));
        // Centres the 1020 by 569 dialog; on a 1920 by 1080 screen it lands at x 450, y 255.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 1020) / 2, (screenSize.height - 569) / 2, 1020, 569);
    }


    /**
     * Disposes only this dialog. F11 and Escape reach here through botonGen.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }


    /**
     * Does nothing when the table is empty. Otherwise it asks for confirmation with a modal
     * DialogoAviso, whose show call blocks until the user answers.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
        if (tabla1.getRowCount() > 0) {
         
            DialogoAviso da = new DialogoAviso(this, true, "Confirmar pedido ?");
            da.show();
            // Any answer other than RET_OK leaves the list untouched.
            if (da.getReturnStatus() == DialogoAviso.RET_OK) {
                // Copies any edits in column 6 back into lisproducto before the report rows are
                // read.
                act();
                String prov = "";
                if (chkProveedor.isSelected()) {
                    String[] temp = cmbProveedor.getItemAt(cmbProveedor.getSelectedIndex()).toString().split(" - ");
                    prov = temp[1];
                } else {
                    prov = "TODOS";
                }
               
                ReportListPedido r = new ReportListPedido();
                List<String[]> impresion = new ArrayList<>();
                double total = 0;
                // Each report row has 7 fields taken from model columns 0..6, the stock in field 5
                // and the ordered quantity in field 6. Each term added to total is multiplied by 0.0.
                for (int i = 0; i < modelo.getRowCount(); i++) {
                    modelo.getValueAt(i, 5).toString();
                        String[] dat = new String[7];
                        dat[0] = modelo.getValueAt(i, 0).toString();
                        dat[1] = modelo.getValueAt(i, 1).toString();
                        dat[2] = modelo.getValueAt(i, 2).toString();
                        dat[3] = modelo.getValueAt(i, 3).toString();
                        dat[4] = modelo.getValueAt(i, 4).toString();
                        dat[5] = modelo.getValueAt(i, 5).toString();
                        dat[6] = modelo.getValueAt(i, 6).toString();
                        impresion.add(dat);
                        total += ut.cambNumero(dat[2]) * 0.0;
                }
                // The user name comes from us, which Login replaces. Until Login runs, us is a
                // fresh UsuarioVO.
                r.runReportOxigenPedido(prov,ut.trim(us.getNombapelli()), impresion, "--", total);
            }
        }
    }


    private void formWindowOpened(WindowEvent evt) {
        // lisproducto stays null until the window opens. act, btnAgregar and btnEliminar rely on
        // this having run.
        lisproducto = new ArrayList<>();
    }


    /**
     * Enter has no special action here; every key still goes through botonGen.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        botonGen(evt);
    }


    /**
     * Changing the currency leaves rows already in the table as loaded. Only rows fetched or added
     * afterwards are converted with the new index.
     */
    private void cmbMonedaActionPerformed(ActionEvent evt) {

    }


    private void cmbDepositoActionPerformed(ActionEvent evt) {

    }


    private void cmbDepositoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }


    private void jPanel1KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }


    private void formKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }


    /**
     * botonGen already clicks Guardar for F4; Enter is handled here because this button has the
     * focus.
     */
    private void btnGuardarKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
    }


    private void btnSalirKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }


    private void tabla1MouseClicked(MouseEvent evt) {
    }


    /**
     * act runs only when rows exist, then the key passes through ut.soloDecimales and the
     * shortcuts. The release and typed handlers call act again for the same keystroke, so column 6
     * is copied several times per key.
     */
    private void tabla1KeyPressed(KeyEvent evt) {
        if (modelo.getRowCount() > 0) {
            act();
        }
        ut.soloDecimales(evt);
        botonGen(evt);
    }


    private void formWindowClosing(WindowEvent evt) {
    }


    private void chkProveedorActionPerformed(ActionEvent evt) {

    }


    private void cmbProveedorActionPerformed(ActionEvent evt) {

    }


    private void cmbCategoriaActionPerformed(ActionEvent evt) {

    }


    private void cmbCategoriaKeyPressed(KeyEvent evt) {

    }


    private void chkCategoriaActionPerformed(ActionEvent evt) {

    }


    private void chkCategoriaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }


    /**
     * Unlike the pressed handler, this one has no row check. With an empty lisproducto the loop in
     * act simply does not run.
     */
    private void tabla1KeyReleased(KeyEvent evt) {
        act();
    }


    /**
     * Clears the table, builds a fresh worker with thn, starts it and blocks on the modal
     * FormCargando until the worker disposes it. The worker replaces lisproducto itself, so only
     * the table is cleared here.
     */
    private void btnBuscarActionPerformed(ActionEvent evt) {

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        thn();
        th.start();
        c.show();
        // When c.show returns, the worker has reached its finally block. th is then dropped, so
        // the next search builds a new one.
        th.stop();
        th = null;
    }


    /**
     * Same digit filtering and list sync as the pressed handler, without the row-count check.
     */
    private void tabla1KeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
        act();
    }


    /**
     * Upper-cases the code and strips every SXT, so "sxt123" becomes "123". Enter applies the same
     * step before its lookup.
     */
    private void txtCodigo3FocusLost(FocusEvent evt) {
        txtCodigo3.setText(txtCodigo3.getText().toUpperCase().replace("SXT", ""));
    }


    private void txtCodigo3KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
          txtCodigo3.setText(txtCodigo3.getText().toUpperCase().replace("SXT", ""));
            if (txtCodigo3 != null && !txtCodigo3.getText().equals("")) {
                // A product counts as found only when the DAO returns an object with a positive
                // code. producto then stays set for btnAgregar to use.
                producto = DAOProductos.BuscaDetalleAjus(txtCodigo3.getText());
                if (producto != null && producto.getCodigo() > 0) {
                    txtDescripcion.setText(producto.getDetalle().trim());
                    btnAgregar.setEnabled(true);
                    txtCantidad.requestFocus();
                } else {
                    // On a miss the field is cleared and refocused so the user retypes the code.
                    JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                    txtCodigo3.requestFocus();
                    txtCodigo3.setText("");
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
        }
        botonGen(evt);
    }


    private void txtCodigo3KeyReleased(KeyEvent evt) {
        // Upper-cases after every key release, so the text is already upper case when Enter is
        // handled.
        txtCodigo3.setText(ut.aMayuscula(txtCodigo3.getText()));
    }


    private void txtCodigo3KeyTyped(KeyEvent evt) {
        // Further keys are restricted by ut.soloDecimales only when the first character is +, - or
        // /. For "+12" the next key is filtered; for "AB" it is not. The empty check keeps
        // substring away from empty text.
        if (!txtCodigo3.getText().equals("") && (txtCodigo3.getText().substring(0, 1).equals("+") || txtCodigo3.getText().substring(0, 1).equals("-")
                || txtCodigo3.getText().substring(0, 1).equals("/"))) {
            ut.soloDecimales(evt);
        }
    }


    private void btnVerprodActionPerformed(ActionEvent evt) {
        // Focus moves to the code field before the modal search dialog opens; show blocks until
        // that dialog closes.
        txtCodigo3.requestFocus();
        FormBusVentaNormalNivel1Distrigeneral bv = new FormBusVentaNormalNivel1Distrigeneral(this, true, Conexion.getUsua());
        bv.show();
    }


    private void btnVerprodKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }


    private void btnAgregarActionPerformed(ActionEvent evt) {

        // Needs a product found by a code lookup. With producto null, the method only scrolls and
        // selects the last table row.
        if (producto != null && producto.getCodigo() > 0) {
            try {
                java.sql.Connection conn = Conexion.conectar();
                // Same columns as the search query, but keyed by pro_codori with no deposit
                // filter. ultcompra takes the latest compra_con quantity when that table's max
                // com_nro beats compra_cre's. Otherwise it takes the latest compra_cre quantity,
                // falling back to compra_con when that is NULL. cantidad sums every non-deleted
                // depstock row and vcantidad every non-deleted ventadet row for the product.
                String sql = " select pro_codigo,pro_codori,pro_detalle,pro_minimo, ";
                sql = sql + " pro_coststo, ub_descri, prov_descr,"
                        + " (CASE "
                        + "WHEN (select max(com_nro) from compra_con where com_codpro = pro_codori)>(select max(com_nro) from compra_cre where com_codpro = pro_codori)"
                        + "then (select com_cant from compra_con where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori))"
                        + " else CASE WHEN (select com_cant from compra_cre where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) IS NULL"
                        + " THEN (select com_cant from compra_con where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori))"
                        + " ELSE (select com_cant from compra_cre where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) END end)"
                        + " as ultcompra,(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0) as cantidad,"
                        + " (select sum(det_cantidad) from ventadet where det_codprod=pro_codori and det_borrado=0) as vcantidad "
                        + " from productos left join "
                        + " depstock on sto_codprod = pro_codori left join ubicacion on pro_ubicacion=ub_cod left join proveedores on pro_codprov=prov_cod "
                        + " where pro_codori=?";
                java.sql.PreparedStatement ps = conn.prepareStatement(sql);
                // The code is bound as a parameter rather than concatenated into the text.
                ps.setString(1, producto.getCodorigen());
                java.sql.ResultSet rs = ps.executeQuery();
                // The left join to depstock can return one row per stock record. Only the first is
                // read, which is enough because every selected value is either per product or a
                // subquery.
                if (rs.next()) {

                    // The quantity must be non-empty and parse above zero, so the default 0,00 is
                    // rejected with a message.
                    if (txtCantidad.getText().length() > 0 && ut.cambNumero(txtCantidad.getText()) > 0) {
                        // Nine fields, as in the search rows. DefaultTableModel.addRow copies them
                        // into a new Vector cut to the seven columns. Location and supplier
                        // therefore stay only in the lisproducto array, and table edits reach that
                        // array only when act copies them.
                        String[] dat = new String[9];
                        dat[0] = ut.trim(rs.getString("pro_codori"));
                        dat[1] = ut.trim(rs.getString("pro_detalle"));
                        dat[2] = ut.cambDecimal(ut.aCambio(rs.getDouble("pro_coststo"), cmbMoneda.getSelectedIndex()));
                        dat[3] = ut.cambDecimal(ut.aCambio(rs.getDouble("ultcompra"), cmbMoneda.getSelectedIndex()));
                        dat[4] = ut.cambDecimal(rs.getDouble("vcantidad"));
                        dat[5] = ut.cambDecimal(rs.getDouble("cantidad"));
                        // The typed quantity goes straight into column 6, unlike search rows,
                        // where it starts empty.
                        dat[6] = txtCantidad.getText();
                        dat[7] = ut.trim(rs.getString("ub_descri"));
                        dat[8] = ut.trim(rs.getString("prov_descr"));
                        modelo.addRow(dat);
                        lisproducto.add(dat);
                    } else {
                        JOptionPane.showMessageDialog(null, "Favor verificar cantidad .!");
                    }
                }
                // These resets run after the query whether or not a row was added, so after a
                // rejected quantity the code must be entered again.
                producto = null;
                txtCodigo3.setText("");
                txtDescripcion.setText("");
                txtCantidad.setText("0,00");
                txtCodigo3.requestFocus();
                if (conn != null) {
                    conn.close();
                }
                if (rs != null) {
                    rs.close();
                }
                if (ps != null) {
                    ps.close();
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al agregar prducto a la lista .!");
                e.printStackTrace();
            }
        }
        // Scrolls to and selects the last row so the new item is visible. modelo is reread from
        // the table, which holds the same MiModelo installed in tabPopular, and any failure here
        // is ignored.
        if (modelo.getRowCount() > 0) {
            try {
                int row = tabla1.getRowCount() - 1;
                Rectangle rect = tabla1.getCellRect(row, 0, true);
                
                tabla1.scrollRectToVisible(rect);
                tabla1.clearSelection();
                tabla1.setRowSelectionInterval(row, row);
                modelo = (MiModelo) tabla1.getModel();
                modelo.fireTableDataChanged();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Gaining focus enables the button again.
     */
    private void btnAgregarFocusGained(FocusEvent evt) {
        btnAgregar.setEnabled(true);
    }


    private void btnAgregarKeyPressed(KeyEvent evt) {
        // Enter clicks the button; the shortcut keys are checked afterwards.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }


    private void cmbProveedorKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }


    private void btnCancelarActionPerformed(ActionEvent evt) {
        // Clears both the table and lisproducto so their indexes stay matched. Removing from the
        // end keeps the rows still to be removed from shifting.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        lisproducto = new ArrayList<>();
    }


    private void txtCantidadFocusLost(FocusEvent evt) {

    }


    private void txtCantidadFocusGained(FocusEvent evt) {
        // Selecting all lets the first keystroke replace the 0,00 default.
        txtCantidad.selectAll();
    }


    private void txtCantidadKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Reformats the text through ut.cambNumero and ut.cambDecimal before adding, so
            // btnAgregar sees and stores the normalised quantity.
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            btnAgregar.doClick();
        }
    }


    private void btnEliminarActionPerformed(ActionEvent evt) {
        try {
            // The same row index is used for the model and for lisproducto. This holds because the
            // table has no sorter and both keep rows in insertion order. With nothing selected,
            // getSelectedRow gives -1, removeRow throws, and the message asks for a selection.
            int row = tabla1.getSelectedRow();
            modelo.removeRow(row);
            lisproducto.remove(row);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Favor Seleccionar item a remover .!");
        }
    }


    public static void main(String args[]) {

        // Standalone launch on the event thread; closing this dialog ends the JVM.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormPedidoOxigen dialog = new FormPedidoOxigen(null, true);
                dialog.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Seven headers. Rows carry nine fields, and the model cuts off the last two.
     */
    private String[] colun = {"CODIGO", "DETALLE", "P. COMPRA", "CANT. ULT. COMPRA", "CANT. VENTA", "STOCK ACTUAL", "CANT. PEDIDO"};
    private utGen ut = new utGen();
    /**
     * The same instance tabPopular installs in tabla1. The workers and handlers add rows to it
     * directly.
     */
    MiModelo modelo = new MiModelo();
    /**
     * Parallel to modelo: entry i is the full nine-field array for table row i. It is null until
     * formWindowOpened and is replaced by every search.
     */
    List<String[]> lisproducto;
    /**
     * Read once when the dialog is built. The constructor reads the business type and currency
     * from it.
     */
    private PanControlVO conf = DAOPanControl.busca();
    int o = 0;
    private resultSetModelo modelo1;
    private int active = 0;

    private Date temp1;
    private Date temp2;
    private Date temp3;
    /**
     * Product from the last code lookup. btnAgregar needs it set and clears it after each attempt.
     */
    private ProductosVO producto;
    Thread tht;
    /**
     * Replaced by Login; its full name is printed on the report.
     */
    private UsuarioVO us = new UsuarioVO();
    /**
     * Modal loading dialog shown by btnBuscar. The search worker disposes it to let the event
     * thread continue.
     */
    FormCargando c = new FormCargando(this, true);
    /**
     * Holds the current search worker. thn replaces this first instance before btnBuscar starts a
     * search, and busFinal builds its own replacement. Each variant fills modelo and lisproducto
     * the same way.
     */
    private Thread th = new Thread() {

        @Override
        public void run() {
            // Parses the deposit code before connecting, which needs a selected deposit item.
            String cods = cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString();
            String[] tems = cods.split(" - ");
            int dep = Integer.parseInt(tems[0]);
            try {
                DB1.conecta();
                lisproducto = new ArrayList<>();
                String sql = " select pro_codigo,pro_codori,pro_detalle,pro_minimo, ";
                // The condition on sto_deposito keeps only products with a stock row in the chosen
                // deposit, while the cantidad subquery still sums stock across all deposits. Combo
                // codes are parsed as integers before being concatenated.
                sql = sql + " pro_coststo, ub_descri, prov_descr,"
                        + " (CASE "
                        + "WHEN (select max(com_nro) from compra_con where com_codpro = pro_codori)>(select max(com_nro) from compra_cre where com_codpro = pro_codori)"
                        + "then (select com_cant from compra_con where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori))"
                        + " else CASE WHEN (select com_cant from compra_cre where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) IS NULL"
                        + " THEN (select com_cant from compra_con where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori))"
                        + " ELSE (select com_cant from compra_cre where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) END end)"
                        + " as ultcompra,(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0) as cantidad,"
                        + " (select sum(det_cantidad) from ventadet where det_codprod=pro_codori and det_borrado=0) as vcantidad  from productos left join "
                        + " depstock on sto_codprod = pro_codori left join ubicacion on pro_ubicacion=ub_cod left join proveedores on pro_codprov=prov_cod "
                        + " where sto_deposito=" + dep;
                // Minimum-stock filter: a product with pro_minimo 10 is listed at a total stock of
                // 8 or 10 and left out at 12.
                if (chkMinimo.isSelected()) {
                    sql = sql + " and pro_minimo>=(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0)";
                }
                if (chkCategoria.isSelected()) {
                    String cod = (String) cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
                    String[] t = cod.split(" - ");
                    sql = sql.concat(" and pro_categoria=" + Integer.parseInt(t[0]));
                }
                if (chkProveedor.isSelected()) {
                    String cod = (String) cmbProveedor.getItemAt(cmbProveedor.getSelectedIndex());
                    String[] t = cod.split(" - ");
                    sql = sql.concat(" and pro_codprov=" + Integer.parseInt(t[0]));
                }
                // Only non-deleted products, ordered by description, at most 200 rows.
                sql = sql.concat("  and pro_borrado = 0 order by pro_detalle limit 200");
                DB1.executeSQLQuery(sql);
                while (DB1.resultset.next()) {
                    String[] dat = new String[9];
                    dat[0] = ut.trim(DB1.resultset.getString("pro_codori"));
                    dat[1] = ut.trim(DB1.resultset.getString("pro_detalle"));
                    dat[2] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("pro_coststo"), cmbMoneda.getSelectedIndex()));
                    dat[3] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("ultcompra"), cmbMoneda.getSelectedIndex()));
                    dat[4] = ut.cambDecimal(DB1.resultset.getDouble("vcantidad"));
                    dat[5] = ut.cambDecimal(DB1.resultset.getDouble("cantidad"));
                    // The order quantity starts empty for the user to fill in column 6.
                    dat[6] = "";
                    dat[7] = ut.trim(DB1.resultset.getString("ub_descri"));
                    dat[8] = ut.trim(DB1.resultset.getString("prov_descr"));
                    
                    // Table and list grow together, so their indexes match for act and
                    // btnEliminar.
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

    /**
     * Runs busFinal and logs an InterruptedException at SEVERE level.
     */
    private void buscar() {
        try {

            busFinal();

        } catch (InterruptedException ex) {
            Logger.getLogger(FormPedidoOxigen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void tabPopular() {
        tabla1.setModel(modelo);
        // Null data with colun gives zero rows and seven columns. The widths below cover columns 0
        // to 5, and column 6 keeps its default.
        modelo.setDataVector(null, colun);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(50);

    }

    private void carDeposito() {
        // Only deposits with dep_borrado=0, in dep_nro order, each shown as code - description for
        // the workers to parse.
        List<DepositoVO> lisdepossito = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        for (DepositoVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
        }
    }

    public void buscaProductos(String codigo) {
    }

    /**
     * Same lookup as pressing Enter in the code field, but the code is used as given, without
     * upper-casing or SXT removal. deposito and lote are not read.
     */
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo3.setText(codigo);
        if (txtCodigo3 != null && !txtCodigo3.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleAjus(txtCodigo3.getText());
            if (producto != null && producto.getCodigo() > 0) {
                txtDescripcion.setText(producto.getDetalle().trim());
                btnAgregar.setEnabled(true);
                txtCantidad.requestFocus();
            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo3.requestFocus();
                txtCodigo3.setText("");
            }
        }
    }

    /**
     * Shortcut keys shared by most controls: F1 search, F2 supplier search, F3 product view, F4
     * save, and F11 or Escape to exit.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            DlgBuscadorProveedor buscarprov = new DlgBuscadorProveedor(this, true, "Busca proveedor", 2);
            buscarprov.show();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F1) {
            btnBuscar.doClick();
        }
    }

    private void busFinal() throws InterruptedException {

        // Diagnostic prints of the active thread count and whether th is running.
        System.out.println(Thread.activeCount());
        System.out.println(th.isAlive());
        // A new worker is built only when th is not running, so a call during a search does
        // nothing.
        if (!th.isAlive()) {
            try {
                if (th != null && th.isAlive()) {
                    th.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Built like the thn worker, but this query has no stock-zero filter.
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
                        sql = sql + " pro_coststo, ub_descri, prov_descr,"
                                + " (CASE "
                        + "WHEN (select max(com_nro) from compra_con where com_codpro = pro_codori)>(select max(com_nro) from compra_cre where com_codpro = pro_codori)"
                        + "then (select com_cant from compra_con where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori))"
                        + " else CASE WHEN (select com_cant from compra_cre where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) IS NULL"
                        + " THEN (select com_cant from compra_con where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori))"
                        + " ELSE (select com_cant from compra_cre where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) END end)"
                        + " as ultcompra,(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0) as cantidad,(select sum(det_cantidad) from ventadet where det_codprod=pro_codori and det_borrado=0) as vcantidad "
                                + " from productos left join "
                                + " depstock on sto_codprod = pro_codori left join ubicacion on pro_ubicacion=ub_cod left join proveedores on pro_codprov=prov_cod "
                                + " where sto_deposito=" + dep;
                        if (chkMinimo.isSelected()) {
                            sql = sql + " and pro_minimo>=(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0)";
                        }
                        if (chkCategoria.isSelected()) {
                            String cod = (String) cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
                            String[] t = cod.split(" - ");
                            sql = sql.concat(" and pro_categoria=" + Integer.parseInt(t[0]));
                        }
                        if (chkProveedor.isSelected()) {
                            String cod = (String) cmbProveedor.getItemAt(cmbProveedor.getSelectedIndex());
                            String[] t = cod.split(" - ");
                            sql = sql.concat(" and pro_codprov=" + Integer.parseInt(t[0]));
                        }
                        sql = sql.concat("  and pro_borrado = 0 order by pro_detalle limit 200");
                        DB1.executeSQLQuery(sql);
                        while (DB1.resultset.next()) {
                            String[] dat = new String[9];
                            dat[0] = ut.trim(DB1.resultset.getString("pro_codori"));
                            dat[1] = ut.trim(DB1.resultset.getString("pro_detalle"));
                            dat[2] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("pro_coststo"), cmbMoneda.getSelectedIndex()));
                            dat[3] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("ultcompra"), cmbMoneda.getSelectedIndex()));
                            dat[4] = ut.cambDecimal(DB1.resultset.getDouble("vcantidad"));
                            dat[5] = ut.cambDecimal(DB1.resultset.getDouble("cantidad"));
                            dat[6] = "";
                            dat[7] = ut.trim(DB1.resultset.getString("ub_descri"));
                            dat[8] = ut.trim(DB1.resultset.getString("prov_descr"));
                            
                            // Table and list grow together here as in the other workers.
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
                    // Closes the loading dialog after the connection is released.
                    c.dispose();
               
                }
            };
            // The update decrements then increments, so i stays 0 and each pass removes row 0
            // until the model is empty.
            for (int i = 0; i < modelo.getRowCount(); i--, i++) {

                modelo.removeRow(i);
            }
            try {
                // join on a thread that has not started returns at once. The new worker then
                // starts, and this method does not wait for it.
                th.join();
                th.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void carProv(int cod) {
        // Reloads every supplier, calling DAOProveedores.listaProveedores with null, and formats
        // each as code - trimmed name.
        this.cmbProveedor.removeAllItems();
        List<ProveedoresVO> lis = DAOProveedores.listaProveedores(null);
        int index = 0;
        int i = 0;
        for (ProveedoresVO pro : lis) {
            this.cmbProveedor.addItem(pro.getCodigo() + " - " + this.ut.trim(pro.getDescripiocn()));
            // If cod 7 matches the third supplier, index becomes 2. A cod of 0 or an unknown code
            // leaves the first item selected, which needs at least one supplier loaded.
            if (cod > 0 && pro.getCodigo() == cod) {
                index = i;
            }
            i++;
        }
        this.cmbProveedor.setSelectedIndex(index);
    }

    private void carCategoria() {
        List<CategoriasVO> liscategoria = DAOCategoria.Listar();
        for (CategoriasVO cat : liscategoria) {
            // Same code - description form the workers split on " - ".
            cmbCategoria.addItem(cat.getCodigo() + " - " + cat.getDescripcion());
        }
    }

    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Stores the user whose name the printed report shows.
        us = usua;
    }

    public void buscaProveedor(int codigo) {
        // Reloads the supplier list and selects the supplier with this code, as traced in carProv.
        // It does not tick chkProveedor, so the search filter stays as it was.
        carProv(codigo);
    }

    //Funcao que nao deixa editar tabela que nao seja na da coluna 6
    public class MiModelo extends DefaultTableModel {

        @Override
        public boolean isCellEditable(int row, int column) {
            // Column 6 is also the only column act copies back into lisproducto.
            if (column == 6) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * For each table row, finds the entry in lisproducto with the same trimmed code and copies
     * column 6 into it. If no code matches, index stays 0 and the first entry receives the value.
     * The loop is bounded by the list size and expects the table to have at least that many rows.
     */
    private void act() {
        for (int row = 0; row < lisproducto.size(); row++) {
            // The cast holds because every row is built from String arrays.
            String cod = (String) tabla1.getValueAt(row, 0);
            int i = 0;
            int index = 0;
            // Example: list codes A, B, C and table rows A, C, B. Row 1 holds C, found at index 2,
            // so lisproducto entry 2 gets row 1's column 6.
            for (String[] dat : lisproducto) {
                if (ut.trim(dat[0]).equals(ut.trim(cod))) {
                    index = i;
                    break;
                }
                i++;
            }
            lisproducto.get(index)[6] = (String) tabla1.getValueAt(row, 6);
        }
    }

    private String ultCodPedido() {
        try {
            String num = "0";
            java.sql.Connection conn = Conexion.conectar();
            // MAX over an empty table still returns one row holding NULL, so num becomes null
            // then, the same value returned on error. The initial 0 survives only if no row comes
            // back.
            String sql = "select max(cpc_codigo) as codigo from pedidoscompracab";
            java.sql.ResultSet rs = conn.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                num = rs.getString("codigo");
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return num;
        } catch (Exception e) {
            // Any failure shows a message and returns null.
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo .!");
            e.printStackTrace();
            return null;
        }
    }

    private void thn() {
        // Builds the worker btnBuscar runs. Unlike the other copies, it parses the deposit inside
        // the try, so a parse error is logged, and it applies the stock-zero filter when the
        // minimum filter is off.
        th = new Thread() {

            @Override
            public void run() {
                try {
                    DB1.conecta();
                    String cods = cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString();
                    String[] tems = cods.split(" - ");
                    int dep = Integer.parseInt(tems[0]);
                    lisproducto = new ArrayList<>();
                    String sql = " select pro_codigo,pro_codori,pro_detalle,pro_minimo, ";
                    sql = sql + " pro_coststo, ub_descri, prov_descr,"
                            + " (CASE "
                        + "WHEN (select max(com_nro) from compra_con where com_codpro = pro_codori)>(select max(com_nro) from compra_cre where com_codpro = pro_codori)"
                        + "then (select com_cant from compra_con where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori))"
                        + " else CASE WHEN (select com_cant from compra_cre where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) IS NULL"
                        + " THEN (select com_cant from compra_con where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori))"
                        + " ELSE (select com_cant from compra_cre where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) END end)"
                        + " as ultcompra,(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0) as cantidad, (select sum(det_cantidad) from ventadet where det_codprod=pro_codori and det_borrado=0) as vcantidad  "
                            + " from productos left join "
                            + " depstock on sto_codprod = pro_codori left join ubicacion on pro_ubicacion=ub_cod left join proveedores on pro_codprov=prov_cod "
                            + " where sto_deposito=" + dep;
                    if (chkMinimo.isSelected()) {
                        sql = sql + " and pro_minimo>=(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0)";
                    } else if (jCheckBoxStock0.isSelected()) {
                        sql = sql + " and (select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0) <= 0";
                    }
                    if (chkCategoria.isSelected()) {
                        String cod = (String) cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
                        String[] t = cod.split(" - ");
                        sql = sql.concat(" and pro_categoria=" + Integer.parseInt(t[0]));
                    }
                    if (chkProveedor.isSelected()) {
                        String cod = (String) cmbProveedor.getItemAt(cmbProveedor.getSelectedIndex());
                        String[] t = cod.split(" - ");
                        sql = sql.concat(" and pro_codprov=" + Integer.parseInt(t[0]));
                    }
                    sql = sql.concat("  and pro_borrado = 0 order by pro_detalle limit 200");
                    DB1.executeSQLQuery(sql);
                    while (DB1.resultset.next()) {
                        String[] dat = new String[9];
                        dat[0] = ut.trim(DB1.resultset.getString("pro_codori"));
                        dat[1] = ut.trim(DB1.resultset.getString("pro_detalle"));
                        dat[2] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("pro_coststo"), cmbMoneda.getSelectedIndex()));
                        dat[3] = ut.cambDecimal(ut.aCambio(DB1.resultset.getDouble("ultcompra"), cmbMoneda.getSelectedIndex()));
                        dat[4] = ut.cambDecimal(DB1.resultset.getDouble("vcantidad"));
                        dat[5] = ut.cambDecimal(DB1.resultset.getDouble("cantidad"));
                        dat[6] = "";
                        dat[7] = ut.trim(DB1.resultset.getString("ub_descri"));
                        dat[8] = ut.trim(DB1.resultset.getString("prov_descr"));
                        
                        // Table and list grow together, so their indexes match for act and
                        // btnEliminar.
                        modelo.addRow(dat);
                        lisproducto.add(dat);
                    }
                    stop();
                } catch (Exception e) {
                    e.printStackTrace();
                    ut.errorTxt(e.getMessage(), "formulario busca productos metodo buscar final");
                } finally {
                    DB1.desconecta();
                    // Disposing c unblocks btnBuscarActionPerformed, which is waiting on c.show.
                    c.dispose();
                }

            }
        };
    }

    /**
     * True when any row's column 5, the stock, is non-blank and numeric according to ut.isNumero.
     * The loop checks every row without stopping early.
     */
    private boolean veriProds() {
        boolean f = false;
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            if (ut.trim((String) modelo.getValueAt(i, 5)).length() > 0 && ut.isNumero((String) modelo.getValueAt(i, 5))) {
                f = true;
            }
        }
        return f;
    }
}
