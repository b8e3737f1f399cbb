/*
 * Shows a modal Swing dialog that lists tickets not marked as cancelled in a filterable, sortable
 * table and lets the user open, cancel or print them. The constructor builds the widgets, installs
 * the seven-column model and sorter, moves the start date to the first of the month and runs
 * buscar. buscar turns the dates, free text, state and priority into one SQL query, clears the
 * shared modelo, refills it from DB.resultset and updates the row count label. A double-click goes
 * through pasardetalles to open the detail dialog. anular reuses pasardetalles with operacion set
 * to 1, so that call only reads the selected id.
 */
package Solmelix;

import Controler.DAOTikect;

import Model.TicketVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.Retraso;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import formularios.AutorizarEmpleadoGerente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Login is the only InterfaceSeguridad method here, and it stores just the numeric user id in
 * usuarios.
 */
public class FormListadoticket extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Used only by txtbusquedaKeyReleased, which hands buscar to it with a 500 ms delay after each
     * key release.
     */
    private Retraso retraso = new Retraso();
    private boolean autorizacion = false;
    /**
     * When 0, pasardetalles opens the detail dialog. anular sets it to 1 around its own call so
     * only the id is read, then puts it back to 0.
     */
    private int operacion = 0;

    /**
     * The call order matters: initComponents creates tabla and the date choosers, and tabPopular
     * replaces the designer model with modelo before buscar fills it.
     */
    public FormListadoticket(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        // The "desde" date is moved back to day 1 of the current month, at the start of the day.
        // For example, opening the form on the 15th at 10:30 gives a start of the 1st at
        // 00:00:00. "Hasta" stays at the moment the form was built.
        Calendar fechaActual = Calendar.getInstance();
        fechaActual.set(Calendar.DAY_OF_MONTH, 1);
        fechaActual.set(Calendar.HOUR_OF_DAY, 0);
        fechaActual.set(Calendar.MINUTE, 0);
        fechaActual.set(Calendar.SECOND, 0);
        fechaActual.set(Calendar.MILLISECOND, 0);
        txtDesdeFecha.setDate(fechaActual.getTime());
        buscar();
    }

    /**
     * Places every widget at fixed coordinates inside jPanel1 and wires each listener to the
     * private handler methods below.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        btnAnular = new JButton();
        btnImprimir = new JButton();
        btnSalir = new JButton();
        jLabelCANTIDAD = new JLabel();
        txtCantidad = new JLabel();
        jScrollPane = new JScrollPane();
        tabla = new JTable();
        lblListado = new JLabel();
        // Both date choosers display dd/MM/yyyy and use a mask of the same shape, with a blank as
        // the placeholder character.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        btnBuscar = new JButton();
        txtbusqueda = new JTextField();
        cmbprioridad = new JComboBox<>();
        cmbestado = new JComboBox<>();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new AbsoluteLayout());

        btnAnular.setIcon(new ImageIcon(getClass().getResource("/graficos/delete1.png")));
        btnAnular.setText("F8 ANULAR");
        btnAnular.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        jPanel1.add(btnAnular, new AbsoluteConstraints(300, 500, -1, -1));

        btnImprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png")));
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new AbsoluteConstraints(440, 500, -1, -1));

        btnSalir.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        btnSalir.setText("F11 SALIR");

        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new AbsoluteConstraints(590, 500, -1, -1));

        jLabelCANTIDAD.setFont(new Font("Ubuntu", Font.BOLD, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        jPanel1.add(jLabelCANTIDAD, new AbsoluteConstraints(798, 493, -1, -1));

        txtCantidad.setBackground(new Color(204, 204, 204));
        txtCantidad.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantidad.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        jPanel1.add(txtCantidad, new AbsoluteConstraints(882, 493, 130, 20));

        // This four-column placeholder model is swapped out in tabPopular, and JTable then
        // rebuilds its columns, so the setResizable calls below only affect these placeholder
        // columns.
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
        ) {
            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        tabla.getTableHeader().setReorderingAllowed(false);
        // Only clicks reach pasardetalles, and only double clicks act there; the entered handler
        // is empty.
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane, new AbsoluteConstraints(10, 108, 1020, 379));

        lblListado.setFont(new Font("Arial", Font.BOLD, 14)); // NOI18N
        lblListado.setForeground(new Color(0, 0, 153));
        lblListado.setHorizontalAlignment(SwingConstants.CENTER);
        lblListado.setText("LISTADO DE TICKET");
        jPanel1.add(lblListado, new AbsoluteConstraints(220, 0, 594, 20));

        // Today is only the first value; the constructor later moves the start date back to the
        // first of the month.
        txtDesdeFecha.setDate(new Date());
        jPanel1.add(txtDesdeFecha, new AbsoluteConstraints(690, 30, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter moves the focus from the start date to the end date.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                // botonGen runs for every key press, so F8, F10 and F11 still work while the
                // cursor is inside a date field.
                botonGen(e);
            }
        });

        txtHastaFecha.setDate(new Date());
        jPanel1.add(txtHastaFecha, new AbsoluteConstraints(690, 70, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER);
                botonGen(e);
            }

        });
        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png")));
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new AbsoluteConstraints(884, 53, 128, 45));

        // The search is triggered on key release, after the typed character is already in the
        // field's text.
        txtbusqueda.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtbusquedaKeyReleased(evt);
            }
        });
        jPanel1.add(txtbusqueda, new AbsoluteConstraints(10, 76, 390, -1));

        // Index 0 is a prompt. In buscar, indices 1 to 3 are sent unchanged as tic_prioridad,
        // which matches the decoding 1 ALTA, 2 MEDIA, other BAJA.
        cmbprioridad.setModel(new DefaultComboBoxModel<>(new String[]{"SELECCIONE PRIORIDAD", "ALTA", "MEDIA", "BAJA"}));
        jPanel1.add(cmbprioridad, new AbsoluteConstraints(427, 76, 177, -1));

        // buscar sends the selected index minus one as tic_estado. PENDIENTE gives 0, EN PROCESO
        // gives 1, TEMINADO gives 2 and the trailing blank entry gives 3.
        cmbestado.setModel(new DefaultComboBoxModel<>(new String[]{"SELECCIONE ESTADO", "PENDIENTE", "EN PROCESO", "TEMINADO", " "}));
        jPanel1.add(cmbestado, new AbsoluteConstraints(427, 32, 177, -1));

        jLabel1.setFont(new Font("Segoe UI", Font.BOLD, 12)); // NOI18N
        jLabel1.setText("HASTA");
        jPanel1.add(jLabel1, new AbsoluteConstraints(630, 66, 50, 30));

        jLabel2.setFont(new Font("Segoe UI", Font.BOLD, 12)); // NOI18N
        jLabel2.setText("DESDE");
        jPanel1.add(jLabel2, new AbsoluteConstraints(630, 30, 50, 20));
        jPanel1.add(jLabel3, new AbsoluteConstraints(445, 1056, 37, -1));

        jLabel4.setFont(new Font("Segoe UI", Font.BOLD, 12)); // NOI18N
        jLabel4.setText("BUSCAR POR CEDULA,CHASIS,ASUNTO");
        jPanel1.add(jLabel4, new AbsoluteConstraints(20, 50, 370, -1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 1057, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(16, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 589, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(25, Short.MAX_VALUE))
        );

        // The dialog size is fixed here and it is centred on the screen because the location is
        // relative to null.
        setSize(new Dimension(1093, 627));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(WindowEvent evt) {
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void tablaMouseClicked(MouseEvent evt) {
        // A single click only selects the row; two clicks open the selected ticket.
        if (evt.getClickCount() == 2) {
            pasardetalles();
        }
    }

    private void tablaMouseEntered(MouseEvent evt) {

    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        buscar();
    }

    private void btnAnularActionPerformed(ActionEvent evt) {
        anular();

    }

    private void tablaKeyPressed(KeyEvent evt) {

    }

    private void btnImprimirActionPerformed(ActionEvent evt) {
        // The JTable row count reflects the visible rows after filtering, so an empty view skips
        // the PDF export. The label text becomes the document title.
        if (tabla.getRowCount() > 0) {
            ut.exportarTablaAPDF(tabla, this, lblListado.getText());
        }
    }

    private void txtbusquedaKeyReleased(KeyEvent evt) {
        // Each key release hands buscar to retraso with a 500 ms delay, instead of querying the
        // database once per character.
        retraso.ejecutarConRetraso(() -> {
            buscar();
        }, 500);
    }

    /**
     * Standalone launch with no parent frame. Closing the window here ends the whole JVM rather
     * than only disposing the dialog.
     */
    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoticket dialog = new FormListadoticket(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Shared by the table, which shows it, and by buscar, which clears and refills it.
     */
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * Holds the user id received through Login.
     */
    private int usuarios = 0;

    /**
     * setDataVector with null data leaves seven columns and no rows. The column order must match
     * the dat array built in buscar, and pasardetalles relies on the id being in column 0.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"ID", "CEDULA", "ASUNTO", "CHASIS", "FECHA", "ESTADO", "PRIORIDAD"};
        modelo.setDataVector(null, col);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        aplicarSorter();
    }

    /**
     * The login flag and the UsuarioVO argument are not kept; only the id is stored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;
    }

    /**
     * doClick runs each button's own action listener, so F8 cancels, F10 prints and F11 closes
     * exactly as a mouse click would.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnAnular.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }
    private javax.swing.JButton btnAnular;
    /**
     * Public static fields are reassigned by every new instance's initComponents, so outside code
     * sees the most recently built dialog's button and table.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbestado;
    private javax.swing.JComboBox<String> cmbprioridad;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JLabel lblListado;
    public static javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private JDateChooser txtDesdeFecha;
    private JDateChooser txtHastaFecha;
    private javax.swing.JTextField txtbusqueda;

    /**
     * swingbits adds searchable column filters and returns the table. At this point tabPopular has
     * already set the seven columns, so the loop gives each one a Comparador.
     */
    private void aplicarSorter() {
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter<>(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        // The sorter notifies the listener after it re-sorts or re-filters, so the count label
        // follows the number of visible rows.
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla(); // Se llama al método cuando cambia el orden
            }
        });
        // Installing this sorter replaces any row sorter the table had before.
        tb.setRowSorter(sorter);
    }

    /**
     * Counts view rows rather than model rows, so 40 loaded tickets filtered down to 12 show 12.
     */
    private void calculoTabla() {
        txtCantidad.setText(String.valueOf(tabla.getRowCount()));
    }

    /**
     * Both bounds are formatted as yyyy/MM/dd HH:mm:ss and compared with BETWEEN, which includes
     * both ends. A null date makes format throw before the try, so the table keeps its old rows.
     */
    public void buscar() {
        Date fechaDesde = txtDesdeFecha.getDate();
        Date fehcahasta = txtHastaFecha.getDate();
        SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String desde = formatoFecha.format(fechaDesde);
        String hasta = formatoFecha.format(fehcahasta);
        String estado = "";
        String prioridad = "";
        String busca = "";

        // Rows are removed from the last to the first so that each removal leaves the remaining
        // indexes valid.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            // The finally block closes the connection even when the query or the row reading
            // fails.
            DB.conecta();
            // tic_anulado = 0 leaves out tickets that were cancelled through anular.
            busca = "select * from ticket  where tic_anulado =0";

            if (!txtbusqueda.getText().trim().isEmpty()) {
                // The text is trimmed, uppercased and has single quotes doubled, then matched
                // anywhere in asunto, chasis or cedula. For example, typing ab produces '%AB%'.
                // Wrapping the three ORs in parentheses keeps the date, priority and state
                // conditions as ANDs.
                busca = busca + " and (trim(upper(tic_asunto)) ilike '%" + ut.trim(txtbusqueda.getText()).toUpperCase().replace("'", "''") + "%'"
                        + " or trim(upper(tic_chasis)) ilike '%" + ut.trim(txtbusqueda.getText()).toUpperCase().replace("'", "''") + "%'"
                        + " or trim(upper(tic_cedula)) ilike '%" + ut.trim(txtbusqueda.getText()).toUpperCase().replace("'", "''") + "%')"
                        + " and tic_fecha  BETWEEN '" + (desde) + "' AND '" + (hasta) + "'";

                if (cmbprioridad.getSelectedIndex() != 0) {
                    busca = busca + " and tic_prioridad = " + cmbprioridad.getSelectedIndex() + "";
                }
                if (cmbestado.getSelectedIndex() != 0) {
                    // Selecting EN PROCESO, which is index 2, appends tic_estado = 1.
                    int x = cmbestado.getSelectedIndex() - 1;
                    busca = busca + " and tic_estado = " + x + "";
                }

            } else {
                // Without search text, the same date, priority and state conditions are applied,
                // only without the text group.
                busca = busca + " and tic_fecha  BETWEEN '" + desde + "' AND '" + hasta + "'";
                if (cmbprioridad.getSelectedIndex() != 0) {
                    busca = busca + " and tic_prioridad =" + cmbprioridad.getSelectedIndex() + "";
                }
                if (cmbestado.getSelectedIndex() != 0) {
                    int x = cmbestado.getSelectedIndex() - 1;
                    busca = busca + " and tic_estado =" + x + "";
                }

            }

            // Ordering by tic_id gives the initial row order before the user sorts by a column.
            busca = busca + " ORDER BY tic_id";

            DB.executeSQLQuery(busca);

            System.out.println("Solmelix.FormListadoticket.buscar()" + busca);

            // Each row is decoded before it is added. Estado 0 shows as PENDIENTE, 1 as EN PROCESO
            // and any other value as TERMINADO. Prioridad 1 shows as ALTA, 2 as MEDIA and any
            // other value as BAJA.
            while (DB.resultset.next()) {
                TicketVO ti = new TicketVO();
                ti.setTic_estado(DB.resultset.getInt("tic_estado"));
                ti.setTic_prioridad(DB.resultset.getInt("tic_prioridad"));
                if (ti.getTic_estado() == 0) {
                    estado = "PENDIENTE";
                } else if (ti.getTic_estado() == 1) {
                    estado = "EN PROCESO";
                } else {
                    estado = "TERMINADO";
                }
                if (ti.getTic_prioridad() == 1) {
                    prioridad = "ALTA";
                } else if (ti.getTic_prioridad() == 2) {
                    prioridad = "MEDIA";
                } else {
                    prioridad = "BAJA";
                }
                // The slot order follows the column names set in tabPopular.
                Object[] dat = new Object[7];
                dat[0] = DB.resultset.getInt("tic_id");
                dat[1] = DB.resultset.getString("tic_cedula");
                dat[2] = DB.resultset.getString("tic_asunto");
                dat[3] = DB.resultset.getString("tic_chasis");
                dat[4] = DB.resultset.getString("tic_fecha");
                dat[5] = estado;
                dat[6] = prioridad;

                modelo.addRow(dat);
            }

        } catch (Exception e) {
            // On failure the error is only printed, and rows read before the failure stay in the
            // table.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // The count label is refreshed once the load is complete, whether or not it succeeded.
        calculoTabla();
    }

    /**
     * getValueAt takes a view index, so the id is correct under sorting and filtering. With no
     * selection, getSelectedRow gives -1, the lookup throws, a message is shown and 0 is returned.
     */
    public int pasardetalles() {
        int id = 0;
        try {
            // Obtener el valor de la celda en la columna 0 de la fila seleccionada
            int i = tabla.getSelectedRow();
            Object valorCelda = tabla.getValueAt(i, 0); // Columna 0

            // Convertir el valor a entero
            id = (int) valorCelda;

            if (operacion == 0) {
                // Crear el formulario y mostrarlo
                FormDetalleTicket2 ticket = new FormDetalleTicket2(null, true, id);
                ticket.setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Mostrar un mensaje al usuario
            JOptionPane.showMessageDialog(null, "Error al obtener el ID del ticket." + e);
        }
        return id;
    }

    /**
     * Cancelling happens only after the confirmation returns RET_OK and the authorization dialog
     * leaves its static estado flag true.
     */
    private void anular() {

        // Both dialogs are modal, so each show call blocks until the user answers. The return
        // status and static flag are then read once the dialog is closed.
        DialogoAviso d = new DialogoAviso(this, true, "Desea eliminar &?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            AutorizarEmpleadoGerente dialog = new AutorizarEmpleadoGerente(null, true);
            dialog.show();
            if (AutorizarEmpleadoGerente.estado) {
                // pasardetalles catches its own exceptions, so operacion is always set back to 0
                // and later double-clicks open details again.
                operacion = 1;
                int id = pasardetalles();
                operacion = 0;
                // The success message appears only when DAOTikect.anular returns true for the id
                // read from the selected row.
                if (DAOTikect.anular(id)) {
                    JOptionPane.showMessageDialog(null, "ANULADO CON EXITO");
                }
            }
        }

    }

}
