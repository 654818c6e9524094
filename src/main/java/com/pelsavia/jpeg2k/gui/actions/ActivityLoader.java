package com.pelsavia.jpeg2k.gui.actions;

import com.pelsavia.jpeg2k.constants.TabId;
import com.pelsavia.jpeg2k.constants.WindowId;

import java.util.List;

/** What a SelectActPanel lists and how: where its activities come from, its texts, table and columns. */
public interface ActivityLoader {
  /** the activities to choose from (IDrTaskSummary) */
  List loadActivities();

  /** the chosen activity as the timesheet takes it */
  Object convertActivity(Object activity);

  WindowId getWindowId();

  /**
   * A TabId is the same kind of id TableFactory.createTable takes for a table.
   */
  TabId getTableId();

  String getHelpId();

  /** true when the activities are the user's own (shown with active icons) */
  boolean getIconOptions();

  String getEmptyText();

  String getLabelText();

  String getLabelAccessibleName();

  /** FieldList ids of the columns shown, null to keep them */
  List getViewColumns();
}
