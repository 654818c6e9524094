/*
 * Validator whose single, indexed and mapped checks are all empty, so no value is ever rejected.
 * BaseSettings uses it only when a property's .validator entry names this class, since its default
 * table maps no validator to enum types.
 */
package com.pelsavia.pr.services.admin.settings;

import com.pelsavia.pr.common.beans.PropertyValidationException;
import com.pelsavia.pr.common.beans.PropertyValidator;
import com.pelsavia.pr.common.beans.SettingsDynaProperty;

/**
 * Validator for enumeration properties; currently accepts every value.
 *
 */
public class EnumPropertyValidator implements
                                               PropertyValidator
{
    /**
     * Validates the single value.
     *
     */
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
