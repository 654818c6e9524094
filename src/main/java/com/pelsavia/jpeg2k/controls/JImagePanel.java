/*
 * Paints an optional image unscaled at the top-left corner over the panel's normal background;
 * setting a new image repaints.
 */
package com.pelsavia.jpeg2k.controls;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/** A panel painting an image as its background. */
public class JImagePanel extends JPanel {
  private Image image;

  public void setBackgroundImage(Image image) {
    this.image = image;
    repaint();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    // Passing this as the observer repaints the panel while an image that is still loading
    // arrives.
    if (image != null) g.drawImage(image, 0, 0, this);
  }
}
