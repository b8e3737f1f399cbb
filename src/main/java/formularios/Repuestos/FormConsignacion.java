/*
 * Records a consignment delivery of spare parts to an employee: the user picks an employee, scans
 * or searches products, sets quantity, price level and chassis, and builds rows in an in-memory
 * table whose text columns hold code, detail, quantity, price, currency, amount, purchase cost and
 * chassis. Each added or edited line is checked against DAOProductos_repuesto.stock, and
 * actualizarTotal recomputes the item and money labels after every change. Saving writes one
 * header and one detail per table row through DAOVentaconsignacion_cab in a single CadConexion
 * transaction, and can then print a plain-text receipt on the printer named in the control panel
 * settings. Many widgets and the last looked-up prices are static, so the static methods
 * buscaCliente, pasarCodigo and buscarPro can fill the form without an instance reference. The
 * constructor must run initComponents before tablePopular, and every opening of the window resets
 * the form through iniciar.
 */
package formularios.Repuestos;

import CalvoFen.FIngresoMontoVenta;

import Controler.DAOEmpleado;
import Controler.DAOPanControl;
import Controler.DAOProductos_repuesto;
import Controler.DAOVentaconsignacion_cab;

import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.PanControlVO;
import Model.Productos_repuestoVO;
import Model.UsuarioVO;
import Model.Ventaconsignacion_cabVO;
import Model.Ventaconsignacion_detVO;
import Model.Ventarepuesto_cabVO;

import Util.DialogoAviso;
import Util.ImprimirLegal;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.DB;

/**
 * Implements InterfaceSeguridad through Login, whose user number is kept and later written as the
 * header's user when saving.
 */
public class FormConsignacion extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Static, so it works on the shared static fields without a dialog reference; it only fills
     * the employee code and name and, unlike pasarCodigo, leaves focus where it is.
     */
    public static void buscaCliente(String codigo, String nombre) {
        txtVcr_empleado.setText(codigo);
        txtCliNombre.setText(nombre);
    }
    /**
     * Package-private static variant taking a numeric code; it writes the code as text and moves
     * focus to the chassis field, the same place a valid Enter on the employee code sends it.
     */
    static void pasarCodigo(int codigo, String nombre) {
        txtVcr_empleado.setText(codigo + "");
        txtCliNombre.setText(nombre);
        txtChasis.requestFocus();
    }

    /**
     * Order matters: initComponents creates the widgets that tablePopular then binds to modelo;
     * the form data itself is reset later, when the window opens, by iniciar.
     */
    public FormConsignacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablePopular();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        txtVcr_empleado = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        // MaskFormatter's constructor declares ParseException, so creating the first widgets sits
        // inside this try; the mask ##/##/#### accepts only digits in a day/month/year layout.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);
            txtChasis = new javax.swing.JTextField();
            jLabel32 = new javax.swing.JLabel();
            jLabel30 = new javax.swing.JLabel();
            txtCodigoBarra = new javax.swing.JTextField();
            txtDetallePro = new javax.swing.JTextField();
            txtCantidad = new javax.swing.JTextField();
            txtMontoUnitario = new javax.swing.JTextField();
            cmbPrecio = new javax.swing.JComboBox<>();
            jScrollPane1 = new javax.swing.JScrollPane();
            tabla = new javax.swing.JTable();
            txtVcr_items = new javax.swing.JLabel();
            jLabel22 = new javax.swing.JLabel();
            txtVcr_total = new javax.swing.JLabel();
            btnGuardar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            btnReimprimir = new javax.swing.JButton();
            btnEliminar = new javax.swing.JButton();
            btnAgregar = new javax.swing.JButton();
            cmbMoneda = new javax.swing.JComboBox<>();
            jLabel34 = new javax.swing.JLabel();
            jLabel9 = new javax.swing.JLabel();
            jButton1 = new javax.swing.JButton();
            txtObservacion = new javax.swing.JTextField();
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setTitle("ENTREGA DE PRODUCTO A CONSIGNACION");
            // Opening the window runs iniciar through formWindowOpened, so each opening starts
            // from an empty entry with today's date.
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosed(java.awt.event.WindowEvent evt) {
                    formWindowClosed(evt);
                }
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            txtVcr_empleado.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
            txtVcr_empleado.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // The code 0 means no employee chosen; validaciones and the key and focus handlers
            // treat 0 and empty text the same way.
            txtVcr_empleado.setText("0");
            txtVcr_empleado.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtVcr_empleadoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtVcr_empleadoFocusLost(evt);
                }
            });
            txtVcr_empleado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtVcr_empleadoKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtVcr_empleadoKeyTyped(evt);
                }
            });
            getContentPane().add(txtVcr_empleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 120, 30));
            btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            btnVercli.setText("F2: VER");
            btnVercli.setPreferredSize(new java.awt.Dimension(69, 29));
            btnVercli.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnVercliActionPerformed(evt);
                }
            });
            btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnVercliKeyPressed(evt);
                }
            });
            getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 30, 80, 30));
            txtCliNombre.setEditable(false);
            txtCliNombre.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
            txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCliNombreKeyPressed(evt);
                }
            });
            getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 30, 460, 30));
        } catch (Exception e) {
        }
        // The date is read-only; iniciar fills it with ut.fechaActual, and the saved header takes
        // its date from ut.fechaActual again rather than from this field.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 30, 130, 30));
        txtChasis.setEditable(true);
        txtChasis.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 100, 150, 30));
        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("OBSERVACION:");
        getContentPane().add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 440, 110, 30));
        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("CODIGO DLE EMPLEADO                                NOMBRE Y APELLIDO                                                                                                                        FECHA");
        getContentPane().add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1000, -1));
        txtCodigoBarra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyReleased(evt);
            }
        });
        getContentPane().add(txtCodigoBarra, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 170, 30));
        txtDetallePro.setForeground(new java.awt.Color(0, 51, 0));
        txtDetallePro.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtDetallePro.setEnabled(false);
        getContentPane().add(txtDetallePro, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 100, 280, 30));
        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Quantities and prices are shown with comma decimals such as 0,00 and turned back into
        // numbers with ut.cambNumero wherever they are used.
        txtCantidad.setText("0,00");
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 100, 60, 30));
        txtMontoUnitario.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMontoUnitario.setText("0,00");
        txtMontoUnitario.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoUnitarioFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoUnitarioFocusLost(evt);
            }
        });
        txtMontoUnitario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyTyped(evt);
            }
        });
        getContentPane().add(txtMontoUnitario, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 100, 120, 30));
        cmbPrecio.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Indexes 0, 1 and 2 of this list pick precio1, precio2 and precio3 in
        // cmbPrecioItemStateChanged.
        cmbPrecio.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"PRECIO 1 HVN", "PRECIO 2", "PRECIO 3"}));
        cmbPrecio.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbPrecioItemStateChanged(evt);
            }
        });
        cmbPrecio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbPrecioActionPerformed(evt);
            }
        });
        cmbPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbPrecioKeyPressed(evt);
            }
        });
        getContentPane().add(cmbPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 100, 110, 30));
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tabla.setToolTipText("Doble click para cambiar valor de la venta");
        tabla.getTableHeader().setReorderingAllowed(false);
        // A double click on a row opens the amount dialog that replaces the unit price of the
        // selected line.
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
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 960, 270));
        txtVcr_items.setBackground(new java.awt.Color(153, 204, 255));
        txtVcr_items.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtVcr_items.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtVcr_items.setText("0");
        txtVcr_items.setOpaque(true);
        getContentPane().add(txtVcr_items, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 440, 60, 30));
        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel22.setText("TOTAL ");
        getContentPane().add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 440, 60, 30));
        txtVcr_total.setBackground(new java.awt.Color(153, 204, 255));
        txtVcr_total.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtVcr_total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtVcr_total.setText("0,00");
        txtVcr_total.setOpaque(true);
        getContentPane().add(txtVcr_total, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 440, 170, 30));
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 500, 151, -1));
        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F6 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 500, 152, -1));
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 500, 145, -1));
        btnReimprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnReimprimir.setText("F8 REIMPRIMIR");
        btnReimprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnReimprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnReimprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 500, -1, -1));
        btnEliminar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/1-btn-delete.png"))); // NOI18N
        btnEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEliminarActionPerformed(evt);
            }
        });
        getContentPane().add(btnEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 130, 40, 30));
        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/1-btn-add (2).png"))); // NOI18N
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 90, 40, 30));
        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // The text before " - " is the currency number and the text after it the name;
        // btnAgregarActionPerformed stores the name in column 4, cargarOperacion saves the index
        // plus 1, and imprimirLegal parses the number.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANIES", "2 - DOLARES"}));
        cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusLost(evt);
            }
        });
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyReleased(evt);
            }
        });
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 30, 180, 30));
        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("CODIGO DE BARRA - F3 BUSCAR                      DETALLE DEL PRODUCTO                                             CANTIDAD          PRECIO                    MONTO                          CHASIS ");
        getContentPane().add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 961, -1));
        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel9.setText("ITEM(S)");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 440, -1, 30));
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 100, 58, 30));
        txtObservacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtObservacionKeyPressed(evt);
            }
        });
        getContentPane().add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 440, 440, 30));
        setSize(new Dimension(1047, 584));
        setLocationRelativeTo(null);
    }

    /**
     * Enter on the chassis field ends the entry chain code, quantity, price level, unit price,
     * chassis, and adds the line through btnAgregar.
     */
    private void txtChasisKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
    }

    /**
     * Selecting all lets a typed code replace the 0 placeholder directly.
     */
    private void txtVcr_empleadoFocusGained(FocusEvent evt) {
        txtVcr_empleado.selectAll();
    }

    /**
     * Enter looks the employee up by number; a result whose code is 0 or less counts as not found
     * and only shows a warning. On success the full name is shown and focus jumps to the chassis
     * field, skipping the product code.
     */
    private void txtVcr_empleadoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtVcr_empleado.getText().equals("") || ut.trim(txtVcr_empleado.getText()).equals("0")) {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo del empleado!!!");
                txtVcr_empleado.setText("0");
                txtCliNombre.setText("");
            } else {
                EmpleadoVO empleado = DAOEmpleado.buscaEmpl(Integer.parseInt(txtVcr_empleado.getText()));
                if (empleado.getCodigo() > 0) {
                    txtCliNombre.setText(empleado.getNombre() + " " + empleado.getApellido());
                    txtChasis.requestFocus();
                } else {
                    JOptionPane.showMessageDialog(null, "Favor ingresar codigo del empleado!!!");
                }
            }
        }
        // F3 opens the employee search just as the F2: VER button does.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        botonGen(evt);
    }

    private void txtVcr_empleadoKeyTyped(KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * The search dialog is modal, so show() blocks until it closes; this handler reads nothing
     * back from it.
     */
    private void btnVercliActionPerformed(ActionEvent evt) {
        FormBuscadorEmpleadoConsignacion dialog = new FormBuscadorEmpleadoConsignacion(null, true);
        dialog.show();
    }

    private void btnVercliKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void txtCliNombreKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Expands a two-digit year to 20xx, then checks the date strictly. Example: 12/05/24 gives
     * substring(6) = 24, so 24 + 2000 = 2024 and the text becomes 12/05/2024. Text that the
     * non-lenient dd/MM/yyyy parser rejects, such as 31/02/2024, is replaced by today's date.
     */
    private void txtFechaFocusLost(FocusEvent evt) {
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        // setLenient(false) makes impossible dates fail instead of rolling over into the following
        // month.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void txtFechaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        botonGen(evt);
    }

    /**
     * JComboBox raises an item event for both the deselected and the newly selected entry, so this
     * runs twice per change; both runs read the current index and write the same price. The prices
     * come from the static fields filled by buscarPro, so before any lookup the value written is
     * 0.
     */
    private void cmbPrecioItemStateChanged(ItemEvent evt) {

        if (cmbPrecio.getSelectedIndex() == 0) {
            txtMontoUnitario.setText(ut.cambDecimal(precio1));
        } else {
            if (cmbPrecio.getSelectedIndex() == 1) {
                txtMontoUnitario.setText(ut.cambDecimal(precio2));
            } else {
                txtMontoUnitario.setText(ut.cambDecimal(precio3));

            }
        }
    }

    private void cmbPrecioActionPerformed(ActionEvent evt) {

    }

    /**
     * Enter passes focus from the price level to the unit price, which the user may still
     * overwrite by hand.
     */
    private void cmbPrecioKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMontoUnitario.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * A double click opens the modal FIngresoMontoVenta and then reads its static monto; only a
     * value above 0 changes the row. Example: a row with 3,00 units and a new price of 12,50 gets
     * 12,50 in column 3 and 37,50 in column 5, then the totals are recomputed; column 6 keeps its
     * cost.
     */
    private void tablaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2 && modelo.getRowCount() > 0) {
            try {
                String codigo = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String detalle = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                String cantidad = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);
                String precio = (String) tabla.getValueAt(tabla.getSelectedRow(), 3);
                String moneda = (String) tabla.getValueAt(tabla.getSelectedRow(), 4);
                String monto = (String) tabla.getValueAt(tabla.getSelectedRow(), 5);
                String precom = (String) tabla.getValueAt(tabla.getSelectedRow(), 6);
                FIngresoMontoVenta dialog = new FIngresoMontoVenta(null, true);
                dialog.show();
                if (FIngresoMontoVenta.monto > 0) {
                    tabla.setValueAt(ut.cambDecimal(FIngresoMontoVenta.monto), tabla.getSelectedRow(), 3);
                    double total = ut.cambNumero(cantidad) * FIngresoMontoVenta.monto;
                    tabla.setValueAt(ut.cambDecimal(total), tabla.getSelectedRow(), 5);
                    actualizarTotal();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Enter inside the table sends focus back to the product code to start another line.
     */
    private void tablaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigoBarra.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMonedaActionPerformed(ActionEvent evt) {

    }

    private void cmbMonedaFocusGained(FocusEvent evt) {

    }

    /**
     * Enter on the currency converts every row whose currency differs from the selection, then
     * enables and focuses the employee code.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cambiarPrecio();
            txtVcr_empleado.setEnabled(true);
            txtVcr_empleado.requestFocus();
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Cancel only clears the form through iniciar; nothing is written to the database.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        iniciar();

    }
    /**
     * Sale prices of the product last found by buscarPro, already in the selected currency;
     * buscarPro zeroes all three before each lookup, and cmbPrecioItemStateChanged reads them by
     * index.
     */
    public static double precio1 = 0;
    public static double precio2 = 0;
    public static double precio3 = 0;
    /**
     * Purchase price of the last found product in the selected currency; btnAgregar multiplies it
     * by the quantity into column 6. buscarPro does not reset it when a lookup finds nothing.
     */
    public static double preciocompra = 0;
    /**
     * Sum of column 6 over all rows, rebuilt from zero by each actualizarTotal call.
     */
    public static double totalcompra = 0;
    /**
     * Last result of DAOProductos_repuesto.buscaProductos_repuesto; a Prr_cod of 0 or less is
     * treated as not found.
     */
    public static Productos_repuestoVO producto;

    /**
     * Enter first trims the text and turns every apostrophe into a dash, then either edits the
     * selected row or looks a product up; empty text does nothing. F3 opens the stock list without
     * setting FormStockListaVentaRepuesto.consignacion, unlike the search button next to the
     * field.
     */
    private void txtCodigoBarraKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigoBarra.setText(txtCodigoBarra.getText().trim().replace("'", "-"));
            String valor = "";
            if (!txtCodigoBarra.getText().equals("")) {
                valor = txtCodigoBarra.getText().substring(0, 1);
                // a leading +, - or * edits the selected row instead of searching a product
                if (valor.equals("+") || (valor.equals("-") || valor.equals("*"))) {
                    actualizarValor(valor);
                } else {
                    buscarPro(txtCodigoBarra.getText());
                }
            }

        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            FormStockListaVentaRepuesto dialog = new FormStockListaVentaRepuesto(null, true, 0);
            dialog.show();
        }
    }

    /**
     * Selecting all on focus lets the proposed 1 or 0,00 be typed over directly.
     */
    private void txtCantidadFocusGained(FocusEvent evt) {
        txtCantidad.selectAll();
    }

    /**
     * Adds or merges a line. The quantity must be above 0, and saberStock must accept it against
     * stock minus what the table already holds for the code. A row with the same code and chassis
     * is merged: its quantity grows, its price is replaced by the current one and its amount
     * recalculated, while its column 6 cost keeps the value from when it was first added.
     * Otherwise a new row is appended.
     */
    private void btnAgregarActionPerformed(ActionEvent evt) {
        double cantidad = ut.cambNumero(txtCantidad.getText());
        if (cantidad > 0) {
            String codigopro = txtCodigoBarra.getText().trim();
            String detalle = txtDetallePro.getText().trim();
            double precio = ut.cambNumero(txtMontoUnitario.getText());
            // Element 1 of the split is the currency name, so "2 - DOLARES" gives DOLARES for
            // column 4.
            String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
            String chasis = "";
            try {
                chasis = txtChasis.getText().toString();
            } catch (Exception e) {
                chasis = "";
            }

            if (saberStock() > 0) {

                int bandera = 0;
                for (int s = 0; s < tabla.getRowCount(); s++) {
                    String cod = tabla.getValueAt(s, 0).toString().trim();
                    String chasiss = tabla.getValueAt(s, 7).toString().trim();

                    if (codigopro.equals(cod) && chasiss.equals(chasis)) {
                        bandera = 1;
                        // Example: a row holding 2,00 units plus a new entry of 3 at price 10,00
                        // becomes 5,00 units and 50,00 in column 5.
                        double montoactual = ut.cambNumero(tabla.getValueAt(s, 2).toString()) + (cantidad);
                        tabla.setValueAt(ut.cambDecimal(montoactual), s, 2);
                        tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                        tabla.setValueAt(ut.cambDecimal(montoactual * precio), s, 5);

                    }
                }
                if (bandera == 0) {
                    String[] datos = {codigopro, detalle, ut.cambDecimal(cantidad), ut.cambDecimal(precio), moneda[1],
                        ut.cambDecimal(cantidad * precio), ut.cambDecimal(cantidad * preciocompra), chasis};
                    modelo.addRow(datos);
                }
                // Totals are computed from the table alone, so they are refreshed before
                // iniciarProducto clears the entry fields.
                actualizarTotal();
                iniciarProducto();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Cantidad debe ser mayor a 0");
            txtCantidad.requestFocus();
        }
    }

    private void txtCantidadKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbPrecio.requestFocus();
        }

    }

    private void txtCantidadKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtMontoUnitarioKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtChasis.requestFocus();
        }
    }

    private void txtMontoUnitarioKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Parses and reformats the typed quantity; empty text becomes 0,00 so later ut.cambNumero
     * calls always get a number.
     */
    private void txtCantidadFocusLost(FocusEvent evt) {
        if (txtCantidad.getText().length() == 0) {
            txtCantidad.setText("0,00");
        } else {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
        }
    }

    /**
     * Same normalization as txtCantidadFocusLost, applied to the unit price.
     */
    private void txtMontoUnitarioFocusLost(FocusEvent evt) {
        if (txtMontoUnitario.getText().length() == 0) {
            txtMontoUnitario.setText("0,00");
        } else {
            txtMontoUnitario.setText(ut.cambDecimal(ut.cambNumero(txtMontoUnitario.getText())));
        }
    }

    /**
     * Each opening runs iniciar, which clears the table and sets today's date.
     */
    private void formWindowOpened(WindowEvent evt) {
        iniciar();
    }

    private void txtMontoUnitarioFocusGained(FocusEvent evt) {
       txtMontoUnitario.selectAll();
    }

    /**
     * The decimal mask from ut.mascaraDecimal is reapplied after every key release, so the price
     * is reformatted while it is typed.
     */
    private void txtMontoUnitarioKeyReleased(KeyEvent evt) {
        txtMontoUnitario.setText(ut.mascaraDecimal(txtMontoUnitario.getText()));
    }

    /**
     * Returns pro_moneda of the first productos row whose pro_codori equals the text, or 0 when no
     * row is found or any exception occurs. Apostrophes are doubled before the text goes inside
     * the quoted SQL literal, and DB.desconecta runs in finally on every path.
     */
    public static int monedavehi(String text) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT pro_moneda FROM productos where pro_codori = '" + String.valueOf(text).replace("'", "''") + "'";
            DB.executeSQLQuery(sql);
            System.out.println("monedavehi -> " + sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("pro_moneda");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    public static Ventarepuesto_cabVO ventarepuesto = new Ventarepuesto_cabVO();

    /**
     * Saves only after the confirmation dialog returns RET_OK and validaciones passes. The whole
     * operation runs with autocommit off, and the connection is closed in finally.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
        DialogoAviso dia = new DialogoAviso(this, true, "Confirma operaci\u00f3n?");
        dia.show();
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
            if (validaciones()) {
                boolean hecho = false;
                try {
                    CadConexion.conectar();
                    CadConexion.autocommit(false);
                    // cargarOperacion catches its own exceptions and returns false, so hecho
                    // decides whether the success message, printing and reset run in finally after
                    // the connection is closed.
                    hecho = cargarOperacion(CadConexion.getConn());
                    CadConexion.commit();

                } catch (Exception e) {
                    CadConexion.rollback();
                    JOptionPane.showMessageDialog(this, e.getMessage());
                } finally {
                    CadConexion.close();
                    // iniciar comes last because impresionDocumento still reads venta and the
                    // employee name and code fields.
                    if (hecho) {
                        JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
                        impresionDocumento();
                        iniciar();
                    }
                }
            }
        }
    }

    /**
     * Asks whether to print, then reloads the saved header and its details by the code in venta,
     * which cargarOperacion set; it has to run before iniciar resets venta to 0.
     */
    void impresionDocumento() {
        DialogoAviso ds = new DialogoAviso(this, true, "Desea imprimir nota de venta!!!");
        ds.show();
        if (ds.getReturnStatus() == DialogoAviso.RET_OK) {
            Ventaconsignacion_cabVO ventarepuesto_cab = DAOVentaconsignacion_cab.buscaVentaconsignacion_cab(venta);
            List<Ventaconsignacion_detVO> listado = DAOVentaconsignacion_cab.listarVentaconsignacion_det(venta);
            imprimir(ventarepuesto_cab, listado);
        }
    }

    private void cmbMonedaKeyReleased(KeyEvent evt) {

    }

    /**
     * Leaving the currency combo converts the rows as well, so a currency change applies even
     * without pressing Enter.
     */
    private void cmbMonedaFocusLost(FocusEvent evt) {
        cambiarPrecio();
    }

    /**
     * Works on the selected row: its detail text appears in the confirmation, and on RET_OK that
     * row is removed and the totals recomputed.
     */
    private void btnEliminarActionPerformed(ActionEvent evt) {
        if (tabla.getRowCount() > 0) {
            String detalle = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
            DialogoAviso d = new DialogoAviso(this, true, "\u00bfDESEA QUITAR " + detalle + " ?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                modelo.removeRow(tabla.getSelectedRow());
                actualizarTotal();
            }
        }
    }

    /**
     * Leaving the code field with 0 or empty text clears the name and requests focus back to the
     * field; a code that finds no employee clears the name and warns.
     */
    private void txtVcr_empleadoFocusLost(FocusEvent evt) {
        if (txtVcr_empleado.getText().equals("") || ut.trim(txtVcr_empleado.getText()).equals("0")) {
            txtVcr_empleado.setText("0");
            txtCliNombre.setText("");
            txtVcr_empleado.requestFocus();
        } else {
            EmpleadoVO empleado = DAOEmpleado.buscaEmpl(Integer.parseInt(txtVcr_empleado.getText()));
            if (empleado.getCodigo() > 0) {
                txtCliNombre.setText(empleado.getNombre() + " " + empleado.getApellido());
            } else {
                txtCliNombre.setText("");
                JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
            }

        }
    }

    /**
     * Opens FormBusMovimientosVentasRepuesto modally with this dialog as its owner.
     */
    private void btnReimprimirActionPerformed(ActionEvent evt) {
        FormBusMovimientosVentasRepuesto dialog = new FormBusMovimientosVentasRepuesto(this, true);
        dialog.show();
    }

    /**
     * Sets FormStockListaVentaRepuesto.consignacion to 1 after building the list and before
     * show(), which blocks while the modal list is open.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        FormStockListaVentaRepuesto dialog = new FormStockListaVentaRepuesto(null, true, 0);
        FormStockListaVentaRepuesto.consignacion = 1;
        dialog.show();
    }

    /**
     * Upper-cases the code on every key release, so codes reach buscarPro in capitals.
     */
    private void txtCodigoBarraKeyReleased(KeyEvent evt) {
        txtCodigoBarra.setText(ut.aMayuscula(txtCodigoBarra.getText()));
    }

    private void formWindowClosed(WindowEvent evt) {

    }

    private void txtObservacionKeyPressed(KeyEvent evt) {

    }

    /**
     * Stand-alone launcher: shows the dialog modally on the event thread with a throwaway frame
     * and ends the JVM when the window is closing.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConsignacion dialog = new FormConsignacion(new javax.swing.JFrame(), true);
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

    private void botonGen(KeyEvent e) {

        if (e.getKeyCode() == KeyEvent.VK_F5) {

        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {

        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {

        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {

        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {

        }

    }
    /**
     * One shared utGen instance serves every parse, format, currency and date helper used here,
     * including inside the static methods.
     */
    public static utGen ut = new utGen();
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnEliminar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnReimprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    /**
     * Widgets that the static methods read or write are static, so their contents are shared by
     * every instance of this dialog.
     */
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbPrecio;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCantidad;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodigoBarra;
    public static javax.swing.JTextField txtDetallePro;
    private javax.swing.JFormattedTextField txtFecha;
    public static javax.swing.JTextField txtMontoUnitario;
    private javax.swing.JTextField txtObservacion;
    public static javax.swing.JTextField txtVcr_empleado;
    private javax.swing.JLabel txtVcr_items;
    private javax.swing.JLabel txtVcr_total;
    /**
     * Backs the table once tablePopular binds it; the column order 0 CODIGO to 7 CHASIS is relied
     * on by every handler that reads cells by index.
     */
    private TableModel modelo = new TableModel();
    /**
     * Control panel settings are loaded once when the dialog is built; imprimir loads them again
     * to get the printer name.
     */
    private PanControlVO conf = DAOPanControl.busca();
    Thread hilo;
    CotizacionVO cot;
    /**
     * Code of the header saved last; cargarOperacion sets it and iniciar puts it back to 0.
     */
    int venta = 0;

    /**
     * Removes rows from the last index down, so each removal never shifts an index still to be
     * visited.
     */
    private void vaciaTabla() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    /**
     * Binds modelo to the table with eight column names and a RenderGenerico renderer for all
     * Object cells. Columns 4 MONEDA and 6 PRECOM get a preferred width of 0, while column 7 keeps
     * the default width.
     */
    private void tablePopular() {
        tabla.setModel(modelo);
        String[] columnas = {"CODIGO", "DETALLE", "CANTIDAD", "PRECIO", "MONEDA", "MONTO", "PRECOM", "CHASIS"};
        modelo.setDataVector(null, columnas);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(0);
    }

    /**
     * Resets the whole form for a new entry. iniciarProducto requests focus on the product code,
     * but the later request on the employee code wins, so every entry starts with the employee.
     */
    private void iniciar() {
        txtVcr_empleado.setText("0");
        txtCliNombre.setText("");
        txtFecha.setText(ut.fechaActual());
        txtChasis.setText("");
        txtVcr_items.setText("0");
        txtVcr_total.setText("0,00");
        txtObservacion.setText("");
        iniciarProducto();
        vaciaTabla();

        txtVcr_empleado.requestFocus();

        venta = 0;
    }

    /**
     * Clears the product entry. Selecting price level 0 can fire cmbPrecioItemStateChanged, which
     * writes precio1 into the unit price, so the price is set to 0,00 only after that selection.
     */
    private void iniciarProducto() {
        txtCodigoBarra.setText("");
        txtChasis.setText("");
        txtDetallePro.setText("");
        txtCantidad.setText("0,00");
        cmbPrecio.setSelectedIndex(0);
        txtMontoUnitario.setText("0,00");
        txtCodigoBarra.requestFocus();
    }

    /**
     * Looks a product up by code and loads its three sale prices and purchase price, as stored
     * when currency index 0 is selected or through ut.aCambioDivCOMPRA(value, 1) otherwise. On
     * success it shows the detail, selects price level 0, fills the unit price from precio1 and
     * proposes quantity 1. The explicit setText is needed because setSelectedIndex(0) fires no
     * item event when index 0 is already selected.
     */
    public static void buscarPro(String produ) {
        txtCodigoBarra.setText(produ);
        producto = DAOProductos_repuesto.buscaProductos_repuesto(produ);
        precio1 = 0;
        precio2 = 0;
        precio3 = 0;
        // A code of 0 or less means the lookup found nothing, and the prices stay at 0.
        if (producto.getPrr_cod() > 0) {
            if (cmbMoneda.getSelectedIndex() == 0) {
                precio1 = producto.getPrr_venta1();
                precio2 = producto.getPrr_venta2();
                precio3 = producto.getPrr_venta3();
                preciocompra = producto.getPrr_compra();
            } else {
                precio1 = ut.aCambioDivCOMPRA(producto.getPrr_venta1(), 1);
                precio2 = ut.aCambioDivCOMPRA(producto.getPrr_venta2(), 1);
                precio3 = ut.aCambioDivCOMPRA(producto.getPrr_venta3(), 1);
                preciocompra = ut.aCambioDivCOMPRA(producto.getPrr_compra(), 1);
            }
            txtDetallePro.setText(producto.getPrr_descripcion());
            cmbPrecio.setSelectedIndex(0);
            txtMontoUnitario.setText(ut.cambDecimal(precio1));
            txtCantidad.setText("1");
            txtCantidad.requestFocus();
        } else {
            JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
            txtCodigoBarra.requestFocus();
        }
    }

    /**
     * Returns the units still available for the code in the entry field, or 0 after a warning when
     * they are fewer than the requested quantity. Example: stock 10, table already holding 4,
     * request 7 gives sobra 6 < 7, a warning and 0. When the code appears in several rows with
     * different chassis, only the last such row's quantity is subtracted.
     */
    private double saberStock() {
        double volver = 0;
        String codigopro = txtCodigoBarra.getText().trim();
        double montoactual = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            String cod = tabla.getValueAt(s, 0).toString().trim();

            if (codigopro.equals(cod)) {
                montoactual = ut.cambNumero(tabla.getValueAt(s, 2).toString());
            }
        }

        double stock = DAOProductos_repuesto.stock(codigopro);
        double cantidad = ut.cambNumero(txtCantidad.getText());
        double sobra = (stock - montoactual);
        if (sobra < cantidad) {
            JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");
            txtCantidad.requestFocus();
        } else {
            volver = sobra;
        }
        return volver;
    }

    /**
     * Rebuilds every total from the table text: column 5 into the total label, column 2 into the
     * item label and column 6 into totalcompra. The item label is a sum of quantities, not a row
     * count: rows of 2,00 and 1,50 give 3,50.
     */
    private void actualizarTotal() {
        double montoactual = 0;
        double cantidad = 0;
        totalcompra = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            montoactual = montoactual + ut.cambNumero(tabla.getValueAt(s, 5).toString());
            cantidad = cantidad + ut.cambNumero(tabla.getValueAt(s, 2).toString());
            totalcompra = totalcompra + ut.cambNumero(tabla.getValueAt(s, 6).toString());
        }
        txtVcr_items.setText(ut.cambDecimal(cantidad));
        txtVcr_total.setText(ut.cambDecimal(montoactual));
    }

    /**
     * Applies an edit typed as a sign plus a number to the selected row: + adds units after
     * saberStockDirecto accepts, - removes units while the result stays above 0, and * sets a unit
     * price above 0. Example with 3,00 units at 10,00: +2 gives 5,00 and 50,00; -5 leaves the row
     * as it is; *15 gives price 15,00 and amount 45,00.
     */
    private void actualizarValor(String valor) {
        double cantidad = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 2).toString());
        double precio = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString());
        // Everything after the first character is read as the number to add, remove or use as the
        // new price.
        double agregarodimi = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));
        if (valor.equals("+")) {
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            if (saberStockDirecto(codigo, cantidad, tabla.getSelectedRow()) > 0) {
                tabla.setValueAt(ut.cambDecimal(cantidad + agregarodimi), tabla.getSelectedRow(), 2);
                tabla.setValueAt(ut.cambDecimal((cantidad + agregarodimi) * precio), tabla.getSelectedRow(), 5);
            }
        }
        if (valor.equals("-")) {
            if ((cantidad - agregarodimi) > 0) {
                tabla.setValueAt(ut.cambDecimal(cantidad - agregarodimi), tabla.getSelectedRow(), 2);
                tabla.setValueAt(ut.cambDecimal((cantidad - agregarodimi) * precio), tabla.getSelectedRow(), 5);
            }
        }
        if (valor.equals("*")) {
            if (agregarodimi > 0) {
                tabla.setValueAt(ut.cambDecimal(agregarodimi), tabla.getSelectedRow(), 3);
                tabla.setValueAt(ut.cambDecimal(cantidad * agregarodimi), tabla.getSelectedRow(), 5);
            }
        }
        // Totals are refreshed and the entry cleared even when the edit was refused.
        actualizarTotal();
        iniciarProducto();
    }

    /**
     * Stock check for a + edit: the row's current units are subtracted from stock, and the number
     * after the sign must fit in what is left. Example: stock 10, row holding 8, text +3 gives
     * sobra 2 < 3, a warning and 0.
     */
    private double saberStockDirecto(String codigopro, double cantidad, int s) {
        double volver = 0;
        double stock = DAOProductos_repuesto.stock(codigopro);

        double sobra = (stock - cantidad);
        double agregar = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));

        if (sobra < agregar) {
            JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");
        } else {
            volver = sobra;
        }
        return volver;
    }
    /**
     * User data handed in through Login; usuario is written as the header's user by
     * cargarOperacion and stays 0 until Login is called.
     */
    private UsuarioVO usua = new UsuarioVO();
    private int usuario;

    /**
     * Keeps the user number and object passed in; the login flag itself is not stored.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usu) {

        usua = usu;
        usuario = usuari;

    }

    /**
     * Brings every row into the currency selected in cmbMoneda. Rows already in that currency only
     * get their label rewritten; a DOLARES row under GUARANIES is converted with ut.aCambioXCOMPRA
     * and a GUARANIES row under DOLARES with ut.aCambioDivCOMPRA, with column 5 recomputed from
     * the new price. Because column 4 is updated, a second call does not convert a row again;
     * column 6 is left unchanged.
     */
    private void cambiarPrecio() {
        for (int s = 0; s < tabla.getRowCount(); s++) {
            String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
            String monedatabla = tabla.getValueAt(s, 4).toString().trim();
            if (moneda[1].equals("GUARANIES")) {
                if (monedatabla.equals("GUARANIES")) {
                    tabla.setValueAt("GUARANIES", s, 4);
                }
                if (monedatabla.equals("DOLARES")) {
                    double precio = ut.aCambioXCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()), 1);
                    double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                    tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                    tabla.setValueAt("GUARANIES", s, 4);
                    tabla.setValueAt(ut.cambDecimal((cantidad * precio)), s, 5);

                }
            }
            if (moneda[1].equals("DOLARES")) {
                if (monedatabla.equals("GUARANIES")) {
                    double precio = ut.aCambioDivCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()), 1);
                    double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                    tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                    tabla.setValueAt("DOLARES", s, 4);
                    tabla.setValueAt(ut.cambDecimal((cantidad * precio)), s, 5);

                }
                if (monedatabla.equals("DOLARES")) {
                    tabla.setValueAt("DOLARES", s, 4);
                }
            }

        }
        actualizarTotal();
    }

    /**
     * Checks only the header side: an employee code other than 0 or empty with a non-empty name,
     * then at least one row. Quantities and stock were already checked as lines were added.
     */
    private boolean validaciones() {
        boolean volver = true;
        if (txtVcr_empleado.getText().trim().equals("0") || txtVcr_empleado.getText().trim().equals("") || txtCliNombre.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(null, "Ingrese codigo del empleado!");
            volver = false;
            txtVcr_empleado.requestFocus();
        } else {
            if (modelo.getRowCount() <= 0) {
                JOptionPane.showMessageDialog(this, "favor ingresar productos");
                volver = false;
                txtCodigoBarra.requestFocus();
            }
        }
        return volver;
    }

    /**
     * Builds a plain-text receipt with newline-ended lines and two lines per detail (code and
     * detail, then quantity and chassis), and sends it as raw bytes in the platform default
     * charset with an autodetected flavor. The printer is chosen by comparing each upper-cased
     * service name with the trimmed pc_implegalRecibo setting, so the setting must be stored in
     * capitals; if several match, the last one is used. Name and code come from the form fields,
     * which still hold the saved values because iniciar runs afterwards.
     */
    private void imprimir(Ventaconsignacion_cabVO ventarepuesto_cab, List<Ventaconsignacion_detVO> listado) {
        try {
            String moneda = "";
            PanControlVO pan = DAOPanControl.busca();

            String imp = "";
            imp += "----------------------------------------" + darEspacio();
            imp += "----------------------------------------" + darEspacio();
            imp += darEspacio();
            imp += "RECIBO DE ENTREGA " + darEspacio();
            imp += "----------------------------------------" + darEspacio();
            imp += "FECHA Y HORA : " + ventarepuesto_cab.getVcr_fecha() + darEspacio();
            imp += "NOMBRE : " + txtCliNombre.getText() + darEspacio();
            imp += "CODIGO : " + txtVcr_empleado.getText() + darEspacio();
            imp += "----------------------------------------" + darEspacio();
            imp += "CODIGO           DESCRIPCION    " + darEspacio();
            imp += "CANTiDAD         CHASIS" + darEspacio();
            imp += "----------------------------------------" + darEspacio();
            for (int i = 0; i < listado.size(); i++) {
                Ventaconsignacion_detVO getPro = listado.get(i);
                imp += ut.trim(getPro.getVcd_codigopro()) + " - " + getPro.getVcd_detallepro() + darEspacio();
                imp += ut.cambDecimal(getPro.getVcd_cantidad()) + " - " + getPro.getVcd_chasis() + darEspacio();

            }
            imp += "----------------------------------------" + darEspacio();

            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += darEspacio();
            imp += " " + darEspacio();
            // lookupPrintServices(null, null) returns every available service, unfiltered by
            // flavor or attributes.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes;
            bytes = imp.getBytes();

            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {
                for (PrintService service : services) {
                    System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());

                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());

                    }
                }
            }
            // With no matching printer the user is told and nothing is printed; print errors are
            // only written to the console.
            if (job == null) {
                JOptionPane.showMessageDialog(null, "No se encontro la impresora configurada para tickets!");
                return;
            }
            try {
                job.print(doc, null);
                System.out.println(doc);
            } catch (PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every receipt line ends with this single newline character.
     */
    private String darEspacio() {
        return "\n";
    }

    /**
     * Sends a maintenance line to ImprimirLegal built from the date, the employee code, the
     * chassis text and the total; the currency number is the part before " - ", so "2 - DOLARES"
     * gives 2.
     */
    private void imprimirLegal() {
        String fecha = txtFecha.getText();
        String cliente = txtVcr_empleado.getText();
        String detalle = "SERVICIO DE MANTENIMIENTO A " + txtChasis.getText().trim();
        String precio = ut.cambDecimal2(ut.cambNumero(txtVcr_total.getText()));
        String[] mone = cmbMoneda.getSelectedItem().toString().split(" - ");
        int moneda = Integer.parseInt(mone[0]);
        ImprimirLegal imp = new ImprimirLegal();
        imp.ImprimirLegalMantenimiento(fecha, cliente, detalle, precio, moneda);
    }

    /**
     * Inserts the header and then one detail per table row on the caller's connection, without
     * committing. The header code comes from DAOVentaconsignacion_cab.max(con), the currency is
     * the combo index plus 1, matching the numbers 1 and 2 in its items, and items and total are
     * parsed back from the labels that actualizarTotal filled. Any exception is caught and
     * reported as false.
     */
    private boolean cargarOperacion(Connection con) throws Exception {
        try {
            Ventaconsignacion_cabVO ventaconsignacion_cab = new Ventaconsignacion_cabVO();
            ventaconsignacion_cab.setVcr_codigo(DAOVentaconsignacion_cab.max(con));
            ventaconsignacion_cab.setVcr_empleado(Integer.parseInt(txtVcr_empleado.getText()));
            ventaconsignacion_cab.setVcr_fecha(ut.fechaActual());
            ventaconsignacion_cab.setVcr_moneda(cmbMoneda.getSelectedIndex() + 1);
            ventaconsignacion_cab.setVcr_items(ut.cambNumero(txtVcr_items.getText()));
            ventaconsignacion_cab.setVcr_estado(0);
            ventaconsignacion_cab.setVcr_borrado(0);
            ventaconsignacion_cab.setVcr_total(ut.cambNumero(txtVcr_total.getText()));
            ventaconsignacion_cab.setVcr_usuario(usuario);

            ventaconsignacion_cab.setVcr_pc(ut.nombrePC());
            ventaconsignacion_cab.setVcr_observacion(txtObservacion.getText());
            DAOVentaconsignacion_cab.insert(con, ventaconsignacion_cab);
            // venta is set right after the header insert so impresionDocumento can reload this
            // record afterwards.
            venta = ventaconsignacion_cab.getVcr_codigo();
            for (int s = 0; s < tabla.getRowCount(); s++) {
                Ventaconsignacion_detVO ventarepuesto_det = new Ventaconsignacion_detVO();
                // Each detail carries the header code, and table columns 0 to 7 map one to one
                // onto the detail fields in order.
                ventarepuesto_det.setVcd_venta(ventaconsignacion_cab.getVcr_codigo());
                ventarepuesto_det.setVcd_codigopro(tabla.getValueAt(s, 0).toString().trim());
                ventarepuesto_det.setVcd_detallepro(tabla.getValueAt(s, 1).toString().trim());
                ventarepuesto_det.setVcd_cantidad(ut.cambNumero(tabla.getValueAt(s, 2).toString()));
                ventarepuesto_det.setVcd_precio(ut.cambNumero(tabla.getValueAt(s, 3).toString()));
                ventarepuesto_det.setVcd_moneda(tabla.getValueAt(s, 4).toString().trim());
                ventarepuesto_det.setVcd_monto(ut.cambNumero(tabla.getValueAt(s, 5).toString()));
                ventarepuesto_det.setVcd_compra(ut.cambNumero(tabla.getValueAt(s, 6).toString()));
                ventarepuesto_det.setVcd_chasis(tabla.getValueAt(s, 7).toString().trim());
                DAOVentaconsignacion_cab.insertDet(con, ventarepuesto_det);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
