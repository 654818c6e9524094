/*
 * Exports EPS funding records as XML to a PrintStream, loading them either by explicit object ids
 * or as the fundings of a parent EPS filtered by a where clause and sort order. Both public entry
 * points check their arguments and then hand off to exportFundings. That method settles the field
 * set, writes the XML header, loads an iterator, exports every record, writes the root close and
 * flushes the stream. The class is abstract, so only a concrete subclass can be created.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.EPSFunding;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class EPSFundingExporter 
	extends AbstractXMLExporter 
{
	protected EPSFundingExporter(Session session, 
								 SpacingCache spacingCache) 
	{
		super(session, spacingCache);
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter#exportByWhereClause(java.io.PrintStream, com.pelsavia.integration.client.bo.BusinessObject, java.lang.String[], java.lang.String, java.lang.String)
	 */
	@Override
	public void exportByWhereClause(PrintStream ps, 
									BusinessObject parent, 
									String[] fields, 
									String sWhereClause, 
									String sOrderBy) 
		throws ServerException, NetworkException, BusinessObjectException
	{
		// A null parent also fails the instanceof test, so null and non-EPS parents get the same
		// exception.
		if(!(parent instanceof EPS))
			throw new BusinessObjectException("Only EPS objects may be specified as the parent.");
		
		// Passing null ids makes exportFundings take the parent-EPS branch, and the where clause
		// and order are used only there.
		exportFundings(ps, null, (EPS)parent, fields, sWhereClause, sOrderBy);
	}

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter#exportByObjectIds(java.io.PrintStream, java.lang.String[], com.pelsavia.common.value.ObjectId[])
     */
    @Override
    public void exportByObjectIds(PrintStream ps, 
                                  String[] fields, 
                                  ObjectId[] objIds) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Null ids must be rejected here: exportFundings treats null ids as "use the parent EPS",
        // and that parent is null on this path.
        if(objIds == null || objIds.length == 0)
			throw new BusinessObjectException("At least one ObjectId must be specified.");
        
        // The ids are non-null, so the load by ids is chosen, and the null parent, where clause
        // and order are never read.
        exportFundings(ps, objIds, null, fields, null, null);
    }
    
    /**
     * Loads the fundings either by object ids or from the parent EPS and
     * writes them to the stream.
     */
    private void exportFundings(PrintStream ps, 
                                ObjectId[] objIds, 
                                EPS parentEPS, 
                                String[] fields, 
                                String sWhereClause, 
                                String sOrderBy) 
        throws ServerException, NetworkException, BusinessObjectException
    {
    	// Both checks run before any output, so a bad call leaves the stream untouched.
    	if(session == null)
    		throw new IllegalArgumentException("Session may not be null.");
    	
    	if(ps == null)
    		throw new IllegalArgumentException("PrintStream may not be null.");
    	
		// The same selected set drives both loading and writing, so only fields that were fetched
		// are ever written.
		Set<String> hsFields = selectFields(fields, getSupportedFields(), EPSFunding.getDefaultXMLExportFields(), false, false);
		// Overwrites the caller's argument so the load calls below request exactly the selected
		// fields.
		fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            writeXmlHeader(ps);
            
            BOIterator<EPSFunding> boi;
            // Non-null ids take priority. The parent EPS is only used when no ids were given, and
            // each entry point guarantees that the branch it picks has its input.
            if (objIds != null)
                boi = EPSFunding.load(session, fields, objIds);
            else
                boi = parentEPS.loadEPSFundings(fields, sWhereClause, sOrderBy);
            
            // Writes each loaded funding between the header and the root close, restricted to
            // hsFields.
            exportAll(ps, boi, 1, hsFields, null);
            
            writeRootClose(ps);
        }
        finally
        {
            // Flushing in finally pushes out whatever was written even when loading or writing
            // throws. The stream is not closed, so the caller keeps ownership of it.
            ps.flush();
        }
    }
}
