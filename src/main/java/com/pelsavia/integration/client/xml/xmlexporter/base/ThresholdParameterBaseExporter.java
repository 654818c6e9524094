package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ThresholdParameterExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for exporting threshold parameters as XML.
 */
public abstract class ThresholdParameterBaseExporter
        extends BusinessObjectExporter
{
    protected ThresholdParameterBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Exports Threshold Parameter business objects based on the specified query criteria.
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
        processExportThresholdParameters(ps, fields, sWhereClause, sOrderBy);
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
    private void processExportThresholdParameters(PrintStream ps,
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

        // The allowed list comes from ThresholdParameterExporter.getBaseExportFields(), not from
        // the business object's writable fields as in the other exporters.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ThresholdParameterExporter.getBaseExportFields(),
                                              false,  /*booleanSkipUDF*/
                                              false); /*booleanAutoLoadUDFIds*/
        // The load takes an array; turning the set back into one drops duplicate names.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            // The header is written before the load, so a failed load leaves an unclosed document.
            writeHeader(ps);
            
            BOIterator<ThresholdParameter> boi = m_session.getEnterpriseLoadManager().loadThresholdParameters(fields,
                                                                                                              sWhereClause,
                                                                                                              sOrderBy);
            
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
     * Only these three fields may be exported for threshold parameters.
     */
    private static final String[] BASE_EXPORT_FIELDS = { "Name", "ObjectId", "Type" };
    /**
     * Returns a copy of the base fields that may be exported.
     * 
     * @return a copy of the base fields that may be exported
     */
    public static String[] getBaseExportFields()
    {
        // A new array is returned on each call so callers cannot change the shared constant.
        int iNumFields = BASE_EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(BASE_EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }
}
