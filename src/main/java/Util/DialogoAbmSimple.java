package Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Alta, modificación y baja de una tabla simple: un código y uno o más textos.
 * Lista los registros, carga en los campos el que se elige y graba o borra el de los campos.
 * De dónde salen los registros lo dice el {@link Origen}: los DAO de la pantalla, o una {@link Tabla} de la base.
 * Las pantallas (ABMMarca, AbmBanco, FormAdministrarCategoria, ...) son subclases que solo dan títulos y origen.
 */
public class DialogoAbmSimple extends javax.swing.JDialog {

    /** De dónde salen y adónde van los registros. */
    public interface Origen {

        /** El código que se muestra para un registro nuevo ("" cuando lo pone la base al grabar). */
        String codigoNuevo() throws Exception;

        /** Las filas: el código y los textos, en el orden de las columnas. */
        List<Object[]> listar() throws Exception;

        /** Graba los textos (ya sin blancos a los lados): alta de un registro nuevo o cambio del de ese código. */
        boolean grabar(boolean alta, String codigo, String[] textos) throws Exception;

        /**
         * This takes the code of the selected row. Returning true reloads the list; returning
         * false leaves the fields as they are.
         */
        boolean borrar(int codigo) throws Exception;
    }

    /**
     * Una tabla de la base con código entero y columnas de texto que se graban en mayúsculas.
     * Los nombres de tabla y columnas son fijos de cada pantalla; los valores van como parámetros.
     */
    public static class Tabla implements Origen {

        private final String tabla;
        private final String colCodigo;
        private final String colBorrado;
        private final boolean codigoSerial;
        private final String[] columnas;

        /**
         * @param colBorrado columna de baja lógica (se lista lo que tiene 0 y borrar la pone en 1); null borra la fila
         * @param codigoSerial true cuando la base da el código; si no, el alta usa el mayor más uno
         */
        public Tabla(String tabla, String colCodigo, String colBorrado, boolean codigoSerial, String... columnas) {
            this.tabla = tabla;
            this.colCodigo = colCodigo;
            this.colBorrado = colBorrado;
            this.codigoSerial = codigoSerial;
            this.columnas = columnas;
        }

        @Override
        public String codigoNuevo() {
            return "";
        }

        @Override
        public List<Object[]> listar() throws Exception {
            // The columns come back in constructor order, code first, so the headers must follow
            // the same order. A null in the soft-delete column counts as 0, so that row is listed.
            String sql = "select " + colCodigo + ", " + String.join(", ", columnas) + " from " + tabla
                    + (colBorrado == null ? "" : " where coalesce(" + colBorrado + ", 0) = 0") + " order by " + colCodigo;
            List<Object[]> filas = new ArrayList<>();
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(sql);
                    ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Object[] fila = new Object[columnas.length + 1];
                    for (int i = 0; i < fila.length; i++) {
                        fila[i] = rs.getObject(i + 1);
                    }
                    filas.add(fila);
                }
            }
            return filas;
        }

        @Override
        public boolean grabar(boolean alta, String codigo, String[] textos) throws Exception {
            // An update needs one more slot than there are columns, because the code is bound to
            // the last ?. With columns a and b, an update binds {A, B, code} and an insert binds
            // {A, B}.
            Object[] valores = new Object[columnas.length + (alta ? 0 : 1)];
            for (int i = 0; i < columnas.length; i++) {
                // Every text is stored in upper case. This needs as many texts as columns; extra
                // texts are ignored.
                valores[i] = textos[i].toUpperCase();
            }
            String marcas = String.join(", ", java.util.Collections.nCopies(columnas.length, "?"));
            String sql;
            if (!alta) {
                // The join puts " = ?" after each column. For columns a and b this gives "set a =
                // ? , b = ?" followed by "where code = ?".
                sql = "update " + tabla + " set " + String.join(" = ?, ", columnas) + " = ? where " + colCodigo + " = ?";
                // The code field must hold an integer here. A non-numeric value throws, and the
                // dialog shows it as "Error al grabar".
                valores[columnas.length] = Integer.parseInt(codigo.trim());
            } else if (codigoSerial) {
                sql = "insert into " + tabla + " (" + String.join(", ", columnas) + ") values (" + marcas + ")";
            } else {
                // The new code is the table's highest code plus one, taken inside the same insert.
                // An empty table gives 1, and a highest code of 7 gives 8. The code shown in the
                // field ("") is not used.
                sql = "insert into " + tabla + " (" + colCodigo + ", " + String.join(", ", columnas) + ") select coalesce(max("
                        + colCodigo + "), 0) + 1, " + marcas + " from " + tabla;
            }
            // This returns true whenever no exception is thrown. A failure reaches the dialog only
            // as an exception.
            return ejecutar(sql, valores);
        }

        @Override
        public boolean borrar(int codigo) throws Exception {
            return ejecutar(colBorrado == null ? "delete from " + tabla + " where " + colCodigo + " = ?"
                    : "update " + tabla + " set " + colBorrado + " = 1 where " + colCodigo + " = ?", codigo);
        }

        /** Ejecuta una sentencia cuyos ? toman los valores en orden. */
        private static boolean ejecutar(String sql, Object... valores) throws Exception {
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(sql)) {
                for (int i = 0; i < valores.length; i++) {
                    ps.setObject(i + 1, valores[i]);
                }
                ps.executeUpdate();
                return true;
            }
        }
    }

    /**
     * Los registros de un DAO de la pantalla: el último código, la lista, cómo se muestra un registro,
     * cómo se arma uno con el código y los textos, y el alta, el cambio y el borrado.
     */
    public static class Dao<T> implements Origen {

        private final java.util.function.IntSupplier ultimo;
        private final java.util.function.Supplier<List<T>> lista;
        private final java.util.function.Function<T, Object[]> fila;
        private final java.util.function.BiFunction<Integer, String[], T> armar;
        private final java.util.function.Predicate<T> alta;
        private final java.util.function.Predicate<T> modificar;
        private final java.util.function.IntPredicate borrar;

        public Dao(java.util.function.IntSupplier ultimo, java.util.function.Supplier<List<T>> lista,
                java.util.function.Function<T, Object[]> fila, java.util.function.BiFunction<Integer, String[], T> armar,
                java.util.function.Predicate<T> alta, java.util.function.Predicate<T> modificar, java.util.function.IntPredicate borrar) {
            this.ultimo = ultimo;
            this.lista = lista;
            this.fila = fila;
            this.armar = armar;
            this.alta = alta;
            this.modificar = modificar;
            this.borrar = borrar;
        }

        @Override
        public String codigoNuevo() {
            // The code offered for a new record is the last code plus one, so a last code of 12
            // shows "13". On an insert, grabar parses this same value.
            return String.valueOf(ultimo.getAsInt() + 1);
        }

        @Override
        public List<Object[]> listar() {
            List<Object[]> filas = new ArrayList<>();
            List<T> registros = lista.get();
            // A null list from the DAO is shown as an empty list.
            if (registros != null) {
                for (T r : registros) {
                    filas.add(fila.apply(r));
                }
            }
            return filas;
        }

        @Override
        public boolean grabar(boolean nuevo, String codigo, String[] textos) {
            // The code field is parsed on an insert too. It is not editable, so it holds either
            // codigoNuevo or the selected row's code.
            T r = armar.apply(Integer.parseInt(codigo.trim()), textos);
            return nuevo ? alta.test(r) : modificar.test(r);
        }

        @Override
        public boolean borrar(int codigo) {
            return borrar.test(codigo);
        }
    }

    private final Origen origen;
    private String avisoFaltaDato = "Complete los datos";
    private boolean modifica = false;

    /**
     * @param etiquetas las de los textos, la primera la del texto que no puede quedar vacío
     * @param cabeceras las de la lista: el código y un texto por etiqueta
     */
    public DialogoAbmSimple(java.awt.Window parent, boolean modal, String titulo, Origen origen, String[] etiquetas, String... cabeceras) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.origen = origen;
        // The headers go in before initComponents, which reads the column count to widen column 1.
        modelo.setColumnIdentifiers(cabeceras);
        initComponents(etiquetas);
        setTitle(titulo);
        // This runs after initComponents because it clears the text fields it creates. It fills
        // the code field and the list as soon as the dialog opens.
        nuevo();
    }

    /** El aviso cuando falta el primer texto. */
    protected void setAvisoFaltaDato(String aviso) {
        avisoFaltaDato = aviso;
    }

    /** Los rótulos: el del código, los de los textos y el del botón de grabar. */
    protected void setRotulos(String codigo, String grabar, String... textos) {
        lblCodigo.setText(codigo);
        // There must be no more texts than labels given to the constructor.
        for (int i = 0; i < textos.length; i++) {
            etiquetas[i].setText(textos[i]);
        }
        btnGuardar.setText(grabar);
    }

    private void initComponents(String[] rotulos) {
        jPanel1 = new javax.swing.JPanel();
        lblCodigo = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnNuevo = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblCodigo.setText("Código:");
        jPanel1.add(lblCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        txtCodigo.setEditable(false);
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 17, 80, -1));

        etiquetas = new javax.swing.JLabel[rotulos.length];
        textos = new javax.swing.JTextField[rotulos.length];
        for (int i = 0; i < rotulos.length; i++) {
            etiquetas[i] = new javax.swing.JLabel(rotulos[i]);
            textos[i] = new javax.swing.JTextField();
            jPanel1.add(etiquetas[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50 + 30 * i, -1, -1));
            jPanel1.add(textos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 47 + 30 * i, 280, -1));
        }
        // The first label's field is the one that must not be empty. At least one label is
        // required.
        txtDescripcion = textos[0];
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    btnGuardar.doClick();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    btnSalir.doClick();
                }
            }
        });
        // The layout grows 30 px for each label after the first: one label adds 0, three add 60.
        // The table, the buttons and the window all move down by this amount.
        int alto = 30 * (rotulos.length - 1);

        tabla.setModel(modelo);
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 85 + alto, 390, 220));
        if (modelo.getColumnCount() > 1) {
            tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        }

        btnNuevo.setText("Nuevo");
        btnNuevo.addActionListener(evt -> nuevo());
        jPanel1.add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 320 + alto, 90, -1));
        btnGuardar.setText("Guardar");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 320 + alto, 90, -1));
        btnBorrar.setText("Borrar");
        btnBorrar.addActionListener(evt -> borrar());
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 320 + alto, 90, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 320 + alto, 90, -1));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(450, 400 + alto));
        setLocationRelativeTo(null);
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        int fila = tabla.getSelectedRow();
        if (fila >= 0) {
            txtCodigo.setText(valor(fila, 0));
            for (int i = 0; i < textos.length; i++) {
                textos[i].setText(valor(fila, i + 1));
            }
            // From here Guardar updates this code instead of inserting, and Borrar becomes
            // available.
            modifica = true;
            btnBorrar.setEnabled(true);
            txtDescripcion.requestFocus();
        }
    }

    private String valor(int fila, int col) {
        Object v = modelo.getValueAt(fila, col);
        // A null cell fills its field with "".
        return v == null ? "" : v.toString().trim();
    }

    /** Vuelve a listar y deja los campos para un registro nuevo. */
    private void nuevo() {
        // Clearing this flag makes the next save an insert.
        modifica = false;
        for (javax.swing.JTextField t : textos) {
            t.setText("");
        }
        btnBorrar.setEnabled(false);
        // Rows are cleared first, so a failed listing leaves the table empty instead of stale.
        modelo.setRowCount(0);
        try {
            txtCodigo.setText(origen.codigoNuevo());
            List<Object[]> filas = origen.listar();
            if (filas != null) {
                for (Object[] fila : filas) {
                    modelo.addRow(fila);
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al listar: " + e.getMessage());
        }
        txtDescripcion.requestFocus();
    }

    private void guardar() {
        // Only the first text is required; the others may be saved empty.
        if (txtDescripcion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, avisoFaltaDato);
            txtDescripcion.requestFocus();
            return;
        }
        String[] valores = new String[textos.length];
        for (int i = 0; i < textos.length; i++) {
            valores[i] = textos[i].getText().trim();
        }
        try {
            // If grabar returns false, the fields are kept so the user can retry.
            if (origen.grabar(!modifica, txtCodigo.getText(), valores)) {
                nuevo();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al grabar: " + e.getMessage());
        }
    }

    private void borrar() {
        // Nothing is deleted until a row has been chosen from the list.
        if (!modifica) {
            return;
        }
        try {
            // Because of the short-circuit, origen.borrar runs only after the user answers YES.
            if (JOptionPane.showConfirmDialog(this, "¿Borrar " + txtDescripcion.getText().trim() + "?", "Borrar", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION
                    && origen.borrar(Integer.parseInt(txtCodigo.getText().trim()))) {
                nuevo();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al grabar: " + e.getMessage());
        }
    }

    /**
     * Cells cannot be edited, so rows change only when nuevo() reloads them.
     */
    private final DefaultTableModel modelo = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lblCodigo;
    private javax.swing.JLabel[] etiquetas;
    private javax.swing.JTextField[] textos;
    private javax.swing.JScrollPane jScrollPane1;
    protected javax.swing.JTable tabla;
    protected javax.swing.JTextField txtCodigo;
    /** El primer texto, el que no puede quedar vacío. */
    protected javax.swing.JTextField txtDescripcion;
    protected javax.swing.JButton btnNuevo;
    protected javax.swing.JButton btnGuardar;
    protected javax.swing.JButton btnBorrar;
    protected javax.swing.JButton btnSalir;
}
