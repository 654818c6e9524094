/*
 * Writes the requested fields of a RiskCategory as XML elements through FieldListExporter.
 * writeBody tests eight field names in a fixed order, and getSupportedFields draws names from
 * RiskCategory.getAllFields().
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskCategory;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one RiskCategory as XML: one element per requested field, in the order of RiskCategory.getAllFields().
 */
public class RiskCategoryExporter extends FieldListExporter
{
    /**
     * Both arguments go to the base constructor. The formatter read in writeBody is the base
     * class's field, not one declared here.
     */
    public RiskCategoryExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "RiskCategory";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A business object that is not a RiskCategory makes this cast throw ClassCastException.
        RiskCategory o = (RiskCategory)bo;
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        // Name and the user fields are written on membership in f alone. The dates, ids and
        // sequence number must also pass isSet.
        if (f.contains("Name")) writeValue(out, p, "Name", o.getName(), formatter);
        if (isSet(out, p, f, o, "ObjectId")) writeValue(out, p, "ObjectId", o.getObjectId(), formatter);
        // ParentObjectId and SequenceNumber are written as plain values. This method does not
        // follow the parent link or nest other categories.
        if (isSet(out, p, f, o, "ParentObjectId")) writeValue(out, p, "ParentObjectId", o.getParentObjectId(), formatter);
        if (isSet(out, p, f, o, "SequenceNumber")) writeValue(out, p, "SequenceNumber", o.getSequenceNumber(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        return fieldSet(RiskCategory.getAllFields());
    }
}
