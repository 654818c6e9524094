package com.pelsavia.jpeg2k.support;

import java.util.Date;

/** A date shown in the display format. */
public class RelativeDate extends Date {
  /**
   * time is in milliseconds since the epoch, as for java.util.Date.
   */
  public RelativeDate(long time) {
    super(time);
  }
}
