package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetDelegate;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The <code>TimesheetDelegateExporter</code> exports Timesheet Delegate
 * information into an XML document.
 */
public class TimesheetDelegateExporter extends
        com.pelsavia.integration.client.xml.exporter.objects.TimesheetExporter2
{

    /**
     * Constructs a <code>TimesheetDelegateExporter</code> object using the
     * specified session.
     * 
     * @param session
     *            The project management session from which the XML will be
     *            exported.
     * @param spacingCache
     *            The spacing cache to keep track of the XML indentation level.
     */
    public TimesheetDelegateExporter(Session session, SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
     * Returns the <code>ObjectId</code> associated with the given business
     * object.
     * 
     * @param bo
     *            The business object for which the <code>ObjectId</code> will
     *            be returned.
     * @return The <code>ObjectId</code> associated with the given business
     *         object.
     * @throws BusinessObjectException
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
            throws BusinessObjectException
    {
        return ((TimesheetDelegate) bo).getObjectId();
    }

    /**
     * Returns the XML element name associated with <code>element</code>.
     * 
     * @return The XML element name associated with <code>element</code>.
     */
    @Override
    protected String getElementName()
    {
        return "TimesheetDelegate";
    }

    /**
     * Writes the content for <code>bo</code>.
     * 
     * @param ps
     *            The print stream used to write content to the XML document.
     * @param bo
     *            The business object for which the XML content is written.
     * @param fields
     *            The fields included in <code>bo</code>.
     * @param strPadding
     *            The padding used to align the XML content.
     */
    @Override
    protected void writeBusinessObject(PrintStream ps, BusinessObject bo,
            Set<String> fields, String strPadding) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // The cast assumes the caller passes only TimesheetDelegate objects; any other business
        // object type fails here with a ClassCastException before anything is written.
        TimesheetDelegate timesheetdelegate = (TimesheetDelegate) bo;

        // Each field is written only when the caller asked for it, and in a fixed order, so the
        // element order in the output follows this method and not the order of the requested set.
        if (fields.contains("ActiveFlag"))
        {
            // A null field is written as an explicit nil element rather than omitted, so a reader
            // can tell "requested but empty" from "not requested".
            if (timesheetdelegate.isNull("ActiveFlag"))
            {
                writeNilElement(ps, strPadding, "ActiveFlag", lineSeparator);
            }
            else
            {
                writeBooleanElement(ps, strPadding,
                        "ActiveFlag",
                        timesheetdelegate.getActiveFlag(), lineSeparator);
            }
        }
        if (fields.contains("ApproverUserName"))
        {
            if (timesheetdelegate.isNull("ApproverUserName"))
            {
                writeNilElement(ps, strPadding, "ApproverUserName", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "ApproverUserName",
                        timesheetdelegate.getApproverUserName(), lineSeparator);
            }
        }
        // ApproverUserObjectId is written without an isNull check, so a null value here goes
        // straight to writeObjectIdElement instead of producing a nil element.
        if (fields.contains("ApproverUserObjectId"))
        {
            writeObjectIdElement(ps, strPadding,
                    "ApproverUserObjectId",
                    timesheetdelegate.getApproverUserObjectId(), lineSeparator);
        }
        if (fields.contains("CreateDate"))
        {
            if (timesheetdelegate.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            }
            else
            {
                // Dates are passed through formatDateTime and written as strings; the isNull check
                // above keeps a null date from reaching the formatter.
                writeStringElement(ps, strPadding, "CreateDate",
                        formatDateTime(timesheetdelegate.getCreateDate()), lineSeparator);
            }
        }
        if (fields.contains("CreateUser"))
        {
            if (timesheetdelegate.isNull("CreateUser"))
            {
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding, "CreateUser",
                        timesheetdelegate.getCreateUser(), lineSeparator);
            }
        }
        if (fields.contains("DelegateUserEmailAddress"))
        {
            if (timesheetdelegate.isNull("DelegateUserEmailAddress"))
            {
                writeNilElement(ps, strPadding, "DelegateUserEmailAddress", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "DelegateUserEmailAddress",
                        timesheetdelegate.getDelegateUserEmailAddress(), lineSeparator);
            }
        }
        if (fields.contains("DelegateUserName"))
        {
            if (timesheetdelegate.isNull("DelegateUserName"))
            {
                writeNilElement(ps, strPadding, "DelegateUserName", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "DelegateUserName",
                        timesheetdelegate.getDelegateUserName(), lineSeparator);
            }
        }
        // Like the approver id, DelegateUserObjectId skips the isNull check and is written as
        // whatever the getter returns.
        if (fields.contains("DelegateUserObjectId"))
        {
            writeObjectIdElement(ps, strPadding,
                    "DelegateUserObjectId",
                    timesheetdelegate.getDelegateUserObjectId(), lineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (timesheetdelegate.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "LastUpdateDate",
                        formatDateTime(timesheetdelegate.getLastUpdateDate()), lineSeparator);
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (timesheetdelegate.isNull("LastUpdateUser"))
            {
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "LastUpdateUser",
                        timesheetdelegate.getLastUpdateUser(), lineSeparator);
            }
        }
        // ObjectId is also written without a nil branch, unlike ProjectObjectId below, which does
        // get one.
        if (fields.contains("ObjectId"))
        {
            writeObjectIdElement(ps, strPadding, "ObjectId",
                    timesheetdelegate.getObjectId(), lineSeparator);
        }
        if (fields.contains("ProjectObjectId"))
        {
            if (timesheetdelegate.isNull("ProjectObjectId"))
            {
                writeNilElement(ps, strPadding, "ProjectObjectId", lineSeparator);
            }
            else
            {
                writeObjectIdElement(ps, strPadding,
                        "ProjectObjectId",
                        timesheetdelegate.getProjectObjectId(), lineSeparator);
            }
        }

    }

    /**
     * This list must name every field that writeBusinessObject handles; a field added there but
     * not here is never reported as supported, so it is never written.
     */
    private static final String[] fieldNames =
        { "ActiveFlag", "ApproverUserName", "ApproverUserObjectId",
                "CreateDate", "CreateUser", "DelegateUserEmailAddress",
                "DelegateUserName", "DelegateUserObjectId", "LastUpdateDate",
                "LastUpdateUser", "ObjectId", "ProjectObjectId", };

    /**
     * Returns the business object field names supported by the exporter.
     * 
     * @return The supported business object field names.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A fresh set is built on each call, so callers may change the returned set without
        // touching fieldNames.
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < fieldNames.length; i++)
            hs.add(fieldNames[i]);
        return hs;
    }

    /**
     * Returns the fields that are ignored.
     * 
     * @return The fields that are ignored.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // No fields are ignored; an empty array is returned rather than null.
        return new String[0];
    }

}
