/*
 * Callback through which RowSelectionMediator hands each listening view the selected row node.
 */
package com.pelsavia.pvapplets.gantt.activities;

import com.pelsavia.pvapplets.gantt.GanttTreeNode;

public interface SyncRowSelection
{
    public void syncRowSelection(GanttTreeNode node);
}
