package com.pelsavia.jpeg2k.gui;

import com.pelsavia.pr.common.dataif.IDrTaskSummary;

/** Picks the activities the activity view shows, by status code (null: all, "!x": all but x). */
public class TaskFilter {
  private final String nameKey, status;

  TaskFilter(String nameKey, String status) {
    this.nameKey = nameKey;
    this.status = status;
  }

  public String getNameKey() { return nameKey; }

  public boolean accepts(IDrTaskSummary t) {
    if (status == null) return true;
    // A "!" prefix negates the match. For example, "!TK_Complete" accepts every status except
    // TK_Complete, a null status code included.
    return status.startsWith("!") ? !status.substring(1).equals(t.getStatusCode()) : status.equals(t.getStatusCode());
  }
}
