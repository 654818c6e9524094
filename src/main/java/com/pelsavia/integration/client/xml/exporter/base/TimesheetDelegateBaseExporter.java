package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetDelegate;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for TimesheetDelegate XML export, loaded by ObjectId or through the enterprise load
 * manager.
 */
public abstract class TimesheetDelegateBaseExporter extends BusinessObjectExporter
{
    protected TimesheetDelegateBaseExporter(Session session, SpacingCache sc)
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
        // The parent argument is ignored; delegates are filtered only by the where clause and
        // order-by.
        processExportTimesheetDelegates(psWithUTF8, null, fields, sWhereClause, sOrderBy);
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
        // Null objIds is the marker for a where-clause load, so an empty or missing array is an
        // error here.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        
        processExportTimesheetDelegates(psWithUTF8, objIds, fields, null, null);
    }

    /**
     * Processes the logic to export TimesheetDelegate instances.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param objIds The object ids of the TimesheetDelegate instances to export. Object
     * ids will only be specified if exporting by object ids. Otherwise, set
     * this value to null.
     * @param fields The fields to retrieve. A null value will result in the default
     * fields for the given BusinessObject being retrieved.
     * @param sWhereClause The where clause that dictates which instances are
     * returned. Null can be passed to pull all records.
     * @param sOrderBy The order that the records will be returned.
     */    
    private void processExportTimesheetDelegates(PrintStream psWithUTF8,
                                                 ObjectId[] objIds,
                                                 String[] fields,
                                                 String sWhereClause,
                                                 String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Both preconditions are checked before the header so that bad input produces no output.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (psWithUTF8 == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // The validated set is shared by the server load and the XML writer.
        Set<String> hsFields = validateFields(fields, getFieldsSet(), TimesheetDelegate.getDefaultXMLExportFields(),
                                              false, false);
        
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            writeHeader(psWithUTF8);

            BOIterator<TimesheetDelegate> boi;
            
            // The two branches differ only in how the iterator is obtained; export is identical.
            if (objIds != null)
            {
                boi = TimesheetDelegate.load(m_session, fields, objIds);

                exportBusinessObjectCollection(psWithUTF8, boi, 1, hsFields, null);
            }
            else
            {
                // Enterprise load manager, as for TimesheetAudit.
                boi = m_session.getEnterpriseLoadManager().loadTimesheetDelegates(fields, sWhereClause, sOrderBy);

                exportBusinessObjectCollection(psWithUTF8, boi, 1, hsFields, null);
            }

            // The root is closed only on success; the stream is flushed either way.
            writeRootClosingTag(psWithUTF8);
        }
        finally
        {
            psWithUTF8.flush();
        }
    }
}
