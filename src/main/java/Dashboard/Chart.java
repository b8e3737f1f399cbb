/*
 * Draws a grouped bar chart in Swing from parallel lists: addLegend appends a series name and
 * colour at the same index, addData appends a group whose values match series by position, and
 * each call repaints. paintComponent lays out from the bottom up, legend row, a band for group
 * labels, then the plot, and scales every bar against the largest value across all groups before
 * drawing five grid lines, the bars and the legend.
 */
package Dashboard;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

/**
 * Bar chart of the dashboard: one group of bars per ModelChart (its label under the group), one bar
 * per legend in each group, painted in the legend's colour, with the legends listed at the bottom.
 */
public class Chart extends JPanel {

    /**
     * Stays the same length as colores, since addLegend is the only place that adds to either.
     */
    private final List<String> legendas = new ArrayList<>();
    private final List<Color> colores = new ArrayList<>();
    private final List<ModelChart> modelo = new ArrayList<>();

    public Chart() {
        setBackground(Color.WHITE);
        setOpaque(true);
    }

    /** Adds a series: its name in the legend and the colour of its bars. */
    public void addLegend(String name, Color color) {
        legendas.add(name);
        colores.add(color);
        repaint();
    }

    /** Adds a group of bars: one value per legend, in the legends' order. */
    public void addData(ModelChart data) {
        modelo.add(data);
        repaint();
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Graphics2D g2 = (Graphics2D) graphics.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        FontMetrics fm = g2.getFontMetrics();
        int margen = 30;
        int altoTexto = fm.getHeight();
        // Leaves 30 pixels left of the plot for the axis values, drawn right-aligned 5 pixels
        // before x0.
        int x0 = margen + 30;
        int ancho = getWidth() - x0 - margen;
        int yLeyenda = getHeight() - margen / 2 - altoTexto;
        int yBase = yLeyenda - altoTexto * 2;
        int alto = yBase - margen;
        // A panel too small for the layout paints only its cleared background.
        if (ancho <= 0 || alto <= 0) {
            g2.dispose();
            return;
        }
        double max = 0;
        for (ModelChart m : modelo) {
            max = Math.max(max, m.getMaxValues());
        }
        // With no data or only zero values the scale is 1, so bars are 0 high and the axis reads
        // 0, 0, 1, 1, 1 after rounding.
        if (max <= 0) {
            max = 1;
        }
        // Eje y cinco líneas guía con su valor.
        g2.setColor(new Color(220, 220, 220));
        for (int i = 0; i <= 4; i++) {
            // With alto 200 the lines fall 0, 50, 100, 150 and 200 pixels above yBase, each
            // labelled with max times the same quarter.
            int y = yBase - alto * i / 4;
            g2.drawLine(x0, y, x0 + ancho, y);
            g2.setColor(Color.GRAY);
            String v = String.valueOf(Math.round(max * i / 4));
            g2.drawString(v, x0 - fm.stringWidth(v) - 5, y + fm.getAscent() / 2);
            g2.setColor(new Color(220, 220, 220));
        }
        // Barras.
        if (!modelo.isEmpty()) {
            // Each group gets an equal slice, padded 10% on each side, and the middle 80% is
            // shared by the series: 400 px over 4 groups and 2 series gives 100 px slices and 40
            // px bars.
            double anchoGrupo = (double) ancho / modelo.size();
            int series = Math.max(1, legendas.size());
            double anchoBarra = anchoGrupo * 0.8 / series;
            for (int g = 0; g < modelo.size(); g++) {
                ModelChart m = modelo.get(g);
                double xg = x0 + g * anchoGrupo + anchoGrupo * 0.1;
                double[] valores = m.getValues() == null ? new double[0] : m.getValues();
                // Values beyond the number of legends are not drawn, and a group with fewer values
                // leaves empty slots.
                for (int s = 0; s < valores.length && s < series; s++) {
                    // Height scales to the overall maximum: with alto 200 and max 50, a value of
                    // 20 gives 80 px.
                    int h = (int) Math.round(valores[s] * alto / max);
                    g2.setColor(s < colores.size() ? colores.get(s) : Color.GRAY);
                    g2.fillRect((int) Math.round(xg + s * anchoBarra), yBase - h, Math.max(1, (int) anchoBarra - 1), h);
                }
                String etiqueta = m.getLabel() == null ? "" : m.getLabel();
                g2.setColor(Color.DARK_GRAY);
                int xt = (int) (x0 + g * anchoGrupo + (anchoGrupo - fm.stringWidth(etiqueta)) / 2);
                g2.drawString(etiqueta, xt, yBase + altoTexto);
            }
        }
        // Leyendas.
        int x = x0;
        for (int i = 0; i < legendas.size(); i++) {
            g2.setColor(colores.get(i));
            g2.fillOval(x, yLeyenda, 10, 10);
            g2.setColor(Color.DARK_GRAY);
            g2.drawString(legendas.get(i), x + 14, yLeyenda + 10);
            // Legends run left to right on one line with no wrapping: dot, 14 px to the text, then
            // a 20 px gap.
            x += 14 + fm.stringWidth(legendas.get(i)) + 20;
        }
        g2.dispose();
    }
}
