/*
 * Keeps the working list of raw materials in a read-only table model. cargar fills it from the
 * recipe scaled to the production quantity, pasarIDProductoProduccion appends rows to the dialog
 * built last, quitar drops the selected row, and totalizar re-sums the line totals after each
 * change. Nothing is written to the database; aceptar hands the model over and closes the dialog.
 */
package formularios.Pinturas;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Adjusts, for one production, the raw materials of recipe id: the recipe lines are shown scaled
 * to the quantity produced; lines can be removed and others added (FormBuscadorPinturas, origin 2,
 * asks their quantity in FormCambioDeValor and hands them through pasarIDProductoProduccion).
 * ACEPTAR hands the lines to FormProduccionPintura.recibirDatos in its column order: recipe id,
 * product code, description, quantity, unit size, price, total.
 */
public class FormProduccionModiReceta extends javax.swing.JDialog {

    /**
     * The dialog built last; the static entry point writes into it, so building a second dialog
     * sends every later added material to the new one.
     */
    private static FormProduccionModiReceta actual;
    private final int idReceta;
    private final utGen ut = new utGen();

    public FormProduccionModiReceta(java.awt.Window parent, boolean modal, int id, double cantidad) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        // Set before cargar runs, so materials added while this dialog is open land in it.
        actual = this;
        idReceta = id;
        initComponents();
        setTitle("MODIFICAR RECETA Nº " + id);
        cargar(cantidad);
    }

    /**
     * Adds a raw material to the dialog built last: monto is the quantity used, costo the unit
     * cost as the search shows it. id (the product's id) is not stored: the line belongs to the recipe.
     */
    public static void pasarIDProductoProduccion(String id, String codigo, String descripcion, String costo, double cantunidad, double monto) {
        // Does nothing when no dialog has been built yet.
        if (actual != null) {
            double precio = actual.ut.cambNumero(costo);
            // The row layout matches cargar, so totalizar and the receiver read the same columns;
            // for example, a price of 2.5 and a quantity of 4 give a line total of 10.
            actual.modelo.addRow(new Object[]{String.valueOf(actual.idReceta), codigo, descripcion, actual.ut.cambDecimal(monto),
                actual.ut.cambDecimal(cantunidad), actual.ut.cambDecimal(precio), actual.ut.cambDecimal(precio * monto)});
            actual.totalizar();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAgregar = new javax.swing.JButton();
        btnQuitar = new javax.swing.JButton();
        btnAceptar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        lblTotal = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 640, 260));
        btnAgregar.setText("AGREGAR");
        // Opens the search modally with this dialog as its parent; with origin 2 the chosen
        // material arrives through pasarIDProductoProduccion.
        btnAgregar.addActionListener(evt -> new FormBuscadorPinturas(this, true, 2, 0).setVisible(true));
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 295, 110, 30));
        btnQuitar.setText("QUITAR");
        btnQuitar.addActionListener(evt -> quitar());
        jPanel1.add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 295, 110, 30));
        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 300, 150, -1));
        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(evt -> aceptar());
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 295, 110, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 295, 110, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(700, 380));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** The recipe lines times cantidad / the recipe's own quantity (1 when it has none). */
    private void cargar(double cantidad) {
        modelo.setRowCount(0);
        // The join carries the header's rcab_cantidad on every line, so each row has the recipe's
        // base quantity for scaling.
        String sql = "select d.rdet_idprod, d.rdet_detalle, d.rdet_cantidad, d.rdet_cantunidad, d.rdet_precio, c.rcab_cantidad "
                + "from receta_pinturadet d inner join receta_pinturacab c on c.rcab_id = d.rdet_idcab where d.rdet_idcab = ? order by d.rdet_id";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, idReceta);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // A recipe quantity of 0 or less is treated as 1, which avoids dividing by it.
                    double base = rs.getDouble("rcab_cantidad") > 0 ? rs.getDouble("rcab_cantidad") : 1;
                    // Example: a recipe that yields 10 and uses 2 units of a material, produced at
                    // 25, needs 2 * 25 / 10 = 5 units.
                    double usada = rs.getDouble("rdet_cantidad") * cantidad / base;
                    // Column 0 repeats the recipe id on every row; the line total is the scaled
                    // quantity times the stored unit price.
                    modelo.addRow(new Object[]{String.valueOf(idReceta), rs.getString("rdet_idprod").trim(), rs.getString("rdet_detalle"), ut.cambDecimal(usada),
                        ut.cambDecimal(rs.getDouble("rdet_cantunidad")), ut.cambDecimal(rs.getDouble("rdet_precio")), ut.cambDecimal(usada * rs.getDouble("rdet_precio"))});
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cargar la receta: " + e.getMessage());
        }
        // Runs even after an error, so the label shows the total of whatever loaded.
        totalizar();
    }

    private void totalizar() {
        double total = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // Line totals are held as formatted text, so each one is parsed back before summing.
            total += ut.cambNumero(modelo.getValueAt(i, 6).toString());
        }
        lblTotal.setText("TOTAL: " + ut.cambDecimal(total));
    }

    private void quitar() {
        // Nothing happens when no row is selected.
        if (tabla.getSelectedRow() >= 0) {
            modelo.removeRow(tabla.getSelectedRow());
            totalizar();
        }
    }

    private void aceptar() {
        // An empty list is refused, so production does not receive a recipe with no materials from
        // this dialog.
        if (modelo.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "LA RECETA NO TIENE MATERIA PRIMA");
            return;
        }
        // Passes this dialog's table model object itself, with its columns in the order the
        // receiver reads.
        FormProduccionPintura.recibirDatos(modelo);
        dispose();
    }

    private final DefaultTableModel modelo = new DefaultTableModel(
            new Object[]{"CÓDIGO", "CÓDIGO PRODUCTO", "DESCRIPCIÓN", "CANTIDAD", "CANTIDAD UNIDAD", "PRECIO", "PRECIO TOTAL"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnQuitar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
