/*
 * Update engine for scenario notes; it only passes the transaction to UpdateEngineImpl and adds no
 * rules of its own.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class ScenarioNoteUE extends UpdateEngineImpl
{
    public ScenarioNoteUE(PTransaction pTran)
    {
        super(pTran);
    }
}
