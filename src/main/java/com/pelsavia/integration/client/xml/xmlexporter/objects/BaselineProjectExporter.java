/*
 * Exports baseline projects as XML. export checks its inputs, resolves the field set, loads
 * baseline projects through the session's enterprise load manager and writes them between an XML
 * header and footer. For each project, writeDetails adds project code elements and then UDF
 * values. Codes are looked up in the projectCodeAssignments map by project ObjectId, and each code
 * written is also recorded in codeObjectIdsByType, so that map grows across all projects of an
 * export.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaselineProjectExporter extends BusinessObjectXmlExporter
{
    protected BaselineProjectExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * Code value ObjectIds that have been written, grouped by code type ObjectId.
     * writeProjectCodes fills it through addCode, and this class never clears it, so it keeps
     * growing over repeated exports on one instance.
     */
    private Map<ObjectId, Set<ObjectId>> codeObjectIdsByType =
         new HashMap<ObjectId, Set<ObjectId>>();

    /**
     * Project code assignments keyed by project ObjectId. When this is null, writeProjectCodes
     * writes no codes for any project.
     */
    private Map<ObjectId, List<ProjectCodeAssignment>> projectCodeAssignments;

    @Override
    public void export(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        exportRecords(ps, fields, sWhereClause, sOrderBy);
    }
    
    private void exportRecords(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        // Both checks throw before the header is written, so a bad argument leaves the stream
        // untouched.
        if (session ==null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (ps ==null)
            throw new IllegalArgumentException("PrintStream may not be null.");
        
        // The resolved set drives both the load request and what writeObjects writes for each
        // project.
        Set<String> hsFields = resolveFields(
            fields,
            getSupportedFields(),
            BaselineProject.getWritableFields(),
            true,
            true);

        // The load call takes an array, so the set is copied into one of exactly its size, in the
        // set's iteration order.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(ps);
            
            BOIterator<BaselineProject> boi = session.getEnterpriseLoadManager().
                loadBaselineProjects(fields, sWhereClause, sOrderBy);

            // Each baseline project goes through writeDetails below, so codes and UDFs
            // follow its fields.
            writeObjects(ps, boi, 1, hsFields, null);

            writeXmlFooter(ps);
        }
        finally
        {
            // This runs even when loading or writing throws, so text already written reaches the
            // stream, but the footer is then missing.
            ps.flush();
        }
    }

    @Override
    protected void writeDetails(
        PrintStream ps,
        BusinessObject bo,
        Set<String> hsFields,
        int iSpacingMultiple
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        // Codes are written before UDF values, so each project's Code elements come before its UDF
        // output.
        writeProjectCodes(ps, (BaselineProject)bo, iSpacingMultiple);
        writeUdfValues(ps, bo, iSpacingMultiple);
    }

    private void writeProjectCodes(
        PrintStream ps, 
        BaselineProject project, 
        int iSpacingMultiple)
            throws BusinessObjectException
    {
        // Without an assignment map there are no Code elements at all. A project with no entry in
        // the map is skipped the same way below.
        if (projectCodeAssignments == null)
        {
            return;
        }

        ObjectId oid = project.getObjectId();
        List<ProjectCodeAssignment> listValue = projectCodeAssignments.get(oid);
        
        if (listValue == null)
        {
            return;
        }
        
        // Child elements sit one level deeper than the Code tag. For example, iSpacingMultiple 2
        // puts Code at padding 2 and TypeObjectId and ValueObjectId at padding 3.
        String strPadding = getPadding(iSpacingMultiple + 1);
        
        for (ProjectCodeAssignment pca : listValue)
        {
            ObjectId codeTypeObjId = pca.getProjectCodeTypeObjectId();
            ObjectId codeObjId = pca.getProjectCodeObjectId();
            
            // Each code is recorded before its element is written, so codeObjectIdsByType covers
            // every Code emitted. There is one Code element per assignment, in list order.
            addCode(codeObjectIdsByType, codeTypeObjId, codeObjId);
            
            writeOpenTag(ps, iSpacingMultiple, "Code");
            writeObjectIdElement(ps, strPadding, "TypeObjectId", codeTypeObjId, lineSeparator);
            writeObjectIdElement(ps, strPadding, "ValueObjectId", codeObjId, lineSeparator);
            writeCloseTag(ps, iSpacingMultiple, "Code");
        }
    }
}
