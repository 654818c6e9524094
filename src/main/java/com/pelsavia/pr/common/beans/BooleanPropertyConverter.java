/*
 * Converts a setting's text to Boolean.TRUE, Boolean.FALSE or null, and back to text; the indexed
 * and keyed variants behave exactly like the plain one.
 */
package com.pelsavia.pr.common.beans;

/** Boolean settings: "true"/"false", also read as "Y"/"N". */
public class BooleanPropertyConverter implements PropertyConverter, java.io.Serializable {

    @Override
    public Object convertToObject(SettingsDynaProperty property, String value) throws PropertyConversionException {
        // Null, empty or all-blank text means no value, so the setting stays unset instead of
        // failing.
        if (value == null || value.trim().length() == 0) return null;
        String v = value.trim();
        // Matching ignores case after trimming, so " y " gives TRUE.
        if (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("Y")) return Boolean.TRUE;
        if (v.equalsIgnoreCase("false") || v.equalsIgnoreCase("N")) return Boolean.FALSE;
        // Any other text, such as "1" or "yes", is rejected with the setting's name in the
        // message.
        throw new PropertyConversionException("Not a boolean for " + property.getName() + ": " + value);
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
        // Writes "true" or "false", never "Y" or "N", so the text read back parses to the same
        // value.
        return value == null ? null : value.toString();
    }
}
