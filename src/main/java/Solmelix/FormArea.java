/*
 * Swing window that creates, renames and soft-deletes complaint areas through static
 * DAOSoporte_Reclamos calls. It has two modes held in the static OPERACION: iniciar puts it in
 * insert mode with code 0, and FormBuscadorArea, opened by BUSCAR, calls the static pasarID to
 * load an area and switch to update mode. guardar checks the name with valido and then inserts or
 * modifies, while anular marks the loaded area deleted; both then refresh Form_ticket's area combo
 * through refrescarTicket and return to insert mode. Because the controls sit in static fields,
 * pasarID acts on the most recently built FormArea.
 */
package Solmelix;

import Controler.DAOSoporte_Reclamos;

import Model.solmelixVO;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * ABM of the complaint areas (reclamos_area) that tickets are assigned to: saves a new area,
 * modifies or deletes (rs_borrado=1) the one chosen through FormBuscadorArea (origin 2). After each
 * change the area combo of an open Form_ticket is reloaded.
 */
public class FormArea extends javax.swing.JFrame {

    /** 0 insert, 1 update; pasarID sets 1 and iniciar sets 0. */
    public static int OPERACION = 0;

    /**
     * iniciar must run after initComponents, since it writes into the text fields and buttons that
     * initComponents creates.
     */
    public FormArea() {
        initComponents();
        setLocationRelativeTo(null);
        iniciar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ÁREAS DE RECLAMOS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 204));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("ADMINISTRAR ÁREAS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 500, 20));

        jLabel2.setText("CÓDIGO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 90, 30));

        txtCodigo.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        // The code field is disabled, so its text changes only through iniciar ("0") or pasarID (a
        // loaded id); guardar, valido and anular rely on it parsing as an integer.
        txtCodigo.setEnabled(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(115, 50, 115, 30));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 50, -1, 30));

        jLabel3.setText("ÁREA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 90, 30));

        // Shortcut keys are handled only on the area field, so F5, F8, F10, F11 and Enter work
        // only while it has focus.
        txtDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        });
        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(115, 90, 405, 30));

        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 120, 35));

        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                iniciar();
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(147, 140, 120, 35));

        btnBorrar.setText("F10 BORRAR");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                anular();
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(274, 140, 120, 35));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(401, 140, 120, 35));

        setSize(new java.awt.Dimension(555, 230));
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // Origin 2 makes FormBuscadorArea hand the chosen code to FormArea.pasarID; being modal,
        // the dialog blocks here until it closes.
        FormBuscadorArea dialog = new FormBuscadorArea(this, true, 2);
        dialog.setVisible(true);
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void botonGen(KeyEvent evt) {
        // Enter saves as well as F5; doClick goes through the button, so F10 does nothing while
        // BORRAR is disabled.
        if (evt.getKeyCode() == KeyEvent.VK_F5 || evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F10) {
            btnBorrar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /** Back to insert mode; the code is given by the database (rs_id serial). */
    private void iniciar() {
        txtCodigo.setText("0");
        txtDetalle.setText("");
        // BORRAR stays off in insert mode because there is no stored area to delete; only pasarID
        // enables it.
        btnBorrar.setEnabled(false);
        btnGuardar.setText("F5 GUARDAR");
        OPERACION = 0;
        txtDetalle.requestFocus();
    }

    /**
     * Rejects an empty name and a name already used by another area. A recuperaridarea result
     * above 0 counts as a match and passes only when it equals the loaded code. Example: while
     * editing area 3, a match on 3 passes and a match on 5 fails; in insert mode the code is 0, so
     * any match fails.
     */
    private boolean valido() {
        if (txtDetalle.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "El área no puede estar vacía");
            txtDetalle.requestFocus();
            return false;
        }
        // recuperaridarea finds areas by their name, so two areas may not share it.
        int existe = DAOSoporte_Reclamos.recuperaridarea(txtDetalle.getText().trim().toUpperCase());
        if (existe > 0 && existe != Integer.parseInt(txtCodigo.getText())) {
            JOptionPane.showMessageDialog(null, "Ya existe un área con ese nombre");
            txtDetalle.requestFocus();
            return false;
        }
        return true;
    }

    private void guardar() {
        if (valido()) {
            solmelixVO area = new solmelixVO();
            area.setRs_id(Integer.parseInt(txtCodigo.getText()));
            // The name is stored trimmed and uppercase, the same form that valido looks up, so the
            // uniqueness check compares like with like.
            area.setRs_detalle(txtDetalle.getText().trim().toUpperCase());
            area.setRs_borrado(0);
            boolean ok = OPERACION == 0 ? DAOSoporte_Reclamos.insert(area) : DAOSoporte_Reclamos.modify(area);
            if (ok) {
                // The message reads OPERACION before iniciar resets it to 0; moving iniciar above
                // this line would make every save report an insert.
                JOptionPane.showMessageDialog(null, OPERACION == 0 ? "Guardado correctamente!" : "Modificado correctamente!");
                // The id is looked up again by name, since insert only reports success; for an
                // update this gives back the same code.
                refrescarTicket(DAOSoporte_Reclamos.recuperaridarea(area.getRs_detalle()));
                iniciar();
            }
        }
    }

    private void anular() {
        int resp = JOptionPane.showConfirmDialog(this, "Desea anular?", "Anular", JOptionPane.YES_NO_OPTION);
        if (resp == JOptionPane.YES_OPTION) {
            solmelixVO area = new solmelixVO();
            // Only the id and the deleted flag are set; BORRAR is enabled only after pasarID, so
            // txtCodigo holds a loaded id here.
            area.setRs_id(Integer.parseInt(txtCodigo.getText()));
            area.setRs_borrado(1);
            if (DAOSoporte_Reclamos.delete(area)) {
                JOptionPane.showMessageDialog(null, "Anulado con éxito!");
                // After a delete the combo is reloaded with 0 instead of the removed code.
                refrescarTicket(0);
                iniciar();
            }
        }
    }

    /** Reloads the area combo of Form_ticket when one is open, selecting codigo. */
    private void refrescarTicket(int codigo) {
        // Form_ticket.cmbarea is static, and a non-null value is taken as the sign that a ticket
        // form exists.
        if (Form_ticket.cmbarea != null) {
            Form_ticket.pasarmodeloarea(codigo);
        }
    }

    /** Loads area codigo to modify or delete it; an unknown code leaves the form as it is. */
    static void pasarID(int codigo) {
        solmelixVO area = DAOSoporte_Reclamos.buscaUbicacion_reclamos(codigo);
        // A null result or an id of 0 or less is treated as not found.
        if (area != null && area.getRs_id() > 0) {
            txtCodigo.setText(area.getRs_id() + "");
            txtDetalle.setText(area.getRs_detalle().trim());
            OPERACION = 1;
            btnGuardar.setText("F5 ACTUALIZAR");
            btnBorrar.setEnabled(true);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private static javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    /**
     * btnGuardar, btnBorrar, txtCodigo and txtDetalle are static so that the static pasarID can
     * reach them; each new FormArea replaces them.
     */
    private static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private static javax.swing.JTextField txtCodigo;
    private static javax.swing.JTextField txtDetalle;
    // End of variables declaration//GEN-END:variables
}
