package Util;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Text field for amounts: it takes digits, the separators "." and "," and a minus sign; other keys
 * are dropped. Text is right-aligned and selected when the field gains focus. The screens read it
 * with ut.cambNumero(getText()) and write it with ut.cambDecimal.
 */
public class jTextFieldDouble extends JTextField {

    public jTextFieldDouble() {
        setHorizontalAlignment(JTextField.RIGHT);
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                // Control characters such as backspace pass so editing still works; the minus sign
                // is accepted in any position.
                if (!Character.isDigit(c) && c != '.' && c != ',' && c != '-' && !Character.isISOControl(c)) {
                    e.consume();
                }
            }
        });
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                // With the text selected, typing a new amount replaces the old one.
                selectAll();
            }
        });
    }
}
