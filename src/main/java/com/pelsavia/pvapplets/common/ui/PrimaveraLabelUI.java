package com.pelsavia.pvapplets.common.ui;

import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Label UI that paints a vertical gradient background.
 */
public class PrimaveraLabelUI extends BasicLabelUI
{
  /** Outer (darker) color of the gradient */
  private static final ColorUIResource PRIMARY_LABEL_COLOR =
          new ColorUIResource(0xE0E3EB);

  /** Middle (lighter) color of the gradient */
  private static final ColorUIResource SECONDARY_LABEL_COLOR =
          new ColorUIResource(0xF3F6FF);

  /**
   * Shared stateless instance returned for every label.
   */
  private static PrimaveraLabelUI m_labelUI = new PrimaveraLabelUI();

  public PrimaveraLabelUI()
  {
    super();
  }

  /**
   * Invoke this method to return the shared instance.
   *
   * @param label this component is ignored
   */
  public static ComponentUI createUI(JComponent label)
  {
    return m_labelUI;
  }

  public void installUI(JComponent component)
  {
    super.installUI(component);
  }

  public void uninstallUI(JComponent component)
  {
    super.uninstallUI(component);
  }

  /** Paints a gradient that is lighter in the middle and darker at top and bottom */
  public void paint(Graphics g, JComponent c)
  {
    // The cast limits this UI to JLabel components.
    JLabel label = (JLabel) c;

    // now paint the background with a gradient
    Dimension d = label.getSize();

    // Setup a Gradient
    GradientPaint buttonGradient =
                  new GradientPaint(0, 0, PRIMARY_LABEL_COLOR,
                                              0, d.height / 2.0F, SECONDARY_LABEL_COLOR);
    // Extract the 2d paint
    Graphics2D paint2D = (Graphics2D)g.create();
    paint2D.setPaint(buttonGradient);

    // Fill it - top half
    paint2D.fillRect(0, 0, d.width, d.height / 2);

    // The second gradient mirrors the first, lightest at the middle and back to the darker colour
    // at the bottom edge.
    buttonGradient =
                  new GradientPaint(0, d.height / 2.0F, SECONDARY_LABEL_COLOR,
                                              0, d.height, PRIMARY_LABEL_COLOR);

    // Modify paint
    paint2D.setPaint(buttonGradient);

    // Fill it - bottom half
    paint2D.fillRect(0, d.height / 2, d.width, d.height / 2);

    // Text is drawn after both fills so it sits above the background.
    super.paint(g, c);
  }
}
