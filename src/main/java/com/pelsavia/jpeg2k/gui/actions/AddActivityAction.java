package com.pelsavia.jpeg2k.gui.actions;

import com.pelsavia.jpeg2k.gui.AddUnActPanel;
import com.pelsavia.jpeg2k.gui.SearchState;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Add button of the activity chooser: searches activities not assigned to the user, to assign them. */
public class AddActivityAction extends AbstractAction {
  /**
   * Shared by every instance and created on first use, so each new search dialog starts from the
   * previous search.
   */
  private static SearchState lastSearch;

  public AddActivityAction() { super(Messages.getString("CMD_ADD")); }

  public void actionPerformed(ActionEvent e) {
    if (lastSearch == null) lastSearch = new SearchState();
    new AddUnActPanel(Messages.main.getApplicationFrame(), Messages.getString("LBL_SEARCH_ACT"), true, lastSearch).showDialog();
  }
}
