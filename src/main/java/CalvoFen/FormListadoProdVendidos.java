/*
 * Lists how much of each product was sold, with a total line of quantity, revenue, cost and
 * profit, in a modal Swing dialog that can also hand the same rows to a JasperReports viewer. The
 * constructor builds the widgets and then swaps in the six-column table model. BUSCAR runs
 * listadoProductos, which queries the database through the static DB helper, fills the table and
 * the four total labels, and rebuilds listadoImprimir. F10 IMPRIMIR reads those labels and
 * listadoImprimir, so printing shows whatever the last search produced. F8, F10 and F11 on the
 * date editors trigger the matching buttons through botonGen.
 */
package CalvoFen;

import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.Dialog;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/**
 * Dialog for the sold-products listing; it implements InterfaceSeguridad so the login flow can
 * pass it the current user.
 */
public class FormListadoProdVendidos extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * initComponents must run before tabPopular, because tabPopular sets a model and column widths
     * on the tabla that initComponents creates.
     */
    public FormListadoProdVendidos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }

    /**
     * Builds every widget and places it at fixed pixel coordinates; the table gets a throwaway
     * four-column model here that tabPopular replaces right after.
     */
    private void initComponents() {

        btnAnular = new javax.swing.JButton();
        jLabelLISTADOS = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both date choosers use a dd/MM/yyyy pattern with a matching input mask, the same format
        // later sent to the SQL to_date calls and printed in the report header.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabelCANTIDAD1 = new javax.swing.JLabel();
        txtCosto = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabelCANTIDAD2 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JLabel();
        jLabelCANTIDAD3 = new javax.swing.JLabel();
        txtGanancia = new javax.swing.JLabel();

        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F8 ANULAR");
        // The button is wired here and reached through the F8 key handled in botonGen.
        btnAnular.addActionListener((java.awt.event.ActionEvent evt) -> btnAnularActionPerformed(evt));

        // Closing disposes only this dialog; the standalone main adds its own listener to end the
        // JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADOS DE PRODUCTOS VENDIDOS - MANTENIMIENTO");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(138, 57, 460, 25));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 30, 252, 20));
        // Both dates start at today, so ticking the date filter without changing them limits the
        // search to the current day.
        txtDesdeFecha.setDate(new Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 57, 122, 25));
        ((JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
                                                                 @Override
                                                                 public void keyPressed(KeyEvent e) {
                                                                     // getKeyChar returns '\n' for Enter, which equals
                                                                     // VK_ENTER (10), so Enter in the start date jumps
                                                                     // focus to the end date.
                                                                     if (e.getKeyChar()==KeyEvent.VK_ENTER){ 
                                                                         txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                                                                     }
                                                                     // Runs for every key, so function keys typed in a
                                                                     // date field still reach the buttons.
                                                                     botonGen(e);
                                                                 }
                                                             });
        txtHastaFecha.setDate(new Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 57, 124, 25));
        ((JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
                                                                 @Override
                                                                 public void keyPressed(KeyEvent e) {
                                                                     if (e.getKeyChar()==KeyEvent.VK_ENTER){
                                                                     }
                                                                     // Enter does nothing special in the end date; only
                                                                     // the function-key routing applies.
                                                                     botonGen(e);
                                                                 }
                                                             });
        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener((java.awt.event.ActionEvent evt) -> btnBuscarActionPerformed(evt));
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(874, 41, 120, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 460, 120, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 460, 90, -1));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener((java.awt.event.ActionEvent evt) -> btnImprimirActionPerformed(evt));
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 510, 140, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener((java.awt.event.ActionEvent evt) -> btnSalirActionPerformed(evt));
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 510, 140, 40));
        // Placeholder model with four empty read-only rows; it is visible only until tabPopular
        // installs modelo.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String []{
                "Title 1","Title 2","Title 3","Title 4"
            }
        ) {
            // All four placeholder columns are read-only; isCellEditable returns the flag for the
            // column index.
            boolean[] canEdit = new boolean []{
                false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex,int columnIndex)
            {
                return canEdit [columnIndex];
            }
        });
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0){
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        getContentPane().add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 92, 990, 360));
        jLabelCANTIDAD1.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD1.setText("COSTO:");
        getContentPane().add(jLabelCANTIDAD1, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 490, 70, -1));

        txtCosto.setBackground(new java.awt.Color(204, 204, 204));
        txtCosto.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCosto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCosto.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCosto.setOpaque(true);
        getContentPane().add(txtCosto, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 490, 180, 20));

        jLabel1.setText("PRODUCTOS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 60, 120, 20));

        jLabelCANTIDAD2.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD2.setText("TOTAL:");
        getContentPane().add(jLabelCANTIDAD2, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 460, 70, -1));

        txtTotal.setBackground(new java.awt.Color(204, 204, 204));
        txtTotal.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtTotal.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtTotal.setOpaque(true);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 460, 180, 20));

        jLabelCANTIDAD3.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD3.setText("GANANCIA:");
        getContentPane().add(jLabelCANTIDAD3, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 520, 90, -1));

        txtGanancia.setBackground(new java.awt.Color(204, 204, 204));
        txtGanancia.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtGanancia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGanancia.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGanancia.setOpaque(true);
        getContentPane().add(txtGanancia, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 520, 180, 20));

        // The fixed size fits the absolute layout, whose widest component ends at x = 1000.
        setSize(new java.awt.Dimension(1050, 587));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    /**
     * Closes only this dialog and releases its resources; no data is saved.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount()==2){
            if (tabla.getRowCount()>0){
                try {
                    tabla.getValueAt(tabla.getSelectedRow(),0).toString().trim();
                } catch (Exception rr){
                }
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Each search replaces the table rows, the totals and the print list in one pass.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        listadoProductos();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
        // Does nothing on an empty table; otherwise asks for confirmation first.
        if (tabla.getRowCount()>0){
          DialogoAviso d = new DialogoAviso(this,true,"\u00BFDesea anular?");
            d.show();
             // Goes on only when the user confirmed; the code is taken from column 0 of the
             // selected row.
             if (d.getReturnStatus()==DialogoAviso.RET_OK){
                 String cod = (String) tabla.getValueAt(tabla.getSelectedRow(),0);
                 SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                 String sql = ("");
                 ut.executeSQL(sql);
             }
        }
    }//GEN-LAST:event_btnAnularActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Collects five header values for the report: quantity, revenue, date range, cost and profit,
     * in the order parameter1 to parameter5 expect.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        String[] dato=new String[5];
        dato[0]=txtCantidad.getText();
        dato[1]=txtTotal.getText();
        // The range text always comes from the two choosers, whether or not the date filter box is
        // ticked.
        dato[2]="DESDE: " +new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+ " - HASTA: "+new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate());
        dato[3]=txtCosto.getText();
        dato[4]=txtGanancia.getText();
        // Prints listadoImprimir, the rows stored by the last search, not the current contents of
        // the table.
        runReportListado(listadoImprimir,dato);
    }//GEN-LAST:event_btnImprimirActionPerformed


    /**
     * Lets the dialog run on its own with no parent frame, on the Swing event thread.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormListadoProdVendidos dialog = new FormListadoProdVendidos(null, true);
                // Closing the window ends the whole process when launched this way.
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private javax.swing.JButton btnAnular;
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelCANTIDAD1;
    private javax.swing.JLabel jLabelCANTIDAD2;
    private javax.swing.JLabel jLabelCANTIDAD3;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JLabel txtCosto;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private javax.swing.JLabel txtGanancia;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private javax.swing.JLabel txtTotal;
//**********************  Declaracion de Variables ***********************************//
    private final TableModel modelo = new TableModel();
    /**
     * Shared formatter; cambDecimal2 turns every number shown in the table and the total labels
     * into text.
     */
    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * User number received through Login.
     */
    private int usuarios = 0;
    /**
     * Rows of the last search, kept for printing; each array holds codigo, detalle, cantidad,
     * total, costo, ganancia.
     */
    private List<String[]> listadoImprimir = new ArrayList<>();

    /**
     * Installs modelo on the table, sets the six headers and the widths of the first four columns,
     * and gives every cell RenderGenerico as its renderer.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"CODIGO", "DETALLE", "CANTIDAD", "TOTAL", "COSTO", "GANANCIA"};
        // Passes no row data, so the table starts with headers only.
        modelo.setDataVector(null, dat);
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(400);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(120);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    /**
     * Runs one grouped query, shows one row per product, and sums the four numeric columns into
     * the labels below the table.
     */
    private void listadoProductos() {
        // A new list rather than clear(), so a list already handed to a report stays unchanged.
        listadoImprimir = new ArrayList<>();
        // Removes rows from the last index down, so removing one row never shifts the index of a
        // row still to remove.
        for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            // DB holds the connection and the result set in static fields, so connect, query, read
            // and the disconnect in finally must happen in this order.
            DB.conecta();
            // Joins header, detail and product tables, keeps only sales whose vea_borrado is 0,
            // and computes costo as quantity times purchase price and ganancia as revenue minus
            // costo; for example ved_monto 100 and 3 units at 20 give costo 60 and ganancia 40.
            String busca="SELECT ventaaceite_det.ved_codigopro AS codigo, sum(ventaaceite_det.ved_cantidad) as cantidad, productos_calvofen.prc_descripcion as detalle, sum(ventaaceite_det.ved_monto) as total,"
                + " sum(ventaaceite_det.ved_cantidad * ventaaceite_det.ved_compra) as costo, \n" +
                    "sum(ventaaceite_det.ved_monto) - sum(ventaaceite_det.ved_cantidad * ventaaceite_det.ved_compra) as ganancia FROM ventaaceite_cab, ventaaceite_det, productos_calvofen WHERE"
                + " ventaaceite_cab.vea_codigo = ventaaceite_det.ved_venta AND ventaaceite_det.ved_codigopro = productos_calvofen.prc_codigo and vea_borrado = 0 ";
                // The date filter applies only when the box is ticked and both dates are set;
                // vea_fecha is parsed as dd/MM/yyyy text and compared inclusively.
                if (chkFechaCarga.isSelected()==true && txtDesdeFecha.getDate()!=null && txtHastaFecha.getDate()!=null ){
                    busca=   busca.concat(" and (to_date(vea_fecha,'dd/MM/yyyy')  between to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+"','dd/mm/yyyy')"
                                       + " and to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())+"','dd/mm/yyyy'))");
                }
                if (txtChasis.getText().length()>0){
                    // Matches the text anywhere in the product code or description,
                    // case-insensitively through PostgreSQL ilike; single quotes are doubled so
                    // the text stays inside the SQL string literal.
                    busca=   busca.concat(" and (upper(ved_codigopro) ilike '%"+txtChasis.getText().toUpperCase().replace("'", "''")+"%' or upper(prc_descripcion) ilike '%"+txtChasis.getText().toUpperCase().replace("'", "''")+"%')");
                }
                // Groups per product code and description and puts the most-sold quantity first.
                busca=   busca.concat("group by ved_codigopro, prc_descripcion order by  sum(ventaaceite_det.ved_cantidad) desc");
           DB.executeSQLQuery(busca);
           System.out.println(busca);
           // Running totals for the labels, summed from the rows read rather than by a second
           // query.
           double cantidads=0,total=0,costos=0,ganancias=0;
            while (DB.resultset.next()) {
                String codigo = DB.resultset.getString("codigo");
                String detalle = DB.resultset.getString("detalle");
                double cantidad = DB.resultset.getDouble("cantidad");
                double monto = DB.resultset.getDouble("total");
                double costo = DB.resultset.getDouble("costo");
                double ganancia = DB.resultset.getDouble("ganancia");
                cantidads = cantidads + cantidad;
                total = total + monto;
                costos = costos + costo;
                ganancias = ganancias + ganancia;
                // Numbers are formatted once; the table row and the print list share the same
                // array.
                String[] datRow = {codigo, detalle, ut.cambDecimal2(cantidad), ut.cambDecimal2(monto), ut.cambDecimal2(costo), ut.cambDecimal2(ganancia)};
                modelo.addRow(datRow);
                listadoImprimir.add(datRow);
            }
            // With no matching rows all four labels show the formatted value of 0.
            txtCantidad.setText(ut.cambDecimal2(cantidads));
            txtTotal.setText(ut.cambDecimal2(total));
            txtCosto.setText(ut.cambDecimal2(costos));
            txtGanancia.setText(ut.cambDecimal2(ganancias));
        } catch (Exception e) {
            // A failure is only printed; rows read before the error stay in the table and in
            // listadoImprimir.
            e.printStackTrace();
        } finally {
            // Runs after success or failure, so the connection is released either way.
            DB.desconecta();
        }
    }

    /**
     * Keeps only the user number; the login flag and the UsuarioVO are not used here.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
       usuarios = usuario;
    }
    
    /**
     * Routes F8, F10 and F11 to the anular, print and exit buttons through doClick, so the keys
     * run the same handlers as the mouse.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_F8){btnAnular.doClick();}
        if (e.getKeyCode()==KeyEvent.VK_F10){btnImprimir.doClick();}
        if (e.getKeyCode()==KeyEvent.VK_F11){btnSalir.doClick();}
    }
    
/**
 * Fills the compiled report with the five header parameters and a data source over list, then
 * opens it in a maximized viewer.
 */
public void runReportListado(final List<String[]> list,String[] dat){
     final List<String[]> prod = list;
    try{
      // Loads the compiled report from the classpath; a missing resource gives null and ends the
      // method after printing a message.
      URL master = this.getClass().getResource("/reportes/reportListadoProdLis.jasper");
      System.out.println("master "+master);if (master==null){System.out.println("No encuentro el archivo del reporte maestro.");return;}
      JasperReport masterReport=null; 
        try {
             // A load failure is printed and ends the method without showing anything.
             masterReport = (JasperReport) JRLoader.loadObject(master);
        } catch (JRException e) {System.out.println("Error cargando el reporte maestro: "+ e.getMessage());return; }        
        // CREAR LOS PARAMETROS QUE SE ENVIAN AL IREPORT
        Map parametro = new HashMap();
        // Keys parameter1 to parameter5 must match the parameter names defined in the compiled
        // report.
        parametro.put("parameter1", dat[0]);
        parametro.put("parameter2", dat[1]);
        parametro.put("parameter3", dat[2]);
        parametro.put("parameter4", dat[3]);
        parametro.put("parameter5", dat[4]);
     // Data source over the row arrays; field1 to field5 read indexes 0 to 4 of the current row,
     // so field5 is costo and ganancia at index 5 is not read.
     JRDataSource data = new JRDataSource() {
 // el datasource para el detalle 
            int inddet = -1;
            @Override
            public boolean next() throws JRException {
                // The index starts at -1 and is incremented before the check, so with 3 rows next
                // returns true for rows 0, 1 and 2 and then false; an empty list gives a report
                // with no detail lines.
                return ++inddet < prod.size();}
            @Override
            public Object getFieldValue(JRField jrf) throws JRException {
                       // A field name other than field1 to field5 gets null.
                       Object value = null;
                    if ("field1".equals(jrf.getName())){
                        value= prod.get(inddet)[0];}
                    if ("field2".equals(jrf.getName())){
                        value= prod.get(inddet)[1];}
                    if ("field3".equals(jrf.getName())){
                        value= prod.get(inddet)[2];}
                    if ("field4".equals(jrf.getName())){
                        value= prod.get(inddet)[3];}
                    if ("field5".equals(jrf.getName())){
                        value= prod.get(inddet)[4];}
                return value; }
            }; 
      // LE PASO LOS DATOS A LOS MISMOS
      JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro,data);
      // The false argument keeps closing the viewer from ending the application.
      JasperViewer jviewer = new JasperViewer(jasperPrint, false);
      jviewer.setTitle("NORTE LUBRICANTES");
      // Excludes the viewer from modal blocking so it still takes input while this modal dialog is
      // open.
      jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
      jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
      jviewer.setVisible(true);
    }
    catch (JRException j){
        // A fill error is only printed and no viewer opens.
        System.out.println("Mensaje de Error:"+j.getMessage());
    }    
    
}
}
