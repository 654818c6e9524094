package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.Messages;

/** AddUnActPanel: assigns the chosen activities (and adds them to the timesheet) away from the event thread, with the busy cursor on meanwhile. */
class AssignThread extends Thread {
  private final AddUnActPanel panel;
  private final boolean addFlag;

  AssignThread(AddUnActPanel panel, boolean addFlag) {
    this.panel = panel;
    this.addFlag = addFlag;
    // Busy starts when the thread is built, not when it runs; the finally pairs it with endBusy
    // even if assigning throws.
    Messages.beginBusy();
  }

  @Override
  public void run() {
    try {
      panel.assignActivities(addFlag);
    } finally {
      Messages.endBusy();
    }
  }
}
