/*
 * Records a maintenance sale. Enter on the cédula looks up the client and fills the chassis combo
 * from that client's sales, and picking a chassis loads its vehicle description. Enter on a
 * product code loads the product, and Enter on the quantity adds a table row; sumar totals the
 * SUBTOTAL column. guardar validates, then writes the header, one line per row and a stock
 * decrement per row in a single transaction, and resets the form. buscarPro, cantidad, the product
 * fields and btnAgregarproductos are static, so another dialog can load and add a product without
 * a reference to this one.
 */
package CalvoFen;

import Controler.DAOCliente;
import Controler.DAOPanControl;

import Model.ClienteVO;
import Model.PanControlVO;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Sale of a maintenance (oil and filters) for a client's vehicle: the client, the chassis of one
 * of the client's sales, and the products of productos_calvofen with their quantities. Saving
 * writes ventaaceite_cab and one ventaaceite_det per line and takes the quantities off the stock.
 * FormStockListaSugerencia (SUGERENCIA) lists the products of the chassis' earlier maintenances
 * and hands them back through buscarPro, cantidad and btnAgregarproductos.
 */
public class FormVentaCalvoFen extends javax.swing.JDialog {

    public FormVentaCalvoFen(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // sumar and guardar read cells by position: 0 code, 2 quantity, 3 price, 4 subtotal, 5
        // unit purchase price. Reordering these headers breaks both.
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DETALLE", "CANTIDAD", "PRECIO", "SUBTOTAL", "P. COMPRA"});
        tabla.setModel(modelo);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        setLocationRelativeTo(null);
        // This must come after initComponents because it touches every field; it also sets the
        // default quantity to 1 and the price to 0.
        iniciar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        comboChasis = new javax.swing.JComboBox<>();
        txtChasisdetalle = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtPrecio = new javax.swing.JTextField();
        btnAgregarproductos = new javax.swing.JButton();
        btnQuitar = new javax.swing.JButton();
        btnSugerencia = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel7 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JLabel();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("VENTA DE MANTENIMIENTO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("VENTA DE MANTENIMIENTO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 8, 760, -1));

        jLabel2.setText("CLIENTE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 80, 28));

        txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
        });
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 120, 28));

        txtCliNombre.setEditable(false);
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 40, 330, 28));

        // guardar splits each item on " - ", storing the number as vea_moneda and the name as
        // vea_monedadetalle, so any new currency must keep the "N - NAME" form.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 40, 180, 28));

        jLabel3.setText("CHASIS:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 80, 28));

        // JComboBox fires this when the user picks an item and also when adding to or clearing the
        // combo changes the selection. Because of that, the vehicle detail follows buscarchasis
        // and iniciar.
        comboChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscarDetalleChasis();
            }
        });
        getContentPane().add(comboChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 75, 220, 28));

        txtChasisdetalle.setEditable(false);
        getContentPane().add(txtChasisdetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(325, 75, 415, 28));

        jLabel4.setText("PRODUCTO:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 115, 80, 28));

        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Focus moves to the quantity even when the code is not found; in that case
                    // buscarPro has already cleared the product fields.
                    buscarPro(txtCodigo.getText());
                    txtCantidad.requestFocus();
                }
                // Every key is also checked for the F5, F8 and F11 shortcuts, so they work from
                // this field.
                botonGen(evt);
            }
        });
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 115, 120, 28));

        txtDescripcion.setEditable(false);
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 115, 250, 28));

        jLabel5.setText("CANT.:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 115, 45, 28));

        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    btnAgregarproductos.doClick();
                }
                botonGen(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(525, 115, 70, 28));

        jLabel6.setText("PRECIO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 115, 50, 28));

        txtPrecio.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // The price stays editable, so agregar uses whatever is typed here, not necessarily the
        // prc_venta1 that buscarPro loaded.
        getContentPane().add(txtPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 115, 90, 28));

        btnAgregarproductos.setText("AGREGAR");
        btnAgregarproductos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                agregar();
            }
        });
        getContentPane().add(btnAgregarproductos, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 150, 120, 30));

        btnQuitar.setText("QUITAR");
        btnQuitar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                quitar();
            }
        });
        getContentPane().add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 150, 120, 30));

        btnSugerencia.setText("SUGERENCIA");
        btnSugerencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sugerencia();
            }
        });
        getContentPane().add(btnSugerencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 150, 130, 30));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, 720, 220));

        jLabel7.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel7.setText("TOTAL:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 420, 70, 30));

        txtTotal.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        txtTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotal.setText("0");
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 420, 170, 30));

        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 460, 140, 38));

        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                iniciar();
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(165, 460, 140, 38));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 460, 140, 38));

        setSize(new java.awt.Dimension(775, 550));
    }// </editor-fold>//GEN-END:initComponents

    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(txtCedula.getText().trim());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            // A client is found when the DAO returns a code above 0. valido later treats a
            // non-empty name as "client chosen", so clearing the name here blocks saving.
            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()));
                buscarchasis(txtCedula.getText().trim());
                txtCodigo.requestFocus();
            } else {
                txtCliNombre.setText("");
                comboChasis.removeAllItems();
                JOptionPane.showMessageDialog(this, "Cliente no encontrado");
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCedulaKeyPressed

    /**
     * This is the shared shortcut handler called from the key listeners of the cédula, code and
     * quantity fields; keys other than F5, F8 and F11 pass through unchanged.
     */
    private void botonGen(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Resets the whole form at start-up, on CANCELAR and after a save. Clearing the combo fires
     * its listener, which empties the detail and returns on the null selection.
     */
    private void iniciar() {
        txtCedula.setText("");
        txtCliNombre.setText("");
        comboChasis.removeAllItems();
        txtChasisdetalle.setText("");
        cmbMoneda.setSelectedIndex(0);
        limpiarProducto();
        modelo.setRowCount(0);
        txtTotal.setText("0");
        txtCedula.requestFocus();
    }

    /**
     * The method is static because the static buscarPro calls it. An empty codigoPro is what
     * agregar reads as "no product loaded".
     */
    private static void limpiarProducto() {
        codigoPro = "";
        compraPro = 0;
        txtCodigo.setText("");
        txtDescripcion.setText("");
        txtCantidad.setText("1");
        txtPrecio.setText("0");
    }

    /** The chassis of the client's sales, as "CHASSIS - SALE_NUMBER". */
    private void buscarchasis(String cedula) {
        // The combo is cleared first so the previous client's chassis do not remain. There is one
        // item per sale line whose code matches a productos row, ordered by sale, so a chassis
        // sold twice appears twice, e.g. "ABC123 - 45" and "ABC123 - 78".
        comboChasis.removeAllItems();
        String sql = "SELECT trim(pro_codori) AS chasis, ven_nro FROM ventacab, ventadet, productos "
                + " WHERE ven_nro = det_nro AND det_codprod = pro_codori AND ven_borrado = 0 AND ven_desistioya = 0 AND trim(ven_cliente) = ? ORDER BY ven_nro";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, cedula);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    comboChasis.addItem(rs.getString("chasis") + " - " + rs.getInt("ven_nro"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buscarDetalleChasis() {
        txtChasisdetalle.setText("");
        if (comboChasis.getSelectedItem() == null) {
            return;
        }
        // All four joins are inner joins, so a vehicle lacking any brand, model, year or colour
        // row returns nothing and the detail stays empty.
        String sql = "SELECT trim(marca.mar_descripcion) || ' ' || trim(modelo.mo_descripcion) || ' ' || trim(anfabricacion.anfa_descripcion) || ' ' || trim(color.co_descripcion) AS detalle "
                + " FROM vehiculo JOIN modelo ON ve_modelo = mo_cod JOIN color ON ve_color = co_cod "
                + " JOIN anfabricacion ON ve_anfabricacion = anfa_cod JOIN marca ON ve_marca = mar_cod WHERE trim(ve_nrochasis) = ?";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, chasis());
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    txtChasisdetalle.setText(rs.getString("detalle"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String chasis() {
        // Returns the text before " - ": "ABC123 - 45" gives "ABC123". With nothing selected it
        // returns an empty string.
        return comboChasis.getSelectedItem() == null ? "" : comboChasis.getSelectedItem().toString().split(" - ")[0].trim();
    }

    private int ventaChasis() {
        String[] partes = comboChasis.getSelectedItem() == null ? new String[0] : comboChasis.getSelectedItem().toString().split(" - ");
        // "ABC123 - 45" gives 45; with no selection or no " - " the result is 0, which guardar
        // stores as vea_ventacabcod.
        return partes.length > 1 ? Integer.parseInt(partes[1].trim()) : 0;
    }

    /**
     * Loads product codigo of productos_calvofen (not deleted) into the product fields, with its
     * first sale price; an unknown code clears them and says so.
     */
    public static void buscarPro(String codigo) {
        String sql = "SELECT prc_codigo, prc_descripcion, prc_venta1, prc_compra FROM productos_calvofen WHERE prc_borrado = 0 AND upper(trim(prc_codigo)) = ?";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // Both sides are trimmed and the input is upper-cased, so typing "abc " finds a
            // product coded "ABC".
            ps.setString(1, codigo.trim().toUpperCase());
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    // The trimmed stored code becomes the table's CODIGO and later the key of the
                    // stock update; the purchase price feeds the P. COMPRA column.
                    codigoPro = rs.getString("prc_codigo").trim();
                    compraPro = rs.getDouble("prc_compra");
                    txtCodigo.setText(codigoPro);
                    txtDescripcion.setText(ut.trim(rs.getString("prc_descripcion")));
                    txtPrecio.setText(ut.cambDecimal(rs.getDouble("prc_venta1")));
                } else {
                    // An unknown code also resets the quantity to 1 and the price to 0, so nothing
                    // stale can be added.
                    limpiarProducto();
                    // A null parent is used because this static method has no dialog to attach the
                    // message to.
                    JOptionPane.showMessageDialog(null, "Producto no encontrado: " + codigo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al buscar producto " + e.getMessage());
        }
    }

    /** Sets the quantity of the product to add (text as the lists show it, e.g. "2,00"). */
    public static void cantidad(String cantidad) {
        txtCantidad.setText(cantidad);
    }

    private void agregar() {
        double cant = ut.cambNumero(txtCantidad.getText());
        // The price is read but never checked, so a row at price 0 is accepted; only the product
        // and a quantity above 0 are required.
        double precio = ut.cambNumero(txtPrecio.getText());
        if (codigoPro.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Seleccione un producto");
            txtCodigo.requestFocus();
            return;
        }
        if (cant <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese la cantidad");
            txtCantidad.requestFocus();
            return;
        }
        // SUBTOTAL is quantity times price, e.g. 2 × 35000 = 70000. P. COMPRA holds the unit
        // purchase price, which guardar multiplies by the quantity. Adding the same code twice
        // gives two rows.
        modelo.addRow(new Object[]{codigoPro, txtDescripcion.getText(), ut.cambDecimal(cant), ut.cambDecimal(precio), ut.cambDecimal(cant * precio), ut.cambDecimal(compraPro)});
        sumar();
        // Clearing codigoPro means the next product must be looked up again before it can be
        // added.
        limpiarProducto();
        txtCodigo.requestFocus();
    }

    private void quitar() {
        // Does nothing when no row is selected.
        if (tabla.getSelectedRow() >= 0) {
            modelo.removeRow(tabla.getSelectedRow());
            sumar();
        }
    }

    private void sumar() {
        double total = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // The total is rebuilt from the formatted SUBTOTAL text of every row, so it always
            // matches what the table shows.
            total += ut.cambNumero(modelo.getValueAt(i, 4).toString());
        }
        txtTotal.setText(ut.cambDecimal(total));
    }

    private void sugerencia() {
        // A chassis shorter than five characters counts as not chosen; with nothing selected
        // chasis() is empty, which also fails this check.
        if (chasis().length() < 5) {
            JOptionPane.showMessageDialog(this, "Seleccione el chasis");
            return;
        }
        // The deposit comes from the configuration row read at construction. The dialog is modal,
        // so this call returns only after it closes.
        FormStockListaSugerencia sug = new FormStockListaSugerencia(this, true, conf.getPc_deposito());
        sug.datoschasis(chasis());
        sug.setVisible(true);
    }

    /**
     * Checks run in this order: client, then chassis, then at least one row; the first failure
     * shows its message and stops the save.
     */
    private boolean valido() {
        if (txtCliNombre.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese un cliente!");
            txtCedula.requestFocus();
            return false;
        }
        if (chasis().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Seleccione el chasis");
            return false;
        }
        if (modelo.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "Agregue los productos");
            txtCodigo.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Writes the maintenance and its lines in one transaction and takes the quantities off each
     * product's stock.
     */
    private void guardar() {
        if (!valido()) {
            return;
        }
        // "1 - GUARANIES" splits into "1", parsed as an int for vea_moneda, and "GUARANIES" for
        // vea_monedadetalle.
        String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
        double compra = 0;
        // The total purchase cost is the sum of quantity × unit purchase price, e.g. 2 × 20000 + 1
        // × 15000 = 55000.
        for (int i = 0; i < modelo.getRowCount(); i++) {
            compra += ut.cambNumero(modelo.getValueAt(i, 2).toString()) * ut.cambNumero(modelo.getValueAt(i, 5).toString());
        }
        int codigo = 0;
        try (Connection con = Conexion.conectar()) {
            // With auto-commit off, the header, every line and every stock change are committed
            // together or rolled back together.
            con.setAutoCommit(false);
            try {
                // The new code is the current maximum plus one, or 1 on an empty table, read
                // inside the same transaction as the inserts.
                try (ResultSet rs = con.createStatement().executeQuery("SELECT coalesce(max(vea_codigo), 0) + 1 FROM ventaaceite_cab")) {
                    rs.next();
                    codigo = rs.getInt(1);
                }
                String cab = "INSERT INTO ventaaceite_cab (vea_codigo, vea_borrado, vea_fecha, vea_fechasucursal, vea_cedula, vea_ventacabcod, vea_moneda, "
                        + "vea_monedadetalle, vea_chasis, vea_chasisdetalle, vea_total, vea_compra, vea_empresa, vea_confirmado) VALUES (?, 0, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1)";
                try (PreparedStatement ps = con.prepareStatement(cab)) {
                    ps.setInt(1, codigo);
                    // The sale date and the branch date both take the current date.
                    ps.setString(2, ut.fechaActual());
                    ps.setString(3, ut.fechaActual());
                    ps.setString(4, txtCedula.getText().trim());
                    ps.setInt(5, ventaChasis());
                    ps.setInt(6, Integer.parseInt(moneda[0].trim()));
                    ps.setString(7, moneda[1].trim());
                    ps.setString(8, chasis());
                    ps.setString(9, txtChasisdetalle.getText());
                    // vea_total is read back from the TOTAL label, which holds the last sumar
                    // result.
                    ps.setDouble(10, ut.cambNumero(txtTotal.getText()));
                    ps.setDouble(11, compra);
                    // The company comes from the configuration; borrado 0 and confirmado 1 are
                    // fixed in the SQL.
                    ps.setInt(12, conf.getPc_empresa());
                    ps.executeUpdate();
                }
                String det = "INSERT INTO ventaaceite_det (ved_codigopro, ved_cantidad, ved_monto, ved_compra, ved_venta, ved_precio) VALUES (?, ?, ?, ?, ?, ?)";
                String stock = "UPDATE productos_calvofen SET prc_stock = prc_stock - ? WHERE prc_codigo = ? AND prc_borrado = 0";
                try (PreparedStatement ps = con.prepareStatement(det); PreparedStatement st = con.prepareStatement(stock)) {
                    // Each row inserts one line linked to the header through ved_venta, then
                    // lowers that product's stock by the row quantity, matching prc_codigo
                    // exactly.
                    for (int i = 0; i < modelo.getRowCount(); i++) {
                        double cant = ut.cambNumero(modelo.getValueAt(i, 2).toString());
                        ps.setString(1, modelo.getValueAt(i, 0).toString());
                        ps.setDouble(2, cant);
                        ps.setDouble(3, ut.cambNumero(modelo.getValueAt(i, 4).toString()));
                        ps.setDouble(4, ut.cambNumero(modelo.getValueAt(i, 5).toString()));
                        ps.setInt(5, codigo);
                        ps.setDouble(6, ut.cambNumero(modelo.getValueAt(i, 3).toString()));
                        ps.executeUpdate();
                        st.setDouble(1, cant);
                        st.setString(2, modelo.getValueAt(i, 0).toString());
                        st.executeUpdate();
                    }
                }
                con.commit();
            } catch (Exception e) {
                // The rollback undoes any insert or update already made. The rethrow reaches the
                // outer catch, which reports the error and returns without resetting, so the
                // entries stay on screen for a retry.
                con.rollback();
                throw e;
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "No se pudo guardar la venta: " + e.getMessage());
            return;
        }
        // This runs only after a commit; iniciar then clears the form for the next sale.
        JOptionPane.showMessageDialog(this, "Guardado correctamente! Nro. " + codigo);
        iniciar();
    }

    /**
     * The formatter is static so the static buscarPro and limpiarProducto can use it.
     */
    private static final utGen ut = new utGen();
    private final TableModel modelo = new TableModel();
    /**
     * The configuration is read once per dialog and supplies the deposit for SUGERENCIA and the
     * company for the header.
     */
    private final PanControlVO conf = DAOPanControl.busca();
    /** Code and purchase price of the product loaded by buscarPro. */
    private static String codigoPro = "";
    private static double compraPro = 0;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.JButton btnAgregarproductos;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnQuitar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnSugerencia;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JComboBox<String> comboChasis;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    /**
     * These fields are static so the static methods can reach them. Each construction reassigns
     * them, so static calls act on the most recently created dialog.
     */
    private static javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtChasisdetalle;
    private javax.swing.JTextField txtCliNombre;
    private static javax.swing.JTextField txtCodigo;
    private static javax.swing.JTextField txtDescripcion;
    private static javax.swing.JTextField txtPrecio;
    private javax.swing.JLabel txtTotal;
    // End of variables declaration//GEN-END:variables
}
