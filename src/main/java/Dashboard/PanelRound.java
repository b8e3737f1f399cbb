/*
 * Paints a Swing panel as a filled shape whose four corners can each be rounded by a different
 * amount. Each radius setter repaints; paintComponent fills the shape built by recortar in the
 * background colour, then runs the normal painting, which leaves the cut corners clear because the
 * panel is not opaque.
 */
package Dashboard;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import javax.swing.JPanel;

/**
 * A card panel painted in its background colour with each corner rounded by its own radius.
 */
public class PanelRound extends JPanel {

    private int roundTopLeft = 0;
    private int roundTopRight = 0;
    private int roundBottomLeft = 0;
    private int roundBottomRight = 0;

    public PanelRound() {
        // Not opaque, so Swing paints what lies behind the cut corners and super.paintComponent
        // does not fill the full rectangle over the shape.
        setOpaque(false);
    }

    public int getRoundTopLeft() {
        return roundTopLeft;
    }

    public void setRoundTopLeft(int roundTopLeft) {
        this.roundTopLeft = roundTopLeft;
        repaint();
    }

    public int getRoundTopRight() {
        return roundTopRight;
    }

    public void setRoundTopRight(int roundTopRight) {
        this.roundTopRight = roundTopRight;
        repaint();
    }

    public int getRoundBottomLeft() {
        return roundBottomLeft;
    }

    public void setRoundBottomLeft(int roundBottomLeft) {
        this.roundBottomLeft = roundBottomLeft;
        repaint();
    }

    public int getRoundBottomRight() {
        return roundBottomRight;
    }

    public void setRoundBottomRight(int roundBottomRight) {
        this.roundBottomRight = roundBottomRight;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        Graphics2D g2 = (Graphics2D) graphics.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(getBackground());
        int w = getWidth();
        int h = getHeight();
        g2.fill(recortar(w, h));
        g2.dispose();
        super.paintComponent(graphics);
    }

    /** The panel's rectangle with each corner quarter cut to its own radius. */
    private Area recortar(int w, int h) {
        // Starts from the full rectangle and removes, quarter by quarter, what lies outside a
        // rounded rectangle with that quarter's radius.
        Area res = new Area(new Rectangle2D.Double(0, 0, w, h));
        int[] radios = {roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight};
        // Top-left point of each quarter, in the same order as radios.
        double[][] esquinas = {{0, 0}, {w / 2.0, 0}, {0, h / 2.0}, {w / 2.0, h / 2.0}};
        for (int i = 0; i < 4; i++) {
            // Capped at the shorter side; the value is used as RoundRectangle2D's arc width and
            // height, so 20 gives a corner curve 10 px deep.
            int rr = Math.min(radios[i], Math.min(w, h));
            Area cuarto = new Area(new Rectangle2D.Double(esquinas[i][0], esquinas[i][1], w / 2.0, h / 2.0));
            Area forma = new Area(new RoundRectangle2D.Double(0, 0, w, h, rr, rr));
            Area fuera = new Area(cuarto);
            // Only the part of this quarter outside the rounded shape is cut, so each radius
            // shapes just its own corner, and 0 cuts nothing.
            fuera.subtract(forma);
            res.subtract(fuera);
        }
        return res;
    }
}
