/*
 * Keeps the normal text-field painting and draws the hint on top when the field is empty. The UI
 * registers itself as the field's focus listener so that focus changes trigger a repaint and the
 * hint's visibility is checked again.
 */
package Util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

/**
 * Text field look that writes a grey hint inside an empty field (e.g. "NOMBRE/S DEL CLIENTE");
 * with hideOnFocus the hint goes away while the field has the focus.
 */
public class HintTextFieldUI extends BasicTextFieldUI implements FocusListener {

    private final String hint;
    private final boolean hideOnFocus;

    public HintTextFieldUI(String hint, boolean hideOnFocus) {
        this.hint = hint;
        this.hideOnFocus = hideOnFocus;
    }

    @Override
    protected void paintSafely(Graphics g) {
        super.paintSafely(g);
        JTextComponent comp = getComponent();
        // The hint shows only when it is non-null, the text is empty, and the field is not hidden
        // by focus. With hideOnFocus false, the hint stays visible while the caret sits in an
        // empty field.
        if (hint != null && comp.getText().isEmpty() && !(hideOnFocus && comp.hasFocus())) {
            g.setColor(Color.GRAY);
            // Centres the baseline by font size. For a height of 30 and a 12 pt font, padding is 9
            // and the baseline y is 30 - 9 - 1 = 20.
            int padding = (comp.getHeight() - comp.getFont().getSize()) / 2;
            g.drawString(hint, comp.getInsets().left + 2, comp.getHeight() - padding - 1);
        }
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        // Removed again in uninstallListeners so that a UI swapped off the field stops repainting
        // it.
        getComponent().addFocusListener(this);
    }

    @Override
    protected void uninstallListeners() {
        super.uninstallListeners();
        getComponent().removeFocusListener(this);
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Whether the hint shows depends on focus, so the field must repaint when focus changes
        // even though its text did not.
        getComponent().repaint();
    }

    @Override
    public void focusLost(FocusEvent e) {
        getComponent().repaint();
    }
}
