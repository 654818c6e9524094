package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

/**
 * Exporter for <code>ProjectThreshold</code> objects.
 * @see ProjectThreshold
 */

public abstract class ProjectThresholdExporter extends AbstractXMLExporter
{

    /**
     * The constructor for this class.
     * @param	session		A reference to a Session object.
     * @param	sc	A reference to a SpacingCache object.
     */
     protected ProjectThresholdExporter(Session session, SpacingCache sc)
     {
         super(session, sc);
     }



    /**
     * Overridden method for exporting the <code>ProjectThreshold</code> business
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
     *                   ProjectThreshold objects, or null.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see ProjectThreshold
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
        // The instanceof test also rejects null, so only a real Project is accepted as the parent.
        if (!(parent instanceof Project))
        {
            throw new BusinessObjectException("Only Project objects may be specified as the " +
            "parent.");
        }

        // Null ids select loading thresholds from the parent project.
        this.exportProjectThresholds(ps, (ObjectId[]) null, (Project) parent, fields, sWhereClause, sOrderBy);
    }


    /**
     * Overridden method for exporting an array of <code>ProjectThreshold</code> business
     * objects by ObjectIds.
     *
     * @param   ps      A reference to a PrintStream object used for writing
     *							property data for this class.
     * @param   fields  The specific fields included for each object.
     * @param   objIds  An array of ObjectIds corresponding to ProjectThreshold objects.
     *                  At least one ObjectId must be specified.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see ProjectThreshold
     * @see	ObjectId
     * @see PrintStream
     */
    @Override
    public void exportByObjectIds(PrintStream ps, String[] fields, ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {

        // Rejecting an empty array stops a null parent project from being used in the load.
        if ((null == objIds) || (0 == objIds.length))
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }

        exportProjectThresholds(ps, objIds, null, fields, null, null);
    }



    /**
     * Exports an array of ProjectThreshold business objects.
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
     * @see ProjectThreshold
     * @see	ObjectId
     * @see PrintStream
     */
    private void exportProjectThresholds(PrintStream ps, ObjectId [] objIds,
                                        Project parentProject, String[] fields,
                                        String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // These checks come before the header so that a bad call writes nothing.
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }


        // The last flag is true, as with the other project-scoped exporter.
        java.util.Set<java.lang.String> hsFields = selectFields(fields,
                            getSupportedFields(), ProjectThreshold.getDefaultXMLExportFields(),
                            false, true);

        fields = hsFields.toArray(new String[hsFields.size()]);


        try
        {

            //write XML header information
            writeXmlHeader(ps);


            BOIterator<ProjectThreshold> boi = null;
            // Explicit ids ignore the parent project, the where clause and the order.
            if (objIds != null)
            {
                boi = ProjectThreshold.load(this.session,
                                    fields,
                                    objIds);
            }
            else
            {
                boi = parentProject.loadAllProjectThresholds(
                                    fields,
                                    sWhereClause,
                                    sOrderBy);
            }

            // Thresholds are written flat at depth one under the root.
            exportAll(ps, boi, 1, hsFields, null);

            writeRootClose(ps);

        } finally {
             // The flush always runs, but the root close is skipped if an exception occurs.
             ps.flush();
        }

    }




}
