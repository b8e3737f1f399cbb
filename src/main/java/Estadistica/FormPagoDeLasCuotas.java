/*
 * Shows a date-filtered list of installment-payment receipts in a table and can print them. The
 * constructor builds the widgets, then tabla() puts the 18 column headers on the shared modelo and
 * attaches it to the table. BUSCAR queries the database for the chosen period and writes each
 * result row, as one String array, both to modelo for display and to listado for printing.
 * IMPRIMIR sends listado and a period label to the report. listado stays null until the first
 * search, so printing before a search does nothing.
 */
package Estadistica;

import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * modelo is static, so every instance of this dialog shares one table model, and each new instance
 * or search rebuilds it for all of them.
 */
public class FormPagoDeLasCuotas extends JDialog {

    /**
     * Creates new form FormPagoDeLasCuotas
     */
    public FormPagoDeLasCuotas(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // tabla() must run after initComponents(), because it uses the tabla field, which is still
        // null until initComponents() creates it.
        tabla();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        jLabel31 = new JLabel();
        btnSalir = new JButton();
        jButton2 = new JButton();
        jLabel1 = new JLabel();
        txtDesde = new JDateChooser();
        jLabel2 = new JLabel();
        txtHasta = new JDateChooser();
        jButton1 = new JButton();
        jLabel3 = new JLabel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jTextField2 = new JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new AbsoluteLayout());

        // This four-column placeholder model is replaced by modelo when tabla() runs from the
        // constructor.
        tabla.setModel(new DefaultTableModel(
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
        tabla.setToolTipText("CLICK DERECHO PARA MODIFICAR EL DETALLE DEL VEHICULO");
        tabla.setShowHorizontalLines(false);
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mousePressed(MouseEvent evt) {
                tablaMousePressed(evt);
            }
        });
        // Every key pressed while the table has focus goes through tablaKeyPressed to botonGen.
        tabla.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        // AbsoluteLayout places each widget at fixed x, y, width and height; a height or width of
        // -1 keeps the component's preferred size.
        getContentPane().add(jScrollPane1, new AbsoluteConstraints(10, 78, 1226, 350));

        jLabel31.setFont(new Font("Arial", Font.BOLD, 18)); // NOI18N
        jLabel31.setForeground(new Color(0, 0, 153));
        jLabel31.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel31.setText("LISTADO DE COBRO DE CUOTA");
        getContentPane().add(jLabel31, new AbsoluteConstraints(10, 11, 1220, -1));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new AbsoluteConstraints(160, 470, 120, 50));

        jButton2.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton2.setText("IMPRIMIR");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new AbsoluteConstraints(20, 470, 130, 50));

        jLabel1.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        jLabel1.setText("DESDE:");
        getContentPane().add(jLabel1, new AbsoluteConstraints(10, 45, 58, 21));
        getContentPane().add(txtDesde, new AbsoluteConstraints(72, 45, 104, -1));

        jLabel2.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        jLabel2.setText("HASTA:");
        getContentPane().add(jLabel2, new AbsoluteConstraints(194, 45, 55, 21));
        getContentPane().add(txtHasta, new AbsoluteConstraints(253, 45, 104, -1));

        jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new AbsoluteConstraints(388, 40, 140, -1));

        jLabel3.setText("TOTAL GUARANIES:");
        getContentPane().add(jLabel3, new AbsoluteConstraints(949, 435, 120, 23));

        // The total fields are read-only and disabled, and their disabled text color is set to
        // black so the value stays readable.
        jTextField1.setEditable(false);
        jTextField1.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        jTextField1.setDisabledTextColor(new Color(0, 0, 0));
        jTextField1.setEnabled(false);
        getContentPane().add(jTextField1, new AbsoluteConstraints(1079, 434, 157, 23));

        jLabel4.setText("TOTAL DOLARES:");
        getContentPane().add(jLabel4, new AbsoluteConstraints(949, 470, 120, 23));

        jTextField2.setEditable(false);
        jTextField2.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        jTextField2.setDisabledTextColor(new Color(0, 0, 0));
        jTextField2.setEnabled(false);
        getContentPane().add(jTextField2, new AbsoluteConstraints(1080, 470, 157, 23));

        // The fixed size of 1270 by 570 fits the widest absolute positions, such as the table at x
        // 10 with width 1226.
        setSize(new Dimension(1270, 570));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void tablaMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked

    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMousePressed(MouseEvent evt) {//GEN-FIRST:event_tablaMousePressed
     
    }//GEN-LAST:event_tablaMousePressed

    private void tablaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_F1){
        }
        // botonGen runs for every key, whether or not the F1 check above matched.
        botonGen(evt);
        
    }//GEN-LAST:event_tablaKeyPressed

    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
       // dispose() closes the dialog without a windowClosing event, so the System.exit listener
       // added in main is not triggered by this button.
       dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Prints the rows of the last search (listado) with the period searched.
        if (listado != null && listado.size() > 0) {
            // The period label is read from the date choosers when printing, not saved at search
            // time, so it shows whatever dates are selected now, in the form "DESDE: dd/MM/yyyy -
            // HASTA: dd/MM/yyyy".
            String[] dato = {"DESDE: " + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate())
                    + " - HASTA: " + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate())};
            // listado is passed as built by the last search, in the same column order as the table
            // headers.
            new Util.reportDetalleVenta().runReportPagoCuotas(listado, dato);
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        try {
            // The dates are formatted as dd/MM/yyyy to match the 'dd/mm/yyyy' pattern that to_date
            // uses in the query. If either chooser is empty, format throws before the table is
            // touched, and the catch below only prints the trace, so the previous rows stay on
            // screen.
            String desde = new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate());
            String hasta = new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate());

            DB.conecta();
            // pven_fecha is converted with to_date so it compares as a date, and BETWEEN keeps
            // both end days. The banco column is filled only when a bank amount in guaranies or
            // dollars is above zero, and is NULL otherwise. tipo_pago maps type 4 to CUOTA TOTAL
            // and 5 to CUOTA PARCIAL; types 1, 2, 3, 6 and 7 are filtered out, and any other type
            // passes with a NULL tipo_pago. Because the LIKE test uses cli_nombre, a payment with
            // no matching client has a NULL name, the test yields NULL, and the row is dropped.
            // Deleted rows (pven_borrado not 0) are excluded, and results follow pven_nro order.
            String sql = "select pven_nrorecibo AS nrorecibo, pven_fecha as fecha, "
                    + " pven_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente , "
                    + "pven_moneda as moneda_cuenta, "
                    + "    pven_toteguarani as efectivo_guarani,"
                    + " pven_totedolar as efectivo_dolar, "
                    + "     pven_totcguaranies as cheque_guarani, "
                    + "pven_totcdolar as  cheque_dolar, "
                    + "    pven_tottcguarani as tarjetacredito_guarani, "
                    + "pven_tottcdolar as tarjetacredito_dolar, "
                    + "    pven_tottdguarani as tarjetadebito_guarani, "
                    + "pven_tottddolar as tarjetadebito_dolar, "
                    + " "
                    + "         case when pven_bancoguarani > 0 "
                    + "or pven_bancodolar > 0 then trim(ban_descripcion) || ' NRO DEPOSITO:' ||  pven_nrodeposito "
                    + "END as banco, "
                    + "pven_bancoguarani as banco_guarani, "
                    + "        pven_bancodolar as banco_dolar,"
                    + " pven_numventa as credito, case when pven_tipventa = 4 then 'CUOTA TOTAL' "
                    + " WHEN pven_tipventa = 5 then 'CUOTA PARCIAL' end as tipo_pago, "
                    + "        pven_exoneracion as exoneracion "
                    + " from pagoventa left join clientes on cli_cedula=pven_cliente "
                    + " full outer join banco on ban_nro = pven_codbanco"
                    + " full outer join ventacre on venc_nro = pven_numventa where to_date(pven_fecha, 'dd/mm/yyyy')"
                    + " between to_date('" + desde + "', 'dd/mm/yyyy') and to_date('" + hasta + "', 'dd/mm/yyyy') and upper(cli_nombre||' '||cli_apelli)"
                    + " like upper('%%') and pven_borrado=0"
                    + " and pven_tipventa <> 1 and pven_tipventa <> 2 and pven_tipventa <> 3 and pven_tipventa <> 6 and pven_tipventa <> 7  "
                    + " order by pven_nro";

            DB.executeSQLQuery(sql);
            // A fresh list is made and modelo is emptied on every search, so the table and
            // listado both hold only the rows of the latest search.
            listado = new ArrayList<>();
            modelo.setRowCount(0);
            // Each column is read by the alias given in the query. Under JDBC, getInt and
            // getDouble return 0 for SQL NULL, while getString returns null, so a missing banco or
            // tipo_pago shows as an empty cell.
            while (DB.resultset.next()) {
                int nrorecibo = DB.resultset.getInt("nrorecibo");
                String fecha = DB.resultset.getString("fecha");
                String cliente = DB.resultset.getString("cliente");
                String moneda_cuenta = DB.resultset.getString("moneda_cuenta");
                double efectivo_guarani = DB.resultset.getDouble("efectivo_guarani");
                double efectivo_dolar = DB.resultset.getDouble("efectivo_dolar");
                double cheque_guarani = DB.resultset.getDouble("cheque_guarani");
                double cheque_dolar = DB.resultset.getDouble("cheque_dolar");
                double tarjetacredito_guarani = DB.resultset.getDouble("tarjetacredito_guarani");
                double tarjetacredito_dolar = DB.resultset.getDouble("tarjetacredito_dolar");
                double tarjetadebito_guarani = DB.resultset.getDouble("tarjetadebito_guarani");
                double tarjetadebito_dolar = DB.resultset.getDouble("tarjetadebito_dolar");
                String banco = DB.resultset.getString("banco");
                double banco_guarani = DB.resultset.getDouble("banco_guarani");
                double banco_dolar = DB.resultset.getDouble("banco_dolar");
                int credito = DB.resultset.getInt("credito");
                String tipo_pago = DB.resultset.getString("tipo_pago");
                double exoneracion = DB.resultset.getDouble("exoneracion");

                // The row holds 18 values in the same order as the headers set in tabla(). Receipt
                // and credit numbers become text by concatenation, and every amount goes through
                // ut.cambDecimal before display. For example, a payment with no bank deposit gets
                // a null banco cell and 0 passed to cambDecimal for both bank amounts.
                String[] dat = {nrorecibo+"",fecha, cliente, moneda_cuenta, ut.cambDecimal(efectivo_guarani),ut.cambDecimal( efectivo_dolar), ut.cambDecimal(cheque_guarani), ut.cambDecimal(cheque_dolar),ut.cambDecimal( tarjetacredito_guarani), ut.cambDecimal(tarjetacredito_dolar), ut.cambDecimal(tarjetadebito_guarani), ut.cambDecimal(tarjetadebito_dolar),banco, ut.cambDecimal(banco_guarani), ut.cambDecimal(banco_dolar), credito+"", tipo_pago,ut.cambDecimal( exoneracion)};
                // The same array goes to modelo and to listado, so the printed report matches the
                // rows on screen one for one.
                modelo.addRow(dat);
                listado.add(dat);

            }

            // desconecta is reached only when the whole loop finishes without an exception.
            DB.desconecta();
        } catch (Exception e) {
                e.printStackTrace();
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // A new, unshown JFrame is the owner, and the dialog is modal, so setVisible
                // blocks until the dialog closes. Closing it with the window's close box ends the
                // JVM through the windowClosing listener below.
                FormPagoDeLasCuotas dialog = new FormPagoDeLasCuotas(new JFrame(), true);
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

    /**
     * Sets the 18 headers on the shared modelo and attaches it to the table, replacing the
     * placeholder model set in initComponents.
     */
    private void tabla() {
        // Column reordering is turned off so that each column's place keeps matching the
        // index-based widths below and the order of values in each row array.
        tabla.getTableHeader().setReorderingAllowed(false);
        String[] datos = {"NRO RECIBO","FECHA","CLIENTE","MONEDA CUENTA","EFECTIVO GUARANIES","EFECTIVO DOLARES","CHEQUE GUARANIES","CHEQUE DOLARES","TARJETA CREDITO GUARANIES","TARJETA CREDITO DOLARES","TARJETA DEBITO GUARANIES","TARJETA DEBITO DOLARES","BANCO","BANCO GUARANIES","BANCO DOLARES","CREDITO","TIPO PAGO","EXONERACION"};

        modelo.setDataVector(null, datos);

        tabla.setModel(modelo);
        // With auto-resize off, each column keeps its preferred width and the scroll pane scrolls
        // sideways. Only the first seven columns get a width here, and the others keep the
        // default.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(405);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static TableModel modelo = new TableModel();
    private JButton btnSalir;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel31;
    private JLabel jLabel4;
    private JScrollPane jScrollPane1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTable tabla;
    private JDateChooser txtDesde;
    private JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
    utGen ut = new utGen();
    /**
     * Rows of the latest search, in the same column order as the table. It is null before the
     * first search and replaced with a new list on each search.
     */
    private List<String[]> listado;
    /**
     * Called from tablaKeyPressed with each key event that reaches the table.
     */
    private void botonGen(KeyEvent evt){
        
    }
}
