/*
 * Provides a modal Swing dialog for loading spare-part products into inventory, and for editing
 * them. A barcode lookup through DAOProductos_repuesto decides the mode. An unknown code opens the
 * fields for a new entry. A known code fills and locks the fields until Modificar unlocks them.
 * All form components and the session values (usuario, conf, cerrarPasar, noHabilitarStock,
 * OPERACION) are static, so the static helpers (pasarID, the addItem loaders, setEnable,
 * iniciarAgregar) can drive whichever instance is on screen. Guardar builds a Productos_repuestoVO
 * from the fields and either inserts it or modifies it. Login must set usuario before a save, and
 * codigoProducto must be set before the window opens if a product is to be preloaded.
 */
package formularios.Repuestos;

import Controler.DAOLocalizacion_Repuesto;
import Controler.DAOPanControl;
import Controler.DAOProductos_repuesto;
import Controler.DAOProveedor_respuesto;
import Controler.DAOUbicacion_repuesto;

import Model.Localizacion_repuestoVO;
import Model.PanControlVO;
import Model.Productos_repuestoVO;
import Model.Proveedor_respuestoVO;
import Model.Ubicacion_repuestoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RepCodbarra;
import Util.utGen;

import com.toedter.components.JSpinField;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * Implements InterfaceSeguridad only through Login, which stores the caller's user id in the
 * static usuario. Every instance therefore shares one user, and the same is true of all the static
 * components declared at the bottom of the class.
 */
public class AdministrarProductosRepuesto extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * When this is non-empty at the moment the window opens, formWindowOpened passes it to
     * pasarID, so the dialog starts with that product loaded. The constructor resets it to "", so
     * a caller must set it after construction and before showing the dialog.
     */
    private String codigoProducto = "";

    /**
     * @return the codigoProducto
     */
    public String getCodigoProducto() {
        return codigoProducto;
    }

    /**
     * @param codigoProducto the codigoProducto to set
     */
    public void setCodigoProducto(String codigoProducto) {
        this.codigoProducto = codigoProducto;
    }

    /**
     * Static entry point that loads a product by barcode into the static fields. Unlike the Enter
     * handler on the barcode field, it uses the code exactly as given: no trimming, no
     * upper-casing and no quote replacement.
     */
    static void pasarID(String codigo) {
        txtCodigoBarra.setText(codigo);
        Productos_repuestoVO producto = new Productos_repuestoVO();
        // The new instance created on the line above is replaced at once by the DAO result. A
        // getPrr_cod() of 0 is treated as "not found".
        producto = DAOProductos_repuesto.buscaProductos_repuesto(txtCodigoBarra.getText());
        if (producto.getPrr_cod() == 0) {// no existe
            // An unknown barcode unlocks the data fields and blocks Modificar. iniciarAgregar then
            // clears everything except the barcode, so the user can register the code just
            // entered.
            setEnable(true);
            btnModificar.setEnabled(false);
            iniciarAgregar();
        } else {//existe
            // A found product is shown read-only. Only Modificar is enabled, and Guardar stays off
            // until Modificar switches the form into update mode.
            setEnable(false);
            btnModificar.setEnabled(true);
            btnGuardar.setEnabled(false);
            txtCodigo.setText(producto.getPrr_cod() + "");
            txtDescripcion.setText(producto.getPrr_descripcion());
            txtStock.setText(ut.cambDecimal(producto.getPrr_stock()));
            txtStockminimo.setText(ut.cambDecimal(producto.getPrr_stockminimo()));
            txtCompra.setText(ut.cambDecimal(producto.getPrr_compra()));
            txtVenta1.setText(ut.cambDecimal(producto.getPrr_venta1()));
            txtVenta2.setText(ut.cambDecimal(producto.getPrr_venta2()));
            txtVenta3.setText(ut.cambDecimal(producto.getPrr_venta3()));
            // Reloads the ubicación list from the database and preselects the entry whose id
            // matches the product. The proveedor and localización loaders below work the same way.
            addItemMarca(producto.getPrr_ubicacion());
            addItemProveedor(producto.getPrr_proveedor());
            txtObservacion.setText(producto.getPrr_observacion());
            // Estado and tipo are stored as raw combo indexes, so the value read from the product
            // selects the entry at that position in the fixed lists built in initComponents.
            cmbEstado.setSelectedIndex(producto.getPrr_estado());
            jctipo.setSelectedIndex(producto.getPrr_tipo());
            txtoriginal.setText(producto.getPrr_cod_original());
            addItemlocalizacion(producto.getPrr_localizacion());
        }
    }

    /**
     * Creates new form AdministrarProductosRepuesto
     */
    public AdministrarProductosRepuesto(javax.swing.JDialog parent, boolean modal) {
        // initComponents must run before the loaders, because the static combos they fill are
        // created there.
        super(parent, modal);
        initComponents();
        codigoProducto = "";
        // Passing 0 fills each combo and leaves its "SELECCIONA" placeholder selected, unless some
        // list entry happens to have id 0.
        addItemMarca(0);
        addItemProveedor(0);
        addItemlocalizacion(0);
    }

    /**
     * Rebuilds cmbUbicacion as a "SELECCIONA" String followed by one Ubicacion_repuestoVO per row,
     * then selects the row whose id equals codigo. The placeholder is a String and the rows are
     * VOs, which is what lets valido and save tell "nothing chosen" from a real choice by casting
     * the selected item.
     */
    public static void addItemMarca(int codigo) {
        cmbUbicacion.removeAllItems();
        cmbUbicacion.addItem("SELECCIONA");
        java.util.List<Ubicacion_repuestoVO> lista = DAOUbicacion_repuesto.listarUbicacion_repuesto();
        int mostrar = -1;
        // With duplicate ids the last match wins. With an empty list only the placeholder remains
        // and it is selected.
        for (int i = 0; i < lista.size(); i++) {
            Ubicacion_repuestoVO c = lista.get(i);
            if (codigo == c.getUbr_id()) {
                mostrar = i;
            }
            cmbUbicacion.addItem(c);
        }
        if (mostrar >= 0) {
            // The +1 skips the placeholder at index 0. Example: rows with ids 4, 7 and 9 and
            // codigo 7 give mostrar = 1, so index 2 is selected, which is the VO with id 7.
            cmbUbicacion.setSelectedIndex(mostrar + 1);

        } else {
            cmbUbicacion.setSelectedIndex(0);

        }

    }

    /**
     * Same scheme as addItemMarca, applied to cmbProveedor and matched on getPrr_id(). Index 0 is
     * the placeholder, and the matching supplier sits at its list position plus one.
     */
    public static void addItemProveedor(int codigo) {
        cmbProveedor.removeAllItems();
        cmbProveedor.addItem("SELECCIONA");
        java.util.List<Proveedor_respuestoVO> lista = DAOProveedor_respuesto.listarProveedor_respuesto();
        int mostrar = -1;
        for (int i = 0; i < lista.size(); i++) {
            Proveedor_respuestoVO c = lista.get(i);
            if (codigo == c.getPrr_id()) {
                mostrar = i;
            }
            cmbProveedor.addItem(c);
        }
        if (mostrar >= 0) {
            cmbProveedor.setSelectedIndex(mostrar + 1);

        } else {
            cmbProveedor.setSelectedIndex(0);

        }
    }

    /**
     * Same scheme again, applied to jClocalizacion with the rows from DAOLocalizacion_Repuesto and
     * matched on getLr_id().
     */
    public static void addItemlocalizacion(int codigo) {
        jClocalizacion.removeAllItems();
        jClocalizacion.addItem("SELECCIONA");
        java.util.List<Localizacion_repuestoVO> lista = DAOLocalizacion_Repuesto.listarUbicacion_repuesto();
        int mostrar = -1;
        for (int i = 0; i < lista.size(); i++) {
            Localizacion_repuestoVO c = lista.get(i);
            if (codigo == c.getLr_id()) {
                mostrar = i;
            }
            jClocalizacion.addItem(c);
        }
        if (mostrar >= 0) {
            jClocalizacion.setSelectedIndex(mostrar + 1);

        } else {
            jClocalizacion.setSelectedIndex(0);

        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtCodigoBarra = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtStock = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtStockminimo = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtCompra = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtVenta1 = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtVenta2 = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnModificar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jSpinField1 = new com.toedter.components.JSpinField();
        cmbUbicacion = new javax.swing.JComboBox<>();
        jLabel10 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        cmbProveedor = new javax.swing.JComboBox<>();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        cmbEstado = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtObservacion = new javax.swing.JTextArea();
        jLabel14 = new javax.swing.JLabel();
        txtVenta3 = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        jctipo = new javax.swing.JComboBox<>();
        jLabel16 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jClocalizacion = new javax.swing.JComboBox();
        jLabel17 = new javax.swing.JLabel();
        txtoriginal = new javax.swing.JTextField();

        // Closing the window only disposes the dialog. The standalone main adds its own listener
        // that exits the process.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            // formWindowOpened runs once, when the dialog first becomes visible. It resets the
            // form and then preloads codigoProducto if one was given.
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Lets the F-key shortcuts in botonGen work even when the dialog itself has keyboard
        // focus.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // Every component is placed by fixed x, y, width and height. Moving a field means editing
        // its constraint numbers, since nothing reflows.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 204));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("INVENTARIO INICIAL - CARGA DE REPUESTOS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, 20));

        jLabel2.setText("NRO INTERNO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 40, 110, 20));

        txtCodigo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The internal number is never editable. A black disabled color keeps the next or loaded
        // number readable while the field is disabled.
        txtCodigo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCodigo.setEnabled(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 40, 190, -1));

        jLabel3.setText("CÓDIGO DE BARRA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 120, 20));

        txtCodigoBarra.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCodigoBarra.setDisabledTextColor(new java.awt.Color(0, 102, 0));
        // The barcode is upper-cased both as each key is typed and again on focus loss, which also
        // catches pasted text.
        txtCodigoBarra.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoBarraFocusLost(evt);
            }
        });
        txtCodigoBarra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodigoBarra, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 160, -1));

        jLabel4.setText("DESCRIPCIÓN:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 120, 20));

        txtDescripcion.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtDescripcion.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // Like the other data fields, this starts disabled. It becomes editable only through
        // setEnable(true), after a barcode lookup misses or after Modificar.
        txtDescripcion.setEnabled(false);
        txtDescripcion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDescripcionFocusGained(evt);
            }
        });
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 130, 460, -1));

        jLabel5.setText("STOCK:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 120, 20));

        txtStock.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtStock.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtStock.setEnabled(false);
        // Each numeric field selects all its text on focus gain, reformats on every key release,
        // and normalizes empty or partial input on focus loss.
        txtStock.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtStockFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtStockFocusLost(evt);
            }
        });
        txtStock.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtStockKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtStockKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtStockKeyTyped(evt);
            }
        });
        getContentPane().add(txtStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 160, 160, -1));

        jLabel6.setText("STOCK MINIMO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 120, 20));

        txtStockminimo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtStockminimo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtStockminimo.setEnabled(false);
        txtStockminimo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtStockminimoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtStockminimoFocusLost(evt);
            }
        });
        txtStockminimo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtStockminimoActionPerformed(evt);
            }
        });
        txtStockminimo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtStockminimoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtStockminimoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtStockminimoKeyTyped(evt);
            }
        });
        getContentPane().add(txtStockminimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 190, 160, -1));

        jLabel7.setText("PRECIO COMPRA:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 120, 20));

        txtCompra.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtCompra.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCompra.setEnabled(false);
        txtCompra.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCompraFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCompraFocusLost(evt);
            }
        });
        txtCompra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCompraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCompraKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCompraKeyTyped(evt);
            }
        });
        getContentPane().add(txtCompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 220, 160, -1));

        jLabel8.setText("P. DE VENTA 1 HVN:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 120, 20));

        txtVenta1.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtVenta1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtVenta1.setEnabled(false);
        txtVenta1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVenta1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVenta1FocusLost(evt);
            }
        });
        txtVenta1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVenta1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtVenta1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVenta1KeyTyped(evt);
            }
        });
        getContentPane().add(txtVenta1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 250, 160, -1));

        // Label and field variable names do not line up here. jLabel9 reads UBICACION and sits
        // beside cmbUbicacion at y 340, while txtVenta2 at y 280 is labelled by jLabel10.
        jLabel9.setText("UBICACION:");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 340, 120, 20));

        txtVenta2.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtVenta2.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtVenta2.setEnabled(false);
        txtVenta2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVenta2FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVenta2FocusLost(evt);
            }
        });
        txtVenta2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVenta2KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtVenta2KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVenta2KeyTyped(evt);
            }
        });
        getContentPane().add(txtVenta2, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 280, 160, 20));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 500, 150, 50));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 500, 150, 50));

        btnModificar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save-as.png"))); // NOI18N
        btnModificar.setText("F6 MODIFICAR");
        btnModificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnModificarActionPerformed(evt);
            }
        });
        btnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnModificarKeyPressed(evt);
            }
        });
        getContentPane().add(btnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 500, 150, 50));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 500, 150, 50));

        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton5.setText("BUSCAR");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 70, 110, 20));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        jButton1.setText("IMPRIMIR CODIGO BARRA");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 70, 190, 20));

        // Sets how many copies of the barcode label one press of IMPRIMIR CODIGO BARRA produces.
        // It defaults to one.
        jSpinField1.setValue(1);
        getContentPane().add(jSpinField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 70, 50, -1));

        cmbUbicacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbUbicacionFocusLost(evt);
            }
        });
        cmbUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUbicacionKeyPressed(evt);
            }
        });
        getContentPane().add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 340, 250, -1));

        jLabel10.setText("PRECIO DE VENTA 2:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 120, 20));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 340, 40, 20));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 370, 40, 20));

        jLabel11.setText("PROVEEDOR:");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 370, 120, 20));

        cmbProveedor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbProveedorFocusLost(evt);
            }
        });
        cmbProveedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbProveedorKeyPressed(evt);
            }
        });
        getContentPane().add(cmbProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 370, 250, -1));

        jLabel12.setText("ESTADO:");
        getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 160, 90, 20));

        jLabel13.setText("OBSERVACION:");
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, 100, 20));

        // The order of these entries is part of the stored data. The selected index (0 =
        // placeholder, 1, 2) is saved as prr_estado, so inserting or reordering entries changes
        // the meaning of existing rows.
        cmbEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "--SELECCIONAR--", "NUEVO", "USADO" }));
        cmbEstado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbEstadoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 160, 190, -1));

        txtObservacion.setColumns(20);
        txtObservacion.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtObservacion.setRows(1);
        txtObservacion.setTabSize(1);
        txtObservacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtObservacionKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(txtObservacion);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 400, 460, 70));

        jLabel14.setText("PRECIO DE VENTA 3:");
        getContentPane().add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, 120, 20));

        txtVenta3.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtVenta3.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtVenta3.setEnabled(false);
        txtVenta3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVenta3FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVenta3FocusLost(evt);
            }
        });
        txtVenta3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVenta3KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtVenta3KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVenta3KeyTyped(evt);
            }
        });
        getContentPane().add(txtVenta3, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 310, 160, 20));

        jLabel15.setText("TIPO:");
        getContentPane().add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 200, 70, 20));

        // As with cmbEstado, the index is saved directly as prr_tipo, and index 0 is the
        // unselected placeholder.
        jctipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "--SELECCIONAR--", "REP. JAPON", "REP. SCANIA" }));
        jctipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jctipoKeyPressed(evt);
            }
        });
        getContentPane().add(jctipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 200, 190, -1));

        jLabel16.setText("ESTANTE:");
        getContentPane().add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 240, -1, 20));

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 240, 40, 20));

        // jClocalizacion is declared as a raw JComboBox, because it holds both the String
        // placeholder and Localizacion_repuestoVO rows.
        jClocalizacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jClocalizacionFocusLost(evt);
            }
        });
        jClocalizacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jClocalizacionKeyPressed(evt);
            }
        });
        getContentPane().add(jClocalizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 240, 190, -1));

        jLabel17.setText("CODIGO ORIGINAL:");
        getContentPane().add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 110, 20));

        txtoriginal.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtoriginal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtoriginal.setEnabled(false);
        txtoriginal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtoriginalFocusGained(evt);
            }
        });
        // Pressing Enter in the original-code field fires this action, which moves focus to the
        // description. That makes it the first step of the keyboard chain for a new entry.
        txtoriginal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtoriginalActionPerformed(evt);
            }
        });
        txtoriginal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtoriginalKeyPressed(evt);
            }
        });
        getContentPane().add(txtoriginal, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 170, -1));

        setSize(new java.awt.Dimension(701, 602));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();// cierra la ventana
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * iniciar does not touch the enabled state of Guardar, so Cancelar re-enables it here. This
     * covers the case where the form was showing a locked existing product.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        iniciar();
        btnGuardar.setEnabled(true);
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // The reset comes first so that the next internal number and the blank fields are in
        // place. Only then does pasarID overwrite them with a preloaded product.
        iniciar();
        if (!codigoProducto.equals("")) {
            pasarID(codigoProducto);
        }
    }//GEN-LAST:event_formWindowOpened

    /**
     * Checks, in order, the barcode, the description, the ubicación and the estado. On the first
     * failure it shows a message, focuses the offending field and returns false. Proveedor,
     * localización and tipo are not required here.
     */
    private boolean valido() {
        boolean volver = false;
        if (txtCodigoBarra.getText().length() > 0) {
            volver = true;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Codigo Barra no pueder vacío");
            txtCodigoBarra.requestFocus();
            return volver;
        }

        if (txtDescripcion.getText().length() > 0) {
            volver = true;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Descripcion no pueder vacío");
            txtDescripcion.requestFocus();
            return volver;
        }
        try {
            // This validates by casting. When the placeholder String is selected the cast throws
            // ClassCastException and the catch reports the field as empty. A selected
            // Ubicacion_repuestoVO passes.
            Ubicacion_repuestoVO obj = (Ubicacion_repuestoVO) cmbUbicacion.getSelectedItem();
            volver = true;

        } catch (Exception e) {
            volver = false;
            cmbUbicacion.requestFocus();
            JOptionPane.showMessageDialog(null, "Ubicacion no pueder vacío");
            return volver;
        }

        // Index 0 is "--SELECCIONAR--", so only NUEVO (1) or USADO (2) pass.
        if (cmbEstado.getSelectedIndex() > 0) {
            volver = true;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Seleccionar estado");
            cmbEstado.requestFocus();
            return volver;
        }
        return volver;
    }

    /**
     * Copies every field into a new Productos_repuestoVO and then chooses insert or update from
     * the text on btnGuardar. Numeric fields go back through ut.cambNumero, the inverse of the
     * cambDecimal formatting used when loading.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        if (valido()) {
            Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();
            // Only the barcode is trimmed. The description, observation and original code are
            // saved exactly as typed.
            productos_repuesto.setPrr_codigo(txtCodigoBarra.getText().trim());
            productos_repuesto.setPrr_descripcion(txtDescripcion.getText());
            productos_repuesto.setPrr_stock(ut.cambNumero(txtStock.getText()));
            productos_repuesto.setPrr_stockminimo(ut.cambNumero(txtStockminimo.getText()));
            productos_repuesto.setPrr_compra(ut.cambNumero(txtCompra.getText()));
            productos_repuesto.setPrr_venta1(ut.cambNumero(txtVenta1.getText()));
            productos_repuesto.setPrr_venta2(ut.cambNumero(txtVenta2.getText()));
            productos_repuesto.setPrr_venta3(ut.cambNumero(txtVenta3.getText()));
            // Creation and modification audit fields both get the current user, date and machine
            // name. A modify call therefore receives fresh creation values too, and what the DAO
            // keeps of them is decided there.
            productos_repuesto.setPrr_usuario(usuario);
            productos_repuesto.setPrr_fechaingreso(ut.fechaActual());
            productos_repuesto.setPrr_maquina(ut.nombrePC());
            productos_repuesto.setPrr_usuariomodificado(usuario);
            productos_repuesto.setPrr_fechamodificado(ut.fechaActual());
            productos_repuesto.setPrr_maquinamodificado(ut.nombrePC());
            productos_repuesto.setPrr_borrado(0);
            // The deposit comes from conf, which is loaded once when the class is first used. A
            // change to the control-panel row is not seen until the program restarts.
            productos_repuesto.setPrr_deposito(conf.getPc_deposito());
            productos_repuesto.setPrr_observacion(txtObservacion.getText());
            productos_repuesto.setPrr_tipo(jctipo.getSelectedIndex());
            productos_repuesto.setPrr_cod_original(txtoriginal.getText());
            try {
                // Proveedor is optional. The placeholder fails the cast and is stored as 0, and
                // localización below follows the same rule.
                Proveedor_respuestoVO proveedores = (Proveedor_respuestoVO) cmbProveedor.getSelectedItem();
                productos_repuesto.setPrr_proveedor(proveedores.getPrr_id());
            } catch (Exception e) {
                productos_repuesto.setPrr_proveedor(0);
            }
            try {
                Localizacion_repuestoVO localizacion = (Localizacion_repuestoVO) jClocalizacion.getSelectedItem();
                productos_repuesto.setPrr_localizacion(localizacion.getLr_id());
            } catch (Exception e) {
                productos_repuesto.setPrr_localizacion(0);
            }
            productos_repuesto.setPrr_estado(cmbEstado.getSelectedIndex());

            // Safe to cast without a catch only because valido has already rejected the
            // placeholder String for this combo.
            Ubicacion_repuestoVO ubicacion
                    = (Ubicacion_repuestoVO) cmbUbicacion.getSelectedItem();
            productos_repuesto.setPrr_ubicacion(ubicacion.getUbr_id());
            // The button caption is the mode flag. iniciar and iniciarAgregar set it to "F5
            // GUARDAR" for insert, and Modificar sets it to "ACTUALIZAR", so changing either
            // caption changes which branch runs.
            if (btnGuardar.getText().equals("F5 GUARDAR")) {
                // The next code is recomputed from the database at save time instead of trusting
                // the preview set by iniciar. Example: if max() returns 41, the product is
                // inserted with prr_cod 42 and the field shows 42.
                txtCodigo.setText(DAOProductos_repuesto.max() + 1 + "");
                productos_repuesto.setPrr_cod(Integer.parseInt(txtCodigo.getText()));

                if (DAOProductos_repuesto.insert(productos_repuesto)) {
                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    // A value of 1 in cerrarPasar makes a successful insert close the dialog. The
                    // new product code is left in cerrarPasar, where code that opened the dialog
                    // can read it once the modal call returns.
                    if (cerrarPasar == 1) {
                        cerrarPasar = productos_repuesto.getPrr_cod();
                        this.dispose();
                    }
                    // The form is reset after every successful insert, even when the dialog has
                    // just been disposed.
                    iniciar();

                }
            } else {
                //modificar
                productos_repuesto.setPrr_cod(Integer.parseInt(txtCodigo.getText()));
                if (DAOProductos_repuesto.modify(productos_repuesto)) {
                    iniciar();
                    JOptionPane.showMessageDialog(null, "Modificado correctamente!");
                }
            }
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    /**
     * Switches a loaded product into edit mode. It unlocks the fields, swaps Guardar to the
     * "ACTUALIZAR" caption that selects the modify branch, and sets OPERACION to 1.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnModificarActionPerformed
        OPERACION = 1;
        setEnable(true);
        btnModificar.setEnabled(false);
        btnGuardar.setEnabled(true);
        btnGuardar.setText("ACTUALIZAR");
        OPERACION = 1;
        txtDescripcion.requestFocus();
        // setEnable has just unlocked the barcode as well, so the code itself can be changed while
        // editing.
        txtCodigoBarra.setEnabled(true);
        // This must come after setEnable. setEnable applied noHabilitarStock to txtStock, and
        // modificar then overrides that with the per-user rule.
        modificar();
    }//GEN-LAST:event_btnModificarActionPerformed

    /**
     * On Enter it normalizes the barcode before the lookup: trim, upper-case, and each ' replaced
     * by -. Example: " ab'12" becomes "AB-12".
     */
    private void txtCodigoBarraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoBarraKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            String buscar = txtCodigoBarra.getText().trim().toUpperCase();
            buscar = buscar.replaceAll("'", "-");
            Productos_repuestoVO producto = new Productos_repuestoVO();
            producto = DAOProductos_repuesto.buscaProductos_repuesto(buscar);
            // When nothing is found, the normalized string is not written back, so the field keeps
            // the text as typed and Guardar later trims it.
            if (producto.getPrr_cod() == 0) {// no existe
                setEnable(true);
                btnModificar.setEnabled(false);
                iniciarAgregar();
            } else {//existe
                // When the product is found, the normalized code replaces what was typed, so the
                // field matches the stored barcode.
                txtCodigoBarra.setText(buscar);
                setEnable(false);
                btnModificar.setEnabled(true);
                btnGuardar.setEnabled(false);
                txtCodigo.setText(producto.getPrr_cod() + "");
                txtDescripcion.setText(producto.getPrr_descripcion());
                txtStock.setText(ut.cambDecimal(producto.getPrr_stock()));
                txtStockminimo.setText(ut.cambDecimal(producto.getPrr_stockminimo()));
                txtCompra.setText(ut.cambDecimal(producto.getPrr_compra()));
                txtVenta1.setText(ut.cambDecimal(producto.getPrr_venta1()));
                txtVenta2.setText(ut.cambDecimal(producto.getPrr_venta2()));
                txtVenta3.setText(ut.cambDecimal(producto.getPrr_venta3()));
                addItemMarca(producto.getPrr_ubicacion());
                addItemProveedor(producto.getPrr_proveedor());
                txtObservacion.setText(producto.getPrr_observacion());
                cmbEstado.setSelectedIndex(producto.getPrr_estado());
                jctipo.setSelectedIndex(producto.getPrr_tipo());
                addItemlocalizacion(producto.getPrr_localizacion());
                txtoriginal.setText(producto.getPrr_cod_original());
            }
        }
        // Runs after the Enter handling, so F5, F6, F8 and F11 also work while this field has
        // focus. The same call ends most key handlers below.
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoBarraKeyPressed

    private void txtStockminimoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtStockminimoActionPerformed
    }//GEN-LAST:event_txtStockminimoActionPerformed

    /**
     * Enter moves through the form in the order original code, description, stock, stock mínimo,
     * compra, venta 1, 2, 3, ubicación, proveedor, estado, tipo, localización, and finally
     * Guardar.
     */
    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescripcionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The stock field is skipped when noHabilitarStock is 1, because setEnable keeps it
            // disabled in that case and it could not take focus.
            if (noHabilitarStock == 1) {
                txtStockminimo.requestFocus();
            } else {
                txtStock.requestFocus();
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDescripcionKeyPressed

    private void txtStockKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtStockKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtStockminimo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtStockKeyPressed

    private void txtStockminimoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtStockminimoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCompra.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtStockminimoKeyPressed

    private void txtCompraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompraKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtVenta1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCompraKeyPressed

    private void txtVenta1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtVenta2.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVenta1KeyPressed

    private void txtVenta2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta2KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtVenta3.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVenta2KeyPressed

    /**
     * Pressing Enter on a focused button clicks it, so the whole form can be worked from the
     * keyboard.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnModificarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnModificar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnModificarKeyPressed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void txtDescripcionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDescripcionFocusGained
        txtDescripcion.selectAll();
    }//GEN-LAST:event_txtDescripcionFocusGained

    /**
     * Normalizes the stock on focus loss. Empty text first becomes "0,00", then it is parsed with
     * cambNumero and formatted again with cambDecimal, so the field always shows formatted text.
     * The other numeric FocusLost handlers do the same.
     */
    private void txtStockFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtStockFocusLost
        if (txtStock.getText().equals("")) {
            txtStock.setText("0,00");

        }
        txtStock.setText(ut.cambDecimal(ut.cambNumero(txtStock.getText())));
    }//GEN-LAST:event_txtStockFocusLost

    private void txtStockminimoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtStockminimoFocusLost
        if (txtStockminimo.getText().equals("")) {
            txtStockminimo.setText("0,00");

        }
        txtStockminimo.setText(ut.cambDecimal(ut.cambNumero(txtStockminimo.getText())));
    }//GEN-LAST:event_txtStockminimoFocusLost

    private void txtCompraFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCompraFocusLost
        if (txtCompra.getText().equals("")) {
            txtCompra.setText("0,00");

        }
        txtCompra.setText(ut.cambDecimal(ut.cambNumero(txtCompra.getText())));
    }//GEN-LAST:event_txtCompraFocusLost

    private void txtStockFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtStockFocusGained
        txtStock.selectAll();
    }//GEN-LAST:event_txtStockFocusGained

    private void txtStockminimoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtStockminimoFocusGained
        txtStockminimo.selectAll();
    }//GEN-LAST:event_txtStockminimoFocusGained

    private void txtCompraFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCompraFocusGained
        txtCompra.selectAll();
    }//GEN-LAST:event_txtCompraFocusGained

    private void txtVenta1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVenta1FocusGained
        txtVenta1.selectAll();
    }//GEN-LAST:event_txtVenta1FocusGained

    private void txtVenta2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVenta2FocusGained
        txtVenta2.selectAll();
    }//GEN-LAST:event_txtVenta2FocusGained

    /**
     * Every typed key in the numeric fields goes through ut.soloDecimales, which may alter or
     * consume the event.
     */
    private void txtStockKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtStockKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtStockKeyTyped

    private void txtStockminimoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtStockminimoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtStockminimoKeyTyped

    private void txtCompraKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompraKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCompraKeyTyped

    private void txtVenta1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtVenta1KeyTyped

    private void txtVenta2KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta2KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtVenta2KeyTyped

    /**
     * Runs after each key release and rewrites the whole text through ut.mascaraDecimal, so the
     * field is reformatted as the user types.
     */
    private void txtStockKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtStockKeyReleased
        txtStock.setText(ut.mascaraDecimal(txtStock.getText()));
    }//GEN-LAST:event_txtStockKeyReleased

    private void txtStockminimoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtStockminimoKeyReleased
        txtStockminimo.setText(ut.mascaraDecimal(txtStockminimo.getText()));
    }//GEN-LAST:event_txtStockminimoKeyReleased

    private void txtCompraKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompraKeyReleased
        txtCompra.setText(ut.mascaraDecimal(txtCompra.getText()));
    }//GEN-LAST:event_txtCompraKeyReleased

    private void txtVenta1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta1KeyReleased
        txtVenta1.setText(ut.mascaraDecimal(txtVenta1.getText()));
    }//GEN-LAST:event_txtVenta1KeyReleased

    private void txtVenta2KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta2KeyReleased
        txtVenta2.setText(ut.mascaraDecimal(txtVenta2.getText()));
    }//GEN-LAST:event_txtVenta2KeyReleased

    private void txtVenta1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVenta1FocusLost
        if (txtVenta1.getText().equals("")) {
            txtVenta1.setText("0,00");

        }
        txtVenta1.setText(ut.cambDecimal(ut.cambNumero(txtVenta1.getText())));
    }//GEN-LAST:event_txtVenta1FocusLost

    private void txtVenta2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVenta2FocusLost
        if (txtVenta2.getText().equals("")) {
            txtVenta2.setText("0,00");

        }
        txtVenta2.setText(ut.cambDecimal(ut.cambNumero(txtVenta2.getText())));
    }//GEN-LAST:event_txtVenta2FocusLost

    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Opens the product search dialog modally with 0 as its third argument. This handler reads
        // nothing back from it afterwards.
        FormBuscadorProRepuesto dialog = new FormBuscadorProRepuesto(null, true, 0);
        dialog.show();
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Prints barcode labels only when both the barcode and the description are non-empty. Each
     * label row is description, barcode and venta 1 price, repeated once for each copy set in
     * jSpinField1.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if (txtCodigoBarra.getText().trim().length() > 0) {
            if (txtDescripcion.getText().trim().length() > 0) {
                java.util.List<String[]> lis = new ArrayList<>();
                // Example: a spinner value of 3 adds three identical rows. A value of 0 or less
                // leaves the list empty, and the report is still run with it.
                for (int i = 0; i < jSpinField1.getValue(); i++) {
                    String[] dat = {txtDescripcion.getText(), txtCodigoBarra.getText(), txtVenta1.getText()};// nombre, codigo barra, precio
                    lis.add(dat);
                }
                // Doubling each single quote keeps the barcode a single SQL string literal in the
                // statements below. For example, A'B becomes 'A''B'.
                String codigoSql = txtCodigoBarra.getText().replace("'", "''");
                try {
                    RepCodbarra r = new RepCodbarra();
                    r.runReport60x30(lis);
                    // The printed flag is set only after runReport60x30 returns normally. Any
                    // exception from the report goes to the catch, which writes 0 instead.
                    ut.executeSQL("UPDATE productos_repuesto SET  prr_impreso=1 WHERE prr_codigo='" + codigoSql + "'");
                } catch (Exception e) {
                    ut.executeSQL("UPDATE productos_repuesto SET  prr_impreso=0 WHERE prr_codigo='" + codigoSql + "'");
                }

            }
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void txtCodigoBarraFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoBarraFocusLost
        // Upper-cases the whole text on focus loss, covering text that reached the field without
        // going through keyTyped, such as a paste.
        aMayuscula();
    }//GEN-LAST:event_txtCodigoBarraFocusLost

    private void txtCodigoBarraKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoBarraKeyReleased

    }//GEN-LAST:event_txtCodigoBarraKeyReleased

    private void txtCodigoBarraKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoBarraKeyTyped
        // Changes the character inside the key event before the field inserts it, so lower-case
        // letters appear upper-case as they are typed.
        aMayuscula(evt);
    }//GEN-LAST:event_txtCodigoBarraKeyTyped

    private void cmbUbicacionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbUbicacionFocusLost
    }//GEN-LAST:event_cmbUbicacionFocusLost

    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUbicacionKeyPressed
        // Assumes the combo's editor component is a JTextField, which holds for the default Swing
        // combo editor.
        final javax.swing.JTextField editorcomp = (javax.swing.JTextField) cmbUbicacion.getEditor().getEditorComponent();

        editorcomp.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                int index = 0;
                for (int i = 0; i < cmbUbicacion.getItemCount() - 1; i++) {
                    if (cmbUbicacion.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }

                }
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbProveedor.requestFocus();
                }

            }
        });
        // Once this is set, the combo stays editable with autocomplete attached. If the user's
        // typed text ends up as the selected item, it is a String, and valido then rejects it as
        // an empty ubicación.
        cmbUbicacion.setEditable(true);
        AutoCompleteDecorator.decorate(cmbUbicacion);
        // Hiding and then showing the popup makes the list reopen after the decorator has been
        // attached.
        cmbUbicacion.hidePopup();
        cmbUbicacion.showPopup();
        // Enter moves on to the proveedor combo, following the keyboard order of the form.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbProveedor.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbUbicacionKeyPressed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Opens the ubicación maintenance dialog as the current user. show() blocks until it
        // closes, and the list is then reloaded from the database.
        FormAdministrarUbicacionRepuesto dialog = new FormAdministrarUbicacionRepuesto(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
        // Reloading with 0 discards the previous selection and returns the combo to the
        // placeholder, so the user must choose again after adding a location.
        addItemMarca(0);
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Same flow for suppliers: maintain them in a modal dialog, then reload cmbProveedor with
        // nothing selected.
        FormAdministrarProveedorRepuesto dialog = new FormAdministrarProveedorRepuesto(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
        addItemProveedor(0);
    }//GEN-LAST:event_jButton3ActionPerformed

    private void cmbProveedorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbProveedorFocusLost
    }//GEN-LAST:event_cmbProveedorFocusLost

    /**
     * Same editable autocomplete setup as cmbUbicacion, except that Enter moves on to cmbEstado.
     */
    private void cmbProveedorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbProveedorKeyPressed
        final javax.swing.JTextField editorcomp = (javax.swing.JTextField) cmbProveedor.getEditor().getEditorComponent();

        editorcomp.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                int index = 0;
                for (int i = 0; i < cmbProveedor.getItemCount() - 1; i++) {
                    if (cmbProveedor.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }

                }
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbEstado.requestFocus();
                }

            }
        });
        // As with cmbUbicacion, a typed String left as the selection fails the VO cast when
        // saving, and the supplier is then stored as 0.
        cmbProveedor.setEditable(true);
        AutoCompleteDecorator.decorate(cmbProveedor);
        cmbProveedor.hidePopup();
        cmbProveedor.showPopup();
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbEstado.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbProveedorKeyPressed

    private void txtObservacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtObservacionKeyPressed
        // Observación is last in the chain, and Enter jumps straight to Guardar. Because Enter is
        // consumed here, a new line cannot be entered with Enter.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtObservacionKeyPressed

    private void txtVenta3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVenta3FocusGained
    }//GEN-LAST:event_txtVenta3FocusGained

    private void txtVenta3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVenta3FocusLost
        // Venta 3 follows the same empty-to-"0,00" and reformat rule as the other prices.
        if (txtVenta3.getText().equals("")) {
            txtVenta3.setText("0,00");

        }
        txtVenta3.setText(ut.cambDecimal(ut.cambNumero(txtVenta3.getText())));
    }//GEN-LAST:event_txtVenta3FocusLost

    private void txtVenta3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta3KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // After the last price, Enter leaves the text fields and continues in the ubicación
            // combo.
            cmbUbicacion.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVenta3KeyPressed

    private void txtVenta3KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta3KeyReleased
        txtVenta3.setText(ut.mascaraDecimal(txtVenta3.getText()));
    }//GEN-LAST:event_txtVenta3KeyReleased

    private void txtVenta3KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta3KeyTyped
    }//GEN-LAST:event_txtVenta3KeyTyped

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // Localización maintenance dialog. After it closes, jClocalizacion is reloaded with
        // nothing selected.
        FormLocalizacion dialog = new FormLocalizacion(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
        addItemlocalizacion(0);
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jClocalizacionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jClocalizacionFocusLost
    }//GEN-LAST:event_jClocalizacionFocusLost

    private void jClocalizacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jClocalizacionKeyPressed
        // Localización is the last step of the combo chain, so Enter moves focus to Guardar.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
    }//GEN-LAST:event_jClocalizacionKeyPressed

    private void cmbEstadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbEstadoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jctipo.requestFocus();
        }
    }//GEN-LAST:event_cmbEstadoKeyPressed

    private void jctipoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jctipoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jClocalizacion.requestFocus();
        }
    }//GEN-LAST:event_jctipoKeyPressed

    private void txtoriginalFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtoriginalFocusGained
    }//GEN-LAST:event_txtoriginalFocusGained

    private void txtoriginalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtoriginalKeyPressed
    }//GEN-LAST:event_txtoriginalKeyPressed

    private void txtoriginalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtoriginalActionPerformed
        // Enter in the original-code field starts the data entry chain at the description.
        txtDescripcion.requestFocus();
    }//GEN-LAST:event_txtoriginalActionPerformed

    /**
     * Enables or disables all editable text fields, the barcode included. Observación and the
     * combos are not touched and stay editable in every mode.
     */
    public static void setEnable(boolean enable) {
        txtDescripcion.setEnabled(enable);
        txtStock.setEnabled(enable);
        txtStockminimo.setEnabled(enable);
        txtCompra.setEnabled(enable);
        txtVenta1.setEnabled(enable);
        txtVenta2.setEnabled(enable);
        txtVenta3.setEnabled(enable);
        txtCodigoBarra.setEnabled(enable);
        txtoriginal.setEnabled(enable);
        // noHabilitarStock set to 1 keeps the stock field locked whatever enable says. Modificar
        // later overrides this through modificar().
        if (noHabilitarStock == 1) {

            txtStock.setEnabled(false);
        } else {
            txtStock.setEnabled(enable);
        }

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch without a parent dialog. Closing the window ends the process,
            // because no other window keeps it alive.
            public void run() {
                AdministrarProductosRepuesto dialog = new AdministrarProductosRepuesto(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static JButton btnCancelar;
    /**
     * The components are static, so a second instance of this dialog would overwrite the first
     * one's references. The static helpers always act on the most recently built form.
     */
    public static JButton btnGuardar;
    public static JButton btnModificar;
    public static JButton btnSalir;
    private static JComboBox<String> cmbEstado;
    public static JComboBox cmbProveedor;
    public static JComboBox cmbUbicacion;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    public static JComboBox jClocalizacion;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane1;
    private JSpinField jSpinField1;
    public static JComboBox<String> jctipo;
    public static JTextField txtCodigo;
    public static JTextField txtCodigoBarra;
    public static JTextField txtCompra;
    public static JTextField txtDescripcion;
    private static JTextArea txtObservacion;
    public static JTextField txtStock;
    public static JTextField txtStockminimo;
    public static JTextField txtVenta1;
    public static JTextField txtVenta2;
    public static JTextField txtVenta3;
    public static JTextField txtoriginal;
    // End of variables declaration//GEN-END:variables
    public static int OPERACION = 0;
    /**
     * Set by Login. Saved as both the creating and the modifying user of a product, and checked by
     * modificar to decide stock editing.
     */
    public static int usuario;
    /**
     * Shared helper for number formatting and parsing, the current date, the machine name, and
     * running raw SQL.
     */
    public static final utGen ut = new utGen();
    /**
     * Read once when the class is initialized. Its deposit value is stamped on every saved
     * product.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    /**
     * Set to 1 by a caller to make the first successful insert close the dialog. On that insert it
     * is replaced with the new product code.
     */
    public static int cerrarPasar = 0;
    /**
     * When 1, the stock field stays disabled in setEnable, and Enter from the description skips
     * straight to stock mínimo.
     */
    public static int noHabilitarStock = 0;

    /**
     * Full reset to an empty insert form. It restores the "F5 GUARDAR" caption, previews max()+1
     * as the next internal number, zeroes all amounts and selects the placeholder in every combo.
     * It does not clear the original-code field or change the enabled state of the data fields or
     * of Guardar.
     */
    private void iniciar() {
        btnGuardar.setText("F5 GUARDAR");
        btnModificar.setEnabled(false);
        txtCodigo.setText(DAOProductos_repuesto.max() + 1 + "");
        txtCodigoBarra.setText("");
        txtDescripcion.setText("");
        txtStock.setText("0,00");
        txtStockminimo.setText("0,00");
        txtCompra.setText("0,00");
        txtVenta1.setText("0,00");
        txtVenta2.setText("0,00");
        txtVenta3.setText("0,00");
        txtObservacion.setText("");
        OPERACION = 0;
        // These calls assume the combos have already been filled by the constructor's loaders, so
        // index 0 exists.
        cmbUbicacion.setSelectedIndex(0);
        cmbProveedor.setSelectedIndex(0);
        cmbEstado.setSelectedIndex(0);
        txtCodigoBarra.setEnabled(true);
        // Focus returns to the barcode field, so the next product can be scanned or typed straight
        // away.
        txtCodigoBarra.requestFocus();
        jctipo.setSelectedIndex(0);
        jClocalizacion.setSelectedIndex(0);

    }

    /**
     * Prepares an insert after a barcode lookup misses. It keeps the barcode just entered and
     * clears the rest. Tipo and localización keep whatever was last selected.
     */
    public static void iniciarAgregar() {
        btnGuardar.setText("F5 GUARDAR");
        btnModificar.setEnabled(false);
        txtCodigo.setText(DAOProductos_repuesto.max() + 1 + "");
        txtDescripcion.setText("");
        txtObservacion.setText("");
        txtStock.setText("0,00");
        txtStockminimo.setText("0,00");
        txtCompra.setText("0,00");
        txtVenta1.setText("0,00");
        txtVenta2.setText("0,00");
        txtVenta3.setText("0,00");
        // Focus goes to the original-code field first, which starts the Enter chain for the new
        // product.
        txtoriginal.requestFocus();
        txtoriginal.setText("");
        cmbUbicacion.setSelectedIndex(0);
        cmbEstado.setSelectedIndex(0);
        cmbProveedor.setSelectedIndex(0);

        OPERACION = 0;

    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * Maps the function keys to the form buttons: F11 exits, F5 saves, F6 modifies and F8 cancels.
     * doClick on a disabled button fires no action, so a shortcut does nothing while its button is
     * disabled.
     */
    private void botonGen(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            btnModificar.doClick();
        }

        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }

    }

    /**
     * Upper-cases the whole barcode text in place.
     */
    private void aMayuscula() {
        txtCodigoBarra.setText(txtCodigoBarra.getText().toUpperCase());
    }

    /**
     * Only lower-case letters are changed. Digits, symbols and letters that are already upper-case
     * pass through unchanged.
     */
    private void aMayuscula(java.awt.event.KeyEvent evt) {
        char c = evt.getKeyChar();
        if (Character.isLowerCase(c)) {
            evt.setKeyChar(Character.toUpperCase(c));
        }
    }

    /**
     * Decides whether the stock can be edited in update mode. Only the four user codes listed here
     * get the stock field enabled, and every other user gets it locked, regardless of
     * noHabilitarStock.
     */
    public void modificar() {
        if (usuario == 1989 || usuario == 36 || usuario == 2 || usuario == 33) {
            txtStock.setEnabled(true);
        } else {
            txtStock.setEnabled(false);
        }
    }

}
