package com.pelsavia.jpeg2k.support;

import java.util.Date;

/** A date that has happened (an actual), shown with an "A" mark. */
public class ActualDate extends Date {
  /**
   * Only the type differs from Date; time is in milliseconds since the epoch, as in Date.
   */
  public ActualDate(long time) {
    super(time);
  }
}
