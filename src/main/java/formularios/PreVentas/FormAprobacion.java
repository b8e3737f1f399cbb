/*
 * Records or updates the credit approval of one client. buscaCliente resolves the client's name
 * from its cedula into the header and keeps the seller id. pasarID looks up that client's latest
 * approval id and loads it, or marks the form as a new approval. guardar then writes the chosen
 * state (the combo index) and the upper-cased reason, through DAOAprobacion.modify if an approval
 * was loaded or DAOAprobacion.alta if not. Both lookups set the shared cedula field, so the one
 * called last decides which client is saved. Login supplies the user id stored on new approvals.
 */
package formularios.PreVentas;

import Controler.DAOAprobacion;
import Model.AprobacionVO;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Credit approval of a client (aprobacion_creditos), opened from the credit documents when the
 * contract cannot print for lack of it: shows the client and the latest approval (pasarID), and
 * stores the state chosen (0 PENDIENTE, 1 APROBADO, 2 RECHAZADO) with its reason, as a new
 * approval or over the one shown.
 */
public class FormAprobacion extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormAprobacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        lbCliente = new javax.swing.JLabel("CLIENTE:");
        lbAprobacion = new javax.swing.JLabel("APROBACION: NUEVA");
        // The combo index is the stored state, so the item order must match the codes 0, 1 and 2.
        cmbEstado = new javax.swing.JComboBox<>(new String[]{"0 - PENDIENTE", "1 - APROBADO", "2 - RECHAZADO"});
        txtMotivo = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton("GUARDAR");
        btnSalir = new javax.swing.JButton("SALIR");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Aprobacion de Credito");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 440, -1));
        getContentPane().add(lbAprobacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 440, -1));
        getContentPane().add(new javax.swing.JLabel("ESTADO:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, -1, -1));
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 60, 200, -1));
        getContentPane().add(new javax.swing.JLabel("MOTIVO:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 95, -1, -1));
        getContentPane().add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 90, 360, -1));
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 125, 110, -1));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 125, 110, -1));
        // pack sizes the dialog from the AbsoluteLayout constraints, and null centres it on the
        // screen.
        pack();
        setLocationRelativeTo(null);
    }

    /** Shows the client of cedula and keeps the seller of the sale. */
    public void buscaCliente(String cedula, int vendedor) {
        // A null cedula becomes an empty string, which guardar later rejects; trimming matches the
        // trim applied to cli_cedula in the query.
        this.cedula = cedula == null ? "" : cedula.trim();
        this.vendedor = vendedor;
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select trim(coalesce(cli_nombre,'')) || ' ' || trim(coalesce(cli_apelli,'')) from clientes where trim(cli_cedula) = ?")) {
            ps.setString(1, this.cedula);
            try (ResultSet rs = ps.executeQuery()) {
                // With no matching client, the label still shows the cedula, only without the " -
                // name" part.
                lbCliente.setText("CLIENTE: " + this.cedula + (rs.next() ? " - " + rs.getString(1) : ""));
            }
        } catch (Exception e) {
            // A database failure is only printed; the label keeps its previous text.
            e.printStackTrace();
        }
    }

    /** Loads the latest approval of the client, which Guardar then changes. */
    public void pasarID(String cedula) {
        this.cedula = cedula == null ? "" : cedula.trim();
        // An id above 0 means the client has an approval; 0 or less skips the load entirely.
        int id = DAOAprobacion.idaprobacion(this.cedula);
        // Cleared first so an approval loaded for another cedula is never edited by mistake.
        aprobacion = null;
        if (id > 0) {
            try (Connection con = Conexion.conectar()) {
                aprobacion = DAOAprobacion.busca(con, id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (aprobacion != null && aprobacion.getId() > 0) {
            lbAprobacion.setText("APROBACION NRO. " + aprobacion.getId());
            // Clamps the stored state into the combo range, so 5 selects index 2 and -1 selects
            // index 0.
            cmbEstado.setSelectedIndex(Math.max(0, Math.min(2, aprobacion.getEstado())));
            txtMotivo.setText(aprobacion.getMotivo() == null ? "" : aprobacion.getMotivo().trim());
        } else {
            // A loaded approval whose id is 0 or less is dropped, so guardar creates a new one
            // instead of modifying it.
            aprobacion = null;
            lbAprobacion.setText("APROBACION: NUEVA");
        }
    }

    private void guardar() {
        if (cedula.isEmpty()) {
            JOptionPane.showMessageDialog(this, "SELECCIONE UN CLIENTE...");
            return;
        }
        if (txtMotivo.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "CARGUE EL MOTIVO");
            txtMotivo.requestFocus();
            return;
        }
        try (Connection con = Conexion.conectar()) {
            // When editing, only the state, reason and seller change, and the original cedula,
            // date, user and machine are kept.
            AprobacionVO a = aprobacion != null ? aprobacion : new AprobacionVO();
            a.setEstado(cmbEstado.getSelectedIndex());
            a.setMotivo(txtMotivo.getText().trim().toUpperCase());
            a.setVendedorid(vendedor);
            if (aprobacion != null) {
                DAOAprobacion.modify(con, a);
            } else {
                a.setCedula(cedula);
                a.setFecha(ut.fechaActual());
                a.setUsuario(usuario);
                a.setMaquina(ut.nombrePC());
                a.setBorrado(0);
                // The id returned by alta is kept on the object, but the field aprobacion stays
                // null, so saving again from the same dialog would create another row.
                a.setId(DAOAprobacion.alta(con, a));
            }
            // Closes only after the write returned without an exception; on failure the message is
            // shown and the dialog stays open.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar la aprobacion: " + e.getMessage());
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * Empty until buscaCliente or pasarID is called; usuario stays 0 unless Login runs first.
     */
    private String cedula = "";
    private int vendedor, usuario;
    private AprobacionVO aprobacion;
    private utGen ut = new utGen();
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbEstado;
    private javax.swing.JLabel lbAprobacion;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JTextField txtMotivo;
}
