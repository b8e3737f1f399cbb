/*
 * Lists bank-deposit payments from the pagoventa table for a date range and one currency,
 * optionally narrowed to one bank, in a grid with a summed total, and can pass the listed rows to
 * a report for printing. The constructor builds the widgets, fills the bank combo, sets the grid
 * columns and runs a first query, so the dialog opens already showing today's deposits in the
 * first currency. listar is the only query path: it refills both the grid and the lista copy that
 * printing reuses, through the shared connection and statement in DB. Function keys F2, F4, F8 and
 * F11 reach the buttons through botonGen.
 */
package formularios;

import Controler.DAOBanco;
import Controler.DAOPanControl;

import Model.BancoVO;
import Model.PanControlVO;

import Util.RenderCheque;
import Util.ReportLcuentab;
import Util.TableModel;

import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

/**
 * The modal flag passed to the constructor decides whether the dialog blocks its parent; the grid
 * model is a static field, so every open instance of this dialog shows and clears the same rows.
 */
public class ConsultaCuentasBancoCobrados extends javax.swing.JDialog {

    /**
     * Creates new form ConsultaCuentasBancoCobrados
     */
    public ConsultaCuentasBancoCobrados(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first because cargaBanco and tablaPopular use cmbBanco and
        // tableGrid; tablaPopular ends by calling listar, so the query runs before the dialog is
        // shown.
        initComponents();
        cargaBanco();
        tablaPopular();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableGrid = new javax.swing.JTable();
        cmbMoneda = new javax.swing.JComboBox<>();
        btnBuscar = new javax.swing.JButton();
        chkBanco = new javax.swing.JCheckBox();
        cmbBanco = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        // MaskFormatter's constructor declares a checked ParseException, so the date fields and
        // the widgets built after them are created inside this try; the mask only admits digits in
        // the ##/##/#### slots, matching the dd/MM/yyyy text later passed to to_date.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            jLabel3 = new javax.swing.JLabel();
            txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            jLabel4 = new javax.swing.JLabel();
            jPanel2 = new javax.swing.JPanel();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            btnImprimir = new javax.swing.JButton();
            jLabel1 = new javax.swing.JLabel();
            txtTotal = new javax.swing.JTextField();
            jLabel5 = new javax.swing.JLabel();

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // This four-by-four placeholder model is replaced by modeloTabla in tablaPopular
            // before the dialog is shown.
            tableGrid.setModel(new javax.swing.table.DefaultTableModel(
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
            jScrollPane1.setViewportView(tableGrid);

            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 850, 170));

            // The item order matters: listar maps indexes 0 to 4 to the guarani, dollar, real,
            // peso and euro columns, and the cancel button selects an index read from the stored
            // configuration.
            cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
            cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbMonedaKeyPressed(evt);
                }
            });
            jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 20, 105, 20));

            btnBuscar.setText("F2: Buscar");
            btnBuscar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnBuscarActionPerformed(evt);
                }
            });
            jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 20, -1, 24));

            chkBanco.setText("Por Banco");
            chkBanco.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkBancoActionPerformed(evt);
                }
            });
            chkBanco.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkBancoKeyPressed(evt);
                }
            });
            jPanel1.add(chkBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 20, -1, -1));

            // Starts disabled and is toggled by chkBanco, while listar decides whether to filter
            // by bank from the checkbox state alone.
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
            jPanel1.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 20, 137, 20));

            jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel2.setText("BANCO");
            jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 0, -1, -1));
        }catch(Exception e1){

        }
        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 123, -1));
        // Both date fields default to today's date, so the first listing covers a single day.
        txtFechainicial.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));

        jLabel3.setText("DESDE");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 20, -1, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, 119, -1));
        txtFechafinal.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));

        jLabel4.setText("HASTA");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 20, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 880, 270));

        btnCancelar.setText("F8: Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        btnSalir.setText("F11: Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        btnImprimir.setText("F4: Imprimir");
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

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(57, 57, 57)
                .addComponent(btnImprimir, javax.swing.GroupLayout.PREFERRED_SIZE, 114, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnCancelar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 91, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(159, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(16, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btnCancelar)
                    .addComponent(btnSalir)
                    .addComponent(btnImprimir))
                .addContainerGap())
        );

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 400, -1, -1));

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Cuentas Bancos");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 840, -1));

        txtTotal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // Disabled so the total stays read-only; the disabled text color keeps it black and
        // legible.
        txtTotal.setEnabled(false);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 330, 160, -1));

        jLabel5.setText("TOTAL");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 330, -1, 20));

        setSize(new java.awt.Dimension(892, 508));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){}
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        listar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // The configured pc_moneda value is used directly as a combo index, so it must be 0 to 4;
        // JComboBox throws IllegalArgumentException for any other value except -1. The bank
        // checkbox is not reset, so a bank filter stays active after cancel.
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        txtFechainicial.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        txtFechafinal.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        listar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void chkBancoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkBancoActionPerformed
        // Only enables the combo; the chosen bank takes effect on the next search.
        if(chkBanco.isSelected()){
            cmbBanco.setEnabled(true);
        }else{
            cmbBanco.setEnabled(false);
        }
    }//GEN-LAST:event_chkBancoActionPerformed

    private void chkBancoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkBancoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkBancoKeyPressed

    private void cmbBancoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbBancoFocusLost
        String banco = (String) cmbBanco.getItemAt(cmbBanco.getSelectedIndex());
        String[] temp = new String[2];
        temp = banco.split(" - ");
    }//GEN-LAST:event_cmbBancoFocusLost

    private void cmbBancoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbBancoKeyPressed
        // Enter moves focus on to the search button, ending the Enter chain that starts at the
        // initial date field; function keys are still handled afterwards.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbBancoKeyPressed

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Prints only when the last search returned rows; the report gets the two date strings,
        // the formatted total and lista, which holds the same row arrays shown in the grid.
        if(modeloTabla.getRowCount()>0){
            ReportLcuentab lcuenta = new ReportLcuentab();
            String[] dat = new String[3];
            dat[0] =txtFechainicial.getText();
            dat[1] =txtFechafinal.getText();
            dat[2] =txtTotal.getText();
            lcuenta.runReportCueta(dat,lista);
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnImprimirKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            // Enter on the focused print button triggers it the same way a mouse click does.
            btnImprimir.doClick();
        }        
        botonGen(evt);
    }//GEN-LAST:event_btnImprimirKeyPressed

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
        // Enter advances from the initial date to the final date field.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        // Enter advances to the currency combo.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The dialog opens without a parent here, and closing its window ends the whole
                // JVM through System.exit.
                ConsultaCuentasBancoCobrados dialog = new ConsultaCuentasBancoCobrados(null, true);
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
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkBanco;
    private javax.swing.JComboBox cmbBanco;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tableGrid;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    private javax.swing.JTextField txtTotal;
    // End of variables declaration//GEN-END:variables
    public static TableModel modeloTabla =  new TableModel();
    private RenderCheque render = new RenderCheque();
    /**
     * Rebuilt by every listar call with the same String arrays added to the grid, then handed to
     * the report on print.
     */
    List<String[]> lista;
    /**
     * Field initializers run before the constructor body, so the configuration is read once when
     * the dialog is created, before initComponents.
     */
    private PanControlVO conf = DAOPanControl.busca();

    private void tablaPopular(){
        tableGrid.setModel( modeloTabla );
        String [] temp = new String[7];
        temp[0] ="FECHA";
        temp[1] ="CEDULA";
        temp[2] ="CLIENTE";
        temp[3] ="BANCO";        
        temp[4] ="NRO DE DEPOSITO CUENTA";
        temp[5] ="MONTO";
        temp[6] ="MONEDA";
        // The preferred widths below are set after the headers so they apply to the seven columns
        // created from them.
        modeloTabla.setDataVector( null, temp );
        // With auto-resize off, the preferred widths are kept as given and the scroll pane scrolls
        // sideways when they exceed its width.
        tableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(80);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(120);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(120);
        listar();
    }
    private void listar(){
        // Each pass removes row 0: i goes from 0 to -1 by the post-decrement and back to 0 by ++i,
        // so with three rows the loop removes row 0 three times and stops when the count reaches
        // zero.
        for(int i=0; i < modeloTabla.getRowCount();){
            modeloTabla.removeRow(i--);
            ++i;
        }
        // A fresh list on each search means a later print never includes rows from an earlier
        // search.
        lista =new ArrayList<>();
        double total=0.0;
        try {
            DB.conecta();

            int m = cmbMoneda.getSelectedIndex();
            // Both strings follow the combo order; for example index 1 gives col pven_bancodolar
            // and mon DOLAR, and any index from 4 up falls through to the euro column.
            String col = m == 0 ? "pven_bancoguarani" : m == 1 ? "pven_bancodolar" : m == 2 ? "pven_bancoreal" : m == 3 ? "pven_bancopeso" : "pven_bancoeuro";
            String mon = m == 0 ? "GUARANI" : m == 1 ? "DOLAR" : m == 2 ? "REAl" : m == 3 ? "PESO" : "EURO";
            // Each CASE first checks the selected currency column, then picks the first currency
            // column that is greater than zero, in the order guarani, dollar, real, peso, euro.
            String sql ="SELECT   pagoventa.pven_fecha as fecha,  pagoventa.pven_cliente as cedula,   clientes.cli_nombre || ' ' || clientes.cli_apelli as cliente,   banco.ban_descripcion as banco,   pagoventa.pven_nrodeposito as nrodeposito,   "
                    + " (case  WHEN " + col + " > 0 then " + col + "   "
                    + " WHEN pven_bancoguarani > 0 then pven_bancoguarani     "
                    + " WHEN pven_bancodolar > 0 then pven_bancodolar    "
                    + " WHEN pven_bancoreal > 0 then pven_bancoreal    "
                    + " WHEN pven_bancopeso > 0 then pven_bancopeso    "
                    + " WHEN pven_bancoeuro > 0 then pven_bancoeuro  "
                    + " END ) AS monto,  "
                    + " (case  WHEN " + col + " > 0 then '" + mon + "'  "
                    + "  WHEN pven_bancoguarani > 0 then 'GUARANI'    "
                    + "  WHEN pven_bancodolar > 0 then 'DOLAR'     "
                    + "WHEN pven_bancoreal > 0 then 'REAl'    "
                    + " WHEN pven_bancopeso > 0 then 'PESO'    "
                    + " WHEN pven_bancoeuro > 0 then 'EURO'  "
                    + " END ) AS moneda"
                    + " FROM pagoventa, clientes, banco"
                    + " WHERE  pagoventa.pven_cliente = clientes.cli_cedula AND pagoventa.pven_codbanco = banco.ban_nro";

            // The stored pven_fecha text and both entered dates go through to_date so the range
            // compares calendar dates; BETWEEN includes both ends, so equal dates list that one
            // day. The two placeholders are filled further down.
            sql = sql.concat(" and to_date(pven_fecha,'dd/mm/yyyy')  between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy')");

            // Bank items have the form code - description built by cargaBanco; only the part
            // before " - " is parsed as an integer, so an item starting with 3 adds
            // pven_codbanco=3, and a non-numeric code throws NumberFormatException, caught at the
            // end of this method.
            if(chkBanco.isSelected()){
                String cod = (String) cmbBanco.getItemAt(cmbBanco.getSelectedIndex());
                String[] tem = cod.split(" - ");
                sql = sql.concat(" and pven_codbanco=" + Integer.parseInt(tem[0]));

            }

            // para moneda
            if(cmbMoneda.getSelectedIndex() == 0){
                // These currency filters require a positive amount in the same column that col
                // names, so for every returned row the first WHEN of each CASE matches: monto is
                // the selected currency's amount and moneda is mon.
                sql = sql.concat(" and pven_bancoguarani > 0");
            }else if(cmbMoneda.getSelectedIndex() == 1){
                sql = sql.concat(" and pven_bancodolar > 0");
            }else if(cmbMoneda.getSelectedIndex() == 2){
                sql = sql.concat(" and pven_bancoreal > 0");
            }else if(cmbMoneda.getSelectedIndex() == 3){
                sql = sql.concat(" and pven_bancopeso > 0");
            }else{
                sql = sql.concat(" and pven_bancoeuro > 0");
            }

            // Rows come sorted by the pven_fecha value and then by bank code.
            sql = sql.concat(" order by pven_fecha, pven_codbanco");
            System.out.println(sql);
            // executeSqlPs prepares the text into the shared DB.stmt; its two parameters are the
            // initial and the final date, in that order.
            DB.executeSqlPs( sql );
            DB.stmt.setString(1, txtFechainicial.getText());
            DB.stmt.setString(2, txtFechafinal.getText());
            ResultSet rs = DB.stmt.executeQuery();
            while ( rs.next() ) {
                String [] temp = new String[7];
                temp[0] = rs.getString("fecha");
                temp[1] = rs.getString("cedula");
                temp[2] = rs.getString("cliente");
                temp[3] = rs.getString("banco");
                temp[4] = rs.getString("nrodeposito");
                // Amounts are summed as raw doubles before formatting, and since the currency
                // filter keeps a single currency, the total never mixes currencies.
                double monto = rs.getDouble("monto");
                total+=monto;
                temp[5] = cambDecimal(monto);
                temp[6] = rs.getString("moneda");
                // The same array object goes into the grid and into lista, so the printed rows
                // match the displayed ones.
                modeloTabla.addRow( temp );
                lista.add(temp);
            }

        // Reached only when the query and loop finish; after an exception the previous total stays
        // on screen while the grid keeps whatever rows were added before the failure.
        txtTotal.setText(cambDecimal(total));    


        } catch ( Exception e ) {
            // Any failure, including a non-numeric bank code or date text the database cannot
            // convert, is printed to the console and not shown to the user.
            e.printStackTrace();
        }
    }
    /**
     * Formats with the default locale's separators and exactly two decimals, so 12345.5 becomes
     * 12,345.50 under an English locale; the catch branch shows a message and returns the text
     * 0,00.
     */
    private String cambDecimal(double num){
        try {
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(num);
        }catch (Exception e){
            JOptionPane.showMessageDialog( this, "Favor ingresar numero Correcto" );
            return "0,00";
        }
    }
    /**
     * Closes only this dialog; with DISPOSE_ON_CLOSE as the close operation, the window's own
     * close button does the same.
     */
    private void salir(){
        this.dispose();
    }
    /**
     * Called from the key listeners of both date fields, the bank checkbox, the bank combo and the
     * print button, so the shortcuts F2 search, F8 cancel, F11 exit and F4 print work only while
     * one of those has focus; doClick fires the same action as a mouse press.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode() == KeyEvent.VK_F2){
            btnBuscar.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F8){
            btnCancelar.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F11){
            btnSalir.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F11){
            btnSalir.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F4){
            btnImprimir.doClick();
        }
    }
    /**
     * Adds one item per bank, in the order DAOBanco returns them, as code - description, the
     * format listar splits on " - " to recover the code.
     */
    private void cargaBanco(){
        List<BancoVO> listab = DAOBanco.listaBanco();
        for (int i = 0; i < listab.size(); i++) {
            BancoVO banco = listab.get(i);
            cmbBanco.addItem(banco.getCodigo() + " - " + banco.getDescripcion());
        }
    }
}
