/*
 * Lets the user pick a live company from a combo and write its code into one record using the
 * subclass's SQL. That SQL's first ? gets the company code and its second ? gets the record number
 * from numero(). The constructor builds the form and then loads the combo, so the companies are
 * read once, when the dialog is created. On GUARDAR the code is cut from the chosen text and the
 * update runs. The dialog closes only when at least one row changed; errors and an unknown number
 * are shown in message boxes and leave it open.
 */
package Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;

/**
 * Asigna la empresa (empresa.emp_cod, elegida de un combo "código - nombre") a un registro: la subclase da el
 * título, la sentencia (la empresa como primer ?, el número del registro como segundo) y el número.
 */
public abstract class DialogoAsignarEmpresa extends javax.swing.JDialog {

    /**
     * Kept from construction and run unchanged on each GUARDAR, so it must have two int
     * parameters: company first, then number.
     */
    private final String sqlAsigna;

    protected DialogoAsignarEmpresa(java.awt.Window parent, boolean modal, String titulo, String sqlAsigna) {
        // A true modal flag blocks every window of the application until this dialog is disposed;
        // false leaves them usable.
        super(parent, modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        this.sqlAsigna = sqlAsigna;
        initComponents(titulo);
        // Runs after initComponents because it fills cmbEmpresa, which exists only once the
        // components are built.
        cargarEmpresas();
    }

    /** El número del registro al que se asigna la empresa. */
    protected abstract int numero();

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents(String titulo) {

        jPanel1 = new javax.swing.JPanel();
        lblNumero = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        cmbEmpresa = new javax.swing.JComboBox<>();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(titulo);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // lblNumero gets no text here; it sits at the top of jPanel1 for the subclass to fill.
        jPanel1.add(lblNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 360, 20));

        jLabel1.setText("Empresa:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        jPanel1.add(cmbEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 40, 290, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 80, 115, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(255, 80, 115, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 380, 115));

        setSize(new java.awt.Dimension(410, 165));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Fills the combo with the live companies as "code - name". */
    private void cargarEmpresas() {
        // Empties the combo first so a repeated load does not duplicate the entries.
        cmbEmpresa.removeAllItems();
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("SELECT emp_cod, trim(emp_nombre) FROM empresa WHERE coalesce(emp_borrado,0) = 0 ORDER BY emp_cod");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                // Each item is the code, " - " and the trimmed name, so code 3 with name X gives
                // "3 - X". GUARDAR later recovers the code from this text.
                cmbEmpresa.addItem(rs.getInt(1) + " - " + rs.getString(2));
            }
        } catch (Exception e) {
            // On failure the combo stays empty, so GUARDAR will only ask to select a company.
            JOptionPane.showMessageDialog(this, "Error al cargar empresas " + e);
        }
    }

    /** Assigns the chosen company. */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // The selection is null when the combo is empty, for example after a failed load.
        if (cmbEmpresa.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(this, "Seleccione una empresa");
            return;
        }
        // numero() is asked of the subclass only here, on the click, never during construction.
        int numero = numero();
        // Takes the text before the first " - ", so "3 - X" gives 3 even if the name itself
        // contains " - ".
        int empresa = Integer.parseInt(cmbEmpresa.getSelectedItem().toString().split(" - ")[0].trim());
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sqlAsigna)) {
            ps.setInt(1, empresa);
            ps.setInt(2, numero);
            // No changed row means no record has that number; the dialog stays open so the user
            // can try again.
            if (ps.executeUpdate() == 0) {
                JOptionPane.showMessageDialog(this, "No se encontro el numero " + numero);
                return;
            }
            JOptionPane.showMessageDialog(this, "Empresa asignada");
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al asignar empresa " + e);
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbEmpresa;
    private javax.swing.JLabel jLabel1;
    /** El rótulo del número, arriba. */
    protected javax.swing.JLabel lblNumero;
    /** Donde la subclase agrega sus propios campos. */
    protected javax.swing.JPanel jPanel1;
    // End of variables declaration//GEN-END:variables
}
