/*
 * Searches the payment records whose date falls in a chosen range, optionally narrowed by client
 * modality, and shows each as a row of date, client name and amount, with a running total below
 * the table. The constructor builds the widgets, fills the modality, zone, collector and seller
 * combos from their DAOs, and sets both dates to today. Pressing the search button (or F2) runs
 * busCuota, which rebuilds the table model and the listacuot list together. Printing (button or
 * F4) reuses that same list and the total, so a search must run first.
 */
package View;

import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOTipoModalidad;
import Controler.DAOZona;

import Model.EmpleadoVO;
import Model.InteresVO;
import Model.TipoModalidadVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.TableModel;
import Util.reportliscobranzas;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.text.MaskFormatter;

import jdbc.DB;
import jdbc.DB1;

/**
 * Modal dialog laid out with absolute coordinates. Any key handler on the date fields, modality
 * combo or search button also routes F2 and F4 through botonGen.
 */
public class FormConCuotasGym extends javax.swing.JDialog {

    /**
     * Groups the three type radio buttons so that only one is selected at a time; busCuota reads
     * this choice to add a filter on pven_tipventa.
     */
    private ButtonGroup bgTipo;
    private JButton btnBuscar;
    private JButton btnImprimir;
    private JCheckBox chkCobrador;
    private JCheckBox chkGastoscobranza;
    private JCheckBox chkVendedor;
    private JCheckBox chkZona;
    /**
     * Each of these combos holds entries of the form "code - text". busCuota splits an entry on "
     * - " and parses the first part as the numeric code.
     */
    private JComboBox cmbCobrador;
    private JComboBox cmbVendedor;
    private JComboBox cmbZona;
    private JComboBox jComboBoxModalidad;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JLabel lbTotal;
    /**
     * Holds the type radios and the zone, collector and seller filters. The constructor hides it,
     * so by default AMBOS stays selected and every checkbox stays unchecked.
     */
    private JPanel pn1;
    private JRadioButton rbAmbos;
    private JRadioButton rbCuota;
    private JRadioButton rbEntrega;
    private JTable table;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;

    /**
     * The field initializers further down (modelo, inte, ut) run before this body, so tabPopular
     * and the combo loaders can already use them here.
     */
    public FormConCuotasGym(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        addItemZona(0);
        addItemCobrador(0);
        addItemVendedor(0);
        addTModalidad(0);
        // The masks match the dd/mm/yyyy pattern that busCuota passes to to_timestamp. Opening
        // with today in both fields makes the default search cover only today's payments.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        pn1.setVisible(false);

    }

    /**
     * Creates and places every component. Construction of the formatted fields sits inside the
     * try, because creating a MaskFormatter with a pattern declares ParseException.
     */
    private void initComponents() {

        bgTipo = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            jLabel3 = new javax.swing.JLabel();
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
            btnImprimir = new javax.swing.JButton();
            jComboBoxModalidad = new javax.swing.JComboBox<>();
            jLabel4 = new javax.swing.JLabel();
            lbTotal = new javax.swing.JLabel();
            jLabel1 = new javax.swing.JLabel();

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setTitle("CORANZAS - EMPRESA EJEMPLO COPYRIGHT");
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            // This placeholder model is replaced by modelo in tabPopular.
            table.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},
                new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}
            ));
            jScrollPane1.setViewportView(table);
            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 800, 260));
            jLabel2.setText("DESDE");
            jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, -1, 20));
        } catch (Exception e) {
        }
        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 123, 20));
        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 20, 119, 20));
        jLabel3.setText("MODALIDAD");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 0, -1, -1));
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
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 20, 130, 20));
        pn1.setBorder(BorderFactory.createTitledBorder("TIPO"));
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
        // The filter panel is placed in a small 30x30 slot and is also made invisible in the
        // constructor.
        jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 10, 30, 30));
        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 20, 120, 20));
        jComboBoxModalidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBoxModalidadKeyPressed(evt);
            }
        });
        jPanel1.add(jComboBoxModalidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 20, 170, -1));
        jLabel4.setText("HASTA");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 0, -1, -1));
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 820, 330));
        lbTotal.setBackground(new java.awt.Color(134, 176, 203));
        lbTotal.setFont(new java.awt.Font("Ubuntu", 0, 18));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 340, 200, 30));
        jLabel1.setText("TOTAL");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 340, -1, -1));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a dialog of 855x420 on the screen. For example, on a 1920x1080 screen x =
        // (1920-855)/2 = 532 and y = (1080-420)/2 = 330.
        setBounds((screenSize.width - 855) / 2, (screenSize.height - 420) / 2, 855, 420);

    }

    /**
     * With Enter, focus moves from the start date to the end date, then to the modality combo,
     * then to the search button. Enter on the button runs the search.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jComboBoxModalidad.requestFocus();
        }
        botonGen(evt);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    /**
     * botonGen runs first, so F2 pressed here triggers the search through doClick. Enter also
     * calls doClick, which fires btnBuscarActionPerformed.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
    }

    /**
     * Printing needs at least one row in the table. It passes the raw date texts, the rows
     * collected by the last busCuota run and the formatted total.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        if (modelo.getRowCount() > 0) {
            reportliscobranzas r = new reportliscobranzas();
            r.runReportGym(txtFechainicial.getText(),txtFechafinal.getText(), listacuot, ut.cambDecimal(total));
        }
    }

    private void jComboBoxModalidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Standalone launcher. Closing the dialog ends the whole JVM instead of just disposing the
     * window.
     */
    public static void main(String[] args) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConCuotasGym dialog = new FormConCuotasGym(null, true);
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
     * Shared table model. busCuota clears it and refills it; btnImprimir checks its row count.
     */
    private TableModel modelo = new TableModel();
    /**
     * Collection rate settings, loaded once when the dialog is built. busCuota uses them only when
     * the "without collection costs" box is checked.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * Sum of the amounts shown after the last search. It is reset to 0 at the start of each
     * busCuota run.
     */
    private double total;
    /**
     * Same String arrays that were added to the table, kept for the report. The list stays null
     * until the first search.
     */
    private List<String[]> listacuot;
    private utGen ut = new utGen();

    /**
     * Binds the shared model to the table and defines the three columns FECHA, CLIENTE and MONTO
     * with no rows. The width calls come after setDataVector because the columns exist only from
     * that point.
     */
    private void tabPopular() {
        table.setModel(modelo);
        String col[] = {"FECHA", "CLIENTE", "MONTO"};
        modelo.setDataVector(null, col);
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
        table.getColumnModel().getColumn(1).setPreferredWidth(150);
        table.getColumnModel().getColumn(2).setPreferredWidth(80);
    }

    /**
     * Shortcut dispatcher called from the key handlers: F2 clicks search and F4 clicks print.
     * Other keys are ignored.
     */
    private void botonGen(KeyEvent e) {
        switch (e.getKeyCode()) {
            case KeyEvent.VK_F2:
                btnBuscar.doClick();
                break;
            case KeyEvent.VK_F4:
                btnImprimir.doClick();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one SQL query from the date range and the selected filters, runs it on the DB
     * connection, and converts each row into a table row and a report row. The amount is adjusted
     * by sale type and, optionally, by the collection charge.
     */
    private void busCuota() {
        total = 0;
        // Rows are removed from last to first, so each index removed is still valid after the rows
        // above it have gone.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // A fresh list for each search, so printing never mixes rows from two searches.
        listacuot = new ArrayList();
        try {
            // The connection opened here is closed in the finally block, even when the query or
            // the parsing throws.
            DB.conecta();
            // Left joins keep a payment even if its client or collector row is missing. Rows
            // flagged pven_borrado are excluded.
            String sql = "select pven_tipventa,pven_cliente, pven_fecha, pven_montorgs, pven_vuelto, pven_numventa, pven_nrosuboperacion, cli_nombre, cli_apelli, cli_sal, emp_nombre, emp_apelli, emp_numced,cli_cedula, cli_cobrador "
                    + "from pagoventa left join clientes on pven_cliente=cli_cedula "
                    + "left join empleado on cli_cobrador=emp_nro "
                    + "where to_timestamp(pven_fecha,'dd/mm/yyyy') between to_timestamp('" + txtFechainicial.getText() + "','dd/mm/yyyy') "
                    + "and to_timestamp('" + txtFechafinal.getText() + "','dd/mm/yyyy') and pven_borrado = 0";
            if (jComboBoxModalidad.getSelectedIndex() > 0) {
                String cod = (String) jComboBoxModalidad.getItemAt(jComboBoxModalidad.getSelectedIndex());
                String tem[] = cod.split(" - ");
                sql = sql.concat(" and cli_tipomodalidad=" + Integer.parseInt(tem[0]));
            }
            // Each checked box adds the code of the entry selected in its combo. An empty combo
            // returns null here, and the exception that follows is reported by the catch below.
            if (chkCobrador.isSelected()) {
                String cod = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
                String tem[] = cod.split(" - ");
                sql = sql.concat(" and cli_cobrador=" + Integer.parseInt(tem[0]));
            }
            if (chkVendedor.isSelected()) {
                String cod = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                String tem[] = cod.split(" - ");
                sql = sql.concat(" and cli_vendedor=" + Integer.parseInt(tem[0]));
            }
            if (chkZona.isSelected()) {
                String cod = (String) cmbZona.getItemAt(cmbZona.getSelectedIndex());
                String tem[] = cod.split(" - ");
                sql = sql.concat(" and cli_zona=" + Integer.parseInt(tem[0]));
            }
            // Exactly one of these three radio conditions is true, because the buttons share
            // bgTipo.
            if (rbAmbos.isSelected()) {
                sql = sql.concat(" and (pven_tipventa=15) ");
            }
            if (rbCuota.isSelected()) {
                sql = sql.concat(" and pven_tipventa=4 ");
            }
            if (rbEntrega.isSelected()) {
                sql = sql.concat(" and (pven_tipventa=5 or pven_tipventa=3) ");
            }
            // Ordering by pven_nro keeps the rows in payment-number order, in both the table and
            // the report list.
            sql = sql.concat(" order by pven_nro");
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                
                String tipo = "";
                if (DB.resultset.getInt("pven_tipventa") == 4) {
                    tipo = "Cob. Cuota";
                }
                if (DB.resultset.getInt("pven_tipventa") == 5) {
                    tipo = "Pag. Par. Cuo.";
                }
                if (DB.resultset.getInt("pven_tipventa") == 11) {
                    tipo = "Pag. Por Liq.";
                }
                double totalop =0 ;
                // For type 3 the stored amount includes the change given back, which is
                // subtracted. For example, 50000 received with 5000 change counts as 45000.
                if (DB.resultset.getInt("pven_tipventa") == 3) {
                    totalop = DB.resultset.getDouble("pven_montorgs") - DB.resultset.getDouble("pven_vuelto"); 
                } else {
                    totalop = DB.resultset.getDouble("pven_montorgs");
                }
                
                // Applies only when the client's cli_cobrador code is above 1. Rows for clients
                // without a collector match nothing in the left join, which makes getInt return 0
                // for the null value, so they keep their full amount.
                if (chkGastoscobranza.isSelected() && DB.resultset.getInt("cli_cobrador") > 1) {
                    if (inte.getTipIcobro() == 0) {
                        // the amount includes the collector's percentage: keep only the base
                        double monto = totalop;
                        // Percentage mode divides out the rate. With an amount of 110 and
                        // intcobrador 10: 100*110/110 = 100.
                        totalop = ((100 * monto) / (100 + inte.getIntcobrador()));
                    } else {
                        // Fixed mode subtracts a flat charge. With an amount of 110 and
                        // montocobrador 10, the result is 100.
                        totalop -= inte.getMontocobrador();
                    }
                }
                
                // The client column is "LASTNAME ,FIRSTNAME" in upper case. The amount is
                // formatted text, while total accumulates the unformatted double.
                String dat[] = {DB.resultset.getString("pven_fecha"),
                    ut.trim(DB.resultset.getString("cli_apelli")).toUpperCase()
                    + " ," + ut.trim(DB.resultset.getString("cli_nombre")).toUpperCase(),
                    ut.cambDecimal(totalop)};
                modelo.addRow(dat);
                // The same array goes to both the table and the report list, so the printout
                // matches the screen row for row.
                listacuot.add(dat);
                total += totalop;                
            }
            // Set only after every row is read. When an error occurs the label keeps its previous
            // text, while the table may already hold part of the rows.
            lbTotal.setText(ut.cambDecimal(total));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Fills the zone combo from DAOZona. With cod > 0 it selects the entry whose code matches, or
     * the first entry if none matches. With 0, as the constructor passes, it only adds entries,
     * and the combo model selects the first one added.
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        if (cod > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            ZonaVO c;
            int index = 0;

            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();
            ZonaVO c;
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
            }
        }
    }

    /**
     * Same pattern as addItemZona for sellers, taken from DAOEmpleado.listaEmpl. The EmpleadoVO
     * only carries cod into the comparison. Entries read "code - LASTNAME, FIRSTNAME", so busCuota
     * can parse the code.
     */
    private void addItemVendedor(int cod) {
        cmbVendedor.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            EmpleadoVO v;
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                v = lista.get(i);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == (v.getCodigo())) {
                    index = i;
                }
            }
            cmbVendedor.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            EmpleadoVO v;
            for (int c = 0; c < lista.size(); c++) {
                v = lista.get(c);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());

            }
        }
    }

    /**
     * Identical to addItemVendedor, except that the list comes from DAOEmpleado.ListCobrador.
     * busCuota compares these codes with cli_cobrador.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            EmpleadoVO v;
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == (v.getCodigo())) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            EmpleadoVO v;
            for (int c = 0; c < lista.size(); c++) {
                v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());

            }
        }
    }

    /**
     * Reads a credit balance over the separate DB1 connection, which is closed in finally. Type 4
     * or 5 looks the credit up by venc_nro; any other value looks it up by the sale number
     * venc_numventa.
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
            // When several rows match, the balance of the last one read is kept. When none match,
            // the VO is returned with its saldo unset.
            while (DB1.resultset.next()) {
                venc.setSaldo(DB1.resultset.getDouble("venc_saldo"));

            }
            return venc;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar creditos de cliente!!!! " + e);
            // On failure it shows a dialog and returns null, so callers must check the result for
            // null.
            return null;
        } finally {
            DB1.desconecta();
        }
    }

    private void addTModalidad(int cod) {

        int index = 0;
        List<TipoModalidadVO> l = DAOTipoModalidad.lisMod("select * from tip_modalidad");
        jComboBoxModalidad.removeAllItems();
        jComboBoxModalidad.addItem("0 - TODOS");
        int i=0;
        for (TipoModalidadVO tm : l) {
            jComboBoxModalidad.addItem(tm.getCodigo() + " - " + ut.trim(tm.getDescripcion()));
            if (tm.getCodigo() == cod) {
                index = i;
            }
            i++;
        }

        jComboBoxModalidad.setSelectedIndex(index);
    }
}
