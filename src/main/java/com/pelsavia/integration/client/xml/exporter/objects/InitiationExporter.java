package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Initiation;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

/**
 * Exporter for <code>Initiation</code> objects.
 * @see Initiation
 */
public abstract class InitiationExporter extends AbstractXMLExporter 
{

    /**
     * The constructor for this class.
     * @param	session		A reference to a Session object.
     * @param	sc	A reference to a SpacingCache object.
     */
     protected InitiationExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }


    /**
     * Overridden method for exporting an array of <code>Initiation</code> business
     * objects by WHERE clause. The objects are loaded through the global
     * object manager.
     *
     * @param   ps      A reference to a PrintStream object used for writing
     *                  data for this class.
     * @param   parent  Reference to a BO parent. Not used in this implementation of this method
     * @param   fields  The specific fields included for each object.
     * @param   sWhereClause  An optional WHERE clause for filtering the amount of data
     *                        returned by the query, or null.
     * @param   sOrderBy An optional parameter for indicating the order of the returned
     *                   Initiation objects, or null.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see Initiation
     * @see ObjectId
     * @see PrintStream
     */
    @Override
    public void exportByWhereClause(
                PrintStream ps,
                BusinessObject parent,
                String[] fields,
                String sWhereClause,
                String sOrderBy)
                throws ServerException, NetworkException, BusinessObjectException
    {
        // The parent argument is not used; initiations are loaded globally when no ids are given.
        this.exportInitiations(ps, (ObjectId[]) null, fields, sWhereClause, sOrderBy);
    }


    /**
     * Overridden method for exporting an array of <code>Initiation</code> business
     * objects by ObjectIds.
     *
     * @param   ps      A reference to a PrintStream object used for writing
     *                  data for this class.
     * @param   fields  The specific fields included for each object.
     * @param   objIds  An array of ObjectIds corresponding to Initiation objects.
     *                  At least one ObjectId must be specified.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see Initiation
     * @see ObjectId
     * @see PrintStream
     */
    @Override
    public void exportByObjectIds(PrintStream ps, String[] fields, ObjectId[] objIds)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null or empty id list is refused so that null ids keep meaning the where-clause path.
        if ((null == objIds) || (0 == objIds.length))
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
        this.exportInitiations(ps, objIds, fields, null, null);
    }


    /**
     * Exports applicable Initiation business objects.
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
     * @see Initiation
     * @see ObjectId
     * @see PrintStream
     */
    private void exportInitiations(PrintStream ps,
                    ObjectId [] objIds,
                    String[] fields,
                    String sWhereClause,
                    String sOrderBy)
                    throws ServerException, NetworkException, BusinessObjectException
    {
        // These checks run before any output is written.
        if (this.session == null) 
            throw new IllegalArgumentException("Session may not be null.");
        if (ps == null) 
            throw new IllegalArgumentException("PrintStream may not be null.");

        // The selected set is later turned into the field array passed to the load.
        java.util.Set<String> hsFields = selectFields(fields,
                        getSupportedFields(), Initiation.getDefaultXMLExportFields(),
                        false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try {
            //write XML header information
            this.writeXmlHeader(ps);

            BOIterator<Initiation> boi = null;
            // With ids present, the where clause and order are ignored.
            if (objIds != null)
            {
                 boi = Initiation.load(this.session,
                                    fields,
                                    objIds);
            }
            else
            {
                boi = this.session.getGlobalObjectManager().loadInitiations(
                    fields, sWhereClause, sOrderBy);
            }

            // Initiations are exported flat at depth one rather than as a hierarchy.
            this.exportAll(ps, boi, 1, hsFields, null);

            this.writeRootClose(ps);

        } finally {
             // The flush happens in every case, including when loading throws.
             ps.flush();
        }

    }

}
