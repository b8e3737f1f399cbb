/*
 * Lets the user search products for a sale and pick one. As the user types or changes a filter,
 * carLisprod queries products joined with their stock, category and location rows, stores the
 * results in cproducto, and writes code, detail, two prices, stock and lot into tabla1. The
 * deposit, category and location combos are filled in the constructor with items shaped "code -
 * description", and that text is split back on " - " wherever a code is needed. Enter, double
 * click, F2 or the button passes the chosen row's code and lot, plus the selected deposit code, to
 * the owning window through InterfaceProductos.locProducto and closes the dialog. Most controls
 * forward their key presses to botonGen, so F2, F11 and Escape work wherever the focus is.
 */
package View;

import Controler.DAOCategoria;
import Controler.DAODeposito;
import Controler.DAOUbicacion;

import Model.CategoriasVO;
import Model.DepositoVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UbicacionVO;
import Model.UsuarioVO;

import Util.InterfaceProductos;
import Util.JTableORIGEN;
import Util.RenderBusVent;
import Util.ReportListstock;
import Util.ScrollableTableModel;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Implements InterfaceProductos like its owner, but both callbacks here have empty bodies; a
 * selection travels outward by calling the owner's locProducto, not these.
 */
public class FormBusprodVenta extends javax.swing.JDialog  implements InterfaceProductos {

    /**
     * Column headers handed to JTableORIGEN in initComponents; their order fixes the indexes used
     * elsewhere: carLisprod writes code to 0 and lot to 5, and btnRecuperar reads them back from 0
     * and 5. As a field initializer it is set before the constructor body calls initComponents.
     */
    private String[] colun = {"CODIGO","DETALLE","P. BASE","P. CREDITO","STOCK","LOTE"};
    /**
     * Used only through cambDecimal when price and stock cells are written; the constructor
     * creates one when none is passed in.
     */
    private utGen ut;
    /**
     * Supplies the default currency index, the default deposit code and the business type that
     * decides whether carLisprod filters by deposit.
     */
    private PanControlVO conf;
    private UsuarioVO usua;
    TableModel modelo = new TableModel();
    List <ProductosVO> lisproducto;
    List <DepstockVO> lisstock;
    /**
     * Rows from the latest carLisprod call, rebuilt from an empty list each time; both print
     * buttons report this list rather than reading the table cells.
     */
    List <DepstockVO> cproducto;

    /**
     * Order matters: initComponents must create tabla1 before tabPopular sizes its columns, and
     * conf and ut must be assigned before the combo loaders run. Adding the first item to an empty
     * JComboBox selects it and fires its action listener, and for the deposit and category combos
     * that listener calls carLisprod, which reads conf, ut and the selected deposit.
     */
    public FormBusprodVenta(JDialog parent, boolean modal, PanControlVO conf, utGen ut, UsuarioVO usua) {
        super(parent, modal);
        initComponents();
        tabPopular();
        this.conf= conf;
        this.ut= ut != null ? ut : new utGen();
        this.usua = usua;
        // A user whose level is 6 cannot change the deposit, so they keep the one carDeposito
        // preselected from conf.
        if (usua.getNivel()==6){
            cmbDeposito.setEnabled(false);
        }
        // The deposits load first because every carLisprod call splits the selected deposit item;
        // the category load that follows triggers another reload once the deposit is already
        // chosen.
        carDeposito();
        carCategoria();
        carUbicacion();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        bgSock = new javax.swing.ButtonGroup();
        bgEstado = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        cmbDeposito = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        // The table is created from colun, so it starts with the six columns that carLisprod
        // fills.
        tabla1 = new JTableORIGEN(colun,null);
        cmbCategoria = new javax.swing.JComboBox<>();
        jPanel2 = new javax.swing.JPanel();
        rbStotodos = new javax.swing.JRadioButton();
        rbStosin = new javax.swing.JRadioButton();
        rbStominimo = new javax.swing.JRadioButton();
        rbConStock = new javax.swing.JRadioButton();
        jPanel4 = new javax.swing.JPanel();
        rbEstnormal = new javax.swing.JRadioButton();
        rbEstoferta = new javax.swing.JRadioButton();
        rbEstambos = new javax.swing.JRadioButton();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        chkCategoria = new javax.swing.JCheckBox();
        cmbUbicacion = new javax.swing.JComboBox<>();
        chkUbicacion = new javax.swing.JCheckBox();
        jPanel3 = new javax.swing.JPanel();
        btnRecuperar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnImprimir1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("ESCRIBA AQUI EL NOMBRE DEL PRODUCTO A BUSCAR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        txtBuscar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 480, -1));

        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 30, 160, -1));

        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
        });
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 990, 360));

        cmbCategoria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCategoriaActionPerformed(evt);
            }
        });
        cmbCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCategoriaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 60, 150, -1));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        bgSock.add(rbStotodos);
        rbStotodos.setSelected(true);
        rbStotodos.setText("TODOS");
        rbStotodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStotodosActionPerformed(evt);
            }
        });
        rbStotodos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbStotodosKeyPressed(evt);
            }
        });
        jPanel2.add(rbStotodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        bgSock.add(rbStosin);
        rbStosin.setText("SIN STOCK");
        rbStosin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStosinActionPerformed(evt);
            }
        });
        rbStosin.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbStosinKeyPressed(evt);
            }
        });
        jPanel2.add(rbStosin, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        bgSock.add(rbStominimo);
        rbStominimo.setText("STOCK MIN.");
        rbStominimo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStominimoActionPerformed(evt);
            }
        });
        jPanel2.add(rbStominimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        bgSock.add(rbConStock);
        rbConStock.setText("CON STOCK");
        rbConStock.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConStockActionPerformed(evt);
            }
        });
        jPanel2.add(rbConStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 60, 120, 100));

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        bgEstado.add(rbEstnormal);
        rbEstnormal.setText("NORMAL");
        rbEstnormal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbEstnormalActionPerformed(evt);
            }
        });
        rbEstnormal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstnormalKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstnormal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        bgEstado.add(rbEstoferta);
        rbEstoferta.setText("OFERTA");
        rbEstoferta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbEstofertaActionPerformed(evt);
            }
        });
        rbEstoferta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstofertaKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstoferta, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        bgEstado.add(rbEstambos);
        // AMBOS is the default estado choice, and for it carLisprod adds no pro_conpro condition,
        // so both values are listed.
        rbEstambos.setSelected(true);
        rbEstambos.setText("AMBOS");
        rbEstambos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbEstambosActionPerformed(evt);
            }
        });
        rbEstambos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstambosKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstambos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 60, 90, 80));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Item i holds currency code i+1, and the code is read back by splitting on " - ". For "2
        // -  DOLAR" the split gives "2" and " DOLAR", so the extra space does not reach the
        // number.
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
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 30, 105, 20));

        jLabel2.setText("MONEDA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 10, -1, -1));

        jLabel3.setText("DEPOSITO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 10, -1, -1));

        chkCategoria.setText("CATEGORIA");
        chkCategoria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCategoriaActionPerformed(evt);
            }
        });
        chkCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCategoriaKeyPressed(evt);
            }
        });
        jPanel1.add(chkCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, -1));

        cmbUbicacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbUbicacionActionPerformed(evt);
            }
        });
        cmbUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUbicacionKeyPressed(evt);
            }
        });
        jPanel1.add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 150, -1));

        chkUbicacion.setText("UBICACION");
        chkUbicacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUbicacionActionPerformed(evt);
            }
        });
        chkUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkUbicacionKeyPressed(evt);
            }
        });
        jPanel1.add(chkUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 1010, 540));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnRecuperar.setText("F2 RECUPERAR");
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
        jPanel3.add(btnRecuperar, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, -1, -1));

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
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 130, -1));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 550, 290, 40));

        btnImprimir.setText("F3 IMPRIMIR PRECIOS");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 560, 110, -1));

        // Same label as btnImprimir, but its handler calls runRepPrecio instead of runReport.
        btnImprimir1.setText("F3 IMPRIMIR PRECIOS");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 560, 150, -1));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 1020×635 window; on a 1920×1080 screen x = (1920-1020)/2 = 450 and y =
        // (1080-635)/2 = 222 with integer division.
        setBounds((screenSize.width-1020)/2, (screenSize.height-635)/2, 1020, 635);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();}//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Acts only when the table has rows and one is selected; otherwise nothing happens and the
     * dialog stays open.
     */
    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnRecuperarActionPerformed
        if (tabla1.getRowCount()>0){
            try{
                int r=tabla1.getSelectedRow();
                  if (r >= 0) {
                      // Code and lot come from the selected row, columns 0 and 5; the lot cell may
                      // be null when the product has no stock row, and the cast keeps it null.
                      String cod = (String) tabla1.getValueAt(r, 0);
                      String lot = (String) tabla1.getValueAt(r, 5);
                      // The deposit is taken from the combo, not the row, so it matches the
                      // deposit used for the current query; "3 - ..." splits into "3" and the
                      // description.
                      String dep = (String) cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex());
                      String[] depo= new String[2];
                      depo = dep.split(" - ");
                      ((InterfaceProductos) getOwner()).locProducto(cod, Integer.parseInt(depo[0]), lot);
                     dispose();}
            } catch (Exception e){
                  // Any failure in the block, such as a failed cast or a number that will not
                  // parse, lands here, shows the message and leaves the dialog open.
                  JOptionPane.showMessageDialog(null, "Favor seleccionar Producto a Recuperar!!!");
                  e.printStackTrace();
            }
        } 
    }//GEN-LAST:event_btnRecuperarActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // conf.getPc_moneda is used directly as a combo index, so it must lie between 0 and 4; the
        // list is then loaded with the default filters.
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        carLisprod();
       txtBuscar.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        // Enter in the currency combo sends the focus back to the search box.
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
          txtBuscar.requestFocus();}
      botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    /**
     * Changing the currency does not reload the list; it only matters when one of the print
     * buttons reads it.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed

    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
        // Enter on the table is the same as pressing the recover button, so keyboard users choose
        // a row without the mouse.
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
           btnRecuperar.doClick();}
        botonGen(evt);
    }//GEN-LAST:event_tabla1KeyPressed

    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla1MouseClicked
        // A single click only moves the selection; a double click recovers the clicked row.
        if (evt.getClickCount()==2){
           btnRecuperar.doClick();}
    }//GEN-LAST:event_tabla1MouseClicked

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed
        // Each deposit change re-runs the query, because carLisprod filters by the selected
        // deposit code.
        carLisprod();
    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged

    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        // Every key release re-runs the query with the current text, and each query returns at
        // most 70 rows.
        carLisprod();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        // Enter moves the focus from the search box to the results so Enter, F2 or a double click
        // can pick a row there.
        if (evt.getKeyCode()==evt.VK_ENTER){
            tabla1.requestFocus();
            tabla1.selectAll();
          }
        botonGen(evt);
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtBuscarFocusLost

    }//GEN-LAST:event_txtBuscarFocusLost

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void chkCategoriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCategoriaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCategoriaKeyPressed

    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCategoriaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbCategoriaKeyPressed

    private void rbStotodosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbStotodosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbStotodosKeyPressed

    private void rbStosinKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbStosinKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbStosinKeyPressed

    private void rbEstambosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbEstambosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbEstambosKeyPressed

    private void rbEstnormalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbEstnormalKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbEstnormalKeyPressed

    private void rbEstofertaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbEstofertaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbEstofertaKeyPressed

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel1KeyPressed

    /**
     * Window-level key presses also reach botonGen, so the shortcuts still work when no inner
     * control takes the key.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed

        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    private void btnRecuperarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnRecuperarKeyPressed
       botonGen(evt);
       // botonGen runs first, so F2 on this button clicks it through botonGen and Enter clicks it
       // here.
       if (evt.getKeyCode()==KeyEvent.VK_ENTER){
           btnRecuperar.doClick();}
    }//GEN-LAST:event_btnRecuperarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Prints only when the table has rows. The currency code is turned into a zero-based
        // index: "1 - GUARANI" splits to "1", and 1 - 1 = 0 goes to the report.
        if (tabla1.getRowCount()>0){
         String moneda=(String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
         String[] temp= new String[2];
         temp=moneda.split(" - ");
         ReportListstock rep= new ReportListstock();
         // The report gets the whole cproducto list, every row of the last load, whatever the
         // table selection is.
         rep.runReport(Integer.parseInt(temp[0])-1, cproducto);
         
        }
        
    }//GEN-LAST:event_btnImprimirActionPerformed

    /**
     * Each radio handler below only calls carLisprod; the query reads which buttons are selected
     * at that moment, so no state is passed along.
     */
    private void rbStotodosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbStotodosActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbStotodosActionPerformed

    private void rbStosinActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbStosinActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbStosinActionPerformed

    private void rbStominimoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbStominimoActionPerformed
        carLisprod();

    }//GEN-LAST:event_rbStominimoActionPerformed

    private void rbEstambosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbEstambosActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbEstambosActionPerformed

    private void rbEstnormalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbEstnormalActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbEstnormalActionPerformed

    private void rbEstofertaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbEstofertaActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbEstofertaActionPerformed

    private void cmbCategoriaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCategoriaActionPerformed
        // A category change reloads even when the category box is unticked; in that case the query
        // simply has no category condition.
        carLisprod();
    }//GEN-LAST:event_cmbCategoriaActionPerformed

    private void chkCategoriaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCategoriaActionPerformed
        // Ticking or unticking the box reloads at once, adding or dropping the pro_categoria
        // condition.
        carLisprod();
    }//GEN-LAST:event_chkCategoriaActionPerformed

    /**
     * The location handlers are empty, so a new location choice takes effect only when another
     * control triggers carLisprod.
     */
    private void cmbUbicacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbUbicacionActionPerformed

    }//GEN-LAST:event_cmbUbicacionActionPerformed

    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUbicacionKeyPressed

    }//GEN-LAST:event_cmbUbicacionKeyPressed

    private void chkUbicacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUbicacionActionPerformed

    }//GEN-LAST:event_chkUbicacionActionPerformed

    private void chkUbicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkUbicacionKeyPressed

    }//GEN-LAST:event_chkUbicacionKeyPressed

    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimir1ActionPerformed
        // Same checks and currency index as btnImprimir, but the list goes to runRepPrecio.
        if (tabla1.getRowCount()>0){
         String moneda=(String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
         String[] temp= new String[2];
         temp=moneda.split(" - ");
         ReportListstock rep= new ReportListstock();
         rep.runRepPrecio(Integer.parseInt(temp[0])-1, cproducto);
        }
    }//GEN-LAST:event_btnImprimir1ActionPerformed

    private void rbConStockActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbConStockActionPerformed
     carLisprod();
    }//GEN-LAST:event_rbConStockActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Builds and shows the dialog on the Swing event thread, and closing its window ends the
        // JVM through System.exit.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBusprodVenta dialog = new FormBusprodVenta(null, true,null,null,null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    //metodos propios
    private void tabPopular() {
        // Widths follow the colun order; the detail column gets 280 and every other column 80.
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(80);
        // The renderer is registered for Object.class, so it draws every cell whose column class
        // resolves to Object.
        tabla1.setDefaultRenderer(Object.class, new RenderBusVent());   
     }

    private void carDeposito(){  
        // Only deposits not marked deleted are listed, in deposit-number order, each shown as
        // "code - description".
        List <DepositoVO> lisdepossito= DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        int index=0;
        int i=0;
        for (DepositoVO dep : lisdepossito ){
            cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getDescripcion());
            // Remembers the position of the deposit whose code matches conf. With deposits 1, 3
            // and 5 and a configured deposit of 3, index becomes 1; with no match it stays 0, the
            // first deposit.
            if (conf.getPc_deposito()==dep.getCodigo()){
                index=i;
            }
            i++;
        }
        // Selecting index 0 needs at least one listed deposit, since the combo has no item 0
        // otherwise.
        cmbDeposito.setSelectedIndex(index);
    }
    
    private void carCategoria(){       
        // Categories are added in the order DAOCategoria.Listar returns them; none is preselected
        // beyond the first item, which the combo selects when it is added.
        List <CategoriasVO> liscategoria= DAOCategoria.Listar();
        for (CategoriasVO cat : liscategoria ){
            cmbCategoria.addItem(cat.getCodigo()+" - "+cat.getDescripcion());
            }
    }
    
    private void carUbicacion(){       
        // Locations fill cmbUbicacion the same way; that combo's listener is empty, so adding
        // items triggers no reload.
        List <UbicacionVO> liscategoria= DAOUbicacion.listar();
        for (UbicacionVO cat : liscategoria ){
            cmbUbicacion.addItem(cat.getCodigo()+" - "+cat.getDescripcion());
            }
    }



    @Override
    public void buscaProductos(String codigo) {
      
        
    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {
         
    }

    /**
     * Builds one parameterised query from the search text and every filter control, reads the rows
     * into DepstockVO objects, then rewrites the whole table from that list.
     */
    private void carLisprod(){
        String cod1= (String) cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex());
        String[] deposito= new String[2];
        // The deposit code is the text before " - " in the selected item, parsed later only when
        // the deposit filter is added.
        deposito = cod1.split(" - ");
       try{
            DB.conecta();
            // The list is replaced before the query runs. If reading fails partway, cproducto
            // holds the rows read so far while the table keeps its previous contents, because
            // cells are written only after the loop ends.
            cproducto= new ArrayList<DepstockVO>();
            // texto buscado, se pasa como parametro de la consulta
            String texto= txtBuscar.getText().trim().toUpperCase();
            String sql=" select pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo,pro_vencimient, ";
            sql+=" pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, pro_coststo, ";
            // Left joins keep products that have no stock, category or location row. A product
            // with several depstock rows, for example one per lot, appears once per stock row.
            sql+="pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_lote, cat_descri, ub_descri  from productos left join ";
            sql+=" depstock on sto_codprod = pro_codori left join categorias";
            sql+=" on pro_categoria= cat_cod left join ubicacion on pro_ubicacion=ub_cod ";
            // Two placeholders receive the same pattern, so the text matches either the detail or
            // the origin code, ignoring case through ilike.
            sql+=" where (pro_detalle ilike ? or pro_codori ilike ?)";
            // Unless the business type is 2, rows are limited to the selected deposit; with type 2
            // the stock rows of every deposit are listed.
            if (conf.getPc_tipnegocio()!=2){
               sql+=" and sto_deposito="+Integer.parseInt(deposito[0]);
            }
            if (rbStosin.isSelected()){
                sql=sql.concat(" and sto_cantidad=0 ");
            }
            if (rbConStock.isSelected()){
                sql=sql.concat(" and sto_cantidad > 0 ");
            }
            if (rbStominimo.isSelected()){
                sql=sql.concat(" and pro_stock < pro_minimo ");
            }
            // NORMAL keeps pro_conpro 1 and OFERTA keeps pro_conpro 2; AMBOS adds neither.
            if (rbEstnormal.isSelected()){
                sql=sql.concat(" and pro_conpro = 1");
            }
            if (rbEstoferta.isSelected()){
                sql=sql.concat(" and pro_conpro = 2");
            }
            // The category code comes from the text before " - " in the selected item, for example
            // "4 - ..." gives 4.
            if (chkCategoria.isSelected()){
                String cod= (String) cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
                String[] t= new String[2];
                t = cod.split(" - ");
                sql=sql.concat(" and pro_categoria="+Integer.parseInt(t[0]));
            }
            if (chkUbicacion.isSelected()){
                String cod= (String) cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
                String[] t= new String[2];
                t = cod.split(" - ");
                sql=sql.concat(" and pro_ubicacion="+Integer.parseInt(t[0]));
            }
            // Deleted products are dropped, results are sorted by detail, and at most 70 rows come
            // back, which bounds the work done on every keystroke.
            sql=sql.concat("  and pro_borrado = 0 order by pro_detalle limit 70");
            PreparedStatement ps = DB.getCon().prepareStatement(sql);
            // Typing " arroz " becomes "%ARROZ%", so any detail or origin code containing that
            // text matches.
            String patron = "%"+texto+"%";
            ps.setString(1, patron);
            ps.setString(2, patron);
            ResultSet rs = ps.executeQuery();
            while(rs.next()){
                DepstockVO sto= new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.setLote(rs.getString("sto_lote"));
                sto.getProducto().setCodigo(rs.getInt("pro_codigo"));
                // Origin code and detail are uppercased and trimmed, so the table shows them
                // without trailing padding.
                sto.getProducto().setCodorigen(rs.getString("pro_codori").toUpperCase().trim());
                sto.getProducto().setDetalle(rs.getString("pro_detalle").toUpperCase().trim());
                sto.getProducto().setVenta1(rs.getDouble("pro_venta1"));
                sto.getProducto().setVenta2(rs.getDouble("pro_venta2"));
                sto.getProducto().setVenta3(rs.getDouble("pro_venta3"));
                sto.getProducto().setVenta4(rs.getDouble("pro_venta4"));
                sto.getProducto().setStock(rs.getDouble("sto_cantidad"));
                sto.getProducto().setCostototal(rs.getDouble("pro_coststo"));
                sto.getProducto().setVencimiento(rs.getString("pro_vencimient"));
                sto.getProducto().setIva(rs.getInt("pro_iva"));
                sto.getProducto().setCategoria(new CategoriasVO());
                sto.getProducto().getCategoria().setDescripcion(rs.getString("cat_descri"));
                sto.getProducto().setUbicacion(new UbicacionVO());
                sto.getProducto().getUbicacion().setDescripcion(rs.getString("ub_descri"));
                cproducto.add(sto);
            }
            rs.close();
            ps.close();
            ((JTableORIGEN) tabla1).resetData(cproducto.size());
            int i=0;
            for (DepstockVO prod : cproducto){
                tabla1.setValueAt(prod.getProducto().getCodorigen(),i, 0);
                tabla1.setValueAt(prod.getProducto().getDetalle(), i, 1);
                // Column 2 (P. BASE) shows venta2 and column 3 (P. CREDITO) shows venta4; venta1
                // and venta3 are read but not shown.
                tabla1.setValueAt(ut.cambDecimal(prod.getProducto().getVenta2()), i, 2);
                tabla1.setValueAt(ut.cambDecimal(prod.getProducto().getVenta4()), i, 3);
                tabla1.setValueAt(ut.cambDecimal(prod.getProducto().getStock()), i, 4);
                // A null lot is written as null, because trimming it would throw.
                if (prod.getLote()!=null){
                   tabla1.setValueAt(prod.getLote().trim().toUpperCase(), i, 5);      
                }else{
                   tabla1.setValueAt(prod.getLote(), i, 5);      
                }       
                if (prod.getProducto().getUbicacion().getDescripcion()!=null){
                    
                }       
                if (prod.getProducto().getCategoria().getDescripcion()!=null){
                    
                }     
                i++;    
            }
            // Selects the first row so that Enter or F2 right after a search picks the top result.
            tabla1.changeSelection(0, 0, false, false);
            tabla1.setEnabled(true); 
            
        } catch (Exception e){
            e.printStackTrace();
        } finally {
           // Runs on success and on failure alike, so every conecta call here is paired with a
           // desconecta call.
           DB.desconecta();
        }    
    }
    
    /**
     * A loader that places the search text directly inside the SQL text and fills the table from
     * the shared DB.resultset on a separate thread.
     */
    private void busca(){
        try{
            DB.desconecta();
            DB.conecta();
            String sql="select pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo, ";
            sql+=" pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, ";
            sql+="pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_lote, cat_descri, ub_descri  from productos left join ";
            sql+=" depstock on sto_codprod = pro_codori left join categorias";
            sql+=" on pro_categoria= cat_cod left join ubicacion on pro_ubicacion=ub_cod ";
            // The text is uppercased, then backslashes are doubled and single quotes doubled to
            // fit inside a PostgreSQL E'' literal: PAN'S becomes PAN''S. Plain like is
            // case-sensitive, so matches depend on how the detail is stored.
            sql+=" where pro_detalle like E'%"+txtBuscar.getText().trim().toUpperCase().replace("\\", "\\\\").replace("'", "''")+"%' order by pro_codigo limit 9000 ";
            DB.executeSQLQuery(sql);
            System.out.println("paso");
            // The rows are read on another thread, so busca returns before the table is filled;
            // that thread calls desconecta in its own finally.
            Thread th = new Thread() {
               @Override
               public void run() {
                   try { 
                       int i=0;
                       ((JTableORIGEN) tabla1).resetData(200000);
                       while (DB.resultset.next()){                     
                           tabla1.setValueAt(DB.resultset.getString("pro_codori").toUpperCase().trim(),i, 0);
                           tabla1.setValueAt(DB.resultset.getString("pro_detalle").toUpperCase().trim(), i, 1);
                           tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("pro_venta1")), i, 2);
                           tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("pro_venta2")), i, 3);
                           tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("pro_venta3")), i, 4);
                           tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("pro_venta4")), i, 5);
                           tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("sto_cantidad")), i, 6);
                           if (DB.resultset.getString("sto_lote")!=null){
                              tabla1.setValueAt(DB.resultset.getString("sto_lote").trim().toUpperCase(), i, 7);      
                           }else{
                              tabla1.setValueAt(DB.resultset.getString("sto_lote"), i, 7);      
                           }       
                           if (DB.resultset.getString("ub_descri")!=null){
                              tabla1.setValueAt(DB.resultset.getString("ub_descri"), i, 8);      
                           }else{
                              tabla1.setValueAt(DB.resultset.getString("ub_descri"), i, 8);      
                           }       
                           if (DB.resultset.getString("cat_descri")!=null){
                              tabla1.setValueAt(DB.resultset.getString("cat_descri").trim().toUpperCase(), i, 9);      
                           }else{
                              tabla1.setValueAt(DB.resultset.getString("cat_descri"), i, 9);      
                           }   
                                                 
                           i++;    
                       }
                       tabla1.setEnabled(true);
                   
                   } catch (Exception e){
                       // Any exception while reading ends the thread without a message, but the
                       // finally block still runs.
                       return;
                   }   
                   finally {
                       DB.desconecta();   
                   } 
               }
            };
            new Thread(th).start();  
             
                       
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Replaces the table model with a ScrollableTableModel built from the connection, the query
     * and ten titles, so afterwards the table has ten columns instead of the six from colun.
     */
    private void bus(){
        try {  
            DB.conecta();
            String sql="select RTRIM(pro_codori),RTRIM(pro_detalle), ";
            sql+="pro_venta1, ";
            sql+="pro_venta2,pro_venta3,pro_venta4, sto_cantidad, RTRIM(sto_lote), RTRIM(cat_descri), RTRIM(ub_descri)  from productos left join ";
            sql+=" depstock on sto_codprod = pro_codori left join categorias";
            sql+=" on pro_categoria= cat_cod left join ubicacion on pro_ubicacion=ub_cod ";
                
            // Same escaping as busca but with no row limit; RTRIM strips trailing spaces on the
            // server before the values reach the model.
            sql+=" where pro_detalle like E'%"+txtBuscar.getText().trim().toUpperCase().replace("\\", "\\\\").replace("'", "''")+"%' order by pro_codigo";
           
            List<String> titulos = new ArrayList<String>();
            titulos.add("CODIGO");
            titulos.add("DETALLE");
            titulos.add("P. MINIMO");
            titulos.add("P. BASE");
            titulos.add("P. MAYOR");
            titulos.add("P. CREDITO");
            titulos.add("STOCK");
            titulos.add("LOTE");
            titulos.add("UBICACION");
            titulos.add("CATEGORIA");
               
            ScrollableTableModel model = new ScrollableTableModel(DB.getCon(), sql, titulos);
           
            tabla1.setModel(model);
            // The widths are set again because a new model rebuilds the column model, which drops
            // the widths set earlier by tabPopular.
            tabla1.getColumnModel().getColumn(0).setPreferredWidth(60);
            tabla1.getColumnModel().getColumn(1).setPreferredWidth(200);
            tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
            tabla1.getColumnModel().getColumn(3).setPreferredWidth(100);
            tabla1.getColumnModel().getColumn(4).setPreferredWidth(100);
            tabla1.getColumnModel().getColumn(5).setPreferredWidth(100);
            tabla1.getColumnModel().getColumn(6).setPreferredWidth(100);
            tabla1.getColumnModel().getColumn(7).setPreferredWidth(100);
            tabla1.getColumnModel().getColumn(8).setPreferredWidth(100);
            tabla1.getColumnModel().getColumn(9).setPreferredWidth(100);
        } catch (Exception econec) {  
                econec.printStackTrace();
            }   
    }
    
    //botones genericos (F2 recuperar, F11 y ESC salir)
    
    private void botonGen(java.awt.event.KeyEvent e ){
        // Shared shortcuts: F2 clicks recover, and both F11 and Escape click exit, so every
        // control that calls botonGen acts the same way.
        if (e.getKeyCode() == KeyEvent.VK_F2){
              btnRecuperar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11){
              btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE){
            btnSalir.doClick();
        } 
    }



    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgEstado;
    /**
     * Holds the four stock radios so exactly one stock filter is active at a time; bgEstado does
     * the same for the three estado radios.
     */
    private javax.swing.ButtonGroup bgSock;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnRecuperar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkCategoria;
    private javax.swing.JCheckBox chkUbicacion;
    private javax.swing.JComboBox cmbCategoria;
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbUbicacion;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JRadioButton rbConStock;
    private javax.swing.JRadioButton rbEstambos;
    private javax.swing.JRadioButton rbEstnormal;
    private javax.swing.JRadioButton rbEstoferta;
    private javax.swing.JRadioButton rbStominimo;
    private javax.swing.JRadioButton rbStosin;
    private javax.swing.JRadioButton rbStotodos;
    /**
     * Declared as JTable but created as JTableORIGEN in initComponents, which is why carLisprod
     * casts it back to call resetData.
     */
    private javax.swing.JTable tabla1;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
}
