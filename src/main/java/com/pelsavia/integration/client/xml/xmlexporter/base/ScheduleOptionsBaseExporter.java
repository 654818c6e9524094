/*
 * Writes the ScheduleOptions objects matched by a where clause and order-by to a PrintStream as
 * XML: the requested fields are checked with validateFields, the header is written, the objects
 * are loaded through the session's enterprise load manager and written one level deep, and the
 * root closing tag follows.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ScheduleOptions;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ScheduleOptionsBaseExporter
        extends BusinessObjectExporter
{
    protected ScheduleOptionsBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Exports ScheduleOptions business objects based on the specified query
     * criteria.
     * 
     * @param ps
     * @param fields
     * @param sWhereClause
     * @param sOrderBy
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
        // A null stream is reported as a BusinessObjectException before any field checking or
        // output happens.
        if (ps == null)
            throw new BusinessObjectException("PrintStream may not be null.");
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ScheduleOptions.getWritableFields(),
                                              false, /* booleanSkipUDF */
                                              false /* booleanAutoLoadUDFIds */);
        // The validated set becomes the array passed to the loader, so each object is loaded with
        // exactly the fields that will be written.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            writeHeader(ps);
            
            BOIterator<ScheduleOptions> boi = m_session.getEnterpriseLoadManager().loadScheduleOptions(fields,
                                                                                              sWhereClause,
                                                                                              sOrderBy);
            // Indent multiple 1 nests each object one level under the root element opened by
            // writeHeader.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
            
            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushing in finally pushes whatever was written even when loading or writing throws;
            // the stream is not closed, so the caller still owns it.
            ps.flush();
        }
    }
}
