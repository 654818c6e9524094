/*
 * Writes ResourceTeam business objects as XML elements by overriding the hooks of the same-named
 * exporter in the objects package. For each object, writeBusinessObject tests every supported name
 * against the caller's field set in fixed order and writes one element per match. Null values
 * become nil elements and dates are formatted to text. The columns array lists the nine names that
 * getSupportedFields returns, kept in step with those tests.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceTeamExporter extends com.pelsavia.integration.client.xml.exporter.objects.ResourceTeamExporter
{
    public ResourceTeamExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // This cast has no type check, so passing a different BusinessObject subtype raises
        // ClassCastException.
        return ((ResourceTeam)bo).getObjectId();
    }
    
    @Override
    protected String getElementName()
    {
        return "ResourceTeam";
    }
    
    @Override
    protected void writeBusinessObject(PrintStream ps, 
        BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ResourceTeam resourceteam =
            (ResourceTeam)bo;

        // Block order fixes the output order. For example, fields {"UserName", "CreateDate"}
        // writes CreateDate first and UserName last.
        if (fields.contains("CreateDate")) 
        {
            if (resourceteam.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "CreateDate", formatDateTime(resourceteam.getCreateDate()), lineSeparator);
        }
        if (fields.contains("CreateUser")) 
        {
            if (resourceteam.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "CreateUser", resourceteam.getCreateUser(), lineSeparator);
        }
        if (fields.contains("Description")) 
        {
            // A null Description gives a nil element, so the element is still present when
            // requested.
            if (resourceteam.isNull("Description"))
                writeNilElement(ps, strPadding, "Description", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "Description", resourceteam.getDescription(), lineSeparator);
        }
        if (fields.contains("LastUpdateDate")) 
        {
            if (resourceteam.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "LastUpdateDate", formatDateTime(resourceteam.getLastUpdateDate()), lineSeparator);
        }
        if (fields.contains("LastUpdateUser")) 
        {
            if (resourceteam.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "LastUpdateUser", resourceteam.getLastUpdateUser(), lineSeparator);
        }
        if (fields.contains("Name")) 
        {
            // Name and ObjectId have no isNull branch, and their getters' values go directly to
            // the writers.
            writeStringElement(ps, strPadding, 
                "Name", resourceteam.getName(), lineSeparator);
        }
        if (fields.contains("ObjectId")) 
        {
            writeObjectIdElement(ps, strPadding, 
                "ObjectId", resourceteam.getObjectId(), lineSeparator);
        }
        if (fields.contains("UserName")) 
        {
            if (resourceteam.isNull("UserName"))
                writeNilElement(ps, strPadding, "UserName", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "UserName", resourceteam.getUserName(), lineSeparator);
        }
        if (fields.contains("UserObjectId")) 
        {
            // UserObjectId, unlike ObjectId, is checked for null and may come out as a nil
            // element.
            if (resourceteam.isNull("UserObjectId"))
                writeNilElement(ps, strPadding, "UserObjectId", lineSeparator);
            else
                writeObjectIdElement(ps, strPadding, 
                    "UserObjectId", resourceteam.getUserObjectId(), lineSeparator);
        }
    }
    
    /**
     * These nine names must match the blocks in writeBusinessObject, or a field is either
     * advertised but never written or written but never advertised.
     */
    private static final String[] columns = 
    { 
        "CreateDate", 
        "CreateUser", 
        "Description", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "Name", 
        "ObjectId", 
        "UserName", 
        "UserObjectId" 
    };
    
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // A new set on every call keeps columns from being changed through the returned
        // collection.
        Set<String> hs = new HashSet<String>();
        
        for (int i = 0; i < columns.length; i++)
            hs.add(columns[i]);
        
        return hs;
    }
    
    @Override
    protected String[] getIgnoredFields()
    {
        // Nothing is ignored. A new zero-length array is returned on each call.
        return new String[0];
    }
}
