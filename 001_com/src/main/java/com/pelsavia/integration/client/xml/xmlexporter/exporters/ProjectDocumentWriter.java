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

/**
 * Writes ProjectDocument objects as XML elements, one child per selected column, in the order of
 * the columns array.
 */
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

    
    @Override
    protected ObjectId readObjectId(BusinessObject bo)
      throws BusinessObjectException
    {
        // The cast assumes the base class only passes ProjectDocument objects; any other type
        // throws ClassCastException.
        ProjectDocument obj = (ProjectDocument)bo;
        return obj.getObjectId();
    }


    @Override
    protected String getObjectTypeName()
    {
        return typeName;
    }
    

    @Override
    protected void writeProperties(PrintStream  ps,
                                   BusinessObject bo,
                                   Set<String>   propertyNames,
                                   String         prefix)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectDocument obj = (ProjectDocument)bo;

        // Each property is written only if the caller asked for it, and the order of these blocks
        // fixes the element order in the output, which follows the columns array.
        if (propertyNames.contains("ActivityId"))
        {
            writeProperty(ps, prefix, "ActivityId", obj.getActivityId(), writeOptions);
        }
        
        if (propertyNames.contains("ActivityName"))
        {
            writeProperty(ps, prefix, "ActivityName", obj.getActivityName(), writeOptions);
        }
        
        if (propertyNames.contains("ActivityObjectId"))
        {
            // Object ids and dates are checked with isNull first so an unset value is written as
            // an explicit null element rather than read through its getter.
            if (obj.isNull("ActivityObjectId"))
            {
                writeNullProperty(ps, prefix, "ActivityObjectId", writeOptions);
            }
            else
            {
                writeProperty(ps, prefix, "ActivityObjectId", obj.getActivityObjectId(), writeOptions);
            }
        }
        
        if (propertyNames.contains("CreateDate"))
        {
            if (obj.isNull("CreateDate"))
            {
                writeNullProperty(ps, prefix, "CreateDate", writeOptions);
            }
            else
            {
                // Dates pass through formatDate so every exported date has the same text form;
                // only a non-null date reaches this call.
                writeProperty(ps, prefix, "CreateDate",
              formatDate(obj.getCreateDate()), writeOptions);
            }
        }
        
        if (propertyNames.contains("CreateUser"))
        {
            writeProperty(ps, prefix, "CreateUser", obj.getCreateUser(), writeOptions);
        }
        
        if (propertyNames.contains("DocumentObjectId"))
        {
            writeProperty(ps, prefix, "DocumentObjectId", obj.getDocumentObjectId(), writeOptions);
        }
        
        if (propertyNames.contains("DocumentTitle"))
        {
            writeProperty(ps, prefix, "DocumentTitle", obj.getDocumentTitle(), writeOptions);
        }
        
        if (propertyNames.contains("IsBaseline"))
        {
            writeProperty(ps, prefix, "IsBaseline", obj.getIsBaseline(), writeOptions);
        }
        
        if (propertyNames.contains("IsWorkProduct"))
        {
            writeProperty(ps, prefix, "IsWorkProduct", obj.getIsWorkProduct(), writeOptions);
        }
        
        if (propertyNames.contains("LastUpdateDate"))
        {
            if (obj.isNull("LastUpdateDate"))
            {
                writeNullProperty(ps, prefix, "LastUpdateDate", writeOptions);
            }
            else
            {
                writeProperty(ps, prefix, "LastUpdateDate",
              formatDate(obj.getLastUpdateDate()), writeOptions);
            }
        }
        
        if (propertyNames.contains("LastUpdateUser"))
        {
            writeProperty(ps, prefix, "LastUpdateUser", obj.getLastUpdateUser(), writeOptions);
        }
        
        if (propertyNames.contains("ObjectId"))
        {
            writeProperty(ps, prefix, "ObjectId", obj.getObjectId(), writeOptions);
        }
        
        if (propertyNames.contains("ProjectId"))
        {
            writeProperty(ps, prefix, "ProjectId", obj.getProjectId(), writeOptions);
        }
        
        if (propertyNames.contains("ProjectObjectId"))
        {
            writeProperty(ps, prefix, "ProjectObjectId", obj.getProjectObjectId(), writeOptions);
        }
        
        if (propertyNames.contains("WBSCode"))
        {
            writeProperty(ps, prefix, "WBSCode", obj.getWBSCode(), writeOptions);
        }
        
        if (propertyNames.contains("WBSName"))
        {
            writeProperty(ps, prefix, "WBSName", obj.getWBSName(), writeOptions);
        }
        
        if (propertyNames.contains("WBSObjectId"))
        {
            if (obj.isNull("WBSObjectId"))
            {
                writeNullProperty(ps, prefix, "WBSObjectId", writeOptions);
            }
            else
            {
                writeProperty(ps, prefix, "WBSObjectId", obj.getWBSObjectId(), writeOptions);
            }
        }
    } // writeProperties()


    @Override
    public String[] getPropertyNames()
    {
        int numColumns = columns.length;
        String[] tempColumns = new String[numColumns];
        // Returns a copy so that a caller changing the array cannot alter the static column list
        // shared by every instance.
        System.arraycopy(columns, 0, tempColumns, 0, numColumns);
        return tempColumns;
    }

    
    @Override
    public Set<String> getPropertyNameSet()
      throws BusinessObjectException
    {
        // Builds a new set on each call, so callers may change it freely; it holds the same 17
        // names as the columns array.
        Set propertySet = new HashSet();
        for (int i=0; i< columns.length; i++)
        {
            propertySet.add(columns[i]);
        }
        return propertySet;
    }

    
    @Override
    protected String[] getExtraPropertyNames()
    {
        // There are no extra properties.
        return new String[0];
    }

}
