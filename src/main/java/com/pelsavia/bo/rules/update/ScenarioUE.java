/*
 * Writes a scenario's related rows when its fields change: the user list in the scenuser table and
 * the selection flags in the scenproj and scenrole tables. performUpdatesWithinTransaction checks
 * which fields changed and queues statements through addParameterizedSQL or
 * addDMLSQLToTransaction, both inherited from UpdateEngineImpl, in the order the helper methods
 * run. The three protected builders only assemble SQL text, so a subclass can change the
 * statements without touching the flow that decides when they are queued.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ScenarioDef;
import com.pelsavia.bo.schema.server.Scenario;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.ObjectId;

import java.sql.Types;
import java.util.List;

public class ScenarioUE extends UpdateEngineImpl
{
    public ScenarioUE(PTransaction pTran)
    {
        super(pTran);
    }

    /* Leaves the selected flags untouched; off by default */
    boolean skipSelectionUpdate;

    /**
     * Users, project selection and role selection are handled independently, so a scenario whose
     * only change is SelectedRoleIds queues just the scenrole statements.
     */
    @Override
    public void performUpdatesWithinTransaction(BusinessObject bo)
        throws PhoenixException
    {
        Scenario scenario = (Scenario)bo;
        // The user list is replaced: the delete is queued before the inserts, so the table is
        // fully replaced rather than merged.
        if (scenario.isFieldChanged(ScenarioDef.ID_Users)) {
            // delete all scenuser records for the incoming scenarioId.
            deleteScenarioUsers(scenario);

            //inserts all new scenuser records for the incoming scenarioId.
            insertScenarioUsers(scenario);
        }

        // The selected project ids are written to scenproj.proj_id.
        if (scenario.isFieldChanged(ScenarioDef.ID_SelectedProjectIds)) {
            updateSelectedObjects(scenario,
                                  ScenarioDef.ID_SelectedProjectIds,
                                  "scenproj",
                                  "proj_id");

        }

        // The selected role ids are written to scenrole.role_id.
        if (scenario.isFieldChanged(ScenarioDef.ID_SelectedRoleIds)) {
            updateSelectedObjects(scenario,
                                  ScenarioDef.ID_SelectedRoleIds,
                                  "scenrole",
                                  "role_id");
        }
    }

    /**
     * Queues one delete that removes every scenuser row of this scenario, bound by scenario id,
     * before insertScenarioUsers queues the new rows.
     */
    private void deleteScenarioUsers(Scenario scenario)
        throws PhoenixException
    {
        String strSQl = "delete scenuser where scenario_id = ?";

        int[] paramTypes = new int[1];
        Object[] paramValues = new Object[1];
        paramTypes[0] = 4;
        paramValues[0] = scenario.getScenarioId();

        addParameterizedSQL(strSQl, paramTypes, paramValues);
    }

    /*
     * insert rows into scenuser table for each of the user Ids.
     */
    private void insertScenarioUsers(Scenario scenario)
        throws PhoenixException
    {
        // A null or empty Users value queues no inserts, and because the delete was already queued
        // the scenario ends with no scenuser rows.
        String users = scenario.getUsers();
        // split the comma separated values in to an array and
        // process it.
        if (users == null || users.equals("")) {
            //nothing to update.
            return;
        }
        ObjectId scenActivityId = scenario.getScenarioId();

        // The split does no trimming, so "5, 7" yields " 7" as the second value; empty pieces
        // between commas are kept, while trailing empty pieces are dropped by String.split.
        String userIdArray[] = users.split(",");
        // Each id gets its own insert, so "5,7" queues two statements binding (scenario id, "5")
        // and (scenario id, "7").
        for(int count =0; count< userIdArray.length; count++) {
            String strSQl = "insert into scenuser(scenario_id, user_id) " +
                            "values(?,?)";
            int[] paramTypes = new int[2];
            Object[] paramValues = new Object[2];

            paramTypes[0] = 4;
            paramTypes[1] = 4;

            paramValues[0] = scenActivityId;
            paramValues[1] = userIdArray[count];
            addParameterizedSQL(strSQl, paramTypes, paramValues);
        }
    }

    /**
     * Resets and then sets selected_flag in the given table for one scenario; the reset must be
     * queued first, or it would clear the flags that the second step sets.
     */
    private void updateSelectedObjects(Scenario scenario,
                                       int selectedObjectsField,
                                       String table,
                                       String objectIdField)
        throws PhoenixException
    {
        // When skipSelectionUpdate is true nothing is queued, so the stored flags stay as they
        // were.
        if (skipSelectionUpdate) {
            return;
        }
        List<String> selectedObjectIds = StrUtil.csvToList(scenario.getString(selectedObjectsField));

        // 1. Set all objects for this particular scenarioId as 'N'
        addParameterizedSQL(buildSelectObjectSql(table),
                            new int[]{Types.INTEGER},
                            new ObjectId[]{scenario.getScenarioId()});

        //2. set the selected objects of this scenarioId as 'Y'
        if (selectedObjectIds.size() == 1) {
            // A single id is bound as a parameter; for table scenproj and id "12" the statement
            // sets 'Y' where scenproj.scenario_id and scenproj.proj_id match the two bound values.
            addParameterizedSQL(buildSelectSingleObjectSql(table, objectIdField),
                    new int[]{Types.INTEGER, Types.INTEGER},
                    new Object[]{scenario.getScenarioId(), selectedObjectIds.get(0)});
        } else if (selectedObjectIds.size() > 1) {
            // Two or more ids are written into the SQL text itself, with the scenario id appended
            // directly and the id condition built by SQLStatementUtil.getKeyORClause; an empty
            // list queues only the reset, leaving every row at 'N'.
            addDMLSQLToTransaction(buildSelectObjectsInSql(scenario.getScenarioId().toString(),
                                                           table,
                                                           objectIdField,
                                                           selectedObjectIds));
        }
    }

    /**
     * For "scenrole" this builds: update scenrole set scenrole.selected_flag = 'N' where
     * scenrole.scenario_id = ?
     */
    protected String buildSelectObjectSql(String table) {
        StringBuilder builder = new StringBuilder(100);
        builder.append("update ").append(table);
        builder.append(" set ").append(table).append(".selected_flag = 'N' where ");
        builder.append(table).append(".scenario_id = ?");
        return builder.toString();
    }

    /**
     * The result has two placeholders, scenario id first and object id second, matching the order
     * of the values bound in updateSelectedObjects.
     */
    protected String buildSelectSingleObjectSql(String table, String objectIdField) {

        StringBuilder builder = new StringBuilder(100);
        builder.append("update ").append(table);
        builder.append(" set ").append(table).append(".selected_flag = 'Y' where ");
        builder.append(table).append(".scenario_id = ? and ");

        builder.append(table).append(".").append(objectIdField).append(
                " = ? ");
        return builder.toString();
    }

    /**
     * Unlike the other two builders this returns complete SQL with no placeholders, which is why
     * its caller queues it through addDMLSQLToTransaction instead of addParameterizedSQL.
     */
    protected String buildSelectObjectsInSql(String scenarioId,
                                             String table,
                                             String objectIdField,
                                             List<String> selectedObjectIds)
    {
        StringBuilder builder = new StringBuilder(100);
        builder.append("update ").append(table);
        builder.append(" set ").append(table).append(".selected_flag = 'Y' where ");
        builder.append(table).append(".scenario_id = ").append(scenarioId).append(" and ");

        builder.append(SQLStatementUtil.getKeyORClause(table + "." + objectIdField,
                                                       selectedObjectIds));
        return builder.toString();
    }
}
