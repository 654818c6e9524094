package com.pelsavia.jpeg2k.gui;

import com.pelsavia.pr.common.dataif.IDrTaskSummary;

/** The selected row of the activity view and its activity, kept across reloads. */
class SelectedTaskSummary {
  final ActivityViewPanel panel;
  /**
   * Starts at -1 with a null summary while no row is selected.
   */
  int row = -1;
  IDrTaskSummary summary;

  SelectedTaskSummary(ActivityViewPanel panel) {
    this.panel = panel;
  }
}
