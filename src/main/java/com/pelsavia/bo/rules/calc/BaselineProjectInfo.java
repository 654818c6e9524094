/*
 * Resolves two baseline project ids for each project id in an activity cursor: one from the
 * project summary baseline column and a primary one from a string map of project ids.
 * constructBaselineProjectInfo fills baselineIdsByProject and must run before the lookup and check
 * methods. BaselineCommonCalcHelper then reads ids with getBaselineIdByIndex, and uses
 * projectBaselinesSet, primaryBaselinesSet and projectPrimaryBaselinesAreDifferent to decide
 * whether and when to fetch baseline rows.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.rules.BaselineFieldsMapping;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds, for each project in the rows, the project baseline id and the primary baseline id;
 * the primary baseline ids come from the user's baseline project id map unless set explicitly.
 */
public class BaselineProjectInfo {
	private final PTransaction transaction;
	/**
	 * Maps a project id to a two-element array indexed by PROJECT_BASELINE and USER_BASELINE_1.
	 */
	private final Map<String, int[]> baselineIdsByProject = new HashMap<String, int[]>();
	private Map<String, String> userBaselineProjectIds = null;
	private final PrmRowSet projectRows;
	private final Map<String, Integer> fieldColMap;
	private final BusinessObjectDef activityDef;

	public BaselineProjectInfo(PTransaction pTran, BusinessObjectDef activityDef, Map<String, Integer> fieldColMap, PrmRowSet prs) {
		this.transaction = pTran;
		this.projectRows = prs;
		this.fieldColMap = fieldColMap;
		this.activityDef = activityDef;
	}

	/**
	 * Leaves the rows, transaction, definition and column map null. On such an instance, only
	 * methods that work on the two maps can run.
	 */
	protected BaselineProjectInfo() {
		projectRows = null;
		transaction = null;
		activityDef = null;
		fieldColMap = null;
	}

	public void constructBaselineProjectInfo() throws PrmRowSetException, PhoenixException {
		int colProjectId = getFieldColumn(ActivityDef.ID_ProjectId);
		int colProjectBLProjectId = getFieldColumn(ActivityDef.ID_ProjectSummaryBLProjectId);

		// The map is loaded once, from the current user's BaselineProjectIdMap, and only when none
		// was set. A missing user or missing map becomes an empty map, so lookups give null.
		if (userBaselineProjectIds == null) {
			User[] user = ServerDAOFactory.getInstance().getDAO(User.class).load(transaction, "BaselineProjectIdMap",
					"UserId = " + transaction.getUserId());
			if (user != null && user.length > 0) {
				userBaselineProjectIds = user[0].getBaselineProjectIdMap();
			}
			if (userBaselineProjectIds == null) {
				userBaselineProjectIds = new HashMap<String, String>();
			}
		}

		projectRows.beforeFirst();
		String oldProjId = "-1"; //projectIds should be numeric only
		int[] baselineProjectIds = null;
		while (projectRows.next()) {
			String projectIdKey = projectRows.getString(colProjectId);

			// Consecutive rows of one project share one array. A project that reappears after
			// another project gets a fresh array, which replaces the earlier one.
			if (!oldProjId.equals(projectIdKey)) {
				// calculate baseline ids specially for the cursor
				oldProjId = projectIdKey;
				baselineProjectIds = new int[2];
				baselineProjectIds[BaselineFieldsMapping.PROJECT_BASELINE] = projectRows.getInt(colProjectBLProjectId); // orig proj baseline
				String userBLProjectId = userBaselineProjectIds.get(projectIdKey);
				int userProjectId = 0;
				if (userBLProjectId != null) {
					try {
						// A stored value that is not a number after trimming becomes 0, which
						// callers treat as no primary baseline.
						userProjectId = Integer.parseInt(userBLProjectId.trim());
					}
					catch (Exception e) {
						userProjectId = 0;
					}
				}
				baselineProjectIds[BaselineFieldsMapping.USER_BASELINE_1] = userProjectId; // Primary Baseline Project Id
			}

			setBaselineInfo(projectIdKey, baselineProjectIds);
		}
	}

	//set baseline Id info
	public void setBaselineInfo(String projectId, int[] baselineIds) {
		baselineIdsByProject.put(projectId, baselineIds);
	}

	public int getProjectBaselineId(String projectId) {
		return getBaselineIdByIndex(projectId, BaselineFieldsMapping.PROJECT_BASELINE);
	}

	public int getPrimaryBaselineId(String projectId) {
		return getBaselineIdByIndex(projectId, BaselineFieldsMapping.USER_BASELINE_1);
	}

	/**
	 * Moves the cursor to its first row and answers only for that row's project.
	 */
	public int getProjectBaselineId() throws PrmRowSetException {
		int colProjectId = getFieldColumn(ActivityDef.ID_ProjectId);

		projectRows.first();
		return getBaselineIdByIndex(projectRows.getString(colProjectId), BaselineFieldsMapping.PROJECT_BASELINE);
	}

	/**
	 * Method to fetch the primary baseline Project Id for a row set
	 * @return primary baseline project Id
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 *
	 */
	public int getPrimaryBaselineId() throws PrmRowSetException {
		int colProjectId = getFieldColumn(ActivityDef.ID_ProjectId);

		projectRows.first();
		return getBaselineIdByIndex(projectRows.getString(colProjectId), BaselineFieldsMapping.USER_BASELINE_1);
	}

	/**
	 * Returns -1 when idx is outside the array or when the stored id equals the project's own id.
	 * For project "12" with ids {12, 40}, index 0 gives -1 and index 1 gives 40. The project id
	 * must be numeric and present in the map.
	 */
	public int getBaselineIdByIndex(String projectId, int idx) {
		int[] baselineProjectIds = baselineIdsByProject.get(projectId);
		int result = -1;

		if (baselineProjectIds.length > idx && idx >= 0) {
			if (Integer.parseInt(projectId) != baselineProjectIds[idx]) {
				result = baselineProjectIds[idx];
			}
		}
		return result;
	}

	private int getFieldColumn(int fieldId) {
		Integer i = fieldColMap.get(activityDef.getFieldName(fieldId));
		if (i == null)
			return -1;
		else
			return i.intValue();
	}

	public void setPrimaryBaseLineProjectIds(Map<String, String> baseLineProjectIds) {
		userBaselineProjectIds = baseLineProjectIds;
	}

	public boolean projectBaselinesSet() {
		return anyBaselineSetAt(BaselineFieldsMapping.PROJECT_BASELINE);
	}

	/**
	 * True as soon as one project has a positive id at that index; false when the map is empty.
	 */
	private boolean anyBaselineSetAt(int index) {
		//Here we check whether any of the project - baseline project / primaryBaseline project
		//has a baselineId > 0
		Set<Map.Entry<String, int[]>> entries = baselineIdsByProject.entrySet();

		for (Map.Entry<String, int[]> entry : entries) {

			int blIds[] = entry.getValue();
			if (blIds != null) {
				if (blIds.length > index) {
					if (blIds[index] > 0)
						return true;
				}
			}
		}
		return false;
	}

	public boolean primaryBaselinesSet() {
		return anyBaselineSetAt(BaselineFieldsMapping.USER_BASELINE_1);
	}

	/**
	 * True when any project's two ids differ. Arrays shorter than two are ignored, and an empty
	 * map gives false.
	 */
	public boolean projectPrimaryBaselinesAreDifferent() {
		Set<Map.Entry<String, int[]>> entries = baselineIdsByProject.entrySet();

		for (Map.Entry<String, int[]> entry : entries) {
			int blIds[] = entry.getValue();
			if (blIds != null) {
				if (blIds.length >= 2) {
					if (blIds[BaselineFieldsMapping.PROJECT_BASELINE] != blIds[BaselineFieldsMapping.USER_BASELINE_1])
						return true;
				}
			}
		}
		return false;
	}

}
