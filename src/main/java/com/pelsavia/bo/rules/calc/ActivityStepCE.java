package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.fieldcalc.ActivityStepCalcDispatcher;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ActivityStepCE extends CalculateEngineImpl {

	static {
		initFieldDefs(ActivityStepDef.ACTIVITYSTEP_DEF);
	}
	
	/**
	 * Constructor
	 * 
	 * @param engine
	 */
	public ActivityStepCE(LDBEngine engine) {
		super(engine, ActivityStepDef.ACTIVITYSTEP_DEF);
	}

	@Override
	public void dispatch(String fieldName, PrmRowSet prs,
			Map<String, Integer> fieldColMap) throws IOException,
			PhoenixException, SQLException 
	{
		ActivityStepCalcDispatcher.calculateForField(this, fieldName, 
				prs, fieldColMap);		
	}
	
	/**
	 * Recomputes the step's Percent Complete 
	 * using the rollup formula:
	 * step.percent_complete = step.proc_weight / SUM(each step.proc_weight)
	 */
	public void calc_StepPercent(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, PhoenixException
	{
		//initialize index variables
		int colPercent = findColumnIdByFieldId(ActivityStepDef.ID_StepPercent, fieldColMap);
		// Column positions are looked up by field index, so they must match the order of fields in
		// ActivityStepDef.
		int colWeight = findColumnIdByFieldId(ActivityStepDef.ID_Weight, fieldColMap);
		int colActId = findColumnIdByFieldId(ActivityStepDef.ID_ActivityId, fieldColMap);
		
		//obtain the set of Activity Ids present in the input
		Set<Object> actIds = new HashSet<>();
		prs.beforeFirst();
		// The set drops duplicates, so several steps of one activity give one key in the query
		// below.
		actIds.addAll(prs.getColumnValues(colActId));
		
		//query to sum step weight grouped by activity - this should only return
		//data for the activity keys that were input
		PrmRowSet rs;
		// A single activity uses a bound parameter; more than one uses a generated OR clause over
		// all the keys.
		if (actIds.size() == 1)
		{
			String sQuery = "SELECT task_id, SUM(proc_wt) proc_wt FROM taskproc WHERE task_id = ? group by task_id";
			rs = ldbEngine.executeSelect(sQuery, java.sql.Types.INTEGER, actIds.iterator().next());
		}
		else
		{
			StringBuilder sQuery = new StringBuilder("SELECT task_id, SUM(proc_wt) proc_wt FROM taskproc WHERE ");
			sQuery.append(SQLStatementUtil.getKeyORClause("task_id", actIds));
			sQuery.append(" group by task_id");
			rs = ldbEngine.executeSelect(sQuery.toString());
		}
		// Indexes the summed rows by task_id so each step can find its activity's total without
		// rescanning.
		PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(rs);
		keyColumn.setKeyColumn(1);
		
		//loop through the updated rowset and update with new percent complete -
		//proc_percent = procitem_weight / SUM( each procitem_weight )
		prs.beforeFirst();
		while (prs.next())
		{
			// findRowByKey returns a positive row number on success; zero or less means the
			// activity had no taskproc rows.
			int row = keyColumn.findRowByKey(prs.getInt(colActId));
			if (row > 0)
			{
				rs.absolute(row);
				double dTotalWeight = rs.getDouble(2);
				// Example: weights 2, 3 and 5 give a total of 10, so the first step gets 0.2, a
				// fraction rather than a percentage. A zero total gives zero rather than dividing.
				double dPercent = (dTotalWeight == 0) ? 0 : ( prs.getDouble(colWeight) / dTotalWeight );
				prs.updateDouble(colPercent, dPercent);
			}
			else
			{
				// Every input step must have a matching sum, otherwise the whole calculation
				// fails.
				throw new BONotFoundException(ActivityDef.ACTIVITY_DEF, 
						"Failed to calculate the total weight for Activity "
								+ prs.getString(colActId) + ".");
			}
		}
	}
	
	@Override
	protected boolean isTableExcluded(String sTableName)
	{
	    return (sTableName.equalsIgnoreCase("task") 
	    		|| sTableName.equalsIgnoreCase("project"));
	}
	
	/*
	 * Calculate the assigned UDF types
	 */
	public void calc_UDFTypesAssigned(PrmRowSet prs, 
			Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, PhoenixException
	{
		 // Fills the UDF types assigned for steps, using the step business object name.
		 applyUdfValuesByKey(prs, ActivityStepDef.ID_ActivityStepId, 
				 	ActivityStepDef.ID_UDFTypesAssigned, 
				 	ActivityStepDef.ID_ProjectId, 
				 	fieldColMap, ActivityStepDef.ACTIVITYSTEP_BO_NAME);
	}
		
}
