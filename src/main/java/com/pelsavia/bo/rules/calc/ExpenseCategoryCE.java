/*
 * Binds expense-category records to the base calculation engine, passing ExpenseCategoryDef's
 * definition to initFieldDefs at class load and to the superclass constructor.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ExpenseCategoryDef;

public class ExpenseCategoryCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(ExpenseCategoryDef.EXPENSECATEGORY_DEF);
    }

    public ExpenseCategoryCE(LDBEngine engine)
    {
        super(engine, ExpenseCategoryDef.EXPENSECATEGORY_DEF);
    }
}
