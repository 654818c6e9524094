package com.pelsavia.jpeg2k.gui.actions;

/** Told what became of the timesheet notes edited in a TimesheetNotesPanel. */
public interface NotesCallback {
  /**
   * Called when the notes end up empty. onNotesSaved covers the saved case.
   */
  void onNotesEmpty();

  void onNotesSaved();

  /** The user asked to see the notes with their images (high bandwidth). */
  void onHighBandwidthRequested();
}
