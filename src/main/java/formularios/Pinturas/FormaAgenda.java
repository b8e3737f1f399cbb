/*
 * Lets the user add one diary entry for a client and save it as an agenda_cliente row through
 * DAOAgenda_cliente.insert. The caller builds the dialog, which starts with today's date and the
 * current time from utGen. The caller then puts the client into the static txtcliente field and
 * shows the dialog. The user saves with Guardar, and each insert that reports success sets the
 * static actualizar flag and closes the dialog. Closing by Salir or the window button leaves
 * actualizar at the 0 set by the constructor.
 */
package formularios.Pinturas;

import Controler.DAOAgenda_cliente;
import Model.Agenda_ClienteVO;
import Model.UsuarioVO;
import Util.utGen;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Diary entry for a paint client (agenda_cliente): the caller puts the client in txtcliente before
 * showing it; date, time, kind and message are entered and saved, and actualizar becomes 1 so
 * that the caller reloads its list.
 */
public class FormaAgenda extends javax.swing.JDialog {

    /** 1 once an entry was saved in the dialog built last; the caller reads it after show(). */
    public static int actualizar = 0;
    /**
     * User id written to ag_usuario; it stays 0 unless Login is called before saving.
     */
    private int usuario = 0;
    private final utGen ut = new utGen();

    public FormaAgenda(java.awt.Window parent, boolean modal) {
        // A true modal flag blocks every window of the application while the dialog is open, not
        // only its parent; false makes it modeless.
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        // Resets the shared flag so a save made in an earlier dialog is not read as a save in this
        // one.
        actualizar = 0;
        initComponents();
        setTitle("AGENDA DEL CLIENTE");
        txtFecha.setDate(new java.util.Date());
        txtHora.setText(ut.getHora());
    }

    /**
     * Only the user id is kept; the login flag and the UsuarioVO are ignored.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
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
        txtcliente = new javax.swing.JTextField();
        txtFecha = new com.toedter.calendar.JDateChooser();
        txtHora = new javax.swing.JTextField();
        cmbTipo = new javax.swing.JComboBox<>();
        txtMensaje = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CLIENTE:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        // Read-only, so the client can only come from the caller writing into the static field.
        txtcliente.setEditable(false);
        jPanel1.add(txtcliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 15, 150, -1));
        jLabel2.setText("FECHA:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, -1, -1));
        // The picker shows the same dd/MM/yyyy pattern that guardar uses to turn the date into the
        // stored string.
        txtFecha.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 150, 25));
        jLabel3.setText("HORA:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 55, -1, -1));
        jPanel1.add(txtHora, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 50, 110, -1));
        jLabel4.setText("TIPO:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, -1));
        // The item position is the stored type: guardar saves index plus one, so reordering or
        // inserting items changes the codes written.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - LLAMADA", "2 - VISITA", "3 - COBRO"}));
        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 85, 150, 25));
        jLabel5.setText("MENSAJE:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 125, -1, -1));
        jPanel1.add(txtMensaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 120, 330, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 165, 150, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 165, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        // Fixed size instead of pack, and null centres the dialog on the screen.
        setSize(new java.awt.Dimension(500, 250));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The checks run in order (client, message, date), and the first failure shows its message and
     * returns without touching the database.
     */
    private void guardar() {
        if (txtcliente.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "NO HAY CLIENTE");
            return;
        }
        if (txtMensaje.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "INGRESE EL MENSAJE");
            txtMensaje.requestFocus();
            return;
        }
        if (txtFecha.getDate() == null) {
            JOptionPane.showMessageDialog(this, "INGRESE LA FECHA");
            return;
        }
        Agenda_ClienteVO agenda = new Agenda_ClienteVO();
        agenda.setAg_cliente(txtcliente.getText().trim());
        // The date is stored as a dd/MM/yyyy string, not as a date value; the hour is stored as
        // whatever text is in txtHora.
        agenda.setAg_fecha(new SimpleDateFormat("dd/MM/yyyy").format(txtFecha.getDate()));
        agenda.setAg_hora(txtHora.getText().trim());
        agenda.setAg_usuario(usuario);
        agenda.setAg_pc(ut.nombrePC());
        agenda.setAg_mensaje(txtMensaje.getText().trim().toUpperCase());
        // Selecting "2 - VISITA" gives index 1, so ag_tipo is 2.
        agenda.setAg_tipo(cmbTipo.getSelectedIndex() + 1);
        try (Connection con = Conexion.conectar()) {
            // Only a positive insert result sets the flag and closes the dialog; a result of 0
            // shows nothing and leaves the dialog open.
            if (DAOAgenda_cliente.insert(con, agenda) > 0) {
                actualizar = 1;
                JOptionPane.showMessageDialog(this, "Guardado correctamente!");
                dispose();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "NO SE PUDO GUARDAR: " + e.getMessage());
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private com.toedter.calendar.JDateChooser txtFecha;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtMensaje;
    /** Public and static: the caller sets the client before show(). */
    public static javax.swing.JTextField txtcliente;
    // End of variables declaration//GEN-END:variables
}
