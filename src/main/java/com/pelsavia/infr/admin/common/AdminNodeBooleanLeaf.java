package com.pelsavia.infr.admin.common;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * Stocks a string value but wait for a boolean. It's used with the JCheckBox
 * editor. boolean true will be the String "true" and boolean false will be the
 * String "false"
 */

public class AdminNodeBooleanLeaf extends AdminNodeLeaf
{
    static final long serialVersionUID = 8628766024956075662L;

    public AdminNodeBooleanLeaf() {
    }

    public AdminNodeBooleanLeaf(String strActualValue) {
	setActualValue(strActualValue);
    }

    public String getType()
    {
        return "java.lang.Boolean";
    }

    public JComponent getCellEditor() {
	return new JCheckBox();
    }

    /**
     * Sets the value represented by this node. Values starting with 't' (any
     * case) become "true", anything else "false".
     * 
     * @param strValue the new value as <code>String</code>
     */
    public void setActualValue(String strValue) {
	// Throws NullPointerException on null. The value " Yes " becomes "false", while "T" and
	// "truthy" become "true".
	strValue = strValue.trim();
        if (strValue.length() == 0)
        {
            super.setActualValue("false");
            return;
        }
        strValue = strValue.toLowerCase();
        if (strValue.charAt(0) == 't')
            strValue = "true";
        else
            strValue = "false";

	super.setActualValue(strValue);
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
