/*
 * A guaraní-only version of the result dialog. It shows one value each under CONTEO, CAJA and
 * RESULTADO. initComponents builds the labels at fixed positions, and each value starts at "0,00".
 * The value labels are public static fields that code outside the dialog fills in. Escape or Enter
 * on the dialog or on the hint label closes it through cerrarConTecla.
 */
package formularios.Caja;

import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingConstants;

public class FormResultadoRepuesto extends javax.swing.JDialog {


    /**
     * initComponents must run in the constructor, because the static label fields are null until
     * it assigns them.
     */
    public FormResultadoRepuesto(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }


 
    private void initComponents() {

        jLabel22 = new javax.swing.JLabel();
        txtGsConteo = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        txtCajaGs = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        txtResultadoGs = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();

        setTitle("CONTEO CON INGRESOS Y EGRESOS");
        // A key pressed on the dialog goes to cerrarConTecla, so Escape or Enter closes it.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // Every component below is placed at fixed pixel coordinates given as x, y, width and
        // height.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel22.setText("TOTAL GUARANIES:");
        getContentPane().add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 150, 30));

        // setOpaque(true) is what makes the light blue background visible, since labels do not
        // paint their background otherwise.
        txtGsConteo.setBackground(new java.awt.Color(153, 204, 255));
        txtGsConteo.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtGsConteo.setHorizontalAlignment(SwingConstants.RIGHT);
        txtGsConteo.setText("0,00");
        txtGsConteo.setOpaque(true);
        // The value box starts at y 40, ten pixels above its caption at y 50. The layout uses the
        // same coordinates as the two-currency dialog, with the dollar rows left out.
        getContentPane().add(txtGsConteo, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 370, 30));

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel24.setText("TOTAL GUARANIES:");
        getContentPane().add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 150, 30));

        // The CAJA value sits at y 160. The dollar row that held y 200 in the two-currency layout
        // is absent here, which leaves a gap.
        txtCajaGs.setBackground(new java.awt.Color(153, 204, 255));
        txtCajaGs.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtCajaGs.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCajaGs.setText("0,00");
        txtCajaGs.setOpaque(true);
        getContentPane().add(txtCajaGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 160, 370, 30));

        jLabel26.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel26.setText("TOTAL GUARANIES:");
        getContentPane().add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 290, 150, 30));

        // The RESULTADO value at y 290 is the only figure in the last block.
        txtResultadoGs.setBackground(new java.awt.Color(153, 204, 255));
        txtResultadoGs.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtResultadoGs.setHorizontalAlignment(SwingConstants.RIGHT);
        txtResultadoGs.setText("0,00");
        txtResultadoGs.setOpaque(true);
        getContentPane().add(txtResultadoGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 290, 370, 30));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel2.setText("RESULTADO:");
        // A height of -1 lets AbsoluteLayout take the label's preferred height.
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 250, 130, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel5.setText("CONTEO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 130, 30));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel6.setText("CAJA:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 130, 30));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel3.setText("ESCAPE PARA SALIR");
        // The hint label forwards its key presses to the same close logic as the dialog.
        jLabel3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jLabel3KeyPressed(evt);
            }
        });
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 370, 140, 20));

        // pack fits the window to the outermost absolute bounds, and a null reference then centres
        // it on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    private void jLabel3KeyPressed(java.awt.event.KeyEvent evt) {                                   
        cerrarConTecla(evt);
    }                                  

    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
       cerrarConTecla(evt);
    }                               


    /**
     * main opens the dialog on its own, with no owner, with Nimbus if it is installed, showing
     * only the "0,00" defaults.
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // A look-and-feel failure is only logged, and startup goes on with the default look.
            Logger.getLogger(FormResultadoRepuesto.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormResultadoRepuesto.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormResultadoRepuesto.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormResultadoRepuesto.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The dialog is built on the event dispatch thread through invokeLater.
                FormResultadoRepuesto dialog = new FormResultadoRepuesto(null, true);
                dialog.setVisible(true);
            }
        });
    }


    /**
     * These are static fields that each new dialog reassigns, so outside code always reaches the
     * labels of the latest instance.
     */
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel22;
    public static javax.swing.JLabel jLabel24;
    public static javax.swing.JLabel jLabel26;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel txtCajaGs;
    public static javax.swing.JLabel txtGsConteo;
    public static javax.swing.JLabel txtResultadoGs;

    /**
     * Escape and Enter each dispose the dialog on their own, and other keys have no effect.
     */
    private void cerrarConTecla(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) this.dispose();
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) this.dispose();
    }
}
