/*
 * Writes a TimesheetPeriod business object as XML, one element for each field name requested by
 * the caller. The base exporter built from the session and spacing cache calls back into
 * getObjectId, getBOName and exportFields. Inside exportFields the creation and update fields are
 * null-checked and may become nil elements, while EndDate and StartDate are passed through
 * processXMLDate with no null check. EXPORT_FIELDS backs getFields and getFieldsSet.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetPeriod;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.TimesheetPeriodBaseExporter;

/**
 * This class represents a XML exporter for a TimesheetPeriod business object.
 */
public class TimesheetPeriodExporter extends TimesheetPeriodBaseExporter 
{
    ///////////////////////////////////////////////////////
    // PUBLIC AND PROTECTED AREA                         //
    ///////////////////////////////////////////////////////

    /**
    *  Constructor.
    *
    * @param aSession         a reference to the integration session
    *
    * @param sc               a reference to a spacing cache object
    *
    */
    public TimesheetPeriodExporter(Session aSession, SpacingCache sc)
    {
        // Session and cache pass to the base class unchanged.
        super(aSession, sc);
    }

    /**
     * Casts to TimesheetPeriod; other business object types throw ClassCastException.
     */
    protected com.pelsavia.common.value.ObjectId getObjectId(BusinessObject aBO) throws BusinessObjectException
    {
        return ((TimesheetPeriod)aBO).getObjectId();
    }

    protected String getBOName() {
        return BONAME;
    }

    /**
     * The seven blocks run in the order shown, so output order never depends on the fields set.
     * For example, {"StartDate", "EndDate"} writes EndDate before StartDate, each converted by
     * processXMLDate; an empty set writes nothing.
     */
    protected void exportFields(
            java.io.PrintStream ps,
            BusinessObject aBO,
            java.util.Set<String> fields,
            String strPadding
    ) throws com.pelsavia.ServerException,
        com.pelsavia.integration.network.NetworkException,
        BusinessObjectException
    {
        TimesheetPeriod timesheetperiod = (TimesheetPeriod)aBO;		

        if (fields.contains("CreateDate"))
        {        
            if(timesheetperiod.isNull("CreateDate"))
            {
                writeNilElement(ps,strPadding,"CreateDate",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(timesheetperiod.getCreateDate()), m_sLineSeparator );
            }
        }

        if (fields.contains("CreateUser"))
        {        
            if(timesheetperiod.isNull("CreateUser"))
            {
                writeNilElement(ps,strPadding,"CreateUser",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "CreateUser", timesheetperiod.getCreateUser(), m_sLineSeparator );
            }
        }

        if (fields.contains("EndDate"))
        {        
        
            // EndDate has no isNull branch, so processXMLDate receives whatever getEndDate
            // returns.
            writeElement(ps, strPadding, "EndDate", processXMLDate(timesheetperiod.getEndDate()), m_sLineSeparator );
        }

        if (fields.contains("LastUpdateDate"))
        {        
            if(timesheetperiod.isNull("LastUpdateDate"))
            {
                writeNilElement(ps,strPadding,"LastUpdateDate",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(timesheetperiod.getLastUpdateDate()), m_sLineSeparator );
            }
        }

        if (fields.contains("LastUpdateUser"))
        {        
            if(timesheetperiod.isNull("LastUpdateUser"))
            {
                writeNilElement(ps,strPadding,"LastUpdateUser",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateUser", timesheetperiod.getLastUpdateUser(), m_sLineSeparator );
            }
        }

        if (fields.contains("ObjectId"))
        {        
            // ObjectId is written straight from the getter that getObjectId also uses.
            writeElement(ps, strPadding, "ObjectId", timesheetperiod.getObjectId(), m_sLineSeparator );
        }

        if (fields.contains("StartDate"))
        {        
        
            // StartDate is the last block, so it is written after EndDate whenever both are
            // requested.
            writeElement(ps, strPadding, "StartDate", processXMLDate(timesheetperiod.getStartDate()), m_sLineSeparator );
        }

	} // exportFields
	
    ///////////////////////////////////////////////////////
    // GENERIC METHODS TO BE IMPLEMENTED                 //
    ///////////////////////////////////////////////////////

    public java.lang.String[] getFields() 
    {
        // Returns a new copy so the static EXPORT_FIELDS array stays unchanged by callers.
        int iNumFields = EXPORT_FIELDS.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    public java.util.Set<String> getFieldsSet() throws BusinessObjectException {
        // A fresh unordered set on each call; exportFields fixes the output order on its own.
        java.util.Set<String> hs = new java.util.HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++) {
            hs.add(EXPORT_FIELDS[i]);
        }

        return hs;
    }

    protected String[] getIgnoredFields() {
        return new String[]{};
    }    

    ///////////////////////////////////////////////////////
    // PRIVATE AREA                                      //
    ///////////////////////////////////////////////////////

    private static final String BONAME = "TimesheetPeriod";

    /**
     * Seven names, each matching one block in exportFields exactly.
     */
    private static final String[] EXPORT_FIELDS = new String[]
    {
        "CreateDate",
        "CreateUser",
        "EndDate",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "StartDate"
    };

}
