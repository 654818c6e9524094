/*
 * Provides the checkbox editor for the scorecard checkbox column, reusing BooleanEditor's checkbox
 * and current-value fields. It colors the checkbox with the column's group band and seeds it from
 * the FieldValueInfo. It accepts every event as able to start editing.
 */
package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.editors.BooleanEditor;

import ilog.views.gantt.swing.IlvJTable;

import java.awt.Color;
import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;

public class ScorecardGanttCheckboxEditor extends BooleanEditor
{
  private static final long serialVersionUID = 304084157506106279L;

  /**
   * Returns a checkbox.
   * 
   * Implements javax.swing.table.TableCellEditor
   */
  @Override
  public Component getTableCellEditorComponent(JTable table, Object value,
      boolean isSelected, int row, int column)
  {
    // A null value comes from rows the column does not show a checkbox for, and no editor
    // component is returned for them.
    if (value == null)
    {
      return null;
    }

   FieldValueInfo valueInfo = (FieldValueInfo) value;

    IlvJTable ilvTable = (IlvJTable) table;
    ScorecardGanttCheckboxColumn customColumn =
        (ScorecardGanttCheckboxColumn) ilvTable.getTableColumn(column);

    // Same band-color rule as the renderer: default background unless the column has display info,
    // then the first entry's color.
    Color bandColor = UIConstants.DISABLED_BACKGROUND;

    if (customColumn.getDisplayInfo().length > 0)
    {
      GroupDisplayInfo info = customColumn.getDisplayInfo()[0];
      bandColor = GroupColorManager.getColorObject(info.getBandColor());
    }

    m_checkbox.setBackground(bandColor);
    m_checkbox.setForeground(Color.BLACK);

    // Set the value of the editor from the value of the underlying model.
    m_currentValue = (Boolean) valueInfo.getObject();
    // A null object is treated as unchecked so setSelected receives false rather than unboxing
    // null.
    if (m_currentValue == null)
        m_currentValue = false;
    
    m_checkbox.setSelected(m_currentValue);
    // The editor itself is registered as the checkbox's item listener.
    m_checkbox.addItemListener(this);

    return m_checkbox;
  }

  /**
   * Overridden from {@link BooleanEditor#isCellEditable}
   */
  @Override
  public boolean isCellEditable(EventObject anEvent)
  {
    // Every event qualifies, so editing does not wait for any particular mouse or key event.
    return true;
  }
}
