/*
 * Writes OBS business objects as an XML document to a PrintStream, chosen either by explicit
 * ObjectIds or by a where clause and order-by string. Both public methods feed processExportOBS,
 * which checks the session and stream, resolves the fields, writes the header, loads the objects
 * and closes the root element. OBS differs from the other exporters here because its objects are
 * written through the inherited hierarchy writer rather than the flat collection writer.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class OBSBaseExporter extends BusinessObjectExporter
{





    /**
     * The session is passed on unchecked; processExportOBS rejects a null m_session when an export
     * starts.
     */
    protected OBSBaseExporter(Session sessionRef, SpacingCache sc)
    {
        super(sessionRef, sc);
    }

    @Override
    public void exportByWhereClause(PrintStream ps, 
                                    BusinessObject parentBO, 
                                    String[] fields, 
                                    String sWhereClause, 
                                    String sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        // Null ObjectIds steer processExportOBS to loadOBS with the where clause and order.
        processExportOBS(ps, 
                              null, 
                              fields, 
                              sWhereClause, 
                              sOrderBy);
    }

    @Override
    public void exportByObjectId(PrintStream ps, 
                                 String[] fields, 
                                 ObjectId[] objIds)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        // Because the private routine takes the id branch for any non-null array, this check
        // guarantees at least one id on that branch. A null array would otherwise turn into a
        // query with a null where clause.
        if (objIds == null || objIds.length == 0)
        {
            throw new BusinessObjectException("At least one " + 
                                              "ObjectId must be specified.");
        }

        processExportOBS(ps, 
                              objIds, 
                              fields, 
                              null, 
                              null);
    }

    /**
     * A non-null objIds selects OBS.load, and the where clause and order are ignored in that case.
     */
    private void processExportOBS(PrintStream ps, 
                                      ObjectId[] objIds,
                                      String[] fields, 
                                      String sWhereClause, 
                                      String sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        // Rejected before the header is written, so nothing reaches the stream on a bad call.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be " + 
                                               "null.");
        }

        /*
         * Validate the specified fields and, if necessary, 
         * replace with the defaults.
         */
        Set<String> hsFields =
            validateFields(fields, 
                           getFieldsSet(),
                           OBS.getDefaultXMLExportFields(), 
                           false, 
                           false);
        
        // Loaders need an array of field names, while the hierarchy writer takes the validated set
        // itself.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // The finally block flushes output even when an exception escapes; the header, and any
        // elements already written, remain in the stream.
        try
        {
            /*
             * Write out the XML header
             */
            writeHeader(ps);

            BOIterator<OBS> boi = null;

            if (objIds != null)
            {
                boi = OBS.load(m_session, fields, objIds);
            }
            else 
            {
                boi = m_session.getGlobalObjectManager().loadOBS(
                                                                fields,
                                                                sWhereClause,
                                                                sOrderBy);
            } 

            // OBS uses exportBusinessObjectHierarchy where the other exporters in this package
            // call exportBusinessObjectCollection.
            exportBusinessObjectHierarchy(ps, 
                                          boi, 
                                          1, 
                                          hsFields,
                                          null);

            // Only written after the hierarchy export returns normally.
            writeRootClosingTag(ps);
        }
        finally
        {
            ps.flush();
        }
    }

}
