/*
 * The opener calls pasDatos with operation, operation number and user before showing the modal
 * dialog, then reads getAnulacion() once it closes. Each path rebuilds the AnulacionVO through
 * carAnulacion, so date, time and PC come from the moment of the last rebuild. Aceptar also
 * assigns the next code from DAOAnulacion. With rollback off, Aceptar inserts the record at once;
 * with it on, nothing is written here.
 */
package View;

import Controler.DAOAnulacion;
import Model.AnulacionVO;
import Util.InterfaceAnulacion;
import Util.utGen;
import java.awt.event.KeyEvent;
import javax.swing.JOptionPane;

/**
 * Asks for the reason of a cancellation and fills an AnulacionVO (operation, number, user,
 * reason, date, time, PC). Without rollback the dialog saves it itself; with setRollback(true) the
 * caller saves getAnulacion() in its own transaction. getAnulacion() is never null: after a cancel
 * its reason is "".
 */
public class FormMotAnulacion extends javax.swing.JDialog implements InterfaceAnulacion {

    public FormMotAnulacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Builds an empty record right away, so getAnulacion() has a value even if pasDatos is
        // never called. Operation, number and user are still 0 in that case.
        carAnulacion("");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtMotanulacion = new javax.swing.JTextArea();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Motivo de Anulacion");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("MOTIVO DE ANULACION");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, -1, -1));

        txtMotanulacion.setColumns(20);
        txtMotanulacion.setLineWrap(true);
        txtMotanulacion.setRows(5);
        txtMotanulacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMotanulacionKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(txtMotanulacion);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 35, 340, 80));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 125, 110, -1));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 125, 110, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 420, 160));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtMotanulacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMotanulacionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Consuming Enter keeps the text area from inserting a line break before Aceptar runs.
            evt.consume();
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }//GEN-LAST:event_txtMotanulacionKeyPressed

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        String motivo = txtMotanulacion.getText().trim();
        // Requires at least six characters after trimming. Five or fewer keep the dialog open with
        // focus in the text area.
        if (motivo.length() <= 5) {
            JOptionPane.showMessageDialog(this, "Favor ingrese el motivo de la anulacion (mas de 5 letras)");
            txtMotanulacion.requestFocus();
            return;
        }
        // Rebuilds the record with the reason, replacing the empty one, so the timestamp is the
        // moment of acceptance.
        carAnulacion(motivo);
        // The code is one more than DAOAnulacion.ultCod() at this moment. In rollback mode it is
        // the value the caller will save.
        anulacion.setCodigo(DAOAnulacion.ultCod() + 1);
        if (!rollback) {
            DAOAnulacion.alta(anulacion);
        }
        this.dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // A cancelled dialog leaves a fresh record with reason "" and no code assigned here, which
        // is how the caller tells a cancel from an accepted reason. Closing the window leaves the
        // record built by pasDatos, whose reason is also empty.
        carAnulacion("");
        this.dispose();
    }//GEN-LAST:event_btnCancelarActionPerformed

    //VARIABLES
    private AnulacionVO anulacion;
    /**
     * Operation kind, operation number and user are copied into every record that carAnulacion
     * builds. Only pasDatos sets them.
     */
    private int operacion = 0;
    private int numoperacion = 0;
    private int usuario;
    /** true: the caller saves the anulacion in its own transaction. */
    private boolean rollback = false;
    private utGen ut = new utGen();

    private void carAnulacion(String motivo) {
        anulacion = new AnulacionVO();
        anulacion.setOperacion(operacion);
        anulacion.setNumoperacion(numoperacion);
        anulacion.setMotivo(motivo);
        anulacion.setUsuario(usuario);
        anulacion.setFecha(ut.fechaActual());
        anulacion.setHora(ut.getHora());
        anulacion.setPc(ut.nombrePC());
    }

    @Override
    public void pasDatos(int operacions, int numoperacions, int usuarios) {
        operacion = operacions;
        numoperacion = numoperacions;
        usuario = usuarios;
        // Rebuilds at once, so a record read before Aceptar already carries the new operation,
        // number and user.
        carAnulacion("");
    }

    /**
     * Must be set before Aceptar is pressed, since that is when the dialog chooses between saving
     * here and leaving the save to the caller.
     */
    public void setRollback(boolean rollback) {
        this.rollback = rollback;
    }

    public AnulacionVO getAnulacion() {
        return anulacion;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea txtMotanulacion;
    // End of variables declaration//GEN-END:variables
}
