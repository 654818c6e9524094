/*
 * Serves BudgetChangeLog records to the integration layer, limited to EPS-level entries. load
 * narrows the caller's filter with ProjectProjectFlag = 'N' before querying. create, update and
 * both delete overloads pass to the base mediator under the fixed object name BudgetChangeLog,
 * whatever name the caller gave.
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
 * This mediator filters data and translates SCM access data to P6 Access model
 *
 * @see BusinessObjectMediator
 *
 */
public class EPSBudgetChangeLogMediator extends BusinessObjectMediator {
    public EPSBudgetChangeLogMediator() {
        super();
    }

    /**
     * Extend Mediator API
     */
    public PrmRowSet load(ServerSession session, String sBOName,
                          String[] aIntgFieldName, String sWhereClause,
                          String sOrderBy, PRequestOptions opts,
                          RemoteTXId txId)
        throws ServerException {

        PrmRowSet rowSet = null;
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);
        // Add filter to excluding the project-level change log entries
        String sFilter = "";
        // Wrapping the caller's clause in parentheses keeps an OR inside it from binding to the
        // flag test; for example "a=1 or b=2" becomes "(a=1 or b=2) and ProjectProjectFlag = 'N'
        // ". A null or empty clause leaves only the flag test.
        if (sWhereClause != null && sWhereClause.length() > 0)
        {
            sFilter = "(" + sWhereClause + ") and ";
        }
        // generate SQL clause to keep only EPS-level records
        sFilter = sFilter + "ProjectProjectFlag = 'N' ";

        // The order by is part of the filter text itself, so it has to be appended after every
        // condition; a null or empty sOrderBy adds nothing.
        if (sOrderBy != null && !sOrderBy.equals(""))
            sFilter += " order by " + sOrderBy;

        // Get a filtered field name collection
        String sFieldNames = toSchemaFieldList(boDef, "BudgetChangeLog", aIntgFieldName);

        // sBOName is used only to look up field definitions for the column list; the query itself
        // targets BudgetChangeLog.
        rowSet = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(opts,txId), "BudgetChangeLog", sFieldNames, sFilter);
        return rowSet;
    }

    /**
     * Extend Mediator API
     */
    public ObjectId[] create(ServerSession session, String sBOName,
                             PrmRowSet rowSet, PRequestOptions opts,
                             RemoteTXId txId)
        throws ServerException {
        // The sBOName passed in is ignored here and in update and both deletes, so all writes go
        // to BudgetChangeLog.
        return super.create(session, "BudgetChangeLog", rowSet, opts, txId);
    }

    /**
     * Extend Mediator API
     */
    public void update(ServerSession session, String sBOName,
                       PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId)
        throws ServerException {
        super.update(session, "BudgetChangeLog", rowSet, opts, txId);
    }

    /**
     * Extend Mediator API
     */
    public void delete(ServerSession session, String sBOName, ObjectId objId,
                       ObjectId repObjId, PRequestOptions opts,
                       RemoteTXId txId)
        throws ServerException {
        super.delete(session, "BudgetChangeLog", objId, repObjId, opts, txId);
    }

    /**
     * Extend Mediator API
     */
    public void delete(ServerSession session, String sBOName,
                       ObjectId[] aObjIds, ObjectId repObjId,
                       PRequestOptions opts, RemoteTXId txId) throws
        ServerException {
        super.delete(session, "BudgetChangeLog", aObjIds, repObjId, opts, txId);
    }
}
