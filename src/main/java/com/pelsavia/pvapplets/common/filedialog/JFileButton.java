/*
 * Shows an icon-only button that draws its border only while the mouse is held down over it, so it
 * looks flat at rest and pressed during a click.
 */
package com.pelsavia.pvapplets.common.filedialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Icon button whose border is painted only while the mouse is pressed
 */
public class JFileButton extends JButton {
  private static final long serialVersionUID = 4623468587204605658L;

  public JFileButton (Icon icon) {
    super (icon);
    setBorderPainted (false);
    setFocusPainted (false);
    // The pressed and released handlers switch the border on and off, and the constructor turns it
    // off to begin with.
    addMouseListener (new MouseAdapter () {
      @Override
      public void mousePressed (MouseEvent e) {
        setBorderPainted (true);
      }

      @Override
      public void mouseReleased (MouseEvent e) {
        setBorderPainted (false);
      }
    });
  }
}
