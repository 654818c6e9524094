package com.pelsavia.pvapplets.activities;

import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import ilog.views.gantt.IlvGanttChart;

/**
 * Moves through a Gantt tree to the next or previous node of one kind, and selects it.
 */
public abstract class AbstractNavigateGanttNodeHelper
{
    public abstract GanttTreeNode getNext(GanttTreeNode node);

    public abstract GanttTreeNode getNextNode(GanttTreeNode node);

    public abstract GanttTreeNode getPrevious(GanttTreeNode node);

    public abstract GanttTreeNode getPreviousNode(GanttTreeNode node);

    public abstract boolean isNodeValid(GanttTreeNode node);

    /** Makes the row visible and makes it the only selected row. */
    public void selectRowInTree(GanttTreeNode row, GanttContainer ganttContainer)
    {
        // A null row leaves the current selection as it is.
        if (row == null)
            return;
        IlvGanttChart chart = ganttContainer.getGanttChart();
        chart.makeRowVisible(row);
        // Clearing first ensures that the new row ends up as the only selected row.
        chart.deSelectAllRows();
        chart.selectRow(row, true);
    }
}
