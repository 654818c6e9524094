/*
 * Maps its BO class onto the WbsBudget business object, whatever name the caller passes. A load
 * reads WbsBudget rows whose project flag is Y and which are not scenarios, wrapping the caller's
 * where clause and appending the order by to the same filter string. Create, update and both
 * deletes pass the rowset or ids to the base mediator with WbsBudget as the name. Unlike the other
 * mediators here, no user defined field names are translated.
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

public class WbsBudgetMediator extends BusinessObjectMediator
{
    /**
     * Loads WbsBudget rows of projects that are not scenarios.
     */
    @Override
    public PrmRowSet load(
        ServerSession session,
        String sBOName,
        String[] aIntgFieldName,
        String sWhereClause,
        String sOrderBy,
        PRequestOptions opts,
        RemoteTXId txId)
        throws ServerException
    {
        PrmRowSet rs = null;

        // sBOName is used only to find the definition that maps the requested integration fields
        // to WbsBudget schema fields.
        BusinessObjectDef bodef = BODefFactory.getBODef(sBOName);

        String sFilter = "";

        // The caller's clause is put in parentheses so an or inside it cannot escape the added
        // conditions; for example, a or b becomes (a or b) and ProjectProjectFlag = 'Y' and
        // IsScenario = 'N'.
        if (sWhereClause != null && sWhereClause.length() > 0)
        {
            sFilter += "(" + sWhereClause + ") and ";
        }

        sFilter += "ProjectProjectFlag = 'Y' and IsScenario = 'N'";

        if (sOrderBy != null && !sOrderBy.equals(""))
        {
            // The order by clause travels inside the filter string, since getObjects receives no
            // separate ordering argument.
            sFilter += " order by " + sOrderBy;
        }

        // find the list of CRUD fields to be included in the query.
        String sFieldNames =
            toSchemaFieldList(
                bodef,
                "WbsBudget",
                aIntgFieldName);

        // The query goes straight to the request manager rather than super.load, so opts reach it
        // only through getPRequest.
        rs = ReqMgrFactory.getReqMgr().getObjects(
                session.getPRequest(opts, txId),
                "WbsBudget",
                sFieldNames,
                sFilter);

        return rs;
    }

    /**
     * Creates WbsBudget objects.
     */
    @Override
    public ObjectId[] create(
        ServerSession session,
        String sBOName,
        PrmRowSet rsDiscCode,
        PRequestOptions opts,
        RemoteTXId txId)
        throws ServerException
    {
        // The rowset is created as WbsBudget whatever sBOName says; rsDiscCode is the caller's
        // budget rowset.
        ObjectId[] aNewId = super.create(
                session,
                "WbsBudget",
                rsDiscCode,
                opts,
                txId);

        return aNewId;
    }

    /**
     *  Updates WbsBudget rows.
     */
    @Override
    public void update(
        ServerSession session,
        String sBOName,
        PrmRowSet rsDiscCodeType,
        PRequestOptions opts,
        RemoteTXId txId)
        throws ServerException
    {
        super.update(session, "WbsBudget", rsDiscCodeType, opts, txId);
    }

    /**
     * Deletes the WbsBudget object with the given ObjectId.
     */
    @Override
    public void delete(
        ServerSession session,
        String sBOName,
        ObjectId objId,
        ObjectId replacedId,
        PRequestOptions opts,
        RemoteTXId txId)
        throws ServerException
    {
        // Both delete overloads target WbsBudget in the same way, ignoring sBOName.
        super.delete(session, "WbsBudget", objId, replacedId, opts, txId);
    }

    /**
     * Deletes all WbsBudget objects with Ids in the array of ObjectId.
     */
    @Override
    public void delete(
        ServerSession session,
        String sBOName,
        ObjectId[] aObjId,
        ObjectId replacedId,
        PRequestOptions opts,
        RemoteTXId txId)
        throws ServerException
    {
        super.delete(session, "WbsBudget", aObjId, replacedId, opts, txId);
    }

    @Override
    String getEtlIncrementalFilter()
    {
        // Incremental ETL loads pick only budget rows whose proj_id matches a project id in
        // etl_projectchanges.
        return "wbsbudg.proj_id=etl_projectchanges.projectid";
    }
}
