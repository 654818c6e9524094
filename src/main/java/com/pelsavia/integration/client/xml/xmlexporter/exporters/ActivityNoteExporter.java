/*
 * Writes an ActivityNote business object as XML elements under the tag from getTagName, limited to
 * the names in the requested field list. The inherited exporter calls writeBody to produce the
 * body. getSupportedFields reports the names writeBody handles, and getIgnoredFields reports that
 * none are excluded. Output order follows the if-blocks in writeBody, whatever order the field set
 * yields its names in.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityNoteExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityNoteExporter
{
    /**
     * Forwards session and formatter to the superclass; no state is held in this class.
     */
    public ActivityNoteExporter(Session session, XMLFormatter xmlFormatter)
    {
        super(session, xmlFormatter);
    }

    @Override
    protected String getTagName()
    {
        return "ActivityNote";
    }

    /**
     * Every supported name is checked against fieldList in turn, so one note can yield any subset
     * of elements. For example, a set of just Note and ObjectId writes those two elements, in that
     * order, and an empty set writes none.
     */
    @Override
    protected void writeBody(PrintStream out,
                             BusinessObject bo,
                             Set<String> fieldList,
                             String padding)
      throws ServerException,
             NetworkException,
             BusinessObjectException
    {
        // The cast expects an ActivityNote; another BusinessObject type throws ClassCastException
        // before output begins.
        ActivityNote boObject = (ActivityNote)bo;

        // The activity id and name are plain strings, taken straight from their getters.
        if (fieldList.contains("ActivityId"))
        {
            writeStringElement(out, padding, "ActivityId",
              boObject.getActivityId(), lineSeparator);
        }

        if (fieldList.contains("ActivityName"))
        {
            writeStringElement(out, padding, "ActivityName",
              boObject.getActivityName(), lineSeparator);
        }

        if (fieldList.contains("ActivityObjectId"))
        {
            writeObjectIdElement(out, padding, "ActivityObjectId",
              boObject.getActivityObjectId(), lineSeparator);
        }

        // Create and update dates are checked with isNull first; an unset date is written as a nil
        // element, and a set one is turned into text by formatDate.
        if (fieldList.contains("CreateDate"))
        {
            if (boObject.isNull("CreateDate"))
                writeNilElement(out, padding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, padding, "CreateDate",
                  formatDate(boObject.getCreateDate()), lineSeparator);
        }

        if (fieldList.contains("CreateUser"))
        {
            writeStringElement(out, padding, "CreateUser",
              boObject.getCreateUser(), lineSeparator);
        }

        if (fieldList.contains("IsBaseline"))
        {
            writeBooleanElement(out, padding, "IsBaseline",
              boObject.getIsBaseline(), lineSeparator);
        }

        if (fieldList.contains("LastUpdateDate"))
        {
            if (boObject.isNull("LastUpdateDate"))
                writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, padding, "LastUpdateDate",
                    formatDate(boObject.getLastUpdateDate()), lineSeparator);
        }

        if (fieldList.contains("LastUpdateUser"))
        {
            writeStringElement(out, padding, "LastUpdateUser",
              boObject.getLastUpdateUser(), lineSeparator);
        }

        // Note and RawTextNote come from separate getters and become separate elements when both
        // names are requested.
        if (fieldList.contains("Note"))
        {
            writeStringElement(out, padding, "Note", boObject.getNote(),
              lineSeparator);
        }

        if (fieldList.contains("NotebookTopicName"))
        {
            writeStringElement(out, padding, "NotebookTopicName",
              boObject.getNotebookTopicName(), lineSeparator);
        }

        // The notebook topic id and the object's own id go through writeObjectIdElement rather
        // than the string writer.
        if (fieldList.contains("NotebookTopicObjectId"))
        {
            writeObjectIdElement(out, padding, "NotebookTopicObjectId",
              boObject.getNotebookTopicObjectId(), lineSeparator);
        }

        if (fieldList.contains("ObjectId"))
        {
            writeObjectIdElement(out, padding, "ObjectId", boObject.getObjectId(),
              lineSeparator);
        }

        if (fieldList.contains("ProjectId"))
        {
            writeStringElement(out, padding, "ProjectId",
              boObject.getProjectId(), lineSeparator);
        }

        // The project and WBS ids may be unset; isNull is consulted before the getter, so an unset
        // id produces a nil element.
        if (fieldList.contains("ProjectObjectId"))
        {
            if (boObject.isNull("ProjectObjectId"))
                writeNilElement(out, padding, "ProjectObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "ProjectObjectId",
                  boObject.getProjectObjectId(), lineSeparator);
        }

        if (fieldList.contains("RawTextNote"))
        {
            writeStringElement(out, padding, "RawTextNote",
              boObject.getRawTextNote(), lineSeparator);
        }

        if (fieldList.contains("WBSObjectId"))
        {
            if (boObject.isNull("WBSObjectId"))
                writeNilElement(out, padding, "WBSObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "WBSObjectId",
                  boObject.getWBSObjectId(), lineSeparator);
        }
    }

    /**
     * Lists the same 16 names that writeBody tests, so every name reported as supported has a
     * branch that writes it.
     */
    private static final String[] fieldNames =
    {
        "ActivityId",
        "ActivityName",
        "ActivityObjectId",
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
        "WBSObjectId",
    };

    /**
     * A fresh HashSet is filled from fieldNames on each call, so changes a caller makes to it do
     * not reach the static array.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        Set<String> supportedFields = new HashSet<String>();

        for (int i = 0; i < fieldNames.length; i++)
        {
            supportedFields.add(fieldNames[i]);
        }

        return supportedFields;
    }

    /**
     * Nothing is excluded for this object; a new empty array is returned on each call.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[]
        {
        };
    }
}
