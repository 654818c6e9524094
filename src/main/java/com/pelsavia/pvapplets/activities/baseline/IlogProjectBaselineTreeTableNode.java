/*
 * Wraps a ProjectBaselineTreeNode for the Ilog tree table; the name comes from the node's
 * ProjectBaselineObject user object, and the ID is always null.
 */
package com.pelsavia.pvapplets.activities.baseline;

import com.pelsavia.pvapplets.common.widgets.treetable.ilog.IlogTreeTableNode;

class IlogProjectBaselineTreeTableNode extends IlogTreeTableNode<ProjectBaselineTreeNode>
{
    public IlogProjectBaselineTreeTableNode(ProjectBaselineTreeNode node)
    {
        this.setNode(node);
    }

    public String getID()
    {
        return null;
    }

    public String getName()
    {
        return ((ProjectBaselineObject) this.getNode().getUserObject()).getName();
    }
}
