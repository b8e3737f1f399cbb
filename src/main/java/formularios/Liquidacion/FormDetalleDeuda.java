/*
 * Shows a modal dialog that lists the debt lines of one settlement, where each line has a credit,
 * a description and an amount, and that shows their sum as a total. The constructor builds the
 * widgets and installs the shared table model. The caller then passes a settlement number to
 * buscar, which reads the matching rows from detalle_liq_deuda, fills the model and writes the
 * total label. The km fields have focus handlers that reformat the typed value and derive the next
 * oil-change km from the current one. The dialog disposes itself on Escape, on a double click in a
 * non-empty table, or when it loses focus.
 */
package formularios.Liquidacion;

import Controler.DAOPanControl;

import Model.CotizacionVO;
import Model.PanControlVO;
import Model.Productos_repuestoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import jdbc.CadConexion;

/**
 * Implements InterfaceSeguridad so the code that opens the dialog can pass in the session user
 * through Login. Create it with the constructor, then call buscar with a settlement number to fill
 * it.
 */
public class FormDetalleDeuda extends javax.swing.JDialog implements InterfaceSeguridad{

    /**
     * initComponents must run before tabPopular, because tabPopular swaps the model of the tabla
     * it creates. When modal is true, setVisible(true) blocks the caller until the dialog is
     * disposed.
     */
    public FormDetalleDeuda(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
       
        tabPopular();
    }

   
    /**
     * Builds the widgets and wires each listener to one of the private handlers below. The table
     * receives a placeholder model here, which tabPopular replaces right after this method
     * returns.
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
        lbNumventa.setHorizontalAlignment(SwingConstants.CENTER);
        lbNumventa.setOpaque(true);

        jLabel2.setBackground(new java.awt.Color(51, 204, 0));
        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("TICKET N\u00b0");
        jLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0,0)));
        jLabel2.setOpaque(true);
        btnAnular.setText("F7 ANULAR");


        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel9.setText("ITEM(S)");

        txtItems.setBackground(new java.awt.Color(153, 204, 255));
        txtItems.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtItems.setHorizontalAlignment(SwingConstants.RIGHT);
        txtItems.setText("0");
        txtItems.setOpaque(true);

        // The current-km group uses absolute coordinates. Motor, caja and diferencial sit at y 22,
        // 48 and 74, each with its label on the left and a "Km" unit label on the right.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "KM ACTUAL", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0))); // NOI18N
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("DIFERENCIAL");
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 74, 85, 20));

        txtKmactualdiferencial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmactualdiferencial.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmactualdiferencial.setText("0");
        // The disabled text colour keeps the value readable, since the field below is disabled and
        // would otherwise be drawn greyed out.
        txtKmactualdiferencial.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        // A disabled text field takes no focus and no key input. Its focus and key handlers can
        // only fire once something enables the field.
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

        // Mirrors the current-km group with the same three rows. The focus-lost handlers of the
        // current fields write the derived next-change values into these fields.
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

        // Closing the window only disposes this dialog. The JVM keeps running, except when the
        // dialog is launched through main.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Losing focus disposes the dialog, so clicking any other window closes it.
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

        tabla.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Placeholder four-by-four model. It is never seen, because tabPopular installs modelo in
        // its place.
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
        // Column reordering is blocked so that the view column indexes used by getValueAt in
        // tablaMouseClicked stay the same as the model order that tabPopular sets.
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
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);

        lblTitulo.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        lblTitulo.setForeground(new java.awt.Color(0, 0, 153));
        lblTitulo.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitulo.setText("DETALLE DE LIQUIDACION");

        // Stacks the title, the scrollable table and the total row vertically with 10-pixel gaps.
        // The total label and its value are pushed to the right edge.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lblTotal, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(lbTotalguarani, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(lblTitulo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 716, Short.MAX_VALUE))))
                .addGap(10, 10, 10))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(lblTitulo)
                .addGap(10, 10, 10)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE)
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lblTotal, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTotalguarani, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(1, 1, 1))
        );
        // jPanel1 fills the whole content pane and stretches with the window.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // A null reference component centres the dialog on the screen.
        setSize(new java.awt.Dimension(753, 425));
        setLocationRelativeTo(null);
    }

    /**
     * Acts only on a double click while the model holds at least one row. The selected row's cells
     * are read first and the dialog is disposed afterwards. If any read throws, for example when
     * no row is selected and getSelectedRow returns -1, the exception is printed and the dialog
     * stays open.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {                                   
        if (evt.getClickCount() == 2 && modelo.getRowCount() > 0) {
            try {
                String num = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String tipo = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                String cred = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);
                String cliente = (String) tabla.getValueAt(tabla.getSelectedRow(), 3);
                String fecha = (String) tabla.getValueAt(tabla.getSelectedRow(), 6);
                String monto = (String) tabla.getValueAt(tabla.getSelectedRow(), 4);

                dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }                                  

    /**
     * Every key pressed in the table is also passed to botonGen, so Escape closes the dialog from
     * here.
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
     * Each of the six km fields sends its typed keys through the same shared utGen filter.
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
     * Enter moves focus along a fixed chain: current motor, caja, diferencial, then next motor,
     * caja, diferencial. Next diferencial has no key-pressed handler, so the chain ends there and
     * Escape does nothing in that field.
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
     * Public static, so these values are shared by every instance and by any other class that
     * writes them.
     */
    public static double precio1 = 0, precio2 = 0;

    public static double preciocompra = 0, totalcompra = 0;

    public static Productos_repuestoVO producto;

    /**
     * An empty field becomes "0,00". Otherwise the text is parsed with cambNumero and rewritten
     * with cambDecimal2. Only a positive value updates the next motor change, set to current plus
     * 5000. For example, 120000 gives 125000. Zero or a negative value leaves the next field as it
     * was.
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
     * Same steps as the motor field, but the gearbox interval is 10000. For example, 30000 gives a
     * next value of 40000. The value is parsed again after reformatting, so the comparison sees
     * the normalised text.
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
     * Same normalisation as the other current-km fields, with a 10000 interval. For example, 45000
     * gives a next diferencial value of 55000. A zero value keeps the previous next value.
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
     * Selecting all on focus lets a new number replace the old one instead of being appended to
     * it.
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
     * This handler runs on focus loss and selects the whole text, the same action the matching
     * focus-gained handler performs.
     */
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
     * Called by the focus listener registered in initComponents. Disposing here frees the window,
     * and with DISPOSE_ON_CLOSE it also fires windowClosed.
     */
    private void formFocusLost(java.awt.event.FocusEvent evt) {                               
        dispose();
    }                              

    private void formWindowClosed(java.awt.event.WindowEvent evt) {                                  
        
    }                                 

   
    /**
     * Runs the dialog alone on the event thread with no parent and modal set. Its extra
     * windowClosing listener ends the JVM when the window is closed.
     */
    public static void main(String args[]) {
        
        // Swing components are created inside invokeLater so that they are built on the event
        // dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormDetalleDeuda dialog = new FormDetalleDeuda(null, true);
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
     * Shared key router for the table and the km fields. Of the keys it checks, only Escape has an
     * effect, which is to dispose the dialog.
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


    
    public static utGen ut = new utGen();
    
   
    /**
     * A single model instance is shared by tabPopular, which installs it, by vaciaTabla and
     * buscar, which clear and fill it, and by tablaMouseClicked, which checks its row count.
     */
    private TableModel modelo = new TableModel();

    /**
     * Field initialisers run before the constructor body, so DAOPanControl.busca() is called each
     * time a dialog is created, before initComponents.
     */
    private PanControlVO conf = DAOPanControl.busca();
   
    CotizacionVO cot;
    
    /**
     * Rows are removed from the last to the first, so removing one never shifts the index of a row
     * still to be removed. With 3 rows it removes 2, then 1, then 0.
     */
    private void vaciaTabla() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    /**
     * Gives the table three columns, CREDITO, DESCRIPCION and MONTO, with no rows. buscar adds
     * rows in that same order.
     */
    private void tabPopular() {
    
        tabla.setModel(modelo);
        String[] col = new String[3];
        col[0] = "CREDITO";
        col[1] = "DESCRIPCION";
        col[2] = "MONTO";

        modelo.setDataVector(null, col);
        // Preferred widths of 20, 220 and 20 give the description most of the width. GroupLayout
        // still stretches the table, so these values work as proportions.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(20);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(220);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(20);

    }
    
    /**
     * Puts the item count and total labels back to their starting text and empties the table,
     * leaving the dialog as it is right after construction.
     */
    private void iniciar() {
        
        txtItems.setText("0");
        lbTotalguarani.setText("0,00");
        vaciaTabla();
       
    }
    
    /*-----------------------------------------------------------------------------------------------------------------------------*
     *   Guarda el usuario de la sesion                                                                                            *
     *-----------------------------------------------------------------------------------------------------------------------------*/
    private UsuarioVO usua = new UsuarioVO();
    /**
     * Session data received through Login. It stays at its defaults until the caller invokes
     * Login.
     */
    private int usuario;
    /**
     * Called through InterfaceSeguridad by the opener. It stores the user object and id without
     * checking them, so a null usu replaces the default UsuarioVO.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usu) {
        usua = usu;
        usuario = usuari;
    }
    
    /**
     * Returns a newline separator.
     */
    private String darEspacio(){
        return "\n";
    }
    
    /**
     * Replaces the table contents with the debt lines of settlement liq and shows their sum. The
     * old rows are cleared first with the same reverse loop as vaciaTabla, so repeated calls never
     * pile up rows.
     */
    public void buscar (int liq){
        double total=0;
         
        for (int i=modelo.getRowCount()-1; i>=0; i--) {
            modelo.removeRow(i);
        }
        ut.fechaActual();
        try{
            String busca="SELECT d_id, d_liq, d_credito, d_descripcion, d_monto, d_moneda\n" 
                +"FROM detalle_liq_deuda where d_liq="+liq;
            // The connection is opened and owned by CadConexion. It is fetched with getConn only
            // after conectar, and released with CadConexion.close once the rows have been read.
            CadConexion.conectar();
            Connection con = CadConexion.getConn();
            PreparedStatement ps = con.prepareStatement(busca);
            ResultSet rs = ps.executeQuery();
            while(rs.next()){
                // The total adds the raw double amounts before any formatting, so display rounding
                // does not accumulate. For example, rows of 1500.5 and 2000 give 3500.5, which is
                // then formatted once with cambDecimal.
                total+=rs.getDouble("d_monto");
                // Each row holds strings: the credit, the description and the amount formatted by
                // cambDecimal. The MONTO column shows display text, and the table never holds the
                // number itself.
                modelo.addRow(new String[]{rs.getString("d_credito"),rs.getString("d_descripcion"),ut.cambDecimal(rs.getDouble("d_monto"))});
            } 
            rs.close();
            ps.close();
            CadConexion.close();
            // The total label is updated only after every row has been read. If the query fails,
            // the label keeps its earlier value while the table may already be cleared or partly
            // filled.
            lbTotalguarani.setText(ut.cambDecimal(total));
        }
        catch(Exception ex){
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null,"ERROR "+ ex.getMessage());
        }
    }
}
