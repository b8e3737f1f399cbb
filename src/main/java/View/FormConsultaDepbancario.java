/*
 * Swing dialog that lists bank deposits between two typed dates, optionally filtered to one bank,
 * converts every amount to the chosen currency and shows the converted total. The constructor
 * fills the bank combo, resets the filters and builds the table, and each of those steps calls
 * listaDepositos to reload rows. listaDepositos keeps the List lista in the same order as the
 * table rows, so printing and voiding read deposit data by the selected row index. Voiding needs a
 * level-1 user and a confirmation, records a reason through FormMotAnulacion, and then actCuenta
 * moves the amount out of the account's funds or into its overdraft and flags the deposit as
 * deleted.
 */
package View;

import Controler.DAOBanco;
import Controler.DAODepbancario;
import Controler.DAOPanControl;

import Model.BancoVO;
import Model.DepBancarioVO;
import Model.PanControlVO;

import Util.DialogoAviso;
import Util.InterfaceAnulacion;
import Util.RenderCheque;
import Util.ReportLdeposito;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorProveedor;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

/**
 * Implements InterfaceAnulacion only through the empty pasDatos below; all filtering, listing and
 * voiding happen inside this dialog.
 */
public class FormConsultaDepbancario extends javax.swing.JDialog implements InterfaceAnulacion {

    /**
     * Order matters: cargaBanco must run before inicializar, because inicializar selects index 0
     * of cmbBanco, which JComboBox rejects when the combo is empty. tablaPopular then sets the
     * headers on the shared model and lists again.
     */
    public FormConsultaDepbancario(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargaBanco();
        inicializar();
        tablaPopular();
    }

    /**
     * Builds every widget on absolute layouts; tableGrid gets a placeholder model here that
     * tablaPopular later replaces.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableGrid = new javax.swing.JTable();
        // MaskFormatter's constructor declares ParseException, so creation of the date fields and
        // the rest of the widgets sits inside this try.
        try{
            // The mask admits only digits in two-two-four groups, which matches the dd/MM/yyyy
            // pattern the SQL in listaDepositos uses to parse these fields.
            MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####"); //Pone mascara edittext
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("##/##/####"));
            jLabel3 = new javax.swing.JLabel();
            jLabel4 = new javax.swing.JLabel();
            cmbMoneda = new javax.swing.JComboBox();
            jLabel1 = new javax.swing.JLabel();
            btnBuscar = new javax.swing.JButton();
            cmbBanco = new javax.swing.JComboBox();
            chkBanco = new javax.swing.JCheckBox();
            jLabel2 = new javax.swing.JLabel();
            btnImprimir = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            jLabel6 = new javax.swing.JLabel();
            jLabelTotal = new javax.swing.JLabel();
            jButtonAnular = new javax.swing.JButton();
            jPanel2 = new javax.swing.JPanel();
            jLabel5 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 100, 910, 220));
        }catch(Exception e){} 

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 123, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 20, 119, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("DESDE");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 0, -1, 10));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel4.setText("HASTA");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 0, -1, -1));

        // The list position of each currency is the index passed to ut.aCambio, to the report and
        // to setSelectedIndex from the control record, so reordering these items changes every
        // conversion.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 105, 20));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("MONEDA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 50, -1, -1));

        btnBuscar.setText("F2 Buscar");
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

        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 68, 100, 24));

        // The bank combo starts disabled and is only enabled while chkBanco is ticked, which is
        // also the only case in which listaDepositos adds a bank filter.
        cmbBanco.setEnabled(false);
        cmbBanco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbBancoKeyPressed(evt);
            }
        });

        jPanel1.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 70, 137, 20));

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

        jPanel1.add(chkBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 70, -1, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("BANCO");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 50, -1, -1));

        btnImprimir.setText("F4  Imprimir");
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

        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 390, 103, -1));

        btnCancelar.setText("F8 Cancelar");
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

        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 390, -1, -1));

        btnSalir.setText("F11  Salir");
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

        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 390, 90, -1));

        jLabel6.setText("TOTAL");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 340, -1, -1));

        jLabelTotal.setBackground(new java.awt.Color(51, 51, 255));
        jLabelTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelTotal.setOpaque(true);
        jPanel1.add(jLabelTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 330, 210, 30));

        jButtonAnular.setText("ANULAR");
        jButtonAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAnularActionPerformed(evt);
            }
        });

        jPanel1.add(jButtonAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 70, 160, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 924, 420));

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 34, Short.MAX_VALUE)
        );
        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 380, 300, -1));

        jLabel5.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel5.setForeground(new java.awt.Color(0, 0, 153));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("DEPOSITOS BANCARIOS");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 10, 890, -1));

        // Centres a 961 by 517 window; on a 1366-pixel-wide screen the left edge is (1366-961)/2 =
        // 202.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-961)/2, (screenSize.height-517)/2, 961, 517);
    }//GEN-END:initComponents

    /**
     * Enter moves focus along the form (start date, end date, currency, bank check or search), and
     * every key handler also passes the event to botonGen so the function-key shortcuts work from
     * any focused field.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    /**
     * Focus goes to the bank checkbox while it is enabled; otherwise it jumps straight to the
     * search button.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(chkBanco.isEnabled())
                chkBanco.requestFocus();
            else
               btnBuscar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    /**
     * Reloads the table using the current dates, currency and bank filter.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        listaDepositos(1);
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnBuscar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnBuscarKeyPressed

    private void cmbBancoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbBancoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbBancoKeyPressed

    /**
     * Enables the bank combo only while the box is ticked; listaDepositos reads isSelected, not
     * the combo's enabled state.
     */
    private void chkBancoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkBancoActionPerformed
        if(chkBanco.isSelected())
            cmbBanco.setEnabled(true);
        else
            cmbBanco.setEnabled(false);
    }//GEN-LAST:event_chkBancoActionPerformed

    private void chkBancoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkBancoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkBancoKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    /**
     * Cancel does not close the dialog; it restores the default filters and lists again.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        inicializar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnCancelar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    /**
     * Prints what was last listed: lista holds the unconverted deposit objects, and the currency
     * index is passed along with them.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        ReportLdeposito deposito = new ReportLdeposito();
        deposito.runReport(cmbMoneda.getSelectedIndex(), lista);
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnImprimirKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnImprimir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnImprimirKeyPressed

    /**
     * Voids the selected deposit: user level check, confirmation dialog, reason dialog, then the
     * account update in actCuenta.
     */
    private void jButtonAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonAnularActionPerformed
        //validacion de usuario
        if(Conexion.getUsua().getNivel() == 1){
         DialogoAviso d = new DialogoAviso(this, true, "Anular deposito?");
           d.show();
         if(d.getReturnStatus() == DialogoAviso.RET_OK) {
            try{
                // Deposit number comes from column 0 and account number from column 3 of the
                // selected row.
                int numero = Integer.parseInt(tableGrid.getValueAt(tableGrid.getSelectedRow(), 0).toString());
                String numcuenta = tableGrid.getValueAt(tableGrid.getSelectedRow(), 3).toString();
                // The amount is read from lista rather than from the table, so it is the stored
                // amount, not the currency-converted text shown in column 6.
                double monto = lista.get(tableGrid.getSelectedRow()).getMonto();
                // The dialog is created modal, so show() returns only after it closes; the code 4,
                // deposit number and user code are handed to it first.
                FormMotAnulacion m = new FormMotAnulacion(null, true);
                m.pasDatos(4, numero, Conexion.getUsua().getCodigo());
                m.show();
                // Runs after the reason dialog closes; no result from that dialog is checked
                // before the account is changed.
                actCuenta(numcuenta, monto, numero);
            }catch(Exception ex){
                // With no row selected getSelectedRow gives -1, so lista.get(-1) throws and this
                // message is shown instead of voiding.
                JOptionPane.showMessageDialog(null, "Favor seleccionar deposito !");
                ex.printStackTrace();
            }
          }         
        }else{
            JOptionPane.showMessageDialog(null, "Usuario no posee privilegios para esta operación !");
        }
    }//GEN-LAST:event_jButtonAnularActionPerformed

    /**
     * Stand-alone launcher on the event thread; closing this window ends the whole JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConsultaDepbancario dialog = new FormConsultaDepbancario(null, true);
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
     * Static, so every instance of this dialog shares one table model and its rows.
     */
    public static TableModel modeloTabla = new TableModel();//tabla
    /**
     * Installed as the default renderer for all cells in tablaPopular, with column index 2 (BANCO)
     * passed to it.
     */
    private RenderCheque render = new RenderCheque();//CambioColor
    private DlgBuscadorProveedor buscarprov;//ProvedorBuscar
    private utGen ut = new utGen();
    /**
     * Rebuilt on each listing in the same order as the table rows, so row i of the table is
     * lista.get(i).
     */
    List<DepBancarioVO> lista;
    /**
     * Read once, during construction; its currency value picks the default selection in
     * inicializar.
     */
    private PanControlVO conf = DAOPanControl.busca();
    
    /**
     * Attaches the shared model, sets the seven headers and fixed column widths, installs the
     * renderer and lists again.
     */
    private void tablaPopular(){ 
        tableGrid.setModel(modeloTabla);
        
        String[] encabezado = new String[7];//NumeroEncabezado
        encabezado[0] = "NRO. DE DEPOSITO";
        encabezado[1] = "NRO. DE COMPROBANTE";
        encabezado[2] = "BANCO";
        encabezado[3] = "NRO. DE CUENTA";
        encabezado[4] = "FECHA";
        encabezado[5] = "F.C.";
        encabezado[6] = "MONTO";
        
        // Passing null data with the headers clears any rows already loaded, which is why a
        // listing follows at the end.
        modeloTabla.setDataVector(null,encabezado);//modeloTabla      
        
        // Auto-resize is off so the preferred widths below are used as given and the grid scrolls
        // horizontally when wider.
        tableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(160);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(120);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(120);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(120);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(120);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(125);
        
        //CambioColor
        tableGrid.setDefaultRenderer(Object.class, render);
        render.setColum(2);
        listaDepositos(0);
    }
    
    
    /**
     * Resets filters to their defaults and reloads; it runs at startup, on Cancel and after a
     * successful void.
     */
    private void inicializar(){
        // The start date is a fixed value, so the default range runs from it up to today.
        txtFechainicial.setValue("10/05/2011");
        // End date is today, formatted by utGen so it fits the dd/MM/yyyy mask.
        txtFechafinal.setValue(ut.dataString(ut.getDate()));
        // The control record's currency value is used directly as the combo index, so it must lie
        // between 0 and 4.
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        chkBanco.setSelected(false);
        cmbBanco.setEnabled(false);
        // Index 0 requires at least one bank loaded by cargaBanco.
        cmbBanco.setSelectedIndex(0);
        txtFechainicial.requestFocus();
        listaDepositos(0); //lista total
    }
    
    /**
     * Maps F2 to search, F8 to cancel, F11 to exit and F4 to print by clicking the buttons, so
     * keys and mouse run the same action handlers.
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
        if(e.getKeyCode() == KeyEvent.VK_F4){
            btnImprimir.doClick();
        }
    }
    
    private void salir(){
        dispose();
    }
    
    /**
     * Clears the table, queries non-deleted deposits whose date lies in the typed range,
     * optionally for one bank, and fills the rows and the converted total.
     */
    private void listaDepositos(int op){
        // Removing from the last row backwards keeps the indices of rows not yet removed valid.
        for (int i = modeloTabla.getRowCount() - 1; i >= 0; i--){
            modeloTabla.removeRow(i); 
        } 
        // A new list per call keeps lista aligned with the rows added below.
        lista = new ArrayList<DepBancarioVO>();
        // Both the column and the typed dates are parsed as dd/MM/yyyy, so the range compares real
        // dates, and dep_borrado = 0 hides deposits already voided.
        String sql = "select * from depositob where dep_borrado = 0 "
            + "and to_timestamp(dep_fecha, 'dd/MM/yyyy') between to_timestamp('"+ txtFechainicial.getText() +"', 'dd/MM/yyyy') "
            + "and to_timestamp('"+ txtFechafinal.getText() + "', 'dd/MM/yyyy')";
        if(chkBanco.isSelected()){
                // Bank items are built as code, " - ", description in cargaBanco, so an item like
                // "7 - CENTRAL" splits to cod[0] = "7", the numeric code used in the filter.
                String [] cod = cmbBanco.getItemAt(cmbBanco.getSelectedIndex()).toString().split(" - ");
               sql = sql + " and dep_banco = " + cod[0]; 
        }
        List<DepBancarioVO> listdep = DAODepbancario.listaDepositobsql(sql); 
        double total = 0;
        for (int i = 0; i < listdep.size(); i++){
            DepBancarioVO deposito = listdep.get(i);
            String []temp = new String[7];
            temp[0] = String.valueOf(deposito.getCodigo());
            temp[1] = deposito.getNumcomprovante();
            // One bank lookup per deposit row, to show the description instead of the code.
            BancoVO banco = DAOBanco.buscar(deposito.getBanco());
            temp[2] =  banco.getDescripcion();
            temp[3] = deposito.getNumcuenta();
            temp[4] = deposito.getFecha();
            temp[5] = deposito.getFechacarga();
            // The stored amount and the selected currency index go to ut.aCambio, and the result
            // is shown with exactly two decimals.
            temp[6] = cambDecimal(ut.aCambio(deposito.getMonto(), cmbMoneda.getSelectedIndex()));
            lista.add(deposito);
            modeloTabla.addRow(temp);
            // The total sums the same converted values shown per row, not the stored amounts.
            total += ut.aCambio(deposito.getMonto(), cmbMoneda.getSelectedIndex());
        }
        // The total label is formatted by utGen's cambDecimal, while rows use this class's own
        // cambDecimal below.
        jLabelTotal.setText(ut.cambDecimal(total)); 
    }
    
    
    /**
     * Formats with the default locale's separators and exactly two decimals; in an English locale
     * 1234.5 becomes "1,234.50".
     */
    private String cambDecimal(double num){
        try{
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);//Numero max. de decimal
            f.setMinimumFractionDigits(2);//Numero min. de decimal
            return f.format(num);
        }catch(Exception e){ JOptionPane.showMessageDialog(this,"Favor ingresar numero Correcto"); return "0,00";}
    }
    
    /**
     * Fills the bank combo with "code - description" items, the format listaDepositos splits on.
     */
    private void cargaBanco(){
        List<BancoVO> lista = DAOBanco.listaBanco();
        for (int i = 0; i<lista.size(); i++){
            BancoVO banco = lista.get(i);
            cmbBanco.addItem(banco.getCodigo()+" - "+ banco.getDescripcion());
        }
        
    }
    
    /**
     * Has an empty body; it exists because InterfaceAnulacion, which this class implements,
     * declares it.
     */
    public void pasDatos(int operacion, int numoperacion, int usuarios){
        //vacio
    }
    
  /**
   * Takes the voided amount off the account's funds first and adds any remainder to its overdraft,
   * then saves both values and flags the deposit as deleted in one batch.
   */
  private void actCuenta(String numerocuenta, double monto, int numdeposito){
        double fondo = 0, giro = 0;
        boolean ok = true;
        try{
            // The account is matched with trim and upper on both sides, so spacing and letter case
            // in the stored number do not matter.
            Connection con = Conexion.conectar();
            String sql = "select cuen_fondo, cuen_sobregiro from cuenta "
                    + "where  trim(upper(cuen_numcuenta)) = "
                    + "trim(upper(?)) ";
            PreparedStatement ps= con.prepareStatement(sql);
            ps.setString(1, numerocuenta);
            ResultSet rs = ps.executeQuery();
            // With no matching account, funds and overdraft both stay 0, so the whole amount goes
            // to the overdraft below.
            if(rs.next()){
                fondo = rs.getDouble("cuen_fondo");
                giro = rs.getDouble("cuen_sobregiro");
            }
            ps.close();
            rs.close();
            con.close();
      
            }catch(Exception ex){
                JOptionPane.showMessageDialog(null, "Error al buscar datos de cuenta");
                ex.printStackTrace();
                ok = false;
            }
      // Example: funds 200 and amount 150 leave funds 50 and amount 0; funds 100 and amount 150
      // leave funds 0 and amount 50.
      if(fondo > 0){
        if(fondo >= monto){
            fondo = fondo - monto;
            monto = 0;
        }else{
            monto = monto-fondo;
            fondo = 0;
        }
      }
      // Whatever the funds could not cover is added to the overdraft; in the second example the
      // overdraft rises by 50.
      if(monto > 0)
        giro+=monto;

   // Each value is also stored per currency index 1 to 4 via ut.aCambio; single quotes in the
   // account number are doubled so the SQL literal stays valid, and the second statement flags the
   // deposit with dep_borrado = 1.
   String up = "update cuenta set cuen_fondo = " + fondo +
              ", cuen_fondod = "  + ut.aCambio(fondo, 1) + ", cuen_fondor = "  + ut.aCambio(fondo, 2) + 
              ", cuen_fondop = "  + ut.aCambio(fondo, 3) + ", cuen_fondoe = "  + ut.aCambio(fondo, 4) + 
              ", cuen_sobregiro = " + giro +
              ", cuen_sobregirod = "  + ut.aCambio(giro, 1) + ", cuen_sobregiror = "  + ut.aCambio(giro, 2) + 
              ", cuen_sobregirop = "  + ut.aCambio(giro, 3) + ", cuen_sobregiroe = "  + ut.aCambio(giro, 4) +
              "  where  trim(upper(cuen_numcuenta)) = "
              + "trim(upper('"+numerocuenta.replace("'", "''")+"'));" +
              "update depositob set dep_borrado = 1 where dep_nro = "+ numdeposito+";";
  
            // Nothing is written if reading the account failed; on success the reset relists, and
            // the voided deposit drops out because of the dep_borrado filter.
            if(ok)
                if(ut.executeSQLB(up)){
                    JOptionPane.showMessageDialog(null, "Operación confirmada !");
                    inicializar();
                }
      
      }
      
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkBanco;
    private javax.swing.JComboBox cmbBanco;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JButton jButtonAnular;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabelTotal;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tableGrid;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    // End of variables declaration//GEN-END:variables
    
}
