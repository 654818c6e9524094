package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports Shift business objects as XML elements.
 */
public class ShiftExporter extends com.pelsavia.integration.client.xml.exporter.objects.ShiftExporter {
    /**
     * Default constructor.
     * 
     * @param session Session used to query the server for additional information needed to properly export the data 
     * (such as non-ObjectId codes).
     * @param sc SpacingCache to be used with this exporter.
     */
    public ShiftExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /** 
     * Returns the ObjectId of the given BusinessObject.  This is to be used as a unique identifier 
     * for the data being exported.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return ((Shift) bo).getObjectId();
    }

    /**
     * Returns the name used to identify the root element describing the business object being exported.
     */
    @Override
    protected String getElementName()
    {
        return "Shift";
    }

    /**
     * Exports the given bo to the given PrintStream.
     * @param ps PrintStream to write to.
     * @param bo BusinessObject to export.
     * @param fields Set of fields to export.
     * @param strPadding the whitespace used as a padding from the left.
     */
    @Override
    protected void writeBusinessObject(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException ,NetworkException ,BusinessObjectException {

        // The cast throws ClassCastException if the caller passes any other business object type,
        // so this exporter must only be handed Shift instances.
        Shift shift=(Shift) bo;
        
        // Each field is written only when the caller asked for it, and in this fixed order
        // regardless of the order of the requested set; a null value becomes an explicit nil
        // element rather than being omitted.
        if (fields.contains("CreateDate")) {
            if (shift.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "CreateDate", formatDateTime(shift.getCreateDate()), lineSeparator);
            }
        }
        
        if (fields.contains("CreateUser")) {
            if (shift.isNull("CreateUser")) {
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "CreateUser", shift.getCreateUser(), lineSeparator);
            }
        }
        
        if (fields.contains("LastUpdateDate")) {
            if (shift.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(shift.getLastUpdateDate()), lineSeparator);
            }
        }
        
        if (fields.contains("LastUpdateUser")) {
            if (shift.isNull("LastUpdateUser")) {
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "LastUpdateUser", shift.getLastUpdateUser(), lineSeparator);
            }
        }
        
        // Name is written without an isNull check, so a null name goes straight to
        // writeStringElement rather than being emitted as a nil element.
        if (fields.contains("Name")) {
            writeStringElement(ps, strPadding, "Name", shift.getName(), lineSeparator);
        }
        
        // ObjectId is written unconditionally when requested, with no nil branch.
        if (fields.contains("ObjectId")) {
            writeObjectIdElement(ps, strPadding, "ObjectId", shift.getObjectId(), lineSeparator);
        }
    }

    /**
     * An array of the fields supported by this exporter.
     */
    private static final String[] fieldNames = new String[] { 
        "CreateDate", 
        "CreateUser", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "Name", 
        "ObjectId", 
    };

    /**
     * Returns the set of fields supported by this exporter.
     */
    @Override
    public Set<String> getSupportedFields()  throws BusinessObjectException {
        // A fresh set is built on every call, so callers may modify the result without altering
        // fieldNames; the array holds no duplicates, so the set has the same six entries.
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < fieldNames.length; ++i) {
            hs.add(fieldNames[i]);
        }
        return hs;
    }
    /**
     * Returns the fields to be ignored by this exporter; there are none.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // An empty array means no field is excluded; every name in fieldNames may be exported.
        return new String[] {};
    }
    
    
}
