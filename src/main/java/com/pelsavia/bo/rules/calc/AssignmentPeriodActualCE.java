/*
 * Binds the base calculation engine to AssignmentPeriodActualDef and excludes the task and
 * taskrsrc tables; it defines no field calculations of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;

/**
 * Rules for Assignment Period Actual BO.
 *
 */
public class AssignmentPeriodActualCE extends CalculateEngineImpl 
{

	static
	{
		initFieldDefs(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF);
	}
	
	//----------------------------------------------------------------------
	//  Constructors
	//----------------------------------------------------------------------

	/**
	 * AssignmentPeriodActualCE constructor.
	 * @param engine LDBEngine
	 */
	public AssignmentPeriodActualCE(LDBEngine engine)
	{
		super(engine, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF);
	}
	
	@Override
	protected boolean isTableExcluded(String sTableName)
	{
	    // Compared case-insensitively; project and all other names give false, and a null name
	    // would throw NullPointerException.
	    return (sTableName.equalsIgnoreCase("task")
	    		|| sTableName.equalsIgnoreCase("taskrsrc"));
	}
}
