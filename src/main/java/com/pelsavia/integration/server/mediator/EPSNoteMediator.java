/*
 * Routes note reads and writes for EPS nodes to the WbsNote business object instead of the
 * requested one. load builds a filter from the caller's where clause, a fixed ProjectProjectFlag =
 * 'N' condition and an optional order by, then fetches WbsNote rows through the request manager.
 * create, update and both delete overloads pass their arguments unchanged to the base mediator,
 * with "WbsNote" as the object name.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

public class EPSNoteMediator extends BusinessObjectMediator
{  
    public PrmRowSet load( ServerSession      session,
                           String             sBOName, 
                           String []          aIntgFieldName,
                           String             sWhereClause,
                           String             sOrderBy,
                           PRequestOptions    opts,
                           RemoteTXId         txId )
    throws ServerException
    {
        PrmRowSet rowSet = null;
        // The definition of the requested object, not of WbsNote, drives the mapping of
        // integration field names to schema fields below.
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

        // we only want to return EPS
        String sFilter = "";
        // The caller's clause is parenthesised so an "or" in it stays inside the added condition:
        // "A = 1 or B = 2" becomes "(A = 1 or B = 2) and ProjectProjectFlag = 'N' ". A null or
        // empty clause leaves only the flag condition.
        if( sWhereClause != null && sWhereClause.length() > 0 )
            sFilter = "(" + sWhereClause + ") and ";

        sFilter += "ProjectProjectFlag = 'N' ";

        // The order by is appended after the flag condition to the same filter string that
        // getObjects receives.
        if( sOrderBy != null && !sOrderBy.equals("") )
            sFilter += " order by " + sOrderBy;

        String sFieldNames = toSchemaFieldList(boDef, "WbsNote", aIntgFieldName);

        rowSet = ReqMgrFactory.getReqMgr().getObjects( session.getPRequest(opts, txId),
                                                       "WbsNote",
                                                       sFieldNames,
                                                       sFilter );

        return rowSet;
    }
    

    /**
     * sBOName is ignored here, so the rows are always created as WbsNote.
     */
    public ObjectId [] create( ServerSession    session,
                               String           sBOName, 
                               PrmRowSet    prmRowSet,
                               PRequestOptions  opts,
                               RemoteTXId      txId )
    throws ServerException
    {
        return super.create( session, "WbsNote", prmRowSet, opts, txId );
    }


    public void update( ServerSession session,
                        String sBOName, 
                        PrmRowSet prmRowSet, 
                        PRequestOptions opts,
                        RemoteTXId txId )
    throws ServerException
    {
        super.update( session, "WbsNote", prmRowSet, opts, txId );
    }


    public void delete( ServerSession session,
                        String sBOName, 
                        ObjectId objId, 
                        ObjectId reparentToObjId, 
                        PRequestOptions opts,
                        RemoteTXId txId )
    throws ServerException
    {
        super.delete( session, "WbsNote", objId, reparentToObjId, opts, txId );
    }


    public void delete( ServerSession session,
                        String sBOName, 
                        ObjectId [] aObjId, 
                        ObjectId reparentToObjId, 
                        PRequestOptions opts,
                        RemoteTXId txId )
    throws ServerException
    {
        super.delete( session, "WbsNote", aObjId, reparentToObjId, opts, txId );
    }
}
