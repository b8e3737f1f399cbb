/*
 * Shows a modal dialog comparing collections in the month of a typed date with the month before
 * it, as summed amounts per currency and as counts per currency. The constructor builds the
 * labels, puts ut.fechaActual into the masked date field, and then runs consultarMeta and
 * busConteoCliente. Each of those opens a DB connection, runs one grouped query covering both
 * months, fills its labels and disconnects. Both split rows by comparing each row's mm/yyyy with
 * characters 3 to 9 of the date field's text, so any returned row outside the typed month is
 * treated as the previous month. Enter in the date field reruns both queries, while Escape or
 * Enter on the dialog itself disposes it.
 */
package formularios.Caja;

import Util.utGen;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormMetasCobranzas extends JDialog {
    /**
     * Every component field is static, so all instances share one set, and each run of
     * initComponents points them at the components of the dialog being built.
     */
    public static JLabel jLabel10;
    public static JLabel jLabel11;
    public static JLabel jLabel12;
    public static JLabel jLabel13;
    public static JLabel jLabel2;
    public static JLabel jLabel22;
    public static JLabel jLabel23;
    public static JLabel jLabel24;
    public static JLabel jLabel25;
    public static JLabel jLabel26;
    public static JLabel jLabel27;
    public static JLabel jLabel3;
    public static JLabel jLabel4;
    public static JLabel jLabel5;
    public static JLabel jLabel6;
    public static JLabel jLabel7;
    public static JLabel jLabel8;
    /**
     * The txtCli labels are filled by busConteoCliente with row counts per venc_moneda. Names
     * ending in ant get the non-typed month, names ending in act get the typed month, and the bare
     * names get the difference text.
     */
    public static JLabel txtClidolares;
    public static JLabel txtClidolaresact;
    public static JLabel txtClidolaresant;
    public static JLabel txtCliguaranies;
    public static JLabel txtCliguaraniesact;
    public static JLabel txtCliguaraniesant;
    /**
     * Both queries splice this field's text into their SQL and slice it with substring(3, 10), so
     * it must hold a full dd/mm/yyyy value before either runs.
     */
    public static JFormattedTextField txtFechaCal;
    /**
     * The txtGs and txtUs labels are filled by consultarMeta: Gs with the venc_moneda 1 sums and
     * Us with the venc_moneda 2 sums, ant for the previous month and act for the typed month.
     */
    public static JLabel txtGsact;
    public static JLabel txtGsant;
    /**
     * The Resultado labels hold difference texts. The plain Gs and Us ones compare each currency
     * separately, the Def ones compare combined totals built through the ut conversion calls, and
     * clitot compares the summed counts.
     */
    public static JLabel txtResultadoGs;
    public static JLabel txtResultadoGsDef;
    public static JLabel txtResultadoUs;
    public static JLabel txtResultadoUsDEF;
    public static JLabel txtResultadoclitot;
    public static JLabel txtUsact;
    public static JLabel txtUsant;

    /**
     * The order of these calls matters. initComponents creates txtFechaCal, which setValue and
     * both queries then read. ut is an instance field initializer, so it is already set when this
     * body runs even though it is declared further down.
     */
    public FormMetasCobranzas(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        this.txtFechaCal.setValue(this.ut.fechaActual());
        consultarMeta();
        busConteoCliente();
    }

    private void initComponents() {
        this.jLabel22 = new JLabel();
        this.txtGsant = new JLabel();
        this.jLabel23 = new JLabel();
        this.txtUsant = new JLabel();
        this.jLabel24 = new JLabel();
        this.txtGsact = new JLabel();
        this.jLabel25 = new JLabel();
        this.txtUsact = new JLabel();
        this.jLabel26 = new JLabel();
        this.txtResultadoGs = new JLabel();
        this.jLabel27 = new JLabel();
        this.txtResultadoUs = new JLabel();
        this.jLabel2 = new JLabel();
        this.jLabel5 = new JLabel();
        this.jLabel6 = new JLabel();
        this.jLabel3 = new JLabel();
        this.jLabel4 = new JLabel();
        this.txtCliguaranies = new JLabel();
        this.txtClidolares = new JLabel();
        this.jLabel7 = new JLabel();
        this.txtCliguaraniesact = new JLabel();
        this.txtClidolaresact = new JLabel();
        this.jLabel8 = new JLabel();
        this.txtCliguaraniesant = new JLabel();
        this.txtClidolaresant = new JLabel();
        // MaskFormatter's constructor declares ParseException, so it and the remaining setup sit
        // inside this try, and the catch ignores whatever is thrown.
        try {
            // In a MaskFormatter a # accepts only a digit, so the slashes stay at positions 2 and
            // 5 and the text keeps the dd/mm/yyyy shape that the queries and substring(3, 10)
            // expect.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            this.txtFechaCal = new JFormattedTextField(mascara);
            this.jLabel10 = new JLabel();
            this.jLabel11 = new JLabel();
            this.jLabel12 = new JLabel();
            this.txtResultadoUsDEF = new JLabel();
            this.txtResultadoGsDef = new JLabel();
            this.txtResultadoclitot = new JLabel();
            this.jLabel13 = new JLabel();
            setTitle("CONTEO CON INGRESOS Y EGRESOS");
            addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    FormMetasCobranzas.this.formKeyPressed(evt);
                }
            });
            // AbsoluteConstraints take x, y, width and height in pixels, and a height of -1 means
            // the preferred height. Rows at y 60 to 130 hold the previous month, 170 to 240 the
            // typed month and 280 to 360 the differences, with amounts at x 210 and counts at x
            // 610.
            getContentPane().setLayout(new AbsoluteLayout());
            this.jLabel22.setFont(new Font("Tahoma", Font.BOLD, 14));
            this.jLabel22.setText("TOTAL GUARANIES :");
            getContentPane().add(this.jLabel22, new AbsoluteConstraints(20, 90, 150, 30));
            this.txtGsant.setBackground(new Color(153, 204, 255));
            this.txtGsant.setFont(new Font("Tahoma", Font.BOLD, 16));
            this.txtGsant.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            this.txtGsant.setText("0,00");
            // A JLabel paints its background only when it is opaque, so each value label needs
            // setOpaque(true) for its blue fill to show.
            this.txtGsant.setOpaque(true);
            getContentPane().add(this.txtGsant, new AbsoluteConstraints(210, 90, 370, 30));
            this.jLabel23.setFont(new Font("Tahoma", Font.BOLD, 14));
            this.jLabel23.setText("TOTAL DOLARES :");
            getContentPane().add(this.jLabel23, new AbsoluteConstraints(30, 130, 150, 30));
            this.txtUsant.setBackground(new Color(153, 204, 255));
            this.txtUsant.setFont(new Font("Tahoma", Font.BOLD, 16));
            this.txtUsant.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            this.txtUsant.setText("0,00");
            this.txtUsant.setOpaque(true);
            getContentPane().add(this.txtUsant, new AbsoluteConstraints(210, 130, 370, 30));
            this.jLabel24.setFont(new Font("Tahoma", Font.BOLD, 14));
            this.jLabel24.setText("TOTAL GUARANIES:");
            getContentPane().add(this.jLabel24, new AbsoluteConstraints(20, 200, 150, 30));
            this.txtGsact.setBackground(new Color(153, 204, 255));
            this.txtGsact.setFont(new Font("Tahoma", Font.BOLD, 16));
            this.txtGsact.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            this.txtGsact.setText("0,00");
            this.txtGsact.setOpaque(true);
            getContentPane().add(this.txtGsact, new AbsoluteConstraints(210, 200, 370, 30));
            this.jLabel25.setFont(new Font("Tahoma", Font.BOLD, 14));
            this.jLabel25.setText("TOTAL DOLARES:");
            getContentPane().add(this.jLabel25, new AbsoluteConstraints(20, 240, 150, 30));
            this.txtUsact.setBackground(new Color(153, 204, 255));
            this.txtUsact.setFont(new Font("Tahoma", Font.BOLD, 16));
            this.txtUsact.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            this.txtUsact.setText("0,00");
            this.txtUsact.setOpaque(true);
            getContentPane().add(this.txtUsact, new AbsoluteConstraints(210, 240, 370, 30));
            this.jLabel26.setFont(new Font("Tahoma", Font.BOLD, 14));
            this.jLabel26.setText("TOTAL GUARANIES:");
            getContentPane().add(this.jLabel26, new AbsoluteConstraints(20, 320, 150, 30));
            this.txtResultadoGs.setBackground(new Color(153, 204, 255));
            this.txtResultadoGs.setFont(new Font("Tahoma", Font.BOLD, 16));
            this.txtResultadoGs.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            this.txtResultadoGs.setText("0,00");
            this.txtResultadoGs.setOpaque(true);
            getContentPane().add(this.txtResultadoGs, new AbsoluteConstraints(210, 320, 370, 30));
            this.jLabel27.setFont(new Font("Tahoma", Font.BOLD, 14));
            this.jLabel27.setText("TOTAL DOLARES:");
            getContentPane().add(this.jLabel27, new AbsoluteConstraints(20, 360, 150, 30));
            this.txtResultadoUs.setBackground(new Color(153, 204, 255));
            this.txtResultadoUs.setFont(new Font("Tahoma", Font.BOLD, 16));
            this.txtResultadoUs.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            this.txtResultadoUs.setText("0,00");
            this.txtResultadoUs.setOpaque(true);
            getContentPane().add(this.txtResultadoUs, new AbsoluteConstraints(210, 360, 370, 30));
            this.jLabel2.setFont(new Font("Tahoma", Font.BOLD, 18));
            this.jLabel2.setText("TOTAL DOLARES : ");
            // The block at y 420 to 570 holds the combined results: the caption line, the total
            // count difference, and the dollar and guaraní combined differences.
            getContentPane().add(this.jLabel2, new AbsoluteConstraints(30, 530, 190, -1));
            this.jLabel5.setFont(new Font("Tahoma", Font.BOLD, 18));
            this.jLabel5.setText("MES ANTERIOR :");
            getContentPane().add(this.jLabel5, new AbsoluteConstraints(20, 60, 200, 30));
            this.jLabel6.setFont(new Font("Tahoma", Font.BOLD, 18));
            this.jLabel6.setText("MES ACTUAL :");
            getContentPane().add(this.jLabel6, new AbsoluteConstraints(20, 170, 150, 30));
            this.jLabel3.setFont(new Font("Tahoma", Font.BOLD, 12));
            this.jLabel3.setText("ESCAPE PARA SALIR");
            this.jLabel3.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    FormMetasCobranzas.this.jLabel3KeyPressed(evt);
                }
            });
            getContentPane().add(this.jLabel3, new AbsoluteConstraints(840, 610, 140, 20));
            this.jLabel4.setFont(new Font("Tahoma", Font.BOLD, 18));
            this.jLabel4.setText("DIFERENCIA : ");
            getContentPane().add(this.jLabel4, new AbsoluteConstraints(20, 280, 190, -1));
            this.txtCliguaranies.setBackground(new Color(153, 204, 255));
            this.txtCliguaranies.setFont(new Font("Tahoma", Font.BOLD, 16));
            this.txtCliguaranies.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            this.txtCliguaranies.setText("0,00");
            this.txtCliguaranies.setOpaque(true);
            getContentPane().add(this.txtCliguaranies, new AbsoluteConstraints(610, 320, 350, 30));
            this.txtClidolares.setBackground(new Color(153, 204, 255));
            this.txtClidolares.setFont(new Font("Tahoma", Font.BOLD, 16));
            this.txtClidolares.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            this.txtClidolares.setText("0,00");
            this.txtClidolares.setOpaque(true);
            getContentPane().add(this.txtClidolares, new AbsoluteConstraints(610, 360, 350, 30));
            this.jLabel7.setFont(new Font("Tahoma", Font.BOLD, 18));
            this.jLabel7.setText("CLIENTES : ");
            getContentPane().add(this.jLabel7, new AbsoluteConstraints(590, 170, 190, -1));
            this.txtCliguaraniesact.setBackground(new Color(153, 204, 255));
            this.txtCliguaraniesact.setFont(new Font("Tahoma", Font.BOLD, 16));
            this.txtCliguaraniesact.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            this.txtCliguaraniesact.setText("0,00");
            this.txtCliguaraniesact.setOpaque(true);
            getContentPane().add(this.txtCliguaraniesact, new AbsoluteConstraints(610, 200, 350, 30));
            this.txtClidolaresact.setBackground(new Color(153, 204, 255));
            this.txtClidolaresact.setFont(new Font("Tahoma", Font.BOLD, 16));
            this.txtClidolaresact.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            this.txtClidolaresact.setText("0,00");
            this.txtClidolaresact.setOpaque(true);
            getContentPane().add(this.txtClidolaresact, new AbsoluteConstraints(610, 240, 350, 30));
            this.jLabel8.setFont(new Font("Tahoma", Font.BOLD, 18));
            this.jLabel8.setText("CLIENTES : ");
            getContentPane().add(this.jLabel8, new AbsoluteConstraints(590, 60, 190, -1));
            this.txtCliguaraniesant.setBackground(new Color(153, 204, 255));
            this.txtCliguaraniesant.setFont(new Font("Tahoma", Font.BOLD, 16));
            this.txtCliguaraniesant.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            this.txtCliguaraniesant.setText("0,00");
            this.txtCliguaraniesant.setOpaque(true);
            getContentPane().add(this.txtCliguaraniesant, new AbsoluteConstraints(610, 90, 350, 30));
            this.txtClidolaresant.setBackground(new Color(153, 204, 255));
            this.txtClidolaresant.setFont(new Font("Tahoma", Font.BOLD, 16));
            this.txtClidolaresant.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            this.txtClidolaresant.setText("0,00");
            this.txtClidolaresant.setOpaque(true);
            getContentPane().add(this.txtClidolaresant, new AbsoluteConstraints(610, 130, 350, 30));
        } catch (Exception exception) {}
        // This code runs after the try, so it relies on the try having created txtFechaCal and the
        // labels that follow it.
        this.txtFechaCal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.txtFechaCal.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                FormMetasCobranzas.this.txtFechaCalKeyPressed(evt);
            }
        });
        getContentPane().add(this.txtFechaCal, new AbsoluteConstraints(20, 30, 110, 20));
        this.jLabel10.setFont(new Font("Tahoma", Font.BOLD, 18));
        this.jLabel10.setText("TOTAL GUARANIES : ");
        getContentPane().add(this.jLabel10, new AbsoluteConstraints(30, 570, 190, -1));
        this.jLabel11.setFont(new Font("Tahoma", Font.BOLD, 18));
        this.jLabel11.setText("SE DETERMINA QUE EN EL MES ACTUAL RESPECTO AL MES ANTERIOR  : ");
        getContentPane().add(this.jLabel11, new AbsoluteConstraints(30, 420, 830, -1));
        this.jLabel12.setFont(new Font("Tahoma", Font.BOLD, 18));
        this.jLabel12.setText("CLIENTES : ");
        getContentPane().add(this.jLabel12, new AbsoluteConstraints(590, 280, 190, -1));
        this.txtResultadoUsDEF.setBackground(new Color(153, 204, 255));
        this.txtResultadoUsDEF.setFont(new Font("Tahoma", Font.BOLD, 19));
        this.txtResultadoUsDEF.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        this.txtResultadoUsDEF.setText("0,00");
        this.txtResultadoUsDEF.setOpaque(true);
        getContentPane().add(this.txtResultadoUsDEF, new AbsoluteConstraints(240, 530, 590, 30));
        this.txtResultadoGsDef.setBackground(new Color(153, 204, 255));
        this.txtResultadoGsDef.setFont(new Font("Tahoma", Font.BOLD, 19));
        this.txtResultadoGsDef.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        this.txtResultadoGsDef.setText("0,00");
        this.txtResultadoGsDef.setOpaque(true);
        getContentPane().add(this.txtResultadoGsDef, new AbsoluteConstraints(240, 570, 590, 30));
        this.txtResultadoclitot.setBackground(new Color(153, 204, 255));
        this.txtResultadoclitot.setFont(new Font("Tahoma", Font.BOLD, 19));
        this.txtResultadoclitot.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        this.txtResultadoclitot.setText("0,00");
        this.txtResultadoclitot.setOpaque(true);
        getContentPane().add(this.txtResultadoclitot, new AbsoluteConstraints(240, 480, 590, 30));
        this.jLabel13.setFont(new Font("Tahoma", Font.BOLD, 18));
        this.jLabel13.setText("CLIENTES EN TOTAL: ");
        getContentPane().add(this.jLabel13, new AbsoluteConstraints(30, 480, 210, -1));
        // pack must run first so the dialog has its final size before setLocationRelativeTo(null)
        // centers it on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    private void jLabel3KeyPressed(KeyEvent evt) {
        cerrarConTecla(evt);
    }

    private void formKeyPressed(KeyEvent evt) {
        cerrarConTecla(evt);
    }

    /**
     * Enter reruns the two queries in the same order as the constructor, and each query opens and
     * closes its own connection.
     */
    private void txtFechaCalKeyPressed(KeyEvent evt) {
        // Enter recalculates both panels for the typed date. Escape closes the dialog.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            consultarMeta();
            busConteoCliente();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }

     /**
      * As a standalone entry point, this selects Nimbus when it is installed and otherwise keeps
      * the default look and feel, only logging any failure. It then creates the modal dialog with
      * no parent on the event dispatch thread.
      */
     public static void main(String[] args) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(FormMetasCobranzas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormMetasCobranzas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormMetasCobranzas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormMetasCobranzas.class.getName()).log(Level.SEVERE, null, ex);
        }
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new FormMetasCobranzas(null, true).setVisible(true);
            }
        });
    }

    /**
     * One helper per dialog supplies today's date, the number formatting used on every label, and
     * the two conversion calls used in consultarMeta.
     */
    utGen ut = new utGen();

    /**
     * Both Escape and Enter close the dialog. This handler is shared by the dialog
     * itself and by jLabel3.
     */
    private void cerrarConTecla(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            dispose();
        }
    }

    /**
     * Fills the amount labels and both difference blocks from one query over the typed month and
     * the month before it.
     */
    public void consultarMeta()   {
        String fecha = this.txtFechaCal.getText();
        try {
            DB.conecta();
            // The query sums dr_monto minus dr_montointeres per mm/yyyy of pven_fechacarga and per
            // venc_moneda, keeping only rows whose borrado flags are 0, whose pven_tipventa is 4
            // or 5, and whose dr_nrocuota is not 0. The IN list holds the typed month plus a
            // second value built by turning its month and year into the first day of that month,
            // subtracting one month and reformatting it. For example, typed month 01 gives 12 of
            // the year before.
            String sql = " SELECT sum(det_recibo.dr_monto - dr_montointeres) as monto, max(venc_moneda)venc_moneda,\n to_char(to_date(pven_fechacarga,'dd/mm/yyyy'),'mm/yyyy') mes\n FROM pagoventa full outer join usuario on us_nro = pven_responsable,\n det_recibo, ventacre, vencuota, clientes \n WHERE   pagoventa.pven_nro = det_recibo.dr_nropago\n AND  pagoventa.pven_cliente = clientes.cli_cedula \n AND  pagoventa.pven_cliente = ventacre.venc_cliente \n AND  det_recibo.dr_numcredito = ventacre.venc_nro\n AND  det_recibo.dr_nrocuota = vencuota.vcta_numcuota \n AND  ventacre.venc_nro = pagoventa.pven_numventa \n AND  ventacre.venc_nro = vencuota.vcta_nrocredito  \n and (pven_tipventa = 4 or pven_tipventa = 5) \n and pven_borrado = 0  and dr_borrado = 0 \n AND vencuota.vcta_borrado = 0 \n and dr_nrocuota != 0 and\n to_char(to_date(pven_fechacarga,'dd/mm/yyyy'),'mm/yyyy') in (to_char( to_date('" + fecha + "','dd/mm/yyyy'),'mm/yyyy'),to_char\n (to_date((EXTRACT(MONTH FROM to_date('" + fecha + "','dd/mm/yyyy')))||'/'||EXTRACT(YEAR FROM to_date('" + fecha + "','dd/mm/yyyy'))\n ,'mm/yyyy')-('1 month'::interval),'mm/yyyy'))\n group by to_char(to_date(pven_fechacarga,'dd/mm/yyyy'),'mm/yyyy'),venc_moneda";
            DB.executeSQLQuery(sql);
            System.out.println("sql-><" + sql);

            // All four totals start at 0, so a month and currency with no rows shows zero.
            double stotalgs = 0.0D;
            double stotalds = 0.0D;
            double stotalantgs = 0.0D;
            double stotalantds = 0.0D;

            // mes/año (mm/yyyy) de la fecha ingresada; las demás filas son del mes anterior
            String mes = fecha;
            // From text of the form dd/mm/yyyy, indices 3 through 9 give mm/yyyy. That is the same
            // format as the query's mes column, which is why a plain equals comparison works.
            mes = mes.substring(3, 10);
            System.out.println("mes : " + mes);

            // The query groups by month and venc_moneda, so each month and currency pair arrives
            // at most once and plain assignment is enough. A venc_moneda other than 1 or 2 is
            // skipped. Because the IN list allows only two months, any row not equal to mes
            // belongs to the previous month.
            while (DB.resultset.next()) {
                if (DB.resultset.getString("mes").equals(mes)) {
                    if (DB.resultset.getInt("venc_moneda") == 1) {
                        stotalgs = DB.resultset.getDouble("monto");
                    } else if (DB.resultset.getInt("venc_moneda") == 2) {
                        stotalds = DB.resultset.getDouble("monto");
                    }

                } else if (DB.resultset.getInt("venc_moneda") == 1) {
                    stotalantgs = DB.resultset.getDouble("monto");
                } else if (DB.resultset.getInt("venc_moneda") == 2) {
                    stotalantds = DB.resultset.getDouble("monto");
                }

            }

            this.txtGsant.setText(this.ut.cambDecimal(stotalantgs));
            this.txtUsant.setText(this.ut.cambDecimal(stotalantds));
            this.txtGsact.setText(this.ut.cambDecimal(stotalgs));
            this.txtUsact.setText(this.ut.cambDecimal(stotalds));

            String estadous = "";
            double totguarani = 0.0D;
            double totdolar = 0.0D;

            // For example, a previous dollar total of 500 and a current total of 800 give 500 -
            // 800 < 0, so the text is COBRADO A MAS with a difference of 300. When the totals are
            // equal, estadous stays empty and totdolar stays 0, so the label shows the separator
            // followed by a formatted zero.
            if (stotalantds - stotalds < 0.0D) {
                estadous = "COBRADO A MAS";
                totdolar = stotalds - stotalantds;
            } else if (stotalantds - stotalds > 0.0D) {
                estadous = "COBRADO A MENOS";
                totdolar = stotalantds - stotalds;
            }
            String estadogs = "";
            // The guaraní comparison follows the same rule: the sign of previous minus current
            // picks the text, and the difference shown is always the non-negative gap.
            if (stotalantgs - stotalgs < 0.0D) {
                estadogs = "COBRADO A MAS";
                totguarani = stotalgs - stotalantgs;
            } else if (stotalantgs - stotalgs > 0.0D) {
                estadogs = "COBRADO A MENOS";
                totguarani = stotalantgs - stotalgs;
            }

            this.txtResultadoUs.setText(estadous + " : " + this.ut.cambDecimal(totdolar));
            this.txtResultadoGs.setText(estadogs + " : " + this.ut.cambDecimal(totguarani));

            double totdolarant = 0.0D;
            double totdolaract = 0.0D;
            double totguaraniesant = 0.0D;
            double totguaraniesact = 0.0D;

            String resul = "";
            // Each month's two totals are merged into one figure. The venc_moneda 1 sum goes
            // through ut.aCambioDivCOMPRA with argument 1 and is added to the venc_moneda 2 sum.
            totdolarant = stotalantds + this.ut.aCambioDivCOMPRA(stotalantgs, 1);
            totdolaract = stotalds + this.ut.aCambioDivCOMPRA(stotalgs, 1);
            // A tie falls to the else branch, so equal combined totals read as a zero difference
            // with A MENOS.
            if (totdolaract > totdolarant) {
                this.txtResultadoUsDEF.setText("SE COBRO :  " + this.ut.cambDecimal(totdolaract - totdolarant) + " DOLARES A MAS");
            } else {
                this.txtResultadoUsDEF.setText("SE COBRO :  " + this.ut.cambDecimal(totdolarant - totdolaract) + " DOLARES A MENOS");
            }

            // This mirrors the dollar block the other way around: the venc_moneda 2 sum goes
            // through ut.aCambioXCOMPRA with argument 1 and is added to the venc_moneda 1 sum. The
            // same tie rule applies below.
            totguaraniesant = stotalantgs + this.ut.aCambioXCOMPRA(stotalantds, 1);
            totguaraniesact = stotalgs + this.ut.aCambioXCOMPRA(stotalds, 1);
            if (totguaraniesact > totguaraniesant) {
                this.txtResultadoGsDef.setText("SE COBRO :  " + this.ut.cambDecimal(totguaraniesact - totguaraniesant) + " GUARANIES A MAS");
            } else {
                this.txtResultadoGsDef.setText("SE COBRO :  " + this.ut.cambDecimal(totguaraniesant - totguaraniesact) + " GUARANIES A MENOS");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // The finally block releases the connection on both the success and the failure paths.
            DB.desconecta();
        }
    }

    /**
     * Fills the count column and the total count line using the same two-month window as
     * consultarMeta.
     */
    private void busConteoCliente() {
        String fecha = this.txtFechaCal.getText();
        try {
            DB.conecta();
            // The joins and the two-month IN list match consultarMeta, except there is no usuario
            // join and no dr_nrocuota filter. Adding venc_nro to the GROUP BY makes each row one
            // distinct venc_nro within a month and currency, so counting rows counts those values.
            String sql = " SELECT max(venc_moneda)venc_moneda,\n to_char(to_date(pven_fechacarga,'dd/mm/yyyy'),'mm/yyyy') mes  FROM pagoventa, det_recibo, ventacre, vencuota, clientes WHERE   pagoventa.pven_nro = det_recibo.dr_nropago AND  pagoventa.pven_cliente = clientes.cli_cedula AND  pagoventa.pven_cliente = ventacre.venc_cliente AND  det_recibo.dr_numcredito = ventacre.venc_nro AND  det_recibo.dr_nrocuota = vencuota.vcta_numcuota AND  ventacre.venc_nro = pagoventa.pven_numventa AND  ventacre.venc_nro = vencuota.vcta_nrocredito   and (pven_tipventa = 4 or pven_tipventa = 5) and pven_borrado = 0  and dr_borrado = 0 AND vencuota.vcta_borrado = 0   and\n to_char(to_date(pven_fechacarga,'dd/mm/yyyy'),'mm/yyyy') in (to_char( to_date('" + fecha + "','dd/mm/yyyy'),'mm/yyyy'),to_char\n (to_date((EXTRACT(MONTH FROM to_date('" + fecha + "','dd/mm/yyyy')))||'/'||EXTRACT(YEAR FROM to_date('" + fecha + "','dd/mm/yyyy'))\n ,'mm/yyyy')-('1 month'::interval),'mm/yyyy'))\n group by to_char(to_date(pven_fechacarga,'dd/mm/yyyy'),'mm/yyyy'),venc_moneda, venc_nro";

            System.out.println(sql);
            DB.executeSQLQuery(sql);

            int cantidadant = 0;
            int cantidadact = 0;

            int cantidaddsant = 0;
            int cantidaddsact = 0;
            int cantidadgsant = 0;
            int cantidadgsact = 0;

            String mes = fecha;
            mes = mes.substring(3, 10);
            System.out.println("mes : " + mes);

            // For example, if the typed month returns three rows with venc_moneda 1 and one with
            // venc_moneda 2, then cantidadgsact is 3 and cantidaddsact is 1. Rows from the other
            // month increment the gsant and dsant counters the same way.
            while (DB.resultset.next()) {
                if (DB.resultset.getString("mes").equals(mes)) {
                    if (DB.resultset.getInt("venc_moneda") == 1) {
                        cantidadgsact++;
                    } else if (DB.resultset.getInt("venc_moneda") == 2) {
                        cantidaddsact++;
                    }
                    cantidadact++;
                } else {
                    if (DB.resultset.getInt("venc_moneda") == 1) {
                        cantidadgsant++;
                    } else if (DB.resultset.getInt("venc_moneda") == 2) {
                        cantidaddsant++;
                    }
                    cantidadant++;
                }
            }

            this.txtCliguaraniesant.setText(this.ut.cambDecimal(cantidadgsant));
            this.txtClidolaresant.setText(this.ut.cambDecimal(cantidaddsant));
            this.txtCliguaraniesact.setText(this.ut.cambDecimal(cantidadgsact));
            this.txtClidolaresact.setText(this.ut.cambDecimal(cantidaddsact));
            String estadous = "";
            double totcantds = 0.0D;
            double totcantgs = 0.0D;
            // The same sign rule as the amounts applies. A previous count of 4 and a current count
            // of 2 give COBRADO A MENOS with 2, and equal counts leave the text empty with a zero.
            if (cantidaddsant - cantidaddsact < 0) {
                estadous = "COBRADO A MAS";
                totcantds = cantidaddsact - cantidaddsant;
            } else if (cantidaddsant - cantidaddsact > 0) {
                estadous = "COBRADO A MENOS";
                totcantds = cantidaddsant - cantidaddsact;
            }
            String estadogs = "";
            if (cantidadgsant - cantidadgsact < 0) {
                estadogs = "COBRADO A MAS";
                totcantgs = cantidadgsact - cantidadgsant;
            } else if (cantidadgsant - cantidadgsact > 0) {
                estadogs = "COBRADO A MENOS";
                totcantgs = cantidadgsant - cantidadgsact;
            }

            int totclienteant = 0;
            int totclienteact = 0;
            // The total per month adds both currencies' counts, and a tie again falls to the A
            // MENOS branch with zero.
            totclienteant = cantidaddsant + cantidadgsant;
            totclienteact = cantidaddsact + cantidadgsact;
            if (totclienteact > totclienteant) {
                this.txtResultadoclitot.setText("SE COBRO :  " + this.ut.cambDecimal(totclienteact - totclienteant) + " CLIENTES A MAS");
            } else {
                this.txtResultadoclitot.setText("SE COBRO :  " + this.ut.cambDecimal(totclienteant - totclienteact) + " CLIENTES A MENOS");
            }
            this.txtClidolares.setText(estadous + " : " + this.ut.cambDecimal(totcantds));
            this.txtCliguaranies.setText(estadogs + " : " + this.ut.cambDecimal(totcantgs));
        } catch (Exception e) {
            // Unlike consultarMeta, a failure here is also shown to the user in a message dialog
            // that includes the exception message.
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        }
    }
}
