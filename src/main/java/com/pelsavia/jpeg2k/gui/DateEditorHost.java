package com.pelsavia.jpeg2k.gui;

import java.util.Date;

/** The owner of a DateEditorPanel: its editor is told each date the user commits. */
public class DateEditorHost {
  public final DateListener editor;

  public DateEditorHost(DateListener editor) { this.editor = editor; }

  public interface DateListener {
    /**
     * May receive null, because notifyHost forwards the date of the panel as it stands.
     */
    void dateChanged(Date date);
  }
}
