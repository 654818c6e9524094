/*
 * Adds no rules of its own to CreateEngineImpl; its constructor only passes the transaction on.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateFormTemplateCategoryEngine
    extends CreateEngineImpl
{
    public CreateFormTemplateCategoryEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
