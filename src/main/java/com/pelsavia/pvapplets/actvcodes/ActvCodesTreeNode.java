package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.pvapplets.actvcodes.util.GridUtil;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.ui.tree.BandedTreeNode;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

/**
 * TreeNode implementation to add neccessary meta data to the actual node.
 */
public class ActvCodesTreeNode extends DefaultMutableTreeNode implements
        BandedTreeNode {
    /** The sequenceNumber interval to be set for a newly added node */
    private static final int SEQUENCE_NUMBER_INTERVAL = 100;

    /**
     * The sequenceNumber increment to be set for a newly added node apart from
     * sequenceNumber interval
     */
    private static final int SEQUENCE_NUMBER_INCREMENT = 2;

    /** Must be here, else we see a warning. */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>DefaultMutableTreeNode</code> with the specified
     * user object.
     * 
     * @param userObject
     *            the user object to wrap
     */
    protected ActvCodesTreeNode(ActvCodesNode userObject) {
        super(userObject);
    }

    /**
     * Method to recursively create ActvCodesTreeNode with the children nodes.
     * 
     * @param userObject
     *            the user object
     */
    public static ActvCodesTreeNode createActvCodesTreeNode(
            ActvCodesNode userObject) {
        // Builds a Swing node mirroring the given ActvCodesNode subtree, recursing depth-first so
        // each child is fully built before it is inserted at the same index it has in the model.
        ActvCodesTreeNode node = new ActvCodesTreeNode(userObject);
        int childCount = userObject.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Goes through the overridden insert, which also calls insertChildAtIndex on the user
            // object with the same child at the same index.
            node.insert(createActvCodesTreeNode(userObject.getChildAt(i)), i);
        }
        return node;
    }

    /**
     * Gets the band level for this node.
     * 
     * @return the band level for this node.
     */
    public int getBandLevel() {
        return super.getLevel();
    }

    /**
     * Gets the background color for this node.
     * 
     * @return the background color for this node. or null if no color should be
     *         set.
     */
    public Color getColor() {
        ActvCodesNode node = (ActvCodesNode) getUserObject();
        if (node.getActvCodesGridType() == ActvCodeGridType.ACTIVITY_PROJECT_GRID) {
            return UIConstants.PROJECT_BG_COLOR;
        } else if (node.getActvCodesGridType() == ActvCodeGridType.ACTIVITY_EPS_GRID) {
            return UIConstants.EPS_BG_COLOR;
        } else if (node.getActvCodesGridType() == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID) {
            return UIConstants.ACTIVITY_CODE_TYPE_COLOR;
        } else if (node.getActvCodesGridType() == ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID) {
            // Code value rows get lighter the deeper they sit: Color.brighter() is applied once
            // per tree level, so a node at level 3 is brightened three times.
            Color base = UIConstants.ACTIVITY_CODE_VALUE_COLOR;
            for (int i = 0; i < getLevel(); i++) {
                base = base.brighter();
            }
            return base;
        }

        return null;
    }

    /**
     * Gets the icon name for this node.
     * 
     * @return the icon name for this node.
     */
    public String getIcon() {
        return ((ActvCodesNode) getUserObject()).getBOIconName();
    }

    /**
     * Tells whether this node is banded.
     * 
     * @return true if this node is not a leaf.
     */
    public boolean isBanded() {
        // Only nodes with children draw a band; a leaf is never banded.
        return !isLeaf();
    }

    /**
     * Adds the Activity Code Type to the grid object structure.
     */
    public ActvCodesTreeNode addActivityCodeType() {
        ActvCodesNode userObjectNode = (ActvCodesNode) getUserObject();
        ActvCodesTreeNode parentNode = null;
        int newChildIndex = -1;
        int sequenceNumber = 0;

        // Selecting a code type adds the new type right after it under the same parent, with a
        // sequence number 2 above the selected one.
        if (userObjectNode.isActvCodesTypeNode()
                && !userObjectNode.isActvCodesValueNode()) {
            parentNode = (ActvCodesTreeNode) this.getParent();
            ActvCodesNode parentObject = (ActvCodesNode) parentNode
                    .getUserObject();

            if (!parentObject.isProjectNode() && !parentObject.isEpsNode()
                    && !parentObject.isGlobalNode()) {
                // A code type's parent must be a project, EPS or global node; any other parent
                // aborts the add before the model is changed.
                throw new RuntimeException(
                        "Activity Code types can only be added to Projects or EPS or Global");
            }

            newChildIndex = parentNode.getIndex(this) + 1;
            sequenceNumber = userObjectNode.getSequenceNumber();
            // A negative sequence number is kept unchanged rather than incremented.
            sequenceNumber = sequenceNumber >= 0 ? sequenceNumber
                    + SEQUENCE_NUMBER_INCREMENT : sequenceNumber;
        }

        // Selecting a project, EPS or global node appends the new type after its existing code
        // type children, which are counted rather than all children.
        if (userObjectNode.isProjectNode() || userObjectNode.isEpsNode()
                || userObjectNode.isGlobalNode()) {
            parentNode = this;
            newChildIndex = getChildActvCodeTypeCount(userObjectNode);

            if (newChildIndex == 0) {
                // First code type under the node gets sequence number 2.
                sequenceNumber = newChildIndex + SEQUENCE_NUMBER_INCREMENT;
            } else if (userObjectNode.isEpsNode()) {
                ActvCodesTreeNode actvCodesTreeNode = (ActvCodesTreeNode) parentNode
                        .getChildAt(newChildIndex - 1);
                // For EPS the previous code type child is used, since other children may follow
                // the types; e.g. a previous number of 200 gives 302.
                sequenceNumber = (((ActvCodesNode) actvCodesTreeNode
                        .getUserObject()).getSequenceNumber())
                        + SEQUENCE_NUMBER_INTERVAL + SEQUENCE_NUMBER_INCREMENT;
            } else if (userObjectNode.isProjectNode()
                    || userObjectNode.isGlobalNode()) {
                ActvCodesTreeNode lastChild = (ActvCodesTreeNode) parentNode
                        .getLastChild();
                // Project and global nodes take the last child, so the types are expected to be
                // the last children there.
                sequenceNumber = (((ActvCodesNode) lastChild.getUserObject())
                        .getSequenceNumber())
                        + SEQUENCE_NUMBER_INTERVAL + SEQUENCE_NUMBER_INCREMENT;
            }
        }

        // If this node is none of the handled kinds, parentNode is still null here and this line
        // throws a NullPointerException.
        ActvCodesNode parentUserObjectNode = (ActvCodesNode) parentNode
                .getUserObject();
        // The model child is created first and then wrapped; insert below re-inserts the same user
        // object into the model at the same index.
        parentUserObjectNode.addActivityCodesType(newChildIndex);
        ActvCodesNode newActvNode = parentUserObjectNode
                .getChildAt(newChildIndex);
        newActvNode.setSequenceNumber(sequenceNumber);

        ActvCodesTreeNode newChildNode = createActvCodesTreeNode(newActvNode);
        parentNode.insert(newChildNode, newChildIndex);

        // Sibling sequence numbers are adjusted only after the new node is in both the tree and
        // the model.
        GridUtil.updateSiblingsSequenceNumber(newChildNode);

        return newChildNode;
    }

    /**
     * Adds the Activity Code Value to the grid object structure.
     * 
     * @param isAddChild
     *            true to add the value as a child of this node, false to add
     *            it as the next sibling
     * @return the newly added node
     */
    public ActvCodesTreeNode addActivityCodeValue(boolean isAddChild) {
        ActvCodesTreeNode newChildNode = null;
        ActvCodesTreeNode parentNode = null;
        int newChildIndex = -1;
        int sequenceNumber = 0;

        ActvCodesNode selectedNodeUserObj = (ActvCodesNode) this
                .getUserObject();

        // On a code type, or when adding as a child, the value is appended as the last child: 2 if
        // there are no children, else last child's number plus 102.
        if (selectedNodeUserObj.isActvCodesTypeNode() || isAddChild) {
            parentNode = this;
            newChildIndex = getChildCount();

            if (newChildIndex == 0) {
                sequenceNumber = newChildIndex + SEQUENCE_NUMBER_INCREMENT;
            } else {
                ActvCodesTreeNode lastChild = (ActvCodesTreeNode) parentNode
                        .getLastChild();
                sequenceNumber = (((ActvCodesNode) lastChild.getUserObject())
                        .getSequenceNumber())
                        + SEQUENCE_NUMBER_INTERVAL + SEQUENCE_NUMBER_INCREMENT;
            }
        } else {
            parentNode = (ActvCodesTreeNode) this.getParent();
            newChildIndex = parentNode.getIndex(this) + 1;
            // As a sibling the value goes right after this node with its number plus 100, unless
            // negative, in which case it is copied as is.
            sequenceNumber = selectedNodeUserObj.getSequenceNumber();
            sequenceNumber = sequenceNumber >= 0 ? sequenceNumber
                    + SEQUENCE_NUMBER_INTERVAL : sequenceNumber;
        }

        ActvCodesNode parentUserObjectNode = (ActvCodesNode) parentNode
                .getUserObject();
        parentUserObjectNode.addActivityCodeValue(newChildIndex);
        ActvCodesNode newActvCodeNode = parentUserObjectNode
                .getChildAt(newChildIndex);
        newActvCodeNode.setSequenceNumber(sequenceNumber);

        newChildNode = createActvCodesTreeNode(newActvCodeNode);
        parentNode.insert(newChildNode, newChildIndex);

        GridUtil.updateSiblingsSequenceNumber(newChildNode);

        return newChildNode;
    }

    public boolean removeProject() {
        boolean deleted = false;
        ActvCodesNode nodeUserObject = (ActvCodesNode) this.getUserObject();

        // A project is removed only if the root keeps at least one other child.
        if (getRoot().getChildCount() > 1 && nodeUserObject.isProjectNode()) {

            // The grid object is told first, then the tree; remove also drops the child from the
            // parent's model.
            nodeUserObject.getGridObject().removeChild();
            ((ActvCodesTreeNode) this.getParent()).remove(this);

            deleted = true;
        }

        return deleted;
    }

    public void insert(MutableTreeNode child, int index) {
        // Re-inserting a node that already belongs here detaches it first, so moving within the
        // same parent does not leave it in two places.
        if (child.getParent() == this) {
            super.remove(child);
        }

        super.insert(child, index);

        ActvCodesNode parentObject = (ActvCodesNode) getUserObject();
        ActvCodesNode childUserObject = (ActvCodesNode) ((ActvCodesTreeNode) child)
                .getUserObject();

        // Keeps the model children in the same order as the Swing children, using the same index.
        parentObject.insertChildAtIndex(childUserObject, index);
    }

    public void remove(MutableTreeNode child) {
        super.remove(getIndex(child));

        ActvCodesNode parentObject = (ActvCodesNode) getUserObject();
        ActvCodesNode childUserObject = (ActvCodesNode) ((ActvCodesTreeNode) child)
                .getUserObject();

        parentObject.removeChild(childUserObject);
    }

    public void remove(int childIndex) {
        super.remove(childIndex);

        ActvCodesNode parentObject = (ActvCodesNode) getUserObject();

        // The model child is looked up by index after the Swing removal, so the model must still
        // hold it at that index.
        parentObject.removeChild(parentObject.getChildAt(childIndex));
    }

    /**
     * Deletes the child from the Grid Object.
     */
    public void delete(MutableTreeNode child) {
        // Unlike remove, this also calls deleteChild on the child's model node before detaching it
        // from the parent's model.
        super.remove(getIndex(child));

        ActvCodesNode parentObject = (ActvCodesNode) getUserObject();

        ActvCodesTreeNode childNode = (ActvCodesTreeNode) child;

        ((ActvCodesNode) childNode.getUserObject()).deleteChild();

        parentObject.removeChild((ActvCodesNode) childNode.getUserObject());
    }

    /**
     * Adds the children of this root.
     * 
     * @param newNodes
     *            the node whose children are moved to this root
     * @return the moved children
     */
    public List<ActvCodesTreeNode> addChildToRoot(ActvCodesTreeNode newNodes) {
        List<ActvCodesTreeNode> newChilds = new ArrayList<ActvCodesTreeNode>();
        // Iterates the raw children vector of newNodes while moving its children.
        if (newNodes.children == null) {
            return newChilds;
        }
        Iterator<ActvCodesTreeNode> it = (Iterator) newNodes.children.iterator();
        ActvCodesNode parentUserObject = (ActvCodesNode) getUserObject();
        while (it.hasNext()) {
            ActvCodesTreeNode child = it.next();
            // Clears the Swing parent so insert does not remove it from a foreign parent; the
            // model parent is reset afterwards.
            child.setParent(null);
            insert(child, getChildCount());
            ((ActvCodesNode) child.getUserObject())
                    .setParent(parentUserObject);
            newChilds.add(child);
        }

        return newChilds;
    }

    /**
     * Gets the count of activity code type children for the specified node.
     * 
     * @param node
     *            the node whose children are counted
     * @return the number of activity code type children
     */
    private int getChildActvCodeTypeCount(ActvCodesNode node) {
        int childCount = 0;
        for (int i = 0; i < node.getChildCount(); i++) {
            if (node.getChildAt(i).isActvCodesTypeNode()) {
                childCount++;
            }
        }

        return childCount;
    }

    /**
     * This method goes to above line or to the below line depending up on the
     * argument passed.
     * 
     * @param searchDown
     * @return <code>ActvCodesTreeNode</code> parent or the node.
     */
    public ActvCodesTreeNode getNextNode(boolean searchDown) {
        // Moves through the whole tree in preorder, not only among siblings; returns null past
        // either end.
        return searchDown ? (ActvCodesTreeNode) getNextNode()
                : (ActvCodesTreeNode) getPreviousNode();
    }

}
