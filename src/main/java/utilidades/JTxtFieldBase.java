package utilidades;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Text field fixed at 100x20 in a plain 12pt Dialog font, like JLabelBase; its text is selected
 * when it gains focus.
 */
public class JTxtFieldBase extends JTextField {

    private static final long serialVersionUID = 1L;

    public JTxtFieldBase() {
        super();
        initialize();
    }

    private void initialize() {
        this.setSize(new Dimension(100, 20));
        // Layout managers read the preferred size, not setSize, so this is what holds the field at
        // 100x20 inside a layout.
        this.setPreferredSize(new Dimension(100, 20));
        this.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                // Selecting everything on focus lets typed input replace the previous value.
                selectAll();
            }
        });
    }
}
