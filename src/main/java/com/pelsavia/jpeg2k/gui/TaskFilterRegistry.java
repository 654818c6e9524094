package com.pelsavia.jpeg2k.gui;

/** Activity filters by index: 0 all, 1 not complete, 2 not started, 3 in progress, 4 complete. */
public final class TaskFilterRegistry {
  private static final TaskFilter[] FILTERS = {new TaskFilter("FILTER_ALL", null),
    new TaskFilter("FILTER_OPEN", "!TK_Complete"), new TaskFilter("FILTER_NOT_STARTED", "TK_NotStart"),
    new TaskFilter("FILTER_IN_PROGRESS", "TK_Active"), new TaskFilter("FILTER_COMPLETE", "TK_Complete")};

  private TaskFilterRegistry() {
  }

  /**
   * A negative or too large index falls back to filter 0, which shows all activities.
   */
  public static TaskFilter getFilter(int index) { return FILTERS[index >= 0 && index < FILTERS.length ? index : 0]; }
}
