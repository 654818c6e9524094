/*
 * Exposes only WBS budget rows whose ProjectProjectFlag is 'N'. A load wraps the caller's clause,
 * adds that flag condition, and appends any order by to the filter string. It then queries the
 * native WbsBudget object, using schema field names mapped through the requested object's
 * definition. Create, update and both deletes pass through to the base class with the name fixed
 * to WbsBudget, so these writes apply no flag condition.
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

/**
 * Business object mediator for only non-project WBS budget
 */

public class WbsBudgetMediator2 extends BusinessObjectMediator
{
    //
    // Public methods
    //

    // Load

    @Override
    public PrmRowSet load(ServerSession session, String sBOName, String[] aIntgFieldName, String sWhereClause,
                          String sOrderBy, PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
        PrmRowSet rowSet = null;

        // Prepare native filter
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);


        // Take the user's originial filter and surround with parenthesis
        String sFilter = "";
        // Example: the clause "Amount > 0" gives "(Amount > 0) and ProjectProjectFlag = 'N' ". A
        // null or empty clause leaves only the flag condition.
        if (sWhereClause != null && sWhereClause.length() > 0)
            sFilter = "(" + sWhereClause + ") and ";

        // Append additional filter to get only Non-project-plugin WbsBudget.
        // The ProjectProjectFlag is 'Y' for rows of project plugin.

        sFilter += "ProjectProjectFlag = 'N' ";

        // The ordering is appended to the filter string. Example: sOrderBy "Name" adds " order by
        // Name". A null or empty value adds nothing.
        if (sOrderBy != null && !sOrderBy.equals(""))
            sFilter += " order by " + sOrderBy;


        // Looks up the definition of sBOName but maps the fields against the native WbsBudget
        // object.
        String sFieldNames = toSchemaFieldList(boDef, "WbsBudget", aIntgFieldName);

        // Load the data
        rowSet = ReqMgrFactory.getReqMgr().getObjects(
            session.getPRequest(opts, txId), "WbsBudget", sFieldNames, sFilter);

        return  rowSet;
    }


    // Create

    @Override
    public ObjectId[] create(ServerSession session, String sBOName, PrmRowSet rowSet,
            PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
        // Uses "WbsBudget" rather than sBOName, so writes hit the same native object the load
        // reads.
        return super.create(session, "WbsBudget", rowSet, opts, txId);
    }


    // Update
    @Override
    public void update(ServerSession session, String sBOName, PrmRowSet rowSet,
            PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
        super.update(session, "WbsBudget", rowSet, opts, txId);
    }

    // Delete
    @Override
    public void delete(ServerSession session, String sBOName, ObjectId objId, ObjectId repObjId,
            PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
        super.delete(session, "WbsBudget", objId, repObjId, opts, txId);
    }


    /**
     * The batch delete is fixed to the same native WbsBudget object.
     */
    @Override
    public void delete(ServerSession session, String sBOName, ObjectId[] aObjIds, ObjectId repObjId,
            PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
       super.delete(session, "WbsBudget", aObjIds, repObjId, opts, txId);
    }
}
