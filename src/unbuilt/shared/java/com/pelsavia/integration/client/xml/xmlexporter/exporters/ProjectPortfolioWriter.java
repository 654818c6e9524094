/*
 * Writes the requested properties of a ProjectPortfolio business object using the writeProperty,
 * writeNullProperty and writeDescriptionProperty helpers inherited from ProjectPortfolioExporter.
 * The twelve names in columns fix both the supported set and the output order. writeProperties
 * checks each name against the caller's set, getPropertyNames copies the array, and
 * getPropertyNameSet builds a new set from it. getObjectTypeName and readObjectId supply the type
 * name and the portfolio's id to the inherited export code, and no extra property names are
 * declared.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectPortfolioWriter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectPortfolioExporter
{
    /**
     * The type name of the object that this class writes
     */
    private static final String typeName = "ProjectPortfolio";

    /**
     * Column names.
     */
    private static final String[] columns =
    {
        "CreateDate",
        "CreateUser",
        "Description",
        "IncludeClosedProjects",
        "IncludeWhatIfProjects",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "Type",
        "UserName",
        "UserObjectId"        
    };
    

    public ProjectPortfolioWriter(Session session, 
                                        ExportContext exportContext)
    {
        super(session, exportContext);
    }

    
    /**
     * The cast has no type check, so passing any non-ProjectPortfolio object raises
     * ClassCastException.
     */
    @Override
    protected ObjectId readObjectId(BusinessObject bo)
      throws BusinessObjectException
    {
        ProjectPortfolio obj = (ProjectPortfolio)bo;
        return obj.getObjectId();
    }


    @Override
    protected String getObjectTypeName()
    {
        return typeName;
    }
    

    /**
     * Writes each requested property in the order of columns. Only the two dates and UserObjectId
     * are null-checked; when they are null, writeNullProperty is used and the getter is not
     * called. For example, {"UserObjectId", "Name"} on a portfolio with no user writes Name first,
     * then a null UserObjectId.
     */
    @Override
    protected void writeProperties(PrintStream  ps,
                                   BusinessObject bo,
                                   Set<String>     propertyNames,
                                   String         prefix)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectPortfolio obj = (ProjectPortfolio)bo;

        if (propertyNames.contains("CreateDate"))
        {
            if (obj.isNull("CreateDate"))
            {
                writeNullProperty(ps, prefix, "CreateDate", writeOptions);
            }
            else
            {
                writeProperty(ps, prefix, "CreateDate",
              formatDate(obj.getCreateDate()), writeOptions);
            }
        }
        
        if (propertyNames.contains("CreateUser"))
        {
            writeProperty(ps, prefix, "CreateUser", obj.getCreateUser(), writeOptions);
        }
        
        if (propertyNames.contains("Description"))
        {
            writeProperty(ps, prefix, "Description", obj.getDescription(), writeOptions);
        }
        
        // Both include flags go to writeProperty exactly as their getters return them, with no
        // null test.
        if (propertyNames.contains("IncludeClosedProjects"))
        {
            writeProperty(ps, prefix, "IncludeClosedProjects",
              obj.getIncludeClosedProjects(), writeOptions);
        }
        
        if (propertyNames.contains("IncludeWhatIfProjects"))
        {
            writeProperty(ps, prefix, "IncludeWhatIfProjects",
              obj.getIncludeWhatIfProjects(), writeOptions);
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
        
        if (propertyNames.contains("Name"))
        {
            writeProperty(ps, prefix, "Name", obj.getName(), writeOptions);
        }
        
        if (propertyNames.contains("ObjectId"))
        {
            writeProperty(ps, prefix, "ObjectId", obj.getObjectId(), writeOptions);
        }
        
        // Type is written as the description text of the value getType returns, through its own
        // writer. getType's result is dereferenced without a null check, so requesting Type
        // assumes the portfolio has a type set.
        if (propertyNames.contains("Type"))
        {
            writeDescriptionProperty(ps, prefix, "Type", obj.getType().getDescription(), writeOptions);
        }
        
        if (propertyNames.contains("UserName"))
        {
            writeProperty(ps, prefix, "UserName", obj.getUserName(), writeOptions);
        }
        
        if (propertyNames.contains("UserObjectId"))
        {
            // The user reference is null-checked in the same way as the dates, unlike ObjectId
            // above.
            if (obj.isNull("UserObjectId"))
            {
                writeNullProperty(ps, prefix, "UserObjectId", writeOptions);
            }
            else
            {
                writeProperty(ps, prefix, "UserObjectId", obj.getUserObjectId(), writeOptions);
            }
        }
    } // writeProperties()


    /**
     * Returns a new copy on each call, so the shared static columns array cannot be changed
     * through it.
     */
    @Override
    public String[] getPropertyNames()
    {
        int    numColumns    = columns.length;
        String tempColumns[] = new String[numColumns];
        System.arraycopy(columns, 0, tempColumns, 0, numColumns);
        return tempColumns;
    }

    
    /**
     * Creates a new mutable set on each call, holding the same twelve names as columns but in no
     * guaranteed order.
     */
    @Override
    public Set<String> getPropertyNameSet()
      throws BusinessObjectException
    {
        Set propertySet = new HashSet();
        for (int i = 0; i < columns.length; i++)
        {
            propertySet.add(columns[i]);
        }
        return propertySet;
    }

    
    /**
     * Returns an empty array rather than null, so callers can loop over it without a null check.
     */
    @Override
    protected String[] getExtraPropertyNames()
    {
        return new String[0];
    }

}
