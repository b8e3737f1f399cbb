/*
 * Runs a product breakdown dialog. The user picks a source product that has stock and states how
 * much of it to use, then adds one or more derived products to a table, each with quantity, lot,
 * expiry and five prices. Enter moves focus from field to field and unlocks each one on the way,
 * and function keys reach the buttons through atajosTeclado. Lookups open short-lived connections
 * from Conexion, while grabar sends every write through CadConexion and ends with a commit or
 * rollback. The fields modelo, ut and busca are shared by these handlers.
 */
package View;

import Util.DialogoAviso;
import Util.InterfaceProductos;
import Util.TableModel;
import Util.utLib;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import jdbc.CadConexion;
import jdbc.Conexion;

/**
 * Implements InterfaceProductos so the search dialogs opened by the F3 and F4 buttons can hand a
 * chosen code back through locProducto.
 */
public class FormDesglose extends javax.swing.JDialog implements InterfaceProductos{
    /**
     * The order matters: initComponents creates the widgets, tabla installs the shared model, and
     * only then can inicializar clear its rows, lock the fields and query the next breakdown
     * number.
     */
    public FormDesglose(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("/graficos/logo.png")).getImage());
        tabla();
        inicializar();
    }

    /**
     * Builds the widget tree. The panel places its fields at fixed coordinates with
     * AbsoluteLayout, while a GroupLayout on the content pane stacks that panel above the row of
     * bottom buttons. Every listener added here only forwards to a private handler further down.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jTextFieldPricodigo = new javax.swing.JTextField();
        jLabelStock = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabelCodigo = new javax.swing.JLabel();
        jLabelDetalledesglosado = new javax.swing.JLabel();
        jTextFieldSegcodigo = new javax.swing.JTextField();
        jButtonAgregar = new javax.swing.JButton();
        jButtonEliminar = new javax.swing.JButton();
        jButtonCancelarproducto = new javax.swing.JButton();
        jButtonBuscarpri = new javax.swing.JButton();
        jButtonBuscarseg = new javax.swing.JButton();
        jTextFieldCantidad = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabelDetalleProddesglosar = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jTextFieldCantidaddesglose = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jTextFieldLote = new javax.swing.JTextField();
        jTextFieldVencimiento = new javax.swing.JFormattedTextField();
        jTextFieldPreciobase = new javax.swing.JTextField();
        jTextFieldPreciominimo = new javax.swing.JTextField();
        jTextFieldPreciomayor = new javax.swing.JTextField();
        jTextFieldPreciocredito = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jTextFieldPreciocompra = new javax.swing.JTextField();
        jButtonDetalleadesglosar = new javax.swing.JButton();
        jButtonAceptar = new javax.swing.JButton();
        jButtonSalir = new javax.swing.JButton();
        jButtonCancelar = new javax.swing.JButton();
        jButtonNuevoProducto = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DESGLOSE DE PRODUCTO");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jTable1.setFont(new java.awt.Font("Tahoma", 0, 10));
        // This four-column placeholder model is replaced by the ten-column model set up in tabla
        // when the constructor runs.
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 950, 203));

        jTextFieldPricodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts at "0", but inicializar blanks it right away. Both verificadatosconfirmar and the
        // F1 detail button treat "0" the same as an empty code.
        jTextFieldPricodigo.setText("0");
        jTextFieldPricodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldPricodigoFocusGained(evt);
            }
        });
        jTextFieldPricodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldPricodigoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldPricodigoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldPricodigoKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldPricodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 92, -1));

        jLabelStock.setBackground(new java.awt.Color(255, 255, 255));
        jLabelStock.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabelStock.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelStock.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabelStock.setOpaque(true);
        jPanel1.add(jLabelStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 30, 60, 23));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel2.setText("NRO.");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 10, -1, -1));

        jLabelCodigo.setBackground(new java.awt.Color(102, 102, 255));
        jLabelCodigo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelCodigo.setOpaque(true);
        jPanel1.add(jLabelCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 30, 86, 23));

        jLabelDetalledesglosado.setBackground(new java.awt.Color(255, 255, 255));
        jLabelDetalledesglosado.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabelDetalledesglosado.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabelDetalledesglosado.setOpaque(true);
        jPanel1.add(jLabelDetalledesglosado, new org.netbeans.lib.awtextra.AbsoluteConstraints(209, 92, 339, 20));

        jTextFieldSegcodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldSegcodigo.setText("0");
        jTextFieldSegcodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldSegcodigoFocusGained(evt);
            }
        });
        jTextFieldSegcodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldSegcodigoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldSegcodigoKeyReleased(evt);
            }
        });
        jPanel1.add(jTextFieldSegcodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 93, 92, -1));

        jButtonAgregar.setText("F6 AGEGAR");
        jButtonAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAgregarActionPerformed(evt);
            }
        });
        jButtonAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonAgregarKeyPressed(evt);
            }
        });
        jPanel1.add(jButtonAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 160, 100, -1));

        jButtonEliminar.setText("F2 ELIMINAR");
        jButtonEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEliminarActionPerformed(evt);
            }
        });
        jButtonEliminar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonEliminarKeyPressed(evt);
            }
        });
        jPanel1.add(jButtonEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 160, -1, -1));

        jButtonCancelarproducto.setText("F7 CANCELAR");
        jButtonCancelarproducto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelarproductoActionPerformed(evt);
            }
        });
        jButtonCancelarproducto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonCancelarproductoKeyPressed(evt);
            }
        });
        jPanel1.add(jButtonCancelarproducto, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 160, -1, -1));

        jButtonBuscarpri.setText("F3 BUSCAR");
        jButtonBuscarpri.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarpriActionPerformed(evt);
            }
        });
        jButtonBuscarpri.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonBuscarpriKeyPressed(evt);
            }
        });
        jPanel1.add(jButtonBuscarpri, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 30, 97, -1));

        jButtonBuscarseg.setText("F4 BUSCAR");
        jButtonBuscarseg.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarsegActionPerformed(evt);
            }
        });
        jButtonBuscarseg.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jButtonBuscarsegKeyTyped(evt);
            }
        });
        jPanel1.add(jButtonBuscarseg, new org.netbeans.lib.awtextra.AbsoluteConstraints(108, 92, 97, -1));

        jTextFieldCantidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldCantidad.setText("0,00");
        jTextFieldCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldCantidadFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldCantidadFocusLost(evt);
            }
        });
        jTextFieldCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldCantidadKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldCantidadKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 30, 94, 20));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel5.setText("PRODUCTO A DESGLOSAR");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, -1, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel6.setText("VENCIMIENTO");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 70, -1, -1));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel7.setText("CODIGO");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel8.setText("PRECIO CREDITO");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 120, -1, -1));

        jLabelDetalleProddesglosar.setBackground(new java.awt.Color(255, 255, 255));
        jLabelDetalleProddesglosar.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabelDetalleProddesglosar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabelDetalleProddesglosar.setOpaque(true);
        jPanel1.add(jLabelDetalleProddesglosar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 30, 339, 23));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel9.setText("CANTIDAD");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 10, -1, -1));

        jTextFieldCantidaddesglose.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldCantidaddesglose.setText("0,00");
        jTextFieldCantidaddesglose.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldCantidaddesgloseFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldCantidaddesgloseFocusLost(evt);
            }
        });
        jTextFieldCantidaddesglose.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldCantidaddesgloseKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldCantidaddesgloseKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldCantidaddesglose, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 90, 80, -1));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel10.setText("STOCK");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 10, -1, -1));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel11.setText("LOTE");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 70, -1, -1));

        jTextFieldLote.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldLote.setText("0");
        jTextFieldLote.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldLoteFocusGained(evt);
            }
        });
        jTextFieldLote.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldLoteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldLoteKeyReleased(evt);
            }
        });
        jPanel1.add(jTextFieldLote, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 90, 90, -1));

        // The mask forces the dd/MM/yyyy shape that grabar later parses with to_timestamp. If the
        // mask pattern fails to parse, the stack trace is printed and the field works without a
        // mask.
        try {
            jTextFieldVencimiento.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##/##/####")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldVencimiento.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldVencimiento.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldVencimientoFocusLost(evt);
            }
        });
        jTextFieldVencimiento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldVencimientoKeyPressed(evt);
            }
        });
        jPanel1.add(jTextFieldVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 90, 130, -1));

        jTextFieldPreciobase.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldPreciobase.setText("0,00");
        jTextFieldPreciobase.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldPreciobaseFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldPreciobaseFocusLost(evt);
            }
        });
        jTextFieldPreciobase.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldPreciobaseKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldPreciobaseKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldPreciobase, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 140, 80, -1));

        jTextFieldPreciominimo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldPreciominimo.setText("0,00");
        jTextFieldPreciominimo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldPreciominimoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldPreciominimoFocusLost(evt);
            }
        });
        jTextFieldPreciominimo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldPreciominimoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldPreciominimoKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldPreciominimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 140, 100, -1));

        jTextFieldPreciomayor.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldPreciomayor.setText("0,00");
        jTextFieldPreciomayor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldPreciomayorFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldPreciomayorFocusLost(evt);
            }
        });
        jTextFieldPreciomayor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldPreciomayorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldPreciomayorKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldPreciomayor, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 140, 100, -1));

        jTextFieldPreciocredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldPreciocredito.setText("0,00");
        jTextFieldPreciocredito.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldPreciocreditoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldPreciocreditoFocusLost(evt);
            }
        });
        jTextFieldPreciocredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldPreciocreditoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldPreciocreditoKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldPreciocredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 140, 110, -1));

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel12.setText("CANTIDAD");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 70, -1, -1));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel13.setText("PRE. COMPRA");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, -1, -1));

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel14.setText("PRECIO MINIMO");
        jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 120, -1, -1));

        jLabel15.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel15.setText("PRECIO MAYOR");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 120, -1, -1));

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel16.setText("PRECIO BASE");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 120, -1, -1));

        jTextFieldPreciocompra.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldPreciocompra.setText("0,00");
        jTextFieldPreciocompra.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldPreciocompraFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldPreciocompraFocusLost(evt);
            }
        });
        jTextFieldPreciocompra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldPreciocompraKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldPreciocompraKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldPreciocompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 90, -1));

        jButtonDetalleadesglosar.setFont(new java.awt.Font("Tahoma", 0, 8));
        jButtonDetalleadesglosar.setText("F1 DETALLE");
        jButtonDetalleadesglosar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDetalleadesglosarActionPerformed(evt);
            }
        });
        jButtonDetalleadesglosar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonDetalleadesglosarKeyPressed(evt);
            }
        });
        jPanel1.add(jButtonDetalleadesglosar, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 30, 100, -1));

        jButtonAceptar.setText("F5 ACEPTAR");
        jButtonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAceptarActionPerformed(evt);
            }
        });
        jButtonAceptar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonAceptarKeyPressed(evt);
            }
        });

        jButtonSalir.setText("F11 SALIR");
        jButtonSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSalirActionPerformed(evt);
            }
        });
        jButtonSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonSalirKeyPressed(evt);
            }
        });

        jButtonCancelar.setText("F8 CANCELAR");
        jButtonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelarActionPerformed(evt);
            }
        });
        jButtonCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonCancelarKeyPressed(evt);
            }
        });

        jButtonNuevoProducto.setText("F12 PRODUCTO");
        jButtonNuevoProducto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNuevoProductoActionPerformed(evt);
            }
        });

        // Only the panel and the four bottom buttons take part in this layout. The 294-pixel
        // trailing gap keeps the buttons away from the right edge.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 973, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButtonNuevoProducto, javax.swing.GroupLayout.PREFERRED_SIZE, 135, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonAceptar, javax.swing.GroupLayout.PREFERRED_SIZE, 122, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonCancelar, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 97, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(294, 294, 294))))
        );
        // Gives Aceptar, Cancelar and Salir the same width. The F12 product button is left out and
        // keeps its own 135-pixel width.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jButtonAceptar, jButtonCancelar, jButtonSalir});

        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 412, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonAceptar)
                    .addComponent(jButtonSalir)
                    .addComponent(jButtonCancelar)
                    .addComponent(jButtonNuevoProducto))
                .addGap(19, 19, 19))
        );
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {jButtonAceptar, jButtonCancelar, jButtonSalir});

        // Centres the 1009 by 521 dialog on the screen. For example, on a 1920-pixel-wide screen
        // the left edge lands at (1920 - 1009) / 2 = 455.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1009)/2, (screenSize.height-521)/2, 1009, 521);
    }

    /**
     * Enter looks up the typed code as the source product. Shortcuts are checked afterwards, so a
     * function key still works while this field has focus.
     */
    private void jTextFieldPricodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            busprod(jTextFieldPricodigo.getText());
        }
        atajosTeclado(evt);
    }

    private void jTextFieldPricodigoFocusGained(java.awt.event.FocusEvent evt) {
        jTextFieldPricodigo.selectAll();
    }

    private void jTextFieldPricodigoKeyTyped(java.awt.event.KeyEvent evt) {

    }

    /**
     * Rewrites the field through ut.aMayuscula after each key release. The lookup queries compare
     * trim(upper(...)) anyway, so case does not decide whether a code is found.
     */
    private void jTextFieldPricodigoKeyReleased(java.awt.event.KeyEvent evt) {
        jTextFieldPricodigo.setText(ut.aMayuscula(jTextFieldPricodigo.getText()));
    }

    private void jTextFieldCantidadFocusGained(java.awt.event.FocusEvent evt) {
        jTextFieldCantidad.selectAll();
    }

    /**
     * Each typed character goes to ut.soloDecimales before it reaches the field. The same filter
     * is used on every quantity and price field.
     */
    private void jTextFieldCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Passes the text through ut.cambNumero and then ut.cambDecimal, so the number is shown in the
     * same format as the "0,00" defaults.
     */
    private void jTextFieldCantidadFocusLost(java.awt.event.FocusEvent evt) {
        jTextFieldCantidad.setText(ut.cambDecimal(ut.cambNumero(jTextFieldCantidad.getText())));
    }

    /**
     * Enter normalises the quantity, then asks veriStock whether it is positive and no more than
     * the summed stock. Only on success is the quantity locked and the derived-code field
     * unlocked, which fixes the source side of the breakdown before any rows are added.
     */
    private void jTextFieldCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldCantidad.setText(ut.cambDecimal(ut.cambNumero(jTextFieldCantidad.getText())));
            if(veriStock()){
                jTextFieldSegcodigo.requestFocus();
                jTextFieldSegcodigo.setEditable(true);
                jTextFieldCantidad.setEditable(false);
            }else{
                JOptionPane.showMessageDialog(null,"Stock insuficiente");
            }
        }
        atajosTeclado(evt);
    }

    /**
     * F8 discards the whole breakdown: the table rows, the source product and the derived inputs.
     * It also fetches a fresh header number.
     */
    private void jButtonCancelarActionPerformed(java.awt.event.ActionEvent evt) {
       inicializar();

    }

    private void jButtonSalirActionPerformed(java.awt.event.ActionEvent evt) {
       dispose();
    }

    /**
     * Enter looks up the derived product, but only after verificadesglose has rejected a code
     * equal to the source code.
     */
    private void jTextFieldSegcodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(verificadesglose()){
                busprodSegundo(jTextFieldSegcodigo.getText());
            }
        }
        atajosTeclado(evt);
    }

    private void jTextFieldSegcodigoFocusGained(java.awt.event.FocusEvent evt) {
        jTextFieldSegcodigo.selectAll();
    }

    /**
     * busca is set to 1 so that locProducto sends the code picked in this search dialog to the
     * source-product field.
     */
    private void jButtonBuscarpriActionPerformed(java.awt.event.ActionEvent evt) {
        FormBusVentaNormalNivel1Distrigeneral bv = new FormBusVentaNormalNivel1Distrigeneral(this,true, Conexion.getUsua());
        busca = 1;
        bv.show();
    }

    private void jTextFieldCantidaddesgloseFocusGained(java.awt.event.FocusEvent evt) {
        jTextFieldCantidaddesglose.selectAll();
    }

    private void jTextFieldCantidaddesgloseKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void jTextFieldCantidaddesgloseFocusLost(java.awt.event.FocusEvent evt) {
        jTextFieldCantidaddesglose.setText(ut.cambDecimal(ut.cambNumero(jTextFieldCantidaddesglose.getText())));
    }

    /**
     * Enter unlocks the lot field and moves to it. The quantity itself is checked later, in
     * verificaAgregar.
     */
    private void jTextFieldCantidaddesgloseKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldLote.setEditable(true);
            jTextFieldLote.requestFocus();
        }
        atajosTeclado(evt);
    }

    private void jTextFieldLoteFocusGained(java.awt.event.FocusEvent evt) {
        jTextFieldLote.selectAll();
    }

    /**
     * The default lot "0" skips the expiry field and jumps straight to the purchase price. Any
     * other lot goes through the expiry field first.
     */
    private void jTextFieldLoteKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(jTextFieldLote.getText().equals("0")){
                jTextFieldPreciocompra.requestFocus();
                jTextFieldPreciocompra.setEditable(true);
            }else{
                jTextFieldVencimiento.requestFocus();
                jTextFieldVencimiento.setEditable(true);
            }
        }
        atajosTeclado(evt);
    }

    private void jTextFieldLoteKeyReleased(java.awt.event.KeyEvent evt) {
        // Passes the field text and a limit of 100 to ut.maxLeng on each key release.
        ut.maxLeng(evt, jTextFieldLote.getText(), 100);
    }

    /**
     * An entry that ut.fechaCorrectaSinmensaje rejects is cleared when focus leaves. grabar then
     * stores an empty expiry for that row.
     */
    private void jTextFieldVencimientoFocusLost(java.awt.event.FocusEvent evt) {
        if(!ut.fechaCorrectaSinmensaje(jTextFieldVencimiento.getText())){
            jTextFieldVencimiento.setValue("");
        }
    }

    /**
     * From the expiry field, Enter continues the focus chain at the purchase price, the same place
     * the "0" lot jumps to.
     */
    private void jTextFieldVencimientoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldPreciocompra.requestFocus();
            jTextFieldPreciocompra.setEditable(true);
        }
        atajosTeclado(evt);
    }

    /**
     * Price fields are unlocked one by one in this order: compra, base, minimo, mayor, credito.
     * The last one hands focus to the add button.
     */
    private void jTextFieldPreciobaseKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldPreciominimo.requestFocus();
            jTextFieldPreciominimo.setEditable(true);
        }
        atajosTeclado(evt);
    }

    private void jTextFieldPreciobaseFocusGained(java.awt.event.FocusEvent evt) {
       jTextFieldPreciobase.selectAll();
    }

    private void jTextFieldPreciobaseFocusLost(java.awt.event.FocusEvent evt) {
        jTextFieldPreciobase.setText(ut.cambDecimal(ut.cambNumero(jTextFieldPreciobase.getText())));
    }

    private void jTextFieldPreciobaseKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void jTextFieldPreciominimoFocusGained(java.awt.event.FocusEvent evt) {
       jTextFieldPreciominimo.selectAll();
    }

    private void jTextFieldPreciominimoFocusLost(java.awt.event.FocusEvent evt) {
        jTextFieldPreciominimo.setText(ut.cambDecimal(ut.cambNumero(jTextFieldPreciominimo.getText())));
    }

    private void jTextFieldPreciominimoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldPreciomayor.requestFocus();
            jTextFieldPreciomayor.setEditable(true);
        }
        atajosTeclado(evt);
    }

    private void jTextFieldPreciominimoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void jTextFieldPreciomayorFocusGained(java.awt.event.FocusEvent evt) {
        jTextFieldPreciomayor.selectAll();
    }

    private void jTextFieldPreciomayorFocusLost(java.awt.event.FocusEvent evt) {
        jTextFieldPreciomayor.setText(ut.cambDecimal(ut.cambNumero(jTextFieldPreciomayor.getText())));
    }

    private void jTextFieldPreciomayorKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldPreciocredito.requestFocus();
            jTextFieldPreciocredito.setEditable(true);
        }
        atajosTeclado(evt);
    }

    private void jTextFieldPreciomayorKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void jTextFieldPreciocreditoFocusGained(java.awt.event.FocusEvent evt) {
        jTextFieldPreciocredito.selectAll();
    }

    private void jTextFieldPreciocreditoFocusLost(java.awt.event.FocusEvent evt) {
        jTextFieldPreciocredito.setText(ut.cambDecimal(ut.cambNumero(jTextFieldPreciocredito.getText())));
    }

    /**
     * Ends the price chain on the add button, where Enter triggers doClick through
     * jButtonAgregarKeyPressed.
     */
    private void jTextFieldPreciocreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jButtonAgregar.requestFocus();
        }
        atajosTeclado(evt);
    }

    private void jTextFieldPreciocreditoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Same upper-casing as the source code field, applied to the derived code.
     */
    private void jTextFieldSegcodigoKeyReleased(java.awt.event.KeyEvent evt) {
        jTextFieldSegcodigo.setText(ut.aMayuscula(jTextFieldSegcodigo.getText()));
    }

    /**
     * F7 clears only the derived-product inputs and leaves the source product and the table rows
     * as they are.
     */
    private void jButtonCancelarproductoActionPerformed(java.awt.event.ActionEvent evt) {
        cancelardesglosado();
    }

    private void jTextFieldPreciocompraFocusGained(java.awt.event.FocusEvent evt) {
        jTextFieldPreciocompra.selectAll();
    }

    private void jTextFieldPreciocompraFocusLost(java.awt.event.FocusEvent evt) {
        jTextFieldPreciocompra.setText(ut.cambDecimal(ut.cambNumero(jTextFieldPreciocompra.getText())));
    }

    private void jTextFieldPreciocompraKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldPreciobase.requestFocus();
            jTextFieldPreciobase.setEditable(true);
        }
        atajosTeclado(evt);
    }

    private void jTextFieldPreciocompraKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * A row is added only if verificaAgregar passes. On failure, that method has already shown the
     * message and moved focus.
     */
    private void jButtonAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        if(verificaAgregar()){
            agregar();
        }
    }

    /**
     * Lets Enter on the focused add button act like a click. This is how the keyboard-only flow
     * ends after the credit price.
     */
    private void jButtonAgregarKeyPressed(java.awt.event.KeyEvent evt) {
       if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jButtonAgregar.doClick();
        }
        atajosTeclado(evt);
    }

    /**
     * With no row selected, getSelectedRow returns -1. The exception that removeRow then throws is
     * caught and ignored, so the press does nothing.
     */
    private void jButtonEliminarActionPerformed(java.awt.event.ActionEvent evt) {
        try{
            modelo.removeRow(jTable1.getSelectedRow());
        }catch(Exception e){}
    }

    /**
     * The data is saved only when the confirmation dialog returns RET_OK.
     */
    private void jButtonAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // The confirmation dialog is shown only after verificadatosconfirmar finds a source code
        // and at least one table row.
        if(verificadatosconfirmar()){
            DialogoAviso d = new DialogoAviso(this, true, "Confirmar desglose?");
            d.show();
            if(d.getReturnStatus() == DialogoAviso.RET_OK){
                grabar();
            }
        }
    }

    /**
     * busca is set to 2, so locProducto fills the derived-product field with whatever this dialog
     * returns.
     */
    private void jButtonBuscarsegActionPerformed(java.awt.event.ActionEvent evt) {
        FormBusVentaNormalConStockcero bv = new FormBusVentaNormalConStockcero(this,true, Conexion.getUsua());
        busca = 2;
        bv.show();
    }

    private void jButtonBuscarpriKeyPressed(java.awt.event.KeyEvent evt) {
        atajosTeclado(evt);
    }

    private void jButtonBuscarsegKeyTyped(java.awt.event.KeyEvent evt) {
        atajosTeclado(evt);
    }

    private void jButtonEliminarKeyPressed(java.awt.event.KeyEvent evt) {
        atajosTeclado(evt);
    }

    private void jButtonCancelarproductoKeyPressed(java.awt.event.KeyEvent evt) {
        atajosTeclado(evt);
    }

    /**
     * The table and every button forward key presses to atajosTeclado, so the F-keys work wherever
     * focus sits.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {
        atajosTeclado(evt);
    }

    private void jButtonAceptarKeyPressed(java.awt.event.KeyEvent evt) {
        atajosTeclado(evt);
    }

    private void jButtonCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        atajosTeclado(evt);
    }

    private void jButtonSalirKeyPressed(java.awt.event.KeyEvent evt) {
        atajosTeclado(evt);
    }

    /**
     * Opens the product editor as its own modal dialog. It has no link back to this form's fields.
     */
    private void jButtonNuevoProductoActionPerformed(java.awt.event.ActionEvent evt) {
        AbmProducto dialog = new AbmProducto(null, true);
        dialog.pack();
        dialog.show();
    }

    /**
     * The detail view opens only when there is a real source code (not empty and not "0") and a
     * positive quantity. Both values are handed to FormDetalledesglosado before it is shown.
     */
    private void jButtonDetalleadesglosarActionPerformed(java.awt.event.ActionEvent evt) {
        if(jTextFieldPricodigo.getText().length() > 0 && !jTextFieldPricodigo.getText().equals("0")
              && ut.cambNumero(jTextFieldCantidad.getText()) > 0){
            FormDetalledesglosado fd = new FormDetalledesglosado(null, true);
            fd.setCodprod(jTextFieldPricodigo.getText());
            fd.setCantidad(ut.cambNumero(jTextFieldCantidad.getText()));
            fd.show();
        }
    }

    private void jButtonDetalleadesglosarKeyPressed(java.awt.event.KeyEvent evt) {
       atajosTeclado(evt);
    }
   
    /**
     * Standalone launcher. It tries the Windows look and feel, logs any failure to set it and
     * carries on with the default.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormDesglose.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormDesglose.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);

        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormDesglose.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormDesglose.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        // The dialog is created on the event thread. Closing its window ends the whole process
        // through System.exit.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormDesglose dialog = new FormDesglose(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);

            }
        });
    }
    private javax.swing.JButton jButtonAceptar;
    private javax.swing.JButton jButtonAgregar;
    private javax.swing.JButton jButtonBuscarpri;
    private javax.swing.JButton jButtonBuscarseg;
    private javax.swing.JButton jButtonCancelar;
    private javax.swing.JButton jButtonCancelarproducto;
    private javax.swing.JButton jButtonDetalleadesglosar;
    private javax.swing.JButton jButtonEliminar;
    private javax.swing.JButton jButtonNuevoProducto;
    private javax.swing.JButton jButtonSalir;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelCodigo;
    private javax.swing.JLabel jLabelDetalleProddesglosar;
    private javax.swing.JLabel jLabelDetalledesglosado;
    private javax.swing.JLabel jLabelStock;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextFieldCantidad;
    private javax.swing.JTextField jTextFieldCantidaddesglose;
    private javax.swing.JTextField jTextFieldLote;
    private javax.swing.JTextField jTextFieldPreciobase;
    private javax.swing.JTextField jTextFieldPreciocompra;
    private javax.swing.JTextField jTextFieldPreciocredito;
    private javax.swing.JTextField jTextFieldPreciomayor;
    private javax.swing.JTextField jTextFieldPreciominimo;
    private javax.swing.JTextField jTextFieldPricodigo;
    private javax.swing.JTextField jTextFieldSegcodigo;
    private javax.swing.JFormattedTextField jTextFieldVencimiento;
    /**
     * Shared helper used for parsing and formatting numbers, checking dates, upper-casing and the
     * machine name.
     */
    private utLib ut = new utLib();
    /**
     * Holds the derived rows. Columns 0 to 9 are: code, description, quantity, lot, expiry,
     * purchase price, base, minimum, wholesale, credit. grabar reads them back by these indexes.
     */
    private TableModel modelo = new TableModel();
    /**
     * Set to 1 by the F3 search and to 2 by the F4 search. locProducto treats 1 as the source
     * product and any other value, including the starting 0, as the derived product.
     */
    private int busca =0;

    /**
     * Looks up the source product by code. If found, it locks the code, unlocks the quantity, and
     * shows the description and total stock. If not, it keeps focus on the code. Any exception
     * shows a generic message and prints the trace.
     */
    private void busprod(String codigo) {
        try{
            Connection conn = Conexion.conectar();
            // The correlated subquery sums every depstock row for the product. coalesce turns a
            // product with no stock rows into 0 instead of null.
            String sql = "select pro_detalle , (select coalesce(sum(sto_cantidad),0) as suma from depstock where trim(upper(pro_codori)) =" +
                         " trim(upper(sto_codprod))) as suma  from productos where trim(upper(pro_codori)) = trim(upper(?))";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, codigo);
            ResultSet rs = ps.executeQuery();
            if(rs.next()){
                jTextFieldPricodigo.setEditable(false);
                jTextFieldCantidad.setEditable(true);
                jLabelDetalleProddesglosar.setText(ut.trim(rs.getString("pro_detalle")));
                jLabelStock.setText(ut.cambDecimal(rs.getDouble("suma")));
                jTextFieldCantidad.requestFocus();
            }else{
                JOptionPane.showMessageDialog(null,"Producto no encontrado !");
                jTextFieldPricodigo.requestFocus();
            }
            ps.close();
            rs.close();
            conn.close();
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null,"Error al buscar producto a desglosar ");
            ex.printStackTrace();
        }
    }

    /**
     * Returns whether the typed quantity is above 0 and at most the summed stock. For example,
     * with stock 12,00: 12 passes, while 12,5 and 0 fail. Because the query uses coalesce, it
     * returns a row even for a code with no stock.
     */
    private boolean veriStock() {
        boolean b = true;
        try{
            Connection con = Conexion.conectar();
            String sql = "select coalesce(sum(sto_cantidad), 0) as suma from depstock where trim(upper(sto_codprod)) = trim(upper(?))";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, jTextFieldPricodigo.getText());
            ResultSet rs = ps.executeQuery();
            if(rs.next()){
                // The quantity is parsed twice, once for each bound. Both checks must hold for b
                // to stay true.
                if(ut.cambNumero(jTextFieldCantidad.getText()) <= rs.getDouble("suma") &&
                   ut.cambNumero(jTextFieldCantidad.getText()) > 0){
                    b = true;
                }else{
                    b = false;
                }

            }
            ps.close();
            rs.close();
            con.close();
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null,"Error al comparar stock");
            ex.printStackTrace();
        }
        return b;
    }

    /**
     * Resets the whole form for a new breakdown. It also runs after a successful save, which is
     * why the next header number is fetched again here.
     */
    private void inicializar() {
        // Removes rows from last to first, so earlier indexes do not shift while the loop runs.
        for(int i = modelo.getRowCount() -1; i >= 0; i--){
            modelo.removeRow(i);
        }
        jTextFieldPricodigo.setText("");
        jTextFieldPricodigo.setEditable(true);
        jLabelDetalleProddesglosar.setText("");
        jLabelStock.setText("0,00");
        jTextFieldCantidad.setText("0,00");
        jTextFieldCantidad.setEditable(false);
        // inidesglosado leaves the derived-code field locked. It only opens once a source quantity
        // passes veriStock.
        inidesglosado();
        ultcodigo();
        jTextFieldPricodigo.requestFocus();
    }

    /**
     * Clears and locks every derived-product input, including the derived code, so nothing can be
     * added before the source side is set.
     */
    private void inidesglosado() {
        jTextFieldSegcodigo.setText("");
        jTextFieldSegcodigo.setEditable(false);
        jTextFieldCantidaddesglose.setText("0,00");
        jTextFieldCantidaddesglose.setEditable(false);
        jTextFieldLote.setText("0");
        jTextFieldLote.setEditable(false);
        jTextFieldVencimiento.setValue("");
        jTextFieldVencimiento.setEditable(false);
        jTextFieldPreciocompra.setText("0,00");
        jTextFieldPreciocompra.setEditable(false);
        jTextFieldPreciobase.setText("0,00");
        jTextFieldPreciobase.setEditable(false);
        jTextFieldPreciominimo.setText("0,00");
        jTextFieldPreciominimo.setEditable(false);
        jTextFieldPreciomayor.setText("0,00");
        jTextFieldPreciomayor.setEditable(false);
        jTextFieldPreciocredito.setText("0,00");
        jTextFieldPreciocredito.setEditable(false);
        jLabelDetalledesglosado.setText("");
    }

    /**
     * Unlike inidesglosado, this reopens the derived-code field and focuses it, so the user can
     * enter another derived product for the same source right away.
     */
    private void cancelardesglosado() {
        jTextFieldSegcodigo.setText("");
        jTextFieldSegcodigo.setEditable(true);
        jTextFieldSegcodigo.requestFocus();
        jTextFieldCantidaddesglose.setText("0,00");
        jTextFieldCantidaddesglose.setEditable(false);
        jTextFieldLote.setText("0");
        jTextFieldLote.setEditable(false);
        jTextFieldVencimiento.setValue("");
        jTextFieldVencimiento.setEditable(false);
        jTextFieldPreciocompra.setText("0,00");
        jTextFieldPreciocompra.setEditable(false);
        jTextFieldPreciobase.setText("0,00");
        jTextFieldPreciobase.setEditable(false);
        jTextFieldPreciominimo.setText("0,00");
        jTextFieldPreciominimo.setEditable(false);
        jTextFieldPreciomayor.setText("0,00");
        jTextFieldPreciomayor.setEditable(false);
        jTextFieldPreciocredito.setText("0,00");
        jTextFieldPreciocredito.setEditable(false);
        jLabelDetalledesglosado.setText("");
    }

    /**
     * Rejects a derived code that matches the source code exactly. The check compares the raw
     * field text and is case-sensitive.
     */
    private boolean verificadesglose() {
        boolean b = true;
        if(jTextFieldPricodigo.getText().equals(jTextFieldSegcodigo.getText())){
            JOptionPane.showMessageDialog(null,"Objeto desglosado deber ser diferente");
            b = false;
        }
        return b;
    }

    /**
     * Installs the ten-column model that agregar fills and grabar reads. The order of the headers
     * is the column-index contract used throughout.
     */
    private void tabla(){
        String[] col = new String[10];
        col[0] = "CODIGO";
        col[1] = "DESCRIPCION";
        col[2] = "CANTIDAD";
        col[3] = "LOTE";
        col[4] = "FECH. VENCIMIENTO";
        col[5] = "P. COMPRA";
        col[6] = "P. BASE";
        col[7] = "P. MIN.";
        col[8] = "P. MAY.";
        col[9] = "P. CRED.";
        modelo.setDataVector(null,col);
        jTable1.setModel(modelo);

    }

    /**
     * Looks up the derived product and fills its current purchase and sale prices as editable
     * defaults. Those values are written back to productos when the breakdown is saved.
     */
    private void busprodSegundo(String codigo) {
       try{
            Connection conn = Conexion.conectar();
            String sql = "select pro_detalle , pro_venta1, pro_venta2, pro_venta3, pro_venta4, pro_coststo  from productos" +
                         " where trim(upper(pro_codori)) = trim(upper(?))";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, codigo);
            ResultSet rs = ps.executeQuery();
            if(rs.next()){
                jTextFieldSegcodigo.setEditable(false);
                jTextFieldCantidaddesglose.setEditable(true);
                jLabelDetalledesglosado.setText(ut.trim(rs.getString("pro_detalle")));
                // Column mapping used again when saving: base comes from pro_venta2, minimum from
                // pro_venta1, wholesale from pro_venta3, credit from pro_venta4, and purchase
                // price from pro_coststo.
                jTextFieldPreciobase.setText(ut.cambDecimal(rs.getDouble("pro_venta2")));
                jTextFieldPreciominimo.setText(ut.cambDecimal(rs.getDouble("pro_venta1")));
                jTextFieldPreciomayor.setText(ut.cambDecimal(rs.getDouble("pro_venta3")));
                jTextFieldPreciocredito.setText(ut.cambDecimal(rs.getDouble("pro_venta4")));
                jTextFieldPreciocompra.setText(ut.cambDecimal(rs.getDouble("pro_coststo")));
                jTextFieldCantidaddesglose.requestFocus();
            }else{
                JOptionPane.showMessageDialog(null,"Producto no encontrado !");
                jTextFieldSegcodigo.requestFocus();
            }
            ps.close();
            rs.close();
            conn.close();
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null,"Error al buscar producto a desglosar ");
            ex.printStackTrace();
        }
    }

    /**
     * Checks, in order: a derived code is present, the quantity is above 0, and the lot is not
     * empty. Only the first failing check reports. A missing code also resets the derived inputs
     * through cancelardesglosado.
     */
    private boolean verificaAgregar() {
        boolean b = true;
        if(jTextFieldSegcodigo.getText().length() > 0){
            if(ut.cambNumero(jTextFieldCantidaddesglose.getText()) > 0){
                if(jTextFieldLote.getText().length() <= 0){
                    JOptionPane.showMessageDialog(null,"Favor indicar lote desglosado");
                    jTextFieldLote.requestFocus();
                    b = false;
                }
            }else{
                JOptionPane.showMessageDialog(null,"Favor ingresar cantidad desglosada");
                jTextFieldCantidaddesglose.requestFocus();
                b = false;
            }
        }else{
            JOptionPane.showMessageDialog(null,"Favor ingresar codigo de producto desglozado");
            b = false;
            cancelardesglosado();
        }
        return b;
    }

    /**
     * Adds the current derived inputs as one table row, then clears them for the next entry.
     */
    private void agregar() {
        // Drops any existing row with the same code and lot, so re-adding replaces it. For
        // example, adding code A lot L1 with 5 and then A lot L1 with 3 leaves a single row of 3.
        // This keeps each code and lot pair unique, which grabar relies on.
        for(int i = modelo.getRowCount() -1; i >= 0; i--){
            if(modelo.getValueAt(i, 0).toString().equals(jTextFieldSegcodigo.getText()) &&
               modelo.getValueAt(i, 3).toString().equals(jTextFieldLote.getText())){
                modelo.removeRow(i);
            }
        }
        String[] dat = new String[10];
        dat[0] = jTextFieldSegcodigo.getText();
        dat[1] = jLabelDetalledesglosado.getText();
        dat[2] = jTextFieldCantidaddesglose.getText();
        dat[3] = jTextFieldLote.getText();
        dat[4] = jTextFieldVencimiento.getText();
        dat[5] = jTextFieldPreciocompra.getText();
        dat[6] = jTextFieldPreciobase.getText();
        dat[7] = jTextFieldPreciominimo.getText();
        dat[8] = jTextFieldPreciomayor.getText();
        dat[9] = jTextFieldPreciocredito.getText();
        // The row stores the displayed text, not numbers. grabar parses quantities and prices back
        // with ut.cambNumero.
        modelo.addRow(dat);
        cancelardesglosado();
    }

    /**
     * Saves the breakdown in stages, each running only if every earlier stage left b true: header,
     * deduction of the source lots, breakdown detail rows, added stock for the derived products,
     * and product price and stock updates. It finishes with a single commit, or a rollback if any
     * stage failed.
     */
    private void grabar() {
       boolean b = true;

       //guardar cabecera
        try{
            CadConexion.conectar();
            // Autocommit is turned off before the first write so the final commit or rollback
            // covers every statement sent through CadConexion in this method.
            CadConexion.autocommit(false);
            // Each text value is passed through literal before being spliced into the SQL. Numbers
            // come from ut.cambNumero and the user code from Conexion.getUsua.
            String sql = "insert into cabeceradesglose(dg_codprod, dg_cantidadusada, dg_usuario, dg_pc)values('"+literal(jTextFieldPricodigo.getText())+"', "
                              + ""+ut.cambNumero(jTextFieldCantidad.getText())+", "+Conexion.getUsua().getCodigo()+", "
                              + "'"+literal(ut.nombrePC())+"');";
            // ejectuarSql reports failure by returning false. The statement is then printed and b
            // stops every later stage.
            if(CadConexion.ejectuarSql(sql)){
                b = true;
            }else{
                System.out.println(sql);
                b = false;
            }
        }catch(Exception ex){
            b = false;
            JOptionPane.showMessageDialog(null,"Error al grabar datos cabecera !");
            ex.printStackTrace();
            CadConexion.rollback();
        }

        // The lot read and the history step run only after the header was accepted.
        if(b){
            //actualizar stock producto

            String upadesglosar ="";
            double cantidad = ut.cambNumero(jTextFieldCantidad.getText());
            try{
                Connection con = Conexion.conectar();
                // Takes only lots with positive quantity and sto_borrado = 0, earliest expiry
                // first. veriStock sums all rows for the code without these filters, so the b =
                // cantidad <= 0 check below is what finally confirms the lots cover the request.
                String sql = "select * from depstock  where trim(upper(sto_codprod)) = trim(upper(?))" +
                             "  and sto_cantidad > 0 and sto_borrado = 0 order by to_timestamp(sto_vencimiento, 'dd/MM/yyyy')";
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, jTextFieldPricodigo.getText());
                ResultSet rs = ps.executeQuery();
                // This loop takes the requested quantity from the lots in order and stops once
                // cantidad reaches 0. Example: a request of 10 against lots of 4 and 8. The first
                // lot is emptied (used 4, 6 still needed). The second lot drops to 2 (used 6). If
                // the lots hold less than the request, the breakdown is not saved.
                while(rs.next() && cantidad > 0){
                    double nuevovalor = 0;
                    double utilizada = 0;
                    if(rs.getDouble("sto_cantidad") > cantidad){
                        nuevovalor = rs.getDouble("sto_cantidad") - cantidad;
                        utilizada = cantidad;
                        cantidad = 0;
                    }else{
                        cantidad -= rs.getDouble("sto_cantidad");
                        utilizada = rs.getDouble("sto_cantidad");
                        nuevovalor = 0;
                    }
                    // For each lot used, sets the new quantity and records how much was taken in
                    // detalledesgloseusado. The row is linked to the header as the highest
                    // dg_codigo whose dg_pc matches this machine's name.
                    upadesglosar +="update depstock set sto_cantidad = "+nuevovalor+" where sto_nro = "+rs.getInt("sto_nro")+";"
                                  +"insert into detalledesgloseusado (dgu_codigocabecera, dgu_codprod, dgu_cantidaddesglosada, dgu_lote)"
                                  + "values((select max(dg_codigo) as codigo from cabeceradesglose " +
                                            " where trim(upper(dg_pc)) = trim(upper('"+literal(ut.nombrePC())+"'))), '"+literal(jTextFieldPricodigo.getText())+"', "
                                + ""+utilizada+", '"+literal(rs.getString("sto_lote"))+"');";
                }
                ps.close();
                rs.close();
                con.close();
                // Any amount left over means the eligible lots held less than requested, so the
                // save stops here.
                b = cantidad <= 0;
            }catch(Exception ex){
                JOptionPane.showMessageDialog(null,"Error al buscar datos de lote");
                ex.printStackTrace();
                b = false;
            }

            if(b){
                try{
                // Records a 'Desglosar' history row. The previous stock is the current depstock
                // sum, and the new stock is that sum minus the quantity. For example, with a sum
                // of 20 and a quantity of 8, it records 20 and 12.
                String sqlhistorial = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp," +
                                       "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Desglosar',"
                            + ""+ut.cambNumero(jTextFieldCantidad.getText())+", "
                            + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+literal(jTextFieldPricodigo.getText())+"'), 0), "
                            + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+literal(jTextFieldPricodigo.getText())+"'), 0) - "+ut.cambNumero(jTextFieldCantidad.getText())+", "
                            + "(select pro_coststo from productos where pro_codori = '"+literal(jTextFieldPricodigo.getText())+"'), "
                            + " (select pro_venta2 from productos where pro_codori = '"+literal(jTextFieldPricodigo.getText())+"'),"
                            + "'', (select max(dg_codigo) as codigo from cabeceradesglose " +
                                   " where trim(upper(dg_pc)) = trim(upper('"+literal(ut.nombrePC())+"'))), "
                            + " "+Conexion.getUsua().getCodigo()+", '"+literal(ut.nombrePC())+"', '"+literal(jTextFieldPricodigo.getText())+"');";
                 // The history insert runs before the lot updates so that its sum subqueries still
                 // see the stock before the deduction.
                 if(CadConexion.ejectuarSql(sqlhistorial)){
                     if(CadConexion.ejectuarSql(upadesglosar)){
                         b = true;
                     }else{
                         System.out.println(upadesglosar);
                         b = false;
                     }
                 }else{
                     b = false;
                     System.out.println(sqlhistorial);
                 }

                }catch(Exception ex){
                    JOptionPane.showMessageDialog(null,"Error al actualizar stock");
                    ex.printStackTrace();
                    CadConexion.rollback();
                    b = false;

                }
            }
        }


        //guardar detalle desglose
        if(b){
           try{
            String sql = "";
            // Adds one detalledesglose row per table row, from last row to first. Each row is
            // linked to the same header found through this machine's name.
            for(int i = modelo.getRowCount() -1; i >= 0; i--){
                sql +="insert into detalledesglose (dg_codigocabecera, dg_codprod, dg_cantidaddesglosada,  dg_lote, dg_preciocompra, dg_preciobase," +
                      " dg_preciominimo, dg_preciomayor, dg_preciocredito)values(  (select max(dg_codigo) as codigo from cabeceradesglose " +
                      "                 where trim(upper(dg_pc)) = trim(upper('"+literal(ut.nombrePC())+"'))), '"+literal(modelo.getValueAt(i, 0).toString())+"', "
                     + ""+ut.cambNumero(modelo.getValueAt(i, 2).toString())+", '"+literal(modelo.getValueAt(i, 3).toString())+"', "
                     + "  "+ut.cambNumero(modelo.getValueAt(i, 5).toString())+", "+ut.cambNumero(modelo.getValueAt(i, 6).toString())+", "
                     + "  "+ut.cambNumero(modelo.getValueAt(i, 7).toString())+", "+ut.cambNumero(modelo.getValueAt(i, 8).toString())+", "
                     + "  "+ut.cambNumero(modelo.getValueAt(i, 9).toString())+");";
            }
            if(CadConexion.ejectuarSql(sql)){
                b = true;
            }else{
                System.out.println(sql);
                b = false;
            }
            }catch(Exception ex){
                JOptionPane.showMessageDialog(null,"Error al guardar detalles de desglose");
                ex.printStackTrace();
                CadConexion.rollback();
                b = false;
            }
        }

        //actualizar detalle stock
        if(b){
          try{
            String sql = "";
            String sqlhistorial = "";
            // For each derived row, builds either an insert or an update for depstock, plus a
            // 'Desglosado' history row.
            for(int i = modelo.getRowCount() -1; i >= 0; i--){
                String fecha = "";
                // An expiry that fails validation is stored as an empty string.
                if(ut.fechaCorrectaSinmensaje(modelo.getValueAt(i, 4).toString())){
                    fecha = modelo.getValueAt(i, 4).toString();
                }
                try{
                Connection con = Conexion.conectar();
                // Counts existing stock rows with this code and lot to decide between insert and
                // update. Because agregar keeps code and lot unique in the table, each row
                // produces exactly one of the two statements.
                String sqls = "select count(sto_nro) as num from depstock where trim(upper(sto_codprod)) = trim(upper(?)) " +
                             "and trim(upper(sto_lote)) = trim(upper(?))";
                PreparedStatement ps = con.prepareStatement(sqls);
                ps.setString(1, modelo.getValueAt(i, 0).toString());
                ps.setString(2, modelo.getValueAt(i, 3).toString());
                ResultSet rs = ps.executeQuery();
                if(rs.next()){
                    if(rs.getInt("num") == 0){
                        // A new lot gets sto_nro as max + 1, the deposit from the configuration,
                        // today's date, and the current user and machine.
                        sql +="insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_vencimiento, sto_lote, sto_precompra, sto_deposito, sto_fecha, usuariosct, maquinasct)values((select (max(sto_nro)+1) as codigo from depstock), '"+literal(modelo.getValueAt(i, 0).toString())+"', "
                              + " "+ut.cambNumero(modelo.getValueAt(i, 2).toString())+", '"+literal(fecha)+"', '"+literal(modelo.getValueAt(i, 3).toString())+"', "
                              + " "+ut.cambNumero(modelo.getValueAt(i, 5).toString())+", "+Conexion.getConf().getPc_deposito()+", '"+ut.fechaActual()+"', "
                              + " "+Conexion.getUsua().getCodigo()+", '"+literal(ut.nombrePC())+"');";
                    }else{
                        // An existing lot gets the quantity added and its expiry overwritten with
                        // this row's value, which may be an empty string.
                        sql +="update depstock set sto_cantidad = sto_cantidad + "+ut.cambNumero(modelo.getValueAt(i, 2).toString())+",  sto_vencimiento = '"+literal(fecha)+"' where " +
                              "trim(upper(sto_lote)) = trim(upper('"+literal(modelo.getValueAt(i, 3).toString())+"')) " +
                              " and trim(upper(sto_codprod)) = trim(upper('"+literal(modelo.getValueAt(i, 0).toString())+"'));";
                    }
                }
                ps.close();
                rs.close();
                con.close();
                }catch(Exception ex){
                   JOptionPane.showMessageDialog(null,"Error al consultar stock de producto !");
                   ex.printStackTrace();
                   b = false;
                }

                // Previous stock is the current sum. New stock is that sum plus the row quantity,
                // and the sale price recorded is the base price from column 6.
                sqlhistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp," +
                                "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Desglosado'," +
                                " "+ut.cambNumero(modelo.getValueAt(i, 2).toString())+", " +
                                " coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+literal(modelo.getValueAt(i, 0).toString())+"'), 0), " +
                                " coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+literal(modelo.getValueAt(i, 0).toString())+"'), 0) + " + ut.cambNumero(modelo.getValueAt(i, 2).toString())+", " +
                                " (select pro_coststo from productos where pro_codori = '"+literal(modelo.getValueAt(i, 0).toString())+"'), " +
                                ""+ut.cambNumero(modelo.getValueAt(i, 6).toString())+",'', " +
                                " (select max(dg_codigo) as codigo from cabeceradesglose " +
                                 "          where trim(upper(dg_pc)) = trim(upper('"+literal(ut.nombrePC())+"'))),  " +
                                     ""+Conexion.getUsua().getCodigo()+", '"+literal(ut.nombrePC())+"', '"+literal(modelo.getValueAt(i, 0).toString())+"');";
            }

            // The history runs before the stock statements, so its sums are taken before the added
            // quantities. A failed count lookup (b false) also lands in the else branch.
            if(b && CadConexion.ejectuarSql(sqlhistorial)){
                if(CadConexion.ejectuarSql(sql)){
                b = true;
                }else{
                System.out.println(sql);
                b = false;
                }
            }else{
                System.out.println(sqlhistorial);
                b = false;
            }

          }catch(Exception ex){
              JOptionPane.showMessageDialog(null,"Error al actualizar detalle stock");
              ex.printStackTrace();
              b = false;
              CadConexion.rollback();
          }
        }

        //actualizar productos
        if(b){
            try{
                String sql = "";
                for(int i = modelo.getRowCount() -1; i >= 0; i--){
                    // Writes the edited prices back to each derived product. pro_stock is
                    // recomputed from depstock, and since this runs after the stock stage, the sum
                    // includes the quantities just added.
                    sql +="update productos set pro_coststo = "+ut.cambNumero(modelo.getValueAt(i, 5).toString())+", "
                             + " pro_venta1 = "+ut.cambNumero(modelo.getValueAt(i, 7).toString())+", "
                             + " pro_venta2 = "+ut.cambNumero(modelo.getValueAt(i, 6).toString())+", "
                             + " pro_venta3 = "+ut.cambNumero(modelo.getValueAt(i, 8).toString())+", "
                             + " pro_venta4 = "+ut.cambNumero(modelo.getValueAt(i, 9).toString())+", "
                             + " pro_stock = (select sum(sto_cantidad) as suma from depstock " +
                               " where trim(upper(sto_codprod)) = trim(upper('"+literal(modelo.getValueAt(i, 0).toString())+"'))) "
                             + " where trim(upper(pro_codori)) = trim(upper('"+literal(modelo.getValueAt(i, 0).toString())+"'));";
                }
                if(CadConexion.ejectuarSql(sql)){
                    b = true;
                }else{
                    System.out.println(sql);
                    b = false;
                }
            }catch(Exception ex){
                JOptionPane.showMessageDialog(null,"Error al actualizar productos");
                ex.printStackTrace();
                b = false;
                CadConexion.rollback();
            }
        }

        if(b){
            // A failed commit is rolled back, the connection is closed and a message is shown. The
            // early return leaves the form as it was so the user can see what was entered.
            try { CadConexion.commit(); } catch (java.sql.SQLException e) { CadConexion.rollback(); CadConexion.close(); JOptionPane.showMessageDialog(null, "Desglose no confirmado: " + e.getMessage()); return; }
            CadConexion.close();
            JOptionPane.showMessageDialog(null,"Desglose confirmado ");
            // After a commit, the form is reset and ultcodigo shows the next header number.
            inicializar();
        }else{
            // On any failed stage, everything sent through CadConexion is rolled back. The entries
            // stay on screen so the save can be retried.
            CadConexion.rollback();
            CadConexion.close();
            JOptionPane.showMessageDialog(null,"Desglose no confirmado");
        }

    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal. For example, a'b
     * becomes a''b. String.valueOf turns null into the text "null" instead of throwing.
     */
    private String literal(String valor) {
        return String.valueOf(valor).replace("'", "''");
    }

    /**
     * Saving needs a source code that is neither empty nor "0" and at least one derived row. Each
     * failure shows a message and moves focus to the field that must be filled.
     */
    private boolean verificadatosconfirmar() {
        boolean b = true;
        if(jTextFieldPricodigo.getText().length() > 0 && !jTextFieldPricodigo.getText().equals("0")){
            if(modelo.getRowCount() <= 0){
                JOptionPane.showMessageDialog(null,"Favor ingresar productos desglosados");
                jTextFieldSegcodigo.requestFocus();
                b = false;
            }
        }else{
            JOptionPane.showMessageDialog(null,"Favor ingresar codigo de producto a ser desglosado");
            b = false;
            jTextFieldPricodigo.requestFocus();
        }
        return b;
    }

    public void buscaProductos(String codigo) {

    }

    /**
     * Called with the code picked in a search dialog. The deposit and lot are not used. busca
     * decides which lookup runs, and each lookup does the same work as pressing Enter in its code
     * field.
     */
    public void locProducto(String codigo, int deposito, String lote) {
       if(busca == 1){
           jTextFieldPricodigo.setText(codigo);
           busprod(codigo);
       }else{
           jTextFieldSegcodigo.setText(codigo);
           busprodSegundo(codigo);
       }

    }

    // Atajos de teclado de los botones del formulario
    private void atajosTeclado(KeyEvent evt) {
        // Each key is checked separately and fires the button's doClick, so the button's enabled
        // state and action listener decide what happens.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            jButtonBuscarpri.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            jButtonDetalleadesglosar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F4) {
            jButtonBuscarseg.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            jButtonAgregar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            jButtonEliminar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F7) {
            jButtonCancelarproducto.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            jButtonCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            jButtonSalir.doClick();
        }
        // Escape closes the dialog the same way F11 does.
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            jButtonSalir.doClick();
        }
         if (evt.getKeyCode() == KeyEvent.VK_F5) {
            jButtonAceptar.doClick();
        }
    }

    /**
     * Shows the number the next header is expected to get: the highest dg_codigo plus 1, or 1 when
     * cabeceradesglose is empty. For example, if the maximum is 41, the label shows 42.
     */
    private void ultcodigo() {
        try{
            Connection con = Conexion.conectar();
            String sql = "select coalesce(max(dg_codigo)+1,1) as codigo from cabeceradesglose";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if(rs.next()){
                jLabelCodigo.setText(rs.getString("codigo"));
            }
            ps.close();
            rs.close();
            con.close();
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null,"Error al buscar codigo");
            ex.printStackTrace();
        }
    }
}
