/*
 * Computes portfolio field values for project portfolios: comma lists and arrays of project ids,
 * filter handling, a has-scenarios flag, and a packed text summary of staffed versus unstaffed
 * remaining units per project and role. The engine calls dispatch with a field name, the
 * dispatcher calls the matching calc_ method, and each method reads and updates the row set
 * through a column-name-to-index map. The staffed/unstaffed calculation builds SQL per portfolio
 * row and walks ordered result sets, grouping consecutive rows that share an id. Sums and work
 * flags go into string-keyed maps, and those maps are then joined into one string per row. The
 * limit fields and column positions are instance state shared by the main calculation and its
 * helpers, so the caller sets them before each helper runs and resets them for every portfolio
 * row.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.fieldcalc.ProjectPortfolioCalcDispatch;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.server.Scenario;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Calculation engine for the project portfolio definition; the base class supplies the list, array
 * and filter loaders and findColumnId, and this class adds project-specific field calculations.
 */
public class ProjectPortfolioCE extends PortfolioCE {

  /*
   * State of the last row processed when the row limit was reached
   */
  private String lastProjectId;
  /**
   * Role id of the pair at which the row limit was hit; set together with lastProjectId and read
   * by the ProjByRole follow-up queries.
   */
  private String lastRoleId;
  /**
   * Set by buildProjRoleClause or buildMapForProjectRoleStaffedUnstaffedUnitsForProjectCode when
   * the pair limit is reached; it turns on the follow-up queries that widen totals for the last
   * project or role. The main calculation resets it for each portfolio row.
   */
  private boolean limitReached = false;

  /*
   * Result set column positions used by the accumulating helpers
   */
  private int projIdColumn = 2;
  /**
   * Result set column that holds the second id; together with projIdColumn it forms the pair key.
   * The caller reassigns these positions to match the layout of each query before it passes a
   * result set to a helper.
   */
  private int roleIdColumn = 4;
  /**
   * Column of summed remaining units; the value 6 matches the per-category query, whose sixth
   * column is the sum.
   */
  private int remainingUnitsColumn = 6;
  /**
   * Column of the work flag; the value 5 matches the fifth column of the per-category query.
   * Staffed/unstaffed grouping on the project-role path sets it to 3.
   */
  private int workFlagColumn = 5;

/**
 *  Register the project portfolio calculators
 */
static {
  // Runs once at class load, so the field definitions are registered before any instance
  // dispatches a field.
  CalculateEngineImpl.initFieldDefs(ProjectPortfolioDef.PROJECTPORTFOLIO_DEF);
}

  /**
   * Passes the shared engine and this class's definition to the base class; the engine supplies
   * the transaction and statement preparation used by every query here.
   */
  public ProjectPortfolioCE(LDBEngine engine) {
    super(engine, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF);
  }


  /*
   * Dispatches the calculation of the given field.
   */
  @Override
public void dispatch(String fn, PrmRowSet rs,
  Map<String,Integer> chm)
  throws IOException, PhoenixException, SQLException
  {
    // Delegates to the generated dispatcher, which picks the calc_ method for the field name fn;
    // chm maps column names to row set positions.
    ProjectPortfolioCalcDispatch.dispatchField(this, fn, rs, chm);
  }


/**
   * Load the comma-delimited values of a field.
   */
  public void calc_ProjectList(PrmRowSet rs, Map<String,Integer> chm)
  throws SQLException, PrmRowSetException, PhoenixException
  {
    // Joins the wbs_id values of prpfolio rows for each portfolio id into one comma-delimited
    // value; the null argument means no extra join condition.
    loadCommaListFields(rs, chm, "prpfolio",
     "ProjectList", "pfolio_id", "wbs_id", null);
  }

  /**
   * Same as ProjectList, but it joins projwbs on wbs_id so the list holds proj_id values instead
   * of wbs ids.
   */
  public void calc_ProjectIdList(PrmRowSet rs, Map<String,Integer> chm)
  throws SQLException, PrmRowSetException, PhoenixException
  {
    // The join condition maps each portfolio wbs node to its project row, so every project listed
    // belongs to a wbs id stored for the portfolio.
    loadCommaListFields(rs, chm, "prpfolio, projwbs",
     "ProjectIdList", "prpfolio.pfolio_id", "projwbs.proj_id",
     "projwbs.wbs_id = prpfolio.wbs_id");
  }

  /**
   * Load the array values of a field.
   */
  public void calc_ProjectIdArray(PrmRowSet rs, Map<String,Integer> chm)
  throws SQLException, PrmRowSetException, PhoenixException
  {
    // Uses the same tables and join as ProjectIdList but stores the project ids as a string array
    // instead of comma-joined text.
    loadStringArrayFields(rs, chm, "prpfolio, projwbs",
     "ProjectIdArray", "prpfolio.pfolio_id", "projwbs.proj_id",
     "projwbs.wbs_id = prpfolio.wbs_id");
  }

  /**
   * Applies the project filter.
   */
  public void calc_ProjectFilter(PrmRowSet rs, Map<String,Integer> chm)
  throws SQLException, IOException, PrmRowSetException
  {
    // Applies the portfolio's filter, using the PortfolioType and PortfolioData columns to decide
    // which rows the ProjectFilter field gets.
    applyFilterFields(rs, chm,
      "ProjectFilter",
      "PortfolioType", "PortfolioData");
  }

  /**
   * Reapplies the project filter
   */
  public void calc_ReapplyProjectFilter(PrmRowSet rs,
    Map<String,Integer> chm) throws SQLException, PrmRowSetException
  {
    // Clears the reapply flag for the ProjectFilter field, based on the same type and data
    // columns.
    clearReapplyFilter(rs, chm,
      "ReapplyProjectFilter",
      "PortfolioType", "PortfolioData");
  }

  /*
   * Returns the numeric id text in canonical form; null or blank is returned as is.
   */
  private static String toIdLiteral(String value) throws PhoenixException {
    // Null and blank input pass through unchanged, so callers can test for blank after the call
    // and skip the SQL fragment.
    if (value == null || value.trim().length() == 0) {
      return value;
    }
    try {
      // Parsing as long and printing back keeps only a signed integer in the text that is pasted
      // into SQL; for example " 0042 " becomes "42". Letters or a value outside the long range
      // throw NumberFormatException, which is rethrown as PhoenixException.
      return String.valueOf(Long.parseLong(value.trim()));
    } catch (NumberFormatException exp) {
      throw new PhoenixException("ProjectPortfolioCE: invalid id", exp);
    }
  }

  /*
 *   Serializes the map as key*value entries separated by |
 */
private String serializeMap(Map map) {
  // Walks the keys in the map's iteration order and writes key*value entries joined by "|", for
  // example {"a:1"->"x", "b:2"->"y"} gives "a:1*x|b:2*y" or the reverse order. An empty map gives
  // "".
  StringBuilder projroleid = new StringBuilder();
  String comma = "";

  int count = 0;
  Object[] keyset = map.keySet().toArray();
  int nkey = keyset.length;
  for ( int i = 0; i < nkey;
        i++ ) {
    count++;
    projroleid.append(comma);
    projroleid.append(keyset[i]).append("*").append(map.get(keyset[i]));
    comma = "|";
  }

  return projroleid.toString();
}

/**
 * Sets HasScenarios to YES or NO for each portfolio row. It makes two passes over the row set with
 * one scenario lookup between them, so the DAO is queried once for all rows instead of once per
 * row.
 */
public void calc_HasScenarios(PrmRowSet rs, Map<String,Integer> chm)
    throws PrmRowSetException, PhoenixException {

    int portfoliocol = findColumnId("PortfolioId", chm);
    int hasscenarios = findColumnId("HasScenarios", chm);
    // Rewinds so the whole row set is read from the first row whatever cursor position earlier
    // calculations left.
    rs.beforeFirst();
    // Each portfolio id starts as NO; duplicate ids across rows collapse to one key and so share
    // one result.
    Map<String,YesNo> scenariomap = new HashMap<String,YesNo>();
    while (rs.next()) {
        scenariomap.put(rs.getString(portfoliocol), YesNo.NO);
    }

    // Loads the distinct ScenarioId values of scenarios whose filter table is PFOLIO and whose
    // FilterTableId is one of the collected portfolio ids, through a key OR clause built from the
    // map's key set.
    Scenario[] pfolioScenarios = ServerDAOFactory.getInstance().getDAO(Scenario.class).load(
        ldbEngine.getPTransaction(),
        "DISTINCT ScenarioId","FilterTableName='PFOLIO' and " +
        SQLStatementUtil.getKeyORClause("FilterTableId", scenariomap.keySet()));
    // A null result means no scenarios matched, so every entry keeps NO.
    if (pfolioScenarios != null) {
        for (Scenario s : pfolioScenarios) {
            // Each returned ScenarioId, as text, is put into the map as YES.
            scenariomap.put(s.getScenarioId().toString(), YesNo.YES);
        }
    }
    rs.beforeFirst();
    while (rs.next()) {
        // Second pass writes the looked-up value into the HasScenarios column of every row.
        rs.updateObject(hasscenarios, scenariomap.get(rs.getString(portfoliocol)));
    }
}

     /**
      * Reads the portfolio query rows and builds an OR list of "taskrsrc.proj_id = p and
      * taskrsrc.role_id = r" terms, one per row. projIdColumn (2) holds the leading id and
      * roleIdColumn (4) the sub id: project then role in RoleByProj order, role then project in
      * ProjByRole order. The swap below turns them back into the true project and role for the
      * SQL. map collects leading ids, and projroleMap collects "lead.sub" keys, which later label
      * the per-pair results.
      */
     private String buildProjRoleClause(
            ResultSet rs, int maxrows, Map<String, String> map,
            Map<String, String> projroleMap, String projrole) {
       String cma = "";
        StringBuilder clause = new StringBuilder();
        int count = 0;
        try {
            while (rs != null &&
                   rs.next()) {
                String key = String.valueOf(rs.getInt(projIdColumn));
                String rlkey = String.valueOf(rs.getInt(roleIdColumn));
                // A leading id is recorded once with a "0" placeholder; the caller later adds its
                // totals under "<id>*staff" and "<id>*unstaff".
                if (map.get(key) == null) {
                    map.put(key, "0");
                    count++;
                }
                projroleMap.put(key + "." + rlkey, "0");

                // In ProjByRole order the leading id read from column 2 is a role id, so the ids
                // are swapped to put the project id in the proj_id test. For example, lead 7 and
                // sub 501 become proj_id = 501 and role_id = 7.
                String keyToUse = projrole.equals("ProjByRole") ? rlkey : key;
                String rleToUse = projrole.equals("ProjByRole") ? key : rlkey;
                clause.append(cma);
                clause.append(" ( ");
                clause.append(
                        " taskrsrc.proj_id = ");
                clause.append(
                        keyToUse);
                clause.append(
                        " and taskrsrc.role_id = ");
                clause.append(
                        rleToUse);
                clause.append(
                        " ) ");

                // Every term after the first is joined with " or ", so the clause can be wrapped
                // in parentheses and combined with other conditions.
                cma = " or ";

                // The row that passes the limit is still part of the clause; its project and role
                // are saved so the caller can run the widened last-segment queries for that
                // project or role.
                if (++count > maxrows) {
                    this.limitReached = true;
                    this.lastProjectId = keyToUse;
                    this.lastRoleId = rleToUse;
                    break;
                }
            }
        } catch (Exception exp) {
        }

        // Whatever text was built before an exception is returned, because the catch block leaves
        // the partial clause in place.
        return clause.toString();
    }

    /**
     * Requires rows ordered by the pair columns, because it sums units over runs of consecutive
     * rows that share a (projIdColumn, roleIdColumn) pair. Each run's total and combined work flag
     * go into the two maps under "lead.sub", which is the key format of rpkey. Example: rows
     * (7,3,Y,2.0), (7,3,N,1.5), (8,3,Y,4.0) give "7.3" -> "3.5" with flag "M", and "8.3" -> "4.0"
     * with flag "Y".
     */
    private void accumulateRemainingUnits(
            ResultSet rs,
            Map<String,String> tkmap,
            Map<String,String> wrkFlagMap) throws PhoenixException {

        try {
            // -1 marks that no run has started yet; the first row seeds the run ids.
            int lastSeenId = -1;
            int lastSeenRid = -1;
            double accumTot = 0;
            String lastSeenWorkFlag = "";

            while (rs != null &&
                   rs.next()) {
                int seenId = rs.getInt(projIdColumn);
                int seenRid = rs.getInt(roleIdColumn);
                if (lastSeenId == -1) {
                    lastSeenId = seenId;
                    lastSeenRid = seenRid;
                }

                String currWorkFlag = rs.getString(workFlagColumn);

                // A change of either id closes the previous run: its total and flag are stored,
                // and the new run starts from the current row's units and flag, not from zero.
                if (lastSeenId != seenId ||
                    lastSeenRid != seenRid) {
                    tkmap.put(lastSeenId + "." + lastSeenRid,
                              String.valueOf(accumTot));
                    wrkFlagMap.put(lastSeenId + "." + lastSeenRid,
                                   lastSeenWorkFlag);
                    accumTot = rs.getDouble(remainingUnitsColumn);
                    lastSeenWorkFlag = currWorkFlag;
                    lastSeenId = seenId;
                    lastSeenRid = seenRid;
                } else {
                    accumTot += rs.getDouble(remainingUnitsColumn);
                    // Within a run the first flag seen becomes the run flag; any flag that differs
                    // from it, ignoring case, turns the run flag into "M".
                    if (lastSeenWorkFlag.length() == 0) {
                        lastSeenWorkFlag = currWorkFlag;
                    }
                    if (!lastSeenWorkFlag.equalsIgnoreCase(currWorkFlag)) {
                        lastSeenWorkFlag = "M";
                    }
                }
            }
            // Stores the last run, which the loop never flushes; an empty result leaves both maps
            // unchanged.
            if (lastSeenId != -1) {
          tkmap.put(lastSeenId + "." + lastSeenRid,
                              String.valueOf(accumTot));
                wrkFlagMap.put(lastSeenId + "." + lastSeenRid,
                                   lastSeenWorkFlag);

            }
        } catch (Exception exp) {
          // Any SQL or data error is wrapped so callers only handle PhoenixException.
          throw new PhoenixException("ProjectPortfolioCE:" + exp.getMessage(), exp);
        }

    }

  /**
   * Handles one project code category for the RoleByProjByCode layout. It groups the category's
   * unstaffed rows into project-role pairs, then runs summary queries limited to those pairs. It
   * fills unstaffedMap and staffedMap with sums and work flags under keys that start with
   * "catgVal+". The result set columns must match projIdColumn, roleIdColumn, workFlagColumn and
   * remainingUnitsColumn, which for the caller's query are 2, 4, 5 and 6. The return value is the
   * number of pairs emitted, which the caller subtracts from its remaining row budget.
   */
  public int buildMapForProjectRoleStaffedUnstaffedUnitsForProjectCode(ResultSet rs,
      int catgVal, String codeType, int maxrows, String rfClause,
      String prjCodeClause, Map<String, String> unstaffedMap,
      Map<String, String> staffedMap) throws PhoenixException {

    try {
      int accumCount = 0;
      StringBuilder clause = new StringBuilder(256);
      String cma = "";
      int lastSeenId = -1;
      int lastSeenRid = -1;
      double accumTot = 0;
      String lastSeenWorkFlag = "";
      String currWorkFlag = "";
      PreparedStatement pstmt = null;
      // Stops reading once maxrows pairs have been emitted, so the pair list and the SQL clause
      // stay within the caller's budget.
      while (rs != null &&
             rs.next() &&
             accumCount < maxrows) {
        int seenId = rs.getInt(projIdColumn);
        int seenRid = rs.getInt(roleIdColumn);
        if (lastSeenId == -1) {
          lastSeenId = seenId;
          lastSeenRid = seenRid;
        }

        currWorkFlag = rs.getString(workFlagColumn);
        // Consecutive rows of one pair, which differ only by work flag, are folded together: units
        // are summed, and the flag becomes "M" once two different flags appear.
        if (lastSeenId == seenId &&
            lastSeenRid == seenRid) {
          accumTot += rs.getDouble(remainingUnitsColumn);
          if (lastSeenWorkFlag.length() == 0) {
            lastSeenWorkFlag = currWorkFlag;
          }
          if (!lastSeenWorkFlag.equalsIgnoreCase(currWorkFlag)) {
            lastSeenWorkFlag = "M";
          }
          continue;
        }

        /*
         * Process and reset the pointers
         */
        unstaffedMap.put(catgVal + "+" + lastSeenId + "*" + lastSeenRid,
                         String.valueOf(accumTot));
        unstaffedMap.put(catgVal + "+" + lastSeenId + "*" + lastSeenRid +
                         "*WF",
                         lastSeenWorkFlag);

        /*
         * add the latest project and role in
         */
        clause.append(cma);
        // Each emitted pair also becomes one OR term, so every later query in this method covers
        // exactly the pairs that got map entries.
        clause.append(" (");
        clause.append(" taskrsrc.proj_id = ");
        clause.append(lastSeenId);
        clause.append(" and taskrsrc.role_id = ");
        clause.append(lastSeenRid);
        clause.append(" ) ");

        cma = " or ";

        // The current row opens the next pair, with its own units and flag as the starting values.
        lastSeenId = seenId;
        lastSeenRid = seenRid;
        lastSeenWorkFlag = currWorkFlag;
        accumTot = rs.getDouble(remainingUnitsColumn);

        // When the budget is used up, the ids of the pair just opened are saved for the follow-up
        // queries below.
        if (++accumCount >= maxrows) {
          limitReached = true;
          lastProjectId = String.valueOf(lastSeenId);
          lastRoleId = String.valueOf(lastSeenRid);
        }
      }

      // The last open pair is flushed and added to the clause after the loop, because the loop
      // only emits a pair when the next one starts.
      if (lastSeenId != -1) {
        unstaffedMap.put(catgVal + "+" + lastSeenId + "*" + lastSeenRid,
                         String.valueOf(accumTot));
        unstaffedMap.put(catgVal + "+" + lastSeenId + "*" + lastSeenRid +
                         "*WF",
                         lastSeenWorkFlag);

        clause.append(cma);
        clause.append(" (");
        clause.append(" taskrsrc.proj_id = ");
        clause.append(lastSeenId);
        clause.append(" and taskrsrc.role_id = ");
        clause.append(lastSeenRid);
        clause.append(" ) ");

        cma = " or ";
        if (++accumCount >= maxrows) {
          limitReached = true;
          lastProjectId = String.valueOf(lastSeenId);
          lastRoleId = String.valueOf(lastSeenRid);
        }
      }
      // Captured before accumCount is reused as a counter of distinct work flags in the queries
      // below.
      int pairCount = accumCount;
      // No rows means there is no clause to query with, so nothing is added to the maps.
      if (clause.length() == 0) {
        return 0;
      }
      // Total unstaffed units (rsrc_id null) over all pairs of the category, stored under the
      // literal key "catg+proj*role".
      pstmt = ldbEngine.prepareStatement(" select  sum(remain_qty) srq " +
                                      " from taskrsrc where ( " +
                                      clause.toString() + " ) and rsrc_id is null ");
      ResultSet subrs = pstmt.executeQuery();
      if (subrs != null && subrs.next()) {
        unstaffedMap.put(catgVal + "+proj*role",
                         String.valueOf(subrs.getDouble(1)));
      }

      /*
       * Now get all the different work flag values so a meaningful value can be set
       */
      pstmt.close();
      // Distinct unstaffed work flags: exactly one gives that flag, more than one gives "M", and
      // none keeps the default "Y".
      pstmt = ldbEngine.prepareStatement(" select distinct work_flag from taskrsrc where ( " +
                                      clause.toString() + " ) and rsrc_id is null ");
      subrs = pstmt.executeQuery();
      if (subrs != null) {
        accumCount = 0;
        String singleWorkFlag = "Y";
        while (subrs.next()) {
          singleWorkFlag = subrs.getString(1);
          accumCount++;
        }

        unstaffedMap.put(catgVal + "+proj*role*WF", ( accumCount > 1 ? "M" : singleWorkFlag));
      }

      /*
       *   Get the unstaffed level sums per project
       */
      pstmt.close();
      // Unstaffed sums per project, counting only project rows with no orig_proj_id whose projwbs
      // row is the project node. The order by project then flag keeps each project's rows
      // consecutive for the grouping loop.
      pstmt = ldbEngine.prepareStatement(
          " select  distinct taskrsrc.proj_id, sum(remain_qty) srq, taskrsrc.work_flag " +
          " from taskrsrc, project, projwbs where ( " +
          clause.toString() + " ) and taskrsrc.rsrc_id is null and taskrsrc.proj_id = projwbs.proj_id and taskrsrc.proj_id = project.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' " +
          " group by taskrsrc.proj_id, work_flag order by taskrsrc.proj_id, work_flag ");
      subrs = pstmt.executeQuery();

      int lastSeenProjId = -1;
      String lastSeenUXFlag = "";
      String lastSeenUWorkFlag = "";
      double accumbyProj = 0;
      while (subrs != null &&
             subrs.next()) {
        int seenId = subrs.getInt(1);
        if (lastSeenProjId == -1) {
          lastSeenProjId = seenId;
        }

        currWorkFlag = subrs.getString(3);
        if (lastSeenProjId == seenId) {
          accumbyProj += subrs.getDouble(2);
          if (lastSeenUWorkFlag.length() == 0) {
            lastSeenUWorkFlag = currWorkFlag;
          }
          if (!lastSeenUWorkFlag.equalsIgnoreCase(currWorkFlag)) {
            lastSeenUWorkFlag = "M";
          }
          continue;
        }

        /*
         * Process and reset the pointers
         */
        unstaffedMap.put(catgVal + "+" + lastSeenProjId + "*role",
                         String.valueOf(accumbyProj));
        unstaffedMap.put(catgVal + "+" + lastSeenProjId + "*role*WF",
                         lastSeenUWorkFlag);

        lastSeenUWorkFlag = currWorkFlag;
        accumbyProj = subrs.getDouble(2);
        lastSeenProjId = seenId;
      }

      if (lastSeenProjId != -1) {
        unstaffedMap.put(catgVal + "+" + lastSeenProjId + "*role",
                         String.valueOf(accumbyProj));
        unstaffedMap.put(catgVal + "+" + lastSeenProjId + "*role*WF",
                         lastSeenUWorkFlag);
      }

      /*
       * Here starts the staffed level parts
       */
      pstmt.close();
      // Staffed sums (rsrc_id not null) for the same pairs, grouped by project, role and flag;
      // each pair gets "catg+proj*role" and "*WF" entries in staffedMap.
      pstmt = ldbEngine.prepareStatement(
          " select  taskrsrc.proj_id, role_id , sum(remain_qty) srq, work_flag from taskrsrc, project, projwbs where ( " +
          clause.toString() + " ) and taskrsrc.rsrc_id is not null and  taskrsrc.proj_id = projwbs.proj_id and taskrsrc.proj_id = project.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' " +
          " group by taskrsrc.proj_id,role_id,work_flag order by taskrsrc.proj_id, role_id, work_flag ");
      subrs = pstmt.executeQuery();
      lastSeenProjId = -1;
      lastSeenUXFlag = "";
      lastSeenUWorkFlag = "";
      accumbyProj = 0;
      int lastSeenRoleId = -1;
      while (subrs != null &&
             subrs.next()) {
        int seenId = subrs.getInt(1);
        int prevRoleID = subrs.getInt(2);
        if (lastSeenProjId == -1) {
          lastSeenProjId = seenId;
          lastSeenRoleId = prevRoleID;
        }

        currWorkFlag = subrs.getString(4);
        if (lastSeenProjId == seenId &&
            lastSeenRoleId == prevRoleID) {
          accumbyProj += subrs.getDouble(3);
          if (lastSeenUWorkFlag.length() == 0) {
            lastSeenUWorkFlag = currWorkFlag;
          }
          if (!lastSeenUWorkFlag.equalsIgnoreCase(currWorkFlag)) {
            lastSeenUWorkFlag = "M";
          }
          continue;
        }

        /*
         * Process and reset the pointers
         */
        staffedMap.put(catgVal + "+" + lastSeenProjId + "*" + lastSeenRoleId,
                       String.valueOf(accumbyProj));
        staffedMap.put(catgVal + "+" + lastSeenProjId + "*" + lastSeenRoleId +
                       "*WF",
                       lastSeenUWorkFlag);

        lastSeenUWorkFlag = currWorkFlag;
        lastSeenRoleId = prevRoleID;
        lastSeenProjId = seenId;
        accumbyProj = subrs.getDouble(3);
      }

      if (lastSeenProjId != -1) {
        staffedMap.put(catgVal + "+" + lastSeenProjId + "*" + lastSeenRoleId,
                       String.valueOf(accumbyProj));
        staffedMap.put(catgVal + "+" + lastSeenProjId + "*" + lastSeenRoleId +
                       "*WF",
                       lastSeenUWorkFlag);
      }

      /*
       * Now get the staffed sums
       */
      pstmt.close();
      // Category-level staffed total and its flag, computed like the unstaffed ones above but
      // stored in staffedMap.
      pstmt = ldbEngine.prepareStatement(" select  sum(remain_qty) srq " +
                                      " from taskrsrc where ( " +
                                      clause.toString() + " ) and rsrc_id is not null ");
      subrs = pstmt.executeQuery();
      if (subrs != null && subrs.next()) {
        staffedMap.put(catgVal + "+proj*role",
                       String.valueOf(subrs.getDouble(1)));
      }

      pstmt.close();
      pstmt = ldbEngine.prepareStatement(" select distinct work_flag from taskrsrc where ( " +
                                      clause.toString() +
                                      " ) and rsrc_id is not null ");
      subrs = pstmt.executeQuery();
      if (subrs != null) {
        accumCount = 0;
        String singleWorkFlag = "Y";
        while (subrs.next()) {
          singleWorkFlag = subrs.getString(1);
          accumCount++;
        }

        staffedMap.put(catgVal + "+proj*role*WF", ( accumCount > 1 ? "M" : singleWorkFlag));
      }

      // now, start on the project level staffed stuff
      pstmt.close();
      // Staffed sums per project, stored in staffedMap under "catg+proj*role" keys in the same way
      // as the unstaffed ones.
      pstmt = ldbEngine.prepareStatement(
          " select  distinct taskrsrc.proj_id, sum(remain_qty) srq, work_flag " +
          " from taskrsrc, project, projwbs where ( " +
          clause.toString() + " ) and taskrsrc.rsrc_id is not null and taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null  and projwbs.proj_node_flag = 'Y' " +
          " group by taskrsrc.proj_id, work_flag order by taskrsrc.proj_id, work_flag ");
      subrs = pstmt.executeQuery();

      lastSeenProjId = -1;
      lastSeenUXFlag = "";
      lastSeenUWorkFlag = "";
      accumbyProj = 0;
      while (subrs != null &&
             subrs.next()) {
        int seenId = subrs.getInt(1);
        if (lastSeenProjId == -1) {
          lastSeenProjId = seenId;
        }

        currWorkFlag = subrs.getString(3);
        if (lastSeenProjId == seenId) {
          accumbyProj += subrs.getDouble(2);
          if (lastSeenUWorkFlag.length() == 0) {
            lastSeenUWorkFlag = currWorkFlag;
          }
          if (!lastSeenUWorkFlag.equalsIgnoreCase(currWorkFlag)) {
            lastSeenUWorkFlag = "M";
          }
          continue;
        }

        /*
         * Process and reset the pointers
         */
        staffedMap.put(catgVal + "+" + lastSeenProjId + "*role",
                       String.valueOf(accumbyProj));
        staffedMap.put(catgVal + "+" + lastSeenProjId + "*role*WF",
                       lastSeenUWorkFlag);

        lastSeenUWorkFlag = currWorkFlag;
        accumbyProj = subrs.getDouble(2);
        lastSeenProjId = seenId;
      }

      if (lastSeenProjId != -1) {
        staffedMap.put(catgVal + "+" + lastSeenProjId + "*role",
                       String.valueOf(accumbyProj));
        staffedMap.put(catgVal + "+" + lastSeenProjId + "*role*WF",
                       lastSeenUWorkFlag);
      }

      // Once the budget ran out, the totals for the last project are widened. That project's
      // per-project values are recomputed over every role that has unstaffed work in it, honouring
      // the role team filter in rfClause. The category totals are recomputed over all of the
      // category's projects. These puts overwrite the entries written above.
      if (limitReached) {
        /*
         * Now accumulate for the rest of the projects using the roles found in the prev call
         */
        pstmt.close();
        // lastProjectId is text built from an int, so it is pasted directly into the SQL as a
        // number.
        pstmt = ldbEngine.prepareStatement(
            "select  taskrsrc.proj_id, sum(remain_qty) srq, work_flag " +
            " from taskrsrc, project, projwbs where ( taskrsrc.proj_id = " +
            lastProjectId + " ) " + rfClause +
            " and role_id in ( select distinct role_id from taskrsrc where proj_id = " +
            lastProjectId +
            " and role_id is not null and rsrc_id is null ) and rsrc_id is null" +
            " and taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' " +
            " group by taskrsrc.proj_id, work_flag order by taskrsrc.proj_id, work_flag");

        subrs = pstmt.executeQuery();

        lastSeenProjId = -1;
        lastSeenUXFlag = "";
        lastSeenUWorkFlag = "";
        accumbyProj = 0;
        while (subrs != null &&
               subrs.next()) {
          int seenId = subrs.getInt(1);
          if (lastSeenProjId == -1) {
            lastSeenProjId = seenId;
          }

          currWorkFlag = subrs.getString(3);
          if (lastSeenProjId == seenId) {
            accumbyProj += subrs.getDouble(2);
            if (lastSeenUWorkFlag.length() == 0) {
              lastSeenUWorkFlag = currWorkFlag;
            }
            if (!lastSeenUWorkFlag.equalsIgnoreCase(currWorkFlag)) {
              lastSeenUWorkFlag = "M";
            }
            continue;
          }

          /*
           * Process and reset the pointers
           */
          unstaffedMap.put(catgVal + "+" + lastSeenProjId + "*role",
                           String.valueOf(accumbyProj));
          unstaffedMap.put(catgVal + "+" + lastSeenProjId + "*role*WF",
                           lastSeenUWorkFlag);

          lastSeenUWorkFlag = currWorkFlag;
          accumbyProj = subrs.getDouble(2);
          lastSeenProjId = seenId;
        }

        if (lastSeenProjId != -1) {
          unstaffedMap.put(catgVal + "+" + lastSeenProjId + "*role",
                           String.valueOf(accumbyProj));
          unstaffedMap.put(catgVal + "+" + lastSeenProjId + "*role*WF",
                           lastSeenUWorkFlag);
        }

        /*
         * Now get the staffed stuff
         */
        pstmt.close();
        pstmt = ldbEngine.prepareStatement(
            "select  taskrsrc.proj_id, sum(remain_qty) srq, work_flag " +
            " from taskrsrc, project, projwbs where ( taskrsrc.proj_id = " +
            lastProjectId + " ) " + rfClause +
            " and role_id in ( select distinct role_id from taskrsrc where proj_id = " +
            lastProjectId +
            " and role_id is not null and rsrc_id is null ) and rsrc_id is not null" +
            " and taskrsrc.proj_id = project.proj_id and  taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' " +
            " group by taskrsrc.proj_id, work_flag order by taskrsrc.proj_id, work_flag");

        subrs = pstmt.executeQuery();

        lastSeenProjId = -1;
        lastSeenUXFlag = "";
        lastSeenUWorkFlag = "";
        accumbyProj = 0;
        while (subrs != null &&
               subrs.next()) {
          int seenId = subrs.getInt(1);
          if (lastSeenProjId == -1) {
            lastSeenProjId = seenId;
          }

          currWorkFlag = subrs.getString(3);
          if (lastSeenProjId == seenId) {
            accumbyProj += subrs.getDouble(2);
            if (lastSeenUWorkFlag.length() == 0) {
              lastSeenUWorkFlag = currWorkFlag;
            }
            if (!lastSeenUWorkFlag.equalsIgnoreCase(currWorkFlag)) {
              lastSeenUWorkFlag = "M";
            }
            continue;
          }

          /*
           * Process and reset the pointers
           */
          staffedMap.put(catgVal + "+" + lastSeenProjId + "*role",
                         String.valueOf(accumbyProj));
          staffedMap.put(catgVal + "+" + lastSeenProjId + "*role*WF",
                         lastSeenUWorkFlag);

          lastSeenUWorkFlag = currWorkFlag;
          accumbyProj = subrs.getDouble(2);
          lastSeenProjId = seenId;
        }

        if (lastSeenProjId != -1) {
          staffedMap.put(catgVal + "+" + lastSeenProjId + "*role",
                         String.valueOf(accumbyProj));
          staffedMap.put(catgVal + "+" + lastSeenProjId + "*role*WF",
                         lastSeenUWorkFlag);
        }

        /*
       *   Get a list of projids that will fall into this bucket
         */
        String subClause =
            " select distinct proj_id from taskrsrc where role_id is not null and rsrc_id is null" +
            " and proj_id in ( select distinct proj_id from projpcat where proj_catg_type_id = " +
            codeType + " and proj_catg_id = " + catgVal + " ) ";
        String roleClause =
            " select distinct role_id from taskrsrc where proj_id in ( " +
            subClause +
            " ) and role_id is not null and rsrc_id is null ";

        /*
         * Now get the staffed sums
         */
        pstmt.close();
        // The parameter prjCodeClause holds the caller's portfolio restriction, which ends in "and
        // ", so it can sit directly in front of the next condition.
        pstmt = ldbEngine.prepareStatement(" select  sum(remain_qty) srq " +
                                        " from taskrsrc, project, projwbs where " + prjCodeClause +
                                        "  taskrsrc.proj_id in ( " +
                                        subClause + " ) " + rfClause +
                                        " and role_id in ( " +
                                        roleClause + " ) and taskrsrc.rsrc_id is not null and taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' ");
        subrs = pstmt.executeQuery();
        if (subrs != null && subrs.next()) {
          staffedMap.put(catgVal + "+proj*role",
                         String.valueOf(subrs.getDouble(1)));
        }

        pstmt.close();
        pstmt = ldbEngine.prepareStatement(" select distinct work_flag from taskrsrc, project, projwbs where " +
                                        prjCodeClause +
                                        "  taskrsrc.proj_id in ( " + subClause +
                                        " ) " + rfClause +
                                        " and role_id in ( " + roleClause +
                                        " ) and rsrc_id is not null and taskrsrc.proj_id = project.proj_id and  taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' ");
        subrs = pstmt.executeQuery();
        if (subrs != null) {
          accumCount = 0;
          String singleWorkFlag = "Y";
          while (subrs.next()) {
            singleWorkFlag = subrs.getString(1);
            accumCount++;
          }
          staffedMap.put(catgVal + "+proj*role*WF",
                         (accumCount > 1 ? "M" : singleWorkFlag));
        }

        /*
       *   Get the unstaffed level sums
         */
        pstmt.close();
        pstmt = ldbEngine.prepareStatement(" select  sum(remain_qty) srq " +
                                        " from taskrsrc, project, projwbs where " + prjCodeClause +
                                        "  taskrsrc.proj_id in ( " +
                                        subClause + " ) " + rfClause +
                                        " and role_id in ( " + roleClause +
                                        " ) and rsrc_id is  null and taskrsrc.proj_id = project.proj_id and  taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' ");
        subrs = pstmt.executeQuery();
        if (subrs != null && subrs.next()) {
          unstaffedMap.put(catgVal + "+proj*role",
                           String.valueOf(subrs.getDouble(1)));
        }

        pstmt.close();
        pstmt = ldbEngine.prepareStatement(" select distinct work_flag from taskrsrc,project,projwbs where " +
                                        prjCodeClause +
                                        "  taskrsrc.proj_id in ( " + subClause +
                                        " ) " + rfClause +
                                        " and role_id in ( " + roleClause +
                                        " ) and rsrc_id is  null and taskrsrc.proj_id = project.proj_id and  taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' ");
        subrs = pstmt.executeQuery();
        if (subrs != null) {
          accumCount = 0;
          // Same distinct-flag rule as above: one flag is used as is, several give "M", none gives
          // "Y".
          String lastSeenWWorkFlag = "Y";
          while (subrs.next()) {
            lastSeenWWorkFlag = subrs.getString(1);
            accumCount++;
          }
          unstaffedMap.put(catgVal + "+proj*role*WF",
                           (accumCount > 1 ? "M" : lastSeenWWorkFlag));
        }
      }
      pstmt.close();
      // The number of pairs emitted, including the pair flushed after the loop.
      return pairCount;
    } catch (Exception exp) {
      // Logs the failure and rethrows it wrapped, so the caller's finally block still closes its
      // statements.
      LogMgrRegistry.getLogger(ProjectPortfolioCE.class)
          .error("Failure generating map of staffed and unstaffed units for project portfolio", exp);
      throw new PhoenixException("RolePortfolioCE:" + exp.getMessage(), exp);
    }

  }

  /**
   * Builds ProjectUnstaffedStaffedData for each portfolio row from the current user's settings:
   * row limit, layout (RoleByProj, ProjByRole or RoleByProjByCode), project code type and role
   * team. RoleByProjByCode groups by project code category through the helper above. The other
   * layouts take the first rows of one ordered query as project-role pairs and sum staffed and
   * unstaffed remaining units per pair and per leading id. Each row's result is one serialized
   * string.
   */
  @Deprecated
public void calc_ProjectUnstaffedStaffedData(PrmRowSet rs, Map<String,Integer> chm)
  throws SQLException, PrmRowSetException, PhoenixException
  {

    /*
     * get the limits
     */
    User[] currentUser = ServerDAOFactory.getInstance().getDAO(User.class)
        .load(ldbEngine.getPTransaction()
              , "ResourceMaxRows,CurrentProjectRoleRM,CurrentProjectCodeRM,CurrentRoleTeam"
              , "UserId = " + ldbEngine.getPTransaction().getUserId());
    // Uses the first user record loaded for the transaction's user id; when the setting text is
    // blank the limit becomes "10".
    String limit = String.valueOf(currentUser[0].getResourceMaxRows());
    if (limit == null ||
        limit.trim().length() == 0) {
      limit = "10";
    }
    Map<String,String> accumulatingMap = new HashMap<String,String>();
    Map<String,String> catgActuals = new HashMap<String,String>();
    Map<String,String> rpkey = new HashMap<String,String>();

    Map<String,String> staffedProjValues = new HashMap<String,String>();
    Map<String,String> unstaffedProjValues = new HashMap<String,String>();

    Map<String,String> staffedWorkFlags = new HashMap<String,String>();
    Map<String,String> unstaffedWorkFlags = new HashMap<String,String>();

    Map<String,String> totalWorkFlags = new HashMap<String,String>();

    // Cleared before processing starts, and again for every portfolio row, so a limit hit on one
    // portfolio does not trigger follow-up queries for the next.
    limitReached = false;

    // A missing or blank layout setting falls back to RoleByProj, which lists projects as the
    // leading ids and roles under them.
    String projrole = currentUser[0].getCurrentProjectRoleRM();
    if (projrole == null ||
        projrole.trim().length() < 1) {
      projrole = "RoleByProj";
    }

    /*
     * Get current project code RM
     */
    String prjCode = toIdLiteral(currentUser[0].getCurrentProjectCodeRM());
    boolean stridblank = true;
    String prjCodeClause = "";
    if (prjCode != null &&
        prjCode.trim().length() > 0) {
      stridblank = false;
      // Ends in "and " so it can be prefixed to the next condition; it restricts tasks to projects
      // that have a value for this code type.
      prjCodeClause =
          " taskrsrc.proj_id in ( select distinct proj_id from projpcat where proj_catg_type_id = " +
          prjCode + " ) and ";
    }

    /*
     * Check for a role team
     */
    String rlteam = toIdLiteral(currentUser[0].getCurrentRoleTeam());
    String rfClause = "";
    if (rlteam != null &&
        rlteam.trim().length() > 0) {
      rfClause = " and taskrsrc.role_id in ( select role_id from rolfolio where rlfolio_id = " + rlteam + " ) ";
    }

    int portfolioId = findColumnId("PortfolioId",
      chm);

    // The single ? is the portfolio id, bound per row with setString(1, ...) on each statement
    // that embeds this text.
    String wbsIdPField =
        " SELECT wbs_id FROM prpfolio WHERE pfolio_id = ? ";

    /*
     *   Field order depends on the project/role roadmap property of the user record
     */
    String groupFields = projrole.equals("ProjByRole")
        ? "upper(roles.role_name), taskrsrc.role_id, upper(projwbs.wbs_name),   taskrsrc.proj_id, taskrsrc.work_flag"
        : "  upper(projwbs.wbs_name), taskrsrc.proj_id, upper(roles.role_name),  taskrsrc.role_id, taskrsrc.work_flag";
    projIdColumn = 2;
    roleIdColumn = 4;

    String distinctClause = "distinct " +
        groupFields;

    // Ordering by upper-cased name, then id, decides which pairs come first and so which pairs fit
    // within the row limit.
    String orderFields = projrole.equals("ProjByRole")
        ? "upper(roles.role_name), taskrsrc.role_id, upper(projwbs.wbs_name), taskrsrc.proj_id, taskrsrc.work_flag"
        : "upper(projwbs.wbs_name),taskrsrc.proj_id,upper(roles.role_name),taskrsrc.role_id, taskrsrc.work_flag";

    // put all the pieces together to create the starting query
    String groupBy = " group by " + groupFields +
        " order by " +
        orderFields;
    String q3 = " select " + distinctClause;
    q3 += " from taskrsrc taskrsrc, roles roles, projwbs projwbs, project where ";
    if (!stridblank) {
      q3 += " taskrsrc.proj_id in ( select distinct proj_id from projpcat where proj_catg_type_id = " +
          prjCode + " ) and ";
    }
    q3 += " taskrsrc.proj_id in ( select proj_id FROM projwbs where wbs_id in ( " +
        wbsIdPField + " ) and proj_node_flag = 'Y' ) ";

    // The pair set comes only from unstaffed role assignments, that is, rows with a role and no
    // resource.
    q3 += " and taskrsrc.rsrc_id is null and taskrsrc.role_id is not null ";

    q3 += rfClause;

    q3 += " and taskrsrc.role_id = roles.role_id and taskrsrc.proj_id = projwbs.proj_id and taskrsrc.proj_id = project.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y'  ";
    q3 += groupBy;

    // The portfolio query is prepared once and rebound for each row. portfolioStmt keeps that
    // statement while pstmt is reassigned, so the loop only closes pstmt when it is a different
    // statement, and the finally block closes both.
    PreparedStatement pstmt = ldbEngine.prepareStatement(q3);
    PreparedStatement portfolioStmt = pstmt;
    try {

      rs.beforeFirst();
      while (rs.next()) {
        // All accumulating maps start empty for each portfolio row, so each row's result reflects
        // only its own portfolio.
        accumulatingMap.clear();
        catgActuals.clear();
        rpkey.clear();
        staffedProjValues.clear();
        unstaffedProjValues.clear();
        staffedWorkFlags.clear();
        unstaffedWorkFlags.clear();
        totalWorkFlags.clear();
        limitReached = false;
        // The pair helpers reuse the column fields, and the staffed/unstaffed pass below changes
        // them, so they are reset to the portfolio query layout before each row.
        projIdColumn = 2;
        roleIdColumn = 4;

        /*
         * Restrict to the projects of the current portfolio
         */
        String projClause = prjCodeClause +
            " taskrsrc.proj_id in ( select proj_id FROM projwbs where wbs_id in ( select wbs_id FROM prpfolio WHERE pfolio_id = " +
            toIdLiteral(rs.getString(portfolioId)) + " ) and proj_node_flag = 'Y' ) and ";

        // The code layout fills its result from category-level maps and then continues to the next
        // row, skipping the project/role pass below.
        if (projrole.equals("RoleByProjByCode")) {

          /* Get list of distinct project category ids for the portfolio */
          String q2 = " select distinct projpcat.proj_catg_id, upper(pcatval.proj_catg_name) from projpcat projpcat, pcatval pcatval where projpcat.proj_catg_type_id = " +
              prjCode +
              " and projpcat.proj_id in (  " +
              " select distinct proj_id from taskrsrc where proj_id in ( " +
              " select proj_id FROM projwbs where wbs_id in ( " +
              wbsIdPField +
              " ) and proj_node_flag = 'Y' " +
              " )  and role_id is not null " +
              rfClause +
              " and rsrc_id is null " +
              " ) and projpcat.proj_catg_id = pcatval.proj_catg_id order by upper(pcatval.proj_catg_name), projpcat.proj_catg_id  ";
          if (pstmt != portfolioStmt) pstmt.close();
          pstmt = ldbEngine.prepareStatement(q2);
          PreparedStatement catgStmt = pstmt;
          pstmt.setString(1,rs.getString(portfolioId));
          ResultSet rsr = pstmt.executeQuery();
          // A null result gives the row an empty value; processing then goes on with the empty
          // maps.
          if ( rsr == null ) {
            rs.updateObject("ProjectUnstaffedStaffedData", "");
          }
          int nlimit = Integer.parseInt(limit);
          ResultSet subrs = null;
          int accumCount = 0;
          /* Iterate through all the distinct project category ids found */
          while (rsr != null &&
                 rsr.next() &&
                 accumCount < nlimit) {
           int catgVal = rsr.getInt(1);
           // Unstaffed units per project, role and flag for one category within the portfolio. The
           // column order matches the default positions 2, 4, 5 and 6, and the order by keeps each
           // pair's rows consecutive.
           String qq = "select distinct upper(projwbs.wbs_name), taskrsrc.proj_id, upper(roles.role_name),  taskrsrc.role_id , taskrsrc.work_flag, sum(taskrsrc.remain_qty) srq " +
                   " from taskrsrc taskrsrc, roles roles, projwbs projwbs, project where " +
                   " taskrsrc.proj_id in ( select distinct proj_id from projpcat where proj_catg_type_id = " +
                   prjCode + " and proj_catg_id = " + catgVal + " ) " +
                   " and taskrsrc.proj_id in ( select proj_id FROM projwbs where wbs_id in ( " +
                   wbsIdPField +
                   " ) and proj_node_flag = 'Y' ) " +
                   " and taskrsrc.rsrc_id is null and taskrsrc.role_id is not null " +
                   rfClause +
                   " and taskrsrc.role_id = roles.role_id and taskrsrc.proj_id = projwbs.proj_id and taskrsrc.proj_id = project.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' " +
                   " group by projwbs.wbs_name, taskrsrc.proj_id, roles.role_name,  taskrsrc.role_id, taskrsrc.work_flag " +
                   "order by upper(projwbs.wbs_name),taskrsrc.proj_id,upper(roles.role_name),taskrsrc.role_id,taskrsrc.work_flag ";

           // Restores the column positions the helper reads, because the helper relies on the
           // instance fields.
           projIdColumn = 2;
           roleIdColumn = 4;
           pstmt = ldbEngine.prepareStatement(qq);
           pstmt.setString(1, rs.getString(portfolioId));
           subrs = pstmt.executeQuery();
           catgActuals.put(String.valueOf(catgVal),"");
           // now start processing the portfolio recs
           accumCount += this.buildMapForProjectRoleStaffedUnstaffedUnitsForProjectCode(
                   subrs, catgVal, prjCode,
                   nlimit - accumCount, rfClause, projClause,
                   unstaffedProjValues, staffedProjValues);
           pstmt.close();
          }
          if ( subrs != null ) {
            subrs.close();
          }
          catgStmt.close();

          // Rebuilds pair keys "catg+proj*role" from the unstaffed map's keys, splitting at the
          // first '+' and the first '*'.
          Object[] arr = unstaffedProjValues.keySet().toArray();
          Map<String,String> rlumap = new HashMap<String,String>();
          for (int i = 0; i < arr.length; i++) {
            String catProjRlId = (String)arr[i];
            int rlkoff = catProjRlId.indexOf('+');
            int rlrprjoff = catProjRlId.indexOf('*');
            String catgVal = catProjRlId.substring(0,rlkoff);
            String rlrprj = catProjRlId.substring(rlkoff+1,rlrprjoff);
            String rlrrole = catProjRlId.substring(rlrprjoff+1);
            // Skips non-pair keys: category totals ("proj" as project), per-project totals ("role"
            // as role) and flag keys, whose text contains "WF". For example, "12+501*7*WF" splits
            // into role text "7*WF" and is skipped.
            if ( rlrprj.equals("proj") || rlrrole.equals("role") ||
                 rlrprj.indexOf("WF" ) != -1 || rlrrole.indexOf("WF" ) != -1 ) {
              continue;
            }

            // Category-level and project-level flags default to "Y" and sums default to "0" when
            // the helper stored no entry.
            String stfld = staffedProjValues.get(catgVal +
                                                 "+proj*role*WF") == null ?
                "Y" :
                staffedProjValues.get(catgVal + "+proj*role*WF");
            String ustfld = unstaffedProjValues.get(catgVal +
                "+proj*role") == null ?
                "Y" :
                unstaffedProjValues.get(catgVal +
                    "+proj*role*WF");

            String stfleveldata =
                staffedProjValues.get(catgVal + "+" + rlrprj + "*role*WF") == null ?
                "Y" :
                staffedProjValues.get(catgVal + "+" + rlrprj +
                                      "*role*WF");
            String ustfleveldata =
                unstaffedProjValues.get(catgVal + "+" + rlrprj +
                                        "*role*WF") == null ?
                "Y" :
                unstaffedProjValues.get(catgVal + "+" + rlrprj +
                    "*role*WF");

            String stfCatgVal = staffedProjValues.get(catgVal + "+proj*role") == null ?
                "0" :
                staffedProjValues.get(catgVal + "+proj*role");
            String unstfCatgVal = unstaffedProjValues.get(catgVal + "+proj*role") == null ?
                "0" :
                unstaffedProjValues.get(catgVal + "+proj*role");
            // Category header such as "12:30.0#Y:8.0#M": category id, staffed total with its flag,
            // then unstaffed total with its flag.
            String catgKey = catgVal + ":" + stfCatgVal + "#" + stfld + ":" +
                unstfCatgVal + "#" + ustfld;

            String stfRoleVal = staffedProjValues.get(catgVal + "+" + rlrprj +
                "*role") == null ?
                "0" :
                staffedProjValues.get(catgVal + "+" +
                rlrprj + "*role");

            /*
             * Key: category level data ? project level data
             */
            String keyToUse = catgKey + "?" + rlrprj + ":" + stfRoleVal + "#" +
                stfleveldata + ":" +
                unstaffedProjValues.get(catgVal + "+" + rlrprj + "*role") +
                "#" + ustfleveldata;

            String catgProjRole = catgVal + "+" + rlrprj + "*" + rlrrole;
            String catgStaffedF = staffedProjValues.get(catgProjRole +
                "*WF") == null ? "Y" :
                                staffedProjValues.get(catgProjRole + "*WF");
            String ctgUnstaffedF = unstaffedProjValues.get(catgProjRole +
                                                           "*WF") == null ?
                                "Y" :
                                unstaffedProjValues.get(catgProjRole +
                                                        "*WF");
            String cs = staffedProjValues.get(catgProjRole) == null ? "0" :
                     staffedProjValues.get(catgProjRole);

            // The first role creates "role,staffed#flag;unstaffed#flag". Later roles extend three
            // parallel colon-separated lists: ids before the comma, staffed values between the
            // comma and the semicolon, unstaffed values after the semicolon. Example:
            // "7,2.0#Y;3.0#N" plus role 9 with 0#Y and 1.0#Y becomes "7:9,2.0#Y:0#Y;3.0#N:1.0#Y".
            // Role order follows the map's iteration order.
            if ( rlumap.get(keyToUse) == null ) {
              rlumap.put(keyToUse, rlrrole + "," + cs + "#" + catgStaffedF +
                  ";" + unstaffedProjValues.get(catgProjRole) + "#" +
                  ctgUnstaffedF);
            } else {
              // there is an existing data slot
              String gv = rlumap.get(keyToUse);
              int cmaoff = gv.indexOf(',');
              int smioff = gv.indexOf(';');

              String trev = gv.substring(0,cmaoff) + ":" + rlrrole + "," +
                  gv.substring(cmaoff + 1, smioff) + ":" + cs +
                  "#" + catgStaffedF +
                  ";" +
                  gv.substring(smioff + 1) + ":" +
                  unstaffedProjValues.get(catgProjRole) + "#" +
                  ctgUnstaffedF;

              rlumap.put(keyToUse, trev);
            }
          }
          // Writes the packed string for this portfolio row; continue skips the project/role pass.
          rs.updateObject("ProjectUnstaffedStaffedData", serializeMap(rlumap));
          continue;
        }

        /*
         *   Process ROLE + PROJ rollup
         */
        portfolioStmt.setString(1, rs.getString(portfolioId));
        ResultSet subrs = portfolioStmt.executeQuery();

        // Produces the OR clause of pairs from the first rows of the portfolio query. It fills
        // rpkey with "lead.sub" keys and accumulatingMap with leading ids, and may set
        // limitReached, lastProjectId and lastRoleId.
        String clause = buildProjRoleClause(subrs, Integer.parseInt(limit),
                                            accumulatingMap,
                                            rpkey,
                                            projrole);
        /*
         * There may be rows that are null. Re-check so it is not analyzed
         */
        if (clause != null &&
            clause.length() > 0) {
          String cma = " taskrsrc.role_id = roles.role_id and taskrsrc.proj_id = projwbs.proj_id and taskrsrc.proj_id = project.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag='Y'  ";
          // The first two columns follow the same lead/sub order as rpkey, so keys built by
          // accumulateRemainingUnits line up with the pair keys.
          String projfield2 = projrole.equals("RoleByProj") ? "taskrsrc.proj_id, taskrsrc.role_id" : "taskrsrc.role_id, taskrsrc.proj_id";
          projfield2 += ", taskrsrc.work_flag";
          String orderBy = " order by " + projfield2;
          String projGroupBy = " group by " + projfield2;
          if (pstmt != portfolioStmt) pstmt.close();
          pstmt = ldbEngine.prepareStatement("select  " + projfield2 +
                                          " , sum(taskrsrc.remain_qty) srq " +
                                          " from taskrsrc taskrsrc, roles roles, projwbs projwbs, project where ( " +
                                          clause + " ) and taskrsrc.rsrc_id is not null and " +
                                          cma + projGroupBy + orderBy);
          // Switches the helper's column positions to this query's layout: 1 lead, 2 sub, 3 flag,
          // 4 sum. This must happen before accumulateRemainingUnits reads the rows.
          projIdColumn = 1;
          roleIdColumn = 2;
          workFlagColumn = 3;
          remainingUnitsColumn = 4;
          subrs = pstmt.executeQuery();
          accumulateRemainingUnits(subrs,staffedProjValues,
                                   staffedWorkFlags);

          pstmt.close();
          pstmt = ldbEngine.prepareStatement("select  " + projfield2 +
                                          " , sum(taskrsrc.remain_qty) srq " +
                                          " from taskrsrc taskrsrc, roles roles, projwbs projwbs, project where  ( " +
                                          clause + " ) and taskrsrc.rsrc_id is null and " +
                                          cma + projGroupBy + orderBy);
          subrs = pstmt.executeQuery();
          accumulateRemainingUnits(subrs,unstaffedProjValues,
                                   unstaffedWorkFlags);


           // Totals per leading id: the project id for RoleByProj and the role id otherwise, with
           // the rows ordered so each id's flag rows are consecutive.
           String subTaskClause = projrole.equals("RoleByProj") ? "taskrsrc.proj_id" : "taskrsrc.role_id";
           String subClause = subTaskClause + ",taskrsrc.work_flag";
           String orderByClause = " order by " + (projrole.equals("RoleByProj") ? "taskrsrc.proj_id" : "taskrsrc.role_id") + ", taskrsrc.work_flag";


          pstmt.close();
          pstmt = ldbEngine.prepareStatement("select " + subClause +
                                          " , sum(taskrsrc.remain_qty) srq " +
                                          " from taskrsrc, project, projwbs where ( " +
                                          clause + " ) and taskrsrc.role_id in (" +
                                          " select distinct taskrsrc.role_id from taskrsrc taskrsrc where " +
                                          clause + "  ) and taskrsrc.rsrc_id is not null and taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' " +
                                          " group by " + subClause + orderByClause);

         subrs = pstmt.executeQuery();
          // Same run grouping as the helpers: flags are folded to "M" when they differ, and each
          // id's total is stored under "<id>*staff".
          int key = -1;
          double accumUnits = 0;
          String lastFlag = "";
          String leadFlag = "";
          while (subrs != null &&
                 subrs.next()) {
            int seenId = subrs.getInt(1);
            if (key == -1) {
              key = seenId;
            }

            leadFlag = subrs.getString(2);
            if (key == seenId) {
              accumUnits += subrs.getDouble(3);
              if (lastFlag.length() == 0) {
                lastFlag = leadFlag;
              }
              if (!lastFlag.equalsIgnoreCase(leadFlag)) {
                lastFlag = "M";
              }
              continue;
            }

            /*
             * Process and reset the pointers
             */
            accumulatingMap.put(key + "*staff", String.valueOf(accumUnits));
            totalWorkFlags.put(key + "*staff", lastFlag);

            lastFlag = leadFlag;
            accumUnits = subrs.getDouble(3);
            key = seenId;
          }

          if (key != -1) {
            accumulatingMap.put(key + "*staff", String.valueOf(accumUnits));
            totalWorkFlags.put(key + "*staff", lastFlag);
          }
          pstmt.close();
          // The same totals for unstaffed rows, stored under "<id>*unstaff".
          pstmt = ldbEngine.prepareStatement("select " + subClause +
                                          " ,sum(taskrsrc.remain_qty) srq " +
                                          " from taskrsrc, project, projwbs where ( " +
                                          clause + " ) and taskrsrc.role_id in (" +
                                          " select distinct taskrsrc.role_id from taskrsrc taskrsrc where " +
                                          clause + "  ) and taskrsrc.rsrc_id is null and taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' " +
                                          " group by " + subClause + orderByClause);

         subrs = pstmt.executeQuery();
          key = -1;
          accumUnits = 0;
          lastFlag = "";
          leadFlag = "";
          while (subrs != null &&
                 subrs.next()) {
            int seenId = subrs.getInt(1);
            if (key == -1) {
              key = seenId;
            }

            leadFlag = subrs.getString(2);
            if (key == seenId) {
              accumUnits += subrs.getDouble(3);
              if (lastFlag.length() == 0) {
                lastFlag = leadFlag;
              }
              if (!lastFlag.equalsIgnoreCase(leadFlag)) {
                lastFlag = "M";
              }
              continue;
            }

            /*
             * Process and reset the pointers
             */
            accumulatingMap.put(key + "*unstaff",
                                String.valueOf(accumUnits));
            totalWorkFlags.put(key + "*unstaff", lastFlag);

            lastFlag = leadFlag;
            accumUnits = subrs.getDouble(3);
            key = seenId;
          }

          if (key != -1) {
            accumulatingMap.put(key + "*unstaff",
                                String.valueOf(accumUnits));
            totalWorkFlags.put(key + "*unstaff", lastFlag);
          }

          /*
           * Process the last segments if it bumped up against the max rows
           */
          if (projrole.equals("RoleByProj") && limitReached) {
            pstmt.close();
            pstmt = ldbEngine.prepareStatement(
         "select  taskrsrc.proj_id, sum(taskrsrc.remain_qty) srq, taskrsrc.work_flag " +
         " from taskrsrc, project, projwbs where ( taskrsrc.proj_id = " +
         lastProjectId + " ) " + rfClause +
         " and taskrsrc.role_id in ( select distinct role_id from taskrsrc where proj_id = " +
         lastProjectId +
         " and role_id is not null and rsrc_id is null ) and taskrsrc.rsrc_id is null" +
         " and project.proj_id = taskrsrc.proj_id and taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' " +
         " group by taskrsrc.proj_id, work_flag order by taskrsrc.proj_id, work_flag");
            subrs = pstmt.executeQuery();

            key = -1;
            accumUnits = 0;
            lastFlag = "";
            leadFlag = "";
            while (subrs != null &&
                   subrs.next()) {
              int seenId = subrs.getInt(1);
              if (key == -1) {
                key = seenId;
              }

              leadFlag = subrs.getString(3);
              if (key == seenId) {
                accumUnits += subrs.getDouble(2);
                if (lastFlag.length() == 0) {
                  lastFlag = leadFlag;
                }
                if (!lastFlag.equalsIgnoreCase(leadFlag)) {
                  lastFlag = "M";
                }
                continue;
              }

              /*
               * Process and reset the pointers
               */
              accumulatingMap.put(key + "*unstaff",
                                  String.valueOf(accumUnits));
              totalWorkFlags.put(key + "*unstaff", lastFlag);

              lastFlag = leadFlag;
              key = seenId;
              accumUnits = subrs.getDouble(2);
            }

            if (key != -1) {
              accumulatingMap.put(key + "*unstaff", String.valueOf(accumUnits));
              totalWorkFlags.put(key + "*unstaff", lastFlag);
            }

            pstmt.close();
            pstmt = ldbEngine.prepareStatement(
   "select  taskrsrc.proj_id, sum(remain_qty) srq, work_flag " +
   " from taskrsrc, project, projwbs where ( taskrsrc.proj_id = " +
   lastProjectId + " ) " + rfClause +
   " and role_id in ( select distinct role_id from taskrsrc where proj_id = " +
   lastProjectId +
   " and role_id is not null and rsrc_id is null ) and rsrc_id is not null" +
   " and taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' " +
   " group by taskrsrc.proj_id, work_flag order by taskrsrc.proj_id, work_flag");

            subrs = pstmt.executeQuery();

            key = -1;
            accumUnits = 0;
            lastFlag = "";
            leadFlag = "";
            while (subrs != null &&
                   subrs.next()) {
              int seenId = subrs.getInt(1);
              if (key == -1) {
                key = seenId;
              }

              leadFlag = subrs.getString(3);
              if (key == seenId) {
                accumUnits += subrs.getDouble(2);
                if (lastFlag.length() == 0) {
                  lastFlag = leadFlag;
                }
                if (!lastFlag.equalsIgnoreCase(leadFlag)) {
                  lastFlag = "M";
                }
                continue;
              }

              /*
               * Process and reset the pointers
               */
              accumulatingMap.put(key + "*staff",
                                  String.valueOf(accumUnits));
              totalWorkFlags.put(key + "*staff", lastFlag);

              lastFlag = leadFlag;
              key = seenId;
              accumUnits = subrs.getDouble(2);
            }

            if (key != -1) {
              accumulatingMap.put(key + "*staff",
                                  String.valueOf(accumUnits));
              totalWorkFlags.put(key + "*staff", lastFlag);
            }


          }

          /*
           *  Repeat for ProjByRole
           */
          if (projrole.equals("ProjByRole") && limitReached) {
            pstmt.close();
            pstmt = ldbEngine.prepareStatement(
         "select  taskrsrc.role_id, sum(taskrsrc.remain_qty) srq, taskrsrc.work_flag " +
         " from taskrsrc, project, projwbs where ( taskrsrc.role_id = " + lastRoleId +
         " ) and " + projClause + "  taskrsrc.proj_id in ( select distinct proj_id from taskrsrc where role_id = " +
         lastRoleId +
         " and rsrc_id is null ) and rsrc_id is null and taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' " +
         " group by role_id, work_flag order by role_id, work_flag");
           subrs = pstmt.executeQuery();

            key = -1;
            accumUnits = 0;
            lastFlag = "";
            leadFlag = "";
            while (subrs != null &&
                   subrs.next()) {
              int seenId = subrs.getInt(1);
              if (key == -1) {
                key = seenId;
              }

              leadFlag = subrs.getString(3);
              if (key == seenId) {
                accumUnits += subrs.getDouble(2);
                if (lastFlag.length() == 0) {
                  lastFlag = leadFlag;
                }
                if (!lastFlag.equalsIgnoreCase(leadFlag)) {
                  lastFlag = "M";
                }
                continue;
              }

              /*
               * Process and reset the pointers
               */
              accumulatingMap.put(key + "*unstaff",
                                  String.valueOf(accumUnits));
              totalWorkFlags.put(key + "*unstaff", lastFlag);

              lastFlag = leadFlag;
              key = seenId;
              accumUnits = subrs.getDouble(2);
            }

            if (key != -1) {
              accumulatingMap.put(key + "*unstaff", String.valueOf(accumUnits));
              totalWorkFlags.put(key + "*unstaff", lastFlag);
            }

            pstmt.close();
            pstmt = ldbEngine.prepareStatement(
     "select  taskrsrc.role_id, sum(taskrsrc.remain_qty) srq, taskrsrc.work_flag " +
     " from taskrsrc, project, projwbs where ( taskrsrc.role_id = " + lastRoleId +
     " ) and " + projClause + " taskrsrc.proj_id in ( select distinct proj_id from taskrsrc where role_id = " +
     lastRoleId +
     " and rsrc_id is null ) and taskrsrc.rsrc_id is not null and taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' " +
     " group by role_id, work_flag order by role_id, work_flag");
         subrs = pstmt.executeQuery();
            key = -1;
            accumUnits = 0;
            lastFlag = "";
            leadFlag = "";
            while (subrs != null &&
                   subrs.next()) {
              int seenId = subrs.getInt(1);
              if (key == -1) {
                key = seenId;
              }

              leadFlag = subrs.getString(3);
              if (key == seenId) {
                accumUnits += subrs.getDouble(2);
                if (lastFlag.length() == 0) {
                  lastFlag = leadFlag;
                }
                if (!lastFlag.equalsIgnoreCase(leadFlag)) {
                  lastFlag = "M";
                }
                continue;
              }

              /*
               * Process and reset the pointers
               */
              accumulatingMap.put(key + "*staff",
                                  String.valueOf(accumUnits));
              totalWorkFlags.put(key + "*staff", lastFlag);

              lastFlag = leadFlag;
              key = seenId;
              accumUnits = subrs.getDouble(2);
            }

            if (key != -1) {
              accumulatingMap.put(key + "*staff",
                                  String.valueOf(accumUnits));
              totalWorkFlags.put(key + "*staff", lastFlag);
            }

            }

        }
        // Closes the last result set of this row, which is the one from the portfolio query when
        // no pair queries ran.
        subrs.close();

        /*
         * Group the project/role values under their project (or role) totals
         */
        Map<String,String> rlumap = new HashMap<String,String>();
        Object[] arr = rpkey.keySet().toArray();
        int length = arr.length;
        for (int i = 0; i < length; i++) {
          String projRoleKey = (String)arr[i];
          int dotoff = projRoleKey.indexOf('.');
          String leadId = projRoleKey.substring(0, dotoff);
          String subId = projRoleKey.substring(dotoff + 1);
          String stfVal = staffedProjValues.get(projRoleKey) == null ? "0" : staffedProjValues.get(projRoleKey);
          String unstfVal = unstaffedProjValues.get(projRoleKey) == null ? "0" : unstaffedProjValues.get(projRoleKey);
          String stfWF = staffedWorkFlags.get(projRoleKey) == null ? "Y" : staffedWorkFlags.get(projRoleKey);
          String unstfWF = unstaffedWorkFlags.get(projRoleKey) == null ? "Y" : unstaffedWorkFlags.get(projRoleKey);
          String totStfWF = totalWorkFlags.get(leadId + "*staff") == null ? "Y" : totalWorkFlags.get(leadId + "*staff");
          String totUnstfWF = totalWorkFlags.get(leadId + "*unstaff") == null ? "Y" : totalWorkFlags.get(leadId + "*unstaff");
          String totStfVal = accumulatingMap.get(leadId + "*staff") == null ? "0" : accumulatingMap.get(leadId + "*staff");
          String keyToUse = leadId + ":" + totStfVal + "#" + totStfWF + ":" +
              accumulatingMap.get(leadId + "*unstaff") + "#" + totUnstfWF;
          if (rlumap.get(keyToUse) == null) {
            rlumap.put(keyToUse, subId + "," + stfVal + "#" + stfWF + ";" + unstfVal + "#" + unstfWF);
          } else {
            String gv = rlumap.get(keyToUse);
            int cmaoff = gv.indexOf(',');
            int smioff = gv.indexOf(';');
            rlumap.put(keyToUse,
                       gv.substring(0, cmaoff) + ":" + subId + "," + gv.substring(cmaoff + 1, smioff) +
                       ":" + stfVal + "#" + stfWF + ";" + gv.substring(smioff + 1) + ":" + unstfVal + "#" + unstfWF);
          }
        }
        // Stores the packed per-lead entries, joined by "|", as this portfolio row's value.
        rs.updateObject("ProjectUnstaffedStaffedData", serializeMap(rlumap));
      }
    }

  finally
  {
    // Closes the last statement and, if it differs, the shared portfolio statement. This runs
    // whether processing finished normally or threw.
    if (pstmt != null) {
      pstmt.close();
    }
    if (portfolioStmt != pstmt) {
      portfolioStmt.close();
    }
  }
 }
}
