/*
 * Moves a quantity of one paint product from one stock location to another. A caller builds the
 * dialog and then calls pasarID, which fills the product code, selects the origin location by name
 * and shows that location's current stock. GUARDAR validates the product, distinct locations, a
 * positive quantity and enough stock at the origin, then decreases the origin and increases the
 * destination on one connection with a single commit, rolling both back if either step fails.
 * Location numbers in movimiento_stock are the combo index plus one.
 */
package formularios.Pinturas;

import Controler.DAOMovimiento_stock;
import Util.utGen;
import java.sql.Connection;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Stock transfer of one paint product between its locations (movimiento_stock: 1 DEPOSITO,
 * 2 LABORATORIO, 3 SHOW ROOM). pasarID names the product and the origin of the dialog built last;
 * the quantity moved is taken from the origin and added to the destination in one transaction.
 */
public class FormAdministrarMovimientoStock extends javax.swing.JDialog {

    /**
     * Position i is location number i+1; the same array feeds both combos, the name matching in
     * pasarID and the shortage message.
     */
    static final String[] UBICACIONES = {"DEPOSITO", "LABORATORIO", "SHOW ROOM"};
    /**
     * The dialog built last; pasarID writes into it, so a second dialog built before pasarID runs
     * receives the data instead of the first.
     */
    private static FormAdministrarMovimientoStock actual;
    private final utGen ut = new utGen();

    public FormAdministrarMovimientoStock(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        actual = this;
        initComponents();
        setTitle("MOVIMIENTO DE STOCK");
    }

    /** Sets product code and origin location name (e.g. "DEPOSITO") in the dialog built last. */
    public static void pasarID(String codigo, String ubicacion) {
        // With no dialog built yet the call does nothing.
        if (actual == null) {
            return;
        }
        actual.txtCodigo.setText(codigo == null ? "" : codigo.trim());
        // A name that matches no location leaves both combos as they were; a match also moves the
        // destination to the first other location, laboratorio for depósito and depósito
        // otherwise, so origin and destination start different.
        for (int i = 0; i < UBICACIONES.length; i++) {
            if (UBICACIONES[i].equalsIgnoreCase(ubicacion == null ? "" : ubicacion.trim())) {
                actual.cmbOrigen.setSelectedIndex(i);
                actual.cmbDestino.setSelectedIndex(i == 0 ? 1 : 0);
            }
        }
        // Refreshes the origin stock label for the code just set.
        actual.mostrarStock();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        cmbOrigen = new javax.swing.JComboBox<>();
        cmbDestino = new javax.swing.JComboBox<>();
        txtCantidad = new javax.swing.JTextField();
        lblStock = new javax.swing.JLabel();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("PRODUCTO:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        // The product can only be set through pasarID, so the code always comes from the caller.
        txtCodigo.setEditable(false);
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 15, 200, -1));
        jLabel2.setText("ORIGEN:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, -1, -1));
        cmbOrigen.setModel(new javax.swing.DefaultComboBoxModel<>(UBICACIONES));
        // Changing the origin re-reads that location's stock so the label matches the current
        // choice.
        cmbOrigen.addActionListener(evt -> mostrarStock());
        jPanel1.add(cmbOrigen, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 200, 25));
        jLabel3.setText("DESTINO:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, -1));
        cmbDestino.setModel(new javax.swing.DefaultComboBoxModel<>(UBICACIONES));
        // The destination starts at laboratorio so it differs from the default origin, depósito.
        cmbDestino.setSelectedIndex(1);
        jPanel1.add(cmbDestino, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 85, 200, 25));
        jLabel4.setText("CANTIDAD:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 125, -1, -1));
        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 120, 200, -1));
        jPanel1.add(lblStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 55, 160, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 165, 120, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 165, 120, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(520, 250));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void mostrarStock() {
        // Without a product there is nothing to look up and the label keeps its previous text.
        if (txtCodigo.getText().trim().isEmpty()) {
            return;
        }
        // Combo index 0 is location 1, so index + 1 gives the number stored in movimiento_stock.
        double stock = DAOMovimiento_stock.retornarCantidadPorUbicacion(txtCodigo.getText().trim(), cmbOrigen.getSelectedIndex() + 1);
        lblStock.setText("EN ORIGEN: " + ut.cambDecimal(stock));
    }

    private void guardar() {
        String codigo = txtCodigo.getText().trim();
        double cantidad = ut.cambNumero(txtCantidad.getText());
        int origen = cmbOrigen.getSelectedIndex() + 1;
        int destino = cmbDestino.getSelectedIndex() + 1;
        if (codigo.isEmpty()) {
            JOptionPane.showMessageDialog(this, "NO HAY PRODUCTO");
            return;
        }
        if (origen == destino) {
            JOptionPane.showMessageDialog(this, "ORIGEN Y DESTINO DEBEN SER DISTINTOS");
            return;
        }
        if (cantidad <= 0) {
            JOptionPane.showMessageDialog(this, "INGRESE LA CANTIDAD");
            txtCantidad.requestFocus();
            return;
        }
        // Stock is read again here rather than trusted from the label, since the label can be
        // stale; asking for 5 when the origin holds 3 is refused.
        if (cantidad > DAOMovimiento_stock.retornarCantidadPorUbicacion(codigo, origen)) {
            JOptionPane.showMessageDialog(this, "STOCK INSUFICIENTE EN " + UBICACIONES[origen - 1]);
            return;
        }
        try (Connection con = Conexion.conectar()) {
            // Auto-commit is off so the decrease and the increase either both persist or neither
            // does.
            con.setAutoCommit(false);
            try {
                DAOMovimiento_stock.disminuirCantidadSimple(origen, codigo, cantidad, con);
                DAOMovimiento_stock.AumentarMovimiento(destino, codigo, cantidad, con);
                con.commit();
            } catch (Exception e) {
                con.rollback();
                // After rollback the error is rethrown to the outer handler, which shows it and
                // leaves the dialog open for another try.
                throw e;
            }
            JOptionPane.showMessageDialog(this, "MOVIMIENTO REGISTRADO");
            // Only a committed transfer closes the dialog.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "NO SE PUDO GUARDAR: " + e.getMessage());
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbDestino;
    private javax.swing.JComboBox<String> cmbOrigen;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel lblStock;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCodigo;
    // End of variables declaration//GEN-END:variables
}
