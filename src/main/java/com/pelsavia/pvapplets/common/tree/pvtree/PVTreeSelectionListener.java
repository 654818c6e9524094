package com.pelsavia.pvapplets.common.tree.pvtree;

/**
 *  <p>
 *  The <code>PVTreeSelectionListener</code> should be implemented by any class that
 *  wishes to receive notification of a tree node selection.
 *  </p>
 *
 */
public interface PVTreeSelectionListener
{
    /**
     *  Called when a node selection is made.
     *
     *  @param treeSelectionEvent The PVTreeSelectionEvent object that was fired.
     */
    public void treeValueChanged(PVTreeSelectionEvent treeSelectionEvent);
}
