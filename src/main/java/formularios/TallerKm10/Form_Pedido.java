/*
 * A Swing dialog for recording a parts order. It takes a vehicle chassis, a product code whose
 * description and purchase price are read from the database, a quantity, an invoice number, and an
 * area and supplier chosen from combos loaded through the DAOs. Saving runs validar, then cargar
 * copies the fields into a Pedidoskm10VO and turns product, area and supplier text into ids, then
 * DAOPedidoskm10.insert stores it and inicializar clears the form. Most components are static
 * fields, so the static methods act on whichever dialog was built last. Login must be called
 * before saving, or the order carries user id 0.
 */
package formularios.TallerKm10;

import Controler.DAOArea_tallerkm10;
import Controler.DAOPedidoskm10;
import Controler.DAOProductos_tallerkm10;

import Model.Area_tallerkm10VO;
import Model.Pedidoskm10VO;
import Model.Proveedor_respuestokm10VO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import View.FBuscaVehiculos;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * The InterfaceSeguridad contract is met only by Login, which keeps the user id. The other work
 * runs from the Swing event handlers wired in initComponents.
 */
public class Form_Pedido extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * User id taken from Login, 0 until then. It is written into every saved order and handed to
     * the supplier admin dialog.
     */
    private int usu = 0;
    /**
     * Shared helper used for number parsing of the price, the machine name, and trimming database
     * strings.
     */
    public static utGen ut = new utGen();

    /**
     * initComponents must run first because cargararea and addItemProveedor fill the combos it
     * creates. Code 0 leaves both combos on their placeholder unless some area or supplier has id
     * 0.
     */
    public Form_Pedido(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargararea(0);
        addItemProveedor(0);
    }

    /**
     * Builds every component and places it at fixed pixel positions with AbsoluteLayout. Since
     * most fields are static, each new dialog replaces the components that the static methods
     * below reach.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtProducto = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        txtCantidad = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        btnProducto = new javax.swing.JButton();
        jButtonBuscar = new javax.swing.JButton();
        txtChasis = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        btnCancelar = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        txtVehiculo = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        // Read-only price field. Its text is set only by the product lookup or pasarProducto, and
        // cargar reads it back through ut.cambNumero.
        txtPrecio = new Util.jTextFieldDouble();
        lblListado1 = new javax.swing.JLabel();
        btnBuscaProveedor = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        btnbuscarArea = new javax.swing.JButton();
        cmbArea = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        cmbProveedor = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        txtFactura = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CODIGO PRODUCTO                                  DESCRIPCION DEL PRODUCTO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 710, 15));

        // Enter in the product code field starts the product lookup, which fills description and
        // price.
        txtProducto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtProductoKeyPressed(evt);
            }
        });
        getContentPane().add(txtProducto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 150, 25));

        // Description cannot be typed in. validar requires it, so a product counts as chosen only
        // after a lookup has filled it.
        txtDescripcion.setEditable(false);
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 130, 490, 25));
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 200, 140, 25));

        jLabel3.setText("CANTIDAD A PEDIR");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 180, 110, 20));

        btnProducto.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnProducto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnProductoActionPerformed(evt);
            }
        });
        getContentPane().add(btnProducto, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 130, 50, 25));

        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jButtonBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonBuscarKeyPressed(evt);
            }
        });
        getContentPane().add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 60, 50, 25));

        txtChasis.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        // "0" is the no-chassis value: validar writes it back when the field is blank and
        // inicializar resets to it.
        txtChasis.setText("0");
        // Selecting all text on focus lets the first keystroke replace the "0" placeholder instead
        // of adding to it.
        txtChasis.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtChasisFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtChasisFocusLost(evt);
            }
        });
        // Enter in the chassis field runs the vehicle lookup (buscar). The key-typed handler does
        // nothing.
        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtChasisKeyTyped(evt);
            }
        });
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 150, 25));

        jLabel5.setText("CHASIS                                                       DETALLE");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 710, 20));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 360, 150, 50));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 360, 150, 50));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 360, 150, 50));

        // Vehicle detail is filled only by the chassis lookup or pasarChasis, never typed.
        txtVehiculo.setEditable(false);
        txtVehiculo.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtVehiculo.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        getContentPane().add(txtVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 60, 490, 25));

        jLabel6.setText("PRECIO");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 180, 210, 20));

        txtPrecio.setEditable(false);
        getContentPane().add(txtPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 200, 210, 25));

        lblListado1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lblListado1.setForeground(new java.awt.Color(0, 0, 153));
        lblListado1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblListado1.setText("ADMINISTRAR PEDIDOS");
        getContentPane().add(lblListado1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 720, -1));

        btnBuscaProveedor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        btnBuscaProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscaProveedorActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscaProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 260, -1, -1));

        jLabel9.setText("AREA");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 240, 130, -1));

        btnbuscarArea.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        btnbuscarArea.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnbuscarAreaActionPerformed(evt);
            }
        });
        getContentPane().add(btnbuscarArea, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 260, -1, -1));
        getContentPane().add(cmbArea, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, 150, -1));

        jLabel2.setText("PROVEEDOR");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 240, -1, -1));

        // Focus-lost does nothing. Key presses switch the supplier combo into autocomplete mode.
        cmbProveedor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbProveedorFocusLost(evt);
            }
        });
        cmbProveedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbProveedorKeyPressed(evt);
            }
        });
        getContentPane().add(cmbProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 260, 140, -1));

        jLabel4.setText("NUMERO DE FACTURA");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 160, -1));
        getContentPane().add(txtFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, 160, -1));

        // Sizes the dialog to the absolute bounds of its components, then centres it on screen.
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the vehicle search dialog with mode argument 4. This handler does not read its result
     * back.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        FBuscaVehiculos fv = new FBuscaVehiculos(null, true, 4);
        fv.setVisible(true);
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    private void jButtonBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButtonBuscarKeyPressed
    }//GEN-LAST:event_jButtonBuscarKeyPressed

    private void txtChasisFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtChasisFocusGained
        txtChasis.selectAll();
    }//GEN-LAST:event_txtChasisFocusGained

    private void txtChasisFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtChasisFocusLost
    }//GEN-LAST:event_txtChasisFocusLost

    /**
     * Only Enter triggers the lookup, and the trimmed text is sent as a substring pattern.
     */
    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
           
            buscar(txtChasis.getText().trim());
        }
    }//GEN-LAST:event_txtChasisKeyPressed

    private void txtChasisKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyTyped
    }//GEN-LAST:event_txtChasisKeyTyped

    /**
     * Clears product, quantity, price and vehicle fields. The invoice number, area and supplier
     * selections stay as they are.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        inicializar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
    }//GEN-LAST:event_btnCancelarKeyPressed

    /**
     * The whole save path (validate, load, insert, clear) runs from this one click.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
    }//GEN-LAST:event_btnGuardarKeyPressed

    /**
     * Closes only this dialog. The exit-on-close behaviour exists only in main.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
    }//GEN-LAST:event_btnSalirKeyPressed

    /**
     * Opens the product list dialog with mode argument 2. This handler fills no field itself.
     */
    private void btnProductoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnProductoActionPerformed
        FormListadoProducto  listado  = new FormListadoProducto(null, true, 2);
        listado.setVisible(true);
    }//GEN-LAST:event_btnProductoActionPerformed

    private void txtProductoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtProductoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscarProducto(txtProducto.getText().trim());
        }

    }//GEN-LAST:event_txtProductoKeyPressed

    /**
     * The supplier admin dialog gets this form's user id through Login before it is shown.
     * Afterward the supplier list is reloaded with code 0, which sends the selection back to the
     * "SELECCIONA" placeholder.
     */
    private void btnBuscaProveedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscaProveedorActionPerformed
        FormAdministrarProveedorRepuestokm10 dialog = new FormAdministrarProveedorRepuestokm10(null, true);
        dialog.Login(usu, true, null);
        dialog.setVisible(true);
        addItemProveedor(0);
    }//GEN-LAST:event_btnBuscaProveedorActionPerformed

    /**
     * After the area dialog is shown, the area combo is reloaded from the database. Code 0 returns
     * the selection to "SELECCIONE AREA".
     */
    private void btnbuscarAreaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnbuscarAreaActionPerformed
        Form_Area area = new Form_Area(null, true);

        area.setVisible(true);
        cargararea(0);


    }//GEN-LAST:event_btnbuscarAreaActionPerformed

    private void cmbProveedorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbProveedorFocusLost
    }//GEN-LAST:event_cmbProveedorFocusLost

    /**
     * Every key press in the supplier combo runs these steps again. The editor's text component
     * gets a key listener that scans the items, skipping the last one, and records the highest
     * index whose label contains the typed text.
     */
    private void cmbProveedorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbProveedorKeyPressed

        final JTextField editorcomp = (JTextField) cmbProveedor.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                int index = 0;
                for (int i = 0; i < cmbProveedor.getItemCount() - 1; i++) {
                    if (cmbProveedor.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;

                    }
                }
            }

        });
        // The combo is made editable before AutoCompleteDecorator is applied, so typed text can
        // complete against the loaded supplier names. Hiding and then showing the popup reopens
        // the list with the current items.
        cmbProveedor.setEditable(true);
        AutoCompleteDecorator.decorate(cmbProveedor);
        cmbProveedor.hidePopup();
        cmbProveedor.showPopup();
        

    }//GEN-LAST:event_cmbProveedorKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Switches to Nimbus only if it is installed. Any of the four failures below is
            // logged, and the default look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Form_Pedido.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Form_Pedido.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Form_Pedido.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Form_Pedido.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch: the owner frame is never shown, and closing the dialog ends
                // the JVM through System.exit.
                Form_Pedido dialog = new Form_Pedido(new javax.swing.JFrame(), true);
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
     * Static so code holding no reference to this dialog can fill the chassis and vehicle detail.
     * It writes to the static fields of the most recently built dialog.
     */
    public static void pasarChasis(String chasis, String detalle) {
        txtChasis.setText(chasis);
        txtVehiculo.setText(detalle);

    }

    /**
     * Static entry point that fills product code, description and price together. Setting
     * description and price here satisfies validar the same way a lookup would.
     */
    public static void pasarProducto(String id, String descripcion, String precio) {
        txtProducto.setText(id);
        txtDescripcion.setText(descripcion);
        txtPrecio.setText(precio);
    }

    /**
     * If validar fails, it has already shown a message, and nothing is built or inserted. The form
     * is cleared only after the insert call returns.
     */
    public void guardar() {
        if (validar()) {
            Pedidoskm10VO pedidos = new Pedidoskm10VO();
            cargar(pedidos);
            DAOPedidoskm10.insert(pedidos);
            inicializar();

        }

    }

    /**
     * Copies the form into the order. The product code is trimmed and upper-cased before its id is
     * resolved, so "ab12 " is looked up as "AB12". Quantity must be a whole number in int range;
     * otherwise Integer.parseInt throws NumberFormatException out of this method and nothing is
     * inserted.
     */
    public void cargar(Pedidoskm10VO pedidos) {

        pedidos.setPd_chasis(txtChasis.getText().trim());
        int id = DAOProductos_tallerkm10.recuperarIdBarra(txtProducto.getText().trim().toUpperCase());
        System.out.println(id);
        pedidos.setPd_id_producto(id);
        pedidos.setPd_cantidad(Integer.parseInt(txtCantidad.getText().trim()));
        pedidos.setPd_vehiculo(txtVehiculo.getText());

        pedidos.setPd_precio(ut.cambNumero(txtPrecio.getText()));

        pedidos.setPd_maquina(ut.nombrePC());
        pedidos.setPd_usuario(usu);
        // Only the date is stored, as two-digit day, two-digit month and four-digit year separated
        // by slashes. The time of day from now() is dropped.
        LocalDateTime fechaHoraActual = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        String fechaHoraActualString = fechaHoraActual.format(formatter);
        pedidos.setPd_fecha_pedido(fechaHoraActualString);

        int id_area = 0;
        // String.valueOf passes the selected label as it stands, so the placeholder "SELECCIONE
        // AREA" is sent to recuperarId when no area is picked.
        String nombre = String.valueOf(cmbArea.getSelectedItem());

        id_area = DAOArea_tallerkm10.recuperarId(nombre);

        pedidos.setPd_area(id_area);

        int id_proveedor = 0;
        // The supplier label is trimmed and resolved through recuperarIdProveedor on the area DAO,
        // not the products DAO that loaded the list.
        String proveedor = String.valueOf(cmbProveedor.getSelectedItem()).trim();

        id_proveedor = DAOArea_tallerkm10.recuperarIdProveedor(proveedor);

        pedidos.setPd_proveedor(id_proveedor);
        pedidos.setPd_factura(txtFactura.getText().trim());

    }

    /**
     * First normalizes chassis and vehicle (a blank chassis becomes "0"). It then checks product
     * code and description, quantity, and price, in that order, showing one message and returning
     * false at the first failure. For example, with code "X1", a filled description and an empty
     * quantity, it reports "CANTIDAD NO PUEDE ESTAR VACIO". Quantity is checked only for
     * emptiness, not for being numeric.
     */
    public boolean validar() {
        if (txtChasis.getText().equals("0") || txtChasis.getText().isEmpty()) {
            txtChasis.setText("0");
        }
        if (txtVehiculo.getText().trim().isEmpty()) {
            txtVehiculo.setText("");
        }

        if (txtProducto.getText().trim().isEmpty() || txtDescripcion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "PRODUCTO NO PUEDE ESTAR VACIO");
            return false;

        } else if (!txtDescripcion.getText().trim().isEmpty() && !txtDescripcion.getText().trim().isEmpty()) {
            if (txtCantidad.getText().trim().isEmpty()) {
                JOptionPane.showMessageDialog(null, "CANTIDAD NO PUEDE ESTAR VACIO");
                return false;
            }
            if (txtPrecio.getText().trim().isEmpty() || txtDescripcion.getText().trim().isEmpty()) {
                JOptionPane.showMessageDialog(null, "PRECIO NO PUEDE ESTAR VACIO");
                return false;
            }
            return true;
        } else {
            JOptionPane.showMessageDialog(null, " DESCRIPCION DE PRODUCTO NO PUEDE ESTAR VACIO");
            return false;
        }
    }

    /**
     * Chassis returns to its "0" placeholder and the other text fields to empty. The invoice
     * number and both combos are left untouched.
     */
    public void inicializar() {
        txtCantidad.setText("");
        txtChasis.setText("0");
        txtDescripcion.setText("");
        txtProducto.setText("");
        txtPrecio.setText("");
        txtVehiculo.setText("");

    }

    public void buscarProducto(String codigo) {
        // Matches the code as a substring with case-insensitive ILIKE, and only reads the first
        // row by product id. For example, the code "12" also matches "A123", so the lowest-id
        // match fills the fields. If nothing matches, the description and price are
        // cleared.
        String buscar = "SELECT upper(prt_descripcion)as nombre ,prt_precio_compra FROM productos_tallerkm10 "
                + "WHERE prt_borrado = 0 " + "AND prt_codigo_barra ILIKE ?";

        buscar = buscar + " ORDER BY prt_id_producto";
        // Try-with-resources closes the statement and the connection even when the query fails. On
        // any exception the stack trace is printed and the description and price keep their
        // previous text.
        try (Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(buscar);) {
            // The code is wrapped in % wildcards, so an empty code matches every product not
            // marked deleted, and the first by id fills the form. Any % or _ typed in the code
            // also acts as a wildcard.
            ps.setString(1, "%" + codigo + "%");
            System.out.println("sql " + buscar);
            try (ResultSet rs = ps.executeQuery()) {

                if (rs.next()) {
                    txtDescripcion.setText(rs.getString("nombre"));
                    txtPrecio.setText(rs.getString("prt_precio_compra"));

                } else {
                    txtDescripcion.setText("");
                    txtPrecio.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Vehicle lookup by chassis substring, case-insensitive. On a hit, the chassis field is
     * replaced with the full trimmed chassis number and the vehicle field with the product's long
     * description. With no hit, both fields keep their text. There is no ORDER BY, so with several
     * matches the row the database returns first wins. For example, the default "0" matches any
     * chassis containing a zero.
     */
    private void buscar(String chasi) {
        try {
            Connection conn = Conexion.conectar();
            String sql = "select pro_codigo,trim(vehiculo.ve_detprod)ve_detprod,trim(vehiculo.ve_nrochasis)ve_nrochasis,pro_detallelargo,sto_cantidad\n"
                    + " from vehiculo \n"
                    + " left join  productos on ve_detprod = pro_codori"
                    + "  left join  depstock on sto_codprod = pro_codori AND pro_borrado = 0 where pro_borrado = 0 and ve_borrado=0 "
                    + "and ve_nrochasis ilike ?";
            System.out.println("sql : " + sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            // Wildcards on both sides turn the typed text into a contains match, the same way the
            // product lookup does.
            ps.setString(1, "%" + chasi + "%");
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                txtChasis.setText(ut.trim(rs.getString("ve_nrochasis")));
                txtVehiculo.setText(ut.trim(rs.getString("pro_detallelargo")));
            }
            // The connection is closed before the result set on the success path. On an exception,
            // the catch only prints the stack trace.
            conn.close();
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 is always the placeholder, and area i from the DAO goes to combo index i + 1. The
     * last area whose id equals codigo is selected; if none matches, the placeholder is. For
     * example, codigo 7 with id 7 at list position 2 selects combo index 3.
     */
    public static void cargararea(int codigo) {
        cmbArea.removeAllItems();
        cmbArea.addItem("SELECCIONE AREA");
        List<Area_tallerkm10VO> area = DAOArea_tallerkm10.cargararea();
        int mostrar = 0;
        for (int i = 0; i < area.size(); i++) {
            Area_tallerkm10VO ar = area.get(i);
            if (codigo == ar.getAt_id_taller()) {
                mostrar = i + 1;
            }
            cmbArea.addItem(ar.getAt_nombre());
        }
        // mostrar is never past the last item, because it is at most the list size, which equals
        // the item count minus one.
        cmbArea.setSelectedIndex(mostrar);

    }

    /**
     * Same placeholder-then-list layout as cargararea, but with -1 as the no-match sentinel. For
     * example, codigo 5 matching list position 0 sets mostrar 0 and selects combo index 1, while
     * no match selects the "SELECCIONA" placeholder.
     */
    public static void addItemProveedor(int codigo) {

        cmbProveedor.removeAllItems();
        cmbProveedor.addItem("SELECCIONA");

        List<Proveedor_respuestokm10VO> lista = DAOProductos_tallerkm10.listarProveedor_respuesto();
        int mostrar = -1;
        for (int i = 0; i < lista.size(); i++) {
            Proveedor_respuestokm10VO c = lista.get(i);
            if (codigo == c.getPrr_id()) {
                mostrar = i;
            }
            cmbProveedor.addItem(c.getPrr_nombre());
        }
        if (mostrar >= 0) {
            cmbProveedor.setSelectedIndex(mostrar + 1);
        } else {
            cmbProveedor.setSelectedIndex(0);
        }
    }

    /**
     * Only the numeric user id is kept. The login flag and the UsuarioVO argument are ignored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usu = usuario;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscaProveedor;
    /**
     * The buttons marked public static can be reached from outside without an instance. They point
     * at the components of the most recently constructed dialog.
     */
    public static javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnProducto;
    public static javax.swing.JButton btnSalir;
    private javax.swing.JButton btnbuscarArea;
    /**
     * Static so cargararea and addItemProveedor can refill the combos from static context. Each
     * constructor call replaces them.
     */
    public static javax.swing.JComboBox<String> cmbArea;
    public static javax.swing.JComboBox cmbProveedor;
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel lblListado1;
    /**
     * These static text fields are what pasarChasis, pasarProducto and the lookups write to.
     * Building a second dialog redirects them all to the new instance.
     */
    private static javax.swing.JTextField txtCantidad;
    public static javax.swing.JTextField txtChasis;
    private static javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtFactura;
    private static Util.jTextFieldDouble txtPrecio;
    private static javax.swing.JTextField txtProducto;
    private static javax.swing.JTextField txtVehiculo;
    // End of variables declaration//GEN-END:variables
}
