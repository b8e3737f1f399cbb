/*
 * Collects payment for a sale across cash, bank transfer, debit card, credit card and cheque,
 * shows the change as amounts are typed, and stores the accepted split in public fields. A caller
 * builds the dialog, which loads the bank list, then calls pasardatos to set the amount and
 * currency before showing it. Each amount field is reformatted on key release and then calcular
 * runs, which sums all five fields against total and writes the difference to the change label.
 * The accept button runs cargarpagos, which picks a payment mode from which amounts are positive
 * and whether the change is zero, checks reference numbers, fills the result fields, sets the
 * static venta flag and disposes. Cheque amounts arrive only through habilitaCheque, using the
 * list passed to it after the cheque icon opens the cheque dialog.
 */
package formularios.Pinturas;

import Controler.DAOBanco;

import Model.BancoVO;
import Model.ChequeVO;

import Util.InterfaceCheque;
import Util.utGen;

import View.AbmChequereci;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Implements InterfaceCheque so the cheque entry dialog, which receives this instance as its
 * parent, can hand back the cheques it collected through habilitaCheque.
 */
public class FormCobroPintura extends javax.swing.JDialog implements InterfaceCheque {

    /**
     * Order matters here: initComponents must run first because cargaBanco fills jcbanco, which
     * only exists after the components are built. The bank list is loaded once, at construction.
     */
    public FormCobroPintura(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargaBanco();
    }

    /**
     * Builds every widget on an absolute layout and wires each listener to the handler methods
     * below. Each amount field gets focus, key-pressed, key-released and key-typed handlers, each
     * method icon gets a click handler, and each reference-number field gets an action handler
     * that moves focus to the accept button.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        lbltotal = new javax.swing.JLabel();
        lbltransferencia = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txttransferencia = new javax.swing.JTextField();
        txtefectivo = new javax.swing.JTextField();
        lblefectivo = new javax.swing.JLabel();
        btnaceptar = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel5 = new javax.swing.JLabel();
        jcbanco = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        txtnumero = new javax.swing.JTextField();
        jSeparator2 = new javax.swing.JSeparator();
        jLabel8 = new javax.swing.JLabel();
        lblvuelto = new javax.swing.JLabel();
        lblcredito = new javax.swing.JLabel();
        txtdebito = new javax.swing.JTextField();
        lbldebito = new javax.swing.JLabel();
        txtcredito = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        txtnumerodebito = new javax.swing.JTextField();
        txtnumerocredito = new javax.swing.JTextField();
        lblcheque = new javax.swing.JLabel();
        txtcheque = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();

        // DISPOSE_ON_CLOSE means closing from the title bar releases the dialog rather than hiding
        // it. That close fires both windowClosing and windowClosed, and the handlers for both
        // reset venta.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("COBRAR VENTA");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at the x, y, width and height given in its
        // AbsoluteConstraints. A width or height of -1 means the component's preferred size, so
        // moving a widget means editing those four numbers.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbltotal.setFont(new java.awt.Font("Roboto", 1, 25)); // NOI18N
        lbltotal.setForeground(new java.awt.Color(23, 97, 94));
        lbltotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Placeholder text only; pasardatos replaces it with the real total and the currency
        // prefix.
        lbltotal.setText("Gs 0,00");
        jPanel1.add(lbltotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 42, 450, 45));

        lbltransferencia.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        lbltransferencia.setForeground(new java.awt.Color(102, 102, 102));
        lbltransferencia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbltransferencia.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cobro_transferencia.png"))); // NOI18N
        lbltransferencia.setText("TRANSFERENCIA");
        lbltransferencia.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lbltransferencia.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        lbltransferencia.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        lbltransferencia.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lbltransferenciaMouseClicked(evt);
            }
        });
        jPanel1.add(lbltransferencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 116, 190, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 16)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(23, 97, 94));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("Total a Pagar");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1000, 36));

        txttransferencia.setFont(new java.awt.Font("Roboto", 1, 16)); // NOI18N
        txttransferencia.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txttransferencia.setText("0,00");
        txttransferencia.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txttransferenciaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txttransferenciaFocusLost(evt);
            }
        });
        txttransferencia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txttransferenciaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txttransferenciaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txttransferenciaKeyTyped(evt);
            }
        });
        jPanel1.add(txttransferencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(602, 197, 207, 30));

        txtefectivo.setFont(new java.awt.Font("Roboto", 1, 16)); // NOI18N
        txtefectivo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtefectivo.setText("0,00");
        txtefectivo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtefectivoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtefectivoFocusLost(evt);
            }
        });
        txtefectivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtefectivoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtefectivoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtefectivoKeyTyped(evt);
            }
        });
        jPanel1.add(txtefectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 197, 190, 30));

        lblefectivo.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        lblefectivo.setForeground(new java.awt.Color(102, 102, 102));
        lblefectivo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblefectivo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cobro_efectivo.png"))); // NOI18N
        lblefectivo.setText("EFECTIVO");
        lblefectivo.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lblefectivo.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        lblefectivo.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        lblefectivo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblefectivoMouseClicked(evt);
            }
        });
        jPanel1.add(lblefectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 117, 190, -1));

        btnaceptar.setBackground(new java.awt.Color(255, 255, 255));
        btnaceptar.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        btnaceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnaceptar.setText("Aceptar");
        btnaceptar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnaceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnaceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnaceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 380, 178, -1));
        jPanel1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 93, 980, 10));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel5.setText("BANCO:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(602, 233, -1, 28));

        jcbanco.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // This design-time list is thrown away: cargaBanco clears the combo and refills it with
        // "code - description" entries from the database.
        jcbanco.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECCIONE...", "BANCO FAMILIAR" }));
        jPanel1.add(jcbanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(649, 237, 160, 20));

        jLabel6.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel6.setText("NRO:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(602, 271, -1, -1));

        txtnumero.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtnumero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtnumeroActionPerformed(evt);
            }
        });
        jPanel1.add(txtnumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(633, 268, 176, -1));
        jPanel1.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 295, 980, 10));

        jLabel8.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(23, 97, 94));
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText("Vuelto");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 316, 1000, -1));

        lblvuelto.setFont(new java.awt.Font("Roboto", 1, 20)); // NOI18N
        lblvuelto.setForeground(new java.awt.Color(23, 97, 94));
        lblvuelto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblvuelto.setText("Gs 0,00");
        jPanel1.add(lblvuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 339, 1000, 34));

        lblcredito.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        lblcredito.setForeground(new java.awt.Color(102, 102, 102));
        lblcredito.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblcredito.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/credito.png"))); // NOI18N
        lblcredito.setText("TARJETA DE CREDITO");
        lblcredito.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lblcredito.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        lblcredito.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        lblcredito.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblcreditoMouseClicked(evt);
            }
        });
        jPanel1.add(lblcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(406, 117, 190, -1));

        txtdebito.setFont(new java.awt.Font("Roboto", 1, 16)); // NOI18N
        txtdebito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtdebito.setText("0,00");
        txtdebito.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtdebitoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtdebitoFocusLost(evt);
            }
        });
        txtdebito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtdebitoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtdebitoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtdebitoKeyTyped(evt);
            }
        });
        jPanel1.add(txtdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(206, 197, 190, 30));

        lbldebito.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        lbldebito.setForeground(new java.awt.Color(102, 102, 102));
        lbldebito.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbldebito.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/debito.png"))); // NOI18N
        lbldebito.setText("TARJETA DE DEBITO");
        lbldebito.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lbldebito.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        lbldebito.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        lbldebito.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lbldebitoMouseClicked(evt);
            }
        });
        jPanel1.add(lbldebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(208, 115, 190, -1));

        txtcredito.setFont(new java.awt.Font("Roboto", 1, 16)); // NOI18N
        txtcredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtcredito.setText("0,00");
        txtcredito.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtcreditoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtcreditoFocusLost(evt);
            }
        });
        txtcredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtcreditoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtcreditoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtcreditoKeyTyped(evt);
            }
        });
        jPanel1.add(txtcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(406, 197, 190, 30));

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("NRO.");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(206, 233, -1, 28));

        txtnumerodebito.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtnumerodebito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtnumerodebitoActionPerformed(evt);
            }
        });
        jPanel1.add(txtnumerodebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(243, 234, 153, 28));

        txtnumerocredito.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtnumerocredito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtnumerocreditoActionPerformed(evt);
            }
        });
        jPanel1.add(txtnumerocredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(437, 233, 159, 29));

        lblcheque.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        lblcheque.setForeground(new java.awt.Color(102, 102, 102));
        lblcheque.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblcheque.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cheque_logo.png"))); // NOI18N
        lblcheque.setText("CHEQUE");
        lblcheque.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lblcheque.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        lblcheque.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        lblcheque.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblchequeMouseClicked(evt);
            }
        });
        jPanel1.add(lblcheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(807, 110, 180, 80));

        // The cheque amount cannot be typed. It is filled only by habilitaCheque, which writes the
        // sum of the cheques returned from the cheque dialog.
        txtcheque.setEditable(false);
        txtcheque.setFont(new java.awt.Font("Roboto", 1, 16)); // NOI18N
        txtcheque.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtcheque.setText("0,00");
        txtcheque.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtchequeKeyReleased(evt);
            }
        });
        jPanel1.add(txtcheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 197, 170, 30));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("NRO.");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(406, 233, -1, 29));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1000, 480));

        setSize(new java.awt.Dimension(1017, 520));
        setLocationRelativeTo(null);
    }
// </editor-fold>                //GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Cash is the first field focused, so a cash-only sale needs just the amount and Enter,
        // since Enter in this field moves focus to the accept button.
        txtefectivo.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void txtefectivoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtefectivoFocusGained
        // Selecting all on focus lets a new amount replace the "0,00" placeholder without first
        // deleting it.
        txtefectivo.selectAll();
    }//GEN-LAST:event_txtefectivoFocusGained

    private void txtefectivoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtefectivoFocusLost
        // An emptied field is put back to "0,00" before the round trip through cambNumero and
        // cambDecimal, so the parse that follows always gets text and the field ends up in the
        // same display format as the other amounts.
        if (txtefectivo.getText().equals("")) {
            txtefectivo.setText("0,00");
        }
        txtefectivo.setText(ut.cambDecimal(ut.cambNumero(txtefectivo.getText())));
    }//GEN-LAST:event_txtefectivoFocusLost

    private void txtefectivoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtefectivoKeyReleased
        // Runs after each key release, so the text is re-masked and the change label is recomputed
        // while the user types, not only when focus leaves.
        txtefectivo.setText(ut.mascaraDecimal(txtefectivo.getText()));
        calcular();
    }//GEN-LAST:event_txtefectivoKeyReleased

    private void txtefectivoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtefectivoKeyPressed
        // Enter moves focus to the next step of the flow instead of submitting.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnaceptar.requestFocus();
        }
    }//GEN-LAST:event_txtefectivoKeyPressed

    private void txtefectivoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtefectivoKeyTyped
        // keyTyped fires before the character is inserted, so ut.soloDecimales gets each key press
        // before the field changes. The same call is made for the transfer, debit and credit
        // fields.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtefectivoKeyTyped

    private void lblefectivoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lblefectivoMouseClicked
        // Clicking a method's icon zeroes that amount and puts the cursor in its field. calcular
        // runs right after, so the change label drops that method's old amount at once. The
        // transfer, credit and debit icons repeat this pattern for their own fields.
        txtefectivo.setText("0,00");
        txtefectivo.requestFocus();
        txtefectivo.selectAll();
        calcular();
    }//GEN-LAST:event_lblefectivoMouseClicked

    private void lbltransferenciaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbltransferenciaMouseClicked
        txttransferencia.setText("0,00");
        txttransferencia.requestFocus();
        txttransferencia.selectAll();
        calcular();
    }//GEN-LAST:event_lbltransferenciaMouseClicked

    private void txttransferenciaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txttransferenciaFocusGained
        txttransferencia.selectAll();
    }//GEN-LAST:event_txttransferenciaFocusGained

    private void txttransferenciaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txttransferenciaFocusLost
        if (txttransferencia.getText().equals("")) {
            txttransferencia.setText("0,00");
        }
        txttransferencia.setText(ut.cambDecimal(ut.cambNumero(txttransferencia.getText())));
    }//GEN-LAST:event_txttransferenciaFocusLost

    private void txttransferenciaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txttransferenciaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // For a transfer, Enter moves on to the bank combo, because a positive transfer amount
            // is only accepted with a bank and a slip number.
            jcbanco.requestFocus();
        }
    }//GEN-LAST:event_txttransferenciaKeyPressed

    private void txttransferenciaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txttransferenciaKeyReleased
        txttransferencia.setText(ut.mascaraDecimal(txttransferencia.getText()));
        calcular();
    }//GEN-LAST:event_txttransferenciaKeyReleased

    private void txttransferenciaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txttransferenciaKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txttransferenciaKeyTyped

    private void btnaceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnaceptarActionPerformed
        cargarpagos();
    }//GEN-LAST:event_btnaceptarActionPerformed

    private void formWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        // Any close resets the static flag, so a caller reading venta afterwards sees false unless
        // an accept path set it.
        venta = false;
    }//GEN-LAST:event_formWindowClosed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Closing from the title bar counts as cancelling the charge.
        venta = false;
    }//GEN-LAST:event_formWindowClosing

    private void lblcreditoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lblcreditoMouseClicked
        txtcredito.setText("0,00");
        txtcredito.requestFocus();
        txtcredito.selectAll();
        calcular();
    }//GEN-LAST:event_lblcreditoMouseClicked

    private void txtdebitoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtdebitoFocusGained
        txtdebito.selectAll();
    }//GEN-LAST:event_txtdebitoFocusGained

    private void txtdebitoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtdebitoFocusLost
        if (txtdebito.getText().equals("")) {
            txtdebito.setText("0,00");
        }
        txtdebito.setText(ut.cambDecimal(ut.cambNumero(txtdebito.getText())));
    }//GEN-LAST:event_txtdebitoFocusLost

    private void txtdebitoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtdebitoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter goes to the debit reference field, because a positive debit amount is only
            // accepted when that field is not empty.
            txtnumerodebito.requestFocus();
        }
    }//GEN-LAST:event_txtdebitoKeyPressed

    private void txtdebitoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtdebitoKeyReleased
        txtdebito.setText(ut.mascaraDecimal(txtdebito.getText()));
        calcular();
    }//GEN-LAST:event_txtdebitoKeyReleased

    private void txtdebitoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtdebitoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtdebitoKeyTyped

    private void lbldebitoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbldebitoMouseClicked
        txtdebito.setText("0,00");
        txtdebito.requestFocus();
        txtdebito.selectAll();
        calcular();
    }//GEN-LAST:event_lbldebitoMouseClicked

    private void txtcreditoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtcreditoFocusGained
        txtcredito.selectAll();
    }//GEN-LAST:event_txtcreditoFocusGained

    private void txtcreditoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtcreditoFocusLost
        if (txtcredito.getText().equals("")) {
            txtcredito.setText("0,00");
        }
        txtcredito.setText(ut.cambDecimal(ut.cambNumero(txtcredito.getText())));
    }//GEN-LAST:event_txtcreditoFocusLost

    private void txtcreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtcreditoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter goes to the credit reference field for the same reason: credit needs a
            // non-empty reference number to be accepted.
            txtnumerocredito.requestFocus();
        }
    }//GEN-LAST:event_txtcreditoKeyPressed

    private void txtcreditoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtcreditoKeyReleased
        txtcredito.setText(ut.mascaraDecimal(txtcredito.getText()));
        calcular();
    }//GEN-LAST:event_txtcreditoKeyReleased

    private void txtcreditoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtcreditoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtcreditoKeyTyped

    private void txtnumerodebitoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtnumerodebitoActionPerformed
        // Enter in any reference-number field ends data entry by focusing the accept button; the
        // user still has to press it.
        btnaceptar.requestFocus();
    }//GEN-LAST:event_txtnumerodebitoActionPerformed

    private void txtnumerocreditoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtnumerocreditoActionPerformed
        btnaceptar.requestFocus();
    }//GEN-LAST:event_txtnumerocreditoActionPerformed

    private void txtnumeroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtnumeroActionPerformed
        btnaceptar.requestFocus();
    }//GEN-LAST:event_txtnumeroActionPerformed

    private void lblchequeMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lblchequeMouseClicked
        // Starting the cheque flow again drops any cheque amount and list from an earlier pass, so
        // only what the new dialog hands back through habilitaCheque is counted.
        txtcheque.setText("0,00");
        cheques = null;
        // Passing this as parent gives the cheque dialog an InterfaceCheque to call, and setTotal
        // gives it the full sale amount.
        AbmChequereci cheque = new AbmChequereci(this, true);
        cheque.setTotal(total);
        cheque.negocio = 1;
        cheque.moneda();
        // show on a modal dialog blocks until that dialog closes, so the calcular call after it
        // sees whatever txtcheque holds at that point.
        cheque.show();
        calcular();
    }//GEN-LAST:event_lblchequeMouseClicked

    private void txtchequeKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtchequeKeyReleased
        // The field is not editable, so this handler only runs for key events that reach it while
        // it has focus. It re-masks the text and recomputes the change like the other amount
        // fields.
        txtcheque.setText(ut.mascaraDecimal(txtcheque.getText()));
        calcular();
    }//GEN-LAST:event_txtchequeKeyReleased

    /**
     * A transfer needs a selected bank and a non-empty slip number. Index -1 is treated as "no
     * bank selected".
     */
    private boolean sonDetallesTransferenciaValidos() {
        // Only emptiness is checked, so a number made only of spaces passes.
        return jcbanco.getSelectedIndex() >= 0 && txtnumero.getText() != null && txtnumero.getText().length() > 0;
    }

    /**
     * Shown only by the transfer-only path in cargarpagos; the mixed-payment path shows its own
     * generic message instead.
     */
    private void mostrarErrorDetallesTransferencia() {
        JOptionPane.showMessageDialog(null, "Verifique los datos de transferencia.");
    }

    /**
     * The debit reference passes when it holds at least one character; its content is not checked.
     * Example: "  " (two spaces) has length 2 and is accepted.
     */
    private boolean sonDetalledebito() {
        return txtnumerodebito.getText() != null && txtnumerodebito.getText().length() > 0;
    }

    /**
     * Same non-empty rule as the debit check, applied to the credit reference field.
     */
    private boolean sonDetallecredito() {
        return txtnumerocredito.getText() != null && txtnumerocredito.getText().length() > 0;
    }

    /**
     * Checks reference details only for the methods whose amount is positive. Cash and cheque need
     * no details here. Example: transferencia 50000, debito 0, credito 30000 with an empty credit
     * reference gives false, even when the bank and slip are filled.
     */
    private boolean validar(double transferencia, double debito, double credito) {
        boolean b = true;

        // The flag is only ever set from true to false, so one failing method is enough to reject
        // the whole mixed payment.
        if ((transferencia > 0) && (!sonDetallesTransferenciaValidos())) {
            b = false;
        }

        if ((debito > 0) && (!sonDetalledebito())) {
            b = false;
        }

        if ((credito > 0) && (!sonDetallecredito())) {
            b = false;
        }

        return b;
    }

    /**
     * Launches the dialog on its own on the Swing event thread with no parent. The constructor
     * still loads banks from DAOBanco, and closing from the title bar exits the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCobroPintura dialog = new FormCobroPintura(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    public static int codigo = 0;
    private javax.swing.JButton btnaceptar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JComboBox<String> jcbanco;
    private javax.swing.JLabel lblcheque;
    private javax.swing.JLabel lblcredito;
    private javax.swing.JLabel lbldebito;
    private javax.swing.JLabel lblefectivo;
    private javax.swing.JLabel lbltotal;
    private javax.swing.JLabel lbltransferencia;
    private javax.swing.JLabel lblvuelto;
    private javax.swing.JTextField txtcheque;
    private javax.swing.JTextField txtcredito;
    private javax.swing.JTextField txtdebito;
    private javax.swing.JTextField txtefectivo;
    private javax.swing.JTextField txtnumero;
    private javax.swing.JTextField txtnumerocredito;
    private javax.swing.JTextField txtnumerodebito;
    private javax.swing.JTextField txttransferencia;
    // End of variables declaration//GEN-END:variables
    private utGen ut = new utGen();
    /**
     * Amount due and currency code, set only through pasardatos. While they are still 0, calcular
     * compares the entered amounts against zero and the change label uses the "Us" prefix, since
     * moneda is not 1.
     */
    private double total = 0;
    private int moneda = 0;
    /**
     * Static, so a single value is shared by every instance: true after an accepted payment, false
     * after a close or cancel. Callers read it once the modal dialog returns.
     */
    public static boolean venta;

    /**
     * Result fields read by the caller after an accept. Each accept path assigns only the fields
     * it uses, so fields for unused methods keep whatever value they already held. Example: a
     * mixed cash plus debit payment leaves banco and numeroboleta as they were.
     */
    public double total_efectivo = 0;
    public double total_transferencia = 0;
    public int forma_pago = 1;
    public String numeroboleta = "";
    public int banco = 0;
    public double debito = 0;
    public String numerodebito = "";
    public double credito = 0;
    public String numerocredito = "";
    public int factura = 0;
    public double total_cheque = 0;
    /**
     * Cheques taken from the cheque dialog. cargarpagos sets it to null when the cheque amount is
     * zero, so it is non-null only for payments that include cheques.
     */
    public List<ChequeVO> cheques;

    /**
     * Must be called before the dialog is shown. moneda 1 selects the "Gs" prefix and any other
     * value selects "Us". Example: total_pagar 150000 and moneda_pagar 1 give lbltotal "Gs " +
     * ut.cambDecimal(150000) and reset the change label to "Gs 0,00". Only the cash field is reset
     * here.
     */
    public void pasardatos(double total_pagar, int moneda_pagar) {
        total = total_pagar;
        moneda = moneda_pagar;
        txtefectivo.setText("0,00");
        if (moneda == 1) {
            lbltotal.setText("Gs " + ut.cambDecimal(total));
            lblvuelto.setText("Gs 0,00");
        } else {
            lbltotal.setText("Us " + ut.cambDecimal(total));
            lblvuelto.setText("Us 0,00");
        }

    }

    /**
     * Change is what was received minus the total, so a negative value is the amount still owed.
     * Example: total 100000, efectivo 60000 and debito 30000 give cambio -10000, shown with the
     * currency prefix. Unlike cargarpagos, this value is not rounded.
     */
    private void calcular() {
        double efectivo = ut.cambNumero(txtefectivo.getText());
        double transferencia = ut.cambNumero(txttransferencia.getText());
        double debito = ut.cambNumero(txtdebito.getText());
        double credito = ut.cambNumero(txtcredito.getText());
        double cheque = ut.cambNumero(txtcheque.getText());
        // Every amount field is summed, including the cheque field, which only habilitaCheque
        // fills.
        double recibe = efectivo + transferencia + debito + credito + cheque;
        double cambio = (recibe - total);
        if (moneda == 1) {
            lblvuelto.setText("Gs " + ut.cambDecimal(cambio));
        } else {
            lblvuelto.setText("Us " + ut.cambDecimal(cambio));
        }
    }

    /**
     * Replaces the combo contents with one "code - description" entry per bank, in list order.
     * cargarpagos relies on that exact " - " separator to split the code back out and parse it as
     * an int for banco.
     */
    public void cargaBanco() {
        jcbanco.removeAllItems();
        List<BancoVO> lista = DAOBanco.listaBanco();
        for (int i = 0; i < lista.size(); i++) {
            BancoVO targeta = lista.get(i);
            jcbanco.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        }
        jcbanco.setSelectedIndex(5);

    }

    // forma_pago: 1 efectivo, 2 mixto, 3 transferencia, 4 debito, 5 credito, 6 cheque
    private void cargarpagos() {
        // All five amounts are read from the formatted text with ut.cambNumero; these locals, not
        // the public fields, decide which branch runs.
        double efectivo = ut.cambNumero(txtefectivo.getText());
        double transferencia = ut.cambNumero(txttransferencia.getText());
        double totaldebito = ut.cambNumero(txtdebito.getText());
        double totalcredito = ut.cambNumero(txtcredito.getText());
        double cheque = ut.cambNumero(txtcheque.getText());
        // Clears any leftover cheque list when the cheque amount is zero, so the caller never gets
        // cheques that are not part of the payment.
        cheques = cheque == 0 ? null : cheques;
        double totalpago = efectivo + transferencia + totaldebito + totalcredito + cheque;
        // Rounds the change to two decimals so the exact vuelto == 0 tests below survive
        // floating-point sums. Example: total 0.3, efectivo 0.1 and transferencia 0.2 sum to
        // 0.30000000000000004. The difference times 100 is about 5.6e-15, which rounds to 0,
        // giving vuelto 0.0.
        double vuelto = Math.round((totalpago - total) * 100) / 100.0;
        String jbanco = jcbanco.getItemAt(jcbanco.getSelectedIndex());
        // Splits the selected "code - description" entry; element 0 is the bank code, parsed only
        // on paths that record a transfer.
        String[] cod_banco = jbanco.split(" - ");

        // Cash alone is the only mode allowed to overpay: vuelto only has to be non-negative.
        // Example: total 100000 and efectivo 120000 give vuelto 20000, which is accepted with
        // forma_pago 1. Every other branch requires the amount to be exact.
        if ((efectivo > 0) && (transferencia == 0) && (totaldebito == 0) && (totalcredito == 0) && (cheque == 0) && (vuelto >= 0)) {
            venta = true;
            total_efectivo = efectivo;
            total_transferencia = transferencia;
            banco = 0;
            forma_pago = 1;
            dispose();
        } else if (((efectivo > 0) && (transferencia > 0) && (cheque == 0) && (vuelto == 0))
                || ((totaldebito > 0) && (totalcredito > 0) && (cheque == 0) && (vuelto == 0))
                || ((efectivo > 0) && (totaldebito > 0) && (cheque == 0) && (vuelto == 0))
                || ((efectivo > 0) && (totalcredito > 0) && (cheque == 0) && (vuelto == 0))
                || ((transferencia > 0) && (totaldebito > 0) && (cheque == 0) && (vuelto == 0))
                || ((transferencia > 0) && (totalcredito > 0) && (cheque == 0) && (vuelto == 0))
                || ((efectivo > 0) && (cheque > 0) && (vuelto == 0))
                || ((transferencia > 0) && (cheque > 0) && (vuelto == 0))
                || ((totaldebito > 0) && (cheque > 0) && (vuelto == 0))
                || ((totalcredito > 0) && (cheque > 0) && (vuelto == 0))) {
            // Reached when at least two methods are positive and the total is exact. The clauses
            // above cover all six pairs of cash, transfer, debit and credit, plus each of those
            // with cheque, so any larger combination matches as well. Example: efectivo 60000,
            // debito 50000 on a total of 100000 gives vuelto 10000, so no clause matches and the
            // payment falls through to the amount error.
            if (validar(transferencia, totaldebito, totalcredito)) {
                venta = true;
                total_efectivo = efectivo;
                total_transferencia = transferencia;
                debito = totaldebito;
                credito = totalcredito;
                total_cheque = cheque;
                if (transferencia > 0) {
                    // The bank and slip number are recorded only when a transfer is part of the
                    // mix. The debit and credit references below follow the same rule for their
                    // own amounts.
                    banco = Integer.parseInt(cod_banco[0]);
                    numeroboleta = txtnumero.getText();
                }
                if (totaldebito > 0) {
                    numerodebito = txtnumerodebito.getText();
                }
                if (totalcredito > 0) {
                    numerocredito = txtnumerocredito.getText();
                }
                forma_pago = 2;
                dispose();
            } else {
                // A mixed payment with a missing reference stays open so the user can fix it;
                // nothing is stored and venta is untouched.
                JOptionPane.showMessageDialog(null, "VERFIQUE LOS DATOS !!");
            }
        } else if ((efectivo == 0) && (totaldebito == 0) && (totalcredito == 0) && (cheque == 0) && (transferencia > 0) && (vuelto == 0)) {
            // Transfer alone, exact amount. It needs the bank and slip checks and records the
            // parsed bank code, with forma_pago 3.
            if (sonDetallesTransferenciaValidos()) {
                venta = true;
                total_efectivo = efectivo;
                total_transferencia = transferencia;
                debito = totaldebito;
                credito = totalcredito;
                banco = Integer.parseInt(cod_banco[0]);
                numeroboleta = txtnumero.getText();

                total_cheque = cheque;
                forma_pago = 3;
                dispose();
            } else {
                mostrarErrorDetallesTransferencia();
            }
        } else if ((efectivo == 0) && (totaldebito > 0) && (totalcredito == 0) && (transferencia == 0) && (cheque == 0) && (vuelto == 0)) {

            // Debit alone, exact amount. It needs only a non-empty debit reference and forces
            // banco to 0.
            if (sonDetalledebito()) {
                venta = true;
                total_efectivo = efectivo;
                total_transferencia = transferencia;
                banco = 0;
                debito = totaldebito;
                credito = totalcredito;
                numerodebito = txtnumerodebito.getText();
                total_cheque = cheque;
                forma_pago = 4;
                dispose();
            } else {
                JOptionPane.showMessageDialog(null, "VERFIQUE NUMERO DE BOLETA !!");
            }

        } else if ((efectivo == 0) && (totaldebito == 0) && (totalcredito > 0) && (transferencia == 0) && (cheque == 0) && (vuelto == 0)) {

            // Credit alone, exact amount. It needs only a non-empty credit reference and also
            // forces banco to 0.
            if (sonDetallecredito()) {
                venta = true;
                total_efectivo = efectivo;
                total_transferencia = transferencia;
                banco = 0;
                debito = totaldebito;
                credito = totalcredito;
                numerocredito = txtnumerocredito.getText();
                total_cheque = cheque;
                forma_pago = 5;
                dispose();
            } else {
                JOptionPane.showMessageDialog(null, "VERFIQUE NUMERO DE BOLETA !!");
            }
        } else if ((efectivo == 0) && (totaldebito == 0) && (totalcredito == 0) && (transferencia == 0) && (cheque > 0) && (vuelto == 0)) {
            // Cheque alone, exact amount. No reference field is checked; the cheque details travel
            // in the cheques list filled by habilitaCheque.
            venta = true;
            total_efectivo = efectivo;
            total_transferencia = transferencia;
            banco = 0;
            debito = totaldebito;
            credito = totalcredito;
            total_cheque = cheque;
            forma_pago = 6;
            dispose();
        } else {
            // Reached when nothing is entered, when a non-cash payment over- or under-pays, or
            // when cash alone falls short. Example: total 100000 and efectivo 90000 give vuelto
            // -10000, which no branch accepts.
            JOptionPane.showMessageDialog(null, "VERFIQUE EL MONTO !!");
        }
    }

    @Override
    public void habilitaCheque(List<ChequeVO> cheque) {
        // This local total shadows the sale total field; it only sums the cheque amounts. Example:
        // cheques of 40000 and 60000 give 100000, written to txtcheque through ut.cambDecimal. An
        // empty list writes the formatted zero.
        double total = 0;
        if (cheque != null) {
            cheques = cheque;
            for (int i = 0; i < cheques.size(); i++) {
                ChequeVO cheque1 = cheques.get(i);
                total += cheque1.getMonto();
            }
            txtcheque.setText(ut.cambDecimal(total));
        } else {
            // A null list clears the stored cheques but leaves txtcheque unchanged.
            // lblchequeMouseClicked has already reset it to "0,00" before opening the cheque
            // dialog.
            cheques = null;
        }
    }
}
