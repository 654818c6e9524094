/*
 * Calculation engine for WBS resource category rows. It passes
 * WbsResourceCatgDef.WBSRESOURCECATG_DEF to initFieldDefs at class load and to the superclass
 * constructor, and adds no calculations.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.WbsResourceCatgDef;

public class WbsResourceCatgCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(WbsResourceCatgDef.WBSRESOURCECATG_DEF);
    }

    /**
     * Constructs a new <code>WbsResourceCatgCE</code> object.
     */
    public WbsResourceCatgCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, WbsResourceCatgDef.WBSRESOURCECATG_DEF);
    }
}
