/*
 * Writes the requested fields of a RiskThresholdLevel under the element name RiskThresholdLevel,
 * one element per field, in the order of the if statements in writeBody. Most id, range, date and
 * type fields go through isSet, which writes a null element through writeNull when a requested
 * field has no value. CreateDate and LastUpdateDate are formatted with formatDate, and
 * ThresholdType is written as its getDescription text. getSupportedFields gives the names a caller
 * may request.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskThresholdLevel;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one RiskThresholdLevel as XML: one element per requested field, in the order of RiskThresholdLevel.getAllFields().
 */
public class XmlObjectExporter extends FieldListExporter
{
    public XmlObjectExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "RiskThresholdLevel";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passing any other BusinessObject type makes this cast throw ClassCastException.
        RiskThresholdLevel o = (RiskThresholdLevel)bo;
        // Code, CreateUser, LastUpdateUser, Name, Range and RiskThresholdName are tested only with
        // f.contains, so they are never written through writeNull.
        if (f.contains("Code")) writeValue(out, p, "Code", o.getCode(), formatter);
        if (isSet(out, p, f, o, "Color")) writeValue(out, p, "Color", o.getColor(), formatter);
        if (isSet(out, p, f, o, "CostRange")) writeValue(out, p, "CostRange", o.getCostRange(), formatter);
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        if (isSet(out, p, f, o, "Level")) writeValue(out, p, "Level", o.getLevel(), formatter);
        if (f.contains("Name")) writeValue(out, p, "Name", o.getName(), formatter);
        if (isSet(out, p, f, o, "ObjectId")) writeValue(out, p, "ObjectId", o.getObjectId(), formatter);
        if (isSet(out, p, f, o, "ProbabilityRange")) writeValue(out, p, "ProbabilityRange", o.getProbabilityRange(), formatter);
        if (f.contains("Range")) writeValue(out, p, "Range", o.getRange(), formatter);
        if (f.contains("RiskThresholdName")) writeValue(out, p, "RiskThresholdName", o.getRiskThresholdName(), formatter);
        if (isSet(out, p, f, o, "RiskThresholdObjectId")) writeValue(out, p, "RiskThresholdObjectId", o.getRiskThresholdObjectId(), formatter);
        if (isSet(out, p, f, o, "ScheduleRange")) writeValue(out, p, "ScheduleRange", o.getScheduleRange(), formatter);
        // isSet returns true only for a non-null ThresholdType, so getThresholdType() can be
        // dereferenced; the element holds its getDescription text.
        if (isSet(out, p, f, o, "ThresholdType")) writeValue(out, p, "ThresholdType", o.getThresholdType().getDescription(), formatter);
        if (isSet(out, p, f, o, "ToleranceRange")) writeValue(out, p, "ToleranceRange", o.getToleranceRange(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // Builds a fresh HashSet from getAllFields on each call; repeated names collapse to one.
        return fieldSet(RiskThresholdLevel.getAllFields());
    }
}
