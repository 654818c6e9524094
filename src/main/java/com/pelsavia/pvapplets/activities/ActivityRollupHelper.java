package com.pelsavia.pvapplets.activities;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.gantt.pmapp.common.AbstractRollupHelper;
import com.pelsavia.pvapplets.gantt.pmapp.common.RollupCalendarHelper;
import com.pelsavia.pvapplets.gantt.pmapp.common.RollupEngine;

import java.util.List;

/**
 * Activity Rollup Helper used to get Activity specific values for Rollup calculation.
 */
public class ActivityRollupHelper extends AbstractRollupHelper {

    /**
     * Creates an <code>ActivityRollupHelper</code> object.
     * @param fields      fields for whom rollup 
     *                    has to be performed. 
     * @param boDef       Business object def
     * @param rollupEngine
     */
    public ActivityRollupHelper(List<String> fields,
				BusinessObjectDef boDef,
				RollupEngine rollupEngine) {
	super(fields, boDef, rollupEngine);
    }


   
    /**
     * Returns the <code>ActivityRollupCalendarHelper</code> object.
     * @param parent PmAppTreeNode
     */
    protected RollupCalendarHelper getRollupCalendarHelper(PmAppTreeNode
							   parent) {
	// A new helper per parent, because it holds per-parent project state that
	// validateChildCalendar changes as it visits children.
	return (new ActivityRollupCalendarHelper(parent));
    }
}
