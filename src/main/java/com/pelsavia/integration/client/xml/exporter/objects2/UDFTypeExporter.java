package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports UDFType business objects as XML elements.
 */
public class UDFTypeExporter extends com.pelsavia.integration.client.xml.exporter.objects.UDFTypeExporter {
    /**
     * Default constructor.
     * 
     * @param session Session used to query the server for additional information needed to properly export the data 
     * (such as non-ObjectId codes).
     * @param sc SpacingCache to be used with this exporter.
     */
    public UDFTypeExporter(Session session, SpacingCache sc)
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
        return ((UDFType) bo).getObjectId();
    }

    /**
     * Returns the name used to identify the root element describing the business object being exported.
     */
    @Override
    protected String getElementName()
    {
        return "UDFType";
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

        // The cast throws ClassCastException for any object that is not a UDFType.
        UDFType udftype=(UDFType) bo;
        
        // Fields are emitted in this fixed alphabetical order, matching fieldNames, whatever order
        // the requested set has; nullable fields produce a nil element instead of being skipped.
        if (fields.contains("CreateDate")) {
            if (udftype.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "CreateDate", formatDateTime(udftype.getCreateDate()), lineSeparator);
            }
        }
        
        if (fields.contains("CreateUser")) {
            if (udftype.isNull("CreateUser")) {
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "CreateUser", udftype.getCreateUser(), lineSeparator);
            }
        }
        
        if (fields.contains("DataType")) {
            // DataType and SubjectArea are unboxed with intValue() and have no isNull check, so a
            // null value here throws NullPointerException instead of producing a nil element.
            writeIntElement(ps, strPadding, "DataType", udftype.getDataType().intValue(), lineSeparator);
        }
        
        if (fields.contains("IsCalculated")) {
            if (udftype.isNull("IsCalculated")) {
                writeNilElement(ps, strPadding, "IsCalculated", lineSeparator);
            } else {
                writeBooleanElement(ps, strPadding, "IsCalculated", udftype.getIsCalculated(), lineSeparator);
            }
        }
        
        if (fields.contains("IsConditional")) {
            if (udftype.isNull("IsConditional")) {
                writeNilElement(ps, strPadding, "IsConditional", lineSeparator);
            } else {
                writeBooleanElement(ps, strPadding, "IsConditional", udftype.getIsConditional(), lineSeparator);
            }
        }
        
        // IsSecureCode has no nil branch, unlike IsCalculated and IsConditional, so its value is
        // passed to writeBooleanElement even when unset.
        if (fields.contains("IsSecureCode")) {
            writeBooleanElement(ps, strPadding, "IsSecureCode", udftype.getIsSecureCode(), lineSeparator);
        }
        
        if (fields.contains("LastUpdateDate")) {
            if (udftype.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(udftype.getLastUpdateDate()), lineSeparator);
            }
        }
        
        if (fields.contains("LastUpdateUser")) {
            if (udftype.isNull("LastUpdateUser")) {
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "LastUpdateUser", udftype.getLastUpdateUser(), lineSeparator);
            }
        }
        
        if (fields.contains("ObjectId")) {
            writeObjectIdElement(ps, strPadding, "ObjectId", udftype.getObjectId(), lineSeparator);
        }
        
        if (fields.contains("SubjectArea")) {
            writeIntElement(ps, strPadding, "SubjectArea", udftype.getSubjectArea().intValue(), lineSeparator);
        }
        
        // Title is the last element written; it is passed as is, with no nil branch.
        if (fields.contains("Title")) {
            writeStringElement(ps, strPadding, "Title", udftype.getTitle(), lineSeparator);
        }
    }

    /**
     * An array of the fields supported by this exporter.
     */
    private static final String[] fieldNames = new String[] { 
        "CreateDate", 
        "CreateUser", 
        "DataType", 
        "IsCalculated", 
        "IsConditional", 
        "IsSecureCode", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "ObjectId", 
        "SubjectArea", 
        "Title", 
    };

    /**
     * Returns the set of fields supported by this exporter.
     */
    @Override
    public Set<String> getSupportedFields()  throws BusinessObjectException {
        // A new set is returned each time, so changes by the caller never reach the shared static
        // array; with eleven distinct names the set has eleven entries.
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
        // No fields are ignored, so every supported field is eligible for export.
        return new String[] {};
    }
    
    
}
