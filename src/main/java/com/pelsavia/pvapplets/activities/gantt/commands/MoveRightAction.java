/*
 * Move-right variant of AbstractMoveWbsAction; only the resource key, the icon and the direction
 * differ from the other move actions.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.WbsMoveHelper;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

public class MoveRightAction extends AbstractMoveWbsAction
{
    public MoveRightAction(GanttContext gc)
    {
        super("gantt.action.moveright", gc);
	setIcon("/icons/arrow_right.gif");
    }

    /**
     * Returns exactly what moveRight reports for the node.
     */
    protected boolean moveWbs(ActivityGanttTreeNode node, WbsMoveHelper wmh)
    {
        return wmh.moveRight(node);
    }
}
