package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.widgets.table.editors.ParentWbsCellEditor;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.PicklistColumn;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.util.Properties;

import javax.swing.table.TableCellEditor;

/**
 * Implementation of Column specific to the handling of the
 * parent WBS field.
 * 
 * @see PicklistColumn
 * @see ParentWbsCellEditor
 * 
 * 
 */
public class ParentWbsColumn extends PicklistColumn
{
  //Context for applicable editing
  private GanttContext m_context;
	
  /**
   * @see PicklistColumn#PicklistColumn(String, String, StringLocalizer,
   *      Properties)
   */
  public ParentWbsColumn(String fieldName, String fieldHeader,
      StringLocalizer stringLocalizer, Properties properties, GanttContext context)
  {
    super(fieldName, fieldHeader, stringLocalizer, properties);
	    // The context is kept only to pass to each new editor built by getEditor.
	    m_context = context;
  }//end of Ctr
  
  @Override
  public TableCellEditor getEditor()
  {	
    // The localizer and properties come from the parent column, so they must be set by the parent
    // constructor before any editor is requested.
    return new ParentWbsCellEditor(m_localizer, m_properties, m_context);
  }//end of getEditor()

  @Override
  public Class<?> getColumnClass()
  {
    // Returning this column's own class lets tables pick a class-specific renderer or editor for
    // this column.
    return ParentWbsColumn.class;
  }
}//end of class
