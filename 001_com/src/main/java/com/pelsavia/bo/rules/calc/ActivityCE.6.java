package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * Computes derived activity columns in place on an already loaded row set. Each calc_ method fills
 * one or two columns of prs, using a separate query over related tables. Most list builders rely
 * on rows arriving ordered by task_id, so that all rows of one activity are adjacent.
 */
public class ActivityCE extends OriCalculateEngine
{
    /**
     * Sets the timesheet-actuals flag to "Y" or "N" on every row of prs. Returns without change
     * when prs is null or has no first row.
     */
    public void calc_HasTimesheetActuals(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // Ignore invalid table.
        if (prs == null || !prs.first())
        {
            return;
        }

        // The field numbers passed here are kept as given; they map through fieldColMap to the
        // activity-id column and the flag column.
        int colActivityId = getColumnIndex(0, fieldColMap);
        int colHasTSActuals = getColumnIndex(139, fieldColMap);

        // Rewind after first() so the defaulting loop visits the first row too.
        prs.beforeFirst();

        // Default to 'N'
        while (prs.next())
        {
            prs.updateString(colHasTSActuals, "N");
        }

        // Query for Activity IDs of those with Timesheet actuals,
        // then set the HasTimesheetActuals flag to 'Y' for those.

        StringBuilder query = new StringBuilder(
            "SELECT taskrsrc.task_id " // 1
                + "FROM taskrsrc, rsrchour " 
                + "WHERE taskrsrc.taskrsrc_id=rsrchour.taskrsrc_id " 
                + "AND rsrchour.nonwork_type_id IS NULL " 
                + "AND rsrchour.task_ts_flag='N' " 
                + "AND ((rsrchour.hr_cnt <> 0) OR (rsrchour.ot_hr_cnt <> 0) OR (rsrchour.pend_hr_cnt <> 0) OR (rsrchour.pend_ot_hr_cnt <> 0))");

        // A non-empty user filter narrows the query to the activity IDs of the current selection.
        // An empty or null filter queries all activities.
        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            String whereClause = buildTaskIdFilterQuery();
            // A null sub-query means no task-id restriction is added, and the query runs
            // unfiltered.
            if (whereClause != null)
            {
                query.append(" AND taskrsrc.task_id IN (");
                query.append(whereClause);
                query.append(")");
            }
        }

        // GROUP BY makes each task_id appear once, however many timesheet rows it has. The key
        // lookup below then finds at most one match per activity.
        query.append(" GROUP BY taskrsrc.task_id");

        PrmRowSet prsActuals = queryExecutor.executeSelect(
            query.toString(), getBindParams(1));
        // With no rows returned, the defaults of "N" set above stand.
        if (prsActuals != null && prsActuals.size() > 0)
        {
            // Prepare for rowset search by key
            PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prsActuals);
            // The key column here is column 1 of the actuals row set (task_id), not a column of
            // prs.
            keyColumn.setKeyColumn(1); // Activity Id

            // Update activity has timesheet actuals flag
            int activityId;
            int row;

            // Second pass over prs. Each activity whose id appears in the actuals set gets "Y".
            prs.beforeFirst();

            while (prs.next())
            {
                activityId = prs.getInt(colActivityId);
                row = keyColumn.findRowByKey(activityId);

                // A row counts as found only when it falls in 1..size of the actuals set. Any
                // other result leaves the flag "N".
                if (row > 0 && row <= prsActuals.size())
                {
                    prs.updateString(
                        colHasTSActuals, "Y");
                }
                else
                {
                    prs.updateString(
                        colHasTSActuals, "N");
                }
            }
        }

    }

    /**
     * Fills the step-list column with comma-separated step names per activity, ordered by seq_num
     * and then proc_name.
     */
    public void calc_StepList(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // An empty prs needs no query at all.
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = getColumnIndex(ActivityDef.FLD_ActivityId, fieldColMap);
        int colStepList = getColumnIndex(ActivityDef.FLD_StepList, fieldColMap);

        StringBuilder query = new StringBuilder(
            "SELECT task.task_id, taskproc.proc_name,taskproc.seq_num " // 1
                + "FROM task,taskproc " 
                + "WHERE task.task_id=taskproc.task_id"
            );

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            query.append(" AND task.task_id IN (");
            query.append(buildTaskIdFilterQuery());
            query.append(")");
        }

        // Ordering by task_id first keeps each activity's steps adjacent, which
        // updateActivityLists depends on. The secondary keys set the order of names inside each
        // list.
        query.append(" ORDER BY task.task_id, taskproc.seq_num, " 
            + "taskproc.proc_name");

        ResultSet rsStep = queryExecutor.executeSelect(query.toString(),
            getBindParams(1));

        // The step name is column 2 of the result, as updateActivityLists expects.
        updateActivityLists(prs, colActivityId, colStepList, rsStep);
    }

    /**
     * Shared grouping loop. It reads rsList, ordered by task_id in column 1, joins column 2 of
     * consecutive rows of the same task with ", ", and writes each finished list into colList of
     * the matching prs row. Example: rows (7,"A"), (7,"B"), (9,"C") give "A, B" for activity 7 and
     * "C" for activity 9. Closes rsList when done.
     */
    private void updateActivityLists(PrmRowSet prs, int colActivityId, 
        int colList, ResultSet rsList) throws PrmRowSetException, SQLException
    {
        int activityId;

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);

        // The key is built on prs, so each finished group can jump straight to its activity's row
        // with absolute().
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        // A null result set means there is nothing to group, and no column is changed.
        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder list = new StringBuilder(64);

        int row;
        // -1 serves as a sentinel "no previous activity". The rowActivityId > 0 check below stops
        // an empty group from being written on the first pass.
        activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        // The loop runs once more after the last row: next() fails, activityId becomes -1, differs
        // from the last id, and so flushes the final group.
        while (bHasMoreRows)
        {
            // Remember the previous row's activity before advancing, to detect where a group ends.
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                // Forcing -1 at the end makes the comparison fail, which sends control to the
                // flush branch.
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (list.length() > 0)
                {
                    list.append(", ");
                }

                // add next member of this list
                list.append(rsList.getString(2));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (rowActivityId > 0 && list.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    row = keyColumn.findRowByKey(rowActivityId);
                    // A non-positive row means the activity is not in prs, for example when it
                    // lies outside the selection, and the list is dropped.
                    if (row > 0)
                    {
                        // The cursor must be on the target row before updateString, because the
                        // update applies to the current row.
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity, but only if the list column is shown.
                        if (colList != -1)
                        {
                            prs.updateString(colList, list.toString());
                        }
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    // Clearing and seeding with the current row's value starts the next group.
                    // That row was already read and will not be visited again.
                    list.delete(0, list.length());
                    list.append(rsList.getString(2));
                }
            }
        }

        // Reached only after the full read; an exception thrown earlier leaves the set open.
        rsList.close();

    }

    /**
     * Fills the notebook-list column with memo type names per activity, in memo_id order within
     * each activity.
     */
    public void calc_NotebookList(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = getColumnIndex(ActivityDef.FLD_ActivityId, fieldColMap);
        int colNotebookList = getColumnIndex(ActivityDef.FLD_NotebookList, fieldColMap);

        StringBuilder query = new StringBuilder(
            "SELECT task.task_id, memotype.memo_type " // 1
                + "FROM task,taskmemo,memotype " 
                + "WHERE task.task_id=taskmemo.task_id "
                + "AND taskmemo.memo_type_id=memotype.memo_type_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            query.append(" AND task.task_id IN (");
            query.append(buildTaskIdFilterQuery());
            query.append(")");
        }

        // task_id first keeps groups adjacent for updateActivityLists; memo_id sets the order of
        // names in each list.
        query.append(" ORDER BY task.task_id, taskmemo.memo_id");

        ResultSet rsList = queryExecutor.executeSelect(query.toString(),
            getBindParams(1));

        updateActivityLists(prs, colActivityId, colNotebookList, rsList);
    }

    /**
     * Fills the expense-list column with cost names per activity, sorted by name.
     */
    public void calc_ExpenseList(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = getColumnIndex(ActivityDef.FLD_ActivityId, fieldColMap);
        int colExpenseList = getColumnIndex(ActivityDef.FLD_ExpenseList, fieldColMap);
        StringBuilder query = new StringBuilder(
                "SELECT task.task_id, projcost.cost_name " // 1
                + "FROM task,projcost " + "WHERE task.task_id=projcost.task_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            query.append(" AND task.task_id IN (");
            query.append(buildTaskIdFilterQuery());
            query.append(")");
        }

        query.append(" ORDER BY task.task_id, projcost.cost_name");
        ResultSet rsList = queryExecutor.executeSelect(query.toString(),
                getBindParams(1));

        updateActivityLists(prs, colActivityId, colExpenseList, rsList);
    }

    /**
     * Fills two columns from one query: resource names and resource short names. Both lists are
     * built in parallel, so the item order matches across the two columns.
     */
    public void calc_ResourceList(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = getColumnIndex(ActivityDef.FLD_ActivityId, fieldColMap);
        int colResourceList = getColumnIndex(ActivityDef.FLD_ResourceList, fieldColMap);
        int colResourceIdList = getColumnIndex(ActivityDef.FLD_ResourceIDList, fieldColMap);
        StringBuilder query = new StringBuilder(
            "SELECT task.task_id, rsrc.rsrc_name, rsrc.rsrc_short_name " // 1..3
            + "FROM task, rsrc, taskrsrc WHERE rsrc.rsrc_id=taskrsrc.rsrc_id and taskrsrc.task_id=task.task_id"
        );

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            String whereClause = buildTaskIdFilterQuery();
            if (whereClause != null)
            {
                query.append(" AND task.task_id IN (");
                query.append(whereClause);
                query.append(")");
            }
        }
        // Ordering by rsrc_name sorts both lists by full name. The short-name list therefore
        // follows name order, not short-name order.
        query.append(" ORDER BY task.task_id, rsrc.rsrc_name");
        ResultSet rsList = queryExecutor.executeSelect(
            query.toString(), getBindParams(1));

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        // The key is prepared before the null check. Rows located later are found by activity id.
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        // Returns before closing anything, because there is no result set.
        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder name = new StringBuilder(64); // name list for an activity
        StringBuilder shortName = new StringBuilder(64); // short name list for an activity
        int activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        while (bHasMoreRows)
        {
            // Same sentinel grouping as updateActivityLists, carrying two lists at once. See that
            // method for the -1 end-of-data handling.
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (name.length() > 0)
                {
                    name.append(", ");
                }

                // add next member of this list
                name.append(rsList.getString(2));

                if (shortName.length() > 0)
                {
                    shortName.append(", ");
                }
                shortName.append(rsList.getString(3));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (rowActivityId > 0 && name.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row2 = keyColumn.findRowByKey(rowActivityId);
                    if (row2 > 0)
                    {
                        prs.absolute(row2);

                        // Update the list of these items to the current
                        // activity, but only if the list column is shown.
                        if (colResourceList != -1)
                        {
                            prs.updateString(colResourceList, name.toString());
                        }
                        if (colResourceIdList != -1)
                        {
                            prs.updateString(colResourceIdList, shortName.toString());
                        }
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    // Both lists restart from the current row, keeping their items aligned.
                    name.delete(0, name.length());
                    name.append(rsList.getString(2));
                    shortName.delete(0, shortName.length());
                    shortName.append(rsList.getString(3));
                }
            }
        }

        rsList.close();

    }

    /**
     * Builds the role ID list by running calc_RoleList, which fills both the role-name and
     * role-short-name columns in one pass.
     */
    public void calc_RoleIDList(
            PrmRowSet prs, Map<String, Integer> fieldColMap)
            throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // calc_RoleList generates a comma-separated list of roles.  Because
        // we need role *IDs*, the "short names" of the roles will be used
        // instead of the actual role names.
        calc_RoleList(prs, fieldColMap);
    }

    /**
     * Fills the role-name list and the role-short-name (ID) list per activity from taskrsrc role
     * assignments. The short names are in role_name order.
     */
    public void calc_RoleList(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = getColumnIndex(ActivityDef.FLD_ActivityId, fieldColMap);
        // The RoleIDList is based on role short names.  The RoleList is
        // based on role names.
        int colRoleIdList = getColumnIndex(ActivityDef.FLD_RoleIDList, fieldColMap);
        int colRoleList = getColumnIndex(ActivityDef.FLD_RoleList, fieldColMap);

        // The cursor position is not relied on afterwards. Updates below move to rows with
        // absolute().
        prs.beforeFirst();

        StringBuilder query = new StringBuilder(
            "SELECT task.task_id, roles.role_name, roles.role_short_name "
            + "FROM task, roles, taskrsrc "
            + "WHERE roles.role_id=taskrsrc.role_id and taskrsrc.task_id=task.task_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            String whereClause = buildTaskIdFilterQuery();
            if (whereClause != null)
            {
                query.append(" AND task.task_id IN (");
                query.append(whereClause);
                query.append(")");
            }
        }

        query.append(" ORDER BY task.task_id, roles.role_name");

        ResultSet rsList = queryExecutor.executeSelect(
            query.toString(), getBindParams(1));

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder name = new StringBuilder(64); // name list for an activity
        StringBuilder shortName = new StringBuilder(64); // short name list for an activity
        int activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        while (bHasMoreRows)
        {
            // Same sentinel grouping as updateActivityLists. A final pass with activityId -1
            // flushes the last activity.
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (name.length() > 0)
                {
                    name.append(", ");
                }

                // add next member of this list
                name.append(rsList.getString(2));

                if (shortName.length() > 0)
                {
                    shortName.append(", ");
                }
                shortName.append(rsList.getString(3));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (colRoleList != -1 && 
                		rowActivityId > 0 && 
                		name.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row = keyColumn.findRowByKey(rowActivityId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity, but only if the list column is shown.
                        prs.updateString(colRoleList, name.toString());
                    }
                }
                if (colRoleIdList != -1 && rowActivityId > 0 && shortName.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row = keyColumn.findRowByKey(rowActivityId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity, but only if the list column is shown.
                        prs.updateString(colRoleIdList, shortName.toString());
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    // Both builders are cleared and seeded from the current row, keeping the names
                    // and short names aligned.
                    name.delete(0, name.length());
                    shortName.delete(0, shortName.length());
                    name.append(rsList.getString(2));
                    shortName.append(rsList.getString(3));
                }
            }
        }

        rsList.close();

    }

    /**
     * Fills the predecessor short-name column with the task_code of each predecessor, in
     * task_pred_id order.
     */
    public void calc_PredecessorActivityShortNames(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = getColumnIndex(ActivityDef.FLD_ActivityId, fieldColMap);
        int colPredecessorShortNames = getColumnIndex(
            ActivityDef.FLD_PredecessorActivityShortNames, fieldColMap);
        // Including task2.task_id and task_pred_id in the DISTINCT keeps one row per relationship.
        // Two predecessors sharing a task_code therefore both appear in the list. The project join
        // restricts rows to predecessors whose project has no orig_proj_id.
        StringBuilder query = new StringBuilder(
            "SELECT DISTINCT task.task_id, task2.task_code, "
                + "task2.task_id, taskpred.task_pred_id " 
                + "FROM task, task task2 , taskpred, project p "
                + "WHERE p.proj_id = taskpred.pred_proj_id "
                + "AND p.orig_proj_id is null "
                + "AND task2.task_id=taskpred.pred_task_id "
                + "and taskpred.task_id=task.task_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            query.append(" AND task.task_id IN (");
            query.append(buildTaskIdFilterQuery());
            query.append(")");
        }
        // Rows of one activity must be adjacent for the grouping below.
        query.append(" ORDER BY task.task_id, taskpred.task_pred_id");
        ResultSet rsList = queryExecutor.executeSelect(query.toString(),
            getBindParams(1));

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder shortNameList = new StringBuilder(64);
        int activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        while (bHasMoreRows)
        {
            // Same sentinel grouping as updateActivityLists, on column 2 (task_code).
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (shortNameList.length() > 0)
                {
                    shortNameList.append(", ");
                }

                // add next member of this list
                shortNameList.append(rsList.getString(2));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (rowActivityId > 0 && shortNameList.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row = keyColumn.findRowByKey(rowActivityId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity.  Obviously, it's okay to update the list
                        // of predecessor ShortNames, but don't update any of
                        // the Successor ShortNames.

                        prs.updateString(
                            colPredecessorShortNames, 
                            shortNameList.toString());
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    shortNameList.delete(0, shortNameList.length());
                    shortNameList.append(rsList.getString(2)); // the short name
                }
            }
        }

        rsList.close();

    }

    /**
     * Fills the previous-activities column with predecessor task names, sorted by name.
     */
    public void calc_PreviousActivities(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = getColumnIndex(ActivityDef.FLD_ActivityId, fieldColMap);
        int colPreviousActivities = getColumnIndex(
            ActivityDef.FLD_PreviousActivities, fieldColMap);
        // DISTINCT over (task_id, name, predecessor id) collapses repeated links to the same
        // predecessor. Different predecessors with the same name remain separate entries.
        StringBuilder query = new StringBuilder(
            "SELECT DISTINCT task.task_id, task2.task_name, " 
                + "task2.task_id " 
                + "FROM task, task task2 , taskpred, project p "
                + "WHERE p.proj_id = taskpred.pred_proj_id "
                + "AND p.orig_proj_id is null "
                + "AND task2.task_id=taskpred.pred_task_id "
                + "and taskpred.task_id=task.task_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            String whereClause = buildTaskIdFilterQuery();
            if (whereClause != null)
            {
                query.append(" AND task.task_id IN (");
                query.append(whereClause);
                query.append(")");
            }
        }

        // task_id first keeps groups adjacent; task_name sets the alphabetical order within each
        // list.
        query.append(" ORDER BY task.task_id, task2.task_name");

        ResultSet rsList = queryExecutor.executeSelect(
            query.toString(), getBindParams(1));

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder name = new StringBuilder(64);
        int activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        while (bHasMoreRows)
        {
            // Same sentinel grouping as updateActivityLists, on column 2 (task_name).
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (name.length() > 0)
                {
                    name.append(", ");
                }

                // add next member of this list
                name.append(rsList.getString(2));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (rowActivityId > 0 && name.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row = keyColumn.findRowByKey(rowActivityId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity.  Obviously, it's okay to update the list
                        // of predecessor Activities, but don't update any of
                        // the Successor Activities.

                        prs.updateString(
                            colPreviousActivities,
                            name.toString());
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    name.delete(0, name.length());
                    name.append(rsList.getString(2)); // the name
                }
            }
        }

        rsList.close();

    }

    /**
     * Fills the successor short-name column. The join is reversed from the predecessor query: task
     * is the predecessor (pred_task_id), task2 the successor, and the project filter uses
     * taskpred.proj_id, the successor side.
     */
    public void calc_SuccessorActivityShortNames(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = getColumnIndex(ActivityDef.FLD_ActivityId, fieldColMap);
        int colSuccessorShortNames = getColumnIndex(
            ActivityDef.FLD_SuccessorActivityShortNames, fieldColMap);
        StringBuilder query = new StringBuilder(
            "SELECT DISTINCT task.task_id, task2.task_code, "
                + "task2.task_id, taskpred.task_pred_id "
                + "FROM task, task task2, taskpred, project p "
                + "WHERE p.proj_id = taskpred.proj_id "
                + "AND p.orig_proj_id is null "
                + "AND task2.task_id=taskpred.task_id and "
                + "taskpred.pred_task_id=task.task_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            query.append(" AND task.task_id IN (");
            query.append(buildTaskIdFilterQuery());
            query.append(")");
        }
        // Rows of one activity must be adjacent for the grouping below.
        query.append(" ORDER BY task.task_id, taskpred.task_pred_id");
        ResultSet rsList = queryExecutor.executeSelect(query.toString(),
            getBindParams(1));

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder shortNameList = new StringBuilder(64);
        int activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        while (bHasMoreRows)
        {
            // Same sentinel grouping as updateActivityLists, on column 2 (successor task_code).
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (shortNameList.length() > 0)
                {
                    shortNameList.append(", ");
                }

                // add next member of this list
                shortNameList.append(rsList.getString(2));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (rowActivityId > 0 && shortNameList.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row = keyColumn.findRowByKey(rowActivityId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity.  Obviously, it's okay to update the list
                        // of Successor ShortNames, but don't update any of
                        // the Predecessor ShortNames.

                        prs.updateString(
                            colSuccessorShortNames, 
                            shortNameList.toString());
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    shortNameList.delete(0, shortNameList.length());
                    shortNameList.append(rsList.getString(2)); // the short name
                }
            }
        }

        rsList.close();

    }

    /**
     * Fills the next-activities column with successor task names, sorted by name. The join
     * direction matches calc_SuccessorActivityShortNames.
     */
    public void calc_NextActivities(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colActivityId = getColumnIndex(ActivityDef.FLD_ActivityId, fieldColMap);
        int colNextActivities = getColumnIndex(ActivityDef.FLD_NextActivities, fieldColMap);
        StringBuilder query = new StringBuilder(
                "SELECT DISTINCT task.task_id, task2.task_name, "
                + "task2.task_id " 
                + "FROM task, task task2, taskpred, project p "
                + "WHERE p.proj_id = taskpred.proj_id "
                + "AND p.orig_proj_id is null "
                + "AND task2.task_id=taskpred.task_id and "
                + "taskpred.pred_task_id=task.task_id");

        String filter = getUserFilter();

        // if filtering is being done, then check against the activity IDs 
        // and append them to where in the query.
        if (filter != null && filter.length() > 0)
        {
            String whereClause = buildTaskIdFilterQuery();
            if (whereClause != null)
            {
                query.append(" AND task.task_id IN (");
                query.append(whereClause);
                query.append(")");
            }
        }

        query.append(" ORDER BY task.task_id, task2.task_name");

        ResultSet rsList = queryExecutor.executeSelect(
            query.toString(), getBindParams(1));

        // Prepare for rowset search by key
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(colActivityId); // Activity ID

        if (rsList == null)
        {
            return; // no filtered rows
        }

        StringBuilder name = new StringBuilder(64);
        int activityId = -1;
        int rowActivityId;
        boolean bHasMoreRows = true;

        while (bHasMoreRows)
        {
            // Same sentinel grouping as updateActivityLists, on column 2 (successor task_name).
            rowActivityId = activityId;
            if (!rsList.next())
            {
                bHasMoreRows = false;
                activityId = -1;
            }
            else
            {
                activityId = rsList.getInt(1);
            }

            // The activity in the current row is the same as
            //   the one in the previous row.
            // Continue accumulating the list of items in this group.
            if (bHasMoreRows && rowActivityId == activityId)
            {
                // add list separator
                if (name.length() > 0)
                {
                    name.append(", ");
                }

                // add next member of this list
                name.append(rsList.getString(2));
            }
            else
            {
                // Done accumulating a list of items

                // Found a set of items that belongs to the activity.
                if (rowActivityId > 0 && name.length() > 0)
                {
                    // See if the activity is in the set of ones
                    // being processed.

                    int row = keyColumn.findRowByKey(rowActivityId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // Update the list of these items to the current
                        // activity.  Obviously, it's okay to update the list
                        // of Next Activities, but don't update any of the
                        // Previous Activities.

                        prs.updateString(colNextActivities,
                           name.toString());
                    }
                }

                // Initialize for accumulating the next activity's list.

                // if another activity's list was found, then 
                // restart list generator
                if (bHasMoreRows)
                {
                    name.delete(0, name.length());
                    name.append(rsList.getString(2)); // the name
                }
            }
        }

        rsList.close();

    }

    /**
     * Sets the assignment-changed column to "N" on every row, with no query. An empty prs returns
     * at once.
     */
    public void calc_AssignmentChanged(
        PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, PrmRowSetException
    {
        if (prs.size() == 0)
        {
            return;
        }

        int colAssignmentChanged = getColumnIndex(
            ActivityDef.FLD_AssignmentChanged, fieldColMap);

        // Rewind so the loop starts at the first row wherever the cursor was left.
        prs.beforeFirst();
        while (prs.next())
        {
            prs.updateString(
                colAssignmentChanged, "N");
        }
    }

}
