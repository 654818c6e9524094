/*
 * Sets the defaults for new PrmCurrency objects: two decimal digits, a dollar sign, a dot as
 * decimal separator, a comma for digit grouping and a base exchange rate of 1.0.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.server.PrmCurrency;

/**
 * Provides default values for PrmCurrencies.
 */
public class CreatePrmCurrencyEngine
    extends CreateEngineImpl
{
//===========================================================================
// Constructor
//===========================================================================
    public CreatePrmCurrencyEngine(PTransaction pTran)
    {
        super(pTran);
    }

//===========================================================================
// Methods
//===========================================================================
    /**
     * Provides default values.
     */
	@Override
	protected void adjustDefaults(
		BusinessObject defaultBO,
		BusinessObject newBO) throws PhoenixException
	{
        // These values are written onto the default object unconditionally, without checking which
        // fields the caller already set on newBO.
        PrmCurrency defaultCurrency = (PrmCurrency)defaultBO;
        // Two decimal digits, as in 12.34.
        defaultCurrency.setDecimalDigits(2);
        defaultCurrency.setCurrencySymbol("$");
        defaultCurrency.setDecimalSymbol(".");
        defaultCurrency.setDigitGroupingSymbol(",");
        defaultCurrency.setBaseExchangeRate(1.0);
	}
}
