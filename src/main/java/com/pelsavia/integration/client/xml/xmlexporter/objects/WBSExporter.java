/*
 * Exports WBS elements as XML, either for the whole enterprise or for one project, and optionally
 * with summarized spread data. Both public entry points lead into exportProjectWBS. Plain export
 * passes no parent and no spread fields; exportWithSpread insists on a Project parent and at least
 * one spread field. exportProjectWBS picks one of four loaders from whether a parent and spread
 * fields are present. It then writes each element through the writeDetails hook, which adds UDF
 * values and the element's spread after the base fields. fullImportMode is set through an
 * overridden setter.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

/**
 * Writes out a list of WBS objects in an XML format, optionally with
 * summarized spreads.
 */
public abstract class WBSExporter extends BusinessObjectXmlExporter
{
    /**
     * Written only by setFullImportMode in this class.
     */
    private boolean fullImportMode;

    /**
     * Constructs an exporter for the given session.
     *
     * @param session the session
     * @param sc the formatter used to write the data
     */
    protected WBSExporter(Session session,
                          XMLFormatter sc) 
    {
        super(session, sc);
    }

	@Override
	public void export(PrintStream ps,
	         String[] saFields,
	         String sWhereClause,
	         String sOrderBy)
	    throws ServerException, 
	        NetworkException,
	        BusinessObjectException
	{
	    // Passing null for the parent and for the spread fields sends exportProjectWBS down the
	    // plain enterprise-wide loadWBS branch; the spread arguments are ignored on that path.
	    exportProjectWBS(ps,
	                     null,
	                     saFields,
	                     sWhereClause,
	                     sOrderBy,
	                     null,
	                     null,
	                     null,
	                     null,
	                     false);        
	}        
	    
	@Override
	public void exportWithSpread(PrintStream ps,
	                                   BusinessObject boParent,
	                                   String[] saFields,
	                                   String sWhereClause,
	                                   String sOrderBy,
	                                   String[] saSpreadFields,
	                                   SpreadPeriodType periodType,
	                                   Date startDate,
	                                   Date endDate,
	                                   boolean bIncludeCumulative)  
	    throws ServerException,
	           NetworkException,
	           BusinessObjectException
	{
	    // A null parent fails the instanceof test too, so a parent is mandatory here; this check
	    // runs before the spread-field check, so a bad parent is reported first.
	    if (!(boParent instanceof Project))
	    {
	        throw new BusinessObjectException("Only Project objects may be specified as the parent.");
	    }
	    
	    // Rejects both null and an empty array such as new String[0]; after this check the
	    // spread-field array is never null, so the project spread loader is used.
	    if (saSpreadFields == null || saSpreadFields.length == 0)
	    {
	        throw new BusinessObjectException("At least one spread field must be specified.");        
	    }
	    
	    exportProjectWBS(ps,
	                     (Project)boParent,
	                     saFields,
	                     sWhereClause,
	                     sOrderBy,
	                     saSpreadFields,
	                     periodType,
	                     startDate,
	                     endDate,
	                     bIncludeCumulative);
	}
        
    private void exportProjectWBS(PrintStream ps,
                                  Project parentProject,
                                  String[] saFields,
                                  String sWhereClause,
                                  String sOrderBy,
                                  String[] saSpreadFields,
                                  SpreadPeriodType periodType,
                                  Date startDate,
                                  Date endDate,
                                  boolean bIncludeCumulative)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // These IllegalArgumentException checks run after the BusinessObjectException checks in
        // exportWithSpread, so a bad parent or empty spread list is reported before a null stream.
        if (session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // Defaults come from WBS.getDefaultXMLExportFields rather than writable fields, and the
        // final flag is true; the resolved set is reused below for writeObjects.
        Set<String> hsFields = resolveFields(saFields, getSupportedFields(), WBS.getDefaultXMLExportFields(), false, true);
        saFields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            writeXmlHeader(ps);
            BOIterator<WBS> boi;

            // Branch choice: no parent and no spread fields use loadWBS; no parent with spread
            // fields use the enterprise summarized-spread loader; a parent without spread fields
            // uses loadAllWBS; a parent with spread fields uses the project's summarized-spread
            // loader.
            if (parentProject == null)
            {
                if (saSpreadFields == null)
                {
                    boi =
                        session.getEnterpriseLoadManager().loadWBS(saFields, sWhereClause, sOrderBy);
                }
                else
                {                    
                    boi =
                        session.getEnterpriseLoadManager().loadWBSWithSummarizedSpread(saFields,
                                                                                       sWhereClause,
                                                                                       sOrderBy,
                                                                                       saSpreadFields,
                                                                                       periodType,
                                                                                       startDate,
                                                                                       endDate,
                                                                                       bIncludeCumulative);                
                }
            }
            else
            {
                if (saSpreadFields == null)
                {
                    boi = parentProject.loadAllWBS(saFields, sWhereClause, sOrderBy);
                }
                else
                {
                    boi = parentProject.loadAllWBSWithSummarizedSpread(saFields,
                                                                       sWhereClause,
                                                                       sOrderBy,
                                                                       saSpreadFields,
                                                                       periodType,
                                                                       startDate,
                                                                       endDate,
                                                                       bIncludeCumulative);                    
                }
            }
            
            // Uses the four-argument writeObjects, unlike the single-type exporters that pass an
            // extra null.
            writeObjects(ps, boi, 1, hsFields);
            writeXmlFooter(ps);
        }
        finally
        {
            ps.flush();
        }        
    }

    /**
     * Hook that writes the extra detail content for each WBS element: UDF values first, then the
     * spread. The cast in the next step requires every object given to this hook to be a WBS,
     * which holds for the iterators loaded above.
     */
    @Override
    protected void writeDetails(PrintStream ps,
                                BusinessObject bo,
                                Set<String> hsFieldNames,
                                int spacingMultiple)
        throws ServerException,
            NetworkException,
            BusinessObjectException
    {
        writeUdfValues(ps, bo, spacingMultiple);
        exportWBSSpread(ps, (WBS)bo, hsFieldNames, spacingMultiple);        
    }
    
    /**
     * hsWBSSpreadFields is received here but not passed on; writeSpread gets only the stream, the
     * spread and the spacing.
     */
    private void exportWBSSpread(PrintStream ps,
                                 WBS wbs,
                                 Set<String> hsWBSSpreadFields,
                                 int spacingMultiple)
        throws ServerException,
            NetworkException,
            BusinessObjectException
    {
        try
        {
            // getWBSSpread sits inside the try, so a BusinessObjectException from fetching or from
            // writing the spread is swallowed, while ServerException and NetworkException still
            // propagate.
            writeSpread(ps, wbs.getWBSSpread(), spacingMultiple);
        }
        catch (BusinessObjectException boe)
        {
            // Ignored so the remaining WBS elements are still exported.
        }
    }
    
    /**
     * Does not call the superclass version; it only records the flag in this class's field.
     */
    @Override
    public void setFullImportMode(boolean fullImportMode)
    {
    	this.fullImportMode = fullImportMode;
    }
}
