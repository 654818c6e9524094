/*
 * Binds the base calculation engine to ActivityPeriodActualDef and marks only the task table as
 * excluded, answering through isTableExcluded.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;

public class ActivityPeriodActualCE extends CalculateEngineImpl 
{
	static 
	{
		initFieldDefs(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF);
	}
	
	//----------------------------------------------------------------------
	//  Constructors
	//----------------------------------------------------------------------

	/**
	 * ActivityPeriodActualCE constructor.
	 * @param engine LDBEngine
	 */
	public ActivityPeriodActualCE(LDBEngine engine) 
	{
		super(engine, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF);
	}
	
	@Override
	protected boolean isTableExcluded(String sTableName)
	{
	    // Case-insensitive, so "TASK" and "Task" also match; every other table name, including
	    // project, gives false.
	    return (sTableName.equalsIgnoreCase("task"));
	}
}
