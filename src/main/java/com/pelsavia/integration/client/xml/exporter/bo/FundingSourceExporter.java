/*
 * Writes a FundingSource business object's fields onto a PrintStream as XML elements, one element
 * for each requested field name. exportFields casts the generic object and runs a fixed sequence
 * of checks, so element order follows the code, not the iteration order of the caller's set. The
 * static EXPORT_FIELDS list holds the same nine names that exportFields handles. getFields and
 * getFieldsSet return fresh copies of it. The remaining methods expose the object's own id, its
 * parent's id, its type name and an empty ignored-field list.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.FundingSourceBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a XML exporter instance of FundingSource BO.
 */
public class FundingSourceExporter extends FundingSourceBaseExporter
{

    /**
     * Business Object name.
     */
    private static final String BONAME = "FundingSource";

    /**
     * Constructor.
     * 
     * @param session the current session object
     * @param sc the spacing cache
     */
    public FundingSourceExporter(Session session, SpacingCache sc)
    {
        // Both arguments are forwarded unchanged to the base exporter; no instance fields are
        // added here.
        super(session, sc);
    }

    /**
     * Returns the object id of the given business object.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        // The cast requires a FundingSource; any other BusinessObject type raises
        // ClassCastException.
        return ((FundingSource)bo).getObjectId();
    }

    /**
     * Returns the parent object id of the given business object.
     */
    protected ObjectId getParentObjectId(BusinessObject bo) throws BusinessObjectException
    {
        // Reads the parent id straight from the object with no null test, unlike the
        // ParentObjectId branch in exportFields, which checks isNull first.
        return ((FundingSource)bo).getParentObjectId();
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
        FundingSource fundingsource;

        // Fields absent from the set are skipped, so an empty set produces no output. Output order
        // is fixed by the code: requesting SequenceNumber and Description writes Description
        // before SequenceNumber.
        fundingsource = (FundingSource)bo;

        if (fields.contains("CreateDate") == true)
        {
            // When isNull reports true, writeNilElement emits the element without reading the
            // getter; otherwise the date is converted by processXMLDate and written.
            if (fundingsource.isNull("CreateDate") == true)
            {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(fundingsource.getCreateDate()), m_sLineSeparator);
            }
        }

        if (fields.contains("CreateUser") == true)
        {
            if (fundingsource.isNull("CreateUser") == true)
            {
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateUser", fundingsource.getCreateUser(), m_sLineSeparator);
            }
        }

        if (fields.contains("Description") == true)
        {
            if (fundingsource.isNull("Description") == true)
            {
                writeNilElement(ps, strPadding, "Description", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "Description", fundingsource.getDescription(), m_sLineSeparator);
            }
        }

        if (fields.contains("LastUpdateDate") == true)
        {
            if (fundingsource.isNull("LastUpdateDate") == true)
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(fundingsource.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        if (fields.contains("LastUpdateUser") == true)
        {
            if (fundingsource.isNull("LastUpdateUser") == true)
            {
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateUser", fundingsource.getLastUpdateUser(), m_sLineSeparator);
            }
        }

        // Name, ObjectId and SequenceNumber have no isNull branch, so their getters are read
        // whenever these fields are requested.
        if (fields.contains("Name") == true)
        {
            writeElement(ps, strPadding, "Name", fundingsource.getName(), m_sLineSeparator);
        }

        if (fields.contains("ObjectId") == true)
        {
            writeElement(ps, strPadding, "ObjectId", fundingsource.getObjectId(), m_sLineSeparator);
        }

        if (fields.contains("ParentObjectId") == true)
        {
            // A funding source with no parent is written through writeNilElement, so the
            // ParentObjectId element still appears in the output.
            if (fundingsource.isNull("ParentObjectId") == true)
            {
                writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ParentObjectId", fundingsource.getParentObjectId(), m_sLineSeparator);
            }
        }

        if (fields.contains("SequenceNumber") == true)
        {
            writeElement(ps, strPadding, "SequenceNumber", fundingsource.getSequenceNumber(), m_sLineSeparator);
        }
    }

    /**
     * The fields to export.
     */
    private static final String[] EXPORT_FIELDS = {
        "CreateDate", 
        "CreateUser", 
        "Description", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "Name", 
        "ObjectId", 
        "ParentObjectId", 
        "SequenceNumber" 
    };

    /**
     * Returns a copy of the exported field names.
     */
    public String[] getFields()
    {
        int iNumFields;
        String[] fields;

        // The result is a separate nine-element array, so changing it does not alter EXPORT_FIELDS
        // for later calls.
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

        // Each call builds a new HashSet from EXPORT_FIELDS, so callers may modify it freely.
        // Because the names match the branches in exportFields one for one, using this set as the
        // request writes all nine fields.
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
        // A new empty array is returned on each call, so this object reports no ignored fields and
        // callers never receive null.
        return new String[] { };
    }
}
