/*
 * Shows a client's credit account as a dated ledger in a modal dialog. Credit sales and
 * installment payments are read from the database, merged in date order and given a running
 * balance. Totals appear under the table and go to a printed report. A client is chosen by typing
 * a cedula and pressing Enter, or through the search dialog opened with F3, and busPagoxCuotaNota
 * refuses to run until cliente holds a found client. The table model, the listacuot rows and the
 * three total labels are state that each search rewrites and the print button reads back.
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
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB1;

/**
 * Implements InterfaceClientes through buscaCliente, which loads a client into the same fields the
 * Enter key fills but does not start a search.
 */
public class FormConCreditosConCobros extends javax.swing.JDialog implements InterfaceClientes{

    /**
     * Builds the widgets and installs the six-column ledger layout. It fills the zone, collector
     * and seller combos with no code to preselect, sets both date fields to today and hides pn1,
     * so the dates, type buttons and filters inside it are not shown.
     */
    public FormConCreditosConCobros(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // This must run before any search, because busPagoxCuotaNota adds rows to modelo without
        // setting its columns itself.
        tabPopular1();
        addItemZona(0);
        addItemCobrador(0);
        addItemVendedor(0);
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        pn1.setVisible(false);
    }

    @SuppressWarnings("unchecked")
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
        cmbZona = new javax.swing.JComboBox<>();
        cmbCobrador = new javax.swing.JComboBox<>();
        cmbVendedor = new javax.swing.JComboBox<>();
        chkGastoscobranza = new javax.swing.JCheckBox();
        jLabel2 = new javax.swing.JLabel();
        // Both date fields take a ##/##/#### mask, so only digits fit in the day, month and year
        // slots.
        try{MaskFormatter mascract=new MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascract);
            txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
        }catch(Exception e){}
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
        setTitle("CORANZAS - ACME COMERCIAL COPYRIGHT");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Initial model only; the constructor replaces it with modelo through tabPopular1.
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
        table.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tableMouseClicked(evt);
            }
        });
        table.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tableKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(table);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 930, 410));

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

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        pn1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 123, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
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

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("CODIGO DEL CLIENTE");
        jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The field starts at "0", which the Enter handler and buscaCliente both treat as no
        // client.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 80, -1));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 30, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 30, 250, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 10, 120, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(21, 2, 950, 480));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("TOTAL");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

        lbTotal.setBackground(new java.awt.Color(134, 176, 203));
        lbTotal.setFont(new java.awt.Font("Ubuntu", 0, 18)); // NOI18N
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        jPanel2.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 0, 200, 30));

        jLabel4.setText("TOTAL ENTREGADO");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 0, -1, -1));

        lbTotentrega.setBackground(new java.awt.Color(134, 176, 203));
        lbTotentrega.setFont(new java.awt.Font("Ubuntu", 0, 18)); // NOI18N
        lbTotentrega.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotentrega.setOpaque(true);
        jPanel2.add(lbTotentrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 0, 200, 30));

        jLabel5.setText("TOTAL SALDO");
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 0, 70, 10));

        lbTotsaldo.setBackground(new java.awt.Color(134, 176, 203));
        lbTotsaldo.setFont(new java.awt.Font("Ubuntu", 0, 18)); // NOI18N
        lbTotsaldo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotsaldo.setOpaque(true);
        jPanel2.add(lbTotsaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 0, 200, 30));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 490, 930, 40));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the 995 by 583 dialog on the screen; on a 1920 pixel wide screen x is (1920 -
        // 995) / 2 = 462.
        setBounds((screenSize.width-995)/2, (screenSize.height-583)/2, 995, 583);
    }

    /**
     * Enter moves from the start date to the end date; the F keys go to botonGen either way.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter moves on to the client code field, completing the start date, end date, client focus
     * chain.
     */
    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * F2 Procesar runs busPagoxCuotaNota, the per-client ledger search.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busPagoxCuotaNota();
    }

    /**
     * botonGen already handles F2, so Enter is the extra key that fires the button here.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
       if (modelo.getRowCount() > 0) {
            ReportConCreditoPagado r = new ReportConCreditoPagado();
            String clientes = "TODOS";
            if (cliente != null && cliente.getCodigo() > 0) {
                clientes = txtCliNombre.getText();
            }
            String[] datos = new String[4];
            datos[0] = clientes;
            datos[1] = lbTotal.getText();
            datos[2] = lbTotentrega.getText();
            datos[3] = lbTotsaldo.getText();
            r.runReport(datos, listacuot);                
        }   
    }

    /**
     * Selecting the whole text lets a newly typed code replace the previous one or the default 0.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            // The code is a cedula, which may hold letters (Alfanumerico on keyTyped); only an
            // empty code or one of zeros is refused.
            if (!txtCodCliente.getText().equals("") && !txtCodCliente.getText().trim().matches("0*")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                // buscarClienteReducido returns a ClienteVO; a code above zero is taken as found
                // and anything else as not found.
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    // The field is rewritten with the trimmed stored cedula, which is the value
                    // busPagoxCuotaNota later binds into its queries.
                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    // A found client triggers the search at once, so pressing Enter on the code
                    // field is enough to load the ledger.
                    btnBuscar.doClick();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                    // Clearing cliente stops busPagoxCuotaNota and the print header from using the
                    // client loaded before.
                    cliente = null;
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                // The field goes back to 0 and the name is cleared, so the form again shows that
                // no client is selected.
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
                cliente = null;
            }
        }
        // F keys still reach botonGen after the Enter handling, so F2 to F4 work from this field
        // too.
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        // Key filtering is left to utGen.Alfanumerico, which is what lets letters into the cedula.
        ut.Alfanumerico(evt);
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // A new search dialog is built on each click, owned by this dialog and given origin 1.
        // Because it is modal, show() blocks, and focus moves to the process button only after the
        // dialog closes.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
        btnBuscar.requestFocus();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void tableKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * A double click on a sale number (the NRO. VENTA column) opens that sale's article list.
     * Receipt and amount cells open nothing. Non-String cells throw ClassCastException, which is
     * ignored.
     */
    private void tableMouseClicked(java.awt.event.MouseEvent evt) {
       if (evt.getClickCount() == 2 && table.getRowCount() > 0) {
            try {
                String cod = (String) table.getValueAt(table.getSelectedRow(),table.getSelectedColumn());
                if (ut.isNumero(cod) && table.getColumnName(table.getSelectedColumn()).startsWith("NRO. VENTA")) {
                    FromListArticulos l = new FromListArticulos(this, true);
                    l.setNumventa(Integer.parseInt(cod));
                    l.show();
                }
            } catch (Exception e) {
            }
        } 
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch: the dialog has no parent, and closing it ends the whole JVM
                // through System.exit.
                FormConCreditosConCobros dialog = new FormConCreditosConCobros(null, true);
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
    // End of variables declaration                   

    private TableModel modelo = new TableModel();
    /**
     * Loaded from DAOInteres when the dialog is constructed; field initializers run before the
     * constructor body, and so before initComponents.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    private double total;
    /**
     * Rows of the last search as String arrays. Each search rebuilds it, and the print button
     * passes it to the report. After busPagoxCuotaNota it is in date order with the running
     * balance written into each row.
     */
    private List<String[]> listacuot;
    /**
     * Helper for trimming, key filtering, parsing and formatting; amounts pass through it as text
     * with a comma decimal, such as "0,00".
     */
    private utGen ut = new utGen();
    private DlgBuscadorCiente buscacli;
    /**
     * Null or the client last looked up. A positive getCodigo() is the condition that the searches
     * and the print header check.
     */
    private ClienteVO cliente;
    
    
    /**
     * Switches the table to a seven-column grouped layout whose first, unnamed column holds the
     * client, credit and TOTALES labels. It installs Render for every Object cell. Only the first
     * six widths are set, so SALDO keeps the default width. This is the row shape
     * busPagoxCuotaxCredito writes.
     */
    private void tabPopular() {
        table.setModel(modelo);
        String[] col = {"", "NRO. RECIBO","CUOTA NRO.", "MONTO","ENTREGADO","F. PAGO", "SALDO"};
        modelo.setDataVector(null, col);
        table.getColumnModel().getColumn(0).setPreferredWidth(130);
        table.getColumnModel().getColumn(1).setPreferredWidth(80);
        table.getColumnModel().getColumn(2).setPreferredWidth(80);
        table.getColumnModel().getColumn(3).setPreferredWidth(80);
        table.getColumnModel().getColumn(4).setPreferredWidth(80);
        table.getColumnModel().getColumn(5).setPreferredWidth(80);
       table.setDefaultRenderer(Object.class,new Render());
    }
    /**
     * Six-column ledger layout used by busPagoxCuotaNota: date, sale number or PAGO, receipt,
     * price, amount delivered and running saldo. It sets no renderer of its own.
     */
    private void tabPopular1() {
        table.setModel(modelo);
        String[] col = {"FECHA","NRO. VENTA/ ARTICULO", "NRO. RECIBO","PRECIO","ENTREGADO","SALDO"};
        modelo.setDataVector(null, col);
        table.getColumnModel().getColumn(0).setPreferredWidth(130);
        table.getColumnModel().getColumn(1).setPreferredWidth(80);
        table.getColumnModel().getColumn(2).setPreferredWidth(80);
        table.getColumnModel().getColumn(3).setPreferredWidth(80);
        table.getColumnModel().getColumn(4).setPreferredWidth(80);
        table.getColumnModel().getColumn(5).setPreferredWidth(80);   
    }
    
    /**
     * Maps F4, F3 and F2 to print, client search and process by clicking the matching button, so a
     * shortcut runs exactly the same code as the mouse. Other keys are ignored. The date fields,
     * the code field and both buttons forward their key events here.
     */
    private void botonGen(KeyEvent e) {
        switch (e.getKeyCode()) {
            case KeyEvent.VK_F4:
                btnImprimir.doClick();
                break;
            case KeyEvent.VK_F3:
                btnVercli.doClick();
                break;
            case KeyEvent.VK_F2:
                btnBuscar.doClick();
                break;
        }
    }
    
    /**
     * Refills the zone combo with "code - description" items from DAOZona.listar. With cod above
     * zero the item with that code is selected, or the first item when none matches, since index
     * starts at 0. With cod zero or less the combo keeps the selection JComboBox makes when the
     * first item is added.
     */
    private void addItemZona(int cod){
        cmbZona.removeAllItems();
        if (cod > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo()+ " - " +c.getZon_descri());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo()+ " - " +c.getZon_descri());
            }
        }
    }
    
    /**
     * Same fill-and-select pattern as addItemZona, for sellers from DAOEmpleado.listaEmpl. Items
     * read "code - surname, name" with both names trimmed. The code is stored on a fresh
     * EmpleadoVO and read back to choose the branch.
     */
    private void addItemVendedor(int cod){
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
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }    
    }
    
    /**
     * Works like addItemVendedor, except that the list comes from DAOEmpleado.ListCobrador and
     * fills cmbCobrador.
     */
    private void addItemCobrador(int cod){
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
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }   
    }
    
     /**
      * Returns a VentacredVO holding only the balance of one undeleted credit. When numero is 4 or
      * 5, credito is matched against the credit number venc_nro; any other value matches it
      * against the sale number venc_numventa. If several rows match, the last one read wins; if
      * none match, the object comes back with no balance set. On an error it shows a dialog and
      * returns null, and DB1 is disconnected in every case.
      */
     public static VentacredVO BuscaCon(int credito, int numero) {
        try {
            DB1.conecta();
            VentacredVO venc = new VentacredVO();
            String listar = "";
            if (numero == 4 || numero == 5) {
                listar = "select venc_saldo from ventacre where venc_nro=" + credito + " and venc_borrado = 0";
            } else {
                listar = "select venc_saldo from ventacre where venc_numventa=" + credito + " and venc_borrado = 0";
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

    /**
     * Callback that loads a client by cedula as the Enter handler does, but never starts the
     * search. An empty or all-zero code clears cliente without a message. A failed lookup shows a
     * dialog and clears the name and cliente.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(codigo);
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
        
    /**
     * Styles the seven-column grouped layout by row kind, read from columns 0 and 6. Rows blank in
     * both, the spacer rows, turn yellow italic. Rows with a label in column 0 and a blank column
     * 6 (client and CREDITO NRO headers), and TOTALES rows, turn bold. Detail rows stay plain, and
     * a selected cell turns light gray.
     */
    public class Render extends DefaultTableCellRenderer {

        private String valor;
        private int colum;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setBackground(Color.white);
            setForeground(Color.black);
            // The table's selection color is set on each call, but the white background set just
            // before replaces it for this cell, and selection shows as light gray below.
            table.setSelectionBackground(Color.black);
            setHorizontalAlignment(SwingConstants.LEFT);
            try {
                // The cast throws for a non-String first cell, and reading column 6 throws on a
                // table with fewer than seven columns. Either case jumps to the catch and leaves
                // the white and black defaults.
                String num = (String) table.getValueAt(row, 0);

                if (String.valueOf(table.getValueAt( row, 0)).equals("")&& String.valueOf(table.getValueAt( row, 6)).equals("")) {
                    setBackground(Color.yellow);
                    setForeground(Color.black);
                    Font n = new Font("", Font.ITALIC, 12);
                    setFont(n);
                }
                // && binds before ||, so this reads (label in column 0 and blank column 6) or
                // TOTALES. TOTALES rows need the second test because their column 6 holds a saldo.
                if (String.valueOf(table.getValueAt(row, 0)).length() > 0 && String.valueOf(table.getValueAt( row, 6)).equals("") 
                        || ut.trim(String.valueOf(table.getValueAt(row, 0))).equals("TOTALES")) {
                    setForeground(Color.black);
                    Font n = new Font("", Font.BOLD, 12);
                    setFont(n);
                }
                // Runs after the row-kind tests, so selection overrides the yellow spacer
                // background but keeps the bold or italic font.
                if (isSelected) {
                    setBackground(Color.LIGHT_GRAY);
                }
            } catch (Exception x) {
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
         * Tests whether a number in the displayed format parses. Dots are dropped and the comma
         * becomes the decimal point, so "1.234,50" becomes "1234.50" and gives true, while "abc"
         * gives false.
         */
        private boolean cambNumero(String numero) {
            String fnumero = numero.replace(".", "").replace(",", ".");
            try {
                Double.parseDouble(fnumero);
                return true;
            } catch (java.lang.NumberFormatException nfe) {
                return false;
            }
        }    }
    
       /**
        * Builds a grouped installment listing in the seven-column layout. One query returns every
        * installment with its payments, ordered by client, credit, installment and payment, and is
        * limited to the loaded client when there is one. Walking the rows, it adds a blank spacer
        * and a header whenever the client or the credit changes, one detail row per row read, and
        * a TOTALES row when a credit ends and after the last row. It also fills listacuot with
        * eleven-field report rows and sets the three grand total labels.
        */
       private void busPagoxCuotaxCredito() {
        try {
            listacuot = new ArrayList<String[]>();
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            // col is the all-blank spacer row; the same array is added before every client and
            // credit header.
            String[] col = new String[7];
            col[0] = "";
            col[1] = "";
            col[2] = "";
            col[3] = "";
            col[4] = "";
            col[5] = "";
            col[6] = "";
            Connection conn = Conexion.conectar();
            // For operation type 8 tied to a sale, vcta_totcuota comes back as the installment
            // total minus venc_inientrega. An installment with no payment still yields one row
            // through the left join, with null payment columns that getDouble and getInt read as
            // 0.
            String sql = "select (case when venc_tipoperacion = 8 and venc_numventa > 0 then vcta_totcuota - venc_inientrega  else vcta_totcuota end) as vcta_totcuota, venc_inientrega , vcta_cliente, cli_nombre, cli_apelli, venc_totalc, venc_saldo, dr_montointeres, venc_numventa, dr_nropago, vcta_fechavenci , vcta_numcuota, dr_monto, vcta_numventa, dr_fecha, venc_entretot, vcta_nrocredito, prodvendidos(vcta_numventa) as prod, pven_nrorecibo from vencuota "
                    + " left join det_recibo on (vcta_nrocredito = dr_numcredito and vcta_numcuota = dr_nrocuota and dr_borrado = 0) "
                    + " left join pagoventa on pven_nro = dr_nropago "
                    + " left join clientes on trim(vcta_cliente) = trim(cli_cedula) "
                    + " left join ventacre on vcta_nrocredito = venc_nro where venc_borrado = 0 ";        
            // The filter binds the text of the code field, which holds the trimmed cedula after a
            // successful lookup.
            boolean filtraCliente = cliente != null && cliente.getCodigo() > 0;
            if (filtraCliente) {
                sql += " and trim(vcta_cliente) = ?";
            }
            sql += " order by vcta_cliente,vcta_nrocredito, vcta_numcuota, dr_nropago ";
            System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            if (filtraCliente) {
                ps.setString(1, txtCodCliente.getText());
            }
            ResultSet rs = ps.executeQuery();
            String clientecedula = "";
            int numventa = 0;
            int numcuota = 0;
            // totalcred, entregado and totsaldo hold the current credit's figures from its latest
            // row; totalcredito, totalentregado and totalsaldo add them up across credits.
            double totalcred = 0, entregado = 0, totcuota = 0, totsaldo = 0, totalcredito = 0, totalentregado = 0, totalsaldo = 0;
            while (rs.next()) {
                // && binds first, so totcuota resets to the installment amount when the credit
                // changes after the first one, or when the installment number differs from the
                // previous row. Further payments of the same installment keep reducing the same
                // totcuota.
                if (numventa != 0 && numventa != rs.getInt("vcta_nrocredito") || numcuota != rs.getInt("vcta_numcuota")) {
                    totcuota = rs.getDouble("vcta_totcuota");
                    numcuota = rs.getInt("vcta_numcuota");
                }
                // A credit change closes the previous credit: its TOTALES row is added before the
                // new client or credit header, and its figures join the grand totals.
                if (numventa != 0 && numventa != rs.getInt("vcta_nrocredito")) {
                    String[] totalc = new String[7];
                    totalc[0] = "TOTALES";
                    totalc[1] = "";
                    totalc[2] = "";
                    totalc[3] = ut.cambDecimal(totalcred);
                    totalc[4] = ut.cambDecimal(entregado);
                    totalc[5] = "";
                    totalc[6] = ut.cambDecimal(totsaldo);
                    modelo.addRow(totalc);
                    totalcredito = totalcredito + totalcred;
                    totalentregado = totalentregado + entregado;
                    totalsaldo = totalsaldo + totsaldo;
                }
                // Cedulas are compared trimmed, so padding in vcta_cliente does not open a new
                // client group.
                if (!ut.trim(clientecedula).equals(ut.trim(rs.getString("vcta_cliente")))) {
                    modelo.addRow(col);
                    String[] cli = new String[7];
                    cli[0] = ut.trim(rs.getString("cli_nombre")) + " " + ut.trim(rs.getString("cli_apelli")) + " - " + ut.trim(rs.getString("vcta_cliente"));
                    cli[1] = "";
                    cli[2] = "";
                    cli[3] = "";
                    cli[4] = "";
                    cli[5] = "";
                    cli[6] = "";
                    modelo.addRow(cli);
                    clientecedula = ut.trim(rs.getString("vcta_cliente"));
                }
                // numventa holds vcta_nrocredito. It starts at 0, so the first row always opens a
                // credit group.
                if (numventa != rs.getInt("vcta_nrocredito")) {
                    modelo.addRow(col);
                    String[] numv = new String[7];
                    numv[0] = "CREDITO NRO: " + rs.getInt("vcta_nrocredito");
                    numv[1] = "";
                    numv[2] = "";
                    numv[3] = "";
                    numv[4] = "";
                    numv[5] = "";
                    numv[6] = "";
                    modelo.addRow(numv);
                    numventa = rs.getInt("vcta_nrocredito");
                }
                // Detail row: receipt, installment number, installment amount, net payment
                // (dr_monto minus dr_montointeres), payment date and remaining saldo.
                String[] dat = new String[8];
                dat[0] = "";
                dat[1] = String.valueOf(rs.getInt("pven_nrorecibo"));
                dat[2] = String.valueOf(rs.getInt("vcta_numcuota"));
                dat[3] = ut.cambDecimal(rs.getDouble("vcta_totcuota"));
                dat[4] = ut.cambDecimal(rs.getDouble("dr_monto") - rs.getDouble("dr_montointeres"));
                // Example: an installment of 500 paid as 220 with 20 interest shows 200 delivered;
                // 500 - 220 is not negative, so saldo is 500 - 200 = 300. A second payment of 320
                // with 20 interest gives 300 - 320 < 0, so saldo shows "0,00".
                if (totcuota - rs.getDouble("dr_monto") < 0) {
                    dat[6] = "0,00";
                } else {
                    dat[6] = ut.cambDecimal(totcuota - (rs.getDouble("dr_monto") - rs.getDouble("dr_montointeres")));
                }
                // totcuota carries the net remainder into the next payment of the same
                // installment.
                totcuota = totcuota - (rs.getDouble("dr_monto") - rs.getDouble("dr_montointeres"));
                dat[5] = ut.trim(rs.getString("dr_fecha"));
                modelo.addRow(dat);
                // Report row of eleven fields: client name, credit, receipt, installment, amount,
                // net payment, date, saldo, products from prodvendidos, credit total and initial
                // delivery.
                String[] rep = new String[11];
                rep[0] = ut.trim(rs.getString("cli_nombre")) + " " + ut.trim(rs.getString("cli_apelli"));
                rep[1] = String.valueOf(rs.getInt("vcta_nrocredito"));
                rep[2] = String.valueOf(rs.getInt("pven_nrorecibo"));
                rep[3] = String.valueOf(rs.getInt("vcta_numcuota"));
                rep[4] = ut.cambDecimal(rs.getDouble("vcta_totcuota"));
                rep[5] = ut.cambDecimal(rs.getDouble("dr_monto") - rs.getDouble("dr_montointeres"));
                rep[6] = ut.trim(rs.getString("dr_fecha"));
                if (totcuota - rs.getDouble("dr_monto") < 0) {
                    rep[7] = "0,00";
                } else {
                    rep[7] = ut.cambDecimal(totcuota - (rs.getDouble("dr_monto") - rs.getDouble("dr_montointeres")));
                }
                rep[8] = ut.trim(rs.getString("prod"));
                rep[9] = ut.cambDecimal(rs.getDouble("venc_totalc"));
                rep[10] = ut.cambDecimal(rs.getDouble("venc_inientrega"));
                listacuot.add(rep);
                // Overwritten on every row, so a credit's TOTALES row uses its last row's credit
                // total, total delivered and their difference.
                totalcred = rs.getDouble("venc_totalc");
                entregado = rs.getDouble("venc_entretot");
                totsaldo = rs.getDouble("venc_totalc") - rs.getDouble("venc_entretot");
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            // Closes the last credit. With no rows read, no TOTALES row is added and the labels
            // show the zero totals.
            if (modelo.getRowCount() > 0) {
                String[] totalc = new String[7];
                totalc[0] = "TOTALES";
                totalc[1] = "";
                totalc[2] = "";
                totalc[3] = ut.cambDecimal(totalcred);
                totalc[4] = ut.cambDecimal(entregado);
                totalc[5] = "";
                totalc[6] = ut.cambDecimal(totsaldo);
                modelo.addRow(totalc);
                totalcredito = totalcredito + totalcred;
                totalentregado = totalentregado + entregado;
                totalsaldo = totalsaldo + totsaldo;
            }

            lbTotal.setText(ut.cambDecimal(totalcredito));
            lbTotentrega.setText(ut.cambDecimal(totalentregado));
            lbTotsaldo.setText(ut.cambDecimal(totalsaldo));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cuotas " + e);
            e.printStackTrace();
        }
    }
    
    
     /**
      * Builds the ledger for the loaded client. Two queries fill listacuot, which is then sorted
      * by date, given a running balance and copied row by row into the table. Without a client
      * with a positive code it only shows a message. Each query has its own try, so a failing
      * sales query still lets payments load, and the sort and balance run on whatever rows were
      * collected.
      */
     private void busPagoxCuotaNota() {
        
       if (cliente != null &&  cliente.getCodigo() > 0) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            listacuot =  new ArrayList<String[]>();
            try {
            Connection conn = Conexion.conectar();
            // First query: undeleted credits, with the sale date and time joined from ventacab
            // into one fecha string.
            String sql = "select venc_numventa, trim(ven_fecha)||' '||trim(ven_hora) as fecha, venc_totalc,  venc_inientrega, venc_tipoperacion from ventacre left join ventacab on venc_numventa = ven_nro where venc_borrado = 0 ";
            // The filter compares the loaded client's trimmed cedula with venc_cliente, the same
            // form the field shows after a successful lookup.
            boolean filtraCliente = cliente != null && cliente.getCodigo() > 0;
            if (filtraCliente) {
                sql = sql + " and venc_cliente = ?";            
            }
             sql = sql + " order by venc_nro" ;   
            System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            if (filtraCliente) {
                ps.setString(1, String.valueOf(ut.trim(cliente.getCedula())));
            }
            ResultSet rs = ps.executeQuery();
            
            while (rs.next()) {
                    String[] dat = new String[7];
                    // A credit with no sale date gets a fixed date string, so every row has a date
                    // for ordenaxFecha to parse.
                    if (ut.trim(rs.getString("fecha")).length() > 0) {
                        dat[0] = rs.getString("fecha");//fecha
                    } else {
                        dat[0] = "06/08/2012 08:00:00";//fecha
                    }
                    dat[1] = rs.getString("venc_numventa");
                    dat[2] = "";//ticket
                    dat[3] = ut.cambDecimal(rs.getDouble("venc_totalc"));//precio
                    // Only operation type 8 carries an initial delivery into ENTREGADO; other
                    // credits show 0,00 there.
                    if (rs.getInt("venc_tipoperacion") == 8) {
                        dat[4] = ut.cambDecimal(rs.getDouble("venc_inientrega"));//entregado 
                    } else {
                        dat[4] = "0,00";//entregado 
                    }
                    // Saldo starts as 0,00 and is overwritten by the balance loop after sorting.
                    dat[5] = "0,00";//saldo
                    listacuot.add(dat);
              }   
            if (conn != null) {
               conn.close();
            }     
            if (rs != null) {
                rs.close();
            }  
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas " + e);
            e.printStackTrace();
        }
            
         try {
            Connection conn = Conexion.conectar();
            // Second query: undeleted payments of type 4 or 5. The date is the sale's date and
            // time when a payment is type 4 with suboperation 0; otherwise it is the payment's own
            // date and time.
            String sql = "select pven_montorgs,(case when (pven_tipventa = 4 and pven_nrosuboperacion = 0) then (trim(ven_fecha)||' '||trim(ven_hora))"+
                    "else (trim(pven_fecha)||' '|| trim(pven_hora)) end) as fecha , pven_numventa, pven_tipventa,  pven_nrorecibo, pven_totalgs, "+
                    "venc_tipoperacion from pagoventa left join  ventacre on venc_nro = pven_numventa "+
                    "left join ventacab on venc_numventa = ven_nro  where pven_borrado = 0 and  (pven_tipventa = 4 or pven_tipventa = 5) " ;      
            boolean filtraCliente = cliente != null && cliente.getCodigo() > 0;
            if (filtraCliente) {
                sql = sql + " and pven_cliente = ?";            
            }
             // This order has no effect on the result, since ordenaxFecha sorts every collected
             // row again.
             sql = sql + " order by pven_totalgs" ;  
             System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            if (filtraCliente) {
                ps.setString(1, String.valueOf(ut.trim(cliente.getCedula())));
            }
            ResultSet rs = ps.executeQuery();
            
            while (rs.next()) {
                    // Payment rows have six fields, matching the six ledger columns.
                    String[] dat = new String[6];
                    dat[0] = rs.getString("fecha");//fecha
                    if (rs.getInt("pven_tipventa") == 2 || rs.getInt("pven_tipventa") == 3) {
                       dat[1] = rs.getString("pven_numventa");
                       dat[2] = "";//ticket
                       dat[3] = ut.cambDecimal(rs.getDouble("pven_totalgs"));//precio
                       dat[4] = "";//entregado 
                    } else {
                       // PAGO in the sale column marks a payment row, which the balance loop below
                       // tests for.
                       dat[1] = "PAGO";
                       dat[2] = rs.getString("pven_nrorecibo");//ticket
                       dat[3] = "";//precio
                       dat[4] = ut.cambDecimal(rs.getDouble("pven_montorgs"));//entregado 
                    }
                    dat[5] = "0,00";//saldo
                    listacuot.add(dat);
              }   
            if (conn != null) {
               conn.close();
            }     
            if (rs != null) {
                rs.close();
            }  
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cuotas " + e);
            e.printStackTrace();
        }
            
       // ordenaxFecha empties the collected list and returns a new one in date order, which
       // replaces listacuot, so the report also gets sorted rows.
       listacuot = ordenaxFecha(listacuot); 
       // Running balance in date order. Example: a sale of 1000 with 200 delivered gives saldo
       // 800, and a later PAGO of 300 gives 500. The labels then show total 1000, delivered 500
       // and saldo 500.
       double saldo = 0, totales = 0, pagado = 0;
        for (String[] dat : listacuot) {
          // dat[5] is written into the array held in listacuot, so printed rows carry the same
          // running balance as the table.
          if (dat[1].equals("PAGO")) {
             saldo = saldo - ut.cambNumero(dat[4]); 
             pagado = pagado + ut.cambNumero(dat[4]);
             dat[5] = ut.cambDecimal(saldo);    
          } else {
             saldo = saldo + ut.cambNumero(dat[3]);        
             totales = totales + ut.cambNumero(dat[3]);
             saldo = saldo - ut.cambNumero(dat[4]);
             pagado = pagado + ut.cambNumero(dat[4]);
             dat[5] = ut.cambDecimal(saldo);
          }
          modelo.addRow(dat);
        }
         lbTotal.setText(ut.cambDecimal(totales));
         lbTotentrega.setText(ut.cambDecimal(pagado));
         lbTotsaldo.setText(ut.cambDecimal(saldo));
      } else {
           JOptionPane.showMessageDialog(null, "Favor seleccionar cliente .!");
        } 
  }
  
  
        /**
         * Selection sort by date. Each pass finds the remaining row whose column 0, parsed by
         * ut.stringDataHora, is earliest, appends it to the result and removes it from the input,
         * which ends up empty. Because the comparison is strict, the first of equal dates wins, so
         * ties keep input order and sales come before payments with the same timestamp. Example:
         * dates 10:00, 09:00, 09:00 come out as the second row, the third, then the first. Work
         * grows with the square of the row count.
         */
        private List<String[]> ordenaxFecha(List<String[]> list) {
        List<String[]> listafecha = new ArrayList<String[]>();
        int indexant, i;
        while (list.size() > 0) {
            indexant = 0;
            i = 0;
            for (String[] dat : list) {
                // The loop variable only drives the iteration; i is the index compared against the
                // best index so far, indexant.
                if (ut.stringDataHora(list.get(indexant)[0]).compareTo(ut.stringDataHora(list.get(i)[0])) > 0) {
                    indexant = i;
                }
                i++;
            }
            listafecha.add(list.get(indexant));
            list.remove(indexant);
        }
        for (String[] dat : listafecha) {
            System.out.println(dat[0]);
        }
        return listafecha;
    }
    
}
