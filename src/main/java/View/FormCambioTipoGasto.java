/*
 * Swing modal dialog that changes the expense type of an existing row in the gasto table. The
 * constructor resets the form, fills the currency list according to the configured currency and
 * loads the expense types from tip_gasto. Editing starts from btnModificar or from pasarDatos:
 * both switch OPERACION to 2 and load a record by number through cargaTexto, which also preselects
 * that record's type. Saving writes only the selected type code back to the row whose number
 * txtNumero holds. Controls, the loaded record and the configuration are static fields, so the
 * static helpers share that state with whichever dialog was built last.
 */
package View;

import Controler.DAOGasto;
import Controler.DAOPanControl;

import Model.GastoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.ReportRecAdelanto;
import Util.utGen;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceSeguridad so the login flow can call Login, which either stores the user id
 * or closes the dialog.
 */
public class FormCambioTipoGasto extends javax.swing.JDialog implements InterfaceSeguridad {

    /** Creates new form FormCambioTipoGasto */
    public FormCambioTipoGasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Order matters: initComponents must create the static controls before inicializa touches
        // them. inicializa selects index 0 of the designer currency list, and then cmbMoneda()
        // replaces those items, after which the first added item is selected again.
        inicializa();
        cmbMoneda();
        // Passing 0 selects the first type, because no tg_codigo is ever compared equal to 0.
        carTipogasto(0);

    }
    /**
     * Builds and wires every control, and each listener only forwards to the named private handler
     * below. Only the title, the number field, the type combo, its "..." button and the save and
     * cancel buttons are added to the content pane. The other controls are still created and hold
     * the values that inicializa, cargaTexto, cargaGasto and imprimir read and write.
     */
    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();

        // The MaskFormatter constructor declares a checked ParseException, which is why the
        // controls built after it sit inside this try.
        try {
            MaskFormatter mascara;

            // Each # accepts one digit, so the field shows two digits, a slash, two digits, a
            // slash and four digits.
            mascara = new MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);

            jLabel4 = new javax.swing.JLabel();
            txtDescripcion = new javax.swing.JTextField();
            lblBienUso = new javax.swing.JLabel();
            cmbBienEste = new javax.swing.JComboBox<String>();
            lblCotizacion = new javax.swing.JLabel();
            txtCotizacion = new javax.swing.JTextField();
            jLabel30 = new javax.swing.JLabel();
            jComboIngresoCaja = new javax.swing.JComboBox<String>();
            cmbMoneda = new javax.swing.JComboBox<String>();
            jLabel6 = new javax.swing.JLabel();
            btnVer = new javax.swing.JButton();
            btnModificar = new javax.swing.JButton();
            btnBorrar = new javax.swing.JButton();
            jLabel5 = new javax.swing.JLabel();
            jLabel1 = new javax.swing.JLabel();
            txtNumero = new javax.swing.JTextField();
            cmbTipoDeGasto = new javax.swing.JComboBox<String>();
            jLabel7 = new javax.swing.JLabel();
            jButton1 = new javax.swing.JButton();
            btnGrabar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();

            jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel2.setText("FECHA:");

            txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Amounts use a comma as the decimal separator. The same "0,00" default is restored by
            // the focus-lost handler and by inicializa.
            txtMonto.setText("0,00");
            txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtMontoFocusGained(evt);
                }

                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtMontoFocusLost(evt);
                }
            });
            // Key events arrive as pressed, then typed, then released. The typed event filters
            // characters through soloDecimales, and the released event reformats the whole text
            // with mascaraDecimal.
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

            jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel3.setText("MONTO:");
        } catch (Exception e) {
        }

        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel4.setText("DESCRIPCION:");

        txtDescripcion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDescripcionFocusGained(evt);
            }
        });
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });

        lblBienUso.setFont(new java.awt.Font("Tahoma", 1, 11));
        lblBienUso.setText("B. DE USO:");

        cmbBienEste.setFont(new java.awt.Font("Tahoma", 0, 10));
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

        lblCotizacion.setFont(new java.awt.Font("Tahoma", 1, 11));
        lblCotizacion.setText("COTIZACIÓN:");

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

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel30.setText("INGRE. EN CAJA:");

        jComboIngresoCaja.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "NO", "SI" }));
        // Index 1 makes "SI" the default choice.
        jComboIngresoCaja.setSelectedIndex(1);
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

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Designer default only: the constructor's call to cmbMoneda() replaces these items with
        // the configured ordering.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel6.setText("MONEDA:");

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

        btnModificar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/modify3.png"))); // NOI18N
        btnModificar.setText("F4 Modificar");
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

        btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/boton.jpg"))); // NOI18N
        btnBorrar.setText("F10 Borrar");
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

        // Closing disposes only this dialog; main adds its own listener that exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each added control at the given x and y with the given width and
        // height; a height of -1 keeps the preferred height.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 18));
        jLabel5.setForeground(new java.awt.Color(0, 0, 153));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("CAMBIO DE TIPO DE GASTOS");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 580, -1));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("CODIGO GASTO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 100, 30));

        txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumero.setText("0");
        // The field stays disabled until btnModificar or pasarDatos enables it, so a number can be
        // typed only in edit mode.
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
        getContentPane().add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 60, 162, 30));

        cmbTipoDeGasto.setFont(new java.awt.Font("Tahoma", 0, 10));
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
        getContentPane().add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 410, 30));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel7.setText("TIPO GASTO:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 100, 90, 30));

        jButton1.setText("...");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        // The "..." button opens the type maintenance dialog and reloads this combo afterwards.
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 100, 30, 30));

        //Agregar boton: btnGrabar
        btnGrabar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        btnGrabar.setText("F5 Grabar");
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
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 170, 140, 40));

        //Agregar boton: btnCancelar
        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel16.png"))); // NOI18N
        btnCancelar.setText("F8 Cancelar");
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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 170, 130, 40));

        setSize(new Dimension(623, 290));
        setLocationRelativeTo(null);

    }
    /**
     * Enter moves focus along the chain cmbMoneda, txtFecha, txtMonto, txtDescripcion, btnGrabar.
     * Every key also passes through botonGen so the F5 and F8 shortcuts work here.
     */
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {
        txtMonto.selectAll();
    }

    /**
     * Normalizes the typed amount. An empty field becomes "0,00"; otherwise the text is parsed
     * with cambNumero and reformatted with cambDecimal, so the field keeps one canonical format.
     */
    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtMonto.getText().equals("")) {
            txtMonto.setText("0,00");
        } else {
            txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
        }
    }

    private void txtDescripcionFocusGained(java.awt.event.FocusEvent evt) {
        txtDescripcion.selectAll();
    }

    /**
     * Saves only the type code; the date, amount, description and currency on screen are not
     * written. OPERACION is not checked, so the update targets whatever number txtNumero holds,
     * which in the reset state is ultimoCod()+1.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Items read "code - description" as built by carTipogasto, so tipo[0] is the code. On
            // an empty combo getSelectedItem() returns null, and the resulting exception lands in
            // the catch below.
            String[] tipo = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
            // solo se aceptan codigos numericos para armar la sentencia
            int tipoGasto = Integer.parseInt(tipo[0].trim());
            // After cargaTexto this holds the loaded record number. Non-digit text throws
            // NumberFormatException, which the same catch reports.
            int numero = Integer.parseInt(txtNumero.getText().trim());
            // Both values are parsed as ints first, so only digits reach this SQL text. Any parse
            // or execution exception is caught here and reported with a message.
            String sql = "UPDATE gasto SET g_tipgasto=" + tipoGasto + " WHERE g_nro=" + numero;
            // No success message follows, so an update that matches no row gives no feedback.
            ut.executeSQL(sql);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar tipo de gasto!!!!");
            e.printStackTrace();
        }
    }

    /**
     * Reads only the static controls, so it prints whatever the most recently built dialog shows.
     * The report receives six strings in a fixed order: number, date, formatted amount, amount in
     * words followed by the currency name, the full type item and the description.
     */
    public static void imprimir() {
        String[] datos = new String[6];
        datos[0] = ut.trim(String.valueOf(txtNumero.getText()));
        datos[1] = txtFecha.getText();
        datos[2] = ut.cambDecimal(ut.cambNumero(txtMonto.getText()));
        NtoLetras n = new NtoLetras();
        String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
        // moneda[1] is the name after " - ", so "2 - DOLAR" gives "DOLAR". The text returned by
        // redondeoCompleto must parse as a long, so the words cover a whole number.
        datos[3] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(txtMonto.getText())))) + " " + moneda[1];
        datos[4] = cmbTipoDeGasto.getSelectedItem().toString();
        datos[5] = txtDescripcion.getText();


        ReportRecAdelanto r = new ReportRecAdelanto();
        r.runReportGastos(datos);
    }




    /**
     * Initial focus goes to the currency combo, which starts the Enter chain.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMoneda.requestFocus();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * inicializa runs first because it resets OPERACION to 1; setting 2 afterwards switches to
     * edit mode. The number is then reset to 0 and enabled so the user can type the record to
     * load.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializa();
        this.OPERACION = 2;
        this.txtNumero.setText("0");
        this.txtNumero.setEnabled(true);
        this.txtNumero.requestFocus();
    }

    /**
     * Leaving the number field loads that record, while empty text resets the form instead. Any
     * other text must be an integer, since it goes straight to Integer.parseInt.
     */
    private void txtNumeroFocusLost(java.awt.event.FocusEvent evt) {
        if (!this.txtNumero.getText().equals("")) {
            cargaTexto(Integer.parseInt(this.txtNumero.getText()));
        } else {
            inicializa();
        }
    }

    private void txtNumeroFocusGained(java.awt.event.FocusEvent evt) {
        txtNumero.selectAll();
    }

    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves on to the currency combo. Moving focus away fires the focus-lost handler
        // above, which is what loads the record.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on a focused button clicks it, the same as mouse activation; the other buttons
        // follow this pattern.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnModificar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnBorrar.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    private void btnVerKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVerActionPerformed(java.awt.event.ActionEvent evt) {
        // FormCongasto is built as a modal dialog, so show() blocks until it is closed.
        FormCongasto f = new FormCongasto (null, true);
        f.show();
    }

    private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // FormTipogasto is modal, so show() returns only after it closes, and the reload below
        // sees any types added or changed there. Passing 0 resets the selection to the first type.
        FormTipogasto tg = new FormTipogasto (null, true);
        tg.show();
        carTipogasto(0);
    }

    private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {

        // Rewrites the text on every key release so the field always shows mascaraDecimal's
        // format.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        // keyTyped fires before the character reaches the field, so soloDecimales can consume the
        // event to reject the key.
        ut.soloDecimales(evt);
    }

    private void cmbTipoDeGastoItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cmbBienEsteItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cmbBienEsteActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbBienEsteKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter here jumps to the date field, the same target used by cmbTipoDeGasto.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCotizacionFocusGained(java.awt.event.FocusEvent evt) {
        txtCotizacion.selectAll();
    }

    private void txtCotizacionFocusLost(java.awt.event.FocusEvent evt) {

    }

    private void txtCotizacionKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter skips from the quote field straight to the description.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCotizacionKeyReleased(java.awt.event.KeyEvent evt) {
        // Same reformat-on-release pattern as txtMonto.
        txtCotizacion.setText(ut.mascaraDecimal(txtCotizacion.getText()));
    }

    private void txtCotizacionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtCotizacionActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbBienEsteFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void cmbTipoDeGastoFocusLost(java.awt.event.FocusEvent evt) {
        // When the selected type's code part is 49, the fixed-asset combo, the quote field and
        // their labels become visible, and the combo is refilled from the bien table. Other codes
        // leave visibility as it is, and inicializa hides these controls again. Any failure,
        // including an empty combo or a non-numeric code part, is only printed.
        try {
            String[] cod = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
            //verificamos si el tipo de gasto es de bienes de uso
            if (Integer.parseInt(cod[0]) == 49) {
                cmbBienEste.setVisible(true);
                txtCotizacion.setVisible(true);
                lblBienUso.setVisible(true);
                lblCotizacion.setVisible(true);
                // Cleared first so that repeated focus loss does not append duplicate entries.
                cmbBienEste.removeAllItems();
                DB.conecta();
                String sql = "SELECT bie_codigo, bie_descripcion  "
                        + " FROM bien "
                        + " WHERE bie_borrado = 0 AND bie_baja =0";
                // Only rows with bie_borrado and bie_baja both 0 are listed.
                DB.executeSQLQuery(sql);
                //Ahora cargamos el resultado en los controles correspondientes
                //Si ya hay datos en el ResultSet los podemos recuperar
                while (DB.resultset.next()) {
                    // Uses the same "code - description" item format as the other combos.
                    cmbBienEste.addItem(DB.resultset.getString("bie_codigo").trim() + " - " + DB.resultset.getString("bie_descripcion").trim());
                }
                DB.desconecta();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jComboIngresoCajaItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void jComboIngresoCajaPropertyChange(java.beans.PropertyChangeEvent evt) {
    }

    private void jComboIngresoCajaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on this combo goes straight to the save button.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {

    }

    public static void main(String args[]) {

        // Standalone entry point: it builds the dialog on the event dispatch thread with a
        // throwaway owner frame. Closing the window exits the JVM.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormCambioTipoGasto dialog = new FormCambioTipoGasto(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }    // id utilidades de uso general
    /**
     * Shared helper for formatting, parsing and dates, used by every method here.
     */
    public static utGen ut = new utGen();
    /**
     * Holds the record last loaded by cargaTexto or built by cargaGasto; it is null until one of
     * them runs.
     */
    public static GastoVO gasto = null;
    /**
     * User id set by Login; cargaGasto copies it into the record.
     */
    public static int usuario = 0;
    /**
     * A value of 1 means a new record, which gets code ultimoCod()+1 in cargaGasto; 2 means
     * editing the number in txtNumero. inicializa sets 1, while btnModificar and pasarDatos set 2.
     */
    public static int OPERACION = 1;
    /**
     * Loaded once when the class initializes and shared by all dialogs. cmbMoneda() reads its
     * currency and cargaGasto reads its deposit.
     */
    public static PanControlVO conf = DAOPanControl.busca();

    // Variables declaration - do not modify
    public static javax.swing.JLabel lblBienUso;
    /**
     * The controls are static so the static helpers can reach them. Each new dialog overwrites
     * these references.
     */
    public static javax.swing.JLabel lblCotizacion;
    public static javax.swing.JButton btnBorrar;
    public static javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnGrabar;
    public static javax.swing.JButton btnModificar;
    public static javax.swing.JButton btnVer;
    public static javax.swing.JComboBox cmbBienEste;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbTipoDeGasto;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JComboBox jComboIngresoCaja;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel30;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JTextField txtCotizacion;
    public static javax.swing.JTextField txtDescripcion;
    public static javax.swing.JFormattedTextField txtFecha;
    public static javax.swing.JTextField txtMonto;
    public static javax.swing.JTextField txtNumero;


    // End of variables declaration

    // aca se cargan los valores de los controles en un objeto GastoVO
    public static void cargaGasto() {
        // A fresh object on each call replaces any record that cargaTexto loaded.
        gasto = new GastoVO();

        // Any OPERACION value other than 1 or 2 leaves the code unset on the new object.
        if (OPERACION == 1) {
            gasto.setCodigo(DAOGasto.ultimoCod() + 1);
        } else if (OPERACION == 2) {
            gasto.setCodigo(Integer.parseInt(txtNumero.getText()));
        }
        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(txtFecha.getText());
        gasto.setMonto(ut.cambNumero(txtMonto.getText()));
        // The item prefix is taken as the currency number, so "3 - REAL" gives 3. This holds
        // whichever name cmbMoneda() placed in that slot.
        String[] moneda = cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex()).toString().split(" - ");
        gasto.setMoneda(Integer.parseInt(moneda[0]));
        gasto.setUsuario(usuario);
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMotivo(txtDescripcion.getText());
        gasto.setG_deposito(conf.getPc_deposito());
        // Falls back to type 1 when the combo is empty.
        int t_gasto = 1;

        if (cmbTipoDeGasto.getItemCount() > 0) {
            String[] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
            t_gasto = Integer.parseInt(t[0]);
        }
        gasto.setG_tipgasto(t_gasto);
        // Valor and monto both receive the same parsed amount.
        gasto.setValor(ut.cambNumero(txtMonto.getText()));
    }

    // aca se inicializa los controles
    public static void inicializa() {

        // Shows the next free number as a preview, kept disabled while in new-record mode.
        txtNumero.setText(String.valueOf(DAOGasto.ultimoCod() + 1));
        txtNumero.setEnabled(false);
        txtFecha.setValue(ut.fechaActual());
        txtMonto.setText("0,00");
        txtDescripcion.setText("");
        cmbMoneda.setSelectedIndex(0);

        // The guard avoids calling setSelectedIndex(0) on an empty combo, which would throw.
        if (cmbTipoDeGasto.getItemCount() > 0) {
            cmbTipoDeGasto.setSelectedIndex(0);
        }

        cmbMoneda.requestFocus();
        // Because this resets OPERACION, callers that want edit mode set 2 after calling
        // inicializa.
        OPERACION = 1;
        // The fixed-asset fields stay hidden until cmbTipoDeGasto loses focus with the matching
        // code.
        lblBienUso.setVisible(false);
        lblCotizacion.setVisible(false);
        cmbBienEste.setVisible(false);
        txtCotizacion.setText("0,00");
        txtCotizacion.setVisible(false);
    }

    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // Called through InterfaceSeguridad. A successful login stores the id in the static
        // usuario; a failed one closes the dialog.
        if (login) {
            this.usuario = usuarios;
        } else {
            this.dispose();
        }
    }

    public static void cargaTexto(int codigo) {
        // A null result, or a code of 0 or less, counts as not found.
        gasto = DAOGasto.buscaGasto(codigo);

        if (gasto != null && gasto.getCodigo() > 0) {
            txtFecha.setValue(gasto.getFecha().trim());
            // Currency codes start at 1 and combo indexes start at 0, so code 3 selects index 2.
            // The same offset is passed to aCambio.
            txtMonto.setText(ut.cambDecimal(ut.aCambio(gasto.getMonto(), gasto.getMoneda() - 1)));
            cmbMoneda.setSelectedIndex(gasto.getMoneda() - 1);
            txtDescripcion.setText(gasto.getMotivo().trim());
            // The number field is disabled again after loading; btnModificar must be pressed to
            // pick another record.
            txtNumero.setEnabled(false);
            // Reloads the type list and selects the record's type. If that code is missing from
            // tip_gasto, index 0 is selected.
            carTipogasto(gasto.getG_tipgasto());
        } else {
            JOptionPane.showMessageDialog(null, "Registro de Gasto no encontrado!!!!");
            // On a miss the form returns to new-record mode.
            inicializa();
        }
    }

    // aca se verifica si estan completos los campos no nulos
    public static boolean isCompleto() {
        // Checks run in the order amount, description, date, and only the first failure is
        // reported and focused. For example, amount "0,00" with an empty description shows only
        // the amount message. An invalid date sets false without a message from this method.
        boolean ok = true;

        if (ut.cambNumero(txtMonto.getText()) > 0) {
            if (txtDescripcion.getText().length() > 0) {
                if (ut.fechaCorrecta(txtFecha.getText()) == false) {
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

        // True only when all three checks pass.
        return ok;
    }

    // F5 graba, F8 cancela
    public static void botonGen(java.awt.event.KeyEvent e) {
        // F5 saves and F8 cancels. Every field's key handler forwards here, so these shortcuts
        // work from any field.
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        // The two checks are separate ifs, but one key event carries one code, so at most one
        // button fires.
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
    }

    /**
     * Fills the currency combo so the configured currency (pc_moneda 0 to 4) comes first, swapping
     * places with GUARANI while the others keep their slots. For example, pc_moneda 2 gives 1 -
     * REAL, 2 - DOLAR, 3 - GUARANI, 4 - PESO, 5 - EURO. The numeric prefixes stay 1 to 5 by
     * position, so the number cargaGasto saves follows the slot, not the name. Any other pc_moneda
     * value leaves all names empty.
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

            // Removing all items first keeps repeated calls from stacking entries; the first item
            // added then becomes the selection.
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
     * Reloads cmbTipoDeGasto from non-deleted tip_gasto rows in code order, and selects the row
     * whose tg_codigo equals codigo. For example, with codes 3, 7, 9 and codigo 7, index 1 is
     * selected. A codigo of 0, or one not present, selects index 0.
     */
    public static void carTipogasto(int codigo) {
        // The combo is cleared before the try, so a failed query leaves it empty.
        cmbTipoDeGasto.removeAllItems();
        try {
            ResultSet rs;
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            rs = con.prepareStatement(sql).executeQuery();

            int index = 0;
            int i = 0;
            while (rs.next()) {
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));

                // codigo 0 is never matched, which is how callers ask for the first entry.
                if (codigo != 0 && codigo == rs.getInt("tg_codigo")) {
                    index = i;
                }
                i++;
            }
            // With no rows, selecting index 0 throws IllegalArgumentException, and the catch
            // reports it as a search error.
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }

   
    /**
     * Set to 1 by pasarDatos once a record has been loaded from outside.
     */
    public static int salir = 0;

    /**
     * Entry point for other forms: it puts the dialog in edit mode and loads the record whose
     * number is given as text. It repeats btnModificar's steps, then fills in the number and calls
     * cargaTexto directly instead of waiting for focus loss.
     */
    public static void pasarDatos(String codigo) {
        
        inicializa();
        OPERACION = 2;
        txtNumero.setText("0");
        txtNumero.setEnabled(true);
        txtNumero.requestFocus();
        // The text must be an integer, because it goes straight to Integer.parseInt below.
        txtNumero.setText(codigo);

        cargaTexto(Integer.parseInt(txtNumero.getText()));
        
        salir = 1;
    }

    public void pasarMonto(String text) {
        // Sets the amount text exactly as given, without the cambDecimal normalization that focus
        // loss applies.
        txtMonto.setText(text);
    }

}
