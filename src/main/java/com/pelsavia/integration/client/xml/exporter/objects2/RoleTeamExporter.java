/*
 * Writes a RoleTeam business object as XML child elements by overriding the hooks of the exporter
 * with the same name in the objects package. writeBusinessObject goes through nine field names in
 * a fixed order and writes each one that is in the requested set. Nullable fields are checked with
 * isNull so that a null value becomes a nil element; Name and ObjectId are always written from
 * their getters. getSupportedFields offers the same nine names from fieldNames, and
 * getIgnoredFields excludes none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RoleTeamExporter extends com.pelsavia.integration.client.xml.exporter.objects.RoleTeamExporter 
{

    /**
     * Passes the session and spacing cache to the parent unchanged; this class holds no instance
     * state.
     */
    public RoleTeamExporter(Session session, SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }


    /**
     * The cast ties this hook to RoleTeam; any other business object throws ClassCastException
     * before the id is read.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((RoleTeam)bo).getObjectId();
    }    


    /**
     * The element name for each exported role team; changing it changes that element's name in the
     * output.
     */
    @Override
    protected String getElementName()
    {
        return "RoleTeam";
    }
    
    
    /**
     * Element order comes from the order of these blocks, not from the order of fields. For
     * example, fields holding UserObjectId and Description writes Description first. Unknown names
     * are skipped, and an empty set writes nothing.
     */
    @Override
    protected void writeBusinessObject (
                                        PrintStream out,
                                        BusinessObject bo,
                                        Set<String> fields,
                                        String padding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Reads the inherited lineSeparator once, so every element written in this call ends with
        // the same separator.
        final String lineSep = lineSeparator;
        final RoleTeam roleteam = (RoleTeam) bo;

        if (fields.contains("CreateDate"))
        {
            if (roleteam.isNull("CreateDate"))
                writeNilElement(out, padding, "CreateDate", lineSep);
            else
                writeStringElement(out, padding, "CreateDate", formatDateTime(roleteam.getCreateDate()), lineSep);
        }

        if (fields.contains("CreateUser"))
        {
            if (roleteam.isNull("CreateUser"))
                writeNilElement(out, padding, "CreateUser", lineSep);
            else
                writeStringElement(out, padding, "CreateUser", roleteam.getCreateUser(), lineSep);
        }

        // Description is nil-checked like the audit fields, so a role team with no description
        // still produces an element, only a nil one.
        if (fields.contains("Description"))
        {
            if (roleteam.isNull("Description"))
                writeNilElement(out, padding, "Description", lineSep);
            else
                writeStringElement(out, padding, "Description", roleteam.getDescription(), lineSep);
        }

        if (fields.contains("LastUpdateDate"))
        {
            if (roleteam.isNull("LastUpdateDate"))
                writeNilElement(out, padding, "LastUpdateDate", lineSep);
            else
                writeStringElement(out, padding, "LastUpdateDate", formatDateTime(roleteam.getLastUpdateDate()), lineSep);
        }

        if (fields.contains("LastUpdateUser"))
        {
            if (roleteam.isNull("LastUpdateUser"))
                writeNilElement(out, padding, "LastUpdateUser", lineSep);
            else
                writeStringElement(out, padding, "LastUpdateUser", roleteam.getLastUpdateUser(), lineSep);
        }

        // Name and ObjectId have no nil branch, so the values their getters return are written as
        // they are.
        if (fields.contains("Name"))
            writeStringElement(out, padding, "Name", roleteam.getName(), lineSep);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(out, padding, "ObjectId", roleteam.getObjectId(), lineSep);

        // UserName and UserObjectId are nil-checked separately, so one can appear as a value while
        // the other is nil.
        if (fields.contains("UserName"))
        {
            if (roleteam.isNull("UserName"))
                writeNilElement(out, padding, "UserName", lineSep);
            else
                writeStringElement(out, padding, "UserName", roleteam.getUserName(), lineSep);
        }

        if (fields.contains("UserObjectId"))
        {
            if (roleteam.isNull("UserObjectId"))
                writeNilElement(out, padding, "UserObjectId", lineSep);
            else
                writeObjectIdElement(out, padding, "UserObjectId", roleteam.getUserObjectId(), lineSep);
        }
    }

    /**
     * The trailing comma after the last entry is legal Java and adds no element, so the array
     * holds nine names, matching the nine blocks above.
     */
    private static final String[] fieldNames = {
                                                  "CreateDate",
                                                  "CreateUser",
                                                  "Description",
                                                  "LastUpdateDate",
                                                  "LastUpdateUser",
                                                  "Name",
                                                  "ObjectId",
                                                  "UserName",
                                                  "UserObjectId",
                                                };
        
    /**
     * Builds a new HashSet from fieldNames on each call, so a caller that changes the result does
     * not affect the array or later calls.
     */
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        HashSet<String> fieldSet = new HashSet<String>();
        int i;

        for (i=0; i<fieldNames.length; i++)
        {
            fieldSet.add(fieldNames[i]);
        }

        return fieldSet;
    }


    /**
     * Returns an empty array, so none of the nine supported fields is ignored.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[] {};
    }
    
}
