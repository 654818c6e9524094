/*
 * Writes the requested fields of an ActivityCodeUpdate as one element each, in the order of the if
 * statements in writeBody. Id, date and Status fields go through isSet, which writes a null
 * element through writeNull for a requested field without a value and skips the field when it is
 * not requested. Dates (ApprovalDate, Date, HeldDate) pass through formatDate, and Status is
 * written as the text of getDescription. getTagName and getSupportedFields give the element name
 * and the accepted field names.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeUpdate;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one ActivityCodeUpdate as XML: one element per requested field, in the order of ActivityCodeUpdate.getAllFields().
 */
public class ActivityCodeUpdateExporter extends FieldListExporter
{
    public ActivityCodeUpdateExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "ActivityCodeUpdate";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast throws ClassCastException when bo is not an ActivityCodeUpdate.
        ActivityCodeUpdate o = (ActivityCodeUpdate)bo;
        // ActivityCodeType, ApprovalUserName, OverrideActivityCodeName and PendingActivityCodeName
        // are only tested for being requested; no null check through isSet applies to them.
        if (f.contains("ActivityCodeType")) writeValue(out, p, "ActivityCodeType", o.getActivityCodeType(), formatter);
        if (isSet(out, p, f, o, "ActivityCodeTypeObjectId")) writeValue(out, p, "ActivityCodeTypeObjectId", o.getActivityCodeTypeObjectId(), formatter);
        if (isSet(out, p, f, o, "ActivityObjectId")) writeValue(out, p, "ActivityObjectId", o.getActivityObjectId(), formatter);
        if (isSet(out, p, f, o, "ApprovalDate")) writeValue(out, p, "ApprovalDate", formatDate(o.getApprovalDate()), formatter);
        if (f.contains("ApprovalUserName")) writeValue(out, p, "ApprovalUserName", o.getApprovalUserName(), formatter);
        if (isSet(out, p, f, o, "ApprovalUserObjectId")) writeValue(out, p, "ApprovalUserObjectId", o.getApprovalUserObjectId(), formatter);
        if (isSet(out, p, f, o, "ChangeSetObjectId")) writeValue(out, p, "ChangeSetObjectId", o.getChangeSetObjectId(), formatter);
        if (isSet(out, p, f, o, "Date")) writeValue(out, p, "Date", formatDate(o.getDate()), formatter);
        if (isSet(out, p, f, o, "HeldDate")) writeValue(out, p, "HeldDate", formatDate(o.getHeldDate()), formatter);
        if (isSet(out, p, f, o, "OverrideActivityCodeId")) writeValue(out, p, "OverrideActivityCodeId", o.getOverrideActivityCodeId(), formatter);
        if (f.contains("OverrideActivityCodeName")) writeValue(out, p, "OverrideActivityCodeName", o.getOverrideActivityCodeName(), formatter);
        if (isSet(out, p, f, o, "PendingActivityCodeId")) writeValue(out, p, "PendingActivityCodeId", o.getPendingActivityCodeId(), formatter);
        if (f.contains("PendingActivityCodeName")) writeValue(out, p, "PendingActivityCodeName", o.getPendingActivityCodeName(), formatter);
        if (isSet(out, p, f, o, "ProjectObjectId")) writeValue(out, p, "ProjectObjectId", o.getProjectObjectId(), formatter);
        if (isSet(out, p, f, o, "RequestUserObjectId")) writeValue(out, p, "RequestUserObjectId", o.getRequestUserObjectId(), formatter);
        // isSet returns true only when Status is not null, which is what lets getStatus() be
        // dereferenced here; the element holds what getDescription returns.
        if (isSet(out, p, f, o, "Status")) writeValue(out, p, "Status", o.getStatus().getDescription(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // A new HashSet is built on each call from the getAllFields array.
        return fieldSet(ActivityCodeUpdate.getAllFields());
    }
}
