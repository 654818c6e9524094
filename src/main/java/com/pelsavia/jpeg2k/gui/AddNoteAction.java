/*
 * Action that forwards its event to the notes panel's addNote, so the panel does all the work.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Add button of the TimesheetNotesPanel. */
class AddNoteAction extends AbstractAction {
  private final TimesheetNotesPanel panel;

  AddNoteAction(TimesheetNotesPanel panel) { this.panel = panel; }

  public void actionPerformed(ActionEvent e) { panel.addNote(); }
}
