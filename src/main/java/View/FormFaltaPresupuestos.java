/*
 * Lists credit vehicle sales (ventacre) joined with their clients and their chapa budget rows
 * (presupuestochapa) where the chosen budget item still has a positive total and an unpaid state
 * flag, and lets the user tick rows and mark them as paid. busGasto builds the SELECT from the
 * filter widgets (account state, sale type, item description, and optional chassis text and
 * load-date range), refills modelo1 and the parallel list lis, and sets the count and total
 * labels. A click on the table runs total(), which sums the MONTO of the ticked rows only. PAGAR
 * walks the ticked rows, inserts a gastos_chapa row, adds the amount to the sale's venc_gasto,
 * optionally books a cash movement, sets the item's state flag through actualizarPago, and then
 * reruns the search. The user id used for cash entries arrives through Login and stays 0 until
 * that is called.
 */
package View;

import Controler.DAOCotizacion;
import Controler.DAOIngresoEgreso;
import Controler.DAOPanControl;

import Model.CotizacionVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

/**
 * Modal dialog that implements InterfaceSeguridad so the rest of the application can hand it the
 * logged-in user id through Login before it is used.
 */
public class FormFaltaPresupuestos extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * initComponents must run first because it creates tabla; tabPopular then replaces the
     * placeholder model with modelo1 and sets column widths on that table. No query runs here; the
     * first search happens in formWindowOpened.
     */
    public FormFaltaPresupuestos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }
    
      @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        lbTotgasto = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        jComboTipo = new javax.swing.JComboBox<>();
        jComboCuenta = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        jComboBox2 = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both date choosers use the dd/MM/yyyy display pattern, the same pattern busGasto uses to
        // format the chosen dates into the SQL filter.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        lbTotgastoApagar = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder four-column model from the form designer; tabPopular swaps in modelo1 right
        // after construction, so these titles are never shown to the user.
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
        // Every click anywhere in the table recomputes the ticked total; this is the path that
        // keeps lbTotgastoApagar in step with the SELECCIONAR checkboxes, since key presses on the
        // table only reach botonGen.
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

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 730, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                .addContainerGap())
        );

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 740, 170));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("TOTAL SELECCIONADO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 380, 130, 20));

        lbTotgasto.setBackground(new java.awt.Color(153, 153, 255));
        lbTotgasto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotgasto.setOpaque(true);
        getContentPane().add(lbTotgasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 380, 140, 20));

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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 420, 140, 30));

        jLabel4.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(0, 0, 153));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("TOTAL DE PRESUPUESTOS A PAGAR");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 710, 10));

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("CUENTAS:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 90, 10));

        btnBuscar.setText("F3 BUSCAR");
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
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 30, -1, -1));

        jComboTipo.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jComboTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "PRENDA", "RECONOCIMIENTO DE DEUDA", "EMPRESA", "CONTADO" }));
        jComboTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboTipoKeyPressed(evt);
            }
        });
        jPanel1.add(jComboTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(185, 30, 200, 20));

        // Index 0 adds no filter, index 1 keeps rows with venc_cancelado = 0, and index 2 keeps
        // rows with venc_cancelado = 1.
        jComboCuenta.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "ACTIVOS", "CANCELADOS" }));
        jComboCuenta.setEnabled(true);
        jPanel1.add(jComboCuenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 170, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("TIPO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 180, 10));

        // Item order matters: busGasto chooses the SQL filter and the total column by index 0 to
        // 11, while actualizarPago chooses the state column by the item's text, so reordering or
        // renaming an item means changing both methods.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "INTERDICCION", "VERIFICACION", "TASA JUDICIAL", "INSCRIPCION", "TASA FIJA", "INTERES BANCARIO", "TASA JUDICIAL PRENDA", "ROGGIO", "ESCRIBANIA", "WILMAR", "OTROS URGIMIENTO", "CEDULA ADICIONAL" }));
        jPanel1.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 30, 220, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("DESCRIPCION");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 10, 240, 10));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 760, 60));

        txtCantidad.setBackground(new java.awt.Color(153, 153, 255));
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 380, 140, 20));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("CANTIDAD:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 380, 80, 20));

        jButton1.setText("PAGAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 420, 170, 30));

        jButton2.setText("IMPRIMIR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 420, 180, 30));

        chkFechaCarga.setBackground(new java.awt.Color(255, 255, 255));
        chkFechaCarga.setText("FILTRO FECHA CARGA");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 140, 243, 18));

        // Starts at today's date but stays disabled, and busGasto ignores it, until chkFechaCarga
        // is ticked.
        txtDesdeFecha.setDate(new java.util.Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 170, 122, -1));
        ((JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(
            new KeyAdapter(){                        
                @Override
                public void keyPressed(KeyEvent e){
                    if(e.getKeyChar()=='\n'){
                    }
                }
              }
            );
        txtDesdeFecha.setEnabled(false);

        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 170, 124, -1));
        ((JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(
            new KeyAdapter(){                        
                @Override
                public void keyPressed(KeyEvent e){
                    if(e.getKeyChar()=='\n'){
                    }
                    // Only the Hasta field forwards its keys to botonGen, so F3, F11 and Escape
                    // work while typing the end date but not the start date.
                    botonGen(e);
                }
              }
            );
        txtHastaFecha.setEnabled(false);

        chkChasis.setBackground(new java.awt.Color(255, 255, 255));
        chkChasis.setText("FILTRO CHASIS");
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 140, 243, 18));

        // Typing in the chassis box reruns the whole search on every typed character (see
        // txtChasisKeyTyped).
        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtChasisKeyTyped(evt);
            }
        });
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 170, 390, -1));
        // Enabled only through chkChasis; busGasto also checks the checkbox itself, so text left
        // in the box is ignored when the box is unticked.
        txtChasis.setEnabled(false);

        lbTotgastoApagar.setBackground(new java.awt.Color(153, 153, 255));
        lbTotgastoApagar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotgastoApagar.setOpaque(true);
        getContentPane().add(lbTotgastoApagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 380, 140, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("TOTAL:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 380, -1, 20));

        setSize(new java.awt.Dimension(800, 531));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter moves focus to the search button instead of searching directly, so a second Enter on
     * the button (btnBuscarKeyPressed) runs the query.
     */
    private void jComboTipoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jComboTipoKeyPressed
     if(evt.getKeyCode()==KeyEvent.VK_ENTER) btnBuscar.requestFocus();  
     botonGen(evt);
    }//GEN-LAST:event_jComboTipoKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        busGasto();
    }//GEN-LAST:event_btnBuscarActionPerformed

    /**
     * Enter on the focused button clicks it, so keyboard users can search without the mouse; the
     * shared shortcuts are handled afterwards by botonGen.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
      if(evt.getKeyCode()==KeyEvent.VK_ENTER) btnBuscar.doClick();   
      
      botonGen(evt);
    }//GEN-LAST:event_btnBuscarKeyPressed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
   botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Same Enter-to-click pattern as the search button, followed by the shared F3/F11/Escape
     * handling.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) btnSalir.doClick();  
        
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        jComboTipo.setSelectedIndex(0);
        busGasto();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Prints the table as currently shown, scaled to page width; in the footer MessageFormat the
     * {0} placeholder is replaced by the page number during printing. A PrinterException only
     * produces a message box.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        MessageFormat headerFormat = new MessageFormat("Total presupuesto chapa");
        MessageFormat footerFormat = new MessageFormat("- Página {0} -");
        try {
            tabla.print(JTable.PrintMode.FIT_WIDTH,headerFormat,footerFormat);
        } catch (java.awt.print.PrinterException ex) {
            JOptionPane.showMessageDialog(null, "No se ha podido imprimir correctamente, " + "intentalo más tarde.");
        }
    }//GEN-LAST:event_jButton2ActionPerformed
    
    /**
     * Next gastos_chapa code computed as MAX + 1. On an empty table MAX is NULL, NULL + 1 stays
     * NULL, and JDBC getInt returns 0 for it; any exception also leaves the result at 0. PAGAR
     * calls this once per ticked row just before that row's INSERT, so consecutive rows get 1, 2,
     * 3 and so on above the current maximum.
     */
    public static int saberCod() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT MAX(gch_codigo) + 1 as id FROM gastos_chapa ";
            DB.executeSQLQuery(sql);
            // An aggregate query always returns exactly one row, so this branch runs whenever the
            // query itself succeeds.
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("id");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Converts an amount in guaraníes into currency m by dividing by that currency's sell rate: 0
     * returns it unchanged, 1 to 4 divide by the dollar, real, peso or euro rate, and any other m
     * returns 0. For example, with m = 1, 700000 and a dollar rate of 7000 give 100. The rate is
     * fetched on every call, even for m = 0, which is the only value this dialog passes.
     */
    public static double aCambio(double valorg, int m) {
        CotizacionVO cotizacion = DAOCotizacion.consultar();
        double resul = 0;
        if (m ==  0) {
            resul = valorg;
        }
        if (m == 1) {
            resul = valorg / cotizacion.getDolarventa();
        }
        if (m == 2) {
            resul = valorg / cotizacion.getRealventa();
        }
        if (m == 3) {
            resul = valorg / cotizacion.getPesoventa();
        }
        if (m == 4) {
            resul = valorg / cotizacion.getEuroventa();
        }
        return resul;

    }
    

    /**
     * Marks one budget item as paid by setting its state column to 1 for every presupuestochapa
     * row with the given chassis; that flag is what busGasto's item filter checks, so the row
     * drops out of the next search. c is the description text from table column 4, which holds
     * jComboBox2's selected item, so the twelve branches below match those twelve items.
     */
    private void actualizarPago(String c, String chasischapa) {
        String sql = "";
        // comillas simples duplicadas para que el texto no rompa la consulta
        chasischapa = chasischapa.replace("'", "''");
        // A description that matches none of the twelve names leaves sql as the empty string, and
        // that string is still passed to executeSQL.
        if (c.trim().equals("INTERDICCION")) {
            sql = "UPDATE presupuestochapa SET prc_estadointerdiccion=1 where prc_chasis = '" + chasischapa + "'";
        }
        if (c.trim().equals("VERIFICACION")) {
            sql = "UPDATE presupuestochapa SET prc_estadoverificacion=1 where prc_chasis = '" + chasischapa + "'";
        }
        if (c.trim().equals("TASA JUDICIAL")) {
            sql = "UPDATE presupuestochapa SET prc_estadotasajudicial=1 where prc_chasis ='" + chasischapa + "'";
        }
        if (c.trim().equals("INSCRIPCION")) {
            sql = "UPDATE presupuestochapa SET prc_estadoinscripcion=1 where prc_chasis = '" + chasischapa + "'";
        }
        if (c.trim().equals("TASA FIJA")) {
            sql = "UPDATE presupuestochapa SET prc_estadotasafija=1 where prc_chasis = '" + chasischapa + "'";
        }
        if (c.trim().equals("INTERES BANCARIO")) {
            sql = "UPDATE presupuestochapa SET prc_estadointeresbancario=1 where prc_chasis = '" + chasischapa + "'";
        }
        if (c.trim().equals("TASA JUDICIAL PRENDA")) {
            sql = "UPDATE presupuestochapa SET prc_estadojudicialprenda=1 where prc_chasis = '" + chasischapa + "'";
        }
        if (c.trim().equals("ROGGIO")) {
            sql = "UPDATE presupuestochapa SET prc_estadoroggio=1 where prc_chasis ='" + chasischapa + "'";
        }
        if (c.trim().equals("ESCRIBANIA")) {
            sql = "UPDATE presupuestochapa SET prc_estadoescribano=1 where prc_chasis = '" + chasischapa + "'";
        }
        if (c.trim().equals("WILMAR")) {
            sql = "UPDATE presupuestochapa SET prc_estadowilmar=1 where prc_chasis = '" + chasischapa + "'";
        }
        if (c.trim().equals("OTROS URGIMIENTO")) {
            sql = "UPDATE presupuestochapa SET prc_estadootrosurgimiento=1 where prc_chasis = '" + chasischapa + "'";
        }
        if (c.trim().equals("CEDULA ADICIONAL")) {
            sql = "UPDATE presupuestochapa SET prc_estadocantidadcedula=1 where prc_chasis = '" + chasischapa + "'";
        }

        ut.executeSQL(sql);

    }

    /**
     * PAGAR runs only when the table has rows. The first confirmation decides whether to pay at
     * all; the second only decides whether each payment also gets a cash entry, and the two loops
     * are otherwise identical. After either loop btnBuscar.doClick reruns the search so the rows
     * just marked paid disappear.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if (modelo1.getRowCount() > 0) {
            // The dialog is built modal, so show() returns only after the user answers, and
            // getReturnStatus then reads that answer.
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea Pagar cuentas?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {                
                    DialogoAviso d2 = new DialogoAviso(this, true, "¿Desea ingresar en caja?");
                    d2.show();                    
                    if (d2.getReturnStatus() == DialogoAviso.RET_OK) {
                        for (int i = 0; i < modelo1.getRowCount(); i++) {
                            // Column 6 is the SELECCIONAR Boolean; busGasto always fills it with
                            // false, so the unboxing cast gets a value for each row it creates.
                            boolean columnados = (boolean) tabla.getValueAt(i, 6);
                            if (columnados) {
                                String codigo = tabla.getValueAt(i, 0).toString();
                                tabla.getValueAt(i, 1).toString().trim();
                                String chasis = tabla.getValueAt(i, 2).toString().trim();

                                tabla.getValueAt(i, 3).toString().trim();
                                String detalle = tabla.getValueAt(i, 4).toString().trim();
                                String monto = tabla.getValueAt(i, 5).toString().trim();
                               
                                // Fetched right before this row's INSERT, so the same code also
                                // becomes the reference in the cash entry below.
                                int id = saberCod();
                                String fecha = ut.fechaActual();
                                // MONTO holds the text produced by ut.cambDecimal; cambNumero
                                // turns it back into a number for the INSERT, the venc_gasto
                                // update and the cash entry.
                                double montoenguarani=ut.cambNumero(monto);
                                // The amount is stored through aCambio with m = 0, so it is
                                // unchanged, and gch_moneda is fixed at 1; got_tipo receives the
                                // same description text as gch_detalle, with quotes doubled in
                                // both places.
                                String sql = "INSERT INTO gastos_chapa(gch_codigo, gch_chapa, gch_detalle, gch_fecha, gch_monto, gch_moneda, got_tipo) VALUES "
                                        + "( " + id + ", " + codigo + ", '" + detalle.replace("'", "''") + "', '" + fecha + "', " + aCambio(montoenguarani,0) + ", " + 1 + ", '" + detalle.replace("'", "''") +"')";
                                ut.executeSQL(sql);
                                // Adds the paid amount to the sale's accumulated venc_gasto;
                                // codigo is venc_nro taken from table column 0.
                                String sq = "UPDATE ventacre SET venc_gasto = venc_gasto + " + aCambio(montoenguarani, 0) + " WHERE venc_nro=" + codigo;
                                ut.executeSQL(sq);
                                // Books the payment under "CAJA CHAPA", using the gastos_chapa
                                // code as the reference and a description built from chassis and
                                // detail, with the guaraní amount and the user id received through
                                // Login.
                                DAOIngresoEgreso.insertarConFechaChapa("CAJA CHAPA", id,"GASTO POR CHAPA DE CHASIS " + chasis + " - " + detalle.trim() , 1, 0, montoenguarani, usuario, fecha,4);
                                // The state flag is set last, after the gastos and sale rows have
                                // been written for this table row.
                                actualizarPago(detalle, chasis);
                            }
                        }
                    } else {
                        // Same writes as the branch above except for the cash entry.
                        for (int i = 0; i < modelo1.getRowCount(); i++) {
                            boolean columnados = (boolean) tabla.getValueAt(i, 6);
                            if (columnados) {
                                String codigo = tabla.getValueAt(i, 0).toString();
                                tabla.getValueAt(i, 1).toString().trim();
                                String chasis = tabla.getValueAt(i, 2).toString().trim();
                                tabla.getValueAt(i, 3).toString().trim();
                                String detalle = tabla.getValueAt(i, 4).toString().trim();
                                String monto = tabla.getValueAt(i, 5).toString().trim();
                               
                                int id = saberCod();
                                String fecha = ut.fechaActual();
                                double montoenguarani=ut.cambNumero(monto);
                                String sql = "INSERT INTO gastos_chapa(gch_codigo, gch_chapa, gch_detalle, gch_fecha, gch_monto, gch_moneda, got_tipo) VALUES "
                                        + "( " + id + ", " + codigo + ", '" + detalle.replace("'", "''") + "', '" + fecha + "', " + aCambio(montoenguarani,0) + ", " + 1 + ", '" + detalle.replace("'", "''")+"')";
                                ut.executeSQL(sql);
                                String sq = "UPDATE ventacre SET venc_gasto = venc_gasto + " + aCambio(montoenguarani,0) + " WHERE venc_nro=" + codigo;
                                ut.executeSQL(sq);
                                actualizarPago(detalle, chasis);
                            }
                        }
                    }
                    
                
                // Runs even when the second question was declined, because both branches have
                // already written their payments.
                btnBuscar.doClick();
            }
        }
    }//GEN-LAST:event_jButton1ActionPerformed
    
    /**
     * Sums MONTO over the ticked rows only, shows the sum in lbTotgastoApagar and returns it. For
     * example, ticking rows showing 150000 and 50000 gives 200000, while lbTotgasto keeps the
     * total of all listed rows.
     */
    private double total() {
        double total = 0;
        for (int i = 0; i < modelo1.getRowCount(); i++) {
            boolean columnados = (boolean) tabla.getValueAt(i, 6);
            if (columnados) {
                double monto = ut.cambNumero(tabla.getValueAt(i, 5).toString());
                total += monto;
            }
        }
        lbTotgastoApagar.setText(ut.cambDecimal(total));
        return total;
    }
    
    /**
     * Only enables or disables the two date pickers; the filter itself is applied in busGasto,
     * which checks this checkbox again.
     */
    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
       if(chkFechaCarga.isSelected()){
                txtDesdeFecha.setEnabled(true);
                txtHastaFecha.setEnabled(true);
            }else{
                txtDesdeFecha.setEnabled(false);
                txtHastaFecha.setEnabled(false);
            }
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    /**
     * Enables the chassis box; busGasto separately requires both the ticked box and non-empty text
     * before adding the chassis filter.
     */
    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkChasisActionPerformed
         if(chkChasis.isSelected()){
                txtChasis.setEnabled(true);                
            }else{
                txtChasis.setEnabled(false);                
                }        
    }//GEN-LAST:event_chkChasisActionPerformed

    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyPressed
    
    }//GEN-LAST:event_txtChasisKeyPressed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
      total();
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * keyTyped is delivered before the text field inserts the typed character, so the search is
     * deferred with invokeLater; by the time it runs, getText includes the new character.
     */
    private void txtChasisKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyTyped
      java.awt.EventQueue.invokeLater(new Runnable() {
          public void run() {
              busGasto();
          }
      });
    }//GEN-LAST:event_txtChasisKeyTyped

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launcher with a throwaway parent frame; closing the dialog ends the
                // JVM.
                FormFaltaPresupuestos dialog = new FormFaltaPresupuestos(new javax.swing.JFrame(), true);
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
     * Seven-column model; column 6 is the tick box read by total() and PAGAR. It starts with one
     * blank row, which busGasto's clearing loop removes before the first fill. isCellEditable is
     * not overridden, so DefaultTableModel leaves every cell editable, including the MONTO text
     * that total() and PAGAR parse.
     */
    DefaultTableModel modelo1 = new DefaultTableModel(
        new Object[][]{
            {"", "", "", "", "", "", new Boolean(false)},},
        new String[]{
            "CODIGO", "TIPO", "CHASIS", "CLIENTE", "DESCRIPCION", "MONTO", 
            "SELECCIONAR"
        }) {
        // Declaring column 6 as Boolean makes JTable render and edit it as a checkbox; the other
        // columns are plain text.
        Class[] types = new Class[]{
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,            
            java.lang.Boolean.class
        };

        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }
    };
    /**
     * Shared helper used here for number formatting and parsing, for the current date and to run
     * the UPDATE and INSERT statements.
     */
    private utGen ut = new utGen();
    private double totgasto;
    /**
     * Set only by Login; until then cash entries are booked with user id 0.
     */
    private int usuario = 0;
    /**
     * Loaded once, during field initialization, when the dialog is constructed.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Rebuilt on each search with the same six text values as each table row, without the
     * checkbox, in the same order as the rows.
     */
    private List <String []>lis;

    /**
     * Sets widths for the first four columns only; the description, amount and checkbox columns
     * keep the default width.
     */
    private void tabPopular() {
        tabla.setModel(modelo1);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(140);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
    }

    /**
     * Clears the table and lis, builds the query from the current filters, then adds one row per
     * matching sale with the amount of the selected budget item. The widgets' state is read at
     * call time, so every search, whether started by F3, the button, typing a chassis or opening
     * the window, uses the current filters.
     */
    private void busGasto() {
        totgasto = 0;
        lis = new ArrayList<>();
        // Rows are removed from the last index down so removing one does not shift the indexes
        // still to be visited.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        try {

            DB.conecta();
            // Joins sales, clients and budgets through chassis and client id, keeping only chapa
            // sales (venc_chapa = 1) whose sale and budget rows are not deleted. Many columns are
            // selected, but only codigo, chasis, cliente, tipo and the twelve item totals are read
            // from each row below.
            String sql = "SELECT prc_montointerdiccion, prc_cantidadinterdiccion, prc_totalinterdiccion, prc_totalverificacion, "
                    + "prc_montotasajudicial, prc_totaltasajudicial, prc_totalinscripcion,  prc_totaltasafija, prc_interesbancario, "
                    + "prc_montotasajudicialprenda, prc_totaljudicialprenda, prc_totalroggio, prc_totalescribano, prc_totalwilmar, "
                    + "prc_totalotrosurgimiento, prc_cantidadcedula, prc_totalcantidadcedula, prc_total, prc_usuario, prc_pc, prc_deposito, "
                    + "prc_fecha, prc_estadointerdiccion, prc_estadoverificacion, prc_estadotasajudicial, prc_estadoinscripcion, prc_estadotasafija, "
                    + "prc_estadointeresbancario, prc_estadojudicialprenda, prc_estadoroggio, prc_estadoescribano, prc_estadowilmar, prc_estadootrosurgimiento, "
                    + "prc_estadocantidadcedula , "
                    + "venc_tipo as tipo, venc_nro as codigo, venc_chasis as chasis , venc_cliente || ' - ' ||  cli_nombre "
                    + "|| ' ' || cli_apelli as cliente , venc_fecha as fecha, venc_montoventa as montoventa, venc_totalc AS total, "
                    + "venc_entretot as entrega, venc_gasto as gasto, venc_totalc - venc_entretot as saldo, "
                    + "( CASE WHEN venc_moneda=1 THEN 'GUARANIES' WHEN venc_moneda=2 THEN 'DOLARES' WHEN venc_moneda=3 THEN 'REALES' "
                    + "WHEN venc_moneda=4 THEN 'PESOS' WHEN venc_moneda=5 THEN 'EUROS' END )  as moneda "
                    + " FROM ventacre, clientes , presupuestochapa "
                    + "WHERE prc_borrado = 0 AND prc_chasis = venc_chasis AND   cli_cedula=venc_cliente AND venc_chapa = 1  "
                    + "AND venc_borrado = 0 and prc_borrado = 0 ";
            // Substring match on the sale's chassis; ilike in PostgreSQL ignores case.
            if(chkChasis.isSelected() && txtChasis.getText().length()>0){
             // comillas simples duplicadas para que el texto no rompa la consulta
             sql=sql.concat(" and venc_chasis ilike '%"+txtChasis.getText().trim().toUpperCase().replace("'", "''")+"%'");
            }
            // venc_fecha is converted from text with to_date, and BETWEEN includes both ends, so
            // choosing the same day as start and end keeps only that day's sales.
            if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate()!=null && txtHastaFecha.getDate()!=null) {
                 
                   sql=sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+"','dd/mm/yyyy') and to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())+"','dd/mm/yyyy'))");                     
            }
            // Index 1 keeps sales with venc_cancelado = 0 and index 2 keeps those with
            // venc_cancelado = 1; index 0 adds nothing.
            if (jComboCuenta.getSelectedIndex() > 0) {
                if (jComboCuenta.getSelectedIndex() == 1) {
                    sql = sql + " AND venc_cancelado = 0 ";
                } else {
                    sql = sql + " AND venc_cancelado = 1 ";
                }
            }

            if (jComboTipo.getSelectedIndex() > 0) {
                sql = sql + " AND venc_tipo = '" + jComboTipo.getSelectedItem().toString().trim() + "' ";
            }
            // Exactly one of these twelve filters applies: it keeps budgets where the chosen item
            // has a positive total and a state flag still at 0, which is the flag actualizarPago
            // sets to 1 on payment.
            if (jComboBox2.getSelectedIndex() == 0) {
                sql = sql + " AND prc_totalinterdiccion > 0 and prc_estadointerdiccion = 0 ";
            }
            if (jComboBox2.getSelectedIndex() == 1) {
                sql = sql + " and prc_totalverificacion>0 and prc_estadoverificacion = 0";
            }
            if (jComboBox2.getSelectedIndex() == 2) {
                sql = sql + " and prc_totaltasajudicial>0 and prc_estadotasajudicial = 0 ";
            }
            if (jComboBox2.getSelectedIndex() == 3) {
                sql = sql + " and prc_totalinscripcion> 0 and prc_estadoinscripcion = 0";
            }
            if (jComboBox2.getSelectedIndex() == 4) {
                sql = sql + " and prc_totaltasafija>0 AND prc_estadotasafija=0 ";
            }
            if (jComboBox2.getSelectedIndex() == 5) {
                sql = sql + " AND prc_interesbancario>0 AND prc_estadointeresbancario=0";
            }
            if (jComboBox2.getSelectedIndex() == 6) {
                sql = sql + " AND prc_totaljudicialprenda>0 AND prc_estadojudicialprenda=0";
            }
            if (jComboBox2.getSelectedIndex() == 7) {
                sql = sql + " AND prc_totalroggio>0 AND prc_estadoroggio=0";
            }
            if (jComboBox2.getSelectedIndex() == 8) {
                sql = sql + " and prc_totalescribano>0 and prc_estadoescribano=0";
            }
            if (jComboBox2.getSelectedIndex() == 9) {
                sql = sql + " and prc_totalwilmar> 0 and prc_estadowilmar= 0";
            }
            if (jComboBox2.getSelectedIndex() == 10) {
                sql = sql + " and prc_totalotrosurgimiento>0 and prc_estadootrosurgimiento=0";
            }
            if (jComboBox2.getSelectedIndex() == 11) {
                sql = sql + " and prc_totalcantidadcedula>0 and prc_estadocantidadcedula=0";
            }
            // Rows are listed in sale-number order.
            sql = sql + " ORDER BY venc_nro ";
            System.out.println(sql);
            DB.executeSQLQuery(sql);

            // total sums every listed row and goes to lbTotgasto, while total() later sums only
            // the ticked ones.
            double total = 0;
            int cant = 0;
            while (DB.resultset.next()) {
                cant++;
                int codigo = DB.resultset.getInt("codigo");
                String chasis = DB.resultset.getString("chasis");
                String cliente = DB.resultset.getString("cliente");
                String tipo = DB.resultset.getString("tipo");
                double totalinterdiccion = DB.resultset.getDouble("prc_totalinterdiccion");
                double totalverificacion = DB.resultset.getDouble("prc_totalverificacion");
                double totaltasajudicial = DB.resultset.getDouble("prc_totaltasajudicial");
                double totalinscripcion = DB.resultset.getDouble("prc_totalinscripcion");
                double totaltasafija = DB.resultset.getDouble("prc_totaltasafija");
                double totalinteresbancario = DB.resultset.getDouble("prc_interesbancario");
                double totaljudicialprenda = DB.resultset.getDouble("prc_totaljudicialprenda");
                double totalroggio = DB.resultset.getDouble("prc_totalroggio");
                double totalescribano = DB.resultset.getDouble("prc_totalescribano");
                double totalwilmar = DB.resultset.getDouble("prc_totalwilmar");
                double totalotrosurgimiento = DB.resultset.getDouble("prc_totalotrosurgimiento");
                double totalcantidadcedula = DB.resultset.getDouble("prc_totalcantidadcedula");

                // For each row only the total column that matches the selected description is
                // used. For example, with index 1 (VERIFICACION) the row shows
                // prc_totalverificacion formatted by cambDecimal and adds it to total; the same
                // values go into lis without the checkbox.
                if (jComboBox2.getSelectedIndex() == 0) {
                    String dat[] = new String[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalinterdiccion)};
                    Object dat1[] = new Object[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalinterdiccion), false};
                    total += totalinterdiccion;
                    modelo1.addRow(dat1);
                    lis.add(dat);

                }

                if (jComboBox2.getSelectedIndex() == 1) {
                    String dato[] = new String[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalverificacion)};
                    Object dat[] = new Object[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalverificacion), false};
                    modelo1.addRow(dat);
                    total += totalverificacion;
                    lis.add(dato);

                }

                if (jComboBox2.getSelectedIndex() == 2) {
                    String dat[] = new String[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totaltasajudicial)};
                    Object dat1[] = new Object[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totaltasajudicial), false};
                    total += totaltasajudicial;
                    modelo1.addRow(dat1);
                    lis.add(dat);

                }
                if (jComboBox2.getSelectedIndex() == 3) {
                    String dat[] = new String[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalinscripcion)};
                    Object dat1[] = new Object[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalinscripcion), false};
                    total += totalinscripcion;
                    modelo1.addRow(dat1);
                    lis.add(dat);
                }
                if (jComboBox2.getSelectedIndex() == 4) {
                    String dat[] = new String[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totaltasafija)};
                    Object dat1[] = new Object[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totaltasafija), false};
                    total += totaltasafija;
                    modelo1.addRow(dat1);
                    lis.add(dat);
                }
                if (jComboBox2.getSelectedIndex() == 5) {
                    String dat[] = new String[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalinteresbancario)};
                    Object dat1[] = new Object[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalinteresbancario), false};
                    total += totalinteresbancario;
                    modelo1.addRow(dat1);
                    lis.add(dat);
                }
                if (jComboBox2.getSelectedIndex() == 6) {
                    String dat[] = new String[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totaljudicialprenda)};
                    Object dat1[] = new Object[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totaljudicialprenda), false};
                    total += totaljudicialprenda;
                    modelo1.addRow(dat1);
                    lis.add(dat);
                }
                if (jComboBox2.getSelectedIndex() == 7) {
                    String dat[] = new String[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalroggio)};
                    Object dat1[] = new Object[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalroggio), false};
                    total += totalroggio;
                    modelo1.addRow(dat1);
                    lis.add(dat);
                }
                if (jComboBox2.getSelectedIndex() == 8) {
                    String dat[] = new String[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalescribano)};
                    Object dat1[] = new Object[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalescribano), false};
                    total += totalescribano;
                    modelo1.addRow(dat1);
                    lis.add(dat);
                }
                if (jComboBox2.getSelectedIndex() == 9) {
                    String dat[] = new String[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalwilmar)};
                    Object dat1[] = new Object[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalwilmar), false};
                    total += totalwilmar;
                    modelo1.addRow(dat1);
                    lis.add(dat);
                }
                if (jComboBox2.getSelectedIndex() == 10) {
                    String dat[] = new String[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalotrosurgimiento)};
                    Object dat1[] = new Object[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalotrosurgimiento), false};
                    total += totalotrosurgimiento;
                    modelo1.addRow(dat1);
                    lis.add(dat);
                }
                if (jComboBox2.getSelectedIndex() == 11) {
                   String dat[] = new String[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalcantidadcedula)};
                   Object dat1[] = new Object[]{codigo + "", tipo, chasis, cliente, jComboBox2.getSelectedItem().toString(), ut.cambDecimal(totalcantidadcedula), false};
                    total += totalcantidadcedula;
                    modelo1.addRow(dat1);
                    lis.add(dat);
                }
            }
            // The labels are set only after the loop completes; if the query throws, the table has
            // already been cleared but the labels keep the previous search's values.
            txtCantidad.setText(cant + "");
            lbTotgasto.setText(ut.cambDecimal(total));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores only the user id; the login flag and the UsuarioVO are not kept.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        this.usuario = usuarios;
    }
    
    /**
     * Shared keyboard shortcuts: F11 and Escape click the exit button, and F3 clicks search. It is
     * called from the key listeners of the type combo, both buttons, the table and the end-date
     * field.
     */
    private void botonGen(KeyEvent e){
        
        
         if(e.getKeyCode()==KeyEvent.VK_F11){
          btnSalir.doClick();   
        }
         
         if(e.getKeyCode()==KeyEvent.VK_F3){
          btnBuscar.doClick();   
        }
        
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
        
        
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    /**
     * Description selector whose index drives busGasto's filter and total column and whose text
     * drives actualizarPago.
     */
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JComboBox jComboCuenta;
    private javax.swing.JComboBox jComboTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Total of all listed rows, written by busGasto.
     */
    private javax.swing.JLabel lbTotgasto;
    /**
     * Total of the ticked rows, written by total().
     */
    private javax.swing.JLabel lbTotgastoApagar;
    private javax.swing.JTable tabla;
    /**
     * Row count of the last completed search, written by busGasto.
     */
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JTextField txtChasis;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    // End of variables declaration//GEN-END:variables
}
