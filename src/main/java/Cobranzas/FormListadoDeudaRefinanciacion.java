/*
 * A modal Swing dialog that lists refinanced accounts from the cuentas_refinanciacion table and
 * prints that list through a JasperReports viewer. The constructor builds the widgets and then
 * calls tabPopular, which swaps the table's placeholder model for the shared TableModel modelo.
 * BUSCAR runs listadoCuentas_refinanciacion. That method builds a query from the optional date and
 * client filters, refills modelo and listadoImprimir from the static DB result set, and writes the
 * count and the per-currency totals into three labels. Print reads those labels and
 * listadoImprimir and hands both to runReportListadoRef, so printing reflects the last search. F10
 * and F11 typed in the date editors click print and exit.
 */
package Cobranzas;

import Model.Cuentas_refinanciacionVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.Dialog;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class FormListadoDeudaRefinanciacion extends javax.swing.JDialog implements InterfaceSeguridad{
    /**
     * Rows of the last search, in the same five-column order as the table (fecha, nombre, cedula,
     * monto, moneda); it is replaced by a new list at the start of every search.
     */
    private List<String[]> listadoImprimir = new ArrayList<>();
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelCANTIDAD1;
    private javax.swing.JLabel jLabelCANTIDAD2;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JTextField txtChasis;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private javax.swing.JLabel txtDolares;
    private javax.swing.JLabel txtGuaranies;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    /**
     * initComponents must run before tabPopular, because tabPopular uses the tabla it creates.
     */
    public FormListadoDeudaRefinanciacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }
    private void initComponents() {

        jLabelLISTADOS = new javax.swing.JLabel();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both date choosers use the dd/MM/yyyy pattern with a matching edit mask, the same
        // pattern the search and print code use to format their dates.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabelCANTIDAD1 = new javax.swing.JLabel();
        txtGuaranies = new javax.swing.JLabel();
        jLabelCANTIDAD2 = new javax.swing.JLabel();
        txtDolares = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places every widget at fixed pixel coordinates, so moving one control
        // means editing its AbsoluteConstraints by hand.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADOS DE REFINANCIACIONES (INICIO DE DEUDA)");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CLIENTE");
        chkChasis.setOpaque(false);
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 57, 80, 25));
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 57, 488, 25));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 30, 252, 20));

        // Both choosers start at the current date, so turning on the date filter without editing
        // them limits results to today.
        txtDesdeFecha.setDate(new java.util.Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 57, 122, 25));

        ((javax.swing.JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter(){
            @Override
            public void keyPressed(java.awt.event.KeyEvent e){
                // Enter in the start date moves focus to the end date field.
                if(e.getKeyChar() == '\n'){
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                // Every key press is also forwarded so F10 and F11 work while typing a date.
                botonGen(e);
            }
        });

        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 57, 124, 25));

        ((javax.swing.JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter(){
            @Override
            public void keyPressed(java.awt.event.KeyEvent e){
                if(e.getKeyChar() == '\n'){
                }
                // The end date field only forwards key presses to the F10/F11 shortcuts.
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
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 460, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 460, 100, -1));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, 140, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 470, 140, 40));

        // Placeholder four-column model; tabPopular replaces it in the constructor with modelo and
        // the five real headers.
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
            // Marks every cell of the placeholder model read-only.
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
        jScrollPane.setViewportView(tabla);
        // These resize locks apply to the placeholder columns and are set before tabPopular
        // installs the real model.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }
        getContentPane().add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 92, 990, 360));

        jLabelCANTIDAD1.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD1.setText("GUARANIES:");
        getContentPane().add(jLabelCANTIDAD1, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 460, 120, -1));

        txtGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtGuaranies.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGuaranies.setOpaque(true);
        getContentPane().add(txtGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 460, 130, 20));

        jLabelCANTIDAD2.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD2.setText("DOLARES:");
        getContentPane().add(jLabelCANTIDAD2, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 490, 120, -1));

        txtDolares.setBackground(new java.awt.Color(204, 204, 204));
        txtDolares.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtDolares.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtDolares.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtDolares.setOpaque(true);
        getContentPane().add(txtDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 490, 130, 20));

        // Fixed size chosen to fit the absolute coordinates above; centred on screen because the
        // argument is null.
        setSize(new java.awt.Dimension(1033, 580));
        setLocationRelativeTo(null);
    }
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        
    }
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Only double clicks with at least one row present reach the lookup, and any error from an
        // unselected row is swallowed.
        if (evt.getClickCount() == 2) {
            if(tabla.getRowCount() > 0){
                try {
                    tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
                } catch (Exception e) {}
            }
        }
    }
    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
        
    }
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        listadoCuentas_refinanciacion();
    }
    private void listadoCuentas_refinanciacion(){
        // A fresh list is created so the printed data never mixes rows from an earlier search.
        listadoImprimir = new ArrayList<>();
        // Rows are removed from the last index down, so each removal leaves the indices still to
        // be removed unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        int cantidad = 0;
        try {
            // The connection opened here is closed in the finally block whether the query succeeds
            // or throws.
            DB.conecta();
            // The always-true "nro > 0" base condition lets each optional filter be appended with
            // a plain " and ...".
            String busca ="select * from cuentas_refinanciacion where nro > 0";
            // The date filter applies only if the checkbox is ticked and both choosers hold a
            // date; otherwise all dates are listed. The stored dini_fecha text is parsed with
            // to_date, so the range compares real dates rather than strings. The bounds are
            // inclusive because BETWEEN is used.
            if(chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null){
                busca= busca.concat(" and (to_date(dini_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }
            // The client filter matches any part of the name regardless of case, because both
            // sides are upper-cased and the text is wrapped in % wildcards. For example, "per"
            // becomes like '%PER%'. An empty field adds no condition.
            if(chkChasis.isSelected() && txtChasis.getText().length() > 0){
                // las comillas simples se duplican para no romper el literal SQL
                busca= busca.concat(" and upper(nombre) like '%"+txtChasis.getText().toUpperCase().replace("'", "''")+"%' ");
            }
            DB.executeSQLQuery(busca);
            // cantidad1 counts rows as they are read and is copied into cantidad after each row,
            // so zero rows leave cantidad at 0 and the label shows "0".
            int cantidad1 = 0;
            double dolares,guaranies;
            dolares = 0.00;
            guaranies = 0.00;
            while (DB.resultset.next()) {
                cantidad1++;
                Cuentas_refinanciacionVO cuentas_refinanciacion = new Cuentas_refinanciacionVO();                  
                cuentas_refinanciacion.setDini_fecha(DB.resultset.getString("dini_fecha"));              
                cuentas_refinanciacion.setNombre(DB.resultset.getString("nombre"));
                cuentas_refinanciacion.setCedula(DB.resultset.getString("cedula"));
                cuentas_refinanciacion.setDini_totoperacion(DB.resultset.getDouble("dini_totoperacion"));
                cuentas_refinanciacion.setVenc_moneda(DB.resultset.getInt("venc_moneda"));
                cuentas_refinanciacion.setMoneda(DB.resultset.getString("moneda"));
                // The display row keeps the raw date text, trims the cedula, formats the amount
                // through ut.cambDecimal and shows the currency name. The unformatted amount stays
                // in the value object for the totals.
                String datRow[] = {cuentas_refinanciacion.getDini_fecha(),cuentas_refinanciacion.getNombre(),cuentas_refinanciacion.getCedula().trim(),ut.cambDecimal(cuentas_refinanciacion.getDini_totoperacion()),cuentas_refinanciacion.getMoneda()};
                // Amounts are totalled by currency code: code 1 goes to guaranies and code 2 to
                // dolares. Any other code is counted but added to neither. For rows of 100 (code
                // 1), 50 (code 2) and 30 (code 3), the labels show a count of 3, guaranies of 100
                // and dolares of 50.
                if(cuentas_refinanciacion.getVenc_moneda() == 1){
                    guaranies  = guaranies + cuentas_refinanciacion.getDini_totoperacion();
                }
                if(cuentas_refinanciacion.getVenc_moneda() == 2){
                    dolares  = dolares + cuentas_refinanciacion.getDini_totoperacion();
                }
                // The same array goes to the screen model and to the print list, so both keep the
                // search order.
                modelo.addRow(datRow);
                listadoImprimir.add(datRow);              
                cantidad = cantidad1;
            }
            txtGuaranies.setText(ut.cambDecimal(guaranies));
            txtDolares.setText(ut.cambDecimal(dolares));
            txtCantidad.setText(cantidad+"");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {
        
    }
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        
    }
    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {
        
    }
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // The four report parameters are the count, guaranies total and dolares total as shown in
        // the labels, plus a text describing the date range.
        String dato[] = new String[4];
        dato[0] = txtCantidad.getText();
        dato[1] = txtGuaranies.getText();
        dato[2] = txtDolares.getText();
        if(chkFechaCarga.isSelected()){
            dato[3] = "DESDE: " + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + " - HASTA: " + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate());
        } else {
            dato[3] = "TODOS";
        }
        // This prints the rows of the last search, not whatever is currently on screen. Pressing
        // print before any search passes an empty list.
        runReportListadoRef(listadoImprimir,dato);
    }
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch on the event thread; closing the dialog here ends the whole JVM
        // through System.exit.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoDeudaRefinanciacion dialog = new FormListadoDeudaRefinanciacion(null, true);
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
      * Shared by tabPopular, which sets its headers, and by the search, which clears and refills
      * it.
      */
     private final TableModel modelo = new TableModel();
    /**
     * Used only to format amounts for display.
     */
    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * User id stored by Login.
     */
    private int usuarios = 0;
    private void tabPopular() {
        // Replaces the placeholder model from initComponents, so the five header names below
        // define the columns the search fills by position.
        tabla.setModel(modelo);
        String dat[]= {"FECHA","NOMBRE","CEDULA","MONTO","MONEDA"};
        modelo.setDataVector(null, dat);            
        // Column reordering is disabled, so the on-screen column order always matches the datRow
        // index order.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
    }
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
       // Only the numeric user id is kept; the login flag and the user object are not stored.
       usuarios = usuario;
    }
     /*Evento para los botones*/
    private void botonGen(KeyEvent e){
        // doClick runs the same handlers as a mouse click, so F10 prints and F11 closes. The shown
        // code attaches this only to the two date editors.
        if(e.getKeyCode()==KeyEvent.VK_F10){
            btnImprimir.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F11){
            btnSalir.doClick();
        }
    }
    public void runReportListado(List<String[]> list, final String[] dat){
        final List<String[]> prod = list;
        // Primero cargo el reporte maestro y dejo hecho con datos.
        try{
            // Loads a compiled report from the classpath. A missing resource or a load failure
            // prints a message and returns without showing anything.
            java.net.URL master = this.getClass().getResource("/reportes/reportes.jasper");
            System.out.println("master " + master);
            if (master == null) {
               System.out.println("No encuentro el archivo del reporte maestro.");
               return;
            }
            // Creamos el masterReport
            JasperReport masterReport = null;
            try{         
                masterReport = (JasperReport) JRLoader.loadObject(master);
                 
            } catch (JRException e){
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // parametros para el master report
            Map parametro = new HashMap();
            // Only the first entry of dat is passed, as parameter1.
            parametro.put("parameter1", dat[0]);
            // interface JRDatasource para pasar a master report
            JRDataSource data = new JRDataSource(){

                    // The cursor starts at -1 so the first next() call moves it to row 0.
                    int inddet = -1;
                    @Override
                    public boolean next() throws JRException         {

                         // Pre-incrementing then comparing with the size means an empty list ends
                         // the report on the first call, giving no detail rows.
                         return    ++inddet  < prod.size() ;
                    }

                    @Override
                    public Object getFieldValue(JRField jrf) throws JRException         {

                        // Field names not matched below return null.
                        Object      value = null;
                        if ("field1".equals(jrf.getName())){
                            value =  prod.get(inddet)[1] ;
                        }
                        if ("field2".equals(jrf.getName())){
                            value =  prod.get(inddet)[2] ;
                        }
                        if ("field3".equals(jrf.getName())){
                            value =  prod.get(inddet)[3] ;
                        }
                        if ("field4".equals(jrf.getName())){
                            value =  prod.get(inddet)[4] ;
                        }
                        if ("field5".equals(jrf.getName())){
                            value =  prod.get(inddet)[5] ;
                        }
                        return value;
                    }
            };
            
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport,parametro,data);
            JasperViewer jviewer = new JasperViewer(jasperPrint,false);
            jviewer.setTitle("EMPRESA EJEMPLO");
            // APPLICATION_EXCLUDE keeps the viewer usable while this modal dialog stays open.
            // Passing false to the constructor means closing the viewer does not exit the
            // application.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        }catch (JRException j){
            // Fill errors are only printed to standard output; the user sees no message.
            System.out.println("Mensaje de Error:" + j.getMessage());

        }
    }
    public void runReportListadoRef(List<String[]> list, final String[] dat){
        final List<String[]> prod = list;
        // Primero cargo el reporte maestro y dejo hecho con datos.
        try{
            // Same flow as runReportListado, but with the refinanciacion report and four
            // parameters.
            java.net.URL master = this.getClass().getResource("/reportes/reportListadoRef.jasper");
            System.out.println("master " + master);
            if (master == null) {
               System.out.println("No encuentro el archivo del reporte maestro.");
               return;
            }
            // Creamos el masterReport
            JasperReport masterReport = null;
            try{         
                masterReport = (JasperReport) JRLoader.loadObject(master);
                 
            } catch (JRException e){
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // parametros para el master report
            Map parametro = new HashMap();
            // parameter1 to parameter4 carry, in order, the count, guaranies total, dolares total
            // and date-range text prepared by btnImprimirActionPerformed.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]);
            // interface JRDatasource para pasar a master report
            JRDataSource data = new JRDataSource(){

                    // Cursor shared by next() and getFieldValue(); the fill manager calls next()
                    // before reading each row's fields.
                    int inddet = -1;
                    @Override
                    public boolean next() throws JRException         {

                         return    ++inddet  < prod.size() ;
                    }

                    @Override
                    public Object getFieldValue(JRField jrf) throws JRException         {

                        Object      value = null;
                        // Mapping by datRow index: field1 is the date (0) and field2 the name (1).
                        // field3 is the formatted amount (3) and field4 the currency name (4). The
                        // cedula at index 2 is not passed to the report.
                        if ("field1".equals(jrf.getName())){
                            value =  prod.get(inddet)[0] ;
                        }
                        if ("field2".equals(jrf.getName())){
                            value =  prod.get(inddet)[1] ;
                        }
                        if ("field3".equals(jrf.getName())){
                            value =  prod.get(inddet)[3] ;
                        }
                        if ("field4".equals(jrf.getName())){
                            value =  prod.get(inddet)[4] ;
                        }
                        return value;
                    }
            };
            
            // The filled report opens maximised in a non-exiting viewer titled "EMPRESA EJEMPLO".
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport,parametro,data);
            JasperViewer jviewer = new JasperViewer(jasperPrint,false);
            jviewer.setTitle("EMPRESA EJEMPLO");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        }catch (JRException j){
            // Any JRException from filling is reported on standard output only, and the dialog
            // stays as it was.
            System.out.println("Mensaje de Error:" + j.getMessage());

        }
    }
}
