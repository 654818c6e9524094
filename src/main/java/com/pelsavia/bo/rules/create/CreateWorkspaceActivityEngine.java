/*
 * Creates workspace activities with only the base create engine's behavior, adding no rules of its
 * own.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateWorkspaceActivityEngine
    extends CreateEngineImpl
{
    public CreateWorkspaceActivityEngine(PTransaction transaction)
    {
        super(transaction);
    }
}
