/*
 * Passes a setting's text through unchanged and writes any value back with toString.
 */
package com.pelsavia.pr.common.beans;

/** Text settings: stored as they are. */
public class StringPropertyConverter implements PropertyConverter, java.io.Serializable {

    @Override
    public Object convertToObject(SettingsDynaProperty property, String value) throws PropertyConversionException {
        // No trimming or blank check: unlike the Boolean, Integer and enum converters, "" stays ""
        // instead of becoming null.
        return value;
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
        // Null stays null; objects of any type are accepted.
        return value == null ? null : value.toString();
    }
}
