/*
 * Writes a ProjectResource business object as XML elements under the tag from getTagName, limited
 * to the names in the requested field list. writeBody checks each name in a fixed order. For
 * nullable fields it consults isNull before the getter, so unset values become nil elements. Dates
 * are turned into text by formatDate, and Status is written as its description. getSupportedFields
 * builds a set from fieldNames, and getIgnoredFields returns an empty array.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectResourceExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectResourceExporter
{
    /**
     * Passes the session and formatter to the superclass; no state is kept in this class.
     */
    public ProjectResourceExporter(Session session, XMLFormatter xmlFormatter)
    {
        super(session, xmlFormatter);
    }

    protected String getTagName()
    {
        return "ProjectResource";
    }

    /**
     * Each name is looked up in fieldList independently, so an empty set writes nothing. The
     * padding and the inherited lineSeparator reach every write call unchanged.
     */
    protected void writeBody(PrintStream out,
                             BusinessObject bo,
                             Set<String> fieldList,
                             String padding)
      throws ServerException,
             NetworkException,
             BusinessObjectException
    {
        // The cast expects a ProjectResource; any other type throws ClassCastException before
        // output starts.
        ProjectResource boObject = (ProjectResource)bo;

        // CommittedFlag can be unset. It is read only after isNull reports a value, and otherwise
        // becomes a nil element.
        if (fieldList.contains("CommittedFlag"))
        {
            if (boObject.isNull("CommittedFlag"))
                writeNilElement(out, padding, "CommittedFlag", lineSeparator);
            else
                writeBooleanElement(out, padding, "CommittedFlag",
                  boObject.getCommittedFlag(), lineSeparator);
        }

        // Dates are checked for null first; a set date is converted by formatDate and written as
        // element text.
        if (fieldList.contains("CreateDate"))
        {
            if (boObject.isNull("CreateDate"))
                writeNilElement(out, padding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, padding, "CreateDate",
                  formatDate(boObject.getCreateDate()), lineSeparator);
        }

        if (fieldList.contains("CreateUser"))
        {
            writeStringElement(out, padding, "CreateUser",
              boObject.getCreateUser(), lineSeparator);
        }

        // Finish and start dates follow the same nil-or-formatDate rule as the create and update
        // dates.
        if (fieldList.contains("FinishDate"))
        {
            if (boObject.isNull("FinishDate"))
                writeNilElement(out, padding, "FinishDate", lineSeparator);
            else
                writeStringElement(out, padding, "FinishDate",
                    formatDate(boObject.getFinishDate()), lineSeparator);
        }

        if (fieldList.contains("IsBaseline"))
        {
            writeBooleanElement(out, padding, "IsBaseline",
              boObject.getIsBaseline(), lineSeparator);
        }

        if (fieldList.contains("LastUpdateDate"))
        {
            if (boObject.isNull("LastUpdateDate"))
                writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, padding, "LastUpdateDate",
                    formatDate(boObject.getLastUpdateDate()), lineSeparator);
        }

        if (fieldList.contains("LastUpdateUser"))
        {
            writeStringElement(out, padding, "LastUpdateUser",
              boObject.getLastUpdateUser(), lineSeparator);
        }

        // LifeOfProjectFlag is written directly from its getter with no isNull check.
        if (fieldList.contains("LifeOfProjectFlag"))
        {
            writeBooleanElement(out, padding, "LifeOfProjectFlag",
              boObject.getLifeOfProjectFlag(), lineSeparator);
        }

        if (fieldList.contains("ObjectId"))
        {
            writeObjectIdElement(out, padding, "ObjectId", boObject.getObjectId(),
              lineSeparator);
        }

        if (fieldList.contains("ProjectId"))
        {
            writeStringElement(out, padding, "ProjectId",
              boObject.getProjectId(), lineSeparator);
        }

        if (fieldList.contains("ProjectObjectId"))
        {
            writeObjectIdElement(out, padding, "ProjectObjectId",
              boObject.getProjectObjectId(), lineSeparator);
        }

        // The category name is a plain string; its id, written next, can be unset and then becomes
        // a nil element.
        if (fieldList.contains("ProjectResourceCategoryName"))
        {
            writeStringElement(out, padding, "ProjectResourceCategoryName",
              boObject.getProjectResourceCategoryName(), lineSeparator);
        }

        if (fieldList.contains("ProjectResourceCategoryObjectId"))
        {
            if (boObject.isNull("ProjectResourceCategoryObjectId"))
                writeNilElement(out, padding, "ProjectResourceCategoryObjectId",
                  lineSeparator);
            else
                writeObjectIdElement(out, padding, "ProjectResourceCategoryObjectId",
                  boObject.getProjectResourceCategoryObjectId(), lineSeparator);
        }

        // The resource and role names are written as strings. Their ids are each nullable and fall
        // back to nil elements.
        if (fieldList.contains("ResourceName"))
        {
            writeStringElement(out, padding, "ResourceName",
              boObject.getResourceName(), lineSeparator);
        }

        if (fieldList.contains("ResourceObjectId"))
        {
            if (boObject.isNull("ResourceObjectId"))
                writeNilElement(out, padding, "ResourceObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "ResourceObjectId",
                  boObject.getResourceObjectId(), lineSeparator);
        }

        if (fieldList.contains("RoleName"))
        {
            writeStringElement(out, padding, "RoleName", boObject.getRoleName(),
              lineSeparator);
        }

        if (fieldList.contains("RoleObjectId"))
        {
            if (boObject.isNull("RoleObjectId"))
                writeNilElement(out, padding, "RoleObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "RoleObjectId",
                  boObject.getRoleObjectId(), lineSeparator);
        }

        if (fieldList.contains("StartDate"))
        {
            if (boObject.isNull("StartDate"))
                writeNilElement(out, padding, "StartDate", lineSeparator);
            else
                writeStringElement(out, padding, "StartDate",
                    formatDate(boObject.getStartDate()), lineSeparator);
        }

        // Status is exported as the description text of the value from getStatus rather than the
        // value object.
        if (fieldList.contains("Status"))
        {
            writeOptionalElement(out, padding, "Status",
              boObject.getStatus().getDescription(), lineSeparator);
        }

        // The WBS code is a plain string; the WBS id after it is nullable and may become a nil
        // element.
        if (fieldList.contains("WBSCode"))
        {
            writeStringElement(out, padding, "WBSCode", boObject.getWBSCode(),
              lineSeparator);
        }

        if (fieldList.contains("WBSObjectId"))
        {
            if (boObject.isNull("WBSObjectId"))
                writeNilElement(out, padding, "WBSObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "WBSObjectId",
                  boObject.getWBSObjectId(), lineSeparator);
        }
    }

    /**
     * getSupportedFields copies these names into a set. The order here has no effect on output,
     * which follows the if-blocks in writeBody.
     */
    private static final String[] fieldNames =
    {
        "CommittedFlag",
        "CreateDate",
        "CreateUser",
        "FinishDate",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "LifeOfProjectFlag",
        "ObjectId",
        "ProjectId",
        "ProjectObjectId",
        "ProjectResourceCategoryName",
        "ProjectResourceCategoryObjectId",
        "ResourceName",
        "ResourceObjectId",
        "ResourceRequest",
        "RoleName",
        "RoleObjectId",
        "StartDate",
        "Status",
        "WBSCode",
        "WBSObjectId",
    };

    /**
     * A new HashSet is filled on each call, so callers can change it without touching the static
     * array.
     */
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        Set<String> supportedFields = new HashSet<String>();

        for (int i = 0; i < fieldNames.length; i++)
        {
            supportedFields.add(fieldNames[i]);
        }

        return supportedFields;
    }

    /**
     * No names are excluded here; each call returns a new empty array.
     */
    protected String[] getIgnoredFields()
    {
        return new String[]
        {
        };
    }
}
