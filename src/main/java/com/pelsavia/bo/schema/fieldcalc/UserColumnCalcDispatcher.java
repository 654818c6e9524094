/*
 * Maps a field name to its user column field id and runs the object name calculation when it
 * matches, handing over the row set and field-to-column map. Other names return without work.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.UserColumnCE;
import com.pelsavia.bo.schema.def.UserColumnDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/*
** Runs the calculation method of a calculated field, chosen by its field id.
*/
public class UserColumnCalcDispatcher {

	public static void calculateForField(UserColumnCE calcEntity, String fieldName, PrmRowSet rowSet, Map<String, Integer>  fieldColMap)
		throws IOException, PhoenixException, SQLException {

		int fieldId = UserColumnDef.USERCOLUMN_DEF.getFieldId(fieldName);

		switch(fieldId) {
			case UserColumnDef.ID_ObjectName: {
				calcEntity.calc_ObjectName(rowSet, fieldColMap);
				break;
			}
			// Unmatched ids fall through silently, with no error for unknown names.
			default:
				break;
		}
	}
}
