/*
 * Shows at most one child panel, in its centre, and replaces the previous one on each set.
 */
package com.pelsavia.jpeg2k.controls;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** Holds the one child panel a ChildPanelManager shows. */
public class ChildPanelContainer extends JPanel {
  private ChildPanel current;

  public ChildPanelContainer() { super(new BorderLayout()); }

  public ChildPanel getCurrentChildPanel() { return current; }

  public void setChildPanel(ChildPanel p) {
    // The old panel is removed before the new one is added; passing null just empties the
    // container.
    if (current != null) remove(current);
    current = p;
    if (p != null) add(p, BorderLayout.CENTER);
    // Revalidate and repaint make the swap visible in a container already on screen.
    revalidate();
    repaint();
  }
}
