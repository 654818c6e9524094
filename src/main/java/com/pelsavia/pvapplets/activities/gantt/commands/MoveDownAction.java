/*
 * Move-down variant of AbstractMoveWbsAction; only the resource key, the icon and the direction
 * differ from the other move actions.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.WbsMoveHelper;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

public class MoveDownAction extends AbstractMoveWbsAction
{
    public MoveDownAction(GanttContext gc)
    {
        super("gantt.action.movedown", gc);
	setIcon("/icons/arrow_down.gif");
    }
    
    /**
     * Returns exactly what moveDown reports for the node.
     */
    protected boolean moveWbs(ActivityGanttTreeNode node, WbsMoveHelper wmh)
    {
        return wmh.moveDown(node);
    }
}
