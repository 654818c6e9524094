/*
 * Writes ProjectThreshold objects to a PrintStream as XML, selected either by explicit object IDs
 * or by a where clause and order-by over the thresholds of one Project. Two public methods
 * validate their arguments and delegate to a private export method. That method checks the session
 * and stream, validates the field list, writes the header, loads the thresholds and passes the
 * iterator to the inherited collection exporter, then closes the root tag. The stream is flushed
 * in a finally block, so output already written is pushed out even on failure.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This base class contains non-structural logic for 
 * exporting ProjectThreshold objects to XML.
 */
public abstract class ProjectThresholdBaseExporter extends BusinessObjectExporter
{
    protected ProjectThresholdBaseExporter(Session session, SpacingCache sc)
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
        // instanceof also rejects null, so a missing parent raises the same
        // BusinessObjectException as a non-Project parent.
        if (parent instanceof Project)
        {
            processExportProjectThresholds(ps, null, (Project) parent, fields, 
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
        // A null or zero-length ID array is refused up front rather than producing an empty
        // document.
        if (objIds != null && objIds.length != 0)
        {
            processExportProjectThresholds(ps, objIds, null, fields, null, null);
        }
        else
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
    }


    private void processExportProjectThresholds(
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
        // These checks sit before the try block, so they throw without writing a header or
        // flushing.
        if(m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }           

        if(ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        Set<String> hsFields = validateFields(fields, getFieldsSet(),
			ProjectThreshold.getDefaultXMLExportFields(), false, true);

        // Replacing fields with the validated set means the load requests exactly the fields the
        // exporter writes.
        fields = hsFields.toArray(new String[hsFields.size()]);
    
        try
        {
            writeHeader(ps);

            BOIterator<ProjectThreshold> boi;

            // The ID path supplies a null parent and the where-clause path supplies null IDs, so
            // this single test routes each call to the loader it can use.
            if (objIds != null)
            {
                boi = ProjectThreshold.load(m_session, fields, objIds);
            }
            else
            {
                // The where clause and order-by operate only within this project's thresholds.
                boi = parentProject.loadAllProjectThresholds(fields, sWhereClause, 
					sOrderBy);
            }

            // Pass a spacing multiplier of 1
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushes on success and on any exception from the load or export; after a failure the
            // root closing tag will be missing.
            ps.flush();
        }
    }
}
