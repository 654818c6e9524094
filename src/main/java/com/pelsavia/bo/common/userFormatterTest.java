/*
 * Checks that UserFormatter reports the base exchange rate, decimal count, decimal and grouping
 * symbols and grouping size of the PrmCurrency it holds, with string values such as "9.9" and "4"
 * coming back as numbers. It then checks that setCurrencyObject replaces all of them with a second
 * currency's values.
 */
package com.pelsavia.bo.common;

import com.pelsavia.PVTestCase;
import com.pelsavia.bo.schema.client.PrmCurrency;

public class userFormatterTest extends PVTestCase
{
	
	public void testCurrencyObject() throws Exception
	{
		PrmCurrency currency = new  PrmCurrency(null);

		currency.setBaseExchangeRate("9.9");
		currency.setCurrencyId("223");
		currency.setCurrencyName("euro");
		currency.setCurrencySymbol("EU");
		currency.setCurrencyType("##");
		currency.setDecimalDigits("1");
		currency.setDecimalSymbol(".");
		currency.setDigitGroupingSymbol(",");
		currency.setGroupDigitCount("4");

		
		// The first two constructor arguments are null, so these getters must work from the
		// currency alone.
		UserFormatter uf = new UserFormatter(null, null, currency);
		assertEquals(Double.valueOf(9.9), Double.valueOf(uf.baseExchangeRate()));
		assertEquals(1, uf.currencyDecimals());			
		assertEquals(".", uf.currencyDecimalSymbol());	
		assertEquals(",", uf.currencyGroupingSymbol());
		assertEquals(4, uf.currencyGroupingSize());	
		
		//Update complete object
		PrmCurrency currency2 = new  PrmCurrency(null);
		
		currency2.setBaseExchangeRate("7.7");
		currency2.setCurrencyId("223");
		currency2.setCurrencyName("euro");
		currency2.setCurrencySymbol("EU");
		currency2.setCurrencyType("##");
		// Every formatting value differs from the first currency, so any getter still reading the
		// old object fails.
		currency2.setDecimalDigits("0");
		currency2.setDecimalSymbol(",");
		currency2.setDigitGroupingSymbol("/");
		currency2.setGroupDigitCount("3");
		
		uf.setCurrencyObject(currency2);
		assertEquals(Double.valueOf(7.7), Double.valueOf(uf.baseExchangeRate()));
		assertEquals(0, uf.currencyDecimals());			
		assertEquals(",", uf.currencyDecimalSymbol());	
		assertEquals("/", uf.currencyGroupingSymbol());
		assertEquals(3, uf.currencyGroupingSize());				

	}
}
