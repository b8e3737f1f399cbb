/*
 * Shows a dialog that lists emitted cheques from the chequeemi table for a date range, optionally
 * narrowed by provider code or name and by state, and lets the user change one cheque's state and
 * observation. Construction loads the bank list, resets the filters and builds the grid, and each
 * of those steps ends in buscar. buscar queries the database, refills the shared table model,
 * rebuilds the row list given to the printed report and sums the amounts into the total label.
 * Updating a selected row writes its state; for a PROPIO cheque moved from PENDIENTE, COBRADO or
 * DEPOSITADO to DEVUELTO or ANULADO, it also returns the amount to the bank account in the same
 * transaction, then searches again.
 */
package View;

import Controler.DAOBanco;
import Controler.DAOPanControl;

import Model.BancoVO;
import Model.PanControlVO;

import Util.ReportLcheque;
import Util.TableModel;
import Util.utLib;

import formularios.DlgBuscadorProveedor;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

public class ConsultaChequesEmitidos extends javax.swing.JDialog {

    /**
     * Call order matters: initComponents creates every component, cargaBanco fills the bank combo
     * so inicializar can select index 0, and tablaPopular sets the grid headers and widths and
     * then runs buscar again. Field initializers such as conf and date run before this body, so
     * the configuration is read once per dialog.
     */
    public ConsultaChequesEmitidos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargaBanco();
        inicializar();
        tablaPopular();
    }

    /**
     * Builds the form with absolute pixel coordinates inside jPanel1, then lets a GroupLayout
     * stretch that panel over the content pane with container gaps, in a 1035x582 window centred
     * on screen. Closing the window disposes only this dialog.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableGrid = new javax.swing.JTable();
        // MaskFormatter rejects only an invalid pattern, and this fixed pattern is valid. Each
        // date field has its own formatter instance.
        try{ MaskFormatter mascara=new MaskFormatter("##/##/####" );       
        txtFechainicial =  new  JFormattedTextField( mascara);
        txtFechafinal =  new  JFormattedTextField( new MaskFormatter("##/##/####"));
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        cmbBanco = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        cmbEstado = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtObservacion = new javax.swing.JTextField();
        btnActualizar = new javax.swing.JButton();
        cmbEstado1 = new javax.swing.JComboBox<>();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        }catch (Exception e){} 

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jScrollPane1.setViewportView(tableGrid);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, 960, 207));

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 123, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 50, 119, -1));

        jLabel3.setText("DESDE");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, -1, 10));

        jLabel4.setText("HASTA");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 30, -1, -1));

        // The position in this list is what gets passed to the report as the currency, and
        // inicializar selects the entry whose index equals the configured currency.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 120, -1));

        jLabel1.setText("MONEDA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

        btnBuscar.setText("F2 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 100, 140, -1));

        cmbBanco.setEnabled(false);
        cmbBanco.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbBancoFocusLost(evt);
            }
        });
        cmbBanco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbBancoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 100, 120, -1));

        jLabel2.setText("BANCO");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 80, -1, -1));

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
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 100, 460, -1));

        // The index of each entry is written unchanged as che_estado: 0 PENDIENTE, 1 COBRADO, 2
        // DEPOSITADO, 3 DEVUELTO, 4 ANULADO. buscar uses the same codes to build its labels.
        cmbEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "PENDIENTE", "COBRADO", "DEPOSITADO", "DEVUELTO", "ANULADO" }));
        jPanel1.add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 180, -1));

        jLabel7.setText("ESTADO");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 60, -1));

        jLabel8.setText("OBSERVACIÓN");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 160, 160, -1));
        jPanel1.add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 180, 530, -1));

        btnActualizar.setText("ACTUALIZAR");
        btnActualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnActualizarActionPerformed(evt);
            }
        });
        jPanel1.add(btnActualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 180, 140, -1));

        cmbEstado1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "PENDIENTE", "COBRADO", "DEPOSITADO", "DEVUELTO", "ANULADO" }));
        jPanel1.add(cmbEstado1, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 50, 160, 20));
        jPanel1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, 960, 10));
        jPanel1.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 960, 10));

        jLabel5.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("CHEQUE(S) EMITIDO(S)");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 810, -1));

        jLabel6.setText("TOTAL");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 450, -1, 20));

        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setText("0,00");
        lbTotal.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 450, 180, 20));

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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 480, 114, -1));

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
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 480, 120, -1));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        btnImprimir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnImprimirKeyPressed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 480, 114, -1));

        jLabel9.setText("NOMBRE O CODIGO DE PROVEEDOR");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 80, -1, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 999, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 522, Short.MAX_VALUE)
                .addContainerGap())
        );

        setSize(new java.awt.Dimension(1035, 582));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Enter moves focus on to the bank combo. Any function key is passed on to botonGen.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbBanco.requestFocus();
        }
        botonGen(evt);
    }                                   

    private void cmbBancoFocusLost(java.awt.event.FocusEvent evt) {                                   
        // Items have the form "code - description" as built by cargaBanco, so splitting on " - "
        // separates the code from the name.
        String banco = (String) cmbBanco.getItemAt(cmbBanco.getSelectedIndex());
        String temp[] = new String[2];
        temp = banco.split(" - ");
    }                                  

    private void cmbBancoKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }                                   

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        buscar();
    }                                         

    /**
     * Enter walks the form in order: start date, end date, provider text, search button.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {                                           
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }                                          

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }                                        

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        salir();
    }                                        

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        inicializar();
    }                                           

    /**
     * The button handlers turn Enter into a click and still pass function keys to botonGen, so
     * shortcuts keep working while a button has focus.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }                                        

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {                                           
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }                                          

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }                                       

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {                                            
        // Printing needs at least one row. The report receives the selected currency index, the
        // rows from the last search, the configured currency and the total already formatted in
        // the label.
        if (modeloTabla.getRowCount() > 0) {
            ReportLcheque lcheque = new ReportLcheque();
            lcheque.runReport(cmbMoneda.getSelectedIndex(), lista, conf.getPc_moneda(), lbTotal.getText());
        }
    }                                           

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {                                           
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnImprimir.doClick();
        }
        botonGen(evt);
    }                                          

    /**
     * Nothing happens on an empty grid. With rows present, the selected row supplies the cheque
     * number, type, account, amount and previous state, so this depends on the column order set in
     * tablaPopular.
     */
    private void btnActualizarActionPerformed(java.awt.event.ActionEvent evt) {                                              
        if (modeloTabla.getRowCount() > 0) {
            try {
                int row = tableGrid.getSelectedRow();
                // Column 0 holds che_nro, and it is parsed back into a number for the where
                // clause.
                long cheNro = Long.parseLong(ut.trim(String.valueOf(tableGrid.getValueAt(row, 0))));
                String sql = "update chequeemi set che_estado = ?, che_observacion = ? where che_nro = ?";
                Connection conn = Conexion.conectar();
                try {
                conn.setAutoCommit(false);
                try (PreparedStatement ps = conn.prepareStatement(sql)) {
                    // The combo index is stored directly as the state code, so the new state
                    // follows the order of the cmbEstado list.
                    ps.setInt(1, cmbEstado.getSelectedIndex());
                    ps.setString(2, txtObservacion.getText());
                    ps.setLong(3, cheNro);
                    ps.executeUpdate();
                }

                // The grid is refreshed only by buscar after the commit, so column 10 still shows
                // the state the cheque had before this update.
                String estado = (String) tableGrid.getValueAt(row, 10);
                // Indices 3 and 4 are DEVUELTO and ANULADO. The balance is restored only when the
                // cheque moves into one of these from an open state; moving from DEVUELTO to
                // ANULADO, for instance, leaves the account unchanged.
                if (cmbEstado.getSelectedIndex() == 3 || cmbEstado.getSelectedIndex() == 4) {
                    if (estado.toUpperCase().equals("PENDIENTE") || estado.toUpperCase().equals("COBRADO") || estado.toUpperCase().equals("DEPOSITADO")) {
                        String tipo = (String) tableGrid.getValueAt(row, 2);
                        if (ut.trim(tipo).toUpperCase().equals("PROPIO")) {
                            // The grid has no overdraft column: che_giro is read from the cheque.
                            double giro = 0;
                            try (PreparedStatement ps3 = conn.prepareStatement("select che_giro from chequeemi where che_nro = ?")) {
                                ps3.setLong(1, cheNro);
                                ResultSet rs3 = ps3.executeQuery();
                                if (rs3.next()) {
                                    giro = rs3.getDouble("che_giro");
                                }
                            }
                            // Column 8 shows the amount formatted by ut.cambDecimal in buscar, and
                            // ut.cambNumero turns that text back into a number.
                            double totalche = ut.cambNumero((String) tableGrid.getValueAt(row, 8));
                            String numcuenta = (String) tableGrid.getValueAt(row, 7);
                            // Splits the cheque amount between the overdraft and the funds. For
                            // example, an amount of 1000 with che_giro 300 lowers cuen_sobregiro
                            // by 300 and raises cuen_fondo by 700; with che_giro 0 the whole 1000
                            // goes back to cuen_fondo.
                            String sql2 = "update cuenta set cuen_sobregiro = "
                                    + "cuen_sobregiro - ?, cuen_fondo = cuen_fondo + ? "
                                    + "where trim(cuen_numcuenta) = ?";
                            try (PreparedStatement ps2 = conn.prepareStatement(sql2)) {
                                ps2.setDouble(1, giro);
                                ps2.setDouble(2, totalche - giro);
                                // The account is matched on its trimmed number, and the grid value
                                // is trimmed too, so padding on either side does not block the
                                // match.
                                ps2.setString(3, ut.trim(numcuenta));
                                ps2.executeUpdate();
                            }
                        }
                    }
                }
                conn.commit();
                } catch (Exception ex) {
                    // Neither the state nor the balance is kept when either update fails.
                    conn.rollback();
                    throw ex;
                } finally {
                    // The connection is closed even when an update throws. The exception still
                    // reaches the outer catch.
                    conn.close();
                }
                // Reached only after commit and close succeed. The search then reloads the grid,
                // so the row shows its new state and the next update reads that state from column
                // 10.
                JOptionPane.showMessageDialog(null, "Estado de cheque actualizado .!");
                buscar();
            } catch (Exception e) {
                // Every failure in this method ends here. A missing selection shows the selection
                // message; any other failure shows the error itself.
                if (tableGrid.getSelectedRow() < 0) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar cheque a actualizar .!");
                } else {
                    JOptionPane.showMessageDialog(null, e);
                }
            }
        }
    }                                             

    /**
     * Selecting the whole text lets a new provider filter replace the old one as it is typed.
     */
    private void txtDescripcionFocusGained(java.awt.event.FocusEvent evt) {                                           
        txtDescripcion.selectAll();
    }                                          

    /**
     * Only Enter is handled here, so function keys pressed in this field do not reach botonGen.
     */
    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
    }                                         

    /**
     * Runs the dialog on its own, with no parent frame, on the event thread, and ends the process
     * when the window closes.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                ConsultaChequesEmitidos dialog = new ConsultaChequesEmitidos(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton btnActualizar;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbBanco;
    private javax.swing.JComboBox cmbEstado;
    private javax.swing.JComboBox cmbEstado1;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tableGrid;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    private javax.swing.JTextField txtObservacion;
    // End of variables declaration                   
    //Variables Propias
    public static TableModel modeloTabla = new TableModel();
    private DlgBuscadorProveedor buscarprov;
    /**
     * Uses the same day/month/year pattern as the date masks and the to_timestamp calls in buscar.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Set once when the dialog is built, so F8 resets the end date to the day the dialog was
     * opened, not to the moment of the reset.
     */
    private Date date = new Date();
    /**
     * Rebuilt by each buscar with the same row arrays added to the grid, and handed to the report
     * as the printed rows.
     */
    List<String[]> lista;
    /**
     * Configuration read once per dialog, and it supplies the default currency index for cmbMoneda
     * and for the report.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private utLib ut = new utLib();

    /**
     * Sets the model on the grid and replaces its columns with the twelve headers and no rows.
     * btnActualizar reads columns 0, 2, 7, 8 and 10 by position, so changing this order changes
     * what it reads.
     */
    private void tablaPopular() {
        tableGrid.setModel(modeloTabla);
        String encabezado[] = new String[12];
        encabezado[0] = "NRO.";
        encabezado[1] = "NUM. C.";
        encabezado[2] = "TIPO";
        encabezado[3] = "PLAZO";
        encabezado[4] = "FECHA";
        encabezado[5] = "NRO. DE CHEQUE";
        encabezado[6] = "BANCO";
        encabezado[7] = "NRO. DE CUENTA";
        encabezado[8] = "MONTO";
        encabezado[9] = "A FAVOR DE";
        encabezado[10] = "ESTADO";
        encabezado[11] = "OBSERVACION";
        modeloTabla.setDataVector(null, encabezado);
        // With auto-resize off, the preferred widths are kept. They add up to 1265 pixels, more
        // than the 960-pixel viewport, so the grid scrolls sideways.
        tableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(60);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(60);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(60);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(90);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(120);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(125);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(120);
        tableGrid.getColumnModel().getColumn(8).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(9).setPreferredWidth(250);
        tableGrid.getColumnModel().getColumn(10).setPreferredWidth(80);
        tableGrid.getColumnModel().getColumn(11).setPreferredWidth(100);
        
        // Fills the grid now that its columns exist.
        buscar();
    }

    private void cargaBanco() {
        List<BancoVO> lista = DAOBanco.listaBanco();
        cmbBanco.removeAllItems();
        cmbBanco.addItem("0 - TODOS");
        for (int i = 0; i < lista.size(); i++) {
            BancoVO banco = lista.get(i);
            cmbBanco.addItem(banco.getCodigo() + " - " + banco.getDescripcion());
        }
    }

    private int comparaFecha(Date fechaini, Date fechafinal) {
        final long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000; // Milisegundos al día     
        // Gets whole days between the two dates by integer division, which truncates toward zero.
        // For example, 1 January 00:00 to 3 January 12:00 is 2.5 days and returns 2, and an end
        // date before the start date gives a negative count.
        final long diferencia = ((fechafinal.getTime() - fechaini.getTime()) / MILLSECS_PER_DAY);
        return Integer.parseInt(String.valueOf(diferencia));
    }

    private void salir() {
        this.dispose();
    }

    /**
     * Restores the default filters and reruns the search. The start date comes from
     * ut.fechaActual, and the end date is the construction date formatted as dd/MM/yyyy. Focus
     * returns to the start date field.
     */
    private void inicializar() {
        txtFechainicial.setValue(ut.fechaActual());
        txtFechafinal.setValue(formato.format(date));
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        cmbBanco.setSelectedIndex(0);
        txtDescripcion.setText("");
        txtFechainicial.requestFocus();
        buscar();
    }

    /**
     * Maps F2 to search, F8 to reset, F11 to exit and F4 to print by clicking the buttons, so each
     * shortcut runs exactly what the button does. The key handlers call this method after their
     * own Enter handling.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnImprimir.doClick();
        }
    }

    private void buscar() {

        // Adds up the raw che_monto values rather than the formatted text, and is written to
        // lbTotal only after every row has been read.
        double total = 0;
        // A new list is built on each call, so the report always prints the rows of the latest
        // search.
        lista = new ArrayList<>();
        //Para vaciar la tabla
        for (int i = 0; modeloTabla.getRowCount() > i; i--, i++) {
            // i-- followed by i++ keeps i at 0, so each pass removes the current first row until
            // getRowCount() reaches zero. An empty model skips the loop.
            modeloTabla.removeRow(i);
        }
        try {
            Connection conn = Conexion.conectar();
            // Dates are stored as dd/MM/yyyy text, so both the column and the two parameters go
            // through to_timestamp, and BETWEEN includes both ends of the range. A cheque with
            // che_proveedor above 0 shows the provider name; otherwise it shows the free text in
            // che_afavor. Deleted cheques, those with che_borrado not 0, are left out.
            String sql = "select che_nro, che_numcomp, che_tipo, che_tipoplazo, che_fechaplazo,  trim(che_numcheque) as che_numcheque, trim(upper(ban_descripcion)) as ban_descripcion , trim(upper(che_numcuen)) as che_numcuen, che_monto,  "
                    + "(case when che_proveedor > 0 then trim(upper(prov_descr)) else trim(upper(che_afavor))end) AS afavor,  che_estado, trim(upper(che_observacion)) as che_observacion  "
                    + "from chequeemi left join  banco on ban_nro = che_banco  left join proveedores on prov_cod = che_proveedor "
                    + "where to_timestamp(che_fechaplazo, 'dd/MM/yyyy')  "
                    + "between to_timestamp(?, 'dd/MM/yyyy') and  to_timestamp(?, 'dd/MM/yyyy')  and che_borrado = 0 ";
           
            String filtro = null;
            // All-numeric text filters by provider code and is written into the query text. Any
            // other text matches either name case-insensitively anywhere in the string, for
            // example "SA" becomes "%SA%".
            if (txtDescripcion.getText().length() > 0) {
                if (ut.isNumero(txtDescripcion.getText())) {
                    sql += " and prov_cod = " + txtDescripcion.getText();
                } else {
                    sql += " and (trim(prov_descr) ilike ? or trim(che_afavor) ilike ?) ";
                    filtro = "%" + txtDescripcion.getText() + "%";
                }
            }
            if(cmbEstado1.getSelectedIndex() > 0){
                // The state filter is written as a literal, not as a placeholder. For example,
                // COBRADO at index 2 adds che_estado = 1.
                sql += " and che_estado = " + (cmbEstado1.getSelectedIndex() - 1);
            }

            PreparedStatement ps = conn.prepareStatement(sql);
            // Placeholders 1 and 2 are always the start and end dates, and 3 and 4 exist only when
            // the name filter was added. The code and state clauses add none, so these indices do
            // not move.
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            if (filtro != null) {
                ps.setString(3, filtro);
                ps.setString(4, filtro);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String[] dat = new String[12];
                dat[0] = rs.getString("che_nro");
                dat[1] = rs.getString("che_numcomp");
                int tipo = rs.getInt("che_tipo");
                // Type 1 is shown as PROPIO and any other value as TERCERO. btnActualizar later
                // compares against the PROPIO text.
                if (tipo == 1) {
                    dat[2] = "PROPIO";
                } else {
                    dat[2] = "TERCERO";
                }
                int plazo = rs.getInt("che_tipoplazo");
                // Term type 1 is shown as AL DIA, and any other value as A PLAZO.
                if (plazo == 1) {
                    dat[3] = "AL DIA";
                } else {
                    dat[3] = "A PLAZO";
                }
                dat[4] = rs.getString("che_fechaplazo");
                dat[5] = rs.getString("che_numcheque");
                dat[6] = rs.getString("ban_descripcion");
                dat[7] = rs.getString("che_numcuen");
                // The amount is displayed formatted by ut.cambDecimal, and btnActualizar parses
                // this text back with ut.cambNumero.
                dat[8] = ut.cambDecimal(rs.getDouble("che_monto"));
                total += rs.getDouble("che_monto");
                dat[9] = ut.trim(rs.getString("afavor"));
                int es = rs.getInt("che_estado");
                // Codes 0 to 4 match the order of cmbEstado. Any other code leaves the state cell
                // null.
                if (es == 0) {
                    dat[10] = "PENDIENTE";
                } else if (es == 1) {
                    dat[10] = "COBRADO";
                } else if (es == 2) {
                    dat[10] = "DEPOSITADO";
                } else if (es == 3) {
                    dat[10] = "DEVUELTO";
                } else if (es == 4) {
                    dat[10] = "ANULADO";
                }
                dat[11] = rs.getString("che_observacion");
                modeloTabla.addRow(dat);
                // The same array goes to both the grid and the report list, so both show identical
                // values.
                lista.add(dat);
            }
            lbTotal.setText(ut.cambDecimal(total));
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
            ex.printStackTrace();
        }

    }
}
