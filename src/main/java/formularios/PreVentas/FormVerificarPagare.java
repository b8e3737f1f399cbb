/*
 * A Swing dialog that lists the pagare records stored for one credit, lets the user tick which
 * ones are physically held, and on GUARDAR writes those ticks and marks the credit as verified in
 * one database transaction. The constructor builds the widgets, installs the nine-column model,
 * stores the credit number in the static numcredito, loads the credit's installments and record
 * through DAOs, and fills the table with mostrarPagares. Much of the state is static (numcredito,
 * modeloCuota, the text fields, nro_credito, nombre_usuario), so callers set values before saving,
 * and the static helpers act on whichever dialog was built last. Handlers also build an
 * installment schedule from a count, a start date and a day gap and store it in pagaregenerado.
 * Lookup helpers read sales, sale details and vehicles through the static DB connection.
 */
package formularios.PreVentas;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.PagareVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.TransporteVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.InterfaceClientes;
import Util.NtoLetras;
import Util.ReportFlujoCaja;
import Util.utGen;

import View.FIngresoFecha;

import com.toedter.calendar.JDateChooser;

import formularios.DlgBuscadorCiente;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import jdbc.CadConexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements InterfaceClientes through buscaCliente, which stores the looked-up client in codeu.
 */
public class FormVerificarPagare extends javax.swing.JDialog implements InterfaceClientes {

    /**
     * Credit key used by every pagaregenerado query, delete and insert in this dialog. It is
     * static so the static mostrarPagares can read it, and each new dialog overwrites it.
     */
    public static int numcredito;
    private int numventa;

    private JButton jButton1;
    /**
     * Static so the static helpers can reach the table; the last dialog built replaces it.
     */
    public static JTable tablaCuota;

    private JButton jButton2;
    private JButton jButton4;
    private JLabel jLabel1;

    /**
     * Static text fields stay null until a dialog instance has run initComponents, so the static
     * pasarDatos needs a dialog to be built first.
     */
    public static JTextField txtNumcuota;

    public static JTextField txtSaldo;
    public static JTextField txtTotalventa;

    public static JDateChooser txtFecha1; //Fecha de inicio de pagos
    public static JTextField jTextFieldDiasCuotas;

    private JButton jButtonGenerar;
    private JLabel jLabel2;
    private JScrollPane jScrollPane4;
    private JButton btnGuardar;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JButton jButton5;
    private JPanel jPanel2;
    private DlgBuscadorCiente buscacli;

    /**
     * The order matters: the table model must exist before mostrarPagares adds rows, and
     * numcredito must be set before inicializar and mostrarPagares query with it.
     */
    public FormVerificarPagare(JDialog parent, boolean modal, int numventa) {
        super(parent, modal);
        initComponents();
        table();
        txtNumcuota.setText("0");
        jTextFieldDiasCuotas.setText("0");
        // The constructor argument is stored as the credit number, and every later lookup treats
        // it that way.
        numcredito = numventa;
        inicializar();
        mostrarPagares();
    }

    /**
     * Fills the read-only total and saldo fields from outside. Generar only builds a schedule once
     * saldo is above zero.
     */
    public static void pasarDatos(String total, String saldo) {
        txtTotalventa.setText(total);
        txtSaldo.setText(saldo);
    }

    private void initComponents() {

        jButton1 = new JButton();
        jLabel16 = new JLabel();
        txtNumcuota = new JTextField();
        // The date chooser shows and accepts dates as dd/MM/yyyy through a ##/##/#### input mask
        // with a space placeholder.
        txtFecha1 = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jTextFieldDiasCuotas = new JTextField();
        jButtonGenerar = new JButton();
        jLabel2 = new JLabel();
        jLabel19 = new JLabel();
        txtTotalventa = new JTextField();
        txtSaldo = new JTextField();
        jLabel20 = new JLabel();
        jButton4 = new JButton();
        btnGuardar = new JButton();
        jLabel1 = new JLabel();
        jScrollPane4 = new JScrollPane();
        tablaCuota = new JTable();
        jPanel2 = new JPanel();
        jButton5 = new JButton();
        jButton2 = new JButton();

        jButton1.setText("jButton1");

        jLabel16.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel16.setText("CANTIDAD DE CUOTAS");

        txtNumcuota.setHorizontalAlignment(SwingConstants.CENTER);
        txtNumcuota.setText("0");
        // Selecting the whole text on focus lets a newly typed count replace the default "0".
        txtNumcuota.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumcuotaFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtNumcuotaFocusLost(evt);
            }
        });
        txtNumcuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNumcuotaKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtNumcuotaKeyTyped(evt);
            }
        });

        txtFecha1.setMinSelectableDate(new java.util.Date(-62135751502000L));

        jLabel17.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel17.setText("FECHA DE INCIO DE PAG.");

        jLabel18.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel18.setText("DIAS ENTRE CUOTAS");

        jTextFieldDiasCuotas.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldDiasCuotas.setText("0");
        jTextFieldDiasCuotas.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextFieldDiasCuotasFocusGained(evt);
            }
        });
        jTextFieldDiasCuotas.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldDiasCuotasKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                jTextFieldDiasCuotasKeyTyped(evt);
            }
        });

        jButtonGenerar.setText("GENERAR");
        jButtonGenerar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });

        jLabel2.setForeground(new Color(255, 0, 0));
        jLabel2.setText("Cambio de fecha: F  -- Cambio de monto: Doble click ");

        jLabel19.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel19.setText("TOTAL VENTA");

        txtTotalventa.setEditable(false);
        txtTotalventa.setHorizontalAlignment(SwingConstants.CENTER);
        txtTotalventa.setText("0");

        txtSaldo.setEditable(false);
        txtSaldo.setHorizontalAlignment(SwingConstants.CENTER);
        txtSaldo.setText("0");

        jLabel20.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel20.setText("SALDO");

        jButton4.setText("Cancelar");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        btnGuardar.setText("Guardar");
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });

        // Closing the window disposes the dialog instead of hiding it, so a new instance must be
        // built to reopen it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at the x, y, width, height given in its add call.
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Roboto", Font.PLAIN, 14)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("PAGARES GENERADOS");
        getContentPane().add(jLabel1, new AbsoluteConstraints(10, 10, 930, 30));

        tablaCuota.setFont(new Font("Roboto", Font.PLAIN, 12)); // NOI18N
        // A placeholder model; table() replaces it with the nine-column model right after
        // initComponents.
        tablaCuota.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null }, { null, null, null, null },
                { null, null, null, null }, { null, null, null, null } }, new String[] { "Title 1", "Title 2", "Title 3",
                "Title 4" }));
        tablaCuota.getTableHeader().setReorderingAllowed(false);

        tablaCuota.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaCuotaMouseClicked(evt);
            }
        });
        // Pressing F on a selected row opens a date entry dialog for that row.
        tablaCuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaCuotaKeyPressed(evt);
            }
        });
        jScrollPane4.setViewportView(tablaCuota);

        getContentPane().add(jScrollPane4, new AbsoluteConstraints(10, 50, 930, 320));

        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));

        jButton5.setFont(new Font("Roboto", Font.PLAIN, 11));
        jButton5.setIcon(new ImageIcon(getClass().getResource("/graficos/Accept.png")));
        jButton5.setText("GUARDAR");
        jButton5.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Roboto", Font.PLAIN, 11));
        jButton2.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        jButton2.setText("SALIR");
        jButton2.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });


        // The panel right-aligns GUARDAR and SALIR by putting a stretchable gap before them.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup().addContainerGap(559, Short.MAX_VALUE).addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton2).addComponent(jButton5)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        getContentPane().add(jPanel2, new AbsoluteConstraints(10, 380, 930, 60));


        setSize(new Dimension(969, 490));
        setLocationRelativeTo(null);
    }

    /**
     * Focus starts on the installment count when the dialog opens.
     */
    private void formWindowOpened(WindowEvent evt) {
        txtNumcuota.requestFocus();
    }

    private void txtNumcuotaFocusGained(FocusEvent evt) {
        txtNumcuota.selectAll();
    }

    private void txtNumcuotaFocusLost(FocusEvent evt) {
    }

    /**
     * Enter moves focus into the text component of the date chooser. It is part of the keyboard
     * path: count, date, day gap, then Generar.
     */
    private void txtNumcuotaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha1.getDateEditor().getUiComponent().requestFocus();

        }

        botonGen(evt);
    }

    private void txtNumcuotaKeyTyped(KeyEvent evt) {
        // The filter on typed keys goes through ut.soloEnteros, the same call the day-gap field
        // uses.
        ut.soloEnteros(evt);
    }

    private void jTextFieldDiasCuotasFocusGained(FocusEvent evt) {
        jTextFieldDiasCuotas.selectAll();
    }

    /**
     * Enter on the day gap moves to Generar, where Enter again triggers doClick.
     */
    private void jTextFieldDiasCuotasKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.requestFocus();
        }
    }

    private void jTextFieldDiasCuotasKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);

    }

    /**
     * Builds the schedule only when all checks pass: saldo above zero, a count above zero, a day
     * gap above zero, and a date that ut.fechaCorrecta accepts. When a check fails nothing happens
     * and no message is shown.
     */
    private void jButtonGenerarActionPerformed(ActionEvent evt) {
        if (ut.cambNumero(txtSaldo.getText()) > 0) {
            if (txtNumcuota.getText().length() > 0 && Integer.parseInt(txtNumcuota.getText()) > 0) {
                if (jTextFieldDiasCuotas.getText().length() > 0 && Integer.parseInt(jTextFieldDiasCuotas.getText()) > 0) {
                    Date desde = txtFecha1.getDate();
                    SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
                    // A null date is passed on as null rather than formatted, because
                    // SimpleDateFormat.format would throw on null.
                    String fecha = desde == null ? null : formato.format(desde);
                    boolean okfecha = ut.fechaCorrecta(fecha);
                    if (okfecha) {
                        cargaCuotas();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the table with one row per installment: number, due date text, amount and an empty
     * fourth value. These fill the first four of the model's nine columns. The way the date steps
     * forward depends on the start day and on whether the gap is exactly "30".
     */
    private void cargaCuotas() {
        // Rows are removed from the last index down, so removing one never shifts a row that has
        // not been visited yet.
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
        try {
            int cantcuotas = Integer.parseInt(txtNumcuota.getText());
            int inicio = 1;
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            java.util.Date date = txtFecha1.getDate();
            String cade = dateFormat.format(date);
            String[] dia = cade.split("/");
            // The day of the month is read from the formatted date text and drives which of the
            // three stepping branches runs.
            int diav = Integer.parseInt(dia[0]);
            Date fechainicia = txtFecha1.getDate();
            String[] dat = new String[4];
            // Start days 29 and 30 take the Calendar branch, day 31 takes the last-day-of-month
            // branch, and days 1 to 28 take the plain branch. Only a gap of exactly 30 is treated
            // as monthly; any other gap just adds days in all three branches.
            if (diav > 28) {
                if (diav != 31) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(txtFecha1.getDate());
                    System.out.println("sss");
                    // The loop writes the current fechainicia into the row first and then advances
                    // it, so the first row always shows the chosen start date.
                    while (inicio <= cantcuotas) {

                        String[] datos = new String[4];
                        datos[0] = inicio + "";
                        datos[1] = ut.dataString(fechainicia);
                        // Every row gets the same amount: the saldo converted by ut.cambNumero
                        // divided by the count. For example, 900000 over 3 gives 300000 per row.
                        // Any remainder is not spread across the rows.
                        datos[2] = ut.cambDecimal(ut.cambNumero(txtSaldo.getText()) / Integer.parseInt(txtNumcuota.getText()));
                        datos[3] = "";
                        modeloCuota.addRow(datos);

                        if (jTextFieldDiasCuotas.getText().equals("30")) {
                            // For a start day of 29 or 30, Calendar clamps short months and the
                            // February case puts the day back. Starting on 30/01: cal is in
                            // January, so one month is added and it clamps to 28/02 (29/02 in a
                            // leap year). On the next pass cal is in February, diaf is 28 and
                            // diaagregar is 30-28=2, so cal goes to 28/03 and then 30/03.
                            if (cal.getTime().getMonth() == 1) {
                                String[] fe = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");
                                int diaf = Integer.parseInt(fe[0]);
                                int diaagregar = diav - diaf;
                                cal.add(Calendar.MONTH, 1);
                                cal.add(Calendar.DAY_OF_MONTH, diaagregar);
                                fechainicia = cal.getTime();
                            } else if (cal.getTime().getMonth() != 1) {
                                cal.add(Calendar.MONTH, 1);
                                fechainicia = cal.getTime();
                            }
                        } else {
                            // A gap other than 30 adds that many days to fechainicia in place, and
                            // java.util.Date carries the overflow into the month. For example,
                            // 30/01 plus 15 gives 14/02.
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                        }

                        inicio++;
                    }

                } else {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(txtFecha1.getDate());
                    System.out.println("sss");
                    while (inicio <= cantcuotas) {

                        String[] datos = new String[4];
                        datos[0] = inicio + "";
                        datos[1] = ut.dataString(fechainicia);
                        datos[2] = ut.cambDecimal(ut.cambNumero(txtSaldo.getText()) / Integer.parseInt(txtNumcuota.getText()));
                        datos[3] = "";
                        modeloCuota.addRow(datos);

                        // For a start on day 31 with a 30-day gap, every later installment falls
                        // on the last day of its month. From 31/01, cal clamps to 28/02 and ultimo
                        // is 28. The next pass gives cal 28/03 and ultimo 31, so the date is 31/3.
                        if (jTextFieldDiasCuotas.getText().equals("30")) {
                            cal.add(Calendar.MONTH, 1);
                            int ultimo = cal.getActualMaximum(Calendar.DATE);
                            // The date is rebuilt from day/month/year text, with the Calendar
                            // month (zero-based) shifted by one.
                            fechainicia = ut.stringData(ultimo + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR));
                        } else {
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                        }

                        inicio++;
                    }
                }
            } else {
                while (inicio <= cantcuotas) {
                    String[] datos = new String[4];
                    datos[0] = inicio + "";
                    datos[1] = ut.dataString(fechainicia);
                    datos[2] = ut.cambDecimal(ut.cambNumero(txtSaldo.getText()) / Integer.parseInt(txtNumcuota.getText()));
                    datos[3] = "";
                    modeloCuota.addRow(datos);

                    if (jTextFieldDiasCuotas.getText().equals("30")) {
                        // With a start day of 28 or less, every month has that day, so 15/01 steps
                        // to 15/02, 15/03 and so on. Date.setMonth carries month 12 into January
                        // of the next year.
                        fechainicia.setMonth(fechainicia.getMonth() + 1);
                    } else {
                        fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                    }

                    inicio++;
                }
            }
        } catch (Exception ex) {
            // Rollback
            JOptionPane.showMessageDialog(null, "Error al generar datos!");
            ex.printStackTrace();
            // Any exception, such as a count that cannot be parsed, shows a message and then calls
            // CadConexion.rollback. Rows added before the failure stay in the table.
            CadConexion.rollback();
        }
    }

    /**
     * Enter on the focused Generar button runs the same action as a mouse click.
     */
    private void jButtonGenerarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.doClick();
        }
    }

    private void tablaCuotaMouseClicked(MouseEvent evt) {
    }

    /**
     * Editing with F needs a selected row. With none, getSelectedRow returns -1 and getValueAt
     * throws.
     */
    private void tablaCuotaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        if (evt.getKeyCode() == KeyEvent.VK_F) {
            FIngresoFecha f = new FIngresoFecha(this, true);
            // The row's column 1 value is handed to the date dialog through its static mostrar
            // before the dialog is shown.
            FIngresoFecha.mostrar(tablaCuota.getValueAt(tablaCuota.getSelectedRow(), 1).toString());
            f.show();
            // After show returns, the static FIngresoFecha.fecha is read. An empty value leaves
            // the cell unchanged, and anything else replaces column 1 of the selected row.
            if (FIngresoFecha.fecha.length() > 0) {
                int codigo = tablaCuota.getSelectedRow();
                modeloCuota.setValueAt(FIngresoFecha.fecha, codigo, 1);
            }
        }
    }

    /**
     * Saves the generated schedule as pagaregenerado rows for numcredito, taking columns 0 to 2 as
     * number, due date and amount in the order cargaCuotas writes them.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
        boolean mensaje = false;
        if (modeloCuota.getRowCount() > 0) {
            // Every existing pagare for the credit is deleted first, so saving again replaces the
            // set instead of adding duplicates.
            ut.executeSQL("DELETE FROM pagaregenerado WHERE pag_credito=" + numcredito);
            for (int i = 0; i < modeloCuota.getRowCount(); i++) {
                String nro = modeloCuota.getValueAt(i, 0).toString();
                String fecha = modeloCuota.getValueAt(i, 1).toString();
                String monto = modeloCuota.getValueAt(i, 2).toString();
                // The deposit comes from the control panel record loaded when the dialog was
                // built, and the machine name comes from ut.nombrePC.
                String sql = "INSERT INTO pagaregenerado (pag_credito, pag_nro, pag_fechavencimiento, pag_monto, "
                                + "pag_deposito, pag_usuario, pag_maquina) VALUES (" + numcredito + ", '" + nro
                                + "', '" + fecha + "', " + ut.cambNumero(monto) + ", " + conf.getPc_deposito() + ", "
                                + usuario + ", '" + ut.nombrePC() + "')";
                // mensaje is overwritten on each pass, so only the result of the last insert
                // decides whether the success path runs.
                mensaje = ut.executeSQLB(sql);
            }
            // On success the fields and table are reset before the dialog closes. Otherwise the
            // dialog stays open with its rows.
            if (mensaje) {
                JOptionPane.showMessageDialog(null, "Pagares generados!");
                txtNumcuota.setText("0");
                jTextFieldDiasCuotas.setText("0");
                txtTotalventa.setText("0");
                txtSaldo.setText("0");
                for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
                    modeloCuota.removeRow(i);
                }

                dispose();
            }

        } else {
            JOptionPane.showMessageDialog(null, "Genere los pagares primero para continuar ");

        }
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Cancelar only clears inputs and rows and keeps the dialog open.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        txtNumcuota.setText("0");
        jTextFieldDiasCuotas.setText("0");
        txtTotalventa.setText("0");
        txtSaldo.setText("0");
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
    }

    /**
     * Stores the cash-register user, client and description in static fields. imprimir_pagare
     * reads the client and description when it builds the report.
     */
    public static void pasarUsuario(int usuario_caja, String cliente, String descripcion) {
        user_caja = usuario_caja;
        cliente_caja = cliente;
        descripcion_caja = descripcion;
    }

    /**
     * GUARDAR runs the verification save, which always closes the dialog afterwards.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
    	guardar();
    }

    /**
     * Writes each row's PAGARE FISICO checkbox back to pag_fisico for the pag_id in column 0. It
     * runs on the connection from CadConexion.getConn(), the same accessor guardar uses before it
     * commits.
     */
    private void actualizarubicacion(Connection con) throws SQLException {
        for (int i = 0; i < tablaCuota.getRowCount(); i++) {
            // A null cell counts as unchecked and stores 0.
            Boolean isSelected = (Boolean) tablaCuota.getValueAt(i, 8);
            // The String cast holds for rows from mostrarPagares, which stores pag_id as text.
            String cod = (String) tablaCuota.getValueAt(i, 0);
            String sql;
            if (isSelected != null && isSelected) {
                sql = "UPDATE pagaregenerado SET pag_fisico=1 WHERE pag_id=" + cod;
            } else {
                sql = "UPDATE pagaregenerado SET pag_fisico=0 WHERE pag_id=" + cod;
            }
            actualizar(CadConexion.getConn(), sql);
        }
    }

    /**
     * Executes one statement and closes it through try-with-resources. A SQLException propagates
     * so that guardar rolls back.
     */
    private void actualizar(Connection con, String sql) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.executeUpdate();
        }
    }
    
    /**
     * Opens a connection with autocommit off, updates every pag_fisico flag, then marks the
     * ventacre record as verified with the user, PC and timestamp. It commits all of these
     * together or rolls them back on any exception.
     */
    private void guardar() {
        try {
        	CadConexion.conectar();
            // With autocommit off, none of the updates below are visible until the commit.
            CadConexion.autocommit(false);
        	actualizarubicacion(CadConexion.getConn());
        	// The timestamp is text from ut.fechaActual and ut.horaSistema, joined by a space.
        	String fecha= ut.fechaActual()+" "+ut.horaSistema();
            String sql = "UPDATE public.ventacre SET  venc_verificado=1, venc_verificador=?, "
            		+ "venc_pcverificador=?, venc_fechaverificado=? WHERE venc_nro=?";
            try (PreparedStatement ps = CadConexion.getConn().prepareStatement(sql)) {
                ps.setString(1, nombre_usuario);
                ps.setString(2, ut.nombrePC());
                // Types.OTHER sends the text without a fixed SQL type, leaving the server to
                // convert it to the column's type.
                ps.setObject(3, fecha, Types.OTHER);
                // The record is selected by the static nro_credito, not numcredito. Callers must
                // set it, and nombre_usuario, before GUARDAR; otherwise it stays 0.
                ps.setInt(4, nro_credito);
                ps.executeUpdate();
            }
            CadConexion.commit();
            System.out.println("REGISTRO EXITOSO!");

        } catch (Exception ex) {
        	// A failure rolls back the flag updates as well as the verification, then shows the
        	// driver message.
        	CadConexion.rollback();
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "<html>ERROR!<br>" + ex.getMessage() + "</html>");
        } finally {
        	// The connection is closed and the dialog disposed whether the save succeeded or not.
        	CadConexion.close();
            dispose();
        }
    }


    /**
     * Standalone launcher that opens the dialog for credit 4 and ends the JVM when the window is
     * closed.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormVerificarPagare dialog = new FormVerificarPagare(null, true, 4);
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
     * A single static utGen shared by every instance and by the static methods.
     */
    public static utGen ut = new utGen();
    /**
     * Installments and the credit record, both loaded by inicializar.
     */
    private List<VentacoutVO> liscuo;
    private VentacredVO credito;
    private ClienteVO cli;
    /**
     * These DAO lookups run each time a dialog is built, before the constructor body. conf
     * supplies the deposit for saved pagare rows.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    private ParametroVO par = DAOParametro.busca();
    private PanControlVO conf = DAOPanControl.busca();
    private NtoLetras n = new NtoLetras();
    private String codvehiculo = "";
    private VehiculoVO vei;
    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto",
        " Septiembre", "Octubre", "Noviembre", "Diciembre"};
    /**
     * Static inputs for guardar: the credit to mark as verified and the verifier's name.
     */
    public static int nro_credito = 0;
    public static String nombre_usuario = "";
    private PagareVO pagare;
    private ClienteVO codeu;
    private int usuario;
    /**
     * Set through pasarUsuario.
     */
    public static int user_caja;
    public static String cliente_caja;
    public static String descripcion_caja;
    /**
     * Modelo de la tabla donde se muestran los pagares del credito.
     */
    public static DefaultTableModel modeloCuota = new DefaultTableModel();

    private List<VentadetVO> listaproducto;
    private VentacabVO ventacab;

    //Metodo para cargar los campos de la tabla
    private void table() {
        // Column indexes are fixed by this order: 0 holds pag_id, 1 to 3 hold number, due date and
        // amount, and 8 holds the physical flag. actualizarubicacion and the F-key edit rely on
        // these positions.
        String[] col = {"CODIGO", "N. PAGARE", "FECHA", "MONTO", "ESTADO", "USUARIO", "FECHA ENTREGA", "UBICACION", "PAGARE FISICO"};
        // Replaces the static model, so mostrarPagares and the other handlers write into this
        // dialog's table.
        modeloCuota = new DefaultTableModel(col, 0) {
            @Override
            public Class<?> getColumnClass(int columnIndex) {
                // Declaring column 8 as Boolean makes JTable draw it as a checkbox.
                if (columnIndex == 8) {
                    return Boolean.class;
                }
                return String.class;
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                // Only the checkbox column is editable; amounts and dates change only through the
                // F-key dialog or by regenerating.
                return column == 8;
            }
        };
        tablaCuota.setModel(modeloCuota);
        tablaCuota.getColumnModel().getColumn(0).setPreferredWidth(35);
        tablaCuota.getColumnModel().getColumn(1).setPreferredWidth(60);
        tablaCuota.getColumnModel().getColumn(2).setPreferredWidth(60);
        tablaCuota.getColumnModel().getColumn(3).setPreferredWidth(60);
        tablaCuota.getColumnModel().getColumn(4).setPreferredWidth(60);
        tablaCuota.getColumnModel().getColumn(5).setPreferredWidth(60);
        tablaCuota.getColumnModel().getColumn(6).setPreferredWidth(60);
        tablaCuota.getColumnModel().getColumn(7).setPreferredWidth(110);
        tablaCuota.getColumnModel().getColumn(8).setPreferredWidth(80);
    }

    private void botonGen(KeyEvent e) {
    }

    //Carga las cuotas y los datos del credito
    private void inicializar() {
        // Both lookups use numcredito, so they must run after the constructor has set it.
        liscuo = DAOVentacuota.listaCuotas(numcredito);
        credito = DAOVentacred.BuscaCon(numcredito);
    }

    /**
     * Finds the ventacre record for a sale number, fills total and saldo from it, and returns
     * venc_nro. It returns 0 when no record matches or the query fails.
     */
    private int buscNumcred(int numven) {
        try {
            DB.conecta();
            String sql = "select * from ventacre where venc_numventa=" + numven;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                txtTotalventa.setText(ut.cambDecimal(DB.resultset.getDouble("venc_totalc")));
                txtSaldo.setText(ut.cambDecimal(DB.resultset.getDouble("venc_saldo")));
                return DB.resultset.getInt("venc_nro");
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
        return 0;
    }

    /**
     * Returns the due date of the credit's highest-numbered installment, or "" if none is found.
     * The first query's result feeds the second.
     */
    private String fechaVpagare(int cred) {
        int numcuo = 0;
        String fecha = "";
        try {
            DB.conecta();
            // The query filters on the numcredito field.
            String sql = "select max(vcta_nro) codigo from vencuota where vcta_nrocredito=" + numcredito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numcuo = DB.resultset.getInt("codigo");
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            // If the first query found nothing or failed, numcuo stays 0 and the lookup uses 0.
            String sql = "select vcta_fechavenci from vencuota where vcta_nro=" + numcuo;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                fecha = DB.resultset.getString("vcta_fechavenci");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        return fecha;
    }

    /**
     * Builds a ClienteVO holding only the cedula, then replaces codeu with the result of
     * DAOCliente.buscarClienteReducido.
     */
    @Override
    public void buscaCliente(String codigo) {
        codeu = new ClienteVO();
        codeu.setCedula(codigo);
        codeu = DAOCliente.buscarClienteReducido(codeu);
    }

    /**
     * Maps a currency code to its display text. Codes 0 and 1 have spaces on both sides, 2 to 4
     * have only a leading space, and any other code gives "".
     */
    public String monedaDetalle(int monedaFinal) {
        String volver = "";
        if (monedaFinal == 0) {
            volver = " GUARANIES ";
        } else if (monedaFinal == 1) {
            volver = " DOLARES AMERICANOS ";
        } else if (monedaFinal == 2) {
            volver = " REAL";
        } else {
            if (monedaFinal == 3) {
                volver = " PESO";
            }
            if (monedaFinal == 4) {
                volver = " EURO";
            }

        }

        return volver;
    }

    /**
     * Loads the sale header with client names and payment totals into ventacab, then loads its
     * lines. A missing sale shows a message and leaves ventacab unchanged.
     */
    public void numOperacion(int numero) {
        try {
            DB.conecta();
            String SQL = "select ven_cliente,ven_tipo, ven_usuario, ven_descuento, ven_vendedor, cli_nombre, cli_apelli, pven_totalgs,ven_regturista,pven_montorgs,ven_hora,ven_fecha, ven_saldoanterior, ven_moneda, ven_transporte, ven_guia from ventacab  left join clientes on cli_cedula=ven_cliente left join pagoventa on pven_tipventa = ven_tipo and pven_numventa=ven_nro where ven_nro=" + numero + " and ven_borrado = 0 ";
            System.out.println(SQL);
            SQL.concat(" limit 1");
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                ventacab = new VentacabVO();
                ventacab.setCliente(new ClienteVO());
                ventacab.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
                // Name and surname are trimmed before they are stored.
                ventacab.getCliente().setNombre(DB.resultset.getString("cli_nombre").trim());
                ventacab.getCliente().setApellido(DB.resultset.getString("cli_apelli").trim());
                ventacab.setTipoventa(DB.resultset.getInt("ven_tipo"));
                ventacab.setUsuario(DB.resultset.getInt("ven_usuario"));
                ventacab.setPago(new PagoventaVO());
                ventacab.getPago().setTotalgs(DB.resultset.getDouble("pven_totalgs"));
                ventacab.getPago().setMontoreci(DB.resultset.getDouble("pven_montorgs"));
                ventacab.setDescuento(DB.resultset.getDouble("ven_descuento"));
                ventacab.setFecha(DB.resultset.getString("ven_fecha"));
                ventacab.setMoneda(DB.resultset.getInt("ven_moneda"));
                ventacab.setHora(DB.resultset.getString("ven_hora"));
                ventacab.setTotal(DB.resultset.getDouble("pven_totalgs"));
                ventacab.setVendedor(DB.resultset.getInt("ven_vendedor"));
                ventacab.setVen_transporte(new TransporteVO());
                ventacab.getVen_transporte().setCodigo(DB.resultset.getInt("ven_transporte"));
                ventacab.setVen_guia(DB.resultset.getInt("ven_guia"));
                if (ventacab.getTipoventa() == 3) {
                }
                ventacab.setVen_regturista(DB.resultset.getInt("ven_regturista"));
                // Called after every header column has been read, because buscaDet runs its own
                // query through the same static DB.resultset.
                buscaDet(numero);
            } else {
                JOptionPane.showMessageDialog(null, "Factura no encontrada!!! ");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Rebuilds listaproducto with one VentadetVO per non-deleted line of the sale, joined to its
     * product for detail, tax and vehicle data.
     */
    private void buscaDet(int numero) {
        try {
            //leemos los detalles
            listaproducto = new ArrayList<VentadetVO>();
            VentadetVO ven;
            double totit = 0;
            double tot = 0;
            DB.conecta();
            String SQL = "select det_codprod, det_cantidad, det_preciov, det_preciov, det_preciov1, det_descuento, det_lote, det_total, pro_detalle, pro_imppro, pro_vehiculo, pro_iva from ventadet inner join productos on det_codprod=pro_codori where det_nro=" + numero + " and det_borrado=0";
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                ven = new VentadetVO();
                ven.setProducto(new ProductosVO());
                ven.getProducto().setDstock(new DepstockVO());
                ven.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                ven.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                ven.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                ven.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                ven.setCantidad(DB.resultset.getDouble("det_cantidad"));
                ven.setPrecioventa(DB.resultset.getDouble("det_preciov"));
                ven.setPrecioventa1(DB.resultset.getDouble("det_preciov1"));
                ven.setTotalitem(DB.resultset.getDouble("det_total"));
                ven.getProducto().setPro_imppro(DB.resultset.getInt("pro_imppro"));
                ven.setIva(DB.resultset.getInt("pro_iva"));
                ven.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                listaproducto.add(ven);

            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Builds a one-line vehicle description for a product code, such as "  MARCA:  X,  MODELO:
     * Y". A part is included only when its column is not null. It returns "" when no vehicle
     * matches or the query fails.
     */
    private String detalled(String num) {
        String volver = "";

        try {
            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod,"
                    + " vehiculo.ve_chapanro as chapa  FROM vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND "
                    + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND ve_detprod='" + num + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String a = "";
                String b = "";
                String c = "";
                String d = "";
                String e = "";
                String f = "";
                if (DB.resultset.getString("marca") != null) {
                    a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }
                if (DB.resultset.getString("modelo") != null) {
                    b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();

                }
                if (DB.resultset.getString("ano") != null) {
                    c = ",  AÑO:  " + DB.resultset.getString("ano").trim();

                }
                if (DB.resultset.getString("color") != null) {
                    d = ", COLOR:  " + DB.resultset.getString("color").trim();

                }
                if (DB.resultset.getString("chasis") != null) {
                    e = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();

                }
                if (DB.resultset.getString("chapa") != null) {
                    f = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();

                } else {
                    // A missing plate number still shows a CHAPA label with asterisks.
                    f = " CHAPA: *****";
                }

                // Only the first part lacks a leading comma, so a null marca makes the text start
                // with ",  MODELO:".
                volver = a + b + c + d + e + f;

            }
            return volver;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta();
        }

    }

    private void recalcular() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    //Mostrar pagares generados
    public static void mostrarPagares() {
        // Clears the table before reloading, so calling this again after a change never duplicates
        // rows.
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
        // The connection is opened outside the try, and errors inside are only printed, so the
        // table may stay partly filled.
        DB.conecta();
        try {
            // Left joins keep pagare records that have no delivery user or location; only records
            // not marked pag_anulado are listed, ordered by pag_nro.
            String sql = "SELECT pag_nro, pag_fechavencimiento, pag_monto, pag_estado,pag_id,pag_usuario_entrega,pag_ubicacion,up_descripcion,pag_fecha_entrega,pag_hora_entrega,pag_pc_entrega,pag_fecha_sistema_entrega,us_login,pag_fisico FROM pagaregenerado "
                    + " left join usuario on pag_usuario_entrega= us_nro"
                    + "  left join ubicacion_pagare on pag_ubicacion= up_id"
                    + "  WHERE pag_credito=" + numcredito + " and pag_anulado=0 order by pag_nro";
            DB.executeSQLQuery(sql);
            System.out.println("SQL " + sql);
            while (DB.resultset.next()) {
                // Nine values, one per model column, with the physical flag last as a Boolean for
                // the checkbox.
                Object[] datos = new Object[9];
                datos[0] = DB.resultset.getInt("pag_id") + "";
                datos[1] = DB.resultset.getString("pag_nro");

                datos[2] = DB.resultset.getString("pag_fechavencimiento");
                datos[3] = ut.cambDecimal(DB.resultset.getDouble("pag_monto"));
                int estado = DB.resultset.getInt("pag_estado");
                String mostrar = "";
                // Status 0 shows EN CAJA and 1 shows ENTREGADO; any other value leaves the cell
                // empty.
                if (estado == 0) {
                    mostrar = "EN CAJA";
                }
                if (estado == 1) {
                    mostrar = "ENTREGADO";
                }
                datos[4] = mostrar;
                //Usuario y fecha de la entrega
                datos[5] = ut.trim(DB.resultset.getString("us_login"));
                datos[6] = ut.trim(DB.resultset.getString("pag_fecha_entrega")) + " " + ut.trim(DB.resultset.getString("pag_hora_entrega"));
                datos[7] = ut.trim(DB.resultset.getString("up_descripcion"));
                int marcar = DB.resultset.getInt("pag_fisico");
                // Only a stored value of 1 ticks the checkbox.
                datos[8] = marcar == 1;
                modeloCuota.addRow(datos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Builds the pagare report for numcredito with the client and description stored earlier by
     * pasarUsuario.
     */
    private void imprimir_pagare() {
        ReportFlujoCaja generar = new ReportFlujoCaja();
        generar.generarpagare(numcredito, cliente_caja, "DESCRIPCION: " + descripcion_caja);
    }

}
