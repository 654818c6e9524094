/*
 * Move-up variant of AbstractMoveWbsAction; only the resource key, the icon and the direction
 * differ from the other move actions.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.WbsMoveHelper;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

public class MoveUpAction extends AbstractMoveWbsAction
{
    public MoveUpAction(GanttContext gc)
    {
        super("gantt.action.moveup", gc);
	setIcon("/icons/arrow_up.gif");
    }

    /**
     * Returns exactly what moveUp reports for the node.
     */
    protected boolean moveWbs(ActivityGanttTreeNode node, WbsMoveHelper wmh)
    {
        return wmh.moveUp(node);
    }
}
