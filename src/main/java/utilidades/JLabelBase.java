/*
 * Label fixed at 100 by 20 pixels for its size, preferred size and maximum size, with a plain
 * 12-point Dialog font.
 */
package utilidades;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

public class JLabelBase extends JLabel {
    public JLabelBase() {
        super();
        initialize();
    }
    private void initialize() {
        this.setSize(new Dimension(100, 20));
        this.setPreferredSize(new Dimension(100, 20));
        this.setMaximumSize(new Dimension(100, 20));
        this.setFont(new Font("Dialog", Font.PLAIN, 12));
    }  
    
}
