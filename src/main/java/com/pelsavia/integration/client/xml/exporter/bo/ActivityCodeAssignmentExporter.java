/*
 * Writes the fields of an activity code assignment business object as XML elements to a
 * PrintStream, one element per requested field name. It also gives the base exporter the object's
 * id, its type name and the list of field names it can write. exportFields tests the requested set
 * against a fixed sequence of branches, so output order follows that sequence and not the set's
 * order. EXPORT_FIELDS and the branches in exportFields hold the same 17 names. getFields and
 * getFieldsSet hand out new copies of that list on each call, so callers cannot alter the shared
 * constant.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ActivityCodeAssignmentBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 *  This class is used to export ActivityCodeAssignment BusinessObject data to an portable XML format.
 */
public class ActivityCodeAssignmentExporter extends ActivityCodeAssignmentBaseExporter
{
    /**
     * BONAME constant
     */
    private static final String BONAME = "ActivityCodeAssignment";

    // ================================ CONSTRUCTOR ================================
    /** Constructor
     * @param  session  the current session
     * @param  sc  Padding cache for formatting XML output
     */
    public ActivityCodeAssignmentExporter(Session session, SpacingCache sc)
    {
        // Nothing is stored here. The session and spacing cache go straight to the base exporter,
        // and the write helpers and m_sLineSeparator used below come from that base.
        super(session, sc);
    }

    @Override
    protected ObjectId getObjectId(BusinessObject bo)
            throws BusinessObjectException
    {
        // The cast assumes bo is an ActivityCodeAssignment; any other BusinessObject type throws
        // ClassCastException before the getter runs.
        return ((ActivityCodeAssignment) bo).getObjectId();
    }

    @Override
    protected String getBOName()
    {
        // Returns the BONAME literal unchanged, so the type name exists in one place in this
        // class.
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
       // All branches below read from this one cast reference. They pass the same padding and
       // m_sLineSeparator to every write, so all requested fields share one indentation level. An
       // empty fields set writes nothing, and a name that is absent from the set is skipped.
       ActivityCodeAssignment activitycodeassignment = (ActivityCodeAssignment)bo;

       // ActivityCodeDescription
       if (fields.contains("ActivityCodeDescription"))
       {
           // Nullable fields call isNull first. When the value is null, writeNilElement gets only
           // the field name and the getter is never called; otherwise the getter's value goes to
           // writeElement. The other nullable fields below repeat this pattern.
           if (activitycodeassignment.isNull("ActivityCodeDescription"))
           {
               writeNilElement(ps, strPadding, "ActivityCodeDescription", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "ActivityCodeDescription", activitycodeassignment.getActivityCodeDescription(), m_sLineSeparator);
           }
       }

       // ActivityCodeObjectId
       if (fields.contains("ActivityCodeObjectId"))
       {
           // This field has no isNull check, so the getter's result goes straight to writeElement.
           // ActivityCodeTypeObjectId, ActivityId, ActivityObjectId and IsBaseline are handled the
           // same way.
           writeElement(ps, strPadding, "ActivityCodeObjectId", activitycodeassignment.getActivityCodeObjectId(), m_sLineSeparator);
       }

       // ActivityCodeTypeName
       if (fields.contains("ActivityCodeTypeName"))
       {
           if (activitycodeassignment.isNull("ActivityCodeTypeName"))
           {
               writeNilElement(ps, strPadding, "ActivityCodeTypeName", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "ActivityCodeTypeName", activitycodeassignment.getActivityCodeTypeName(), m_sLineSeparator);
           }
       }

       // ActivityCodeTypeObjectId
       if (fields.contains("ActivityCodeTypeObjectId"))
       {
           writeElement(ps, strPadding, "ActivityCodeTypeObjectId", activitycodeassignment.getActivityCodeTypeObjectId(), m_sLineSeparator);
       }

       // ActivityCodeTypeScope
       if (fields.contains("ActivityCodeTypeScope"))
       {
           if (activitycodeassignment.isNull("ActivityCodeTypeScope"))
           {
               writeNilElement(ps, strPadding, "ActivityCodeTypeScope", m_sLineSeparator);
           }
           else
           {
               // The scope is written through writeEnumElement as its int value, and the isNull
               // check above keeps intValue from being called on a null scope.
               writeEnumElement(ps, strPadding, "ActivityCodeTypeScope", activitycodeassignment.getActivityCodeTypeScope().intValue(), m_sLineSeparator);
           }
       }

       // ActivityCodeValue
       if (fields.contains("ActivityCodeValue"))
       {
           if (activitycodeassignment.isNull("ActivityCodeValue"))
           {
               writeNilElement(ps, strPadding, "ActivityCodeValue", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "ActivityCodeValue", activitycodeassignment.getActivityCodeValue(), m_sLineSeparator);
           }
       }

       // ActivityId
       if (fields.contains("ActivityId"))
       {
           writeElement(ps, strPadding, "ActivityId", activitycodeassignment.getActivityId(), m_sLineSeparator);
       }

       // ActivityName
       if (fields.contains("ActivityName"))
       {
           if (activitycodeassignment.isNull("ActivityName"))
           {
               writeNilElement(ps, strPadding, "ActivityName", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "ActivityName", activitycodeassignment.getActivityName(), m_sLineSeparator);
           }
       }

       // ActivityObjectId
       if (fields.contains("ActivityObjectId"))
       {
           writeElement(ps, strPadding, "ActivityObjectId", activitycodeassignment.getActivityObjectId(), m_sLineSeparator);
       }

       // CreateDate
       if (fields.contains("CreateDate"))
       {
           if (activitycodeassignment.isNull("CreateDate"))
           {
               writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
           }
           else
           {
               // Dates pass through processXMLDate instead of going out as the raw getter value;
               // LastUpdateDate below does the same.
               writeElement(ps, strPadding, "CreateDate", processXMLDate(activitycodeassignment.getCreateDate()), m_sLineSeparator);
           }
       }

       // CreateUser
       if (fields.contains("CreateUser"))
       {
           if (activitycodeassignment.isNull("CreateUser"))
           {
               writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "CreateUser", activitycodeassignment.getCreateUser(), m_sLineSeparator);
           }
       }

       // IsBaseline
       if (fields.contains("IsBaseline"))
       {
           writeElement(ps, strPadding, "IsBaseline", activitycodeassignment.getIsBaseline(), m_sLineSeparator);
       }

       // LastUpdateDate
       if (fields.contains("LastUpdateDate"))
       {
           if (activitycodeassignment.isNull("LastUpdateDate"))
           {
               writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(activitycodeassignment.getLastUpdateDate()), m_sLineSeparator);
           }
       }

       // LastUpdateUser
       if (fields.contains("LastUpdateUser"))
       {
           if (activitycodeassignment.isNull("LastUpdateUser"))
           {
               writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "LastUpdateUser", activitycodeassignment.getLastUpdateUser(), m_sLineSeparator);
           }
       }

       // ProjectId
       if (fields.contains("ProjectId"))
       {
           if (activitycodeassignment.isNull("ProjectId"))
           {
               writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "ProjectId", activitycodeassignment.getProjectId(), m_sLineSeparator);
           }
       }

       // ProjectObjectId
       if (fields.contains("ProjectObjectId"))
       {
           if (activitycodeassignment.isNull("ProjectObjectId"))
           {
               writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
           }
           else
           {
               writeElement(ps, strPadding, "ProjectObjectId", activitycodeassignment.getProjectObjectId(), m_sLineSeparator);
           }
       }

       // WBSObjectId
       if (fields.contains("WBSObjectId"))
       {
           if (activitycodeassignment.isNull("WBSObjectId"))
           {
               writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
           }
           else
           {
               // WBSObjectId is the final branch, so when it is requested it is the last element
               // written. A name added to EXPORT_FIELDS needs its own branch in this method, or no
               // element is produced for it.
               writeElement(ps, strPadding, "WBSObjectId", activitycodeassignment.getWBSObjectId(), m_sLineSeparator);
           }
       }
   }

    /** EXPORT_FIELDS constant array of supported field name values.
     */
    private final static String[] EXPORT_FIELDS = { "ActivityCodeDescription","ActivityCodeObjectId","ActivityCodeTypeName","ActivityCodeTypeObjectId","ActivityCodeTypeScope","ActivityCodeValue","ActivityId","ActivityName","ActivityObjectId","CreateDate","CreateUser","IsBaseline","LastUpdateDate","LastUpdateUser","ProjectId","ProjectObjectId","WBSObjectId" };

    @Override
    public String[] getFields()
    {
        // Returns a new array copied from EXPORT_FIELDS, so a caller that edits the result leaves
        // the constant unchanged. For this class the copy holds 17 names, in the same order as the
        // branches in exportFields.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    @Override
    public Set<String>getFieldsSet() throws BusinessObjectException
    {
        // Builds a new HashSet from all 17 EXPORT_FIELDS names on each call, and passing it to
        // exportFields requests every field. The HashSet has no order, but that does not matter
        // because the branch sequence in exportFields sets the element order.
        Set<String>hs = new HashSet<String>();
        for (int i=0; i<EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    @Override
    protected String[] getIgnoredFields()
    {
        // No field is excluded; a fresh empty array is returned on every call.
        return new String[] {};
    }

}
