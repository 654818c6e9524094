/*
 * Accepts a value only when its length is within the maximum WBS code length from the formatter's
 * global preferences; otherwise it records an error key and the limit in fields inherited from
 * Validator.
 */
package com.pelsavia.pvapplets.gantt.rules;

import com.pelsavia.bo.common.UserFormatter;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.pvapplets.common.gantt.rules.Validator;

public class ShortNameValidator extends Validator
{

    private final GlobalPreferences m_globalPreferences;

    public ShortNameValidator(UserFormatter formatter)
    {
        super(formatter);
        m_globalPreferences = formatter.getGlobalPref();
    }

    @SuppressWarnings("nls")
    @Override
    public boolean validate(String value, int fieldType, FieldDef fieldDef)
    {
        try
        {
            int maxLen = m_globalPreferences.getRawInt(GlobalPreferencesDef.FLD_MaxWBSCodeLength);

            if(value.length() <= maxLen)
                return true;

            // A 12-character value against a limit of 10 gives false, key errors.maxlength and
            // parameters null, 10.
            m_lastErrorKey = "errors.maxlength";
            m_lastErrorParameters = new Object[2];
            m_lastErrorParameters[1] = maxLen;

            return false;
        }
        catch(Exception e)
        {
            // Any exception, including one from a null value, prints its trace and accepts the
            // value.
            e.printStackTrace();
            return true;
        }
    }

}
