/*
 * Holds the four limits a password check reads: minimum and maximum length, and minimum counts of
 * letters and digits. They are fixed at construction and exposed only through getters.
 */
package com.pelsavia.bo.common;

/**
 * Password policy settings used by the password policy checker.
 * 
 */
public class PasswordPolicySettings {

    private static final int DEFAULT_MIN_LENGTH = 8;
    private static final int DEFAULT_MAX_LENGTH = 20;
    private static final int DEFAULT_REQUIRED_ALPHA = 1;
    private static final int DEFAULT_REQUIRED_DIGITS = 1;

    private int m_minLength = DEFAULT_MIN_LENGTH;
    private int m_maxLength = DEFAULT_MAX_LENGTH;
    private int m_numRequiredAlpha = DEFAULT_REQUIRED_ALPHA;
    private int m_numRequiredDigits = DEFAULT_REQUIRED_DIGITS;

    /**
     * Uses the field defaults: 8 to 20 characters, with at least one letter and one digit.
     */
    public PasswordPolicySettings() {
        super();
    }

    /**
     * Values are stored as given, without range checks; a minimum above the maximum makes every
     * password fail the length test.
     */
    public PasswordPolicySettings(int minLength, int maxLength, int numRequiredAlpha, int numRequiredDigits) {
        super();
        this.m_minLength = minLength;
        this.m_maxLength = maxLength;
        this.m_numRequiredAlpha = numRequiredAlpha;
        this.m_numRequiredDigits = numRequiredDigits;
    }

    public int getMinLength() {
        return m_minLength;
    }

    public int getMaxLength() {
        return m_maxLength;
    }

    public int getNumRequiredAlpha() {
        return m_numRequiredAlpha;
    }

    public int getNumRequiredDigits() {
        return m_numRequiredDigits;
    }

}
