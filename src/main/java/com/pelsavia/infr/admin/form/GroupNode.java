package com.pelsavia.infr.admin.form;

import com.pelsavia.infr.admin.common.AdminNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The model for a group of user enter fields.
 *
 */

public class GroupNode extends FormNode {

/*=============================================================================
           C O N S T R U C T O R
 =============================================================================*/

    /**
     * Creates a group.
     */
    public GroupNode() {
        // A null child list marks a detached group; every method checks for it.
        this.children = new ArrayList<FormNode>();
    } // GroupNode()

    /**
     * Creates a group.
     */
    public GroupNode(String label) {
        this();
        setValue(label);
    } // GroupNode()

/*=============================================================================
           M E M B E R S
 =============================================================================*/

    static final long serialVersionUID = -3911694833312037360L;

    /**
     * The child nodes.
     */
    private List<FormNode> children;

    /**
     * Whether this group shows as plain text. If true, display only
     * the value of its single text field.
     */
    private boolean showPlain;

/*=============================================================================
           H I E R A R C H Y
 =============================================================================*/

    /**
     * Adds a child node at the end of the children list.
     */
    public void addChild(FormNode child) {
        if (children == null) {
            return;
        }

        ((List) children).add((Object) child);
        // The parent link is set after adding, so the child list and back link agree.
        child.setParent(this);
    } // addChild()

    /**
     * Adds a child node as a sibling after a specified node. If the reference
     * node is not a child, the new child is added at the end.
     */
    public int insertChild(FormNode refNode,
                           FormNode child) {
        if (children == null) {
            return -1;
        }

        // insert the new node in the children of this group
        child.setParent(this);
        int addIndex = indexOfChild(refNode);
        // An unknown reference node appends; a found one inserts right after it.
        if (addIndex == -1) {
            // node not found, insert at the end
            addIndex = getChildCount();
        } else {
            // move behind found node
            addIndex++;
        }
        ((List) children).add(addIndex, (Object) child);

        return addIndex;
    } // insertChild()

    /**
     * Removes a child from this group.
     */
    public void removeChild(int index) {
        // Unlike the other methods, this does not check for a detached group and fails if children
        // is null.
        FormNode child = children.get(index);

        child.detach();
        children.remove(index);
    } // removeChild()

    /**
     * Removes a child from this group.
     */
    public void removeChild(FormNode child) {
        if (children == null) {
            return;
        }

        for (int i = 0;  i < children.size();  i++) {
            FormNode c = children.get(i);
            if (c == child) {
                c.detach();
                children.remove(i);
                break;
            }
        }
    } // removeChild()

    /**
     * @see FormNode#detach
     */
    @Override
    public void detach() {
        // Detaching a group also breaks apart its whole subtree and leaves it unusable for adding;
        // its own parent link is kept.
        if (children == null) {
            return;
        }

        for (FormNode child : (List<FormNode>) (List) children) {
            child.detach();
        }
        children.clear();
        children = null;
    } // detach()


    /**
     * Gets whether this node is a group node which contains zero or
     * more child nodes. A non-group is a leaf and has no children.
     */
    @Override
    public boolean isContainer() {
        return true;
    } // isContainer()

    /**
     * Gets whether this node is editable.
     * If this group has a single text field, return whether
     * that is editable.
     */
    @Override
    public boolean isEditable() {
        // A group counts as editable only through a single text field; its own readOnly flag is
        // ignored.
        TextField soleField = getSoleField();
        if (soleField == null) {
            return false;
        }

        return soleField.isEditable();
    } // isEditable()

    /**
     * Sets whether this node and all its direct and indirect children
     * as read-only.
     */
    public void setReadOnlyRecursive(boolean readOnly) {
        setReadOnly(readOnly);

        // set all children recursively
        FormNode child;
        for (int i = 0;  i < getChildCount();  i++) {
            child = getChild(i);
            // Only GroupNode is treated as a container here; another container type would fail the
            // cast.
            if (child.isContainer()) {
                ((GroupNode) child).setReadOnlyRecursive(readOnly);
            } else {
                child.setReadOnly(readOnly);
            }
        }
    } // setReadOnlyRecursive()

    /**
     * Gets the number of child nodes, if this is a group node.
     */
    @Override
    public int getChildCount() {
        if (children == null) {
            return 0;
        }
        return children.size();
    } // getChildCount()

    /**
     * Gets a child node.
     */
    @Override
    public FormNode getChild(int index) {
        if (children == null) {
            return null;
        }
        return children.get(index);
    } // getChild()

    public int indexOfChild(FormNode child) {
        if (children == null) {
            return -1;
        }

        for (int i = 0;  i < children.size();  i++) {
            // Identity comparison, so an equal but distinct node is not found.
            if (children.get(i) == child) {
                return i;
            }
        }

        return -1;
    } // indexOfChild()

/*=============================================================================
           V A L U E
 =============================================================================*/

    /**
     * Sets whether this group shows as plain text. If true, display only
     * the value of its single text field.
     */
    public void setShowPlain(boolean showPlain) {
        this.showPlain = showPlain;
    } // setShowPlain()

    /**
     * Gets the text shown by this node in a form.
     */
    @Override
    public String getDisplayText() {
        if (label != null) {
            return label;
        }

        // determine the text of this node: the text of the field or both labels
        TextField soleField = getSoleField();
        if (soleField == null) {
            return getValue();
        }

        // there is only one field
        String displayText;
        if (soleField instanceof PasswordField) {
            // replace password text by asterisks
            displayText = soleField.getDisplayText();
            int len = displayText.length();
            StringBuilder sb = new StringBuilder(len);
            for (int i = 0; i < len; i++) {
                sb.append("*");
            }
            displayText = sb.toString();
        } else {
            displayText = soleField.getDisplayText();
        }

        if (showPlain) {
            // don't show a label for the group
            return displayText;
        }

        return getValue() + ": " + displayText;
    } // getDisplayText()

    /**
     * Determines the value of this group. If there is a single text field
     * as child, assign the value to that field. If there are more children,
     * assign the value to this group.
     */
    @Override
    public void assignValue(String value) {
        TextField soleField = getSoleField();
        // With no sole field the value goes to the group itself; otherwise the group's value is
        // left unchanged.
        if (soleField == null) {
            setValue(value);

        } else {
            soleField.assignValue(value);
        }
    } // assignValue()

    /**
     * Gets the label for the component for this group.
     */
    public String getLabelText() {
        if (label != null) {
            return label;
        }

        return getValue();
    } // getLabelText()

    /**
     * Gets the effective text of this node as shown in a form, without any
     * label. This is the node display text when there is no single text
     * field child, and the field value when there is one.
     */
    public String getEffectiveDisplay() {
        TextField soleField = getSoleField();
        if (soleField == null) {
            return getDisplayText();
        }

        return soleField.getDisplayText();
    } // getEffectiveDisplay()

    /**
     * Gets the sole child field, if any.
     */
    public TextField getSoleField() {
        if (getChildCount() == 1) {
            FormNode child = getChild(0);
            if (child instanceof TextField) {
                return (TextField) child;
            }
        }

        return null;
    } // getSoleField()

    /**
     * Gets whether this group has a single child text field.
     */
    public boolean hasSoleField() {
        return getSoleField() != null;
    } // hasSoleField()

/*=============================================================================
           C L O N E
 =============================================================================*/

    @Override
    public Object clone()
        throws CloneNotSupportedException {
        // clone this group
        GroupNode clone = (GroupNode) super.clone();

        // clone the children
        clone.children = new ArrayList<FormNode>();
        int childCount = getChildCount();
        for (int i = 0;  i < childCount;  i++) {
            clone.addChild((FormNode) getChild(i).clone());
        }

        return clone;
    } // clone()

} // GroupNode
