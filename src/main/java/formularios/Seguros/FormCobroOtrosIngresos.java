/*
 * Shows a modal dialog that lists rows of otros_ingresos, joined to tip_ingreso, for a typed date
 * range and currency, optionally narrowed by text found in the detail, and shows the sum of their
 * amounts. The constructor builds the widgets, swaps in the shared TableModel, fills the zone,
 * collector and seller combos from the DAOs and puts the value from ut.fechaActual() in both date
 * fields. busCuota does the search: it clears the model, queries through DB, fills the table and
 * listacuot with the same row arrays and adds up total. Printing hands the date texts, listacuot,
 * the formatted total and the currency label to reportliscobranzas, and only when the table has
 * rows.
 */
package formularios.Seguros;

import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOZona;

import Model.EmpleadoVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportliscobranzas;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.DB;
import jdbc.DB1;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Dialog for listing and printing income rows, with the InterfaceSeguridad login callback
 * implemented by Login.
 */
public class FormCobroOtrosIngresos extends JDialog implements InterfaceSeguridad {

    /**
     * Order matters: initComponents creates tabla and the date fields, so tabPopular and the
     * setValue calls must come after it.
     */
    public FormCobroOtrosIngresos(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        // A code of 0 takes the branch that only lists the items, so no item is matched for
        // preselection.
        addItemZona(0);
        addItemCobrador(0);
        addItemVendedor(0);
        carTipogasto();
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());

    }

    private void initComponents() {

        bgTipo = new ButtonGroup();
        rbAnulado = new JRadioButton();
        chkGastoscobranza = new JCheckBox();
        cmbVendedor = new JComboBox<>();
        chkVendedor = new JCheckBox();
        chkCobrador = new JCheckBox();
        chkZona = new JCheckBox();
        cmbZona = new JComboBox<>();
        cmbCobrador = new JComboBox<>();
        jSeparator1 = new JSeparator();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        jLabel2 = new JLabel();
        // The mask gives dd/mm/yyyy shaped text, matching the to_timestamp format used in
        // busCuota; MaskFormatter declares ParseException, which is why the creation sits in a
        // try.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new JFormattedTextField(mascara);
            txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
        } catch (Exception ex) {

        }
        jLabel3 = new JLabel();
        jButton1 = new JButton();
        cmbMoneda = new JComboBox<>();
        jLabel4 = new JLabel();
        txtMotivo = new JTextField();
        jLabel5 = new JLabel();
        btnBuscar = new JButton();
        jLabel1 = new JLabel();
        lbTotal = new JLabel();

        bgTipo.add(rbAnulado);
        rbAnulado.setText("ANULADO");

        chkGastoscobranza.setText("SIN GASTOS COBRANZA");

        chkVendedor.setText("VENDEDOR");

        chkCobrador.setText("COBRADOR");

        chkZona.setText("ZONA");

        jSeparator1.setOrientation(SwingConstants.VERTICAL);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("COBRANZAS - ACME COPYRIGHT");
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        // Placeholder model; tabPopular replaces it with modelo right after initComponents
        // returns.
        tabla.setModel(new DefaultTableModel(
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
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 50, 1000, 340));

        jLabel2.setText("DESDE");
        jPanel1.add(jLabel2, new AbsoluteConstraints(20, 0, -1, 20));

        txtFechainicial.setHorizontalAlignment(JTextField.CENTER);
        txtFechainicial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new AbsoluteConstraints(20, 20, 123, 20));

        txtFechafinal.setHorizontalAlignment(JTextField.CENTER);
        txtFechafinal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new AbsoluteConstraints(150, 20, 119, 20));

        jLabel3.setText("MONEDA");
        jPanel1.add(jLabel3, new AbsoluteConstraints(280, 0, 120, 20));

        jButton1.setText("F4 IMPRIMIR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new AbsoluteConstraints(890, 20, 100, 20));

        cmbMoneda.setFont(new Font("Tahoma", Font.PLAIN, 10));
        // Each entry is "code - name"; busCuota splits on " - " and keeps the part before it, so
        // "3 -  REAL" becomes ["3", " REAL"] and the query uses oi_moneda = 3.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
        cmbMoneda.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new AbsoluteConstraints(280, 20, 120, -1));
        cmbMoneda.setVisible(true);

        jLabel4.setText("DESCRIPCION:");
        jPanel1.add(jLabel4, new AbsoluteConstraints(410, 0, 90, 20));

        txtMotivo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }

            // Every key release in the description field reruns busCuota, so the table refreshes
            // as the user types.
            public void keyReleased(KeyEvent evt) {
                txtMotivoKeyReleased(evt);
            }
        });
        jPanel1.add(txtMotivo, new AbsoluteConstraints(410, 20, 360, -1));

        jLabel5.setText("HASTA");
        jPanel1.add(jLabel5, new AbsoluteConstraints(150, 0, -1, -1));

        btnBuscar.setText("F2  Procesar");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new AbsoluteConstraints(780, 20, 100, 20));

        jLabel1.setText("TOTAL");
        jPanel1.add(jLabel1, new AbsoluteConstraints(710, 400, 70, 30));

        lbTotal.setBackground(new Color(134, 176, 203));
        lbTotal.setFont(new Font("Ubuntu", Font.PLAIN, 18)); // NOI18N
        lbTotal.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        jPanel1.add(lbTotal, new AbsoluteConstraints(780, 400, 200, 30));

        getContentPane().add(jPanel1, new AbsoluteConstraints(1, 2, 1020, 440));

        setSize(new Dimension(1046, 484));
        setLocationRelativeTo(null);
    }

    /**
     * Enter only moves focus to the end date; it does not start a search.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter moves focus to the search button, where another Enter clicks it.
     */
    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        busCuota();

    }

    /**
     * Enter on the focused button is routed to doClick so the keyboard path runs the same busCuota
     * as a mouse click.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
    }

    /**
     * listacuot and total come from the most recent search, while the dates are read from the
     * fields now, so dates edited after searching print beside the older rows.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
       
        // Rows only enter modelo through busCuota, which first creates listacuot, so a non-empty
        // table means listacuot is not null.
        if (modelo.getRowCount() > 0) {
            reportliscobranzas r = new reportliscobranzas();
            // The total is formatted with ut.cambDecimal, the same way lbTotal shows it.
            r.runReportmoTROS(txtFechainicial.getText(), txtFechafinal.getText(), listacuot, ut.cambDecimal(total), cmbMoneda.getSelectedItem().toString());
        }
    }

    private void cmbMonedaItemStateChanged(ItemEvent evt) {
    }

    /**
     * Changing the currency does not search by itself; Enter sends focus to the search button.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    private void carTipogasto() {

    }

    /**
     * Enter clicks the search button, and the following key release runs busCuota again, so one
     * Enter searches twice.
     */
    private void txtMotivoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    private void txtMotivoKeyReleased(KeyEvent evt) {

        busCuota();
    }

    private void tablaMouseClicked(MouseEvent evt) {
      
    }

    /**
     * Standalone launch with no parent frame; closing the window ends the JVM.
     */
    public static void main(String args[]) {
        
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCobroOtrosIngresos dialog = new FormCobroOtrosIngresos(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // <editor-fold defaultstate="collapsed" desc="Variables">
    private ButtonGroup bgTipo;
    /**
     * Static, so it refers to the button of the most recently built dialog.
     */
    public static JButton btnBuscar;
    private JCheckBox chkCobrador;
    private JCheckBox chkGastoscobranza;
    private JCheckBox chkVendedor;
    private JCheckBox chkZona;
    private JComboBox cmbCobrador;
    private JComboBox cmbMoneda;
    private JComboBox cmbVendedor;
    private JComboBox cmbZona;
    private JButton jButton1;

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;

    private JLabel lbTotal;
    private JRadioButton rbAnulado;
    private JTable tabla;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;
    private JTextField txtMotivo;
    // End of variables declaration                   
    //</editor-fold>
    private TableModel modelo = new TableModel();
    /**
     * Field initializers run after super(parent, modal) but before initComponents, so this DAO
     * lookup happens once per dialog at construction.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * Sum of the raw oi_monto values of the rows now listed; reset to 0 at the start of each
     * search.
     */
    private double total;
    /**
     * Null until the first search; afterwards holds the same String arrays that were added to
     * modelo.
     */
    private List<String[]> listacuot;
    private utGen ut = new utGen();
    /**
     * Static user code written by Login, shared by all instances.
     */
    public static int usuario;
   

    /**
     * setDataVector with null data leaves zero rows and the five named columns; only the first
     * four get a preferred width, CODIGO keeps the default.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"FECHA", "DETALLE", "TIPO INGRESO", "MONTO", "CODIGO"};
        modelo.setDataVector(null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(220);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(120);
    }

    private void botonGen(KeyEvent e) {

       
    }

    private void busCuota() {
        total = 0;
        // Rows are removed from the last index down so each index stays valid as the model
        // shrinks.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        listacuot = new ArrayList<>();

        // Reads the selected currency text; temp[0] is the numeric code placed into the query.
        String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String[] temp = new String[2];
        temp = mone.split(" - ");
        try {
            DB.conecta();

            // Both dates are parsed by the database with to_timestamp using the dd/mm/yyyy
            // pattern, and BETWEEN includes both ends; deleted rows (oi_borrado other than 0) are
            // left out.
            String sql = "SELECT ti_descripcion, oi_codigo, oi_factura, oi_detalle, oi_fecha "
                    + "AS fecha, oi_monto, oi_tipo,  oi_borrado, oi_moneda, oi_usuario, oi_operacion, oi_caja FROM otros_ingresos, "
                    + "tip_ingreso WHERE oi_tipo = ti_codigo AND oi_fecha between "
                    + "to_timestamp('" + txtFechainicial.getText() + "','dd/mm/yyyy') "
                    + "and to_timestamp('" + txtFechafinal.getText() + "','dd/mm/yyyy') "
                    + "AND oi_borrado = 0 and oi_moneda = " + temp[0];

            sql = sql.concat(" and oi_tipo = 53"); // solo el tipo de ingreso 53

            // The filter is only added when the field has text; ilike in PostgreSQL compares
            // without case, so the upper-casing does not change which rows match.
            if (txtMotivo.getText().length() > 0) {
                // comillas duplicadas para no romper el literal SQL
                sql = sql + " and oi_detalle ilike '%" + txtMotivo.getText().trim().toUpperCase().replace("'", "''") + "%'";
            }
            
            // Echoes the final query to standard output.
            System.out.println(sql);

            // The result is read through the static DB.resultset, so no other query may run on DB
            // until this loop ends.
            DB.executeSQLQuery(sql);

            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
            // Each row array goes to both modelo and listacuot, so the table and the report share
            // it; the amount is shown formatted, while total adds the raw double, e.g. 1500 and
            // 2500 give total 4000 before formatting.
            while (DB.resultset.next()) {
                double totalop = DB.resultset.getDouble("oi_monto");

                String[] dat = {
                    formato.format(DB.resultset.getDate("fecha")), DB.resultset.getString("oi_detalle"),
                    DB.resultset.getString("ti_descripcion"),
                    ut.cambDecimal(totalop), DB.resultset.getInt("oi_codigo")+ ""
                };
                modelo.addRow(dat);
                listacuot.add(dat);
                total += totalop;

            }
            // Reached only when the loop finishes; on an exception the jump goes straight to the
            // catch and lbTotal keeps its earlier text while the table may hold the rows read so
            // far.
            DB.desconecta();
            lbTotal.setText(ut.cambDecimal(total));
        } catch (Exception e) {
            // The exception message is appended to the user-facing text and the stack trace goes
            // to standard error.
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();

        }
    }

    /**
     * With cod > 0 the item whose code equals cod is selected, e.g. cod 7 found at position 2
     * selects index 2; without a match index stays 0, and with an empty list setSelectedIndex(0)
     * throws IllegalArgumentException.
     */
    private void addItemZona(int cod) {

        cmbZona.removeAllItems();
        if (cod > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO c = lista.get(i);

                cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();

            for (int i = 0; i < lista.size(); i++) {
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
            }
        }

    }

    /**
     * Same pattern as addItemZona over DAOEmpleado.listaEmpl(); cod is stored in a fresh
     * EmpleadoVO and read back for the test and the match, and items read "code - surname, name"
     * with both names trimmed.
     */
    private void addItemVendedor(int cod) {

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
     * Same as addItemVendedor but fills the collector combo from DAOEmpleado.ListCobrador().
     */
    private void addItemCobrador(int cod) {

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
     * Reads a credit balance through DB1, separate from the DB connection busCuota uses: numero 4
     * or 5 matches credito against venc_nro, any other value against venc_numventa.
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
            // When several rows match, the last one read sets the balance; with none, the new
            // VentacredVO is returned without setSaldo being called.
            while (DB1.resultset.next()) {
                venc.setSaldo(DB1.resultset.getDouble("venc_saldo"));
            }
            return venc;
        } catch (Exception e) {
            // On failure the user sees a dialog and the caller gets null, so callers must check
            // for it.
            JOptionPane.showMessageDialog(null, "Error al buscar creditos de cliente!!!! " + e);
            return null;

        } finally {
            // Runs on every path, including after the return inside try, so DB1 is disconnected
            // each time.
            DB1.desconecta();
        }
    }

    /**
     * Only the user code is kept, in the static usuario field; the login flag and the UsuarioVO
     * are not used.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;

       
    }

}
