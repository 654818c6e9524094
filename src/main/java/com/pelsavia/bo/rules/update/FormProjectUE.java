/*
 * Adds no behavior to UpdateEngineImpl; the constructor only passes the transaction upward.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class FormProjectUE extends UpdateEngineImpl
{

    public FormProjectUE(PTransaction ctx)
    {
        super(ctx);
    }
}
