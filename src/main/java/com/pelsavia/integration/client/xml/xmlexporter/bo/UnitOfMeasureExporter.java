package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UnitOfMeasure;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.UnitOfMeasureBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * This class is derived off of UnitOfMeasureBaseExporter and implements the 
 * code required to export tags that represent field values for the 
 * UnitOfMeasure BO.
 *
 */
public class UnitOfMeasureExporter extends UnitOfMeasureBaseExporter
{
    /**
     * Constructor
     *
     * @param session            The session to the database
     * @param sc                 The spacing cache required for padding
     *                           exported XML
     */
    public UnitOfMeasureExporter(Session session, SpacingCache sc)
    {
        // Only forwards the session and spacing cache; this exporter keeps no state of its own.
        super(session, sc);
    }

    /**
     * Returns the ObjectId of the business object.
     * 
     * @param bo            BusinessObject from where to obtain the
     *                      ObjectId
     * 
     * @return ObjectId     The ObjectId of the business object
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // The cast assumes bo is a UnitOfMeasure; any other type fails with a ClassCastException.
        return ((UnitOfMeasure) bo).getObjectId();    
    }

    /**
     * Returns the name of the BO
     *
     * @return The String name of the BO
     */
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Outputs the fields and their values to the PrintStream.
     * 
     * @param ps            PrintStream used to output the BO and its fields
     * @param bo            BusinessObject from where to obtain the field
     *                      values
     * @param fields        Set of fields which need to be exported
     * @param strPadding    String of spaces depending on the tag.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Obtain the business object class
        UnitOfMeasure unitofmeasure = (UnitOfMeasure) bo;

        // Export data for each available field for business object UnitOfMeasure
        
        if (fields.contains("Abbreviation"))
        {
            // Output follows the order of these checks, not the order of fields. Abbreviation is
            // written as returned, with no nil element.
            writeElement(ps, strPadding, "Abbreviation", 
                unitofmeasure.getAbbreviation(), 
                m_sLineSeparator);
        }

        if (fields.contains("CreateDate"))
        {
            // Only the two dates are checked with isNull; an unset date becomes a nil element, and
            // processXMLDate only ever sees a date that is set.
            if (unitofmeasure.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", 
                    processXMLDate(unitofmeasure.getCreateDate()), 
                    m_sLineSeparator);
        }

        if (fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", 
                unitofmeasure.getCreateUser(), 
                m_sLineSeparator);
        }

        if (fields.contains("LastUpdateDate"))
        {
            if (unitofmeasure.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", 
                    processXMLDate(unitofmeasure.getLastUpdateDate()), 
                    m_sLineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", 
                unitofmeasure.getLastUpdateUser(), 
                m_sLineSeparator);
        }

        if (fields.contains("Name"))
        {
            writeElement(ps, strPadding, "Name", 
                unitofmeasure.getName(), 
                m_sLineSeparator);
        }

        if (fields.contains("ObjectId"))
        {
            // ObjectId and SequenceNumber have no isNull check, so a tag is always written when
            // they are requested.
            writeElement(ps, strPadding, "ObjectId", 
                unitofmeasure.getObjectId(), 
                m_sLineSeparator);
        }

        if (fields.contains("SequenceNumber"))
        {
            writeElement(ps, strPadding, "SequenceNumber", 
                unitofmeasure.getSequenceNumber(), 
                m_sLineSeparator);
        }

        
    }

    /**
     * The fields represented by tags which are supported by the 
     * business object; each value is the name of a tag
     */
    private static final String[] EXPORT_FIELDS =
    {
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
     * Returns a copy of the eight tag names so the static array stays unchanged.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * A new set is built on each call; all eight names map to a branch in exportFields.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }


    /**
     * Nested BODtd elements which cannot be exported
     */
    protected String[] getIgnoredFields()
    {
        // An empty array, not null, because UnitOfMeasure has no nested elements to skip.
        String fields[] = {};
        return fields;
    }


    private static final String BONAME = "UnitOfMeasure";
}
