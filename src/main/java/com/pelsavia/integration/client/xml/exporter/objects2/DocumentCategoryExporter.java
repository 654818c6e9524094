/*
 * Exports a DocumentCategory business object to XML by filling in the hooks of the same-named
 * exporter in the objects package. getElementName gives the tag and getObjectId the identifier.
 * writeBusinessObject writes the seven fields named in fieldNames, each only when the caller's set
 * asks for it. getSupportedFields reports exactly those seven names, and getIgnoredFields reports
 * none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentCategory;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class DocumentCategoryExporter extends com.pelsavia.integration.client.xml.exporter.objects.DocumentCategoryExporter
{
    /**
     * Only forwards the session and spacing cache to the parent; this subclass holds no state.
     */
    public DocumentCategoryExporter(Session session,
                                 SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
     * Casting to DocumentCategory requires callers to pass only that type; anything else throws
     * ClassCastException.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject boSec)
      throws BusinessObjectException
    {
        return ((DocumentCategory)boSec).getObjectId();
    }

    /**
     * Tag for the enclosing element; readers of the export rely on this exact string.
     */
    @Override
    protected String getElementName()
    {
        return "DocumentCategory";
    }

    /**
     * Elements come out in the order of the checks below, which matches fieldNames, whatever order
     * the set would iterate in. Field names are compared case-sensitively, and unknown names are
     * ignored without error.
     */
    @Override
    protected void
      writeBusinessObject(PrintStream out,
                          BusinessObject bo,
                          Set<String> setFieldNames,
                          String strSpace)
      throws ServerException, NetworkException,
      BusinessObjectException
    {
        DocumentCategory dc = (DocumentCategory)bo;

        // write field values
        
        if (setFieldNames.contains("CreateDate")) {
            // Creation and update data may be absent; isNull routes those cases to
            // writeNilElement. Dates are first turned into text by formatDateTime.
            if (dc.isNull("CreateDate")) {
                writeNilElement(out, strSpace, "CreateDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "CreateDate",
                                          formatDateTime(dc.getCreateDate()), lineSeparator);
            }
        }
        if (setFieldNames.contains("CreateUser")) {
            if (dc.isNull("CreateUser")) {
                writeNilElement(out, strSpace, "CreateUser", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "CreateUser",
                                          dc.getCreateUser(), lineSeparator);
            }
        }
        if (setFieldNames.contains("LastUpdateDate")) {
            if (dc.isNull("LastUpdateDate")) {
                writeNilElement(out, strSpace, "LastUpdateDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "LastUpdateDate",
                                          formatDateTime(dc.getLastUpdateDate()), lineSeparator);
            }
        }
        if (setFieldNames.contains("LastUpdateUser")) {
            if (dc.isNull("LastUpdateUser")) {
                writeNilElement(out, strSpace, "LastUpdateUser", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "LastUpdateUser",
                                          dc.getLastUpdateUser(), lineSeparator);
            }
        }
        // The last three fields are written with no isNull check; ObjectId uses the object-id
        // writer and SequenceNumber uses writeIntElement2.
        if (setFieldNames.contains("Name")) {
            writeStringElement(out, strSpace, "Name", dc.getName(), lineSeparator);
        }
        if (setFieldNames.contains("ObjectId")) {
            writeObjectIdElement(out, strSpace, "ObjectId",
                                        dc.getObjectId(), lineSeparator);
        }
        if (setFieldNames.contains("SequenceNumber")) {
            writeIntElement2(out, strSpace, "SequenceNumber",
                                          dc.getSequenceNumber(), lineSeparator);
        }
    }

    /**
     * A fresh set is built on every call, so callers may add or remove names freely. Keep
     * fieldNames in step with writeBusinessObject.
     */
    @Override
    public Set<String> getSupportedFields()
    throws BusinessObjectException
    {
        Set<String> sName = new HashSet<String>();

        for (int i = 0; i < fieldNames.length; i++)
        {
            sName.add(fieldNames[i]);
        }

        return sName;
    }

    /**
     * Seven names, in the same order as writeBusinessObject emits them.
     */
    private static final String[] fieldNames =
    {
        "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", 
        "Name", "ObjectId", "SequenceNumber" 
    };

    /**
     * An empty array is created per call: this exporter excludes no fields.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        String[] strIgnore = new String[0];
        return strIgnore;
    }
}
