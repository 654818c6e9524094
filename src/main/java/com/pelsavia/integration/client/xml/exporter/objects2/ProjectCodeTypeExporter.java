package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports ProjectCodeType business objects as XML elements.
 */
public class ProjectCodeTypeExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectCodeTypeExporter {
    /**
     * Default constructor.
     * 
     * @param session Session used to query the server for additional information needed to properly export the data 
     * (such as non-ObjectId codes).
     * @param sc SpacingCache to be used with this exporter.
     */
    public ProjectCodeTypeExporter(Session session, SpacingCache sc)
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
        return ((ProjectCodeType) bo).getObjectId();
    }

    /**
     * Returns the name used to identify the root element describing the business object being exported.
     */
    @Override
    protected String getElementName()
    {
        return "ProjectCodeType";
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

        // The cast throws ClassCastException if a different business object type is supplied.
        ProjectCodeType projectcodetype=(ProjectCodeType) bo;
        
        // Elements appear in the fixed order below, the same order as fieldNames, independent of
        // the order of the requested set.
        if (fields.contains("CreateDate")) {
            if (projectcodetype.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "CreateDate", formatDateTime(projectcodetype.getCreateDate()), lineSeparator);
            }
        }
        
        if (fields.contains("CreateUser")) {
            if (projectcodetype.isNull("CreateUser")) {
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "CreateUser", projectcodetype.getCreateUser(), lineSeparator);
            }
        }
        
        // IsSecureCode has no nil branch and is always written as a boolean when requested.
        if (fields.contains("IsSecureCode")) {
            writeBooleanElement(ps, strPadding, "IsSecureCode", projectcodetype.getIsSecureCode(), lineSeparator);
        }
        
        if (fields.contains("LastUpdateDate")) {
            if (projectcodetype.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(projectcodetype.getLastUpdateDate()), lineSeparator);
            }
        }
        
        if (fields.contains("LastUpdateUser")) {
            if (projectcodetype.isNull("LastUpdateUser")) {
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "LastUpdateUser", projectcodetype.getLastUpdateUser(), lineSeparator);
            }
        }
        
        if (fields.contains("Length")) {
            // Length and SequenceNumber go through writeIntegerElement without an isNull check, so
            // they are always written when requested, whatever their value.
            writeIntElement(ps, strPadding, "Length", projectcodetype.getLength(), lineSeparator);
        }
        
        // MaxCodeValueWeight and Weight are the only numeric fields here guarded by isNull; an
        // unset value becomes a nil element rather than a number.
        if (fields.contains("MaxCodeValueWeight")) {
            if (projectcodetype.isNull("MaxCodeValueWeight")) {
                writeNilElement(ps, strPadding, "MaxCodeValueWeight", lineSeparator);
            } else {
                writeDoubleElement(ps, strPadding, "MaxCodeValueWeight", projectcodetype.getMaxCodeValueWeight(), lineSeparator);
            }
        }
        
        if (fields.contains("Name")) {
            writeStringElement(ps, strPadding, "Name", projectcodetype.getName(), lineSeparator);
        }
        
        if (fields.contains("ObjectId")) {
            writeObjectIdElement(ps, strPadding, "ObjectId", projectcodetype.getObjectId(), lineSeparator);
        }
        
        if (fields.contains("SequenceNumber")) {
            writeIntElement(ps, strPadding, "SequenceNumber", projectcodetype.getSequenceNumber(), lineSeparator);
        }
        
        if (fields.contains("Weight")) {
            if (projectcodetype.isNull("Weight")) {
                writeNilElement(ps, strPadding, "Weight", lineSeparator);
            } else {
                // Weight is written through writePercentElement instead of writeDoubleElement, so
                // its formatting may differ from MaxCodeValueWeight even though both are weights.
                writeDoubleElement(ps, strPadding, "Weight", projectcodetype.getWeight(), lineSeparator);
            }
        }
    }

    /**
     * An array of the fields supported by this exporter.
     */
    private static final String[] fieldNames = new String[] { 
        "CreateDate", 
        "CreateUser", 
        "IsSecureCode", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "Length", 
        "MaxCodeValueWeight", 
        "Name", 
        "ObjectId", 
        "SequenceNumber", 
        "Weight", 
    };

    /**
     * Returns the set of fields supported by this exporter.
     */
    @Override
    public Set<String> getSupportedFields()  throws BusinessObjectException {
        // Each call builds a new set from the eleven distinct names, so callers can change it
        // freely.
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
        // An empty array means nothing is excluded from export.
        return new String[] {};
    }
    
    
}
