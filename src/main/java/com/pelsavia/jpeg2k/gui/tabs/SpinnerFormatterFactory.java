package com.pelsavia.jpeg2k.gui.tabs;

import javax.swing.JFormattedTextField;
import javax.swing.text.NumberFormatter;

/** Formatter of the colour spinners' fields: whole numbers from 0 to 255, committed as typed. */
public class SpinnerFormatterFactory extends JFormattedTextField.AbstractFormatterFactory {
  @Override
  public JFormattedTextField.AbstractFormatter getFormatter(JFormattedTextField tf) {
    // A new formatter for each field, so fields never share one.
    NumberFormatter f = new NumberFormatter(java.text.NumberFormat.getIntegerInstance());
    f.setValueClass(Integer.class);
    f.setMinimum(0);
    f.setMaximum(255);
    // Keystrokes that would leave 0 to 255 are refused, and each valid edit commits at once.
    f.setAllowsInvalid(false);
    f.setCommitsOnValidEdit(true);
    return f;
  }
}
