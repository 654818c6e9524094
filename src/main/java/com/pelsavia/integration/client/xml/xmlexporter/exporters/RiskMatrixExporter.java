/*
 * Turns a RiskMatrix into XML child elements. It tests a fixed sequence of field names against the
 * requested set f and writes each match through the inherited writeValue, using the shared prefix
 * p and the inherited formatter. Dates, ids, numbers and the scoring-method enum are gated by
 * isSet, which also receives the stream and prefix. Text fields use a plain contains test.
 * getSupportedFields exposes the full field list through fieldSet, and getTagName supplies a
 * constant element name.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskMatrix;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one RiskMatrix as XML: one element per requested field, in the order of RiskMatrix.getAllFields().
 */
public class RiskMatrixExporter extends FieldListExporter
{
    public RiskMatrixExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "RiskMatrix";
    }

    /**
     * The cast throws ClassCastException for any other BusinessObject subtype, so this exporter
     * must be paired with RiskMatrix objects. Elements come out in statement order, not in the
     * iteration order of f: for f = {"Name", "CreateUser"}, CreateUser is written before Name.
     */
    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        RiskMatrix o = (RiskMatrix)bo;
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (f.contains("Description")) writeValue(out, p, "Description", o.getDescription(), formatter);
        if (isSet(out, p, f, o, "ImpactThresholdLevel")) writeValue(out, p, "ImpactThresholdLevel", o.getImpactThresholdLevel(), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        if (f.contains("Name")) writeValue(out, p, "Name", o.getName(), formatter);
        if (isSet(out, p, f, o, "ObjectId")) writeValue(out, p, "ObjectId", o.getObjectId(), formatter);
        if (isSet(out, p, f, o, "ProbabilityThresholdLevel")) writeValue(out, p, "ProbabilityThresholdLevel", o.getProbabilityThresholdLevel(), formatter);
        // The enum is written as its getDescription() text, and that getter chain is evaluated
        // only when isSet returns true.
        if (isSet(out, p, f, o, "RiskScoringMethod")) writeValue(out, p, "RiskScoringMethod", o.getRiskScoringMethod().getDescription(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        return fieldSet(RiskMatrix.getAllFields());
    }
}
