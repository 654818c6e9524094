package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.RoleRolePortfolioDef;

/** Stub CE for Role Portfolio's Roles. */
public class RoleRolePortfolioCE
    extends CalculateEngineImpl
{
    /**
     * Registers the definition only. There is no dispatch override, so only inherited behaviour
     * applies.
     */
    static
    {
        CalculateEngineImpl.initFieldDefs(RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF);
    }



    /** Needed by calculate engine implementation. */
    public RoleRolePortfolioCE(LDBEngine engine)
    {
        super(engine, RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF);
    }
}
