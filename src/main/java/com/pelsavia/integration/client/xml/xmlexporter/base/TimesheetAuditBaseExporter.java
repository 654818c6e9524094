package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetAudit;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for exporting timesheet audits as XML.
 */
public abstract class TimesheetAuditBaseExporter
       extends BusinessObjectExporter
{
    protected TimesheetAuditBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Exports TimesheetAudit business objects based on the specified query criteria.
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
        processExportTimesheetAudits(ps, fields, sWhereClause, sOrderBy);
    }

    /**
     * Helper method for exportByWhereClause(...).
     * 
     * @param ps            the <code>PrintStream</code>.
     * @param fields        the set of fields to export.
     * @param sWhereClause  optional where clause.
     * @param sOrderBy      optional order by.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    private void processExportTimesheetAudits(PrintStream ps,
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
        
        // Requested fields are checked against the field set and the writable timesheet audit
        // fields, with UDF handling off.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              TimesheetAudit.getWritableFields(),
                                              false,  /*booleanSkipUDF*/
                                              false); /*booleanAutoLoadUDFIds*/
        // The load takes an array; turning the set back into one drops duplicate names.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            // The header is written before the load, so a failed load leaves an unclosed document.
            writeHeader(ps);
            
            BOIterator<TimesheetAudit> boi = m_session.getEnterpriseLoadManager().loadTimesheetAudits(fields,
                                                                                                      sWhereClause,
                                                                                                      sOrderBy);
            // Level 1 places each audit one step under the root element.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
            
            writeRootClosingTag(ps);
        }
        finally
        {
            // Runs even on failure, so partial output reaches the stream.
            ps.flush();
        }
    }
}
