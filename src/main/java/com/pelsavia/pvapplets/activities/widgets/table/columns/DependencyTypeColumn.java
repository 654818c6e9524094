package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.widgets.table.editors.DependencyTypeValidator;
import com.pelsavia.pvapplets.common.widgets.table.editors.TableCellEnumEditor;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.EnumColumn;

import javax.swing.table.TableCellEditor;

/**
 * Implementation of Column representing the dependency type.  Overrides
 * the getEditor() method to provide the CellEditor.
 * 
 *
 */
public class DependencyTypeColumn extends EnumColumn
{
  private final StringLocalizer m_localizer;
  
  /**
   * 
   * @param fieldName "field assignment for the Column"
   * @param headerValue "String representation of the column header"
   * @param localizer "StringLocalizer.getStringLocalizer()"
   */
  public DependencyTypeColumn(String fieldName, String headerValue,
      StringLocalizer localizer)
  {
    super(fieldName, headerValue);
    m_localizer = localizer;
  }//end of Ctr

  /**
   * Provides access to the Cell Editor Component used to edit the underlying Database field.
   * @see TableCellEnumEditor
   * @see DependencyTypeValidator
   */
  @Override
  public TableCellEditor getEditor()
  {
    // A new editor and validator are built on every call, so no editor state is shared between
    // edits.
    return new TableCellEnumEditor(
        new DependencyTypeValidator(m_localizer));    
  }//end of getEditor()
  
}//end of class
