/*
 * Reads every WBS row of a project into a map from child id to parent id and wraps that map in a
 * P7SummarizerWbsHierarchy. buildWbsHierarchy is the public entry point; loadParentWbsIds runs one
 * prepared query bound to the project id and closes the result set, statement and connection
 * however the query ends.
 */
package com.pelsavia.summarizer.p7;

import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.summarizer.SummarizerException;
import com.pelsavia.summarizer.SummarizerService;
import com.pelsavia.summarizer.inf.SummarizerWbsHierarchy;
import com.pelsavia.summarizer.inf.SummarizerWbsHierarchyBuilder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class P7SummarizerWbsHierarchyBuilder implements SummarizerWbsHierarchyBuilder
{

    private SummarizerService summarizerService;

    public P7SummarizerWbsHierarchyBuilder(SummarizerService summarizerService)
    {
        this.summarizerService = summarizerService;
    }

    @Override
    public SummarizerWbsHierarchy buildWbsHierarchy(int projectId) throws SummarizerException
    {
        // The hierarchy constructor precomputes subtree sets from this map, so the table is
        // queried once per build.
        return new P7SummarizerWbsHierarchy(loadParentWbsIds(projectId));
    }

    private Map<Integer, Integer> loadParentWbsIds(int projectId) throws SummarizerException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            Map<Integer, Integer> parentWbsIds = new HashMap<Integer, Integer>();

            conn = summarizerService.getServiceDataSource().getConnection();

            ps = conn.prepareStatement("select wbs_id, parent_wbs_id from projwbs where proj_id = ?");
            ps.setInt(1, projectId);
            rs = ps.executeQuery();

            while (rs.next())
            {
                // getInt returns 0 for a NULL parent_wbs_id, so a root WBS maps to parent 0 rather
                // than being left out; a repeated wbs_id would overwrite the earlier entry.
                parentWbsIds.put(rs.getInt(1), rs.getInt(2));
            }

            return parentWbsIds;
        }
        catch (SQLException e)
        {
            // Only SQLException is wrapped here; other exceptions propagate unchanged.
            throw new SummarizerException("Failed loading wbs hierarchy for project " + projectId, e);
        }
        finally
        {
            // Resources are closed in reverse order of opening, on both success and failure.
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(ps);
            DbCloser.closeConnection(conn);
        }
    }
}
