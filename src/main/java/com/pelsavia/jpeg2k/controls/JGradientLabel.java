/*
 * Paints a left-to-right gradient behind an opaque label when a second colour is set; otherwise it
 * paints as a plain label.
 */
package com.pelsavia.jpeg2k.controls;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

/** A label whose background runs from the background colour to m_color2, left to right. */
public class JGradientLabel extends JLabel {
  protected Color m_color2;

  @Override
  protected void paintComponent(Graphics g) {
    if (isOpaque() && m_color2 != null) {
      Graphics2D g2 = (Graphics2D) g.create();
      g2.setPaint(new GradientPaint(0, 0, getBackground(), getWidth(), 0, m_color2));
      g2.fillRect(0, 0, getWidth(), getHeight());
      g2.dispose();
      // With opacity off, the superclass call does not fill the background over the gradient.
      // Opacity is set back afterwards so the next paint takes this branch again.
      setOpaque(false);
      super.paintComponent(g);
      setOpaque(true);
    } else {
      super.paintComponent(g);
    }
  }
}
