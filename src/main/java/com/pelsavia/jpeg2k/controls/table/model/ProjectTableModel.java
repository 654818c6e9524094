/*
 * Swing table model over a list of projects, one row per element, showing each project's short
 * name and full name.
 */
package com.pelsavia.jpeg2k.controls.table.model;

import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.dataif.IDrProject;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/** Projects by row: project ID and name. */
public class ProjectTableModel extends AbstractTableModel {
  private static final String[] COLUMNS = {"COL_PROJ_ID", "COL_PROJ_NAME"};
  protected List projects;

  public ProjectTableModel(List projects) {
    // A null list becomes an empty one, so getRowCount returns 0 instead of failing.
    this.projects = projects == null ? new ArrayList() : projects;
  }

  public IDrProject getProject(int row) { return (IDrProject) projects.get(row); }

  @Override
  public int getRowCount() { return projects.size(); }

  @Override
  public int getColumnCount() { return COLUMNS.length; }

  @Override
  public String getColumnName(int c) { return Messages.getString(COLUMNS[c]); }

  @Override
  public Object getValueAt(int r, int c) {
    IDrProject p = getProject(r);
    // Column 0 shows getProjShortName, and any other index shows getProjName.
    return c == 0 ? p.getProjShortName() : p.getProjName();
  }
}
