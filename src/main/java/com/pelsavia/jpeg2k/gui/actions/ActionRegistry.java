/*
 * Builds ten actions once. Each is a small AbstractAction whose label comes from a message key and
 * whose actionPerformed passes its id to perform. perform then dispatches on that id to the main
 * window, a dialog or help. The LinkedHashMap keeps the actions in the order they were added.
 * updateActions enables every action while a user is logged in; otherwise it enables only the two
 * flagged "always", exit and help contents.
 */
package com.pelsavia.jpeg2k.gui.actions;

import com.pelsavia.jpeg2k.JPegMain;
import com.pelsavia.jpeg2k.gui.PasswordPanel;
import com.pelsavia.jpeg2k.gui.PreferencesPanel;
import com.pelsavia.jpeg2k.gui.ProjectsPanel;
import com.pelsavia.jpeg2k.gui.SubordinateLogin;
import com.pelsavia.jpeg2k.support.HelpLinks;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.ActionEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;

/** The application's actions by id. */
public class ActionRegistry {
  /**
   * Set on the first getInstance call; the synchronized method keeps two threads from each
   * creating a registry.
   */
  public static ActionRegistry instance;
  private final Map<String, Action> actions = new LinkedHashMap<String, Action>();

  public static synchronized ActionRegistry getInstance() {
    if (instance == null) instance = new ActionRegistry();
    return instance;
  }

  protected ActionRegistry() {
    add("file.open", "MNU_FILE_OPEN", false);
    add("file.exit", "MNU_FILE_EXIT", true);
    add("view.timesheet", "MNU_VIEW_TIMESHEET", false);
    add("view.activities", "MNU_VIEW_ACTIVITIES", false);
    add("help.contents", "MNU_HELP_CONTENTS", true);
    add("edit.preferences", "MNU_EDIT_PREFERENCES", false);
    add("edit.password", "MNU_EDIT_PASSWORD", false);
    add("file.subordinate", "MNU_FILE_SUBORDINATE", false);
    add("view.projects", "MNU_VIEW_PROJECTS", false);
    add("edit.assign", "MNU_EDIT_ASSIGN", false);
  }

  private void add(final String id, String key, boolean always) {
    // The label is looked up once, when the action is built.
    Action a = new AbstractAction(Messages.getString(key)) {
      @Override
      public void actionPerformed(ActionEvent e) {
        perform(id);
      }
    };
    // Stored as a Boolean under the "always" key, which updateActions reads.
    a.putValue("always", always);
    actions.put(id, a);
  }

  /**
   * Chains on the id string; an id not listed here does nothing.
   */
  void perform(String id) {
    JPegMain m = Messages.main;
    if (id.equals("file.exit")) {
      // A standalone run shuts down through the frame; otherwise the main object shuts down.
      if (Messages.standalone) JPegMain.s_frame.shutDownApp();
      else m.shutDown();
    } else if (id.equals("file.open")) {
      m.openTimesheet();
    } else if (id.equals("view.timesheet")) {
      // View index 0 is the timesheet and 1 the activities view.
      m.fireViewChanged(0);
    } else if (id.equals("view.activities")) {
      m.fireViewChanged(1);
    } else if (id.equals("help.contents")) {
      new HelpLinks().showHelp("index.htm", null);
    } else if (id.equals("edit.preferences")) {
      new PreferencesPanel(m.getApplicationFrame(), title("MNU_EDIT_PREFERENCES"), true).showDialog();
    } else if (id.equals("edit.password")) {
      new PasswordPanel(m.getApplicationFrame(), title("MNU_EDIT_PASSWORD"), true).showDialog();
    } else if (id.equals("file.subordinate")) {
      // When editing subordinate timesheets is not allowed, the action does nothing.
      if (Messages.allowEditSubordinateTimesheets) new SubordinateLogin(m.getApplicationFrame(), Messages.getString("LBL_SUBORDINATE_SELECT"), true).showDialog();
    } else if (id.equals("edit.assign")) {
      // Opens the same search dialog as the Add button; the event argument is not read there.
      new AddActivityAction().actionPerformed(null);
    } else if (id.equals("view.projects")) {
      new ProjectsPanel(m.getApplicationFrame(), Messages.getString("AD_PROJECT_TS_DLG")).showDialog();
    }
  }

  /** a menu text as a dialog title, without its "..." */
  private static String title(String key) { return Messages.getString(key).replace("...", ""); }

  /**
   * Returns null for an id that was never added.
   */
  public Action getAction(String id) { return actions.get(id); }

  /** Enables the actions that need a logged-in user only while one is. */
  public void updateActions() {
    boolean in = Messages.main != null && Messages.main.isLoggedIn();
    // Boolean.TRUE.equals treats a missing flag as false, so such actions are disabled while
    // logged out.
    for (Action a : actions.values()) a.setEnabled(in || Boolean.TRUE.equals(a.getValue("always")));
  }
}
