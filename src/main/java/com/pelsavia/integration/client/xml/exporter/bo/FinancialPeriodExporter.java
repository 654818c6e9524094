/*
 * Writes a FinancialPeriod business object's fields onto a PrintStream as XML elements, one
 * element for each requested field name. exportFields casts the generic object and then runs a
 * fixed sequence of field checks, so the output order follows the code rather than the caller's
 * set. The static EXPORT_FIELDS list names exactly the eight fields that exportFields handles.
 * getFields and getFieldsSet hand out fresh copies of that list, so callers cannot change the
 * shared one. The remaining methods return the object's id, its type name and an empty
 * ignored-field list.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.FinancialPeriodBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a XML exporter instance of FinancialPeriod BO.
 */
public class FinancialPeriodExporter extends FinancialPeriodBaseExporter
{

    /**
     * Business Object name.
     */
    private static final String BONAME = "FinancialPeriod";

    /**
     * Constructor.
     * 
     * @param session the current session object
     * @param sc the spacing cache
     */
    public FinancialPeriodExporter(Session session, SpacingCache sc)
    {
        // The session and spacing cache go straight to the base exporter; this class holds no
        // state beyond its static constants.
        super(session, sc);
    }

    /**
     * Returns the object id of the given business object.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        // The cast expects a FinancialPeriod; any other BusinessObject type fails here with a
        // ClassCastException.
        return ((FinancialPeriod)bo).getObjectId();
    }

    /**
     * Returns the business object name.
     */
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Writes the requested fields of the given business object.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException,
            NetworkException, BusinessObjectException
    {
        FinancialPeriod financialperiod;

        // Each block below writes its field only when the name is in the set, so an empty set
        // writes nothing and unknown names are ignored. Elements come out in code order: a set
        // holding Name and CreateDate writes CreateDate first.
        financialperiod = (FinancialPeriod)bo;

        if (fields.contains("CreateDate") == true)
        {
            // A null value goes through writeNilElement, so the element is still emitted; the date
            // getter and processXMLDate run only when a value exists.
            if (financialperiod.isNull("CreateDate") == true)
            {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(financialperiod.getCreateDate()), m_sLineSeparator);
            }
        }

        if (fields.contains("CreateUser") == true)
        {
            if (financialperiod.isNull("CreateUser") == true)
            {
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateUser", financialperiod.getCreateUser(), m_sLineSeparator);
            }
        }

        // EndDate, Name, ObjectId and StartDate are written without an isNull check, so their
        // getters run whenever the field is requested.
        if (fields.contains("EndDate") == true)
        {
            writeElement(ps, strPadding, "EndDate", processXMLDate(financialperiod.getEndDate()), m_sLineSeparator);
        }

        if (fields.contains("LastUpdateDate") == true)
        {
            if (financialperiod.isNull("LastUpdateDate") == true)
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(financialperiod.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        if (fields.contains("LastUpdateUser") == true)
        {
            if (financialperiod.isNull("LastUpdateUser") == true)
            {
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateUser", financialperiod.getLastUpdateUser(), m_sLineSeparator);
            }
        }

        if (fields.contains("Name") == true)
        {
            writeElement(ps, strPadding, "Name", financialperiod.getName(), m_sLineSeparator);
        }

        if (fields.contains("ObjectId") == true)
        {
            writeElement(ps, strPadding, "ObjectId", financialperiod.getObjectId(), m_sLineSeparator);
        }

        if (fields.contains("StartDate") == true)
        {
            writeElement(ps, strPadding, "StartDate", processXMLDate(financialperiod.getStartDate()), m_sLineSeparator);
        }
    }

    /**
     * The fields to export.
     */
    private static final String[] EXPORT_FIELDS = {
        "CreateDate", 
        "CreateUser", 
        "EndDate", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "Name", 
        "ObjectId", 
        "StartDate" 
    };

    /**
     * Returns a copy of the exported field names.
     */
    public String[] getFields()
    {
        int iNumFields;
        String[] fields;

        // Copies EXPORT_FIELDS into a new array of equal length (eight here), so edits to the
        // result leave the static list intact.
        iNumFields = EXPORT_FIELDS.length;
        fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Returns the exported field names as a set.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs;
        int i;

        // A new HashSet is filled on every call. Every name in it has a branch in exportFields, so
        // passing this set there writes all eight fields.
        hs = new HashSet<String>();
        for (i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }

        return hs;
    }

    /**
     * Returns the ignored fields; none for this business object.
     */
    protected String[] getIgnoredFields()
    {
        // A new zero-length array is returned on each call, so callers never get null and never
        // share an instance.
        return new String[] { };
    }
}
