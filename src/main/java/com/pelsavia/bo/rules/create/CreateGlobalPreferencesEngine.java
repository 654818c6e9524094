/*
 * Blocks creation of GlobalPreferences objects. Its only override, getRequiredColumnIds, never
 * returns column ids; it always throws a BusinessRuleException with a localized message. Any
 * create path in CreateEngineImpl that asks this engine for its required columns therefore fails
 * at that point.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateGlobalPreferencesEngine
	extends CreateEngineImpl
{

// ===========================================================================
// Constructors
// ===========================================================================
    public CreateGlobalPreferencesEngine(PTransaction pTran)
    {
		super(pTran);
    }

// ---------------------------------------------------------------------------

	
// ===========================================================================
// CreateEngineImpl methods
// ===========================================================================
	/**
     * Override to generate a BO Exception.  Creating new GlobalPreferences objects is not allowed.
	 *
	 * @return  never returns - always throws BusinessRuleException
	 * @exception com.pelsavia.PhoenixException
	 */
	@Override
	protected int[] getRequiredColumnIds() throws PhoenixException
	{
        // The message text is looked up by key through the transaction's string localizer rather
        // than being written into the code.
        String msg = getPTransaction().getStringLocalizer().getLocalString("err.createglobalprefnotsupported");
        BusinessRuleException bre = new BusinessRuleException(msg);
        throw (bre);
    }
		
}
