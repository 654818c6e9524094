/*
 * Writes chosen fields of a Relationship business object to a PrintStream as XML elements, one
 * element for each requested field name. The class extends RelationshipBaseExporter and passes the
 * session and spacing cache up to it. It supplies the object id, the name "Relationship", the list
 * of exportable field names and the code that writes each field. exportFields tests each known
 * name against the caller's set in a fixed sequence, so the order of the output comes from the
 * code and not from the set. EXPORT_FIELDS is the one list that both getFields and getFieldsSet
 * draw on.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.RelationshipBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RelationshipExporter extends RelationshipBaseExporter
{
    private static final String BONAME = "Relationship";

    /**
     * Forwards the session and spacing cache to the base exporter. This class keeps no instance
     * state of its own.
     */
    public RelationshipExporter(Session s, SpacingCache sc)
    {
        super(s, sc);
    }

    /**
     * Casts without a type check, so passing any other BusinessObject subtype throws
     * ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((Relationship)(bo)).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Writes one element for each name in fields that this method tests for, all at the same
     * strPadding indent and ending with m_sLineSeparator. Names it does not test for are skipped,
     * and an empty set writes nothing. Example: with fields {"Type", "CreateDate"} and a non-null
     * create date, CreateDate is written first and Type second, because the checks run in this
     * method's order.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {

        // The cast comes before any write, so an object of the wrong type fails before anything
        // reaches ps.
        Relationship relationship = (Relationship) bo;


        // Nullable fields follow this pattern: isNull chooses between an empty nil element and the
        // value. Date values are passed through processXMLDate first.
        if(fields.contains("CreateDate")){
            if (relationship.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(relationship.getCreateDate()), m_sLineSeparator);
        }

        if(fields.contains("CreateUser")){
            if (relationship.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateUser", relationship.getCreateUser(), m_sLineSeparator);
        }

        // This field has no nil branch, so the getter's value goes straight to writeElement.
        // IsSuccessorBaseline, ObjectId and both activity object ids are written the same way.
        if(fields.contains("IsPredecessorBaseline"))
            writeElement(ps, strPadding, "IsPredecessorBaseline", relationship.getIsPredecessorBaseline(), m_sLineSeparator);

        if(fields.contains("IsSuccessorBaseline"))
            writeElement(ps, strPadding, "IsSuccessorBaseline", relationship.getIsSuccessorBaseline(), m_sLineSeparator);

        // A null lag produces a nil element and not a numeric value.
        if(fields.contains("Lag")){
            if (relationship.isNull("Lag"))
                writeNilElement(ps, strPadding, "Lag", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "Lag", relationship.getLag(), m_sLineSeparator);
        }

        if(fields.contains("LastUpdateDate")){
            if (relationship.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(relationship.getLastUpdateDate()), m_sLineSeparator);
        }

        if(fields.contains("LastUpdateUser")){
            if (relationship.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateUser", relationship.getLastUpdateUser(), m_sLineSeparator);
        }

        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", relationship.getObjectId(), m_sLineSeparator);

        if(fields.contains("PredecessorActivityId")){
            if (relationship.isNull("PredecessorActivityId"))
                writeNilElement(ps, strPadding, "PredecessorActivityId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PredecessorActivityId", relationship.getPredecessorActivityId(), m_sLineSeparator);
        }

        if(fields.contains("PredecessorActivityName")){
            if (relationship.isNull("PredecessorActivityName"))
                writeNilElement(ps, strPadding, "PredecessorActivityName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PredecessorActivityName", relationship.getPredecessorActivityName(), m_sLineSeparator);
        }

        if(fields.contains("PredecessorActivityObjectId"))
            writeElement(ps, strPadding, "PredecessorActivityObjectId", relationship.getPredecessorActivityObjectId(), m_sLineSeparator);

        // Enum-typed fields are passed to writeEnumElement as their int value, not as the enum
        // object.
        if(fields.contains("PredecessorActivityType"))
            writeEnumElement(ps, strPadding, "PredecessorActivityType", relationship.getPredecessorActivityType().intValue(), m_sLineSeparator);

        if(fields.contains("PredecessorProjectId")){
            if (relationship.isNull("PredecessorProjectId"))
                writeNilElement(ps, strPadding, "PredecessorProjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PredecessorProjectId", relationship.getPredecessorProjectId(), m_sLineSeparator);
        }

        if(fields.contains("PredecessorProjectObjectId")){
            if (relationship.isNull("PredecessorProjectObjectId"))
                writeNilElement(ps, strPadding, "PredecessorProjectObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PredecessorProjectObjectId", relationship.getPredecessorProjectObjectId(), m_sLineSeparator);
        }

        if(fields.contains("SuccessorActivityId")){
            if (relationship.isNull("SuccessorActivityId"))
                writeNilElement(ps, strPadding, "SuccessorActivityId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "SuccessorActivityId", relationship.getSuccessorActivityId(), m_sLineSeparator);
        }

        if(fields.contains("SuccessorActivityName")){
            if (relationship.isNull("SuccessorActivityName"))
                writeNilElement(ps, strPadding, "SuccessorActivityName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "SuccessorActivityName", relationship.getSuccessorActivityName(), m_sLineSeparator);
        }

        if(fields.contains("SuccessorActivityObjectId"))
            writeElement(ps, strPadding, "SuccessorActivityObjectId", relationship.getSuccessorActivityObjectId(), m_sLineSeparator);

        if(fields.contains("SuccessorActivityType"))
            writeEnumElement(ps, strPadding, "SuccessorActivityType", relationship.getSuccessorActivityType().intValue(), m_sLineSeparator);

        if(fields.contains("SuccessorProjectId")){
            if (relationship.isNull("SuccessorProjectId"))
                writeNilElement(ps, strPadding, "SuccessorProjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "SuccessorProjectId", relationship.getSuccessorProjectId(), m_sLineSeparator);
        }

        if(fields.contains("SuccessorProjectObjectId")){
            if (relationship.isNull("SuccessorProjectObjectId"))
                writeNilElement(ps, strPadding, "SuccessorProjectObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "SuccessorProjectObjectId", relationship.getSuccessorProjectObjectId(), m_sLineSeparator);
        }

        // Type is always the last element written for a relationship, whatever order the field set
        // holds.
        if(fields.contains("Type"))
            writeEnumElement(ps, strPadding, "Type", relationship.getType().intValue(), m_sLineSeparator);

    }

    /**
     * Lists the 21 field names that exportFields handles. Each string must match the one tested in
     * exportFields exactly, or the field is listed but never written. The trailing comma adds no
     * element.
     */
    private static final String[] EXPORT_FIELDS =
        new String[] {
            "CreateDate",
            "CreateUser",
            "IsPredecessorBaseline",
            "IsSuccessorBaseline",
            "Lag",
            "LastUpdateDate",
            "LastUpdateUser",
            "ObjectId",
            "PredecessorActivityId",
            "PredecessorActivityName",
            "PredecessorActivityObjectId",
            "PredecessorActivityType",
            "PredecessorProjectId",
            "PredecessorProjectObjectId",
            "SuccessorActivityId",
            "SuccessorActivityName",
            "SuccessorActivityObjectId",
            "SuccessorActivityType",
            "SuccessorProjectId",
            "SuccessorProjectObjectId",
            "Type",
            
        };

    /**
     * Returns a new copy, so a caller that edits the array cannot change the shared static list.
     * With 21 names the copy holds 21 entries.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet of every name on each call, so passing it to exportFields requests
     * every field. The set's lack of order has no effect, because exportFields fixes the output
     * order.
     */
    public Set<String> getFieldsSet()
        throws  BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * Nothing is excluded for this object type: a new empty array is returned on each call.
     */
    protected String[] getIgnoredFields()
    {
        return new String[]{
        };
    }

}
