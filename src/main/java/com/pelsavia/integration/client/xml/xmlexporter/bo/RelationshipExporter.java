/*
 * Writes one Relationship business object as XML child elements, one for each requested field
 * name, with the shared exporter base class making the calls. exportFields casts the object and
 * runs a fixed, alphabetical sequence of if-blocks, writing only the blocks whose names appear in
 * the given set. Predecessor and successor fields come in matching pairs, and each pair is handled
 * the same way. EXPORT_FIELDS lists the same 21 names in the same order and backs getFields and
 * getFieldsSet. No per-call state is kept; the inherited line separator ends every element
 * written.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.RelationshipBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RelationshipExporter
    extends RelationshipBaseExporter
{
    /**
     * Returned by getBOName; it matches the class that exportFields and getObjectId cast to.
     */
    private static final String BONAME = "Relationship";

    public RelationshipExporter(Session session, SpacingCache sc)
    {
        // Only forwards the session and spacing cache to the base exporter.
        super(session, sc);
    }

    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // bo must be a Relationship; any other type throws ClassCastException at this cast.
        return ((Relationship)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    protected void exportFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String> fields,
        String strPadding)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // All blocks below share this cast. Output order is fixed by the block order, not by the
        // set: fields {"Type", "Lag", "ObjectId"} writes Lag, then ObjectId, then Type. Unknown
        // names in the set are ignored, and an empty set writes nothing.
        Relationship relationship = (Relationship)bo;





        if (fields.contains("CreateDate"))
        {
            // Only CreateDate, Lag, LastUpdateDate, PredecessorProjectObjectId and
            // SuccessorProjectObjectId are checked with isNull and can take the writeNilElement
            // path; every other field is written from its getter directly.
            if (relationship.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "CreateDate",
                             processXMLDate(relationship.getCreateDate()), m_sLineSeparator);
            }
        } // CreateDate


        if (fields.contains("CreateUser") )
        {
            writeElement(ps, strPadding, "CreateUser", relationship.getCreateUser(), m_sLineSeparator);
        } // CreateUser


        if (fields.contains("IsPredecessorBaseline") )
        {
            writeElement(ps, strPadding, "IsPredecessorBaseline", relationship.getIsPredecessorBaseline(), m_sLineSeparator);
        } // IsPredecessorBaseline


        if (fields.contains("IsSuccessorBaseline") )
        {
            writeElement(ps, strPadding, "IsSuccessorBaseline", relationship.getIsSuccessorBaseline(), m_sLineSeparator);
        } // IsSuccessorBaseline


        if (fields.contains("Lag"))
        {
            if (relationship.isNull("Lag")) {
                writeNilElement(ps, strPadding, "Lag", m_sLineSeparator);
            }
            else {
                // Lag is written as returned, with no processXMLDate conversion.
                writeElement(ps, strPadding, "Lag", relationship.getLag(), m_sLineSeparator);
            }
        } // Lag


        if (fields.contains("LastUpdateDate"))
        {
            if (relationship.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "LastUpdateDate",
                             processXMLDate(relationship.getLastUpdateDate()), m_sLineSeparator);
            }
        } // LastUpdateDate


        if (fields.contains("LastUpdateUser") )
        {
            writeElement(ps, strPadding, "LastUpdateUser", relationship.getLastUpdateUser(), m_sLineSeparator);
        } // LastUpdateUser


        if (fields.contains("ObjectId") )
        {
            writeElement(ps, strPadding, "ObjectId", relationship.getObjectId(), m_sLineSeparator);
        } // ObjectId


        if (fields.contains("PredecessorActivityId") )
        {
            writeElement(ps, strPadding, "PredecessorActivityId", relationship.getPredecessorActivityId(), m_sLineSeparator);
        } // PredecessorActivityId


        if (fields.contains("PredecessorActivityName") )
        {
            writeElement(ps, strPadding, "PredecessorActivityName", relationship.getPredecessorActivityName(), m_sLineSeparator);
        } // PredecessorActivityName


        // Unlike PredecessorProjectObjectId below, this activity id has no isNull branch, so its
        // getter's result always goes to writeElement.
        if (fields.contains("PredecessorActivityObjectId") )
        {
            writeElement(ps, strPadding, "PredecessorActivityObjectId", relationship.getPredecessorActivityObjectId(), m_sLineSeparator);
        } // PredecessorActivityObjectId


        if (fields.contains("PredecessorActivityType") )
        {
            // Enum fields are written by their description text. There is no isNull branch, so
            // getPredecessorActivityType must return an object for getDescription to be called on;
            // SuccessorActivityType and Type work the same way.
            writeEnumElement(ps, strPadding, "PredecessorActivityType", relationship.getPredecessorActivityType().getDescription(),
                             m_sLineSeparator);
        } // PredecessorActivityType


        if (fields.contains("PredecessorProjectId") )
        {
            writeElement(ps, strPadding, "PredecessorProjectId", relationship.getPredecessorProjectId(), m_sLineSeparator);
        } // PredecessorProjectId


        if (fields.contains("PredecessorProjectObjectId"))
        {
            // A null project id writes a nil element instead of calling
            // getPredecessorProjectObjectId.
            if (relationship.isNull("PredecessorProjectObjectId")) {
                writeNilElement(ps, strPadding, "PredecessorProjectObjectId", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "PredecessorProjectObjectId", relationship.getPredecessorProjectObjectId(), m_sLineSeparator);
            }
        } // PredecessorProjectObjectId


        if (fields.contains("SuccessorActivityId") )
        {
            writeElement(ps, strPadding, "SuccessorActivityId", relationship.getSuccessorActivityId(), m_sLineSeparator);
        } // SuccessorActivityId


        if (fields.contains("SuccessorActivityName") )
        {
            writeElement(ps, strPadding, "SuccessorActivityName", relationship.getSuccessorActivityName(), m_sLineSeparator);
        } // SuccessorActivityName


        if (fields.contains("SuccessorActivityObjectId") )
        {
            writeElement(ps, strPadding, "SuccessorActivityObjectId", relationship.getSuccessorActivityObjectId(), m_sLineSeparator);
        } // SuccessorActivityObjectId


        if (fields.contains("SuccessorActivityType") )
        {
            writeEnumElement(ps, strPadding, "SuccessorActivityType", relationship.getSuccessorActivityType().getDescription(),
                             m_sLineSeparator);
        } // SuccessorActivityType


        if (fields.contains("SuccessorProjectId") )
        {
            writeElement(ps, strPadding, "SuccessorProjectId", relationship.getSuccessorProjectId(), m_sLineSeparator);
        } // SuccessorProjectId


        if (fields.contains("SuccessorProjectObjectId"))
        {
            if (relationship.isNull("SuccessorProjectObjectId")) {
                writeNilElement(ps, strPadding, "SuccessorProjectObjectId", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "SuccessorProjectObjectId", relationship.getSuccessorProjectObjectId(), m_sLineSeparator);
            }
        } // SuccessorProjectObjectId


        if (fields.contains("Type") )
        {
            // Type is the last block, so it is always the final element when requested.
            writeEnumElement(ps, strPadding, "Type", relationship.getType().getDescription(), m_sLineSeparator);
        } // Type

    }


    /**
     * Names this exporter can write, kept in the same order as the blocks in exportFields. A name
     * added here without a matching block is advertised but never written, and a block without a
     * name here is never advertised.
     */
    private static final String[] EXPORT_FIELDS =
        {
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
        "Type"
        };

    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;

        String[] fields = new String[iNumFields];

        // The copy keeps callers from changing the static EXPORT_FIELDS shared by every instance.
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        // Built fresh on each call; the 21 distinct names give 21 entries, and HashSet iteration
        // order does not follow EXPORT_FIELDS.
        Set<String> hs = new HashSet<String>();

        for (int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);

        return hs;
    }

    /**
     * No fields are ignored by this exporter.
     */
    protected String[] getIgnoredFields() {
        // A new empty array rather than null, so callers can loop over it without a null check.
        return new String[0];
    }
}
