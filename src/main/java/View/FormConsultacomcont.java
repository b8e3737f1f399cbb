/*
 * Modal dialog that lists active purchase headers from compracon_cab, joined to their supplier,
 * and filters them by date range, by whether an invoice number is present, by an exact invoice
 * number and optionally by one supplier code. buscaCompras applies the invoice filters in SQL and
 * the date and supplier filters in memory. It then fills the shared static table model and adds up
 * five per-currency totals shown in the TOTALES panel. Currency names on the labels and in the
 * MONEDA column are arranged around the base currency read into conf when the dialog is built.
 * From a selected row the user can reopen the purchase in FormCompra (F5) or run a report (F4).
 * Enter moves focus along the filter fields, and botonGen maps the function keys to the buttons.
 */
package View;

import Controler.DAOPanControl;
import Controler.DAOProveedores;

import Model.CompracontVO;
import Model.PanControlVO;
import Model.ProveedoresVO;

import Util.InterfaceProveedores;
import Util.ReportCompracon;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorProveedor;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Implements InterfaceProveedores, but the chosen supplier code actually reaches this dialog
 * through buscarprov, which txtCodigoFocusGained polls, not through the buscaProveedor callback.
 */
public class FormConsultacomcont extends javax.swing.JDialog  implements InterfaceProveedores  {
    
    /**
     * Single formatter used both to fill the date fields and to parse them and the stored purchase
     * dates. buscaCompras switches it to non-lenient, and that setting stays on this instance for
     * every later parse.
     */
    private SimpleDateFormat formato=new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Static, so every instance of this dialog shares one model: clearing or filling rows in one
     * open dialog changes the grid of any other. The row-count checks in btnRecuperar and
     * btnDetalle read this shared model.
     */
    private static TableModel tabla=new TableModel();
    /**
     * Taken once at construction, so Cancel resets both date fields to the day the dialog was
     * opened, not to the day of the click.
     */
    private Date date=new Date();
    /**
     * Stays null until F3 opens the supplier search for the first time; txtCodigoFocusGained
     * checks for null before reading it.
     */
    private DlgBuscadorProveedor buscarprov;
    private utGen ut = new utGen();
    
    
    /**
     * The modal argument is not passed on: super always receives true, so the dialog always blocks
     * its owner. The order matters: tablaPopular needs tablaGrid from initComponents, and
     * inicializar then puts default values in the fields that initComponents created.
     */
    public FormConsultacomcont(java.awt.Frame parent, boolean modal) {
        super(parent, true);
        initComponents();
        
        this.tablaPopular();
        this.inicializar();
        this.cmbMoneda();
        
    }

    /**
     * Builds every widget and places it with absolute pixel coordinates; each listener only
     * forwards to a handler method below. Both date fields use a ##/##/#### mask, so their text
     * always has the slashes in fixed places, and incomplete input later fails to parse in
     * buscaCompras.
     */
    private void initComponents() {

        btnBuscar = new javax.swing.JButton();
        try{
            javax.swing.text.MaskFormatter mascara=new javax.swing.text.MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("##/##/####"));
            jLabel2 = new javax.swing.JLabel();
            jLabel3 = new javax.swing.JLabel();
            txtCodigo = new javax.swing.JTextField();
            txtDescripcion = new javax.swing.JTextField();
            btnVerprov = new javax.swing.JButton();
            jLabel4 = new javax.swing.JLabel();
            jLabel5 = new javax.swing.JLabel();
            jPanel1 = new javax.swing.JPanel();
            jScrollPane1 = new javax.swing.JScrollPane();
            tablaGrid = new javax.swing.JTable();
            btnRecuperar = new javax.swing.JButton();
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
            jComboBoxTipoCompra = new javax.swing.JComboBox<>();
            jLabel6 = new javax.swing.JLabel();
            jTextFieldNumfactura = new javax.swing.JFormattedTextField();


            // Closing with the window button does nothing by itself; the listener below routes it
            // to salir, the same path as F11 and Escape.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            setResizable(false);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    formWindowClosing(evt);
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
            getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 80, 120, -1));
		}catch(Exception excepcion){
            
        }

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(52, 29, 123, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(203, 29, 119, -1));

        jLabel2.setText("CON O SIN FACTURA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, 10));

        jLabel3.setText("HASTA");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(205, 15, -1, -1));

        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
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
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 30, 80, -1));

        txtDescripcion.setEditable(false);
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 30, 260, -1));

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
        getContentPane().add(btnVerprov, new org.netbeans.lib.awtextra.AbsoluteConstraints(435, 29, 90, -1));

        jLabel4.setText("CODIGO");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 10, -1, -1));

        jLabel5.setText("PROVEEDOR");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 10, -1, -1));

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder four-column model; tablaPopular replaces it with the shared tabla right
        // after construction.
        tablaGrid.setModel(new javax.swing.table.DefaultTableModel(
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 980, 190));

        btnRecuperar.setText("F5: Recuperar");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });
        btnRecuperar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnRecuperarKeyPressed(evt);
            }
        });
        jPanel1.add(btnRecuperar, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 350, 120, -1));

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
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 350, 120, -1));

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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 350, 140, -1));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("TOTALES"));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Total.setText("TOTAL PESOS ARG.:");
        jPanel3.add(lbMoneda4Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 50, -1, -1));

        lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Total.setText("TOTAL EUROS:");
        jPanel3.add(lbMoneda5Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 80, -1, -1));

        lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaleuro.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaleuro.setText("0");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 80, 230, 24));

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalpeso.setText("0");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 50, 230, 24));

        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaldolar.setText("0");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 20, 230, 24));

        lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Total.setText("TOTAL DOLARES:");
        jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 20, -1, -1));

        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Total.setText("TOTAL GUARANIES:");
        jPanel3.add(lbMoneda1Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 25, -1, -1));

        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0");
        lbTotalguarani.setOpaque(true);
        jPanel3.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, 230, 24));

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalreal.setText("0");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 50, 230, 24));

        lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Total.setText("TOTAL REALES:");
        jPanel3.add(lbMoneda3Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 50, -1, -1));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 210, 960, 130));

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
        jPanel1.add(btnDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 350, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 980, 390));

        // buscaCompras tests these by index, so their order is part of the logic: 0 adds no
        // invoice condition, 1 requires an invoice number, 2 requires none.
        jComboBoxTipoCompra.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "CON FACTURA", "SIN FACTURA" }));
        jComboBoxTipoCompra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBoxTipoCompraKeyPressed(evt);
            }
        });
        getContentPane().add(jComboBoxTipoCompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 80, 120, 20));

        jLabel6.setText("DESDE");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(53, 18, -1, 10));

        // The invoice field holds exactly three, three and seven digits; the all-zero value that
        // inicializar sets means "no invoice filter" to buscaCompras.
        try {
            jTextFieldNumfactura.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("###-###-#######")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldNumfactura.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldNumfactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldNumfacturaKeyPressed(evt);
            }
        });
        getContentPane().add(jTextFieldNumfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 80, 120, -1));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the fixed 1012 by 561 window on the screen; on a 1920 by 1080 screen the
        // top-left corner lands at 454, 259.
        setBounds((screenSize.width-1012)/2, (screenSize.height-561)/2, 1012, 561);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {

        // Clears the grid and runs the full query with the current filters; F2 and Enter on this
        // button reach here through doClick.
        this.buscaCompras();

    }

    private void btnVerprovActionPerformed(java.awt.event.ActionEvent evt) {

        // Focus is put on txtCodigo before the modal search opens, so that focus coming back to
        // txtCodigo when the search closes can fire txtCodigoFocusGained, which picks up the
        // chosen code.
        txtCodigo.requestFocus();
        buscarprov=new DlgBuscadorProveedor(this, true, "Buscador de proveedores",2);
        buscarprov.setVisible(true);

    }

    private void txtCodigoFocusGained(java.awt.event.FocusEvent evt) {

        // Acts only when the search dialog returned a positive code. Resetting it to 0 straight
        // away keeps later focus changes from loading the same supplier again.
        if (buscarprov!=null && buscarprov.getCodigo()>0){
            txtCodigo.setText(String.valueOf(buscarprov.getCodigo()));
                buscarprov.setCodigo(0);
                if (this.txtCodigo!=null  && !this.txtCodigo.getText().equals("")){
                     ProveedoresVO proveedor=DAOProveedores.buscar(Integer.parseInt(txtCodigo.getText()));
                     // A supplier whose returned code is 0 is treated as not found; the code and
                     // description are then cleared so the search starts over.
                     if (proveedor.getCodigo()>0){
                        txtDescripcion.setText(proveedor.getDescripiocn().trim());
                        btnRecuperar.requestFocus();
                   }else{
                    JOptionPane.showMessageDialog(this, "Proveedor no encontrado");
                        txtCodigo.setText("");
                        txtDescripcion.setText("");
                        txtCodigo.requestFocus();
                    }
                }else{
                   JOptionPane.showMessageDialog(this, "Favor introducir proveedor!!") ;
                   txtCodigo.requestFocus();
                }

       }

    }

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
    // Enter moves from the start date to the end date, and the end date's Enter moves on to the
    // supplier code, which gives a keyboard-only path to Buscar.
    if (evt.getKeyCode()==KeyEvent.VK_ENTER){
        txtFechafinal.requestFocus();
    }
    // Called after the Enter check so the function keys, such as F2 to search, also work while
    // typing a date.
    this.botonGen(evt);
    }

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
    if (evt.getKeyCode()==KeyEvent.VK_ENTER){
        txtCodigo.requestFocus();
    }
        this.botonGen(evt);
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {

        // Cancel only resets the fields and empties the grid; the totals labels keep their last
        // values until the next search.
        this.inicializar();

    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {

        this.salir();

    }

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {

    // Shortcuts run first. F3 then opens the supplier search, and Enter checks the typed code.
    this.botonGen(evt);
    if (evt.getKeyCode()==KeyEvent.VK_F3){
        btnVerprov.doClick();
    }
    if (evt.getKeyCode()==KeyEvent.VK_ENTER){
     // An empty code is allowed and means "all suppliers" in buscaCompras, so Enter just clears
     // the description and moves to Buscar. A non-empty code goes through Integer.parseInt before
     // the lookup.
     if (this.txtCodigo!=null  && !this.txtCodigo.getText().equals("")){
                    ProveedoresVO proveedor=DAOProveedores.buscar(Integer.parseInt(txtCodigo.getText()));
                     if (proveedor.getCodigo()>0){
                        txtDescripcion.setText(proveedor.getDescripiocn().trim());
                        // A found supplier sends focus straight to Buscar, while one picked
                        // through F3 sends it to Recuperar instead.
                        btnBuscar.requestFocus();
                  }else{
                    JOptionPane.showMessageDialog(this, "Proveedor no encontrado");
                        txtCodigo.setText("");
                        txtDescripcion.setText("");
                    }

                }else{
                        btnBuscar.requestFocus();
                        txtDescripcion.setText("");
                }

    }


    }

    private void btnVerprovKeyPressed(java.awt.event.KeyEvent evt) {
        this.botonGen(evt);
    }

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
                this.botonGen(evt);
                // Enter on the focused button clicks it. F2 already did so through botonGen, so
                // only Enter is handled here.
                if (evt.getKeyCode()==KeyEvent.VK_ENTER){
                    btnBuscar.doClick();
                }
    }

    private void btnRecuperarKeyPressed(java.awt.event.KeyEvent evt) {
                this.botonGen(evt);
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
                this.botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
             this.botonGen(evt);
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
         // Same exit path as F11, Escape and the Salir button: the dialog is disposed, with
         // nothing reset or saved.
         this.salir();
    }

    private void tablaGridKeyPressed(java.awt.event.KeyEvent evt) {

        // The grid has no keys of its own, so F4 and F5 act on whatever row is selected while it
        // has focus.
        this.botonGen(evt);

    }

    private void btnDetalleKeyPressed(java.awt.event.KeyEvent evt) {
                this.botonGen(evt);
                if (evt.getKeyCode()==KeyEvent.VK_ENTER){
                    btnDetalle.doClick();
                }
    }

    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt) {
        // Does nothing when the shared model has no rows. Otherwise column 0 holds the purchase
        // number as a String, built in buscaCompras from com_nro, which is why the cast and
        // parseInt succeed.
        if(tabla.getRowCount()>0){
            try {
                // With no row selected this index is -1 and the value lookup fails. The catch then
                // turns any failure into the "select a purchase" message and sends focus back to
                // the start date.
                int i=tablaGrid.getSelectedRow();
                int codigo= Integer.parseInt((String) tablaGrid.getValueAt(i, 0));
                FormCompra compra=new FormCompra(null, true, 2, codigo, 1);
                compra.show();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar compra a Recuperar "+e);
                e.printStackTrace();
                txtFechainicial.requestFocus();
            }
       }
    }

    private void btnDetalleActionPerformed(java.awt.event.ActionEvent evt) {

        // Same row rule as Recuperar: the purchase number from column 0 and the configured base
        // currency are handed to the report. Any failure, including no selection, is reported as a
        // missing selection.
        if(tabla.getRowCount()>0){
            try {
                int i=tablaGrid.getSelectedRow();
                int codigo= Integer.parseInt((String) tablaGrid.getValueAt(i, 0));

                ReportCompracon repor=new ReportCompracon();
                    repor.runReport(codigo, conf.getPc_moneda());

            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccione venta a visualizar ");
                tablaGrid.requestFocus();
            }
        }
    }

    private void jComboBoxTipoCompraKeyPressed(java.awt.event.KeyEvent evt) {

        // Enter moves from the invoice-type combo to the invoice number and then to Buscar, so the
        // second row of filters can also be filled from the keyboard.
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            jTextFieldNumfactura.requestFocus();
        }

    }

    private void jTextFieldNumfacturaKeyPressed(java.awt.event.KeyEvent evt) {

        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnBuscar.requestFocus();
        }

    }

    /**
     * Standalone launcher for the dialog. The extra listener exits the JVM on close, on top of the
     * dispose done by formWindowClosing.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConsultacomcont dialog = new FormConsultacomcont(null, true);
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
     * Instance field initializers run before the constructor body, so this configuration is loaded
     * before initComponents and cmbMoneda use it. It is read only once per dialog, so later
     * changes to the stored settings are not seen until the dialog is opened again.
     */
    private PanControlVO conf=DAOPanControl.busca();

    private void tablaPopular(){

        // The header order fixes the column indexes that buscaCompras fills in tabla1 and that
        // btnRecuperar and btnDetalle read: 0 is the purchase number, 7 is com_fechac.
        tablaGrid.setModel(tabla);
        String[] encabezado=new String[8];
        encabezado[0]="NRO. DE ORDEN";
        encabezado[1]="FECHA DE EMISION";
        encabezado[2]="FACT. NUMERO";
        encabezado[3]="PROVEEDOR";
        encabezado[4]="TOTAL DE FACT.";
        encabezado[5]="MONEDA";
        encabezado[6]="ESTADO";
        encabezado[7]="F.C.";
        tabla.setDataVector(null, encabezado) ;
        tablaGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(1).setPreferredWidth(150);
        tablaGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(3).setPreferredWidth(200);
        tablaGrid.getColumnModel().getColumn(4).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(5).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(6).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(7).setPreferredWidth(100);

    }

    private void inicializar(){
        // Both dates get the day held in date, so a search right after opening or cancelling
        // covers just that one day.
        this.txtFechainicial.setValue(this.formato.format(date));
        this.txtFechafinal.setValue(this.formato.format(date));
        this.txtCodigo.setText(null);
        this.txtDescripcion.setText(null);
        // The decrement and increment cancel out, so i stays 0 and each pass removes the first row
        // while any rows remain. For 3 rows it removes row 0 three times and stops at a count of
        // 0.
        for(int i=0;i<tabla.getRowCount();i--,i++){
            tabla.removeRow(i);
        }
        txtFechainicial.requestFocus();
        // This all-zero invoice value is the marker buscaCompras uses to skip the exact
        // invoice-number condition.
        jTextFieldNumfactura.setValue("000-000-0000000");
    }

    /**
     * Returns the whole days from fechaini to fechafinal, using a day of 86,400,000 ms and long
     * division, which truncates toward zero. For dates parsed at midnight the result is exact: an
     * end date three days after the start gives 3, and one day before it gives -1.
     */
    private int comparaFecha(Date fechaini, Date fechafinal) {

        long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000; //Milisegundos al dia
        long diferencia = (fechafinal.getTime() - fechaini.getTime())/MILLSECS_PER_DAY;
        return Integer.parseInt(String.valueOf(diferencia));

    }

    /**
     * Running totals for the current search, one per slot index 0 to 4. Each is reset at the start
     * of buscaCompras and grows once for every row added to the grid.
     */
    private double totalguarani;
    private double totaldolar;
    private double totalreal;
    private double totalpeso;
    private double totaleuro;

    private void buscaCompras(){

        List<CompracontVO> lista=new ArrayList<CompracontVO>();
        this.totalguarani=0;
        this.totaldolar=0;
        this.totalreal=0;
        this.totalpeso=0;
        this.totaleuro=0;

        // Same clearing loop as in inicializar. The grid is emptied before the query, so a failed
        // search leaves it empty rather than showing stale rows.
        for(int i=0;i<tabla.getRowCount();i--,i++){
            tabla.removeRow(i);
        }
        try {

            Connection con=Conexion.conectar();
            // Only rows with com_activo = 0 are selected. The left join keeps purchases whose
            // supplier code has no match in proveedores, with a null prov_descr.
            String sql="select * from compracon_cab "
                    + "left join proveedores on com_proveedor = prov_cod "
                    + "where com_activo=0";

                    if(jComboBoxTipoCompra.getSelectedIndex() > 0){
                        // Index 2 keeps purchases whose trimmed invoice number is '0' or the
                        // all-zero mask, and index 1 keeps every other one; index 0 adds nothing.
                        if(jComboBoxTipoCompra.getSelectedIndex() == 2){//SIN FACTURAS
                           sql += " and (trim(com_nrofact) = '0' or trim(com_nrofact) = '000-000-0000000')";
                        }else{//CON FACTURAS
                            sql += " and (trim(com_nrofact) <> '0' and trim(com_nrofact) <> '000-000-0000000')";
                        }
                    }

                    String numfactura=jTextFieldNumfactura.getText();
                    // The placeholder is added, and bound below, only when the field holds
                    // something other than the all-zero mask. This keeps the placeholder count
                    // equal to the number of setString calls.
                    boolean filtraFactura=!numfactura.equals("000-000-0000000");
                    if(filtraFactura){
                        sql += " and com_nrofact = ?";
                    }

                    sql +=" order by com_nro";

            PreparedStatement ps=con.prepareStatement(sql);
            if(filtraFactura){
                ps.setString(1, numfactura);
            }
            ResultSet rs=ps.executeQuery();

            // Every matching row is loaded into the list first. The connection is closed before
            // any date filtering, so the date and supplier tests below never touch the database.
            while (rs.next()) {

               CompracontVO compracab=new CompracontVO();
               compracab.setCodigo(rs.getInt("com_nro"));
               // The date and time columns are upper-cased and trimmed. A purchase whose com_fecha
               // does not parse as dd/MM/yyyy falls back to com_fechac further down.
               compracab.setFecha(rs.getString("com_fecha").toUpperCase().trim());
               compracab.setNumerofactu(ut.trim(rs.getString("com_nrofact")));
               compracab.setHora(rs.getString("com_hora").toUpperCase().trim());
               compracab.setProveedor(new ProveedoresVO());
               compracab.getProveedor().setCodigo(rs.getInt("com_proveedor"));
               compracab.getProveedor().setDescripiocn(ut.trim(rs.getString("prov_descr")));
               compracab.setTotalcom(rs.getDouble("com_total"));
               compracab.setTotalcomd(rs.getDouble("com_totald"));
               compracab.setTotalcomr(rs.getDouble("com_totalr"));
               compracab.setTotalcomp(rs.getDouble("com_totalp"));
               compracab.setTotalcome(rs.getDouble("com_totale"));
               compracab.setMoneda(rs.getInt("com_moneda"));
               compracab.setActivo(rs.getInt("com_activo"));
               compracab.setDescuento(rs.getDouble("com_desc"));
               compracab.setFechac(rs.getString("com_fechac"));

               lista.add(compracab);
            }

            rs.close();
            con.close();

            // With lenient parsing off, a typed 32/01/yyyy throws instead of rolling over into
            // February. The catch at the end then reports a search error, and the grid stays
            // empty.
            formato.setLenient(false);//Impedir fechas como 32/01/2007 antes entradas y despues convertidas
            Date fecha1=formato.parse(txtFechainicial.getText());
            Date fecha2=formato.parse(txtFechafinal.getText());
            // dias is the span from start to end. A purchase is kept when its day offset from the
            // start lies in 0..dias: with a three-day span, offsets 0 to 3 pass and -1 or 4 are
            // dropped. An end date before the start makes dias negative, so no row can pass.
            int dias=comparaFecha(fecha1, fecha2);

            for(int i=0;i<lista.size();i++){

                CompracontVO comp=lista.get(i);
                Date fecha;

                // com_fecha is tried first. Only if it fails to parse is com_fechac used, and a
                // failure there ends the whole search in the outer catch.
                try {
                    fecha=formato.parse(comp.getFecha());
                } catch (Exception e) {
                    fecha=formato.parse(comp.getFechac());
                }
                /***********************************CONDICION DE FECHA*****************************/
                if(comparaFecha(fecha1, fecha)>=0 && comparaFecha(fecha1, fecha) <= dias){
                     
                     // One grid row in the header order set by tablaPopular. Column 7 is filled
                     // even though it is the last header.
                     String[] tabla1=new String[8];
                     tabla1[0]=String.valueOf(comp.getCodigo());
                     tabla1[1]=comp.getFecha();
                     tabla1[7]=comp.getFechac();
                     tabla1[2]=String.valueOf(comp.getNumerofactu());
                     tabla1[3]=comp.getProveedor().getDescripiocn();


                    // The stored com_moneda value 1 to 5 picks ut.aCambio's second argument,
                    // moneda minus 1, for the displayed total, and cmbMonedaRec gives its name.
                    // Any other value leaves columns 4 and 5 null.
                    if(comp.getMoneda()==1){
                       tabla1[4]=(ut.cambDecimal(ut.aCambio(comp.getTotalcom(),0)));
                       tabla1[5]= cmbMonedaRec(1, conf.getPc_moneda());
                    }
                    if(comp.getMoneda()==2){
                       tabla1[4]=ut.cambDecimal(ut.aCambio(comp.getTotalcom(),1));
                       tabla1[5]= cmbMonedaRec(2, conf.getPc_moneda());
                    }
                    if(comp.getMoneda()==3){
                       tabla1[4]=ut.cambDecimal(ut.aCambio(comp.getTotalcom(),2));
                       tabla1[5]= cmbMonedaRec(3, conf.getPc_moneda());
                    }
                    if(comp.getMoneda()==4){
                       tabla1[4]=ut.cambDecimal(ut.aCambio(comp.getTotalcom(),3));
                       tabla1[5]= cmbMonedaRec(4, conf.getPc_moneda());
                    }
                    if(comp.getMoneda()==5){
                       tabla1[4]=ut.cambDecimal(ut.aCambio(comp.getTotalcom(),4));
                       tabla1[5]= cmbMonedaRec(5, conf.getPc_moneda());
                    }
                    // Values other than 0 or 1 leave the state column empty.
                    if(comp.getActivo()==0){
                        tabla1[6]="ACTIVO";
                    }
                    if(comp.getActivo()==1){
                        tabla1[6]="ANULADO";
                    }


                    //*****************************************BUSQUEDA DE PROV X TODOS***************************************************
                    if(txtCodigo.getText().equals("")){
                      // An empty supplier code adds every row inside the date range. Each added
                      // row contributes to all five totals, whatever its own currency, using
                      // ut.aCambio with indexes 0 to 4.
                      tabla.addRow(tabla1);
                      this.totalguarani=this.totalguarani + ut.aCambio(comp.getTotalcom(),0);
                      this.totaldolar=this.totaldolar + ut.aCambio(comp.getTotalcom(),1);
                      this.totalreal=this.totalreal + ut.aCambio(comp.getTotalcom(),2);
                      this.totalpeso=this.totalpeso + ut.aCambio(comp.getTotalcom(),3);
                      this.totaleuro=this.totaleuro + ut.aCambio(comp.getTotalcom(),4);

                      // The labels are refreshed after every added row, so they always match the
                      // rows added so far; for example, two rows give the sums of both rows'
                      // index-0 values in lbTotalguarani.
                      lbTotalguarani.setText(cambDecimal(this.totalguarani));
                      lbTotaldolar.setText(cambDecimal(this.totaldolar));
                      lbTotalreal.setText(cambDecimal(this.totalreal));
                      lbTotalpeso.setText(cambDecimal(this.totalpeso));
                      lbTotaleuro.setText(cambDecimal(this.totaleuro));
                    //*****************************************BUSQUEDA DE PROV X UNO***************************************************
                    }else if(txtCodigo.getText().equals(String.valueOf(comp.getProveedor().getCodigo()))){
                        // A filled code keeps only rows whose supplier code, as text, equals it
                        // exactly. "007" therefore matches nothing, because the row side has no
                        // leading zeros.
                        tabla.addRow(tabla1);
                        this.totalguarani=this.totalguarani + ut.aCambio(comp.getTotalcom(),0);
                        this.totaldolar=this.totaldolar + ut.aCambio(comp.getTotalcom(),1);
                        this.totalreal=this.totalreal + ut.aCambio(comp.getTotalcom(),2);
                        this.totalpeso=this.totalpeso + ut.aCambio(comp.getTotalcom(),3);
                        this.totaleuro=this.totaleuro + ut.aCambio(comp.getTotalcom(),4);
                            lbTotalguarani.setText(cambDecimal(this.totalguarani));
                            lbTotaldolar.setText(cambDecimal(this.totaldolar));
                            lbTotalreal.setText(cambDecimal(this.totalreal));
                            lbTotalpeso.setText(cambDecimal(this.totalpeso));
                            lbTotaleuro.setText(cambDecimal(this.totaleuro));
                    }
                }
            }
            // With no rows the totals would otherwise keep their previous values, since the loop
            // never wrote them. This branch sets all five to the fixed text "0,00".
            if(tabla.getRowCount()<=0){
                          lbTotalguarani.setText("0,00");
                          lbTotaldolar.setText("0,00");
                          lbTotalreal.setText("0,00");
                          lbTotalpeso.setText("0,00");
                          lbTotaleuro.setText("0,00");
            }

        } catch (Exception e) {
            // Any failure in the query, the date parsing or row building ends here with a generic
            // message. Rows added before the failure stay in the grid.
            JOptionPane.showMessageDialog(this, "Error en busqueda!! ");
            e.printStackTrace();
            txtFechainicial.requestFocus();
        }
    }

    /**
     * Formats with the default locale and exactly two decimals. 1234.5 becomes "1.234,50" in a
     * Spanish locale and "1,234.50" in an English one. On failure it shows a message and returns
     * "0.0".
     */
    private String cambDecimal(Double myNumber){
        try {
             NumberFormat f = NumberFormat.getInstance();
             f.setMaximumFractionDigits(2);
             f.setMinimumFractionDigits(2);
             return f.format(myNumber);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al Formatear numero");
            return "0.0";
        }
    }

    /**
     * Central key map shared by most fields and buttons: F2 searches, F4 shows the detail, F5
     * recovers, F8 cancels, and both F11 and Escape close. The checks are independent ifs, and a
     * key event has one key code, so at most one action runs per key.
     */
    private void botonGen(KeyEvent e){

        if(e.getKeyCode()==KeyEvent.VK_F4){
            btnDetalle.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F5){
            btnRecuperar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F8){
            btnCancelar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F11){
            this.salir();
        }
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
            this.salir();
        }
        if(e.getKeyCode()==KeyEvent.VK_F2){
            btnBuscar.doClick();
        }

    }

    /**
     * Only disposes the dialog. The static table model keeps its rows, so the next instance shows
     * them until inicializar clears them.
     */
    private void salir(){
        this.dispose();
    }

    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnDetalle;
    private javax.swing.JButton btnRecuperar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVerprov;
    /**
     * Raw type here, although initComponents builds it with a String model; only getSelectedIndex
     * is read.
     */
    private javax.swing.JComboBox jComboBoxTipoCompra;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JFormattedTextField jTextFieldNumfactura;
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
    private javax.swing.JTable tablaGrid;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;

    /**
     * Kept empty. Supplier selection reaches the form through buscarprov in txtCodigoFocusGained
     * instead.
     */
    @Override
    public void buscaProveedor(int codigo) {

    }

    /**
     * Relabels the five total captions so that slot 1 names the configured base currency and
     * guaraní takes the slot the base vacated. With base 2, slot 1 reads REAL and slot 3 GUARANI.
     * The value labels keep their field names, so lbTotalguarani, beside slot 1, actually shows
     * the index-0 total in the base currency. A base outside 0..4 leaves every caption as just
     * "TOTAL ".
     */
    private void cmbMoneda(){
        try {

             String moneda1="";
             String moneda2="";
             String moneda3="";
             String moneda4="";
             String moneda5="";

            if(conf.getPc_moneda()==0){
                 moneda1="GUARANI";
                 moneda2="DOLAR";
                 moneda3="REAL";
                 moneda4="PESO";
                 moneda5="EURO";
             }
             if(conf.getPc_moneda()==1){
                 moneda1="DOLAR";
                 moneda2="GUARANI";
                 moneda3="REAL";
                 moneda4="PESO";
                 moneda5="EURO";
             }
             if(conf.getPc_moneda()==2){
                 moneda1="REAL";
                 moneda2="DOLAR";
                 moneda3="GUARANI";
                 moneda4="PESO";
                 moneda5="EURO";
             }
             if(conf.getPc_moneda()==3){
                 moneda1="PESO";
                 moneda2="DOLAR";
                 moneda3="REAL";
                 moneda4="GUARANI";
                 moneda5="EURO";
             }
             if(conf.getPc_moneda()==4){
                 moneda1="EURO";
                 moneda2="DOLAR";
                 moneda3="REAL";
                 moneda4="PESO";
                 moneda5="GUARANI";
             }

             lbMoneda1Total.setText("TOTAL "+moneda1);
             lbMoneda2Total.setText("TOTAL "+moneda2);
             lbMoneda3Total.setText("TOTAL "+moneda3);
             lbMoneda4Total.setText("TOTAL "+moneda4);
             lbMoneda5Total.setText("TOTAL "+moneda5);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }

    }

    /**
     * Same slot arrangement as cmbMoneda, but it returns the single name for a stored currency
     * code 1 to 5. The parameter conf hides the field of the same name. With conf 3, code 1 gives
     * "PESO" and code 4 gives "GUARANI". A code outside 1..5, or a base outside 0..4, gives "".
     */
    private String cmbMonedaRec(int moneda, int conf){
        try {

             String moneda1="";
             String moneda2="";
             String moneda3="";
             String moneda4="";
             String moneda5="";

            if(conf==0){
                 moneda1="GUARANI";
                 moneda2="DOLAR";
                 moneda3="REAL";
                 moneda4="PESO";
                 moneda5="EURO";
             }
             if(conf==1){
                 moneda1="DOLAR";
                 moneda2="GUARANI";
                 moneda3="REAL";
                 moneda4="PESO";
                 moneda5="EURO";
             }
             if(conf==2){
                 moneda1="REAL";
                 moneda2="DOLAR";
                 moneda3="GUARANI";
                 moneda4="PESO";
                 moneda5="EURO";
             }
             if(conf==3){
                 moneda1="PESO";
                 moneda2="DOLAR";
                 moneda3="REAL";
                 moneda4="GUARANI";
                 moneda5="EURO";
             }
             if(conf==4){
                 moneda1="EURO";
                 moneda2="DOLAR";
                 moneda3="REAL";
                 moneda4="PESO";
                 moneda5="GUARANI";
             }

             if(moneda==1){
                  return moneda1;
             }
             if(moneda==2){
                 return moneda2;
             }
             if(moneda==3){
                 return moneda3;
             }
             if(moneda==4){
                 return moneda4;
             }
             if(moneda==5){
                 return moneda5;
             }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    return "";
    }
}
