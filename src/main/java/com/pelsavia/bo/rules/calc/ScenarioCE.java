/*
 * Computes derived Scenario fields that hold related ids as comma-separated text: project ids,
 * role ids, their selected subsets, and user ids. Each calculation walks the row set twice: the
 * first pass collects the scenario ids present, one query against the scenproj, scenrole or
 * scenuser link table fills an id collection per scenario, and the second pass writes the CSV into
 * each row. The link-table result set is closed in a finally block.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.fieldcalc.ScenarioFieldCalc;
import com.pelsavia.bo.schema.def.ScenarioDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.DbCloser;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Calculate engine for Scenario business object fields aggregated fields across other business objects.
 */
public class ScenarioCE extends CalculateEngineImpl
{

    /**
     * Runs once when the class loads, handing the scenario definition to
     * CalculateEngineImpl.initFieldDefs before any engine instance is built.
     */
    static
    {
        CalculateEngineImpl.initFieldDefs(ScenarioDef.SCENARIO_DEF);
    }

    public ScenarioCE(LDBEngine engine)
    {
        super(engine, ScenarioDef.SCENARIO_DEF);
    }

    @Override
    public void dispatch(String fcName, PrmRowSet rs, Map<String, Integer> map) throws IOException, PhoenixException, SQLException
    {
        ScenarioFieldCalc.calculateField(this, fcName, rs, map);
    }

    /**
     * One call fills both ProjectIds and SelectedProjectIds, since both come from the same
     * scenproj rows.
     */
    public void calc_ProjectIds(PrmRowSet prs, Map<String, Integer> fieldMap) throws SQLException, PrmRowSetException, PhoenixException, IOException
    {
        // The project ids and selected project ids come from the scenproj table.
        updateObjectIdColumns(prs, fieldMap, ScenarioDef.ID_ProjectIds, ScenarioDef.ID_SelectedProjectIds,
                "scenproj", "proj_id");
    }

    /**
     * Update the CSV list of ScenarioRole.RoleId which are associated with the current Scenario.
     */
    public void calc_RoleIds(PrmRowSet prs, Map<String, Integer> fieldMap) throws SQLException, PrmRowSetException, PhoenixException, IOException
    {
        // The role ids and selected role ids come from the scenrole table.
        updateObjectIdColumns(prs, fieldMap, ScenarioDef.ID_RoleIds, ScenarioDef.ID_SelectedRoleIds,
                "scenrole", "role_id");
    }

    /**
     * Shared by the project and role calculations: objectTable and objectColumn name the link
     * table and its id column, objectField receives every linked id and selectedObjectField only
     * those whose selected_flag is yes. Ids are kept in a TreeMap keyed by their string form, so
     * the CSV is in string order; ids 3 and 12 come out as 12,3.
     */
    private void updateObjectIdColumns(PrmRowSet prs,
                                       Map<String,Integer> fieldMap,
                                       int objectField,
                                       int selectedObjectField,
                                       String objectTable,
                                       String objectColumn) throws PhoenixException, IOException, SQLException
    {
        ResultSet rs = null;
        try
        {
            int colScenarioId = findColumnIdByFieldId(ScenarioDef.ID_ScenarioId, fieldMap);
            int colObjectIds = findColumnIdByFieldId(objectField, fieldMap);
            int colSelectedObjectIds = findColumnIdByFieldId(selectedObjectField, fieldMap);
            // first pass, create a map from scenario id to an empty map of object ids
            prs.beforeFirst();
            // Rows sharing a scenario id share one map entry, so each of those rows later receives
            // the same lists.
            Map<Integer, SortedMap<String, Boolean>> scenarioToObjects = new HashMap<Integer, SortedMap<String, Boolean>>();
            while(prs.next())
            {
                scenarioToObjects.put(prs.getInt(colScenarioId), new TreeMap<String, Boolean>());
            }
            // second pass, get the appropriate ids for each scenario
            if(scenarioToObjects.size() == 1)
            {
                // With exactly one scenario the id is bound as an integer parameter; otherwise
                // SQLStatementUtil builds an OR clause over all collected ids.
                rs = ldbEngine.executeSelect("select scenario_id, " + objectColumn + ", selected_flag from " + objectTable + " where scenario_id = ?",
                    Types.INTEGER,
                    scenarioToObjects.keySet().iterator().next());
            }
            else
                rs = ldbEngine.executeSelect("select scenario_id, " + objectColumn + ", selected_flag from " + objectTable + " where " +
                    SQLStatementUtil.getKeyORClause("scenario_id", scenarioToObjects.keySet()));
            while(rs.next())
            {
                Integer scenarioId = rs.getInt(1);
                String projectId = rs.getString(2);
                // Any selected_flag other than the YesNo.YES text, including null, counts as not
                // selected.
                Boolean selected = YesNo.YES.toString().equals(rs.getString(3));
                Map<String, Boolean> objects = scenarioToObjects.get(scenarioId);
                // If the same id appears twice for a scenario, the later row's flag overwrites the
                // earlier one.
                objects.put(projectId,selected);
            }
            rs.close();
            // The finally block then receives null instead of the result set that was already
            // closed here.
            rs = null;
            prs.beforeFirst();
            while(prs.next())
            {
                Integer scenarioId = prs.getInt(colScenarioId);
                List<String> selectedObjectIds = new ArrayList<>();
                Map<String, Boolean> objects = scenarioToObjects.get(scenarioId);
                // The sorted map iterates in key order, so the selected list keeps the same order
                // as the full list.
                for(Map.Entry<String, Boolean> entry: objects.entrySet())
                {
                    if(entry.getValue())
                        selectedObjectIds.add(entry.getKey());
                }
                prs.updateObject(colObjectIds, StrUtil.collectionToCSV(objects.keySet()));
                prs.updateObject(colSelectedObjectIds, StrUtil.collectionToCSV(selectedObjectIds));
            }
        }
        finally
        {
            DbCloser.closeResultSet(rs);
        }
    }


    /**
     * Update the CSV list of user ids which are associated with the current Scenario.
     */
    public void calc_Users(PrmRowSet prs, Map<String,Integer> fieldMap) throws SQLException, PrmRowSetException, PhoenixException, IOException
    {
        PrmRowSet rs = null;
        try
        {
            int colUserId = findColumnIdByFieldId(ScenarioDef.ID_UserId, fieldMap);
            int colScenarioId = findColumnIdByFieldId(ScenarioDef.ID_ScenarioId, fieldMap);
            int colUsers = findColumnIdByFieldId(ScenarioDef.ID_Users, fieldMap);
            // first pass, create a map from scenario id to empty list of user ids
            prs.beforeFirst();
            Map<Integer, List<String>> scenarioToUsers = new HashMap<Integer, List<String>>();
            while(prs.next())
            {
                // skip rows without a user id
                if (prs.getInt(colUserId) == 0)
                    continue;
                // Rows whose user id reads as 0 are skipped, so only the others register their
                // scenario.
                scenarioToUsers.put(prs.getInt(colScenarioId), new ArrayList<String>());
            }
            // second pass, get the appropriate ids for each scenario
            if(scenarioToUsers.isEmpty())
                return;
            Set<Integer> scenarioIds = scenarioToUsers.keySet();
            int size = scenarioIds.size();
            // The early return above means the single-id branch always has exactly one id to bind.
            if(size > 1)
            {
                rs = ldbEngine.executeSelect("select scenario_id, user_id from scenuser where " + SQLStatementUtil.getKeyORClause("scenario_id", scenarioIds));
            }
            else
                rs = ldbEngine.executeSelect("select scenario_id, user_id from scenuser where scenario_id = ?",
                    Types.INTEGER,
                    scenarioIds.iterator().next());
            while(rs.next())
            {
                Integer scenarioId = rs.getInt(1);
                List<String> userIds = scenarioToUsers.get(scenarioId);
                // User ids keep the order the query returns them in; unlike the project and role
                // lists they are not sorted.
                userIds.add(String.valueOf(rs.getInt(2)));
            }
            rs.close();
            rs = null;
            prs.beforeFirst();
            while(prs.next())
            {
                // The same skip as the first pass guarantees every row reaching the update has a
                // list in the map.
                if (prs.getInt(colUserId) == 0)
                    continue;
                
                int scenarioId = prs.getInt(colScenarioId);
                List<String> userIds = scenarioToUsers.get(scenarioId);
                prs.updateObject(colUsers, StrUtil.collectionToCSV(userIds));
            }
        }
        finally
        {
            DbCloser.closeResultSet(rs);
        }
    }


}
