/*
 * Loads, creates and updates activity rows through the base mediator, wrapping each call with user
 * defined field handling. A load asks the base query for translated field names and renames the
 * result columns back to the names the caller gave. Create and update apply user defined field
 * metadata to the incoming rowset before the base call, and turn PrmRowSetException into
 * MediatorException.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

/**
 * A Business Object Mediator for the TaskProc/Activity BO classes that
 * translates user defined field names on load and applies the user defined
 * field metadata on create and update.
 */
public class TaskProcMediator extends BusinessObjectMediator
{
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

        // The caller's original names are used for renaming, so the returned columns match
        // aIntgFieldName and not the translated list.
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

            // Metadata must be applied before super.create, which receives the same rowset object.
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
        // Incremental ETL loads pick only rows whose proj_id matches a project id in
        // etl_projectchanges.
        return "taskproc.proj_id=etl_projectchanges.projectid";
    }
}
