/*
 * Update engine for personal workspace records that adds no rules of its own over the base engine
 * and exposes public setting name constants.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class PersonalWorkspaceUE extends UpdateEngineImpl
{

    public static final String PWEB_SETTINGS = "pweb_settings";
    public static final String PH_WEBPM_SETTINGS = "webpm";
    public static final String PH_COMMON_SETTINGS = "common";
    
    /*
     * Constructor. 
     * @param pTran extended PTransaction
     */
    public PersonalWorkspaceUE(PTransaction pTran)
    {
        super(pTran);
    }

}
