package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

/**
 * Exporter for <code>ActivityPeriodActual</code> objects.
 * @see ActivityPeriodActual
 */

public abstract class ActivityPeriodActualExporter extends AbstractXMLExporter
{

    /**
     * The constructor for this class.
     * @param	session		A reference to a Session object.
     * @param	sc	A reference to a SpacingCache object.
     */
     protected ActivityPeriodActualExporter(Session session, SpacingCache sc)
     {
         super(session, sc);
     }



    /**
     * Overridden method for exporting the <code>ActivityPeriodActual</code> business
     * objects of a Project selected by a WHERE clause.
     *
     * @param   ps      A reference to a PrintStream object used for writing
     *                  data for this class.
     * @param   parent  A reference to the parent Project. Any other object,
     *                  including null, results in a BusinessObjectException.
     * @param   fields  The specific fields included for each object.
     * @param   sWhereClause  An optional WHERE clause for filtering the amount of data
     *                        returned by the query, or null.
     * @param   sOrderBy An optional parameter for indicating the order of the returned
     *                   ActivityPeriodActual objects, or null.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see ActivityPeriodActual
     * @see	ObjectId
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

        // The instanceof test also rejects null, so a missing parent fails here with a
        // BusinessObjectException rather than later with a NullPointerException.
        if (!(parent instanceof Project))
        {
            throw new BusinessObjectException("Only Project objects may be specified as the " +
            "parent.");
        }

        // Passing null ids routes the export down the parent-project branch of the shared method.
        this.exportActivityPeriodActuals(ps, (ObjectId[]) null, (Project) parent, fields, sWhereClause, sOrderBy);
    }


    /**
     * Overridden method for exporting an array of <code>ActivityPeriodActual</code> business
     * objects by ObjectIds.
     *
     * @param   ps      A reference to a PrintStream object used for writing
     *							property data for this class.
     * @param   fields  The specific fields included for each object.
     * @param   objIds  An array of ObjectIds corresponding to ActivityPeriodActual objects.
     *                  At least one ObjectId must be specified.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see ActivityPeriodActual
     * @see	ObjectId
     * @see PrintStream
     */
    @Override
    public void exportByObjectIds(PrintStream ps, String[] fields, ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {

        // An empty array is rejected up front, because a null array would otherwise be taken to
        // mean loading from a parent project that is null in this path.
        if ((null == objIds) || (0 == objIds.length))
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }

        exportActivityPeriodActuals(ps, objIds, null, fields, null, null);
    }



    /**
     * Exports an array of ActivityPeriodActual business objects.
     * @param   ps      A reference to a PrintStream object used for writing
     *                  data for this class.
     * @param   objIds          An optional parameter designating the object ID's for
     *                          the objects to export. If this parameter is null,
     *                          the objects are loaded from parentProject.
     * @param   parentProject   The parent Project whose objects are exported
     *                          when objIds is null.
     *
     * @param   fields          The fields to include when exporting the objects.
     *
     * @param   sWhereClause    An optional WHERE clause for filtering the objects
     *                          loaded from parentProject.
     *
     * @param   sOrderBy        An optional parameter for indicating the order of the objects
     *                          loaded from parentProject.
     *
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see Project
     * @see ActivityPeriodActual
     * @see	ObjectId
     * @see PrintStream
     */
    private void exportActivityPeriodActuals(PrintStream ps, ObjectId [] objIds,
                                        Project parentProject, String[] fields,
                                        String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // These checks run before the header is written, so a bad call leaves the stream
        // untouched.
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }


        // The requested fields are narrowed to supported ones with defaults as fallback; this
        // exporter passes true as the last flag, unlike the code exporters.
        java.util.Set<java.lang.String> hsFields = selectFields(fields,
                            getSupportedFields(), ActivityPeriodActual.getDefaultXMLExportFields(),
                            false, true);

        // The load call needs the selected set as an array, while the export step keeps using the
        // set itself.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {

            //write XML header information
            writeXmlHeader(ps);


            // Exactly one source is used: explicit ids win, and the where clause and order are
            // ignored when ids are given.
            BOIterator<ActivityPeriodActual> boi = null;
            if (objIds != null)
            {
                boi = ActivityPeriodActual.load(this.session,
                                    fields,
                                    objIds);
            }
            else
            {
                boi = parentProject.loadAllActivityPeriodActuals(
                                    fields,
                                    sWhereClause,
                                    sOrderBy);
            }

            // Objects are written flat at spacing depth one, directly under the root element.
            exportAll(ps, boi, 1, hsFields, null);

            writeRootClose(ps);

        } finally {
             // The flush runs even when loading or writing throws, so whatever was already written
             // reaches the stream; the root close is skipped on failure.
             ps.flush();
        }

    }




}
