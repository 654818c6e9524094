/*
 * Calculate engine for resource security rows: it registers the resource security definition at
 * class load, binds it to an LDB engine and defines no calc_ methods.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ResourceSecurityDef;

/**
 * Calculate engine for Resource security
 */
public class ResourceSecurityCE
    extends CalculateEngineImpl
{
    static
    {
        CalculateEngineImpl.initFieldDefs(ResourceSecurityDef.RESOURCESECURITY_DEF);
    }



    public ResourceSecurityCE(LDBEngine engine)
    {
        super(engine, ResourceSecurityDef.RESOURCESECURITY_DEF);
    }
   
}
