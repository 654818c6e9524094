package com.pelsavia.infr.admin.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base class for the nodes in the Admin JTree. It holds the node's value, its
 * attributes and its parent.
 */

public abstract class AdminNode implements Serializable, Cloneable {

    private static final long serialVersionUID = 170153169478732317L;

    /** User-readable override of the actual value, or null. */
    protected String overrideValue;
    protected String actualValue;

    /* Holds the attributes for this node. */
    protected Map<String, String> attributes;

    /**
     * Parent of this node
     * 
     * @see #getParent()
     * @see #setParent(AdminNodeFolder)
     */
    protected AdminNode parent;

    /**
     * When <code>true</code>, the node cannot be edited.
     * 
     * @see #isEditable()
     * @see #setImmutable(boolean)
     */
    protected boolean immutable;

    public String getActualValue() {
        return actualValue;
    }

    public void setActualValue(String strValue) {
        actualValue = strValue;
    }

    public String getUserReadableValue() {
        // The override is shown in place of the actual value, but only the actual value is stored.
        if (overrideValue != null) {
            return overrideValue;
        }
        return getActualValue();
    }

    public void setOverrideValue(String strValueOverride) {
        overrideValue = strValueOverride;
    }

    /**
     * By default the readable text is stored as the actual value; subclasses parse it first.
     */
    public void setUserReadableValue(String strValue) {
        setActualValue(strValue);
    }

    public void secureUserReadableValue() {
    // nothing done by default
    }

    public String toString() {
        return getUserReadableValue();
    }

    public Map<String, String> getAttributes() {
        // Returns a copy, so changes to the returned map do not reach the node; null means the
        // node has no attributes at all.
        if (attributes == null)
            return null;
        return new HashMap<String, String>(attributes);
    }

    /**
     * Returns an attribute
     * 
     * @param strAttr the attribute name
     * @return the attribute value or <code>null</code>
     */
    public String getAttribute(String strAttr) {
        if (attributes == null)
            return null;
        return attributes.get(strAttr);
    }

    public void setAttributes(Map<String, String> attributes) {
        // Stores the caller's map itself, not a copy, so later changes to that map show through.
        this.attributes = attributes;
    }

    public void setAttribute(String strAttr, String strValue) throws Exception {
        if (attributes == null) {
            throw new Exception("Node has no attributes");
        }
        // Only attributes that already exist can be changed; a key with a null value counts as
        // missing.
        if (attributes.get(strAttr) == null) {
            throw new Exception("Node has no attribute named \"" + strAttr +
                    "\"");
        }
        attributes.put(strAttr, strValue);
    }

    /**
     * Boolean indicating if this AdminNode is the root of its tree.
     * 
     * @return <code>true<code> if this node is the root of the admin tree.
     */
    public boolean isRoot() {
        return (parent == null);
    }

    public AdminNode getParent() {
        return parent;
    }

    public void setParent(AdminNodeFolder parentNode) {
        parent = parentNode;
    }

    /**
     * Get the node at the root of the node's subtree.
     * 
     * @return the root node or this node.
     * @see #isRoot()
     * @see #parent
     */
    public AdminNode getRootParent() {
        // Climbs the parent links to the topmost node; a node with no parent is its own root.
        AdminNode parent = getParent();
        if (parent == null)
            return this;
        while (true) {
            AdminNode tempParent = parent.getParent();
            if (tempParent == null)
                return parent;
            parent = tempParent;
        }
    }

    /**
     * Description of this node.
     * 
     * @return the attribute "desc" or <code>null</code>
     */
    public String getDescription() {
        return getAttribute("desc");
    }

    /**
     * Gets the type of the value corresponding to this node.
     * 
     * @return the attribute "type" or <code>null</code>
     */
    public String getType() {
        return getAttribute("type");
    }

    /**
     * Gets the id of the value corresponding to this node. It's useful because
     * the same GUI item could have several values in different module, host,
     * user.
     * 
     * @return the int value of the attribute "id", -1 if it does not exist or
     *         0 if it is not a number.
     */
    public int getId() {
        String strId = getAttribute("id");
        if (strId == null) {
            return -1;
        }
        try {
            // An id that is not a number gives 0, which still counts as having an id for
            // isDuplicable.
            return Integer.parseInt(strId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns <code>true</code> if the node's value must be encrypted or
     * <code>false</code> if not set or set to <code>false</code>.
     * 
     * @return <code>true</code> if the attribute "encrypt" is "true".
     */
    public boolean isEncrypted() {
        String encrypt = getAttribute("encrypt");
        return "true".equals(encrypt);
    }

    /**
     * Returns <code>true</code> if this node can be inserted in the tree by
     * duplicating some other node.
     * 
     * @see #isRoot()
     * @see #isEditable()
     * @return <code>true</code> if the node is the root or has an
     *         "id".
     */
    public boolean isDuplicable() {
        if (isRoot())
            return true;
        return (getId() != -1);
    }

    /**
     * Sets this node immutable.
     * 
     * @param bImmutable <code>true</code> means inmmutable, <code>false</code>
     *                 means editable.
     */
    public void setImmutable(boolean bImmutable) {
        this.immutable = bImmutable;
    }

    /**
     * Returns <code>true</code> if we can edit this node.
     * 
     * @see #setImmutable(boolean)
     * @return <code>true</code> if the node is not immutable.
     */
    public boolean isEditable() {
        return !immutable;
    }

    /**
     * Detaches this node from its parent.
     */
    public void destroy() {
        parent = null;
    }

    abstract public int getChildCount();

    abstract public AdminNode getChildAt(int index);

    abstract public boolean isFolder();

    public Object clone() throws CloneNotSupportedException {
        // The attribute map is copied so the clone can change its attributes on its own; parent
        // and other references stay shared.
        AdminNode clone = (AdminNode)super.clone();
        if (attributes != null) {
            clone.attributes = new HashMap<String, String>(attributes);
        }
        return clone;
    }
}
