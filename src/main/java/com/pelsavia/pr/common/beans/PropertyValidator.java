package com.pelsavia.pr.common.beans;

/** Checks a setting value: simple, at an index, or under a key. */
public interface PropertyValidator {
    void validate(SettingsDynaProperty property, Object value) throws PropertyValidationException;
    /**
     * Index and key forms check one element of an indexed or mapped setting.
     */
    void validate(SettingsDynaProperty property, Object value, int index) throws PropertyValidationException;
    void validate(SettingsDynaProperty property, Object value, String key) throws PropertyValidationException;
}
