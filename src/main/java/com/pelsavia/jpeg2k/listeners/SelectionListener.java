package com.pelsavia.jpeg2k.listeners;

import com.pelsavia.pr.common.dataif.IDrTaskSummary;

/** Told when another activity is selected. */
public interface SelectionListener {
  /**
   * The task passed is the one now selected.
   */
  void activitySelected(IDrTaskSummary task);
}
