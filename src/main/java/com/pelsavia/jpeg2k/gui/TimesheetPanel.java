/*
 * Shows a timesheet header above a centre area that holds either the sortable activity table or,
 * while a timesheet is open, an hours grid built from the same task list. The constructor
 * registers this panel and the header with Messages.main as timesheet listeners, and this panel as
 * a logout listener. deInitializeListeners removes the same three, so the two must change
 * together. Opening, submitting, adding or removing activities, and refreshing all go through
 * reloadData, which fetches the tasks again and builds a new grid. Closing and logging out empty
 * the model and bring the list back without a server call. The single model feeds the list, the
 * grid and getCurrentActivity.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.constants.TabId;
import com.pelsavia.jpeg2k.controls.ChildPanel;
import com.pelsavia.jpeg2k.controls.SortableTable;
import com.pelsavia.jpeg2k.controls.table.ResourceHourCell;
import com.pelsavia.jpeg2k.controls.table.RsrcHourCellRenderer;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.controls.table.SortableTableModel;
import com.pelsavia.jpeg2k.controls.table.TableFactory;
import com.pelsavia.jpeg2k.controls.table.TaskFieldCellRenderer;
import com.pelsavia.jpeg2k.controls.table.TaskTableModel;
import com.pelsavia.jpeg2k.controls.table.TimesheetModel;
import com.pelsavia.jpeg2k.controls.table.TimesheetTable;
import com.pelsavia.jpeg2k.listeners.TimesheetListener;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;
import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/** The timesheet view: the header of the open timesheet and its activities, with their hours grid while one is open. */
public class TimesheetPanel extends ChildPanel implements TimesheetListener {
  private final TimesheetHeader header = new TimesheetHeader();
  private final TaskTableModel model = new TaskTableModel();
  private final SortableTable table = TableFactory.createTable(model, null, TabId.TABID_MAIN_TS);
  private final JScrollPane list = new JScrollPane(table);
  /**
   * Null while the list is in the centre; showGrid keeps this field and the centre component in
   * step.
   */
  private TimesheetTable grid;

  public TimesheetPanel() {
    setLayout(new BorderLayout());
    // Registered for Object, so Swing uses this renderer for every column whose class has no more
    // specific default renderer.
    table.setDefaultRenderer(Object.class, new TaskFieldCellRenderer());
    add(header, BorderLayout.NORTH);
    add(list, BorderLayout.CENTER);
    Messages.main.addTimesheetListener(this);
    Messages.main.addTimesheetListener(header);
    Messages.main.addLogoutListener(this);
  }

  /**
   * Only columns that exist at the time of the call get the renderer; columns added later keep
   * their own.
   */
  public static void setHeaderRenderer(JTable t, TableCellRenderer r) {
    for (int i = 0; i < t.getColumnCount(); i++) t.getColumnModel().getColumn(i).setHeaderRenderer(r);
  }

  public static void setRendererForClasses(JTable t, TableCellRenderer r, Class[] classes) {
    for (Class c : classes) t.setDefaultRenderer(c, r);
  }

  /** Adds the chosen activities (IDrTaskSummary) to the timesheet and tells the listeners. */
  public void addActivities(List tasks) {
    List all = new ArrayList();
    // setTaskSummaries replaces the whole list, so the current rows are copied first; the new
    // tasks follow them in the given order.
    for (int i = 0; i < model.getRowCount(); i++) all.add(model.getTaskSummary(i));
    all.addAll(tasks);
    model.setTaskSummaries(all);
    Messages.main.fireActivitiesAdded(tasks);
  }

  @Override
  public void reloadData() {
    Messages.main.setHeader(Messages.getString("LBL_TIMESHEET"));
    IDrTimesheetDetail d = Messages.main.getCurrentTimesheetDetail();
    // With no open timesheet the list is empty and the service is not called.
    List tasks = d == null ? new ArrayList() : ServiceLocator.getService().getTimesheetTasks(-99, false);
    model.setTaskSummaries(tasks);
    // The grid exists only while a timesheet detail is open; passing null makes showGrid put the
    // list back.
    showGrid(d == null ? null : TimesheetTable.getInstance(new TimesheetModel(d, tasks)));
  }

  /** Shows the hours grid in place of the activity list, or the list again when null. */
  private void showGrid(TimesheetTable t) {
    // Removes whatever sits in the centre now (the old grid if there is one, else the list), so
    // this must run before grid is reassigned.
    remove(grid == null ? list : grid);
    grid = t;
    // Each new grid gets the hours renderer for ResourceHourCell values on its base table.
    if (t != null) setRendererForClasses(t.getBaseTable(), new RsrcHourCellRenderer(), new Class[] {ResourceHourCell.class});
    add(t == null ? list : t, BorderLayout.CENTER);
    // After the centre child is swapped, the layout must be recomputed and the panel repainted for
    // the change to show.
    revalidate();
    repaint();
  }

  @Override
  public void deInitializeListeners() {
    Messages.main.removeTimesheetListener(this);
    Messages.main.removeTimesheetListener(header);
    Messages.main.removeLogoutListener(this);
  }

  @Override
  public JComponent getJumpFocusComponent() { return table.getRowCount() == 0 ? header : table; }

  @Override
  public void setInitialFocusToHeader() { header.requestFocus(); }

  @Override
  public IDrTaskSummary getCurrentActivity() {
    // A negative row means nothing is selected, and this method then returns null.
    int r = grid != null ? grid.getSelectedRow() : table.getSelectedModelRow();
    return r < 0 ? null : model.getTaskSummary(r);
  }

  public void timesheetOpened(IDrTimesheetDetail detail) { reloadData(); }

  /**
   * Same reset as on logout: the model is emptied and the list replaces the grid.
   */
  public void timesheetClosed() { model.setTaskSummaries(new ArrayList()); showGrid(null); }

  public void timesheetSubmitted() { reloadData(); }

  /**
   * The boolean maps to the direction argument of sortByColumn: ascending is 1, descending is -1.
   */
  public void timesheetSorted(int column, boolean ascending) {
    ((SortableTableModel) table.getModel()).sortByColumn(column, ascending ? 1 : -1);
  }

  public void activitiesAdded(List activities) { reloadData(); }

  public void activitiesRemoved(List activities) { reloadData(); }

  public void activityUpdated(IDrTaskSummary task) {
    // Rows are matched by task id; an activity that is not in the list is ignored.
    int r = model.findRow(task.getTaskId());
    if (r >= 0) model.updateRow(r, task);
  }

  public void dataRefreshed() { reloadData(); }

  @Override
  public void loggedout() { model.setTaskSummaries(new ArrayList()); showGrid(null); }
}
