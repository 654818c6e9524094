package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.controls.IconProvider;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;

import java.util.List;

import javax.swing.Icon;

/** Icons of the SelectActPanel's activities, by status and type; inactive ones when they are not the user's own. */
class ActivityIconProvider implements IconProvider {
  private final List activities;
  private final boolean own;

  /**
   * The list is kept by reference, so it has to stay in step with the rows the table shows.
   */
  ActivityIconProvider(List activities, boolean own) {
    this.activities = activities;
    this.own = own;
  }

  /**
   * modelRow indexes the activities list directly, so it must be a model row, not a view row of a
   * sorted table.
   */
  public Icon getIcon(int modelRow) {
    return Messages.images.getIcon(MessageFormatter.getTaskIconName(false, own, (IDrTaskSummary) activities.get(modelRow)));
  }
}
