/*
 * Writes one ProjectResource object as XML elements on a PrintStream, choosing which elements to
 * write from a caller-supplied set of field names. The base exporter calls getBOName, getObjectId
 * and exportFields and provides writeElement, writeNilElement, writeEnumElement, processXMLDate
 * and m_sLineSeparator. Dates go through processXMLDate, the Status enum is written as its
 * description text, and nullable values are first tested by name with isNull. getFields and
 * getFieldsSet publish the 22 names in EXPORT_FIELDS.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectResourceBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectResourceExporter
    extends ProjectResourceBaseExporter
{
    /**
     * Element name for this object type, returned by getBOName.
     */
    private static final String BONAME = "ProjectResource";

    public ProjectResourceExporter(Session session,
                                    SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * The unchecked cast throws ClassCastException for any other business object type.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ProjectResource)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * The element order is that of the branches below, not of the set. For example, {"Status",
     * "ProjectId", "CommittedFlag"} yields CommittedFlag, then ProjectId, then Status. A requested
     * name without a branch writes nothing, and fields must not be null.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectResource projectresource = (ProjectResource)bo;
        // Each nullable field is tested with isNull under its own name; if it is unset,
        // writeNilElement is used and the getter is never called.
        if(fields.contains("CommittedFlag"))
        {
            if(projectresource.isNull("CommittedFlag"))
                writeNilElement(ps, strPadding, "CommittedFlag", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CommittedFlag", projectresource.getCommittedFlag(), m_sLineSeparator);
        }
        // A date is converted by processXMLDate only after the null test passes.
        if(fields.contains("CreateDate"))
        {
            if(projectresource.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(projectresource.getCreateDate()), m_sLineSeparator);
        }
        // Written without a null test, like IsBaseline, LastUpdateUser, LifeOfProjectFlag,
        // ObjectId, ProjectId, ProjectObjectId, the name fields and WBSCode.
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", projectresource.getCreateUser(), m_sLineSeparator);
        // FinishDate and StartDate follow the same nil-or-converted pattern as the audit dates.
        if(fields.contains("FinishDate"))
        {
            if(projectresource.isNull("FinishDate"))
                writeNilElement(ps, strPadding, "FinishDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "FinishDate", processXMLDate(projectresource.getFinishDate()), m_sLineSeparator);
        }
        // Both boolean-style flags here, IsBaseline and LifeOfProjectFlag, go straight to
        // writeElement; only CommittedFlag has a nil branch.
        if(fields.contains("IsBaseline"))
            writeElement(ps, strPadding, "IsBaseline", projectresource.getIsBaseline(), m_sLineSeparator);
        if(fields.contains("LastUpdateDate"))
        {
            if(projectresource.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectresource.getLastUpdateDate()), m_sLineSeparator);
        }
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", projectresource.getLastUpdateUser(), m_sLineSeparator);
        if(fields.contains("LifeOfProjectFlag"))
            writeElement(ps, strPadding, "LifeOfProjectFlag", projectresource.getLifeOfProjectFlag(), m_sLineSeparator);
        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", projectresource.getObjectId(), m_sLineSeparator);
        if(fields.contains("ProjectId"))
            writeElement(ps, strPadding, "ProjectId", projectresource.getProjectId(), m_sLineSeparator);
        if(fields.contains("ProjectObjectId"))
            writeElement(ps, strPadding, "ProjectObjectId", projectresource.getProjectObjectId(), m_sLineSeparator);
        // The category name is written unconditionally, but the category object id below can still
        // come out nil, so the two elements can differ in presence.
        if(fields.contains("ProjectResourceCategoryName"))
            writeElement(ps, strPadding, "ProjectResourceCategoryName", projectresource.getProjectResourceCategoryName(), m_sLineSeparator);
        if(fields.contains("ProjectResourceCategoryObjectId"))
        {
            if(projectresource.isNull("ProjectResourceCategoryObjectId"))
                writeNilElement(ps, strPadding, "ProjectResourceCategoryObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ProjectResourceCategoryObjectId", projectresource.getProjectResourceCategoryObjectId(), m_sLineSeparator);
        }
        // Resource and role names are written as plain elements, while their object ids each get a
        // separate nil check.
        if(fields.contains("ResourceName"))
            writeElement(ps, strPadding, "ResourceName", projectresource.getResourceName(), m_sLineSeparator);
        if(fields.contains("ResourceObjectId"))
        {
            if(projectresource.isNull("ResourceObjectId"))
                writeNilElement(ps, strPadding, "ResourceObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ResourceObjectId", projectresource.getResourceObjectId(), m_sLineSeparator);
        }
        if(fields.contains("RoleName"))
            writeElement(ps, strPadding, "RoleName", projectresource.getRoleName(), m_sLineSeparator);
        if(fields.contains("RoleObjectId"))
        {
            if(projectresource.isNull("RoleObjectId"))
                writeNilElement(ps, strPadding, "RoleObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RoleObjectId", projectresource.getRoleObjectId(), m_sLineSeparator);
        }
        // An unset StartDate produces a nil element, and a set one is first converted by
        // processXMLDate.
        if(fields.contains("StartDate"))
        {
            if(projectresource.isNull("StartDate"))
                writeNilElement(ps, strPadding, "StartDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "StartDate", processXMLDate(projectresource.getStartDate()), m_sLineSeparator);
        }
        // The status is written through writeEnumElement using getDescription() on the enum.
        // getStatus() is called with no null test.
        if(fields.contains("Status"))
            writeEnumElement(ps, strPadding, "Status", projectresource.getStatus().getDescription(), m_sLineSeparator);
        if(fields.contains("WBSCode"))
            writeElement(ps, strPadding, "WBSCode", projectresource.getWBSCode(), m_sLineSeparator);
        // The last branch, so WBSObjectId is always the final element written when it is
        // requested.
        if(fields.contains("WBSObjectId"))
        {
            if(projectresource.isNull("WBSObjectId"))
                writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "WBSObjectId", projectresource.getWBSObjectId(), m_sLineSeparator);
        }
    }

    /**
     * The set of names offered to callers through getFields and getFieldsSet. Its order matches
     * the branch order in exportFields.
     */
    private static final String[] EXPORT_FIELDS = { "CommittedFlag", "CreateDate", "CreateUser", "FinishDate", "IsBaseline", "LastUpdateDate", "LastUpdateUser", "LifeOfProjectFlag", "ObjectId", "ProjectId", "ProjectObjectId", "ProjectResourceCategoryName", "ProjectResourceCategoryObjectId", "ResourceName", "ResourceObjectId", "ResourceRequest", "RoleName", "RoleObjectId", "StartDate", "Status", "WBSCode", "WBSObjectId"};

    /**
     * Returns a copy sized to EXPORT_FIELDS, so callers cannot alter the shared array.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet of all EXPORT_FIELDS names on each call. A caller can narrow it before
     * calling exportFields without affecting later calls.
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
