/*
 * Fills derived dashboard columns in a PrmRowSet in place, working on the row set's current data
 * rather than returning results. dispatch hands each requested field name to
 * DashboardFieldCalc.applyCalc together with this engine, and the calc_ methods each rewind the
 * row set, find their source and target columns through fieldColMap, and write computed values
 * back into rows. Lookups of user ids, role/team folio names and project code type names go
 * through the inherited ldbEngine, batching all distinct ids from the row set into one select.
 * calc_PortletData parses each row's stored settings XML and copies child element value attributes
 * into columns named like those elements, using the shared setColumnValue helpers.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.fieldcalc.DashboardFieldCalc;
import com.pelsavia.bo.schema.def.DashboardDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.io.StringReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Holds no state of its own; the LDBEngine passed to the constructor is reached as the inherited
 * ldbEngine field for every lookup query.
 */
public class DashboardCE extends CalculateEngineImpl
{
  static {
    // Runs once when the class is loaded, so the dashboard field definitions are registered before
    // any instance or calculation exists.
    CalculateEngineImpl.initFieldDefs(DashboardDef.DASHBOARD_DEF);
  }


  public DashboardCE(LDBEngine l_engine)
  {
    super(l_engine, DashboardDef.DASHBOARD_DEF);
  }

  /**
   * Only forwards; which calc_ method, if any, runs for a given field name is decided by
   * DashboardFieldCalc.applyCalc.
   */
  @Override
  public void dispatch(String s_fldName, PrmRowSet prs_data, Map<String, Integer> hashMapColInfo) throws IOException,
    PhoenixException,
    SQLException
  {
    DashboardFieldCalc.applyCalc(this, s_fldName, prs_data, hashMapColInfo);
  }

  /**
   * For each row that has a non-zero user id and is not flagged private, writes the list of user
   * ids found in dashuser for that row's dashboard into the Users column.
   */
  public void calc_Users(PrmRowSet prs_data, Map<String, Integer> fieldColMap)
    throws SQLException,
      PrmRowSetException,
      IOException,
      PhoenixException
  {
    // Declared outside the try so the finally block can close it if the select or the read loop
    // throws.
    PrmRowSet prs_dashboardTable = null;
    try {

      int i_userIdCol = findColumnIdByFieldId(DashboardDef.ID_UserId, fieldColMap);
      int i_dashboardIdCol = findColumnIdByFieldId(DashboardDef.ID_DashboardId, fieldColMap);
      int i_impactedCol = findColumnIdByFieldId(DashboardDef.ID_Users, fieldColMap);
      int i_PrivateFlagCol = findColumnIdByFieldId(DashboardDef.ID_PrivateDashboard, fieldColMap);

      // Rewinds first because the cursor may have been left anywhere by an earlier calculation on
      // the same row set.
      prs_data.beforeFirst();
      Map<Integer, List<String>> dashboardToUserMap = new HashMap<Integer, List<String>>();
      while (prs_data.next()) {
        // A private flag that is null or anything other than YES (case ignored) counts as public,
        // because equalsIgnoreCase returns false for null.
        if (prs_data.getInt(i_userIdCol) != 0 && !YesNo.YES.toString().equalsIgnoreCase(prs_data.getString(i_PrivateFlagCol))) {
          // Rows sharing a dashboard id collapse into a single map key, so each dashboard is
          // queried and filled only once.
          dashboardToUserMap.put(prs_data.getInt(i_dashboardIdCol), new ArrayList<String>());
        }
      }

      // Nothing qualifies, so no query runs and the Users column stays as it was.
      if (dashboardToUserMap.isEmpty()) { return; }

      Set<Integer> dashboardIds = dashboardToUserMap.keySet();
      int i_setSize = dashboardIds.size();

      // A single id is sent as one bound INTEGER parameter; two or more go through an OR clause
      // built by SQLStatementUtil.getKeyORClause over the same id set.
      if (i_setSize > 1) {
        prs_dashboardTable = ldbEngine.executeSelect("select dashboard_id, user_id from dashuser where " +
                                                    SQLStatementUtil.getKeyORClause("dashboard_id", dashboardIds));
      } else {
        prs_dashboardTable =
          ldbEngine.executeSelect("select dashboard_id, user_id from dashuser where dashboard_id = ?", Types.INTEGER,
                                 dashboardIds.iterator().next());
      }

      // The query selects only dashboards that are map keys, so each returned dashboard id finds
      // its list; for dashuser rows (5, 10) and (5, 12), dashboard 5 ends with the list "10",
      // "12".
      while (prs_dashboardTable.next()) {
        Integer key = prs_dashboardTable.getInt(1);
        List<String> userIds = dashboardToUserMap.get(key);
        userIds.add(String.valueOf(prs_dashboardTable.getInt(2)));
      }
      prs_dashboardTable.close();
      // Nulled after closing so the finally block does not close the same row set a second time.
      prs_dashboardTable = null;
      // Indexes prs_data by its dashboard id column so each dashboard's row can be located by key
      // instead of a scan per map entry.
      PrmRowSetKeyColumn t_key_set = new PrmRowSetKeyColumn(prs_data);
      t_key_set.setKeyColumn(i_dashboardIdCol);
      Iterator<Map.Entry<Integer, List<String>>> it = dashboardToUserMap.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry<Integer, List<String>> entry = it.next();
        // The cursor is moved to the located row before updating, since updateObject writes to
        // whichever row is current; a dashboard with no dashuser rows gets the CSV of an empty
        // list.
        int rowNum = t_key_set.findRowByKey(entry.getKey().intValue());
        prs_data.absolute(rowNum);
        prs_data.updateObject(i_impactedCol, StrUtil.collectionToCSV(entry.getValue()));
      }
    }
    finally {
      DbCloser.closeResultSet(prs_dashboardTable);
    }
  }


  /**
   * Copies the role/team text into the numeric id column: "42" becomes 42, null or empty values
   * are skipped, and text that does not parse is logged while the loop goes on to the next row,
   * leaving that row's id unchanged.
   */
  public void calc_ResReqRoleTeamId(PrmRowSet prs_data, Map<String, Integer> fieldColMap)
    throws SQLException,
      PrmRowSetException
  {
    int fromPos = findColumnIdByFieldId(DashboardDef.ID_ResReqRoleTeam, fieldColMap);
    int forPos = findColumnIdByFieldId(DashboardDef.ID_ResReqRoleTeamId, fieldColMap);

    String rfid = null;

    prs_data.beforeFirst();
    while (prs_data.next()) {
      rfid = prs_data.getString(fromPos);
      if (rfid != null && rfid.length() > 0) {
        try {
          prs_data.updateInt(forPos, Integer.parseInt(rfid));
        }
        catch (NumberFormatException e) {
          LogMgrRegistry.getLogger2(DashboardCE.class).error("Failure parsing resource request code for dashboard", e);
        }
      }
    }
  }

  /**
   * Looks up role/team folio names for every distinct role/team id in the row set with one query
   * and writes each name into all rows that carry that id.
   */
  public void calc_ResReqRoleTeamName(PrmRowSet prs_data, Map<String, Integer> fieldColMap)
    throws SQLException,
      PrmRowSetException,
      PhoenixException,
      IOException
  {
    int fromPos = findColumnIdByFieldId(DashboardDef.ID_ResReqRoleTeam, fieldColMap);
    int forPos = findColumnIdByFieldId(DashboardDef.ID_ResReqRoleTeamName, fieldColMap);

    prs_data.beforeFirst();
    String rfid = null;
    // Maps each id string to the row numbers holding it, so rows sharing an id are updated from a
    // single result row.
    Map<String, List<Integer>> folioRowMap = new HashMap<String, List<Integer>>();
    while (prs_data.next()) {
      rfid = prs_data.getString(fromPos);
      if (rfid != null && rfid.length() > 0) {
        if (folioRowMap.containsKey(rfid)) {
          List<Integer> rows = folioRowMap.get(rfid);
          rows.add(prs_data.getRow());
        } else {
          List<Integer> rows = new ArrayList<Integer>();
          rows.add(prs_data.getRow());
          folioRowMap.put(rfid, rows);
        }
      }
    }
    PrmRowSet rlFolio;
    // With no non-empty ids no query runs and no name is written.
    if (folioRowMap.size() > 0) {
      Set<String> folioIds = folioRowMap.keySet();
      if (folioIds.size() == 1) {
        rlFolio =
          ldbEngine.executeSelect("select rlfolio.rlfolio_id, rlfolio.rlfolio_name from rlfolio where rlfolio.rlfolio_id = ?",
                                 Types.INTEGER, folioIds.iterator().next());
      } else {
        rlFolio =
          ldbEngine.executeSelect("select rlfolio.rlfolio_id, rlfolio.rlfolio_name from rlfolio where " +
                                 SQLStatementUtil.getKeyORClause("rlfolio.rlfolio_id", folioIds));
      }
      if (rlFolio.size() > 0) {
        //there are role folios that exist that match our collection
        rlFolio.beforeFirst();
        while (rlFolio.next()) {
          // The result id is turned back into its decimal string to match the map keys, which were
          // taken as strings from prs_data.
          String key = String.valueOf(rlFolio.getInt(1));
          List<Integer> rowsToUpdate = folioRowMap.get(key);
          for (Integer rowToUpdate : rowsToUpdate) {
            // Row numbers saved from getRow during the first pass are revisited with absolute;
            // folio ids with no rlfolio row leave those rows' names untouched.
            prs_data.absolute(rowToUpdate);
            prs_data.updateString(forPos, rlFolio.getString(2));
          }
        }
      }
    }

  }

  /**
   * Same conversion as calc_ResReqRoleTeamId but from the project code column into its id column;
   * unparseable text is logged and that row is left unchanged.
   */
  public void calc_ResReqProjCodeId(PrmRowSet prs_data, Map<String, Integer> fieldColMap)
    throws SQLException,
      PrmRowSetException
  {
    int fromPos = findColumnIdByFieldId(DashboardDef.ID_ResReqProjCode, fieldColMap);
    int forPos = findColumnIdByFieldId(DashboardDef.ID_ResReqProjCodeId, fieldColMap);

    String rfid = null;

    prs_data.beforeFirst();
    while (prs_data.next()) {
      rfid = prs_data.getString(fromPos);
      if (rfid != null && rfid.length() > 0) {
        try {
          prs_data.updateInt(forPos, Integer.parseInt(rfid));
        }
        catch (NumberFormatException e) {
          LogMgrRegistry.getLogger2(DashboardCE.class).error("Failure parsing resource request code for dashboards", e);
        }
      }
    }
  }

  /**
   * Works in two passes over the row set: first it collects distinct project code ids as map keys
   * with null names, then one query fills in the names, then a second pass writes a name into each
   * row whose id was found.
   */
  public void calc_ResReqProjCodeName(PrmRowSet prs_data, Map<String, Integer> fieldColMap)
    throws SQLException,
      PrmRowSetException,
      PhoenixException,
      IOException
  {
    int fromPos = findColumnIdByFieldId(DashboardDef.ID_ResReqProjCode, fieldColMap);
    int forPos = findColumnIdByFieldId(DashboardDef.ID_ResReqProjCodeName, fieldColMap);

    Map<String, String> idToNameMap = new HashMap<String, String>();

    prs_data.beforeFirst();
    String rfid = null;
    while (prs_data.next()) {
      rfid = prs_data.getString(fromPos);
      if (rfid != null && rfid.length() > 0) {
        idToNameMap.put(rfid, null);
      }
    }
    ResultSet res = null;
    try {
      // An empty map leaves res null, so no query runs and the null check below skips reading.
      if (idToNameMap.size() == 1) {
        res =
          ldbEngine.executeSelect("select distinct proj_catg_type_id, pcattype.proj_catg_type from pcattype where proj_catg_type_id = ?",
                                 Types.INTEGER, idToNameMap.keySet().iterator().next());
      } else if (idToNameMap.size() > 1) {
        res =
          ldbEngine.executeSelect("select distinct proj_catg_type_id, pcattype.proj_catg_type from pcattype where " +
                                 SQLStatementUtil.getKeyORClause("proj_catg_type_id", idToNameMap.keySet()));
      }
      if (res != null) {
        while (res.next()) {
          String id = String.valueOf(res.getInt(1));
          String name = res.getString(2);
          idToNameMap.put(id, name);
        }
      }
    }
    finally {
      // Closes the result even when the query or read throws, before the row set is walked again.
      DbCloser.closeResultSet(res);
    }

    prs_data.beforeFirst();
    while (prs_data.next()) {
      rfid = prs_data.getString(fromPos);
      if (rfid != null && rfid.length() > 0) {
        String codeName = idToNameMap.get(rfid);
        // Ids the query did not return still map to null, so those rows keep their current value.
        if (codeName != null) {
          prs_data.updateString(forPos, codeName);
        }
      }
    }
  }

  /**
   * For each row with settings XML, parses it and spreads the root's known child elements into
   * separate columns of that same row.
   */
  public void calc_PortletData(PrmRowSet p_rs, Map<String, Integer> fieldColMap)
    throws SQLException,
      PrmRowSetException,
      PhoenixException
  {
    // Looks the column up by field name rather than by field id, unlike the other calc_ methods.
    int index = findColumnId(DashboardDef.FLD_PortletSettingsData, fieldColMap);
    p_rs.beforeFirst();
    while (p_rs.next()) {
      String xmldata = p_rs.getString(index);
      if (xmldata != null) {
        // If parsing fails, an empty Document comes back. It has no root element, so that row is
        // skipped.
        Document document = parseXml(xmldata);
        if (!document.hasRootElement()) { continue; }
        Element root = document.getRootElement();
        // The loaders never move the cursor, so every value they write lands in the row just read;
        // elements absent from the XML are skipped one by one.
        loadPerfPortletData(p_rs, fieldColMap, root);
        loadWorkflowPortletData(p_rs, fieldColMap, root);
        loadResourcePortletData(p_rs, fieldColMap, root);
        loadPortfolioViewPortletData(p_rs, fieldColMap, root);
        loadPersonalPortletData(p_rs, fieldColMap, root);
        loadExternalPortletData(p_rs, fieldColMap, root);
        loadCostWorksheetPortletData(p_rs, fieldColMap, root);
      }
    }
  }



  /**
   * Copies the value attribute of each listed child of root into the current row's column bearing
   * that child's name, all as strings.
   */
  public void loadPerfPortletData(PrmRowSet prs, Map<String, Integer> fieldColMap, Element root) throws SQLException,
    PrmRowSetException,
      PhoenixException
  {
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_SchedPerfToDateValues));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_SchedPerfForecastAtCompletion));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_EVPerfToDateValues));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_EVPerfForecastAtCompletion));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_IndexPerfSchedule));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_IndexPerfCost));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_IndexPerfToComplete));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ProjStatisticsColumnInfo));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ProjStatisticsGroupingInfo));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ProjStatisticsSortBy));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ProjStatisticsSortOrder));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ProjStatisticsShowFieldTitle));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ProjStatisticsShowFieldRollups));
  }

  /**
   * The first four settings are stored as strings; the last two are parsed to int, so a
   * non-numeric value there throws out of calc_PortletData.
   */
  public void loadWorkflowPortletData(PrmRowSet prs, Map<String, Integer> fieldColMap, Element root) throws SQLException,
    PrmRowSetException,
      PhoenixException
  {
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_WorkflowIfAccessRights));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_WorkflowIfReviewer));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_WorkflowIfProjInitiator));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_WorkflowIfProjOwner));


    setIntColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_WorkflowIfProjInitiatedBefore));
    setIntColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_WorkflowIfDocsInitiatedBefore));
  }

  /**
   * Two settings are parsed as int week counts; the rest are copied as strings.
   */
  public void loadResourcePortletData(PrmRowSet prs, Map<String, Integer> fieldColMap, Element root) throws SQLException,
    PrmRowSetException,
      PhoenixException
  {
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResTeamSummaryResTeam));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResReqFilter));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResReqOrganizeBy));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResReqRoleTeam));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResReqProjCode));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResAnalysisChartType));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResAnalysisShowUnits));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResAnalysisShowLimit));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResAnalysisShowAllocationLimit));
    setIntColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResAnalysisShowNextNWeeks));
    setIntColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResAnalysisShowPreviousNWeeks));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResAnalysisColorTheme));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResAnalysisGroupByType));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResAnalysisGroupById));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResAnalysisSelectedResType));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ResAnalysisSelectedResId));
  }

  /**
   * Every setting is copied as a string value.
   */
  public void loadCostWorksheetPortletData(PrmRowSet prs, Map<String, Integer> fieldColMap, Element root) throws SQLException,
    PrmRowSetException,
      PhoenixException
  {
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_CostWorksheetDBGroup));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_CostWorksheetColumns));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_CostWorksheetGroupBandColor));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_CostWorksheetGroupBandTitle));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_CostWorksheetGroupField));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_CostWorksheetGroupOrder));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_CostWorksheetGroupTextColor));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_CostWorksheetSort));
  }

  /**
   * Copies a single setting as a string.
   */
  public void loadPortfolioViewPortletData(PrmRowSet prs, Map<String, Integer> fieldColMap, Element root) throws SQLException,
    PrmRowSetException,
      PhoenixException
  {
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_PortfolioViewAssignments));
  }

  /**
   * Two column-info settings go through setColumnListValue so a "Default;..." value is expanded;
   * three counts are parsed as int and the rest are copied as strings.
   */
  public void loadPersonalPortletData(PrmRowSet prs, Map<String, Integer> fieldColMap, Element root) throws SQLException,
    PrmRowSetException,
      PhoenixException
  {
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyProjectsIfAccessRights));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyProjectsIfAssignedRes));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyProjectsIfProjOwner));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyProjectsIfInvited));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyWorkgroupsShowWorkflowWorkgroups));
    setIntColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyActivitiesShowNextNDays));
    setColumnListValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyRisksColumnInfo));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyRisksDisplay));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyRisksByWbs));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyRisksByResponsibleManager));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyRisksByResource));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyRisksByProjectTeamMember));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyRisksByProjectOwner));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyRisksByProjectInvited));
    setColumnListValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesColumnInfo));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesSortBy));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesSortOrder));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesColorTheme));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesChartType));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesGroups));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesIfProjAccessRights));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesIfProjOwner));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesIfIssueAccessRights));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesIfIssueOwner));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesIfAssignedRes));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesDisplay));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesFilter));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesFilterDescription));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesHideBandIfEmpty));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesShowChartView));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesShowCodeDesc));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesShowCodeValue));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesShowRollups));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyIssuesShowTitle));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_CommCenterFilter));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_CommCenterIfAssignedRes));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_CommCenterIfAccessRights));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_CommCenterIfInvited));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyEventsShowProjEvents));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyEventsProjEventsIfAccessRights));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyEventsProjEventsIfAssignedRes));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyEventsProjEventsIfProjOwner));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyEventsProjEventsIfInvited));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyEventsActivityEvents));
    setIntColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyEventsShowPreviousNDays));
    setIntColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyEventsShowNextNDays));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyCalShowProjEvents));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyCalProjEventsIfProjAccessRights));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyCalProjEventsIfAssignedRes));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyCalProjEventsIfProjOwner));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyCalProjEventsIfInvited));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyCalShowActivityEvents));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyCalShowActivities));
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_MyReportsView));
  }

  /**
   * Copies a single setting as a string.
   */
  public void loadExternalPortletData(PrmRowSet prs, Map<String, Integer> fieldColMap, Element root) throws SQLException,
    PrmRowSetException,
      PhoenixException
  {
    setColumnValue(prs, fieldColMap, root.getChild(DashboardDef.FLD_ExternalPortletData));
  }

  /**
   * Returns the parsed document, or after logging a JDOMException or IOException returns an empty
   * Document with no root, which callers must check before calling getRootElement.
   */
  private Document parseXml(String xml)
  {
    try {
      SAXBuilder builder = new SAXBuilder();
      // stored settings must not pull in external entities or DTDs
      builder.setEntityResolver(new EntityResolver() {
        @Override
        public InputSource resolveEntity(String publicId, String systemId)
        {
          // Every external entity or DTD reference resolves to empty input, so parsing reads
          // nothing beyond the given string.
          return new InputSource(new StringReader(""));
        }
      });
      return builder.build(new StringReader(xml));
    }
    catch (JDOMException e) {
      LogMgrRegistry.getLogger2(DashboardCE.class).error("Failure generating xml document for dashboard document", e);
    }
    catch (IOException ioExcpt) {
      LogMgrRegistry.getLogger2(DashboardCE.class).error("Failure generating xml document for dashboard document", ioExcpt);
    }
    return new Document();
  }

  /**
   * The element name doubles as the column name; findColumnId returning -1 means the row set has
   * no such column and the setting is dropped, and a missing value attribute writes null.
   */
  private void setColumnValue(PrmRowSet p_rs, Map<String, Integer> fieldColMap, Element element) throws PrmRowSetException
  {
    if (element == null) { return; }
    int i_ColumnIndex = findColumnId(element.getName(), fieldColMap);
    if (i_ColumnIndex != -1) {
      String fieldValue = element.getAttributeValue("value");
      p_rs.updateObject(i_ColumnIndex, fieldValue);
    }
  }

  /**
   * Integer.parseInt throws NumberFormatException on a missing or non-numeric value attribute, and
   * unlike the calc_ResReq methods nothing here catches it.
   */
  private void setIntColumnValue(PrmRowSet p_rs, Map<String, Integer> fieldColMap, Element element) throws PrmRowSetException
  {
    if (element == null) { return; }
    int i_ColumnIndex = findColumnId(element.getName(), fieldColMap);
    if (i_ColumnIndex != -1) {
      String fieldValue = element.getAttributeValue("value");
      int val = Integer.parseInt(fieldValue);
      p_rs.updateInt(i_ColumnIndex, val);
    }
  }

  // "Default;a;b" values are expanded into <column> entries, one per listed name
  private void setColumnListValue(PrmRowSet p_rs, Map<String, Integer> fieldColMap, Element element) throws PrmRowSetException
  {
    if (element == null) { return; }
    int i_ColumnIndex = findColumnId(element.getName(), fieldColMap);
    if (i_ColumnIndex != -1) {
      String fieldValue = element.getAttributeValue("value");
      // For "Default;Name;Status" the split gives Default, Name and Status, and the loop skips
      // index 0, storing two column entries for Name and Status; a bare "Default" stores an empty
      // string.
      if (fieldValue.startsWith("Default")) {
        String[] fieldData = fieldValue.split(";");
        StringBuilder buffer = new StringBuilder();
        for (int i = 1; i < fieldData.length; i++) {
          buffer.append("<column LogicalName=\"").append(fieldData[i]).append("\" />");
        }
        String value = buffer.toString();
        p_rs.updateObject(i_ColumnIndex, value);
      } else {
        p_rs.updateObject(i_ColumnIndex, fieldValue);
      }
    }
  }

}
