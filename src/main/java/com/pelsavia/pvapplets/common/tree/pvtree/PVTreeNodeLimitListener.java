package com.pelsavia.pvapplets.common.tree.pvtree;

/**
 *  <p>
 *  The <code>PVTreeNodeLimitListener</code> should be implemented by any class that
 *  wishes to receive notification of a maximum number of nodes being reached.
 *  </p>
 *
 */
public interface PVTreeNodeLimitListener
{
    /**
     *  Called when maximum number of nodes reached.
     */
    public void processNodeLimitReached();
    
    /**
     *  Called when maximum depth level reached.
     */
    public void processNodeDepthLimitReached();

}
