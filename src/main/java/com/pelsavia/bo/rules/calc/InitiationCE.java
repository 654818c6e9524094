/*
 * Calculation engine for initiation records that turns ids stored in the row set into display
 * names. dispatch forwards each requested field to InitiationFieldCalc. calc_RequestorName and
 * calc_WorkspaceName make the same three passes: first they collect the distinct non-empty ids
 * from every row. Next they fetch the matching names in one query, bound to a single key for one
 * id or built with an OR clause from SQLStatementUtil for several. Last they walk the rows again
 * and write each row's name from an in-memory map.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.bo.schema.fieldcalc.InitiationFieldCalc;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitiationCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(InitiationDef.INITIATION_DEF);
    }

    public InitiationCE(LDBEngine engine)
    {
        super(engine, InitiationDef.INITIATION_DEF);
    }

    @Override
    public void dispatch(String sFieldName, PrmRowSet prs,
                         Map<String, Integer> fieldColMap) throws IOException,
    PhoenixException, SQLException
    {
        InitiationFieldCalc.calculateField(this, sFieldName, prs, fieldColMap);
    }

    /**
     * Fills the requestor's user name and actual name from the users table.
     *
     * @throws java.sql.SQLException
     * @throws java.io.IOException
     * @throws com.pelsavia.infr.db.PrmRowSetException
     * @throws com.pelsavia.PhoenixException
     */
    public void calc_RequestorName(PrmRowSet prs,
                                   Map<String, Integer> fieldColMap) throws
            SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int colUserId = findColumnId("UserId", fieldColMap);
        int colRequestorName = findColumnId("RequestorName", fieldColMap);
        int colRequestorActualName = findColumnId("RequestorActualName",
                                              fieldColMap);
        //retrieve the UserId set
        ResultSet rsUsers;
        prs.beforeFirst();
        // Holds the distinct non-empty user ids in row order; the contains check keeps duplicates
        // out, so rows 5, 5, 9 give [5, 9].
        List<String> l = new ArrayList<>();
        while (prs.next()) {
            String userId = prs.getString(colUserId);
            if (userId != null && userId.length() > 0 && !l.contains(userId))
                l.add(userId);
        }
        // With no ids at all, nothing is queried or written, so the rows keep their previous name
        // values rather than being set to empty.
        if (l.size() > 0)
        {
            Map<String, String> userNameMap = new HashMap<>();
            Map<String, String> actualNameMap = new HashMap<>();

            // A single id uses a bound parameter; Integer.valueOf parses it, so a non-numeric id
            // throws NumberFormatException before any query runs.
            if (l.size() == 1) {
                String sql = "SELECT user_name, actual_name, user_id FROM users WHERE user_id=?";
                rsUsers = ldbEngine.executeSelect(sql, Types.VARCHAR,
                                            Integer.valueOf(l.get(0)));
            } else {
                // Several ids are matched in one statement through the OR clause that
                // SQLStatementUtil builds from the list.
                String sql = "SELECT user_name, actual_name, user_id FROM users WHERE "
                             + SQLStatementUtil.getKeyORClause("user_id", l);
                rsUsers = ldbEngine.executeSelect(sql);
            }
            rsUsers.beforeFirst();
            while (rsUsers.next()) {
                String userName = rsUsers.getString(1);
                String actualName = rsUsers.getString(2);
                String userId = rsUsers.getString(3);
                // The maps are keyed by user_id read back as a string, the same way the ids were
                // read from the row set. An id with no users row is absent from the maps, so its
                // name is written as null.
                userNameMap.put(userId, userName);
                actualNameMap.put(userId, actualName);
            }
            rsUsers.close();
            prs.beforeFirst();
            while (prs.next())
            {
                String userId = prs.getString(colUserId);
                if (userId != null && userId.length() > 0) {
                    prs.updateString(colRequestorName, userNameMap.get(userId));
                    // A column id of -1 is treated as the actual-name column not being present, so
                    // only the user name is written.
                    if (colRequestorActualName != -1) {
                        prs.updateString(colRequestorActualName,
                                         actualNameMap.get(userId));
                    }
                } else {
                    // Rows without an id get empty strings, but only when some other row supplied
                    // an id.
                    prs.updateString(colRequestorName, "");
                    if (colRequestorActualName != -1)
                        prs.updateString(colRequestorActualName, "");
                }
            }
        }
    }

    public void calc_WorkspaceName(PrmRowSet prs,
                                   Map<String, Integer> fieldColMap) throws
            SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int colWorkspaceId = findColumnId("WorkspaceId", fieldColMap);
        int colWorkspaceName = findColumnId("WorkspaceName", fieldColMap);
        //retrieve the WorkspaceId set
        ResultSet rsWorkspaces;
        // Makes the same three passes as calc_RequestorName: collect the distinct ids, query the
        // names once, then write each row from the map.
        prs.beforeFirst();
        List<String> l = new ArrayList<>();
        while (prs.next()) {
            String workspaceId = prs.getString(colWorkspaceId);
            if (workspaceId != null && workspaceId.length() > 0 && !l.contains(workspaceId))
                l.add(workspaceId);
        }
        if (l.size() > 0)
        {
            Map<String, String> workspaceNameMap = new HashMap<>();
            if (l.size() == 1) {
                String sql = "SELECT workspace_name, workspace_id FROM workspace WHERE workspace_id=?";
                // As above, the single id is parsed with Integer.valueOf and bound, so a
                // non-numeric id throws.
                rsWorkspaces = ldbEngine.executeSelect(sql, Types.VARCHAR, Integer.valueOf(l.get(0)));
            } else {
                String sql = "SELECT workspace_name, workspace_id FROM workspace WHERE "
                             + SQLStatementUtil.getKeyORClause("workspace_id", l);
                rsWorkspaces = ldbEngine.executeSelect(sql);
            }
            rsWorkspaces.beforeFirst();
            while (rsWorkspaces.next()) {
                String workspaceName = rsWorkspaces.getString(1);
                String workspaceId = rsWorkspaces.getString(2);
                workspaceNameMap.put(workspaceId, workspaceName);
            }
            rsWorkspaces.close();
            prs.beforeFirst();
            while (prs.next())
            {
                String workspaceId = prs.getString(colWorkspaceId);
                if (workspaceId != null && workspaceId.length() > 0) {
                    // An id with no workspace row gets null from the map; rows without an id get
                    // an empty string.
                    prs.updateString(colWorkspaceName, workspaceNameMap.get(workspaceId));
                } else {
                    prs.updateString(colWorkspaceName, "");
                }
            }
        }
    }
}
