/*
 * Builds a Swing dialog that, for a DESDE–HASTA date range, totals confirmed vehicle sales,
 * expenses and installment collections. Each total is split into a GUARANIES bucket (currency code
 * 1) and a DOLARES bucket (any other code). The BUSCAR button runs buscarVenta, gastos, busCuota
 * and resultado in that order: the first three write their sums as formatted text into panel
 * fields, and resultado parses those texts back with ut.cambNumero to get a net result per
 * currency. Those text fields are the only state the steps share, so resultado sees whatever the
 * earlier steps last wrote. A checkbox table of expense types, loaded at construction, narrows the
 * expense query, and cotizacion folds both net results into one figure using a typed exchange rate
 * and the combo's direction.
 */
package formularios.Listados;

import Model.VentacabVO;

import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The dialog keeps no numeric fields of its own; every computed figure is stored as display text
 * in its JTextFields and read back from there when a later step needs it.
 */
public class ListadoCapitalizacion extends JDialog {
    
    /**Creates new form ListadoCapitalizacion*/
    public ListadoCapitalizacion(JDialog parent, boolean modal) {
        // parent may be null, as main passes, and modal decides whether setVisible blocks the
        // caller until the dialog closes.
        super(parent, modal);
        // initComponents must run first because it creates tablaGastos; tabPopular then swaps in
        // modelogastos, and only after that does carTipogasto fill the rows the table will show.
        initComponents();
        tabPopular();
        // Expense types are loaded once, at construction, so types added to tip_gasto afterwards
        // appear only in a newly created dialog.
        carTipogasto(0);
    }
    
    
    /**
     * Installs the shared model and then sizes the columns. The widths come after setModel because
     * a JTable with the default autoCreateColumnsFromModel rebuilds its column model on setModel,
     * which would discard widths set earlier.
     */
    private void tabPopular() {
        tablaGastos.setModel(modelogastos);
        tablaGastos.getColumnModel().getColumn(0).setPreferredWidth(250);
        tablaGastos.getColumnModel().getColumn(1).setPreferredWidth(80);
    }
    
    /**
     * Empties modelogastos and refills it with one row per tip_gasto entry whose tg_borrado is 0,
     * ordered by tg_codigo, each with its checkbox cleared. The first call also removes the two
     * placeholder rows of the model's initializer. If the query fails, the exception is only
     * printed and the table stays empty, which gastos treats as no type filter.
     */
    private void carTipogasto(int codigo) { 
        // Removing from the last index down keeps the indices still to be visited stable: with 2
        // rows it removes index 1 and then index 0, while counting up would skip rows as they
        // shift.
        for (int i = modelogastos.getRowCount() - 1; i >= 0; i--) {
            modelogastos.removeRow(i);
        }
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery(); 
            while (rs.next()) {
                // Column 0 holds "code - description"; for example, code 5 and description "abc "
                // give "5 - abc". gastos splits this text on " - " and takes part 0 as the code,
                // so this format and that split must stay in step.
                Object[] dat = {rs.getInt("tg_codigo") + " - " + rs.getString("tg_descripcion").trim(), false};
                modelogastos.addRow(dat);
            }
            con.close(); rs.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Shared model for the expense-type table: column 0 is read-only text and column 1 an editable
     * Boolean, so users can only toggle the checkbox. gastos and the F1 handler read and write
     * column 1 through it.
     */
    DefaultTableModel modelogastos = new DefaultTableModel(
            new Object[][]{
                {null, new Boolean(false)},
                {null, new Boolean(false)}
            },
            new String[]{
                "GASTOS", "SELECCIONAR"
            }
            ) {
        
        // getColumnClass returns these by column index; reporting Boolean for column 1 is what
        // makes JTable draw and edit that column as a checkbox rather than as text.
        Class[] types = new Class[]{
            java.lang.String.class, java.lang.Boolean.class
        };
        // Only column 1 is editable, so the "code - description" text that gastos parses cannot be
        // changed from the table.
        boolean[] canEdit = new boolean[]{
            false, true
        };
        
        @Override
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }
        
        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return canEdit[columnIndex];
        }
    };
    
    
    /**This method is called from within the constructor to
    initialize the form.*/
    @SuppressWarnings("unchecked")
                   // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jButton1 = new JButton();
        jPanel1 = new JPanel();
        jLabel5 = new JLabel();
        txtCostoGuaranies = new JTextField();
        tztEntregaGuaranies = new JTextField();
        txtDiferenciaGuaranies = new JTextField();
        jPanel2 = new JPanel();
        jLabel6 = new JLabel();
        txtCostoDolar = new JTextField();
        txtEntregaDolar = new JTextField();
        txtDiferenciaDolar = new JTextField();
        jPanel3 = new JPanel();
        jLabel7 = new JLabel();
        txtGastoGuaranies = new JTextField();
        jPanel5 = new JPanel();
        jLabel10 = new JLabel();
        txtCobroDolares = new JTextField();
        jScrollPane3 = new JScrollPane();
        tablaGastos = new JTable();
        jLabel12 = new JLabel();
        jLabel4 = new JLabel();
        txtDesde = new JFormattedTextField();
        txtHasta = new JFormattedTextField();
        jPanel9 = new JPanel();
        jLabel15 = new JLabel();
        txtCobroGuaranies = new JTextField();
        jPanel10 = new JPanel();
        jLabel16 = new JLabel();
        txtGastoDolares = new JTextField();
        jPanel11 = new JPanel();
        jLabel17 = new JLabel();
        txtGuaranies = new JTextField();
        jPanel13 = new JPanel();
        jLabel19 = new JLabel();
        txtDolares = new JTextField();
        combo = new JComboBox<>();
        txtCotizacion = new JTextField();
        jLabel8 = new JLabel();
        txtTotal = new JTextField();
        label = new JLabel();
        jButton2 = new JButton();

        // Closing disposes only this dialog; the standalone main adds its own listener that exits
        // the JVM.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            // Both date fields are filled when the window first opens, by formWindowOpened, not by
            // the constructor.
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Every component below is placed with fixed AbsoluteConstraints coordinates, so moving an
        // element means editing its x, y, width and height by hand.
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "GASTOS", TitledBorder.CENTER, TitledBorder.BOTTOM));
        getContentPane().add(jLabel1, new AbsoluteConstraints(470, 183, 360, 20));

        jLabel2.setText("DESDE");
        getContentPane().add(jLabel2, new AbsoluteConstraints(20, 20, 130, -1));

        jLabel3.setText("HASTA");
        getContentPane().add(jLabel3, new AbsoluteConstraints(160, 20, 130, -1));

        // BUSCAR is the only trigger for the sales, expense, collection and result calculations.
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new AbsoluteConstraints(650, 10, 88, 70));

        // This GUARANIES panel shows the costo, entrega and diferencia that buscarVenta sums for
        // sales with ven_moneda 1; the DOLARES panel after it shows the same for every other
        // currency code.
        jPanel1.setBorder(BorderFactory.createTitledBorder(null, "GUARANIES", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 0, 102)));

        jLabel5.setText("COSTO                                    ENTREGA                                DIFERENCIA");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel5, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(txtCostoGuaranies, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(tztEntregaGuaranies, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtDiferenciaGuaranies, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    )
                )
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            )
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 9, GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtCostoGuaranies, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtDiferenciaGuaranies, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tztEntregaGuaranies, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                )
                .addGap(21, 21, 21)
            )
        );

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 120, 440, 60));

        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "DOLARES", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 102, 51)));

        jLabel6.setText("COSTO                                    ENTREGA                                DIFERENCIA");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel6, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addComponent(txtCostoDolar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtEntregaDolar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtDiferenciaDolar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    )
                )
                .addContainerGap()
            )
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 9, GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtCostoDolar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtDiferenciaDolar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtEntregaDolar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                )
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            )
        );

        getContentPane().add(jPanel2, new AbsoluteConstraints(10, 190, -1, 70));

        // Holds the expense total for g_moneda 1, written by gastos; the panel at 408 holds the
        // expense total for the other codes.
        jPanel3.setBorder(BorderFactory.createTitledBorder(null, "GUARANIES", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 0, 102)));

        jLabel7.setText("TOTAL");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(jLabel7)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 6, Short.MAX_VALUE)
                .addComponent(txtGastoGuaranies, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
            )
        );
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtGastoGuaranies)
                )
                .addGap(21, 21, 21)
            )
        );

        getContentPane().add(jPanel3, new AbsoluteConstraints(470, 210, 180, 50));

        jPanel5.setBorder(BorderFactory.createTitledBorder(null, "DOLARES", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 102, 51)));

        jLabel10.setText("TOTAL");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addComponent(jLabel10)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 6, Short.MAX_VALUE)
                .addComponent(txtCobroDolares, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
            )
        );
        jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtCobroDolares)
                )
                .addContainerGap()
            )
        );

        getContentPane().add(jPanel5, new AbsoluteConstraints(650, 130, 180, 50));

        // This model lasts only until the constructor's tabPopular replaces it with modelogastos,
        // which has the same columns, types and editability.
        tablaGastos.setModel(new DefaultTableModel(
            new Object[][] {
                {null, new Boolean(false)},
                {null, new Boolean(false)}
            },
            new String[] {
                "GASTOS", "SELECCIONAR"
            }
        ) {
            Class[] types = new Class[] {
                String.class, Boolean.class
            };
            boolean[] canEdit = new boolean[] {
                false, true
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Key presses on the table go to tablaGastosKeyPressed, where F1 clears every selection.
        tablaGastos.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaGastosKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(tablaGastos);

        getContentPane().add(jScrollPane3, new AbsoluteConstraints(310, 10, 330, 70));

        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "VENTAS", TitledBorder.CENTER, TitledBorder.BOTTOM));
        getContentPane().add(jLabel12, new AbsoluteConstraints(10, 103, 440, 20));

        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "COBROS", TitledBorder.CENTER, TitledBorder.BOTTOM));
        getContentPane().add(jLabel4, new AbsoluteConstraints(470, 103, 360, 20));

        // The raw text of both date fields is inserted into the SQL of all three queries and
        // parsed there with a day/month/four-digit-year pattern, so this mask and those patterns
        // must match.
        txtDesde.setFont(new Font("Tahoma", Font.PLAIN, 14));
        getContentPane().add(txtDesde, new AbsoluteConstraints(20, 40, 120, 40));
        try {
            // The MaskFormatter accepts only digits in the # positions and keeps the slashes
            // fixed; ParseException arises only if the mask string itself is malformed.
            txtDesde.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        txtHasta.setFont(new Font("Tahoma", Font.PLAIN, 14));
        getContentPane().add(txtHasta, new AbsoluteConstraints(150, 40, 120, 40));
        try {
            txtHasta.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        // Collection total for venc_moneda 1, written by busCuota; jPanel5 holds the total for the
        // other codes.
        jPanel9.setBorder(BorderFactory.createTitledBorder(null, "GUARANIES", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 0, 102)));

        jLabel15.setText("TOTAL");

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addComponent(jLabel15)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 6, Short.MAX_VALUE)
                .addComponent(txtCobroGuaranies, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
            )
        );
        jPanel9Layout.setVerticalGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel9Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtCobroGuaranies)
                )
                .addGap(21, 21, 21)
            )
        );

        getContentPane().add(jPanel9, new AbsoluteConstraints(470, 130, 180, 50));

        jPanel10.setBorder(BorderFactory.createTitledBorder(null, "DOLARES", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 102, 51)));

        jLabel16.setText("TOTAL");

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addComponent(jLabel16)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 6, Short.MAX_VALUE)
                .addComponent(txtGastoDolares, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
            )
        );
        jPanel10Layout.setVerticalGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel10Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel16, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtGastoDolares)
                )
                .addContainerGap()
            )
        );

        getContentPane().add(jPanel10, new AbsoluteConstraints(650, 210, 180, 50));

        // Net guarani result written by resultado and read back by cotizacion; jPanel13 holds the
        // dollar counterpart.
        jPanel11.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "RESULTADO GUARANIES", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 0, 102)));

        jLabel17.setText("TOTAL");

        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel11Layout.createSequentialGroup()
                .addComponent(jLabel17)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 8, Short.MAX_VALUE)
                .addComponent(txtGuaranies, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
            )
        );
        jPanel11Layout.setVerticalGroup(jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel11Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel11Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtGuaranies)
                )
                .addGap(21, 21, 21)
            )
        );

        getContentPane().add(jPanel11, new AbsoluteConstraints(10, 300, 180, 60));

        jPanel13.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "RESULTADO DOLARES", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 102, 0)));

        jLabel19.setText("TOTAL");

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addComponent(jLabel19)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 8, Short.MAX_VALUE)
                .addComponent(txtDolares, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
            )
        );
        jPanel13Layout.setVerticalGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtDolares)
                )
                .addGap(21, 21, 21)
            )
        );

        getContentPane().add(jPanel13, new AbsoluteConstraints(200, 300, -1, 60));

        // cotizacion tests the selected index, where 0 means convert the combined total to dollars
        // and 1 to guaranies, so the order of these items carries meaning.
        combo.setModel(new DefaultComboBoxModel<>(new String[] { "CAMBIAR A DOLARES", "CAMBIAR A GUARANIES" }));
        // A selection change fires one item event for the deselected item and one for the selected
        // item. cotizacion only reads current field values, so the second call yields the same
        // total.
        combo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboItemStateChanged(evt);
            }
        });
        // Selection changes are handled through comboItemStateChanged; this action handler does
        // nothing.
        combo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboActionPerformed(evt);
            }
        });
        getContentPane().add(combo, new AbsoluteConstraints(390, 320, 160, 30));

        // The rate field starts as "0,00", and with a rate of 0 cotizacion clears txtTotal instead
        // of dividing.
        txtCotizacion.setText("0,00");
        // Gaining focus selects the text so typing replaces it; losing focus normalises the text
        // through ut and recomputes.
        txtCotizacion.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCotizacionFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtCotizacionFocusLost(evt);
            }
        });
        // keyTyped filters characters through ut.soloDecimales, keyPressed recomputes from the
        // text as it was before the key, and keyReleased reformats with ut.mascaraDecimal and
        // recomputes from the new text.
        txtCotizacion.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCotizacionKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtCotizacionKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCotizacionKeyTyped(evt);
            }
        });
        getContentPane().add(txtCotizacion, new AbsoluteConstraints(560, 320, 70, 30));

        jLabel8.setText("COTIZACION");
        getContentPane().add(jLabel8, new AbsoluteConstraints(560, 306, 70, -1));

        // Shows the combined result from cotizacion; the label beside it names the currency of
        // this figure.
        txtTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        getContentPane().add(txtTotal, new AbsoluteConstraints(640, 320, 130, 30));

        label.setText("DOLARES");
        getContentPane().add(label, new AbsoluteConstraints(780, 320, 70, 30));

        jButton2.setText("SALIR");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        // SALIR only disposes the dialog.
        getContentPane().add(jButton2, new AbsoluteConstraints(630, 390, 130, 40));

        setSize(new Dimension(868, 484));
        setLocationRelativeTo(null);
    }
    // </editor-fold>

    
    private void tablaGastosKeyPressed(KeyEvent evt) {
        // F1 unchecks every row, after which gastos adds no type condition and sums expenses of
        // all types.
        if (evt.getKeyCode() == KeyEvent.VK_F1) {//F1
            for (int i = modelogastos.getRowCount() - 1; i >= 0; i--) {
                modelogastos.setValueAt(false, i, 1);
            }
        }
    }

    /**
     * The order matters: resultado parses the costo, entrega, gasto and cobro fields that the
     * three preceding calls fill. Each of those calls catches its own exceptions, so a failing
     * step leaves the text from the previous search in its fields, and resultado still runs on
     * that text. txtTotal is not refreshed here; it changes only through the rate and combo events
     * that call cotizacion.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        buscarVenta();
        gastos();
        busCuota();
        resultado();
    }

    private void formWindowOpened(WindowEvent evt) {
        // Both bounds get the value from ut.fechaActual, so an immediate BUSCAR covers a single
        // day; the BETWEEN conditions in the queries include both ends.
        txtDesde.setValue(ut.fechaActual());
        txtHasta.setValue(ut.fechaActual());
    }

    private void comboActionPerformed(ActionEvent evt) {
    }

    private void txtCotizacionKeyPressed(KeyEvent evt) {
        // Runs before the key changes the field text, so it recomputes with the previous rate;
        // keyReleased recomputes again with the new one.
        cotizacion();
    }

    private void txtCotizacionFocusLost(FocusEvent evt) {
        // An empty field is reset to "0,00" before the parse-and-format round trip, so
        // ut.cambNumero has a value to read.
        if (txtCotizacion.getText().equals("")) {
            txtCotizacion.setText("0,00");
        }
        // Parsing with cambNumero and formatting with cambDecimal rewrites whatever was typed into
        // the same display format the other figures use.
        txtCotizacion.setText(ut.cambDecimal(ut.cambNumero(txtCotizacion.getText())));
        cotizacion();
    }

    private void comboItemStateChanged(ItemEvent evt) {
        cotizacion();
    }

    private void txtCotizacionKeyReleased(KeyEvent evt) {
        // The field is rewritten on every key release, before the total is recomputed with the new
        // rate.
        txtCotizacion.setText(ut.mascaraDecimal(txtCotizacion.getText()));
        cotizacion();
    }

    private void txtCotizacionKeyTyped(KeyEvent evt) {
        // ut.soloDecimales receives the keyTyped event, the stage at which a character can still
        // be consumed before it is inserted.
        ut.soloDecimales(evt);
    }

    private void txtCotizacionFocusGained(FocusEvent evt) {
        // Selecting everything on focus lets a new rate overwrite the old one without manual
        // deletion.
        txtCotizacion.selectAll();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        
        dispose();
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String[] args) {
        // Creates and shows the dialog on the Swing event thread, where Swing components are meant
        // to be built.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // No parent is given; the dialog is modal, so setVisible blocks inside this
                // runnable until the dialog is hidden.
                ListadoCapitalizacion dialog = new ListadoCapitalizacion(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        // A standalone run ends the JVM when this window closes.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    /**
     * Helper through which every step parses and formats the displayed numbers and obtains the
     * current date.
     */
    private utGen ut = new utGen();
    
    
    /**
     * Loads confirmed, non-deleted sales in the date range and copies each row into a VentacabVO.
     * It disconnects before aggregating, so the aggregation loop does not touch DB.resultset. Rows
     * with ven_moneda 1 feed the guarani accumulators and any other value feeds the dollar ones.
     * Of those sums, only compra, entrega and their difference reach the screen.
     */
    private void buscarVenta() {
        List<String[]> lista = new ArrayList<>();
        List<String[]> LISTACOMPLETO = new ArrayList();

        try {
            DB.conecta();
            int itemdolar = 0;
            double compradolar = 0;
            double ventadolar = 0;
            double utilidaddolar = 0;
            double entregadolar = 0;
            double saldodolar = 0;
            int itemguarani = 0;

            double compraguarani = 0;
            double ventaguarani = 0;
            double utilidadguarani = 0;
            double entregaguarani = 0;
            double saldoguarani = 0;
            // Each sale detail joins to its product and vehicle, and through the vehicle to the
            // brand, model, year and colour tables that make up the detalle text. The full outer
            // join brings in venc_inientrega from ventacre when a credit row exists, and saldo is
            // ven_total minus that delivery.
            String SQL = "SELECT ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', A\u00d1O: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente, "
                    + " cli_cedula as ci, "
                    + " ven_numerofactura as factura, "
                    + " det_codprod as chasis, pro_detallelargo, ve_moneda, "
                    + " pro_totalcompra as compra, "
                    + " ven_total as venta, "
                    + " venc_inientrega as entrega, (ven_total-venc_inientrega) as saldo, "
                    + " ven_vehiculoentrega as chasisvehiculo, "
                    + " ven_fecha || ' ' || "
                    + " ven_hora as fecha, "
                    + " emp_nombre || ' ' || emp_apelli as vendedor "
                    + "FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa "
                    + "WHERE "
                    + "  ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod "
                    + "  AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1 "
                    + "  AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

            // The DESDE and HASTA text is placed between quotes and parsed with dd/MM/yyyy, as
            // ven_fecha is; BETWEEN includes both ends, so DESDE equal to HASTA selects that
            // single day.
            SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtDesde.getText() + "','dd/MM/yyyy') and to_timestamp('" + txtHasta.getText() + "','dd/MM/yyyy')");
            SQL = SQL.concat(" and ven_borrado = 0");
            // DB.executeSQLQuery leaves its result in the static DB.resultset, which the loop
            // below reads; another DB query started before this loop ends would replace it.
            DB.executeSQLQuery(SQL);
            System.out.println("---------------> " + SQL);
            List<VentacabVO> list = new ArrayList<>();
            while (DB.resultset.next()) {
                VentacabVO ven = new VentacabVO();
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                ven.setFactura(DB.resultset.getString("factura"));
                ven.setChasis(DB.resultset.getString("chasis"));

                // When the vehicle's ve_moneda is 0, the purchase cost is passed through
                // ut.aCambio with 1 before it is stored; any other ve_moneda keeps pro_totalcompra
                // as read.
                if (DB.resultset.getInt("ve_moneda") == 0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }
                ven.setTotal(DB.resultset.getDouble("venta"));
                // For a sale with no ventacre row, the outer join yields NULL for entrega and also
                // for saldo, since ven_total minus NULL is NULL. getDouble returns NULL as 0, so
                // both count as 0.
                ven.setEntrega(DB.resultset.getDouble("entrega"));
                ven.setSaldo(DB.resultset.getDouble("saldo"));
                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                ven.setFecha(DB.resultset.getString("fecha"));
                ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                ven.setDetallelargo(DB.resultset.getString("detalle"));
                ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                list.add(ven);
            }
            // All needed values are in the VentacabVO list by now, so the connection is closed
            // before aggregating.
            DB.desconecta();
            for (VentacabVO ven : list) {
                // ven_moneda 1 selects the guarani branch. A code of 0, any other code, and a NULL
                // read by getInt as 0 all go to the dollar branch.
                if (ven.getMoneda() == 1) {
                    itemguarani++;
                    // In this branch the stored compra is passed through ut.aGuarani with 1 before
                    // summing and before taking the difference from ven_total; the dollar branch
                    // uses compra unchanged.
                    compraguarani = compraguarani + ut.aGuarani(ven.getCompra(), 1);
                    ventaguarani = ventaguarani + ven.getTotal();
                    utilidadguarani = utilidadguarani + (ven.getTotal() - ut.aGuarani(ven.getCompra(), 1));

                    // For ven_tipo 1 the sale total is added on top of the initial delivery. For
                    // example, ven_total 50.000.000 with no credit row counts 0 + 50.000.000 =
                    // 50.000.000 as delivered. Other sale types count only venc_inientrega.
                    if (ven.getTipoventa() == 1) {
                        entregaguarani = entregaguarani + ven.getEntrega() + ven.getTotal();
                        // The VO's entrega is updated as well, so the row arrays below show the
                        // same adjusted delivery that was summed.
                        ven.setEntrega(ven.getEntrega() + ven.getTotal());
                    } else {
                        entregaguarani = entregaguarani + ven.getEntrega();
                    }

                    saldoguarani = saldoguarani + ven.getSaldo();
                    // Full detail row of twelve values: client, trimmed ID, invoice, chassis,
                    // detail, cost, sale total, margin, delivery, balance, date and seller, with
                    // amounts formatted by ut.cambDecimal.
                    String[] dat = {ven.getVentacliente(), ven.getVentaclientecedula().trim(), ven.getFactura(),
                        ven.getChasis(), ven.getDetallelargo(), ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()),
                        ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getEntrega()), ut.cambDecimal(ven.getSaldo()),
                        ven.getFecha(), ven.getNombrevendedor()};
                    LISTACOMPLETO.add(dat);
                    // Shorter row of seven values: client, invoice, date, chassis, cost, total and
                    // margin.
                    String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(),
                        ven.getChasis(), ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()),
                        ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1))};
                    lista.add(dat2);
                } else {
                    // Dollar branch, mirroring the guarani one except that compra is summed as
                    // stored.
                    itemdolar++;
                    compradolar = compradolar + ven.getCompra();
                    ventadolar = ventadolar + ven.getTotal();
                    utilidaddolar = utilidaddolar + (ven.getTotal() - ven.getCompra());

                    if (ven.getTipoventa() == 1) {
                        entregadolar = entregadolar + ven.getEntrega() + ven.getTotal();
                        ven.setEntrega(ven.getEntrega() + ven.getTotal());
                    } else {
                        entregadolar = entregadolar + ven.getEntrega();
                    }

                    saldodolar = saldodolar + ven.getSaldo();
                    String[] dat = {ven.getVentacliente(), ven.getVentaclientecedula().trim(), ven.getFactura(),
                        ven.getChasis(), ven.getDetallelargo(), ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()),
                        ut.cambDecimal(ven.getTotal() - ven.getCompra()), ut.cambDecimal(ven.getEntrega()), ut.cambDecimal(ven.getSaldo()),
                        ven.getFecha(), ven.getNombrevendedor()};
                    LISTACOMPLETO.add(dat);
                    String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(),
                        ven.getChasis(), ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()),
                        ut.cambDecimal(ven.getTotal() - ven.getCompra())};
                    lista.add(dat2);
                }
            }

            // Diferencia is cost minus the delivered amount; for example, costo 30.000 and entrega
            // 12.000 show 18.000. These texts are what resultado later parses.
            txtCostoDolar.setText(ut.cambDecimal(compradolar));
            txtEntregaDolar.setText(ut.cambDecimal(entregadolar));
            txtDiferenciaDolar.setText(ut.cambDecimal(compradolar - entregadolar));
        
            txtCostoGuaranies.setText(ut.cambDecimal(compraguarani));
            tztEntregaGuaranies.setText(ut.cambDecimal(entregaguarani));
            txtDiferenciaGuaranies.setText(ut.cambDecimal(compraguarani-entregaguarani));
        } catch (Exception e) {
            // On any failure a dialog shows the message, and the panel fields keep their previous
            // text.
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Sums non-deleted expenses dated within the range, limited to the checked expense types when
     * at least one is checked. It writes the total for g_moneda 1 to the guarani field and the
     * total for any other code to the dollar field.
     */
    private void gastos() {

        try {
            DB.conecta();
            String sql = "select g_nro as nro, g_motivo as motivo, g_fecha as fecha, g_monto as monto, "
                    + "case when g_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda, tg_descripcion as tipo, g_moneda as codmoneda "
                    + "from gasto, tip_gasto "
                    + "where tg_codigo = g_tipgasto and g_borrado=0 ";
            String agregar1 = "";
            int agg1 = 0, cantidad1 = 0;

            // filter by the expense types checked in the table
            for (int i = 0; i < modelogastos.getRowCount(); i++) {
                // The loop bound comes from modelogastos while values are read through
                // tablaGastos. Both address the same rows because tabPopular installed that model
                // and no row sorter is installed here, so view and model indices match.
                boolean columnados = (Boolean) tablaGastos.getValueAt(i, 1);
                if (columnados == true) {
                    agg1 = 1;
                    // Part 0 of the "code - description" text is the numeric code that goes into
                    // the SQL.
                    String[] tipogastos = tablaGastos.getValueAt(i, 0).toString().split(" - ");
                    // The first checked type is written without "or" and later ones with it;
                    // checking codes 2 and 5 yields " g_tipgasto = 2 or g_tipgasto = 5".
                    if (cantidad1 == 0) {
                        agregar1 = agregar1 + " g_tipgasto = " + tipogastos[0];
                    } else {
                        agregar1 = agregar1 + " or g_tipgasto = " + tipogastos[0];
                    }
                    cantidad1++;
                }
            }

            // agg1 stays 0 when no box is checked; then no type condition is added and every type
            // is counted.
            if (agg1 == 1) {
                // The parentheses keep the OR list from binding with the surrounding AND
                // conditions. Without them, a type listed after an "or" would match regardless of
                // the join and the g_borrado test.
                sql = sql + " and  (" + agregar1 + ") ";
            }
            // Uses to_date with a day/month/year pattern on both sides; BETWEEN includes both
            // ends, so expenses dated on DESDE or HASTA are counted.
            sql = sql + " and (to_date(g_fecha,'dd/MM/yyyy')  between to_date('" + txtDesde.getText() + "','dd/mm/yyyy')"
                    + " and to_date('" + txtHasta.getText() + "','dd/mm/yyyy')) order by g_nro";

            DB.executeSQLQuery(sql);
            System.out.println("sql" + sql);
            double dolargasto = 0;
            double guaranigasto = 0;
            while (DB.resultset.next()) {

                double montos = DB.resultset.getDouble("monto");
                int mone = DB.resultset.getInt("codmoneda");

                // g_moneda 1 adds to the guarani sum and any other code to the dollar sum; the
                // query's CASE text column plays no part in this split.
                if (mone == 1) {
                    guaranigasto = guaranigasto + montos;
                } else {
                    dolargasto = dolargasto + montos;
                }

            }
            // On an exception only the stack trace is printed, and the GASTOS fields keep the
            // previous search's text.
            DB.desconecta();

            txtGastoGuaranies.setText(ut.cambDecimal(guaranigasto));
            txtGastoDolares.setText(ut.cambDecimal(dolargasto));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sums installment payments made within the range for pven_tipventa 4 or 5, skipping cuota
     * number 0 and deleted payments, receipt details and installments. It splits them by the
     * credit's venc_moneda into the COBROS fields. Each row adds dr_monto minus dr_montointeres;
     * for example, a payment of 1.200 with 200 interest adds 1.000.
     */
    private void busCuota() {
        double totalg = 0;
        double totald = 0;

        try {
            DB.conecta();
            String sql = "SELECT venc_moneda,  det_recibo.dr_nropago,   pagoventa.pven_fecha AS fecha, "
                    + " cli_nombre || ' ' || cli_apelli || ' - ' || pven_cliente as cliente, "
                    + " det_recibo.dr_nrocuota as nro,dr_montointeres"
                    + ",  det_recibo.dr_monto - dr_montointeres as monto "
                    + "FROM pagoventa, det_recibo, ventacre, vencuota, clientes "
                    + "WHERE   pagoventa.pven_nro = det_recibo.dr_nropago AND "
                    + " pagoventa.pven_cliente = clientes.cli_cedula AND "
                    + " pagoventa.pven_cliente = ventacre.venc_cliente AND "
                    + " det_recibo.dr_numcredito = ventacre.venc_nro AND "
                    + " det_recibo.dr_nrocuota = vencuota.vcta_numcuota AND "
                    + " ventacre.venc_nro = pagoventa.pven_numventa AND "
                    + " ventacre.venc_nro = vencuota.vcta_nrocredito  "
                    + " and (pven_tipventa = 4 or pven_tipventa = 5) and pven_borrado = 0 "
                    + " and dr_borrado = 0 AND vencuota.vcta_borrado = 0  "
                    + " AND to_timestamp(pven_fecha,'dd/mm/yyyy') between to_timestamp('" + txtDesde.getText() + "','dd/mm/yyyy') and  to_timestamp('" + txtHasta.getText() + "','dd/mm/yyyy') ";
            // Rows with dr_nrocuota 0 are left out, so only numbered installments enter the COBROS
            // totals.
            sql = sql.concat(" and dr_nrocuota != 0 ");
            sql = sql.concat(" order by dr_nro");
            System.out.println(sql);

            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                double totalop = DB.resultset.getDouble("monto");
                int moneda = DB.resultset.getInt("venc_moneda");
                // venc_moneda 1 goes to the guarani total and any other code to the dollar total.
                if (moneda == 1) {
                    totalg = totalg + totalop;
                } else {
                    totald = totald + totalop;
                }
            }
            txtCobroGuaranies.setText(ut.cambDecimal(totalg));
            txtCobroDolares.setText(ut.cambDecimal(totald));

        } catch (Exception e) {
            // Unlike in buscarVenta, the message dialog is parented to this dialog; the COBROS
            // fields keep their earlier text.
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        } finally {
            // The finally block disconnects on both success and failure.
            DB.desconecta();
        }
    }
    
    /**
     * Computes the net result per currency as entrega plus cobro minus (costo plus gasto), reading
     * each figure back from its display field. For example, entrega 10.000, cobro 5.000, costo
     * 8.000 and gasto 1.000 give 15.000 − 9.000 = 6.000. The result depends on ut.cambNumero
     * reading back what ut.cambDecimal wrote.
     */
    private void resultado() {
        double costog = ut.cambNumero(txtCostoGuaranies.getText());
        double gastog = ut.cambNumero(txtGastoGuaranies.getText());
        double entregag = ut.cambNumero(tztEntregaGuaranies.getText());
        double cobrog = ut.cambNumero(txtCobroGuaranies.getText());
        double montog = entregag + cobrog - (costog + gastog);
        
        double costod = ut.cambNumero(txtCostoDolar.getText());
        double gastod = ut.cambNumero(txtGastoDolares.getText());
        double entregad = ut.cambNumero(txtEntregaDolar.getText());
        double cobrod = ut.cambNumero(txtCobroDolares.getText());
        double montod = entregad + cobrod - (costod + gastod);
        txtGuaranies.setText(ut.cambDecimal(montog));
        txtDolares.setText(ut.cambDecimal(montod));
    }
    
    /**
     * Combines both net results into one amount using the typed rate: index 0 gives dollars as
     * dolar + guarani / rate, and index 1 gives guaranies as dolar × rate + guarani. With guarani
     * 7.000.000, rate 7.000 and dolar 500, index 0 yields 500 + 1.000 = 1.500, and index 1 yields
     * 3.500.000 + 7.000.000 = 10.500.000.
     */
    private void cotizacion() {
        double cotizacion = ut.cambNumero(txtCotizacion.getText());
        double guarani = ut.cambNumero(txtGuaranies.getText());
        double dolar = ut.cambNumero(txtDolares.getText());
        double monto = 0;
        // A rate of 0 or less clears the total, which also keeps the division from running with a
        // zero divisor; in that case the label keeps its last text.
        if (cotizacion > 0) {
            if (combo.getSelectedIndex() == 0) {
                label.setText("DOLARES");
                monto = dolar + (guarani / cotizacion);
            } else {
                label.setText("GUARANIES");
                monto = (dolar * cotizacion) + guarani;
            }
            txtTotal.setText(ut.cambDecimal(monto));
        } else {
            txtTotal.setText("");
        }
    }
    

                           // Variables declaration - do not modify
    private JComboBox combo;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel12;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel13;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JPanel jPanel9;
    private JScrollPane jScrollPane3;
    private JLabel label;
    /**
     * Shows modelogastos after construction; its column 1 checkboxes drive the expense-type filter
     * in gastos.
     */
    private JTable tablaGastos;
    private JTextField txtCobroDolares;
    private JTextField txtCobroGuaranies;
    private JTextField txtCostoDolar;
    private JTextField txtCostoGuaranies;
    /**
     * Exchange rate in the same comma-decimal text format as the other figures; cotizacion parses
     * it on every change.
     */
    private JTextField txtCotizacion;
    private JFormattedTextField txtDesde;
    private JTextField txtDiferenciaDolar;
    private JTextField txtDiferenciaGuaranies;
    /**
     * Net dollar result written by resultado and read by cotizacion.
     */
    private JTextField txtDolares;
    private JTextField txtEntregaDolar;
    private JTextField txtGastoDolares;
    private JTextField txtGastoGuaranies;
    /**
     * Net guarani result written by resultado and read by cotizacion.
     */
    private JTextField txtGuaranies;
    private JFormattedTextField txtHasta;
    /**
     * Combined total written by cotizacion, or emptied when the rate is not positive.
     */
    private JTextField txtTotal;
    /**
     * Delivered guarani total written by buscarVenta and read by resultado; the name is used as
     * declared in both places.
     */
    private JTextField tztEntregaGuaranies;
    // End of variables declaration
}
