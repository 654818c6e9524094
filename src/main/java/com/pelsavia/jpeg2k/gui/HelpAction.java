/*
 * Gives a button the help command's label and, when it fires, opens the preferences window's help
 * page through HelpLinks, passing the event along.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.HelpLinks;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Help of the PreferencesPanel. */
class HelpAction extends AbstractAction {
  HelpAction(PreferencesPanel panel) { super(Messages.getString("CMD_HELP")); }

  public void actionPerformed(ActionEvent e) { new HelpLinks().showHelp("common/window_preferences.htm", e); }
}
