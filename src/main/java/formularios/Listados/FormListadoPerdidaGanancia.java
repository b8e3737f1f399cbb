/*
 * Swing dialog that lists the non-deleted rows of the ganancia_perdida table, filtered by
 * currency, type and an inclusive date range, and shows gain and loss totals per currency under
 * the table. busCuota is the central path: it clears the table model, builds the SELECT from the
 * current combo and date choices, adds one row per record and recomputes the four total labels.
 * Opening the window, the BUSCAR button, the Zona checkbox and Enter in the hidden date choosers
 * all call it. Double-clicking a row passes its code, currency and chassis to FormGastoChapa1.
 * ANULAR marks the selected record deleted with a typed reason, then reloads by clicking BUSCAR.
 * The constructor has to install modelo through tabPopular before any load, because the handlers
 * read cells by the column positions it defines.
 */
package formularios.Listados;

import Controler.DAOInteres;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.RenderMoroso;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorCiente;
import formularios.FormGastoChapa1;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Table rows are rebuilt from the database on every busCuota call rather than patched in place, so
 * a change to a record shows only after the next reload.
 */
public class FormListadoPerdidaGanancia extends javax.swing.JDialog {

    private ButtonGroup bgCuotas;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JButton jButton1;
    /**
     * Public and static, so the field is shared by all instances and holds the button of the most
     * recently constructed dialog. The ANULAR handler reloads through doClick on it.
     */
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxMoneda1;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JComboBox jchecTipos;
    private javax.swing.JTable tabla;
    /**
     * Hidden date pair, shown only while FILTRO ULTIMO PAGO is ticked. busCuota filters on
     * txtDesdeFecha and txtHastaFecha, not on these two.
     */
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private javax.swing.JTextField txtDias1;
    private javax.swing.JLabel txtGananciaDolares;
    private javax.swing.JLabel txtGananciaGuaranies;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private javax.swing.JLabel txtPerdidaDolares;
    private javax.swing.JLabel txtPerdidaguaranies;
    // End of variables declaration
    public FormListadoPerdidaGanancia(java.awt.Frame parent, boolean modal) {
        super(parent, modal);

        initComponents();
        tabPopular();
        addItemZona(0);
        
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        bgCuotas = new ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        // The JDateChooser constructor takes the display pattern dd/MM/yyyy, an input mask of
        // digits and a space as the mask placeholder character.
        txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        jLabel31 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        jchecTipos = new javax.swing.JComboBox<>();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel5 = new javax.swing.JLabel();
        txtPerdidaguaranies = new javax.swing.JLabel();
        txtPerdidaDolares = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jComboBoxMoneda1 = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        txtGananciaGuaranies = new javax.swing.JLabel();
        txtGananciaDolares = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox();

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        // Closing only disposes this dialog. The standalone main adds its own listener that also
        // ends the JVM.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder four-column model. tabPopular replaces it in the constructor, so these
        // titles and the canEdit flags are not seen once the dialog is built.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 99, 1100, 360));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 530, 140, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel31.setText("MONEDA                                   TIPOS                                       DESDE                      HASTA");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 500, 20));

        jLabel4.setFont(new java.awt.Font("Ubuntu", 0, 14));
        jLabel4.setText("PERDIDAS:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 490, 130, -1));

        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 40, 100, 50));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel28.setText("INFORME - PERDIDA Y GANANCIA");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 1100, -1));

        jchecTipos.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "PERDIDAS", "GANANCIAS" }));
        jPanel1.add(jchecTipos, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 70, 140, -1));

        // Both ends of the range start at today, so the load on window open lists only records
        // dated today until the user changes the dates.
        txtDesdeFecha.setDate(new Date());
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 70, 96, -1));

        txtDesdeBloqueado.setVisible(false);
        ((JTextField) txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter arrives as the character '\n'. Focus moves to the Hasta field first, and
                // then the list reloads.
                if (e.getKeyChar() == '\n') {
                    txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                }
                // Every key, Enter included, also goes through botonGen, so F11 closes the dialog
                // from these fields too.
                botonGen(e);
            }
        });

        txtHastaFecha.setDate(new Date());
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 70, 96, -1));

        txtHastaBloqueado.setVisible(false);
        ((JTextField) txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    busCuota();
                }
                botonGen(e);
            }
        });

        jLabel5.setFont(new java.awt.Font("Ubuntu", 0, 14));
        jLabel5.setText("GUARANIES:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 470, 135, -1));

        txtPerdidaguaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtPerdidaguaranies.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtPerdidaguaranies.setHorizontalAlignment(SwingConstants.CENTER);
        txtPerdidaguaranies.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtPerdidaguaranies.setOpaque(true);
        jPanel1.add(txtPerdidaguaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 490, 140, 19));

        txtPerdidaDolares.setBackground(new java.awt.Color(204, 204, 204));
        txtPerdidaDolares.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtPerdidaDolares.setHorizontalAlignment(SwingConstants.CENTER);
        txtPerdidaDolares.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtPerdidaDolares.setOpaque(true);
        jPanel1.add(txtPerdidaDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 490, 140, 19));

        jLabel6.setFont(new java.awt.Font("Ubuntu", 0, 14));
        jLabel6.setText("DOLARES:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 470, 132, -1));

        jComboBoxMoneda1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jPanel1.add(jComboBoxMoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 140, -1));

        jLabel7.setFont(new java.awt.Font("Ubuntu", 0, 14));
        jLabel7.setText("GANANCIAS:");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 520, 130, -1));

        txtGananciaGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtGananciaGuaranies.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtGananciaGuaranies.setHorizontalAlignment(SwingConstants.CENTER);
        txtGananciaGuaranies.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGananciaGuaranies.setOpaque(true);
        jPanel1.add(txtGananciaGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 520, 140, 19));

        txtGananciaDolares.setBackground(new java.awt.Color(204, 204, 204));
        txtGananciaDolares.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtGananciaDolares.setHorizontalAlignment(SwingConstants.CENTER);
        txtGananciaDolares.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGananciaDolares.setOpaque(true);
        jPanel1.add(txtGananciaDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 520, 140, 19));

        jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        jButton1.setText("ANULAR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(503, 503, 140, 40));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, -10, 1140, 590));

        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona");
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });
        getContentPane().add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 50, 60, 20));

        cmbZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 70, 230, -1));

        setSize(new java.awt.Dimension(1163, 596));
        setLocationRelativeTo(null);
    }// </editor-fold>

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        busCuota();
    }

    /**
     * Maps the currency text shown in the table to a numeric code: GUARANIES 0, DOLARES 1, REALES
     * 2, PESOS 3, EUROS 4. Any other text, including an empty one, keeps the starting value 0. The
     * compared strings are distinct, so at most one branch matches. For example, "DOLARES" returns
     * 1 and "GUARANI" returns 0.
     */
    public static int monedaString(String volver) {
        int moneda = 0;
        if (volver.equals("GUARANIES")) {
            moneda = 0;
        }
        if (volver.equals("DOLARES")) {
            moneda = 1;
        }
        if (volver.equals("REALES")) {
            moneda = 2;
        }
        if (volver.equals("PESOS")) {
            moneda = 3;
        }
        if (volver.equals("EUROS")) {
            moneda = 4;
        }
        return moneda;
    }

    /**
     * Ticking or unticking Zona only triggers a reload with the current filters.
     */
    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void cmbZonaActionPerformed(ActionEvent evt) {

    }

    private void txtDias1FocusGained(FocusEvent evt) {

    }

    private void txtDias1KeyPressed(KeyEvent evt) {

        }

    /**
     * Shows or hides the second date pair so that it follows the checkbox state.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkUltimoPago.isSelected()) {
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        
        } else {
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        
        }
    }

    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();

    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    /**
     * Acts only on a double click on a table that has rows. The row taken is the current
     * selection, which a double click has just set.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if ((evt.getClickCount() == 2) && (tabla.getRowCount() > 0)) {

            try {

                // CODIGO is column 7 and MONEDA column 5, in the header order of tabPopular.
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 7);
                String chasis = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                // MONEDA is null when gse_moneda is neither 1 nor 2, because the CASE in busCuota
                // has no ELSE. Then trim throws inside the try, and the handler ends without
                // opening the dialog.
                String moneda = (String) tabla.getValueAt(tabla.getSelectedRow(), 5);
                // The dialog is built first, then the static pasarChapa receives its data, and
                // only then is the dialog shown. Example: CODIGO "42" and MONEDA "DOLARES" lead to
                // pasarChapa(42, 1, chasis).
                FormGastoChapa1 dialog = new FormGastoChapa1(null, true, 0, 0);
                FormGastoChapa1.pasarChapa(Integer.parseInt(cod), monedaString(moneda.trim()), chasis);
                dialog.setVisible(true);

            } catch (Exception e) {
            }

        }
    }

    /**
     * Soft-deletes the selected record after a confirmation dialog and a typed reason, then
     * refreshes the list.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {

        DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {

            // This checks that the table has rows, not that one is selected. With no selection,
            // getSelectedRow gives -1, getValueAt throws, and the catch prints the trace.
            if (modelo.getRowCount() > 0) {
                try {
                    String motivoExo = JOptionPane.showInputDialog(null,
                            "INGRESAR MOTIVO DE LA ANULACION");
                    // The reason must have at least six characters after trimming. "error" (5) is
                    // rejected with a message, and "error x" (7) is accepted.
                    if (motivoExo.trim().length() > 5) {
                        String codigo = (String) tabla.getValueAt(tabla.getSelectedRow(), 7);
                        // Single quotes in the reason are doubled so the SQL string literal stays
                        // closed. Setting gse_borrado to 1 hides the record, because busCuota
                        // selects only gse_borrado = 0.
                        String sql = "UPDATE ganancia_perdida SET gse_borrado=1, gse_anulacion='" + motivoExo.replace("'", "''") + "' WHERE gse_id=" + codigo;
                        ut.executeSQL(sql);
                        // Clicking BUSCAR runs busCuota again, so the anulled row drops out of the
                        // table and the totals are recomputed without it.
                        jButtonBuscar.doClick();
                    } else {
                        JOptionPane.showMessageDialog(null, "Ingrese motivo para anular!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // Standalone launch with no parent frame and modal set to true. Closing the window
                // here calls System.exit, unlike DISPOSE_ON_CLOSE alone.
                FormListadoPerdidaGanancia dialog = new FormListadoPerdidaGanancia(null, true);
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

    /**
     * Although declared after the constructor, these instance initializers run before the
     * constructor body, so modelo and ut exist when tabPopular and addItemZona use them.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<>();
    private RenderMoroso mor = new RenderMoroso();
    /**
     * Filled again on every busCuota call with the same String arrays that are added to modelo,
     * one per row in table order.
     */
    private List<String[]> liss;
    private List<String[]> lisCobrador, liscobrar, lisExtracto;
    private double total;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    private UsuarioVO usu;
    private String zona = "";

    /**
     * Installs modelo on the table and sets the eight headers. Their order fixes the indices read
     * elsewhere: 1 is CHASIS, 5 is MONEDA and 7 is CODIGO.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"FECHA", "CHASIS", "CEDULA", "GANANCIA", "PERDIDA", "MONEDA", "MOTIVO", "CODIGO"};
        modelo.setDataVector(null, dat);
        tabla.setRowHeight(20);
        

    }

    /**
     * Reloads the table and the totals from ganancia_perdida using the current currency, type and
     * date filters. Any exception is printed, which leaves the table already cleared.
     */
    private void busCuota() {

        // Rows are removed from the last to the first so the remaining indices stay valid. With 3
        // rows it removes 2, then 1, then 0.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {
            DB.conecta();

            // The amount goes to the ganancia column when gse_tipo is 1 and to perdida when
            // gse_tipo is 2, with 0 in the other column. The moneda text comes from gse_moneda 1
            // or 2.
            String sql = "SELECT gse_id AS id, gse_fecha as fecha, gse_moneda as mon, gse_tipo as tipo ,       gse_chasis as chasis,       gse_cedula as cedula,        "
                    + "case when gse_tipo = 1 then gse_monto else 0 end as ganancia,\t case when gse_tipo = 2 then gse_monto else 0 end as perdida,        "
                    + "case when gse_moneda = 1 then 'GUARANIES' when gse_moneda = 2 then 'DOLARES' END as moneda ,        gse_motivo as motivo  FROM ganancia_perdida where gse_borrado = 0";

            if (jComboBoxMoneda1.getSelectedIndex() > 0) {
                sql = sql + " and gse_moneda = " + jComboBoxMoneda1.getSelectedIndex();
            }

            // The mapping is crossed: PERDIDAS (index 1) selects gse_tipo 2 and GANANCIAS (index
            // 2) selects gse_tipo 1, matching the CASE columns above.
            if (jchecTipos.getSelectedIndex() > 0) {
                if (jchecTipos.getSelectedIndex() == 1) {
                    sql = sql + " and gse_tipo = 2 ";
                } else {
                    sql = sql + " and gse_tipo = 1 ";
                }
            }

            // The date condition applies only when both choosers hold a date. If either is
            // cleared, records from all dates are listed.
            if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {

                // gse_fecha is stored as dd/MM/yyyy text and parsed with to_date on each side.
                // BETWEEN includes both ends, so a range with the same day at both ends returns
                // that day's records.
                sql = sql.concat(" and (to_date(gse_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }

            DB.executeSQLQuery(sql);
            System.out.println(sql);
            // The totals start at zero on each call and are not carried over from the previous
            // load.
            double perdidaguarani = 0, perdidadolar = 0, gananciaguarani = 0, gananciadolar = 0;
            int cant = 0;

            liss = new ArrayList<>();
            while (DB.resultset.next()) {

                String fecha = DB.resultset.getString("fecha");
                String chasis = DB.resultset.getString("chasis");
                String cedula = DB.resultset.getString("cedula");
                double ganancia = DB.resultset.getDouble("ganancia");
                double perdida = DB.resultset.getDouble("perdida");
                String moneda = DB.resultset.getString("moneda");
                String motivo = DB.resultset.getString("motivo");
                int cod = DB.resultset.getInt("id");

                
                // Rows with mon 1 go into the guarani totals, and any other currency code goes
                // into the dollar totals. Example: mon 2, tipo 2, amount 150 gives perdida 150 and
                // adds 150 to perdidadolar.
                if (DB.resultset.getInt("mon") == 1) {
                    if (DB.resultset.getInt("tipo") == 1) {
                        gananciaguarani = gananciaguarani + ganancia;
                    } else {
                        perdidaguarani = perdidaguarani + perdida;
                    }

                } else {
                    if (DB.resultset.getInt("tipo") == 1) {
                        gananciadolar = gananciadolar + ganancia;
                    } else {
                        perdidadolar = perdidadolar + perdida;
                    }
                }

                // The record id is stored as a String in CODIGO so the click and ANULAR handlers
                // can cast the cell to String before parsing it.
                String[] datos = {fecha, chasis, cedula, ut.cambDecimal(ganancia), ut.cambDecimal(perdida), moneda, motivo, cod + ""};
                modelo.addRow(datos);
                liss.add(datos);
            }

            // The labels are written after the loop, so they reflect exactly the rows now in the
            // table.
            txtGananciaGuaranies.setText(ut.cambDecimal(gananciaguarani));
            txtGananciaDolares.setText(ut.cambDecimal(gananciadolar));
            txtPerdidaguaranies.setText(ut.cambDecimal(perdidaguarani));
            txtPerdidaDolares.setText(ut.cambDecimal(perdidadolar));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the UsuarioVO argument is kept. The usuario and login parameters are not read.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {

        usu = usua;

    }

    private void botonGen(KeyEvent e) {
        // F11 triggers Salir as its button label says, and F3 does nothing.
        if (e.getKeyCode() == KeyEvent.VK_F3) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }

    }

    /**
     * Refills cmbZona from DAOZona.listar, each item formatted as code, " - " and the trimmed
     * description. removeAllItems at the start keeps repeated calls from duplicating entries.
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();

        ZonaVO ciudad = new ZonaVO();
        // A non-positive cod leaves the ZonaVO code at its default. The else branch below is then
        // taken whenever that default is not positive, and the list is filled without choosing a
        // selection.
        if (cod > 0) {
            ciudad.setCodigo(cod);
        }

        if (ciudad.getCodigo() > 0) {

            int index = 0;

            List<ZonaVO> lista = DAOZona.listar();
            for (int i = 0; i < lista.size(); i++) {

                ZonaVO v = lista.get(i);

                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));

                // The index of the zone with a matching code is kept. Example: with cod 3 and
                // zones coded 1, 3 and 5, index 1 is selected. Without a match the index stays at
                // 0.
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }

            cmbZona.setSelectedIndex(index);

        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int c = 0; c < lista.size(); c++) {

                ZonaVO v = lista.get(c);

                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));

            }
        }
    }

    /**
     * Recounts overdue unpaid installments for each client and writes the counts into clientes.
     * The update statements are batched on one connection.
     */
    private void actualizaAtrazosClientes() {

        String fecha = ut.fechaActual();

        try {

            final Connection con = Conexion.conectar();
            // Counts installments with vcta_pagado = 0 whose due date is before the given date,
            // grouped by client. Both dates are parsed as dd/MM/yyyy text, so fecha must arrive in
            // that format.
            final String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            final PreparedStatement ps = con.prepareStatement(sql1);
            ps.setString(1, fecha);
            final ResultSet rs = ps.executeQuery();
            // Clients are matched on the cedula with trim and upper on both sides, so differences
            // in case and surrounding spaces do not block the update.
            final PreparedStatement upd = con.prepareStatement("update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))");

            int i = 0;
            // One update is queued per client with overdue installments. Clients absent from the
            // count keep whatever value cli_cantcuotasatrasadas already had.
            while (rs.next()) {
                upd.setInt(1, rs.getInt("num"));
                upd.setString(2, rs.getString("vcta_cliente"));
                upd.addBatch();
                i++;
                System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));
            }
            // All queued updates are sent together, then the statements and the connection are
            // closed. An exception skips the closes and shows the error dialog.
            upd.executeBatch();
            upd.close();
            ps.close();
            rs.close();
            con.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }

    }

}
