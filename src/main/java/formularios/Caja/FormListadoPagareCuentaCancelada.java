/*
 * Lists cancelled credit accounts: rows of ventacre that are not deleted, are marked cancelled and
 * carry a sale number, joined to sale lines, client and product, with an optional filter by one
 * client's cédula. The constructor builds the widgets, puts the four-column modelo on the table in
 * tabPopular, then runs buscar, which fills modelo and the count label. Printing copies the
 * visible rows back into string arrays and hands them, with the count, to runReportListado, which
 * feeds a compiled Jasper report from memory. The pagaré button inserts a request for the selected
 * row's credit number, stamped with the user id that Login stored.
 */
package formularios.Caja;

import Controler.DAOCliente;
import Controler.DAOPedidopagare;

import Model.ClienteVO;
import Model.PedidopagareVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Implements InterfaceSeguridad through Login, which supplies the user id, and InterfaceClientes
 * through buscaCliente, which loads a client by cédula.
 */
public class FormListadoPagareCuentaCancelada extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceClientes {

    /**
     * The order matters: tabPopular must replace the placeholder model before buscar adds rows to
     * modelo, or the rows would not appear in the table.
     */
    public FormListadoPagareCuentaCancelada(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        buscar();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">                              
    private void initComponents() {

        jLabelLISTADOS = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        chkCliente = new javax.swing.JCheckBox();
        txtCodCliente = new JTextFieldHint(new javax.swing.JTextField(),"vacio", "Cédula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new JTextFieldHint(new javax.swing.JTextField(),"vacio", "Nombre y apellido!");
        jButton18 = new javax.swing.JButton();

        // Closing only disposes this dialog, so a parent application keeps running; the standalone
        // main adds its own exit handler.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places every component at the fixed pixel bounds given in each
        // AbsoluteConstraints below.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14));
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADO DE CUENTAS CANCELADAS");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 30, 140, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 462, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 462, 120, -1));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 492, 170, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 492, 140, 40));

        // Placeholder model with four empty rows; tabPopular replaces it with modelo and real
        // headings.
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

            // All four flags are false, so no cell of the placeholder model can be edited in
            // place.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.getTableHeader().setReorderingAllowed(false);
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
        jScrollPane.setViewportView(tabla);
        // These flags apply to the placeholder's columns; setting a new model in tabPopular makes
        // JTable rebuild its columns, so the later widths are set there instead.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        getContentPane().add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 82, 990, 370));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        chkCliente.setText("Cliente");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 80, 30));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.LEFT);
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
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 110, 30));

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
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 40, 90, 30));

        txtCliNombre.setEditable(false);
        txtCliNombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 40, 340, 30));

        jButton18.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/modify3.png"))); // NOI18N
        jButton18.setText("PEDIR PAGARE");
        jButton18.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton18, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 492, 150, 40));

        // The fixed 1033x580 size fits the 990-pixel table plus the buttons placed at y=492 with
        // height 40.
        setSize(new java.awt.Dimension(1033, 580));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Acts only on a double-click with rows present; with no selection getSelectedRow returns
        // -1, getValueAt throws, and the catch absorbs it.
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            try {
                String desc = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
            } catch (Exception e) {

            }
        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
        
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        
    }
 
    /**
     * Rebuilds listado on every print from what the table currently shows, so the report matches
     * the last search and filter.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        
        listado = new ArrayList<>();
        for (int i = 0; i < tabla.getRowCount(); i++) {
            
            // Five slots are allocated but only indices 0 to 3 are filled, matching field1 to
            // field4 in the report data source.
            String[] dat = new String[5];
            dat[0] = tabla.getValueAt(i, 0).toString().trim();
            dat[1] = tabla.getValueAt(i, 1).toString().trim();
            dat[2] = tabla.getValueAt(i, 2).toString().trim();
            dat[3] = tabla.getValueAt(i, 3).toString().trim();
            
            listado.add(dat);
        }
        // Only dato[0] is filled and read; runReportListado passes it as parameter1, the row count
        // shown on screen.
        String[] dato = new String[3];
        dato[0] = txtCantidad.getText();
        
        
        runReportListado(listado, dato);
        
        
    }

    
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
           
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();    
    }

    /**
     * On Enter, an empty field or "0" resets to "0" and clears the name, which also turns off the
     * client filter, because buscar needs a non-empty name. Otherwise the cédula is looked up: a
     * code above 0 means found, shown as "SURNAME, NAME" in upper case, with focus moved to
     * Buscar.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
        } else {
            ClienteVO clientes = new ClienteVO();
            clientes.setCedula(txtCodCliente.getText());
            clientes = DAOCliente.buscarClienteReducido(clientes);
            if (clientes.getCodigo() > 0) {
                txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                btnBuscar.requestFocus();
            } else {
                txtCliNombre.setText("");
                JOptionPane.showMessageDialog(this, "Cliente no encontrado");
            }
        }
    }  
    // F3 in the cédula field has the same effect as clicking the search button.
    if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        // Each typed key is handed to the utility's Alfanumerico check before it reaches the
        // field.
        ut.Alfanumerico(evt);
    }

    /**
     * The search dialog is modal, so show() blocks here until the user closes it; this dialog is
     * passed as its owner.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
    
    }

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {
      
    }

    /**
     * Sends the selected account to a pagaré request. Column 0 holds venc_nro as text and is
     * parsed as the credit number; a non-numeric value throws and is silently caught.
     */
    private void jButton18ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            int i = tabla.getSelectedRow();
            int numeroCredito;
            if(i >= 0){
               numeroCredito= Integer.parseInt(tabla.getValueAt(i, 0).toString());
                // Nothing is written unless the user confirms with the OK status.
                DialogoAviso d = new DialogoAviso(this, true, "¿Desea mandar a pedido de pagare?");
                d.show();
                if(d.getReturnStatus()==DialogoAviso.RET_OK){
                    PedidopagareVO pedidopagare = new PedidopagareVO();
                    pedidopagare.setCredito(numeroCredito);
                    // The request records the current date, time, machine name and the user id
                    // from Login, which stays 0 if Login was never called; estado and borrado both
                    // start at 0.
                    pedidopagare.setFecha(ut.fechaActual());
                    pedidopagare.setHora(ut.getHora());
                    pedidopagare.setUsuario(usuarios);
                    pedidopagare.setMaquina(ut.nombrePC());
                    pedidopagare.setEstado(0);
                    pedidopagare.setBorrado(0);
                   
                    // The success message appears only when insert returns true; a false result
                    // shows nothing.
                    if(DAOPedidopagare.insert(pedidopagare)){
                        JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    }
                }
            }else{
                JOptionPane.showMessageDialog(null, "Seleccione una cuenta para marcar como pedido de pagare!");
            }
        }catch (Exception e) {}
    }
   
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoPagareCuentaCancelada dialog = new FormListadoPagareCuentaCancelada(null, true);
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
     * Being static, btnBuscar, txtCliNombre and txtCodCliente are shared by every instance of this
     * dialog and can be reached from other classes without a reference to it.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JButton jButton18;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodCliente;
    // End of variables declaration                   
    
    private final TableModel modelo = new TableModel();
    /**
     * Shared utility instance used for trimming, key checks, the current date and time, and the
     * machine name.
     */
    private final utGen ut = new utGen();
    /**
     * Holds the rows of the most recent print only; it is replaced each time the print button
     * runs.
     */
    private List<String[]> listado;
    /**
     * User id set by Login and stamped on each pagaré request; 0 until Login runs.
     */
    private int usuarios = 0;
    

    
    /**
     * Installs modelo on the table and sets the four headings. Under JTable's default resize mode
     * the preferred widths work as proportions: 600 of 1200 gives the detail column about half of
     * the 990-pixel view.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] columnas = {"NRO CREDITO", "CEDULA", "CLIENTE", "DETALLE"};
        modelo.setDataVector(null, columnas);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(380);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(600);

    }
    
    /**
     * Only the numeric user id is kept; the login flag and the UsuarioVO are ignored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    usuarios = usuario;    
    }
    
     /**
      * Maps F10 and F11 to clicks on the print and exit buttons, matching their labels.
      */
     private void botonGen(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_F10) btnImprimir.doClick();
        if (e.getKeyCode() == KeyEvent.VK_F11) btnSalir.doClick();    
    }
    
    
    /**
     * Loads the compiled report from the classpath, passes dat[0] as parameter1 and supplies the
     * rows through an anonymous JRDataSource. A missing file or a load error prints a message and
     * returns without showing anything.
     */
    public void runReportListado(List<String[]> list, String[] dat) {
        JasperPrint jasperPrint;
        // Copied into a final local so the anonymous data source can read the list.
        final List<String[]> prod = list;
       
      
        try {
            URL master = this.getClass().getResource("/reportes/reportListadoCuentasCanceladasPag.jasper");
             
            System.out.println("master "+master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            

            Map parametro = new HashMap();
            parametro.put("parameter1", dat[0]);
      

            
            // inddet starts at -1 and next() pre-increments it: with 3 rows, next() returns true
            // for 0, 1 and 2, then 3 < 3 is false and filling stops.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;
                public boolean next() throws JRException {
                    return ++inddet < prod.size();
                }
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    
                   

                    // field1 to field4 read indices 0 to 3 of the current row (credit number,
                    // cédula, client, detail); any other field name gets null.
                    if ("field1".equals(jrf.getName())) {
                            value = prod.get(inddet)[0];
                            }  
                    if ("field2".equals(jrf.getName())) {
                            value = prod.get(inddet)[1];
                            }
                    if ("field3".equals(jrf.getName())) {
                            value = prod.get(inddet)[2];
                            }
                    if ("field4".equals(jrf.getName())) {
                            value = prod.get(inddet)[3];
                            }

                    return value;
                }
            };
            jasperPrint = JasperFillManager.fillReport(
                    masterReport, parametro, data);
            
            // The false argument keeps the viewer from exiting the application when it closes.
            // APPLICATION_EXCLUDE lets the viewer take input while this modal dialog is still
            // open.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HVN IMPORTACIONES");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (JRException j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
        }
    }
    
    /**
     * Clears the table, queries and refills it, then writes the row count to the label; any
     * exception is shown in a message box, and the connection is closed in finally whether or not
     * the query succeeded.
     */
    private void buscar() {
         vaciaTabla();
        try {
            DB.conecta();
            
            // The left joins keep a credit even without a matching sale line, client or product,
            // leaving those columns null. Because ventadet is joined per line, a credit whose sale
            // has several lines produces one row per line.
            String sql = " select venc_nro, trim(venc_cliente)venc_cliente, venc_numventa,(trim(clientes.cli_nombre::text) || ''::text) || trim(clientes.cli_apelli::text) AS nombre,\n" +
"trim(productos.pro_detallelargo::text) AS detalle, trim(pro_codori)pro_codori\n" +
"from ventacre\n" +
"left join ventadet on ventacre.venc_numventa = ventadet.det_nro AND ventadet.det_borrado = 0\n" +
"left join clientes on ventacre.venc_cliente = clientes.cli_cedula\n" +
"left join productos ON productos.pro_codori = ventadet.det_codprod\n" +
"where venc_borrado=0 and venc_cancelado=1 and venc_numventa >0";
            
          
            
                
            // The cédula filter applies only with the box ticked and both cédula and name
            // non-empty; the name is filled only after a successful lookup, so an unchecked cédula
            // never filters.
            if (chkCliente.isSelected()) {
                    if (txtCodCliente.getText().trim().length() > 0 && txtCliNombre.getText().trim().length() > 0) {
                        // comillas duplicadas para que la cédula no rompa el literal SQL
                        sql = sql + " and trim(cli_cedula) = '" + txtCodCliente.getText().trim().replace("'", "''") + "'";
                        }
                    }
            
            // Appended after any filter so ORDER BY stays the last clause; the highest credit
            // number is listed first.
            sql = sql.concat(" order by venc_nro desc");
            
            System.err.println("sql " + sql);
            // executeSQLQuery leaves its result in the shared DB.resultset field, which the loop
            // below reads.
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String[] dat = new String[5];
             // Only four of the five slots are filled, matching the four columns set in
             // tabPopular.
             dat[0] = String.valueOf(DB.resultset.getInt("venc_nro"));
            dat[1] = ut.trim(DB.resultset.getString("venc_cliente"));
            dat[2] = ut.trim(DB.resultset.getString("nombre"));
            dat[3] = ut.trim(DB.resultset.getString("detalle"));
                modelo.addRow(dat);
                    }
            txtCantidad.setText(tabla.getRowCount()+"");
        } catch (Exception e) {
              JOptionPane.showMessageDialog(null, e.getMessage());
              e.printStackTrace();
           } finally {
                DB.desconecta();
        }
     
    }
    
    
     /**
      * Removes from the last row to the first, so removing a row never shifts the index of a row
      * still to be removed.
      */
     private void vaciaTabla() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    /**
     * Puts the given cédula in the field and looks it up as the Enter key does, but shows the name
     * without upper-casing and does not move focus. When no client is found, the name field keeps
     * its previous text.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(codigo);
         ClienteVO cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            }
    }

}
