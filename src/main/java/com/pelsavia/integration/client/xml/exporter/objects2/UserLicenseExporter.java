/*
 * Writes a UserLicense business object as XML child elements, one for each requested field, by
 * overriding hooks of the same-named exporter in the objects package. writeBusinessObject checks
 * eight fields in a fixed order and writes each one that is requested, as text, a formatted date,
 * an int or an ObjectId, with nil elements for some unset fields. getSupportedFields returns those
 * eight names from a static table, and getIgnoredFields excludes none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserLicense;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * This class represents the
 * UserLicenseExporter including business object functionalities.
 * 
 */
public class UserLicenseExporter extends com.pelsavia.integration.client.xml.exporter.objects.UserLicenseExporter
{
    /**
     * Constructs a new UserLicenseExporter
     * 
     * @param session - an instance of Session
     */
    public UserLicenseExporter(Session session, SpacingCache spacingCache)
    {
        // Both arguments go to the superclass. This subclass holds no instance fields.
        super(session, spacingCache);
    }

    @Override
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        // The cast throws ClassCastException if bo is not a UserLicense.
        return ((UserLicense)bo).getObjectId();
    }

    @Override
    protected String getElementName()
    {
        return "UserLicense";
    }

    @Override
    protected void writeBusinessObject(PrintStream out, BusinessObject bo,
        Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Output follows the order of the blocks below whatever the order of fields. For example,
        // fields {"UserName", "LicenseType"} writes LicenseType and then UserName, with UserName
        // written as nil if unset.
        UserLicense obj = (UserLicense)bo;

        if (fields.contains("CreateDate"))
        {
            // An unset value becomes a nil element. A set date is formatted by formatDateTime and
            // written as a string.
            if (obj.isNull("CreateDate"))
                writeNilElement(out, strPadding, "CreateDate", lineSeparator);
            else    
                writeStringElement(out, strPadding, "CreateDate", formatDateTime(obj.getCreateDate()), lineSeparator);
        }

        if (fields.contains("CreateUser"))
        {
            if (obj.isNull("CreateUser"))
                writeNilElement(out, strPadding, "CreateUser", lineSeparator);
            else    
                writeStringElement(out, strPadding, "CreateUser", obj.getCreateUser(), lineSeparator);
        }

        if (fields.contains("LastUpdateDate"))
        {
            if (obj.isNull("LastUpdateDate"))
                writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
            else    
                writeStringElement(out, strPadding, "LastUpdateDate", formatDateTime(obj.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
        {
            if (obj.isNull("LastUpdateUser"))
                writeNilElement(out, strPadding, "LastUpdateUser", lineSeparator);
            else    
                writeStringElement(out, strPadding, "LastUpdateUser", obj.getLastUpdateUser(), lineSeparator);
        }

        if (fields.contains("LicenseType"))
        {            
            // LicenseType has no nil branch and is unboxed with intValue() to be written as an
            // int.
            writeIntElement(out, strPadding, "LicenseType", obj.getLicenseType().intValue(), lineSeparator);
        }

        if (fields.contains("ObjectId"))
        {            
            // ObjectId and UserObjectId both skip the isNull check and are passed straight to
            // writeObjectIdElement.
            writeObjectIdElement(out, strPadding, "ObjectId", obj.getObjectId(), lineSeparator);
        }

        if (fields.contains("UserName"))
        {
            if (obj.isNull("UserName"))
                writeNilElement(out, strPadding, "UserName", lineSeparator);
            else    
                writeStringElement(out, strPadding, "UserName", obj.getUserName(), lineSeparator);
        }

        if (fields.contains("UserObjectId"))
        {            
            writeObjectIdElement(out, strPadding, "UserObjectId", obj.getUserObjectId(), lineSeparator);
        }

    }

    /**
     * Eight names, each matching one block in writeBusinessObject and in the same order. Both
     * places must change together when a field is added.
     */
    private static final String[] userLicenseFieldNames = new String[]
                    {
                        "CreateDate"  , 
                        "CreateUser"  , 
                        "LastUpdateDate"  , 
                        "LastUpdateUser"  , 
                        "LicenseType", 
                        "ObjectId"  , 
                        "UserName"  , 
                        "UserObjectId"  
                    };

    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A fresh HashSet each call, so callers may change it without touching the static table.
        Set<String> fieldNames = new HashSet<String>();
        
        for(int i = 0; i < userLicenseFieldNames.length; i++)
            fieldNames.add(userLicenseFieldNames[i]);
        
        return fieldNames;
    }
    
    @Override
    protected String[] getIgnoredFields()
    {
        // A new empty array, meaning no UserLicense field is ignored.
        return new String[] {};
    }

}
