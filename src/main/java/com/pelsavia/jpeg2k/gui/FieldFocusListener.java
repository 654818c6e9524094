/*
 * Focus listener that records the focused component with JPegMainApp and highlights it, restoring
 * the saved border or background when focus leaves.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.JPegMainApp;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Tracks the focused field for the application and makes it visible: scrolled into view, and
 * marked by a focus border on the given surrounding component, or by the given background colour.
 */
public class FieldFocusListener implements FocusListener {
  private final JComponent surround;
  private final Color color;
  /**
   * The border and background are saved on focus gain and put back on focus loss.
   */
  private Border oldBorder;
  private Color oldBackground;

  public FieldFocusListener() {
    this(null, null);
  }

  public FieldFocusListener(JComponent surround) {
    this(surround, null);
  }

  public FieldFocusListener(Color color) {
    this(null, color);
  }

  private FieldFocusListener(JComponent surround, Color color) {
    this.surround = surround;
    this.color = color;
  }

  @Override
  public void focusGained(FocusEvent e) {
    // Non-Swing components are skipped here, though focusLost still clears them from JPegMainApp.
    if (!(e.getComponent() instanceof JComponent)) return;
    JComponent c = (JComponent) e.getComponent();
    JPegMainApp.setLastFocusedComponent(c);
    // A rectangle at the origin with the component's size covers the whole component in its own
    // coordinates.
    c.scrollRectToVisible(new Rectangle(c.getSize()));
    if (surround != null) {
      oldBorder = surround.getBorder();
      // The surround keeps a dark gray line border while the field has focus.
      surround.setBorder(BorderFactory.createLineBorder(Color.darkGray));
    }
    if (color != null) {
      oldBackground = c.getBackground();
      c.setBackground(color);
    }
  }

  @Override
  public void focusLost(FocusEvent e) {
    JPegMainApp.unsetLastFocusedComponent(e.getComponent());
    if (surround != null) surround.setBorder(oldBorder);
    // The background is restored only if one was saved.
    if (color != null && oldBackground != null) e.getComponent().setBackground(oldBackground);
  }
}
