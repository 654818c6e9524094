/*
 * Writes one UnitOfMeasure business object onto a PrintStream as named elements, one for each
 * requested field, through the writer helpers of UnitOfMeasureBaseExporter. getBOName and
 * getObjectId identify the object, and exportFields writes its body by testing each field name
 * against the set it is given. getFields and getFieldsSet both come from the static EXPORT_FIELDS
 * list, which names the same fields exportFields handles.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UnitOfMeasure;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.UnitOfMeasureBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Export adapter class for UnitOfMeasure.
 */
public class UnitOfMeasureExporter extends UnitOfMeasureBaseExporter
{
    private static final String BONAME = "UnitOfMeasure";
    
    /**
     * Passes the session and spacing cache to the base exporter unchanged; no instance state is
     * kept here.
     */
    public UnitOfMeasureExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Casts without a check; any other BusinessObject type throws ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((UnitOfMeasure)bo).getObjectId();
    }
    
    protected String getBOName()
    {
        return BONAME;
    }
    
    /**
     * The order of the blocks below fixes the output order: with fields {"Name", "Abbreviation"},
     * Abbreviation is written first. Unknown names are skipped without error, and an empty set
     * writes nothing.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // write fields if they are requested
        UnitOfMeasure unitofmeasure = (UnitOfMeasure) bo;

        // Abbreviation is written without an isNull check, so the getter's result goes straight to
        // writeElement.
        if (fields.contains("Abbreviation")) {
            writeElement(ps, strPadding, "Abbreviation", unitofmeasure.getAbbreviation(), m_sLineSeparator);
        }
        // The create and update fields check isNull by name first; a missing value becomes a nil
        // element, and processXMLDate runs only on a date that is present.
        if (fields.contains("CreateDate")) {
            if (unitofmeasure.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(unitofmeasure.getCreateDate()), m_sLineSeparator);
            }
        }
        if (fields.contains("CreateUser")) {
            if (unitofmeasure.isNull("CreateUser")) {
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CreateUser", unitofmeasure.getCreateUser(), m_sLineSeparator);
            }
        }
        if (fields.contains("LastUpdateDate")) {
            if (unitofmeasure.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(unitofmeasure.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        if (fields.contains("LastUpdateUser")) {
            if (unitofmeasure.isNull("LastUpdateUser")) {
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "LastUpdateUser", unitofmeasure.getLastUpdateUser(), m_sLineSeparator);
            }
        }
        // Name, ObjectId and SequenceNumber, like Abbreviation, are written without an isNull
        // check.
        if (fields.contains("Name")) {
            writeElement(ps, strPadding, "Name", unitofmeasure.getName(), m_sLineSeparator);
        }
        if (fields.contains("ObjectId")) {
            writeElement(ps, strPadding, "ObjectId", unitofmeasure.getObjectId(), m_sLineSeparator);
        }
        if (fields.contains("SequenceNumber")) {
            writeElement(ps, strPadding, "SequenceNumber", unitofmeasure.getSequenceNumber(), m_sLineSeparator);
        }
    }

    /**
     * Each of the 8 names has to match, exactly, a string tested in exportFields, in the same
     * alphabetical order as the blocks above.
     */
    private static final String[] EXPORT_FIELDS = {
        "Abbreviation",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "SequenceNumber",
    };

    /**
     * Returns a fresh copy, so callers cannot change the shared static list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * A new HashSet on each call, without EXPORT_FIELDS order; passing it to exportFields requests
     * every field.
     */
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++) {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * No field is ignored; each call returns a new empty array.
     */
    protected String[] getIgnoredFields()
    {
        return new String[]{    
         
        };
    }
}
