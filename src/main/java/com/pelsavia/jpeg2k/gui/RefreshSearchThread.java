package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.Messages;

/** AddUnActPanel: runs the search again away from the event thread, with the busy cursor on meanwhile. */
class RefreshSearchThread extends Thread {
  private final AddUnActPanel panel;

  RefreshSearchThread(AddUnActPanel panel) {
    this.panel = panel;
    // Busy starts on the creating thread when the thread object is built.
    Messages.beginBusy();
  }

  @Override
  public void run() {
    try {
      panel.searchActivities();
    } finally {
      Messages.endBusy();
    }
  }
}
