/*
 * Writes one activity code assignment as XML child elements, one for each requested field that
 * exportFields knows. The base exporter relies on getObjectId, getBOName and exportFields to
 * identify and emit each object, while getFields and getFieldsSet report the names in
 * EXPORT_FIELDS. The two dates and the project and WBS ids are written as nil elements when unset.
 * The scope is written as its description text.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ActivityCodeAssignmentBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityCodeAssignmentExporter extends ActivityCodeAssignmentBaseExporter
{
    public ActivityCodeAssignmentExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * The cast throws ClassCastException if the base exporter passes any other business object
     * type.
     */
    protected com.pelsavia.common.value.ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ActivityCodeAssignment) bo).getObjectId();
    }
    
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Element order always follows these if-blocks, whatever the order of the fields set. Names in
     * the set that no block tests are skipped silently, so adding a field to EXPORT_FIELDS also
     * needs a block here.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo,
                                Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ActivityCodeAssignment activitycodeassignment =
            (ActivityCodeAssignment) bo;

        if (fields.contains("ActivityCodeDescription"))
            writeElement(ps, strPadding, "ActivityCodeDescription",
                         activitycodeassignment.getActivityCodeDescription(),
                         m_sLineSeparator);

        if (fields.contains("ActivityCodeObjectId"))
            writeElement(ps, strPadding, "ActivityCodeObjectId",
                         activitycodeassignment.getActivityCodeObjectId(),
                         m_sLineSeparator);

        if (fields.contains("ActivityCodeTypeName"))
            writeElement(ps, strPadding, "ActivityCodeTypeName",
                         activitycodeassignment.getActivityCodeTypeName(),
                         m_sLineSeparator);

        if (fields.contains("ActivityCodeTypeObjectId"))
            writeElement(ps, strPadding, "ActivityCodeTypeObjectId",
                         activitycodeassignment.getActivityCodeTypeObjectId(),
                         m_sLineSeparator);

        // The scope is written through writeEnumElement using its description string rather than
        // the enum object itself.
        if (fields.contains("ActivityCodeTypeScope"))
            writeEnumElement(ps, strPadding, "ActivityCodeTypeScope",
                             activitycodeassignment.getActivityCodeTypeScope().getDescription(),
                             m_sLineSeparator);

        if (fields.contains("ActivityCodeValue"))
            writeElement(ps, strPadding, "ActivityCodeValue",
                         activitycodeassignment.getActivityCodeValue(),
                         m_sLineSeparator);

        if (fields.contains("ActivityId"))
            writeElement(ps, strPadding, "ActivityId",
                         activitycodeassignment.getActivityId(),
                         m_sLineSeparator);

        if (fields.contains("ActivityName"))
            writeElement(ps, strPadding, "ActivityName",
                         activitycodeassignment.getActivityName(),
                         m_sLineSeparator);

        if (fields.contains("ActivityObjectId"))
            writeElement(ps, strPadding, "ActivityObjectId",
                         activitycodeassignment.getActivityObjectId(),
                         m_sLineSeparator);

        // isNull is checked before the getter, so an unset date becomes a nil element and
        // processXMLDate only receives set dates.
        if (fields.contains("CreateDate"))
        {
            if (activitycodeassignment.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate",
                             processXMLDate(activitycodeassignment.getCreateDate()),
                             m_sLineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser",
                         activitycodeassignment.getCreateUser(),
                         m_sLineSeparator);

        if (fields.contains("IsBaseline"))
            writeElement(ps, strPadding, "IsBaseline",
                         activitycodeassignment.getIsBaseline(),
                         m_sLineSeparator);

        // Handled the same way as CreateDate: a nil element when unset, otherwise the value passed
        // through processXMLDate.
        if (fields.contains("LastUpdateDate"))
        {
            if (activitycodeassignment.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate",
                             processXMLDate(activitycodeassignment.getLastUpdateDate()),
                             m_sLineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser",
                         activitycodeassignment.getLastUpdateUser(),
                         m_sLineSeparator);

        if (fields.contains("ProjectId"))
            writeElement(ps, strPadding, "ProjectId",
                         activitycodeassignment.getProjectId(),
                         m_sLineSeparator);

        // Of the id fields, only ProjectObjectId and WBSObjectId get a nil check.
        // ActivityCodeObjectId, ActivityCodeTypeObjectId and ActivityObjectId are written
        // directly.
        if (fields.contains("ProjectObjectId"))
        {
            if (activitycodeassignment.isNull("ProjectObjectId"))
                writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ProjectObjectId",
                             activitycodeassignment.getProjectObjectId(),
                             m_sLineSeparator);
        }

        if (fields.contains("WBSObjectId"))
        {
            if (activitycodeassignment.isNull("WBSObjectId"))
                writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "WBSObjectId",
                             activitycodeassignment.getWBSObjectId(),
                             m_sLineSeparator);
        }
    }

    /**
     * Returns a copy, so a caller that changes the array cannot alter EXPORT_FIELDS. For example,
     * it holds 17 names here.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Builds a new set on each call from the same 17 names. The base exporter passes this set to
     * validateFields as the allowed field names.
     */
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();

        for (int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);

        return hs;
    }

    /**
     * The empty array means no field of this object is marked as ignored.
     */
    protected String[] getIgnoredFields()
    {
        // Nothing
        return new String[0];
    }

    private static final String BONAME = "ActivityCodeAssignment";

    /**
     * These strings must match the names tested in exportFields exactly, or the field is accepted
     * by validation but never written. The trailing comma is legal in a Java array initializer.
     */
    private static final String[] EXPORT_FIELDS = {
        "ActivityCodeDescription",
        "ActivityCodeObjectId",
        "ActivityCodeTypeName",
        "ActivityCodeTypeObjectId",
        "ActivityCodeTypeScope",
        "ActivityCodeValue",
        "ActivityId",
        "ActivityName",
        "ActivityObjectId",
        "CreateDate",
        "CreateUser",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ProjectId",
        "ProjectObjectId",
        "WBSObjectId",
    };
}
