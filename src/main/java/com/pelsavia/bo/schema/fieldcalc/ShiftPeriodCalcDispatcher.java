/*
 * Maps a field name to its shift period field id and runs the shift start hour calculation when it
 * matches, passing the row set and field-to-column map through. Other names return without work.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ShiftPeriodCE;
import com.pelsavia.bo.schema.def.ShiftPeriodDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/*
** Runs the calculation method of a calculated field, chosen by its field id.
*/
public class ShiftPeriodCalcDispatcher {

	public static void calculateForField(ShiftPeriodCE calcEntity, String fieldName, PrmRowSet rowSet, Map<String, Integer>  fieldColMap)
		throws IOException, PhoenixException, SQLException {

		int fieldId = ShiftPeriodDef.SHIFTPERIOD_DEF.getFieldId(fieldName);

		switch(fieldId) {
			case ShiftPeriodDef.ID_ShiftStartHour: {
				calcEntity.calc_ShiftStartHour(rowSet, fieldColMap);
				break;
			}
			// Unmatched ids fall through silently, with no error for unknown names.
			default:
				break;
		}
	}
}
