/*
 * Table model with one row per added project: column 0 holds the Project and column 1 its parent
 * EPS, kept in two lists that stay index-aligned.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.hierarchy.EpsHierarchyCache;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

class ProjectTableModel2
  extends AbstractTableModel {

  /**
   * projects and epsList must be the same length; row i pairs the project at i with the EPS at i.
   */
  List projects = new ArrayList();
  List epsList = new ArrayList();

  public int getRowCount() {
    return projects.size();
  }

  public int getColumnCount() {
    return 2;
  }

  /**
   * Looks up each project's parent EPS before touching either list, so a failure skips that
   * project entirely and the lists stay aligned. One insert event fires per row: adding to 3
   * existing rows fires rows 3 to 3.
   */
  public void addProjects(Object[] projects) {
    for (int i = 0; i < projects.length; i++ ) {
      try {
        Project p = (Project)projects[i];
        ObjectId epsId = p.getParentEPSObjectId();
        EPS eps = EpsHierarchyCache.getEps(new String[] {"ObjectId",
                                                         "Id",
                                                         "Name"},
                                           epsId);

        this.projects.add(projects[i]);
        this.epsList.add(eps);
        this.fireTableRowsInserted(this.projects.size() - 1,
                                   this.projects.size() - 1);
      }
      catch (Exception ex) {
        System.out.println(ex);
        AppContextHolder.getInstance().log(ex);
      }
    }
  }

  public Object getValueAt(int rowIndex,
                           int colIndex) {
    try {
      if (colIndex == 0) {
        // An out-of-range row is caught, logged and reported as an empty string.
        return (Project)projects.get(rowIndex);
      }
      else {
        return (EPS)epsList.get(rowIndex);
      }
    }
    catch (Exception ex) {
      AppContextHolder.getInstance().log(ex);
    }
    return "";
  }

  public String getColumnName(int index) {
    // Any index other than 0 gets the EPS header.
    if (index == 0) {
      return AppContextHolder.getInstance().getLocalizer().getLocalString("txt.projects", "Projects");
    }
    else {
      return AppContextHolder.getInstance().getLocalizer().getLocalString("txt.eps", "Eps");
    }
  }

  public void clear() {
    // An empty table fires no event. Otherwise listeners are told that rows 0 to size - 1 were
    // removed, and then both lists are replaced.
    if (this.projects.size() > 0) {
      this.fireTableRowsDeleted(0, this.projects.size() - 1);
      this.projects = new ArrayList();
      this.epsList = new ArrayList();
    }
  }
}
