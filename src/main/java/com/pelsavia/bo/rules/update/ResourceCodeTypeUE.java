/*
 * Update engine for resource code types that adds nothing to the UpdateEngineImpl behavior it
 * inherits.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class ResourceCodeTypeUE
    extends UpdateEngineImpl
{
    public ResourceCodeTypeUE(PTransaction pTran)
    {
        super(pTran);
    }
}
