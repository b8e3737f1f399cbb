/*
 * Shows a dialog that lists employees not marked deleted, with the sale, cost, profit, guide,
 * vendor, business and 5 percent amounts drawn from their sales over a date range, and prints the
 * same rows through a JasperReports report. A search first builds a filtered employee query from
 * the type combo and the name text. For each employee it then runs a second query over confirmed
 * sale lines in the range and splits each line's profit into guide, vendor, extra and business
 * shares. The per-employee figures come back as formatted text, fill both the table and lista, and
 * are summed into the labels under the table. Printing reads lista and those label texts, so it
 * reflects the last search.
 */
package View;

import Util.TableModel;
import Util.utLib;

import java.awt.Dialog;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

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
 * Built as a JDialog so it can be modal over a parent frame; the search results stay in instance
 * fields between a search and a print.
 */
public class formLisEmpleadosPagos extends javax.swing.JDialog {


    /**
     * Order matters: initComponents creates jTable1 and the date fields, tabPopular then swaps in
     * the nine-column model, and only after that are both dates set to ut.fechaActual. A first
     * search with no edits therefore covers just the current day.
     */
    public formLisEmpleadosPagos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
         jTextFieldDesde.setValue(ut.fechaActual());
        jTextFieldHasta.setValue(ut.fechaActual());
    }

    /**
     * Builds every widget at fixed pixel positions with AbsoluteLayout, so moving or resizing one
     * means editing its AbsoluteConstraints; the listeners only forward to the handler methods
     * below.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        txtBusca = new javax.swing.JTextField();
        lbTotalventa = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextFieldDesde = new javax.swing.JFormattedTextField();
        jTextFieldHasta = new javax.swing.JFormattedTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        lbTotalganancial = new javax.swing.JLabel();
        lbTotalganancian = new javax.swing.JLabel();
        lbTotalguia = new javax.swing.JLabel();
        lbTotalgananciab = new javax.swing.JLabel();
        lbTotalcosto = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jComboBoxTipoEmpleado = new javax.swing.JComboBox<>();
        jLabel11 = new javax.swing.JLabel();
        lbTotal5 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Four-column placeholder model; tabPopular replaces it with modelo as soon as the
        // constructor continues.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 1020, 310));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 430, 120, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 430, 120, -1));

        jLabel1.setText("NOMBRE O C.I.");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 30, 110, -1));

        txtBusca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscaKeyReleased(evt);
            }
        });
        jPanel1.add(txtBusca, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 30, 380, -1));

        lbTotalventa.setBackground(new java.awt.Color(102, 102, 255));
        lbTotalventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalventa.setOpaque(true);
        jPanel1.add(lbTotalventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 390, 140, 20));

        jLabel4.setText("VENTA");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 390, -1, 10));

        try {
            // The mask forces the two-digit day, two-digit month and four-digit year shape that
            // calculaMontovendedor hands to to_timestamp with the dd/MM/yyyy pattern; a bad mask
            // would only print a trace and leave the field unformatted.
            jTextFieldDesde.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##/##/####")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldDesde.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldDesde.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldDesdeKeyPressed(evt);
            }
        });
        jPanel1.add(jTextFieldDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 120, -1));

        try {
            jTextFieldHasta.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##/##/####")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldHasta.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldHasta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldHastaKeyPressed(evt);
            }
        });
        jPanel1.add(jTextFieldHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 30, 110, -1));

        jLabel2.setText("DESDE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel5.setText("HASTA");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, -1, -1));

        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 30, 140, -1));

        jLabel6.setText("NEGOCIO");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 390, -1, -1));

        jLabel7.setText("5%");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 430, -1, 10));

        jLabel8.setText("GUIA");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 390, -1, 10));

        jLabel9.setText("GANANCIA");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 430, -1, 10));

        lbTotalganancial.setBackground(new java.awt.Color(102, 102, 255));
        lbTotalganancial.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalganancial.setOpaque(true);
        jPanel1.add(lbTotalganancial, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 390, 160, 20));

        lbTotalganancian.setBackground(new java.awt.Color(102, 102, 255));
        lbTotalganancian.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalganancian.setOpaque(true);
        jPanel1.add(lbTotalganancian, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 390, 140, 20));

        lbTotalguia.setBackground(new java.awt.Color(102, 102, 255));
        lbTotalguia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalguia.setOpaque(true);
        jPanel1.add(lbTotalguia, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 390, 140, 20));

        lbTotalgananciab.setBackground(new java.awt.Color(102, 102, 255));
        lbTotalgananciab.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalgananciab.setOpaque(true);
        jPanel1.add(lbTotalgananciab, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 430, 140, 20));

        lbTotalcosto.setBackground(new java.awt.Color(102, 102, 255));
        lbTotalcosto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalcosto.setOpaque(true);
        jPanel1.add(lbTotalcosto, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 430, 140, 20));

        jLabel10.setText("COSTO");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 430, -1, 10));

        // The combo index, not its text, drives the employee filter in busEmpleados: 0 adds no
        // filter, 1 keeps work types 0 and 2, and 2 keeps work types 1 and 3.
        jComboBoxTipoEmpleado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "0 - TODOS", "1 - VENDEDORES", "2 - GUIAS" }));
        jPanel1.add(jComboBoxTipoEmpleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 30, 120, -1));

        jLabel11.setText("VENDEDOR");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 390, -1, 10));

        lbTotal5.setBackground(new java.awt.Color(102, 102, 255));
        lbTotal5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal5.setOpaque(true);
        jPanel1.add(lbTotal5, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 430, 140, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1040, 460));

        // Centers the dialog; on a 1920 by 1080 screen, x is (1920-1077)/2 = 421 and y is
        // (1080-524)/2 = 278.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1077)/2, (screenSize.height-524)/2, 1077, 524);
    }

    /**
     * Only disposes this dialog; the close box does the same through DISPOSE_ON_CLOSE, unless main
     * has added its exit listener.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        dispose();
    }                                        

    /**
     * Prints the rows the last busEmpleados stored in lista, together with totals read from the
     * labels.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {                                            
        runReport(lista, lbTotalventa.getText());
    }                                           

    private void txtBuscaKeyPressed(java.awt.event.KeyEvent evt) {                                    

    }                                   

    private void txtBuscaKeyReleased(java.awt.event.KeyEvent evt) {                                     
      
    }                                    

    /**
     * BUSCAR is what starts a search; changing the dates, type or name does nothing until it is
     * pressed.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        busEmpleados();
    }                                        

    /**
     * Enter moves focus to the next component in focus order, so a user can type Desde, press
     * Enter, type Hasta and press Enter without the mouse.
     */
    private void jTextFieldDesdeKeyPressed(java.awt.event.KeyEvent evt) {                                           
        if(evt.getKeyCode()==evt.VK_ENTER){
            jTextFieldDesde.nextFocus();
        }
    }                                          

    /**
     * Same Enter-to-advance behavior as the Desde field.
     */
    private void jTextFieldHastaKeyPressed(java.awt.event.KeyEvent evt) {                                           
        if(evt.getKeyCode()==evt.VK_ENTER){
            jTextFieldHasta.nextFocus();
        }
    }                                          

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch with no parent frame; the listener added here exits the JVM
                // when the dialog closes, which applies only to this path.
                formLisEmpleadosPagos dialog = new formLisEmpleadosPagos(null, true);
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

    // Variables declaration - do not modify                     
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton jButton1;
    private javax.swing.JComboBox jComboBoxTipoEmpleado;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JFormattedTextField jTextFieldDesde;
    private javax.swing.JFormattedTextField jTextFieldHasta;
    private javax.swing.JLabel lbTotal5;
    private javax.swing.JLabel lbTotalcosto;
    private javax.swing.JLabel lbTotalgananciab;
    private javax.swing.JLabel lbTotalganancial;
    private javax.swing.JLabel lbTotalganancian;
    private javax.swing.JLabel lbTotalguia;
    private javax.swing.JLabel lbTotalventa;
    private javax.swing.JTextField txtBusca;
    // End of variables declaration                   


     private TableModel modelo = new TableModel();
    /**
     * Rows of the last search. Each one is the same nine-string array that was added to the table,
     * and runReport reads fixed indexes from it by field name, so column order here and in the
     * report mapping must stay in step.
     */
    private List<String[]> lista;

    /**
     * Header order fixes the meaning of each clien index in busEmpleados: 0 cedula, 1 name, 2
     * cost, 3 sale, 4 profit, 5 guide, 6 vendor, 7 business, 8 the 5 percent part.
     */
    private String[] col = {"CEDULA", "NOMBRE Y APELLIDO", "COSTO","VENTA", "GANANCIA", "GUIA",  "VENDEDOR","NEGOCIO", "5 %"  };
    /**
     * Shared helper for the current date, trimming and the text/number conversions: cambDecimal
     * turns sums into display strings, and cambNumero turns those strings back into doubles.
     */
    private utLib ut = new utLib();

    /**
     * Binds modelo to the table and resets it to zero rows with the nine headers. Widths are set
     * for the first eight columns, and the ninth keeps the default. Any getColumn call must run
     * after this, because the placeholder model has only four columns.
     */
    private void tabPopular() {
        jTable1.setModel(modelo);
        modelo.setDataVector(null, col);
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(100);    
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(200);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(80);
        jTable1.getColumnModel().getColumn(3).setPreferredWidth(80);
        jTable1.getColumnModel().getColumn(4).setPreferredWidth(80);
        jTable1.getColumnModel().getColumn(5).setPreferredWidth(80);
        jTable1.getColumnModel().getColumn(6).setPreferredWidth(80);
        jTable1.getColumnModel().getColumn(7).setPreferredWidth(80);
        
    }

    private void busEmpleados() {
        // Removes rows from the last index down, so each removeRow leaves the lower indexes
        // unchanged; clearing first means a failed query leaves an empty table rather than old
        // rows.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {
            double total = 0;
            int i = 0;
            Connection con = Conexion.conectar();
            // emp_borrado = 0 keeps only employees not marked deleted, and every later condition
            // is appended with a leading and.
            String sql = "select emp_nro, emp_numced, emp_nombre, emp_apelli, emp_tele1, emp_domicilio, emp_cargo,emp_sueldo,  emp_tiptrabajo  from empleado where emp_borrado = 0 ";
            if (jComboBoxTipoEmpleado.getSelectedIndex() > 0) {
                if (jComboBoxTipoEmpleado.getSelectedIndex() == 1) {
                    sql += " and (emp_tiptrabajo = 0 or emp_tiptrabajo = 2) ";
                } else if (jComboBoxTipoEmpleado.getSelectedIndex() == 2) {
                    sql += " and (emp_tiptrabajo = 1 or emp_tiptrabajo = 3) ";
                }
            }

            // The name condition with its two placeholders and the setString calls below are
            // guarded by the same length test, so the parameter count matches the SQL. ilike
            // matches without regard to case, and the % on both sides matches the text anywhere in
            // either name: for input ana, both juana and ANALIA match.
            if (txtBusca.getText().length() > 0) {
                sql = sql + " and (emp_nombre ilike ? or emp_apelli ilike ?)";
            }
            PreparedStatement ps = con.prepareStatement(sql);
            if (txtBusca.getText().length() > 0) {
                ps.setString(1, "%" + txtBusca.getText() + "%");
                ps.setString(2, "%" + txtBusca.getText() + "%");
            }
            ResultSet rs = ps.executeQuery();
            lista = new ArrayList();
            double totalventa = 0;
            double totalganancia = 0;
            double totalguia = 0;
            double totalvendedor = 0;
            double totalnegocio = 0;
            double totalcompra = 0;
            double total5 = 0;
            // One row per employee. Each row calls calculaMontovendedor, which opens its own
            // connection and runs one more query, so a search costs one query plus one per
            // employee found.
            while (rs.next()) {
                int tiptrabajo = rs.getInt("emp_tiptrabajo");
                total += rs.getDouble("emp_sueldo");

                // clien reorders datos into table order: datos 5 (cost) moves to column 2, ahead
                // of sale in column 3, and datos 6 (the 5 percent part) goes to column 8.
                String[] clien = new String[9];
                clien[0] = ut.trim(rs.getString("emp_numced"));
                clien[1] = ut.trim(rs.getString("emp_nombre")).toUpperCase() + ", " + ut.trim(rs.getString("emp_apelli")).toUpperCase();
                String[] datos = calculaMontovendedor(rs.getInt("emp_nro"), tiptrabajo);
                clien[2] = datos[5];
                clien[3] = datos[0];
                clien[4] = datos[1];                
                clien[5] = datos[2];               
                clien[6] = datos[3];                  
                clien[7] = datos[4];
                clien[8] = datos[6];

                // Grand totals are rebuilt from the strings calculaMontovendedor returned, so each
                // value is summed as cambDecimal rendered it, not as the raw double.
                totalventa += ut.cambNumero(datos[0]);
                totalganancia += ut.cambNumero(datos[1]);                
                totalguia += ut.cambNumero(datos[2]);
                totalvendedor += ut.cambNumero(datos[3]); 
                totalnegocio += ut.cambNumero(datos[4]); 
                total5 += ut.cambNumero(datos[6]); 
                // For type 2, calculaMontovendedor leaves datos[4] at 0,00 and fills only
                // datos[3], so that vendor share is taken off the business total here instead. For
                // example, a type 2 row with a vendor share of 50 lowers the NEGOCIO label by 50.
                if(tiptrabajo == 2){
                   totalnegocio -= ut.cambNumero(datos[3]); 
                }               
                totalcompra += ut.cambNumero(datos[5]);               

                modelo.addRow(clien);
                lista.add(clien);
                i++;
            }
            if (con != null) {
                con.close();
            }
            if (rs != null) {
                rs.close();
            }
            
            // Labels change only after every row is read, so if anything throws, they keep the
            // previous search's totals while the table stays cleared. The suffixes do not follow
            // the headings: ganancian sits under VENDEDOR, ganancial under NEGOCIO and gananciab
            // under GANANCIA, as placed in initComponents.
            lbTotalventa.setText(ut.cambDecimal(totalventa));
            lbTotalgananciab.setText(ut.cambDecimal(totalganancia));
            lbTotalganancian.setText(ut.cambDecimal(totalvendedor));
            lbTotalganancial.setText(ut.cambDecimal(totalnegocio));
            lbTotalguia.setText(ut.cambDecimal(totalguia));
            lbTotalcosto.setText(ut.cambDecimal(totalcompra));
            lbTotal5.setText(ut.cambDecimal(total5));
            

        } catch (Exception e) {
            // Any failure in the employee query ends the search with this generic message;
            // calculaMontovendedor reports its own failures separately and returns whatever it had
            // filled.
            JOptionPane.showMessageDialog(null, "Error al buscar empleados");
            e.printStackTrace();
        }

    }

    /**
     * Loads the compiled report from the classpath, passes the totals as parameters and the list
     * rows as the data source, then opens the filled report in a maximized viewer. If the .jasper
     * resource is missing or fails to load, it prints to the console and returns without showing
     * anything.
     */
    public void runReport(final List<String[]> list, String total) {
        try {
            URL master = this.getClass().getResource("/reportes/reportlisempleadospagos.jasper");
            System.out.println("master " + master);
            if (master == null) {

                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // Parameters come from the label texts, so they hold the formatted totals of the last
            // search; subtotalventa and subtotalgananciaempresa carry the same label values as
            // totalventa and totalgananciaempresa.
            Map parametro = new HashMap();
           parametro.put("totalcosto",lbTotalcosto.getText());
           parametro.put("totalvendedor",lbTotalganancian.getText());        
           parametro.put( "totalventa",lbTotalventa.getText());
           parametro.put("totalgananciaempresa",lbTotalganancial.getText());
        parametro.put("subtotalganancia",lbTotalgananciab.getText());
        parametro.put("subtotalventa",lbTotalventa.getText());
        parametro.put("subtotalgananciaempresa",lbTotalganancial.getText());          
           parametro.put("totalguia",lbTotalguia.getText());      
           // subtotaldescuento is vendor plus guide: both labels are parsed back to numbers, added
           // and reformatted, so a vendor total of 50 and a guide total of 30 give 80 as
           // cambDecimal renders it.
           parametro.put("subtotaldescuento",ut.cambDecimal(ut.cambNumero(lbTotalganancian.getText()) + ut.cambNumero(lbTotalguia.getText())));
       
          parametro.put("subtotal5",lbTotal5.getText());       
  

            // The data source walks the list by index. inddet starts at -1, so the first next call
            // moves to row 0, and next returns false once inddet reaches list.size(); an empty
            // list gives a report with no detail rows.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                @Override
                public boolean next()
                        throws JRException {
                    return (++inddet < list.size());
                }

                @Override
                public Object getFieldValue(JRField jrf)
                        throws JRException {
                    // Field names map to fixed row indexes: cedula 0, nombre 1, totalcosto 2,
                    // totalventa 3, totalganancia 4, totalguia 5, totalvendedor 6, totalnegocio 7,
                    // total5 8. A field name not listed here yields null.
                    Object value = null;

                    if ("cedula".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }                 
                    if ("nombre".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                     if ("totalguia".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                      if ("totalvendedor".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }
                    
                    if ("totalventa".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("totalcosto".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                     if ("totalnegocio".equals(jrf.getName())) {
                        value = list.get(inddet)[7];
                    }
                     if ("totalganancia".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                      if ("total5".equals(jrf.getName())) {
                        value = list.get(inddet)[8];
                    } 
                   
                    return value;
                }

            };

            // The fill pulls rows from data until next returns false, resolving each report field
            // through getFieldValue.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // Passing false keeps closing the viewer from exiting the application, and
            // APPLICATION_EXCLUDE lets the viewer be used while this modal dialog is still open.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
           
            jviewer.setTitle("HVN IMPORTACIONES  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);         

        } catch (Exception j) {
            // Fill and viewer errors are only printed to the console; the user sees no message.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Returns seven formatted strings for one employee: 0 sale, 1 profit, 2 guide share, 3 vendor
     * share, 4 business share, 5 cost, 6 the extra part from type 3 guides. All start at 0,00, so
     * an employee with no matching lines or a work type outside 0 to 3 gets zero totals.
     */
    private String[] calculaMontovendedor(int codigo, int emp_tiptrabajo) {
        String[] dat = new String[7];
        dat[0] = "0,00";
        dat[1] = "0,00";
        dat[2] = "0,00";
        dat[3] = "0,00";
        dat[4] = "0,00";
        dat[5] = "0,00";
        dat[6] = "0,00";
        try {
            Connection con = Conexion.conectar();
            String SQL = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento, ven_total, pro_detalle, pro_coststo, det_preciocompra, ";

            // pvendedor is the emp_porcxutilidad of the sale's seller for types 0, 1 and 3, but
            // this employee's own rate for type 2, because type 2 lines are not filtered by
            // seller.
            if (emp_tiptrabajo == 0 || emp_tiptrabajo == 1 || emp_tiptrabajo == 3) {
                SQL += " (select emp_porcxutilidad from empleado where emp_nro = ven_vendedor) as pvendedor, ";
            } else if (emp_tiptrabajo == 2) {
                SQL += " (select emp_porcxutilidad from empleado where emp_nro = " + codigo + ") as pvendedor, ";
            }
            // pguia and tguia read the sale's guide employee, and cantitems counts the sale's
            // non-deleted lines, which is the divisor for a fixed guide amount. The date range
            // includes both ends, and only confirmed, non-deleted sales and lines count.
            SQL += " (select emp_porcxutilidad from empleado where emp_nro = ven_guia) as pguia ,  " +
                    " (select emp_tiptrabajo from empleado where emp_nro = ven_guia) as tguia, " +    
                    " (select count(det_codprod) from ventadet where det_nro = ven_nro and det_borrado = 0) as cantitems, " +
                    " ven_montoguia " +   
                    " from ventadet  " +                  
                    " left join ventacab on det_nro=ven_nro " +
                    " left join productos on det_codprod=pro_codori " +
                    " where to_timestamp(ven_fecha,'dd/MM/yyyy') between  to_timestamp('" + jTextFieldDesde.getText() + "','dd/MM/yyyy') and to_timestamp('" + jTextFieldHasta.getText() + "','dd/MM/yyyy')  and det_borrado=0  and ven_confirmado = 1  and ven_borrado = 0 ";
            // Type 0 counts sales where this employee is the seller, and types 1 and 3 count sales
            // where they are the guide; type 2 adds no employee filter, so it sees every
            // qualifying line in the range.
            if (emp_tiptrabajo == 0) {
                SQL += " and ven_vendedor = " + codigo + "";
            } else if (emp_tiptrabajo == 1 || emp_tiptrabajo == 3) {
                SQL += " and ven_guia = " + codigo + "";
            }

            SQL = SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy')," +
                                " det_nro");

            PreparedStatement ps = con.prepareStatement(SQL);
            ResultSet rs = ps.executeQuery();
            double totalcompra = 0;
            double totalventa = 0;
            double totalganancia = 0;
            double totalguia = 0;
            double totalvendedor = 0;
            double totalnegocio = 0;
            double total5 = 0;
            // Totals build up one detail line at a time, with quantity multiplying both prices: a
            // line of 2 units at price 100 and cost 60 adds 200 sale, 120 cost and 80 profit.
            while (rs.next()) {
                if (emp_tiptrabajo == 0) {
                    totalcompra += rs.getDouble("det_preciocompra") * rs.getDouble("det_cantidad");
                    totalventa += rs.getDouble("det_preciov") * rs.getDouble("det_cantidad");
                    totalganancia += (rs.getDouble("det_preciov") - rs.getDouble("det_preciocompra")) * rs.getDouble("det_cantidad");
                    double utilididadaux = (rs.getDouble("det_preciov") - rs.getDouble("det_preciocompra")) * rs.getDouble("det_cantidad");
                    
                    double porcentajeguia = 0 ;
                    double porcentajeguiaaux = 0;
                    
                    // A fixed guide amount on the sale replaces any percentage. It is split evenly
                    // across the sale's detail lines, so the sale counts ven_montoguia once.
                    if ( rs.getDouble("ven_montoguia") > 0) {
                            porcentajeguia = rs.getDouble("ven_montoguia") / rs.getDouble("cantitems") ;                                   
                         } else if(rs.getInt("tguia") == 3){
                              porcentajeguia = ut.calculaPor(utilididadaux, rs.getDouble("pguia") - 5);
                              porcentajeguiaaux = (ut.calculaPor(utilididadaux, rs.getDouble("pguia")) - ut.calculaPor(utilididadaux, rs.getDouble("pguia") - 5));
                          }else{
                        porcentajeguia = ut.calculaPor(utilididadaux, rs.getDouble("pguia"));
                    }
                    
                    
                    totalguia += porcentajeguia;

                    // The vendor base is the line profit minus both guide parts, that is sale
                    // minus guide minus extra minus cost. With 200 sale and 120 cost, a guide
                    // share of 8 and no extra leaves a base of 72 for the pvendedor rate.
                    double valorfinalvendedor = (rs.getDouble("det_preciov") * rs.getDouble("det_cantidad")) - porcentajeguia - porcentajeguiaaux ;
                    double porcentajevendedor = ut.calculaPor(valorfinalvendedor - (rs.getDouble("det_preciocompra") * rs.getDouble("det_cantidad")), rs.getDouble("pvendedor"));
                    totalvendedor += porcentajevendedor;
                    // The business share is the line profit minus the guide share and the vendor
                    // share; total5 grows only in the guide branch below.
                    totalnegocio += utilididadaux - porcentajeguia - porcentajevendedor;

                } else if (emp_tiptrabajo == 2) {
                    double valorfinalvendedor = (rs.getDouble("det_preciov") * rs.getDouble("det_cantidad"));
                    double porcentajevendedor = ut.calculaPor(valorfinalvendedor - (rs.getDouble("det_preciocompra") * rs.getDouble("det_cantidad")), rs.getDouble("pvendedor"));
                    totalvendedor += porcentajevendedor;
                } else if (emp_tiptrabajo == 1 || emp_tiptrabajo == 3) {
                    totalcompra += rs.getDouble("det_preciocompra") * rs.getDouble("det_cantidad");
                    totalventa += rs.getDouble("det_preciov") * rs.getDouble("det_cantidad");
                    totalganancia += (rs.getDouble("det_preciov") - rs.getDouble("det_preciocompra")) * rs.getDouble("det_cantidad");
                    double utilididadaux = (rs.getDouble("det_preciov") - rs.getDouble("det_preciocompra")) * rs.getDouble("det_cantidad");

                    double porcentajeguia = 0 ;
                    double porcentajeguiaaux = 0;
                    
                    // A fixed amount is shared evenly across the sale's lines, as in the type 0
                    // branch: 30 over 3 lines adds 10 per line, which makes 30 for the sale.
                    if ( rs.getDouble("ven_montoguia") > 0) {
                            porcentajeguia = rs.getDouble("ven_montoguia") / rs.getDouble("cantitems") ;                                   
                         } else if(emp_tiptrabajo == 3){
                             porcentajeguia = ut.calculaPor(utilididadaux, rs.getDouble("pguia") - 5);
                             porcentajeguiaaux = (ut.calculaPor(utilididadaux, rs.getDouble("pguia")) - ut.calculaPor(utilididadaux, rs.getDouble("pguia") - 5));
                         }else{
                        porcentajeguia = ut.calculaPor(utilididadaux, rs.getDouble("pguia"));
                    }

                    totalguia += porcentajeguia;

                    double valorfinalvendedor = (rs.getDouble("det_preciov") * rs.getDouble("det_cantidad")) - porcentajeguia - porcentajeguiaaux ;
                    double porcentajevendedor = ut.calculaPor(valorfinalvendedor - (rs.getDouble("det_preciocompra") * rs.getDouble("det_cantidad")), rs.getDouble("pvendedor"));
                    totalvendedor += porcentajevendedor;
                    totalnegocio += utilididadaux - porcentajeguia - porcentajevendedor;
                    if(emp_tiptrabajo == 3){
                        total5 += porcentajeguiaaux;
                    }
                    
                }

                // dat is rewritten after every row with the running sums, so after the loop it
                // holds the totals; if no row matches, the 0,00 defaults stay.
                dat[0] = ut.cambDecimal(totalventa);
                dat[1] = ut.cambDecimal(totalganancia);               
                dat[2] = ut.cambDecimal(totalguia); 
                dat[3] = ut.cambDecimal(totalvendedor);
                dat[4] = ut.cambDecimal(totalnegocio);
                dat[5] = ut.cambDecimal(totalcompra);
                dat[6] = ut.cambDecimal(total5);

            }

            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            // On failure the method still returns dat as far as it was filled, which can be
            // partial sums from the rows read before the error.
            JOptionPane.showMessageDialog(null, "Error al consultar datos");
            ex.printStackTrace();
        }

        return dat;

    }

}
