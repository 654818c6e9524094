/*
 * A list that shows either all projects or the baselines of one project as names, and keeps the
 * loaded objects in a parallel list. getSelectedValue returns the object at the selected index,
 * while getSelectedName returns the displayed name. After a successful loadProjects a flag makes
 * later loadProjects calls do nothing until loadBaselines clears it.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.hierarchy.EpsHierarchyCache;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.util.List;

import javax.swing.JList;

public class ProjectList2
  extends JList {

  /**
   * Fields requested on every load.
   */
  String[] fields = new String[] {"Id", "ObjectId", "Name"};
  /**
   * Loaded objects, index-aligned with the names shown.
   */
  List items;

  boolean showingBaselines;

  public ProjectList2() {
    loadProjects();
  }

  public void loadBaselines(Object obj) {
    try {
      items = EpsHierarchyCache.loadProjectObjects( (Project)obj, fields);

      String[] names = new String[items.size()];
      for (int i = 0; i < names.length; i++) {
        names[i] = ( (BaselineProject)items.get(i)).getName();
      }
      super.setListData(names);
      // If the result is empty, the list ignores index 0 and nothing is selected, so
      // getSelectedValue returns null.
      setSelectedIndex(0);
      showingBaselines = false;
    }
    catch (PrimaveraException ex) {
      // On failure the error is logged and the names already shown are kept.
      AppContextHolder.getInstance().log(ex);
    }
  }

  public void loadProjects() {
    // Set by a successful loadProjects and cleared by loadBaselines, so repeated calls reload only
    // after baselines have been shown.
    if (showingBaselines) {
      return;
    }

    try {
      items = EpsHierarchyCache.loadAllEps(fields);

      String[] names = new String[items.size()];
      for (int i = 0; i < names.length; i++) {
        names[i] = ( (Project)items.get(i)).getName();
      }
      super.setListData(names);
      setSelectedIndex(0);
      showingBaselines = true;
    }
    catch (PrimaveraException ex) {
      AppContextHolder.getInstance().log(ex);
    }
  }

  public Object getSelectedValue() {
    if (getSelectedIndex() == -1) {
      return null;
    }

    int index = getSelectedIndex();
    // Guards against a selection beyond the loaded objects and returns null instead of throwing.
    if (index < items.size()) {
      return items.get(index);
    }
    else {
      return null;
    }
  }

  public String getSelectedName() {
    return (String)super.getSelectedValue();
  }

}
