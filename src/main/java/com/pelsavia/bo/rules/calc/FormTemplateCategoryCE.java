/*
 * Calculation engine for form-template categories that adds only a constructor, passing
 * FormTemplateCategoryDef's definition to initFieldDefs at class load and to the superclass.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.FormTemplateCategoryDef;

public class FormTemplateCategoryCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF);
    }

    public FormTemplateCategoryCE(LDBEngine engine)
    {
        super(engine, FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF);
    }
}
