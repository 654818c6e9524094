/*
 * Calculates the derived fields of project, EPS and WBS rows of the Projwbs business object,
 * writing results into a PrmRowSet in place. dispatch hands a requested field name to
 * ProjwbsFieldCalc, which calls the matching calc_ method here. A typical method resolves column
 * indexes through fieldColMap, rewinds with beforeFirst and updates each row. Methods that need
 * the database first collect distinct ids, run one grouped query and map result rows back with
 * PrmRowSetKeyColumn; getDbRollup instead sums tasksum and projwbs fields over a set of WBS ids
 * for banded views. Many fields are built from others (EstimateAtCompletion, CostPerformanceIndex,
 * BudgetData, BudgetDataPV, FinishDate), so those must be filled before the fields that read them,
 * and every method moves the shared row set cursor without putting it back.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.CalculateEngine;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.FinancialSpreadCalcEngine;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.RollupDetails;
import com.pelsavia.bo.base.RollupEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.datacaches.WbsHierarchyCache;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.schema.fieldcalc.ProjwbsFieldCalc;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.Duration;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.sql.PreparedStatement;
import java.util.HashMap;
import com.pelsavia.bo.spread.SpreadDataUtil;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.enm.DiscountApplicationPeriod;
import java.util.Calendar;
import java.util.GregorianCalendar;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.server.UserColumn;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.rules.ResourceRoleSpreadDAO;
import com.pelsavia.bo.spread.SpreadFieldDef;
import com.pelsavia.bo.spread.WBSFinancialPeriodSpreadCalculator;
import com.pelsavia.bo.spread.WBSSpreadDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.spread.EPSSpread;
import com.pelsavia.common.value.spread.ProjectResourceRoleSpread;
import com.pelsavia.common.value.spread.ProjectResourceSpread;
import com.pelsavia.common.value.spread.ProjectRoleSpread;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import java.util.Arrays;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.schema.server.ProjectProjectCode;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.bo.schema.server.FormProject;
import com.pelsavia.bo.schema.server.InvitedUser;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.WorkspaceType;
import java.util.TreeSet;

/**
 * Builds on FinancialSpreadCalcEngine, whose helpers (findColumnId, findColumnIdByFieldId,
 * calcDurations, calcDurationDeltas, getSpreadParam, collectIds, getSpreadFromBlobCumulative and
 * the rollup SQL builders) are used throughout. Database access, calendars and the current request
 * all come through the inherited ldbEngine.
 */
public class ProjwbsCE extends FinancialSpreadCalcEngine
{
  static
  {
    // Runs once when the class is loaded, so the PROJWBS_DEF field definitions are initialised
    // before any instance computes a field.
    CalculateEngineImpl.initFieldDefs(ProjwbsDef.PROJWBS_DEF);
  }
  /**
   * Binds this engine to PROJWBS_DEF; the methods below reach the transaction, calendars and SQL
   * execution through the inherited ldbEngine rather than through the parameter directly.
   */
  public ProjwbsCE(LDBEngine engine) { super(engine, ProjwbsDef.PROJWBS_DEF); }



  @Override
  public void dispatch( String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap ) throws IOException, PhoenixException, SQLException
  {
    // ProjwbsFieldCalc chooses the calculation for fieldName and calls back into this engine with
    // the same row set and column map; nothing is returned because prs is updated in place.
    ProjwbsFieldCalc.calculateField(this, fieldName, prs, fieldColMap);
  }



  @Override
  public String getHierarchySQL( String sBandByFieldName )
  {
    // Only banding by WbsId has a tree: the query returns the direct children of the WBS bound to
    // its single parameter. Every other band field gets null.
    if( ProjwbsDef.FLD_WbsId.equals(sBandByFieldName) )
    {
      return "select wbs_id from projwbs where parent_wbs_id = ?";
    }

    return null;
  }



  @Override
  public ResultSet getDbRollup( String objName, String sRollupFieldList, String sRollupTypeList, String sBandByFieldName,
                                Object bandByFieldValue, String sFilter, boolean bRecurveRollup, boolean[] bShowFinantialField ) throws PhoenixException, IOException, SQLException
  {
    // Each branch below turns bandByFieldValue into a comma-separated list of WBS ids; an
    // unsupported band field throws instead of returning an empty result.
    String sWbsIdList = null;

    if( ProjwbsDef.FLD_WbsId.equals(sBandByFieldName) )
    {
      // Build the list of descendant WBS ids to roll up.
      sWbsIdList = ldbEngine.getDescendantIds(sBandByFieldName, bandByFieldValue);
    }
    else if( ProjwbsDef.FLD_PortfolioId.equals(sBandByFieldName) )
    {
      String sIdSql = "select prpfolio.wbs_id WbsId from prpfolio where prpfolio.pfolio_id = ?";
      // bandByFieldValue is read through toString and parsed as an integer, so a non-numeric value
      // throws NumberFormatException before any query runs.
      PrmBindParam[] pbp = { new PrmBindParam(Types.INTEGER, Integer.valueOf(bandByFieldValue.toString())) };
      sWbsIdList = selectIdList(sIdSql, pbp, false);
    }
    else if( ProjwbsDef.FLD_ProjectCodeTypeId.equals(sBandByFieldName) )
    {
      // Picks the WBS ids of project nodes (proj_node_flag 'Y') whose project has a code of the
      // given code type; both values are bound as parameters.
      String sIdSql = "select projwbs.wbs_id WbsId from projwbs,projpcat where projwbs.proj_node_flag = ? " +
                      "and projwbs.proj_id = projpcat.proj_id and projpcat.proj_catg_type_id = ?";
      PrmBindParam[] pbp = { new PrmBindParam(Types.CHAR,    'Y'),
                             new PrmBindParam(Types.INTEGER, Integer.valueOf(bandByFieldValue.toString())) };
      sWbsIdList = selectIdList(sIdSql, pbp, false);
    }
    else if( ProjwbsDef.FLD_ProjectCodeId.equals(sBandByFieldName) )
    {
      // The code id list covers the given code and its descendants; buildInClauseSql then keeps
      // project nodes (ProjectFlag 'Y') that are not baselines (ProjectOriginalId null) and carry
      // one of those codes.
      String sCodeIdsOrSql = getDescendantIdList("ProjectCodeId", bandByFieldValue.toString());
      String sPrimaryIdSql = buildInClauseSql("projwbs.wbs_id", "ProjectOriginalId is NULL and ProjectFlag = 'Y'",
                               "ProjectCodeId", sCodeIdsOrSql);
      sWbsIdList = selectIdList(sPrimaryIdSql, null, false);
    }
    else
    {
      throw new PhoenixException("ProjwbsCE.getDbRollup: rollup Projwbs not supported for banding by " + sBandByFieldName);
    }

    // filterWbsIds may narrow the list depending on which financial fields are shown; an empty or
    // null result means nothing to roll up, so null is returned and no rollup query runs.
    sWbsIdList = filterWbsIds(sWbsIdList, bShowFinantialField);

    if( sWbsIdList == null || sWbsIdList.length() == 0 )
      return null;

    // The one '?' stands for the whole id list: sWbsIdList is handed to
    // RollupEngine.executeRollupQuery with each of the two queries below, and a caller's filter is
    // kept and joined with 'and'.
    if( sFilter == null || sFilter.length() == 0 )
    {
      sFilter = "projwbs.wbs_id in (?)";
    }
    else
    {
      sFilter += " and projwbs.wbs_id in (?)";
    }

    PrmRowSet finalRs = null;

    // rollup of the tasksum fields
    RollupDetails rd = buildRollupDetails(sRollupFieldList, sRollupTypeList, "tasksum", true, true);

    // The first pass covers the requested fields that live in tasksum; an empty field list means
    // none of them belong to this pass, and the query is skipped.
    String sFieldList = rd.getQueryFields();

    if( sFieldList != null && !"".equals(sFieldList) )
    {
      FieldRollupType[] rollupTypes = rd.getRollupTypes();
      String[] maxNullFields        = rd.getMaxFieldNames();
      Set<String> fromTableSet      = rd.getFromTableSet();

      String sRollupSql =  buildSelectSql(sFieldList, sFilter, fromTableSet);

      // Outer-join markers are stripped from the tasksum query only; the second query is run
      // exactly as built.
      sRollupSql = stripOuterJoinMarkers(sRollupSql);

      // execute query we just formed
      PrmRowSet rs = RollupEngine.executeRollupQuery(ldbEngine.getPTransaction().getConnection(),sRollupSql, rollupTypes, sWbsIdList);

      if( rs != null )
      {
        StringTokenizer tknzr = new StringTokenizer(sWbsIdList,",");
        // row count is the number of WBS ids rolled up
        int iRowNum = tknzr.countTokens();

        // The number of WBS ids is passed so max-type fields are judged against the count of rows
        // rolled up; for ids '101,102,105' the count is 3.
        clearMaxNullFieldsWithCount(rs,maxNullFields,true,iRowNum);

        finalRs = rs;
      }
    }

    // rollup of the non-tasksum fields
    rd = buildRollupDetails(sRollupFieldList, sRollupTypeList, "tasksum", false, false);

    // The second pass covers the requested fields outside tasksum and clears max-null fields
    // without a row count.
    sFieldList = rd.getQueryFields();

    if( sFieldList != null && !"".equals(sFieldList) )
    {
      FieldRollupType[] rollupTypes = rd.getRollupTypes();
      String[] maxNullFields        = rd.getMaxFieldNames();
      Set<String> fromTableSet      = rd.getFromTableSet();

      String sRollupSql =  buildSelectSql(sFieldList, sFilter, fromTableSet);

      // execute query
      ldbEngine.TRACEMSG("###nontasksum - sRollupSql = " + sRollupSql);
      PrmRowSet rs = RollupEngine.executeRollupQuery(ldbEngine.getPTransaction().getConnection(),sRollupSql, rollupTypes, sWbsIdList);

      if( rs != null )
      {
        // Max-type fields that came back null are cleared before this rowset is merged or
        // returned.
        clearMaxNullFields(rs,maxNullFields);

        // merge into the final rowset
        if( finalRs != null )
        {
          // When both passes returned rows, the second rowset's columns are merged into the first
          // so one result carries both groups of fields; with only one, it is returned alone, and
          // null is returned when neither produced a rowset.
          finalRs.merge(rs);
        }
        else
        {
          // first one
          finalRs = rs;
        }
      }
    }

    return finalRs;
  }



  /**
   * Remaining duration is the span from RemainingStart to RemainingFinish, computed by
   * calcDurations from the three field ids.
   */
  public void calc_RemainingDuration( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, PrmRowSetException, PhoenixException
  {
    calcDurations(prs, fieldColMap, ProjwbsDef.ID_RemainingStart, ProjwbsDef.ID_RemainingFinish, ProjwbsDef.ID_RemainingDuration);
  }



  /**
   * ActualDuration is measured from ActualStart to ActualProgressDate, not to ActualFinish.
   */
  public void calc_ActualDuration( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, PrmRowSetException, PhoenixException
  {
    calcDurations(prs, fieldColMap, ProjwbsDef.ID_ActualStart, ProjwbsDef.ID_ActualProgressDate, ProjwbsDef.ID_ActualDuration);
  }



  /**
   * At-completion duration spans StartDate to FinishDate, which calc_StartDate and calc_FinishDate
   * derive from the actual and remaining dates, so those fields should be filled first.
   */
  public void calc_AtCompletionDuration( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, PrmRowSetException, PhoenixException
  {
    calcDurations(prs, fieldColMap, ProjwbsDef.ID_StartDate, ProjwbsDef.ID_FinishDate, ProjwbsDef.ID_AtCompletionDuration);
  }



  /**
   * Reads AtCompletionDuration, so calc_AtCompletionDuration must already have filled it. Example:
   * a baseline of 100 hours and an at-completion duration of 120 give a variance of -20; a
   * positive value means shorter than the baseline.
   */
  public void calc_DurationVariance( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, PrmRowSetException
  {
    int colBLDuration           = findColumnIdByFieldId(ProjwbsDef.ID_BLDuration, fieldColMap);
    int colAtCompletionDuration = findColumnIdByFieldId(ProjwbsDef.ID_AtCompletionDuration, fieldColMap);
    int colDurationVariance     = findColumnIdByFieldId(ProjwbsDef.ID_DurationVariance, fieldColMap);

    prs.beforeFirst();
    while( prs.next() )
    {
      // VD = BD - ACD
      double dBLDuration = prs.getDouble(colBLDuration);
      double dACD        = prs.getDouble(colAtCompletionDuration);
      prs.updateDouble(colDurationVariance, (dBLDuration - dACD));
    }
  }



  /**
   * Writes into the Name column of each row the name of its project's WBS node, found by
   * ProjectWbsId; rows with a null ProjectWbsId, or one not found, keep their Name.
   */
  public void calc_ParentNames( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int colProjectWbsId = findColumnIdByFieldId(ProjwbsDef.ID_ProjectWbsId, fieldColMap);
    int colName         = findColumnIdByFieldId(ProjwbsDef.ID_Name, fieldColMap);

    // build id filter
    List<String> wbsIds = new ArrayList<String>();
    prs.beforeFirst();
    while( prs.next() )
    {
      // Only distinct ids are kept, so the OR clause names each project WBS once; the check is a
      // linear scan of the list.
      String wbsId = prs.getString(colProjectWbsId);
      if( prs.wasNull() == false )
      {
        if( wbsIds.contains(wbsId) == false )
          wbsIds.add(wbsId);
      }
    }

    // get the parent names
    PrmRowSet parentNames = null;
    if( wbsIds.size() > 0 )
    {
      // Names are loaded through a Projwbs calculate engine's getObjects, filtered by an OR clause
      // of the collected ids, in one call for all rows.
      CalculateEngine calcEngine = BOEngineFactory.createCalculateEngine(this.ldbEngine, ProjwbsDef.PROJWBS_BO_NAME);

      // Every collected ProjectWbsId is queried by WbsId, so each fetched row holds the id in
      // column 1 and its name in column 2.
      String wbsIdFilter = SQLStatementUtil.getKeyORClause(ProjwbsDef.FLD_WbsId, wbsIds);

      parentNames = calcEngine.getObjects(ProjwbsDef.PROJWBS_BO_NAME,
                                          "WbsId, Name",
                                          wbsIdFilter);
      if( parentNames != null )
      {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(parentNames);
        keyColumn.setKeyColumn(1);

        // now map the names back to the projwbs rowset
        prs.beforeFirst();
        while( prs.next() )
        {
          // findRowByKey gives the 1-based row of parentNames holding this id, or a value below 1
          // when there is none, in which case the row is left unchanged.
          int row = keyColumn.findRowByKey(prs.getInt(colProjectWbsId));
          if( row > 0 )
          {
            parentNames.absolute(row);
            prs.updateObject(colName, parentNames.getObject(2));
          }
        }
      }
    }
  }



  /**
   * Fills ProjectWbsId with the WBS id of the project node (ProjectFlag 'Y') of each row's
   * ProjectId; rows with a null ProjectId, or whose project has no such node, are not updated.
   */
  public void calc_ProjectWbsId( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int colProjectId    = findColumnIdByFieldId(ProjwbsDef.ID_ProjectId, fieldColMap);
    int colProjectWbsId = findColumnIdByFieldId(ProjwbsDef.ID_ProjectWbsId, fieldColMap);

    // Build a list of unique Project IDs
    List<String> projectIdArray = new ArrayList<String>();
    prs.beforeFirst();
    while( prs.next() )
    {
      String projectId = prs.getString(colProjectId);
      if( prs.wasNull() == false )
      {
        if( projectIdArray.contains(projectId) == false )
          projectIdArray.add(projectId);
      }
    }

    // get the WBS_IDs for the projects
    PrmRowSet prsWbs = null;
    if( projectIdArray.size() > 0 )
    {
      CalculateEngine calcEngine = BOEngineFactory.createCalculateEngine(this.ldbEngine, ProjwbsDef.PROJWBS_BO_NAME);

      // One project is queried with bind parameters; several use an OR clause of ids with the flag
      // written inline. Both ask for 'ProjectId, WbsId', so the column order below is the same.
      if( projectIdArray.size() == 1 )
      {
        PrmBindParam[] pbp = { new PrmBindParam(Types.INTEGER, Integer.valueOf(projectIdArray.get(0))), new PrmBindParam(Types.CHAR, 'Y') };
        prsWbs = calcEngine.getObjects(ProjwbsDef.PROJWBS_BO_NAME,
                                       "ProjectId, WbsId",
                                       "ProjectId = ? and ProjectFlag = ?",
                                       pbp,
                                       null,
                                       null);
      }
      else
      {
        String projectIdFilter = SQLStatementUtil.getKeyORClause("ProjectId", projectIdArray);
        prsWbs = calcEngine.getObjects(ProjwbsDef.PROJWBS_BO_NAME,
                                       "ProjectId, WbsId",
                                       projectIdFilter + " AND ProjectFlag='Y'");
      }
    }

    if( prsWbs != null && prsWbs.size() > 0 )
    {
      PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prsWbs);
      // Column 1 of prsWbs is ProjectId, so rows are matched by project, and column 2 supplies the
      // WbsId written back.
      keyColumn.setKeyColumn(1);

      prs.beforeFirst();
      while( prs.next() )
      {
        int row = keyColumn.findRowByKey(prs.getInt(colProjectId));
        if( row > 0 )
        {
          prsWbs.absolute(row);
          prs.updateObject(colProjectWbsId, prsWbs.getObject(2));
        }
      }
    }
  }



  /**
   * Sets ForecastStartDate and ForecastFinishDate in two passes; EPS rows are never touched.
   * Without a ProjectForecastStart the remaining dates are copied. A PROJECT row with one keeps
   * its remaining working duration after that start, while WBS rows with one are shifted in the
   * second pass relative to their project's summary dates. Either target column may be missing
   * (index below 0) and is then skipped.
   */
  public void calc_ForecastDates( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int colForecastStartDate   = findColumnIdByFieldId(ProjwbsDef.ID_ForecastStartDate, fieldColMap);
    int colForecastFinishDate  = findColumnIdByFieldId(ProjwbsDef.ID_ForecastFinishDate, fieldColMap);
    int colProjwbsType         = findColumnIdByFieldId(ProjwbsDef.ID_ProjwbsType, fieldColMap);
    int colProjectForecastStart= findColumnIdByFieldId(ProjwbsDef.ID_ProjectForecastStart, fieldColMap);
    int colRemainingStart      = findColumnIdByFieldId(ProjwbsDef.ID_RemainingStart, fieldColMap);
    int colRemainingFinish     = findColumnIdByFieldId(ProjwbsDef.ID_RemainingFinish, fieldColMap);
    int colProjectCalendarId   = findColumnIdByFieldId(ProjwbsDef.ID_ProjectCalendarId, fieldColMap);
    int colProjectId           = findColumnIdByFieldId(ProjwbsDef.ID_ProjectId, fieldColMap);

    Set<String> hsProjIds = new HashSet<String>();

    CalendarFacade calendar = null;
    // Without a calendar column every row uses the transaction's default calendar; with one, the
    // calendar is chosen again for each row in both loops.
    if( colProjectCalendarId < 0 )
    {
      calendar = ldbEngine.getPTransaction().getDefaultCalendar();
    }

    // Runs before the loops that ask the transaction for each row's calendar by id.
    loadCalendarsOnce(this.ldbEngine.getPTransaction(), prs, colProjectCalendarId);
    prs.beforeFirst();
    while( prs.next() )
    {
      ProjwbsType type = com.pelsavia.enm.ProjwbsType.getProjwbsType(prs.getString(colProjwbsType));
      if( type == ProjwbsType.EPS )
      {
        // EPS rows are skipped
        continue;
      }

      if( colProjectCalendarId >= 0x0 )
      {
        // A calendar id of zero or less falls back to the transaction's default calendar.
        int iCalendarId = prs.getInt(colProjectCalendarId);
        if( iCalendarId > 0 )
        {
          calendar = this.ldbEngine.getPTransaction().getCalendar(iCalendarId);
        }
        else
        {
          calendar = this.ldbEngine.getPTransaction().getDefaultCalendar();
        }
      }

      Timestamp tsProjectForecastStart = prs.getTimestamp(colProjectForecastStart);
      Timestamp tsRemainingStart = prs.getTimestamp(colRemainingStart);
      Timestamp tsRemainingFinish = prs.getTimestamp(colRemainingFinish);

      if( type == ProjwbsType.PROJECT )
      {
        if( colForecastStartDate >= 0x0 )
        {
          // A PROJECT row's forecast start is its ProjectForecastStart, or its RemainingStart when
          // no forecast start is set.
          if( tsProjectForecastStart != null )
            prs.updateTimestamp(colForecastStartDate, tsProjectForecastStart);
          else
            prs.updateTimestamp(colForecastStartDate, tsRemainingStart);
        }

        if( colForecastFinishDate >= 0x0 )
        {
          if( tsProjectForecastStart == null )
          {
            prs.updateTimestamp(colForecastFinishDate, tsRemainingFinish);
          }
          else
          {
            // The project's remaining span is measured in working time on the row's calendar and
            // laid after the forecast start. Example: a remaining span of five working days with a
            // forecast start on a Monday gives a forecast finish five working days later. If the
            // calendar or either remaining date is missing, the finish is left as it was.
            if( calendar != null && tsRemainingStart != null && tsRemainingFinish != null )
            {
              Duration duration = CalendarUtil.getDuration(calendar, tsRemainingStart, tsRemainingFinish);
              java.sql.Date date = CalendarUtil.getFinishDate(calendar, (new java.sql.Date(tsProjectForecastStart.getTime())), duration);
              prs.updateTimestamp(colForecastFinishDate, new Timestamp(date.getTime()));
            }
          }
        }
      }
      else if( ProjwbsType.WBS == type )
      {
        // WBS record: without a Project Forecast Start the remaining dates are used as forecast dates;
        // otherwise the project ids are collected and the dates are calculated after this loop.
        if( colForecastStartDate >= 0x0 )
        {
          // A WBS row is queued for the second pass only when the needed remaining dates exist: a
          // remaining start for the start column, and both remaining dates for the finish column.
          // Rows with a forecast start but without those dates keep their previous forecast dates.
          if( tsProjectForecastStart == null )
            prs.updateTimestamp(colForecastStartDate, tsRemainingStart);
          else if( tsRemainingStart != null )
            hsProjIds.add(prs.getString(colProjectId));
        }
        if( colForecastFinishDate >= 0x0 )
        {
          if( tsProjectForecastStart == null )
            prs.updateTimestamp(colForecastFinishDate, tsRemainingFinish);
          else if( tsRemainingStart != null && tsRemainingFinish != null )
            hsProjIds.add(prs.getString(colProjectId));
        }
      }
    }

    // WBS rows with a Project Forecast Start: the WBS remaining start is shifted by the working time
    // between the project's summary remaining start and its forecast start, and the forecast finish
    // keeps the WBS remaining duration.
    if( hsProjIds.isEmpty() )
    {
      // No WBS row needs its project's summary dates, so the query and the second pass are
      // skipped.
      return;
    }

    // query the needed date from the summary Project
    String filter = SQLStatementUtil.getKeyORClause("projwbs.proj_id", hsProjIds);
    // Reads the summary row of each queued project, the tasksum row of its project node: column 1
    // is proj_id (the lookup key), column 2 the project's remaining start and column 3 its
    // remaining finish.
    String sQuery = "select tasksum.proj_id, tasksum.restart_date, tasksum.reend_date from tasksum where tasksum.wbs_id in " +
                    "(select projwbs.wbs_id from projwbs where projwbs.proj_node_flag = ? and " + filter + ")";

    // proj_node_flag is bound as the character 'Y'; the project ids go in the inline OR clause.
    PrmRowSet rs = ldbEngine.executeSelect(sQuery, Types.CHAR, Character.valueOf('Y') );
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(rs);
    keyColumn.setKeyColumn(1);

    prs.beforeFirst();
    while( prs.next() )
    {
      ProjwbsType type = ProjwbsType.getProjwbsType(prs.getString(colProjwbsType));
      if( type != ProjwbsType.WBS )
      {
        continue;
      }

      Timestamp tsProjectForecastStart = prs.getTimestamp(colProjectForecastStart);
      if( tsProjectForecastStart == null )
      {
        continue;
      }

      Timestamp tsRemainingStart = prs.getTimestamp(colRemainingStart);
      Timestamp tsRemainingFinish = prs.getTimestamp(colRemainingFinish);

      // The calendar is chosen again per row as in the first pass; without a calendar column the
      // variable still holds the default calendar set before the first loop.
      if( colProjectCalendarId >= 0x0 )
      {
        int iCalendarId = prs.getInt(colProjectCalendarId);
        if( iCalendarId > 0 )
        {
          calendar = this.ldbEngine.getPTransaction().getCalendar(iCalendarId);
        }
        else
        {
          calendar = this.ldbEngine.getPTransaction().getDefaultCalendar();
        }
      }

      int iProjId = prs.getInt(colProjectId);
      int iRow = keyColumn.findRowByKey(iProjId);
      // Rows whose project has no summary row, or whose project or own remaining start is null,
      // are skipped and keep their forecast dates.
      if( iRow <= 0 )
      {
        continue;
      }
      rs.absolute(iRow);
      Timestamp tsProjectRemainStart = rs.getTimestamp(2);

      if( tsProjectRemainStart == null || tsRemainingStart == null )
      {
        continue;
      }

      Date dateForecastStart;
      Date dateRemainingStart = new Date(tsRemainingStart.getTime());

      // When the project's remaining start is before its forecast start, the WBS remaining start
      // is pushed later by the working time between the two; otherwise it is pulled earlier by
      // that gap with getStartDate. Example: a project forecast two working days after its
      // remaining start moves a WBS that starts on Thursday to the following Monday on a
      // Monday-to-Friday calendar.
      if( tsProjectRemainStart.before(tsProjectForecastStart) )
      {
        Duration duration = CalendarUtil.getDuration(calendar, tsProjectRemainStart, tsProjectForecastStart);
        dateForecastStart = CalendarUtil.getFinishDate(calendar, dateRemainingStart, duration);
      }
      else
      {
        Duration duration = CalendarUtil.getDuration(calendar, tsProjectForecastStart, tsProjectRemainStart);
        dateForecastStart = CalendarUtil.getStartDate(calendar, dateRemainingStart, duration);
      }

      if( colForecastStartDate >= 0x0 )
      {
        prs.updateTimestamp(colForecastStartDate, new Timestamp(dateForecastStart.getTime()));
      }

      // The finish is only written when the column is present; a null remaining finish skips the
      // finish but keeps the start written above.
      if( colForecastFinishDate >= 0x0 )
      {
        if( tsRemainingFinish == null )
        {
          continue;
        }

        // The forecast finish keeps the WBS's own remaining working duration, laid after the
        // shifted forecast start.
        Duration duration = CalendarUtil.getDuration(calendar, tsRemainingStart, tsRemainingFinish);
        Date date = CalendarUtil.getFinishDate(calendar, dateForecastStart, duration);
        prs.updateTimestamp(colForecastFinishDate, new Timestamp(date.getTime()));
      }
    }
  }



  /**
   * Fills ParentWbsName with the name of each row's ParentWbsId, loading those WBS rows in one
   * call; rows with a null or empty parent id, or one not found, keep their value.
   */
  public void calc_ParentWbsName( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int colParentWbsId   = findColumnId(ProjwbsDef.FLD_ParentWbsId, fieldColMap);
    int colParentWbsName = findColumnId(ProjwbsDef.FLD_ParentWbsName, fieldColMap);

    // Build a list of unique parent WBS IDs
    List<String> list = new ArrayList<String>();
    prs.beforeFirst();

    while( prs.next() )
    {
      // The parent WBS id is read as a string to collect distinct, non-empty ids for the OR
      // clause.
      String projId = prs.getString(colParentWbsId);
      if( prs.wasNull() == false && projId != null && projId.length() > 0 )
      {
        if( list.contains(projId) == false )
          list.add(projId);
      }
    }

    // get the Wbs Name for the projwbs id
    PrmRowSet prsWbs = null;
    if( list.size() > 0 )
    {
      String wbsIdFilter = SQLStatementUtil.getKeyORClause(ProjwbsDef.FLD_WbsId, list);

      CalculateEngine engineCalc = BOEngineFactory.createCalculateEngine(this.ldbEngine, "Projwbs");

      prsWbs = engineCalc.getObjects(ProjwbsDef.PROJWBS_BO_NAME,
                                     "WbsId, Name",
                                     wbsIdFilter);

      // Now map the WBS_IDs back to ParentWbsName column in sourcePrs
      if( prsWbs != null )
      {
        if( prsWbs.size() > 0 )
        {
          PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prsWbs);
          // Column 1 of prsWbs is WbsId (fields 'WbsId, Name') and is matched against each row's
          // parent id read as an int; column 2 is the name written back.
          keyColumn.setKeyColumn(1);

          prs.beforeFirst();
          while( prs.next() )
          {
            int wbsId = prs.getInt(colParentWbsId);
            int row = keyColumn.findRowByKey(wbsId);
            if( row > 0 )
            {
              prsWbs.absolute(row);
              prs.updateString(colParentWbsName, prsWbs.getString(2));
            }
          }
        }
      }
    }
  }



  /**
   * Builds each row's short name path from the WBS hierarchy cache, using the row's ProjectWbsId,
   * WbsId and the project's name separator character; this method issues no SQL itself.
   */
  public void calc_ShortNamePath( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, PrmRowSetException
  {
    int colProjectWbsId        = findColumnIdByFieldId(ProjwbsDef.ID_ProjectWbsId, fieldColMap);
    int colWbsId               = findColumnIdByFieldId(ProjwbsDef.ID_WbsId, fieldColMap);
    int colShortNamePath       = findColumnIdByFieldId(ProjwbsDef.ID_ShortNamePath, fieldColMap);
    int colProjectNameSepChar  = findColumnIdByFieldId(ProjwbsDef.ID_ProjectNameSepChar, fieldColMap);

    // One cache instance is fetched for the transaction's database id and reused for every row.
    WbsHierarchyCache wbsCache = ServerWbsHierCache.getInstance(ldbEngine.getPTransaction().getDBID());

    prs.beforeFirst();
    while( prs.next() )
    {
      // get the separate project character
      String sep = prs.getString(colProjectNameSepChar);

      // build the WBS code path
      prs.updateString(colShortNamePath, wbsCache.buildCodePath(ldbEngine.getPTransaction().getRequest(),prs.getString(colProjectWbsId), prs.getString(colWbsId), sep));
    }
  }

  /**
   * Value column names of the present-value spread made by createBudgetDataPVSpread: index 0 is
   * the spending plan PV, 1 the benefit plan PV and 2 the running net present value that
   * accumulateNetPresentValue writes.
   */
  static final String[] PV_FIELD_NAMES = { ProjwbsDef.FLD_SpendingPlanPV, ProjwbsDef.FLD_BenefitPlanPV,
    ProjwbsDef.FLD_NetPresentValueSpread };
  /**
   * Field type of each column of PV_FIELD_NAMES, position for position; all three hold costs.
   */
  static final int[] defaultCodes = { FieldType.COST, FieldType.COST, FieldType.COST };
  /**
   * Separator placed between the 'id:name' entries of ActivityPrimaryResoures;
   * calc_ActivityPrimaryResoures appends the same literal, so readers can split that field on this
   * constant.
   */
  public static final String PRIMARY_RESOURCE_SEPARATOR = "{71411010132812}";

  /**
   * For each row, lists the distinct resources set as rsrc_id on the tasks of the row's project,
   * ordered by resource name, as 'id:name' entries joined by PRIMARY_RESOURCE_SEPARATOR. A project
   * with no such tasks gets an empty string. Example: resources 9 'Welder' and 7 'Crane' give
   * '7:Crane', then the separator, then '9:Welder'.
   */
  public void calc_ActivityPrimaryResoures( PrmRowSet prs, Map<String,Integer> fieldColMap )
    throws SQLException,PrmRowSetException,PhoenixException
  {
    final int colActivityPrimaryResoures = findColumnIdByFieldId( ProjwbsDef.ID_ActivityPrimaryResoures, fieldColMap );
    final int colProjectId = findColumnIdByFieldId( ProjwbsDef.ID_ProjectId, fieldColMap );
    StringBuilder sb = new StringBuilder(256);
    String sId,sName,sProjectId;
    final String sQuery = "select distinct rsrc.rsrc_id, rsrc.rsrc_name from rsrc, task where task.rsrc_id=rsrc.rsrc_id and task.proj_id = ? order by rsrc.rsrc_name";
    // One prepared statement serves every row, rebinding only the project id; the finally block
    // closes it even when a row fails.
    PreparedStatement stmt = ldbEngine.prepareStatement( sQuery );
    try
    {
      prs.beforeFirst();
      while( prs.next() )
      {
        // The builder is reused, so it is emptied before each row to keep one project's resources
        // out of the next.
        sb.setLength(0);
        sProjectId = prs.getString( colProjectId );
        stmt.setString( 1, sProjectId );
        ResultSet rs = ldbEngine.executeQuery( stmt );

        while( rs.next() )
        {
          if( sb.length() > 0 )
          {
            // separator between "id:name" entries
            sb.append( "{71411010132812}" );
          }
          sId = rs.getString( 1 );
          if( sId == null )
          {
            // A null id or name is replaced by '-1' or 'Unassigned', so every entry keeps the
            // 'id:name' shape.
            sId = "-1";
          }
          sName = rs.getString( 2 );
          if( sName == null )
          {
            sName = "Unassigned";
          }
          sb.append( sId ).append( ':' ).append( sName );
        }
        // Each row's result set is closed before the next query, so only one is open at a time.
        rs.close();
        prs.updateString( colActivityPrimaryResoures, sb.toString() );
      }
    }
    finally
    {
      if( stmt != null )
      {
        stmt.close();
      }
    }
  }

  /**
   * Writes, for each row, the comma-separated ids of the users linked to the row's OBS in userobs,
   * one query per row through a single prepared statement; an OBS without users gives an empty
   * string. Example: users 12 and 15 give '12,15'.
   */
  public void calc_ObsUserIds( PrmRowSet prs, Map<String,Integer> fieldColMap )
    throws SQLException,PrmRowSetException,PhoenixException
  {
    final int colObsUserID = findColumnIdByFieldId( ProjwbsDef.ID_ObsUserIds, fieldColMap );
    final int colObsID = findColumnIdByFieldId( ProjwbsDef.ID_ObsId, fieldColMap );
    StringBuilder sb = new StringBuilder(256);
    String sObsID,sId;

    final String sQuery = "select distinct userobs.USER_ID from userobs where userobs.OBS_ID = ? ";
    PreparedStatement stmt = ldbEngine.prepareStatement( sQuery );
    try
    {
      prs.beforeFirst();
      while( prs.next() )
      {
        sb.setLength(0);
        sObsID = prs.getString( colObsID );
        stmt.setString( 1, sObsID );
        ResultSet rs = ldbEngine.executeQuery( stmt );

        while( rs.next() )
        {
          sId = rs.getString( 1 );
          if( sId == null )
          {
            // Null user ids are skipped before the comma is added, so no empty entries or doubled
            // commas appear.
            continue;
          }
          if( sb.length() > 0 )
          {
            sb.append( ',' );
          }
          sb.append( sId );
        }
        rs.close();
        prs.updateString( colObsUserID, sb.toString() );
      }
    }
    finally
    {
      if( stmt != null )
      {
        stmt.close();
      }
    }
  }

  /**
   * To-complete performance index: (BaselineCost - BCWP) / (EstimateAtCompletion - ACWP). subtract
   * treats one null operand as zero, and safeDivide gives null when the divisor is zero or null.
   * Example: 1000, 400, 1100 and 500 give 600 / 600 = 1.0. EstimateAtCompletion must already be
   * filled.
   */
  public void calc_ToCompletePerformanceIndex( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException,PrmRowSetException
  {
    final int coltcpi = findColumnId( ProjwbsDef.FLD_ToCompletePerformanceIndex , fieldColMap );
    final int colbcwp = findColumnId( ProjwbsDef.FLD_EarnedValueCostBCWP , fieldColMap );
    final int colbaseCost = findColumnId( ProjwbsDef.FLD_BaselineCost , fieldColMap );
    final int coleac = findColumnId( ProjwbsDef.FLD_EstimateAtCompletion , fieldColMap );
    final int colacwp = findColumnId( ProjwbsDef.FLD_ActualCostACWP , fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dTcpi =  safeDivide( subtract( (Number) prs.getObject( colbaseCost ),
                                            (Number) prs.getObject( colbcwp )),
                          subtract( (Number) prs.getObject( coleac ),
                                    (Number) prs.getObject( colacwp )) );
      prs.updateObject( coltcpi, dTcpi );
    }
  }

  /**
   * Labor-unit version: (BLLaborUnits - EarnedValueLaborUnits) / (EstimateAtCompletionLaborUnits -
   * ActualLaborUnits), with the same null rules. Example: 200, 80, 240 and 100 give 120 / 140,
   * about 0.857.
   */
  public void calc_ToCompletePerformanceIndexLU( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException,PrmRowSetException
  {
    final int colTcpiWork = findColumnId( ProjwbsDef.FLD_ToCompletePerformanceIndexLU, fieldColMap );
    final int colActWorkQty =findColumnId( ProjwbsDef.FLD_ActualLaborUnits, fieldColMap );
    final int colBaseWorkQty = findColumnId( ProjwbsDef.FLD_BLLaborUnits, fieldColMap );
    final int colPerfWorkQty = findColumnId( ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap );
    final int colEacWork = findColumnId( ProjwbsDef.FLD_EstimateAtCompletionLaborUnits, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
       Double dTcpiWork =  safeDivide( subtract( (Number) prs.getObject( colBaseWorkQty ),
                                                 (Number) prs.getObject( colPerfWorkQty )),
                           subtract( (Number) prs.getObject( colEacWork ),
                                     (Number) prs.getObject( colActWorkQty )) );
      prs.updateObject( colTcpiWork, dTcpiWork );
    }
  }

  /**
   * Schedule performance index BCWP / BCWS; null when BCWS is null or zero. Example: 400 / 500 =
   * 0.8.
   */
  public void calc_SchedulePerformanceIndex( PrmRowSet prs, Map<String,Integer> fieldColMap  )
    throws SQLException, PrmRowSetException
  {
    final int colSPI = findColumnId( ProjwbsDef.FLD_SchedulePerformanceIndex, fieldColMap );
    final int colBCWP = findColumnId( ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap );
    final int colBCWS = findColumnId( ProjwbsDef.FLD_PlannedValueCostBCWS, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dSPI = safeDivide( (Number)prs.getObject( colBCWP ), (Number)prs.getObject( colBCWS ) );
      prs.updateObject( colSPI, dSPI );
    }
  }

  /**
   * Labor-unit SPI: earned value labor units over planned value labor units, null on a zero or
   * missing divisor. Example: 80 / 100 = 0.8.
   */
  public void calc_SchedPerfIndexLaborUnits( PrmRowSet prs, Map<String,Integer> fieldColMap  )
    throws SQLException, PrmRowSetException
  {
    final int colSPIWork = findColumnId( ProjwbsDef.FLD_SchedPerfIndexLaborUnits, fieldColMap );
    final int colPerfWorkQty = findColumnId( ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap );
    final int colSchedWorkQty = findColumnId( ProjwbsDef.FLD_PlannedValueLaborUnits, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dSPIWork = safeDivide(( Number)prs.getObject( colPerfWorkQty ), (Number) prs.getObject( colSchedWorkQty ) );
      prs.updateObject( colSPIWork, dSPIWork );
    }
  }

  /**
   * Low estimate at completion: (BaselineCost - BCWP) / CPI + ACWP, reading the
   * CostPerformanceIndex column, which must be filled first; a null or zero CPI counts as 1.
   * Example: 1000, 400, CPI 0.8 and ACWP 500 give 600 / 0.8 + 500 = 1250.
   */
  public void calc_EstimateAtCompletionLow( PrmRowSet prs, Map<String,Integer> fieldColMap  )
    throws SQLException, PrmRowSetException
  {
    final int colEacLow = findColumnId( ProjwbsDef.FLD_EstimateAtCompletionLow, fieldColMap );
    final int colBCWP = findColumnId( ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap );
    final int colACWP = findColumnId( ProjwbsDef.FLD_ActualCostACWP, fieldColMap );
    final int colBaseCost = findColumnId( ProjwbsDef.FLD_BaselineCost, fieldColMap );
    final int colcpi = findColumnId( ProjwbsDef.FLD_CostPerformanceIndex, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dEacLow = estimateAtCompletion( (Number) prs.getObject( colBaseCost ),
                                             (Number) prs.getObject( colBCWP ),
                                             (Number) prs.getObject( colcpi),
                                             (Number) prs.getObject( colACWP ) );
      prs.updateObject( colEacLow, dEacLow );
    }
  }

  /**
   * The high estimate divides the remaining budget by CPI times SPI instead. Example: 1000, 400,
   * CPI 0.8, SPI 0.8 and ACWP 500 give 600 / 0.64 + 500 = 1437.5. Both index columns must be
   * filled first.
   */
  public void calc_EstimateAtCompletionHigh( PrmRowSet prs, Map<String,Integer> fieldColMap  )
    throws SQLException, PrmRowSetException
  {
    final int colEacHigh = findColumnId( ProjwbsDef.FLD_EstimateAtCompletionHigh, fieldColMap );
    final int colBCWP = findColumnId( ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap );
    final int colACWP = findColumnId( ProjwbsDef.FLD_ActualCostACWP, fieldColMap );
    final int colBaseCost = findColumnId( ProjwbsDef.FLD_BaselineCost, fieldColMap );
    final int colcpi = findColumnId( ProjwbsDef.FLD_CostPerformanceIndex, fieldColMap );
    final int colspi = findColumnId( ProjwbsDef.FLD_SchedulePerformanceIndex, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dEacHigh = estimateAtCompletionWithSpi( (Number) prs.getObject( colBaseCost ),
                                                     (Number) prs.getObject( colBCWP ),
                                                     (Number) prs.getObject( colcpi ),
                                                     (Number) prs.getObject( colspi ),
                                                     (Number) prs.getObject( colACWP ) );
      prs.updateObject( colEacHigh, dEacHigh );
    }
  }

  /**
   * Labor-unit low estimate: remaining baseline labor units divided by the labor-unit CPI, plus
   * actual labor units. Example: 200, 80, CPI 0.8 and 100 give 120 / 0.8 + 100 = 250.
   */
  public void calc_EstimateAtCompletionLaborUnitsLow( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException, PrmRowSetException
  {
    final int colEacWorkLow = findColumnId( ProjwbsDef.FLD_EstimateAtCompletionLaborUnitsLow, fieldColMap );
    final int colActWorkQty = findColumnId( ProjwbsDef.FLD_ActualLaborUnits, fieldColMap );
    final int colBaseWorkQty = findColumnId( ProjwbsDef.FLD_BLLaborUnits, fieldColMap );
    final int colPerfWorkQty = findColumnId( ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap );
    final int colCpiWork = findColumnId( ProjwbsDef.FLD_CostPerformanceIndexLaborUnits, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dEacWorkLow = estimateAtCompletion( (Number) prs.getObject( colBaseWorkQty),
                                                 (Number) prs.getObject( colPerfWorkQty ),
                                                 (Number) prs.getObject( colCpiWork ),
                                                 (Number) prs.getObject( colActWorkQty ));
      prs.updateObject( colEacWorkLow, dEacWorkLow );
    }
  }

  /**
   * Labor-unit high estimate with the labor-unit CPI and SPI multiplied. Example: 200, 80, CPI
   * 0.8, SPI 0.5 and 100 give 120 / 0.4 + 100 = 400.
   */
  public void calc_EstimateAtCompletionLaborUnitsHigh( PrmRowSet prs, Map<String,Integer> fieldColMap  )
    throws SQLException, PrmRowSetException
  {
    final int colEacWorkHigh = findColumnId( ProjwbsDef.FLD_EstimateAtCompletionLaborUnitsHigh, fieldColMap );
    final int colActWorkQty = findColumnId( ProjwbsDef.FLD_ActualLaborUnits, fieldColMap );
    final int colBaseWorkQty = findColumnId( ProjwbsDef.FLD_BLLaborUnits, fieldColMap );
    final int colPerfWorkQty = findColumnId( ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap );
    final int colCpiWork = findColumnId( ProjwbsDef.FLD_CostPerformanceIndexLaborUnits, fieldColMap );
    final int colSpiWork = findColumnId( ProjwbsDef.FLD_SchedPerfIndexLaborUnits, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dEacWorkHigh = estimateAtCompletionWithSpi( (Number) prs.getObject( colBaseWorkQty ),
                                                         (Number) prs.getObject( colPerfWorkQty ),
                                                         (Number) prs.getObject( colCpiWork ),
                                                         (Number) prs.getObject( colSpiWork ),
                                                         (Number) prs.getObject( colActWorkQty ) );
      prs.updateObject( colEacWorkHigh, dEacWorkHigh );
    }
  }

  /**
   * Totals the fund_cost of each row's project with one grouped query; rows whose project has no
   * funding rows get null, not zero. Example: funds of 100 and 250 on project 7 give 350 to every
   * row of that project.
   */
  public void calc_TotalFunding( PrmRowSet prs, Map<String, Integer> fieldColMap )
    throws PrmRowSetException,PhoenixException,IOException
  {
    final int colProjectId = findColumnId( ProjwbsDef.FLD_ProjectId, fieldColMap );
    final int colTotalFunding = findColumnId( ProjwbsDef.FLD_TotalFunding, fieldColMap );
    Map<String,Number> funding = new HashMap<String,Number>();

    prs.beforeFirst();
    while( prs.next() )
    {
      // The map's keys are the distinct project ids; values start as null and stay null for
      // projects the query does not return.
      funding.put( prs.getString( colProjectId ), null );
    }
    String query = "select proj_id, sum(fund_cost) from projfund where " +
                   SQLStatementUtil.getKeyORClause( "proj_id", funding.keySet() ) +
                   " group by proj_id";
    PrmRowSet rs = ldbEngine.executeSelect( query );
    while( rs.next() )
    {
      String projId = rs.getString( 1 );
      Number total = (Number) rs.getObject( 2 );
      funding.put( projId, total );
    }
    rs.close();

    prs.beforeFirst();
    while( prs.next() )
    {
      String projId = prs.getString( colProjectId );
      Number total = funding.get( projId );
      if( total == null )
      {
        prs.updateObject( colTotalFunding, null );
      }
      else
      {
        // Non-null totals are written as doubles, whatever numeric type the query returned.
        prs.updateDouble( colTotalFunding, total.doubleValue() );
      }
    }
  }

  /**
   * Cost performance index BCWP / ACWP; null when ACWP is null or zero. Example: 400 / 500 = 0.8.
   */
  public void calc_CostPerformanceIndex( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException,PrmRowSetException
  {
    final int colCPI = findColumnId( ProjwbsDef.FLD_CostPerformanceIndex, fieldColMap );
    final int colBCWP = findColumnId( ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap );
    final int colACWP = findColumnId( ProjwbsDef.FLD_ActualCostACWP, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dCPI = safeDivide( (Number)prs.getObject( colBCWP ), (Number)prs.getObject( colACWP ) );
      prs.updateObject( colCPI, dCPI );
    }
  }

  /**
   * Cost variance index (BCWP - ACWP) / BCWP. Example: 400 and 500 give -100 / 400 = -0.25; null
   * when BCWP is null or zero.
   */
  public void calc_CostVarianceIndex( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException,PrmRowSetException
  {
    final int colCVI = findColumnId( ProjwbsDef.FLD_CostVarianceIndex, fieldColMap );
    final int colBCWP = findColumnId( ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap );
    final int colACWP = findColumnId( ProjwbsDef.FLD_ActualCostACWP, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dCVI = safeDivide( subtract( (Number) prs.getObject( colBCWP ),
                                          (Number) prs.getObject( colACWP ) ),
                                          (Number) prs.getObject( colBCWP ) );
      prs.updateObject( colCVI, dCVI );
    }
  }

  /**
   * Schedule variance index (BCWP - BCWS) / BCWS. Example: 400 and 500 give -100 / 500 = -0.2;
   * null when BCWS is null or zero.
   */
  public void calc_ScheduleVarianceIndex( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException,PrmRowSetException
  {
    final int colSVI = findColumnId( ProjwbsDef.FLD_ScheduleVarianceIndex, fieldColMap );
    final int colBCWP = findColumnId( ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap );
    final int colBCWS = findColumnId( ProjwbsDef.FLD_PlannedValueCostBCWS, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dSVI = safeDivide( subtract((Number) prs.getObject( colBCWP ),
                                         (Number) prs.getObject( colBCWS )),
                            (Number) prs.getObject( colBCWS) );
      prs.updateObject( colSVI, dSVI );
    }
  }

  /**
   * Labor-unit CPI: earned value labor units over actual labor units; null when actual is null or
   * zero. Example: 80 / 100 = 0.8.
   */
  public void calc_CostPerformanceIndexLaborUnits( PrmRowSet prs, Map<String,Integer> fieldColMap  )
    throws SQLException,PrmRowSetException
  {
    final int colPerfWorkQty = findColumnId( ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap );
    final int colActWorkQty = findColumnId( ProjwbsDef.FLD_ActualLaborUnits, fieldColMap );
    final int colCPIWork = findColumnId( ProjwbsDef.FLD_CostPerformanceIndexLaborUnits, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dCPIWork = safeDivide( (Number) prs.getObject( colPerfWorkQty ), (Number) prs.getObject( colActWorkQty) );
      prs.updateObject( colCPIWork, dCPIWork );
    }
  }

  /**
   * Current budget is the original budget plus the sum of approved budget changes. A first pass
   * sets each row to its original budget, or 0.0 when that is null; a second pass adds approved
   * changes, querying the WBS ids in batches of up to 500 rows. Example: original 1000 with
   * approved changes of 200 and -50 gives 1150.
   */
  public void calc_CurrentBudget( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException, IOException, PrmRowSetException,PhoenixException
  {
    int colWbsId = findColumnId( ProjwbsDef.FLD_WbsId, fieldColMap );
    int colCurrBudg = findColumnId( ProjwbsDef.FLD_CurrentBudget, fieldColMap );
    int colOrigCost = findColumnId( ProjwbsDef.FLD_OriginalBudget, fieldColMap );
    String sQuery,sWbsIdFilter;
    ResultSet rsBudg;
    Object origCost;
    Double currBudg;
    Set<String> wbsIds = new HashSet<String>();

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      origCost = prs.getObject( colOrigCost );
      if( origCost != null )
      {
        prs.updateObject( colCurrBudg, origCost );
      }
      else
      {
        prs.updateDouble( colCurrBudg, 0.0D );
      }
    }

    // Add approved budget changes, querying at most 500 WBS ids at a time
    prs.beforeFirst();
    // Each outer turn reads the next batch from the current cursor position; ids already queried
    // are kept in wbsIds across batches, so a repeated WBS id is queried only once.
    while( prs.getRow() < prs.size() )
    {
      int count = 0;
      List <String> list = new ArrayList<String>();
      // count is tested before next(), so a full batch consumes exactly 500 rows and no row is
      // skipped between batches.
      while( count++ < 500 && prs.next() )
      {
        String sWbsId = prs.getString( colWbsId );
        if( !wbsIds.contains( sWbsId ) )
        {
          list.add( sWbsId );
        }
        wbsIds.add( sWbsId );
      }
      if( list.isEmpty() )
      {
        // A batch whose ids were all queried before needs no query.
        continue;
      }
      sWbsIdFilter = SQLStatementUtil.getKeyORClause( "projwbs.wbs_id", list );

      sQuery = new StringBuilder()
                   .append("SELECT projwbs.wbs_id, sum( budgchng.chng_cost ) curr_budg ")
                   .append("FROM projwbs, budgchng ")
                   .append("WHERE budgchng.status_code=? and projwbs.wbs_id=budgchng.wbs_id AND ").append(sWbsIdFilter).append(" ")                         //   (wbs_id = XXXXXXXX or wbs_id = YYYYYYYY);
                   .append("GROUP BY projwbs.wbs_id ")
                   .append("ORDER BY projwbs.wbs_id")
                   .toString();
      // The status code is bound as a parameter, while the WBS ids go in the inline OR clause.
      rsBudg = ldbEngine.executeSelect( sQuery, Types.VARCHAR, "BC_Approved" );
      // The lookups below move the cursor with absolute(), so the position at the end of the batch
      // is saved and restored for the next batch.
      int lastRow = prs.getRow();
      PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn( prs );
      keyColumn.setKeyColumn( colWbsId );
      if( rsBudg != null )
      {
        while( rsBudg.next() )
        {
          int wbsId = rsBudg.getInt( 1 );
          int row = keyColumn.findRowByKey( wbsId );
          if( row > 0 )
          {
            prs.absolute( row );
            // The change sum is added to the stored original budget, not to the 0.0 written above;
            // add treats a null original as zero, so such a row gets just the changes.
            currBudg = add( (Number) prs.getObject( colOrigCost ), (Number) rsBudg.getObject( 2 ) );
            prs.updateObject( colCurrBudg, currBudg );
          }
        }
        rsBudg.close();
      }
      if( lastRow <= prs.size() )
      {
        prs.absolute(lastRow);
      }
    }
  }// end calc_CurrentBudget

  /**
   * Distributed current budget of a row is the sum, over its child WBS nodes, of original cost
   * plus approved budget changes. Rows are zeroed first, so a row without children keeps 0.0.
   * Example: children with original costs 300 and 200 and one approved change of 50 give 550.
   */
  public void calc_DistributedCurrentBudget( PrmRowSet prs, Map<String, Integer> fieldColMap )
    throws SQLException,IOException,PrmRowSetException,PhoenixException
  {
    int colWbsId = findColumnId( ProjwbsDef.FLD_WbsId, fieldColMap );
    int colCurrBudg = findColumnId( ProjwbsDef.FLD_DistributedCurrentBudget, fieldColMap );
    List<String> list = new ArrayList<String>();
    String sWbsId,sWbsIdFilter;
    ResultSet rsBudg;

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) 
    {
      prs.updateDouble( colCurrBudg, 0.0 );
      sWbsId = prs.getString( colWbsId );
      if( !list.contains( sWbsId ) )
      {
        list.add( sWbsId );
      }
    }

    // Sums the original cost and approved budget changes of each parent's child WBS nodes
    sWbsIdFilter = SQLStatementUtil.getKeyORClause( "projwbs.parent_wbs_id", list );
    StringBuilder sb = new StringBuilder();
    // Both branches build the same query: the children are outer-joined to their summed approved
    // changes, so children without changes still count their original cost. SQL Server gets the
    // ANSI LEFT OUTER JOIN form; other databases get the '(+)' marker form.
    if( ldbEngine.getDBType() == SQLConnectionPoolMgr.DBTYPE_SQLSERVER )
    {
        sb.append("SELECT projwbs.parent_wbs_id, sum(projwbs.orig_cost) orig_cost, sum(T.curr_budg) curr_budg ")
            .append("FROM projwbs")
            .append(" LEFT OUTER JOIN ")
            .append("(SELECT projwbs.wbs_id,sum( budgchng.chng_cost ) curr_budg FROM projwbs, budgchng ")
            .append("WHERE budgchng.status_code='BC_Approved' and projwbs.wbs_id=budgchng.wbs_id AND ").append(sWbsIdFilter).append(" GROUP BY projwbs.wbs_id) T")
            .append(" ON projwbs.wbs_id=T.wbs_id Where ")
            .append(sWbsIdFilter)
            .append(" GROUP BY projwbs.parent_wbs_id ORDER BY projwbs.parent_wbs_id");
    }
    else
    {
        sb.append("SELECT projwbs.parent_wbs_id, sum(projwbs.orig_cost) orig_cost, sum(T.curr_budg) curr_budg ")
            .append("FROM projwbs, (SELECT projwbs.wbs_id,sum( budgchng.chng_cost ) curr_budg FROM projwbs, budgchng ")
            .append("WHERE budgchng.status_code='BC_Approved' and projwbs.wbs_id=budgchng.wbs_id AND ").append(sWbsIdFilter).append(" GROUP BY projwbs.wbs_id) T")
            .append(" Where (projwbs.wbs_id=T.wbs_id(+)) AND ")
            .append(sWbsIdFilter)
            .append(" GROUP BY projwbs.parent_wbs_id ORDER BY projwbs.parent_wbs_id");
    }

    // Column 1 is the parent id, matched to the row whose WbsId equals it; columns 2 and 3 are the
    // children's summed original cost and summed changes.
    rsBudg = ldbEngine.executeSelect( sb.toString() );
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn( prs );
    keyColumn.setKeyColumn( colWbsId );
    if( rsBudg != null )
    {
      while( rsBudg.next() )
      {
        int wbsId = rsBudg.getInt( 1 );
        int row = keyColumn.findRowByKey( wbsId );

        if( row > 0 )
        {
          prs.absolute( row );
          // The summed change column is null when no child has approved changes; getDouble then
          // reads 0, so the row gets the original costs alone.
          prs.updateDouble( colCurrBudg, ( rsBudg.getDouble( 2 ) + rsBudg.getDouble( 3 ) ) );
        }
      }
      rsBudg.close();
    }
  } // calc_DistributedCurrentBudget

  /**
   * Writes each row's funding sources: the distinct fund names attached to its project, joined by
   * ', '. The query is ordered by wbs_id, and the loop groups consecutive result rows with the
   * same id. Example: rows (10, 'A'), (10, 'B') and (12, 'C') give 'A, B' to WBS 10 and 'C' to WBS
   * 12. Rows without any fund keep their value.
   */
  public void calc_FundingSource(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    int colWbsId = findColumnId(ProjwbsDef.FLD_WbsId, fieldColMap);    
    int colFundSrc = findColumnId(ProjwbsDef.FLD_FundingSource, fieldColMap);
    
    List<String> list = new ArrayList<>();
    prs.beforeFirst();
    while (prs.next())
      {
      String sWbsId = prs.getString(colWbsId);
      
      if (list.contains(sWbsId) == false)
        list.add(sWbsId);
      }
     
    String sWbsIdFilter = SQLStatementUtil.getKeyORClause("projwbs.wbs_id", list);
    String sQuery = 
            "SELECT DISTINCT projwbs.wbs_id, fundsrc.fund_name" +
            " FROM fundsrc, projfund, projwbs" +
            " WHERE fundsrc.fund_id=projfund.fund_id and projfund.proj_id=projwbs.proj_id AND "
            + sWbsIdFilter + " ORDER BY projwbs.wbs_id";
    
    ResultSet rsFund = ldbEngine.executeSelect(sQuery); 
    
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
    keyColumn.setKeyColumn(colWbsId);    
    if (rsFund != null)
      {
      StringBuilder sbFundSrc = new StringBuilder(100);
      // -1 means 'no group yet' on the first turn and 'end of data' after the last row, so the
      // final group is flushed by the same id-change test.
      int wbsId = -1;
      int prevWbsId = -1;
      boolean bHasMoreRows = true;
      while (bHasMoreRows)
        {
        prevWbsId = wbsId;
        
        // Get the wbsId of the next row, if there are no more,
        // wbsId will be set to the sentinel value of -1
        if (! rsFund.next())
          {
          bHasMoreRows = false;
          wbsId = -1;
          }
        else
          {
          wbsId = rsFund.getInt(1);
          }
        
        // A change of id or the end of data closes the group held in sbFundSrc; the prevWbsId > 0
        // check skips the first turn, when no group exists yet.
        if (! bHasMoreRows || prevWbsId != wbsId)
          {
          // Update funding source of the projwbs row that just ended
          if (prevWbsId > 0 && sbFundSrc.length() > 0)
            {
            int row = keyColumn.findRowByKey(prevWbsId);

            if (row > 0)
              {
              prs.absolute(row);
              prs.updateString(colFundSrc, sbFundSrc.toString());
              }
            }
          
          // If there are no more FundSource rows to process, exit outer loop here
          if (! bHasMoreRows)
            break;
          
          // Start accumulating funding source values for this WBS
          // with the very first value of the new group
          sbFundSrc.delete(0, sbFundSrc.length());
          // The new group starts with the current row's fund name; later rows with the same id are
          // appended after ', '.
          sbFundSrc.append(rsFund.getString(2));
          }
        else
          {

          // Append a comma delimiter to the current funding
          // source if necessary
          if (sbFundSrc.length() > 0)
            sbFundSrc.append(", ");
          
          sbFundSrc.append(rsFund.getString(2));
          }
        }
        rsFund.close();
      }
  }
  
  /**
   * Parses each row's tasksum SpreadData blob into a result set and rolls its rows up into one
   * spread for TaskSpreadData. The source column is found by name with findColumn rather than
   * through fieldColMap.
   */
  public void calc_TaskSpreadData(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colSpreadData = findColumnId(ProjwbsDef.FLD_TaskSpreadData, fieldColMap);
    int colTasksumSpreadData = prs.findColumn(ProjwbsDef.FLD_SpreadData);

    prs.beforeFirst();
    while (prs.next())
      {
      ResultSet rsSpreadData = SpreadDataUtil.parseSpreadBlob(prs.getString(colTasksumSpreadData));
      prs.updateObject(colSpreadData, SpreadDataUtil.rollupSpread(rsSpreadData));

      rsSpreadData.close();
      }
  }
  
  /**
   * FinishDate is the later of RemainingFinish and ActualFinish; maxTimestamp ignores a null one
   * and gives null only when both are null.
   */
  public void calc_FinishDate(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colReendDate = findColumnId(ProjwbsDef.FLD_RemainingFinish, fieldColMap);
    int colActEndDate = findColumnId(ProjwbsDef.FLD_ActualFinish, fieldColMap);
    int colEndDate = findColumnId(ProjwbsDef.FLD_FinishDate, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      prs.updateTimestamp(colEndDate, maxTimestamp(prs.getTimestamp(colReendDate),
                                                   prs.getTimestamp(colActEndDate)));
      }
  }
  
  /**
   * StartDate is the earlier of RemainingStart and ActualStart. When both are null, non-EPS rows
   * fall back to ProjectPlannedStart, while EPS rows get null.
   */
  public void calc_StartDate(PrmRowSet prs, Map<String, Integer> fieldColMap) 
          throws SQLException, PrmRowSetException
    {
    int colProjectPlannedStart = findColumnId(ProjwbsDef.FLD_ProjectPlannedStart, fieldColMap);
    int colRestartDate = findColumnId(ProjwbsDef.FLD_RemainingStart, fieldColMap);
    int colActStartDate = findColumnId(ProjwbsDef.FLD_ActualStart, fieldColMap);
    int colStartDate = findColumnId(ProjwbsDef.FLD_StartDate, fieldColMap);
    int colProjwbsType = findColumnId(ProjwbsDef.FLD_ProjwbsType, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
      {
      Timestamp ts = minTimestamp(prs.getTimestamp(colRestartDate),
                                  prs.getTimestamp(colActStartDate));
      ProjwbsType type = ProjwbsType.getProjwbsType(prs.getString(colProjwbsType));
      
      if (ts == null && type != ProjwbsType.EPS)
        ts = prs.getTimestamp(colProjectPlannedStart);
      
      prs.updateTimestamp(colStartDate, ts);
      }
  }
  
  /**
   * Each row's FinishDate minus BLFinish is written as FinishDateVariance by calcDurationDeltas,
   * using the project calendar field. The try covers the whole loop: an exception is logged, not
   * thrown, and rows after the failing one are not processed.
   */
  public void calc_FinishDateVariance(PrmRowSet prs, Map<String, Integer> fieldColMap)
    {
    try
      {
      prs.beforeFirst();
      while (prs.next())
        {
        calcDurationDeltas(prs, fieldColMap, ProjwbsDef.ID_ProjectCalendarId, ProjwbsDef.ID_FinishDate, ProjwbsDef.ID_BLFinish, ProjwbsDef.ID_FinishDateVariance);
        }
      }
    catch (Exception e)
      {
      LogMgrRegistry.getLogger2(ProjwbsCE.class).error(e.getMessage(), e);
      }
  }
  
  /**
   * Same as calc_FinishDateVariance for StartDate against BLStart; an exception is logged and ends
   * the loop.
   */
  public void calc_StartDateVariance(PrmRowSet prs, Map<String, Integer> fieldColMap)
    {        
    try
      {
      prs.beforeFirst();
      while (prs.next())
        {
        calcDurationDeltas(prs, fieldColMap, ProjwbsDef.ID_ProjectCalendarId, ProjwbsDef.ID_StartDate, ProjwbsDef.ID_BLStart, ProjwbsDef.ID_StartDateVariance);
        }
      }
    catch (Exception e)
      {
      LogMgrRegistry.getLogger2(ProjwbsCE.class).error(e.getMessage(), e);
      }
  }
  
  /**
   * ProjectDataDate for PROJECT and WBS rows is the later of the planned start and the last
   * recalculation date; EPS and unrecognised types get null.
   */
  public void calc_ProjectDataDate(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colNodeType = findColumnIdByFieldId(ProjwbsDef.ID_ProjwbsType, fieldColMap);
    int colPlanStartDate = findColumnIdByFieldId(ProjwbsDef.ID_ProjectPlannedStart, fieldColMap);
    int colLastRecalcDate = findColumnIdByFieldId(ProjwbsDef.ID_ProjectLastRecalcDate, fieldColMap);
    int colDataDate = findColumnIdByFieldId(ProjwbsDef.ID_ProjectDataDate, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      Timestamp dataDate = null;
      ProjwbsType nodeType = ProjwbsType.getProjwbsType(prs.getString(colNodeType));
      
      if (nodeType == ProjwbsType.PROJECT || nodeType == ProjwbsType.WBS)
        dataDate = maxTimestamp(prs.getTimestamp(colPlanStartDate),
                                prs.getTimestamp(colLastRecalcDate));
      
      prs.updateTimestamp(colDataDate, dataDate);
      }
  }
  
  /**
   * Derives the node type from two flags: a ProjectFlag other than 'Y' gives WBS; 'Y' gives
   * PROJECT when ProjectProjectFlag is 'Y' and EPS otherwise. Both flags must be non-null, since
   * equalsIgnoreCase is called on them. The type is stored with toString, the form getProjwbsType
   * reads back in other calc methods.
   */
  public void calc_ProjwbsType(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colProjectFlag = findColumnId(ProjwbsDef.FLD_ProjectFlag, fieldColMap);
    int colProjectProjectFlag = findColumnId(ProjwbsDef.FLD_ProjectProjectFlag, fieldColMap);
    int colType = findColumnId(ProjwbsDef.FLD_ProjwbsType, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      boolean bProjectFlag = prs.getString(colProjectFlag).equalsIgnoreCase("Y"); 
      boolean bProjectProjectFlag = prs.getString(colProjectProjectFlag).equalsIgnoreCase("Y");
      
      ProjwbsType type = ProjwbsType.WBS;
      if (bProjectFlag)
        {
        if (bProjectProjectFlag)
          type = ProjwbsType.PROJECT;
        else
          type = ProjwbsType.EPS;
        }
      
      prs.updateString(colType, type.toString());
      }
  }
  
  /**
   * Replaces each PROJECT row's baseline type id with the type's name. A first pass stores the id
   * as text in BaselineType and collects ids into an IN list; one query then loads the names, and
   * a second pass swaps each id for its name. Example: ids 3 and 5 give 'IN (3,5)'.
   */
  public void calc_BaselineType(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    int colBaselineType = findColumnId(ProjwbsDef.FLD_BaselineType, fieldColMap);
    int colBasetypeId = findColumnId(ProjwbsDef.FLD_BasetypeId, fieldColMap);
    int colType = findColumnId(ProjwbsDef.FLD_ProjwbsType, fieldColMap);
    
    StringBuilder sb = null;
    
    prs.beforeFirst();
    while (prs.next())
      {
      ProjwbsType type = ProjwbsType.getProjwbsType(prs.getString(colType));
      // wasNull here refers to the type column just read; rows that are not PROJECT, or whose type
      // is null, are left alone.
      if (type != ProjwbsType.PROJECT || prs.wasNull())
        continue;
      
      int iBasetypeId = prs.getInt(colBasetypeId);
      if (prs.wasNull())
        continue;
      
      String sBasetypeId = Integer.toString(iBasetypeId);
      
      if (sb == null)
        sb = new StringBuilder(100);
      else
        sb.append(',');
      
      sb.append(sBasetypeId);
      
      // Put the baseline type id into BaselineType for now
      prs.updateString(colBaselineType, sBasetypeId);
      }

    // No PROJECT row had a baseline type id, so there is nothing to look up and the query is
    // skipped.
    if (sb == null)
      return;
    
    // Look up the baseline type names of the collected ids
    String sQuery = "SELECT base_type_id, base_type FROM basetype where base_type_id in (" 
                          + sb.toString() 
                          + ")";
    ResultSet rs = ldbEngine.executeSelect(sQuery);
    
    Map<String, String> hmIdToType = new HashMap<>();
    
    rs.beforeFirst();
    while(rs.next())
      {
      String sBasetypeId = rs.getString(1);
      String sBasetype = rs.getString(2);
      
      hmIdToType.put(sBasetypeId, sBasetype);
      }
    
    // Replace each baseline type id with its name
    prs.beforeFirst();
    // Every non-null BaselineType is looked up, not only those set above; a value that is not a
    // loaded id becomes null.
    while (prs.next())
      {
      String str = prs.getString(colBaselineType);
      if (str != null)
        prs.updateString(colBaselineType, hmIdToType.get(str));
      }
    }
  
  /**
   * Computes DURATION_PERCENT_COMPLETE for each row as
   * (BL_DURATION - REMAINING_DURATION) / BL_DURATION, with negative values set to zero.
   */
  public void calc_DurationPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colBaseDrtnHrCnt = findColumnId(ProjwbsDef.FLD_BLDuration, fieldColMap);
    int colRemainDrtnHrCnt = findColumnId(ProjwbsDef.FLD_RemainingDuration, fieldColMap);
    int colDrtnCompletePct = findColumnId(ProjwbsDef.FLD_DurationPercentComplete, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      // Example: BLDuration 80 and RemainingDuration 20 give 60 / 80 = 0.75. A null remaining
      // duration counts as zero, giving 1.0; a null or zero baseline gives null.
      Double drtnCompletePct = computeRatio(subtract((Number)prs.getObject(colBaseDrtnHrCnt),
                                                     (Number)prs.getObject(colRemainDrtnHrCnt)),
                                            (Number)prs.getObject(colBaseDrtnHrCnt));
      
      // Over-completed rows get zero instead of a negative value
      if (drtnCompletePct != null && drtnCompletePct < 0)
        drtnCompletePct = 0d;
      
      prs.updateObject(colDrtnCompletePct, drtnCompletePct);
      }
  }
  
  /**
   * Computes PROGRESS_FINISH_DATE for each row from the start date, the finish date
   * and DURATION_PERCENT_COMPLETE; it stays null unless it falls after the start date.
   */
  public void calc_ProgressFinishDate(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colStartDate = findColumnId(ProjwbsDef.FLD_StartDate, fieldColMap);
    int colEndDate = findColumnId(ProjwbsDef.FLD_FinishDate, fieldColMap);
    int colDrtnCompletePct = findColumnId(ProjwbsDef.FLD_DurationPercentComplete, fieldColMap);
    int colProgressEndDate = findColumnId(ProjwbsDef.FLD_ProgressFinishDate, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      // Null dates read as 0 milliseconds. The progress finish lies pct of the way from start to
      // finish. Example: a ten-day span with pct 0.3 lands three days after the start, while pct 0
      // lands on the start itself and yields null.
      double startdate = getTimestampMillis(prs, colStartDate);
      double enddate = getTimestampMillis(prs, colEndDate);
      
      double pct =  prs.getDouble(colDrtnCompletePct);
      
      enddate = startdate + (enddate - startdate) * pct;
      
      Timestamp ts = null;
      // The cast to long drops any fractional millisecond left by the multiplication.
      if (enddate > startdate)
        ts = new Timestamp((long)enddate);
      
      prs.updateTimestamp(colProgressEndDate, ts);
      }
    }

  /**
   * For PROJECT rows the must finish date is the planned finish date;
   * for all other rows it is <tt>null</tt>.
   */
  public void calc_ProjectMustFinish(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colNodeType = findColumnIdByFieldId(ProjwbsDef.ID_ProjwbsType, fieldColMap);
    int colPlanEndDate = findColumnIdByFieldId(ProjwbsDef.ID_ProjectPlannedFinish, fieldColMap);
    int colMustFinishDate = findColumnIdByFieldId(ProjwbsDef.ID_ProjectMustFinish, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      Timestamp mustFinishDate = null;
      ProjwbsType nodeType = ProjwbsType.getProjwbsType(prs.getString(colNodeType));
      
      if (nodeType == ProjwbsType.PROJECT)
        mustFinishDate = prs.getTimestamp(colPlanEndDate);
      
      prs.updateTimestamp(colMustFinishDate, mustFinishDate);
      }
  }
   
  /**
   * Cost percent of budget is ACWP / BaselineCost; null when the baseline is null or zero.
   * Example: 300 / 1000 = 0.3.
   */
  public void calc_CostPercentOfBudget(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colAcwp = findColumnId(ProjwbsDef.FLD_ActualCostACWP, fieldColMap);
    int colBaseCost = findColumnId(ProjwbsDef.FLD_BaselineCost, fieldColMap);
    int colActPctSpent = findColumnId(ProjwbsDef.FLD_CostPercentOfBudget, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
      {
      Double actPctSpent = computeRatio((Number)prs.getObject(colAcwp), 
                                        (Number)prs.getObject(colBaseCost));
      prs.updateObject(colActPctSpent, actPctSpent);
      }
  }
    
  /**
   * COST_PERCENT_COMPLETE = ACWP / (ACWP + REMAINING_COST)
   */
  public void calc_CostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colAcwp = findColumnId(ProjwbsDef.FLD_ActualCostACWP, fieldColMap);
    int colRemainingCost = findColumnId(ProjwbsDef.FLD_RemainingCost, fieldColMap);
    int colCostPctComplete = findColumnId(ProjwbsDef.FLD_CostPercentComplete, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      // add treats a null remaining cost as zero, so an ACWP of 300 with no remaining cost gives
      // 1.0; with a remaining cost of 700 it gives 0.3. Both inputs null give null.
      Double actPctSpent = computeRatio((Number)prs.getObject(colAcwp), 
                                        add((Number)prs.getObject(colAcwp),
                                            (Number)prs.getObject(colRemainingCost)));
      prs.updateObject(colCostPctComplete, actPctSpent);
      }
  }
  
  /**
   * ACT_WORK_QTY_PRC_COMPLETE = ACT_WORK_QTY/(ACT_WORK_QTY + REMAIN_WORK_QTY)
   */
  public void calc_LaborUnitsPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colActWorkQty = findColumnId(ProjwbsDef.FLD_ActualLaborUnits, fieldColMap);
    int colRemainWorkQty = findColumnId(ProjwbsDef.FLD_RemainingLaborUnits, fieldColMap);
    int colWorkCompletePct = findColumnId(ProjwbsDef.FLD_LaborUnitsPercentComplete, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      // Same shape for labor units: actual 40 and remaining 60 give 40 / 100 = 0.4.
      Double workCompletePct = computeRatio((Number)prs.getObject(colActWorkQty), 
                                            add((Number)prs.getObject(colActWorkQty),
                                                (Number)prs.getObject(colRemainWorkQty)));
      prs.updateObject(colWorkCompletePct, workCompletePct);
      }
  }
  
  /**
   * UNITS_PERCENT_COMPLETE = ACT_NONLAB/(ACT_NONLAB + REMAIN_NONLAB)
   */
  public void calc_NonLaborUnitsPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colActNonWorkQty = findColumnId(ProjwbsDef.FLD_ActualNonlaborUnits, fieldColMap);
    int colRemainNonWorkQty = findColumnId(ProjwbsDef.FLD_RemainingNonlaborUnits, fieldColMap);
    int colNonWorkCompletePct = findColumnId(ProjwbsDef.FLD_NonLaborUnitsPercentComplete, fieldColMap);
            
    prs.beforeFirst();
    while (prs.next())
      {
      // Same shape for nonlabor units: actual 5 and remaining 15 give 5 / 20 = 0.25.
      Double nonWorkCompletePct = computeRatio((Number)prs.getObject(colActNonWorkQty), 
                                               add((Number)prs.getObject(colActNonWorkQty),
                                                   (Number)prs.getObject(colRemainNonWorkQty)));
      prs.updateObject(colNonWorkCompletePct, nonWorkCompletePct);
      }
  }
  
  /**
   * Sets each row's spending plan tally to the sum of the spending plans of its child WBS nodes.
   */
  public void calc_TotalSpendingPlanTally(PrmRowSet prs, 
                                          Map<String, Integer> fieldColMap) 
          throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    int colWbsId = findColumnId(ProjwbsDef.FLD_WbsId, fieldColMap);
    int colTotalSpendingPlanTally = findColumnId(ProjwbsDef.FLD_TotalSpendingPlanTally, fieldColMap);
    
    List<String> list = new ArrayList<>();
    prs.beforeFirst();
    while (prs.next())
      {
      String sWbsId = prs.getString(colWbsId);
      prs.updateDouble(colTotalSpendingPlanTally, 0d);        
      
      if (list.contains(sWbsId) == false)
        list.add(sWbsId);
      }
    
    // The filter is on parent_wbs_id, so the query sums the spending plans of each row's children,
    // grouped by parent. Rows are zeroed first, so a row with no children or no spending entries
    // shows 0. Example: two children with plans of 400 and 250 give 650.
    String sWbsIdFilter = SQLStatementUtil.getKeyORClause("projwbs.parent_wbs_id", list);

    // Sum the spending cost of the children of each parent_wbs_id
    String sQuery =  
      "SELECT projwbs.parent_wbs_id wbs_id, sum( wbsbudg.spend_cost ) sumvalue" +
      " FROM projwbs, wbsbudg" +
      " WHERE projwbs.wbs_id=wbsbudg.wbs_id AND " + sWbsIdFilter +
      " GROUP BY projwbs.parent_wbs_id ORDER BY projwbs.parent_wbs_id ";

    ResultSet rs = ldbEngine.executeSelect(sQuery);
    
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
    keyColumn.setKeyColumn(colWbsId);
    
    // Now set each record's value to be equal to the query datum
    if (rs != null)
      {
      while (rs.next())
        {
        int row = keyColumn.findRowByKey(rs.getInt(1));
        if (row > 0)
          {
          prs.absolute(row);
          prs.updateDouble(colTotalSpendingPlanTally, rs.getDouble(2));
          }
        }
      rs.close();
      }
  }
  
  /**
   * Sets each row's total spending plan to the sum of its own spending plan entries.
   */
  public void calc_TotalSpendingPlan(PrmRowSet prs, Map<String, Integer> fieldColMap) 
          throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    int colWbsId = findColumnId(ProjwbsDef.FLD_WbsId, fieldColMap);
    int colTotalSpendingPlan = findColumnId(ProjwbsDef.FLD_TotalSpendingPlan, fieldColMap);
    
    // First, reset the target column and collect the row keys.
    List<String> list = new ArrayList<>();
    prs.beforeFirst();
    while (prs.next())
      {
      String sWbsId = prs.getString(colWbsId);
      prs.updateDouble(colTotalSpendingPlan, 0d);        
      
      if (list.contains(sWbsId) == false)
        list.add(sWbsId);
      }
    
    // Filtering on wbs_id sums each row's own wbsbudg entries. Example: entries of 100, 200 and 50
    // give 350; a row with no entries keeps the 0 written above.
    String sWbsIdFilter = SQLStatementUtil.getKeyORClause("projwbs.wbs_id", list);

    // Sum the spending cost of each wbs_id
    String sQuery =  
      "SELECT projwbs.wbs_id wbs_id, sum( wbsbudg.spend_cost ) sumvalue" +
      " FROM projwbs, wbsbudg" +
      " WHERE projwbs.wbs_id=wbsbudg.wbs_id AND " + sWbsIdFilter +
      " GROUP BY projwbs.wbs_id ORDER BY projwbs.wbs_id ";

    ResultSet rs = ldbEngine.executeSelect(sQuery);
    
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
    keyColumn.setKeyColumn(colWbsId);
    
    // Now set each record's value to be equal to the query datum
    if (rs != null)
      {
      while (rs.next())
        {
        int row = keyColumn.findRowByKey(rs.getInt(1));
        if (row > 0)
          {
          prs.absolute(row);
          prs.updateDouble(colTotalSpendingPlan, rs.getDouble(2));
          }
        }
      rs.close();
      }
  }
  
  /**
   * Sets each row's benefit plan tally to the sum of the benefit plans of its child WBS nodes.
   */
  public void calc_TotalBenefitPlanTally(PrmRowSet prs, Map<String, Integer> fieldColMap) 
          throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    int colWbsId = findColumnId(ProjwbsDef.FLD_WbsId, fieldColMap);
    int colTotalBenefitPlanTally = findColumnId(ProjwbsDef.FLD_TotalBenefitPlanTally, fieldColMap);
    
    List<String> list = new ArrayList<>();
    prs.beforeFirst();
    while (prs.next())
      {
      String sWbsId = prs.getString(colWbsId);
      prs.updateDouble(colTotalBenefitPlanTally, 0d);       
      
      if (list.contains(sWbsId) == false)
        list.add(sWbsId);
      }
    
    // Like the spending plan tally, but sums the children's benefit_cost. Example: children with
    // 300 and 500 give 800.
    String sWbsIdFilter = SQLStatementUtil.getKeyORClause("projwbs.parent_wbs_id", list);

    // Sum the benefit cost of the children of each parent_wbs_id
    String sQuery =  
      "SELECT projwbs.parent_wbs_id wbs_id, sum( wbsbudg.benefit_cost ) sumvalue" +
      " FROM projwbs, wbsbudg" +
      " WHERE projwbs.wbs_id=wbsbudg.wbs_id AND " + sWbsIdFilter +
      " GROUP BY projwbs.parent_wbs_id ORDER BY projwbs.parent_wbs_id ";

    ResultSet rs = ldbEngine.executeSelect(sQuery);
    
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
    keyColumn.setKeyColumn(colWbsId);
    
    // Now set each record's value to be equal to the query datum
    if (rs != null)
      {
      while (rs.next())
        {
        int row = keyColumn.findRowByKey(rs.getInt(1));
        if (row > 0)
          {
          prs.absolute(row);
          prs.updateDouble(colTotalBenefitPlanTally, rs.getDouble(2));
          }
        }
      rs.close();
      }
  }
  
  /**
   * Sets each row's total benefit plan to the sum of its own benefit plan entries.
   */
  public void calc_TotalBenefitPlan(PrmRowSet prs, Map<String, Integer> fieldColMap) 
          throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    int colWbsId = findColumnId(ProjwbsDef.FLD_WbsId, fieldColMap);
    int colTotalBenefitPlan = findColumnId(ProjwbsDef.FLD_TotalBenefitPlan, fieldColMap);
    
    // First, reset the target column and collect the row keys.
    List<String> list = new ArrayList<>();
    prs.beforeFirst();
    while (prs.next())
      {
      String sWbsId = prs.getString(colWbsId);
      prs.updateDouble(colTotalBenefitPlan, 0d);        
      
      if (list.contains(sWbsId) == false)
        list.add(sWbsId);
      }
    
    // Sums each row's own benefit_cost entries; rows without entries keep 0.
    String sWbsIdFilter = SQLStatementUtil.getKeyORClause("projwbs.wbs_id", list);

    // Sum the benefit cost of each wbs_id
    String sQuery =  
      "SELECT projwbs.wbs_id wbs_id, sum( wbsbudg.benefit_cost ) sumvalue" +
      " FROM projwbs, wbsbudg" +
      " WHERE projwbs.wbs_id=wbsbudg.wbs_id AND " + sWbsIdFilter +
      " GROUP BY projwbs.wbs_id ORDER BY projwbs.wbs_id ";

    ResultSet rs = ldbEngine.executeSelect(sQuery);
    
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
    keyColumn.setKeyColumn(colWbsId);
    
    // Now set each record's value to be equal to the query datum
    if (rs != null)
      {
      while (rs.next())
        {
        int row = keyColumn.findRowByKey(rs.getInt(1));
        if (row > 0)
          {
          prs.absolute(row);
          prs.updateDouble(colTotalBenefitPlan, rs.getDouble(2));
          }
        }
      rs.close();
      }
  }

  /**
   * This and the deprecated field are both written by calcPerformancePercentComplete with the same
   * value; only the target column differs.
   */
  public void calc_PerformancePercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colPerformancePercentComplete = findColumnId(ProjwbsDef.FLD_PerformancePercentComplete, fieldColMap);
    calcPerformancePercentComplete(prs, fieldColMap, colPerformancePercentComplete);
  }

  public void calc_PerformancePercentCompleteDeprecated(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException
  {
    int colPerformancePercentCompleteDeprecated = findColumnId(ProjwbsDef.FLD_PerformancePercentCompleteDeprecated, fieldColMap);
    calcPerformancePercentComplete(prs, fieldColMap, colPerformancePercentCompleteDeprecated);
  }

  /**
   * Performance percent complete is BCWP / BaselineCost for every row; null when the baseline is
   * null or zero. Example: 400 / 1000 = 0.4.
   */
  public void calcPerformancePercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap, int colPerformancePercentComplete)
    throws SQLException, PrmRowSetException
  {
    int colEarnedValueCostBCWP = findColumnId(ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap);
    int colBaselineCost = findColumnId(ProjwbsDef.FLD_BaselineCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Double dPPC = computeRatio((Number)prs.getObject(colEarnedValueCostBCWP), (Number)prs.getObject(colBaselineCost));

      prs.updateObject(colPerformancePercentComplete, dPPC);
    }
  }

  /**
   * Labor-unit version: earned value labor units over baseline labor units. Example: 80 / 200 =
   * 0.4.
   */
  public void calc_PerformancePercentCompleteLU(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colPerformancePercentCompleteLU = findColumnId(ProjwbsDef.FLD_PerformancePercentCompleteLU, fieldColMap);
    int colEarnedValueLaborUnits = findColumnId(ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap);
    int colBLLaborUnits = findColumnId(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Double dPPC = computeRatio((Number)prs.getObject(colEarnedValueLaborUnits), (Number)prs.getObject(colBLLaborUnits));

      prs.updateObject(colPerformancePercentCompleteLU, dPPC);
    }
  }

  /**
   * Schedule percent complete is BCWS / BaselineCost. Example: 500 / 1000 = 0.5.
   */
  public void calc_SchedulePercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colSchedulePercentComplete = findColumnId(ProjwbsDef.FLD_SchedulePercentComplete, fieldColMap);
    int colPlannedValueCostBCWS = findColumnId(ProjwbsDef.FLD_PlannedValueCostBCWS, fieldColMap);
    int colBaselineCost = findColumnId(ProjwbsDef.FLD_BaselineCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Double dSPC = computeRatio((Number)prs.getObject(colPlannedValueCostBCWS), (Number)prs.getObject(colBaselineCost));

      prs.updateObject(colSchedulePercentComplete, dSPC);
    }
  }

  /**
   * Units percent complete counts labor and nonlabor units together: actual over actual plus
   * remaining.
   */
  public void calc_UnitsPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colUnitsPercentComplete = findColumnId(ProjwbsDef.FLD_UnitsPercentComplete, fieldColMap);
    int colActualLaborUnits = findColumnId(ProjwbsDef.FLD_ActualLaborUnits, fieldColMap);
    int colActualNonlaborUnits = findColumnId(ProjwbsDef.FLD_ActualNonlaborUnits, fieldColMap);
    int colRemainingLaborUnits = findColumnId(ProjwbsDef.FLD_RemainingLaborUnits, fieldColMap);
    int colRemainingNonlaborUnits = findColumnId(ProjwbsDef.FLD_RemainingNonlaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Double actual = add((Number)prs.getObject(colActualLaborUnits), (Number)prs.getObject(colActualNonlaborUnits));

      Double remain = add((Number)prs.getObject(colRemainingLaborUnits), (Number)prs.getObject(colRemainingNonlaborUnits));

      Double total = add(actual, remain);

      // Example: actual 30 + 10 and remaining 40 + 20 give 40 / 100 = 0.4. A null or zero total
      // gives 0.0 rather than null.
      Double upc = (total == null) || (total.doubleValue() == 0.0D) ? new Double(0.0D) : safeDivide(actual, total);

      prs.updateObject(colUnitsPercentComplete, upc);
    }
  }

  /**
   * Labor-unit schedule percent complete: planned value labor units over baseline labor units.
   * Example: 100 / 200 = 0.5.
   */
  public void calc_SchedulePercentCompleteLU(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colSchedulePercentCompleteLU = findColumnId(ProjwbsDef.FLD_SchedulePercentCompleteLU, fieldColMap);
    int colPlannedValueLaborUnits = findColumnId(ProjwbsDef.FLD_PlannedValueLaborUnits, fieldColMap);
    int colBLLaborUnits = findColumnId(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Double dSPC = computeRatio((Number)prs.getObject(colPlannedValueLaborUnits), (Number)prs.getObject(colBLLaborUnits));

      prs.updateObject(colSchedulePercentCompleteLU, dSPC);
    }
  }

  /**
   * Cost over budget percent is CostOverBudget / BCWP; null when either is null, and 0.0 rather
   * than null when BCWP is zero. Example: 50 / 400 = 0.125.
   */
  public void calc_CostOverBudgetPercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colCostOverBudgetPercent = findColumnId(ProjwbsDef.FLD_CostOverBudgetPercent, fieldColMap);
    int colCostOverBudget = findColumnId(ProjwbsDef.FLD_CostOverBudget, fieldColMap);
    int colEarnedValueCostBCWP = findColumnId(ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dCostOverBudget = (Number)prs.getObject(colCostOverBudget);
      Number dBCWP = (Number)prs.getObject(colEarnedValueCostBCWP);

      if ((dCostOverBudget == null) || (dBCWP == null))
      {
        prs.updateObject(colCostOverBudgetPercent, null);
      }
      else
      {
        if (dBCWP.doubleValue() == 0.0D)
        {
          prs.updateObject(colCostOverBudgetPercent, new Double(0.0D));
        }
        else
        {
          double d = dCostOverBudget.doubleValue() / dBCWP.doubleValue();
          prs.updateObject(colCostOverBudgetPercent, new Double(d));
        }
      }
    }
  }

  /**
   * Labor-unit version with the same rules. Example: 20 / 80 = 0.25.
   */
  public void calc_CostOverBudgetLUPercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colCostOverBudgetLUPercent = findColumnId(ProjwbsDef.FLD_CostOverBudgetLUPercent, fieldColMap);
    int colCostOverBudgetLaborUnits = findColumnId(ProjwbsDef.FLD_CostOverBudgetLaborUnits, fieldColMap);
    int colEarnedValueLaborUnits = findColumnId(ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dCostOverBudget = (Number)prs.getObject(colCostOverBudgetLaborUnits);
      Number dBCWP = (Number)prs.getObject(colEarnedValueLaborUnits);

      if ((dCostOverBudget == null) || (dBCWP == null))
      {
        prs.updateObject(colCostOverBudgetLUPercent, null);
      }
      else
      {
        if (dBCWP.doubleValue() == 0.0D)
        {
          prs.updateObject(colCostOverBudgetLUPercent, new Double(0.0D));
        }
        else
        {
          double d = dCostOverBudget.doubleValue() / dBCWP.doubleValue();
          prs.updateObject(colCostOverBudgetLUPercent, new Double(d));
        }
      }
    }
  }

  /**
   * Duration behind schedule = BLDuration × (SchedulePercentComplete −
   * PerformancePercentComplete); null if any input is null. Example: 100 × (0.6 − 0.5) = 10. Both
   * percent columns must be filled first.
   */
  public void calc_DurationBehindSchedule(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colDurationBehindSchedule = findColumnId(ProjwbsDef.FLD_DurationBehindSchedule, fieldColMap);
    int colBLDuration = findColumnId(ProjwbsDef.FLD_BLDuration, fieldColMap);
    int colSchedulePercentComplete = findColumnId(ProjwbsDef.FLD_SchedulePercentComplete, fieldColMap);
    int colPerformancePercentComplete = findColumnId(ProjwbsDef.FLD_PerformancePercentComplete, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dBLDuration = (Number)prs.getObject(colBLDuration);
      Number dSPC = (Number)prs.getObject(colSchedulePercentComplete);
      Number dPPC = (Number)prs.getObject(colPerformancePercentComplete);

      if ((dBLDuration == null) || (dSPC == null) || (dPPC == null))
      {
        prs.updateObject(colDurationBehindSchedule, null);
      }
      else
      {
        double d = dBLDuration.doubleValue() * (dSPC.doubleValue() - dPPC.doubleValue());
        prs.updateObject(colDurationBehindSchedule, new Double(d));
      }
    }
  }

  /**
   * Labor-unit version using the labor-unit schedule and performance percents. Example: 100 × (0.5
   * − 0.4) = 10.
   */
  public void calc_DurationBehindScheduleLU(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colDurationBehindScheduleLU = findColumnId(ProjwbsDef.FLD_DurationBehindScheduleLU, fieldColMap);
    int colBLDuration = findColumnId(ProjwbsDef.FLD_BLDuration, fieldColMap);
    int colSchedulePercentCompleteLU = findColumnId(ProjwbsDef.FLD_SchedulePercentCompleteLU, fieldColMap);
    int colPerformancePercentCompleteLU = findColumnId(ProjwbsDef.FLD_PerformancePercentCompleteLU, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dBLDuration = (Number)prs.getObject(colBLDuration);
      Number dSPC = (Number)prs.getObject(colSchedulePercentCompleteLU);
      Number dPPC = (Number)prs.getObject(colPerformancePercentCompleteLU);

      if ((dBLDuration == null) || (dSPC == null) || (dPPC == null))
      {
        prs.updateObject(colDurationBehindScheduleLU, null);
      }
      else
      {
        double d = dBLDuration.doubleValue() * (dSPC.doubleValue() - dPPC.doubleValue());
        prs.updateObject(colDurationBehindScheduleLU, new Double(d));
      }
    }
  }

  /**
   * Actual duration over baseline duration; null when either is null or the baseline is zero.
   * Example: 30 / 40 = 0.75.
   */
  public void calc_DurationPercentOfPlanned(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colDurationPercentOfPlanned = findColumnId(ProjwbsDef.FLD_DurationPercentOfPlanned, fieldColMap);
    int colActualDuration = findColumnId(ProjwbsDef.FLD_ActualDuration, fieldColMap);
    int colBLDuration = findColumnId(ProjwbsDef.FLD_BLDuration, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dActualDuration = (Number)prs.getObject(colActualDuration);
      Number dBLDuration = (Number)prs.getObject(colBLDuration);

      if ((dActualDuration == null) || (dBLDuration == null) || (dBLDuration.doubleValue() == 0.0D))
      {
        prs.updateObject(colDurationPercentOfPlanned, null);
      }
      else
      {
        double d = dActualDuration.doubleValue() / dBLDuration.doubleValue();
        prs.updateObject(colDurationPercentOfPlanned, new Double(d));
      }
    }
  }

  /**
   * Actual over at-completion expense cost; null on a missing input or a zero at-completion cost.
   * Example: 250 / 1000 = 0.25.
   */
  public void calc_ExpenseCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colExpenseCostPercentComplete = findColumnId(ProjwbsDef.FLD_ExpenseCostPercentComplete, fieldColMap);
    int colActualExpenseCost = findColumnId(ProjwbsDef.FLD_ActualExpenseCost, fieldColMap);
    int colAtCompletionExpenseCost = findColumnId(ProjwbsDef.FLD_AtCompletionExpenseCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dActualExpenseCost = (Number)prs.getObject(colActualExpenseCost);
      Number dAtCompletionExpenseCost = (Number)prs.getObject(colAtCompletionExpenseCost);

      if ((dActualExpenseCost == null) || (dAtCompletionExpenseCost == null) || (dAtCompletionExpenseCost.doubleValue() == 0.0D))
      {
        prs.updateObject(colExpenseCostPercentComplete, null);
      }
      else
      {
        double d = dActualExpenseCost.doubleValue() / dAtCompletionExpenseCost.doubleValue();

        prs.updateObject(colExpenseCostPercentComplete, new Double(d));
      }
    }
  }

  /**
   * Actual over at-completion labor cost with the same rules. Example: 600 / 800 = 0.75.
   */
  public void calc_LaborCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colLaborCostPercentComplete = findColumnId(ProjwbsDef.FLD_LaborCostPercentComplete, fieldColMap);
    int colActualLaborCost = findColumnId(ProjwbsDef.FLD_ActualLaborCost, fieldColMap);
    int colAtCompletionLaborCost = findColumnId(ProjwbsDef.FLD_AtCompletionLaborCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dActualLaborCost = (Number)prs.getObject(colActualLaborCost);
      Number dAtCompletionLaborCost = (Number)prs.getObject(colAtCompletionLaborCost);

      if ((dActualLaborCost == null) || (dAtCompletionLaborCost == null) || (dAtCompletionLaborCost.doubleValue() == 0.0D))
      {
        prs.updateObject(colLaborCostPercentComplete, null);
      }
      else
      {
        double d = dActualLaborCost.doubleValue() / dAtCompletionLaborCost.doubleValue();

        prs.updateObject(colLaborCostPercentComplete, new Double(d));
      }
    }
  }

  /**
   * Actual over at-completion material cost with the same rules. Example: 50 / 200 = 0.25.
   */
  public void calc_MaterialCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colMaterialCostPercentComplete = findColumnId(ProjwbsDef.FLD_MaterialCostPercentComplete, fieldColMap);
    int colActualMaterialCost = findColumnId(ProjwbsDef.FLD_ActualMaterialCost, fieldColMap);
    int colAtCompletionMaterialCost = findColumnId(ProjwbsDef.FLD_AtCompletionMaterialCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dActualMaterialCost = (Number)prs.getObject(colActualMaterialCost);
      Number dAtCompletionMaterialCost = (Number)prs.getObject(colAtCompletionMaterialCost);

      if ((dActualMaterialCost == null) || (dAtCompletionMaterialCost == null) || (dAtCompletionMaterialCost.doubleValue() == 0.0D))
      {
        prs.updateObject(colMaterialCostPercentComplete, null);
      }
      else
      {
        double d = dActualMaterialCost.doubleValue() / dAtCompletionMaterialCost.doubleValue();

        prs.updateObject(colMaterialCostPercentComplete, new Double(d));
      }
    }
  }

  /**
   * Actual over at-completion nonlabor cost with the same rules. Example: 90 / 300 = 0.3.
   */
  public void calc_NonlaborCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colNonlaborCostPercentComplete = findColumnId(ProjwbsDef.FLD_NonlaborCostPercentComplete, fieldColMap);
    int colActualNonlaborCost = findColumnId(ProjwbsDef.FLD_ActualNonLaborCost, fieldColMap);
    int colAtCompletionNonlaborCost = findColumnId(ProjwbsDef.FLD_AtCompletionNonlaborCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dActualNonlaborCost = (Number)prs.getObject(colActualNonlaborCost);
      Number dAtCompletionNonlaborCost = (Number)prs.getObject(colAtCompletionNonlaborCost);

      if ((dActualNonlaborCost == null) || (dAtCompletionNonlaborCost == null) || (dAtCompletionNonlaborCost.doubleValue() == 0.0D))
      {
        prs.updateObject(colNonlaborCostPercentComplete, null);
      }
      else
      {
        double d = dActualNonlaborCost.doubleValue() / dAtCompletionNonlaborCost.doubleValue();

        prs.updateObject(colNonlaborCostPercentComplete, new Double(d));
      }
    }
  }

  /**
   * DurationBehindSchedule / BLDuration, so calc_DurationBehindSchedule must run first. Example:
   * 10 / 100 = 0.1.
   */
  public void calc_DurationBehindSchedulePercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colDurationBehindSchedulePercent = findColumnId(ProjwbsDef.FLD_DurationBehindSchedulePercent, fieldColMap);
    int colDurationBehindSchedule = findColumnId(ProjwbsDef.FLD_DurationBehindSchedule, fieldColMap);
    int colBLDuration = findColumnId(ProjwbsDef.FLD_BLDuration, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dDurationBehindSchedule = (Number)prs.getObject(colDurationBehindSchedule);
      Number dBLDuration = (Number)prs.getObject(colBLDuration);

      if ((dDurationBehindSchedule == null) || (dBLDuration == null) || (dBLDuration.doubleValue() == 0.0D))
      {
        prs.updateObject(colDurationBehindSchedulePercent, null);
      }
      else
      {
        double d = dDurationBehindSchedule.doubleValue() / dBLDuration.doubleValue();

        prs.updateObject(colDurationBehindSchedulePercent, new Double(d));
      }
    }
  }

  /**
   * Labor-unit duration behind schedule over BLDuration; calc_DurationBehindScheduleLU must run
   * first.
   */
  public void calc_DurationBehindScheduleLUPercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colDurationBehindScheduleLUPercent = findColumnId(ProjwbsDef.FLD_DurationBehindScheduleLUPercent, fieldColMap);
    int colDurationBehindScheduleLU = findColumnId(ProjwbsDef.FLD_DurationBehindScheduleLU, fieldColMap);
    int colBLDuration = findColumnId(ProjwbsDef.FLD_BLDuration, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dDurationBehindScheduleLU = (Number)prs.getObject(colDurationBehindScheduleLU);
      Number dBLDuration = (Number)prs.getObject(colBLDuration);

      if ((dDurationBehindScheduleLU == null) || (dBLDuration == null) || (dBLDuration.doubleValue() == 0.0D))
      {
        prs.updateObject(colDurationBehindScheduleLUPercent, null);
      }
      else
      {
        double d = dDurationBehindScheduleLU.doubleValue() / dBLDuration.doubleValue();

        prs.updateObject(colDurationBehindScheduleLUPercent, new Double(d));
      }
    }
  }

  /**
   * BLDuration × (PPC − SPC), the opposite sign of DurationBehindSchedule. Example: 100 × (0.5 −
   * 0.6) = −10.
   */
  public void calc_ScheduleToDateVariance(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colScheduleToDateVariance = findColumnId(ProjwbsDef.FLD_ScheduleToDateVariance, fieldColMap);
    int colBLDuration = findColumnId(ProjwbsDef.FLD_BLDuration, fieldColMap);
    int colPerformancePercentComplete = findColumnId(ProjwbsDef.FLD_PerformancePercentComplete, fieldColMap);
    int colSchedulePercentComplete = findColumnId(ProjwbsDef.FLD_SchedulePercentComplete, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dBLDuration = (Number)prs.getObject(colBLDuration);
      Number dPerformancePercentComplete = (Number)prs.getObject(colPerformancePercentComplete);
      Number dSchedulePercentComplete = (Number)prs.getObject(colSchedulePercentComplete);

      if ((dBLDuration == null) || (dPerformancePercentComplete == null) || (dSchedulePercentComplete == null))
      {
        prs.updateObject(colScheduleToDateVariance, null);
      }
      else
      {
        double d = dBLDuration.doubleValue() * (dPerformancePercentComplete.doubleValue() - dSchedulePercentComplete.doubleValue());

        prs.updateObject(colScheduleToDateVariance, new Double(d));
      }
    }
  }

  /**
   * Computed as BL × PPC − BL × SPC, which equals ScheduleToDateVariance for the same inputs; the
   * example above also gives −10 here.
   */
  public void calc_ProjectedCompletionVariance(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colProjectedCompletionVariance = findColumnId(ProjwbsDef.FLD_ProjectedCompletionVariance, fieldColMap);
    int colBLDuration = findColumnId(ProjwbsDef.FLD_BLDuration, fieldColMap);
    int colPerformancePercentComplete = findColumnId(ProjwbsDef.FLD_PerformancePercentComplete, fieldColMap);
    int colSchedulePercentComplete = findColumnId(ProjwbsDef.FLD_SchedulePercentComplete, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dBLDuration = (Number)prs.getObject(colBLDuration);
      Number dPerformancePercentComplete = (Number)prs.getObject(colPerformancePercentComplete);
      Number dSchedulePercentComplete = (Number)prs.getObject(colSchedulePercentComplete);

      if ((dBLDuration == null) || (dPerformancePercentComplete == null) || (dSchedulePercentComplete == null))
      {
        prs.updateObject(colProjectedCompletionVariance, null);
      }
      else
      {
        double d = dBLDuration.doubleValue() * dPerformancePercentComplete.doubleValue() - dBLDuration.doubleValue() * dSchedulePercentComplete.doubleValue();

        prs.updateObject(colProjectedCompletionVariance, new Double(d));
      }
    }
  }

    
    /**
     * FinishDate minus BLFinish on the project calendar, written by calcDurationDeltas; unlike
     * calc_FinishDateVariance, exceptions reach the caller.
     */
    public void calc_ForecastAtCompletionSV(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    )
        throws SQLException, PrmRowSetException, PhoenixException
    {
        calcDurationDeltas(
            rs,
            fieldColMap,
            ProjwbsDef.ID_ProjectCalendarId,
            ProjwbsDef.ID_FinishDate,
            ProjwbsDef.ID_BLFinish,
            ProjwbsDef.ID_ForecastAtCompletionSV
        );
    }

    /**
     * ForecastAtCompletionSV / BLDuration; null when the baseline is null or zero. Example: −5 /
     * 50 = −0.1.
     */
    public void calc_ForecastAtCompletionSVPercent(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int forecastAtCompletionSVPercentCol = findColumnId(ProjwbsDef.FLD_ForecastAtCompletionSVPercent, fieldColMap);
        int forecastAtCompletionSVCol = findColumnId(ProjwbsDef.FLD_ForecastAtCompletionSV, fieldColMap);
        int bLDurationCol = findColumnId(ProjwbsDef.FLD_BLDuration, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number forecastAtCompletionSV = (Number)rs.getObject(forecastAtCompletionSVCol);
             Number bLDuration = (Number)rs.getObject(bLDurationCol);
             Double result = safeDivide(forecastAtCompletionSV,bLDuration);             
             rs.updateObject(forecastAtCompletionSVPercentCol, result);
        }
    }

    /**
     * ForecastAtCompletionCV / BaselineCost; null when the baseline is null or zero. Example: −100
     * / 1000 = −0.1.
     */
    public void calc_ForecastAtCompletionCVPercent(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int forecastAtCompletionCVPercentCol = findColumnId(ProjwbsDef.FLD_ForecastAtCompletionCVPercent, fieldColMap);
        int forecastAtCompletionCVCol = findColumnId(ProjwbsDef.FLD_ForecastAtCompletionCV, fieldColMap);
        int baselineCostCol = findColumnId(ProjwbsDef.FLD_BaselineCost, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number forecastAtCompletionCV = (Number)rs.getObject(forecastAtCompletionCVCol);
             Number baselineCost = (Number)rs.getObject(baselineCostCol);
             Double result = safeDivide(forecastAtCompletionCV,baselineCost);             
             rs.updateObject(forecastAtCompletionCVPercentCol, result);
        }
    }

    /**
     * Labor-unit forecast cost variance over baseline labor units. Example: −20 / 200 = −0.1.
     */
    public void calc_ForecastAtCompCVLUPercent(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int forecastAtCompCVLUPercentCol = findColumnId(ProjwbsDef.FLD_ForecastAtCompCVLUPercent, fieldColMap);
        int forecastAtCompletionCVLUCol = findColumnId(ProjwbsDef.FLD_ForecastAtCompletionCVLU, fieldColMap);
        int bLLaborUnitsCol = findColumnId(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number forecastAtCompletionCVLU = (Number)rs.getObject(forecastAtCompletionCVLUCol);
             Number bLLaborUnits = (Number)rs.getObject(bLLaborUnitsCol);
             Double result = safeDivide(forecastAtCompletionCVLU,bLLaborUnits);             
             rs.updateObject(forecastAtCompCVLUPercentCol, result);
        }
    }

    /**
     * BaselineCost × ScheduleVariancePercent. multiply treats one null as zero, so a single
     * missing input gives 0.0 and only two missing inputs give null. Example: 1000 × −0.2 = −200.
     */
    public void calc_EVForecastAtCompletionSV(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int evForecastAtCompletionSVCol = findColumnId(ProjwbsDef.FLD_EVForecastAtCompletionSV, fieldColMap);
        int baselineCostCol = findColumnId(ProjwbsDef.FLD_BaselineCost, fieldColMap);
        int scheduleVariancePercentCol = findColumnId(ProjwbsDef.FLD_ScheduleVariancePercent, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number baselineCost = (Number)rs.getObject(baselineCostCol);
             Number scheduleVariancePercent = (Number)rs.getObject(scheduleVariancePercentCol);
             Double result = multiply(baselineCost,scheduleVariancePercent);             
             rs.updateObject(evForecastAtCompletionSVCol, result);
        }
    }

    /**
     * Baseline labor units × labor-unit schedule variance percent. Example: 200 × −0.2 = −40.
     */
    public void calc_EVForecastAtCompletionSVLU(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int evForecastAtCompletionSVLUCol = findColumnId(ProjwbsDef.FLD_EVForecastAtCompletionSVLU, fieldColMap);
        int bLLaborUnitsCol = findColumnId(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);
        int scheduleVarianceLUPercentCol = findColumnId(ProjwbsDef.FLD_ScheduleVarianceLUPercent, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number bLLaborUnits = (Number)rs.getObject(bLLaborUnitsCol);
             Number scheduleVarianceLUPercent = (Number)rs.getObject(scheduleVarianceLUPercentCol);
             Double result = multiply(bLLaborUnits,scheduleVarianceLUPercent);             
             rs.updateObject(evForecastAtCompletionSVLUCol, result);
        }
    }

    /**
     * BaselineCost × CostVariancePercent. Example: 1000 × −0.25 = −250.
     */
    public void calc_EVForecastAtCompletionCV(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int evForecastAtCompletionCVCol = findColumnId(ProjwbsDef.FLD_EVForecastAtCompletionCV, fieldColMap);
        int baselineCostCol = findColumnId(ProjwbsDef.FLD_BaselineCost, fieldColMap);
        int costVariancePercentCol = findColumnId(ProjwbsDef.FLD_CostVariancePercent, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number baselineCost = (Number)rs.getObject(baselineCostCol);
             Number costVariancePercent = (Number)rs.getObject(costVariancePercentCol);
             Double result = multiply(baselineCost,costVariancePercent);             
             rs.updateObject(evForecastAtCompletionCVCol, result);
        }
    }

    /**
     * Baseline labor units × labor-unit cost variance percent. Example: 200 × −0.25 = −50.
     */
    public void calc_EVForecastAtCompletionCVLU(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int evForecastAtCompletionCVLUCol = findColumnId(ProjwbsDef.FLD_EVForecastAtCompletionCVLU, fieldColMap);
        int bLLaborUnitsCol = findColumnId(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);
        int costVarianceLaborUnitsPercentCol = findColumnId(ProjwbsDef.FLD_CostVarianceLaborUnitsPercent, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number bLLaborUnits = (Number)rs.getObject(bLLaborUnitsCol);
             Number costVarianceLaborUnitsPercent = (Number)rs.getObject(costVarianceLaborUnitsPercentCol);
             Double result = multiply(bLLaborUnits,costVarianceLaborUnitsPercent);             
             rs.updateObject(evForecastAtCompletionCVLUCol, result);
        }
    }

    /**
     * Baseline duration between BLStart and BLFinish, computed by calcDurations.
     */
    public void calc_BLDuration(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    )
        throws SQLException, PrmRowSetException, PhoenixException
    {
        calcDurations(
            rs,
            fieldColMap,
            ProjwbsDef.ID_BLStart,
            ProjwbsDef.ID_BLFinish,
            ProjwbsDef.ID_BLDuration
        );
    }

    // Creates a spread holding the spending plan and benefit plan columns.
    public static Spread createBudgetPlanSpread(SpreadBucketType bucketType)
    {
        // Columns 0 and 1 are the spending and benefit plans; calc_BudgetData, calcNetPlanCost,
        // calcDiscountedPaybackPeriod and fillPresentValues read them by these positions.
        String spreadDescriptions[] = {"SpendingPlan", "BenefitPlan"};
        int typeArray[] = {FieldType.COST, FieldType.COST, FieldType.INT};
        return new Spread(bucketType, spreadDescriptions, typeArray);
    }

    // Loads the budget and benefit plan data of each wbs with its own query.
    public void calc_Old_BudgetData(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    )
        throws SQLException, PrmRowSetException, PhoenixException
    {
        // Per-row variant of calc_BudgetData: one query for each ProjectFlag 'Y' row, always
        // monthly buckets, each entry stored at the period addPeriod gives for its date. Rows with
        // another flag keep their BudgetData.
        int wbsIdCol =
            findColumnId(ProjwbsDef.FLD_WbsId, fieldColMap);

        int hasSpreadCol =
            findColumnId(ProjwbsDef.FLD_ProjectFlag, fieldColMap);
        
        int budgetDataCol =
            findColumnId(ProjwbsDef.FLD_BudgetData, fieldColMap);

        PreparedStatement psGetProjectBgtData =
            ldbEngine.prepareStatement(
                "SELECT wbsbudg.spend_cost SpendingPlan, wbsbudg.benefit_cost BenefitPlan, wbsbudg.start_date StartDate FROM wbsbudg WHERE wbsbudg.wbs_id = ? ORDER BY wbsbudg.start_date"
                );
        try
        {
            rs.beforeFirst();
            while (rs.next())
            {
                // ProjectFlag must be non-null, as equalsIgnoreCase is called on it; only 'Y' rows
                // get budget entries loaded.
                if (!rs.getString(hasSpreadCol).equalsIgnoreCase("Y"))
                    continue;

                psGetProjectBgtData.setString(1, rs.getString(wbsIdCol));
                ResultSet rsProjectBgtData =
                    ldbEngine.executeQuery(psGetProjectBgtData);

                Spread budgetSpread = createBudgetPlanSpread(SpreadBucketType.SBT_MONTH);
                while (rsProjectBgtData.next())
                {
                    // addPeriod gives the period index for the entry's date, where both amounts
                    // are stored by setValue.
                    int spreadPos = budgetSpread.addPeriod(rsProjectBgtData.getDate(3).getTime());
                    budgetSpread.setValue( spreadPos, 0, rsProjectBgtData.getDouble(1));
                    budgetSpread.setValue( spreadPos, 1, rsProjectBgtData.getDouble(2));
                }
                rsProjectBgtData.close();

                rs.updateObject(budgetDataCol, budgetSpread);
            }
        }
        finally
        {
            if (psGetProjectBgtData != null)
                psGetProjectBgtData.close();
        }
    }

    // Loads the budget and benefit plan data, querying up to ten wbs ids at a time.
    public void calc_BudgetData(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    )
        throws SQLException, PrmRowSetException, PhoenixException
    {
        // Builds each project row's budget spread in the time scale the request asks for, querying
        // ten WBS ids at a time. Entries are moved to the start of their bucket and summed, so 100
        // on 3 January and 50 on 20 January give 150 in January of a monthly spread. Rows without
        // ProjectFlag 'Y', or whose WBS has no entries, keep their BudgetData.
        int wbsIdCol =
            findColumnId(ProjwbsDef.FLD_WbsId, fieldColMap);

        int hasSpreadCol =
            findColumnId(ProjwbsDef.FLD_ProjectFlag, fieldColMap);
        
        int budgetDataCol =
            findColumnId(ProjwbsDef.FLD_BudgetData, fieldColMap);
        // Set the spread bucket type with default as month.
        SpreadBucketType bucketType = SpreadBucketType.SBT_MONTH;
        PRequestOptions options = ldbEngine.getPTransaction().getRequest().getRequestOptions();
        // Without request options the month default stays; with them, ROI_YearQuarter selects
        // quarters, ROI_DecadeYear years, and any other value months.
        if (options != null)
        {
            String timeScaleOption = (String) options.getOption(PRequestOptionItem.ROI_TIMESCALE);
            if ("ROI_YearQuarter".equals(timeScaleOption))
            {
                bucketType = SpreadBucketType.SBT_QUARTER;
            }
            else if ("ROI_DecadeYear".equals(timeScaleOption))
            {
                bucketType = SpreadBucketType.SBT_YEAR;
            }
            else
            {
                bucketType = SpreadBucketType.SBT_MONTH;
            }
        }

        // The IN list has exactly ten placeholders, so one prepared statement serves every batch;
        // a partial batch binds its unused slots below.
        PreparedStatement psGetProjectBgtData =
            ldbEngine.prepareStatement(
                "SELECT wbs_id, wbsbudg.spend_cost SpendingPlan, wbsbudg.benefit_cost BenefitPlan, wbsbudg.start_date StartDate FROM wbsbudg WHERE wbsbudg.wbs_id IN (?,?,?,?,?,?,?,?,?,?) ORDER BY wbs_id, wbsbudg.start_date"
                );
        try
        {   
            // Holds the spreads of the current batch, keyed by WBS id as Integer, until they are
            // copied into the rows.
            Map spreadMap = new HashMap();

            rs.beforeFirst();
            // startPos is the position of the previous batch's last row; on the first batch (value
            // 1) the cursor is rewound with beforeFirst instead, so the first row is not skipped.
            int startPos = 1;
            int numRequested = 0;
            
            Calendar analysisPeriodCal = new GregorianCalendar();
            
            while (true)
            {               
                // Each turn adds the next ProjectFlag 'Y' row's WBS id to the batch; when the rows
                // are used up with nothing pending, the method returns.
                if (!rs.isAfterLast() && rs.next())
                {
                    if (!rs.getString(hasSpreadCol).equalsIgnoreCase("Y"))
                    {
                        continue;
                    }
                    psGetProjectBgtData.setInt(
                        ++numRequested, rs.getInt(wbsIdCol)
                        );
                }
                else if (numRequested == 0)
                {
                    // No wbs ids left to query
                    return;
                }
                // Keep collecting until the batch is full or the rows are used up
                if (numRequested != 10 && !rs.isAfterLast())
                {
                    continue;
                }
                // Unused placeholders of a partial batch are bound to 0.
                for(int ii = numRequested+1; ii<=10; ii++)
                {
                    psGetProjectBgtData.setInt(ii,0);
                }
                // The cursor is rewound to the batch start so its rows can be walked again after
                // the query to receive their spreads.
                int currentPos = rs.getRow();
                
                if (startPos == 1)
                    rs.beforeFirst();
                else
                    rs.absolute(startPos);
                startPos = currentPos;

                ResultSet rsProjectBgtData =
                    ldbEngine.executeQuery(psGetProjectBgtData);

                Spread budgetSpread = null;
                int wbsId = 0;
                int lastWbsId = -1;
                // Result rows come ordered by wbs_id and date; a change of id stores the previous
                // WBS's spread in spreadMap and starts a new one, and the last spread is stored
                // after the loop.
                while (rsProjectBgtData.next())
                {
                    lastWbsId = rsProjectBgtData.getInt(1);
                    if (wbsId != lastWbsId)
                    {
                        // Add the spread we were working on to the spreadMap.
                        if (budgetSpread != null) {
                            spreadMap.put(wbsId, budgetSpread);
                        }
                        // Create a spread that contains the budget and benefit
                        // plan data for the wbs.                          
                        budgetSpread = createBudgetPlanSpread(bucketType);
                        wbsId = lastWbsId;
                    }

                    analysisPeriodCal.setTime(rsProjectBgtData.getDate(4));
                    // Moving each date to its bucket start makes entries of the same month,
                    // quarter or year share one period, where addValue sums them.
                    adjustCalendarToBucketStart(analysisPeriodCal, bucketType);
                    int spreadPos = budgetSpread.addPeriod(analysisPeriodCal.getTime().getTime());
                    
                    budgetSpread.addValue( spreadPos, 0, rsProjectBgtData.getDouble(2));
                    budgetSpread.addValue( spreadPos, 1, rsProjectBgtData.getDouble(3));
                    
                }
                 if (budgetSpread != null) {
                    spreadMap.put(lastWbsId, budgetSpread);}

                rsProjectBgtData.close();

                // Walk forward over the batch's rows and store their spreads
                while (rs.getRow() < currentPos)
                {
                    rs.next();
                    if (!rs.isAfterLast())
                    {
                        // A wbs without budget rows gets no spread
                        Spread sp = 
                        (Spread) spreadMap.remove(rs.getInt(wbsIdCol));
                        if (sp != null)
                        {
                             rs.updateObject(budgetDataCol, sp);
                        }
                    }
                }

                // The map and the request counter are reset so the next batch starts empty.
                spreadMap.clear();
                numRequested = 0;
            }
        }
        finally
        {
            if (psGetProjectBgtData != null)
                psGetProjectBgtData.close();
        }       
    }

    /**
     * Moves cal to midnight on the first day of its month, quarter or year, using Calendar
     * minimums. Example for quarters: 20 May is month 4, and 4 − (4 % 3) = 3 gives 1 April; for
     * years every date gives 1 January; for months only the day is reset.
     */
    private void adjustCalendarToBucketStart(Calendar cal, SpreadBucketType type)
    {
        int year=cal.get(Calendar.YEAR);
        int month=cal.get(Calendar.MONTH);
        int day=cal.getMinimum(Calendar.DAY_OF_MONTH);

        switch(type)
        {
            case SBT_QUARTER:
                month -= (month - cal.getMinimum(Calendar.MONTH)) % 3; 
                break;
                
            case SBT_YEAR:
                month = cal.getMinimum(Calendar.MONTH);
                break;
        }
            
        // clear() drops the time of day and other fields, so every date in a bucket maps to the
        // same instant and bucket dates compare equal.
        cal.clear();   
        cal.set(year, month, day);
    }
    
    /**
     * Same truncation for discount periods: MONTH and NULL keep the month, QUARTER and YEAR move
     * back as in adjustCalendarToBucketStart, and any other value throws.
     */
    private void adjustCalendarToPeriodStart(Calendar cal, DiscountApplicationPeriod discAppPeriod)
        throws PhoenixException
    {
        int year=cal.get(Calendar.YEAR);
        int month=cal.get(Calendar.MONTH);
        int day=cal.getMinimum(Calendar.DAY_OF_MONTH);
        
        if (discAppPeriod == DiscountApplicationPeriod.MONTH || discAppPeriod == DiscountApplicationPeriod.NULL) {
            ;
        } else if (discAppPeriod == DiscountApplicationPeriod.QUARTER) {
            month -= (month - cal.getMinimum(Calendar.MONTH)) % 3; 
        } else if (discAppPeriod == DiscountApplicationPeriod.YEAR) {
            month = cal.getMinimum(Calendar.MONTH);
        } else {
            throw new PhoenixException("ProjwbsCE.adjustDateToPeriodStart: invalid discount budget period type.");
        }

        cal.clear();
        cal.set(year, month, day);
    }
    
    /**
     * Steps testCal forward by calElemAmt units of calElemType until it is after endDate and
     * returns the number of steps, leaving testCal at its new position, so repeated calls on one
     * calendar count only the steps since the previous call. Example with monthly steps: from 1
     * February to an end of 15 March gives 2 and leaves 1 April; a calendar already after endDate
     * gives 0.
     */
    private int countPeriodsForward(Calendar testCal, java.util.Date endDate, int calElemType, 
                                    int calElemAmt)
    {
        int periodCount = 0;
        java.util.Date testDate = testCal.getTime();
        
        while (!testDate.after(endDate))
        {
            testCal.add(calElemType, calElemAmt);
            testDate = testCal.getTime();
            periodCount++;
        }
        
        return periodCount;               
    }

    /**
     * Steps testCal back while endDate is before it, then undoes the final step, leaving testCal
     * at the earliest step boundary still after endDate. Example with monthly steps from 1 April
     * to an end of 15 January: it reaches 1 January, returns to 1 February and reports 2.
     */
    private int countPeriodsBack(Calendar testCal, java.util.Date endDate, int calElemType, 
                                    int calElemAmt)
    {
        int periodCount = 0;
        java.util.Date testDate;
        
        do
        {
            testDate = testCal.getTime();
            testCal.add(calElemType, -calElemAmt);
            periodCount++;
        }
        while (endDate.before(testCal.getTime()));

        // Back up one period
        testCal.setTime(testDate);
        periodCount--;
                        
        return periodCount;               
    }

    /**
     * Turns an annual rate in percent into a per-period discount factor 1 / (1 + rate / periods
     * per year). Example: a rate of 12 gives 1 / 1.01, about 0.990099, per month, 1 / 1.03 per
     * quarter and 1 / 1.12 per year; NULL is treated as monthly.
     */
    private static double getDiscRate(
        DiscountApplicationPeriod discAppPeriod,
        double dAnnualDiscRate)
        throws PhoenixException
    {
        double dAnnualDiscRateDecimal = dAnnualDiscRate / 100;

        double dDiscountRate;
        
        if (discAppPeriod == DiscountApplicationPeriod.MONTH || discAppPeriod == DiscountApplicationPeriod.NULL) {
            dDiscountRate = 1.0 / (1 + (dAnnualDiscRateDecimal / 12));
        } else if (discAppPeriod == DiscountApplicationPeriod.QUARTER) {
            dDiscountRate = 1.0 / (1 + (dAnnualDiscRateDecimal / 4));
        } else if (discAppPeriod == DiscountApplicationPeriod.YEAR) {
            dDiscountRate = 1.0 / (1 + dAnnualDiscRateDecimal); 
        } else {
            throw new PhoenixException("ProjwbsCE.getDiscRate: invalid discount budget period type.");
        }
        
        return dDiscountRate;
    }

    /**
     * Calendar field stepped per discount period: YEAR for yearly periods and MONTH for all
     * others; with getPeriodAdjustUnit a quarter becomes three months.
     */
    private static int getPeriodCalendarField(DiscountApplicationPeriod discAppPeriod)
    {
        int periodCalendarField;
        
        if (discAppPeriod == DiscountApplicationPeriod.YEAR) {
            periodCalendarField = Calendar.YEAR;    
        } else {
            periodCalendarField = Calendar.MONTH;
        }

        return periodCalendarField;        
    }

    /**
     * Number of calendar-field units in one period: 3 for quarters, otherwise 1.
     */
    private static int getPeriodAdjustUnit(DiscountApplicationPeriod discAppPeriod)
    {
        int periodAdjustUnit;
        
        if (discAppPeriod == DiscountApplicationPeriod.QUARTER) {
            periodAdjustUnit = 3;
        } else {
            periodAdjustUnit = 1;
        }

        return periodAdjustUnit;        
    }

    /**
     * Discounted total of spread column colId. The start is truncated to its period start and
     * moved one period on, so the period holding the start is undiscounted and each later period
     * gets one more factor, while earlier periods are compounded up. Example, monthly at 12% with
     * a March start: 100 in February counts 101, in March 100 and in April about 99.01.
     * calProjStart is changed.
     */
    private double calcNetPlanCost (Spread sp, int colId, Calendar calProjStart,
                                    DiscountApplicationPeriod discAppPeriod,
                                    double dAnnualDiscRate)
                                    throws PhoenixException
    {
        adjustCalendarToPeriodStart(calProjStart, discAppPeriod);        
        double dNetPlanCost = 0;
        boolean bStartFlag = false;
        double dAdjNetPlanCost;
        double dCurrDiscountRate = 1;
        double dDiscountRate;
        java.util.Date currDate;
        double currPlanCost;

        dDiscountRate = getDiscRate(discAppPeriod, dAnnualDiscRate);        
        int periodCalendarField = getPeriodCalendarField(discAppPeriod);
        int periodAdjustUnit = getPeriodAdjustUnit(discAppPeriod);                            
        calProjStart.add(periodCalendarField, periodAdjustUnit);
        
        for (int i = 0; i < sp.getPeriodNum(); i++)
        {
            currDate = sp.getDate(i);                                    
            
            // If the first period lies before the project start,
            // compound the discount rate back to that period.
            if (!bStartFlag)
            {
                bStartFlag = true;                     
                if (currDate.before(calProjStart.getTime()))
                {
                    int periodCount = countPeriodsBack(calProjStart, currDate, periodCalendarField, periodAdjustUnit);
                    for (int j = 0; j < periodCount; j++)
                    {
                        dCurrDiscountRate /= dDiscountRate;
                    }
                }
            }

            // Adjust the discount rate for net cost.
            int periodCount = countPeriodsForward(calProjStart, currDate, periodCalendarField, periodAdjustUnit);
            for (int j = 0; j < periodCount; j++)
            {
                dCurrDiscountRate *= dDiscountRate;
            }
                        
            // Calculate the total net spending plan cost.
            currPlanCost = sp.getValue(i,colId);         
            dAdjNetPlanCost = currPlanCost * dCurrDiscountRate;
            dNetPlanCost += dAdjNetPlanCost;
        }

        return dNetPlanCost;
    }

    /**
     * Walks the periods like calcNetPlanCost, accumulating (benefit − spending) × factor, and
     * returns the number of forward period steps when the running total first exceeds zero, or −1
     * if it never does. Example, monthly at 12% with a March start: −100 in March and +150 in
     * April give −100, then about +48.51, so 1 is returned.
     */
    private int calcDiscountedPaybackPeriod (Spread sp, Calendar calProjStart,
                                                DiscountApplicationPeriod discAppPeriod,
                                                double dAnnualDiscRate) throws PhoenixException
    {
        adjustCalendarToPeriodStart(calProjStart, discAppPeriod);        
        double dNetPresentValue = 0;
        boolean bStartFlag = false;
        int totalPeriods = 0;
        double dCurrDiscountRate = 1;
        double dDiscountRate;
        double dDiscountedCashFlow;
        java.util.Date currDate;

        dDiscountRate = getDiscRate(discAppPeriod, dAnnualDiscRate);        
        int periodCalendarField = getPeriodCalendarField(discAppPeriod);
        int periodAdjustUnit = getPeriodAdjustUnit(discAppPeriod);                            
        calProjStart.add(periodCalendarField, periodAdjustUnit);
        
        for (int i = 0; i < sp.getPeriodNum(); i++)
        {
            currDate = sp.getDate(i);
                
            // If the first period lies before the project start,
            // compound the discount rate back to that period.
            if (!bStartFlag)
            {
                bStartFlag = true;         
                if (currDate.before(calProjStart.getTime()))
                {
                    int periodCount = countPeriodsBack(calProjStart, currDate, periodCalendarField, periodAdjustUnit);
                    for (int j = 0; j < periodCount; j++)
                    {
                        dCurrDiscountRate /= dDiscountRate;
                    }
                }
            }    
                        
            // Adjust the discount rate for net cost flow.
            int periodCount = countPeriodsForward(calProjStart, currDate, periodCalendarField, periodAdjustUnit);
            for (int j = 0; j < periodCount; j++)
            {
                dCurrDiscountRate *= dDiscountRate;
            }

            // Only forward steps are counted, so steps taken back for an early first period do not
            // enter the result.
            totalPeriods += periodCount; 
                        
            // Calculate the net spending present value.                        
            dDiscountedCashFlow =
                (sp.getValue(i, 1) - sp.getValue(i, 0)) * dCurrDiscountRate;
            dNetPresentValue += dDiscountedCashFlow;        
            
            // If the present value has a value > 0, return the number of
            // periods passed as the payback period.
            if (dNetPresentValue > 0)
            {
                return totalPeriods;
		}
        }

        return -1;
    }

    /* Total Spending Plan Present Value */
    public void calc_TotalSpendingPlanPV(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    )
        throws SQLException, PrmRowSetException, PhoenixException
    {
        // Writes the discounted total of the spending plan (column 0 of BudgetData) from the row's
        // StartDate, DiscountApplicationPeriod and AnnualDiscountRate. Rows without BudgetData,
        // rate, start date or period, or with period NULL, keep their value; BudgetData must be
        // filled first.
        int projStartDateCol = findColumnId(
            ProjwbsDef.FLD_StartDate, fieldColMap
        );
        
        int budgetDataCol = findColumnId(ProjwbsDef.FLD_BudgetData, fieldColMap);
        int discAppPeriodCol = findColumnId(ProjwbsDef.FLD_DiscountApplicationPeriod, fieldColMap);
        int annualDiscRateCol = findColumnId(ProjwbsDef.FLD_AnnualDiscountRate, fieldColMap);
        int totalSpendPlanPVCol = findColumnId(ProjwbsDef.FLD_TotalSpendingPlanPV, fieldColMap);

        rs.beforeFirst();
        
        Calendar calProjStart = new GregorianCalendar();
        while (rs.next())
        {
            Spread sp = (Spread) rs.getObject(budgetDataCol);
            if (sp == null)
                continue;

            Timestamp projStartDate = rs.getTimestamp(projStartDateCol);
            DiscountApplicationPeriod discAppPeriod = DiscountApplicationPeriod.getDiscountApplicationPeriod(rs.getString(discAppPeriodCol));
            double dAnnualDiscRate = rs.getDouble(annualDiscRateCol);
            
            // wasNull refers to the rate just read, so a null rate skips the row instead of
            // discounting at 0%.
            if (rs.wasNull())
                continue;
            
            if (projStartDate == null || discAppPeriod == null ||
               (discAppPeriod == DiscountApplicationPeriod.NULL))
            {
                continue;
            }                

            // The calendar is shared across rows and reset here, since calcNetPlanCost moves it.
            calProjStart.setTime(projStartDate);
            double dNetPlanCost = calcNetPlanCost(sp, 0, calProjStart, discAppPeriod, dAnnualDiscRate);

            rs.updateDouble(totalSpendPlanPVCol, dNetPlanCost);
        }
    }
  
  /**
   * Same as calc_TotalSpendingPlanPV, but discounts the benefit plan, column 1 of BudgetData.
   */
  public void calc_TotalBenefitPlanPV(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    int colStartDate = findColumnId(ProjwbsDef.FLD_StartDate, fieldColMap);
    int colBudgetData = findColumnId(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colDiscountApplicationPeriod = findColumnId(ProjwbsDef.FLD_DiscountApplicationPeriod, fieldColMap);
    int colAnnualDiscountRate = findColumnId(ProjwbsDef.FLD_AnnualDiscountRate, fieldColMap);
    int colTotalBenefitPlanPV = findColumnId(ProjwbsDef.FLD_TotalBenefitPlanPV, fieldColMap);
    
    prs.beforeFirst();
    
    Calendar startDateCal = new GregorianCalendar();
    
    while (prs.next())
    {
      Spread sp = (Spread)prs.getObject(colBudgetData);
      if (sp == null) {
        continue;
      }
      Timestamp startDate = prs.getTimestamp(colStartDate);
      DiscountApplicationPeriod periodType = DiscountApplicationPeriod.getDiscountApplicationPeriod(prs.getString(colDiscountApplicationPeriod));
      double dAnnualDiscRate = prs.getDouble(colAnnualDiscountRate);
      if (prs.wasNull()) {
        continue;
      }
      if ((startDate == null) || (periodType == null) || (periodType == DiscountApplicationPeriod.NULL)) {
        continue;
      }
      startDateCal.setTime(startDate);
      double dNetPlanCost = calcNetPlanCost(sp, 1, startDateCal, periodType, dAnnualDiscRate);
      
      prs.updateDouble(colTotalBenefitPlanPV, dNetPlanCost);
    }
  }
  
  /**
   * Earlier of the given start date and the spread's first date; a missing one yields the other,
   * and both missing yield null.
   */
  public java.util.Date computeBudgetStartDate(java.util.Date startDate, Spread sp)
  {
    if (sp == null) {
      return startDate;
    }
    java.util.Date budgetStartDate = sp.getSpreadFirstDate();
    if (budgetStartDate == null) {
      return startDate;
    }
    if (startDate == null) {
      return budgetStartDate;
    }
    if (budgetStartDate.before(startDate)) {
      return budgetStartDate;
    }
    return startDate;
  }
  
  /**
   * Rows where both StartDate and the spread's first date are null keep their BudgetStartDate.
   */
  public void calc_BudgetStartDate(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colBudgetData = findColumnId(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colStartDate = findColumnId(ProjwbsDef.FLD_StartDate, fieldColMap);
    int colBudgetStartDate = findColumnId(ProjwbsDef.FLD_BudgetStartDate, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      java.util.Date budgetStartDate = computeBudgetStartDate(prs
        .getTimestamp(colStartDate), (Spread)prs.getObject(colBudgetData));
      
      if (budgetStartDate == null) {
        continue;
      }
      prs.updateTimestamp(colBudgetStartDate, new Timestamp(budgetStartDate
        .getTime()));
    }
  }
  
  /**
   * The spread's last date is a bucket start, so one month is added to reach its end, and the
   * later of that and finishDate wins. Example: a last bucket of 1 June and a finish of 15 June
   * give 1 July. gregCal belongs to the caller and is cleared before use.
   */
  public java.util.Date computeBudgetFinishDate(java.util.Date finishDate, Spread sp, Calendar gregCal)
  {
    if (sp == null) {
      return finishDate;
    }
    java.util.Date budgetFinishDate = sp.getSpreadLastDate();
    if (budgetFinishDate == null) {
      return finishDate;
    }
    // move one month past the last spread date
    gregCal.clear();
    gregCal.setTime(budgetFinishDate);
    gregCal.add(Calendar.MONTH, 1);
    budgetFinishDate = gregCal.getTime();
    if (finishDate == null) {
      return budgetFinishDate;
    }
    if (budgetFinishDate.after(finishDate)) {
      return budgetFinishDate;
    }
    return finishDate;
  }
  
  /**
   * Rows with neither a finish date nor spread dates keep their value; one calendar serves every
   * row.
   */
  public void calc_BudgetFinishDate(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colBudgetData = findColumnId(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colFinishDate = findColumnId(ProjwbsDef.FLD_FinishDate, fieldColMap);
    int colBudgetFinishDate = findColumnId(ProjwbsDef.FLD_BudgetFinishDate, fieldColMap);
    

    Calendar gregCal = new GregorianCalendar();
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      java.util.Date budgetFinishDate = computeBudgetFinishDate(prs
        .getTimestamp(colFinishDate), (Spread)prs.getObject(colBudgetData), gregCal);
      
      if (budgetFinishDate == null) {
        continue;
      }
      prs.updateTimestamp(colBudgetFinishDate, new Timestamp(budgetFinishDate
        .getTime()));
    }
  }
  

  /**
   * CostVariance / BCWP; null when either is null or BCWP is zero. Example: −100 / 400 = −0.25.
   */
  public void calc_CostVariancePercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colCostVariance = findColumnId(ProjwbsDef.FLD_CostVariance, fieldColMap);
    int colEarnedValueCostBCWP = findColumnId(ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap);
    int colCostVariancePercent = findColumnId(ProjwbsDef.FLD_CostVariancePercent, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      Number dCostVariance = (Number)prs.getObject(colCostVariance);
      Number dBCWP = (Number)prs.getObject(colEarnedValueCostBCWP);
      

      if ((dCostVariance != null) && (dBCWP != null) && (dBCWP.doubleValue() != 0.0D))
      {
        double d = dCostVariance.doubleValue() / dBCWP.doubleValue();
        prs.updateObject(colCostVariancePercent, Double.valueOf(d));
      }
      else
      {
        prs.updateObject(colCostVariancePercent, null);
      }
    }
  }
  

  /**
   * Labor-unit cost variance over earned value labor units, with the same rules. Example: −20 / 80
   * = −0.25.
   */
  public void calc_CostVarianceLaborUnitsPercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colCostVarianceLaborUnits = findColumnId(ProjwbsDef.FLD_CostVarianceLaborUnits, fieldColMap);
    int colEarnedValueLaborUnits = findColumnId(ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap);
    int colCostVarianceLaborUnitsPercent = findColumnId(ProjwbsDef.FLD_CostVarianceLaborUnitsPercent, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      Number dCostVariance = (Number)prs.getObject(colCostVarianceLaborUnits);
      Number dBCWP = (Number)prs.getObject(colEarnedValueLaborUnits);
      
      if ((dCostVariance != null) && (dBCWP != null) && (dBCWP.doubleValue() != 0.0D))
      {
        double d = dCostVariance.doubleValue() / dBCWP.doubleValue();
        prs.updateObject(colCostVarianceLaborUnitsPercent, Double.valueOf(d));
      }
      else
      {
        prs.updateObject(colCostVarianceLaborUnitsPercent, null);
      }
    }
  }
  

  /**
   * ScheduleVariance / BCWS; null when either is null or BCWS is zero. Example: −100 / 500 = −0.2.
   */
  public void calc_ScheduleVariancePercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colScheduleVariance = findColumnId(ProjwbsDef.FLD_ScheduleVariance, fieldColMap);
    int colPlannedValueCostBCWS = findColumnId(ProjwbsDef.FLD_PlannedValueCostBCWS, fieldColMap);
    int colScheduleVariancePercent = findColumnId(ProjwbsDef.FLD_ScheduleVariancePercent, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      Number dScheduleVariance = (Number)prs.getObject(colScheduleVariance);
      Number dBCWS = (Number)prs.getObject(colPlannedValueCostBCWS);
      
      if ((dScheduleVariance != null) && (dBCWS != null) && (dBCWS.doubleValue() != 0.0D))
      {
        double d = dScheduleVariance.doubleValue() / dBCWS.doubleValue();
        prs.updateObject(colScheduleVariancePercent, Double.valueOf(d));
      }
      else
      {
        prs.updateObject(colScheduleVariancePercent, null);
      }
    }
  }
  

  /**
   * Labor-unit schedule variance over planned value labor units. Example: −20 / 100 = −0.2.
   */
  public void calc_ScheduleVarianceLUPercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colScheduleVarianceLaborUnits = findColumnId(ProjwbsDef.FLD_ScheduleVarianceLaborUnits, fieldColMap);
    int colPlannedValueLaborUnits = findColumnId(ProjwbsDef.FLD_PlannedValueLaborUnits, fieldColMap);
    int colScheduleVarianceLUPercent = findColumnId(ProjwbsDef.FLD_ScheduleVarianceLUPercent, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      Number dScheduleVariance = (Number)prs.getObject(colScheduleVarianceLaborUnits);
      Number dBCWS = (Number)prs.getObject(colPlannedValueLaborUnits);
      
      if ((dScheduleVariance != null) && (dBCWS != null) && (dBCWS.doubleValue() != 0.0D))
      {
        double d = dScheduleVariance.doubleValue() / dBCWS.doubleValue();
        prs.updateObject(colScheduleVarianceLUPercent, Double.valueOf(d));
      }
      else
      {
        prs.updateObject(colScheduleVarianceLUPercent, null);
      }
    }
  }
  
  /**
   * Writes the discounted payback period, counted in discount periods, for non-EPS rows with
   * budget data and complete discount settings; −1 means the plan never pays back. Skipped rows
   * keep their value. ProjwbsType must be non-null, as equals is called on it.
   */
  public void calc_PaybackPeriod(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    int colStartDate = findColumnId(ProjwbsDef.FLD_StartDate, fieldColMap);
    int colBudgetData = findColumnId(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colDiscountApplicationPeriod = findColumnId(ProjwbsDef.FLD_DiscountApplicationPeriod, fieldColMap);
    int colAnnualDiscountRate = findColumnId(ProjwbsDef.FLD_AnnualDiscountRate, fieldColMap);
    int colPaybackPeriod = findColumnId(ProjwbsDef.FLD_PaybackPeriod, fieldColMap);
    int colProjwbsType = findColumnId(ProjwbsDef.FLD_ProjwbsType, fieldColMap);
    
    prs.beforeFirst();
    
    Calendar startDateCal = new GregorianCalendar();
    
    while (prs.next())
    {
      String sWbsType = prs.getString(colProjwbsType);
      if (sWbsType.equals(ProjwbsType.EPS.toString())) {
        continue;
      }
      Spread sp = (Spread)prs.getObject(colBudgetData);
      if (sp == null) {
        continue;
      }
      Timestamp startDate = prs.getTimestamp(colStartDate);
      DiscountApplicationPeriod periodType = DiscountApplicationPeriod.getDiscountApplicationPeriod(prs.getString(colDiscountApplicationPeriod));
      double dAnnualDiscRate = prs.getDouble(colAnnualDiscountRate);
      if (prs.wasNull()) {
        continue;
      }
      if ((startDate == null) || (periodType == null) || (periodType == DiscountApplicationPeriod.NULL)) {
        continue;
      }
      startDateCal.setTime(startDate);
      int iPaybackPeriod = calcDiscountedPaybackPeriod(sp, startDateCal, periodType, dAnnualDiscRate);
      
      prs.updateInt(colPaybackPeriod, iPaybackPeriod);
    }
  }
  
  /**
   * Maps a rate type code (COST_PER_QTY to COST_PER_QTY5, any case) to a label taken from the user
   * columns whose names contain cost_per_qty, in name order. Any failure while loading them,
   * including fewer than five matches, falls back to the fixed 'Price/Unit' labels; any other code
   * gets the localized 'none' label. The labels are read on every call.
   */
  public String getRateTypeTitle(String s)
  {
    String[] ss = new String[5];
    if (ss[0] == null)
    {
      try
      {
        UserColumn[] columns = ServerDAOFactory.getInstance().getDAO(UserColumn.class)
          .load(ldbEngine.getPTransaction(), "UserColumnLabel",
          "UserColumnName like '%cost_per_qty%' order by UserColumnName");
        if (columns != null) {
          for (int i = 0; i < 5; i++) {
            ss[i] = columns[i].getUserColumnLabel();
          }
        }
      }
      catch (Exception e)
      {
        // fall back to the default labels when the user columns cannot be loaded
        ss = new String[] { "Price/Unit", "Price/Unit 2", "Price/Unit 3", "Price/Unit 4", "Price/Unit 5" };
      }
    }
    if (s.equalsIgnoreCase("COST_PER_QTY")) {
      return ss[0];
    }
    if (s.equalsIgnoreCase("COST_PER_QTY2")) {
      return ss[1];
    }
    if (s.equalsIgnoreCase("COST_PER_QTY3")) {
      return ss[2];
    }
    if (s.equalsIgnoreCase("COST_PER_QTY4")) {
      return ss[3];
    }
    if (s.equalsIgnoreCase("COST_PER_QTY5")) {
      return ss[4];
    }
    return ldbEngine.getPTransaction().getStringLocalizer().getLocalString("lbl.RateType.NONE");
  }

  /**
   * Rows with a null RateTypeDefault get an empty title; others get getRateTypeTitle, which reads
   * the labels once per row.
   */
  public void calc_RateTypeTitle(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colRateTypeTitle = findColumnId(ProjwbsDef.FLD_RateTypeTitle, fieldColMap);
    int colRateType = findColumnId(ProjwbsDef.FLD_RateTypeDefault, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      String rateTitle = prs.getString(colRateType);
      if (rateTitle != null) {
        prs.updateString(colRateTypeTitle, getRateTypeTitle(rateTitle));
      } else {
        prs.updateString(colRateTypeTitle, "");
      }
    }
  }
  
  /**
   * Net present value = TotalBenefitPlanPV − TotalSpendingPlanPV; one null input counts as zero
   * and both null give null. Example: 1200 − 1000 = 200.
   */
  public void calc_NetPresentValue(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException
  {
    int colTotalBenefitPlanPV = findColumnId(ProjwbsDef.FLD_TotalBenefitPlanPV, fieldColMap);
    int colTotalSpendingPlanPV = findColumnId(ProjwbsDef.FLD_TotalSpendingPlanPV, fieldColMap);
    int colNetPresentValue = findColumnId(ProjwbsDef.FLD_NetPresentValue, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      Double dNPV = subtract((Number)prs.getObject(colTotalBenefitPlanPV), 
        (Number)prs.getObject(colTotalSpendingPlanPV));
      
      prs.updateObject(colNetPresentValue, dNPV);
    }
  }
  
  /**
   * ROI = NetPresentValue / TotalSpendingPlanPV; null when the spending PV is null or zero.
   * Example: 200 / 1000 = 0.2.
   */
  public void calc_ReturnOnInvestment(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException
  {
    int colTotalSpendingPlanPV = findColumnId(ProjwbsDef.FLD_TotalSpendingPlanPV, fieldColMap);
    int colNetPresentValue = findColumnId(ProjwbsDef.FLD_NetPresentValue, fieldColMap);
    int colReturnOnInvestment = findColumnId(ProjwbsDef.FLD_ReturnOnInvestment, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      Double dROI = safeDivide((Number)prs.getObject(colNetPresentValue), 
        (Number)prs.getObject(colTotalSpendingPlanPV));
      
      prs.updateObject(colReturnOnInvestment, dROI);
    }
  }
  
  /**
   * SpendingPlan receives the whole BudgetData spread, which holds both plans; the spending plan
   * is its column 0.
   */
  public void calc_SpendingPlan(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException
  {
    int colBudgetData = findColumnId(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colSpendingPlanSpread = findColumnId(ProjwbsDef.FLD_SpendingPlan, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next()) {
      prs.updateObject(colSpendingPlanSpread, prs.getObject(colBudgetData));
    }
  }
  
  /**
   * BenefitPlan receives the same BudgetData spread; the benefit plan is its column 1.
   */
  public void calc_BenefitPlan(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException
  {
    int colBudgetData = findColumnId(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colBenefitPlanSpread = findColumnId(ProjwbsDef.FLD_BenefitPlan, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next()) {
      prs.updateObject(colBenefitPlanSpread, prs.getObject(colBudgetData));
    }
  }
  
  /**
   * Monthly spread with the three PV columns of PV_FIELD_NAMES, all typed as cost.
   */
  public static Spread createBudgetDataPVSpread()
  {
    return new Spread(SpreadBucketType.SBT_MONTH, PV_FIELD_NAMES, defaultCodes);
  }
  



  /**
   * Discounts each period of sp exactly as calcNetPlanCost does, but stores the discounted
   * spending and benefit values in spPV at the period's date instead of summing them; column 2 is
   * left to accumulateNetPresentValue. Example, monthly at 12% with a March start: an April
   * spending of 100 is stored as about 99.01.
   */
  private void fillPresentValues(Spread sp, java.util.Date projStart, DiscountApplicationPeriod periodType, double dAnnualDiscRate, Spread spPV)
    throws PhoenixException
  {
    // A fresh calendar is used, so the caller's start date is not changed.
    Calendar gregCal = new GregorianCalendar();
    

    gregCal.setTime(projStart);
    adjustCalendarToPeriodStart(gregCal, periodType);
    
    boolean bStarted = false;
    
    double dAccumulatedDiscRate = 1.0D;
    
    double dDiscRate = getDiscRate(periodType, dAnnualDiscRate);
    
    int iCalendarField = getPeriodCalendarField(periodType);
    
    int iCalFieldAdjustUnit = getPeriodAdjustUnit(periodType);
    

    gregCal.add(iCalendarField, iCalFieldAdjustUnit);
    
    for (int iPeriodIndex = 0; iPeriodIndex < sp.getPeriodNum(); iPeriodIndex++)
    {
      java.util.Date periodDate = sp.getDate(iPeriodIndex);
      
      if (!bStarted)
      {
        bStarted = true;
        if (periodDate.before(gregCal.getTime()))
        {
          int iPeriodIncrement = countPeriodsBack(gregCal, periodDate, iCalendarField, iCalFieldAdjustUnit);
          for (int i = 0; i < iPeriodIncrement; i++)
          {
            dAccumulatedDiscRate /= dDiscRate;
          }
        }
      }
      int iPeriodIncrement = countPeriodsForward(gregCal, periodDate, iCalendarField, iCalFieldAdjustUnit);
      for (int i = 0; i < iPeriodIncrement; i++)
      {
        dAccumulatedDiscRate *= dDiscRate;
      }
      
      double dSpendingPlanPV = sp.getValue(iPeriodIndex, 0);
      double dBenefitPlanPV = sp.getValue(iPeriodIndex, 1);
      
      dSpendingPlanPV *= dAccumulatedDiscRate;
      dBenefitPlanPV *= dAccumulatedDiscRate;
      
      spPV.setValue(periodDate, 0, dSpendingPlanPV);
      spPV.setValue(periodDate, 1, dBenefitPlanPV);
    }
  }
  
  /**
   * When BudgetData is in the row set, a new PV spread is computed from it and stored in
   * BudgetDataPV; otherwise the existing BudgetDataPV value is reused. Either way the PV spread is
   * then copied into SpendingPlanPV and BenefitPlanPV when those columns exist. Rows skipped for
   * missing data leave all three columns as they were.
   */
  public void calc_BudgetDataPV(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    int colStartDate = findColumnId(ProjwbsDef.FLD_StartDate, fieldColMap);
    int colBudgetData = findColumnId(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colDiscountApplicationPeriod = findColumnId(ProjwbsDef.FLD_DiscountApplicationPeriod, fieldColMap);
    int colAnnualDiscountRate = findColumnId(ProjwbsDef.FLD_AnnualDiscountRate, fieldColMap);
    int colBudgetDataPV = findColumnId(ProjwbsDef.FLD_BudgetDataPV, fieldColMap);
    int colSpendingPlanPV = findColumnId(ProjwbsDef.FLD_SpendingPlanPV, fieldColMap);
    int colBenefitPlanPV = findColumnId(ProjwbsDef.FLD_BenefitPlanPV, fieldColMap);
    

    prs.beforeFirst();
    
    while (prs.next())
    {
      Spread spPV;

      if (colBudgetData >= 0)
      {
        Spread sp = (Spread)prs.getObject(colBudgetData);
        if (sp == null) {
          continue;
        }
        Timestamp startDate = prs.getTimestamp(colStartDate);
        DiscountApplicationPeriod periodType = DiscountApplicationPeriod.getDiscountApplicationPeriod(prs.getString(colDiscountApplicationPeriod));
        double dAnnualDiscRate = prs.getDouble(colAnnualDiscountRate);
        if (prs.wasNull()) {
          continue;
        }
        if ((startDate == null) || (periodType == null) || (periodType == DiscountApplicationPeriod.NULL)) {
          continue;
        }
        spPV = createBudgetDataPVSpread();
        
        fillPresentValues(sp, startDate, periodType, dAnnualDiscRate, spPV);
        
        prs.updateObject(colBudgetDataPV, spPV);
      }
      else {
        spPV = (Spread)prs.getObject(colBudgetDataPV);
      }
      
      if (colSpendingPlanPV >= 0) {
        prs.updateObject(colSpendingPlanPV, spPV);
      }
      if (colBenefitPlanPV >= 0) {
        prs.updateObject(colBenefitPlanPV, spPV);
      }
    }
  }
  
  /**
   * Turns column 2 into a running total of benefit PV minus spending PV, period by period,
   * changing spPV in place. Example: (spending 100, benefit 0) then (0, 150) give −100 then 50.
   * Only columns 0 and 1 are read, so running it twice gives the same result.
   */
  private void accumulateNetPresentValue(Spread spPV)
  {
    if (spPV == null) {
      return;
    }
    double dNetPresentValue = 0.0D;
    
    for (int iPeriodIndex = 0; iPeriodIndex < spPV.getPeriodNum(); iPeriodIndex++)
    {
      double dSpendingPlanPV = spPV.getValue(iPeriodIndex, 0);
      double dBenefitPlanPV = spPV.getValue(iPeriodIndex, 1);
      dNetPresentValue += dBenefitPlanPV - dSpendingPlanPV;
      
      spPV.setValue(iPeriodIndex, 2, dNetPresentValue);
    }
  }

	/**
	 * This method recalculates the netPresentValueSpread field
	 *
	 * @param prs
	 * @param fieldColMap
	 * @throws java.sql.SQLException
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 */
	public void calc_NetPresentValueSpread(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		//Get column number in prm rowset
		int colBudgetDataPV = findColumnId(ProjwbsDef.FLD_BudgetDataPV, fieldColMap);
		int colNetPresentValueSpread = findColumnId(ProjwbsDef.FLD_NetPresentValueSpread, fieldColMap);

		Spread spPV;

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while (prs.next())
		{
			// read BudgetDataPV spread
			spPV = (Spread)prs.getObject(colBudgetDataPV);

			// accumulate the spread values to generate NPVSpread
			accumulateNetPresentValue(spPV);

			// write NetPresentValueSpread
			prs.updateObject(colNetPresentValueSpread, spPV);

		}//end of loop for a PRMRowSet
	}


	/**
	 * This method recalculates the ProjectActivityPrice field
	 *
	 * @param set
	 * @param map
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 */
	public void calc_ProjectActivityPrice(PrmRowSet set, java.util.Map<String, Integer> map)
	throws PrmRowSetException
	{
			//Get column number in prm rowset
			int quantityTypeCol = findColumnId(ProjwbsDef.FLD_ProjectDefaultQuantityType, map);
			int costPerQtyCol = findColumnId(ProjwbsDef.FLD_ProjectDefaultCostPerQty, map);

			//Only the first row is calculated
			set.beforeFirst();
			set.next();
			String quantityType = set.getString(quantityTypeCol);
			String price = Double.toString(set.getDouble(costPerQtyCol));
			// Written by column name; the value is the price as Double.toString renders it, a
			// comma, then the quantity type, so a price of 12.5 gives '12.5,' followed by the
			// type.
			set.updateString("ProjectActivityPrice", price + "," + quantityType);
	}


	/**
	 * This method recalculate the finishDateVariancePercent field
	 *
	 * @param prs
	 * @param fieldColMap
	 * @throws java.sql.SQLException
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 */
	public void calc_FinishDateVariancePercent(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dFDVP;

		//Get column number in prm rowset
		int colFDVP = findColumnId(ProjwbsDef.FLD_FinishDateVariancePercent, fieldColMap);
		int colFDV = findColumnId(ProjwbsDef.FLD_FinishDateVariance, fieldColMap);
		int colBLD = findColumnId(ProjwbsDef.FLD_BLDuration,fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while(prs.next())
		{
			// FinishDateVariance / BLDuration; null when the baseline is null or zero. Example: 5
			// / 50 = 0.1.
			dFDVP = safeDivide((Number)prs.getObject(colFDV), (Number)prs.getObject(colBLD));
			prs.updateObject(colFDVP, dFDVP);
		}//end of loop for a PRMRowSet
	}//end of calc_FinishDateVariancePercent


	/**
	 * This method recalculates WBS Based Spread fields
	 *
	 * @param set
	 * @param map
	 * @throws java.sql.SQLException
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 * @throws com.pelsavia.PhoenixException
	 */
	public void calc_WBSSpread(PrmRowSet set, java.util.Map<String, Integer> map)
	throws SQLException, PrmRowSetException, PhoenixException
	{
		// get the spread parameters
		SpreadParam param = getSpreadParam();
		if (param == null) // no spread parameters, nothing to calculate
		{
			return;
		}

		String[] fields = param.m_fields;
		boolean bCumulative = param.m_cumulative;
		SpreadBucketType bucketType = param.m_bucketType;

		// Financial-period buckets are handled entirely by WBSFinancialPeriodSpreadCalculator,
		// which gets the row set, column map, transaction and bucket dates.
		if (bucketType == SpreadBucketType.SBT_FINANCIAL_PERIOD)
		{
			SpreadBucketDates spreadDates = getSpreadBucketDates(bucketType);
			WBSFinancialPeriodSpreadCalculator spreadCalculator = new WBSFinancialPeriodSpreadCalculator(set, map, ldbEngine.getPTransaction(), spreadDates);
			spreadCalculator.calculateWBSFinancialPeriodSpreads();
		}
		else
		{
			int n = fields.length;
			// create spread field info arrays
			String[] spreadValueFields = new String[n]; // physical field name containing spread
			int[] spreadFieldTypes = new int[n]; // spread field types
			for (int i = 0; i < n; i++)
			{
				// Each requested spread field needs a WBS spread definition, which supplies its
				// physical value field and its type; an unknown name stops the calculation with a
				// localized error naming the field.
				SpreadFieldDef spDef = WBSSpreadDef.findSpreadFieldDef(fields[i]);
				if (spDef == null)
				{
					String msg = ldbEngine.getPTransaction().getStringLocalizer().getFormattedLocalString(
						"err.InvalidSpreadField", new String[] {fields[i]});
					throw new PhoenixException(msg);
				}
				spreadValueFields[i] = spDef.getValueFieldName();
				spreadFieldTypes[i] = spDef.getSpreadFieldType();
			}

			int wbsSpreadCol = findColumnId(ProjwbsDef.FLD_WBSSpread, map);
			// SpreadData is located by name on the row set, not through the column map.
			int spreadDataCol = set.getColumnIndex("SpreadData");

			set.beforeFirst();
			Spread wbsSpread;
			while (set.next())
			{
				String spreadData = set.getString(spreadDataCol);
				// The blob is parsed into the requested fields, cumulative when the spread
				// parameters ask for it; a null result leaves WBSSpread null, otherwise the spread
				// is wrapped as an EPSSpread.
				wbsSpread = getSpreadFromBlobCumulative(spreadData, spreadValueFields, fields,
					spreadFieldTypes, bCumulative);
				set.updateObject(wbsSpreadCol, (wbsSpread == null)
					? null
					: new EPSSpread(wbsSpread));
			}
		}
	}// calc_WBSSpread


	/**
	 * @param  prs row set for processing
	 * @param  fieldColMap column map for row set
	 * @throws SQLException
	 * @throws PrmRowSetException
	 * @throws PhoenixException
	 */
	public void calc_ProjectResourceSpread(PrmRowSet prs,
		java.util.Map<String, Integer> fieldColMap)
	throws SQLException, PrmRowSetException, PhoenixException
	{
		calcResourceRoleSpread(true, prs, fieldColMap);
	}


	// Calculates the role spread for project nodes.
	public void calc_ProjectRoleSpread(PrmRowSet prs,
		java.util.Map<String, Integer> fieldColMap)
	throws SQLException, PrmRowSetException, PhoenixException
	{
		calcResourceRoleSpread(false, prs, fieldColMap);
	}


	/**
	 * Updates project resource/role spread.
	 *
	 * @param isForResource  true if calculation is done for project resource spread, false otherwise
	 * @param prs  row set for processing
	 * @param fieldColMap  column map for row set
	 * @throws SQLException
	 * @throws PrmRowSetException
	 * @throws PhoenixException
	 */
	public void calcResourceRoleSpread(boolean isForResource, PrmRowSet prs,
		java.util.Map<String, Integer> fieldColMap)
	throws SQLException, PrmRowSetException, PhoenixException
	{
		// get the spread parameters
		SpreadParam sp = getSpreadParam();
		// Without spread parameters the resource or role spread column is left untouched.
		if (sp == null)
		{
			return;
		}
		String[] spreadFields = sp.m_fields;
		boolean bCumulative = sp.m_cumulative;

		ResourceRoleSpreadDAO rrSpreadDAO = new ResourceRoleSpreadDAO(
			ldbEngine.getPTransaction(), spreadFields);
		if (sp.m_bucketType == SpreadBucketType.SBT_FINANCIAL_PERIOD)
		{
			// Financial-period buckets need their dates set on the DAO before spreads are loaded.
			rrSpreadDAO.setSpreadDates(getSpreadBucketDates(sp.m_bucketType));
		}

		ResourceRoleSpreadDAO.SpreadFieldsInfo sfInfo = rrSpreadDAO.getSpreadFieldsInfo();
		boolean hasLimitField = rrSpreadDAO.hasLimitField();
		ResourceRoleSpreadDAO.BaseLimitCalculator rsrcLimitCalculator = null;

		String spreadColName = isForResource
			? ProjwbsDef.FLD_ProjectResourceSpread
			: ProjwbsDef.FLD_ProjectRoleSpread;
		int colResourceRoleSpread = findColumnId(spreadColName, fieldColMap);
		int colProjectId = findColumnId(ProjwbsDef.FLD_ProjectId, fieldColMap);

		// Spreads for all the row set's projects are loaded at once, as a map from project id to a
		// map from resource or role id to a spread value.
		Set<String> projIds = collectIds(prs, colProjectId);
		Set<String> rrIds = null;
		Set<String> loadedRRIdSet = new HashSet<String>();
		Map<String, Map<String, Object>> projToAssignmentSummaryMap;
		if (isForResource)
		{
			// When the parameters name no resource ids, rrIds stays null for the load; the role
			// branch treats role ids the same way.
			if (sp.m_resourceIds != null)
			{
				rrIds = new HashSet<String>(Arrays.asList(sp.m_resourceIds));
			}
			projToAssignmentSummaryMap = rrSpreadDAO.loadResourceSpreadByProject(
				projIds, rrIds);

			// get all loaded resources ids
			for (Map<String, Object> map : projToAssignmentSummaryMap.values())
			{
				loadedRRIdSet.addAll(map.keySet());
			}
			// A limit calculator is made only when a limit field is requested and some ids were
			// loaded; any project that reaches the loop below has a non-empty map, so the
			// calculator exists whenever hasLimitField is true there.
			if (hasLimitField && loadedRRIdSet.size() > 0)
			{
				rsrcLimitCalculator = rrSpreadDAO.new ResourceLimitCalculator(loadedRRIdSet);
			}
		}
		else
		{
			if (sp.m_roleIds != null)
			{
				rrIds = new HashSet<String>(Arrays.asList(sp.m_roleIds));
			}
			projToAssignmentSummaryMap = rrSpreadDAO.loadRoleSpreadByProject(
				projIds, rrIds);

			// get all loaded role ids
			for (Map<String, Object> map : projToAssignmentSummaryMap.values())
			{
				loadedRRIdSet.addAll(map.keySet());
			}
			if (hasLimitField && loadedRRIdSet.size() > 0)
			{
				rsrcLimitCalculator = rrSpreadDAO.new RoleLimitCalculator(loadedRRIdSet);
			}
		}

		// process each project node
		prs.beforeFirst();
		while (prs.next())
		{
			String projId = prs.getString(colProjectId);

			Map<String, Object> projResRolSummaryMap = projToAssignmentSummaryMap
				.get(projId);
			// if there are not spreads for the project go to next one
			if (projResRolSummaryMap == null || projResRolSummaryMap.size() == 0)
			{
				continue;
			}

			ProjectResourceRoleSpread[] resourceRoleSpreadArray = null;
			if (isForResource)
			{
				// The array is sized to the project's map. A null map value is skipped without
				// advancing i, and a spread that does not parse advances i with a null slot, so
				// the array can hold null entries.
				resourceRoleSpreadArray = new ProjectResourceSpread[projResRolSummaryMap.size()];
			}
			else
			{
				resourceRoleSpreadArray = new ProjectRoleSpread[projResRolSummaryMap.size()];
			}

			// set spread to corresponded resource/role
			int i = 0;
			for (Map.Entry<String, Object> entry : projResRolSummaryMap.entrySet())
			{
				String rrId = entry.getKey(); // resourceId for resource spreads, roleId for role spreads
				Object spreadValue = entry.getValue();
				if (spreadValue == null)
				{
					continue;
				}

				Spread spread = null;
				if (spreadValue instanceof Spread)
				{
					spread = (Spread)spreadValue;
				}
				else
				{
					// Values that are not already Spread objects are blob strings, parsed into the
					// requested fields with the DAO's physical names and types.
					spread = getSpreadFromBlobCumulative(spreadValue.toString(),
						sfInfo.spreadFieldPhysicalNames, spreadFields,
						sfInfo.spreadFieldTypes, bCumulative);
				}
				if (spread != null)
				{
					if (hasLimitField)
					{
						// Limits are applied to the spread for this resource or role before it is
						// wrapped.
						rsrcLimitCalculator.updateSpreadLimit(rrId, spread);
					}

					if (isForResource)
					{
						resourceRoleSpreadArray[i] = new ProjectResourceSpread(
							spread);
						((ProjectResourceSpread)resourceRoleSpreadArray[i])
							.setResourceObjectId(ObjectId.fromString(rrId));
					}
					else
					{
						resourceRoleSpreadArray[i] = new ProjectRoleSpread(
							spread);
						((ProjectRoleSpread)resourceRoleSpreadArray[i])
							.setRoleObjectId(ObjectId.fromString(rrId));
					}
					// Every element records its project and its resource or role object id.
					resourceRoleSpreadArray[i].setProjectObjectId(ObjectId.fromString(projId));
				}
				i++;
			}
			// Projects with no spreads were skipped above and keep their column value.
			prs.updateObject(colResourceRoleSpread, resourceRoleSpreadArray);
		}
	}


	/**
	 * Current budget minus estimated total cost; null if either is null. Example: 1000 − 1100 =
	 * −100.
	 */
	public void calc_ProjectedBudgetVariance(PrmRowSet prs,
		java.util.Map<String, Integer> fieldColMap)
	throws SQLException, PrmRowSetException
	{
		Double dPBV;

		//Get column number in prm rowset
		int colPBV = findColumnId(ProjwbsDef.FLD_ProjectedBudgetVariance, fieldColMap);
		int colETC = findColumnId(ProjwbsDef.FLD_EstimatedTotalCostAC, fieldColMap);
		int colOB = findColumnId(ProjwbsDef.FLD_CurrentBudget, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while(prs.next())
		{
			Number numOB = (Number)prs.getObject(colOB);
			Number numETC = (Number)prs.getObject(colETC);
			if ((numOB == null || numETC == null))
			{
				//clear the variance if current budget or estimated total cost is null
				prs.updateObject(colPBV, null);
			}
			else
			{
				dPBV = subtract( numOB, numETC );
				prs.updateObject(colPBV, dPBV);
			}
		}//end of loop for a PRMRowSet
	}


	/**
	 * This method recalculates the CurrentVariance field
	 *
	 * @param prs
	 * @param fieldColMap
	 * @throws java.sql.SQLException
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 */
	public void calc_CurrentVariance(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dd;

		//Get column number in prm rowset
		int colCurrentVariance = findColumnId(ProjwbsDef.FLD_CurrentVariance, fieldColMap);
		int colCurrentBudget = findColumnId(ProjwbsDef.FLD_CurrentBudget, fieldColMap);
		int colTotalSpendingPlan = findColumnId(ProjwbsDef.FLD_TotalSpendingPlan, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while(prs.next())
		{
			Number numTotalSpendingPlan = (Number) prs.getObject(colTotalSpendingPlan);
			Number numCurrentBudget = (Number) prs.getObject(colCurrentBudget);
			if(numTotalSpendingPlan == null || numCurrentBudget == null)
			{
				prs.updateObject(colCurrentVariance, null);
			}
			else
			{
				// CurrentBudget − TotalSpendingPlan. Example: 1000 − 800 = 200.
				dd = subtract(numCurrentBudget, numTotalSpendingPlan);
				prs.updateObject(colCurrentVariance, dd);
			}
		}//end of loop for a PRMRowSet
	}


	/**
	 * This method recalculates the UndistributedCurrentVariance field
	 *
	 * @param prs
	 * @param fieldColMap
	 * @throws java.sql.SQLException
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 */
	public void calc_UndistributedCurrentVariance(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dd;

		//Get column number in prm rowset
		int colUCurrentVariance = findColumnId(ProjwbsDef.FLD_UndistributedCurrentVariance, fieldColMap);
		int colTotalSpendingPlanTally = findColumnId(ProjwbsDef.FLD_TotalSpendingPlanTally, fieldColMap);
		int colTotalSpendingPlan = findColumnId(ProjwbsDef.FLD_TotalSpendingPlan, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while(prs.next())
		{
			Number numTotalSpendingPlan = (Number) prs.getObject(colTotalSpendingPlan);
			Number numTotalSpendingPlanTally = (Number) prs.getObject(colTotalSpendingPlanTally);
			if(numTotalSpendingPlan == null || numTotalSpendingPlanTally == null)
			{
				prs.updateObject(colUCurrentVariance, null);
			}
			else
			{
				// TotalSpendingPlan − TotalSpendingPlanTally: the row's own plan less its
				// children's. Example: 800 − 650 = 150.
				dd = subtract(numTotalSpendingPlan, numTotalSpendingPlanTally);
				prs.updateObject(colUCurrentVariance, dd);
			}
		}//end of loop for a PRMRowSet
	}


	/**
	 * This method recalculates the UnallocatedBudget field
	 *
	 * @param prs
	 * @param fieldColMap
	 * @throws java.sql.SQLException
	 * @throws com.pelsavia.infr.db.PrmRowSetException
	 */
	public void calc_UnallocatedBudget(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dd;

		//Get column number in prm rowset
		int colUnallocatedBudget = findColumnId(ProjwbsDef.FLD_UnallocatedBudget, fieldColMap);
		int colCurrentBudget = findColumnId(ProjwbsDef.FLD_CurrentBudget, fieldColMap);
		int colDistributedCurrentBudget = findColumnId(ProjwbsDef.FLD_DistributedCurrentBudget, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while(prs.next())
		{
			Number numDistributedCurrentBudget = (Number) prs.getObject(colDistributedCurrentBudget);
			Number numCurrentBudget = (Number) prs.getObject(colCurrentBudget);
			if(numDistributedCurrentBudget == null || numCurrentBudget == null)
			{
				// Unlike the other variances, a missing input gives 0.0 rather than null.
				prs.updateDouble(colUnallocatedBudget, 0.0);
			}
			else
			{
				// CurrentBudget − DistributedCurrentBudget. Example: 1150 − 550 = 600.
				dd = subtract(numCurrentBudget, numDistributedCurrentBudget);
				prs.updateObject(colUnallocatedBudget, dd);
			}
		}//end of loop for a PRMRowSet
	}


	/**
	 * Proposed budget is the original budget plus approved and pending changes, computed in
	 * batches of up to 500 rows like calc_CurrentBudget. Rows start with the original budget
	 * itself, so a null original stays null unless the WBS has changes. Example: original 1000,
	 * approved 200 and pending 100 give 1300.
	 */
	public void calc_ProposedBudget(PrmRowSet set, java.util.Map<String, Integer> map)
	throws SQLException, java.io.IOException, PrmRowSetException, PhoenixException
	{
		int wbsIdCol = findColumnId(ProjwbsDef.FLD_WbsId, map);
		int proposedCol = findColumnId(ProjwbsDef.FLD_ProposedBudget, map);
		int originalCol = findColumnId(ProjwbsDef.FLD_OriginalBudget, map);

		// initialize proposed budget to original budget, adjust as needed below
		set.beforeFirst();
		while (set.next())
		{
			set.updateObject(proposedCol, set.getObject(originalCol));
		}

		final int MAX_CLAUSE_NUM = 500;

		// construct array of WBS IDs
		Set seenWbsIds = new HashSet();
		List lst;
		set.beforeFirst();
		while (set.getRow() < set.size())
		{
			int n = 0;
			lst = new ArrayList();
			// The counter is tested before next(), so each batch reads at most MAX_CLAUSE_NUM
			// rows; ids seen in earlier batches are not queried again.
			while ((n++ < MAX_CLAUSE_NUM) && set.next())
			{
				String wbsId = set.getString(wbsIdCol);
				if (!seenWbsIds.contains(wbsId))
				{
					lst.add(wbsId);
				}
				seenWbsIds.add(wbsId);
			}

			if (lst.isEmpty())
			{
				continue;
			}

			// sum approved and pending budget changes for the WBS IDs in list
			String whereClause = SQLStatementUtil.getKeyORClause("projwbs.wbs_id", lst);
			String sql = "SELECT projwbs.wbs_id, sum( budgchng.chng_cost ) curr_budg "
				 + "FROM projwbs, budgchng " + "WHERE (budgchng.status_code=?"
				 + " or budgchng.status_code=?) and projwbs.wbs_id=budgchng.wbs_id AND "
				 + whereClause
				 + " GROUP BY projwbs.wbs_id ORDER BY projwbs.wbs_id";
			PrmBindParam[] params = new PrmBindParam[2];
			params[0] = new PrmBindParam(Types.VARCHAR, "BC_Approved");
			params[1] = new PrmBindParam(Types.VARCHAR, "BC_Pending");
			ResultSet rs = ldbEngine.executeSelect(sql, params);
			// The lookups below move the cursor with absolute(), so the batch-end position is
			// saved and restored for the next batch.
			int origPos = set.getRow();

			// look up rows of the row set by WBS ID
			PrmRowSetKeyColumn keyCol = new PrmRowSetKeyColumn(set);
			keyCol.setKeyColumn(wbsIdCol);

			if (rs != null)
			{
				// process all rows of ResultSet
				while (rs.next())
				{
					// locate key row in the PRMRowset and update it.
					int n1 = keyCol.findRowByKey((rs.getInt(1)));
					if (n1 > 0)
					{
						// update the key row with the appropriate info.
						set.absolute(n1);
						set.updateObject(proposedCol, add((Number)set.getObject(originalCol),
							(Number)rs.getObject(2)));
					}
				}
				rs.close();
			}

			if (origPos <= set.size())
			{
				set.absolute(origPos);
			}
		}
	}


	/**
	 * Calculates the  Total Cost (High) Baseline Field
	 *
	 * @param prs the Row Set
	 * @param fieldColMap the Field Column Mapping
	 * @throws java.sql.SQLException if a SQL exception occurs
	 * @throws com.pelsavia.infr.db.PrmRowSetException if an error occurs
	 * while working with the row set
	 */
	public void calc_TotalCostHigh(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dCPI, dSPI, dTCH;

		//Get column number in prm rowset
		int colTCH = findColumnId(ProjwbsDef.FLD_TotalCostHigh, fieldColMap);

		//Input values (these are mapped to the row set)
		int colBAC = findColumnId(ProjwbsDef.FLD_BaselineCost, fieldColMap);
		int colACWP = findColumnId(ProjwbsDef.FLD_ActualCostACWP, fieldColMap);
		int colBCWP = findColumnId(ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap);
		int colBCWS = findColumnId(ProjwbsDef.FLD_PlannedValueCostBCWS, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while (prs.next())
		{
			dCPI = safeDivide((Number) prs.getObject(colBCWP), (Number) prs.getObject(colACWP));
			dSPI = safeDivide((Number) prs.getObject(colBCWP), (Number) prs.getObject(colBCWS));
			// Total cost high = BaselineCost / (CPI × SPI), both indexes recomputed here from
			// BCWP, ACWP and BCWS. Example: 1000 / (0.8 × 0.8) = 1562.5. A missing index makes the
			// product 0 or null and the result null.
			dTCH = safeDivide((Number) prs.getObject(colBAC), multiply( dCPI, dSPI ));
			prs.updateObject(colTCH, dTCH);
		} // loop for PRMRowset
	} // calc_TotalCostHigh


	/**
	 * Calculates the  Total Labor Units (High) Baseline Field
	 *
	 * @param prs the Row Set
	 * @param fieldColMap the Field Column Mapping
	 * @throws java.sql.SQLException if a SQL exception occurs
	 * @throws com.pelsavia.infr.db.PrmRowSetException if an error occurs
	 * while working with the row set
	 */
	public void calc_TotalLaborUnitsHigh(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dCPI, dSPI, dTCH;

		//Get column number in prm rowset
		int colTotalLaborUnitsHigh = findColumnId(ProjwbsDef.FLD_TotalLaborUnitsHigh, fieldColMap);

		//Input values (these are mapped to the row set)
		int colBLLaborUnits = findColumnId(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);
		int colACWP = findColumnId(ProjwbsDef.FLD_ActualLaborUnits, fieldColMap);
		int colBCWP = findColumnId(ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap);
		int colBCWS = findColumnId(ProjwbsDef.FLD_PlannedValueLaborUnits, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while (prs.next())
		{
			dCPI = safeDivide((Number) prs.getObject(colBCWP), (Number) prs.getObject(colACWP));
			dSPI = safeDivide((Number) prs.getObject(colBCWP), (Number) prs.getObject(colBCWS));
			// Same formula on labor units: baseline labor units over the labor-unit CPI times SPI.
			dTCH = safeDivide((Number) prs.getObject(colBLLaborUnits), multiply( dCPI, dSPI ));
			prs.updateObject(colTotalLaborUnitsHigh, dTCH);
		} // loop for PRMRowset
	} // calc_TotalLaborUnitsHigh


	/**
	 * Calculates the  Total Cost (Low) Baseline Field
	 *
	 * @param prs the Row Set
	 * @param fieldColMap the Field Column Mapping
	 * @throws java.sql.SQLException if a SQL exception occurs
	 * @throws com.pelsavia.infr.db.PrmRowSetException if an error occurs
	 * while working with the row set
	 */
	public void calc_TotalCostLow(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dCPI, dTCL;

		//Get column number in prm rowset
		int colTCL = findColumnId(ProjwbsDef.FLD_TotalCostLow, fieldColMap);

		//Input values (these are mapped to the row set)
		int colBAC = findColumnId(ProjwbsDef.FLD_BaselineCost, fieldColMap);
		int colACWP = findColumnId(ProjwbsDef.FLD_ActualCostACWP, fieldColMap);
		int colBCWP = findColumnId(ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while (prs.next())
		{
			dCPI = safeDivide((Number) prs.getObject(colBCWP), (Number) prs.getObject(colACWP));
			// Total cost low = BaselineCost / CPI. Example: 1000 / 0.8 = 1250; null when CPI is
			// null or zero.
			dTCL = safeDivide((Number) prs.getObject(colBAC), dCPI);
			prs.updateObject(colTCL, dTCL);
		} // loop for PRMRowset
	} // calc_TotalCostLow


	/**
	 * Calculates the  Total Labor Units (Low) Baseline Field
	 *
	 * @param prs the Row Set
	 * @param fieldColMap the Field Column Mapping
	 * @throws java.sql.SQLException if a SQL exception occurs
	 * @throws com.pelsavia.infr.db.PrmRowSetException if an error occurs
	 * while working with the row set
	 */
	public void calc_TotalLaborUnitsLow(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{
		Double dCPI, dTCL;

		//Get column number in prm rowset
		int colTCL = findColumnId(ProjwbsDef.FLD_TotalLaborUnitsLow, fieldColMap);

		//Input values (these are mapped to the row set)
		int colBAC = findColumnId(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);
		int colACWP = findColumnId(ProjwbsDef.FLD_ActualLaborUnits, fieldColMap);
		int colBCWP = findColumnId(ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while (prs.next())
		{
			dCPI = safeDivide((Number) prs.getObject(colBCWP), (Number) prs.getObject(colACWP));
			// Labor-unit version: baseline labor units over the labor-unit CPI. Example: 200 / 0.8
			// = 250.
			dTCL = safeDivide((Number) prs.getObject(colBAC), dCPI);
			prs.updateObject(colTCL, dTCL);
		} // loop for PRMRowset
	} // calc_TotalLaborUnitsLow


	/**
	 * Calculates the  Total Cost (High) Percent Baseline Field
	 *
	 * @param prs the Row Set
	 * @param fieldColMap the Field Column Mapping
	 * @throws java.sql.SQLException if a SQL exception occurs
	 * @throws com.pelsavia.infr.db.PrmRowSetException if an error occurs
	 * while working with the row set
	 */
	public void calc_TotalCostHighPercent(PrmRowSet prs, java.util.Map<String, Integer> fieldColMap)
	throws java.sql.SQLException, PrmRowSetException
	{

		Double dTCHP;

		//Get column number in prm rowset
		int colTCHP = findColumnId(ProjwbsDef.FLD_TotalCostHighPercent, fieldColMap);

		//Input values (these are mapped to the row set)
		int colBAC = findColumnId(ProjwbsDef.FLD_BaselineCost, fieldColMap);
		int colTCH = findColumnId(ProjwbsDef.FLD_TotalCostHigh, fieldColMap);

		//loop through the rows in prm rowset
		prs.beforeFirst();
		while (prs.next())
		{
			// (TotalCostHigh − BaselineCost) / BaselineCost. Example: (1562.5 − 1000) / 1000 =
			// 0.5625.
			dTCHP = safeDivide(
				subtract((Number) prs.getObject(colTCH), (Number) prs.getObject(colBAC)),
				(Number) prs.getObject(colBAC));
			prs.updateObject(colTCHP, dTCHP);
		} // loop for PRMRowset
	} // calc_TotalCostHighPercent

    static final int[] DEFAULT_TYPE_IDS = {FieldType.COST, FieldType.COST, FieldType.COST};

    public void calc_TotalCostLowPercent(PrmRowSet prs,
            Map<String, Integer> colMap)
            throws SQLException, 
            PrmRowSetException
    {
        int totalCostLowPercentCol=findColumnId(ProjwbsDef.FLD_TotalCostLowPercent,colMap);
        int baselineCostCol=findColumnId(ProjwbsDef.FLD_BaselineCost,colMap);
        int totalCostLowCol=findColumnId(ProjwbsDef.FLD_TotalCostLow,colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            Number baselineCost=(Number)prs.getObject(baselineCostCol);
            Number totalCostLow=(Number)prs.getObject(totalCostLowCol);
            // (TotalCostLow − BaselineCost) / BaselineCost. Example: (1250 − 1000) / 1000 = 0.25.
            Double totalCostLowPercent=safeDivide(subtract(totalCostLow,
                                                           baselineCost),
                                                  baselineCost);

            prs.updateObject(totalCostLowPercentCol,totalCostLowPercent);
        }
    }

    public void calc_TotalLaborUnitsHighPercent(PrmRowSet prs,
            Map<String, Integer> colMap)
            throws SQLException, 
            PrmRowSetException
    {
        int totalCostHighPercentCol=findColumnId(ProjwbsDef.FLD_TotalLaborUnitsHighPercent,
                                      colMap);
        int baselineCostCol=findColumnId(ProjwbsDef.FLD_BLLaborUnits,colMap);
        int totalCostHighCol=findColumnId(ProjwbsDef.FLD_TotalLaborUnitsHigh,colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            Number baselineCost=(Number)prs.getObject(baselineCostCol);
            Number totalCostHigh=(Number)prs.getObject(totalCostHighCol);
            // Labor-unit version: (TotalLaborUnitsHigh − BLLaborUnits) / BLLaborUnits.
            Double totalCostHighPercent=safeDivide(subtract(totalCostHigh,
                                                            baselineCost),
                                                   baselineCost);

            prs.updateObject(totalCostHighPercentCol,totalCostHighPercent);
        }
    }

    public void calc_TotalLaborUnitsLowPercent(PrmRowSet prs,
            Map<String, Integer> colMap)
                throws SQLException, 
                PrmRowSetException
    {
        int totalCostLowPercentCol=findColumnId(ProjwbsDef.FLD_TotalLaborUnitsLowPercent,
                                     colMap);
        int baselineCostCol=findColumnId(ProjwbsDef.FLD_BLLaborUnits,colMap);
        int totalCostLowCol=findColumnId(ProjwbsDef.FLD_TotalLaborUnitsLow,colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            Number baselineCost=(Number)prs.getObject(baselineCostCol);
            Number totalCostLow=(Number)prs.getObject(totalCostLowCol);
            // Labor-unit version: (TotalLaborUnitsLow − BLLaborUnits) / BLLaborUnits. Example:
            // (250 − 200) / 200 = 0.25.
            Double totalCostLowPercent=safeDivide(subtract(totalCostLow,
                                                           baselineCost),
                                                  baselineCost);

            prs.updateObject(totalCostLowPercentCol,totalCostLowPercent);
        }
    }

    // Rows without a baseline project get the "current project" label.
    // Otherwise the baseline project's name is used; if it is not found,
    // a project that is its own original gets "-- -- --", others the label.
    public void calc_SummaryBaselineProjectName(PrmRowSet prs,
                                                Map<String, Integer> colMap)
        throws SQLException,
               IOException,
               PrmRowSetException,
               PhoenixException
    {
        int col_bl_proj_id=findColumnId(ProjwbsDef.FLD_SummaryBaselineProjectId,colMap);
        int col_bl_proj_name=findColumnId(ProjwbsDef.FLD_SummaryBaselineProjectName,colMap);

        String currentProject=ldbEngine.getPTransaction().getStringLocalizer().
            getLocalString("lbl.CurrentProject");

        Set set_bl_proj_ids = new HashSet();
        // get non-null proj_ids
        prs.beforeFirst();
        while (prs.next())
        {
            int bl_proj_id=prs.getInt(col_bl_proj_id);
            // A null or negative baseline id gets the 'current project' label in this first pass;
            // the other ids are collected for one lookup.
            if (prs.wasNull() || bl_proj_id < 0)
            {
                prs.updateObject(col_bl_proj_name, currentProject);
            }
            else
            {
                set_bl_proj_ids.add(String.valueOf(bl_proj_id));
            }
        }

        if(set_bl_proj_ids.isEmpty())
        {
            return;
        }

        String proj_key_or_clause=SQLStatementUtil.getKeyORClause(
            "projwbs.proj_id",
            set_bl_proj_ids);

        // Loads the project-node name of each baseline project, ordered by proj_id; column 1 is
        // the key for the lookup below.
        String proj_query="select "+"projwbs.proj_id"+" ProjectId, "+
                          "projwbs.wbs_name"+
                           " Name from projwbs where "+
                           proj_key_or_clause+" and "+
                           "projwbs.proj_node_flag = ? order by projwbs.proj_id";
        // Map of all project_id values to row numbers
        PrmRowSet summary_info_prs=ldbEngine.executeSelect(
            proj_query,
            Types.CHAR,
            Character.valueOf('Y'));
        PrmRowSetKeyColumn key_column=
            new PrmRowSetKeyColumn(summary_info_prs);
        key_column.setKeyColumn(1);

        prs.beforeFirst();
        while (prs.next())
        {
            int bl_proj_id=prs.getInt(col_bl_proj_id);
            if (prs.wasNull() || bl_proj_id < 0)
            {
                continue;
            }

            int row_num=key_column.findRowByKey(bl_proj_id);
            if (row_num > 0)
            {
                summary_info_prs.absolute(row_num);
                prs.updateObject(col_bl_proj_name,summary_info_prs.getString(2));
            }
            else
            {
                // The ProjectOriginalId and ProjectProjectId columns are located only for
                // unmatched rows and must exist then; ProjectProjectId must be non-null, as equals
                // is called on it.
                int col_bl_temp_proj_id=findColumnId(ProjwbsDef.FLD_ProjectOriginalId,
                                          colMap);
                int col_bl_temp_project_id=findColumnId(ProjwbsDef.FLD_ProjectProjectId,
                                             colMap);

                if(prs.getString(col_bl_temp_project_id).equals(
                    prs.getString(col_bl_temp_proj_id)))
                {
                    prs.updateObject(col_bl_proj_name, "-- -- --");
                }
                else
                {
                    prs.updateObject(col_bl_proj_name, currentProject);
                }
            }
        }
    }

    /**
     * Rows without a baseline copy their own ProjectDataDate; rows with one get the later of the
     * baseline project's planned start and last recalculation date.
     */
    public void calc_SummaryBaselineDataDate(PrmRowSet prs,
                                             Map<String, Integer> colMap)
        throws SQLException,
               IOException,
               PrmRowSetException,
               PhoenixException
    {
        int col_bl_proj_id=findColumnId(ProjwbsDef.FLD_SummaryBaselineProjectId,colMap);
        int col_bl_proj_datadate=findColumnId(ProjwbsDef.FLD_SummaryBaselineDataDate,colMap);

        int col_proj_datadate=findColumnId(ProjwbsDef.FLD_ProjectDataDate,colMap);

        prs.beforeFirst();
        Map proj_ids = new HashMap();
        while (prs.next())
        {
            int bl_proj_id=prs.getInt(col_bl_proj_id);
            if (prs.wasNull() || bl_proj_id < 0)
            {
                prs.updateObject(col_bl_proj_datadate,
                                 prs.getObject(col_proj_datadate));
            }
            else
            {
                // The map keeps, per baseline id, the ProjectDataDate of the last row read with
                // that id; that value is the fallback when the baseline project is not found.
                proj_ids.put(bl_proj_id,prs.getObject(col_proj_datadate));
            }
        }

        if(proj_ids.isEmpty())
        {
            return;
        }

        // Joins the baseline projects' project nodes to the project table for the two dates;
        // column 1 is the lookup key.
        String select_query="select pw"+"."+"proj_id"+" ProjectId, "+
                 "p"+"."+"plan_start_date"+" PlannedStart"+", "+
                 "p"+"."+"last_recalc_date"+" RecalcDate"+
                 " from projwbs pw, project p where"+
                 " (p"+"."+"proj_id"+" = pw"+"."+"proj_id"+")"+
                 " and "+
                 SQLStatementUtil.getKeyORClause("pw"+"."+"proj_id",
                                    proj_ids.keySet())+" and "+
                 "pw"+"."+"proj_node_flag"+" = ?"+
                 " order by "+"pw"+"."+"proj_id";

        // Map of all project_id values to row numbers
        PrmRowSet summary_info_prs=ldbEngine.executeSelect(
            select_query,
            Types.CHAR,
            Character.valueOf('Y'));

        PrmRowSetKeyColumn key_col=new PrmRowSetKeyColumn(summary_info_prs);
        key_col.setKeyColumn(1);

        prs.beforeFirst();
        while (prs.next())
        {
            int bl_proj_id=prs.getInt(col_bl_proj_id);
            if (prs.wasNull() || bl_proj_id < 0)
            {
                continue;
            }

            int row_num=key_col.findRowByKey(bl_proj_id);
            if (row_num > 0)
            {
                summary_info_prs.absolute(row_num);
                Timestamp value=maxTimestamp(summary_info_prs.getTimestamp(2),
                                             summary_info_prs.getTimestamp(3));

                prs.updateObject(col_bl_proj_datadate, value);
            }
            else
            {
                prs.updateObject(col_bl_proj_datadate,proj_ids.get(bl_proj_id));
            }
        }
    }

    /** 
        Project rows get a score computed from their assigned project codes,
        EPS rows the score rolled up from their children, WBS rows none.
        */ 
    public void calcSimpleProjectScore(PrmRowSet prs, 
        Map<String, Integer> colMap, boolean hasGlobalPriv) 
        throws 
            SQLException,
            PrmRowSetException,
            PhoenixException 
    { 
        int col_proj_node_flag=findColumnId(ProjwbsDef.FLD_ProjwbsType, colMap); 
        int col_proj_id=findColumnId(ProjwbsDef.FLD_ProjectId,colMap);  
        int col_proj_score=findColumnId(ProjwbsDef.FLD_ProjectScore,colMap);  
        int col_wbs_id=findColumnId(ProjwbsDef.FLD_WbsId,colMap);  
        int col_sel_codes=findColumnId(ProjwbsDef.FLD_SelectedCodesAssigned,colMap);

        // Project ids are the keys, as Integer; values become the arrays of each project's code
        // assignments.
        Map projToCode = new HashMap();
        prs.beforeFirst();
        while (prs.next())
        {
            ProjwbsType prowbstype=
                ProjwbsType.getProjwbsType(prs.getString(col_proj_node_flag));

            if (prowbstype == ProjwbsType.PROJECT)
            {
                // Put in place holder
                projToCode.put(Integer.valueOf(prs.getInt(col_proj_id)),null);
            }
        }

        if (projToCode.size() > 0)
        {
            // get a user's filter
            final String filter = getUserFilter(); 

            // The user's filter is only written to the debug log here.
            LogMgrRegistry.getLogger2(ProjwbsCE.class).debug(
                "calcSimpleProjectScore: user's filter was:" + filter);

            // Secure codes are left out unless the user has the global privilege; results are
            // ordered by ProjectId so each project's codes are adjacent.
            ProjectProjectCode[] codes = 
                ServerDAOFactory.getInstance().getDAO(ProjectProjectCode.class).load(
                    ldbEngine.getPTransaction(),
                    "ProjectId, ProjectCodeTypeId, MaxCodeWeight, CodeTypeWeight, CodeValueWeight",
                    SQLStatementUtil.getKeyORClause("ProjectId",projToCode.keySet())+
                    (hasGlobalPriv ? "":" AND SecureCodeFlag <> 'Y'")+
                    "ORDER BY ProjectId");
            if (codes != null)
            {
                // populate the projToCode map with an array of assigned codes
                int start = 0;
                int pid = 0;
                // Cuts the ordered array into one sub-array per project. Example: codes of
                // projects 5, 5 and 8 give two entries for project 5 and one for project 8; the
                // last group is stored after the loop.
                for (int x = 0; x < codes.length; x++) 
                {
                    int curpid = ((Integer)codes[x].getProjectId()
                        .getPrimaryKeyObjects().get(0)).intValue();
                    if (curpid != pid)
                    {
                        if (x > start)
                        {
                            ProjectProjectCode[] ppc = new ProjectProjectCode[x-start];
                            System.arraycopy(codes,start,ppc,0,x-start); 
                            projToCode.put(Integer.valueOf(pid),ppc);
                        }
                        start = x;
                    }
                    pid = curpid;
                } 
                if (start < codes.length)
                {
                    ProjectProjectCode[] ppc = new ProjectProjectCode[codes.length-start];
                    System.arraycopy(codes,start,ppc,0,codes.length-start);
                    projToCode.put(Integer.valueOf(pid),ppc);
                }
            }
        }

        int project_score=0;
        prs.beforeFirst();
        while (prs.next())
        {
            boolean selected = true;
            ProjwbsType prowbstype=
                ProjwbsType.getProjwbsType(prs.getString(col_proj_node_flag));

            if (prowbstype == ProjwbsType.WBS)
            {
                // WBS score is NULL;
                prs.updateNull(col_proj_score);
            }
            else if(prowbstype == ProjwbsType.EPS)
            {
                // EPS scores come from a rollup over child nodes whose ParentWbsId is this WBS,
                // excluding baselines (ProjectOriginalId null); SelectedCodesAssigned from the
                // rollup replaces the default true when present.
                Projwbs rollupWbs=ServerDAOFactory.getInstance().
                                  getDAO(Projwbs.class).loadRollup(ldbEngine.getPTransaction(), 
                                                    "ProjectScore, SelectedCodesAssigned", "WbsId", 
                                                    prs.getString(col_wbs_id),
                                                    "ParentWbsId="+
                                                    prs.getString(col_wbs_id)+
                                                    " AND ProjectOriginalId is NULL", 
                                                    true);
                if (rollupWbs.getObject("SelectedCodesAssigned") != null) 
                    selected = rollupWbs.getSelectedCodesAssigned();
                project_score=rollupWbs.getProjectScore();
                prs.updateInt(col_proj_score,project_score);
                prs.updateObject(col_sel_codes, Boolean.valueOf(selected));
            }
            else if (prowbstype == ProjwbsType.PROJECT)
            {
                // A project with no codes has a null entry, which calcCodeScorePercent scores as
                // 0.
                ProjectProjectCode[] code=
                    (ProjectProjectCode[])projToCode.get(
                        Integer.valueOf(prs.getInt(col_proj_id)));
                project_score=calcCodeScorePercent(code);
                prs.updateInt(col_proj_score,project_score);
                prs.updateObject(col_sel_codes, Boolean.valueOf(selected));
            }
        }
    }

    /**
     * Scores every row. Without a selected code list (option off or absent) the simple score is
     * used; with one, project rows are scored against the selected code types only, and
     * SelectedCodesAssigned tells whether the project has a code for every selected type.
     */
    public void calc_ProjectScore(PrmRowSet prs, 
                                  Map<String, Integer> colMap)
            throws SQLException, 
                   PrmRowSetException,
                   PhoenixException
    {
        
        String selected_csv = null; 
        int project_score=0;
        // pick up the code list from user
        PRequestOptions options=ldbEngine.getPTransaction().getRequest().
                                getRequestOptions();
        if (options != null)
        {
            Boolean bUseSel =
                (Boolean) options.getOption(PRequestOptionItem.SCORE_USESELECTED);

            if (bUseSel!=null && bUseSel.booleanValue())
            {
                selected_csv = (String)
                    options.getOption(PRequestOptionItem.SCORE_CODELIST);
            }
        }
        // The result decides whether secure codes and code types take part in both scoring paths.
        boolean hasGlobalPriv = ServerUserPrivsCache.
            getServerUserPrivsCache(ldbEngine.getPTransaction().getDBID()).
            userHasGlobalPriv(ldbEngine.getPTransaction().getRequest(), 
                              ldbEngine.getPTransaction().getUserId().toString(),
                              "106");


        // if there are no selected codes,
        // calculate the simple game score
        if (null == selected_csv) {
            calcSimpleProjectScore(prs, colMap, hasGlobalPriv);
            return;
        }
        else {
            int col_proj_node_flag=findColumnId(ProjwbsDef.FLD_ProjwbsType, colMap); 
            int col_proj_id=findColumnId(ProjwbsDef.FLD_ProjectId,colMap);  
            int col_proj_score=findColumnId(ProjwbsDef.FLD_ProjectScore,colMap);  
            int col_wbs_id=findColumnId(ProjwbsDef.FLD_WbsId,colMap);
            int col_sel_codes=findColumnId(ProjwbsDef.FLD_SelectedCodesAssigned,colMap);

            prs.beforeFirst();
            while (prs.next())
            {
                boolean selected = true;
                ProjwbsType prowbstype=
                    ProjwbsType.getProjwbsType(prs.getString(col_proj_node_flag));
                if (prowbstype == ProjwbsType.WBS)
                {
                    // WBS score is NULL;
                    prs.updateNull(col_proj_score);
                    continue;
                }
                else if(prowbstype == ProjwbsType.PROJECT)
                {
                    if (selected_csv.length() > 0)
                    {
                        Integer projid = Integer.valueOf(prs.getInt(col_proj_id));
                        // Semicolons become commas and toIdList keeps only integer ids, so the
                        // list can go into the IN clauses; the cleaned list replaces selected_csv,
                        // so later rows clean it again without change.
                        selected_csv = toIdList(selected_csv.replace(';', ','));

                        selected = false;
                        // selected starts false; when the project has codes of some selected
                        // types, the types it lacks are added with value weight 0, and selected
                        // becomes true only when none are lacking. Example: selected types 3 and 4
                        // with only a type 3 code scores type 4 as zero and leaves selected false.
                        List coll = loadProjectCodes(selected_csv, projid.intValue(), hasGlobalPriv);

                        if (coll.size() > 0)
                        {
                            List coll2 = selectProjectCodes(selected_csv,projid.intValue(),hasGlobalPriv);

                            if (coll2.size() > 0)
                            {
                                coll.addAll(coll2);
                            }
                            else
                            {
                                selected = true;
                            } 
                        }

                        ProjectProjectCode[] code = (ProjectProjectCode[])coll.toArray(new ProjectProjectCode[coll.size()]);
                        project_score=calcCodeScorePercent(code);
                    }
                }
                else if (prowbstype == ProjwbsType.EPS)
                {
                    // EPS rows roll up ProjectScore and SelectedCodesAssigned from their child
                    // nodes.
                    Projwbs rollupWbs=ServerDAOFactory.getInstance().
                                      getDAO(Projwbs.class).loadRollup(ldbEngine.getPTransaction(), 
                                                        "ProjectScore, SelectedCodesAssigned", "WbsId", 
                                                        prs.getString(col_wbs_id),
                                                        "ParentWbsId="+
                                                        prs.getString(col_wbs_id), 
                                                        true);

                    // rollup selectedCodes for EPS
                    if (rollupWbs.getObject("SelectedCodesAssigned") != null)
                        selected = rollupWbs.getSelectedCodesAssigned(); 
                    project_score=rollupWbs.getProjectScore();
                }
                // WBS rows left through continue above; PROJECT and EPS rows get the score and the
                // selected flag here.
                prs.updateInt(col_proj_score,project_score);
                prs.updateObject(col_sel_codes,Boolean.valueOf(selected));
            }
        }
    }

    public void calc_CostVarianceIndexByLaborUnits(PrmRowSet prs,
            Map<String, Integer> colMap)
                throws SQLException, 
                PrmRowSetException
    {
        int CVIColumn = findColumnId(ProjwbsDef.FLD_CostVarianceIndexByLaborUnits,
                          colMap);
        int ACColumn = findColumnId(ProjwbsDef.FLD_ActualLaborUnits,
                          colMap);
        int EVColumn = findColumnId(ProjwbsDef.FLD_EarnedValueLaborUnits,
                          colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            // CVI = 1 - (AC/EV)
            Number AC = (Number)prs.getObject(ACColumn);
            Number EV = (Number)prs.getObject(EVColumn);

            // Null when either input is null or EV is zero. Example: AC 50 and EV 40 give 1 − 1.25
            // = −0.25.
            if( (AC == null) || (EV == null) || (EV.doubleValue() == 0))
                prs.updateObject(CVIColumn,null);
            else
            {
                double CVI = 1 - (AC.doubleValue() / EV.doubleValue());
                prs.updateObject(CVIColumn,Double.valueOf(CVI));
            }
        }
    }

    //  Schedule Variance Index (by Labor Units)
    //  Measures the variance of work accomplished compared to work expected,
    //  as expressed in labor units.
    //  SVIByLaborUnits = (EV/PV) - 1
    public void calc_SVIByLaborUnits(PrmRowSet prs,
           Map<String, Integer> colMap)
               throws SQLException, 
               PrmRowSetException
    {
        int SVIColumn = findColumnId(ProjwbsDef.FLD_SVIByLaborUnits,
                          colMap);
        int EVColumn = findColumnId(ProjwbsDef.FLD_EarnedValueLaborUnits,
                          colMap);
        int PVColumn = findColumnId(ProjwbsDef.FLD_PlannedValueLaborUnits,
                          colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            // SVI = (EV/PV) - 1
            Number EV = (Number)prs.getObject(EVColumn);
            Number PV = (Number)prs.getObject(PVColumn);

            // Null when either input is null or PV is zero. Example: EV 40 and PV 50 give 0.8 − 1
            // = −0.2.
            if((EV == null) || (PV == null) || (PV.doubleValue() == 0))
                prs.updateObject(SVIColumn,null);
            else
            {
                double CVI = (EV.doubleValue() / PV.doubleValue()) - 1;
                prs.updateObject(SVIColumn,Double.valueOf(CVI));
            }
        }
    }

    /**
     * EAC low percent by labor units: actual over earned labor units. Example: 50 / 40 = 1.25.
     */
    public void calc_EACLowPercentByLaborUnits(PrmRowSet prs,
            Map<String, Integer> colMap)
                throws SQLException, 
                PrmRowSetException
    {
        int EACLPColumn = findColumnId(ProjwbsDef.FLD_EACLowPercentByLaborUnits,
                            colMap);
        int ACColumn = findColumnId(ProjwbsDef.FLD_ActualLaborUnits, colMap);
        int EVColumn = findColumnId(ProjwbsDef.FLD_EarnedValueLaborUnits, colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            Number AC = (Number)prs.getObject(ACColumn);
            Number EV = (Number)prs.getObject(EVColumn);
            Double EACLP = computeRatio(AC, EV);
            prs.updateObject(EACLPColumn, EACLP);
        }
    }

    /**
     * EAC high percent: (AC × PV) / EV². Example: AC 50, PV 50 and EV 40 give 2500 / 1600 =
     * 1.5625. With one of AC and PV missing the product is 0, so the result is 0.0 unless EV is
     * missing or zero.
     */
    public void calc_EACHighPercentByLaborUnits(PrmRowSet prs,
            Map<String, Integer> colMap)
                throws SQLException, 
                PrmRowSetException
    {
        int EACHPColumn = findColumnId(ProjwbsDef.FLD_EACHighPercentByLaborUnits,
                            colMap);
        int ACColumn = findColumnId(ProjwbsDef.FLD_ActualLaborUnits, colMap);
        int PVColumn = findColumnId(ProjwbsDef.FLD_PlannedValueLaborUnits, colMap);
        int EVColumn = findColumnId(ProjwbsDef.FLD_EarnedValueLaborUnits, colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            Number AC = (Number)prs.getObject(ACColumn);
            Number PV = (Number)prs.getObject(PVColumn);
            Number EV = (Number)prs.getObject(EVColumn);
            Double AC_PV = multiply(AC, PV);
            Double EV2 = multiply(EV, EV); 
            Double EACHP = computeRatio(AC_PV, EV2);
            prs.updateObject(EACHPColumn, EACHP);
        }
    }

    public void calc_PPCByLaborUnits(PrmRowSet prs, 
                                     Map<String, Integer> colMap)
            throws SQLException, 
                   PrmRowSetException 
    {
        int PPCColumn=findColumnId(ProjwbsDef.FLD_PPCByLaborUnits,colMap);
        int EVColumn=findColumnId(ProjwbsDef.FLD_EarnedValueLaborUnits,colMap);
        int BLLaborUnitsColumn=findColumnId(ProjwbsDef.FLD_BLLaborUnits,colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            // PPC = EV / BaselineTotalLaborUnits
            Number EV=(Number)prs.getObject(EVColumn);
            Number BaselineTotalLaborUnits=
                (Number)prs.getObject(BLLaborUnitsColumn);
            // Null when the baseline is null or zero. Example: 40 / 200 = 0.2.
            Double PPC=computeRatio(EV, BaselineTotalLaborUnits);
            prs.updateObject(PPCColumn, PPC); 
        }    
    }

    public void calc_SPCByLaborUnits(PrmRowSet prs, 
                                     Map<String, Integer> colMap)
        throws SQLException, 
               PrmRowSetException 
    {
        int SPCColumn=findColumnId(ProjwbsDef.FLD_SPCByLaborUnits,colMap);
        int PVColumn=findColumnId(ProjwbsDef.FLD_PlannedValueLaborUnits,colMap);
        int BLLaborUnitsColumn=findColumnId(ProjwbsDef.FLD_BLLaborUnits,colMap);

        prs.beforeFirst();
        while (prs.next())
        { 
            // SPC = PV / BaselineTotalLaborUnits
            Number PV=(Number)prs.getObject(PVColumn);
            Number BaselineTotalLaborUnits=
                (Number)prs.getObject(BLLaborUnitsColumn);
            // Null when the baseline is null or zero. Example: 50 / 200 = 0.25.
            Double SPC=computeRatio(PV, BaselineTotalLaborUnits);
            prs.updateObject(SPCColumn, SPC); 
        }
    }

    public void calc_ProjectCodeTypesAssigned(PrmRowSet prs,
            Map<String, Integer> colMap)
                throws SQLException,
                IOException,
                PrmRowSetException,
                PhoenixException
    {
        // Lists the project code types assigned to each row's project, read from projpcat.
        setAssignedCodeTypes(prs, colMap, ProjwbsDef.ID_ProjectCodeTypesAssigned);
    }

    // Fills the given field with a comma separated list of the code type ids
    // assigned to each row's project (ProjectCodeTypesAssigned or ActivityCodeTypesAssigned).
    private void setAssignedCodeTypes(PrmRowSet prs,
            Map<String, Integer> colMap, int fieldTypeId)
                throws SQLException, PhoenixException, IOException
    {
        // The project id column is used to key every row.
        int proj_id_column=findColumnIdByFieldId(ProjwbsDef.ID_ProjectId, colMap);
        int col_code_types = findColumnIdByFieldId(fieldTypeId, colMap);
        String colName = null;
        String tableName = null;
        // Any field id other than these two leaves the table and column null and builds an
        // invalid query.
        if(fieldTypeId == ProjwbsDef.ID_ActivityCodeTypesAssigned)
        {
            tableName="taskactv";
            colName="actv_code_type_id";
        }
        else if(fieldTypeId == ProjwbsDef.ID_ProjectCodeTypesAssigned)
        {
            tableName="projpcat";
            colName="proj_catg_type_id";
        }
        // Rows with a null or empty project id are left out of the query; duplicate ids are kept
        // and only repeat in the OR clause.
        List projIds = new ArrayList();
        prs.beforeFirst();
        while (prs.next())
        {
            String proj_id = prs.getString(proj_id_column);
            if(prs.wasNull() || proj_id == null || proj_id.length() <= 0)
            {
                continue;
            }
            projIds.add(proj_id);
        }

        String query = SQLStatementUtil.getKeyORClause("proj_id",projIds);

        String sql="SELECT distinct proj_id, "+colName+" FROM "+tableName+
                    " WHERE "+query;

        PrmRowSet codeTypeRows = null;

        codeTypeRows = ldbEngine.executeSelect(sql);

        // With no assignments at all, the column is left unchanged on every row; otherwise rows of
        // projects without assignments are set to null below.
        if (codeTypeRows == null || codeTypeRows.size() == 0)
        {
            return;
        }
        Map typeIdsByProject = new HashMap();
        // populate into hash table 
        codeTypeRows.beforeFirst();
        while (codeTypeRows.next())
        {
           String proj_id = codeTypeRows.getString(1);
           String type_id = codeTypeRows.getString(2);
           String typeIds = (String) typeIdsByProject.get(proj_id);
           if(typeIds == null){
               typeIdsByProject.put(proj_id, type_id);
           }else{
               // Type ids are appended in result order. Example: types 3 and 7 on project 12 give
               // '3,7'.
               typeIdsByProject.put(proj_id, typeIds + "," + type_id);
           }
        }
        prs.beforeFirst();
        String proj_id;
        String typeIds;
        while(prs.next()) {
            proj_id = prs.getString(proj_id_column);
            typeIds = (String)typeIdsByProject.get(proj_id);
            prs.updateString(col_code_types, typeIds);
        }
    }

    public void calc_ActivityCodeTypesAssigned(PrmRowSet prs,
            Map<String, Integer> colMap)
                throws SQLException,
                IOException,
                PrmRowSetException,
                PhoenixException
    {
        // Activity code types come from taskactv for each row's project.
        setAssignedCodeTypes(prs, colMap, ProjwbsDef.ID_ActivityCodeTypesAssigned);
    }

    static final int[] SPREAD_FIELD_IDS = {FieldType.COST, FieldType.COST, FieldType.COST};

    /**
     * For the given ResultSet and column map, populate the InvitedUserIdList
     * field. Mechanism to get the InvitedUserIdList is via the InvitedUser DAO.
     * The column is populated with a comma separated string of user keys.
     *
     * @param resultSet
     * @param fieldColMap
     * @throws PrmRowSetException
     * @throws SQLException
     * @throws PhoenixException
     */
    public void calc_InvitedUserIdList(final PrmRowSet resultSet,
                    final Map<String, Integer> fieldColMap) throws SQLException,
                    PrmRowSetException, PhoenixException
    {

        final int destCol = findColumnIdByFieldId(
                        ProjwbsDef.ID_InvitedUserIdList,
                        fieldColMap);
        final int sourceCol = findColumnIdByFieldId(
                        ProjwbsDef.ID_ProjectId, fieldColMap);

        resultSet.beforeFirst();
        while (resultSet.next())
        {
            final int projectId = resultSet.getInt(sourceCol);
            final StringBuilder keysString = new StringBuilder(
                            100);
            // The DAO filter uses '?' placeholders, so the project id and workspace type are
            // passed as bind parameters through temporary request options; the caller's options
            // are put back in finally, even when load throws.
            final PRequestOptions userOption = new PRequestOptions();
            userOption.addBindParam(Types.INTEGER,
                            Integer.valueOf(projectId));
            userOption.addBindParam(Types.VARCHAR,
                            WorkspaceType.PROJECT.toString());
            final PRequestOptions savedOptions = ldbEngine.getPTransaction().getRequest()
                            .getRequestOptions();
            ldbEngine.getPTransaction().getRequest()
                            .setRequestOptions(userOption);
            final InvitedUser[] invited_users;
            try
            {
                invited_users = ServerDAOFactory
                            .getInstance()
                            .getDAO(InvitedUser.class)
                            .load(
                                            ldbEngine.getPTransaction(),
                                            "UserId",
                                            "ProjectId=? AND WorkspaceType = ?");
            }
            finally
            {
                ldbEngine.getPTransaction().getRequest()
                            .setRequestOptions(savedOptions);
            }
            // Ids are joined with commas in the order the DAO returns them; a project with no
            // invited users gets an empty string.
            for (int i = 0; invited_users != null && i < invited_users.length; i++)
            {
                if (i > 0)
                {
                    keysString.append(',');
                }
                keysString.append(invited_users[i]
                                .getUserId().toString());
            }
            resultSet.updateObject(destCol,
                            keysString.toString());
        }
    }

    /**
     * For the given ResultSet and column map, populate the InvitedUserIdArray
     * field. Mechanism to get the InvitedUserIdArray is via the InvitedUser DAO.
     * The column is populated with a string array of keys prepared from UserIds.
     *
     * @param resultSet
     * @param fieldColMap
     * @throws PrmRowSetException
     * @throws SQLException
     * @throws PhoenixException
     */
    public void calc_InvitedUserIdArray(
                    final PrmRowSet resultSet,
                    final Map<String, Integer> fieldColMap)
                    throws SQLException, PrmRowSetException,
                    PhoenixException
    {

        final int destCol = findColumnIdByFieldId(
                        ProjwbsDef.ID_InvitedUserIdArray,
                        fieldColMap);
        final int sourceCol = findColumnIdByFieldId(
                        ProjwbsDef.ID_ProjectId, fieldColMap);

        resultSet.beforeFirst();
        while (resultSet.next())
        {
            final int projectId = resultSet.getInt(sourceCol);
            // The TreeSet removes duplicate ids and sorts them as strings, so '10' comes before
            // '9'.
            final Set<String> invitedUserSet = new TreeSet<String>();
            // The project id and workspace type are written into the where clause directly; the id
            // is an int and the type comes from the WorkspaceType enum.
            final InvitedUser[] invitedUsers = ServerDAOFactory
                            .getInstance()
                            .getDAO(InvitedUser.class)
                            .load(
                                            ldbEngine.getPTransaction(),
                                            "UserId",
                                            "ProjectId="
                                                            + projectId
                                                            + " AND WorkspaceType = '"
                                                            + WorkspaceType.PROJECT
                                                            + "'");
            for (int i = 0; invitedUsers != null && i < invitedUsers.length; i++)
            {
                invitedUserSet.add(invitedUsers[i]
                                .getUserId().toString());
            }
            resultSet.updateObject(destCol,
                            invitedUserSet
                                            .toArray(new String[invitedUserSet
                                                            .size()]));
        }

    }
    
    /**
     * For the given ResultSet and column map, populate the IssueFormIdArray field. Mechanism to get the IssueFormIdArray is via
     * the FormProject DAO. The column is populated with a string array of TemplateIds from the form project records.
     * 
     * @param resultSet The preloaded result set
     * @param fieldColMap Maps field ids to column index.
     * @exception SQLException, PrmRowSetException, PhoenixException
     **/
    public void calc_IssueFormIdArray(final PrmRowSet resultSet, final Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException, PhoenixException
    {
        final List<String> keysString = new ArrayList<String>(5);
        final int destCol = findColumnIdByFieldId(ProjwbsDef.ID_IssueFormIdArray, fieldColMap);
        final int sourceCol = findColumnIdByFieldId(ProjwbsDef.ID_ProjectId, fieldColMap);

        resultSet.beforeFirst();
        while (resultSet.next())
        {
            // The list is reused across rows; toArray copies it into a new array each time, so
            // clearing it does not change values already stored.
            keysString.clear();
            final int projectId = resultSet.getInt(sourceCol);
            final String whereClause = "ProjectId=" + projectId;
            final FormProject[] form_projs = ServerDAOFactory.getInstance()
                    .getDAO(FormProject.class).load(ldbEngine.getPTransaction(), "TemplateId, ProjectId", whereClause);
            for (int i = 0; form_projs != null && i < form_projs.length; i++)
            {
                keysString.add(form_projs[i].getTemplateId().toString());
            }
            resultSet.updateObject(destCol, keysString.toArray(new String[keysString.size()]));
        }
    }    

    /**
     * Calculates the list of UDF type IDs that have been assigned to the WBS rows of the result set.
     * 
     * @param prs The preloaded result set with data
     * @param fieldColMap Maps field ids to column index.
     * @exception SQLException, IOException, PrmRowSetException, PhoenixException
     */
    public void calc_UDFTypesAssigned(final PrmRowSet prs, final Map<String, Integer> fieldColMap)
            throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // Passes WbsId and ProjectId as the key fields for the WBS business object; the work is
        // done by the inherited applyUdfValuesByKey.
        applyUdfValuesByKey(prs, ProjwbsDef.ID_WbsId, ProjwbsDef.ID_UDFTypesAssigned, ProjwbsDef.ID_ProjectId, fieldColMap, WBSDef.WBS_BO_NAME);
    } // calc_UDFTypesAssigned()

    /**
     * Calculates the list of UDF type IDs that have been assigned to rows in the project table that correspond to the
     * project specified by the ProjectId.
     * 
     * @param prs The preloaded result set with data
     * @param fieldColMap Maps field ids to column index.
     * @exception SQLException, IOException, PrmRowSetException, PhoenixException
     */
    public void calc_ProjectUDFTypesAssigned(final PrmRowSet prs, final Map<String, Integer> fieldColMap)
            throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // Uses ProjectId as the key for the project business object; the work is done by the
        // inherited applyUdfValues.
        applyUdfValues(prs, ProjwbsDef.ID_ProjectId, ProjwbsDef.ID_ProjectUDFTypesAssigned, fieldColMap, ProjectDef.PROJECT_BO_NAME);
    } // calc_ProjectUDFTypesAssigned()

    /**
     * Calculates the list of UDF type IDs that have been assigned to rows in the task table that correspond to the
     * project specified by the ProjectId.
     * 
     * @param resultSet The preloaded result set with data
     * @param fieldColMap Maps field ids to column index.
     * @exception SQLException, IOException, PrmRowSetException, PhoenixException
     */
    public void calc_ActivityUDFTypesAssigned(final PrmRowSet resultSet,
            final Map<String, Integer> fieldColMap) throws SQLException, IOException,
            PrmRowSetException, PhoenixException
    {

        final int projColIdx = findColumnIdByFieldId(
                ProjwbsDef.ID_ProjectId, fieldColMap);
        final int destColIdx = findColumnIdByFieldId(ProjwbsDef.ID_ActivityUDFTypesAssigned,
                fieldColMap);

        // One query covers all projects; each project's distinct UDF type ids used on its tasks
        // are joined with commas.
        final Set<String> projIds = collectIds(resultSet, projColIdx);

        final String keys = SQLStatementUtil.getKeyORClause("proj_id",
                projIds);

        final String qry = "SELECT distinct proj_id, udfvalue.udf_type_id FROM udfvalue,udftype WHERE "
                + keys
                + " and udfvalue.udf_type_id=udftype.udf_type_id and udftype.table_name=?";

        // The table name 'TASK' is bound as a parameter, limiting the result to activity UDF
        // types.
        final PrmRowSet lResultSet = ldbEngine.executeSelect(qry, Types.VARCHAR, "TASK");
        // With no rows the column is left unchanged everywhere; otherwise rows of projects without
        // activity UDFs are set to null.
        if (lResultSet == null || lResultSet.size() == 0)
            return;

        final Map<String, String> projUdfTypeMap = new HashMap<String, String>();

        lResultSet.beforeFirst();
        while (lResultSet.next())
        {
            final String projIdStr = lResultSet.getString(1);
            final String udfTypeIdStr = lResultSet.getString(2);
            final String origValue = projUdfTypeMap
                    .get(projIdStr);
            if (origValue == null)
                projUdfTypeMap.put(projIdStr, udfTypeIdStr);
            else
                projUdfTypeMap.put(projIdStr, origValue + ","
                        + udfTypeIdStr);
        }

        resultSet.beforeFirst();
        while (resultSet.next())
        {
            final String projectId = resultSet.getString(projColIdx);
            final String assignedUdfIds = projUdfTypeMap
                    .get(projectId);
            resultSet.updateString(destColIdx, assignedUdfIds);
        }

    } // calc_ActivityUDFTypesAssigned()

    /**
     * Returns the maximum of the two passed timstamps or null if both are null.
     * 
     * @param t1
     *            First timestamp.
     * @param t2
     *            Second timestamp.
     * @return The latest timestamp, since this is a primavera type Null is
     *         considered to be the earliest time.
     */
    private Timestamp maxTimestamp(Timestamp t1, Timestamp t2)
    {
        // Example: null and 5 June give 5 June; 1 June and 5 June give 5 June; equal times give
        // t1.
        if (t1 == null || t2 == null)
            return t1 == null ? t2 : t1;
        return t2.after(t1) ? t2 : t1;
    }

    /**
     * Returns the minimum of the two passed timstamps or null if both are null.
     * 
     * @param t1
     *            First timestamp.
     * @param t2
     *            Second timestamp.
     * @return The earliest timestamp, since this is a primavera type Null is
     *         considered to be the latest time.
     */
    private Timestamp minTimestamp(Timestamp t1, Timestamp t2)
    {
        // Example: 1 June and 5 June give 1 June; null and 5 June give 5 June.
        if (t1 == null || t2 == null)
            return t1 == null ? t2 : t1;
        return t2.after(t1) ? t1 : t2;
    }

    /**
     * Returns the ratio of numerator to denominator.
     * 
     * @param n1
     *            Numerator
     * @param n2
     *            Denominator
     * @return Ratio used as numerator/denominator
     */
    private Double computeRatio(final Number n1, final Number n2)
    {
        // Same as safeDivide: null when either value is null or the denominator is zero.
        final Double n = safeDivide(n1, n2);
        return n;
    }

    /**
     * The formula for computing the Estimate At Completion of a project
     * 
     * @param BAC
     *            Budget At Completion.
     * @param BCWP
     *            Budgeted Cost of Work Performed.
     * @param CPI
     *            Cost Performance Index.
     * @param ACWP
     *            Actual Cost of Work Preformed.
     * @return Estimate At Completion = ((BAC - BCWP) / CPI) + ACWP.
     */
    private Double estimateAtCompletion(final Number BAC, final Number BCWP,
            Number CPI, final Number ACWP)
    {

        // A missing or zero CPI counts as 1, so the remaining budget is added undivided. Example:
        // BAC 1000, BCWP 400, CPI null and ACWP 500 give 1100.
        if (CPI == null || CPI.doubleValue() == 0.0)
            CPI = 1.0;

        return add(safeDivide(subtract(BAC, BCWP), CPI), ACWP);

    }

    /**
     * The formula for computing the Estimate At Completion of a project
     * 
     * @param BAC
     *            Budget At Completion.
     * @param BCWP
     *            Budgeted Cost of Work Performed.
     * @param CPI
     *            Cost Performance Index.
     * @param SPI
     *            Schedule Performance Index
     * @param ACWP
     *            Actual Cost of Work Preformed.
     * @return Estimate At Completion = ((BAC - BCWP) / CPI*SPI) + ACWP.
     */
    private Double estimateAtCompletionWithSpi(Number BAC, Number BCWP,
            Number CPI, Number SPI, Number ACWP)
    {
        // Each missing or zero index counts as 1 on its own, so with SPI missing this equals
        // estimateAtCompletion.
        if(CPI == null || CPI.doubleValue() == 0.0)
            CPI = 1.0;
        if(SPI == null || SPI.doubleValue() == 0.0)
            SPI = 1.0;
        return add(
                safeDivide(subtract(BAC, BCWP),
                        Double.valueOf(CPI.doubleValue() * SPI.doubleValue())), ACWP);
    }

    /**
     * Returns the ratio of numerator to denominator.
     * 
     * @param n1
     *            Numerator
     * @param n2
     *            Denominator
     * @return Ratio used as numerator/denominator, or null if it cannot be computed
     */
    private Double safeDivide(Number n1, Number n2)
    {
        Double lResult = null;

        // Example: 6 / 4 = 1.5, while 6 / 0, null / 4 and 6 / null all give null.
        if (n1 != null && n2 != null && n2.doubleValue() != 0)
        {
            lResult = n1.doubleValue() / n2.doubleValue();
        }

        return lResult;
    }

    /**
     * Returns n1 - n2. NULL values are treated as zero if n1 or n2 but not both
     * are null.
     * 
     * @param n1
     *            Minuend
     * @param n2
     *            Subtrahend
     * @return n1 - n2. Null if both arguments are null.
     */
    private Double subtract(Number n1, Number n2)
    {
        // Example: 5 − null = 5.0, null − 5 = −5.0 and null − null = null.
        if (n1 == null && n2 == null)
            return null;

        double tn1 = n1 == null ? 0.0 : n1.doubleValue();
        double tn2 = n2 == null ? 0.0 : n2.doubleValue();

        return tn1 - tn2;
    }

    /**
     * Returns n1 + n2. NULL values are treated as zero if n1 or n2 but not both
     * are null.
     * 
     * @param n1
     * @param n2
     * @return n1 + n2 or null if both are null
     */
    private Double add(Number n1, Number n2)
    {
        // Example: 5 + null = 5.0 and null + null = null.
        if (n1 == null && n2 == null)
            return null;

        double tn1 = n1 == null ? 0.0 : n1.doubleValue();
        double tn2 = n2 == null ? 0.0 : n2.doubleValue();

        return tn1 + tn2;
    }

    /**
     * Returns n1 * n2. NULL values are treated as zero if n1 or n2 but not both
     * are null.
     * 
     * @param n1
     * @param n2
     * @return n1 * n2 or null if both are null
     */
    private Double multiply(Number n1, Number n2)
    {
        // A single null counts as zero, so 5 × null gives 0.0 rather than null.
        if (n1 == null && n2 == null)
            return null;

        double tn1 = n1 == null ? 0.0 : n1.doubleValue();
        double tn2 = n2 == null ? 0.0 : n2.doubleValue();

        return tn1 * tn2;
    }

    /**
     * Get the Timstamp column value in the current row of the passed result set
     * as milliseconds.
     * 
     * @param prs
     *            Result set.
     * @param colNum
     *            Column number of the timestamp column.
     * @return The timestamp in milliseconds, or 0 if the value is null.
     * @exception SQLException
     *                If accesses to the row set fail.
     */
    private long getTimestampMillis(PrmRowSet prs, int colNum) throws SQLException
    {
        // A null timestamp reads as 0, the epoch, which callers then use like any other time.
        long mills = 0;
        Timestamp ts = prs.getTimestamp(colNum);
        if (ts != null)
        {
            mills = ts.getTime();
        } // if ts != null

        return mills;
    } // getTimestampMillis()

    /**
     * Load project project code applied according to codeTypeIds and project id
     * 
     * @param codeTypeIds
     * @param projectId
     * @param allPrivilege
     *            if false, secure codes are left out.
     * @return a list of ProjectProjectCode
     * @exception PhoenixException
     */
    private List<ProjectProjectCode> loadProjectCodes(final String codeTypeIds,
            final int projectId, final boolean allPrivilege)
            throws PhoenixException
    {
        List<ProjectProjectCode> lProjectCodes = new ArrayList<ProjectProjectCode>();
        // codeTypeIds goes into the IN list as given; calc_ProjectScore passes a list rebuilt by
        // toIdList. Secure codes are left out unless allPrivilege is true.
        ProjectProjectCode[] projectProjectCodes = ServerDAOFactory
                .getInstance().getDAO(ProjectProjectCode.class).load(
                        ldbEngine.getPTransaction(),
                        "ProjectCodeTypeId, MaxCodeWeight, CodeTypeWeight, CodeValueWeight",
                        "ProjectCodeTypeId IN (" + codeTypeIds + ") AND ProjectId = "
                                + projectId
                                + (allPrivilege ? "" : " AND SecureCodeFlag <> 'Y'"));
        if (projectProjectCodes != null)
        {
            lProjectCodes.addAll(Arrays.asList(projectProjectCodes));
        }
        return lProjectCodes;

    }

    /**
     * Get the project code types of the given list that have no code assigned
     * to the project, each with a code value weight of zero.
     * 
     * @param codeTypeIds
     *            list of code type IDs.
     * @param projectId
     *            the project id.
     * @param allPrivilege
     *            if false, secure code types are left out.
     * @return a list of <code>ProjectProjectCode</code>.
     * @exception PhoenixException
     *                if SQL error happens.
     */
    private List<ProjectProjectCode> selectProjectCodes(
            final String codeTypeIds, final int projectId,
            final boolean allPrivilege) throws PhoenixException
    {
        List<ProjectProjectCode> lProjectCodes = new ArrayList<ProjectProjectCode>();
        // A null or empty list returns an empty list without querying.
        if (codeTypeIds != null && codeTypeIds.length() > 0)
        {
            try
            {
                String QRY = "";
                // Both queries return the listed code types that have no projpcat row for this
                // project: SQL Server uses ANSI LEFT OUTER JOIN syntax, Oracle '(+)' markers.
                if (ldbEngine.getDBType() == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)
                {
                    // ANSI outer join syntax
                    QRY = "SELECT projpcat.proj_catg_type_id ProjectProjectCodeTypeId,pcattype.proj_catg_type_id ProjectCodeTypeId,pcattype.max_proj_catg_wt MaxCodeWeight, pcattype.proj_catg_type_wt CodeTypeWeight FROM  (pcattype LEFT OUTER JOIN projpcat on pcattype.proj_catg_type_id = projpcat.proj_catg_type_id AND projpcat.proj_id="
                            + projectId
                            + ") "
                            + "WHERE pcattype.proj_catg_type_id IN ( "
                            + codeTypeIds
                            + " ) AND projpcat.proj_id IS NULL";
                }
                else if (ldbEngine.getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE)
                {
                    // Oracle outer join syntax
                    QRY = "SELECT projpcat.proj_catg_type_id ProjectProjectCodeTypeId,pcattype.proj_catg_type_id ProjectCodeTypeId, pcattype.max_proj_catg_wt MaxCodeWeight, pcattype.proj_catg_type_wt CodeTypeWeight FROM projpcat,pcattype WHERE pcattype.proj_catg_type_id = projpcat.proj_catg_type_id (+) AND pcattype.proj_catg_type_id IN ( "
                            + codeTypeIds
                            + " ) "
                            + "AND projpcat.proj_id (+)= "
                            + projectId
                            + " AND projpcat.proj_id is null";
                }
                // private access restriction
                if (!allPrivilege)
                {
                    // Without full privilege, code types with super_flag 'Y' are left out.
                    QRY += " AND pcattype.super_flag <> 'Y'";
                }
                final ResultSet QRSResult = ldbEngine.executeSelect(QRY);
                while (QRSResult.next())
                {
                    // Each missing type becomes a code of this project with the type's weights and
                    // a value weight of 0, so it raises the maximum score but not the real score.
                    ProjectProjectCode proj_proj_code = new ProjectProjectCode(
                            new ObjectId(new int[]
                            { projectId, QRSResult
                                    .getInt("ProjectCodeTypeId") }));
                    proj_proj_code.setCodeTypeWeight(QRSResult
                            .getDouble("CodeTypeWeight"));
                    proj_proj_code.setMaxCodeWeight(QRSResult
                            .getDouble("MaxCodeWeight"));
                    proj_proj_code.setCodeValueWeight(0.0);
                    lProjectCodes.add(proj_proj_code);
                }
                QRSResult.close();
            }
            catch (SQLException e)
            {
                // SQL and I/O failures are wrapped in PhoenixException with the original exception
                // as cause.
                throw new PhoenixException(
                        "ProjwbsCE.getSelectProjectCode:  " + e.getMessage(),
                        e);
            }
            catch (IOException e)
            {
                throw new PhoenixException(
                        "ProjwbsCE.getSelectProjectCode:  " + e.getMessage(),
                        e);
            }
        }
        return lProjectCodes;
    }

    /**
     * Rebuilds a comma separated list so that it holds only integer ids.
     */
    private static String toIdList(final String csv) throws PhoenixException
    {
        // Example: '3, 4,,7' gives '3,4,7' and ' 007' gives '7'; a token such as 'x' throws
        // PhoenixException.
        StringBuilder sb = new StringBuilder();
        StringTokenizer tknzr = new StringTokenizer(csv, ",");
        while (tknzr.hasMoreTokens())
        {
            String token = tknzr.nextToken().trim();
            if (token.length() == 0)
                continue;
            try
            {
                int id = Integer.parseInt(token);
                if (sb.length() > 0)
                    sb.append(',');
                sb.append(id);
            }
            catch (NumberFormatException e)
            {
                throw new PhoenixException("ProjwbsCE.toIdList: invalid code type id " + token);
            }
        }
        return sb.toString();
    }

    /**
     * Function to return the score percentage based on the passed Project code list. If none passed,
     * then return 0.
     * 
     * @param projCodeList
     * @return the score percentage
     * @throws PhoenixException
     */
    private int calcCodeScorePercent(ProjectProjectCode[] projCodeList) throws PhoenixException
    {
        // return 0 score if none passed.
        if (projCodeList == null || projCodeList.length == 0)
            return 0;

        // Score = round(100 × Σ value weight × type weight / Σ max weight × type weight). Example:
        // type weights 1 and 2, max weights 4 and 5, value weights 2 and 0 give 200 / 14, about
        // 14.3, rounded to 14.
        double dMaxScore = 0;
        double dRealScore = 0;
        double dTempMax = 0, dTempTypeWeight = 0, dTempValWeight = 0;
        for (ProjectProjectCode element : projCodeList)
        {
            dTempTypeWeight = element.getCodeTypeWeight();
            dTempMax = element.getMaxCodeWeight();
            dTempValWeight = element.getCodeValueWeight();
            dMaxScore += dTempMax * dTempTypeWeight;
            dRealScore += dTempValWeight * dTempTypeWeight;
        }
        // A zero maximum would mean division by zero, so it scores 0; otherwise Math.round on the
        // float rounds halves up, e.g. 12.5 gives 13.
        if (dMaxScore == 0)
        {
            return 0;
        }
        else
            return (Math.round((float) (dRealScore * 100 / dMaxScore)));
    }

    public void calc_ActivitiesView(final PrmRowSet resultSet,
            final Map<String, Integer> fieldColMap) throws SQLException,
            PrmRowSetException
    {
        final int destColIdx = findColumnId(
                ProjwbsDef.FLD_ActivitiesView, fieldColMap);
        // Every row gets the same localized text.
        resultSet.beforeFirst();
        while (resultSet.next())
        {
            resultSet.updateString(destColIdx, ldbEngine.getPTransaction()
                    .getStringLocalizer().getLocalString(
                            "txt.ProjwbsActivitiesViewText"));
        }
    }

    /**
     * Calculate the activity count of the project for rows whose F_divide and
     * output_cumulative values are both "Y".
     * 
     * @param resultSet
     * @param fieldColMap
     * @throws PrmRowSetException
     * @throws PhoenixException
     * @throws java.io.IOException
     */
    public void calc_TotalActivityCount(final PrmRowSet resultSet,
            final Map<String, Integer> fieldColMap) throws PrmRowSetException,
            PhoenixException, IOException
    {
        final int projIdIdx = findColumnIdByFieldId(
                ProjwbsDef.ID_ProjectId, fieldColMap);

        final int F_divideIdx = findColumnIdByFieldId(
                ProjwbsDef.ID_ProjectFlag, fieldColMap);

        final int outPutCumulativeIdx = findColumnIdByFieldId(
                ProjwbsDef.ID_ProjectProjectFlag, fieldColMap);

        final int destIdx = findColumnIdByFieldId(
                ProjwbsDef.ID_TotalActivityCount, fieldColMap);

        resultSet.beforeFirst();

        Map<String, Integer> projTaskCountMap = new HashMap<String, Integer>();
        while (resultSet.next())
        {

            final String projIdStr = resultSet.getString(projIdIdx);

            String strF_divide = resultSet.getString(F_divideIdx);
            String strOutPutCumulative = resultSet
                    .getString(outPutCumulativeIdx);

            // Both flags must be non-null; the pair 'Y' and 'Y' is the PROJECT type in
            // calc_ProjwbsType. Those projects get a 0 placeholder, so a project without tasks
            // still ends with 0.
            if (strF_divide.equalsIgnoreCase("Y")
                    && strOutPutCumulative.equalsIgnoreCase("Y"))
                // we have to count activity count
                projTaskCountMap.put(projIdStr, 0);
        }

        // no data to be counted
        if (projTaskCountMap.isEmpty())
            return;

        PrmRowSet rs;
        if (projTaskCountMap.size() == 1)
        {
            // A single project's id string is bound with Types.INTEGER; several projects use an OR
            // clause grouped by proj_id.
            final String qry = "select proj_id, count(*) task_count from task where proj_id = ? group by proj_id";
            rs = ldbEngine
                    .executeSelect(qry, Types.INTEGER,
                            projTaskCountMap.keySet().iterator().next());
        }
        else
        {
            StringBuilder selectStr = new StringBuilder(
                    "SELECT proj_id, count(*) task_count FROM task WHERE ");
            selectStr
                    .append(SQLStatementUtil.getKeyORClause("proj_id",
                            projTaskCountMap.keySet()));
            selectStr.append(" GROUP BY proj_id");
            rs = ldbEngine.executeSelect(selectStr.toString());
        }

        while (rs.next())
        {
            final String projId = rs.getString(1);
            final int taskCount = rs.getInt(2);
            // fill the map
            projTaskCountMap.put(projId, taskCount);
        }

        resultSet.beforeFirst();
        while (resultSet.next())
        {
            final String projId = resultSet.getString(projIdIdx);
            Integer count = projTaskCountMap.get(projId);
            // Rows not counted above find no map entry and keep their value.
            if (count != null)
                resultSet.updateInt(destIdx, count.intValue());
        }
    }

    /**
     * Compute ActualProgressDate from rs
     * 
     * @param prs
     * @param fieldColMap
     * @throws PrmRowSetException
     * @throws PhoenixException
     */
    public void calc_ActualProgressDate(final PrmRowSet prs, final Map<String, Integer> fieldColMap)
            throws PrmRowSetException, PhoenixException
    {
        final int actualStartCol = findColumnIdByFieldId(ProjwbsDef.ID_ActualStart, fieldColMap);
        final int actualFinishCol = findColumnIdByFieldId(ProjwbsDef.ID_ActualFinish, fieldColMap);
        final int actualProgressDateCol = findColumnIdByFieldId(ProjwbsDef.ID_ActualProgressDate, fieldColMap);
        final int activityCountCol = findColumnIdByFieldId(ProjwbsDef.ID_ActivityCount, fieldColMap);
        final int completedActivityCountCol = findColumnIdByFieldId(ProjwbsDef.ID_ActualCompletedActCount, fieldColMap);
        final int actualDudrationCol = findColumnIdByFieldId(ProjwbsDef.ID_ActualDuration, fieldColMap);
        prs.beforeFirst();
        while (prs.next())
        {
            Date actProgressDate = null;
            int activityCount = prs.getInt(activityCountCol);
            int completedCount = prs.getInt(completedActivityCountCol);
            /*
             * If the completed count value is not equal to the activity count value, the progress date
             * is computed from the actual start and the actual duration. Otherwise the actual progress
             * date is the actual finish date.
             */
            if (completedCount != activityCount)
            {
                Duration actualDuration = new Duration(prs.getDouble(actualDudrationCol));
                Date actualStartDate = prs.getDate(actualStartCol);
                // The transaction's default calendar is used here, not the row's project calendar.
                actProgressDate = CalendarUtil.getFinishDate(ldbEngine.getPTransaction()
                        .getDefaultCalendar(), actualStartDate, actualDuration);
            }
            else
            {
                Date actFinish = prs.getDate(actualFinishCol);
                actProgressDate = actFinish;
            }
            // A null result clears the column rather than keeping its previous value.
            if (actProgressDate == null)
            {
                prs.updateObject(actualProgressDateCol, null);
            }
            else
            {
                prs.updateTimestamp(actualProgressDateCol, new Timestamp(actProgressDate.getTime()));
            }
        }
    }


    /**
     * Set the calculated field "HasOBSAccess" on the result set.
     * 
     * @param prs
     *            Will hole the calculated data in the last additional column.
     * @param fieldColMap
     *            Maps the field ids to column numbers.
     * 
     * @exception PrmRowSetException
     *                If any problems occur.
     * @exception SQLException
     *                If any problems occur accessing rows in the result set.
     */
    public void calc_HasOBSAccess(final PrmRowSet prs, final Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException
    {
        final int wbsIdCol = findColumnIdByFieldId(ProjwbsDef.ID_WbsId, fieldColMap);
        final int projectIdCol = findColumnIdByFieldId(ProjwbsDef.ID_ProjectId, fieldColMap);
        final int hasOBSAccessCol = findColumnIdByFieldId(ProjwbsDef.ID_HasOBSAccess, fieldColMap);

        String userId = ldbEngine.getPTransaction().getUserId().toString();
        String dbID = ldbEngine.getPTransaction().getDBID();
        WbsHierarchyCache whc = ServerWbsHierCache.getInstance(dbID);
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbID);

        prs.beforeFirst();
        // Build the set of project ids
        Set<String> projectIds = new TreeSet<String>();
        while (prs.next())
        {
            projectIds.add(prs.getString(projectIdCol));
        }

        // Preload the WBS hierarchy of these projects
        whc.preloadProjects(null, projectIds);

        // With the hierarchy preloaded, each row's OBS access is checked by the privilege cache
        // for the current user and the row's WBS.
        prs.beforeFirst();
        while (prs.next())
        {
            final String wbsId = prs.getString(wbsIdCol);
            boolean hasOBSAccess = upc.userHasObsAccess(ldbEngine.getPTransaction()
                    .getRequest(), userId, wbsId);
            prs.updateObject(hasOBSAccessCol, hasOBSAccess ? Boolean.TRUE : Boolean.FALSE);
        }
    } // calc_HasOBSAccess()

    /**
     * Set the calculated field "IsInvited" on the result set.
     * 
     * @param prs
     *            Will hole the calculated data in the last additional column.
     * @param fieldColMap
     *            Maps the field ids to column numbers.
     * 
     * @exception PrmRowSetException
     *                If any problems occur.
     * @exception SQLException
     *                If any problems occur accessing rows in the result set.
     */
    public void calc_IsInvited(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
            PrmRowSetException
    {
        final int wbsIdCol = findColumnIdByFieldId(ProjwbsDef.ID_WbsId, fieldColMap);
        final int isInvitedCol = findColumnIdByFieldId(ProjwbsDef.ID_IsInvited, fieldColMap);

        String userId = ldbEngine.getPTransaction().getUserId().toString();
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(ldbEngine
                .getPTransaction().getDBID());

        prs.beforeFirst();
        while (prs.next())
        {
            final String wbsId = prs.getString(wbsIdCol);
            // Each row is checked against the privilege cache for the current user, and the answer
            // is stored as a Boolean.
            boolean isInvited = upc.isUserInvitedToWbs(ldbEngine.getPTransaction().getRequest(),
                    userId, wbsId);
            prs.updateObject(isInvitedCol, isInvited ? Boolean.TRUE : Boolean.FALSE);
        }
    } // calc_IsInvited()

    /**
     * Set the calculated field "IsProjectOwner" on the result set.
     * 
     * @param prs
     *            Will hole the calculated data in the last additional column.
     * @param fieldColMap
     *            Maps the field ids to column numbers.
     * 
     * @exception PrmRowSetException
     *                If any problems occur.
     * @exception SQLException
     *                If any problems occur accessing rows in the result set.
     */
    public void calc_IsProjectOwner(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
            PrmRowSetException
    {
        final int wbsIdCol = findColumnIdByFieldId(ProjwbsDef.ID_WbsId, fieldColMap);
        final int isProjectOwnerCol = findColumnIdByFieldId(ProjwbsDef.ID_IsProjectOwner, fieldColMap);

        String userId = ldbEngine.getPTransaction().getUserId().toString();
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(ldbEngine
                .getPTransaction().getDBID());
        prs.beforeFirst();
        while (prs.next())
        {
            final String wbsId = prs.getString(wbsIdCol);
            // Ownership is checked per row against the privilege cache for the current user and
            // stored as a Boolean.
            boolean isProjectOwner = upc.isUserOwnerOfWbs(ldbEngine.getPTransaction().getRequest(),
                    userId, wbsId);
            prs.updateObject(isProjectOwnerCol, isProjectOwner ? Boolean.TRUE : Boolean.FALSE);
        }
    } // calc_IsProjectOwner()

    /**
     * Set the calculated field "IsProjectMember" on the result set.
     * 
     * @param prs
     *            Will hole the calculated data in the last additional column.
     * @param fieldColMap
     *            Maps the field ids to column numbers.
     * 
     * @exception PrmRowSetException
     *                If any problems occur.
     * @exception SQLException
     *                If any problems occur accessing rows in the result set.
     */
    public void calc_IsProjectMember(PrmRowSet prs, Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException
    {
        final int wbsIdCol = findColumnIdByFieldId(ProjwbsDef.ID_WbsId, fieldColMap);
        final int isProjectMemberCol = findColumnIdByFieldId(ProjwbsDef.ID_IsProjectMember, fieldColMap);

        String userId = ldbEngine.getPTransaction().getUserId().toString();
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(ldbEngine
                .getPTransaction().getDBID());
        prs.beforeFirst();
        while (prs.next())
        {
            final String wbsId = prs.getString(wbsIdCol);
            // Team membership is checked per row against the privilege cache for the current user
            // and stored as a Boolean.
            boolean isProjectMember = upc.isUserTeamMemberofWbs(ldbEngine.getPTransaction().getRequest(),
                    userId, wbsId);
            prs.updateObject(isProjectMemberCol, isProjectMember ? Boolean.TRUE : Boolean.FALSE);
        }
    } // calc_IsProjectMember()
    
    /**
     * Set the calculated field "ProjectHasManualCurveAssignment" on the result set.
     * 
     * @param resultSet Will hold the calculated data in the last additional column.
     * @param fieldColMap Maps the field ids to column numbers.
     * @throws PrmRowSetException if any problems occur
     * @throws SQLException if any problems occur accessing rows in the result set
     * @throws PhoenixException for problems accessing data
     */
    @SuppressWarnings("unchecked")
    public void calc_ProjectHasManualCurveAssignment(final PrmRowSet resultSet, final Map<String, Integer> fieldColMap)
            throws PrmRowSetException, IOException, PhoenixException, SQLException
    {
        final int projIdCol = findColumnId(ProjwbsDef.FLD_ProjectId, fieldColMap);
        final int projHasManualCurveCol = findColumnId(ProjwbsDef.FLD_ProjectHasManualCurveAssignment, fieldColMap);
        String TABLE_NAME = "taskrsrc";
        final String qry2 = "select proj_id from " + TABLE_NAME + " where curv_id = "
                + "? and proj_id = ?";
        final String qry = "select proj_id from " + TABLE_NAME + " where curv_id = "
                + "? and ";

        Set<Integer> projIds = new HashSet<Integer>();
        // The project id column's values are gathered into a set, so each project is queried once
        // and used as an Integer key.
        projIds.addAll((List) resultSet.getColumnValues(projIdCol));
        PrmRowSet projResultSet = null;
        // Only one query is issued whether there is one project or many. The first "?" is always
        // the manual curve id, and the OR clause adds no bind parameters.
        if (projIds.size() == 1)
        {
            projResultSet = ldbEngine.executeSelect(qry2, new PrmBindParam[] {
                    new PrmBindParam(Types.INTEGER, Integer.valueOf(CurveHelper.MANUAL_CURVE_ID)),
                    new PrmBindParam(Types.INTEGER, projIds.iterator().next()) });
        }
        else
        {
            projResultSet = ldbEngine.executeSelect(qry
                            + SQLStatementUtil.getKeyORClause("proj_id", projIds),
                            new PrmBindParam[] { new PrmBindParam(Types.INTEGER, Integer.valueOf(CurveHelper.MANUAL_CURVE_ID)) });
        }
        if (projResultSet != null && projResultSet.size() > 0)
        {
            resultSet.beforeFirst();
            PrmRowSetKeyColumn projKey = new PrmRowSetKeyColumn(projResultSet);
            projKey.setKeyColumn(1);
            while (resultSet.next())
            {
                final int projId = resultSet.getInt(projIdCol);
                // Rows whose project has a manual curve assignment are marked YES; other rows keep
                // their value.
                if (projKey.findRowByKey(projId) > 0)
                    resultSet.updateString(projHasManualCurveCol, YesNo.YES.toString());
            }
        }
    } // calc_ProjectHasManualCurveAssignment()

    /**
     * Returns true for the project and obs types, false for all other types.
     * 
     * @param objectType
     *            The Primavera type to test.
     * @return true if the type is project or obs.
     */
    @Override
    protected boolean isTableExcluded(final String objectType)
    {
        // The comparison ignores case, so 'Project' and 'OBS' are excluded as well.
        return objectType.equalsIgnoreCase("project")
                || objectType.equalsIgnoreCase("obs");
    }
}
