/*
 * Checked error for a rejected setting value; the message joins the message key with the setting's
 * name, its position and the value, while the arguments are kept apart for getArguments.
 */
package com.pelsavia.pr.common.beans;

/** A setting value is rejected; the message is a localized message key, with its arguments. */
public class PropertyValidationException extends Exception {
    private final Object[] arguments;

    public PropertyValidationException(SettingsDynaProperty property, Object value, String messageKey, Object[] arguments) {
        // Plain setting: key "err.range", setting "port" and value 70000 give "err.range
        // (port=70000)".
        super(messageKey + " (" + property.getName() + "=" + value + ")");
        this.arguments = arguments;
    }

    public PropertyValidationException(SettingsDynaProperty property, Object value, String messageKey, int index, Object[] arguments) {
        // The indexed form puts the index in brackets, as in "port[2]=70000".
        super(messageKey + " (" + property.getName() + "[" + index + "]=" + value + ")");
        this.arguments = arguments;
    }

    public PropertyValidationException(SettingsDynaProperty property, Object value, String messageKey, String key, Object[] arguments) {
        // The keyed form puts the key in parentheses, as in "port(a)=70000".
        super(messageKey + " (" + property.getName() + "(" + key + ")=" + value + ")");
        this.arguments = arguments;
    }

    /**
     * Without a value, the message names only the key, as in "port(a)".
     */
    public PropertyValidationException(SettingsDynaProperty property, String messageKey, String key, Object[] arguments) {
        super(messageKey + " (" + property.getName() + "(" + key + "))");
        this.arguments = arguments;
    }

    /**
     * Returns the array given to the constructor itself, which may be null.
     */
    public Object[] getArguments() { return arguments; }
}
