package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.bo.schema.fieldcalc.ActivityStepTemplateGroupFieldCalc;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Calculation engine for step template groups; only StepCount is computed here.
 */
public class ActivityStepTemplateGroupCE extends CalculateEngineImpl {

	static {
		initFieldDefs(ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF);
	}
	
	/**
	 * Constructor
	 * 
	 * @param engine
	 */
	public ActivityStepTemplateGroupCE(LDBEngine engine) {
		super(engine, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF);
	}

	@Override
	public void dispatch(String fieldName, PrmRowSet prs,
			Map<String, Integer> fieldColMap) throws IOException,
			PhoenixException, SQLException 
	{
		ActivityStepTemplateGroupFieldCalc.calculateField(this, fieldName, 
				prs, fieldColMap);		
	}
	
	/**
	 * Computes the number of steps in each step template group.
	 */
	public void calc_StepCount(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, PhoenixException
	{
		//initialize index variables
		int colGrpId = findColumnId("Id", fieldColMap);
		int colStepCount = findColumnId("StepCount", fieldColMap);
		
		//obtain the set of step template group ids
		Set<Object> grpIds = new HashSet<>();
		prs.beforeFirst();
		// Duplicate group ids collapse, so each group is counted only once in the query.
		grpIds.addAll(prs.getColumnValues(colGrpId));
		
		//query to count steps grouped by group key - this should only return
		//data for the group keys that were input
		PrmRowSet rs;
		// One group uses a bound parameter; several groups use a generated OR clause.
		if (grpIds.size() == 1)
		{
			String sQuery = "SELECT proc_group_id, count(proc_group_id) step_cnt FROM procitem WHERE proc_group_id = ? group by proc_group_id";
			rs = ldbEngine.executeSelect(sQuery, java.sql.Types.INTEGER, grpIds.iterator().next());
		}
		else
		{
			String sQuery = "SELECT proc_group_id, count(proc_group_id) step_cnt FROM procitem WHERE " +
	    			SQLStatementUtil.getKeyORClause("proc_group_id", grpIds) +
	    			" group by proc_group_id";
			rs = ldbEngine.executeSelect(sQuery);
		}
		PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(rs);
		keyColumn.setKeyColumn(1);
		
		//loop through the updated rowset and update with the new step count
		prs.beforeFirst();
		while (prs.next())
		{
			// Groups with no procitem rows have no result row, so their StepCount is left as it
			// was instead of being set to zero.
			int row = keyColumn.findRowByKey(prs.getInt(colGrpId));
			if (row > 0)
			{
				rs.absolute(row);
				int stepCount =  rs.getInt(2);
				prs.updateInt(colStepCount, stepCount);
			}
		}
		rs.close();
	}

}
