/*
 * Calculation engine for WP document status rows. It passes
 * WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF to initFieldDefs at class load and to the superclass
 * constructor, and adds no calculations.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.WPDocumentStatusDef;

public class WPDocumentStatusCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF);
    }

    /**
     * Constructs a new <code>WPDocumentStatusCE</code> object.
     */
    public WPDocumentStatusCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF);
    }
}
