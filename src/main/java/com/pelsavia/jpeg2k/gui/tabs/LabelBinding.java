package com.pelsavia.jpeg2k.gui.tabs;

import javax.swing.JComponent;

/** A label (or button) of a tab, the field it names, and the keys of its text and accessible name. */
public class LabelBinding {
  public final JComponent component, labelFor;
  public final String textKey, accessibleNameKey;

  /**
   * All fields are final, so a binding cannot be repointed; build a new one instead.
   */
  public LabelBinding(JComponent component, JComponent labelFor, String textKey, String accessibleNameKey) {
    this.component = component;
    this.labelFor = labelFor;
    this.textKey = textKey;
    this.accessibleNameKey = accessibleNameKey;
  }
}
