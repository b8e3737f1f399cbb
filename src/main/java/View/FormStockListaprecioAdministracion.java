/*
 * Shows a searchable list of stock and prices for one depot in a modal dialog, read with
 * PostgreSQL syntax (ILIKE, E'' literals) from productos joined with depstock, categorias and
 * ubicacion. The constructor builds the widgets, installs the shared table model and the cell
 * renderer, and fills the currency combo. Once the window opens, a java.util.Timer polls the
 * search box every 500 ms and, on the Swing event thread, calls carLisprod when the text differs
 * from the last text loaded. The filter radio buttons and check boxes call carLisprod directly; it
 * rebuilds the SQL from the current widget state and replaces every row in modelo, and Render
 * colours each row from its STOCK and MINIMO cells. The close box, the exit button, F11 and Escape
 * all end in formWindowClosing, which cancels the timer before dispose so no more reloads are
 * queued.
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
import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.DB;

/**
 * Modal dialog that implements InterfaceProductos with empty methods only; its working state is
 * the filter widgets, the deposito field and the last loaded search text in cod.
 */
public class FormStockListaprecioAdministracion extends javax.swing.JDialog implements InterfaceProductos {
    
    /**
     * Depot whose stock carLisprod lists; 0 makes it fall back to the configured depot
     * pc_deposito. It is read on every reload, so a value set through the constructor or
     * setDeposito applies from the next query.
     */
    private int deposito=0;
    
    /**
     * Runs in a fixed order: field initializers such as colun and conf are already set when the
     * body runs after super, so initComponents can use colun; tabPopular then sets modelo and the
     * renderer, and cmbMoneda replaces the design-time currency list. No query runs here; the
     * first list load comes from the timer after the window opens.
     */
    public FormStockListaprecioAdministracion(javax.swing.JDialog parent, boolean modal, int deposito ) {
        super(parent, modal);
        initComponents();
        this.deposito=deposito;
        tabPopular();
        
        // The laboratory and supplier controls are shown only when the configured business type is
        // 2; when hidden, the user cannot tick their check boxes, so the pro_codlabo and
        // pro_codprov conditions stay out of the query.
        if ( conf.getPc_tipnegocio()!=2){
            chkLaboratorio.setVisible(false);
            chkProveedor.setVisible(false);
            cmbLaboratorio.setVisible(false);
            cmbProveedor.setVisible(false);
        }
        // Called last so the five currency entries follow the configuration; the position of each
        // entry is the index later passed to ut.aCambio.
        cmbMoneda();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bgSock = new javax.swing.ButtonGroup();
        bgEstado = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        // Built from colun; tabPopular later sets modelo as the table's model with the same eleven
        // titles.
        tabla1 = new JTableORIGEN(colun, null);
        jPanel5 = new javax.swing.JPanel();
        cmbLaboratorio = new javax.swing.JComboBox<>();
        cmbProveedor = new javax.swing.JComboBox<>();
        cmbCategoria = new javax.swing.JComboBox<>();
        jPanel2 = new javax.swing.JPanel();
        rbStotodos = new javax.swing.JRadioButton();
        rbStosin = new javax.swing.JRadioButton();
        rbStominimo = new javax.swing.JRadioButton();
        rbConStock = new javax.swing.JRadioButton();
        cmbDeposito = new javax.swing.JComboBox<>();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        rbEstnormal = new javax.swing.JRadioButton();
        rbEstoferta = new javax.swing.JRadioButton();
        rbEstambos = new javax.swing.JRadioButton();
        chkCategoria = new javax.swing.JCheckBox();
        cmbUbicacion = new javax.swing.JComboBox<>();
        chkUbicacion = new javax.swing.JCheckBox();
        chkLaboratorio = new javax.swing.JCheckBox();
        chkProveedor = new javax.swing.JCheckBox();
        cmbMarca = new javax.swing.JComboBox<>();
        jPanel3 = new javax.swing.JPanel();
        btnSalir = new javax.swing.JButton();

        // The windowClosing listener below sends the close box through formWindowClosing as well,
        // so the timer is stopped on every way out, not only on the exit button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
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

        txtBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtBuscarActionPerformed(evt);
            }
        });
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 970, 360));

        cmbLaboratorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbLaboratorioActionPerformed(evt);
            }
        });
        jPanel5.add(cmbLaboratorio);

        cmbProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbProveedorActionPerformed(evt);
            }
        });
        jPanel5.add(cmbProveedor);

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
        jPanel5.add(cmbCategoria);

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
        jPanel2.add(rbConStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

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
        jPanel2.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 30, 160, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Placeholder list only; cmbMoneda() clears it at the end of the constructor and adds
        // names ordered by the configured currency.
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
        jPanel2.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(-30, 30, 105, 20));

        jLabel2.setText("MONEDA");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, -1, -1));

        jLabel3.setText("DEPOSITO");
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, -1, -1));

        jPanel5.add(jPanel2);

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // bgEstado makes NORMAL, OFERTA and AMBOS exclusive; AMBOS starts selected and adds no
        // pro_conpro condition.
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

        jPanel5.add(jPanel4);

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
        jPanel5.add(chkCategoria);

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
        jPanel5.add(cmbUbicacion);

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
        jPanel5.add(chkUbicacion);

        chkLaboratorio.setText("LABORATORIO");
        chkLaboratorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkLaboratorioActionPerformed(evt);
            }
        });
        jPanel5.add(chkLaboratorio);

        chkProveedor.setText("PROVEEDOR");
        chkProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkProveedorActionPerformed(evt);
            }
        });
        jPanel5.add(chkProveedor);

        cmbMarca.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMarcaActionPerformed(evt);
            }
        });
        jPanel5.add(cmbMarca);

        jPanel1.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 0, 130, 30));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 990, 440));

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

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 450, 970, 40));

        // Centres the 1020 x 531 dialog on the screen: on a 1920 x 1080 screen the origin is (450,
        // 274), the integer division dropping the half pixel of (1080 - 531) / 2.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1020)/2, (screenSize.height-531)/2, 1020, 531);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Exit path for clicks and, through botonGen's doClick, for F11 and Escape; formWindowClosing
     * does not read the event, so passing null is enough.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        formWindowClosing(null);
    }//GEN-LAST:event_btnSalirActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // The search polling starts only once the window is open, with a half-second delay and
        // then every 500 ms. It runs on a java.util.Timer thread, which hands carLisprod to the
        // Swing event thread.
        timer.scheduleAtFixedRate(timerTask,  500L, 500L);
        // Focus starts in the search box so the user can type at once; the polling timer then
        // picks up the text without any key handling.
        txtBuscar.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Enter sends focus back to the search box; F11 and Escape still reach botonGen after that.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtBuscar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    /**
     * Changing the currency does not reload, so the prices already shown stay in the previous
     * currency until the next carLisprod call converts them with the new index.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tabla1KeyPressed

    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla1MouseClicked
    }//GEN-LAST:event_tabla1MouseClicked

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed
    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged
    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased

    }//GEN-LAST:event_txtBuscarKeyReleased

    /**
     * Enter moves focus to the table and selects all rows; the query itself is not run here but by
     * the timer, which compares the text on its next tick.
     */
    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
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
     * Each KeyPressed handler forwards to botonGen, so F11 and Escape close the dialog from
     * whichever component has the focus.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
    botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    /**
     * Each filter radio button and check box reloads at once rather than waiting for the timer,
     * because the timer only reacts to a change in the search text, which a filter change leaves
     * untouched.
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

    /**
     * Picking another category reloads even while the CATEGORIA box is unticked; carLisprod then
     * ignores the combo and returns the same rows.
     */
    private void cmbCategoriaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCategoriaActionPerformed
        carLisprod();
    }//GEN-LAST:event_cmbCategoriaActionPerformed

    private void chkCategoriaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCategoriaActionPerformed
        carLisprod();
    }//GEN-LAST:event_chkCategoriaActionPerformed

    /**
     * Unlike the category combo, changing the location does not reload; the new location is read
     * only at the next carLisprod call with UBICACION ticked.
     */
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

    /**
     * The laboratory and supplier combos do not reload either; their selection is read when the
     * matching check box or another reload triggers carLisprod.
     */
    private void cmbLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbLaboratorioActionPerformed
    }//GEN-LAST:event_cmbLaboratorioActionPerformed

    private void chkProveedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkProveedorActionPerformed
        carLisprod();
    }//GEN-LAST:event_chkProveedorActionPerformed

    private void cmbProveedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbProveedorActionPerformed
    }//GEN-LAST:event_cmbProveedorActionPerformed

    /**
     * Reloads on every brand change, with exceptions swallowed; carLisprod does not read cmbMarca,
     * so for unchanged filters the rows come back the same.
     */
    private void cmbMarcaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMarcaActionPerformed
        try {
            carLisprod();
        } catch (Exception e) {
        }
    }//GEN-LAST:event_cmbMarcaActionPerformed

    /**
     * The task and the timer are cancelled before dispose so no further reload is queued onto the
     * event thread for a closed dialog; both fields are then set to null.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        timerTask.cancel();
        timer.cancel();
        timerTask=null;
        timer=null;
        
        dispose();
    }//GEN-LAST:event_formWindowClosing

    private void txtBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtBuscarActionPerformed
    }//GEN-LAST:event_txtBuscarActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Create and display the dialog
         */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone start with no parent and depot 0, so carLisprod lists the configured
                // depot; closing the dialog ends the JVM through System.exit.
                FormStockListaprecioAdministracion dialog = new FormStockListaprecioAdministracion(null, true,0);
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
    private javax.swing.ButtonGroup bgEstado;
    private javax.swing.ButtonGroup bgSock;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkCategoria;
    private javax.swing.JCheckBox chkLaboratorio;
    private javax.swing.JCheckBox chkProveedor;
    private javax.swing.JCheckBox chkUbicacion;
    private javax.swing.JComboBox cmbCategoria;
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox<String> cmbLaboratorio;
    private javax.swing.JComboBox<String> cmbMarca;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JComboBox<String> cmbProveedor;
    private javax.swing.JComboBox cmbUbicacion;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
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

    private String[] colun={"CODIGO","DETALLE","P. COMPRA","P. BASE","P. MAYOR","P. CREDITO"
    ,"STOCK","LOTE","UBICACION","CATEGORIA","MINIMO"};
    
    /**
     * Formatting and currency helper for every price and quantity written to the table; Render
     * uses its own utLib instance to read the values back.
     */
    private utGen ut= new utGen();
    /**
     * Shared model behind tabla1: carLisprod clears and refills it, and Render reads STOCK (column
     * 6) and MINIMO (column 10) from it through the table to pick a row colour.
     */
    TableModel modelo= new TableModel();
    List<ProductosVO> lisproducto;
    List<DepstockVO> lisstock;
    /**
     * Stock records read by the latest carLisprod call; a new list is created at the start of each
     * call.
     */
    List<DepstockVO> cproducto;
    /**
     * Read once when the dialog is built; it supplies the business type, the default depot and the
     * base currency, so later changes to the configuration do not show in an open dialog.
     */
    private PanControlVO conf=DAOPanControl.busca();
    /**
     * A java.util.Timer starts its own thread when constructed; formWindowOpened schedules
     * timerTask on it and formWindowClosing cancels it.
     */
    private Timer timer= new Timer();
    /**
     * Last search text loaded. Starting as "&" makes it differ from the empty search box, so the
     * first timer tick loads the list with the pattern "%%", which matches every product up to the
     * 100-row limit.
     */
    private String cod="&";
    
    // Recarga la lista cuando cambia el texto de busqueda
    TimerTask timerTask= new TimerTask() {            
            @Override
            public void run() {
                // Swing components may only be read and changed on the event thread, so the timer
                // thread only queues this check instead of reading the text itself.
                java.awt.EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        // A reload happens only when the text changed since the last load, so an
                        // idle search box costs no query; fast typing between two ticks gives a
                        // single load with the text as it stands at that tick.
                        if (!cod.equals(txtBuscar.getText())){
                            carLisprod();
                            // cod is updated after carLisprod returns; both run on the event thread, so
                            // the text cannot change in between.
                            cod=txtBuscar.getText();
                        }
                    }
                });
            }
        };
    
    /**
     * Sets modelo with the eleven titles and no rows, sizes the columns, and installs Render for
     * every Object cell so the stock colouring covers the whole row, not only the stock column.
     */
    private void tabPopular(){
        tabla1.setModel(modelo);
        modelo.setDataVector(null, colun);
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
        // MINIMO gets preferred width 0 but stays in the model, because Render reads its value to
        // decide each row's colour.
        tabla1.getColumnModel().getColumn(10).setPreferredWidth(0);
        tabla1.setDefaultRenderer(Object.class, new Render());
    }
    
    /**
     * Fills cmbDeposito with "code - description" for depots not marked deleted, ordered by
     * number, and selects the configured depot; when deposito is above 0 the list is rebuilt and
     * the passed depot is selected instead. Example: depots 1, 2, 3 with configured depot 2 and
     * deposito 3 give d=1 after the first pass and d=2 after the second. With no match d keeps its
     * earlier value, 0 at the lowest.
     */
    private void carDeposito(){
        List<DepositoVO> lisdepossito= DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        int i=0;
        int d=0;
        for(DepositoVO dep : lisdepossito){
            cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getDescripcion());
            if (conf.getPc_deposito()==dep.getCodigo()){
                d=i;
            }
            i++;
        }
        if (this.deposito >0){
             i=0;
             cmbDeposito.removeAllItems();
            for(DepositoVO dep : lisdepossito){
                cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getDescripcion());
                if (this.deposito==dep.getCodigo()){
                    d=i;
                }
                i++;
            }
        }
        
        cmbDeposito.setSelectedIndex(d);
        
    }
    
    /**
     * Adds a "code - description" entry per category; carLisprod splits the selected entry on " -
     * " to get the code, so the code must stay in front of the separator.
     */
    private void carCategoria(){
        
        List<CategoriasVO> liscategoria= DAOCategoria.Listar();
        for(CategoriasVO cat : liscategoria){
            cmbCategoria.addItem(cat.getCodigo()+" - "+cat.getDescripcion());
        }
    }
    /**
     * Same "code - description" format for locations, which carLisprod parses in the same way when
     * UBICACION is ticked.
     */
    private void carUbicacion(){
        List<UbicacionVO> liscategoria= DAOUbicacion.listar();
        for(UbicacionVO cat : liscategoria){
            cmbUbicacion.addItem(cat.getCodigo()+" - "+cat.getDescripcion());
        }
    }

    /**
     * Both interface methods are empty here; the dialog lists products but does not locate or
     * return one.
     */
    @Override
    public void buscaProductos(String codigo) {
    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {
    }

    /**
     * Runs one query on the shared connection with the current search text and filters and
     * replaces the table rows with at most 100 results ordered by detail. It is called on the
     * event thread, both by the timer and by the filter handlers. Any exception is printed; one
     * thrown before the query returns leaves the rows already shown, since the model is cleared
     * only after executeQuery. The connection is closed in finally on every path.
     */
    private void carLisprod(){
        // Local holder for combo text; it shadows the field cod, so the timer's last-search value
        // is not changed here.
        String cod="";
        try {
            DB.conecta();
            // A fresh list per call, so records from an earlier search are not mixed with this
            // one.
            cproducto= new ArrayList<>();
            
            String sql = " select pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo, ";
                    sql = sql + " pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, pro_coststo, "; 
                    sql = sql + " pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_vencimiento ,sto_lote, cat_descri, ub_descri";
                    sql = sql + "  from productos left join ";
                    sql = sql + " depstock on sto_codprod = pro_codori";
                    sql = sql + " left join categorias on pro_categoria= cat_cod";
                    sql = sql + " left join ubicacion on pro_ubicacion=ub_cod ";
                    // The search text is bound to both placeholders, so a row matches when either
                    // the detail or the original code contains it; ILIKE ignores case.
                    sql = sql + " where (pro_detalle ilike ? or pro_codori ilike ?) and ";
                    // The depot filter uses the depot passed to the constructor, or the depot from
                    // the configuration when 0 was passed. It does not use the cmbDeposito selection.
                    sql = sql + " sto_deposito=" +(deposito > 0 ? deposito : conf.getPc_deposito());
            //************** validacion de radiobuttom ******************************************
            if (rbStosin.isSelected()){
                sql=sql.concat(" and sto_cantidad=0 ");
                
            }
            if (rbConStock.isSelected()){
                sql=sql.concat(" and sto_cantidad > 0 ");
            }
            if (rbStominimo.isSelected()){
                sql=sql.concat(" and pro_stock < pro_minimo ");
            }
            if (rbEstnormal.isSelected()){
                // NORMAL keeps pro_conpro 1 and OFERTA pro_conpro 2; AMBOS adds no condition.
                sql=sql.concat(" and pro_conpro = 1");
            }
            if (rbEstoferta.isSelected()){
                sql=sql.concat(" and pro_conpro = 2");
            }
            //********** validacion de Combobox ************************************************
            if (chkCategoria.isSelected()){
                // Entries look like "12 - JARABES": splitting on " - " and parsing the first part
                // gives 12. With nothing selected the index is -1, getItemAt returns null and the
                // split throws; the catch prints it before any row has been cleared.
                cod=(String) cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
                String[] t = cod.split(" - ");
                sql=sql.concat(" and pro_categoria="+Integer.parseInt(t[0]));
            }
            if (chkUbicacion.isSelected()){
                cod=(String) cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
                String[] t = cod.split(" - ");
                sql=sql.concat(" and pro_ubicacion="+Integer.parseInt(t[0]));
            }
            if (chkLaboratorio.isSelected()){
                cod=cmbLaboratorio.getItemAt(cmbLaboratorio.getSelectedIndex());
                String[] t = cod.split(" - ");
                sql=sql.concat(" and pro_codlabo="+Integer.parseInt(t[0]));
            }
            if (chkProveedor.isSelected()){
                cod=cmbProveedor.getItemAt(cmbProveedor.getSelectedIndex());
                String[] t = cod.split(" - ");
                sql=sql.concat(" and pro_codprov="+Integer.parseInt(t[0]));
            }
            // Must come after every filter because ORDER BY and LIMIT end the statement; products
            // marked deleted are left out and at most 100 rows are read.
            sql=sql.concat("  and pro_borrado = 0 order by pro_detalle limit 100");
             
            // Example: a box holding " ibu " becomes "%IBU%", matching the text anywhere in the
            // detail or the code.
            String filtro = "%" + txtBuscar.getText().trim().toUpperCase() + "%";
            // Only the search text is bound; the depot and the filter codes are already in the SQL
            // as parsed integers, so the statement has exactly two placeholders.
            PreparedStatement ps = DB.getCon().prepareStatement(sql);
            ps.setString(1, filtro);
            ps.setString(2, filtro);
            DB.resultset = ps.executeQuery();
            // Rows are cleared only now, after the query has returned, so each reload replaces
            // what was shown.
            modelo.setRowCount(0);
            
            while(DB.resultset.next()){
                // Each result row becomes a DepstockVO wrapping a new ProductosVO, with new
                // category and location objects that carry only their descriptions.
                DepstockVO sto= new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.setLote(ut.trim(DB.resultset.getString("sto_lote")));
                sto.getProducto().setCodigo(DB.resultset.getInt("pro_codigo"));
                sto.getProducto().setCodorigen(DB.resultset.getString("pro_codori").toUpperCase().trim());
                sto.getProducto().setDetalle(DB.resultset.getString("pro_detalle").toUpperCase().trim());
                sto.getProducto().setVenta1(DB.resultset.getDouble("pro_venta1"));
                sto.getProducto().setVenta2(DB.resultset.getDouble("pro_venta2"));
                sto.getProducto().setVenta3(DB.resultset.getDouble("pro_venta3"));
                sto.getProducto().setVenta4(DB.resultset.getDouble("pro_venta4"));
                // The stock shown is the quantity of this depot's depstock row, not the product's
                // pro_stock.
                sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                sto.getProducto().setCostototal(DB.resultset.getDouble("pro_coststo"));
                sto.getProducto().setVencimiento(ut.trim(DB.resultset.getString("sto_vencimiento")));
                sto.getProducto().setIva(DB.resultset.getInt("pro_iva"));
                sto.getProducto().setCategoria(new CategoriasVO());
                sto.getProducto().getCategoria().setDescripcion(DB.resultset.getString("cat_descri"));
                sto.getProducto().setUbicacion(new UbicacionVO());
                sto.getProducto().getUbicacion().setDescripcion(DB.resultset.getString("ub_descri"));
                sto.getProducto().setMinimo(DB.resultset.getDouble("pro_minimo"));
                cproducto.add(sto);
                
                // Eleven cells in colun's order: code, detail, cost, the sale prices venta2 to
                // venta4, stock, lot, location, category and minimum; venta1 is kept in the record
                // but not shown.
                String[] dat= new String[11];
                dat[0]=ut.trim(sto.getProducto().getCodorigen());
                dat[1]=ut.trim(sto.getProducto().getDetalle());
                // Prices are converted with the selected currency index, 0 for the first entry,
                // and then formatted; stock and minimum are formatted without any conversion.
                dat[2]=ut.trim(ut.cambDecimal(ut.aCambio(sto.getProducto().getCostototal(),cmbMoneda.getSelectedIndex())));
                dat[3]=ut.trim(ut.cambDecimal(ut.aCambio(sto.getProducto().getVenta2(),cmbMoneda.getSelectedIndex())));
                dat[4]=ut.trim(ut.cambDecimal(ut.aCambio(sto.getProducto().getVenta3(),cmbMoneda.getSelectedIndex())));
                dat[5]=ut.trim(ut.cambDecimal(ut.aCambio(sto.getProducto().getVenta4(),cmbMoneda.getSelectedIndex())));
                dat[6]=ut.cambDecimal(sto.getProducto().getStock());
                dat[7]=ut.trim(sto.getLote()).toUpperCase();
                dat[8]=ut.trim(sto.getProducto().getUbicacion().getDescripcion());
                dat[9]=ut.trim(sto.getProducto().getCategoria().getDescripcion());
                dat[10]=ut.cambDecimal(sto.getProducto().getMinimo());
                // The model is cleared before the loop, so each reload replaces the rows already
                // shown.
                modelo.addRow(dat);
                cproducto.add(sto);
            }
            // Puts the selection on the first cell so keyboard navigation starts at the top after
            // each reload.
            tabla1.changeSelection(0, 0, false, false);
            tabla1.setEnabled(true);
            
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            DB.desconecta();
        }
    }
    
    /**
     * Alternative loader: runs a case-sensitive LIKE on the detail only, ordered by code and
     * capped at 9000 rows, then writes each row with setValueAt on a new thread. It drops and
     * reopens the connection first; the worker closes it when done, so the result set stays open
     * after busca returns.
     */
    private void busca(){
        try {
                DB.desconecta();
                DB.conecta();
                String sql = "select pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo, ";
                        sql = sql + " pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, ";
                        sql = sql + "pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_lote, cat_descri, ub_descri";
                        sql = sql + "  from productos left join ";
                        sql = sql + " depstock on sto_codprod = pro_codori";
                        sql = sql + " left join categorias on pro_categoria= cat_cod";
                        sql = sql + " left join ubicacion on pro_ubicacion=ub_cod ";
                        // One placeholder only: the code column is not searched and there is no
                        // depot or filter condition, so a product shows once per depstock row
                        // produced by the join.
                        sql = sql + " where pro_detalle like ? order by pro_codigo limit 9000 ";
                PreparedStatement ps = DB.getCon().prepareStatement(sql);
                ps.setString(1, "%" + txtBuscar.getText().trim().toUpperCase() + "%");
                DB.resultset = ps.executeQuery();

                System.out.println("paso");
                // The loop runs on its own thread and reads the static DB.resultset, so no other
                // query may replace that result set until the loop ends.
                Thread th = new Thread(){

                    @Override
                    public void run() {
                        try {
                            int i = 0;
                            ((JTableORIGEN) tabla1).resetData(200000);
                            // Row i of the table receives result row i, counting from 0; column 2
                            // shows pro_venta1 in this loader rather than the cost.
                            while (DB.resultset.next()) {
                                tabla1.setValueAt(DB.resultset.getString("pro_codori").toUpperCase().trim(),i, 0);
                                tabla1.setValueAt(DB.resultset.getString("pro_detalle").toUpperCase().trim(),i, 1);
                                tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("pro_venta1")),i, 2);
                                tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("pro_venta2")),i, 3);
                                tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("pro_venta3")),i, 4);
                                tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("pro_venta4")),i, 5);
                                tabla1.setValueAt(ut.cambDecimal(DB.resultset.getDouble("sto_cantidad")),i, 6); 
                                // A null lot is written as null instead of being trimmed, since
                                // trim on null would throw; the category check below works the
                                // same way.
                                if (DB.resultset.getString("sto_lote")!=null){
                                    tabla1.setValueAt(DB.resultset.getString("sto_lote").trim().toUpperCase(),i, 7); 
                                }else{
                                    tabla1.setValueAt(DB.resultset.getString("sto_lote"),i, 7);
                                }
                                if (DB.resultset.getString("ub_descri")!=null){
                                    tabla1.setValueAt(DB.resultset.getString("ub_descri"),i, 8);
                                }else{
                                    tabla1.setValueAt(DB.resultset.getString("ub_descri"),i, 8);
                                }
                                if (DB.resultset.getString("cat_descri")!=null){
                                    tabla1.setValueAt(DB.resultset.getString("cat_descri").trim().toUpperCase(),i, 9); 
                                }else{
                                    tabla1.setValueAt(DB.resultset.getString("cat_descri"),i, 9);
                                }

                                i++;
                            }
                            
                tabla1.setEnabled(true);
                        } catch (Exception e) {
                        } finally{
                            // The worker, not busca, closes the connection, once all rows are
                            // written or a read fails; read errors are dropped without a message.
                            DB.desconecta();
                        }

                    }
        };

            // th is passed as the Runnable of another Thread, so its run method executes on that
            // new thread.
            new Thread(th).start();
            } catch (Exception e) {
            e.printStackTrace();
            
        } 
    }
    
    /**
     * Another loader: builds the statement as text with the search embedded through literalLike,
     * then hands the open connection and the SQL to a ScrollableTableModel that becomes tabla1's
     * model. The connection is left open here because the model was given it.
     */
    private void bus(){
        
        try {
            
            DB.conecta();
            // RTRIM strips trailing blanks inside the query, as bus does no trimming or formatting
            // in Java.
            String sql = "select RTRIM(pro_codori),RTRIM(pro_detalle), ";
                    sql = sql + "pro_venta1, ";
                    sql = sql + "pro_venta2,pro_venta3,pro_venta4, sto_cantidad, RTRIM(sto_lote), RTRIM(cat_descri), RTRIM(ub_descri)";
                    sql = sql + "  from productos left join ";
                    sql = sql + " depstock on sto_codprod = pro_codori";
                    sql = sql + " left join categorias on pro_categoria= cat_cod";
                    sql = sql + " left join ubicacion on pro_ubicacion=ub_cod ";
                    sql = sql + " where pro_detalle like " + literalLike(txtBuscar.getText().trim().toUpperCase()) + " order by pro_codigo";
            
            // Ten titles in the order of the selected columns; the third heading, P. MINIMO, sits
            // over pro_venta1.
            List<String> titulos= new ArrayList<>();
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
            
            final ScrollableTableModel model = new ScrollableTableModel(DB.getCon(),sql, titulos);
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
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    /**
     * Wraps text as a PostgreSQL escape-string LIKE pattern: each backslash is doubled, each
     * single quote doubled, and % is added on both sides. Example: A'B\C becomes E'%A''B\\C%'.
     * Percent signs and underscores in the text are left as they are, so they still act as LIKE
     * wildcards.
     */
    private String literalLike(String texto){
        return "E'%" + texto.replace("\\", "\\\\").replace("'", "''") + "%'";
    }
    
    /**
     * Shared key handler: F11 and Escape both press btnSalir, so those keys take the same path as
     * a click; any other key is ignored.
     */
    private void botonGen(KeyEvent e){
        //La tecla F11. Sale de la ventana
        if (e.getKeyCode()==KeyEvent.VK_F11){
            btnSalir.doClick();
        }      
        //La teclaESCAPE. Sale de la ventana        
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE){
            btnSalir.doClick();
        }        
    }
    
    /**
     * Rebuilds the laboratory combo in the "code - description" format that carLisprod parses;
     * removing the items first keeps repeated calls from duplicating entries.
     */
    private void carLab(){
        cmbLaboratorio.removeAllItems();
        List<LaboratorioVO> lis= DAOLaboratorio.Listar();
        for(LaboratorioVO lab : lis){
            cmbLaboratorio.addItem(lab.getCodigo()+" - "+ut.trim(lab.getDescripcion()));
            
        }
        
    }
    /**
     * Same as carLab, for suppliers, with null passed to listaProveedores.
     */
    private void carProv(){
        cmbProveedor.removeAllItems();
        List<ProveedoresVO> lis=DAOProveedores.listaProveedores(null);
        for(ProveedoresVO pro : lis){
            cmbProveedor.addItem(pro.getCodigo()+" - "+ut.trim(pro.getDescripiocn()));
            
        }
        
    }
    /**
     * Renames the five entries so the configured base currency comes first and GUARANI takes the
     * slot it left; the other names keep their places. Example: pc_moneda 2 gives REAL, DOLAR,
     * GUARANI, PESO, EURO. A value outside 0 to 4 leaves every name empty, giving "1 - " through
     * "5 - ". Any exception shows a message and leaves the combo as far as it got.
     */
    private void cmbMoneda(){
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";

            if (conf.getPc_moneda()==0){
                moneda1="GUARANI";
                moneda2="DOLAR";
                moneda3="REAL";
                moneda4="PESO";
                moneda5="EURO";
            }
            if (conf.getPc_moneda()==1){
                moneda1="DOLAR";
                moneda2="GUARANI";
                moneda3="REAL";
                moneda4="PESO";
                moneda5="EURO";
            }
            if (conf.getPc_moneda()==2){
                moneda1="REAL";
                moneda2="DOLAR";
                moneda3="GUARANI";
                moneda4="PESO";
                moneda5="EURO";
            }
            if (conf.getPc_moneda()==3){
                moneda1="PESO";
                moneda2="DOLAR";
                moneda3="REAL";
                moneda4="GUARANI";
                moneda5="EURO";
            }
            if (conf.getPc_moneda()==4){
                moneda1="EURO";
                moneda2="DOLAR";
                moneda3="REAL";
                moneda4="PESO";
                moneda5="GUARANI";
            }
            // Cleared first so the design-time entries from initComponents do not remain;
            // carLisprod uses the selected index, not the text, when converting prices.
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

    /**
     * Changes the depot for the next carLisprod call; nothing is reloaded here.
     */
    public void setDeposito(int deposito) {
        this.deposito = deposito;
    }
    
    private void addPMarca(int cod){
        cmbMarca.removeAllItems();
        List<Prod_marcaVO> l=DAOProdmarca.lisMarca("select * from prod_marca");
        int i=0;
        int index=0;
        cmbMarca.addItem("0 - TODOS");
        for(Prod_marcaVO m : l){
            cmbMarca.addItem(m.getCodigo()+" - "+ut.trim(m.getDescripcion()));
            if (m.getCodigo() ==cod) {
                index=i;
            }
            i++;
        }
        cmbMarca.setSelectedIndex(index);
    }
    
    
    // <editor-fold defaultstate="collapsed" desc=" Clase render de la tabla1...Tallado de datos">
    public class Render extends DefaultTableCellRenderer{
        /**
         * utLib instance separate from the outer utGen field, used to turn the formatted STOCK and
         * MINIMO strings back into numbers.
         */
        private utLib ut= new utLib();
        private String valor;
        private int colum;

    /**
     * Colours the whole row from its STOCK (column 6) and MINIMO (column 10) cells, in rising
     * priority: white by default, blue when the minimum is at least the stock, the zero-stock
     * colour when stock is 0, and light grey when selected. Example: stock 0 with minimum 5 meets
     * both stock rules and ends with the zero-stock colour. A cell that is not a String, or cannot
     * be parsed, throws, is printed, and keeps the colour set before it.
     */
    @Override  
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){  
        // super sets the text and its own selection colours; the calls below then reset the
        // colours for every cell, so the shared renderer does not carry one cell's background into
        // the next.
        super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);  
          setBackground(Color.white);
          setForeground(Color.black);
        try {
            // stock por debajo o igual al minimo
            if (ut.cambNumero((String) table.getValueAt(row, 10))>=ut.cambNumero((String) table.getValueAt(row, 6))){
                setBackground(new Color(100,180,199));
                
            } 
            
            // sin stock
            if (ut.cambNumero((String) table.getValueAt(row, 6))==0){
                setBackground(Color.getHSBColor(Float.parseFloat("255"),Float.parseFloat("255"),Float.parseFloat("153")));
                
            } 

            if (isSelected){
                setBackground(Color.LIGHT_GRAY);
            } 
            
        } catch (Exception e) {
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
    //</editor-fold>
}
