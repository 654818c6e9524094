/*
 * Writes a TimesheetDelegate business object as XML, one element for each field name the caller
 * requests. The base exporter receives the session and spacing cache at construction and calls
 * back into getObjectId, getBOName and exportFields. exportFields walks a fixed sequence of field
 * blocks: nullable fields become nil elements when isNull reports them empty, dates pass through
 * processXMLDate, and the rest go straight to writeElement. EXPORT_FIELDS backs getFields and
 * getFieldsSet, and its strings must match the names tested in exportFields.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetDelegate;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.TimesheetDelegateBaseExporter;

/**
 * This class represents a XML exporter for a TimesheetDelegate business object.
 */
public class TimesheetDelegateExporter extends TimesheetDelegateBaseExporter 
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
    public TimesheetDelegateExporter(Session aSession, SpacingCache sc)
    {
        // Hands both references to the base class unchanged; this subclass keeps no state of its
        // own beyond its static constants.
        super(aSession, sc);
    }

    /**
     * Casts to TimesheetDelegate to read its id, so passing any other business object type throws
     * ClassCastException.
     */
    protected com.pelsavia.common.value.ObjectId getObjectId(BusinessObject aBO) throws BusinessObjectException
    {
        return ((TimesheetDelegate)aBO).getObjectId();
    }

    /**
     * Returns the fixed name "TimesheetDelegate" held in BONAME, identical for every instance.
     */
    protected String getBOName() {
        return BONAME;
    }

    /**
     * Output order is set by the order of the blocks below, not by how the fields set iterates.
     * For example, with fields {"CreateUser", "ActiveFlag"} and ActiveFlag null, a nil ActiveFlag
     * element is written first and then a CreateUser element. An empty set writes nothing, and
     * names matching no block are ignored.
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
        // Cast once up front so every block can use the typed getters; a wrong type fails here
        // before any output reaches ps.
        TimesheetDelegate timesheetdelegate = (TimesheetDelegate)aBO;		

        if (fields.contains("ActiveFlag"))
        {        
            // isNull is checked by field name before the getter is called, so an empty value
            // becomes a nil element instead of a written value.
            if(timesheetdelegate.isNull("ActiveFlag"))
            {
                writeNilElement(ps,strPadding,"ActiveFlag",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "ActiveFlag", timesheetdelegate.getActiveFlag(), m_sLineSeparator );
            }
        }

        if (fields.contains("ApproverUserName"))
        {        
            if(timesheetdelegate.isNull("ApproverUserName"))
            {
                writeNilElement(ps,strPadding,"ApproverUserName",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "ApproverUserName", timesheetdelegate.getApproverUserName(), m_sLineSeparator );
            }
        }

        if (fields.contains("ApproverUserObjectId"))
        {        
        
            // ApproverUserObjectId has no isNull check; its getter result is passed to
            // writeElement as is.
            writeElement(ps, strPadding, "ApproverUserObjectId", timesheetdelegate.getApproverUserObjectId(), m_sLineSeparator );
        }

        if (fields.contains("CreateDate"))
        {        
            if(timesheetdelegate.isNull("CreateDate"))
            {
                writeNilElement(ps,strPadding,"CreateDate",m_sLineSeparator );
            }
            else
            {
                // processXMLDate is called only on the non-null branch, so it never receives this
                // field when isNull reports it null.
                writeElement(ps, strPadding, "CreateDate", processXMLDate(timesheetdelegate.getCreateDate()), m_sLineSeparator );
            }
        }

        if (fields.contains("CreateUser"))
        {        
            if(timesheetdelegate.isNull("CreateUser"))
            {
                writeNilElement(ps,strPadding,"CreateUser",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "CreateUser", timesheetdelegate.getCreateUser(), m_sLineSeparator );
            }
        }

        if (fields.contains("DelegateUserEmailAddress"))
        {        
            if(timesheetdelegate.isNull("DelegateUserEmailAddress"))
            {
                writeNilElement(ps,strPadding,"DelegateUserEmailAddress",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "DelegateUserEmailAddress", timesheetdelegate.getDelegateUserEmailAddress(), m_sLineSeparator );
            }
        }

        if (fields.contains("DelegateUserName"))
        {        
            if(timesheetdelegate.isNull("DelegateUserName"))
            {
                writeNilElement(ps,strPadding,"DelegateUserName",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "DelegateUserName", timesheetdelegate.getDelegateUserName(), m_sLineSeparator );
            }
        }

        if (fields.contains("DelegateUserObjectId"))
        {        
        
            // Like the approver id, DelegateUserObjectId is written without a null check.
            writeElement(ps, strPadding, "DelegateUserObjectId", timesheetdelegate.getDelegateUserObjectId(), m_sLineSeparator );
        }

        if (fields.contains("LastUpdateDate"))
        {        
            if(timesheetdelegate.isNull("LastUpdateDate"))
            {
                writeNilElement(ps,strPadding,"LastUpdateDate",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(timesheetdelegate.getLastUpdateDate()), m_sLineSeparator );
            }
        }

        if (fields.contains("LastUpdateUser"))
        {        
            if(timesheetdelegate.isNull("LastUpdateUser"))
            {
                writeNilElement(ps,strPadding,"LastUpdateUser",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateUser", timesheetdelegate.getLastUpdateUser(), m_sLineSeparator );
            }
        }

        if (fields.contains("ObjectId"))
        {        
            // ObjectId is written directly, from the same getter that getObjectId uses.
            writeElement(ps, strPadding, "ObjectId", timesheetdelegate.getObjectId(), m_sLineSeparator );
        }

        if (fields.contains("ProjectObjectId"))
        {        
            if(timesheetdelegate.isNull("ProjectObjectId"))
            {
                writeNilElement(ps,strPadding,"ProjectObjectId",m_sLineSeparator );
            }
            else
            {
                // As the final block, ProjectObjectId is the last element written whenever it is
                // requested.
                writeElement(ps, strPadding, "ProjectObjectId", timesheetdelegate.getProjectObjectId(), m_sLineSeparator );
            }
        }

	} // exportFields
	
    ///////////////////////////////////////////////////////
    // GENERIC METHODS TO BE IMPLEMENTED                 //
    ///////////////////////////////////////////////////////

    public java.lang.String[] getFields() 
    {
        // Returns a fresh copy of EXPORT_FIELDS, so a caller that changes the returned array does
        // not alter the static list used by later calls.
        int iNumFields = EXPORT_FIELDS.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    public java.util.Set<String> getFieldsSet() throws BusinessObjectException {
        // Builds a new HashSet on each call; the set drops the EXPORT_FIELDS order, which does not
        // affect output because exportFields fixes the order itself.
        java.util.Set<String> hs = new java.util.HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++) {
            hs.add(EXPORT_FIELDS[i]);
        }

        return hs;
    }

    protected String[] getIgnoredFields() {
        // No fields are excluded for this type; a new empty array is returned on every call.
        return new String[]{};
    }    

    ///////////////////////////////////////////////////////
    // PRIVATE AREA                                      //
    ///////////////////////////////////////////////////////

    private static final String BONAME = "TimesheetDelegate";

    /**
     * Twelve names, one for each block in exportFields; Set.contains compares exact strings, so a
     * name added here needs a block with the identical literal there to produce output.
     */
    private static final String[] EXPORT_FIELDS = new String[]
    {
        "ActiveFlag",
        "ApproverUserName",
        "ApproverUserObjectId",
        "CreateDate",
        "CreateUser",
        "DelegateUserEmailAddress",
        "DelegateUserName",
        "DelegateUserObjectId",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "ProjectObjectId"
    };

}
