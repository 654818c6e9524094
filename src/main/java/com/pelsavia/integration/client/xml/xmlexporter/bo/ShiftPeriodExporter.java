package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ShiftPeriodBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports ShiftPeriod objects as XML with six fields.
 */
public class ShiftPeriodExporter extends ShiftPeriodBaseExporter
{
    public ShiftPeriodExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return ((ShiftPeriod) bo).getObjectId();
    }
    protected String getBOName()
    {
        return BONAME;
    }
    /**
     * Writes requested fields in the fixed order below; names missing from the set are skipped.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
    {

        //WHY:       This method is used to export all the fields
        //            for the ShiftPeriod business object in xml format


        ShiftPeriod shiftperiod = (ShiftPeriod) bo;

        // Dates are checked with isNull so an unset date is written as a nil element.
        if (fields.contains("CreateDate"))
        {
            if (shiftperiod.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(shiftperiod.getCreateDate()), m_sLineSeparator);
        }
        if (fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", shiftperiod.getCreateUser(), m_sLineSeparator);
        if (fields.contains("LastUpdateDate"))
        {
            if (shiftperiod.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(shiftperiod.getLastUpdateDate()), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", shiftperiod.getLastUpdateUser(), m_sLineSeparator);
        // Unlike Shift, ObjectId here is checked with isNull and written as a nil element when
        // unset.
        if (fields.contains("ObjectId"))
        {
            if (shiftperiod.isNull("ObjectId"))
                writeNilElement(ps, strPadding, "ObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ObjectId", shiftperiod.getObjectId(), m_sLineSeparator);
        }
        // An unset StartHour is written as a nil element rather than a value.
        if (fields.contains("StartHour"))
        {
            if (shiftperiod.isNull("StartHour"))
                writeNilElement(ps, strPadding, "StartHour", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "StartHour", shiftperiod.getStartHour(), m_sLineSeparator);
        }
    }
    /**
     * Each name must match a branch in exportFields exactly, or it is offered but never written.
     */
    private static final String[] EXPORT_FIELDS =
    {
            "CreateDate",
            "CreateUser",
            "LastUpdateDate",
            "LastUpdateUser",
            "ObjectId",
            "StartHour"
    };

    /**
     * Returns a copy with six entries so callers cannot change the shared list.
     */
    public String[] getFields()
    {

        //WHY:       This method will give us the list of
        //            fields needed to be exported for the ShiftPeriod
        //            business object in xml format

        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
    /**
     * A new set each call, so callers may change it without affecting other exports.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {

        //WHY:       This method will give us the list of
        //            fields needed to be exported for the ShiftPeriod
        //            business object in xml format

            Set<String> hs = new HashSet<String>();

            for(int i=0; i< EXPORT_FIELDS.length; i++)
            {
                 hs.add(EXPORT_FIELDS[i]);
            }
            return hs;
    }
    /**
     * Empty, so no ShiftPeriod field is excluded.
     */
    protected String[] getIgnoredFields()
    {

        //WHY:       This method will give us the list of
        //            fields of the business object that we
        //            might ignore while exporting the data in
        //            xml format

        String[] ignoredFields = {};
        return ignoredFields;
    }
    private static final String BONAME = "ShiftPeriod";
}
