package formularios;

import Controler.DAOCliente;
import Controler.DAOInteres;

import Model.ClienteVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;

import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso1;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import View.FromListArticulos;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceClientes so the client search dialog can hand back a chosen code through
 * buscaCliente, and InterfaceSeguridad so Login can supply the user that the extract header names.
 */
public class FormClimorosoVentaCre1 extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad{

    /**
     * The order matters: initComponents must create the table before tabPopular swaps in the
     * six-column model. The client filter then starts disabled with code "0", matching chkCliente
     * left unchecked.
     */
    public FormClimorosoVentaCre1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();        
        tabPopular();
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false); 
        chkCliente.setSelected(false);
    }

    /**
     * Builds every control and places it at fixed pixel coordinates inside jPanel1, so moving a
     * control means editing its AbsoluteConstraints. The four-column table model set here is only
     * a placeholder; the constructor replaces it through tabPopular right after this returns.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        lbTotalGuarani = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        btnExtracto = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbCantventas = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lbCantclientes = new javax.swing.JLabel();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        jComboBoxMoneda = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        lbTotalDolar = new javax.swing.JLabel();
        rbTodos = new javax.swing.JRadioButton();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        chkIngreso = new javax.swing.JCheckBox();
        // Both date choosers use the dd/MM/yyyy pattern with a matching input mask. ver formats
        // the chosen dates with the same pattern before placing them in the SQL date filter.
        txtDesde= new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHasta= new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');

        // The listeners on txtDias1 call empty handlers, and this field and jLabel32 are created
        // here without being added to jPanel1.
        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DIAS");

        // Closing with the window button only disposes the dialog. The standalone main adds its
        // own listener that ends the process.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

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
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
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
        // These resizable flags apply to the placeholder columns. tabPopular later installs
        // another model, and JTable, with its default auto-creation, rebuilds the columns from the
        // new model.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        // The scroll pane holds the results table in the large central area between the filter row
        // and the totals labels.
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 1030, 370));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 590, 240, -1));

        lbTotalGuarani.setBackground(new java.awt.Color(204, 204, 204));
        lbTotalGuarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalGuarani.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbTotalGuarani.setOpaque(true);
        jPanel1.add(lbTotalGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 510, 180, 30));

        txtCodCliente.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // "0" is the neutral client code: ver treats an empty or all-zero code as no client
        // filter, and the Enter handler resets to it.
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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 60, 80, 20));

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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 60, 70, 20));

        // The name field is read-only and is filled only by a successful lookup in the Enter
        // handler of txtCodCliente.
        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 60, 250, 20));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("Cliente");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 60, 90, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 40, 160, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("CODIGO");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, -1, -1));

        btnExtracto.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnExtracto.setText("F5 IMPRIMIR EXTRACTO");
        btnExtracto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExtractoActionPerformed(evt);
            }
        });
        jPanel1.add(btnExtracto, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 590, 220, -1));

        jLabel2.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel2.setText("TOTAL GUARANI:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 510, -1, -1));

        jLabel4.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel4.setText("CANTIDAD DE CLIENTES:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 510, -1, -1));

        lbCantventas.setBackground(new java.awt.Color(204, 204, 204));
        lbCantventas.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantventas.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantventas.setOpaque(true);
        jPanel1.add(lbCantventas, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 510, 140, 30));

        jLabel5.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel5.setText("CANTIDAD DE VENTAS:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 510, -1, -1));

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);
        jPanel1.add(lbCantclientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 510, 140, 30));

        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 100, 120, -1));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME DE CLIENTES - DESISTIERON");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 10, 940, -1));

        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jPanel1.add(jComboBoxMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 60, 120, -1));

        jLabel6.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel6.setText("TOTAL DOLAR:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 550, -1, -1));

        lbTotalDolar.setBackground(new java.awt.Color(204, 204, 204));
        lbTotalDolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbTotalDolar.setOpaque(true);
        jPanel1.add(lbTotalDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 550, 180, 30));

        rbTodos.setBackground(new java.awt.Color(204, 204, 204));
        // rbTodos is the only button added to bgCuotas, so it stays selected. Clicking it just
        // reruns the search.
        bgCuotas.add(rbTodos);
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");
        rbTodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosActionPerformed(evt);
            }
        });
        jPanel1.add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 60, -1, -1));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("Chasis");
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        jPanel1.add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 90, 90, -1));
        jPanel1.add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 90, 430, -1));

        chkIngreso.setText("FECHA QUE DESISTIERON");
        chkIngreso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkIngresoActionPerformed(evt);
            }
        });
        jPanel1.add(chkIngreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 30, 180, 20));
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 60, 100, 20));
        
        ((JTextField) txtDesde.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                // Enter in the start-date editor moves focus to the end-date editor. Every key
                // also goes through botonGen, so F3, F5 and F11 keep working while a date is
                // typed.
                if(e.getKeyChar()=='\n')
                    txtHasta.getDateEditor().getUiComponent().requestFocus();
                botonGen(e);
            }
        });
        
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 60, 90, 20));
        
         ((JTextField) txtHasta.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                if(e.getKeyChar()=='\n');
                // Keys typed in the end-date editor also go through botonGen for the F3, F5 and
                // F11 shortcuts.
                botonGen(e);
            }
        });

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1060, 620));

        // The dialog size leaves a margin around jPanel1, which is placed at 10,10 with a size of
        // 1060 by 620.
        setSize(new java.awt.Dimension(1093, 678));
        setLocationRelativeTo(null);
    }

    /**
     * Running the search as soon as the window opens fills the table and also creates lisExtracto.
     * btnExtractoActionPerformed loops over that list, and it is null until ver has run once.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        rbTodos.isSelected();
        busCuota();
    }

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    /**
     * Dispose releases the dialog's window resources, the same as the close button under
     * DISPOSE_ON_CLOSE.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Selecting all text on focus lets a new code replace the old one without first deleting it.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * Enter with an empty code or "0" resets to the no-client state without searching. Any other
     * text is looked up as a cedula through DAOCliente.buscarClienteReducido; a codigo above 0
     * counts as found, fills "APELLIDO, NOMBRE" in upper case and reruns the search. Otherwise the
     * name is cleared and a message is shown. For example, typing 1234567 and Enter for an
     * existing client shows the name and restricts ver to cli_cedula = '1234567'.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            } else {
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase()+", "+clientes.getNombre().trim().toUpperCase());
                   busCuota();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        // F3 in the code field opens the same client search as the VER button.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }

    /**
     * Opens the client search dialog as a modal child with origin 1. The chosen client comes back
     * through buscaCliente, which only sets the code and focuses the field, so the user still
     * presses Enter to resolve the name and run the search.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true,"Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
       
    }

    /**
     * Both branches reset the code to "0" so that a code left from before can never filter
     * silently. Checking enables the field and the VER button and focuses the field; unchecking
     * disables both and clears the name. Neither branch reruns the search, so the table keeps its
     * rows until BUSCAR or a client lookup.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkCliente.isSelected()) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);
            txtCodCliente.requestFocus();
        } else {
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);
        }
    }

    /**
     * Builds the extract header: dat[0] is the zone last kept by ver, dat[1] is empty, dat[2] is
     * the user's name, and dat[3] and dat[4] are the totals exactly as the labels show them. A
     * missing user gives "Programador", and an exception while reading the name gives "No
     * encontrado".
     */
    private void btnExtractoActionPerformed(java.awt.event.ActionEvent evt) {
        String[] dat = new String[5];
        dat[0] = zona;
        dat[1] ="";
        if(usu!=null){
           try{dat[2]= usu.getNombapelli().trim();} 
           catch(Exception e){dat[2]="No encontrado";}
       }
       else dat[2]= "Programador";
        dat[3]= lbTotalGuarani.getText();
        dat[4]= lbTotalDolar.getText();
        List<String[]> pasar = new ArrayList<>();
        // lisExtracto holds one entry per credit shown in the last search. For each entry a
        // connection is opened and closed, so a failure on one credit is printed and skipped while
        // the rest are still added.
        for (int i = 0; i < lisExtracto.size(); i++) {
            try {
                DB.conecta();
                // The credit number comes from lisExtracto index 0, which ver always builds from
                // an int, so the number is concatenated as digits. The sums cover every vencuota
                // row of that credit. For example, two installments of 500000 with 300000
                // delivered give total 1000000, pagado 300000 and saldo 700000.
                String ver = "select sum(vcta_totcuota) as total, sum(vcta_entrega) as pagado , (sum(vcta_totcuota) - sum(vcta_entrega) ) as saldo FROM vencuota where vcta_nrocredito = " + lisExtracto.get(i)[0];
                DB.executeSQLQuery(ver);
                if (DB.resultset.next()) {
                    // The row layout handed to the report is the credit number, the client text,
                    // the total, the amount paid, the balance and the chassis taken from
                    // lisExtracto index 5.
                    String[] datExt = {lisExtracto.get(i)[0], lisExtracto.get(i)[1], ut.cambDecimal(DB.resultset.getDouble("total")), ut.cambDecimal(DB.resultset.getDouble("pagado")), ut.cambDecimal(DB.resultset.getDouble("saldo")),lisExtracto.get(i)[5]};
                    pasar.add(datExt);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }
        }
        reportCobrador r = new reportCobrador();
        r.runReportExtractolista1(pasar,dat);
    }

    /**
     * A double click reads the clicked cell, splits it on " - " and parses the second piece as the
     * number passed to FromListArticulos.setNumventa. A credit row such as "N°. CREDITO - 456 -
     * CHASIS:X" yields 456. Any cell that is null, lacks a second piece or does not parse ends in
     * the empty catch, so nothing opens.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt){
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                try {
                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn());
                    String temp[] = cod.split(" - ");
                    int numventa = Integer.parseInt(temp[1]);
                    FromListArticulos l = new FromListArticulos(this, true);
                    l.setNumventa(numventa);
                    l.show();
                } catch (Exception e) {

                }
            }
        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt){
    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt){
   }

    /**
     * BUSCAR reruns the search with whatever filters are set at that moment.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt){
        busCuota();
    }

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt){
    }

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt){
    }
    
    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkIngresoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Entry point for running the dialog alone, without a parent frame. Closing it ends the
     * process.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormClimorosoVentaCre1 dialog = new FormClimorosoVentaCre1(null, true);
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
     * Generated control fields. Every listener and layout call in initComponents refers to these
     * names.
     */
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnExtracto;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkIngreso;
    private javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxMoneda;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JLabel lbCantventas;
    private javax.swing.JLabel lbTotalDolar;
    private javax.swing.JLabel lbTotalGuarani;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private com.toedter.calendar.JDateChooser txtDesde;
    private javax.swing.JTextField txtDias1;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration                   

    private TableModel modelo = new TableModel();
    /**
     * Shared with every handler for trimming, decimal output, date comparison and key filtering.
     */
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<>();
    /**
     * One renderer instance draws every Object cell of the table once tabPopular installs it.
     */
    private RenderMoroso1 mor = new RenderMoroso1();
    /**
     * Each search rebuilds all four lists: liss gets one entry per installment row, lisCobrador
     * and liscobrar one per client, and lisExtracto one per credit, which is the list the extract
     * button reads.
     */
    private List<String[]> liss;
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    /**
     * Balances summed by currency during ver. Both are reset at the start of each search and shown
     * in the two total labels.
     */
    private  double total;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    /**
     * Set only by Login. While it is null the extract header names "Programador".
     */
    private UsuarioVO usu;
    /**
     * Holds the last non-empty zone description seen in query order. ver does not reset it, so a
     * search in which no row has a zone keeps the previous value.
     */
    private String zona = "";
    
    /**
     * Installs modelo with six headers and no rows, and sets mor as the renderer for every Object
     * cell. The first column is widened to 350 because it carries the client headers and credit
     * descriptions.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"N° OP.", "N° CUOTA", "MON. CUOTA", "ENTREGADO", "VENCIMIENTO", "TOT. A PAGAR + INT."};
        modelo.setDataVector(null, dat);
        tabla.setDefaultRenderer(Object.class, mor);
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(350);
    }

    /**
     * Callback from the client search dialog. It only sets the trimmed code and focuses the field,
     * and the lookup and search wait for Enter.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Every search trigger in the dialog calls this method, which only delegates to ver.
     */
    private void busCuota() {
        ver();
    }

    /**
     * Resets the totals, counts and lists, then empties the table. The query is ordered so that
     * each client's credits and installments arrive together. A new cedula adds a divider, a
     * client header and that client's first credit row. A new credit for the same client adds a
     * credit row. Any other row adds an installment line with a blank first column. Totals and
     * counts are written to the labels after the loop.
     */
    private void ver() {
        double cantventa = 0;
        double cantclientes = 0;
        total = 0;
        totaldolar = 0;
        cantclient = 0;
        liss = new ArrayList<>();
        lisCobrador = new ArrayList<>();
        liscobrar = new ArrayList<>();
        lisExtracto = new ArrayList<>();
        // Rows are removed from the last index down, so each removal leaves the indices still to
        // be removed unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
            
            
            try {
                DB.conecta();
                // Left joins keep an installment even when its client, zone or product row is
                // missing. The CASE shows ' POR INICIAR DEUDA' when no ventadet product joins and
                // otherwise puts a space before the chassis code. The base filter keeps only
                // headers and installments whose borrado flag is 0 and headers with venc_cancelado
                // = 3.
                String sql = "select ( case when det_codprod is null then ' POR INICIAR DEUDA' else ' ' || det_codprod end ) as det_codprod , venc_anulacion, venc_fechadesistir, "
                        + "vcta_nrocredito, vcta_fechaultpago,  vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,"
                        + "vcta_entrega, venc_tipoperacion, venc_moneda,  vcta_numcuota, cli_apelli, cli_nombre,  "
                        + "cli_direc, cli_tel, cli_dircobro,cli_cedula,  cli_zona, zon_descri  "
                        + "from vencuota as a "
                        + "left join clientes on cli_cedula=vcta_cliente  "
                        + "left join ventacre on vcta_nrocredito=venc_nro  "
                        + "left join zona on cli_zona=zon_cod "
                        + "left join ventadet on det_nro = venc_numventa  "
                        + "where venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=3";

                if (jComboBoxMoneda.getSelectedIndex() > 0) {
                    sql += " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
                }

                // A code of 0 means no client filter; a cedula may hold letters.
                if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0) {
                    // The pattern "0*" matches "", "0" and "000", so any all-zero code leaves the
                    // search for all clients.
                    if (!txtCodCliente.getText().trim().matches("0*")) {
                        sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
                    }
                }
                // ILIKE with % on both sides is a case-insensitive substring match in PostgreSQL,
                // so "abc" matches a chassis such as "XABC12".
                if (chkChasis.isSelected() && txtChasis.getText().length() > 0) {
                    // comillas simples duplicadas para que el texto no rompa la consulta
                    sql = sql.concat(" and det_codprod ILIKE '%" + txtChasis.getText().replace("'", "''") + "%'");
                }
                // The date range applies only when the box is checked and both dates are chosen;
                // with either date empty, no date filter is added. venc_fechadesistir is stored as
                // text and converted with to_date, and BETWEEN includes both ends, so 01/03 to
                // 31/03 keeps rows dated on either day.
                if (chkIngreso.isSelected() && txtDesde.getDate() != null && txtHasta.getDate() != null){
                            sql += " and "
                                    +"(to_date(venc_fechadesistir,'dd/MM/yyyy')  between "
                                    +"to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate())
                                    + "','dd/mm/yyyy') "
                                    + "and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate())
                                    + "','dd/mm/yyyy')) ";
                    }
                
                // The grouping in the loop relies on this order: client name, then credit number,
                // then installment number, then vcta_nro.
                sql = sql.concat(" order by cli_nombre, vcta_nrocredito , vcta_numcuota, vcta_nro");
                // Prints the full SQL text to standard output.
                System.out.println(sql);
                DB.executeSQLQuery(sql);
                // These hold the credit number and trimmed cedula of the previous row. Starting at
                // 0 and "" makes the first row always open a new client group.
                int numop = 0;
                String cedula = "";
                while (DB.resultset.next()) {
                    int tipo = DB.resultset.getInt("venc_tipoperacion");
                    int moneda = DB.resultset.getInt("venc_moneda");
                    // Null text columns are turned into "" so that the later trim() calls on the
                    // name, address, phone and collection address cannot throw.
                    ClienteVO cli = new ClienteVO();
                    cli.setCedula(DB.resultset.getString("cli_cedula"));
                    cli.setNombre(DB.resultset.getString("cli_nombre"));
                    if (cli.getNombre() == null || cli.getNombre().length() == 0) {
                        cli.setNombre("");
                    }
                    cli.setApellido(DB.resultset.getString("cli_apelli"));
                    if (cli.getApellido() == null || cli.getApellido().length() == 0) {
                        cli.setApellido("");
                    }
                    cli.setTelefono(DB.resultset.getString("cli_tel"));
                    if (cli.getTelefono() == null || cli.getTelefono().length() == 0) {
                        cli.setTelefono("");
                    }

                    cli.setCli_dircobro(DB.resultset.getString("cli_dircobro"));
                    if (cli.getCli_dircobro() == null || cli.getCli_dircobro().length() == 0) {
                        cli.setCli_dircobro("");
                    }

                    cli.setDireccion(DB.resultset.getString("cli_direc"));
                    if (cli.getDireccion() == null || cli.getDireccion().length() == 0) {
                        cli.setDireccion("");
                    }
                    // A row without a zone leaves zona as it was, so the value kept is the last
                    // non-empty one in query order.
                    if (DB.resultset.getString("zon_descri") != null && !DB.resultset.getString("zon_descri").equals("")) {
                        zona = DB.resultset.getString("zon_descri").trim();
                    }
                    // fechvencireal is the installment's due date, shown in the table; fechvenci
                    // is read from vcta_fechaultpago.
                    String fechvencireal = DB.resultset.getString("vcta_fechavenci");
                    String fechvenci = DB.resultset.getString("vcta_fechaultpago");
                    double totalpagar = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
                    // For operation type 7 both day counts stay 0. Otherwise only a positive
                    // result from ut.comparaFecha is kept, so neither count goes below 0.
                    int dias = 0;
                     if (tipo != 7) {   
                            if (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0) {
                                    dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                            
                            }
                      }
                     int diasatrazoreal = 0;
                    if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0) {
                        diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                         }
                    }
                            // totalpagar first holds the balance, vcta_totcuota minus
                            // vcta_entrega; it is copied to totalcuot and then replaced by the
                            // full installment amount. For example, 500000 with 200000 delivered
                            // gives totalcuot 300000 and totalpagar 500000, shown as the amount,
                            // delivered and balance columns.
                            double totalcuot = totalpagar;
                            double entregado = DB.resultset.getDouble("vcta_entrega");
                            totalpagar = DB.resultset.getDouble("vcta_totcuota");
                            
                            // A cedula that differs from the previous row starts a new client
                            // group and counts one more client.
                            if (!cedula.equals(ut.trim(DB.resultset.getString("cli_cedula")))) {
                                cantclientes++;
                                String[] divisor = {"----------------------------------------------------------------------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------"};
                                modelo.addRow(divisor);
                                String nombres = "";
                                String cedulas = ut.trim(DB.resultset.getString("cli_cedula"));
                                // The name and C.I. text are shown only when both name columns are
                                // non-null. Otherwise the header's first cell is empty.
                                if (DB.resultset.getString("cli_nombre") != null && DB.resultset.getString("cli_apelli") != null) {
                                    nombres = DB.resultset.getString("cli_nombre").trim() + " " + DB.resultset.getString("cli_apelli").trim() + "   C.I. N°: " + cedulas;
                                }
                                
                                // The client header row puts the name in column 0, the
                                // venc_anulacion reason in column 2 and the venc_fechadesistir
                                // date in column 4.
                                String[] datclientes = {nombres.toUpperCase(), "MOTIVO:", DB.resultset.getString("venc_anulacion"),"FECHA OPERACION", DB.resultset.getString("venc_fechadesistir"), ""};

                                modelo.addRow(datclientes);

                                String[] divisor2 = {"", "", "", "", "", ""};
                                // Only the first credit of each client carries the currency text
                                // from saberMoneda; the branch for further credits of the same
                                // client leaves it out.
                                String[] pricuota = {"N°. CREDITO - " + String.valueOf(DB.resultset.getInt("vcta_nrocredito"))+saberMoneda(DB.resultset.getInt("venc_moneda"))+ " - CHASIS:" + DB.resultset.getString("det_codprod"), String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), fechvencireal, ut.cambDecimal(totalcuot)};
                                cantventa++;
                                modelo.addRow(pricuota);
                                
                                // The trackers are updated only after the header and first credit
                                // row are added, so the next row compares against this client and
                                // credit.
                                cedula = ut.trim(DB.resultset.getString("cli_cedula"));
                                numop = DB.resultset.getInt("vcta_nrocredito");
                                // lisCobrador and liscobrar get one entry per client, built from
                                // that client's first row, so the days value is that row's
                                // diasatrazoreal.
                                String[] datCob = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                                lisCobrador.add(datCob);
                                String[] datCobrar = {cedula, ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                                liscobrar.add(datCobrar);
                                // lisExtracto gets one entry per credit. Index 0, the credit
                                // number, and index 5, the chassis, are what the extract button
                                // reads.
                                String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal), DB.resultset.getString("det_codprod")};
                                lisExtracto.add(datExt);
                            } else if (numop != DB.resultset.getInt("vcta_nrocredito")) {
                                String[] pricuota = {"N°. CREDITO - " + String.valueOf(DB.resultset.getInt("vcta_nrocredito"))+ " - CHASIS:" + DB.resultset.getString("det_codprod"), String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), fechvencireal, ut.cambDecimal(totalcuot)};
                                modelo.addRow(pricuota);
                                numop = DB.resultset.getInt("vcta_nrocredito");
                                cantventa++;
                                String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal),DB.resultset.getString("det_codprod")};
                                lisExtracto.add(datExt);
                            } else {
                                String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), fechvencireal, ut.cambDecimal(totalcuot)};
                                modelo.addRow(pricuota);
                                numop = DB.resultset.getInt("vcta_nrocredito");
                            }
                            // liss gets one entry for every installment row, whichever branch was
                            // taken above.
                            String[] cuotaslis = {cli.getApellido().trim() + ", " + cli.getNombre().trim() + "   -   " + DB.resultset.getInt("vcta_nrocredito") + "   -   " + cli.getDireccion().trim() + "   -   " + cli.getTelefono().trim() + "   -   " + cli.getCli_dircobro().trim(), ut.cambDecimal(totalpagar), fechvencireal.trim(), ut.redondeo(diasatrazoreal), ut.cambDecimal(totalcuot)};
                            liss.add(cuotaslis);
                            // Each installment's balance is added by currency code: 1 to the
                            // guarani total and 2 to the dollar total. Any other code reaches
                            // neither total.
                            if (moneda == 1) {
                                total += totalcuot;
                            } else if (moneda == 2) {
                                totaldolar += totalcuot;
                        }
                    
                }
                // The labels are set only when the whole loop finishes. On an exception the catch
                // shows the message, the labels keep their earlier values and the table keeps the
                // rows added so far.
                lbTotalGuarani.setText(ut.cambDecimal(total));
                lbTotalDolar.setText(ut.cambDecimal(totaldolar));
                lbCantclientes.setText(ut.cambDecimal(cantclientes));
                lbCantventas.setText(ut.cambDecimal(cantventa));

            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
                e.printStackTrace();
            } finally {
                // The disconnect runs whether the search succeeds or fails.
                DB.desconecta();
            }

    }

    /**
     * Only the user object is kept; the numeric user and the login flag are ignored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua){
        usu = usua;
    }
    
           /**
            * Shortcuts go through doClick so they run exactly the button handlers. A disabled
            * button ignores doClick, so F3 does nothing while the client filter is unchecked.
            */
           private void  botonGen(java.awt.event.KeyEvent e){
            if(e.getKeyCode()==KeyEvent.VK_F3){
              btnVercli.doClick();
            }
            if(e.getKeyCode()==KeyEvent.VK_F5){
              btnExtracto.doClick();
            }
            if(e.getKeyCode()==KeyEvent.VK_F11){
              btnSalir.doClick();
            }
       }
    
    /**
     * Counts, per client, the installments with vcta_pagado = 0 whose due date falls before
     * today's date. It builds one UPDATE statement per client setting cli_cantcuotasatrasadas, all
     * concatenated with ";". The accumulated text is passed to ut.executeSQLB after the try,
     * whether or not the select completed.
     */
    private void actualizaAtrazosClientes(){
        String sql = "";
        String fecha = ut.fechaActual();
        try
        {   
             Connection con = Conexion.conectar();
             String sql1 = "select count(vcta_nro) as num , vcta_cliente "
				+ "from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')  "
				+ " < to_timestamp('" + fecha + "', 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
             
             // The select's dates are compared as timestamps parsed with dd/MM/yyyy, so the stored
             // text must follow that pattern.
             PreparedStatement ps = con.prepareStatement(sql1);
             ResultSet rs = ps.executeQuery();
             int i=0;
             while (rs.next())
                {  
                   sql+= "update clientes set cli_cantcuotasatrasadas = "+
                         rs.getInt("num")+"  where trim(upper(cli_cedula)) = "
                         +"trim(upper('"+rs.getString("vcta_cliente")+"'));";
                         i++;
                   System.out.println(i+" "+rs.getInt("num")+"  "+rs.getString("vcta_cliente"));
                }
             ps.close(); rs.close();  con.close();
             
        }
         catch (Exception ex)
                {
                 JOptionPane.showMessageDialog(null,  "Error ");
                  ex.printStackTrace();
                }
         System.out.println(sql);
         ut.executeSQLB(sql);
    }
    
    /**
     * Runs the arrears update on a separate thread while the modal FormCargando dialog is shown.
     * show() blocks this caller until the thread's p.dispose() closes that dialog.
     */
    private void ejecActDatos(){
         FormCargando p = new FormCargando(this, true);
        Thread n = new Thread() {
            @Override
            public void run() {
                actualizaAtrazosClientes();
                p.dispose();
            }
        };
        n.start();
        p.show();
    }

    /**
     * Turns a currency code into the suffix shown on a client's first credit row: 1 gives
     * guaranies, 2 dollars, 3 real, and any other value, 0 included, gives the euro text. For
     * example, 2 returns " (CUENTA EN DOLARES)".
     */
    private String saberMoneda(int aInt) {
        String volver = "";
        if(aInt==1){
            volver=" (CUENTA EN GURANIES)";
        }else if(aInt==2){
            volver=" (CUENTA EN DOLARES)";
        }else if(aInt==3){
            volver=" (CUENTA EN REAL)";
        }else {
            volver=" (CUENTA EN EURO)";
        }
        return volver;
    }
    
}
