/*
 * Move-left variant of AbstractMoveWbsAction; only the resource key, the icon and the direction
 * differ from the other move actions.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.WbsMoveHelper;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

public class MoveLeftAction extends AbstractMoveWbsAction
{
    public MoveLeftAction(GanttContext gc)
    {
        super("gantt.action.moveleft", gc);
        setIcon("/icons/arrow_left.gif");
    }

    /**
     * Returns exactly what moveLeft reports for the node.
     */
    protected boolean moveWbs(ActivityGanttTreeNode node, WbsMoveHelper wmh)
    {
        return wmh.moveLeft(node);
    }
}
