/*
 * Adds no calculations of its own; it only binds the base engine to ActivityOwnerDef, whose
 * definitions initFieldDefs receives once at class load.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;

public class ActivityOwnerCE extends CalculateEngineImpl {

	static {
		initFieldDefs(ActivityOwnerDef.ACTIVITYOWNER_DEF);
	}
	
	/**
	 * Constructor
	 * 
	 * @param engine
	 */
	public ActivityOwnerCE(LDBEngine engine) {
		super(engine, ActivityOwnerDef.ACTIVITYOWNER_DEF);
	}

}
