/*
 * Writes selected fields of an ExpenseCategory business object, namely the create and update dates
 * and users, Name, ObjectId and SequenceNumber, through the inherited writeElement and
 * writeNilElement helpers. exportFields checks the seven known names in a fixed order against the
 * requested set and writes only matches. getFields and getFieldsSet expose the same seven names,
 * and getObjectId and getBOName provide the id and type name for the inherited exporter logic.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ExpenseCategory;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ExpenseCategoryBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * ExpenseCategory BusinessObject exporter
**/
public class ExpenseCategoryExporter extends ExpenseCategoryBaseExporter 
{
    /**
     * Type name returned by getBOName, spelled the same as the ExpenseCategory class.
     */
    private final static String BONAME = "ExpenseCategory";

    public ExpenseCategoryExporter(Session session, SpacingCache sc) 
    {
        super(session, sc);
    }
    
    /**
     * The cast to ExpenseCategory throws ClassCastException for any other BusinessObject subtype.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return((ExpenseCategory)bo).getObjectId();
    }

    protected String getBOName()
    {
        return ExpenseCategoryExporter.BONAME;
    }
    
    /**
     * Names are matched exactly and case-sensitively, and unmatched ones are ignored. For fields
     * {"SequenceNumber", "Name"} the output is Name, then SequenceNumber.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, 
                                Set<String> fields, String strPadding)
            throws ServerException, NetworkException, 
                   BusinessObjectException
    {
        ExpenseCategory expensecategory = (ExpenseCategory)bo;

        // Export the requested fields for the business object.
        // Nullable fields are written as nil elements when
        // expensecategory.isNull reports a null value.
        if (fields.contains("CreateDate")) 
        {
            if (expensecategory.isNull("CreateDate")) 
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "CreateDate",
                             processXMLDate(expensecategory.getCreateDate()),
                             m_sLineSeparator);
        }
        if (fields.contains("CreateUser")) 
        {
            if (expensecategory.isNull("CreateUser")) 
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "CreateUser",
                             expensecategory.getCreateUser(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate")) 
        {
            if (expensecategory.isNull("LastUpdateDate")) 
                writeNilElement(ps, strPadding, "LastUpdateDate", 
                                m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "LastUpdateDate",
                             processXMLDate(expensecategory.getLastUpdateDate()),
                             m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser")) 
        {
            if (expensecategory.isNull("LastUpdateUser")) 
                writeNilElement(ps, strPadding, "LastUpdateUser", 
                                m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "LastUpdateUser",
                             expensecategory.getLastUpdateUser(), 
                             m_sLineSeparator);
        }
        // Name, ObjectId and SequenceNumber skip the isNull check, so their getter values are
        // passed to writeElement as they are.
        if (fields.contains("Name")) 
        {
            writeElement(ps, strPadding, "Name",
                         expensecategory.getName(), m_sLineSeparator);
        }
        if (fields.contains("ObjectId")) 
        {
            writeElement(ps, strPadding, "ObjectId",
                         expensecategory.getObjectId(), m_sLineSeparator);
        }
        if (fields.contains("SequenceNumber")) 
        {
            writeElement(ps, strPadding, "SequenceNumber",
                         expensecategory.getSequenceNumber(),
                         m_sLineSeparator);
        }
    }
    /**
     * Seven names in the same order as the checks in exportFields; the two must change together or
     * a name is listed but never written. The trailing comma adds no element.
     */
    private static final String[] EXPORT_FIELDS = {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "SequenceNumber",
    };

    /**
     * Returns a new copy of length 7, so edits by a caller do not reach EXPORT_FIELDS.
     */
    public String[] getFields() 
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Creates a new unordered HashSet per call; changing it does not affect EXPORT_FIELDS.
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
     * No ExpenseCategory field is marked as ignored; each call returns a new empty array.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }

}    // ExpenseCategoryExporter
