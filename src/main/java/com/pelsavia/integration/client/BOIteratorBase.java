package com.pelsavia.integration.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.network.NetworkException;

/**
 * The base class for the helper class used to access generated code
 * functionality. This class is only meant to be used by BOIterator.
 * 
 */
public abstract class BOIteratorBase
{
    /** The session through which queries/updates are sent. */
    protected Session session;

    // //////////////////  Constructor(s) & Data Initialization ////////////////////////

    /** Protected constructor for Helper use only. */
    protected BOIteratorBase()
    {
    }

    /**
     * Protected constructor for Helper use only.
     *
     * @param s         The session through which queries/updates are sent
     */
    protected BOIteratorBase(Session s)
    {
        // All loads and queries below go through this session. With the no-argument constructor it
        // stays null until a subclass sets it.
        this.session = s;
    }

    /**
     * Loads the rowset through the session.
     * @param boDef bo def
     * @param getFieldNames Fields names
     * @param sWhereClause Where clause
     * @param sOrderBy Order by clause
     * @param opts options
     * @param remoteTXId transaction ID for this call (can be null).
     * @return PrmRowSet the row set.
     * @exception ServerException The query threw an exception on the server.
     * @exception NetworkException There is a problem with the connection to the BOService.
     * @exception BusinessObjectException  Invalid column name    
     */
    protected PrmRowSet loadRowSet(BusinessObjectDef boDef,
                                                 String[]        getFieldNames,
                                                 String          sWhereClause,
                                                 String          sOrderBy,
                                                 PRequestOptions opts, RemoteTXId remoteTXId)
        throws ServerException, BusinessObjectException,
               NetworkException
    {
        return this.session.loadRowSet(boDef, getFieldNames, sWhereClause, sOrderBy, opts, remoteTXId);
    }

    /**
     * Builds a WHERE clause for the window of objectCount keys that starts at iStartIndex and
     * holds iSize keys.
     */
    protected String buildPagedQuery(BusinessObjectDef boDef, int objectCount,
            int iStartIndex, int iSize)
            throws PhoenixException
    {
        return this.session.buildKeyOrClause(boDef, objectCount,
            iStartIndex, iSize);
    }

    /**
     * Binds the key parameters for the same window, so they line up with the clause from
     * buildPagedQuery.
     */
    protected void prefetchObjects(BusinessObjectDef boDef,
            ObjectId[] objectIds,
            PRequestOptions options,
            int iStartIndex, int iSize)
    {
        this.session.bindKeyValuesRange(boDef, objectIds, options,
                                      iStartIndex, iSize);
    }

    /**
     * This is a static Session call, so it does not use the instance session.
     */
    protected String buildIdsQuery(BusinessObjectDef boDef, ObjectId[] objIds,
            int iStartIndex, int iSize)
            throws PhoenixException
    {
        return Session.buildKeyOrClauses(boDef, objIds, iStartIndex, iSize);
    }


}
