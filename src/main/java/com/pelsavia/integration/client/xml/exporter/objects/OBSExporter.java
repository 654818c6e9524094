package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

/**
 * Exporter for <code>OBS</code> objects.
 * @see OBS
 */
public abstract class OBSExporter extends AbstractXMLExporter
{

    /**
     * The constructor for this class.
     * @param	session		A reference to a Session object.
     * @param	sc	A reference to a SpacingCache object.
     */
     protected OBSExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }


    /**
     * Overridden method for exporting an array of <code>OBS</code> business
     * objects by WHERE clause. The objects are loaded through the global
     * object manager.
     *
     * @param   ps  A reference to a PrintStream object used for writing
     *              data for this class.
     * @param   parent	reference to a parent BO. Not used in this implementation of this method
     * @param   fields  The specific fields included for each object.
     * @param   sWhereClause  An optional WHERE clause for filtering the amount of data
     *                        returned by the query, or null.
     * @param   sOrderBy An optional parameter for indicating the order of the returned
     *                   OBS objects, or null.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see OBS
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
        // The parent argument is ignored; OBS objects come from the global object manager.
        this.exportOBSs(ps, (ObjectId[]) null, fields, sWhereClause, sOrderBy);
    }


    /**
     * Overridden method for exporting an array of <code>OBS</code> business
     * objects by ObjectIds.
     *
     * @param   ps      A reference to a PrintStream object used for writing
     *                  data for this class.
     * @param   fields  The specific fields included for each object.
     * @param   objIds  An array of ObjectIds corresponding to OBS objects.
     *                  At least one ObjectId must be specified.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see OBS
     * @see ObjectId
     * @see PrintStream
     */
    @Override
    public void exportByObjectIds(PrintStream ps, String[] fields, ObjectId[] objIds)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null or empty id array is refused so the null-ids branch only serves where-clause
        // exports.
        if ((null == objIds) || (0 == objIds.length))
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
        this.exportOBSs(ps, objIds, fields, null, null);
    }


    /**
     * Exports one or more business objects of type OBS. The objects for export
     * can be specified either by providing an array of ObjectId objects, or
     * by providing a WHERE clause.
     *
     * @param   ps      A reference to a PrintStream object used for writing
     *                  data for this class.
     * @param   objIds          An optional parameter designating the object ID's for
     *                          the objects to export.
     * @param   fields          The fields to include when exporting the objects.
     * @param   sWhereClause    An optional WHERE clause for filtering the amount of data
     *                          returned by the query.
     * @param   sOrderBy        An optional parameter for indicating the order of the objects
     *                          as they are to be written to the XML file.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see OBS
     * @see ObjectId
     * @see PrintStream
     */
    private void exportOBSs(PrintStream ps,
                    ObjectId [] objIds,
                    String[] fields,
                    String sWhereClause,
                    String sOrderBy)
                    throws ServerException, NetworkException, BusinessObjectException
    {
        // These checks come before any output so that a bad call writes nothing.
        if (this.session == null) 
            throw new IllegalArgumentException("Session may not be null.");
        if (ps == null) 
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Here the last flag is false, unlike the project-scoped exporters.
        java.util.Set<String> hsFields = selectFields(fields,
                        getSupportedFields(), OBS.getDefaultXMLExportFields(),
                        false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try {
            //write XML header information
            this.writeXmlHeader(ps);

            BOIterator<OBS> boi = null;
            // Ids take precedence; the where clause and order apply only to the global load.
            if (objIds != null)
            {
                 boi = OBS.load(this.session,
                                    fields,
                                    objIds);
            }
            else
            {
                boi = this.session.getGlobalObjectManager().loadOBS(
                    fields, sWhereClause, sOrderBy);
            }

            // OBS objects are written as a hierarchy from depth one.
            this.exportHierarchy(ps, boi, 1, hsFields, null);

            this.writeRootClose(ps);

        } finally {
             // The stream is flushed even on failure, though the root close is then skipped.
             ps.flush();
        }

    }

}
