/*
 * Shows a message as a centered bold label with SI and NO buttons and records which answer closed
 * the dialog. Enter presses SI, Escape acts like NO, and the window close button leaves the
 * default cancel status. Each answer goes through cerrar, which stores the status and then
 * disposes the dialog.
 */
package Util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Yes/no question. After show() returns, getReturnStatus() is RET_OK when the user answered SI and
 * RET_CANCEL when he answered NO or closed the dialog.
 */
public class DialogoAviso extends JDialog {

    public static final int RET_CANCEL = 0;
    public static final int RET_OK = 1;

    /**
     * Starts as RET_CANCEL, so closing the window without pressing a button still reads as NO.
     */
    private int returnStatus = RET_CANCEL;

    public DialogoAviso(Component parent, boolean modal, String mensaje) {
        super(ventana(parent), modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        setTitle("AVISO");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Wrapping the text in html lets the label wrap long messages and center each line; any
        // markup inside mensaje is rendered too.
        JLabel lbMensaje = new JLabel("<html><center>" + mensaje + "</center></html>", SwingConstants.CENTER);
        lbMensaje.setFont(new Font("Tahoma", Font.BOLD, 14));
        lbMensaje.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        JButton btnSi = new JButton("SI");
        JButton btnNo = new JButton("NO");
        btnSi.addActionListener(e -> cerrar(RET_OK));
        btnNo.addActionListener(e -> cerrar(RET_CANCEL));
        JPanel botones = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 10));
        botones.add(btnSi);
        botones.add(btnNo);
        getContentPane().add(lbMensaje, BorderLayout.CENTER);
        getContentPane().add(botones, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(btnSi);
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancelar");
        getRootPane().getActionMap().put("cancelar", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cerrar(RET_CANCEL);
            }
        });
        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * Finds the owner window: a null or Window parent is used as is, and any other component gives
     * its enclosing window.
     */
    static Window ventana(Component parent) {
        if (parent == null || parent instanceof Window) {
            return (Window) parent;
        }
        return SwingUtilities.getWindowAncestor(parent);
    }

    /** RET_OK or RET_CANCEL. */
    public int getReturnStatus() {
        return returnStatus;
    }

    private void cerrar(int status) {
        // The status is stored before hiding, so it is already set when a modal caller resumes.
        returnStatus = status;
        setVisible(false);
        dispose();
    }
}
