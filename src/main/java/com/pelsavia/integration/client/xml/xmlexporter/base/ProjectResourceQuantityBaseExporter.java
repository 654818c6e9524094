package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Exports an instance of <b>ProjectResourceQuantity</b> or <B>ProjectResourceQuantity</B>
 * in XML format to a user specified output stream that should normally be 
 * <b>System.out</b> or <b>FileOutputStream</b>.
 *
 */
public abstract class ProjectResourceQuantityBaseExporter extends BusinessObjectExporter
{
    /**
     * Subclasses pass the session and spacing cache straight to the base exporter. No
     * special-field override exists here, so only the validated fields are written.
     */
    protected ProjectResourceQuantityBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
    * Exports an instance of <b>ProjectResourceQuantity</b> or <B>ProjectResourceQuantity</B>
    * in XML format to a user specified output stream that should normally be 
    * <b>System.out</b> or <b>FileOutputStream</b>.
    * @param ps determines where the exported XML will be written
    * @param fields fields to export
    * @param sWhereClause one line statement for selecting instances to export
    * @param sOrderBy one line statement for ordering the exported instances
    **/
    public void exportByWhereClause(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This is the public entry point. It delegates to the shared validate, load and write
        // routine.
        processExportProjectResourceQuantities(
            ps,
            fields,
            sWhereClause,
            sOrderBy);
    }

    /**
     * Exports <B>ProjectResourceQuantity</B> objects specified by
     * <i>sWhereClause<i> to the XML stream.
     *
     * @param ps                The XML stream.
     * @param fields            List of fields to be output in XML.
     * @param sWhereClause      Used to specify which ProjectResourceQuantity objects to export
     * @param sOrderBy          OrderBy clause.
     *
     * @throws ServerException .
     * @throws NetworkException .
     * @throws BusinessObjectException .
     */
    private void processExportProjectResourceQuantities(
        final PrintStream   ps,
        String[]            fields,
        String              sWhereClause,
        String              sOrderBy)
    throws                                    ServerException,
                                              NetworkException,
                                              BusinessObjectException
    {
        //
        // Validate input.
        //
        
        if(m_session == null)
            throw new IllegalArgumentException(
            "Session may not be null.");

        // This check runs before the header is written, so a null stream produces no partial
        // output.
        if(ps == null)
            throw new IllegalArgumentException(
            "PrintStream may not be null.");

        //
        // Set up the fields to load.
        //
        
        Set hsFields = validateFields( fields,
                                       getFieldsSet(),
                                       ProjectResourceQuantity.getWritableFields(),
                                       false,
                                       false );
        // The validated set replaces the caller's array, so the fields loaded match the fields
        // exported.
        fields = (String[]) hsFields.toArray(new String[hsFields.size()]);
        
        //
        // Read and export.
        //
    
        try
        {
            //
            // Export the XML file header.
            //
            
            writeHeader(ps);
            
            //
            // Export the ProjectResourceQuantity objects.
            //
            
             BOIterator boi = null;
                // If the load throws, the header is already out. The finally block only flushes,
                // and no root closing tag follows.
                boi = 
                    m_session.getEnterpriseLoadManager().loadProjectResourceQuantities(
                        fields, 
                        sWhereClause, 
                        sOrderBy);

            // The depth of 1 places each quantity one indent level under the root element.
            exportBusinessObjectCollection(
                ps, 
                boi, 
                1, 
                hsFields,
                null);

            //
            // Write the root closing tag.
            //
            
            writeRootClosingTag(ps);
        }
        finally
        {
            //
            // Always make sure the buffer is flushed.
            //
            
            ps.flush();
        }
    }

}
