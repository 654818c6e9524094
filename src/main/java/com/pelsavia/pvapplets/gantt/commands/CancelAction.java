/*
 * Cancel command for the Gantt view, using the "gantt.action.cancelgantt" texts and the cancel
 * icon.
 */
package com.pelsavia.pvapplets.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;

public class CancelAction extends BaseAction {
    public CancelAction(GanttContext gc) {
        super("gantt.action.cancelgantt", gc);
        setIcon("/icons/cancel_gantt.gif");
    }
}
