package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.pr.common.dataif.IDrTaskSummary;

import javax.swing.JMenu;
import javax.swing.JPanel;

/** A tab of the activity details panel. */
public interface ActivityDetailsTab {
  JPanel getPanel();

  JMenu getPopupMenu();

  /** key of the tab title string */
  int getTabTitleKey();

  void setCurrentActivity(IDrTaskSummary task);

  /** false while the tab holds changes that deleting the activity would lose */
  boolean canDeleteActivity();

  /**
   * Login and logout hooks; a tab with no user-dependent state may leave both empty.
   */
  void newUserLoggedIn();

  void userLoggedOut();
}
