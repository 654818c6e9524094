/*
 * Decides whether a password meets a PasswordPolicySettings. The constructor fixes the settings
 * once, and isValid checks the length bounds first and then the minimum counts of digits and
 * letters.
 */
package com.pelsavia.bo.common;

public class PasswordPolicyChecker {

    private PasswordPolicySettings m_settings;

    public PasswordPolicyChecker(PasswordPolicySettings settings) {
        super();
        this.m_settings = settings;
        if (m_settings == null) {
            // With no settings given, lengths 0 to 20 pass and no digits or letters are required.
            m_settings = new PasswordPolicySettings(0, 20, 0, 0);
        }
    } // end PasswordPolicyChecker constructor.

    public boolean isValid(String password) {
        // Both bounds are inclusive; with default settings, "abc12345" (length 8, five digits,
        // three letters) passes.
        if (password == null || password.length() < m_settings.getMinLength()
                        || password.length() > m_settings.getMaxLength())
            return false;

        // check chars
        int numDigits = 0;
        int numAlpha = 0;
        int numOther = 0;
        for (int i = 0; i < password.length(); i++) {
            char ch = password.charAt(i);
            if (Character.isDigit(ch))
                numDigits++;
            else if (Character.isLetter(ch))
                numAlpha++;
            else
                numOther++;
        }

        if (numDigits < m_settings.getNumRequiredDigits() || numAlpha < m_settings.getNumRequiredAlpha())
            return false;

        return true;
    }

} // end class PasswordPolicyChecker
