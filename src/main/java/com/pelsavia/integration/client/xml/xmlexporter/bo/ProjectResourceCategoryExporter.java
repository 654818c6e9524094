/*
 * Writes one ProjectResourceCategory object as XML elements on a PrintStream, limited to the field
 * names the caller passes in. The base exporter drives the process through getBOName, getObjectId
 * and exportFields and supplies the write helpers and line separator. The six names in
 * EXPORT_FIELDS are offered to callers through getFields and getFieldsSet.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectResourceCategoryBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectResourceCategoryExporter
    extends ProjectResourceCategoryBaseExporter
{
    /**
     * Element name for this object type, returned by getBOName.
     */
    private static final String BONAME = "ProjectResourceCategory";

    public ProjectResourceCategoryExporter(Session session,
                                    SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Throws ClassCastException if bo is any other business object type.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ProjectResourceCategory)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Output follows the fixed branch order below, not the iteration order of fields. For
     * {"ObjectId", "CreateUser"}, CreateUser comes out before ObjectId. Names with no matching
     * branch produce no output.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectResourceCategory projectresourcecategory = (ProjectResourceCategory)bo;
        if(fields.contains("CreateDate"))
        {
            // An unset date is written as a nil element rather than being passed to
            // processXMLDate.
            if(projectresourcecategory.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(projectresourcecategory.getCreateDate()), m_sLineSeparator);
        }
        // CreateUser, LastUpdateUser, Name and ObjectId have no isNull test and are always written
        // as ordinary elements when requested.
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", projectresourcecategory.getCreateUser(), m_sLineSeparator);
        if(fields.contains("LastUpdateDate"))
        {
            if(projectresourcecategory.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectresourcecategory.getLastUpdateDate()), m_sLineSeparator);
        }
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", projectresourcecategory.getLastUpdateUser(), m_sLineSeparator);
        if(fields.contains("Name"))
            writeElement(ps, strPadding, "Name", projectresourcecategory.getName(), m_sLineSeparator);
        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", projectresourcecategory.getObjectId(), m_sLineSeparator);
    }

    /**
     * Matches the branches in exportFields name for name and in the same order, so a field added
     * here also needs a branch there.
     */
    private static final String[] EXPORT_FIELDS = { "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId"};

    /**
     * A copy is returned, so the static array stays unchanged whatever the caller does with the
     * result.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns a new, modifiable set on every call.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for(int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    /**
     * No fields are excluded for this type.
     */
    protected String[] getIgnoredFields()
    {
        return new String[]
               {
               };
    }
}
