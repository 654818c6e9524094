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

public class ActivityCE
  extends OriCalculateEngine
{
  private Map<ObjectId, List<Assignment>> assignmentsByActivity;
  private Map<ObjectId, List<ActivityExpense>> expensesByActivity;
  private PrmRowSet rowSet;
  private boolean assignmentsLoaded;
  private boolean expensesLoaded;
  private boolean baselineLoaded;
  private BaselineProjectInfo baselineProjectInfo;
  private List<boolean[]> fieldFlagsList;
  private int index;

  static
  {
    CalculateEngineImpl.register(ActivityDef.ACTIVITY_DEF);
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
      sWbsIdList = queryIdList(sIdSql, pbp, false);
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
      sIdsList = queryIdList(sIdSql, pbp, true);
    }
    else if (ActivityDef.FLD_ActivityCodeTypeId.equals(sBandByFieldName))
    {  // rollup activities by Activity Code Type
      String sIdSql = "select task.task_id ActivityId, task.wbs_id WbsId from task,taskactv" +
        " where task.task_id = taskactv.task_id and taskactv.actv_code_type_id = ?";
      PrmBindParam[] pbp = new PrmBindParam[1];
      pbp[0] = new PrmBindParam(Types.INTEGER, Integer.valueOf(bandByFieldValue.toString()));
      sIdsList = queryIdList(sIdSql, pbp, true);
    }
    else if (ActivityDef.FLD_ActivityCodeId.equals(sBandByFieldName))
    {  // rollup activities by Activity Code
      // transform the activity code ids into a usable query piece first
      String sCodeIdsOrSql = buildCodeIdsSql(ActivityDef.FLD_ActivityCodeId, bandByFieldValue.toString());
      String sPrimaryIdSql = buildPrimaryIdSql("task.task_id,task.wbs_id", sFilter,
                                                                    ActivityDef.FLD_ActivityCodeId, sCodeIdsOrSql);
      sIdsList = queryIdList(sPrimaryIdSql, null, true);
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
    sWbsIdList = filterWbsIdList(sWbsIdList, bShowFinantialField);
    if ((sWbsIdList == null) || (sWbsIdList.length() == 0))
    { // if there are no dependents return null
      return null;
    }

    RollupDetails rd = getRollupDetails(sRollupFieldList, sRollupTypeList);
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

      String sRollupSql = buildRollupSql(sFieldList, sFilter, fromTableSet);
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

      String sRollupSql = buildRollupSql(sFieldList, "task.task_id in (?)", fromTableSet);
      rs = RollupEngine.executeRollupQuery(ldbEngine.getPTransaction().getConnection(),
                                                                sRollupSql, rollupTypes, sbActivityIds.toString());
    }

    // Applied after either branch so that max-type fields with nulls are filled the same way
    // whatever the banding.
    fillMaxNullFields(rs, maxNullFields);

    return rs;
  }

  // field calculation methods
  protected void calcActivityDurations(PrmRowSet prs, Map<String, Integer> fieldColMap,
                                     int iStartFieldId, int iFinishFieldId, int iDurationFieldId, int calendarId,
                                     int iActivityIdField, int iBLActivityIdField, int iSuspendDateField, int iResumeDateField)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    int iActivityIdText = getColumnIndex(iActivityIdField, fieldColMap);
    int iBLActivityIdText = getColumnIndex(iBLActivityIdField, fieldColMap);
    int iSuspendDate = getColumnIndex(iSuspendDateField, fieldColMap);
    int iResumeDate = getColumnIndex(iResumeDateField, fieldColMap);
    int start = getColumnIndex(iStartFieldId, fieldColMap);
    int finish = getColumnIndex(iFinishFieldId, fieldColMap);
    int duration = getColumnIndex(iDurationFieldId, fieldColMap);
    // A negative calendarId means no calendar column; every row then uses the transaction's
    // default calendar.
    int cal = calendarId < 0 ? -1 : getColumnIndex(calendarId, fieldColMap);
    CalendarFacade calFacade = null;

    PTransaction tran = ldbEngine.getPTransaction();
    // Calendars are preloaded only for a real column index; column 0 is treated like "no preload",
    // yet is still read per row below.
    if (cal > 0)
    {
      loadCalendars(tran, prs, cal);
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
          resumeDate, 3);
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
      calcCalendarDuration(prs, fieldColMap, iStartFieldId, iFinishFieldId,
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
    calcBaselineDurations(prs, fieldColMap, 174, 175, 176, 168, 0, 166, 170, 171);
  }

  public void calc_BL1Duration(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    calcBaselineDurations(prs, fieldColMap, 283, 284, 285, 169, 0, 167, 172, 173);
  }

  public void calc_RemainingDuration(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    calcDuration(prs, fieldColMap, 73, 74, 77);
  }

  public void calc_RemainingLateDuration(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    calcDuration(prs, fieldColMap, 75, 76, 78);
  }

  public void calc_RemainingLateNonLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    int iNonLabor = getColumnIndex(81, fieldColMap);
    int iLate = getColumnIndex(82, fieldColMap);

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
    int iLabor = getColumnIndex(79, fieldColMap);
    int iLate = getColumnIndex(80, fieldColMap);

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
    calcDuration(prs, fieldColMap, 48, 49, 50);
  }

  //	total float
  public void calc_TotalFloat(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    calcFloat(prs, fieldColMap, -1, 102, 100, 135);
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
    int colActivityId = getColumnIndex(0, fieldColMap);

    int colAccountArray = getColumnIndex(taskAccountArrayField, fieldColMap);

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
    fillAccountNames(prs, fieldColMap, 9, 2);
  }

  public void calc_CostAccountNamesList(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
    fillAccountNames(prs, fieldColMap, 10, 3);
  }

  /**
   * Calculate list of UDF types defined for an activity
   */
  public void calc_UDFTypesAssigned(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
    fillUdfTypesAssigned(prs, 0,
      244,
      4,
      fieldColMap,
      ActivityDef.ACTIVITY_BO_NAME);
  }

  public void calc_TotalPastPeriodLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws PhoenixException, PrmRowSetException, IOException
  {
    int activityColumnId = getColumnIndex(0, fieldColMap);
    int totalPastPeriodLaborUnitsColumnId = getColumnIndex(268, fieldColMap);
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
      PrmRowSet resultSet = ldbEngine.executeSelect(query, 4, activityId);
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

}
