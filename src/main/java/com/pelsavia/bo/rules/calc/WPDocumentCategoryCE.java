/*
 * Calculation engine for WP document category rows. It passes
 * WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF to initFieldDefs at class load and to the
 * superclass constructor, and adds no calculations.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.WPDocumentCategoryDef;

public class WPDocumentCategoryCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF);
    }

    /**
     * Constructs a new <code>WPDocumentCategoryCE</code> object.
     */
    public WPDocumentCategoryCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF);
    }
}
