/*
 * Base calculation engine for form projects: FormProjectDef's definition goes to initFieldDefs
 * when the class loads and to the superclass constructor.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.FormProjectDef;

public class FormProjectCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(FormProjectDef.FORMPROJECT_DEF);
    }

    public FormProjectCE(LDBEngine engine)
    {
        super(engine, FormProjectDef.FORMPROJECT_DEF);
    }
}
