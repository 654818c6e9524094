/*
 * Resolves a field name to its global preferences field id. It then forwards the row set and
 * field-to-column map to one of five calculation methods on the entity, so each call runs at most
 * one calculation.
 */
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

	public static void calculateForField(GlobalPreferencesCE calcEntity, String fieldName, PrmRowSet rowSet, Map<String, Integer>  fieldColMap)
		throws IOException, PhoenixException, SQLException {

		// The id comes from the same definition whose ID_ constants label the cases below, which
		// keeps the name lookup and the switch in step.
		int fieldId = GlobalPreferencesDef.GLOBALPREFERENCES_DEF.getFieldId(fieldName);

		switch(fieldId) {
			case GlobalPreferencesDef.ID_PreferencesFromSettingsTable: {
				calcEntity.calc_PreferencesFromSettingsTable(rowSet, fieldColMap);
				break;
			}
			case GlobalPreferencesDef.ID_NonlaborIsMaterial: {
				calcEntity.calc_NonlaborIsMaterial(rowSet, fieldColMap);
				break;
			}
			case GlobalPreferencesDef.ID_EVCalculation: {
				calcEntity.calc_EVCalculation(rowSet, fieldColMap);
				break;
			}
			case GlobalPreferencesDef.ID_BaselineUseAtCompletionValue: {
				calcEntity.calc_BaselineUseAtCompletionValue(rowSet, fieldColMap);
				break;
			}
			case GlobalPreferencesDef.ID_BaselineUseBudgetedValuesWithPlannedDates: {
				calcEntity.calc_BaselineUseBudgetedValuesWithPlannedDates(rowSet, fieldColMap);
				break;
			}
			// Any other id, including a field with no calculation, lands here and returns without
			// calling the entity or raising an error.
			default:
				break;
		}
	}
}
