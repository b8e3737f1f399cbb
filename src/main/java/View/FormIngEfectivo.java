/*
 * Shows a dialog that lists cash received in five currencies over a date range and can print that
 * list as a report. The constructor builds the widgets, puts today's date in both date fields,
 * installs a nine-column table model and relabels the currency combo from the stored
 * configuration. A search, by F3 or the button, runs busMonedas, which refills the table and the
 * shared lista from the pagoventa table and then calls total to write per-currency sums into five
 * labels. Printing, by F5, needs a search first, because runReport reads lista for the rows and
 * the label texts for the totals.
 */
package View;

import Controler.DAOPanControl;

import Model.PanControlVO;

import Util.TableModel;
import Util.utGen;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Extends JDialog, so the caller picks the parent and the modality. The state is held in the Swing
 * fields and in modelo1, ut, conf and lista, which are declared after main.
 */
public class FormIngEfectivo extends javax.swing.JDialog {

    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImplista;
    private javax.swing.JComboBox cmbMoneda;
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
    private javax.swing.JLabel lbTdoalr;
    private javax.swing.JLabel lbTeuro;
    private javax.swing.JLabel lbTguarani;
    private javax.swing.JLabel lbTpeso;
    private javax.swing.JLabel lbTreal;
    private javax.swing.JTable tabla1;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;

    /**
     * The order matters: initComponents must create the widgets before the date fields, the table
     * model and the combo items are set on them. The field initializers for modelo1, ut and conf
     * have already run by the time this body starts.
     */
    public FormIngEfectivo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
               // Loads the window icon from the classpath resource under /graficos.
               this.setIconImage(new ImageIcon(getClass().getResource("/graficos/logo.png")).getImage());

        // Both fields start on today's date, so a search with no edits covers a single day.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());

        tabPopular();
        cmbMoneda();
    }

   
    /**
     * Creates and places every widget and wires each key and action listener to the handler
     * methods below. The two date fields are created inside the try so that they can use
     * MaskFormatter, whose constructor declares a checked exception.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        try {
            // The mask limits the date fields to the dd/MM/yyyy layout used by the query. Each
            // field has its own formatter.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
                txtFechainicial = new javax.swing.JFormattedTextField(mascara);
                txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
        
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        cmbMoneda = new javax.swing.JComboBox<>();
        btnImplista = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        lbTguarani = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        lbTdoalr = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbTreal = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lbTpeso = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        lbTeuro = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();

        // Closing only disposes the dialog. The JVM exits only when the dialog is started through
        // main, which adds its own listener.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("INGRESO DE EFECTIVOS EN VARIAS MONEDAS");
        // When the window first opens, formWindowOpened selects the first currency item.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each child at the pixel x, y, width and height given in its
        // AbsoluteConstraints, where -1 keeps the preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            }catch (Exception e){

            }

            txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 123, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 30, 119, -1));

        jLabel2.setText("DESDE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 10));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, -1, -1));

        btnBuscar.setText("F3: BUSCAR");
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
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 30, -1, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // These items are placeholders. The constructor replaces them through cmbMoneda().
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 30, 105, 20));

        btnImplista.setText("F5: IMPRIMIR LISTA");
        btnImplista.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImplistaActionPerformed(evt);
            }
        });
        btnImplista.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnImplistaKeyPressed(evt);
            }
        });
        jPanel1.add(btnImplista, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 30, 150, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 970, 60));

        // This empty 4x4 model is replaced by modelo1 in tabPopular, which runs right after
        // initComponents.
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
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
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        lbTguarani.setBackground(new java.awt.Color(153, 153, 255));
        lbTguarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Each total label shows "0,00" until total() writes the first computed sum.
        lbTguarani.setText("0,00");
        lbTguarani.setOpaque(true);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("TOTAL GS.:");

        lbTdoalr.setBackground(new java.awt.Color(153, 153, 255));
        lbTdoalr.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTdoalr.setText("0,00");
        lbTdoalr.setOpaque(true);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("TOTAL DOLAR:");

        lbTreal.setBackground(new java.awt.Color(153, 153, 255));
        lbTreal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTreal.setText("0,00");
        lbTreal.setOpaque(true);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("TOTAL REAL:");

        lbTpeso.setBackground(new java.awt.Color(153, 153, 255));
        lbTpeso.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTpeso.setText("0,00");
        lbTpeso.setOpaque(true);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("TOTAL PESO:");

        lbTeuro.setBackground(new java.awt.Color(153, 153, 255));
        lbTeuro.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTeuro.setText("0,00");
        lbTeuro.setOpaque(true);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("TOTAL EURO:");

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(lbTguarani, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel2Layout.createSequentialGroup()
                                    .addComponent(jLabel4)
                                    .addGap(11, 11, 11)
                                    .addComponent(lbTdoalr, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGap(18, 18, 18)
                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(jLabel5)
                                .addGap(37, 37, 37)
                                .addComponent(lbTreal, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel2Layout.createSequentialGroup()
                                .addComponent(jLabel6)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(lbTpeso, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addComponent(jLabel7)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbTeuro, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(341, 341, 341)))
                .addGap(50, 50, 50))
        );
        // Gives the five total labels the same width, so that the linked group takes the width of
        // the widest of them.
        jPanel2Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {lbTdoalr, lbTeuro, lbTguarani, lbTpeso, lbTreal});

        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 184, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(lbTguarani, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5)
                    .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(lbTreal, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel7)
                            .addComponent(lbTeuro, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(18, 18, 18)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4)
                    .addComponent(lbTdoalr, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6)
                    .addComponent(lbTpeso, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(19, Short.MAX_VALUE))
        );

        // Makes the same five labels equal in height as well.
        jPanel2Layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {lbTdoalr, lbTeuro, lbTguarani, lbTpeso, lbTreal});

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 1070, 290));

        // Centres the fixed 1103x417 dialog on screen. On a 1920x1080 screen it lands at x =
        // (1920-1103)/2 = 408 and y = (1080-417)/2 = 331, using integer division.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1103)/2, (screenSize.height-417)/2, 1103, 417);
    }

    /**
     * Enter moves through the inputs in this order: start date, end date, currency combo, search
     * button. Every handler also passes the event to botonGen, so F3, F5 and Escape work from any
     * focused field.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {                                           
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }                                          

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if(evt.getKeyCode() == evt.VK_ENTER){
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }                                        

    /**
     * Button clicks and doClick calls from botonGen and btnBuscarKeyPressed all end up here.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        busMonedas();
    }                                         

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode() == evt.VK_ENTER){
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }                                    

    /**
     * Enter on the focused search button clicks it, which runs busMonedas through the action
     * listener.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode() == evt.VK_ENTER){
            btnBuscar.doClick();
        }
        botonGen(evt);
    }                                    

    private void btnImplistaKeyPressed(java.awt.event.KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    /**
     * lista stays null until the first search and holds no rows if that search found none. In both
     * cases printing does nothing.
     */
    private void btnImplistaActionPerformed(java.awt.event.ActionEvent evt) {                                            
        if (lista != null && lista.size() > 0) {
             runReport(lista, null, null);
        }
    }                                           

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {                                  
        botonGen(evt);
    }                                 

    /**
     * The combo's items are already set by the constructor, so this only puts the first one in
     * view.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        cmbMoneda.setSelectedIndex(0);
    }                                 

    /**
     * Standalone entry point. It opens the dialog modally with no parent on the event thread and
     * ends the JVM when the window is closed.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormIngEfectivo dialog = new FormIngEfectivo(null, true);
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
     * Holds the rows on screen. total() sums its columns 4 to 8.
     */
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    /**
     * Reads the configuration once, when the dialog is built. cmbMoneda() uses its currency code.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * The rows of the latest search, in table order including the change rows. runReport uses them
     * as its data source.
     */
    private List<String[]> lista;
    /**
     * Installs modelo1 on the table with the nine headers, with no rows, and gives each column a
     * preferred width of 100. The column order must match the indexes in the arrays that
     * busMonedas builds.
     */
    private void tabPopular(){
        tabla1.setModel(modelo1);
        String col [] = new String[9];
        col[0] = "NRO.";
        col[1] = "FECHA";
        col[2] = "IMPORTE";
        col[3] = "DESCUENTO";
        col[4] = "GUARAN\u00cdES";
        col[5] = "DOLAR";
        col[6] = "REAL";
        col[7] = "PESO";
        col[8] = "EURO";
        modelo1.setDataVector(null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(7).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(8).setPreferredWidth(100);
    }
    
    /**
     * Replaces lista, clears the table, then adds one row per matching payment plus a second row
     * for any change given back, and finally recomputes the totals. The combo selection plays no
     * part in the query.
     */
    private void busMonedas(){
        // A fresh list on each search, so a later print never mixes in rows from an earlier one.
        lista = new ArrayList<>();
        vaciarTabla();
        try {
            Connection con = Conexion.conectar();
            // Compares dates as timestamps parsed from dd/MM/yyyy text, both in the stored column
            // and in the two parameters. Between is inclusive, so rows on either end date are
            // included. Only rows not marked deleted (pven_borrado = 0) with sale type 1, 4 or 5
            // qualify.
            String sql = "select * from pagoventa where to_timestamp(pven_fecha, 'dd/MM/yyyy') between to_timestamp(?, 'dd/MM/yyyy') and to_timestamp(?, 'dd/MM/yyyy') and pven_borrado = 0 and (pven_tipventa = 1 or pven_tipventa = 4 or pven_tipventa = 5)";
            PreparedStatement ps = con.prepareStatement(sql);
            // Passes the masked field text as typed, so it must be a full dd/MM/yyyy date that the
            // database can parse.
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // Column layout: 0 payment number, 1 date, 2 total, 3 discount, 4 to 8 cash
                // amounts in guarani, dollar, real, peso and euro. Every amount is stored as a
                // string already formatted by cambDecimal.
                String [] dat = new String[9];
                dat[0] = rs.getString("pven_nro");
                dat[1] = ut.trim(rs.getString("pven_fecha"));
                dat[2] = ut.cambDecimal(rs.getDouble("pven_totalgs"));
                dat[3] = ut.cambDecimal(rs.getDouble("pven_exoneracion"));
                dat[4] = ut.cambDecimal(rs.getDouble("pven_toteguarani"));
                dat[5] = ut.cambDecimal(rs.getDouble("pven_totedolar"));
                dat[6] = ut.cambDecimal(rs.getDouble("pven_totereal"));
                dat[7] = ut.cambDecimal(rs.getDouble("pven_totepeso"));
                dat[8] = ut.cambDecimal(rs.getDouble("pven_toteeuro"));
                // The same array goes into the table and into lista, so the screen and the report
                // show the same rows.
                modelo1.addRow(dat);
                lista.add(dat);
                
                // These are the change amounts, which the next block lists separately from the
                // amounts received.
                double vguarani = rs.getDouble("pven_totvueguarani");
                double vdolar = rs.getDouble("pven_totvuedolar");
                double vreal = rs.getDouble("pven_totvuereal");
                double vpeso = rs.getDouble("pven_totvuepeso");
                double veuro = rs.getDouble("pven_totvueeuro");
                
                // change given back is listed as an extra row with negative amounts
                if (vguarani > 0 || vdolar > 0 || vreal > 0 || vpeso > 0 || veuro > 0) {
                    // The change row repeats the payment number, shows "----" in the date, total
                    // and discount columns, and puts a minus sign before all five amounts,
                    // including zero ones. For example, change of 20 in dollars only gives "-"
                    // plus the formatted 20 under DOLAR and "-" plus the formatted zero under the
                    // other four.
                    String dat2 [] = new String[9];
                    dat2[0] = rs.getString("pven_nro");
                    dat2[1] = "----";
                    dat2[2] = "----";
                    dat2[3] = "----";
                    dat2[4] = "-" + ut.cambDecimal(vguarani);
                    dat2[5] = "-" + ut.cambDecimal(vdolar);
                    dat2[6] = "-" + ut.cambDecimal(vreal);
                    dat2[7] = "-" + ut.cambDecimal(vpeso);
                    dat2[8] = "-" + ut.cambDecimal(veuro);
                    
                    modelo1.addRow(dat2);
                    lista.add(dat2);
                }
                
            }
            // Runs only when the loop finishes. An exception jumps straight to the catch.
            if(con != null) con.close();
            if(rs != null) rs.close();
            // Totals are computed only after every row has been added, because total() reads them
            // back from the table model.
            total();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Ingresos .!");
            e.printStackTrace();
        }
    }
    
    /**
     * Shared shortcut handler: F3 clicks search, F5 clicks print and Escape closes the dialog. It
     * acts the same whatever component received the key.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode() == e.VK_F3){
            btnBuscar.doClick();
        }
        if(e.getKeyCode() == e.VK_F4){
        }
        if(e.getKeyCode() == e.VK_F5){
            btnImplista.doClick();
        }
        if(e.getKeyCode() == e.VK_ESCAPE) this.dispose();
    }
    
    /**
     * Rebuilds the five combo items so that the configured main currency comes first and trades
     * places with GUARANI. The other currencies keep their usual slots.
     */
    private void cmbMoneda (){
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";

            // For example, a code of 2 gives "1 - REAL", "2 - DOLAR", "3 - GUARANI", "4 - PESO",
            // "5 - EURO". A code outside 0 to 4 leaves all five names empty, so each item shows
            // only its number prefix.
            if (conf.getPc_moneda() == 0){
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1){
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2){
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3){
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4){
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            
            // Clearing first keeps the combo at exactly five items, however many times this runs.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
    
    /**
     * Removes rows from last to first, so each removal leaves the lower indexes still to be
     * visited unchanged.
     */
    private void vaciarTabla() {
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
    } 
    
    /**
     * Sums the five currency columns of every row in modelo1 and writes each sum into its label.
     * Because it reads the displayed rows, the sums include the change rows that busMonedas adds
     * with a leading minus sign.
     */
    private void total () {
        double tguarani = 0;
        double tdolar = 0;
        double treal = 0;
        double tpeso = 0;
        double teuro = 0;
        
        // The loop runs backwards, but that does not change the sum. With no rows, all five labels
        // get cambDecimal(0).
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            // The cast to String holds because busMonedas fills these columns only with strings.
            // cambNumero turns each formatted string back into a number.
            tguarani += ut.cambNumero((String) modelo1.getValueAt(i, 4));
            tdolar += ut.cambNumero((String) modelo1.getValueAt(i, 5));
            treal += ut.cambNumero((String) modelo1.getValueAt(i, 6));
            tpeso += ut.cambNumero((String) modelo1.getValueAt(i, 7));
            teuro += ut.cambNumero((String) modelo1.getValueAt(i, 8));
        }
        lbTguarani.setText(ut.cambDecimal(tguarani));
        lbTdoalr.setText(ut.cambDecimal(tdolar));
        lbTreal.setText(ut.cambDecimal(treal));
        lbTpeso.setText(ut.cambDecimal(tpeso));
        lbTeuro.setText(ut.cambDecimal(teuro));
    }
    
      
    /**
     * Loads the compiled report from the classpath, fills it from the given rows and the current
     * total labels, and opens it in a maximized viewer. Any failure is only printed to the
     * console, with no message shown to the user.
     */
    private void runReport (final List<String []> list, String fec1, String fec2){

     try {
         // If the resource is missing, the method prints a note and returns without showing
         // anything.
         URL master = this.getClass().getResource("/reportes/repIngEfectivo.jasper");
        System.out.println("master " + master);
        if (master == null) {
            System.out.println("No encuentro el archivo del reporte maestro.");
            return;
        }
        JasperReport masterReport = null;
        
        try {
            masterReport =
                (JasperReport)JRLoader.loadObject(master);
        } catch (JRException e) {
            System.out.println("Error cargando el reporte maestro: " + e.getMessage());
            e.printStackTrace();
            return;
        }
        
        // Passes the label texts as they are shown, so the report's totals match the screen only
        // if total() ran after the last search.
        Map parametro = new HashMap();
       
        parametro.put("tguarani",lbTguarani.getText());
        parametro.put("tdolar",lbTdoalr.getText());
        parametro.put("treal",lbTreal.getText());
        parametro.put("tpeso",lbTpeso.getText());
        parametro.put("teuro",lbTeuro.getText());

        
        // Serves list to the report one row at a time. inddet is the current row and starts at -1
        // because the fill manager calls next() before it reads any field.
        JRDataSource data = new JRDataSource() {

            int inddet = -1;
            double totingreso = 0;
            
            @Override
            public boolean next() throws JRException {
                // The pre-increment moves to the next row and reports whether it exists. With
                // three rows, calls return true for rows 0, 1 and 2 and false on the fourth call.
                return ++inddet < list.size();
            }

            @Override
            public Object getFieldValue(JRField jrf) throws JRException {
               Object value = null;

                // Report fields are named "0" to "5" and map to the date column (1) and the five
                // currency columns (4 to 8). The payment number, total and discount columns are
                // not passed on.
                if ("0".equals(jrf.getName())) {
                     value = list.get(inddet)[1];
                }
                if ("1".equals(jrf.getName())) {
                     value = list.get(inddet)[4];
                }
                if ("2".equals(jrf.getName())) {
                     value = list.get(inddet)[5];
                }
                if ("3".equals(jrf.getName())) {
                     value = list.get(inddet)[6];
                }
                if ("4".equals(jrf.getName())) {
                     value = list.get(inddet)[7];
                }
                if ("5".equals(jrf.getName())) {
                     value = list.get(inddet)[8];
                }
                // Any other field name gets null.
                return value;
            }
        };
        

        // The fill manager pulls rows from data and puts the parameters into the report, producing
        // a printable document in memory.
        JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

        // The second argument false keeps the viewer from ending the JVM when it is closed.
        JasperViewer jviewer = new JasperViewer(jasperPrint, false);
        jviewer.setTitle("INGRESO EFECTIVO - NORTEVAL COPYRIGHT");
        // Lets the viewer take input while this modal dialog is still open.
        jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
        jviewer.setVisible(true);
        } catch (Exception j) {

            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
}
