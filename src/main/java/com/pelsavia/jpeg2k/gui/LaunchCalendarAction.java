package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.AbstractAction;

/** Button of a DateEditorPanel: lets the user pick the date and commits it. */
class LaunchCalendarAction extends AbstractAction {
  private final DateEditorPanel panel;

  LaunchCalendarAction(DateEditorPanel panel) {
    super("...");
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e) {
    // A null result leaves the date unchanged and the host is not notified.
    Date d = Messages.pickDate(panel.date);
    if (d != null) {
      panel.setDate(d);
      panel.notifyHost();
    }
    // The focus returns to the text field whether or not a date was picked.
    panel.setFocusOnTextField();
  }
}
