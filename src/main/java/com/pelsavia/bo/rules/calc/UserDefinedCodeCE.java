/*
 * Calculation engine for user-defined code rows. It passes UserDefinedCodeDef.USERDEFINEDCODE_DEF
 * to initFieldDefs at class load and to the superclass constructor, and adds no calculations.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;

public class UserDefinedCodeCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(UserDefinedCodeDef.USERDEFINEDCODE_DEF);
    }
	
    /**
     * Constructs a new <code>UserDefinedCodeCE</code> object.
     */
    public UserDefinedCodeCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, UserDefinedCodeDef.USERDEFINEDCODE_DEF);
    }
}
