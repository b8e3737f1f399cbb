/*
 * Records a call about one sale from a small Swing dialog and moves the agreed next date onto that
 * sale. The client and sale fields cannot be edited in the dialog. pasarCedula fills the client,
 * and the sale number and operation are written straight into the public static txtCredito and the
 * public lboperacion. Login supplies the user id. On save the next date, the note and the sale
 * number are checked in that order, the call is written through DAOLlamadas, and only then is
 * ven_ultimaagenda updated. The dialog closes itself only when both writes succeed.
 */
package Cobranzas;

import Controler.DAOLlamadas;
import Model.LlamadasVO;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;

/**
 * Records a call to a client about one sale and schedules the next contact: the call is stored
 * in llamadas (through DAOLlamadas) and the date agreed becomes the sale's last agenda
 * (ventacab.ven_ultimaagenda), which the calling list reads back after this dialog closes.
 */
public class FormLlamadasNew extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormLlamadasNew(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Prefilled with today's date from utGen; the user replaces it with the agreed date, and
        // whatever text is left is what the save validates.
        txtFecFijada.setText(ut.fechaActual());
        // txtCredito is static, so every instance shares one field; clearing it here stops a new
        // dialog from showing the sale left by an earlier one, which means the sale number must be
        // set after construction.
        txtCredito.setText("");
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
        txtCliente = new javax.swing.JTextField();
        lblNombre = new javax.swing.JLabel();
        txtCredito = new javax.swing.JTextField();
        lblVendedor = new javax.swing.JLabel();
        txtFecFijada = new javax.swing.JTextField();
        txtDuracion = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtObservacion = new javax.swing.JTextArea();
        lboperacion = new javax.swing.JLabel();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("AGENDAR LLAMADA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Cliente:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        // Read-only: the save uses the client exactly as it was filled in from outside.
        txtCliente.setEditable(false);
        jPanel1.add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, 110, -1));
        jPanel1.add(lblNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 12, 260, 20));

        jLabel2.setText("Venta N°:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        txtCredito.setEditable(false);
        jPanel1.add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, 110, -1));
        jPanel1.add(lblVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 42, 260, 20));

        jLabel3.setText("Proxima fecha:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, -1, -1));
        jPanel1.add(txtFecFijada, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 110, -1));

        jLabel4.setText("Duracion:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 75, -1, -1));
        jPanel1.add(txtDuracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 70, 80, -1));

        jLabel5.setText("Observacion:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 105, -1, -1));
        txtObservacion.setColumns(20);
        txtObservacion.setLineWrap(true);
        txtObservacion.setRows(4);
        jScrollPane1.setViewportView(txtObservacion);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 100, 380, 80));

        jLabel6.setText("Operacion:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 195, -1, -1));
        // Default operation is 0; the save also falls back to 0 whenever this label holds
        // something that is not an integer.
        lboperacion.setText("0");
        jPanel1.add(lboperacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 195, 60, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 190, 105, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Closes without writing anything.
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(385, 190, 105, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 500, 225));

        setSize(new java.awt.Dimension(530, 275));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        String fecha = txtFecFijada.getText().trim();
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd/MM/yyyy");
            // Non-lenient parsing rejects impossible dates such as 31/02/2024 instead of rolling
            // them into March. Any parse failure, an empty field included, stops the save before
            // anything is written.
            f.setLenient(false);
            f.parse(fecha);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Ingrese la proxima fecha (dd/mm/aaaa)");
            txtFecFijada.requestFocus();
            return;
        }
        // A note of only spaces counts as empty.
        if (txtObservacion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese la observacion de la llamada");
            txtObservacion.requestFocus();
            return;
        }
        int venta;
        try {
            // The sale number is the key for the agenda update below; an empty or non-numeric
            // txtCredito aborts here, still before any write.
            venta = Integer.parseInt(txtCredito.getText().trim());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Venta invalida");
            return;
        }
        LlamadasVO llamada = new LlamadasVO();
        // The call's own date and time are the moment of saving, kept apart from l_fecfijada,
        // which holds the agreed next date.
        llamada.setL_fecha(ut.fechaActual());
        llamada.setL_hora(ut.getHora());
        llamada.setL_cliente(txtCliente.getText().trim());
        // usuario is whatever Login last stored, or 0 if Login was never called on this dialog.
        llamada.setL_usuario(usuario);
        // The note is stored upper-cased, e.g. "pago el lunes" becomes "PAGO EL LUNES".
        llamada.setL_observacion(txtObservacion.getText().trim().toUpperCase());
        // Duration is stored as typed, with no check, and may be empty.
        llamada.setL_duracion(txtDuracion.getText().trim());
        llamada.setL_fecfijada(fecha);
        llamada.setL_credito(venta);
        int operacion = 0;
        try {
            // A label text of "12" gives 12; "" or "abc" leaves 0 because the parse error is
            // swallowed.
            operacion = Integer.parseInt(lboperacion.getText().trim());
        } catch (NumberFormatException e) {
        }
        llamada.setL_operacion(operacion);
        llamada.setL_maquina(ut.nombrePC());
        // When the DAO reports failure the method returns with the dialog open and the sale's
        // agenda untouched.
        if (!DAOLlamadas.altaLlamada(llamada)) {
            return;
        }
        // The agenda update opens its own connection after the call row is written, so the two
        // writes are not one transaction. If this one fails, the call stays saved and the dialog
        // stays open.
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("UPDATE ventacab SET ven_ultimaagenda = ? WHERE ven_nro = ?")) {
            // The date is stored as the same dd/MM/yyyy text that passed validation.
            ps.setString(1, fecha);
            ps.setInt(2, venta);
            // The updated row count is not checked, so a sale number missing from ventacab still
            // ends in the success message.
            ps.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al agendar " + e);
            return;
        }
        JOptionPane.showMessageDialog(this, "Llamada agendada");
        // Reached only when both writes completed.
        dispose();
    }//GEN-LAST:event_btnGuardarActionPerformed

    /** Loads the client called (cedula) and shows the name. */
    public void pasarCedula(String cedula) {
        // A null cedula becomes an empty field; the trimmed value is also the query parameter,
        // compared with the trimmed cli_cedula.
        txtCliente.setText(cedula == null ? "" : cedula.trim());
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("SELECT trim(cli_nombre) || ' ' || trim(cli_apelli) FROM clientes WHERE trim(cli_cedula) = ?")) {
            ps.setString(1, txtCliente.getText());
            try (ResultSet rs = ps.executeQuery()) {
                // A client not found blanks the name; a database error leaves the previous name in
                // place and only prints the stack trace.
                lblNombre.setText(rs.next() ? rs.getString(1) : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the seller of the sale, who is told about the maintenance agenda. */
    public void saberVendedorAgMantenimiento(String venta) {
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("SELECT trim(emp_nombre) || ' ' || trim(emp_apelli) FROM ventacab "
                        + "JOIN empleado ON emp_nro = ven_vendedor WHERE ven_nro = ?")) {
            // A null or non-numeric venta throws here and lands in the catch, which blanks the
            // label just as a missing sale does.
            ps.setInt(1, Integer.parseInt(venta.trim()));
            try (ResultSet rs = ps.executeQuery()) {
                lblVendedor.setText(rs.next() ? "VENDEDOR: " + rs.getString(1) : "");
            }
        } catch (Exception e) {
            lblVendedor.setText("");
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user id is kept; the login flag and the UsuarioVO are not used.
        this.usuario = usuario;
    }

    //VARIABLES
    private int usuario;
    /**
     * Source of today's date, the current time and the machine name stamped on each call.
     */
    private utGen ut = new utGen();

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Public so the operation number can be set from outside; read back as an int on save.
     */
    public javax.swing.JLabel lboperacion;
    private javax.swing.JLabel lblNombre;
    private javax.swing.JLabel lblVendedor;
    private javax.swing.JTextField txtCliente;
    /**
     * Static, so it is shared by every FormLlamadasNew and can be written without an instance; see
     * the constructor.
     */
    public static javax.swing.JTextField txtCredito;
    private javax.swing.JTextField txtDuracion;
    private javax.swing.JTextField txtFecFijada;
    private javax.swing.JTextArea txtObservacion;
    // End of variables declaration//GEN-END:variables
}
