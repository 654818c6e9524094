/*
 * Writes ProjectSpendingPlan objects to a PrintStream as XML, picked either by explicit object IDs
 * or by a where clause and order-by over the spending plans of one Project. Each public method
 * checks its own inputs and calls a private method. That method requires a session and stream,
 * turns the requested fields into a validated set, writes the header, loads the plans and exports
 * them through the inherited collection exporter before writing the root closing tag. The stream
 * is flushed on every exit from that method.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This base class contains non-structural logic for 
 * exporting ProjectSpendingPlan objects to XML.
 */
public abstract class ProjectSpendingPlanBaseExporter extends 
    BusinessObjectExporter
{
    protected ProjectSpendingPlanBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }


    public void exportByWhereClause(
        PrintStream ps,
        BusinessObject parent,
        String[] fields,
        String sWhereClause,
        String sOrderBy) 
    throws
        ServerException, 
        NetworkException, 
        BusinessObjectException
    {
        // Because instanceof is false for null, omitting the parent raises the same
        // BusinessObjectException as passing some other object type.
        if (parent instanceof Project)
        {
            processExportProjectSpendingPlans(ps, null, (Project) parent, fields, 
				sWhereClause, sOrderBy);
        }
        else
        {
            throw new BusinessObjectException("Only Project objects may be specified as the parent.");
        }
    }


    public void exportByObjectId(
        PrintStream ps,
        String[] fields,
        ObjectId[] objIds)
    throws
        ServerException, 
        NetworkException, 
        BusinessObjectException
    {
        // Both null and empty ID arrays are rejected here, so the ID path never reaches the loader
        // with nothing to load.
        if (objIds != null && objIds.length != 0)
        {
            processExportProjectSpendingPlans(ps, objIds, null, fields, null, null);
        }
        else
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
    }


    private void processExportProjectSpendingPlans(
        PrintStream ps,
        ObjectId[] objIds,
        Project parentProject,
        String[] fields,
        String sWhereClause,
        String sOrderBy) 
    throws
        ServerException, 
        NetworkException, 
        BusinessObjectException
    {
        // These guards run outside the try block, so a failure here writes nothing and skips the
        // flush.
        if(m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }           

        if(ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        Set<String> hsFields = validateFields(fields, getFieldsSet(),
			ProjectSpendingPlan.getDefaultXMLExportFields(), false, true);

        // fields now holds the validated names, keeping the loaded fields and the exported fields
        // identical.
        fields = hsFields.toArray(new String[hsFields.size()]);
    
        try
        {
            writeHeader(ps);

            BOIterator<ProjectSpendingPlan> boi;

            // The ID path passes a null parent and the where-clause path passes null IDs, so the
            // test on objIds alone picks the right source.
            if (objIds != null)
            {
                boi = ProjectSpendingPlan.load(m_session, fields, objIds);
            }
            else
            {
                // The where clause and order-by narrow and sort only this project's spending
                // plans.
                boi = parentProject.loadAllProjectSpendingPlans(fields, 
                    sWhereClause, sOrderBy);
            }

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // Runs even if loading or exporting throws, pushing out whatever was written, which
            // may then lack the root closing tag.
            ps.flush();
        }
    }
}
