package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for exporting role rates as XML; subclasses supply the field set through getFieldsSet().
 */
public abstract class RoleRateBaseExporter
       extends BusinessObjectExporter
{
    protected RoleRateBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Exports RoleRate business objects based on the specified query criteria.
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
        // All work is done in the private helper so the null checks and the flush in its finally
        // block apply to every call.
        processExportRoleRates(ps, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Helper method for exportByWhereClause(...).
     * 
     * @param ps            the <code>PrintStream</code>.
     * @param fields        the set of fields to export.
     * @param sWhereClause  the "where clause".
     * @param sOrderBy      the "order by" clause.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    private void processExportRoleRates(PrintStream ps,
                                        String[] fields,
                                        String sWhereClause,
                                        String sOrderBy)
                 throws ServerException,
                        NetworkException,
                        BusinessObjectException
    {
        // Checked before anything is written, so a missing session fails without leaving a partial
        // document on the stream.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }
        
        // The requested fields are checked against this exporter's field set and the writable role
        // rate fields, with UDF handling left off by both false flags.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              RoleRate.getWritableFields(),
                                              false,  /*booleanSkipUDF*/
                                              false); /*booleanAutoLoadUDFIds*/
        // The load below takes an array, so the validated set is turned back into one; this drops
        // duplicate names passed by the caller.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            // The header goes out before the load, so if the load throws, the stream holds a
            // header with no closing root tag.
            writeHeader(ps);
            
            BOIterator<RoleRate> boi = m_session.getEnterpriseLoadManager().loadRoleRates(fields, sWhereClause, sOrderBy);
            // Level 1 indents each role rate one step under the root element.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
            
            writeRootClosingTag(ps);
        }
        finally
        {
            // Runs even when writing or loading fails, so whatever was already written reaches the
            // stream.
            ps.flush();
        }
    }
}
