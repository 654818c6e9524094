/*
 * Calculation engine for user-defined field type rows. It passes
 * UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF to initFieldDefs at class load and to the
 * superclass constructor, and adds no calculations.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;

public class UserDefinedFieldTypeCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF);
    }
	
    /**
     * Constructs a new <code>UserDefinedFieldTypeCE</code> object.
     */
    public UserDefinedFieldTypeCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF);
    }
}
