/*
 * Writes ProjectRisk objects to a PrintStream as XML, selected either by explicit object IDs or by
 * a where clause and order-by over the risks of one Project. The two public methods validate their
 * inputs and delegate to a private method. That method checks the session and stream, normalises
 * the field list, writes the header, loads the risks and passes them to the inherited collection
 * exporter before closing the root tag. The class also overrides exportSpecialFields, which writes
 * each risk's UDF fields through exportUDFFields.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This base class contains non-structural logic for 
 * exporting ProjectRisk objects to XML.
 */
public abstract class ProjectRiskBaseExporter extends BusinessObjectExporter 
{
    protected ProjectRiskBaseExporter(Session session, SpacingCache sc)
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
        // A null parent fails the instanceof test as well, so it gets the same exception as a
        // non-Project parent.
        if (parent instanceof Project)
        {
            processExportProjectRisks(ps, null, (Project) parent, fields, 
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
        // Rejects both a null array and a zero-length one, for example new ObjectId[0], before any
        // output is written.
        if (objIds != null && objIds.length != 0)
        {
            processExportProjectRisks(ps, objIds, null, fields, null, null);
        }
        else
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
    }


    private void processExportProjectRisks(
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
        // Checked before the try block, so a null session or stream throws with nothing written
        // and no flush attempted.
        if(m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }           

        if(ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        Set<String> hsFields = validateFields(fields, getFieldsSet(),
			ProjectRisk.getDefaultXMLExportFields(), false, true);

        // The validated set is copied back into fields so the load fetches exactly the fields the
        // exporter will write.
        fields = hsFields.toArray(new String[hsFields.size()]);
    
        try
        {
            writeHeader(ps);

            BOIterator<ProjectRisk> boi;

            // On the ID path the parent is null and the where-clause path passes null IDs, so only
            // one branch's input is ever set.
            if (objIds != null)
            {
                boi = ProjectRisk.load(m_session, fields, objIds);
            }
            else
            {
                // The filter and ordering apply only within this project's risks.
                boi = parentProject.loadAllProjectRisks(fields, sWhereClause, 
					sOrderBy);
            }

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushes even if the load or export throws; in that case the header may be on the
            // stream without the root closing tag.
            ps.flush();
        }
    }


    /**
     * Export field types that require special processing.
     */
    protected void exportSpecialFields(
        PrintStream ps,
        BusinessObject bo, 
        Set<String> hsFields,
        int iSpacingMultiple) 
    throws 
        ServerException, 
        NetworkException, 
        BusinessObjectException 
    {
        // Uses the spacing multiple passed in, so UDF elements are indented at the same depth as
        // the risk's other fields; hsFields is not passed on.
        exportUDFFields(ps, bo, iSpacingMultiple);
    }
}
