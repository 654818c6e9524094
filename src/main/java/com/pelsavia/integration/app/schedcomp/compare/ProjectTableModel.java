/*
 * Table model for a fixed grid of five comparison rows, each a CompareTarget holding a project in
 * column 0 and a baseline or project in column 1. The constructor fills column 0 from a
 * comma-separated string of object ids, loading each project in turn. Later edits go through
 * setValueAt, which creates a row's CompareTarget on its first write.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.schedcomp.ScheduleDataLoader;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.util.StringTokenizer;

import javax.swing.table.AbstractTableModel;

class ProjectTableModel extends AbstractTableModel
{
  /**
   * Also passed to the loader as the list of fields to fetch for each project.
   */
  private static final String[] columnNames = {"ObjectId", "Name"};

  CompareTarget[] rows = new CompareTarget[5];

  ProjectTableModel(String targetObjectIds)
  {
    String currentValues = targetObjectIds.trim();

    //is it empty string?
    if (currentValues.length()==0)
    {
      return;
    }

    //init rows from the comma separated object ids
    StringTokenizer st = new StringTokenizer(currentValues, ",");

    // At most five ids are used, one per row; "11,22,33,44,55,66" loads five projects and ignores
    // the sixth. A project that fails to load leaves its row empty, and the next id goes to the
    // next row.
    for (int i=0; i<5 && st.hasMoreTokens(); i++)
    {
      String token = st.nextToken();

      ScheduleDataLoader loader = new ScheduleDataLoader();
      Project p = loader.loadProject(columnNames,
                                     ObjectId.fromString(token));

      if (p!=null)
      {
        setValueAt(p, i, 0);
      }

    }
  }

  //
  // public methods
  //
  public Object getValueAt(int rowIndex, int columnIndex)
  {
      CompareTarget target = rows[rowIndex];
      // Rows never written return null in both columns.
      if(target == null) return null;

      return (columnIndex==0) ? (Object)target.project : 
          (Object)target.businessObject;
  }

  public void setValueAt(Object value, int row, int col)
  {
      CompareTarget target = rows[row];
      if(target == null)
      {
        target = new CompareTarget();
        rows[row] = target;
      }

      if(value==null)
      {
          // Clearing a cell returns before fireTableCellUpdated, so no update event is sent.
          if(col==0) rows[row].project = null;
          if(col==1) rows[row].businessObject = null;
          return;
      }

      // project
      if(col==0)
      {
          if(value instanceof Project)
          {
              target.project = (Project)value;
          }
      }
      else
      {
          // Column 1 takes a baseline or a plain project; a value of another type is ignored, but
          // the update event still fires.
          if(  value instanceof BaselineProject ||
               value instanceof Project)
          {
              target.businessObject = (BusinessObject)value;
          }
      }
      
      fireTableCellUpdated(row, col);
  }

  public int getColumnCount()
  {
      return 2;
  }

  public int getRowCount()
  {
      return 5;
  }

  //
  // overrides
  //
  public boolean isCellEditable(int rowIndex, int vColIndex)
  {
      return true;
  }
}
