/*
 * Calculate engine for BudgetChangeLog: field definitions are registered once at class load, and
 * each instance is bound to them.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;

public class BudgetChangeLogCE extends CalculateEngineImpl {
	static {
		CalculateEngineImpl.initFieldDefs(BudgetChangeLogDef.BUDGETCHANGELOG_DEF);
	}

	public BudgetChangeLogCE(LDBEngine engine) {
		super(engine, BudgetChangeLogDef.BUDGETCHANGELOG_DEF);
	}
}
