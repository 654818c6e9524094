package com.pelsavia.jpeg2k;

import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Fires when the server has not answered the first contact in time. */
class RefreshTimerAction implements ActionListener {
  private final JPegMain main;

  RefreshTimerAction(JPegMain main) {
    this.main = main;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Stopping the timer makes the timeout message appear once, not on every tick.
    if (main.connectionTimer != null) main.connectionTimer.stop();
    main.setStatus(Messages.getString("MSG_SERVER_TIMEOUT"));
  }
}
