/*
 * A modal Swing dialog that lists the detail lines of one record from the gasto table: employee
 * code, employee full name, formatted amount, currency label and load date. It also shows a total
 * string that the caller supplies. The constructor builds the widgets, swaps the placeholder table
 * model for a five-column model with a generic renderer, and loads a quotation through
 * DAOCotizacion. Callers then invoke buscar with a record id and a total; it clears the rows, runs
 * one query, fills the model and writes the total into the label. The kilometre fields start
 * disabled; they route keystrokes through utGen, move focus forward on Enter, and on focus loss
 * reformat their text and derive next-change mileage (motor +5000, caja and diferencial +10000).
 */
package View;

import Controler.DAOCotizacion;
import Controler.DAOPanControl;

import Model.CotizacionVO;
import Model.PanControlVO;
import Model.Productos_repuestoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.CadConexion;

/**
 * Besides the dialog behaviour, the class takes the logged-in user through the InterfaceSeguridad
 * Login callback and keeps it in the usua and usuario fields.
 */
public class FormDetalleAdelanto extends javax.swing.JDialog implements InterfaceSeguridad{
    
    /**
     * Instance field initializers (modelo, col, conf) run before this body, so tabPopular finds
     * col and modelo ready. initComponents must come first because tabPopular replaces the model
     * of the tabla it creates. The quotation is loaded last, once the widgets exist.
     */
    public FormDetalleAdelanto(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        cot=DAOCotizacion.consultar();
    }

    /**
     * Builds and wires every widget. The content pane's GroupLayout places jPanel1 alone, which
     * holds the title, the scrolling table and the total row. The kilometre panels use NetBeans
     * AbsoluteLayout with fixed pixel constraints.
     */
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

        lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
        lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        lbNumventa.setForeground(new java.awt.Color(0, 0, 102));
        lbNumventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        txtItems.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtItems.setText("0");
        txtItems.setOpaque(true);

        // The KM ACTUAL panel puts its rows at fixed y offsets: motor at 22, caja at 48 and
        // diferencial at 74. Each row has its label at x=11, its field at x=100 and a "Km" suffix
        // at x=214.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "KM ACTUAL", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0))); // NOI18N
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("DIFERENCIAL");
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 74, 85, 20));

        txtKmactualdiferencial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmactualdiferencial.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtKmactualdiferencial.setText("0");
        txtKmactualdiferencial.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        // The field starts disabled, and its disabled text colour is the same dark blue as the
        // other kilometre fields. iniciar resets its text to "0".
        txtKmactualdiferencial.setEnabled(false);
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
        txtKmactualdiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmactualdiferencialKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmactualdiferencialKeyTyped(evt);
            }
        });
        jPanel2.add(txtKmactualdiferencial, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 74, 110, -1));

        txtKmactualcaja.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmactualcaja.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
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
        txtKmactualmotor.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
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

        // The next-oil-change panel mirrors the KM ACTUAL layout but shifts the fields to x=106.
        // Its fields receive the values that the current-km focus-lost handlers derive.
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "PROXIMO CAMBIO DE ACEITE", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0))); // NOI18N
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText("DIFERENCIAL");
        jPanel3.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 74, 90, 20));

        txtKmproximodiferencial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmproximodiferencial.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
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
        // This field registers only a keyTyped listener and no keyPressed listener. The Enter
        // focus chain therefore ends here, and Escape typed here does not reach botonGen.
        txtKmproximodiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmproximodiferencialKeyTyped(evt);
            }
        });
        jPanel3.add(txtKmproximodiferencial, new org.netbeans.lib.awtextra.AbsoluteConstraints(106, 74, 110, -1));

        txtKmproximocaja.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmproximocaja.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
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
        txtKmproximomotor.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtKmproximomotor.setText("0");
        txtKmproximomotor.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        txtKmproximomotor.setEnabled(false);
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

        // Closing the window disposes it. The focus listener below also disposes the dialog
        // through formFocusLost when the window component loses focus.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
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

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        tabla.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // This four-by-four placeholder model is replaced in the constructor by tabPopular, which
        // installs modelo with the column names from col.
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
        // Column reordering is disabled, so the on-screen column order always matches col and the
        // value order that buscar adds.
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
        lblTotal.setText("TOTAL: ");

        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Roboto", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);

        lblTitulo.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        lblTitulo.setForeground(new java.awt.Color(0, 0, 153));
        lblTitulo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblTitulo.setText("LISTA DE EMPLEADOS");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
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
                            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 826, Short.MAX_VALUE))))
                .addGap(10, 10, 10))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(lblTitulo)
                .addGap(10, 10, 10)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)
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

        // The fixed starting size is 863 by 558 pixels, and setLocationRelativeTo(null) centres
        // the dialog on the screen.
        setSize(new java.awt.Dimension(863, 558));
        setLocationRelativeTo(null);
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {

    }

    /**
     * The Enter branch holds no statements. Every key is still passed to botonGen, so Escape on
     * the table closes the dialog.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            
        }
        botonGen(evt);
    }
    private void txtKmactualmotorActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void txtKmproximomotorActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void txtKmactualdiferencialActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Each kilometre field sends typed keys to the shared static utGen helper's soloDecimales
     * method. The handlers that follow do the same for the other five fields.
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
     * Enter moves focus along the chain: current motor, current caja, current diferencial, next
     * motor, next caja. Every key is then handed to botonGen.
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
    
  
    /**
     * VARIABLES PARA LA VENTA
     */
    public static double precio1=0;
    /**
     * The price and total fields are static, so all instances of the dialog share one copy of each
     * value.
     */
    public static double precio2=0;
    public static double preciocompra=0;
    public static double totalcompra=0;
    /**
     * The static producto reference is likewise shared by every dialog instance.
     */
    public static Productos_repuestoVO producto;   
    
    /**
     * An empty field becomes "0,00". Otherwise the text is parsed with cambNumero and written back
     * through cambDecimal2. That reformatted text is parsed again, and only a value above zero
     * sets the next motor change to current + 5000. For example, 120000 gives 125000 in
     * txtKmproximomotor. For zero or a negative value, the next field keeps its previous text.
     */
    private void txtKmactualmotorFocusLost(java.awt.event.FocusEvent evt) {
        if (txtKmactualmotor.getText().length()==0) {
            txtKmactualmotor.setText("0,00");
        }else{
            txtKmactualmotor.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualmotor.getText())));
            if (ut.cambNumero(txtKmactualmotor.getText())>0) {
                double km=ut.cambNumero(txtKmactualmotor.getText())+5000;
                txtKmproximomotor.setText(ut.cambDecimal2(km));
            }
        }   
    }
        
    /**
     * This follows the same steps as the motor field, but the interval is 10000. A current caja
     * reading of 30000 writes 40000 into txtKmproximocaja.
     */
    private void txtKmactualcajaFocusLost(java.awt.event.FocusEvent evt) {
        if (txtKmactualcaja.getText().length()==0) {
            txtKmactualcaja.setText("0,00");
        }else{
            txtKmactualcaja.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualcaja.getText())));
            if (ut.cambNumero(txtKmactualcaja.getText())>0) {
                double km=ut.cambNumero(txtKmactualcaja.getText())+10000;
                txtKmproximocaja.setText(ut.cambDecimal2(km));
            }
        }        
    }
        
    /**
     * The diferencial field also uses a 10000 interval. A reading of 45000 yields 55000 for the
     * next diferencial change, and zero leaves that field untouched.
     */
    private void txtKmactualdiferencialFocusLost(java.awt.event.FocusEvent evt) {
        if (txtKmactualdiferencial.getText().length()==0) {
            txtKmactualdiferencial.setText("0,00");
        }else{
            txtKmactualdiferencial.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualdiferencial.getText())));
            if (ut.cambNumero(txtKmactualdiferencial.getText())>0) {
                double km=ut.cambNumero(txtKmactualdiferencial.getText())+10000;
                txtKmproximodiferencial.setText(ut.cambDecimal2(km));
            }
        }     
    }
    

    /**
     * Selecting all the text on focus means the first typed character replaces the old value
     * instead of appending to it. The next handlers do the same for the other fields.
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
    
    /**
     * On focus loss the next-caja field only selects its text. It does not reformat its value,
     * unlike the current-km fields.
     */
    private void txtKmproximocajaFocusLost(java.awt.event.FocusEvent evt) {
       txtKmproximocaja.selectAll();
    }
    
    /**
     * The next-diferencial field behaves the same way: losing focus selects its text and leaves
     * the value as typed.
     */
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
     * Disposes the dialog whenever the window component itself loses keyboard focus. The same
     * effect follows from Escape through botonGen.
     */
    private void formFocusLost(java.awt.event.FocusEvent evt) {
        dispose();
    }

    private void formWindowClosed(java.awt.event.WindowEvent evt) {
      
    }
 
    /**
     * Launches the dialog on the Swing event thread with no parent. The constructor still calls
     * DAOCotizacion.consultar and DAOPanControl.busca. Closing the window ends the JVM through
     * System.exit.
     */
    public static void main(String args[]) {
      
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormDetalleAdelanto dialog = new FormDetalleAdelanto(null, true);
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
    
    /**
     * Shared key dispatcher called from the table's handler and from each keyPressed handler on
     * the kilometre fields. Escape disposes the dialog; the other tested keys take no action in
     * this code.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_F5) {

        }
        
        if (e.getKeyCode()==KeyEvent.VK_F4) {
            
        }
        if (e.getKeyCode()==KeyEvent.VK_F8) {
            
        }
        if (e.getKeyCode()==KeyEvent.VK_F11) {
            
        }
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }
    // VARIABLES DE LA CLASE
    public static utGen ut=new utGen();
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
    /**
     * The label is static, so each newly constructed dialog's initComponents reassigns it. buscar
     * and iniciar then write into the label of the most recently built instance.
     */
    public static javax.swing.JLabel lbTotalguarani;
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
    // GENERACION DE TABLA
    private TableModel modelo = new TableModel();
    /**
     * Loaded through DAOPanControl.busca during field initialization, before the constructor body
     * runs. Every new dialog therefore makes this call.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Assigned at the end of the constructor from DAOCotizacion.consultar, and it stays null until
     * that point.
     */
    CotizacionVO cot;
    
    
    /**
     * Removes rows from the last index down to 0, so each removal leaves the indices of the
     * remaining rows unchanged. With three rows it removes 2, then 1, then 0.
     */
    private void vaciaTabla() {
        for (int i=modelo.getRowCount()-1; i>=0; i--) {
            modelo.removeRow(i);
        }
    }
   
     /**
      * setDataVector(null, col) leaves the model with zero rows and the five column names from
      * col. The generic renderer is registered for Object.class, so it applies to every column
      * whose class resolves to Object.
      */
     private void tabPopular() {
        tabla.setModel(modelo);
        modelo.setDataVector(null, col);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
      }
    
   /**
    * The order here must match the order of values in buscar's addRow call: code, full name,
    * amount, currency, date.
    */
   private String[] col={"CODIGO","EMPLEADO","MONTO","MONEDA","FECHA"};
    
    
    //INICIAR DATOS
    private void iniciar() {
        // Resets the item counter and kilometre fields to "0" and the total label to "0,00". It
        // then calls iniciarProducto and finally empties the table through vaciaTabla.
        txtItems.setText("0");
        lbTotalguarani.setText("0,00");
        txtKmactualmotor.setText("0");
        txtKmactualcaja.setText("0");
        txtKmactualdiferencial.setText("0");
        txtKmproximomotor.setText("0");
        txtKmproximocaja.setText("0");
        txtKmproximodiferencial.setText("0");
        iniciarProducto();
        vaciaTabla();
    }
    
    private void iniciarProducto(){
    }
    
    /**
     * Holds an empty UsuarioVO until Login replaces it with the caller's user object.
     */
    private UsuarioVO usua = new UsuarioVO();
    private int usuario;
    /**
     * Stores the user id and the user object from the caller. The login flag is not kept.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usu) {
        usua = usu;
        usuario = usuari;
   }

    private String darEspacio() {
        return "\n";
    }


    /**
     * Clears the table the same way vaciaTabla does, then loads the detail lines for one record
     * id. The caller passes the total already formatted, and the method shows it without deriving
     * it from the rows.
     */
    public void buscar(Integer idVenta,String total) {
       
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
  
         try {
            // The id is concatenated straight into the SQL text, so a null idVenta produces
            // "g_nro=null", which matches no rows. The CASE maps g_moneda 1 to GUARANIES and 2 to
            // DOLARES; any other value gives a null currency.
            String busca = "Select *,\n" +
            "case when g_moneda = 1 then 'GUARANIES' when g_moneda = 2 then 'DOLARES' end as moneda\n" +
            "from gasto\n" +
            "letf join detalle_gasto dg on g_nro=dg_gasto\n" +
            "left join empleado em on dg_empleado=emp_nro\n" +
            "left JOIN usuario e  on g_usuario = e.us_nro\n" +
            "left JOIN deposito dep  on g_deposito = dep.dep_nro\n" +
            "left JOIN tipo_adelanto tip  on g_tipo_adelanto = tip.ta_id\n" +
            "where g_nro="+idVenta;
            
            
    
        // Opens the connection through CadConexion, prepares the statement on the connection it
        // exposes, and prints the statement text to standard output before running it.
        CadConexion.conectar();
        PreparedStatement ps = CadConexion.getConn().prepareStatement(busca);
        System.out.println(ps.toString());
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            // Each result row becomes one table row in col order: employee code, "nombre
            // apellido", dg_monto formatted with cambDecimal2, currency label and the raw
            // g_fechacarga. Every value except the date is trimmed, so a null in those columns
            // (for example an unmapped currency) throws here. That exception ends the loop, and
            // the rows added so far stay in the table.
            modelo.addRow(new String[]{rs.getString("dg_empleado").trim(),
            rs.getString("emp_nombre").trim()+" "+rs.getString("emp_apelli").trim(),
            ut.cambDecimal2(rs.getDouble("dg_monto")),
            rs.getString("moneda").trim(),
            rs.getString("g_fechacarga")});
            
            
        }
        // The result set and statement are closed, then CadConexion.close runs, in that order,
        // after the last row is read.
        rs.close();
        ps.close();          
            
        CadConexion.close();
            
          
          
      } catch (Exception ex) {
            // A failure is only printed. No exception reaches the caller, so the table may be
            // empty or partly filled.
            ex.printStackTrace();
        } finally {
          // Runs whether or not the query succeeded. The static total label always shows the
          // caller's total, even when no rows were loaded.
          lbTotalguarani.setText(total);
         
      }
    }
}
