/*
 * Loads rows through the base mediator under the requested name, then passes them to the security
 * helper's Initiation filter. The public load always runs the private overload with security on.
 * When security is on, that overload builds a request from the session's database, user and
 * session ids before filtering.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.security.SecurityHelper;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

public class InitiationManagerMediator extends BusinessObjectMediator
{
    /**
     * User defined type for ProjectCodeType id
     */
    static final String CODE_TYPE_USER = "PROJECTCODETYPE";

    /**
     * Loads the rows and filters them by the user's Initiation security.
     */
    public PrmRowSet load( ServerSession       session,
                           String              sBOName,
                           String []           aIntgFieldName,
                           String              sWhereClause,
                           String              sOrderBy,
                           PRequestOptions     opts,
                           RemoteTXId          txId )
    throws ServerException
    {
        return load( true, session, sBOName, aIntgFieldName, sWhereClause, sOrderBy, opts, txId );
    }

    
    /**
     * When doSecurity is false, the filtering is skipped and the base result is returned
     * unchanged; the only caller shown is the public load, which passes true.
     */
    private PrmRowSet load( boolean             doSecurity,
                            ServerSession       session,
                            String              sBOName,
                            String []           aIntgFieldName,
                            String              sWhereClause,
                            String              sOrderBy,
                            PRequestOptions     opts,
                            RemoteTXId          txId )
    throws ServerException
    {         
        PrmRowSet data = super.load( session, sBOName, aIntgFieldName, 
                                     sWhereClause, sOrderBy, opts, txId); 
        if (doSecurity)
        {
            // The request is built from the session's ids rather than through getPRequest, and
            // options are attached only when opts is non-null, so null is never passed to
            // setRequestOptions.
            PRequest req = new PRequest( session.getDbID(),
                                         new com.pelsavia.common.value.ObjectId(session.getUserID()),
                                         session.getUSessionId());
            if (opts != null)
                req.setRequestOptions(opts);

            // The filter's return value is not captured; the method returns the same row set
            // object that it passed in.
            SecurityHelper.filterProjwbsRowset(data, req, "Initiation");
        }
        return data;
    }
}
