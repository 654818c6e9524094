package com.pelsavia.integration.util;

import com.pelsavia.common.value.ObjectId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Construct an internal representation of the BusinessObject
 * relationship hierarchy.
 *
 */
class HierarchyNode
{
    private final ObjectId objectId;
    private Object payload;
    private HierarchyNode parent;
    /**
     * Children are keyed by ObjectId, so at most one child is kept per id.
     */
    private final Map<ObjectId, HierarchyNode> children = new HashMap<ObjectId, HierarchyNode>();
    private boolean added;

    /**
     * Constructor.
     *
     * @param objectId The node's ObjectId
     * @param added   Whether the node has been added
     */
    HierarchyNode(ObjectId objectId, boolean added)
    {
        this.objectId = objectId;
        this.added = added;
    }

    /**
     * Set the node's parent.
     *
     * @param parent This node's parent.
     */
    void setParent(HierarchyNode parent)
    {
        this.parent = parent;
    }

    /**
     * Get the node's parent
     *
     * @return This node's parent.
     */
    HierarchyNode getParent()
    {
        return parent;
    }

    /**
     * Get a List of this node's children.
     *
     * @return A List containing the children of this node. If
     *   there are no children, the List will be empty.
     */
    List<HierarchyNode> getChildren()
    {
        // Builds a new list on each call, so changing it does not change the node. Its order
        // follows the HashMap and is not defined.
        List<HierarchyNode> al = new ArrayList<HierarchyNode>();

        Iterator<ObjectId> it = children.keySet().iterator();
        while (it.hasNext())
        {
            al.add(children.get(it.next()));
        }

        return al;
    }

    /**
     * Add a child to this node.
     *
     * @param child The child to add.
     */
    void addChild(HierarchyNode child)
    {
        // A child whose id is already present replaces the earlier one. This call does not set the
        // child's parent, so callers must also call setParent to link both ways.
        children.put(child.getObjectId(), child);
    }

    /**
     * Get the ObjectId associated with this node:
     *
     * @return The ObjectId associated with this node.
     */
    ObjectId getObjectId()
    {
        return objectId;
    }

    /**
     * Set an optional, application-defined payload for this node.
     *
     * @param payload The application-defined payload.
     */
    void setPayload(Object payload)
    {
        this.payload = payload;
    }

    /**
     * Get an optional, application-defined payload for this node.
     *
     * @return The application-defined payload. If unspecified,
     * returns null.
     */
    Object getPayload()
    {
        return payload;
    }

    /**
     * Whether this node has been flagged as added.
     *
     * @return True if this object has already been added. False otherwise.
     */
    boolean isAdded()
    {
        return added;
    }

    /**
     * Flag this node as having been already added.
     *
     * @param added Whether this node has been added.
     */
    void setAdded(boolean added)
    {
        // The flag is only stored here; nothing in this class checks or changes it.
        this.added = added;
    }
}
