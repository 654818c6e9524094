package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.Messages;

/** The date of a DateEditorPanel is before the earliest date it takes (1 January 1800). */
public class DateTooEarlyException extends DateValidationException {
  /**
   * Carries no cause; the message is the fixed too-early text.
   */
  DateTooEarlyException(DateEditorPanel panel) { super(panel, Messages.getString("MSG_DATE_TOO_EARLY"), null); }
}
