/*
 * Defines a tree-table picklist column that keeps the generic picklist column's setup and only
 * changes which cell editor it supplies, one tied to the activity note and topic fields.
 */
package com.pelsavia.pvapplets.activities.widgets.treetable.columns;

import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.widgets.table.editors.NotebookPicklistEditor;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.PicklistColumn;

import java.util.Properties;

import javax.swing.table.TableCellEditor;

/**
 * Notebook topic picklist column.
 */
public class NotebookColumn extends PicklistColumn
{
  public NotebookColumn(String columnId,
                        String header,
                        StringLocalizer localizer,
                        Properties applicationConfigFile)
  {
    // All four arguments pass straight to the parent; this class keeps no state of its own.
    super(columnId, header, localizer, applicationConfigFile);
  }

  @Override
  public TableCellEditor getEditor()
  {
    // A fresh editor is built on each call from the inherited localizer and properties, with the
    // note field and topic field passed in that order.
    return new NotebookPicklistEditor(m_localizer,
                                      m_properties,
                                      ActivityNoteDef.FLD_Note,
                                      ActivityNoteDef.FLD_Topic);
  }
}
