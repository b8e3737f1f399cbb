/*
 * A Swing dialog that lists stocked vehicles by state and a text filter, works out each one's
 * price and financing figures under a fixed monthly rate and an optional down payment, and saves
 * the new totals and rates to the database. The constructor builds the widgets and then installs
 * the shared table model. A search, by button or by Enter in the text field, runs BUSCARPRO, which
 * clears the model and fills it with one computed row per vehicle. The plus and minus keys on the
 * keypad adjust the new total of the selected row. The save button works down the rows that are in
 * the table at that moment, so a search must come first. The static usuario set by Login is
 * written into every history record.
 */
package Estadistica;

import Controler.DAOHistorial_cambioporcentaje;
import Controler.DAOHistorial_tasas;

import Model.Historial_cambioporcentajeVO;
import Model.Historial_tasasVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import View.FIngresoMontoCuota;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Implements InterfaceSeguridad only through Login, which records the user id that the save step
 * stamps on its history records.
 */
public class Productos extends javax.swing.JDialog implements InterfaceSeguridad{

    /**
     * Field initializers such as ut and modelo run before this body, so modelo already exists when
     * Tabla() installs it.
     */
    public Productos(java.awt.Frame parent, boolean modal) { 
        super(parent, modal);
        initComponents();
        // Replaces the four-column placeholder model set in initComponents with modelo and the
        // real column headers.
        Tabla();
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        comboMeses = new javax.swing.JComboBox();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jLabel38 = new javax.swing.JLabel();
        comboEstado = new javax.swing.JComboBox();
        cmbMarca = new javax.swing.JComboBox();
        txtDetalle = new javax.swing.JTextField();
        jLabel39 = new javax.swing.JLabel();
        txtTasafija = new javax.swing.JTextField();
        jLabel40 = new javax.swing.JLabel();
        txtEntrega = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        checkPorcentaje = new javax.swing.JCheckBox();
        labelPorcentaje = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();

        jLabel1.setText("1");

        jLabel2.setText("jLabel2");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("LISTADO DE VEHICULOS");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(65, 0, 1131, -1));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel37.setText("CALCULO DE MESES:");
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(22, 36, -1, 20));

        comboMeses.setMaximumRowCount(0);
        comboMeses.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "12 MESES", "13 MESES", "14 MESES", "15 MESES", "16 MESES", "17 MESES", "18 MESES", "19 MESES", "20 MESES", "21 MESES", "22 MESES", "23 MESES", "24 MESES", "25 MESES", "26 MESES", "27 MESES", "28 MESES", "29 MESES", "30 MESES", "31 MESES", "32 MESES", "33 MESES", "34 MESES", "35 MESES", "36 MESES" }));
        // Index 6 is "18 MESES", the month count for which montosumar adds nothing; with the combo
        // disabled, BUSCARPRO reads this entry on every search.
        comboMeses.setSelectedIndex(6);
        comboMeses.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboMeses.setEnabled(false);
        getContentPane().add(comboMeses, new org.netbeans.lib.awtextra.AbsoluteConstraints(141, 36, 120, -1));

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
        ) {
            boolean[] canEdit = new boolean [] { 
                false, false, false, false
            };
            
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        tabla.setCellSelectionEnabled(true);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 101, 1270, 334));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1040, 450, 120, 50));

        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(991, 34, 123, 48));

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel38.setText("ESTADO");
        getContentPane().add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(279, 36, -1, 20));

        comboEstado.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "RECIEN IMPORTADO", "USADO", "RECUPERADO" }));
        comboEstado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboEstado.setEnabled(true);
        getContentPane().add(comboEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(333, 36, 151, -1));

        cmbMarca.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "FILTRO MODELO", "FILTRO MODELO + AÑO", "FILTRO CHASIS", "FILTRO CHASIS + AÑO" }));
        // Index 3 starts the dialog in chassis plus year mode, so the text field expects a chassis
        // fragment, a space and a year.
        cmbMarca.setSelectedIndex(3);
        cmbMarca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMarcaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbMarca, new org.netbeans.lib.awtextra.AbsoluteConstraints(22, 70, -1, -1));

        txtDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDetalleKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDetalleKeyTyped(evt);
            }
        });
        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 70, 314, -1));

        jLabel39.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel39.setText("ENTREGA");
        getContentPane().add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 70, 68, 20));

        // The rate starts at "0", which keeps the save button disabled: BUSCARPRO enables it only
        // when this field parses above zero.
        txtTasafija.setText("0");
        txtTasafija.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTasafijaFocusLost(evt);
            }
        });
        txtTasafija.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTasafijaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTasafijaKeyTyped(evt);
            }
        });
        getContentPane().add(txtTasafija, new org.netbeans.lib.awtextra.AbsoluteConstraints(614, 36, 107, -1));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel40.setText("TASA FIJA");
        getContentPane().add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(542, 36, 68, 20));

        // A value of "0" here means no override, and BUSCARPRO then uses each vehicle's own
        // entregaminima.
        txtEntrega.setText("0");
        txtEntrega.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtEntregaFocusLost(evt);
            }
        });
        getContentPane().add(txtEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 70, 110, -1));

        jButton2.setText("cambiar porcentaje");
        // Enabled only at the end of a search that returned rows while the rate was positive;
        // typing in the rate field disables it again.
        jButton2.setEnabled(false);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(853, 450, 170, 50));

        // When checked, BUSCARPRO adds a condition keeping only rows whose porcentaje is 0.
        checkPorcentaje.setText("FALTA PONER %");
        getContentPane().add(checkPorcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 30, 120, 60));

        labelPorcentaje.setFont(new java.awt.Font("Tahoma", 0, 14));
        getContentPane().add(labelPorcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 450, 350, 40));

        jLabel3.setForeground(new java.awt.Color(204, 0, 0));
        jLabel3.setText("TECLA MÁS  PARA RESTAR DELNUEVO TOTAL");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, 360, 20));

        jLabel4.setForeground(new java.awt.Color(204, 0, 0));
        jLabel4.setText("TECLA MENOS PARA RESTAR DELNUEVO TOTAL");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 450, 360, 20));

        setBounds(0, 0, 1327, 590);
    }// </editor-fold>//GEN-END:initComponents

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if(evt.getClickCount()==2){
            if(tabla.getRowCount()>0){
                
            }
        }    
}//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
               
}//GEN-LAST:event_tablaMouseEntered

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        System.out.println(""+evt.getKeyCode());
        // Keypad plus adds an entered amount to the selected row's new total (column 4); keypad
        // minus, below, subtracts it.
        if(evt.getKeyCode()==KeyEvent.VK_ADD){
            // The amount is read from the static FIngresoMontoCuota.monto right after show()
            // returns, so this relies on the dialog blocking until it is closed; zero or a
            // negative amount leaves the row unchanged.
            FIngresoMontoCuota f = new FIngresoMontoCuota(this,true);
            f.show();
            if(FIngresoMontoCuota.monto>0){
                // A row must be selected: getSelectedRow gives -1 otherwise, and the following
                // getValueAt call would throw.
                int codigo = tabla.getSelectedRow();
                double Montoanterior18 = ut.cambNumero(tabla.getValueAt(codigo, 3).toString().trim());
                double Monto18 = ut.cambNumero(tabla.getValueAt(codigo, 4).toString().trim())+FIngresoMontoCuota.monto;
                modelo.setValueAt(ut.cambDecimal(Monto18),codigo, 4);
                // Column 5 is rebuilt from the adjusted total against column 3. For example, a
                // previous total of 20,000, a new total of 19,320 and +500 give a new total of
                // 19,820 and a difference of -180.
                modelo.setValueAt(ut.cambDecimal(Monto18 - Montoanterior18),codigo, 5);
            }
        }if(evt.getKeyCode()==KeyEvent.VK_SUBTRACT){
            FIngresoMontoCuota f = new FIngresoMontoCuota(this,true);
            f.show();
            if(FIngresoMontoCuota.monto>0){
                int codigo = tabla.getSelectedRow();
                double Montoanterior18 = ut.cambNumero(tabla.getValueAt(codigo, 3).toString().trim());
                // Same as the plus branch but subtracting, so a minus of 500 on a new total of
                // 19,320 gives 18,820.
                double Monto18 = ut.cambNumero(tabla.getValueAt(codigo, 4).toString().trim())-FIngresoMontoCuota.monto;
                modelo.setValueAt(ut.cambDecimal(Monto18),codigo, 4);
                modelo.setValueAt(ut.cambDecimal(Monto18 - Montoanterior18),codigo, 5);
            }
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
}//GEN-LAST:event_btnSalirActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        BUSCARPRO();
}//GEN-LAST:event_jButton1ActionPerformed

    private void cmbMarcaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMarcaKeyPressed
        
}//GEN-LAST:event_cmbMarcaKeyPressed

    private void txtDetalleKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDetalleKeyTyped
        
       
    }//GEN-LAST:event_txtDetalleKeyTyped

    private void txtDetalleKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDetalleKeyPressed
        // Enter in the filter field runs the same search as the BUSCAR button.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            BUSCARPRO();
    }//GEN-LAST:event_txtDetalleKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Focus goes to the filter field on open, so the user can type a filter and press Enter to
        // search at once.
        txtDetalle.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Writes every listed row back to the database. First productos is updated, then the rate
     * group's history and vehiculoporcentaje, then a per-vehicle change history record. Rows
     * already written stay written if a later row throws, which is what the outer error message
     * warns about.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        try{
            if(tabla.getRowCount()>0){
                double tasafija = ut.cambNumero(txtTasafija.getText());
                // A rate of zero or below, or text that parses to it, stops here with a prompt and
                // writes nothing.
                if(tasafija>0){
                    DialogoAviso d = new DialogoAviso(this,true,"¿Desea modificar los vehiculos, con la tasa fija de "+tasafija+" ?");
                    d.show();
                    if(d.getReturnStatus()==DialogoAviso.RET_OK){
                        // Holds the vpp_id of the last rate group written, so each group sharing
                        // an id across consecutive rows is written only once.
                        String codigo = "";
                        int sw=0;
                        for(int s=0;s<tabla.getRowCount();s++){
                            // sw is set back to 1 at the start of every row, so the closing
                            // success message depends only on how the last row's group step went.
                            sw =1;
                            String cod = tabla.getValueAt(s, 0).toString(); 
                            // montosumar(12) is -600, so pro_meses12 is stored as the new total
                            // minus 600; a new total of 19,320 gives 18,720.
                            double montoaumenta = montosumar(12);
                            double montoa = ut.cambNumero(tabla.getValueAt(s, 4).toString().trim())+montoaumenta;
                            // pro_meses18 gets the new total (column 4) and pro_porcentaje gets
                            // the fixed rate (column 14), keyed by the id in column 0.
                            String upda = "update productos set pro_meses12 = "+montoa+" , pro_meses18 = "+ut.cambNumero(tabla.getValueAt(s, 4).toString().trim())+" , pro_porcentaje = "+ut.cambNumero(tabla.getValueAt(s, 14).toString().trim())+" where pro_codigo ="+cod;
                            // When this update returns false, no history is written for the row
                            // and the user is told which chassis was skipped.
                            boolean estado = ut.executeSQLB(upda);
                            if(estado){
                                try{
                                    // Column 17 holds "marca - modelo - year - vpp_id", as built
                                    // in BUSCARPRO's query, so index 3 after splitting on " - " is
                                    // the vehiculoporcentaje id.
                                    String[] codigos = tabla.getValueAt(s, 17).toString().trim().split(" - ");
                                    // Rows come ordered by vpp_id, so rows in the same group are
                                    // adjacent and only the first of them inserts a rate history
                                    // record and updates vehiculoporcentaje.
                                    if(!codigos[3].toString().trim().equals(codigo)){
                                        codigo = codigos[3].toString().trim();
                                        Historial_tasasVO historial_tasas = new Historial_tasasVO();
                                        // Integer.parseInt throws on a non-numeric id, and that
                                        // jumps to the catch below before any insert for this
                                        // group.
                                        historial_tasas.setCodigo(Integer.parseInt(codigos[3].toString().trim()));
                                        historial_tasas.setTasa(ut.cambNumero(tabla.getValueAt(s, 14).toString().trim()));
                                        historial_tasas.setEntrega(ut.cambNumero(tabla.getValueAt(s, 7).toString().trim()));
                                        historial_tasas.setUsuario(usuario);
                                        historial_tasas.setFecha(ut.fechaActual());
                                        historial_tasas.setMaquina(ut.nombrePC());
                                        DAOHistorial_tasas.insert(historial_tasas);
                                        // Stores the fixed rate as vpp_compra and the row's down
                                        // payment (column 7) as vpp_entrega for the whole group.
                                        String update = "UPDATE vehiculoporcentaje SET vpp_compra="+historial_tasas.getTasa()+", vpp_entrega="+ut.cambNumero(tabla.getValueAt(s, 7).toString().trim())+" WHERE vpp_id="+codigo;
                                        ut.executeSQL(update);
                                    }
                                }catch(Exception e){
                                    // Any failure in the group step, such as a codes cell with
                                    // fewer than four parts, is absorbed here; the per-vehicle
                                    // history below is still written.
                                    sw=0;
                                }
                                Historial_cambioporcentajeVO historial = new Historial_cambioporcentajeVO();
                                historial.setChasis(tabla.getValueAt(s, 2).toString().trim());
                                // The previous percentage recorded is column 11, the monthly
                                // interest, and the previous amount is column 3, the total before
                                // the new rate.
                                historial.setPorcentajeanterior(ut.cambNumero(tabla.getValueAt(s, 11).toString().trim()));
                                historial.setMontoanterior18(ut.cambNumero(tabla.getValueAt(s, 3).toString().trim()));
                                historial.setPorcentaje(ut.cambNumero(tabla.getValueAt(s, 14).toString().trim()));
                                historial.setMonto18(ut.cambNumero(tabla.getValueAt(s, 4).toString().trim()));
                                historial.setUsuario(usuario);
                                historial.setFecha(ut.fechaActual());
                                DAOHistorial_cambioporcentaje.insert(historial);
                            }else{
                                JOptionPane.showMessageDialog(null, "NO SE REALIZO CAMBIO PARA CHASIS ="+tabla.getValueAt(s, 2).toString().trim());
                            }
                        }
                        // Shown only when the loop ran and the last row did not fail in the group
                        // step.
                        if(sw==1)
                            JOptionPane.showMessageDialog(null, "CAMBIOS REALIZADOS!","",JOptionPane.INFORMATION_MESSAGE);
                    }
                }else
                    JOptionPane.showMessageDialog(null, "INGRESE MONTO DE LA TASA FIJA? ");
            }else
                JOptionPane.showMessageDialog(null, "NINGUN DATOS PARA CAMBIAR! ");
           
        }catch(Exception e){
            
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL REALIZAR LOS CAMBIOS, PUEDEN QUEDAR VEHICULOS SIN MODIFICAR: "+e.getMessage());
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void txtTasafijaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTasafijaKeyTyped
        // Filters typed characters first, and then disables saving, so a changed rate forces a new
        // search before the table can be written.
        soloDecimales(evt);
        jButton2.setEnabled(false);
    }//GEN-LAST:event_txtTasafijaKeyTyped

    private void txtTasafijaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTasafijaKeyReleased
        // Runs on key release, after the typed character is already in the field, and rewrites the
        // text through utGen.mascaraDecimal.
        txtTasafija.setText(ut.mascaraDecimal(txtTasafija.getText()));
    }//GEN-LAST:event_txtTasafijaKeyReleased

    private void txtTasafijaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTasafijaFocusLost
        // An empty field becomes "0"; anything else is parsed and written back in the standard
        // decimal format, so later cambNumero calls get formatted text.
        if(txtTasafija.getText().length()==0)
            txtTasafija.setText("0");
        else
            txtTasafija.setText(ut.cambDecimal(ut.cambNumero(txtTasafija.getText())));
    }//GEN-LAST:event_txtTasafijaFocusLost

    private void txtEntregaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntregaFocusLost
        if(txtEntrega.getText().length()==0)
            txtEntrega.setText("0");
        else
            txtEntrega.setText(ut.cambDecimal(ut.cambNumero(txtEntrega.getText())));
    }//GEN-LAST:event_txtEntregaFocusLost

    
    /**
     * Accepts digits, the comma, backspace and delete. Any other character is consumed with a
     * beep, so it never reaches the field.
     */
    private void soloDecimales(java.awt.event.KeyEvent e){
        char c = e.getKeyChar(); 
        if( !(c==',') && !Character.isDigit(c) && !(c == KeyEvent.VK_BACK_SPACE) && !(c == KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }
    
    /**
     * Runs the dialog alone with a throwaway parent frame and exits the JVM when the window is
     * closed.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                Productos dialog = new Productos(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    private utGen ut = new utGen();
    /**
     * The single model behind the table. BUSCARPRO fills it, the key handler edits it, and the
     * save button reads it through tabla.
     */
    private TableModel modelo = new TableModel();
    
    /**
     * The column order set here is what the numeric indices elsewhere refer to: 0 id, 2 chassis, 3
     * previous total, 4 new total, 5 difference, 7 down payment, 11 monthly interest, 14 fixed
     * rate, 17 codes.
     */
    private void Tabla() {
        tabla.setModel(modelo);
        String[] col = {"","DETALLE","CHASIS","TOTAL ANTERIOR","TOTAL NUEVO","DIFERENCIA N - A","COSTO","ENTREGA","GANANCIA","INVERSION","PORCENTAJE","INTERESMENSUAL","CUOTA","MES","TASA FIJA NUEVO","TASA TOTAL NUEVO","INTERES ACUMULADO NUEVO","CODIGOS"};
        modelo.setDataVector(null,col);
    }
    
    /**
     * Rebuilds the table from the database with the current filters. The fixed rate, the down
     * payment override and the selected month count are read again on every call, so they must be
     * set before searching.
     */
    private void BUSCARPRO(){
            // Rows are removed from the last to the first, so removing one never shifts the index
            // of a row still to be removed.
            for(int i = modelo.getRowCount()-1;i >= 0; i--)
                modelo.removeRow(i);
            double costopr = 0;
        // The query joins vehicles to stock by chassis and to vehiculoporcentaje by brand, model
        // and year, and always filters by the chosen state. The || concatenation builds the codes
        // string later parsed by the save step.
        try{
            String sql = "SELECT id, trim(modelo) as modelo, trim(ano) as ano, trim(color) as color, trim(chasis) as chasis, observacion, entregaminima, " +
                "   meses18, contado, costo, estado, sena, sucursal, ubicacion, " +
                "   contadogs, deportivo, llanta, " +
                " ve_marca || ' - ' || ve_modelo || ' - ' || ve_anfabricacion || ' - ' || vpp_id AS codigos " +
                "   FROM vehiculo inner join stocks on stocks.chasis = ve_nrochasis " +
                " full outer join vehiculoporcentaje on vpp_marcaid=ve_marca and vpp_modelo=ve_modelo and vpp_ano=ve_anfabricacion " +
                "where estado='"+comboEstado.getSelectedItem().toString().trim()+"' ";
            if(txtDetalle.getText().length()>0){
                // barras invertidas y comillas simples duplicadas para que el texto no rompa la consulta
                String detalle = txtDetalle.getText().replace("\\", "\\\\").replace("'", "''");
                // Modes 0 and 2 match the whole text against the model or the chassis; modes 1 and
                // 3 split it into a name token and a year token.
                if(cmbMarca.getSelectedIndex()==0)
                    sql = sql+" AND modelo ILIKE '%"+detalle+"%'";
                if(cmbMarca.getSelectedIndex()==1){
                    try{
                        String[] valores = detalle.trim().split(" ");
                        // "COROLLA 2015" gives modelo ILIKE '%COROLLA%' and year ILIKE '%2015%'.
                        // With a single word, valores[1] throws before the assignment completes,
                        // so sql is unchanged and the catch adds the plain model filter.
                        sql = sql+" AND modelo ILIKE '%"+valores[0]+"%' and trim(ano) ilike '%"+valores[1]+"%'";
                    }catch(Exception e){
                        sql = sql+" AND modelo ILIKE '%"+detalle+"%'";
                    }
                }
                if(cmbMarca.getSelectedIndex()==2)
                    sql = sql+" AND chasis ILIKE '%"+detalle+"%'";
                if(cmbMarca.getSelectedIndex()==3){
                    try{
                        String[] valores = detalle.trim().split(" ");
                        // Same two-token split for the chassis: "ABC123 2015" matches chassis
                        // '%ABC123%' and year '%2015%', and one token falls back to a chassis-only
                        // filter.
                        sql = sql+" AND chasis ILIKE '%"+valores[0]+"%' and trim(ano) ilike '%"+valores[1]+"%'";
                    }catch(Exception e){
                        sql = sql+" AND chasis ILIKE '%"+detalle+"%'";
                    }
                }
            }
            if(checkPorcentaje.isSelected())
                sql+=" and porcentaje = 0 ";
            // Ordering by vpp_id keeps rows of the same rate group together, which lets the save
            // step write each group once.
            sql += " ORDER BY vpp_id";
            DB.conecta();
            // Results are read through the static DB.resultset, so this loop must finish before
            // anything else runs a query on DB.
            DB.executeSQLQuery(sql);
            double monto=0;int cantidad=0;
            costopr = 0;
            double costopromedio =0 ;
            if(costopr>0)
                costopromedio = costopr;
            double porcentajemayor = 0;
            while(DB.resultset.next()){
                cantidad++;
                // calcula el nuevo monto con la suma o deduccion de los meses
                String[] meses = comboMeses.getSelectedItem().toString().trim().split(" ");
                int mes = Integer.parseInt(meses[0]);
                // The price adjustment for the term is added to the stored 18-month price; at 18
                // months it is 0.
                double montoaumenta = montosumar(mes);
                double preciobase = DB.resultset.getDouble("meses18");
                double total = preciobase + montoaumenta; //total anterior + suma o deduccion
                double costo = DB.resultset.getDouble("costo");
                if(costopromedio>0)
                    if(costo<costopromedio)
                        costo = costopromedio;
                double entrega = DB.resultset.getDouble("entregaminima");
                double entreganew = ut.cambNumero(txtEntrega.getText());
                // A positive down payment typed in the field replaces the vehicle's minimum for
                // every row; zero keeps each row's own entregaminima.
                if(entreganew>0)
                    entrega = entreganew;
                
                //calculo el interes con el nuevo precio total
                double ganancia = total-costo;
                double inversion = costo-entrega;
                double porcentaje = (ganancia/inversion)*100;
                double interesmensual = porcentaje/mes;
                // ganancia plus inversion equals total minus entrega, so the installment spreads
                // the financed price over the months.
                double cuota = (ganancia+inversion)/mes;
                
                double tasafija = ut.cambNumero(txtTasafija.getText());
                // The fixed monthly rate times the months gives the total rate: 2 over 18 months
                // is 36, and on an inversion of 12,000 the interest is 4,320.
                double tasatotalnew = mes *tasafija;
                double interesacumulado = inversion*(tasatotalnew/100);
                // The new total is the down payment plus the financed cost plus that interest:
                // 3,000 + 12,000 + 4,320 = 19,320, so column 5 shows 19,320 - 20,000 = -680.
                double totaltotal = entrega+inversion+interesacumulado;                
                
                // Tracks the highest monthly interest across the rows, which is shown as TASA
                // MAYOR after the loop.
                if(interesmensual>porcentajemayor)
                    porcentajemayor = interesmensual;
                
                String mode = DB.resultset.getString("modelo")+" "+DB.resultset.getString("ano")+" "+DB.resultset.getString("color");
                String chasis = DB.resultset.getString("chasis");
                // Values are stored as formatted strings in the column order from Tabla(), and
                // later readers parse them back with cambNumero.
                String[] datos = {DB.resultset.getInt("id")+"",
                                  mode,
                                  chasis,
                                  ut.cambDecimal(total),
                                  ut.cambDecimal(totaltotal),
                                  ut.cambDecimal(totaltotal-total),
                                  ut.cambDecimal(costo),
                                  ut.cambDecimal(entrega),
                                  ut.cambDecimal(ganancia),
                                  ut.cambDecimal(inversion),
                                  ut.cambDecimal(porcentaje),
                                  ut.cambDecimal(interesmensual),
                                  ut.cambDecimal(cuota),
                                  mes+"",
                                  ut.cambDecimal(tasafija),
                                  ut.cambDecimal(tasatotalnew),
                                  ut.cambDecimal(interesacumulado),
                                  DB.resultset.getString("codigos")};
                modelo.addRow(datos);
                monto+=costo;
            }
            // Saving becomes available only when the search found rows and the rate field is
            // positive.
            if(cantidad>0){
                if(ut.cambNumero(txtTasafija.getText())>0)
                    jButton2.setEnabled(true);
            }
            labelPorcentaje.setText("TASA MAYOR : "+ut.cambDecimal(porcentajemayor));
            // The division is in double, so a search with no rows gives NaN instead of throwing.
            jLabel1.setText("NUEVO PROMEDIO : "+ut.cambDecimal(monto/cantidad));
            DB.desconecta();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Maps a term of 12 to 36 months to a price adjustment of 100 per month away from 18: 12 gives
     * -600, 18 gives 0 and 36 gives 1,800. The checks are independent and at most one matches, so
     * any other value returns 0.
     */
    private double montosumar(int mes){
        double monto =0;
            if(mes==12)
                monto = -600;
            if(mes==13)
                monto = -500;
            if(mes==14)
                monto = -400;
            if(mes==15)
                monto = -300;
            if(mes==16)
                monto = -200;
            if(mes==17)
                monto = -100;
            if(mes==18)
               monto = 0;          
            if(mes==19)
                monto = 100;
            if(mes==20)
                monto = 200;
            if(mes==21)
                monto = 300;
            if(mes==22)
                monto = 400;
            if(mes==23)
                monto = 500;
            if(mes==24)
                monto = 600;
            if(mes==25)
                monto = 700;
            if(mes==26)
                monto = 800;
            if(mes==27)
                monto = 900;
            if(mes==28)
                monto = 1000;
            if(mes==29)
                monto = 1100;
            if(mes==30)
                monto = 1200;
            if(mes==31)
                monto = 1300;
            if(mes==32)
                monto = 1400;
            if(mes==33)
                monto = 1500;
            if(mes==34)
                monto = 1600;
            if(mes==35)
                monto = 1700;
            if(mes==36)
                monto = 1800;
         return monto;       
    }
    
    /**
     * Runs any query that returns a costo column, averages that column over all rows and shows the
     * result in jLabel2. It returns 0 if the query throws, and NaN (double division) if it returns
     * no rows.
     */
    private double Promedio(String sql){
        double volver = 0;
        try{
            DB.conecta();
            DB.executeSQLQuery(sql);
            double monto=0;int cantidad=0;
            while(DB.resultset.next()){
                double costo = DB.resultset.getDouble("costo");
                monto+=costo;
                cantidad++;
            }
            DB.desconecta();
            volver = monto/cantidad;
        }catch(Exception e){
            e.printStackTrace();
        } 
        jLabel2.setText("PROMEDIO REAL : "+ut.cambDecimal(volver));
        return volver;
    }
    
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox checkPorcentaje;
    /**
     * Public and static, so the filter-mode selection is shared by every instance of this dialog.
     */
    public static javax.swing.JComboBox cmbMarca;
    private javax.swing.JComboBox comboEstado;
    private javax.swing.JComboBox comboMeses;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelPorcentaje;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtEntrega;
    private javax.swing.JTextField txtTasafija;
    /**
     * Static, so the user id set through Login applies to every instance and is written into all
     * history records; it stays 0 until Login is called.
     */
    public static int usuario =0;

    /**
     * Only the numeric user id is kept; the login flag and the user object are ignored.
     */
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    
}
