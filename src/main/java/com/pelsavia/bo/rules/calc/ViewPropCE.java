/*
 * Calculation engine for view property rows. It passes ViewPropDef.VIEWPROP_DEF to initFieldDefs
 * at class load and to the superclass constructor, and adds no calculations.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ViewPropDef;

public class ViewPropCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(ViewPropDef.VIEWPROP_DEF);
    }

    /**
     * Constructs a new <code>ViewPropCE</code> object.
     */
    public ViewPropCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, ViewPropDef.VIEWPROP_DEF);
    }
}
