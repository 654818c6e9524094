package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.PrmCurrencyCE;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/*
** Runs the calculation method of a calculated field, chosen by its field id.
*/
public class PrmCurrencyCalcDispatcher {

	/**
	 * Looks up the currency field id for the given name. Only the base-currency flag triggers the
	 * entity's calculation with the row set and column map; every other name is ignored.
	 */
	public static void calculateForField(PrmCurrencyCE calcEntity, String fieldName, PrmRowSet rowSet, Map<String, Integer>  fieldColMap)
		throws IOException, PhoenixException, SQLException {

		int fieldId = PrmCurrencyDef.PRMCURRENCY_DEF.getFieldId(fieldName);

		switch(fieldId) {
			case PrmCurrencyDef.ID_IsBaseCurrency: {
				calcEntity.calc_IsBaseCurrency(rowSet, fieldColMap);
				break;
			}
			// Unmatched ids raise no exception, so callers may pass any field name.
			default:
				break;
		}
	}
}
