/*
 * Shows one user's cash-box reconciliation for the current day: the box totals from that day's
 * movements, the amounts from the user's latest count, and the gap between them for each currency.
 * The constructor builds the dialog with the figures blank or at "0,00". Nothing is filled until
 * Login stores the user id in the shared static field and then calls resultado. resultado takes
 * the count id, opens the shared DB connection, sums the movements by currency, loads that count
 * row, and writes six figures and two state words into the labels. It disconnects in a finally
 * block.
 */
package formularios.Caja;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import jdbc.DB;

/**
 * A modal dialog that only displays figures and has no input fields; it implements
 * InterfaceSeguridad so that the Login callback can hand it the user and trigger the calculation.
 */
public class FormDiferencia extends JDialog implements InterfaceSeguridad {
    private JLabel jLabel1;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel9;
    private JPanel jPanel1;
    /**
     * txtGuarani and txtDolar show the box totals, txtGuaranies and txtDolares show the counted
     * amounts, the fields ending in 1 show the absolute differences, and the two Estado labels
     * show the state word for each currency.
     */
    private JLabel txtDolar;
    private JLabel txtDolares;
    private JLabel txtDolares1;
    private JLabel txtDolaresEstado;
    private JLabel txtGuaranesEstado;
    private JLabel txtGuarani;
    private JLabel txtGuaranies;
    private JLabel txtGuaranies1;

    /**
     * The parent may be null, as main passes it; initComponents must run here so every label
     * exists before Login or resultado touches it.
     */
    public FormDiferencia(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Only creates, styles and lays out the labels; it reads no data, so the figures stay at their
     * initial text until resultado runs.
     */
    private void initComponents() {

        jLabel9 = new JLabel();
        txtDolar = new JLabel();
        txtGuarani = new JLabel();
        jLabel1 = new JLabel();
        jLabel22 = new JLabel();
        txtGuaranies = new JLabel();
        jLabel23 = new JLabel();
        txtDolares = new JLabel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        jPanel1 = new JPanel();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        txtDolares1 = new JLabel();
        txtGuaranies1 = new JLabel();
        txtGuaranesEstado = new JLabel();
        txtDolaresEstado = new JLabel();
        // Disposing on close frees the dialog without ending the program; only the listener that
        // main adds turns closing into an exit.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        jLabel9.setFont(new Font("Tahoma", Font.BOLD, 14));
        jLabel9.setText("TOTAL  DOLARES:");

        // A JLabel is not opaque by default, so without setOpaque(true) this background colour
        // would not be painted; the same pairing is repeated for every coloured value label.
        txtDolar.setBackground(new Color(153, 153, 255));
        txtDolar.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtDolar.setHorizontalAlignment(SwingConstants.CENTER);
        txtDolar.setOpaque(true);

        txtGuarani.setBackground(new Color(153, 153, 255));
        txtGuarani.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtGuarani.setHorizontalAlignment(SwingConstants.CENTER);
        txtGuarani.setOpaque(true);

        jLabel1.setFont(new Font("Tahoma", Font.BOLD, 14));
        jLabel1.setText("TOTAL  GUARANIES:");

        jLabel22.setFont(new Font("Tahoma", Font.BOLD, 14));
        jLabel22.setText("CONTEO");

        // The box row, the count row and the difference panel each use a different background
        // colour (153,153,255 then 153,204,255 then 204,204,204), which keeps the three groups
        // apart.
        txtGuaranies.setBackground(new Color(153, 204, 255));
        txtGuaranies.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtGuaranies.setHorizontalAlignment(SwingConstants.RIGHT);
        // "0,00" is only placeholder text; resultado replaces it with the output of
        // ut.cambDecimal.
        txtGuaranies.setText("0,00");
        txtGuaranies.setOpaque(true);

        jLabel23.setFont(new Font("Tahoma", Font.BOLD, 14));
        jLabel23.setText("TOTAL DOLARES:");

        txtDolares.setBackground(new Color(153, 204, 255));
        txtDolares.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtDolares.setHorizontalAlignment(SwingConstants.RIGHT);
        txtDolares.setText("0,00");
        txtDolares.setOpaque(true);

        jLabel24.setFont(new Font("Tahoma", Font.BOLD, 14));
        jLabel24.setText("TOTAL GUARANIES:");

        jLabel25.setFont(new Font("Tahoma", Font.BOLD, 14));
        jLabel25.setText("CAJA");

        // The rounded black line border titled RESULTADO frames the difference rows, so they read
        // as a separate block below the two source blocks.
        jPanel1.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "RESULTADO",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14)));

        jLabel26.setFont(new Font("Tahoma", Font.BOLD, 14));
        jLabel26.setText("TOTAL GUARANIES:");

        jLabel27.setFont(new Font("Tahoma", Font.BOLD, 14));
        jLabel27.setText("TOTAL DOLARES:");

        txtDolares1.setBackground(new Color(204, 204, 204));
        txtDolares1.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtDolares1.setHorizontalAlignment(SwingConstants.RIGHT);
        txtDolares1.setText("0,00");
        txtDolares1.setOpaque(true);

        txtGuaranies1.setBackground(new Color(204, 204, 204));
        txtGuaranies1.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtGuaranies1.setHorizontalAlignment(SwingConstants.RIGHT);
        txtGuaranies1.setText("0,00");
        txtGuaranies1.setOpaque(true);

        // The state labels get a font but no text, so they stay empty until resultado writes ES
        // IGUAL, SOBRA or FALTA.
        txtGuaranesEstado.setFont(new Font("Tahoma", Font.BOLD, 14));

        txtDolaresEstado.setFont(new Font("Tahoma", Font.BOLD, 14));

        // PREFERRED_SIZE as minimum and maximum pins a component at the given size, such as a
        // value label at 180 px wide.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The panel is laid out in three columns: captions (jLabel26 fixed at 146 px, jLabel27
        // free to stretch), difference values at 180 px, then the state words at 146 px, with a
        // trailing gap that can grow up to Short.MAX_VALUE.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(jLabel27, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel26, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(txtGuaranies1, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addGap(4, 4, 4)
                                        .addComponent(txtDolares1, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(txtGuaranesEstado, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtDolaresEstado, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(20, Short.MAX_VALUE))
        );
        // Two rows of 30 px each, separated by a fixed 9 px gap; baseline alignment keeps the
        // value text and the state word on one line.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(txtGuaranies1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel26, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtGuaranesEstado, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                        .addGap(9, 9, 9)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel27, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(txtDolares1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtDolaresEstado, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap(20, Short.MAX_VALUE))
        );

        // The content pane stacks three blocks: the box totals with the CAJA caption beside them,
        // the counted totals with the CONTEO caption, and then the RESULTADO panel.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The box rows place jLabel9 30 px before txtDolar, while jLabel1 uses the unrelated
        // preferred gap instead, so those two value columns line up only as far as the look and
        // feel's gap allows.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(jLabel23, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jLabel24, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(txtGuaranies, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                        .addGap(4, 4, 4)
                                                        .addComponent(txtDolares, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(jLabel1)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(txtGuarani, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(jLabel9)
                                                        .addGap(30, 30, 30)
                                                        .addComponent(txtDolar, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)))
                                        .addGap(25, 25, 25)
                                        .addComponent(jLabel25, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(128, Short.MAX_VALUE))
        );
        // Starts 46 px from the top, puts 18 px between the blocks, and ends with a gap that can
        // shrink to 0, so extra height gathers at the bottom. CONTEO is fixed at 70 px to span
        // both count rows.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(46, 46, 46)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(txtGuarani, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(txtDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                                .addComponent(jLabel25, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(txtGuaranies, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jLabel24, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                        .addGap(9, 9, 9)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(jLabel23, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(txtDolares, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                                .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 65, Short.MAX_VALUE))
        );

        // pack must follow both setLayout calls, because it sizes the dialog from the preferred
        // sizes those layouts compute.
        pack();
    }

    /**
     * Standalone launcher: it shows the dialog without calling Login, so the labels keep their
     * initial text and resultado never runs.
     */
    public static void main(String args[]) {

        try {
            // Nimbus is chosen only when it is installed; if it is not found, the loop ends
            // without a change and the default look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each failure to set the look and feel is only logged, and the dialog is still shown
            // afterwards.
            Logger.getLogger(FormDiferencia.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormDiferencia.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormDiferencia.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormDiferencia.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The dialog is created and shown on the event dispatch thread, as Swing requires for
        // building components.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormDiferencia dialog = new FormDiferencia(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        // Because the dialog is modal and has no parent here, closing it is
                        // treated as the end of the program.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * This id is static, so it is shared by every instance. It stays 0 until Login is called.
     */
    public static int usuario = 0;
    /**
     * This single shared utGen instance provides the current date for the query and the formats.
     */
    public static utGen ut = new utGen();

    /**
     * Shows the current user's box for today (the non-deleted movements: income minus expense per
     * currency), the user's last count of the day and the difference, with SOBRA / FALTA / ES IGUAL
     * as FormConteoDineroReal words it. Login calls it, once the user is known.
     */
    public void resultado() {
        // read before DB.conecta(): DAOConteo uses the same shared connection
        int conteo = Controler.DAOConteo.maxUsuario(usuario);
        try {
            //CONECTAR
            DB.conecta();
            // Both bounds of the range are today's date, so only rows whose ie_fecha parses to
            // today are kept, and only when ie_borrado is 0 and the row belongs to the current
            // user. The user id and the date are joined into the text of the query.
            String sql = "select * from ingresoegreso " + "LEFT join usuario on  ie_usuario=us_nro "
                + "where ie_borrado=0 and to_date(ie_fecha,'dd/mm/yyyy')  between to_date('" + ut.fechaActual() + "','dd/mm/yyyy') "
                + "and to_date('" + ut.fechaActual() + "','dd/mm/yyyy') and ie_usuario =" + usuario;
            DB.executeSQLQuery(sql);
            // The count amounts start at 0, so if the count row is missing the count figures stay
            // 0 and each difference equals the box total.
            double cajags = 0, cajaus = 0, conteogs = 0, conteous = 0;
            while (DB.resultset.next()) {
                // A row's balance is its debit minus its credit. For example, a row with debit
                // 50000 and credit 0 adds 50000, and a row with debit 0 and credit 20000 subtracts
                // 20000.
                double saldo = DB.resultset.getDouble("ie_debito") - DB.resultset.getDouble("ie_credito");
                // ie_moneda 1 feeds the guaraní total and 2 feeds the dollar total; rows with any
                // other currency code add nothing to either total.
                if (DB.resultset.getInt("ie_moneda") == 1) cajags += saldo;
                if (DB.resultset.getInt("ie_moneda") == 2) cajaus += saldo;
            }
            // The count row is looked up by the id taken before connecting; if that id matches no
            // row, rs.next() is false and the zeros stay.
            java.sql.PreparedStatement ps = DB.getCon().prepareStatement("select con_montoguarani, con_montodolar from conteo where con_id = ?");
            ps.setInt(1, conteo);
            java.sql.ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                conteogs = rs.getDouble("con_montoguarani");
                conteous = rs.getDouble("con_montodolar");
            }
            ps.close();
            txtGuarani.setText(ut.cambDecimal(cajags));
            txtDolar.setText(ut.cambDecimal(cajaus));
            txtGuaranies.setText(ut.cambDecimal(conteogs));
            txtDolares.setText(ut.cambDecimal(conteous));
            // Math.abs drops the sign, so the direction of the gap is kept only in the state word
            // set below.
            txtGuaranies1.setText(ut.cambDecimal(Math.abs(conteogs - cajags)));
            txtDolares1.setText(ut.cambDecimal(Math.abs(conteous - cajaus)));
            // Equality is judged on the formatted text, not on the raw doubles. With count 150000
            // and box 120000, the text of 30000 differs from that of 0.0, and since count is
            // greater the word is SOBRA; swapping the two amounts gives FALTA.
            txtGuaranesEstado.setText(txtGuaranies1.getText().equals(ut.cambDecimal(0.0)) ? "ES IGUAL" : conteogs > cajags ? "SOBRA" : "FALTA");
            txtDolaresEstado.setText(txtDolares1.getText().equals(ut.cambDecimal(0.0)) ? "ES IGUAL" : conteous > cajaus ? "SOBRA" : "FALTA");
        } catch (Exception ex) {
            // Any failure, whether SQL, reading the result set or formatting, is only printed;
            // labels already set keep their new text and the rest keep their old text.
            ex.printStackTrace();
        } finally {
            // The disconnect in finally runs whether the queries succeed or fail, so the shared
            // connection is released either way.
            DB.desconecta();
        }

    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        // usuario is static, so this write changes the user id seen by every FormDiferencia
        // instance, and resultado then reads that shared value.
        this.usuario = usuari;
        resultado();
    }

}
