package utilidades;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Panel that holds a row of action buttons side by side, left to right in the order they are added.
 */
public class JPanelBotones extends JPanel {

    private static final long serialVersionUID = 1L;

    public JPanelBotones() {
        super();
        initialize();
    }

    private void initialize() {
        // Centered row with 2-pixel gaps between buttons and from the edges; FlowLayout wraps
        // buttons to a new row when the panel is too narrow.
        this.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));
        this.setBorder(BorderFactory.createEtchedBorder());
    }
}
