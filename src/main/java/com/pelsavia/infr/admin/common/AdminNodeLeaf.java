/*
 * Represents a tree node that holds a single text value and never has children. Subclasses call
 * checkInsert first and then add their own input rules. maxLength is -1 unless a length has been
 * set.
 */
package com.pelsavia.infr.admin.common;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class AdminNodeLeaf extends AdminNode {

    static final long serialVersionUID = -6968228846033097634L;

    int maxLength;

    public AdminNodeLeaf() {
        maxLength = -1;
    }

    public AdminNodeLeaf(String strActualValue) {
        this();
        setActualValue(strActualValue);
    }

    @Override
    public boolean isFolder() {
        return false;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public AdminNode getChildAt(int index) {
        return null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void setMaxLength(int iMaxLength) {
        maxLength = iMaxLength;
    }

    /**
     * Null or unparsable text resets the length to -1, the same value the constructor sets.
     */
    public void setMaxLength(String strLength) {
        if (strLength != null) {
            try {
                setMaxLength(Integer.parseInt(strLength));
                return;
            } catch (NumberFormatException nfe) {
            }
        }

        setMaxLength(-1);
    }

    /**
     * Only rejects null arguments; the integer leaf builds its digit and range checks on top of
     * this.
     */
    public boolean checkInsert(String strCurrent, String strNew) {
        if ((strCurrent != null) && (strNew != null)) {
            return true;
        } else {
            return false;
        }
    }

    public int getMaxLength() {
        return maxLength;
    }

    @Override
    public String getType() {
        return "java.lang.String";
    }

    /**
     * Returns a new text field on each call.
     */
    public JComponent getCellEditor() {
        return new JTextField();
    }

}
