/*
 * Finds the next or previous WBS node in a Gantt tree for the shared navigation base. getNext
 * walks the tree depth-first, visiting a node before its children, and wraps from the end back to
 * the root's first child, so forward searches cycle. getNextNode stops after one full lap, and
 * selectRowInTree leaves the docking manager's active frame as it found it.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

public class NavigateWbsHelper extends AbstractNavigateGanttNodeHelper 
{

	private GanttContext m_context;
    public NavigateWbsHelper(GanttContext context)
    {
    	m_context=context;
    }
    
    public boolean isNodeValid(GanttTreeNode node)
    {
        return node.isProjwbsNode();
    }

    /**
     * Moves to the first child, else to the next sibling of the node or its nearest ancestor,
     * wrapping to the root's first child at the end of the last top-level branch.
     */
    public GanttTreeNode getNext( GanttTreeNode node )
    {
        if( node != null )
    	{
    		if( node.getChildCount() > 0 )    	    
    	    	return (GanttTreeNode)node.getChildAt(0);
    	    
    		return getNextSiblingOrRoot(node);    		
    	}
    	return node;
    }
    
    /**
     * Checks the node, its first child and its next sibling recursively before falling back to the
     * cycling walk below.
     */
    public GanttTreeNode getNextNode( GanttTreeNode node )
    {        
        if( node != null )
    	{            
            if(isNodeValid(node))
                return node;            
    		if(node.getChildCount() > 0)
    			return getNextNode((GanttTreeNode)node.getChildAt(0));
            
    		if(node.getNextSibling() != null)
    			return getNextNode((GanttTreeNode)node.getNextSibling());
           
        	// The last child under the root wraps to the root's first child, and the search stops
        	// after one full pass when no WBS node exists.
        	for (GanttTreeNode next = getNext(node); next != node; next = getNext(next))
        	    if (isNodeValid(next))
        	        return next;
        	return null;
    	}
        return node;
    }

    /**
     * Does not search siblings: a non-WBS node yields its parent unchecked, and the root yields
     * null.
     */
    public GanttTreeNode getPreviousNode( GanttTreeNode node )
    {
    	if(node != null)
    	{
            if(isNodeValid(node))                
            {                
                return node;                
            }         
            if(node.isRoot())
                return null;            
            return (GanttTreeNode)node.getParent();
    	}
        return node;
    }    
   
    /**
     * Expects a non-null node, since isNodeValid dereferences it. A non-WBS node is returned
     * unchanged; a WBS node yields the deepest last descendant of its previous sibling, which is
     * the node just before it in depth-first order, or else its parent.
     */
    public GanttTreeNode getPrevious( GanttTreeNode node )
    {
        if (!isNodeValid(node))
            return node;

        if( node.getPreviousSibling() != null )
            return findLastChild((GanttTreeNode)node.getPreviousSibling());
            
        return (GanttTreeNode)node.getParent();
    }
    
    /**
     * Follows last children down; for a sibling S with children A and B, where B has child C, it
     * returns C.
     */
    private GanttTreeNode findLastChild(GanttTreeNode node)
    {
        if(node != null && node.getChildCount() > 0)
        {
            return findLastChild((GanttTreeNode)node.getChildAt(node.getChildCount() - 1));
        }

        return node;
    }

    /**
     * Expects the node to have a parent: a top-level node with no next sibling wraps to the root's
     * first child, and deeper nodes climb until a sibling or the top level is found.
     */
    private GanttTreeNode getNextSiblingOrRoot(GanttTreeNode node)
    {
        if (node.getNextSibling() != null)
            return (GanttTreeNode)node.getNextSibling();

        if (((GanttTreeNode)node.getParent()).isRoot())
        {
           GanttTreeNode root = (GanttTreeNode)node.getParent();
           return (GanttTreeNode)root.getFirstChild();
        }

        return getNextSiblingOrRoot((GanttTreeNode)node.getParent()); 
    }
    
    /**
     * Records the active docked frame before the inherited selection runs and activates it again
     * afterwards.
     */
    public void selectRowInTree(GanttTreeNode row, GanttContainer ganttContainer)
    {
    	String activeTab=m_context.getDockingManager().getActiveFrameKey();
    	super.selectRowInTree(row,ganttContainer);
    	m_context.getDockingManager().activateFrame(activeTab);
    }   
}
