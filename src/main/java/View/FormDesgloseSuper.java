/*
 * Records a product breakdown. The user picks a source product and a quantity no larger than its
 * total stock, then adds rows of resulting products, each with a quantity, lot and expiry, to a
 * table; confirming writes everything in one transaction. Enter handlers unlock the fields one
 * after another, so entry runs source code, quantity, resulting code, resulting quantity, lot,
 * expiry. The search dialogs report back through locProducto, and the busca field decides which
 * code field receives the result. grabar inserts a header, takes source stock lot by lot by
 * earliest expiry, writes history and detail rows, adds stock for each resulting row, and commits
 * only when every step has succeeded.
 */
package View;

import Util.DialogoAviso;
import Util.InterfaceProductos;
import Util.TableModel;
import Util.utLib;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import jdbc.CadConexion;
import jdbc.Conexion;

/**
 * Modal dialog that also implements InterfaceProductos. The search dialogs it opens with itself as
 * parent can then hand a chosen code back through locProducto.
 */
public class FormDesgloseSuper extends JDialog implements InterfaceProductos {

    /**
     * Components built in initComponents. Their editable flags are set by inicializar,
     * inidesglosado, cancelardesglosado and the Enter handlers, and they mark which step of the
     * entry the user has reached.
     */
    private JButton jButtonAceptar;
    private JButton jButtonAgregar;
    private JButton jButtonBuscarpri;
    private JButton jButtonBuscarseg;
    private JButton jButtonCancelar;
    private JButton jButtonCancelarproducto;
    private JButton jButtonDetalleadesglosar;
    private JButton jButtonEliminar;
    private JButton jButtonSalir;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel2;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel9;
    private JLabel jLabelCodigo;
    private JLabel jLabelDetalleProddesglosar;
    private JLabel jLabelDetalledesglosado;
    private JLabel jLabelStock;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextFieldCantidad;
    private JTextField jTextFieldCantidaddesglose;
    private JTextField jTextFieldLote;
    /**
     * Pricodigo holds the source product, whose depstock rows grabar reduces. Segcodigo holds one
     * resulting product at a time until agregar moves it into the table.
     */
    private JTextField jTextFieldPricodigo;
    private JTextField jTextFieldSegcodigo;
    private JFormattedTextField jTextFieldVencimiento;

    /**
     * The order matters. initComponents must create the components first, tabla then puts the
     * five-column modelo on jTable1, and only then can inicializar clear rows, reset fields and
     * load the next header number.
     */
    public FormDesgloseSuper(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        this.setIconImage(new javax.swing.ImageIcon(getClass().getResource("/graficos/logo.png")).getImage());
        tabla();
        inicializar();
        
    }

    
    /**
     * Creates every widget and wires each listener to a handler method of this class. It places
     * the widgets in jPanel1 by pixel position, lays out the panel and the three bottom buttons
     * with GroupLayout, then sizes and centres the dialog.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jTextFieldPricodigo = new JTextField();
        jLabelStock = new JLabel();
        jLabel2 = new JLabel();
        jLabelCodigo = new JLabel();
        jLabelDetalledesglosado = new JLabel();
        jTextFieldSegcodigo = new JTextField();
        jButtonAgregar = new JButton();
        jButtonEliminar = new JButton();
        jButtonCancelarproducto = new JButton();
        jButtonBuscarpri = new JButton();
        jButtonBuscarseg = new JButton();
        jTextFieldCantidad = new JTextField();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabelDetalleProddesglosar = new JLabel();
        jLabel9 = new JLabel();
        jTextFieldCantidaddesglose = new JTextField();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jTextFieldLote = new JTextField();
        jTextFieldVencimiento = new JFormattedTextField();
        jLabel12 = new JLabel();
        jButtonDetalleadesglosar = new JButton();
        jButtonAceptar = new JButton();
        jButtonSalir = new JButton();
        jButtonCancelar = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DESGLOSE DE PRODUCTO");

        // AbsoluteLayout puts each child at the x, y, width and height given in its
        // AbsoluteConstraints; -1 for width or height uses the component's preferred size.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jTable1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Placeholder four-column model, shown only until the constructor calls tabla, which
        // installs modelo in its place.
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
        // The table forwards key presses to teclaAtajo, so the function-key shortcuts still work
        // while the table has focus.
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 950, 140));

        jTextFieldPricodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // This initial "0" lasts only until the constructor's call to inicializar empties the
        // field.
        jTextFieldPricodigo.setText("0");
        // Selecting everything on focus lets a newly typed code replace the old one rather than
        // append to it.
        jTextFieldPricodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldPricodigoFocusGained(evt);
            }
        });
        // Enter starts the lookup through busprod, and every key release passes the text through
        // ut.aMayuscula.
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
        jLabelStock.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabelStock.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelStock.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabelStock.setOpaque(true);
        jPanel1.add(jLabelStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 30, 60, 23));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel2.setText("NRO.");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 10, -1, -1));

        jLabelCodigo.setBackground(new java.awt.Color(102, 102, 255));
        jLabelCodigo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelCodigo.setOpaque(true);
        jPanel1.add(jLabelCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 30, 86, 23));

        jLabelDetalledesglosado.setBackground(new java.awt.Color(255, 255, 255));
        jLabelDetalledesglosado.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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

        // Each button label names the function key that teclaAtajo maps to it; F6 here clicks
        // Agregar.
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
        jPanel1.add(jButtonAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 120, 100, -1));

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
        jPanel1.add(jButtonEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 120, -1, -1));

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
        jPanel1.add(jButtonCancelarproducto, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 120, -1, -1));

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
        // The starting text "0,00" matches what inicializar writes into this field.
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

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel5.setText("PRODUCTO A DESGLOSAR");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, -1, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel6.setText("VENCIMIENTO");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 70, -1, -1));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel7.setText("CODIGO");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabelDetalleProddesglosar.setBackground(new java.awt.Color(255, 255, 255));
        jLabelDetalleProddesglosar.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabelDetalleProddesglosar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabelDetalleProddesglosar.setOpaque(true);
        jPanel1.add(jLabelDetalleProddesglosar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 30, 339, 23));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel9.setText("CANTIDAD");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 10, -1, -1));

        jTextFieldCantidaddesglose.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldCantidaddesglose.setText("0,00");
        // The resulting-product quantity uses the same select, filter and normalise handlers as
        // the source quantity field.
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

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel10.setText("STOCK");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 10, -1, -1));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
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

        // The mask accepts two digits, slash, two digits, slash, four digits. ParseException comes
        // only from an invalid mask pattern, and this pattern is a constant.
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
        // The expiry field stays read-only until a lot other than "0" is entered and Enter is
        // pressed on the lot field.
        jPanel1.add(jTextFieldVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 90, 130, -1));

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel12.setText("CANTIDAD");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 70, -1, -1));

        jButtonDetalleadesglosar.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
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
        // Aceptar, Salir and Cancelar are not added to jPanel1; the GroupLayout below places them
        // under the panel.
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

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The panel stretches with the dialog. The three action buttons sit in a trailing row
        // followed by a fixed 262-pixel gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 973, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButtonAceptar, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonCancelar, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonSalir, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
                        .addGap(262, 262, 262)))));

        // linkSize gives the three buttons one shared width, the largest of their preferred
        // widths.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[] {jButtonAceptar, jButtonCancelar, jButtonSalir});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 303, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonAceptar)
                    .addComponent(jButtonSalir)
                    .addComponent(jButtonCancelar))
                .addContainerGap(22, Short.MAX_VALUE))
        );

        // The same linking in the vertical direction keeps the three buttons at equal height.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new Component[] {jButtonAceptar, jButtonCancelar, jButtonSalir});

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 1009 by 403 dialog: on a 1920 by 1080 screen, x = (1920 - 1009) / 2 = 455
        // and y = (1080 - 403) / 2 = 338.
        setBounds((screenSize.width-1009)/2, (screenSize.height-403)/2, 1009, 403);
    }



    /**
     * Enter runs busprod with the typed code; teclaAtajo is called afterwards for every key, so
     * shortcuts also work here.
     */
    private void jTextFieldPricodigoKeyPressed(KeyEvent evt) {                                               
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            busprod(jTextFieldPricodigo.getText());
        }
        teclaAtajo(evt);
    }                                              

    private void jTextFieldPricodigoFocusGained(FocusEvent evt) {                                                
        jTextFieldPricodigo.selectAll();
    }                                               

    private void jTextFieldPricodigoKeyTyped(KeyEvent evt) {                                             
        
    }                                            

    /**
     * Runs on each key release, so the field always shows the text as returned by ut.aMayuscula.
     * The lookups compare with trim(upper(...)) in any case.
     */
    private void jTextFieldPricodigoKeyReleased(KeyEvent evt) {                                                
        jTextFieldPricodigo.setText(ut.aMayuscula(jTextFieldPricodigo.getText()));
    }                                               

    private void jTextFieldCantidadFocusGained(FocusEvent evt) {                                               
        jTextFieldCantidad.selectAll();
    }                                              

    private void jTextFieldCantidadKeyTyped(KeyEvent evt) {                                            
        // Each typed character goes to ut.soloDecimales before the field takes it.
        ut.soloDecimales(evt);
    }                                           

    /**
     * On leaving the field, the text is parsed by ut.cambNumero and rewritten by ut.cambDecimal.
     * Later checks parse this normalised text again.
     */
    private void jTextFieldCantidadFocusLost(FocusEvent evt) {                                             
        jTextFieldCantidad.setText(ut.cambDecimal(ut.cambNumero(jTextFieldCantidad.getText())));  
    }                                            

    /**
     * Enter normalises the quantity, then asks veriStock. If it passes, the quantity is locked and
     * the resulting-product code is unlocked; otherwise a message appears and the quantity stays
     * editable for a new try. busprod has already locked the source code by this point, so only F8
     * (inicializar) unlocks it again.
     */
    private void jTextFieldCantidadKeyPressed(KeyEvent evt) {                                              
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTextFieldCantidad.setText(ut.cambDecimal(ut.cambNumero(jTextFieldCantidad.getText())));
            if (veriStock()) {
                jTextFieldSegcodigo.requestFocus();
                jTextFieldSegcodigo.setEditable(true);
                jTextFieldCantidad.setEditable(false);
            }else{
                JOptionPane.showMessageDialog(null, "Stock insuficiente");
            }
        }
        teclaAtajo(evt);
    }                                             

    /**
     * F8 resets the whole form, including the table rows and the source product.
     */
    private void jButtonCancelarActionPerformed(ActionEvent evt) {                                                
        inicializar();
    }                                               

    /**
     * Closes the dialog without saving; anything entered and not confirmed is dropped.
     */
    private void jButtonSalirActionPerformed(ActionEvent evt) {                                             
        dispose();
    }                                            

    /**
     * The resulting product is looked up only when verificadesglose confirms its code differs from
     * the source code. That check compares the raw field texts with String.equals.
     */
    private void jTextFieldSegcodigoKeyPressed(KeyEvent evt) {                                               
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && verificadesglose()) {
            busprodSegundo(jTextFieldSegcodigo.getText());
        }
        teclaAtajo(evt);
    }                                              

    private void jTextFieldSegcodigoFocusGained(FocusEvent evt) {                                                
        jTextFieldSegcodigo.selectAll();
    }                                               

    /**
     * busca is set before show is called, so a locProducto callback made while the search dialog
     * is open routes the chosen code to the source field.
     */
    private void jButtonBuscarpriActionPerformed(ActionEvent evt) {                                                 
        FormBusVentaNormalNivel1Distrigeneral bv = new FormBusVentaNormalNivel1Distrigeneral(this, true, Conexion.getUsua());
        busca = 1;      
        bv.show();
    }                                                

    private void jTextFieldCantidaddesgloseFocusGained(FocusEvent evt) {                                                       
        jTextFieldCantidaddesglose.selectAll();
    }                                                      

    private void jTextFieldCantidaddesgloseKeyTyped(KeyEvent evt) {                                                    
        ut.soloDecimales(evt);
    }                                                   

    private void jTextFieldCantidaddesgloseFocusLost(FocusEvent evt) {                                                     
        // Applies the same normalisation as the source quantity, so agregar stores the formatted
        // text in the table.
        jTextFieldCantidaddesglose.setText(ut.cambDecimal(ut.cambNumero(jTextFieldCantidaddesglose.getText())));
    }                                                    

    /**
     * Enter only moves on to the lot field. Its quantity is checked later by verificaAgregar, not
     * here.
     */
    private void jTextFieldCantidaddesgloseKeyPressed(KeyEvent evt) {                                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTextFieldLote.setEditable(true);
            jTextFieldLote.requestFocus();
        }
        teclaAtajo(evt);
    }                                                     

    private void jTextFieldLoteFocusGained(FocusEvent evt) {                                           
        jTextFieldLote.selectAll();
    }                                          

    /**
     * A lot of exactly "0", the value inidesglosado and cancelardesglosado leave there, adds the
     * row at once and skips the expiry. Any other lot moves on to the expiry field.
     */
    private void jTextFieldLoteKeyPressed(KeyEvent evt) {                                          
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jTextFieldLote.getText().equals("0")) {
                jButtonAgregar.doClick();
            }else{
                jTextFieldVencimiento.requestFocus();                
                jTextFieldVencimiento.setEditable(true);
            }
        }
        teclaAtajo(evt);
    }                                         

    private void jTextFieldLoteKeyReleased(KeyEvent evt) {                                           
        // Each key release sends the current lot text and the limit 100 to ut.maxLeng.
        ut.maxLeng(evt, jTextFieldLote.getText(), 100);
    }                                          

    /**
     * An expiry that ut.fechaCorrectaSinmensaje rejects is reset to an empty value. Without this,
     * grabar would still discard it later and store an empty date.
     */
    private void jTextFieldVencimientoFocusLost(FocusEvent evt) {                                                
        if(!ut.fechaCorrectaSinmensaje(jTextFieldVencimiento.getText())){
            jTextFieldVencimiento.setValue("");
        }
    }                                               

    /**
     * Enter on the expiry field adds the row through the Agregar button, so verificaAgregar runs
     * first.
     */
    private void jTextFieldVencimientoKeyPressed(KeyEvent evt) {                                                 
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jButtonAgregar.doClick();
            
        }
        teclaAtajo(evt);
    }                                                

    private void jTextFieldSegcodigoKeyReleased(KeyEvent evt) {                                                
        jTextFieldSegcodigo.setText(ut.aMayuscula(jTextFieldSegcodigo.getText()));
    }                                               

    /**
     * F7 discards only the resulting product being entered. The source product and the rows
     * already in the table stay.
     */
    private void jButtonCancelarproductoActionPerformed(ActionEvent evt) {                                                        
        cancelardesglosado();
    }                                                       

    /**
     * Nothing is added unless all verificaAgregar checks pass. The first failing check shows its
     * message and moves the focus.
     */
    private void jButtonAgregarActionPerformed(ActionEvent evt) {                                               
        if (verificaAgregar()) {
            agregar();
        }
    }                                              

    /**
     * Enter on a focused button acts like a click.
     */
    private void jButtonAgregarKeyPressed(KeyEvent evt) {                                          
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonAgregar.doClick();
        }
        teclaAtajo(evt);
    }                                         

    /**
     * With no row selected, getSelectedRow returns -1 and removeRow throws; the empty catch makes
     * F2 do nothing in that case.
     */
    private void jButtonEliminarActionPerformed(ActionEvent evt) {                                                
        try {
            modelo.removeRow(jTable1.getSelectedRow());
        } catch (Exception e) {
        }
    }                                               

    /**
     * grabar runs only after verificadatosconfirmar passes and the user answers the confirmation
     * dialog with RET_OK; any other answer leaves the form unchanged.
     */
    private void jButtonAceptarActionPerformed(ActionEvent evt) {                                               
        if (verificadatosconfirmar()) {
            DialogoAviso d = new DialogoAviso(this, true, "Confirmar desglose?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                grabar();
            }
        }
    }                                              

    /**
     * Same as the first search, but busca is 2. locProducto treats any value other than 1 as the
     * resulting-product field.
     */
    private void jButtonBuscarsegActionPerformed(ActionEvent evt) {                                                 
        FormBusVentaNormalConStockcero bv = new FormBusVentaNormalConStockcero(this, true, Conexion.getUsua());
        busca = 2;
        bv.show();
    }                                                

    /**
     * Forwards the key to the shortcuts.
     */
    private void jButtonBuscarpriKeyPressed(KeyEvent evt) {                                            
        teclaAtajo(evt);
    }                                           

    private void jButtonBuscarsegKeyTyped(KeyEvent evt) {                                          
        teclaAtajo(evt);
    }                                         

    private void jButtonEliminarKeyPressed(KeyEvent evt) {                                           
        teclaAtajo(evt);
    }                                          

    private void jButtonCancelarproductoKeyPressed(KeyEvent evt) {                                                   
        teclaAtajo(evt);
    }                                                  

    /**
     * Forwards the key so shortcuts such as F2 work while a row is selected.
     */
    private void jTable1KeyPressed(KeyEvent evt) {                                   
        teclaAtajo(evt);
    }                                  

    private void jButtonAceptarKeyPressed(KeyEvent evt) {                                          
        teclaAtajo(evt);
    }                                         

    private void jButtonCancelarKeyPressed(KeyEvent evt) {                                           
        teclaAtajo(evt);
    }                                          

    private void jButtonSalirKeyPressed(KeyEvent evt) {                                           
        teclaAtajo(evt);
    }                                          

    /**
     * Opens the detail dialog only when the source code is neither empty nor "0" and the parsed
     * quantity is above zero. It passes the code and the parsed quantity to FormDetalledesglosado.
     */
    private void jButtonDetalleadesglosarActionPerformed(ActionEvent evt) {                                                         
        if (jTextFieldPricodigo.getText().length() > 0 && !jTextFieldPricodigo.getText().equals("0") && ut.cambNumero(jTextFieldCantidad.getText()) > 0) {
            FormDetalledesglosado fd = new FormDetalledesglosado(null, true);
            fd.setCodprod(jTextFieldPricodigo.getText());
            fd.setCantidad(ut.cambNumero(jTextFieldCantidad.getText()));
            fd.show();
        }
    }                                                        

    private void jButtonDetalleadesglosarKeyPressed(KeyEvent evt) {                                                    
        teclaAtajo(evt);
    }                                                   

    
    /**
     * Standalone launcher. It switches to the Windows look and feel when that one is installed;
     * otherwise the default stays. A failure to switch is logged at SEVERE level and the dialog
     * opens anyway.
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
            java.util.logging.Logger.getLogger(FormDesgloseSuper.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormDesgloseSuper.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormDesgloseSuper.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormDesgloseSuper.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        
        // The dialog is built on the event dispatch thread with an unseen JFrame as parent, and
        // closing its window ends the whole JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormDesgloseSuper dialog = new FormDesgloseSuper(new javax.swing.JFrame(), true);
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
     * ut provides the parsing, formatting, date and PC-name helpers used throughout the class.
     */
    private utLib ut = new utLib();
    /**
     * modelo holds the resulting-product rows. Column 0 is the code, 1 the description, 2 the
     * quantity as formatted text, 3 the lot and 4 the expiry text; agregar and grabar index by
     * these positions.
     */
    private TableModel modelo = new TableModel();
    /**
     * busca is 0 until a search button is used, then 1 for the source search or 2 for the
     * resulting-product search. locProducto reads it to choose the target field.
     */
    private int busca = 0;

    /**
     * Looks up the source product by code, ignoring case and surrounding blanks. On a hit it locks
     * the code, unlocks the quantity, and shows the description and total stock; on a miss it
     * reports the fact and returns focus to the code. Only the first matching product row is used.
     */
    private void busprod(String codigo) {
        try {
            Connection conn = Conexion.conectar();
            // The subquery refers to the outer productos row through pro_codori, so suma is the
            // total of every depstock row for that product. coalesce turns "no stock rows" into 0
            // instead of null.
            String sql = "select pro_detalle , (select coalesce(sum(sto_cantidad),0) as suma from depstock where trim(upper(pro_codori)) = trim(upper(sto_codprod))) as suma  from productos where trim(upper(pro_codori)) = trim(upper(?))";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, codigo);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                jTextFieldPricodigo.setEditable(false);
                jTextFieldCantidad.setEditable(true);
                jLabelDetalleProddesglosar.setText(ut.trim(rs.getString("pro_detalle")));
                jLabelStock.setText(ut.cambDecimal(rs.getDouble("suma")));
                jTextFieldCantidad.requestFocus();
            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado !");
                jTextFieldPricodigo.requestFocus();
            }
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto a desglosar ");
            ex.printStackTrace();
        }
    }

    /**
     * Returns false when the requested quantity is above the summed stock or is zero or less. With
     * a stock of 12, a quantity of 15 gives false, 0 gives false and 12 gives true. If the query
     * throws, the message is shown and b keeps its initial true.
     */
    private boolean veriStock() {
        boolean b = true;
        try {
            Connection con = Conexion.conectar();
            String sql = "select coalesce(sum(sto_cantidad), 0) as suma from depstock where trim(upper(sto_codprod)) = trim(upper(?))";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, jTextFieldPricodigo.getText());
            ResultSet rs = ps.executeQuery();
            // A sum query always returns one row, so rs.next() is true and the quantity test
            // decides the result.
            if (rs.next() && (ut.cambNumero(jTextFieldCantidad.getText()) > rs.getDouble("suma") || ut.cambNumero(jTextFieldCantidad.getText()) <= 0)) {
                b = false;
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al comparar stock");
            ex.printStackTrace();
        }
        return b;
    }

    /**
     * Runs from the constructor, from F8 and after a successful save.
     */
    private void inicializar() {
        // Rows are removed from the last index down, so each removal does not shift the rows still
        // to be removed. With 3 rows it removes 2, then 1, then 0.
        for (int i = modelo.getRowCount()-1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        jTextFieldPricodigo.setText("");
        jTextFieldPricodigo.setEditable(true);
        jLabelDetalleProddesglosar.setText("");
        jLabelStock.setText("0,00");
        jTextFieldCantidad.setText("0,00");
        jTextFieldCantidad.setEditable(false);
        // Locks the whole resulting-product section, so the user has to complete the source
        // product and quantity before adding rows.
        inidesglosado();
        // Refreshes the number shown, because a save has just raised the highest header code.
        ultcodigo();
        jTextFieldPricodigo.requestFocus();
    }

    /**
     * Leaves the resulting-product section empty and fully locked. cancelardesglosado differs only
     * in leaving the code field editable and focused.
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
        jLabelDetalledesglosado.setText("");
    }

    /**
     * Used after each added row and by F7. It clears the section but reopens the code field, so
     * the next resulting product can be typed straight away.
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
        jLabelDetalledesglosado.setText("");
    }

    /**
     * Returns false, with a message, when the resulting code equals the source code, so a product
     * cannot be broken down into itself.
     */
    private boolean verificadesglose() {
        boolean b = true;
        if (jTextFieldPricodigo.getText().equals(jTextFieldSegcodigo.getText())) {
            JOptionPane.showMessageDialog(null, "Objeto desglosado deber ser diferente");
            b=false;
        }
        return b;
    }

    /**
     * Sets the five column titles. agregar writes rows and grabar reads cells in exactly this
     * column order.
     */
    private void tabla() {
        String[] col = new String[5];
        col[0] = "CODIGO";
        col[1] = "DESCRIPCION";
        col[2] = "CANTIDAD";
        col[3] = "LOTE";
        col[4] = "FECH. VENCIMIENTO";
        modelo.setDataVector(null, col);
        jTable1.setModel(modelo);
    }

    /**
     * Looks up a resulting product the same way busprod does, but shows only its description. On a
     * hit it locks the code and unlocks the quantity for it; on a miss it reports the fact and
     * refocuses the code.
     */
    private void busprodSegundo(String codigo) {
        try {
            Connection conn = Conexion.conectar();
            String sql = "select pro_detalle , pro_venta1, pro_venta2, pro_venta3, pro_venta4, pro_coststo  from productos where trim(upper(pro_codori)) = trim(upper(?))";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, codigo);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                jTextFieldSegcodigo.setEditable(false);
                jTextFieldCantidaddesglose.setEditable(true);
                jLabelDetalledesglosado.setText(ut.trim(rs.getString("pro_detalle")));
                jTextFieldCantidaddesglose.requestFocus();
            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado !");
                jTextFieldSegcodigo.requestFocus();
            }
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto a desglosar ");
            ex.printStackTrace();
        }
    }

    /**
     * The checks run in order: a non-empty code, then a parsed quantity above zero, then a
     * non-empty lot. A lot of "0" passes. An empty code also resets the section through
     * cancelardesglosado.
     */
    private boolean verificaAgregar() {
        boolean b = true;
        if (jTextFieldSegcodigo.getText().length() > 0) {
            if (ut.cambNumero(jTextFieldCantidaddesglose.getText()) > 0) {
                if (jTextFieldLote.getText().length() <= 0) {
                    JOptionPane.showMessageDialog(null, "Favor indicar lote desglosado");
                    jTextFieldLote.requestFocus();
                    b=false;
                }
            }else{
                JOptionPane.showMessageDialog(null, "Favor ingresar cantidad desglosada");
                jTextFieldCantidaddesglose.requestFocus();
                b=false;
            }
        }else{
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de producto desglozado");
            b=false;
            cancelardesglosado();
        }
        return b;
    }

    /**
     * Because of this removal, the table holds at most one row per code and lot pair. With a row
     * (B, lot L1, 5,00), adding B with L1 and 3,00 leaves one row with 3,00, while B with L2 adds
     * a second row.
     */
    private void agregar() {
        //quitando filas previas del mismo producto con el mismo lote para reemplazarlas
        for (int i = modelo.getRowCount()-1; i >= 0; i--) {
            if (modelo.getValueAt(i, 0).toString().equals(jTextFieldSegcodigo.getText()) && modelo.getValueAt(i, 3).toString().equals(jTextFieldLote.getText())) {
                modelo.removeRow(i);
            }
        }
        //agregando dato en tabla
        String[] dat = new String[5];
        dat[0] = jTextFieldSegcodigo.getText();
        dat[1] = jLabelDetalledesglosado.getText();
        // The quantity is stored as the displayed text; grabar parses it again with ut.cambNumero.
        dat[2] = jTextFieldCantidaddesglose.getText();
        dat[3] = jTextFieldLote.getText();
        dat[4] = jTextFieldVencimiento.getText();
        modelo.addRow(dat);
        // Clears and reopens the resulting-product entry for the next row.
        cancelardesglosado();
    }

    /**
     * Saves the breakdown in four steps: header, source stock deduction, detail rows, then stock
     * for the resulting products. Each step runs only while b is still true. A failure at any
     * point ends in a rollback and the message "Desglose no confirmado", and CadConexion.commit is
     * reached only when every step has succeeded.
     */
    private void grabar() {
        boolean b = true;
        // guardar cabecera del desglose
        try {
            CadConexion.conectar();
            // With autocommit off, every statement sent through CadConexion below belongs to one
            // transaction until the commit or rollback at the end.
            CadConexion.autocommit(false);
            // String values go through literal, which doubles their single quotes. Numbers from
            // ut.cambNumero and the user code are concatenated as they are.
            String sql = "insert into cabeceradesglose(dg_codprod, dg_cantidadusada, dg_usuario, dg_pc)values('" + literal(jTextFieldPricodigo.getText()) + "', " + ut.cambNumero(jTextFieldCantidad.getText()) + ", " + Conexion.getUsua().getCodigo() + ", '" + literal(ut.nombrePC()) + "');";
            if (CadConexion.ejectuarSql(sql)) {
                b = true;
            }else{
                System.out.println(sql);
                b = false;
            }
        } catch (Exception ex) {
            b = false;
            JOptionPane.showMessageDialog(null, "Error al grabar datos cabecera !");
            ex.printStackTrace();
            CadConexion.rollback();
        }
        if (b) {
            // upadesglosar collects the stock updates and usage rows as text. They run only after
            // the history row, once the whole quantity is known to be covered.
            String upadesglosar = "";
            double cantidad = ut.cambNumero(jTextFieldCantidad.getText());
            try {
                Connection con = Conexion.conectar();
                // Reads through a separate Conexion connection. It lists only lots with positive
                // stock that are not marked deleted, with the earliest expiry first, so
                // consumption starts with the earliest-expiring lot.
                String sql = "select * from depstock  where trim(upper(sto_codprod)) = trim(upper(?))  and sto_cantidad > 0 and sto_borrado = 0 order by to_timestamp(sto_vencimiento, 'dd/MM/yyyy')";
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, jTextFieldPricodigo.getText());
                ResultSet rs = ps.executeQuery();
                // Takes quantity from lots until nothing is left. To break down 10 from lots of 4
                // and 8: the first lot gives utilizada 4, nuevovalor 0 and leaves 6; the second
                // gives utilizada 6, nuevovalor 2 and leaves 0.
                while (rs.next() && cantidad > 0) {
                    double nuevovalor = 0;
                    double utilizada = 0;
                    if (rs.getDouble("sto_cantidad") > cantidad) {
                        nuevovalor = rs.getDouble("sto_cantidad") - cantidad;
                        utilizada = cantidad;
                        cantidad = 0;
                    }else{
                        cantidad = cantidad - rs.getDouble("sto_cantidad");
                        utilizada = rs.getDouble("sto_cantidad");
                        nuevovalor = 0;
                    }
                    // Each lot touched adds one update setting its new quantity and one
                    // detalledesgloseusado row. That row refers to the header as the highest
                    // dg_codigo for this PC's name, which is the header inserted in step 1 inside
                    // the same transaction.
                    upadesglosar = upadesglosar + "update depstock set sto_cantidad = " + nuevovalor + " where sto_nro = " + rs.getInt("sto_nro") + ";" + "insert into detalledesgloseusado (dgu_codigocabecera, dgu_codprod, dgu_cantidaddesglosada, dgu_lote)values((select max(dg_codigo) as codigo from cabeceradesglose  where trim(upper(dg_pc)) = trim(upper('" + literal(ut.nombrePC()) + "'))), '" + literal(jTextFieldPricodigo.getText()) + "', " + utilizada + ", '" + literal(rs.getString("sto_lote")) + "');";
                }
                ps.close();
                rs.close();
                con.close();
                // b stays true only if the lots covered the whole quantity. To break down 10 from
                // lots totalling 7, 3 are left, b becomes false and none of the collected updates
                // are run.
                b = cantidad <= 0;
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Error al buscar datos de lote");
                ex.printStackTrace();
                b = false;
            }if (b) {
                try {
                    String codprod = literal(jTextFieldPricodigo.getText());
                    String pc = literal(ut.nombrePC());
                    // The 'Desglosar' history row records the stock before as the current sum for
                    // the product, and the stock after as that sum minus the quantity.
                    String sqlhistorial = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Desglosar'," + ut.cambNumero(jTextFieldCantidad.getText()) + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codprod + "'), 0), coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codprod + "'), 0) - " + ut.cambNumero(jTextFieldCantidad.getText()) + ", (select pro_coststo from productos where pro_codori = '" + codprod + "'),  (select pro_venta2 from productos where pro_codori = '" + codprod + "'),'', (select max(dg_codigo) as codigo from cabeceradesglose  where trim(upper(dg_pc)) = trim(upper('" + pc + "'))),  " + Conexion.getUsua().getCodigo() + ", '" + pc + "', '" + codprod + "');";
                    // The history is written before upadesglosar runs, so its stock subqueries
                    // still read the amounts from before the deduction.
                    if (CadConexion.ejectuarSql(sqlhistorial)) {
                        if (CadConexion.ejectuarSql(upadesglosar)) {
                            b = true;
                        }else{
                            System.out.println(upadesglosar);
                            b = false;
                        }
                    }else{
                        b = false;
                        System.out.println(sqlhistorial);
                    }
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null, "Error al actualizar stock");
                    ex.printStackTrace();
                    CadConexion.rollback();
                    b = false;
                }
            }
        }
        // Step 3 adds one detalledesglose row per table row, going from the last row to the first,
        // with all price columns set to 0.
        if (b) {
            try {
                String sql = "";
                for (int i = modelo.getRowCount()-1; i >= 0 ; i--) {
                    sql = sql + "insert into detalledesglose (dg_codigocabecera, dg_codprod, dg_cantidaddesglosada,  dg_lote, dg_preciocompra, dg_preciobase, dg_preciominimo, dg_preciomayor, dg_preciocredito)values(  (select max(dg_codigo) as codigo from cabeceradesglose  where trim(upper(dg_pc)) = trim(upper('" + literal(ut.nombrePC()) + "'))), '" + literal(modelo.getValueAt(i, 0).toString()) + "', " + ut.cambNumero(modelo.getValueAt(i, 2).toString()) + ", '" + literal(modelo.getValueAt(i, 3).toString()) + "', 0, 0, 0, 0, 0);";
                }
                if (CadConexion.ejectuarSql(sql)) {
                    b = true;
                }else{
                    System.out.println(sql);
                    b = false;
                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Error al guardar detalles de desglose");
                ex.printStackTrace();
                CadConexion.rollback();
                b = false;
            }
        }
        // Step 4 adds the resulting quantities to stock and writes one 'Desglosado' history row
        // per table row.
        if(b){
            try {
                String sql = "";                
                String sqlhistorial = "";
                for (int i = modelo.getRowCount()-1; i >= 0; i--) {
                    String fecha = "";
                    // An expiry that fails the date check is saved as an empty string.
                    if (ut.fechaCorrectaSinmensaje(modelo.getValueAt(i, 4).toString())) {
                        fecha = modelo.getValueAt(i, 4).toString();
                    }
                    try {
                        Connection con = Conexion.conectar();
                        // Counts the existing stock rows for this code and lot. agregar keeps each
                        // code and lot pair unique in the table, so every pair leads to exactly
                        // one insert or one update.
                        String sqls="select count(sto_nro) as num from depstock where trim(upper(sto_codprod)) = trim(upper(?)) and trim(upper(sto_lote)) = trim(upper(?))";
                        PreparedStatement ps = con.prepareStatement(sqls);
                        ps.setString(1, modelo.getValueAt(i, 0).toString());
                        ps.setString(2, modelo.getValueAt(i, 3).toString());
                        ResultSet rs = ps.executeQuery();
                        if (rs.next()) {                            
                            if (rs.getInt("num") == 0) {                                
                                // A new pair gets a depstock row numbered max(sto_nro)+1, placed
                                // in the deposit from Conexion.getConf(), dated with
                                // ut.fechaActual() and tagged with the user and PC.
                                sql = sql + "insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_vencimiento, sto_lote, sto_precompra, sto_deposito, sto_fecha, usuariosct, maquinasct)values((select (max(sto_nro)+1) as codigo from depstock), '"+literal(modelo.getValueAt(i, 0).toString())+"', "+ut.cambNumero(modelo.getValueAt(i, 2).toString())+", '"+literal(fecha)+"', '"+literal(modelo.getValueAt(i, 3).toString())+"', 0, "+ Conexion.getConf().getPc_deposito() +", '"+ut.fechaActual()+"', "+Conexion.getUsua().getCodigo()+", '"+literal(ut.nombrePC())+"');";
                            }else{
                                // An existing pair has the quantity added to each matching row,
                                // and the row's expiry is replaced with the saved date.
                                sql = sql + "update depstock set sto_cantidad = sto_cantidad + "+ut.cambNumero(modelo.getValueAt(i, 2).toString())+",  sto_vencimiento = '"+literal(fecha)+"' where trim(upper(sto_lote)) = trim(upper('"+literal(modelo.getValueAt(i, 3).toString())+"'))  and trim(upper(sto_codprod)) = trim(upper('"+literal(modelo.getValueAt(i, 0).toString())+"'));";
                            }
                        }
                        ps.close();
                        rs.close();
                        con.close();
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(null, "Error al consultar stock de producto !");
                        ex.printStackTrace();
                        // A failed count query sets b to false, which skips the history and stock
                        // statements below and leads to a rollback.
                        b = false;
                    }  
                    String codfila = literal(modelo.getValueAt(i, 0).toString());
                    String pcfila = literal(ut.nombrePC());
                    // The history row uses stock before = current sum for the product and stock
                    // after = that sum plus the added quantity. The price column is 0 here.
                    sqlhistorial = sqlhistorial + "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Desglosado'," + ut.cambNumero(modelo.getValueAt(i, 2).toString()) + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codfila + "'), 0), coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codfila + "'), 0) + " + ut.cambNumero(modelo.getValueAt(i, 2).toString()) + ", (select pro_coststo from productos where pro_codori = '" + codfila + "'), 0,'', (select max(dg_codigo) as codigo from cabeceradesglose  where trim(upper(dg_pc)) = trim(upper('" + pcfila + "'))),  " + Conexion.getUsua().getCodigo() + ", '" + pcfila + "', '" + codfila + "');";                    
                }                
                // The history runs before the stock changes, so its sums still read the stock from
                // before the addition. Checking b first skips execution when a count query failed.
                if(b && CadConexion.ejectuarSql(sqlhistorial)) {
                    if (CadConexion.ejectuarSql(sql)) {
                        b = true;
                    }else{
                        System.out.println(sql);
                        b = false;
                    }
                }else{
                    System.out.println(sqlhistorial);
                    b = false;
                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Error al actualizar detalle stock");
                ex.printStackTrace();
                b = false;
                CadConexion.rollback();
            }
        }if (b) {
            // If commit throws, the work is rolled back and the connection closed. The method
            // returns before inicializar, so the entered data stays in the form.
            try { CadConexion.commit(); } catch (java.sql.SQLException e) { CadConexion.rollback(); CadConexion.close(); JOptionPane.showMessageDialog(null, "Desglose no confirmado: " + e.getMessage()); return; }
            CadConexion.close();
            JOptionPane.showMessageDialog(null, "Desglose confirmado ");
            // After a successful commit the form is reset for a new breakdown, which also shows
            // the next header number.
            inicializar();
        }else{
            CadConexion.rollback();
            CadConexion.close();
            JOptionPane.showMessageDialog(null, "Desglose no confirmado");
        }
    }
    
    private String literal(String valor) {
        // Doubles each single quote so the value can sit inside a quoted SQL literal: a'b becomes
        // a''b. String.valueOf turns a null argument into the text "null".
        return String.valueOf(valor).replace("'", "''");
    }

    /**
     * Confirming needs a source code that is neither empty nor "0" and at least one table row. The
     * source check comes first, and each failure moves the focus to the field to fill.
     */
    private boolean verificadatosconfirmar() {
        boolean b = true;
        if (jTextFieldPricodigo.getText().length() > 0 && !jTextFieldPricodigo.getText().equals("0")) {            
            if (modelo.getRowCount() <= 0) {
                JOptionPane.showMessageDialog(null, "Favor ingresar productos desglosados");
                jTextFieldSegcodigo.requestFocus();
                b=false;
            }
        }else{
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de producto a ser desglosado");
            b=false;
            jTextFieldPricodigo.requestFocus();
        }
        return b;
    }

    public void buscaProductos(String codigo) {
        
    }

    /**
     * Called back by the search dialogs. busca 1 fills the source code; any other value fills the
     * resulting code. The same lookup as pressing Enter in that field then runs.
     */
    public void locProducto(String codigo,int deposito,String lote) {
        if(busca == 1){
            jTextFieldPricodigo.setText(codigo);
            busprod(codigo);
        }else{
            jTextFieldSegcodigo.setText(codigo);
            busprodSegundo(codigo);
        }
    }

    //configurando teclas de atajo para algunas funciones de este programa    
    private void teclaAtajo(KeyEvent evt){
        // Every key is tested separately against each function key. Escape and F11 both click
        // Salir, and F5 clicks Aceptar, which can start a save.
        if(evt.getKeyCode() == KeyEvent.VK_F3){jButtonBuscarpri.doClick();}
        if(evt.getKeyCode() == KeyEvent.VK_F1){jButtonDetalleadesglosar.doClick();}
        if(evt.getKeyCode() == KeyEvent.VK_F4){jButtonBuscarseg.doClick();}
        if(evt.getKeyCode() == KeyEvent.VK_F6){jButtonAgregar.doClick();}
        if(evt.getKeyCode() == KeyEvent.VK_F2){jButtonEliminar.doClick();}
        if(evt.getKeyCode() == KeyEvent.VK_F7){jButtonCancelarproducto.doClick();}
        if(evt.getKeyCode() == KeyEvent.VK_F8){jButtonCancelar.doClick();}
        if(evt.getKeyCode() == KeyEvent.VK_F11){jButtonSalir.doClick();}
        if(evt.getKeyCode() == KeyEvent.VK_ESCAPE){jButtonSalir.doClick();}
        if(evt.getKeyCode() == KeyEvent.VK_F5){jButtonAceptar.doClick();}
    }

    /**
     * Shows the number the next header is expected to get: max(dg_codigo)+1, or 1 on an empty
     * table, where max is null and coalesce supplies 1. With a highest code of 41 it shows 42.
     * grabar does not read this label.
     */
    private void ultcodigo() {        
        try {
            Connection con = Conexion.conectar();
            String sql = "select coalesce(max(dg_codigo)+1,1) as codigo from cabeceradesglose";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                jLabelCodigo.setText(rs.getString("codigo"));
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar codigo");
            ex.printStackTrace();
        }        
    }
}
