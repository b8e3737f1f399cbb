package formularios.Mrperez;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Product maintenance of the Mr Perez line (productos_mrperez): setCodigoProducto (or a barcode typed) loads the product;
 * saving adds or changes it, deleting marks it deleted. FormStockListaProMrPerez reloads its list when it closes.
 */
public class AdministrarProductosMrPerez extends javax.swing.JDialog implements InterfaceSeguridad {

    private int usuario = 0;
    /** 0 while the code typed is new (alta); 1 once an existing product is loaded (modificar). */
    private int operacion = 0;
    private final utGen ut = new utGen();

    /** Loads the product with this barcode. */
    public void setCodigoProducto(String codigo) {
        buscarCodigo(codigo);
    }

    public AdministrarProductosMrPerez(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setTitle("Administrar Productos");
        iniciar();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        lblId = new javax.swing.JLabel();
        txtId = new javax.swing.JTextField();
        lblCodigo = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        lbl0 = new javax.swing.JLabel();
        txt0 = new javax.swing.JTextField();
        lbl1 = new javax.swing.JLabel();
        txt1 = new javax.swing.JTextField();
        lbl2 = new javax.swing.JLabel();
        txt2 = new javax.swing.JTextField();
        lbl3 = new javax.swing.JLabel();
        txt3 = new javax.swing.JTextField();
        lbl4 = new javax.swing.JLabel();
        txt4 = new javax.swing.JTextField();
        lbl5 = new javax.swing.JLabel();
        txt5 = new javax.swing.JTextField();
        lbl6 = new javax.swing.JLabel();
        txt6 = new javax.swing.JTextField();
        lbl7 = new javax.swing.JLabel();
        txt7 = new javax.swing.JTextField();
        btnNuevo = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblId.setText("ID:");
        jPanel1.add(lblId, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        txtId.setEditable(false);
        jPanel1.add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 17, 100, -1));
        lblCodigo.setText("CÓDIGO DE BARRA:");
        jPanel1.add(lblCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 52, -1, -1));
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    buscarCodigo(txtCodigo.getText());
                }
            }
        });
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 49, 260, -1));
        lbl0.setText("DESCRIPCIÓN:");
        jPanel1.add(lbl0, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 84, -1, -1));
        jPanel1.add(txt0, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 81, 260, -1));
        txt1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        lbl1.setText("STOCK:");
        jPanel1.add(lbl1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 116, -1, -1));
        jPanel1.add(txt1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 113, 260, -1));
        txt2.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        lbl2.setText("STOCK MÍNIMO:");
        jPanel1.add(lbl2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 148, -1, -1));
        jPanel1.add(txt2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 145, 260, -1));
        txt3.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        lbl3.setText("COSTO:");
        jPanel1.add(lbl3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, -1, -1));
        jPanel1.add(txt3, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 177, 260, -1));
        txt4.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        lbl4.setText("PRECIO 1:");
        jPanel1.add(lbl4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 212, -1, -1));
        jPanel1.add(txt4, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 209, 260, -1));
        txt5.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        lbl5.setText("PRECIO 2:");
        jPanel1.add(lbl5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 244, -1, -1));
        jPanel1.add(txt5, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 241, 260, -1));
        txt6.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        lbl6.setText("PRECIO 3:");
        jPanel1.add(lbl6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 276, -1, -1));
        jPanel1.add(txt6, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 273, 260, -1));
        lbl7.setText("OBSERVACIÓN:");
        jPanel1.add(lbl7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 308, -1, -1));
        jPanel1.add(txt7, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 305, 260, -1));

        btnNuevo.setText("NUEVO");
        btnNuevo.addActionListener(evt -> iniciar());
        jPanel1.add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 347, 95, 30));
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 347, 95, 30));
        btnBorrar.setText("BORRAR");
        btnBorrar.addActionListener(evt -> borrar());
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 347, 95, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 347, 100, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(460, 437));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Empties the fields for a new product. */
    private void iniciar() {
        operacion = 0;
        txtId.setText("");
        txtCodigo.setText("");
        txt0.setText("");
        txt1.setText("0");
        txt2.setText("0");
        txt3.setText("0");
        txt4.setText("0");
        txt5.setText("0");
        txt6.setText("0");
        txt7.setText("");
        btnBorrar.setEnabled(false);
        txtCodigo.requestFocus();
    }

    /** Loads the product with barcode codigo; when there is none, the code stays for a new one. */
    public void buscarCodigo(String codigo) {
        cargar("select * from productos_mrperez where trim(prm_codigo) = ? and coalesce(prm_borrado, 0) = 0", codigo == null ? "" : codigo.trim());
    }

    /** Loads the product with id codigo (prm_cod). */
    public void buscarId(int codigo) {
        cargar("select * from productos_mrperez where prm_cod = ? and coalesce(prm_borrado, 0) = 0", codigo);
    }

    private void cargar(String sql, Object clave) {
        String texto = clave.toString();
        iniciar();
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setObject(1, clave);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    txtId.setText(rs.getInt("prm_cod") + "");
                    txtCodigo.setText(rs.getString("prm_codigo") == null ? "" : rs.getString("prm_codigo").trim());
                    txt0.setText(rs.getString("prm_descripcion") == null ? "" : rs.getString("prm_descripcion").trim());
                    txt1.setText(ut.cambDecimal(rs.getDouble("prm_stock")));
                    txt2.setText(ut.cambDecimal(rs.getDouble("prm_stockminimo")));
                    txt3.setText(ut.cambDecimal(rs.getDouble("prm_compra")));
                    txt4.setText(ut.cambDecimal(rs.getDouble("prm_venta1")));
                    txt5.setText(ut.cambDecimal(rs.getDouble("prm_venta2")));
                    txt6.setText(ut.cambDecimal(rs.getDouble("prm_venta3")));
                    txt7.setText(rs.getString("prm_observacion") == null ? "" : rs.getString("prm_observacion").trim());
                    operacion = 1;
                    btnBorrar.setEnabled(true);
                } else if (clave instanceof String) {
                    txtCodigo.setText(texto);
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar: " + e.getMessage());
        }
    }

    private void guardar() {
        String codigo = txtCodigo.getText().trim().toUpperCase();
        if (codigo.isEmpty()) {
            JOptionPane.showMessageDialog(this, "INGRESE EL CÓDIGO DE BARRA");
            txtCodigo.requestFocus();
            return;
        }
        if (txt0.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "INGRESE LA DESCRIPCIÓN");
            txt0.requestFocus();
            return;
        }
        Object[] valores = {
            txt0.getText().trim().toUpperCase(),
            ut.cambNumero(txt1.getText()),
            ut.cambNumero(txt2.getText()),
            ut.cambNumero(txt3.getText()),
            ut.cambNumero(txt4.getText()),
            ut.cambNumero(txt5.getText()),
            ut.cambNumero(txt6.getText()),
            txt7.getText().trim().toUpperCase()
        };
        try (Connection con = Conexion.conectar()) {
            if (operacion == 0) {
                try (PreparedStatement ex = con.prepareStatement("select 1 from productos_mrperez where trim(prm_codigo) = ? and coalesce(prm_borrado, 0) = 0")) {
                    ex.setString(1, codigo);
                    if (ex.executeQuery().next()) {
                        JOptionPane.showMessageDialog(this, "EL CÓDIGO YA EXISTE");
                        return;
                    }
                }
                con.setAutoCommit(false);
                try (PreparedStatement ps = con.prepareStatement("insert into productos_mrperez (prm_cod, prm_codigo, prm_descripcion, prm_stock, prm_stockminimo, prm_compra, prm_venta1, prm_venta2, prm_venta3, prm_observacion, prm_borrado) values ((select coalesce(max(prm_cod), 0) + 1 from productos_mrperez), ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)")) {
                    ps.setString(1, codigo);
                    for (int i = 0; i < valores.length; i++) {
                        ps.setObject(i + 2, valores[i]);
                    }
                    ps.executeUpdate();
                }
                con.commit();
            } else {
                try (PreparedStatement ps = con.prepareStatement("update productos_mrperez set prm_codigo = ?, prm_descripcion = ?, prm_stock = ?, prm_stockminimo = ?, prm_compra = ?, prm_venta1 = ?, prm_venta2 = ?, prm_venta3 = ?, prm_observacion = ? where prm_cod = ?")) {
                    ps.setString(1, codigo);
                    for (int i = 0; i < valores.length; i++) {
                        ps.setObject(i + 2, valores[i]);
                    }
                    ps.setInt(valores.length + 2, Integer.parseInt(txtId.getText().trim()));
                    ps.executeUpdate();
                }
            }
            JOptionPane.showMessageDialog(this, "Guardado correctamente!");
            iniciar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "NO SE PUDO GUARDAR: " + e.getMessage());
        }
    }

    private void borrar() {
        if (operacion == 0 || JOptionPane.showConfirmDialog(this, "¿BORRAR EL PRODUCTO?", "Borrar", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("update productos_mrperez set prm_borrado = 1 where prm_cod = ?")) {
            ps.setInt(1, Integer.parseInt(txtId.getText().trim()));
            ps.executeUpdate();
            iniciar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "NO SE PUDO BORRAR: " + e.getMessage());
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lblCodigo;
    private javax.swing.JLabel lblId;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtId;
    private javax.swing.JLabel lbl0;
    private javax.swing.JTextField txt0;
    private javax.swing.JLabel lbl1;
    private javax.swing.JTextField txt1;
    private javax.swing.JLabel lbl2;
    private javax.swing.JTextField txt2;
    private javax.swing.JLabel lbl3;
    private javax.swing.JTextField txt3;
    private javax.swing.JLabel lbl4;
    private javax.swing.JTextField txt4;
    private javax.swing.JLabel lbl5;
    private javax.swing.JTextField txt5;
    private javax.swing.JLabel lbl6;
    private javax.swing.JTextField txt6;
    private javax.swing.JLabel lbl7;
    private javax.swing.JTextField txt7;
    // End of variables declaration//GEN-END:variables
}
