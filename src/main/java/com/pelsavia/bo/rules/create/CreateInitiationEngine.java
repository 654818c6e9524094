/*
 * Supplies creation defaults for Initiation objects: adjustDefaults stamps the default object's
 * submitted date with the current time from the application server's clock.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.server.Initiation;

import java.sql.Date;
import java.util.GregorianCalendar;

public class CreateInitiationEngine
	 extends CreateEngineImpl
{
// ===========================================================================
// Constructor
// ===========================================================================

	public CreateInitiationEngine(PTransaction pTran)
	{
		super(pTran);
	}

// ---------------------------------------------------------------------------

// ===========================================================================
// Overrides
// ===========================================================================

    @Override
    protected void adjustDefaults(
		BusinessObject defaultBO,
		BusinessObject newBO)
		throws PhoenixException
	{
        Initiation defaultInit = (Initiation)defaultBO;

		// Set the submitted date to the current date
        GregorianCalendar gc = new GregorianCalendar();
        // The milliseconds from GregorianCalendar.getTime build the java.sql.Date. The value is
        // written onto the default object with no isFieldChanged check on newBO, so it is set on
        // every call.
        defaultInit.setSubmittedDate(new Date(gc.getTime().getTime()));
	}

// ---------------------------------------------------------------------------
}
