/*
 * Converts a field name into the activity step definition's numeric field id and forwards the row
 * set and field-to-column map to the matching calculation on the given entity. Names matching
 * neither case do nothing.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ActivityStepCE;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/*
** Runs the calculation method of a calculated field, chosen by its field id.
*/
public class ActivityStepCalcDispatcher {

	public static void calculateForField(ActivityStepCE calcEntity, String fieldName, PrmRowSet rowSet, Map<String, Integer>  fieldColMap)
		throws IOException, PhoenixException, SQLException {

		int fieldId = ActivityStepDef.ACTIVITYSTEP_DEF.getFieldId(fieldName);

		// Case labels must be compile-time int constants, so each newly calculated field needs its
		// own case here.
		switch(fieldId) {
			case ActivityStepDef.ID_StepPercent: {
				calcEntity.calc_StepPercent(rowSet, fieldColMap);
				break;
			}
			case ActivityStepDef.ID_UDFTypesAssigned: {
				calcEntity.calc_UDFTypesAssigned(rowSet, fieldColMap);
				break;
			}
			default:
				break;
		}
	}
}
