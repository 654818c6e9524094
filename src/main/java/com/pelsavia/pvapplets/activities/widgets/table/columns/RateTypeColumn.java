package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.pvapplets.activities.RateTypeRenderer;
import com.pelsavia.pvapplets.activities.widgets.table.editors.RateTypeEnumEditor;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.EnumColumn;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Implementation of Column representing the rate type.  Overrides
 * the {@link EnumColumn} Cell Editor and Cell Renderer.
 * 
 *
 */
public class RateTypeColumn extends EnumColumn
{  
  public RateTypeColumn(String rateType, String fieldHeader)
  {
    super(rateType, fieldHeader);
  }//end of Ctr

  /**
   * Provides access to the RateTypeRenderer for displaying RateType
   * values in Table's cell.
   * @see RateTypeRenderer
   */
  @Override
  public TableCellRenderer getRenderer()
  {
    // Rate type values are drawn by their own renderer instead of the default enum display.
    return new RateTypeRenderer();
  }//end of getRenderer()
  
  @Override
  public Class<?> getColumnClass()
  {
    // The column's own class identifies it to the table.
    return RateTypeColumn.class;
  }//end of getColumnClass()

  /**
   * Provides access to the RateType Cell Editor Component used to edit the underlying Database field.
   * @see RateTypeEnumEditor
   */
  @Override
  public TableCellEditor getEditor()
  {
    // A new editor instance is returned on every call.
    return new RateTypeEnumEditor();    
  }//end of getEditor()

}//end of class
