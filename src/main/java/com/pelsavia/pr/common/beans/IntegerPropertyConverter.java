/*
 * Converts a setting's text to an Integer and back with toString; index and key are ignored.
 */
package com.pelsavia.pr.common.beans;

/** Integer settings: decimal text. */
public class IntegerPropertyConverter implements PropertyConverter, java.io.Serializable {

    @Override
    public Object convertToObject(SettingsDynaProperty property, String value) throws PropertyConversionException {
        // Null or blank text gives null rather than zero.
        if (value == null || value.trim().length() == 0) return null;
        try {
            // Parses the trimmed text as a base-10 int: " -12 " gives -12, while "1.5" or
            // "3000000000" (beyond int range) fail.
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            // The parse failure is kept as the cause of the conversion error.
            throw new PropertyConversionException("Not an integer for " + property.getName() + ": " + value, e);
        }
    }

    @Override
    public Object convertToObject(SettingsDynaProperty property, String value, int index) throws PropertyConversionException {
        return convertToObject(property, value);
    }

    @Override
    public Object convertToObject(SettingsDynaProperty property, String value, String key) throws PropertyConversionException {
        return convertToObject(property, value);
    }

    @Override
    public String convertToString(SettingsDynaProperty property, Object value) throws PropertyConversionException {
        return value == null ? null : value.toString();
    }
}
