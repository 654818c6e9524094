/*
 * Calculates administration fields. Besides routing requested fields through
 * AdministrationCalcDispatch, it derives each row's Name from its FullName as the text after the
 * last dot.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.AdministrationDef;
import com.pelsavia.bo.schema.fieldcalc.AdministrationCalcDispatch;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class AdministrationCE extends CalculateEngineImpl {

	static {
		initFieldDefs(AdministrationDef.ADMINISTRATION_DEF);
	}
	
	/**
	 * AdministrationCE constructor.
	 * @param engine LDBEngine
	 */
	public AdministrationCE(LDBEngine engine) {
		super(engine, AdministrationDef.ADMINISTRATION_DEF);
	}

	@Override
	public void dispatch(String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException {
		AdministrationCalcDispatch.dispatchField(this, fieldName, prs, fieldColMap);
	}
	
	public void calc_Name(PrmRowSet set, Map<String, Integer> map) throws SQLException, PrmRowSetException
	{
		int colSourceName = findColumnIdByFieldId(AdministrationDef.ID_FullName, map);
		int colName = findColumnIdByFieldId(AdministrationDef.ID_Name, map);
		set.beforeFirst();
		while (set.next()) {
			try {
				final String string = set.getString(colSourceName);
				// Example: "a.b.Setting" gives "Setting"; a name with no dot is copied whole, and
				// a trailing dot gives an empty string.
				int lastIndexOf = string.lastIndexOf('.');
				String s;
				if (lastIndexOf >= 0) {
					s = string.substring(lastIndexOf + 1);
				} else {
					s = string;
				}
				set.updateString(colName, s);
			} catch (Exception e) {
				LogMgrRegistry.getLogger2(AdministrationCE.class).error(e.getMessage(), e);
			}
		}
	}
}
