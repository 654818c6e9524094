/*
 * Calculates fields for activity step template items. dispatch passes each field name and this
 * engine to ActivityStepTemplateItemFieldCalc. The UDF assignment field is filled by the inherited
 * applyUdfValues, keyed on the item's Id field.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.bo.schema.fieldcalc.ActivityStepTemplateItemFieldCalc;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityStepTemplateItemCE extends CalculateEngineImpl 
{
	static 
	{
		// Runs once when the class is first initialized, before any instance exists.
		initFieldDefs(ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF);
	}
	
	/**
	 * Constructor
	 * 
	 * @param engine
	 */
	public ActivityStepTemplateItemCE(LDBEngine engine) 
	{
		super(engine, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF);
	}

	@Override
	public void dispatch(String fieldName, PrmRowSet prs,
			Map<String, Integer> fieldColMap) throws IOException,
			PhoenixException, SQLException 
	{
		ActivityStepTemplateItemFieldCalc.applyCalc(this, fieldName, prs, fieldColMap);
	}
	
	/**
	 * Fills UDFTypesAssigned by passing the item Id field as the row key, along with the template
	 * item's business-object name, to the inherited applyUdfValues.
	 */
	public void calc_UDFTypesAssigned(PrmRowSet prs, 
			Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, PhoenixException
	{
		 // Unlike the step engine, this overload takes no key field.
		 applyUdfValues(prs, ActivityStepTemplateItemDef.ID_Id, 
				 	ActivityStepTemplateItemDef.ID_UDFTypesAssigned, 
				 	fieldColMap, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_BO_NAME);
	}
}
