/*
 * Writes a Timesheet business object as XML, emitting one element for each field name the caller
 * requests. The base exporter is built from the session and spacing cache and calls back into
 * getObjectId, getBOName and exportFields. exportFields checks its blocks in a fixed sequence:
 * nullable fields become nil elements when isNull reports them empty, dates go through
 * processXMLDate, Status is written through writeEnumElement as an int, and the remaining fields
 * pass straight to writeElement. EXPORT_FIELDS supplies getFields and getFieldsSet.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.TimesheetBaseExporter;

/**
 * This class represents a XML exporter for a Timesheet business object.
 */
public class TimesheetExporter extends TimesheetBaseExporter 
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
    public TimesheetExporter(Session aSession, SpacingCache sc)
    {
        // Both references go to the base constructor unchanged.
        super(aSession, sc);
    }

    /**
     * A non-Timesheet argument fails the cast with ClassCastException.
     */
    protected com.pelsavia.common.value.ObjectId getObjectId(BusinessObject aBO) throws BusinessObjectException
    {
        return ((Timesheet)aBO).getObjectId();
    }

    /**
     * Always returns "Timesheet" from BONAME.
     */
    protected String getBOName() {
        return BONAME;
    }

    /**
     * Elements appear in block order whatever the iteration order of fields. For example, fields
     * {"Status", "Notes"} with Notes set writes Notes first, then Status; a set holding only
     * "ObjectId" writes nothing, because no block below tests that name.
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
        // Single cast so each block can call Timesheet getters directly.
        Timesheet timesheet = (Timesheet)aBO;		

        if (fields.contains("CreateDate"))
        {        
            if(timesheet.isNull("CreateDate"))
            {
                writeNilElement(ps,strPadding,"CreateDate",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(timesheet.getCreateDate()), m_sLineSeparator );
            }
        }

        if (fields.contains("CreateUser"))
        {        
            if(timesheet.isNull("CreateUser"))
            {
                writeNilElement(ps,strPadding,"CreateUser",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "CreateUser", timesheet.getCreateUser(), m_sLineSeparator );
            }
        }

        if (fields.contains("IsDaily"))
        {        
        
            // IsDaily is written with no isNull check, straight from its getter.
            writeElement(ps, strPadding, "IsDaily", timesheet.getIsDaily(), m_sLineSeparator );
        }

        if (fields.contains("LastReceivedDate"))
        {        
            if(timesheet.isNull("LastReceivedDate"))
            {
                writeNilElement(ps,strPadding,"LastReceivedDate",m_sLineSeparator );
            }
            else
            {
                // LastReceivedDate follows the nullable-date pattern: a nil element when null,
                // otherwise the processXMLDate result.
                writeElement(ps, strPadding, "LastReceivedDate", processXMLDate(timesheet.getLastReceivedDate()), m_sLineSeparator );
            }
        }

        if (fields.contains("LastUpdateDate"))
        {        
            if(timesheet.isNull("LastUpdateDate"))
            {
                writeNilElement(ps,strPadding,"LastUpdateDate",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(timesheet.getLastUpdateDate()), m_sLineSeparator );
            }
        }

        if (fields.contains("LastUpdateUser"))
        {        
            if(timesheet.isNull("LastUpdateUser"))
            {
                writeNilElement(ps,strPadding,"LastUpdateUser",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateUser", timesheet.getLastUpdateUser(), m_sLineSeparator );
            }
        }

        if (fields.contains("Notes"))
        {        
            if(timesheet.isNull("Notes"))
            {
                writeNilElement(ps,strPadding,"Notes",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "Notes", timesheet.getNotes(), m_sLineSeparator );
            }
        }

        if (fields.contains("ResourceId"))
        {        
        
            // ResourceId and ResourceObjectId, unlike ResourceName, skip the null check.
            writeElement(ps, strPadding, "ResourceId", timesheet.getResourceId(), m_sLineSeparator );
        }

        if (fields.contains("ResourceName"))
        {        
            if(timesheet.isNull("ResourceName"))
            {
                writeNilElement(ps,strPadding,"ResourceName",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "ResourceName", timesheet.getResourceName(), m_sLineSeparator );
            }
        }

        if (fields.contains("ResourceObjectId"))
        {        
        
            writeElement(ps, strPadding, "ResourceObjectId", timesheet.getResourceObjectId(), m_sLineSeparator );
        }

        if (fields.contains("Status"))
        {        
            // Status is the only field here written through writeEnumElement; its value is reduced
            // to an int with intValue before writing, and no isNull check comes first.
            writeEnumElement(ps, strPadding, "Status", timesheet.getStatus().intValue(), m_sLineSeparator );
        }

        if (fields.contains("StatusDate"))
        {        
            if(timesheet.isNull("StatusDate"))
            {
                writeNilElement(ps,strPadding,"StatusDate",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "StatusDate", processXMLDate(timesheet.getStatusDate()), m_sLineSeparator );
            }
        }

        if (fields.contains("TimesheetPeriodObjectId"))
        {        
        
            // TimesheetPeriodObjectId is written directly and, as the last block, closes the field
            // list.
            writeElement(ps, strPadding, "TimesheetPeriodObjectId", timesheet.getTimesheetPeriodObjectId(), m_sLineSeparator );
        }

	} // exportFields
	
    ///////////////////////////////////////////////////////
    // GENERIC METHODS TO BE IMPLEMENTED                 //
    ///////////////////////////////////////////////////////

    public java.lang.String[] getFields() 
    {
        // Copies EXPORT_FIELDS into a new array so callers cannot reorder or overwrite the shared
        // static list.
        int iNumFields = EXPORT_FIELDS.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    public java.util.Set<String> getFieldsSet() throws BusinessObjectException {
        // Each call creates a new HashSet of the same thirteen names; order is not kept, and
        // exportFields does not depend on it.
        java.util.Set<String> hs = new java.util.HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++) {
            hs.add(EXPORT_FIELDS[i]);
        }

        return hs;
    }

    protected String[] getIgnoredFields() {
        // Nothing is ignored for Timesheet; the result is a new zero-length array.
        return new String[]{};
    }    

    ///////////////////////////////////////////////////////
    // PRIVATE AREA                                      //
    ///////////////////////////////////////////////////////

    private static final String BONAME = "Timesheet";

    /**
     * Thirteen names matching the thirteen blocks of exportFields string for string; contains is
     * case sensitive, so a renamed entry must be renamed in both places.
     */
    private static final String[] EXPORT_FIELDS = new String[]
    {
        "CreateDate",
        "CreateUser",
        "IsDaily",
        "LastReceivedDate",
        "LastUpdateDate",
        "LastUpdateUser",
        "Notes",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "Status",
        "StatusDate",
        "TimesheetPeriodObjectId"
    };

}
