package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.AccountDef;

/**
 * Class that implements default field calculator functionality for the
 * <i>Account</i> business object
 */

public class AccountCE extends CalculateEngineImpl
{
    /*------------------ Constructor ----------------------------------------*/

    static
    {
        // Registering in a static block ties the definition to the moment this class is loaded.
        initFieldDefs(AccountDef.ACCOUNT_DEF);
    }

    /**
     * Class constructor - takes a <code>LDBEngine</code>.
     * @param p_LDBEngine The data access engine
     */
    public AccountCE(LDBEngine p_LDBEngine)
    {
        super(p_LDBEngine, AccountDef.ACCOUNT_DEF);
    }

}
