/*
 * Shows a searchable grid of products with their prices and stock, and lets the user reload, edit,
 * void and print them. carLisprod is the one loader. It remembers the selected code, clears the
 * model, and builds a SQL query from the search text, the stock radio buttons and the deleted
 * checkbox. It then fills both the table model and the lista copy, totals purchase value into
 * txtCompra, and reselects the remembered product. Callers construct the dialog, call Login, then
 * make it visible: windowOpened does the first load and applies the user's button visibility.
 * Print actions read lista or the selected rows, and voiding marks a product deleted and drops its
 * row.
 */
package formularios.Mrperez;

import Controler.DAOPanControl;

import Model.Detalle_Cierre_Pintura;
import Model.PanControlVO;
import Model.Productos_mrperezVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceProductos;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RepCodbarra;
import Util.ReportListstock;
import Util.Retraso;
import Util.TableModel;
import Util.utGen;
import Util.utLib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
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
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Modal dialog that serves both product and security callbacks. buscaProductos and locProducto
 * have empty bodies here, while Login records the current user.
 */
public class FormStockListaProMrPerez extends JDialog implements InterfaceProductos, InterfaceSeguridad {

    /**
     * Depot id taken from the constructor or setDeposito.
     */
    private int deposito = 0;
    /**
     * Current user id, 0 until Login runs. It decides showButtons visibility and is written into
     * the void UPDATE as the modifying user.
     */
    private int usuario;
    private UsuarioVO usua;
    /**
     * Fixed model indices into colun: 0 is CODIGO and 1 is DETALLE. The barcode print, carLisprod
     * and seleccionarProductoEnTabla all read the product code from column 0, so reordering colun
     * requires changing these.
     */
    private int columnaBarra = 0;
    private int columnaDescripcion = 1;
    /**
     * One delayer shared by the key-released and Enter handlers of the search field.
     */
    private Retraso retraso = new Retraso();

    private ButtonGroup bgEstado;
    private ButtonGroup bgSock;
    private JButton btnAnular;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JButton btnimprimirlist;
    private JCheckBox checkBorrados;
    private JCheckBox chkCategoria;
    private JCheckBox chkLaboratorio;
    private JCheckBox chkProveedor;
    private JCheckBox chkUbicacion;
    private JComboBox cmbCategoria;
    private JComboBox cmbLaboratorio;
    private JComboBox cmbMarca;
    private JComboBox cmbProveedor;
    private JComboBox cmbUbicacion;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanelOculto;
    private JScrollPane jScrollPane1;
    private JRadioButton rbConStock;
    private JRadioButton rbEstambos;
    private JRadioButton rbEstnormal;
    private JRadioButton rbEstoferta;
    private JRadioButton rbStominimo;
    private JRadioButton rbStosin;
    private JRadioButton rbStotodos;
    private JTable tabla;
    private JTextField txtBuscar;
    private JTextField txtCompra;

    /**
     * initComponents must run first, because tabPopular binds the model to tabla, which it
     * creates. showButtons sees usuario 0 at this point, so the deleted checkbox and ANULAR stay
     * hidden until formWindowOpened runs it again after Login.
     */
    public FormStockListaProMrPerez(JDialog dialog, boolean modal, int deposito) {
        super(dialog, modal);

        initComponents();
        this.deposito = deposito;
        tabPopular();
        showButtons();
    }

    /**
     * Builds the widgets and wires each listener to a named handler. Only jPanel1 (search row and
     * grid) and jPanel3 (totals and buttons) are placed in the content pane's layout; the combo
     * boxes, state radios and category/location/laboratory/provider checkboxes are added to
     * jPanelOculto instead.
     */
    private void initComponents() {

        bgSock = new ButtonGroup();
        bgEstado = new ButtonGroup();
        jPanelOculto = new JPanel();
        cmbProveedor = new JComboBox<>();
        cmbLaboratorio = new JComboBox<>();
        cmbCategoria = new JComboBox<>();
        jPanel4 = new JPanel();
        rbEstnormal = new JRadioButton();
        rbEstoferta = new JRadioButton();
        rbEstambos = new JRadioButton();
        chkCategoria = new JCheckBox();
        cmbUbicacion = new JComboBox<>();
        chkUbicacion = new JCheckBox();
        cmbMarca = new JComboBox<>();
        jLabel4 = new JLabel();
        chkLaboratorio = new JCheckBox();
        chkProveedor = new JCheckBox();
        jLabel3 = new JLabel();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        txtBuscar = new JTextFieldHint(new JTextField(), "Buscar!!");
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        jButton1 = new JButton();
        jLabel5 = new JLabel();
        checkBorrados = new JCheckBox();
        rbStotodos = new JRadioButton();
        rbStosin = new JRadioButton();
        rbStominimo = new JRadioButton();
        rbConStock = new JRadioButton();
        jPanel3 = new JPanel();
        btnSalir = new JButton();
        btnImprimir = new JButton();
        txtCompra = new JTextField();
        jLabel2 = new JLabel();
        jButton2 = new JButton();
        btnAnular = new JButton();
        btnimprimirlist = new JButton();

        cmbProveedor.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbProveedorActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbProveedor);

        cmbLaboratorio.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbLaboratorioActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbLaboratorio);

        cmbCategoria.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbCategoriaActionPerformed(evt);
            }
        });
        cmbCategoria.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbCategoriaKeyPressed(evt);
            }
        });
        jPanelOculto.add(cmbCategoria);

        jPanel4.setLayout(new AbsoluteLayout());

        bgEstado.add(rbEstnormal);
        rbEstnormal.setText("NORMAL");
        rbEstnormal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbEstnormalActionPerformed(evt);
            }
        });
        rbEstnormal.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbEstnormalKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstnormal, new AbsoluteConstraints(10, 30, -1, -1));

        bgEstado.add(rbEstoferta);
        rbEstoferta.setText("OFERTA");
        rbEstoferta.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbEstofertaActionPerformed(evt);
            }
        });
        rbEstoferta.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbEstofertaKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstoferta, new AbsoluteConstraints(10, 50, -1, -1));

        bgEstado.add(rbEstambos);
        // AMBOS is the default of the bgEstado group, which makes the three state radios mutually
        // exclusive.
        rbEstambos.setSelected(true);
        rbEstambos.setText("AMBOS");
        rbEstambos.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbEstambosActionPerformed(evt);
            }
        });
        rbEstambos.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbEstambosKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstambos, new AbsoluteConstraints(20, 10, -1, -1));

        jPanelOculto.add(jPanel4);

        chkCategoria.setText("CATEGORIA");
        chkCategoria.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkCategoriaActionPerformed(evt);
            }
        });
        chkCategoria.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                chkCategoriaKeyPressed(evt);
            }
        });
        jPanelOculto.add(chkCategoria);

        cmbUbicacion.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbUbicacionActionPerformed(evt);
            }
        });
        cmbUbicacion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbUbicacionKeyPressed(evt);
            }
        });
        jPanelOculto.add(cmbUbicacion);

        chkUbicacion.setText("UBICACION");
        chkUbicacion.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkUbicacionActionPerformed(evt);
            }
        });
        chkUbicacion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                chkUbicacionKeyPressed(evt);
            }
        });
        jPanelOculto.add(chkUbicacion);

        cmbMarca.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbMarcaActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbMarca);

        jLabel4.setText("X MARCAS");
        jPanelOculto.add(jLabel4);

        chkLaboratorio.setText("LABORATORIO");
        chkLaboratorio.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkLaboratorioActionPerformed(evt);
            }
        });
        jPanelOculto.add(chkLaboratorio);

        chkProveedor.setText("PROVEEDOR");
        chkProveedor.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkProveedorActionPerformed(evt);
            }
        });
        jPanelOculto.add(chkProveedor);

        jLabel3.setText("SUCURSAL");

        // Closing only disposes this dialog; main adds its own listener that exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Dialog-level key presses go to botonGen, so F11 or Escape close the window whatever
        // component holds focus.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jPanel1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new AbsoluteLayout());

        jLabel1.setText("ESCRIBA AQUI EL NOMBRE o EL CODIGO DE BARRA  DEL PRODUCTO A BUSCAR");
        jPanel1.add(jLabel1, new AbsoluteConstraints(10, 10, 490, -1));

        txtBuscar.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        txtBuscar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                txtBuscarActionPerformed(evt);
            }
        });
        txtBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscar, new AbsoluteConstraints(50, 28, 380, 25));

        // Column dragging is disabled because getValueAt is called with view column indices (0, 1,
        // 6, 7) by the handlers and by Render. A reordered view would make them read the wrong
        // column.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        // The grid takes most of jPanel1: 1165 by 435 pixels, starting below the search row.
        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 64, 1165, 435));

        jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new AbsoluteConstraints(1001, 28, 170, -1));

        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jPanel1.add(jLabel5, new AbsoluteConstraints(10, 28, 40, 25));

        checkBorrados.setText("MOSTRAR BORRADOS");
        // This checkbox has no listener; its state is only read by carLisprod, so a toggle takes
        // effect on the next reload. When checked the query returns only prm_borrado = 1 rows,
        // otherwise only prm_borrado = 0 rows.
        jPanel1.add(checkBorrados, new AbsoluteConstraints(813, 28, 170, 25));

        bgSock.add(rbStotodos);
        rbStotodos.setText("TODOS");
        rbStotodos.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbStotodosActionPerformed(evt);
            }
        });
        rbStotodos.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbStotodosKeyPressed(evt);
            }
        });
        jPanel1.add(rbStotodos, new AbsoluteConstraints(448, 28, -1, 25));

        bgSock.add(rbStosin);
        rbStosin.setText("SIN STOCK");
        rbStosin.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbStosinActionPerformed(evt);
            }
        });
        rbStosin.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbStosinKeyPressed(evt);
            }
        });
        jPanel1.add(rbStosin, new AbsoluteConstraints(527, 28, -1, 25));

        bgSock.add(rbStominimo);
        rbStominimo.setText("STOCK MIN.");
        rbStominimo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbStominimoActionPerformed(evt);
            }
        });
        jPanel1.add(rbStominimo, new AbsoluteConstraints(624, 28, -1, 25));

        bgSock.add(rbConStock);
        // CON STOCK is the default, so the first load lists only products with prm_stock > 0.
        rbConStock.setSelected(true);
        rbConStock.setText("CON STOCK");
        rbConStock.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbConStockActionPerformed(evt);
            }
        });
        jPanel1.add(rbConStock, new AbsoluteConstraints(719, 28, -1, 25));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });

        btnImprimir.setText("F3 IMPRIMIR");
        btnImprimir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        // Read-only display of the purchase total that carLisprod computes. It is disabled so the
        // user cannot type in it, and the disabled text color is set to black so the value stays
        // readable.
        txtCompra.setHorizontalAlignment(JTextField.RIGHT);
        txtCompra.setText("0,00");
        txtCompra.setDisabledTextColor(new Color(0, 0, 0));
        txtCompra.setEnabled(false);

        jLabel2.setText("COMPRAS:");

        jButton2.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        jButton2.setText("IMPRIMIR CODIGO BARRA");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        btnAnular.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel16.png"))); // NOI18N
        btnAnular.setText("ANULAR");
        btnAnular.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });

        btnimprimirlist.setText("IMP. LISTADO");
        btnimprimirlist.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnimprimirlistActionPerformed(evt);
            }
        });

        // Bottom bar laid out left to right: COMPRAS label and total, then ANULAR, barcode print,
        // F3 print, list export and exit buttons.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(txtCompra, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                    .addGap(28, 28, 28)
                    .addComponent(btnAnular, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jButton2)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(btnImprimir, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(btnimprimirlist, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(btnSalir, Alignment.CENTER)
                        .addComponent(btnimprimirlist, Alignment.CENTER)
                        .addComponent(btnImprimir, Alignment.CENTER)
                        .addGroup(Alignment.CENTER, jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCompra, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addComponent(btnAnular))
                    .addContainerGap())
        );

        // jPanel1 (1190 wide, 510 tall) sits directly above jPanel3 (40 tall) with no gap between
        // them.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 1190, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 510, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
        );

        setSize(new Dimension(1198, 591));
        setLocationRelativeTo(null);
    }

    /**
     * Also reached through botonGen, which clicks this button on F11 or Escape.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * The first load happens here rather than in the constructor, after the caller has had the
     * chance to call Login. When the loaded configuration's pc_empresa is 12, the CON STOCK radio
     * is forced before loading. showButtons runs last, now with the logged-in user id.
     */
    private void formWindowOpened(WindowEvent evt) {
        if (conf.getPc_empresa() == 12) {
            rbConStock.setSelected(true);
        }
        carLisprod();
        txtBuscar.requestFocus();
        showButtons();
    }

    private void txtBuscarKeyReleased(KeyEvent evt) {
        // Enter selects all rows in txtBuscarKeyPressed; a reload here would undo that selection.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            return;
        }
        // Every other key, including arrows and modifier keys, asks retraso for a reload 500 ms
        // after the release.
        retraso.ejecutarConRetraso(() -> {
            carLisprod();
        }, 500);
    }

    private void txtBuscarKeyPressed(KeyEvent evt) {
        // Enter moves focus to the grid and selects all rows, which the barcode print button then
        // uses.
        // A search still waiting after the typing would reload later and undo the selection, so
        // it is replaced by one that reloads now and then selects.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            retraso.ejecutarConRetraso(() -> {
                carLisprod();
                tabla.requestFocus();
                tabla.selectAll();
            }, 0);
        }
        // Enter, F11 and Escape all also pass through botonGen, so F11/Escape close the dialog
        // from the search field.
        botonGen(evt);
    }

    private void txtBuscarFocusLost(FocusEvent evt) {
    }

    private void chkCategoriaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbCategoriaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rbStotodosKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rbStosinKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rbEstambosKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rbEstnormalKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rbEstofertaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void jPanel1KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void formKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Prints the rows kept in lista, which only carLisprod rebuilds. A row removed with ANULAR
     * therefore stays in the printout until the next reload.
     */
    private void btnImprimirActionPerformed(ActionEvent evt) {
        ReportListstock rep = new ReportListstock();
        rep.runReportListadoREPUESTO(lista);
    }

    /**
     * This and the other stock and state radio handlers reload right away, with no delay.
     */
    private void rbStotodosActionPerformed(ActionEvent evt) {
        carLisprod();
    }

    private void rbStosinActionPerformed(ActionEvent evt) {
        carLisprod();
    }

    private void rbStominimoActionPerformed(ActionEvent evt) {
        carLisprod();
    }

    private void rbEstambosActionPerformed(ActionEvent evt) {
        carLisprod();
    }

    private void rbEstnormalActionPerformed(ActionEvent evt) {
        carLisprod();
    }

    private void rbEstofertaActionPerformed(ActionEvent evt) {
        carLisprod();
    }

    private void cmbCategoriaActionPerformed(ActionEvent evt) {
    }

    /**
     * The category, location, laboratory and provider checkboxes only trigger a reload; carLisprod
     * does not read their state.
     */
    private void chkCategoriaActionPerformed(ActionEvent evt) {
        carLisprod();
    }

    private void cmbUbicacionActionPerformed(ActionEvent evt) {
    }

    private void cmbUbicacionKeyPressed(KeyEvent evt) {
    }

    private void chkUbicacionActionPerformed(ActionEvent evt) {
        carLisprod();
    }

    private void chkUbicacionKeyPressed(KeyEvent evt) {
    }

    private void rbConStockActionPerformed(ActionEvent evt) {
        carLisprod();
    }

    private void chkLaboratorioActionPerformed(ActionEvent evt) {
        carLisprod();
    }

    private void cmbLaboratorioActionPerformed(ActionEvent evt) {
    }

    private void chkProveedorActionPerformed(ActionEvent evt) {
        carLisprod();
    }

    private void cmbProveedorActionPerformed(ActionEvent evt) {
    }

    private void cmbMarcaActionPerformed(ActionEvent evt) {
    }

    /**
     * BUSCAR forces an immediate reload with the current search text and filters.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        carLisprod();
    }

    /**
     * A double-click opens the product editor for the code in column 0 of the selected row,
     * passing on the logged-in user. The editor is opened modal, so carLisprod runs only after it
     * closes; it then shows any edits and keeps the same product selected.
     */
    private void tablaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            int r = tabla.getSelectedRow();
            String codigo = (String) tabla.getValueAt(r, 0);
            AdministrarProductosMrPerez dialog = new AdministrarProductosMrPerez(this, true);
            dialog.setLocationRelativeTo(this);
            dialog.Login(usuario, true, usua);
            dialog.setCodigoProducto(codigo);
            dialog.setVisible(true);
            carLisprod();
        }
    }

    /**
     * Builds one label entry per selected row as {description, code, ""}, with the code read from
     * columnaBarra. Pressing Enter in the search field selects all rows, so this button then
     * prints labels for the whole result. No row sorter is set on tabla, so selected view rows
     * match model rows.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        int[] seleccionados = tabla.getSelectedRows();
        if (seleccionados.length > 0) {
            List<String[]> lista = new ArrayList<>();
            for (int i = 0; i < seleccionados.length; i++) {
                String descripcion = ut.trim(tabla.getValueAt(seleccionados[i], columnaDescripcion).toString());
                String barra = ut.trim(tabla.getValueAt(seleccionados[i], columnaBarra).toString());
                String[] dat = {descripcion, barra, ""};
                lista.add(dat);
            }
            if (!lista.isEmpty()) {
                RepCodbarra r = new RepCodbarra();
                r.runReport(lista);
            }
        }
    }

    private void tablaKeyPressed(KeyEvent evt) {
    }

    /**
     * Needs a selected row. After the user confirms in the modal DialogoAviso, the product is
     * soft-deleted by setting prm_borrado to 1 and stamping the user, current date and machine
     * name.
     */
    private void btnAnularActionPerformed(ActionEvent evt) {
        if (tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            // The dialog is modal, so getReturnStatus is read only after the user has closed it.
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                // Single quotes in the code are doubled for the SQL literal; for example, a code
                // A'1 is written as 'A''1'.
                String sql = "UPDATE productos_mrperez  SET prm_borrado=1 ,  prm_usuariomodificado=" + usuario + ", prm_fechamodificado='" + ut.fechaActual() + "', prm_maquinamodificado='" + ut.nombrePC() + "' WHERE prm_codigo='" + cod.replace("'", "''") + "'";
                // Only on a successful update is the row removed from the model, without a reload.
                // A failed update leaves the grid unchanged and shows no message here.
                if (ut.executeSQLB(sql)) {
                    modelo.removeRow(tabla.getSelectedRow());
                    JOptionPane.showMessageDialog(null, "Anulado correctamente!");
                }
            }
        }
    }

    private void txtBuscarActionPerformed(ActionEvent evt) {
    }

    /**
     * Exports the grid as currently shown, not lista, to a PDF titled "Lista de Productos";
     * nothing happens on an empty grid.
     */
    private void btnimprimirlistActionPerformed(ActionEvent evt) {
        if (tabla.getRowCount() > 0) {
            ut.exportarTablaAPDF(tabla, this, "Lista de Productos");
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormStockListaProMrPerez dialog = new FormStockListaProMrPerez(null, true, 0);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    //DATOS DE LA TABLA O GRILLA
    private String[] colun = {"CODIGO", "DETALLE", "P. COMPRA", "P. VENTA 1", "P. VENTA 2", "P. VENTA 3", "STOCK", "STOCK MINIMO", "FECHA MODIFICACION", "FECHA CARGA"};

    private utGen ut = new utGen();
    TableModel modelo = new TableModel();
    /**
     * Instance field initializers run before the constructor body, so the configuration is loaded
     * once per dialog, before formWindowOpened reads pc_empresa.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Mirror of the grid rows from the last carLisprod; each String[] is the same array object
     * that was added to the model.
     */
    List<String[]> lista = new ArrayList<>();

    private Detalle_Cierre_Pintura detalle = new Detalle_Cierre_Pintura();

    //DATOS DE LA TABLA O GRILLA
    private void tabPopular() {
        tabla.setModel(modelo);
        modelo.setDataVector(null, colun);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(150);
        tabla.setDefaultRenderer(Object.class, new Render());

    }

    @Override
    public void buscaProductos(String codigo) {
    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {
    }

    /**
     * Reloads the whole grid from the database. For example, search text "abc" with CON STOCK
     * selected and deleted rows hidden gives: ... ilike '%ABC%' or upper(prm_codigo) ilike
     * '%ABC%') and prm_stock > 0 and prm_borrado = 0 order by prm_descripcion.
     */
    private void carLisprod() {
        // The selected row's code is captured before the model is cleared, so the same product can
        // be reselected afterwards. If reading it fails, the code stays empty.
        int r = tabla.getSelectedRow();
        String barra = "";
        if (r > -1) {
            try {
                barra = (String) tabla.getValueAt(r, columnaBarra);
            } catch (Exception e) {
                barra = "";
            }
        }
        // Rows are removed from the last index down, so each removal leaves the indices still to
        // be removed unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {
            DB.conecta();
            lista = new ArrayList<>();
            // The search text is trimmed and upper-cased, and its quotes are doubled so that it
            // stays inside the '%...%' literal.
            String filtro = txtBuscar.getText().trim().toUpperCase().replace("'", "''");
            String sql = " select * from productos_mrperez where prm_cod > 0 and  (upper(prm_descripcion) ilike '%" + filtro + "%' or upper(prm_codigo) ilike '%" + filtro + "%') ";

            // SIN STOCK also matches a null stock, while CON STOCK needs a strictly positive
            // stock, so a zero-stock product appears under only one of them.
            if (rbStosin.isSelected()) {
                sql = sql.concat(" and (prm_stock=0 or prm_stock is null) ");

            }
            if (rbConStock.isSelected()) {
                sql = sql.concat(" and prm_stock > 0 ");
            }

            if (checkBorrados.isSelected()) {
                sql = sql.concat(" and prm_borrado = 1 ");
            } else {
                sql = sql.concat(" and prm_borrado = 0 ");
            }
            // STOCK MIN. keeps products whose stock is at or below their minimum, e.g. stock 3
            // with minimum 5.
            if (rbStominimo.isSelected()) {
                sql = sql.concat(" and prm_stock <= prm_stockminimo ");
            }
            sql = sql.concat(" order by prm_descripcion");
            DB.executeSQLQuery(sql);
            double total = 0.00;
            // Each result row is read into a product value object and then formatted into the ten
            // strings of colun order. The same array goes to both the model and lista.
            while (DB.resultset.next()) {
                Productos_mrperezVO producto = new Productos_mrperezVO();
                producto.setPrm_codigo(DB.resultset.getString("prm_codigo"));
                producto.setPrm_descripcion(DB.resultset.getString("prm_descripcion"));
                producto.setPrm_stock(DB.resultset.getDouble("prm_stock"));
                producto.setPrm_stockminimo(DB.resultset.getDouble("prm_stockminimo"));
                producto.setPrm_compra(DB.resultset.getDouble("prm_compra"));
                producto.setPrm_venta1(DB.resultset.getDouble("prm_venta1"));
                producto.setPrm_venta2(DB.resultset.getDouble("prm_venta2"));
                producto.setPrm_venta3(DB.resultset.getDouble("prm_venta3"));
                producto.setPrm_fechaingreso(DB.resultset.getString("prm_fechaingreso"));
                producto.setPrm_fechamodificado(DB.resultset.getString("prm_fechamodificado"));
                // Purchase value is purchase price times stock, summed over the listed rows; e.g.
                // 2.5 × 4 adds 10 to the total.
                total = total + (producto.getPrm_compra() * producto.getPrm_stock());

                String[] dat = {producto.getPrm_codigo() + "", producto.getPrm_descripcion(), ut.cambDecimal(producto.getPrm_compra()),
                    ut.cambDecimal(producto.getPrm_venta1()), ut.cambDecimal(producto.getPrm_venta2()), ut.cambDecimal(producto.getPrm_venta3()),
                    ut.cambDecimal(producto.getPrm_stock()), ut.cambDecimal(producto.getPrm_stockminimo()), producto.getPrm_fechamodificado(), producto.getPrm_fechaingreso()};
                modelo.addRow(dat);
                lista.add(dat);
            }
            txtCompra.setText(ut.cambDecimal(total));
            try {
                // Selects the first row after loading; any exception from this step is ignored.
                tabla.changeSelection(0, 0, false, false);
                tabla.setEnabled(true);
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
            seleccionarProductoEnTabla(barra);
        }
    }

    /**
     * F11 and Escape both close the dialog through btnSalir, so closing always goes through the
     * same dispose path. Every key listener forwards here.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    public void setDeposito(int deposito) {
        this.deposito = deposito;
    }

    /**
     * Only stores the user id and user object; the object is passed on to the product editor on
     * double-click. It does not refresh the button visibility; formWindowOpened does that.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }

    /**
     * Colors each grid row from its stock columns. Rows start white with black text. A minimum
     * stock at or above the stock turns the row the blue-green color. A minimum of exactly 0 then
     * overrides that with the HSB color, even when the stock is also 0. Selected rows are always
     * painted orange. Example: stock "3", minimum "5" gives the blue-green color; stock "3",
     * minimum "0" gives the HSB color.
     */
    public class Render extends DefaultTableCellRenderer {

        private utGen utG = new utGen();
        /**
         * This ut is a utLib and hides the dialog's utGen field of the same name inside the
         * renderer.
         */
        private utLib ut = new utLib();
        private String valor;
        private int colum;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setBackground(Color.white);
            setForeground(Color.black);

            try {
                // The cells are cast to String, which matches carLisprod storing formatted
                // strings. Columns 6 and 7 are read by view index, which stays valid because
                // column reordering is disabled.
                if (ut.cambNumero((String) table.getValueAt(row, 7)) >= ut.cambNumero((String) table.getValueAt(row, 6))) {
                    setBackground(new Color(100, 180, 199));
                }
                if (ut.cambNumero((String) table.getValueAt(row, 7)) == 0) {
                    setBackground(Color.getHSBColor(Float.parseFloat("255"), Float.parseFloat("255"), Float.parseFloat("153")));
                }

                // A cell whose trimmed text the utG call accepts is right-aligned; one where it
                // throws is left-aligned. Alignment is therefore decided per cell, not per column.
                try {
                    utG.cambNumeroConExepcion(table.getValueAt(row, column).toString().trim());
                    setHorizontalAlignment(SwingConstants.RIGHT);
                } catch (Exception e) {
                    setHorizontalAlignment(SwingConstants.LEFT);
                }

                if (isSelected) {
                    setBackground(Color.ORANGE);
                    setForeground(Color.BLACK);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return this;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setColum(int colum) {
            this.colum = colum;
        }

    }

    /**
     * Linear search for the first row whose column 0 text equals codigo. If no row matches, or
     * codigo is empty, marcar stays 0 and the first row is selected. changeSelection also scrolls
     * the chosen row into view while the table's autoscrolls is on, which is JTable's default.
     */
    private void seleccionarProductoEnTabla(String codigo) {
        Integer marcar = 0;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            String barra = tabla.getValueAt(i, columnaBarra).toString();
            if (barra.equals(codigo)) {
                System.out.println(codigo);
                marcar = i;
                break;

            }
        }
        System.out.println("marcar " + marcar);
        tabla.changeSelection(marcar, marcar, false, false);
    }

    // Only these user ids may see deleted products and void them
    private void showButtons() {
        if (usuario == 1 || usuario == 2 || usuario == 12 || usuario == 16 || usuario == 23 || usuario == 1989) {
            checkBorrados.setVisible(true);
            btnAnular.setVisible(true);
        } else {
            checkBorrados.setVisible(false);
            btnAnular.setVisible(false);
        }

    }
}
