package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract class that can be extended, without the formatter, to export a list of
 * Document objects.
 */
public abstract class DocumentExporter extends BusinessObjectXmlExporter
{
    /**
     * Adds the specified formatter to this BusinessObjectXmlExporter.
     *
     * @param   session     The active <code>Session</code> object
     * @param   formatter   The <code>XMLFormatter</code> to use when
     *                      exporting data
     */
    protected DocumentExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * Exports the Document business objects to the specified stream according
     * to the parameters provided.
     *
     * @param   ps          <code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param   fields      Fields to export. May be <code>null</code>. If
     *                      <code>null</code> is specified, the fields
     *                      returned from <code>Document.getWritableFields</code>
     *                      will be exported.
     * @param   sWhereClause   Where clause to use to narrow the business
     *                      object list. May be <code>null</code>.
     * @param   sOrderBy    Order by clause to use to specify the business
     *                      object order. May be <code>null</code>.
     * @exception ServerException
     *                      Error occurred on the server
     * @exception NetworkException
     *                      Error occurred during network transmission
     * @exception BusinessObjectException
     *                      A general BusinessObject framework exception has occurred.
     */
    @Override
    public void export(PrintStream ps, String[] fields, String sWhereClause,
                        String sOrderBy) throws ServerException,
                                                            NetworkException,
                                                            BusinessObjectException
    {
        exportDocuments(ps, fields, sWhereClause, sOrderBy);
    }

    /**
     * Exports the Document business objects to the specified stream according
     * to the parameters provided.
     * <p>
     * Each Document in the list returned from loading the database is exported.
     *
     * @param   ps          <code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param   fields      Fields to export. May be <code>null</code>. If
     *                      <code>null</code> is specified, the fields
     *                      returned from <code>Document.getWritableFields</code>
     *                      will be exported.
     * @param   sWhereClause   Where clause to use to narrow the business
     *                      object list. May be <code>null</code>.
     * @param   sOrderBy    Order by clause to use to specify the business
     *                      object order. May be <code>null</code>.
     * @exception ServerException
     *                      Error occurred on the server
     * @exception NetworkException
     *                      Error occurred during network transmission
     * @exception BusinessObjectException
     *                      A general BusinessObject framework exception has occurred.
     */
    private void exportDocuments(PrintStream ps, String[] fields,
                        String sWhereClause, String sOrderBy)
                            throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // A missing session is rejected before anything is written.
        if(session == null)
            throw new IllegalArgumentException("Session may not be null.");

        // Checked outside the try block, because the finally clause flushes this stream.
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Null fields fall back to Document.getWritableFields(). The flags here are false, true,
        // unlike the false, false used by UserLicense and ResourceAccess.
        Set<String> hsFields = resolveFields(fields, getSupportedFields(),
                Document.getWritableFields(),
                false, true);
                
        // The loader takes the array; writeObjects takes the set with the same fields.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // A failure after the root start leaves the root element unclosed on the stream.
        try
        {
            // Write the root open element
            writeXmlHeader(ps);

            // Loads only the resolved fields, in the caller's where and order.
            BOIterator<Document> boi =
                    session.getEnterpriseLoadManager().loadDocuments(fields,
                                                            sWhereClause, sOrderBy);

            // Process the Documents.
            writeObjects(ps, boi, 1, hsFields, null);

            // Write the root close element
            writeXmlFooter(ps);
        }
        finally
        {
            // Flushes partial output even when an exception is thrown.
            ps.flush();
        }
    }

    /**
     * Method for providing additional details of the objects being processed,
     * beyond the plain field values.
     */
    @Override
    protected void writeDetails(PrintStream ps, BusinessObject bo, Set<String> hsFields,
                        int iSpacingMultiple) throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // Documents write only the common details, with no type-specific extra content.
        writeUdfValues(ps, bo, iSpacingMultiple);
    }
}
