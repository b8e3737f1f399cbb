/*
 * Shows a modal list of credits from the ventacre table, joined to their clients and filtered by
 * an active-or-annulled choice and a currency choice, and lets the user annul the selected credit
 * or print the list. The constructor builds the widgets, gives the table its eight-column model
 * and loads the rows at once. Buscar and each annul reload the rows through busConexiones, which
 * fills both the table model and listado. The print button passes listado, plus the row count
 * shown in txtCantidad, to a compiled Jasper report. The user id written on annul comes from Login
 * and stays 0 until that is called.
 */
package formularios.AgendaPrg;

import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.Dialog;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class FormListadoCuentasControlmonedas extends javax.swing.JDialog implements InterfaceSeguridad{
    /**
     * Creates new form FormListadoCuentasControlmonedas
     */
    public FormListadoCuentasControlmonedas(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // tabPopular attaches modelo to the table and sets its eight headers before the first
        // load, so the rows busConexiones adds go into the model the table shows.
        tabPopular();
       
        busConexiones();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        bgEstado = new javax.swing.ButtonGroup();
        jLabelLISTADOS = new javax.swing.JLabel();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        chkFechaCarga = new javax.swing.JCheckBox();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        rbCancelado = new javax.swing.JRadioButton();
        rbActivo = new javax.swing.JRadioButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADOS CREDITO A CONTROLAR");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 990, 20));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CODIGO");
        chkChasis.setOpaque(false);
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 57, 80, 25));
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 57, 160, 25));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 30, 252, 20));

        
        
        // Both date pickers start at today's date.
        txtDesdeFecha.setDate(new Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 57, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(
        new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e){
                // Enter in the start date moves focus to the end date; every key, Enter included,
                // then goes to botonGen, so the F-key shortcuts also work while a date field has
                // focus.
                if(e.getKeyChar() == KeyEvent.VK_ENTER){
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
            botonGen(e);
            }
        });
        txtHastaFecha.setDate(new Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 57, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(
        new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e){
                // Enter has no action in the end date; its keys only reach the F-key shortcuts
                // through botonGen.
                if(e.getKeyChar() == KeyEvent.VK_ENTER){
                }
            botonGen(e);
            }
        });

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(874, 41, 120, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 462, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 462, 120, -1));

        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F8 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        getContentPane().add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 492, 140, 40));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 492, 140, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 492, 140, 40));

        // This four-column placeholder model is replaced by modelo in tabPopular, which the
        // constructor calls right after initComponents.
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
        // Columns keep their positions, which matters because the annul code reads the credit
        // number from column 0.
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
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        getContentPane().add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 242, 990, 210));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Index 0 (GUARANIES) and index 1 (DOLARES) choose the currency filter in busConexiones,
        // so the order of these entries must match those index checks.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GUARANIES", "DOLARES" }));
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(481, 60, 120, -1));

        jLabel1.setText("VER MONEDA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 30, 120, 20));

        // Grouping makes the two radio buttons exclusive. With rbActivo preselected below,
        // busConexiones finds one of them selected and writes a where clause.
        bgEstado.add(rbCancelado);
        rbCancelado.setBackground(new java.awt.Color(204, 204, 204));
        rbCancelado.setText("ANULADOS");
        rbCancelado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCanceladoActionPerformed(evt);
            }
        });
        getContentPane().add(rbCancelado, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 30, 160, 20));

        bgEstado.add(rbActivo);
        rbActivo.setBackground(new java.awt.Color(204, 204, 204));
        rbActivo.setSelected(true);
        rbActivo.setText("ACTVOS");
        rbActivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbActivoActionPerformed(evt);
            }
        });
        getContentPane().add(rbActivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 30, 100, 20));

        setSize(new java.awt.Dimension(1033, 580));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  

    }                                 

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        dispose();
    }                                        

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {                                   
        if(evt.getClickCount() == 2){
            if(tabla.getRowCount() > 0){
                try{
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
                }catch(Exception e){
                    
                }
            }
        }
        
    }                                  

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {                                   
    }                                  

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                          
   
                // Reloads with the current radio and currency choices and rebuilds the count and
                // listado from scratch.
                busConexiones();

    }                                         

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {                                              
    }                                             
        

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {                        
        // Nothing happens when the table is empty.
        if(tabla.getRowCount() > 0){
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
            if(d.getReturnStatus() == DialogoAviso.RET_OK){
                // Column 0 holds venc_nro as the String loaded by busConexiones. The selected row
                // is used, so a row has to be selected.
                String cod = (String)tabla.getValueAt(tabla.getSelectedRow(), 0);
                // As the other credit lists annul: the credit is marked deleted with who and where.
                String sql = "update ventacre set venc_borrado = 1, usuariosct = ?, maquinasct = ? where venc_nro = ?";
                DB.conecta();
                try {
                    // The placeholders are bound on DB.stmt in statement order: 1 is the logged-in
                    // user id, 2 is this machine's name from utGen, and 3 is the credit number
                    // parsed from the trimmed cell text, e.g. " 152 " becomes 152.
                    DB.executeSqlPs(sql);
                    DB.stmt.setInt(1, usuarios);
                    DB.stmt.setString(2, ut.nombrePC());
                    DB.stmt.setInt(3, Integer.parseInt(cod.trim()));
                    DB.stmt.executeUpdate();
                } catch (Exception e) {
                    // Any failure, including a non-numeric code, is shown to the user, and the
                    // finally block still releases the connection.
                    JOptionPane.showMessageDialog(this, "Error al anular!!!" + e.getMessage());
                } finally {
                    DB.desconecta();
                }
                // The list reloads even after a failed update, so the table matches the database.
                // With ACTIVOS selected, an annulled credit drops out of view, since venc_borrado
                // is now 1.
                busConexiones();
            }
        }
    }                                       

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {                                 
    }                                

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {                                          
        
    }                                         

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {                                            
        // Only slot 0 is filled: the row-count text from the label, which runReportListado passes
        // as parameter1.
        String[] dato = new String[3];
        dato[0]=txtCantidad.getText();
        // listado holds the rows of the last load, and the radio and currency handlers are empty.
        // So changing those choices without pressing Buscar still prints the earlier rows.
        runReportListado(listado, dato);
    }                                           

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {                                     
    }                                    

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {                                          
        
    }                                         

    private void rbCanceladoActionPerformed(java.awt.event.ActionEvent evt) {                                            
       
    }                                           

    private void rbActivoActionPerformed(java.awt.event.ActionEvent evt) {                                         
        
    }                                        

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch on the Swing event thread; closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoCuentasControlmonedas dialog = new FormListadoCuentasControlmonedas(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.ButtonGroup bgEstado;
    private javax.swing.JButton btnAnular;
    /**
     * Static, so it refers to the button of the most recently built dialog.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JRadioButton rbActivo;
    private javax.swing.JRadioButton rbCancelado;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JTextField txtChasis;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    // End of variables declaration                   
    private final TableModel modelo = new TableModel();
    /**
     * Supplies the machine name written to maquinasct on each annul.
     */
    private final utGen ut = new utGen();
    /**
     * Each busConexiones call replaces this with a fresh list before querying. After construction
     * it is therefore never null, though it is empty if the query fails.
     */
    private List<String[]> listado;
    /**
     * Set by Login. If Login is never called it stays 0, and 0 is what the annul writes to
     * usuariosct.
     */
    private int usuarios = 0;
    
    /**
     * Attaches modelo and gives it the eight headers, in the same order as the String[8] rows
     * built in busConexiones. Only the first four columns get preferred widths.
     */
    private void tabPopular(){
        tabla.setModel(modelo);

        String[] col = {"CREDITO", "FECHA", "CLIENTE", "TOTAL CREDITO", "MONTO CUOTA", "SALDO","E. CREDITO", "ESTADO"};
        modelo.setDataVector(null, col);        
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(350);        
        tabla.getColumnModel().getColumn(3).setPreferredWidth(120);
    }
    
    
    
    /**
     * Only the user id is kept; the login flag and the UsuarioVO are not used.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;
    }
     
    /**
     * doClick runs each button's normal action listener, so a shortcut behaves exactly like a
     * mouse click, confirmation dialog included.
     */
    private void botonGen(KeyEvent e) {
        // F8, F10 and F11 match the shortcut labels on the Anular, Imprimir and Salir buttons.
        if(e.getKeyCode() == KeyEvent.VK_F8){ //F8
            btnAnular.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F10){ //F10
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) { //F11
            btnSalir.doClick();
        }

    }
   
    
    /**
     * Loads the compiled report from the classpath, feeds it the given rows through an in-memory
     * data source and shows the result in a maximized viewer. A missing or unloadable report, or a
     * fill error, is only printed to standard output, so the user sees no viewer and no message.
     */
    public void runReportListado(final List<String[]> list, String[] dat){
        final List<String[]> prod = list;
        try {
          // Traer el reporte maestro desde el classpath
          URL master = this.getClass().getResource("/reportes/reportes.jasper");
              
          System.out.println("master "+master);
          // getResource returns null for a missing resource instead of throwing, so null is
          // checked here before loading.
          if(master == null) {
            System.out.println("No encuentro el archivo del reporte maestro.");
            return;
          }
          JasperReport masterReport = null;

          try {
             
              masterReport = (JasperReport)JRLoader.loadObject(master);
              
          } catch (JRException e) {
            System.out.println("Error cargando el reporte maestro: " + e.getMessage());
            return;
          }
          // Parámetros para el reporte
          Map parametro = new HashMap();
          // parameter1 carries the count text passed in dat[0].
          parametro.put("parameter1", dat[0]);
          
          // Crear el JRDataSource
          JRDataSource data = new JRDataSource() {
              // inddet starts at -1 because next() increments before checking. With two rows,
              // next() returns true (index 0), true (index 1), then false (index 2), and
              // getFieldValue reads the row at the current index.
              int inddet=-1;
           
            // Determina el valor del campo
            public Object getFieldValue(JRField jrf) throws JRException {
              Object value = null;
              // field1 to field5 map to row slots 1 to 5: date, client, credit total, instalment
              // amount and balance. Slot 0, the credit number, and the flag slots 6 and 7 are not
              // sent, and any other field name yields null.
              if("field1".equals(jrf.getName()))
                value = prod.get(inddet)[1];
              if("field2".equals(jrf.getName()))
                value =prod.get(inddet)[2];
              if("field3".equals(jrf.getName()))
                value = prod.get(inddet)[3];
              if("field4".equals(jrf.getName()))
                value = prod.get(inddet)[4];
              if("field5".equals(jrf.getName()))
                value =prod.get(inddet)[5];
              return value;
            }
            // Pasar al siguiente elemento
            public boolean next() throws JRException {
              inddet++;
              return inddet < prod.size();
            }
          };

          // Desplegar el reporte
          JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
          // false keeps the JVM running when the viewer closes. APPLICATION_EXCLUDE below stops
          // this modal dialog from blocking input to the viewer.
          JasperViewer jviewer = new JasperViewer(jasperPrint,false);
          jviewer.setTitle("EMPRESA EJEMPLO");
          jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
          jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);//Maximizar la ventana.
          jviewer.setVisible(true);
          
          
        }  catch(JRException j) {
          System.out.println("Mensaje de Error:" + j.getMessage());
        }
      }
    
    private void busConexiones(){
        // Counts loaded rows for the CANTIDAD label.
        int c = 0;
        // Rows are removed from the last index down, so each removeRow index stays valid as the
        // model shrinks.
        for(int i=modelo.getRowCount()-1; i>=0; i--) modelo.removeRow(i);
        // listado is replaced before connecting, so a failed query leaves an empty list rather
        // than the previous rows.
        listado = new java.util.ArrayList<>();
        DB.conecta();
        try{

            // venc_cliente comes back as "code - name surname", and venc_fecha comes back as
            // trimmed text. The left join keeps credits that have no matching client row.
            String sql = " select venc_nro, venc_tipoperacion, trim(venc_cliente) ||' - '|| trim(cli_nombre) ||' ' || trim(cli_apelli) as  venc_cliente, trim(venc_fecha)venc_fecha, venc_totalc, venc_montxcuot, venc_saldo,venc_cancelado,venc_borrado  from ventacre "
                    + " left join clientes on venc_cliente=cli_cedula";
            
            // ACTIVOS means neither annulled nor cancelled; ANULADOS means either flag is set. The
            // currency clauses below start with "and", so they rely on one of these where clauses
            // already being in the query.
            if(rbActivo.isSelected())sql=sql.concat("  where venc_borrado=0 AND venc_cancelado=0");
            else if(rbCancelado.isSelected())sql=sql.concat("  where (venc_borrado=1 or venc_cancelado=1)");
            // GUARANIES keeps venc_moneda 1 with totals under 20000, e.g. a total of 15000.
            // DOLARES keeps venc_moneda 2 with totals over 20000. A total of exactly 20000 falls
            // in neither.
            if(cmbMoneda.getSelectedIndex()==0)sql=sql.concat(" and venc_totalc < 20000 and venc_moneda =1");
            else if (cmbMoneda.getSelectedIndex()==1)sql=sql.concat(" and venc_totalc > 20000 and venc_moneda =2");
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                // Slot order: 0 number, 1 date, 2 client, 3 total, 4 instalment, 5 balance, 6
                // cancelled flag, 7 deleted flag. This matches the table headers and the report's
                // slots 1 to 5.
                String dat[] = new String[8];
                dat[0] = DB.resultset.getString("venc_nro");
                dat[1] = DB.resultset.getString("venc_fecha");
                dat[2] = DB.resultset.getString("venc_cliente");
                dat[3] = DB.resultset.getString("venc_totalc");
                dat[4] = DB.resultset.getString("venc_montxcuot");
                dat[5] = DB.resultset.getString("venc_saldo");
                dat[6] = DB.resultset.getString("venc_cancelado");
                dat[7] = DB.resultset.getString("venc_borrado");
                // Each row array is added to the table and kept in listado, which the print button
                // reads.
                modelo.addRow(dat);
                listado.add(dat);
                c++;
            }
            // Only reached when the loop ends normally; after an error the label keeps its
            // previous text.
            txtCantidad.setText(c+"");
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!"+e.getMessage());
            e.printStackTrace();
        }finally{
            // Runs whether the query worked or not, so each load releases the connection it
            // opened.
            DB.desconecta();
        }
    }
}
