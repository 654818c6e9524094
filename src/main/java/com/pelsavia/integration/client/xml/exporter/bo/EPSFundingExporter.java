/*
 * Writes selected fields of an EPSFunding business object through the inherited writeElement and
 * writeNilElement helpers, one element per requested field name. A caller passes the wanted names
 * as a set to exportFields, which tests each known name in a fixed order and writes only those
 * present, so output order follows the code and not the set. getFields and getFieldsSet expose the
 * same eleven names from EXPORT_FIELDS. getObjectId and getBOName supply the id and type name for
 * the inherited exporter logic, and each written line ends with the inherited m_sLineSeparator.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSFunding;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.EPSFundingBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * EPSFunding BusinessObject exporter
**/
public class EPSFundingExporter extends EPSFundingBaseExporter 
{
    /**
     * Type name returned by getBOName, spelled the same as the EPSFunding class.
     */
    private final static String BONAME = "EPSFunding";

    public EPSFundingExporter(Session session, SpacingCache sc) 
    {
        super(session, sc);
    }
    
    /**
     * The cast to EPSFunding throws ClassCastException for any other BusinessObject subtype, so
     * only EPSFunding instances get an id back.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return((EPSFunding)bo).getObjectId();
    }

    protected String getBOName()
    {
        return EPSFundingExporter.BONAME;
    }
    
    /**
     * Matching against fields is by exact, case-sensitive name, and names with no check below are
     * skipped without error. For example, {"ObjectId", "Amount", "Other"} writes Amount first,
     * then ObjectId, and nothing for Other.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, 
                                Set<String> fields, String strPadding)
            throws ServerException, NetworkException, 
                   BusinessObjectException
    {
        EPSFunding epsfunding = (EPSFunding)bo;

        // Export the requested fields for the business object.
        // Nullable fields are written as nil elements when
        // epsfunding.isNull reports a null value.
        if (fields.contains("Amount")) 
        {
            if (epsfunding.isNull("Amount")) 
                writeNilElement(ps, strPadding, "Amount", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "Amount", 
                             epsfunding.getAmount(), m_sLineSeparator);
        }
        // Date values pass through the inherited processXMLDate before writing, unlike the plain
        // values, so date formatting is decided by that helper and not here.
        if (fields.contains("CreateDate")) 
        {
            if (epsfunding.isNull("CreateDate")) 
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "CreateDate",
                             processXMLDate(epsfunding.getCreateDate()),
                             m_sLineSeparator);
        }
        if (fields.contains("CreateUser")) 
        {
            if (epsfunding.isNull("CreateUser")) 
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "CreateUser",
                             epsfunding.getCreateUser(), m_sLineSeparator);
        }
        // EPSId, like EPSObjectId, FundingSourceObjectId and ObjectId below, has no isNull check,
        // so whatever its getter returns goes straight to writeElement.
        if (fields.contains("EPSId")) 
        {
            writeElement(ps, strPadding, "EPSId",
                         epsfunding.getEPSId(), m_sLineSeparator);
        }
        if (fields.contains("EPSName")) 
        {
            if (epsfunding.isNull("EPSName")) 
                writeNilElement(ps, strPadding, "EPSName", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "EPSName",
                             epsfunding.getEPSName(), m_sLineSeparator);
        }
        if (fields.contains("EPSObjectId")) 
        {
            writeElement(ps, strPadding, "EPSObjectId",
                         epsfunding.getEPSObjectId(), m_sLineSeparator);
        }
        if (fields.contains("FundShare")) 
        {
            if (epsfunding.isNull("FundShare")) 
                writeNilElement(ps, strPadding, "FundShare", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "FundShare",
                             epsfunding.getFundShare(), m_sLineSeparator);
        }
        if (fields.contains("FundingSourceObjectId")) 
        {
            writeElement(ps, strPadding, "FundingSourceObjectId",
                         epsfunding.getFundingSourceObjectId(),
                         m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate")) 
        {
            if (epsfunding.isNull("LastUpdateDate")) 
                writeNilElement(ps, strPadding, "LastUpdateDate", 
                                m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "LastUpdateDate",
                             processXMLDate(epsfunding.getLastUpdateDate()),
                             m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser")) 
        {
            if (epsfunding.isNull("LastUpdateUser")) 
                writeNilElement(ps, strPadding, "LastUpdateUser", 
                                m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "LastUpdateUser",
                             epsfunding.getLastUpdateUser(), 
                             m_sLineSeparator);
        }
        if (fields.contains("ObjectId")) 
        {
            writeElement(ps, strPadding, "ObjectId",
                         epsfunding.getObjectId(), m_sLineSeparator);
        }
    }
    /**
     * Holds the same eleven names, in the same order, that exportFields tests. A name listed here
     * but not tested there would be offered yet never written, and a name tested there but missing
     * here would never appear in getFields. The trailing comma adds no element.
     */
    private static final String[] EXPORT_FIELDS = {
        "Amount",
        "CreateDate",
        "CreateUser",
        "EPSId",
        "EPSName",
        "EPSObjectId",
        "FundShare",
        "FundingSourceObjectId",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
    };

    /**
     * Returns a new copy so a caller that edits the array cannot change EXPORT_FIELDS for later
     * calls; the result has length 11.
     */
    public String[] getFields() 
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet on each call, so its iteration order is not the declared order. Passing
     * it to exportFields still writes fields in code order, and changing the set leaves
     * EXPORT_FIELDS untouched.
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
     * A new empty array, so no EPSFunding field is marked as ignored.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }

}    // EPSFundingExporter
