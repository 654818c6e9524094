package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

/**
 * No ETL project filter is overridden here, so the base class behaviour applies.
 */
public class ActivityStepTemplateItemMediator extends BusinessObjectMediator
{

    /**
     * This load command will first turn any Integration API UDF field names into Web API UDF field names. It will then
     * load through the underlying BO framework and copy the values back under the Integration API names.
     * @param aIntgFieldName
     * @param sWhereClause
     * @param opts
     * @throws ServerException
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

        // Integration API UDF names are mapped to Web names before the load, then mapped back on
        // the result.
        String[] main = toUdfIntegrationNames(aIntgFieldName);
        PrmRowSet mainRowSet = super.load(
                session, sBOName, main, sWhereClause, sOrderBy, opts, txId);
        renameUdfColumns(mainRowSet, aIntgFieldName);
        return mainRowSet;
    }

    /**
     * This method turns any Integration API UDF field names into Web UDF field names. It will then
     * push this call through to the underlying BO framework.
     */
    @Override
    public ObjectId[]
            create(ServerSession session,
                                 String sBOName,
                                 PrmRowSet rowSet,
                                 PRequestOptions opts,
                                 RemoteTXId txId)
               throws ServerException
    {
        try
        {
            // Translation must precede the create, since the BO framework only knows Web API UDF
            // names.
            applyUdfMetadata(session, rowSet);

            return super.create(session, sBOName, rowSet, opts, txId);
        }
        catch (PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    /**
     * This update method translates any Integration API UDF column names in the row set
     * before passing the call on to the underlying BO framework.
     */
    @Override
    public void update(ServerSession session,
                          String sBOName,
                          PrmRowSet rowSet,
                          PRequestOptions opts,
                          RemoteTXId txId)
                  throws ServerException
    {
        try
        {
            // Renames UDF columns in the caller's row set before the update.
            applyUdfMetadata(session, rowSet);

            super.update(session, sBOName, rowSet, opts, txId);
        }
        catch (PrmRowSetException e)
        {
            // Row set errors are wrapped so callers only deal with server exceptions.
            throw new MediatorException(e.getMessage(), e);
        }
        return;
    }

}
