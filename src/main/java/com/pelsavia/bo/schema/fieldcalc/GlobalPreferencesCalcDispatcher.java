package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.GlobalPreferencesCE;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/*
** Runs the calculation method of a calculated field, chosen by its field id.
*/
public class GlobalPreferencesCalcDispatcher {

	/**
	 * Looks up the field id from the name and runs the matching calc method on calcEntity; a name
	 * whose id has no case here leaves the row set untouched.
	 */
	public static void calculateForField(GlobalPreferencesCE calcEntity, String fieldName, PrmRowSet rowSet, Map<String, Integer>  fieldColMap)
		throws IOException, PhoenixException, SQLException {

		int fieldId = GlobalPreferencesDef.GLOBALPREFERENCES_DEF.getFieldId(fieldName);

		// The case numbers must stay equal to the ids GlobalPreferencesDef gives these fields, or
		// a field runs the wrong calc or none.
		switch(fieldId) {
			case 1: {
				calcEntity.calc_PreferencesFromSettingsTable(rowSet, fieldColMap);
				break;
			}
			case 8: {
				calcEntity.calc_NonlaborIsMaterial(rowSet, fieldColMap);
				break;
			}
			case 9: {
				calcEntity.calc_EVCalculation(rowSet, fieldColMap);
				break;
			}
			case 10: {
				calcEntity.calc_BaselineUseAtCompletionValue(rowSet, fieldColMap);
				break;
			}
			case 11: {
				calcEntity.calc_BaselineUseBudgetedValuesWithPlannedDates(rowSet, fieldColMap);
				break;
			}
			// Fields without a calculation fall through silently, with no exception.
			default:
				break;
		}
	}
}
