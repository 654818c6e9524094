/*
 * Serves spending plan data for EPS nodes from the WbsBudget business object, whatever name the
 * caller passes. load fetches WbsBudget rows limited to ProjectProjectFlag = 'N', combined with
 * any caller filter and order. create, update and the single and array delete forward to the base
 * mediator under the "WbsBudget" name, keeping the session, options and transaction id as given.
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

public class EPSSpendingPlanMediator extends BusinessObjectMediator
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
        // toSchemaFieldList uses this definition of the requested object, together with the target
        // name WbsBudget, to turn aIntgFieldName into the field list below.
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

        // we only want to return EPS
        String sFilter = "";
        // Wrapping keeps operator precedence: with "Status = 'X' or Code = 'Y'" the result is
        // "(Status = 'X' or Code = 'Y') and ProjectProjectFlag = 'N' ", so rows from either branch
        // still need the flag. Null or "" adds nothing before the flag condition.
        if( sWhereClause != null && sWhereClause.length() > 0 )
            sFilter = "(" + sWhereClause + ") and ";

        sFilter += "ProjectProjectFlag = 'N' ";

        // A null or empty sOrderBy adds no order by clause; otherwise the clause follows the flag
        // condition in the single filter string.
        if( sOrderBy != null && !sOrderBy.equals("") )
            sFilter += " order by " + sOrderBy;

        String sFieldNames = toSchemaFieldList(boDef, "WbsBudget", aIntgFieldName);

        rowSet = ReqMgrFactory.getReqMgr().getObjects( session.getPRequest(opts, txId),
                                                       "WbsBudget",
                                                       sFieldNames,
                                                       sFilter );

        return rowSet;
    }
    

    /**
     * Only the target name changes here; sBOName plays no part in create, update or delete.
     */
    public ObjectId [] create( ServerSession    session,
                               String           sBOName, 
                               PrmRowSet    prmRowSet,
                               PRequestOptions  opts,
                               RemoteTXId      txId )
    throws ServerException
    {
        return super.create( session, "WbsBudget", prmRowSet, opts, txId );
    }


    public void update( ServerSession session,
                        String sBOName, 
                        PrmRowSet prmRowSet, 
                        PRequestOptions opts,
                        RemoteTXId txId )
    throws ServerException
    {
        super.update( session, "WbsBudget", prmRowSet, opts, txId );
    }


    public void delete( ServerSession session,
                        String sBOName, 
                        ObjectId objId, 
                        ObjectId reparentToObjId, 
                        PRequestOptions opts,
                        RemoteTXId txId )
    throws ServerException
    {
        super.delete( session, "WbsBudget", objId, reparentToObjId, opts, txId );
    }


    public void delete( ServerSession session,
                        String sBOName, 
                        ObjectId [] aObjId, 
                        ObjectId reparentToObjId, 
                        PRequestOptions opts,
                        RemoteTXId txId )
    throws ServerException
    {
        super.delete( session, "WbsBudget", aObjId, reparentToObjId, opts, txId );
    }
}
