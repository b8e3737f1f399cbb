/*
 * Builds a modal Swing dialog that lists collection payments stored in pagoventa for a date range
 * and currency, optionally narrowed by zone, collector, seller, operation type and deletion flag,
 * and shows their sum. The constructor lays out the widgets, installs the shared table model,
 * fills the zone, collector and seller combos from the DAOs and sets both dates with
 * ut.fechaActual(). The process button runs busCuota, which builds one SQL string and fills
 * modelo, listacuot and total from the result rows. The print button hands that same list and
 * total to reportliscobranzas, so a printout always reflects the last search.
 */
package View;

import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOZona;

import Model.EmpleadoVO;
import Model.InteresVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.TableModel;
import Util.reportliscobranzas;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.DB;
import jdbc.DB1;

/**
 * Search results live in instance fields between the process and print actions, and every handler
 * below is a Swing listener running on the event dispatch thread.
 */
public class FormConCobros extends javax.swing.JDialog{

    /**
     * initComponents must run first because tabPopular and the combo loaders use the widgets it
     * creates. The field initializers (modelo, inte, ut) have already run before this body, so
     * inte is read once per dialog and later fee changes are seen only by a new dialog.
     */
    public FormConCobros(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        // Passing 0 loads every zone, collector and seller without picking a specific entry, so
        // each combo keeps the selection Swing gives when items are added to an empty model.
        addItemZona(0);
        addItemCobrador(0);
        addItemVendedor(0);
        // Both dates start with the same value, so a search without edits covers a single day; the
        // fields use the ##/##/#### mask and busCuota reads their text with the dd/mm/yyyy
        // pattern.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
    }

    private void initComponents() {

        bgTipo = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        
        jLabel2 = new javax.swing.JLabel();
        
        // MaskFormatter's constructor declares ParseException, which is why the creation of most
        // components sits inside this try; both date fields use the same pattern.
        try {
            MaskFormatter mascara1 = new MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara1);
            txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            jLabel3 = new javax.swing.JLabel();
            btnBuscar = new javax.swing.JButton();
            jPanel3 = new javax.swing.JPanel();
            rbAmbos = new javax.swing.JRadioButton();
            rbCuota = new javax.swing.JRadioButton();
            rbEntrega = new javax.swing.JRadioButton();
            jSeparator1 = new javax.swing.JSeparator();
            chkZona = new javax.swing.JCheckBox();
            chkCobrador = new javax.swing.JCheckBox();
            chkVendedor = new javax.swing.JCheckBox();
            cmbZona = new JComboBox<String>();
            cmbCobrador = new JComboBox<String>();
            cmbVendedor = new JComboBox<String>();
            chkGastoscobranza = new javax.swing.JCheckBox();
            rbAnulado = new javax.swing.JRadioButton();
            jButton1 = new javax.swing.JButton();
            cmbMoneda = new JComboBox<String>();
            jLabel4 = new javax.swing.JLabel();
       
            jPanel2 = new javax.swing.JPanel();
            jLabel1 = new javax.swing.JLabel();
            lbTotal = new javax.swing.JLabel();

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setTitle("CORANZAS - COMERCIAL EJEMPLO COPYRIGHT");
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // Placeholder four-column model; tabPopular replaces it with modelo as soon as
            // initComponents returns.
            table.setModel(new javax.swing.table.DefaultTableModel(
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
            jScrollPane1.setViewportView(table);

            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 800, 230));

            jLabel2.setText("DESDE");
            jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, -1, 20));
        } catch (Exception e) {
        }

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 123, 20));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 20, 119, 20));

        jLabel3.setText("MONEDA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 0, -1, -1));

        btnBuscar.setText("F2  Procesar");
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
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 20, 130, 20));

        jPanel3.setBorder(BorderFactory.createTitledBorder("TIPO"));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // All four radio buttons, including ANULADO added further down, share bgTipo, so only one
        // can be selected at a time and busCuota's type filters never combine; AMBOS starts
        // selected.
        bgTipo.add(rbAmbos);
        rbAmbos.setSelected(true);
        rbAmbos.setText("AMBOS");
        jPanel3.add(rbAmbos, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        bgTipo.add(rbCuota);
        rbCuota.setText("CUOTA");
        jPanel3.add(rbCuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        bgTipo.add(rbEntrega);
        rbEntrega.setText("PAGO PARCIAL");
        jPanel3.add(rbEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 10, 20, 120));

        chkZona.setText("ZONA");
        jPanel3.add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, -1, 20));

        chkCobrador.setText("COBRADOR");
        jPanel3.add(chkCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 50, -1, 20));

        chkVendedor.setText("VENDEDOR");
        jPanel3.add(chkVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 80, -1, -1));
        // The three combos are always filled, but busCuota reads one only when its checkbox is
        // ticked.
        jPanel3.add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 20, 150, 20));
        jPanel3.add(cmbCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 50, 150, 20));
        jPanel3.add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 80, 150, 20));

        chkGastoscobranza.setText("SIN GASTOS COBRANZA");
        jPanel3.add(chkGastoscobranza, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 20, 190, -1));

        bgTipo.add(rbAnulado);
        rbAnulado.setText("ANULADO");
        jPanel3.add(rbAnulado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 800, 140));

        jButton1.setText("F4 IMPRIMIR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 20, 120, 20));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Each item starts with a numeric currency code followed by " - "; busCuota splits on that
        // separator, so "2 -  DOLAR" gives "2" and " DOLAR" and the query gets pven_moneda = 2.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 20, 120, -1));
cmbMoneda.setVisible(true);
        jLabel4.setText("HASTA");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 0, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(21, 2, 820, 440));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("TOTAL");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 0, -1, -1));

        lbTotal.setBackground(new java.awt.Color(134, 176, 203));
        lbTotal.setFont(new java.awt.Font("Ubuntu", 0, 18));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        jPanel2.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 0, 200, 30));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 450, 820, 40));

        setSize(new java.awt.Dimension(867, 530));
        setLocationRelativeTo(null);
    }

    /**
     * Enter moves focus from the start date to the end date; every key event is then also passed
     * to botonGen.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {                                           
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.txtFechafinal.requestFocus();
        }
        botonGen(evt);
       
    }                                          

    /**
     * Enter moves focus to the process button, where a second Enter starts the search.
     */
    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnBuscar.requestFocus();
        }
        botonGen(evt);
    }                                        

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                          
            busCuota();
    }                                         

    /**
     * botonGen runs before the Enter check; Enter calls doClick, which fires the same action
     * listener as a mouse click and so runs busCuota.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {                                     
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnBuscar.doClick();
            
        }
    }                                    
    /**
     * Prints only when the last search produced rows. Rows reach modelo only through busCuota,
     * which assigns listacuot before adding any, so the list passed here belongs to that search.
     * The report gets the raw date texts, the row arrays with column 4 cut to the collector's
     * emp_numced, and the total through ut.cambDecimal.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
            if(modelo.getRowCount() > 0){
                reportliscobranzas r = new reportliscobranzas();
                r.runReport(txtFechainicial.getText(), txtFechafinal.getText(), listacuot, ut.cambDecimal(total));
            }
    }                                        

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {                                           
    }                      
    
  
    /**
     * Enter on the currency combo jumps to the process button, as it does from the end date.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnBuscar.requestFocus();
        }
        botonGen(evt);
    }                                    

    /**
     * Standalone entry point: opens the dialog without a parent on the event thread and ends the
     * JVM when its window is closed.
     */
    public static void main(String args[]) {
        
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConCobros dialog = new FormConCobros(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    private javax.swing.ButtonGroup bgTipo;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JCheckBox chkGastoscobranza;
    private javax.swing.JCheckBox chkVendedor;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox<String> cmbCobrador;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JComboBox<String> cmbVendedor;
    private javax.swing.JComboBox<String> cmbZona;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JRadioButton rbAmbos;
    private javax.swing.JRadioButton rbAnulado;
    private javax.swing.JRadioButton rbCuota;
    private javax.swing.JRadioButton rbEntrega;
    private javax.swing.JTable table;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;

/**
 * Shared by the table, by busCuota, which clears and refills it, and by the print action, which
 * checks its row count.
 */
private TableModel modelo = new TableModel();
/**
 * Collection-fee settings; busCuota uses getTipIcobro to choose between a percentage held inside
 * the amount and a fixed amount.
 */
private InteresVO inte = DAOInteres.buscaInt();
/**
 * Sum of the net amounts of the rows from the last search; busCuota sets it to 0 before each run.
 */
private double total;
/**
 * One array per displayed row, in the same order, kept for the report.
 */
private List<String[]> listacuot;
private utGen ut = new utGen();
/**
 * Installs modelo on the table with seven column titles and gives preferred widths to the first
 * six; RECIBO keeps the default width.
 */
private void tabPopular(){
    table.setModel(modelo);
    String[] col = {"FECHA", "CLIENTE", "MONTO", "NUM. CUOTA", "COBRADO/VENDEDOR","TIPO OP.","RECIBO"};
    modelo.setDataVector(null, col);
  table.getColumnModel().getColumn(0).setPreferredWidth(80);
   table.getColumnModel().getColumn(1).setPreferredWidth(150);
   table.getColumnModel().getColumn(2).setPreferredWidth(80);
   table.getColumnModel().getColumn(3).setPreferredWidth(80);
   table.getColumnModel().getColumn(4).setPreferredWidth(150);
   table.getColumnModel().getColumn(5).setPreferredWidth(100);
}
    /**
     * Receives the key events of both date fields, the process button and the currency combo; its
     * body is empty, so those calls change nothing.
     */
    private void botonGen(KeyEvent e){
    }
    
    /**
     * Each run starts from scratch: total, table rows and report list are cleared before the query
     * is built and read. Any exception, from a database error to a combo prefix that is not a
     * number, is shown in a dialog, and the connection is closed in finally.
     */
    private void busCuota(){

        this.total = 0;
        // Rows are removed from last to first so each index passed to removeRow stays valid as the
        // model shrinks.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        listacuot = new ArrayList<String[]>();
        
        // temp[0] is the code before " - ", e.g. "1" for "1 - GUARANI".
        String mone = cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String[] temp = new String[2];
        temp = mone.split(" - ");
        try{
            DB.conecta();
            // pven_fecha and both date texts go through to_timestamp with dd/mm/yyyy, and BETWEEN
            // includes both ends, so equal start and end dates return that one day. The left joins
            // keep payments whose client or collector has no matching row.
            String sql = "select pven_nro,pven_tipventa,pven_cliente, pven_fecha, pven_montorgs, pven_vuelto, pven_numventa, pven_nrosuboperacion, cli_nombre, cli_apelli, cli_sal, emp_nombre, emp_apelli, emp_numced,cli_cedula, cli_cobrador, pven_nrorecibo, pven_exoneracion from pagoventa left join clientes on pven_cliente=cli_cedula left join empleado on cli_cobrador=emp_nro where to_timestamp(pven_fecha,'dd/mm/yyyy') between to_timestamp('"+txtFechainicial.getText()+"','dd/mm/yyyy') and to_timestamp('"+txtFechafinal.getText()+"','dd/mm/yyyy') AND pven_moneda = "+ temp[0];        
       
            // Each ticked filter takes the number before " - " in its combo's selected item;
            // Integer.parseInt throws on anything else, and an empty combo yields a null item that
            // fails at split, both ending in the catch below.
            if(chkCobrador.isSelected()){
                String cod = cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
                String[] tem = new String[2];
                tem = cod.split(" - ");
                sql = sql.concat(" and cli_cobrador="+Integer.parseInt(tem[0]));
            }
            if(chkVendedor.isSelected()){
                String cod = cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                String[] tem = new String[2];
                tem = cod.split(" - ");
                // The seller, collector and zone filters match the client's assigned cli_vendedor,
                // cli_cobrador and cli_zona, not columns of the payment itself.
                sql = sql.concat(" and cli_vendedor="+Integer.parseInt(tem[0]));
            }
            if(chkZona.isSelected()){
                String cod = cmbZona.getItemAt(cmbZona.getSelectedIndex());
                String[] tem = new String[2];
                tem = cod.split(" - ");
                sql = sql.concat(" and cli_zona="+Integer.parseInt(tem[0]));
            }
            // The type buttons restrict pven_tipventa: AMBOS allows 3, 4, 5 and 11, CUOTA only 4,
            // PAGO PARCIAL 5 or 3.
            if(rbAmbos.isSelected()){
                sql = sql.concat(" and (pven_tipventa=4 or pven_tipventa=5 or pven_tipventa=3 or pven_tipventa=11) ");
            }
            if(rbCuota.isSelected()){
                sql = sql.concat(" and pven_tipventa=4 ");
            }
            if(rbEntrega.isSelected()){
                sql = sql.concat(" and (pven_tipventa=5 or pven_tipventa=3) ");
            }
            // ANULADO repeats the AMBOS type list and requires pven_borrado = 1; every other
            // choice adds pven_borrado = 0, so deleted payments appear only under ANULADO.
            if(rbAnulado.isSelected()){
                sql = sql.concat(" and pven_borrado = 1 and (pven_tipventa=4 or pven_tipventa=5 or pven_tipventa=3 or pven_tipventa=11)");    
            }else{
                sql = sql.concat(" and pven_borrado = 0 ");
            }
             // Ordering by pven_nro gives the table, the report list and the printout the same row
             // order.
             sql = sql.concat(" order by pven_nro");
            // The complete query text is written to standard output before it runs.
            System.out.println(sql);
              DB.executeSQLQuery(sql);
           
            while(DB.resultset.next())
            {
                // Type 3 gets no label here, so its TIPO OP. cell stays empty; 4, 5 and 11 each
                // get one of the labels below.
                String tipo= "";
                if(DB.resultset.getInt("pven_tipventa") == 4 ){
                    tipo = "Cob. Cuota";
                }
                if(DB.resultset.getInt("pven_tipventa") == 5 ){
                    tipo = "Pag. Par. Cuo.";
                }
                if(DB.resultset.getInt("pven_tipventa") == 11 ){
                    tipo = "Pag. Por Liq.";
                }
                // Net amount: type 3 subtracts pven_vuelto from pven_montorgs, every other type
                // subtracts pven_exoneracion; e.g. 150000 with 10000 in pven_vuelto on type 3 nets
                // 140000.
                double totalop = 0;
                if(DB.resultset.getInt("pven_tipventa") == 3){
                    totalop = DB.resultset.getDouble("pven_montorgs")-DB.resultset.getDouble("pven_vuelto");    
                }else{
                    totalop = DB.resultset.getDouble("pven_montorgs")-DB.resultset.getDouble("pven_exoneracion");
                }
               
                // descuenta el gasto de cobranza: porcentaje incluido en el monto o monto fijo
                if(chkGastoscobranza.isSelected() && DB.resultset.getInt("cli_cobrador") > 1){
                    // With tipIcobro 0 the fee is divided out: 110000 with getIntcobrador 10 gives
                    // 100*110000/110 = 100000. Otherwise the fixed getMontocobrador is subtracted,
                    // e.g. 110000 - 5000 = 105000. Rows whose cli_cobrador is 1 or lower keep the
                    // full amount, as do null values, because getInt returns 0 for SQL NULL.
                    if(inte.getTipIcobro() == 0){
                        double monto = totalop;
                        totalop = ((100*monto)/(100+inte.getIntcobrador()));
                    }else{
                        totalop = totalop - inte.getMontocobrador();
                    }
                }
                
                
          // The seven values follow the column titles from tabPopular: date text, "SURNAME ,NAME"
          // of the client, net amount through ut.cambDecimal, pven_nrosuboperacion through
          // ut.redondeoCompleto, "numced - SURNAME ,NAME" of the collector, type label and receipt
          // number.
          String[] dat = {DB.resultset.getString("pven_fecha"),
              ut.trim(DB.resultset.getString("cli_apelli")).toUpperCase()+" ,"+ ut.trim(DB.resultset.getString("cli_nombre")).toUpperCase(),
              ut.cambDecimal(totalop),
              ut.redondeoCompleto(DB.resultset.getDouble("pven_nrosuboperacion")),
              ut.trim(DB.resultset.getString("emp_numced")) +" - "+ut.trim(DB.resultset.getString("emp_apelli")).toUpperCase() + " ," + ut.trim(DB.resultset.getString("emp_nombre")).toUpperCase(), tipo, DB.resultset.getString("pven_nrorecibo")};
          modelo.addRow(dat);
          // para el reporte solo se guarda la cedula del cobrador
          String sp =dat[4];
          // Column 4 is split on " - " and only its first part kept for the report list, so "123 -
          // SURNAME ,NAME" becomes "123".
          String[] tem = new String[2];
                tem = sp.split(" - ");
                dat[4] = tem[0];
          listacuot.add(dat);
          // The total adds the net amount after any fee deduction, the same value shown in the
          // MONTO column.
          this.total += totalop;
                
            }
             // The label is written only after the whole loop completes; if an exception
             // interrupts the loop it keeps its previous text.
             lbTotal.setText(ut.cambDecimal(total));
        
        }
        catch(Exception e){
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!"+e.getMessage());
            e.printStackTrace();
        }
        finally{
            // The connection is closed after success and failure alike.
            DB.desconecta();
        }
    }

    /**
     * Agrega las zonas al combo box
     */
    private void addItemZona(int cod){
        // With cod > 0 the zone whose code equals cod is selected, and index stays 0 when none
        // matches, so the first zone is selected; with cod 0 or less the list is only loaded.
        // Items read "code - description", which busCuota splits on " - ".
        cmbZona.removeAllItems();
        if(cod > 0){
            List<ZonaVO> lista = DAOZona.listar();
            int i, index = 0;
            for(i=0; i<lista.size(); i++){
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo()+" - "+c.getZon_descri());
                if(cod == c.getCodigo())
                    index = i;
            }
            cmbZona.setSelectedIndex(index);
        }else{
            List<ZonaVO> lista = DAOZona.listar();
            for(int i=0; i<lista.size(); i++){
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo()+" - "+c.getZon_descri());
            }
        }
    }
    
    /**
     * Agrega los vendedores al combo box
     */
    private void addItemVendedor(int cod){
        cmbVendedor.removeAllItems();
        // The code is stored in a fresh EmpleadoVO and tested there; a positive code selects the
        // matching employee from listaEmpl, falling back to index 0, otherwise all are added
        // without an explicit selection. Items read "code - surname, name" for busCuota's split.
        EmpleadoVO empleado= new EmpleadoVO();
        if(cod >0){
        empleado.setCodigo(cod);}
        if(empleado.getCodigo() > 0){
           
            List<EmpleadoVO> lista=  DAOEmpleado.listaEmpl();
            int i, index=0;
            for( i=0; i<lista.size();i++ ){
                EmpleadoVO v = lista.get(i);
                cmbVendedor.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
                if(empleado.getCodigo() == v.getCodigo()){
                    index = i;
                }
                
            }
            cmbVendedor.setSelectedIndex(index);
            
        }else{
            List<EmpleadoVO> lista=  DAOEmpleado.listaEmpl();
            for(int c=0; c<lista.size(); c++){
                EmpleadoVO v = lista.get(c);
                cmbVendedor.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
                
            }
            
        }
    }
    
    /**
     * Agrega los cobradores al combo box
     */
     private void addItemCobrador(int cod){
        cmbCobrador.removeAllItems();
        // Works like addItemVendedor but reads DAOEmpleado.ListCobrador, so this combo's employees
        // come from a different DAO call than the seller combo's.
        EmpleadoVO empleado= new EmpleadoVO();
        if(cod >0){
        empleado.setCodigo(cod);
        }
        if(empleado.getCodigo() > 0){
            List<EmpleadoVO> lista=  DAOEmpleado.ListCobrador();
            int i,index=0;
            for( i=0; i<lista.size();i++ ){
                EmpleadoVO v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
                if(empleado.getCodigo() == v.getCodigo()){
                    index = i;
                }
                
            }
            cmbCobrador.setSelectedIndex(index);
            
       }else{
            List<EmpleadoVO> lista=  DAOEmpleado.ListCobrador();
            for(int c=0; c<lista.size(); c++){
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
            
            }
        
        }
    }
    
     /**
      * Looks up a credit sale's balance through DB1 rather than DB. numero 4 or 5 treats credito
      * as venc_nro, any other value as venc_numventa, and both skip rows with venc_borrado set.
      * With several matches the last row's saldo is kept; with none, the returned VentacredVO has
      * no saldo set. On an error a dialog is shown and null is returned.
      */
     public static VentacredVO BuscaCon(int credito, int numero) {
        try {
            DB1.conecta();
            VentacredVO venc = new VentacredVO();
            String listar = "";
            if(numero == 4 || numero == 5){
                listar = "select venc_saldo from ventacre where venc_nro=" + credito+" and venc_borrado = 0";
            }else{
                listar = "select venc_saldo from ventacre where venc_numventa=" + credito+" and venc_borrado = 0";
            }

            DB1.executeSQLQuery(listar);
            
            while (DB1.resultset.next()) {
                venc.setSaldo(DB1.resultset.getDouble("venc_saldo"));
            }
            
            return venc;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar creditos de cliente!!!! " + e);
            return null;
        } finally {
            DB1.desconecta();

        }
    }
    
    
}
