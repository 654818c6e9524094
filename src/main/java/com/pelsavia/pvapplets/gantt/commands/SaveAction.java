/*
 * Save command for the Gantt view, using the "gantt.action.savegantt" texts and the save icon.
 */
package com.pelsavia.pvapplets.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;

public class SaveAction extends BaseAction {
    public SaveAction(GanttContext gc) {
        super("gantt.action.savegantt", gc);
        setIcon("/icons/save.gif");
    }
}
