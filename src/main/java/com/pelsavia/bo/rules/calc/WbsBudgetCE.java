/*
 * Calculation engine for WBS budget rows. It passes WbsBudgetDef.WBSBUDGET_DEF to initFieldDefs at
 * class load and to the superclass constructor, and adds no calculations.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.WbsBudgetDef;

public class WbsBudgetCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(WbsBudgetDef.WBSBUDGET_DEF);
    }

    /**
     * Constructs a new <code>WbsBudgetCE</code> object.
     */
    public WbsBudgetCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, WbsBudgetDef.WBSBUDGET_DEF);
    }
}
