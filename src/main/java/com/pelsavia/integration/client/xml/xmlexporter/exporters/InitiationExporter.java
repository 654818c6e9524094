/*
 * Writes an Initiation business object as XML elements under the tag from getTagName, and writes
 * only the fields named in the requested set. writeBody tests each of its 17 names in a fixed
 * order. For several of them it consults isNull first, so that unset values become nil elements.
 * getSupportedFields reports those same names, and getIgnoredFields reports none excluded. Dates
 * pass through formatDate, and Status is written as its description text.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Initiation;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class InitiationExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.InitiationExporter
{
    /**
     * Forwards the session and formatter to the superclass; this class holds no fields of its own.
     */
    public InitiationExporter(Session session, XMLFormatter xmlFormatter)
    {
        super(session, xmlFormatter);
    }

    @Override
    protected String getTagName()
    {
        return "Initiation";
    }

    /**
     * Output order is the order of the if-blocks below, whatever order fieldList yields names in.
     * An empty set writes nothing.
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
        // The cast expects an Initiation; any other BusinessObject throws ClassCastException
        // before any output.
        Initiation boObject = (Initiation)bo;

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

        if (fieldList.contains("CurrentStageName"))
        {
            writeStringElement(out, padding, "CurrentStageName",
              boObject.getCurrentStageName(), lineSeparator);
        }

        // The current stage number can be unset. isNull is checked before reading it, so an unset
        // number gives a nil element and a set one gives an int element.
        if (fieldList.contains("CurrentStageNumber"))
        {
            if (boObject.isNull("CurrentStageNumber"))
                writeNilElement(out, padding, "CurrentStageNumber",
                  lineSeparator);
            else
                writeIntElement(out, padding, "CurrentStageNumber",
                  boObject.getCurrentStageNumber(), lineSeparator);
        }

        // A set initiated date is converted by formatDate and written as text; an unset one
        // becomes a nil element.
        if (fieldList.contains("InitiatedDate"))
        {
            if (boObject.isNull("InitiatedDate"))
                writeNilElement(out, padding, "InitiatedDate", lineSeparator);
            else
                writeStringElement(out, padding, "InitiatedDate",
                    formatDate(boObject.getInitiatedDate()), lineSeparator);
        }

        if (fieldList.contains("InitiatorName"))
        {
            writeStringElement(out, padding, "InitiatorName",
              boObject.getInitiatorName(), lineSeparator);
        }

        // The initiator's id is nullable and falls back to a nil element, like the project id
        // further down.
        if (fieldList.contains("InitiatorObjectId"))
        {
            if (boObject.isNull("InitiatorObjectId"))
                writeNilElement(out, padding, "InitiatorObjectId",
                  lineSeparator);
            else
                writeObjectIdElement(out, padding, "InitiatorObjectId",
                  boObject.getInitiatorObjectId(), lineSeparator);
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

        if (fieldList.contains("Name"))
        {
            writeStringElement(out, padding, "Name", boObject.getName(),
              lineSeparator);
        }

        // In this exporter the object's own ObjectId is also guarded by isNull, so an unset id
        // produces a nil element.
        if (fieldList.contains("ObjectId"))
        {
            if (boObject.isNull("ObjectId"))
                writeNilElement(out, padding, "ObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "ObjectId",
                  boObject.getObjectId(), lineSeparator);
        }

        // ProcessFlag is written straight from its getter with no nil check.
        if (fieldList.contains("ProcessFlag"))
        {
            writeBooleanElement(out, padding, "ProcessFlag",
              boObject.getProcessFlag(), lineSeparator);
        }

        if (fieldList.contains("ProjectObjectId"))
        {
            if (boObject.isNull("ProjectObjectId"))
                writeNilElement(out, padding, "ProjectObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "ProjectObjectId",
                  boObject.getProjectObjectId(), lineSeparator);
        }

        // StageModifiedFlag can be unset; the getter is read only when isNull reports a value.
        if (fieldList.contains("StageModifiedFlag"))
        {
            if (boObject.isNull("StageModifiedFlag"))
                writeNilElement(out, padding, "StageModifiedFlag",
                  lineSeparator);
            else
                writeBooleanElement(out, padding, "StageModifiedFlag",
                  boObject.getStageModifiedFlag(), lineSeparator);
        }

        // Status is exported as the description text of the value from getStatus, not as the value
        // object.
        if (fieldList.contains("Status"))
        {
            writeOptionalElement(out, padding, "Status",
              boObject.getStatus().getDescription(), lineSeparator);
        }

        if (fieldList.contains("WorkflowTemplateId"))
        {
            writeStringElement(out, padding, "WorkflowTemplateId",
              boObject.getWorkflowTemplateId(), lineSeparator);
        }
    }

    /**
     * Holds the 17 names that writeBody tests, so every name reported as supported has a branch
     * that writes it.
     */
    private static final String[] fieldNames =
    {
        "CreateDate",
        "CreateUser",
        "CurrentStageName",
        "CurrentStageNumber",
        "InitiatedDate",
        "InitiatorName",
        "InitiatorObjectId",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "ProcessFlag",
        "ProjectObjectId",
        "StageModifiedFlag",
        "Status",
        "WorkflowTemplateId",
    };

    /**
     * Builds a fresh HashSet from fieldNames on each call; callers may change it without affecting
     * the static array.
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
     * Nothing is excluded for this object; each call returns a new empty array.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[]
        {
        };
    }
}
