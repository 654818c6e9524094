package com.pelsavia.jpeg2k.gui;

/** Told when a document of the shown activity has been changed. */
public interface DocumentUpdateListener {
  /**
   * Takes no arguments, so implementations must read the changed document themselves.
   */
  void documentUpdated();
}
