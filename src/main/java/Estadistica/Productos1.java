/*
 * A Swing dialog that lists vehicles in stock, recalculates financing figures for each one, and
 * can write those figures back to the database. BUSCARPRO builds a query from the status combo,
 * the filter combo, the search text and the "FALTA PONER %" checkbox. It reads rows through the
 * static DB helper and fills the shared modelo with 13 text columns. The numeric keypad + and -
 * keys adjust column 4 of the selected row in place. Two buttons then walk every table row and
 * update productos, vehiculoporcentaje and the two history tables. They take the user id that
 * Login stored in the static usuario field.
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
 * Implementing InterfaceSeguridad lets callers pass the logged-in user through Login before the
 * dialog writes history records.
 */
public class Productos1 extends javax.swing.JDialog implements InterfaceSeguridad {
          /**
           * initComponents must run before Tabla, because Tabla sets the model on the tabla it
           * creates. The field initializers for ut and modelo have already run by then, so modelo
           * is not null.
           */
          public Productos1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        Tabla();

    }

          

   
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        comboMeses = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jLabel38 = new javax.swing.JLabel();
        comboEstado = new javax.swing.JComboBox<>();
        cmbMarca = new javax.swing.JComboBox<>();
        txtDetalle = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        checkPorcentaje = new javax.swing.JCheckBox();
        labelPorcentaje = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();

        jLabel1.setText("1");

        jLabel2.setText("jLabel2");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("LISTADO DE VEHICULOS");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(65, 0, 1131, -1));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("CALCULO DE MESES:");
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(22, 36, -1, 20));

        comboMeses.setMaximumRowCount(0);
        comboMeses.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "12 MESES", "13 MESES", "14 MESES", "15 MESES", "16 MESES", "17 MESES", "18 MESES", "19 MESES", "20 MESES", "21 MESES", "22 MESES", "23 MESES", "24 MESES", "25 MESES", "26 MESES", "27 MESES", "28 MESES", "29 MESES", "30 MESES", "31 MESES", "32 MESES", "33 MESES", "34 MESES", "35 MESES", "36 MESES" }));
        // Index 6 is "18 MESES". The combo is disabled, so the month count that BUSCARPRO parses
        // stays 18 unless code changes the selection.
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
            // This designer model and its flags are replaced by modelo when the constructor calls
            // Tabla.
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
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

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel38.setText("ESTADO");
        getContentPane().add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(279, 36, -1, 20));

        comboEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "RECIEN IMPORTADO", "USADO", "RECUPERADO" }));
        comboEstado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboEstado.setEnabled(true);
        getContentPane().add(comboEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(333, 36, 151, -1));

        cmbMarca.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "FILTRO MODELO", "FILTRO MODELO + AÑO", "FILTRO CHASIS", "FILTRO CHASIS + AÑO" }));
        // Index 3 starts the search in "chassis + year" mode.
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

        jButton2.setText("cambiar porcentaje");
        // Starts disabled, so the bulk update behind jButton2ActionPerformed cannot be triggered
        // until something enables it.
        jButton2.setEnabled(false);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(853, 450, 170, 50));

        // When ticked, BUSCARPRO adds "porcentaje = 0" to the query, so only vehicles with no
        // percentage set are listed.
        checkPorcentaje.setText("FALTA PONER %");
        getContentPane().add(checkPorcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 30, 120, 60));

        labelPorcentaje.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        getContentPane().add(labelPorcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 490, 350, 40));

        jLabel3.setForeground(new java.awt.Color(204, 0, 0));
        jLabel3.setText("TECLA MÁS  PARA RESTAR DELNUEVO TOTAL");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, 360, 20));

        jLabel4.setForeground(new java.awt.Color(204, 0, 0));
        jLabel4.setText("TECLA MENOS PARA RESTAR DELNUEVO TOTAL");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 450, 360, 20));

        jButton3.setText("poner %");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(593, 450, 190, 50));

        setBounds(0, 0, 1327, 590);
    }// </editor-fold>//GEN-END:initComponents

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {// doble click
            if (tabla.getRowCount() > 0) {// si hay mas de 0 filas

            }

        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
        
    }//GEN-LAST:event_tablaMouseEntered

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        // Prints each key code to the console.
        System.out.println(""+evt.getKeyCode());
        // tecla + del teclado numerico: suma el monto ingresado al costo
        if(evt.getKeyCode() == KeyEvent.VK_ADD){
            // The dialog is modal, so show blocks until it closes; the amount is then read from
            // FIngresoMontoCuota's static monto field, and only a positive amount changes the row.
            FIngresoMontoCuota f=new FIngresoMontoCuota(this, true);
            f.show();
            if(FIngresoMontoCuota.monto > 0){
                // Row index of the current selection, used for the reads and writes below.
                int codigo= tabla.getSelectedRow();
                
               double Montoanterior18 = ut.cambNumero(tabla.getValueAt(codigo, 3).toString().trim());
               
                // Adds the amount to column 4, then stores column 4 minus column 3 in column 5.
                // For example, column 3 = 10000, column 4 = 7000 and an entry of 500 give column 4
                // = 7500 and column 5 = -2500.
                double Monto18 =  ut.cambNumero(tabla.getValueAt(codigo, 4).toString().trim()) + FIngresoMontoCuota.monto;
                modelo.setValueAt(ut.cambDecimal(Monto18),  codigo, 4);
                modelo.setValueAt(ut.cambDecimal((Monto18-Montoanterior18)),  codigo, 5);
            }
        }
        
        // tecla - del teclado numerico: resta el monto ingresado al costo
        if(evt.getKeyCode() == KeyEvent.VK_SUBTRACT){
             FIngresoMontoCuota f=new FIngresoMontoCuota(this, true);
            f.show();
            if(FIngresoMontoCuota.monto > 0){
                int codigo= tabla.getSelectedRow();
                
               double Montoanterior18 = ut.cambNumero(tabla.getValueAt(codigo, 3).toString().trim());
               
                // Same as the + branch but subtracts. Column 3 = 10000, column 4 = 7000 and an
                // entry of 500 give 6500 and -3500.
                double Monto18 =  ut.cambNumero(tabla.getValueAt(codigo, 4).toString().trim()) - FIngresoMontoCuota.monto;
                modelo.setValueAt(ut.cambDecimal(Monto18),  codigo, 4);
                modelo.setValueAt(ut.cambDecimal((Monto18-Montoanterior18)),  codigo, 5);
            }
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed

        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed


    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Runs the same search as pressing Enter in txtDetalle.
        BUSCARPRO();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void cmbMarcaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMarcaKeyPressed
}//GEN-LAST:event_cmbMarcaKeyPressed

    private void txtDetalleKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDetalleKeyTyped
        
    }//GEN-LAST:event_txtDetalleKeyTyped

    private void txtDetalleKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDetalleKeyPressed
        // Pressing Enter in the search box runs the same search as the BUSCAR button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            BUSCARPRO();
        }
    }//GEN-LAST:event_txtDetalleKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Puts the caret in the search box so the user can type and press Enter at once.
        txtDetalle.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed


            try {
                // With an empty table nothing is asked or written.
                if (tabla.getRowCount() > 0) {

                    DialogoAviso d = new DialogoAviso(this, true, "¿Desea modificar los vehiculos ?");
                    d.show();

                    // Any answer other than RET_OK leaves the database untouched.
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {

                        // Holds the last vpp_id whose rate was saved. BUSCARPRO orders rows by
                        // vpp_id, so rows that share an id are adjacent and the rate is written
                        // once per run of equal ids.
                        String codigo="";
                        
                        // sw is set to 1 at the start of each row and cleared when that row's rate
                        // step throws, so the final message depends only on the last row
                        // processed.
                        int sw=0;
                        for (int s = 0; s < tabla.getRowCount(); s++) {
                            sw=1;
                            
                            String cod = tabla.getValueAt(s, 0).toString();

                            // montosumar(12) returns -600, so pro_meses12 is stored as column 4
                            // minus 600 while pro_meses18 gets column 4 itself.
                            double montoaumenta = montosumar(12);
                            double montoa = ut.cambNumero(tabla.getValueAt(s, 4).toString().trim()) + montoaumenta;
                            // Writes column 4 into the 12- and 18-month prices and column 9 into
                            // pro_porcentaje for the product whose id is in column 0.
                            String upda = "update productos set pro_meses12 = " + montoa + " , pro_meses18 = " + ut.cambNumero(tabla.getValueAt(s, 4).toString().trim()) + " , pro_porcentaje = " +  ut.cambNumero(tabla.getValueAt(s, 9).toString().trim()) +  " where pro_codigo =" + cod;

                            // When executeSQLB reports false, the else branch shows the chassis,
                            // and no history is written for that row.
                            boolean estado = ut.executeSQLB(upda);
                            if (estado) {

                                try {
                                    
                                        // Column 12 holds "marca - modelo - año - vpp_id" from the
                                        // query. Index 3 is the vpp_id. A null value, or fewer
                                        // than four parts, throws inside this try, clears sw and
                                        // skips only the rate step.
                                        String[] codigos= tabla.getValueAt(s, 12).toString().trim().split(" - ");
                                        
                                        // la tasa se guarda una sola vez por cada vpp_id
                                        if(!codigos[3].toString().trim().equals(codigo)){
                                            codigo = codigos[3].toString().trim();
                                            Historial_tasasVO historial_tasas = new Historial_tasasVO();

                                            historial_tasas.setCodigo(Integer.parseInt(codigos[3].toString().trim()));
                                            historial_tasas.setTasa(ut.cambNumero(tabla.getValueAt(s, 9).toString().trim()));
                                            // The rate history takes its tasa from column 9 and
                                            // its entrega from column 7.
                                            historial_tasas.setEntrega(ut.cambNumero(tabla.getValueAt(s, 7).toString().trim()));

                                            historial_tasas.setUsuario(usuario);
                                            historial_tasas.setFecha(ut.fechaActual());
                                            historial_tasas.setMaquina(ut.nombrePC());

                                            DAOHistorial_tasas.insert(historial_tasas);
                                            
                                            // Copies the same rate and column 7 value into the
                                            // vehiculoporcentaje row for this vpp_id.
                                            String update = "UPDATE vehiculoporcentaje SET vpp_compra="+ historial_tasas.getTasa() +", vpp_entrega="+ ut.cambNumero(tabla.getValueAt(s, 7).toString().trim()) +" WHERE vpp_id=" + codigo;
                                            
                                            ut.executeSQL(update);

                                        }
                                            
                                    
                                        

                                } catch (Exception e) {sw=0;}

                                // Written for every row whose product update succeeded, even when
                                // the rate step above failed.
                                Historial_cambioporcentajeVO historial = new Historial_cambioporcentajeVO();
                                historial.setChasis(tabla.getValueAt(s, 2).toString().trim());

                                // The previous percentage comes from column 11 and the previous
                                // amount from column 3. The new values come from columns 9 and 4.
                                historial.setPorcentajeanterior(ut.cambNumero(tabla.getValueAt(s, 11).toString().trim()));
                                historial.setMontoanterior18(ut.cambNumero(tabla.getValueAt(s, 3).toString().trim()));

                                historial.setPorcentaje(ut.cambNumero(tabla.getValueAt(s, 9).toString().trim()));

                                historial.setMonto18(ut.cambNumero(tabla.getValueAt(s, 4).toString().trim()));
                                historial.setUsuario(usuario);
                                historial.setFecha(ut.fechaActual());

                                DAOHistorial_cambioporcentaje.insert(historial);
                            } else {
                                JOptionPane.showMessageDialog(null, "NO SE REALIZO CAMBIO PARA CHASIS =" + tabla.getValueAt(s, 2).toString().trim());
                            }

                        }
                        
                        // Only reached when no exception escaped the loop; sw may still be 0 if
                        // the last row's rate step failed.
                        if(sw==1)
                            JOptionPane.showMessageDialog(null, "CAMBIOS REALIZADOS!", "", javax.swing.JOptionPane.INFORMATION_MESSAGE);

                    }

                }
            } catch (Exception e) {
                // An exception here stops the loop. Rows already updated keep their changes, which
                // is what the message warns about.
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "ERROR AL REALIZAR LOS CAMBIOS, PUEDEN QUEDAR VEHICULOS SIN MODIFICAR: " + e.getMessage());
            }
        
        
     
        
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        int sw=0;
        try{
            // Writes column 9 of each row into pro_porcentaje, keyed by the product id in column
            // 0.
            for(int s =0;s<tabla.getRowCount();s++)            
            {
                sw=1;
                
                String codigopro= tabla.getValueAt(s, 0).toString();
                
                double interes = ut.cambNumero( tabla.getValueAt(s, 9).toString().trim());
                
                String sql = "UPDATE productos SET pro_porcentaje="+ interes +" WHERE pro_codigo="+ codigopro;
                
                ut.executeSQL(sql);
                
                System.out.println("codigopro-> "+codigopro +" - interes: "+ interes);
            }
        }
        catch(Exception e){sw=0;}
        
        // "ok" appears only if the table had rows and the loop finished without an exception. Any
        // failure stops at that row and leaves earlier updates in place.
        if(sw==1)
        {JOptionPane.showMessageDialog(null, "ok");}
        
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Beeps and consumes any typed character that is not a digit, a comma, backspace or delete, so
     * only decimal input with a comma separator reaches the field.
     */
    private void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();

        if (!Character.isDigit(c) && (c != ',') && (c != KeyEvent.VK_BACK_SPACE) && (c != KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }

    }

    /**
     * Opens the dialog on the event thread with a new JFrame as parent; closing the window exits
     * the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {

                Productos1 dialog = new Productos1(new javax.swing.JFrame(), true);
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
                private javax.swing.JButton btnSalir;
                private javax.swing.JCheckBox checkPorcentaje;
                /**
                 * Static, so every new dialog overwrites it with its own combo, and other code
                 * sees the most recently built one.
                 */
                public static javax.swing.JComboBox cmbMarca;
                private javax.swing.JComboBox comboEstado;
                private javax.swing.JComboBox comboMeses;
                private javax.swing.JButton jButton1;
                private javax.swing.JButton jButton2;
                private javax.swing.JButton jButton3;
                private javax.swing.JLabel jLabel1;
                private javax.swing.JLabel jLabel2;
                private javax.swing.JLabel jLabel28;
                private javax.swing.JLabel jLabel3;
                private javax.swing.JLabel jLabel37;
                private javax.swing.JLabel jLabel38;
                private javax.swing.JLabel jLabel4;
                private javax.swing.JScrollPane jScrollPane1;
                private javax.swing.JLabel labelPorcentaje;
                private javax.swing.JTable tabla;
                private javax.swing.JTextField txtDetalle;
// End of variables declaration//GEN-END:variables
private utGen ut = new utGen();
/**
 * The model behind tabla. BUSCARPRO fills it and the key handler edits its cells.
 */
private TableModel modelo = new TableModel();

/**
 * Installs modelo on the table and resets it to the 13 headers with no rows.
 */
private void Tabla(){
    tabla.setModel(modelo);
    // Cell values are filled in this column order by BUSCARPRO, and the other methods read cells
    // by these indexes.
    String[] col = {"","DETALLE","CHASIS","TOTAL ANTERIOR","COSTO","ENTREGA","GANANCIA","INVERSION","PORCENTAJE","INTERESMENSUAL","CUOTA","MES","CODIGOS"};
    modelo.setDataVector(null, col);
    }

/**
 * Reloads the table from the database with the current filters and computes the financing figures
 * for each vehicle. Errors are only printed to the console, leaving whatever rows were added
 * before the failure.
 */
private void BUSCARPRO(){
        // Removing from the last index down keeps the remaining indexes valid while rows are
        // deleted.
        for(int i = modelo.getRowCount() - 1; i >= 0; i--){
            modelo.removeRow(i);
            }
        double costopr=0;
        try{
            // vehiculo is joined to stocks by chassis and full-outer-joined to vehiculoporcentaje
            // by brand, model and year. The codigos column concatenates brand, model, year and
            // vpp_id with " - " for later splitting.
            String sql = "SELECT id, trim(modelo) as modelo, trim(ano) as ano, trim(color) as color, trim(chasis) as chasis, observacion, entregaminima, "
                    + "   meses18, contado, costo, estado, sena, sucursal, ubicacion, "
                    + "   contadogs, deportivo, llanta,  ve_marca || ' - ' || ve_modelo || ' - ' || ve_anfabricacion || ' - ' || vpp_id AS codigos "
                    + "   FROM vehiculo inner join stocks on stocks.chasis = ve_nrochasis "
                    + " full outer join vehiculoporcentaje on vpp_marcaid=ve_marca and vpp_modelo=ve_modelo and vpp_ano=ve_anfabricacion "
                    + "where estado='"+ comboEstado.getSelectedItem().toString().trim() +"' ";
            
            
            // Empty search text means only the status filter applies.
            if(txtDetalle.getText().length() > 0){
                // comillas y barras escapadas en los literales SQL (literalLike)
                String detalle = txtDetalle.getText();
                if(cmbMarca.getSelectedIndex() == 0){
                    sql+=" AND modelo ILIKE "+ literalLike(detalle);
                    }
                if(cmbMarca.getSelectedIndex() ==1){
                    try{
                        // With "ABC123 2015" the chassis must contain ABC123 and the trimmed year
                        // must contain 2015.
                        String []valores=  detalle.trim().split(" ");
                        sql+=" AND modelo ILIKE "+ literalLike(valores[0]) +" and trim(ano) ilike "+ literalLike(valores[1]);
                        }
                    catch(Exception e){
                        // A single word makes valores[1] throw before the += runs, so sql is
                        // unchanged and this fallback matches the whole text.
                        sql+=" AND modelo ILIKE "+ literalLike(detalle);
                        }
                    }
                if(cmbMarca.getSelectedIndex() == 2){
                    sql+=" AND chasis ILIKE "+ literalLike(detalle);
                    }
                if(cmbMarca.getSelectedIndex() ==3){
                    try{
                        String []valores=  detalle.trim().split(" ");
                        sql+=" AND chasis ILIKE "+ literalLike(valores[0]) +" and trim(ano) ilike "+ literalLike(valores[1]);
                        }
                    catch(Exception e){
                        sql+=" AND chasis ILIKE "+ literalLike(detalle);
                        }
                    }
                }
            if(checkPorcentaje.isSelected()){
                sql+=" and porcentaje = 0 ";
                }
            
            // jButton2ActionPerformed relies on this order to save each vpp_id's rate only once.
            sql+=" ORDER BY vpp_id";
            
            // DB keeps the connection and the resultset in static fields, so the query and the
            // reads below share that state.
            DB.conecta();
            DB.executeSQLQuery(sql);
            
            double monto=0;
            int cantidad=0;
            
            double costopromedio=0;
            costopr=0;
            
            if(costopr>0)
                costopromedio= costopr;
            double porcentajemayor=0;
            while(DB.resultset.next()){
                cantidad++;
                
                // "18 MESES" splits into "18", giving mes = 18 and montosumar(18) = 0.
                String []meses= comboMeses.getSelectedItem().toString().trim().split(" ");
                int mes= Integer.parseInt(meses[0]);
                
                double montoaumenta= montosumar(mes);
                
                // The stored 18-month price is the base; montosumar shifts it up or down for the
                // chosen month count.
                double preciobase= DB.resultset.getDouble("meses18");
                
                double total= preciobase +montoaumenta;
                
                double costo = DB.resultset.getDouble("costo");
                
                if(costopromedio > 0){
                    if(costo< costopromedio)
                        costo = costopromedio;
                    }
                double entrega = DB.resultset.getDouble("entregaminima");
                
                double ganancia =total - costo;
                
                double inversion = costo - entrega;
                
                // With meses18 = 10000, costo = 7000, entrega = 2000 and mes = 18: total 10000,
                // ganancia 3000, inversion 5000, porcentaje 60, interesmensual 3.33 and cuota
                // 8000/18 = 444.44.
                double porcentaje = (ganancia/inversion) *100 ;
                
                
                double interesmensual = porcentaje / mes;
                double cuota = (ganancia + inversion)/mes;
                
                // Tracks the highest monthly rate for labelPorcentaje. It starts at 0, so only
                // positive rates raise it.
                if(interesmensual > porcentajemayor)
                    porcentajemayor = interesmensual;
                
                String mode = DB.resultset.getString("modelo") +" "+ DB.resultset.getString("ano") +" "+ DB.resultset.getString("color");
                
                String chasis = DB.resultset.getString("chasis") ;
                // Numbers go through ut.cambDecimal as text. Readers parse them back with
                // ut.cambNumero, so both must use the same format.
                String[] datos ={DB.resultset.getInt("id") +"",mode,chasis,ut.cambDecimal(total),ut.cambDecimal(costo),
                    ut.cambDecimal(entrega),ut.cambDecimal(ganancia),ut.cambDecimal(inversion),ut.cambDecimal(porcentaje),ut.cambDecimal(interesmensual),ut.cambDecimal(cuota),mes+"",DB.resultset.getString("codigos") };
                modelo.addRow(datos);
                
                // Running sum of cost, divided by the row count for the average in jLabel1.
                monto+=costo;
                }
            
            labelPorcentaje.setText("TASA MAYOR : "+ ut.cambDecimal(porcentajemayor));
            
            jLabel1.setText("NUEVO PROMEDIO : "+ ut.cambDecimal( (monto / cantidad) ));
            
             DB.desconecta();
                
            }
        catch (Exception e){
            e.printStackTrace();
            }
        }
    
    
    // literal de patron '%texto%' con barras y comillas escapadas
    private static String literalLike(String texto){
        // Doubles backslashes (the E'' literal treats them as escapes) and single quotes, then
        // wraps the text in %…%; O'Brien becomes E'%O''Brien%'. Percent signs and underscores in
        // the text are left as is, so they still act as wildcards.
        return "E'%" + texto.replace("\\", "\\\\").replace("'", "''") + "%'";
    }
    
    // ajuste del precio base (18 meses) segun la cantidad de meses
    private double montosumar(int mes){
        // For 12 to 36 months the result equals (mes - 18) * 100, so 12 gives -600 and 24 gives
        // 600. Any other value gives 0.
        double monto=0;
        
        if(mes==12)
            monto= -600;
        if(mes==13)
            monto= -500;
        if(mes==14)
            monto= -400;
        if(mes==15)
            monto= -300;
        if(mes==16)
            monto= -200;
        if(mes==17)
            monto= -100;
        if(mes==18)
            monto=0;
        if(mes==19)
            monto= 100;
        if(mes==20)
            monto= 200;
        if(mes==21)
            monto= 300;
        if(mes==22)
            monto= 400;
        if(mes==23)
            monto= 500;
        if(mes==24)
            monto= 600;
        if(mes==25)
            monto= 700;
        if(mes==26)
            monto= 800;
        if(mes==27)
            monto= 900;
        if(mes==28)
            monto= 1000;
        if(mes==29)
            monto= 1100;
        if(mes==30)
            monto= 1200;
        if(mes==31)
            monto= 1300;
        if(mes==32)
            monto= 1400;
        if(mes==33)
            monto= 1500;
        if(mes==34)
            monto= 1600;
        if(mes==35)
            monto= 1700;
        if(mes==36)
            monto= 1800;
        
        
        return monto;
        }
    
    /**
     * Runs the given query, averages its costo column, shows the result in jLabel2 and returns it.
     * On an exception the label and the return value stay 0.
     */
    private double Promedio(String sql){
        double volver=0;
        try{
            DB.conecta();
            DB.executeSQLQuery(sql);

           double monto=0;
           int cantidad=0;
            
            while(DB.resultset.next()){
                double costo = DB.resultset.getDouble("costo");
                    monto+=costo;
                    cantidad++;    
            }
            DB.desconecta();
            
            // A double division, so an empty result gives 0.0/0 rather than an exception.
            volver=(monto / cantidad);
            
            
        }
        catch (Exception e){
            e.printStackTrace();
        }
        
        jLabel2.setText("PROMEDIO REAL : "+ ut.cambDecimal(volver) );
        
        return volver;
    }
       /**
        * Static and 0 until Login runs. It is saved as the user in both history tables.
        */
       public static int usuario = 0;

    

    /**
     * Keeps only the user id; the login flag and UsuarioVO are not used here.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
                usuario=usuari;
    }
}
