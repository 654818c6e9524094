/*
 * Loads, creates and updates project cost rows through the base mediator, adding user defined
 * field handling around each call. A load first narrows the where clause to a WBS hierarchy when
 * the request options name a starting WBS. It then queries with translated field names and renames
 * the result columns back to the caller's names. Create and update apply user defined field
 * metadata to the rowset before the base call, and rowset errors are rethrown as
 * MediatorException.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

public class ProjectCostMediator extends BusinessObjectMediator
{
    /**
     * Overrides super.load in order to translate the names of
     * user defined fields, optionally restricted to a WBS hierarchy.
     */
    @Override
    public PrmRowSet load(
        ServerSession session,
        String sBOName,
        String[] aIntgFieldName,
        String sWhereClause,
        String sOrderBy,
        PRequestOptions opts,
        RemoteTXId txId)
        throws ServerException
    {
        // The option value is cast to String, so opts must not be null here, and any other type
        // stored under this key ends in a ClassCastException.
        String sStartWbsId = (String) opts.getOption(
            PRequestOptionItem.LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS);

        if (sStartWbsId != null)
        {
            // restrict the load to the hierarchy below the starting WBS
            sWhereClause = buildWbsFilter(
                sWhereClause,
                sStartWbsId,
                "WbsId",
                session,
                opts,
                txId);
        }

        // load main fields
        String aMainFields[] = toUdfIntegrationNames(aIntgFieldName);

        PrmRowSet rsMain = super.load(
            session,
            sBOName,
            aMainFields,
            sWhereClause,
            sOrderBy,
            opts,
            txId);

        // The columns are renamed with the caller's original names, not aMainFields, so the
        // returned rowset carries the names that were asked for.
        renameUdfColumns(rsMain, aIntgFieldName);

        return rsMain;
    }

    @Override
    public ObjectId[] create(
    ServerSession session,
    String sBOName,
    PrmRowSet rs,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
    {
        ObjectId[] aNewId = null;

        try
        {
            // Metadata is applied before super.create so the base create works on the prepared
            // rowset; a PrmRowSetException from either step becomes a MediatorException.
            applyUdfMetadata(session, rs);

            aNewId = super.create(session, sBOName, rs, opts, txId);
        }
        catch(PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }

        return aNewId;
    }

    @Override
    public void update(
    ServerSession session,
    String sBOName,
    PrmRowSet rs,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
    {
        try
        {
            applyUdfMetadata(session, rs);

            super.update(session, sBOName, rs, opts, txId);
        }
        catch(PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    @Override
    String getEtlIncrementalFilter()
    {
        // Incremental ETL loads pick only cost rows whose proj_id matches a project id in
        // etl_projectchanges.
        return "projcost.proj_id=etl_projectchanges.projectid";
    }
}
