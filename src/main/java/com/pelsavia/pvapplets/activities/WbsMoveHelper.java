package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

import ilog.views.gantt.IlvGanttModel;

import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.MutableTreeNode;

/**
 * This class encapsulates the functionality for moving the elements in the
 * Gantt view's tree model.
 */
public class WbsMoveHelper
{
    /**
     * Number of WBS levels
     */
    private int m_maxWbsLevels;
    /**
     * The current Gantt model
     */
    private IlvGanttModel m_ganttModel;
    /*
     * The current GroupSpecs
     */
    private GroupSpec[] m_groupSpecs;

    /**
     * May be null; every move checks it before reporting a hierarchy change.
     */
    private UserAccessControl m_uac;

    /**
     * Constructor
     *
     * @param ganttModel the Gantt Model
     * @param maximumWbsLevels the maximum number of WBS levels
     * @param groupSpecs the current group specs
     * @param uac the UserAccessControl object
     */
    public WbsMoveHelper(IlvGanttModel ganttModel, int maximumWbsLevels,
                         GroupSpec[] groupSpecs, UserAccessControl uac)
    {
        m_ganttModel = ganttModel;
        m_maxWbsLevels = maximumWbsLevels;
        m_groupSpecs = groupSpecs;
        m_uac = uac;
    }

    /**
     * Moves the specified node to the right (child of its previous sibling).
     *
     * @param node the node to move
     * @return <code>true</code> if the operation succeeded
     */
    public boolean moveRight(ActivityGanttTreeNode node)
    {
        try
        {
            // The validity check runs first so newParent below is known to be non-null.
            if (moveRightInvalid(node))
            {
                return false;
            }

            // Get the previous sibling node. This will become the new parent
            // node.
            ActivityGanttTreeNode newParent = getPreviousSibling(node);

            // Set the Parent WBS ID
            node.getProjwbs().setParentWbsId(newParent.getProjwbs().getWbsId());

            // Report the hierarchy change to the access control.
            if (m_uac != null)
            {
                m_uac.wbsHierarchyChanged(node.getProjwbs().getWbsId(),
                                          newParent.getProjwbs().getWbsId());
            }
            // Update group level info
            node.setGroupLevel(node.getGroupLevel() + 1);

            // Update the groupspec
            node.setGroupSpec(m_groupSpecs[node.getGroupLevel()]);

            // Update the child group level info.
            updateGroupLevelInfo(node, true);

            // Add the node as a child of the new parent
            newParent.add(node);

            // Ensure unique wbs info among the new siblings.
            ensureUniqueWbsInfo(node);

            // Keep the Gantt model in sync.
            if (m_ganttModel != null)
            {
                // The Gantt model is updated last, appending the node after the new parent's
                // existing children.
                m_ganttModel.moveActivity(node, newParent,
                                          m_ganttModel.getChildCount(newParent));
            }

            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }
    
	/**
	 * Moves the specified node to the specified parent node.
	 * @param node the node to move
	 * @param newParent the new parent node
	 * @return <code>true</code> if the operation succeeded
	 */
	public boolean moveToNewParent(ActivityGanttTreeNode node, ActivityGanttTreeNode newParent)
	{
		// Unlike the other moves, no validity check runs here.
		if(node == null || newParent == null)
		{
			return false;
		}
		try
		{
			// Set the Parent WBS ID
			node.getProjwbs().setParentWbsId(newParent.getProjwbs().getWbsId());

			// Report the hierarchy change to the access control.
			if (m_uac != null)
			{
				m_uac.wbsHierarchyChanged(node.getProjwbs().getWbsId(), newParent
						.getProjwbs().getWbsId());
			}

			// Update group level info
			node.setGroupLevel(newParent.getGroupLevel() + 1);

			// Update the groupspec
			node.setGroupSpec(m_groupSpecs[node.getGroupLevel()]);

			// Update the child group level info.
			updateGroupLevelInfo(node);

			// Add the node as a child of the new parent
			newParent.add(node);

			// Ensure unique wbs info among the new siblings.
			ensureUniqueWbsInfo(node);
			
			// Keep the Gantt model in sync.
			if (m_ganttModel != null)
			{
				m_ganttModel.moveActivity(node, newParent, m_ganttModel.getChildCount(newParent));
			}
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
 
    /**
     * Moves the specified node to the left (child of its parent's parent).
     *
     * @param node the node to move
     * @return <code>true</code> if the operation succeeded
     */
    public boolean moveLeft(ActivityGanttTreeNode node)
    {
        try
        {
            if (moveLeftInvalid(node))
            {
                return false;
            }

            ActivityGanttTreeNode oldParent = (ActivityGanttTreeNode) node.getParent();

            ActivityGanttTreeNode newParent = (ActivityGanttTreeNode) oldParent.getParent();

            node.getProjwbs().setParentWbsId(newParent.getProjwbs().getWbsId());

            // Report the hierarchy change to the access control.
            if (m_uac != null)
            {
                m_uac.wbsHierarchyChanged(node.getProjwbs().getWbsId(),
                                          newParent.getProjwbs().getWbsId());
            }

            // Insert right after the old parent
            int index = newParent.getIndex(oldParent) + 1;

            newParent.insert(node, index);

            // Ensure unique wbs info among the new siblings.
            ensureUniqueWbsInfo(node);

            // Update group level info
            node.setGroupLevel(node.getGroupLevel() - 1);

            // Update the Group Spec
            node.setGroupSpec(m_groupSpecs[node.getGroupLevel()]);

            // Update the group info of all the child
            updateGroupLevelInfo(node, false);

            // Finally update the sequence num on the node if necessary.
            ActivityGanttTreeNode sibling = getNextSibling(node);

            // Take over the next sibling's sequence number, if there is one.
            if (sibling != null)
            {
                // The node takes the next sibling's sequence number, so the two share a value
                // afterwards.
                node.getProjwbs().setSequenceNum(sibling.getProjwbs()
                    .getSequenceNum());
            }

            // Keep the Gantt model in sync.
            if (m_ganttModel != null)
            {
                // The Gantt index is one past the old parent's position, matching the tree insert
                // above.
                m_ganttModel.moveActivity(node, newParent,
                                          m_ganttModel.getParentActivityIndex(oldParent) +
                                          1);
            }

            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Moves the specified node up (above the previous sibling).
     *
     * @param node the node to move
     * @return <code>true</code> if the operation succeeded
     */
    public boolean moveUp(ActivityGanttTreeNode node)
    {
        try
        {
            if (moveUpInvalid(node))
            {
                return false;
            }

            // Node is valid at this point.
            // Get the previous sibling node to swap with
            ActivityGanttTreeNode sibling = getPreviousSibling(node);

            String fromSeqNum = sibling.getProjwbs().getSequenceNum();
            String toSeqNum = node.getProjwbs().getSequenceNum();

            // Swap sequence Num
            node.getProjwbs().setSequenceNum(fromSeqNum);
            sibling.getProjwbs().setSequenceNum(toSeqNum);

            // Remove and reinsert back into same parent as the sibling
            ActivityGanttTreeNode parent = (ActivityGanttTreeNode) node.getParent();

            // The sibling's index is read before removing the node; for moveUp the sibling is
            // earlier, so removal does not shift it and the node lands in its place.
            int siblingIndex = parent.getIndex(sibling);

            parent.remove(node);

            parent.insert(node, siblingIndex);

            // Keep the Gantt model in sync.
            if (m_ganttModel != null)
            {
                m_ganttModel.moveActivity(node,
                                          (ActivityGanttTreeNode) node.getParent(),
                                          m_ganttModel.getChildIndex((ActivityGanttTreeNode) node.getParent(),
                    sibling));
            }

            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Moves the specified node down (below the next sibling node).
     *
     * @param node the node to move
     * @return <code>true</code> if the operation succeeded
     */
    public boolean moveDown(ActivityGanttTreeNode node)
    {
        try
        {
            if (moveDownInvalid(node))
            {
                return false;
            }

            ActivityGanttTreeNode sibling = getNextSibling(node);

            String fromSeqNum = sibling.getProjwbs().getSequenceNum();
            String toSeqNum = node.getProjwbs().getSequenceNum();

            // Swap sequence Num
            node.getProjwbs().setSequenceNum(fromSeqNum);
            sibling.getProjwbs().setSequenceNum(toSeqNum);

            // Remove and reinsert back into same parent as the sibling
            ActivityGanttTreeNode parent = (ActivityGanttTreeNode) node.getParent();

            int siblingIndex = parent.getIndex(sibling);

            parent.remove(node);

            // In moveDown the sibling is later, so after removal the node is inserted where the
            // sibling had moved, ending just after it in the parent's order.
            parent.insert(node, siblingIndex);

            // Keep the Gantt model in sync.
            if (m_ganttModel != null)
            {
                m_ganttModel.moveActivity(node,
                                          (ActivityGanttTreeNode) node.getParent(),
                                          m_ganttModel.getChildIndex((ActivityGanttTreeNode) node.getParent(),
                    sibling));
            }

            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets the GanttModel object
     *
     * @param model The current Gantt Model
     */
    public void setGanttModel(IlvGanttModel model)
    {
        m_ganttModel = model;
    }

    /**
     * Sets the Group Levels based on their parent.
     *
     * @param node the node to start with
     */
    private void updateGroupLevelInfo(ActivityGanttTreeNode node)
    {
        if (node == null)
        {
            return;
        }

        // Levels follow the parent, rising by one only when the parent is a group.
        List<MutableTreeNode> children = node.getChildren();

        for (MutableTreeNode child : children)
        {
            ActivityGanttTreeNode ganttTreeNode = (ActivityGanttTreeNode) child;

            // If the node is a group, increment the level. Otherwise the
            // child stays on the same level as the parent.
            ganttTreeNode
                .setGroupLevel(node.isGroup() ? node.getGroupLevel() + 1 :
                               node.getGroupLevel());

            ganttTreeNode.setGroupSpec(m_groupSpecs[ganttTreeNode.getGroupLevel()]);

            // Recurse into the child
            if (!node.isLeaf())
            {
                updateGroupLevelInfo(ganttTreeNode);
            }
        }
    }

    /**
     * Shifts the Group Levels of all descendants of the node by one.
     *
     * @param node the node to start with
     * @param incrementLevel <code>true</code> to increment, <code>false</code> to decrement
     */
    private void updateGroupLevelInfo(ActivityGanttTreeNode node, boolean incrementLevel)
    {
        if (node == null)
        {
            return;
        }

        // Depth-first enumeration includes the node itself, which is skipped because its level was
        // already set by the caller.
        for (Enumeration<ActivityGanttTreeNode> en = (Enumeration) node.depthFirstEnumeration();
                     en.hasMoreElements(); /* */)
        {
            ActivityGanttTreeNode child = en.nextElement();

            if (child.equals(node))
            {
                // Skip the node itself
                continue;
            }

            int groupLevel = child.getGroupLevel();

            // Update the level info
            int newLevel = incrementLevel ? groupLevel + 1 : groupLevel - 1;

            child.setGroupLevel(newLevel);

            // Update the GroupSpec
            child.setGroupSpec(m_groupSpecs[newLevel]);
        }
    }

    /**
     * Returns the next sibling node, if any, that is a projwbs node.
     *
     * @param node the node to start with
     * @return ActivityGanttTree the next node if any at the same level as the
     * current node
     */
    public ActivityGanttTreeNode getNextSibling(ActivityGanttTreeNode node)
    {
        ActivityGanttTreeNode sibling = null;

        // Get the node at the same level as this node that is a projwbs node.
        while ((sibling = (ActivityGanttTreeNode) node.getNextSibling()) != null)
        {
            if (sibling.isProjwbsNode())
            {
                break;
            }
            else
            {
                node = sibling;
            }
        }

        return sibling;
    }

    /**
     * Returns the previous sibling node, if any, that is a projwbs node.
     *
     * @param node the node to start with
     * @return ActivityGanttTree the previous node if any at the same level as
     * the current node
     */
    public ActivityGanttTreeNode getPreviousSibling(ActivityGanttTreeNode node)
    {
        ActivityGanttTreeNode sibling = null;

        // Get the node at the same level as this node that is a projwbs node.
        while ((sibling = (ActivityGanttTreeNode) node.getPreviousSibling()) != null)
        {
            if (sibling.isProjwbsNode())
            {
                break;
            }
            else
            {
                node = sibling;
            }
        }

        return sibling;
    }


    /**
     * Sets the GroupSpecs
     *
     * @param groupSpecs The current GroupSpecs
     */
    public void setGroupSpecs(GroupSpec[] groupSpecs)
    {
        m_groupSpecs = groupSpecs;
    }

    /**
     * Sets the maximum number of WBS levels
     *
     * @param maxWbsLevels The maximum number of WBS levels
     */
    public void setMaxWbsLevels(int maxWbsLevels)
    {
        m_maxWbsLevels = maxWbsLevels;
    }

    /**
     * Returns <code>true</code> if the node cannot be moved to the left.
     * @param node The GanttTreeNode to be moved
     * @return true if the node cannot be moved to the left. False otherwise.
     */
    public boolean moveLeftInvalid(ActivityGanttTreeNode node)
    {
        // Cannot move root node
        if (node.isRoot())
        {
            return true;
        }
        // Cannot move activity
        else if (!node.isProjwbsNode())
        {
            return true;
        }
        // Cannot move children of the root node ie first level
        else if (((ActivityGanttTreeNode) node.getParent()).isRoot())
        {
            return true;
        }
        // Cannot move grandchildren of the root node ie second level
        else if (((ActivityGanttTreeNode) node.getParent().getParent()).isRoot())
        {
            return true;
        }

        return false;
    }

    /**
     * Returns <code>true</code> if the node cannot be moved up.
     * @param node The GanttTreeNode to be moved
     * @return true if the node cannot be moved up. False otherwise.
     */
    public boolean moveUpInvalid(ActivityGanttTreeNode node)
    {
        // Cannot move root node
        if (node.isRoot())
        {
            return true;
        }
        // Cannot move activity
        else if (!node.isProjwbsNode())
        {
            return true;
        }
        // Cannot move if no previous Sibling
        else if (getPreviousSibling(node) == null)
        {
            return true;
        }

        return false;
    }

    /**
     * Returns <code>true</code> if the node cannot be moved to the Right.
     * @param node The GanttTreeNode to be moved
     * @return true if the node cannot be moved to the Right. False otherwise.
     */
    public boolean moveRightInvalid(ActivityGanttTreeNode node)
    {
        // Cannot move root node
        if (node.isRoot())
        {
            return true;
        }
        // Cannot move Activity
        else if (!node.isProjwbsNode())
        {
            return true;
        }
        // Cannot move if no previous Sibling
        else if (getPreviousSibling(node) == null)
        {
            return true;
        }
        // Cannot exceed the maximum number of WBS levels
        else if (node.getDepth() + node.getLevel() - 1 >= m_maxWbsLevels - 1)
        {
            return true;
        }

        return false;
    }

    /**
     * Returns <code>true</code> if the node cannot be moved down.
     * @param node The GanttTreeNode to be moved
     * @return true if the node cannot be moved down. False otherwise.
     */
    public boolean moveDownInvalid(ActivityGanttTreeNode node)
    {
        // Cannot move root node
        if (node.isRoot())
        {
            return true;
        }
        // Cannot move activity
        else if (!node.isProjwbsNode())
        {
            return true;
        }
        // Cannot move if no sibling
        else if (getNextSibling(node) == null)
        {
            return true;
        }

        return false;
    }


    /**
     * Ensures that the Projwbs short name and name values are unique among
     * its group siblings.
     *
     * @param node The current GanttTreeNode
     * @throws PhoenixException
     */
    private void ensureUniqueWbsInfo(ActivityGanttTreeNode node)
                throws PhoenixException
    {
        Projwbs wbs = node.getProjwbs();

        // Get the Projwbs ShortName and Projwbs Name
        String shortName = wbs.getShortName();
        String name = wbs.getName();

        ActivityGanttTreeNode parent = (ActivityGanttTreeNode) node.getParent();

        // Get all the siblings as Projwbs and compare the values
        List<MutableTreeNode> children = parent.getChildren();

        String modifiedShortName = shortName;
        String modifiedName = name;

        int index = 1;
        boolean unique;

        do
        {
            // The scan restarts from the first sibling whenever a clash is found, so each suffix
            // is checked against every sibling.
            unique = true;

            for (MutableTreeNode child : children)
            {
                // Skip over the current node
                if (child.equals(node))
                {
                    continue;
                }

                // If its a group node, else they are unique anyway.
                if(((ActivityGanttTreeNode) child).isGroup())
                {
                	Projwbs childWbs = ((ActivityGanttTreeNode) child).getProjwbs();
                	
                    String childShortName = childWbs.getShortName();
                    String childName = childWbs.getName();
                    
                    // A clash on either short name or name replaces both with the same suffix,
                    // e.g. A and Alpha become A-1 and Alpha-1, then A-2 and Alpha-2.
                    if (modifiedShortName.equals(childShortName) ||
                    		modifiedName.equals(childName))
                    {
                    	unique = false;
                    	// Some values are duplicated here. The generated value will be
                    	// something like ID-1, ID-2, ID-3, ... etc...
                    	modifiedShortName = shortName + "-" + index;
                    	modifiedName = name + "-" + index;
                    	index++;
                    	
                    	// Cycle through the algorithm again since the value was generated
                    	break;
                    }                	
                }
            }
        }
        while (!unique);	

        // The values are written even when unchanged.
        node.setValue(ProjwbsDef.FLD_ShortName, modifiedShortName);
        node.setValue(ActivityDef.FLD_WbsName, modifiedName);
    }
}
