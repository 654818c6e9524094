/*
 * Writes a UserDefinedValueUpdate as XML elements selected from the requested set f. The fields
 * are visited in a fixed order and emitted through the inherited writeValue with prefix p and
 * formatter. The fields form two parallel groups, Override and Pending, plus approval, request and
 * object ids. Nearly all fields are gated by isSet; dates pass through formatDate and the four
 * enum fields are written as description text. Only ApprovalUserName and the two UdfText fields
 * use plain contains.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserDefinedValueUpdate;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one UserDefinedValueUpdate as XML: one element per requested field, in the order of UserDefinedValueUpdate.getAllFields().
 */
public class UserDefinedValueUpdateExporter extends FieldListExporter
{
    public UserDefinedValueUpdateExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "UserDefinedValueUpdate";
    }

    /**
     * The cast throws ClassCastException for any other subtype. For f = {"Status",
     * "ApprovalDate"}, ApprovalDate is written first because statement order decides.
     */
    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        UserDefinedValueUpdate o = (UserDefinedValueUpdate)bo;
        if (isSet(out, p, f, o, "ApprovalDate")) writeValue(out, p, "ApprovalDate", formatDate(o.getApprovalDate()), formatter);
        if (f.contains("ApprovalUserName")) writeValue(out, p, "ApprovalUserName", o.getApprovalUserName(), formatter);
        if (isSet(out, p, f, o, "ApprovalUserObjectId")) writeValue(out, p, "ApprovalUserObjectId", o.getApprovalUserObjectId(), formatter);
        if (isSet(out, p, f, o, "ChangeSetObjectId")) writeValue(out, p, "ChangeSetObjectId", o.getChangeSetObjectId(), formatter);
        if (isSet(out, p, f, o, "Date")) writeValue(out, p, "Date", formatDate(o.getDate()), formatter);
        if (isSet(out, p, f, o, "ForeignObjectId")) writeValue(out, p, "ForeignObjectId", o.getForeignObjectId(), formatter);
        if (isSet(out, p, f, o, "HeldDate")) writeValue(out, p, "HeldDate", formatDate(o.getHeldDate()), formatter);
        // The Override group runs from here to OverrideUdfText, and the Pending group repeats the
        // same order. For f = {"PendingUdfCost", "OverrideUdfCost"}, the Override value comes
        // first.
        if (isSet(out, p, f, o, "OverrideUDFRAGType")) writeValue(out, p, "OverrideUDFRAGType", o.getOverrideUDFRAGType().getDescription(), formatter);
        if (isSet(out, p, f, o, "OverrideUdfCodeId")) writeValue(out, p, "OverrideUdfCodeId", o.getOverrideUdfCodeId(), formatter);
        if (isSet(out, p, f, o, "OverrideUdfCost")) writeValue(out, p, "OverrideUdfCost", o.getOverrideUdfCost(), formatter);
        if (isSet(out, p, f, o, "OverrideUdfEndDate")) writeValue(out, p, "OverrideUdfEndDate", formatDate(o.getOverrideUdfEndDate()), formatter);
        if (isSet(out, p, f, o, "OverrideUdfInteger")) writeValue(out, p, "OverrideUdfInteger", o.getOverrideUdfInteger(), formatter);
        if (isSet(out, p, f, o, "OverrideUdfNumber")) writeValue(out, p, "OverrideUdfNumber", o.getOverrideUdfNumber(), formatter);
        if (isSet(out, p, f, o, "OverrideUdfStartDate")) writeValue(out, p, "OverrideUdfStartDate", formatDate(o.getOverrideUdfStartDate()), formatter);
        // The text value is the only Override field tested with contains instead of isSet.
        if (f.contains("OverrideUdfText")) writeValue(out, p, "OverrideUdfText", o.getOverrideUdfText(), formatter);
        // getDescription() is called only when isSet returns true, so the element holds the enum's
        // text; the same shape is used for Status and UDFDataType below.
        if (isSet(out, p, f, o, "PendingUDFRAGType")) writeValue(out, p, "PendingUDFRAGType", o.getPendingUDFRAGType().getDescription(), formatter);
        if (isSet(out, p, f, o, "PendingUdfCodeId")) writeValue(out, p, "PendingUdfCodeId", o.getPendingUdfCodeId(), formatter);
        if (isSet(out, p, f, o, "PendingUdfCost")) writeValue(out, p, "PendingUdfCost", o.getPendingUdfCost(), formatter);
        if (isSet(out, p, f, o, "PendingUdfEndDate")) writeValue(out, p, "PendingUdfEndDate", formatDate(o.getPendingUdfEndDate()), formatter);
        if (isSet(out, p, f, o, "PendingUdfInteger")) writeValue(out, p, "PendingUdfInteger", o.getPendingUdfInteger(), formatter);
        if (isSet(out, p, f, o, "PendingUdfNumber")) writeValue(out, p, "PendingUdfNumber", o.getPendingUdfNumber(), formatter);
        if (isSet(out, p, f, o, "PendingUdfStartDate")) writeValue(out, p, "PendingUdfStartDate", formatDate(o.getPendingUdfStartDate()), formatter);
        // Mirrors OverrideUdfText: the only Pending field written on plain membership in f.
        if (f.contains("PendingUdfText")) writeValue(out, p, "PendingUdfText", o.getPendingUdfText(), formatter);
        if (isSet(out, p, f, o, "ProjectObjectId")) writeValue(out, p, "ProjectObjectId", o.getProjectObjectId(), formatter);
        if (isSet(out, p, f, o, "RequestUserObjectId")) writeValue(out, p, "RequestUserObjectId", o.getRequestUserObjectId(), formatter);
        if (isSet(out, p, f, o, "Status")) writeValue(out, p, "Status", o.getStatus().getDescription(), formatter);
        // UDFDataType is written as description text and is followed by UDFTypeObjectId, the last
        // element.
        if (isSet(out, p, f, o, "UDFDataType")) writeValue(out, p, "UDFDataType", o.getUDFDataType().getDescription(), formatter);
        if (isSet(out, p, f, o, "UDFTypeObjectId")) writeValue(out, p, "UDFTypeObjectId", o.getUDFTypeObjectId(), formatter);
    }

    /**
     * Exposes the UserDefinedValueUpdate field list via fieldSet; a requested name with no
     * matching literal in writeBody is written nowhere.
     */
    @Override
    public Set<String> getSupportedFields()
    {
        return fieldSet(UserDefinedValueUpdate.getAllFields());
    }
}
