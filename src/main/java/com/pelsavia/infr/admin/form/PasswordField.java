package com.pelsavia.infr.admin.form;

import javax.swing.JComponent;
import javax.swing.JPasswordField;

/**
 * The model for user enter data for a password: an obfuscated value.
 *
 */

public class PasswordField extends TextField {

/*=============================================================================
           C O N S T R U C T O R
 =============================================================================*/

    /**
     * Creates the field.
     */
    public PasswordField() {
    } // PasswordField()

    /**
     * Creates the field.
     */
    public PasswordField(String value) {
        // Stores only the encoded form; the plain text field stays null until assignValue.
        encodePassword(value);
    } // PasswordField()

/*=============================================================================
           M E M B E R S
 =============================================================================*/

    static final long serialVersionUID = 6427189990242662426L;

    /**
     * The password contents as plain text.
     */
    private String password;

    /**
     * The encoded password.
     *
     * @serial
     */
    private int[] encodedChars;

/*=============================================================================
           V A L U E
 =============================================================================*/

    /**
     * Clears the plain text version of the password.
     */
    @Override
    public void clear() {
        // After clearing, the display text comes from the encoded form, so the password stays
        // readable.
        password = null;
    } // clear()

    /**
     * Gets the plain text password.
     */
    @Override
    public String getDisplayText() {
        if (password == null) {
            return decodePassword();
        }
        return password;
    } // getDisplayText()

    /**
     * Assigns the password value and stores it as plain text.
     */
    @Override
    public void assignValue(String value) {
        // Does not call setValue, so the inherited value field stays untouched.
        password = value;
        encodePassword(value);
    } // assignValue()

/*=============================================================================
           C L O N E
 =============================================================================*/

    /**
     * Clones a password field.
     */
    @Override
    public Object clone()
                  throws CloneNotSupportedException {
        PasswordField clone = (PasswordField) super.clone();

        // A field never given a password has no encoded chars to copy.
        if (this.encodedChars != null) {
            clone.encodedChars = new int[this.encodedChars.length];
            for (int i = 0;  i < this.encodedChars.length;  i++) {
                clone.encodedChars[i] = this.encodedChars[i];
            }
        }

        return clone;
    } // clone()

/*=============================================================================
           R E P R E S E N T A T I O N
 =============================================================================*/

    /**
     * Creates the Swing component to display the field contents. The component
     * created depends of the type of value supported by this field.
     */
    @Override
    public JComponent createComponent() {
        return new JPasswordField();
    } // createComponent()

/*=============================================================================
           P A S S W O R D
 =============================================================================*/

    /**
     * Encodes a value.
     */
    private void encodePassword(String value) {
        // get the password chars
        char[] chars = value.toCharArray();

        // encode all chars
        int len = chars.length;
        encodedChars = new int[len];
        for (int i = 0;  i < len;  i++) {
            // Each char is stored bitwise inverted; ~ on the int gives a negative number, and
            // inverting again and casting restores the char.
            encodedChars[i] = ~chars[i];
        }
    } // encodePassword()

    /**
     * Decodes an encoded value.
     */
    private String decodePassword() {
        // A field never given a password shows empty text.
        if (encodedChars == null) {
            return "";
        }
        int len = encodedChars.length;
        char[] chars = new char[len];
        for (int i = 0;  i < len;  i++) {
            chars[i] = (char) ~encodedChars[i];
        }

        return new String(chars);
    } // decodePassword()

} // PasswordField
