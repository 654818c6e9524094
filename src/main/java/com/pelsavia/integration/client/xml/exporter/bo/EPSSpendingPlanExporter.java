/*
 * Writes selected fields of an EPSSpendingPlan business object, such as BenefitPlan, SpendingPlan,
 * its Date and its EPS link, through the inherited writeElement and writeNilElement helpers.
 * exportFields takes the requested names as a set and checks the eleven known names in a fixed
 * order, writing only those present. getFields and getFieldsSet report the same names from
 * EXPORT_FIELDS, and getObjectId and getBOName give the id and type name used by the inherited
 * exporter logic. All three date fields go through processXMLDate, and lines end with the
 * inherited m_sLineSeparator.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSSpendingPlan;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.EPSSpendingPlanBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Each EPSSpendingPlan-specific step sits in the casts and getters below, while the
 * element-writing helpers and m_sLineSeparator come from the superclass chain.
 */
public class EPSSpendingPlanExporter extends EPSSpendingPlanBaseExporter 
{
    /**
     * Type name returned by getBOName, spelled the same as the EPSSpendingPlan class.
     */
    private final static String BONAME = "EPSSpendingPlan";

    public EPSSpendingPlanExporter(Session session, SpacingCache sc) 
    {
        super(session, sc);
    }
    
    /**
     * The cast to EPSSpendingPlan throws ClassCastException for other BusinessObject subtypes
     * instead of returning a value.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return((EPSSpendingPlan)bo).getObjectId();
    }

    protected String getBOName()
    {
        return EPSSpendingPlanExporter.BONAME;
    }
    
    /**
     * Only exact, case-sensitive names with a check below produce output, and other names are
     * ignored. For fields {"SpendingPlan", "Date"} the result is Date, then SpendingPlan,
     * following the order of the checks.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, 
                                Set<String> fields, String strPadding)
            throws ServerException, NetworkException, 
                   BusinessObjectException
    {
        EPSSpendingPlan epsspendingplan = (EPSSpendingPlan)bo;

        // Export the requested fields for the business object.
        // Nullable fields are written as nil elements when
        // epsspendingplan.isNull reports a null value.
        if (fields.contains("BenefitPlan")) 
        {
            if (epsspendingplan.isNull("BenefitPlan")) 
                writeNilElement(ps, strPadding, "BenefitPlan", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "BenefitPlan",
                             epsspendingplan.getBenefitPlan(),
                             m_sLineSeparator);
        }
        if (fields.contains("CreateDate")) 
        {
            if (epsspendingplan.isNull("CreateDate")) 
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "CreateDate",
                             processXMLDate(epsspendingplan.getCreateDate()),
                             m_sLineSeparator);
        }
        if (fields.contains("CreateUser")) 
        {
            if (epsspendingplan.isNull("CreateUser")) 
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "CreateUser",
                             epsspendingplan.getCreateUser(),
                             m_sLineSeparator);
        }
        // Date has no isNull check, unlike CreateDate and LastUpdateDate, so whatever getDate
        // returns goes straight into processXMLDate.
        if (fields.contains("Date")) 
        {
            writeElement(ps, strPadding, "Date",
                         processXMLDate(epsspendingplan.getDate()),
                         m_sLineSeparator);
        }
        if (fields.contains("EPSId")) 
        {
            // Here EPSId is nullable and may be written as a nil element.
            if (epsspendingplan.isNull("EPSId")) 
                writeNilElement(ps, strPadding, "EPSId", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "EPSId",
                             epsspendingplan.getEPSId(), m_sLineSeparator);
        }
        if (fields.contains("EPSName")) 
        {
            if (epsspendingplan.isNull("EPSName")) 
                writeNilElement(ps, strPadding, "EPSName", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "EPSName",
                             epsspendingplan.getEPSName(), m_sLineSeparator);
        }
        // EPSObjectId and ObjectId are written without an isNull check, passing the getter's value
        // directly to writeElement.
        if (fields.contains("EPSObjectId")) 
        {
            writeElement(ps, strPadding, "EPSObjectId",
                         epsspendingplan.getEPSObjectId(),
                         m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate")) 
        {
            if (epsspendingplan.isNull("LastUpdateDate")) 
                writeNilElement(ps, strPadding, "LastUpdateDate", 
                                m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "LastUpdateDate",
                             processXMLDate(epsspendingplan.getLastUpdateDate()),
                             m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser")) 
        {
            if (epsspendingplan.isNull("LastUpdateUser")) 
                writeNilElement(ps, strPadding, "LastUpdateUser", 
                                m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "LastUpdateUser",
                             epsspendingplan.getLastUpdateUser(), 
                             m_sLineSeparator);
        }
        if (fields.contains("ObjectId")) 
        {
            writeElement(ps, strPadding, "ObjectId",
                         epsspendingplan.getObjectId(), m_sLineSeparator);
        }
        // SpendingPlan and BenefitPlan are independent entries, so asking for one writes only that
        // element.
        if (fields.contains("SpendingPlan")) 
        {
            if (epsspendingplan.isNull("SpendingPlan")) 
                writeNilElement(ps, strPadding, "SpendingPlan", m_sLineSeparator);
            else 
                writeElement(ps, strPadding, "SpendingPlan",
                             epsspendingplan.getSpendingPlan(),
                             m_sLineSeparator);
        }
    }
    /**
     * Eleven names in the same order that exportFields tests them. A name added here without a
     * matching check would be listed yet never written. The trailing comma adds no element.
     */
    private static final String[] EXPORT_FIELDS = {
        "BenefitPlan",
        "CreateDate",
        "CreateUser",
        "Date",
        "EPSId",
        "EPSName",
        "EPSObjectId",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "SpendingPlan",
    };

    /**
     * Hands out a new copy of length 11, so callers cannot alter EXPORT_FIELDS through the
     * returned array.
     */
    public String[] getFields() 
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns a new unordered HashSet on every call; modifying it has no effect on EXPORT_FIELDS
     * or on later calls.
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
     * No EPSSpendingPlan field is treated as ignored; the result is a new empty array.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }

}    // EPSSpendingPlanExporter
