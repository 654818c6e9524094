package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;
import com.pelsavia.pr.common.datarec.DrTaskSummary;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The grid of an open timesheet: its activities by row and its days by column (one column for the
 * whole period when the timesheet is not daily); each cell's hours are read from the server once.
 */
public class TimesheetModel {
  private final IDrTimesheetDetail detail;
  private final List tasks;
  private final List<Date> days = new ArrayList<Date>();
  private final Map<String, ResourceHourCell> cells = new HashMap<String, ResourceHourCell>();

  public TimesheetModel(IDrTimesheetDetail detail, List tasks) {
    this.detail = detail;
    // A null task list is treated as empty.
    this.tasks = tasks == null ? new ArrayList() : tasks;
    Calendar c = Calendar.getInstance();
    c.setTime(detail.getStart());
    // The do-while always adds the start day, so a non-daily timesheet has one column. A daily one
    // gets one column per day from start to end inclusive, so start Monday and end Sunday give 7.
    // An end before the start still gives one column.
    do {
      days.add(c.getTime());
      c.add(Calendar.DATE, 1);
    } while (isDaily() && !c.getTime().after(detail.getEnd()));
  }

  /** the view settings of this timesheet: whether hours are entered by day */
  public TimesheetModel getViewSettings() { return this; }

  public boolean isDaily() { return detail.getDailyFlag(); }

  public int getTaskCount() { return tasks.size(); }

  /**
   * Rows must hold DrTaskSummary objects.
   */
  public DrTaskSummary getTask(int row) { return (DrTaskSummary) tasks.get(row); }

  public int getDayCount() { return days.size(); }

  public Date getDay(int column) { return days.get(column); }

  public ResourceHourCell getCell(int row, int column) {
    // Cells are keyed by row and column, for example "3/0".
    String key = row + "/" + column;
    ResourceHourCell cell = cells.get(key);
    // Each cell is fetched from the service on first use and then kept for the life of the model.
    // A null hour entry is kept too, while a failing call caches nothing.
    if (cell == null) {
      cell = new ResourceHourCell();
      cell.taskSummary = getTask(row);
      cell.timesheetDetail = detail;
      cell.hourEntry = ServiceLocator.getService().getTimesheetHour(detail.getTsId(), cell.taskSummary.getTaskId(), false, getDay(column));
      cells.put(key, cell);
    }
    return cell;
  }
}
