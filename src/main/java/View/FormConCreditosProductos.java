/*
 * Lists the payments stored in the pagoventa table between two typed dates. It shows them in a
 * table with a running total and can pass the same rows to reportliscobranzas for printing. The
 * constructor builds the widgets, installs the table model and renderer, fills the zone, collector
 * and seller combos, and puts today's date in both date fields. busCuota builds one SQL query from
 * the dates, the filter widgets and an optional chosen client, then refills both the table model
 * and the list kept for printing. A client comes either from a cedula typed and confirmed with
 * Enter, which also runs the search, or from the finder dialog through buscaCliente. F2, F3 and F4
 * act as shortcuts for search, finder and print.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.InterfaceClientes;
import Util.TableModel;
import Util.reportliscobranzas;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.DB;
import jdbc.DB1;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The field initializers further down (modelo, inte, ut) run before the constructor body, so all
 * three already exist when initComponents, tabPopular and the search use them.
 */
public class FormConCreditosProductos extends JDialog implements InterfaceClientes{
    /**
     * Order matters: initComponents must create every widget before tabPopular swaps in modelo and
     * before the combos and date fields are filled. Passing 0 to the addItem methods fills the
     * combos without choosing an entry. Hiding pn1 keeps AMBOS selected and every filter checkbox
     * clear, because nothing else in this class changes them.
     */
    public FormConCreditosProductos(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        addItemZona(0);
        addItemCobrador(0);
        addItemVendedor(0);
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        pn1.setVisible(false);
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonGroup bgTipo;
    private JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnVercli;
    private JCheckBox chkCobrador;
    private JCheckBox chkGastoscobranza;
    private JCheckBox chkVendedor;
    private JCheckBox chkZona;
    private JComboBox cmbCobrador;
    private JComboBox cmbVendedor;
    private JComboBox cmbZona;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JLabel lbTotal;
    /**
     * Holds the type radios, the zone, collector and seller filters and the fee checkbox; busCuota
     * reads them whether or not the panel is visible.
     */
    private JPanel pn1;
    private JRadioButton rbAmbos;
    private JRadioButton rbCuota;
    private JRadioButton rbEntrega;
    private JTable table;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {

        bgTipo = new ButtonGroup();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        jLabel2 = new JLabel();
        // Each date field has its own mask. If creating one fails, the fields are left unset.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new JFormattedTextField(mascara);
            txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
        } catch (Exception e) {
        }
        jLabel3 = new JLabel();
        btnBuscar = new JButton();
        pn1 = new JPanel();
        rbAmbos = new JRadioButton();
        rbCuota = new JRadioButton();
        rbEntrega = new JRadioButton();
        jSeparator1 = new JSeparator();
        chkZona = new JCheckBox();
        chkCobrador = new JCheckBox();
        chkVendedor = new JCheckBox();
        cmbZona = new JComboBox();
        cmbCobrador = new JComboBox();
        cmbVendedor = new JComboBox();
        chkGastoscobranza = new JCheckBox();
        btnImprimir = new JButton();
        jLabel29 = new JLabel();
        txtCodCliente = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        jLabel30 = new JLabel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        lbTotal = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CORANZAS - ACME COMERCIAL COPYRIGHT");
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        // Placeholder model only; tabPopular replaces it with modelo during construction.
        table.setModel(new DefaultTableModel(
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

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 110, 930, 260));

        jLabel2.setText("DESDE");
        jPanel1.add(jLabel2, new AbsoluteConstraints(20, 0, -1, 20));

        txtFechainicial.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechainicial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new AbsoluteConstraints(20, 20, 123, 20));

        txtFechafinal.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechafinal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new AbsoluteConstraints(170, 20, 119, 20));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new AbsoluteConstraints(170, 0, -1, -1));

        btnBuscar.setText("F2  Procesar");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new AbsoluteConstraints(460, 70, 130, 20));

        pn1.setBorder(BorderFactory.createTitledBorder("TIPO"));
        pn1.setLayout(new AbsoluteLayout());

        bgTipo.add(rbAmbos);
        rbAmbos.setSelected(true);
        rbAmbos.setText("AMBOS");
        pn1.add(rbAmbos, new AbsoluteConstraints(20, 20, -1, -1));

        bgTipo.add(rbCuota);
        rbCuota.setText("CUOTA");
        pn1.add(rbCuota, new AbsoluteConstraints(20, 50, -1, -1));

        bgTipo.add(rbEntrega);
        rbEntrega.setText("PAGO PARCIAL");
        pn1.add(rbEntrega, new AbsoluteConstraints(20, 80, -1, -1));

        jSeparator1.setOrientation(SwingConstants.VERTICAL);
        pn1.add(jSeparator1, new AbsoluteConstraints(230, 10, 20, 90));

        chkZona.setText("ZONA");
        pn1.add(chkZona, new AbsoluteConstraints(250, 20, -1, 20));

        chkCobrador.setText("COBRADOR");
        pn1.add(chkCobrador, new AbsoluteConstraints(250, 50, -1, 20));

        chkVendedor.setText("VENDEDOR");
        pn1.add(chkVendedor, new AbsoluteConstraints(250, 80, -1, -1));

        pn1.add(cmbZona, new AbsoluteConstraints(380, 20, 150, 20));

        pn1.add(cmbCobrador, new AbsoluteConstraints(380, 50, 150, 20));

        pn1.add(cmbVendedor, new AbsoluteConstraints(380, 80, 150, 20));

        chkGastoscobranza.setText("SIN GASTOS COBRANZA");
        pn1.add(chkGastoscobranza, new AbsoluteConstraints(600, 20, 190, -1));

        jPanel1.add(pn1, new AbsoluteConstraints(850, 10, 80, 40));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new AbsoluteConstraints(300, 20, 120, 20));

        jLabel29.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel29.setText("CODIGO DEL CLIENTE");
        jPanel1.add(jLabel29, new AbsoluteConstraints(10, 50, -1, -1));

        txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
        // "0" means no client; the Enter handler treats any run of zeros the same as a blank
        // field.
        txtCodCliente.setText("0");
        // Selecting all on focus lets a newly typed code replace the old one instead of being
        // appended to it.
        txtCodCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new AbsoluteConstraints(10, 70, 80, -1));

        btnVercli.setFont(new Font("Tahoma", Font.PLAIN, 10));
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        jPanel1.add(btnVercli, new AbsoluteConstraints(110, 70, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new AbsoluteConstraints(190, 70, 250, -1));

        jLabel30.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new AbsoluteConstraints(250, 50, 120, -1));

        getContentPane().add(jPanel1, new AbsoluteConstraints(21, 2, 950, 380));

        jPanel2.setLayout(new AbsoluteLayout());

        jLabel1.setText("TOTAL");
        jPanel2.add(jLabel1, new AbsoluteConstraints(660, 0, -1, -1));

        lbTotal.setBackground(new Color(134, 176, 203));
        lbTotal.setFont(new Font("Ubuntu", Font.PLAIN, 18));
        lbTotal.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        jPanel2.add(lbTotal, new AbsoluteConstraints(740, 0, 200, 30));

        getContentPane().add(jPanel2, new AbsoluteConstraints(20, 380, 940, 40));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 995 by 466 window; on a 1920 by 1080 screen it starts at x=(1920-995)/2=462
        // and y=(1080-466)/2=307.
        setBounds((screenSize.width-995)/2, (screenSize.height-466)/2, 995, 466);
    }    
    
    /**
     * Enter walks focus from start date to end date to client code; botonGen runs after that check
     * so the F-keys also work from this field.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
         if(evt.getKeyCode() == KeyEvent.VK_ENTER)
            txtFechafinal.requestFocus();
         botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed

        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
           txtCodCliente.requestFocus();
        botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    private void btnBuscarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        busCuota();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnBuscarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
        botonGen(evt);
        // botonGen has already handled any F-key, so both F2 and Enter start the search from this
        // button.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
           btnBuscar.doClick();
    }//GEN-LAST:event_btnBuscarKeyPressed

    private void btnImprimirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Printing does nothing on an empty table. In this class only busCuota adds rows, so a
        // non-empty table also means listacuot and total come from that search.
        if(modelo.getRowCount()>0){
            reportliscobranzas r = new reportliscobranzas();
            r.runReport(txtFechainicial.getText(), txtFechafinal.getText(), listacuot,ut.cambDecimal(total));
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void txtCodClienteFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            
            // An empty code or one of zeros asks for a code and resets the field to "0". A cedula
            // may hold letters.
            if(!txtCodCliente.getText().equals("") && !txtCodCliente.getText().trim().matches("0*")){
                // The lookup result replaces cliente; a positive code is the sign that a client
                // was found.
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if(cliente.getCodigo()>0){
                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
                    // Locks the found client in place; nothing in this class enables the field
                    // again.
                    txtCodCliente.setEnabled(false);
                    // Runs busCuota at once, now filtered by the found client.
                    btnBuscar.doClick();
                }else{
                    // On a miss, cliente still holds the returned object, whose code is not
                    // positive, so busCuota adds no client filter.
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }else{
                // A null parent makes the message appear centred on the screen rather than over
                // the dialog.
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        // Each typed key event passes through ut.Alfanumerico before the field takes the
        // character.
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void btnVercliActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
         // The finder is modal, so show() blocks until it closes; it gets this dialog as owner and
         // origin 1.
         buscacli = new DlgBuscadorCiente(this,true,"Busca Clientes");
         buscacli.setOrigen(1);
         buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    /**
    * @param args the command line arguments
    */
   public static void main(String args[]) {
       /* Create and display the form */
       EventQueue.invokeLater(new Runnable() {
           public void run() {
               // Standalone launch: the dialog has no parent, and closing it ends the JVM.
               FormConCreditosProductos dialog = new FormConCreditosProductos(null, true);
               dialog.addWindowListener(new WindowAdapter() {
                   @Override
                   public void windowClosing(WindowEvent e) {
                       System.exit(0);
                   }
               });
               dialog.setVisible(true);
           }
       });
   }
    private TableModel modelo = new TableModel();    
    private InteresVO inte = DAOInteres.buscaInt();  
    private double total;
    private List<String[]> listacuot;
    private utGen ut = new utGen();
    private DlgBuscadorCiente buscacli;
    private ClienteVO cliente;
    /**
     * setDataVector with null data leaves seven headers and no rows. Widths are set for the first
     * six columns only, so the seventh keeps its default width. The renderer is registered for
     * Object.class, so it paints every column the model reports as Object.
     */
    private void tabPopular() {
        table.setModel(modelo);
        
        String[] col={"","CODIGO","DETALLE","COSTO","PAD","FECHA","SALDO"};
        modelo.setDataVector(null, col);
        table.getColumnModel().getColumn(0).setPreferredWidth(130);
        table.getColumnModel().getColumn(1).setPreferredWidth(80);
        table.getColumnModel().getColumn(2).setPreferredWidth(80);
        table.getColumnModel().getColumn(3).setPreferredWidth(80);
        table.getColumnModel().getColumn(4).setPreferredWidth(80);
        table.getColumnModel().getColumn(5).setPreferredWidth(80);
        
        table.setDefaultRenderer(Object.class, new Render());
    }
    
    /**
     * doClick fires the button's action listeners, so each shortcut behaves exactly like a click:
     * F2 searches, F3 opens the finder, F4 prints. Other keys pass through untouched.
     */
    private void botonGen(KeyEvent e) {
        switch (e.getKeyCode()) {
            case KeyEvent.VK_F2:
                btnBuscar.doClick();
                break;
            case KeyEvent.VK_F3:
                btnVercli.doClick();
                break;
            case KeyEvent.VK_F4:
                btnImprimir.doClick();
                break;
        }
    }
     private void busCuota() {
        total=0;
        // Removing from the last index down keeps the remaining indices valid; with three rows it
        // removes 2, then 1, then 0.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        } 
        
        // A new list on every call keeps rows from an earlier search out of the report.
        listacuot = new ArrayList<String[]>();
        try {
            // The connection is closed in the finally block whether the search succeeds or fails.
            DB.conecta();
            // Dates are parsed with dd/mm/yyyy on both sides, and BETWEEN includes both bounds.
            // Rows whose pven_borrado is not 0 are left out. The left joins keep a payment even
            // when its client or collector row is missing.
            String sql = "select pven_tipventa,pven_cliente, pven_fecha, pven_montorgs, pven_vuelto, pven_numventa, pven_nrosuboperacion, cli_nombre, cli_apelli, cli_sal, emp_nombre, emp_apelli, emp_numced,cli_cedula, cli_cobrador, pven_nrorecibo from pagoventa "
                    +"left join clientes on pven_cliente=cli_cedula "
                    +"left join empleado on cli_cobrador=emp_nro "
                    +"where to_timestamp(pven_fecha,'dd/mm/yyyy') between "
                    + "to_timestamp('" + txtFechainicial.getText() + "','dd/mm/yyyy')"
                    + " and to_timestamp('" + txtFechafinal.getText() + "','dd/mm/yyyy')"
                    + " and pven_borrado = 0 " ;
                    // Combo entries read "code - name", so splitting on " - " and parsing the
                    // first part gives the code. For example, "12 - ..." adds cli_cobrador=12.
                    // Every chosen filter is joined with AND.
                    if(chkCobrador.isSelected()){
                        String cod = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
                        String[] tem = cod.split( " - " );
                        sql = sql.concat(" and cli_cobrador="+Integer.parseInt(tem[0])+"");
                    }
                    if(chkVendedor.isSelected()){
                        String cod = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                        String[] tem = cod.split( " - " );
                        sql = sql.concat(" and cli_vendedor="+Integer.parseInt(tem[0])+"");
                    }
                    if(chkZona.isSelected()){
                        String cod = (String) cmbZona.getItemAt(cmbZona.getSelectedIndex());
                        String[] tem = cod.split( " - " );
                        sql = sql.concat(" and cli_zona="+Integer.parseInt(tem[0])+"");
                    }
                    // bgTipo allows only one radio at a time. AMBOS takes types 4, 5, 3 and 11,
                    // CUOTA takes only 4, and PAGO PARCIAL takes 5 and 3, so type 11 appears only
                    // under AMBOS.
                    if (rbAmbos.isSelected()) {
                        sql = sql.concat(" and (pven_tipventa=4 or pven_tipventa=5 or pven_tipventa=3 or pven_tipventa=11) ");
                    }
                    if (rbCuota.isSelected()) {
                        sql = sql.concat(" and pven_tipventa=4 ");
                    }
                    if (rbEntrega.isSelected()) {
                        sql = sql.concat(" and (pven_tipventa=5 or pven_tipventa=3) ");
                    }
                    // The chosen client (F3 or Enter on the code), as FormConCreditosConCobros filters.
                    boolean filtraCliente = cliente != null && cliente.getCodigo() > 0;
                    if (filtraCliente) {
                        // Both sides are compared trimmed, so padding in the stored column or in
                        // the cedula does not prevent a match.
                        sql = sql.concat(" and trim(pven_cliente) = ?");
                    }
                    // pven_nro sets the row order in both the table and the report.
                    sql = sql.concat(" order by pven_nro");
            DB.executeSqlPs(sql);
            // The statement has its single placeholder, index 1, only when filtraCliente is true,
            // so binding must follow the same test.
            if (filtraCliente) {
                DB.stmt.setString(1, ut.trim(cliente.getCedula()));
            }
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // Types 4, 5 and 11 get a label; type 3 keeps an empty one.
                String tipo="";
                if(DB.resultset.getInt("pven_tipventa")==4){
                    tipo="Cob. Cuota";
                }
                if(DB.resultset.getInt("pven_tipventa")==5){
                    tipo="Pag. Par. Cuo.";
                }
                if(DB.resultset.getInt("pven_tipventa")==11){
                    tipo="Pag. Por Liq.";
                }
                double totalop = 0;
                // Type 3 amounts are taken net of change: 50000 paid with 5000 change counts as
                // 45000. Every other type uses pven_montorgs as stored.
                if(DB.resultset.getInt("pven_tipventa")==3){
                    totalop = DB.resultset.getDouble("pven_montorgs")-DB.resultset.getDouble("pven_vuelto");
                }else{
                    totalop = DB.resultset.getDouble("pven_montorgs");
                }
                // Strip the collector's fee (percentage or fixed amount) from the payment
                if(chkGastoscobranza.isSelected() && DB.resultset.getInt("cli_cobrador")>1){
                    if(inte.getTipIcobro()==0){
                        double monto=totalop;
                        totalop = (monto*100/(100+inte.getIntcobrador()));
                    }else{
                        totalop -= inte.getMontocobrador();
                    }
                }
                // The row keeps the layout date, client, amount, sub-operation, collector, type
                // label and receipt number, as reportliscobranzas reads them. The amount is
                // formatted for display, while the total adds up the unformatted value.
                String[] dat = {DB.resultset.getString("pven_fecha"), 
                    ut.trim(DB.resultset.getString("cli_apelli")).toUpperCase()
                    + " ," + ut.trim(DB.resultset.getString("cli_nombre")).toUpperCase(),
                    ut.cambDecimal(totalop), 
                    ut.redondeoCompleto(DB.resultset.getDouble("pven_nrosuboperacion")),
                    ut.trim(DB.resultset.getString("emp_numced"))
                    + " - " + ut.trim(DB.resultset.getString("emp_apelli")).toUpperCase()
                    + " ," + ut.trim(DB.resultset.getString("emp_nombre")).toUpperCase(),
                    tipo, DB.resultset.getString("pven_nrorecibo")};
                // The table receives the array before its collector entry is shortened below.
                modelo.addRow(dat);  
                // the report only gets the collector's ID number
                String sp = dat[4];
                // The collector text always contains " - ", so the first part is the ID number:
                // "4567 - ..." becomes "4567".
                String[] tem = sp.split( " - " );
                dat[4]=tem[0];
                listacuot.add(dat);
                // The total adds the amount after any fee was removed, the same value shown in the
                // amount column.
                total += totalop;
            }
            // Reached only after the loop ends. After an exception lbTotal keeps its previous
            // text, while the table keeps the rows added before the failure.
            lbTotal.setText(ut.cambDecimal(total));
            
        } catch (Exception e) {
            // Any failure, such as an SQL error or a combo code that does not parse, lands here
            // with its message appended.
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
     /**
      * With a positive cod, the entry with that zone code is selected, or the first entry when
      * none matches. Otherwise the combo is only filled. Entries use the "code - description" form
      * that busCuota splits.
      */
     private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        if (cod > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
            }
        }
    }
     
     /**
      * cod reaches the test through an EmpleadoVO, and only a positive value selects a matching
      * entry. Entries read "code - apellido, nombre" with both names trimmed, and busCuota splits
      * on " - " to recover the code.
      */
     private void addItemVendedor(int cod) {
        cmbVendedor.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbVendedor.setSelectedIndex(index);
        } else{
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }
    }
      
     
     /**
      * Same as the seller combo but filled from DAOEmpleado.ListCobrador. Its codes are compared
      * against cli_cobrador in busCuota.
      */
     private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else{
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }
    }
    
   /**
    * Static and uses the DB1 connection rather than DB. When several rows match, the last one's
    * saldo wins; with none, the VentacredVO comes back with its saldo unset. On error a message is
    * shown and null is returned, so callers must handle null.
    */
   public static VentacredVO BuscaCon(int credito, int numero) {
       try {
           DB1.conecta();
            VentacredVO venc = new VentacredVO();
            String listar = "";
            // types 4 and 5 refer to the credit row itself, others to the sale
            if(numero==4 || numero==5)
                listar = "select venc_saldo from ventacre where venc_nro=" + credito+" and venc_borrado = 0";
            else
                listar = "select venc_saldo from ventacre where venc_numventa=" + credito+" and venc_borrado = 0";
            DB1.executeSQLQuery(listar);
            while(DB1.resultset.next()){
                venc.setSaldo(DB1.resultset.getDouble("venc_saldo"));
            }
            return venc;
       } catch (Exception e) {
           JOptionPane.showMessageDialog(null,"Error al buscar creditos de cliente!!!! "+e);
           return null;
       }finally{
           DB1.desconecta();
       }
    }
        /**
         * An inner class, so it can use the outer ut. It styles each cell from columns 0 and 6 of
         * its row.
         */
        public class Render extends DefaultTableCellRenderer {

        private String valor;
        private int colum;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // One renderer component paints every cell, so colours and alignment are reset on each
            // call; otherwise a previous cell's style would carry over.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setBackground(Color.white);
            setForeground(Color.black);
            table.setSelectionBackground(Color.black);
            setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
            try {                
                // The cast throws ClassCastException if column 0 holds a non-String value. The
                // catch then leaves the default white and black style.
                String num = (String) table.getValueAt(row, 0);
                // String.valueOf turns null into "null", so only real empty strings in both
                // columns 0 and 6 give the yellow italic style.
                if (String.valueOf(table.getValueAt(row, 0)).equals("")
                        && String.valueOf(table.getValueAt(row, 6)).equals("")) {
                    setBackground(Color.yellow);
                    setForeground(Color.black);
                    Font n = new Font("", Font.ITALIC, 12);
                    setFont(n);
                }
                // Bold applies when column 0 has text and column 6 is empty, or when column 0
                // trims to "TOTAL".
                if ((String.valueOf(table.getValueAt(row, 0)).length() > 0
                        && String.valueOf(table.getValueAt(row, 6)).equals(""))
                        || ut.trim(String.valueOf(table.getValueAt(row, 0))).equals("TOTAL")) {
                    
                    setForeground(Color.black);
                    Font n = new Font("", Font.BOLD, 12);
                    setFont(n);
                }
                // Set last so that selected cells show gray even over the yellow style.
                if (isSelected) {
                    setBackground(Color.LIGHT_GRAY);
                }
            } catch (Exception e) {
            }
            return this;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setColum(int colum) {
            this.colum = colum;
        }

        /**
         * Drops dots as thousands separators and turns the comma into a decimal point before
         * parsing: "1.234,56" becomes "1234.56" and returns true, while "abc" returns false.
         */
        private boolean cambNumero(String numero) {
            String fnumero = numero.replace(".", "").replace(",", ".");
            try {
                Double.parseDouble(fnumero);
                return true;
            } catch (NumberFormatException nfe) {
                return false;
            }
        }
    }     

    @Override
    public void buscaCliente(String codigo) {
        // The client chosen in the finder, as FormConCreditosConCobros takes it.
        txtCodCliente.setText(codigo);
        // Unlike the Enter handler, this neither disables the field nor runs the search. A blank
        // or all-zero code, or a miss, sets cliente to null, so the next search drops the client
        // filter.
        if (!txtCodCliente.getText().equals("") && !txtCodCliente.getText().trim().matches("0*")) {
            cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            } else {
                txtCliNombre.setText("");
                JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                cliente = null;
            }
        } else {
            cliente = null;
        }
    }
}
