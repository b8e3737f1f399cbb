/*
 * Shows a modal query window for purchase orders in a date range, optionally narrowed to one
 * supplier, with per-order totals in a table and the overall total shown in five currency rows. A
 * search runs buscaPedidos, which fills the shared static table model and the total labels. The
 * detail action reads the selected row's order number, and impDoc then queries that order's lines
 * and passes them to ReportListPedido. The list action passes the table rows to runReport, which
 * fills and shows a Jasper report. Function keys reach the same actions through botonGen, and the
 * constructor must build the widgets before the other setup methods use them.
 */
package View;

import Controler.DAOPanControl;
import Controler.DAOProveedores;

import Model.PanControlVO;
import Model.ProveedoresVO;
import Model.UsuarioVO;

import Util.InterfaceProveedores;
import Util.ReportListPedido;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorProveedor;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Supplier codes chosen in the search dialog are read back in txtCodigoFocusGained rather than
 * through buscaProveedor, whose body is empty here.
 */
public class FormConsultaComPedido extends JDialog implements InterfaceProveedores{

    /**
     * Day/month/year pattern; it matches the ##/##/#### masks on the date fields and the
     * dd/MM/yyyy format the SQL in buscaPedidos parses, so the three must change together.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Static, so every instance of this dialog shares one table model; inicializar and
     * buscaPedidos empty it before use, and the report and detail actions read rows back from it.
     */
    private static TableModel tabla = new TableModel();
    /**
     * Captured once at construction, so inicializar (also used by Cancel) resets both date fields
     * to the day the dialog was opened, not the current day.
     */
    private Date date = new Date();
    /**
     * Assigned only when the supplier search dialog is opened; until then the null check in
     * txtCodigoFocusGained skips the lookup.
     */
    private DlgBuscadorProveedor buscarprov;
    /**
     * Helper used for number-to-text formatting with cambDecimal, clearing the table, trimming
     * strings and the converted totals in buscaPedidos.
     */
    private utGen ut = new utGen();
    private JButton btnBuscar;
    private JButton btnCancelar;
    private JButton btnDetalle;
    private JButton btnImprimirLista;
    private JButton btnSalir;
    private JButton btnVerprov;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda5Total;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JTable tablaGrid;
    private JTextField txtCodigo;
    private JTextField txtDescripcion;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;
    

    /**
     * Order matters: initComponents creates every widget, tablaPopular installs the shared model
     * and headers, inicializar fills the dates and clears rows, and cmbMoneda relabels the totals
     * from conf, which its field initializer has already loaded before this body runs. The dialog
     * is always modal because true is passed to super.
     */
    public FormConsultaComPedido(java.awt.Frame Principal, boolean modal) {
        super(Principal,true);
        initComponents();
        tablaPopular();
        inicializar();
        cmbMoneda();
    }

    /**
     * Builds the absolute-positioned layout: the filter row (dates, supplier code, lookup button,
     * read-only supplier name, search button) at the top, and below it a panel with the results
     * table, the five-row totals box and the action buttons.
     */
    private void initComponents() {

        btnBuscar = new JButton();
        // MaskFormatter's constructor declares the checked ParseException, so the component
        // creation up to the search button is wrapped in this try with an empty catch.
        try {
            // The ##/##/#### mask limits entry to eight digits in day/month/year slots, matching
            // formato.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new JFormattedTextField(mascara);
            txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
            jLabel2 = new JLabel();
            jLabel3 = new JLabel();
            txtCodigo = new JTextField();
            txtDescripcion = new JTextField();
            btnVerprov = new JButton();
            jLabel4 = new JLabel();
            jLabel5 = new JLabel();
            jPanel1 = new JPanel();
            jScrollPane1 = new JScrollPane();
            tablaGrid = new JTable();
            btnCancelar = new JButton();
            btnSalir = new JButton();
            jPanel3 = new JPanel();
            lbMoneda4Total = new JLabel();
            lbMoneda5Total = new JLabel();
            lbTotaleuro = new JLabel();
            lbTotalpeso = new JLabel();
            lbTotaldolar = new JLabel();
            lbMoneda2Total = new JLabel();
            lbMoneda1Total = new JLabel();
            lbTotalguarani = new JLabel();
            lbTotalreal = new JLabel();
            lbMoneda3Total = new JLabel();
            btnDetalle = new JButton();
            btnImprimirLista = new JButton();

            // Closing is routed through the window listener below to salir, so the close button,
            // Esc, F11 and Salir all end in dispose.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            setTitle("CONSULTA PEDIDOS");
            setResizable(false);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    formWindowClosing(evt);
                }
            });
            getContentPane().setLayout(new AbsoluteLayout());

            btnBuscar.setText("F2:  Buscar");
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

            getContentPane().add(btnBuscar, new AbsoluteConstraints(800, 30, 99, -1));
        }
        catch (Exception e1) {}

        
        txtFechainicial.setHorizontalAlignment(JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechainicial, new AbsoluteConstraints(52, 29, 123, -1));
        
        txtFechafinal.setHorizontalAlignment(JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechafinal, new AbsoluteConstraints(203, 29, 119, -1));

        jLabel2.setText("DESDE");
        getContentPane().add(jLabel2, new AbsoluteConstraints(53, 18, -1, 10));

        jLabel3.setText("HASTA");
        getContentPane().add(jLabel3, new AbsoluteConstraints(205, 15, -1, -1));

        txtCodigo.setHorizontalAlignment(JTextField.CENTER);
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                	txtCodigoFocusGained(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigo, new AbsoluteConstraints(350, 30, 80, -1));

        txtDescripcion.setEditable(false);
        getContentPane().add(txtDescripcion, new AbsoluteConstraints(530, 30, 260, -1));

        btnVerprov.setText("F3: ver");
        btnVerprov.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVerprovActionPerformed(evt);
            }
        });
        btnVerprov.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVerprovKeyPressed(evt);
            }
        });
        getContentPane().add(btnVerprov, new AbsoluteConstraints(435, 29, 90, -1));

        jLabel4.setText("CODIGO");
        getContentPane().add(jLabel4, new AbsoluteConstraints(370, 10, -1, -1));

        jLabel5.setText("PROVEEDOR");
        getContentPane().add(jLabel5, new AbsoluteConstraints(610, 10, -1, -1));

        jPanel1.setLayout(new AbsoluteLayout());

        // Placeholder model; tablaPopular replaces it with the shared tabla and the real headers.
        tablaGrid.setModel(new DefaultTableModel(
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
        tablaGrid.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                    tablaGridKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tablaGrid);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(0, 30, 980, 212));

        btnCancelar.setText("F8: Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelar, new AbsoluteConstraints(670, 430, 100, -1));

        btnSalir.setText("F11: Salir");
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
        jPanel1.add(btnSalir, new AbsoluteConstraints(770, 430, 140, -1));

        jPanel3.setBorder(BorderFactory.createTitledBorder("TOTALES"));
        jPanel3.setLayout(new AbsoluteLayout());

        // Each TOTAL caption sits beside a value label five pixels higher at x 250: row 1 pairs
        // with lbTotalguarani, row 2 with lbTotaldolar, row 3 with lbTotalreal, row 4 with
        // lbTotalpeso and row 5 with lbTotaleuro. cmbMoneda renames the captions, but buscaPedidos
        // always writes the same value label for each row.
        lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda4Total.setText("TOTAL PESOS ARG.:");
        jPanel3.add(lbMoneda4Total, new AbsoluteConstraints(90, 115, -1, -1));

        lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Total.setText("TOTAL EUROS:");
        jPanel3.add(lbMoneda5Total, new AbsoluteConstraints(90, 145, -1, -1));

        lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaleuro.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaleuro.setText("0");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new AbsoluteConstraints(250, 140, 230, 24));

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalpeso.setText("0");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new AbsoluteConstraints(250, 110, 230, 24));

        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaldolar.setText("0");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new AbsoluteConstraints(250, 50, 230, 24));

        lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda2Total.setText("TOTAL DOLARES:");
        jPanel3.add(lbMoneda2Total, new AbsoluteConstraints(90, 55, -1, -1));

        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Total.setText("TOTAL GUARANIES:");
        jPanel3.add(lbMoneda1Total, new AbsoluteConstraints(90, 25, -1, -1));

        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0");
        lbTotalguarani.setOpaque(true);
        jPanel3.add(lbTotalguarani, new AbsoluteConstraints(250, 20, 230, 24));

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalreal.setText("0");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new AbsoluteConstraints(250, 80, 230, 24));

        lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Total.setText("TOTAL REALES:");
        jPanel3.add(lbMoneda3Total, new AbsoluteConstraints(90, 85, -1, -1));

        jPanel1.add(jPanel3, new AbsoluteConstraints(40, 240, 590, 180));

        btnDetalle.setText("F4: Ver Detalle");
        btnDetalle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDetalleActionPerformed(evt);
            }
        });
        btnDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnDetalleKeyPressed(evt);
            }
        });
        jPanel1.add(btnDetalle, new AbsoluteConstraints(560, 430, -1, -1));

        btnImprimirLista.setText("F5 Imp. Lista");
        btnImprimirLista.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirListaActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimirLista, new AbsoluteConstraints(440, 430, 110, -1));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 60, 980, 460));

        // Centers the fixed 1012x561 window; on a 1920x1080 screen it lands at x (1920-1012)/2 =
        // 454 and y (1080-561)/2 = 259.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1012)/2, (screenSize.height-561)/2, 1012, 561);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        buscaPedidos();
    }

    /**
     * Focus is requested on txtCodigo before the modal search dialog blocks in setVisible, so that
     * when it closes the focus-gained handler can pick up the chosen code.
     */
    private void btnVerprovActionPerformed(ActionEvent evt) {
        txtCodigo.requestFocus();
        buscarprov = new DlgBuscadorProveedor(this, true, "Buscador de proveedores",2);
        buscarprov.setVisible(true);
    }

    /**
     * Runs on every focus gain but only acts when the search dialog left a positive code;
     * resetting that code to 0 keeps later focus changes from repeating the lookup. A result whose
     * codigo is 0 or less counts as not found and clears both fields.
     */
    private void txtCodigoFocusGained(FocusEvent evt) {
        if (buscarprov != null && buscarprov.getCodigo() > 0) {
            txtCodigo.setText(String.valueOf(buscarprov.getCodigo()));
            buscarprov.setCodigo(0);
            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                ProveedoresVO proveedor = DAOProveedores.buscar(Integer.parseInt(txtCodigo.getText()));
                if (proveedor.getCodigo() > 0) {
                    txtDescripcion.setText(proveedor.getDescripiocn().trim());
                }else{
                    JOptionPane.showMessageDialog(this,"Proveedor no encontrado");
                    txtCodigo.setText("");
                    txtDescripcion.setText("");
                    txtCodigo.requestFocus();
                }
            }else{
                JOptionPane.showMessageDialog(this,"Favor introducir proveedor!!");
                txtCodigo.requestFocus();
            }
        }
    }

    private void txtFechainicialKeyPressed(KeyEvent evt) {
        // The shortcut keys are still passed to botonGen whether or not Enter was pressed.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }botonGen(evt);
    }

    /**
     * Enter moves on to the supplier code, then shortcut keys are dispatched as in the start-date
     * field.
     */
    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Cancel only resets the form; the dialog stays open.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        inicializar();
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        salir();
    }

    /**
     * botonGen runs first so function keys work from this field. Enter with a number looks the
     * supplier up and moves to Buscar when it is found. Enter on an empty field clears the name
     * and also moves to Buscar, and a blank code makes buscaPedidos add no supplier filter, so all
     * suppliers are searched.
     */
    private void txtCodigoKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode()==KeyEvent.VK_F3) {
            btnVerprov.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                ProveedoresVO proveedor = DAOProveedores.buscar(Integer.parseInt(txtCodigo.getText()));
                if (proveedor.getCodigo() > 0) {
                    txtDescripcion.setText(proveedor.getDescripiocn().trim());
                    btnBuscar.requestFocus();
                }else{
                    JOptionPane.showMessageDialog(this,"Proveedor no encontrado");
                    txtCodigo.setText("");
                    txtDescripcion.setText("");
                }
            }else{
                btnBuscar.requestFocus();
                txtDescripcion.setText("");
            }
        }
    }

    private void btnVerprovKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter clicks the button; F2 also clicks it through botonGen.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void formWindowClosing(WindowEvent evt) {
        salir();
    }

    /**
     * With the table focused, F4 opens the selected order through botonGen.
     */
    private void tablaGridKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnDetalleKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
            btnDetalle.doClick();
        }
    }

    /**
     * With no selected row getSelectedRow returns -1, getValueAt throws, and the catch asks the
     * user to pick an order. The cast to String holds because buscaPedidos adds every row as a
     * String array.
     */
    private void btnDetalleActionPerformed(ActionEvent evt) {
        if (tabla.getRowCount()>0) {
            try {
                int i = tablaGrid.getSelectedRow();
                int codigo = Integer.parseInt((String) tablaGrid.getValueAt(i, 0));
                impDoc(codigo);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null,"Favor seleccione pedido a visualizar ");
                e.printStackTrace();
                tablaGrid.requestFocus();
            }
        }
    }

    private void btnImprimirListaActionPerformed(ActionEvent evt) {
        if (tabla.getRowCount()>0) {
            String prov = "TODOS";
            if (txtDescripcion.getText().length()>0) {
                prov = txtDescripcion.getText();
            }
            runReport(lbTotalguarani.getText(),prov,txtFechainicial.getText(),txtFechafinal.getText());
        }
    }

    /**
     * Standalone launcher: installs an empty UsuarioVO in Conexion so that impDoc's call to
     * getUsua gets a user object, and exits the JVM when the window closes, in addition to the
     * dialog's own dispose.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConsultaComPedido dialog = new FormConsultaComPedido(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                Conexion.setUsua(new UsuarioVO());
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Initialized with the other field initializers before the constructor body runs, so cmbMoneda
     * can read it; each new dialog loads it again from DAOPanControl.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Columns 0 to 3 hold order number, date, supplier name and formatted total;
     * btnDetalleActionPerformed, impDoc and runReport read rows by these indices.
     */
    private void tablaPopular() {
        tablaGrid.setModel(tabla);
        String[] encabezado = new String[4];
        encabezado[0] = "NRO.";
        encabezado[1] = "FECHA DE EMISION";
        encabezado[2] = "PROVEEDOR";
        encabezado[3] = "TOTAL";
        tabla.setDataVector(null, encabezado);
        tablaGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(1).setPreferredWidth(150);
        tablaGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(3).setPreferredWidth(200);
    }

    /**
     * Resets the form to a search over a single day: both dates come from the field date, the
     * supplier is empty, no rows remain and every total shows the text 0,00.
     */
    private void inicializar() {
        txtFechainicial.setValue(formato.format(date));
        txtFechafinal.setValue(formato.format(date));
        txtCodigo.setText(null);
        txtDescripcion.setText(null);
        // i no avanza: se elimina siempre la primera fila hasta vaciar la tabla
        for (int i = 0; i < tabla.getRowCount(); i--, i++) {
            tabla.removeRow(i);
        }
        txtFechainicial.requestFocus();
        lbTotalguarani.setText("0,00");
        lbTotaldolar.setText("0,00");
        lbTotalreal.setText("0,00");
        lbTotalpeso.setText("0,00");
        lbTotaleuro.setText("0,00");
    }

    /**
     * Queries order headers with a left join to suppliers, so orders whose supplier is missing
     * still appear, with a null name. The total column is a correlated sum of quantity times cost
     * over the order's detail lines; an order with no lines gives SQL NULL, which getDouble reads
     * as 0. Stored dates and both field texts are parsed by to_timestamp with the same dd/MM/yyyy
     * pattern, and BETWEEN includes both ends.
     */
    private void buscaPedidos() {
        double total = 0;
        try {
        Connection conn = Conexion.conectar();
        String sql = "select cpc_codigo, cpc_fecha, cpc_proveedor, cpc_usuario, prov_descr, (select sum(cp_cantidad * cp_costo) from pedidoscompradet where cp_orden = cpc_codigo) as total ";
        sql = sql + "from pedidoscompracab left join proveedores on prov_cod = cpc_proveedor where to_timestamp(cpc_fecha, 'dd/MM/yyyy') between ";
        sql = sql + "to_timestamp(?, 'dd/MM/yyyy') and to_timestamp(?, 'dd/MM/yyyy')";
        // A blank code searches all suppliers; otherwise a third placeholder is appended and bound
        // below, so the parameter count matches the SQL in both cases.
        boolean filtraProv = !txtCodigo.getText().trim().equals("");
        if (filtraProv) {
            sql = sql + " and cpc_proveedor = ?";
        }
        PreparedStatement ps = conn.prepareStatement(sql);
        ps.setString(1, txtFechainicial.getText());
        ps.setString(2, txtFechafinal.getText());
        if (filtraProv) {
            ps.setInt(3, Integer.parseInt(txtCodigo.getText().trim()));
        }

        ResultSet rs = ps.executeQuery();
                
        // Rows from any earlier search are removed before the new rows are added.
        ut.limpiarTabla(tabla);
        while (rs.next()) {
                // Example: orders totalling 1500 and 2500 add two rows and leave total at 4000,
                // which goes to the first total label.
                double tot = rs.getDouble("total");
                String[] dat = new String[4];
                dat[0] = rs.getString("cpc_codigo");
                dat[1] = rs.getString("cpc_fecha");
                dat[2] = rs.getString("prov_descr");
                dat[3] = ut.cambDecimal(tot);
                tabla.addRow(dat);
                total +=tot;
        }
        if (conn!=null) {
            conn.close();
        }
        if (rs != null) {
            rs.close();
        }
        if (ps != null) {
            ps.close();
        }

         // The first value label gets the plain sum; the other four get ut.aCambioCompra of that
         // sum with indices 1 to 4, in the same top-to-bottom order as the labels. On any
         // exception the message below is shown and the labels keep their previous text.
         lbTotalguarani.setText(ut.cambDecimal(total));
         lbTotaldolar.setText(ut.cambDecimal(ut.aCambioCompra(total, 1)));
         lbTotalreal.setText(ut.cambDecimal(ut.aCambioCompra(total,2)));
         lbTotalpeso.setText(ut.cambDecimal(ut.aCambioCompra(total,3)));
         lbTotaleuro.setText(ut.cambDecimal(ut.aCambioCompra(total,4)));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al buscar pedidos de compra");
            e.printStackTrace();
        }
    }

    /**
     * Shared shortcut map called from the key handlers of the date and code fields, the table and
     * most buttons: F2 search, F4 detail, F5 list report, F8 reset, F11 or Esc close. Going
     * through doClick runs the same action listeners as a mouse click.
     */
    private void botonGen(KeyEvent e){
    if (e.getKeyCode()==KeyEvent.VK_F4) {
            btnDetalle.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_F11) {
            salir();
        }
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE) {
            salir();
        }
        if (e.getKeyCode()==KeyEvent.VK_F2) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_F5) {
            btnImprimirLista.doClick();
        }
    }

    /**
     * Only disposes the dialog; the JVM keeps running unless main's own listener calls
     * System.exit.
     */
    private void salir(){
        dispose();
    }

    public void buscaProveedor(int codigo) {

    }

    /**
     * Puts the configured base currency (conf.getPc_moneda, 0 to 4) in the first caption and moves
     * GUARANI into the slot that currency otherwise occupies. Example: code 2 gives REAL, DOLAR,
     * GUARANI, PESO, EURO. Any other code leaves all five captions as TOTAL followed by a space.
     */
    private void cmbMoneda(){
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (conf.getPc_moneda()==0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            lbMoneda1Total.setText("TOTAL "+moneda1);
            lbMoneda2Total.setText("TOTAL "+moneda2);
            lbMoneda3Total.setText("TOTAL "+moneda3);
            lbMoneda4Total.setText("TOTAL "+moneda4);
            lbMoneda5Total.setText("TOTAL "+moneda5);

        } catch (Exception e) {
            
            JOptionPane.showMessageDialog(this,"Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    /**
     * Collects one eight-field row per detail line of order numero: product code, description,
     * stock cost, last purchase quantity, summed stock not marked deleted, ordered quantity,
     * location and supplier. Null numeric columns come back from getDouble as 0.
     */
    private void impDoc(int numero) {
    List<String[]> impresion = new ArrayList<String[]>(); 
        try {
        Connection conn = Conexion.conectar();
        String sql = " select cp_cantidad,pro_codigo,pro_codori,pro_detalle,pro_minimo, ";
        // ultcompra takes the quantity of the newest cash purchase (compra_con) when its highest
        // number is greater than that of the newest credit purchase (compra_cre). Otherwise it
        // takes the newest credit quantity, and falls back to the cash one when that is NULL.
        // Example: cash max 10 and credit max 7 give the quantity of cash purchase 10; with no
        // cash rows the comparison is NULL, so the credit branch is used.
        sql = sql + " pro_coststo, ub_descri, prov_descr, (CASE WHEN (select max(com_nro) from compra_con where com_codpro = pro_codori)>";
        sql = sql + "(select max(com_nro) from compra_cre where com_codpro = pro_codori)";
        sql = sql + "then (select com_cant from compra_con where com_codpro = pro_codori and ";
        sql = sql + "com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori)) else CASE WHEN (select com_cant from compra_cre where ";
        sql = sql + "com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) IS NULL THEN (select com_cant from compra_con where com_codpro = pro_codori and com_nro=(select max(com_nro) from compra_con where com_codpro = pro_codori)) ";
        sql = sql + "ELSE (select com_cant from compra_cre where com_codpro = pro_codori and ";
        sql = sql + "com_nro=(select max(com_nro) from compra_cre where com_codpro = pro_codori)) END end) as ultcompra,(select sum(sto_cantidad) from depstock where sto_codprod=pro_codori and sto_borrado=0) as cantidad ";
        // Stock is read only through the cantidad subquery, so each detail line appears once.
        sql = sql + " from pedidoscompradet left join productos on pro_codori = cp_codprod ";
        sql = sql + "left join ubicacion on pro_ubicacion=ub_cod left join proveedores on pro_codprov=prov_cod ";
        sql = sql + " where cp_orden="+numero+"";
        PreparedStatement ps = conn.prepareStatement(sql);
        
         ResultSet rs = ps.executeQuery();
        while (rs.next()) {
                String dat[] = new String[8];
                dat[0] = ut.trim(rs.getString("pro_codori"));
                dat[1] = ut.trim(rs.getString("pro_detalle"));
                dat[2] = ut.cambDecimal(rs.getDouble("pro_coststo"));
                dat[3] = ut.cambDecimal(rs.getDouble("ultcompra"));
                dat[4] = ut.cambDecimal(rs.getDouble("cantidad"));
                dat[5] = ut.cambDecimal(rs.getDouble("cp_cantidad"));
                dat[6] = ut.trim(rs.getString("ub_descri"));
                dat[7] = ut.trim(rs.getString("prov_descr"));
                impresion.add(dat);
        }

        if (conn!=null) {
            conn.close();
        }
        if (rs != null) {
            rs.close();
        }
        if (ps != null) {
            ps.close();
        }
        txtDescripcion.setText("");
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null,"Error al agregar prducto a la lista .!");
            e.printStackTrace();
        }
        // The report still runs when the query failed, then with the rows gathered before the
        // error. Reading the selected row's total and supplier is wrapped so that a missing
        // selection leaves the 0,00 and empty defaults.
        ReportListPedido r = new ReportListPedido();
        String prov = "";
        String totalPedido = "0,00";
        try {
            totalPedido = tablaGrid.getValueAt(tablaGrid.getSelectedRow(), 3).toString();
            prov = tablaGrid.getValueAt(tablaGrid.getSelectedRow(), 2).toString();
        } catch (Exception e) {
        }
        UsuarioVO us = Conexion.getUsua();
        // The selected order's total text is converted back to a number with cambNumero, so it
        // must keep the format produced by cambDecimal.
        r.runReport(prov,ut.trim(us.getNombapelli()),impresion,String.valueOf(numero),ut.cambNumero(totalPedido));
    }

    /**
     * Fills the compiled report from the classpath with the table rows and the desde, hasta and
     * total parameters, and shows it in a maximized viewer. Failures other than the two handled
     * below are only printed to the console.
     */
    public void runReport(String total, String proveedor,String fec1, String fec2) {
        List<String[]> listaimp = new ArrayList<String[]>();

        // Copies rows from last to first, so table rows A, B, C reach the report as C, B, A.
        for (int i = tabla.getRowCount()-1; i >=0; i--) {
            String[] dat = new String[4];
            dat[0] = tabla.getValueAt(i, 0).toString();
            dat[1] = tabla.getValueAt(i, 1).toString();
            dat[2] = tabla.getValueAt(i, 2).toString();
            dat[3] = tabla.getValueAt(i, 3).toString();
            listaimp.add(dat);
        }
    
        try {
            URL master;
            // Resolved against the classpath; a null URL means the compiled report file was not
            // found there.
            master = this.getClass().getResource("/reportes/repprfifolista.jasper");
            System.out.println("master " + master);
            //Se comprueba que exista el informe maestro.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                // A missing report file shows an error and stops this report only. The same
                // applies to a load failure below.
                JOptionPane.showMessageDialog(this,"No se encuentra el archivo del reporte");
                return;
            }
            //Se carga el informe maestro.
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(this,"Error cargando el reporte");
                return;
            }

            //Informacion util para mostrar en el reporte
            Map parametro = new HashMap();
            parametro.put("desde", fec1);
            parametro.put("hasta", fec2);
            parametro.put("total", total);
            // Jasper calls next before each record: inddet starts at -1, so the first call moves
            // to index 0, and next returns false once the index reaches listaimp.size(). Fields
            // named 0 to 3 map to the matching array slot; any other field name yields null.
            JRDataSource data = new JRDataSource() {
                int inddet= -1; // indice para el detalle

                double totingreso = 0.00;
                public boolean next() throws JRException {
                    return ++inddet < listaimp.size();
                }
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("0".equals(jrf.getName())) {
                        value = listaimp.get(inddet)[0];
                    }
                    if ("1".equals(jrf.getName())) {
                        value = listaimp.get(inddet)[1];
                    }
                    if ("2".equals(jrf.getName())) {
                        value = listaimp.get(inddet)[2];
                    }
                    if ("3".equals(jrf.getName())) {
                        value = listaimp.get(inddet)[3];
                    }
                    return value;
                }
            };

            //Se crea el informe con el JasperFillManager.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            //Se muestra el informe con el visualizador de JasperReports.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("LISTA PEDIDOS - ACMESOFT COPYRIGHT");
            // APPLICATION_EXCLUDE keeps the viewer usable while this modal dialog is still open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            // The false passed above means closing the viewer does not exit the application.
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
}
