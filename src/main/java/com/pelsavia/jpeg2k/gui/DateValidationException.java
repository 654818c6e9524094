/*
 * Checked exception carrying the date editor panel whose typed date was rejected, together with a
 * message for the user.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.support.Messages;

/** A date typed into a DateEditorPanel that cannot be taken. */
public class DateValidationException extends Exception {
  public final DateEditorPanel panel;

  public DateValidationException(DateEditorPanel panel, String message, Throwable cause) {
    super(message, cause);
    this.panel = panel;
  }

  DateValidationException(DateEditorPanel panel, Throwable cause) {
    // When no message is given, the text is MSG_INVALID_DATE filled in with the current date
    // format pattern.
    this(panel, Messages.getString("MSG_INVALID_DATE", AppSettings.getDateFormatPattern()), cause);
  }
}
