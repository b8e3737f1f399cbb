/*
 * Shows a modal Swing dialog listing credit records from creditos_aprobar with cra_estado = 1 and
 * cra_borrado = 0, joined to their clients, with the row count beside the table. The constructor
 * builds the widgets, installs the nine-column model and gives both date fields the same starting
 * value. Opening the window runs the first search. Later searches come from the search button, F3,
 * or any key released in the client field. Each search goes through busGasto, which clears the
 * table, builds the SQL from the filters, and refills the table and the count label.
 * Double-clicking a row passes that row's image path to DownloadFile.
 */
package formularios.PreaprobacionCambioCredito;

import Controler.DAOPanControl;

import FTP.DownloadFile;

import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

public class FormListadoAprobados extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Because this field is static, it holds the search button of whichever dialog instance was
     * built most recently.
     */
    public static JButton btnBuscar;
    private JButton btnSalir;
    private JComboBox cmbMoneda;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JScrollPane jScrollPane1;
    private JLabel lbTotaprobar;
    private JTable tabla;
    private JTextField txtCliente;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;

    /**
     * Field initializers such as ut and modelo1 run after super and before initComponents. That is
     * why ut can already be used to seed the date fields here.
     */
    public FormListadoAprobados(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        // The date fields get their values after initComponents has created them. Both start
        // equal, so the first search covers a range whose two ends are the same date.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        // Keeps the column order fixed. busGasto writes each value by position, and column 8 must
        // stay the image path that tablaMouseClicked reads.
        tabla.getTableHeader().setReorderingAllowed(false);

    }

    @SuppressWarnings("unchecked")
    //FORMULARIO DE LISTADO DE CREDITOS APROBADOS 
    private void initComponents() {

        jLabel1 = new JLabel();
        lbTotaprobar = new JLabel();
        btnSalir = new JButton();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        try {
            // The mask accepts digits only, in the dd/MM/yyyy shape. busGasto passes the field
            // text unchanged to to_timestamp with that same format.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new JFormattedTextField(mascara);
            txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
            btnBuscar = new JButton();
            cmbMoneda = new JComboBox<>();
            txtCliente = new JTextField();
            jLabel5 = new JLabel();
            jLabel3 = new JLabel();
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // Opening the window runs the first search. It is hooked here and not in the
            // constructor, so the query runs after the dialog is shown.
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });

            jLabel1.setFont(new java.awt.Font("Roboto", 1, 11));
            jLabel1.setText("TOTAL DE CLIENTES:");

            lbTotaprobar.setBackground(new java.awt.Color(0, 255, 204));
            lbTotaprobar.setFont(new java.awt.Font("Roboto", 0, 11));
            lbTotaprobar.setHorizontalAlignment(SwingConstants.CENTER);
            lbTotaprobar.setOpaque(true);

            btnSalir.setFont(new java.awt.Font("Roboto", 0, 11));
            btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/os_salir.png")));
            btnSalir.setText("F11 SALIR");
            btnSalir.setCursor(new Cursor(Cursor.HAND_CURSOR));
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

            jLabel2.setFont(new java.awt.Font("Arial", 1, 12));
            jLabel2.setForeground(new java.awt.Color(0, 0, 153));
            jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel2.setText("LISTADOS DE CREDITO APROBADOS (MODIFICACIÓN)");

            tabla.setFont(new java.awt.Font("Roboto", 0, 12));
            // This four-column placeholder model lasts only until the constructor calls
            // tabPopular, which replaces it with modelo1.
            tabla.setModel(new javax.swing.table.DefaultTableModel(
                    new Object[][]{{null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
            },
                    new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                    }
            ));
            tabla.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    tablaMouseClicked(evt);
                }
            });
            tabla.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    tablaKeyPressed(evt);
                }
            });

            jScrollPane1.setViewportView(tabla);

        } catch (Exception ex) {
        }

        txtFechainicial.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechainicial.setFont(new java.awt.Font("Roboto", 0, 11));
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        txtFechafinal.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechafinal.setFont(new java.awt.Font("Roboto", 0, 11));
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11));
        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.setCursor(new Cursor(Cursor.HAND_CURSOR));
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

        cmbMoneda.setFont(new java.awt.Font("Roboto", 0, 10));
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "GUARANIES", "DOLARES"}));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        txtCliente.setFont(new java.awt.Font("Roboto", 0, 11));
        // This listener reacts to key release and does not call botonGen. Every keystroke in the
        // client field re-runs the query, but F3, F11 and Escape are not handled here.
        txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtClienteKeyReleased(evt);
            }
        });

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 11));
        // The column headings are lined up over the input fields with runs of spaces. If the field
        // widths or gaps in the horizontal group change, these spaces must be adjusted by hand.
        jLabel5.setText("DESDE                        HASTA                    MONEDA                       CLIENTE");

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 11));
        jLabel3.setForeground(new java.awt.Color(255, 0, 0));
        jLabel3.setText("*DOBLE CLICK PARA VER IMAGEN.");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Every component has a fixed width and a fixed gap from a 20-pixel left margin. For
        // example, the filter row adds up to 20+90+10+90+10+100+10+350+10+180 = 870 pixels, which
        // fits within the 904-pixel dialog set below.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 850, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 640, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(txtFechainicial, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(txtFechafinal, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(cmbMoneda, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(txtCliente, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 850, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE)
                                .addGap(260, 260, 260)
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(lbTotaprobar, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                                .addGap(720, 720, 720)
                                .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(txtFechainicial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtFechafinal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cmbMoneda, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtCliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btnBuscar))
                                .addGap(17, 17, 17)
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel3)
                                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lbTotaprobar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                .addGap(20, 20, 20)
                                .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
        );

        // The dialog size is fixed, so the fixed-pixel layout above has to fit inside 904 by 502.
        setSize(new Dimension(904, 502));
        setLocationRelativeTo(null);
    }

    /**
     * Each Enter handler moves focus one step along the chain from start date, to end date, to
     * currency, to search button. botonGen runs afterwards, so the F-key shortcuts also work while
     * any of these fields has focus.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        busGasto();
    }

    /**
     * Enter on the focused search button triggers it the same way a mouse click would, which calls
     * btnBuscarActionPerformed.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    private void tablaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void formWindowOpened(WindowEvent evt) {
        cmbMoneda.setSelectedIndex(0);
        busGasto();
    }

    private void txtClienteKeyReleased(KeyEvent evt) {
        busGasto();
    }

    /**
     * The image path is read only on a double click, and only when a row is selected. A path with
     * zero length is skipped, so no download is attempted for it.
     */
    private void tablaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            int i = tabla.getSelectedRow();
            if (i >= 0) {
                // column 8 holds the stored image path
                String archivo = tabla.getValueAt(i, 8).toString();
                if (archivo.length() > 0) {
                    DownloadFile.descargar(archivo);
                }
            }
        }
    }

    /**
     * Standalone entry point. It builds the dialog on the event thread with a throwaway parent
     * frame, and exits the JVM when the window is closed.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoAprobados dialog = new FormListadoAprobados(new javax.swing.JFrame(), true);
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
     * This model replaces the placeholder model in tabPopular. busGasto clears and refills it on
     * every search.
     */
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    private double totaprobar;
    /**
     * Set only through Login. It holds the user number passed in by the caller.
     */
    private int usuario = 0;
    /**
     * Counts the rows added during the current search. Its final value is what lbTotaprobar shows.
     */
    private int cant = 0;
    /**
     * Loaded once, when the dialog instance is built, through DAOPanControl.busca.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Recreated on every search. It receives the same row arrays that go into modelo1, in the same
     * order.
     */
    private java.util.List<String[]> lis;

    /**
     * Sets the nine headers in the same order as the array built per row in busGasto. Index 8,
     * IMAGEN, is the column read on a double click.
     */
    private void tabPopular() {
        tabla.setModel(modelo1);
        String[] col = {"CODIGO", "NRO DE CREDITO", "CEDULA", "CLIENTE", "FECHA", "DEUDA", "MONEDA", "CANT. CUOTA", "IMAGEN"};
        modelo1.setDataVector(null, col);
        // A preferred width of zero makes the CODIGO column as narrow as the table allows.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(160);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(110);
    }

    /**
     * Runs the whole search. It resets the counters, empties the table, connects, builds one SQL
     * string from the currency, client and date filters, adds one row per result, and finally
     * shows the count.
     */
    private void busGasto() {

        totaprobar = 0;
        cant = 0;
        lis = new ArrayList<>();
        // Rows are removed from the last to the first, so removing a row never shifts the index of
        // a row that is still waiting to be removed.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        DB.conecta();
        try {
            // The || concatenation, ilike and to_timestamp show that PostgreSQL SQL is used. The
            // SELECT aliases are the column labels read back in the loop below.
            String sql = "SELECT cra_codigo as cod, "
                    + " cra_credito as nrocredito, "
                    + " creditos_aprobar.cra_cliente as cedula, "
                    + "  clientes.cli_nombre || ' ' ||  "
                    + "  clientes.cli_apelli as cliente, "
                    + "  creditos_aprobar.cra_fecha as fecha, "
                    + "  creditos_aprobar.cra_total as deuda, "
                    + "  case when cra_moneda = 1 then 'GUARANIES'"
                    + "       when cra_moneda = 2 then 'DOLARES' "
                    + " when cra_moneda <> 1 and cra_moneda <> 2 then 'VERIFICAR MONEDA' END as moneda ,"
                    + "  creditos_aprobar.cra_cantidadcuota AS cantidadcuota,cra_ruta_imagen "
                    + " FROM creditos_aprobar, clientes "
                    + "WHERE  "
                    + "  creditos_aprobar.cra_cliente = clientes.cli_cedula and cra_estado = 1 and cra_borrado = 0 ";
            if (cmbMoneda.getSelectedIndex() > 0) {
                sql += " and cra_moneda = " + cmbMoneda.getSelectedIndex();
            }
            // Surrounding blanks are trimmed, so a field holding only spaces adds no client
            // filter.
            if (txtCliente.getText().trim().length() > 0) {
                // Doubling each single quote keeps a name such as an apostrophe surname inside the
                // SQL string literal. The filter matches as a substring of either the first name
                // or the last name, ignoring case.
                String filtro = txtCliente.getText().trim().replace("'", "''");
                sql += " and ( cli_nombre ilike '%" + filtro + "%' or cli_apelli ilike '%" + filtro + "%') ";
            }
            // cra_fecha is converted with the same dd/MM/yyyy pattern as the masked fields.
            // BETWEEN includes both ends, so records dated on the start or end day are listed.
            sql = sql.concat(" and to_timestamp(cra_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText() + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText() + "','dd/MM/yyyy')");
            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {
                // The integer codes become strings through string concatenation. The debt is
                // formatted by ut.cambDecimal before it is stored. The array order must match the
                // headers set in tabPopular.
                String[] dat = {DB.resultset.getInt("cod") + "",
                        DB.resultset.getInt("nrocredito") + "",
                        DB.resultset.getString("cedula"),
                        DB.resultset.getString("cliente"),
                        DB.resultset.getString("fecha"),
                        ut.cambDecimal(DB.resultset.getDouble("deuda")),
                        DB.resultset.getString("moneda"),
                        DB.resultset.getString("cantidadcuota"),
                        DB.resultset.getString("cra_ruta_imagen")};
                modelo1.addRow(dat);
                lis.add(dat);
                cant++;
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block disconnects even when the query or row reading throws. The
            // exception is only printed.
            DB.desconecta();
        }
        // Set after the try block, so the label shows the rows counted so far even if reading
        // failed partway through.
        lbTotaprobar.setText(cant + "");
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }

    /**
     * Shared shortcut handler that every key-pressed listener calls. F11 and Escape both trigger
     * the exit button, and F3 triggers the search button.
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
