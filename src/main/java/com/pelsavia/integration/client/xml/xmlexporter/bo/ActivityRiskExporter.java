/*
 * Writes the body of an ActivityRisk export element by overriding the tag name, body and
 * supported-field hooks of FieldListExporter. writeBody casts the object and emits one value per
 * requested field name in f, in alphabetical field order. Text and flag fields are gated only by
 * membership in f. Object ids and dates also pass through isSet, and dates are formatted before
 * they are written.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityRisk;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one ActivityRisk as XML: one element per requested field, in the order of ActivityRisk.getAllFields().
 */
public class ActivityRiskExporter extends FieldListExporter
{
    /**
     * Session and formatter go to the base class. writeBody passes the inherited formatter to
     * every writeValue call.
     */
    public ActivityRiskExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        // This element name is the same as the business object type name.
        return "ActivityRisk";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast throws ClassCastException for any other business object type, before anything
        // is written.
        ActivityRisk o = (ActivityRisk)bo;
        // ActivityId and ActivityName are gated by f alone, with no isSet check.
        if (f.contains("ActivityId")) writeValue(out, p, "ActivityId", o.getActivityId(), formatter);
        if (f.contains("ActivityName")) writeValue(out, p, "ActivityName", o.getActivityName(), formatter);
        // isSet receives the stream, p and the object as well as f and the name, and it decides
        // whether the id is written at all.
        if (isSet(out, p, f, o, "ActivityObjectId")) writeValue(out, p, "ActivityObjectId", o.getActivityObjectId(), formatter);
        // Dates go through formatDate first, so writeValue gets formatted text rather than the raw
        // date.
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (f.contains("IsBaseline")) writeValue(out, p, "IsBaseline", o.getIsBaseline(), formatter);
        if (f.contains("IsTemplate")) writeValue(out, p, "IsTemplate", o.getIsTemplate(), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        // ProjectId and ProjectName use only f, while ProjectObjectId below uses isSet, the same
        // split as for the activity and risk fields.
        if (f.contains("ProjectId")) writeValue(out, p, "ProjectId", o.getProjectId(), formatter);
        if (f.contains("ProjectName")) writeValue(out, p, "ProjectName", o.getProjectName(), formatter);
        if (isSet(out, p, f, o, "ProjectObjectId")) writeValue(out, p, "ProjectObjectId", o.getProjectObjectId(), formatter);
        if (f.contains("RiskId")) writeValue(out, p, "RiskId", o.getRiskId(), formatter);
        if (f.contains("RiskName")) writeValue(out, p, "RiskName", o.getRiskName(), formatter);
        if (isSet(out, p, f, o, "RiskObjectId")) writeValue(out, p, "RiskObjectId", o.getRiskObjectId(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // The set is built from ActivityRisk.getAllFields. A requested name with no statement in
        // writeBody produces no element.
        return fieldSet(ActivityRisk.getAllFields());
    }
}
