package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.WBSCategory;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.WBSCategoryBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Class to export the data of a WBSCategory object.
 */
public class WBSCategoryExporter extends WBSCategoryBaseExporter
{
    /**
     * Constructor.
     */
    public WBSCategoryExporter( Session session, 
                           SpacingCache sc)
    {
        super( session, sc);
    }

    /**
     * The cast relies on the base exporter passing only WBSCategory objects.
     */
    @Override
    protected ObjectId getObjectId( BusinessObject bo)
        throws BusinessObjectException
    {
        return ((WBSCategory) bo).getObjectId();
    }

    @Override
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Output order is fixed by the order of these branches, not by the contents or order of the
     * fields set.
     */
    @Override
    protected void exportFields( PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        WBSCategory wbscategory = (WBSCategory) bo;

        if (fields.contains("CreateDate"))
        {
            // Audit dates and users may be null and are then written as nil elements instead of
            // being left out.
            if (wbscategory.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate",
                    processXMLDate(wbscategory.getCreateDate()), m_sLineSeparator);
        }
        if (fields.contains("CreateUser"))
        {
            if (wbscategory.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateUser", wbscategory.getCreateUser(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (wbscategory.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate",
                    processXMLDate(wbscategory.getLastUpdateDate()), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (wbscategory.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateUser", wbscategory.getLastUpdateUser(), m_sLineSeparator);
        }
        // Name, ObjectId and SequenceNumber have no isNull check and go straight to writeElement
        // with the getter's value.
        if (fields.contains("Name"))
        {
            writeElement(ps, strPadding, "Name", wbscategory.getName(), m_sLineSeparator);
        }
        if (fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", wbscategory.getObjectId(), m_sLineSeparator);
        }
        if (fields.contains("SequenceNumber"))
        {
            writeElement(ps, strPadding, "SequenceNumber", wbscategory.getSequenceNumber(), m_sLineSeparator);
        }
    }

    /**
     * Must stay in step with exportFields; seven names, each with a matching branch below.
     */
    private static final String[] EXPORT_FIELDS = 
    {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "SequenceNumber",
    };

    /**
     * Returns the fields that can be exported for the WBSCategory object.
     *
     * @return An array of Strings identifying the
     * fields that can be exported for the WBSCategory object.
     */
    @Override
    public String[] getFields()
    {
        // A defensive copy of the static list, so the returned array can be changed without
        // affecting other calls.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
                
        return fields;
    }
    
    /**
     * Returns the fields that can be exported for the WBSCategory object.
     *
     * @return A <code>Set</code> containing Strings identifying the
     *         fields that can be exported for the WBSCategory object.
     * @exception BusinessObjectException
     */
    @Override
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        // A new set is built for each call; with seven distinct names it holds seven entries.
        Set<String> hs = new HashSet<String>();
        for (int i=0; i<EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }    
    
    /**
     * List of the fields that must be ignored upon export. This avoids
     * having to handle special processing cases within the main export 
     * routine.
     *
     * @return the fields to be ignored upon export.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // WBSCategory has no special-case fields, so nothing is excluded from export.
        return new String[] {};
    }    


    private static final String BONAME = "WBSCategory";
}
