/*
 * Builds a packed dialog whose whole content is one coloured label. A one-shot Swing timer starts
 * when the window opens, and when it fires it calls cerrar. A mouse click on the label or a key
 * press on the dialog calls cerrar as well. cerrar is the only close path and stops the timer
 * before disposing.
 */
package Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Large notice that closes by itself after the given seconds (or on a key or a click), for
 * screens used at a distance such as the clock-in (FormMarcacion). tipo 0 shows a confirmation
 * (green), any other value an error (red).
 */
public class DialogoTemporizadoGrande extends JDialog {

    private final Timer timer;

    public DialogoTemporizadoGrande(Component parent, boolean modal, String mensaje, int segundos, int tipo) {
        // modal=true blocks every window of the application until the dialog closes, and false
        // blocks nothing.
        super(DialogoAviso.ventana(parent), modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        setTitle(tipo == 0 ? "CONFIRMACION" : "AVISO");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The HTML wrapper lets a long message wrap onto several lines and stay centred. Any
        // markup inside mensaje is rendered as HTML too.
        JLabel lbMensaje = new JLabel("<html><center>" + mensaje + "</center></html>", SwingConstants.CENTER);
        lbMensaje.setFont(new Font("Tahoma", Font.BOLD, 36));
        lbMensaje.setOpaque(true);
        lbMensaje.setForeground(Color.white);
        lbMensaje.setBackground(tipo == 0 ? new Color(0, 128, 0) : new Color(192, 0, 0));
        lbMensaje.setBorder(BorderFactory.createEmptyBorder(40, 40, 40, 40));
        getContentPane().add(lbMensaje, BorderLayout.CENTER);
        // The delay is at least one second. segundos 0 or -3 gives 1000 ms, and 5 gives 5000 ms.
        timer = new Timer(Math.max(segundos, 1) * 1000, e -> cerrar());
        // Without this the timer would keep firing every interval after the first close.
        timer.setRepeats(false);
        lbMensaje.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                cerrar();
            }
        });
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                cerrar();
            }
        });
        // The countdown starts when the window opens, not at construction, so pack and centring
        // time does not eat into the shown seconds.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                timer.restart();
            }
        });
        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * The timer, the click and the key all end here. Stopping the timer first keeps a pending tick
     * from running cerrar again after a manual close.
     */
    private void cerrar() {
        timer.stop();
        setVisible(false);
        dispose();
    }
}
