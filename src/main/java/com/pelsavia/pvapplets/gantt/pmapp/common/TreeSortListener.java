package com.pelsavia.pvapplets.gantt.pmapp.common;

/**
 * An interface for sort listeners
 */
public interface TreeSortListener {

    /**
     * Called before the tree is sorted.
     */
    public void treeWillSort();

    /**
     * Called after the sort completes.
     */
    public void treeSorted();
}
