package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

/***
 * This class validates the parent code ids before updating project codes.
 * @see BusinessObjectMediator
 *
 */
public class ProjectCodeMediator extends BusinessObjectMediator {

    /**
     * Parent ids are checked before any update; a failure throws, so nothing is passed to the
     * update.
     */
    @Override
    public void update(ServerSession session, String sBOName, PrmRowSet rowSet,
                       PRequestOptions opts, RemoteTXId txId)
             throws ServerException, MediatorException {

        // Validate parent ids.
        validateParentIds(rowSet, "ProjectCodeId", "ParentProjectCodeId");

        super.update(session, sBOName, rowSet, opts, txId);
    }

}
