/*
 * Shows, for one client or for all clients, each credit's instalments and the payments recorded
 * against them, with running balances, per-credit totals and grand totals, and can print the same
 * data. The constructor installs the shared table model and its seven-column layout before
 * anything else. The Process button, F2 or Enter on a found client runs busPagoxCuotaxCredito.
 * That method clears and refills the table and rebuilds listacuot, the separate row list that the
 * Print button hands to the report. The cliente field holds the client filter: null or a
 * non-positive code means every client.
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
import Util.ReportConCreditoPagado;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.Conexion;

/**
 * Implementing InterfaceClientes gives other code the buscaCliente entry point for setting the
 * client filter from outside the dialog.
 */
public class FormConCreditosConCobrosAnterior extends javax.swing.JDialog implements InterfaceClientes{

    /** Creates new form FormConCreditosConCobrosAnterior */
    public FormConCreditosConCobrosAnterior(java.awt.Frame parent, boolean modal) {        
        super(parent, modal);
        initComponents();
        // This must run before any search, because the search adds seven-field rows to this model
        // and Render reads columns 0 and 6 of every row.
        tabPopular();
        // A code of 0 makes each combo list every zone, collector or seller without forcing a
        // selection.
        addItemZona(0); addItemCobrador(0); addItemVendedor(0);
        // Both range fields start at today's date; the credit search does not read them.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        // The filter panel stays hidden, and none of its radio buttons, check boxes or combos feed
        // the query.
        pn1.setVisible(false);
    }

    private void initComponents() {

        bgTipo = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        btnBuscar = new javax.swing.JButton();
        pn1 = new javax.swing.JPanel();
        rbAmbos = new javax.swing.JRadioButton();
        rbCuota = new javax.swing.JRadioButton();
        rbEntrega = new javax.swing.JRadioButton();
        jSeparator1 = new javax.swing.JSeparator();        
        chkZona = new javax.swing.JCheckBox();
        chkCobrador = new javax.swing.JCheckBox();
        chkVendedor = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox<String>();
        cmbCobrador = new javax.swing.JComboBox<String>();
        cmbVendedor = new javax.swing.JComboBox<String>();
        chkGastoscobranza = new javax.swing.JCheckBox();        
        jLabel2 = new javax.swing.JLabel();
        // MaskFormatter's constructor declares ParseException, which is why this whole group of
        // constructions sits inside the try.
        try {
            // Each # in the mask accepts one digit and the slashes are fixed, so the field only
            // takes input in the dd/dd/dddd shape.
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("##/##/####"));
            jLabel3 = new javax.swing.JLabel();
            btnImprimir = new javax.swing.JButton();
            jLabel29 = new javax.swing.JLabel();
            txtCodCliente = new javax.swing.JTextField();
            btnVercli = new javax.swing.JButton();
            txtCliNombre = new javax.swing.JTextField();
            jLabel30 = new javax.swing.JLabel();
            jPanel2 = new javax.swing.JPanel();
            jLabel1 = new javax.swing.JLabel();
            lbTotal = new javax.swing.JLabel();
            jLabel4 = new javax.swing.JLabel();
            lbTotentrega = new javax.swing.JLabel();
            jLabel5 = new javax.swing.JLabel();
            lbTotsaldo = new javax.swing.JLabel();

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setTitle("CORANZAS - EMPRESA EJEMPLO COPYRIGHT");
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // This placeholder model is replaced by the shared model in tabPopular, which the
            // constructor calls right after this method.
            table.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {{null, null, null, null},
                {null, null, null, null},{null, null, null, null},{null, null, null, null}},
                new String[] {"Title 1", "Title 2", "Title 3", "Title 4" }));
            table.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt){
                    tableMouseClicked(evt);
                }
            });
            table.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(KeyEvent evt){
                    tableKeyPressed(evt);
                }
            });
            jScrollPane1.setViewportView(table);

            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 930, 410));

            // The F2 prefix in the label matches the key that botonGen maps to this button.
            btnBuscar.setText("F2  Procesar");
            btnBuscar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnBuscarActionPerformed(evt);
                }
            });
            // With the button focused, Enter clicks it. Function keys reach it through botonGen.
            btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(KeyEvent evt){
                    btnBuscarKeyPressed(evt);
                }
            });
            jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 30, 130, 20));

            pn1.setBorder(javax.swing.BorderFactory.createTitledBorder("TIPO"));
            pn1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            bgTipo.add(rbAmbos);
            rbAmbos.setSelected(true);
            rbAmbos.setText("AMBOS");
            pn1.add(rbAmbos, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

            bgTipo.add(rbCuota);
            rbCuota.setText("CUOTA");
            pn1.add(rbCuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

            bgTipo.add(rbEntrega);
            rbEntrega.setText("PAGO PARCIAL");
            pn1.add(rbEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

            jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
            pn1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 10, 20, 90));

            chkZona.setText("ZONA");
            pn1.add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, -1, 20));

            chkCobrador.setText("COBRADOR");
            pn1.add(chkCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 50, -1, 20));

            chkVendedor.setText("VENDEDOR");
            pn1.add(chkVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 80, -1, -1));

            pn1.add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 20, 150, 20));

            pn1.add(cmbCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 50, 150, 20));

            pn1.add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 80, 150, 20));

            chkGastoscobranza.setText("SIN GASTOS COBRANZA");
            pn1.add(chkGastoscobranza, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 20, 190, -1));

            jLabel2.setText("DESDE");
            pn1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, -10, -1, 20));
        } catch (Exception e){}

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter(){
            public void keyPressed(KeyEvent evt){
                txtFechainicialKeyPressed(evt);
            }
        });
        pn1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 123, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter(){
            public void keyPressed(KeyEvent evt){
                txtFechafinalKeyPressed(evt);
            }
        });
        pn1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 119, -1));

        jLabel3.setText("HASTA");
        pn1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, -10, -1, -1));

        jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 10, 80, 40));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 30, 120, 20));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel29.setText("CODIGO DEL CLIENTE");
        jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));
        
        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" together with a null cliente is the "all clients" state. The Enter handler resets
        // the field to this value.
        txtCodCliente.setText("0");
        // All text is selected on focus, so a new code typed in replaces the old one.
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter(){
            public void focusGained(java.awt.event.FocusEvent evt){
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter(){
            public void keyPressed(KeyEvent evt){
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt){
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 80, -1));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt){
                btnVercliKeyPressed(evt);
            }
        });
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 30, 70, 20));

        // Read-only: only a successful lookup writes the client's name here.
        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 30, 250, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 10, 120, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(21, 2, 950, 480));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("TOTAL");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

        // A JLabel paints its background only when opaque, so setOpaque(true) is what makes this
        // colour visible. The same holds for the other two total labels.
        lbTotal.setBackground(new java.awt.Color(134, 176, 203));
        lbTotal.setFont(new java.awt.Font("Ubuntu", 0, 18));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        jPanel2.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 0, 200, 30));

        jLabel4.setText("TOTAL ENTREGADO");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 0, -1, -1));

        lbTotentrega.setBackground(new java.awt.Color(134, 176, 203));
        lbTotentrega.setFont(new java.awt.Font("Ubuntu", 0, 18));
        lbTotentrega.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotentrega.setOpaque(true);
        jPanel2.add(lbTotentrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 0, 200, 30));

        jLabel5.setText("TOTAL SALDO");
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 0, 70, 10));

        lbTotsaldo.setBackground(new java.awt.Color(134, 176, 203));
        lbTotsaldo.setFont(new java.awt.Font("Ubuntu", 0, 18));
        lbTotsaldo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotsaldo.setOpaque(true);
        jPanel2.add(lbTotsaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 0, 200, 30));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 490, 930, 40));

        // The dialog is centred for its fixed 995x583 size: on a 1920x1080 screen, x =
        // (1920-995)/2 = 462 and y = (1080-583)/2 = 248.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-995)/2, (screenSize.height-583)/2, 995, 583);
    }

    /**
     * Enter moves focus from start date to end date and then to the client code. Every key is also
     * passed to botonGen for F2/F3/F4.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){txtFechafinal.requestFocus();}
        botonGen(evt);
    }

    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){txtCodCliente.requestFocus();}
        botonGen(evt);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busPagoxCuotaxCredito();
    }

    /**
     * Function keys are handled first. Enter then runs the search through a click, so the action
     * listener stays the single entry point.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){btnBuscar.doClick();}
    }

    /**
     * Printing needs at least one table row. A search always rebuilds listacuot, so by then it is
     * non-null.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        if(modelo.getRowCount() > 0){
            ReportConCreditoPagado r = new ReportConCreditoPagado();
            String clientes = "TODOS";
            if(cliente != null && cliente.getCodigo() > 0){
                clientes = txtCliNombre.getText();
            }
            // Order of the header values: client label, grand credit total, total delivered, total
            // balance. The three totals are copied as formatted text from the labels.
            String[] datos = new String[4];
            datos[0] = clientes; datos[1] = lbTotal.getText(); datos[2] = lbTotentrega.getText();
            datos[3] = lbTotsaldo.getText();
            r.runReport(datos, listacuot); 
        }
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * Enter looks up the typed code as a cedula. A hit normalises the code, shows the name and
     * runs the search at once. A miss clears cliente, so the next search covers every client.
     */
    private void txtCodClienteKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Any code other than an empty one or one of zeros is looked up; a cedula may hold
            // letters.
            if(!txtCodCliente.getText().equals("") && !txtCodCliente.getText().trim().matches("0*")){
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                // A code above zero is how the lookup marks a found client.
                if(cliente.getCodigo() > 0){
                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
                    btnBuscar.doClick();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                    cliente = null;
                }
            } else {
                // The field goes back to "0" and cliente to null, which restores the all-clients
                // state.
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0"); txtCliNombre.setText(""); cliente = null;
            }
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * The search dialog is modal, so show() blocks until it closes; focus then goes to the Process
     * button, ready for Enter.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1); buscacli.show(); btnBuscar.requestFocus(); 
    }

    private void btnVercliKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void tableKeyPressed(KeyEvent evt) {        
    }

    /**
     * Both the cast and the parse sit inside the try, so a cell that is null, not a String or not
     * an integer is ignored silently.
     */
    private void tableMouseClicked(java.awt.event.MouseEvent evt) {
            // A double-click on a sale number (the NRO. VENTA column of the statement layout)
            // opens that sale's article list. Receipt, instalment and amount cells open nothing.
            if(evt.getClickCount() == 2 && table.getRowCount()>0){
                try {
                    // The value comes from the selected row and column, which the first click of
                    // the double-click has already set.
                    String cod = (String)table.getValueAt(table.getSelectedRow(), table.getSelectedColumn());
                    // The cell must be numeric and its column header must start with that prefix,
                    // so numbers in other columns never open the list.
                    if(ut.isNumero(cod) && table.getColumnName(table.getSelectedColumn()).startsWith("NRO. VENTA")){
                        FromListArticulos l = new FromListArticulos(this, true);
                        l.setNumventa(Integer.parseInt(cod));
                        l.show();
                    }
                }catch(Exception e){}
            }
    }

    /**
     * Stand-alone launcher: the dialog is built on the event thread, and closing it ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConCreditosConCobrosAnterior dialog = new FormConCreditosConCobrosAnterior(null, true);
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
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JCheckBox chkGastoscobranza;
    private javax.swing.JCheckBox chkVendedor;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbVendedor;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbTotentrega;
    private javax.swing.JLabel lbTotsaldo;
    private javax.swing.JPanel pn1;
    private javax.swing.JRadioButton rbAmbos;
    private javax.swing.JRadioButton rbCuota;
    private javax.swing.JRadioButton rbEntrega;
    private javax.swing.JTable table;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;

    /**
     * One model serves every table layout and every search. Rows are cleared by hand before each
     * refill.
     */
    private TableModel modelo = new TableModel();
    private InteresVO inte = DAOInteres.buscaInt();
    private double total;
    /**
     * Report rows: one 11-field entry per payment row of the last credit search, not one per table
     * row, so headers, separators and totals are left out.
     */
    private List<String[]> listacuot;
    private utGen ut = new utGen();
    private DlgBuscadorCiente buscacli;
    /**
     * Null, or the client returned by the last successful lookup. Searches filter by it only when
     * its code is above zero.
     */
    private ClienteVO cliente;

    /**
     * Seven columns: a blank header column for client, credit and TOTALES labels, then receipt,
     * instalment, amount, paid, payment date and balance. Render relies on column 6 being the
     * balance.
     */
    private void tabPopular(){
        table.setModel(modelo);
        String col[]={"","NRO. RECIBO","CUOTA NRO.","MONTO","ENTREGADO","F. PAGO","SALDO"};
        // setDataVector is called with no data rows and these headers, so the table starts empty
        // with this layout.
        modelo.setDataVector(null,col);
        // Only columns 0 to 5 get preferred widths; the balance column keeps the table's default
        // width.
        table.getColumnModel().getColumn(0).setPreferredWidth(130);
        table.getColumnModel().getColumn(1).setPreferredWidth(80);
        table.getColumnModel().getColumn(2).setPreferredWidth(80);
        table.getColumnModel().getColumn(3).setPreferredWidth(80);
        table.getColumnModel().getColumn(4).setPreferredWidth(80);
        table.getColumnModel().getColumn(5).setPreferredWidth(80);
        // The renderer is registered for Object, which covers cells whose column class resolves to
        // Object.
        table.setDefaultRenderer(Object.class, new Render());
    }

    /**
     * Six-column layout whose columns match the six-field rows that busPagoxCuotaNota builds:
     * date, sale number or PAGO, receipt, price, delivered and running balance.
     */
    private void tabPopular1(){
        table.setModel(modelo);
        String col[]={"FECHA","NRO. VENTA/ ARTICULO","NRO. RECIBO","PRECIO","ENTREGADO","SALDO"};
        modelo.setDataVector(null,col);
        table.getColumnModel().getColumn(0).setPreferredWidth(130);
        table.getColumnModel().getColumn(1).setPreferredWidth(80);
        table.getColumnModel().getColumn(2).setPreferredWidth(80);
        table.getColumnModel().getColumn(3).setPreferredWidth(80);
        table.getColumnModel().getColumn(4).setPreferredWidth(80);
        table.getColumnModel().getColumn(5).setPreferredWidth(80);
    }

    /**
     * One shared map from function keys to buttons, so F2, F3 and F4 work from every field whose
     * keyPressed handler calls it.
     */
    private void botonGen(KeyEvent e) {
        switch (e.getKeyCode()) {
            case KeyEvent.VK_F2: btnBuscar.doClick(); break;
            case KeyEvent.VK_F3: btnVercli.doClick(); break;
            case KeyEvent.VK_F4: btnImprimir.doClick(); break;
        }
    }

    /**
     * Items have the form "code - description". With cod > 0, the entry with that code is
     * selected; if none matches, index stays 0 and the first item is chosen.
     */
    private void addItemZona(int cod){
        cmbZona.removeAllItems();
        if(cod>0){
            List<ZonaVO> lista= DAOZona.listar(); int index=0;
            for(int i=0;i<lista.size();i++){
                ZonaVO c=lista.get(i);
                cmbZona.addItem(c.getCodigo()+" - "+c.getZon_descri());
                // Example: cod 3 with zone codes [1, 3, 5] leaves index = 1, the second item.
                if(cod==c.getCodigo()) index=i;
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista= DAOZona.listar();
            for(int i=0;i<lista.size();i++){
                ZonaVO c=lista.get(i);
                cmbZona.addItem(c.getCodigo()+" - "+c.getZon_descri());
            }
        }
    }

    /**
     * The seller list uses the same format and selection rule as the zone list, but its items read
     * "code - surname, name" with both parts trimmed.
     */
    private void addItemVendedor(int cod){
        cmbVendedor.removeAllItems();
        EmpleadoVO empleado=new EmpleadoVO();
        if(cod > 0){empleado.setCodigo(cod);}
        // The branch depends on the code stored in the fresh EmpleadoVO, which is set only when
        // cod > 0.
        if(empleado.getCodigo()>0){
            List<EmpleadoVO> lista= DAOEmpleado.listaEmpl(); int index=0;
            for(int i=0;i<lista.size();i++){
                EmpleadoVO v=lista.get(i);
                cmbVendedor.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
                if(empleado.getCodigo()==v.getCodigo()) index=i;
            }
            cmbVendedor.setSelectedIndex(index);
        }else{
            List<EmpleadoVO> lista= DAOEmpleado.listaEmpl();
            for(int c=0;c<lista.size();c++){
                EmpleadoVO v=lista.get(c);
                cmbVendedor.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
            }
        }
    }

    /**
     * Same pattern as the seller list, with the collector list from DAOEmpleado.ListCobrador as
     * its source.
     */
    private void addItemCobrador(int cod){
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado=new EmpleadoVO();
        if(cod > 0){empleado.setCodigo(cod);}
        if(empleado.getCodigo()>0){
            List<EmpleadoVO> lista= DAOEmpleado.ListCobrador(); int index=0;
            for(int i=0;i<lista.size();i++){
                EmpleadoVO v=lista.get(i);
                cmbCobrador.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
                if(empleado.getCodigo()==v.getCodigo()) index=i;
            }
            cmbCobrador.setSelectedIndex(index);
        }else{
            List<EmpleadoVO> lista= DAOEmpleado.ListCobrador();
            for(int c=0;c<lista.size();c++){
                EmpleadoVO v=lista.get(c);
                cmbCobrador.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
            }
        }
    }

    /**
     * Returns a VentacredVO holding only the balance of a credit that is not deleted. The result
     * is null after any error, and the error is shown in a dialog.
     */
    public static VentacredVO BuscaCon(int credito, int numero){
        try{
            jdbc.DB1.conecta();
            VentacredVO venc=new VentacredVO();
            String listar="";
            // For numero 4 or 5, credito is matched as the credit number (venc_nro); for any other
            // value it is matched as the sale number (venc_numventa).
            if(numero==4 || numero == 5){
                listar="select venc_saldo from ventacre where venc_nro="+credito+" and venc_borrado = 0";
            } else {
                listar="select venc_saldo from ventacre where venc_numventa="+credito+" and venc_borrado = 0";
            }
            jdbc.DB1.executeSQLQuery(listar);
            // When several rows match, the last one's balance is kept. When none match, the object
            // comes back with its default balance.
            while(jdbc.DB1.resultset.next()){
                venc.setSaldo(jdbc.DB1.resultset.getDouble("venc_saldo"));
            }
            return venc;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar creditos de cliente!!!! "+e);
            return null;
        } finally{jdbc.DB1.desconecta();}
    }

    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(codigo);
        if(!txtCodCliente.getText().equals("") && !txtCodCliente.getText().trim().matches("0*")){
            cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if(cliente.getCodigo() > 0){
                txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
            } else {
                txtCliNombre.setText("");
                JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                cliente = null;
            }
        } else {cliente = null;}
    }

    /**
     * Styles a row according to columns 0 and 6 of the seven-column layout: a blank separator row
     * (both empty) is yellow italic; client headers, credit headers and TOTALES rows are bold;
     * payment rows, with column 0 empty and a balance in column 6, keep the plain style.
     */
    public class Render extends DefaultTableCellRenderer {

        private String valor;
        private int colum;

        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column){
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus,row, column);
            // The colours are reset on every call, because the one renderer instance is reused for
            // every cell and would otherwise carry the previous row's style.
            setBackground(Color.white);
            setForeground(Color.black);
            // The table's selection colour is set here, yet the background above is always forced
            // to white; selected cells get their highlight only from the LIGHT_GRAY step below.
            table.setSelectionBackground(Color.black);
            setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

            try {
                String num = (String)table.getValueAt(row, 0);
                // fila vacia separadora
                if(String.valueOf(table.getValueAt(row, 0)).equals("") && String.valueOf(table.getValueAt(row, 6)).equals("")){
                    setBackground(Color.yellow);
                    setForeground(Color.black);
                    Font n = new Font("", Font.ITALIC, 12);
                    setFont(n);
                } if(String.valueOf(table.getValueAt(row, 0)).length() > 0 && String.valueOf(table.getValueAt(row, 6)).equals("")
                    || ut.trim(String.valueOf(table.getValueAt(row, 0))).equals("TOTALES")){
                    setForeground(Color.black);
                    Font n = new Font("", Font.BOLD, 12);
                    setFont(n);
                } if(isSelected) setBackground(Color.LIGHT_GRAY);
            } catch (Exception e) {}
            return this;
        }

        public void setValor (String valor ) {
            this.valor = valor;
        }

        public void setColum(int colum) {
            this.colum = colum;
        }

        private boolean cambNumero(String numero){
            String fnumero = numero.replace(".", "").replace(",", ".");
            try{ Double.parseDouble(fnumero); return true; }
            catch(NumberFormatException nfe){ return false;}
        }
    }

    /**
     * Main search: clears the table, queries every instalment with its payments and writes a
     * grouped statement. For each client it adds a separator and a name header; for each credit a
     * separator and a "CREDITO NRO" header, one row per instalment-payment pair and a TOTALES row.
     */
    private void busPagoxCuotaxCredito(){
        try{
            listacuot = new ArrayList<String[]>();
            // Rows are removed from the last to the first, so the indexes still to be removed
            // never shift.
            for( int i = modelo.getRowCount() - 1; i >= 0; i-- ){
                modelo.removeRow(i);
            }
            String[] col = new String[7];
            // This all-blank row is reused as the separator; Render paints it yellow because
            // columns 0 and 6 are empty.
            col[0] = ""; col[1] = ""; col[2] = ""; col[3] = ""; col[4] = "";  col[5] = ""; col[6] = "";
            Connection conn = Conexion.conectar();
            // For operation type 8 with a linked sale, the instalment amount is reduced by the
            // initial delivery. The left join to det_recibo keeps unpaid instalments as a single
            // row whose payment columns are NULL, which getInt and getDouble read as 0, so receipt
            // 0 and paid 0,00 are shown.
            String sql = "select (case when venc_tipoperacion = 8 and venc_numventa > 0 then vcta_totcuota - venc_inientrega "
                    + " else vcta_totcuota end) as vcta_totcuota, venc_inientrega , vcta_cliente, cli_nombre, cli_apelli, venc_totalc, "
                    + "venc_saldo, dr_montointeres, venc_numventa, dr_nropago, vcta_fechavenci "
                    + ", vcta_numcuota, dr_monto, vcta_numventa, dr_fecha, venc_entretot, vcta_nrocredito, "
                    + "prodvendidos(vcta_numventa) as prod, pven_nrorecibo from vencuota "
                    + " left join det_recibo on (vcta_nrocredito = dr_numcredito and vcta_numcuota = dr_nrocuota and dr_borrado = 0) "
                    + " left join pagoventa on pven_nro = dr_nropago "
                    + " left join clientes on trim(vcta_cliente) = trim(cli_cedula) "
                    + " left join ventacre on vcta_nrocredito = venc_nro where venc_borrado = 0 ";
            // The placeholder is added and bound under the same test, so the statement always has
            // exactly as many parameters as bind calls.
            if(cliente != null && cliente.getCodigo() > 0){
                sql = sql + " and trim(vcta_cliente) = ?";
            }
            // The order by client, credit, instalment and payment is what lets the loop find group
            // changes by comparing each row with the previous one.
            sql = sql + " order by vcta_cliente,vcta_nrocredito, vcta_numcuota, dr_nropago ";
            System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            if(cliente != null && cliente.getCodigo() > 0){
                ps.setString(1, ut.trim(cliente.getCedula()));
            }
            ResultSet rs = ps.executeQuery();
            // numventa holds the current credit number, not a sale number. totcuota is what is
            // still owed on the current instalment. totalcred, entregado and totsaldo hold the
            // current credit's figures.
            String clientecedula = ""; int numventa = 0; int numcuota = 0;
            double totalcred = 0, entregado = 0, totcuota = 0, totsaldo = 0;
            double totalcredito = 0, totalentregado = 0, totalsaldo = 0;
            while(rs.next()){
                // nueva cuota: se reinicia el monto pendiente de la cuota
                if((numventa != 0 && numventa != rs.getInt("vcta_nrocredito"))
                        || numcuota != rs.getInt("vcta_numcuota")){
                    totcuota = rs.getDouble("vcta_totcuota");
                    numcuota = rs.getInt("vcta_numcuota");
                }
                // When the credit changes, the finished credit's TOTALES row is written from
                // figures taken from its last row, and those figures are added to the grand
                // totals. This happens before the new client's or credit's headers.
                if(numventa != 0 && numventa != rs.getInt("vcta_nrocredito")){
                    String[] totalc = new String[7];
                    totalc[0] = "TOTALES"; totalc[1] = ""; totalc[2] = ""; totalc[3] = ut.cambDecimal(totalcred);
                    totalc[4] = ut.cambDecimal(entregado); totalc[5] = ""; totalc[6] = ut.cambDecimal(totsaldo);
                    modelo.addRow(totalc);
                    totalcredito += totalcred; totalentregado += entregado; totalsaldo += totsaldo;
                }
                if(!ut.trim(clientecedula).equals(ut.trim(rs.getString("vcta_cliente")))){
                    modelo.addRow(col);
                    String[] cli = new String[7];
                    cli[0] = ut.trim(rs.getString("cli_nombre"))+" "+ut.trim(rs.getString("cli_apelli"))+" - "+ut.trim(rs.getString("vcta_cliente"));
                    cli[1] = ""; cli[2] = ""; cli[3] = ""; cli[4] = ""; cli[5] = ""; cli[6] = "";
                    modelo.addRow(cli);
                    clientecedula = ut.trim(rs.getString("vcta_cliente"));
                }
                if(numventa != rs.getInt("vcta_nrocredito")){
                    modelo.addRow(col);
                    String[] numv = new String[7];
                    numv[0] = "CREDITO NRO: "+rs.getInt("vcta_nrocredito"); numv[1] = ""; numv[2] = ""; numv[3] = ""; numv[4] = "";  numv[5] = ""; numv[6] = "";
                    modelo.addRow(numv);
                    numventa = rs.getInt("vcta_nrocredito");
                }
                // The balance column reduces the instalment by the payment net of interest.
                // Example: instalment 100.000 and a payment of 60.000 with 5.000 interest gives
                // 55.000 paid and 45.000 left. The zero test compares against the gross amount.
                String[] dat = new String[8];
                dat[0] = ""; dat[1] = String.valueOf(rs.getInt("pven_nrorecibo"));
                dat[2] = String.valueOf(rs.getInt("vcta_numcuota")); dat[3] = ut.cambDecimal(rs.getDouble("vcta_totcuota"));
                dat[4] = ut.cambDecimal(rs.getDouble("dr_monto") - rs.getDouble("dr_montointeres"));
                if(totcuota - rs.getDouble("dr_monto") < 0){
                    dat[6] = "0,00";
                } else {
                    dat[6] = ut.cambDecimal(totcuota - (rs.getDouble("dr_monto") - rs.getDouble("dr_montointeres")));
                }
                // The remainder carries over to the next payment of the same instalment and is
                // only reloaded when the instalment or credit changes.
                totcuota -= rs.getDouble("dr_monto") - rs.getDouble("dr_montointeres");
                dat[5] = ut.trim(rs.getString("dr_fecha"));
                modelo.addRow(dat);
                // Report row: client name, credit, receipt, instalment, amount, net paid, payment
                // date, balance, products returned by prodvendidos for the sale, credit total and
                // initial delivery.
                String[] rep = new String[11];
                rep[0] = ut.trim(rs.getString("cli_nombre"))+" "+ut.trim(rs.getString("cli_apelli"));
                rep[1] = String.valueOf(rs.getInt("vcta_nrocredito")); rep[2] = String.valueOf(rs.getInt("pven_nrorecibo"));
                rep[3] = String.valueOf(rs.getInt("vcta_numcuota"));
                rep[4] = ut.cambDecimal(rs.getDouble("vcta_totcuota")); rep[5] = ut.cambDecimal(rs.getDouble("dr_monto") - rs.getDouble("dr_montointeres"));
                rep[6] = ut.trim(rs.getString("dr_fecha"));
                // The report balance is the same value shown on screen for this row.
                rep[7] = dat[6];
                rep[8] = ut.trim(rs.getString("prod"));
                rep[9] = ut.cambDecimal(rs.getDouble("venc_totalc"));
                rep[10] = ut.cambDecimal(rs.getDouble("venc_inientrega"));
                listacuot.add(rep);
                // These are overwritten on every row, so each credit's TOTALES row uses its last
                // row's values; the balance is the credit total minus everything delivered.
                totalcred = rs.getDouble("venc_totalc");
                entregado = rs.getDouble("venc_entretot");
                totsaldo = rs.getDouble("venc_totalc") - rs.getDouble("venc_entretot");
            }
            if(conn != null){ conn.close(); }
            if(rs != null){ rs.close(); }
            // The last credit never sees a credit change, so its TOTALES row is added here. When
            // the query returns nothing, the labels show zero totals.
            if(modelo.getRowCount() > 0){
                String[] totalc = new String[7];
                totalc[0] = "TOTALES"; totalc[1] = ""; totalc[2] = ""; totalc[3] = ut.cambDecimal(totalcred);
                totalc[4] = ut.cambDecimal(entregado); totalc[5] = ""; totalc[6] = ut.cambDecimal(totsaldo);
                modelo.addRow(totalc);
                totalcredito += totalcred; totalentregado += entregado; totalsaldo += totsaldo;
            }
            // The grand totals are sums of the per-credit figures, not of the payment rows.
            lbTotal.setText(ut.cambDecimal(totalcredito)); lbTotentrega.setText(ut.cambDecimal(totalentregado));
            lbTotsaldo.setText(ut.cambDecimal(totalsaldo));
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar cuotas "+e);
            e.printStackTrace();
        }
    }

    /**
     * Builds a chronological account for the found client: credit sales add to the balance, their
     * initial delivery and each payment subtract from it, and every row carries the running
     * balance in its sixth field.
     */
    private void busPagoxCuotaNota(){
        // A found client is required. Both queries, however, filter by the raw text of the code
        // field, not by the client's stored cedula.
        if(cliente != null && cliente.getCodigo() > 0){
            for( int i = modelo.getRowCount() - 1; i >= 0; i-- ){
                modelo.removeRow(i);
            }
            listacuot = new ArrayList<String[]>();
            try{
                Connection conn = Conexion.conectar();
                String sql = "select venc_numventa, trim(ven_fecha)||' '||trim(ven_hora) as fecha, venc_totalc,  venc_inientrega, venc_tipoperacion from "
                        + "ventacre left join ventacab on venc_numventa = ven_nro where venc_borrado = 0 ";
                if(txtCodCliente.getText().length()>0 && !txtCodCliente.getText().equals("0")){
                    sql = sql + " and venc_cliente = ?";
                }
                sql = sql +" order by venc_nro";
                System.out.println(sql);
                PreparedStatement ps = conn.prepareStatement(sql);
                if(txtCodCliente.getText().length()>0 && !txtCodCliente.getText().equals("0")){
                    ps.setString(1, txtCodCliente.getText());
                }
                ResultSet rs = ps.executeQuery();
                while(rs.next()){
                    String[] dat = new String[7];
                    // A blank sale date gets a fixed default, so ordenaxFecha always has a date
                    // string to parse.
                    if(ut.trim(rs.getString("fecha")).length()>0){
                        dat[0] = rs.getString("fecha");
                    } else{dat[0] = "06/08/2012 08:00:00";}
                    dat[1] = rs.getString("venc_numventa"); dat[2] = "";
                    dat[3] = ut.cambDecimal(rs.getDouble("venc_totalc")); 
                    // The initial delivery counts as paid only for operation type 8; other credits
                    // show 0,00 delivered.
                    if(rs.getInt("venc_tipoperacion") == 8){
                        dat[4] = ut.cambDecimal(rs.getDouble("venc_inientrega")); 
                    } else {
                        dat[4] = "0,00";
                    }
                    dat[5] = "0,00";
                    listacuot.add(dat);
                }
                if(conn != null){ conn.close();}
                if(rs != null){rs.close();}
            } catch(Exception e){
                JOptionPane.showMessageDialog(null, "Error al buscar ventas "+e);
                e.printStackTrace();
            }
            try{
                Connection conn = Conexion.conectar();
                // Only payment types 4 and 5 are read. A type 4 payment with sub-operation 0 takes
                // the sale's date and time; every other payment uses its own date and time.
                String sql = "select pven_montorgs,(case when (pven_tipventa = 4 and pven_nrosuboperacion = 0) then "
                        + "(trim(ven_fecha)||' '||trim(ven_hora))else (trim(pven_fecha)||' '|| trim(pven_hora))"
                        + " end) as fecha , pven_numventa, pven_tipventa,  "
                        + "pven_nrorecibo, pven_totalgs, venc_tipoperacion from pagoventa "
                        + "left join  ventacre on venc_nro = pven_numventa left join ventacab on venc_numventa = ven_nro "
                        + " where pven_borrado = 0 and  (pven_tipventa = 4 or pven_tipventa = 5) ";
                if(txtCodCliente.getText().length()>0 && !txtCodCliente.getText().equals("0")){
                    sql = sql + " and pven_cliente = ?";
                }
                sql = sql +" order by pven_totalgs";
                System.out.println(sql);
                PreparedStatement ps = conn.prepareStatement(sql);
                if(txtCodCliente.getText().length()>0 && !txtCodCliente.getText().equals("0")){
                    ps.setString(1, txtCodCliente.getText());
                }
                ResultSet rs = ps.executeQuery();
                while(rs.next()){
                    String[] dat = new String[6];
                    dat[0] = rs.getString("fecha");
                    if(rs.getInt("pven_tipventa") == 2 || rs.getInt("pven_tipventa") == 3) {
                        dat[1] = rs.getString("pven_numventa"); dat[2] = ""; dat[3] = ut.cambDecimal(rs.getDouble("pven_totalgs")); dat[4] = "";
                        dat[5] = "0,00";
                    } else {
                        // Payment rows are marked by PAGO in the second field, which the balance
                        // loop below uses to tell them apart from sale rows.
                        dat[1] = "PAGO"; dat[2] = rs.getString("pven_nrorecibo"); dat[3] = ""; dat[4] = ut.cambDecimal(rs.getDouble("pven_montorgs"));
                        dat[5] = "0,00";
                    }
                    listacuot.add(dat);
                }
                if(conn != null){
                    conn.close();                
                }
                if(rs != null){
                    rs.close();
                }
            } catch(Exception e){
                JOptionPane.showMessageDialog(null, "Error al buscar cuotas "+e);
                e.printStackTrace();
            }
            // The two lists are merged by date before balances are computed, so each running
            // balance follows the order in which things happened.
            listacuot = ordenaxFecha(listacuot);
            double saldo = 0; double totales = 0; double pagado = 0;
            // Example: a sale of 1.000.000 with a 200.000 delivery leaves a balance of 800.000; a
            // later PAGO of 300.000 brings it to 500.000, so the totals read 1.000.000 total and
            // 500.000 paid.
            for(String[] dat : listacuot){
                if(dat[1].equals("PAGO")){
                    saldo -= ut.cambNumero(dat[4]); pagado += ut.cambNumero(dat[4]);
                    dat[5] = ut.cambDecimal(saldo); 
                } else {
                    saldo += ut.cambNumero(dat[3]); totales += ut.cambNumero(dat[3]);
                    saldo -= ut.cambNumero(dat[4]); pagado += ut.cambNumero(dat[4]);
                    dat[5] = ut.cambDecimal(saldo); 
                }
                modelo.addRow(dat);
            }
            lbTotal.setText(ut.cambDecimal(totales)); lbTotentrega.setText(ut.cambDecimal(pagado)); lbTotsaldo.setText(ut.cambDecimal(saldo));
        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar cliente .!");
        }
    }

    /**
     * Selection sort by date: each pass finds the earliest remaining entry, moves it to the result
     * and removes it from the input, so the list passed in ends up empty. Example: dates c, a, b
     * come out as a, b, c.
     */
    private List<String[]> ordenaxFecha(List<String[]> list){
        List<String[]> listafecha = new ArrayList<String[]>();
        while (list.size() > 0){
            int indexant = 0; int i = 0;
            for(String[] dat : list){
                // Because the test is a strict greater-than, among equal dates the entry that came
                // first is taken first, so ties keep their original order.
                if(ut.stringDataHora(list.get(indexant)[0]).compareTo(ut.stringDataHora(list.get(i)[0]))> 0){
                    indexant = i;
                }
                i++;
            }
            listafecha.add(list.get(indexant));
            list.remove(indexant);
        }
        // Each sorted date is echoed to standard output; the returned order is not changed by
        // this.
        for(String[] dat : listafecha){
            System.out.println(dat[0]);
        }
        return listafecha;
    }
}
