package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetAudit;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for TimesheetAudit XML export. Where-clause loads go through the enterprise load manager
 * rather than the global object manager.
 */
public abstract class TimesheetAuditBaseExporter extends BusinessObjectExporter
{
    protected TimesheetAuditBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Outputs the XML for all instances that match the fields in the provided
     * where clause.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param parent The parent of the objects contained within the BOIterator.
     * Will be null if the parent is unknown or if the object being output
     * has no parent (like an EPS for example).
     * @param fields The fields to retrieve. A null value will result in the default
     * fields for the given BusinessObject being retrieved.
     * @param sWhereClause The where clause that dictates which objects are
     * returned. Null can be passed to pull all records.
     * @param sOrderBy The order that the records will be returned.
     */    
    public void exportByWhereClause(PrintStream psWithUTF8,
                                    BusinessObject parent,
                                    String[] fields,
                                    String sWhereClause,
                                    String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {                
        // The parent argument is ignored; audits are selected only by the where clause and
        // order-by.
        processExportTimesheetAudits(psWithUTF8, null, fields, sWhereClause, sOrderBy);
    }

    /**
     * Outputs the XML for each specified instance. The union of fields specified
     * for the each instance will be retrieved. A null value will result in the
     * default fields for the given BusinessObject being retrieved.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param fields The fields to retrieve. A null value will result in the default
     * fields for the given BusinessObject being retrieved.
     * @param objIds The object ids belonging to the BusinessObjects being
     * exported.
     */
    public void exportByObjectId(PrintStream psWithUTF8,
                                 String[] fields,
                                 ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Null objIds is reserved for the where-clause path, so an empty or missing array is an
        // error.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        
        processExportTimesheetAudits(psWithUTF8, objIds, fields, null, null);
    }

    /**
     * Processes the logic to export TimesheetAudit instances.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param objIds The object ids of the TimesheetAudit instances to export. Object
     * ids will only be specified if exporting by object ids. Otherwise, set
     * this value to null.
     * @param fields The fields to retrieve. A null value will result in the default
     * fields for the given BusinessObject being retrieved.
     * @param sWhereClause The where clause that dictates which instances are
     * returned. Null can be passed to pull all records.
     * @param sOrderBy The order that the records will be returned.
     */    
    private void processExportTimesheetAudits(PrintStream psWithUTF8,
                                              ObjectId[] objIds,
                                              String[] fields,
                                              String sWhereClause,
                                              String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The checks run before output starts, so a bad call writes nothing.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (psWithUTF8 == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // The normalised set is shared by the load and the writer, so the fields loaded match the
        // fields written.
        Set<String> hsFields = validateFields(fields, getFieldsSet(), TimesheetAudit.getDefaultXMLExportFields(),
                                              false, false);
        
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            writeHeader(psWithUTF8);

            BOIterator<TimesheetAudit> boi;
            
            // A non-null objIds wins; the where clause and order-by are then unused.
            if (objIds != null)
            {
                boi = TimesheetAudit.load(m_session, fields, objIds);

                exportBusinessObjectCollection(psWithUTF8, boi, 1, hsFields, null);
            }
            else
            {
                // Enterprise load manager, unlike the ThresholdParameter and RoleTeam exporters.
                boi = m_session.getEnterpriseLoadManager().loadTimesheetAudits(fields, sWhereClause, sOrderBy);

                exportBusinessObjectCollection(psWithUTF8, boi, 1, hsFields, null);
            }

            // The root is closed only on success; the flush in the finally block still runs on
            // failure.
            writeRootClosingTag(psWithUTF8);
        }
        finally
        {
            psWithUTF8.flush();
        }
    }
}
