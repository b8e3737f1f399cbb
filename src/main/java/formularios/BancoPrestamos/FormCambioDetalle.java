/*
 * Edits one row of the prestamobancario_detalle table in a small dialog that shows a read-only
 * code, a CUOTA amount and an INTERES amount, and on GUARDAR writes both amounts and their sum
 * back to that row. A caller fills all three fields through pasarDatos before showing the dialog,
 * because the code field cannot be typed into. While the user edits, the key and focus handlers
 * pass each amount's text through the one shared utGen instance, and the save handler turns both
 * texts back into doubles with that same helper. The dialog disposes itself after a successful
 * update, on SALIR, or when its window is closed.
 */
package formularios.BancoPrestamos;

import Util.utGen;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * The dialog holds no state beyond its widgets and the helper instance; the row being edited is
 * identified only by the text in txtcodigo.
 */
public class FormCambioDetalle extends JDialog {

    /**
     * When modal is true, setVisible(true) blocks the caller until the dialog is disposed, so a
     * caller can read results or refresh right after showing it.
     */
    public FormCambioDetalle(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Builds the widgets, attaches every listener and lays them out. It runs once from the
     * constructor, so the fields exist before pasarDatos is called.
     */
    private void initComponents() {

        txtCuota = new JTextField();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        txtInteres = new JTextField();
        jLabel3 = new JLabel();
        txtcodigo = new JTextField();
        btnSeleccionar = new JButton();
        btnSalir = new JButton();

        // Closing the window only disposes this dialog. Exiting the JVM happens only through the
        // listener added in main.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        txtCuota.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCuotaFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtCuotaFocusLost(evt);
            }
        });
        txtCuota.addActionListener(evt -> txtCuotaActionPerformed(evt));
        txtCuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCuotaKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                txtCuotaKeyReleased(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCuotaKeyTyped(evt);
            }
        });

        jLabel10.setFont(new Font("Roboto", Font.PLAIN, 12));
        jLabel10.setText("CUOTA");

        jLabel11.setFont(new Font("Roboto", Font.PLAIN, 12));
        jLabel11.setText("INTERES");

        txtInteres.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtInteresFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtInteresFocusLost(evt);
            }
        });
        txtInteres.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtInteresKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                txtInteresKeyReleased(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtInteresKeyTyped(evt);
            }
        });

        jLabel3.setFont(new Font("Roboto", Font.PLAIN, 12));
        jLabel3.setText("CODIGO");

        // The code field is read-only, so its value can only come from pasarDatos, and the save
        // handler parses it as the row id.
        txtcodigo.setEditable(false);
        txtcodigo.setFont(new Font("Roboto", Font.PLAIN, 12));
        txtcodigo.addActionListener(evt -> txtcodigoActionPerformed(evt));

        // Icons are loaded from the classpath, so both images must be packaged under /graficos for
        // construction to succeed.
        btnSeleccionar.setIcon(new ImageIcon(getClass().getResource("/graficos/Accept.png")));
        btnSeleccionar.setText("GUARDAR");
        // The caption sits centred under the icon.
        btnSeleccionar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSeleccionar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSeleccionar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSeleccionar.addActionListener(evt -> btnSeleccionarActionPerformed(evt));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(evt -> btnSalirActionPerformed(evt));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // PREFERRED_SIZE as minimum and maximum pins each component at the given width. The
        // trailing container gap absorbs any extra width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(17, 17, 17)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(btnSeleccionar, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                                .addGap(10, 10, 10)
                                                .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                .addComponent(txtCuota)
                                                                .addComponent(txtInteres, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(txtcodigo, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE))))
                                .addContainerGap(16, Short.MAX_VALUE))
        );
        // Rows run top to bottom: code, CUOTA, INTERES, then the two 60-pixel-high buttons side by
        // side. CENTER alignment keeps each 20-pixel label vertically centred against its 25-pixel
        // field.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(txtcodigo, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(2, 2, 2)
                                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(txtCuota, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                .addGap(15, 15, 15)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(txtInteres, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(btnSeleccionar, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(34, Short.MAX_VALUE))
        );

        // The fixed size overrides the layout's preferred size, and passing null centres the
        // dialog on the screen.
        setSize(new Dimension(355, 228));
        setLocationRelativeTo(null);
    }

    /**
     * Selecting all on focus lets the next keystroke replace the whole amount instead of appending
     * to it.
     */
    private void txtCuotaFocusGained(FocusEvent evt) {
        txtCuota.selectAll();
    }

    /**
     * An empty field is reset to the text 0,00. Any other text is round-tripped through cambNumero
     * and cambDecimal, so it is rewritten in the helper's display form. Whitespace-only text is
     * not equal to "" and takes the second branch.
     */
    private void txtCuotaFocusLost(FocusEvent evt) {
        if (txtCuota.getText().equals("")) {
            txtCuota.setText("0,00");
        } else {
            txtCuota.setText(ut.cambDecimal(ut.cambNumero(txtCuota.getText())));
        }
    }

    private void txtCuotaActionPerformed(ActionEvent evt) {
    }

    private void txtCuotaKeyPressed(KeyEvent evt) {
        // Enter moves focus from CUOTA to INTERES. INTERES has no matching handler, so Enter
        // there does nothing.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtInteres.requestFocus();
        }
    }

    /**
     * After every key release the whole text is replaced by the result of mascaraDecimal, so the
     * field is reformatted as the user types.
     */
    private void txtCuotaKeyReleased(KeyEvent evt) {
        txtCuota.setText(ut.mascaraDecimal(txtCuota.getText()));
    }

    /**
     * The typed event is handed to the helper before the character reaches the field, so the
     * helper decides which keystrokes are accepted.
     */
    private void txtCuotaKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtInteresFocusGained(FocusEvent evt) {
        txtInteres.selectAll();
    }

    /**
     * Same rule as for CUOTA: empty becomes 0,00, and anything else is normalised through
     * cambNumero and cambDecimal.
     */
    private void txtInteresFocusLost(FocusEvent evt) {
        if (txtInteres.getText().equals("")) {
            txtInteres.setText("0,00");
        } else {
            txtInteres.setText(ut.cambDecimal(ut.cambNumero(txtInteres.getText())));
        }
    }

    private void txtInteresKeyPressed(KeyEvent evt) {
    }

    private void txtInteresKeyReleased(KeyEvent evt) {
        txtInteres.setText(ut.mascaraDecimal(txtInteres.getText()));
    }

    private void txtInteresKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtcodigoActionPerformed(ActionEvent evt) {
    }

    /**
     * The stored total is always derived here from the two fields and is never typed by the user.
     * For example, cuota 100.5 and interes 20.25 give total 120.75, and code 7 produces the
     * statement UPDATE ... prd_cuotasininteres=100.5, prd_interes=20.25, prd_monto=120.75 WHERE
     * prd_id=7.
     */
    private void btnSeleccionarActionPerformed(ActionEvent evt) {
        try {
            double cuota = ut.cambNumero(txtCuota.getText());
            double interes = ut.cambNumero(txtInteres.getText());
            double total = cuota + interes;
            // Long.parseLong throws if the code field is empty or not an integer, so pasarDatos
            // must have been called with a numeric code before saving.
            long codigo = Long.parseLong(txtcodigo.getText().trim());
            // Concatenating a double uses Double.toString, which always writes a dot as the
            // decimal separator, whatever comma format the fields display.
            String sql = "UPDATE prestamobancario_detalle SET "
                    + "prd_cuotasininteres=" + cuota + ", "
                    + "prd_interes=" + interes + ", "
                    + "prd_monto=" + total
                    + " WHERE prd_id=" + codigo;
            // The dialog closes only when executeSQLB returns true. On false, or when any
            // exception is thrown in this block, the dialog stays open and shows no message.
            if (ut.executeSQLB(sql)) {
                dispose();
            }
        } catch (Exception e) {
        }
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Standalone launcher that shows the dialog with a throwaway parent frame and no data loaded.
     */
    public static void main(String[] args) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                // Nimbus is applied only if it is installed. Otherwise the default look and feel
                // stays, and any failure in setting it is logged as SEVERE.
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(FormCambioDetalle.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormCambioDetalle.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormCambioDetalle.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormCambioDetalle.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The dialog is created and shown on the event dispatch thread, as Swing requires.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCambioDetalle dialog = new FormCambioDetalle(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        // Closing the window in this launcher also ends the JVM, so running main
                        // alone does not leave a hidden frame alive.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * One helper instance per dialog, shared by every formatting, parsing and update call.
     */
    private utGen ut = new utGen();
    private JButton btnSalir;
    private JButton btnSeleccionar;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel3;
    private JTextField txtCuota;
    private JTextField txtInteres;
    private JTextField txtcodigo;

    /**
     * Arguments go to the fields by position, not by name: the first fills the code field, the
     * second fills CUOTA and the third fills INTERES. The method is package-private, so only
     * classes in this package can load data into the dialog.
     */
    void pasarDatos(String cuota, String monto, String interes) {
        txtcodigo.setText(cuota);
        txtCuota.setText(monto);
        txtInteres.setText(interes);
    }
}
