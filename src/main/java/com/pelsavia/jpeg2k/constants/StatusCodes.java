package com.pelsavia.jpeg2k.constants;

import com.pelsavia.jpeg2k.support.Messages;

import java.util.Arrays;
import java.util.List;

/** Timesheet status codes; the state value is the code's index, 0 meaning not started. */
public final class StatusCodes {
  /**
   * List order defines the state values, so reordering changes them.
   */
  private static final List<String> CODES = Arrays.asList("TS_NotStarted", "TS_Active", "TS_Review", "TS_Reject", "TS_ReActive");

  private StatusCodes() {
  }

  /** key of the label of a status code */
  public static String getStatusCode(String code) { return code; }

  public static String getStatusLabel(String code) { return Messages.getString(code); }

  public static int toStateValue(String code) {
    // An unknown code gives -1; TS_Active gives 1 and TS_ReActive gives 4.
    return CODES.indexOf(code);
  }
}
