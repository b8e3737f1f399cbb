/*
 * Paints a JLabel turned a quarter by laying it out as if flat, in a box whose width is the
 * component's height, then rotating the graphics before painting icon and text. getPreferredSize
 * swaps the two sizes the same way.
 */
package Util;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Label UI that paints the text turned a quarter: clockwise (reading top to bottom) when built
 * with true, counter-clockwise otherwise. Used for the vertical strips of the client sketch.
 */
public class VerticalLabelUI extends BasicLabelUI {

    private final boolean clockwise;
    /**
     * Reused on every paint: paint zeroes the icon and text boxes before layoutCL writes the new
     * positions into them.
     */
    private final Rectangle paintIconR = new Rectangle();
    private final Rectangle paintTextR = new Rectangle();
    private final Rectangle paintViewR = new Rectangle();

    public VerticalLabelUI(boolean clockwise) {
        this.clockwise = clockwise;
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        Dimension dim = super.getPreferredSize(c);
        // A label that would prefer 80 by 16 pixels lying flat asks for 16 by 80 standing.
        return new Dimension(dim.height, dim.width);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        JLabel label = (JLabel) c;
        String text = label.getText();
        Icon icon = label.isEnabled() ? label.getIcon() : label.getDisabledIcon();
        if (icon == null && text == null) {
            return;
        }
        FontMetrics fm = g.getFontMetrics();
        Insets insets = c.getInsets();
        paintViewR.x = insets.left;
        paintViewR.y = insets.top;
        // Width and height are swapped: the text is laid out along the component's height.
        paintViewR.height = c.getWidth() - (insets.left + insets.right);
        paintViewR.width = c.getHeight() - (insets.top + insets.bottom);
        paintIconR.x = paintIconR.y = paintIconR.width = paintIconR.height = 0;
        paintTextR.x = paintTextR.y = paintTextR.width = paintTextR.height = 0;
        String clippedText = layoutCL(label, fm, text, icon, paintViewR, paintIconR, paintTextR);

        Graphics2D g2 = (Graphics2D) g;
        AffineTransform tr = g2.getTransform();
        // Maps the layout origin onto a corner: clockwise, (0,0) goes through (0,-width) to
        // (width,0), the top-right corner; counter-clockwise, through (-height,0) to (0,height),
        // the bottom-left corner.
        if (clockwise) {
            g2.rotate(Math.PI / 2);
            g2.translate(0, -c.getWidth());
        } else {
            g2.rotate(-Math.PI / 2);
            g2.translate(-c.getHeight(), 0);
        }
        if (icon != null) {
            icon.paintIcon(c, g, paintIconR.x, paintIconR.y);
        }
        if (text != null) {
            int textX = paintTextR.x;
            // Text is drawn from its baseline, so the ascent is added to the top of the text box.
            int textY = paintTextR.y + fm.getAscent();
            if (label.isEnabled()) {
                paintEnabledText(label, g, clippedText, textX, textY);
            } else {
                paintDisabledText(label, g, clippedText, textX, textY);
            }
        }
        // Restores the saved transform so later painting on this Graphics is not rotated.
        g2.setTransform(tr);
    }
}
