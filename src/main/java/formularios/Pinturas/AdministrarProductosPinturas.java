package formularios.Pinturas;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Product maintenance of the paint business (productos_pintura): a barcode typed (or handed by FormBuscadorPinturas through
 * pasarID) loads its product; saving adds or changes it, deleting marks it deleted. A new product also gets its three stock
 * locations in movimiento_stock (1 depósito with the initial stock, 2 laboratorio, 3 show room). With noHabilitarStock = 1
 * the stock cannot be typed; with cerrarPasar = 1 the dialog closes after saving.
 */
public class AdministrarProductosPinturas extends javax.swing.JDialog implements InterfaceSeguridad {

    private int usuario = 0;
    /** 0 while the code typed is new (alta); 1 once an existing product is loaded (modificar). */
    private int operacion = 0;
    private final utGen ut = new utGen();

    /** 1: close after saving (the product search opened this dialog to add one). */
    public static int cerrarPasar = 0;
    /** 1: the stock field cannot be typed (stock moves only through purchases and production). */
    public static int noHabilitarStock = 0;
    private static AdministrarProductosPinturas actual;

    /** Loads, in the dialog built last, the product with this barcode (used by FormBuscadorPinturas). */
    public static void pasarID(String codigo) {
        if (actual != null) {
            actual.buscarCodigo(codigo);
        }
    }

    public AdministrarProductosPinturas(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setTitle("Administrar Productos de Pintura");
        iniciar();
        actual = this;
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent e) {
                txt1.setEditable(noHabilitarStock != 1);
            }

            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                cerrarPasar = 0;
                noHabilitarStock = 0;
            }
        });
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
        cmb7 = new javax.swing.JComboBox<>();
        lbl8 = new javax.swing.JLabel();
        txt8 = new javax.swing.JTextField();
        lbl9 = new javax.swing.JLabel();
        cmb9 = new javax.swing.JComboBox<>();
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
        cmb7.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"UNIDADES", "MILILITROS", "GRAMOS"}));
        lbl7.setText("UNIDAD:");
        jPanel1.add(lbl7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 308, -1, -1));
        jPanel1.add(cmb7, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 305, 260, -1));
        txt8.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        lbl8.setText("CANTIDAD UNIDAD:");
        jPanel1.add(lbl8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 340, -1, -1));
        jPanel1.add(txt8, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 337, 260, -1));
        cmb9.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"MATERIA PRIMA", "PRODUCTO FINAL"}));
        lbl9.setText("TIPO:");
        jPanel1.add(lbl9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 372, -1, -1));
        jPanel1.add(cmb9, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 369, 260, -1));

        btnNuevo.setText("NUEVO");
        btnNuevo.addActionListener(evt -> iniciar());
        jPanel1.add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 411, 95, 30));
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 411, 95, 30));
        btnBorrar.setText("BORRAR");
        btnBorrar.addActionListener(evt -> borrar());
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 411, 95, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 411, 100, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(460, 501));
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
        cmb7.setSelectedIndex(0);
        txt8.setText("0");
        cmb9.setSelectedIndex(0);
        btnBorrar.setEnabled(false);
        txtCodigo.requestFocus();
    }

    /** Loads the product with barcode codigo; when there is none, the code stays for a new one. */
    public void buscarCodigo(String codigo) {
        cargar("select * from productos_pintura where trim(prp_codigo) = ? and coalesce(prp_borrado, 0) = 0", codigo == null ? "" : codigo.trim());
    }

    /** Loads the product with id codigo (prp_cod). */
    public void buscarId(int codigo) {
        cargar("select * from productos_pintura where prp_cod = ? and coalesce(prp_borrado, 0) = 0", codigo);
    }

    private void cargar(String sql, Object clave) {
        String texto = clave.toString();
        iniciar();
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setObject(1, clave);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    txtId.setText(rs.getInt("prp_cod") + "");
                    txtCodigo.setText(rs.getString("prp_codigo") == null ? "" : rs.getString("prp_codigo").trim());
                    txt0.setText(rs.getString("prp_descripcion") == null ? "" : rs.getString("prp_descripcion").trim());
                    txt1.setText(ut.cambDecimal(rs.getDouble("prp_stock")));
                    txt2.setText(ut.cambDecimal(rs.getDouble("prp_stockminimo")));
                    txt3.setText(ut.cambDecimal(rs.getDouble("prp_compra")));
                    txt4.setText(ut.cambDecimal(rs.getDouble("prp_venta1")));
                    txt5.setText(ut.cambDecimal(rs.getDouble("prp_venta2")));
                    txt6.setText(ut.cambDecimal(rs.getDouble("prp_venta3")));
                    cmb7.setSelectedIndex(Math.max(0, Math.min(cmb7.getItemCount() - 1, rs.getInt("prp_unidad"))));
                    txt8.setText(ut.cambDecimal(rs.getDouble("prp_cantunidad")));
                    cmb9.setSelectedIndex(Math.max(0, Math.min(cmb9.getItemCount() - 1, rs.getInt("prp_tipo"))));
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
            cmb7.getSelectedIndex(),
            ut.cambNumero(txt8.getText()),
            cmb9.getSelectedIndex()
        };
        try (Connection con = Conexion.conectar()) {
            if (operacion == 0) {
                try (PreparedStatement ex = con.prepareStatement("select 1 from productos_pintura where trim(prp_codigo) = ? and coalesce(prp_borrado, 0) = 0")) {
                    ex.setString(1, codigo);
                    if (ex.executeQuery().next()) {
                        JOptionPane.showMessageDialog(this, "EL CÓDIGO YA EXISTE");
                        return;
                    }
                }
                con.setAutoCommit(false);
                try (PreparedStatement ps = con.prepareStatement("insert into productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_stockminimo, prp_compra, prp_venta1, prp_venta2, prp_venta3, prp_unidad, prp_cantunidad, prp_tipo, prp_borrado) values ((select coalesce(max(prp_cod), 0) + 1 from productos_pintura), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)")) {
                    ps.setString(1, codigo);
                    for (int i = 0; i < valores.length; i++) {
                        ps.setObject(i + 2, valores[i]);
                    }
                    ps.executeUpdate();
                }
                try (PreparedStatement ms = con.prepareStatement("insert into movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion, ms_idpro, ms_unidad, ms_cantidad_unidad, ms_borrado) "
                        + "select ?, case when u = 1 then ? else 0 end, u, (select max(prp_cod) from productos_pintura where trim(prp_codigo) = ?), ?, 0, 0 from generate_series(1, 3) u")) {
                    ms.setString(1, codigo);
                    ms.setDouble(2, (Double) valores[1]);
                    ms.setString(3, codigo);
                    ms.setInt(4, (Integer) valores[7]);
                    ms.executeUpdate();
                }
                con.commit();
            } else {
                try (PreparedStatement ps = con.prepareStatement("update productos_pintura set prp_codigo = ?, prp_descripcion = ?, prp_stock = ?, prp_stockminimo = ?, prp_compra = ?, prp_venta1 = ?, prp_venta2 = ?, prp_venta3 = ?, prp_unidad = ?, prp_cantunidad = ?, prp_tipo = ? where prp_cod = ?")) {
                    ps.setString(1, codigo);
                    for (int i = 0; i < valores.length; i++) {
                        ps.setObject(i + 2, valores[i]);
                    }
                    ps.setInt(valores.length + 2, Integer.parseInt(txtId.getText().trim()));
                    ps.executeUpdate();
                }
            }
            JOptionPane.showMessageDialog(this, "Guardado correctamente!");
            if (cerrarPasar == 1) {
                dispose();
                return;
            }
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
                PreparedStatement ps = con.prepareStatement("update productos_pintura set prp_borrado = 1 where prp_cod = ?")) {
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
    private javax.swing.JComboBox<String> cmb7;
    private javax.swing.JLabel lbl8;
    private javax.swing.JTextField txt8;
    private javax.swing.JLabel lbl9;
    private javax.swing.JComboBox<String> cmb9;
    // End of variables declaration//GEN-END:variables
}
