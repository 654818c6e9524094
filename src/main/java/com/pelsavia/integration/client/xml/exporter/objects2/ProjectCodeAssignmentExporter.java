package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The <code>ProjectCodeAssignmentExporter</code> exports Project Code
 * Assignment information into an XML document.
 */
public class ProjectCodeAssignmentExporter extends
        com.pelsavia.integration.client.xml.exporter.objects.ProjectCodeAssignmentExporter
{

    /**
     * Constructs a <code>ProjectCodeAssignmentExporter</code> object using the
     * specified session.
     * 
     * @param session
     *            The project management session from which the XML will be
     *            exported.
     * @param spacingCache
     *            The spacing cache to keep track of the XML indentation level.
     */
    public ProjectCodeAssignmentExporter(Session session,
            SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
     * Returns the <code>ObjectId</code> associated with the given business
     * object.
     * 
     * @param bo
     *            The business object for which the <code>ObjectId</code> will
     *            be returned.
     * @return The <code>ObjectId</code> associated with the given business
     *         object.
     * @throws BusinessObjectException
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
            throws BusinessObjectException
    {
        return ((ProjectCodeAssignment) bo).getObjectId();
    }

    /**
     * Returns the XML element name associated with <code>element</code>.
     * 
     * @return The XML element name associated with <code>element</code>.
     */
    @Override
    protected String getElementName()
    {
        return "ProjectCodeAssignment";
    }

    /**
     * Writes the content for <code>bo</code>.
     * 
     * @param ps
     *            The print stream used to write content to the XML document.
     * @param bo
     *            The business object for which the XML content is written.
     * @param fields
     *            The fields included in <code>bo</code>.
     * @param strPadding
     *            The padding used to align the XML content.
     */
    @Override
    protected void writeBusinessObject(PrintStream ps, BusinessObject bo,
            Set<String> fields, String strPadding) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // The cast assumes the object is a ProjectCodeAssignment; any other business object throws
        // ClassCastException here.
        ProjectCodeAssignment projectcodeassignment = (ProjectCodeAssignment) bo;

        // Each requested field is written in this method's fixed order, and a null value becomes a
        // nil element instead of being left out.
        if (fields.contains("CreateDate"))
        {
            if (projectcodeassignment.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding, "CreateDate",
                        formatDateTime(projectcodeassignment.getCreateDate()), lineSeparator);
            }
        }
        if (fields.contains("CreateUser"))
        {
            if (projectcodeassignment.isNull("CreateUser"))
            {
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding, "CreateUser",
                        projectcodeassignment.getCreateUser(), lineSeparator);
            }
        }
        // IsBaseline has no nil branch and is always written through writeBooleanElement when
        // requested.
        if (fields.contains("IsBaseline"))
        {
            writeBooleanElement(ps, strPadding, "IsBaseline",
                    projectcodeassignment.getIsBaseline(), lineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (projectcodeassignment.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "LastUpdateDate",
                        formatDateTime(projectcodeassignment.getLastUpdateDate()), lineSeparator);
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (projectcodeassignment.isNull("LastUpdateUser"))
            {
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "LastUpdateUser",
                        projectcodeassignment.getLastUpdateUser(), lineSeparator);
            }
        }
        // The code's description, type name and value are written as separate string elements,
        // each with its own nil handling.
        if (fields.contains("ProjectCodeDescription"))
        {
            if (projectcodeassignment.isNull("ProjectCodeDescription"))
            {
                writeNilElement(ps, strPadding, "ProjectCodeDescription", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "ProjectCodeDescription",
                        projectcodeassignment.getProjectCodeDescription(), lineSeparator);
            }
        }
        // ProjectCodeObjectId and ProjectObjectId below skip the isNull check, while
        // ProjectCodeTypeObjectId gets a nil element.
        if (fields.contains("ProjectCodeObjectId"))
        {
            writeObjectIdElement(ps, strPadding,
                    "ProjectCodeObjectId",
                    projectcodeassignment.getProjectCodeObjectId(), lineSeparator);
        }
        if (fields.contains("ProjectCodeTypeName"))
        {
            if (projectcodeassignment.isNull("ProjectCodeTypeName"))
            {
                writeNilElement(ps, strPadding, "ProjectCodeTypeName", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "ProjectCodeTypeName",
                        projectcodeassignment.getProjectCodeTypeName(), lineSeparator);
            }
        }
        if (fields.contains("ProjectCodeTypeObjectId"))
        {
            if (projectcodeassignment.isNull("ProjectCodeTypeObjectId"))
            {
                writeNilElement(ps, strPadding, "ProjectCodeTypeObjectId", lineSeparator);
            }
            else
            {
                writeObjectIdElement(ps, strPadding,
                        "ProjectCodeTypeObjectId",
                        projectcodeassignment.getProjectCodeTypeObjectId(), lineSeparator);
            }
        }
        if (fields.contains("ProjectCodeValue"))
        {
            if (projectcodeassignment.isNull("ProjectCodeValue"))
            {
                writeNilElement(ps, strPadding, "ProjectCodeValue", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "ProjectCodeValue",
                        projectcodeassignment.getProjectCodeValue(), lineSeparator);
            }
        }
        if (fields.contains("ProjectId"))
        {
            if (projectcodeassignment.isNull("ProjectId"))
            {
                writeNilElement(ps, strPadding, "ProjectId", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding, "ProjectId",
                        projectcodeassignment.getProjectId(), lineSeparator);
            }
        }
        if (fields.contains("ProjectName"))
        {
            if (projectcodeassignment.isNull("ProjectName"))
            {
                writeNilElement(ps, strPadding, "ProjectName", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding, "ProjectName",
                        projectcodeassignment.getProjectName(), lineSeparator);
            }
        }
        if (fields.contains("ProjectObjectId"))
        {
            writeObjectIdElement(ps, strPadding, "ProjectObjectId",
                    projectcodeassignment.getProjectObjectId(), lineSeparator);
        }

    }

    /**
     * Keep this list matched to the fields writeBusinessObject writes; only names listed here are
     * reported as supported.
     */
    private static final String[] fieldNames =
        { "CreateDate", "CreateUser", "IsBaseline", "LastUpdateDate",
                "LastUpdateUser", "ProjectCodeDescription",
                "ProjectCodeObjectId", "ProjectCodeTypeName",
                "ProjectCodeTypeObjectId", "ProjectCodeValue", "ProjectId",
                "ProjectName", "ProjectObjectId", };

    /**
     * Returns the business object field names supported by the exporter.
     * 
     * @return The supported business object field names.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A fresh set is returned on each call, so changes made by the caller do not affect
        // fieldNames.
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < fieldNames.length; i++)
            hs.add(fieldNames[i]);
        return hs;
    }

    /**
     * Returns the fields that are ignored.
     * 
     * @return The fields that are ignored.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // No fields are ignored for this exporter.
        return new String[0];
    }

}
