/*
 * Shows the line items of one equipment sale, read from the database, in a modal Swing dialog,
 * together with the sum of their amounts. The constructor builds the widgets, installs a
 * nine-column table model and loads a quotation record. The caller then calls buscar with a sale
 * id; it opens a connection, fetches the sale header with its item list, adds one formatted row
 * per item and writes the total into the total label. Six kilometre fields are built disabled;
 * when one of the current-reading fields loses focus, it reformats its value and fills the
 * matching next-change field. Pressing Escape in a keyed component, double-clicking a filled
 * table, or the dialog losing focus all dispose the dialog.
 */
package formularios.Equpamientos;

import Controler.DAOCotizacion;
import Controler.DAOPanControl;
import Controler.DAOVentaEquipamientosCab;

import Model.CotizacionVO;
import Model.PanControlVO;
import Model.Productos_repuestoVO;
import Model.UsuarioVO;
import Model.VentaEquipamientosCabVO;
import Model.VentaEquipamientosDetVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import jdbc.CadConexion;

/**
 * A dialog that also implements InterfaceSeguridad, so the security layer can pass in the
 * logged-in user through Login.
 */
public class FormDetalleVentaEquipamientos extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Field initializers such as modelo and conf run right after super and before the rest of this
     * body, so modelo already exists when tablePopular installs it. initComponents must run first
     * because tablePopular works on the tabla it creates.
     */
    public FormDetalleVentaEquipamientos(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablePopular();
        // Fetched once per dialog from DAOCotizacion and kept in cot.
        cot = DAOCotizacion.consultar();
    }

    /**
     * GUI-builder code. The two kilometre panels use absolute coordinates, with rows at y 22, 48
     * and 74 for motor, caja and diferencial. The main panel and the content pane use GroupLayout.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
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

        // The ticket number label is opaque so its grey background is painted; a JLabel is
        // transparent by default.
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

        // Titled panel for the current readings. Each text field has a "Km" label placed to its
        // right at x 214.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "KM ACTUAL", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0))); // NOI18N
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("DIFERENCIAL");
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 74, 85, 20));

        txtKmactualdiferencial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmactualdiferencial.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtKmactualdiferencial.setText("0");
        txtKmactualdiferencial.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        // Every kilometre field starts disabled; the disabled text color keeps the dark-blue value
        // readable while the field cannot be edited.
        txtKmactualdiferencial.setEnabled(false);
        // Selects all text when the field gains focus. When it loses focus, the value is
        // normalised and the next oil change is computed for diferencial.
        txtKmactualdiferencial.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmactualdiferencialFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmactualdiferencialFocusLost(evt);
            }
        });
        // Pressing Enter here fires an action event, but its handler does nothing; Enter
        // navigation happens in the keyPressed listener instead.
        txtKmactualdiferencial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtKmactualdiferencialActionPerformed(evt);
            }
        });
        // keyPressed moves focus on Enter and forwards the key to botonGen. keyTyped passes each
        // character through ut.soloDecimales.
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
        txtKmactualcaja.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtKmactualcaja.setText("0");
        txtKmactualcaja.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        txtKmactualcaja.setEnabled(false);
        // The focus handlers select all text on entry. On exit, the value is reformatted and the
        // next-change caja field is filled.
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
        txtKmactualmotor.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtKmactualmotor.setText("0");
        txtKmactualmotor.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        txtKmactualmotor.setEnabled(false);
        // On exit from the motor field, the next-change motor field is set to the current reading
        // plus 5000.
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

        // Titled panel for the computed next oil-change readings, laid out like the
        // current-reading panel with the labels at x 220.
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "PROXIMO CAMBIO DE ACEITE", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0))); // NOI18N
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText("DIFERENCIAL");
        jPanel3.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 74, 90, 20));

        txtKmproximodiferencial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmproximodiferencial.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
        // This field has only a keyTyped listener, so Enter does not move focus from here and
        // Escape is not routed to botonGen.
        txtKmproximodiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmproximodiferencialKeyTyped(evt);
            }
        });
        jPanel3.add(txtKmproximodiferencial, new org.netbeans.lib.awtextra.AbsoluteConstraints(106, 74, 110, -1));

        txtKmproximocaja.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        txtKmproximocaja.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
        txtKmproximomotor.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtKmproximomotor.setText("0");
        txtKmproximomotor.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        txtKmproximomotor.setEnabled(false);
        // Only focusGained is wired here, so leaving this field triggers no reformatting.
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

        // Closing the window releases the dialog's resources instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The dialog disposes itself whenever it loses focus, so clicking into another window
        // closes it.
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

        // Placeholder model; tablePopular replaces it with modelo once the constructor runs.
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
        // With column reordering disabled, view column indexes always equal model column indexes,
        // so the fixed indexes read in tablaMouseClicked keep pointing at the intended columns.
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

        lblTotal.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblTotal.setText("TOTAL ");

        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);

        lblTitulo.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lblTitulo.setForeground(new java.awt.Color(0, 0, 153));
        lblTitulo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblTitulo.setText("VENTAS - EQUIPAMIENTOS");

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
                            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1039, Short.MAX_VALUE))))
                .addGap(10, 10, 10))
        );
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

        // Passing null to setLocationRelativeTo centres the dialog on the screen.
        setSize(new java.awt.Dimension(1076, 425));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Acts only on a double click and only when the model has rows. The cells are cast to String,
     * which holds because buscar fills each row with String values.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() ==2){
            if(modelo.getRowCount() > 0){        
          try{
              // If no row is selected, getSelectedRow returns -1 and getValueAt throws. The
              // exception is printed, and dispose is skipped, so the dialog stays open.
              String  num = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
              String tipo = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
              String cred = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);
              String cliente = (String) tabla.getValueAt(tabla.getSelectedRow(), 3);
              String fecha = (String) tabla.getValueAt(tabla.getSelectedRow(), 6);
              String monto = (String) tabla.getValueAt(tabla.getSelectedRow(), 4);
              // Closes the dialog after the selected row's values have been read.
              dispose();
          }catch(Exception e){
              e.printStackTrace();
              
          }
            }
        }
}//GEN-LAST:event_tablaMouseClicked

    /**
     * Every key pressed in the table goes on to botonGen, so Escape closes the dialog from here.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            

        }
        botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    private void txtKmactualmotorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtKmactualmotorActionPerformed
    }//GEN-LAST:event_txtKmactualmotorActionPerformed

    private void txtKmproximomotorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtKmproximomotorActionPerformed
    }//GEN-LAST:event_txtKmproximomotorActionPerformed

    private void txtKmactualdiferencialActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtKmactualdiferencialActionPerformed
    }//GEN-LAST:event_txtKmactualdiferencialActionPerformed

    /**
     * Every one of the six kilometre fields sends typed characters to the same ut.soloDecimales
     * filter.
     */
    private void txtKmactualmotorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmactualmotorKeyTyped
        ut.soloDecimales(evt);       
    }//GEN-LAST:event_txtKmactualmotorKeyTyped

    private void txtKmactualcajaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmactualcajaKeyTyped
        ut.soloDecimales(evt);     
    }//GEN-LAST:event_txtKmactualcajaKeyTyped

    private void txtKmactualdiferencialKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmactualdiferencialKeyTyped
         ut.soloDecimales(evt);      
    }//GEN-LAST:event_txtKmactualdiferencialKeyTyped

    private void txtKmproximomotorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmproximomotorKeyTyped
         ut.soloDecimales(evt);     
    }//GEN-LAST:event_txtKmproximomotorKeyTyped

    private void txtKmproximocajaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmproximocajaKeyTyped
           ut.soloDecimales(evt);    
    }//GEN-LAST:event_txtKmproximocajaKeyTyped

    private void txtKmproximodiferencialKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmproximodiferencialKeyTyped
        ut.soloDecimales(evt);      
    }//GEN-LAST:event_txtKmproximodiferencialKeyTyped

    /**
     * Enter walks a fixed focus chain: current motor, current caja, current diferencial, next
     * motor, next caja, next diferencial. Every keyPressed handler also calls botonGen.
     */
    private void txtKmactualmotorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmactualmotorKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
         txtKmactualcaja.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtKmactualmotorKeyPressed

    private void txtKmactualcajaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmactualcajaKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
         txtKmactualdiferencial.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtKmactualcajaKeyPressed

    private void txtKmactualdiferencialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmactualdiferencialKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
         // Enter on the last current-reading field moves on into the next-change panel.
         txtKmproximomotor.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtKmactualdiferencialKeyPressed

    private void txtKmproximomotorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmproximomotorKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
         txtKmproximocaja.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtKmproximomotorKeyPressed

    private void txtKmproximocajaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmproximocajaKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
         txtKmproximodiferencial.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtKmproximocajaKeyPressed
/**
 * These fields are static, so every instance of the dialog shares them.
 */
public static double precio1=0, precio2=0,preciocompra=0,totalcompra=0;
/**
 * Static as well, so one product reference is shared by all instances.
 */
public static  Productos_repuestoVO producto;
    /**
     * An empty field becomes "0,00". Otherwise the text is parsed with ut.cambNumero and rewritten
     * with ut.cambDecimal2. A positive reading then sets the next motor change 5000 km ahead; for
     * example, 120000 becomes 125000 in the next-change motor field. A reading of zero or less
     * leaves the next-change field as it was.
     */
    private void txtKmactualmotorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmactualmotorFocusLost
        if(txtKmactualmotor.getText().length()==0){
            txtKmactualmotor.setText("0,00");
        }else{
            txtKmactualmotor.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualmotor.getText())));
            // The value is parsed again from the text that was just reformatted, so the comparison
            // uses the normalised number.
            if(ut.cambNumero(txtKmactualmotor.getText()) > 0){
                double km = ut.cambNumero(txtKmactualmotor.getText()) + 5000;
                txtKmproximomotor.setText(ut.cambDecimal2(km));
            }
        }
    }//GEN-LAST:event_txtKmactualmotorFocusLost

    /**
     * Works like the motor handler, but the gearbox interval is 10000 km: a reading of 30000 puts
     * 40000 in the next-change caja field.
     */
    private void txtKmactualcajaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmactualcajaFocusLost
        if(txtKmactualcaja.getText().length()==0){
            txtKmactualcaja.setText("0,00");
        }else{
            txtKmactualcaja.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualcaja.getText())));
            if(ut.cambNumero(txtKmactualcaja.getText()) > 0){
                double km = ut.cambNumero(txtKmactualcaja.getText()) + 10000;
                txtKmproximocaja.setText(ut.cambDecimal2(km));
            }
        } 
    }//GEN-LAST:event_txtKmactualcajaFocusLost

    /**
     * The differential uses the same 10000 km interval; for example, 55000 becomes 65000 in the
     * next-change diferencial field.
     */
    private void txtKmactualdiferencialFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmactualdiferencialFocusLost
           if(txtKmactualdiferencial.getText().length()==0){
            txtKmactualdiferencial.setText("0,00");
        }else{
            txtKmactualdiferencial.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualdiferencial.getText())));
            if(ut.cambNumero(txtKmactualdiferencial.getText()) > 0){
                double km = ut.cambNumero(txtKmactualdiferencial.getText()) + 10000;
                txtKmproximodiferencial.setText(ut.cambDecimal2(km));
            }
        } 
    }//GEN-LAST:event_txtKmactualdiferencialFocusLost

    /**
     * Selecting all text on focus means a typed value replaces the old one instead of being
     * appended to it.
     */
    private void txtKmactualmotorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmactualmotorFocusGained
         txtKmactualmotor.selectAll();
    }//GEN-LAST:event_txtKmactualmotorFocusGained

    private void txtKmactualcajaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmactualcajaFocusGained
        txtKmactualcaja.selectAll();
        
    }//GEN-LAST:event_txtKmactualcajaFocusGained

    private void txtKmactualdiferencialFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmactualdiferencialFocusGained
          txtKmactualdiferencial.selectAll();
    }//GEN-LAST:event_txtKmactualdiferencialFocusGained

    private void txtKmproximomotorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmproximomotorFocusGained
             txtKmproximomotor.selectAll();
    }//GEN-LAST:event_txtKmproximomotorFocusGained

    /**
     * This handler runs on focus loss and only selects the text. Unlike the current-reading
     * fields, next-change values are never reformatted here.
     */
    private void txtKmproximocajaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmproximocajaFocusLost
          txtKmproximocaja.selectAll();
    }//GEN-LAST:event_txtKmproximocajaFocusLost

    /**
     * This one also runs on focus loss and only selects the text.
     */
    private void txtKmproximodiferencialFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmproximodiferencialFocusLost
          txtKmproximodiferencial.selectAll();
    }//GEN-LAST:event_txtKmproximodiferencialFocusLost

    private void txtKmproximocajaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmproximocajaFocusGained
        txtKmproximocaja.selectAll();
    }//GEN-LAST:event_txtKmproximocajaFocusGained

    private void txtKmproximodiferencialFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmproximodiferencialFocusGained
        txtKmproximodiferencial.selectAll();
    }//GEN-LAST:event_txtKmproximodiferencialFocusGained

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    /**
     * Runs on the dialog's own focus loss and closes it.
     */
    private void formFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_formFocusLost
         dispose();
    }//GEN-LAST:event_formFocusLost

    private void formWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        
    }//GEN-LAST:event_formWindowClosed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch: builds the modal dialog with no parent.
            public void run() {
                FormDetalleVentaEquipamientos dialog = new FormDetalleVentaEquipamientos(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    // When run standalone, closing the window ends the JVM, because no other
                    // window keeps the program alive.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                // The dialog is modal, so this call blocks until the dialog is closed.
                dialog.setVisible(true);
            }
        });
    }
 /**
  * Shared key dispatcher for the table and the kilometre fields. The F4, F5, F8 and F11 branches
  * are empty; only Escape has an effect.
  */
 private void botonGen(KeyEvent e){
        
        if(e.getKeyCode() == KeyEvent.VK_F5){
            
        }if(e.getKeyCode() == KeyEvent.VK_F4){
           
        }if(e.getKeyCode() == KeyEvent.VK_F8){
            
        }
        if(e.getKeyCode() == KeyEvent.VK_F11){
            
        }
        // Escape disposes the dialog from any component whose keyPressed handler forwards here.
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
            dispose();
        }
    }
    /**
     * One static utGen is shared by all instances. It parses and formats numbers (cambNumero,
     * cambDecimal, cambDecimal2) and filters keys (soloDecimales).
     */
    public static utGen ut = new utGen();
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

    private TableModel modelo = new TableModel();
    /**
     * Read from DAOPanControl during field initialisation, so every new dialog makes this call
     * before its constructor body runs.
     */
    private PanControlVO conf = DAOPanControl.busca();
    CotizacionVO cot;

    /**
     * Rows are removed from last to first so that the indexes of the remaining rows do not shift
     * while the loop runs. On an empty model the loop does not execute.
     */
    private void vaciaTabla() {
            for(int i = modelo.getRowCount()-1; i>=0; i--){
            modelo.removeRow(i);
        }
    }

    /**
     * The model is attached to tabla before its columns are defined, so the column model that the
     * width calls read already holds all nine columns. The column order must match the order in
     * which buscar fills each row array.
     */
    private void tablePopular() {
        tabla.setModel(modelo);
            String[] columnas = {"CODIGO", "DETALLE","OBSERVACION","CANTIDAD","PRECIO", "MONEDA", "MONTO","PRE. COM","CHASIS"};
            modelo.setDataVector(null, columnas);
            // Preferred widths are set only for the first seven columns; PRE. COM and CHASIS keep
            // their default width.
            tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
            tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
            tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
            tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
            tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
            tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
            tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
            // Registered for Object.class, so this renderer draws every cell, since every value
            // buscar adds is a String.
            tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }
       /**
        * Resets the counters, the total and all six kilometre fields to zero, then empties the
        * table.
        */
       private void iniciar() {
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
    private void iniciarProducto() {
    }
 private UsuarioVO usua = new UsuarioVO();
 private int usuario;
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usu) {
       usua=usu;
       usuario = usuari;
    
    }
    /**
     * Returns a single line break.
     */
    private String darEspacio() {

        return "\n";
    }

    /**
     * Rows are appended to whatever modelo already holds, so call this once per dialog or empty
     * the table first. The total label, however, reflects only the items of this call. For
     * example, items with monto 100 and 250.5 give a total of 350.5, written through
     * ut.cambDecimal.
     */
    public void buscar(Integer idVenta) {
        try {
            // conectar must run before getConn, because the DAO call uses the connection it opens.
            CadConexion.conectar();
            VentaEquipamientosCabVO venta = DAOVentaEquipamientosCab.obtener(CadConexion.getConn(), idVenta);
            double total = 0;
            // A null sale or item list throws here. The exception is caught below, so the total
            // label keeps its previous text.
            for (VentaEquipamientosDetVO item : venta.getListaItems()) {
                total += item.getMonto();
                // One string per column, in the same order as the headers set in tablePopular; the
                // numeric values are formatted with ut.cambDecimal.
                String[] datos = new String[9];
                datos[0] = item.getEquipamiento().getCodigoBarra();
                datos[1] = item.getEquipamiento().getDescripcion();
                datos[2] = item.getObservacion();
                datos[3] = ut.cambDecimal(item.getCantidad());
                datos[4] = ut.cambDecimal(item.getPrecio());
                datos[5] = item.getMoneda();
                datos[6] = ut.cambDecimal(item.getMonto());
                datos[7] = ut.cambDecimal(item.getCompra());
                datos[8] = item.getChasis();

                modelo.addRow(datos);
            }
            // Written only after all rows are added. If an item fails part way, rows added so far
            // stay visible but the total is not updated.
            lbTotalguarani.setText(ut.cambDecimal(total));
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The connection is closed in finally, so it is released whether the lookup succeeds
            // or fails.
            CadConexion.close();
        }
    }
}
