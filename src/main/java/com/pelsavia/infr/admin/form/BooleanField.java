package com.pelsavia.infr.admin.form;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * The model for user enter data for a boolean consisting of a checkbox.
 *
 */

public class BooleanField extends TextField {

/*=============================================================================
           C O N S T R U C T O R
 =============================================================================*/

    /**
     * Creates the field.
     */
    public BooleanField() {
    } // BooleanField()

    /**
     * Creates the field.
     */
    public BooleanField(String value) {
        setValue(value);
    } // BooleanField()

    static final long serialVersionUID = 8628766024956075662L;

/*=============================================================================
           R E P R E S E N T A T I O N
 =============================================================================*/

    /**
     * Gets the type of object being edited by a text field.
     */
    @Override
    public String getType() {
        return "java.lang.Boolean";
    } // getType()

    /**
     * Gets the Swing component to display the field contents. The component
     * created depends of the type of value supported by this field.
     */
    @Override
    public JComponent createComponent() {
        return new JCheckBox();
    } // createComponent()

    /**
     * Sets the value of this field: "true" when the value starts with
     * 't' (in any case), otherwise "false".
     */
    @Override
    public void setValue(String requestedValue) {
        String value;

        value = requestedValue.trim();
        int valueLen = value.length();
        if (valueLen == 0) {
            // Blank input counts as false; null fails at trim.
            super.setValue(FALSE_VALUE);
            return;
        }

        // Only the first letter decides: "Tuesday" gives "true", "yes" gives "false".
        String boolValue = (value.toLowerCase().charAt(0) == TRUE_INITIAL) ?
                           TRUE_VALUE : FALSE_VALUE;
        super.setValue(boolValue);
    } // setValue()

    /**
     * The value true, as a string.
     */
    private static final String TRUE_VALUE = "true";

    /**
     * The initial character of the value true.
     */
    private static final char TRUE_INITIAL = 't';

    /**
     * The value false, as a string.
     */
    private static final String FALSE_VALUE = "false";

/*=============================================================================
           C L O N E
 =============================================================================*/

    /**
     * Clones a boolean field.
     */
    @Override
    public Object clone()
                  throws CloneNotSupportedException {
        return super.clone();
    } // clone()

} // BooleanField
