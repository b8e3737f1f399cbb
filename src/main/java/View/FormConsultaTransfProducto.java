/*
 * Shows a dialog that lists product transfer lines within a date range, totals their quantities
 * and amounts, and prints the listing. The constructor builds the widgets, sets both dates to
 * today, fills the depot and employee combos, and sets the table columns according to tipo. A
 * search from the button, Enter in the end date, or ticking the responsible box runs busca, which
 * rebuilds the table, the totals and listaproducto from one query. Printing reuses listaproducto
 * and the shown totals, so it reflects the last search. A tipo of 2 swaps the destination column
 * for the responsible employee and reveals the employee filter.
 */
package View;

import Controler.DAODeposito;
import Controler.DAOEmpleado;

import Model.DepositoVO;
import Model.EmpleadoVO;

import Util.InterfaceEmpleado;
import Util.TableModel;
import Util.reportDetalleTransferancia;
import Util.utLib;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

/**
 * Dialog that also receives an employee code through InterfaceEmpleado so the employee combo can
 * be refilled with that employee selected.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class FormConsultaTransfProducto extends javax.swing.JDialog implements InterfaceEmpleado {

    // Selects which transfers the query returns (it is compared with tr_tiptransferencia) and,
    // when equal to 2, which columns and filters are shown.
    private int tipo = 0;

    // Order matters here: initComponents must create the widgets before anything touches them, and
    // tipo must be assigned before tabPopular, which reads it to choose the column set.
    public FormConsultaTransfProducto(java.awt.Frame parent, boolean modal, int tipo) {
        super(parent, modal);
        initComponents();
        this.tipo = tipo;
        txtDesde.setValue(ut.fechaActual());
        txtHasta.setValue(ut.fechaActual());
        // Passing 0 fills the combos without forcing a particular selection.
        addItemDeposito1(0);
        addVendedor(0);
        tabPopular();
        chkResponsable.setSelected(false);
        // For any tipo other than 2 the responsible filter, its combo and its F2 hint stay hidden;
        // the checkbox is unticked first, so busca never adds the responsible condition in that
        // case.
        if (this.tipo != 2) {
            chkResponsable.setVisible(false);
            cmbVendedor.setVisible(false);
            lbRef.setVisible(false);
        }

    }

    // Builds and places every widget with absolute coordinates inside jPanel1. The table model and
    // combo items set here are placeholders that tabPopular, addItemDeposito1 and addVendedor
    // replace.
    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel6 = new javax.swing.JLabel();
        try {
            // The mask only accepts digits in dd/MM/yyyy form, which is the format the search
            // query passes to to_timestamp.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtDesde = new javax.swing.JFormattedTextField(mascara);
            jLabel7 = new javax.swing.JLabel();
            txtHasta = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            btnBuscar = new javax.swing.JButton();
            cmbDeposito1 = new javax.swing.JComboBox<>();
            chkDeposito = new javax.swing.JCheckBox();
            jLabel1 = new javax.swing.JLabel();
            lbTotalitem = new javax.swing.JLabel();
            btnImprimir = new javax.swing.JButton();
            chkResponsable = new javax.swing.JCheckBox();
            cmbVendedor = new javax.swing.JComboBox<>();
            lbRef = new javax.swing.JLabel();
            jLabel2 = new javax.swing.JLabel();
            jLabelTotal = new javax.swing.JLabel();
            jButton1.setText("jButton1");

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            tabla.setModel(new javax.swing.table.DefaultTableModel(
                    new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                    },
                    new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                    }
            ));
            jScrollPane1.setViewportView(tabla);

            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 970, 310));

            jLabel6.setText("Desde");
            jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        } catch (Exception e) {

        }
        // These listeners sit outside the try block, so they rely on txtDesde and txtHasta having
        // been built inside it.
        txtDesde.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent evt) {
                txtDesdeKeyPressed(evt);
            }
        });
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 20, 110, -1));

        jLabel7.setText("Hasta");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 20, -1, -1));
        txtHasta.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent evt) {
                txtHastaKeyPressed(evt);
            }
        });
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 20, 120, -1));

        btnBuscar.setText("F3 BUSCAR");
        // Search button: its handler only calls busca, and Enter in the end date triggers it too
        // through doClick.
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 20, 120, -1));

        cmbDeposito1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        jPanel1.add(cmbDeposito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 60, 160, -1));

        chkDeposito.setText("X DEPOSITO");
        jPanel1.add(chkDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, -1));

        jLabel1.setText("TOTAL");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 430, -1, -1));

        lbTotalitem.setBackground(new java.awt.Color(102, 153, 255));
        lbTotalitem.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalitem.setOpaque(true);
        jPanel1.add(lbTotalitem, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 430, 140, 20));

        // Print button: does nothing while the table is empty.
        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 20, 130, -1));

        chkResponsable.setText("X RESPONSABLE");
        // Ticking or unticking the responsible box immediately reruns the search with or without
        // the employee condition.
        chkResponsable.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                chkResponsableActionPerformed(evt);
            }
        });
        jPanel1.add(chkResponsable, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 60, 140, -1));

        cmbVendedor.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                cmbVendedorActionPerformed(evt);
            }
        });
        // F2 in the employee combo opens the employee search dialog.
        cmbVendedor.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });
        jPanel1.add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 60, 370, -1));

        lbRef.setText("F2 BUSCAR");
        jPanel1.add(lbRef, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 60, 100, -1));

        jLabel2.setText("TOTAL ITEM");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 430, -1, -1));

        // Holds the summed transfer amount; it reads 0,00 until the first search.
        jLabelTotal.setBackground(new java.awt.Color(51, 153, 255));
        jLabelTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelTotal.setText("0,00");
        jLabelTotal.setOpaque(true);
        jPanel1.add(jLabelTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 430, 170, 20));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 990, Short.MAX_VALUE)
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 457, Short.MAX_VALUE)
                        .addContainerGap())
        );

        // Fixes the dialog size and centres it on the screen.
        setSize(new java.awt.Dimension(1026, 517));
        setLocationRelativeTo(null);
    }

    // Enter moves the cursor on to the end date so the range can be typed without the mouse.
    private void txtDesdeKeyPressed(final java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtHasta.requestFocus();
        }
        botonGen(evt);
    }

    // Enter in the end date starts the search through the button, so it follows the same path as a
    // click.
    private void txtHastaKeyPressed(final java.awt.event.KeyEvent evt) {
        // BUSCA
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    private void btnBuscarActionPerformed(final java.awt.event.ActionEvent evt) {
        busca();
    }

    // IMPRIMIR
    private void btnImprimirActionPerformed(final java.awt.event.ActionEvent evt) {
        // Nothing is printed without rows; rows only come from busca, which is also what assigns
        // listaproducto.
        if (modelo.getRowCount() > 0) {
            String destino = "";
            if (chkDeposito.isSelected()) {
                destino = cmbDeposito1.getItemAt(cmbDeposito1.getSelectedIndex()).toString();
            } else {
                destino = "TODOS";
            }
            // Header order passed to the report: start date, end date, destination, total
            // quantity, total amount.
            String[] cab = {txtDesde.getText(), txtHasta.getText(), destino, lbTotalitem.getText(), jLabelTotal.getText()};
            reportDetalleTransferancia r = new reportDetalleTransferancia();
            r.runReport(listaproducto, cab);
        }
    }

    private void cmbVendedorKeyPressed(final java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        // The search dialog is modal, so this handler waits until it closes; the employee chosen
        // there reaches this form through recCodigo.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            FormConempleado form = new FormConempleado(this, true);
            form.setVisible(true);
        }
    }

    private void chkResponsableActionPerformed(final java.awt.event.ActionEvent evt) {
        // OPCION DE RESPONSABLE
        busca();
    }

    private void cmbVendedorActionPerformed(final java.awt.event.ActionEvent evt) {
        // CMB DE VENDEDOR
    }

    // Standalone launcher: tries the Nimbus look and feel, logs any failure to set it, then opens
    // the dialog with tipo 2 and ends the program when the window closes.
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormConsultaTransfProducto.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormConsultaTransfProducto.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormConsultaTransfProducto.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormConsultaTransfProducto.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormConsultaTransfProducto dialog = new FormConsultaTransfProducto(new javax.swing.JFrame(), true, 2);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(final java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }

        });
    }

    // Both date key handlers call this hook after their own Enter handling; its body is empty.
    private void botonGen(KeyEvent e) {
    }

    // CLASES UTILES
    private utLib ut = new utLib();
    // Single table model shared by the table, tabPopular and busca; it is reused between searches,
    // not replaced.
    private TableModel modelo = new TableModel();
    // Rows of the last search, kept for the report; each search assigns a new list.
    private List<String[]> listaproducto;

    // Columns used when tipo is not 2, with destination depot and amount total.
    private String[] col = {"NRO. TRANSF.", "FECHA", "ORIGEN", "DESTINO", "CODIGO", "DETALLE", "CANTIDAD", "TOTAL"};
    // Columns used when tipo is 2: the responsible employee takes the destination position and
    // there is no total column.
    private String[] col2 = {"NRO. TRANSF.", "FECHA", "ORIGEN", "RESPONSABLE", "CODIGO", "DETALLE", "CANTIDAD"};

    // Attaches the shared model to the table and clears it with the column set matching tipo.
    private void tabPopular() {
        tabla.setModel(modelo);
        // MODELO DE TABLA
        if (tipo != 2) {
            modelo.setDataVector(null, col);
        } else {
            modelo.setDataVector(null, col2);
        }
    }

    //DEPOSITO
    private void addItemDeposito1(int cod) {
        // Rebuilds the depot combo from depots whose dep_borrado is 0. Each item is formatted as
        // code, " - ", description, and busca depends on that format to read the code back. With a
        // positive cod, the matching depot is selected; for example codes 3, 5, 8 and cod 5 select
        // index 1. If no code matches, index stays 0.
        cmbDeposito1.removeAllItems();
        DepositoVO c;
        if (cod > 0) {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbDeposito1.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbDeposito1.setSelectedIndex(index);
        } else {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbDeposito1.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }

        }
    }

    // Runs the search. It clears the table, builds the SQL from the date range, optional depot and
    // responsible filters, tipo and the tr_borrado condition, then fills the table and
    // listaproducto from the same row arrays. The quantity and amount totals are summed as raw
    // doubles before formatting. Any error is shown in a message, printed and written through
    // errorTxt, and the connection is closed in every case.
    private void busca() {
        double totitem = 0;
        double totaltransferencia = 0;
        // Rows are removed from last to first so each index removed still exists after the
        // previous removal.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // LISTA PARA IMPRIMIR
        listaproducto = new ArrayList<>();
        //BUSCA POR FECHA
        try {
            DB.conecta();
            // The left joins keep a detail line even when its product, employee or depot has no
            // match; those columns then come back null. The two depot joins use the aliases dep1
            // for origin and dep2 for destination.
            String sql = "select trd_codprod, trd_nro, trd_iva, trd_cantidad, tr_fecha, tr_hora, "
                    + "dep2.dep_descripcion as depo2, dep1.dep_descripcion as depo1, emp_nombre, emp_apelli, "
                    + "trd_total, trd_preciov, pro_detalle from transfdet "
                    + "left join productos on pro_codori = trd_codprod "
                    + "left join transfcab on tr_nro = trd_nro "
                    + "left join empleado on tr_responsable = emp_nro "
                    + "left join  deposito as dep1 on dep1.dep_nro = tr_deporigen "
                    + "left join deposito as dep2 on dep2.dep_nro = tr_depdestino "
                    + "where to_timestamp(tr_fecha, 'dd/MM/yyyy') between  "
                    + "to_timestamp('" + txtDesde.getText() + "', 'dd/MM/yyyy') and "
                    + "to_timestamp('" + txtHasta.getText() + "', 'dd/MM/yyyy')";
            // The depot code is the text before " - " in the combo item, so "4 - CENTRAL" yields
            // 4. A text that does not start with a number makes parseInt fail and ends in the
            // error handling below.
            if (chkDeposito.isSelected()) {
                String[] t = cmbDeposito1.getItemAt(cmbDeposito1.getSelectedIndex()).toString().split(" - ");
                sql += " and tr_depdestino =" + Integer.parseInt(t[0]);
            }
            // Same code extraction for the employee item, "12 - PEREZ, JUAN" giving 12. This
            // condition applies only when the box is ticked, which is possible only when tipo is
            // 2.
            if (chkResponsable.isSelected()) {
                String[] t = cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex()).toString().split(" - ");
                sql += " and tr_responsable = " + Integer.parseInt(t[0]);
            }
            // Ordering by transfer number keeps all lines of one transfer together in the table
            // and the report.
            sql += " and tr_tiptransferencia = " + tipo + " and tr_borrado = 0 order by tr_nro";
            DB.executeSQLQuery(sql);
            // DB exposes a single shared result set, so it is read only between executeSQLQuery
            // and desconecta.
            while (DB.resultset.next()) {
                // Each row always carries eight values, including the amount in the last position,
                // whichever column set the table shows.
                String[] dat = new String[8];
                dat[0] = DB.resultset.getString("trd_nro");
                // Date and time are joined into one cell; ut.trim is applied to each part before
                // joining.
                dat[1] = ut.trim(DB.resultset.getString("tr_fecha")) + " " + ut.trim(DB.resultset.getString("tr_hora"));
                dat[2] = ut.trim(DB.resultset.getString("depo1"));
                // Column four holds the destination depot, or for tipo 2 the employee's first and
                // last name.
                if (tipo != 2) {
                    dat[3] = ut.trim(DB.resultset.getString("depo2"));
                } else {
                    dat[3] = ut.trim(DB.resultset.getString("emp_nombre")) + " " + ut.trim(DB.resultset.getString("emp_apelli"));
                }
                dat[4] = ut.trim(DB.resultset.getString("trd_codprod"));
                dat[5] = ut.trim(DB.resultset.getString("pro_detalle"));
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("trd_cantidad"));
                dat[7] = ut.cambDecimal(DB.resultset.getDouble("trd_total"));
                modelo.addRow(dat);
                listaproducto.add(dat);
                // The totals come from the numeric columns, not from the formatted cells. For
                // example, quantities 2 and 3.5 give 5.5, which is then formatted once.
                totitem += DB.resultset.getDouble("trd_cantidad");
                totaltransferencia += DB.resultset.getDouble("trd_total");
            }
            lbTotalitem.setText(ut.cambDecimal(totitem));
            jLabelTotal.setText(ut.cambDecimal(totaltransferencia));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar detalle de producto transferencia !!!" + e);
            e.printStackTrace();
            ut.errorTxt("Error al cargar detalle de producto transferencia " + e, "Formulario consulta producto transferencia");
        } finally {
            DB.desconecta();
        }
    }

    // EMPLEADO
    private void addVendedor(final int cod) {
        // Rebuilds the employee combo as code, " - ", last name, ", ", first name, the format
        // busca splits on. A positive cod is stored on a new EmpleadoVO, and the matching
        // employee's position is selected; if none matches, index 0 is selected. The combo is
        // always enabled at the end.
        cmbVendedor.removeAllItems();
        EmpleadoVO v;
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                v = lista.get(i);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbVendedor.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                v = lista.get(c);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }
        cmbVendedor.setEnabled(true);
    }

    // Called with the code picked in the employee search; it refills the combo with that employee
    // selected. It does not run a new search.
    @Override
    public void recCodigo(final int codigo) {
        addVendedor(codigo);
    }

    // VARIABLES
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JCheckBox chkDeposito;
    private javax.swing.JCheckBox chkResponsable;
    private javax.swing.JComboBox cmbDeposito1;
    private javax.swing.JComboBox cmbVendedor;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabelTotal;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbRef;
    private javax.swing.JLabel lbTotalitem;
    private javax.swing.JTable tabla;
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JFormattedTextField txtHasta;
    // End of variables declaration
}
