/*
 * Shows a dialog that lists confirmed, not deleted sales of type 1 for one credit id, one employee
 * and a date range, with their summed amount underneath. The constructor builds the widgets, then
 * tablePopular puts the table on the shared TableModel with eight fixed columns. buscar needs that
 * model in place: it clears it, queries venta_mrperez joined to cliente through the static
 * DBMRPEREZ connection, and refills the rows and the total. Six odometer fields form a chain:
 * Enter moves focus from field to field, and leaving a current reading fills in the matching
 * next-change field. All number parsing and formatting goes through the static utGen instance ut.
 */
package formularios.Mrperez;

import Controler.DAOPanControl;

import Model.CotizacionVO;
import Model.PanControlVO;
import Model.Productos_repuestoVO;

import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import jdbc.DBMRPEREZ;

/**
 * Extends JDialog so another dialog can own it. The modal flag given to the constructor decides
 * whether setVisible(true) blocks the caller until the dialog closes.
 */
public class FormDetalleVentaMr extends javax.swing.JDialog {

    
    /**
     * The order matters. Field initializers such as modelo and conf run right after super and
     * before initComponents. So modelo already exists when tablePopular installs it on tabla, and
     * tablePopular in turn needs tabla, which only initComponents creates.
     */
    public FormDetalleVentaMr(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablePopular();
    }

   
    @SuppressWarnings("unchecked")
  
    private void initComponents() {

        lbNumventa = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        txtItems = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel33 = new javax.swing.JLabel();
        txtKmactualdiferencial = new javax.swing.JTextField();
        txtKmactualcaja = new javax.swing.JTextField();
        jLabel36 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        txtKmactualmotor = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel40 = new javax.swing.JLabel();
        txtKmproximodiferencial = new javax.swing.JTextField();
        txtKmproximocaja = new javax.swing.JTextField();
        jLabel41 = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        txtKmproximomotor = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lblTotal = new javax.swing.JLabel();
        lbTotalguarani = new javax.swing.JLabel();
        lblTitulo = new javax.swing.JLabel();
     

        // Closing the window disposes it, and that fires windowClosed, which formWindowClosed
        // receives. The standalone launcher in main adds its own windowClosing listener to end the
        // JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Any focus-lost event delivered to the dialog component itself goes to formFocusLost,
        // which disposes the dialog.
        addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                formFocusLost(evt);
            }
        });
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }

            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        
        lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
        lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        lbNumventa.setForeground(new java.awt.Color(0, 0, 102));
        lbNumventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // A JLabel is transparent by default, so the grey background set above only paints because
        // of setOpaque(true). jLabel2, txtItems and lbTotalguarani pair the two calls in the same
        // way.
        lbNumventa.setOpaque(true);

        jLabel2.setBackground(new java.awt.Color(51, 204, 0));
        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("TICKET N°");
        jLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel2.setOpaque(true);

        btnAnular.setText("F7 ANULAR");

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel9.setText("ITEM(S)");

        txtItems.setBackground(new java.awt.Color(153, 204, 255));
        txtItems.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtItems.setHorizontalAlignment(SwingConstants.RIGHT);
        txtItems.setText("0");
        txtItems.setOpaque(true);

        // AbsoluteLayout places each child at the fixed x, y, width and height from its
        // AbsoluteConstraints. A width or height of -1 keeps the component's preferred size in
        // that dimension.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "KM ACTUAL", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0))); // NOI18N
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("DIFERENCIAL");
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 74, 85, 20));

        txtKmactualdiferencial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmactualdiferencial.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmactualdiferencial.setText("0");
        txtKmactualdiferencial.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        // A disabled field takes neither focus nor keystrokes, so the focus and key handlers wired
        // below run only while the field is enabled. setDisabledTextColor keeps the value readable
        // in dark blue in the meantime.
        txtKmactualdiferencial.setEnabled(false);
       
        // On gaining focus the field selects all of its text. On losing focus the text is
        // normalized and the next-change diferencial field is set to the reading plus 10000.
        txtKmactualdiferencial.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmactualdiferencialFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmactualdiferencialFocusLost(evt);
            }
        });
        txtKmactualdiferencial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtKmactualdiferencialActionPerformed(evt);
            }
        });
        // keyPressed handles Enter navigation and passes every key on to botonGen. keyTyped hands
        // each typed character to ut.soloDecimales before the field inserts it.
        txtKmactualdiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmactualdiferencialKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmactualdiferencialKeyTyped(evt);
            }
        });
        // Rows sit at y 22, 48 and 74 for motor, caja and diferencial. Each label shares its
        // field's y, and the Km suffix sits at x 214, three pixels lower.
        jPanel2.add(txtKmactualdiferencial, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 74, 110, -1));

        txtKmactualcaja.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmactualcaja.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmactualcaja.setText("0");
        txtKmactualcaja.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        txtKmactualcaja.setEnabled(false);
      
        txtKmactualcaja.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmactualcajaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmactualcajaFocusLost(evt);
            }
        });
        txtKmactualcaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmactualcajaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmactualcajaKeyTyped(evt);
            }
        });
        jPanel2.add(txtKmactualcaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 48, 110, -1));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("CAJA");
        jPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 48, 85, 20));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("MOTOR");
        jPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 22, 85, 20));

        txtKmactualmotor.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmactualmotor.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmactualmotor.setText("0");
        txtKmactualmotor.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        txtKmactualmotor.setEnabled(false);
       
        txtKmactualmotor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmactualmotorFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmactualmotorFocusLost(evt);
            }
        });
        txtKmactualmotor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtKmactualmotorActionPerformed(evt);
            }
        });
        txtKmactualmotor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmactualmotorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmactualmotorKeyTyped(evt);
            }
        });
        jPanel2.add(txtKmactualmotor, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 22, 110, -1));

        jLabel1.setText("Km");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(214, 25, -1, -1));

        jLabel3.setText("Km");
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(214, 51, -1, -1));

        jLabel4.setText("Km");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(214, 77, -1, -1));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "PROXIMO CAMBIO DE ACEITE", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0))); // NOI18N
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText("DIFERENCIAL");
        jPanel3.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 74, 90, 20));

        txtKmproximodiferencial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmproximodiferencial.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmproximodiferencial.setText("0");
        txtKmproximodiferencial.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        txtKmproximodiferencial.setEnabled(false);
      
        txtKmproximodiferencial.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmproximodiferencialFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmproximodiferencialFocusLost(evt);
            }
        });
       
        // Only keyTyped is wired here. This last field of the Enter chain has no keyPressed
        // handler, so neither Enter navigation nor the Escape close in botonGen applies to it.
        txtKmproximodiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmproximodiferencialKeyTyped(evt);
            }
        });
        jPanel3.add(txtKmproximodiferencial, new org.netbeans.lib.awtextra.AbsoluteConstraints(106, 74, 110, -1));

        txtKmproximocaja.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmproximocaja.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmproximocaja.setText("0");
        txtKmproximocaja.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        txtKmproximocaja.setEnabled(false);
       
        txtKmproximocaja.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmproximocajaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmproximocajaFocusLost(evt);
            }
        });
    
        txtKmproximocaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmproximocajaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmproximocajaKeyTyped(evt);
            }
        });
        jPanel3.add(txtKmproximocaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(106, 48, 110, -1));

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel41.setText("CAJA");
        jPanel3.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 48, 90, 20));

        jLabel42.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel42.setText("MOTOR");
        jPanel3.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 22, 90, 20));

        txtKmproximomotor.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmproximomotor.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmproximomotor.setText("0");
        txtKmproximomotor.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        txtKmproximomotor.setEnabled(false);
        
        // Only focusGained is wired. Unlike the current-reading fields, leaving this field does
        // not reformat its text or touch any other field.
        txtKmproximomotor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmproximomotorFocusGained(evt);
            }
         
        });
        txtKmproximomotor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtKmproximomotorActionPerformed(evt);
            }
        });
        txtKmproximomotor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmproximomotorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmproximomotorKeyTyped(evt);
            }
        });
        jPanel3.add(txtKmproximomotor, new org.netbeans.lib.awtextra.AbsoluteConstraints(106, 22, 110, -1));

        jLabel5.setText("Km");
        jPanel3.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 77, -1, -1));

        jLabel7.setText("Km");
        jPanel3.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 51, -1, -1));

        jLabel8.setText("Km");
        jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 22, -1, -1));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        
        tabla.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // This four-by-four model with generic titles is only a placeholder. tablePopular replaces
        // it with modelo before the constructor returns.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        // Fixed column order keeps each view column at its model index. The width settings in
        // tablePopular address columns by that index.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        lblTotal.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        lblTotal.setText("TOTAL ");

        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Roboto", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        // The initial text uses a comma as decimal separator. It matches the "0,00" that the km
        // fields receive when they are left empty.
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);

      
        lblTitulo.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        lblTitulo.setForeground(new java.awt.Color(0, 0, 153));
        lblTitulo.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitulo.setText("DETALLE");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // A flexible container gap pushes the TOTAL label and the amount to the right edge. The
        // title and the scroll pane stretch across the panel between 10-pixel margins.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(lblTotal, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(lbTotalguarani, javax.swing.GroupLayout.PREFERRED_SIZE, 178, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(lblTitulo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1039, Short.MAX_VALUE))))
                                .addGap(10, 10, 10))
        );
        // Only the scroll pane has an unbounded maximum height. Extra height therefore goes to the
        // table, while the title and the 30-pixel total row keep their size.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(lblTitulo)
                                .addGap(10, 10, 10)
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE)
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(lblTotal, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lbTotalguarani, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(1, 1, 1))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The size is set before setLocationRelativeTo(null) so that centering on the screen uses
        // the final dimensions. With a null argument the dialog centers on the screen.
        setSize(new java.awt.Dimension(1076, 425));
        setLocationRelativeTo(null);
    }
    
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
      
    }
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
       
    }

    private void txtKmactualmotorActionPerformed(java.awt.event.ActionEvent evt) {
    }                                              

    private void txtKmproximomotorActionPerformed(java.awt.event.ActionEvent evt) {
    }                                                 

    private void txtKmactualdiferencialActionPerformed(java.awt.event.ActionEvent evt) {
    }                                                     

    /**
     * keyTyped listeners run before the text field inserts the character, so ut.soloDecimales sees
     * every typed character first. The other five km fields route keyTyped the same way.
     */
    private void txtKmactualmotorKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }                                         

    private void txtKmactualcajaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }                                        

    private void txtKmactualdiferencialKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }                                               

    private void txtKmproximomotorKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }                                            

    private void txtKmproximocajaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }                                           

    private void txtKmproximodiferencialKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }                                               

    /**
     * Enter walks the chain: actual motor, actual caja, actual diferencial, next motor, next caja,
     * next diferencial. botonGen runs for every key, including Enter, so Escape in any of these
     * five fields closes the dialog.
     */
    private void txtKmactualmotorKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            txtKmactualcaja.requestFocus();
        }
        botonGen(evt);
    }                                           

    private void txtKmactualcajaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            txtKmactualdiferencial.requestFocus();
        }
        botonGen(evt);
    }                                           

    private void txtKmactualdiferencialKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            txtKmproximomotor.requestFocus();
        }
        botonGen(evt);
    }                                               

    private void txtKmproximomotorKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            txtKmproximocaja.requestFocus();
        }
        botonGen(evt);
    }                                            

    private void txtKmproximocajaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            txtKmproximodiferencial.requestFocus();
        }
        botonGen(evt);
    }                                           

    public static double precio1 = 0.0;

   
    public static double precio2 = 0.0;

   
    public static double preciocompra = 0.0;

   
    public static double totalcompra = 0.0;

    public static Productos_repuestoVO producto = null;

   
    /**
     * Empty text becomes "0,00" and the next-change field is left alone. Otherwise the text goes
     * through cambNumero and cambDecimal2 to normalize it, and the formatted result is parsed
     * again, so cambNumero must accept what cambDecimal2 produces. A positive reading adds 5000:
     * 120000 gives 125000 for the next motor change. Zero or a negative reading leaves the next
     * field as it was.
     */
    private void txtKmactualmotorFocusLost(java.awt.event.FocusEvent evt) {
        if (txtKmactualmotor.getText().length() == 0) {
            txtKmactualmotor.setText("0,00");
        } else {
            txtKmactualmotor.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualmotor.getText())));
            if (ut.cambNumero(txtKmactualmotor.getText()) > 0) {
                double km = ut.cambNumero(txtKmactualmotor.getText()) + 5000;
                txtKmproximomotor.setText(ut.cambDecimal2(km));
            }

        }

    }                                         

    /**
     * Works like the motor handler, but the interval is 10000. A gearbox reading of 45000 gives
     * 55000 in txtKmproximocaja. An empty field becomes "0,00" without changing the next field.
     */
    private void txtKmactualcajaFocusLost(java.awt.event.FocusEvent evt) {
        if (txtKmactualcaja.getText().length() == 0) {
            txtKmactualcaja.setText("0,00");
        } else {
            txtKmactualcaja.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualcaja.getText())));
            if (ut.cambNumero(txtKmactualcaja.getText()) > 0) {
                double km = ut.cambNumero(txtKmactualcaja.getText()) + 10000;
                txtKmproximocaja.setText(ut.cambDecimal2(km));
            }

        }

    }                                        

    /**
     * Same rule with a 10000 interval for the differential. A reading of 30000 writes 40000 into
     * txtKmproximodiferencial. Zero or empty input leaves that field untouched.
     */
    private void txtKmactualdiferencialFocusLost(java.awt.event.FocusEvent evt) {
        if (txtKmactualdiferencial.getText().length() == 0) {
            txtKmactualdiferencial.setText("0,00");
        } else {
            txtKmactualdiferencial.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualdiferencial.getText())));
            if (ut.cambNumero(txtKmactualdiferencial.getText()) > 0) {
                double km = ut.cambNumero(txtKmactualdiferencial.getText()) + 10000;
                txtKmproximodiferencial.setText(ut.cambDecimal2(km));
            }

        }
    }                                               

    /**
     * Selecting everything on focus makes the first keystroke replace the whole value instead of
     * appending to it.
     */
    private void txtKmactualmotorFocusGained(java.awt.event.FocusEvent evt) {
        txtKmactualmotor.selectAll();
    }                                            

    private void txtKmactualcajaFocusGained(java.awt.event.FocusEvent evt) {
        txtKmactualcaja.selectAll();
    }                                           

    private void txtKmactualdiferencialFocusGained(java.awt.event.FocusEvent evt) {
        txtKmactualdiferencial.selectAll();
    }                                                  

    private void txtKmproximomotorFocusGained(java.awt.event.FocusEvent evt) {
        txtKmproximomotor.selectAll();
    }                                              

    private void txtKmproximocajaFocusLost(java.awt.event.FocusEvent evt) {

        txtKmproximocaja.selectAll();
    }                                             

    private void txtKmproximodiferencialFocusLost(java.awt.event.FocusEvent evt) {

        txtKmproximodiferencial.selectAll();
    }                                                     

    private void txtKmproximocajaFocusGained(java.awt.event.FocusEvent evt) {
        txtKmproximocaja.selectAll();
    }                                            

    private void txtKmproximodiferencialFocusGained(java.awt.event.FocusEvent evt) {
        txtKmproximodiferencial.selectAll();
    }                                                   

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    }                                  


    /**
     * Disposing here releases the dialog's native resources, and it cannot be shown again as it
     * was.
     */
    private void formFocusLost(java.awt.event.FocusEvent evt) {

        dispose();
    }                               

    private void formWindowClosed(java.awt.event.WindowEvent evt) {
      
    }                                  

    /**
     * Standalone launch on the Swing event thread with no owner and modal set to true. Closing
     * that window fires windowClosing, which ends the JVM through System.exit.
     */
    public static void main(String args[]) {
       
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormDetalleVentaMr dialog = new FormDetalleVentaMr(null, true);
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
     * Shared by the five wired keyPressed handlers. Each key code is checked with its own if, so
     * one event can only match the branch for its own key.
     */
    private void botonGen(KeyEvent e) {

        if (e.getKeyCode() == KeyEvent.VK_F5) {

          
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {

           
        }

        if (e.getKeyCode() == KeyEvent.VK_F8) {

        }

        if (e.getKeyCode() == KeyEvent.VK_F11) {

        }

        // Escape disposes the dialog from any field that forwards its key events here.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {

            dispose();

        }
    }


    
    /**
     * ut is static and shared by every instance. It is initialized when the class loads, before
     * any constructor runs, so the handlers and buscar can use it even though it is declared after
     * them.
     */
    public static utGen ut = new utGen();

    // Variables declaration - do not modify                     
    private javax.swing.JButton btnAnular;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbNumventa;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JLabel lblTitulo;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtItems;
    private javax.swing.JTextField txtKmactualcaja;
    private javax.swing.JTextField txtKmactualdiferencial;
    private javax.swing.JTextField txtKmactualmotor;
    private javax.swing.JTextField txtKmproximocaja;
    private javax.swing.JTextField txtKmproximodiferencial;
    private javax.swing.JTextField txtKmproximomotor;
    // End of variables declaration                   

    //Variables part
    private TableModel modelo = new TableModel();

    /**
     * This initializer runs on each construction, after super and before initComponents.
     * DAOPanControl.busca is therefore called every time a dialog is created.
     */
    private PanControlVO conf = DAOPanControl.busca();

    CotizacionVO cot;


    /**
     * Rows are removed from the last index down, so each remaining index stays valid. Going
     * forward would skip rows: with three rows, removing index 0 and then index 1 would leave the
     * original middle row behind.
     */
    private void vaciaTabla() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

    }

    /**
     * Must run after initComponents has created tabla. It attaches the shared modelo and defines
     * its columns.
     */
    private void tablePopular() {

        tabla.setModel(modelo);
        String[] columnas = {"CREDITO", "CEDULA", "EMPLEADO", "OBSERVACION", "MONTO", "MONEDA", "FECHA", "ESTADO"};

        // Passing null data with eight names leaves the model with zero rows and the eight columns
        // that buscar fills by position.
        modelo.setDataVector(null, columnas);

        // Widths are set after the columns exist, because the table rebuilds its column model from
        // the model's columns. Indexes 0 to 7 match the order in columnas. Preferred widths act as
        // relative weights when the table is resized to fit its scroll pane.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(10);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(40);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(40);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(40);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(40);

        // RenderGenerico draws cells of every column whose declared class is Object.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    // Escapes single quotes so the value can be embedded in a SQL string literal
    private static String sqlText(String value) {
        // String.valueOf turns a null argument into the text null, so a null value reaches the
        // query as the quoted literal 'null', not SQL NULL. Each quote is doubled, so a'b becomes
        // a''b and stays inside one literal.
        return String.valueOf(value).replace("'", "''");
    }


    /**
     * desde and hasta must be day/month/year text, because the query parses them with to_date.
     * Every argument is quoted through sqlText except a null idVenta, which is written into the
     * SQL unquoted.
     */
    public void buscar(String idVenta, String emp, String desde, String hasta) {
        vaciaTabla();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {

            // Only rows with mr_borrado 0, mr_tipo 1 and mr_confirmado 1 are kept. With a null
            // idVenta the condition reads mr_credito=null, which SQL's three-valued logic never
            // evaluates as true, so no row matches.
            String sql = "SELECT mr_id, mr_detalle, mr_monto, mr_fecha, mr_hora, \n"
                    + "       mr_pc, mr_usuario, mr_cedula, mr_estado, mr_borrado, mr_moneda, \n"
                    + "       mr_fechabd,mr_credito,cli_empleado,cli_nombre,cli_cedula\n"
                    + "  FROM venta_mrperez\n"
                    + "  LEFT JOIN  cliente ON cli_cedula = mr_cedula where mr_borrado=0 and mr_tipo=1 and mr_confirmado=1\n"
                    + "  and mr_credito=" + (idVenta == null ? "null" : "'" + sqlText(idVenta) + "'");
            // cli_empleado comes from the left-joined cliente table. A sale with no matching
            // client has NULL there and fails this equality test, so the filter drops it.
            sql = sql.concat(" and cli_empleado ='" + sqlText(emp) + "'");
            // mr_fecha is text and is converted with to_date before comparing. BETWEEN includes
            // both ends, so sales dated exactly desde or hasta are listed.
            sql = sql.concat(" and (to_date(mr_fecha,'dd/MM/yyyy') between to_date('"+sqlText(desde)+"','dd/mm/yyyy') and to_date('"+sqlText(hasta)+"','dd/mm/yyyy'))");
            // The highest mr_id comes first.
            sql = sql + " order by mr_id desc";

           
            // DBMRPEREZ keeps its connection and resultset in static members. The finally block
            // below disconnects whether the query succeeds or throws.
            DBMRPEREZ.conecta();
            DBMRPEREZ.executeSQLQuery(sql);
            System.out.println("sql====="+sql);
            String moneda = "";
            String estado = "";
            double total=0;

            // Each row is read from the shared static resultset until next() returns false. An
            // empty result leaves the table with no rows and the total at zero.
            while (DBMRPEREZ.resultset.next()) {
                int moned = DBMRPEREZ.resultset.getInt("mr_moneda");
                double monto=DBMRPEREZ.resultset.getDouble("mr_monto");
                int estad = DBMRPEREZ.resultset.getInt("mr_estado");
                // A mr_moneda of 1 shows GUARANIES. Every other value, including 0, shows DOLARES.
                if (moned == 1) {
                    moneda = "GUARANIES";
                } else {
                    moneda = "DOLARES";
                }
                // estado is declared outside the loop. A mr_estado other than 0 or 1 therefore
                // repeats the previous row's text, or shows an empty string on the first row.
                if (estad == 0) {
                    estado = "PENDIENTE";
                } else if (estad == 1) {
                    estado = "GENERADO";
                }
                // Cells follow the column order set in tablePopular. trim() on a NULL column
                // throws NullPointerException, which jumps to the catch: rows added so far stay,
                // and the total label keeps its old text.
                modelo.addRow(new String[]{DBMRPEREZ.resultset.getString("mr_credito").trim(),
                                            DBMRPEREZ.resultset.getString("cli_cedula").trim(),
                                            DBMRPEREZ.resultset.getString("cli_nombre").trim(),
                                            DBMRPEREZ.resultset.getString("mr_detalle").trim(),
                        ut.cambDecimal2(DBMRPEREZ.resultset.getDouble("mr_monto")),
                                            moneda,
                                            DBMRPEREZ.resultset.getString("mr_fecha"), estado});
                // total is the plain sum of mr_monto over all listed rows. monto is read once
                // above, and the cell text formats the same column again with cambDecimal2.
                total+=monto;
            }
        // The label is set only after the loop ends, and it uses cambDecimal rather than the
        // cambDecimal2 used for the cells.
        lbTotalguarani.setText(ut.cambDecimal(total));
        } catch (Exception ex) {
            ex.printStackTrace();
            // The error is printed with its stack trace and shown to the user with the exception's
            // message. Nothing is rethrown, so buscar returns normally.
            JOptionPane.showMessageDialog(this, "ERROR "+ex.getMessage());
           
        } finally {

            // Runs after success or failure, so each buscar call opens and closes its own
            // connection.
            DBMRPEREZ.desconecta();
        }

    }

}
