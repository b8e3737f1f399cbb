/*
 * Generic Swing dialog that adds, edits and soft-deletes rows of one product table whose name and
 * columns a subclass supplies. The constructor lists six common fields plus the subclass's extras,
 * and initComponents builds one editor per field in that order, so the campos and editores lists
 * line up by index. A barcode entered with Enter, or a call to buscarCodigo or buscarId, goes
 * through cargar, which fills the editors and sets operacion to 1 when a row is found. guardar
 * checks that no other live row has the barcode, then either inserts inside a transaction that
 * also runs despuesDeAlta or updates by id; borrar sets the deleted column to 1.
 */
package Util;

import Model.UsuarioVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Alta, modificación y baja de los productos de una línea (una tabla productos_... con id, código de barra,
 * descripción, stock, stock mínimo, costo y dos precios, más los campos propios de cada línea). Un código de
 * barra tecleado (Enter) o dado por buscarCodigo/buscarId carga el producto; grabar lo agrega o lo cambia, borrar
 * lo marca borrado. Cada pantalla es una subclase que da la tabla, el prefijo de sus columnas y sus campos extra.
 */
public class DialogoAbmProducto extends javax.swing.JDialog implements InterfaceSeguridad {

    /** Un campo extra: su rótulo, su columna y cómo se escribe (texto en mayúsculas, decimal u opción de una lista). */
    public static class Campo {

        private final String rotulo;
        /**
         * Column that is written and read for this field; it goes straight into the SQL text.
         */
        private final String columna;
        /**
         * A field is a combo when opciones is non-null and a text box otherwise; decimal changes
         * only the alignment, the formatting through utGen and the parsing on save.
         */
        private final boolean decimal;
        private final String[] opciones;

        /**
         * Reachable only through the three factories, so decimal and opciones are never set
         * together.
         */
        private Campo(String rotulo, String columna, boolean decimal, String[] opciones) {
            this.rotulo = rotulo;
            this.columna = columna;
            this.decimal = decimal;
            this.opciones = opciones;
        }

        public static Campo texto(String rotulo, String columna) {
            return new Campo(rotulo, columna, false, null);
        }

        public static Campo decimal(String rotulo, String columna) {
            return new Campo(rotulo, columna, true, null);
        }

        /** Se guarda el índice de la opción elegida. */
        public static Campo opciones(String rotulo, String columna, String... opciones) {
            // At least one option is needed, since iniciar selects index 0 of the combo.
            return new Campo(rotulo, columna, false, opciones);
        }
    }

    /**
     * Set by Login; protected so that subclasses can use it.
     */
    protected int usuario = 0;
    /** 0 while the code typed is new (alta); 1 once an existing product is loaded (modificar). */
    private int operacion = 0;
    /**
     * Formats decimals for display in cargar (cambDecimal) and parses them in guardar
     * (cambNumero).
     */
    private final utGen ut = new utGen();
    /**
     * tabla, colId, colCodigo and colBorrado are concatenated into every SQL statement rather than
     * bound as parameters.
     */
    private final String tabla;
    private final String colId;
    private final String colCodigo;
    /**
     * When false, an insert computes the id as the table's maximum id plus one inside the insert
     * statement itself.
     */
    private final boolean idSerial;
    /**
     * campos and editores share indexes: editores.get(i) edits campos.get(i).
     */
    private final List<Campo> campos = new ArrayList<>();
    private final List<javax.swing.JComponent> editores = new ArrayList<>();

    /**
     * @param prefijo el de las columnas comunes (descripcion, stock, stockminimo, compra, venta1, venta2, borrado)
     * @param idSerial true cuando la base da el id; si no, el alta usa el mayor más uno
     */
    protected DialogoAbmProducto(java.awt.Window parent, boolean modal, String titulo, String tabla, String prefijo, String colId,
            String colCodigo, boolean idSerial, Campo... extras) {
        // true maps to APPLICATION_MODAL, which blocks the application's other windows, and false
        // to MODELESS.
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.tabla = tabla;
        this.colId = colId;
        this.colCodigo = colCodigo;
        this.idSerial = idSerial;
        // The six common fields come first in this fixed order; txt0 to txt5 and the description
        // check in guardar depend on it.
        campos.add(Campo.texto("DESCRIPCIÓN:", prefijo + "descripcion"));
        campos.add(Campo.decimal("STOCK:", prefijo + "stock"));
        campos.add(Campo.decimal("STOCK MÍNIMO:", prefijo + "stockminimo"));
        campos.add(Campo.decimal("COSTO:", prefijo + "compra"));
        campos.add(Campo.decimal("PRECIO 1:", prefijo + "venta1"));
        campos.add(Campo.decimal("PRECIO 2:", prefijo + "venta2"));
        campos.addAll(java.util.Arrays.asList(extras));
        colBorrado = prefijo + "borrado";
        initComponents();
        setTitle(titulo);
        iniciar();
    }

    private final String colBorrado;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user number is kept; the login flag and the UsuarioVO are ignored here.
        this.usuario = usuario;
    }

    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        lblId = new javax.swing.JLabel();
        txtId = new javax.swing.JTextField();
        lblCodigo = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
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
                // Enter on the barcode field searches by the typed code; any other key just types.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    buscarCodigo(txtCodigo.getText());
                }
            }
        });
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 49, 260, -1));

        for (int i = 0; i < campos.size(); i++) {
            Campo c = campos.get(i);
            javax.swing.JComponent editor;
            // A non-null opciones makes a combo over those labels; otherwise a text field,
            // right-aligned for decimals.
            if (c.opciones != null) {
                editor = new javax.swing.JComboBox<>(new javax.swing.DefaultComboBoxModel<>(c.opciones));
            } else {
                javax.swing.JTextField t = new javax.swing.JTextField();
                if (c.decimal) {
                    t.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
                }
                editor = t;
            }
            editores.add(editor);
            // Each row sits 32 pixels below the previous one, starting at 84 for the label and 81
            // for the editor.
            jPanel1.add(new javax.swing.JLabel(c.rotulo), new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 84 + 32 * i, -1, -1));
            jPanel1.add(editor, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 81 + 32 * i, 260, -1));
        }
        // The first six editors are text fields, because the constructor adds the common fields
        // before any extra, so these casts hold.
        txt0 = (javax.swing.JTextField) editores.get(0);
        txt1 = (javax.swing.JTextField) editores.get(1);
        txt2 = (javax.swing.JTextField) editores.get(2);
        txt3 = (javax.swing.JTextField) editores.get(3);
        txt4 = (javax.swing.JTextField) editores.get(4);
        txt5 = (javax.swing.JTextField) editores.get(5);
        // The buttons go below the last row: at 283 with only the six common fields, plus 32 per
        // extra. Example: two extras give y = 283 + 64 = 347 and a dialog height of 437.
        int y = 283 + 32 * (campos.size() - 6);

        btnNuevo.setText("NUEVO");
        btnNuevo.addActionListener(evt -> iniciar());
        jPanel1.add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, y, 95, 30));
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, y, 95, 30));
        btnBorrar.setText("BORRAR");
        btnBorrar.addActionListener(evt -> borrar());
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, y, 95, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, y, 100, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(460, y + 90));
        setLocationRelativeTo(null);
    }

    /** Empties the fields for a new product. */
    private void iniciar() {
        // Back to insert mode: combos go to their first option, decimals to "0" and text to empty.
        operacion = 0;
        txtId.setText("");
        txtCodigo.setText("");
        for (int i = 0; i < campos.size(); i++) {
            Campo c = campos.get(i);
            if (c.opciones != null) {
                ((javax.swing.JComboBox<?>) editores.get(i)).setSelectedIndex(0);
            } else {
                ((javax.swing.JTextField) editores.get(i)).setText(c.decimal ? "0" : "");
            }
        }
        // BORRAR waits until cargar loads an existing product.
        btnBorrar.setEnabled(false);
        txtCodigo.requestFocus();
    }

    /** Loads the product with barcode codigo; when there is none, the code stays for a new one. */
    public void buscarCodigo(String codigo) {
        // Both sides are trimmed, and coalesce makes a null deleted flag count as a live row.
        cargar("select * from " + tabla + " where trim(" + colCodigo + ") = ? and coalesce(" + colBorrado + ", 0) = 0",
                codigo == null ? "" : codigo.trim());
    }

    /** Loads the product with id codigo. */
    public void buscarId(int codigo) {
        cargar("select * from " + tabla + " where " + colId + " = ? and coalesce(" + colBorrado + ", 0) = 0", codigo);
    }

    private void cargar(String sql, Object clave) {
        // The key is kept as text because iniciar, called next, clears txtCodigo; a failed barcode
        // search puts it back.
        String texto = clave.toString();
        iniciar();
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // setObject binds the String or Integer as passed, matching the text or integer
            // comparison in the query.
            ps.setObject(1, clave);
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first matching row is used.
                if (rs.next()) {
                    txtId.setText(rs.getInt(colId) + "");
                    txtCodigo.setText(rs.getString(colCodigo) == null ? "" : rs.getString(colCodigo).trim());
                    for (int i = 0; i < campos.size(); i++) {
                        Campo c = campos.get(i);
                        if (c.opciones != null) {
                            javax.swing.JComboBox<?> cmb = (javax.swing.JComboBox<?>) editores.get(i);
                            // The stored index is clamped into the combo's range. Example: with
                            // three options, 5 selects index 2 and -1 selects 0.
                            cmb.setSelectedIndex(Math.max(0, Math.min(cmb.getItemCount() - 1, rs.getInt(c.columna))));
                        } else if (c.decimal) {
                            ((javax.swing.JTextField) editores.get(i)).setText(ut.cambDecimal(rs.getDouble(c.columna)));
                        } else {
                            String v = rs.getString(c.columna);
                            ((javax.swing.JTextField) editores.get(i)).setText(v == null ? "" : v.trim());
                        }
                    }
                    operacion = 1;
                    btnBorrar.setEnabled(true);
                } else if (clave instanceof String) {
                    txtCodigo.setText(texto);
                }
            }
        } catch (Exception e) {
            // Any error is only shown; the form stays as iniciar cleared it.
            JOptionPane.showMessageDialog(this, "Error al buscar: " + e.getMessage());
        }
    }

    /**
     * Lo que la línea agrega al alta de un producto, en la misma transacción (p. ej. sus filas de stock);
     * valores son los de los campos, en su orden.
     */
    protected void despuesDeAlta(Connection con, String codigo, Object[] valores) throws SQLException {
    }

    /** true cuando el diálogo se cierra después de grabar. */
    protected boolean cerrarAlGuardar() {
        // By default the dialog stays open and is cleared for the next product.
        return false;
    }

    private void guardar() {
        // The code is trimmed and uppercased before both the check and the save.
        String codigo = txtCodigo.getText().trim().toUpperCase();
        if (codigo.isEmpty()) {
            JOptionPane.showMessageDialog(this, "INGRESE EL CÓDIGO DE BARRA");
            txtCodigo.requestFocus();
            return;
        }
        // The description is the only field required besides the barcode.
        if (txt0.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "INGRESE LA DESCRIPCIÓN");
            txt0.requestFocus();
            return;
        }
        Object[] valores = new Object[campos.size()];
        List<String> columnas = new ArrayList<>();
        for (int i = 0; i < campos.size(); i++) {
            Campo c = campos.get(i);
            columnas.add(c.columna);
            if (c.opciones != null) {
                // Combos save the selected index, not its label.
                valores[i] = ((javax.swing.JComboBox<?>) editores.get(i)).getSelectedIndex();
            } else {
                String t = ((javax.swing.JTextField) editores.get(i)).getText();
                valores[i] = c.decimal ? (Object) ut.cambNumero(t) : t.trim().toUpperCase();
            }
        }
        // One placeholder for the barcode plus one per field. Example: eight fields give nine
        // question marks.
        String marcas = String.join(", ", java.util.Collections.nCopies(campos.size() + 1, "?"));
        try (Connection con = Conexion.conectar()) {
            // Another live row with this code blocks the save; on update the row's own id is
            // excluded, so saving with an unchanged code is allowed.
            try (PreparedStatement ex = con.prepareStatement("select 1 from " + tabla + " where trim(" + colCodigo + ") = ? and coalesce("
                    + colBorrado + ", 0) = 0" + (operacion == 0 ? "" : " and " + colId + " <> ?"))) {
                ex.setString(1, codigo);
                if (operacion != 0) {
                    ex.setInt(2, Integer.parseInt(txtId.getText().trim()));
                }
                if (ex.executeQuery().next()) {
                    JOptionPane.showMessageDialog(this, "EL CÓDIGO YA EXISTE");
                    return;
                }
            }
            if (operacion == 0) {
                // The insert and despuesDeAlta share this transaction, so the extra rows are
                // committed only together with the product; an exception skips the commit.
                con.setAutoCommit(false);
                // Without idSerial the id comes from a subquery that takes the current maximum
                // plus one; the deleted flag is written as 0 in both forms.
                String sql = idSerial
                        ? "insert into " + tabla + " (" + colCodigo + ", " + String.join(", ", columnas) + ", " + colBorrado + ") values (" + marcas + ", 0)"
                        : "insert into " + tabla + " (" + colId + ", " + colCodigo + ", " + String.join(", ", columnas) + ", " + colBorrado
                        + ") values ((select coalesce(max(" + colId + "), 0) + 1 from " + tabla + "), " + marcas + ", 0)";
                try (PreparedStatement ps = con.prepareStatement(sql)) {
                    // Parameter 1 is the barcode, and field i goes to i + 2, matching the column
                    // order built above.
                    ps.setString(1, codigo);
                    for (int i = 0; i < valores.length; i++) {
                        ps.setObject(i + 2, valores[i]);
                    }
                    ps.executeUpdate();
                }
                despuesDeAlta(con, codigo, valores);
                con.commit();
            } else {
                // The set list is built by joining the columns with " = ?, ". Example: columns a
                // and b give "set code = ?, a = ?, b = ? where id = ?"; the deleted column is not
                // touched.
                try (PreparedStatement ps = con.prepareStatement("update " + tabla + " set " + colCodigo + " = ?, "
                        + String.join(" = ?, ", columnas) + " = ? where " + colId + " = ?")) {
                    ps.setString(1, codigo);
                    for (int i = 0; i < valores.length; i++) {
                        ps.setObject(i + 2, valores[i]);
                    }
                    // The id is the last parameter, one past the fields.
                    ps.setInt(valores.length + 2, Integer.parseInt(txtId.getText().trim()));
                    ps.executeUpdate();
                }
            }
            JOptionPane.showMessageDialog(this, "Guardado correctamente!");
            // Reached only after a successful save; a subclass that returns true closes the dialog
            // instead of clearing it.
            if (cerrarAlGuardar()) {
                dispose();
                return;
            }
            iniciar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "NO SE PUDO GUARDAR: " + e.getMessage());
        }
    }

    private void borrar() {
        // Does nothing without a loaded product, and nothing unless the user answers yes.
        if (operacion == 0 || JOptionPane.showConfirmDialog(this, "¿BORRAR EL PRODUCTO?", "Borrar", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("update " + tabla + " set " + colBorrado + " = 1 where " + colId + " = ?")) {
            ps.setInt(1, Integer.parseInt(txtId.getText().trim()));
            ps.executeUpdate();
            // Success shows no message; the form just returns to insert mode.
            iniciar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "NO SE PUDO BORRAR: " + e.getMessage());
        }
    }

    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lblCodigo;
    private javax.swing.JLabel lblId;
    protected javax.swing.JButton btnBorrar;
    protected javax.swing.JButton btnGuardar;
    protected javax.swing.JButton btnNuevo;
    protected javax.swing.JButton btnSalir;
    protected javax.swing.JTextField txtCodigo;
    protected javax.swing.JTextField txtId;
    /** Descripción, stock, stock mínimo, costo, precio 1 y precio 2. */
    protected javax.swing.JTextField txt0;
    protected javax.swing.JTextField txt1;
    protected javax.swing.JTextField txt2;
    protected javax.swing.JTextField txt3;
    protected javax.swing.JTextField txt4;
    protected javax.swing.JTextField txt5;
}
