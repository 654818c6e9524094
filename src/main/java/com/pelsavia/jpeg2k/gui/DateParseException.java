package com.pelsavia.jpeg2k.gui;

import java.text.ParseException;

/** The text of a DateEditorPanel is no date in the date format. */
public class DateParseException extends DateValidationException {
  /**
   * The message quotes the expected date pattern; the parse failure becomes the cause.
   */
  DateParseException(DateEditorPanel panel, ParseException cause) { super(panel, cause); }
}
