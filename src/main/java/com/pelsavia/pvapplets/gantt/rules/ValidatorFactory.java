package com.pelsavia.pvapplets.gantt.rules;

import com.pelsavia.bo.common.UserFormatter;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.pvapplets.common.gantt.rules.Validator;

/**
 * Supplies the validator for a field. WBS short names get a validator that checks the maximum WBS code length;
 * all other fields get the default Validator.
 */
public class ValidatorFactory
{
    private UserFormatter m_formatter;


    public ValidatorFactory(UserFormatter formatter)
    {
        m_formatter = formatter;
    }


    public Validator getValidator(String fieldName)
    {
        // The match ignores case and a null field name falls through to the default validator.
        if(fieldName != null && fieldName.equalsIgnoreCase(ProjwbsDef.FLD_ShortName))
            return new ShortNameValidator(m_formatter);

        // A new validator is built on each call, so no error state is shared between fields.
        return new Validator(m_formatter);
    }
}
