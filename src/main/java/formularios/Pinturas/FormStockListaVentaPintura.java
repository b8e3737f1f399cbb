/*
 * Shows a searchable list of paint products with their prices, total stock, stock per location and
 * minimum stock, and hands the code of the chosen product to another screen. The constructor
 * builds the components, binds the table model and fills the deposit combo. The first product load
 * waits for the window to open. After that, each key released in the search box, each change of
 * stock filter and the BUSCAR button rebuild the SQL in carLisprod and refill the shared model.
 * Enter, a double click or the recover button go through btnRecuperarActionPerformed, which reads
 * column 0 and sends it to a target chosen by the static consignacion before disposing the dialog.
 */
package formularios.Pinturas;

import Controler.DAOCategoria;
import Controler.DAODeposito;
import Controler.DAOPanControl;
import Controler.DAOUbicacion;

import Model.CategoriasVO;
import Model.DepositoVO;
import Model.PanControlVO;
import Model.Productos_repuestoVO;
import Model.UbicacionVO;

import Util.InterfaceProductos;
import Util.JTableORIGEN;
import Util.TableModel;
import Util.utGen;
import Util.utLib;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.DB;

/**
 * Modal dialog owned by another dialog. Callers set consignacion before opening it so that the
 * recover step knows where to send the selected code.
 */
public class FormStockListaVentaPintura extends javax.swing.JDialog implements InterfaceProductos {

    /**
     * Deposit code to preselect in cmbDeposito. Zero or a negative value leaves the preselection
     * to the control-panel default in conf; see carDeposito.
     */
    private int deposito = 0;
    /**
     * The order of these steps matters. initComponents must create tabla before tabPopular gives
     * it a model, and deposito must be stored before carDeposito reads it. Products are not
     * queried here; formWindowOpened does the first load.
     */
    public FormStockListaVentaPintura(javax.swing.JDialog parent, boolean modal,int deposito) {
        super(parent, modal);
        initComponents();
        this.deposito = deposito;
        tabPopular();
        carDeposito();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Field initializers such as colun and conf run right after the super call and before this
        // method, so colun is already filled when tabla is built from it below.
        bgSock = new javax.swing.ButtonGroup();
        bgEstado = new javax.swing.ButtonGroup();
        jPanelOculto = new javax.swing.JPanel();
        cmbProveedor = new javax.swing.JComboBox();
        cmbLaboratorio = new javax.swing.JComboBox();
        cmbCategoria = new javax.swing.JComboBox();
        jPanel4 = new javax.swing.JPanel();
        rbEstnormal = new javax.swing.JRadioButton();
        rbEstoferta = new javax.swing.JRadioButton();
        rbEstambos = new javax.swing.JRadioButton();
        chkCategoria = new javax.swing.JCheckBox();
        cmbUbicacion = new javax.swing.JComboBox();
        chkUbicacion = new javax.swing.JCheckBox();
        cmbMarca = new javax.swing.JComboBox();
        jLabel4 = new javax.swing.JLabel();
        chkLaboratorio = new javax.swing.JCheckBox();
        chkProveedor = new javax.swing.JCheckBox();
        jLabel3 = new javax.swing.JLabel();
        cmbDeposito = new javax.swing.JComboBox();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        // The header array passed here is replaced in tabPopular, where modelo becomes the table's
        // model with the same headers.
        tabla = new JTableORIGEN(colun, null);
        jPanel2 = new javax.swing.JPanel();
        rbStotodos = new javax.swing.JRadioButton();
        rbStosin = new javax.swing.JRadioButton();
        rbStominimo = new javax.swing.JRadioButton();
        rbConStock = new javax.swing.JRadioButton();
        jButton1 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        cmbUbicacionMovi = new javax.swing.JComboBox<>();
        jLabel16 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        btnRecuperar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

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
        // In bgEstado exactly one of NORMAL, OFERTA and AMBOS is selected at a time, and AMBOS
        // starts selected.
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

        // jPanel4, with its three radio buttons, goes inside jPanelOculto, and this method does
        // not add jPanelOculto to the content pane.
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

        jLabel3.setText("SUCURSAL");

        // cmbDeposito gets item, action and key listeners, but this method places it in no panel.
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

        // Closing from the title bar disposes the dialog, which is what btnSalir does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowOpened runs once, when the dialog first becomes visible, and triggers the first
        // product load.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // This listener on the dialog itself receives keys only while the dialog, rather than a
        // child control, has focus.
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

        jLabel1.setText("ESCRIBA AQUI EL NOMBRE o EL CODIGO DE BARRA  DEL PRODUCTO A BUSCAR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 480, -1));

        txtBuscar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        // Enter and Escape are handled on key press. The list reloads on key release, when the
        // typed character is already in the field's text, so the query sees the updated text.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 30, 720, -1));

        // Single clicks only select a row. tablaMouseClicked acts on double clicks only.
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
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 970, 360));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        bgSock.add(rbStotodos);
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
        jPanel2.add(rbStominimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, -1, -1));

        bgSock.add(rbConStock);
        rbConStock.setText("CON STOCK");
        rbConStock.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConStockActionPerformed(evt);
            }
        });
        jPanel2.add(rbConStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 10, -1, -1));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 420, 50));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 30, 110, 20));

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 40, 20));

        cmbUbicacionMovi.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "DEPOSITO", "LABORATORIO", "SHOW ROOM"}));
        jPanel1.add(cmbUbicacionMovi, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 60, -1, -1));

        jLabel16.setText("UBICACION:");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 56, -1, 30));

        jLabel5.setForeground(new java.awt.Color(255, 51, 51));
        // The T and V keys described here are handled in tablaKeyPressed and act on the selected
        // row.
        jLabel5.setText("T PARA HACER TRANSFERENCIA DE PRODUCTOS  - V PARA VER LAS UBICACIONES DEL PRODUCTO");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 460, 560, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 990, 480));

        // Enter and double clicks on the table reach this button through doClick, so all recover
        // paths share its handler.
        btnRecuperar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/smap_previous.gif"))); // NOI18N
        btnRecuperar.setText("F3 RECUPERAR");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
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

        // The two buttons are 190 pixels wide and right-aligned, after a stretchable leading gap
        // of at least 580 pixels.
        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap(580, Short.MAX_VALUE)
                .addComponent(btnRecuperar, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btnRecuperar)
                    .addComponent(btnSalir))
                .addGap(11, 11, 11))
        );

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 480, 970, 40));

        setSize(new java.awt.Dimension(1020, 595));
        // A null argument centers the dialog on the screen.
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnSalirActionPerformed
    {//GEN-HEADEREND:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * For company code 12, CON STOCK is preselected before the first load, so the initial list
     * already has the prp_stock > 0 condition. setSelected fires no ActionEvent, so carLisprod
     * runs only once here.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowOpened
    {//GEN-HEADEREND:event_formWindowOpened
        if(conf.getPc_empresa()==12)
        {
            rbConStock.setSelected(true);

        }
        carLisprod();
        // Focus goes to the search field so the user can type straight away.
        txtBuscar.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmbDepositoActionPerformed
    {//GEN-HEADEREND:event_cmbDepositoActionPerformed
    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_cmbDepositoItemStateChanged
    {//GEN-HEADEREND:event_cmbDepositoItemStateChanged
    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txtBuscarKeyReleased
    {//GEN-HEADEREND:event_txtBuscarKeyReleased
        // Every released key reloads the list, including arrows and Enter, so each keystroke costs
        // one database query.
        carLisprod();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txtBuscarKeyPressed
    {//GEN-HEADEREND:event_txtBuscarKeyPressed
        // Enter hands focus to the table and selects every row. getSelectedRow then returns the
        // lowest selected index, so a later recover takes the top row.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tabla.requestFocus();
            tabla.selectAll();
        }
        // botonGen lets Escape or F11 close the dialog even while the search field has focus.
        botonGen(evt);
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_txtBuscarFocusLost
    {//GEN-HEADEREND:event_txtBuscarFocusLost
    }//GEN-LAST:event_txtBuscarFocusLost

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_cmbDepositoKeyPressed
    {//GEN-HEADEREND:event_cmbDepositoKeyPressed
        // Like the other key handlers below, this one only forwards to botonGen so that Escape and
        // F11 close the dialog from any of these controls.
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void chkCategoriaKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_chkCategoriaKeyPressed
    {//GEN-HEADEREND:event_chkCategoriaKeyPressed
        botonGen(evt);

    }//GEN-LAST:event_chkCategoriaKeyPressed

    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_cmbCategoriaKeyPressed
    {//GEN-HEADEREND:event_cmbCategoriaKeyPressed
         botonGen(evt);


    }//GEN-LAST:event_cmbCategoriaKeyPressed

    private void rbStotodosKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_rbStotodosKeyPressed
    {//GEN-HEADEREND:event_rbStotodosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbStotodosKeyPressed

    private void rbStosinKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_rbStosinKeyPressed
    {//GEN-HEADEREND:event_rbStosinKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbStosinKeyPressed

    private void rbEstambosKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_rbEstambosKeyPressed
    {//GEN-HEADEREND:event_rbEstambosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbEstambosKeyPressed

    private void rbEstnormalKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_rbEstnormalKeyPressed
    {//GEN-HEADEREND:event_rbEstnormalKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbEstnormalKeyPressed

    private void rbEstofertaKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_rbEstofertaKeyPressed
    {//GEN-HEADEREND:event_rbEstofertaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbEstofertaKeyPressed

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_jPanel1KeyPressed
    {//GEN-HEADEREND:event_jPanel1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel1KeyPressed

    private void formKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_formKeyPressed
    {//GEN-HEADEREND:event_formKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_btnSalirKeyPressed
    {//GEN-HEADEREND:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnRecuperarActionPerformed
    {//GEN-HEADEREND:event_btnRecuperarActionPerformed
        // With an empty model nothing happens and the dialog stays open.
        if (modelo.getRowCount() > 0) {
            try {

                // The checks are independent ifs, and consignacion does not change between them,
                // so at most one branch runs. A value such as 1 matches none of them, and the
                // dialog then stays open without sending anything.
                if (consignacion == 0) {
                    // Column 0 holds CODIGO as text, so the product code is passed as a String.
                    // With no row selected, getSelectedRow is -1, getValueAt throws, and the catch
                    // below shows its message.
                    String num = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    // The target receives the code before dispose, so it can load the product
                    // while this dialog is still alive.
                    pasarA("FormVentaProPintura", "buscarPro", num);
                    dispose();

                }
                if (consignacion == 2) {
                    String num = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    pasarA("FormAdministrarPedidoPintura", "pasarIDProducto", num);
                    dispose();
                }

                if (consignacion == 3) {

                    String num = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    pasarA("FormModificarPedidoPintura", "pasarIDProducto", num);
                    dispose();
                }
               // recuperar presupuesto
                if (consignacion == 4) {

                    String num = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    // Unlike the other targets, the quote screen is called directly as a static
                    // method rather than looked up by name.
                    FormPresupuestoPintura.buscarPro(num);
                    dispose();
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Seleccione una fila, para recuperar");
            }
        }

    }//GEN-LAST:event_btnRecuperarActionPerformed

    /**
     * Each stock and state radio button reruns the query with the new filter set.
     */
    private void rbStotodosActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_rbStotodosActionPerformed
    {//GEN-HEADEREND:event_rbStotodosActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbStotodosActionPerformed

    private void rbStosinActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_rbStosinActionPerformed
    {//GEN-HEADEREND:event_rbStosinActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbStosinActionPerformed

    private void rbStominimoActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_rbStominimoActionPerformed
    {//GEN-HEADEREND:event_rbStominimoActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbStominimoActionPerformed

    private void rbEstambosActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_rbEstambosActionPerformed
    {//GEN-HEADEREND:event_rbEstambosActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbEstambosActionPerformed

    private void rbEstnormalActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_rbEstnormalActionPerformed
    {//GEN-HEADEREND:event_rbEstnormalActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbEstnormalActionPerformed

    private void rbEstofertaActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_rbEstofertaActionPerformed
    {//GEN-HEADEREND:event_rbEstofertaActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbEstofertaActionPerformed

    private void cmbCategoriaActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmbCategoriaActionPerformed
    {//GEN-HEADEREND:event_cmbCategoriaActionPerformed
    }//GEN-LAST:event_cmbCategoriaActionPerformed

    private void chkCategoriaActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_chkCategoriaActionPerformed
    {//GEN-HEADEREND:event_chkCategoriaActionPerformed
        // The category, location, laboratory and provider checkboxes also reload the list,
        // although carLisprod reads none of them.
        carLisprod();
    }//GEN-LAST:event_chkCategoriaActionPerformed

    private void cmbUbicacionActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmbUbicacionActionPerformed
    {//GEN-HEADEREND:event_cmbUbicacionActionPerformed

    }//GEN-LAST:event_cmbUbicacionActionPerformed

    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_cmbUbicacionKeyPressed
    {//GEN-HEADEREND:event_cmbUbicacionKeyPressed

    }//GEN-LAST:event_cmbUbicacionKeyPressed

    private void chkUbicacionActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_chkUbicacionActionPerformed
    {//GEN-HEADEREND:event_chkUbicacionActionPerformed
        carLisprod();
    }//GEN-LAST:event_chkUbicacionActionPerformed

    private void chkUbicacionKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_chkUbicacionKeyPressed
    {//GEN-HEADEREND:event_chkUbicacionKeyPressed

    }//GEN-LAST:event_chkUbicacionKeyPressed

    private void rbConStockActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_rbConStockActionPerformed
    {//GEN-HEADEREND:event_rbConStockActionPerformed
        carLisprod();
    }//GEN-LAST:event_rbConStockActionPerformed

    private void chkLaboratorioActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_chkLaboratorioActionPerformed
    {//GEN-HEADEREND:event_chkLaboratorioActionPerformed
        carLisprod();
    }//GEN-LAST:event_chkLaboratorioActionPerformed

    private void cmbLaboratorioActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmbLaboratorioActionPerformed
    {//GEN-HEADEREND:event_cmbLaboratorioActionPerformed

    }//GEN-LAST:event_cmbLaboratorioActionPerformed

    private void chkProveedorActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_chkProveedorActionPerformed
    {//GEN-HEADEREND:event_chkProveedorActionPerformed
        carLisprod();
    }//GEN-LAST:event_chkProveedorActionPerformed

    private void cmbProveedorActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmbProveedorActionPerformed
    {//GEN-HEADEREND:event_cmbProveedorActionPerformed

    }//GEN-LAST:event_cmbProveedorActionPerformed

    private void cmbMarcaActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmbMarcaActionPerformed
    {//GEN-HEADEREND:event_cmbMarcaActionPerformed
    }//GEN-LAST:event_cmbMarcaActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        // BUSCAR reruns the same query as typing in the search field does.
        carLisprod();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_tablaKeyPressed
    {//GEN-HEADEREND:event_tablaKeyPressed

        // Enter on the table does the same as F3 RECUPERAR.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnRecuperar.doClick();
        }

        // T opens the stock transfer for the selected product, starting from the "DEPOSITO"
        // location.
        if (evt.getKeyCode() == KeyEvent.VK_T) {
            // Column 0 of the selected row gives the product code used to start the transfer.
            String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            String ubicacion = "DEPOSITO";
            // The transfer dialog is built first, and its static pasarID receives the code and
            // starting location before it is shown. Because the dialog is modal, setVisible blocks
            // until it closes, and the reload after it shows the stock as it is after the
            // transfer.
            FormAdministrarMovimientoStock movi = new FormAdministrarMovimientoStock(null, true);
            FormAdministrarMovimientoStock.pasarID(cod, ubicacion);
            movi.setVisible(true);
            carLisprod();
        }

        // V opens the view of the product's locations, keyed by the code in column 0.
        if (evt.getKeyCode() == KeyEvent.VK_V) {
            String codbarra = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            // The location viewer is also modal. No reload follows because viewing changes no
            // stock.
            FormBuscadorMovimientoSock movi = new FormBuscadorMovimientoSock(null, true, codbarra);
            movi.setVisible(true);
        }

    }//GEN-LAST:event_tablaKeyPressed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt)//GEN-FIRST:event_tablaMouseClicked
    {//GEN-HEADEREND:event_tablaMouseClicked
        // Two clicks count as a recover, the same as Enter or the F3 RECUPERAR button.
        if (evt.getClickCount() == 2) {
            btnRecuperar.doClick();
        }
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The standalone launch passes deposito 0, so the deposit combo uses the
                // control-panel default, and closing the window ends the JVM.
                FormStockListaVentaPintura dialog = new FormStockListaVentaPintura(null, true,0);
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
    private javax.swing.JButton btnRecuperar;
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
    private javax.swing.JComboBox<String> cmbUbicacionMovi;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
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
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables

    public static int consignacion = 0;
    /**
     * The nine headers are in the same order as the dat array built in carLisprod. Column 0,
     * CODIGO, is what the recover, T and V actions read.
     */
    private String[] colun = {"CODIGO", "DETALLE", "P. COMPRA", "P. VENTA 1 HVN", "P. VENTA 2", "P. VENTA 3", "STOCK","STOCK UBICACION","STOCK MINIMO"};
    /**
     * ut formats each numeric cell through cambDecimal before the cell is added to the model.
     */
    private utGen ut = new utGen();
    /**
     * The same model instance is bound in tabPopular and refilled in carLisprod. Replacing it
     * would disconnect the table from later loads.
     */
    TableModel modelo = new TableModel();
    /**
     * The control-panel record is read once per dialog, at construction. It provides the company
     * code checked in formWindowOpened and the default deposit used in carDeposito.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * lista receives the same row arrays that go into the model, and each load replaces it with a
     * new list.
     */
    List<String[]> lista = new ArrayList();

    /**
     * setDataVector with null data leaves zero rows under the nine headers. Only the first seven
     * columns get a preferred width, and the last two keep the table default.
     */
    private void tabPopular() {

        tabla.setModel(modelo);
        modelo.setDataVector(null, colun);
        //MODIFICANDO TAMAÑO DE COLUMNAS
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(90);
        // The renderer is registered for Object.class, which covers the String cells that
        // carLisprod adds.
        tabla.setDefaultRenderer(Object.class, new Render());
    }

    /**
     * Entries read "codigo - descripcion". The first pass takes the index of the deposit matching
     * conf.getPc_deposito(). When deposito is positive, the list is rebuilt and a matching code
     * overrides that index. For example, with codes 1, 3 and 5, a default of 3 gives index 1, and
     * deposito 5 changes it to 2. If nothing matches, index stays 0.
     */
    private void carDeposito() {
        cmbDeposito.removeAllItems();
        List<DepositoVO> lisdepossito = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        int index = 0;
        int i = 0;
        for (DepositoVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
            if (conf.getPc_deposito() == dep.getCodigo()) {
                index = i;
            }
            i++;
        }

        if (deposito > 0) {
            i = 0;
            // The second pass adds the same items in the same order, so i again lines up with the
            // position of each deposit in the combo.
            cmbDeposito.removeAllItems();
            for (DepositoVO dep : lisdepossito) {
                cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
                if (deposito == dep.getCodigo()) {
                    index = i;
                }
                i++;
            }

        }

        cmbDeposito.setSelectedIndex(index);
    }

    /**
     * Appends to cmbCategoria without clearing it, so each call adds the categories again after
     * any existing items.
     */
    private void carCategoria() {
        List<CategoriasVO> liscategoria = DAOCategoria.Listar();

        for (CategoriasVO cat : liscategoria) {
            cmbCategoria.addItem(cat.getCodigo() + " - " + cat.getDescripcion());
        }
    }

    /**
     * Appends every location as "codigo - descripcion" to cmbUbicacion without clearing it first.
     */
    private void carUbicacion() {
        List<UbicacionVO> liscategoria = DAOUbicacion.listar();

        for (UbicacionVO cat : liscategoria) {
            cmbUbicacion.addItem(cat.getCodigo() + " - " + cat.getDescripcion());
        }
    }

    @Override
    public void buscaProductos(String codigo) {

    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {

    }

    private void carLisprod() {
        // Rows are removed from the last to the first so that each removal leaves the remaining
        // indexes unchanged. Removing from 0 upward with three rows would skip rows as they shift
        // down.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {

            modelo.removeRow(i);
        }

        try {
            // The connection opened here is closed in the finally block, so it is released even
            // when the query fails.
            DB.conecta();
            lista = new ArrayList<String[]>();
            // The INNER JOIN drops products that have no movement rows at all. SUM(ms_cantidad)
            // gives the quantity per product across the joined movements, and TRIM on both sides
            // lets codes that differ only by surrounding spaces match.
            String sql = "SELECT prp_codigo,prp_descripcion,prp_compra,prp_venta1,prp_venta2,prp_venta3,\n" +
                        "prp_stock,prp_stockminimo,prp_fechaingreso,prp_fechamodificado,SUM(ms_cantidad) AS cant_ubicacion\n" +
                        "FROM productos_pintura\n" +
                        "INNER JOIN public.movimiento_stock \n" +
                        "ON TRIM(ms_codproducto) = TRIM(prp_codigo)\n" +
                        "WHERE prp_borrado = 0 ";
            
            if (cmbUbicacionMovi.getSelectedIndex() > 0) {
                sql += " and ms_ubicacion = " + cmbUbicacionMovi.getSelectedIndex();
            }

            if (!txtBuscar.getText().trim().isEmpty()) {
                // comillas simples duplicadas para no romper el literal SQL
                String buscar = txtBuscar.getText().trim().toUpperCase().replace("'", "''");
                // ILIKE matches regardless of case, and the pattern is a substring on either
                // description or code. For example, "esm" finds ESMALTE as well as any code
                // containing ESM.
                sql += " and(prp_descripcion ilike '%" + buscar + "%' or prp_codigo ilike '%" + buscar + "%') ";
            }

            if (rbStosin.isSelected()) {
                sql = sql.concat(" and (prp_stock=0 or prp_stock is null) ");
            }
            if (rbConStock.isSelected()) {
                sql = sql.concat(" and prp_stock > 0 ");
            }
            // Includes products at or below their minimum, for example stock 3 with a minimum of
            // 5. Rows where either value is NULL fail the comparison and are left out.
            if (rbStominimo.isSelected()) {
                sql = sql.concat(" and prp_stock <= prp_stockminimo ");
            }
            // GROUP BY has to list every column selected without an aggregate so that SUM can run.
            // Results are ordered by description.
            sql = sql.concat(" GROUP BY prp_codigo,prp_descripcion,prp_compra,prp_venta1,prp_venta2,prp_venta3,prp_stock,\n" +
                                "prp_stockminimo,prp_fechaingreso,prp_fechamodificado ORDER BY prp_descripcion;");
            
            // The full SQL is printed to standard output on each load.
            System.out.println("sql " + sql);

            DB.executeSQLQuery(sql);
            // total adds purchase price times stock over all rows. For example, 120.0 × 5 adds
            // 600.0.
            double total = 0;

            while (DB.resultset.next()) {
                // A repuesto value object holds the paint row's values. JDBC getDouble returns 0
                // for SQL NULL, so a NULL stock or price shows as zero.
                Productos_repuestoVO producto = new Productos_repuestoVO();
                producto.setPrr_codigo(DB.resultset.getString("prp_codigo"));
                producto.setPrr_descripcion(DB.resultset.getString("prp_descripcion"));
                producto.setPrr_stock(DB.resultset.getDouble("prp_stock"));
                producto.setPrr_stockminimo(DB.resultset.getDouble("prp_stockminimo"));
                producto.setPrr_compra(DB.resultset.getDouble("prp_compra"));
                producto.setPrr_venta1(DB.resultset.getDouble("prp_venta1"));
                producto.setPrr_venta2(DB.resultset.getDouble("prp_venta2"));
                producto.setPrr_venta3(DB.resultset.getDouble("prp_venta3"));

                total += producto.getPrr_compra() * producto.getPrr_stock();
                // The array follows the colun order. The location quantity is read straight from
                // the result set because the value object has no field for it.
                String[] dat = {producto.getPrr_codigo() + "", producto.getPrr_descripcion(),
                    ut.cambDecimal(producto.getPrr_compra()),
                    ut.cambDecimal(producto.getPrr_venta1()),
                    ut.cambDecimal(producto.getPrr_venta2()),
                    ut.cambDecimal(producto.getPrr_venta3()),
                    ut.cambDecimal(producto.getPrr_stock()), ut.cambDecimal(DB.resultset.getDouble("cant_ubicacion")),
                    ut.cambDecimal(producto.getPrr_stockminimo())};
                // The model and lista receive the same array, not separate copies.
                modelo.addRow(dat);
                lista.add(dat);
            }

            try {
                // Selecting the first row and column gives the recover step a selection right
                // after each load. The inner try keeps a failure here from reaching the outer
                // catch.
                tabla.changeSelection(0, 0, false, false);
                tabla.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // On a query or read error the trace is printed, and the table keeps whatever rows
            // were added before the failure.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void botonGen(KeyEvent e) {
        // F11 and Escape both close the dialog through the exit button. This method is shared by
        // the key handlers of most of the controls.
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * deposito is read only by carDeposito, which runs in the constructor. Setting it afterwards
     * does not change the combo until carDeposito runs again.
     */
    public void setDeposito(int deposito) {
        this.deposito = deposito;
    }
    
    /**
     * Renders every cell as black on white, and light gray when the row is selected, in place of
     * the table's own selection colors.
     */
    public class Render extends DefaultTableCellRenderer {

        private utLib ut = new utLib();
        private String valor;
        private int colum;

        @Override
        public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The super call sets the cell text from the value. The colors are reset on every call
            // because one renderer instance paints all cells, and a selected cell's gray would
            // otherwise carry over to the next cell painted.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            setBackground(Color.white);
            setForeground(Color.black);

            try {
                if (isSelected) {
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

    /**
     * The sale and order screens that receive the code are not in this tree; they are reached by
     * name so that this list builds without them, and a missing one is reported.
     */
    private static void pasarA(String clase, String metodo, String num) throws Exception {
        try {
            // Looks up a static method with one String parameter on the named class in this
            // package and invokes it with a null target. For example, ("FormVentaProPintura",
            // "buscarPro", "123") calls formularios.Pinturas.FormVentaProPintura.buscarPro("123").
            // Other reflection exceptions propagate to the caller.
            Class.forName("formularios.Pinturas." + clase).getMethod(metodo, String.class).invoke(null, num);
        } catch (ClassNotFoundException e) {
            // Because this exception is caught here, btnRecuperarActionPerformed still goes on to
            // dispose the dialog after the message.
            JOptionPane.showMessageDialog(null, "No disponible: " + clase);
        }
    }
}
