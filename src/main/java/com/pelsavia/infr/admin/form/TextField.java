package com.pelsavia.infr.admin.form;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * The model for user enter data for a simple value (plain text).
 *
 */

public class TextField extends FormNode {

/*=============================================================================
           C O N S T R U C T O R
 =============================================================================*/

    /**
     * Creates the field.
     */
    public TextField() {
    } // TextField()

    /**
     * Creates the field.
     */
    public TextField(String value) {
        // The chained constructor does nothing; the value is set through the possibly overridden
        // setValue.
        this();
        setValue(value);
    } // TextField()

/*=============================================================================
           M E M B E R S
 =============================================================================*/

    static final long serialVersionUID = -6968228846033097634L;

    /**
     * The characters in the value which are special to XML.
     */
    static final String XML_SPECIAL_CHARS = "<>&";

    /**
     * The cached id of this node.
     *
     * @serial
     */
    int cachedId = -1;

/*=============================================================================
           H I E R A R C H Y
 =============================================================================*/

    /**
     * Gets whether this node is a group node which contains zero or
     * more child nodes. A non-group is a leaf and has no children.
     */
    @Override
    public boolean isContainer() {
        return false;
    } // isContainer()

    /**
     * Gets the number of child nodes, if this is a group node.
     */
    @Override
    public int getChildCount() {
        return 0;
    } // getChildCount()

    /**
     * Gets a child node.
     */
    @Override
    public FormNode getChild(int index) {
        return null;
    } // getChild()

/*=============================================================================
           C L O N E
 =============================================================================*/

    /**
     * Clones a text field.
     */
    @Override
    public Object clone()
                  throws CloneNotSupportedException {
        return super.clone();
    } // clone()

/*=============================================================================
           C A C H E D   I D
 =============================================================================*/

    /**
     * Sets the cached node id.
     */
    public void setCachedId(int cachedId) {
        this.cachedId = cachedId;
    } // setCachedId()

    /**
     * Sets the cached node id from the specified text.
     */
    public void parseCachedId(String cachedIdText) {
        if (cachedIdText != null) {
            try {
                // Unparsable or null text resets the cached id to -1, meaning none.
                setCachedId(Integer.parseInt(cachedIdText));
                return;
            } catch (NumberFormatException e) {
            }
        }

        setCachedId(-1);
    } // parseCachedId()

    /**
     * Gets whether two strings have a value: are both non-null.
     */
    public boolean areBothPresent(String s1, String s2) {
        return (s1 != null) && (s2 != null);
    } // areBothPresent()

    /**
     * Gets the cached id of this node.
     * -1 means none.
     */
    public int getCachedId() {
        return cachedId;
    } // getCachedId()

/*=============================================================================
           R E P R E S E N T A T I O N
 =============================================================================*/

    /**
     * Gets the type of object being edited by a text field.
     */
    @Override
    public String getType() {
        // Overrides the attribute lookup, so the "type" attribute is ignored for text fields and
        // subclasses that don't override this.
        return "java.lang.String";
    } // getType()

    /**
     * Creates the Swing component to display the field contents. The component
     * created depends of the type of value supported by this field.
     */
    public JComponent createComponent() {
        return new JTextField();
    } // createComponent()

} // TextField
