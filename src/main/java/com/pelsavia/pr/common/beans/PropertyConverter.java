package com.pelsavia.pr.common.beans;

/** Converts the stored text of a setting to its value and back. */
public interface PropertyConverter {
    Object convertToObject(SettingsDynaProperty property, String value) throws PropertyConversionException;
    /**
     * Element forms for indexed and mapped settings; the shown converters treat them like the
     * simple form.
     */
    Object convertToObject(SettingsDynaProperty property, String value, int index) throws PropertyConversionException;
    Object convertToObject(SettingsDynaProperty property, String value, String key) throws PropertyConversionException;
    String convertToString(SettingsDynaProperty property, Object value) throws PropertyConversionException;
}
