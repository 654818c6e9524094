/*
 * Maps a field name to its report job field id and runs the recurrence schedule type calculation
 * when it matches, passing the row set and field-to-column map through. Other names return without
 * work.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ReportJobCE;
import com.pelsavia.bo.schema.def.ReportJobDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/*
** Runs the calculation method of a calculated field, chosen by its field id.
*/
public class ReportJobCalcDispatcher {

	public static void calculateForField(ReportJobCE calcEntity, String fieldName, PrmRowSet rowSet, Map<String, Integer>  fieldColMap)
		throws IOException, PhoenixException, SQLException {

		int fieldId = ReportJobDef.REPORTJOB_DEF.getFieldId(fieldName);

		switch(fieldId) {
			case ReportJobDef.ID_RecurrenceScheduleType: {
				// Exceptions thrown by the calculation propagate unchanged to the caller.
				calcEntity.calc_RecurrenceScheduleType(rowSet, fieldColMap);
				break;
			}
			default:
				break;
		}
	}
}
