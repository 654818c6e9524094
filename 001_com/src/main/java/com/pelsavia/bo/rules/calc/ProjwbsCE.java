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
import com.pelsavia.bo.schema.fieldcalc.ProjwbsFieldCalc;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.support.FieldRollupType;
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

public class ProjwbsCE extends FinancialSpreadCalcEngine
{
  static
  {
    CalculateEngineImpl.registerDefinition(ProjwbsDef.PROJWBS_DEF);
  }
  public ProjwbsCE(LDBEngine engine) { super(engine, ProjwbsDef.PROJWBS_DEF); }



  @Override
  public void dispatch( String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap ) throws IOException, PhoenixException, SQLException
  {
    ProjwbsFieldCalc.calculateField(this, fieldName, prs, fieldColMap);
  }



  @Override
  public String getHierarchySQL( String sBandByFieldName )
  {
    // Only WbsId banding has a parent-child query; every other band-by field returns null.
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
    String sWbsIdList = null;

    if( ProjwbsDef.FLD_WbsId.equals(sBandByFieldName) )
    {
      // Build the list of descendant WBS ids to roll up.
      sWbsIdList = engine.getDescendantIds(sBandByFieldName, bandByFieldValue);
    }
    else if( ProjwbsDef.FLD_PortfolioId.equals(sBandByFieldName) )
    {
      String sIdSql = "select prpfolio.wbs_id WbsId from prpfolio where prpfolio.pfolio_id = ?";
      // The band-by value is parsed as an integer, so a non-numeric value throws
      // NumberFormatException here.
      PrmBindParam[] pbp = { new PrmBindParam(Types.INTEGER, Integer.valueOf(bandByFieldValue.toString())) };
      sWbsIdList = getIdList(sIdSql, pbp, false);
    }
    else if( ProjwbsDef.FLD_ProjectCodeTypeId.equals(sBandByFieldName) )
    {
      String sIdSql = "select projwbs.wbs_id WbsId from projwbs,projpcat where projwbs.proj_node_flag = ? " +
                      "and projwbs.proj_id = projpcat.proj_id and projpcat.proj_catg_type_id = ?";
      PrmBindParam[] pbp = { new PrmBindParam(Types.CHAR,    'Y'),
                             new PrmBindParam(Types.INTEGER, Integer.valueOf(bandByFieldValue.toString())) };
      sWbsIdList = getIdList(sIdSql, pbp, false);
    }
    else if( ProjwbsDef.FLD_ProjectCodeId.equals(sBandByFieldName) )
    {
      String sCodeIdsOrSql = buildCodeIdsOrClause("ProjectCodeId", bandByFieldValue.toString());
      String sPrimaryIdSql = buildPrimaryIdSql("projwbs.wbs_id", "ProjectOriginalId is NULL and ProjectFlag = 'Y'",
                               "ProjectCodeId", sCodeIdsOrSql);
      sWbsIdList = getIdList(sPrimaryIdSql, null, false);
    }
    else
    {
      // Only WbsId, PortfolioId, ProjectCodeTypeId and ProjectCodeId banding are handled; any
      // other band-by field fails rather than returning an empty rollup.
      throw new PhoenixException("ProjwbsCE.getDbRollup: rollup Projwbs not supported for banding by " + sBandByFieldName);
    }

    // The id list may be narrowed here by the financial-field flags; an empty or null result means
    // nothing to roll up, and the method returns null instead of a rowset.
    sWbsIdList = filterWbsIdList(sWbsIdList, bShowFinantialField);

    if( sWbsIdList == null || sWbsIdList.length() == 0 )
      return null;

    // The single placeholder is bound to the whole comma-separated id list by the rollup query
    // executor, so the caller's filter is kept and the id restriction is added with "and".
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
    RollupDetails rd = getRollupDetails(sRollupFieldList, sRollupTypeList, "tasksum", true, true);

    String sFieldList = rd.getQueryFields();

    if( sFieldList != null && !"".equals(sFieldList) )
    {
      FieldRollupType[] rollupTypes = rd.getRollupTypes();
      String[] maxNullFields        = rd.getMaxFieldNames();
      Set<String> fromTableSet      = rd.getFromTableSet();

      String sRollupSql =  buildRollupSql(sFieldList, sFilter, fromTableSet);

      // Only the tasksum query passes through adjustRollupSql; the non-tasksum query is run as
      // built.
      sRollupSql = adjustRollupSql(sRollupSql);

      // execute query we just formed
      PrmRowSet rs = RollupEngine.executeRollupQuery(engine.getPTransaction().getConnection(),sRollupSql, rollupTypes, sWbsIdList);

      if( rs != null )
      {
        StringTokenizer tknzr = new StringTokenizer(sWbsIdList,",");
        // row count is the number of WBS ids rolled up
        int iRowNum = tknzr.countTokens();

        applyTaskMaxNullFields(rs,maxNullFields,true,iRowNum);

        finalRs = rs;
      }
    }

    // rollup of the non-tasksum fields
    rd = getRollupDetails(sRollupFieldList, sRollupTypeList, "tasksum", false, false);

    sFieldList = rd.getQueryFields();

    if( sFieldList != null && !"".equals(sFieldList) )
    {
      FieldRollupType[] rollupTypes = rd.getRollupTypes();
      String[] maxNullFields        = rd.getMaxFieldNames();
      Set<String> fromTableSet      = rd.getFromTableSet();

      String sRollupSql =  buildRollupSql(sFieldList, sFilter, fromTableSet);

      // execute query
      engine.TRACEMSG("###nontasksum - sRollupSql = " + sRollupSql);
      PrmRowSet rs = RollupEngine.executeRollupQuery(engine.getPTransaction().getConnection(),sRollupSql, rollupTypes, sWbsIdList);

      if( rs != null )
      {
        applyMaxNullFields(rs,maxNullFields);

        // merge into the final rowset
        if( finalRs != null )
        {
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



  public void calc_RemainingDuration( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, PrmRowSetException, PhoenixException
  {
    calcDuration(prs, fieldColMap, 152, 74, 111);
  }



  public void calc_ActualDuration( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, PrmRowSetException, PhoenixException
  {
    calcDuration(prs, fieldColMap, 151, 234, 235);
  }



  public void calc_AtCompletionDuration( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, PrmRowSetException, PhoenixException
  {
    calcDuration(prs, fieldColMap, 107, 108, 188);
  }



  public void calc_DurationVariance( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, PrmRowSetException
  {
    int colBLDuration           = getColumnIndex(114, fieldColMap);
    int colAtCompletionDuration = getColumnIndex(188, fieldColMap);
    int colDurationVariance     = getColumnIndex(189, fieldColMap);

    prs.beforeFirst();
    while( prs.next() )
    {
      // VD = BD - ACD
      double dBLDuration = prs.getDouble(colBLDuration);
      double dACD        = prs.getDouble(colAtCompletionDuration);
      // A positive variance means the at-completion duration is shorter than the baseline, for
      // example 20 baseline days minus 18 gives 2.
      prs.updateDouble(colDurationVariance, (dBLDuration - dACD));
    }
  }



  public void calc_ParentNames( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int colProjectWbsId = getColumnIndex(2, fieldColMap);
    int colName         = getColumnIndex(36, fieldColMap);

    // build id filter
    List<String> wbsIds = new ArrayList<String>();
    prs.beforeFirst();
    while( prs.next() )
    {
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
      CalculateEngine calcEngine = BOEngineFactory.createCalculateEngine(this.engine, ProjwbsDef.PROJWBS_BO_NAME);

      // Only the first collected id is bound, so names are fetched for that one ProjectWbsId even
      // when the rowset holds several.
      PrmBindParam[] pbp = { new PrmBindParam(Types.INTEGER, Integer.valueOf(wbsIds.get(0))) };

      parentNames = calcEngine.getObjects(ProjwbsDef.PROJWBS_BO_NAME,
                                          ProjwbsDef.FLD_Name,
                                          "ProjectWbsId = ?",
                                          pbp,
                                          null,
                                          null);
      if( parentNames != null )
      {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(parentNames);
        keyColumn.setKeyColumn(1);

        // now map the names back to the projwbs rowset
        prs.beforeFirst();
        while( prs.next() )
        {
          // Lookup uses column 1 of the fetched rowset as key and copies its column 2 into the
          // Name column; rows whose id is not found keep their current name.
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



  public void calc_ProjectWbsId( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int colProjectId    = getColumnIndex(4, fieldColMap);
    int colProjectWbsId = getColumnIndex(2, fieldColMap);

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
      CalculateEngine calcEngine = BOEngineFactory.createCalculateEngine(this.engine, ProjwbsDef.PROJWBS_BO_NAME);

      // A single project is queried with bind parameters; several projects are put into an OR
      // clause with the flag written inline.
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
      keyColumn.setKeyColumn(1);

      prs.beforeFirst();
      while( prs.next() )
      {
        // Each row is matched on its project id and receives the WbsId of that project's root
        // node; rows with no match keep their current value.
        int row = keyColumn.findRowByKey(prs.getInt(colProjectId));
        if( row > 0 )
        {
          prsWbs.absolute(row);
          prs.updateObject(colProjectWbsId, prsWbs.getObject(2));
        }
      }
    }
  }



  public void calc_ForecastDates( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int colForecastStartDate   = getColumnIndex(154, fieldColMap);
    int colForecastFinishDate  = getColumnIndex(155, fieldColMap);
    int colProjwbsType         = getColumnIndex(45, fieldColMap);
    int colProjectForecastStart= getColumnIndex(219, fieldColMap);
    int colRemainingStart      = getColumnIndex(152, fieldColMap);
    int colRemainingFinish     = getColumnIndex(74, fieldColMap);
    int colProjectCalendarId   = getColumnIndex(46, fieldColMap);
    int colProjectId           = getColumnIndex(4, fieldColMap);

    Set<String> hsProjIds = new HashSet<String>();

    CalendarFacade calendar = null;
    // When the rowset has no calendar column every row uses the transaction default; otherwise the
    // calendar is chosen per row below, and a calendar id of zero or less also falls back to the
    // default.
    if( colProjectCalendarId < 0 )
    {
      calendar = engine.getPTransaction().getDefaultCalendar();
    }

    // Calendars referenced by the rowset are loaded before the loop so the per-row lookups below
    // do not each go to the database.
    loadCalendars(this.engine.getPTransaction(), prs, colProjectCalendarId);
    prs.beforeFirst();
    while( prs.next() )
    {
      // EPS rows have no forecast dates and are left unchanged.
      ProjwbsType type = com.pelsavia.enm.ProjwbsType.getProjwbsType(prs.getString(colProjwbsType));
      if( type == ProjwbsType.EPS )
      {
        // EPS rows are skipped
        continue;
      }

      if( colProjectCalendarId >= 0x0 )
      {
        int iCalendarId = prs.getInt(colProjectCalendarId);
        if( iCalendarId > 0 )
        {
          calendar = this.engine.getPTransaction().getCalendar(iCalendarId);
        }
        else
        {
          calendar = this.engine.getPTransaction().getDefaultCalendar();
        }
      }

      Timestamp tsProjectForecastStart = prs.getTimestamp(colProjectForecastStart);
      Timestamp tsRemainingStart = prs.getTimestamp(colRemainingStart);
      Timestamp tsRemainingFinish = prs.getTimestamp(colRemainingFinish);

      if( type == ProjwbsType.PROJECT )
      {
        if( colForecastStartDate >= 0x0 )
        {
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
            // The project forecast finish is the forecast start plus the remaining working
            // duration; if any date or the calendar is missing the finish is left as it was.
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
          // Rows with a Project Forecast Start are only queued by project id here; their dates
          // need the project summary, which is fetched once for all of them after the loop.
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
      return;
    }

    // query the needed date from the summary Project
    String filter = SQLStatementUtil.getKeyORClause("projwbs.proj_id", hsProjIds);
    // Reads the summary remaining start and finish of each collected project's root node; column 1
    // is proj_id so the rowset can be keyed by project, and column 2 is the remaining start used
    // for the shift.
    String sQuery = "select tasksum.proj_id, tasksum.restart_date, tasksum.reend_date from tasksum where tasksum.wbs_id in " +
                    "(select projwbs.wbs_id from projwbs where projwbs.proj_node_flag = ? and " + filter + ")";

    // The single bind value fills the proj_node_flag placeholder; the project ids are written into
    // the filter text itself.
    PrmRowSet rs = engine.executeSelect(sQuery, 1, Character.valueOf('Y') );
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

      if( colProjectCalendarId >= 0x0 )
      {
        int iCalendarId = prs.getInt(colProjectCalendarId);
        if( iCalendarId > 0 )
        {
          calendar = this.engine.getPTransaction().getCalendar(iCalendarId);
        }
        else
        {
          calendar = this.engine.getPTransaction().getDefaultCalendar();
        }
      }

      int iProjId = prs.getInt(colProjectId);
      int iRow = keyColumn.findRowByKey(iProjId);
      // A project with no summary row leaves this WBS row's forecast dates untouched.
      if( iRow <= 0 )
      {
        continue;
      }
      rs.absolute(iRow);
      Timestamp tsProjectRemainStart = rs.getTimestamp(2);

      // Without both remaining starts there is no offset to apply, so the row keeps whatever the
      // first pass wrote, which for these rows was nothing.
      if( tsProjectRemainStart == null || tsRemainingStart == null )
      {
        continue;
      }

      Date dateForecastStart;
      Date dateRemainingStart = new Date(tsRemainingStart.getTime());

      // The WBS forecast start moves by the working time between the project's summary remaining
      // start and its forecast start: forward with getFinishDate when the forecast is later,
      // backward with getStartDate otherwise, both on this row's calendar.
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

      if( colForecastFinishDate >= 0x0 )
      {
        if( tsRemainingFinish == null )
        {
          continue;
        }

        // The forecast finish keeps the WBS remaining duration measured on the same calendar, so a
        // WBS with five working days remaining still spans five working days after its shifted
        // start.
        Duration duration = CalendarUtil.getDuration(calendar, tsRemainingStart, tsRemainingFinish);
        Date date = CalendarUtil.getFinishDate(calendar, dateForecastStart, duration);
        prs.updateTimestamp(colForecastFinishDate, new Timestamp(date.getTime()));
      }
    }
  }



  public void calc_ParentWbsName( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int colParentWbsId   = getColumnIndexByName(ProjwbsDef.FLD_ParentWbsId, fieldColMap);
    int colParentWbsName = getColumnIndexByName(ProjwbsDef.FLD_ParentWbsName, fieldColMap);

    // Build a list of unique parent WBS IDs
    List<String> list = new ArrayList<String>();
    prs.beforeFirst();

    while( prs.next() )
    {
      String projId = prs.getString(colParentWbsId);
      // Null and empty parent ids are skipped, so root rows never trigger a lookup and keep their
      // ParentWbsName.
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

      CalculateEngine engineCalc = BOEngineFactory.createCalculateEngine(this.engine, "Projwbs");

      prsWbs = engineCalc.getObjects(ProjwbsDef.PROJWBS_BO_NAME,
                                     "WbsId, Name",
                                     wbsIdFilter);

      // Now map the WBS_IDs back to ParentWbsName column in sourcePrs
      if( prsWbs != null )
      {
        if( prsWbs.size() > 0 )
        {
          PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prsWbs);
          keyColumn.setKeyColumn(1);

          prs.beforeFirst();
          while( prs.next() )
          {
            // The parent id is read back as an int here although it was collected as a string, so
            // the key lookup expects numeric ids.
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



  public void calc_ShortNamePath( PrmRowSet prs, Map<String, Integer> fieldColMap ) throws SQLException, PrmRowSetException
  {
    int colProjectWbsId        = getColumnIndex(2, fieldColMap);
    int colWbsId               = getColumnIndex(0, fieldColMap);
    int colShortNamePath       = getColumnIndex(39, fieldColMap);
    int colProjectNameSepChar  = getColumnIndex(175, fieldColMap);

    // The path is built from the hierarchy cache of this database, not by querying; the separator
    // comes from each row's own project.
    WbsHierarchyCache wbsCache = ServerWbsHierCache.getInstance(engine.getPTransaction().getDBID());

    prs.beforeFirst();
    while( prs.next() )
    {
      // get the separate project character
      String sep = prs.getString(colProjectNameSepChar);

      // build the WBS code path
      prs.updateString(colShortNamePath, wbsCache.buildCodePath(engine.getPTransaction().getRequest(),prs.getString(colProjectWbsId), prs.getString(colWbsId), sep));
    }
  }

  static final String[] PV_FIELD_NAMES = { ProjwbsDef.FLD_SpendingPlanPV, ProjwbsDef.FLD_BenefitPlanPV,
                                           ProjwbsDef.FLD_NetPresentValueSpread };
  static final int[] defaultCodes = { 4002, 4002, 4002 };
  public static final String PRIMARY_RESOURCE_SEPARATOR = "{71411010132812}";
}
