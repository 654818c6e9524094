/*
 * Fills two calculated fields of role-portfolio rows: a list of role ids, and a text summary of
 * remaining units (taskrsrc.remain_qty), split into task rows with and without an assigned
 * resource. dispatch passes each field to RolePortfolioFieldCalc.applyCalc along with this engine,
 * and each public calc_ method fills one field. The summary method reads the current user's
 * settings and queries per portfolio row. It then either walks code values through
 * buildMapForProjectRoleStaffedUnstaffedUnitsForProjectCode, or builds a project/role pair filter
 * with buildProjRoleFilter and sums units with accumulateUnits. These helpers share instance
 * fields for result column positions and for the pair at which the row limit stopped, so callers
 * set the columns before each call and read the stop point only afterwards; the per-key maps they
 * fill are joined into the stored string by formatMapEntries.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.bo.schema.fieldcalc.RolePortfolioFieldCalc;
import com.pelsavia.bo.schema.server.User;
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
 * Uses the inherited ldbEngine, findColumnId and loadCommaListFields; dispatch is the only method
 * marked as an override.
 */
public class RolePortfolioCE extends PortfolioCE {

    static {
        // Runs once, when the class is first initialised and so before any constructor, with the
        // same definition object the constructor passes to the superclass.
        CalculateEngineImpl.initFieldDefs(RolePortfolioDef.ROLEPORTFOLIO_DEF);
    }

    public RolePortfolioCE(LDBEngine ldbEngine) {
        // The ldbEngine field that every query below prepares its statements on is inherited, not
        // declared in this class.
        super(ldbEngine, RolePortfolioDef.ROLEPORTFOLIO_DEF);
    }

    @Override
    public void dispatch(String fieldName, PrmRowSet rowSet, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException {
        // Passes the field name, rows and column map on unchanged, adding this engine as the first
        // argument; no calculation happens in this method itself.
        RolePortfolioFieldCalc.applyCalc(this, fieldName, rowSet, fieldColMap);
    }

    public void calc_RoleList(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException, PhoenixException {
        // Delegates wholly to the inherited loadCommaListFields with the rolfolio table, the
        // RoleList field, the rlfolio_id and role_id columns and a null last argument; nothing is
        // computed in this class for this field.
        loadCommaListFields(rowSet, fieldColMap, "rolfolio", "RoleList", "rlfolio_id", "role_id", null);
    }

    /**
     * Joins the entries as key*value with "|" between them, in the map's own key order, which for
     * the HashMap callers here is not defined. For {A→x, B→y} the result is "A*x|B*y" or
     * "B*y|A*x"; an empty map gives "" because the initial " " is overwritten before returning.
     */
    private String formatMapEntries(Map hm) {
        String ret = " ";
        StringBuilder projroleid = new StringBuilder(32);
        String comma = "";
        int count = 0;
        // The keys are copied to an array first, and each value is then fetched again with get.
        Object[] keyset = hm.keySet().toArray();
        int nkey = keyset.length;
        for (int i = 0; i < nkey; i++) {
            count++;
            projroleid.append(comma);
            projroleid.append(keyset[i]).append("*").append(hm.get(keyset[i]));
            // The separator is empty before the first entry and "|" before every later one.
            comma = "|";
        }
        ret = projroleid.toString();
        return ret;
    }

    /**
     * Normalises an id by parsing it as a long and printing it back, so " 0042 " becomes "42" and
     * null stays null; text that is not an optional sign followed by digits, or that overflows a
     * long, throws NumberFormatException. Callers put the result straight into SQL text.
     */
    private static String toIdLiteral(String id) {
        if (id == null) {
            return null;
        }
        return String.valueOf(Long.parseLong(id.trim()));
    }

    /**
     * Closes the statement that produced the given result set, and with it the result set. A null
     * result set is ignored.
     */
    private static void closeStatementOf(ResultSet rs) throws SQLException {
        // Both checks are needed: callers pass result sets that may be null, and JDBC lets
        // getStatement return null for a result set not produced by a statement.
        if (rs != null && rs.getStatement() != null) {
            rs.getStatement().close();
        }
    }

    /**
     * State shared between the helpers and the calculation of the current row. It is an instance
     * field, so it also persists across calls on the same engine. Only
     * calc_ProjectUnstaffedStaffedData resets hasProjectRows, before its row loop and again at the
     * start of every row.
     */
    private boolean hasProjectRows = false;
    /**
     * Set together with hasProjectRows to the project and role of the pair at which a helper
     * reached its row limit, and read afterwards to build the detail queries; nothing resets them,
     * so they keep earlier values when no limit is reached.
     */
    private String currentProjId, currentRoleId;
    /**
     * One-based result-set column indexes read by the helpers. The defaults 2 and 4 fit the
     * portfolio and per-code queries, whose second and fourth columns are ids; in ProjByRole
     * column order those are role_id and proj_id, so projIdColumn then actually reads a role id.
     */
    private int projIdColumn = 2;
    private int roleIdColumn = 4;
    /**
     * The defaults 6 and 5 fit the per-code query, whose fifth column is work_flag and sixth the
     * srq sum. Only the non-category branch changes them, to 4 and 3, and no code in this class
     * sets them back.
     */
    private int remainQtyColumn = 6;
    private int workFlagColumn = 5;


    /**
     * Turns portfolio-query rows into an OR list of "( taskrsrc.proj_id = P and taskrsrc.role_id =
     * R )" clauses, recording each first id in projMap and each "first.second" pair in
     * projroleMap, both with value "0". count rises once per pair and once more when the first id
     * is new: with maxcount 3, rows (7,1), (7,2), (8,1) give counts 2, 3, 5, and the loop stops
     * after the third clause. A null result set gives "".
     */
    private String buildProjRoleFilter(ResultSet projRS, int maxcount, Map<String, String> projMap, Map<String, String> projroleMap, String view) {
        String key;
        String value;
        String comma = "";
        StringBuilder sb = new StringBuilder(32);
        int count = 0;
        try {
            while (projRS != null && projRS.next()) {
                // In ProjByRole column order this reads role_id into key and proj_id into value,
                // so the maps are then keyed with the role first.
                key = String.valueOf(projRS.getInt(projIdColumn));
                value = String.valueOf(projRS.getInt(roleIdColumn));
                if (projMap.get(key) == null){
                    projMap.put(key, "0");
                    count++;
                }
                // The pair key keeps query order, from before the swap below, so it matches the
                // keys that accumulateUnits later writes from unitCols.
                projroleMap.put(key + "." + value, "0");
                // The swap puts the project id back into the proj_id test of the clause in
                // ProjByRole mode, and it is the swapped values that become currentProjId and
                // currentRoleId.
                if (view.equals("ProjByRole")) {
                    String tt = key;
                    key = value;
                    value = tt;
                }
                sb.append(comma);
                sb.append(" ( ");
                sb.append(" taskrsrc.proj_id = ");
                sb.append(key);
                sb.append(" and taskrsrc.role_id = ");
                sb.append(value);
                sb.append(" ) ");
                comma = " or ";
                ++count;
                // The clause of the pair that passes the limit has already been appended, so the
                // returned filter includes it as well.
                if (count > maxcount) {
                    hasProjectRows = true;
                    currentProjId = key;
                    currentRoleId = value;
                    break;
                }
            }

        } catch (Exception exp) {
            // don't care, just return what's already in the filter
        }
        return sb.toString();
    }

    /**
     * Sums remain_qty over runs of consecutive rows with the same ids at projIdColumn and
     * roleIdColumn, so rows must arrive sorted by those two ids. Each run becomes hm["a.b"] = sum
     * as text, and workFlagMap["a.b"] = its flag, which is the shared flag if all rows agree
     * ignoring case, otherwise "M". Rows (7,3,Y,2.0), (7,3,y,1.5), (8,3,N,4.0) give "7.3"→"3.5"
     * with flag Y and "8.3"→"4.0" with flag N.
     */
    private void accumulateUnits(ResultSet projRS, Map<String, String> hm, Map<String, String> workFlagMap) throws PhoenixException {
        try {
            int prevprojid = -1;
            int prevroleid = -1;
            double remainingUnits = 0.0D;
            String lastWorkFlag = "";
            String workFlag = "";
            while (projRS != null && projRS.next()) {
                int projid = projRS.getInt(projIdColumn);
                int roleid = projRS.getInt(roleIdColumn);
                // -1 means no run is open yet, so the first row opens the first run instead of
                // storing an empty one.
                if (prevprojid == -1) {
                    prevprojid = projid;
                    prevroleid = roleid;
                }
                workFlag = projRS.getString(workFlagColumn);
                if (prevprojid == projid && prevroleid == roleid) {
                    remainingUnits += projRS.getDouble(remainQtyColumn);
                    // An empty flag means the run has no flag yet, so it takes this row's flag.
                    if (lastWorkFlag.length() == 0){
                        lastWorkFlag = workFlag;
                    }
                    // Once set to "M", the flag stays "M" for any later flag other than "M"
                    // itself.
                    if (!(lastWorkFlag.equalsIgnoreCase(workFlag))) {
                        lastWorkFlag = "M";
                    }
                } else {
                    // A new pair ends the run: the old run is stored, and the new one starts from
                    // this row's value, assigned rather than added.
                    hm.put(prevprojid + "." + prevroleid, String.valueOf(remainingUnits));
                    workFlagMap.put(prevprojid + "." + prevroleid, lastWorkFlag);
                    remainingUnits = projRS.getDouble(remainQtyColumn);
                    lastWorkFlag = workFlag;
                    prevprojid = projid;
                    prevroleid = roleid;
                }
            }
            // The last run has no following row to end it, so it is stored here; with no rows,
            // nothing is written to either map.
            if (prevprojid != -1) {
                hm.put(prevprojid + "." + prevroleid, String.valueOf(remainingUnits));
                workFlagMap.put(prevprojid + "." + prevroleid, lastWorkFlag);
            }
        } catch (Exception exp) {
            // Any failure, whether SQLException or a runtime exception, reaches the caller as a
            // PhoenixException that keeps the cause.
            throw new PhoenixException("ProjectPortfolioCE:" + exp.getMessage(), exp);
        }
    }

    /**
     * For one code value (projcatgid), reads the caller's rows sorted by project and role, stores
     * each pair's summed units in staffedMap, and collects the pairs into an OR filter that the
     * later queries reuse. It then writes totals for those pairs' rows without a resource into
     * staffedMap and with one into unstaffedMap, at three levels: code value "c+proj*role",
     * project "c+P*role" and pair "c+P*R", each with a "*WF" flag entry. Code 5, project 12, role
     * 3 gives keys "5+12*3", "5+12*3*WF", "5+12*role" and "5+proj*role". Returns the number of
     * pairs counted against maxRows.
     */
    public int buildMapForProjectRoleStaffedUnstaffedUnitsForProjectCode(ResultSet rowSet, int projcatgid, String projcatgtypeid,
                                                                         int maxRows, String unassignedProjectfilter, String roleFilter, Map<String, String> staffedMap, Map<String, String> unstaffedMap) throws PhoenixException {
        try {
            ResultSet localResultSet = null;
            int cnt = 0;
            StringBuilder distProjsb = new StringBuilder(256);
            String comma = "";
            int prevprojid = -1;
            int prevroleid = -1;
            double remainingUnits = 0.0D;
            String lastWorkFlag = "";
            String workFlag = "";
            // next() is evaluated before the count test, so once cnt reaches maxRows one further
            // row is read and dropped.
            while (rowSet != null && rowSet.next() && cnt < maxRows) {

                int projid = rowSet.getInt(projIdColumn);
                int roleid = rowSet.getInt(roleIdColumn);
                if (prevprojid == -1) {
                    prevprojid = projid;
                    prevroleid = roleid;
                }
                workFlag = rowSet.getString(workFlagColumn);
                // The same run-and-flag rule as accumulateUnits, but with keys written as c+P*R
                // instead of P.R.
                if (prevprojid == projid && prevroleid == roleid) {
                    remainingUnits += rowSet.getDouble(remainQtyColumn);
                    if (lastWorkFlag.length() == 0){
                        lastWorkFlag = workFlag;
                    }
                    if (!(lastWorkFlag.equalsIgnoreCase(workFlag))) {
                        lastWorkFlag = "M";
                    }
                } else {
                    // The finished pair goes into staffedMap and into the filter; cnt counts only
                    // pairs finished this way or by the block after the loop.
                    staffedMap.put(projcatgid + "+" + prevprojid + "*" + prevroleid, String.valueOf(remainingUnits));
                    staffedMap.put(projcatgid + "+" + prevprojid + "*" + prevroleid + "*WF", lastWorkFlag);
                    // collect the proj/role pair for the category totals below
                    distProjsb.append(comma);
                    distProjsb.append(" ( taskrsrc.proj_id = ");
                    distProjsb.append(prevprojid);
                    distProjsb.append(" and taskrsrc.role_id = ");
                    distProjsb.append(prevroleid);
                    distProjsb.append(" ) ");
                    comma = " or ";
                    prevprojid = projid;
                    prevroleid = roleid;
                    lastWorkFlag = workFlag;
                    remainingUnits = rowSet.getDouble(remainQtyColumn);// not += because starting new round
                    cnt++;
                    // When the budget is used up, the pair that has just started, not the one just
                    // stored, becomes the stop point.
                    if (cnt >= maxRows) {
                        hasProjectRows = true;
                        currentProjId = String.valueOf(prevprojid);
                        currentRoleId = String.valueOf(prevroleid);
                    }
                }
            }


            // Stores the last open pair and counts it too. With maxRows 2 and rows A, A, B, C: B
            // stores A (cnt 1), C stores B (cnt 2) and becomes the stop point, the loop ends, and
            // this block stores C, raising cnt to 3, so the result can exceed maxRows by one.
            if (prevprojid != -1) {
                staffedMap.put(projcatgid + "+" + prevprojid + "*" + prevroleid, String.valueOf(remainingUnits));
                staffedMap.put(projcatgid + "+" + prevprojid + "*" + prevroleid + "*WF", lastWorkFlag);
                distProjsb.append(comma);
                distProjsb.append(" ( taskrsrc.proj_id = ");
                distProjsb.append(prevprojid);
                distProjsb.append(" and taskrsrc.role_id = ");
                distProjsb.append(prevroleid);
                distProjsb.append(" ) ");
                comma = " or ";
                cnt++;
                if (cnt >= maxRows) {
                    hasProjectRows = true;
                    currentProjId = String.valueOf(prevprojid);
                    currentRoleId = String.valueOf(prevroleid);
                }
            }
            //end of main or projectRole clause iteration
            int pairCount = cnt;
            // No rows, or a maxRows of zero or less, means no pairs: no query runs and both maps
            // are left as they were.
            if (distProjsb.length() == 0) {
                return 0;
            }
            // total of the rows without a resource
            localResultSet = ldbEngine.prepareStatement(" select  sum(remain_qty) srq  from taskrsrc where ( " + distProjsb.toString() + " ) and rsrc_id is null ").executeQuery();
            if (localResultSet != null && localResultSet.next()) {
                staffedMap.put(projcatgid + "+proj*role", String.valueOf(localResultSet.getDouble(1)));
            }
            // work flag
            closeStatementOf(localResultSet);
            localResultSet = ldbEngine.prepareStatement(" select distinct work_flag from taskrsrc where ( " + distProjsb.toString() + " ) and rsrc_id is null ").executeQuery();
            // Flag rule for a list of distinct flags: no rows give "Y", one row gives that flag,
            // and more than one gives "M"; comma is reused here as the flag holder.
            if (localResultSet != null) {
                comma = "Y";
                cnt = 0;
                while (localResultSet.next()) {
                    comma = localResultSet.getString(1);
                    cnt++;
                }
                if (cnt > 1) comma = "M";
                staffedMap.put(projcatgid + "+proj*role*WF", comma);
            }
            // role by  project details

            closeStatementOf(localResultSet);
            // Grouping by project and flag, with a matching order, lets the loop below merge each
            // project's flag groups; the joins keep only projects whose orig_proj_id is null and
            // that have a projwbs row flagged 'Y'.
            localResultSet =
                    ldbEngine.prepareStatement(" select  distinct taskrsrc.proj_id, sum(remain_qty) srq, taskrsrc.work_flag  from taskrsrc, project, projwbs where ( " + distProjsb.toString() + " ) and taskrsrc.rsrc_id is null and taskrsrc.proj_id = projwbs.proj_id and taskrsrc.proj_id = project.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y'  group by taskrsrc.proj_id, work_flag order by taskrsrc.proj_id, work_flag ").executeQuery();
            // Reset because these variables still hold the last pair from the loop above.
            prevprojid = -1;
            lastWorkFlag = "";
            workFlag = "";
            remainingUnits = 0.0D;
            while (localResultSet != null && localResultSet.next()) {
                int projid = localResultSet.getInt(1);
                if (prevprojid == -1) {
                    prevprojid = projid;
                }
                workFlag = localResultSet.getString(3);
                if (prevprojid == projid) {
                    remainingUnits += localResultSet.getDouble(2);
                    if (lastWorkFlag.length() == 0) {
                        lastWorkFlag = workFlag;
                    }
                    if (!lastWorkFlag.equalsIgnoreCase(workFlag)) {
                        lastWorkFlag = "M";
                    }
                } else {
                    // A "c+P*role" entry holds one project's total across all of its counted
                    // roles.
                    staffedMap.put(projcatgid + "+" + prevprojid + "*role", String.valueOf(remainingUnits));
                    staffedMap.put(projcatgid + "+" + prevprojid + "*role*WF", lastWorkFlag);
                    lastWorkFlag = workFlag;
                    prevprojid = projid;
                    remainingUnits = localResultSet.getDouble(2);

                }

            }
            if (prevprojid != -1) {
                staffedMap.put(projcatgid + "+" + prevprojid + "*role", String.valueOf(remainingUnits));
                staffedMap.put(projcatgid + "+" + prevprojid + "*role*WF", lastWorkFlag);
            }
            // project role level of the rows with a resource ( role by project)
            closeStatementOf(localResultSet);
            // Rows with a resource, per project and role, are written to unstaffedMap under the
            // same c+P*R keys used in staffedMap above.
            localResultSet =
                    ldbEngine.prepareStatement(" select  taskrsrc.proj_id, role_id , sum(remain_qty) srq, work_flag from taskrsrc, project, projwbs where ( " + distProjsb.toString() + " ) and rsrc_id is not null and  taskrsrc.proj_id = projwbs.proj_id and taskrsrc.proj_id = project.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y'  group by taskrsrc.proj_id,role_id,work_flag order by taskrsrc.proj_id, role_id, work_flag ").executeQuery();
            prevprojid = -1;
            prevroleid = -1;
            lastWorkFlag = "";
            workFlag = "";
            remainingUnits = 0.0D;
            while (localResultSet != null && localResultSet.next()) {
                int projid = localResultSet.getInt(1);
                int roleid = localResultSet.getInt(2);
                if (prevprojid == -1) {
                    prevprojid = projid;
                    prevroleid = roleid;
                }
                workFlag = localResultSet.getString(4);
                if (prevprojid == projid && prevroleid == roleid) {
                    remainingUnits += localResultSet.getDouble(3);
                    if (lastWorkFlag.length() == 0) {
                        lastWorkFlag = workFlag;
                    }
                    if (!lastWorkFlag.equalsIgnoreCase(workFlag)) {
                        lastWorkFlag = "M";
                    }
                } else {
                    unstaffedMap.put(projcatgid + "+" + prevprojid + "*" + prevroleid, String.valueOf(remainingUnits));
                    unstaffedMap.put(projcatgid + "+" + prevprojid + "*" + prevroleid + "*WF", lastWorkFlag);
                    lastWorkFlag = workFlag;
                    prevprojid = projid;
                    prevroleid = roleid;
                    remainingUnits = localResultSet.getDouble(3);
                }
            }
            if (prevprojid != -1) {
                unstaffedMap.put(projcatgid + "+" + prevprojid + "*" + prevroleid, String.valueOf(remainingUnits));
                unstaffedMap.put(projcatgid + "+" + prevprojid + "*" + prevroleid + "*WF", lastWorkFlag);
            }
            //  now get the total for project family
            closeStatementOf(localResultSet);
            // Code-value total for rows with a resource; unlike the detail queries, this one has
            // no project or projwbs join.
            localResultSet = ldbEngine.prepareStatement(" select  sum(remain_qty) srq  from taskrsrc where ( " + distProjsb.toString() + " ) and rsrc_id is not null ").executeQuery();
            if (localResultSet != null && localResultSet.next()) unstaffedMap.put(projcatgid + "+proj*role", String.valueOf(localResultSet.getDouble(1)));
            // work flag
            closeStatementOf(localResultSet);
            localResultSet = ldbEngine.prepareStatement(" select distinct work_flag from taskrsrc where ( " + distProjsb.toString() + " ) and rsrc_id is not null ").executeQuery();
            if (localResultSet != null) {
                comma = "Y";
                cnt = 0;
                while (localResultSet.next()) {
                    comma = localResultSet.getString(1);
                    cnt++;
                }
                if (cnt > 1) comma = "M";
                unstaffedMap.put(projcatgid + "+proj*role*WF", comma);
            }
            // role by project details

            closeStatementOf(localResultSet);
            // Per-project totals with a resource, merged by the same control-break rule as the
            // per-project loop above.
            localResultSet =
                    ldbEngine.prepareStatement(" select  distinct taskrsrc.proj_id, sum(remain_qty) srq, work_flag  from taskrsrc, project, projwbs where ( " + distProjsb.toString() + " ) and taskrsrc.rsrc_id is not null and taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null  and projwbs.proj_node_flag = 'Y'  group by taskrsrc.proj_id, work_flag order by taskrsrc.proj_id, work_flag ").executeQuery();
            prevprojid = -1;
            remainingUnits = 0.0D;
            lastWorkFlag = "";
            workFlag = "";
            while (localResultSet != null && localResultSet.next()) {
                int projid = localResultSet.getInt(1);
                if (prevprojid == -1) {
                    prevprojid = projid;
                }
                workFlag = localResultSet.getString(3);
                if (prevprojid == projid) {
                    remainingUnits += localResultSet.getDouble(2);
                    if (lastWorkFlag.length() == 0) lastWorkFlag = workFlag;
                    if (!lastWorkFlag.equalsIgnoreCase(workFlag)) lastWorkFlag = "M";
                } else {
                    unstaffedMap.put(projcatgid + "+" + prevprojid + "*role", String.valueOf(remainingUnits));
                    unstaffedMap.put(projcatgid + "+" + prevprojid + "*role*WF", lastWorkFlag);
                    lastWorkFlag = workFlag;
                    remainingUnits = localResultSet.getDouble(2);
                    prevprojid = projid;

                }
            }
            if (prevprojid != -1) {
                unstaffedMap.put(projcatgid + "+" + prevprojid + "*role", String.valueOf(remainingUnits));
                unstaffedMap.put(projcatgid + "+" + prevprojid + "*role*WF", lastWorkFlag);
            }
            closeStatementOf(localResultSet);
            // When the budget ran out, the stop project is recomputed over every role that has
            // unassigned rows in it, not only the counted pairs, and the code-value totals are
            // recomputed over all projects of this code value; the results overwrite the entries
            // written above. roleFilter is placed right after "where" and must be empty or end
            // with "and "; unassignedProjectfilter follows a closing parenthesis and must be empty
            // or start with " and ".
            if (hasProjectRows) {
                // details for the project at which the row limit was reached
                String catgProjFilter = " select distinct proj_id from taskrsrc where role_id is not null and rsrc_id is null and proj_id in ( select distinct proj_id from projpcat where proj_catg_type_id = "
                        + projcatgtypeid + " and proj_catg_id = " + projcatgid + " ) ";
                String listOfProjFilter = " select distinct role_id from taskrsrc where proj_id in ( " + catgProjFilter
                        + " ) and role_id is not null and rsrc_id is null ";
                ResultSet queryRows;
                // currentProjId was set here from an int by String.valueOf, so it is decimal
                // integer text.
                String cmd = "select  taskrsrc.proj_id, sum(remain_qty) srq, work_flag  from taskrsrc, project, projwbs where "
                        + "( taskrsrc.proj_id = " + currentProjId + " ) " + unassignedProjectfilter
                        + " and role_id in ( select distinct role_id from taskrsrc where proj_id = " +
                        currentProjId + " and role_id is not null and rsrc_id is null ) and rsrc_id is null"
                        + " and taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id"
                        + " and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y'  group by taskrsrc.proj_id,"
                        + " work_flag order by taskrsrc.proj_id, work_flag";
                // rows without a resource
                queryRows = ldbEngine.prepareStatement(cmd).executeQuery();
                // Reset before each new result set, since the variables hold state from the
                // previous loop.
                prevprojid = -1;
                remainingUnits = 0.0D;
                lastWorkFlag = "";
                workFlag = "";
                while (queryRows != null && queryRows.next()) {
                    int projid = queryRows.getInt(1);
                    if (prevprojid == -1) {
                        prevprojid = projid;
                    }
                    workFlag = queryRows.getString(3);
                    if (prevprojid == projid) {
                        remainingUnits += queryRows.getDouble(2);
                        if (lastWorkFlag.length() == 0) lastWorkFlag = workFlag;
                        if (!lastWorkFlag.equalsIgnoreCase(workFlag)) lastWorkFlag = "M";
                    } else {
                        // Rows without a resource go to staffedMap, as in the first per-project
                        // loop.
                        staffedMap.put(projcatgid + "+" + prevprojid + "*role", String.valueOf(remainingUnits));
                        staffedMap.put(projcatgid + "+" + prevprojid + "*role*WF", lastWorkFlag);
                        lastWorkFlag = workFlag;
                        prevprojid = projid;
                        remainingUnits = queryRows.getDouble(2);

                    }
                }
                if (prevprojid != -1) {

                    staffedMap.put(projcatgid + "+" + prevprojid + "*role", String.valueOf(remainingUnits));
                    staffedMap.put(projcatgid + "+" + prevprojid + "*role*WF", lastWorkFlag);
                }
                // rows with a resource
                cmd = "select  taskrsrc.proj_id, sum(remain_qty) srq, work_flag  from taskrsrc, project,"
                        + " projwbs where ( taskrsrc.proj_id = " + currentProjId + " ) " + unassignedProjectfilter
                        + " and role_id in ( select distinct role_id from taskrsrc where proj_id = " +
                        currentProjId + " and role_id is not null and rsrc_id is null ) and rsrc_id is not null"
                        + " and taskrsrc.proj_id = project.proj_id and  taskrsrc.proj_id = projwbs.proj_id"
                        + " and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y'  group by taskrsrc.proj_id,"
                        + " work_flag order by taskrsrc.proj_id, work_flag";
                closeStatementOf(queryRows);
                queryRows = ldbEngine.prepareStatement(cmd).executeQuery();
                prevprojid = -1;
                remainingUnits = 0.0D;
                lastWorkFlag = "";
                workFlag = "";
                while (queryRows != null && queryRows.next()) {
                    int projid = queryRows.getInt(1);
                    if (prevprojid == -1) {
                        prevprojid = projid;
                    }
                    workFlag = queryRows.getString(3);
                    if (prevprojid == projid) {
                        remainingUnits += queryRows.getDouble(2);
                        if (lastWorkFlag.length() == 0) lastWorkFlag = workFlag;
                        if (!lastWorkFlag.equalsIgnoreCase(workFlag)) lastWorkFlag = "M";
                    } else {
                        unstaffedMap.put(projcatgid + "+" + prevprojid + "*role", String.valueOf(remainingUnits));
                        unstaffedMap.put(projcatgid + "+" + prevprojid + "*role*WF", lastWorkFlag);
                        lastWorkFlag = workFlag;
                        prevprojid = projid;
                        remainingUnits = queryRows.getDouble(2);
                    }
                }
                if (prevprojid != -1) {
                    unstaffedMap.put(projcatgid + "+" + prevprojid + "*role", String.valueOf(remainingUnits));
                    unstaffedMap.put(projcatgid + "+" + prevprojid + "*role*WF", lastWorkFlag);
                }

                // Code-value total for rows with a resource across all of the code value's
                // projects and roles, written to unstaffedMap.
                cmd = " select  sum(remain_qty) srq  from taskrsrc, project, projwbs where " + roleFilter
                        + "  taskrsrc.proj_id in ( " + catgProjFilter + " ) " + unassignedProjectfilter
                        + " and role_id in ( " + listOfProjFilter + " )"
                        + " and taskrsrc.rsrc_id is not null and taskrsrc.proj_id = project.proj_id"
                        + " and taskrsrc.proj_id = projwbs.proj_id"
                        + " and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' ";
                //  total of the rows with a resource for the coded project family
                closeStatementOf(queryRows);
                queryRows = ldbEngine.prepareStatement(cmd).executeQuery();
                if (queryRows != null && queryRows.next()) {
                    unstaffedMap.put(projcatgid + "+proj*role", String.valueOf(queryRows.getDouble(1)));
                }
                // work flag
                closeStatementOf(queryRows);
                cmd = " select distinct work_flag from taskrsrc, project, projwbs where " + roleFilter
                        + "  taskrsrc.proj_id in ( " + catgProjFilter + " ) " + unassignedProjectfilter
                        + " and role_id in ( " + listOfProjFilter + " )"
                        + " and rsrc_id is not null"
                        + " and taskrsrc.proj_id = project.proj_id and "
                        + " taskrsrc.proj_id = projwbs.proj_id"
                        + " and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' ";
                queryRows = ldbEngine.prepareStatement(cmd).executeQuery();
                // The same none/one/many flag rule as above, giving "Y", the single flag, or "M".
                if (queryRows != null) {
                    comma = "Y";
                    cnt = 0;
                    while (queryRows.next()) {
                        comma = queryRows.getString(1);
                        cnt++;
                    }
                    if (cnt > 1) comma = "M";
                    unstaffedMap.put(projcatgid + "+proj*role*WF", comma);
                }


                // now the rows without a resource
                closeStatementOf(queryRows);
                // Code-value total for rows without a resource, written to staffedMap.
                cmd = " select  sum(remain_qty) srq  from taskrsrc, project, projwbs where " + roleFilter +
                        "  taskrsrc.proj_id in ( " + catgProjFilter + " ) " + unassignedProjectfilter
                        + " and role_id in ( " + listOfProjFilter + " )"
                        + " and rsrc_id is  null and taskrsrc.proj_id = project.proj_id and "
                        + " taskrsrc.proj_id = projwbs.proj_id"
                        + " and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' ";
                queryRows = ldbEngine.prepareStatement(cmd).executeQuery();
                if (queryRows != null && queryRows.next()) {
                    staffedMap.put(projcatgid + "+proj*role", String.valueOf(queryRows.getDouble(1)));
                }

                // work flag
                closeStatementOf(queryRows);
                cmd = " select distinct work_flag from taskrsrc,project,projwbs where " + roleFilter
                        + "  taskrsrc.proj_id in ( " + catgProjFilter + " ) " + unassignedProjectfilter
                        + " and role_id in ( " + listOfProjFilter + " )" +
                        " and rsrc_id is  null and taskrsrc.proj_id = project.proj_id and "
                        + " taskrsrc.proj_id = projwbs.proj_id"
                        + " and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y' ";
                queryRows = ldbEngine.prepareStatement(cmd).executeQuery();
                if (queryRows != null) {
                    comma = "Y";
                    cnt = 0;
                    while (queryRows.next()) {
                        comma = queryRows.getString(1);
                        cnt++;
                    }
                    if (cnt > 1) comma = "M";
                    staffedMap.put(projcatgid + "+proj*role*WF", comma);
                }
                // Closes the last statement opened by this detail branch.
                closeStatementOf(queryRows);

            }
            // The number of pairs counted against maxRows, which the caller takes from its budget.
            return pairCount;
        } catch (Exception exp) {
            // Logs the failure and rethrows it wrapped in a PhoenixException; the calling loop
            // passes it to its own outer catch.
            LogMgrRegistry.getLogger2(RolePortfolioCE.class)
                    .error("Failure generating map of staffed and unstaffed units for role portfolio", exp);
            throw new PhoenixException("RolePortfolioCE:" + exp.getMessage(), exp);
        }
    }

    /**
     * Fills ProjectUnstaffedStaffedData on every row from the current user's settings:
     * ResourceMaxRows as the row budget, CurrentProjectRoleRM as the mode (blank means
     * RoleByProj), CurrentProjectCodeRM as an optional code type, and CurrentRoleTeam as a switch
     * for a per-portfolio role filter. RoleByProjByCode groups units by code value, project and
     * role; every other mode groups them by the id pairs of the portfolio query. Each row's result
     * is a formatMapEntries string whose keys carry totals and whose values list roles with
     * "#"-tagged flags.
     */
    @Deprecated
    public void calc_ProjectUnstaffedStaffedData(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException, PhoenixException {
        // Only the first user returned is read, selected by the transaction's own user id.
        User[] user = ServerDAOFactory.getInstance().getDAO(User.class).load(ldbEngine.getPTransaction(), "ResourceMaxRows,CurrentProjectRoleRM,CurrentProjectPortfolioRM,CurrentProjectCodeRM,CurrentRoleTeam",
                "UserId = " + ldbEngine.getPTransaction().getUserId());
        // Blank text falls back to "10"; the value is later parsed with Integer.parseInt, so other
        // non-numeric text fails there and is handled by the outer catch.
        String users_resource_maxrows = String.valueOf(user[0].getResourceMaxRows());
        if (users_resource_maxrows == null || users_resource_maxrows.trim().length() == 0) users_resource_maxrows = "10";
        // These maps are created once, outside the row loop, and cleared at the start of every
        // portfolio row.
        Map projStaffed = new HashMap();
        Map projCategories = new HashMap();
        Map projByRole = new HashMap();
        Map stafMap = new HashMap();
        Map unstafMap = new HashMap();
        Map wfM = new HashMap();
        Map unWfM = new HashMap();
        Map projWF = new HashMap();
        boolean hasProjectCode = false;

        Map roleTeamMap;
        // Cleared before the queries are built; the row loop clears it again for every row.
        hasProjectRows = false;
        String projectRoleRM = user[0].getCurrentProjectRoleRM();
        // An empty or blank mode falls back to RoleByProj.
        if (projectRoleRM == null || projectRoleRM.trim().length() < 1) projectRoleRM = "RoleByProj";
        String projectCodeRM = user[0].getCurrentProjectCodeRM();
        String unApC = "";
        // A code type switches on a project filter. The id goes through toIdLiteral before it
        // enters the SQL, and unApC ends with "and " because it is placed directly after a
        // "where".
        if (projectCodeRM != null && projectCodeRM.trim().length() > 0) {
            hasProjectCode = true;
            projectCodeRM = toIdLiteral(projectCodeRM);
            unApC = " taskrsrc.proj_id in ( select distinct proj_id from projpcat where proj_catg_type_id = "
                    + projectCodeRM + " ) and ";
        }
        String currentRoleTeam = user[0].getCurrentRoleTeam();
        String roleTeamCondition = "";
        if (currentRoleTeam != null && currentRoleTeam.trim().length() > 0) {
            // This text goes only into the code-value query, where its "?" is the only
            // placeholder and is bound to the portfolio id.
            roleTeamCondition = " and role_id in ( select role_id from rolfolio where rlfolio_id = ? ) ";
        }
        // The PortfolioId column index, used for every per-row lookup of the portfolio id.
        int protfolioIdCol = findColumnId("PortfolioId", fieldColMap);

        // The column order decides what the helpers read at columns 2 and 4: role_id then proj_id
        // in ProjByRole mode, proj_id then role_id otherwise. buildProjRoleFilter undoes this
        // order when it writes the filter.
        String columns = "upper(roles.role_name), taskrsrc.role_id, upper(projwbs.wbs_name),"
                + "   taskrsrc.proj_id, taskrsrc.work_flag";
        if (!projectRoleRM.equals("ProjByRole")) {
            columns = "  upper(projwbs.wbs_name), taskrsrc.proj_id, upper(roles.role_name), "
                    + " taskrsrc.role_id, taskrsrc.work_flag";
        }
        String selectColumns = "distinct " + columns;
        // Reset because an earlier call may have moved them to 1 and 2; each row resets them
        // again. workFlagColumn and remainQtyColumn are not reset here.
        projIdColumn = 2;
        roleIdColumn = 4;
        String orderBy = "upper(roles.role_name), taskrsrc.role_id, "
                + "upper(projwbs.wbs_name), taskrsrc.proj_id";
        if (!projectRoleRM.equals("ProjByRole")) {
            orderBy = "upper(projwbs.wbs_name),taskrsrc.proj_id,upper(roles.role_name),taskrsrc.role_id";
        }
        // Grouping by all five selected columns makes each row one name, id and flag combination,
        // and the order keeps each pair's rows adjacent.
        String groupBy = " group by " + columns + " order by " + orderBy;
        String projCodeCond = "";
        if (hasProjectCode) projCodeCond = " taskrsrc.proj_id in ( select distinct proj_id from projpcat where proj_catg_type_id = "
                + projectCodeRM + " ) and ";
        String cmd = "select " + selectColumns + " from taskrsrc taskrsrc, roles roles, projwbs projwbs, project project where " + projCodeCond;
        cmd += " taskrsrc.rsrc_id is null and taskrsrc.role_id is not null ";
        // The only "?" in the portfolio query, bound on each row to that row's portfolio id.
        cmd += " and taskrsrc.role_id in ( select role_id from rolfolio where rlfolio_id = ? ) ";
        cmd += " and taskrsrc.role_id = roles.role_id and taskrsrc.proj_id = "
                + "projwbs.proj_id and project.proj_id = taskrsrc.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y'  ";
        String portfolioQuery = cmd + groupBy;
        // Create PreparedStatement Object
        PreparedStatement statement = ldbEngine.prepareStatement(portfolioQuery);
        // kept apart from statement, which is reused for the per-row queries
        PreparedStatement portfolioStatement = statement;

        try {
            // Rewinds so the loop starts at the first row, whatever position the cursor was left
            // in.
            rowSet.beforeFirst();
            while (rowSet.next()) {
                // The per-row maps and shared fields are cleared so that nothing from the previous
                // portfolio row carries over into this one.
                projStaffed.clear();
                projCategories.clear();
                projByRole.clear();
                stafMap.clear();
                unstafMap.clear();
                wfM.clear();
                unWfM.clear();
                projWF.clear();
                hasProjectRows = false;
                projIdColumn = 2;
                roleIdColumn = 4;

                // The same role-team test, but with the id written as a literal, for queries that
                // bind no parameters; a non-numeric id makes toIdLiteral throw, which ends the
                // loop through the catch below.
                String rowRoleTeamCondition = "";
                if (currentRoleTeam != null && currentRoleTeam.trim().length() > 0) {
                    rowRoleTeamCondition = " and role_id in ( select role_id from rolfolio where rlfolio_id = " +
                            toIdLiteral(rowSet.getString(protfolioIdCol)) + ") ";
                }
                if (projectRoleRM.equals("RoleByProjByCode")) {
                    // Category mode: get the code values of the projects using the roles of this portfolio
                    String cat = " select distinct projpcat.proj_catg_id, upper(pcatval.proj_catg_name) from projpcat projpcat, "
                            + "pcatval pcatval where projpcat.proj_catg_type_id = " + projectCodeRM;
                    String catProjs = cat + " and projpcat.proj_id in ( select distinct proj_id from taskrsrc where role_id is not null "
                            + roleTeamCondition + " and rsrc_id is null ";
                    String mainClause = catProjs + " ) and projpcat.proj_catg_id = pcatval.proj_catg_id order by upper(pcatval.proj_catg_name),"
                            + " projpcat.proj_catg_id ";
                    // The previous row's statement is closed unless it is still the shared
                    // portfolio statement, which later rows need open.
                    if (statement != portfolioStatement) statement.close();
                    statement = ldbEngine.prepareStatement(mainClause);
                    // Kept because statement is reassigned for each code value below, while this
                    // one is closed only after the loop.
                    PreparedStatement catStatement = statement;
                    // Bound only when roleTeamCondition is set, since only then does the query
                    // contain a "?".
                    if (roleTeamCondition.length() > 0) statement.setString(1, rowSet.getString(protfolioIdCol));
                    ResultSet catcodes = statement.executeQuery();

                    // With no result set, the maps stay empty and the field is overwritten below
                    // with the "" of an empty map.
                    if (catcodes == null) rowSet.updateObject("ProjectUnstaffedStaffedData", "");
                    // rowBudget is the row budget shared by every code value of this portfolio row. Each
                    // call gets only what is left of it.
                    int rowBudget = Integer.parseInt(users_resource_maxrows);
                    ResultSet projRS = null;
                    int cnt = 0;
                    // The loop stops once cnt reaches rowBudget, and each call adds the pairs it
                    // counted: with a budget of 10 and a first code value of 4 pairs, the second
                    // call is given 6.
                    while (catcodes != null && catcodes.next() && cnt < rowBudget) {
                        // These columns fit the field defaults: proj_id at 2, role_id at 4,
                        // work_flag at 5 and srq at 6. The reset of projIdColumn and roleIdColumn
                        // below keeps the defaults in place.
                        String catgSelect = new StringBuilder().
                                append(" select distinct upper(projwbs.wbs_name), taskrsrc.proj_id, upper(roles.role_name), ").
                                append(" taskrsrc.role_id, taskrsrc.work_flag work_flag, sum(taskrsrc.remain_qty) srq ").
                                append(" from taskrsrc taskrsrc, roles roles, projwbs projwbs, project where ").toString();


                        String catgProjects = catgSelect + " taskrsrc.proj_id in ( select distinct proj_id from projpcat where proj_catg_type_id = "
                                + projectCodeRM + " and proj_catg_id = " + catcodes.getInt(1) + " ) ";
                        String catgRoles = catgProjects + " and taskrsrc.rsrc_id is null and taskrsrc.role_id is not null ";
                        String catgRoleFolio = catgRoles + " and taskrsrc.role_id in ( select role_id from rolfolio where rlfolio_id = ? ) ";
                        String catgJoin = catgRoleFolio + " and taskrsrc.role_id = roles.role_id and taskrsrc.proj_id = projwbs.proj_id and "
                                + "taskrsrc.proj_id = project.proj_id"
                                + " and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y'  ";
                        String catgGroup = catgJoin + " group by projwbs.wbs_name, taskrsrc.proj_id, roles.role_name, "
                                + " taskrsrc.role_id,taskrsrc.work_flag ";
                        String cmd2 = catgGroup + " order by upper(projwbs.wbs_name),taskrsrc.proj_id,upper(roles.role_name),taskrsrc.role_id, taskrsrc.work_flag";
                        // Create PreparedStatement Object
                        projIdColumn = 2;
                        roleIdColumn = 4;
                        statement = ldbEngine.prepareStatement(cmd2);
                        // The portfolio id is bound as a string to the query's single "?".
                        String rpid = rowSet.getString(protfolioIdCol);
                        statement.setString(1, rpid);

                        projRS = statement.executeQuery();
                        String category = String.valueOf(catcodes.getInt(1));
                        projCategories.put(category, "");

                        // The helper's slots are filled as follows: rowRoleTeamCondition as
                        // unassignedProjectfilter, unApC as roleFilter, unstafMap as staffedMap
                        // and stafMap as unstaffedMap. Rows without a resource therefore land in
                        // unstafMap.
                        cnt += buildMapForProjectRoleStaffedUnstaffedUnitsForProjectCode(projRS, catcodes.getInt(1),
                                projectCodeRM, rowBudget - cnt, rowRoleTeamCondition, unApC, unstafMap, stafMap);
                        // Each code value's statement is closed before the next one is prepared,
                        // so only one of them is open at a time.
                        statement.close();
                    }
                    if (projRS != null) projRS.close();
                    catStatement.close();
                    roleTeamMap = new HashMap();
                    Object[] keyset = unstafMap.keySet().toArray();
                    for (int i = 0; i < keyset.length; i++) {
                        String key = (String) keyset[i];
                        // Splits at the first "+" and the first "*": "5+12*3" gives catId "5",
                        // partialKey "12" and roleToken "3"; "5+proj*role" and "5+12*role*WF" are
                        // dropped by the test below.
                        int plusPos = key.indexOf('+');
                        int starPos = key.indexOf('*');
                        String catId = key.substring(0, plusPos);
                        String partialKey = key.substring(plusPos + 1, starPos);
                        String roleToken = key.substring(starPos + 1);
                        // only the category+project*role entries, not the totals or work flags
                        if (!partialKey.equals("proj") && !roleToken.equals("role") && partialKey.indexOf("WF") == -1
                                && roleToken.indexOf("WF") == -1) {
                            String wStaf = stafMap.get(catId + "+proj*role*WF") == null ? "Y"
                                    : (String) stafMap.get(catId + "+proj*role*WF");
                            String wUnstaf = unstafMap.get(catId + "+proj*role") == null ? "Y"
                                    : (String) unstafMap.get(catId + "+proj*role*WF");
                            String uProj = stafMap.get(catId + "+" + partialKey + "*role*WF") == null ? "Y"
                                    : (String) stafMap.get(catId + "+" + partialKey + "*role*WF");
                            String uProjUnstaf = unstafMap.get(catId + "+" + partialKey + "*role*WF") == null ? "Y"
                                    : (String) unstafMap.get(catId + "+" + partialKey + "*role*WF");
                            String kyPrStaf = stafMap.get(catId + "+proj*role") == null ? "0"
                                    : (String) stafMap.get(catId + "+proj*role");
                            String kyPrUnstaf = unstafMap.get(catId + "+proj*role") == null ? "0"
                                    : (String) unstafMap.get(catId + "+proj*role");
                            // The key takes the form
                            // "c:staffTotal#flag:unstaffTotal#flag?P:projStaff#flag:projUnstaff#flag",
                            // so all roles of one project in one code value share a key.
                            String catToken = catId + ":" + kyPrStaf + "#" + wStaf + ":" + kyPrUnstaf + "#" + wUnstaf;
                            String partStaf = stafMap.get(catId + "+" + partialKey + "*role") == null ? "0"
                                    : (String) stafMap.get(catId + "+" + partialKey + "*role");
                            String formKy = catToken + "?" + partialKey + ":" + partStaf + "#" + uProj + ":"
                                    + (String) unstafMap.get(catId + "+" + partialKey + "*role") + "#" + uProjUnstaf;
                            String rStaf = stafMap.get(catId + "+" + partialKey + "*" + roleToken + "*WF") == null ? "Y"
                                    : (String) stafMap.get(catId + "+" + partialKey + "*" + roleToken + "*WF");
                            String uStaf = unstafMap.get(catId + "+" + partialKey + "*" + roleToken + "*WF") == null ? "Y"
                                    : (String) unstafMap.get(catId + "+" + partialKey + "*" + roleToken + "*WF");
                            String cnv = stafMap.get(catId + "+" + partialKey + "*" + roleToken) == null ? "0"
                                    : (String) stafMap.get(catId + "+" + partialKey + "*" + roleToken);
                            // The first role gives "R,s#w;u#v"; each later role is inserted into
                            // all three parts, so adding R2 gives "R:R2,s#w:s2#w2;u#v:u2#v2".
                            if (roleTeamMap.get(formKy) == null) {
                                roleTeamMap.put(formKy, roleToken + "," + cnv + "#" + rStaf + ";"
                                        + (String) unstafMap.get(catId + "+" + partialKey + "*" + roleToken) + "#" + uStaf);
                            } else {
                                String temUT = (String) roleTeamMap.get(formKy);
                                int commaPos = temUT.indexOf(',');
                                int semicolonPos = temUT.indexOf(';');
                                roleTeamMap.put(formKy, temUT.substring(0, commaPos) + ":" + roleToken + ","
                                        + temUT.substring(commaPos + 1, semicolonPos) + ":" + cnv + "#" + rStaf + ";"
                                        + temUT.substring(semicolonPos + 1) + ":"
                                        + (String) unstafMap.get(catId + "+" + partialKey + "*" + roleToken) + "#" + uStaf);
                            }
                        }
                    }
                    // Written even when no code value was found; in that case the value is "".
                    rowSet.updateObject("ProjectUnstaffedStaffedData", formatMapEntries(roleTeamMap));
                } else {

                    // get projects with role
                    portfolioStatement.setString(1, rowSet.getString(protfolioIdCol));
                    // Reuses the shared portfolio statement, rebinding only its parameter for this
                    // row.
                    ResultSet rs = portfolioStatement.executeQuery();
                    // Fills projStaffed with first ids and projByRole with pair keys, all with
                    // value "0", and may set the stop point.
                    String distinctProjects = buildProjRoleFilter(rs, Integer.parseInt(users_resource_maxrows), projStaffed, projByRole, projectRoleRM);

                    // An empty filter skips every unit query; projByRole is then empty and the
                    // field becomes "".
                    if (distinctProjects != null && distinctProjects.length() > 0) {
                        String part2 = " taskrsrc.role_id = roles.role_id and taskrsrc.proj_id = projwbs.proj_id and taskrsrc.proj_id = project.proj_id and project.orig_proj_id is null and projwbs.proj_node_flag='Y'  ";
                        // unitCols mirrors the pair keys from buildProjRoleFilter, project first
                        // for RoleByProj and role first otherwise, so accumulateUnits writes the
                        // same keys that projByRole holds.
                        String unitCols = (projectRoleRM.equals("RoleByProj") ? "taskrsrc.proj_id, taskrsrc.role_id"
                                : "taskrsrc.role_id, taskrsrc.proj_id") + ", taskrsrc.work_flag";
                        String unitOrderBy = " order by " + unitCols;
                        String unitGroupBy = " group by " + unitCols;
                        // sum RemainingUnits for staffed
                        if (statement != portfolioStatement) statement.close();
                        statement = ldbEngine.prepareStatement("select  " + unitCols
                                + " , sum(taskrsrc.remain_qty) srq  from taskrsrc taskrsrc, roles roles, projwbs projwbs, project where ( "
                                + distinctProjects + " ) and taskrsrc.rsrc_id is not null and " + part2 + unitGroupBy + unitOrderBy);
                        // The unit queries return the two ids, work_flag and srq as columns 1 to
                        // 4; workFlagColumn and remainQtyColumn stay at 3 and 4 after this.
                        projIdColumn = 1;
                        roleIdColumn = 2;
                        workFlagColumn = 3;
                        remainQtyColumn = 4;
                        // stafMap and wfM receive rows with a resource; the next call fills
                        // unstafMap and unWfM from rows without one.
                        accumulateUnits(statement.executeQuery(), stafMap, wfM);
                        // sum RemainingUnits for unstaffed
                        statement.close();
                        statement = ldbEngine.prepareStatement("select  " + unitCols
                                + " , sum(taskrsrc.remain_qty) srq  from taskrsrc taskrsrc, roles roles, projwbs projwbs, project where  ( "
                                + distinctProjects + " ) and taskrsrc.rsrc_id is null and " + part2 + unitGroupBy + unitOrderBy);
                        accumulateUnits(statement.executeQuery(), unstafMap, unWfM);
                        // now staffed part first
                        statement.close();
                        // Totals per first id only: the project in RoleByProj mode, the role
                        // otherwise.
                        String idCols = (projectRoleRM.equals("RoleByProj") ? "taskrsrc.proj_id" : "taskrsrc.role_id")
                                + ",taskrsrc.work_flag";
                        String idOrderBy = " order by " + (projectRoleRM.equals("RoleByProj") ? "taskrsrc.proj_id" : "taskrsrc.role_id") + ", taskrsrc.work_flag";
                        statement = ldbEngine.prepareStatement("select " + idCols + " , sum(taskrsrc.remain_qty) srq  from taskrsrc, project, projwbs where ( "
                                + distinctProjects + " ) and taskrsrc.role_id in ( "
                                + "select distinct taskrsrc.role_id from taskrsrc taskrsrc where "
                                + distinctProjects + "  ) and taskrsrc.rsrc_id is not null and "
                                + "taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id "
                                + "and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y'  group by " + idCols + idOrderBy);
                        // The same control-break rule, keyed only by the first id; results go into
                        // projStaffed and projWF as "id*staff".
                        ResultSet staffRs = statement.executeQuery();
                        int projid = -1;
                        double projectUnits = 0.0D;
                        String workFlag = "";
                        String lastWorkFlag = "";
                        while (staffRs != null && staffRs.next()) {
                            int localProjId = staffRs.getInt(1);
                            if (projid == -1) projid = localProjId;
                            workFlag = staffRs.getString(2);
                            if (projid == localProjId) {
                                projectUnits += staffRs.getDouble(3);
                                if (lastWorkFlag.length() == 0) lastWorkFlag = workFlag;
                                if (!lastWorkFlag.equalsIgnoreCase(workFlag)) lastWorkFlag = "M";
                            } else {
                                projStaffed.put(projid + "*staff", String.valueOf(projectUnits));
                                projWF.put(projid + "*staff", lastWorkFlag);
                                lastWorkFlag = workFlag;
                                projectUnits = staffRs.getDouble(3);
                                projid = localProjId;
                            }
                        }
                        if (projid != -1) {
                            projStaffed.put(projid + "*staff", String.valueOf(projectUnits));
                            projWF.put(projid + "*staff", lastWorkFlag);
                        }
                        // unstaffed
                        statement.close();
                        statement = ldbEngine.prepareStatement("select " + idCols
                                + " ,sum(taskrsrc.remain_qty) srq  from taskrsrc, project, projwbs where ( "
                                + distinctProjects + " ) and taskrsrc.role_id in ( select distinct taskrsrc.role_id from taskrsrc taskrsrc where "
                                + distinctProjects + "  ) and taskrsrc.rsrc_id is null and taskrsrc.proj_id = project.proj_id "
                                + "and taskrsrc.proj_id = projwbs.proj_id and project.orig_proj_id is null and "
                                + "projwbs.proj_node_flag = 'Y'  group by " + idCols + idOrderBy);
                        rs = statement.executeQuery();

                        projid = -1;
                        projectUnits = 0.0D;
                        workFlag = "";
                        lastWorkFlag = "";
                        while (rs != null && rs.next()) {
                            int localProjId = rs.getInt(1);
                            if (projid == -1) projid = localProjId;
                            workFlag = rs.getString(2);
                            if (projid == localProjId) {
                                projectUnits += rs.getDouble(3);
                                if (lastWorkFlag.length() == 0) lastWorkFlag = workFlag;
                                if (!lastWorkFlag.equalsIgnoreCase(workFlag)) lastWorkFlag = "M";
                            } else {
                                // Rows without a resource are stored as "id*unstaff".
                                projStaffed.put(projid + "*unstaff", String.valueOf(projectUnits));
                                projWF.put(projid + "*unstaff", lastWorkFlag);
                                lastWorkFlag = workFlag;
                                projectUnits = rs.getDouble(3);
                                projid = localProjId;
                            }
                        }
                        if (projid != -1) {
                            projStaffed.put(projid + "*unstaff", String.valueOf(projectUnits));
                            projWF.put(projid + "*unstaff", lastWorkFlag);
                        }
                        // In RoleByProj mode with the limit reached, the stop project's totals are
                        // recomputed over every role with unassigned rows in it, overwriting its
                        // "*unstaff" and "*staff" entries.
                        if (projectRoleRM.equals("RoleByProj") && hasProjectRows) {
                            //now get details for the currentProjId
                            String listOfProjFilter = "select distinct role_id from taskrsrc where proj_id = " + currentProjId +
                                    " and role_id is not null and rsrc_id is null";
                            String unitQuery = "select  taskrsrc.proj_id, sum(taskrsrc.remain_qty) srq, taskrsrc.work_flag  from taskrsrc, project, "
                                    + "projwbs where ( taskrsrc.proj_id = " + currentProjId + " ) " + rowRoleTeamCondition
                                    + " and taskrsrc.role_id in ( " + listOfProjFilter + " )"
                                    + " and taskrsrc.rsrc_id is null and project.proj_id = taskrsrc.proj_id and "
                                    + "taskrsrc.proj_id = projwbs.proj_id"
                                    + " and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y'  group by taskrsrc.proj_id,"
                                    + " work_flag order by taskrsrc.proj_id, work_flag";
                            // rows without a resource, listed as unstaffed
                            statement.close();
                            statement = ldbEngine.prepareStatement(unitQuery);
                            ResultSet unstaffRs = statement.executeQuery();
                            projid = -1;
                            projectUnits = 0.0D;
                            workFlag = "";
                            lastWorkFlag = "";

                            while (unstaffRs != null && unstaffRs.next()) {
                                int localProjId = unstaffRs.getInt(1);
                                if (projid == -1) {
                                    projid = localProjId;
                                }
                                workFlag = unstaffRs.getString(3);
                                if (projid == localProjId) {
                                    projectUnits += unstaffRs.getDouble(2);
                                    if (lastWorkFlag.length() == 0) lastWorkFlag = workFlag;
                                    if (!lastWorkFlag.equalsIgnoreCase(workFlag)) lastWorkFlag = "M";
                                } else {
                                    projStaffed.put(projid + "*unstaff", String.valueOf(projectUnits));
                                    projWF.put(projid + "*unstaff", lastWorkFlag);
                                    lastWorkFlag = workFlag;
                                    projid = localProjId;
                                    projectUnits = unstaffRs.getDouble(2);
                                }
                            }
                            if (projid != -1) {
                                projStaffed.put(projid + "*unstaff", String.valueOf(projectUnits));
                                projWF.put(projid + "*unstaff", lastWorkFlag);
                            }
                            unitQuery = "select  taskrsrc.proj_id, sum(remain_qty) srq, work_flag  from taskrsrc, project, "
                                    + "projwbs where ( taskrsrc.proj_id = " + currentProjId + " ) " + rowRoleTeamCondition
                                    + " and role_id in ( select distinct role_id from taskrsrc where proj_id = "
                                    + currentProjId + " and role_id is not null and rsrc_id is null ) and rsrc_id is not null "
                                    + "and taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id "
                                    + "and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y'  group by taskrsrc.proj_id, "
                                    + "work_flag order by taskrsrc.proj_id, work_flag";
                            statement.close();
                            statement = ldbEngine.prepareStatement(unitQuery);
                            rs = statement.executeQuery();
                            projid = -1;
                            projectUnits = 0.0D;
                            workFlag = "";
                            lastWorkFlag = "";

                            while (rs != null && rs.next())
                            {
                                int localProjId = rs.getInt(1);
                                if (projid == -1) {
                                    projid = localProjId;
                                }
                                workFlag = rs.getString(3);

                                if (projid == localProjId) {
                                    projectUnits += rs.getDouble(2);
                                    if (lastWorkFlag.length() == 0) lastWorkFlag = workFlag;
                                    if (!lastWorkFlag.equalsIgnoreCase(workFlag)) lastWorkFlag = "M";
                                } else {
                                    projStaffed.put(projid + "*staff", String.valueOf(projectUnits));
                                    projWF.put(projid + "*staff", lastWorkFlag);
                                    lastWorkFlag = workFlag;
                                    projid = localProjId;
                                    projectUnits = rs.getDouble(2);
                                }
                            }
                            if (projid != -1) {
                                projStaffed.put(projid + "*staff", String.valueOf(projectUnits));
                                projWF.put(projid + "*staff", lastWorkFlag);
                            }
                        }
                        // In ProjByRole mode with the limit reached, the stop role is recomputed
                        // across every project with unassigned rows for it; role ids are the first
                        // part of ProjByRole pair keys, so the overwritten entries are the ones
                        // read below. unApC sits between "and" and the next condition, so it
                        // depends on its trailing "and ".
                        if (projectRoleRM.equals("ProjByRole") && hasProjectRows) {
                            //now get details for the currentRoleId
                            String listOfProjFilter = "select distinct proj_id from taskrsrc where role_id = " + currentRoleId +
                                    " and rsrc_id is null";
                            String unitQuery = "select  taskrsrc.role_id, sum(taskrsrc.remain_qty) srq, taskrsrc.work_flag  from taskrsrc, project, "
                                    + "projwbs where ( taskrsrc.role_id = " + currentRoleId
                                    + " ) and " + unApC
                                    + "  taskrsrc.proj_id in ( " + listOfProjFilter + " )"
                                    + " and rsrc_id is null and taskrsrc.proj_id = project.proj_id and "
                                    + "taskrsrc.proj_id = projwbs.proj_id"
                                    + " and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y'  group by role_id,"
                                    + " work_flag order by role_id, work_flag";
                            // rows without a resource, listed as unstaffed
                            statement.close();
                            statement = ldbEngine.prepareStatement(unitQuery);
                            ResultSet unstaffRs = statement.executeQuery();
                            projid = -1;
                            projectUnits = 0.0D;
                            workFlag = "";
                            lastWorkFlag = "";
                            while (unstaffRs != null && unstaffRs.next()) {
                                int localProjId = unstaffRs.getInt(1);
                                if (projid == -1) {
                                    projid = localProjId;
                                }
                                workFlag = unstaffRs.getString(3);
                                if (projid == localProjId) {
                                    projectUnits += unstaffRs.getDouble(2);
                                    if (lastWorkFlag.length() == 0) lastWorkFlag = workFlag;
                                    if (!lastWorkFlag.equalsIgnoreCase(workFlag)) lastWorkFlag = "M";
                                } else {
                                    projStaffed.put(projid + "*unstaff", String.valueOf(projectUnits));
                                    projWF.put(projid + "*unstaff", lastWorkFlag);
                                    lastWorkFlag = workFlag;
                                    projid = localProjId;
                                    projectUnits = unstaffRs.getDouble(2);
                                }
                            }
                            if (projid != -1) {
                                projStaffed.put(projid + "*unstaff", String.valueOf(projectUnits));
                                projWF.put(projid + "*unstaff", lastWorkFlag);
                            }
                            unitQuery = "select  taskrsrc.role_id, sum(taskrsrc.remain_qty) srq, taskrsrc.work_flag  from taskrsrc, project, "
                                    + "projwbs where ( taskrsrc.role_id = " + currentRoleId
                                    + " ) and " + unApC
                                    + " taskrsrc.proj_id in ( select distinct proj_id from taskrsrc where role_id = "
                                    + currentRoleId + " and rsrc_id is null ) and taskrsrc.rsrc_id is not null "
                                    + "and taskrsrc.proj_id = project.proj_id and taskrsrc.proj_id = projwbs.proj_id "
                                    + "and project.orig_proj_id is null and projwbs.proj_node_flag = 'Y'  group by role_id, "
                                    + "work_flag order by role_id, work_flag";
                            statement.close();
                            statement = ldbEngine.prepareStatement(unitQuery);

                            rs = statement.executeQuery();
                            projid = -1;
                            projectUnits = 0.0D;
                            workFlag = "";
                            lastWorkFlag = "";
                            while (rs != null && rs.next()) {
                                int localProjId = rs.getInt(1);
                                if (projid == -1) {
                                    projid = localProjId;
                                }
                                workFlag = rs.getString(3);
                                if (projid == localProjId) {
                                    projectUnits += rs.getDouble(2);
                                    if (lastWorkFlag.length() == 0) lastWorkFlag = workFlag;
                                    if (!lastWorkFlag.equalsIgnoreCase(workFlag)) lastWorkFlag = "M";
                                } else {
                                    projStaffed.put(projid + "*staff", String.valueOf(projectUnits));
                                    projWF.put(projid + "*staff", lastWorkFlag);
                                    lastWorkFlag = workFlag;
                                    projid = localProjId;
                                    projectUnits = rs.getDouble(2);
                                }
                            }
                            if (projid != -1) {
                                projStaffed.put(projid + "*staff", String.valueOf(projectUnits));
                                projWF.put(projid + "*staff", lastWorkFlag);
                            }
                        }
                    }
                    // Closes the last result set held in rs, which is either the portfolio result
                    // or the last per-row query.
                    rs.close();
                    roleTeamMap = new HashMap();
                    Object[] keys = projByRole.keySet().toArray();
                    int len = keys.length;
                    for (int idx = 0; idx < len; idx++) {
                        String key = (String) keys[idx];
                        // The pair key "a.b" is split at its first dot; the first part is the
                        // project in RoleByProj mode and the role in ProjByRole mode.
                        int dotPos = key.indexOf('.');
                        String st_proj = key.substring(0, dotPos);
                        String st_role = key.substring(dotPos + 1);

                        // Pairs without a sum default to "0", and pairs without a flag default to
                        // "Y".
                        String staf = stafMap.get(key) == null ? "0" : (String) stafMap.get(key);
                        String unstaf = unstafMap.get(key) == null ? "0" : (String) unstafMap.get(key);
                        String wStaf = wfM.get(key) == null ? "Y" : (String) wfM.get(key);
                        String wUnstaf = unWfM.get(key) == null ? "Y" : (String) unWfM.get(key);
                        String wProjStaf = projWF.get(st_proj + "*staff") == null ? "Y" : (String) projWF.get(st_proj + "*staff");
                        String wProjUnstaf = projWF.get(st_proj + "*unstaff") == null ? "Y" : (String) projWF.get(st_proj + "*unstaff");
                        String kyPrStaf = projStaffed.get(st_proj + "*staff") == null ? "0" : (String) projStaffed.get(st_proj + "*staff");
                        // The key takes the form "first:staffTotal#flag:unstaffTotal#flag", so
                        // every pair that shares a first id shares one entry.
                        StringBuilder sbTempKey = new StringBuilder().append(st_proj).append(":").append(kyPrStaf).append("#")
                                .append(wProjStaf).append(":").append((String) projStaffed.get(st_proj + "*unstaff"))
                                .append("#").append(wProjUnstaf);
                        String formKey = sbTempKey.toString();
                        // Merge example: "3,2.0#Y;1.0#N" plus role 4 with 5.0#Y and 0#Y becomes
                        // "3:4,2.0#Y:5.0#Y;1.0#N:0#Y".
                        if (roleTeamMap.get(formKey) == null) {
                            roleTeamMap.put(formKey, st_role + "," + staf + "#" + wStaf + ";" + unstaf + "#" + wUnstaf);
                        } else {
                            String existing = (String) roleTeamMap.get(formKey);

                            int pos = existing.indexOf(',');
                            int possemicolon = existing.indexOf(';');
                            String merged = existing.substring(0, pos);
                            merged += ":" + st_role + "," + existing.substring(pos + 1, possemicolon);
                            merged += ":" + staf + "#" + wStaf + ";" + existing.substring(possemicolon + 1) + ":" + unstaf + "#" + wUnstaf;

                            roleTeamMap.put(formKey, merged);
                        }
                    }
                    // The whole summary for this portfolio row is stored as one string.
                    rowSet.updateObject("ProjectUnstaffedStaffedData", formatMapEntries(roleTeamMap));
                }
            }

        } catch (Exception exp) {
            LogMgrRegistry.getLogger2(RolePortfolioCE.class).error("Failure to generate staffed and unstaffed units for role portfolio", exp);
        } finally {
            if (statement != null)
                statement.close();
            if (portfolioStatement != statement)
                portfolioStatement.close();
        }
    }

}
