package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for ThresholdParameter XML export, loaded either by ObjectId or globally by where clause.
 */
public abstract class ThresholdParameterBaseExporter extends BusinessObjectExporter
{
    protected ThresholdParameterBaseExporter(Session session, SpacingCache sc)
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
        // The parent argument is ignored; the load is global and filtered only by the where clause
        // and order-by.
        processExportThresholdParameters(psWithUTF8, null, fields, sWhereClause, sOrderBy);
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
        // A null objIds means a where-clause load downstream, so an empty or null array is
        // rejected here.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        
        processExportThresholdParameters(psWithUTF8, objIds, fields, null, null);
    }

    /**
     * Processes the logic to export ThresholdParameter instances.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param objIds The object ids of the ThresholdParameter instances to export. Object
     * ids will only be specified if exporting by object ids. Otherwise, set
     * this value to null.
     * @param fields The fields to retrieve. A null value will result in the default
     * fields for the given BusinessObject being retrieved.
     * @param sWhereClause The where clause that dictates which instances are
     * returned. Null can be passed to pull all records.
     * @param sOrderBy The order that the records will be returned.
     */    
    private void processExportThresholdParameters(PrintStream psWithUTF8,
                                                  ObjectId[] objIds,
                                                  String[] fields,
                                                  String sWhereClause,
                                                  String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Both preconditions are checked before any header is written.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (psWithUTF8 == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // One validated set serves both as the load field array and as the set given to the
        // writer.
        Set<String> hsFields = validateFields(fields, getFieldsSet(), ThresholdParameter.getDefaultXMLExportFields(),
                                              false, false);
        
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            writeHeader(psWithUTF8);

            BOIterator<ThresholdParameter> boi;
            
            // Both branches export identically; they differ only in how the iterator is obtained.
            if (objIds != null)
            {
                boi = ThresholdParameter.load(m_session, fields, objIds);

                exportBusinessObjectCollection(psWithUTF8, boi, 1, hsFields, null);
            }
            else
            {
                boi = m_session.getGlobalObjectManager().loadThresholdParameters(fields, sWhereClause, sOrderBy);

                exportBusinessObjectCollection(psWithUTF8, boi, 1, hsFields, null);
            }

            // This is skipped if the export throws, while the finally block still flushes the
            // partial output.
            writeRootClosingTag(psWithUTF8);
        }
        finally
        {
            psWithUTF8.flush();
        }
    }
}
