/*
 * Registers each timesheet field in FIELDS as a column the list can offer, giving the resource
 * name a width of 200 and every other field the default width. The first five entries of FIELDS
 * are the columns shown by default, so reordering the array changes the defaults. When a column
 * margin changes, the width of every column in the model is recorded under its field name; the
 * other column-model events are ignored.
 */
package com.pelsavia.pvapplets.common;

import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.common.i18n.StringLocalizer;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Columns the timesheet approval list can show: the timesheet's resource, period, status and
 * approver fields.
 */
public class TimesheetFieldList extends FieldList
{
  private static final String[] FIELDS = { TimesheetDef.FLD_ResourceName, TimesheetDef.FLD_ResourceShortName,
      TimesheetDef.FLD_StartDate, TimesheetDef.FLD_EndDate, TimesheetDef.FLD_TimesheetStatus,
      TimesheetDef.FLD_StatusDate, TimesheetDef.FLD_LastRecvDate, TimesheetDef.FLD_PreviousApproverName };

  public TimesheetFieldList(StringLocalizer stringLocalizer)
  {
    super(stringLocalizer);
    for (String field : FIELDS)
    {
      addFieldDef(TimesheetDef.TIMESHEET_DEF.findField(field), TimesheetDef.TIMESHEET_BO_NAME,
          TimesheetDef.FLD_ResourceName.equals(field) ? 200 : DEFAULT_COLUMN_WIDTH.intValue());
    }
  }

  @Override
  public void initDefaultFields()
  {
    // subList(0, 5) is a view, so it is copied into a new ArrayList to give an independent,
    // modifiable list: resource name, short name, start date, end date and status.
    m_defaultFields = new ArrayList<String>(Arrays.asList(FIELDS).subList(0, 5));
  }

  public void columnMarginChanged(ChangeEvent e)
  {
    m_isColumnWidthChanged = true;
    DefaultTableColumnModel model = (DefaultTableColumnModel) e.getSource();
    for (int i = 0; i < model.getColumnCount(); i++)
    {
      TableColumn col = model.getColumn(i);
      m_fieldColumnWidthMap.put(m_fieldNameHeaderValueMap.get(col.getHeaderValue()), col.getWidth());
    }
  }

  public void columnAdded(TableColumnModelEvent e)
  {
  }

  public void columnMoved(TableColumnModelEvent e)
  {
  }

  public void columnRemoved(TableColumnModelEvent e)
  {
  }

  public void columnSelectionChanged(ListSelectionEvent e)
  {
  }
}
