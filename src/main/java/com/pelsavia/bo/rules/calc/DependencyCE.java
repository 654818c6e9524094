/*
 * Computes derived fields of dependency rows in a row set: project names and short names, activity
 * names and codes, and a Yes/No Driving flag. dispatch hands each requested field to
 * DependencyFieldCalc along with this engine, the rows and the column map. Each calc method
 * follows the same path. It resolves column indexes with findColumnIdByFieldId, gathers the
 * distinct ids from every row, runs one SELECT through ldbEngine and indexes the result by key. It
 * then rewinds the rows and writes the looked-up values back. calc_Driving also loads the user's
 * schedule options for a default project named in the request options, chooses a lag calendar,
 * picks a date pair per dependency type and decides driving from status rules and working-time
 * slack. The private helpers all share one task row set whose cursor each of them moves with
 * absolute, so every read must come right after its own positioning call.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.schema.fieldcalc.DependencyFieldCalc;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.server.ScheduleOption;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.DependencyType;
import com.pelsavia.enm.SchedProgActType;
import com.pelsavia.enm.ScheduleRelationshipLagCalendar;
import com.pelsavia.infr.calendar.AbstractCalendarFacade;
import com.pelsavia.infr.calendar.CalendarDelta;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.calendar.WorkTimeMap;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DependencyCE
  extends CalculateEngineImpl
{
  /**
   * Static Initializer to register this CE's BODef with the Common classes.
   */
  static
  {
    // Runs once when the class is loaded, so the dependency field definitions are registered
    // before any instance of this engine exists.
    CalculateEngineImpl.initFieldDefs(DependencyDef.DEPENDENCY_DEF);             
  }
    
  public DependencyCE(LDBEngine l_Engine)
  {
      super(l_Engine, DependencyDef.DEPENDENCY_DEF);
  }
  
  /**
   * @see CalculateEngineImpl#dispatch
   */
  @Override
  public void dispatch(String sFieldName, PrmRowSet l_MbRowSet, 
                       Map<String, Integer> l_FieldNameColumnMap)
          throws IOException, PhoenixException, SQLException
  {
      // Delegates the calculation of sFieldName to DependencyFieldCalc, passing this engine
      // together with the rows and the column map unchanged.
      DependencyFieldCalc.applyCalc(this, sFieldName, l_MbRowSet, l_FieldNameColumnMap);
  }

  /**
   * Calculate ProjectName.
   */
  public void calc_ProjectName(PrmRowSet l_MbRowSet, 
                               Map<String, Integer> l_FieldNameColumnMap)
          throws SQLException, IOException, PrmRowSetException, PhoenixException,
                 PhoenixException

  {
    // The checks below treat a negative index as a field absent from this row set. Only the name
    // and short-name columns decide which project ids get fetched; the id columns are read without
    // a check.
    int iColSuccProjId = findColumnIdByFieldId(DependencyDef.ID_SuccessorProjectId, l_FieldNameColumnMap);
    int iColPredProjId = findColumnIdByFieldId(DependencyDef.ID_PredecessorProjectId, l_FieldNameColumnMap);
    int iColSuccProjName = findColumnIdByFieldId(DependencyDef.ID_SuccessorProjectName, l_FieldNameColumnMap);
    int iColPredProjName = findColumnIdByFieldId(DependencyDef.ID_PredecessorProjectName, l_FieldNameColumnMap);
    int iColPredProjShortName = findColumnIdByFieldId(DependencyDef.ID_PredecessorProjectShortName, l_FieldNameColumnMap);
    int iColSuccProjShortName = findColumnIdByFieldId(DependencyDef.ID_SuccessorProjectShortName, l_FieldNameColumnMap);

    // The set drops duplicate ids, so a project shared by many rows, or by both ends of one row,
    // is queried only once.
    Set<Object> l_setProjectIds =
            new HashSet<Object>(); // Key columns.

    if(iColSuccProjName >= 0 || iColSuccProjShortName >= 0)
    {
      l_setProjectIds.addAll(l_MbRowSet.getColumnValues(iColSuccProjId));
    }

    if(iColPredProjName >= 0 || iColPredProjShortName >= 0)
    {
      l_setProjectIds.addAll(l_MbRowSet.getColumnValues(iColPredProjId));
    }

    PrmRowSet l_TaskRowSet;
    // One distinct id uses a parameterized single-key query; any other count splices the ids into
    // an OR clause built by SQLStatementUtil. Example: rows whose projects are 5 and 5 give one id
    // and take this branch, while 5 and 7 give two ids and take the else branch.
    if(l_setProjectIds.size() == 1)
    {

      // Column 1 (proj_id) becomes the lookup key, column 2 is the short name, and column 3, the
      // WBS name, is what gets written as the project name. proj_node_flag='Y' limits the join to
      // the flagged WBS row of each project.
      String sQuery = "SELECT project.proj_id, project.proj_short_name," +
                      "projwbs.wbs_name FROM project," +
                      "projwbs WHERE project.proj_id = ? AND " +
                      "project.proj_id = projwbs.proj_id AND proj_node_flag='Y'";
      l_TaskRowSet = ldbEngine.executeSelect(sQuery, Types.INTEGER,
                                     l_setProjectIds.iterator().next());
    }
    else
    {
      String sQuery = "SELECT project.proj_id, project.proj_short_name," +
                      "projwbs.wbs_name FROM project,projwbs " +
                      "WHERE " + 
                      SQLStatementUtil.getKeyORClause("project.proj_id", l_setProjectIds)+
                      "AND project.proj_id = projwbs.proj_id AND proj_node_flag='Y'"; 
     l_TaskRowSet = ldbEngine.executeSelect(sQuery);
    }

    // findRowByKey maps a project id to its row number in l_TaskRowSet. The loop treats a result
    // of zero or less as not found and leaves that field untouched.
    PrmRowSetKeyColumn l_keyCol =
            new PrmRowSetKeyColumn(l_TaskRowSet);
    l_keyCol.setKeyColumn(1);

    // spin the list and update the record
    int row;
    String sName;
    // Rewinds the cursor so the loop starts at the first row wherever earlier reads left it.
    l_MbRowSet.beforeFirst();
    while(l_MbRowSet.next())
    {
      if(iColSuccProjName >= 0)
      {
        row = l_keyCol.findRowByKey(l_MbRowSet.getInt(iColSuccProjId));
        if (row > 0)
        {
          // The result set has a single cursor that every lookup moves, so absolute must come
          // right before each getString.
          l_TaskRowSet.absolute(row);
          sName = l_TaskRowSet.getString(3);
          l_MbRowSet.updateString(iColSuccProjName, sName);
        }
      }
      if(iColPredProjName >= 0)
      {
        row = l_keyCol.findRowByKey(l_MbRowSet.getInt(iColPredProjId));
        if (row > 0)
        {
          l_TaskRowSet.absolute(row);
          sName = l_TaskRowSet.getString(3);
          l_MbRowSet.updateString(iColPredProjName, sName);
        }
      }
      // Short names are read from column 2, using the same predecessor-id lookup as the name
      // above.
      if(iColPredProjShortName >= 0)
      {
        row = l_keyCol.findRowByKey(l_MbRowSet
                                    .getInt(iColPredProjId));
        if (row > 0)
        {
          l_TaskRowSet.absolute(row);
          sName = l_TaskRowSet.getString(2);
          l_MbRowSet.updateString(iColPredProjShortName, sName);
        }
      }
      if(iColSuccProjShortName >= 0)
      {
        row = l_keyCol.findRowByKey(l_MbRowSet
                                    .getInt(iColSuccProjId));
        if (row > 0)
        {
          l_TaskRowSet.absolute(row);
          sName = l_TaskRowSet.getString(2);
          l_MbRowSet.updateString(iColSuccProjShortName, sName);
        }
      }
    }
  }

  /**
   * Calculate ActivityName and ActivityCode.
   */
  public void calc_ActivityNameCode(PrmRowSet l_MbRowSet,
                                    Map<String, Integer> l_FieldNameColumnMap)
          throws SQLException, IOException, PrmRowSetException,
                 PhoenixException, PhoenixException
  {
    // Activity ids are collected only when their name or code column is requested. Project ids are
    // collected whenever their id column exists, because the multi-id query below filters by
    // project.
    int iColSuccActId = findColumnIdByFieldId(DependencyDef.ID_SuccessorActivityId, l_FieldNameColumnMap);
    int iColPredActId = findColumnIdByFieldId(DependencyDef.ID_PredecessorActivityId, l_FieldNameColumnMap);
    int iColSuccActCode = findColumnIdByFieldId(DependencyDef.ID_SuccessorActivityCode, l_FieldNameColumnMap);
    int iColPredActCode = findColumnIdByFieldId(DependencyDef.ID_PredecessorActivityCode, l_FieldNameColumnMap);
    int iColSuccActName = findColumnIdByFieldId(DependencyDef.ID_SuccessorActivityName, l_FieldNameColumnMap);
    int iColPredActName = findColumnIdByFieldId(DependencyDef.ID_PredecessorActivityName, l_FieldNameColumnMap);

    int iColSuccProjId = findColumnIdByFieldId(DependencyDef.ID_SuccessorProjectId, l_FieldNameColumnMap);
    int iColPredProjId = findColumnIdByFieldId(DependencyDef.ID_PredecessorProjectId, l_FieldNameColumnMap);
    Set<Object> l_setActIds =
            new HashSet<Object>(); // Key columns.
    Set<Object> l_setProjectIds =
            new HashSet<Object>(); // Key columns.

    if(iColSuccActName >= 0 || iColSuccActCode >= 0)
    {
      l_setActIds.addAll(l_MbRowSet.getColumnValues(iColSuccActId));
    }

    if(iColPredActName >= 0 || iColPredActCode >= 0)
    {
      l_setActIds.addAll(l_MbRowSet.getColumnValues(iColPredActId));
    }

    if(iColSuccProjId >= 0)
    {
        l_setProjectIds.addAll(l_MbRowSet.getColumnValues(iColSuccProjId));
    }
    
    if(iColPredProjId >= 0)
    {
        l_setProjectIds.addAll(l_MbRowSet.getColumnValues(iColPredProjId));
    }
    
    PrmRowSet l_TaskRowSet;
    // A single distinct activity id is read directly by key. With any other count, the query
    // selects tasks linked through taskpred to the collected projects. That path needs at least
    // one project id and throws a PhoenixException when there is none.
    int iNumberOfRecords = l_setActIds.size();
    if(iNumberOfRecords == 1)
    {
      String sQuery = "SELECT task_id, task_name, task_code FROM " +
                      "task WHERE task_id = ?";
      l_TaskRowSet = ldbEngine.executeSelect(sQuery, Types.INTEGER,
                                    l_setActIds.iterator().next());
    }
    else
    {
      if(l_setProjectIds.isEmpty())
      {
          throw new PhoenixException("Dependency_CE.calc_ActivityName: "+
                                     "Unable to retrieve task code and name, no proj_id specified");
      }
      
      // The subquery unions task_id and pred_task_id values from taskpred rows whose proj_id or
      // pred_proj_id is in the project set. The result may therefore hold more tasks than the rows
      // reference, and the key lookup below picks out the needed ones.
      StringBuilder sQueryBuilder = new StringBuilder("select task_id, task_name, task_code from task " +
                                                       "where task_id in (select task_id from taskpred where ");
      sQueryBuilder.append(SQLStatementUtil.getKeyORClause("proj_id", l_setProjectIds));
      sQueryBuilder.append(" UNION select pred_task_id from taskpred where ");
      sQueryBuilder.append(SQLStatementUtil.getKeyORClause("pred_proj_id", l_setProjectIds));
      sQueryBuilder.append(" UNION select task_id from taskpred where ");
      sQueryBuilder.append(SQLStatementUtil.getKeyORClause("pred_proj_id", l_setProjectIds));
      sQueryBuilder.append(" UNION select pred_task_id from taskpred where ");
      sQueryBuilder.append(SQLStatementUtil.getKeyORClause("pred_proj_id", l_setProjectIds));
      sQueryBuilder.append(") order by task_id");
      
      String sQuery = sQueryBuilder.toString();
      l_TaskRowSet = ldbEngine.executeSelect(sQuery);
    }

    // Key column 1 is task_id; column 2 supplies the name and column 3 the code.
    PrmRowSetKeyColumn l_keyCol =
            new PrmRowSetKeyColumn(l_TaskRowSet);
    l_keyCol.setKeyColumn(1);

    // spin the list and update the record
    int row;
    String sName, sCode;
    l_MbRowSet.beforeFirst();
    while(l_MbRowSet.next())
    {
      // One lookup serves both name and code, because they come from the same task row.
      if(iColSuccActName >= 0 || iColSuccActCode >= 0)
      {
        row = l_keyCol.findRowByKey(l_MbRowSet.getInt(iColSuccActId));
        if (row > 0)
        {
          l_TaskRowSet.absolute(row);
          if(iColSuccActName >= 0)
          {
            sName = l_TaskRowSet.getString(2);
            l_MbRowSet.updateString(iColSuccActName, sName);
          }
          if(iColSuccActCode >= 0)
          {
            sCode = l_TaskRowSet.getString(3);
            l_MbRowSet.updateString(iColSuccActCode, sCode);
          }
        }
      }
      if(iColPredActName >= 0 || iColPredActCode >= 0)
      {
        row = l_keyCol.findRowByKey(l_MbRowSet.getInt(iColPredActId));
        if (row > 0)
        {
          l_TaskRowSet.absolute(row);
          if(iColPredActName >= 0)
          {
            sName = l_TaskRowSet.getString(2);
            l_MbRowSet.updateString(iColPredActName, sName);
          }
          if(iColPredActCode >= 0)
          {
            sCode = l_TaskRowSet.getString(3);
            l_MbRowSet.updateString(iColPredActCode, sCode);
          }
        }
      }
    }
  }

  /**
   * Calculates the Driving flag of each relationship.
   *
   * @param l_MbRowSet PrmRowSet
   * @param l_FieldColMap Map
   * @throws SQLException
   * @throws IOException
   * @throws PrmRowSetException
   * @throws PhoenixException
   * @throws PhoenixException
   */
  public void calc_Driving(PrmRowSet l_MbRowSet, Map<String, Integer> l_FieldColMap)
          throws SQLException, IOException, PrmRowSetException,
                 PhoenixException, PhoenixException
  {
    // Unlike the other calc methods, these columns are used without a negative-index check, so the
    // row set must carry both activity ids, both project ids, the lag and the driving field.
    int iColSuccActId = findColumnIdByFieldId(DependencyDef.ID_SuccessorActivityId, l_FieldColMap);
    int iColPredActId = findColumnIdByFieldId(DependencyDef.ID_PredecessorActivityId, l_FieldColMap);
    int iColSuccProjId = findColumnIdByFieldId(DependencyDef.ID_SuccessorProjectId, l_FieldColMap);
    int iColPredProjId = findColumnIdByFieldId(DependencyDef.ID_PredecessorProjectId, l_FieldColMap);
    int iColLagHrs = findColumnIdByFieldId(DependencyDef.ID_Lag, l_FieldColMap);
    int iColDriving = findColumnIdByFieldId(DependencyDef.ID_Driving, l_FieldColMap);

    // column indexes in the task query below
    int iColReStartDate = 3;
    // These indexes follow the task SELECT's column order: 1 task_id, 2 status_code, 3
    // restart_date, 4 reend_date, 5 act_start_date, 6 act_end_date, 7 clndr_id, 8 cstr_type, 9
    // task_type.
    int iColReFinishDate = 4;
    int iColActStartDate = 5;
    int iColActFinishDate = 6;
    int iColClndrId = 7;
    int iColCstrType = 8;
    int iColActivityType = 9;

    String sQuery = null;
    Set<Object> l_setProjectIds =
            new HashSet<Object>(); // Key columns.
    Set<Object> l_setTaskIds =
            new HashSet<Object>(); // Key columns.
    // Maps a task id to its 1-based row number in the task row set, stored as a String.
    // getActivityRowValue and the helpers parse it back to an int before calling absolute.
    Map<String, String> l_mapTaskIdToRowIndex =
            new HashMap<String, String>();

    // for all (filtered) rows add primary keys to aggregate list
    l_MbRowSet.beforeFirst();
    // Ids are read as strings into sets, so repeated tasks and projects across rows collapse to
    // one key each in the OR clauses.
    while(l_MbRowSet.next())
    {
      l_setTaskIds.add(l_MbRowSet.getString(iColPredActId));
      l_setTaskIds.add(l_MbRowSet.getString(iColSuccActId));
      l_setProjectIds.add(l_MbRowSet.getString(iColPredProjId));
      l_setProjectIds.add(l_MbRowSet.getString(iColSuccProjId));
    }

    // compose a query for all task records involved in this bo
    sQuery =
            "SELECT task_id, status_code, restart_date, reend_date, " +
            "act_start_date,act_end_date,  clndr_id, cstr_type, task_type " +
            "FROM task WHERE " +
            SQLStatementUtil.getKeyORClause("task_id", l_setTaskIds);

    // A task row comes back only when both its task_id and its proj_id are in the collected sets.
    String l_sTaskQuery = sQuery + " AND " +
                          SQLStatementUtil.getKeyORClause("proj_id", l_setProjectIds);

    // load the pred and succ task records into memory
    PrmRowSet l_oTaskRowSet = ldbEngine.executeSelect(l_sTaskQuery);
    l_oTaskRowSet.beforeFirst();

    // add a map to find each activity quickly
    while(l_oTaskRowSet.next())
    {
      String sActId = l_oTaskRowSet.getString(1);
      // getRow gives the cursor's current position, so each task id maps to the row it was read
      // from.
      l_mapTaskIdToRowIndex.put(sActId, String.valueOf(l_oTaskRowSet.getRow()));
    }

    PTransaction l_PTxn = ldbEngine.getPTransaction();

    // The default project id comes from the request options under DEFAULT_PROJECT_ID_FOR_LAG. It
    // must parse as an integer below, or Integer.parseInt throws NumberFormatException.
    String defaultProjectId = (String)l_PTxn.getRequest().getRequestOptions()
    .getOption(PRequestOptionItem.DEFAULT_PROJECT_ID_FOR_LAG);

    // The schedule option key is the pair (transaction user id, default project id), both parsed
    // as integers.
    ObjectId myScheduleOptionObjectId =
            new ObjectId(new int[]
                         {Integer.parseInt(l_PTxn.
                                           getUserId().toString()),
                         Integer.parseInt(defaultProjectId)});

    // Only the listed fields are loaded. The three read next decide lag handling, which driving
    // rule applies and which lag calendar is used.
    ScheduleOption l_scheduleOption  =
            ServerDAOFactory
            .getInstance()
            .getDAO(ScheduleOption.class)
            .load(l_PTxn,
                  "ProjectId,ScheduleLagEarlyStart,SchedProgActType,ScheduleRelationshipLagCalendar",
                  myScheduleOptionObjectId);

    boolean bScheduleLagEarlyStart = l_scheduleOption.getScheduleLagEarlyStart();
    String schedProgActTypeValue = l_scheduleOption.getSchedProgActType().toString();
    String scheduleRelationshipLagCalendar = l_scheduleOption
                                             .getScheduleRelationshipLagCalendar()
                                             .toString();

    //need to compute default project calendar id
    sQuery = "SELECT proj_id, clndr_id FROM project WHERE proj_id = ?";
    // Only the first returned row is read. Its column 2 is the default project's calendar id,
    // which getLagCalendar uses when the option selects the project default.
    PrmRowSet l_ProjRowSet = ldbEngine.executeSelect(sQuery, Types.INTEGER, defaultProjectId);
    l_ProjRowSet.beforeFirst();
    l_ProjRowSet.next();
    String defaultProjectCalendarId = l_ProjRowSet.getString(2);   
    
    // Calendar ids sit in column 2 of the project rows and column 7 (clndr_id) of the task rows.
    // Both row sets are passed to loadCalendarsOnce before the loop asks the transaction for
    // calendars by id.
    loadCalendarsOnce(l_PTxn, l_ProjRowSet, 2);
    loadCalendarsOnce(l_PTxn, l_oTaskRowSet, 7);

      l_MbRowSet.beforeFirst();
      while(l_MbRowSet.next())
      {
          // This loop reads the type and both activity ids by their FLD_ field names rather than
          // the column indexes found above. The row indexes come from the task-id map.
          String sType = l_MbRowSet.getString(DependencyDef.FLD_DependencyType);
          String sPredRowIndex =
                  l_mapTaskIdToRowIndex.get(l_MbRowSet.getString(DependencyDef.FLD_PredecessorActivityId));
          String sSuccRowIndex =
                  l_mapTaskIdToRowIndex.get(l_MbRowSet.getString(DependencyDef.FLD_SuccessorActivityId));
          // Column 2 is status_code; getActivityRowValue returns null when the row index is null.
          String sPredStatusCode = getActivityRowValue(l_oTaskRowSet, 2, sPredRowIndex);
          String sSuccStatusCode = getActivityRowValue(l_oTaskRowSet, 2, sSuccRowIndex);

          // Fresh calendars per row; setRelationDates fills the start one with the predecessor's
          // date and the finish one with the successor's date.
          GregorianCalendar l_StartCalendar= new GregorianCalendar();
          GregorianCalendar l_FinishCalendar = new GregorianCalendar();
          // Driving stays false when either end is level of effort or WBS summary, because the
          // whole calculation block is skipped for them.
          boolean bDriving = false;
          double dSlack;
          
          boolean bIsLevelOfEffortOrSummary = isLevelOfEffortOrSummary(Integer.parseInt(sPredRowIndex),
                                                                       Integer.parseInt(sSuccRowIndex), l_oTaskRowSet, iColActivityType);
          // Under the ACTUAL_DATES option, getRelevantDate prefers actual dates over remaining
          // dates.
          boolean bIsActualDates = schedProgActTypeValue.equals(SchedProgActType.ACTUAL_DATES.toString());
          
          if (!bIsLevelOfEffortOrSummary)
          {
              // The lag calendar is chosen per row, because the PREDECESSOR and SUCCESSOR options
              // read that row's task calendar ids.
              CalendarFacade l_Calendar = getLagCalendar(scheduleRelationshipLagCalendar,
                                                         sPredRowIndex, 
                                                         sSuccRowIndex, 
                                                         l_oTaskRowSet, 
                                                         l_PTxn, 
                                                         defaultProjectCalendarId, 
                                                         iColClndrId);
              
              setRelationDates(l_MbRowSet, l_oTaskRowSet, iColReStartDate, iColActStartDate,
                               iColReFinishDate, iColActFinishDate, sType, l_StartCalendar,
                               l_FinishCalendar, sPredRowIndex, sSuccRowIndex, bIsActualDates);
                  
              // The lag column value becomes a Duration that computeSlack subtracts from the
              // working time between the two dates.
              Duration lag = new Duration(l_MbRowSet.getDouble(iColLagHrs));
                
              // Each of the three scheduling modes has its own rule, and any other option value
              // leaves bDriving false. Example under ACTUAL_DATES: a slack of 0 gives driving,
              // while a slack of 0.5 does not.
              if(schedProgActTypeValue.equals(SchedProgActType.PROGRESS_OVERRIDE.toString())) 
              {   
                    bDriving = isDriving(sType, sPredStatusCode, sSuccStatusCode, l_StartCalendar, 
                    l_FinishCalendar, l_Calendar, lag);
              }
              else if (schedProgActTypeValue.equals(SchedProgActType.RETAINED_LOGIC.toString()))
              {
                    bDriving = isDrivingWithEarlyStartLag(sType, sPredStatusCode, sSuccStatusCode, 
                                                          l_StartCalendar, l_FinishCalendar, l_Calendar, bScheduleLagEarlyStart, lag);
              }
              else if (schedProgActTypeValue.equals(SchedProgActType.ACTUAL_DATES.toString()))
              { 
                    dSlack = computeSlack(l_Calendar, l_StartCalendar, l_FinishCalendar, lag);
                    bDriving = (dSlack <= 0.0);
              }

              // A mandatory start or finish constraint on the successor clears the flag, whichever
              // rule set it.
              bDriving = (bDriving && !isMandatoryConstraint(l_oTaskRowSet, sSuccRowIndex, iColCstrType)); 
          }

          // Every row gets Y or N written, including the level-of-effort and summary rows that
          // were skipped, which get N.
          l_MbRowSet.updateString(iColDriving, YesNo.getYesNo(bDriving).toString());
      }
  }
  
  /**
   * Checks if either succ or pred activity types are an LOE or a Summary Activity
   * @param iPredIndex
   * @param iSuccIndex
   * @param l_ActRowSet
   * @param iColActivityType
   * @return
   */
  private boolean isLevelOfEffortOrSummary(int iPredIndex, int iSuccIndex, PrmRowSet l_ActRowSet, int iColActivityType)
  throws PrmRowSetException
  {
      // Both reads share one cursor, so each absolute call must come just before its read.
      // Example: a predecessor whose type is level of effort returns true, and calc_Driving then
      // writes N for that row.
      l_ActRowSet.absolute(iPredIndex);
      String sPredActivityType = l_ActRowSet.getString(iColActivityType);
      l_ActRowSet.absolute(iSuccIndex);
      String sSuccActivityType = l_ActRowSet.getString(iColActivityType);
      if(sPredActivityType.equals(ActivityType.LEVEL_OF_EFFORT.toString()) ||
         sSuccActivityType.equals(ActivityType.LEVEL_OF_EFFORT.toString()) ||
         sPredActivityType.equals(ActivityType.WBS_SUMMARY.toString()) ||
         sSuccActivityType.equals(ActivityType.WBS_SUMMARY.toString()))
              return true;
      else
          return false;
  }
  
  /**
   * Computes which Lag Calendar to use based on the schedule relationship setting.
   * @param scheduleRelationshipLagCalendar
   * @param iPredIndex
   * @param iSuccIndex
   * @param l_ActRowSet
   * @param l_PTxn
   * @param defaultProjectCalendarId
   * @param iColClndrId
   * @return
   */
  private CalendarFacade getLagCalendar(String scheduleRelationshipLagCalendar, String iPredIndex, 
                                        String iSuccIndex, PrmRowSet l_ActRowSet, PTransaction l_PTxn, 
                                        String defaultProjectCalendarId, int iColClndrId)
  throws PhoenixException, NumberFormatException, PrmRowSetException
  {      
      // The option is compared by its string form. PREDECESSOR and SUCCESSOR move the task row set
      // to that end and read its clndr_id, and an unrecognised value falls through to the
      // transaction's default calendar.
      if(scheduleRelationshipLagCalendar.equals(ScheduleRelationshipLagCalendar.PROJECTDEFAULT.toString()))
      {
          return l_PTxn.getCalendar(Integer.parseInt(defaultProjectCalendarId));
      }
      else if(scheduleRelationshipLagCalendar.equals(ScheduleRelationshipLagCalendar.TWENTYFOURHOUR.toString()))
      {
          return getTwentyFourHourCalendar();
      }
      else if (scheduleRelationshipLagCalendar.equals(ScheduleRelationshipLagCalendar.PREDECESSOR.toString()))
      {
          l_ActRowSet.absolute(Integer.parseInt(iPredIndex));
          return l_PTxn.getCalendar(l_ActRowSet.getInt(iColClndrId));
      }
      else if (scheduleRelationshipLagCalendar.equals(ScheduleRelationshipLagCalendar.SUCCESSOR.toString()))
      {
          l_ActRowSet.absolute(Integer.parseInt(iSuccIndex));
          return l_PTxn.getCalendar(l_ActRowSet.getInt(iColClndrId));
      }
      else
      {
          return l_PTxn.getDefaultCalendar();          
      }

  }
  
  /**
   * Checks if the successor has a mandatory constraint, in which case driving will be set to false.
   * @param l_ActRowSet
   * @param iSuccIndex
   * @param iColCstrType
   * @return
   */
  private boolean isMandatoryConstraint(PrmRowSet l_ActRowSet, String iSuccIndex, int iColCstrType)
  throws PrmRowSetException
  {
      // A null constraint type counts as not mandatory; only MANDATORY_START and MANDATORY_FINISH
      // return true.
      l_ActRowSet.absolute(Integer.parseInt(iSuccIndex));
      String sSuccCstrType = l_ActRowSet.getString(iColCstrType);
      return (sSuccCstrType == null) ? false:
      (sSuccCstrType.equals(ConstraintType.MANDATORY_START.toString()) ||
       sSuccCstrType.equals(ConstraintType.MANDATORY_FINISH.toString()));          
  }
  
  /**
   * Computes the slack between the two dates, less the lag.
   * @param l_Calendar
   * @param l_StartCalendar
   * @param l_FinishCalendar
   * @param lag
   * @return
   */
  private double computeSlack(CalendarFacade l_Calendar, Calendar l_StartCalendar, Calendar l_FinishCalendar, 
                              Duration lag)
  throws PhoenixException
  {                          
      double dSlack, dLag;

      // Slack is the signed calendar working time from the predecessor date to the successor date,
      // less the lag. Example: 16 h apart with a lag of -8 h gives 16 + 8 = 24, so not
      // driving; 8 h apart with an 8 h lag gives 0, so driving; the successor 8 h before the
      // predecessor date with a lag of -8 h gives -8 + 8 = 0, so driving.
      Duration l_Duration = CalendarUtil.getDurationDelta(l_Calendar, l_StartCalendar.getTime(), l_FinishCalendar.getTime());
      dSlack = l_Duration.doubleValue();

      dLag = lag.doubleValue();
      // A negative lag (lead) increases slack; a positive one reduces it.
      dSlack = dSlack - dLag;    
           
      return dSlack;
  }

  /**
   * Set start and finish dates for both activities.
   * @param l_DependenyRowSet
   * @param l_ActRowSet
   * @param iReStartDateIndex
   * @param iActStartDateIndex
   * @param iReFinishDateIndex
   * @param iActFinishDateIndex
   * @param sType
   * @param l_StartCalendar
   * @param l_FinishCalendar
   * @param iPredIndex
   * @param iSuccIndex
   * @param bForceUseActualDates
   */
  private void setRelationDates(PrmRowSet l_DependenyRowSet, 
                                PrmRowSet l_ActRowSet, 
                                int iReStartDateIndex, 
                                int iActStartDateIndex, 
                                int iReFinishDateIndex, 
                                int iActFinishDateIndex, 
                                String sType, 
                                Calendar l_StartCalendar, 
                                Calendar l_FinishCalendar, 
                                String iPredIndex, 
                                String iSuccIndex,
                                boolean bForceUseActualDates)
  throws PrmRowSetException
  {
          // FS pairs the predecessor finish with the successor start, FF pairs both finishes, SF
          // pairs the predecessor start with the successor finish, and SS pairs both starts. Any
          // other type leaves both calendars at the time they were constructed.
          if (sType.equals(DependencyType.FINISH_TO_START.toString()))
          {
              l_StartCalendar.setTime(getRelevantDate(Integer.parseInt(iPredIndex), iReFinishDateIndex, iActFinishDateIndex, 
                                      l_ActRowSet, bForceUseActualDates));
              l_FinishCalendar.setTime(getRelevantDate(Integer.parseInt(iSuccIndex), iReStartDateIndex, iActStartDateIndex, 
                                       l_ActRowSet, bForceUseActualDates));
          }
          else if (sType.equals(DependencyType.FINISH_TO_FINISH.toString()))
          {
              l_StartCalendar.setTime(getRelevantDate(Integer.parseInt(iPredIndex), iReFinishDateIndex, iActFinishDateIndex, 
                                      l_ActRowSet, bForceUseActualDates));
              l_FinishCalendar.setTime(getRelevantDate(Integer.parseInt(iSuccIndex), iReFinishDateIndex, iActFinishDateIndex, 
                                       l_ActRowSet, bForceUseActualDates));
          }
          else if (sType.equals(DependencyType.START_TO_FINISH.toString()))
          {
              l_StartCalendar.setTime(getRelevantDate(Integer.parseInt(iPredIndex), iReStartDateIndex, iActStartDateIndex, 
                                      l_ActRowSet, bForceUseActualDates));
              l_FinishCalendar.setTime(getRelevantDate(Integer.parseInt(iSuccIndex), iReFinishDateIndex, iActFinishDateIndex, 
                                       l_ActRowSet, bForceUseActualDates));
          }
          else if (sType.equals(DependencyType.START_TO_START.toString()))
          {
              l_StartCalendar.setTime(getRelevantDate(Integer.parseInt(iPredIndex), iReStartDateIndex, iActStartDateIndex, 
                                      l_ActRowSet, bForceUseActualDates));
              l_FinishCalendar.setTime(getRelevantDate(Integer.parseInt(iSuccIndex), iReStartDateIndex, iActStartDateIndex, 
                                       l_ActRowSet, bForceUseActualDates));
          }      
  }
     
  /**
   * Gets the remaining or the actual date of an activity, falling back to the other one when it is null.
   * 
   * @param activityRow
   * @param remDateColIndex
   * @param actDateColIndex
   * @param oActRowSet
   * @param bForceUseActualDates
   * @return
   */
  private Date getRelevantDate(int activityRow, int remDateColIndex, int actDateColIndex, 
                               PrmRowSet oActRowSet, boolean bForceUseActualDates)
  throws PrmRowSetException
  {   
          // Positions the row set on the activity before reading. It prefers the actual date when
          // forced and the remaining date otherwise, falling back to the other when null, and
          // returns null when both are null. Example: not forced, remaining date null, actual date
          // set gives the actual date.
          oActRowSet.absolute(activityRow);
          
          Date relDate = null;
          
          if(bForceUseActualDates)
          {
              relDate = oActRowSet.getDate(actDateColIndex);          
          
              if (relDate == null)
              {
                  relDate = oActRowSet.getDate(remDateColIndex);
              }
          }
          else
          {
              relDate = oActRowSet.getDate(remDateColIndex);          
          
              if (relDate == null)
              {
                  relDate = oActRowSet.getDate(actDateColIndex);
              }           
          }
    
          return relDate;
  }

  /**
   * Function that computes value of Driving Relationship Flag when scheduling option is set to Progress Override.
   * 
   * @param sType
   * @param predStatus
   * @param succStatus
   * @param l_StartCalendar
   * @param l_FinishCalendar
   * @param l_Calendar
   * @param lag
   * @return
   */
  private boolean isDriving(String sType, String predStatus, String succStatus,
                               Calendar l_StartCalendar, Calendar l_FinishCalendar,
                               CalendarFacade l_Calendar, Duration lag) 
  throws PhoenixException
  {
          // The status rules come first; for example, FS is not driving once the predecessor is
          // completed or the successor is in progress. A type outside the four keeps true, leaving
          // slack alone to decide.
          boolean bDriving = true;

              if (sType.equals(DependencyType.FINISH_TO_START.toString()))
              {
                  // Finish-to-Start.
                  bDriving = (predStatus.equals(ActivityStatus.COMPLETED.toString()) == false &&
                              succStatus.equals(ActivityStatus.IN_PROGRESS.toString()) == false);
              }
              else if (sType.equals(DependencyType.FINISH_TO_FINISH.toString()))
              {
                  // Finish-to-Finish.
                  bDriving = ((predStatus.equals(ActivityStatus.COMPLETED.toString()) == false) &&
                              (succStatus.equals(ActivityStatus.COMPLETED.toString()) == false));
              }
              else if (sType.equals(DependencyType.START_TO_FINISH.toString()))
              {
                  // Start-to-Finish.
                  bDriving = (succStatus.equals(ActivityStatus.COMPLETED.toString()) == false &&
                              predStatus.equals(ActivityStatus.IN_PROGRESS.toString()) == false);
              }
              else if (sType.equals(DependencyType.START_TO_START.toString()))
              {
                  // Start-to-Start.
                  bDriving = (succStatus.equals(ActivityStatus.IN_PROGRESS.toString()) == false &&
                              predStatus.equals(ActivityStatus.IN_PROGRESS.toString()) == false);
              }

              // && short-circuits, so slack is computed only when the status rules still allow
              // driving. Example: FS, predecessor in progress, successor not started, slack 0
              // gives true.
              bDriving = bDriving && (computeSlack(l_Calendar, l_StartCalendar, l_FinishCalendar, lag) <= 0.0);
              
          return bDriving;
  
  }  

  /**
   * Function that computes value of Driving Relationship Flag when scheduling option is
   *  set to Retained Logic.
   * 
   * @param sType
   * @param predStatus
   * @param succStatus
   * @param l_StartCalendar
   * @param l_FinishCalendar
   * @param l_Calendar
   * @param bScheduleLagEarlyStart
   * @param lag
   * @return
   */
  private boolean isDrivingWithEarlyStartLag(String sType, String predStatus, String succStatus,
                               Calendar l_StartCalendar, Calendar l_FinishCalendar,
                               CalendarFacade l_Calendar, boolean bScheduleLagEarlyStart,Duration lag) 
  throws PhoenixException
  {
          boolean bDriving = true;

              // When lag counts from early start, a completed predecessor or successor makes the
              // relationship driving without any slack check; otherwise slack decides. Without
              // that option, only SS has a status table and other types use slack alone. Example:
              // SS with the predecessor not started and the successor in progress gives true.
              if (bScheduleLagEarlyStart)
              {
                  if (predStatus.equals(ActivityStatus.COMPLETED.toString()) ||
                      succStatus.equals(ActivityStatus.COMPLETED.toString()))
                  {
                      bDriving = true;
                  }
                  else
                      bDriving = computeSlack(l_Calendar, l_StartCalendar, l_FinishCalendar, lag) <= 0.0;
              }
              else if (sType.equals(DependencyType.START_TO_START.toString()))
              {
                  if (predStatus.equals(ActivityStatus.IN_PROGRESS.toString()) &&
                      succStatus.equals(ActivityStatus.NOT_STARTED.toString()))
                      bDriving = false;
                  else if (predStatus.equals(ActivityStatus.NOT_STARTED.toString()) &&
                           succStatus.equals(ActivityStatus.IN_PROGRESS.toString()))
                      bDriving = true;
                  else if (predStatus.equals(ActivityStatus.IN_PROGRESS.toString()) &&
                           succStatus.equals(ActivityStatus.IN_PROGRESS.toString()))
                      bDriving = false;
                  else
                      bDriving = computeSlack(l_Calendar, l_StartCalendar, l_FinishCalendar, lag) <= 0.0;
              }
              else
              {
                  bDriving = computeSlack(l_Calendar, l_StartCalendar, l_FinishCalendar, lag) <= 0.0;
              }
              
          return bDriving;
  
  }

  /**
   * Gets activity status specified by activity row number in rowset
   * @param rowSet Activity rowset
   * @param index Column index in activity rowset
   * @param rowString the row number, as a String in rowSet
   * @return status code of activity with row number rowString
   */
  private String getActivityRowValue(PrmRowSet rowSet, int index, String rowString)
  throws NumberFormatException, PrmRowSetException
  {
    // A null row string returns null without moving the cursor.
    if(rowString != null)
    {
      int row = Integer.parseInt(rowString);
      rowSet.absolute(row);
      return rowSet.getString(index);
    }
    return null;
  }
  
  @Override
  protected boolean isTableExcluded(String sTableName) {
      // Reports the task table, matched case-insensitively, as excluded to the base engine; this
      // engine reads task rows through its own queries.
      return sTableName.equalsIgnoreCase("task");
  }
  
 private TwentyFourHourCalendarFacade calendarFacade;
  
  /**
   * @return a 24 hour calendar.
   */
  private CalendarFacade getTwentyFourHourCalendar() {
      // Built on the first call and reused for the rest of this engine's life.
      if (calendarFacade == null) {
          calendarFacade = new TwentyFourHourCalendarFacade();
      }
      return calendarFacade;
  }
  
  /**
   * Implementation of a whole-day calendar
   */
  private class TwentyFourHourCalendarFacade extends AbstractCalendarFacade {

      /**
       * The delta maps, daily work maps and daily work time carry no per-day data here, and the
       * setters below ignore their input.
       */
      @Override
      protected Map<Integer, CalendarDelta> getBaseCalendarDeltaMap() throws PhoenixException {
          return null;
      }

      @Override
      protected Map<Integer, CalendarDelta> getCalendarDeltaMap() throws PhoenixException {
          return null;
      }

      @Override
      public boolean getContinuousFlag() throws PhoenixException {
          // Returning true marks this calendar as continuous, which is what makes it the whole-day
          // option for TWENTYFOURHOUR lag.
          return true;
      }

      @Override
      public WorkTimeMap getDailyWorkMap(int dayOfWeek) throws PhoenixException {
          return null;
      }

      @Override
      public int getDailyWorkTime(int dayOfWeek) throws PhoenixException {
          return 0;
      }

      @Override
      public void setDailyWorkMap(int dayOfWeek, WorkTimeMap workTimeMap) throws PhoenixException {
          //do nothing
      }

      @Override
      public void setDayWorkMap(Calendar cal, WorkTimeMap workTimeMap) throws PhoenixException {
          //do nothing
      }
      
  }

}
