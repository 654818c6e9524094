/*
 * Writes the fields of an activity code type business object as XML elements to a PrintStream. It
 * also gives the base exporter the object's id, its type name and the list of field names it can
 * write. exportFields tests the requested set against a fixed run of branches, so elements appear
 * in that run's order whatever order the set has. Each of the 13 EXPORT_FIELDS names has a
 * matching branch, and getFields and getFieldsSet build new copies of the list on every call.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ActivityCodeTypeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 *  This class is used to export ActivityCodeType BusinessObject data to an portable XML format.
 */
public class ActivityCodeTypeExporter extends ActivityCodeTypeBaseExporter
{
    /**
     * BONAME constant
     */
    private static final String BONAME = "ActivityCodeType";

    // ================================ CONSTRUCTOR ================================
    /** Constructor
     * @param  session  the current session
     * @param  sc  Padding cache for formatting XML output
     */
    public ActivityCodeTypeExporter(Session session, SpacingCache sc)
    {
        // No state is kept here; the session and spacing cache are passed up to the base exporter.
        super(session, sc);
    }

    @Override
    protected ObjectId getObjectId(BusinessObject bo)
            throws BusinessObjectException
    {
        // The cast assumes bo is an ActivityCodeType; any other BusinessObject type throws
        // ClassCastException.
        return ((ActivityCodeType) bo).getObjectId();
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
       // All branches read from this one cast reference and share the same padding and line
       // separator, so every element lands at one indentation level. An empty fields set writes
       // nothing.
       ActivityCodeType activitycodetype = (ActivityCodeType)bo;

       // CreateDate
       if (fields.contains("CreateDate"))
       {
           // Nullable fields check isNull first and call writeNilElement instead of the getter.
           // CreateUser, EPSObjectId, both LastUpdate fields and ProjectObjectId repeat this
           // pattern.
           if (activitycodetype.isNull("CreateDate"))
           {
               writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
           }
           else
           {
               // The date passes through processXMLDate before writing, and LastUpdateDate below
               // does the same.
               writeElement(ps, strPadding, "CreateDate", processXMLDate(activitycodetype.getCreateDate()), m_sLineSeparator);
           }
       }

       // CreateUser
       if (fields.contains("CreateUser"))
       {
           if (activitycodetype.isNull("CreateUser"))
           {
               writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "CreateUser", activitycodetype.getCreateUser(), m_sLineSeparator);
           }
       }

       // EPSObjectId
       if (fields.contains("EPSObjectId"))
       {
           if (activitycodetype.isNull("EPSObjectId"))
           {
               writeNilElement(ps, strPadding, "EPSObjectId", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "EPSObjectId", activitycodetype.getEPSObjectId(), m_sLineSeparator);
           }
       }

       // IsBaseline
       if (fields.contains("IsBaseline"))
       {
           // IsBaseline, IsSecureCode, Length, Name, ObjectId, Scope and SequenceNumber skip the
           // isNull check and write the getter's value directly.
           writeElement(ps, strPadding, "IsBaseline", activitycodetype.getIsBaseline(), m_sLineSeparator);
       }

       // IsSecureCode
       if (fields.contains("IsSecureCode"))
       {
           writeElement(ps, strPadding, "IsSecureCode", activitycodetype.getIsSecureCode(), m_sLineSeparator);
       }

       // LastUpdateDate
       if (fields.contains("LastUpdateDate"))
       {
           if (activitycodetype.isNull("LastUpdateDate"))
           {
               writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(activitycodetype.getLastUpdateDate()), m_sLineSeparator);
           }
       }

       // LastUpdateUser
       if (fields.contains("LastUpdateUser"))
       {
           if (activitycodetype.isNull("LastUpdateUser"))
           {
               writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "LastUpdateUser", activitycodetype.getLastUpdateUser(), m_sLineSeparator);
           }
       }

       // Length
       if (fields.contains("Length"))
       {
           writeElement(ps, strPadding, "Length", activitycodetype.getLength(), m_sLineSeparator);
       }

       // Name
       if (fields.contains("Name"))
       {
           writeElement(ps, strPadding, "Name", activitycodetype.getName(), m_sLineSeparator);
       }

       // ObjectId
       if (fields.contains("ObjectId"))
       {
           writeElement(ps, strPadding, "ObjectId", activitycodetype.getObjectId(), m_sLineSeparator);
       }

       // ProjectObjectId
       if (fields.contains("ProjectObjectId"))
       {
           if (activitycodetype.isNull("ProjectObjectId"))
           {
               writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "ProjectObjectId", activitycodetype.getProjectObjectId(), m_sLineSeparator);
           }
       }

       // Scope
       if (fields.contains("Scope"))
       {
           // Scope is written through writeEnumElement as its int value.
           writeEnumElement(ps, strPadding, "Scope", activitycodetype.getScope().intValue(), m_sLineSeparator);
       }

       // SequenceNumber
       if (fields.contains("SequenceNumber"))
       {
           // This is the final branch, so SequenceNumber is the last element when it is requested.
           // A name added to EXPORT_FIELDS without a branch here produces no element.
           writeElement(ps, strPadding, "SequenceNumber", activitycodetype.getSequenceNumber(), m_sLineSeparator);
       }
   }

    /** EXPORT_FIELDS constant array of supported field name values.
     */
    private final static String[] EXPORT_FIELDS = { "CreateDate","CreateUser","EPSObjectId","IsBaseline","IsSecureCode","LastUpdateDate","LastUpdateUser","Length","Name","ObjectId","ProjectObjectId","Scope","SequenceNumber" };

    @Override
    public String[] getFields()
    {
        // Returns a new 13-element copy of EXPORT_FIELDS, so edits to the result cannot reach the
        // constant.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    @Override
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new HashSet of all 13 names is built per call, and passing it to exportFields writes
        // every field in branch order.
        Set<String>hs = new HashSet<String>();
        for (int i=0; i<EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    @Override
    protected String[] getIgnoredFields()
    {
        // No field is excluded; an empty array is returned each call.
        return new String[] {};
    }

}
