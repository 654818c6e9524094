package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.pvapplets.activities.widgets.table.editors.ProjectStatusEnumEditor;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.EnumColumn;

import javax.swing.table.TableCellEditor;

/**
 * Implementation of Column representing the project status.  Overrides the
 * getEditor() method
 * to provide access to the  cell editor.
 * 
 *
 */
public class ProjectStatusColumn extends EnumColumn
{
  
  public ProjectStatusColumn(String stageField, String fieldHeader)
  {
    super(stageField, fieldHeader);
  }//end of Ctr

  @Override
  public Class<?> getColumnClass()
  {
    // The column's own class identifies it to the table instead of the enum value type.
    return ProjectStatusColumn.class;
  }//end of getColumnClass()

  @Override
  public TableCellEditor getEditor()
  {
    // A new editor is created on every request.
    return new ProjectStatusEnumEditor();
  }//end of getEditor()

}//end of class
