package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

/**
 * Exporter for <code>ActivityCode</code> objects.
 * @see ActivityCode
 */

public abstract class ActivityCodeExporter extends AbstractXMLExporter
{

    /**
     * The constructor for this class.
     * @param	session		A reference to a Session object.
     * @param	sc	A reference to a SpacingCache object.
     */
     protected ActivityCodeExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }



    /**
     * Overridden method for exporting an array of <code>ActivityCode</code> business
     * objects of an ActivityCodeType selected by a WHERE clause.
     *
     * @param   ps      A reference to a PrintStream object used for writing
     *                  data for this class.
     * @param   parent  A reference to the parent ActivityCodeType object. Any other
     *                  object, including null, results in a BusinessObjectException.
     * @param   fields  The specific fields included for each object.
     * @param   sWhereClause  An optional WHERE clause for filtering the amount of data
     *                        returned by the query, or null.
     * @param   sOrderBy An optional parameter for indicating the order of the returned
     *                   ActivityCode objects, or null.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see ActivityCode
     * @see ActivityCodeType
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

        // A null or non-ActivityCodeType parent fails here, before any output is written.
        if (!(parent instanceof ActivityCodeType))
        {
            throw new BusinessObjectException("Only ActivityCodeType objects may be specified as the " +
            "parent.");
        }

        // Null ids select loading the codes from the given code type.
        this.exportActivityCodes(ps, (ObjectId[]) null, (ActivityCodeType) parent, fields, sWhereClause, sOrderBy);
    }


    /**
     * Overridden method for exporting an array of <code>ActivityCode</code> business
     * objects by ObjectIds. 
     *
     * @param   ps      A reference to a PrintStream object used for writing
     *							property data for this class.
     * @param   fields  The specific fields included for each object.
     * @param   objIds  An array of ObjectIds corresponding to ActivityCode objects.
     *                  At least one ObjectId must be specified.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see ActivityCode
     * @see	ObjectId
     * @see PrintStream
     */
    @Override
    public void exportByObjectIds(PrintStream ps, String[] fields, ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {

        // An empty id array is rejected, because the null-ids branch would dereference a parent
        // that is null in this path.
        if ((null == objIds) || (0 == objIds.length))
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }

        exportActivityCodes(ps, objIds, null, fields, null, null);
    }



    /**
     * Exports an array of ActivityCode business objects.
     * @param   ps      A reference to a PrintStream object used for writing
     *                  data for this class.
     * @param   objIds          An optional parameter designating the object ID's for
     *                          the objects to export. If this parameter is null,
     *                          the objects are loaded from parentActivityCodeType.
     * @param   parentActivityCodeType   The parent ActivityCodeType whose codes are
     *                          exported when objIds is null.
     *
     * @param   fields          The fields to include when exporting the objects.
     *
     * @param   sWhereClause    An optional WHERE clause for filtering the objects
     *                          loaded from parentActivityCodeType.
     *
     * @param   sOrderBy        An optional parameter for indicating the order of the objects
     *                          loaded from parentActivityCodeType.
     *
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * @see Session
     * @see ActivityCodeType
     * @see ActivityCode
     * @see	ObjectId
     * @see PrintStream
     */
    private void exportActivityCodes(PrintStream ps, ObjectId [] objIds,
                                        ActivityCodeType parentActivityCodeType, String[] fields,
                                        String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // These checks come before the header is written, so a bad call leaves the stream
        // untouched.
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }


        // The last flag is false here, unlike the project-scoped exporters.
        java.util.Set<java.lang.String> hsFields = selectFields(fields,
                            getSupportedFields(), ActivityCode.getDefaultXMLExportFields(),
                            false, false);

        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {

            //write XML header information
            writeXmlHeader(ps);


            BOIterator<ActivityCode> boi = null;
            // Explicit ids bypass the parent, the where clause and the order.
            if (objIds != null)
            {
                boi = ActivityCode.load(this.session,
                                    fields,
                                    objIds);
            }
            else
            {
                boi = parentActivityCodeType.loadAllActivityCodes(
                                    fields,
                                    sWhereClause,
                                    sOrderBy);
            }

            // Codes are written as a hierarchy from depth one.
            exportHierarchy(ps, boi, 1, hsFields, null);

            writeRootClose(ps);

        } finally {
             // The flush runs regardless of failure, while the root close is only reached on
             // success.
             ps.flush();
        }

    }




}
