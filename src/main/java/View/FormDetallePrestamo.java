/*
 * Lists confirmed sale detail lines between two typed dates, with each line's cost, price, unit
 * margin, total margin and discount converted to a currency picked in a combo box. The constructor
 * builds the widgets and hides the panel holding the type, category and cancelled-state filters.
 * It then attaches the shared table model, sets both dates to today, loads the categories and
 * rebuilds the currency list from the configuration read at creation. buscar alone fills the
 * table: it builds one SQL string from the dates and radio selections, reads the joined rows
 * through the static DB connection, and fills the table, the total labels and a parallel row list,
 * lista. The print button passes lista, the dates, the name of the user given to Login and the
 * sale total to the report class, and most controls share the F2, F11 and Escape shortcuts through
 * botonGen.
 */
package View;

import Controler.DAOCategoria;
import Controler.DAOPanControl;
import Controler.DAOUsuario;

import Model.CategoriasVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportDetalleVenta;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

/**
 * Implements InterfaceSeguridad so a caller can pass the logged-in user through Login after
 * construction; until Login runs, usu stays 0.
 */
public class FormDetallePrestamo extends javax.swing.JDialog implements InterfaceSeguridad{

    /**
     * User code received in Login; the print action uses it to look up the name shown on the
     * report.
     */
    private int usu = 0;
    /**
     * Headers for the ten table columns; every dat1 row built in buscar fills them in this same
     * order.
     */
    String[] colum = {"CODIGO", "NRO. FAC.", "FECHA", "PRODUCTO", "CANT.", "PRE. COMPRA", "PRE. VENTA", "UTIL PE. UNIT.","UTILIDAD TOT.","DESCUENTO."};
    /**
     * Table model shared by tabPopular, which attaches it to the table, and buscar, which clears
     * and refills it on each search.
     */
    private TableModel modelo=new TableModel();
    private utGen ut= new utGen();
    /**
     * Configuration read once when the dialog is created, before the constructor body runs; buscar
     * reads its business type and cmbMoneda reads its base currency from it.
     */
    private PanControlVO conf=DAOPanControl.busca();
    /**
     * Rows for the printed report, eight values each, rebuilt on every search; it stays null until
     * buscar runs for the first time.
     */
    private List<String[]> lista;
    /**
     * Order matters: initComponents must create the widgets before the other calls touch them, and
     * inicializa sets today's dates before cmbMoneda rebuilds the currency items, because changing
     * that combo's items fires its action listener and so runs buscar with those dates.
     */
    public FormDetallePrestamo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The filter panel stays hidden, so the defaults chosen in initComponents (active sales,
        // credit type, no category filter) decide the conditions of every search.
        pn1.setVisible(false);
        tabPopular();
        inicializa();
        carCategoria();
        cmbMoneda();
      
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // TIPO groups the sale type radios, ESTADO the two cancelled-sale radios and BUSQUEDAPOR
        // the active versus cancelled choice; within each group only one radio can be selected at
        // a time, which buscar relies on.
        TIPO = new javax.swing.ButtonGroup();
        ESTADO = new javax.swing.ButtonGroup();
        BUSQUEDAPOR = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        // Both date fields accept only the ##/##/#### shape, matching the dd/MM/yyyy pattern
        // buscar passes to to_timestamp; an exception from MaskFormatter is swallowed here.
        try
        {
            MaskFormatter mascara;
            mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
        }
        catch(Exception ex){}
        jLabel3 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel4 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        lbTotutilitarios = new javax.swing.JLabel();
        lbTotalitem = new javax.swing.JLabel();
        lbTotcompra = new javax.swing.JLabel();
        lbTotventa = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        pn1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        rbContado = new javax.swing.JRadioButton();
        rbCredito = new javax.swing.JRadioButton();
        rbOferta = new javax.swing.JRadioButton();
        rbTodos = new javax.swing.JRadioButton();
        chkCategoria = new javax.swing.JCheckBox();
        cmbCategoria = new javax.swing.JComboBox();
        rbActivos = new javax.swing.JRadioButton();
        lbTotutilunitario = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        rbAnulados = new javax.swing.JRadioButton();
        rbContanulado = new javax.swing.JRadioButton();
        lbTotdescuento = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        lbTotalsindescuento = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        rbCreanulado = new javax.swing.JRadioButton();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        btnSalir1 = new javax.swing.JButton();

        // Closing disposes only this dialog; main adds its own listener that ends the JVM when run
        // standalone.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model only; tabPopular replaces it with modelo right after initComponents
        // returns.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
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
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, 990, 250));

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 110, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(139, 30, 130, -1));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, -1, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Initial items only; cmbMoneda() replaces them in the constructor, ordered by the
        // configured base currency.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        // Every action event reruns the search, so switching currency recomputes all converted
        // values from a fresh query rather than from the rows already shown.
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
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 30, 105, 20));

        jLabel4.setText("MONEDA");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 10, -1, -1));

        btnBuscar.setFont(new java.awt.Font("Arial", 1, 12));
        btnBuscar.setText("F2  BUSCAR");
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
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 30, 150, -1));

        lbTotutilitarios.setBackground(new java.awt.Color(153, 153, 255));
        lbTotutilitarios.setFont(new java.awt.Font("Tahoma", 0, 12));
        lbTotutilitarios.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotutilitarios.setText("0,00");
        lbTotutilitarios.setOpaque(true);
        jPanel1.add(lbTotutilitarios, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 360, 120, 20));

        lbTotalitem.setBackground(new java.awt.Color(153, 153, 255));
        lbTotalitem.setFont(new java.awt.Font("Tahoma", 0, 12));
        lbTotalitem.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalitem.setText("0,00");
        lbTotalitem.setOpaque(true);
        jPanel1.add(lbTotalitem, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 360, 100, 20));

        lbTotcompra.setBackground(new java.awt.Color(153, 153, 255));
        lbTotcompra.setFont(new java.awt.Font("Tahoma", 0, 12));
        lbTotcompra.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotcompra.setText("0,00");
        lbTotcompra.setOpaque(true);
        jPanel1.add(lbTotcompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 360, 110, 20));

        lbTotventa.setBackground(new java.awt.Color(153, 153, 255));
        lbTotventa.setFont(new java.awt.Font("Tahoma", 0, 12));
        lbTotventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotventa.setText("0,00");
        lbTotventa.setOpaque(true);
        jPanel1.add(lbTotventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 360, 90, 20));

        jLabel5.setText("DESDE");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, 10));

        jLabel6.setText("TOTAL ITEM");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 340, -1, -1));

        jLabel7.setText("TOTAL CAPITAL");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 340, -1, -1));

        jLabel8.setText("TOTAL A COBRAR");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 340, -1, -1));

        jLabel10.setText("TOT. INTERES CAPITAL");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 340, -1, -1));

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        TIPO.add(rbContado);
        rbContado.setText("CONTADO");
        rbContado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbContadoKeyPressed(evt);
            }
        });
        jPanel2.add(rbContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        TIPO.add(rbCredito);
        // Credit is the preselected type and, because its panel is hidden, the type every search
        // filters on.
        rbCredito.setSelected(true);
        rbCredito.setText("CREDITO");
        rbCredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbCreditoKeyPressed(evt);
            }
        });
        jPanel2.add(rbCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 75, -1));

        TIPO.add(rbOferta);
        rbOferta.setText("OFERTA");
        rbOferta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbOfertaKeyPressed(evt);
            }
        });
        jPanel2.add(rbOferta, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, -1, -1));

        TIPO.add(rbTodos);
        rbTodos.setText("TODOS");
        rbTodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosActionPerformed(evt);
            }
        });
        jPanel2.add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 10, -1, -1));

        chkCategoria.setText("POR CATEGORIA");
        chkCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCategoriaKeyPressed(evt);
            }
        });
        jPanel2.add(chkCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, -1, -1));

        cmbCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCategoriaKeyPressed(evt);
            }
        });
        jPanel2.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 200, -1));

        // jPanel2, holding the type radios and the category check box and combo, is nested inside
        // pn1, which the constructor hides.
        pn1.add(jPanel2);

        BUSQUEDAPOR.add(rbActivos);
        // ACTIVOS is preselected, so searches default to sales with ven_borrado 0.
        rbActivos.setSelected(true);
        rbActivos.setText("ACTIVOS");
        rbActivos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbActivosActionPerformed(evt);
            }
        });
        rbActivos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbActivosKeyPressed(evt);
            }
        });
        pn1.add(rbActivos);

        lbTotutilunitario.setBackground(new java.awt.Color(153, 153, 255));
        lbTotutilunitario.setFont(new java.awt.Font("Tahoma", 0, 12));
        lbTotutilunitario.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotutilunitario.setText("0,00");
        lbTotutilunitario.setOpaque(true);
        pn1.add(lbTotutilunitario);

        jLabel9.setText("TOT. UT. UNITARIO");
        pn1.add(jLabel9);

        BUSQUEDAPOR.add(rbAnulados);
        rbAnulados.setText("ANULADOS");
        rbAnulados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbAnuladosActionPerformed(evt);
            }
        });
        rbAnulados.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbAnuladosKeyPressed(evt);
            }
        });
        pn1.add(rbAnulados);

        ESTADO.add(rbContanulado);
        rbContanulado.setSelected(true);
        rbContanulado.setText("CONT. ANULADO");
        rbContanulado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbContanuladoKeyPressed(evt);
            }
        });
        pn1.add(rbContanulado);

        lbTotdescuento.setBackground(new java.awt.Color(153, 153, 255));
        lbTotdescuento.setFont(new java.awt.Font("Tahoma", 0, 12));
        lbTotdescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotdescuento.setText("0,00");
        lbTotdescuento.setOpaque(true);
        pn1.add(lbTotdescuento);

        jLabel1.setText("TOTAL MENOS DESCUENTOS");
        pn1.add(jLabel1);

        lbTotalsindescuento.setBackground(new java.awt.Color(153, 153, 255));
        lbTotalsindescuento.setFont(new java.awt.Font("Tahoma", 0, 12));
        lbTotalsindescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalsindescuento.setText("0,00");
        lbTotalsindescuento.setOpaque(true);
        pn1.add(lbTotalsindescuento);

        jLabel11.setText("TOT. DESCUENTO");
        pn1.add(jLabel11);

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        ESTADO.add(rbCreanulado);
        rbCreanulado.setText("CRED. ANULADO");
        rbCreanulado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbCreanuladoKeyPressed(evt);
            }
        });
        jPanel3.add(rbCreanulado, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, -1, -1));

        pn1.add(jPanel3);

        jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 10, 130, 50));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 1000, 390));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 430, 120, 30));

        jLabel2.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel2.setForeground(new java.awt.Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("DETALLE DE PRESTAMOS");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 880, 10));

        btnSalir1.setFont(new java.awt.Font("Arial", 1, 12));
        btnSalir1.setText("F4 IMPRIMIR");
        btnSalir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalir1ActionPerformed(evt);
            }
        });
        btnSalir1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalir1KeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 430, 120, 30));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 1035 by 514 window; on a 1366 by 768 screen the origin is ((1366-1035)/2,
        // (768-514)/2) = (165, 127).
        setBounds((screenSize.width-1035)/2, (screenSize.height-514)/2, 1035, 514);
    }// </editor-fold>//GEN-END:initComponents

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
       // Enter moves focus from the start date to the end date and then to the search button;
       // every key still goes to botonGen for the shortcuts.
       if(evt.getKeyCode()==evt.VK_ENTER)
       {
           txtFechafinal.requestFocus();
       }

       botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER)
       {
           btnBuscar.requestFocus();
       }

         botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    /**
     * Fires on user selection and also when items are added or setSelectedIndex runs, so searches
     * happen during construction and on opening, before any click.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
       buscar();
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
       // Enter from the currency combo moves to the search button, where a second Enter runs the
       // search.
       if(evt.getKeyCode()==evt.VK_ENTER)
       {
           btnBuscar.requestFocus();
       }

    botonGen(evt);
       
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
       // Mouse clicks, Enter on the button and F2 on most controls all arrive here, the latter two
       // through doClick.
       buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void rbActivosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbActivosActionPerformed
       
        // Returns to active-sale mode: the type radios become usable with CONTADO chosen, and the
        // cancelled-state radios are disabled and reset to CONT. ANULADO, which buscar ignores
        // while rbActivos is selected.
        if(rbActivos.isSelected()){
            rbContado.setEnabled(true);
            rbContado.setSelected(true);
            rbCredito.setEnabled(true);
            rbOferta.setEnabled(true);
            rbContanulado.setEnabled(false);
            rbCreanulado.setEnabled(false);
            rbContanulado.setSelected(true);
       }
    }//GEN-LAST:event_rbActivosActionPerformed

    private void rbAnuladosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbAnuladosActionPerformed
       
        // In cancelled mode the type radios are disabled; CONTADO stays selected on them, but
        // buscar pairs type radios only with rbActivos, so the ESTADO choice alone picks cash or
        // credit.
        if(rbAnulados.isSelected()){
            rbContado.setEnabled(false);
            rbContado.setSelected(true);
            rbCredito.setEnabled(false);
            rbOferta.setEnabled(false);
            rbContanulado.setEnabled(true);
            rbCreanulado.setEnabled(true);
            rbContanulado.setSelected(true);
       }
    }//GEN-LAST:event_rbAnuladosActionPerformed

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
       if(evt.getKeyCode()==evt.VK_ENTER)
       {
           // doClick runs the same action listener as a mouse click, so Enter and F2 share one
           // search path.
           btnBuscar.doClick();
       }

        botonGen(evt);
    }//GEN-LAST:event_btnBuscarKeyPressed

    private void chkCategoriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCategoriaKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_chkCategoriaKeyPressed

    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCategoriaKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_cmbCategoriaKeyPressed

    /**
     * The table forwards only the shortcuts; its own selection and editing keys keep their default
     * behavior.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
      botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void rbAnuladosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbAnuladosKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_rbAnuladosKeyPressed

    private void rbContanuladoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbContanuladoKeyPressed
      botonGen(evt);
    }//GEN-LAST:event_rbContanuladoKeyPressed

    private void rbCreanuladoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbCreanuladoKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_rbCreanuladoKeyPressed

    private void rbActivosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbActivosKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_rbActivosKeyPressed

    private void rbContadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbContadoKeyPressed
     botonGen(evt);
    }//GEN-LAST:event_rbContadoKeyPressed

    private void rbCreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbCreditoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbCreditoKeyPressed

    private void rbOfertaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbOfertaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbOfertaKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
  // Closes only this dialog; F11 and Escape reach it through botonGen.
  dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbTodosActionPerformed
    }//GEN-LAST:event_rbTodosActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
     // setSelectedIndex fires the combo's action listener even when index 0 is already selected,
     // so opening the dialog runs a search with the current dates.
     cmbMoneda.setSelectedIndex(0);   
    }//GEN-LAST:event_formWindowOpened

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalir1ActionPerformed
      // Five slots are allocated and four are filled: start date text, end date text, the user's
      // name and the TOTAL A COBRAR label text as currently displayed.
      String[] dat=new String[5];
      dat[0]=txtFechainicial.getText();
      dat[1]=txtFechafinal.getText();
      // Looks up the user stored by Login; the name passes through utGen.trim before going on the
      // report.
      UsuarioVO us=DAOUsuario.buscaUsuaxcod(usu);
      dat[2]=ut.trim(us.getNombapelli());
      dat[3]=lbTotventa.getText();
      // The report receives lista from the most recent buscar call together with the date fields'
      // current text.
      reportDetalleVenta r= new reportDetalleVenta();
      r.runReport(lista, dat);
    }//GEN-LAST:event_btnSalir1ActionPerformed

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalir1KeyPressed
    }//GEN-LAST:event_btnSalir1KeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch on the event thread with no owner frame; Login is never called on this
        // path, so usu stays 0.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormDetallePrestamo dialog = new FormDetallePrestamo(null, true);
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
    private javax.swing.ButtonGroup BUSQUEDAPOR;
    private javax.swing.ButtonGroup ESTADO;
    private javax.swing.ButtonGroup TIPO;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnSalir1;
    private javax.swing.JCheckBox chkCategoria;
    private javax.swing.JComboBox cmbCategoria;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotalitem;
    private javax.swing.JLabel lbTotalsindescuento;
    private javax.swing.JLabel lbTotcompra;
    private javax.swing.JLabel lbTotdescuento;
    private javax.swing.JLabel lbTotutilitarios;
    private javax.swing.JLabel lbTotutilunitario;
    private javax.swing.JLabel lbTotventa;
    private javax.swing.JPanel pn1;
    private javax.swing.JRadioButton rbActivos;
    private javax.swing.JRadioButton rbAnulados;
    private javax.swing.JRadioButton rbContado;
    private javax.swing.JRadioButton rbContanulado;
    private javax.swing.JRadioButton rbCreanulado;
    private javax.swing.JRadioButton rbCredito;
    private javax.swing.JRadioButton rbOferta;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTable tabla;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    // End of variables declaration//GEN-END:variables

    private void tabPopular() {
  // Attaches modelo and gives it the ten colum headers with no data; this must run before buscar,
  // which adds rows to this same model.
  tabla.setModel(modelo);
  modelo.setDataVector(null, colum);
  
    }

    private void buscar() {
   // A new list on each search keeps report rows from two searches apart; the loop below then
   // removes table rows from the last one down, which keeps the remaining indexes valid while the
   // model shrinks.
   lista =new ArrayList<String[]>();
   //actualizar
    for(int i = modelo.getRowCount()-1; i>=0; i--)
            modelo.removeRow(i);
                 try
                 {
                     // Opens the shared static connection; the finally block closes it whether the
                     // query succeeds or throws.
                     DB.conecta();

                     // Joins each detail line to its sale header by number and to its product by
                     // original code, keeps sales whose text date falls between the two typed
                     // dates inclusive, and keeps only detail lines with det_borrado 0 on sales
                     // with ven_confirmado 1.
                     String SQL = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo from ventadet "
                              +  "inner join ventacab on det_nro=ven_nro inner join productos on det_codprod=pro_codori where to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+ txtFechainicial.getText()+"','dd/MM/yyyy') and to_timestamp('"+ txtFechafinal.getText()+ "','dd/MM/yyyy') and det_borrado=0 " + " and ven_confirmado = 1";
                      
                                 // Business type 4 in the configuration narrows the list to
                                 // products with pro_tipo 0.
                                 if(conf.getPc_tipnegocio()==4){
                                 SQL+=" and pro_tipo = "+0 ;
                                 }
              
              
                              
           // Category items have the form code - description, so the text before the first " - "
           // is parsed as the category code; for an item "7 - BEBIDAS" the condition becomes
           // pro_categoria =7.
           if (chkCategoria.isSelected())
             {
                   String str = (String) cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
                   String[] temp = str.split(" - ");
                   
                   
                   SQL=SQL.concat(" and pro_categoria ="+ Integer.parseInt(temp[0]));
             }
                     
              // Each block pairs the active or cancelled choice with one radio; since each
              // ButtonGroup allows one selection and rbActivos and rbAnulados exclude each other,
              // at most one of these six conditions is appended. Credit covers ven_tipo 2 and 3,
              // while OFERTA filters on the product's pro_conpro flag instead of the sale type.
              if(rbActivos.isSelected()&&rbContado.isSelected())
              {SQL=SQL.concat(" and ven_tipo =1 and ven_borrado = 0");
              }
              if(rbActivos.isSelected()&&rbCredito.isSelected())
              {SQL=SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
             
              }
              if(rbActivos.isSelected()&&rbOferta.isSelected())
              {SQL=SQL.concat(" and pro_conpro=1 and ven_borrado = 0");
              
              }
              if(rbActivos.isSelected()&&rbTodos.isSelected())
              {SQL=SQL.concat(" and ven_borrado = 0");
              
              }
              
              // Cancelled mode uses ven_borrado 1, with cash as ven_tipo 1 and credit as 2 or 3,
              // chosen by the ESTADO radios.
              if(rbAnulados.isSelected()&&rbContanulado.isSelected())
              {SQL=SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
              
              }
              if(rbAnulados.isSelected()&&rbCreanulado.isSelected())
              {SQL=SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
             
              }

           // Sorts by sale date and then by sale number, so the lines of one sale stay together.
           SQL=SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy'),det_nro");
           DB.executeSQLQuery(SQL);
         
          // Each result row becomes one VentacabVO holding a single VentadetVO and its
          // ProductosVO, so a sale with three lines appears three times with the same header
          // values.
          List<VentacabVO> list = new ArrayList();
                       while(DB.resultset.next())
                       {  VentacabVO ven= new VentacabVO();
                          // ven_total and ven_descuento are repeated on every line of a sale and
                          // drive the header discount proration below.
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
                          // pro_coststo comes from the products table, not from the sale line, and
                          // is treated as a unit cost multiplied by quantity below.
                          ven.getDetalle().getProducto().setCostototal(DB.resultset.getDouble("pro_coststo"));
                          
                        
                        
                          list.add(ven);
                       }
                       
                  // Running totals for the summary labels, accumulated unconverted and converted
                  // only when written to the labels.
                  double utilitario=0;
                  double toti=0;
                  double totc=0;
                  double totv=0;
                  double totuu=0;
                  double totdes=0;
                
                  for(VentacabVO ven:list){
                  double totdesxitem=0;
                  
                  // This line's share of the sale's gross amount as a percent: line net (quantity
                  // times price minus item discount) over ven_total plus the header discount.
                  // Example: 2 units at 100 with item discount 10, on a sale with total 500 and
                  // header discount 40, gives 2*90*100/540 = 33.33.
                  double porcent=(ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem())*100)/(ven.getTotal()+ven.getDescuento());
                 
                  // Prorates the header discount by that share: 40*33.33/100 = 13.33 in the
                  // example.
                  double desp=(ven.getDescuento()*porcent)/100;
                 
                  
                  // Line margin with the item discount taken once for the whole line; with a unit
                  // cost of 60 the example gives 2*100-10-2*60-13.33 = 56.67.
                  double util=ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad()-ven.getDetalle().getDescuentoitem()-ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad()-desp;
                  // Unit margin is price minus item discount minus unit cost: 100-10-60 = 30 in
                  // the example.
                  double utiluni=ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()-ven.getDetalle().getProducto().getCostototal();
                  // Discount charged to this line is its own item discount plus its share of the
                  // header discount, 10+13.33 = 23.33 in the example.
                  totdesxitem=ven.getDetalle().getDescuentoitem()+desp;

                   // Display row in colum order; money columns are converted with the selected
                   // currency index before formatting, while the quantity is only formatted.
                   // UTILIDAD TOT. is quantity times unit margin less the prorated discount,
                   // 2*30-13.33 = 46.67 in the example.
                   String[] dat1={ven.getDetalle().getProducto().getCodorigen().trim(),String.valueOf(ven.getCodigo()).trim(),ven.getFecha().trim()+" "+ ven.getHora().trim(),ven.getDetalle().getProducto().getDetalle().trim(),ut.cambDecimal(ven.getDetalle().getCantidad()),ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(),cmbMoneda.getSelectedIndex())) ,ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(),cmbMoneda.getSelectedIndex())),ut.cambDecimal(ut.aCambio(utiluni,cmbMoneda.getSelectedIndex())),ut.cambDecimal(ut.aCambio(ven.getDetalle().getCantidad()*utiluni-desp,cmbMoneda.getSelectedIndex())),ut.cambDecimal(ut.aCambio(totdesxitem,cmbMoneda.getSelectedIndex()))};
                                       // Accumulates the same line margin shown in the UTILIDAD
                                       // TOT. column, so the label reflects the sum of that
                                       // column's unconverted values.
                                       utilitario=utilitario+(ven.getDetalle().getCantidad()*utiluni-desp);
                                       toti=toti+ven.getDetalle().getCantidad();
                                       totc=totc+ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad();
                                       // The sale total uses gross price times quantity, before
                                       // item or header discounts; those are subtracted only in
                                       // totsin.
                                       totv=totv+ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad();
                                       // Unit margins are summed across lines without weighting by
                                       // quantity.
                                       totuu=totuu+(utiluni);
                                        totdes=totdes+totdesxitem;
                                       modelo.addRow(dat1);  
                                      
                        // Report row of eight values: code, sale number, date and time, product,
                        // quantity, unit net price, line net total and line discount, with money
                        // values converted like the table's.
                        String[] dat2={ven.getDetalle().getProducto().getCodorigen().trim(),String.valueOf(ven.getCodigo()).trim(),ven.getFecha().trim()+" "+ ven.getHora().trim(),ven.getDetalle().getProducto().getDetalle().trim(),ut.cambDecimal(ven.getDetalle().getCantidad()),ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem(),cmbMoneda.getSelectedIndex())) ,ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem())),cmbMoneda.getSelectedIndex())),ut.cambDecimal(ut.aCambio(totdesxitem,cmbMoneda.getSelectedIndex()))};
                        lista.add(dat2);//Agregar a la lista
                        
                 }
                    
                // Labels are written only after the loop finishes; the item count is formatted
                // without currency conversion.
                lbTotutilitarios.setText(ut.cambDecimal(ut.aCambio(utilitario,cmbMoneda.getSelectedIndex())));
                lbTotalitem.setText(ut.cambDecimal(toti));
                lbTotcompra.setText(ut.cambDecimal(ut.aCambio(totc,cmbMoneda.getSelectedIndex())));
                lbTotventa.setText(ut.cambDecimal(ut.aCambio(totv,cmbMoneda.getSelectedIndex())));
                lbTotutilunitario.setText(ut.cambDecimal(ut.aCambio(totuu,cmbMoneda.getSelectedIndex())));
                lbTotdescuento.setText(ut.cambDecimal(ut.aCambio(totdes,cmbMoneda.getSelectedIndex())));
                // Gross sale total minus all item and prorated header discounts, 200-23.33 =
                // 176.67 for the example line alone.
                double totsin=totv-totdes;
                lbTotalsindescuento.setText(ut.cambDecimal(ut.aCambio(totsin,cmbMoneda.getSelectedIndex())));
                
        
      } 
        catch(Exception e)
         { JOptionPane.showMessageDialog(null,"Error al buscar detalle de venta!!! "+e.getMessage());
             // Any SQL or parsing error, including a category item without a numeric code, is
             // shown in a dialog; rows added before the failure stay in the table, and the labels
             // keep their previous values.
             e.printStackTrace();
         }
                finally{  
          DB.desconecta();
  }
      
    }

    private void inicializa() {
        // Both dates default to today, so the first search covers a single day.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        txtFechainicial.requestFocus();
        // The cancelled-state radios start disabled to match the active mode preselected in
        // initComponents.
        rbContanulado.setEnabled(false);
        rbCreanulado.setEnabled(false);
     }
/**
 * Adds one item per category as code - description, the format buscar splits on " - "; nothing is
 * removed first, so a second call would repeat the items.
 */
private void carCategoria(){
    //Primero cargo las Categoria
    List<CategoriasVO> liscategoria=DAOCategoria.Listar();

            
            for(CategoriasVO cat:liscategoria)
               cmbCategoria.addItem(cat.getCodigo()+" - "+cat.getDescripcion());
     
    
}
    
    /**
     * Shared shortcut handler: F2 clicks the search button, while F11 and Escape both click the
     * exit button, which disposes the dialog.
     */
    private void botonGen(KeyEvent e) {
       
        if(e.getKeyCode()==e.VK_F2)
        {
            btnBuscar.doClick();
        }

         if(e.getKeyCode()==e.VK_F11)
        {
            btnSalir.doClick();
        }
         if(e.getKeyCode()==e.VK_ESCAPE)
        {
            btnSalir.doClick();
        }
    
}

    /**
     * Stores the user code for the print action; a false login flag closes the dialog at once, and
     * the UsuarioVO argument is not kept.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua){
   this.usu=usuario;
   if(!login) //Si cancelo que se cierre
       this.dispose();
}

    /**
     * Rebuilds the five currency items with the configured base currency first and the currency it
     * displaces moved into its slot; for pc_moneda 2 the list becomes REAL, DOLAR, GUARANI, PESO,
     * EURO. The selected index from 0 to 4 is what buscar passes to ut.aCambio, and a pc_moneda
     * outside 0 to 4 leaves the names empty, giving items like "1 - ".
     */
    private void cmbMoneda() {
    try{
       String moneda1="";
       String moneda2="";
       String moneda3="";
       String moneda4="";
       String moneda5="";
        
       if(conf.getPc_moneda()==0)  //Guarani
       {
           moneda1="GUARANI";
           moneda2="DOLAR";
           moneda3="REAL";
           moneda4="PESO";
           moneda5="EURO";
       }
       if(conf.getPc_moneda()==1)  //Dolar
       {
           moneda1="DOLAR";
           moneda2="GUARANI";
           moneda3="REAL";
           moneda4="PESO";
           moneda5="EURO";
       }
       if(conf.getPc_moneda()==2)  //Real
       {
           moneda1="REAL";
           moneda2="DOLAR";
           moneda3="GUARANI";
           moneda4="PESO";
           moneda5="EURO";
       }
       if(conf.getPc_moneda()==3)  //peso
       {
           moneda1="PESO";
           moneda2="DOLAR";
           moneda3="REAL";
           moneda4="GUARANI";
           moneda5="EURO";
       }
       if(conf.getPc_moneda()==4)  //euro
       {
           moneda1="EURO";
           moneda2="DOLAR";
           moneda3="REAL";
           moneda4="PESO";
           moneda5="GUARANI";
       }
       
      
      // Clearing and re-adding items changes the selection, which fires the action listener and
      // runs buscar before the dialog is shown.
      cmbMoneda.removeAllItems();
      cmbMoneda.addItem("1 - "+moneda1);
      cmbMoneda.addItem("2 - "+moneda2);
      cmbMoneda.addItem("3 - "+moneda3);
      cmbMoneda.addItem("4 - "+moneda4);
      cmbMoneda.addItem("5 - "+moneda5);
      
    }
    catch(Exception e){ 
        JOptionPane.showMessageDialog(this,"Error al cambiar moneda!!!!");     
      e.printStackTrace();    
    }   
    
    }
}
