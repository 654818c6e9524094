package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.WbsMoveHelper;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import ilog.views.gantt.IlvActivity;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

/**
 * Base class for commands that move a WBS node.
 * 
 */
public
abstract class AbstractMoveWbsAction
    extends BaseAction
{
    private static final long serialVersionUID = 6978763865044825796L;

    public AbstractMoveWbsAction(String prefix, GanttContext ganttContext)
    {
        super(prefix, ganttContext);
    }

    /**
     * Only the first selected activity is moved; with nothing selected the action does nothing.
     */
    @Override
    public void actionPerformed(ActionEvent event)
    {
        IlvActivity[] activities = m_context.getGanttContainer().getChart().getSelectedActivities();
        if (activities.length == 0)
            return;

        final ActivityGanttTreeNode node = (ActivityGanttTreeNode)activities[0];
        
        // Only WBS group nodes and leaf nodes can be moved.
        if ((node.isGroup() && node.isProjwbsNode()) || node.isLeaf())
        {
            // Open table edits are stopped before the move so that they are not applied to rows
            // that have moved.
            m_context.getGanttContainer().stopAllTablesEditing(false);
            final ActivitiesContainer activitiesContainer = (ActivitiesContainer)m_context.getGanttContainer();
            WbsMoveHelper helper = activitiesContainer.getWbsMoveHelper();
            if(moveWbs(node, helper)) 
            {
                // set the new selected row
                activitiesContainer.rowSelectionChanged();
                m_context.getGanttContainer().setDirty(true);
            
                // Reselection is deferred to later on the event thread, so the tree refresh after
                // the move is done before the row is selected.
                SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        activitiesContainer.selectVisibleRow(node);
                    }
                });
            }
        }
    }
    
    /**
     * Performs the actual 'move' operation. Invoked when the action is performed.
     * 
     * @param treeNode the selected tree node
     * @param moveHelper the move helper used to move the given node
     * @return <b>true</b> if the given node is actually moved; <b>false</b> otherwise.
     */
    abstract protected boolean moveWbs(ActivityGanttTreeNode treeNode, WbsMoveHelper moveHelper);
}
