package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 Abstract base class for exporting BaselineProject objects.
*/
public abstract class BaselineProjectBaseExporter
    extends BusinessObjectExporter
{
    /**
     Constructs a new BaselineProjectBaseExporter onto a given Session.
     
     @param session <code>Session</code> on which to operate
    */
    protected BaselineProjectBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Public entry point. It delegates to the private method that validates, loads and writes.
     */
    public void exportByWhereClause(    
        PrintStream ps,
        String[] fields,
        String sWhereClause,
        String sOrderBy
        )
        throws
            ServerException, 
            NetworkException,
            BusinessObjectException
    {
        processExportBaselineProjects(ps, fields, sWhereClause, sOrderBy);
    }

    private void processExportBaselineProjects(
        PrintStream ps,
        String[] fields,
        String sWhereClause,
        String sOrderBy
        )
        throws
            ServerException, 
            NetworkException,
            BusinessObjectException
    {
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Both flags are true here. In this group of exporters, only BaselineProject passes true
        // for both.
        Set<String> hsFields = validateFields(
            fields,
            this.getFieldsSet(),
            BaselineProject.getWritableFields(),
            true,
            true
            );

        // The load requests only the validated fields.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeHeader(ps);

            BOIterator<BaselineProject> boi
                = m_session.getEnterpriseLoadManager().loadBaselineProjects(
                    fields,
                    sWhereClause,
                    sOrderBy
                    );

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // The flush runs whether or not the export succeeded.
            ps.flush();
        }
    }

    /**
     Override to accommodate the special fields of the BaselineProject.
    */
    protected void exportSpecialFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String> hsFields,
        int iSpacingMultiple
        )
        throws
            ServerException, 
            NetworkException,
            BusinessObjectException
    {
        // Project codes are written before the UDF fields, and this order sets the element order
        // in the output XML. The cast assumes the collection holds only BaselineProject objects.
        exportProjectCodeFields(ps, (BaselineProject) bo, iSpacingMultiple);
        exportUDFFields(ps, bo, iSpacingMultiple);
    }

    /**
     Export all ProjectCodes for this Project.
     
     @param ps <code>PrintStream</code> to which output is written
     @param baselineProject contains the ProjectCodeAssignments to export
     @param iSpacingMultiple spacing amount
     
     @throws BusinessObjectException if an error occurs
    */
    private void exportProjectCodeFields(
        PrintStream ps,
        BaselineProject baselineProject,
        int iSpacingMultiple
        )
        throws
            BusinessObjectException
    {
        // If setCodeAssignmentMap was never called, no Code elements are written and nothing is
        // tracked.
        if (m_hmCodeAssignments == null)
            return;

        ObjectId oid = baselineProject.getObjectId();

        List<ProjectCodeAssignment> listValue
            = m_hmCodeAssignments.get(oid);

        // A project with no entry in the map gets no Code elements.
        if (listValue == null)
            return;

        // Child elements are indented one level deeper than the Code element itself.
        String strPadding = getSpacing(iSpacingMultiple + 1);

        for (ProjectCodeAssignment pca: listValue)
        {
            ObjectId codeTypeObjId
                = pca.getProjectCodeTypeObjectId();

            ObjectId codeObjId
                = pca.getProjectCodeObjectId();

            // Every code written out is recorded in m_codes, so that getReferencedCodes can report
            // it later.
            trackCode(m_codes, codeTypeObjId, codeObjId);

            // Create Code element
            writeOpeningTag(ps, iSpacingMultiple, "Code");

            // TypeObjectId
            writeElement(ps, strPadding, "TypeObjectId", codeTypeObjId, m_sLineSeparator);

            // ValueObjectId
            writeElement(ps, strPadding, "ValueObjectId", codeObjId,  m_sLineSeparator);

            // Close Code element
            writeClosingTag(ps, iSpacingMultiple, "Code");
        }
    }
    
    /**
     Sets the code assignment map referenced by exportSpecialFields().
     
     @param hmCodeAssignments <code>Map</code> of ProjectCodeAssignments 
     to set
    */
    protected void setCodeAssignmentMap(
        Map<ObjectId, List<ProjectCodeAssignment>> hmCodeAssignments
        )
    {
        // The map is stored by reference, not copied, so later changes the caller makes to it are
        // seen during export.
        m_hmCodeAssignments = hmCodeAssignments;
    }

    /**
     Returns the set of codes referenced by this exporter while exporting
     project codes.
     
     @return <code>Map</code> of codes referenced
    */
    public Map getReferencedCodes()
    {
        // This returns the live map, which keeps growing as further exports run on this instance.
        return m_codes;
    }
    /**
     * Keyed by code type ObjectId, with the set of code ObjectIds seen for each type.
     */
    private Map<ObjectId, Set<ObjectId>> m_codes = new HashMap<ObjectId, Set<ObjectId>>();
    private Map<ObjectId, List<ProjectCodeAssignment>> m_hmCodeAssignments;
}
