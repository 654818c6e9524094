package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Exports an instance of <b>ProjectRisk</b> or <B>ProjectRisk</B>
 * in XML format to a user specified output stream that should normally be 
 * <b>System.out</b> or <b>FileOutputStream</b>.
 *
 */
public abstract class ProjectRiskBaseExporter extends BusinessObjectExporter
{
    /**
     * Subclasses pass the session and spacing cache straight to the base exporter.
     */
    protected ProjectRiskBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
    * Exports an instance of <b>ProjectRisk</b> or <B>ProjectRisk</B>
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
        processExportProjectRisks(
            ps,
            fields,
            sWhereClause,
            sOrderBy);
    }

    /**
     * Exports <B>ProjectRisk</B> objects specified by
     * <i>sWhereClause<i> to the XML stream.
     *
     * @param ps                The XML stream.
     * @param fields            List of fields to be output in XML.
     * @param sWhereClause      Used to specify which ProjectRisk objects to export
     * @param sOrderBy          OrderBy clause.
     *
     * @throws ServerException .
     * @throws NetworkException .
     * @throws BusinessObjectException .
     */
    private void processExportProjectRisks(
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
                                       ProjectRisk.getWritableFields(),
                                       false,
                                       true );
        // Here validateFields receives true as its last flag, unlike the other exporters, which
        // pass false. Whatever that flag does to the field set, the load and the export both use
        // the resulting set.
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
            // Export the ProjectRisk objects.
            //
            
             BOIterator boi = null;
                // If the load throws, the header is already out. The finally block only flushes,
                // and no root closing tag follows.
                boi = 
                    m_session.getEnterpriseLoadManager().loadProjectRisks(
                        fields, 
                        sWhereClause, 
                        sOrderBy);

            // The depth of 1 places each risk one indent level under the root element. UDF fields
            // are added afterwards through exportSpecialFields.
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

    /**
     * Export the special fields of this business object.
     *
     * @param ps                the PrintStream to write to
     * @param bo                the BusinessObject to export
     * @param hsFields          the set of fields to be exported
     * @param iSpacingMultiple  number of spacing multiples to use on the front of
     *                          all output lines.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    protected void exportSpecialFields(
        final PrintStream   ps,
        final BusinessObject         bo,
        final Set           hsFields,
        final int           iSpacingMultiple)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        //
        // Export the UDF fields.
        //
        exportUDFFields(
            ps,
            bo,
            iSpacingMultiple);
    }
}
