/*
 * Serializes a project note as XML elements onto a PrintStream, writing only the fields whose
 * exact names appear in the caller's set. writeBusinessObject tests nineteen names in alphabetical
 * order. Most fields get a nil element when isNull reports them null, and the rest are written
 * straight from their getters. getSupportedFields returns the same nineteen names from fieldNames,
 * so a new field needs a name there and a branch in writeBusinessObject, spelled identically.
 * getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Class used to serialize objects of the type 
 * <code>com.pelsavia.integration.client.bo.object.ProjectNote</code>
 * to the output stream of a <code>PrintStream</code> object.
 */
public class ProjectNoteExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectNoteExporter 
{
    // See base class.
    public ProjectNoteExporter
        (Session session, SpacingCache spacingCache)
    {
        // Hands the session and spacing cache to the superclass; this subclass adds no instance
        // state.
        super(session, spacingCache);
    }

    // See base class.
    @Override
    protected ObjectId getObjectId
        (BusinessObject obj)
            throws BusinessObjectException
    {
        // Throws ClassCastException when given an object that is not a ProjectNote.
        return ((ProjectNote) obj).getObjectId();
    }

    // See base class.
    @Override
    protected String getElementName()
    {
        // This fixed literal names the element for every project note this exporter writes.
        return "ProjectNote";
    }

    // See base class.
    @Override
    protected void writeBusinessObject
        (PrintStream ps, BusinessObject obj, Set<String> fields,
         String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Elements appear in the order of the tests below, whatever order the fields set has, and
        // any name not tested here is skipped without error. For example, fields = {"WBSName",
        // "Note", "ObjectId"} writes Note (or nil), then ObjectId, then WBSName (or nil), and
        // nothing more.
        ProjectNote bo = (ProjectNote) obj;

        // The four AvailableFor flags are independent booleans, each with its own nil branch, so a
        // null flag becomes a nil element instead of being written as false.
        if (fields.contains("AvailableForActivity"))
        {
            if (bo.isNull("AvailableForActivity"))
                writeNilElement(ps, strPadding, "AvailableForActivity",
                                lineSeparator);
            else
                writeBooleanElement(ps, strPadding, "AvailableForActivity",
                                    bo.getAvailableForActivity(), lineSeparator);
        }

        if (fields.contains("AvailableForEPS"))
        {
            if (bo.isNull("AvailableForEPS"))
                writeNilElement(ps, strPadding, "AvailableForEPS",
                                lineSeparator);
            else
                writeBooleanElement(ps, strPadding, "AvailableForEPS",
                                    bo.getAvailableForEPS(), lineSeparator);
        }

        if (fields.contains("AvailableForProject"))
        {
            if (bo.isNull("AvailableForProject"))
                writeNilElement(ps, strPadding, "AvailableForProject",
                                lineSeparator);
            else
                writeBooleanElement(ps, strPadding, "AvailableForProject",
                                    bo.getAvailableForProject(), lineSeparator);
        }

        if (fields.contains("AvailableForWBS"))
        {
            if (bo.isNull("AvailableForWBS"))
                writeNilElement(ps, strPadding, "AvailableForWBS",
                                lineSeparator);
            else
                writeBooleanElement(ps, strPadding, "AvailableForWBS",
                                    bo.getAvailableForWBS(), lineSeparator);
        }

        if (fields.contains("CreateDate"))
        {
            // formatDateTime converts the date to a string only when a value is present; a null
            // date becomes a nil element.
            if (bo.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, "CreateDate",
                                   formatDateTime(bo.getCreateDate()),
                                   lineSeparator);
        }

        if (fields.contains("CreateUser"))
        {
            if (bo.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, "CreateUser",
                                   bo.getCreateUser(), lineSeparator);
        }

        // Unlike the AvailableFor flags, IsBaseline has no nil branch and is written from its
        // getter whenever it is requested.
        if (fields.contains("IsBaseline"))
            writeBooleanElement(ps, strPadding, "IsBaseline", bo.getIsBaseline(),
                                lineSeparator);

        if (fields.contains("LastUpdateDate"))
        {
            if (bo.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, "LastUpdateDate",
                                   formatDateTime(bo.getLastUpdateDate()),
                                   lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
        {
            if (bo.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, "LastUpdateUser",
                                   bo.getLastUpdateUser(), lineSeparator);
        }

        // Note and RawTextNote are separate fields with separate null checks, so either can be
        // requested, or be null, without the other.
        if (fields.contains("Note"))
        {
            if (bo.isNull("Note"))
                writeNilElement(ps, strPadding, "Note", lineSeparator);
            else
                writeStringElement(ps, strPadding, "Note", bo.getNote(),
                                   lineSeparator);
        }

        if (fields.contains("NotebookTopicName"))
        {
            if (bo.isNull("NotebookTopicName"))
                writeNilElement(ps, strPadding, "NotebookTopicName", lineSeparator);
            else
                writeStringElement(ps, strPadding, "NotebookTopicName",
                                   bo.getNotebookTopicName(), lineSeparator);
        }

        // NotebookTopicObjectId, ObjectId and ProjectObjectId have no nil branch, while the
        // NotebookTopicName, ProjectId and WBS fields around them do.
        if (fields.contains("NotebookTopicObjectId"))
            writeObjectIdElement(ps, strPadding, "NotebookTopicObjectId",
                                 bo.getNotebookTopicObjectId(), lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(ps, strPadding, "ObjectId", bo.getObjectId(),
                                 lineSeparator);

        // ProjectId is written as a string element, while ProjectObjectId below goes through
        // writeObjectIdElement.
        if (fields.contains("ProjectId"))
        {
            if (bo.isNull("ProjectId"))
                writeNilElement(ps, strPadding, "ProjectId", lineSeparator);
            else
                writeStringElement(ps, strPadding, "ProjectId", bo.getProjectId(),
                                   lineSeparator);
        }

        if (fields.contains("ProjectObjectId"))
            writeObjectIdElement(ps, strPadding, "ProjectObjectId",
                                 bo.getProjectObjectId(), lineSeparator);

        if (fields.contains("RawTextNote"))
        {
            if (bo.isNull("RawTextNote"))
                writeNilElement(ps, strPadding, "RawTextNote", lineSeparator);
            else
                writeStringElement(ps, strPadding, "RawTextNote",
                                   bo.getRawTextNote(), lineSeparator);
        }

        // The three WBS fields are each tested and null-checked on their own, so a request for
        // WBSObjectId alone writes only that element.
        if (fields.contains("WBSCode"))
        {
            if (bo.isNull("WBSCode"))
                writeNilElement(ps, strPadding, "WBSCode", lineSeparator);
            else
                writeStringElement(ps, strPadding, "WBSCode", bo.getWBSCode(),
                                   lineSeparator);
        }

        if (fields.contains("WBSName"))
        {
            if (bo.isNull("WBSName"))
                writeNilElement(ps, strPadding, "WBSName", lineSeparator);
            else
                writeStringElement(ps, strPadding, "WBSName", bo.getWBSName(),
                                   lineSeparator);
        }

        if (fields.contains("WBSObjectId"))
        {
            // A null WBSObjectId produces a nil element, so getWBSObjectId is read only when a
            // value exists.
            if (bo.isNull("WBSObjectId"))
                writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
            else
                writeObjectIdElement(ps, strPadding, "WBSObjectId",
                                     bo.getWBSObjectId(), lineSeparator);
        }
    }

    /**
     * An array containing the names of the fields currently supported by this
     * XML exporter class.
     */
    private static final String[] fieldNames =
    {
        "AvailableForActivity",
        "AvailableForEPS",
        "AvailableForProject",
        "AvailableForWBS",
        "CreateDate",
        "CreateUser",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "Note",
        "NotebookTopicName",
        "NotebookTopicObjectId",
        "ObjectId",
        "ProjectId",
        "ProjectObjectId",
        "RawTextNote",
        "WBSCode",
        "WBSName",
        "WBSObjectId"
    };

    // See base class.
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // A new HashSet is built on every call from the static array, so it holds 19 names and
        // callers may alter it without affecting fieldNames.
        Set<String> hs = new HashSet<String>();

        for (int iter = 0; iter < fieldNames.length; iter++)
            hs.add(fieldNames[iter]);

        return hs;
    }

    // See base class.
    @Override
    protected String[] getIgnoredFields()
    {
        // A new empty array is returned on each call, so no project note field is listed as
        // ignored.
        return new String[0];
    }
}
