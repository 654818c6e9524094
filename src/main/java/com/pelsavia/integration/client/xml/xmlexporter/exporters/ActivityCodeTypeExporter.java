/*
 * Writes an ActivityCodeType business object as XML child elements under the tag that getTagName
 * returns, and writes only the fields named in the caller's field list. The inherited exporter
 * drives the export. This subclass supplies the tag name, the per-field writes in writeBody, the
 * set of names it can write, and an empty ignored list. Elements come out in the fixed order of
 * the if-blocks in writeBody, whatever the iteration order of the field set.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityCodeTypeExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityCodeTypeExporter
{
    /**
     * Passes the session and formatter to the superclass unchanged; this class declares no
     * instance state of its own.
     */
    public ActivityCodeTypeExporter(Session session, XMLFormatter xmlFormatter)
    {
        super(session, xmlFormatter);
    }

    @Override
    protected String getTagName()
    {
        return "ActivityCodeType";
    }

    /**
     * Each name is tested against fieldList on its own, so an empty set writes nothing and names
     * with no branch here are passed over. The padding and the inherited lineSeparator are handed
     * unchanged to every write call.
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
        // The cast expects an ActivityCodeType; any other BusinessObject throws ClassCastException
        // here, before any element is written.
        ActivityCodeType boObject = (ActivityCodeType)bo;

        // isNull is checked before the getter, so an unset date becomes a nil element instead of
        // being read and passed to formatDate, which turns a set date into the element's text.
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

        // The EPS and project ids can be unset; each falls back to a nil element rather than an id
        // element.
        if (fieldList.contains("EPSObjectId"))
        {
            if (boObject.isNull("EPSObjectId"))
                writeNilElement(out, padding, "EPSObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "EPSObjectId",
                  boObject.getEPSObjectId(), lineSeparator);
        }

        if (fieldList.contains("IsBaseline"))
        {
            writeBooleanElement(out, padding, "IsBaseline",
              boObject.getIsBaseline(), lineSeparator);
        }

        if (fieldList.contains("IsSecureCode"))
        {
            writeBooleanElement(out, padding, "IsSecureCode",
              boObject.getIsSecureCode(), lineSeparator);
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

        if (fieldList.contains("Length"))
        {
            writeIntElement(out, padding, "Length", boObject.getLength(),
              lineSeparator);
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

        if (fieldList.contains("ProjectObjectId"))
        {
            if (boObject.isNull("ProjectObjectId"))
                writeNilElement(out, padding, "ProjectObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "ProjectObjectId",
                  boObject.getProjectObjectId(), lineSeparator);
        }

        // Scope is exported as the description text of the value from getScope, not as the value
        // object itself.
        if (fieldList.contains("Scope"))
        {
            writeOptionalElement(out, padding, "Scope",
              boObject.getScope().getDescription(), lineSeparator);
        }

        if (fieldList.contains("SequenceNumber"))
        {
            writeIntElement(out, padding, "SequenceNumber",
              boObject.getSequenceNumber(), lineSeparator);
        }
    }

    /**
     * These names match the fieldList checks in writeBody one for one, so every name reported as
     * supported has a branch that writes it.
     */
    private static final String[] fieldNames =
    {
        "CreateDate",
        "CreateUser",
        "EPSObjectId",
        "IsBaseline",
        "IsSecureCode",
        "LastUpdateDate",
        "LastUpdateUser",
        "Length",
        "Name",
        "ObjectId",
        "ProjectObjectId",
        "Scope",
        "SequenceNumber",
    };

    /**
     * Builds a new HashSet from fieldNames on each call, so a caller may add or remove entries
     * without touching the static array; here the set holds 13 names.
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
     * No fields are excluded for this object; a new empty array is returned on each call.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[]
        {
        };
    }
}
