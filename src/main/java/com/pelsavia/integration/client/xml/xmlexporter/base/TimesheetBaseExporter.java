package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ResourceHourExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for exporting timesheets as XML, each with its resource hours nested inside it in date
 * order.
 */
public abstract class TimesheetBaseExporter
       extends BusinessObjectExporter
{
    protected TimesheetBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Exports Timesheet business objects based on the specified query criteria.
     * 
     * @param ps            the <code>PrintStream</code>.
     * @param fields        the fields to export.
     * @param sWhereClause  the "where clause".
     * @param sOrderBy      the "order by" clause.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void exportByWhereClause(PrintStream ps,
                                    String[] fields,
                                    String sWhereClause,
                                    String sOrderBy)
                  throws ServerException,
                         NetworkException,
                         BusinessObjectException
    {
        // All work is done in the private helper so the null checks and the flush apply to every
        // call.
        processExportTimesheets(ps, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Helper method for exportByWhereClause(...).
     * 
     * @param ps            the <code>PrintStream</code>.
     * @param fields        the set of fields to export.
     * @param sWhereClause  the optional "where clause".
     * @param sOrderBy      the optional "order by" clause.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    private void processExportTimesheets(PrintStream ps,
                                         String[] fields,
                                         String sWhereClause,
                                         String sOrderBy)
                 throws ServerException,
                        NetworkException,
                        BusinessObjectException
    {
        // Checked before any output, so a missing session leaves the stream untouched.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }
        
        // Requested fields are checked against the field set and the writable timesheet fields,
        // with UDF handling off.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              Timesheet.getWritableFields(),
                                              false,  /*booleanSkipUDF*/
                                              false); /*booleanAutoLoadUDFIds*/
        // The load takes an array; turning the set back into one drops duplicate names.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            // The header is written before the load, so a failed load leaves an unclosed document.
            writeHeader(ps);
            
            BOIterator<Timesheet> boi = m_session.getEnterpriseLoadManager().loadTimesheets(fields, sWhereClause, sOrderBy);
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
            
            writeRootClosingTag(ps);
        }
        finally
        {
            // Runs even on failure, so partial output reaches the stream.
            ps.flush();
        }
    }
    
    /**
     * This function exports special child objects (i.e. Resource Hours, ordered by date) for the specified business object.
     * 
     * @param ps                 the object's "root" <code>PrintStream</code>.
     * @param bo                 the parent <code>BusinessObject</code> instance.
     * @param fields             the fields to write out.
     * @param iSpacingMultiple   the indent multiple.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    protected void exportSpecialChildObjects(PrintStream ps,
                                             BusinessObject bo,
                                             Set<String> fields,
                                             int iSpacingMultiple)
                   throws ServerException,
                          NetworkException,
                          BusinessObjectException
    {
        // Checked again because the session is passed to the resource hour exporter built below.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        
        // The cast throws ClassCastException if this exporter is handed anything but a Timesheet.
        Timesheet timesheet = (Timesheet) bo;
        
        // A new exporter is built for each timesheet, sharing the spacing cache so indentation
        // matches.
        ResourceHourExporter rhe = new ResourceHourExporter(m_session, m_spacingCache);
        // Sorting by "Date asc" fixes the output order of the hours; without it the order is
        // whatever the load returns.
        BOIterator<ResourceHour> boiResourceHours = timesheet.loadResourceHours(rhe.getFields(), null, "Date asc");
        // When a timesheet has no resource hours, nothing is written for them.
        if (boiResourceHours.hasNext())
            rhe.exportBusinessObjectCollection(ps, boiResourceHours, iSpacingMultiple, rhe.getFieldsSet(), null);
    }
}
