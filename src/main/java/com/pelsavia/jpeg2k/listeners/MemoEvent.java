package com.pelsavia.jpeg2k.listeners;

import java.util.EventObject;

/** A memo saved with new text. */
public class MemoEvent extends EventObject {
  /**
   * The saved text as given; null is not checked.
   */
  public final String memo;

  public MemoEvent(Object source, String memo) {
    super(source);
    this.memo = memo;
  }
}
