package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ExpenseCategory;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter for ExpenseCategory objects.
 */
public abstract class ExpenseCategoryBaseExporter extends
    BusinessObjectExporter
{
    protected ExpenseCategoryBaseExporter(final Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Exports the set of ExpenseCategory objects matching the specified
     * WHERE clause.
     * 
     * @param ps the PrintStream to export the data to
     * @param fields the ExpenseCategory fields to export
     * @param sWhereClause an optional WHERE clause.
     * @param sOrderBy an optional ORDER BY clause.
     * 
     * @throws ServerException if a server-side error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if there is an error accessing or
     * exporting the ExpenseCategory objects
     */  
    public void exportByWhereClause(final PrintStream ps, String[] fields,
        final String sWhereClause, final String sOrderBy) throws ServerException, 
        NetworkException, BusinessObjectException
    {    
        processExportExpenseCategories(ps, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Implementation for exporting the ExpenseCategory objects matching the 
     * specified criteria.
     */
    private void processExportExpenseCategories(final PrintStream ps, 
        String[] fields, String sWhereClause, String sOrderBy) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Rejected at export time and before any output reaches the stream.
        if(m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
                
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Validate the input to ensure no invalid field objects were specified.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), ExpenseCategory.getWritableFields(), false, 
            false);
            
        // Loader and exporter share the validated, deduplicated field list instead of the caller's
        // array.
        fields = hsFields.toArray(new String[hsFields.size()]);        
        
        try 
        {
            // Write the root element.
            writeHeader(ps);

            // Load the business objects.
            BOIterator<ExpenseCategory> boi = 
                m_session.getEnterpriseLoadManager().loadExpenseCategories(
                    fields, sWhereClause, sOrderBy);
                    
            // Export the ExpenseCategory objects.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
                       
            // Write the end root element.
            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushes partial output even after an exception, in which case the root closing tag
            // is missing.
            ps.flush();
        }
    }
}
