package com.pelsavia.jpeg2k.controls;

import com.pelsavia.jpeg2k.listeners.LogoutListener;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel shown by a ChildPanelManager. Panel events: 1 activity changed, 2 navigation off,
 * 3 navigation on, 6 reload.
 */
public abstract class ChildPanel extends JPanel implements LogoutListener {
  public abstract void reloadData();

  public void panelEvent(int event, Object param) {
    // A subclass that overrides this loses the reload on event 6 unless it calls this method.
    if (event == 6) reloadData();
  }

  /** -1 unknown, 0 no, 1 yes */
  public int isSOXCompliant() { return -1; }

  public IDrTaskSummary getCurrentActivity() { return null; }

  /**
   * The panel itself is focused unless a subclass returns an inner component. NextPrevTaskAction
   * acts only when it is a JTable.
   */
  public JComponent getJumpFocusComponent() { return this; }

  public void setInitialFocusToHeader() { requestFocusInWindow(); }

  public void deInitializeListeners() {
  }

  @Override
  public void loggedout() {
  }

  @Override
  public void userSwitched() {
  }
}
