/*
 * Adds no behaviour of its own: the inherited UpdateEngineImpl logic runs unchanged, and the
 * constructor only hands the transaction to it.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class UserColumnUE extends UpdateEngineImpl {

    public UserColumnUE(final PTransaction pTran)
    {
        super(pTran);
    }

}
