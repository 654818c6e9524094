/*
 * Base calculation engine for form templates: FormTemplateDef's definition is given to
 * initFieldDefs at class load and to the superclass constructor.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.FormTemplateDef;

public class FormTemplateCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(FormTemplateDef.FORMTEMPLATE_DEF);
    }

    public FormTemplateCE(LDBEngine engine)
    {
        super(engine, FormTemplateDef.FORMTEMPLATE_DEF);
    }
}
