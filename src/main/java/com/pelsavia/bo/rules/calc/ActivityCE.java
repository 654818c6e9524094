package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.RollupDetails;
import com.pelsavia.bo.base.RollupEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.fieldcalc.ActivityCalcDispatch;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.server.ActivityExpense;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import com.pelsavia.common.value.Cost;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.CalculateEngine;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.common.value.PrmTimestamp;
import com.pelsavia.common.value.PrmTimestampWithConstraint;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import java.util.HashSet;
import com.pelsavia.enm.PercentCompleteType;
import java.sql.Time;
import java.sql.Timestamp;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.enm.EarnedValueComputeType;
import com.pelsavia.bo.rules.CumulativeCurve;
import com.pelsavia.common.value.PrmNumber;
import com.pelsavia.enm.EarnedValueETCComputeType;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.spread.ActivitySpreadCalculator;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.enm.AccrualType;
import java.util.TreeMap;

public class ActivityCE
  extends OriCalculateEngine
{
  private Map<ObjectId, List<Assignment>> assignmentsByActivity;
  private Map<ObjectId, List<ActivityExpense>> expensesByActivity;

    /*
     * Cached Assignments rows used for calculation purposes.
     */
    private PrmRowSet rowSet = null;

    /*
     * Flag to indicate if Assignments have been already loaded.
     */
    private boolean assignmentsLoaded = false;
  private boolean expensesLoaded;
  private boolean baselineLoaded;

    /*
     * Stores the BaselineProjectInfo classes for looking up baseline
     * data.
     */
    private BaselineProjectInfo baselineProjectInfo;
  private List<boolean[]> fieldFlagsList;
  private int index;

  static
  {
    CalculateEngineImpl.initFieldDefs(ActivityDef.ACTIVITY_DEF);
  }

  public ActivityCE(LDBEngine engine)
  {
    super(engine, ActivityDef.ACTIVITY_DEF);
  }

  @Override
  public void dispatch(String sFieldName, PrmRowSet prs, Map<String, Integer> map)
    throws IOException, PhoenixException, SQLException
  {
    ActivityCalcDispatch.dispatchField(this, sFieldName, prs, map);
  }

  @Override
  public String getHierarchySQL(String sBandByFieldName)
  {
    if (ProjwbsDef.FLD_WbsId.equals(sBandByFieldName))
    {
      return "select wbs_id from projwbs where parent_wbs_id = ?";
    }
    else if (ResourceDef.FLD_ResourceId.equals(sBandByFieldName))
    {
      return "select rsrc_id from rsrc where parent_rsrc_id = ?";
    }
    else if (ActivityCodeDef.FLD_ActivityCodeId.equals(sBandByFieldName))
    {
      return "select actv_code_id from actvcode where parent_actv_code_id = ?";
    }
    else
    {
      return null;
    }
  }

  @Override
  public ResultSet getDbRollup(String objName, String sRollupFieldList, String sRollupTypeList,
                               String sBandByFieldName, Object bandByFieldValue,
                               String sFilter, boolean bRecurveRollup, boolean[] bShowFinantialField)
    throws PhoenixException, SQLException, IOException
  {
    String sWbsIdList = null;
    String sIdsList = null;
    // Project and WBS banding produce a plain WBS id list; the other bandings produce "activity
    // wbs" pairs in sIdsList, which are reduced to WBS ids further down.
    if (ActivityDef.FLD_ProjectId.equals(sBandByFieldName))
    {  // rollup activities by Project
      String sIdSql = "select projwbs.wbs_id WbsId from projwbs where projwbs.proj_id = ?";
      PrmBindParam[] pbp = new PrmBindParam[1];
      // The band value is parsed through its string form, so it must print as an integer or
      // NumberFormatException is thrown.
      pbp[0] = new PrmBindParam(Types.INTEGER, Integer.valueOf(bandByFieldValue.toString()));
      sWbsIdList = selectIdList(sIdSql, pbp, false);
    }
    else if (ActivityDef.FLD_WbsId.equals(sBandByFieldName))
    {  // rollup activities by WBS
      sWbsIdList = ldbEngine.getDescendantIds(sBandByFieldName, bandByFieldValue);
    }
    else if (ActivityDef.FLD_PrimaryResourceId.equals(sBandByFieldName))
    {  // rollup activities by Primary Resource
      String sIdSql = "select task.task_id ActivityId, task.wbs_id WbsId from task where task.rsrc_id = ?";
      PrmBindParam[] pbp = new PrmBindParam[1];
      pbp[0] = new PrmBindParam(Types.INTEGER, Integer.valueOf(bandByFieldValue.toString()));
      sIdsList = selectIdList(sIdSql, pbp, true);
    }
    else if (ActivityDef.FLD_ActivityCodeTypeId.equals(sBandByFieldName))
    {  // rollup activities by Activity Code Type
      String sIdSql = "select task.task_id ActivityId, task.wbs_id WbsId from task,taskactv" +
        " where task.task_id = taskactv.task_id and taskactv.actv_code_type_id = ?";
      PrmBindParam[] pbp = new PrmBindParam[1];
      pbp[0] = new PrmBindParam(Types.INTEGER, Integer.valueOf(bandByFieldValue.toString()));
      sIdsList = selectIdList(sIdSql, pbp, true);
    }
    else if (ActivityDef.FLD_ActivityCodeId.equals(sBandByFieldName))
    {  // rollup activities by Activity Code
      // transform the activity code ids into a usable query piece first
      String sCodeIdsOrSql = getDescendantIdList(ActivityDef.FLD_ActivityCodeId, bandByFieldValue.toString());
      String sPrimaryIdSql = buildInClauseSql("task.task_id,task.wbs_id", sFilter,
                                                                    ActivityDef.FLD_ActivityCodeId, sCodeIdsOrSql);
      sIdsList = selectIdList(sPrimaryIdSql, null, true);
    }
    else
    { // not supported field for rollup by
      // Any other banding field is rejected rather than rolled up over all activities.
      throw new PhoenixException("ActivityCE.getDbRollup: rollup Activity not supported for banding by " +
        sBandByFieldName);
    }

    if (!ActivityDef.FLD_ProjectId.equals(sBandByFieldName) &&
      !ActivityDef.FLD_WbsId.equals(sBandByFieldName))
    { // rollup activities by other items than WBS. Now create a list of wbs-s for closure ops
      if ((sIdsList == null) || (sIdsList.length() == 0))
      { // if there are no records for given activities return null
        return null;
      }

      // create a list of unique wbs-s corresponding to activities previously found
      int iIndex;
      String sWbsId;
      sWbsIdList = ",";
      StringTokenizer stk = new StringTokenizer(sIdsList, ",");
      while (stk.hasMoreTokens())
      {
        sWbsId = stk.nextToken();
        // Each token of sIdsList is "<activity id> <wbs id>"; everything after the first space is
        // taken as the WBS id.
        iIndex = sWbsId.indexOf(' ');  // activity_id and wbs_id are separated by a single space
        sWbsId = sWbsId.substring(iIndex + 1); // get wbs_id by taking the token from after space
        // The list is kept wrapped in commas so that the lookup matches whole ids only; without
        // them, WBS 12 would be found inside ",112,".
        if (sWbsIdList.indexOf("," + sWbsId + ",") < 0)
        {
          sWbsIdList += sWbsId + ',';
        }
      }
      // Strips the leading and trailing commas, e.g. ",5,9," becomes "5,9". If no token was added,
      // ",".substring(1, 0) throws, so sIdsList must hold at least one token here, which the empty
      // check above only partly guards.
      sWbsIdList = sWbsIdList.substring(1, sWbsIdList.length() - 1);
    }

    // The WBS list is narrowed by the financial-field flags before any query runs; an empty result
    // means nothing to roll up and null is returned.
    sWbsIdList = filterWbsIds(sWbsIdList, bShowFinantialField);
    if ((sWbsIdList == null) || (sWbsIdList.length() == 0))
    { // if there are no dependents return null
      return null;
    }

    RollupDetails rd = parseRollupDetails(sRollupFieldList, sRollupTypeList);
    String sFieldList = rd.getQueryFields();
    FieldRollupType[] rollupTypes = rd.getRollupTypes();
    String[] maxNullFields = rd.getMaxFieldNames();
    Set<String> fromTableSet = rd.getFromTableSet();

    PrmRowSet rs;

    if (ActivityDef.FLD_ProjectId.equals(sBandByFieldName) ||
      ActivityDef.FLD_WbsId.equals(sBandByFieldName))
    { // rollup activities by Project or WBS

      // append activity table wbs_id filter
      if ((sFilter == null) || (sFilter.length() == 0))
      { // just the wbs_id filter present
        // The single "?" is filled by executeRollupQuery with the whole comma-separated WBS id
        // list.
        sFilter = "task.wbs_id in (?)";
      }
      else
      { // append the wbs_id to the given filter
        sFilter += " and task.wbs_id in (?)";
      }

      String sRollupSql = buildSelectSql(sFieldList, sFilter, fromTableSet);
      rs = RollupEngine.executeRollupQuery(ldbEngine.getPTransaction().getConnection(),
                                                                sRollupSql, rollupTypes, sWbsIdList);
    }
    else
    { // rollup activities by Resource, Activity Code or Activity Code Type
      // Rewrapped in commas so the per-activity membership test below matches whole WBS ids only.
      sWbsIdList = "," + sWbsIdList + ",";
      // sWbsIdList contains all wbs ids belonging to the rollup of the filtered activities for the selected object

      // sIdsList contains the activity ids and corresponding wbs ids. be sure that we get rollup values for
      // the relevant wbs ids defined in the sWbsIdList, otherwise we'll get duplicate values from multiple
      // wbs ids

      StringBuilder sbActivityIds = new StringBuilder(256);
      String sWbsId;
      boolean bFirst = true;
      StringTokenizer stk = new StringTokenizer(sIdsList, ",");
      while (stk.hasMoreTokens())
      { // scan all activity ids and corresponding wbs ids
        String sId = stk.nextToken();
        // activity_id and wbs_id are separated by a single space
        int iIndex = sId.indexOf(' ');
        // get wbs_id by taking the token from after space
        sWbsId = sId.substring(iIndex + 1);
        // Only activities whose WBS survived filterWbsIdList are kept, so an activity is never
        // counted through a WBS that was filtered out.
        if (sWbsIdList.indexOf("," + sWbsId + ",") >= 0)
        { // this wbs id belongs to the list and therefore the activity that corresponds to it
          // is eligible for inclusion into the rollup for the selected object
          if (bFirst)
          {
            bFirst = false;
          }
          else
          {
            sbActivityIds.append(',');
          }
          // Only the activity id part (before the space) goes into the IN list. If no activity
          // qualifies, the list passed to the rollup query is empty.
          sbActivityIds.append(sId.substring(0, iIndex));
        }
      }

      String sRollupSql = buildSelectSql(sFieldList, "task.task_id in (?)", fromTableSet);
      rs = RollupEngine.executeRollupQuery(ldbEngine.getPTransaction().getConnection(),
                                                                sRollupSql, rollupTypes, sbActivityIds.toString());
    }

    // Applied after either branch so that max-type fields with nulls are filled the same way
    // whatever the banding.
    clearMaxNullFields(rs, maxNullFields);

    return rs;
  }

  // field calculation methods
  protected void calcActivityDurations(PrmRowSet prs, Map<String, Integer> fieldColMap,
                                     int iStartFieldId, int iFinishFieldId, int iDurationFieldId, int calendarId,
                                     int iActivityIdField, int iBLActivityIdField, int iSuspendDateField, int iResumeDateField)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    int iActivityIdText = findColumnIdByFieldId(iActivityIdField, fieldColMap);
    int iBLActivityIdText = findColumnIdByFieldId(iBLActivityIdField, fieldColMap);
    int iSuspendDate = findColumnIdByFieldId(iSuspendDateField, fieldColMap);
    int iResumeDate = findColumnIdByFieldId(iResumeDateField, fieldColMap);
    int start = findColumnIdByFieldId(iStartFieldId, fieldColMap);
    int finish = findColumnIdByFieldId(iFinishFieldId, fieldColMap);
    int duration = findColumnIdByFieldId(iDurationFieldId, fieldColMap);
    // A negative calendarId means no calendar column; every row then uses the transaction's
    // default calendar.
    int cal = calendarId < 0 ? -1 : findColumnIdByFieldId(calendarId, fieldColMap);
    CalendarFacade calFacade = null;

    PTransaction tran = ldbEngine.getPTransaction();
    // Calendars are preloaded only for a real column index; column 0 is treated like "no preload",
    // yet is still read per row below.
    if (cal > 0)
    {
      loadCalendarsOnce(tran, prs, cal);
    }

    Object objStart, objFinish;
    double actvDuration;
    Object actIdText = null;
    Object blActIdText = null;

    prs.beforeFirst();
    while (prs.next())
    {
      if (cal == -1)
      {
        calFacade = tran.getDefaultCalendar();
      }
      else
      {
        calFacade = tran.getCalendar(prs.getInt(cal));
        // A row whose calendar cannot be resolved falls back to the default calendar; if that is
        // null too, the row is skipped.
        if (calFacade == null)
          calFacade = tran.getDefaultCalendar();
      }

      if (calFacade == null)
      {
        continue;
      }

      objStart = prs.getObject(start);
      objFinish = prs.getObject(finish);

      // Without both dates no duration is computed and the stored duration is left unchanged.
      if ((objStart == null) || (objFinish == null))
      {
        continue;
      }

      // The activity id columns are read only when the activity id field is mapped; otherwise the
      // values from earlier rows, or null, stay in place.
      if (iActivityIdText > -1)
      {
        actIdText = prs.getObject(iActivityIdText);
        blActIdText = prs.getObject(iBLActivityIdText);
      }

      Duration dur;

      // When the baseline activity differs from the current one, the duration is measured as in
      // progress so that the suspend and resume dates are taken into account.
      if (blActIdText != null && !actIdText.equals(blActIdText))
      {
        Date suspendDate = (Date) prs.getObject(iSuspendDate);
        Date resumeDate = (Date) prs.getObject(iResumeDate);

        dur = ActivityAssignmentDatesUtil.getDuration(calFacade,
          ActivityStatus.IN_PROGRESS,
          (Date) objStart, (Date) objFinish,
          suspendDate,
          resumeDate, ActivityAssignmentDatesUtil.ACTUAL);
      }
      else
      {
        dur = CalendarUtil.getDuration(calFacade,
                                                    (Date) objStart, (Date) objFinish);
      }

      actvDuration = dur.doubleValue();
      prs.updateDouble(duration, actvDuration);
    }
  }

  private void calcBaselineDurations(PrmRowSet prs, Map<String, Integer> fieldColMap,
                                     int iStartFieldId, int iFinishFieldId, int iDurationFieldId, int iBLCalendarId,
                                     int iActivityId, int iBLActivityId, int iSuspendDate, int iResumeDate)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    GlobalPreferences pref = getGlobalPreferences();
    // This preference chooses plain calendar duration between the dates or the activity-aware
    // calculation that handles suspend and resume.
    boolean usePlannedDates = pref.getBaselineUseBudgetedValuesWithPlannedDates();

    if (usePlannedDates)
    {
      calcDurationsWithCalendar(prs, fieldColMap, iStartFieldId, iFinishFieldId,
                                  iDurationFieldId, iBLCalendarId);
    }
    else
    {
      calcActivityDurations(prs, fieldColMap, iStartFieldId,
                                          iFinishFieldId, iDurationFieldId, iBLCalendarId, iActivityId,
                                          iBLActivityId, iSuspendDate, iResumeDate);
    }
  }

  public void calc_BLDuration(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    calcBaselineDurations(prs, fieldColMap, ActivityDef.ID_BLStartDate, ActivityDef.ID_BLFinishDate, ActivityDef.ID_BLDuration, ActivityDef.ID_BLCalendarId, ActivityDef.ID_ActivityId, ActivityDef.ID_BLActivityId, ActivityDef.ID_BLSuspendDate, ActivityDef.ID_BLResumeDate);
  }

  public void calc_BL1Duration(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    calcBaselineDurations(prs, fieldColMap, ActivityDef.ID_BL1StartDate, ActivityDef.ID_BL1FinishDate, ActivityDef.ID_BL1Duration, ActivityDef.ID_BL1CalendarId, ActivityDef.ID_ActivityId, ActivityDef.ID_BL1ActivityId, ActivityDef.ID_BL1SuspendDate, ActivityDef.ID_BL1ResumeDate);
  }

  public void calc_RemainingDuration(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    calcDurations(prs, fieldColMap, ActivityDef.ID_RemainingStart, ActivityDef.ID_RemainingFinish, ActivityDef.ID_RemainingDuration);
  }

  public void calc_RemainingLateDuration(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    calcDurations(prs, fieldColMap, ActivityDef.ID_RemainingLateStart, ActivityDef.ID_RemainingLateFinish, ActivityDef.ID_RemainingLateDuration);
  }

  public void calc_RemainingLateNonLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    int iNonLabor = findColumnIdByFieldId(ActivityDef.ID_RemainingNonLaborUnits, fieldColMap);
    int iLate = findColumnIdByFieldId(ActivityDef.ID_RemainingLateNonLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      try
      {
        // Late remaining units are copied from remaining units; a failure on one row is logged and
        // the loop goes on to the next row.
        prs.updateDouble(iLate, prs.getDouble(iNonLabor));
      }
      catch (Exception e)
      {
        LogMgrRegistry.getLogger2(ActivityCE.class).error(e.getMessage(), e);
      }
    }
  }

  public void calc_RemainingLateLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    int iLabor = findColumnIdByFieldId(ActivityDef.ID_RemainingLaborUnits, fieldColMap);
    int iLate = findColumnIdByFieldId(ActivityDef.ID_RemainingLateLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      try
      {
        prs.updateDouble(iLate, prs.getDouble(iLabor));
      }
      catch (Exception e)
      {
        LogMgrRegistry.getLogger2(ActivityCE.class).error(e.getMessage(), e);
      }
    }
  }

  public void calc_PlannedDuration(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    calcDurations(prs, fieldColMap, ActivityDef.ID_PlannedStart, ActivityDef.ID_PlannedFinish, ActivityDef.ID_PlannedDuration);
  }

  //	total float
  public void calc_TotalFloat(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    calcDurationDeltas(prs, fieldColMap, -1, ActivityDef.ID_EarlyFinish, ActivityDef.ID_LateFinish, ActivityDef.ID_TotalFloat);
  }

  //	duration type assigned is cleared to an empty string on every row
  public void calc_DurationTypeAssigned(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    prs.beforeFirst();
    while (prs.next())
    {
      try
      {
        // Writes through the field name rather than a mapped column index; errors are logged per
        // row.
        prs.updateString(ActivityDef.FLD_DurationTypeAssigned, "");
      }
      catch (Exception e)
      {
        LogMgrRegistry.getLogger2(ActivityCE.class).error(e.getMessage(), e);
      }
    }
  }

  /**
   * Fills in a list of Account names that an Activity is allocated to.
   */
  private void fillAccountNames(PrmRowSet prs, Map<String, Integer> fieldColMap,
                                int taskAccountArrayField, int accountField)
    throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
    int colActivityId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);

    int colAccountArray = findColumnIdByFieldId(taskAccountArrayField, fieldColMap);

    BusinessObjectDef aDef = BODefFactory.getBODef(AccountDef.ACCOUNT_BO_NAME);

    String filter = buildTaskIdFilterQuery();

    Map<String, Set<String>> taskToAccts = new HashMap<String, Set<String>>();
    String rawAcctName = aDef.getPhysicalFieldName(accountField);
    // Takes the column part of the physical name and requalifies it with the alias "a" used in the
    // queries below, e.g. "account.acct_name" becomes "a.acct_name".
    rawAcctName = "a" + rawAcctName.substring(rawAcctName.indexOf('.'));

    // Grab list of accounts assigned to resource assignments.
    StringBuilder queryBuilder = new StringBuilder();
    queryBuilder.append("select t.task_id, ");
    queryBuilder.append(rawAcctName);
    queryBuilder.append(" from task t, taskrsrc tr, account a ");
    queryBuilder.append("where (t.task_id = tr.task_id) and (tr.acct_id = a.acct_id)");

    // Without a filter, assignment accounts are read for every task. The project cost query below
    // always embeds the filter, so a null filter becomes the text "null" there.
    if (filter != null)
    {
      queryBuilder.append(" AND t.task_id IN (");
      queryBuilder.append(filter);
      queryBuilder.append(")");
    }

    String query = queryBuilder.toString();

    PrmRowSet rs = ldbEngine.executeSelect(query, getBindParams(1));

    if (rs != null)
    {
      rs.beforeFirst();
      while (rs.next())
      {
        String taskId = rs.getString(1);
        Set<String> accts = taskToAccts.get(taskId);

        if (accts == null)
        {
          // A TreeSet removes duplicate account names reached through both assignments and project
          // costs, and keeps the list sorted.
          accts = new TreeSet<String>();
          taskToAccts.put(taskId, accts);
        }

        accts.add(rs.getString(2));
      }
      rs.close();
    }

    // Grab list of accounts having ProjectCost set up.
    String query1 =
      "select t.task_id, " +
        rawAcctName +
        " from task t, projcost p, account a " +
        "where (t.task_id = p.task_id) and (p.acct_id = a.acct_id) and t.task_id IN (" +
        filter + ")";

    PrmRowSet rs1 = ldbEngine.executeSelect(query1, getBindParams(1));

    if (rs1 != null)
    {
      rs1.beforeFirst();
      while (rs1.next())
      {
        String taskId = rs1.getString(1);
        Set<String> accts = taskToAccts.get(taskId);

        if (accts == null)
        {
          accts = new TreeSet<String>();
          taskToAccts.put(taskId, accts);
        }

        accts.add(rs1.getString(2));
      }

      rs1.close();
    }

    prs.beforeFirst();
    while (prs.next())
    {
      String taskId = prs.getString(colActivityId);
      Set<String> accts = taskToAccts.get(taskId);
      // Activities with no accounts keep their existing value instead of being set to an empty
      // string.
      if (accts != null)
      {
        StringBuilder list = new StringBuilder(64);
        String comma = "";

        Iterator<String> it = accts.iterator();
        while (it.hasNext())
        {
          list.append(comma);
          list.append(it.next());

          comma = ", ";
        }

        prs.updateString(colAccountArray, list.toString());
      }
    }
  }

  public void calc_CostAccountIDNamesList(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
    fillAccountNames(prs, fieldColMap, ActivityDef.ID_CostAccountIDNamesList, AccountDef.ID_AccountCode);
  }

  public void calc_CostAccountNamesList(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
    fillAccountNames(prs, fieldColMap, ActivityDef.ID_CostAccountNamesList, AccountDef.ID_AccountName);
  }

  /**
   * Calculate list of UDF types defined for an activity
   */
  public void calc_UDFTypesAssigned(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
    applyUdfValuesByKey(prs, ActivityDef.ID_ActivityId,
      ActivityDef.ID_UDFTypesAssigned,
      ActivityDef.ID_ProjectId,
      fieldColMap,
      ActivityDef.ACTIVITY_BO_NAME);
  }

  public void calc_TotalPastPeriodLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws PhoenixException, PrmRowSetException, IOException
  {
    int activityColumnId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    int totalPastPeriodLaborUnitsColumnId = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodLaborUnits, fieldColMap);
    prs.beforeFirst();
    // Several rows are loaded with one grouped query; a single row, or an empty row set, takes the
    // per-id branch.
    if (prs.size() > 1)
    {
      List<Object> activityIds = new ArrayList<Object>();
      while (prs.next())
      {
        activityIds.add(prs.getObject(activityColumnId));
      }

      StringBuilder builder = new StringBuilder();
      builder.append("select sum(act_work_qty), task_id from taskfin where ");
      builder.append(SQLStatementUtil.getKeyORClause("task_id", activityIds));
      builder.append(" group by task_id");

      PrmRowSet resultSet = ldbEngine.executeSelect(builder.toString());
      if (resultSet != null && resultSet.size() > 0)
      {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(activityColumnId);
        while (resultSet.next())
        {
          int taskId = resultSet.getInt(2);
          // Only rows whose key is found are updated; activities with no taskfin rows are left
          // unchanged in this branch.
          int row = keyColumn.findRowByKey(taskId);
          if (row > 0)
          {
            prs.absolute(row);
            double value = resultSet.getDouble(1);
            // Values equal to zero within DoubleType's tolerance are stored as the shared zero
            // unit.
            if (DoubleType.NE(value, 0))
            {
              prs.updateObject(totalPastPeriodLaborUnitsColumnId, new Unit(value));
            }
            else
            {
              prs.updateObject(totalPastPeriodLaborUnitsColumnId, Unit.ZERO_UNIT);
            }
          }
        }
      }
      else
      {
        // When the grouped query returns nothing, every row is set to zero explicitly.
        prs.beforeFirst();
        while (prs.next())
        {
          prs.updateObject(totalPastPeriodLaborUnitsColumnId, Unit.ZERO_UNIT);
        }
      }
    }
    else
    {
      // With an empty row set, first() finds no row, and the reads and updates that follow act on
      // no current row.
      prs.first();
      Object activityId = prs.getObject(activityColumnId);
      String query = "select sum(act_work_qty) from taskfin where task_id = ?";
      PrmRowSet resultSet = ldbEngine.executeSelect(query, Types.INTEGER, activityId);
      if (resultSet != null)
      {
        resultSet.first();
        // A task with no taskfin rows makes sum() return SQL null, which getDouble reads as 0.
        prs.updateObject(totalPastPeriodLaborUnitsColumnId, new Unit(resultSet.getDouble(1)));
      }
      else
      {
        prs.updateObject(totalPastPeriodLaborUnitsColumnId, Unit.ZERO_UNIT);
      }
    }

  }

  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodLaborCost 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodLaborCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    // The activity id column is the key every method uses between the cursor and taskfin.
    int actIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    // The target column is looked up by its field id. Each method writes only its own column.
    int totalPastPeriodLaborCostCol = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodLaborCost, fieldColMap);
    
    // The cursor is rewound because the loop below relies on next() to start at the first row.
    prs.beforeFirst();
    // With more than one activity, all ids are collected first so that one grouped query serves
    // the whole cursor instead of one query per row.
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(act_work_cost), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      // The OR clause is built from every collected id, so its length grows with the number of
      // cursor rows.
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      // Grouping yields one sum per task_id, which the loop below matches back to cursor rows.
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = ldbEngine.executeSelect(sb.toString());
      // A null or empty result means no selected activity has taskfin rows, so every cursor row is
      // set to zero.
      if(prms == null || prms.size() <= 0) {
        // The cursor was left past the last row by the id loop, so it is rewound before the
        // zeroing pass.
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodLaborCostCol, Cost.ZERO_COST);
        }//while
      } else {
        // Only activities returned by the grouped query are written here. A cursor row with no
        // taskfin rows keeps whatever value it already held, unlike the all-empty case above,
        // which zeroes every row.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          // The column positions follow the select list, so 1 is the sum and 2 is task_id.
          // Reordering the select list breaks these reads.
          int iResourceID = prms.getInt(2);
          // A positive row number means the activity id was found in the cursor. Groups whose
          // task_id matches no cursor row are skipped.
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            // The cursor is moved onto the matched row because updateObject writes to the current
            // row.
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            // Sums that DoubleType.NE does not tell apart from 0 are stored as the shared
            // ZERO_COST constant rather than a new Cost.
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodLaborCostCol, new Cost(costValue));
            } else{
              prs.updateObject(totalPastPeriodLaborCostCol, Cost.ZERO_COST);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      // This branch handles the case of at most one row, and it reads and writes only the first
      // row.
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      PrmRowSet aprs = ldbEngine.executeSelect("select sum(act_work_cost) from taskfin where task_id = ?", Types.INTEGER, actId);
      // Only a null result is treated as missing here. A non-null result is read from its first
      // row as the single aggregate value.
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodLaborCostCol, new Cost(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodLaborCostCol, Cost.ZERO_COST);
      } //else
    }// else
    
  }// calc_TotalPastPeriodLaborCost
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodNonLaborUnits 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodNonLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    // TotalPastPeriodNonLaborUnits is filled from act_equip_qty and stored as Unit values, not Cost.
    int totalPastPeriodNonLaborUnitsCol = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodNonLaborUnits, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      // The sum column is first and task_id second, matching the positional reads below.
      sb.append("select sum(act_equip_qty), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = ldbEngine.executeSelect(sb.toString());
      // With no matching taskfin rows at all, every cursor row gets ZERO_UNIT.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodNonLaborUnitsCol, Unit.ZERO_UNIT);
        }//while
      } else {
        // Rows absent from the grouped result keep their existing value.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            // Near-zero sums become the shared ZERO_UNIT constant.
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodNonLaborUnitsCol, new Unit(costValue));
            } else{
              prs.updateObject(totalPastPeriodNonLaborUnitsCol, Unit.ZERO_UNIT);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      PrmRowSet aprs = ldbEngine.executeSelect("select sum(act_equip_qty) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodNonLaborUnitsCol, new Unit(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodNonLaborUnitsCol, Unit.ZERO_UNIT);
      } //else
    }// else
    
  }// calc_TotalPastPeriodNonLaborUnits
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodNonLaborCost 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodNonLaborCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    // TotalPastPeriodNonLaborCost is filled from act_equip_cost as a Cost.
    int totalPastPeriodNonLaborCostCol = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodNonLaborCost, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(act_equip_cost), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = ldbEngine.executeSelect(sb.toString());
      // If the batch query returns nothing, every row is zeroed.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodNonLaborCostCol, Cost.ZERO_COST);
        }//while
      } else {
        // Only activities present in the grouped result are updated.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodNonLaborCostCol, new Cost(costValue));
            } else{
              prs.updateObject(totalPastPeriodNonLaborCostCol, Cost.ZERO_COST);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // For a single row the sum is read with a bound parameter instead of the OR clause.
      PrmRowSet aprs = ldbEngine.executeSelect("select sum(act_equip_cost) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodNonLaborCostCol, new Cost(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodNonLaborCostCol, Cost.ZERO_COST);
      } //else
    }// else
    
  }// calc_TotalPastPeriodNonLaborCost
  
  /*************************************************
   * 
   * Calculate function calc_TotalPastPeriodMaterialCost 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodMaterialCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    // TotalPastPeriodMaterialCost is filled from act_mat_cost as a Cost.
    int totalPastPeriodMaterialCostCol = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodMaterialCost, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(act_mat_cost), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = ldbEngine.executeSelect(sb.toString());
      // An empty or null batch result sets every row to ZERO_COST.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodMaterialCostCol, Cost.ZERO_COST);
        }//while
      } else {
        // Cursor rows without taskfin rows are left unchanged.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodMaterialCostCol, new Cost(costValue));
            } else{
              prs.updateObject(totalPastPeriodMaterialCostCol, Cost.ZERO_COST);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // The single-row path reads the sum directly. Only a null result falls back to zero.
      PrmRowSet aprs = ldbEngine.executeSelect("select sum(act_mat_cost) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){
        aprs.first();
        prs.updateObject(totalPastPeriodMaterialCostCol, new Cost(aprs.getDouble(1)));
      } else {
        prs.updateObject(totalPastPeriodMaterialCostCol, Cost.ZERO_COST);
      } //else
    }// else
    
  }// calc_TotalPastPeriodMaterialCost
  
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodExpenseCost 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodExpenseCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    // TotalPastPeriodExpenseCost is filled from act_expense_cost as a Cost.
    int totalPastPeriodExpenseCostCol = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodExpenseCost, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(act_expense_cost), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = ldbEngine.executeSelect(sb.toString());
      // An empty or null batch result zeroes every row.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodExpenseCostCol, Cost.ZERO_COST);
        }//while
      } else {
        // Cursor rows missing from the grouped result keep their value.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodExpenseCostCol, new Cost(costValue));
            } else{
              prs.updateObject(totalPastPeriodExpenseCostCol, Cost.ZERO_COST);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // Single-row lookup, where the sum is read from the first result row.
      PrmRowSet aprs = ldbEngine.executeSelect("select sum(act_expense_cost) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodExpenseCostCol, new Cost(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodExpenseCostCol, Cost.ZERO_COST);
      } //else
    }// else
    
  }// calc_TotalPastPeriodExpenseCost
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodPlannedValueLaborUnits 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodPlannedValueLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    // TotalPastPeriodPlannedValueLaborUnits is filled from sched_work_qty and stored as a Unit.
    int totalPastPeriodPlannedValueLaborUnitsCol = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodPlannedValueLaborUnits, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(sched_work_qty), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = ldbEngine.executeSelect(sb.toString());
      // An empty or null batch result sets every row to ZERO_UNIT.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodPlannedValueLaborUnitsCol, Unit.ZERO_UNIT);
        }//while
      } else {
        // Only activities returned by the grouped query are updated.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodPlannedValueLaborUnitsCol, new Unit(costValue));
            } else{
              prs.updateObject(totalPastPeriodPlannedValueLaborUnitsCol, Unit.ZERO_UNIT);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // Single-row lookup bound as an integer id.
      PrmRowSet aprs = ldbEngine.executeSelect("select sum(sched_work_qty) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodPlannedValueLaborUnitsCol, new Unit(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodPlannedValueLaborUnitsCol, Unit.ZERO_UNIT);
      } //else
    }// else
    
  }// calc_TotalPastPeriodPlannedValueLaborUnits
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodPlannedValueCost 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodPlannedValueCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    // TotalPastPeriodPlannedValueCost is filled from the bcwp column as a Cost.
    int totalPastPeriodPlannedValueCostCol = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodPlannedValueCost, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(bcwp), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = ldbEngine.executeSelect(sb.toString());
      // An empty or null batch result zeroes every row.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodPlannedValueCostCol, Cost.ZERO_COST);
        }//while
      } else {
        // Cursor rows missing from the grouped result are left untouched.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodPlannedValueCostCol, new Cost(costValue));
            } else{
              prs.updateObject(totalPastPeriodPlannedValueCostCol, Cost.ZERO_COST);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // Single-row lookup of the bcwp sum.
      PrmRowSet aprs = ldbEngine.executeSelect("select sum(bcwp) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodPlannedValueCostCol, new Cost(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodPlannedValueCostCol, Cost.ZERO_COST);
      } //else
    }// else
    
  }// calc_TotalPastPeriodPlannedValueCost
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodEarnedValueLaborUnits 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodEarnedValueLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    // TotalPastPeriodEarnedValueLaborUnits is filled from perfm_work_qty and stored as a Unit.
    int totalPastPeriodEarnedValueLaborUnitsCol = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodEarnedValueLaborUnits, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(perfm_work_qty), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = ldbEngine.executeSelect(sb.toString());
      // An empty or null batch result sets every row to ZERO_UNIT.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodEarnedValueLaborUnitsCol, Unit.ZERO_UNIT);
        }//while
      } else {
        // Only activities present in the grouped result are updated.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodEarnedValueLaborUnitsCol, new Unit(costValue));
            } else{
              prs.updateObject(totalPastPeriodEarnedValueLaborUnitsCol, Unit.ZERO_UNIT);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // Single-row lookup of the perfm_work_qty sum.
      PrmRowSet aprs = ldbEngine.executeSelect("select sum(perfm_work_qty) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodEarnedValueLaborUnitsCol, new Unit(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodEarnedValueLaborUnitsCol, Unit.ZERO_UNIT);
      } //else
    }// else
    
  }// calc_TotalPastPeriodEarnedValueLaborUnits
  
  
  /*************************************************
   * 
   * Calculate function 
   * calc_TotalPastPeriodEarnedValueCostBCWP 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodEarnedValueCostBCWP(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    // TotalPastPeriodEarnedValueCostBCWP is filled from the bcws column as a Cost.
    int totalPastPeriodEarnedValueCostBCWPCol = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodEarnedValueCostBCWP, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      // The sum column comes first and task_id second, which the reads at positions 1 and 2 depend
      // on.
      sb.append("select sum(bcws), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = ldbEngine.executeSelect(sb.toString());
      // An empty or null batch result zeroes every row.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodEarnedValueCostBCWPCol, Cost.ZERO_COST);
        }//while
      } else {
        // Cursor rows missing from the grouped result keep their existing value.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodEarnedValueCostBCWPCol, new Cost(costValue));
            } else{
              prs.updateObject(totalPastPeriodEarnedValueCostBCWPCol, Cost.ZERO_COST);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // Single-row lookup of the bcws sum bound as an integer id.
      PrmRowSet aprs = ldbEngine.executeSelect("select sum(bcws) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodEarnedValueCostBCWPCol, new Cost(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodEarnedValueCostBCWPCol, Cost.ZERO_COST);
      } //else
    }// else
    
  }// calc_TotalPastPeriodEarnedValueCostBCWP

  /**
   * Actual This Period Expense Cost = Actual Expense Cost
   *                     - Total Past Period Actual Expense Cost
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_ActualThisPeriodExpenseCost(PrmRowSet prs,
                                               Map<String, Integer> fieldColMap) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int thisPeriodExpenseCostColumnId = findColumnIdByFieldId(ActivityDef.ID_ActualThisPeriodExpenseCost, fieldColMap);
    int activityColumnId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);

    // Rewind so the first next() lands on the first activity row. The batch branch reads every
    // row, and the single branch repositions with first().
    prs.beforeFirst();
    // With two or more activities, one grouped query replaces a query per row. Any other row count
    // takes the single-activity path.
    if (prs.size() > 1)
    {

      // If there is more than 1 activity, execute one select for all of them.

      // Collect the activity object IDs for the key clause
      List<Object> activityIds = new ArrayList<>();
      while(prs.next())
      {
        activityIds.add(prs.getObject(activityColumnId));
      }
      // now get the total actual expense cost from taskfin corresponding to activity ids
      StringBuilder builder = new StringBuilder();
      // Grouping by task_id yields at most one row per activity. The select list order fixes the
      // indexes read below: the sum is column 1 and task_id is column 2.
      builder.append("select sum(act_expense_cost), task_id from " +
                     "taskfin where ");      
      // The key clause matches task_id against every collected activity ID in a single statement.
      builder.append(SQLStatementUtil.getKeyORClause("task_id",activityIds));
      builder.append(" group by task_id");
      PrmRowSet resultSet = ldbEngine.executeSelect(builder.toString());  
      
      // if nothing was calculated, set each activity's value to zero. Else 
      // calculate the value for each activity.
      if(resultSet == null || resultSet.size() <= 0)
      {
        // The ID loop above left the cursor past the last row, so rewind before writing zeros to
        // every activity.
        prs.beforeFirst();
        while(prs.next())
        {
          prs.updateObject(thisPeriodExpenseCostColumnId,Cost.ZERO_COST);
        }            
      }
      else
      {
        // Index prs by the activity ID column so each grouped result row can be matched to its
        // activity row without scanning.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(activityColumnId);
      
        while(resultSet.next())
        {
          // This index depends on the select list order. Reordering the columns in the query means
          // changing the getInt and getDouble positions together.
          int taskId = resultSet.getInt(2); // taskID is second in keyset.
          // A positive result is a 1-based row position usable with absolute(). Any other value
          // means the task_id is not in this row set, and that result row is skipped.
          int row = keyColumn.findRowByKey(taskId);
          // Activities with no taskfin rows produce no grouped row. In this branch they receive no
          // write and keep whatever value the column already held.
          if (row > 0)
          {
            prs.absolute(row);
            double value = resultSet.getDouble(1); // sum(act_expense_cost) is 1st in keyset.
            // DoubleType.NE compares with a tolerance, so sums that are zero or nearly zero are
            // stored as the shared ZERO_COST constant rather than a new Cost.
            if (DoubleType.NE(value, 0.0))
            {
              prs.updateObject(thisPeriodExpenseCostColumnId,new Cost(value));
            }
            else
            {
              prs.updateObject(thisPeriodExpenseCostColumnId,Cost.ZERO_COST);             
            }
          }
        }
      }
    }
    else // the case where only one activity needs to be calculated
    {
      int actualExpenseCostColumnId = findColumnIdByFieldId(ActivityDef.ID_ActualExpenseCost, fieldColMap);
      // Only one row is expected here, so position directly on it instead of iterating.
      prs.first();
      Object activityId = prs.getObject(activityColumnId);
      // The activity ID is bound as an INTEGER parameter. The sum covers every taskfin row for
      // this activity, meaning all stored past periods.
      PrmRowSet resultSet = ldbEngine.executeSelect("select sum(act_expense_cost) from taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // A null result is treated as no past periods, so the whole current value counts as this
      // period.
      if (resultSet != null)
      {
        // An aggregate without group by returns a single row, so first() is enough to read it.
        resultSet.first();
        // This period equals the current value minus the past total. For example, an actual
        // expense cost of 500 with past periods summing to 320 stores 180.
        prs.updateObject(thisPeriodExpenseCostColumnId,
                        new Cost(prs.getDouble(actualExpenseCostColumnId) -
                                 resultSet.getDouble(1)));
      }
      else
      {
        prs.updateObject(thisPeriodExpenseCostColumnId,
                        new Cost(prs.getDouble(actualExpenseCostColumnId)));
      }
    }
  }

  /**
   * This Period Earned Value Labor Units = Earned Value Labor Units -
   *                                        Total Past Period Earned Value Labor Units
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_ThisPeriodEarnedValueLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int thisPeriodEarnedValueUnitsColumnId = findColumnIdByFieldId(ActivityDef.ID_ThisPeriodEarnedValueLaborUnits, fieldColMap);
    int activityColumnId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);

    // Rewind so the first next() lands on the first activity row.
    prs.beforeFirst();
    // With two or more activities, one grouped query replaces a query per row. Any other row count
    // takes the single-activity path.
    if (prs.size() > 1)
    {
    // If there is more than 1 activity, execute one select for all of them.

    // Collect the activity object IDs for the key clause
    List<Object> activityIds = new ArrayList<>();
    while(prs.next())
    {
      activityIds.add(prs.getObject(activityColumnId));
    }
    // now get the total earned value labor units from taskfin corresponding to activity ids
    StringBuilder builder = new StringBuilder();
    // The sum is column 1 and task_id is column 2. The grouped result has at most one row per
    // activity.
    builder.append("select sum(perfm_work_qty), task_id from " +
                   "taskfin where ");      
    builder.append(SQLStatementUtil.getKeyORClause("task_id",activityIds));
    builder.append(" group by task_id");
    PrmRowSet resultSet = ldbEngine.executeSelect(builder.toString());

      // if nothing was calculated, set each activity's value to zero. Else 
      // calculate the value for each activity.
      if(resultSet == null || resultSet.size() <= 0)
      {
        // The ID loop left the cursor past the end, so rewind before writing zeros.
        prs.beforeFirst();
        while(prs.next())
        {
          prs.updateObject(thisPeriodEarnedValueUnitsColumnId,Unit.ZERO_UNIT);
        }            
      }
      else
      {
        // Index prs by activity ID so each grouped row maps back to its activity row.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(activityColumnId);
        while(resultSet.next())
        {
          int taskId = resultSet.getInt(2); // taskID is second in keyset.
          // A positive value is the 1-based row for absolute(). Unmatched task_ids are skipped,
          // and activities without taskfin rows keep their existing value.
          int row = keyColumn.findRowByKey(taskId);
          if (row > 0)
          {
            prs.absolute(row);
            double value = resultSet.getDouble(1); // sum(perfm_work_qty) is 1st in keyset.
            // Near-zero sums, within the DoubleType tolerance, are stored as the shared ZERO_UNIT.
            if (DoubleType.NE(value, 0.0))
            {
              prs.updateObject(thisPeriodEarnedValueUnitsColumnId,new Unit(value));
            }
            else
            {
              prs.updateObject(thisPeriodEarnedValueUnitsColumnId,Unit.ZERO_UNIT);
            }
          }
        }
      }
    }
    else // the case where only one activity needs to be calculated
    {
      int earnedValueUnitsColumnId = findColumnIdByFieldId(ActivityDef.ID_EarnedValueLaborUnits, fieldColMap);
      prs.first();
      Object activityId = prs.getObject(activityColumnId);
      PrmRowSet resultSet = ldbEngine.executeSelect("select sum(perfm_work_qty) from taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // No result means no past periods, so the full earned value labor units count as this
      // period.
      if (resultSet != null)
      {
        resultSet.first();
        // For example, an earned value of 40 units with 25 past units stores 15.
        prs.updateObject(thisPeriodEarnedValueUnitsColumnId,
                        new Unit(prs.getDouble(earnedValueUnitsColumnId) -
                                 resultSet.getDouble(1)));
      }
      else
      {
        prs.updateObject(thisPeriodEarnedValueUnitsColumnId,
                         new Unit(prs.getDouble(earnedValueUnitsColumnId)));
      }
    }
  }

  /**
   * This Period Earned Value Cost = Earned Value Cost -
   *                                 Total Past Period Earned Value Cost
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_ThisPeriodEarnedValueCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int thisPeriodEarnedValueCostColumnId = findColumnIdByFieldId(ActivityDef.ID_ThisPeriodEarnedValueCost, fieldColMap);
    int activityColumnId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);

    // Rewind so the first next() lands on the first activity row.
    prs.beforeFirst();
    if (prs.size() > 1)
    {

      // If there is more than 1 activity, execute one select for all of them.

      // Collect the activity object IDs for the key clause
      List<Object> activityIds = new ArrayList<>();
      while(prs.next())
      {
        activityIds.add(prs.getObject(activityColumnId));
      }
      // now get the total earned value cost from taskfin corresponding to activity ids
      StringBuilder builder = new StringBuilder();
      // The sum is column 1 and task_id is column 2. Keep the indexes read below aligned with this
      // select list.
      builder.append("select sum(bcwp), task_id from " +
                     "taskfin where ");      
      builder.append(SQLStatementUtil.getKeyORClause("task_id",activityIds));
      builder.append(" group by task_id");
      PrmRowSet resultSet = ldbEngine.executeSelect(builder.toString());

      // if nothing was calculated, set each activity's value to zero. Else 
      // calculate the value for each activity.
      if(resultSet == null || resultSet.size() <= 0)
      {
        // The ID loop left the cursor past the end, so rewind before writing zeros.
        prs.beforeFirst();
        while(prs.next())
        {
          prs.updateObject(thisPeriodEarnedValueCostColumnId,Cost.ZERO_COST);
        }            
      }
      else
      {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(activityColumnId);
        while(resultSet.next())
        {
          int taskId = resultSet.getInt(2); // taskID is second in keyset.
          // A positive value is the 1-based row for absolute(). Unmatched task_ids are skipped,
          // and activities without taskfin rows are left unchanged.
          int row = keyColumn.findRowByKey(taskId);
          if (row > 0)
          {
            prs.absolute(row);
            double value = resultSet.getDouble(1); // sum(bcwp) is 1st in keyset.
            // Near-zero sums, within the DoubleType tolerance, become the shared ZERO_COST.
            if(DoubleType.NE(value, 0.0))
            {
              prs.updateObject(thisPeriodEarnedValueCostColumnId, new Cost(value));
            }            
            else
            {
              prs.updateObject(thisPeriodEarnedValueCostColumnId, Cost.ZERO_COST);
            }
          }
        }
      }
    }
    else // the case where only one activity needs to be calculated
    {
      int earnedValueCostColumnId = findColumnIdByFieldId(ActivityDef.ID_EarnedValueCost, fieldColMap);
      prs.first();
      Object activityId = prs.getObject(activityColumnId);
      PrmRowSet resultSet = ldbEngine.executeSelect("select sum(bcwp) from taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // No result means no past periods, so the full earned value cost counts as this period.
      if (resultSet != null)
      {
        resultSet.first();
        // For example, an earned value cost of 1000 with 600 in past periods stores 400.
        prs.updateObject(thisPeriodEarnedValueCostColumnId,
                        new Cost(prs.getDouble(earnedValueCostColumnId) -
                                 resultSet.getDouble(1)));
      }
      else
      {
        prs.updateObject(thisPeriodEarnedValueCostColumnId,
                        new Cost(prs.getDouble(earnedValueCostColumnId)));
      }
    }
  }

  /**
   * This Period Planned Value Labor Units = Planned Value Labor Units -
   *                                         Total Past Period Planned Value Labor Units
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_ThisPeriodPlannedValueLaborUnits(PrmRowSet prs,
                                                              Map<String, Integer> fieldColMap)
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int thisPeriodPlannedValueLaborUnits = findColumnIdByFieldId(ActivityDef.ID_ThisPeriodPlannedValueLaborUnits, fieldColMap);
    int activityColumnId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);

    // Rewind so the first next() lands on the first activity row.
    prs.beforeFirst();
    if (prs.size() > 1)
    {
      // If there is more than 1 activity, execute one select for all of them.

      // Collect the activity object IDs for the key clause
      List<Object> activityIds = new ArrayList<>();
      while(prs.next())
      {
        activityIds.add(prs.getObject(activityColumnId));
      }
      StringBuilder builder = new StringBuilder();
      // The sum is column 1 and task_id is column 2. Keep the indexes read below aligned with this
      // select list.
      builder.append("select sum(sched_work_qty), task_id from " +
                     "taskfin where ");      
      builder.append(SQLStatementUtil.getKeyORClause("task_id",activityIds));
      builder.append(" group by task_id");
      PrmRowSet resultSet = ldbEngine.executeSelect(builder.toString());

      // if nothing was calculated, set each activity's value to zero. Else 
      // calculate the value for each activity.
      if(resultSet == null || resultSet.size() <= 0)
      {
        // The ID loop left the cursor past the end, so rewind before writing zeros.
        prs.beforeFirst();
        while(prs.next())
        {
          prs.updateObject(thisPeriodPlannedValueLaborUnits,Unit.ZERO_UNIT);
        }            
      }
      else
      {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(activityColumnId);

        while(resultSet.next())
        {
          int taskId = resultSet.getInt(2); // taskID is second in keyset.
          // A positive value is the 1-based row for absolute(). Unmatched task_ids are skipped,
          // and activities without taskfin rows are left unchanged.
          int row = keyColumn.findRowByKey(taskId);
          if (row > 0)
          {
            prs.absolute(row);
            double value = resultSet.getDouble(1); // sum(sched_work_qty) is 1st in keyset.
            // Near-zero sums, within the DoubleType tolerance, become the shared ZERO_UNIT.
            if (DoubleType.NE(value, 0.0))
            {
              prs.updateObject(thisPeriodPlannedValueLaborUnits,new Unit(value));
            }
            else
            {
              prs.updateObject(thisPeriodPlannedValueLaborUnits,Unit.ZERO_UNIT);
            }
          }
        }
      }
    }
    else // the case where only one activity needs to be calculated
    {
      int plannedValueLaborUnitsColumnId = findColumnIdByFieldId(ActivityDef.ID_PlannedValueLaborUnits, fieldColMap);
      prs.first();
      Object activityId = prs.getObject(activityColumnId);
      PrmRowSet resultSet = ldbEngine.executeSelect("select sum(sched_work_qty) from taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // No result means no past periods, so the full planned value labor units count as this
      // period.
      if (resultSet != null)
      {
        resultSet.first();
        // For example, 80 planned units with 50 past units stores 30.
        prs.updateObject(thisPeriodPlannedValueLaborUnits,
                        new Unit(prs.getDouble(plannedValueLaborUnitsColumnId) -
                                 resultSet.getDouble(1)));
      }
      else
      {
        prs.updateObject(thisPeriodPlannedValueLaborUnits,
                         new Unit(prs.getDouble(plannedValueLaborUnitsColumnId)));
      }
    }
  }

  /**
   * This Period Planned Value Cost = Planned Value Cost -
   *                                  Total Past Period Planned Value Cost
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_ThisPeriodPlannedValueCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int thisPeriodPlannedValueCostColumnId = findColumnIdByFieldId(ActivityDef.ID_ThisPeriodPlannedValueCost, fieldColMap);
    int activityColumnId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);

    // Rewind so the first next() lands on the first activity row.
    prs.beforeFirst();
    if (prs.size() > 1)
    {

      // If there is more than 1 activity, execute one select for all of them.

      // Collect the activity object IDs for the key clause
      List<Object> activityIds = new ArrayList<>();
      while(prs.next())
      {
        activityIds.add(prs.getObject(activityColumnId));
      }
      // now get the total planned value cost from taskfin corresponding to activity ids
      StringBuilder builder = new StringBuilder();
      // The sum is column 1 and task_id is column 2. Keep the indexes read below aligned with this
      // select list.
      builder.append("select sum(bcws), task_id from " +
                     "taskfin where ");      
      builder.append(SQLStatementUtil.getKeyORClause("task_id",activityIds));
      builder.append(" group by task_id");
      PrmRowSet resultSet = ldbEngine.executeSelect(builder.toString());

      // if nothing was calculated, set each activity's value to zero. Else 
      // calculate the value for each activity.
      if(resultSet == null || resultSet.size() <= 0)
      {
        // The ID loop left the cursor past the end, so rewind before writing zeros.
        prs.beforeFirst();
        while(prs.next())
        {
          prs.updateObject(thisPeriodPlannedValueCostColumnId,Cost.ZERO_COST);
        }            
      }
      else
      {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(activityColumnId);

        while(resultSet.next())
        {
          int taskId = resultSet.getInt(2); // taskID is second in keyset.
          int row = keyColumn.findRowByKey(taskId);
          // A positive value is the 1-based row for absolute(). Unmatched task_ids are skipped,
          // and activities without taskfin rows are left unchanged.
          if (row > 0)
          {
            prs.absolute(row);
            double value = resultSet.getDouble(1); // sum(bcws) is 1st in keyset.
            // Near-zero sums, within the DoubleType tolerance, become the shared ZERO_COST.
            if (DoubleType.NE(value, 0.0))
            {
              prs.updateObject(thisPeriodPlannedValueCostColumnId, new Cost(value));
            }
            else
            {
              prs.updateObject(thisPeriodPlannedValueCostColumnId, Cost.ZERO_COST);
            }
          }
        }
      }
    }
    else // the case where only one activity needs to be calculated
    {
      int plannedValueCostColumnId = findColumnIdByFieldId(ActivityDef.ID_PlannedValueCost, fieldColMap);
      prs.first();
      Object activityId = prs.getObject(activityColumnId);
      PrmRowSet resultSet = ldbEngine.executeSelect("select sum(bcws) from taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // No result means no past periods, so the full planned value cost counts as this period.
      if (resultSet != null)
      {
        resultSet.first();
        prs.updateObject(thisPeriodPlannedValueCostColumnId,
                        new Unit(prs.getDouble(plannedValueCostColumnId) -
                                 resultSet.getDouble(1)));
      }
      else
      {
        prs.updateObject(thisPeriodPlannedValueCostColumnId,
                        new Unit(prs.getDouble(plannedValueCostColumnId)));
      }
    }
  }

  /**
   * Total Past Period Values =
   *  Total Past Period Labor Units
   *  Total Past Period Labor Cost
   *  Total Past Period Non Labor Units
   *  Total Past Period Non Labor Cost
   *  Total Past Period Material Cost
   *  Total Past Period Expense Cost
   *  Total Past Period Planned Value Labor Units
   *  Total Past Period Planned Value Cost (BCWS)
   *  Total Past Period Earned Value Labor Units
   *  Total Past Period Earned Value Cost (BCWP)
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_TotalPastPeriodValues(PrmRowSet prs, 
                                         Map<String, Integer> fieldColMap) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int activityColumnId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    int totalPastPeriodLaborUnitsColumnId = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodLaborUnits, fieldColMap);
    int totalPastPeriodLaborCostColumnId = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodLaborCost, fieldColMap);
    int totalPastPeriodNonLaborUnitsColumnId = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodNonLaborUnits, fieldColMap);
    int totalPastPeriodNonLaborCostColumnId = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodNonLaborCost, fieldColMap);
    int totalPastPeriodMaterialCostColumnId = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodMaterialCost, fieldColMap);
    int totalPastPeriodExpenseCostColumnId = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodExpenseCost, fieldColMap);
    int totalPastPeriodEarnedValueCostBCWPColumnId = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodPlannedValueCost, fieldColMap);
    int totalPastPeriodPlannedValueLaborUnitsColumnId = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodPlannedValueLaborUnits, fieldColMap);
    int totalPastPeriodEarnedValueLaborUnitsColumnId = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodEarnedValueLaborUnits, fieldColMap);
    int totalPastPeriodPlannedValueCostColumnId = findColumnIdByFieldId(ActivityDef.ID_TotalPastPeriodPlannedValueCost, fieldColMap);

    // Rewind so the loop visits every activity row from the first.
    prs.beforeFirst();

    // Each activity issues its own query, so cost grows with the number of rows. Unlike the
    // grouped branches above, every activity gets a write.
    while(prs.next())
    {
      Object activityId = prs.getObject(activityColumnId);
      // The ten sums are read by position, from 1 to 10, in this select order. Adding or
      // reordering a column means shifting every getDouble index below.
      PrmRowSet resultSet = ldbEngine.executeSelect("select sum(act_work_qty),sum(act_work_cost),sum(act_equip_qty),"+
                                             "sum(act_equip_cost),sum(act_mat_cost),sum(act_expense_cost),"+
                                             "sum(sched_work_qty),sum(bcws),"+
                                             "sum(perfm_work_qty),sum(bcwp) from "+
                                             "taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // A null result writes zero to all ten past-period totals for this activity.
      if (resultSet != null)
      {
        resultSet.first();
        prs.updateObject(totalPastPeriodLaborUnitsColumnId,
                        new Unit(resultSet.getDouble(1)));
        prs.updateObject(totalPastPeriodLaborCostColumnId,
                        new Cost(resultSet.getDouble(2)));
        prs.updateObject(totalPastPeriodNonLaborUnitsColumnId,
                        new Unit(resultSet.getDouble(3)));
        prs.updateObject(totalPastPeriodNonLaborCostColumnId,
                        new Cost(resultSet.getDouble(4)));
        prs.updateObject(totalPastPeriodMaterialCostColumnId,
                        new Cost(resultSet.getDouble(5)));
        prs.updateObject(totalPastPeriodExpenseCostColumnId,
                        new Cost(resultSet.getDouble(6)));
        prs.updateObject(totalPastPeriodPlannedValueLaborUnitsColumnId,
                        new Unit(resultSet.getDouble(7)));
        prs.updateObject(totalPastPeriodPlannedValueCostColumnId,
                        new Cost(resultSet.getDouble(8)));
        prs.updateObject(totalPastPeriodEarnedValueLaborUnitsColumnId,
                        new Unit(resultSet.getDouble(9)));
        prs.updateObject(totalPastPeriodEarnedValueCostBCWPColumnId,
                        new Cost(resultSet.getDouble(10)));
      }
      else
      {
        prs.updateObject(totalPastPeriodLaborUnitsColumnId,
                        Unit.ZERO_UNIT);
        prs.updateObject(totalPastPeriodLaborCostColumnId,
                        Cost.ZERO_COST);
        prs.updateObject(totalPastPeriodNonLaborUnitsColumnId,
                        Unit.ZERO_UNIT);
        prs.updateObject(totalPastPeriodNonLaborCostColumnId,
                        Cost.ZERO_COST);
        prs.updateObject(totalPastPeriodMaterialCostColumnId,
                        Cost.ZERO_COST);
        prs.updateObject(totalPastPeriodExpenseCostColumnId,
                        Cost.ZERO_COST);
        prs.updateObject(totalPastPeriodPlannedValueLaborUnitsColumnId,
                        Unit.ZERO_UNIT);
        prs.updateObject(totalPastPeriodPlannedValueCostColumnId,
                        Cost.ZERO_COST);
        prs.updateObject(totalPastPeriodEarnedValueLaborUnitsColumnId,
                        Unit.ZERO_UNIT);
        prs.updateObject(totalPastPeriodEarnedValueCostBCWPColumnId,
                        Cost.ZERO_COST);
      }
    }
  }

  /**
   * Calculates each This Period value as the current value minus the
   * sum of its past period values:
   *  This Period Actual Expense Cost
   *  This Period Earned Value Labor Units
   *  This Period Earned Value Cost (BCWP)
   *  This Period Planned Value Labor Units
   *  This Period Planned Value Cost (BCWS)
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_PeriodBasedThisPeriodValues(PrmRowSet prs, 
                                               Map<String, Integer> fieldColMap) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int actualExpenseCostColumnId = findColumnIdByFieldId(ActivityDef.ID_ActualExpenseCost, fieldColMap);
    int thisPeriodExpenseCostColumnId = findColumnIdByFieldId(ActivityDef.ID_ActualThisPeriodExpenseCost, fieldColMap);
    int earnedValueUnitsColumnId = findColumnIdByFieldId(ActivityDef.ID_EarnedValueLaborUnits, fieldColMap);
    int thisPeriodEarnedValueUnitsColumnId = findColumnIdByFieldId(ActivityDef.ID_ThisPeriodEarnedValueLaborUnits, fieldColMap);
    int earnedValueCostColumnId = findColumnIdByFieldId(ActivityDef.ID_EarnedValueCost, fieldColMap);
    int thisPeriodEarnedValueCostColumnId = findColumnIdByFieldId(ActivityDef.ID_ThisPeriodEarnedValueCost, fieldColMap);
    int plannedValueLaborUnitsColumnId = findColumnIdByFieldId(ActivityDef.ID_PlannedValueLaborUnits, fieldColMap);
    int thisPeriodPlannedValueLaborUnits = findColumnIdByFieldId(ActivityDef.ID_ThisPeriodPlannedValueLaborUnits, fieldColMap);
    int plannedValueCostColumnId = findColumnIdByFieldId(ActivityDef.ID_PlannedValueCost, fieldColMap);
    int thisPeriodPlannedValueCostColumnId = findColumnIdByFieldId(ActivityDef.ID_ThisPeriodPlannedValueCost, fieldColMap);
    int activityColumnId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);

    // Rewind so the loop visits every activity row from the first.
    prs.beforeFirst();
    while(prs.next())
    {
      Object activityId = prs.getObject(activityColumnId);
      // The five sums map by position. Column 1 is expense cost, 2 is earned value units, 3 is
      // bcwp, 4 is planned value units and 5 is bcws.
      PrmRowSet resultSet = ldbEngine.executeSelect("select sum(act_expense_cost), sum(perfm_work_qty), sum(bcwp), "+
                                             "sum(sched_work_qty), sum(bcws) from taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // A null result means no past periods, so each this-period value is set to the full current
      // value.
      if (resultSet != null)
      {
        resultSet.first();
        // Each field is current minus past. For example, a current value of 500 with a past total
        // of 320 stores 180.
        prs.updateObject(thisPeriodExpenseCostColumnId,
                        new Cost(prs.getDouble(actualExpenseCostColumnId) -
                                 resultSet.getDouble(1)));
        prs.updateObject(thisPeriodEarnedValueUnitsColumnId,
                        new Unit(prs.getDouble(earnedValueUnitsColumnId) -
                                 resultSet.getDouble(2)));
        prs.updateObject(thisPeriodEarnedValueCostColumnId,
                        new Cost(prs.getDouble(earnedValueCostColumnId) -
                                 resultSet.getDouble(3)));
        prs.updateObject(thisPeriodPlannedValueLaborUnits,
                        new Unit(prs.getDouble(plannedValueLaborUnitsColumnId) -
                                 resultSet.getDouble(4)));
        prs.updateObject(thisPeriodPlannedValueCostColumnId,
                        new Unit(prs.getDouble(plannedValueCostColumnId) -
                                 resultSet.getDouble(5)));
      }
      else
      {
        prs.updateObject(thisPeriodExpenseCostColumnId,
                        new Cost(prs.getDouble(actualExpenseCostColumnId)));
        prs.updateObject(thisPeriodEarnedValueUnitsColumnId,
                        new Unit(prs.getDouble(earnedValueUnitsColumnId)));
        prs.updateObject(thisPeriodEarnedValueCostColumnId,
                        new Cost(prs.getDouble(earnedValueCostColumnId)));
        prs.updateObject(thisPeriodPlannedValueLaborUnits,
                        new Unit(prs.getDouble(plannedValueLaborUnitsColumnId)));
        prs.updateObject(thisPeriodPlannedValueCostColumnId,
                        new Unit(prs.getDouble(plannedValueCostColumnId)));
      }
    }
  }

  protected static final int  ACTIVITY_ID = 0;
  protected static final int  WBS_ID = 1;
  protected static final int  WBS_PHASE = 8;
  protected static final int  CALENDAR_ID = 15;
  protected static final int  ACTUAL_START = 59;
  protected static final int  ACTUAL_FINISH = 60;
  protected static final int  ACTUAL_PROGRESS_DATE = 61;

  protected static final int  ACTUAL_LABOR_COST = 66;
  protected static final int  ACTUAL_NON_LABOR_COST = 67;
  protected static final int  ACTUAL_MATERIAL_COST = 68;
  protected static final int  ACTUAL_COST = 69;
  protected static final int  REMAINING_LATE_LABOR_COST = 85;
  protected static final int  REMAINING_LATE_NON_LABOR_COST = 87;
  protected static final int  REMAINING_LATE_MATERIAL_COST = 89;
  protected static final int  REMAINING_LATE_COST = 91;


  protected static final int  LABOR_UNITS_COMPLETE_PERCENT = 97;
  protected static final int  NON_LABOR_UNITS_COMPLETE_PERCENT = 98;

  protected static final int  REMAINING_START = 73;
  protected static final int  REMAINING_LABOR_COST = 84;
  protected static final int  REMAINING_NON_LABOR_COST = 86;
  protected static final int  REMAINING_MATERIAL_COST = 88;
  protected static final int  REMAINING_COST = 90;

  protected static final int  ACTIVITY_STATUS = 119;

  protected static final int  PROJECT_PLANNED_START = 39;
  protected static final int  PROJECT_RESTART_DATE = 40;
  protected static final int  DATA_DATE = 46;
  protected static final int  ACTUAL_DURATION = 62;
  protected static final int  ACTUAL_LABOR_UNITS = 63;
  protected static final int  ACTUAL_NON_LABOR_UNITS = 64;
  protected static final int  PLANNED_LABOR_COST = 55;
  protected static final int  PLANNED_NON_LABOR_COST = 56;
  protected static final int  PLANNED_MATERIAL_COST = 57;
  protected static final int  PLANNED_COST = 58;
  protected static final int  PLANNED_EXPENSE_COST = 93;
  protected static final int  ACTUAL_EXPENSE_COST = 94;
  protected static final int  REMAINING_EXPENSE_COST = 95;
  protected static final int  EXTERNAL_EARLY_START_DATE = 126;
  protected static final int  START_DATE = 103;
  protected static final int  CONSTRAINT_TYPE = 124;
  protected static final int  PROJECT_ID = 4;
  protected static final int  PROJECT_WBS_ID = 14;
  protected static final int  SUSPEND_DATE = 108;
  protected static final int  RESUME_DATE = 109;
  protected static final int  CODE_TYPES_ASSIGNED = 243;


  /**
   * Fills CODE_TYPES_ASSIGNED with a comma-joined list of the code type ids assigned to each
   * activity, in the order the query returns them. An activity with no taskactv rows gets null.
   */
  public void calc_ActivityCodeTypesAssigned(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, PhoenixException {
    int     colActivityId = findColumnIdByFieldId(ACTIVITY_ID, fieldColMap);
    int     colCodeTypesAssigned = findColumnIdByFieldId(CODE_TYPES_ASSIGNED, fieldColMap);
    String  sQuery;
    String  userFilter = getUserFilter();
    // With no user filter the query reads all of taskactv; with one, it is narrowed to the task
    // ids from buildTaskIdFilterQuery when that yields a filter.
    if ((userFilter == null) || (userFilter.length() == 0)) {
      sQuery = "SELECT task_id, actv_code_type_id FROM taskactv";
    }
    else {
      String sFilter = buildTaskIdFilterQuery();
      if (sFilter == null) {
        sQuery = new StringBuilder("SELECT task_id, actv_code_type_id FROM taskactv").toString();
      }
      else {
        sQuery = new StringBuilder("SELECT task_id, actv_code_type_id FROM taskactv")
          .append(" WHERE task_id IN (").append(sFilter).append(")")
          .toString();
      }
    }

    PrmRowSet rs = ldbEngine.executeSelect(sQuery, getBindParams(1));
    // When the query returns nothing, the method returns before the row loop, so existing
    // CODE_TYPES_ASSIGNED values are left as they were rather than set to null.
    if (rs == null || rs.size() == 0) {
      return;
    }

    Map<String, String> hmIds = new HashMap<String, String>();
    rs.beforeFirst();
    while (rs.next()) {
      String sId = rs.getString(1);
      String sCodeTypeId = rs.getString(2);

      String sOld = hmIds.get(sId);
      if (sOld == null) {
        hmIds.put(sId, sCodeTypeId);
      }
      else {
        // A duplicate task/code-type pair is appended again, e.g. rows (7,3),(7,5),(7,3) give
        // "3,5,3".
        hmIds.put(sId, sOld + "," + sCodeTypeId);
      }
    }


    prs.beforeFirst();
    while (prs.next()) {
      String sId = prs.getString(colActivityId);
      prs.updateString(colCodeTypesAssigned, hmIds.get(sId));
    }
  }


  /**
   * Sets PROJECT_WBS_ID to the WbsId of the project-level WBS row (ProjectFlag='Y') for each row's
   * ProjectId. Rows whose project has no such WBS row keep their old value.
   */
  public void calc_ProjectWbsId(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, PhoenixException {
    int colProjectId = findColumnIdByFieldId(PROJECT_ID, fieldColMap);
    int colProjectWbsId = findColumnIdByFieldId(PROJECT_WBS_ID, fieldColMap);

    List<String> list = new ArrayList<String>();
    prs.beforeFirst();
    while (prs.next()) {
      String projId = prs.getString(colProjectId);
      // Collects distinct non-empty project ids so the OR clause names each project once. The list
      // keeps insertion order, and contains() makes this quadratic in the number of distinct
      // projects.
      if (!prs.wasNull() && projId != null && projId.length() > 0 && !list.contains(projId)) {
        list.add(projId);
      }
    }

    String projIdFilter = SQLStatementUtil.getKeyORClause(ProjwbsDef.FLD_ProjectId, list);
    PrmRowSet prsWbs = null;
    if (projIdFilter != null && projIdFilter.length() > 0) {
      CalculateEngine engine = BOEngineFactory.createCalculateEngine(ldbEngine, ProjwbsDef.PROJWBS_BO_NAME);
      prsWbs
        = engine.getObjects(ProjwbsDef.PROJWBS_BO_NAME, "ProjectId, WbsId",
                            projIdFilter + "AND ProjectFlag='Y'");
    }

    // No projects or no project WBS rows: nothing is written.
    if (prsWbs == null || prsWbs.size() <= 0) {
      return;
    }

    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prsWbs);
    // Key lookup is on column 1 (ProjectId); findRowByKey returns a 1-based row, and a value of 0
    // or less means not found.
    keyColumn.setKeyColumn(1);

    prs.beforeFirst();
    while (prs.next()) {
      int projId = prs.getInt(colProjectId);
      int row = keyColumn.findRowByKey(projId);
      if (row > 0) {
        prsWbs.absolute(row);
        prs.updateInt(colProjectWbsId, prsWbs.getInt(2));
      }
    }
  }


  /**
   * Sets WBS_PHASE to the phase name of each activity's WBS. The query selects every task in the
   * listed WBS ids, not only the tasks in prs.
   */
  public void calc_WbsPhase(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, PhoenixException, IOException {
    int     colActivityId = findColumnIdByFieldId(ACTIVITY_ID, fieldColMap);
    int     colWbsId = findColumnIdByFieldId(WBS_ID, fieldColMap);
    int     colWbsPhase = findColumnIdByFieldId(WBS_PHASE, fieldColMap);

    Set<String> wbsIds = new HashSet<String>();
    prs.beforeFirst();
    while (prs.next()) {
      wbsIds.add(prs.getString(colWbsId));
    }

    String filter = SQLStatementUtil.getKeyORClause("w.wbs_id", wbsIds);
    String query = "select t.task_id, p.phase_name from task t, projwbs w, phase p where (t.wbs_id = w.wbs_id) and (w.phase_id = p.phase_id) and " + filter;
    PrmRowSet rs = ldbEngine.executeSelect(query);
    // An empty result returns early, so WBS_PHASE is not cleared for these rows.
    if (rs == null || rs.size() == 0) {
      return;
    }

    Map<String, String> taskToPhase = new HashMap<String, String>();
    rs.beforeFirst();
    while (rs.next()) {
      String taskId = rs.getString(1);
      String phaseName = rs.getString(2);
      taskToPhase.put(taskId, phaseName);
    }

    prs.beforeFirst();
    while (prs.next()) {
      String taskId = prs.getString(colActivityId);
      // Activities whose WBS has no phase get null.
      prs.updateString(colWbsPhase, taskToPhase.get(taskId));
    }
  }

  /**
   * PLANNED_COST is the sum of labor, nonlabor, expense and material planned cost, e.g. 100 + 50 +
   * 20 + 5 = 175. A null column reads as 0 through getDouble.
   */
  public void calc_PlannedCost(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int colPlannedLaborCost = findColumnIdByFieldId(PLANNED_LABOR_COST, fieldColMap);
    int colPlannedNonLaborCost = findColumnIdByFieldId(PLANNED_NON_LABOR_COST, fieldColMap);
    int colPlannedExpenseCost = findColumnIdByFieldId(PLANNED_EXPENSE_COST, fieldColMap);
    int colPlannedMaterialCost = findColumnIdByFieldId(PLANNED_MATERIAL_COST, fieldColMap);
    int colPlannedCost = findColumnIdByFieldId(PLANNED_COST, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      double dPLC = prs.getDouble(colPlannedLaborCost);
      double dPNLC = prs.getDouble(colPlannedNonLaborCost);
      double dPEC = prs.getDouble(colPlannedExpenseCost);
      double dPMC = prs.getDouble(colPlannedMaterialCost);
      prs.updateDouble(colPlannedCost, dPLC + dPNLC + dPEC + dPMC);
    }
  }


  /**
   * DATA_DATE is the later of the project planned start and restart date, or whichever of them is
   * non-null; it is null when both are null.
   */
  public void calc_DataDate(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int       colProjPlannedStart = findColumnIdByFieldId(PROJECT_PLANNED_START, fieldColMap);
    int       colProjRestartDate = findColumnIdByFieldId(PROJECT_RESTART_DATE, fieldColMap);
    int       colDataDate = findColumnIdByFieldId(DATA_DATE, fieldColMap);
    PrmRowSetMetaData rsmd = (PrmRowSetMetaData )prs.getMetaData();
    int       colDataDateType = rsmd.getColumnType(colDataDate);

    prs.beforeFirst();
    while (prs.next()) {
      java.sql.Date projPlannedStart = prs.getDate(colProjPlannedStart);
      java.sql.Date projRestartDate = prs.getDate(colProjRestartDate);
      java.sql.Date dataDate;
      if (projRestartDate == null) {
        dataDate = projPlannedStart;
      }
      else if (projPlannedStart == null) {
        dataDate = projRestartDate;
      }
      else {
        // Equal dates take the restart date, which is the same day either way.
        if (projRestartDate.before(projPlannedStart)) {
          dataDate = projPlannedStart;
        }
        else {
          dataDate = projRestartDate;
        }
      }

      if (dataDate == null) {
        prs.updateObject(colDataDate, null);
      }
      else {
        // The value is written in the column's own SQL type. A column of any other type is left
        // unchanged.
        switch (colDataDateType) {
        case java.sql.Types.DATE:
          prs.updateDate(colDataDate, dataDate);
          break;

        case java.sql.Types.TIME:
          prs.updateTime(colDataDate, new java.sql.Time(dataDate.getTime()));
          break;

        case java.sql.Types.TIMESTAMP:
          prs.updateTimestamp(colDataDate, new java.sql.Timestamp(dataDate.getTime()));
          break;
        }
      }
    }
  }


  /**
   * Computes ACTUAL_DURATION. In calendar-based mode it is the project calendar duration from
   * actual start to actual progress date. Otherwise it depends on activity status, and the
   * activity calendar is used.
   */
  public void calc_ActualDuration(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, PhoenixException {
    if (isInRollup()) {
      int  colActualStart = findColumnIdByFieldId(ACTUAL_START, fieldColMap);
      int  colActualProgressDate = findColumnIdByFieldId(ACTUAL_PROGRESS_DATE, fieldColMap);
      int  colActualDuration = findColumnIdByFieldId(ACTUAL_DURATION, fieldColMap);
      // The project calendar id is used here as the project calendar column.
      int  colProjectCalendarId = findColumnIdByFieldId(ActivityDef.ID_ProjectCalendarId, fieldColMap);

      PTransaction            transaction = ldbEngine.getPTransaction();
      // Calendars are loaded before the loop so that cache.getCalendar can find every calendar id
      // referenced by the rows.
      loadCalendarsOnce(transaction, prs, colProjectCalendarId);
      GlobalCache             cache = transaction.getGlobalCache();

      prs.beforeFirst();
      while (prs.next()) {
        java.sql.Date actualStart = prs.getDate(colActualStart);
        java.sql.Date actualProgressDate = prs.getDate(colActualProgressDate);

        // A missing start or progress date gives a duration of 0 rather than null.
        if (actualStart == null || actualProgressDate == null) {
          prs.updateDouble(colActualDuration, 0);
        }
        else {
          int calendarId = prs.getInt(colProjectCalendarId);
          CalendarFacade facade = cache.getCalendar(transaction, calendarId);
          prs.updateDouble(colActualDuration,  CalendarUtil.getDuration(facade, actualStart, actualProgressDate).doubleValue());
        }
      }
    }
    else {
      int             colActivityStatus = findColumnIdByFieldId(ACTIVITY_STATUS, fieldColMap);
      int             colRemainingStart = findColumnIdByFieldId(REMAINING_START, fieldColMap);
      int             colActualStart = findColumnIdByFieldId(ACTUAL_START, fieldColMap);
      int             colActualFinish = findColumnIdByFieldId(ACTUAL_FINISH, fieldColMap);
      int             colDataDate = findColumnIdByFieldId(DATA_DATE, fieldColMap);
      int             colCalendarId = findColumnIdByFieldId(CALENDAR_ID, fieldColMap);
      int             colActualDuration = findColumnIdByFieldId(ACTUAL_DURATION, fieldColMap);
      int             colSuspendDate = findColumnIdByFieldId(SUSPEND_DATE, fieldColMap);
      int             colResumeDate = findColumnIdByFieldId(RESUME_DATE, fieldColMap);

      loadCalendarsOnce(ldbEngine.getPTransaction(), prs, colCalendarId);

      prs.beforeFirst();
      while (prs.next()) {
        // Statuses other than in progress and completed keep this 0.
        double duration = 0;
        ActivityStatus activityStatus = ActivityStatus.getActivityStatus(prs.getString(colActivityStatus));
        java.sql.Date suspendDate = prs.getDate(colSuspendDate);
        java.sql.Date resumeDate =  prs.getDate(colResumeDate);
        if (activityStatus == ActivityStatus.IN_PROGRESS) {
          java.sql.Date actualStartDate =  prs.getDate(colActualStart);
          java.sql.Date dataDate =  prs.getDate(colDataDate);
          java.sql.Date remainingStart =  prs.getDate(colRemainingStart);
          java.sql.Date actProgressDate;

          // The data date is used as the progress point only when it falls on or after the actual
          // start and before the remaining start; otherwise the remaining start is used.
          // calc_ActualProgressDate requires the actual start to be strictly before the data date,
          // so the two differ when the data date equals the actual start.
          if (actualStartDate != null && remainingStart != null && dataDate != null
              && (!dataDate.before(actualStartDate)) && remainingStart.after(dataDate))
            actProgressDate = dataDate;
          else
            actProgressDate = remainingStart;

          CalendarFacade calendar = ldbEngine.getPTransaction().getCalendar(prs.getInt(colCalendarId));
          // Suspend and resume dates are passed so the span between them can be excluded.
          Duration dur = ActivityAssignmentDatesUtil.getDuration(calendar, activityStatus, prs.getDate(colActualStart), actProgressDate,
                    suspendDate, resumeDate, ActivityAssignmentDatesUtil.ACTUAL);
          duration = dur.doubleValue();
        }
        else if (activityStatus == ActivityStatus.COMPLETED) {
          CalendarFacade calendar = ldbEngine.getPTransaction().getCalendar(prs.getInt(colCalendarId));
          Duration dur = ActivityAssignmentDatesUtil.getDuration(calendar, activityStatus, prs.getDate(colActualStart), prs.getDate(colActualFinish),
                    suspendDate, resumeDate, ActivityAssignmentDatesUtil.ACTUAL);
          duration = dur.doubleValue();
        }

        prs.updateDouble(colActualDuration,  duration);
      }
    }
  }


  /**
   * ACTUAL_PROGRESS_DATE is chosen by status. For in progress it is the data date when the actual
   * start is before the data date and the remaining start is after it, else the remaining start.
   * For completed it is the actual finish. For all other statuses it is null. It is always written
   * as a Timestamp.
   */
  public void calc_ActualProgressDate(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int             colActivityStatus = findColumnIdByFieldId(ACTIVITY_STATUS, fieldColMap);
    int             colRemainingStart = findColumnIdByFieldId(REMAINING_START, fieldColMap);
    int             colActualStart = findColumnIdByFieldId(ACTUAL_START, fieldColMap);
    int             colActualFinish = findColumnIdByFieldId(ACTUAL_FINISH, fieldColMap);
    int             colDataDate = findColumnIdByFieldId(DATA_DATE, fieldColMap);
    int             colActualProgressDate = findColumnIdByFieldId(ACTUAL_PROGRESS_DATE, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      ActivityStatus activityStatus = ActivityStatus.getActivityStatus(prs.getString(colActivityStatus));
      java.sql.Date actProgressDate = null;

      if (activityStatus == ActivityStatus.IN_PROGRESS) {
        java.sql.Date actualStartDate =  prs.getDate(colActualStart);
        java.sql.Date dataDate =  prs.getDate(colDataDate);
        java.sql.Date remainingStart =  prs.getDate(colRemainingStart);

        if (actualStartDate != null && remainingStart != null && dataDate != null && actualStartDate.before(dataDate)
            && remainingStart.after(dataDate))
          actProgressDate = dataDate;
        else
          actProgressDate = remainingStart;
      }
      else if (activityStatus == ActivityStatus.COMPLETED) {
        actProgressDate = prs.getDate(colActualFinish);
      }

      if (actProgressDate == null) {
        prs.updateObject(colActualProgressDate, null);
      }
      else {
        prs.updateTimestamp(colActualProgressDate, new java.sql.Timestamp(actProgressDate.getTime()));
      }
    }
  }


  /**
   * ACTUAL_COST is the sum of the four actual cost parts, with nulls counted as 0.
   */
  public void calc_ActualCost(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int colActualLaborCost = findColumnIdByFieldId(ACTUAL_LABOR_COST, fieldColMap);
    int colActualNonLaborCost = findColumnIdByFieldId(ACTUAL_NON_LABOR_COST, fieldColMap);
    int colActualExpenseCost = findColumnIdByFieldId(ACTUAL_EXPENSE_COST, fieldColMap);
    int colActualMaterialCost = findColumnIdByFieldId(ACTUAL_MATERIAL_COST, fieldColMap);
    int colActualCost = findColumnIdByFieldId(ACTUAL_COST, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      double dALC = prs.getDouble(colActualLaborCost);
      double dANLC = prs.getDouble(colActualNonLaborCost);
      double dAEC = prs.getDouble(colActualExpenseCost);
      double dAMC = prs.getDouble(colActualMaterialCost);
      prs.updateDouble(colActualCost, dALC + dANLC + dAEC + dAMC);
    }
  }


  /**
   * REMAINING_COST is the sum of the four remaining cost parts, with nulls counted as 0.
   */
  public void calc_RemainingCost(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int colRemainingLaborCost = findColumnIdByFieldId(REMAINING_LABOR_COST, fieldColMap);
    int colRemainingNonLaborCost = findColumnIdByFieldId(REMAINING_NON_LABOR_COST, fieldColMap);
    int colRemainingExpenseCost = findColumnIdByFieldId(REMAINING_EXPENSE_COST, fieldColMap);
    int colRemainingMaterialCost = findColumnIdByFieldId(REMAINING_MATERIAL_COST, fieldColMap);
    int colRemainingCost = findColumnIdByFieldId(REMAINING_COST, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      double dRLC = prs.getDouble(colRemainingLaborCost);
      double dRNLC = prs.getDouble(colRemainingNonLaborCost);
      double dREC = prs.getDouble(colRemainingExpenseCost);
      double dRMC = prs.getDouble(colRemainingMaterialCost);
      prs.updateDouble(colRemainingCost, dRLC + dRNLC + dREC + dRMC);
    }
  }


  /**
   * REMAINING_LATE_COST is the sum of the four remaining late cost parts; RemainingLateExpenseCost
   * supplies the expense part.
   */
  public void calc_RemainingLateCost(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int colRemainingLateLaborCost = findColumnIdByFieldId(REMAINING_LATE_LABOR_COST, fieldColMap);
    int colRemainingLateNonLaborCost = findColumnIdByFieldId(REMAINING_LATE_NON_LABOR_COST, fieldColMap);
    int colRemainingLateExpenseCost = findColumnIdByFieldId(ActivityDef.ID_RemainingLateExpenseCost, fieldColMap);
    int colRemainingLateMaterialCost = findColumnIdByFieldId(REMAINING_LATE_MATERIAL_COST, fieldColMap);
    int colRemainingLateCost = findColumnIdByFieldId(REMAINING_LATE_COST, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      double dRLC = prs.getDouble(colRemainingLateLaborCost);
      double dRNLC = prs.getDouble(colRemainingLateNonLaborCost);
      double dREC = prs.getDouble(colRemainingLateExpenseCost);
      double dRMC = prs.getDouble(colRemainingLateMaterialCost);
      prs.updateDouble(colRemainingLateCost, dRLC + dRNLC + dREC + dRMC);
    }
  }

  /**
   * The result is a fraction, not scaled by 100: 30 actual over 120 at completion gives 0.25. A
   * total within DoubleType's tolerance of zero gives 0 instead of dividing.
   */
  public void calc_LaborUnitsCompletePercent(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int colActualLaborUnits = findColumnIdByFieldId(ACTUAL_LABOR_UNITS, fieldColMap);
    int colAtCompletionLaborUnits = findColumnIdByFieldId(ActivityDef.ID_AtCompletionLaborUnits, fieldColMap);
    int colLaborUnitsCompletePercent = findColumnIdByFieldId(LABOR_UNITS_COMPLETE_PERCENT, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      double percent = 0;
      double dTotal = prs.getDouble(colAtCompletionLaborUnits);
      if (DoubleType.NE(dTotal, 0)) {
        percent = prs.getDouble(colActualLaborUnits) / dTotal;
      }
      prs.updateDouble(colLaborUnitsCompletePercent, percent);
    }
  }


  /**
   * The result is a fraction, as for labor units; a zero total gives 0.
   */
  public void calc_NonLaborUnitsCompletePercent(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int colActualNonLaborUnits = findColumnIdByFieldId(ACTUAL_NON_LABOR_UNITS, fieldColMap);
    int colAtCompletionNonLaborUnits = findColumnIdByFieldId(ActivityDef.ID_AtCompletionNonLaborUnits, fieldColMap);
    int colNonLaborUnitsCompletePercent = findColumnIdByFieldId(NON_LABOR_UNITS_COMPLETE_PERCENT, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      double dTotal = prs.getDouble(colAtCompletionNonLaborUnits);
      double percent = 0;

      if (DoubleType.NE(dTotal, 0)) {
        percent = prs.getDouble(colActualNonLaborUnits) / dTotal;
      }
      prs.updateDouble(colNonLaborUnitsCompletePercent, percent);
    }
  }


  /**
   * START_DATE is the remaining start for not-started activities and the actual start for all
   * other statuses. For timestamp columns the Timestamp subclass marks whether the date is actual,
   * constrained, or neither.
   */
  public void calc_StartDate(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int     colActualStart = findColumnIdByFieldId(ACTUAL_START, fieldColMap);
    int     colRemainingStart = findColumnIdByFieldId(REMAINING_START, fieldColMap);
    int     colActivityStatus = findColumnIdByFieldId(ACTIVITY_STATUS, fieldColMap);
    int     colConstraintType = findColumnIdByFieldId(CONSTRAINT_TYPE, fieldColMap);
    // ConstraintType2 is read as a second constraint type. Either constraint being start-related, or
    // any external early start, marks the date as constrained.
    int     colConstraintType2 = findColumnIdByFieldId(ActivityDef.ID_ConstraintType2, fieldColMap);
    int     colStartDate = findColumnIdByFieldId(START_DATE, fieldColMap);
    int     colExternalEarlyStartDate = findColumnIdByFieldId(EXTERNAL_EARLY_START_DATE, fieldColMap);
    PrmRowSetMetaData rsmd = (PrmRowSetMetaData )prs.getMetaData();
    int     colStartDateType = rsmd.getColumnType(colStartDate);

    prs.beforeFirst();
    while (prs.next()) {
      java.sql.Date startDate;
      boolean bActual = false;
      boolean bHasConstraint = false;

      ActivityStatus activityStatus
        = ActivityStatus.getActivityStatus(prs.getString(colActivityStatus));

      ConstraintType constraintType
        = ConstraintType.getConstraintType(prs.getString(colConstraintType));
      ConstraintType constraintType2
        = ConstraintType.getConstraintType(prs.getString(colConstraintType2));
      java.sql.Date externalEarlyStart = prs.getDate(colExternalEarlyStartDate);

      if (activityStatus == ActivityStatus.NOT_STARTED) {
        startDate = prs.getDate(colRemainingStart);
      }
      else {
        bActual = true;
        startDate = prs.getDate(colActualStart);
      }

      if (constraintType == ConstraintType.START_ON
          || constraintType == ConstraintType.START_ON_OR_AFTER
          || constraintType == ConstraintType.START_ON_OR_BEFORE
          || constraintType == ConstraintType.MANDATORY_START
          || constraintType2 == ConstraintType.START_ON
          || constraintType2 == ConstraintType.START_ON_OR_AFTER
          || constraintType2 == ConstraintType.START_ON_OR_BEFORE
          || constraintType2 == ConstraintType.MANDATORY_START
          || externalEarlyStart != null) {
        bHasConstraint = true;
      }

      if (startDate == null) {
        prs.updateObject(colStartDate, null);
      }
      else {
        switch (colStartDateType) {
        case java.sql.Types.DATE:
          prs.updateDate(colStartDate, startDate);
          break;

        case java.sql.Types.TIME:
          prs.updateTime(colStartDate, new java.sql.Time(startDate.getTime()));
          break;

        case java.sql.Types.TIMESTAMP:
          // Actual takes precedence over constraint, so a started activity with a start constraint
          // is still written as PrmTimestamp.
          if (bActual) {
            prs.updateTimestamp(colStartDate, new PrmTimestamp(startDate.getTime()));
          }
          else if (bHasConstraint) {
            prs.updateTimestamp(colStartDate, new PrmTimestampWithConstraint(startDate.getTime()));
          }
          else {
            prs.updateTimestamp(colStartDate, new java.sql.Timestamp(startDate.getTime()));
          }
          break;
        }
      }
    }
  }

    // activity expenses grouped by object id
    private Map<ObjectId, List<ActivityExpense>> activityExpenseMap;

    /**
     * Updates the Activity Finish Date based on the rules below:
     * - if status is not completed then change the Finish date to be the Remaining Finish date.
     * - if status is completed, then change the Finish date to be the Actual Finish date
     */
    public void calc_FinishDate(PrmRowSet prsUpd, Map<String, Integer> mapColType)
            throws SQLException, PrmRowSetException
    {
        int nColActFinish = findColumnIdByFieldId(ActivityDef.ID_ActualFinish, mapColType);
        int nColRemFinish = findColumnIdByFieldId(ActivityDef.ID_RemainingFinish, mapColType);
        int nColStatus = findColumnIdByFieldId(ActivityDef.ID_ActivityStatus, mapColType);
        int nColFinish = findColumnIdByFieldId(ActivityDef.ID_FinishDate, mapColType);
        int nColPrimConst = findColumnIdByFieldId(ActivityDef.ID_ConstraintType, mapColType);
        int nColSecConst = findColumnIdByFieldId(ActivityDef.ID_ConstraintType2, mapColType);
        int nColLateFinish = findColumnIdByFieldId(ActivityDef.ID_ExternalLateFinishDate, mapColType);

        PrmRowSetMetaData rsmd = (PrmRowSetMetaData) prsUpd.getMetaData();
        // The column type is read once because it is the same for every row.
        int nColFinType = rsmd.getColumnType(nColFinish);

        prsUpd.beforeFirst();
        while (prsUpd.next()) {
            ActivityStatus eStatus = ActivityStatus.getActivityStatus(prsUpd.getString(nColStatus));
            ConstraintType primConst = ConstraintType.getConstraintType(prsUpd.getString(nColPrimConst));
            ConstraintType secConst = ConstraintType.getConstraintType(prsUpd.getString(nColSecConst));
            java.sql.Date sqlLateFinish = prsUpd.getDate(nColLateFinish);

            boolean bActual = false;
            boolean bHasConstraint = false;

            java.sql.Date dtFinish;
            if (eStatus == ActivityStatus.COMPLETED) {
                bActual = true;
                dtFinish = prsUpd.getDate(nColActFinish);
            }
            else {
                dtFinish = prsUpd.getDate(nColRemFinish);
            }

            // Any finish-type constraint on either the primary or secondary slot, or any late
            // finish date, marks the finish as constrained.
            if (primConst == ConstraintType.FINISH_ON ||
                    primConst == ConstraintType.FINISH_ON_OR_AFTER ||
                    primConst == ConstraintType.FINISH_ON_OR_BEFORE ||
                    primConst == ConstraintType.MANDATORY_FINISH ||
                    secConst == ConstraintType.FINISH_ON ||
                    secConst == ConstraintType.FINISH_ON_OR_AFTER ||
                    secConst == ConstraintType.FINISH_ON_OR_BEFORE ||
                    secConst == ConstraintType.MANDATORY_FINISH ||
                    sqlLateFinish != null) {
                bHasConstraint = true;
            }
            // A missing actual or remaining finish clears the target column and skips the type
            // switch.
            if (dtFinish == null) {
                prsUpd.updateObject(nColFinish, null);
                continue;
            }
            // The value is written in the shape of the finish column's declared SQL type; any
            // other type leaves the column untouched.
            switch (nColFinType) {
            case Types.DATE: // date only
                prsUpd.updateDate(nColFinish, dtFinish);
                break;
            case Types.TIME: // time only
                prsUpd.updateTime(nColFinish, new Time(dtFinish.getTime()));
                break;
            case Types.TIMESTAMP: // date & time
                // The timestamp subtype carries the kind of finish: actual beats constrained, and
                // a plain Timestamp is used only when neither applies.
                if (bActual) {
                    prsUpd.updateTimestamp(nColFinish, new PrmTimestamp(dtFinish.getTime()));
                }
                else
                if (bHasConstraint) {
                    prsUpd.updateTimestamp(nColFinish, new PrmTimestampWithConstraint(dtFinish.getTime()));
                }
                else {
                    prsUpd.updateTimestamp(nColFinish, new Timestamp(dtFinish.getTime()));
                }
                break;
            default:
                break;
            }
        }
    }

    public void calc_PhysicalPercentComplete(PrmRowSet prsUpd, Map<String, Integer> mapColType)
            throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int nColActId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, mapColType);
        int nColPhysPct = findColumnIdByFieldId(ActivityDef.ID_PhysicalPercentComplete, mapColType);
        int nColDBPhysPct = findColumnIdByFieldId(ActivityDef.ID_DBPhysicalPercentComplete, mapColType);
        int nColPctUseSteps = findColumnIdByFieldId(ActivityDef.ID_ProjectPhysicalPctCptUseSteps, mapColType);

        Set<Object> setActId = new HashSet<Object>();

        prsUpd.beforeFirst();
        while (prsUpd.next()) {
            // A null flag column would throw here, so callers are expected to supply a value for
            // every row.
            if (prsUpd.getString(nColPctUseSteps).equalsIgnoreCase("Y")) {
                setActId.add(prsUpd.getObject(nColActId));
            }
            // Every row first takes the stored physical percent, so rows that do not use steps, or
            // whose steps find no taskproc rows, keep that value.
            prsUpd.updateObject(nColPhysPct, prsUpd.getObject(nColDBPhysPct));
        }
        if (setActId.size() > 0) {
            PrmRowSet prsTst;
            // A single activity uses a bound parameter; several activities are expanded into an OR
            // clause on task_id.
            if (setActId.size() == 1) {
                String sQuery = "SELECT task_id, count(task_id) num, sum(proc_wt) wt, sum(complete_pct) pct, sum(proc_wt * complete_pct) wtpct " +
                        "FROM taskproc WHERE task_id = ? group by task_id";
                prsTst = ldbEngine.executeSelect(sQuery, Types.INTEGER, setActId.iterator().next());
            }
            else {
                String sQuery = "SELECT task_id, count(task_id) num, sum(proc_wt) wt, sum(complete_pct) pct, sum(proc_wt * complete_pct) wtpct " +
                        "FROM taskproc WHERE " + SQLStatementUtil.getKeyORClause("task_id", setActId) + " group by task_id";
                prsTst = ldbEngine.executeSelect(sQuery);
            }

            PrmRowSetKeyColumn key = new PrmRowSetKeyColumn(prsUpd);
            key.setKeyColumn(nColActId);
            prsTst.beforeFirst();
            while (prsTst.next()) {
                // Each grouped taskproc row is matched back to its update row by activity id; ids
                // with no matching row are skipped.
                int nRes = key.findRowByKey(prsTst.getInt(1));
                if (nRes > 0) {
                    prsUpd.absolute(nRes);
                    // percent complete based on the activity steps
                    double dPct;
                    // weight is greater then zero just divide wtpct / wt
                    double dWt = prsTst.getDouble(3);
                    // A positive weight sum gives a weighted mean; e.g. steps weighted 1 and 3 at
                    // 100% and 0% give wtpct 100, wt 4, so 100 * 0.01 / 4 = 0.25.
                    if (dWt > 0) {
                        double dWtPct = prsTst.getDouble(5);
                        // The step percents are stored on a 0 to 100 scale, so 0.01 brings the
                        // result to the 0 to 1 fraction used by the other percent-complete
                        // columns.
                        dPct = dWtPct * 0.01d / dWt;
                    }
                    else {
                        // we divide the pct sum by the num of table steps
                        dPct = prsTst.getDouble(4) * 0.01d / prsTst.getInt(2);
                    }
                    prsUpd.updateDouble(nColPhysPct, dPct);
                }
            }
        }
    }

    public void calc_DurationPercentComplete(PrmRowSet prsUpd, Map<String, Integer> mapColType)
            throws SQLException, PrmRowSetException
    {
        int nDurPctComplete = findColumnIdByFieldId(ActivityDef.ID_DurationPercentComplete, mapColType);
        int nPlannedDur = findColumnIdByFieldId(ActivityDef.ID_PlannedDuration, mapColType);
        int nRemDur = findColumnIdByFieldId(ActivityDef.ID_RemainingDuration, mapColType);
        int nColStatus = findColumnIdByFieldId(ActivityDef.ID_ActivityStatus, mapColType);

        // we must have the activity id column
        int nColActId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, mapColType);
        // Rollups without the activity id column are refused before any row is changed.
        if (nColActId == -1) {
            throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");
        }

        prsUpd.beforeFirst();
        while (prsUpd.next()) {
            ActivityStatus eStatus = ActivityStatus.getActivityStatus(prsUpd.getString(nColStatus));
            double dPct = 0.0;
            if (eStatus == ActivityStatus.COMPLETED) {
                dPct = 1.0;
            }
            else
            if (eStatus == ActivityStatus.NOT_STARTED) {
                // already zero
            }
            else {
                double dPlannedDur = prsUpd.getDouble(nPlannedDur);
                // A zero planned duration leaves the percent at zero instead of dividing by zero.
                if (dPlannedDur != 0) {
                    // Percent is the share of planned duration already used; e.g. planned 10 and
                    // remaining 4 give 0.6. Remaining above planned would go negative, so it is
                    // clamped at zero.
                    dPct = (dPlannedDur - prsUpd.getDouble(nRemDur)) / dPlannedDur;
                    if (dPct < 0) {
                        dPct = 0;
                    }
                }
            }
            prsUpd.updateDouble(nDurPctComplete, dPct);
        }
    }

    public void calc_UnitsPercentComplete(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        int nUnitsPctComplete = findColumnIdByFieldId(ActivityDef.ID_UnitsPercentComplete, mapColType);
        int nActUnits = findColumnIdByFieldId(ActivityDef.ID_ActualUnits, mapColType);
        int nActCompUnits = findColumnIdByFieldId(ActivityDef.ID_AtCompletionUnits, mapColType);
        int nColStatus = findColumnIdByFieldId(ActivityDef.ID_ActivityStatus, mapColType);

        prsUpd.beforeFirst();
        // we must have the activity id column
        int nColActId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, mapColType);
        if (nColActId == -1) {
            throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");
        }
        while (prsUpd.next()) {
            ActivityStatus eStatus = ActivityStatus.getActivityStatus(prsUpd.getString(nColStatus));
            double dPct = 0.0;
            if (eStatus == ActivityStatus.COMPLETED) {
                dPct = 1.0;
            }
            else
            if (eStatus == ActivityStatus.NOT_STARTED) {
                // already zero
            }
            else {
                double dAtCompUnits = prsUpd.getDouble(nActCompUnits);
                // A zero at-completion value leaves the percent at zero; the result is not capped
                // at 1, so actual units above at completion give more than 100%.
                if (dAtCompUnits != 0) {
                    dPct = prsUpd.getDouble(nActUnits) / dAtCompUnits;
                }
            }
            prsUpd.updateDouble(nUnitsPctComplete, dPct);
        }
    }

    public void calc_PercentComplete(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        int nPlannedDur = findColumnIdByFieldId(ActivityDef.ID_PlannedDuration, mapColType);
        int nRemDur = findColumnIdByFieldId(ActivityDef.ID_RemainingDuration, mapColType);
        int nActUnits = findColumnIdByFieldId(ActivityDef.ID_ActualUnits, mapColType);
        int nActCompUnits = findColumnIdByFieldId(ActivityDef.ID_AtCompletionUnits, mapColType);
        int nPctComplType = findColumnIdByFieldId(ActivityDef.ID_PercentCompleteType, mapColType);
        int nPctComplete = findColumnIdByFieldId(ActivityDef.ID_PercentComplete, mapColType);
        int nPhysPctComplete = findColumnIdByFieldId(ActivityDef.ID_PhysicalPercentComplete, mapColType);
        int nColStatus = findColumnIdByFieldId(ActivityDef.ID_ActivityStatus, mapColType);

        prsUpd.beforeFirst();
        // we must have the activity id column
        int nColActId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, mapColType);
        if (nColActId == -1) {
            throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");
        }
        while (prsUpd.next()) {
            PercentCompleteType ePctType = PercentCompleteType.getPercentCompleteType(prsUpd.getString(nPctComplType));
            ActivityStatus eStatus = ActivityStatus.getActivityStatus(prsUpd.getString(nColStatus));
            double dPct = 0.0;
            // Physical percent is taken as is whatever the status, so it is not forced to 1 for
            // completed or 0 for not started activities.
            if (ePctType == PercentCompleteType.PHYSICAL) {
                dPct = prsUpd.getDouble(nPhysPctComplete);
            }
            else
            if (eStatus == ActivityStatus.COMPLETED) {
                dPct = 1.0;
            }
            else
            if (eStatus == ActivityStatus.NOT_STARTED) {
                // already zero
            }
            else {
                // Any type other than physical or units falls back to the duration rule.
                if (ePctType == PercentCompleteType.UNITS) {
                    double dAtCompUnits = prsUpd.getDouble(nActCompUnits);
                    if (dAtCompUnits != 0) {
                        dPct = prsUpd.getDouble(nActUnits) / dAtCompUnits;
                    }
                }
                else {
                    double dPlannedDur = prsUpd.getDouble(nPlannedDur);
                    if (dPlannedDur != 0) {
                        dPct = (prsUpd.getDouble(nPlannedDur) - prsUpd.getDouble(nRemDur)) / dPlannedDur;
                        if (dPct < 0) {
                            dPct = 0;
                        }
                    }
                }
            }
            prsUpd.updateDouble(nPctComplete, dPct);
        }
    }

    public void calc_AtCompletionDuration(PrmRowSet prsUpd, Map<String, Integer> mapColType)
            throws SQLException, PrmRowSetException, PhoenixException
    {
        int nCalendarId = findColumnIdByFieldId(ActivityDef.ID_CalendarId, mapColType);
        // Without a calendar column the duration is a plain date difference between start and
        // finish.
        if (nCalendarId < 0) {
            calcDurationDeltas(prsUpd, mapColType, -1, ActivityDef.ID_StartDate, ActivityDef.ID_FinishDate, ActivityDef.ID_AtCompletionDuration);
            return;
        }
        int nStart = findColumnIdByFieldId(ActivityDef.ID_StartDate, mapColType);
        int nFinish = findColumnIdByFieldId(ActivityDef.ID_FinishDate, mapColType);
        int nSuspenDate = findColumnIdByFieldId(ActivityDef.ID_SuspendDate, mapColType);
        int nResumeDate = findColumnIdByFieldId(ActivityDef.ID_ResumeDate, mapColType);

        int nColStatus = findColumnIdByFieldId(ActivityDef.ID_ActivityStatus, mapColType);

        int nColAtCompDur = findColumnIdByFieldId(ActivityDef.ID_AtCompletionDuration, mapColType);

        // Calendars for every row must be loaded before the loop, which looks each one up by id.
        loadCalendarsOnce(ldbEngine.getPTransaction(), prsUpd, nCalendarId);

        prsUpd.beforeFirst();
        while (prsUpd.next()) {
            CalendarFacade calFacade = ldbEngine.getPTransaction().getCalendar(prsUpd.getInt(nCalendarId));
            ActivityStatus eStatus = ActivityStatus.getActivityStatus(prsUpd.getString(nColStatus));
            //Get the duration of the activity
            Duration duration = ActivityAssignmentDatesUtil
                    .getDuration(calFacade, eStatus,
                            prsUpd.getDate(nStart),
                            prsUpd.getDate(nFinish),
                            prsUpd.getDate(nSuspenDate),
                            prsUpd.getDate(nResumeDate),
                            ActivityAssignmentDatesUtil.TOTAL);
            prsUpd.updateDouble(nColAtCompDur, duration.doubleValue());
        }
    }

    public void calc_AtCompletionUnits(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        addColumns(prsUpd, mapColType, ActivityDef.ID_ActualUnits, ActivityDef.ID_RemainingUnits, ActivityDef.ID_AtCompletionUnits);
    }

    public void calc_AtCompletionLaborCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        addColumns(prsUpd, mapColType, ActivityDef.ID_ActualLaborCost, ActivityDef.ID_RemainingLaborCost, ActivityDef.ID_AtCompletionLaborCost);
    }

    public void calc_AtCompletionNonLaborCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        addColumns(prsUpd, mapColType, ActivityDef.ID_ActualNonLaborCost, ActivityDef.ID_RemainingNonLaborCost, ActivityDef.ID_AtCompletionNonLaborCost);
    }

    public void calc_AtCompletionMaterialCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        addColumns(prsUpd, mapColType, ActivityDef.ID_ActualMaterialCost, ActivityDef.ID_RemainingMaterialCost, ActivityDef.ID_AtCompletionMaterialCost);
    }

    public void calc_AtCompletionCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        addColumns(prsUpd, mapColType, ActivityDef.ID_ActualCost, ActivityDef.ID_RemainingCost, ActivityDef.ID_AtCompletionCost);
    }

    public void calc_AtCompletionExpenseCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        addColumns(prsUpd, mapColType, ActivityDef.ID_ActualExpenseCost, ActivityDef.ID_RemainingExpenseCost, ActivityDef.ID_AtCompletionExpenseCost);
    }

    public void calc_DaysLate(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException, PhoenixException {
        calcDurationDeltas(prsUpd, mapColType, ActivityDef.ID_CalendarId, ActivityDef.ID_BLFinishDate, ActivityDef.ID_FinishDate, ActivityDef.ID_DaysLate);
    }

    public void calc_VarStartDate(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException, PhoenixException {
        calcDurationDeltas(prsUpd, mapColType, ActivityDef.ID_CalendarId, ActivityDef.ID_StartDate, ActivityDef.ID_BLStartDate, ActivityDef.ID_VarStartDate);
    }

    public void calc_VarFinishDate(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException, PhoenixException {
        calcDurationDeltas(prsUpd, mapColType, ActivityDef.ID_CalendarId, ActivityDef.ID_FinishDate, ActivityDef.ID_BLFinishDate, ActivityDef.ID_VarFinishDate);
    }

    public void calc_Var1StartDate(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException, PhoenixException {
        calcDurationDeltas(prsUpd, mapColType, ActivityDef.ID_CalendarId, ActivityDef.ID_StartDate, ActivityDef.ID_BL1StartDate, ActivityDef.ID_Var1StartDate);
    }

    public void calc_Var1FinishDate(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException, PhoenixException {
        calcDurationDeltas(prsUpd, mapColType, ActivityDef.ID_CalendarId, ActivityDef.ID_FinishDate, ActivityDef.ID_BL1FinishDate, ActivityDef.ID_Var1FinishDate);
    }

    /**
     * Variance is the difference between the baseline planned column and the at-completion column,
     * stored in the variance column.
     */
    private void calcVariance(PrmRowSet prsUpd,
                              Map<String, Integer> mapColType,
                              int iColBLPlannedId,
                              int iColAtCompletionId,
                              int iColVariance) throws SQLException, PrmRowSetException {
        subtractColumns(prsUpd, mapColType, iColBLPlannedId, iColAtCompletionId, iColVariance);
    }

    public void calc_VarExpenseCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BLPlannedExpenseCost, ActivityDef.ID_AtCompletionExpenseCost, ActivityDef.ID_VarExpenseCost);
    }

    public void calc_VarLaborCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BLPlannedLaborCost, ActivityDef.ID_AtCompletionLaborCost, ActivityDef.ID_VarLaborCost);
    }

    public void calc_VarNonLaborCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BLPlannedNonLaborCost, ActivityDef.ID_AtCompletionNonLaborCost, ActivityDef.ID_VarNonLaborCost);
    }

    public void calc_VarMaterialCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BLPlannedMaterialCost, ActivityDef.ID_AtCompletionMaterialCost, ActivityDef.ID_VarMaterialCost);
    }

    public void calc_VarCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BLPlannedCost, ActivityDef.ID_AtCompletionCost, ActivityDef.ID_VarCost);
    }

    public void calc_VarLaborUnits(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BLPlannedLaborUnits, ActivityDef.ID_AtCompletionLaborUnits, ActivityDef.ID_VarLaborUnits);
    }

    public void calc_VarNonLaborUnits(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BLPlannedNonLaborUnits, ActivityDef.ID_AtCompletionNonLaborUnits, ActivityDef.ID_VarNonLaborUnits);
    }

    public void calc_VarDuration(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BLDuration, ActivityDef.ID_AtCompletionDuration, ActivityDef.ID_VarDuration);
    }

    public void calc_Var1ExpenseCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BL1PlannedExpenseCost, ActivityDef.ID_AtCompletionExpenseCost, ActivityDef.ID_Var1ExpenseCost);
    }

    public void calc_Var1LaborCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BL1PlannedLaborCost, ActivityDef.ID_AtCompletionLaborCost, ActivityDef.ID_Var1LaborCost);
    }

    public void calc_Var1NonLaborCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BL1PlannedNonLaborCost, ActivityDef.ID_AtCompletionNonLaborCost, ActivityDef.ID_Var1NonLaborCost);
    }

    public void calc_Var1MaterialCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BL1PlannedMaterialCost, ActivityDef.ID_AtCompletionMaterialCost, ActivityDef.ID_Var1MaterialCost);
    }

    public void calc_Var1Cost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BL1PlannedCost, ActivityDef.ID_AtCompletionCost, ActivityDef.ID_Var1Cost);
    }

    public void calc_Var1LaborUnits(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BL1PlannedLaborUnits, ActivityDef.ID_AtCompletionLaborUnits, ActivityDef.ID_Var1LaborUnits);
    }

    public void calc_Var1NonLaborUnits(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BL1PlannedNonLaborUnits, ActivityDef.ID_AtCompletionNonLaborUnits, ActivityDef.ID_Var1NonLaborUnits);
    }

    public void calc_Var1Duration(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, ActivityDef.ID_BL1Duration, ActivityDef.ID_AtCompletionDuration, ActivityDef.ID_Var1Duration);
    }

    public void calc_TimesheetActuals(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, IOException, PrmRowSetException, PhoenixException {
        // An empty or null row set returns at once, so no query runs.
        if (prsUpd == null || !prsUpd.first()) {
            return;
        }

        int nColActivityId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, mapColType);
        int nColHasActuals = findColumnIdByFieldId(ActivityDef.ID_TimesheetActuals, mapColType);        // HasActuals

        // All flags are reset to zero first, so activities with no matching hours end with zero.
        prsUpd.beforeFirst();
        while (prsUpd.next()) {
            prsUpd.updateDouble(nColHasActuals, 0.0);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("SELECT taskrsrc.task_id, SUM( rsrchour.hr_cnt ) hr_cnt, SUM( rsrchour.ot_hr_cnt ) ot_hr_cnt ");
        sb.append("FROM taskrsrc, rsrchour ");
        sb.append("WHERE taskrsrc.taskrsrc_id=rsrchour.taskrsrc_id ");
        // Only work hours count: nonwork entries and zero-hour rows are left out, and only rows
        // whose timesheet flag is N.
        sb.append("AND nonwork_type_id IS NULL ");
        sb.append("AND task_ts_flag='N' ");
        sb.append("AND ((hr_cnt <> 0) OR (ot_hr_cnt <> 0))");

        String sResources = getUserFilter();
        // The task id filter is added only when a user filter exists; if no task id query can be
        // built, all tasks are read.
        if (sResources != null && sResources.length() > 0) {
            sResources = buildTaskIdFilterQuery();
            if (sResources != null) {
                sb.append(" AND taskrsrc.task_id IN (");
                sb.append(sResources);
                sb.append(")");
            }
        }

        sb.append(" GROUP BY taskrsrc.task_id");

        // getBindParams(1) must supply exactly the parameters that the filter query appends.
        PrmRowSet prsActuals = ldbEngine.executeSelect(sb.toString(), getBindParams(1));

        if (prsActuals != null && prsActuals.size() > 0) {
            PrmRowSetKeyColumn key = new PrmRowSetKeyColumn(prsActuals);
            key.setKeyColumn(1);

            prsUpd.beforeFirst();
            while (prsUpd.next()) {
                int taskId = prsUpd.getInt(nColActivityId);
                int row = key.findRowByKey(taskId);

                // The row is also checked against the size of the actuals set before moving to it.
                if (row > 0 && row <= prsActuals.size()) {
                    prsActuals.absolute(row);

                    // The value written is total regular plus overtime hours, not just 0 or 1;
                    // e.g. 6 regular and 2 overtime hours give 8.
                    double dActuals = prsActuals.getDouble(2) + prsActuals.getDouble(3);
                    prsUpd.updateDouble(nColHasActuals, dActuals);
                }
            }
        }

    }

    /**
     * Sets the timesheet-actuals flag to "Y" or "N" on every row of prs. Returns without change
     * when prs is null or has no first row.
     */
    public void calc_HasTimesheetActuals(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // Ignore invalid table.
        if (prs == null || !prs.first())
        {
            return;
        }

        // The field numbers passed here are kept as given; they map through fieldColMap to the
        // activity-id column and the flag column.
        int colActivityId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
        int colHasTSActuals = findColumnIdByFieldId(ActivityDef.ID_HasTimesheetActuals, fieldColMap);

        // Rewind after first() so the defaulting loop visits the first row too.
        prs.beforeFirst();

        // Default to 'N'
        while (prs.next())
        {
            prs.updateString(colHasTSActuals, "N");
        }

        // Query for Activity IDs of those with Timesheet actuals,
        // then set the HasTimesheetActuals flag to 'Y' for those.

        StringBuilder query = new StringBuilder(
            "SELECT taskrsrc.task_id " // 1
                + "FROM taskrsrc, rsrchour " 
                + "WHERE taskrsrc.taskrsrc_id=rsrchour.taskrsrc_id " 
                + "AND rsrchour.nonwork_type_id IS NULL " 
                + "AND rsrchour.task_ts_flag='N' " 
                + "AND ((rsrchour.hr_cnt <> 0) OR (rsrchour.ot_hr_cnt <> 0) OR (rsrchour.pend_hr_cnt <> 0) OR (rsrchour.pend_ot_hr_cnt <> 0))");

        // A non-empty user filter narrows the query to the activity IDs of the current selection.
        // An empty or null filter queries all activities.
        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            String whereClause = buildTaskIdFilterQuery();
            // A null sub-query means no task-id restriction is added, and the query runs
            // unfiltered.
            if (whereClause != null)
            {
                query.append(" AND taskrsrc.task_id IN (");
                query.append(whereClause);
                query.append(")");
            }
        }

        // GROUP BY makes each task_id appear once, however many timesheet rows it has. The key
        // lookup below then finds at most one match per activity.
        query.append(" GROUP BY taskrsrc.task_id");

        PrmRowSet prsActuals = ldbEngine.executeSelect(
            query.toString(), getBindParams(1));
        // With no rows returned, the defaults of "N" set above stand.
        if (prsActuals != null && prsActuals.size() > 0)
        {
            // Prepare for rowset search by key
            PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prsActuals);
            // The key column here is column 1 of the actuals row set (task_id), not a column of
            // prs.
            keyColumn.setKeyColumn(1); // Activity Id

            // Update activity has timesheet actuals flag
            int activityId;
            int row;

            // Second pass over prs. Each activity whose id appears in the actuals set gets "Y".
            prs.beforeFirst();

            while (prs.next())
            {
                activityId = prs.getInt(colActivityId);
                row = keyColumn.findRowByKey(activityId);

                // A row counts as found only when it falls in 1..size of the actuals set. Any
                // other result leaves the flag "N".
                if (row > 0 && row <= prsActuals.size())
                {
                    prs.updateString(
                        colHasTSActuals, "Y");
                }
                else
                {
                    prs.updateString(
                        colHasTSActuals, "N");
                }
            }
        }

    }

    /**
     * Fills the step-list column with comma-separated step names per activity, ordered by seq_num
     * and then proc_name.
     */
    public void calc_StepList(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // An empty prs needs no query at all.
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = findColumnId(ActivityDef.FLD_ActivityId, fieldColMap);
        int colStepList = findColumnId(ActivityDef.FLD_StepList, fieldColMap);

        StringBuilder query = new StringBuilder(
            "SELECT task.task_id, taskproc.proc_name,taskproc.seq_num " // 1
                + "FROM task,taskproc " 
                + "WHERE task.task_id=taskproc.task_id"
            );

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            query.append(" AND task.task_id IN (");
            query.append(buildTaskIdFilterQuery());
            query.append(")");
        }

        // Ordering by task_id first keeps each activity's steps adjacent, which
        // updateActivityLists depends on. The secondary keys set the order of names inside each
        // list.
        query.append(" ORDER BY task.task_id, taskproc.seq_num, " 
            + "taskproc.proc_name");

        ResultSet rsStep = ldbEngine.executeSelect(query.toString(),
            getBindParams(1));

        // The step name is column 2 of the result, as updateActivityLists expects.
        updateActivityLists(prs, colActivityId, colStepList, rsStep);
    }

    /**
     * Shared grouping loop. It reads rsList, ordered by task_id in column 1, joins column 2 of
     * consecutive rows of the same task with ", ", and writes each finished list into colList of
     * the matching prs row. Example: rows (7,"A"), (7,"B"), (9,"C") give "A, B" for activity 7 and
     * "C" for activity 9. Closes rsList when done.
     */
    private void updateActivityLists(PrmRowSet prs, int colActivityId, 
        int colList, ResultSet rsList) throws PrmRowSetException, SQLException
    {
        int activityId;

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);

        // The key is built on prs, so each finished group can jump straight to its activity's row
        // with absolute().
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        // A null result set means there is nothing to group, and no column is changed.
        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder list = new StringBuilder(64);

        int row;
        // -1 serves as a sentinel "no previous activity". The rowActivityId > 0 check below stops
        // an empty group from being written on the first pass.
        activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        // The loop runs once more after the last row: next() fails, activityId becomes -1, differs
        // from the last id, and so flushes the final group.
        while (bHasMoreRows)
        {
            // Remember the previous row's activity before advancing, to detect where a group ends.
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                // Forcing -1 at the end makes the comparison fail, which sends control to the
                // flush branch.
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (list.length() > 0)
                {
                    list.append(", ");
                }

                // add next member of this list
                list.append(rsList.getString(2));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (rowActivityId > 0 && list.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    row = keyColumn.findRowByKey(rowActivityId);
                    // A non-positive row means the activity is not in prs, for example when it
                    // lies outside the selection, and the list is dropped.
                    if (row > 0)
                    {
                        // The cursor must be on the target row before updateString, because the
                        // update applies to the current row.
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity, but only if the list column is shown.
                        if (colList != -1)
                        {
                            prs.updateString(colList, list.toString());
                        }
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    // Clearing and seeding with the current row's value starts the next group.
                    // That row was already read and will not be visited again.
                    list.delete(0, list.length());
                    list.append(rsList.getString(2));
                }
            }
        }

        // Reached only after the full read; an exception thrown earlier leaves the set open.
        rsList.close();

    }

    /**
     * Fills the notebook-list column with memo type names per activity, in memo_id order within
     * each activity.
     */
    public void calc_NotebookList(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = findColumnId(ActivityDef.FLD_ActivityId, fieldColMap);
        int colNotebookList = findColumnId(ActivityDef.FLD_NotebookList, fieldColMap);

        StringBuilder query = new StringBuilder(
            "SELECT task.task_id, memotype.memo_type " // 1
                + "FROM task,taskmemo,memotype " 
                + "WHERE task.task_id=taskmemo.task_id "
                + "AND taskmemo.memo_type_id=memotype.memo_type_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            query.append(" AND task.task_id IN (");
            query.append(buildTaskIdFilterQuery());
            query.append(")");
        }

        // task_id first keeps groups adjacent for updateActivityLists; memo_id sets the order of
        // names in each list.
        query.append(" ORDER BY task.task_id, taskmemo.memo_id");

        ResultSet rsList = ldbEngine.executeSelect(query.toString(),
            getBindParams(1));

        updateActivityLists(prs, colActivityId, colNotebookList, rsList);
    }

    /**
     * Fills the expense-list column with cost names per activity, sorted by name.
     */
    public void calc_ExpenseList(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = findColumnId(ActivityDef.FLD_ActivityId, fieldColMap);
        int colExpenseList = findColumnId(ActivityDef.FLD_ExpenseList, fieldColMap);
        StringBuilder query = new StringBuilder(
                "SELECT task.task_id, projcost.cost_name " // 1
                + "FROM task,projcost " + "WHERE task.task_id=projcost.task_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            query.append(" AND task.task_id IN (");
            query.append(buildTaskIdFilterQuery());
            query.append(")");
        }

        query.append(" ORDER BY task.task_id, projcost.cost_name");
        ResultSet rsList = ldbEngine.executeSelect(query.toString(),
                getBindParams(1));

        updateActivityLists(prs, colActivityId, colExpenseList, rsList);
    }

    /**
     * Fills two columns from one query: resource names and resource short names. Both lists are
     * built in parallel, so the item order matches across the two columns.
     */
    public void calc_ResourceList(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = findColumnId(ActivityDef.FLD_ActivityId, fieldColMap);
        int colResourceList = findColumnId(ActivityDef.FLD_ResourceList, fieldColMap);
        int colResourceIdList = findColumnId(ActivityDef.FLD_ResourceIDList, fieldColMap);
        StringBuilder query = new StringBuilder(
            "SELECT task.task_id, rsrc.rsrc_name, rsrc.rsrc_short_name " // 1..3
            + "FROM task, rsrc, taskrsrc WHERE rsrc.rsrc_id=taskrsrc.rsrc_id and taskrsrc.task_id=task.task_id"
        );

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            String whereClause = buildTaskIdFilterQuery();
            if (whereClause != null)
            {
                query.append(" AND task.task_id IN (");
                query.append(whereClause);
                query.append(")");
            }
        }
        // Ordering by rsrc_name sorts both lists by full name. The short-name list therefore
        // follows name order, not short-name order.
        query.append(" ORDER BY task.task_id, rsrc.rsrc_name");
        ResultSet rsList = ldbEngine.executeSelect(
            query.toString(), getBindParams(1));

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        // The key is prepared before the null check. Rows located later are found by activity id.
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        // Returns before closing anything, because there is no result set.
        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder name = new StringBuilder(64); // name list for an activity
        StringBuilder shortName = new StringBuilder(64); // short name list for an activity
        int activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        while (bHasMoreRows)
        {
            // Same sentinel grouping as updateActivityLists, carrying two lists at once. See that
            // method for the -1 end-of-data handling.
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (name.length() > 0)
                {
                    name.append(", ");
                }

                // add next member of this list
                name.append(rsList.getString(2));

                if (shortName.length() > 0)
                {
                    shortName.append(", ");
                }
                shortName.append(rsList.getString(3));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (rowActivityId > 0 && name.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row2 = keyColumn.findRowByKey(rowActivityId);
                    if (row2 > 0)
                    {
                        prs.absolute(row2);

                        // Update the list of these items to the current
                        // activity, but only if the list column is shown.
                        if (colResourceList != -1)
                        {
                            prs.updateString(colResourceList, name.toString());
                        }
                        if (colResourceIdList != -1)
                        {
                            prs.updateString(colResourceIdList, shortName.toString());
                        }
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    // Both lists restart from the current row, keeping their items aligned.
                    name.delete(0, name.length());
                    name.append(rsList.getString(2));
                    shortName.delete(0, shortName.length());
                    shortName.append(rsList.getString(3));
                }
            }
        }

        rsList.close();

    }

    /**
     * Builds the role ID list by running calc_RoleList, which fills both the role-name and
     * role-short-name columns in one pass.
     */
    public void calc_RoleIDList(
            PrmRowSet prs, Map<String, Integer> fieldColMap)
            throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // calc_RoleList generates a comma-separated list of roles.  Because
        // we need role *IDs*, the "short names" of the roles will be used
        // instead of the actual role names.
        calc_RoleList(prs, fieldColMap);
    }

    /**
     * Fills the role-name list and the role-short-name (ID) list per activity from taskrsrc role
     * assignments. The short names are in role_name order.
     */
    public void calc_RoleList(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = findColumnId(ActivityDef.FLD_ActivityId, fieldColMap);
        // The RoleIDList is based on role short names.  The RoleList is
        // based on role names.
        int colRoleIdList = findColumnId(ActivityDef.FLD_RoleIDList, fieldColMap);
        int colRoleList = findColumnId(ActivityDef.FLD_RoleList, fieldColMap);

        // The cursor position is not relied on afterwards. Updates below move to rows with
        // absolute().
        prs.beforeFirst();

        StringBuilder query = new StringBuilder(
            "SELECT task.task_id, roles.role_name, roles.role_short_name "
            + "FROM task, roles, taskrsrc "
            + "WHERE roles.role_id=taskrsrc.role_id and taskrsrc.task_id=task.task_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            String whereClause = buildTaskIdFilterQuery();
            if (whereClause != null)
            {
                query.append(" AND task.task_id IN (");
                query.append(whereClause);
                query.append(")");
            }
        }

        query.append(" ORDER BY task.task_id, roles.role_name");

        ResultSet rsList = ldbEngine.executeSelect(
            query.toString(), getBindParams(1));

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder name = new StringBuilder(64); // name list for an activity
        StringBuilder shortName = new StringBuilder(64); // short name list for an activity
        int activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        while (bHasMoreRows)
        {
            // Same sentinel grouping as updateActivityLists. A final pass with activityId -1
            // flushes the last activity.
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (name.length() > 0)
                {
                    name.append(", ");
                }

                // add next member of this list
                name.append(rsList.getString(2));

                if (shortName.length() > 0)
                {
                    shortName.append(", ");
                }
                shortName.append(rsList.getString(3));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (colRoleList != -1 && 
                		rowActivityId > 0 && 
                		name.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row = keyColumn.findRowByKey(rowActivityId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity, but only if the list column is shown.
                        prs.updateString(colRoleList, name.toString());
                    }
                }
                if (colRoleIdList != -1 && rowActivityId > 0 && shortName.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row = keyColumn.findRowByKey(rowActivityId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity, but only if the list column is shown.
                        prs.updateString(colRoleIdList, shortName.toString());
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    // Both builders are cleared and seeded from the current row, keeping the names
                    // and short names aligned.
                    name.delete(0, name.length());
                    shortName.delete(0, shortName.length());
                    name.append(rsList.getString(2));
                    shortName.append(rsList.getString(3));
                }
            }
        }

        rsList.close();

    }

    /**
     * Fills the predecessor short-name column with the task_code of each predecessor, in
     * task_pred_id order.
     */
    public void calc_PredecessorActivityShortNames(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = findColumnId(ActivityDef.FLD_ActivityId, fieldColMap);
        int colPredecessorShortNames = findColumnId(
            ActivityDef.FLD_PredecessorActivityShortNames, fieldColMap);
        // Including task2.task_id and task_pred_id in the DISTINCT keeps one row per relationship.
        // Two predecessors sharing a task_code therefore both appear in the list. The project join
        // restricts rows to predecessors whose project has no orig_proj_id.
        StringBuilder query = new StringBuilder(
            "SELECT DISTINCT task.task_id, task2.task_code, "
                + "task2.task_id, taskpred.task_pred_id " 
                + "FROM task, task task2 , taskpred, project p "
                + "WHERE p.proj_id = taskpred.pred_proj_id "
                + "AND p.orig_proj_id is null "
                + "AND task2.task_id=taskpred.pred_task_id "
                + "and taskpred.task_id=task.task_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            query.append(" AND task.task_id IN (");
            query.append(buildTaskIdFilterQuery());
            query.append(")");
        }
        // Rows of one activity must be adjacent for the grouping below.
        query.append(" ORDER BY task.task_id, taskpred.task_pred_id");
        ResultSet rsList = ldbEngine.executeSelect(query.toString(),
            getBindParams(1));

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder shortNameList = new StringBuilder(64);
        int activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        while (bHasMoreRows)
        {
            // Same sentinel grouping as updateActivityLists, on column 2 (task_code).
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (shortNameList.length() > 0)
                {
                    shortNameList.append(", ");
                }

                // add next member of this list
                shortNameList.append(rsList.getString(2));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (rowActivityId > 0 && shortNameList.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row = keyColumn.findRowByKey(rowActivityId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity.  Obviously, it's okay to update the list
                        // of predecessor ShortNames, but don't update any of
                        // the Successor ShortNames.

                        prs.updateString(
                            colPredecessorShortNames, 
                            shortNameList.toString());
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    shortNameList.delete(0, shortNameList.length());
                    shortNameList.append(rsList.getString(2)); // the short name
                }
            }
        }

        rsList.close();

    }

    /**
     * Fills the previous-activities column with predecessor task names, sorted by name.
     */
    public void calc_PreviousActivities(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = findColumnId(ActivityDef.FLD_ActivityId, fieldColMap);
        int colPreviousActivities = findColumnId(
            ActivityDef.FLD_PreviousActivities, fieldColMap);
        // DISTINCT over (task_id, name, predecessor id) collapses repeated links to the same
        // predecessor. Different predecessors with the same name remain separate entries.
        StringBuilder query = new StringBuilder(
            "SELECT DISTINCT task.task_id, task2.task_name, " 
                + "task2.task_id " 
                + "FROM task, task task2 , taskpred, project p "
                + "WHERE p.proj_id = taskpred.pred_proj_id "
                + "AND p.orig_proj_id is null "
                + "AND task2.task_id=taskpred.pred_task_id "
                + "and taskpred.task_id=task.task_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            String whereClause = buildTaskIdFilterQuery();
            if (whereClause != null)
            {
                query.append(" AND task.task_id IN (");
                query.append(whereClause);
                query.append(")");
            }
        }

        // task_id first keeps groups adjacent; task_name sets the alphabetical order within each
        // list.
        query.append(" ORDER BY task.task_id, task2.task_name");

        ResultSet rsList = ldbEngine.executeSelect(
            query.toString(), getBindParams(1));

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder name = new StringBuilder(64);
        int activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        while (bHasMoreRows)
        {
            // Same sentinel grouping as updateActivityLists, on column 2 (task_name).
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (name.length() > 0)
                {
                    name.append(", ");
                }

                // add next member of this list
                name.append(rsList.getString(2));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (rowActivityId > 0 && name.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row = keyColumn.findRowByKey(rowActivityId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity.  Obviously, it's okay to update the list
                        // of predecessor Activities, but don't update any of
                        // the Successor Activities.

                        prs.updateString(
                            colPreviousActivities,
                            name.toString());
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    name.delete(0, name.length());
                    name.append(rsList.getString(2)); // the name
                }
            }
        }

        rsList.close();

    }

    /**
     * Fills the successor short-name column. The join is reversed from the predecessor query: task
     * is the predecessor (pred_task_id), task2 the successor, and the project filter uses
     * taskpred.proj_id, the successor side.
     */
    public void calc_SuccessorActivityShortNames(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = findColumnId(ActivityDef.FLD_ActivityId, fieldColMap);
        int colSuccessorShortNames = findColumnId(
            ActivityDef.FLD_SuccessorActivityShortNames, fieldColMap);
        StringBuilder query = new StringBuilder(
            "SELECT DISTINCT task.task_id, task2.task_code, "
                + "task2.task_id, taskpred.task_pred_id "
                + "FROM task, task task2, taskpred, project p "
                + "WHERE p.proj_id = taskpred.proj_id "
                + "AND p.orig_proj_id is null "
                + "AND task2.task_id=taskpred.task_id and "
                + "taskpred.pred_task_id=task.task_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            query.append(" AND task.task_id IN (");
            query.append(buildTaskIdFilterQuery());
            query.append(")");
        }
        // Rows of one activity must be adjacent for the grouping below.
        query.append(" ORDER BY task.task_id, taskpred.task_pred_id");
        ResultSet rsList = ldbEngine.executeSelect(query.toString(),
            getBindParams(1));

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder shortNameList = new StringBuilder(64);
        int activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        while (bHasMoreRows)
        {
            // Same sentinel grouping as updateActivityLists, on column 2 (successor task_code).
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (shortNameList.length() > 0)
                {
                    shortNameList.append(", ");
                }

                // add next member of this list
                shortNameList.append(rsList.getString(2));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (rowActivityId > 0 && shortNameList.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row = keyColumn.findRowByKey(rowActivityId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity.  Obviously, it's okay to update the list
                        // of Successor ShortNames, but don't update any of
                        // the Predecessor ShortNames.

                        prs.updateString(
                            colSuccessorShortNames, 
                            shortNameList.toString());
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    shortNameList.delete(0, shortNameList.length());
                    shortNameList.append(rsList.getString(2)); // the short name
                }
            }
        }

        rsList.close();

    }

    /**
     * Fills the next-activities column with successor task names, sorted by name. The join
     * direction matches calc_SuccessorActivityShortNames.
     */
    public void calc_NextActivities(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = findColumnId(ActivityDef.FLD_ActivityId, fieldColMap);
        int colNextActivities = findColumnId(ActivityDef.FLD_NextActivities, fieldColMap);
        StringBuilder query = new StringBuilder(
                "SELECT DISTINCT task.task_id, task2.task_name, "
                + "task2.task_id " 
                + "FROM task, task task2, taskpred, project p "
                + "WHERE p.proj_id = taskpred.proj_id "
                + "AND p.orig_proj_id is null "
                + "AND task2.task_id=taskpred.task_id and "
                + "taskpred.pred_task_id=task.task_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            String whereClause = buildTaskIdFilterQuery();
            if (whereClause != null)
            {
                query.append(" AND task.task_id IN (");
                query.append(whereClause);
                query.append(")");
            }
        }

        query.append(" ORDER BY task.task_id, task2.task_name");

        ResultSet rsList = ldbEngine.executeSelect(
            query.toString(), getBindParams(1));

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder name = new StringBuilder(64);
        int activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        while (bHasMoreRows)
        {
            // Same sentinel grouping as updateActivityLists, on column 2 (successor task_name).
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (name.length() > 0)
                {
                    name.append(", ");
                }

                // add next member of this list
                name.append(rsList.getString(2));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (rowActivityId > 0 && name.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row = keyColumn.findRowByKey(rowActivityId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity.  Obviously, it's okay to update the list
                        // of Next Activities, but don't update any of the
                        // Previous Activities.

                        prs.updateString(colNextActivities,
                           name.toString());
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    name.delete(0, name.length());
                    name.append(rsList.getString(2)); // the name
                }
            }
        }

        rsList.close();

    }

    /**
     * Sets the assignment-changed column to "N" on every row, with no query. An empty prs returns
     * at once.
     */
    public void calc_AssignmentChanged(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, PrmRowSetException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colAssignmentChanged = findColumnId(
            ActivityDef.FLD_AssignmentChanged, fieldColMap);

        // Rewind so the loop starts at the first row wherever the cursor was left.
        prs.beforeFirst();
        while (prs.next())
        {
            prs.updateString(
                colAssignmentChanged, "N");
        }
    }

    /*
     * Flag to indicate if financial fields have been requested.
     */
    private boolean financialFieldsShown = false;

    /*
     * Activity expenses keyed by activity object id.
     */
    private Map<ObjectId, List<ActivityExpense>> activityExpenses;

    /**
     * Calculate the Costs.
     *
     * @param  PrmRowSet    DB Rows.
     * @param  Map          TargetField to PrmRowSet column number Map.
     * @throws com.pelsavia.PhoenixException
     */
    public void calc_Costs(PrmRowSet prs, Map<String,Integer> htFieldToColNo)
    throws SQLException, IOException, PrmRowSetException, PhoenixException {
        // Planned
        final int iCol_ATK_PlannedLaborCost = findColumnIdByFieldId(ActivityDef.ID_PlannedLaborCost, htFieldToColNo);
        final int iCol_ATK_PlannedNonLaborCost = findColumnIdByFieldId(ActivityDef.ID_PlannedNonLaborCost, htFieldToColNo);
        final int iCol_ATK_PlannedMaterialCost = findColumnIdByFieldId(ActivityDef.ID_PlannedMaterialCost, htFieldToColNo);
        
        // Actual
        final int iCol_ATK_ActualLaborCost = findColumnIdByFieldId(ActivityDef.ID_ActualLaborCost, htFieldToColNo);
        final int iCol_ATK_ActualNonLaborCost = findColumnIdByFieldId(ActivityDef.ID_ActualNonLaborCost, htFieldToColNo);
        final int iCol_ATK_ActualMaterialCost = findColumnIdByFieldId(ActivityDef.ID_ActualMaterialCost, htFieldToColNo);
        final int iCol_ATK_ActualThisPeriodLaborCost = findColumnIdByFieldId(ActivityDef.ID_ActualThisPeriodLaborCost, htFieldToColNo);
        final int iCol_ATK_ActualThisPeriodNonLaborCost = findColumnIdByFieldId(ActivityDef.ID_ActualThisPeriodNonLaborCost, htFieldToColNo);
        final int iCol_ATK_ActualThisPeriodMaterialCost = findColumnIdByFieldId(ActivityDef.ID_ActualThisPeriodMaterialCost, htFieldToColNo);
        
        // Remaining
        final int iCol_ATK_RemainingLaborCost = findColumnIdByFieldId(ActivityDef.ID_RemainingLaborCost, htFieldToColNo);
        final int iCol_ATK_RemainingNonLaborCost = findColumnIdByFieldId(ActivityDef.ID_RemainingNonLaborCost, htFieldToColNo);
        final int iCol_ATK_RemainingMaterialCost = findColumnIdByFieldId(ActivityDef.ID_RemainingMaterialCost, htFieldToColNo);
        final int iCol_ATK_RemainingLateLaborCost = findColumnIdByFieldId(ActivityDef.ID_RemainingLateLaborCost, htFieldToColNo);
        final int iCol_ATK_RemainingLateNonLaborCost = findColumnIdByFieldId(ActivityDef.ID_RemainingLateNonLaborCost, htFieldToColNo);
        final int iCol_ATK_RemainingLateMaterialCost = findColumnIdByFieldId(ActivityDef.ID_RemainingLateMaterialCost, htFieldToColNo);

        // These unit columns are read only for the rate-times-units estimates. When a units column
        // is missing, the estimate reads whatever column number findFieldColumn returned.
        final int iCol_ATK_PlannedLaborUnits = findColumnIdByFieldId(ActivityDef.ID_PlannedLaborUnits, htFieldToColNo);
        final int iCol_ATK_PlannedNonLaborUnits = findColumnIdByFieldId(ActivityDef.ID_PlannedNonLaborUnits, htFieldToColNo);
        final int iCol_ATK_ActualLaborUnits = findColumnIdByFieldId(ActivityDef.ID_ActualLaborUnits, htFieldToColNo);
        final int iCol_ATK_ActualNonLaborUnits = findColumnIdByFieldId(ActivityDef.ID_ActualNonLaborUnits, htFieldToColNo);
        final int iCol_ATK_ActualThisPeriodLaborUnits = findColumnIdByFieldId(ActivityDef.ID_ActualThisPeriodLaborUnits, htFieldToColNo);
        final int iCol_ATK_ActualThisPeriodNonLaborUnits = findColumnIdByFieldId(ActivityDef.ID_ActualThisPeriodNonLaborUnits, htFieldToColNo);
        final int iCol_ATK_RemainingLaborUnits = findColumnIdByFieldId(ActivityDef.ID_RemainingLaborUnits, htFieldToColNo);
        final int iCol_ATK_RemainingNonLaborUnits = findColumnIdByFieldId(ActivityDef.ID_RemainingNonLaborUnits, htFieldToColNo);
        final int iCol_ATK_RemainingLateLaborUnits = findColumnIdByFieldId(ActivityDef.ID_RemainingLateLaborUnits, htFieldToColNo);
        final int iCol_ATK_RemainingLateNonLaborUnits = findColumnIdByFieldId(ActivityDef.ID_RemainingLateNonLaborUnits, htFieldToColNo);
        
        // rate used for the naive cost calculation
        int iRate_ATK_DefPrice = findColumnIdByFieldId(ActivityDef.ID_DefaultPricePerTime, htFieldToColNo);
        
        // Its values are compared with the assignments' ActivityId in both passes.
        final int iCol_ATK_ActivityId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, htFieldToColNo);

        /*
         * Assumptions made and strategy followed:
         *  - assignments are sorted on ActivityId
         *  - ActivityId is key in dbRowSet. Unique
         *  - if no assignments tied to activity calculation would be naive Rate_DefPrice * Units
         */
        /*
         * The list contains the activityIds for which costs have been
         * set.
         */
        final List<String> alHasSetValues = new ArrayList<String>();
        
        // move to the first row of the current row set
        prs.first();
        
        //get row set for this assignment for the activities in this layout
        PrmRowSet prsAssignments = loadAssignments(prs, htFieldToColNo);
        
        if ((prsAssignments != null) && (prsAssignments.size()>0)) {
            // create key mapping across both row sets
            PrmRowSetKeyColumn prsKC = new PrmRowSetKeyColumn(prs);
            // Keys prs by its ActivityId column, so each assignment group can jump straight to its
            // activity row.
            prsKC.setKeyColumn(iCol_ATK_ActivityId);

                final int iCol_ATS_ActivityId = prsAssignments.findColumn(AssignmentDef.FLD_ActivityId);
                final int iCol_ATS_PlannedCost = prsAssignments.findColumn(AssignmentDef.FLD_PlannedCost);
                final int iCol_ATS_ActualCost = prsAssignments.findColumn(AssignmentDef.FLD_ActualCost);
                final int iCol_ATS_ActualThisPeriodCost = prsAssignments.findColumn(AssignmentDef.FLD_ActualThisPeriodCost);
                final int iCol_ATS_RemainingCost = prsAssignments.findColumn(AssignmentDef.FLD_RemainingCost);
                final int iCol_ATS_ResourceType = prsAssignments.findColumn(AssignmentDef.FLD_ResourceType);
                
                double dPlannedLaborCost = 0d;
                double dActualLaborCost =  0d;
                double dActualThisPeriodLaborCost =  0d;
                double dRemainingLaborCost = 0d;

                double dPlannedNonLaborCost = 0d;
                double dActualNonLaborCost =  0d;
                double dActualThisPeriodNonLaborCost =  0d;
                double dRemainingNonLaborCost = 0d;

                double dPlannedMaterialCost = 0d;
                double dActualMaterialCost =  0d;
                double dActualThisPeriodMaterialCost =  0d;
                double dRemainingMaterialCost = 0d;

                double dRemainingLaborLateCost = 0d;
                double dRemainingNonLaborLateCost = 0d;
                double dRemainingMaterialLateCost = 0d;
                
                int iCurrActivityId = -1;
                boolean bNextRow = true;
                boolean bFirstRow = true;
                boolean bLaborResourceSeen = false;
                boolean bNonLaborResourceSeen = false;
                boolean bMaterialResourceSeen = false;
                
                // The size() > 0 check above guarantees a first row, so the cursor is moved onto
                // it here and its ActivityId primes the look-ahead in the loop.
                prsAssignments.next();
                int iNextActivityId = prsAssignments.getInt(iCol_ATS_ActivityId);
                
                while (bNextRow) {
                    int iPrevActivityId = iCurrActivityId;
                    iCurrActivityId = iNextActivityId;
                    
                    // Adds this assignment's costs to the current activity's totals. The bFirstRow
                    // test is what lets the first assignment of each new activity in. At that
                    // point iPrevActivityId still holds the previous activity's id, so the
                    // equality test alone would skip the row.
                    if ((iPrevActivityId == iCurrActivityId) || (iPrevActivityId == -1) || bFirstRow) {                        
                        ResourceType assignmentResourceType = 
                                ResourceType.getResourceType(prsAssignments.getString(iCol_ATS_ResourceType));
                        
                        if (assignmentResourceType == ResourceType.LABOR) {
                            if (!bLaborResourceSeen) {
                                bLaborResourceSeen = true;
                            }
                    
                            // A column number of 0 or less means the field was not requested, so
                            // it is neither summed nor written. The same test guards every cost
                            // field in this method.
                            if (iCol_ATK_PlannedLaborCost > 0)
                                dPlannedLaborCost += prsAssignments.getDouble(iCol_ATS_PlannedCost);
                            if (iCol_ATK_ActualLaborCost > 0)
                                dActualLaborCost += prsAssignments.getDouble(iCol_ATS_ActualCost);
                            if (iCol_ATK_ActualThisPeriodLaborCost > 0)
                                dActualThisPeriodLaborCost += prsAssignments.getDouble(iCol_ATS_ActualThisPeriodCost);
                            if (iCol_ATK_RemainingLaborCost > 0)
                                dRemainingLaborCost += prsAssignments.getDouble(iCol_ATS_RemainingCost);
                            // The late remaining cost is summed from the same RemainingCost column
                            // as the regular remaining cost, so the two totals are equal whenever
                            // both columns are requested.
                            if (iCol_ATK_RemainingLateLaborCost > 0)
                                dRemainingLaborLateCost += prsAssignments.getDouble(iCol_ATS_RemainingCost);
                        }
                        else if (assignmentResourceType == ResourceType.NONLABOR) {
                            if (!bNonLaborResourceSeen) {
                                bNonLaborResourceSeen = true;
                            }

                            if (iCol_ATK_PlannedNonLaborCost > 0)
                                dPlannedNonLaborCost += prsAssignments.getDouble(iCol_ATS_PlannedCost);
                            if (iCol_ATK_ActualNonLaborCost > 0)
                                dActualNonLaborCost += prsAssignments.getDouble(iCol_ATS_ActualCost);
                            if (iCol_ATK_ActualThisPeriodNonLaborCost > 0)
                                dActualThisPeriodNonLaborCost += prsAssignments.getDouble(iCol_ATS_ActualThisPeriodCost);
                            if (iCol_ATK_RemainingNonLaborCost > 0)
                                dRemainingNonLaborCost += prsAssignments.getDouble(iCol_ATS_RemainingCost);
                            if (iCol_ATK_RemainingLateNonLaborCost > 0)
                                dRemainingNonLaborLateCost += prsAssignments.getDouble(iCol_ATS_RemainingCost);
                        }
                        else if (assignmentResourceType == ResourceType.MATERIAL) {
                            if (!bMaterialResourceSeen) {
                                bMaterialResourceSeen = true;
                            }
                            
                            if (iCol_ATK_PlannedMaterialCost > 0)
                                dPlannedMaterialCost += prsAssignments.getDouble(iCol_ATS_PlannedCost);
                            if (iCol_ATK_ActualMaterialCost > 0)
                                dActualMaterialCost += prsAssignments.getDouble(iCol_ATS_ActualCost);
                            if (iCol_ATK_ActualThisPeriodMaterialCost > 0)
                                dActualThisPeriodMaterialCost += prsAssignments.getDouble(iCol_ATS_ActualThisPeriodCost);
                            if (iCol_ATK_RemainingMaterialCost > 0)
                                dRemainingMaterialCost += prsAssignments.getDouble(iCol_ATS_RemainingCost);
                            if (iCol_ATK_RemainingLateMaterialCost > 0)
                                dRemainingMaterialLateCost += prsAssignments.getDouble(iCol_ATS_RemainingCost);
                        }
                        
                        bFirstRow = false;
                    }

                    // Look-ahead read. On the last row, iNextActivityId keeps its old value and
                    // bNextRow turns false, which forces the final group to be flushed below.
                    if (prsAssignments.next())
                        iNextActivityId = prsAssignments.getInt(iCol_ATS_ActivityId);
                    else
                        bNextRow = false;

                    // Closes the current activity's group when the next assignment belongs to
                    // another activity or there are no more rows. This only groups correctly
                    // because loadAssignments orders the rows by ActivityId. If that ORDER BY is
                    // dropped, one activity's assignments are split across groups, and a later
                    // group overwrites the earlier totals.
                    if ((iNextActivityId != iCurrActivityId) || (!bNextRow)) {
                        // all assignments of this activity are summed; store its costs
                        alHasSetValues.add(String.valueOf(iCurrActivityId));
                        
                        // find matching prs activity record
                        int iRowNum = prsKC.findRowByKey(iCurrActivityId);
                        // A non-positive row number means the activity is not in prs, so nothing
                        // is written. Its id is still recorded as handled, which does not matter
                        // because the fallback pass below only visits rows of prs.
                        if (iRowNum > 0) {
                            prs.absolute(iRowNum);
                            double dRate_ATK_DefPrice = prs.getDouble(iRate_ATK_DefPrice);
                
                            // if no resource driven value a naive calculation by activity rate and units
                            if (!bLaborResourceSeen) {
                                // Labor and nonlabor costs with no matching assignment fall back
                                // to rate times units, e.g. rate 50 and 8 planned labor units
                                // gives 400. Material has no fallback here and keeps its summed
                                // value, which is 0 when no material assignment was seen.
                                if (iCol_ATK_PlannedLaborCost > 0 )
                                    dPlannedLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_PlannedLaborUnits);
                                if (iCol_ATK_ActualLaborCost > 0 )
                                    dActualLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualLaborUnits);
                                if (iCol_ATK_ActualThisPeriodLaborCost > 0 )
                                    dActualThisPeriodLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualThisPeriodLaborUnits);
                                if (iCol_ATK_RemainingLaborCost > 0 )
                                    dRemainingLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingLaborUnits);
                                if (iCol_ATK_RemainingLateLaborCost > 0 )
                                    dRemainingLaborLateCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingLateLaborUnits);
                            }
                            
                            // if no resource driven value a naive calculation by activity rate and units
                            if (!bNonLaborResourceSeen) {
                                if (iCol_ATK_PlannedNonLaborCost > 0 )
                                    dPlannedNonLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_PlannedNonLaborUnits);
                                if (iCol_ATK_ActualNonLaborCost > 0 )
                                    dActualNonLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualNonLaborUnits);
                                if (iCol_ATK_ActualThisPeriodNonLaborCost > 0 )
                                    dActualThisPeriodNonLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualThisPeriodNonLaborUnits);
                                if (iCol_ATK_RemainingNonLaborCost > 0 )
                                    dRemainingNonLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingNonLaborUnits);
                                if (iCol_ATK_RemainingLateNonLaborCost > 0 )
                                    dRemainingNonLaborLateCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingLateNonLaborUnits);
                            }
                            
                            // Writes all totals into the activity's row in prs. The cursor was
                            // moved there by absolute() just above, and the updates depend on it
                            // staying there.
                            if (iCol_ATK_PlannedLaborCost > 0)
                                prs.updateDouble(iCol_ATK_PlannedLaborCost, dPlannedLaborCost);
                            if (iCol_ATK_PlannedNonLaborCost > 0)
                                prs.updateDouble(iCol_ATK_PlannedNonLaborCost, dPlannedNonLaborCost);
                            if (iCol_ATK_PlannedMaterialCost > 0)
                                prs.updateDouble(iCol_ATK_PlannedMaterialCost, dPlannedMaterialCost);
                            if (iCol_ATK_ActualLaborCost > 0)
                                prs.updateDouble(iCol_ATK_ActualLaborCost, dActualLaborCost);
                            if (iCol_ATK_ActualNonLaborCost > 0)
                                prs.updateDouble(iCol_ATK_ActualNonLaborCost, dActualNonLaborCost);
                            if (iCol_ATK_ActualMaterialCost > 0)
                                prs.updateDouble(iCol_ATK_ActualMaterialCost, dActualMaterialCost);
                            if (iCol_ATK_ActualThisPeriodLaborCost > 0)
                                prs.updateDouble(iCol_ATK_ActualThisPeriodLaborCost, dActualThisPeriodLaborCost);
                            if (iCol_ATK_ActualThisPeriodNonLaborCost > 0)
                                prs.updateDouble(iCol_ATK_ActualThisPeriodNonLaborCost, dActualThisPeriodNonLaborCost);
                            if (iCol_ATK_ActualThisPeriodMaterialCost > 0)
                                prs.updateDouble(iCol_ATK_ActualThisPeriodMaterialCost, dActualThisPeriodMaterialCost);
                            if(iCol_ATK_RemainingLaborCost > 0)
                                prs.updateDouble(iCol_ATK_RemainingLaborCost, dRemainingLaborCost);
                            if(iCol_ATK_RemainingNonLaborCost > 0)
                                prs.updateDouble(iCol_ATK_RemainingNonLaborCost, dRemainingNonLaborCost);
                            if(iCol_ATK_RemainingMaterialCost > 0)
                                prs.updateDouble(iCol_ATK_RemainingMaterialCost, dRemainingMaterialCost);
                            if(iCol_ATK_RemainingLateLaborCost > 0)
                                prs.updateDouble(iCol_ATK_RemainingLateLaborCost, dRemainingLaborLateCost);
                            if(iCol_ATK_RemainingLateNonLaborCost > 0)
                                prs.updateDouble(iCol_ATK_RemainingLateNonLaborCost, dRemainingNonLaborLateCost);
                            if(iCol_ATK_RemainingLateMaterialCost > 0)
                                prs.updateDouble(iCol_ATK_RemainingLateMaterialCost, dRemainingMaterialLateCost);
                        }

                        // reset values
                        dPlannedLaborCost = 0d;
                        dActualLaborCost =  0d;
                        dActualThisPeriodLaborCost =  0d;
                        dRemainingLaborCost = 0d;

                        dPlannedNonLaborCost = 0d;
                        dActualNonLaborCost =  0d;
                        dActualThisPeriodNonLaborCost =  0d;
                        dRemainingNonLaborCost = 0d;

                        dPlannedMaterialCost = 0d;
                        dActualMaterialCost =  0d;
                        dActualThisPeriodMaterialCost =  0d;
                        dRemainingMaterialCost = 0d;

                        dRemainingMaterialLateCost = 0d;
                        dRemainingNonLaborLateCost = 0d;
                        dRemainingLaborLateCost = 0d;
                        
                        // reset counters
                        bFirstRow = true;
                        // The seen flags must be cleared together with the sums. Otherwise the
                        // next activity would skip its rate-times-units fallback because of the
                        // previous activity's resources.
                        bLaborResourceSeen = false;
                        bNonLaborResourceSeen = false;
                        bMaterialResourceSeen = false;
                    }
                }
            }
        // if no assignments then simple equation Rate_DefPrice * Units for cost
        prs.beforeFirst();
        // Second pass over every row, run whether or not any assignments were found. It fills in
        // the activities the first pass did not set.
        double dRate_ATK_DefPrice;
        while (prs.next()) {
            dRate_ATK_DefPrice = prs.getDouble(iRate_ATK_DefPrice);
            // Ids were recorded with String.valueOf of an int, so a row is matched only when the
            // ActivityId column's string form is the same plain decimal text. Rows without summed
            // assignments get rate times units for labor and nonlabor costs.
            if (!alHasSetValues.contains(prs.getString(iCol_ATK_ActivityId))) {
                if (iCol_ATK_PlannedLaborCost > 0)
                    prs.updateDouble(iCol_ATK_PlannedLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_PlannedLaborUnits));
                if (iCol_ATK_PlannedNonLaborCost > 0)
                    prs.updateDouble(iCol_ATK_PlannedNonLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_PlannedNonLaborUnits));
                // Material costs have no rate-based estimate, so activities without assignments
                // get 0.
                if (iCol_ATK_PlannedMaterialCost > 0)
                    prs.updateDouble(iCol_ATK_PlannedMaterialCost, 0d);
                if (iCol_ATK_ActualLaborCost > 0)
                    prs.updateDouble(iCol_ATK_ActualLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualLaborUnits));
                if (iCol_ATK_ActualNonLaborCost > 0)
                    prs.updateDouble(iCol_ATK_ActualNonLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualNonLaborUnits));
                if (iCol_ATK_ActualMaterialCost > 0)
                    prs.updateDouble(iCol_ATK_ActualMaterialCost, 0d);
                if (iCol_ATK_ActualThisPeriodLaborCost > 0)
                    prs.updateDouble(iCol_ATK_ActualThisPeriodLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualThisPeriodLaborUnits));
                if (iCol_ATK_ActualThisPeriodNonLaborCost > 0)
                    prs.updateDouble(iCol_ATK_ActualThisPeriodNonLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualThisPeriodNonLaborUnits));
                if (iCol_ATK_ActualThisPeriodMaterialCost > 0)
                    prs.updateDouble(iCol_ATK_ActualThisPeriodMaterialCost, 0d);
                if(iCol_ATK_RemainingLaborCost > 0)
                    prs.updateDouble(iCol_ATK_RemainingLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingLaborUnits));
                if(iCol_ATK_RemainingNonLaborCost > 0)
                    prs.updateDouble(iCol_ATK_RemainingNonLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingNonLaborUnits));
                if(iCol_ATK_RemainingMaterialCost > 0)
                    prs.updateDouble(iCol_ATK_RemainingMaterialCost, 0d);
                if(iCol_ATK_RemainingLateLaborCost > 0)
                    prs.updateDouble(iCol_ATK_RemainingLateLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingLateLaborUnits));
                if(iCol_ATK_RemainingLateNonLaborCost > 0)
                    prs.updateDouble(iCol_ATK_RemainingLateNonLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingLateNonLaborUnits));
                if(iCol_ATK_RemainingLateMaterialCost > 0)
                    prs.updateDouble(iCol_ATK_RemainingLateMaterialCost, 0d);
            }
        }
    }

    /**
     * Loads the Assignments for the activities in the given rows, reusing
     * the previously loaded Assignments where possible.
     *
     * @param  PrmRowSet    DB Rows.
     * @param  Map          TargetField to PrmRowSet column number Map.
     * @return PrmRowSet for the assignments in this DB Rows.
     */
    private PrmRowSet loadAssignments(PrmRowSet prs, Map<String,Integer> htFieldToColNo)
    throws SQLException, IOException, PrmRowSetException, PhoenixException {
        // The caller's cursor position is saved here and put back in the finally block.
        // collectKeyValues and appendProjectClause both move the cursor.
        final int iCurrentRow = prs.getRow();
        try {
            final int colTaskCode = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, htFieldToColNo);
            final String requestedFields = getHierarchyFilter();
            
            // Requesting either planned-value field switches on financial mode. Once set, the flag
            // is never cleared in this class, and the baseline info is loaded before any key sets
            // are sized.
            if (requestedFields.indexOf(ActivityDef.FLD_PlannedValueCost) != -1
                    || requestedFields.indexOf(ActivityDef.FLD_PlannedValueLaborUnits) != -1) {
                    // This sets the financialFieldsShown flag to TRUE.
                    financialFieldsShown = true;
                    // This ensures that the BaselineProjectInfo is available.
                    ensureBaselineProjectInfo(htFieldToColNo, prs);
            }
            
            // if no financial fields are requested, reuse the previous rows and reset back to the first row;
            // also reuse if financial fields are requested and assignments are already loaded
            if ((rowSet != null) &&
                ((!financialFieldsShown) ||
                 (financialFieldsShown && assignmentsLoaded))) {
                        // Returns the cached assignments, rewound to before the first row, so
                        // calc_Costs's first next() lands on row one. The cache is ignored only in
                        // financial mode before assignments have been loaded once.
                        rowSet.beforeFirst();
                        return rowSet;
                        }
            /*
             * Set of key values for each desired project task to load the
             * corresponding Assignments.
             */
            Set<Object> taskKeys = null;
            /*
             * Alternate keys, collected when the project id column is present.
             */
            HashSet<Object> alternateKeys = null;
            
            /*
             * Project ids whose tasks are matched by task code, collected
             * when baseline data and the task code column are present.
             */
            Set<Object> projIds = null;
            
            final int iCol_ProjectId = findColumnIdByFieldId(ActivityDef.ID_ProjectId, htFieldToColNo);
            PRequestOptions requestOptions = ldbEngine.getPTransaction()
                .getRequest().getRequestOptions();
            
            // keys are only collected for API requests
            if ((requestOptions != null) &&
                 (requestOptions.getOption(PRequestOptionItem.API) != null)) {

                // Keys are gathered only for API requests. For other requests, taskKeys stays null
                // and the filter below falls back to buildTaskIdFilterQuery with bind parameters.
                taskKeys = new HashSet<Object>();
                if (iCol_ProjectId > 0) {
                    // alternateKeys is non-null only when an API request has a project id column.
                    // That also stops the single-project clause in the non-financial branch from
                    // being added.
                    alternateKeys = new HashSet<Object>();
                    if ((baselineProjectInfo != null) && (colTaskCode > 0)) {
                        projIds = new HashSet<Object>();
                    }
                }
                collectKeyValues(prs, htFieldToColNo, taskKeys, alternateKeys, projIds);
            }
            // Restores the row moved by collectKeyValues before appendProjectClause reads the
            // project id of the current row.
            prs.absolute(iCurrentRow);
            
            StringBuilder sb = new StringBuilder();

            /*
             * The filter is built from two clauses.  If the first is not
             * built from the collected keys, a bind parameter list is used
             * instead.  The second clause is ANDed to the first iff it is
             * created.
             */
            PrmBindParam[] bindParams = null;
            StringBuilder filters = null;
            
            if ((taskKeys != null) && (taskKeys.size() > 0)) {
                // Opens two parentheses that are closed at the "done parent activity id set" and
                // "done overall" appends.
                sb.append("(ActivityId IN (SELECT task_id FROM task WHERE ");
                sb.append(buildKeyClause("task", taskKeys, alternateKeys));
            }
            else {
                String taskIdFilter = buildTaskIdFilterQuery();
                if (taskIdFilter != null) {
                    sb.append("(ActivityId IN (").append(taskIdFilter);
                }
                // Bind parameter set 1 goes with the task id filter query. It may be replaced by
                // set 2 in the financial branch below.
                bindParams = getBindParams(1);
            }

            // if financial fields are requested, also load the assignments of the tasks
            // that share a task code with the requested tasks
            if (financialFieldsShown) {
                /*
                 * Marks the assignments as loaded so that later calls reuse them.
                 */
                assignmentsLoaded = true;

                if (baselineProjectInfo != null) {
                    if ((iCol_ProjectId > 0) && (colTaskCode > 0)) {
                        if ((taskKeys != null) && (taskKeys.size() > 0)) {
                            // Only if projIds is non-empty
                            if ((projIds != null) && (projIds.size() > 0)) {
                                // Adds the tasks in the collected projects that share a task_code
                                // with a requested task. Assignments of matching tasks in other
                                // projects, such as baselines, are then loaded as well.
                                sb.append(" UNION SELECT task.task_id FROM task, task alias_task WHERE "
                                      + "task.task_code=alias_task.task_code AND (");
                                
                                sb.append(SQLStatementUtil
                                      .getKeyORClause("task.proj_id", projIds));
                                sb.append(" AND alias_task.task_id IN (SELECT task_id FROM task WHERE ");
                                sb.append(buildKeyClause("task", taskKeys, alternateKeys));
                                sb.append("))");
                            }
                        }
                        else {
                            // Without API keys, project ids and alternate keys are collected here
                            // from every row. Nothing is passed for the task keys.
                            Set<Object> forProjectId = new HashSet<Object>();
                            HashSet<Object> forTaskCode = new HashSet<Object>();

                            collectKeyValues(prs, htFieldToColNo, null, forTaskCode, forProjectId);

                            if (forProjectId.isEmpty() == false) {
                                sb.append(" UNION SELECT task.task_id FROM task, task alias_task WHERE "
                                      + "task.task_code=alias_task.task_code AND (");
                                sb.append(SQLStatementUtil
                                      .getKeyORClause("task.proj_id", forProjectId));
                                
                                String taskCodeAlias = getUserFilter();
                                // The alias restriction is added only when a non-empty task code
                                // alias exists. Without it, the union matches every task in the
                                // collected projects that shares any task code.
                                if (taskCodeAlias != null && taskCodeAlias.length() > 0) {
                                    final String filter4Alias =
                                            buildTaskIdFilterQuery();
                                    if (filter4Alias != null) {
                                        sb.append(" AND alias_task.task_id IN (").append(filter4Alias).append(")");
                                    }
                                }
                                
                                sb.append("))");

                                filters = new StringBuilder(50);
                                // select only the Assignments that belong to these projects
                                forProjectId.addAll(forTaskCode);
                                filters.append(" AND (").append(SQLStatementUtil
                                   .getKeyORClause(ActivityDef.FLD_ProjectId, forProjectId));

                                // add in the remaining parameters to the bind parameter list
                                bindParams = getBindParams(2);
                            }
                        }
                    }
                }
            }
            else {
            
                // restrict to the project when all rows share one project id
                if ((iCol_ProjectId > 0) && (alternateKeys == null)) {
                    // In non-financial mode, the assignment query is narrowed to one project, but
                    // only when every row of prs has the same project id.
                    filters = new StringBuilder(50);
                    appendProjectClause(prs, iCurrentRow, iCol_ProjectId, filters);
                }
            }
            
            // Closes the ActivityId IN subquery.
            sb.append(")");  // done parent activity id set
            if (filters != null) {
                // An empty filters buffer adds nothing, so the outer parenthesis closes right
                // after the ActivityId clause.
                if (filters.length() > 0)
                    sb.append(filters);
            }
            sb.append(")");  // done overall

            // assignments must be ordered by ActivityId
            rowSet = BOEngineFactory.createCalculateEngine(ldbEngine, AssignmentDef.ASSIGNMENT_BO_NAME)
                .getObjects(AssignmentDef.ASSIGNMENT_BO_NAME,
                             "ActivityId,CalendarId,PlannedStart,PlannedFinish,"
                             + "ActualStart,ActualFinish,"
                             + "RemainingStart,RemainingFinish,"
                             + "StartDate,FinishDate,"
                             + "PlannedUnits,ActualUnits," +
                             "RemainingUnits,PlannedCost,ActualCost,"
                             + "RemainingCost,"
                             + "AtCompletionUnits,AtCompletionCost,"
                             + "ActualThisPeriodCost,ResourceType,ResourceTimesheetFlag,"
                             + "CurveId,PlannedCurve,ActualCurve,"
                             + "RemainingCurve",
                             sb.append(" ORDER BY ActivityId").toString(),
                             bindParams,
                             null , null);
            return rowSet;
        }
        finally {
            prs.absolute(iCurrentRow);
        }
    }

    /**
     * Appends a string to 'sb' corresponding to a clause to filter
     * assignments based on the found value for column 'iCol_ProjectId',
     * if all rows share that value.
     *
     * @param prs
     * @param iRow Current row in the given rowset.
     * @param iCol_ProjectId
     * @param sb
     * @throws PrmRowSetException
     */
    protected void appendProjectClause(PrmRowSet prs, int iRow,
                                       int iCol_ProjectId, StringBuilder sb)
        throws PrmRowSetException {
    
            String id = prs.getString(iCol_ProjectId);
            // Compares each row from row 2 onward with the id read at the current row. Any
            // difference clears id, and no clause is appended.
            for (int i = 2; i <= prs.size(); i++) {
                prs.absolute(i);
                if (!(id.equals(prs.getString(iCol_ProjectId)))) {
                    id = null;
                    break;
                }
            }
            if (id != null) {
                sb.append(" AND (ProjectId=")
                .append(prs.getString(iCol_ProjectId)).append(")");
            }
            // Puts the cursor back on the caller's row, because the scan above leaves it on the
            // last row or on the first mismatch.
            prs.absolute(iRow);
    }

  private Map<ObjectId, List<Assignment>> _assignmentsByActivity;
  private Map<ObjectId, List<ActivityExpense>> _expensesByActivity;
  private PrmRowSet _prsActivity;
  private boolean _fAssignmentsLoaded;
  private boolean _fExpensesLoaded;
  private boolean _fAnyFinancialFieldShown;
  private BaselineProjectInfo _trgProjectInfo;

  private List<Assignment> loadAssignments(PrmRowSet prs, Map<String, Integer> prsRSMap, int nActId)
    throws PhoenixException
  {
    // The cache is rebuilt when it was never built, or when a financial field is shown and
    // assignments are not yet marked loaded. Because nothing here sets _fAssignmentsLoaded, every
    // call with a financial field shown reloads the whole map.
    if ((_assignmentsByActivity == null) ||
        (_fAnyFinancialFieldShown && !_fAssignmentsLoaded))
    {
      _assignmentsByActivity = new HashMap<>();

      try {
        PrmRowSet prsAssignments = loadAssignments(prs,prsRSMap);
        if (prsAssignments != null)
        {
          Assignment assignment;
          ObjectId activityId;
          List<Assignment> activityAssignments;
          
          for (int i = 0; i < prsAssignments.size(); i++)
          {
            assignment = new Assignment(null);
            // PrmRowSet rows are 1-based, so row i+1 is read for loop index i; passing i would
            // skip the first assignment and read past the end on the last.
            assignment.setBOValue(prsAssignments, i + 1); // i is 0-based, PrmRowSet is 1-based
  
            activityId = assignment.getActivityId();
            activityAssignments = _assignmentsByActivity.get(activityId);
  
            if (null == activityAssignments)
            {
              activityAssignments = new ArrayList<>();
              _assignmentsByActivity.put(activityId, activityAssignments);
            }
  
            activityAssignments.add(assignment);
          }
        }
      }
      catch(PhoenixException pe) {
        throw pe;
      }
      catch (Exception e) {
        throw new PhoenixException(e.getMessage(), e);
      }
    }

    // A lookup for an activity that has no assignments returns null rather than an empty list, so
    // callers must handle null.
    return _assignmentsByActivity.get(new ObjectId(nActId));
  }

  //////////////////////
  // Expense loading

  /**
   * Load expenses for the primary activities and store in a hash map
   */

  private List<ActivityExpense> loadExpenses(PrmRowSet prs, Map<String, Integer> prsRSMap, int nActId)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    // Expenses are loaded once for the whole rowset and grouped by activity; later calls are
    // served from the map unless a financial field is shown and the loaded flag is clear.
    if ((_expensesByActivity == null) ||
        (_fAnyFinancialFieldShown && !_fExpensesLoaded))
    {
      // The flag is set before the query runs, so a query that fails here is not retried on the
      // next call while financial fields are shown.
      _fExpensesLoaded = true;

      _expensesByActivity = new HashMap<>();

      // collectKeyValues walks the rowset with beforeFirst/next, so the caller's current row is
      // saved here and restored afterwards; without that the caller would keep reading from the
      // wrong row.
      int nPrsPos = prs.getRow();
      Set<Object> taskIdPrimaryKeyValueSet = null;
      Set<Object> projIdPrimaryKeyValueSet = null;
      Set<Object> baselineProjIdPrimaryKeyValueSet = null;
      int nColumn = findColumnIdByFieldId(ActivityDef.ID_ProjectId, prsRSMap);
      int nUseProjectBaselineForEVColumn = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, prsRSMap);
      PRequestOptions requestOptions = ldbEngine.getPTransaction().getRequest().getRequestOptions();
      // With the API option the filter is built from literal key values taken from the rowset;
      // otherwise it is built from the task id filter query with bind parameters.
      if ((requestOptions != null) && (requestOptions.getOption(PRequestOptionItem.API) != null)) {
        taskIdPrimaryKeyValueSet = new HashSet<>();
        // Project ids are only collected when the project id column is present, and baseline
        // project ids only when baseline info exists and the baseline flag column is present too.
        if (nColumn > 0) {
          projIdPrimaryKeyValueSet = new HashSet<>();
          if (_trgProjectInfo != null) {
            if (nUseProjectBaselineForEVColumn > 0) {
              baselineProjIdPrimaryKeyValueSet = new HashSet<>();
            }
          }
        }
        collectKeyValues(prs, prsRSMap, taskIdPrimaryKeyValueSet, projIdPrimaryKeyValueSet, baselineProjIdPrimaryKeyValueSet);
      }
      prs.absolute(nPrsPos);

      StringBuilder clause = new StringBuilder();
      PrmBindParam[] bindParam = null;
      // An empty key set falls through to the bind parameter branch, so an empty IN list is never
      // emitted.
      if ((taskIdPrimaryKeyValueSet != null) && (taskIdPrimaryKeyValueSet.size() > 0)) {
        clause.append("(ActivityId IN (" +
                      "SELECT task_id FROM task " +
                      "WHERE ");
        clause.append(buildKeyClause("task", taskIdPrimaryKeyValueSet, projIdPrimaryKeyValueSet));
        if ((baselineProjIdPrimaryKeyValueSet != null) && (baselineProjIdPrimaryKeyValueSet.size() > 0)) {
          // The UNION adds the baseline project's tasks whose task_code matches one of the
          // selected tasks, so baseline expenses are loaded together with current ones.
          clause.append(" UNION " +
                        "(SELECT task.task_id " +
                        "FROM task, task alias_task " +
                        "WHERE task.task_code=alias_task.task_code AND (");
          clause.append(SQLStatementUtil.getKeyORClause("task.proj_id", baselineProjIdPrimaryKeyValueSet));
          clause.append(" AND alias_task.task_id IN (");
          clause.append("SELECT task_id FROM task WHERE ");
          clause.append(buildKeyClause("task", taskIdPrimaryKeyValueSet, projIdPrimaryKeyValueSet));
          clause.append(")))");
        }
        // Closes the IN subquery and the outer parenthesis opened above.
        clause.append("))");
      }
      else {
        String tableFilter = buildTaskIdFilterQuery();
        if (tableFilter == null) {
          tableFilter = "SELECT task_id FROM task";
        }
        clause.append("(ActivityId IN (");
        clause.append(tableFilter);
        bindParam = getBindParams(1);
        String projectId = null;
        // Reads from the rowset's current row, which was restored above. This branch calls
        // _trgProjectInfo without a null check, so baseline info is expected to be set on this
        // path.
        if (prs.getString(nUseProjectBaselineForEVColumn).equalsIgnoreCase("Y")) {
          int projBaselineId = _trgProjectInfo.getProjectBaselineId(prs.getString(nColumn));
          // An id of zero or less means no baseline, and then no UNION is added.
          if (projBaselineId > 0) {
            projectId = String.valueOf(projBaselineId);
          }
        }
        else
        {
          int primaryBaselineId = _trgProjectInfo.getPrimaryBaselineId(prs.getString(nColumn));
          if (primaryBaselineId > 0) {
            projectId = String.valueOf(primaryBaselineId);
          }
        }
        if (projectId != null) {
          clause.append(" UNION (SELECT task.task_id FROM task, task alias_task "
              + "WHERE task.task_code=alias_task.task_code AND ");
          // The baseline id is written into the SQL as a literal; it comes from an int, so it is
          // always a plain number.
          clause.append("(task.proj_id=").append(projectId).append(" AND alias_task.task_id IN (");
          clause.append(tableFilter).append(")").append("))");
          // The filter query now appears twice in the statement, so twice as many bind parameters
          // are needed; getBindParams(2) matches that repeat.
          bindParam = getBindParams(2);
        }
        clause.append("))");
        if (requestOptions != null) {
          requestOptions.addBindParam(bindParam);
        }
      }

      // load the expenses of all activities matching the clause
      ActivityExpense[] expenses = (ServerDAOFactory.getInstance()
              .getDAO(ActivityExpense.class).load(ldbEngine.getPTransaction(),
              "ActivityId,AccrualType,PlannedCost,AtCompletionCosts",
              clause.toString()));
      if (expenses != null) {
        for (ActivityExpense expense : expenses) {
          ObjectId loadingActivityId = expense.getActivityId();
          List<ActivityExpense> group;
          if (_expensesByActivity.containsKey(loadingActivityId)) {
            group = _expensesByActivity.get(loadingActivityId);
          }
          else {
            group = new ArrayList<>();
            _expensesByActivity.put(loadingActivityId, group);
          }
          group.add(expense);
        }
      }
    }

    // Returns null when the activity has no expenses.
    return _expensesByActivity.get(new ObjectId(nActId));

  }

  /**
   * Calculate Expense Planned, Actual, Remaining and At Completion Costs
   * @param prs
   * @throws SQLException
   * @throws IOException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */

  public void calc_ExpenseCosts(PrmRowSet prs, Map<String, Integer> prsRSMap)
      throws SQLException, IOException, PrmRowSetException, PhoenixException {

    int activityIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, prsRSMap);

    // Without the activity id column there is no way to match sums to rows, so nothing is
    // computed.
    if (activityIdCol <= 0)
      return;

    int plannedExpenseCostCol = findColumnIdByFieldId(ActivityDef.ID_PlannedExpenseCost,
        prsRSMap);
    int actualExpenseCostCol = findColumnIdByFieldId(ActivityDef.ID_ActualExpenseCost,
        prsRSMap);
    int remainingExpenseCostCol = findColumnIdByFieldId(ActivityDef.ID_RemainingExpenseCost,
        prsRSMap);
    int atCompletionExpenseCostCol = findColumnIdByFieldId(ActivityDef.ID_RemainingLateExpenseCost,
        prsRSMap);

    StringBuilder sqlQuery = new StringBuilder();
    sqlQuery.append("select projcost.task_id ActivityId");
    // cc tracks 1-based select-list positions; column 1 is task_id. For example, with only
    // remaining cost requested, remainingExpenseCostSqlIdx is 2.
    int cc = 1;

    int plannedExpenseCostSqlIdx = 0;
    int actualExpenseCostSqlIdx = 0;
    int remainingExpenseCostSqlIdx = 0;

    if (plannedExpenseCostCol > 0) {
      sqlQuery.append(", sum(projcost.target_cost) PlannedExpenseCost");
      plannedExpenseCostSqlIdx = ++cc;
    }

    if (actualExpenseCostCol > 0) {
      sqlQuery.append(", sum(projcost.act_cost) ActualExpenseCost");
      actualExpenseCostSqlIdx = ++cc;
    }

    // At Completion is filled from the remaining sum, so that sum is selected when either column
    // is requested.
    if (remainingExpenseCostCol > 0 || atCompletionExpenseCostCol > 0) {
      sqlQuery.append(", sum(projcost.remain_cost) RemainingExpenseCost");
      remainingExpenseCostSqlIdx = ++cc;
    }

    sqlQuery.append(" from projcost where ");

    PrmRowSet expensesPrs = null;

    PRequestOptions requestOptions = ldbEngine.getPTransaction().getRequest().getRequestOptions();
    if ((requestOptions != null) && (requestOptions.getOption(PRequestOptionItem.API) != null)) {
      // Builds task_id and proj_id OR clauses from the rowset values. If neither column is
      // present, the clause is empty.
      sqlQuery.append(buildTaskClause(prs, "projcost", activityIdCol, findColumnIdByFieldId(ActivityDef.ID_ProjectId, prsRSMap)));
      sqlQuery.append(" group by projcost.task_id");
      expensesPrs = ldbEngine.executeSelect(sqlQuery.toString());
    } else {
      String tableFilter = buildTaskIdFilterQuery();
      // When there is no filter query, no condition or group by is added after "where".
      if (tableFilter != null) {
        sqlQuery.append("projcost.task_id in (");
        sqlQuery.append(tableFilter);
        sqlQuery.append(") group by projcost.task_id");
      }
      PrmBindParam[] bindParams = getBindParams(1);
      expensesPrs = ldbEngine.executeSelect(sqlQuery.toString(), bindParams);
    }

    // The sums are looked up by activity id for each row instead of being scanned row by row.
    PrmRowSetKeyColumn keys = new PrmRowSetKeyColumn(expensesPrs);
    keys.setKeyColumn(1); // RowSet column 1 is activity id
    prs.beforeFirst();

    while (prs.next()) {

      int pkKey = prs.getInt(activityIdCol);
      int row = keys.findRowByKey(pkKey);

      if (row > 0) {

        expensesPrs.absolute(row);

        if (plannedExpenseCostCol > 0)
          prs.updateDouble(plannedExpenseCostCol, expensesPrs
              .getDouble(plannedExpenseCostSqlIdx));

        if (actualExpenseCostCol > 0)
          prs.updateDouble(actualExpenseCostCol, expensesPrs
              .getDouble(actualExpenseCostSqlIdx));

        if (remainingExpenseCostCol > 0)
          prs.updateDouble(remainingExpenseCostCol, expensesPrs
              .getDouble(remainingExpenseCostSqlIdx));

        // At Completion takes the remaining-cost sum alone here; the planned and actual sums are
        // not added in.
        if (atCompletionExpenseCostCol > 0)
          prs.updateDouble(atCompletionExpenseCostCol, expensesPrs
              .getDouble(remainingExpenseCostSqlIdx));
      } else {

        if (plannedExpenseCostCol > 0)
          prs.updateDouble(plannedExpenseCostCol, 0);

        if (actualExpenseCostCol > 0)
          prs.updateDouble(actualExpenseCostCol, 0);

        if (remainingExpenseCostCol > 0)
          prs.updateDouble(remainingExpenseCostCol, 0);

        if (atCompletionExpenseCostCol > 0)
          prs.updateDouble(atCompletionExpenseCostCol, 0);
      }
    }
  }

  String buildTaskClause(PrmRowSet prs, String tableName, int nActivityIdColumn, int nProjectIdColumn)
    throws  PrmRowSetException
  {
    // With neither column present, an empty clause is returned and the caller decides how to
    // handle it.
    if ((nActivityIdColumn <= 0) && (nProjectIdColumn <= 0)) {
      return "";
    }

    Set<Object> projectKeys = null;
    if (nProjectIdColumn > 0) {
      projectKeys = new HashSet<>();
    }
    Set<Object> activityKeys = null;
    if (nActivityIdColumn > 0) {
      activityKeys = new HashSet<>();
    }
    collectColumnValues(prs, activityKeys, nActivityIdColumn, projectKeys, nProjectIdColumn);
    return buildKeyClause(tableName, activityKeys, projectKeys);
  }

  String buildKeyClause(String sTableName, Set<Object> activityKeys, Set<Object> projectKeys)
    throws PrmRowSetException
  {
    StringBuilder sbTaskClause = new StringBuilder();

    // Empty or null key sets add nothing. If both are empty the result is an empty string, which
    // callers append after WHERE.
    if ((activityKeys != null) && (activityKeys.size() > 0)) {
      sbTaskClause.append(SQLStatementUtil.getKeyORClause(sTableName + ".task_id",
                                                          activityKeys));
    }

    if ((projectKeys != null) && (projectKeys.size() > 0)) {
      if (sbTaskClause.length() > 0) {
        sbTaskClause.append(" and ");
      }
      sbTaskClause.append(SQLStatementUtil.getKeyORClause(sTableName + ".proj_id",
                                                          projectKeys));
    }
    return sbTaskClause.toString();
  }

  /**
   *
   * @param prs - data source rowset
   * @param prsRSMap
   * @param taskIdPrimaryKeyValueSet - container of entire column of data
   * @param projIdPrimKeyValSet - container of entire column of data
   * @param baselineProjIdPrimKeyValSet - container of the baseline project ids of the projects
   * @throws PrmRowSetException
   */
  void collectKeyValues(PrmRowSet prs, Map<String, Integer> prsRSMap,
                        Set<Object> taskIdPrimaryKeyValueSet,
                        Set<Object> projIdPrimKeyValSet,
                        Set<Object> baselineProjIdPrimKeyValSet)
    throws PrmRowSetException
  {
    int activityIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, prsRSMap);
    int nProjectIdCol = findColumnIdByFieldId(ActivityDef.ID_ProjectId, prsRSMap);

    if ((activityIdCol > 0) && (taskIdPrimaryKeyValueSet != null)) {
      taskIdPrimaryKeyValueSet.addAll(prs.getColumnValues(activityIdCol));
      // Null keys are removed so they do not end up as values in the generated OR clause.
      taskIdPrimaryKeyValueSet.remove(null);
    }

    if ((nProjectIdCol > 0) && (projIdPrimKeyValSet != null)) {
      prs.beforeFirst();
      Object oProjectIdVal;
      while (prs.next()) {
        oProjectIdVal = prs.getObject(nProjectIdCol);
        // Each project is processed only once, so its baseline is looked up at most once, on the
        // first row that has that project.
        if (!projIdPrimKeyValSet.contains(oProjectIdVal)) {
          projIdPrimKeyValSet.add(oProjectIdVal);
          if (baselineProjIdPrimKeyValSet != null) {
            int nUseProjectBaselineForEVCol = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, prsRSMap);
            // The row's baseline flag decides which baseline to use: "Y" picks the project
            // baseline, anything else picks the primary baseline.
            if (prs.getString(nUseProjectBaselineForEVCol).equalsIgnoreCase("Y"))
            {
              int projBaselineId = _trgProjectInfo.getProjectBaselineId(prs.getString(nProjectIdCol));
              if (projBaselineId > 0) {
                baselineProjIdPrimKeyValSet.add(projBaselineId);
              }
            }
            else
            {
              int primaryBaselineId = _trgProjectInfo.getPrimaryBaselineId(prs.getString(nProjectIdCol));
              if (primaryBaselineId > 0) {
                baselineProjIdPrimKeyValSet.add(primaryBaselineId);
              }
            }
          }
        }
      } // end while
      // Null is removed after the loop because a null project id could still be added inside it.
      projIdPrimKeyValSet.remove(null);
    }
  }

  void collectColumnValues(PrmRowSet prs, Set<Object> taskIdPrimaryKeyValueSet, int nActivityIdCol,
                           Set<Object> projIdPrimKeyValSet, int nActivityProjectIdCol)
      throws PrmRowSetException
  {
    if ((nActivityIdCol > 0) && (taskIdPrimaryKeyValueSet != null)) {
      taskIdPrimaryKeyValueSet.addAll(prs.getColumnValues(nActivityIdCol));
      taskIdPrimaryKeyValueSet.remove(null);
    }

    if ((nActivityProjectIdCol > 0) && (projIdPrimKeyValSet != null)) {
      projIdPrimKeyValSet.addAll(prs.getColumnValues(nActivityProjectIdCol));
      projIdPrimKeyValSet.remove(null);
    }
  }

  /**
   * Calculate the Baseline calculated value.
   *
   * @param prs
   * @throws SQLException
   * @throws IOException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */
  public void calc_BLCommon(PrmRowSet prs, Map<String, Integer> prsRSMap)
      throws SQLException, IOException, PrmRowSetException, PhoenixException
  {

    GlobalPreferences gp = getGlobalPreferences();
    BaselineCommonCalcHelper calcHelper =
      new BaselineCommonCalcHelper(ldbEngine, getBODef(), prsRSMap, prs,
                                   buildTaskIdFilterQuery(), getBindParams(1));
    // set the flags for calculation based on global preferences
    calcHelper.setUseAtCompleteAsBaseline(gp.getBaselineUseAtCompletionValue());
    calcHelper.setUseBudgetedValuesWithPlannedDates(gp.getBaselineUseBudgetedValuesWithPlannedDates());
    calcHelper.calculateBLCommon();
  }

  /**
   * Calculate the remaining float value.
   * @param prs
   * @throws SQLException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */
  public void calc_RemainingFloat(PrmRowSet prs, Map<String, Integer> prsRSMap)
      throws SQLException, PrmRowSetException, PhoenixException
  {

    int calendarIdCol = findColumnIdByFieldId(ActivityDef.ID_CalendarId, prsRSMap); // get assigned calendar id column
    int remainingFinishCol = findColumnIdByFieldId(ActivityDef.ID_RemainingFinish, prsRSMap);
    int remainingLateFinishCol = findColumnIdByFieldId(ActivityDef.ID_RemainingLateFinish,
        prsRSMap);
    int remainingFloatCol = findColumnIdByFieldId(ActivityDef.ID_RemainingFloat, prsRSMap);

    int suspendCol = findColumnIdByFieldId(ActivityDef.ID_SuspendDate, prsRSMap);
    int resumeCol = findColumnIdByFieldId(ActivityDef.ID_ResumeDate, prsRSMap);
    int actStatusCol = findColumnIdByFieldId(ActivityDef.ID_ActivityStatus, prsRSMap);

    // Batch fetch calendars and activities for calendars used by the rows in the prs
    loadCalendarsOnce(ldbEngine.getPTransaction(), prs, calendarIdCol);

    // prefetchCalendars may move the cursor, so the rowset is rewound before the loop.
    prs.beforeFirst();

    // fetch one row at a time and calculate remaining float for that row
    // below two variables declared outside while loop so they
    // can be reused inside the loop.
    java.sql.Date remainingFinish;
    java.sql.Date remainingLateFinish;
    while (prs.next()) {
      remainingFinish = prs.getDate(remainingFinishCol);
      remainingLateFinish = prs.getDate(remainingLateFinishCol);

      // Rows missing either date keep their existing float value.
      if ((remainingFinish != null) && (remainingLateFinish != null)) {
        ActivityStatus status = ActivityStatus.getActivityStatus(prs.getString(actStatusCol));
        int calId = prs.getInt(calendarIdCol);
        CalendarFacade cal = ldbEngine.getPTransaction().getCalendar(calId);
        boolean fSwap = false;
        // getDuration is given dates in order (earlier first). When the finish is later than the
        // late finish, the dates are swapped and the result is negated, giving negative float; for
        // example, a span of 3 days becomes -3.
        if (remainingFinish.after(remainingLateFinish)) {
          fSwap = true;
          java.sql.Date tmp = remainingFinish;
          remainingFinish = remainingLateFinish;
          remainingLateFinish = tmp;
        }

        Duration f = ActivityAssignmentDatesUtil.getDuration(cal,
                                                             status,
                                                             remainingFinish,
                                                             remainingLateFinish,
                                                             prs.getDate(suspendCol),
                                                             prs.getDate(resumeCol),
                                                             ActivityAssignmentDatesUtil.REMAINING);

        if (fSwap == true) {
          f = new Duration(-(f.doubleValue()));
        }

        prs.updateDouble(remainingFloatCol, f.doubleValue());
      }
    } // end while
  }

  /**
   * calculate the planned value labor units for the activity as the product of
   * the planned labor units and then percent schedule complete. This method
   * also calculates the planned value labor units using the resource assignments,
   * if they exist, and the budgeted values.
   *
   * @param prs
   * @param prsRSMap
   * @throws SQLException
   * @throws IOException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */
  public void calc_PlannedValueLaborUnits(PrmRowSet prs, Map<String, Integer> prsRSMap)
      throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int pvLaborUnitsCol = findColumnIdByFieldId(ActivityDef.ID_PlannedValueLaborUnits, prsRSMap);
    int blLaborUnitsCol = findColumnIdByFieldId(ActivityDef.ID_BLPlannedLaborUnits, prsRSMap);
    int bl1PlanLaborUnitsCol = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedLaborUnits, prsRSMap);
    int schedPctCompleteCol = findColumnIdByFieldId(ActivityDef.ID_SchedulePercentComplete, prsRSMap);
    int activityIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, prsRSMap);

    int blActivityIdCol = findColumnIdByFieldId(ActivityDef.ID_BLActivityId, prsRSMap);
    int bl1ActivityIdCol = findColumnIdByFieldId(ActivityDef.ID_BL1ActivityId, prsRSMap);
    int nDataDateCol = findColumnIdByFieldId(ActivityDef.ID_DataDate, prsRSMap);
    int useProjectBaselineForEVColumn = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, prsRSMap);
    double laborUnits;
    double blLaborUnits;
    java.sql.Date dataDate = null;

    ensureBaselineProjectInfo(prsRSMap, prs);

    prs.beforeFirst();
    while (prs.next()) {
      boolean fUseProjectBaseline = (prs.getString(useProjectBaselineForEVColumn).equalsIgnoreCase("Y"));
      int baselineId;
      int activityId = prs.getInt(activityIdCol);

      if (fUseProjectBaseline) {
        baselineId = prs.getInt(blActivityIdCol);
      }
      else {
        baselineId = prs.getInt(bl1ActivityIdCol);
      }

      // wasNull refers to whichever baseline activity id column was read last. Rows with no
      // baseline activity are skipped and keep their existing value.
      if (prs.wasNull()) {
        continue;
      }

      // flags[0] is for labor resources, [1] is for nonlabor resources, [2] is for material resources
      boolean[] flags = getResourceTypeFlags(prs, prsRSMap, baselineId); // see if the current baseline for activity
                                                                         // id has any labor, nonlabor or material
                                                                         // resource assignments

      if (flags[0]) { // labor resources present, calculate Planned Value using assignments
        dataDate = prs.getDate(nDataDateCol);
        boolean fGetCosts = false; // get units
        laborUnits = computePlannedValue(prs, prsRSMap,
                                         activityId, // compute pv for current activity id
                                         baselineId, // from BL activity assignments
                                         dataDate,
                                         fGetCosts,
                                         ResourceType.LABOR);
      }
      else { // no labor resources, calculate Planned Value using schedule percent complete
        blLaborUnits = prs.getDouble(blLaborUnitsCol);
        // Without the project baseline flag, the primary baseline's planned labor units are used
        // instead of the project baseline value.
        if (!fUseProjectBaseline) {
          blLaborUnits = prs.getDouble(bl1PlanLaborUnitsCol);
        }
        // For example, 100 baseline labor units at a schedule percent complete of 0.4 gives 40,
        // assuming the percent is stored as a fraction.
        laborUnits = blLaborUnits * prs.getDouble(schedPctCompleteCol);
      }

      prs.updateDouble(pvLaborUnitsCol, laborUnits);
    }
  }

  /**
   * Planned Value Cost is calculated using planned values using assignments
   * if the assignments exist and the budget values and schedule percent complete
   * rule if the assignments are not found for that activity.
   *
   * @param prs
   * @param prsRSMap
   * @throws SQLException
   * @throws IOException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */
  public void calc_PlannedValueCost(PrmRowSet prs, Map<String, Integer> prsRSMap)
      throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    double pvLaborUnits;
    double pvNonLaborUnits;

    int pvCostCol = findColumnIdByFieldId(ActivityDef.ID_PlannedValueCost, prsRSMap);

    int blLaborCostCol = findColumnIdByFieldId(ActivityDef.ID_BLPlannedLaborCost, prsRSMap);
    int blNonLaborCostCol = findColumnIdByFieldId(ActivityDef.ID_BLPlannedNonLaborCost, prsRSMap);
    int blMaterialCostCol = findColumnIdByFieldId(ActivityDef.ID_BLPlannedMaterialCost, prsRSMap);

    int bl1LaborCostCol = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedLaborCost, prsRSMap);
    int bl1NonLaborCostCol = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedNonLaborCost, prsRSMap);
    int bl1MaterialCostCol = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedMaterialCost, prsRSMap);

    int schedPctCompleteCol = findColumnIdByFieldId(ActivityDef.ID_SchedulePercentComplete, prsRSMap);
    int activityIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, prsRSMap);
    int blActivityIdCol = findColumnIdByFieldId(ActivityDef.ID_BLActivityId, prsRSMap);
    int bl1ActivityIdCol = findColumnIdByFieldId(ActivityDef.ID_BL1ActivityId, prsRSMap);
    int nDataDateCol = findColumnIdByFieldId(ActivityDef.ID_DataDate, prsRSMap);
    int nUseProjectBaselineForEVColumn = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, prsRSMap);

    double pvCost;
    double schPctComplete;
    java.sql.Date dataDate = null;

    ensureBaselineProjectInfo(prsRSMap, prs);

    prs.beforeFirst();
    while (prs.next()) {
      boolean fUseProjectBaseline = (prs.getString(nUseProjectBaselineForEVColumn).equalsIgnoreCase("Y"));
      int activityId = prs.getInt(activityIdCol);
      // Each cost type uses the planned value from assignments when that type is present, and
      // otherwise uses the baseline cost times schedule percent complete. The three types are then
      // added together.
      int baselineId = 0;
      if (fUseProjectBaseline)
        baselineId = prs.getInt(blActivityIdCol);
      else
        baselineId = prs.getInt(bl1ActivityIdCol);

      if (prs.wasNull()) {
        continue;
      }
      schPctComplete = prs.getDouble(schedPctCompleteCol);

      boolean[] flags = getResourceTypeFlags(prs, prsRSMap, baselineId);
      boolean fGetCosts = true;

      dataDate = prs.getDate(nDataDateCol);
      if (flags[0]) { // labor resources present, calculate Planned Value using assignments
        pvLaborUnits = computePlannedValue(prs, prsRSMap,
                                           activityId, // compute pv for current activity id
                                           baselineId, // use assignments associated with baseline activity id
                                           dataDate,
                                           fGetCosts,
                                           ResourceType.LABOR);
      } else {
        if (fUseProjectBaseline)
          pvLaborUnits = prs.getDouble(blLaborCostCol) * schPctComplete;
        else
          pvLaborUnits = prs.getDouble(bl1LaborCostCol) * schPctComplete;
      }

      if (flags[1]) { // nonlab resources present,
        pvNonLaborUnits = computePlannedValue(prs, prsRSMap,
                                              activityId, // get pv for current activity id
                                              baselineId, // use assignments associated with current baseline activity id
                                              dataDate,
                                              fGetCosts,
                                              ResourceType.NONLABOR);
      } else {
        if (fUseProjectBaseline)
          pvNonLaborUnits = prs.getDouble(blNonLaborCostCol) * schPctComplete;
        else
          pvNonLaborUnits = prs.getDouble(bl1NonLaborCostCol) * schPctComplete;
      }

      pvCost = pvLaborUnits + pvNonLaborUnits;

      if (flags[2]) {
        pvCost += computePlannedValue(prs, prsRSMap,
                                      activityId, // compute for current activity
                                      baselineId, // from baseline assignments
                                      dataDate,
                                      fGetCosts,
                                      ResourceType.MATERIAL);
      } else {
        if (fUseProjectBaseline)
          pvCost += prs.getDouble(blMaterialCostCol) * schPctComplete;
        else
          pvCost += prs.getDouble(bl1MaterialCostCol) * schPctComplete;
      }

      // add the expense values
      pvCost += computeExpenseCost(prs, prsRSMap, baselineId, schPctComplete);

      prs.updateDouble(pvCostCol, pvCost);
    }
  }


  /**
   * Performance Percent Complete.
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws IOException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */
  public void calc_PerformancePercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int colEarnedValueComputeType = findColumnIdByFieldId(ActivityDef.ID_EarnedValueComputeType, fieldColMap);
    int colPerformancePercentComplete = findColumnIdByFieldId(ActivityDef.ID_PerformancePercentComplete, fieldColMap);
    int colPercentComplete = findColumnIdByFieldId(ActivityDef.ID_PercentComplete, fieldColMap);
    int colEarnedValueUserPercent = findColumnIdByFieldId(ActivityDef.ID_EarnedValueUserPercent, fieldColMap);
    int colUnitsPercentComplete = findColumnIdByFieldId(ActivityDef.ID_UnitsPercentComplete, fieldColMap);
    int colActivityStatus = findColumnIdByFieldId(ActivityDef.ID_ActivityStatus, fieldColMap);
    int colActivityId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    int colWbsId = findColumnIdByFieldId(ActivityDef.ID_WbsId, fieldColMap);

    // The activity id column is required, because the resource curve branch passes the activity id
    // to hasCurveAssignment.
    if (colActivityId == -1)
      throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");

    // Get WBS milestones percent if it is possible that it will be used.
    Map<Object, Double> wbsPCMap = getWbsMilestonePercentages(prs, fieldColMap);

    // The performance percent is written into the row set, and the earned value methods read it
    // back. Because of this, it has to be computed before calc_EarnedValueCost and
    // calc_EarnedValueLaborUnits.
    prs.beforeFirst();
    while (prs.next())
    {
      // Every row is written, so any compute type not matched below, or a null map, stores 0.
      double dPct = 0;

      // Get Earned Value Compute type
      EarnedValueComputeType evCalcType = EarnedValueComputeType.getEarnedValueComputeType(prs
          .getString(colEarnedValueComputeType));
      if (evCalcType == EarnedValueComputeType.ACTIVITY_PERCENT_COMPLETE)
      {
        // dPct is activity percent complete
        dPct = prs.getDouble(colPercentComplete);
      }
      else if (evCalcType == EarnedValueComputeType.ACTIVITY_PERCENT_COMPLETE_USING_RESOURCE_CURVE)
      {
        int actId = prs.getInt(colActivityId);
        // The units percent complete is used only when the activity has a curve assignment.
        // Otherwise this branch falls back to the plain activity percent complete.
        if (hasCurveAssignment(prs, fieldColMap, actId))
        {
          dPct = prs.getDouble(colUnitsPercentComplete);
        }
        else
        {
          dPct = prs.getDouble(colPercentComplete);
        }
      }
      else  // user-defined types of EV calculation
        if (evCalcType == EarnedValueComputeType.ZERO_HUNDRED)
      {
        // Only COMPLETED earns anything; every other status earns 0.
        ActivityStatus activityStatus = ActivityStatus.getActivityStatus(prs.getString(colActivityStatus));

        if (activityStatus == ActivityStatus.COMPLETED)
        {
          dPct = 1.0;
        }
        else
          // not started or in progress
        {
          dPct = 0.0;
        }
      }
      else if (evCalcType == EarnedValueComputeType.FIFTY_FIFTY)
      {
        // Any status other than these three leaves dPct at 0.
        ActivityStatus activityStatus = ActivityStatus.getActivityStatus(prs.getString(colActivityStatus));
        if (activityStatus == ActivityStatus.COMPLETED)
        {
          dPct = 1.0;
        }
        else if (activityStatus == ActivityStatus.IN_PROGRESS)
        {
          dPct = 0.5;
        }
        else if (activityStatus == ActivityStatus.NOT_STARTED)
        {
          dPct = 0.0;
        }
      }
      else if (evCalcType == EarnedValueComputeType.CUSTOM_PERCENT_COMPLETE)
      {
        // The user-entered percent is copied as is, with no range check.
        dPct = prs.getDouble(colEarnedValueUserPercent);
      }
      else if (evCalcType == EarnedValueComputeType.WBS_MILESTONES_PERCENT_COMPLETE && wbsPCMap != null)
      {
        // The map is keyed by the raw WBS column object. A WBS missing from the map leaves dPct at
        // 0.
        Double dblVal = wbsPCMap.get(prs.getObject(colWbsId));
        if (dblVal != null)
        {
          dPct = dblVal.doubleValue();
        }
      }

      // update PerformancePercentComplete
      prs.updateDouble(colPerformancePercentComplete, dPct);
    }
  }

  /**
   * Accounting Variance = Planned Value Cost - Actual Cost
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_AccountingVariance(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colAccountingVariance = findColumnIdByFieldId(ActivityDef.ID_AccountingVariance, fieldColMap);
    int colPlannedValueCost = findColumnIdByFieldId(ActivityDef.ID_PlannedValueCost, fieldColMap);
    int colActualCost = findColumnIdByFieldId(ActivityDef.ID_ActualCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      // A positive result means planned value exceeds actual cost. For example, 500 - 420 = 80.
      prs.updateDouble(colAccountingVariance, prs.getDouble(colPlannedValueCost) - prs.getDouble(colActualCost));
    }
  }

  /**
   * Accounting Variance Labor Units
   * = Planned Value Labor Units - Actual Labor Units
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_AccountingVarianceLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colAccountingVarianceLU = findColumnIdByFieldId(ActivityDef.ID_AccountingVarianceLaborUnits, fieldColMap);
    int colPlannedValueLU = findColumnIdByFieldId(ActivityDef.ID_PlannedValueLaborUnits, fieldColMap);
    int colActualLU = findColumnIdByFieldId(ActivityDef.ID_ActualLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      // For example, planned units 40 and actual units 55 give -15.
      prs.updateDouble(colAccountingVarianceLU, prs.getDouble(colPlannedValueLU) - prs.getDouble(colActualLU));
    }
  }

  /**
   * Activity Percent Complete
   * = Percent complete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_ActivityPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colPercentComplete = findColumnIdByFieldId(ActivityDef.ID_PercentComplete, fieldColMap);
    int colActivityPercentComplete = findColumnIdByFieldId(ActivityDef.ID_ActivityPercentComplete, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      // This copies the percent complete across unchanged.
      prs.updateDouble(colActivityPercentComplete, prs.getDouble(colPercentComplete));
    }
  }

  /**
   * BAC
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_BudgetAtCompletion(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colBLPlannedCost = findColumnIdByFieldId(ActivityDef.ID_BLPlannedCost, fieldColMap);
    int colBL1PlannedCost = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedCost, fieldColMap);
    int colUseProjectBaselineForEV = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, fieldColMap);
    int colBudgetAtCompletion = findColumnIdByFieldId(ActivityDef.ID_BudgetAtCompletion, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      // Determine if we're to use the Baseline Project number or the Current Baseline Project number.
      double dValue;

      // Anything other than "Y", ignoring case, selects the current baseline planned cost.
      if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("Y"))
        // Get the non-current baseline planned cost.
        dValue = prs.getDouble(colBLPlannedCost);
      else
        // Get the current baseline planned cost.
        dValue = prs.getDouble(colBL1PlannedCost);

      prs.updateDouble(colBudgetAtCompletion, dValue);
    }
  }

  /**
   * BAC Labor Units
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_BudgetAtCompletionLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colBLPlannedLaborUnits = findColumnIdByFieldId(ActivityDef.ID_BLPlannedLaborUnits, fieldColMap);
    int colBL1PlannedLaborUnits = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedLaborUnits, fieldColMap);
    int colUseProjectBaselineForEV = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, fieldColMap);
    int colBudgetAtCompletionLaborUnits = findColumnIdByFieldId(ActivityDef.ID_BudgetAtCompletionLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      if (prs.wasNull() == false)
      {
        // Determine if we're to use the Baseline Project number or the Current Baseline Project number.
        if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("Y"))
          // Get the non-current baseline planned labor units.
          prs.updateDouble(colBudgetAtCompletionLaborUnits, prs.getDouble(colBLPlannedLaborUnits));
        else
          // Get the current baseline planned labor units.
          prs.updateDouble(colBudgetAtCompletionLaborUnits, prs.getDouble(colBL1PlannedLaborUnits));
      }
    }
  }

  /**
   * Cost Percent Complete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCostPercentComplete = findColumnIdByFieldId(ActivityDef.ID_CostPercentComplete, fieldColMap);
    int colActualCost = findColumnIdByFieldId(ActivityDef.ID_ActualCost, fieldColMap);
    int colRemainingCost = findColumnIdByFieldId(ActivityDef.ID_RemainingCost, fieldColMap);

    prs.beforeFirst();

    // The activity id column only has to be present; its value is not read in this method.
    int colActivityId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    if (colActivityId == -1)
      throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");

    while (prs.next())
    {
      double actual = prs.getDouble(colActualCost);
      double remaining = prs.getDouble(colRemainingCost);

      // update cost percent complete
      double dPct = 0;
      // The guard requires a positive total, so a zero or negative sum stores 0. For example,
      // actual 30 and remaining 70 give 0.3.
      if ((actual + remaining) > 0)
        dPct = actual / (actual + remaining);

      prs.updateDouble(colCostPercentComplete, dPct);
    }
  }

  /**
   * Labor Cost Percent Complete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_LaborCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colLaborCostPercentComplete = findColumnIdByFieldId(ActivityDef.ID_LaborCostPercentComplete, fieldColMap);
    int colActualLaborCost = findColumnIdByFieldId(ActivityDef.ID_ActualLaborCost, fieldColMap);
    int colRemainingLaborCost = findColumnIdByFieldId(ActivityDef.ID_RemainingLaborCost, fieldColMap);

    prs.beforeFirst();

    int colActivityId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    if (colActivityId == -1)
      throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");

    while (prs.next())
    {
      double actual = prs.getDouble(colActualLaborCost);
      double remaining = prs.getDouble(colRemainingLaborCost);

      // update labor cost percent complete
      double dPct = 0;
      // A zero or negative total stores 0. For example, actual 25 and remaining 75 give 0.25.
      if ((actual + remaining) > 0)
        dPct = actual / (actual + remaining);

      prs.updateDouble(colLaborCostPercentComplete, dPct);
    }
  }

  /**
   * Non-Labor Cost Percent Complete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_NonLaborCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colNonLaborCostPercentComplete = findColumnIdByFieldId(ActivityDef.ID_NonLaborCostPercentComplete, fieldColMap);
    int colActualNonLaborCost = findColumnIdByFieldId(ActivityDef.ID_ActualNonLaborCost, fieldColMap);
    int colRemainingNonLaborCost = findColumnIdByFieldId(ActivityDef.ID_RemainingNonLaborCost, fieldColMap);

    prs.beforeFirst();

    int colActivityId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    if (colActivityId == -1)
      throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");

    while (prs.next())
    {
      double actual = prs.getDouble(colActualNonLaborCost);
      double remaining = prs.getDouble(colRemainingNonLaborCost);

      // update non-labor cost percent complete
      double dPct = 0;
      // A zero or negative total stores 0. For example, actual 10 and remaining 40 give 0.2.
      if ((actual + remaining) > 0)
        dPct = actual / (actual + remaining);

      prs.updateDouble(colNonLaborCostPercentComplete, dPct);
    }
  }


  /**
   * Material Cost Percent Complete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_MaterialCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colMaterialCostPercentComplete = findColumnIdByFieldId(ActivityDef.ID_MaterialCostPercentComplete, fieldColMap);
    int colActualMaterialCost = findColumnIdByFieldId(ActivityDef.ID_ActualMaterialCost, fieldColMap);
    int colRemainingMaterialCost = findColumnIdByFieldId(ActivityDef.ID_RemainingMaterialCost, fieldColMap);

    prs.beforeFirst();

    int colActivityId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    if (colActivityId == -1)
      throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");

    while (prs.next())
    {
      double actual = prs.getDouble(colActualMaterialCost);
      double remaining = prs.getDouble(colRemainingMaterialCost);

      // update material cost percent complete
      double dPct = 0;
      // A zero or negative total stores 0. For example, actual 60 and remaining 20 give 0.75.
      if ((actual + remaining) > 0)
        dPct = actual / (actual + remaining);

      prs.updateDouble(colMaterialCostPercentComplete, dPct);
    }
  }

  /**
   * Expense Cost Percent Complete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_ExpenseCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colExpenseCostPercentComplete = findColumnIdByFieldId(ActivityDef.ID_ExpenseCostPercentComplete, fieldColMap);
    int colActualExpenseCost = findColumnIdByFieldId(ActivityDef.ID_ActualExpenseCost, fieldColMap);
    int colRemainingExpenseCost = findColumnIdByFieldId(ActivityDef.ID_RemainingExpenseCost, fieldColMap);

    prs.beforeFirst();

    int colActivityId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);
    if (colActivityId == -1)
      throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");

    while (prs.next())
    {
      double actual = prs.getDouble(colActualExpenseCost);
      double remaining = prs.getDouble(colRemainingExpenseCost);

      // update expense cost percent complete
      double dPct = 0;
      // A zero or negative total stores 0. For example, actual 5 and remaining 15 give 0.25.
      if ((actual + remaining) > 0)
        dPct = actual / (actual + remaining);

      prs.updateDouble(colExpenseCostPercentComplete, dPct);
    }
  }

  /**
   * Cost Performance Index
   * = BCWP / ACWP
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostPerformanceIndex(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCPI = findColumnIdByFieldId(ActivityDef.ID_CostPerformanceIndex, fieldColMap);
    int colEarnedValueCost = findColumnIdByFieldId(ActivityDef.ID_EarnedValueCost, fieldColMap);
    int colActualCost = findColumnIdByFieldId(ActivityDef.ID_ActualCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double bcwp = prs.getDouble(colEarnedValueCost);
      double acwp = prs.getDouble(colActualCost);

      double dCPI = 0;
      // A zero actual cost stores 0 rather than infinity. For example, earned 80 and actual 100
      // give 0.8. A negative actual is still divided.
      if (acwp != 0)
        // only divide by non-zero
        dCPI = bcwp / acwp;

      prs.updateDouble(colCPI, dCPI);
    }
  }

  /**
   * Cost Performance Index Labor Units
   * = BCWP Labor Units / ACWP Labor Units
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostPerformanceIndexLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCPILU = findColumnIdByFieldId(ActivityDef.ID_CostPerformanceIndexLaborUnits, fieldColMap);
    int colEarnedValueLaborUnits = findColumnIdByFieldId(ActivityDef.ID_EarnedValueLaborUnits, fieldColMap);
    int colActualLaborUnits = findColumnIdByFieldId(ActivityDef.ID_ActualLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double bcwpLU = prs.getDouble(colEarnedValueLaborUnits);
      double acwpLU = prs.getDouble(colActualLaborUnits);
      double dCPILU = 0;

      // A zero actual stores 0. For example, earned 40 and actual 50 give 0.8.
      if (acwpLU != 0)
        // don't divide by zero
        dCPILU = bcwpLU / acwpLU;

      prs.updateDouble(colCPILU, dCPILU);
    }
  }

  /**
   * Cost Variance
   * = BCWP - ACWP
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostVariance(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colCostVariance = findColumnIdByFieldId(ActivityDef.ID_CostVariance, fieldColMap);
    int colEarnedValueCost = findColumnIdByFieldId(ActivityDef.ID_EarnedValueCost, fieldColMap);
    int colActualCost = findColumnIdByFieldId(ActivityDef.ID_ActualCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double bcwp = prs.getDouble(colEarnedValueCost);
      double acwp = prs.getDouble(colActualCost);

      // update cost variance
      prs.updateDouble(colCostVariance, bcwp - acwp);
    }
  }

  /**
   * Cost Variance Labor Units
   * = BCWP - ACWP
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostVarianceLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCVLU = findColumnIdByFieldId(ActivityDef.ID_CostVarianceLaborUnits, fieldColMap);
    int colEarnedValueLaborUnits = findColumnIdByFieldId(ActivityDef.ID_EarnedValueLaborUnits, fieldColMap);
    int colActualLaborUnits = findColumnIdByFieldId(ActivityDef.ID_ActualLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double bcwpLU = prs.getDouble(colEarnedValueLaborUnits);
      double acwpLU = prs.getDouble(colActualLaborUnits);

      prs.updateDouble(colCVLU, bcwpLU - acwpLU);
    }
  }

  /**
   * Cost Variance Index
   * = (BCWP - ACWP) / BCWP
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostVarianceIndex(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCostVarianceIndex = findColumnIdByFieldId(ActivityDef.ID_CostVarianceIndex, fieldColMap);
    int colEarnedValueCost = findColumnIdByFieldId(ActivityDef.ID_EarnedValueCost, fieldColMap);
    int colActualCost = findColumnIdByFieldId(ActivityDef.ID_ActualCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double bcwp = prs.getDouble(colEarnedValueCost);
      double acwp = prs.getDouble(colActualCost);
      double dCVI = 0;

      // The result is relative to earned value, so zero earned value stores 0. For example, earned
      // 100 and actual 120 give -0.2.
      if (bcwp != 0)
        dCVI = (bcwp - acwp) / bcwp;

      prs.updateDouble(colCostVarianceIndex, dCVI);
    }
  }

  /**
   * Cost Variance Index Labor Units
   * = (BCWP - ACWP) / BCWP
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostVarianceIndexLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCVILU = findColumnIdByFieldId(ActivityDef.ID_CostVarianceIndexLaborUnits, fieldColMap);
    int colEarnedValueLaborUnits = findColumnIdByFieldId(ActivityDef.ID_EarnedValueLaborUnits, fieldColMap);
    int colActualLaborUnits = findColumnIdByFieldId(ActivityDef.ID_ActualLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double bcwpLU = prs.getDouble(colEarnedValueLaborUnits);
      double acwpLU = prs.getDouble(colActualLaborUnits);
      double dCVILU = 0;

      // Zero earned units store 0. For example, earned 50 and actual 40 give 0.2.
      if (bcwpLU != 0)
        dCVILU = (bcwpLU - acwpLU) / bcwpLU;

      prs.updateDouble(colCVILU, dCVILU);
    }
  }

  /**
   * Cost Percent of Planned Field
   * = Actual Cost / Cost Budget
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostPercentOfPlanned(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCostPercentOfPlanned = findColumnIdByFieldId(ActivityDef.ID_CostPercentOfPlanned, fieldColMap);
    int colActualCost = findColumnIdByFieldId(ActivityDef.ID_ActualCost, fieldColMap);
    int colBLPlannedCost = findColumnIdByFieldId(ActivityDef.ID_BLPlannedCost, fieldColMap);
    int colBL1PlannedCost = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedCost, fieldColMap);
    int colUseProjectBaselineForEV = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double dActualCost = prs.getDouble(colActualCost);
      double dBLPlannedCost = prs.getDouble(colBLPlannedCost);

      // Only an explicit "N" switches to the current baseline. Any other value keeps the
      // non-current baseline planned cost. This is the reverse test of calc_BudgetAtCompletion,
      // where anything other than "Y" selects the current baseline.
      if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("N"))
        dBLPlannedCost = prs.getDouble(colBL1PlannedCost);

      double dPct = 0;
      // Zero or negative planned cost stores 0. For example, actual 150 and planned 100 give 1.5,
      // since the result is not capped.
      if (dBLPlannedCost > 0)
        // only divide by non-zero
        dPct = dActualCost / dBLPlannedCost;

      prs.updateDouble(colCostPercentOfPlanned, dPct);
    }
  }

  /**
   * Duration Percent of Planned Field
   * = Actual Duration / Baseline Planned Duration
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_DurationPercentOfPlanned(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colDurationPercentOfPlanned = findColumnIdByFieldId(ActivityDef.ID_DurationPercentOfPlanned, fieldColMap);
    int colActualDuration = findColumnIdByFieldId(ActivityDef.ID_ActualDuration, fieldColMap);
    int colBLPlannedDuration = findColumnIdByFieldId(ActivityDef.ID_BLPlannedDuration, fieldColMap);
    int colBL1PlannedDuration = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedDuration, fieldColMap);
    int colUseProjectBaselineForEV = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double dActualDuration = prs.getDouble(colActualDuration);
      double dBLPlannedDuration = prs.getDouble(colBLPlannedDuration);

      // As in calc_CostPercentOfPlanned, only "N" selects the current baseline duration. Every
      // other flag value keeps the non-current one.
      if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("N"))
        dBLPlannedDuration = prs.getDouble(colBL1PlannedDuration);

      double dPct = 0;
      // Zero or negative planned duration stores 0. For example, actual 5 and planned 10 give 0.5.
      if (dBLPlannedDuration > 0)
        // only divide by non-zero
        dPct = dActualDuration / dBLPlannedDuration;

      prs.updateDouble(colDurationPercentOfPlanned, dPct);
    }
  }

  /**
   * Earned Value Cost
   * = (BL Planned Labor Cost + BL Planned Non Labor Cost + BL Planned Material Cost)
   * * PerformancePercentComplete + Expense Earned Value
   *
   * The expense earned value is computed separately by computeExpenseCost.
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */
  public void calc_EarnedValueCost(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException, PhoenixException
  {
    int colEarnedValueCost = findColumnIdByFieldId(ActivityDef.ID_EarnedValueCost, fieldColMap);

    int colBLActivityId = findColumnIdByFieldId(ActivityDef.ID_BLActivityId, fieldColMap);
    int colBL1ActivityId = findColumnIdByFieldId(ActivityDef.ID_BL1ActivityId, fieldColMap);

    int colBLPlannedLaborCost = findColumnIdByFieldId(ActivityDef.ID_BLPlannedLaborCost, fieldColMap);
    int colBLPlannedNonLaborCost = findColumnIdByFieldId(ActivityDef.ID_BLPlannedNonLaborCost, fieldColMap);
    int colBLPlannedMaterialCost = findColumnIdByFieldId(ActivityDef.ID_BLPlannedMaterialCost, fieldColMap);

    int colBL1PlannedLaborCost = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedLaborCost, fieldColMap);
    int colBL1PlannedNonLaborCost = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedNonLaborCost, fieldColMap);
    int colBL1PlannedMaterialCost = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedMaterialCost, fieldColMap);

    int colUseProjectBaselineForEV = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, fieldColMap);
    int colPerformancePercentComplete = findColumnIdByFieldId(ActivityDef.ID_PerformancePercentComplete, fieldColMap);

    // Baseline project information is not fetched through the row set; it is fetched
    // and cached once, on first use.
    int blActId;

    // This must run before the loop, because computeExpenseCost relies on the cached baseline
    // project information. It is built only once per engine instance, from the first row set and
    // field map passed in, and is reused for later calls.
    ensureBaselineProjectInfo(fieldColMap, prs);

    prs.beforeFirst();
    while (prs.next())
    {
      // The flag is compared ignoring case. Any value other than "Y" selects the current baseline
      // activity id.
      boolean useProjectBaselineForEV = prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("Y");

      if (useProjectBaselineForEV)
      {
        // Get the non-current baseline activity id.
        blActId = prs.getInt(colBLActivityId);
      }
      else
      {
        // Get the current baseline activity id.
        blActId = prs.getInt(colBL1ActivityId);
      }

      // wasNull refers to the baseline activity id read just above, so a row whose chosen baseline
      // has no activity keeps its earlier earned value cost rather than being written.
      if (prs.wasNull() == false)
      {
        // Initialize the current baseline labor/non-labor/material values to the non current baseline level.
        int colCurrentBLPlannedLaborCost = colBLPlannedLaborCost;
        int colCurrentBLPlannedNonLaborCost = colBLPlannedNonLaborCost;
        int colCurrentBLPlannedMaterialCost = colBLPlannedMaterialCost;

        // This check tests for "N", while the id choice above tests for "Y". A flag that is
        // neither keeps the non-current baseline cost columns here but uses the current baseline
        // activity id above.
        if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("N"))
        {
          // Since we're using the current baseline level, change the current baseline labor/non-labor/material values.
          colCurrentBLPlannedLaborCost = colBL1PlannedLaborCost;
          colCurrentBLPlannedNonLaborCost = colBL1PlannedNonLaborCost;
          colCurrentBLPlannedMaterialCost = colBL1PlannedMaterialCost;
        }

        // Compute the Planned Cost Earned Value.
        double actPctComplete = prs.getDouble(colPerformancePercentComplete);
        // The expense part is computed separately and added after the multiplication, so it is not
        // scaled again by the performance percent. For example, labor 100, non-labor 50, material
        // 50, percent 0.4 and expense 30 give 200 * 0.4 + 30 = 110.
        double bcwpExpense = computeExpenseCost(prs, fieldColMap, blActId, actPctComplete);

        double bcwp = ((prs.getDouble(colCurrentBLPlannedLaborCost)) +
            (prs.getDouble(colCurrentBLPlannedNonLaborCost)) +
            (prs.getDouble(colCurrentBLPlannedMaterialCost))) * actPctComplete + bcwpExpense;

        // update earned value cost
        prs.updateDouble(colEarnedValueCost, bcwp);
      }
    }
  }

  private void ensureBaselineProjectInfo(Map<String, Integer> fieldColMap, PrmRowSet prs)
      throws PhoenixException, PrmRowSetException
  {
    if (baselineProjectInfo == null)
    {
      // Build and cache the baseline project information.
      baselineProjectInfo = new BaselineProjectInfo(ldbEngine.getPTransaction(), getBODef(), fieldColMap, prs);
      baselineProjectInfo.constructBaselineProjectInfo();
    }
  }

  /**
   * Earned Value Labor Units
   * = BL Planned Labor Units * PerformancePercentComplete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_EarnedValueLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colEarnedValueLaborUnits = findColumnIdByFieldId(ActivityDef.ID_EarnedValueLaborUnits, fieldColMap);
    int colBLPlannedLaborUnits = findColumnIdByFieldId(ActivityDef.ID_BLPlannedLaborUnits, fieldColMap);
    int colBL1PlannedLaborUnits = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedLaborUnits, fieldColMap);
    int colUseProjectBaselineForEV = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, fieldColMap);
    int colPerformancePercentComplete = findColumnIdByFieldId(ActivityDef.ID_PerformancePercentComplete, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      // Get the non-current baseline planned labor units.
      double baselineLaborUnits = prs.getDouble(colBLPlannedLaborUnits);

      // Only "N" switches to the current baseline labor units. Otherwise the non-current value
      // read above is used.
      if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("N"))
      {
        // Get the current baseline planned labor units.
        baselineLaborUnits = prs.getDouble(colBL1PlannedLaborUnits);
      }

      // update earned value labor units
      prs.updateDouble(colEarnedValueLaborUnits, baselineLaborUnits * prs.getDouble(colPerformancePercentComplete));
    }
  }

  /**
   * EAC = ACWP + ETC on each row. The ETC column must already hold values, so
   * calc_EstimateToComplete has to run first.
   */
  public void calc_EstimateAtCompletionCost(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colEAC = findColumnIdByFieldId(ActivityDef.ID_EstimateAtCompletionCost, fieldColMap);
    int colACWP = findColumnIdByFieldId(ActivityDef.ID_ActualCost, fieldColMap);
    int colETC = findColumnIdByFieldId(ActivityDef.ID_EstimateToComplete, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      prs.updateDouble(colEAC, prs.getDouble(colACWP) + prs.getDouble(colETC));
    }
  }

  /**
   * Labor-unit EAC = actual labor units + ETC labor units. It relies on the ETC labor-unit column
   * being filled first.
   */
  public void calc_EstimateAtCompletionLaborUnits(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colEACLU = findColumnIdByFieldId(ActivityDef.ID_EstimateAtCompletionLaborUnits, fieldColMap);
    int colACWPLU = findColumnIdByFieldId(ActivityDef.ID_ActualLaborUnits, fieldColMap);
    int colETCLU = findColumnIdByFieldId(ActivityDef.ID_EstimateToCompletionLaborUnits, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      prs.updateDouble(colEACLU, prs.getDouble(colACWPLU)
          + prs.getDouble(colETCLU));
    }
  }

  /**
   * Estimate to complete per row. The REMAINING_COST_FOR_ACTIVITY type takes remaining cost as it
   * is. Other types use performance factor times (budget at completion - earned value). Example:
   * PF 1/CPI with CPI 0.8, BAC 1000 and EV 600 gives 1.25 * 400 = 500. An unmatched type leaves
   * the factor at 0.0, so ETC becomes 0.
   */
  public void calc_EstimateToComplete(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colETC = findColumnIdByFieldId(ActivityDef.ID_EstimateToComplete, fieldColMap);
    int colRemainingCost = findColumnIdByFieldId(ActivityDef.ID_RemainingCost, fieldColMap);
    int colEarnedValueETCComputeType = findColumnIdByFieldId(ActivityDef.ID_EarnedValueETCComputeType, fieldColMap);
    int colEarnedValueETCUserValue = findColumnIdByFieldId(ActivityDef.ID_EarnedValueETCUserValue, fieldColMap);
    int colBudgetAtCompletion = findColumnIdByFieldId(ActivityDef.ID_BudgetAtCompletion, fieldColMap);
    int colEarnedValueCost = findColumnIdByFieldId(ActivityDef.ID_EarnedValueCost, fieldColMap);
    int colCPI = findColumnIdByFieldId(ActivityDef.ID_CostPerformanceIndex, fieldColMap);
    int colSPI = findColumnIdByFieldId(ActivityDef.ID_SchedulePerformanceIndex, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      double dETC;
      double dPF = 0.0;// performance factor
      EarnedValueETCComputeType evEtcCompType = EarnedValueETCComputeType
          .getEarnedValueETCComputeType(prs
              .getString(colEarnedValueETCComputeType));
      if (evEtcCompType == EarnedValueETCComputeType.REMAINING_COST_FOR_ACTIVITY)
      {
        dETC = prs.getDouble(colRemainingCost);
      } else
      {
        if (evEtcCompType == EarnedValueETCComputeType.PF_1)// 1.0
        {
          dPF = 1.0;
        } else if (evEtcCompType == EarnedValueETCComputeType.PF_CUSTOM)// custom
                                                                        // value
        {
          dPF = prs.getDouble(colEarnedValueETCUserValue);
        } else if (evEtcCompType == EarnedValueETCComputeType.PF_CPI)// 1/CPI
        {
          double dCPI = prs.getDouble(colCPI);
          // Clamping CPI outside [0.001, 1000] to 1.0 keeps 1/CPI finite; a CPI of 0 or one that
          // is negative falls back to factor 1.
          if (dCPI < 0.001 || dCPI > 1000)
          {
            // out of range: avoid divide by zero
            dCPI = 1.0;
          }
          dPF = 1.0 / dCPI;
        } else if (evEtcCompType == EarnedValueETCComputeType.PF_CPI_SPI)// 1/(CPI
                                                                         // x
                                                                         // SPI)
        {
          double dCPI = prs.getDouble(colCPI);
          double dSPI = prs.getDouble(colSPI);
          if (dCPI < 0.001 || dCPI > 1000)
          {
            // out of range: avoid divide by zero
            dCPI = 1.0;
          }
          // SPI is not clamped, so a small or negative product falls back to factor 1 rather than
          // dividing by it.
          if (dCPI * dSPI < 0.001)
          {
            dPF = 1.0;
          } else
          {
            dPF = 1.0 / (dCPI * dSPI);
          }
        }
        dETC = dPF
            * (prs.getDouble(colBudgetAtCompletion) - prs
                .getDouble(colEarnedValueCost));
      }
      prs.updateDouble(colETC, dETC);
    }
  }

  /**
   * Labor-unit twin of calc_EstimateToComplete using the labor CPI and SPI. The baseline planned
   * units come from the project baseline unless the use-project-baseline flag is "N"; then the
   * other baseline column is used. A null flag string throws NullPointerException.
   */
  public void calc_EstimateToCompletionLaborUnits(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colETCLU = findColumnIdByFieldId(ActivityDef.ID_EstimateToCompletionLaborUnits, fieldColMap);
    int colRemainingLaborUnits = findColumnIdByFieldId(ActivityDef.ID_RemainingLaborUnits, fieldColMap);
    int colEarnedValueETCComputeType = findColumnIdByFieldId(ActivityDef.ID_EarnedValueETCComputeType, fieldColMap);
    int colEarnedValueETCUserValue = findColumnIdByFieldId(ActivityDef.ID_EarnedValueETCUserValue, fieldColMap);
    int colBLPlannedLaborUnits = findColumnIdByFieldId(ActivityDef.ID_BLPlannedLaborUnits, fieldColMap);
    int colBL1PlannedLaborUnits = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedLaborUnits, fieldColMap);
    int colUseProjectBaselineForEV = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, fieldColMap);
    int colEarnedValueLaborUnits = findColumnIdByFieldId(ActivityDef.ID_EarnedValueLaborUnits, fieldColMap);
    int colCPILU = findColumnIdByFieldId(ActivityDef.ID_CostPerformanceIndexLaborUnits, fieldColMap);
    int colSPILU = findColumnIdByFieldId(ActivityDef.ID_SchedulePerformanceIndexLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double dETCLU;
      double dPFLU = 0.0;// performance factor
      EarnedValueETCComputeType evEtcCompType = EarnedValueETCComputeType
          .getEarnedValueETCComputeType(prs
              .getString(colEarnedValueETCComputeType));
      if (evEtcCompType == EarnedValueETCComputeType.REMAINING_COST_FOR_ACTIVITY)
      {
        dETCLU = prs.getDouble(colRemainingLaborUnits);
      } else
      {
        if (evEtcCompType == EarnedValueETCComputeType.PF_1)// 1.0
        {
          dPFLU = 1.0;
        } else if (evEtcCompType == EarnedValueETCComputeType.PF_CUSTOM)// custom
                                                                        // value
        {
          dPFLU = prs.getDouble(colEarnedValueETCUserValue);
        } else if (evEtcCompType == EarnedValueETCComputeType.PF_CPI)// 1/CPI
        {
          double dCPILU = prs.getDouble(colCPILU);
          if (dCPILU < 0.001 || dCPILU > 1000)
          {
            // out of range: avoid divide by zero
            dCPILU = 1.0;
          }
          dPFLU = 1.0 / dCPILU;
        } else if (evEtcCompType == EarnedValueETCComputeType.PF_CPI_SPI)// 1/(CPI
                                                                         // x
                                                                         // SPI)
        {
          double dCPILU = prs.getDouble(colCPILU);
          double dSPILU = prs.getDouble(colSPILU);
          if (dCPILU < 0.001 || dCPILU > 1000)
          {
            // out of range: avoid divide by zero
            dCPILU = 1.0;
          }
          if (dCPILU * dSPILU < 0.001)
          {
            dPFLU = 1.0;
          } else
          {
            dPFLU = 1.0 / (dCPILU * dSPILU);
          }
        }
        double baselinePlannedLaborUnits = prs.getDouble(colBLPlannedLaborUnits);
        if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("N"))
        {
          baselinePlannedLaborUnits = prs.getDouble(colBL1PlannedLaborUnits);
        }
        dETCLU = dPFLU * (baselinePlannedLaborUnits - prs.getDouble(colEarnedValueLaborUnits));
      }
      prs.updateDouble(colETCLU, dETCLU);
    }
  }

  /**
   * Schedule percent complete, from 0.0 to 1.0, measured against the baseline dates picked by the
   * use-project-baseline flag. It is 1.0 when the finish is on or before the data date, and 0.0
   * when the start is on or after it. A missing date or a zero-length span gives 0.0. Otherwise
   * the value is the calendar working duration from start to the data date divided by the duration
   * from start to finish.
   */
  public void calc_SchedulePercentComplete(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException, PhoenixException
  {
    int colSchedulePercentComplete = findColumnIdByFieldId(ActivityDef.ID_SchedulePercentComplete, fieldColMap);
    int colBLStartDate = findColumnIdByFieldId(ActivityDef.ID_BLStartDate, fieldColMap);
    int colBLFinishDate = findColumnIdByFieldId(ActivityDef.ID_BLFinishDate, fieldColMap);
    int colDataDate = findColumnIdByFieldId(ActivityDef.ID_DataDate, fieldColMap);
    int colCalendarId = findColumnIdByFieldId(ActivityDef.ID_CalendarId, fieldColMap);
    int colUseProjectBaselineForEV = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, fieldColMap);
    int colBL1StartDate = findColumnIdByFieldId(ActivityDef.ID_BL1StartDate, fieldColMap);
    int colBL1FinishDate = findColumnIdByFieldId(ActivityDef.ID_BL1FinishDate, fieldColMap);
    // Calendars must be applied before the rows are read so that getCalendar can resolve each
    // row's calendar id.
    loadCalendarsOnce(ldbEngine.getPTransaction(), prs, colCalendarId);
    prs.beforeFirst();
    // A field index of -1 means the row set is a rollup without activity ids, which this method
    // rejects.
    int colActivityId = findColumnIdByFieldId(ActivityDef.ID_ActivityId, fieldColMap);// -1: rollup
    if (colActivityId == -1)
    {
      throw new PrmRowSetException(
          "Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");
    }
    while (prs.next())
    {
      double dPct = 0.0;
      java.sql.Date start;
      java.sql.Date finish;
      java.sql.Date dataDate = prs.getDate(colDataDate);
      if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("N"))
      {
        start = prs.getDate(colBL1StartDate);
        finish = prs.getDate(colBL1FinishDate);
      } else
      {
        start = prs.getDate(colBLStartDate);
        finish = prs.getDate(colBLFinishDate);
      }
      if (start != null && finish != null && dataDate != null)
      {
        // A start after the finish is treated as a zero-length span on the start date.
        if (start.after(finish))
        {
          finish = start;
        }
        if (finish.compareTo(dataDate) <= 0)// <=
        {
          // case 1: completed
          dPct = 1.0;
        } else if (start.compareTo(dataDate) >= 0)// >=
        {
          // case 2: future
          dPct = 0.0;
        } else
        {
          if (start.compareTo(finish) == 0)
          {
            // case 3: zero duration
            dPct = 0.0;
          } else
          {
            // case 4: in-progress, update dPct;
            CalendarFacade calendar = ldbEngine.getPTransaction()
                .getCalendar(prs.getInt(colCalendarId));
            Duration totalDur = ActivityAssignmentDatesUtil.getDuration(
                calendar, ActivityStatus.NULL, start, finish, null, null, ActivityAssignmentDatesUtil.PLANNED);
            Duration currDur = ActivityAssignmentDatesUtil.getDuration(
                calendar, ActivityStatus.NULL, start, dataDate, null, null, ActivityAssignmentDatesUtil.PLANNED);
            // A zero working duration, for example a span of only non-work days, leaves the value
            // at 0.0 instead of dividing by zero.
            if (totalDur.compareTo(0.0) > 0)
            {
              dPct = currDur.doubleValue() / totalDur.doubleValue();
            }
          }
        }
      }
      prs.updateDouble(colSchedulePercentComplete, dPct);
    }
  }

  /**
   * Schedule variance = BCWP - BCWS; a negative value means behind schedule.
   */
  public void calc_ScheduleVariance(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colScheduleVariance = findColumnIdByFieldId(ActivityDef.ID_ScheduleVariance, fieldColMap);
    int colBCWP = findColumnIdByFieldId(ActivityDef.ID_EarnedValueCost, fieldColMap);
    int colBCWS = findColumnIdByFieldId(ActivityDef.ID_PlannedValueCost, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      prs.updateDouble(colScheduleVariance, prs.getDouble(colBCWP)
          - prs.getDouble(colBCWS));
    }
  }

  public void calc_ScheduleVarianceLaborUnits(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colScheduleVarianceLU = findColumnIdByFieldId(ActivityDef.ID_ScheduleVarianceLaborUnits, fieldColMap);
    int colBCWPLU = findColumnIdByFieldId(ActivityDef.ID_EarnedValueLaborUnits, fieldColMap);
    int colBCWSLU = findColumnIdByFieldId(ActivityDef.ID_PlannedValueLaborUnits, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      prs.updateDouble(colScheduleVarianceLU, prs.getDouble(colBCWPLU)
          - prs.getDouble(colBCWSLU));
    }
  }

  /**
   * (BCWP - BCWS) / BCWS, 0 when BCWS is zero. Example: 90 and 100 give -0.1.
   */
  public void calc_ScheduleVarianceIndex(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colScheduleVarianceIndex = findColumnIdByFieldId(ActivityDef.ID_ScheduleVarianceIndex, fieldColMap);
    int colBCWP = findColumnIdByFieldId(ActivityDef.ID_EarnedValueCost, fieldColMap);
    int colBCWS = findColumnIdByFieldId(ActivityDef.ID_PlannedValueCost, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      double dBCWS = prs.getDouble(colBCWS);
      double dBCWP = prs.getDouble(colBCWP);
      double dPct = 0.0;
      if (dBCWS != 0)
      {
        dPct = (dBCWP - dBCWS) / dBCWS;
      }
      prs.updateDouble(colScheduleVarianceIndex, dPct);
    }
  }

  public void calc_ScheduleVarianceIndexLaborUnits(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colScheduleVarianceIndexLU = findColumnIdByFieldId(ActivityDef.ID_ScheduleVarianceIndexLaborUnits, fieldColMap);
    int colBCWPLU = findColumnIdByFieldId(ActivityDef.ID_EarnedValueLaborUnits, fieldColMap);
    int colBCWSLU = findColumnIdByFieldId(ActivityDef.ID_PlannedValueLaborUnits, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      double dBCWSLU = prs.getDouble(colBCWSLU);
      double dBCWPLU = prs.getDouble(colBCWPLU);
      double dPct = 0.0;
      if (dBCWSLU != 0)
      {
        dPct = (dBCWPLU - dBCWSLU) / dBCWSLU;
      }
      prs.updateDouble(colScheduleVarianceIndexLU, dPct);
    }
  }

  /**
   * SPI = BCWP / BCWS, 0 when BCWS is zero. Example: 90 and 100 give 0.9.
   */
  public void calc_SchedulePerformanceIndex(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colSPI = findColumnIdByFieldId(ActivityDef.ID_SchedulePerformanceIndex, fieldColMap);
    int colBCWP = findColumnIdByFieldId(ActivityDef.ID_EarnedValueCost, fieldColMap);
    int colBCWS = findColumnIdByFieldId(ActivityDef.ID_PlannedValueCost, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      double dSPI = 0.0;
      double dBCWS = prs.getDouble(colBCWS);
      double dBCWP = prs.getDouble(colBCWP);
      if (dBCWS != 0)
      {
        dSPI = dBCWP / dBCWS;
      }
      prs.updateDouble(colSPI, dSPI);
    }
  }

  public void calc_SchedulePerformanceIndexLaborUnits(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colSPILU = findColumnIdByFieldId(ActivityDef.ID_SchedulePerformanceIndexLaborUnits, fieldColMap);
    int colBCWPLU = findColumnIdByFieldId(ActivityDef.ID_EarnedValueLaborUnits, fieldColMap);
    int colBCWSLU = findColumnIdByFieldId(ActivityDef.ID_PlannedValueLaborUnits, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      double dSPILU = 0.0;
      double dBCWSLU = prs.getDouble(colBCWSLU);
      double dBCWPLU = prs.getDouble(colBCWPLU);
      if (dBCWSLU != 0)
      {
        dSPILU = dBCWPLU / dBCWSLU;
      }
      prs.updateDouble(colSPILU, dSPILU);
    }
  }

  /**
   * TCPI = (BAC - BCWP) / (EAC - ACWP), 0 when the divisor is zero. EAC must already be computed
   * in this row set, since it is read here rather than recomputed.
   */
  public void calc_ToCompletePerformanceIndex(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colTCPI = findColumnIdByFieldId(ActivityDef.ID_ToCompletePerformanceIndex, fieldColMap);
    int colBCWP = findColumnIdByFieldId(ActivityDef.ID_EarnedValueCost, fieldColMap);
    int colACWP = findColumnIdByFieldId(ActivityDef.ID_ActualCost, fieldColMap);
    int colBAC = findColumnIdByFieldId(ActivityDef.ID_BudgetAtCompletion, fieldColMap);
    int colEAC = findColumnIdByFieldId(ActivityDef.ID_EstimateAtCompletionCost, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      double dTCPI = 0.0;
      double dBCWP = prs.getDouble(colBAC) - prs.getDouble(colBCWP);
      double dACWP = prs.getDouble(colEAC) - prs.getDouble(colACWP);
      if (dACWP != 0)
      {
        dTCPI = dBCWP / dACWP;
      }
      prs.updateDouble(colTCPI, dTCPI);
    }
  }

  /**
   * VAC = BAC - EAC; a negative value means an overrun. It relies on EAC already being computed.
   */
  public void calc_VarianceAtCompletion(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colVAC = findColumnIdByFieldId(ActivityDef.ID_VarianceAtCompletion, fieldColMap);
    int colBAC = findColumnIdByFieldId(ActivityDef.ID_BudgetAtCompletion, fieldColMap);
    int colEAC = findColumnIdByFieldId(ActivityDef.ID_EstimateAtCompletionCost, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      prs
          .updateDouble(colVAC,
              prs.getDouble(colBAC) - prs.getDouble(colEAC));
    }
  }

  /**
   * Budget minus EAC in labor units. Only the exact flag "Y" selects the project baseline; any
   * other value uses the second baseline column.
   */
  public void calc_VarianceAtCompletionLaborUnits(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colVACLU = findColumnIdByFieldId(ActivityDef.ID_VarianceAtCompletionLaborUnits, fieldColMap);
    int colBACLU = findColumnIdByFieldId(ActivityDef.ID_BLPlannedLaborUnits, fieldColMap);
    int colBAC_1_LU = findColumnIdByFieldId(ActivityDef.ID_BL1PlannedLaborUnits, fieldColMap);
    int colEACLU = findColumnIdByFieldId(ActivityDef.ID_EstimateAtCompletionLaborUnits, fieldColMap);
    int colUseProjectBaselineForEV = findColumnIdByFieldId(ActivityDef.ID_UseProjectBaselineForEV, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("Y"))
      {
        prs.updateDouble(colVACLU, prs.getDouble(colBACLU) - prs.getDouble(colEACLU));
      } else
      {
        prs.updateDouble(colVACLU, prs.getDouble(colBAC_1_LU) - prs.getDouble(colEACLU));
      }
    }
  }

  /**
   * Planned value for one activity: for each assignment of the given resource type, takes its
   * planned or at-completion amount and weights it by the share of its duration reached by
   * dataDate. Returns 0.0 when no assignments load. Side effect: may set financialFieldsShown to
   * true, and it is never reset here.
   */
  private double computePlannedValue(PrmRowSet prs,
      Map<String, Integer> fieldColMap, int actId, int blActId,
      java.sql.Date dataDate, boolean bCost, ResourceType rsrcType)
      throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    GlobalPreferences pref = getGlobalPreferences();
    boolean bUseAtCompleteAsBaseline = pref.getBaselineUseAtCompletionValue();
    boolean bUseBudgetedValuesWithPlannedDates = 
      pref.getBaselineUseBudgetedValuesWithPlannedDates();
    
    // neither at-completion values nor budgeted values with planned dates
    boolean bUseBudgetedValuesWithStartDates = 
      !bUseAtCompleteAsBaseline && !bUseBudgetedValuesWithPlannedDates;
    
    // Flag whether the project has a project or primary baseline.
    int colProjectId = findColumnIdByFieldId(ActivityDef.ID_ProjectId, fieldColMap);
    // colProjectId greater than 0 also skips column 0 and the -1 returned for a missing field.
    if (baselineProjectInfo != null && colProjectId > 0)
    {
      int projectBLId = baselineProjectInfo.getProjectBaselineId(prs.getString(colProjectId));
      int primaryBLId = baselineProjectInfo.getPrimaryBaselineId(prs.getString(colProjectId));
      if (projectBLId > 0 || primaryBLId > 0)
      {
        financialFieldsShown = true;
      }
    }
    
    List<Assignment> alAssignments = loadAssignments(prs, fieldColMap, blActId);
    double dTotal = 0.0;
    if(alAssignments == null || alAssignments.isEmpty())
    {
      return dTotal;
    }
    // The flag is cleared both before and after the calendar is applied to the assignment rows.
    calendarsCached = false;
    PrmRowSet assnRS = alAssignments.get(0).getCurrentPrmRowSet();
    int colCalendarId = ((PrmRowSetMetaData)assnRS.getMetaData())
    	.getColumnIndex(AssignmentDef.FLD_CalendarId);
    loadCalendarsOnce(ldbEngine.getPTransaction(), assnRS, colCalendarId);
    calendarsCached = false;
    
    int colActivityStatus = findColumnIdByFieldId(ActivityDef.ID_ActivityStatus, fieldColMap);
    int colSuspendDate = findColumnIdByFieldId(ActivityDef.ID_SuspendDate, fieldColMap);
    int colResumeDate = findColumnIdByFieldId(ActivityDef.ID_ResumeDate, fieldColMap);
    int colDataDate = findColumnIdByFieldId(ActivityDef.ID_DataDate, fieldColMap);

    ActivityStatus activityStatus = ActivityStatus
        .getActivityStatus(prs.getString(colActivityStatus));
    java.sql.Date blSuspendDate = prs.getDate(colSuspendDate);
    java.sql.Date blResumeDate = prs.getDate(colResumeDate);
    java.sql.Date blDataDate = prs.getDate(colDataDate);
    PlannedValueForAtCompletionValueWithCurrentDatesCalculator plCalculator = 
      new PlannedValueForAtCompletionValueWithCurrentDatesCalculator(
            activityStatus, blSuspendDate, blResumeDate, dataDate);

    for (Assignment assignment : alAssignments)
    {
      // Type: Labor/NonLabor/Material.
      if (assignment.getResourceType() != rsrcType)
      {
        continue;
      }
  
      ObjectId calId = assignment.getCalendarId();
      ObjectId curveId = assignment.getCurveId();
      java.sql.Date start = assignment.getPlannedStart();
      java.sql.Date finish = assignment.getPlannedFinish();
      // Calendar lookup needs the ObjectId text to parse as an int; other text throws
      // NumberFormatException.
      CalendarFacade calendar = ldbEngine.getPTransaction().getCalendar(Integer.parseInt(calId.toString()));
  
      // Load curve:
      CumulativeCurve curve = null;
      if (curveId != null)
      {
	      curve = getAssignmentCurve(assignment, curveId);
      }
  
      double dValue;
      if (bCost)
      {
        Cost cost = assignment.getPlannedCost();
        // When actId differs from blActId and at-completion values are the baseline, the
        // at-completion amount replaces the planned one; a null cost counts as 0.0.
        if (actId != blActId && bUseAtCompleteAsBaseline)
        {
          cost = assignment.getAtCompletionCost();
        }
        dValue = cost == null ? 0.0 : cost.doubleValue();
      }
      else
      {
        dValue = assignment.getPlannedUnits().doubleValue();
        if (actId != blActId && bUseAtCompleteAsBaseline)
        {
          dValue = assignment.getAtCompletionUnits().doubleValue();
        }
      }

      // Manual curve with at-completion baseline: sum the actual and remaining
      // spreads up to the data date.
      if (actId != blActId && bUseAtCompleteAsBaseline && curveId != null
          && (curveId.toInteger().intValue() == CurveHelper.MANUAL_CURVE_ID))
      {
        double plannedValue = 0.0;
        java.sql.Date blActualStart = assignment.getActualStart();
        // For completed or in-progress path:
        if (blActualStart != null && !dataDate.before(blActualStart))
        {
          java.sql.Date blProgressDate = assignment.getActualFinish();
          if (blProgressDate == null)
          {
            blProgressDate = blDataDate;
          }
          PrmNumber blActuals = null;
          if (bCost) 
          {
        	  blActuals = assignment.getActualCost();
          } 
          else 
          {
        	  blActuals = assignment.getActualUnits();              
          }
          CumulativeCurve actualCurve = getManualCurve(assignment.getActualCurve());
          plannedValue += plCalculator
              .getAssignmentPlannedValue(actualCurve, calendar,
                  blActualStart, blProgressDate, 
                  blActuals, ActivityAssignmentDatesUtil.ACTUAL);
        }
        // For not-started or in-progress path:
        java.sql.Date blRemainingStart = assignment.getRemainingStart();
        // The remaining spread is added on top of the actuals, so an in-progress assignment gets
        // both its actual and remaining parts.
        if (blRemainingStart != null && !dataDate.before(blRemainingStart))
        {
          PrmNumber blRemainings = null;
          if (bCost)
          {
        	  blRemainings = assignment.getRemainingCost();
          } 
          else
          {
        	  blRemainings = assignment.getRemainingUnits();              
          }
          CumulativeCurve remCurve = getManualCurve(assignment.getRemainingCurve());
          plannedValue += plCalculator
              .getAssignmentPlannedValue(remCurve, calendar,
                  blRemainingStart, assignment.getRemainingFinish(),
                  blRemainings, ActivityAssignmentDatesUtil.REMAINING);
        }
        dTotal += plannedValue;
        continue;
      }
      // Get Start Date and Finish Date:
      if (actId != blActId
          && (bUseAtCompleteAsBaseline || bUseBudgetedValuesWithStartDates))
      {
        start = assignment.getStartDate();
        finish = assignment.getFinishDate();
      }
      // Calculate spread percent:
      double dPctDur = computeDurationPercent(calendar, start, finish, dataDate);
      // A curve reshapes the linear duration share, for example 50% of duration may map to a
      // cumulative 30, which gives 0.30 after dividing by 100.
      if (curve != null)
      {
        dPctDur = curve.getCumBinValueByPctDuration(dPctDur) / 100.0;
      }
      // Example: a value of 1000 with 0.4 of its duration reached adds 400.
      dTotal += dValue * dPctDur;
    }
    return dTotal;
  }


	private boolean m_financialFieldsShown;
	private int m_activityCount;
	private PrmRowSet m_rowSet;
	private BaselineProjectInfo m_pjInfo;

	private Map<ObjectId, List<ActivityExpense>> m_expensesToCalculate;
	private List<boolean[]> m_boolPool;

	public void calc_ActivityCompletedCount(PrmRowSet prs, Map<String, Integer> map) throws SQLException, PrmRowSetException {
		setActivityStatusCount(prs, map, ActivityDef.ID_ActivityCompletedCount, ActivityStatus.COMPLETED);
	}

	public void calc_ActivityInProgressCount(PrmRowSet prs, Map<String, Integer> map) throws SQLException, PrmRowSetException {
		setActivityStatusCount(prs, map, ActivityDef.ID_ActivityInProgressCount, ActivityStatus.IN_PROGRESS);
	}

	public void calc_ActivityNotStartedCount(PrmRowSet prs, Map<String, Integer> map) throws SQLException, PrmRowSetException {
		setActivityStatusCount(prs, map, ActivityDef.ID_ActivityNotStartedCount, ActivityStatus.NOT_STARTED);
	}

	public void calc_AssignmentCount(final PrmRowSet rs, final Map<String, Integer> columnMap) throws SQLException, IOException, PrmRowSetException, PhoenixException {
		final int colAssignedCount = findColumnIdByFieldId(ActivityDef.ID_AssignmentCount, columnMap);
		final Map<String, Integer> assignedCounts = new TreeMap<String, Integer>();
		
		StringBuilder sqlSELECTAssignmentCount = new StringBuilder("select task_id, count(*) from taskrsrc");
		final String activityFilterClause = getUserFilter();
		if (activityFilterClause != null && activityFilterClause.length() > 0 && buildTaskIdFilterQuery() != null) {
			sqlSELECTAssignmentCount.append(" where task_id IN (");
			sqlSELECTAssignmentCount.append(buildTaskIdFilterQuery()).append(")");
		}		
		sqlSELECTAssignmentCount.append(" group by task_id");
		PrmRowSet aRs = ldbEngine.executeSelect(sqlSELECTAssignmentCount.toString(), getBindParams(1));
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
		final int colActivityId = findColumnId(ActivityDef.FLD_ActivityId, columnMap);
		final int colHasManualCurveAssignment = findColumnId(ActivityDef.FLD_HasManualCurveAssignment, columnMap);
		Set<Object> activityIds = new HashSet<Object>();
		activityIds.addAll(rs.getColumnValues(colActivityId));
		StringBuilder sql = null;
		List<PrmBindParam> binds = null;
		PRequestOptions rOpt = ldbEngine.getPTransaction().getRequest().getRequestOptions();
		// Requests without the API option filter through the activity filter subquery when there
		// is one; API requests bind the curve id and, for a single activity, the task id.
		if (rOpt == null || rOpt.getOption(PRequestOptionItem.API) == null) {
			sql = new StringBuilder("select task_id from taskrsrc ");
			String activityFilterClause = getUserFilter();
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
			if (activityIds.size() == 1) {
				sql = new StringBuilder("select task_id from taskrsrc where curv_id = ? and task_id = ?");
				binds = new ArrayList<PrmBindParam>(2);
				binds.add(new PrmBindParam(Types.INTEGER, Integer.valueOf(CurveHelper.MANUAL_CURVE_ID)));
				// One activity gives an equality test on task_id instead of the OR clause built
				// from the key set.
				binds.add(new PrmBindParam(Types.INTEGER, activityIds.iterator().next()));
			} else {
				sql = new StringBuilder("select task_id from taskrsrc where curv_id = ? and ").append(SQLStatementUtil.getKeyORClause("task_id", activityIds));
				binds = new ArrayList<PrmBindParam>(1);
				binds.add(new PrmBindParam(Types.INTEGER, Integer.valueOf(CurveHelper.MANUAL_CURVE_ID)));

			}
		}
		PrmRowSet srs = null;
		if (binds != null) {
			srs = ldbEngine.executeSelect(sql.toString(), binds.toArray(new PrmBindParam[binds.size()]));
		} else {
			srs = ldbEngine.executeSelect(sql.toString(), getBindParams(1));
		}
		if (srs != null && srs.size() > 0) {
			activityIds.clear();
			// The id set is reused to hold only activities that have an assignment on the manual curve; ids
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
		fillTaskStepCounts(rs, columnMap, ActivityDef.ID_StepCount, (String)null);
	}

	public void calc_StepsCompleted(final PrmRowSet rs, final Map<String, Integer> columnMap)
	throws SQLException, IOException, PrmRowSetException, PhoenixException
	{
		fillTaskStepCounts(rs, columnMap, ActivityDef.ID_StepsCompleted, "tp.complete_pct = 100.0");
	}

	public void calc_StepsInProgress(final PrmRowSet rs, final Map<String, Integer> columnMap)
	throws SQLException, IOException, PrmRowSetException, PhoenixException
	{
		fillTaskStepCounts(rs, columnMap, ActivityDef.ID_StepsInProgress, "(tp.complete_pct > 0.0) and (tp.complete_pct < 100.0)");
	}

	public void calc_StepsNotStarted(final PrmRowSet rs, final Map<String, Integer> columnMap)
	throws SQLException, IOException, PrmRowSetException, PhoenixException
	{
		fillTaskStepCounts(rs, columnMap, ActivityDef.ID_StepsNotStarted, "(tp.complete_pct = 0.0)");
	}

	public void calc_OwnerNamesArray(PrmRowSet rowSet, Map<String, Integer> columnMap) throws PrmRowSetException, SQLException, IOException, PhoenixException {
		int pkIdCol = findColumnIdByFieldId(ActivityDef.ID_ActivityId, columnMap);
		int colOwnerNamesArray = findColumnIdByFieldId(ActivityDef.ID_OwnerNamesArray, columnMap);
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
			ResultSet rsUserNames = ldbEngine.executeSelect("select tu.task_id, u.user_name from taskuser tu, users u where tu.user_id = u.user_id and " + SQLStatementUtil.getKeyORClause("tu.task_id", activityOwnerIdMap.keySet()) //$NON-NLS-1$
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
		final PRequestOptions requestOptions = ldbEngine.getPTransaction().getRequest().getRequestOptions();

		final SpreadParam sParam = (SpreadParam) requestOptions.getOption(PRequestOptionItem.SPREAD_PARAM);
		final SpreadBucketType sbt = sParam.m_bucketType;

		final SpreadBucketDates spreadBucketDates = getSpreadBucketDates(sbt);

		ActivitySpreadCalculator spreadCalculator = new ActivitySpreadCalculator(rs, columnMap, ldbEngine.getPTransaction(), spreadBucketDates, buildTaskIdFilterQuery(), getBindParams(1));
		spreadCalculator.calculateActivitySpreads();
	}

	/**
	 * Share of an assignment value reached at the data date, spread over its working time between
	 * start and finish (activity status, suspend and resume honoured) and shaped by the curve.
	 */
	private static class PlannedValueForAtCompletionValueWithCurrentDatesCalculator
	{
		private final ActivityStatus status;
		private final java.sql.Date suspendDate, resumeDate, dataDate;

		PlannedValueForAtCompletionValueWithCurrentDatesCalculator(ActivityStatus status,
			java.sql.Date suspendDate, java.sql.Date resumeDate, java.sql.Date dataDate)
		{
			this.status = status;
			this.suspendDate = suspendDate;
			this.resumeDate = resumeDate;
			this.dataDate = dataDate;
		}

		/** calcType as in ActivityAssignmentDatesUtil.getDuration: REMAINING or ACTUAL. */
		double getAssignmentPlannedValue(CumulativeCurve curve, CalendarFacade cal, java.sql.Date start,
			java.sql.Date finish, PrmNumber value, int calcType) throws PhoenixException
		{
			if (value == null || start == null || finish == null || dataDate.before(start))
				return 0.0;
			double pct = 1.0;
			if (dataDate.before(finish)) {
				Duration total = ActivityAssignmentDatesUtil.getDuration(cal, status, start, finish, suspendDate, resumeDate, calcType);
				pct = total.compareTo(0.0) > 0 ? ActivityAssignmentDatesUtil.getDuration(cal, status, start, dataDate,
					suspendDate, resumeDate, calcType).doubleValue() / total.doubleValue() : 0.0;
			}
			if (curve != null)
				pct = curve.getCumBinValueByPctDuration(pct) / 100.0;
			return value.doubleValue() * pct;
		}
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
						startDate, finishDate, null, null, ActivityAssignmentDatesUtil.PLANNED);
				// A zero working duration between the dates, such as one spanning only non-work
				// time, leaves the ratio at 0.0 instead of dividing by zero.
				if (totalDur.compareTo(0.0) > 0) {
					Duration workDur = ActivityAssignmentDatesUtil.getDuration(cal, ActivityStatus.NULL,
							startDate, dataDate, null, null, ActivityAssignmentDatesUtil.PLANNED);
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
			// the manual curve is the assignment's own curve
			if (curveId.toInteger().intValue() == CurveHelper.MANUAL_CURVE_ID) {
				curve = getManualCurve(assignment.getPlannedCurve());
			} else {
				curve = CurveHelper.getGlobalResourceCurve(ldbEngine.getPTransaction(), curveId);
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
		final int colEarnedValEetc = findColumnIdByFieldId(ActivityDef.ID_EarnedValueComputeType, columnMap);
		final int colWbsId = findColumnIdByFieldId(ActivityDef.ID_WbsId, columnMap);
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
			prs = ldbEngine.executeSelect(sqlSELECTWbsSteps, Types.INTEGER, wbsObjectIds.iterator().next());
		} else {
			// The multi-WBS query is sorted by wbs_id because the loop below closes a group each
			// time the id changes.
			final String sqlSELECTWbsSteps = "SELECT wbs_id, step_wt, complete_flag FROM wbsstep WHERE " + SQLStatementUtil.getKeyORClause("wbs_id", wbsObjectIds) + " order by wbs_id";
			prs = ldbEngine.executeSelect(sqlSELECTWbsSteps);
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
				Assignment a = iter.next();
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
		int colProjId = findColumnIdByFieldId(ActivityDef.ID_ProjectId,
				fieldColMap);

		int projBL = baselineProjectInfo.getProjectBaselineId(prs.getString(colProjId));
		int primBL = baselineProjectInfo.getPrimaryBaselineId(prs.getString(colProjId));

		int colUseProjBLForEV = findColumnIdByFieldId(
			ActivityDef.ID_UseProjectBaselineForEV, fieldColMap);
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
			financialFieldsShown = true;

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

		final int colRowId = findColumnId(ActivityDef.FLD_ActivityId, columnMap);
		final int colStepCount = findColumnIdByFieldId(fieldId, columnMap);
		
		StringBuilder sqlSELECTTaskStepCount = new StringBuilder("SELECT tsk.task_id, count(tp.proc_id) step_cnt FROM task tsk, taskproc tp WHERE (tp.task_id = tsk.task_id)");
		final String activityFilterClause = getUserFilter();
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
		ResultSet prs = ldbEngine.executeSelect(sqlSELECTTaskStepCount.toString(), getBindParams(1));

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
		if (isInRollup())
			return;

		int colActivityStatus = findColumnId(ActivityDef.FLD_ActivityStatus, fieldColumnMap);
		int colCount = findColumnIdByFieldId(fieldId, fieldColumnMap);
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
		boolean[] b = m_boolPool.get(m_activityCount++);

		// Wraps the index back to 0 after the last pooled array, so m_activityCount always stays
		// in 0..3 and never counts activities.
		if (m_activityCount >= m_boolPool.size())
			m_activityCount = 0;

		return b;
	}

	@Override
	protected boolean isTableExcluded(final String table) {
		return table.equalsIgnoreCase("projwbs") || table.equalsIgnoreCase("project") || table.equalsIgnoreCase("calendar");
	}

	private String buildTaskIdFilterQuery()
	{
		final Set<String> tableSet = new HashSet<String>();
		final String filterSQL = stripOrderBy(getPhysicalUserFilter(tableSet));

		// When the filter reads from tables other than task alone, the task id is taken from the
		// full source filter; otherwise a plain WHERE on task is enough.
		if (!tableSet.isEmpty() && (tableSet.size() != 1 || !tableSet.contains("task"))) {
			final String subquery = stripOrderBy(getGroupSql());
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
