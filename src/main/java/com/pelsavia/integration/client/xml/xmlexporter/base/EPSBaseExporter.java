package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

/**
 * XMLExporter for EPS objects.
 */
public abstract class EPSBaseExporter extends BusinessObjectExporter
{
    protected EPSBaseExporter(final Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Exports the set of EPS objects matching the specified WHERE clause.
     * 
     * @param ps the PrintStream to export the data to
     * @param fields the EPS fields to export
     * @param sWhereClause an optional WHERE clause.
     * @param sOrderBy an optional ORDER BY clause.
     * 
     * @throws ServerException if a server-side error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if there is an error accessing or
     * exporting the EPS objects
     */  
    public void exportByWhereClause(final PrintStream ps, String[] fields,
        final String sWhereClause, final String sOrderBy) throws ServerException, 
        NetworkException, BusinessObjectException
    {    
        // Null spread arguments select the plain load path, since processExportEPS decides by
        // spreadFields being null.
        processExportEPS(
            ps, fields, sWhereClause, sOrderBy, null, null, null, null, false);
    }
    
    /**
     * Exports the set of EPS objects matching the specified WHERE clause,
     * including their summarized spread data.
     * 
     * @param ps the PrintStream to export the data to
     * @param parent the parent object; not used by this exporter.
     * @param fields the EPS fields to export
     * @param sWhereClause an optional WHERE clause.
     * @param sOrderBy an optional ORDER BY clause.
     * @param spreadFields one or more spread fields to export.
     * @param periodType the type of period type used when constructing the 
     * period ranges, such as daily, weekly, etc.
     * @param startDate an optional start date that specifies the start of 
     * the first period.
     * @param endDate an optional end date that specifies the end of the
     * last period.
     * @param bIncludeCumulative true if you wish to include the cumulative
     * value in each spread period value; false if not.
     * 
     * @throws ServerException if a server-side error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if no spread field is given, or if
     * there is an error accessing or exporting the EPS objects
     */  
    public void exportByWhereClauseWithSpread(final PrintStream ps, 
        final BusinessObject parent, String[] fields, 
        final String sWhereClause, final String sOrderBy, 
        String[] spreadFields, SpreadPeriodType periodType, Date startDate, 
        Date endDate, boolean bIncludeCumulative) 
        throws ServerException, NetworkException, BusinessObjectException
    {    
        // An empty array is rejected as well as null: null would silently fall back to the
        // non-spread load, and an empty list would ask for a spread with nothing in it.
        if (spreadFields == null || spreadFields.length == 0)
        {
            throw new BusinessObjectException(
                "At least one spread field must be specified.");
        }
        
        processExportEPS(ps, fields, sWhereClause, sOrderBy, spreadFields, 
            periodType, startDate, endDate, bIncludeCumulative);
    }
    
    /**
     * Implementation for exporting the EPS objects matching the specified
     * criteria.
     */
    private void processExportEPS(final PrintStream ps, 
        String[] fields, String sWhereClause, String sOrderBy, 
        String[] spreadFields, SpreadPeriodType periodType, Date startDate, 
        Date endDate, boolean bIncludeCumulative) throws ServerException, 
        NetworkException, BusinessObjectException
    {
        if(m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
                
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Validate the input to ensure no invalid field objects were specified.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), EPS.getWritableFields(), false, true);
        
        // The validated set replaces the caller's fields so loader and exporter agree, duplicates
        // removed.
        fields = hsFields.toArray(new String[hsFields.size()]);        
        
        try 
        {
            // Write the root element.
            writeHeader(ps);

            // Load the business objects.
            BOIterator<EPS> boi;
            // spreadFields being null is the only switch between the two loaders; the public
            // spread entry point guarantees it is non-empty whenever it is not null.
            if (spreadFields == null)
            {
                boi = m_session.getEnterpriseLoadManager().
                    loadEPS(fields, sWhereClause, sOrderBy);
            }
            else                
            {
                // Period type and dates are passed through unchecked; the loader decides how null
                // or reversed dates are handled.
                boi = m_session.getEnterpriseLoadManager().
                    loadEPSWithSummarizedSpread(fields, sWhereClause,
                    sOrderBy, spreadFields, periodType, startDate, endDate,
                    bIncludeCumulative);
            }
            
            // Export the EPS objects.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
                   
            // Write the end root element.
            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushes partial output even after a failure, leaving the document without its
            // closing root tag.
            ps.flush();
        }
    }
    
    @Override
    protected void exportSpecialFields(final PrintStream ps, 
        final BusinessObject bo, final Set<String> hsFields, 
        final int iSpacingMultiple) throws ServerException, NetworkException, 
        BusinessObjectException
    {
        exportUDFFields(ps, bo, iSpacingMultiple);

        // Called for every EPS, including those loaded without a spread; the failure handling
        // below keeps such objects from aborting the export. The cast holds because this exporter
        // only iterates EPS objects.
        exportEPSSpreadField(ps, (EPS)bo, hsFields, iSpacingMultiple);
    }
    
    private void exportEPSSpreadField(final PrintStream ps,
        final EPS eps, final Set<String> hsFields,
        final int iSpacingMultiple) throws ServerException, NetworkException, 
        BusinessObjectException
    {
        try
        {
            // A BusinessObjectException while reading the spread drops only this object's spread;
            // the rest of the export continues. Server and network errors still propagate.
            exportSpread(ps, eps.getEPSSpread(), iSpacingMultiple);
        }
        // The spread is skipped when it cannot be read.
        catch (BusinessObjectException ignore) {}
    }
}
