/*
 * Makes a node editable exactly when it reports itself a leaf through isLeaf, so any node with
 * children is read-only.
 */
package com.pelsavia.pvapplets.common.pmapp.rules;

import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;

public class PmAppTreeNodeUpdateImpl implements PmAppTreeNodeUpdate 
{

    public PmAppTreeNodeUpdateImpl() 
    {
        super();
    }
    
    public boolean isNodeEditable(PmAppTreeNode node)
    {
        // A null node throws NullPointerException here.
        if(node.isLeaf()){
            return true;
        }
        else{
            return false;
        }
    }
}
