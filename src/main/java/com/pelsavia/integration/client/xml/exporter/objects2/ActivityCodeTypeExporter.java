/*
 * Writes an ActivityCodeType business object as XML child elements by overriding the hooks of the
 * exporter with the same name in the objects package. writeBusinessObject checks each of its
 * thirteen known field names against the requested set, in a fixed order. For each requested field
 * it writes either a typed element or, where the object reports the field as null, a nil element.
 * getSupportedFields offers the same thirteen names from fieldNames, getElementName gives the
 * element name, getObjectId reads the identifier, and getIgnoredFields excludes nothing.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityCodeTypeExporter extends com.pelsavia.integration.client.xml.exporter.objects.ActivityCodeTypeExporter
{
    /**
     * Hands the session and spacing cache straight to the parent; this class keeps no per-instance
     * state of its own.
     */
    public ActivityCodeTypeExporter(Session session, SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }


    /**
     * The cast means that passing any business object other than an ActivityCodeType throws
     * ClassCastException before the id is read.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ActivityCodeType)bo).getObjectId();
    }    


    /**
     * Names the XML element for one exported object, so changing this string renames that element
     * in every export of this type.
     */
    @Override
    protected String getElementName()
    {
        return "ActivityCodeType";
    }


    /**
     * Output order comes from the order of these blocks, not from how fields iterates. For
     * example, with fields holding Name and CreateDate, CreateDate is written first and Name
     * second. Names in fields that no block tests are skipped, and an empty set writes nothing.
     */
    @Override
    protected void writeBusinessObject(PrintStream out, BusinessObject bo,
                                       Set<String> fields,
                                       String padding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ActivityCodeType activityCodeType = (ActivityCodeType)bo;
        // Nullable fields take the isNull branch first, so a null date becomes a nil element
        // instead of being passed to formatDateTime.
        if( fields.contains("CreateDate") )
        {
            if( activityCodeType.isNull("CreateDate") )
                writeNilElement(out, padding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, padding, "CreateDate", formatDateTime(activityCodeType.getCreateDate()), lineSeparator);
        }

        if( fields.contains("CreateUser") )
        {
            if( activityCodeType.isNull("CreateUser") )
                writeNilElement(out, padding, "CreateUser", lineSeparator);
            else
                writeStringElement(out, padding, "CreateUser", activityCodeType.getCreateUser(), lineSeparator);
        }

        if( fields.contains("EPSObjectId") )
        {
            if( activityCodeType.isNull("EPSObjectId") )
                writeNilElement(out, padding, "EPSObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "EPSObjectId", activityCodeType.getEPSObjectId(), lineSeparator);
        }

        // Boolean flags have no nil branch, so whatever the getter returns is written whenever the
        // field is requested.
        if( fields.contains("IsBaseline") )
            writeBooleanElement(out, padding, "IsBaseline", activityCodeType.getIsBaseline(), lineSeparator);

        if( fields.contains("IsSecureCode") )
            writeBooleanElement(out, padding, "IsSecureCode", activityCodeType.getIsSecureCode(), lineSeparator);

        if( fields.contains("LastUpdateDate") )
        {
            if( activityCodeType.isNull("LastUpdateDate") )
                writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, padding, "LastUpdateDate", formatDateTime(activityCodeType.getLastUpdateDate()), lineSeparator);
        }

        if( fields.contains("LastUpdateUser") )
        {
            if( activityCodeType.isNull("LastUpdateUser") )
                writeNilElement(out, padding, "LastUpdateUser", lineSeparator);
            else
                writeStringElement(out, padding, "LastUpdateUser", activityCodeType.getLastUpdateUser(), lineSeparator);
        }

        // Length and SequenceNumber go through writeIntElement2, while Scope below uses
        // writeIntElement; none of the three has a nil branch.
        if( fields.contains("Length") )
            writeIntElement2(out, padding, "Length", activityCodeType.getLength(), lineSeparator);

        if( fields.contains("Name") )
            writeStringElement(out, padding, "Name", activityCodeType.getName(), lineSeparator);

        if( fields.contains("ObjectId") )
            writeObjectIdElement(out, padding, "ObjectId", activityCodeType.getObjectId(), lineSeparator);

        if( fields.contains("ProjectObjectId") )
        {
            if( activityCodeType.isNull("ProjectObjectId") )
                writeNilElement(out, padding, "ProjectObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "ProjectObjectId", activityCodeType.getProjectObjectId(), lineSeparator);
        }

        // Scope is reduced to its intValue() before writing, so the object getScope returns must
        // not be null or the call throws.
        if( fields.contains("Scope") )
            writeIntElement(out, padding, "Scope", activityCodeType.getScope().intValue(), lineSeparator);

        if( fields.contains("SequenceNumber") )
            writeIntElement2(out, padding, "SequenceNumber", activityCodeType.getSequenceNumber(), lineSeparator);
    }


    /**
     * There are thirteen names, matching the blocks in writeBusinessObject one for one. A new
     * field needs both an entry here and a block there; otherwise it is either offered but never
     * written, or written but never offered.
     */
    private static final String[] fieldNames = {
                                                  "CreateDate",
                                                  "CreateUser",
                                                  "EPSObjectId",
                                                  "IsBaseline",
                                                  "IsSecureCode",
                                                  "LastUpdateDate",
                                                  "LastUpdateUser",
                                                  "Length",
                                                  "Name",
                                                  "ObjectId",
                                                  "ProjectObjectId",
                                                  "Scope",
                                                  "SequenceNumber"
                                              };


    /**
     * Builds a new HashSet from fieldNames on every call, so a caller that changes the returned
     * set affects neither the array nor later calls.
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
     * The array is empty, so no field of this type is set aside as ignored.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[] {};
    }

}
