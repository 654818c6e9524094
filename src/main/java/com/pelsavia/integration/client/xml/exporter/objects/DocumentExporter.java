package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

/**
 * Exporter for <code>Document</code> objects.
 * @see Document
 */

public abstract class DocumentExporter extends AbstractXMLExporter
{


    /**
     * The constructor for this class.
     * @param	session		A reference to a Session object.
     * @param	sc	A reference to a SpacingCache object.
     */
     protected DocumentExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Overridden method for exporting an array of <code>Document</code> business
     * objects by WHERE clause. The documents are loaded through the global
     * object manager.
     *
     * @param   ps      A reference to a PrintStream object used for writing
     *              data for this class.
     * @param   parent  parent parameter.  Not used in this implementation of this method
     * @param   fields  The specific fields included for each object.
     * @param   sWhereClause  An optional WHERE clause for filtering the amount of data
     *                        returned by the query, or null.
     * @param   sOrderBy An optional parameter for indicating the order of the returned
     *                   Document objects, or null.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see Document
     * @see ObjectId
     * @see PrintStream
     */
    @Override
    public void exportByWhereClause(PrintStream ps,
                    BusinessObject parent,
                    String[] fields,
                    String sWhereClause,
                    String sOrderBy)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The parent argument is ignored; documents are always loaded from the global object
        // manager when no ids are given.
        this.exportDocuments(ps, (ObjectId[]) null, fields, sWhereClause, sOrderBy);
    }


    /**
     * Overridden method for exporting an array of <code>Document</code> business
     * objects by ObjectIds.
     *
     * @param   ps      A reference to a PrintStream object used for writing
     *                  data for this class.
     * @param   fields  The specific fields included for each object.
     * @param   objIds  An array of ObjectIds corresponding to Document objects.
     *                  At least one ObjectId must be specified.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see Document
     * @see ObjectId
     * @see PrintStream
     */
    @Override
    public void exportByObjectIds(PrintStream ps, String[] fields, ObjectId[] objIds)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Rejecting an empty array keeps the null-ids case reserved for the where-clause path.
        if ((null == objIds) || (0 == objIds.length))
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
        this.exportDocuments(ps, objIds, fields, null, null);
    }


    /**
     * Exports an array of Document business objects.
     * @param   ps      A reference to a PrintStream object used for writing
     *                  data for this class.
     * @param   objIds          An optional parameter designating the object ID's for
     *                          the objects to export. If this parameter is null,
     *                          the objects are loaded through the global object manager.
     * @param   fields          The fields to include when exporting the objects.
     * @param   sWhereClause    An optional WHERE clause for filtering the amount of data
     *                          returned by the query.
     * @param   sOrderBy        An optional parameter for indicating the order of the objects
     *                          as they are to be written to the XML file.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see Document
     * @see ObjectId
     * @see PrintStream
     */
    private void exportDocuments(PrintStream ps, 
                    ObjectId [] objIds,
                    String[] fields,
                    String sWhereClause,
                    String sOrderBy)
                    throws ServerException, NetworkException, BusinessObjectException
    {
        // Checked before any output so that a failed call writes nothing.
        if (this.session == null) 
            throw new IllegalArgumentException("Session may not be null.");
        if (ps == null) 
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Unsupported requested fields are dropped, and the defaults are used when needed; the
        // last flag is true here.
        java.util.Set<String> hsFields = selectFields(fields,
            getSupportedFields(), Document.getDefaultXMLExportFields(),
            false, true);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try {
            //write XML header information
            this.writeXmlHeader(ps);

            BOIterator<Document> boi = null;
            // When ids are given, the where clause and order arguments are not used.
            if (objIds != null)
            {
                 boi = Document.load(this.session,
                                    fields,
                                    objIds);
            }
            else
            {
                boi = this.session.getGlobalObjectManager().loadDocuments(
                    fields, sWhereClause, sOrderBy);
            }

            // Documents are written as a hierarchy starting at depth one, unlike the flat
            // exporters.
            this.exportHierarchy(ps, boi, 1, hsFields, null);

            this.writeRootClose(ps);

        } finally {
             // Flushing in finally pushes partial output through even when an exception ends the
             // export early.
             ps.flush();
        }

    }


    /**
     * The hierarchy walk calls this for each document; its UDF values are its child elements.
     */
    @Override
    protected void writeChildFields(PrintStream ps, 
                BusinessObject bo, 
                java.util.Set<String> hsFields, 
                int iSpacingMultiple)
                throws ServerException, NetworkException, 
                BusinessObjectException
    {
        //hsFields is not used here
        writeUdfValues(ps, bo, iSpacingMultiple);
    }


}
