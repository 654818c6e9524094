package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

/**
 * A Business Object Mediator that checks the parent activity code ids
 * before the Update CRUD operation.
 */
public class ActivityCodeMediator extends BusinessObjectMediator
{
    @Override
    public void update(
    ServerSession session,
    String sBOName,
    PrmRowSet rs,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException, MediatorException
    {
        // check the code ids against the parent code ids
        validateParentIds(rs, "ActivityCodeId", "ParentActivityCodeId");

        // proceed with update.
        super.update(session, sBOName, rs, opts, txId);
    }
}
