/*
 * Writes the selected properties of a ProjectDocument business object as elements, using writer
 * helpers inherited from ProjectDocumentExporter. The static columns list is the only source of
 * supported property names. getPropertyNames hands out a copy of that list and getSupportedFields
 * builds a fresh set from it, while writeBody emits only the names that also appear in the
 * caller's set. getTagName and readObjectId give the inherited export code the element name and
 * the object's id, and getIgnoredFields reports no extra names. Every field this class declares is
 * static, so instances add no state beyond what the superclass constructor keeps.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectDocumentWriter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectDocumentExporter
{
    /**
     * The type name of the object that this class writes
     */
    private static final String typeName = "ProjectDocument";

    /**
     * Column names.
     */
    private static final String[] columns =
    {
        "ActivityId",
        "ActivityName",
        "ActivityObjectId",
        "CreateDate",
        "CreateUser",
        "DocumentObjectId",
        "DocumentTitle",
        "IsBaseline",
        "IsWorkProduct",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "ProjectId",
        "ProjectObjectId",
        "WBSCode",
        "WBSName",
        "WBSObjectId"        
    };
    

    public ProjectDocumentWriter(Session session, ExportContext exportContext)
    {
        super(session, exportContext);
    }

    
    /**
     * The cast has no type check, so passing any other business object type raises
     * ClassCastException. The id returned is the same value that writeBody writes for the ObjectId
     * property.
     */
    protected ObjectId readObjectId(BusinessObject bo)
      throws BusinessObjectException
    {
        ProjectDocument obj = (ProjectDocument)bo;
        return obj.getObjectId();
    }


    /**
     * Always returns the typeName constant, so every document is written under the same tag.
     */
    @Override
    protected String getTagName()
    {
        return typeName;
    }
    

    /**
     * Emits one element per requested property, testing names in the fixed alphabetical order of
     * the columns array, so output order never depends on how propertyNames iterates. Names not in
     * the set are skipped, an empty set writes nothing, and a null set fails on the first contains
     * call. For example, with {"ObjectId", "CreateDate"} and no create date, the nil element for
     * CreateDate is written before the ObjectId element.
     */
    @Override
    protected void writeBody(PrintStream  ps,
                                   BusinessObject bo,
                                   Set<String>   propertyNames,
                                   String         prefix)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectDocument obj = (ProjectDocument)bo;

        // String values go to the writer exactly as the getter returns them, with no isNull test.
        // Only ActivityObjectId, CreateDate, LastUpdateDate and WBSObjectId are checked for null
        // further down.
        if (propertyNames.contains("ActivityId"))
        {
            writeStringElement(ps, prefix, "ActivityId", obj.getActivityId(), lineSeparator);
        }
        
        if (propertyNames.contains("ActivityName"))
        {
            writeStringElement(ps, prefix, "ActivityName", obj.getActivityName(), lineSeparator);
        }
        
        if (propertyNames.contains("ActivityObjectId"))
        {
            // When the id is null its getter is never called, and a nil element takes its place.
            if (obj.isNull("ActivityObjectId"))
            {
                writeNilElement(ps, prefix, "ActivityObjectId", lineSeparator);
            }
            else
            {
                writeObjectIdElement(ps, prefix, "ActivityObjectId", obj.getActivityObjectId(), lineSeparator);
            }
        }
        
        if (propertyNames.contains("CreateDate"))
        {
            // Dates are turned into text by the inherited formatDate and written as string
            // elements. Because null is tested first, formatDate only ever receives a date that is
            // set.
            if (obj.isNull("CreateDate"))
            {
                writeNilElement(ps, prefix, "CreateDate", lineSeparator);
            }
            else
            {
                writeStringElement(ps, prefix, "CreateDate",
              formatDate(obj.getCreateDate()), lineSeparator);
            }
        }
        
        if (propertyNames.contains("CreateUser"))
        {
            writeStringElement(ps, prefix, "CreateUser", obj.getCreateUser(), lineSeparator);
        }
        
        if (propertyNames.contains("DocumentObjectId"))
        {
            writeObjectIdElement(ps, prefix, "DocumentObjectId", obj.getDocumentObjectId(), lineSeparator);
        }
        
        if (propertyNames.contains("DocumentTitle"))
        {
            writeStringElement(ps, prefix, "DocumentTitle", obj.getDocumentTitle(), lineSeparator);
        }
        
        if (propertyNames.contains("IsBaseline"))
        {
            // Booleans use their own writer rather than the string path; IsWorkProduct below is
            // handled the same way.
            writeBooleanElement(ps, prefix, "IsBaseline", obj.getIsBaseline(), lineSeparator);
        }
        
        if (propertyNames.contains("IsWorkProduct"))
        {
            writeBooleanElement(ps, prefix, "IsWorkProduct", obj.getIsWorkProduct(), lineSeparator);
        }
        
        if (propertyNames.contains("LastUpdateDate"))
        {
            if (obj.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, prefix, "LastUpdateDate", lineSeparator);
            }
            else
            {
                writeStringElement(ps, prefix, "LastUpdateDate",
              formatDate(obj.getLastUpdateDate()), lineSeparator);
            }
        }
        
        if (propertyNames.contains("LastUpdateUser"))
        {
            writeStringElement(ps, prefix, "LastUpdateUser", obj.getLastUpdateUser(), lineSeparator);
        }
        
        if (propertyNames.contains("ObjectId"))
        {
            writeObjectIdElement(ps, prefix, "ObjectId", obj.getObjectId(), lineSeparator);
        }
        
        if (propertyNames.contains("ProjectId"))
        {
            writeStringElement(ps, prefix, "ProjectId", obj.getProjectId(), lineSeparator);
        }
        
        if (propertyNames.contains("ProjectObjectId"))
        {
            writeObjectIdElement(ps, prefix, "ProjectObjectId", obj.getProjectObjectId(), lineSeparator);
        }
        
        if (propertyNames.contains("WBSCode"))
        {
            writeStringElement(ps, prefix, "WBSCode", obj.getWBSCode(), lineSeparator);
        }
        
        if (propertyNames.contains("WBSName"))
        {
            writeStringElement(ps, prefix, "WBSName", obj.getWBSName(), lineSeparator);
        }
        
        if (propertyNames.contains("WBSObjectId"))
        {
            if (obj.isNull("WBSObjectId"))
            {
                writeNilElement(ps, prefix, "WBSObjectId", lineSeparator);
            }
            else
            {
                writeObjectIdElement(ps, prefix, "WBSObjectId", obj.getWBSObjectId(), lineSeparator);
            }
        }
    } // writeBody()


    /**
     * Returns a copy, so a caller that changes the returned array cannot alter the shared static
     * columns list. A new array is allocated on every call.
     */
    public String[] getPropertyNames()
    {
        int numColumns = columns.length;
        String[] tempColumns = new String[numColumns];
        System.arraycopy(columns, 0, tempColumns, 0, numColumns);
        return tempColumns;
    }

    
    /**
     * Builds a new HashSet from columns on each call, so callers may modify the result without
     * affecting later calls. It holds the same 17 names as getPropertyNames, but with no
     * guaranteed order.
     */
    @Override
    public Set<String> getSupportedFields()
      throws BusinessObjectException
    {
        Set propertySet = new HashSet();
        for (int i=0; i< columns.length; i++)
        {
            propertySet.add(columns[i]);
        }
        return propertySet;
    }

    
    /**
     * Returns a zero-length array rather than null, so callers can loop over the result without a
     * null check.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // There are no extra properties.
        return new String[0];
    }

}
