/*
 * Writes one ResourceHour business object as XML, one child element per requested field, in the
 * fixed order of writeBody's blocks. Unlike the other exporters in this package, it extends
 * BusinessObjectXmlExporter directly. Each block tests the caller's field set; nullable fields are
 * checked with isNull and written as nil elements, others go straight to a typed writer, and dates
 * pass through formatDate first. The field list in fieldNames drives getSupportedFields and
 * getFieldNames, each returning a fresh copy.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * XML exporter for the ResourceHour BO.
 * <p/>
 * Special attention was given here to ensure that nils may be written properly.
 * 
 * @see com.pelsavia.integration.client.bo.object.ResourceHour ResourceHour
 */
public class ResourceHourExporter
                extends com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter
{
    // The line separator set by the base class, under the name this class writes with.
    private final String _lineSeparator = lineSeparator;
    /**
     * Forwards to BusinessObjectXmlExporter; _lineSeparator is initialized from the base class
     * only after this super call returns.
     */
    public ResourceHourExporter(
            final Session session,
            final XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        // Element name used for each exported ResourceHour record.
        return "ResourceHour";
    }


    /**
     * Elements come out in the order of the blocks below, whatever order the set iterates in. For
     * example, fields {"Status","ApprovedHours"} with ApprovedHours null write an ApprovedHours
     * nil element and then Status. Requested names that no block tests are skipped silently.
     */
    @Override
    protected void writeBody(
            PrintStream printStream,
            BusinessObject bo, 
            Set<String> fields,
            String strPadding 
            ) throws ServerException, 
                      NetworkException, 
                      BusinessObjectException
    {
        // A BusinessObject that is not a ResourceHour fails here with ClassCastException before
        // any output.
        ResourceHour resourceHour = (ResourceHour)bo;

        // Activity ObjectId //
        if (fields.contains("ActivityObjectId")) {
            // A null activity reference becomes a nil element; otherwise the ObjectId writer is
            // used.
            if (resourceHour.isNull("ActivityObjectId")) {
                writeNilElement(printStream, strPadding, "ActivityObjectId", _lineSeparator);
            }
            else {
                writeObjectIdElement(printStream, strPadding, "ActivityObjectId", resourceHour.getActivityObjectId(), _lineSeparator);
            }
        }

        // Activity Timesheet Link Flag //
        if (fields.contains("ActivityTimesheetLinkFlag")) {
            // The timesheet link flag has no isNull check and always goes through the boolean
            // writer.
            writeBooleanElement(printStream, strPadding, "ActivityTimesheetLinkFlag", resourceHour.getActivityTimesheetLinkFlag(), _lineSeparator);
        }

        // Approved Hours //
        if (fields.contains("ApprovedHours")) {
            // The four hour fields (approved, approved overtime, unapproved, unapproved overtime)
            // each use this pattern: nil when unset, otherwise a double element, so an unset value
            // is not written as a number.
            if (resourceHour.isNull("ApprovedHours")) {
                writeNilElement(printStream, strPadding, "ApprovedHours", _lineSeparator);
            }
            else {
                writeDoubleElement(printStream, strPadding, "ApprovedHours", resourceHour.getApprovedHours(), _lineSeparator);
            }
        }

        // Approved Overtime Hours //
        if (fields.contains("ApprovedOvertimeHours")) {
            if (resourceHour.isNull("ApprovedOvertimeHours")) {
                writeNilElement(printStream, strPadding, "ApprovedOvertimeHours", _lineSeparator);
            }
            else {
                writeDoubleElement(printStream, strPadding, "ApprovedOvertimeHours", resourceHour.getApprovedOvertimeHours(), _lineSeparator);
            }
        }

        // Create Date //
        if (fields.contains("CreateDate")) {
            // Dates are formatted into text only once isNull has ruled out an unset value.
            if (resourceHour.isNull("CreateDate")) {
                writeNilElement(printStream, strPadding, "CreateDate", _lineSeparator);
            }
            else {
                writeStringElement(printStream, strPadding, "CreateDate", formatDate(resourceHour.getCreateDate()), _lineSeparator);
            }
        }

        // Create User //
        if (fields.contains("CreateUser")) {
            writeStringElement(printStream, strPadding, "CreateUser", resourceHour.getCreateUser(), _lineSeparator);
        }

        // Date //
        if (fields.contains("Date")) {
            // The Date field uses the same nil-or-formatted-date choice as CreateDate and
            // LastUpdateDate.
            if (resourceHour.isNull("Date")) {
                writeNilElement(printStream, strPadding, "Date", _lineSeparator);
            }
            else {
                writeStringElement(printStream, strPadding, "Date", formatDate(resourceHour.getDate()), _lineSeparator);
            }
        }

        // Is Baseline //
        if (fields.contains("IsBaseline")) {
            writeBooleanElement(printStream, strPadding, "IsBaseline", resourceHour.getIsBaseline(), _lineSeparator);
        }

        // Last Update Date //
        if (fields.contains("LastUpdateDate")) {
            if (resourceHour.isNull("LastUpdateDate")) {
                writeNilElement(printStream, strPadding, "LastUpdateDate", _lineSeparator);
            }
            else {
                writeStringElement(printStream, strPadding, "LastUpdateDate", formatDate(resourceHour.getLastUpdateDate()), _lineSeparator);
            }
        }

        // Last Update User //
        if (fields.contains("LastUpdateUser")) {
            writeStringElement(printStream, strPadding, "LastUpdateUser", resourceHour.getLastUpdateUser(), _lineSeparator);
        }

        // Resource Hour ObjectId //
        if (fields.contains("ObjectId")) {
            // The record's own ObjectId is written without a nil branch.
            writeObjectIdElement(printStream, strPadding, "ObjectId", resourceHour.getObjectId(), _lineSeparator);
        }

        // Overhead Code Name //
        if (fields.contains("OverheadCodeName")) {
            writeStringElement(printStream, strPadding, "OverheadCodeName", resourceHour.getOverheadCodeName(), _lineSeparator);
        }

        // Overhead Code ObjectId //
        if (fields.contains("OverheadCodeObjectId")) {
            // Nullable reference fields such as OverheadCodeObjectId, ProjectObjectId,
            // ResourceAssignmentObjectId and WBSObjectId each choose between a nil element and an
            // ObjectId element.
            if (resourceHour.isNull("OverheadCodeObjectId")) {
                writeNilElement(printStream, strPadding, "OverheadCodeObjectId", _lineSeparator);
            }
            else {
                writeObjectIdElement(printStream, strPadding, "OverheadCodeObjectId", resourceHour.getOverheadCodeObjectId(), _lineSeparator);
            }
        }

        // Project Id //
        if (fields.contains("ProjectId")) {
            writeStringElement(printStream, strPadding, "ProjectId", resourceHour.getProjectId(), _lineSeparator);
        }

        // Project Name //
        if (fields.contains("ProjectName")) {
            writeStringElement(printStream, strPadding, "ProjectName", resourceHour.getProjectName(), _lineSeparator);
        }

        // Project ObjectId //
        if (fields.contains("ProjectObjectId")) {
            if (resourceHour.isNull("ProjectObjectId")) {
                writeNilElement(printStream, strPadding, "ProjectObjectId", _lineSeparator);
            }
            else {
                writeObjectIdElement(printStream, strPadding, "ProjectObjectId", resourceHour.getProjectObjectId(), _lineSeparator);
            }
        }

        // Resource Assignment ObjectId //
        if (fields.contains("ResourceAssignmentObjectId")) {
            if (resourceHour.isNull("ResourceAssignmentObjectId")) {
                writeNilElement(printStream, strPadding, "ResourceAssignmentObjectId", _lineSeparator);
            }
            else {
                writeObjectIdElement(printStream, strPadding, "ResourceAssignmentObjectId", resourceHour.getResourceAssignmentObjectId(), _lineSeparator);
            }
        }

        // Resource Id //
        if (fields.contains("ResourceId")) {
            writeStringElement(printStream, strPadding, "ResourceId", resourceHour.getResourceId(), _lineSeparator);
        }

        // Resource Name //
        if (fields.contains("ResourceName")) {
            writeStringElement(printStream, strPadding, "ResourceName", resourceHour.getResourceName(), _lineSeparator);
        }

        // Resource ObjectId //
        if (fields.contains("ResourceObjectId")) {
            // ResourceObjectId and TimesheetPeriodObjectId below are written directly with the
            // ObjectId writer, with no nil branch.
            writeObjectIdElement(printStream, strPadding, "ResourceObjectId", resourceHour.getResourceObjectId(), _lineSeparator);
        }

        // Status //
        if (fields.contains("Status")) {
            // Status is written as the description text of the value getStatus returns, through
            // writeOptionalElement.
            writeOptionalElement(printStream, strPadding, "Status", resourceHour.getStatus().getDescription(), _lineSeparator);
        }

        // TimesheetPeriod ObjectId //
        if (fields.contains("TimesheetPeriodObjectId")) {
            writeObjectIdElement(printStream, strPadding, "TimesheetPeriodObjectId", resourceHour.getTimesheetPeriodObjectId(), _lineSeparator);
        }

        // Unapproved Hours //
        if (fields.contains("UnapprovedHours")) {
            if (resourceHour.isNull("UnapprovedHours")) {
                writeNilElement(printStream, strPadding, "UnapprovedHours", _lineSeparator);
            }
            else {
                writeDoubleElement(printStream, strPadding, "UnapprovedHours", resourceHour.getUnapprovedHours(), _lineSeparator);
            }
        }

        // Unapproved Overtime Hours //
        if (fields.contains("UnapprovedOvertimeHours")) {
            if (resourceHour.isNull("UnapprovedOvertimeHours")) {
                writeNilElement(printStream, strPadding, "UnapprovedOvertimeHours", _lineSeparator);
            }
            else {
                writeDoubleElement(printStream, strPadding, "UnapprovedOvertimeHours", resourceHour.getUnapprovedOvertimeHours(), _lineSeparator);
            }
        }

        // WBS ObjectId //
        if (fields.contains("WBSObjectId")) {
            if (resourceHour.isNull("WBSObjectId")) {
                writeNilElement(printStream, strPadding, "WBSObjectId", _lineSeparator);
            }
            else {
                writeObjectIdElement(printStream, strPadding, "WBSObjectId", resourceHour.getWBSObjectId(), _lineSeparator);
            }
        }
    }

    /**
     * These 25 names must match the strings tested in writeBody; they feed both getFieldNames and
     * getSupportedFields.
     */
    private static final String[] fieldNames = {
        "ActivityObjectId",
        "ActivityTimesheetLinkFlag",
        "ApprovedHours",
        "ApprovedOvertimeHours",
        "CreateDate",
        "CreateUser",
        "Date",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "OverheadCodeName",
        "OverheadCodeObjectId",
        "ProjectId",
        "ProjectName",
        "ProjectObjectId",
        "ResourceAssignmentObjectId",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "Status",
        "TimesheetPeriodObjectId",
        "UnapprovedHours",
        "UnapprovedOvertimeHours",
        "WBSObjectId"
    };

    /**
     * Returns a new array copied from fieldNames with System.arraycopy, so a caller writing into
     * it cannot change the exporter's own list. The copy keeps the declared order.
     */
    public String[] getFieldNames()
    {
        int iNumFields = fieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(fieldNames, 0, fields, 0, iNumFields);
        return fields;
    }


    /**
     * Builds a new HashSet from fieldNames on each call; the set has no defined order, so callers
     * needing the declared order should use getFieldNames instead.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < fieldNames.length; i++) {
            hs.add(fieldNames[i]);
        }
        return hs;
    }

    /**
     * No ResourceHour field is ignored, so an empty array is returned.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[] {};
    }
}
