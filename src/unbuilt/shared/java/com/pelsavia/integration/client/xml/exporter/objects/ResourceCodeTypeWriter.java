/*
 * Exports ResourceCodeType business objects by filling in the hooks that
 * ResourceCodeTypeExporterBase calls: the object id, the type name, the list of field names and
 * the per-field writing. writeCodeTypeFields writes only the fields named in the requested set, in
 * one fixed order, through the inherited element writers and outputFormat. One static name array
 * backs both getFieldNames and getFieldNameSet.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.base.ResourceCodeTypeExporterBase;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 *  Writers for a ResourceCodeType BO
 */
public class ResourceCodeTypeWriter extends ResourceCodeTypeExporterBase
{
    /**
     * Returned by getTypeName.
     */
    private static final String typeName = "ResourceCodeType";
    /**
     * Kept in the same order in which writeCodeTypeFields writes the fields. Any name added here
     * also needs a matching block there, or it will be listed but never written.
     */
    private static final String[] fieldNames =
    {
        "CreateDate",
        "CreateUser",
        "IsSecureCode",
        "LastUpdateDate",
        "LastUpdateUser",
        "Length",
        "Name",
        "ObjectId",
        "SequenceNumber"
    };

    /**
     * The session and context are only passed on to the base exporter.
     */
    public ResourceCodeTypeWriter(Session session, ExportContext context)
    {
        super(session, context);
    }

    @Override
    protected ObjectId resolveObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // Throws ClassCastException if bo is not a ResourceCodeType.
        return ((ResourceCodeType)bo).getObjectId();
    }
    
    @Override
    protected String getTypeName()
    {
        return typeName;
    }

    @Override
    protected void writeCodeTypeFields(PrintStream ps, 
                                     BusinessObject bo,
                                     Set<String> fields,
                                     String indent) throws ServerException, 
                                                           NetworkException,
                                                           BusinessObjectException
    {

        // Same cast as in resolveObjectId, so the same rule holds: bo must be a ResourceCodeType.
        ResourceCodeType rcBO = (ResourceCodeType)bo;

        // Each block runs only when its name is in fields, so output order comes from the order of
        // these blocks, not from the set. For example, fields {"Name", "CreateDate"} writes
        // CreateDate first, then Name. Fields absent from the set are left out entirely.
        if(fields.contains("CreateDate"))
            if (rcBO.isNull("CreateDate"))
                writeNullElement(ps, indent, 
                                           "CreateDate", 
                                           outputFormat);
            else
                writeElement(ps, indent, 
                                      "CreateDate", 
                                      formatDate(rcBO.getCreateDate()), outputFormat);


        // For the nullable fields, a null value becomes an explicit null element, while a missing
        // name writes nothing.
        if(fields.contains("CreateUser"))
            if (rcBO.isNull("CreateUser"))
                writeNullElement(ps, indent, 
                                           "CreateUser", 
                                           outputFormat);
            else
                writeElement(ps, indent, 
                                      "CreateUser", 
                                      rcBO.getCreateUser(), outputFormat);


        if(fields.contains("IsSecureCode"))
            if (rcBO.isNull("IsSecureCode"))
                writeNullElement(ps, indent, 
                                           "IsSecureCode", 
                                           outputFormat);
            else
                writeElement(ps, indent, 
                                      "IsSecureCode", 
                                      rcBO.getIsSecureCode(), outputFormat);


        // Dates go through formatDate; string and boolean values go to writeElement unchanged.
        if(fields.contains("LastUpdateDate"))
            if (rcBO.isNull("LastUpdateDate"))
                writeNullElement(ps, indent, 
                                           "LastUpdateDate", 
                                           outputFormat);
            else
                writeElement(ps, indent, 
                                      "LastUpdateDate", 
                                      formatDate(rcBO.getLastUpdateDate()), outputFormat);


        if(fields.contains("LastUpdateUser"))
            if (rcBO.isNull("LastUpdateUser"))
                writeNullElement(ps, indent, 
                                           "LastUpdateUser", 
                                           outputFormat);
            else
                writeElement(ps, indent, 
                                      "LastUpdateUser", 
                                      rcBO.getLastUpdateUser(), outputFormat);


        // From here on no isNull check is made. Length and SequenceNumber use writeIntElement, and
        // Name and ObjectId use writeElement.
        if(fields.contains("Length"))
            writeIntElement(ps, indent, 
                                  "Length", 
                                  rcBO.getLength(), outputFormat);


        if(fields.contains("Name"))
            writeElement(ps, indent, 
                                  "Name", 
                                  rcBO.getName(), outputFormat);


        if(fields.contains("ObjectId"))
            writeElement(ps, indent, 
                                  "ObjectId", 
                                  rcBO.getObjectId(), outputFormat);


        if(fields.contains("SequenceNumber"))
            writeIntElement(ps, indent, 
                                  "SequenceNumber", 
                                  rcBO.getSequenceNumber(), outputFormat);
    }

    @Override
    public String[] getFieldNames()
    {
        // Returns a fresh copy, so callers cannot change the shared static array.
        int numFields = fieldNames.length;
        String[] newNames = new String[numFields];
        System.arraycopy(fieldNames, 0, newNames, 0, numFields);
        return newNames;
    }

    @Override
    public Set<String> getFieldNameSet() throws BusinessObjectException
    {
        // A new HashSet is built on each call from the same array, so it holds all nine names but
        // keeps no order.
        Set<String> names = new java.util.HashSet<String>();
        for(int i = 0; i < fieldNames.length; i++)
            names.add(fieldNames[i]);

        return names;
    }

    @Override
    protected String[] getBaselineFieldNames()
    {
        // No baseline fields: the empty array gives the base exporter nothing extra to add.
        return new String[0];
    }

}
