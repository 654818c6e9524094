/*
 * Fills the baseline columns of an activity row set. For each row it copies either the matching
 * activity's values from a baseline project or, when no baseline applies, the row's own current
 * field values. calculateBLCommon drives the work: BaselineProjectInfo first resolves each
 * project's project baseline and primary baseline ids. Then a primary pass and a project pass each
 * call setBaseLineColumnIds, build a query filter from those ids, fetch baseline activities
 * through an activity calculate engine, and write values with applyBaselineValues. The two passes
 * share primaryBaselineRows. The at-complete and budgeted-values flags select the field mapping,
 * so set them before calculateBLCommon.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.CalculateEngine;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.rules.BaselineFieldsMapping;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BaselineCommonCalcHelper {
  private final LDBEngine engine;
  private final BusinessObjectDef businessObjectDef;
  /**
   * Optional SQL fragment of activity ids. When it is non-null and the request is not an API
   * request, it is placed inside an "in (...)" clause on baseline task ids.
   */
  private final String activityFilter;
  private boolean useAtCompleteAsBaseline = false;
  private boolean useBudgetedValuesWithPlannedDates = false;

  private final Map<String, Integer> fieldColMap;
  private CalculateEngine calculateEngine;
  private final PrmBindParam[] bindParams;
  /**
   * Rows of field names from BaselineFieldsMapping, rebuilt whenever either flag changes. Row i
   * belongs to blFieldIds[i].
   */
  private Object[][] baselineFieldList;
  private String selectFieldList;
  private final PrmRowSet projectRows;
  /**
   * Baseline activities fetched by the primary pass. The project pass reuses them when every
   * project's two baseline ids match, and calculateBLCommon clears them at the end.
   */
  private PrmRowSet primaryBaselineRows;
  private final BaselineProjectInfo projectInfo;
  private String baselineFilter;
  /**
   * Cursor column for each baseline field, or -1 when the field is not in fieldColMap. Entries of
   * -1 are skipped when values are applied.
   */
  private int[] baselineColumnIds;
  private Integer[] blFieldIds;
  private int baselineType;
  /**
   * When true, fetchBaselineActivities creates a new activity engine on every fetch, replacing any
   * engine given to setBaseLineCalculateEngine.
   */
  private boolean createCalcEngineAlways = true;

  public BaselineCommonCalcHelper(LDBEngine engine, BusinessObjectDef activityDef, Map<String, Integer> fieldColMap, PrmRowSet prs,
    String activityFilter, PrmBindParam[] bindParams) {
    this.engine = engine;
    this.bindParams = bindParams;
    this.businessObjectDef = activityDef;

    this.activityFilter = activityFilter;
    this.fieldColMap = fieldColMap;

    this.calculateEngine = null;
    this.projectRows = prs;

    baselineFieldList = BaselineFieldsMapping.getBaseLineFieldList(useAtCompleteAsBaseline, useBudgetedValuesWithPlannedDates);
    // projectInfo receives the same rows and column map, so both objects read the same cursor.
    projectInfo = new BaselineProjectInfo(this.engine.getPTransaction(), businessObjectDef, this.fieldColMap, this.projectRows);
  }

  /**
   * Prepares one pass. The select list starts with the current and baseline activity ids and
   * codes; the aliases BLActivityId and BLActivityCode are what buildOrigTaskIdMap and the filter
   * rely on. It then adds one baseline column name per field id, so blFieldIds must not be longer
   * than baselineFieldList.
   */
  public void setBaseLineColumnIds(int baselineType, Integer[] blFieldIds) {
    this.blFieldIds = blFieldIds;
    this.baselineType = baselineType;

    StringBuilder sbFieldList = new StringBuilder(100);
    sbFieldList.append("ActivityId" + ',' + "alias_task.task_id BLActivityId" + ',' + "ActivityCode" + ',' + "alias_task.task_code BLActivityCode");

    baselineColumnIds = new int[this.blFieldIds.length];
    for (int i = 0; i < this.blFieldIds.length; i++) {
      baselineColumnIds[i] = getFieldColumn(this.blFieldIds[i]);
      sbFieldList.append(',');
      sbFieldList.append((String) baselineFieldList[i][BaselineFieldsMapping.FIELD_NAME_FROM_BL_ACTIVITY]);
    }
    this.selectFieldList = sbFieldList.toString();
  }

  /**
   * Maps each baseline task id to its absolute row number in blTaskRows, so applyBaselineValues
   * can jump to it with absolute(). Rows with a null id are skipped, and a repeated id keeps its
   * last row.
   */
  private Map<Integer, Integer> buildOrigTaskIdMap(PrmRowSet blTaskRows) throws PrmRowSetException {
    int colBLActivityId = blTaskRows.findColumn("BLActivityId");

    Map<Integer, Integer> mapOrigTaskId = new HashMap<Integer, Integer>();
    blTaskRows.beforeFirst();
    while (blTaskRows.next()) {
      Integer key = blTaskRows.getInt(colBLActivityId);
      if (!blTaskRows.wasNull())
        mapOrigTaskId.put(key, blTaskRows.getRow());
    }
    return mapOrigTaskId;
  }

  private void applyBaselineValues(PrmRowSet blRowSet) throws PrmRowSetException {
    int colActivityId = getFieldColumn(ActivityDef.ID_ActivityId);
    int colProjectId = getFieldColumn(ActivityDef.ID_ProjectId);

    Map<Integer, Integer> mapOrigTaskId;

    if (blRowSet != null)
      mapOrigTaskId = buildOrigTaskIdMap(blRowSet);
    else
      mapOrigTaskId = new HashMap<Integer, Integer>();

    projectRows.beforeFirst();
    String oldProjId = "-1";
    int oldBaselineProjId = -1;

    // Collects the indices of fields present in the cursor. Column ids {5, -1, 8} give {0, 2} and
    // numActiveFields 2.
    int[] activeBaselineFieldIds = new int[baselineColumnIds.length];
    int numActiveFields = 0;
    for (int i = 0; i < baselineColumnIds.length; i++) {
      if (baselineColumnIds[i] >= 0) {
        activeBaselineFieldIds[numActiveFields++] = i; // Save index
      }
    }

    if (numActiveFields > 0) { // Skip loop if no active baseline fields
      while (projectRows.next()) {
        String projId = projectRows.getString(colProjectId);

        int baselineProjId;

        // Rows of one project are usually adjacent, so the baseline id is looked up only when the
        // project id changes.
        if (oldProjId.equals(projId)) {
          baselineProjId = oldBaselineProjId;
        }
        else { // set the baseline ids info for the project per activity
          baselineProjId = projectInfo.getBaselineIdByIndex(projectRows.getString(colProjectId), baselineType);
          oldProjId = projId;
          oldBaselineProjId = baselineProjId;
        }

        // wasNull refers to the project id read from this row. A null project id, or a baseline id
        // of 0 or below, means no baseline, so the row's current values become its baseline
        // values.
        if (projectRows.wasNull() || baselineProjId <= 0) {
          //copy the current values of the fields everytime
          for (int i = 0; i < numActiveFields; i++) {
            projectRows.updateObject(baselineColumnIds[activeBaselineFieldIds[i]], projectRows.getObject((String) baselineFieldList[activeBaselineFieldIds[i]][BaselineFieldsMapping.FIELD_NAME_FROM_CUR_ACTIVITY]));
          }
        }
        else {
          int iActivityId = projectRows.getInt(colActivityId);
          Integer oRow = mapOrigTaskId.get(iActivityId);
          // The project has a baseline, but no fetched baseline task carries this activity's id;
          // this is always the case when blRowSet is null. Fields whose fallback name is null are
          // left unchanged.
          if (oRow == null) {
            //The orig activity with id iActivityId is not seleted or does not exists
            for (int i = 0; i < numActiveFields; i++) {
              String field = (String) baselineFieldList[activeBaselineFieldIds[i]][BaselineFieldsMapping.FIELD_NAME_FROM_CUR_ACTIVITY_BUT_NO_BASELINE_ACTIVITY_EXISTS];
              if (field != null)
                projectRows.updateObject(baselineColumnIds[activeBaselineFieldIds[i]], projectRows.getObject(field));
            }
          }
          else {
            //Need to copy baselinetask values
            blRowSet.absolute(oRow);
            // blRowSet now sits on the matching baseline task row, so each active field is read
            // from its baseline column name.
            for (int i = 0; i < numActiveFields; i++) {
              //copy the current values of the fields everytime in the baseline task row
              projectRows.updateObject(baselineColumnIds[activeBaselineFieldIds[i]], blRowSet.getObject((String) baselineFieldList[activeBaselineFieldIds[i]][BaselineFieldsMapping.FIELD_NAME_FROM_BL_ACTIVITY]));
            }
          }
        } // if getProjectBaselineId wasNull
      } // while(prs.next())
    } // if fieldCount>0
  }

  /**
   * Groups current activity ids by baseline project id: activities 101 and 102 of project 5, whose
   * baseline id is 9, give {9: "101,102"}. Returns null when no row has a positive baseline id,
   * and fetchBaselineActivities then returns null. Project ids must be numeric because
   * Integer.valueOf parses them.
   */
  private String buildBaselineFilter() throws PrmRowSetException {
    int colActivityId = getFieldColumn(ActivityDef.ID_ActivityId);
    int colProjectId = getFieldColumn(ActivityDef.ID_ProjectId);

    Map<Integer, StringBuilder> mapSBProj = new HashMap<Integer, StringBuilder>();
    Set<Integer> projectIds = new HashSet<Integer>();
    projectRows.beforeFirst();
    while (projectRows.next()) {
      String projId = projectRows.getString(colProjectId);
      int iSBProjId = projectInfo.getBaselineIdByIndex(projId, baselineType);
      if (!projectRows.wasNull() && iSBProjId > 0) {
        projectIds.add(Integer.valueOf(projId));
        Integer oSBProjId = Integer.valueOf(iSBProjId);
        StringBuilder sb = mapSBProj.get(oSBProjId);
        if (sb == null) {
          sb = new StringBuilder(64);
          mapSBProj.put(oSBProjId, sb);
        }
        if (sb.length() > 0)
          sb.append(',');
        sb.append(projectRows.getString(colActivityId));
      }
    }

    Set<Map.Entry<Integer, StringBuilder>> entrySet = mapSBProj.entrySet();
    if (entrySet.isEmpty())
      return null;

    StringBuilder sbFilter = new StringBuilder(64);
    // Every variant requires the baseline task code to equal the current ActivityCode, which pairs
    // activities across projects.
    sbFilter.append("(ActivityCode=alias_task.task_code) and (");
    PRequestOptions options = engine.getPTransaction().getRequest().getRequestOptions();
    // For API requests, each baseline project gets its own clause that limits alias_task.task_id
    // to the grouped activity ids. Otherwise the filter joins baseline tasks to
    // project.orig_proj_id and lists the baseline project ids.
    if (options != null && options.getOption(PRequestOptionItem.API) != null) {
      Iterator<Map.Entry<Integer, StringBuilder>> iter = entrySet.iterator();
      boolean bFirst = true;
      while (iter.hasNext()) {
        Map.Entry<Integer, StringBuilder> entry = iter.next();
        Object key = entry.getKey();
        StringBuilder sb = entry.getValue();
        if (!bFirst)
          sbFilter.append(" or ");
        bFirst = false;
        sbFilter.append("(ProjectId=");
        sbFilter.append(key.toString());
        sbFilter.append(" and ");
        sbFilter.append(SQLStatementUtil.getORClause("alias_task.task_id", sb.toString().split(",")));
        sbFilter.append(')');
      }
    }
    else {
      sbFilter.append(" alias_task.proj_id=project.orig_proj_id) and (");
      sbFilter.append(SQLStatementUtil.getKeyORClause(ActivityDef.FLD_ProjectId, mapSBProj.keySet()));

      // With an activity filter, baseline tasks are further limited to the current project ids and
      // to the task ids in that filter.
      if (activityFilter != null) {
        sbFilter.append(" and").append(SQLStatementUtil.getKeyORClause("alias_task.proj_id", projectIds));
        sbFilter.append(" and alias_task.task_id in (").append(activityFilter).append(')');
      }
    }

    sbFilter.append(')');
    return sbFilter.toString();
  }

  /**
   * Returns -1 when the field is not in the cursor.
   */
  private int getFieldColumn(int fieldId) {
    Integer i = fieldColMap.get(businessObjectDef.getFieldName(fieldId));
    if (i == null)
      return -1;
    else
      return i.intValue();
  }

  /**
   * The order matters. The id map must exist before filters are built, and the primary pass runs
   * first so the project pass can reuse its rows. The rows are dropped afterwards, so a later call
   * fetches again.
   */
  public void calculateBLCommon() throws SQLException, IOException, PrmRowSetException, PhoenixException {
    projectInfo.constructBaselineProjectInfo();

    applyPrimaryBaselines();
    applyProjectBaselines();

    primaryBaselineRows = null;
  }

  private void applyProjectBaselines() throws PhoenixException, PrmRowSetException, SQLException, IOException {
    setBaseLineColumnIds(BaselineFieldsMapping.PROJECT_BASELINE, BaselineFieldsMapping.PROJECT_BASELINE_FIELDS);

    baselineFilter = buildBaselineFilter();

    // With no positive project baseline id in any project, no query is made and every row takes
    // its current values.
    if (!projectInfo.projectBaselinesSet())
      applyBaselineValues(null);
    else {
      // Rows from the primary pass are reused only when each project's project and primary
      // baseline ids are equal.
      if (primaryBaselineRows == null || projectInfo.projectPrimaryBaselinesAreDifferent())
        primaryBaselineRows = fetchBaselineActivities();
      applyBaselineValues(primaryBaselineRows);
    }
  }

  private void applyPrimaryBaselines() throws PhoenixException, PrmRowSetException, SQLException, IOException {
    setBaseLineColumnIds(BaselineFieldsMapping.USER_BASELINE_1, BaselineFieldsMapping.PRIMARY_BASELINE_FIELDS);

    baselineFilter = buildBaselineFilter();

    if (!projectInfo.primaryBaselinesSet())
      applyBaselineValues(null);
    else {
      if (primaryBaselineRows == null || projectInfo.projectPrimaryBaselinesAreDifferent())
        primaryBaselineRows = fetchBaselineActivities();
      applyBaselineValues(primaryBaselineRows);
    }
  }

  /**
   * Queries the activity business object with the current select list, filter and bind parameters.
   * A null filter means there is nothing to fetch.
   */
  private PrmRowSet fetchBaselineActivities() throws PhoenixException, SQLException, IOException {
    if (baselineFilter == null)
      return null;

    if (calculateEngine == null || createCalcEngineAlways)
      calculateEngine = BOEngineFactory.createCalculateEngine(engine, ActivityDef.ACTIVITY_BO_NAME);

    return calculateEngine.getObjects(ActivityDef.ACTIVITY_BO_NAME, selectFieldList, baselineFilter, bindParams, null, null);
  }

  public boolean isUseAtCompleteAsBaseline() {
    return useAtCompleteAsBaseline;
  }

  /**
   * Rebuilds the field mapping at once. Call it before calculateBLCommon, because
   * setBaseLineColumnIds reads the mapping.
   */
  public void setUseAtCompleteAsBaseline(boolean atCompleteAsBaseline) {
    useAtCompleteAsBaseline = atCompleteAsBaseline;
    this.baselineFieldList = BaselineFieldsMapping.getBaseLineFieldList(useAtCompleteAsBaseline, useBudgetedValuesWithPlannedDates);
  }

  public boolean isUseBudgetedValuesWithPlannedDates() {
    return useBudgetedValuesWithPlannedDates;
  }

  public void setUseBudgetedValuesWithPlannedDates(boolean budgetedValuesWithPlannedDates) {
    this.useBudgetedValuesWithPlannedDates = budgetedValuesWithPlannedDates;
    this.baselineFieldList = BaselineFieldsMapping.getBaseLineFieldList(useAtCompleteAsBaseline, useBudgetedValuesWithPlannedDates);
  }

  public CalculateEngine getBaseLineCalculateEngine() {
    return calculateEngine;
  }

  public void setBaseLineCalculateEngine(CalculateEngine lineCalculateEngine) {
    this.calculateEngine = lineCalculateEngine;
  }

  /**
   * Supplying a map here keeps constructBaselineProjectInfo from loading the user's stored map.
   */
  public void setPrimaryBaseLineProjectIds(Map<String, String> baseLineProjectIds) {
    projectInfo.setPrimaryBaseLineProjectIds(baseLineProjectIds);
  }

  public void setCreateCalcEngineAlways(boolean calcEngineAlways) {
    this.createCalcEngineAlways = calcEngineAlways;
  }
}
