/*
 * Finds the next or previous activity in a Gantt tree, skipping group nodes. getNext and
 * getPrevious step to a sibling, climbing to ancestors when a node has none, and getNextNode and
 * getPreviousNode descend from there until a non-group node is reached. Climbing past the root
 * gives null, which ends a search.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.pvapplets.gantt.GanttTreeNode;

public class NavigateActivityHelper extends AbstractNavigateGanttNodeHelper 
{
    public NavigateActivityHelper()
    {
    }

    /**
     * Returns the next sibling, or the next sibling of the nearest ancestor that has one; past the
     * root the parent is null and null comes back.
     */
    public GanttTreeNode getNext( GanttTreeNode node )
    {
        if( node != null )
    	{
    		if( node.getNextSibling() != null )
    	    	return (GanttTreeNode)node.getNextSibling();
    	    else
    	    	return getNext(((GanttTreeNode)node.getParent()));
    	}
        
        return node;
    }
    
    /**
     * Returns the node itself if it is not a group; otherwise searches its first child, then its
     * next sibling, then the subtree after its parent.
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
           
        	return getNextNode(getNext(((GanttTreeNode)node.getParent())));    		    	
    	}

        return node;
    }

    /**
     * Descends into the last child so the bottom-most activity under a group is found first,
     * mirroring getNextNode.
     */
    public GanttTreeNode getPreviousNode( GanttTreeNode node )
    {
    	if(node != null)
    	{
            if(isNodeValid(node))                
            {                
                return node;                
            }                
        
            if(node.getChildCount() > 0)
                return getPreviousNode((GanttTreeNode)node.getChildAt(node.getChildCount() - 1));

            if(node.getPreviousSibling() != null)
                return getPreviousNode((GanttTreeNode)node.getPreviousSibling());
        
            return getPreviousNode(getPrevious((GanttTreeNode)node.getParent()));
    	}

        return node;
    }    
    
    public GanttTreeNode getPrevious( GanttTreeNode node )
    {
        if( node != null )
        {
            if( node.getPreviousSibling() != null )
                return (GanttTreeNode)node.getPreviousSibling();
                
            return getPrevious((GanttTreeNode)node.getParent());
        }

        return node;
    }
    
    public boolean isNodeValid(GanttTreeNode node)
    {
    	 return !node.isGroup();
    }
}
