/*
 * Lists budgets from the presupuestocab table whose date falls in a typed range, optionally
 * narrowed to one client and one zone, and sums their totals in five currencies. The constructor
 * builds the widgets, resets the filters, installs the shared table model and its headers, orders
 * the currency titles from the configuration held in conf, and loads the zones. busca runs the
 * query through the static DB helper, fills listavent and the table, and sets the totals fields,
 * which the print button reads later. The detail button reads the budget number back from the
 * table's first column. A client code arrives either by typing it and pressing Enter, or through
 * buscaCliente, which the client search dialog opened by this form calls.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.PanControlVO;
import Model.VentacabVO;
import Model.ZonaVO;

import Util.InterfaceClientes;
import Util.TableModel;
import Util.repvenLista;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

/**
 * Implementing InterfaceClientes lets DlgBuscadorCiente, opened with this dialog as its owner,
 * hand a chosen client code back through buscaCliente.
 */
public class FormConsultaPresupuesto extends javax.swing.JDialog implements InterfaceClientes {

    /**
     * Static, so every instance of this dialog shares one row model. Each constructor call resets
     * its headers in tablaPopular, and inicializar removes its rows, so opening a second dialog
     * also empties the table shown by the first.
     */
    private static TableModel tabla = new TableModel();

    /**
     * Holds the result of the last Enter lookup in the client code field; no other method reads
     * it.
     */
    private ClienteVO cliente;
    private utGen ut = new utGen();
    /**
     * The last client search dialog opened by btnVercli; a new one replaces it on each opening.
     */
    private DlgBuscadorCiente buscacli;
    /**
     * Rows of the last search, rebuilt by busca and handed to the list report by the print button;
     * it stays null until the first search.
     */
    private List<VentacabVO> listavent;
    /**
     * Running sums of the budgets whose getBorrado() is 0, one per currency, zeroed at the start
     * of busca; only totalguarani is passed to the printed list.
     */
    private double totalguarani, totaldolar, totalreal, totalpeso, totaleuro;
    /**
     * Read once when the dialog is created. Its getPc_moneda() decides the currency order in
     * cmbMoneda(), and the whole object is passed to the detail report.
     */
    private PanControlVO conf = DAOPanControl.busca();

    private void tablaPopular() {

        // Column reordering is locked because btnDetalle reads the budget number from view column
        // 0; a dragged column would feed another value to Integer.parseInt.
        tablaGrid.getTableHeader().setReorderingAllowed(false);
        tablaGrid.setModel(tabla);
        String[] encabezado = new String[4];
        encabezado[0] = "NRO. DE PRESSUPUESTO";
        encabezado[1] = "FECHA DE EMISION";
        encabezado[2] = "CLIENTE";
        encabezado[3] = "TOTAL.";

        // Replaces the model's columns with the four headers and passes no row data; the widths
        // below can only be set once these columns exist.
        tabla.setDataVector(null, encabezado);

        // Preferred widths in pixels; indexes 0 to 3 follow the order of encabezado.
        tablaGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(1).setPreferredWidth(150);
        tablaGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(3).setPreferredWidth(200);
    }

    private void salir() {
        // Only releases the dialog; F11, Escape and the Salir button all end here.
        this.dispose();
    }

    /**
     * Shared key handler called by the key listeners of the date fields, buttons, table and
     * currency combo. Each shortcut calls doClick on its button, so a key runs the same action
     * listener as a mouse click: F2 searches, F4 opens the detail and F8 resets the form, while
     * F11 and Escape close the dialog. The checks are separate ifs, but one event carries one key
     * code, so at most one branch fires.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            this.btnDetalle.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            this.btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            this.salir();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            this.salir();
        }
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            this.btnBuscar.doClick();
        }
    }

    private void inicializar() {
        // Both dates take the same value from ut.fechaActual(), so an untouched form searches a
        // single day.
        txtFechainicial.setValue(ut.fechaActual());
        txtFechafinal.setValue(ut.fechaActual());
        // "0" is the value that busca and this field's Enter handler read as no client filter.
        txtCodCliente.setText("0");
        txtCliNombre.setText(null);

        // i stays at 0, so every pass removes the first row until the table is empty
        for (int i = 0; i < tabla.getRowCount(); i--, i++) {
            tabla.removeRow(i);
        }
        // Once cmbMoneda() has filled the combo, index 0 is the configured base currency; the
        // cursor then goes to the start date.
        cmbMoneda.setSelectedIndex(0);
        txtFechainicial.requestFocus();
    }

    /**
     * Runs the budget query for the current filters, keeps each row in listavent, and shows it in
     * the table with its total converted to the currency chosen in cmbMoneda. It then updates the
     * five total labels. The Buscar button, F2 and each toggle of the zone check box call it.
     */
    private void busca() {
        // Zeroed first so that a repeated search does not add to the previous sums.
        totalguarani = totaldolar = totalreal = totalpeso = totaleuro = 0;
        for (int i = 0; i < tabla.getRowCount(); i--, i++) {
            tabla.removeRow(i);
        }
        try {
            // Opens the shared connection; the finally block closes it whether the query succeeds
            // or fails.
            DB.conecta();
            // pr_fecha is converted with the same dd/MM/yyyy pattern as the two masked fields, so
            // BETWEEN compares timestamps, not text, and includes both ends. The inner join drops
            // budgets whose pr_cliente matches no cli_cedula. The left join keeps clients without
            // a zone, whose zon_descri comes back null.
            String SQL = "select pr_nro, pr_fecha, pr_hora, pr_total,  cli_nombre, cli_apelli, zon_descri "
                    + "from presupuestocab  "
                    + "inner join clientes on pr_cliente = cli_cedula "
                    + "left join zona on zon_cod=cli_zona "
                    + "where to_timestamp(pr_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText() + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText() + "','dd/MM/yyyy')";
            // The client filter is added only when the trimmed code is not empty and the raw text
            // is not "0". It compares pr_cliente, which joins to cli_cedula, with the text as a
            // quoted string. Single quotes are doubled, so A'1 becomes 'A''1' in the SQL.
            if(ut.trim(txtCodCliente.getText()).length() > 0 && !txtCodCliente.getText().equals("0")){
                 SQL = SQL.concat( " and pr_cliente ='"+ ut.trim(txtCodCliente.getText()).replace("'", "''") + "'");
            } 
            // Each zone item reads "code - description" (built in addItemZona), so the part before
            // the first " - " is the zone code, appended without quotes: "3 - CENTRO" adds " and
            // cli_zona = 3". With the box unchecked, no zone condition is added.
            if (chkZona.isSelected()) {
                String[] t = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                SQL += " and cli_zona = " + t[0];
            }
            DB.executeSQLQuery(SQL);
            // A fresh list for each search, so the print button works only on the results of the
            // last search.
            listavent = new ArrayList<VentacabVO>();
            
            // The first pass copies each result row into a VentacabVO. The zone description is
            // kept in its Fechacarga property, and a new ClienteVO carries the client's first and
            // last names.
            while (DB.resultset.next()) {
                VentacabVO ven = new VentacabVO();
                ven.setCodigo(DB.resultset.getInt("pr_nro"));
                ven.setFecha(DB.resultset.getString("pr_fecha"));
                ven.setHora(DB.resultset.getString("pr_hora"));
                ven.setTotal(DB.resultset.getDouble("pr_total"));
                ven.setFechacarga(DB.resultset.getString("zon_descri"));
                ven.setCliente(new ClienteVO());
                ven.getCliente().setNombre(DB.resultset.getString("cli_nombre"));
                ven.getCliente().setApellido(DB.resultset.getString("cli_apelli"));
                listavent.add(ven);
            }
            // The second pass turns each budget into four cells. The number becomes text that
            // btnDetalle parses back, and date and time are joined by " - ". The name reads "last
            // name, first name", both trimmed. The total is converted by ut.aCambio for the
            // selected combo index and formatted by ut.cambDecimal.
            for (VentacabVO ven : listavent) {
                String dat[] = {
                    String.valueOf(ven.getCodigo()),
                    ven.getFecha().trim() + " - " + ven.getHora(),
                    ven.getCliente().getApellido().trim() + ", " + ven.getCliente().getNombre().trim(),
                    ut.cambDecimal(ut.aCambio(ven.getTotal(), cmbMoneda.getSelectedIndex()))
                };
                // The row is shown whatever its getBorrado() value; that value only decides
                // whether it enters the sums below.
                tabla.addRow(dat);
               
                if (ven.getBorrado() == 0) {
                    // The raw pr_total goes into totalguarani unconverted. The other four sums use
                    // ut.aCambio with indexes 1 to 4, the positions of the second to fifth combo
                    // entries.
                    totalguarani += ven.getTotal();
                    totaldolar += ut.aCambio(ven.getTotal(), 1);
                    totalreal += ut.aCambio(ven.getTotal(), 2);
                    totalpeso += ut.aCambio(ven.getTotal(), 3);
                    totaleuro += ut.aCambio(ven.getTotal(), 4);

                }

            }
            // Each value label shares a row with one of lbMoneda1Total to lbMoneda5Total, which
            // cmbMoneda() titles in the configured order. With pc_moneda 1, the row titled TOTAL
            // DOLAR shows totalguarani.
            lbTotalguarani.setText(ut.cambDecimal(totalguarani));
            lbTotaldolar.setText(ut.cambDecimal(totaldolar));
            lbTotalreal.setText(ut.cambDecimal(totalreal));
            lbTotalpeso.setText(ut.cambDecimal(totalpeso));
            lbTotaleuro.setText(ut.cambDecimal(totaleuro));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas !!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    @Override
    public void buscaCliente(String codigo) {
        // The client search dialog calls this with the chosen code. It only fills the code field;
        // the name field is filled when the user presses Enter in that field.
        txtCodCliente.setText(codigo);

    }

    /**
     * Fills the currency combo and the five total titles from conf.getPc_moneda(). The configured
     * currency goes first, GUARANI moves into the slot it left, and the others keep their places.
     * With pc_moneda 2 the order is REAL, DOLAR, GUARANI, PESO, EURO. A value outside 0 to 4
     * leaves all five names empty, giving items such as "1 - ".
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "", moneda2 = "", moneda3 = "", moneda4 = "", moneda5 = "";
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

            // The initial list is dropped so that each entry's position matches the currency index
            // busca passes to ut.aCambio.
            cmbMoneda.removeAllItems();
            // Item texts count from 1, one more than the index busca uses: the entry starting "1 -
            // " is index 0.
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);

            // These titles label the value rows lbTotalguarani, lbTotaldolar, lbTotalreal,
            // lbTotalpeso and lbTotaleuro, in that order, matched by vertical position in the
            // totals panel.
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
     * Reloads the zone combo from DAOZona.listar() as "code - description" items. A positive cod
     * is stored in a ZonaVO, and when that stored code is positive the entry with the same code is
     * selected, or position 0 if none matches. Otherwise the entries are added without choosing
     * one.
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        ZonaVO ciudad = new ZonaVO();
        if (cod > 0) {
            ciudad.setCodigo(cod);
        }
        if (ciudad.getCodigo() > 0) {
            int index = 0;
            List<ZonaVO> lista = DAOZona.listar();
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO v = lista.get(i);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();

            for (int c = 0; c < lista.size(); c++) {
                ZonaVO v = lista.get(c);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
            }
        }
    }

    /**
     * Creates new form FormConsultaPresupuesto
     */
    public FormConsultaPresupuesto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first because every later step uses the widgets it creates.
        // tablaPopular then installs the shared model on tablaGrid, cmbMoneda() replaces the
        // initial currency list, and addItemZona(0) loads the zones the zone filter reads.
        initComponents();
        inicializar();
        tablaPopular();
        cmbMoneda();
        addItemZona(0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        btnBuscar = new javax.swing.JButton();
        // MaskFormatter's constructor declares ParseException, which is why the two date fields
        // are created inside this try. Each mask takes eight digits shaped as dd/MM/yyyy, the
        // pattern busca hands to to_timestamp.
        try{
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
            jLabel29 = new javax.swing.JLabel();
            txtCodCliente = new javax.swing.JTextField();
            btnVercli = new javax.swing.JButton();
            txtCliNombre = new javax.swing.JTextField();
            jLabel28 = new javax.swing.JLabel();
            cmbMoneda = new javax.swing.JComboBox<>();
            jLabel4 = new javax.swing.JLabel();
            rbTodos = new javax.swing.JRadioButton();
            rbContado = new javax.swing.JRadioButton();
            rbCredito = new javax.swing.JRadioButton();
            cmbZona = new javax.swing.JComboBox<>();
            chkZona = new javax.swing.JCheckBox();

            // Closing the window disposes the dialog without ending the program; only main adds a
            // listener that exits.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // Each component is placed by AbsoluteConstraints(x, y, width, height) in pixels,
            // where -1 keeps the component's preferred size.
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
            
        }catch(Exception e){
        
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

        jLabel2.setText("DESDE");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, -1, 10));

        jLabel3.setText("HASTA");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, -1, -1));

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Four empty rows under generic titles; tablaPopular replaces this model in the
        // constructor.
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 980, 212));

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
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 430, 120, -1));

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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 430, 140, -1));

        // Five title labels on the left and five value labels on the right. A title and the value
        // 5 pixels above it form one row: title at 25 with value at 20, and so on down to 145 and
        // 140.
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("TOTALES"));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Total.setText("TOTAL PESOS ARG.:");
        jPanel3.add(lbMoneda4Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 115, -1, -1));

        lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Total.setText("TOTAL EUROS:");
        jPanel3.add(lbMoneda5Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 145, -1, -1));

        lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaleuro.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaleuro.setText("0,00");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 140, 230, 24));

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalpeso.setText("0,00");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 110, 230, 24));

        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaldolar.setText("0,00");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 50, 230, 24));

        lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Total.setText("TOTAL DOLARES:");
        jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 55, -1, -1));

        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Total.setText("TOTAL GUARANIES:");
        jPanel3.add(lbMoneda1Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 25, -1, -1));

        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel3.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, 230, 24));

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalreal.setText("0,00");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 80, 230, 24));

        lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Total.setText("TOTAL REALES:");
        jPanel3.add(lbMoneda3Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 85, -1, -1));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 240, 590, 180));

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
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 430, 120, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 980, 470));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("CODIGO DEL CLIENTE");
        getContentPane().add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, -1, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 30, 80, 20));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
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

        jLabel28.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel28.setText("NOMBRE DEL CLIENTE");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 10, 120, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Initial items only; cmbMoneda() removes them in the constructor and adds the configured
        // order.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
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
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 70, 105, 20));

        jLabel4.setText("MONEDA");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 50, -1, -1));

        buttonGroup1.add(rbTodos);
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");
        getContentPane().add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 70, -1, -1));

        buttonGroup1.add(rbContado);
        rbContado.setText("CONTADO");
        getContentPane().add(rbContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 70, -1, -1));

        buttonGroup1.add(rbCredito);
        rbCredito.setText("CREDITO");
        getContentPane().add(rbCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 70, -1, -1));

        // Left empty here; addItemZona fills it in the constructor.
        getContentPane().add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 70, 250, -1));

        chkZona.setText("X ZONA");
        // Each toggle runs a new search at once, in both directions, so the zone filter is applied
        // or dropped without pressing Buscar.
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });
        getContentPane().add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 70, 160, -1));

        // Centers the 1018 by 634 dialog: on a 1920 by 1080 screen it lands at x 451, y 223.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1018)/2, (screenSize.height-634)/2, 1018, 634);
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        busca();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
        botonGen(evt);
        // Besides the shared shortcuts, Enter on the focused button clicks it.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnBuscar.doClick();
        }
    }//GEN-LAST:event_btnBuscarKeyPressed

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
        // Enter moves focus along the form: start date, end date, client code, then the Buscar
        // button through the code field's own Enter handler.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    private void btnDetalleKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnDetalleKeyPressed
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnDetalle.doClick();
        }
    }//GEN-LAST:event_btnDetalleKeyPressed

    private void btnDetalleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDetalleActionPerformed
        // The chosen budget with its lines, as FormConsultaVenta shows a sale.
        if (tabla.getRowCount() > 0) {
            try {
                // With no row selected, getSelectedRow() returns -1. Any exception from reading or
                // parsing the cell ends in the message below, and focus returns to the table.
                int i = tablaGrid.getSelectedRow();
                // Column 0 holds the text that busca wrote with String.valueOf, so the cast and
                // parse recover the budget number.
                int codigo = Integer.parseInt((String) tablaGrid.getValueAt(i, 0));
                new Util.ReportVenta().runReportPresupuesto(codigo, conf);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccione presupuesto a visualizar ");
                tablaGrid.requestFocus();
            }
        }
    }//GEN-LAST:event_btnDetalleActionPerformed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Resets the dates, client and currency and empties the table; the total labels are not
        // touched.
        inicializar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void tablaGridKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaGridKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_tablaGridKeyPressed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        // Selecting all on focus lets a typed code replace the "0" instead of being appended to
        // it.
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        // On Enter, a code other than blank or "0" is looked up as a cedula. A result with a
        // positive codigo counts as found: it shows "last name, first name" and moves focus to
        // Buscar. Otherwise the name is cleared, a warning is shown, and focus stays here. A blank
        // code is set back to "0", which means all clients.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && ut.trim(this.txtCodCliente.getText()).length() > 0 && !txtCodCliente.getText().equals("0")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    this.btnBuscar.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
                this.btnBuscar.requestFocus();
            }
        }
        // F3 here opens the client search dialog; this field does not pass its keys to botonGen.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // The dialog is modal and owned by this form, so show() returns only after it closes, and
        // by then buscaCliente may have set the code.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed

    }//GEN-LAST:event_btnVercliKeyPressed

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        // Enter moves to Buscar; the other shortcuts go through botonGen.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnBuscar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Prints only when the table has rows. The date texts are passed as they read now, while
        // listavent and totalguarani still hold the last search's results.
        if(tabla.getRowCount()>0){
        repvenLista r = new repvenLista();
        r.runPresupueslist(listavent,this.txtFechainicial.getText(), this.txtFechafinal.getText(), totalguarani);
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkZonaActionPerformed
        busca();
    }//GEN-LAST:event_chkZonaActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A fresh JFrame serves as owner. The closing listener ends the JVM, so running
                // this class alone stops when the dialog's window is closed.
                FormConsultaPresupuesto dialog = new FormConsultaPresupuesto(new javax.swing.JFrame(), true);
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

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnDetalle;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkZona;
    /**
     * Its items are Strings of the form "n - NAME", and busca uses only the selected index.
     */
    private javax.swing.JComboBox cmbMoneda;
    /**
     * Items are "code - description" strings; busca splits the selected text to get the code.
     */
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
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
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    /**
     * These masked dd/MM/yyyy fields supply, through getText(), the range placed in the query and
     * the dates passed to the print call.
     */
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    // End of variables declaration//GEN-END:variables
}
