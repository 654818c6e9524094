package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.security.SecurityHelper2;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

/**
 * Mediator that filters the rows returned by the 'load' API through
 * {@link com.pelsavia.bo.security.SecurityHelper2} before they are returned.
 */
public class SecuredLoadMediator extends BusinessObjectMediator {
       
    @Override
    public PrmRowSet load(ServerSession session, String sBOName, String[] aIntgFieldName, 
                          String sWhereClause, String sOrderBy, 
                          PRequestOptions opts, RemoteTXId txId)
               throws ServerException {        
        // Public loads always pass through the security filter.
        return loadSecured(true /*doSecurity*/, session, sBOName, aIntgFieldName, sWhereClause, sOrderBy, opts, txId);
    }
    
    
    /**
     * Loads the rows and, when "doSecurity" is set, filters them before they are returned.
     */
    private PrmRowSet loadSecured(boolean doSecurity, ServerSession session, String sBOName, String[] aIntgFieldName, 
                                String sWhereClause, String sOrderBy,
                                PRequestOptions opts, RemoteTXId txId)
                        throws ServerException {
        
        // Call super's 'load' implementation to get the data.
        PrmRowSet data = super.load(session, sBOName, aIntgFieldName, sWhereClause, sOrderBy,  opts, txId);

        // When false, rows are returned exactly as loaded.
        if (doSecurity) {
                // Construct a "request" object bound-up with session information that
                // has been captured. 
                PRequest req = new PRequest(session.getDbID(), new ObjectId(session.getUserID()), session.getUSessionId());
                // Options are only attached when supplied.
                if (opts != null)
                    req.setRequestOptions(opts);        
                
                // Filter rows using the "Initiation" privilege.
                SecurityHelper2.filterRowSet(data, req,  "Initiation");
        }
        // The same row set is returned after the filter call.
        return data;
    }      
}
