package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

import ilog.views.sdm.model.IlvDefaultSDMNode;

/** This class is here to hold the Activity tree node bound to an SDM node. 
 */
public class PrmSDMNode extends IlvDefaultSDMNode
{
    private static final long serialVersionUID = 7985227437801253038L;
    /**
     * A node is treated as local to the project until this is set.
     */
    private boolean m_interProject = false;
    private ActivityGanttTreeNode m_node;
    
    public PrmSDMNode(String tag)
    {
        super(tag);
    }
    
    /**
     * The node that this SDMNode is bound to.
     */
    public void setActivityNode(ActivityGanttTreeNode node)
    {
        m_node = node;
    }
    
    public ActivityGanttTreeNode getActivityNode()
    {
        return m_node;
    }
    
    /**
     * Get the name of the bound activity node.
     */
    public String getName()
    {
        // setActivityNode must be called first, otherwise this throws a NullPointerException.
        return m_node.getName();
    }
    
    /**
     * Is this node inter project?  Is it referring to a WBS from another project?
     */
    public void setInterProject(boolean isInterProject)
    {
        m_interProject = isInterProject;
    }
    
    public boolean isInterProject()
    {
        return m_interProject;
    }
}
