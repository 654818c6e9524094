/*
 * Writes the fields of an activity code business object as XML elements to a PrintStream, one
 * element per requested field name. It also gives the base exporter the object's own id, its
 * parent's id, its type name and its field list. exportFields checks the requested set against a
 * fixed sequence of branches, so elements come out in that sequence whatever order the set has.
 * Each of the 13 names in EXPORT_FIELDS has a branch in exportFields, and getFields and
 * getFieldsSet return new copies of that list on every call.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ActivityCodeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 *  This class is used to export ActivityCode BusinessObject data to an portable XML format.
 */
public class ActivityCodeExporter extends ActivityCodeBaseExporter
{
    /**
     * BONAME constant
     */
    private static final String BONAME = "ActivityCode";

    // ================================ CONSTRUCTOR ================================
    /** Constructor
     * @param  session  the current session
     * @param  sc  Padding cache for formatting XML output
     */
    public ActivityCodeExporter(Session session, SpacingCache sc)
    {
        // The session and spacing cache are handed to the base exporter, and this class keeps no
        // state of its own beyond static constants.
        super(session, sc);
    }

    @Override
    protected ObjectId getObjectId(BusinessObject bo)
            throws BusinessObjectException
    {
        // The cast assumes bo is an ActivityCode; any other BusinessObject type throws
        // ClassCastException.
        return ((ActivityCode) bo).getObjectId();
    }

    @Override
    protected ObjectId getParentObjectId(BusinessObject bo)
            throws BusinessObjectException
    {
        // Uses the same cast as getObjectId and returns the parent id exactly as the getter gives
        // it.
        return ((ActivityCode) bo).getParentObjectId();
    }

    @Override
    protected String getBOName()
    {
        return BONAME;
    }

   @Override
   protected void exportFields(
       PrintStream ps,
       BusinessObject bo,
       Set<String> fields,
       String    strPadding)
   throws
       ServerException,
       NetworkException,
       BusinessObjectException
   {
       // Every branch reads from this one cast reference and writes with the same padding and line
       // separator, so all elements share one indentation level. Fields that are absent from the
       // set produce no output.
       ActivityCode activitycode = (ActivityCode)bo;

       // CodeTypeName
       if (fields.contains("CodeTypeName"))
       {
           // Nullable fields check isNull first and call writeNilElement with only the field name
           // instead of calling the getter. The date, user, description, parent and project fields
           // below follow the same two-way pattern.
           if (activitycode.isNull("CodeTypeName"))
           {
               writeNilElement(ps, strPadding, "CodeTypeName", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "CodeTypeName", activitycode.getCodeTypeName(), m_sLineSeparator);
           }
       }

       // CodeTypeObjectId
       if (fields.contains("CodeTypeObjectId"))
       {
           // CodeTypeObjectId, CodeTypeScope, CodeValue, ObjectId and SequenceNumber have no
           // isNull check, so the getter's value is passed directly to the writer.
           writeElement(ps, strPadding, "CodeTypeObjectId", activitycode.getCodeTypeObjectId(), m_sLineSeparator);
       }

       // CodeTypeScope
       if (fields.contains("CodeTypeScope"))
       {
           // The scope goes out through writeEnumElement as its int value rather than through
           // writeElement.
           writeEnumElement(ps, strPadding, "CodeTypeScope", activitycode.getCodeTypeScope().intValue(), m_sLineSeparator);
       }

       // CodeValue
       if (fields.contains("CodeValue"))
       {
           writeElement(ps, strPadding, "CodeValue", activitycode.getCodeValue(), m_sLineSeparator);
       }

       // CreateDate
       if (fields.contains("CreateDate"))
       {
           if (activitycode.isNull("CreateDate"))
           {
               writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
           }
           else
           {
               // Create and update dates are converted by processXMLDate before they are written.
               writeElement(ps, strPadding, "CreateDate", processXMLDate(activitycode.getCreateDate()), m_sLineSeparator);
           }
       }

       // CreateUser
       if (fields.contains("CreateUser"))
       {
           if (activitycode.isNull("CreateUser"))
           {
               writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "CreateUser", activitycode.getCreateUser(), m_sLineSeparator);
           }
       }

       // Description
       if (fields.contains("Description"))
       {
           if (activitycode.isNull("Description"))
           {
               writeNilElement(ps, strPadding, "Description", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "Description", activitycode.getDescription(), m_sLineSeparator);
           }
       }

       // LastUpdateDate
       if (fields.contains("LastUpdateDate"))
       {
           if (activitycode.isNull("LastUpdateDate"))
           {
               writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(activitycode.getLastUpdateDate()), m_sLineSeparator);
           }
       }

       // LastUpdateUser
       if (fields.contains("LastUpdateUser"))
       {
           if (activitycode.isNull("LastUpdateUser"))
           {
               writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "LastUpdateUser", activitycode.getLastUpdateUser(), m_sLineSeparator);
           }
       }

       // ObjectId
       if (fields.contains("ObjectId"))
       {
           writeElement(ps, strPadding, "ObjectId", activitycode.getObjectId(), m_sLineSeparator);
       }

       // ParentObjectId
       if (fields.contains("ParentObjectId"))
       {
           if (activitycode.isNull("ParentObjectId"))
           {
               writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "ParentObjectId", activitycode.getParentObjectId(), m_sLineSeparator);
           }
       }

       // ProjectObjectId
       if (fields.contains("ProjectObjectId"))
       {
           if (activitycode.isNull("ProjectObjectId"))
           {
               writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "ProjectObjectId", activitycode.getProjectObjectId(), m_sLineSeparator);
           }
       }

       // SequenceNumber
       if (fields.contains("SequenceNumber"))
       {
           // SequenceNumber is the final branch, so when it is requested it is the last element
           // written. A name added to EXPORT_FIELDS without a branch here would produce no
           // element.
           writeElement(ps, strPadding, "SequenceNumber", activitycode.getSequenceNumber(), m_sLineSeparator);
       }
   }

    /** EXPORT_FIELDS constant array of supported field name values.
     */
    private final static String[] EXPORT_FIELDS = { "CodeTypeName","CodeTypeObjectId","CodeTypeScope","CodeValue","CreateDate","CreateUser","Description","LastUpdateDate","LastUpdateUser","ObjectId","ParentObjectId","ProjectObjectId","SequenceNumber" };

    @Override
    public String[] getFields()
    {
        // Copies EXPORT_FIELDS into a new 13-element array, so callers cannot modify the shared
        // constant through the result.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    @Override
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // Builds a new HashSet from all 13 names on each call, and handing it to exportFields
        // writes every field in branch order.
        Set<String>hs = new HashSet<String>();
        for (int i=0; i<EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    @Override
    protected String[] getIgnoredFields()
    {
        // Nothing is ignored; a new empty array is created on each call.
        return new String[] {};
    }

}
