/*
 * Wraps an activity-code tree node as a chart row, reading the row's id and name from the node's
 * user object.
 */
package com.pelsavia.pvapplets.actvcodes.treetable;

import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.common.widgets.treetable.ilog.IlogTreeTableNode;

public class IlogActivityCodesTreeTableNode extends
        IlogTreeTableNode<ActvCodesTreeNode>
{
    public IlogActivityCodesTreeTableNode(ActvCodesTreeNode node)
    {
        super();
        setNode(node);
    }

    public String getID()
    {
        return getActvCodesNode().getId();
    }

    private ActvCodesNode getActvCodesNode()
    {
        return (ActvCodesNode) getNode().getUserObject();
    }

    public String getName()
    {
    	// Returns an empty name when the grid object has no business object yet, before the user
    	// object's own name is ever read.
    	if (getActvCodesNode().getGridObject().getBusinessObject() == null){
    		// this may happen with new nodes in tree table.
    		return "";
    	}
        return getActvCodesNode().getName();
    }
}
