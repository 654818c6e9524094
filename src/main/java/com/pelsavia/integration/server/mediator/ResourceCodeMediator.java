/*
 * Checks the parent links of resource codes before an update and otherwise leaves every operation
 * to the base mediator.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

public class ResourceCodeMediator 
	extends BusinessObjectMediator 
{
    @Override
    public void update(ServerSession       session, 
                       String              sBOName,
                       PrmRowSet           rowSet,
                       PRequestOptions     opts,
                       RemoteTXId          txId)
    throws ServerException, MediatorException {

        // check the parent ids of the updated resource codes
        validateParentIds(rowSet, "ResourceCodeId", 
                "ParentResourceCodeId");

        // Validation runs on the rows as the caller sent them, before the base update; if it
        // throws, nothing is updated.
        super.update(
            session,
            sBOName,
            rowSet,
            opts,
            txId);

    }
}
