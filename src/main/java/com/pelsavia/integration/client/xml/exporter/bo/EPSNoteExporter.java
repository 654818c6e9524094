/*
 * Writes selected fields of an EPSNote business object, including Note, RawTextNote and the
 * notebook topic, through the inherited writeElement and writeNilElement helpers. exportFields
 * receives the wanted names as a set and tests each of the twelve known names in a fixed order. It
 * writes only the names present in the set, so the set's own order has no effect. getFields and
 * getFieldsSet expose those same names from EXPORT_FIELDS, while getObjectId and getBOName supply
 * the id and type name for the inherited exporter logic. Dates pass through processXMLDate, and
 * lines end with the inherited m_sLineSeparator.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSNote;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.EPSNoteBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * EPSNote BusinessObject exporter
**/
public class EPSNoteExporter extends EPSNoteBaseExporter 
{
    /**
     * Type name returned by getBOName, spelled the same as the EPSNote class.
     */
    private final static String BONAME = "EPSNote";

    public EPSNoteExporter(Session session, SpacingCache sc) 
    {
        super(session, sc);
    }
    
    /**
     * The cast to EPSNote throws ClassCastException for any other BusinessObject subtype, so only
     * EPSNote instances get an id back.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return((EPSNote)bo).getObjectId();
    }

    protected String getBOName()
    {
        return EPSNoteExporter.BONAME;
    }
    
    /**
     * Names in fields are matched exactly and case-sensitively, and unknown names are ignored. For
     * fields {"Note", "CreateDate"} the output is CreateDate then Note, the order in which the
     * checks appear below.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, 
                                Set<String> fields, String strPadding)
            throws ServerException, NetworkException, 
                   BusinessObjectException
    {
        EPSNote epsnote = (EPSNote)bo;

        // Export the requested fields for the business object.
        // Nullable fields are written as nil elements when
        // epsnote.isNull reports a null value.
        if (fields.contains("CreateDate")) 
        {
            if (epsnote.isNull("CreateDate")) 
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "CreateDate",
                             processXMLDate(epsnote.getCreateDate()),
                             m_sLineSeparator);
        }
        if (fields.contains("CreateUser")) 
        {
            if (epsnote.isNull("CreateUser")) 
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "CreateUser",
                             epsnote.getCreateUser(), m_sLineSeparator);
        }
        if (fields.contains("EPSId")) 
        {
            // Unlike the funding exporter, EPSId is checked with isNull here, so it can come out
            // as a nil element.
            if (epsnote.isNull("EPSId")) 
                writeNilElement(ps, strPadding, "EPSId", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "EPSId",
                             epsnote.getEPSId(), m_sLineSeparator);
        }
        if (fields.contains("EPSName")) 
        {
            if (epsnote.isNull("EPSName")) 
                writeNilElement(ps, strPadding, "EPSName", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "EPSName",
                             epsnote.getEPSName(), m_sLineSeparator);
        }
        // EPSObjectId, NotebookTopicObjectId and ObjectId are written without an isNull check, so
        // whatever their getters return reaches writeElement unchanged.
        if (fields.contains("EPSObjectId")) 
        {
            writeElement(ps, strPadding, "EPSObjectId",
                         epsnote.getEPSObjectId(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate")) 
        {
            if (epsnote.isNull("LastUpdateDate")) 
                writeNilElement(ps, strPadding, "LastUpdateDate", 
                                m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "LastUpdateDate",
                             processXMLDate(epsnote.getLastUpdateDate()),
                             m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser")) 
        {
            if (epsnote.isNull("LastUpdateUser")) 
                writeNilElement(ps, strPadding, "LastUpdateUser", 
                                m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "LastUpdateUser",
                             epsnote.getLastUpdateUser(), 
                             m_sLineSeparator);
        }
        // Note and RawTextNote are separate entries, each checked and written on its own, so
        // requesting one does not bring the other.
        if (fields.contains("Note")) 
        {
            if (epsnote.isNull("Note")) 
                writeNilElement(ps, strPadding, "Note", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "Note",
                             epsnote.getNote(), m_sLineSeparator);
        }
        if (fields.contains("NotebookTopicName")) 
        {
            if (epsnote.isNull("NotebookTopicName")) 
                writeNilElement(ps, strPadding, "NotebookTopicName", 
                                m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "NotebookTopicName",
                             epsnote.getNotebookTopicName(), 
                             m_sLineSeparator);
        }
        if (fields.contains("NotebookTopicObjectId")) 
        {
            writeElement(ps, strPadding, "NotebookTopicObjectId",
                         epsnote.getNotebookTopicObjectId(),
                         m_sLineSeparator);
        }
        if (fields.contains("ObjectId")) 
        {
            writeElement(ps, strPadding, "ObjectId",
                         epsnote.getObjectId(), m_sLineSeparator);
        }
        if (fields.contains("RawTextNote")) 
        {
            if (epsnote.isNull("RawTextNote")) 
                writeNilElement(ps, strPadding, "RawTextNote", 
                                m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "RawTextNote",
                             epsnote.getRawTextNote(), m_sLineSeparator);
        }
    }
    /**
     * Twelve names in the same order as the checks in exportFields. A name present here but not
     * tested there would be advertised yet never written, so the two must change together. The
     * trailing comma adds no element.
     */
    private static final String[] EXPORT_FIELDS = {
        "CreateDate",
        "CreateUser",
        "EPSId",
        "EPSName",
        "EPSObjectId",
        "LastUpdateDate",
        "LastUpdateUser",
        "Note",
        "NotebookTopicName",
        "NotebookTopicObjectId",
        "ObjectId",
        "RawTextNote",
    };

    /**
     * Copies the list so changes a caller makes to the returned array do not reach EXPORT_FIELDS;
     * the copy has length 12.
     */
    public String[] getFields() 
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Creates a new HashSet per call holding the twelve names without order. Adding to or removing
     * from it leaves EXPORT_FIELDS untouched.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException 
    {
        Set<String> hs = new HashSet<>();
        for(int i = 0; i < EXPORT_FIELDS.length; i++) {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * No EPSNote field is listed as ignored; each call returns a new empty array.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }

}    // EPSNoteExporter
