package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.widgets.table.editors.RateSourceValidator;
import com.pelsavia.pvapplets.common.widgets.table.editors.TableCellEnumEditor;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.EnumColumn;

import javax.swing.table.TableCellEditor;

/**
 * Implementation of Column representing the rate source.  Overrides
 * the getEditor() method to provide the cell
 * editor.
 * 
 * 
 */
public class RateSourceColumn extends EnumColumn
{
  /**
   * The localizer is kept so each validator built later can localize enum values.
   */
  private final StringLocalizer m_localizer;
  
  /**
   * 
   * @param fieldName "field assignment for the Column"
   * @param headerValue "String representation of the column header"
   * @param localizer "StringLocalizer.getStringLocalizer()"
   */
  public RateSourceColumn(String fieldName, String headerValue,
      StringLocalizer localizer)
  {
    super(fieldName, headerValue);
    m_localizer = localizer;
  }//end of Ctr
  
  @Override
  public Class<?> getColumnClass()
  {
    // Returning this column's class lets the table tell rate source columns apart from other enum
    // columns.
    return RateSourceColumn.class;
  }//end of getColumnClass()

  /**
   * Provides access to the  Cell Editor Component used to edit the underlying Database field.
   * @see TableCellEnumEditor
   * @see RateSourceValidator
   */
  @Override
  public TableCellEditor getEditor()
  {
    // Each call builds a new validator and editor, so the localizer must be set before the first
    // edit.
    return new TableCellEnumEditor(
        new RateSourceValidator(m_localizer));    
  }//end of getEditor()
  
}//end of class
