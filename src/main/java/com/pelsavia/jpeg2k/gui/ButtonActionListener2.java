package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Buttons of the MemoPanel: OK saves the memo and closes, Cancel closes. */
class ButtonActionListener2 implements ActionListener {
  private final MemoPanel panel;

  ButtonActionListener2(MemoPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == panel.okButton) MemoPanel.saveMemo(panel);
    // Any source but OK, Cancel included, closes without saving.
    panel.dispose();
  }
}
