/*
 * Declares the single check that decides whether a tree node may be edited.
 */
package com.pelsavia.pvapplets.common.pmapp.rules;

import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;

public interface PmAppTreeNodeUpdate 
{
    public boolean isNodeEditable(PmAppTreeNode node);
}
