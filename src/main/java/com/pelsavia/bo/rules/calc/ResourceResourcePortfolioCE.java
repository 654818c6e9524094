/*
 * Calculate engine for the resources of a resource portfolio: it registers that field definition
 * at class load and binds it to an LDB engine, with no calc_ methods of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ResourceResourcePortfolioDef;

/**
 * Stub CE for Resource Portfolio's Resources.
 */
public class ResourceResourcePortfolioCE extends CalculateEngineImpl
{
    static
    {
        CalculateEngineImpl.initFieldDefs(ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF);
    }



    public ResourceResourcePortfolioCE(LDBEngine engine)
    {
        super(engine, ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF);
    }


    
}
