package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract base for exporting ProjectResource rows as XML. It overrides writeDetails to add a
 * ResourceRequest element for each row.
 */
public abstract class ProjectResourceExporter extends BusinessObjectXmlExporter
{
    //
    // Constructor(s)
    //

    /**
     * Create a ProjectResourceExporter object which uses the supplied XMLFormatter 
     * and Session objects.
     */
    protected ProjectResourceExporter(Session       session, 
                                      XMLFormatter  sc)
    {
        super(session, sc);
    }
    
    
    //
    // Public methods
    //

    /**
     * Export the specified fields for all ProjectResources matching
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
        // The session may be set after construction, so it is checked at export time.
        if (session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        
        // The stream is checked before any output, so a rejected call writes nothing.
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        
        // Collate the list of fields to write out.
        Set<String> hsFields = 
            resolveFields(fields,
                          getSupportedFields(), 
                          ProjectResource.getWritableFields(),
                          false,
                          false);
        
        // Whether ResourceRequest is written depends on this list. If the field is not among those
        // loaded, writeDetails skips it.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        // Load and write failures still pass through the finally block, so partial output is
        // flushed.
        try
        {        
            // create the xml header
            writeXmlHeader(ps);

            // get the ProjectResource iterator
            BOIterator<ProjectResource> boi = session.getEnterpriseLoadManager().loadProjectResources(
                                                                   fields, 
                                                                   sWhereClause, 
                                                                   sOrderBy);
           
            // write each ProjectResource record
            writeObjects(ps, boi, 1, hsFields, null);
            
            // write the xml footer
            writeXmlFooter(ps);
        
        }
        // flush the stream
        finally
        {
            // This only flushes, and the caller keeps ownership of the stream.
            ps.flush();
        }         
    }

    /**
     * Write the resource request of the supplied ProjectResource.
     * 
     * @param ps                the PrintStream to write contents to
     * 
     * @param bo                the ProjectResource whose details 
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
    protected void writeDetails(PrintStream     ps, 
                                 BusinessObject  bo,
                                 Set<String>     hsWritableFields, 
                                 int             iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // writeObjects passes only ProjectResource objects from loadProjectResources, so the cast
        // holds here.
        ProjectResource projectResource = (ProjectResource)bo;
        try
        {
            // This throws FieldNotLoadedException when ResourceRequest was not in the load list.
            // That case is caught below, so the element is left out rather than failing the
            // export.
            ResourceRequest resourceRequest = projectResource.getResourceRequest();
            // A loaded but absent request is written as an empty element, which keeps it distinct
            // from a request that was not loaded and so is not written at all.
            if(resourceRequest == null)
            {
                // Get the padding for the current element.
                String sPadding = getPadding(iSpacingMultiple);
    
                // Write an empty element.
                writeEmptyElement(ps, sPadding, "ResourceRequest", lineSeparator);
            }
            else
            {
                // The request is written at the row's own level, without the extra level used for
                // child padding.
                writeResourceRequest(ps, resourceRequest, iSpacingMultiple);
            }
        }
        catch(FieldNotLoadedException fne)
        {
            // the resource request was not loaded, so nothing is written.
        }
    }
}
