/*
 * Edits a recipe in two parts: header fields at the top and a read-only table of raw-material
 * lines below. totalizar keeps the total field in step after every add, remove or load. Search
 * dialogs feed the static methods, which write into the dialog built last, and agregar turns the
 * entry row into a table row and then clears the entry. guardar validates the input, inserts a new
 * header or updates the loaded one, replaces all its lines and commits, leaving the dialog open if
 * anything fails.
 */
package formularios.Pinturas;

import Controler.DAOReceta_pinturacab;
import Controler.DAOReceta_pinturadet;
import Model.Receta_pinturacabVO;
import Model.Receta_pinturadetVO;
import Model.UsuarioVO;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Recipe of a paint product (receta_pinturacab with its lines in receta_pinturadet): the final
 * product (chosen in FormBuscadorPinturas, origin 3, through pasarIDProductoFinal), the quantity
 * the recipe yields, and the raw materials (origin 1, through pasarReceta) with quantity, cost and
 * line total. pasarID loads an existing recipe for editing. Saving writes header and lines in one
 * transaction; the recipe total is the sum of the line totals.
 */
public class FormRecetaPintura extends javax.swing.JDialog {

    /**
     * The dialog built last, set in the constructor; every static entry point writes into it.
     */
    private static FormRecetaPintura actual;
    /**
     * Written to rcab_usuario when saving; stays 0 unless Login is called first.
     */
    private int usuario = 0;
    private final utGen ut = new utGen();

    public FormRecetaPintura(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        actual = this;
        initComponents();
        setTitle("RECETA");
    }

    /**
     * Keeps only the user id, which guardar stores in the header.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /** Loads recipe id (header and lines) into the dialog built last, for editing. */
    public static void pasarID(int id) {
        // The call is ignored when no dialog has been built.
        if (actual != null) {
            // The loaded id fills txtId, which later makes guardar update the recipe instead of
            // inserting a new one.
            actual.cargar(id);
        }
    }

    /** Puts a raw material (code, description, unit cost, unit size) in the line entry of the dialog built last. */
    public static void pasarReceta(String codigo, String descripcion, String costo, String cantunidad) {
        if (actual != null) {
            actual.txtCodigoIng.setText(codigo);
            actual.txtDetalleIng.setText(descripcion);
            actual.txtCosto.setText(costo);
            actual.txtCantUnidad.setText(cantunidad);
            // Focus moves to the quantity box, where pressing Enter adds the line through
            // btnAgregar.
            actual.txtCantidadIng.requestFocus();
        }
    }

    /** Sets the final product of the dialog built last. */
    public static void pasarIDProductoFinal(String codigo, String descripcion) {
        if (actual != null) {
            actual.txtCodigoFinal.setText(codigo);
            actual.txtDetalleFinal.setText(descripcion);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtId = new javax.swing.JTextField();
        txtCodigoFinal = new javax.swing.JTextField();
        txtDetalleFinal = new javax.swing.JTextField();
        btnBuscarFinal = new javax.swing.JButton();
        txtCantidad = new javax.swing.JTextField();
        txtObs = new javax.swing.JTextField();
        txtCodigoIng = new javax.swing.JTextField();
        txtDetalleIng = new javax.swing.JTextField();
        txtCosto = new javax.swing.JTextField();
        txtCantUnidad = new javax.swing.JTextField();
        txtCantidadIng = new javax.swing.JTextField();
        btnBuscarIng = new javax.swing.JButton();
        btnAgregar = new javax.swing.JButton();
        btnQuitar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtTotal = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("RECETA Nº:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        txtId.setEditable(false);
        jPanel1.add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 15, 80, -1));
        jLabel2.setText("PRODUCTO FINAL:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));
        txtCodigoFinal.setEditable(false);
        jPanel1.add(txtCodigoFinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 45, 120, -1));
        txtDetalleFinal.setEditable(false);
        jPanel1.add(txtDetalleFinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 45, 300, -1));
        btnBuscarFinal.setText("...");
        // The final product search returns its choice through pasarIDProductoFinal, which fills
        // the two read-only final product fields.
        btnBuscarFinal.addActionListener(evt -> new FormBuscadorPinturas(this, true, 3, 1).setVisible(true));
        jPanel1.add(btnBuscarFinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 45, 50, -1));
        jLabel3.setText("CANTIDAD:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));
        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Starts at 1, so a new recipe yields one unit unless changed; guardar refuses a quantity
        // of 0 or less.
        txtCantidad.setText("1");
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 75, 120, -1));
        jLabel4.setText("OBSERVACIÓN:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 80, -1, -1));
        jPanel1.add(txtObs, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 75, 260, -1));

        jLabel5.setText("MATERIA PRIMA / CANTIDAD:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 115, -1, -1));
        txtCodigoIng.setEditable(false);
        jPanel1.add(txtCodigoIng, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 135, 100, -1));
        txtDetalleIng.setEditable(false);
        jPanel1.add(txtDetalleIng, new org.netbeans.lib.awtextra.AbsoluteConstraints(125, 135, 220, -1));
        txtCosto.setEditable(false);
        jPanel1.add(txtCosto, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 135, 80, -1));
        txtCantUnidad.setEditable(false);
        jPanel1.add(txtCantUnidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(435, 135, 60, -1));
        txtCantidadIng.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Pressing Enter in the quantity box acts like pressing AGREGAR.
        txtCantidadIng.addActionListener(evt -> btnAgregar.doClick());
        jPanel1.add(txtCantidadIng, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 135, 70, -1));
        btnBuscarIng.setText("...");
        // Raw materials come back through pasarReceta into the entry fields, not straight into the
        // table.
        btnBuscarIng.addActionListener(evt -> new FormBuscadorPinturas(this, true, 1, 0).setVisible(true));
        jPanel1.add(btnBuscarIng, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 135, 50, -1));
        btnAgregar.setText("AGREGAR");
        btnAgregar.addActionListener(evt -> agregar());
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 165, 110, -1));
        btnQuitar.setText("QUITAR");
        btnQuitar.addActionListener(evt -> quitar());
        jPanel1.add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 165, 110, -1));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, 610, 220));
        jLabel6.setText("TOTAL:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 435, -1, -1));
        txtTotal.setEditable(false);
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 430, 170, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 430, 120, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 430, 120, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(660, 510));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Adds the raw material in the entry as a line: quantity times unit cost. */
    private void agregar() {
        // The quantity is parsed up front, but the material check runs first, so a missing
        // material is reported even when the quantity is also empty.
        double cantidad = ut.cambNumero(txtCantidadIng.getText());
        if (txtCodigoIng.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "SELECCIONE LA MATERIA PRIMA");
            return;
        }
        if (cantidad <= 0) {
            JOptionPane.showMessageDialog(this, "INGRESE LA CANTIDAD");
            txtCantidadIng.requestFocus();
            return;
        }
        double costo = ut.cambNumero(txtCosto.getText());
        // Column order is code, description, quantity, cost, total and unit size, and guardar and
        // cargar rely on it. Example: a quantity of 3 at a cost of 1.5 gives a line total of 4.5.
        // The unit size stays as the text the search handed over.
        modelo.addRow(new Object[]{txtCodigoIng.getText().trim(), txtDetalleIng.getText().trim(), ut.cambDecimal(cantidad),
            ut.cambDecimal(costo), ut.cambDecimal(cantidad * costo), txtCantUnidad.getText().trim()});
        // Clearing the entry makes a second Enter hit the empty-code check instead of adding the
        // same material twice.
        txtCodigoIng.setText("");
        txtDetalleIng.setText("");
        txtCosto.setText("");
        txtCantUnidad.setText("");
        txtCantidadIng.setText("");
        totalizar();
    }

    private void quitar() {
        // Ignored when no row is selected.
        if (tabla.getSelectedRow() >= 0) {
            modelo.removeRow(tabla.getSelectedRow());
            totalizar();
        }
    }

    /**
     * Parses the formatted line totals back into a number, shows the sum and returns it, so
     * guardar saves the same figure as the header total.
     */
    private double totalizar() {
        double total = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            total += ut.cambNumero(modelo.getValueAt(i, 4).toString());
        }
        txtTotal.setText(ut.cambDecimal(total));
        return total;
    }

    private void cargar(int id) {
        // Clearing first keeps the lines of a recipe loaded earlier from mixing in.
        modelo.setRowCount(0);
        try (Connection con = Conexion.conectar()) {
            // The left join keeps the header even when no product matches its code; the codes are
            // compared trimmed on both sides.
            try (PreparedStatement ps = con.prepareStatement("select c.*, p.prp_descripcion from receta_pinturacab c "
                    + "left join productos_pintura p on trim(p.prp_codigo) = trim(c.rcab_idproducto) where c.rcab_id = ?")) {
                ps.setInt(1, id);
                try (ResultSet rs = ps.executeQuery()) {
                    // When the id does not exist, the header fields and txtId are left unchanged.
                    if (rs.next()) {
                        txtId.setText(id + "");
                        txtCodigoFinal.setText(rs.getString("rcab_idproducto") == null ? "" : rs.getString("rcab_idproducto").trim());
                        // Prefers the product's current description and falls back to the one
                        // saved in the header.
                        txtDetalleFinal.setText(rs.getString("prp_descripcion") == null ? rs.getString("rcab_descripcion") : rs.getString("prp_descripcion").trim());
                        txtCantidad.setText(ut.cambDecimal(rs.getDouble("rcab_cantidad")));
                        txtObs.setText(rs.getString("rcab_obs") == null ? "" : rs.getString("rcab_obs"));
                    }
                }
            }
            // Lines are read in rdet_id order on the same connection.
            try (PreparedStatement ps = con.prepareStatement("select * from receta_pinturadet where rdet_idcab = ? order by rdet_id")) {
                ps.setInt(1, id);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        // Rows use the same column order as agregar, so guardar reads loaded lines
                        // and new lines the same way.
                        modelo.addRow(new Object[]{rs.getString("rdet_idprod").trim(), rs.getString("rdet_detalle"), ut.cambDecimal(rs.getDouble("rdet_cantidad")),
                            ut.cambDecimal(rs.getDouble("rdet_precio")), ut.cambDecimal(rs.getDouble("rdet_total")), ut.cambDecimal(rs.getDouble("rdet_cantunidad"))});
                    }
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cargar la receta: " + e.getMessage());
        }
        // Recomputes the total from the loaded line totals rather than reading rcab_total.
        totalizar();
    }

    private void guardar() {
        // Checks run in order (final product, then positive quantity, then at least one line), and
        // the first failure stops the save.
        if (txtCodigoFinal.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "SELECCIONE EL PRODUCTO FINAL");
            return;
        }
        if (ut.cambNumero(txtCantidad.getText()) <= 0) {
            JOptionPane.showMessageDialog(this, "INGRESE LA CANTIDAD");
            txtCantidad.requestFocus();
            return;
        }
        if (modelo.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "AGREGUE LA MATERIA PRIMA");
            return;
        }
        Receta_pinturacabVO cab = new Receta_pinturacabVO();
        // The header description is taken from the final product's description field.
        cab.setRcab_descripcion(txtDetalleFinal.getText().trim());
        cab.setRcab_borrado(0);
        cab.setRcab_maquina(ut.nombrePC());
        cab.setRcab_usuario(usuario);
        cab.setRcab_cantidad(ut.cambNumero(txtCantidad.getText()));
        cab.setRcab_idproducto(txtCodigoFinal.getText().trim());
        // The header total is recomputed from the lines at save time, so it matches the lines
        // inserted below.
        cab.setRcab_total(totalizar());
        cab.setRcab_fecha(ut.fechaActual());
        cab.setRcab_obs(txtObs.getText().trim());
        // Recipient and recipient cost are always saved as 0 from this dialog.
        cab.setRcab_recipiente(0);
        cab.setRcab_recipientecosto(0);
        try (Connection con = Conexion.conectar()) {
            // One transaction covers the header and all of its lines.
            con.setAutoCommit(false);
            try {
                int id;
                if (txtId.getText().trim().isEmpty()) {
                    // An empty txtId means a new recipe; the id returned by insert links the lines
                    // to it.
                    id = DAOReceta_pinturacab.insert(con, cab);
                } else {
                    id = Integer.parseInt(txtId.getText().trim());
                    // For an existing recipe the header is updated and all its old lines are
                    // deleted, so the table's rows become the complete new set and rows removed
                    // with QUITAR disappear from the database.
                    DAOReceta_pinturacab.modify(con, cab, id);
                    try (PreparedStatement ps = con.prepareStatement("delete from receta_pinturadet where rdet_idcab = ?")) {
                        ps.setInt(1, id);
                        ps.executeUpdate();
                    }
                }
                // Each displayed value is parsed back from its formatted text before it is
                // inserted.
                for (int i = 0; i < modelo.getRowCount(); i++) {
                    Receta_pinturadetVO det = new Receta_pinturadetVO();
                    det.setRdet_idcab(id);
                    det.setRdet_idprod(modelo.getValueAt(i, 0).toString());
                    det.setRdet_detalle(modelo.getValueAt(i, 1).toString());
                    det.setRdet_cantidad(ut.cambNumero(modelo.getValueAt(i, 2).toString()));
                    det.setRdet_precio(ut.cambNumero(modelo.getValueAt(i, 3).toString()));
                    det.setRdet_total(ut.cambNumero(modelo.getValueAt(i, 4).toString()));
                    det.setRdet_cantunidad(ut.cambNumero(String.valueOf(modelo.getValueAt(i, 5))));
                    DAOReceta_pinturadet.insert(con, det);
                }
                con.commit();
            } catch (Exception e) {
                // Rollback undoes the header change and any lines already written; rethrowing lets
                // the outer catch report the error while the dialog stays open.
                con.rollback();
                throw e;
            }
            JOptionPane.showMessageDialog(this, "RECETA GUARDADA");
            // The dialog closes only after a successful commit.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "NO SE PUDO GUARDAR: " + e.getMessage());
        }
    }

    /**
     * Cells are not editable, so rows change only through agregar, quitar and cargar.
     */
    private final DefaultTableModel modelo = new DefaultTableModel(
            new Object[]{"CÓDIGO", "DESCRIPCIÓN", "CANTIDAD", "COSTO", "TOTAL", "CANT. UNIDAD"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBuscarFinal;
    private javax.swing.JButton btnBuscarIng;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnQuitar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCantUnidad;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCantidadIng;
    private javax.swing.JTextField txtCodigoFinal;
    private javax.swing.JTextField txtCodigoIng;
    private javax.swing.JTextField txtCosto;
    private javax.swing.JTextField txtDetalleFinal;
    private javax.swing.JTextField txtDetalleIng;
    private javax.swing.JTextField txtId;
    private javax.swing.JTextField txtObs;
    private javax.swing.JTextField txtTotal;
    // End of variables declaration//GEN-END:variables
}
