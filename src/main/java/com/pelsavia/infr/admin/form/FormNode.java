package com.pelsavia.infr.admin.form;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The abstract class for any extended AdminNode model for
 * generating a form with user input fields.
 *
 */

abstract
public class FormNode
     implements Serializable,
                Cloneable {

/*=============================================================================
           H I E R A R C H Y
 =============================================================================*/

    /**
     * The node which has this node as a child.
     *
     * @serial
     */
    protected FormNode parent;

    /**
     * The attributes of this node.
     */
    protected Map<String, String> attributes;

/*=============================================================================
           V A L U E
 =============================================================================*/

    /**
     * The value of this node as entered by the user: the value of a text
     * field, the value of a selection in a choice box, etc.
     *
     * @serial
     */
    protected String value;


    /**
     * Gets the value of this node.
     */
    public String getValue() {
        // Returns the stored field as is; subclasses that override setValue normalize it on the
        // way in, so this getter never adjusts it.
        return value;
    } // getValue()

    /**
     * Sets the value of this node.
     */
    public void setValue(String value) {
        this.value = value;
    } // setValue()

/*=============================================================================
           D I S P L A Y
 =============================================================================*/

    /**
     * Gets the text shown by this node in a form.
     */
    public String getDisplayText() {
        // A set label takes precedence over the value, so a node with a label keeps showing it
        // after its value changes.
        if (label != null) {
            return label;
        }

        return getValue();
    } // getDisplayText()

    /**
     * Sets the label of the form field. This label is used in the display of
     * a group.
     */
    public void setLabel(String label) {
        this.label = label;
    } // setLabel()


    /**
     * The label text for the node, displayed by a group.
     *
     * @serial
     */
    protected String label;


    /**
     * Sets the value of the node as assigned from some source other than
     * user input.
     */
    public void assignValue(String value) {
        // Routes through setValue so subclasses that normalize input (choice, boolean) also apply
        // their rules to values assigned from outside.
        setValue(value);
    } // assignValue()

    /**
     * Clears any temporary values from the node.
     */
    public void clear() {
        // nothing
    } // clear()


    @Override
    public String toString() {
        // Delegates to getDisplayText, so a PasswordField's toString yields the plain text
        // password.
        return getDisplayText();
    } // toString()

/*=============================================================================
           A T T R I B U T E S
 =============================================================================*/

    /**
     * Gets the attributes of this node.
     */
    public Map<String, String> getAttributes() {
        if (attributes == null) {
            return null;
        }
        // Returns a copy, so callers cannot change this node's attributes through the result; null
        // means no map was set at all.
        return new HashMap<String, String>(attributes);
    } // getAttributes()

    /**
     * Gets the value of an attribute of this node.
     */
    public String getAttribute(String name) {
        if (attributes == null) {
            return null;
        }
        return attributes.get(name);
    } // getAttribute()

    /**
     * Sets the attributes of this node.
     */
    public void setAttributes(Map<String, String> attributes) {
        // Stores the given map itself, so later changes by the caller show through this node and
        // setAttribute writes into the caller's map.
        this.attributes = attributes;
    } // setAttributes()

    /**
     * Sets the value of an attribute of this node.
     *
     * @exception Exception if there is no attribute map currently
     *                          or there is no attribute with that name
     */
    public void setAttribute(String name,
                             String value)
                throws Exception {
        if (attributes == null) {
            throw new Exception("Node has no attributes");
        }
        // Only replaces attributes already present with a non-null value; a key mapped to null
        // counts as missing, so this never adds a new name.
        if (attributes.get(name) == null) {
            throw new Exception("Node has no attribute named \"" + name + "\"");
        }
        attributes.put(name, value);
    } // setAttribute()


    /**
     * Gets whether this node has no parent.
     */
    public boolean isRoot() {
        return parent == null;
    } // isRoot()

    /**
     * Gets the node which has this node as a child.
     */
    public FormNode getParent() {
        return parent;
    } // getParent()

    /**
     * Sets the parent of this node. This does not add this child to
     * the parent.
     */
    public void setParent(GroupNode parent) {
        this.parent = parent;
    } // setParent()

    /**
     * Gets the root of this node: the node which has no parent.
     */
    public FormNode getRoot() {
        // get the first parent
        FormNode p = getParent();
        if (p == null) {
            return this;
        }

        // get the parent's parent and so on
        FormNode pp = p;
        // Walks up until a node without a parent; a parent cycle would never end this loop.
        while ((pp = pp.getParent()) != null) {
            p = pp;
        }

        return p;
    } // getRoot()


    /**
     * Gets whether this node is a group node which contains zero or
     * more child nodes. A non-group is a leaf and has no children.
     */
    abstract
    public boolean isContainer();

    /**
     * Gets the number of child nodes, if this is a group node.
     */
    abstract
    public int getChildCount();

    /**
     * Gets a child node.
     */
    abstract
    public FormNode getChild(int index);


    /**
     * Gets the description of this node.
     */
    public String getDescription() {
        return getAttribute("desc");
    } // getDescription()

    /**
     * Gets the type (class name) of this node.
     */
    public String getType() {
        return getAttribute("type");
    } // getType()

    /**
     * Gets the node id.
     */
    public int getId() {
        String idText = getAttribute("id");
        if (idText == null) {
            // Missing id yields -1, which hasValidId treats as invalid; an unparsable id falls
            // through to 0, which counts as valid.
            return -1;
        }

        try {
            return Integer.parseInt(idText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    } // getId()

    /**
     * Gets whether the node value is encrypted.
     */
    public boolean isEncrypted() {
        // Only the exact lowercase text "true" enables encryption; "TRUE" or "yes" do not.
        return "true".equals(getAttribute("encrypt"));
    } // isEncrypted()

    /**
     * Gets whether this node has a valid id.
     * A root node is always considered valid.
     */
    public boolean hasValidId() {
        if (isRoot()) {
            return true;
        }

        // Compares against -1 only, so a malformed id (returned as 0) still passes.
        return getId() != -1;
    } // hasValidId()

    /**
     * Sets whether this node is read-only.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    } // setReadOnly()

    /**
     * Gets whether this node is editable. By default the reverse of
     * the readOnly attribute.
     */
    public boolean isEditable() {
        return !readOnly;
    } // isEditable()

    /**
     * Whether this node is read-only.
     *
     * @serial
     */
    protected boolean readOnly;

    /**
     * Detaches this node from its parent.
     */
    public void detach() {
        // Only clears the back link; the former parent still lists this node unless it removes it
        // itself.
        parent = null;
    } // detach()


    @Override
    public Object clone()
                  throws CloneNotSupportedException {
        // The shallow copy shares parent, value and label with this node; only the attribute map
        // is copied so the two nodes' attributes change independently.
        FormNode clone = (FormNode) super.clone();
        if (attributes != null) {
            clone.attributes = new HashMap<String, String>(attributes);
        }

        return clone;
    } // clone()


} // FormNode
