/*
 * Validator whose three checks, for single, indexed and mapped values, are all empty, so it never
 * throws. BaseSettings.createValidator falls back to it when a property has no .validator entry
 * and its datatype has no default validator, which covers every datatype except String.
 */
package com.pelsavia.pr.services.admin.settings;

import com.pelsavia.pr.common.beans.PropertyValidationException;
import com.pelsavia.pr.common.beans.PropertyValidator;
import com.pelsavia.pr.common.beans.SettingsDynaProperty;

/**
 * Validator that accepts every value.
 * 
 */
public class DoNothingPropertyValidator implements PropertyValidator
{
    @Override
    public void validate (SettingsDynaProperty property, Object value) throws
                                                    PropertyValidationException
    {
        
    }

    public void validate (SettingsDynaProperty property, Object value, int index) throws 
                                                    PropertyValidationException
    {
        
    }

    public void validate (SettingsDynaProperty property, Object value, String key)throws 
                                                    PropertyValidationException
    {
        
    }
}
