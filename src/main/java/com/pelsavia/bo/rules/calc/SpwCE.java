/*
 * Calculates derived fields for workspace rows held in a PrmRowSet. dispatch hands each requested
 * field to SpwFieldCalc, passing this engine. Each calc_ method resolves its column positions from
 * fieldColMap, rewinds the row set and writes results into the current rows. The list and array
 * methods read the taskwksp or userwksp link tables by workspace id.
 * calc_AssignedActivitiesIdArray gathers every workspace first and runs one query for all of them,
 * while the other link-table methods run one query per row.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.XmlFieldSync;
import com.pelsavia.bo.base.util.Base64URLEncoder;
import com.pelsavia.bo.schema.def.SpwDef;
import com.pelsavia.bo.schema.fieldcalc.SpwFieldCalc;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Calculate Engine for the Spw object
 * Workspace and Activity
 */
public class SpwCE extends CalculateEngineImpl {
    static {
        // Runs once when the class loads, so the Spw field definitions are registered before any
        // instance is built.
        initFieldDefs(SpwDef.SPW_DEF);
    }

    /**
     * Constructor.
     *
     * @param engine the engine
     */
    public SpwCE(LDBEngine engine) {
        // The ldbEngine used by the calc methods for queries comes from this superclass call.
        super(engine, SpwDef.SPW_DEF);
    }

    /* (non-Javadoc)
     * @see com.pelsavia.bo.base.CalculateEngineImpl#dispatch(java.lang.String, com.pelsavia.infr.db.PrmRowSet, java.util.Map)
     */
    @Override
    public void dispatch(String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException {
        // No calculation happens here; the field name alone selects the work in SpwFieldCalc.
        SpwFieldCalc.calculateField(this, fieldName, prs, fieldColMap);
    }

    /**
     * Create a comma separated list of activity identifiers associated with this workspace identifier.
     */
    public void calc_AssignedActivitiesIdList(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException,
            PrmRowSetException, PhoenixException {
        int colAssignedActivitiesIdList = findColumnIdByFieldId(SpwDef.ID_AssignedActivitiesIdList, fieldColMap);
        int colWorkspaceId = findColumnIdByFieldId(SpwDef.ID_WorkspaceId, fieldColMap);
        // Rewinding first makes the loop cover every row, even if the cursor was already moved.
        prs.beforeFirst();
        while(prs.next()) {
            StringBuilder activityIdList = new StringBuilder(32);
            // One query runs per row; the id is read as an int, so the concatenated value is
            // numeric.
            String sQuery = "select task_id from taskwksp where workspace_id="+prs.getInt(colWorkspaceId);
            PrmRowSet rsActivities = ldbEngine.executeSelect(sQuery);
            rsActivities.beforeFirst();
            while(rsActivities.next()){
                // A comma goes before every id, so ids 5 and 12 build ",5,12".
                activityIdList.append(",");
                activityIdList.append(rsActivities.getInt(1));
            }
            // substring(1) drops the leading comma, turning ",5,12" into "5,12"; with no
            // activities the builder stays empty and the column is left untouched.
            if(activityIdList.length() > 1) {
                prs.updateObject(colAssignedActivitiesIdList, activityIdList.substring(1));
            }
        }
    }
    /**
     * Create a string array of activity identifiers associated with this workspace identifier.
     */
    public void calc_AssignedActivitiesIdArray(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException,
            PrmRowSetException, PhoenixException {
        ResultSet rs = null;
        try {
            int colAssignedActivitiesIdArray = findColumnIdByFieldId(SpwDef.ID_AssignedActivitiesIdArray, fieldColMap);
            int colWorkspaceId = findColumnIdByFieldId(SpwDef.ID_WorkspaceId, fieldColMap);

            // Hash map of workspace identifer to sorted set of activity identifiers for that workspace.
            prs.beforeFirst();
            // Rows that share a workspace id collapse to one key, so one query serves all of them.
            Map<Integer, SortedSet<String>> workspaceToActivities = new HashMap<Integer, SortedSet<String>>();
            while (prs.next()) {
                workspaceToActivities.put(prs.getInt(colWorkspaceId), new TreeSet<String>());
            }

            // Get all of the workspace to activity mappings.
            if (workspaceToActivities.size() == 1) {
                rs = ldbEngine.executeSelect("select workspace_id, task_id from taskwksp where workspace_id = ?",
                        Types.INTEGER, workspaceToActivities.keySet().iterator().next());
            } else {
                rs = ldbEngine.executeSelect("select workspace_id, task_id from taskwksp where "
                      + SQLStatementUtil.getKeyORClause("workspace_id", workspaceToActivities.keySet()));
            }
            while (rs.next()) {
                Integer workspaceId = rs.getInt(1);
                // Activity identifiers are kept as strings, so the set sorts them as strings.
                String task_id = String.valueOf(rs.getInt(2));
                SortedSet<String> activities = workspaceToActivities.get(workspaceId);
                // The set drops duplicate task ids and orders them as text, so 9 and 10 end up as
                // "10", "9".
                activities.add(task_id);
            }
            // The result set is closed as soon as the mappings are read, before the row set is
            // updated; the finally block covers exits by exception.
            rs.close();
            rs = null;

            // Set the calculated field on the object PRS.
            prs.beforeFirst();
            while (prs.next()) {
                Integer workspaceId = prs.getInt(colWorkspaceId);
                SortedSet<String> activities = workspaceToActivities.get(workspaceId);
                // Workspaces with no linked activities keep their current column value.
                if (activities.size() > 0) {
                    prs.updateObject(colAssignedActivitiesIdArray, activities.toArray(new String[activities.size()]));
                }
            }
        } finally {
            // Runs on both normal and exceptional exit from the try block.
            DbCloser.closeResultSet(rs);
        }
    }
    /**
     * Create a comma separated list of user identifiers who belong to this workspace.
     */
    public void calc_InvitedUsersIdList(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException,
            PrmRowSetException, PhoenixException {
        int colInvitedUsersIdList = findColumnIdByFieldId(SpwDef.ID_InvitedUsersIdList, fieldColMap);
        int colWorkspaceId = findColumnIdByFieldId(SpwDef.ID_WorkspaceId, fieldColMap);
        prs.beforeFirst();
        while(prs.next()) {
            StringBuilder userIdList = new StringBuilder(32);
            String sQuery = "select user_id from userwksp where workspace_id="+prs.getInt(colWorkspaceId);
            PrmRowSet rsUsers = ldbEngine.executeSelect(sQuery);
            rsUsers.beforeFirst();
            while(rsUsers.next()){
                userIdList.append(",");
                userIdList.append(rsUsers.getInt(1));
            }
            // As with the activity list, a workspace with no users leaves the column unchanged
            // instead of writing an empty string.
            if(userIdList.length() > 1) {
                prs.updateObject(colInvitedUsersIdList, userIdList.substring(1));
            }
        }
    }
    /**
     * Create a string array of user identifiers who belong to this workspace.
     */
    public void calc_InvitedUsersIdArray(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException,
            PrmRowSetException, PhoenixException {
        int colInvitedUsersIdArray = findColumnIdByFieldId(SpwDef.ID_InvitedUsersIdArray, fieldColMap);
        int colWorkspaceId = findColumnIdByFieldId(SpwDef.ID_WorkspaceId, fieldColMap);
        prs.beforeFirst();
        while(prs.next()) {
            // Unlike the comma list above, this set removes duplicate user ids and sorts them, so
            // the two fields can differ in order and in count.
            Set<String> userIdArray = new TreeSet<String>();
            String sQuery = "select user_id from userwksp where workspace_id="+prs.getInt(colWorkspaceId);
            PrmRowSet rsUsers = ldbEngine.executeSelect(sQuery);
            rsUsers.beforeFirst();
            while(rsUsers.next()){
                // User identifiers are kept as strings, so the set sorts them as strings.
                userIdArray.add(String.valueOf(rsUsers.getInt(1)));
            }
            if(userIdArray.size() > 0) {
                prs.updateObject(colInvitedUsersIdArray, userIdArray.toArray(new String[userIdArray.size()]));
            }
        }
    }


    /** Populates the Settings field from the WorkspacePrefs column.
     */
    public void calc_Settings(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException,
            PhoenixException {
        // These columns are looked up by field name rather than by field id.
        int colSettings = findColumnId("Settings", fieldColMap);
        int colWorkspacePrefs = findColumnId("WorkspacePrefs", fieldColMap);
        prs.beforeFirst();
        while(prs.next()){
            String sBlob = prs.getString(colWorkspacePrefs);
            // The raw preference text must be in Settings before the XML sync below, which works
            // on this row's values.
            prs.updateString(colSettings, sBlob);
            XmlFieldSync.updateRowSetFromXml(prs, "Settings", SpwDef.SPW_DEF);
            // A result of -1 means LastModifiedBy is not among the loaded columns, so decoding is
            // skipped. It runs after the XML sync, so it decodes whatever value the row holds at
            // that point.
            if(findColumnId("LastModifiedBy", fieldColMap) != -1) {
                 prs.updateString("LastModifiedBy", Base64URLEncoder.decode(prs.getString("LastModifiedBy")));
            }

        }
    }

}
