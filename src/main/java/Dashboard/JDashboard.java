/*
 * Shows a maximized sales dashboard dialog with three cards, a branch selector and a chart. The
 * cards count confirmed sales for today, for the current month and for the previous month. The
 * chart shows the current month's sales per client zone, split by branch. Building the dialog lays
 * out the components, then iniciar queues mostrar on the event thread; mostrar loads the branch
 * list into the combo and the chart legends, reads the per-zone totals with cargardatos and asks
 * cargarventa for each zone-and-branch count. Every combo change reruns the three card queries,
 * which read the selected item to filter by branch code when one is chosen. The combo and value
 * labels are static fields shared with the static query methods and pasarusuario, and each query
 * method connects DB before its query and disconnects after it.
 */
package Dashboard;

import Controler.DAODeposito;

import Model.DepositoVO;

import Util.Funciones;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

import jdbc.DB;

public class JDashboard extends JDialog {    
    /**
     * Shared helper used from static code: ventasdeldia takes from it the date text that the SQL
     * parses as 'dd/MM/yyyy', and mostrar formats zone totals with it.
     */
    public static utGen ut = new utGen();
    private PanelRound card1;
    private PanelRound card2;
    private PanelRound card3;
    private Chart chart1;
    public static JComboBox<String> cmbDeposito;
    /**
     * Value of today's card; like the other two value labels it is overwritten by the combo
     * listener and by pasarusuario with the query results.
     */
    public static JLabel diaactual;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    /**
     * Value of the current-month card, set from ventasdelmes.
     */
    public static JLabel mesactual;
    /**
     * Value of the previous-month card, set from ventasdelmesanterior.
     */
    public static JLabel mesanterior;
    /**
     * Per-zone totals for the current month, replaced by each cargardatos call and then read by
     * mostrar in the same order, highest count first.
     */
    List<TotalVentasDepartamentoVO> datosdepartamento;

    /**
     * Order matters here: initComponents creates every component and ends with pack, setBounds
     * then replaces that packed size with the screen area not taken by taskbars, and iniciar runs
     * last because the queued mostrar needs chart1 and cmbDeposito to exist.
     */
    public JDashboard(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        getContentPane().setBackground(new Color(250, 250, 250));
        iniciar();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        chart1 = new Chart();
        jPanel2 = new JPanel();
        card1 = new PanelRound();
        jLabel1 = new JLabel();
        diaactual = new JLabel();
        jLabel3 = new JLabel();
        card2 = new PanelRound();
        jLabel2 = new JLabel();
        mesactual = new JLabel();
        jLabel7 = new JLabel();
        card3 = new PanelRound();
        jLabel5 = new JLabel();
        mesanterior = new JLabel();
        jLabel8 = new JLabel();
        jPanel4 = new JPanel();
        cmbDeposito = new JComboBox<>();
        jLabel4 = new JLabel();

        // Closing only disposes the dialog; main adds its own listener to end the JVM.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel2.setBackground(new Color(255, 255, 255));
        // Left-aligned flow with 20 px horizontal and 10 px vertical gaps, so the cards wrap onto
        // another row when the window is narrower than their combined width.
        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));

        card1.setBackground(new Color(84, 137, 242));
        // The flow layout sizes each card by this 280x155 preferred size, which all three cards
        // share.
        card1.setPreferredSize(new Dimension(280, 155));
        card1.setRoundBottomLeft(50);
        card1.setRoundBottomRight(50);
        card1.setRoundTopLeft(50);
        card1.setRoundTopRight(50);

        jLabel1.setBackground(new Color(255, 255, 255));
        jLabel1.setFont(new Font("Roboto", Font.BOLD, 14)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setText("VENTAS DEL DIA");

        diaactual.setFont(new Font("Lucida Console", Font.PLAIN, 50)); // NOI18N
        diaactual.setForeground(new Color(255, 255, 255));
        diaactual.setHorizontalAlignment(SwingConstants.LEFT);
        // Placeholder until the combo listener or pasarusuario writes the query result.
        diaactual.setText("0");

        // getResource returns null when the image is not on the classpath and ImageIcon then
        // throws, so the files under /iconos must ship with the application or the dialog cannot
        // be built.
        jLabel3.setIcon(new ImageIcon(getClass().getResource("/iconos/os_grafico.png"))); // NOI18N

        GroupLayout card1Layout = new GroupLayout(card1);
        card1.setLayout(card1Layout);
        // 21 px left margin, then the title above a row of value and icon; the value label takes
        // any extra width, which keeps the icon 22 px from the right edge.
        card1Layout.setHorizontalGroup(
            card1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(card1Layout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addGroup(card1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE)
                    .addGroup(card1Layout.createSequentialGroup()
                        .addComponent(diaactual, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel3)))
                .addGap(22, 22, 22))
        );
        // Vertically a 31 px top gap, the title, 18 px, then value and icon side by side; the
        // value may grow past its 76 px preferred height.
        card1Layout.setVerticalGroup(
            card1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(card1Layout.createSequentialGroup()
                .addGap(31, 31, 31)
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addGroup(card1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(diaactual, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)
                    .addGroup(card1Layout.createSequentialGroup()
                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        jPanel2.add(card1);

        card2.setBackground(new Color(0, 180, 252));
        card2.setPreferredSize(new Dimension(280, 155));
        card2.setRoundBottomLeft(50);
        card2.setRoundBottomRight(50);
        card2.setRoundTopLeft(50);
        card2.setRoundTopRight(50);


        jLabel2.setBackground(new Color(255, 255, 255));
        jLabel2.setFont(new Font("Roboto", Font.BOLD, 14)); // NOI18N
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setText("VENTAS DEL MES ");

        mesactual.setFont(new Font("Lucida Console", Font.PLAIN, 50)); // NOI18N
        mesactual.setForeground(new Color(255, 255, 255));
        mesactual.setHorizontalAlignment(SwingConstants.LEFT);
        mesactual.setText("0");

        jLabel7.setIcon(new ImageIcon(getClass().getResource("/iconos/os_mes.png"))); // NOI18N

        GroupLayout card2Layout = new GroupLayout(card2);
        card2.setLayout(card2Layout);
        card2Layout.setHorizontalGroup(
            card2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(card2Layout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addGroup(card2Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(card2Layout.createSequentialGroup()
                        .addComponent(mesactual, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel7))
                    .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE))
                .addGap(22, 22, 22))
        );
        card2Layout.setVerticalGroup(
            card2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(card2Layout.createSequentialGroup()
                .addGap(31, 31, 31)
                .addComponent(jLabel2)
                .addGap(18, 18, 18)
                .addGroup(card2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(mesactual, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)
                    .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        jPanel2.add(card2);

        card3.setBackground(new Color(105, 210, 205));
        card3.setPreferredSize(new Dimension(280, 155));
        card3.setRoundBottomLeft(50);
        card3.setRoundBottomRight(50);
        card3.setRoundTopLeft(50);
        card3.setRoundTopRight(50);



        jLabel5.setBackground(new Color(255, 255, 255));
        jLabel5.setFont(new Font("Roboto", Font.BOLD, 14)); // NOI18N
        jLabel5.setForeground(new Color(255, 255, 255));
        jLabel5.setText("VENTAS DEL MES ANTERIOR");

        mesanterior.setFont(new Font("Lucida Console", Font.PLAIN, 50)); // NOI18N
        mesanterior.setForeground(new Color(255, 255, 255));
        mesanterior.setHorizontalAlignment(SwingConstants.LEFT);
        mesanterior.setText("0");

        jLabel8.setIcon(new ImageIcon(getClass().getResource("/iconos/os_mes.png"))); // NOI18N

        GroupLayout card3Layout = new GroupLayout(card3);
        card3.setLayout(card3Layout);
        // Mirrors card 2 with the side margins swapped, 22 px left and 21 px right.
        card3Layout.setHorizontalGroup(
            card3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, card3Layout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addGroup(card3Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(card3Layout.createSequentialGroup()
                        .addComponent(mesanterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel8))
                    .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE))
                .addGap(21, 21, 21))
        );
        card3Layout.setVerticalGroup(
            card3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(card3Layout.createSequentialGroup()
                .addGap(31, 31, 31)
                .addComponent(jLabel5)
                .addGap(18, 18, 18)
                .addGroup(card3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(mesanterior, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)
                    .addComponent(jLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        jPanel2.add(card3);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The card row and the chart share the full width between the container gaps; the chart
        // prefers 943 px but stretches.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(chart1, GroupLayout.DEFAULT_SIZE, 943, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The card row keeps its preferred height and the chart takes the remaining height,
        // preferring 313 px.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(chart1, GroupLayout.DEFAULT_SIZE, 313, Short.MAX_VALUE)
                .addGap(5, 5, 5))
        );

        jPanel4.setBackground(new Color(255, 255, 255));

        cmbDeposito.setFont(new Font("Roboto", Font.PLAIN, 14)); // NOI18N
        // Every selection change reruns the three card queries, including the automatic selection
        // made when the first item is added to the empty combo.
        cmbDeposito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });

        jLabel4.setFont(new Font("Roboto", Font.PLAIN, 14)); // NOI18N
        jLabel4.setText(" SUCURSAL:");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        // The branch label is fixed at 84 px and the combo at 283 px; the trailing gap absorbs the
        // rest of the width.
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGap(34, 34, 34)
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(cmbDeposito, GroupLayout.PREFERRED_SIZE, 283, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cmbDeposito, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4))
                .addContainerGap())
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The selector strip is fixed at 38 px on top and the cards-and-chart panel fills the
        // remaining height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog to the layout's preferred size; the constructor overrides it with
        // the maximum window bounds right after.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs on the event thread, so the window does not respond until the three queries finish.
     * Each query method reads cmbDeposito itself, so all three cards reflect the item selected
     * when the event fires; a failing query leaves its card at 0.
     */
    private void cmbDepositoActionPerformed(ActionEvent evt) {
        diaactual.setText(ventasdeldia()+"");
        mesactual.setText(ventasdelmes()+"");
        mesanterior.setText(ventasdelmesanterior()+"");
    }

    /**
     * Standalone launcher: uses Nimbus if it is installed, otherwise keeps the default look and
     * feel, and only logs a failure to set it.
     */
    public static void main(String args[]) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(JDashboard.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(JDashboard.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(JDashboard.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(JDashboard.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Built on the event thread; the modal dialog gets a new JFrame that is never shown as its
        // owner, and closing the dialog ends the JVM.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                JDashboard dialog = new JDashboard(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        // windowClosing fires before DISPOSE_ON_CLOSE disposes the dialog, so the
                        // process exits when the user closes the window.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private void mostrar() {
        cmbDeposito.removeAllItems();
        cmbDeposito.addItem("TODOS");
        List<String> legendNames = new ArrayList<>();
        // Only deposits not flagged as deleted, ordered by dep_nro; this order fixes both the
        // combo indices that pasarusuario relies on and the column order of every chart row.
        List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro asc ");
        for (int i = 0; i < lista.size(); i++) {
            DepositoVO c = lista.get(i);
            legendNames.add(c.getDescripcion());
            cmbDeposito.addItem(c.getCodigo()+" - "+c.getDescripcion());
        }
        List<Color> colors = new ArrayList<>();
        colors.add(new Color(245, 189, 135));
        colors.add(new Color(135, 189, 245));
        colors.add(new Color(189, 135, 245));
        colors.add(new Color(139, 229, 222));
        colors.add(new Color(100, 200, 100));
        colors.add(new Color(255, 0, 0));
        // Each legend takes the color at its own position, and the colors repeat when there are
        // more branches than colors listed above.
        for (int i = 0; i < legendNames.size(); i++) {
            chart1.addLegend(legendNames.get(i), colors.get(i % colors.size()));
        }        

        List<String> departamento = new ArrayList<>();
        List<double[]> data = new ArrayList<>();

        // Fills datosdepartamento before the loop below reads it; with no sales this month the
        // list is empty and the chart receives only legends.
        cargardatos();
        if (lista != null) {
            // one sales count per branch for each zone
            for (TotalVentasDepartamentoVO elemento : datosdepartamento) {
                // Label is the zone name followed by its month total as formatted by
                // ut.cambDecimal.
                departamento.add(""+elemento.getD_descripcion()+" ("+ut.cambDecimal(elemento.getD_total())+")");
                // One count per zone for each listed branch, in the order of the deposit list. The
                // chart reads them by position against the legends, so this list and the legend
                // list keep the same length and order. Each entry costs a separate query, so a
                // chart with 10 zones and 6 branches runs 60 queries.
                double[] valores = new double[lista.size()];
                for (int j = 0; j < lista.size(); j++) {
                    valores[j] = cargarventa(lista.get(j).getCodigo(), elemento.getD_id());
                }
                data.add(valores);
            }
        } else {
            System.out.println("La lista está vacía o ha ocurrido un error.");
        }
        // departamento and data grow together with one entry per zone, so index i pairs a zone
        // label with its row of branch counts; zones keep the highest-first order of cargardatos.
        for (int i = 0; i < departamento.size(); i++) {
            chart1.addData(new ModelChart(departamento.get(i), data.get(i)));
        }
    }

    /**
     * Counts this month's confirmed, undeleted sales with ven_tercero 0 per client zone, over all
     * branches, and stores them in datosdepartamento highest first. Returns 1 if at least one row
     * was read, else 0. The list is replaced before the query, so after a failure mostrar sees an
     * empty or partly filled list rather than null.
     */
    private int cargardatos() {
        int volver = 0;
        datosdepartamento = new ArrayList<TotalVentasDepartamentoVO>();                
        try {
            DB.conecta();
            // ven_fecha is text parsed with 'dd/MM/yyyy', and both month and year are compared
            // with CURRENT_DATE, so the same month of other years is excluded.
            String sql = "SELECT zona.zon_cod as id,upper(trim(zon_descri)) AS descripcion,count(*) AS total \n" +
                        "FROM\n" +
                        "clientes\n" +
                        "FULL JOIN ciudades ON ciudades.ciu_nro = clientes.cli_ciudad\n" +
                        "FULL JOIN zona ON zona.zon_cod = clientes.cli_zona,empleado,ventacab\n" +
                        "FULL JOIN ventacre ON ventacab.ven_nro = ventacre.venc_numventa AND ventacre.venc_borrado = 0\n" +
                        "FULL JOIN empresa ON empresa.emp_cod = ventacab.ven_empresa\n" +
                        "FULL JOIN presupuesto_venta ON presupuesto_venta.prv_id = ventacab.ven_nropresupuesto\n" +
                        "WHERE  ventacab.ven_cliente = clientes.cli_cedula AND ventacab.ven_tercero=0 AND ventacab.ven_vendedor = empleado.emp_nro::double precision  \n" +
                        "AND ventacab.ven_borrado = 0 AND ventacab.ven_confirmado = 1  AND ventacab.ven_borrado = 0 \n" +
                        "AND EXTRACT(MONTH FROM to_date(ventacab.ven_fecha, 'dd/MM/yyyy')) = EXTRACT(MONTH FROM CURRENT_DATE)\n" +
                        " AND EXTRACT(YEAR FROM to_date(ventacab.ven_fecha, 'dd/MM/yyyy')) = EXTRACT(YEAR FROM CURRENT_DATE)\n" +
                        " GROUP BY upper(trim(zon_descri)) ,zona.zon_cod  ORDER BY count(*) DESC;";
            System.out.println("SQL=" + sql);
             DB.executeSQLQuery(sql);
             while(DB.resultset.next()) {  
                 volver = 1;
                 TotalVentasDepartamentoVO cuota = new TotalVentasDepartamentoVO();
                 // For a group whose zone is SQL NULL, such as clients without a zone, getInt
                 // gives 0 and getString gives null.
                 cuota.setD_id(DB.resultset.getInt("id"));    
                 cuota.setD_descripcion(DB.resultset.getString("descripcion")); 
                 cuota.setD_total(DB.resultset.getDouble("total")); 
                 datosdepartamento.add(cuota);
             }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();

        }

        return volver;
    }
    
    /**
     * Returns how many of this month's qualifying sales fall in zone zona and were made by
     * employees whose emp_empresa equals sucursal, the deposit code from the deposit list. The
     * zone filter leaves at most one group per code and description, and the loop keeps the last
     * row read; with no matching sales or on failure the result is 0.
     */
    private double cargarventa(int sucursal, int zona) {
        double volver = 0;
        try {
            DB.conecta();
            // Same query as cargardatos, with the zone and branch filters appended to the WHERE
            // clause.
            String sql = "SELECT zona.zon_cod as id,upper(trim(zon_descri)) AS descripcion,count(*) AS total \n"
                    + "FROM\n"
                    + "clientes\n"
                    + "FULL JOIN ciudades ON ciudades.ciu_nro = clientes.cli_ciudad\n"
                    + "FULL JOIN zona ON zona.zon_cod = clientes.cli_zona,empleado,ventacab\n"
                    + "FULL JOIN ventacre ON ventacab.ven_nro = ventacre.venc_numventa AND ventacre.venc_borrado = 0\n"
                    + "FULL JOIN empresa ON empresa.emp_cod = ventacab.ven_empresa\n"
                    + "FULL JOIN presupuesto_venta ON presupuesto_venta.prv_id = ventacab.ven_nropresupuesto\n"
                    + "WHERE  ventacab.ven_cliente = clientes.cli_cedula AND ventacab.ven_tercero=0 AND ventacab.ven_vendedor = empleado.emp_nro::double precision  \n"
                    + "AND ventacab.ven_borrado = 0 AND ventacab.ven_confirmado = 1  AND ventacab.ven_borrado = 0  AND zona.zon_cod="+zona+" AND empleado.emp_empresa="+sucursal+"\n"
                    + "AND EXTRACT(MONTH FROM to_date(ventacab.ven_fecha, 'dd/MM/yyyy')) = EXTRACT(MONTH FROM CURRENT_DATE)\n"
                    + " AND EXTRACT(YEAR FROM to_date(ventacab.ven_fecha, 'dd/MM/yyyy')) = EXTRACT(YEAR FROM CURRENT_DATE)\n"
                    + "GROUP BY upper(trim(zon_descri)) ,zona.zon_cod  ORDER BY count(*) DESC;";
             DB.executeSQLQuery(sql);
             while(DB.resultset.next()) {     
                 volver = DB.resultset.getDouble("total"); 
             }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();

        }

        return volver;
    }

    public static int ventasdeldia(){
        int volver = 0;        
        try {
            DB.conecta();
            // The text from ut.fechaActual is parsed with the same 'dd/MM/yyyy' pattern as
            // ven_fecha, so both sides compare as dates.
            String sql = "SELECT count(*) AS total \n"
                    + "FROM clientes\n"
                    + "FULL JOIN ciudades ON ciudades.ciu_nro = clientes.cli_ciudad\n"
                    + "FULL JOIN zona ON zona.zon_cod = clientes.cli_zona, empleado, ventacab\n"
                    + "FULL JOIN ventacre ON ventacab.ven_nro = ventacre.venc_numventa AND ventacre.venc_borrado = 0\n"
                    + "FULL JOIN empresa ON empresa.emp_cod = ventacab.ven_empresa\n"
                    + "FULL JOIN presupuesto_venta ON presupuesto_venta.prv_id = ventacab.ven_nropresupuesto\n"
                    + "WHERE ventacab.ven_cliente = clientes.cli_cedula AND ventacab.ven_tercero = 0 AND ventacab.ven_vendedor = empleado.emp_nro::double precision  \n"
                    + "AND ventacab.ven_borrado = 0 AND ventacab.ven_confirmado = 1 AND ventacab.ven_borrado = 0\n"
                    + " AND to_date(ventacab.ven_fecha, 'dd/MM/yyyy') = to_date('"+ut.fechaActual()+"', 'dd/MM/yyyy')\n";
            String[] deposito = cmbDeposito.getSelectedItem().toString().split(" - ");
            if (cmbDeposito.getSelectedIndex() > 0) {
                sql =sql.concat(" AND empleado.emp_empresa="+Integer.parseInt(deposito[0])+"");
            }  
            // The branch filter must be appended before GROUP BY because it extends the WHERE
            // clause.
            sql = sql.concat(" GROUP BY empleado.emp_empresa ORDER BY count(*) DESC;");
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()) {                 
                int total = DB.resultset.getInt("total");
                volver+=total;
            }          
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    } 
    
    /**
     * Same as ventasdeldia but for the current calendar month: both the month and the year of
     * ven_fecha must match CURRENT_DATE.
     */
    public static int ventasdelmes(){
        int volver = 0;        
        try {
            DB.conecta();
            String sql = "SELECT count(*) AS total \n"
                    + "FROM clientes\n"
                    + "FULL JOIN ciudades ON ciudades.ciu_nro = clientes.cli_ciudad\n"
                    + "FULL JOIN zona ON zona.zon_cod = clientes.cli_zona, empleado, ventacab\n"
                    + "FULL JOIN ventacre ON ventacab.ven_nro = ventacre.venc_numventa AND ventacre.venc_borrado = 0\n"
                    + "FULL JOIN empresa ON empresa.emp_cod = ventacab.ven_empresa\n"
                    + "FULL JOIN presupuesto_venta ON presupuesto_venta.prv_id = ventacab.ven_nropresupuesto\n"
                    + "WHERE ventacab.ven_cliente = clientes.cli_cedula AND ventacab.ven_tercero = 0 AND ventacab.ven_vendedor = empleado.emp_nro::double precision  \n"
                    + "AND ventacab.ven_borrado = 0 AND ventacab.ven_confirmado = 1 AND ventacab.ven_borrado = 0\n"
                    + "AND EXTRACT(MONTH FROM to_date(ventacab.ven_fecha, 'dd/MM/yyyy')) = EXTRACT(MONTH FROM CURRENT_DATE)\n"
                    + " AND EXTRACT(YEAR FROM to_date(ventacab.ven_fecha, 'dd/MM/yyyy')) = EXTRACT(YEAR FROM CURRENT_DATE)\n";
            String[] deposito = cmbDeposito.getSelectedItem().toString().split(" - ");
            if (cmbDeposito.getSelectedIndex() > 0) {
                sql =sql.concat(" AND empleado.emp_empresa="+Integer.parseInt(deposito[0])+"");
            }  
            sql = sql.concat(" GROUP BY empleado.emp_empresa ORDER BY count(*) DESC;");
            System.out.println("SQL2=" + sql);
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()) {                 
                int total = DB.resultset.getInt("total");
                volver+=total;
            }          
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    } 
    
    /**
     * Same as ventasdelmes for the previous calendar month. Month and year both come from
     * CURRENT_DATE minus one month, so in January it matches December of the prior year rather
     * than December of the current one.
     */
    public static int ventasdelmesanterior(){
        int volver = 0;        
        try {
            DB.conecta();
            String sql = "SELECT count(*) AS total \n"
                    + "FROM clientes\n"
                    + "FULL JOIN ciudades ON ciudades.ciu_nro = clientes.cli_ciudad\n"
                    + "FULL JOIN zona ON zona.zon_cod = clientes.cli_zona, empleado, ventacab\n"
                    + "FULL JOIN ventacre ON ventacab.ven_nro = ventacre.venc_numventa AND ventacre.venc_borrado = 0\n"
                    + "FULL JOIN empresa ON empresa.emp_cod = ventacab.ven_empresa\n"
                    + "FULL JOIN presupuesto_venta ON presupuesto_venta.prv_id = ventacab.ven_nropresupuesto\n"
                    + "WHERE ventacab.ven_cliente = clientes.cli_cedula AND ventacab.ven_tercero = 0 AND ventacab.ven_vendedor = empleado.emp_nro::double precision  \n"
                    + "AND ventacab.ven_borrado = 0 AND ventacab.ven_confirmado = 1 AND ventacab.ven_borrado = 0\n"
                    + " AND EXTRACT(MONTH FROM to_date(ventacab.ven_fecha, 'dd/MM/yyyy')) = EXTRACT(MONTH FROM (CURRENT_DATE - INTERVAL '1 month'))\n"
                    + " AND EXTRACT(YEAR FROM to_date(ventacab.ven_fecha, 'dd/MM/yyyy')) = EXTRACT(YEAR FROM (CURRENT_DATE - INTERVAL '1 month'))\n";
            String[] deposito = cmbDeposito.getSelectedItem().toString().split(" - ");
            if (cmbDeposito.getSelectedIndex() > 0) {
                sql =sql.concat(" AND empleado.emp_empresa="+Integer.parseInt(deposito[0])+"");
            }  
            sql = sql.concat(" GROUP BY empleado.emp_empresa ORDER BY count(*) DESC;");
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()) {                 
                int total = DB.resultset.getInt("total");
                volver+=total;
            }          
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
    
    // preselects the branch bound to certain user ids, then refreshes the totals
    public static void pasarusuario(int usu) {
        if(usu==7){
            cmbDeposito.setSelectedIndex(1);
        } else if(usu==99){
            cmbDeposito.setSelectedIndex(2);
        }  else if(usu==98){
            cmbDeposito.setSelectedIndex(3);
        }  else if(usu==80){
            cmbDeposito.setSelectedIndex(5);
        }
        // Refreshes the cards even when no selection change fired the combo listener, as for an id
        // with no case or an index already selected.
        diaactual.setText(ventasdeldia()+"");
        mesactual.setText(ventasdelmes()+"");
        mesanterior.setText(ventasdelmesanterior()+"");
    }
    
    private void iniciar() {
        // An exception from mostrar reaches doInBackground wrapped in InvocationTargetException
        // and is kept by the worker; done does not call get, so it is neither rethrown nor logged.
        SwingWorker<Void, Void> mySwingWorker = new SwingWorker<Void, Void>() {
            // mostrar changes the combo and the chart, and the combo's listener queries through
            // the shared DB connection, so it runs on the event thread, which the user's combo
            // changes use too; the worker waits for it while the wait message is up.
            @Override
            protected Void doInBackground() throws Exception {
                // Loads the combo, legends and chart data.
                SwingUtilities.invokeAndWait(() -> mostrar());
                return null;
            }

            @Override
            protected void done() {
                // Hides the wait message on the event thread once loading ends, even on failure.
                Funciones.fnMsgWait(false);
            }
        };
        // execute only queues the worker on a background thread and returns at once, so the
        // constructor finishes before mostrar runs.
        mySwingWorker.execute();
        // Shows the wait message after the worker has been queued. done hides it again on the
        // event thread when loading ends.
        Funciones.fnMsgWait(true);
    }
}
