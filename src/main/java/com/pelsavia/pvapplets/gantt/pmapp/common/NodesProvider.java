/*
 * Loads the children of a given tree node on request.
 */
package com.pelsavia.pvapplets.gantt.pmapp.common;

import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;

public interface NodesProvider
{
    public void loadChildren(PmAppTreeNode parent);
}
