/*
 * Wraps the inherited resource-team creation: the rows and options first go through a column check
 * on ResourceList, whose message tells the caller to add a resource, and then unchanged to the
 * superclass create.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.server.ServerSession;

/**
 * A mediator that ensures the caller specifies a resource list upon
 * creating a new resource team.
 */
public class ResourcePortfolioMediator extends ManualPortfolioMediator
{
    @Override
    public ObjectId[] createResourceTeams(
        ServerSession session,
        String objectType,
        PrmRowSet rows,
        PRequestOptions options,
        RemoteTXId txId)
        throws ServerException
    {
        // Runs before the superclass call, so the check sees the rows exactly as the caller
        // supplied them.
        validateColumn(
            rows,
            options,
            "ResourceList",
            "A resource team can only be created if it contains at least one " +
            "resource; call addResource() to add at least one resource " +
            "before attempting to create the resource team.");

        // Forwards the original arguments unchanged and returns the superclass's identifiers as
        // they are.
        return super.createResourceTeams(
            session,
            objectType, rows, options, txId);
    }
}
