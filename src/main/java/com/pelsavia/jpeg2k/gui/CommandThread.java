package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.Messages;

/** Runs the title bar command, reloading the current view, off the event thread; ends the wait cursor. */
class CommandThread extends Thread {
  private final MainPanel panel;

  CommandThread(MainPanel panel) {
    // The thread name carries the current child form, which makes it identifiable among running
    // threads.
    super("command " + panel.getCurrentChildForm());
    this.panel = panel;
  }

  @Override
  public void run() {
    try {
      Messages.main.reloadCurrentChildPanel();
    } finally {
      Messages.hideWaitCursor();
    }
  }
}
