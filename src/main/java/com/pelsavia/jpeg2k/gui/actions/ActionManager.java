/*
 * Maps each menu or tool bar id to an ordered list of action ids, and builds Swing menus and tool
 * bars by looking each id up in ActionRegistry. A menu item and a tool bar button therefore share
 * one Action object, along with its enabled state. In menus, null entries become separators. The
 * timesheet and activities views get identical menus and tool bars.
 */
package com.pelsavia.jpeg2k.gui.actions;

import com.pelsavia.jpeg2k.support.Messages;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JToolBar;

/** Builds the menus and tool bars of the views from the registered actions. */
public class ActionManager {
  /**
   * Created on the first call to getInstance.
   */
  public static ActionManager instance;
  private static final Map<String, String[]> CONTENTS = new HashMap<String, String[]>();

  static {
    String[] file = {"file.open", "file.subordinate", null, "file.exit"}, view = {"view.timesheet", "view.activities"};
    String[] help = {"help.contents"}, edit = {"edit.assign", null, "edit.preferences", "edit.password"};
    for (String v : new String[] {"timesheet", "activities"}) {
      CONTENTS.put("menu." + v + ".file", file);
      CONTENTS.put("menu." + v + ".edit", edit);
      // The view menus get their own array, which adds the projects entry after a separator; the
      // context menu uses the shorter view array.
      CONTENTS.put("menu." + v + ".view", new String[] {"view.timesheet", "view.activities", null, "view.projects"});
      CONTENTS.put("menu." + v + ".help", help);
      CONTENTS.put("toolbar." + v, new String[] {"file.open", "view.timesheet", "view.activities"});
    }
    CONTENTS.put("menu.activity.context", view);
  }

  public static synchronized ActionManager getInstance() {
    if (instance == null) instance = new ActionManager();
    return instance;
  }

  public JMenu getMenu(String id) {
    JMenu m = new JMenu(Messages.getString(id));
    // id must be one of the keys built in the static block.
    for (String a : CONTENTS.get(id)) {
      if (a == null) m.addSeparator();
      else m.add(ActionRegistry.getInstance().getAction(a));
    }
    return m;
  }

  /** Fills the tool bar; the button of the current view (by action name) is left out. */
  public void fillToolBar(JToolBar t, String id, String current) {
    for (String a : CONTENTS.get(id)) {
      Action act = ActionRegistry.getInstance().getAction(a);
      // NAME holds the translated label, so current must be that same text; on the timesheet view,
      // for example, the view.timesheet button is left out.
      if (!current.equals(act.getValue(Action.NAME))) t.add(act);
    }
  }

  /**
   * Empties the container and lays it out again so it can be refilled.
   */
  public void clear(JComponent c) {
    c.removeAll();
    c.revalidate();
  }
}
