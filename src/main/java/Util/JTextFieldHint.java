package Util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTextField;

/**
 * Text field that shows a grey hint while it is empty and may show a small icon at its left. The
 * field passed in only lends its border and font. With two arguments the text is the hint; with
 * three the second names the icon (/iconos/NAME.png; "vacio" or a missing image means none) and the
 * third is the hint.
 */
public class JTextFieldHint extends JTextField implements FocusListener {

    private final String hint;
    private ImageIcon icono;

    public JTextFieldHint(JTextField campo, String hint) {
        this(campo, "vacio", hint);
    }

    public JTextFieldHint(JTextField campo, String icono, String hint) {
        // A null hint becomes empty, which turns the hint painting off.
        this.hint = hint == null ? "" : hint;
        if (campo != null) {
            // Only the border and font are copied, not the text or the listeners.
            setBorder(campo.getBorder());
            setFont(campo.getFont());
        }
        if (icono != null && !icono.isEmpty() && !"vacio".equals(icono)) {
            URL url = getClass().getResource("/iconos/" + icono + ".png");
            if (url != null) {
                this.icono = new ImageIcon(url);
                // The empty inner border moves the text right by the icon width plus 4. For
                // example, a 16-px icon gives 20 px of room for the icon drawn at x=3.
                setBorder(BorderFactory.createCompoundBorder(getBorder(),
                        BorderFactory.createEmptyBorder(0, this.icono.getIconWidth() + 4, 0, 0)));
            }
        }
        addFocusListener(this);
    }

    public String getHint() {
        return hint;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Insets in = getInsets();
        if (icono != null) {
            // Drawn after the text and centred vertically. x=3 falls inside the padding added in
            // the constructor.
            icono.paintIcon(this, g, 3, (getHeight() - icono.getIconHeight()) / 2);
        }
        if (getText().isEmpty() && !hint.isEmpty()) {
            // Drawn on a copy so the italic font and the grey colour do not carry into later
            // painting. The copy is disposed below.
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2.setColor(Color.gray);
            g2.setFont(getFont().deriveFont(java.awt.Font.ITALIC));
            // Baseline that centres the text. For example, height 24, ascent 12 and descent 4 give
            // y = (24+12-4)/2 = 16.
            int y = (getHeight() + g2.getFontMetrics().getAscent() - g2.getFontMetrics().getDescent()) / 2;
            // in.left includes the icon padding, so the hint starts where typed text would.
            g2.drawString(hint, in.left, y);
            g2.dispose();
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Focus changes only trigger a repaint, because the hint depends on the text and not on
        // focus.
        repaint();
    }

    @Override
    public void focusLost(FocusEvent e) {
        repaint();
    }
}
