/*
 * Writes an EPSNote business object as XML child elements, one for each requested field, by
 * overriding hooks of the same-named exporter in the objects package. writeBusinessObject runs
 * through a fixed sequence of field checks, so elements come out in the code's order and not in
 * the iteration order of the requested set. getSupportedFields reports the same names that
 * writeBusinessObject handles, drawn from a static table, and getIgnoredFields reports none. The
 * class keeps no per-instance state: the session and spacing cache go to the superclass, which
 * also supplies lineSeparator and the write helpers.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSNote;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * This class represents the
 * EPSNoteExporter including business object functionalities.
 * 
 */
public class EPSNoteExporter extends com.pelsavia.integration.client.xml.exporter.objects.EPSNoteExporter
{
    /**
     * Constructs a new EPSNoteExporter
     * 
     * @param session - an instance of Session
     */
    public EPSNoteExporter(Session session, SpacingCache spacingCache)
    {
        // Both arguments go unchanged to the superclass constructor, and this subclass adds no
        // fields of its own per instance.
        super(session, spacingCache);
    }

    @Override
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        // The cast has no type check, so a business object of any other class throws
        // ClassCastException here instead of yielding an id.
        return ((EPSNote)bo).getObjectId();
    }

    @Override
    protected String getElementName()
    {
        // A constant string that is the same for every object and every call.
        return "EPSNote";
    }

    @Override
    protected void writeBusinessObject(PrintStream out, BusinessObject bo,
        Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast has the same precondition as getObjectId. Each block below writes nothing
        // unless its name is in fields, so an empty set produces no elements. For example, fields
        // {"Note", "CreateDate"} with a null Note yields a CreateDate element and then a nil Note
        // element, in that order.
        EPSNote obj = (EPSNote)bo;

        if (fields.contains("CreateDate"))
        {
            // A null value becomes an explicit nil element rather than being skipped, so every
            // requested field appears in the output. Dates pass through formatDateTime and are
            // then written as text.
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

        if (fields.contains("EPSId"))
        {
            if (obj.isNull("EPSId"))
                writeNilElement(out, strPadding, "EPSId", lineSeparator);
            else    
                writeStringElement(out, strPadding, "EPSId", obj.getEPSId(), lineSeparator);
        }

        if (fields.contains("EPSName"))
        {
            if (obj.isNull("EPSName"))
                writeNilElement(out, strPadding, "EPSName", lineSeparator);
            else    
                writeStringElement(out, strPadding, "EPSName", obj.getEPSName(), lineSeparator);
        }

        if (fields.contains("EPSObjectId"))
        {            
            // None of the three ObjectId fields (EPSObjectId, NotebookTopicObjectId, ObjectId) has
            // a nil branch. The getter's value goes straight to writeObjectIdElement.
            writeObjectIdElement(out, strPadding, "EPSObjectId", obj.getEPSObjectId(), lineSeparator);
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

        if (fields.contains("Note"))
        {
            if (obj.isNull("Note"))
                writeNilElement(out, strPadding, "Note", lineSeparator);
            else    
                writeStringElement(out, strPadding, "Note", obj.getNote(), lineSeparator);
        }

        if (fields.contains("NotebookTopicName"))
        {
            if (obj.isNull("NotebookTopicName"))
                writeNilElement(out, strPadding, "NotebookTopicName", lineSeparator);
            else    
                writeStringElement(out, strPadding, "NotebookTopicName", obj.getNotebookTopicName(), lineSeparator);
        }

        if (fields.contains("NotebookTopicObjectId"))
        {            
            writeObjectIdElement(out, strPadding, "NotebookTopicObjectId", obj.getNotebookTopicObjectId(), lineSeparator);
        }

        if (fields.contains("ObjectId"))
        {            
            writeObjectIdElement(out, strPadding, "ObjectId", obj.getObjectId(), lineSeparator);
        }

        if (fields.contains("RawTextNote"))
        {
            if (obj.isNull("RawTextNote"))
                writeNilElement(out, strPadding, "RawTextNote", lineSeparator);
            else    
                writeStringElement(out, strPadding, "RawTextNote", obj.getRawTextNote(), lineSeparator);
        }

    }

    /**
     * Twelve names, each matching exactly one block in writeBusinessObject and listed in the same
     * order. A name added here without a matching block would be reported as supported but would
     * never be written.
     */
    private static final String[] epsNoteFieldNames = new String[]
                    {
                        "CreateDate"  , 
                        "CreateUser"  , 
                        "EPSId"  , 
                        "EPSName"  , 
                        "EPSObjectId"  , 
                        "LastUpdateDate"  , 
                        "LastUpdateUser"  , 
                        "Note"  , 
                        "NotebookTopicName"  , 
                        "NotebookTopicObjectId"  , 
                        "ObjectId"  , 
                        "RawTextNote"  
                    };

    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A new HashSet is built on every call, so a caller can add or remove names without
        // changing the static table or another caller's result.
        Set<String> fieldNames = new HashSet<String>();
        
        for(int i = 0; i < epsNoteFieldNames.length; i++)
            fieldNames.add(epsNoteFieldNames[i]);
        
        return fieldNames;
    }
    
    @Override
    protected String[] getIgnoredFields()
    {
        // A new empty array on each call, so no field of this type is excluded.
        return new String[] {};
    }

}
