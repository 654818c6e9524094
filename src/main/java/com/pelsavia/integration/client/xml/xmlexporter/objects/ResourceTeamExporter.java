package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract base for exporting ResourceTeam rows as XML. Each team also gets a nested
 * MemberResource element for every resource loaded from that team.
 */
public abstract class ResourceTeamExporter extends BusinessObjectXmlExporter
{
    //
    // Constructor(s)
    //

    /**
     * Create a ResourceTeamExporter object which uses the supplied XMLFormatter 
     * and Session objects.
     */
    protected ResourceTeamExporter(Session       session, 
                                   XMLFormatter  sc)
    {
        super(session, sc);
    }
    
    
    //
    // Public methods
    //

    /**
     * Export the specified fields for all ResourceTeams matching
     * the specified filter criteria to the supplied PrintStream in 
     * <code>XML</code> format.  
     * 
     * @param ps            the PrintStream to write contents to 
     * 
     * @param fields        the fields to export
     * 
     * @param sWhereClause  the filter criteria
     * 
     * @param sOrderBy      the order by clause
     * 
     * @throws ServerException           if an error occurs on the server
     * 
     * @throws NetworkException          if a network failure occurs
     * 
     * @throws BusinessObjectException   if a business object error occurs
     * 
     * @throws IllegalArgumentException  if the session or PrintStream is null
     */
    @Override
    public void export(PrintStream       ps,
                       final String[]    fields,
                       final String      sWhereClause,
                       final String      sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        exportRows(ps, fields, sWhereClause, sOrderBy);
    }
    
 
    //
    // Private methods
    //
    
    /**
     * Perform export of the rows.
     * 
     * @param ps            the PrintStream to write contents to
     * 
     * @param fields        required fields
     * 
     * @param sWhereClause  filter criteria
     * 
     * @param sOrderBy      order by clause
     * 
     * @throws ServerException           if an error occurs on the server
     * 
     * @throws NetworkException          if a network failure occurs 
     * 
     * @throws BusinessObjectException   if a business object error occurs
     * 
     * @throws IllegalArgumentException  if the session or PrintStream is null
     */
    private void exportRows(PrintStream ps,
                            String[]    fields,
                            String      sWhereClause,
                            String      sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The session is needed both for the top-level load and, later, for loading members in
        // writeExtraDetails, so it is checked at export time.
        if (session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        
        // The stream is rejected before the header is written, so no partial output is produced.
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        
        // Collate the list of fields to write out.
        Set<String> hsFields = 
            resolveFields(fields,
                          getSupportedFields(), 
                          ResourceTeam.getWritableFields(),
                          false,
                          false);
        
        // The team load list is exactly the resolved set, and member resources are loaded
        // separately with their own fixed fields.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        // Any exception from loading teams or members still passes through the finally block, so
        // the partial output is flushed.
        try
        {        
            // create the xml header
            writeXmlHeader(ps);

            // get the ResourceTeam iterator
            BOIterator<ResourceTeam> boi = session.getEnterpriseLoadManager().loadResourceTeams(
                                                                  fields, 
                                                                  sWhereClause, 
                                                                  sOrderBy);
           
            // write each ResourceTeam record
            writeObjects(ps, boi, 1, hsFields, null);
            
            // write the xml footer
            writeXmlFooter(ps);
        
        }
        // flush the stream
        finally
        {
            // This only flushes, and the stream stays open for the caller.
            ps.flush();
        }         
    }


    //
    // Protected methods
    //
    
    /**
     * Write the member resources of the supplied ResourceTeam.
     * 
     * @param ps                the PrintStream to write contents to
     * 
     * @param bo                the ResourceTeam whose member resources 
     *                          are to be exported
     * 
     * @param hsWritableFields  the writable fields to export
     * 
     * @param iSpacingMultiple  the spacing multiple for a single level 
     *                          of indentation
     *
     * @throws ServerException           if a server error occurs
     * 
     * @throws NetworkException          if a network failure occurs  
     *                                  
     * @throws BusinessObjectException   if an unexpected error occurs
     */
    @Override
    protected void writeExtraDetails(PrintStream         ps, 
                                     BusinessObject      bo,
                                     Set<String>          hsWritableFields, 
                                     int                  iSpacingMultiple)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        // writeObjects calls this once per ResourceTeam from loadResourceTeams, so the cast holds
        // for this exporter.
        ResourceTeam resourceTeam = (ResourceTeam)bo;
         // Get padding for the child elements
        String sPadding = getPadding(iSpacingMultiple + 1);
        // Only the three fields written below are loaded, so the request per team stays small. The
        // null where and order clauses load all member resources in server order.
        BOIterator<Resource> boiResources = resourceTeam.loadResources(new String[] {"ObjectId",
                                                                                    "Id",
                                                                                    "Name"} , null, null);
        // This makes one server round trip per team. A team with no members writes no
        // MemberResource elements.
        while(boiResources.hasNext())
        {
            Resource resource = boiResources.next();
            // The member tags sit at the team's level, and their child fields are padded one level
            // deeper.
            writeOpenTag(ps, iSpacingMultiple, "MemberResource");
            writeStringElement(ps, sPadding, "Id", resource.getId(), lineSeparator);
            writeStringElement(ps, sPadding, "Name", resource.getName(), lineSeparator);
            writeObjectIdElement(ps, sPadding, "ObjectId", resource.getObjectId(), lineSeparator); 
            writeCloseTag(ps, iSpacingMultiple, "MemberResource");
        }
     }    
}
