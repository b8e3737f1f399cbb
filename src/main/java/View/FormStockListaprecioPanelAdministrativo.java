/*
 * Shows products with purchase cost, three sale prices, stock, lot, location and category in a
 * modal Swing dialog, filtered by search text, deposit, stock level, offer state and optional
 * category, location, laboratory, supplier and brand. The constructor builds the widgets, installs
 * the table model and fills the lookup combos. Opening the window and most filter controls then
 * call carLisprod. It builds one SQL query from the current control state, refills the shared
 * table model and keeps the loaded rows in cproducto for printing. The inner Render class colours
 * each row from its stock and minimum columns, and settings read once into conf switch
 * business-type and company-specific behaviour.
 */
package View;

import Controler.DAOCategoria;
import Controler.DAODeposito;
import Controler.DAOLaboratorio;
import Controler.DAOPanControl;
import Controler.DAOProdmarca;
import Controler.DAOProveedores;
import Controler.DAOUbicacion;

import Model.CategoriasVO;
import Model.DepositoVO;
import Model.DepstockVO;
import Model.LaboratorioVO;
import Model.PanControlVO;
import Model.Prod_marcaVO;
import Model.ProductosVO;
import Model.ProveedoresVO;
import Model.UbicacionVO;

import Util.InterfaceProductos;
import Util.JTableORIGEN;
import Util.ScrollableTableModel;
import Util.TableModel;
import Util.utGen;
import Util.utLib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.DB;

/**
 * carLisprod reads the state of every filter widget on each call, so all of them must exist and
 * the deposit and brand combos must hold items before the first load; the constructor and
 * formWindowOpened run in that order.
 */
public class FormStockListaprecioPanelAdministrativo extends javax.swing.JDialog implements InterfaceProductos{

    /**
     * Deposit code requested by the caller; 0 means none was requested, so carDeposito falls back
     * to the deposit set in the configuration.
     */
    private int deposito=0;

    /**
     * Only carDeposito reads this value, so a call made after carDeposito has run changes nothing
     * until the combo is loaded again.
     */
    public void setDeposito(int deposito) {
        this.deposito = deposito;
    }
    
    /**
     * Creates new form FormStockListaprecioPanelAdministrativo
     */
    public FormStockListaprecioPanelAdministrativo(javax.swing.JDialog parent, boolean modal,int deposito) {
        super(parent,modal);
        // Must come first: every later step fills combos or sets the model on components that
        // initComponents creates.
        initComponents();
        // Stored before carDeposito, which reads it to choose the initially selected deposit.
        setDeposito(deposito);
        // Installs the model, column widths and renderer before any row is loaded.
        tabPopular();
        addPMarca(0);
        carDeposito();
        carCategoria();
        carUbicacion();
        // Hides the panel that holds the category, location, brand, offer-state, laboratory and
        // supplier controls.
        jPanelOculto.setVisible(false);
        // Business type 2 loads laboratories and suppliers into their combos; any other type hides
        // those four controls. carLisprod adds a laboratory or supplier condition only while the
        // matching checkbox is selected.
        if(conf.getPc_tipnegocio()==2){
            carLab();
            carProv();
        }else{
            chkLaboratorio.setVisible(false);
            chkProveedor.setVisible(false);
            cmbLaboratorio.setVisible(false);
            cmbProveedor.setVisible(false);
        }
    }
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Two independent radio groups: bgSock allows one stock-level filter at a time and
        // bgEstado one offer-state filter.
        bgSock = new javax.swing.ButtonGroup();
        bgEstado = new javax.swing.ButtonGroup();
        // The filter controls created below are added to this panel, and initComponents does not
        // add the panel itself to the content pane.
        jPanelOculto = new javax.swing.JPanel();
        cmbProveedor = new javax.swing.JComboBox<String>();
        cmbLaboratorio = new javax.swing.JComboBox<String>();
        cmbCategoria = new javax.swing.JComboBox<String>();
        jPanel4 = new javax.swing.JPanel();
        rbEstnormal = new javax.swing.JRadioButton();
        rbEstoferta = new javax.swing.JRadioButton();
        rbEstambos = new javax.swing.JRadioButton();
        chkCategoria = new javax.swing.JCheckBox();
        cmbUbicacion = new javax.swing.JComboBox<String>();
        chkUbicacion = new javax.swing.JCheckBox();
        cmbMarca = new javax.swing.JComboBox<String>();
        jLabel4 = new javax.swing.JLabel();
        chkLaboratorio = new javax.swing.JCheckBox();
        chkProveedor = new javax.swing.JCheckBox();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        cmbDeposito = new javax.swing.JComboBox<String>();
        jScrollPane1 = new javax.swing.JScrollPane();
        // Built with the colun headers; tabPopular later replaces its model with modelo, which
        // carLisprod fills.
        tabla1 = new JTableORIGEN(colun, null);
        jPanel2 = new javax.swing.JPanel();
        rbStotodos = new javax.swing.JRadioButton();
        rbStosin = new javax.swing.JRadioButton();
        rbStominimo = new javax.swing.JRadioButton();
        rbConStock = new javax.swing.JRadioButton();
        jLabel3 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        btnSalir = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();

        cmbProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbProveedorActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbProveedor);

        cmbLaboratorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbLaboratorioActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbLaboratorio);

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
        jPanelOculto.add(cmbCategoria);

        // AbsoluteLayout places each control at the fixed pixel position and size given in its
        // constraints.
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
        // AMBOS starts selected, so by default carLisprod adds no pro_conpro condition.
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
        jPanel4.add(rbEstambos, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        jPanelOculto.add(jPanel4);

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
        jPanelOculto.add(chkCategoria);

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
        jPanelOculto.add(cmbUbicacion);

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
        jPanelOculto.add(chkUbicacion);

        cmbMarca.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMarcaActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbMarca);

        jLabel4.setText("X MARCAS");
        jPanelOculto.add(jLabel4);

        chkLaboratorio.setText("LABORATORIO");
        chkLaboratorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkLaboratorioActionPerformed(evt);
            }
        });
        jPanelOculto.add(chkLaboratorio);

        chkProveedor.setText("PROVEEDOR");
        chkProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkProveedorActionPerformed(evt);
            }
        });
        jPanelOculto.add(chkProveedor);

        // Closing the window only disposes the dialog; btnSalir and the F11 and Escape keys lead
        // to the same dispose call.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The first data load happens in formWindowOpened, once the dialog is shown, and not in
        // the constructor.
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
        // keyPressed handles Enter and the exit keys; keyReleased reloads the list, so the query
        // sees the text after the typed character is already in the field.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 480, -1));

        // Neither deposit listener reloads the list; a newly chosen deposit is read by carLisprod
        // at the next reload, such as BUSCAR or a key release in txtBuscar.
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
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 30, 270, -1));

        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 970, 360));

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
        jPanel2.add(rbStotodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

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
        jPanel2.add(rbStosin, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, -1, -1));

        bgSock.add(rbStominimo);
        rbStominimo.setText("STOCK MIN.");
        rbStominimo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStominimoActionPerformed(evt);
            }
        });
        // STOCK MIN. and CON STOCK get no key listener, so F11 and Escape are not handled while
        // one of them has focus.
        jPanel2.add(rbStominimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, -1, -1));

        bgSock.add(rbConStock);
        rbConStock.setText("CON STOCK");
        rbConStock.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConStockActionPerformed(evt);
            }
        });
        jPanel2.add(rbConStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 10, -1, -1));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 420, 50));

        jLabel3.setText("SUCURSAL");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(522, 10, 210, -1));

        // BUSCAR reloads the list with the current state of every control, including combo choices
        // that do not reload on their own.
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 30, 100, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 990, 480));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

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
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 10, 130, -1));

        btnImprimir.setText("F3 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel3.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 10, 160, -1));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 480, 970, 40));

        // The fixed size matches the absolute positions above; setLocationRelativeTo(null) centres
        // the dialog on the screen.
        setSize(new Dimension(1020, 562));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
       dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Runs once when the dialog is first shown and does the first load.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Company 12 starts with CON STOCK. setSelected fires no action event, so the list still
        // loads only once, in the next call, with that filter applied.
        if(conf.getPc_empresa()==12)
            rbConStock.setSelected(true);
        carLisprod();
        // Puts the cursor in the search box so typing filters the freshly loaded list.
        txtBuscar.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed
    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged
    }//GEN-LAST:event_cmbDepositoItemStateChanged

    /**
     * Runs a full query on every key release in the search box, whatever the key.
     */
    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        carLisprod();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        // Enter moves focus to the table and selects all of its rows.
        if(evt.getKeyCode()==evt.VK_ENTER){
            tabla1.requestFocus();
            tabla1.selectAll();
        }
        // Called after the Enter handling, so F11 or Escape also closes the dialog from the search
        // field.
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

    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
     botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Prints the rows of the last load (cproducto), in guaranies: this screen has no currency.
        if (tabla1.getRowCount()>0){
            // The row check uses the table, while the report gets cproducto; both are filled in
            // the same loop of carLisprod, so they hold the same rows in the same order.
            new Util.ReportListstock().runReport(0, cproducto);
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    /**
     * Each stock and offer-state radio reloads at once; its button group makes sure only one
     * condition of each kind is added.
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
        
    }//GEN-LAST:event_cmbCategoriaActionPerformed

    /**
     * Toggling a filter checkbox reloads the list, but picking a new item in its combo does not,
     * so a changed category takes effect at the next reload.
     */
    private void chkCategoriaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCategoriaActionPerformed
        carLisprod();
    }//GEN-LAST:event_chkCategoriaActionPerformed

    private void cmbUbicacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbUbicacionActionPerformed
        
    }//GEN-LAST:event_cmbUbicacionActionPerformed

    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUbicacionKeyPressed
        
    }//GEN-LAST:event_cmbUbicacionKeyPressed

    private void chkUbicacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUbicacionActionPerformed
        carLisprod();
    }//GEN-LAST:event_chkUbicacionActionPerformed

    private void chkUbicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkUbicacionKeyPressed
        
    }//GEN-LAST:event_chkUbicacionKeyPressed

    private void rbConStockActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbConStockActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbConStockActionPerformed

    private void chkLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkLaboratorioActionPerformed
        carLisprod();
    }//GEN-LAST:event_chkLaboratorioActionPerformed

    private void cmbLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbLaboratorioActionPerformed
    }//GEN-LAST:event_cmbLaboratorioActionPerformed

    private void chkProveedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkProveedorActionPerformed
        carLisprod();
    }//GEN-LAST:event_chkProveedorActionPerformed

    private void cmbProveedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbProveedorActionPerformed
    }//GEN-LAST:event_cmbProveedorActionPerformed

    private void cmbMarcaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMarcaActionPerformed
        
    }//GEN-LAST:event_cmbMarcaActionPerformed

    /**
     * Reloads the list with every current filter.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        carLisprod();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Deposit 0 makes carDeposito use the configured deposit; the listener added here
                // ends the JVM when the window is closed.
                FormStockListaprecioPanelAdministrativo dialog = new FormStockListaprecioPanelAdministrativo(null, true,0);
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
    private javax.swing.ButtonGroup bgEstado;
    private javax.swing.ButtonGroup bgSock;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkCategoria;
    private javax.swing.JCheckBox chkLaboratorio;
    private javax.swing.JCheckBox chkProveedor;
    private javax.swing.JCheckBox chkUbicacion;
    private javax.swing.JComboBox cmbCategoria;
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbLaboratorio;
    private javax.swing.JComboBox cmbMarca;
    private javax.swing.JComboBox cmbProveedor;
    private javax.swing.JComboBox cmbUbicacion;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanelOculto;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JRadioButton rbConStock;
    private javax.swing.JRadioButton rbEstambos;
    private javax.swing.JRadioButton rbEstnormal;
    private javax.swing.JRadioButton rbEstoferta;
    private javax.swing.JRadioButton rbStominimo;
    private javax.swing.JRadioButton rbStosin;
    private javax.swing.JRadioButton rbStotodos;
    private javax.swing.JTable tabla1;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
    private String[] colun = {"CODIGO","DETALLE","P. COMPRA","P. BASE","P. MAYOR","P. CREDITO","STOCK","LOTE","UBICACION","CATEGORIA","cant_min"};
    private utGen ut = new utGen();
    /**
     * Shared by tabPopular, which installs it, and carLisprod, which empties and refills it on
     * each load.
     */
    TableModel modelo = new TableModel();
    List<ProductosVO> lisproducto ;
    List<DepstockVO> lisstock;
    /**
     * Replaced by a new list at the start of each carLisprod call, so after a failed query it
     * holds only the rows read before the failure.
     */
    List<DepstockVO> cproducto;
    /**
     * Read once when the dialog is created. Field initializers run before the constructor body, so
     * conf is ready for the business-type check there.
     */
    private PanControlVO conf = DAOPanControl.busca();

    private void tabPopular() {
        // Installs modelo in place of the model the table was built with.
        tabla1.setModel(modelo);
        // A null data vector leaves zero rows under the eleven headers; the width settings below
        // need column indexes 0 to 10 to exist.
        modelo.setDataVector(null,colun);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(90);
        tabla1.getColumnModel().getColumn(7).setPreferredWidth(40);
        tabla1.getColumnModel().getColumn(8).setPreferredWidth(90);
        tabla1.getColumnModel().getColumn(9).setPreferredWidth(90);
        // Preferred width 0 for cant_min; its value stays in the model, where Render reads it.
        tabla1.getColumnModel().getColumn(10).setPreferredWidth(0);
        // Registered for Object, so Render paints the cells whose column class is looked up as
        // Object.
        tabla1.setDefaultRenderer(Object.class, new Render());
    }
    

    private void carDeposito() {
        cmbDeposito.removeAllItems();
        // Lists only undeleted deposits, ordered by number. Each item reads 'code - description',
        // which carLisprod splits to get the code.
        List<DepositoVO> lisdepossito = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        int index = 0;
        int i=0;
        for (DepositoVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
             // First pass picks the configured deposit; with no match the index stays 0, the first
             // deposit.
             if (conf.getPc_deposito() == dep.getCodigo())
                index = i;
             i++;
        }
        
        // A caller deposit takes priority: the combo is refilled and the matching item chosen, or
        // the first-pass index kept when none matches. Example: deposits 1, 3 and 5 with 3
        // configured give index 1; caller deposit 5 gives index 2; caller 7 keeps index 1.
        if(deposito>0){
            i=0;
            cmbDeposito.removeAllItems();
            for (DepositoVO dep : lisdepossito) {
                cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
                 if (deposito == dep.getCodigo())
                    index = i;
                i++;
            }
        }
        cmbDeposito.setSelectedIndex(index);
    }

    private void carCategoria() {
        // Items 'code - description' are split by carLisprod when chkCategoria is selected. The
        // combo is not cleared first, so another call would append a second copy of each item.
        List<CategoriasVO> liscategoria = DAOCategoria.Listar();
        for(CategoriasVO cat : liscategoria){
            cmbCategoria.addItem(cat.getCodigo()+ " - "+cat.getDescripcion());
        }
    }
    
    
   private void carUbicacion() {
        List<UbicacionVO> liscategoria = DAOUbicacion.listar();
        for(UbicacionVO cat : liscategoria){
            cmbUbicacion.addItem(cat.getCodigo()+ " - "+cat.getDescripcion());
        }
    }
    /**
     * Both InterfaceProductos callbacks have empty bodies, so calls to them have no effect on this
     * dialog.
     */
    @Override
    public void buscaProductos(String codigo) {
    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {
    }

    /**
     * Rebuilds the table and cproducto from one query built from every filter control. It is
     * called when the window opens, on key releases in the search box, by BUSCAR, by the stock and
     * offer radios and by the filter checkboxes.
     */
    private void carLisprod() {
       // Removes rows from the last one down, so the indexes of the remaining rows stay valid
       // during removal.
       for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
       // '3 - CENTRAL' splits into '3' and 'CENTRAL' and gives deposit 3. These lines run before
       // the try, so an empty or non-numeric deposit item throws out of the method without
       // reaching the query.
       String cods=cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString();
       String[] tems=cods.split(" - ");
       int dep=Integer.parseInt(tems[0]);
       try{
            // The connection opened here is closed in finally on every path, including the early
            // return in catch.
            DB.conecta();
            cproducto=new ArrayList<DepstockVO>();
            // the search text is passed to the query as a parameter
            String filtro=txtBuscar.getText().trim().toUpperCase();
            String sql = " select pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo, ";
            sql=sql+" pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, pro_coststo, ";
            // The left joins keep products that lack a stock, category or location row; the joined
            // columns then read as null.
            sql=sql+" pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_vencimiento ,sto_lote, cat_descri, ub_descri  from productos left join  depstock on sto_codprod = pro_codori left join categorias on pro_categoria= cat_cod left join ubicacion on pro_ubicacion=ub_cod  where (pro_detalle ilike ? or pro_codori ilike ?) ";
            // Business types other than 2 restrict rows to the chosen deposit; that condition also
            // drops products with no depstock row, because their sto_deposito is null. Type 2 adds
            // no deposit condition, so a product appears once for each of its stock rows across
            // all deposits.
            if(conf.getPc_tipnegocio()!=2)
               sql=sql+" and sto_deposito="+dep;
            // SIN STOCK counts a missing stock row as zero through the null test.
            if(rbStosin.isSelected())
                sql=sql.concat(" and (sto_cantidad=0 or sto_cantidad is null) ");
            if(rbConStock.isSelected())    
                sql=sql.concat(" and sto_cantidad > 0 ");
            // STOCK MIN. compares pro_stock on the product row, not the sto_cantidad shown in the
            // STOCK column.
            if(rbStominimo.isSelected())    
                sql=sql.concat(" and pro_stock < pro_minimo ");
            // Offer state: NORMAL requires pro_conpro 1 and OFERTA requires 2; AMBOS adds no
            // condition.
            if(rbEstnormal.isSelected())
                sql=sql.concat(" and pro_conpro = 1");
            if(rbEstoferta.isSelected())
                sql=sql.concat(" and pro_conpro = 2");
            // Each optional filter takes the code before ' - ' in its combo item. Integer.parseInt
            // makes the appended text a plain number, so the two ? placeholders remain the only
            // parameters.
            if(chkCategoria.isSelected()){
                String cod= (String) cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
                String[] t=cod.split(" - ");
                sql=sql.concat(" and pro_categoria="+Integer.parseInt(t[0]));   
            }
            if(chkUbicacion.isSelected()){
                String cod= (String) cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
                String[] t=cod.split(" - ");
                sql=sql.concat(" and pro_ubicacion="+Integer.parseInt(t[0]));   
            }
            if(chkLaboratorio.isSelected()){
                String cod= (String) cmbLaboratorio.getItemAt(cmbLaboratorio.getSelectedIndex());
                String[] t=cod.split(" - ");
                sql=sql.concat(" and pro_codlabo="+Integer.parseInt(t[0]));                  
            }
            if(chkProveedor.isSelected()){
                String cod= (String) cmbProveedor.getItemAt(cmbProveedor.getSelectedIndex());
                String[] t=cod.split(" - ");
                sql=sql.concat(" and pro_codprov="+Integer.parseInt(t[0]));                  
            }   
            
            String codmarca=cmbMarca.getItemAt(cmbMarca.getSelectedIndex()).toString();
            String[]temmarca=codmarca.split(" - ");
            int marca=Integer.parseInt(temmarca[0]);
            if(marca>0)
                sql=sql+" and pro_marca = "+marca;    
                      
            // Deleted products are left out and rows are sorted by detail, which is the order
            // shared by the table and the report.
            sql=sql.concat("  and pro_borrado = 0 order by pro_detalle");
            PreparedStatement ps=DB.getCon().prepareStatement(sql);
            // The same pattern fills both placeholders: typing 'asp' gives '%ASP%', which ilike
            // matches in any case inside the detail or the code. An empty search gives '%%' and
            // keeps every row whose detail or code is not null.
            ps.setString(1, "%"+filtro+"%");
            ps.setString(2, "%"+filtro+"%");
            ResultSet rs=ps.executeQuery();
            while (rs.next()) {
                // Each row gets its own DepstockVO with a fresh product, category and location, so
                // no object is shared between rows.
                DepstockVO sto=new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.setLote(ut.trim(rs.getString("sto_lote")));
                sto.getProducto().setCodigo(rs.getInt("pro_codigo"));
                sto.getProducto().setCodorigen(rs.getString("pro_codori").toUpperCase().trim());
                sto.getProducto().setDetalle(rs.getString("pro_detalle").toUpperCase().trim());
                // getDouble returns 0 for SQL NULL, so a product with no stock row shows stock 0
                // and Render paints it as out of stock.
                sto.getProducto().setVenta1(rs.getDouble("pro_venta1"));
                sto.getProducto().setVenta2(rs.getDouble("pro_venta2"));
                sto.getProducto().setVenta3(rs.getDouble("pro_venta3"));
                sto.getProducto().setVenta4(rs.getDouble("pro_venta4"));
                sto.getProducto().setStock (rs.getDouble("sto_cantidad"));
                sto.getProducto().setCostototal(rs.getDouble("pro_coststo"));
                sto.getProducto().setVencimiento(ut.trim(rs.getString("sto_vencimiento")));
                sto.getProducto().setIva(rs.getInt("pro_iva"));
                sto.getProducto().setCategoria(new CategoriasVO());
                sto.getProducto().getCategoria().setDescripcion(rs.getString("cat_descri"));
                sto.getProducto().setUbicacion(new UbicacionVO());
                sto.getProducto().getUbicacion().setDescripcion(rs.getString("ub_descri"));
                sto.getProducto().setMinimo(rs.getDouble("pro_minimo"));
                cproducto.add(sto);
                // The array length equals the number of entries in colun: purchase cost, the
                // three sale prices and stock as the Administracion list shows them.
                String[] dat=new String[11];
                dat[0]=ut.trim(sto.getProducto().getCodorigen());
                dat[1]=ut.trim(sto.getProducto().getDetalle());
                dat[2]=ut.cambDecimal(sto.getProducto().getCostototal());
                // P. BASE shows venta2, P. MAYOR venta3 and P. CREDITO venta4; venta1 is stored in
                // cproducto only.
                dat[3]=ut.cambDecimal(sto.getProducto().getVenta2());
                dat[4]=ut.cambDecimal(sto.getProducto().getVenta3());
                dat[5]=ut.cambDecimal(sto.getProducto().getVenta4());
                dat[6]=ut.cambDecimal(sto.getProducto().getStock());
                dat[7]=ut.trim(sto.getLote()).toUpperCase();
                dat[8]=ut.trim(sto.getProducto().getUbicacion().getDescripcion());
                dat[9]=ut.trim(sto.getProducto().getCategoria().getDescripcion());
                // cant_min is stored as cambDecimal text, the same form as the stock column, which
                // Render turns back into numbers for its comparison.
                dat[10]=ut.cambDecimal(sto.getProducto().getMinimo());
                modelo.addRow(dat);
            }
            // Selects the first cell so that keyboard navigation starts at the top of the list.
            tabla1.changeSelection(0, 0, false, false);
            tabla1.setEnabled(true);
       }catch(Exception e){
            // On error, the rows added so far stay in the table and in cproducto; finally still
            // disconnects.
            e.printStackTrace();
            return;
       }finally{
            DB.desconecta();
        }
    }
    
    
    private void busca() {
        try {
            DB.desconecta();
            DB.conecta();
            String sql = "select pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo, ";
            sql=sql+" pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, ";
            sql=sql+ "pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_lote, cat_descri, ub_descri  from productos left join  depstock on sto_codprod = pro_codori left join categorias on pro_categoria= cat_cod left join ubicacion on pro_ubicacion=ub_cod  where pro_detalle like ? order by pro_codigo limit 9000 ";
            PreparedStatement ps=DB.getCon().prepareStatement(sql);
            ps.setString(1, "%"+txtBuscar.getText().trim().toUpperCase()+"%");
            final ResultSet rs=ps.executeQuery();
            System.out.println("paso");
            Thread th = new Thread() {
                @Override
                public void run() {
                    try {
                        int i = 0;
                        ((JTableORIGEN)tabla1).resetData(200000);
                        while (rs.next()) {
                                tabla1.setValueAt(rs.getString("pro_codori").toUpperCase().trim(), i, 0);
                                tabla1.setValueAt(rs.getString("pro_detalle").toUpperCase().trim(), i, 1);
                                tabla1.setValueAt(ut.cambDecimal(rs.getDouble("pro_venta1")), i, 2);
                                tabla1.setValueAt(ut.cambDecimal(rs.getDouble("pro_venta2")), i, 3);
                                tabla1.setValueAt(ut.cambDecimal(rs.getDouble("pro_venta3")), i, 4);
                                tabla1.setValueAt(ut.cambDecimal(rs.getDouble("pro_venta4")), i, 5);
                                 tabla1.setValueAt(ut.cambDecimal(rs.getDouble("sto_cantidad")),i,6);
                                if(rs.getString("sto_lote")!=null)
                                    tabla1.setValueAt(rs.getString("sto_lote").trim().toUpperCase(),i,7);
                                else
                                    tabla1.setValueAt(rs.getString("sto_lote"),i,7);
                                if(rs.getString("ub_descri")!=null)
                                    tabla1.setValueAt(rs.getString("ub_descri"),i,8);
                                else
                                    tabla1.setValueAt(rs.getString("ub_descri"),i,8);
                                if(rs.getString("cat_descri")!=null)
                                    tabla1.setValueAt(rs.getString("cat_descri").trim().toUpperCase(),i,9); 
                                else
                                    tabla1.setValueAt(rs.getString("cat_descri"),i,9);                            
                                i++;
                        }
                        tabla1.setEnabled(true);
                    } catch (Exception e) {       
                        return;
                    } finally {
                        DB.desconecta();
                    }
                    
                }
            };
            new Thread(th).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }





    private void bus() {
        try{
            DB.conecta();
            String sql = "select RTRIM(pro_codori),RTRIM(pro_detalle), ";
            sql=sql+ "pro_venta1, ";
            sql=sql+ "pro_venta2,pro_venta3,pro_venta4, sto_cantidad, RTRIM(sto_lote), RTRIM(cat_descri), RTRIM(ub_descri)  from productos left join  depstock on sto_codprod = pro_codori left join categorias on pro_categoria= cat_cod left join ubicacion on pro_ubicacion=ub_cod  where pro_detalle like "+literal("%"+txtBuscar.getText().trim().toUpperCase()+"%")+" order by pro_codigo";
            List<String> titulos=new ArrayList<String>();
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
            ScrollableTableModel model = new ScrollableTableModel(DB.getCon(),sql, titulos);
            tabla1.setModel(model);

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

        }catch(Exception e){
            e.printStackTrace();
        }
    }

   

    private String literal(String s) {
        return "E'" + s.replace("\\", "\\\\").replace("'", "''") + "'";
    }

    /**
     * F11 and Escape both click btnSalir, which disposes the dialog; every other key is ignored.
     * Only components whose key handler calls this method react to those keys.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode()==e.VK_F11)
            btnSalir.doClick();
        if(e.getKeyCode()==e.VK_ESCAPE)
            btnSalir.doClick();
    }
    
    
    /**
     * The combo is cleared first so that reloading does not duplicate items; carLisprod splits the
     * 'code - description' text when chkLaboratorio is selected.
     */
    private void carLab() {
        cmbLaboratorio.removeAllItems();
        List<LaboratorioVO> lis=DAOLaboratorio.Listar();
        for(LaboratorioVO lab:lis){
            cmbLaboratorio.addItem(lab.getCodigo()+" - "+ut.trim(lab.getDescripcion()));
        }
    }
    
    private void carProv() {
        cmbProveedor.removeAllItems();
        // Called with null, and every supplier in the returned list is added as 'code -
        // description' for carLisprod to split when chkProveedor is selected.
        List<ProveedoresVO> lis=DAOProveedores.listaProveedores(null);
        for(ProveedoresVO pro:lis){
            cmbProveedor.addItem(pro.getCodigo()+" - "+ut.trim(pro.getDescripiocn()));
        }
    }
    
    
    private void addPMarca(int cod) {
        cmbMarca.removeAllItems();
        
        List<Prod_marcaVO> l=DAOProdmarca.lisMarca("select * from prod_marca");
        int i=0,index=0;
        cmbMarca.addItem("0 - TODOS");
        for(Prod_marcaVO m:l){
            cmbMarca.addItem(m.getCodigo()+" - "+ut.trim(m.getDescripcion()));
            if(m.getCodigo()==cod)
                index=i;
            i++;
        }
        cmbMarca.setSelectedIndex(index);
    }

    /**
     * Colours every cell of a row from that row's stock (column 6) and minimum (column 10) text,
     * so the whole row shares one colour.
     */
    public class Render extends DefaultTableCellRenderer {

        private utLib ut = new utLib();
        private String valor;
        private int colum;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Reset on each call because one component paints every cell; without it a colour set
            // for one row would carry over to the next cell painted.
            this.setBackground(Color.white);
            this.setForeground(Color.black);
            try {
                // Parses the cambDecimal text back into numbers; for example, minimum 10 and stock
                // 4 passes this test and gets the blue-green shade.
                if (ut.cambNumero((String) table.getValueAt(row, 10)) >= ut.cambNumero((String) table.getValueAt(row, 6))) {//stock<=minimo
                    this.setBackground(new Color(100,180,199));
                }
                
                // Checked after the minimum test, so zero stock wins: stock 0 with minimum 0
                // passes both tests and ends with this colour.
                if (ut.cambNumero((String) table.getValueAt(row, 6)) == 0.0) {//sin stock
                    this.setBackground(Color.getHSBColor(Float.parseFloat("255"),Float.parseFloat("255"),Float.parseFloat("153")));
                }
                
                // Selection is checked last, so the grey of a selected row overrides both stock
                // colours.
                if (isSelected) {
                    this.setBackground(Color.LIGHT_GRAY);
                }
            } catch (Exception e) {
                // A non-String value or unparsable text ends up here; the cell keeps white or
                // whatever colour was set before the failure.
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
}
