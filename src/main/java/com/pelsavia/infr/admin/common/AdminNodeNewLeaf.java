/*
 * Keeps a protected value as complemented character codes, plus an optional plain copy of the last
 * value set. Once secureUserReadableValue drops that copy, reads rebuild the text from the encoded
 * array. The folder display masks this leaf's value, and its editor is a password field.
 */
package com.pelsavia.infr.admin.common;

import javax.swing.JComponent;
import javax.swing.JPasswordField;

public class AdminNodeNewLeaf extends AdminNodeLeaf {

    static final long serialVersionUID = 6427189990242662426L;

    /**
     * Plain copy of the text last passed to setUserReadableValue; null after
     * secureUserReadableValue and for nodes built by the string constructor.
     */
    private String	plainValue;

    private int[]	encoded;

    public AdminNodeNewLeaf() {

    }

    public AdminNodeNewLeaf(String strActualValue) {
        encode(strActualValue);
    }

    @Override
    public void secureUserReadableValue() {
        plainValue = null;
    }

    @Override
    public String getUserReadableValue() {
        if (plainValue == null) {
            return decode();
        } else {
            return plainValue;
        }
    }

    @Override
    public void setUserReadableValue(String strValue) {
        plainValue = strValue;
        encode(strValue);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        AdminNodeNewLeaf clone = (AdminNodeNewLeaf) super.clone();

        // Need to clone the encoding
        clone.encoded = new int[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            clone.encoded[i] = encoded[i];
        }
        return clone;
    }

    @Override
    public JComponent getCellEditor() {
        return new JPasswordField();
    }

    // Stores each character bitwise-complemented
    private void encode(String str) {
        char[] charArray = str.toCharArray();
        int iLength = charArray.length;
        encoded = new int[iLength];
        for (int i = 0; i < iLength; i++) {
            // Complementing sets the high bits, so 'A' (65) is stored as -66; decode complements
            // again and casts back to char, which gives 65.
            encoded[i] = (~charArray[i]);
        }
    }

    private String decode() {
        int iLength = encoded.length;
        char[] charArray = new char[iLength];
        for (int i = 0; i < iLength; i++) {
            charArray[i] = (char) (~encoded[i]);
        }
        return new String(charArray);
    }

}
