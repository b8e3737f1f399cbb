/*
 * STAND-IN for jcMousePanel.jcMousePanel_2, a NetBeans palette panel (a JPanel with a painted
 * background) that no registry serves. This small replacement is a plain JPanel that paints a
 * vertical gradient behind its children; its three users (the administrative panel screens) only
 * call setLayout and add on it.
 */
package jcMousePanel;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class jcMousePanel_2 extends JPanel {

    private Color colorInicio = new Color(235, 241, 250);
    private Color colorFin = new Color(160, 185, 215);

    public jcMousePanel_2() {
        setOpaque(true);
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setPaint(new GradientPaint(0, 0, colorInicio, 0, getHeight(), colorFin));
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.dispose();
    }
}
