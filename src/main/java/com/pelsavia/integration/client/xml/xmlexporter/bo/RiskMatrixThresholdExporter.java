/*
 * Writes the body of a RiskMatrixThreshold export element by overriding the FieldListExporter
 * hooks. writeBody casts the object and emits the requested fields in alphabetical order. The user
 * names and matrix and threshold names are gated only by f. Object ids and the two dates also pass
 * isSet, and the dates are formatted before writing.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskMatrixThreshold;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one RiskMatrixThreshold as XML: one element per requested field, in the order of RiskMatrixThreshold.getAllFields().
 */
public class RiskMatrixThresholdExporter extends FieldListExporter
{
    /**
     * The base class stores session and formatter, and writeBody uses the inherited formatter.
     */
    public RiskMatrixThresholdExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "RiskMatrixThreshold";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Other business object types cause ClassCastException here.
        RiskMatrixThreshold o = (RiskMatrixThreshold)bo;
        // CreateDate and LastUpdateDate are converted by formatDate after isSet accepts them.
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        // CreateUser and LastUpdateUser are plain text, written whenever f names them.
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        // Each name is paired with an object id: the name is gated by f, the id by isSet.
        if (f.contains("RiskMatrixName")) writeValue(out, p, "RiskMatrixName", o.getRiskMatrixName(), formatter);
        if (isSet(out, p, f, o, "RiskMatrixObjectId")) writeValue(out, p, "RiskMatrixObjectId", o.getRiskMatrixObjectId(), formatter);
        if (f.contains("RiskThresholdName")) writeValue(out, p, "RiskThresholdName", o.getRiskThresholdName(), formatter);
        if (isSet(out, p, f, o, "RiskThresholdObjectId")) writeValue(out, p, "RiskThresholdObjectId", o.getRiskThresholdObjectId(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // Supported names come from RiskMatrixThreshold.getAllFields.
        return fieldSet(RiskMatrixThreshold.getAllFields());
    }
}
