/*
 * Validates currency edits so that the decimal and digit grouping symbols change only together.
 * When they do, each must be a period or a comma, and the two must differ. Changes not made by the
 * user skip these checks after base validation.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.bo.schema.server.PrmCurrency;

public class PrmCurrencyUE extends UpdateEngineImpl
{
   /***************************************************************************
    * Constructor.
    * @param pTran current PTransaction
    **************************************************************************/
   public PrmCurrencyUE(PTransaction pTran)
   {
      super(pTran);
   }

   @Override
   protected BOFieldException performFieldValidationRow(BusinessObject bo,
			boolean bUserChanged, BOFieldException bfe) throws PhoenixException {
		bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
		
		if (!bUserChanged) {
			return bfe;
		}

		PrmCurrency curr = (PrmCurrency) bo;
		
		// Changing only one of the decimal and grouping symbols is rejected, so they must change
		// together.
		boolean decimalChanged = curr.isFieldChanged(PrmCurrencyDef.ID_DecimalSymbol);
		boolean digitalGroupingChanged =  curr.isFieldChanged(PrmCurrencyDef.ID_DigitGroupingSymbol);

		// Changing either symbol alone is rejected with the same message, whichever side changed.
		if (decimalChanged && !digitalGroupingChanged) {
			BOFieldException.addFieldError(bfe,
					"DecimalSymbol and DigitGroupingSymbol:", " must be exclusive ");
		} else if (digitalGroupingChanged && !decimalChanged) {
			BOFieldException.addFieldError(bfe,
					"DecimalSymbol and DigitGroupingSymbol:", " must be exclusive ");
		} else if (decimalChanged && digitalGroupingChanged) {
			String decimalSymbol = curr.getDecimalSymbol();
			String groupingSymbol =  curr.getDigitGroupingSymbol();

			// Example: decimal "," with grouping "." passes all three checks; "." with "." fails
			// only the distinctness check; ";" with "," fails only the decimal symbol check.
			if (decimalSymbol.equals(groupingSymbol))
				BOFieldException.addFieldError(bfe,
						"DigitGroupingSymbol :", " " + " should be either comma (,) or "
								+ " period (.) opposite of the DecimalSymbol. ");


			if (!decimalSymbol.equals(".") && !decimalSymbol.equals(","))
				BOFieldException.addFieldError(bfe,
						"DecimalSymbol :",
								" should be either period (.) or comma (,) ");

			if (!groupingSymbol.equals(".") && !groupingSymbol.equals(","))
				BOFieldException.addFieldError(bfe,
						"DigitGroupingSymbol :", " should be either comma (,) or "
								+ " period (.) opposite of the DecimalSymbol.");
		}
		return bfe;
	}
}
