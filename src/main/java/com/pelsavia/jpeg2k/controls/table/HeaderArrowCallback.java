package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.controls.IconChangeListener;

import javax.swing.Icon;

/** Repaints the header renderer when its sort arrow changes. */
class HeaderArrowCallback implements IconChangeListener {
  private final TaskFieldHeaderRenderer renderer;

  HeaderArrowCallback(TaskFieldHeaderRenderer renderer) { this.renderer = renderer; }

  /**
   * The icon is ignored; the whole renderer is repainted.
   */
  public void iconChanged(Icon icon) { renderer.repaint(); }
}
