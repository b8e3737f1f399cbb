/*
 * Shows the movements stored in entrasale_pintura for a date range as a table with a running
 * balance, and lets the user add, edit, annul and close them. The constructor builds the Swing
 * layout and installs the seven-column cash layout. Opening the window, the search button, the
 * radio buttons, the payment combo and each character typed in the description filter all lead to
 * busGasto, which rebuilds the rows from a single query. The entry dialogs and the F2/F8 table
 * actions end by clicking the static btnBuscar so the list reloads. The CIERRE button records a
 * pair of rows that carry the cash total from today to the next working day, stamped with the
 * static usuario set through Login.
 */
package formularios.Pinturas;

import Controler.DAOEntrasale;
import Controler.DAOIngresoEgreso;
import Controler.DAOPanControl;
import Controler.DAOUsuario;

import Model.DetcajchicaVO;
import Model.EntrasaleVO;
import Model.Ingreso_egresoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import formularios.CambioDescEntraSale;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.DB;

public class FormEntraSalePinturas extends javax.swing.JDialog implements InterfaceSeguridad{
/**
 * Filled only by the CIERRE action with the result of DAOIngresoEgreso.consultarCajaPintura; its
 * guaraní income decides whether any closing rows are written.
 */
Ingreso_egresoVO ingcaja ;
       /**
        * initComponents must run first so that tabla exists. tabPopular then swaps the placeholder
        * model for modelo1 with seven columns, which busGasto expects while the cash option is
        * selected. Column reordering is turned off because the table key handlers read the code
        * and the description by view positions 0 and 2.
        */
       public FormEntraSalePinturas(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        this.txtFechafinal.setDate(new Date());
        this.txtFechainicial.setDate(new Date());
        tabla.getTableHeader().setReorderingAllowed(false);
    
        
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        btnBuscar = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        // Dates are typed as dd/MM/yyyy through the mask. busGasto reads getDate and formats the
        // value itself, so the query doesn't depend on this display pattern.
        txtFechainicial = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtFechafinal = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jLabel8 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtDetalle = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        txtGuarani = new javax.swing.JLabel();
        rbActivo = new javax.swing.JRadioButton();
        rbAnulados = new javax.swing.JRadioButton();
        btnconteo1 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        cmbTipoPago = new javax.swing.JComboBox<>();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(255, 255, 255));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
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
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 30, 180, 40));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 11));
        jLabel4.setText("DESDE");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, -1, 10));
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 120, -1));
        txtFechainicial.setDate(new Date());
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 120, -1));
        txtFechafinal.setDate(new Date());
        jLabel8.setFont(new java.awt.Font("Roboto", 0, 11));
        jLabel8.setText("HASTA");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, 40, -1));

        // Placeholder four-column model; the constructor replaces it with modelo1 through
        // tabPopular right after initComponents.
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
        ));
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 110, 930, 440));

        txtDetalle.setFont(new java.awt.Font("Roboto", 0, 11));
        txtDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDetalleKeyTyped(evt);
            }
        });
        jPanel1.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 50, 280, -1));

        jLabel10.setFont(new java.awt.Font("Roboto", 0, 11));
        jLabel10.setText("FILTRO DESCRIPCION");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 30, 310, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("DETALLE DE ENTRADA Y SALIDA - EFECTIVO");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 930, 20));

        jButton3.setFont(new java.awt.Font("Roboto", 0, 11));
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Pin-green.png"))); // NOI18N
        jButton3.setText("ENTRADA DINERO");
        jButton3.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 570, 161, 54));

        jButton1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Pin-red.png"))); // NOI18N
        jButton1.setText("SALIDA DINERO");
        jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 570, 161, 54));

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel1.setText("TOTAL SALDO GUARANI:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(634, 560, 140, 20));

        jButton5.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_imprimir.png"))); // NOI18N
        jButton5.setText("IMPRIMIR");
        jButton5.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 590, 138, 30));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 590, 140, 30));

        txtGuarani.setBackground(new java.awt.Color(0, 255, 204));
        txtGuarani.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGuarani.setOpaque(true);
        jPanel1.add(txtGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 560, 140, 20));

        // rbActivo and rbAnulados share buttonGroup1 and rbActivo starts selected, so one of them
        // is always chosen; busGasto maps ACTIVOS to esp_borrado 0 and ANULADOS to 1.
        buttonGroup1.add(rbActivo);
        rbActivo.setSelected(true);
        rbActivo.setText("ACTIVOS");
        rbActivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbActivoActionPerformed(evt);
            }
        });
        jPanel1.add(rbActivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 80, -1));

        buttonGroup1.add(rbAnulados);
        rbAnulados.setText("ANULADOS");
        rbAnulados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbAnuladosActionPerformed(evt);
            }
        });
        jPanel1.add(rbAnulados, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 80, 100, -1));

        btnconteo1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnconteo1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_efectivo.png"))); // NOI18N
        btnconteo1.setText("CIERRE");
        btnconteo1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnconteo1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnconteo1ActionPerformed(evt);
            }
        });
        jPanel1.add(btnconteo1, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 590, 120, 30));

        jLabel3.setForeground(new java.awt.Color(255, 0, 0));
        jLabel3.setText("F8 - ANULAR");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 550, 200, -1));

        // Index 0 (EFECTIVO) selects esp_tipopago 0 and the seven-column layout. Index 1 (BANCO)
        // selects esp_tipopago 1 and the eight-column layout that adds COMPROBANTE.
        cmbTipoPago.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "EFECTIVO", "BANCO" }));
        cmbTipoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoPagoActionPerformed(evt);
            }
        });
        jPanel1.add(cmbTipoPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 50, 150, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 950, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 639, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(964, 678));
        setLocationRelativeTo(null);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busGasto();
    }

    /**
     * ENTER on the focused button triggers the search; botonGen then handles the shared F3, F11
     * and ESC shortcuts.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    /**
     * F2 edits and F8 annuls the selected row. Both use the code in column 0, which is CODIGO in
     * the cash and bank layouts alike.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            CambioDescEntraSale f = new CambioDescEntraSale(this, true);
            // The current description (column 2, MOVIMIENTO) is preloaded into the edit dialog
            // through its static txtMonto field. After show returns, the new text is read from the
            // static CambioDescEntraSale.monto, and an empty value leaves the row untouched.
            String detalle = this.tabla.getValueAt(this.tabla.getSelectedRow(), 2).toString();
            CambioDescEntraSale.txtMonto.setText(detalle);
            f.show();
            if (CambioDescEntraSale.monto.length() > 0) {
                String codigo = this.tabla.getValueAt(this.tabla.getSelectedRow(), 0).toString();
                // las comillas simples se duplican para no romper el literal SQL
                String anular = "UPDATE entrasale_pintura SET esp_descripcion='" + CambioDescEntraSale.monto.replace("'", "''") + "' WHERE esp_id=" + codigo;
                ut.executeSQL(anular);
                btnBuscar.doClick();
            }
        }

        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            // The reason must be longer than five characters: cancelling gives null and skips
            // everything, "error" (5) is rejected without a message, and "errado" (6) is accepted.
            // The row is not deleted; esp_borrado 1 moves it to the ANULADOS list, where the
            // reason shows in the last column.
            String motivoAnulacion = JOptionPane.showInputDialog(null, "Ingrese el motivo de la anulación (más de 5 letras):");
            if (motivoAnulacion != null && motivoAnulacion.length() > 5) {

                String codigo = this.tabla.getValueAt(this.tabla.getSelectedRow(), 0).toString();
                String anular = "UPDATE entrasale_pintura SET esp_motivoanulacion='" + motivoAnulacion.replace("'", "''") + "', esp_borrado='1' WHERE esp_id=" + codigo;
                ut.executeSQL(anular);
                JOptionPane.showMessageDialog(null, "Anulado con Exito!!!");
                btnBuscar.doClick();

            }
        }
        // Called for every key, so F3, F11 and ESC also work while the table has focus.
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    /**
     * Runs when the dialog first appears. Focus goes to the start date, and the list is loaded
     * with today's range and the defaults (active rows, cash).
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        txtFechainicial.getDateEditor().getUiComponent().requestFocus();
        DAOPanControl.busca();
        carUsuario(FormEntraSalePinturas.usuario);
        busGasto();

    }
    public static List<DetcajchicaVO> liscajchica = new ArrayList<>();
    public static List<DetcajchicaVO> liscajchicachapa = new ArrayList<>();
    public static List<String[]> lissCHAPA = new ArrayList<>();
    public static List<String[]> lissCAJA = new ArrayList<>();

    /**
     * Public static, like the two date choosers, so each new dialog overwrites it and the handlers
     * reach the button of the latest instance. The entry buttons and the F2/F8 actions reload the
     * list by calling doClick on it.
     */
    public static JButton btnBuscar;
    private JButton btnSalir;
    private JButton btnconteo1;
    private ButtonGroup buttonGroup1;
    private JComboBox<String> cmbTipoPago;
    private JButton jButton1;
    private JButton jButton3;
    private JButton jButton5;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JRadioButton rbActivo;
    private JRadioButton rbAnulados;
    private JTable tabla;
    private JTextField txtDetalle;
    public static JDateChooser txtFechafinal;
    public static JDateChooser txtFechainicial;
    private JLabel txtGuarani;

    /**
     * Opens the movement dialog with mode 2 for the SALIDA button. pasarDatos is static and is
     * called before show, and the search runs after show returns.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        EntradaosalidaPintura dialog = new EntradaosalidaPintura(null, true);
        EntradaosalidaPintura.pasarDatos(2);
        dialog.show();
        btnBuscar.doClick();
    }

    /**
     * keyTyped fires before the typed character is in the field's text. Deferring busGasto with
     * invokeLater lets the filter see the text including the new character. Each typed character
     * runs a full query.
     */
    private void txtDetalleKeyTyped(java.awt.event.KeyEvent evt) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                busGasto();
            }
        });
    }

    /**
     * Exports the visible rows, in the current column layout, to PDF; nothing happens on an empty
     * table.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        if (this.tabla.getRowCount() > 0) {
            ut.exportarTablaAPDF(tabla, this, "DETALLE DE ENTRADA Y SALIDA - EFECTIVO");
        }
    }

    /**
     * Same flow as SALIDA, with mode 1 for the ENTRADA button.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        EntradaosalidaPintura dialog = new EntradaosalidaPintura(null, true);
        EntradaosalidaPintura.pasarDatos(1);
        dialog.show();
        btnBuscar.doClick();
    }

    /**
     * Switching between active and annulled rows reruns the search, which also relabels the last
     * column.
     */
    private void rbActivoActionPerformed(java.awt.event.ActionEvent evt) {
        busGasto();
    }

    private void rbAnuladosActionPerformed(java.awt.event.ActionEvent evt) {
        busGasto();
    }

    /**
     * Closes the cash box only after a YES answer, and only when the guaraní income from
     * consultarCajaPintura is above zero; zero or a negative value writes nothing. Two rows carry
     * the same amount, for example 500000. The first is a credit dated today whose description
     * names the next working day. The second is a debit dated that next day at 07:00:00 and
     * labelled CAJA CHICA. Today's balance therefore drops by 500000, and the next day starts with
     * it.
     */
    private void btnconteo1ActionPerformed(java.awt.event.ActionEvent evt) {
        int opcion = javax.swing.JOptionPane.showConfirmDialog(null, "¿Desea cerrar caja?", "Confirmación", javax.swing.JOptionPane.YES_NO_OPTION);
        if (opcion == javax.swing.JOptionPane.YES_OPTION) {
            ingcaja = DAOIngresoEgreso.consultarCajaPintura();
            double guarani = 0;
            guarani = ingcaja.getIngreso_guaranies();
            if (guarani > 0) {

                EntrasaleVO entrasale_pintura = new EntrasaleVO();

                entrasale_pintura.setEs_descripcion("ENVIO DE DINERO PARA EL DIA : " + fechaSiguiente());
                entrasale_pintura.setEs_moneda(1);
                entrasale_pintura.setEs_debito(0);
                entrasale_pintura.setEs_credito(guarani);
                entrasale_pintura.setEs_pc(ut.nombrePC());
                entrasale_pintura.setEs_fecha(ut.fechaActual());
                entrasale_pintura.setEs_borrado(0);
                entrasale_pintura.setEs_hora(ut.getHora());
                entrasale_pintura.setEs_venta(0);
                entrasale_pintura.setEs_usuario(usuario);
                entrasale_pintura.setEs_cierre(0);

                // The debit row is written only when the credit row was inserted, so a failed
                // first insert doesn't leave an opening amount without its matching withdrawal.
                // The same VO is reused, so each field is set again before the second insert.
                if (DAOEntrasale.insertPintura(entrasale_pintura)) {
                    String fecha = fechaSiguiente();
                    entrasale_pintura.setEs_descripcion("CAJA CHICA");
                    entrasale_pintura.setEs_moneda(1);
                    entrasale_pintura.setEs_debito(guarani);
                    entrasale_pintura.setEs_credito(0);
                    entrasale_pintura.setEs_pc(ut.nombrePC());
                    entrasale_pintura.setEs_fecha(fecha);
                    entrasale_pintura.setEs_borrado(0);
                    entrasale_pintura.setEs_hora("07:00:00");
                    entrasale_pintura.setEs_venta(0);
                    entrasale_pintura.setEs_usuario(usuario);
                    entrasale_pintura.setEs_cierre(0);
                    DAOEntrasale.insertPintura(entrasale_pintura);
                }

            }
        }
    }

    /**
     * The column layout must be rebuilt before busGasto runs, because busGasto writes the last
     * header at index 6 for cash or 7 for bank and fills rows of the matching width.
     */
    private void cmbTipoPagoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cmbTipoPago.getSelectedIndex() == 0) {
            tabPopular();
        } else {
            tabPopularBanco();
        }
        busGasto();

    }

    /**
     * Returns tomorrow's date, moved on to Monday when tomorrow is a Sunday: run on a Friday it
     * gives Saturday, and on a Saturday it gives Monday. The value is formatted by ut.dataString
     * and is used both in the closing description and as the date of the next-day row.
     */
    private String fechaSiguiente() {
        Calendar calendar = Calendar.getInstance();
        System.out.println("Fecha actual: " + calendar.getTime());

        // Sumar un día a la fecha actual
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        // Verificar si el día siguiente es domingo
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            // Si es domingo, volver a sumar un día para obtener el siguiente día
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        return ut.dataString(calendar.getTime());

    }

    /**
     * Returns the highest iec_operacion in ingresoegreso_cierre. It returns 0 when the table is
     * empty, because max yields NULL and getInt reads NULL as 0, and also when the query throws.
     */
    public static int maxOperacion() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(iec_operacion) as cod FROM ingresoegreso_cierre";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Standalone launch without a parent; closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormEntraSalePinturas dialog = new FormEntraSalePinturas(null, true);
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
     * One model serves both layouts: tabPopular and tabPopularBanco replace its columns, and
     * busGasto clears and refills its rows.
     */
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    private double totalguarani;
    private double totaldolar;
    /**
     * Static user code, 0 until Login sets it; CIERRE stamps it on both rows it writes.
     */
    public static int usuario = 0;
    private UsuarioVO usuvo;
    /**
     * Initialised once, when the class is loaded, by querying DAOPanControl, and shared by all
     * instances.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    private List<String[]> lisImp;

    /**
     * Cash layout: seven columns with SALDO last at index 6. Widths are set for the first six
     * columns; the last keeps the default width.
     */
    private void tabPopular() {

        tabla.setModel(modelo1);
        String[] col = new String[7];
        col[0] = "CODIGO";
        col[1] = "FECHA";
        col[2] = "MOVIMIENTO";
        col[3] = "FACTURA";
        col[4] = "INGRESO";
        col[5] = "EGRESO";
        col[6] = "SALDO";

        modelo1.setDataVector(null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);//codigo
        tabla.getColumnModel().getColumn(1).setPreferredWidth(60);//fecha
        tabla.getColumnModel().getColumn(2).setPreferredWidth(140);//movimiento
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);//factura
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);//ingreso
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);//egreso
    }

    /**
     * Bank layout: COMPROBANTE goes in at index 4 and pushes INGRESO, EGRESO and SALDO one place
     * right, so SALDO sits at index 7.
     */
    private void tabPopularBanco() {

        tabla.setModel(modelo1);
        String[] col = new String[8];
        col[0] = "CODIGO";
        col[1] = "FECHA";
        col[2] = "MOVIMIENTO";
        col[3] = "FACTURA";
        col[4] = "COMPROBANTE";
        col[5] = "INGRESO";
        col[6] = "EGRESO";
        col[7] = "SALDO";

        modelo1.setDataVector(null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);//codigo
        tabla.getColumnModel().getColumn(1).setPreferredWidth(60);//fecha
        tabla.getColumnModel().getColumn(2).setPreferredWidth(140);//movimiento
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);//factura
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);//comprobante
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);//ingreso
    }

    private double montoSaldo(String fecha) {
        double volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT sum(esp_debito) - sum(esp_credito) as saldo FROM entrasale_pintura where esp_borrado = 0 "
                    + "and to_date(esp_fecha, 'dd/MM/yyyy') < to_date('" + fecha + "', 'dd/MM/yyyy') ";

            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getDouble("saldo");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Rebuilds the table from one query over entrasale_pintura. It selects active or annulled rows
     * dated between the two choosers, optionally filtered by description, for the selected payment
     * type, in esp_id order. The running balance starts at 0 on each search, so it covers only the
     * listed rows and nothing before the start date.
     */
    private void busGasto() {
        totalguarani = 0;
        totaldolar = 0;
        lisImp = new ArrayList<>();

        // Rows are removed from the last index down, so removing one doesn't shift the rows still
        // to be removed.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        // The last column shows the running balance for active rows and the annulment reason for
        // annulled ones; its index is 6 in the cash layout and 7 in the bank layout.
        if (rbActivo.isSelected()) {
            if (cmbTipoPago.getSelectedIndex() == 0) {
                tabla.getColumnModel().getColumn(6).setHeaderValue("SALDO");
            } else {
                tabla.getColumnModel().getColumn(7).setHeaderValue("SALDO");
            }
            tabla.getTableHeader().repaint();
        } else {
            if (cmbTipoPago.getSelectedIndex() == 0) {
                tabla.getColumnModel().getColumn(6).setHeaderValue("MOTIVO ANULACION");
            } else {
                tabla.getColumnModel().getColumn(7).setHeaderValue("MOTIVO ANULACION");
            }

            tabla.getTableHeader().repaint();
        }
        String sql = "SELECT esp_id, esp_origen, esp_descripcion, esp_moneda, esp_debito, esp_credito,  esp_pc, esp_fecha, esp_hora, esp_motivoanulacion,esp_factura,esp_comprobante FROM entrasale_pintura where esp_borrado = " + (rbActivo.isSelected() ? 0 : 1);

        // Both ends of the range are included by between. esp_fecha is compared through to_date,
        // and each chooser date is formatted as day/month/year before being passed to to_date with
        // the same pattern.
        sql = sql.concat(" and to_date(esp_fecha,'dd/mm/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtFechainicial.getDate()) + "','dd/mm/yyyy') and "
                + "to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtFechafinal.getDate()) + "','dd/mm/yyyy')");

        if (txtDetalle.getText().length() > 0) {
            // ilike matches the text anywhere in the description and ignores case; empty text adds
            // no filter.
            sql = sql.concat(" and esp_descripcion ilike '%" + txtDetalle.getText().replace("'", "''") + "%'");
        }    
        if (cmbTipoPago.getSelectedIndex() == 0) {
            sql = sql.concat(" and esp_tipopago =0");
        } else {
            sql = sql.concat(" and esp_tipopago =1");
        } 

        // Ordering by esp_id fixes the order in which the running balance accumulates.
        sql = sql.concat(" ORDER BY esp_id");
        System.out.println(sql);

        double saldo = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            double saldog = 0;
            while (DB.resultset.next()) {
                double ingreso = DB.resultset.getDouble("esp_debito");
                double egreso = DB.resultset.getDouble("esp_credito");
                String motivoanulacion = DB.resultset.getString("esp_motivoanulacion");
                String factura = DB.resultset.getString("esp_factura");
                String comprobante = DB.resultset.getString("esp_comprobante");
                // Debits add to the balance and credits subtract from it, and only positive
                // amounts count. Example: a debit of 100000, then a credit of 30000, then a debit
                // of 50000 give SALDO values of 100000, 70000 and 120000, and the total label
                // shows 120000.
                if (ingreso > 0) {
                    saldo = saldo + ingreso;
                }
                if (egreso > 0) {
                    saldo = saldo - egreso;
                }

                // Both row shapes are built for every record, but only the one matching the
                // selected layout is added. In annulled mode the last cell holds
                // esp_motivoanulacion instead of the balance.
                String[] dat = {DB.resultset.getInt("esp_id") + "",
                    DB.resultset.getString("esp_fecha") + " " + DB.resultset.getString("esp_hora"),
                    DB.resultset.getString("esp_descripcion"), factura, ut.cambDecimal(ingreso), ut.cambDecimal(egreso),
                    (rbActivo.isSelected() ? ut.cambDecimal(saldo) : motivoanulacion)};
                String[] datBanco = {DB.resultset.getInt("esp_id") + "",
                    DB.resultset.getString("esp_fecha") + " " + DB.resultset.getString("esp_hora"),
                    DB.resultset.getString("esp_descripcion"), factura, comprobante, ut.cambDecimal(ingreso), ut.cambDecimal(egreso),
                    (rbActivo.isSelected() ? ut.cambDecimal(saldo) : motivoanulacion)};
                if (cmbTipoPago.getSelectedIndex() == 0) {
                    modelo1.addRow(dat);
                } else {
                    modelo1.addRow(datBanco);
                }

            }

            // The total label gets the final running balance, also in annulled mode, where it sums
            // the annulled rows. If the query throws, the label keeps its previous value and any
            // rows already added stay in the table.
            txtGuarani.setText(ut.cambDecimal(saldo));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnects whether or not the query succeeded.
            DB.desconecta();
        }
    }

    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // Stores the user code in the static usuario, where CIERRE picks it up, and loads the
        // matching UsuarioVO into usuvo.
        usuario = usuarios;
        usuvo = DAOUsuario.buscaUsuaxcod(usuario);
    }

    private void carUsuario(int codigo) {
    }

    /**
     * F11 and ESC both close the dialog through btnSalir; F3 runs the search.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();

        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
