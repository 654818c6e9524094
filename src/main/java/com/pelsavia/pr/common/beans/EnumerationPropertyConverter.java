/*
 * Converts a setting's text to a constant of the enum class given at construction, and a constant
 * back to its name; the index and key of the variant calls are ignored.
 */
package com.pelsavia.pr.common.beans;

/** Enum settings: stored by constant name. */
public class EnumerationPropertyConverter implements PropertyConverter, java.io.Serializable {
    /**
     * Enum class whose constants the text is matched against.
     */
    private final Class type;

    public EnumerationPropertyConverter(Class type) { this.type = type; }

    @Override
    public Object convertToObject(SettingsDynaProperty property, String value) throws PropertyConversionException {
        // Blank or null text yields null, so no constant is looked up.
        if (value == null || value.trim().length() == 0) return null;
        try {
            // The name must match exactly, case included, after trimming: " RED " finds RED but
            // "red" does not.
            return Enum.valueOf(type, value.trim());
        } catch (IllegalArgumentException e) {
            // The unknown name is rethrown as a conversion error naming both the enum class and
            // the setting.
            throw new PropertyConversionException("No " + type.getName() + " constant " + value + " for " + property.getName(), e);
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
        // Stores the constant's declared name, the same form the read path expects.
        return value == null ? null : ((Enum) value).name();
    }
}
