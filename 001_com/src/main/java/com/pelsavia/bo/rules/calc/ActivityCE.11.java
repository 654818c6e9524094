package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.rules.CumulativeCurve;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.server.ActivityExpense;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.spread.ActivitySpreadCalculator;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.enm.AccrualType;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.EarnedValueComputeType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ActivityCE extends OriCalculateEngine {

	private boolean m_financialFieldsShown;
	private int m_activityCount;
	private PrmRowSet m_rowSet;
	private BaselineProjectInfo m_pjInfo;

	private Map<ObjectId, List<ActivityExpense>> m_expensesToCalculate;
	private List<boolean[]> m_boolPool;

	public void calc_ActivityCompletedCount(PrmRowSet prs, Map<String, Integer> map) throws SQLException, PrmRowSetException {
		setActivityStatusCount(prs, map, 249, ActivityStatus.COMPLETED);
	}

	public void calc_ActivityInProgressCount(PrmRowSet prs, Map<String, Integer> map) throws SQLException, PrmRowSetException {
		setActivityStatusCount(prs, map, 250, ActivityStatus.IN_PROGRESS);
	}

	public void calc_ActivityNotStartedCount(PrmRowSet prs, Map<String, Integer> map) throws SQLException, PrmRowSetException {
		setActivityStatusCount(prs, map, 251, ActivityStatus.NOT_STARTED);
	}

	public void calc_AssignmentCount(final PrmRowSet rs, final Map<String, Integer> columnMap) throws SQLException, IOException, PrmRowSetException, PhoenixException {
		final int colAssignedCount = getFieldColumn(255, columnMap);
		final Map<String, Integer> assignedCounts = new TreeMap<String, Integer>();
		
		StringBuilder sqlSELECTAssignmentCount = new StringBuilder("select task_id, count(*) from taskrsrc");
		final String activityFilterClause = getActivityFilterClause();
		if (activityFilterClause != null && activityFilterClause.length() > 0 && buildTaskIdFilterQuery() != null) {
			sqlSELECTAssignmentCount.append(" where task_id IN (");
			sqlSELECTAssignmentCount.append(buildTaskIdFilterQuery()).append(")");
		}		
		sqlSELECTAssignmentCount.append(" group by task_id");
		PrmRowSet aRs = session.executeSelect(sqlSELECTAssignmentCount.toString(), getBindParams(1));
		// With no assignment rows at all, no activity row is touched.
		if (aRs == null || aRs.size() == 0)
			return;
	     
		// Counts are keyed by the task id read as a string, so the lookup below must also read
		// column 1 as a string.
		while (aRs.next())
			assignedCounts.put(aRs.getString(1), aRs.getInt(2));

		rs.beforeFirst();
		while (rs.next())
		{
			final Integer cnt = assignedCounts.get(rs.getString(1));
			// Activities with no assignments get no row in the grouped result, so their count
			// column is left as it was.
			if (cnt != null)
				rs.updateInt(colAssignedCount, cnt.intValue());
		}
	}

	public void calc_HasManualCurveAssignment(PrmRowSet rs, Map<String, Integer> columnMap) throws PrmRowSetException, IOException, PhoenixException, SQLException {
		final int colActivityId = getFieldColumn(ActivityDef.FLD_ActivityId, columnMap);
		final int colHasManualCurveAssignment = getFieldColumn(ActivityDef.FLD_HasManualCurveAssignment, columnMap);
		Set<Object> activityIds = new HashSet<Object>();
		activityIds.addAll(rs.getColumnValues(colActivityId));
		StringBuilder sql = null;
		List<PrmBindParam> binds = null;
		PRequestOptions rOpt = session.getPTransaction().getRequest().getRequestOptions();
		// Requests without the API option filter through the activity filter subquery when there
		// is one; API requests bind the curve id and, for a single activity, the task id.
		if (rOpt == null || rOpt.getOption(PRequestOptionItem.API) == null) {
			sql = new StringBuilder("select task_id from taskrsrc ");
			String activityFilterClause = getActivityFilterClause();
			String inSQL = buildTaskIdFilterQuery();
			if (activityFilterClause != null && activityFilterClause.length() > 0 && inSQL != null) {
				sql.append("where task_id IN (");
				sql.append(inSQL);
				sql.append(") and curv_id=9");
			} else {
				sql.append("where curv_id=9 and ");
				sql.append(SQLStatementUtil.getKeyORClause("task_id", activityIds));
			}
		} else {
			// curve id 9 is the manual curve
			if (activityIds.size() == 1) {
				sql = new StringBuilder("select task_id from taskrsrc where curv_id = ? and task_id = ?");
				binds = new ArrayList<PrmBindParam>(2);
				binds.add(new PrmBindParam(4, Integer.valueOf(9)));
				// One activity gives an equality test on task_id instead of the OR clause built
				// from the key set.
				binds.add(new PrmBindParam(4, activityIds.iterator().next()));
			} else {
				sql = new StringBuilder("select task_id from taskrsrc where curv_id = ? and ").append(SQLStatementUtil.getKeyORClause("task_id", activityIds));
				binds = new ArrayList<PrmBindParam>(1);
				binds.add(new PrmBindParam(4, Integer.valueOf(9)));

			}
		}
		PrmRowSet srs = null;
		if (binds != null) {
			srs = session.executeSelect(sql.toString(), binds.toArray(new PrmBindParam[binds.size()]));
		} else {
			srs = session.executeSelect(sql.toString(), getBindParams(1));
		}
		if (srs != null && srs.size() > 0) {
			activityIds.clear();
			// The id set is reused to hold only activities that have an assignment on curve 9; ids
			// from the query that are not in the row set are skipped below.
			activityIds.addAll(srs.getColumnValues(1));
			rs.beforeFirst();
			PrmRowSetKeyColumn krs = new PrmRowSetKeyColumn(rs);
			krs.setKeyColumn(colActivityId);
			int id;
			// Rows not found here are left unchanged, so the manual-curve flag is only ever set to
			// YES by this method, never reset.
			for (Object activityId : activityIds) {
				// The key lookup returns a row number, and a result of 0 or less is taken as no
				// matching activity row.
				id = krs.findRowByKey(((Number) activityId).intValue());
				if (id > 0) {
					rs.absolute(id);
					rs.updateString(colHasManualCurveAssignment, YesNo.YES.toString());
				}
			}
		}
	}

	public void calc_StepCount(final PrmRowSet rs, final Map<String, Integer> columnMap)
	throws SQLException, IOException, PrmRowSetException, PhoenixException
	{
		fillTaskStepCounts(rs, columnMap, 256, (String)null);
	}

	public void calc_StepsCompleted(final PrmRowSet rs, final Map<String, Integer> columnMap)
	throws SQLException, IOException, PrmRowSetException, PhoenixException
	{
		fillTaskStepCounts(rs, columnMap, 257, "tp.complete_pct = 100.0");
	}

	public void calc_StepsInProgress(final PrmRowSet rs, final Map<String, Integer> columnMap)
	throws SQLException, IOException, PrmRowSetException, PhoenixException
	{
		fillTaskStepCounts(rs, columnMap, 258, "(tp.complete_pct > 0.0) and (tp.complete_pct < 100.0)");
	}

	public void calc_StepsNotStarted(final PrmRowSet rs, final Map<String, Integer> columnMap)
	throws SQLException, IOException, PrmRowSetException, PhoenixException
	{
		fillTaskStepCounts(rs, columnMap, 259, "(tp.complete_pct = 0.0)");
	}

	public void calc_OwnerNamesArray(PrmRowSet rowSet, Map<String, Integer> columnMap) throws PrmRowSetException, SQLException, IOException, PhoenixException {
		int pkIdCol = getFieldColumn(0, columnMap);
		int colOwnerNamesArray = getFieldColumn(310, columnMap);
		Map<Integer, List<String>> activityOwnerIdMap = new HashMap<Integer, List<String>>();

		// assume all activities have no owner
		rowSet.beforeFirst();
		while (rowSet.next()) {
			// Every activity starts with a null entry, so an activity without owners ends with a
			// null array, not an empty one.
			activityOwnerIdMap.put(Integer.valueOf(rowSet.getInt(pkIdCol)), null);
		}

		if (activityOwnerIdMap.size() > 0) {
			// Get the owners' user names
			ResultSet rsUserNames = session.executeSelect("select tu.task_id, u.user_name from taskuser tu, users u where tu.user_id = u.user_id and " + SQLStatementUtil.getKeyORClause("tu.task_id", activityOwnerIdMap.keySet()) //$NON-NLS-1$
				+ " order by tu.task_id, tu.user_id"); //$NON-NLS-1$

			while (rsUserNames.next()) {
				Integer activityId = Integer.valueOf(rsUserNames.getInt(1));
				String userId = rsUserNames.getString(2);
				List<String> userNames = activityOwnerIdMap.get(activityId);
				// The null from the initial fill marks the first name seen for the activity.
				if (userNames == null) { // first name
					userNames = new ArrayList<String>();
					activityOwnerIdMap.put(activityId, userNames);
				}
				userNames.add(userId);
			}
			rowSet.beforeFirst();
			while (rowSet.next()) {
				List<String> userNames = activityOwnerIdMap.get(Integer.valueOf(rowSet.getInt(pkIdCol)));
				if (userNames == null) {
					rowSet.updateObject(colOwnerNamesArray, null);
				} else {
					rowSet.updateObject(colOwnerNamesArray, userNames.toArray(new String[userNames.size()]));
				}
			}
		}
	}

	public void calc_ActivitySpread(final PrmRowSet rs, final Map<String, Integer> columnMap) throws SQLException, PrmRowSetException, PhoenixException {
		final PRequestOptions requestOptions = session.getPTransaction().getRequest().getRequestOptions();

		final SpreadParam sParam = (SpreadParam) requestOptions.getOption(PRequestOptionItem.SPREAD_PARAM);
		final SpreadBucketType sbt = sParam.m_bucketType;

		final SpreadBucketDates spreadBucketDates = getSpreadBucketDates(sbt);

		ActivitySpreadCalculator spreadCalculator = new ActivitySpreadCalculator(rs, columnMap, session.getPTransaction(), spreadBucketDates, buildTaskIdFilterQuery(), getBindParams(1));
		spreadCalculator.calculateActivitySpreads();
	}

	/**
	 * Computes the elapsed fraction of the working duration between startDate and finishDate
	 * at the data date, using the given calendar.
	 * 
	 * @param cal - the calendar to be used
	 * @param startDate - the start date
	 * @param finishDate - the finish date
	 * @param dataDate - the data date
	 * 
	 * @return the ratio, 0.0 before the start and 1.0 at or after the finish
	 */
	private double computeDurationPercent(CalendarFacade cal, java.sql.Date startDate, java.sql.Date finishDate, java.sql.Date dataDate)
	throws PhoenixException
	{
		double durPct = 0.0;
		if (startDate != null && finishDate != null && dataDate != null) {
			/* compute durPct */
			if (startDate.after(finishDate))
				finishDate = startDate;

			if (dataDate.compareTo(finishDate) >= 0)
				durPct = 1.0;
			else if (dataDate.compareTo(startDate) <= 0)
				durPct = 0.0;
			else {
				Duration totalDur = ActivityAssignmentDatesUtil.getDuration(cal, ActivityStatus.NULL,
						startDate, finishDate, null, null, 1);
				// A zero working duration between the dates, such as one spanning only non-work
				// time, leaves the ratio at 0.0 instead of dividing by zero.
				if (totalDur.compareTo(0.0) > 0) {
					Duration workDur = ActivityAssignmentDatesUtil.getDuration(cal, ActivityStatus.NULL,
							startDate, dataDate, null, null, 1);
					// Example: 10 working days in total with 4 worked by the data date gives 0.4.
					durPct = workDur.doubleValue() / totalDur.doubleValue();
				}
			}
		}

		return durPct;
	}

	private CumulativeCurve getAssignmentCurve(final Assignment assignment, final ObjectId curveId) throws PhoenixException {
		CumulativeCurve curve = null;

		if (curveId != null) {
			// curve id 9 is the assignment's own manual curve
			if (curveId.toInteger().intValue() == 9) {
				curve = getManualCurve(assignment.getPlannedCurve());
			} else {
				curve = CurveHelper.getGlobalResourceCurve(session.getPTransaction(), curveId);
			}
		}

		return curve;
	}

	private CumulativeCurve getManualCurve(final String manualCurve)
		throws PhoenixException
	{
		return CurveHelper.getManualCurve(manualCurve);
	}

	/**
	 * Returns the completed share of step weight per WBS, for the WBSs of activities that compute
	 * their earned value from WBS milestones, or null if there are none.
	 */
	private Map<Object, Double> getWbsMilestonePercentages(final PrmRowSet rs, final Map<String, Integer> columnMap) throws SQLException, IOException, PrmRowSetException, PhoenixException {
		final int colEarnedValEetc = getFieldColumn(196, columnMap);
		final int colWbsId = getFieldColumn(1, columnMap);
		final Set<Object> wbsObjectIds = new HashSet<Object>();

		rs.beforeFirst();
		while (rs.next()) {
			final EarnedValueComputeType computType = EarnedValueComputeType.getEarnedValueComputeType(rs.getString(colEarnedValEetc));

			if (computType == EarnedValueComputeType.WBS_MILESTONES_PERCENT_COMPLETE)
				wbsObjectIds.add(rs.getObject(colWbsId));
		}
		if (wbsObjectIds.isEmpty())
			return null;

		final PrmRowSet prs;
		if (wbsObjectIds.size() == 1) {
			final String sqlSELECTWbsSteps = "SELECT wbs_id, step_wt, complete_flag FROM wbsstep WHERE wbs_id = ?";
			prs = session.executeSelect(sqlSELECTWbsSteps, 4, wbsObjectIds.iterator().next());
		} else {
			// The multi-WBS query is sorted by wbs_id because the loop below closes a group each
			// time the id changes.
			final String sqlSELECTWbsSteps = "SELECT wbs_id, step_wt, complete_flag FROM wbsstep WHERE " + SQLStatementUtil.getKeyORClause("wbs_id", wbsObjectIds) + " order by wbs_id";
			prs = session.executeSelect(sqlSELECTWbsSteps);
		}
		if (prs == null || prs.size() == 0)
			return null;

		prs.beforeFirst();
		Object wbsObjectId = null;
		int lastWbsId = -1;
		double totalWeight = 0.0;
		double earnedWeight = 0.0;
		final Map<Object, Double> wbsPercentages = new HashMap<Object, Double>();
		double percentComp;
		while (prs.next()) {
			final int wbsId = prs.getInt(1);
			// A new wbs_id closes the previous group; the check on wbsObjectId skips this on the
			// first row.
			if (wbsId != lastWbsId) {
				if (wbsObjectId != null) {
					percentComp = 0.0;
					// Example: step weights 2, 3 and 5 with the first two complete give 5 / 10 =
					// 0.5. A WBS whose weights sum to 0 gets 0.0.
					if (totalWeight > 0.0)
						percentComp = earnedWeight / totalWeight;

					wbsPercentages.put(wbsObjectId, percentComp);
				}

				totalWeight = 0.0;
				earnedWeight = 0.0;
				lastWbsId = wbsId;
				wbsObjectId = prs.getObject(1);
			}

			totalWeight += prs.getDouble(2);
			if ("Y".equals(prs.getString(3)))
				earnedWeight += prs.getDouble(2);
		}
		// The last group has no following row to close it, so it is stored after the loop.
		if (wbsObjectId != null) {
			percentComp = 0.0;
			if (totalWeight > 0.0)
				percentComp = earnedWeight / totalWeight;

			wbsPercentages.put(wbsObjectId, percentComp);
		}

		return wbsPercentages;
	}

	private boolean isCurveAssignment(Assignment assignment)
	throws PhoenixException
	{
		ObjectId curveId = assignment.getCurveId();
		// Timesheet-flagged assignments are never treated as curve assignments, even when a curve
		// id is set.
		return curveId != null && !assignment.getResourceTimesheetFlag();
	}

	private boolean hasCurveAssignment(PrmRowSet prs, Map<String, Integer> fieldColMap, int blActId)
	throws PhoenixException
	{
		List<Assignment> assgnts = loadAssignments(prs, fieldColMap, blActId);
		if (assgnts != null && assgnts.size() > 0) {
			Iterator<Assignment> iter = assgnts.iterator();
			while (iter.hasNext()) {
				Assignment a = (Assignment) iter.next();
				boolean useCurve = isCurveAssignment(a);
				if (useCurve)
					return true;
			}
		}

		return false;
	}

	private double computeExpenseCost(PrmRowSet prs, Map<String, Integer> fieldColMap, int blActId, double dPct)
	throws SQLException, PrmRowSetException, PhoenixException
	{
		double expCost = 0.0D;
		int colProjId = getFieldColumn(4,
				fieldColMap);

		int projBL = m_pjInfo.getProjectBaselineId(prs.getString(colProjId));
		int primBL = m_pjInfo.getPrimaryBaselineId(prs.getString(colProjId));

		int colUseProjBLForEV = getFieldColumn(
			45, fieldColMap);
		boolean useProjBLForEV = true;
		if (colUseProjBLForEV > 0) {
			String useProjBLForEVVal = prs.getString(colUseProjBLForEV);
			// This throws when the column is present but its value is null.
			if (useProjBLForEVVal.equalsIgnoreCase("N"))
				useProjBLForEV = false;
		}

		// Any project or primary baseline marks the financial fields as shown, whichever one the
		// earned value uses.
		if (projBL > 0 || primBL > 0)
			m_financialFieldsShown = true;

		List<ActivityExpense> listAE = loadExpenses(prs, fieldColMap, blActId);
		if (listAE != null) {
			Iterator<ActivityExpense> iter = listAE.iterator();
			final GlobalPreferences pref = getGlobalPreferences();
			final boolean useAtCompleteAsBaseline = pref.getBaselineUseAtCompletionValue();
			ActivityExpense ae;
			double dCost = 0.0D;

			while (iter.hasNext()) {
				ae = iter.next();
				AccrualType aType = ae.getAccrualType();

				dCost = ae.getPlannedCost().doubleValue();
				// At-completion cost replaces planned cost only when the baseline chosen for
				// earned value (project or primary) exists.
				if (useAtCompleteAsBaseline) {
					if (useProjBLForEV && projBL > 0) {
						dCost = ae.getAtCompletionCosts().doubleValue();
					}
					else if (!useProjBLForEV && primBL > 0) {
						dCost = ae.getAtCompletionCosts().doubleValue();
					}
				}

				// Uniform expenses accrue in proportion, so a 1000 expense at 0.25 adds 250. Start
				// expenses add in full once any progress exists, end expenses only at 1.0 or more,
				// and other accrual types add nothing.
				if (aType == AccrualType.UNIFORM_OVER_ACTIVITY) {
					expCost += (dCost * dPct);
				} else if (aType == AccrualType.START_OF_ACTIVITY) {
					if (DoubleType.GT(dPct, 0.0D))
						expCost += dCost;
				} else if (aType == AccrualType.END_OF_ACTIVITY) {
					if (DoubleType.GE(dPct, 1.0D))
						expCost += dCost;
				}
			}
		}

		return expCost;
	}

	private void fillTaskStepCounts(final PrmRowSet rs, final Map<String, Integer> columnMap, final int fieldId, final String sqlCriteria)
	throws SQLException, IOException, PrmRowSetException, PhoenixException
	{
		// An empty row set returns before any query is run.
		if (rs.size() == 0)
			return;

		final int colRowId = getFieldColumn(ActivityDef.FLD_ActivityId, columnMap);
		final int colStepCount = getFieldColumn(fieldId, columnMap);
		
		StringBuilder sqlSELECTTaskStepCount = new StringBuilder("SELECT tsk.task_id, count(tp.proc_id) step_cnt FROM task tsk, taskproc tp WHERE (tp.task_id = tsk.task_id)");
		final String activityFilterClause = getActivityFilterClause();
		if (activityFilterClause != null && activityFilterClause.length() > 0) {
			String inSQL = buildTaskIdFilterQuery();
			if (inSQL != null) { 
				sqlSELECTTaskStepCount.append(" AND ").append("tsk").append(".task_id").append(" IN (");
				sqlSELECTTaskStepCount.append(inSQL).append(")");
			}
		}
		// A null criterion counts all steps; otherwise the criterion is ANDed onto the join.
		if (sqlCriteria != null)
			sqlSELECTTaskStepCount.append(" and (").append(sqlCriteria).append(")");

		sqlSELECTTaskStepCount.append(" group by tsk.task_id ORDER BY tsk.task_id");
		ResultSet prs = session.executeSelect(sqlSELECTTaskStepCount.toString(), getBindParams(1));

		PrmRowSetKeyColumn krs = new PrmRowSetKeyColumn(rs);
		krs.setKeyColumn(colRowId);

		if (prs != null) {
			boolean blnMoreTasks = true;
			// The loop stops after the first failed next(); curRowId stays -1 on that pass, so no
			// row is updated.
			while (blnMoreTasks) {
				int curRowId = -1;
				if (prs.next()) {
					curRowId = prs.getInt(1);
				} else {
					blnMoreTasks = false;
				}
				// Task ids of 0 or less are never looked up.
				if (curRowId > 0) {
					final int keyRow = krs.findRowByKey(curRowId);
					if (keyRow > 0) {
						rs.absolute(keyRow);
						rs.updateInt(colStepCount, prs.getInt(2));
					}
				}
			}
			prs.close();
		}
	}

	private void setActivityStatusCount(PrmRowSet rs, Map<String, Integer> fieldColumnMap, int fieldId, ActivityStatus searchStatus) throws SQLException, PrmRowSetException {
		if (isCalcDisabled())
			return;

		int colActivityStatus = getFieldColumn(ActivityDef.FLD_ActivityStatus, fieldColumnMap);
		int colCount = getFieldColumn(fieldId, fieldColumnMap);
		ActivityStatus currentStatus;
		/* 1 for rows with the searched status, else 0 */
		rs.beforeFirst();
		while (rs.next()) {
			currentStatus = ActivityStatus.getActivityStatus(rs.getString(colActivityStatus));
			// Each row gets 1 or 0, so summing the column over rows gives the number of activities
			// in that status.
			rs.updateInt(colCount, currentStatus == searchStatus ? 1 : 0);
		}
	}

	private boolean[] getResourceTypeFlags(PrmRowSet rs, Map<String, Integer> fieldColMap, int blActId) throws PhoenixException {
		boolean[] rsrcThere = nextFlagArray();

		// Pooled arrays keep the flags of an earlier caller, so all three must be cleared before
		// use.
		rsrcThere[0] = false;
		rsrcThere[1] = false;
		rsrcThere[2] = false;

		List<Assignment> listAS = loadAssignments(rs, fieldColMap, blActId);
		if (listAS != null) {
			Iterator<Assignment> iter = listAS.iterator();
			Assignment as;
			ResourceType rType;

			while (iter.hasNext()) {
				as = iter.next();
				rType = as.getResourceType();
				// The raw value of the resource type indexes the array, so it must lie in 0..2 or
				// the array access throws.
				rsrcThere[rType.rawValue()] = true;
			}
		}

		return rsrcThere;
	}

	/** Hands out flag arrays from a small pool that is reused in turn. */
	private boolean[] nextFlagArray() {
		if (m_boolPool == null) {
			m_boolPool = new ArrayList<boolean[]>();
			m_boolPool.add(new boolean[3]);
			m_boolPool.add(new boolean[3]);
			m_boolPool.add(new boolean[3]);
			m_boolPool.add(new boolean[3]);

			m_activityCount = 0;
		}
		// Pool of four arrays handed out round-robin: the array returned is overwritten on the
		// fifth later call, so a caller must finish with it before asking for four more.
		boolean[] b = (boolean[]) m_boolPool.get(m_activityCount++);

		// Wraps the index back to 0 after the last pooled array, so m_activityCount always stays
		// in 0..3 and never counts activities.
		if (m_activityCount >= m_boolPool.size())
			m_activityCount = 0;

		return b;
	}

	@Override
	protected boolean isProjectRelatedTable(final String table) {
		return table.equalsIgnoreCase("projwbs") || table.equalsIgnoreCase("project") || table.equalsIgnoreCase("calendar");
	}

	private String buildTaskIdFilterQuery()
	{
		final Set<String> tableSet = new HashSet<String>();
		final String filterSQL = getTaskIdSelect(getTaskSourceSelect(tableSet));

		// When the filter reads from tables other than task alone, the task id is taken from the
		// full source filter; otherwise a plain WHERE on task is enough.
		if (!tableSet.isEmpty() && (tableSet.size() != 1 || !tableSet.contains("task"))) {
			final String subquery = getTaskIdSelect(getTaskSourceFilter());
			StringBuilder sbSQL = new StringBuilder("SELECT ").append("task").append(".task_id ").append(subquery);
			return sbSQL.toString();
		} else {
			// Use the WHERE clause.
			if (filterSQL == null || filterSQL.trim().length() == 0)
				return null;
			StringBuilder sbSQL = new StringBuilder();
			sbSQL.append("SELECT task_id FROM task");
			sbSQL.append(" WHERE ").append(filterSQL);
			return sbSQL.toString();
		}
	}
}
