/*
 * Writes an ActivityStepTemplateItem business object as XML elements under the tag from
 * getTagName, emitting only the requested fields that writeBody handles. getSupportedFields
 * reports those names. getIgnoredFields names UDFTypesAssigned, which has no branch in writeBody
 * and no entry in fieldNames.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityStepTemplateItemExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityStepTemplateItemExporter
{
    /**
     * Hands the session and formatter to the superclass; the only instance field here is the
     * ignored-name array.
     */
    public ActivityStepTemplateItemExporter(Session session, XMLFormatter xmlFormatter)
    {
        super(session, xmlFormatter);
    }

    @Override
    protected String getTagName()
    {
        return "ActivityStepTemplateItem";
    }

    /**
     * Walks the supported names in a fixed order and writes each one found in fieldList. An empty
     * set writes nothing.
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
        // The cast expects an ActivityStepTemplateItem; any other type throws ClassCastException
        // before writing starts.
        ActivityStepTemplateItem boObject = (ActivityStepTemplateItem)bo;

        // The owning template's id is written with writeObjectIdElement and no isNull check.
        if (fieldList.contains("ActivityStepTemplateObjectId"))
        {
            writeObjectIdElement(out, padding,
              "ActivityStepTemplateObjectId",
              boObject.getActivityStepTemplateObjectId(), lineSeparator);
        }

        // Dates are checked with isNull so an unset one becomes a nil element; otherwise
        // formatDate supplies the element text.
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

        if (fieldList.contains("Description"))
        {
            writeStringElement(out, padding, "Description",
              boObject.getDescription(), lineSeparator);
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

        if (fieldList.contains("ObjectId"))
        {
            writeObjectIdElement(out, padding, "ObjectId",
              boObject.getObjectId(), lineSeparator);
        }

        if (fieldList.contains("SequenceNumber"))
        {
            writeIntElement(out, padding, "SequenceNumber",
              boObject.getSequenceNumber(), lineSeparator);
        }

        // Weight is the one floating-point field here. An unset weight becomes a nil element, and
        // a set one goes through writeDoubleElement.
        if (fieldList.contains("Weight"))
        {
            if (boObject.isNull("Weight"))
                writeNilElement(out, padding, "Weight", lineSeparator);
            else
                writeDoubleElement(out, padding, "Weight", boObject.getWeight(),
                  lineSeparator);
        }
    }

    /**
     * Holds the 10 names that writeBody handles; UDFTypesAssigned is not among them.
     */
    private static final String[] fieldNames =
    {
        "ActivityStepTemplateObjectId",
        "CreateDate",
        "CreateUser",
        "Description",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "SequenceNumber",
        "Weight",
    };

    /**
     * Fills a new HashSet from fieldNames on each call, so callers may change the set without
     * affecting the static array.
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

    // Fields ignored when exporting this object
    private final String[] udfTypesAssigned =
    {
        "UDFTypesAssigned",
    };

    /**
     * Returns a copy of udfTypesAssigned, sized from its length, rather than the field itself.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        int count = udfTypesAssigned.length;
        String[] fields = new String[count];

        // Copying into a new array means a caller that changes the returned entries cannot alter
        // udfTypesAssigned, which later calls read again.
        System.arraycopy(udfTypesAssigned, 0, fields, 0, count);
        return fields;
    }
}
