/*
 * A modal Swing dialog that shows three pairs of totals, one in guaraníes and one in dollars,
 * under the headings CONTEO, CAJA and RESULTADO. initComponents builds every label and places it
 * at fixed coordinates. Each value label starts at "0,00". All labels are public static fields, so
 * code outside the dialog can write the figures into them. Pressing Escape or Enter while the
 * dialog or the hint label has focus sends the key to cerrarConTecla, which disposes the window.
 */
package formularios.Caja;

import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingConstants;

/**
 * Only the constructor and main create instances, and each creation reassigns the shared static
 * label fields.
 */
public class FormResultado extends javax.swing.JDialog {


    /**
     * The parent is the owning dialog, and modal decides whether the owner is blocked while this
     * is shown. initComponents has to run here, because the static labels stay null until it does.
     */
    public FormResultado(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }


    @SuppressWarnings("unchecked")
 
    private void initComponents() {

        jLabel22 = new javax.swing.JLabel();
        txtGsConteo = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        txtUsConteo = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        txtCajaGs = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        txtCajaUs = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        txtResultadoGs = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        txtResultadoUs = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();

        setTitle("CONTEO CON INGRESOS Y EGRESOS");
        // Key presses on the dialog itself go to cerrarConTecla, so Escape or Enter closes it
        // without clicking.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // AbsoluteConstraints are read as x, y, width and height in pixels, so every component
        // below sits at a fixed spot and does not move when the dialog is resized.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel22.setText("TOTAL GUARANIES:");
        getContentPane().add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 150, 30));

        // The light blue background is only painted because setOpaque(true) is called below, since
        // a JLabel is transparent by default.
        txtGsConteo.setBackground(new java.awt.Color(153, 204, 255));
        txtGsConteo.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        // Right alignment lines up the digits of the amounts in the 370-pixel-wide boxes.
        txtGsConteo.setHorizontalAlignment(SwingConstants.RIGHT);
        txtGsConteo.setText("0,00");
        txtGsConteo.setOpaque(true);
        // The value box spans x 210 to 580 and y 40 to 70, so it overlaps its caption at y 50
        // rather than sitting level with it.
        getContentPane().add(txtGsConteo, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 370, 30));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel23.setText("TOTAL DOLARES:");
        getContentPane().add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 150, 30));

        txtUsConteo.setBackground(new java.awt.Color(153, 204, 255));
        txtUsConteo.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtUsConteo.setHorizontalAlignment(SwingConstants.RIGHT);
        txtUsConteo.setText("0,00");
        txtUsConteo.setOpaque(true);
        getContentPane().add(txtUsConteo, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 80, 370, 30));

        // The second block, under the CAJA heading at y 130, repeats the same guaraní and dollar
        // pair about 120 pixels lower.
        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel24.setText("TOTAL GUARANIES:");
        getContentPane().add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 150, 30));

        txtCajaGs.setBackground(new java.awt.Color(153, 204, 255));
        txtCajaGs.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtCajaGs.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCajaGs.setText("0,00");
        txtCajaGs.setOpaque(true);
        getContentPane().add(txtCajaGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 160, 370, 30));

        jLabel25.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel25.setText("TOTAL DOLARES:");
        getContentPane().add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, 150, 30));

        txtCajaUs.setBackground(new java.awt.Color(153, 204, 255));
        txtCajaUs.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtCajaUs.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCajaUs.setText("0,00");
        txtCajaUs.setOpaque(true);
        getContentPane().add(txtCajaUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 200, 370, 30));

        // The third block, under RESULTADO at y 250, repeats the pair once more at y 290 and y
        // 330.
        jLabel26.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel26.setText("TOTAL GUARANIES:");
        getContentPane().add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 290, 150, 30));

        txtResultadoGs.setBackground(new java.awt.Color(153, 204, 255));
        txtResultadoGs.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtResultadoGs.setHorizontalAlignment(SwingConstants.RIGHT);
        txtResultadoGs.setText("0,00");
        txtResultadoGs.setOpaque(true);
        getContentPane().add(txtResultadoGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 290, 370, 30));

        jLabel27.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel27.setText("TOTAL DOLARES:");
        getContentPane().add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 330, 150, 30));

        txtResultadoUs.setBackground(new java.awt.Color(153, 204, 255));
        txtResultadoUs.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtResultadoUs.setHorizontalAlignment(SwingConstants.RIGHT);
        txtResultadoUs.setText("0,00");
        txtResultadoUs.setOpaque(true);
        getContentPane().add(txtResultadoUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 330, 370, 30));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel2.setText("RESULTADO:");
        // A height of -1 makes AbsoluteLayout use the label's preferred height instead of a fixed
        // one.
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 250, 130, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel5.setText("CONTEO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 130, 30));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel6.setText("CAJA:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 130, 30));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel3.setText("ESCAPE PARA SALIR");
        // The hint label gets the same key handling as the dialog, so Escape or Enter also closes
        // the window when this label holds focus.
        jLabel3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jLabel3KeyPressed(evt);
            }
        });
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 370, 140, 20));

        // pack sizes the window to fit the absolute bounds of all components, and the window is
        // then centred on screen because the reference component is null.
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
     * main is a standalone launcher that shows an empty dialog with no owner, with every value
     * still at "0,00".
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // The loop goes through the installed look-and-feels and stops at the first one named
            // Nimbus. If none matches, the default stays in place.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each of the four look-and-feel failures is only logged at SEVERE, and the dialog
            // still opens with the default look.
            Logger.getLogger(FormResultado.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormResultado.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormResultado.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormResultado.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The dialog is created and shown on the event dispatch thread, as invokeLater
                // requires.
                FormResultado dialog = new FormResultado(null, true);
                dialog.setVisible(true);
            }
        });
    }


    /**
     * These fields are static, so a second dialog overwrites them, and writes from outside then
     * reach only the labels of the most recently built dialog.
     */
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel22;
    public static javax.swing.JLabel jLabel23;
    public static javax.swing.JLabel jLabel24;
    public static javax.swing.JLabel jLabel25;
    public static javax.swing.JLabel jLabel26;
    public static javax.swing.JLabel jLabel27;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel txtCajaGs;
    public static javax.swing.JLabel txtCajaUs;
    public static javax.swing.JLabel txtGsConteo;
    public static javax.swing.JLabel txtResultadoGs;
    public static javax.swing.JLabel txtResultadoUs;
    public static javax.swing.JLabel txtUsConteo;

    /**
     * The two checks are separate, so either Escape or Enter disposes the dialog, and every other
     * key is ignored.
     */
    private void cerrarConTecla(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) this.dispose();
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) this.dispose();
    }
}
