/*
 * Writes a RiskThreshold as XML elements for the names present in the requested set f. The
 * elements follow a fixed statement order and are emitted through the inherited writeValue with
 * prefix p and formatter. Dates, ObjectId, Level and the ThresholdType enum are gated by isSet.
 * CreateUser, LastUpdateUser and Name use contains.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskThreshold;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one RiskThreshold as XML: one element per requested field, in the order of RiskThreshold.getAllFields().
 */
public class RiskThresholdExporter extends FieldListExporter
{
    public RiskThresholdExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "RiskThreshold";
    }

    /**
     * The cast fails with ClassCastException unless bo is a RiskThreshold. For f = {"Name",
     * "Level"}, Level is written before Name.
     */
    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        RiskThreshold o = (RiskThreshold)bo;
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        // Level is gated by isSet rather than contains and written as the getter returns it,
        // without formatDate.
        if (isSet(out, p, f, o, "Level")) writeValue(out, p, "Level", o.getLevel(), formatter);
        if (f.contains("Name")) writeValue(out, p, "Name", o.getName(), formatter);
        if (isSet(out, p, f, o, "ObjectId")) writeValue(out, p, "ObjectId", o.getObjectId(), formatter);
        // Written as the enum's getDescription() text, evaluated only after isSet returns true.
        if (isSet(out, p, f, o, "ThresholdType")) writeValue(out, p, "ThresholdType", o.getThresholdType().getDescription(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        return fieldSet(RiskThreshold.getAllFields());
    }
}
