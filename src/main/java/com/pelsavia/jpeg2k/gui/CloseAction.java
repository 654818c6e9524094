package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Close button of the SelectActPanel, and of the TimesheetNotesPanel (which first offers to add the typed note). */
class CloseAction extends AbstractAction {
  private final SelectActPanel select;
  private final TimesheetNotesPanel notes;

  CloseAction(SelectActPanel panel) {
    select = panel;
    notes = null;
  }

  CloseAction(TimesheetNotesPanel panel) {
    select = null;
    notes = panel;
  }

  public void actionPerformed(ActionEvent e) {
    // Only one of the two fields is set, by whichever constructor was used. The notes panel is
    // checked first.
    if (notes != null) notes.confirmAndClose();
    else select.dispose();
  }
}
