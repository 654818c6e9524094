/*
 * Writes OverheadCode business objects to a PrintStream as an XML document, selected by explicit
 * ObjectIds or by a where clause and order-by. The two public entry points differ only in the
 * arguments they give processExportOverheadCodes. That routine validates the session and stream,
 * resolves the field list, writes the header, loads through OverheadCode.load or the global object
 * manager, and writes the collection and the root closing tag. The session and writing helpers are
 * inherited from BusinessObjectExporter.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OverheadCode;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class OverheadCodeBaseExporter extends BusinessObjectExporter
{





    /**
     * Nothing is validated here; a null session is detected only when an export begins.
     */
    protected OverheadCodeBaseExporter(Session sessionRef, SpacingCache sc)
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
        // With null ObjectIds, processExportOverheadCodes runs loadOverheadCodes using the given
        // where clause and order.
        processExportOverheadCodes(ps, 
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
        // The private routine treats any non-null array as an id export, so this keeps that branch
        // from ever running without ids. A null array would otherwise be handled as an unfiltered
        // query.
        if (objIds == null || objIds.length == 0)
        {
            throw new BusinessObjectException("At least one " + 
                                              "ObjectId must be specified.");
        }

        processExportOverheadCodes(ps, 
                              objIds, 
                              fields, 
                              null, 
                              null);
    }

    /**
     * When objIds is non-null, loading is by id and sWhereClause and sOrderBy are not used.
     */
    private void processExportOverheadCodes(PrintStream ps, 
                                      ObjectId[] objIds,
                                      String[] fields, 
                                      String sWhereClause, 
                                      String sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        // Checked before any output, so rejected calls write nothing.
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
                           OverheadCode.getDefaultXMLExportFields(), 
                           false, 
                           false);
        
        // The same validated fields are kept as an array for the loaders and as a set for the
        // collection writer.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Header output precedes loading, so a load failure still leaves the header in the stream.
        // The finally block flushes it, and the exception propagates.
        try
        {
            /*
             * Write out the XML header
             */
            writeHeader(ps);

            BOIterator<OverheadCode> boi = null;

            if (objIds != null)
            {
                boi = OverheadCode.load(m_session, fields, objIds);
            }
            else
            {
                boi = m_session.getGlobalObjectManager().loadOverheadCodes(
                                                                fields,
                                                                sWhereClause,
                                                                sOrderBy);
            }

            exportBusinessObjectCollection(ps, 
                                           boi, 
                                           1, 
                                           hsFields,
                                           null);

            // Reached only on success; an exception earlier leaves the root element unclosed in
            // the output.
            writeRootClosingTag(ps);
        }
        finally
        {
            ps.flush();
        }
    }

}
