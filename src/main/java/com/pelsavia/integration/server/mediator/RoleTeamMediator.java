/*
 * Blocks creation of role teams whose RoleList column is null or empty, then passes the row set to
 * the inherited create.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

/**
 * RoleTeamMediator verifies that the "RoleList" column is not null and has content.
 * @see ManualPortfolioMediator
 */
public class RoleTeamMediator 
       extends ManualPortfolioMediator 
{
    @Override
    public ObjectId[] create(ServerSession session, String sBOName, PrmRowSet rowSet,
                             PRequestOptions opts, RemoteTXId txId) 
             throws ServerException 
    {    	
    	
        String sErrorMsg =  "A role team can only be created if it contains at " +
                            "least one role; call addRole() to add at least one " +
                            "role before attempting to create the role team.";

        // Validation runs before super.create, so a rejected row set is never created; in batch
        // mode every empty row is reported together.
        validateIdListColumn(rowSet, opts, "RoleList", sErrorMsg);
        return super.create(session, sBOName, rowSet, opts, txId);
    }
}
