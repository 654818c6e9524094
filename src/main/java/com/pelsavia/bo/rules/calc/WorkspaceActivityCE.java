/*
 * Calculation engine bound to WORKSPACEACTIVITY_DEF with no behavior of its own; the static block
 * registers that definition's fields once, at class load.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.WorkspaceActivityDef;

public class WorkspaceActivityCE extends CalculateEngineImpl {
	public WorkspaceActivityCE(LDBEngine ldbEngine) {
		super(ldbEngine, WorkspaceActivityDef.WORKSPACEACTIVITY_DEF);
	}

	static {
		initFieldDefs(WorkspaceActivityDef.WORKSPACEACTIVITY_DEF);
	}
}
