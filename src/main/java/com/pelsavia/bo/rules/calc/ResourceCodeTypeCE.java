/*
 * Binds a calculate engine to the resource code type definition and registers that definition's
 * fields once at class load; it defines no calculations of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;

public class ResourceCodeTypeCE extends CalculateEngineImpl
{

    /**
     * Constructor for the CalculateEngine.
     *
     * @param engine - LDBEngine
     */
    public ResourceCodeTypeCE(LDBEngine engine)
    {
        super(engine, ResourceCodeTypeDef.RESOURCECODETYPE_DEF);
    }

    static
    {
        initFieldDefs(ResourceCodeTypeDef.RESOURCECODETYPE_DEF);
    }

}
