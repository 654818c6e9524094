/*
 * Exports ProjectBudgetChangeLog objects as XML, either by explicit ObjectIds or by a where clause
 * applied through one parent Project. The query entry point requires the parent to be a Project
 * and loads through that project's loadAllProjectBudgetChangeLogs; the id entry point loads
 * directly and passes no parent. Both call processExportProjectBudgetChangeLogs. That routine
 * validates the session and stream, resolves the fields, writes the header, the collection and the
 * root closing tag, and flushes the stream in a finally block.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ProjectBudgetChangeLogBaseExporter extends BusinessObjectExporter
{





    /**
     * The session is not checked here; the export routine rejects a null m_session later.
     */
    protected ProjectBudgetChangeLogBaseExporter(Session sessionRef, SpacingCache sc)
    {
        super(sessionRef, sc);
    }

    @Override
    public void exportByWhereClause(PrintStream ps, 
                                    BusinessObject parentBO, 
                                    String[] fields, 
                                    String sWhereClause, 
                                    String sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        // instanceof is false for null, so a missing parent is rejected with the same error as a
        // parent of the wrong type, before anything is written.
        if (!(parentBO instanceof Project))
        {
            throw new BusinessObjectException("Only Project objects may be specified as " + 
                                              "the parent.");
        }

        // objIds is null here, which makes the private routine load through parentProject.
        processExportProjectBudgetChangeLogs(ps, 
                              null, 
                              (Project)parentBO, 
                              fields, 
                              sWhereClause, 
                              sOrderBy);
    }

    @Override
    public void exportByObjectId(PrintStream ps, 
                                 String[] fields, 
                                 ObjectId[] objIds)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        // A non-null array selects the id branch, so this ensures that branch has at least one id.
        // A null array would otherwise reach the query branch with a null parent.
        if (objIds == null || objIds.length == 0)
        {
            throw new BusinessObjectException("At least one " + 
                                              "ObjectId must be specified.");
        }

        // The null parent is never dereferenced because a non-null objIds takes the id branch.
        processExportProjectBudgetChangeLogs(ps, 
                              objIds, 
                              null,
                              fields, 
                              null, 
                              null);
    }

    /**
     * Either objIds or parentProject must be non-null; when objIds is null the query runs on
     * parentProject.
     */
    private void processExportProjectBudgetChangeLogs(PrintStream ps, 
                                      ObjectId[] objIds,
                                      Project parentProject,
                                      String[] fields, 
                                      String sWhereClause, 
                                      String sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        // Rejected before the header is written, so a bad call writes nothing.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be " + 
                                               "null.");
        }

        /*
         * Validate the specified fields and, if necessary, 
         * replace with the defaults.
         */
        Set<String> hsFields =
            validateFields(fields, 
                           getFieldsSet(),
                           ProjectBudgetChangeLog.getDefaultXMLExportFields(), 
                           false, 
                           false);
        
        // The array form goes to the loaders and the set form goes to
        // exportBusinessObjectCollection.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // The header is written before loading, so a failed load leaves the header in the stream.
        // The finally block flushes it and the exception still propagates.
        try
        {
            /*
             * Write out the XML header
             */
            writeHeader(ps);

            BOIterator<ProjectBudgetChangeLog> boi = null;

            if (objIds != null)
            {
                boi = ProjectBudgetChangeLog.load(m_session, fields, objIds);
            }
            else
            {
                // The where clause and order are handed to the parent project's own loader rather
                // than to a session-wide manager.
                boi = parentProject.loadAllProjectBudgetChangeLogs(fields,
                                                         sWhereClause,
                                                         sOrderBy);
            }

            exportBusinessObjectCollection(ps, 
                                           boi, 
                                           1, 
                                           hsFields,
                                           null);

            // Reached only if loading and writing finished without an exception.
            writeRootClosingTag(ps);
        }
        finally
        {
            ps.flush();
        }
    }

}
