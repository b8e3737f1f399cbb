/*
 * Swing dialog that lists confirmed sales between two dd/MM/yyyy dates, optionally narrowed to one
 * client code and to cash or credit sale types, and shows the sum of the non-voided ones. The
 * constructor builds the components, resets the filters, installs an eight-column header on a
 * table model shared by every instance, and fills the currency combo in an order driven by the
 * loaded PanControlVO. busca runs the query, keeps the rows in listavent and the active total in
 * totalguarani, and those two values feed the list report printed by btnImprimir. Function keys
 * reach botonGen from the date fields, the table, the currency combo and most buttons, while the
 * detail, invoice-assignment and client actions work on the selected row or the typed client code.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOPanControl;

import Model.ClienteVO;
import Model.PanControlVO;
import Model.VentacabVO;

import Util.InterfaceClientes;
import Util.ReportVenta;
import Util.TableModel;
import Util.repvenLista;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

/**
 * Implements InterfaceClientes so that buscaCliente can be called with a client code from outside
 * this class; that method fills the same two client fields that pressing Enter in txtCodCliente
 * fills.
 */
public class FormConsultaVenta extends JDialog implements InterfaceClientes{

    /**
     * Static, so every open FormConsultaVenta writes to and clears the same rows; tablaPopular and
     * the clearing loops in inicializar and busca therefore affect every instance at once.
     */
    private static TableModel tabla = new TableModel();
    /**
     * Holds the result of the last client lookup; it is replaced on each lookup, and the search
     * itself filters by the text in txtCodCliente, not by this object.
     */
    private ClienteVO cliente;
    private utGen ut = new utGen();
    private DlgBuscadorCiente buscacli;
    /**
     * Set by busca to the rows of the last successful query, in the same order as the table rows;
     * btnImprimir hands it to the list report.
     */
    private List<VentacabVO> listavent;
    /**
     * Filled by busca from active sales only; totalguarani sums the raw ven_total values and the
     * other four sum aCambio results for indices 1 to 4, but only totalguarani is displayed and
     * printed.
     */
    private double totalguarani,totaldolar,totalreal,totalpeso,totaleuro;
    /**
     * Loaded once, when the dialog is constructed; the combo order in cmbMoneda and the detail
     * report in btnDetalle both read this same instance, so configuration changes made later are
     * not picked up until a new dialog is built.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /*
     * TABLA
     */
    private void tablaPopular() {
    	// Column reordering is blocked because btnDetalle and jButton1 read the sale number from
    	// view column 0 with getValueAt; a moved column would make them parse another column.
    	tablaGrid.getTableHeader().setReorderingAllowed(false);
        // Swaps out the placeholder four-column model created in initComponents for the shared
        // model.
        tablaGrid.setModel(tabla);
        String[] encabezado = new String[8];
        encabezado[0] = "NRO. DE VENTA";
        encabezado[1] = "FECHA DE EMISION";
        encabezado[2] = "TIP. DE VENTA";
        encabezado[3] = "CLIENTE";
        encabezado[4] = "TOTAL DE FACT.";
        encabezado[5] = "ESTADO";
        encabezado[6] = "F.C.";
        encabezado[7] = "NRO. FACT.";
        // setDataVector with null data and the eight headers empties the model and defines its
        // columns; the width settings below must come after it because the JTable rebuilds its
        // column model when the column structure changes.
        tabla.setDataVector(null, encabezado);
        // Widths add up to 910, a little below the 960-pixel scroll pane, so the columns normally
        // fit without the total being hand-tuned.
        tablaGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(1).setPreferredWidth(150);
        tablaGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(3).setPreferredWidth(200);
        tablaGrid.getColumnModel().getColumn(4).setPreferredWidth(100);
        tablaGrid.getColumnModel().getColumn(5).setPreferredWidth(80);
        tablaGrid.getColumnModel().getColumn(6).setPreferredWidth(80);
        tablaGrid.getColumnModel().getColumn(7).setPreferredWidth(100);
    }

    /*
     * 	SALIR
     */
    private void salir() {
        // Disposes only this dialog; the JVM exits only in the main launcher, whose listener calls
        // System.exit on window closing.
        this.dispose();
    }
    
    /**
     * Central hotkey dispatcher: F4 shows the detail, F5 clicks the hidden recover button, F8
     * resets the filters, F11 and Escape close, and F2 searches. Each check is independent, so
     * exactly one branch fires per key. Routing through doClick runs the same action listeners as
     * a mouse click, so keyboard and mouse behave the same.
     */
    private void botonGen(KeyEvent e){
    	if (e.getKeyCode() == KeyEvent.VK_F4)
    		btnDetalle.doClick();
    	if (e.getKeyCode() == KeyEvent.VK_F5)
    		btnRecuperar.doClick();
    	if (e.getKeyCode() == KeyEvent.VK_F8)
    		btnCancelar.doClick();
    	if (e.getKeyCode() == KeyEvent.VK_F11)
    		salir();
    	if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
    		salir();
    	if (e.getKeyCode() == KeyEvent.VK_F2)
    		btnBuscar.doClick();
    }
    
    
    /**
     * Restores the initial filter state; btnCancelar (F8) calls it as well, so it must leave the
     * dialog ready for a new search without touching the database.
     */
    private void inicializar() {
    	// btnRecuperar stays hidden, but botonGen can still press it through F5 because doClick
    	// does not depend on visibility.
    	btnRecuperar.setVisible(false);
    	// Both dates default to today, so an immediate search lists only today's sales.
    	txtFechainicial.setValue(ut.fechaActual());
    	txtFechafinal.setValue(ut.fechaActual());
    	// A code of "0" means no client filter to busca and to the Enter handler of txtCodCliente,
    	// so resetting to "0" rather than blank keeps both paths consistent.
    	txtCodCliente.setText("0");
    	txtCliNombre.setText(null);
    	// The i-- and i++ cancel out, so i stays 0 and each pass removes the current first row
    	// until getRowCount reaches 0; with 3 rows the loop removes row 0 three times and then
    	// stops.
    	for (int i = 0; i < tabla.getRowCount(); i--, i++) {
            tabla.removeRow(i);
          }
    	// Selects the first combo item, which cmbMoneda always fills with the configured base
    	// currency; during construction this runs before cmbMoneda rebuilds the list, so the
    	// rebuilt first item is selected by the model itself.
    	cmbMoneda.setSelectedIndex(0);
    	txtFechainicial.requestFocus();
    }
    
    /**
     * Reruns the whole search from the current filter values; the table, listavent and the total
     * label are all rebuilt, so callers such as jButton1 can simply call it again to refresh after
     * a change.
     */
    private void busca(){
    	// Totals are reset before the try so that a failing query never adds onto a previous
    	// search's sums.
    	totalguarani = 0;
    	totaldolar = 0;
    	totalreal = 0;
    	totalpeso = 0;
    	totaleuro = 0;
    	// Same clear-to-empty loop as in inicializar: i stays 0 and row 0 is removed until the
    	// model is empty.
    	for (int i = 0; i < tabla.getRowCount(); i--, i++) {
            tabla.removeRow(i);
          }
    	try {
    		
            // The connection opened here is always released by the finally block, including when
            // the catch returns early.
            DB.conecta();
            // Only confirmed sales (ven_confirmado=1) are listed; ven_fecha is stored as text, so
            // both it and the two masked fields are converted with the same dd/MM/yyyy pattern
            // before the inclusive BETWEEN comparison, e.g. 01/03/2024 to 31/03/2024 includes both
            // end days.
            String SQL = "select ven_nro, ven_fecha, ven_hora, ven_tipo, ven_total, " +
            		     "ven_borrado, ven_fechacarga, cli_nombre, cli_apelli, ven_numerofactura from ventacab inner join clientes on ven_cliente = cli_cedula where " +
            		     "ven_confirmado=1 and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText()
                       + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText() + "','dd/MM/yyyy')";
            // The client filter is added only when the trimmed code is non-empty and not "0";
            // single quotes in the code are doubled so they stay inside the SQL literal, e.g. O'A
            // becomes O''A.
            if (ut.trim(txtCodCliente.getText()).length()>0 && !ut.trim(txtCodCliente.getText()).equals("0"))
            	SQL = SQL.concat(" and ven_cliente ='"+txtCodCliente.getText().replace("'", "''")+"'");
            if (rbContado.isSelected())
            	SQL = SQL + " and ven_tipo = 1";
            if (rbCredito.isSelected())
            	SQL = SQL + " and (ven_tipo = 2 or ven_tipo = 3)";
            // Ordering by sale number fixes the row order shared by the table and listavent.
            SQL = SQL.concat(" order by ven_nro");
            DB.executeSQLQuery(SQL);
            // A new list is made for each search, so the report never mixes rows from two
            // searches.
            listavent = new ArrayList<VentacabVO>();
            while (DB.resultset.next()) {
                VentacabVO ven = new VentacabVO();
                ven.setCodigo(DB.resultset.getInt("ven_nro"));
                ven.setFecha(DB.resultset.getString("ven_fecha"));
                ven.setHora(DB.resultset.getString("ven_hora"));
                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                ven.setTotal(DB.resultset.getDouble("ven_total"));
                ven.setBorrado(DB.resultset.getInt("ven_borrado"));
                ven.setFechacarga(DB.resultset.getString("ven_fechacarga"));
                ven.setCliente(new ClienteVO());
                ven.getCliente().setNombre(DB.resultset.getString("cli_nombre"));
                ven.getCliente().setApellido(DB.resultset.getString("cli_apelli"));
                // A blank invoice number is replaced by the fixed 15-character placeholder
                // 000-000-0000000, the same value jButton1 refuses to save, so unassigned sales
                // show a uniform marker.
                String numerofact = ut.trim(DB.resultset.getString("ven_numerofactura"));
                if (numerofact.length()>0)
                	ven.setVen_numerofactura(numerofact);
                else
                	ven.setVen_numerofactura("000-000-0000000");
                listavent.add(ven);
            }
            // Rows are rendered in a second pass over listavent so the table and the list given to
            // the report come from the same objects in the same order.
            for (VentacabVO ven : listavent) {
            	// Types other than 1, 2 or 3 leave the label blank rather than failing.
            	String tip = "";
            	if (ven.getTipoventa()==1)
            		tip = "CONTADO";
            	if (ven.getTipoventa()==2)
            		tip = "CREDITO";
            	if (ven.getTipoventa()==3)
            		tip = "CRED. CON ENTREGA";
            	// Likewise, a ven_borrado other than 0 or 1 shows an empty status, and only 0
            	// counts toward the totals below.
            	String es = "";
            	if (ven.getBorrado()==0)
            		es = "ACTIVO";
            	if (ven.getBorrado()==1)
            		es = "ANULADO";
                // Column 0 is the sale number as a String; btnDetalle casts it and jButton1 parses
                // it, so it must stay a String in this position. The total column uses the combo's
                // selected index with aCambio, so changing the currency affects only rows added by
                // the next search.
                String[] dat = {
                		String.valueOf(ven.getCodigo()),
                		ven.getFecha().trim() + " - " + ven.getHora(),
                		tip,
                		ven.getCliente().getApellido().trim() + ", " + ven.getCliente().getNombre().trim(),
                		ut.cambDecimal(ut.aCambio(ven.getTotal(), cmbMoneda.getSelectedIndex())),
                		es,
                		ven.getFechacarga(),
                		ven.getVen_numerofactura()};
                tabla.addRow(dat);
                // Voided sales are still listed but excluded from every total; for example, active
                // totals of 100000 and 50000 plus a voided 30000 give a totalguarani of 150000.
                if (ven.getBorrado()==0){
                	totalguarani += ven.getTotal();
                	totaldolar += ut.aCambio(ven.getTotal(), 1);
                	totalreal += ut.aCambio(ven.getTotal(), 2);
                	totalpeso += ut.aCambio(ven.getTotal(), 3);
                	totaleuro += ut.aCambio(ven.getTotal(), 4);
                }
            }
            // Only the raw ven_total sum is shown, independent of the currency chosen in the
            // combo.
            lbTotalguarani.setText(ut.cambDecimal(totalguarani));
                
        }
        catch (Exception e) {
            // The error is shown, the grid stays cleared and the method returns; the finally block
            // still disconnects.
            JOptionPane.showMessageDialog(null, "Error al buscar ventas !!! "+e.getMessage());
            e.printStackTrace();
            return;
        }
        finally{
        	DB.desconecta();
        }
    }

    
    /**
     * Fills the client code and name from a code supplied from outside, using the same lookup as
     * the Enter key in txtCodCliente.
     */
    @Override
    public void buscaCliente(String codigo) {
       	txtCodCliente.setText(ut.trim(codigo));
        // A blank code or "0" leaves the name field as it is and performs no lookup, so the search
        // stays unfiltered.
        if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")){
        cliente = new ClienteVO();
        cliente.setCedula(txtCodCliente.getText());
        // buscarClienteReducido looks the client up by cedula; a returned codigo greater than 0 is
        // treated as found.
        cliente = DAOCliente.buscarClienteReducido(cliente);
        // On success focus moves to the search button so Enter runs the query; on failure the name
        // is cleared and a message is shown, leaving the code for the user to correct.
        if (cliente.getCodigo() > 0) {
            txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
            btnBuscar.requestFocus();
        }
        else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
        }
    }
    
    /**
     * Rebuilds the five currency entries so the configured base currency (pc_moneda 0 to 4) comes
     * first and GUARANI takes the slot that currency usually has; e.g. with pc_moneda 2 the order
     * is REAL, DOLAR, GUARANI, PESO, EURO. The numeric prefix is always 1 to 5 by position, and
     * the combo's selected index is what busca passes to aCambio.
     */
    private void cmbMoneda(){
    	String moneda1 = "";
    	String moneda2 = "";
    	String moneda3 = "";
    	String moneda4 = "";
    	String moneda5 = "";
        try {
            	// The five checks are independent; a pc_moneda outside 0 to 4 matches none and
            	// every item is added with an empty name after its number.
            	if (conf.getPc_moneda() == 0){
            		moneda1 = "GUARANI";
            		moneda2 = "DOLAR";
            		moneda3 = "REAL";
            		moneda4 = "PESO";
            		moneda5 = "EURO";
            	}
            	if (conf.getPc_moneda() == 1){
            		moneda1 = "DOLAR";
            		moneda2 = "GUARANI";
            		moneda3 = "REAL";
            		moneda4 = "PESO";
            		moneda5 = "EURO";
            	}
            	if (conf.getPc_moneda() == 2){
            		moneda1 = "REAL";
            		moneda2 = "DOLAR";
            		moneda3 = "GUARANI";
            		moneda4 = "PESO";
            		moneda5 = "EURO";
            	}
            	if (conf.getPc_moneda() == 3){
            		moneda1 = "PESO";
            		moneda2 = "DOLAR";
            		moneda3 = "REAL";
            		moneda4 = "GUARANI";
            		moneda5 = "EURO";
            	}
            	if (conf.getPc_moneda() == 4){
            		moneda1 = "EURO";
            		moneda2 = "DOLAR";
            		moneda3 = "REAL";
            		moneda4 = "PESO";
            		moneda5 = "GUARANI";
            	}
                // Removes the fixed list set in initComponents before the ordered list is added.
                cmbMoneda.removeAllItems();
                cmbMoneda.addItem("1 - "+moneda1);
                cmbMoneda.addItem("2 - "+moneda2);
                cmbMoneda.addItem("3 - "+moneda3);
                cmbMoneda.addItem("4 - "+moneda4);
                cmbMoneda.addItem("5 - "+moneda5);
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
    
    /** Creates new form FormConsultaVenta */
    public FormConsultaVenta(Frame parent, boolean modal) {
        // The call order matters: initComponents creates every component the other three methods
        // touch, and cmbMoneda runs last so its rebuilt list replaces the designer items that
        // inicializar saw.
        super(parent, modal);
        initComponents();
        inicializar();
        tablaPopular();
        cmbMoneda();
    }

    /**
     * Builds and lays out all components and attaches their listeners; the handlers below are
     * reached only through the listeners wired here.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaGrid = new javax.swing.JTable();
        btnRecuperar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnDetalle = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        lbMoneda1Total = new javax.swing.JLabel();
        lbTotalguarani = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        try {
            // The mask accepts digits only in a dd/MM/yyyy shape, the format busca uses to convert
            // both fields in SQL.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            // Both date fields are created inside this try because the MaskFormatter constructor
            // declares ParseException.
            txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
        } catch (Exception e1) {
        }
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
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
        jButton1 = new javax.swing.JButton();

        // Closing the window only disposes this dialog; main adds its own listener to exit the
        // JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // The content pane uses the NetBeans absolute layout, placing the single panel at a fixed
        // position further down.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        // Placeholder model from the designer; tablaPopular replaces it with the shared model
        // right after construction.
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
        // Lets function keys work while the grid has focus, through botonGen.
        tablaGrid.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaGridKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tablaGrid);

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

        btnCancelar.setText("F8 CANCELAR");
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

        btnSalir.setText("F11 SALIR");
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

        btnDetalle.setText("F4 VER DETALLE");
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

        btnImprimir.setText("F3 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Total.setText("TOTAL");

        lbTotalguarani.setBackground(new java.awt.Color(255, 255, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbTotalguarani.setOpaque(true);

        btnBuscar.setText("F2  Buscar");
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

        txtFechainicial.setHorizontalAlignment(JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        txtFechafinal.setHorizontalAlignment(JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        jLabel2.setText("DESDE");

        jLabel3.setText("HASTA");

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("CODIGO DEL CLIENTE");

        txtCodCliente.setHorizontalAlignment(JTextField.CENTER);
        txtCodCliente.setText("0");
        // Selecting all on focus lets a new code overwrite the old one, including the default "0".
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        // keyPressed handles Enter and F3, while keyTyped passes each typed character to
        // ut.Alfanumerico.
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });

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

        // The name is display-only; it is filled by a lookup, never typed.
        txtCliNombre.setEditable(false);

        jLabel28.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel28.setText("NOMBRE DEL CLIENTE");

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Designer items shown only until the constructor calls cmbMoneda, which replaces them.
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

        jLabel4.setText("MONEDA");

        rbTodos.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup1.add(rbTodos);
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");

        rbContado.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup1.add(rbContado);
        rbContado.setText("CONTADO");

        rbCredito.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup1.add(rbCredito);
        rbCredito.setText("CREDITO");

        // Opens the invoice-number entry for the selected sale; see jButton1ActionPerformed.
        jButton1.setText("ASIGNAR FACTURA");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // GroupLayout is used inside the panel with fixed gaps and sizes, so new controls need
        // matching entries in both the horizontal and vertical groups.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(39, 39, 39)
                        .addComponent(jLabel2)
                        .addGap(118, 118, 118)
                        .addComponent(jLabel3)
                        .addGap(97, 97, 97)
                        .addComponent(jLabel29)
                        .addGap(136, 136, 136)
                        .addComponent(jLabel28, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(39, 39, 39)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txtFechainicial, javax.swing.GroupLayout.PREFERRED_SIZE, 123, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(jLabel4)))
                        .addGap(27, 27, 27)
                        .addComponent(txtFechafinal, javax.swing.GroupLayout.PREFERRED_SIZE, 119, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(21, 21, 21)
                        .addComponent(txtCodCliente, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtCliNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(btnBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(39, 39, 39)
                        .addComponent(cmbMoneda, javax.swing.GroupLayout.PREFERRED_SIZE, 105, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(75, 75, 75)
                        .addComponent(rbTodos)
                        .addGap(29, 29, 29)
                        .addComponent(rbContado)
                        .addGap(15, 15, 15)
                        .addComponent(rbCredito))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 960, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(btnRecuperar, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(559, 559, 559)
                        .addComponent(lbMoneda1Total)
                        .addGap(14, 14, 14)
                        .addComponent(lbTotalguarani, javax.swing.GroupLayout.PREFERRED_SIZE, 230, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(btnImprimir, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btnDetalle)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btnCancelar, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(134, 134, 134)))
                .addGap(9, 9, 9))
        );
        // Vertical order: labels, then the filter row, the currency and type row, the grid, the
        // total row and the action buttons.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(29, 29, 29)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(jLabel29)
                    .addComponent(jLabel28))
                .addGap(6, 6, 6)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(txtFechainicial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(jLabel4))
                    .addComponent(txtFechafinal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCodCliente, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCliNombre, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnBuscar))
                .addGap(6, 6, 6)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cmbMoneda, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rbTodos)
                    .addComponent(rbContado)
                    .addComponent(rbCredito))
                .addGap(17, 17, 17)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 212, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(lbMoneda1Total)
                        .addComponent(btnRecuperar))
                    .addComponent(lbTotalguarani, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(btnImprimir)
                        .addComponent(jButton1))
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(btnSalir)
                        .addComponent(btnCancelar)
                        .addComponent(btnDetalle))))
        );

        // The panel is 980 by 430 at offset 10,10; the dialog size below adds room for the window
        // decorations.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 980, 430));

        setSize(new java.awt.Dimension(1018, 493));
        // Centers the dialog on the screen.
        setLocationRelativeTo(null);
    }// </editor-fold>

    /**
     * The search runs only on demand (F2, Enter or a click), never when a filter changes.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
    	busca();
    }

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
    	// botonGen runs first, then Enter on the focused search button starts the search.
    	botonGen(evt);
    	if (evt.getKeyCode()==KeyEvent.VK_ENTER)
    		btnBuscar.doClick();
    }

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
    	// Enter moves from the start date to the end date, then to the client code, giving a
    	// keyboard-only path to the search button.
    	if (evt.getKeyCode()==KeyEvent.VK_ENTER)
    		txtFechafinal.requestFocus();
    	botonGen(evt);
    }

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode()==KeyEvent.VK_ENTER)
    		txtCodCliente.requestFocus();
    	botonGen(evt);
    }

    private void btnDetalleKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    	if (evt.getKeyCode()==KeyEvent.VK_ENTER)
    		btnDetalle.doClick();
    }

    /**
     * Opens the detail report for the selected sale; nothing happens when the grid is empty.
     */
    private void btnDetalleActionPerformed(java.awt.event.ActionEvent evt) {
    	if (tabla.getRowCount()>0){
	    	try {
                // With no row selected getSelectedRow returns -1 and getValueAt throws, so the
                // catch below asks the user to select a sale.
                int i = tablaGrid.getSelectedRow();
                // Column 0 always holds a String built in busca, so the cast and parse give back
                // the sale number.
                int codigo = Integer.parseInt((String) tablaGrid.getValueAt(i, 0));
                ReportVenta repor = new ReportVenta();
                // The report receives the sale number together with the configuration loaded when
                // the dialog was constructed.
                repor.runReport(codigo, conf);
		    }
		    catch (Exception e) {
		    	JOptionPane.showMessageDialog(null, "Favor seleccione venta a visualizar ");
		    	tablaGrid.requestFocus();
		    }
    	}
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
    	salir();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }

    /**
     * F8 and the cancel button reset the filters and clear the grid without closing the dialog.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
    	inicializar();
    }

    private void btnRecuperarKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }

    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void tablaGridKeyPressed(java.awt.event.KeyEvent evt) {
    	botonGen(evt);
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
    	txtCodCliente.selectAll();
    }

    /**
     * Enter with a blank or "0" code resets to the no-filter state and moves on; any other code is
     * looked up, and on a miss the user is told and focus stays in the field.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")){
            	 txtCodCliente.setText("0");
            	 txtCliNombre.setText("");
            	 btnBuscar.requestFocus(); 
            }
            else{
	            cliente = new ClienteVO();
	            cliente.setCedula(txtCodCliente.getText());
	            cliente = DAOCliente.buscarClienteReducido(cliente);
	            if (cliente.getCodigo() > 0) {
	                txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
	                btnBuscar.requestFocus();
	            }
	            else {
	                txtCliNombre.setText("");
	                JOptionPane.showMessageDialog(this, "Cliente no encontrado");
	            }
           }
        }
        // F3 from the code field opens the client search, the only key binding for btnVercli.
        if (evt.getKeyCode() == KeyEvent.VK_F3 )
        	btnVercli.doClick();
    }
    

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
    	ut.Alfanumerico(evt);
    }

    /**
     * Opens the client search with this dialog as owner and origin 1.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Enter from the currency combo moves focus to the search button; a new currency takes effect
     * only on the next search.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode()==KeyEvent.VK_ENTER)
    		btnBuscar.requestFocus();
    	botonGen(evt);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    }
    
    /**
     * Prints the last search results with the date range as currently typed and the active total;
     * the row-count check skips printing when the grid is empty, including after a failed search.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
    	if (tabla.getRowCount()>0){
    		repvenLista r = new repvenLista();
    		r.runReport(listavent, txtFechainicial.getText(), txtFechafinal.getText(), totalguarani);
    	}
    }
    
    /**
     * Assigns an invoice number to the selected sale and then reruns the search to show it. A
     * missing selection makes the parse fail, and the catch shows a selection message.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
    	try{
    	int codigo = Integer.parseInt(tablaGrid.getValueAt(tablaGrid.getSelectedRow(), 0).toString());
    	// fi.show() returns only when the entry dialog closes, since it is created modal, so
    	// numfact is read after the user has finished.
    	FormIngresonumerofactura fi = new FormIngresonumerofactura(this, true);
    	fi.show();
    	// Only a 15-character value other than the placeholder 000-000-0000000 is stored; quotes
    	// are doubled before the update reaches executeSQLB. Any other value skips the update but
    	// the refresh still runs.
    	if (fi.numfact.length() == 15 && !fi.numfact.equals("000-000-0000000"))
    		ut.executeSQLB("update ventacab set ven_numerofactura = '" + fi.numfact.replace("'", "''") + "' where ven_nro = " + codigo);
    	// Refreshes with the current filters so the grid and listavent show the stored number.
    	busca();
    	}catch(Exception ex){JOptionPane.showMessageDialog(null, "FAVOR SELECCIONAR VENTA A ASIGNAR");}
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launcher: the dialog gets a new hidden JFrame as its parent and is
                // modal.
                FormConsultaVenta dialog = new FormConsultaVenta(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the window ends the whole JVM, not just the dialog.
                        System.exit(0);
                    }
                });
                // Because the dialog is modal, setVisible blocks this event-queue task until the
                // dialog closes.
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnDetalle;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnRecuperar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    /**
     * A raw JComboBox; cmbMoneda adds String items, and busca reads only the selected index.
     */
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbMoneda1Total;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JRadioButton rbContado;
    private javax.swing.JRadioButton rbCredito;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTable tablaGrid;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    // End of variables declaration
}
