/*
 * Provides a modal Swing dialog for entering a new expense (gasto) or editing a stored one, plus a
 * tab listing that expense's change history. Saving runs through realizarPagoRollBack, which
 * validates with isCompleto and then calls Grabagasto on one transactional CadConexion connection;
 * Grabagasto builds a GastoVO with cargaGasto, fills in the bank or cash fields, and inserts or
 * updates through DAOGasto depending on OPERACION. The widgets, the current gasto, OPERACION, the
 * session user and the salir flag are all static, so the static entry points pasarDatos and
 * pasarIDTipGasto can drive the open form. Combo items use the text "code - description", and the
 * code is read back by splitting on " - ". Every key handler also passes its event to botonGen, so
 * the function keys work from most fields.
 */
package View;

import Controler.DAOGasto;
import Controler.DAOPanControl;

import Model.GastoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.RenderGenerico;
import Util.ReportRecAdelanto;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

public class FormGasto extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Holds the user id stored on the record that cargaTexto last loaded. When an edited cash
     * expense belongs to another user, Grabagasto writes this id back if the operator chooses to
     * keep the original user.
     */
    static int usuariogasto = 0;

    /**
     * Reloads the expense-type combo and selects the entry whose code matches; passing 0, or a
     * code that is not listed, selects the first entry.
     */
    static void pasarIDTipGasto(int codigo) {
        carTipogasto(codigo);
    }

    /**
     * The order matters. initComponents creates the static widgets that every later call touches.
     * inicializa runs while the type combo is still empty, which is why it guards its selection by
     * item count. cmbMoneda then replaces the two design-time currency items with five entries.
     * carTipogasto(0) and carbanco(0) fill their combos and select the first row. tabPopular
     * attaches the shared history model.
     */
    public FormGasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializa();
        cmbMoneda();
        carTipogasto(0);
        carbanco(0);
        tabPopular();
    }

    /**
     * Builds and positions every widget and wires each listener to a named handler method below.
     * Because the widget fields are static, each new dialog reassigns the same shared fields.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel8 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        btnVer = new javax.swing.JButton();
        Ventanas = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        // MaskFormatter's constructor declares the checked ParseException, so the date field and
        // the widgets created after it are built inside this try.
        try {
            // The mask fixes the two slashes and accepts only digits in the 2-2-4 positions;
            // inicializa and cargaTexto fill the field through setValue.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);
            jLabel4 = new javax.swing.JLabel();
            cmbMoneda = new javax.swing.JComboBox<>();
            lblBienUso = new javax.swing.JLabel();
            jLabel6 = new javax.swing.JLabel();
            cmbTipoDeGasto = new javax.swing.JComboBox<>();
            cmbBienEste = new javax.swing.JComboBox<>();
            jLabel7 = new javax.swing.JLabel();
            lblCotizacion = new javax.swing.JLabel();
            txtCotizacion = new javax.swing.JTextField();
            jLabel30 = new javax.swing.JLabel();
            jComboIngresoCaja = new javax.swing.JComboBox<>();
            jButton1 = new javax.swing.JButton();
            jScrollPane1 = new javax.swing.JScrollPane();
            txtDescripcion = new javax.swing.JTextArea();
            jLabel31 = new javax.swing.JLabel();
            txtFactura = new javax.swing.JFormattedTextField();

            jLabel9 = new javax.swing.JLabel();
            combobanco = new javax.swing.JComboBox<>();
            txtnro_comprobante = new javax.swing.JTextField();
            jLabel10 = new javax.swing.JLabel();
            jLabel11 = new javax.swing.JLabel();
            jButton2 = new javax.swing.JButton();
            jPanel3 = new javax.swing.JPanel();
            jScrollPane2 = new javax.swing.JScrollPane();
            tabla = new javax.swing.JTable();

            jPanelBotones2 = new javax.swing.JPanel();
            btnModificar = new javax.swing.JButton();
            btnBorrar = new javax.swing.JButton();
            btnGrabar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            jLabel5 = new javax.swing.JLabel();

            jLabel8.setText("jLabel8");

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // AbsoluteLayout places each widget at the fixed x, y, width and height given in its
            // AbsoluteConstraints, where -1 means the preferred size, so moving a field means
            // editing these numbers.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel1.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
            jLabel1.setText("NUMERO:");
            jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 100, -1));

            txtNumero.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
            txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // In insert mode the field shows the next number and stays disabled; only btnModificar
            // and pasarDatos enable it so an existing number can be typed in.
            txtNumero.setText("0");
            txtNumero.setEnabled(false);
            txtNumero.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtNumeroFocusGained(evt);
                }

                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtNumeroFocusLost(evt);
                }
            });
            txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtNumeroKeyPressed(evt);
                }
            });
            jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 162, -1));

            btnVer.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
            btnVer.setText("F3: Ver");
            btnVer.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnVerActionPerformed(evt);
                }
            });
            btnVer.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnVerKeyPressed(evt);
                }
            });
            jPanel1.add(btnVer, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, -1, 20));

            jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
            jLabel2.setText("FECHA:");
            jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 50, 110, 22));

            txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Amounts use a comma as the decimal separator, matching what ut.cambNumero parses and
            // ut.cambDecimal produces; txtMontoFocusLost restores this value when the field is
            // left empty.
            txtMonto.setText("0,00");
            txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtMontoFocusGained(evt);
                }

                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtMontoFocusLost(evt);
                }
            });
            txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtMontoKeyPressed(evt);
                }

                public void keyReleased(java.awt.event.KeyEvent evt) {
                    txtMontoKeyReleased(evt);
                }

                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtMontoKeyTyped(evt);
                }
            });
            jPanel2.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 85, 182, 22));

            jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
            jLabel3.setText("MONTO:");
            jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 85, 110, 22));
        } catch (Exception e) {
        }

        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel2.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 50, 182, 22));

        jLabel4.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel4.setText("DESCRIPCION:");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 120, 110, 20));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // These two design-time items never reach the user, because the constructor calls
        // cmbMoneda(), which removes them and adds five coded entries.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANIES", "2 -  DOLARES"}));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel2.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 15, 180, 22));

        lblBienUso.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        lblBienUso.setText("B. DE USO:");
        jPanel2.add(lblBienUso, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, 90, 22));
        // The asset label, the asset combo and the exchange-rate widgets start hidden.
        // cmbTipoDeGastoFocusLost shows them when type code 49 is selected, and only inicializa
        // hides them again.
        lblBienUso.setVisible(false);
        jLabel6.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel6.setText("MONEDA:");
        jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 15, 110, 22));

        cmbTipoDeGasto.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbTipoDeGasto.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoDeGastoItemStateChanged(evt);
            }
        });
        cmbTipoDeGasto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbTipoDeGastoFocusLost(evt);
            }
        });
        cmbTipoDeGasto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoDeGastoActionPerformed(evt);
            }
        });
        cmbTipoDeGasto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoDeGastoKeyPressed(evt);
            }
        });
        jPanel2.add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 15, 200, 22));

        cmbBienEste.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbBienEste.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbBienEsteItemStateChanged(evt);
            }
        });
        cmbBienEste.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbBienEsteFocusLost(evt);
            }
        });
        cmbBienEste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbBienEsteActionPerformed(evt);
            }
        });
        cmbBienEste.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbBienEsteKeyPressed(evt);
            }
        });
        jPanel2.add(cmbBienEste, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 50, 200, 22));
        cmbBienEste.setVisible(false);
        jLabel7.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel7.setText("TIPO GASTO:");
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 15, 90, 22));

        lblCotizacion.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        lblCotizacion.setText("COTIZACIÓN:");
        jPanel2.add(lblCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 85, 90, 22));
        lblCotizacion.setVisible(false);
        txtCotizacion.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCotizacion.setText("0,00");
        txtCotizacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusLost(evt);
            }
        });
        txtCotizacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCotizacionActionPerformed(evt);
            }
        });
        txtCotizacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyTyped(evt);
            }
        });
        jPanel2.add(txtCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 85, 200, 22));
        txtCotizacion.setVisible(false);
        jLabel30.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel30.setText("FACTURA:");
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 255, 110, 22));

        jComboIngresoCaja.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // The index order is relied on elsewhere: index 0 (BANCO) requires a bank and a voucher
        // number in isCompleto, and index 1 (EFECTIVO) makes Grabagasto store ingresarencaja 1 and
        // bank 0.
        jComboIngresoCaja.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"BANCO", "EFECTIVO"}));
        jComboIngresoCaja.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboIngresoCajaItemStateChanged(evt);
            }
        });
        jComboIngresoCaja.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboIngresoCajaPropertyChange(evt);
            }
        });
        jComboIngresoCaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboIngresoCajaKeyPressed(evt);
            }
        });
        jPanel2.add(jComboIngresoCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 220, 140, 22));

        jButton1.setText("...");
        jButton1.setToolTipText("CREAR TIPO DE GASTO");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(641, 15, 40, 22));

        txtDescripcion.setColumns(20);
        txtDescripcion.setFont(new java.awt.Font("Roboto", 0, 13)); // NOI18N
        txtDescripcion.setLineWrap(true);
        txtDescripcion.setRows(1);
        txtDescripcion.setTabSize(1);
        txtDescripcion.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txtDescripcion);

        jPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(121, 120, 560, 90));

        jLabel31.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel31.setText("INGRE. EN CAJA:");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 220, 110, 22));

        try {
            // The mask yields three digit groups of 3, 3 and 7 separated by dashes. An untouched
            // field therefore reads as three spaces, a dash, three spaces, a dash and seven
            // spaces, which is exactly the blank string isCompleto rejects.
            txtFactura.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new MaskFormatter("###-###-#######")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        txtFactura.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtFacturaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFacturaFocusLost(evt);
            }
        });
        txtFactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFacturaKeyPressed(evt);
            }
        });
        jPanel2.add(txtFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 255, 230, 22));

        jLabel9.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 51, 51));
        jLabel9.setText("ES OBLIGATORIO LA CARGA DE NRO DE FACTURA");
        jPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 255, 320, 22));

        combobanco.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        combobanco.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                combobancoActionPerformed(evt);
            }
        });
        combobanco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                combobancoKeyPressed(evt);
            }
        });
        jPanel2.add(combobanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(321, 220, 170, 22));

        txtnro_comprobante.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtnro_comprobanteFocusLost(evt);
            }
        });
        txtnro_comprobante.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtnro_comprobanteKeyTyped(evt);
            }
        });
        jPanel2.add(txtnro_comprobante, new org.netbeans.lib.awtextra.AbsoluteConstraints(531, 220, 150, 22));

        jLabel10.setText("NRO.");
        jPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(501, 220, 30, 22));

        jLabel11.setText("BANCO:");
        jPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 220, 50, 22));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 15, 40, 22));

        Ventanas.addTab("          GASTOS          ", jPanel2);

        // This placeholder four-column model is replaced by the shared modelo in tabPopular.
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
        tabla.getTableHeader().setReorderingAllowed(false);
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
        jScrollPane2.setViewportView(tabla);

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 718, Short.MAX_VALUE)
                                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 271, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(19, Short.MAX_VALUE))
        );

        // The history tab is at index 1. inicializa disables it, and only pasarDatos enables it
        // after loading a record.
        Ventanas.addTab("          HISTORICO          ", jPanel3);

        jPanel1.add(Ventanas, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 730, 330));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 770, 400));

        jPanelBotones2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnModificar.setBackground(new java.awt.Color(255, 255, 255));
        btnModificar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnModificar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/modify3.png"))); // NOI18N
        btnModificar.setText("F4 Modificar");
        btnModificar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnModificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnModificarActionPerformed(evt);
            }
        });
        btnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnModificarKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(125, 11, 130, 40));

        btnBorrar.setBackground(new java.awt.Color(255, 255, 255));
        btnBorrar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/boton.jpg"))); // NOI18N
        btnBorrar.setText("F10 Borrar");
        btnBorrar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // The button starts disabled. F10 in botonGen still calls doClick, but a disabled button's
        // model ignores the press, so no action event fires.
        btnBorrar.setEnabled(false);
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        btnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBorrarKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, 120, 40));

        btnGrabar.setBackground(new java.awt.Color(255, 255, 255));
        btnGrabar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGrabar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        btnGrabar.setText("F5 Grabar");
        btnGrabar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 110, 40));

        btnCancelar.setBackground(new java.awt.Color(255, 255, 255));
        btnCancelar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel16.png"))); // NOI18N
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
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
        jPanelBotones2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(385, 10, 130, 40));

        btnSalir.setBackground(new java.awt.Color(255, 255, 255));
        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 Salir");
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
        jPanelBotones2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 10, 110, 40));

        getContentPane().add(jPanelBotones2, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 420, 660, 60));

        jLabel5.setFont(new java.awt.Font("Roboto", 1, 18)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(0, 0, 153));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("GASTOS");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 690, 20));

        // The fixed dialog size is needed because every child uses absolute pixel positions.
        setSize(new java.awt.Dimension(810, 535));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter moves focus through the form in the order currency, date, amount, description. The
     * botonGen call keeps the function keys active while this field has focus.
     */
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMontoKeyPressed

    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusGained
        txtMonto.selectAll();
    }//GEN-LAST:event_txtMontoFocusGained

    /**
     * Normalises the amount when focus leaves: an empty field goes back to "0,00", and any other
     * text is parsed with ut.cambNumero and reformatted with ut.cambDecimal, so later reads see
     * one consistent format.
     */
    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusLost
        if (txtMonto.getText().equals("")) {
            txtMonto.setText("0,00");
        } else {
            txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
        }
    }//GEN-LAST:event_txtMontoFocusLost

    /**
     * Saves only if isCompleto passes. Autocommit is switched off so the gasto insert or update
     * and, for type 49, the asset update and gastosbien insert commit or roll back together. Any
     * exception rolls back and is shown to the user, and the connection is closed in every case.
     * After a commit the dialog closes when salir is 1, and the user is offered a printed receipt.
     */
    private void realizarPagoRollBack() {
        if (isCompleto()) {
            boolean hecho = false;

            try {
                CadConexion.conectar();
                CadConexion.autocommit(false);

                // Grabagasto receives this same connection, so every statement it runs belongs to
                // the transaction committed on the next line.
                Grabagasto(CadConexion.getConn());
                CadConexion.commit();
                hecho = true;
            } catch (Exception e) {
                CadConexion.rollback();
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, "ERROR! " + e);
            } finally {
                CadConexion.close();
                if (hecho) {
                    if (salir == 1) {
                        dispose();
                    }
                    DialogoAviso d = new DialogoAviso(this, true, "Imprimir recibo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        // imprimir reads the static form fields, so it has to run here, before
                        // inicializa clears them.
                        imprimir();
                    }

                }
            }

            // Runs after both the committed and the rolled-back paths once validation has passed,
            // returning the form to insert mode with a freshly read next number.
            inicializa();
        }
    }

    /**
     * Throws instead of catching so the caller can roll back. Steps: fill gasto from the form, set
     * the cash or bank destination, insert (OPERACION 1) or update (OPERACION 2) through DAOGasto,
     * then apply the type-49 asset bookkeeping on inserts.
     */
    private void Grabagasto(Connection con) throws Exception {
        int banco = 0;
        cargaGasto(con);

        // For the cash option the bank code is 0. For the bank option the code is the text before
        // " - " in the selected bank item; for example "12 - X" splits into ["12", "X"], so banco
        // becomes 12.
        if (jComboIngresoCaja.getSelectedIndex() == 1) {
            gasto.setIngresarencaja(1);
            banco = 0;
        } else {
            gasto.setIngresarencaja(0);
            String[] codbanco = combobanco.getSelectedItem().toString().split(" - ");
            banco = Integer.parseInt(codbanco[0]);
        }

        gasto.setG_codbanco(banco);
        // In cash mode ver(false) has already cleared the voucher field, so an empty string is
        // stored.
        gasto.setG_nrodeposito(txtnro_comprobante.getText());

        if (OPERACION == 1) {

            DAOGasto.altagasto(con, gasto);
        } else if (OPERACION == 2) {
            // On update, the user stored on the record is compared with gasto.getUsuario(), which
            // cargaGasto set to the session user. The question is asked only for cash expenses
            // whose stored user differs.
            int usuarioregistro = DAOGasto.saberUsuario(con, gasto.getCodigo());
            if (gasto.getIngresarencaja() == 1) {
                if (usuarioregistro != gasto.getUsuario()) {
                    String[] opciones = new String[]{"MANTENER USUARIO", "REMPLAZAR POR EL USUARIO DE LA SESION"};
                    // showInputDialog returns null when cancelled; the + "" turns that into the
                    // text "null", which does not match, so cancelling takes the replace branch.
                    String seleccion = ut.trim(javax.swing.JOptionPane.showInputDialog(this, "SELECCIONE", "USUARIO PARA EL EGRESO", JOptionPane.INFORMATION_MESSAGE, null, opciones, opciones[0]) + "");
                    if (seleccion.equalsIgnoreCase("MANTENER USUARIO")) {
                        gasto.setUsuario(usuariogasto);
                    } else {
                        JOptionPane.showMessageDialog(null, "GASTO REEMPLAZADO POR EL USUARIO DE LA SESION");
                    }

                }
            }

            DAOGasto.modificaciongasto(con, gasto);

        }

        // el tipo de gasto 49 suma el monto al valor del bien de uso elegido
        String[] cod = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
        // cod[0] is the numeric code of the selected type item, so a type item reading "49 - ..."
        // triggers this block, and only for inserts.
        if (OPERACION == 1 && Integer.parseInt(cod[0]) == 49) {
            // The asset code is the part before " - " in the asset combo item that
            // cmbTipoDeGastoFocusLost filled.
            String[] bien = cmbBienEste.getSelectedItem().toString().split(" - ");
            double monto = ut.cambNumero(txtMonto.getText());
            // The exchange rate typed in the visible cotizacion field. It stays "0,00" unless the
            // operator changes it, and then the amount is left undivided.
            double cotizacion = ut.cambNumero(txtCotizacion.getText());
            // For every currency position except index 2, the amount goes through ut.aGuarani with
            // the selected index and is then divided by a non-zero rate; for example, 100 after
            // conversion with a rate of 4 becomes 25.
            if (cmbMoneda.getSelectedIndex() != 2) {
                monto = ut.aGuarani(monto, cmbMoneda.getSelectedIndex());
                if (cotizacion != 0) {
                    monto = monto / cotizacion;
                }
            }
            PreparedStatement ps = null;
            String sql = "";
            // The amount is added on top of the asset's current valortasado once, when a new
            // type 49 expense is inserted.
            sql = "update bien set bie_valortasado = bie_valortasado + " + monto + " where bie_codigo = '" + bien[0] + "'";
            ps = con.prepareStatement(sql);
            ps.executeUpdate();
            ps.close();
            // Records the asset movement with the asset code, the description, the computed
            // amount, today's date, borrado 0 and the rate used.
            sql = "INSERT INTO gastosbien( gbi_codigo, gbi_detalle, gbi_monto, gbi_fecha, gbi_borrado, gbi_cotizacion) "
                    + "VALUES ('" + bien[0] + "', ?, " + monto + ", '" + ut.fechaActual() + "', 0, " + cotizacion + ")";
            ps = con.prepareStatement(sql);
            // The description is bound as a parameter, so free text with quotes does not alter the
            // SQL.
            ps.setString(1, txtDescripcion.getText());
            ps.executeUpdate();
            ps.close();
        }

    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGrabarActionPerformed
        realizarPagoRollBack();
    }//GEN-LAST:event_btnGrabarActionPerformed

    /**
     * Builds the six receipt values from the current field contents: number, date, formatted
     * amount, amount in words, expense type and description. These are passed to
     * ReportRecAdelanto.runReportGastos.
     */
    public static void imprimir() {
        String[] datos = new String[6];

        datos[0] = ut.trim(String.valueOf(txtNumero.getText()));
        datos[1] = txtFecha.getText();
        datos[2] = ut.cambDecimal(ut.cambNumero(txtMonto.getText()));
        NtoLetras n = new NtoLetras();
        String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
        // The amount goes through ut.redondeoCompleto and Long.parseLong before NtoLetras turns it
        // into words. The currency name comes from the second part of an item such as "1 -
        // GUARANI".
        datos[3] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(txtMonto.getText())))) + " " + moneda[1];
        datos[4] = cmbTipoDeGasto.getSelectedItem().toString();
        datos[5] = txtDescripcion.getText();

        ReportRecAdelanto r = new ReportRecAdelanto();
        r.runReportGastos(datos);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Focus starts on the currency combo, the first stop in the Enter-key chain.
        cmbMoneda.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Cancel discards any edit and returns to insert mode with a blank form.
        inicializa();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    /**
     * inicializa sets OPERACION to 1, so switching to 2 must happen after it. The user then types
     * a number, and leaving the field loads that record through txtNumeroFocusLost.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnModificarActionPerformed
        inicializa();
        OPERACION = 2;
        txtNumero.setText("0");
        txtNumero.setEnabled(true);
        txtNumero.requestFocus();
    }//GEN-LAST:event_btnModificarActionPerformed

    /**
     * A disabled field cannot take focus, so this runs only in modify mode. Non-empty text is
     * loaded as a record number; empty text resets the form.
     */
    private void txtNumeroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumeroFocusLost
        if (!txtNumero.getText().equals("")) {
            cargaTexto(Integer.parseInt(txtNumero.getText()));
        } else {
            inicializa();
        }
    }//GEN-LAST:event_txtNumeroFocusLost

    private void txtNumeroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumeroFocusGained
        txtNumero.selectAll();
    }//GEN-LAST:event_txtNumeroFocusGained

    /**
     * Enter continues to the currency combo, the first editable field.
     */
    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumeroKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumeroKeyPressed

    /**
     * Enter on a focused action button clicks it, so the whole form can be driven from the
     * keyboard; the same pattern repeats for the other buttons below.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGrabarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGrabarKeyPressed

    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnModificarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnModificar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnModificarKeyPressed

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBorrarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBorrar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnBorrarKeyPressed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnVerKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVerKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVerKeyPressed

    /**
     * Opens the FormCongasto dialog modally, passing the session user id, true and the UsuarioVO
     * given to Login.
     */
    private void btnVerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVerActionPerformed
        FormCongasto f = new FormCongasto(null, true);
        f.Login(usuario, true, usuavo);
        f.show();
    }//GEN-LAST:event_btnVerActionPerformed

    private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoActionPerformed
    }//GEN-LAST:event_cmbTipoDeGastoActionPerformed

    /**
     * The FormTipogasto dialog is modal, so show() blocks until it closes. The type list is then
     * reloaded so a newly created type appears, with the first entry selected.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormTipogasto tg = new FormTipogasto(null, true);
        tg.show();
        carTipogasto(0);
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Enter from the type combo jumps back to the date field.
     */
    private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTipoDeGastoKeyPressed

    /**
     * Runs on every key release, reshaping the typed text with ut.mascaraDecimal, while
     * txtMontoKeyTyped filters characters through ut.soloDecimales before they are inserted.
     */
    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    private void cmbTipoDeGastoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoItemStateChanged
    }//GEN-LAST:event_cmbTipoDeGastoItemStateChanged

    private void cmbBienEsteItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbBienEsteItemStateChanged
    }//GEN-LAST:event_cmbBienEsteItemStateChanged

    private void cmbBienEsteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbBienEsteActionPerformed
    }//GEN-LAST:event_cmbBienEsteActionPerformed

    /**
     * Enter from the asset combo also returns to the date field.
     */
    private void cmbBienEsteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbBienEsteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbBienEsteKeyPressed

    private void txtCotizacionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCotizacionFocusGained
        txtCotizacion.selectAll();
    }//GEN-LAST:event_txtCotizacionFocusGained

    private void txtCotizacionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCotizacionFocusLost
    }//GEN-LAST:event_txtCotizacionFocusLost

    /**
     * Enter on the exchange-rate field continues to the description.
     */
    private void txtCotizacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCotizacionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);

    }//GEN-LAST:event_txtCotizacionKeyPressed

    private void txtCotizacionKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCotizacionKeyReleased

        // The exchange-rate field gets the same keystroke filtering and reformatting as the amount
        // field.
        txtCotizacion.setText(ut.mascaraDecimal(txtCotizacion.getText()));
    }//GEN-LAST:event_txtCotizacionKeyReleased

    private void txtCotizacionKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCotizacionKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCotizacionKeyTyped

    private void txtCotizacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCotizacionActionPerformed
    }//GEN-LAST:event_txtCotizacionActionPerformed

    private void cmbBienEsteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbBienEsteFocusLost
    }//GEN-LAST:event_cmbBienEsteFocusLost

    /**
     * Runs on every focus loss of the type combo. When the selected code is 49 it shows the asset
     * and exchange-rate widgets and refills the asset list with assets whose bie_borrado and
     * bie_baja are both 0. removeAllItems runs first so repeated focus changes do not duplicate
     * entries.
     */
    private void cmbTipoDeGastoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoFocusLost

        try {
            String[] cod = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
            if (Integer.parseInt(cod[0]) == 49) {
                cmbBienEste.setVisible(true);
                txtCotizacion.setVisible(true);
                lblBienUso.setVisible(true);
                lblCotizacion.setVisible(true);
                cmbBienEste.removeAllItems();
                DB.conecta();
                String sql = "SELECT bie_codigo, bie_descripcion "
                        + "  FROM bien "
                        + " WHERE bie_borrado = 0"
                        + " AND bie_baja =0";
                DB.executeSQLQuery(sql);
                while (DB.resultset.next()) {
                    // Each asset item is "code - description", the format Grabagasto splits to get
                    // the asset code.
                    cmbBienEste.addItem(DB.resultset.getString("bie_codigo").trim() + " - " + DB.resultset.getString("bie_descripcion").trim());
                }
                DB.desconecta();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_cmbTipoDeGastoFocusLost

    /**
     * BANCO (index 0) shows the bank fields and EFECTIVO hides them. A selection change fires both
     * a deselect and a select event, so ver runs twice, but both calls read the current index and
     * give the same result.
     */
    private void jComboIngresoCajaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboIngresoCajaItemStateChanged
        if (jComboIngresoCaja.getSelectedIndex() == 0) {
            ver(true);
        } else {
            ver(false);
        }
    }//GEN-LAST:event_jComboIngresoCajaItemStateChanged

    private void jComboIngresoCajaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jComboIngresoCajaPropertyChange
    }//GEN-LAST:event_jComboIngresoCajaPropertyChange

    /**
     * Enter on the destination combo moves focus to the save button.
     */
    private void jComboIngresoCajaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jComboIngresoCajaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jComboIngresoCajaKeyPressed

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBorrarActionPerformed
    }//GEN-LAST:event_btnBorrarActionPerformed

    private void txtFacturaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFacturaFocusGained
    }//GEN-LAST:event_txtFacturaFocusGained

    private void txtFacturaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFacturaFocusLost
    }//GEN-LAST:event_txtFacturaFocusLost

    /**
     * This handler does not pass the event to botonGen, so the function keys do nothing while the
     * invoice field has focus.
     */
    private void txtFacturaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFacturaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }
    }//GEN-LAST:event_txtFacturaKeyPressed

    private void combobancoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_combobancoActionPerformed
    }//GEN-LAST:event_combobancoActionPerformed

    /**
     * Enter on the bank combo moves focus to the voucher number.
     */
    private void combobancoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_combobancoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtnro_comprobante.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_combobancoKeyPressed

    private void txtnro_comprobanteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtnro_comprobanteKeyTyped
        // Only digit keystrokes are accepted, as filtered by ut.soloEnteros.
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtnro_comprobanteKeyTyped

    /**
     * In bank mode, checks a non-empty voucher number against gasto rows with g_borrado 0. If one
     * matches it warns and returns focus to the field. isCompleto does not repeat this check.
     */
    private void txtnro_comprobanteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtnro_comprobanteFocusLost
        if (jComboIngresoCaja.getSelectedIndex() == 0) {
            if (txtnro_comprobante.getText().length() > 0) {
                try {
                    int mensaje = 0;
                    String sql = "SELECT trim(g_nrodeposito) "
                            + "FROM gasto WHERE g_nrodeposito "
                            + "='" + txtnro_comprobante.getText().trim().replace("'", "''") + "'"
                            + " and g_borrado=0";
                    DB.conecta();
                    DB.executeSQLQuery(sql);
                    if (DB.resultset.next()) {
                        mensaje = 1;
                    }
                    DB.desconecta();
                    if (mensaje == 1) {
                        JOptionPane.showMessageDialog(null, "NRO. COMPROBANTE YA SE ENCUENTRA REGISTRADO!");
                        txtnro_comprobante.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }//GEN-LAST:event_txtnro_comprobanteFocusLost

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Opens the expense-type search dialog modally.
        FormBuscadorTipGasto dialog = new FormBuscadorTipGasto(null, true);
        dialog.show();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Lets the dialog run on its own for testing; closing it ends the JVM.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormGasto dialog = new FormGasto(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.JTabbedPane Ventanas;
    /**
     * Every widget is a static field, so all FormGasto instances share one set and the static
     * helpers below can reach them without an instance.
     */
    public static javax.swing.JLabel lblBienUso;
    public static javax.swing.JLabel lblCotizacion;
    public static javax.swing.JButton btnBorrar;
    public static javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnGrabar;
    public static javax.swing.JButton btnModificar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnVer;
    public static javax.swing.JComboBox cmbBienEste;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbTipoDeGasto;
    public static javax.swing.JComboBox combobanco;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JComboBox jComboIngresoCaja;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel30;
    public static javax.swing.JLabel jLabel31;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanel2;
    public static javax.swing.JPanel jPanel3;
    public static javax.swing.JPanel jPanelBotones2;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JScrollPane jScrollPane2;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCotizacion;
    public static javax.swing.JTextArea txtDescripcion;
    public static javax.swing.JFormattedTextField txtFactura;
    public static javax.swing.JFormattedTextField txtFecha;
    public static javax.swing.JTextField txtMonto;
    public static javax.swing.JTextField txtNumero;
    public static javax.swing.JTextField txtnro_comprobante;
    // End of variables declaration//GEN-END:variables
    public static utGen ut = new utGen();
    /**
     * The record being saved or edited. cargaGasto creates a new one on each save, and cargaTexto
     * replaces it with the loaded record.
     */
    public static GastoVO gasto = null;
    /**
     * The session user id set by Login and written into every gasto that cargaGasto builds.
     */
    public static int usuario = 0;
    private UsuarioVO usuavo;

    /**
     * 1 means insert and 2 means update. inicializa resets it to 1, btnModificar and pasarDatos
     * set it to 2, and cargaGasto and Grabagasto branch on it.
     */
    public static int OPERACION = 1;
    /**
     * Read once when the class loads; supplies the deposit code stored on each gasto and the base
     * currency that orders the currency list.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    /**
     * The history table model, shared by tabPopular (columns), buscar (rows) and inicializa
     * (clearing).
     */
    public static TableModel modelo = new TableModel();

    /**
     * On insert, the new code is DAOGasto.ultimoCod on the transaction connection plus 1, so a
     * last code of 120 gives 121. On update, the code is the number typed in txtNumero. The
     * currency code and type code are read from the text before " - " in their combo items. Monto
     * and valor are both set from the same amount field.
     */
    public static void cargaGasto(Connection con) throws Exception {
        gasto = new GastoVO();
        if (OPERACION == 1) {
            gasto.setCodigo(DAOGasto.ultimoCod(con) + 1);
        } else if (OPERACION == 2) {
            gasto.setCodigo(Integer.parseInt(txtNumero.getText()));
        }
        // The workstation name from ut.nombrePC is stored as the caja.
        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(txtFecha.getText());
        gasto.setMonto(ut.cambNumero(txtMonto.getText()));
        String[] moneda = cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex()).toString().split(" - ");
        gasto.setMoneda(Integer.parseInt(moneda[0]));
        gasto.setUsuario(usuario);
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMotivo(txtDescripcion.getText());
        gasto.setG_deposito(conf.getPc_deposito());
        // Type code 1 is used when the type combo has no items.
        int t_gasto = 1;
        if (cmbTipoDeGasto.getItemCount() > 0) {
            String[] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
            t_gasto = Integer.parseInt(t[0]);
        }
        gasto.setG_tipgasto(t_gasto);
        gasto.setValor(ut.cambNumero(txtMonto.getText()));
        gasto.setG_numfactura(txtFactura.getText());

    }

    /**
     * Resets every field to insert mode. The number shown is only a preview from its own
     * DAOGasto.ultimoCod call; cargaGasto reads the last code again inside the save transaction,
     * so the saved code can differ from the one shown if another insert happens in between.
     */
    public static void inicializa() {
        txtNumero.setText(String.valueOf(DAOGasto.ultimoCod() + 1));
        txtNumero.setEnabled(false);
        txtFecha.setValue(ut.fechaActual());
        txtMonto.setText("0,00");
        txtDescripcion.setText("");
        cmbMoneda.setSelectedIndex(0);
        // On the first call from the constructor the type combo is still empty, and
        // setSelectedIndex(0) on an empty JComboBox throws IllegalArgumentException.
        if (cmbTipoDeGasto.getItemCount() > 0) {
            cmbTipoDeGasto.setSelectedIndex(0);
        }
        cmbMoneda.requestFocus();
        OPERACION = 1;
        lblBienUso.setVisible(false);
        lblCotizacion.setVisible(false);
        cmbBienEste.setVisible(false);
        txtCotizacion.setText("0,00");
        txtFactura.setText("");
        txtCotizacion.setVisible(false);
        txtnro_comprobante.setText("");
        // Disables the history tab; pasarDatos enables it again after loading a record.
        Ventanas.setEnabledAt(1, false);

        // Rows are removed from last to first so removing one does not shift the indices of rows
        // still to be removed.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    /**
     * Implements InterfaceSeguridad. A successful login stores the user id in the static field,
     * which is shared by every instance, and keeps the UsuarioVO for FormCongasto; a failed login
     * closes the dialog.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login) {
            usuario = usuarios;
            usuavo = usua;


        } else {
            dispose();
        }
    }

    /**
     * Loads a record through DAOGasto.buscaGasto. A null result or a code of 0 or less shows a
     * message and resets the form. The currency index is the stored code minus 1, so code 2
     * selects index 1, "2 - ...".
     */
    public static void cargaTexto(int codigo) {
        gasto = DAOGasto.buscaGasto(codigo);
        if (gasto != null && gasto.getCodigo() > 0) {
            txtFecha.setValue(gasto.getFecha().trim());
            txtMonto.setText(ut.cambDecimal(gasto.getMonto()));
            cmbMoneda.setSelectedIndex(gasto.getMoneda() - 1);
            txtDescripcion.setText(gasto.getMotivo().trim());
            txtNumero.setEnabled(false);
            txtFactura.setText(gasto.getG_numfactura());
            carTipogasto(gasto.getG_tipgasto());
            // Changing this selection can fire jComboIngresoCajaItemStateChanged, whose ver call
            // clears the voucher field, so the voucher number is filled only after this line.
            jComboIngresoCaja.setSelectedIndex(gasto.getIngresarencaja());
            usuariogasto = gasto.getUsuario();

            int banco = gasto.getG_codbanco();
            // The bank combo is reloaded and the voucher shown only when a bank code above 0 is
            // stored; cash records keep the current bank list.
            if (banco > 0) {
                txtnro_comprobante.setText(gasto.getG_nrodeposito());
                carbanco(banco);
            }
        } else {
            JOptionPane.showMessageDialog(null, "Registro de Gasto no encontrado!!!!");
            inicializa();
        }
    }

    /**
     * Checks in order: amount above 0, non-empty description, a date accepted by ut.fechaCorrecta,
     * and a non-blank invoice. The first failing check sets ok to false and focuses its field;
     * only the date check shows no message. The bank-mode voucher check runs independently
     * afterwards, so two messages can appear for one save.
     */
    public static boolean isCompleto() {
        boolean ok = true;
        if (ut.cambNumero(txtMonto.getText()) > 0) {
            if (txtDescripcion.getText().length() > 0) {
                if (ut.fechaCorrecta(txtFecha.getText())) {
                    if (!txtFactura.getText().equals("   -   -       ")) {
                        try {
                            System.out.println("txtFactura.getText()->" + txtFactura.getText());

                            // An invoice such as "001-002-0000123" splits into three parts. Text
                            // with fewer than three dash-separated parts makes the index access
                            // throw, which is reported as an invoice to verify.
                            String[] fact = txtFactura.getText().split("-");
                            String su = fact[0];
                            String su1 = fact[1];
                            String s = fact[2];

                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Verifique el numero de factura");
                            ok = false;
                        }

                    } else {
                        JOptionPane.showMessageDialog(null, "favor ingresar factura del gasto!!!");
                        ok = false;
                        txtFactura.requestFocus();
                    }

                } else {
                    ok = false;
                    txtFecha.requestFocus();
                }
            } else {
                JOptionPane.showMessageDialog(null, "favor ingresar descripcion del gasto!!!");
                ok = false;
                txtDescripcion.requestFocus();
            }
        } else {
            JOptionPane.showMessageDialog(null, "favor ingresar monto mayor a 0!!!");
            ok = false;
            txtMonto.requestFocus();
        }
        if (jComboIngresoCaja.getSelectedIndex() == 0) {
            if (txtnro_comprobante.getText().length() <= 0) {
                ok = false;
                JOptionPane.showMessageDialog(null, "favor ingresar Nro comprobante!!!");

            }
        }
        return ok;
    }

    /**
     * Maps keys to buttons: F3 view, F4 modify, F5 save, F8 cancel, F10 delete, and F11 or Escape
     * exit. doClick runs the same action handlers as a mouse click.
     */
    public static void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVer.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnModificar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Builds five items whose position numbers 1 to 5 are the stored currency codes. The
     * configured base currency moves to position 1 and GUARANI takes its old place; for example,
     * pc_moneda 2 gives "1 - REAL", "2 - DOLAR", "3 - GUARANI", "4 - PESO", "5 - EURO". A
     * pc_moneda outside 0 to 4 leaves every name empty.
     */
    public static void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    /**
     * Fills the type combo with tip_gasto rows where tg_borrado is 0, ordered by code, and selects
     * the row matching codigo, or the first row when codigo is 0 or not found. If there are no
     * rows, setSelectedIndex(0) throws and the error message is shown.
     */
    public static void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while (rs.next()) {
                // ut.trim wraps the joined text, so code "7" with description "X" yields "7 - X",
                // the shape every " - " split here expects.
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
                if (codigo != 0 && codigo == rs.getInt("tg_codigo")) {
                    index = i;
                }
                i++;
            }
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }
    /**
     * Set to 1 by pasarDatos so a successful save closes the dialog; inicializa does not reset it.
     */
    public static int salir = 0;

    /**
     * Opens an existing gasto for editing from outside the dialog. It resets the form, switches to
     * update mode, loads the record, marks the dialog to close after saving, then enables and
     * fills the history tab. The tab must be enabled after inicializa, which disables it.
     */
    public static void pasarDatos(String codigo) {
        inicializa();
        OPERACION = 2;
        txtNumero.setText("0");
        txtNumero.setEnabled(true);
        txtNumero.requestFocus();
        txtNumero.setText(codigo);
        cargaTexto(Integer.parseInt(txtNumero.getText()));
        salir = 1;
        Ventanas.setEnabledAt(1, true);
        buscar(Integer.parseInt(codigo));

    }

    /**
     * Sets the amount text as given; the text is not reformatted until the field loses focus.
     */
    public void pasarMonto(String text) {
        txtMonto.setText(text);
    }

    /**
     * Fills the bank combo with banco rows where ban_borrado is 0, excluding ban_nro 47, ordered
     * by number. It selects the matching number, or the first row when codigo is 0 or not found.
     */
    public static void carbanco(int codigo) {
        combobanco.removeAllItems();
        try {

            Connection con = Conexion.conectar();
            String sql = "select * from banco where ban_borrado=0 and ban_nro <> 47"
                    + " order by ban_nro";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while (rs.next()) {

                combobanco.addItem(ut.trim(rs.getString("ban_nro") + " - " + ut.trim(rs.getString("ban_descripcion"))));
                if (codigo != 0 && codigo == rs.getInt("ban_nro")) {
                    index = i;
                }
                i++;
            }
            combobanco.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ban_nro .!");
            ex.printStackTrace();
        }
    }

    /**
     * Shows or hides the bank combo, the voucher field and their labels, and always clears the
     * voucher number so a value typed for one mode is not kept.
     */
    private void ver(boolean visible) {
        combobanco.setVisible(visible);
        txtnro_comprobante.setVisible(visible);
        jLabel10.setVisible(visible);
        jLabel11.setVisible(visible);
        txtnro_comprobante.setText("");
    }

    /**
     * Works like carTipogasto but lists only type codes 1 and 19.
     */
    public static void carTipogastomant(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 and (tg_codigo = 1 OR tg_codigo = 19) order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while (rs.next()) {
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
                if (codigo != 0 && codigo == rs.getInt("tg_codigo")) {
                    index = i;
                }
                i++;
            }
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }

    /**
     * Prepares the form for the mantenimiento entry: bank 51 is selected if listed, otherwise the
     * first bank; types are limited to codes 1 and 19 with the first selected; and the given total
     * becomes the amount.
     */
    public void pasardatosmantenimiento(String total) {

        carbanco(51);

        carTipogastomant(0);

        txtMonto.setText(total);

    }

    /**
     * Attaches the shared model with six history columns, applies RenderGenerico to every Object
     * cell, and sets preferred widths of 100 pixels for the first five columns and 400 for the
     * change description.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"FECHA CAMBIO", "USUARIO", "MAQUINA", "MONTO", "TIPO GASTO", "CAMBIOS"};
        modelo.setDataVector(null, dat);
        tabla.getTableHeader().setReorderingAllowed(false);

        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(400);

    }

    /**
     * Clears the table, then lists every history.hist_gasto version of the given expense in
     * (fecha, codigointerno) order, joined to its user login and type description. For each row,
     * LAG compares it with the previous version: the earliest row reads CREACION, and later rows
     * join a note for each changed amount, type, description or date. For example, an amount
     * change from 100 to 150 gives "SE CAMBIO: MONTO DE 100 A 150, ". A version with none of those
     * four changes shows an empty note.
     */
    public static void buscar(int codigo) {

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {

            DB.conecta();
            String busca = "SELECT \n"
                    + "   to_CHAR(fecha, 'DD/MM/YYYY HH12:MI') AS fecha_cambio,\n"
                    + "   g_usuario || ' - ' || usuario.us_login as usuario,\n"
                    + "   g_caja as nombre_maquina,\n"
                    + "   g_monto as monto,\n"
                    + "   tg_descripcion || ' - ' || g_tipgasto as tipo_gasto,\n"
                    + "    CASE \n"
                    + "        WHEN LAG(g_monto) OVER (ORDER BY fecha, codigointerno) IS NULL THEN 'CREACION'\n"
                    + "        ELSE \n"
                    + "            CONCAT(\n"
                    + "                CASE \n"
                    + "                    WHEN g_monto <> LAG(g_monto) OVER (ORDER BY fecha, codigointerno) \n"
                    + "                    THEN 'SE CAMBIO: MONTO DE ' || LAG(g_monto) OVER (ORDER BY fecha, codigointerno) || ' A ' || g_monto || ', ' \n"
                    + "                    ELSE ''\n"
                    + "                END,\n"
                    + "                CASE \n"
                    + "                    WHEN g_tipgasto <> LAG(g_tipgasto) OVER (ORDER BY fecha, codigointerno) \n"
                    + "                    THEN 'TIPO DE OPERACION DE ' || LAG(g_tipgasto) OVER (ORDER BY fecha, codigointerno) || ' A ' || g_tipgasto || ', '\n"
                    + "                    ELSE ''\n"
                    + "                END,\n"
                    + "                CASE \n"
                    + "                    WHEN g_motivo <> LAG(g_motivo) OVER (ORDER BY fecha, codigointerno) \n"
                    + "                    THEN 'DESCRIPCION DE \"' || LAG(g_motivo) OVER (ORDER BY fecha, codigointerno) || '\" A \"' || g_motivo || '\"'\n"
                    + "                    ELSE ''\n"
                    + "                END,\n"
                    + "		       CASE \n"
                    + "                    WHEN g_fecha <> LAG(g_fecha) OVER (ORDER BY fecha, codigointerno) \n"
                    + "                    THEN 'FECHA DE \"' || LAG(g_fecha) OVER (ORDER BY fecha, codigointerno) || '\" A \"' || g_fecha || '\"'\n"
                    + "                    ELSE ''\n"
                    + "                END\n"
                    + "            )\n"
                    + "    END AS CAMBIOS\n"
                    + "FROM history.hist_gasto inner join usuario on usuario.us_nro = g_usuario inner join tip_gasto on g_tipgasto = tip_gasto.tg_codigo\n"
                    + "WHERE g_nro = " + codigo + " ORDER BY fecha, codigointerno;";
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                String fecha_cambio = DB.resultset.getString("fecha_cambio");
                // This local String shadows the static session-user field only inside the loop;
                // the field itself is not changed.
                String usuario = DB.resultset.getString("usuario");
                String nombre_maquina = DB.resultset.getString("nombre_maquina");
                // The amount is read as a double and reformatted with ut.cambDecimal so it matches
                // the form's decimal style.
                String monto = ut.cambDecimal(DB.resultset.getDouble("monto"));
                String tipo_gasto = DB.resultset.getString("tipo_gasto");
                String cambios = DB.resultset.getString("cambios");

                String[] datRow = {fecha_cambio, usuario, nombre_maquina, monto, tipo_gasto, cambios};
                modelo.addRow(datRow);

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block releases the DB connection even when the query or row reading
            // fails.
            DB.desconecta();
        }

    }

}
