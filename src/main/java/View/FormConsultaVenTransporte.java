/*
 * Lists confirmed, non-deleted sales whose date and time fall in a typed range, optionally
 * narrowed by client, zone and transport, in a grid with a delivered checkbox and totals in five
 * currencies. The constructor builds the widgets, resets the fields, installs the grid model,
 * renames the currency slots from the PanControlVO configuration and fills the zone and transport
 * combos. busca() rebuilds listavent, the grid rows and the totals from one query; printing hands
 * listavent to a list report. The products button runs buscar(), a separate per-line query that
 * spreads discounts and sends grouped rows to another report. Both queries build their filters
 * from the same form fields and open and close the shared DB connection, while botonGen maps
 * function keys and Escape to the buttons.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOTransporte;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.TransporteVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Model.ZonaVO;

import Util.InterfaceClientes;
import Util.reportDetalleVenta;
import Util.repvenLista;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

/**
 * Consulta de Ventas por Transportador
 */
public class FormConsultaVenTransporte extends javax.swing.JDialog implements InterfaceClientes {

    /**
     * Field initializers (ut, conf, tabla) have already run when this body starts, so the calls
     * below can use them. initComponents must come first because every later call touches
     * components it creates, and tablaPopular must install the five-column model before any search
     * adds rows.
     */
    public FormConsultaVenTransporte(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializar();
        tablaPopular();
        cmbMoneda();
        // A code of zero makes both loaders list every zone and every transport instead of looking
        // up a single entry.
        addItemZona(0);
        addTransporte(0);
    }

    /**
     * Creates and places every widget in absolute coordinates and wires each listener to a named
     * handler. The components sit inside three nested try blocks whose catches are empty, so if
     * anything inside a block throws, the rest of that block is skipped silently and construction
     * goes on after it.
     */
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        btnBuscar = new javax.swing.JButton();
        try {
            // The mask limits the date fields to the dd/MM/yyyy digit layout that the to_timestamp
            // calls in busca and buscar parse.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            jLabel2 = new javax.swing.JLabel();
            jLabel3 = new javax.swing.JLabel();
            jPanel1 = new javax.swing.JPanel();
            jScrollPane1 = new javax.swing.JScrollPane();
            tablaGrid = new javax.swing.JTable();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            jPanel3 = new javax.swing.JPanel();
            lbMoneda4Total = new javax.swing.JLabel();
            lbMoneda5Total = new javax.swing.JLabel();
            lbTotaleuro = new javax.swing.JLabel();
            lbTotalpeso = new javax.swing.JLabel();
            lbTotaldolar = new javax.swing.JLabel();
            lbMoneda2Total = new javax.swing.JLabel();
            lbMoneda1Total = new javax.swing.JLabel();
            lbTotalguarani = new javax.swing.JLabel();
            lbTotalreal = new javax.swing.JLabel();
            lbMoneda3Total = new javax.swing.JLabel();
            btnDetalle = new javax.swing.JButton();
            btnImprimir = new javax.swing.JButton();
            jButton1 = new javax.swing.JButton();
            jLabel29 = new javax.swing.JLabel();
            txtCodCliente = new javax.swing.JTextField();
            btnVercli = new javax.swing.JButton();
            txtCliNombre = new javax.swing.JTextField();
            jLabel28 = new javax.swing.JLabel();
            cmbMoneda = new javax.swing.JComboBox();
            jLabel4 = new javax.swing.JLabel();
            rbTodos = new javax.swing.JRadioButton();
            rbContado = new javax.swing.JRadioButton();
            rbCredito = new javax.swing.JRadioButton();
            cmbZona = new javax.swing.JComboBox();
            chkZona = new javax.swing.JCheckBox();
            chkTransporte = new javax.swing.JCheckBox();
            cmbTransporte = new javax.swing.JComboBox();
            jLabel1 = new javax.swing.JLabel();
            try {
                // Time fields take HH:mm:ss digits; the queries join them to the date text with a
                // single space before parsing.
                MaskFormatter mas = new MaskFormatter("##:##:##");
                txt2Hora = new javax.swing.JFormattedTextField(mas);
                try {
                    txt1Hora = new javax.swing.JFormattedTextField(new MaskFormatter("##:##:##"));
                    jLabel5 = new javax.swing.JLabel();

                    // Closing disposes only this dialog; main adds its own listener that exits the
                    // JVM.
                    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
                    addWindowListener(new java.awt.event.WindowAdapter() {
                        public void windowOpened(java.awt.event.WindowEvent evt) {
                            formWindowOpened(evt);
                        }
                    });
                    getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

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
                    getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 30, 99, -1));
                } catch (Exception r) {
                }

                txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
                txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        txtFechainicialKeyPressed(evt);
                    }
                });
                getContentPane().add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(52, 29, 130, -1));

                txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
                txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        txtFechafinalKeyPressed(evt);
                    }
                });
                getContentPane().add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 30, 119, -1));

                jLabel2.setText("DESDE");
                getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, -1, 10));

                jLabel3.setText("HASTA");
                getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, -1, -1));

                jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                // Placeholder model, replaced by the shared tabla model in tablaPopular.
                tablaGrid.setModel(new javax.swing.table.DefaultTableModel(
                        new Object[][]{
                            {null, null, null, null},
                            {null, null, null, null},
                            {null, null, null, null},
                            {null, null, null, null}
                        },
                        new String[]{
                            "Title 1", "Title 2", "Title 3", "Title 4"
                        }));
                tablaGrid.addMouseListener(new java.awt.event.MouseAdapter() {
                    public void mouseClicked(java.awt.event.MouseEvent evt) {
                        tablaGridMouseClicked(evt);
                    }
                });
                tablaGrid.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        tablaGridKeyPressed(evt);
                    }
                });
                jScrollPane1.setViewportView(tablaGrid);

                jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 980, 170));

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
                jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 360, 120, -1));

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
                jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 360, 140, -1));

                jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("TOTALES"));
                jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 11));
                lbMoneda4Total.setText("TOTAL PESOS ARG.:");
                jPanel3.add(lbMoneda4Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 115, -1, -1));

                lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 11));
                lbMoneda5Total.setText("TOTAL EUROS:");
                jPanel3.add(lbMoneda5Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 145, -1, -1));

                lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
                lbTotaleuro.setFont(new java.awt.Font("Tahoma", 0, 14));
                lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                lbTotaleuro.setText("0,00");
                lbTotaleuro.setOpaque(true);
                jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 140, 230, 24));

                lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
                lbTotalpeso.setFont(new java.awt.Font("Tahoma", 0, 14));
                lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                lbTotalpeso.setText("0,00");
                lbTotalpeso.setOpaque(true);
                jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 110, 230, 24));

                lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
                lbTotaldolar.setFont(new java.awt.Font("Tahoma", 0, 14));
                lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                lbTotaldolar.setText("0,00");
                lbTotaldolar.setOpaque(true);
                jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 50, 230, 24));

                lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 11));
                lbMoneda2Total.setText("TOTAL DOLARES:");
                jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 55, -1, -1));

                lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 11));
                lbMoneda1Total.setText("TOTAL GUARANIES:");
                jPanel3.add(lbMoneda1Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 25, -1, -1));

                lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
                lbTotalguarani.setFont(new java.awt.Font("Tahoma", 0, 14));
                lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                lbTotalguarani.setText("0,00");
                lbTotalguarani.setOpaque(true);
                jPanel3.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, 230, 24));

                lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
                lbTotalreal.setFont(new java.awt.Font("Tahoma", 0, 14));
                lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                lbTotalreal.setText("0,00");
                lbTotalreal.setOpaque(true);
                jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 80, 230, 24));

                lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 11));
                lbMoneda3Total.setText("TOTAL REALES:");
                jPanel3.add(lbMoneda3Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 85, -1, -1));

                jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 180, 590, 180));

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
                jPanel1.add(btnDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 470, -1, -1));

                btnImprimir.setText("F3 IMPRIMIR");
                btnImprimir.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnImprimirActionPerformed(evt);
                    }
                });
                jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 360, 120, -1));

                jButton1.setText("AG. PRODUCTOS");
                jButton1.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton1ActionPerformed(evt);
                    }
                });
                jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 360, 150, -1));

                getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 980, 400));

                jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
                jLabel29.setText("CODIGO DEL CLIENTE");
                getContentPane().add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, -1, -1));

                txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
                // "0" means no client filter, the same value txtCodClienteKeyPressed, busca and
                // buscar test for.
                txtCodCliente.setText("0");
                txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
                    public void focusGained(java.awt.event.FocusEvent evt) {
                        txtCodClienteFocusGained(evt);
                    }
                });
                txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        txtCodClienteKeyPressed(evt);
                    }

                    public void keyTyped(java.awt.event.KeyEvent evt) {
                        txtCodClienteKeyTyped(evt);
                    }
                });
                getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 30, 80, 20));

                btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
                btnVercli.setText("F3: VER");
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
                getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 30, 70, 20));

                txtCliNombre.setEditable(false);
                getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 30, 250, 20));

                jLabel28.setFont(new java.awt.Font("Tahoma", 1, 11));
                jLabel28.setText("NOMBRE DEL CLIENTE");
                getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 10, 120, -1));

                cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
                // These items are replaced in cmbMoneda() by names ordered from the configured
                // base currency; later code reads only the selected index.
                cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
                cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        cmbMonedaActionPerformed(evt);
                    }
                });
                cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        cmbMonedaKeyPressed(evt);
                    }
                });
                getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 150, 105, 20));

                jLabel4.setText("MONEDA");
                getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 130, -1, -1));

                buttonGroup1.add(rbTodos);
                rbTodos.setSelected(true);
                rbTodos.setText("TODOS");
                getContentPane().add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 150, -1, -1));

                buttonGroup1.add(rbContado);
                rbContado.setText("CONTADO");
                getContentPane().add(rbContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 150, -1, -1));

                buttonGroup1.add(rbCredito);
                rbCredito.setText("CREDITO");
                getContentPane().add(rbCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 150, -1, -1));
                getContentPane().add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 70, 250, -1));

                // Ticking or unticking the zone box reruns busca at once, whereas the transport
                // box has no listener and takes effect only on the next search.
                chkZona.setText("X ZONA");
                chkZona.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        chkZonaActionPerformed(evt);
                    }
                });
                getContentPane().add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 70, 160, -1));

                chkTransporte.setText("TRANSPORTE");
                getContentPane().add(chkTransporte, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 100, -1, -1));
                getContentPane().add(cmbTransporte, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 100, 250, -1));

                jLabel1.setText("2RA. HORA");
                getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 60, -1, -1));
            } catch (Exception p) {
            }
            txt2Hora.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txt2Hora.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txt2HoraKeyPressed(evt);
                }
            });
            getContentPane().add(txt2Hora, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 80, 120, -1));
        } catch (Exception f) {
        }
        txt1Hora.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txt1Hora.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt1HoraKeyPressed(evt);
            }
        });
        getContentPane().add(txt1Hora, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 80, 130, -1));

        jLabel5.setText("1RA. HORA");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));
        // Centers the fixed 1018 by 634 dialog; on a 1920 by 1080 screen it lands at x = (1920 -
        // 1018) / 2 = 451 and y = (1080 - 634) / 2 = 223.
        Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 1018) / 2, (screenSize.height - 634) / 2, 1018, 634);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        busca();
    }

    /**
     * Shortcuts are dispatched first, then Enter presses the button so a search can run from the
     * keyboard alone.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
    }

    /**
     * Enter walks the focus chain start date, start time, end date, end time, client code, search
     * button; each field also passes the key to botonGen.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt1Hora.requestFocus();
        }
        botonGen(evt);
    }

    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt2Hora.requestFocus();
        }
        botonGen(evt);
    }

    private void btnDetalleKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnDetalle.doClick();
        }
    }

    private void btnDetalleActionPerformed(ActionEvent evt) {
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        salir();
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Cancel only resets the form through inicializar; it does not search again, so the total
     * labels keep their last values.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        inicializar();
    }

    private void tablaGridKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Selecting the whole text on focus lets a typed code replace the "0" default in one go.
     */
    private void txtCodClienteFocusGained(FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * Enter on a blank, whitespace-only or "0" code clears the client filter and moves on to the
     * search button. Any other text is looked up by cedula through
     * DAOCliente.buscarClienteReducido. On a miss the name is cleared, a message is shown and
     * focus stays here so the code can be corrected. F3 opens the client finder.
     */
    private void txtCodClienteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).length() <= 0 || txtCodCliente.getText().equals("0")) {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
                btnBuscar.requestFocus();
            } else {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                // A codigo above zero counts as found; the name is shown as "apellido, nombre".
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    btnBuscar.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }

    /**
     * Each typed character passes through ut.Alfanumerico before the field accepts it.
     */
    private void txtCodClienteKeyTyped(KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * Opens a fresh modal client finder with origin 1, so show() blocks until it closes; this
     * class implements InterfaceClientes, whose buscaCliente puts a code into the field.
     */
    private void btnVercliActionPerformed(ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(KeyEvent evt) {

    }

    private void cmbMonedaActionPerformed(ActionEvent evt) {
    }

    /**
     * Enter goes straight to the search button. The currency index is read only while busca builds
     * rows, so a new selection reformats the grid only after the next search.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    private void formWindowOpened(WindowEvent evt) {
    }

    /**
     * Printing is skipped while the grid is empty. Otherwise the listavent built by the last busca
     * and its guarani total go to the list report along with the date texts as they read now.
     */
    private void btnImprimirActionPerformed(ActionEvent evt) {
        if (tabla.getRowCount() > 0) {
            repvenLista r = new repvenLista();
            r.runPresupueslist(listavent, txtFechainicial.getText(), txtFechafinal.getText(), totalguarani);
        }
    }

    private void chkZonaActionPerformed(ActionEvent evt) {
        busca();
    }

    /**
     * Runs the per-product query and report behind the AG. PRODUCTOS button.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        buscar();
    }

    private void txt1HoraKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    private void txt2HoraKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Writes a change of the ENTREGADO cell straight to ventacab for that sale number. busca ticks
     * the cell when ven_transentregado is 0, so a cell that reads true here stores 0 and one that
     * reads false stores 1, which keeps the display and the column matching. Any failure,
     * including a click with no selected row, is swallowed and nothing is written.
     */
    private void tablaGridMouseClicked(MouseEvent evt) {
        try {
            // Only clicks while column 4 is selected lead to an update; clicks on the other
            // columns do nothing.
            if (tablaGrid.isColumnSelected(4)) {
                int ent = 1;
                // Column 0 holds the sale number as a string and column 4 a Boolean; both are read
                // back through toString.
                int numventa = Integer.parseInt(tablaGrid.getValueAt(tablaGrid.getSelectedRow(), 0).toString());
                boolean val = Boolean.parseBoolean(tablaGrid.getValueAt(tablaGrid.getSelectedRow(), 4).toString());
                if (val) {
                    ent = 0;
                }
                ut.executeSQLB("update ventacab set ven_transentregado = " + ent + " where ven_nro =" + numventa);
            }
        } catch (Exception r) {
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Create and display the dialog
         */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launcher: builds the dialog over a throwaway frame on the event thread
            // and exits the JVM when its window closes.
            public void run() {
                FormConsultaVenTransporte dialog = new FormConsultaVenTransporte(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnDetalle;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkTransporte;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbTransporte;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbMoneda1Total;
    private javax.swing.JLabel lbMoneda2Total;
    private javax.swing.JLabel lbMoneda3Total;
    private javax.swing.JLabel lbMoneda4Total;
    private javax.swing.JLabel lbMoneda5Total;
    private javax.swing.JLabel lbTotaldolar;
    private javax.swing.JLabel lbTotaleuro;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JLabel lbTotalpeso;
    private javax.swing.JLabel lbTotalreal;
    private javax.swing.JRadioButton rbContado;
    private javax.swing.JRadioButton rbCredito;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTable tablaGrid;
    private javax.swing.JFormattedTextField txt1Hora;
    private javax.swing.JFormattedTextField txt2Hora;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    // End of variables declaration
    private utGen ut = new utGen();
    /**
     * Finder dialog created anew on each btnVercli click.
     */
    private DlgBuscadorCiente buscacli;
    /**
     * Result of the last Enter lookup on the client code; only its name fields are shown.
     */
    private ClienteVO cliente;
    /**
     * Sales from the last busca, in grid order; btnImprimir passes it to the report and only
     * reaches it when the grid has rows.
     */
    private List<VentacabVO> listavent;
    /**
     * Running totals rebuilt by busca: the guarani total adds raw ven_total values, the other four
     * add ut.aCambio conversions with indices 1 to 4.
     */
    private double totalguarani;
    private double totaldolar;
    private double totalreal;
    private double totalpeso;
    private double totaleuro;
    /**
     * Loaded once as the dialog is created; its pc_moneda drives the currency names set in
     * cmbMoneda().
     */
    private PanControlVO conf = DAOPanControl.busca();
    
    /**
     * Grid model shared by busca, inicializar and btnImprimir. The type and edit arrays have five
     * entries while only four headers are given here; tablaPopular swaps in five headers before
     * use. Column 4 is the only editable one, and its Boolean class makes JTable draw it as a
     * checkbox.
     */
    DefaultTableModel tabla = new DefaultTableModel(
            new Object[][]{}, new String[]{"Select", "Nombre", "Nombre_Campo", "Nombre_Campo1"}) {
        Class[] types = new Class[]{
            Object.class, Object.class, Object.class, Object.class, Boolean.class
        };
        boolean[] canEdit = new boolean[]{
            false, false, false, false, true
        };

        // Indexes the five-entry arrays directly, so this holds only while the model has at most
        // five columns.
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return canEdit[columnIndex];
        }
    };

    /**
     * Binds tabla to the grid and locks column order, since tablaGridMouseClicked and busca
     * address columns by the fixed view indexes 0 and 4.
     */
    private void tablaPopular() {
        tablaGrid.getTableHeader().setReorderingAllowed(false);
        tablaGrid.setModel(tabla);
        String[] encabezado = new String[5];
        encabezado[0] = "NRO. DE VENTA";
        encabezado[1] = "FECHA DE EMISION";
        encabezado[2] = "CLIENTE";
        encabezado[3] = "TOTAL";
        encabezado[4] = "ENTREGADO";
        // A null data vector leaves the model with no rows and these five columns.
        tabla.setDataVector(null, encabezado);
        tablaGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(1).setPreferredWidth(150);
        tablaGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(3).setPreferredWidth(100);
    }

    private void salir() {
        this.dispose();
    }

    /**
     * Shared shortcut dispatcher, called by most key handlers: F2 searches, F4 presses the detail
     * button, F8 resets the form, and F11 or Escape disposes the dialog. Each check compares one
     * key code, so at most one action runs per event.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnDetalle.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            salir();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            /* Acción para escape */
            salir();
        }
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnBuscar.doClick();
        }
    }

    /**
     * Restores the defaults: today in both date fields, 00:00:00 in both times, client "0", an
     * empty grid and the first currency slot, then focuses the start date. It leaves the total
     * labels, the filter checkboxes and the zone and transport combos as they are.
     */
    private void inicializar() {
        txtFechainicial.setValue(ut.fechaActual());
        txtFechafinal.setValue(ut.fechaActual());
        txtCodCliente.setText("0");
        txtCliNombre.setText(null);
        txt1Hora.setValue("00:00:00");
        txt2Hora.setValue("00:00:00");
        // i no avanza: se elimina siempre la primera fila hasta vaciar la tabla
        for (int i = 0; i < tabla.getRowCount(); i--, i++) {
            // Removing row 0 shifts every later row up one place, which is why the index stays at
            // zero until getRowCount reaches 0.
            tabla.removeRow(i);
        }
        cmbMoneda.setSelectedIndex(0);
        txtFechainicial.requestFocus();
    }

    /**
     * Rebuilds the grid and the totals from scratch. The query joins clients by cedula and,
     * optionally, their zone, and keeps confirmed, non-deleted sales whose joined date and time
     * fall between the two typed timestamps. Client, zone and transport filters are then appended.
     * Rows are first copied into listavent and then rendered, and the connection is released in
     * finally even when the query fails.
     */
    private void busca() {
        totalguarani = 0;
        totaldolar = 0;
        totalreal = 0;
        totalpeso = 0;
        totaleuro = 0;
        // Totals are zeroed and rows removed before the query runs, so a failed search leaves an
        // empty grid while the labels still show the previous totals.
        for (int i = 0; i < tabla.getRowCount(); i--, i++) {
            tabla.removeRow(i);
        }
        try {
            DB.conecta();
            // BETWEEN includes both bounds: with end time 18:00:00, a sale stamped exactly
            // 18:00:00 on the end date is listed.
            String SQL = "select ven_nro, ven_fecha, ven_hora, ven_total,  cli_nombre, cli_apelli, zon_descri, ven_transentregado from ventacab  inner join clientes on ven_cliente = cli_cedula left join zona on zon_cod=cli_zona where to_timestamp(ven_fecha||' '||ven_hora,'dd/MM/yyyy HH24:mi:ss') between "
                    + "to_timestamp('" + txtFechainicial.getText() + " " + txt1Hora.getText() + "','dd/MM/yyyy HH24:mi:ss') and to_timestamp('" + txtFechafinal.getText() + " " + txt2Hora.getText() + "','dd/MM/yyyy HH24:mi:ss') and ven_borrado = 0 and ven_confirmado = 1";
            // The code is trimmed and its single quotes doubled so the value stays inside the SQL
            // string literal; a blank or "0" adds no client condition.
            if (ut.trim(txtCodCliente.getText()).length() > 0 && !txtCodCliente.getText().equals("0")) {
                SQL = SQL.concat(" and ven_cliente ='" + ut.trim(txtCodCliente.getText()).replace("'", "''") + "'");
            }
            if (chkZona.isSelected()) {
                // Combo items read "code - description" as built by addItemZona and addTransporte,
                // so t[0] is the numeric code; with an empty combo the item is null and the
                // exception ends in the error dialog.
                String[] t = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                SQL += " and cli_zona = " + t[0];
            }
            if (chkTransporte.isSelected()) {
                String[] t = cmbTransporte.getItemAt(cmbTransporte.getSelectedIndex()).toString().split(" - ");
                SQL += " and ven_transporte = " + t[0];
            }
            DB.executeSQLQuery(SQL);
            //Obtenemos la lista de ventas
            listavent = new ArrayList<>();
            while (DB.resultset.next()) {
                VentacabVO ven = new VentacabVO();
                ven.setCodigo(DB.resultset.getInt("ven_nro"));
                ven.setFecha(DB.resultset.getString("ven_fecha"));
                ven.setHora(DB.resultset.getString("ven_hora"));
                ven.setTotal(DB.resultset.getDouble("ven_total"));
                // The zone description rides in the fechacarga field of VentacabVO; the grid does
                // not show it.
                ven.setFechacarga(DB.resultset.getString("zon_descri"));
                ven.setCliente(new ClienteVO());
                ven.getCliente().setNombre(DB.resultset.getString("cli_nombre"));
                ven.getCliente().setApellido(DB.resultset.getString("cli_apelli"));
                ven.setVen_transentregado(DB.resultset.getInt("ven_transentregado"));
                listavent.add(ven);
            }
            //Lista completada, ahora hay que enviar a la grilla
            for (VentacabVO ven : listavent) {

                String[] dat = {String.valueOf(ven.getCodigo()), ven.getFecha().trim() + " - " + ven.getHora(), ven.getCliente().getApellido().trim() + ", " + ven.getCliente().getNombre().trim(), ut.cambDecimal(ut.aCambio(ven.getTotal(), cmbMoneda.getSelectedIndex()))};
                // Row layout: sale number, "fecha - hora", "apellido, nombre", converted total and
                // the delivered flag.
                Object[] fila = new Object[5];
                fila[0] = String.valueOf(ven.getCodigo());
                fila[1] = ven.getFecha().trim() + " - " + ven.getHora();
                fila[2] = ven.getCliente().getApellido().trim() + ", " + ven.getCliente().getNombre().trim();
                // The shown total uses the currency index selected now, 0 to 4, passed to
                // ut.aCambio and formatted by ut.cambDecimal.
                fila[3] = ut.cambDecimal(ut.aCambio(ven.getTotal(), cmbMoneda.getSelectedIndex()));
                // Reversed mapping: a stored 0 shows as ticked and any other value as unticked;
                // tablaGridMouseClicked writes back the same way round.
                boolean ent = false;
                if (ven.getVen_transentregado() == 0) {
                    ent = true;
                }
                fila[4] = new Boolean(ent);
                tabla.addRow(fila);
                //Ventas en guaranies
                if (ven.getBorrado() == 0) {
                    // The five amount labels are fed by position with fixed indices 1 to 4 beside
                    // the raw guarani sum, whatever currency the grid shows; cmbMoneda() only
                    // renames the captions next to them.
                    totalguarani += ven.getTotal();
                    totaldolar += ut.aCambio(ven.getTotal(), 1);
                    totalreal += ut.aCambio(ven.getTotal(), 2);
                    totalpeso += ut.aCambio(ven.getTotal(), 3);
                    totaleuro += ut.aCambio(ven.getTotal(), 4);
                }
            }
            lbTotalguarani.setText(ut.cambDecimal(totalguarani));
            lbTotaldolar.setText(ut.cambDecimal(totaldolar));
            lbTotalreal.setText(ut.cambDecimal(totalreal));
            lbTotalpeso.setText(ut.cambDecimal(totalpeso));
            lbTotaleuro.setText(ut.cambDecimal(totaleuro));
        } catch (Exception e) {
            // A null parent puts the message at the screen centre rather than over this dialog.
            JOptionPane.showMessageDialog(null, "Error al buscar ventas !!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Only sets the code text; the client name changes only when Enter triggers the lookup.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
    }

    /**
     * Names the five currency slots from conf.getPc_moneda(): the base currency takes slot 1,
     * GUARANI moves to the slot it left, and the others keep their order. For example pc_moneda 2
     * gives REAL, DOLAR, GUARANI, PESO, EURO. The same names feed the combo items and the TOTAL
     * captions, so combo slot n pairs with caption n.
     */
    private void cmbMoneda() {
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
            // Clearing first drops the designer items so the combo ends with exactly these five.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
            lbMoneda1Total.setText("TOTAL " + moneda1);
            lbMoneda2Total.setText("TOTAL " + moneda2);
            lbMoneda3Total.setText("TOTAL " + moneda3);
            lbMoneda4Total.setText("TOTAL " + moneda4);
            lbMoneda5Total.setText("TOTAL " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    /**
     * Fills cmbZona from DAOZona.listar() as "code - description". With cod above zero the
     * matching entry is selected, with index 0 as the fallback when none matches; on an empty list
     * setSelectedIndex(0) throws IllegalArgumentException. With cod zero or below every zone is
     * listed and the combo keeps its default selection.
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        ZonaVO ciudad = new ZonaVO();
        if (cod > 0) {
            ciudad.setCodigo(cod);
        }
        if (ciudad.getCodigo() > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO v = lista.get(i);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {//Cargar todo
            List<ZonaVO> lista = DAOZona.listar();
            for (int c = 0; c < lista.size(); c++) {
                ZonaVO v = lista.get(c);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
            }
        }
    }

    /**
     * Same pattern for transports, except that a positive code queries only rows with that
     * trans_codigo. Zero lists every transport and selects the first when there is any.
     */
    private void addTransporte(int cod) {
        cmbTransporte.removeAllItems();
        TransporteVO trans = new TransporteVO();
        if (cod > 0) {
            trans.setCodigo(cod);
        }
        if (trans.getCodigo() > 0) {
            List<TransporteVO> LISTTRA = DAOTransporte.lisTransporte("select * from transporte where trans_codigo = " + trans.getCodigo());
            int index = 0;
            for (int i = 0; i < LISTTRA.size(); i++) {
                TransporteVO tr = LISTTRA.get(i);
                cmbTransporte.addItem(tr.getCodigo() + " - " + ut.trim(tr.getTrans_descripcion()));
                if (trans.getCodigo() == tr.getCodigo()) {
                    index = i;
                }
            }
            cmbTransporte.setSelectedIndex(index);
        } else {//Cargar todo
            List<TransporteVO> lista = DAOTransporte.lisTransporte("select * from transporte");
            for (int c = 0; c < lista.size(); c++) {
                TransporteVO tr = lista.get(c);
                cmbTransporte.addItem(tr.getCodigo() + " - " + ut.trim(tr.getTrans_descripcion()));
            }
            if (cmbTransporte.getItemCount() > 0) cmbTransporte.setSelectedIndex(0);
        }
        // Re-enabled on every call, whichever branch ran.
        cmbTransporte.setEnabled(true);
    }
    
    /**
     * Rows for the grouped product report, rebuilt on each buscar call; each entry holds eight
     * strings.
     */
    private List<String[]> lista;

    /**
     * Per-line counterpart of busca: joins sale lines to their headers and products and applies
     * the same date-time, client, zone and transport filters, plus det_borrado = 0 and
     * ven_transentregado = 1. It orders the rows by product code and hands them to
     * reportDetalleVenta.runReportAgrupado; the grid is left as it is.
     */
    private void buscar() {
        lista = new ArrayList<String[]>();
        try {
            DB.conecta();
            // Clients are left-joined here, so lines whose sale has no matching client still
            // qualify unless a zone filter is added, since cli_zona is then null and fails the
            // comparison. The flag value 1 is the one busca shows unticked.
            String SQL = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo from ventadet "
                    + "inner join ventacab on det_nro=ven_nro "
                    + "inner join productos on det_codprod=pro_codori "
                    + "left join clientes on ven_cliente = cli_cedula "
                    + "where to_timestamp(ven_fecha||' '||ven_hora,'dd/MM/yyyy HH24:mi:ss') between  "
                    + "to_timestamp('" + txtFechainicial.getText() + " " + txt1Hora.getText() + "','dd/MM/yyyy HH24:mi:ss')  and "
                    + "to_timestamp('" + txtFechafinal.getText() + " " + txt2Hora.getText() + "','dd/MM/yyyy HH24:mi:ss') and det_borrado=0  and "
                    + "ven_confirmado = 1 and ven_borrado = 0 and ven_transentregado = 1";

            if (ut.trim(txtCodCliente.getText()).length() > 0 && !txtCodCliente.getText().equals("0")) {
                SQL = SQL.concat(" and ven_cliente ='" + ut.trim(txtCodCliente.getText()).replace("'", "''") + "'");
            }
            if (chkZona.isSelected()) {
                String[] t = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                SQL += " and cli_zona = " + t[0];
            }
            if (chkTransporte.isSelected()) {
                String[] t = cmbTransporte.getItemAt(cmbTransporte.getSelectedIndex()).toString().split(" - ");
                SQL += " and ven_transporte = " + t[0];
            }
            // Ordering by product code keeps each product's lines next to each other for the
            // grouped report.
            SQL = SQL.concat(" order by det_codprod");

            DB.executeSQLQuery(SQL);
            //Obtenemos la lista de items de venta
            List<VentacabVO> list = new ArrayList<>();
            // One VentacabVO per sale line, carrying its header values and a single VentadetVO
            // with its product.
            while (DB.resultset.next()) {
                VentacabVO ven = new VentacabVO();
                ven.setTotal(DB.resultset.getDouble("ven_total"));
                ven.setCodigo(DB.resultset.getInt("ven_nro"));
                ven.setFecha(DB.resultset.getString("ven_fecha"));
                ven.setHora(DB.resultset.getString("ven_hora"));
                ven.setDescuento(DB.resultset.getDouble("ven_descuento"));
                ven.setDetalle(new VentadetVO());
                ven.getDetalle().setPrecioventa(DB.resultset.getDouble("det_preciov"));
                ven.getDetalle().setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                ven.getDetalle().setCantidad(DB.resultset.getDouble("det_cantidad"));
                ven.getDetalle().setProducto(new ProductosVO());
                ven.getDetalle().getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                ven.getDetalle().getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                ven.getDetalle().getProducto().setCostototal(DB.resultset.getDouble("pro_coststo"));
                list.add(ven);
            }
            // Running sums over all lines; totv and totdes feed the report header as dat[3].
            double utilitario = 0, toti = 0, totc = 0, totv = 0, totuu = 0, totdes = 0;
            for (VentacabVO ven : list) {
                double totdesxitem = 0;
                // parte proporcional del descuento general que corresponde al item
                double porcent = ((ven.getDetalle().getCantidad() * (ven.getDetalle().getPrecioventa() - ven.getDetalle().getDescuentoitem())) * 100) / (ven.getTotal() + ven.getDescuento());
                // Spreads the sale-wide discount over the lines by each line's share of ven_total
                // plus ven_descuento. E.g. qty 2, price 50, item discount 0, ven_total 900,
                // ven_descuento 100: porcent = 2 * 50 * 100 / 1000 = 10, and desp = 100 * 10 / 100
                // = 10. If ven_total plus ven_descuento is zero, the double division yields NaN or
                // Infinity instead of throwing.
                double desp = (ven.getDescuento() * porcent) / 100;
                double util = (ven.getDetalle().getPrecioventa() * ven.getDetalle().getCantidad()) - ven.getDetalle().getDescuentoitem() - (ven.getDetalle().getProducto().getCostototal() * ven.getDetalle().getCantidad()) - desp;
                // Unit margin net of the item discount: price minus item discount minus product
                // cost, e.g. 50 - 0 - 30 = 20.
                double utiluni = ((ven.getDetalle().getPrecioventa()) - ven.getDetalle().getDescuentoitem() - ven.getDetalle().getProducto().getCostototal());
                // Discount charged to the line: its item discount plus its share of the sale
                // discount, e.g. 0 + 10 = 10.
                totdesxitem = ven.getDetalle().getDescuentoitem() + desp;
                String[] dat = {ven.getDetalle().getProducto().getCodorigen().trim(), String.valueOf(ven.getCodigo()).trim(), ven.getFecha().trim() + " " + ven.getHora().trim(), ven.getDetalle().getProducto().getDetalle().trim(), ut.cambDecimal(ven.getDetalle().getCantidad()), ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(utiluni, cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad() * utiluni) - desp, cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(totdesxitem, cmbMoneda.getSelectedIndex()))};
                utilitario += (ven.getDetalle().getCantidad() * utiluni) - desp;
                toti += ven.getDetalle().getCantidad();
                totc += (ven.getDetalle().getProducto().getCostototal() * ven.getDetalle().getCantidad());
                totv += (ven.getDetalle().getPrecioventa() * ven.getDetalle().getCantidad());
                totuu += utiluni;
                totdes += totdesxitem;
                // Report row: product code, sale number, "fecha hora", product description,
                // quantity, unit price after item discount, quantity times that price, and the
                // line discount, with money converted by the selected currency index. E.g. qty 2,
                // price 50, item discount 5 gives 45 and 90.
                String[] dat1 = {ven.getDetalle().getProducto().getCodorigen().trim(), String.valueOf(ven.getCodigo()).trim(), ven.getFecha().trim() + " " + ven.getHora().trim(), ven.getDetalle().getProducto().getDetalle().trim(), ut.cambDecimal(ven.getDetalle().getCantidad()), ut.cambDecimal(ut.aCambio((ven.getDetalle().getPrecioventa() - ven.getDetalle().getDescuentoitem()), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(ven.getDetalle().getCantidad() * (ven.getDetalle().getPrecioventa() - ven.getDetalle().getDescuentoitem()), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(totdesxitem, cmbMoneda.getSelectedIndex()))};
                lista.add(dat1);
            }
            // Report header: both date texts, the selected transport item and the net amount; no
            // aCambio is applied here, and dat[4] stays null.
            String[] dat = new String[5];
            dat[0] = txtFechainicial.getText();
            dat[1] = txtFechafinal.getText();
            // Read even when chkTransporte is unticked; an empty combo makes this throw, which
            // ends in the error dialog.
            dat[2] = cmbTransporte.getItemAt(cmbTransporte.getSelectedIndex()).toString();
            // E.g. lines worth 100 and 200 with line discounts 10 and 0 give 300 - 10 = 290.
            dat[3] = ut.cambDecimal(totv - totdes);
            reportDetalleVenta r = new reportDetalleVenta();
            r.runReportAgrupado(lista, dat);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closes the connection opened by DB.conecta whether the report ran or the query
            // failed.
            DB.desconecta();
        }
    }
}
