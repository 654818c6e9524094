package com.pelsavia.pvapplets.activities.tracelogic;

import ilog.views.sdm.model.IlvDefaultSDMModel;
import ilog.views.sdm.model.IlvSDMNode;

/** Overrode this class to allow us to not add redundant nodes to the grapher.
 *  Only nodes whose ID is not yet in the model are added.
 */
public class PrmSDMModel extends IlvDefaultSDMModel
{
	private static final long serialVersionUID = -681202631359397773L;

	public void addObject(Object object, Object parent, Object before)
    {
        // Anything that is not an IlvSDMNode is ignored by this override.
        if(object instanceof IlvSDMNode)
        {
            IlvSDMNode node = (IlvSDMNode)object;
            // When IDs are duplicated, the first node added is kept and later ones are dropped.
            if(isExistingNode(node.getID()) == false)
            	addObjectImpl(node, parent, before);
        }
    }
    
    public boolean isExistingNode(String id)
    {
        // A node exists when the model finds any object under the ID.
        IlvSDMNode tmpNode = (IlvSDMNode)getObject(id);
        
        if(tmpNode != null)
            return true;
        else
            return false;
    }
}
