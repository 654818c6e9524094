/*
 * Writes the fields of a WBSMilestone business object as XML child elements, one element for each
 * requested field name. writeBody tests the caller's field set against a fixed sequence of 15
 * names and writes each match through an inherited helper for its type: string, formatted date,
 * boolean, int, double or object ID. Four fields (CreateDate, LastUpdateDate, WBSObjectId and
 * Weight) are checked with isNull and written as nil elements when null. getSupportedFields
 * reports the same 15 names, and getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports an WBS Milestone.
 * 
 * @see com.pelsavia.integration.client.xml.xmlexporter.objects.WbsMilestoneExporter
 */
public class WbsMilestoneExporter extends
        com.pelsavia.integration.client.xml.xmlexporter.objects.WbsMilestoneExporter
{
    /**
     * Basic constructor.
     * 
     * @param session
     *            The current {@link Session}
     * @param formatter
     *            The calling {@link XMLFormatter}
     */
    public WbsMilestoneExporter(
        Session session,
        XMLFormatter formatter)
    {
        // Passes both arguments to the superclass unchanged; this subclass holds no state of its
        // own.
        super(session, formatter);
    }

    /**
     * 
     * @return The XML tag name generated for the object
     */
    @Override
    protected String getTagName()
    {
        // The tag is "WBSMilestone" even though the class is named WbsMilestoneExporter.
        return "WBSMilestone";
    }

    /**
     * Writes the XML "body" of the WBSMilestone object.
     *         
     * @param out
     *            The output stream for the XML data.
     * @param bo
     *            The BusinessObject to be exported.
     * @param fields
     *            The set of fields to be exported.
     * @param strPadding
     *            The amount of padding desired for the generated XML.
     * @throws ServerException
     *             When the server reports an error
     * @throws NetworkException
     *             When something goes wrong with the connection
     * @throws BusinessObjectException
     *             When a field value cannot be read
     */
    @Override
    protected void writeBody(
        PrintStream out,
        BusinessObject bo,
        Set<String> fields,
        String strPadding)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        // Throws ClassCastException before any output if bo is not a WBSMilestone.
        WBSMilestone wbsMilestone = (WBSMilestone)bo;
        // Elements come out in the order of these blocks, whatever the set's iteration order.
        // Names outside the 15 are skipped silently, so {"Weight", "Name", "X"} writes Name and
        // then Weight only.
        if (fields.contains("CreateDate"))
        {
            if (wbsMilestone.isNull("CreateDate"))
                writeNilElement(out, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "CreateDate", formatDate(wbsMilestone.getCreateDate()), lineSeparator);
        }
        if (fields.contains("CreateUser"))
        {
            writeStringElement(out, strPadding, "CreateUser", wbsMilestone.getCreateUser(), lineSeparator);
        }
        // Both boolean fields go straight to writeBooleanElement without a nil branch.
        if (fields.contains("IsBaseline"))
        {
            writeBooleanElement(out, strPadding, "IsBaseline", wbsMilestone.getIsBaseline(), lineSeparator);
        }
        if (fields.contains("IsCompleted"))
        {
            writeBooleanElement(out, strPadding, "IsCompleted", wbsMilestone.getIsCompleted(), lineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (wbsMilestone.isNull("LastUpdateDate"))
                writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "LastUpdateDate", formatDate(wbsMilestone.getLastUpdateDate()), lineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
        {
            writeStringElement(out, strPadding, "LastUpdateUser", wbsMilestone.getLastUpdateUser(), lineSeparator);
        }
        if (fields.contains("Name"))
        {
            writeStringElement(out, strPadding, "Name", wbsMilestone.getName(), lineSeparator);
        }
        // ObjectId has no nil check here, while WBSObjectId below does.
        if (fields.contains("ObjectId"))
        {
            writeObjectIdElement(out, strPadding, "ObjectId", wbsMilestone.getObjectId(), lineSeparator);
        }
        // ProjectId is written as a string and ProjectObjectId as an object ID; neither is checked
        // for null.
        if (fields.contains("ProjectId"))
        {
            writeStringElement(out, strPadding, "ProjectId", wbsMilestone.getProjectId(), lineSeparator);
        }
        if (fields.contains("ProjectObjectId"))
        {
            writeObjectIdElement(out, strPadding, "ProjectObjectId", wbsMilestone.getProjectObjectId(), lineSeparator);
        }
        // SequenceNumber uses the int helper with no nil branch.
        if (fields.contains("SequenceNumber"))
        {
            writeIntElement(out, strPadding, "SequenceNumber", wbsMilestone.getSequenceNumber(), lineSeparator);
        }
        if (fields.contains("WBSCode"))
        {
            writeStringElement(out, strPadding, "WBSCode", wbsMilestone.getWBSCode(), lineSeparator);
        }
        if (fields.contains("WBSName"))
        {
            writeStringElement(out, strPadding, "WBSName", wbsMilestone.getWBSName(), lineSeparator);
        }
        // A null WBSObjectId becomes a nil element instead of reaching writeObjectIdElement.
        if (fields.contains("WBSObjectId"))
        {
            if (wbsMilestone.isNull("WBSObjectId"))
                writeNilElement(out, strPadding, "WBSObjectId", lineSeparator);
            else
                writeObjectIdElement(out, strPadding, "WBSObjectId", wbsMilestone.getWBSObjectId(), lineSeparator);
        }
        // Weight is the only double field: it is written through writeDoubleElement, or as a nil
        // element when null.
        if (fields.contains("Weight"))
        {
            if (wbsMilestone.isNull("Weight"))
                writeNilElement(out, strPadding, "Weight", lineSeparator);
            else
                writeDoubleElement(out, strPadding, "Weight", wbsMilestone.getWeight(), lineSeparator);
        }
    }

    /**
     * Must stay in step with the blocks in writeBody, because getSupportedFields builds its result
     * from this array alone.
     */
    private static final String[] FIELD_NAMES =
        {
            "CreateDate",
            "CreateUser",
            "IsBaseline",
            "IsCompleted",
            "LastUpdateDate",
            "LastUpdateUser",
            "Name",
            "ObjectId",
            "ProjectId",
            "ProjectObjectId",
            "SequenceNumber",
            "WBSCode",
            "WBSName",
            "WBSObjectId",
            "Weight",
        };

    /**
     * @return the list of supported field names
     * @throws BusinessObjectException
     *             Declared by the overridden method
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // Builds a new HashSet on every call, so changes a caller makes never reach FIELD_NAMES.
        Set<String> set = new HashSet<String>();
        for (int i = 0; i < FIELD_NAMES.length; i++)
        {
            set.add(FIELD_NAMES[i]);
        }
        return set;
    }

    /**
     * @return an empty array
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // Returns a new empty array on every call, so no field is ignored.
        return new String[0];
    }
}
