/*
 * Lists, per credit, the unpaid instalment balance due in a chosen date range next to the arrears
 * due before that range, with counts and sums per currency, and can save those totals as a closing
 * header with detail rows. The constructor builds the widgets, installs the nine-column model and
 * sorter, presets the range to the current month and runs buscar. buscar and buscarcabecera run
 * the same base SQL through the static DB helper: the first fills the table and the summary
 * labels, the second only the labels. generarCabecera has cargardatosCabecera run buscarcabecera
 * and read those labels, then inserts the header and calls a database function for the details
 * inside one transaction on its own connection. Sorting or filtering the table recounts the
 * visible guaraní rows through calculoTabla.
 */
package formularios;

import Controler.DAOCabecera_cuotas_cobrar;

import Model.Cabecera_cuotas_cobrarVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.Retraso;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;
import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Dialog built with an optional parent and modal flag; implementing InterfaceSeguridad lets the
 * caller hand in the logged-in user through Login.
 */
public class FormListadoCuotaClientes extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * One instance per dialog, so every key release in the search box goes through the same
     * delayed-execution helper.
     */
    private Retraso retraso = new Retraso();

    /**
     * The order matters: initComponents creates the widgets, tabPopular needs tabla to install
     * modelo and the sorter, and only then can buscar clear and fill modelo. The range set here
     * overrides the today values that initComponents puts in both choosers.
     */
    public FormListadoCuotaClientes(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();

        // Day 1 of the current month becomes the start; adding one month and then subtracting one
        // day lands on the last day of this month. For a 30-day month, day 1 becomes day 1 of the
        // next month, then day 30. Calendar handles the year rollover, so the last month of the
        // year works too.
        Calendar fechaActual = Calendar.getInstance();
        fechaActual.set(Calendar.DAY_OF_MONTH, 1);
        txtDesdeFecha.setDate(fechaActual.getTime());
        fechaActual.add(Calendar.MONTH, 1);
        fechaActual.add(Calendar.DAY_OF_MONTH, -1);
        txtHastaFecha.setDate(fechaActual.getTime());
        buscar();
    }

    /**
     * Builds every widget and wires each listener to the handler methods below; the layout uses
     * fixed pixel sizes in GroupLayout, and the dialog ends at 1204 by 693, centred on screen.
     */
    @SuppressWarnings("unchecked")

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new JPanel();
        btnImprimir = new JButton();
        btnSalir = new JButton();
        txtCantidadGuarani = new JLabel();
        jScrollPane = new JScrollPane();
        tabla = new JTable();
        lblListado = new JLabel();
        // Both choosers edit dates as day/month/year behind a "##/##/####" input mask, the same
        // field order that the query methods format into their SQL.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new JButton();
        txtbuscador = new JTextField();
        txtSumaGuarani = new JLabel();
        jLabelCANTIDAD1 = new JLabel();
        jLabel1 = new JLabel();
        cmbTipo = new JComboBox<>();
        cmbMoneda = new JComboBox<>();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        txtSumaDolares = new JLabel();
        jLabelCANTIDAD2 = new JLabel();
        txtCantidadDolar = new JLabel();
        jLabelCANTIDAD4 = new JLabel();
        txtCantidad = new JLabel();
        btnGenerar = new JButton();

        // Closing the window only disposes this dialog; main adds its own listener that exits the
        // JVM when the dialog runs on its own.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        btnImprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        btnSalir.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        txtCantidadGuarani.setBackground(new Color(204, 204, 204));
        txtCantidadGuarani.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantidadGuarani.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantidadGuarani.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidadGuarani.setOpaque(true);

        // This four-column model only lasts until tabPopular, run by the constructor right after
        // initComponents, replaces it with modelo and its nine headers.
        tabla.setModel(new DefaultTableModel(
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
        tabla.getTableHeader().setReorderingAllowed(false);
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
        // These resize settings apply to the four columns of the model above; installing modelo
        // later rebuilds the column model, so the nine final columns do not keep them.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        lblListado.setFont(new Font("Arial", Font.BOLD, 14)); // NOI18N
        lblListado.setForeground(new Color(0, 0, 153));
        lblListado.setHorizontalAlignment(SwingConstants.CENTER);
        lblListado.setText("LISTADOS DE CUOTAS A COBRAR");

        // Today's date is only an initial value; the constructor replaces both dates with the
        // first and last day of the current month.
        txtDesdeFecha.setDate(new Date());

        txtHastaFecha.setDate(new Date());

        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });

        txtbuscador.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtbuscadorKeyReleased(evt);
            }
        });

        txtSumaGuarani.setBackground(new Color(204, 204, 204));
        txtSumaGuarani.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtSumaGuarani.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSumaGuarani.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtSumaGuarani.setOpaque(true);

        jLabelCANTIDAD1.setFont(new Font("Ubuntu", Font.BOLD, 15)); // NOI18N
        jLabelCANTIDAD1.setText("TOTAL GUARANIES");

        jLabel1.setFont(new Font("Segoe UI", Font.BOLD, 12)); // NOI18N
        jLabel1.setText("BUSCAR POR NOMBRE O CEDULA");

        // buscar reads this by index: 0 adds no filter, 1 keeps CLIENTE rows, and any other
        // selected index keeps EMPLEADO rows, matching the tipo column that the SQL derives from
        // venc_empleado.
        cmbTipo.setModel(new DefaultComboBoxModel<>(new String[] { "TODOS", "CLIENTE", "EMPLEADO" }));

        // Read by index in buscar and buscarcabecera: 1 filters on GUARANIES, 2 on the SQL value
        // DOLARES although the item text is DOLAR, and 0 adds no condition.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANIES", "DOLAR" }));

        jLabel2.setFont(new Font("Segoe UI", Font.BOLD, 12)); // NOI18N
        jLabel2.setText("TIPO");

        jLabel3.setFont(new Font("Segoe UI", Font.BOLD, 12)); // NOI18N
        jLabel3.setText("TIPO DE MONEDA");

        txtSumaDolares.setBackground(new Color(204, 204, 204));
        txtSumaDolares.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtSumaDolares.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSumaDolares.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtSumaDolares.setOpaque(true);

        jLabelCANTIDAD2.setFont(new Font("Ubuntu", Font.BOLD, 15)); // NOI18N
        jLabelCANTIDAD2.setText("TOTAL DOLARES");

        txtCantidadDolar.setBackground(new Color(204, 204, 204));
        txtCantidadDolar.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantidadDolar.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantidadDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidadDolar.setOpaque(true);

        jLabelCANTIDAD4.setFont(new Font("Ubuntu", Font.BOLD, 15)); // NOI18N
        jLabelCANTIDAD4.setText("CANTIDAD");

        txtCantidad.setBackground(new Color(204, 204, 204));
        txtCantidad.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantidad.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidad.setOpaque(true);

        btnGenerar.setText("GENERAR CIERRE");
        btnGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGenerarActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(jScrollPane)
                                                .addContainerGap())
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addComponent(txtbuscador, GroupLayout.PREFERRED_SIZE, 312, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(cmbTipo, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGap(6, 6, 6)
                                                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 312, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(78, 78, 78)
                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGap(8, 8, 8)
                                                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addComponent(cmbMoneda, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED, 55, Short.MAX_VALUE)
                                                                .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(6, 6, 6)
                                                                .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(29, 29, 29)))
                                                .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                                .addGap(30, 30, 30))
                                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addComponent(lblListado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGap(10, 10, 10))))
                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(btnGenerar)
                                .addGap(126, 126, 126)
                                .addComponent(btnImprimir)
                                .addGap(10, 10, 10)
                                .addComponent(btnSalir)
                                .addGap(97, 97, 97)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(jLabelCANTIDAD2)
                                        .addComponent(jLabelCANTIDAD1)
                                        .addComponent(jLabelCANTIDAD4))
                                .addGap(18, 18, 18)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(txtCantidadGuarani, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(txtCantidadDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(txtSumaDolares, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtSumaGuarani, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))
                                .addGap(17, 17, 17))
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(lblListado, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(21, 21, 21)
                                                .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                                                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(jLabel2))
                                                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                                                        .addComponent(txtbuscador, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(cmbTipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addComponent(jLabel3)
                                                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .addComponent(cmbMoneda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGap(0, 0, Short.MAX_VALUE)
                                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                                                        .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))))))
                                .addGap(10, 10, 10)
                                .addComponent(jScrollPane, GroupLayout.PREFERRED_SIZE, 385, GroupLayout.PREFERRED_SIZE)
                                .addGap(35, 35, 35)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                                .addComponent(btnSalir)
                                                .addComponent(btnImprimir)
                                                .addComponent(btnGenerar, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(jLabelCANTIDAD4)
                                                        .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                                .addGap(18, 18, 18)
                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(jLabelCANTIDAD1)
                                                        .addComponent(txtSumaGuarani, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtCantidadGuarani, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(txtSumaDolares, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabelCANTIDAD2)
                                                        .addComponent(txtCantidadDolar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))))
                                .addContainerGap(36, Short.MAX_VALUE))
        );

        ((JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
        // Listens on the text field inside the start-date editor; the cast assumes that component
        // is a JTextField. Enter moves focus to the end date, and every key also goes to botonGen
        // for the function-key shortcuts.
        public void keyPressed(KeyEvent e) {
            if (e.getKeyChar()=='\n'){
                txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
            }
            botonGen(e);
        }
        });

        ((JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
        // In the end-date field Enter does nothing of its own; only the shortcuts handled by
        // botonGen apply.
        public void keyPressed(KeyEvent e) {
            if (e.getKeyChar()=='\n'){
                
            }
            botonGen(e);
        }
        });
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 34, Short.MAX_VALUE))
        );

        setSize(new Dimension(1204, 693));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    /**
     * Releases the dialog. dispose fires windowClosed rather than windowClosing, so the exit
     * listener added in main does not run from this button.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * With a double click on a table that has rows, the value in column 0 of the selected row is
     * read. With no selection, getSelectedRow gives -1, getValueAt throws, and the empty catch
     * swallows the exception.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            try {
                String clave = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
            } catch (Exception e) {
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Runs the same search as the constructor, using whatever dates, search text and combo choices
     * are set at that moment.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed

    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Passes tabla and this dialog to ut.exportarTablaAPDF with lblListado's text as the title; an
     * empty table exports nothing and shows no message.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnImprimirActionPerformed
        if (tabla.getRowCount() > 0) {
            ut.exportarTablaAPDF(tabla, this, lblListado.getText());
        }
    }

    /**
     * Each key release passes buscar to retraso with a delay argument of 500; buscar reads the box
     * text itself, so the filter used is whatever the box holds when the search runs.
     */
    private void txtbuscadorKeyReleased(java.awt.event.KeyEvent evt) {
        retraso.ejecutarConRetraso(() -> {
            buscar();
        }, 500);

    }

    /**
     * Saves a closing for the current date range; generarCabecera owns the whole transaction.
     */
    private void btnGenerarActionPerformed(java.awt.event.ActionEvent evt) {
        generarCabecera();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Lets the dialog run on its own: it is built and shown on the Swing event thread with no
        // parent and modal, and closing its window ends the process.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoCuotaClientes dialog = new FormListadoCuotaClientes(null, true);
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
     * Rebuilds the table and the five summary labels for the chosen range and filters. It clears
     * modelo, opens the static DB connection, runs one query built from both dates, the search
     * text and both combos, and adds one row per credit. Errors are only printed, and rows added
     * before a failure stay in the table. A start date after the end date gives an empty BETWEEN
     * range and therefore no rows.
     */
    private void buscar() {
        Date fechaDesde=txtDesdeFecha.getDate();
        Date fechaHasta=txtHastaFecha.getDate();
        // Crear un objeto SimpleDateFormat con el formato deseado
        SimpleDateFormat formatover = new SimpleDateFormat("dd/MM/yyyy ");
        String desde = formatover.format(fechaDesde);
        String hasta = formatover.format(fechaHasta);
        double suma=0;
        // Rows are removed from the last index down so each removal leaves the remaining indices
        // valid; with 3 rows it removes 2, then 1, then 0.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();

            // cuota_anterior sums, per credit, the unpaid balance (total minus amount paid) of
            // instalments due before the start date. cuota_rango sums the same balance for
            // instalments due between the two dates, grouped with client, currency, operation,
            // employee flag and responsible person. Both apply the same deleted, cancelled, paid
            // and operation-type exclusions. The outer select keeps only credits with an in-range
            // instalment and turns a missing earlier balance into 0. Example: 300 owed from before
            // and 100 due in range give atrasado 300 and cuotadelmes 100.
            String busca = "WITH cuota_anterior AS (" +
                    "SELECT " +
                    "  ventacre.venc_nro as ant_creditoid, " +
                    "   sum(vencuota.vcta_totcuota) - " +
                    "  sum(vencuota.vcta_entrega) as ant_saldo" +
                    " FROM ventacre " +
                    " inner join vencuota on ventacre.venc_nro = vencuota.vcta_nrocredito " +
                    " full outer join ventacab on ven_nro = venc_numventa " +
                    "inner join tipoperacion on coalesce(venc_nuevotipoperacion, venc_tipoperacion) = tip_codigo and tip_listadoventacre = 1" +
                    " where venc_borrado = 0 and venc_cancelado = 0 and vencuota.vcta_pagado = 0 and " +
                    "  vencuota.vcta_borrado = 0 and " +
                    "TO_DATE(vcta_fechavenci, 'DD/MM/YYYY') < TO_DATE('"+desde+"', 'DD/MM/YYYY') " +

                    "AND ventacre.venc_tipoperacion <> 5 " +
                    "AND ventacre.venc_tipoperacion <> 7 " +
                    "AND (ventacre.venc_nuevotipoperacion IS NULL OR ventacre.venc_nuevotipoperacion = 0) " +
                    "AND ventacre.venc_nomostrarenbalance = 0 " +
                    "AND ventacre.venc_seguro = 0 " +
                    "AND (ventacab.ven_tercero IS NULL OR ventacab.ven_tercero = 0) " +

                    " group by venc_nro " +
                    " )," +

                    "cuota_rango AS (" +
                    "SELECT " +
                    "  ventacre.venc_nro as ran_creditoid, " +
                    "  coalesce(ventacre.venc_nuevotipoperacion, venc_tipoperacion) ran_tipo_operacion, " +
                    "  trim(tip_descripcion) as ran_operacion," +
                    "  ventacre.venc_cliente as ran_cliente, " +
                    "  case when ventacre.venc_moneda = 1 then 'GUARANIES' else 'DOLARES' end as ran_moneda, " +
                    "  sum(vencuota.vcta_totcuota) - " +
                    "  sum(vencuota.vcta_entrega) as ran_saldo," +
                    "  case when venc_empleado = 1 then 'EMPLEADO' ELSE 'CLIENTE' end as ran_tipocli," +
                    " responsable.nombre as encargado" +
                    " FROM ventacre " +
                    " inner join vencuota on ventacre.venc_nro = vencuota.vcta_nrocredito " +
                    " full outer join ventacab on ven_nro = venc_numventa" +

                    " inner join tipoperacion on coalesce(venc_nuevotipoperacion, venc_tipoperacion) = tip_codigo and tip_listadoventacre = 1" +
                    " left join responsable on venc_responsable=responsable.codigo" +
                    " where venc_borrado = 0 and venc_cancelado = 0 and vencuota.vcta_pagado = 0 and " +
                    "  vencuota.vcta_borrado = 0 " +

                    "AND ventacre.venc_tipoperacion <> 5 " +
                    "AND ventacre.venc_tipoperacion <> 7 " +
                    "AND (ventacre.venc_nuevotipoperacion IS NULL OR ventacre.venc_nuevotipoperacion = 0) " +
                    "AND ventacre.venc_nomostrarenbalance = 0 " +
                    "AND ventacre.venc_seguro = 0 " +
                    "AND (ventacab.ven_tercero IS NULL OR ventacab.ven_tercero = 0) " +

                    "and TO_DATE(vcta_fechavenci, 'DD/MM/YYYY') BETWEEN TO_DATE('"+desde+"', 'DD/MM/YYYY') AND TO_DATE('"+hasta+"', 'DD/MM/YYYY') " +

                    " group by venc_nro, venc_cliente, venc_moneda, coalesce(ventacre.venc_nuevotipoperacion, venc_tipoperacion) , tip_descripcion, venc_empleado, " +
                    " responsable.nombre " +
                    ")" +

                    "SELECT " +
                    "ran_creditoid as nrocredito, " +
                    " ran_operacion as operacion," +
                    " ran_cliente as cedula," +
                    " trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente," +
                    " COALESCE(ant_saldo, 0) as atrasado," +
                    " ran_saldo cuotadelmes," +
                    " ran_moneda as moneda," +
                    " ran_tipocli as tipo," +
                    " encargado" +
                    " FROM cuota_rango" +
                    " LEFT JOIN clientes on cli_cedula = ran_cliente" +
                    " left join cuota_anterior on ant_creditoid = ran_creditoid" +
                    " where ran_creditoid >0 ";


            // The search text, trimmed and uppercased, is matched anywhere in the cédula or in the
            // "name surname" string. ILIKE ignores case, so typing abc becomes '%ABC%' and matches
            // Abc anywhere in either field. Blank text adds no condition.
            if (!txtbuscador.getText().trim().toUpperCase().isEmpty()) {
                // Comillas duplicadas para que el texto buscado no altere la consulta
                String filtro = txtbuscador.getText().trim().toUpperCase().replace("'", "''");
                busca += "and    (ran_cliente ILIKE '%" + filtro
                        + "%' OR  trim(cli_nombre) || ' ' || trim(cli_apelli) ILIKE'%" + filtro
                        + "%')  ";
            }
            if (cmbTipo.getSelectedIndex() > 0) {
                if (cmbTipo.getSelectedIndex() == 1) {
                    busca += " and ran_tipocli ILIKE 'CLIENTE' ";
                } else {
                    busca += " and ran_tipocli ILIKE 'EMPLEADO' ";
                }
            }

            if (cmbMoneda.getSelectedIndex() == 1) {
                busca += " and ran_moneda ILIKE 'GUARANIES' ";
            } else if (cmbMoneda.getSelectedIndex() == 2) {
                busca += " and ran_moneda ILIKE 'DOLARES' ";
            }
            // Sorting the currency text in descending order puts GUARANIES before DOLARES; credit
            // number orders the rows within each currency.
            busca+=" order by ran_moneda desc, ran_creditoid ";
            DB.executeSQLQuery(busca);
            // Prints the complete SQL to standard output, showing exactly which filters were
            // spliced in.
            System.out.println("sql "+busca);
            // The counters start from zero on each search. cantidad counts every row, guarani and
            // dolar split the rows by currency, and the two sums add only cuotadelmes, so atrasado
            // never enters the totals.
            int cantidad=0,dolar=0,guarani=0;
            double sumaGuarani=0, sumaDolar=0;
            while (DB.resultset.next()) {
                cantidad++;
                // The SQL only yields GUARANIES or DOLARES for moneda, so every row that is not in
                // guaraníes is counted as dollars. Example: guaraní rows of 100000 and 50000 plus
                // one dollar row of 200 give guarani 2, sumaGuarani 150000, dolar 1, sumaDolar 200
                // and cantidad 3.
                if (DB.resultset.getString("moneda").equals("GUARANIES")) {
                    sumaGuarani+= DB.resultset.getDouble("cuotadelmes");
                    guarani++;
                }else {
                    sumaDolar+= DB.resultset.getDouble("cuotadelmes");
                    dolar++;
                }
                // Values follow the order of the nine headers set in tabPopular. Amounts become
                // text through ut.cambDecimal, a null client name shows as an empty string, and
                // the cédula is trimmed.
                String[] datRow = { DB.resultset.getInt("nrocredito")+"", DB.resultset.getString("operacion"),
                        DB.resultset.getString("cedula").trim(), DB.resultset.getString("cliente") == null ? "" : DB.resultset.getString("cliente").trim(), ut.cambDecimal(DB.resultset.getDouble("atrasado"))+"", ut.cambDecimal(DB.resultset.getDouble("cuotadelmes"))+"",
                        DB.resultset.getString("moneda"), DB.resultset.getString("tipo"), DB.resultset.getString("encargado") };
                modelo.addRow(datRow);
            }
            // Labels are written only after the whole result set is read, so a failure partway
            // through the loop leaves the previous totals on screen.
            txtCantidadGuarani.setText(guarani+"");
            txtCantidadDolar.setText(dolar+"");
            txtCantidad.setText(cantidad+"");
            txtSumaGuarani.setText(ut.cambDecimal(sumaGuarani));
            txtSumaDolares.setText(ut.cambDecimal(sumaDolar));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnects on the success path and the exception path alike.
            DB.desconecta();
        }
    }
    /**
     * Computes the same totals as buscar for the closing header, but uses only the date range and
     * the currency choice and ignores the search text and cmbTipo. It empties modelo without
     * adding rows, so afterwards the table is blank and only the five labels hold results. On
     * failure it blanks those labels, which makes the later Integer.parseInt in
     * cargardatosCabecera throw and cancels the closing.
     */
    private void buscarcabecera() {
        Date fechaDesde=txtDesdeFecha.getDate();
        Date fechaHasta=txtHastaFecha.getDate();
        // Crear un objeto SimpleDateFormat con el formato deseado
        SimpleDateFormat formatover = new SimpleDateFormat("dd/MM/yyyy ");
        String desde = formatover.format(fechaDesde);
        String hasta = formatover.format(fechaHasta);
        double suma=0;
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();

            String busca = "WITH cuota_anterior AS (" +
                    "SELECT " +
                    "  ventacre.venc_nro as ant_creditoid, " +
                    "   sum(vencuota.vcta_totcuota) - " +
                    "  sum(vencuota.vcta_entrega) as ant_saldo" +
                    " FROM ventacre " +
                    " inner join vencuota on ventacre.venc_nro = vencuota.vcta_nrocredito " +
                    " full outer join ventacab on ven_nro = venc_numventa " +
                    "inner join tipoperacion on coalesce(venc_nuevotipoperacion, venc_tipoperacion) = tip_codigo and tip_listadoventacre = 1" +
                    " where venc_borrado = 0 and venc_cancelado = 0 and vencuota.vcta_pagado = 0 and " +
                    "  vencuota.vcta_borrado = 0 and " +
                    "TO_DATE(vcta_fechavenci, 'DD/MM/YYYY') < TO_DATE('"+desde+"', 'DD/MM/YYYY') " +

                    "AND ventacre.venc_tipoperacion <> 5 " +
                    "AND ventacre.venc_tipoperacion <> 7 " +
                    "AND (ventacre.venc_nuevotipoperacion IS NULL OR ventacre.venc_nuevotipoperacion = 0) " +
                    "AND ventacre.venc_nomostrarenbalance = 0 " +
                    "AND ventacre.venc_seguro = 0 " +
                    "AND (ventacab.ven_tercero IS NULL OR ventacab.ven_tercero = 0) " +

                    " group by venc_nro " +
                    " )," +

                    "cuota_rango AS (" +
                    "SELECT " +
                    "  ventacre.venc_nro as ran_creditoid, " +
                    "  coalesce(ventacre.venc_nuevotipoperacion, venc_tipoperacion) ran_tipo_operacion, " +
                    "  trim(tip_descripcion) as ran_operacion," +
                    "  ventacre.venc_cliente as ran_cliente, " +
                    "  case when ventacre.venc_moneda = 1 then 'GUARANIES' else 'DOLARES' end as ran_moneda, " +
                    "  sum(vencuota.vcta_totcuota) - " +
                    "  sum(vencuota.vcta_entrega) as ran_saldo," +
                    "  case when venc_empleado = 1 then 'EMPLEADO' ELSE 'CLIENTE' end as ran_tipocli," +
                    " responsable.nombre as encargado" +
                    " FROM ventacre " +
                    " inner join vencuota on ventacre.venc_nro = vencuota.vcta_nrocredito " +
                    " full outer join ventacab on ven_nro = venc_numventa" +

                    " inner join tipoperacion on coalesce(venc_nuevotipoperacion, venc_tipoperacion) = tip_codigo and tip_listadoventacre = 1" +
                    " left join responsable on venc_responsable=responsable.codigo" +
                    " where venc_borrado = 0 and venc_cancelado = 0 and vencuota.vcta_pagado = 0 and " +
                    "  vencuota.vcta_borrado = 0 " +

                    "AND ventacre.venc_tipoperacion <> 5 " +
                    "AND ventacre.venc_tipoperacion <> 7 " +
                    "AND (ventacre.venc_nuevotipoperacion IS NULL OR ventacre.venc_nuevotipoperacion = 0) " +
                    "AND ventacre.venc_nomostrarenbalance = 0 " +
                    "AND ventacre.venc_seguro = 0 " +
                    "AND (ventacab.ven_tercero IS NULL OR ventacab.ven_tercero = 0) " +

                    "and TO_DATE(vcta_fechavenci, 'DD/MM/YYYY') BETWEEN TO_DATE('"+desde+"', 'DD/MM/YYYY') AND TO_DATE('"+hasta+"', 'DD/MM/YYYY') " +

                    " group by venc_nro, venc_cliente, venc_moneda, coalesce(ventacre.venc_nuevotipoperacion, venc_tipoperacion) , tip_descripcion, venc_empleado, " +
                    " responsable.nombre " +
                    ")" +

                    "SELECT " +
                    "ran_creditoid as nrocredito, " +
                    " ran_operacion as operacion," +
                    " ran_cliente as cedula," +
                    " trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente," +
                    " COALESCE(ant_saldo, 0) as atrasado," +
                    " ran_saldo cuotadelmes," +
                    " ran_moneda as moneda," +
                    " ran_tipocli as tipo," +
                    " encargado" +
                    " FROM cuota_rango" +
                    " LEFT JOIN clientes on cli_cedula = ran_cliente" +
                    " left join cuota_anterior on ant_creditoid = ran_creditoid" +
                    " where ran_creditoid >0 ";

            // The currency mapping is the same as in buscar. Here it is the only user filter, so
            // the header totals cover both customers and employees whatever cmbTipo shows.
            if (cmbMoneda.getSelectedIndex() == 1) {
                busca += " and ran_moneda ILIKE 'GUARANIES' ";
            } else if (cmbMoneda.getSelectedIndex() == 2) {
                busca += " and ran_moneda ILIKE 'DOLARES' ";
            }
            busca+=" order by ran_moneda desc, ran_creditoid ";
            DB.executeSQLQuery(busca);
            System.out.println("sql "+busca);
            int cantidad=0,dolar=0,guarani=0;
            double sumaGuarani=0, sumaDolar=0;
            // Counts and sums exactly as buscar does, but builds no table rows; cuotadelmes is the
            // only amount added.
            while (DB.resultset.next()) {
                cantidad++;
                if (DB.resultset.getString("moneda").equals("GUARANIES")) {
                    sumaGuarani+= DB.resultset.getDouble("cuotadelmes");
                    guarani++;
                }else {
                    sumaDolar+= DB.resultset.getDouble("cuotadelmes");
                    dolar++;
                }
            }
            txtCantidadGuarani.setText(guarani+"");
            txtCantidadDolar.setText(dolar+"");
            txtCantidad.setText(cantidad+"");
            txtSumaGuarani.setText(ut.cambDecimal(sumaGuarani));
            txtSumaDolares.setText(ut.cambDecimal(sumaDolar));
        } catch (Exception e) {
            limpiar();
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    /**
     * Saves a closing for the chosen range as one database transaction on a new connection from
     * Conexion. The header, built from recomputed totals, is inserted first, then a database
     * function adds the detail rows keyed by the new header id. On any exception the connection is
     * rolled back and the error printed, with no message to the user. The connection is closed in
     * finally on both paths.
     */
    private void generarCabecera(){
        int idcabe=0;
        Connection conn = null;
        Date fechaDesde=txtDesdeFecha.getDate();
        Date fechaHasta=txtHastaFecha.getDate();
        SimpleDateFormat formatover = new SimpleDateFormat("dd/MM/yyyy ");
        String desde = formatover.format(fechaDesde);
        String hasta = formatover.format(fechaHasta);
        String encargado="sin datos";
        try {
            conn = Conexion.conectar();
            // Turning off auto-commit ties the header insert and the detail call together; without
            // it, the header would stay saved even when the details failed.
            conn.setAutoCommit(false); // Activar transacción

            // 1. Cargar la cabecera con los totales del rango
            Cabecera_cuotas_cobrarVO co = new Cabecera_cuotas_cobrarVO();
            // cargardatosCabecera queries through DB rather than conn, so the totals are read
            // before anything is written in this transaction. If it throws, nothing has been
            // inserted yet and the rollback has no work to undo.
            cargardatosCabecera(co);
            // 2. Insertar cabecera
            idcabe = DAOCabecera_cuotas_cobrar.insert(conn, co);

            // 3. Insertar detalle
            detalles(idcabe,desde,hasta,encargado, conn);
            // The commit runs only after both steps return, and the success message comes after
            // the commit, so seeing it means the data is stored.
            conn.commit(); // Confirmar transacción
            JOptionPane.showMessageDialog(null, "GENERADO CON EXITO");
        } catch (Exception e) {
            // conn is still null if Conexion.conectar itself failed, so a rollback is tried only
            // when a connection exists. A rollback failure is printed, and the original error is
            // printed after it.
            if (conn != null) {
                try {
                    conn.rollback(); // Revertir si hay error
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            e.printStackTrace();
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
        }

    }
    /**
     * Fills the header from the on-screen labels rather than from a query result. buscarcabecera
     * must run first to write the counts and sums there, the values are then parsed back, and
     * limpiar blanks the labels. Both dates are stored as the same day/month/year strings passed
     * to the detail function.
     */
    private void cargardatosCabecera(Cabecera_cuotas_cobrarVO co) throws Exception{
        Date fechaDesde=txtDesdeFecha.getDate();
        Date fechaHasta=txtHastaFecha.getDate();
        SimpleDateFormat formatover = new SimpleDateFormat("dd/MM/yyyy ");
        String desde = formatover.format(fechaDesde);
        String hasta = formatover.format(fechaHasta);
        buscarcabecera();
        co.setCcc_desde(desde);
        co.setCcc_hasta(hasta);
        // Counts are plain integers written by buscarcabecera. The sums were formatted by
        // ut.cambDecimal, so ut.cambNumero turns the label text back into a number. An empty label
        // makes parseInt throw NumberFormatException, which reaches generarCabecera and triggers
        // the rollback.
        co.setCcc_cantidad_total(Integer.parseInt(txtCantidad.getText()));
        co.setCcc_total_guarani(ut.cambNumero(txtSumaGuarani.getText().trim()));
        co.setCcc_cantidad_guarani(Integer.parseInt(txtCantidadGuarani.getText()));
        co.setCcc_total_dolar(ut.cambNumero(txtSumaDolares.getText().trim()));
        co.setCc_cantidad_dolar(Integer.parseInt(txtCantidadDolar.getText()));
        // Because the labels are blanked here, and buscarcabecera has already emptied the table,
        // the screen shows no rows or totals after a closing until the next search.
        limpiar();
    }
    /**
     * Blanks the three count labels and the two sum labels; table rows are left unchanged.
     */
    private void limpiar(){
        txtCantidad.setText("");
        txtCantidadDolar.setText("");
        txtCantidadGuarani.setText("");
        txtSumaDolares.setText("");
        txtSumaGuarani.setText("");
    }
    /**
     * Runs the detail step on the caller's connection so it joins the open transaction; this
     * method neither commits nor closes that connection. The header id and both date strings are
     * bound as parameters rather than spliced into the text.
     */
    private void detalles(int idCabecera, String desde, String hasta, String encargado, Connection conn) throws Exception {

        // The function is called through SELECT so it can run with executeQuery; beyond checking
        // that a row came back, its result is not read.
        String sql = "SELECT insertar_resultados_creditos_mas(?, ?,?)";

        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, idCabecera);
            ps.setString(2, desde);
            ps.setString(3, hasta);

            // A returned row only prints a console message; getting no row back is not treated as
            // an error.
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    System.out.println("La función se ejecutó correctamente.");
                }
            } catch (Exception ex) {
                System.err.println("Error al ejecutar la función: " + ex.getMessage());
                ex.printStackTrace();
                // Rethrowing after logging lets generarCabecera see the failure and roll back the
                // header insert as well.
                throw ex;
            }

        }
    }

    /**
     * One model shared by tabla, buscar, buscarcabecera and calculoTabla; buscar and
     * buscarcabecera clear and refill this same instance rather than replacing it.
     */
    private final TableModel modelo = new TableModel();
    /**
     * Shared helper for number formatting, number parsing and PDF export.
     */
    private final utGen ut = new utGen();
    private List<String[]> listado;

    /**
     * Holds the user id received through Login; it stays 0 until Login is called.
     */
    private int usuarios = 0;

    /**
     * Installs modelo on tabla with nine headers and no rows, then sets the generic renderer, the
     * row height and the column widths before adding the sorter. The header order must match the
     * datRow array in buscar, and index 6 (MONEDA) is the column calculoTabla reads.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = new String[9];
        col[0] = "CÓDIGO";
        col[1] = "OPERACION";
        col[2] = "CEDULA";
        col[3] = "CLIENTE";
        col[4] = "ATRASDO";
        col[5] = "COUTA DEL MES"; 
        col[6] = "MONEDA"; 
        col[7] = "TIPO";
        col[8] = "ENCARGADO";
        
        modelo.setDataVector(null, col);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(50);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(150);
        // The sorter comes last because it is built over the model just configured, with one
        // comparator for each column that exists at this point.
        aplicarSorter();
    }

    /**
     * Keeps only the user id; the login flag and the user object are not stored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;
    }

    /**
     * Maps function keys from the date fields onto buttons: F10 clicks print and F11 clicks exit.
     * Because doClick goes through the buttons, the empty-table check in the print handler still
     * applies.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F8) {
        }
    
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }

    }

    /**
     * Enables swingbits' searchable column filtering on tabla, then installs a TableRowSorter with
     * a Comparador on every column. Each sort or filter change calls calculoTabla, so the guaraní
     * count label follows the visible rows.
     */
    private void aplicarSorter() {
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        // The loop covers the nine columns present now; a column added to the model later would
        // keep the sorter's default comparator.
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {

            @Override
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();
            }
        });
        tb.setRowSorter(sorter);
    }

    private void calculoTabla() {
        // Writes the number of visible guaraní rows into the guaraní count label.
        int guarani = 0;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            // tabla.getRowCount counts only the rows left after filtering, and
            // convertRowIndexToModel maps each view row back to modelo because sorting changes the
            // order. Example: a filter leaving 3 rows, two with GUARANIES in column 6, sets the
            // label to 2; the other four labels keep their search values.
            if ("GUARANIES".equals(modelo.getValueAt(tabla.convertRowIndexToModel(i), 6))) {
                guarani++;
            }
        }
        txtCantidadGuarani.setText(String.valueOf(guarani));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static JButton btnBuscar;
    private JButton btnGenerar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JComboBox<String> cmbMoneda;
    private JComboBox<String> cmbTipo;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabelCANTIDAD1;
    private JLabel jLabelCANTIDAD2;
    private JLabel jLabelCANTIDAD4;
    private JPanel jPanel1;
    private JScrollPane jScrollPane;
    private JLabel lblListado;
    private JTable tabla;
    /**
     * These count and sum labels are also the data source for the closing header, because
     * cargardatosCabecera parses their text.
     */
    private JLabel txtCantidad;
    private JLabel txtCantidadDolar;
    private JLabel txtCantidadGuarani;
    /**
     * Start and end of the due-date range used by every query and stored with each closing.
     */
    private JDateChooser txtDesdeFecha;
    private JDateChooser txtHastaFecha;
    private JLabel txtSumaDolares;
    private JLabel txtSumaGuarani;
    private JTextField txtbuscador;
    // End of variables declaration//GEN-END:variables
}
