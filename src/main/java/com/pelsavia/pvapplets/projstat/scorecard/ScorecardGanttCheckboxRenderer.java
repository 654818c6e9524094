/*
 * Paints the scorecard checkbox column using BooleanRenderer's own checkbox, or its filler
 * component when the column supplied no value. Both get the column's group band color and a border
 * that marks focus. The checkbox shows the node's checked state and is enabled only where the
 * table model reports the cell editable.
 */
package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.renderers.BooleanRenderer;

import ilog.views.gantt.swing.IlvJTable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;

public class ScorecardGanttCheckboxRenderer extends BooleanRenderer
{
  private static final long serialVersionUID = -4081469057563171513L;

  /**
   * Constructor
   */
  public ScorecardGanttCheckboxRenderer(GanttContext context)
  {
    super(context);
  }

  /**
   * Implements the method defined by the TableCellRenderers interface.
   */
  @Override
  public Component getTableCellRendererComponent(JTable table, Object value,
    boolean isSelected, boolean hasFocus, int row, int column)
  {
    FieldValueInfo valueInfo = (FieldValueInfo) value;

   IlvJTable ilvTable = (IlvJTable) table;
    ScorecardGanttCheckboxColumn customColumn =
        (ScorecardGanttCheckboxColumn) ilvTable.getTableColumn(column);

    // Default background unless the column has display info, in which case the first entry's band
    // color is used.
    Color bandColor = UIConstants.DISABLED_BACKGROUND;

    if (customColumn.getDisplayInfo().length > 0)
    {
      GroupDisplayInfo info = customColumn.getDisplayInfo()[0];
      bandColor = GroupColorManager.getColorObject(info.getBandColor());
    }
    // A null value means a group, non-project or unsaved row. The check runs before valueInfo is
    // read, and the filler is drawn instead of a checkbox.
    if (value == null)
    {
      m_filler.setBackground(bandColor);
      createBorder(m_filler, hasFocus);
      return m_filler;
    }
    setBackground(bandColor);
    setForeground(Color.BLACK);
    final Boolean selected = (Boolean) valueInfo.getObject();
    if(selected != null)
      setSelected(selected);

    // Rows whose cell the model reports as not editable are drawn disabled.
    setEnabled(ilvTable.getModel().isCellEditable(row, column));
    createBorder(this, hasFocus);
    return this;
  }

  /**
   * Creates a border.
   * 
   * @param component The component to be bordered.
   * @param hasFocus As defined in TableCellRenderer.
   */
  private void createBorder(JComponent component, boolean hasFocus)
  {
    // A focused cell takes the look-and-feel focus border; all others take the shared no-focus
    // border, so focus is visible on both checkbox and filler.
    if (hasFocus)
    {
      component.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
    }
    else
    {
      component.setBorder(UIConstants.NO_FOCUS_BORDER);
    }
  }
}
